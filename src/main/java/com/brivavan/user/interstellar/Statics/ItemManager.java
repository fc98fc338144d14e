/*
 * Looks up item definitions by id and works out each item's category and purchase price. inti
 * copies each static definition table into a HashMap keyed by its WangRuiID, and the VIP table
 * into one keyed by VIPLV. It must run before any lookup; until then every getter returns null,
 * isItemId returns false and prices return NONE. The category is encoded in the id itself: the
 * digits above the last four pick the table. isItemId and the price methods first find the
 * category, then look the id up in that table.
 */
package com.brivavan.user.interstellar.Statics;

import com.brivavan.user.interstellar.def.Common_Def;
import com.brivavan.user.interstellar.def.Common_Def.OperateItemsBean;
import com.brivavan.user.interstellar.def.Item_Def;
import com.brivavan.user.interstellar.def.Item_Def.RefreshShopBean;
import com.brivavan.user.interstellar.def.Material_Def;
import com.brivavan.user.interstellar.def.Material_Def.MaterialBean;
import com.brivavan.user.interstellar.def.Piece_def;
import com.brivavan.user.interstellar.def.Piece_def.ShipsuipianBean;
import com.brivavan.user.interstellar.def.TaskLogDayly_Def;
import com.brivavan.user.interstellar.def.TaskLogDayly_Def.TaskLogDaylyBean;
import com.brivavan.user.interstellar.def.TaskLogOnce_Def;
import com.brivavan.user.interstellar.def.TaskLogOnce_Def.TaskLogOnceBean;
import com.brivavan.user.interstellar.def.VipInfo_Def;
import com.brivavan.user.interstellar.def.VipInfo_Def.VIPlevelBean;

import java.util.HashMap;

public class ItemManager {
	public static final int ITEM_CARD = 101;
	public static final int ITEM_PIECE = 102;
	public static final int ITEM_MATERIAL = 103;
	public static final int ITEM_OTHER = 104;

	public static final int NONE = -1;
	private static final HashMap<Integer, VIPlevelBean> vipMap = new HashMap<Integer, VIPlevelBean>();
	private static final HashMap<Integer, TaskLogOnceBean> TaskLogOnceMap = new HashMap<Integer, TaskLogOnceBean>();
	private static final HashMap<Integer, TaskLogDaylyBean> TaskLogDaylyMap = new HashMap<Integer, TaskLogDaylyBean>();
	private static final HashMap<Integer, OperateItemsBean> operateItemsMap = new HashMap<Integer, OperateItemsBean>();
	private static final HashMap<Integer, RefreshShopBean> refreshShop = new HashMap<Integer, RefreshShopBean>();
	private static final HashMap<Integer, ShipsuipianBean> pieceMap = new HashMap<Integer, ShipsuipianBean>();
	private static final HashMap<Integer, MaterialBean> materialMap = new HashMap<Integer, MaterialBean>();

	private ItemManager() {
	}

	/**
	 * If two definitions share a key, the later one replaces the earlier. Calling it again only
	 * re-puts the same entries.
	 */
	public static void inti() {
		for (MaterialBean bean : Material_Def.datas) {
			materialMap.put(bean.WangRuiID, bean);
		}
		for (ShipsuipianBean bean : Piece_def.datas) {
			pieceMap.put(bean.WangRuiID, bean);
		}
		for (RefreshShopBean bean : Item_Def.datas) {
			refreshShop.put(bean.WangRuiID, bean);
		}
		for (OperateItemsBean bean : Common_Def.datas) {
			operateItemsMap.put(bean.WangRuiID, bean);
		}
		for (TaskLogDaylyBean bean : TaskLogDayly_Def.datas) {
			TaskLogDaylyMap.put(bean.WangRuiID, bean);
		}
		for (TaskLogOnceBean bean : TaskLogOnce_Def.datas) {
			TaskLogOnceMap.put(bean.WangRuiID, bean);
		}
		for (VIPlevelBean bean : VipInfo_Def.datas) {
			vipMap.put(bean.VIPLV, bean);
		}
	}

	/**
	 * The key here is a VIP level, not an item id, despite the parameter name.
	 */
	public static VIPlevelBean getVIPlevelBean(int itemId) {
		return vipMap.get(itemId);
	}

	public static TaskLogOnceBean getTaskLogOnceBean(int itemId) {
		return TaskLogOnceMap.get(itemId);
	}

	public static TaskLogDaylyBean getTaskLogDaylyBean(int itemId) {
		return TaskLogDaylyMap.get(itemId);
	}

	public static OperateItemsBean getOperateItems(int itemId) {
		return operateItemsMap.get(itemId);
	}

	public static RefreshShopBean getRefreshShopBean(int itemId) {
		return refreshShop.get(itemId);
	}

	public static ShipsuipianBean getShipsuipianBean(int itemId) {
		return pieceMap.get(itemId);
	}

	public static MaterialBean getMaterialBean(int itemId) {
		return materialMap.get(itemId);
	}

	/**
	 * Returns true only when the category is one of the four known ones and the matching table
	 * holds the id. For example, 1030005 is category 103, so it must be present in the material
	 * table.
	 */
	public static boolean isItemId(int itemId) {
		int type = getItemType(itemId);
		switch (type) {
		case ITEM_CARD:
			// 功能卡片
			RefreshShopBean rb = getRefreshShopBean(itemId);
			if (rb == null) {
				return false;
			}
			break;
		case ITEM_PIECE:
			// 星舰碎片
			ShipsuipianBean pb = getShipsuipianBean(itemId);
			if (pb == null) {
				return false;
			}
			break;
		case ITEM_MATERIAL:
			// 资源
			MaterialBean bean = getMaterialBean(itemId);
			if (bean == null) {
				return false;
			}

			break;
		case ITEM_OTHER:
			// 其他杂
			OperateItemsBean bean3 = operateItemsMap.get(itemId);
			if (bean3 == null) {
				return false;
			}
			break;

		default:
			return false;
		}
		return true;
	}

	/**
	 * Integer division drops the low four digits. 1010001 / 10000 = 101, which is ITEM_CARD. 999 /
	 * 10000 = 0 and -1010001 / 10000 = -101, so both give NONE.
	 */
	public static int getItemType(int itemId) {
		int type = itemId / 10000;
		switch (type) {
		case ITEM_CARD:
		case ITEM_PIECE:
		case ITEM_MATERIAL:
		case ITEM_OTHER:

			break;
		default:
			type = NONE;
			break;
		}
		return type;
	}

	/**
	 * Card and piece ids return Money, and material ids return Price. ITEM_OTHER, unknown
	 * categories and missing definitions all return NONE (-1).
	 */
	public static int getBuyCrystal(int itemId) {
		switch (getItemType(itemId)) {
		case ITEM_CARD:
			// 功能卡片
			RefreshShopBean rb = getRefreshShopBean(itemId);
			if (rb == null) {
				return NONE;
			}
			return rb.Money;
		case ITEM_PIECE:
			// 星舰碎片
			ShipsuipianBean pb = getShipsuipianBean(itemId);
			if (pb == null) {
				return NONE;
			}
			return pb.Money;
		case ITEM_MATERIAL:
			// 资源
			MaterialBean mb = getMaterialBean(itemId);
			if (mb == null) {
				return NONE;
			}
			return mb.Price;
		default:
			break;
		}
		return NONE;
	}

	/**
	 * Only cards and pieces have a Gold price. Materials, other items, unknown categories and
	 * missing definitions return NONE.
	 */
	public static int getBuyCoin(int itemId) {
		int type = getItemType(itemId);
		switch (type) {
		case ITEM_CARD:
			// 功能卡片
			RefreshShopBean rb = getRefreshShopBean(itemId);
			if (rb == null) {
				return NONE;
			}
			return rb.Gold;
		case ITEM_PIECE:
			// 星舰碎片
			ShipsuipianBean pb = getShipsuipianBean(itemId);
			if (pb == null) {
				return NONE;
			}
			return pb.Gold;
		}
		return NONE;
	}

	public static void main(String[] args) {
		System.out.println(getItemType(1010001));
	}
}
