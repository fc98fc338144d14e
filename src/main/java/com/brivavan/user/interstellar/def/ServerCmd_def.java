/*
 * Loads ID and name pairs from ServerCmd.bin and turns a command number into a readable label by
 * looking up its name. getCMD needs load() to have run first.
 */
package com.brivavan.user.interstellar.def;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;
import com.brivavan.user.interstellar.Statics.StaticsVariables;

import java.io.DataInputStream;

public class ServerCmd_def extends StaticsVariables {

	public static final int BYTE = 0;
	public static final int SHORT = 1;
	public static final int INT = 2;
	public static final int STRING = 3;
	public static int[] types;
	public static ServerCmdBean[] datas;

	public static class ServerCmdBean {
		public int ID;
		public String Name;
	}

	public static void load() {
		String path = Sys.defRoot + "ServerCmd.bin";
		try {
			DataInputStream dis = Tool.getDataInputStream(path);
			types = new int[dis.readInt()];
			for (int i = 0; i < types.length; i++) {
				types[i] = dis.readByte();
			}
			int size = dis.readInt();
			datas = new ServerCmdBean[size];
			for (int i = 0; i < size; i++) {
				ServerCmdBean td = new ServerCmdBean();
				td.ID = dis.readInt();
				td.Name = dis.readUTF();
				datas[i] = td;
			}
			dis.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static String getCMD(int cmdID){
		// Linear scan by the ID field; the first match wins. A row {ID 12, Name "X"} makes
		// getCMD(12) return "12:X", while an ID missing from the table returns just "12".
		for(int i = 0;i<datas.length;i++){
			if(datas[i].ID == cmdID){
				return cmdID+":"+datas[i].Name;
			}
		}
		return cmdID+"";
	}
	
}
