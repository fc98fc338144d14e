/*
 * Turns the goods list into a text string and back by running the inherited write and read through
 * in-memory streams and CatBase64.
 */
package com.brivavan.user.entity;

import com.brivavan.engine.util.CatBase64;
import com.brivavan.engine.util.SerializableBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;

public class MailAttachment extends SerializableBean {

	public ArrayList<MailGoods> goods = new ArrayList<MailGoods>();

	/**
	 * Closing dos flushes its buffered bytes into bos before toByteArray is read. On any exception
	 * it returns "" instead of a partial encoding.
	 */
	public String encode() {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			write(dos);
			dos.close();
			bos.flush();
			return CatBase64.encode(bos.toByteArray());
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return "";
	}

	/**
	 * An empty string returns at once and leaves goods unchanged. A null string throws here.
	 */
	public void decode(String s) {
		if(s.equals("")){
			return;
		}
		byte[] b = CatBase64.decode(s);
		ByteArrayInputStream bis = new ByteArrayInputStream(b);
		DataInputStream dis = new DataInputStream(bis);
		read(dis);
	}
}
