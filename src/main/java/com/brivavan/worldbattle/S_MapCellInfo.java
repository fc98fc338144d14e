/*
 * Sends a MapCellInfo object as one JSON string: write serializes item with writeUTF, and read
 * parses one UTF string into a fresh MapCellInfo.
 */
package com.brivavan.worldbattle;

import com.alibaba.fastjson.JSONObject;
import com.brivavan.engine.util.SerializableBean;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class S_MapCellInfo extends SerializableBean {
	public MapCellInfo item = new MapCellInfo();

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
	public void read( DataInputStream input){
		try {
			item = JSONObject.parseObject(input.readUTF(), MapCellInfo.class);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
