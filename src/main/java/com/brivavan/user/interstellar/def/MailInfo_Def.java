/*
 * Loads the LogAndMail.bin table, which holds two texts in three language variants per row, and
 * returns the text that matches Sys.getLan(). load() fills the static datas array first. getText1
 * and getText2 then select a row by array position and pick the TW field for language 1, the EN
 * field for 2 and the CN field for any other value.
 */
package com.brivavan.user.interstellar.def;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;
import com.brivavan.user.interstellar.Statics.StaticsVariables;

import java.io.DataInputStream;

public class MailInfo_Def extends StaticsVariables {
	public static final int BYTE = 0;
	public static final int SHORT = 1;
	public static final int INT = 2;
	public static final int STRING = 3;

	public static int[] types;
	public static LogAndMailBean[] datas;

	public static void load() {
		String file = Sys.defRoot + "LogAndMail.bin";
		try {
			DataInputStream in = Tool.getDataInputStream(file);
			types = new int[in.readInt()];
			for (int i = 0; i < types.length; i++) {
				types[i] = in.readByte();
			}
			int _size = in.readInt();
			datas = new LogAndMailBean[_size];
			for (int i = 0; i < _size; i++) {
				LogAndMailBean _data = new LogAndMailBean();
				// Each row is an int ID followed by six length-prefixed UTF strings, grouped by
				// language in the order CN, TW, EN, with text 1 before text 2 within each
				// language.
				_data.ID = in.readInt();
				_data.Text1CN = in.readUTF();
				_data.Text2CN = in.readUTF();
				_data.Text1TW = in.readUTF();
				_data.Text2TW = in.readUTF();
				_data.Text1EN = in.readUTF();
				_data.Text2EN = in.readUTF();
				datas[i] = _data;
			}
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	static public class LogAndMailBean {
		public int ID;
		public String Text1CN;
		public String Text2CN;
		public String Text1TW;
		public String Text2TW;
		public String Text1EN;
		public String Text2EN;
	}

	public static String getText1(int index) {
		// An index of -1 or of datas.length gives an empty string instead of an exception;
		// getText2 keeps the same guard.
		if (index >= datas.length || index < 0) {
			return "";
		}
		String s = datas[index].Text1CN;
		switch (Sys.getLan()) {
		case 1:
			s = datas[index].Text1TW;
			break;
		case 2:
			s = datas[index].Text1EN;
			break;
		}
		return s;
	}

	public static String getText2(int index) {
		if (index >= datas.length || index < 0) {
			return "";
		}
		String s = datas[index].Text2CN;
		switch (Sys.getLan()) {
		case 1:
			s = datas[index].Text2TW;
			break;
		case 2:
			s = datas[index].Text2EN;
			break;
		}
		return s;
	}
}
