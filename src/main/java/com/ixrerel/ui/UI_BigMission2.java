/*
 * Shows the detail screen for one mission and handles its buttons. The left panel holds mission
 * info, the start, sweep and back buttons. The right panel is either a drop list with a
 * treasure-hunt button or, for mission 20, a weekly wave ranking loaded from the server. init
 * computes the hit areas for both panels, so it must run before any paint or touch call. paintHUD
 * draws both panels over the shared background each frame. A touch acts only when the press and
 * the release land on the same area; the result is a ClientMessage, a dialog or a screen-state
 * change. sweepFinish builds the rewards on the client by simulating enemy drops, then reports
 * them.
 */
package com.ixrerel.ui;

import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.interstellar.net.ClientFunctions;
import com.brivavan.interstellar.net.ClientMessage;
import com.brivavan.interstellar.net.CommonUserClient;
import com.brivavan.interstellar.net.FrontEvent;
import com.brivavan.interstellar.net.Message;
import com.brivavan.interstellar.net.MessageManager;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.client.interstellar.WaveRankInfo;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.def.AllShip_Def;
import com.brivavan.user.interstellar.def.DropRate_Def;
import com.brivavan.user.interstellar.def.EndlessReward_Def;
import com.brivavan.user.interstellar.def.Item_Def;
import com.brivavan.user.interstellar.def.LvCondition_Def;
import com.brivavan.user.interstellar.def.LvMonster_Def;
import com.brivavan.user.interstellar.def.SpriteAppear_Def;
import com.brivavan.user.interstellar.def.VipInfo_Def;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.main.InterstellarMain;
import com.ixrerel.role.ship.AllShip;
import com.ixrerel.role.ship.Enemy;
import com.ixrerel.utils.GameMath;

public class UI_BigMission2 extends AllUI {

	/**
	 * Holds the index from curHUDArea2 plus btn2 while a press is in progress, and is set back to
	 * -1 after every release, so a later release with no press cannot match.
	 */
	public int pressMenuHUD2 = -1;
	/**
	 * Drop ids from DropRate_Def for curMission; entry i is drawn in curHUDArea2[i + 1], and
	 * negative entries are skipped.
	 */
	public int allDropItems[];
	/**
	 * Hit areas of the right panel: index 0 is its main button, indices 1 to 10 are the item or
	 * rank slots, 11 is the star or own-rank row and 12 is the daily-count label.
	 */
	public CollisionArea curHUDArea2[];
	/**
	 * Frame of action 0 used for both the left panel's image and its hit areas; init sets it to 9
	 * or 2.
	 */
	public int curHUDAreaIndex;

	/**
	 * Offset added to curHUDArea2 indices so that they are stored in pressMenuHUD2 apart from the
	 * left panel's indices.
	 */
	public final int btn2 = 1000;
	/**
	 * Horizontal shifts of the left panel (moved left) and the right panel (moved right); both
	 * drawing and the hit areas in init use them.
	 */
	public int offBG1 = 0;
	public int offBG2 = 0;
	public int maxOffBG1 = 225;
	public int maxOffBG2 = 225;

	/**
	 * Quality box sprite: equipment bags use action (id - 50000 + 3), and the ranking uses action
	 * 3 for the reward icon.
	 */
	public Playerr quaityBox = new Playerr(Sys.spriteRoot + "TX_dropitems", true, true, false);

	public Playerr blackShopShip = new Playerr(Sys.spriteRoot + "ship99", true, true, false);;
	/**
	 * Cached text of the next rank-clear time; drawWaveRank fills it only while it is null or
	 * empty.
	 */
	public String settleTime = "";
	/**
	 * Font size for button labels, reset on every paintHUD to 17 in English and 24 otherwise.
	 */
	public int size_btnzi = 24;

	@Override
	public void init() {
		super.init();

		curImg = new Playerr(Sys.spriteRoot + "UI_lvselect", true, true, false);
		// When is通关((byte) 2) holds, both panels are pulled apart by 225 px. Otherwise offBG2 of
		// 99999 places the right panel and its hit areas far off screen, so only the left panel is
		// visible and can be touched.
		if (is通关((byte) 2)) {
			offBG1 = maxOffBG1;
			offBG2 = maxOffBG2;
			curHUDAreaIndex = 9;
		} else {
			offBG1 = 0;
			offBG2 = 99999;
			curHUDAreaIndex = 2;
		}
		// The areas take the same left shift as the frame that drawMissionInfo paints, which keeps
		// the touch areas aligned with the drawing.
		curHUDArea = curImg.getAction(0).getFrameId(curHUDAreaIndex)
				.getReformedCollisionAreas(Global.halfScrW - offBG1, Global.halfScrH);
		// Mission 20 uses the ranking layout (frame 8) and requests the rank list. A success is
		// passed to ClientFunctions.getEndlessModeRankSuccess and a failure is ignored, so
		// drawWaveRank shows only headers while s_getWaveRankking is null.
		if (curMission == 20) {
			curHUDArea2 = curImg.getAction(0).getFrameId(8).getReformedCollisionAreas(Global.halfScrW + offBG2,
					Global.halfScrH);// drawWaveRank
			MessageManager.putClientMessage(new ClientMessage(CommonUserClient.ResultBodyType.S_GetWaveRankking_new,
					10020025, new Object[] { sessionView.getSessionId() }, new FrontEvent() {

						@Override
						public void handlerSucess(Object[] args1, Message message) {
							ClientFunctions.getEndlessModeRankSuccess(args1, message);
						}

						@Override
						public void handlerFail(Object[] args1, Message message) {
						}
					}));
		} else {
			curHUDArea2 = curImg.getAction(0).getFrameId(3).getReformedCollisionAreas(Global.halfScrW + offBG2,
					Global.halfScrH);// drawMaterials
		}
		allDropItems = DropRate_Def.getMissionMaterial(curMission);
		// Must run after the user data is loaded, because it reads the VIP level and the
		// daily-count array.
		initMaxSearchStar();
	}

	/**
	 * Sets every daily treasure-hunt limit to the same value: DescNum3 of VipInfo_Def row (vipLv -
	 * 1) for VIP 1 and above, or 1 without VIP. For example, VIP 3 reads datas[2]. The loop length
	 * comes from the user's daily-count array, so maxDailyPlayTreasureMissionNum must be at least
	 * that long.
	 */
	public void initMaxSearchStar() {
		if (savedata[0].userData.getVipLv() >= 1) {
			for (int i = 0; i < savedata[0].userData.getDailyPlayTreasureMissionNum().length; i++) {
				maxDailyPlayTreasureMissionNum[i] = VipInfo_Def.datas[savedata[0].userData.getVipLv() - 1].DescNum3;
			}
		} else {
			for (int i = 0; i < savedata[0].userData.getDailyPlayTreasureMissionNum().length; i++) {
				maxDailyPlayTreasureMissionNum[i] = 1;
			}
		}
	}

	/**
	 * 是否有上阵的太空船
	 * */
	public boolean isHaveShip() {
		// Checks the ship slot chosen by getPveBattleSlot; a type above 0 counts as a ship in that
		// slot.
		return savedata[0].shipSlotData[savedata[0].userData.getPveBattleSlot()].getType() > 0;
	}

	/**
	 * 是否有装备炮台
	 * */
	public boolean isHaveCannon() {
		// Returns true at the first cannon id above 0 in the battle slot; an empty or all-zero
		// array gives false.
		for (int i = 0; i < savedata[0].shipSlotData[savedata[0].userData.getPveBattleSlot()].getCannons().length; i++) {
			if (savedata[0].shipSlotData[savedata[0].userData.getPveBattleSlot()].getCannons()[i] > 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 获取当前关卡星数
	 * */
	public int curMissionStarNum() {
		// Counts the earned stars of curMission, for example {true, false, true} gives 2; the
		// sweep button needs all 3.
		int num = 0;
		for (int i = 0; i < savedata[0].missionData[curMission].missionStar.length; i++) {
			if (savedata[0].missionData[curMission].missionStar[i]) {
				num++;
			}
		}
		return num;
	}

	/**
	 * 是否有装备引擎
	 * */
	public boolean isHaveEngine() {
		// Same check as isHaveCannon, applied to the engines of the battle slot.
		for (int i = 0; i < savedata[0].shipSlotData[savedata[0].userData.getPveBattleSlot()].getEngines().length; i++) {
			if (savedata[0].shipSlotData[savedata[0].userData.getPveBattleSlot()].getEngines()[i] > 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 关卡扫荡
	 */
	public void sweepFinish(int StartType) {

		// Resets the battle state and reloads the monster and condition definitions before
		// simulating drops. All three reward stars are marked as earned for a sweep.
		setPlayMode((byte) 0);

		LvMonster_Def.load();
		LvCondition_Def.load();
		afterBattleItems.clear();
		battleItems.clear();
		curGetMoney.setValue(0);
		curGetGem.setValue(0);
		battleItems.clear();
		settleRewards.rewards.clear();
		settleRewards.missionStar[0] = true;
		settleRewards.missionStar[1] = true;
		settleRewards.missionStar[2] = true;

		// 模拟20个敌人的掉落
		for (int i = 0; i < 20; i++) {
			// Simulates 20 enemies placed far off the playfield at -1e8. Indices 15 to 18 get job
			// 2, index 19 gets job 3, and the rest keep the job Enemy gives them. Each enemy then
			// drops for curMission, and every entry in battleItems is consumed through eat(null).
			AllShip battleShip = new Enemy(2001, -1e8f, -1e8f, i, 0, (byte) 0);
			if (i == 15 || i == 16 || i == 17 || i == 18) {
				battleShip.job = 2;
			} else if (i == 19) {
				battleShip.job = 3;
			}
			battleShip.dropAllItem(curMission);
		}

		for (int i = 0; i < battleItems.size(); i++) {
			battleItems.get(i).eat(null);
		}
		// StartType 1 and 2 send the same request 10090013 with settleRewards, playMode and
		// curMission; only type 1 also counts the "crystalSweep" event. Any other value sends
		// nothing. releaseMission calls this with 2.
		if (StartType == 1) {
			MessageManager.putClientMessage(new ClientMessage(CommonUserClient.ResultBodyType.NONE, 10090013,
					new Object[] { sessionView.getSessionId(), StartType, 1, settleRewards, playMode, curMission },
					new FrontEvent() {
						@Override
						public void handlerSucess(Object[] args1, Message message) {
							ClientFunctions.sweepMissionSuccess(args1, message);
						}

						@Override
						public void handlerFail(Object[] args1, Message message) {

						}
					}));
			InterstellarMain.handler.countEvents("crystalSweep");
		} else if (StartType == 2) {
			MessageManager.putClientMessage(new ClientMessage(CommonUserClient.ResultBodyType.NONE, 10090013,
					new Object[] { sessionView.getSessionId(), StartType, 1, settleRewards, playMode, curMission },
					new FrontEvent() {
						@Override
						public void handlerSucess(Object[] args1, Message message) {
							ClientFunctions.sweepMissionSuccess(args1, message);
						}

						@Override
						public void handlerFail(Object[] args1, Message message) {

						}
					}));
		}

	}

	@Override
	public void run() {
		super.run();

	}

	@Override
	public void paint(Graphics g) {
		// The background and HUD base come from InterstellarCover.bigmission; this screen only
		// draws its own panels on top.
		InterstellarCover.bigmission.paint(g);
	}

	@Override
	public void paintHUD(Graphics g) {

		InterstellarCover.bigmission.paintHUD(g);

		// The mask layer is drawn after the shared HUD and before the panels, so the panels appear
		// above it.
		drawMengban(g);// 画遮罩用的层

		if (StaticsVariables.isEN()) {
			size_btnzi = 17;
		} else {
			size_btnzi = 24;
		}

		drawMissionInfo(g);// 画关卡的任务描述以及开始
		// 画掉落的素材或波数排行

		if (curMission == 20) {
			drawWaveRank(g);
		} else {
			drawMaterials(g);
		}

	}

	/**
	 * Draws the left panel at scrWidth / 2 - offBG1: title, preview art, three task rows, the
	 * start button, the sweep button and the back icon.
	 */
	private void drawMissionInfo(Graphics g) {

		// 画边框
		curImg.getAction(0).getFrameId(curHUDAreaIndex).paintFrame(g, Global.scrWidth / 2 - offBG1,
				Global.scrHeight / 2, 0, false, 1, 1);
		// 画关卡名
		if(curMission==20) {
			font.drawString(g, "EVERQUEST", curHUDArea[5].centerX(), curHUDArea[5].centerY(), 3,
					0xff03CBEA, 0xff00FFFF, 28);
		}else {
			font.drawString(g, "MISSION " + (curMission + 1), curHUDArea[5].centerX(),
					curHUDArea[5].centerY(), 3, 0xff03CBEA, 0xff00FFFF, 28);
		}

		// The nine-patch is stretched to 440x430 with corners one third of the frame's size; a
		// 90x60 frame gives w = 30 and h = 20.
		if (is通关((byte) 2)) {
			int w = curImg.getAction(20).getFrameId(0).getRectangle().getIntWidth() / 3;
			int h = curImg.getAction(20).getFrameId(0).getRectangle().getIntHeight() / 3;
			curImg.getAction(20).getFrameId(0).paintNinePatch(g, Global.scrWidth / 2 - offBG1, Global.scrHeight / 2,
					440, 430, w, h);
		}
		// curHUDArea[0]
		curImg.getAction(9).getFrameId(6).paint(g, curHUDArea[0].centerX(), curHUDArea[0].centerY() + 30 + 30, true);

		// Mission 20 shows the ship99 sprite at 0.15 scale, turning at 0.2 * AllTime. Other
		// missions draw a star animation using the speed and angle from SpriteAppear_Def.
		if (curMission == 20) {
			blackShopShip.getAction(0).getFrameId(0).paintFrame(g, curHUDArea[0].centerX(),
					curHUDArea[0].centerY() + 35, 0.2f * AllTime, false, 0.15f, 0.15f);
		} else {
			// 画关卡星空附加动画
			drawStar(g, curMission, curHUDArea[0].centerX(), curHUDArea[0].centerY() + 35,
					SpriteAppear_Def.datas[curMission].StarSpeed, SpriteAppear_Def.datas[curMission].StarAngle, 100);
		}

		// "任务目标"
		curImg.getAction(9).getFrameId(7).paintFrame(g, curHUDArea[1].centerX(), curHUDArea[1].centerY() + 30, 0, false,
				1, 1);
		// 关卡星球名
		curImg.getAction(getStarNameImageIndex()).getFrameId(curMission).paintFrame(g, curHUDArea[1].centerX(),
				curHUDArea[1].centerY() + 30, 0, false, 1, 1);
		// 画3个任务任务
		for (int i = 0; i < savedata[0].missionData[curMission].missionStar.length; i++) {
			// Row i is drawn at y + 50 + i * 60. An earned star uses frame 10 with yellow text; an
			// unearned one uses frame 8 with blue text. Row 0 also gets the frame 11 overlay.
			int starid = 10;
			int zihao = 0;
			if (savedata[0].missionData[curMission].missionStar[i]) {
				zihao = 0xffffff00;
				starid = 10;
			} else {
				zihao = 0xff1A9FC8;
				starid = 8;
			}
			curImg.getAction(9).getFrameId(starid).paintFrame(g, curHUDArea[2].x + 40, curHUDArea[2].y + 50 + i * 60, 0,
					true, 0.8f, 0.8f);

			if (i == 0) {
				curImg.getAction(9).getFrameId(11).paintFrame(g, curHUDArea[2].x + 40, curHUDArea[2].y + 50 + i * 60, 0,
						true, 0.8f, 0.8f);
			}
			String str = InterstellarCover.getTask(curMission, i);
			// English text wraps at 320 px in size 17. Text wider than 320 px is raised 9 px so
			// that its two lines stay around the row.
			if (StaticsVariables.isEN()) {
				font.setSize(17);
				int dy = 0;
				if (font.getWidth(str) > 320) {
					dy = -9;
				}

				font.drawBorderedStringMulti(g, str, curHUDArea[2].x + 70, curHUDArea[2].y + 50 + i * 60 + dy,
						6, 0xff000000, zihao, 320);

			} else {
				font.drawString(g, str, curHUDArea[2].x + 70, curHUDArea[2].y + 50 + i * 60, 6,
						0xff000000, zihao, 24);

			}

		}
		// 出击按钮
		curImg.getAction(13).getFrameId(pressMenuHUD == 3 ? 1 : 0).paintFrame(g, curHUDArea[3].centerX(),
				curHUDArea[3].centerY(), 0, false, 1, 1);
		// Label of the start button drawn above; that button shows frame 1 while pressMenuHUD is
		// 3.
		font.drawString(g, curLan.start, curHUDArea[3].centerX(), curHUDArea[3].centerY(), 3,
				0xff000000, 0xffffffff, size_btnzi);

		// 画扫荡

		if (StaticsVariables.curMission >= 20) {
			// The sweep button is drawn greyed (frame 2) when StaticsVariables.curMission is 20 or
			// more, or when fewer than 3 stars are earned. releaseMission turns these same cases
			// into dialogs 54 and 55.
			curImg.getAction(18).getFrameId(2).paintFrame(g, curHUDArea[4].centerX(), curHUDArea[4].centerY(), 0, false,
					1, 1);
			font.drawString(g, curLan.sweep, curHUDArea[4].centerX(), curHUDArea[4].centerY(), 3,
					0xff000000, 0xffffffff, size_btnzi);
		} else if (curMissionStarNum() < 3) {
			curImg.getAction(18).getFrameId(2).paintFrame(g, curHUDArea[4].centerX(), curHUDArea[4].centerY(), 0, false,
					1, 1);
			font.drawString(g, curLan.sweep, curHUDArea[4].centerX(), curHUDArea[4].centerY(), 3,
					0xff000000, 0xffffffff, size_btnzi);

		} else {
			// Otherwise the button can be pressed and shows the ticket icon with the ticket count:
			// green with at least one ticket, red with none (release then opens dialog 53).
			if (savedata[0].userData.getNum_关卡扫荡券() >= 1) {

				curImg.getAction(18).getFrameId(pressMenuHUD == 4 ? 1 : 0).paintFrame(g, curHUDArea[4].centerX(),
						curHUDArea[4].centerY(), 0, false, 1, 1);
				font.drawString(g, curLan.sweep, curHUDArea[4].centerX() + 25, curHUDArea[4].centerY(),
						3, 0xff000000, 0xffffffff, size_btnzi);

				ItemPainter.commonAnim.getAction(0).getFrameId(10).paintFrame(g, curHUDArea[4].centerX() - 45,
						curHUDArea[4].centerY(), 0, true, 0.37f, 0.37f);

				font.drawString(g, "x" + savedata[0].userData.getNum_关卡扫荡券(), curHUDArea[4].centerX() - 45 + 7,
						curHUDArea[4].centerY() + 7, 6, 0xff000000, 0xff00ff00, 12);

			} else {

				curImg.getAction(18).getFrameId(pressMenuHUD == 4 ? 1 : 0).paintFrame(g, curHUDArea[4].centerX(),
						curHUDArea[4].centerY(), 0, false, 1, 1);
				font.drawString(g, curLan.sweep, curHUDArea[4].centerX() + 25, curHUDArea[4].centerY(),
						3, 0xff000000, 0xffffffff, size_btnzi);

				ItemPainter.commonAnim.getAction(0).getFrameId(10).paintFrame(g, curHUDArea[4].centerX() - 45,
						curHUDArea[4].centerY(), 0, true, 0.37f, 0.37f);

				font.drawString(g, "x" + savedata[0].userData.getNum_关卡扫荡券(), curHUDArea[4].centerX() - 45 + 7,
						curHUDArea[4].centerY() + 7, 6, 0xff000000, 0xffff0000, 12);

			}
		}

		// 返回
		curImg.getAction(9).getFrameId(20).paintFrame(g, curHUDArea[6].centerX() - 20, curHUDArea[6].centerY() + 3, 0,
				false, 1, 1);
	}

	/** 画 素材 */
	private void drawMaterials(Graphics g) {
		// 画右边框
		curImg.getAction(0).getFrameId(3).paintFrame(g, Global.scrWidth / 2 + offBG2, Global.scrHeight / 2, 0, false, 1,
				1);

		// Right panel for normal missions, drawn at scrWidth / 2 + offBG2, so it stays off screen
		// while offBG2 is 99999.
		if (is通关((byte) 2)) {
			int w = curImg.getAction(20).getFrameId(0).getRectangle().getIntWidth() / 3;
			int h = curImg.getAction(20).getFrameId(0).getRectangle().getIntHeight() / 3;
			curImg.getAction(20).getFrameId(0).paintNinePatch(g, Global.scrWidth / 2 + offBG2, Global.scrHeight / 2,
					440, 430, w, h);
		}
		curImg.getAction(9).getFrameId(19).paint(g, Global.scrWidth / 2 + offBG2, Global.scrHeight / 2 - 155, false);

		int zihao = 10;
		if (StaticsVariables.isEN()) {
			zihao = 7;
		}

		// Ids 1000 to 2999 are warship blueprints, ids 50000 to 50010 are equipment bags, and any
		// other non-negative id is an index into materials.
		for (int i = 0; i < allDropItems.length; i++) {
			if(allDropItems[i]<0) {
				continue;
			}
			if (allDropItems[i] >= 1000 && allDropItems[i] < 3000) {
				int itemID = Item_Def.getItemsID(allDropItems[i]);
				// The quality frame of a blueprint comes from the ship definition matched to the
				// same id.
				int quality = AllShip_Def.datas[AllShip_Def.getShipID(allDropItems[i])].Quality;
				drawWeaponCard2(g, allDropItems[i], curHUDArea2[i + 1].centerX(), curHUDArea2[i + 1].centerY() - 20,
						0.55f, true);
				// 绘制品质底
				weaponAnim.getAction(6).getFrameId(quality).paintFrame(g, curHUDArea2[i + 1].centerX(),
						curHUDArea2[i + 1].centerY() + 30, 0, true, 0.48f, 0.6f);
				// 绘制名称
				String name = Item_Def.getName(itemID);
				// The label is the first two characters of the item name plus a suffix for
				// language 0, 1 or 2. Any other language gets no suffix, and the name must have at
				// least two characters.
				String weaponName = "";

				for (int j = 0; j < 2; j++) {
					weaponName += name.charAt(j);
				}
				int language = Sys.getLan();
				switch (language) {
				case 0:// "简体中文"
					weaponName += "战舰图纸";
					break;
				case 1:// "繁體中文";
					weaponName += "戰艦圖紙";
					break;
				case 2:// "English";
					weaponName += " Warship BP";
					break;
				}

				font.drawString(g, weaponName, curHUDArea2[i + 1].centerX(), curHUDArea2[i + 1].centerY() + 29,
						3, 0xffffffff, zihao);
			} else if (allDropItems[i] >= 50000 && allDropItems[i] <= 50010) {// 有可能是装备袋
				// For a bag, id - 50000 gives its quality: 50003 uses quality frame 3, box action
				// 6 and label qualityBox[3].
				weaponAnim.getAction(6).getFrameId(0).paintFrame(g, curHUDArea2[i + 1].centerX(),
						curHUDArea2[i + 1].centerY() - 10, 0, true, 0.7f, 0.7f);
				// 绘制品质底
				weaponAnim.getAction(6).getFrameId(allDropItems[i] - 50000).paintFrame(g, curHUDArea2[i + 1].centerX(),
						curHUDArea2[i + 1].centerY() + 30, 0, true, 0.48f, 0.6f);
				quaityBox.getAction(allDropItems[i] - 50000 + 3).getFrameId(0).paintFrame(g, curHUDArea2[i + 1].centerX(),
						curHUDArea2[i + 1].centerY() - 10, 0, true, 0.2f, 0.2f);
				// 绘制名称
				font.drawString(g, curLan.qualityBox[allDropItems[i] - 50000], curHUDArea2[i + 1].centerX(),
						curHUDArea2[i + 1].centerY() + 29, 3, 0xffffffff, zihao);

			} else {
				// Other ids index materials directly, so each must be within that array's range.
				materials[allDropItems[i]].paint(g, curHUDArea2[i + 1].centerX(), curHUDArea2[i + 1].centerY() - 10,
						0.7f);
				// 绘制品质底
				weaponAnim.getAction(6).getFrameId(materials[allDropItems[i]].quality).paintFrame(g,
						curHUDArea2[i + 1].centerX(), curHUDArea2[i + 1].centerY() + 30, 0, true, 0.48f, 0.6f);
				// 绘制名称
				font.drawString(g, materials[allDropItems[i]].name, curHUDArea2[i + 1].centerX(),
						curHUDArea2[i + 1].centerY() + 29, 3, 0xffffffff, zihao);
			}
		}

		// 画战斗包10个空位
		for (int i = 0; i < 10; i++) {
			// Ten empty star slots 39 px apart, starting 30 px into area 11. The loop below fills
			// them with the mission's search stars, stopping at 10.
			curImg.getAction(9).getFrameId(8).paintFrame(g, curHUDArea2[11].x + 30 + (i) * 39, curHUDArea2[11].centerY() - 12, 0,
					false, 0.9f, 0.9f);
		}
		// 填上实际的星数
		for (int i = 0; i < savedata[0].missionData[curMission].getMissionSearchStar(); i++) {
			if (i >= 10)
				break;
			curImg.getAction(9).getFrameId(10).paintFrame(g, curHUDArea2[11].x + 30 + (i) * 39, curHUDArea2[11].centerY() - 12, 0,
					false, 0.9f, 0.9f);
		}

		// Remaining hunts = limit minus hunts played today, never below 0. For example, a limit of
		// 3 with 1 played gives 2, shown in green; 0 is shown in red.
		int num = maxDailyPlayTreasureMissionNum[curMission]
				- savedata[0].userData.getDailyPlayTreasureMissionNum()[curMission];
		num = num <= 0 ? 0 : num;
		int color = num > 0 ? 0xff00ff00 : 0xffff0000;
		String str;
		int dx;
		// The spaces in the template leave room for the count, which is drawn separately dx px
		// right of centre: 58 in English, 22 otherwise.
		if (StaticsVariables.isEN()) {
			str = "(Today Surplus     )";
			dx = 58;
		} else {
			str = "(今日剩余    次)";
			dx = 22;
		}

		font.drawString(g, curLan.collectTreasure, curHUDArea2[12].centerX(), curHUDArea2[12].centerY() - 14,
				3, 0xff000000, 0xffffffff, 14);
		// "(今日剩余    次)"
		font.drawString(g, str, curHUDArea2[12].centerX(), curHUDArea2[12].centerY() + 3, 3,
				0xff000000, 0xffffffff, 14);
		// 剩余次数
		font.drawString(g, "" + num, dx + curHUDArea2[12].centerX(), curHUDArea2[12].centerY() + 3,
				3, 0xff000000, color, 14);

		// 收集地图
		if (num > 0 && savedata[0].missionData[curMission].getMissionSearchStar() >= 10) {

			// The hunt button is active only when hunts remain and the mission has at least 10
			// search stars. Otherwise it is greyed, and release shows dialog 57 or 56 instead.
			curImg.getAction(13).getFrameId(pressMenuHUD2 == btn2 ? 1 : 0).paintFrame(g, curHUDArea2[0].centerX(),
					curHUDArea2[0].centerY(), 0, false, 1, 1);
			font.drawString(g, curLan.treasureHunt, curHUDArea2[0].centerX(), curHUDArea2[0].centerY() - 2,
					3, 0xff000000, 0xffffffff, size_btnzi);
		} else {
			curImg.getAction(18).getFrameId(2).paintFrame(g, curHUDArea2[0].centerX(), curHUDArea2[0].centerY(), 0, false,
					1, 1);
			font.drawString(g, curLan.treasureHunt, curHUDArea2[0].centerX(), curHUDArea2[0].centerY() - 2,
					3, 0xff000000, 0xffffffff, size_btnzi);
		}
	}

	/**
	 * Right panel for mission 20: the top ten ranks in areas 1 to 10, and the player's own row in
	 * area 11.
	 */
	public void drawWaveRank(Graphics g) {
		curImg.getAction(0).getFrameId(8).paintFrame(g, Global.scrWidth / 2 + offBG2, Global.scrHeight / 2, 0, false, 1,
				1);

		if (is通关((byte) 2)) {
			int w = curImg.getAction(20).getFrameId(0).getRectangle().getIntWidth() / 3;
			int h = curImg.getAction(20).getFrameId(0).getRectangle().getIntHeight() / 3;
			curImg.getAction(20).getFrameId(0).paintNinePatch(g, Global.scrWidth / 2 + offBG2, Global.scrHeight / 2,
					440, 430, w, h);
		}
		// Every second row (0, 2, 4, 6, 8) gets a stripe background.
		for (int i = 0; i < 10; i++) {
			if (i % 2 == 0) {
				curImg.getAction(9).getFrameId(21).paintFrame(g, curHUDArea2[i + 1].centerX() + 2, curHUDArea2[i + 1].centerY(), 0, false, 1.64f, 1.29f);
			}
		}

		// 刷新上次结算时间
		if (s_getWaveRankking != null) {
			// Formatted once and then reused; a new nextClearRankTime is not shown until
			// settleTime is empty again.
			if (settleTime == null || settleTime.equals(""))
				this.settleTime = GameMath.getTime(s_getWaveRankking.nextClearRankTime);
			font.drawString(g, "" + curLan.settleTime + ":" + this.settleTime, curHUDArea2[0].centerX(), curHUDArea2[0].centerY() - 30,
					3, 0xff000000, 0xffffffff, 15);
		}

		// 排名栏目题头
		for (int n = 0; n < curLan.boshuPaihang.length; n++) {
			// Column headers start 20 px into area 0 and are 90 px apart; the rows below use the
			// same spacing.
			font.drawString(g, curLan.boshuPaihang[n], curHUDArea2[0].x + 20 + (n * 90), curHUDArea2[0].centerY(), 3,
					0xff000000, 0xffffffff, 15);
		}

		// 排名文字
		if (s_getWaveRankking != null && s_getWaveRankking.rankInfos != null
				&& s_getWaveRankking.rankInfos.size() >= 1) {
			// Entry i is drawn in curHUDArea2[i + 1], so each entry needs a matching area.
			for (int i = 0; i < s_getWaveRankking.rankInfos.size(); i++) {
				WaveRankInfo info = s_getWaveRankking.rankInfos.get(i);
				font.drawString(g, "NO " + (i + 1), 0 + curHUDArea2[i + 1].x,
						curHUDArea2[i + 1].centerY(), 6, 0xff000000, 0xffffffff, 15);
				font.drawString(g, info.user_nick, curHUDArea2[i + 1].x + 20 + 90, curHUDArea2[i + 1].centerY(), 3,
						0xff000000, 0xffffffff, 15);
				font.drawString(g, "" + info.wave_count, curHUDArea2[i + 1].x + 30 + 180, curHUDArea2[i + 1].centerY(), 10,
						0xff000000, 0xffffffff, 15);

				// completion_time is in milliseconds. For example, 125000 gives m = 2 and n = 5,
				// shown as "2 '5".
				int m = (int) info.completion_time / 1000 / 60;
				int n = (int) info.completion_time / 1000 % 60;
				font.drawString(g, "" + m + " '" + n, curHUDArea2[i + 1].x + 30 + 270, curHUDArea2[i + 1].centerY(), 10,
						0xff000000, 0xffffffff, 15);

				// 绘制奖励
				quaityBox.getAction(3).getFrameId(0).paintFrame(g, curHUDArea2[i + 1].x + 360 - 15, curHUDArea2[i + 1].centerY(), 0, true, 0.4f, 0.4f);
				// The crystal reward is looked up by rank position i + 1.
				font.drawString(g, "" + EndlessReward_Def.getCrystalReward(i + 1), curHUDArea2[i + 1].x + 360 + 5, curHUDArea2[i + 1].centerY(),
						6, 0xff000000, 0xffffffff, 15);
			}

		}

		// 绘制自己
		if (s_getWaveRankking != null) {
			// NO
			font.drawString(g, s_getWaveRankking.waveWeekRank <= -1 ? "--" : "" + s_getWaveRankking.waveWeekRank,
					0 + curHUDArea2[11].x + 20, curHUDArea2[11].centerY(),
					3, 0xff000000, 0xffffffff, 15);
			// 名字
			font.drawString(g, savedata[0].userData.getUser_nick(), curHUDArea2[11].x + 20 + 90, curHUDArea2[11].centerY(), 3,
					0xff000000, 0xffffffff, 15);
			// 星海数
			font.drawString(g, savedata[0].userData.getWeekMaxWaveCount() + "", curHUDArea2[11].x + 30 + 180,
					curHUDArea2[11].centerY(), 3, 0xff000000, 0xffffffff, 15);
			// 通关时间
			int m = savedata[0].userData.getWeekMaxWaveSpendTime() / 1000 / 60;
			// Same minutes and seconds split as the rank rows, applied to the player's best weekly
			// time.
			int n = savedata[0].userData.getWeekMaxWaveSpendTime() / 1000 % 60;
			int num = savedata[0].userData.getWeekMaxWaveSpendTime() / 10 % 100;
			font.drawString(g, m + " '" + n, curHUDArea2[11].x + 15 + 270, curHUDArea2[11].centerY(), 3,
					0xff000000, 0xffffffff, 15);

			// A reward is shown only for ranks 1 to 100; other ranks, including the negative "no
			// rank" value, show "--".
			if (s_getWaveRankking.waveWeekRank < 1 || s_getWaveRankking.waveWeekRank > 100) {
				font.drawString(g, "--", curHUDArea2[11].x + 360 + 5, curHUDArea2[11].centerY(), 6, 0xff000000, 0xffffffff, 15);
			} else {
				quaityBox.getAction(3).getFrameId(0).paintFrame(g, curHUDArea2[11].x + 360 - 15, curHUDArea2[11].centerY(), 0, true, 0.4f, 0.4f);
				font.drawString(g, "" + EndlessReward_Def.getCrystalReward(s_getWaveRankking.waveWeekRank), curHUDArea2[11].x + 360 + 5,
						curHUDArea2[11].centerY(),
						6, 0xff000000, 0xffffffff, 15);
			}
		}

	}

	@Override
	public void PressedHUD(float x, float y, int pointID) {
		// Both panels are tested on every press; each one stores its own hit result.
		pressMission(x, y, pointID);
		pressMaterials(x, y, pointID);
	}

	private void pressMission(float x, float y, int pointID) {
		pressMenuHUD = getPointNum(curHUDArea, x, y, (byte) 1);
	}

	private void pressMaterials(float x, float y, int pointID) {
		int value = getPointNum(curHUDArea2, x, y, (byte) 1);
		// value is offset by btn2, so the sound plays only when the right panel's main button is
		// pressed.
		pressMenuHUD2 = value + btn2;
		if (pressMenuHUD2 >= btn2) {
			if (value == 0) {
				StaticsVariables.sound.playSound(0);
			}
		}
	}

	@Override
	public void ReleasedHUD(float x, float y, int pointID) {
		releaseMission(x, y, pointID);
		releaseMaterials(x, y, pointID);
		// Both press markers are cleared after every release, so a press must come before each
		// action.
		pressMenuHUD = -1;
		pressMenuHUD2 = -1;
	}

	private void releaseMission(float x, float y, int pointID) {
		int value = getPointNum(curHUDArea, x, y, (byte) 2);

		// Acts only when the release lands on the area that was pressed, which cancels a drag off
		// a button.
		if (value == pressMenuHUD) {
			switch (value) {
			// Start: the ship, cannon and engine are checked in that order, and the first one
			// missing opens dialog 15, 16 or 17. Otherwise request 10090015 is sent with (0, 1,
			// curMission, 0), and a success is handled by startMissionSuccess.
			case 3:
				if (!isHaveShip()) {
					setDialog((byte) 15);
				} else if (!isHaveCannon()) {
					setDialog((byte) 16);
				} else if (!isHaveEngine()) {
					setDialog((byte) 17);
				} else {

					MessageManager.putClientMessage(
							new ClientMessage(CommonUserClient.ResultBodyType.NONE, 10090015, new Object[] {
									sessionView.getSessionId(), (byte) 0, (byte) 1, curMission, 0 }, new FrontEvent() {

										@Override
										public void handlerSucess(Object[] args1, Message message) {
											ClientFunctions.startMissionSuccess(args1, message);

										}

										@Override
										public void handlerFail(Object[] args1, Message message) {
										}
									}));
				}

				break;

			// Sweep runs the same checks as the button drawing in drawMissionInfo and calls
			// sweepFinish(2) only when at least one ticket is held.
			case 4:
				if (StaticsVariables.curMission >= 20) {
					setDialog((byte) 54);
				} else if (curMissionStarNum() < 3) {
					setDialog((byte) 55);
				} else if (savedata[0].userData.getNum_关卡扫荡券() >= 1) {
					sweepFinish(2);
				} else {
					// 扫荡关卡券不足
					setDialog((byte) 53);
				}

				break;
			// Area 6 is the back icon; it switches the cover state to 47.
			case 6:
				InterstellarCover.setST((byte) 47);
				break;

			}

		}

	}

	private void releaseMaterials(float x, float y, int pointID) {
		int value = getPointNum(curHUDArea2, x, y, (byte) 2);
		// Matches the release against the stored press value with the btn2 offset removed.
		if (value + btn2 == pressMenuHUD2) {
			switch (value) {
			case 0:

				// On mission 20 this button leaves to state 47. Otherwise the checks run in order:
				// daily limit reached (dialog 57), fewer than 10 search stars (56), then the ship
				// loadout. If all pass, request 10090015 is sent with (1, 2, curMission, 10).
				if (curMission == 20) {
					InterstellarCover.setST((byte) 47);
				} else if (savedata[0].userData.getDailyPlayTreasureMissionNum()[curMission] >= maxDailyPlayTreasureMissionNum[curMission]) {
					setDialog((byte) 57);
				} else if (savedata[0].missionData[curMission].getMissionSearchStar() < 10) {
					setDialog((byte) 56);
				} else if (savedata[0].missionData[curMission].getMissionSearchStar() >= 10) {
					if (!isHaveShip()) {
						setDialog((byte) 15);
					} else if (!isHaveCannon()) {
						setDialog((byte) 16);
					} else if (!isHaveEngine()) {
						setDialog((byte) 17);
					} else {
						int num = maxDailyPlayTreasureMissionNum[curMission];
						int num2 = savedata[0].userData.getDailyPlayTreasureMissionNum()[curMission];
						MessageManager.putClientMessage(
								new ClientMessage(CommonUserClient.ResultBodyType.NONE, 10090015, new Object[] {
										sessionView.getSessionId(), (byte) 1, (byte) 2, curMission, 10 }, new FrontEvent() {

											@Override
											public void handlerSucess(Object[] args1, Message message) {
												ClientFunctions.startMissionSuccess(args1, message);

											}

											@Override
											public void handlerFail(Object[] args1, Message message) {
											}
										}));
					}

				}

				break;
			// Area 13 of the right panel also switches to state 47.
			case 13:
				InterstellarCover.setST((byte) 47);
				break;

			}

		}

	}

	/**
	 * The non-HUD touch and move callbacks are empty; all input is handled through PressedHUD and
	 * ReleasedHUD.
	 */
	@Override
	public void Move(float x, float y, int pointID) {
	}

	@Override
	public void MoveHUD(float x, float y, int pointID) {
	}

	@Override
	public void Pressed(float x, float y, int pointID) {
	}

	@Override
	public void Released(float x, float y, int pointID) {

	}

}
