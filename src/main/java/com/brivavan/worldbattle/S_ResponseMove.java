/*
 * Sends a ResponseMove as one JSON string: write serializes item with writeUTF, and read parses
 * one UTF string into a new ResponseMove.
 */
package com.brivavan.worldbattle;

import com.alibaba.fastjson.JSONObject;
import com.brivavan.engine.util.SerializableBean;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

public class S_ResponseMove extends SerializableBean {
	public ResponseMove item = new ResponseMove();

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
			item = JSONObject.parseObject(input.readUTF(), ResponseMove.class);
		} catch (IOException e) {
			// UncheckedIOException extends RuntimeException, so callers that catch
			// RuntimeException still catch this.
			throw new UncheckedIOException(e);
		}
	}
}
