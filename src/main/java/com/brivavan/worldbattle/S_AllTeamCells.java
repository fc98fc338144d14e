/*
 * Wraps an AllTeamCells object as one JSON string: write converts item to JSON and writes it with
 * writeUTF, and read parses one UTF string into a new AllTeamCells.
 */
package com.brivavan.worldbattle;

import com.alibaba.fastjson.JSONObject;
import com.brivavan.engine.util.SerializableBean;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** 只为沙盘 */
public class S_AllTeamCells extends SerializableBean {
	public AllTeamCells item = new AllTeamCells();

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
			item = JSONObject.parseObject(input.readUTF(), AllTeamCells.class);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
