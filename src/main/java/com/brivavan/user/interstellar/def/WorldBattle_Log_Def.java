/*
 * Loads ZBBattleLog.bin, whose records each carry one text in three language versions, and expands
 * placeholder markers in such texts. getName picks a record's text for the current language.
 * getRealName then substitutes caller values, building names from WorldBattle_Building_Def and a
 * plant name from WorldBattle_Plant_Def, so those tables must be loaded first.
 */
package com.brivavan.user.interstellar.def;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;
import com.ixrerel.role.hegemonygrid.Sta_Hegemony;

import java.io.DataInputStream;
import java.util.ArrayList;

public class WorldBattle_Log_Def{
	public static class ZBBattleLogBean{
		public int ID;
		public String Text1CN;
		public String Text1TW;
		public String Text1EN;
	}
	
	public static final int BYTE = 0;
	public static final int SHORT = 1;
	public static final int INT = 2;
	public static final int STRING = 3;
		
	public static int types[];	
	 
	public static ZBBattleLogBean[] datas;
	

	public static void load() {
		String fileUrl = Sys.defRoot + "ZBBattleLog.bin";
		try {
			DataInputStream dis = Tool.getDataInputStream(fileUrl);
			types = new int[dis.readInt()];
			for (int i = 0; i < types.length; i++) {
				types[i] = dis.readByte();
			}
			int count = dis.readInt();
			datas = new ZBBattleLogBean[count];
			for (int x = 0; x < count; x++) {
				datas[x] = new ZBBattleLogBean();
				datas[x].ID = dis.readInt();
				datas[x].Text1CN = dis.readUTF();
				datas[x].Text1TW = dis.readUTF();
				datas[x].Text1EN = dis.readUTF();
			}
			dis.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Ids at or past the end of datas return the empty string, as do language codes other than 0,
	 * 1 and 2.
	 */
	public static String getName(int id) {
		if (id >= datas.length) {
			return "";
		}
		String str = "";
		switch (Sys.getLan()) {
		case 0:
			str = datas[id].Text1CN;
			break;
		case 1:
			str = datas[id].Text1TW;
			break;
		case 2:
			str = datas[id].Text1EN;
			break;
		}
		return str;
	}

	// '#n' is replaced by strs[n], '~n' by the building name whose index is strs[n], '&' by the plant name at (x, y)
	public static String getRealName(String name,ArrayList<String> strs,int x,int y) {
		// Each marker takes exactly one digit, so only strs[0] to strs[9] are reachable.
		// String.replace swaps every copy of a token at once, and the loop keeps walking the
		// changed string. Example: "#0 lost ~1" with strs ["Red", "2"] becomes "Red lost "
		// followed by building 2's name. A bad digit or missing entry is printed and that marker
		// is left in place, as is a '~' whose index is negative.
		for (int i = 0; i < name.length(); i++) {
			try {
				if (name.charAt(i) == '#') {
					name = name.replace("" + name.charAt(i) + name.charAt(i+1), strs.get(Integer.parseInt(name.charAt(i+1)+"")));
				}else if (name.charAt(i) == '~') {
					String change = "" + name.charAt(i) + name.charAt(i + 1);
					int index = Integer.parseInt(strs.get(Integer.parseInt(name.charAt(i + 1) + ""))+"");
					if (index >= 0) {
						String action = WorldBattle_Building_Def.getName(index);
						name = name.replace(change, action);											
					}
				}else if(name.charAt(i) == '&') {
					String name2 = "" + name.charAt(i);
					int key = Sta_Hegemony.XYtoKey(x, y);
					name = name.replace(name2, WorldBattle_Plant_Def.getName2(key));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return name;
	}
}
