/*
 * Loads the script-condition table for the current mission, taking the mission number from the
 * inherited curMission. load builds a two-digit file name, reads a column-type header and a row
 * count, then one LvjiaobenBean per row. Each call replaces datas, so load must run again after
 * curMission changes.
 */
package com.brivavan.user.interstellar.def;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;
import com.brivavan.user.interstellar.Statics.StaticsVariables;

import java.io.DataInputStream;

/**
 *    关卡脚本条件设定表
 */
public class LvCondition_Def extends StaticsVariables {

	public static int[] types;
	public static final int BYTE = 0;
	public static final int SHORT = 1;
	public static final int INT = 2;
	public static final int STRING = 3;

	public static LvjiaobenBean[] datas;

    /**加载当前关卡的脚本条件设定表*/
	public static void load() {
		String id = "";
	    /**关卡编号补足两位*/
		if (curMission < 10) {
			id = "0" + curMission;
		} else {
			id = curMission + "";
		}
		// For example, curMission 7 gives Lvjiaoben07.bin, and 12 gives Lvjiaoben12.bin.
		String path = Sys.defRoot + "Lvjiaoben" + id + ".bin";
		try {
			DataInputStream dis = Tool.getDataInputStream(path);

			types = new int[dis.readInt()];
			for (int i = 0; i < types.length; i++) {
				types[i] = dis.readByte();
			}
			int count = dis.readInt();
			datas = new LvjiaobenBean[count];
			for (int i = 0; i < count; i++) {
				LvjiaobenBean key = new LvjiaobenBean();
				// value is runtime state rather than a file column, and each load resets it to 0.
				key.value = 0;
				key.ID = dis.readInt();
				key.ConditionVal = dis.readInt();
				key.ConditionType = dis.readInt();
				key.ConditionExpl = dis.readUTF();
				key.ConditionArgu = dis.readUTF();
				key.EventType = dis.readInt();
				key.EventExpl = dis.readUTF();
				key.EventArgu = dis.readUTF();
				key.LogicArgu = dis.readUTF();
				datas[i] = key;
			}
			dis.close();
		} catch (Exception ex) {
			// Errors are printed and swallowed. A failure before the row count is read leaves the
			// previous mission's datas in place.
			ex.printStackTrace();
		}
	}
	
	public static class LvjiaobenBean {

		public int value;
		public int ID; // 对话ID
		public int ConditionVal; // 条件数值
		public int ConditionType; // 条件类型
		public String ConditionExpl; // 条件说明
		public String ConditionArgu; // 条件参数
		public int EventType; // 事件类型
		public String EventExpl; // 事件说明
		public String EventArgu; // 事件参数
		public String LogicArgu; // 逻辑参数
	}
}
