/*
 * Loads VIPlevel.bin into an array of level records and serves their localized description
 * strings. Each record holds a level and a gem value, four item-and-count pairs, and six
 * description slots, each slot being three strings plus an int. load must run first, because the
 * six getDes methods index datas directly and pick the string for the language Sys.getLan reports
 * at call time.
 */
package com.brivavan.user.interstellar.def;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;
import com.brivavan.user.interstellar.Statics.StaticsVariables;

import java.io.DataInputStream;

public class VipInfo_Def extends StaticsVariables{
	/**
	 * Field order here matches the read order in load exactly; adding or moving a field means
	 * changing both, along with the data file.
	 */
	public static class VIPlevelBean{
		public int VIPLV;
		public int BuyGemNum;
		public int GainItemID1;
		public int GainNum1;
		public int GainItemID2;
		public int GainNum2;
		public int GainItemID3;
		public int GainNum3;
		public int GainItemID4;
		public int GainNum4;
		public String Desc1CN;
		public String Desc1TW;
		public String Desc1En;
		public int DescNum1;
		public String Desc2CN;
		public String Desc2TW;
		public String Desc2En;
		public int DescNum2;
		public String Desc3CN;
		public String Desc3TW;
		public String Desc3En;
		public int DescNum3;
		public String Desc4CN;
		public String Desc4TW;
		public String Desc4En;
		public int DescNum4;
		public String Desc5CN;
		public String Desc5TW;
		public String Desc5En;
		public int DescNum5;
		public String Desc6CN;
		public String Desc6TW;
		public String Desc6En;
		public int DescNum6;
	}
	
	public static final int BYTE = 0;
	public static final int SHORT = 1;
	public static final int INT = 2;
	public static final int STRING = 3;
		
	public static int types[];	
	 
	public static VIPlevelBean[] datas;
	

	public static void load() {
		String fileUrl = Sys.defRoot + "VIPlevel.bin";
		try {
			DataInputStream dis = Tool.getDataInputStream(fileUrl);
			types = new int[dis.readInt()];
			for (int i = 0; i < types.length; i++) {
				types[i] = dis.readByte();
			}
			// With a count of 0 the array is empty, and every getDes call then throws an index
			// exception.
			int count = dis.readInt();
			datas = new VIPlevelBean[count];
			for (int x = 0; x < count; x++) {
				datas[x] = new VIPlevelBean();
				datas[x].VIPLV = dis.readInt();
				datas[x].BuyGemNum = dis.readInt();
				datas[x].GainItemID1 = dis.readInt();
				datas[x].GainNum1 = dis.readInt();
				datas[x].GainItemID2 = dis.readInt();
				datas[x].GainNum2 = dis.readInt();
				datas[x].GainItemID3 = dis.readInt();
				datas[x].GainNum3 = dis.readInt();
				datas[x].GainItemID4 = dis.readInt();
				datas[x].GainNum4 = dis.readInt();
				// readUTF reads a two-byte length followed by modified UTF-8 bytes, so each
				// description slot on disk is three such strings and then an int.
				datas[x].Desc1CN = dis.readUTF();
				datas[x].Desc1TW = dis.readUTF();
				datas[x].Desc1En = dis.readUTF();
				datas[x].DescNum1 = dis.readInt();
				datas[x].Desc2CN = dis.readUTF();
				datas[x].Desc2TW = dis.readUTF();
				datas[x].Desc2En = dis.readUTF();
				datas[x].DescNum2 = dis.readInt();
				datas[x].Desc3CN = dis.readUTF();
				datas[x].Desc3TW = dis.readUTF();
				datas[x].Desc3En = dis.readUTF();
				datas[x].DescNum3 = dis.readInt();
				datas[x].Desc4CN = dis.readUTF();
				datas[x].Desc4TW = dis.readUTF();
				datas[x].Desc4En = dis.readUTF();
				datas[x].DescNum4 = dis.readInt();
				datas[x].Desc5CN = dis.readUTF();
				datas[x].Desc5TW = dis.readUTF();
				datas[x].Desc5En = dis.readUTF();
				datas[x].DescNum5 = dis.readInt();
				datas[x].Desc6CN = dis.readUTF();
				datas[x].Desc6TW = dis.readUTF();
				datas[x].Desc6En = dis.readUTF();
				datas[x].DescNum6 = dis.readInt();
			}
			dis.close();
		} catch (Exception ex) {
			// Any read failure is printed and swallowed. If it happens mid-loop, types is already
			// replaced and datas is the new array with null entries past the failure point; if it
			// happens before the record count, datas keeps its old value.
			ex.printStackTrace();
		}
	}

	/**
	 * id is a position in datas, and no lookup by VIPLV is done. CN text is the default, so
	 * language 0 and any code other than 1 or 2 both return Desc1CN, while 1 gives Desc1TW and 2
	 * gives Desc1En.
	 */
	public static String getDes1(int id) {
		String str = datas[id].Desc1CN;
		switch (Sys.getLan()) {
		case 0:
			break;
		case 1:
			str = datas[id].Desc1TW;
			break;
		case 2:
			str = datas[id].Desc1En;
			break;
		}
		return str;
	}

	/**
	 * Same selection as getDes1 applied to the second slot; getDes3 to getDes6 repeat it for slots
	 * three to six.
	 */
	public static String getDes2(int id) {
		String str = datas[id].Desc2CN;
		switch (Sys.getLan()) {
		case 0:
			break;
		case 1:
			str = datas[id].Desc2TW;
			break;
		case 2:
			str = datas[id].Desc2En;
			break;
		}
		return str;
	}

	public static String getDes3(int id) {
		String str = datas[id].Desc3CN;
		switch (Sys.getLan()) {
		case 0:
			break;
		case 1:
			str = datas[id].Desc3TW;
			break;
		case 2:
			str = datas[id].Desc3En;
			break;
		}
		return str;
	}

	public static String getDes4(int id) {
		String str = datas[id].Desc4CN;
		switch (Sys.getLan()) {
		case 0:
			break;
		case 1:
			str = datas[id].Desc4TW;
			break;
		case 2:
			str = datas[id].Desc4En;
			break;
		}
		return str;
	}

	public static String getDes5(int id) {
		String str = datas[id].Desc5CN;
		switch (Sys.getLan()) {
		case 0:
			break;
		case 1:
			str = datas[id].Desc5TW;
			break;
		case 2:
			str = datas[id].Desc5En;
			break;
		}
		return str;
	}

	public static String getDes6(int id) {
		String str = datas[id].Desc6CN;
		switch (Sys.getLan()) {
		case 0:
			break;
		case 1:
			str = datas[id].Desc6TW;
			break;
		case 2:
			str = datas[id].Desc6En;
			break;
		}
		return str;
	}
}
