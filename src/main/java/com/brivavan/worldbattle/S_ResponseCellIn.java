/*
 * Sends a ResponseCellIn as one JSON string through writeUTF, and read parses one UTF string back
 * into a new ResponseCellIn.
 */
package com.brivavan.worldbattle;

import com.alibaba.fastjson.JSONObject;
import com.brivavan.engine.util.SerializableBean;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class S_ResponseCellIn  extends SerializableBean{

	/**
	 * Unlike the other wrappers here, item has no default instance, so it stays null until
	 * assigned or read.
	 */
	public ResponseCellIn item;

	@Override
	public boolean write(DataOutputStream output) {
		try {
			output.writeUTF(JSONObject.toJSONString(item));
			return true;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public void read(DataInputStream input) {
		try {
			item = JSONObject.parseObject(input.readUTF(), ResponseCellIn.class);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
