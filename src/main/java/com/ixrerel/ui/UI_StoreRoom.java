/*
 * Shows the player's stored chests, tickets and materials as a scrollable grid of 40 cells, eight
 * per row, inside the second area of the HUD sprite's frame. init loads the sprite and its areas,
 * computes the scroll limit and fills the grid from the save data. paintHUD draws every cell
 * shifted by drapY and clipped to that area. A press records its point, and a move turns the
 * vertical distance into drapY, bounded by toSide. A release either leaves through area 0 or
 * selects the tapped item, then keeps drapY as the base for the next drag.
 */
package com.ixrerel.ui;

import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.def.Common_Def;
import com.brivavan.user.interstellar.def.Material_Def;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.utils.GameMath;

public class UI_StoreRoom extends AllUI{

	public int perLineCellNum = 8;// 每行展示几个
	public int cellNum = 40;// 最大展示个数
	public int cell_W = 132, cell_H = 165;// 单格宽、高
	public int drapY = 0;// 滑动长度
	public int minDrapY = 0;// 滑动位置极限
	/**
	 * Each row is one cell: item id (-1 when empty), unscrolled centre x, unscrolled centre y,
	 * count, quality.
	 */
	public int cells[][] = new int[cellNum][5];// 展示格内容

	public void init() {
		super.init();

		curImgHUD = new Playerr(Sys.spriteRoot + "UI_shipyard", true, true, false);
		// 获取当前界面的坐标区域
		curHUDArea = curImgHUD.getAction(15).getFrameId(0).getReformedCollisionAreas(Global.halfScrW,
				Global.halfScrH);

		// With 40 cells at 8 per row there are 5 rows, 825 pixels tall; if the area is 600 high
		// the limit is -225, so the grid can move up by at most 225.
		minDrapY = (int) (curHUDArea[1].getHeight() - (cellNum / perLineCellNum) * cell_H);

		initCells();

		drapY = (int) 0;
		pressY2 = (float) 0;
		moveY = (float) 0;
	}

	public void initCells() {

		for (int i = 0; i < cells.length; i++) {
			cells[i][0] = -1;
			// Centres use integer halves of the cell size, so cell 9 (column 1, row 1) sits at
			// area x + 66 + 132 and area y + 82 + 165.
			cells[i][1] = (int) (curHUDArea[1].x + cell_W / 2 + i % perLineCellNum * cell_W);
			cells[i][2] = (int) (curHUDArea[1].y + cell_H / 2 + i / perLineCellNum * cell_H);
		}
		// index counts the filled slots, so items are packed from cell 0 in this fixed order, each
		// present only when its count is above zero.
		int index = 0;
		if (savedata[0].userData.getNum_白色宝箱() > 0) {
			cells[index][0] = 1040002;
			cells[index][3] = savedata[0].userData.getNum_白色宝箱();
			cells[index][4] = Common_Def.datas[2].Quality;
			index++;
		}
		if (savedata[0].userData.getNum_绿色宝箱() > 0) {
			cells[index][0] = 1040003;
			cells[index][3] = savedata[0].userData.getNum_绿色宝箱();
			cells[index][4] = Common_Def.datas[3].Quality;
			index++;
		}
		if (savedata[0].userData.getNum_蓝色宝箱() > 0) {
			cells[index][0] = 1040004;
			cells[index][3] = savedata[0].userData.getNum_蓝色宝箱();
			cells[index][4] = Common_Def.datas[4].Quality;
			index++;
		}
		if (savedata[0].userData.getNum_紫色宝箱() > 0) {
			cells[index][0] = 1040005;
			cells[index][3] = savedata[0].userData.getNum_紫色宝箱();
			cells[index][4] = Common_Def.datas[5].Quality;
			index++;
		}
		if (savedata[0].userData.getNum_橙色宝箱() > 0) {
			cells[index][0] = 1040006;
			cells[index][3] = savedata[0].userData.getNum_橙色宝箱();
			cells[index][4] = Common_Def.datas[6].Quality;
			index++;
		}
		if (savedata[0].userData.getNum_科技重置券() > 0) {
			cells[index][0] = 1040007;
			cells[index][3] = savedata[0].userData.getNum_科技重置券();
			cells[index][4] = Common_Def.datas[7].Quality;
			index++;
		}
		if (savedata[0].userData.getNum_黑商刷新券() > 0) {
			cells[index][0] = 1040008;
			cells[index][3] = savedata[0].userData.getNum_黑商刷新券();
			cells[index][4] = Common_Def.datas[8].Quality;
			index++;
		}
		if (savedata[0].userData.getNum_立即修理券() > 0) {
			cells[index][0] = 1040009;
			cells[index][3] = savedata[0].userData.getNum_立即修理券();
			cells[index][4] = Common_Def.datas[9].Quality;
			index++;
		}
		if (savedata[0].userData.getNum_关卡扫荡券() > 0) {
			cells[index][0] = 1040010;
			cells[index][3] = savedata[0].userData.getNum_关卡扫荡券();
			cells[index][4] = Common_Def.datas[10].Quality;
			index++;
		}

		// A material is shown only when the player holds some and its quality is positive.
		for (int i = 0; i < materials.length; i++) {
			if (savedata[0].materialData.getMaterialNum()[i] > 0 && materials[i].quality > 0) {
				// index is not advanced here; each material takes the first empty cell at or after
				// it. Once all 40 cells are full, further materials are not shown.
				for (int j = index; j < cells.length; j++) {
					if (cells[j][0] == -1) {
						cells[j][0] = Material_Def.datas[i].WangRuiID;
						cells[j][3] = savedata[0].materialData.getMaterialNum()[i];
						cells[j][4] = Material_Def.datas[i].Quality;
						break;
					}
				}
			}
		}

	}

	/**
	 * Keeps drapY between minDrapY and 0, so the first row can't move below the area's top and the
	 * last row can't rise past its bottom.
	 */
	public void toSide() {// 在临界点回弹
		if (drapY >= 0) {
			drapY = 0;
		}
		if (drapY <= minDrapY) {
			drapY = minDrapY;
		}
	}

	public void run() {
		super.run();
	}

	public void paint(Graphics g) {

	}

	public void paintHUD(Graphics g) {
		// 画遮挡后面地图
		curImgHUD.getAction(15).getFrameId(0).paintFrame(g, Global.scrWidth / 2, Global.scrHeight / 2, 0, false, 1f, 1f);
		// 画banner 仓库 资源
		font.drawString(g, curLan.storehouse, curHUDArea[2].centerX(), curHUDArea[2].centerY(), 3, 0xff03cbea,
				0xff00ffff, 28);

		clipF(g, curHUDArea[1].x, curHUDArea[1].y, curHUDArea[1].getWidth(), curHUDArea[1].getHeight());
		// 画格子 和 物品
		for (int i = 0; i < cells.length; i++) {
			curImgHUD.getAction(16).getFrameId(0).paintFrame(g, cells[i][1], cells[i][2] + drapY, 0, false, 1f, 1f);
			// Only filled cells with a count and a quality of at least 1 get contents; empty cells
			// show just the background frame.
			if (cells[i][0] >= 0 && cells[i][3] > 0 && cells[i][4] >= 1) {
				ItemPainter.drawItem(g, cells[i][0], cells[i][1], cells[i][2] + drapY, 1f, 1f);
				// Quality is 1-based while frames are 0-based, so quality 1 uses frame 0 of action
				// 7.
				curImgHUD.getAction(7).getFrameId(cells[i][4] - 1).paintFrame(g, cells[i][1], cells[i][2] - 59 + drapY,
						0, false, 1f, 1f);
				int tsize = 16;
				if (StaticsVariables.isEN()) {
					tsize = 12;
				}
				font.drawString(g, ItemPainter.getName(cells[i][0]), cells[i][1], cells[i][2] - 60 + drapY, 3, 0xff000000,
						0xffffffff, tsize);
				font.drawString(g, "" + cells[i][3], cells[i][1], cells[i][2] + 60 + drapY, 3, 0xff000000, 0xffffffff,
						16);
			}
		}

		// The clip set for the grid must be cleared, or later drawing would be cut to the grid
		// area.
		g.resetClip();

	}

	public float pressX, pressY;
	public float moveY, pressY2;

	public void PressedHUD(float x, float y, int id) {
		pressMenuHUD = getPointNum(curHUDArea, x, y, (byte) 1);

		pressX = x;
		pressY = y;
	}

	public void ReleasedHUD(float x, float y, int id) {
		int curMenuHUD = getPointNum(curHUDArea, x, y, (byte) 2);
		if (pressMenuHUD == curMenuHUD) {
			switch (curMenuHUD) {
			case 0:
				InterstellarCover.setST((byte) 47);
				break;
			}
		}

		// A release within 3 pixels of the press point, inside the grid's vertical span, counts as
		// a tap rather than a drag.
		if (GameMath.bInCircle(pressX, pressY, x, y, 3) && y >= curHUDArea[1].y
				&& y <= curHUDArea[1].y + curHUDArea[1].getHeight()) {
			for (int i = 0; i < cells.length; i++) {
				// The hit box is tested against the cell's scrolled rectangle, so taps match what
				// is drawn.
				if (cells[i][0] >= 0 && GameMath.hit2(x - 2, y - 2, 4, 4, cells[i][1] - cell_W / 2,
						cells[i][2] + drapY - cell_H / 2, cell_W, cell_H)) {
					selID = cells[i][0];
					setInfoStatus((byte) -16);
				}
			}
		}
		pressMenuHUD = -1;
		// The current offset becomes the base that the next drag adds to.
		pressY2 = drapY;
	}

	public void MoveHUD(float x, float y, int id) {
		// Example: base -100, press at y 500, finger now at 450, giving -150 before clamping.
		drapY = (int) (pressY2 + (int) (y - pressY));
		toSide();
	}

	/**
	 * These three handlers are empty; this screen's touch handling is in the HUD variants above.
	 */
	@Override
	public void Pressed(float x, float y, int id) {

	}

	@Override
	public void Released(float x, float y, int id) {

	}

	@Override
	public void Move(float x, float y, int id) {

	}

}
