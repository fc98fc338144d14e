/*
 * Moves a MapCellOut object as one JSON string, written by writeUTF and parsed back by read into a
 * new instance that replaces item.
 */
package com.brivavan.worldbattle;

import com.alibaba.fastjson.JSONObject;
import com.brivavan.engine.util.SerializableBean;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** 格子撤出 */
public class S_MapCellOut extends SerializableBean {
	public MapCellOut item = new MapCellOut();

	@Override
	public boolean write(DataOutputStream output){
		try {
			output.writeUTF(JSONObject.toJSONString(item));
			return true;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public void read(DataInputStream input){
		try {
			item = JSONObject.parseObject(input.readUTF(), MapCellOut.class);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
