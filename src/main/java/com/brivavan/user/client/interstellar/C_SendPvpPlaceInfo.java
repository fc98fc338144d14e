/*
 * Carries a list of SnapData entries in its own binary form: write puts the element count as an
 * int and then each element's own encoding, and read takes the count and builds and reads that
 * many SnapData objects in turn. A write failure prints its stack trace and returns false, while a
 * read failure is rethrown as a RuntimeException.
 */
package com.brivavan.user.client.interstellar;

import com.brivavan.engine.util.SerializableBean;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 发送码头中的基础数据
 */
public class C_SendPvpPlaceInfo extends SerializableBean {
	public ArrayList<SnapData> datas = new ArrayList<SnapData>();

	public C_SendPvpPlaceInfo() {
	}

	public C_SendPvpPlaceInfo(ArrayList<SnapData> datas) {
		// The given list itself is stored, so later changes the caller makes to it show up here.
		this.datas = datas;
	}
	@Override
	public boolean write(DataOutputStream out) {
		try {

			out.writeInt(this.datas.size());
			for (int i=0;i<this.datas.size();i++) {
				this.datas.get(i).write(out);
			}
			return true;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public void read(DataInputStream in) {
		try {
			int size = in.readInt();
			for (int i=0;i<size;i++) {
				SnapData temp = new SnapData();
				temp.read(in);
				// Entries are appended to whatever datas already holds, since the list is not
				// cleared before reading.
				datas.add(temp);
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
