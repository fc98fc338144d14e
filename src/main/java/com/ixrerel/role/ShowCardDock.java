/*
 * Wraps a StorageCard_Data; all coordinates start at -100000000 until they are set.
 * sordShowCardDock reorders the shared showCardDocks list in place with three bubble-sort passes.
 * The passes order by card type, then order kind 7–10 neighbors by Item_Def.getItemsID of their
 * type, then order by quality among neighbors of equal kind.
 */
package com.ixrerel.role;

import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.data.StorageCard_Data;
import com.brivavan.user.interstellar.def.Item_Def;

import java.util.Collections;

public class ShowCardDock extends StaticsVariables {

	public StorageCard_Data stoCard;

	public float initX, initY;
	public float x, y;

	public int arrayListID;

	public ShowCardDock(StorageCard_Data stoCard) {
		initX = -100000000;
		initY = -100000000;
		x = -100000000;
		y = -100000000;

		this.stoCard = stoCard;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public static void sordShowCardDock() {// 对数组里的东西进行排序
		/** 冒泡排序 */
		// 按照卡的类型分类排列
		for (int i = 0; i < showCardDocks.size() - 1; i++) {
			for (int j = 0; j < (showCardDocks.size() - 1) - i; j++) {
				// This pass and the last read stoCard without a null check, so every entry must
				// hold a card.
				if (showCardDocks.get(j).stoCard.getType() > showCardDocks.get(j + 1).stoCard.getType()) {
					Collections.swap(showCardDocks, j, j + 1);
				}
			}
		}
		// 机甲类卡按照物品ID排列
		for (int i = 0; i < showCardDocks.size() - 1; i++) {
			for (int j = 0; j < (showCardDocks.size() - 1) - i; j++) {

				if (showCardDocks.get(j).stoCard != null && showCardDocks.get(j + 1).stoCard != null) {

					// The item-ID comparison applies only when both neighbors have kind 7, 8, 9 or
					// 10.
					if (showCardDocks.get(j).stoCard.getKind() == 8
							|| showCardDocks.get(j).stoCard.getKind() == 9
							|| showCardDocks.get(j).stoCard.getKind() == 7
							|| showCardDocks.get(j).stoCard.getKind() == 10) {
						if (showCardDocks.get(j + 1).stoCard.getKind() == 8
								|| showCardDocks.get(j + 1).stoCard.getKind() == 9
								|| showCardDocks.get(j + 1).stoCard.getKind() == 7
								|| showCardDocks.get(j + 1).stoCard.getKind() == 10) {
							if (Item_Def.getItemsID(showCardDocks.get(j).stoCard.getType()) > Item_Def
									.getItemsID(showCardDocks.get(j + 1).stoCard.getType())) {
								Collections.swap(showCardDocks, j, j + 1);
							}
						}
					}

				}

			}
		}
		// 按照类型内质量顺序排列
		for (int i = 0; i < showCardDocks.size() - 1; i++) {
			for (int j = 0; j < (showCardDocks.size() - 1) - i; j++) {
				if (showCardDocks.get(j).stoCard.getQuality() > showCardDocks.get(j + 1).stoCard.getQuality()) {
					// Only adjacent cards of the same kind swap. For example, two kind-8 cards of
					// quality 3 then 1 become 1 then 3, while a different-kind neighbor blocks the
					// move.
					if (showCardDocks.get(j).stoCard.getKind() == showCardDocks.get(j + 1).stoCard.getKind()) {
						Collections.swap(showCardDocks, j, j + 1);
					}
				}
			}
		}

	}

}
