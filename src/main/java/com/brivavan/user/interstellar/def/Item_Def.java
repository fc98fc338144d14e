/*
 * Loads shop-refresh entries from RefreshShop.bin and answers lookups by position or by equipment
 * type code. load fills datas with one RefreshShopBean per row; each row carries names and
 * descriptions in three languages plus price, weight and attribute fields. The type lookups search
 * the inherited EQUIPTYPE array and use its positions. getWangruiID uses that same position to
 * index datas, so the rows must follow EQUIPTYPE's order.
 */
package com.brivavan.user.interstellar.def;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;
import com.brivavan.user.interstellar.Statics.StaticsVariables;

import java.io.DataInputStream;

/**
 *    商店刷新物品设定表
 */
public class Item_Def extends StaticsVariables {
	/**RefreshShop.bin各列的数据类型*/
	public static int[] types;
	public static final int BYTE = 0;
	public static final int SHORT = 1;
	public static final int INT = 2;
	public static final int STRING = 3;

	public static RefreshShopBean[] datas;
    /**加载信息*/
	public static void load() {
		String path = Sys.defRoot + "RefreshShop.bin";
		try {
			DataInputStream dis = Tool.getDataInputStream(path);

			types = new int[dis.readInt()];
			for (int i = 0; i < types.length; i++) {
				types[i] = dis.readByte();
			}
			int count = dis.readInt();
			datas = new RefreshShopBean[count];
			// Each row has twenty-two fields read in a fixed order, six of them strings, so the
			// file's columns must match exactly.
			for (int i = 0; i < count; i++) {
				RefreshShopBean key = new RefreshShopBean();
				key.ID = dis.readInt();
				key.UnitIdCN = dis.readUTF();
				key.UnitIdTW=dis.readUTF();
				key.UnitIdEN=dis.readUTF();
				key.DescCN = dis.readUTF();
				key.DescTW=dis.readUTF();
				key.DescEn=dis.readUTF();
				key.Type = dis.readInt();
				key.Quality = dis.readInt();
				key.PriceType = dis.readInt();
				key.Gold = dis.readInt();
				key.Money = dis.readInt();
				key.Weight = dis.readInt();
				key.ItemID = dis.readInt();
				key.Coefficient = dis.readFloat();
				key.BaseID = dis.readInt();
				key.BaseNumber = dis.readInt();
				key.ExclusiveID = dis.readInt();
				key.ExclusiveNumber = dis.readInt();
				key.SpecialID = dis.readInt();
				key.SpecialNumber = dis.readInt();
				key.WangRuiID = dis.readInt();
				datas[i] = key;
			}
			dis.close();
		} catch (Exception ex) {
			// Errors are only printed, so datas may be left partly filled.
			ex.printStackTrace();
		}
	}

	public static class RefreshShopBean {
		public int ID; // 编号
		public String UnitIdCN; // 名称
		public String UnitIdTW;
		public String UnitIdEN;
		public String DescCN; // 描述
		public String DescTW;
		public String DescEn;
		public int Type; // 类型（1：道具 2：装备）
		public int Quality; // 品质
		public int PriceType; // 价格类型（1：钻石 2：金币，3：礼券）
		public int Gold; // 价格（金币）
		public int Money; // 价格（钻石）
		public int Weight; // 权重
		public int ItemID; // 道具ID
		public float Coefficient; // 强化系数
		public int BaseID; // 基础ID
		public int BaseNumber; // 基础数值
		public int ExclusiveID; // 专属ID
		public int ExclusiveNumber; // 专属数值
		public int SpecialID; // 特殊属性ID
		public int SpecialNumber; // 特殊属性数值
		public int WangRuiID; // 关联ID
	}

	/**获取道具 id*/
	public static int getItemsID(int id) {

		// Returns the first position that holds this code, or -1 if no position does.
		for (int i = 0; i < EQUIPTYPE.length; i++) {
			if (EQUIPTYPE[i] == id) {
				return i;
			}
		}
		return -1;

	}
    /**获取道具type*/
	public static int getItemsType(int id) {
		// An out-of-range position returns -1 instead of throwing.
		if (id < 0 || id >= EQUIPTYPE.length)	return -1;
		return EQUIPTYPE[id];
	}
    
	/**根据装备类型获取对应条目的关联ID，找不到时返回-1*/
	public static int getWangruiID(int id) {
		// The position found in EQUIPTYPE indexes datas directly, so it must be below datas.length
		// or this throws.
		for (int i = 0; i < EQUIPTYPE.length; i++) {
			if (EQUIPTYPE[i] == id) {
				return datas[i].WangRuiID;
			}
		}
		return -1;
	}

	/**获得该商品的名字*/
	public static String getName(int id) {
		
			String name= datas[id].UnitIdCN;
			
		
			// Language code 1 selects traditional Chinese and 2 selects English; any other code
			// keeps the simplified Chinese name. id is a position in datas.
			int type = Sys.getLan();

			switch (type) {
			case 1:
				name = datas[id].UnitIdTW;
				break;
			case 2:
				name =datas[id].UnitIdEN;
				break;
			}
			return name;
		
	}
    /**获取该商品的的描述*/
	public static String getDes(int id) {
		
		String des= datas[id].DescCN;
		
	
		// Applies the same language choice as getName, this time to the descriptions.
		int type = Sys.getLan();

		switch (type) {
		case 1:
			des = datas[id].DescTW;
			break;
		case 2:
			des =datas[id].DescEn;
			break;
		}
		return des;
	
}
}
