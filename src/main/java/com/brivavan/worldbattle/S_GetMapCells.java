/*
 * Sends a GetMapCells object as a single JSON string written with writeUTF and read back with
 * readUTF, replacing item on read.
 */
package com.brivavan.worldbattle;

import com.alibaba.fastjson.JSONObject;
import com.brivavan.engine.util.SerializableBean;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class S_GetMapCells extends SerializableBean {
	public GetMapCells item = new GetMapCells();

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
			item = JSONObject.parseObject(input.readUTF(), GetMapCells.class);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
