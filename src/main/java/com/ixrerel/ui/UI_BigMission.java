/*
 * Drives the mission-map screen: a horizontally scrolling map of stage areas with orbiting
 * planets, drifting decorations and a ship at area 21, under a fixed HUD of buttons. init loads
 * the sprite and its collision areas, and initPlanet builds the planets from those areas, so init
 * must run before run or initPlanet. Each frame, run advances the planets, the inertial scroll and
 * the decorations; paint draws the map shifted by bgX and paintHUD draws the fixed HUD. Map
 * touches go Pressed, Move, Released through swipingStatus (0 idle, 14 pressed, 7 dragging, 11/12
 * gliding). HUD touches go PressedHUD, ReleasedHUD, which switch screens through
 * InterstellarCover.setST; while isPressHUD is true, the map handlers ignore touches.
 */
package com.ixrerel.ui;

import com.badlogic.gdx.math.MathUtils;
import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.client.interstellar.Affiche;
import com.brivavan.user.client.interstellar.Chat;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.biz.UserBiz;
import com.brivavan.user.interstellar.def.SkillTree_Def;
import com.brivavan.user.interstellar.def.SpriteAppear_Def;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.role.DecorationBigMission;
import com.ixrerel.role.Planet;
import com.ixrerel.utils.FCStatics;
import com.ixrerel.utils.GameMath;

import java.util.ArrayList;

public class UI_BigMission extends AllUI {
	// 拖动滑动条
	public float pressX, pressX2, releaseX, lastPressX, lastDragX, moveX;
	// 按下、松开、拖动的时间
	public long releaseTime, lastPressTime, lastDragTime;

	/**
	 * Drag state: 0 idle, 14 pressed but not yet moved, 7 dragging, 11 gliding with negative
	 * speed, 12 gliding with positive speed; setSwipingStatus also handles 13.
	 */
	public int swipingStatus;
	// 拖动阈值
	public final float swipingDis = 10;

	/**
	 * bgX is the map's horizontal offset, kept in [-stopBgX, 0] by toSide; with a 1280-wide
	 * screen, stopBgX is 5116 - 1280 = 3836.
	 */
	public float bgX, stopBgX;
	// 移动速度
	public float speedX_自动;

	/**
	 * Set once a drag moves at least swipingDis pixels from the press point; while true, a release
	 * does not count as a tap.
	 */
	public boolean isSwiping;
	/**
	 * True while the current touch started on a visible HUD button; the map handlers return early
	 * so the map neither scrolls nor opens a stage.
	 */
	public boolean isPressHUD;
	// 关卡坐标 距离和角度
	public float disAndRota[][] = new float[savedata[0].missionData.length][2];
	/**
	 * Two planets per definition index: i % 21 picks the definition and i / 21 (0 or 1) picks the
	 * starting point on its orbit.
	 */
	public Planet[] planets = new Planet[42];

	public Playerr blackShopShip;
	public ArrayList<DecorationBigMission> decorations = new ArrayList<DecorationBigMission>();

	public Playerr fingerImg;
	/**
	 * Recomputed on every drawLogBtn call, so assigning it elsewhere has no lasting effect.
	 */
	public boolean isDrawFinger = true;
	public Playerr boxAction;

	public UI_BigMission() {
		blackShopShip = new Playerr(Sys.spriteRoot + "ship99", true, true, false);
		fingerImg = new Playerr(Sys.spriteRoot + "UI_Teach", true, true, false);
		boxAction = new Playerr(Sys.spriteRoot + "TX_dropitems", true, true, false);
	}

	// 布局参数
	public final float perJiange = 20;

	/**
	 * curArea (frame 1) holds the map's hit areas in world coordinates and curHUDArea (frame 0)
	 * the HUD's; initPlanet reads curArea, so it must come after them.
	 */
	@Override
	public void init() {
		super.init();
		curImg = new Playerr(Sys.spriteRoot + "UI_lvselect", true, true, false);
		curArea = curImg.getAction(0).getFrameId(1).getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);
		curHUDArea = curImg.getAction(0).getFrameId(0).getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);

		initPlanet();
		// Emptied so decorations from an earlier visit do not carry over.
		decorations.clear();
		stopBgX = 5116 - Global.scrWidth;
	}

	/**
	 * rx, ry form the orbit offset: StarSize scaled by 145/100, times the cosine and the negated
	 * sine of Hudu(StarAngle), the sign flip because screen y grows downward. For speed >= 0 a
	 * planet starts at centre - (rx, ry) when i < 21 and at the centre when i >= 21; a negative
	 * speed mirrors this. Example: rx = 100, ry = -50, centre (500, 300): i = 3 starts at (400,
	 * 350), i = 24 at (500, 300).
	 */
	public void initPlanet() {
		for (int i = 0; i < planets.length; i++) {
			int a = i % 21;
			float rx = MathUtils.cos(GameMath.Hudu(SpriteAppear_Def.datas[a].StarAngle)) * (SpriteAppear_Def.datas[a].StarSize * 145 / 100);
			float ry = SpriteAppear_Def.datas[a].StarSize * -145 / 100 * MathUtils.sin(GameMath.Hudu(SpriteAppear_Def.datas[a].StarAngle));
			if (SpriteAppear_Def.datas[a].StarSpeed >= 0) {
				planets[i] = new Planet(a, curArea[a].centerX() - rx + rx * (i / 21), curArea[a].centerY() - ry + ry * (i / 21), rx, curArea[a].centerX(), curArea[a].centerY(), i);
			} else {
				planets[i] = new Planet(a, curArea[a].centerX() + rx - rx * (i / 21), curArea[a].centerY() + ry - ry * (i / 21), rx, curArea[a].centerX(), curArea[a].centerY(), i);
			}
		}
	}

	/**
	 * Scrolls so the given area's centre sits mid-screen, then clamps. Example: width 1280, centre
	 * x 2000 gives bgX = 640 - 2000 = -1360. pressX2 is synced so the next drag starts from this
	 * offset. curImg must already be loaded.
	 */
	public void setStarCenter(int star) {
		if (curArea == null) {
			curArea = curImg.getAction(0).getFrameId(1).getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);
		}

		bgX = (Global.scrWidth / 2 - curArea[star].centerX());

		pressX2 = bgX;
		toSide();	
	}

	

	/**
	 * Clamps bgX to the scroll range and zeroes the glide speed at either edge, which ends a glide
	 * on the next runSwiping call.
	 */
	public void toSide() {
		if (bgX >= 0) {
			bgX = 0;
			speedX_自动 = 0;
		}
		if (bgX <= -stopBgX) {
			bgX = -stopBgX;
			speedX_自动 = 0;
		}
	}

	/**
	 * Keeps the highest id in mail.affiches2 (the first one on ties) in curAffiche and reports
	 * mail as new only if that id exceeds the saved maxAfficeID. With no mail, lastId stays -1, so
	 * the result is false unless maxAfficeID is below -1.
	 */
	public boolean isHaveNewAffiche() {
		int lastId = -1;
		if (mail != null && mail.affiches2 != null) {

			for (int i = 0; i < mail.affiches2.size(); i++) {
				Affiche tmpA = mail.affiches2.get(i);
				if (tmpA.id > lastId) {
					lastId = tmpA.id;
					curAffiche = tmpA;
				}
			}
		}
		if (lastId <= savedata[0].userData.maxAfficeID) {
			return false;
		}
		return true;
	}

	/**
	 * Rebuilds qipao_chats from personal chats (type 0) and guild chats (type 1). Before each
	 * personal chat it adds the guild chats from index guildI on whose time is not earlier than
	 * that chat's time, and advances guildI by the number added. Guild chats from guildI onward
	 * are appended at the end. Example: personal [8], guild [9, 4] gives [g9, p8, g4]. With no
	 * personal chats, the guild chats are copied in order.
	 */
	public void show气泡排序() {
		qipao_chats.clear();

		if (latestChatMessage == null) {
			return;
		}
		if (latestChatMessage.chats.size() > 0) {
			int guildI = 0;
			for (int i = 0; i < latestChatMessage.chats.size(); i++) {
				Chat cc = latestChatMessage.chats.get(i);
				cc.setType((byte) 0);
				int next = guildI;
				for (int k = guildI; k < latestChatMessage.guildChats.size(); k++) {
					Chat gg = latestChatMessage.guildChats.get(k);
					gg.setType((byte) 1);
					if (gg.time >= cc.time) {
						qipao_chats.add(gg);
						next++;
					}
				}
				guildI = next;
				qipao_chats.add(cc);// 个人消息添加
			}
			for (int k = guildI; k < latestChatMessage.guildChats.size(); k++) {
				Chat gg = latestChatMessage.guildChats.get(k);
				gg.setType((byte) 1);
				qipao_chats.add(gg);
			}
		} else {
			for (int i = 0; i < latestChatMessage.guildChats.size(); i++) {
				Chat gg = latestChatMessage.guildChats.get(i);
				gg.setType((byte) 1);
				qipao_chats.add(gg);
			}
		}
	}

	/**
	 * Five ticks after entering, and only once the mission tutorial step reaches 10000 and
	 * isCircle and isBeatCircle are both below -9999, new mail opens screen 89. Otherwise the
	 * first visit opens the sign-in screen 74, if today's sign-in is still open.
	 */
	@Override
	public void run() {
		super.run();

		if (uiTime >= 5) {
			if (isHaveNewAffiche() && savedata[0].teachData.getTeach_mission_step() >= 10000 && isCircle < -9999 && isBeatCircle < -9999) {// 是否有新邮件
				InterstellarCover.setST((byte) 89);
			} else if (isFirstEnterGameAndShowSign && uiTime >= 5 && savedata[0].teachData.getTeach_mission_step() >= 10000 && isCircle < -9999 && isBeatCircle < -9999) {
				if (UserBiz.canSigninToday(savedata[0], serverDate)) {
					// Cleared only when the sign-in screen actually opens, so a day with nothing
					// to claim keeps the check armed.
					isFirstEnterGameAndShowSign = false;
					InterstellarCover.setST((byte) 74);
				}
			}
		}

		// Unlike paint, this loop does not null-check, so init must have filled every planet.
		for (int i = 0; i < planets.length; i++) {
			planets[i].run();
		}
		runSwiping();

		runDecorations();

		readChat();
	}

	private void readChat() {
		// Counts ticks since the chat timer was last reset; drawChat shows bubbles only while this
		// stays within totalShowChatTime.
		showChatTime++;
	}

	/**
	 * Gliding decays the speed by 4 per tick toward zero before applying it. Example: a -20
	 * release moves bgX by -16, -12, -8, -4, then the speed reaches 0 and the status returns to
	 * idle, 40 px in all.
	 */
	public void runSwiping() {
		switch (swipingStatus) {

		case 11:// 手指放开后，向左惯性滑动
			speedX_自动 += 4;
			if (speedX_自动 >= 0) {
				speedX_自动 = 0;
				setSwipingStatus(0);
			}
			bgX += speedX_自动;
			break;
		case 12:// 手指放开后，向右惯性滑动
			speedX_自动 -= 4;
			if (speedX_自动 <= 0) {
				speedX_自动 = 0;
				setSwipingStatus(0);
			}
			bgX += speedX_自动;
			break;
		}
		// Runs every tick, not only while gliding, so the bounds also hold after setStarCenter or
		// a drag.
		toSide();// 限制在边界内
	}

	private void runDecorations() {
		// Spawns one decoration every 120 ticks, at uiTime 1, 121, 241 and so on.
		if (uiTime % 120 == 1) {
			decorations.add(new DecorationBigMission((byte) 1));
		}

		for (int i = 0; i < decorations.size(); i++) {
			decorations.get(i).run();
		}
		// Drops decorations whose own run set isRemove.
		for (int i = 0; i < decorations.size(); i++) {
			if (decorations.get(i).isRemove) {
				decorations.remove(i);
			}
		}
	}

	/**
	 * A repeated status is ignored. Entering 0 or 13 stores the current offset in pressX2 as the
	 * base for the next drag.
	 */
	public void setSwipingStatus(int s) {
		if (this.swipingStatus == s) {
			return;
		}
		this.swipingStatus = s;
		switch (this.swipingStatus) {
		case 0:
		case 13:
			pressX2 = bgX;
			break;
		}
	}

	/**
	 * The planets are drawn before the map frame, so the frame is painted over them. curImg and
	 * curArea are reloaded here if init has not set them.
	 */
	@Override
	public void paint(Graphics g) {
		for (int i = 0; i < planets.length; i++) {
			Planet planet = planets[i];
			if (planet != null) {
				planet.paint(g);
			}
		}
		if (curImg == null) {
			curImg = new Playerr(Sys.spriteRoot + "UI_lvselect", true, true, false);
		}
		if (curArea == null) {
			curArea = curImg.getAction(0).getFrameId(1).getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);
			curHUDArea = curImg.getAction(0).getFrameId(0).getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);
		}
		// The frame is centred at half the screen width plus bgX, so it scrolls with the drag
		// offset.
		curImg.getAction(0).getFrameId(1).paintFrame(g, bgX + Global.scrWidth / 2, Global.scrHeight / 2, 0, false, 1f, 1f);

		for (int i = 0; i < savedata[0].missionData.length; i++) {
			if (curArea[i] != null) {
				// The visible window in world coordinates starts at -bgX; stage areas outside it
				// are skipped.
				if (!curArea[i].intersects(-bgX, 0, Global.scrWidth, Global.scrHeight)) {
					continue;
				}
			}
			// rx places the label StarSize * 73 / 100 below the area's centre.
			float rx = SpriteAppear_Def.datas[i].StarSize * 73 / 100;
			curImg.getAction(9).getFrameId(7).paint(g, curArea[i].centerX() + bgX, curArea[i].centerY() + rx, false);
			curImg.getAction(getStarNameImageIndex()).getFrameId(i).paint(g, curArea[i].centerX() + bgX, curArea[i].centerY() + rx, false);
			// Index 20 is labelled "∞"; the others show their 1-based number.
			if (i == 20) {
				drawName(g, "∞", curArea[i].centerX() + bgX - 45, curArea[i].centerY() - 25 + rx, 3, 18, 0.4f);
			} else {
				drawName(g, (i + 1) + "", curArea[i].centerX() + bgX - 45, curArea[i].centerY() - 25 + rx, 3, 18, 0.4f);
			}
			// An unlocked stage gets three empty star slots at x offsets -30, 0 and +30. The loop
			// below overdraws a filled star for each true entry in missionStar.
			if (savedata[0].missionData[i].isMissionUnlock >= 1) {
				for (int j = 0; j < 3; j++) {
					curImg.getAction(9).getFrameId(8)
							.paintFrame(g, -30 + j * 30 + (curArea[i].centerX() + bgX), 30 + curArea[i].centerY() + rx, 0, false, 0.65f, 0.6f);
				}
			}
			for (int j = 0; j < savedata[0].missionData[i].missionStar.length; j++) {
				if (savedata[0].missionData[i].missionStar[j])
					curImg.getAction(9).getFrameId(10).paintFrame(g, -30 + j * 30 + (curArea[i].centerX() + bgX), 30 + curArea[i].centerY() + rx, 0, false, 0.65f, 0.6f);
			}
		}

		for (int i = 0; i < decorations.size(); i++) {
			decorations.get(i).paint(g);
		}
		drawBlackShopShip(g);

	}

	/**
	 * Drawn at area 21 without a visibility test, rotated by AllTime * 0.2 and scaled to 15%.
	 */
	private void drawBlackShopShip(Graphics g) {
		blackShopShip.getAction(0).getFrameId(0).paintFrame(g, bgX + curArea[21].centerX(), curArea[21].centerY(), AllTime * 0.2f, false, 0.15f, 0.15f);
	}

	/**
	 * Label size for the big HUD buttons: reset to 25 on every paintHUD, 18 in English.
	 */
	public int size_ZiBtn = 25;

	/**
	 * size_ZiBtn is set before the button draws that read it.
	 */
	@Override
	public void paintHUD(Graphics g) {
		curImg.getAction(0).getFrame(0).paintFrame(g, Global.scrWidth / 2, Global.scrHeight / 2);
		// 绘制下面的HUD
		drawPerson(g);
		drawGoldAndCrystal(g);
		size_ZiBtn = 25;
		if (StaticsVariables.isEN()) {
			size_ZiBtn = 18;
		}
		// 绘制联盟战
		drawGVGBtn(g);
		// 绘制pvp
		drawPVPBtn(g);
		// 绘制科技树
		drawSkillTreeBtn(g);
		// 绘制兵团
		drawArmyBtn(g);
		// 绘制建造
		drawComposeBtn(g);
		// 绘制造船厂
		drawShipyardBtn(g);
		// 绘制商店
		drawShopBtn(g);
		// 签到
		drawSignInBtn(g);
		// 排行
		drawRankBtn(g);
		// 任务日志
		drawLogBtn(g);
		// 设置
		drawSetupBtn(g);
		// 绘制VIP
		drawVIPBox(g);
		// 聊天
		drawChat(g);
	}

	/**
	 * pressMenuHUD == 0 adds a highlight pass over the avatar. The repair bar's fill frame is
	 * scaled horizontally by the repair ratio.
	 */
	private void drawPerson(Graphics g) {
		drawHead(g, savedata[0].userData.getUser_avatar(), curHUDArea[0].x + 55, curHUDArea[0].centerY() - 1, 0.8f, 0.8f);
		if (pressMenuHUD == 0) {
			head.getAction(0).getFrameId(savedata[0].userData.getUser_avatar()).paintFrame(g, curHUDArea[0].x + 55, curHUDArea[0].centerY() - 1, 0, true, 0.8f, 0.8f, true);
		}
		drawName(g, savedata[0].userData.getUser_nick(), curHUDArea[0].centerX() - 20, curHUDArea[0].centerY() - 20, 3, 23, 0.4f);
		float geX = 285;
		float geY = -10;
		drawBadge(g, savedata[0].rankData.getRankLv(), curHUDArea[0].x + 41 + geX, curHUDArea[0].centerY() + geY, 0.60f, true);
		float get总战舰修复比例 = runtime.get总战舰修复比例();
		curImg.getAction(23).getFrameId(0).paintFrame(g, curHUDArea[0].x + 139, curHUDArea[0].centerY() + 15, 0, true, 1.0f, 1.0f);
		set修复条颜色(g, get总战舰修复比例);
		curImg.getAction(23).getFrameId(1).paintFrame(g, curHUDArea[0].x + 139, curHUDArea[0].centerY() + 15, 0, true, 1.0f * (get总战舰修复比例), 1.0f);
		g.setColor(1, 1, 1, 1);
		// The percentage truncates: a ratio of 0.756 shows "HP:75%".
		font.drawString(g, "HP:" + (int) (get总战舰修复比例 * 100) + "%", curHUDArea[0].x + 28 + 50 + 60, curHUDArea[0].centerY(), 6, -16777216, -8334337, 11);

		int time = runtime.get总剩余时间();
		String hourText;
		String timeText;
		// Example: 3725 s gives 01:02:05. Each part is zero-padded to two digits; hours are not
		// capped, so 100 hours shows "100".
		int timePassHour = time / 3600;
		hourText = timePassHour + "";
		if (timePassHour < 10) {
			hourText = "0" + hourText;
		}
		int timePassMin = time % 3600 / 60;
		String minText = timePassMin + "";
		if (timePassMin < 10) {
			minText = "0" + minText;
		}
		int timepasssec = time % 60;
		String secText = timepasssec + "";
		if (timepasssec < 10) {
			secText = "0" + secText;
		}
		timeText = hourText + ":" + minText + ":" + secText;
		// 艺术字
		if (time > 0) {
			font.drawString(g, " " + timeText, curHUDArea[0].x + 28 + 50 + 160 + 28, curHUDArea[0].centerY(), 10, -16777216, -8334337, 11);
		}

	}

	/**
	 * Areas 2 and 4 are the tappable buttons (both open the mall in ReleasedHUD); areas 1 and 3
	 * only hold the coin and crystal numbers.
	 */
	private void drawGoldAndCrystal(Graphics g) {
		curImg.getAction(2).getFrameId(0).paintFrame(g, curHUDArea[2].centerX(), curHUDArea[2].centerY(), 0, false, 1.0f, 1.0f);
		if (pressMenuHUD == 2) {
			curImg.getAction(2).getFrameId(0).paintFrame(g, curHUDArea[2].centerX(), curHUDArea[2].centerY(), 0, false, 1.0f, 1.0f, true);
		}
		curImg.getAction(2).getFrameId(0).paintFrame(g, curHUDArea[4].centerX(), curHUDArea[4].centerY(), 0, false, 1.0f, 1.0f);
		if (pressMenuHUD == 4) {
			curImg.getAction(2).getFrameId(0).paintFrame(g, curHUDArea[4].centerX(), curHUDArea[4].centerY(), 0, false, 1.0f, 1.0f, true);
		}
		drawName(g, savedata[0].userData.getCoin() + "", curHUDArea[1].centerX() + 10, curHUDArea[1].centerY(), 3, 18, 0.4f);
		drawName(g, savedata[0].userData.getCrystal() + "", curHUDArea[3].centerX() + 10, curHUDArea[3].centerY(), 3, 18, 0.4f);
	}

	/**
	 * Before stage 4 is cleared, this draws frame 2 with the action 25 overlay on top; the army
	 * and build buttons follow the same pattern for stages 4 and 6.
	 */
	private void drawGVGBtn(Graphics g) {
		if (is通关((byte) 4)) {
			curImg.getAction(11).getFrameId(pressMenuHUD == 14 ? 1 : 0).paint(g, curHUDArea[14].centerX(), curHUDArea[14].centerY(), false);
			// 艺术字
			drawName(g, curLan.gvgGame, curHUDArea[14].centerX() + 20 + 10, curHUDArea[14].centerY(), 3, size_ZiBtn, 0.4f);
		} else {
			curImg.getAction(11).getFrameId(2).paint(g, curHUDArea[14].centerX(), curHUDArea[14].centerY(), false);
			// 艺术字
			drawName(g, curLan.gvgGame, curHUDArea[14].centerX() + 20 + 10, curHUDArea[14].centerY(), 3, size_ZiBtn, 0.4f);
			curImg.getAction(25).getFrameId(0).paint(g, curHUDArea[14].centerX(), curHUDArea[14].centerY(), false);
		}
	}

	private void drawPVPBtn(Graphics g) {
		curImg.getAction(5).getFrameId(pressMenuHUD == 7 ? 1 : 0).paint(g, curHUDArea[7].centerX(), curHUDArea[7].centerY(), false);
		// 艺术字
		drawName(g, curLan.PVP, curHUDArea[7].centerX() + 20 + 10, curHUDArea[7].centerY(), 3, size_ZiBtn, 0.4f);
	}

	/**
	 * Spent points are each unlocked skill's Point cost times its level. Example: levels 2 and 1
	 * with costs 3 and 5 spend 11, so 15 total points leave 4. The result goes negative if more
	 * was spent than granted.
	 */
	public int getRemainPointNum() {
		int usePoint = 0;
		for (int i = 0; i < savedata[0].skillData.getUnlockSkill().length; i++) {
			if (savedata[0].skillData.getUnlockSkill()[i] >= 1) {

				usePoint += SkillTree_Def.datas[i].Point * savedata[0].skillData.getUnlockSkill()[i];
			}
		}
		return savedata[0].userData.getSkillPoint() - usePoint;
	}

	/**
	 * Hidden until stage 1 is cleared and points remain; PressedHUD case 16 uses the same test, so
	 * a hidden button does not block map drags.
	 */
	private void drawSkillTreeBtn(Graphics g) {
		if (is通关((byte) 1) && getRemainPointNum() > 0) {
			g.setAlpha(0.5f);
			curImg.getAction(6).getFrameId(pressMenuHUD == 16 ? 1 : 0).paintFrame(g, curHUDArea[16].centerX(), curHUDArea[16].centerY(), 0, false, 1.0f, 1.0f);
			g.setAlpha(0.7f);
			// 艺术字
			int renderBright = 16;
			if (StaticsVariables.isEN()) {
				renderBright = 12;
			}
			font.drawString(g, curLan.techDian + ":" + getRemainPointNum(), curHUDArea[16].centerX() + 20, curHUDArea[16].centerY() - 1, 3, 0x88ffffff, renderBright);
			g.setAlpha(1f);
		}
	}

	private void drawArmyBtn(Graphics g) {
		if (is通关((byte) 4)) {
			curImg.getAction(10).getFrameId(pressMenuHUD == 8 ? 1 : 0).paint(g, curHUDArea[8].centerX(), curHUDArea[8].centerY(), false);
			// 艺术字
			drawName(g, curLan.army, curHUDArea[8].centerX() + 20 + 10, curHUDArea[8].centerY(), 3, size_ZiBtn, 0.4f);
		} else {
			curImg.getAction(10).getFrameId(2).paint(g, curHUDArea[8].centerX(), curHUDArea[8].centerY(), false);
			// 艺术字
			drawName(g, curLan.army, curHUDArea[8].centerX() + 20 + 10, curHUDArea[8].centerY(), 3, size_ZiBtn, 0.4f);
			curImg.getAction(25).getFrameId(0).paint(g, curHUDArea[8].centerX(), curHUDArea[8].centerY(), false);
		}
	}

	private void drawComposeBtn(Graphics g) {
		if (is通关((byte) 6)) {
			curImg.getAction(8).getFrameId(pressMenuHUD == 13 ? 1 : 0).paint(g, curHUDArea[13].centerX(), curHUDArea[13].centerY(), false);
			// 艺术字
			drawName(g, curLan.build, curHUDArea[13].centerX() + 20 + 10, curHUDArea[13].centerY(), 3, size_ZiBtn, 0.4f);
		} else {
			curImg.getAction(8).getFrameId(2).paint(g, curHUDArea[13].centerX(), curHUDArea[13].centerY(), false);
			// 艺术字
			drawName(g, curLan.build, curHUDArea[13].centerX() + 20 + 10, curHUDArea[13].centerY(), 3, size_ZiBtn, 0.4f);
			curImg.getAction(25).getFrameId(0).paint(g, curHUDArea[13].centerX(), curHUDArea[13].centerY(), false);
		}
	}

	private void drawShipyardBtn(Graphics g) {
		curImg.getAction(7).getFrameId(pressMenuHUD == 9 ? 1 : 0).paint(g, curHUDArea[9].centerX(), curHUDArea[9].centerY(), false);
		// The glow alpha sin(AllTime / 4) / 5 + 0.2 pulses between 0 and 0.4. One new card is
		// enough, hence the break.
		for (int i = 0; i < savedata[0].storeCardsData.size(); i++) {
			if (savedata[0].storeCardsData.get(i).isNew) {
				g.setAlpha(MathUtils.sin(AllTime / 4f) / 5 + 0.2f);
				curImg.getAction(7).getFrameId(1).paintFrame(g, curHUDArea[9].centerX(), curHUDArea[9].centerY(), 0.0f, false, 1.0f, 1.0f, true);
				g.setAlpha(1f);
				break;
			}
		}
		// 艺术字
		drawName(g, curLan.dock, curHUDArea[9].centerX() + 20 + 10, curHUDArea[9].centerY(), 3, size_ZiBtn, 0.4f);
	}

	private void drawShopBtn(Graphics g) {
		curImg.getAction(3).getFrameId(pressMenuHUD == 5 ? 1 : 0).paint(g, curHUDArea[5].centerX(), curHUDArea[5].centerY(), false);
		// 艺术字
		drawName(g, curLan.shop, curHUDArea[5].centerX() + 20 + 10, curHUDArea[5].centerY() - 1, 3, size_ZiBtn, 0.4f);
	}

	private void drawSignInBtn(Graphics g) {
		curImg.getAction(2).getFrameId(2).paint(g, curHUDArea[11].centerX(), curHUDArea[11].centerY(), false);
		// A second pass at alpha 0.3 marks the pressed state; the rank, log and setup buttons do
		// the same.
		if (pressMenuHUD == 11) {
			g.setAlpha(0.3f);
			curImg.getAction(2).getFrameId(2).paint(g, curHUDArea[11].centerX(), curHUDArea[11].centerY(), true);
			g.setAlpha(1f);
		}
		int strBright = 20;
		if (StaticsVariables.isEN()) {
			strBright = 15;
		}
		drawName(g, curLan.signIn, curHUDArea[11].centerX(), curHUDArea[11].centerY() + 15, 3, strBright, 0.4f);
	}

	private void drawRankBtn(Graphics g) {
		curImg.getAction(4).getFrameId(0).paint(g, curHUDArea[12].centerX(), curHUDArea[12].centerY(), false);
		if (pressMenuHUD == 12) {
			g.setAlpha(0.3f);
			curImg.getAction(4).getFrameId(0).paint(g, curHUDArea[12].centerX(), curHUDArea[12].centerY(), true);
			g.setAlpha(1f);
		}
		int strBright = 20;
		if (StaticsVariables.isEN()) {
			strBright = 15;
		}
		drawName(g, curLan.charts, curHUDArea[12].centerX(), curHUDArea[12].centerY() + 15, 3, strBright, 0.4f);
	}

	private void drawLogBtn(Graphics g) {
		curImg.getAction(2).getFrameId(4).paintFrame(g, curHUDArea[10].centerX(), curHUDArea[10].centerY(), 0, false, 1.0f, 1.0f);
		// Unread entries in category 0 make the journal icon pulse like the shipyard glow.
		if (InterstellarCover.dailyTask.getUnReadNum(0) >= 1) {
			g.setAlpha(MathUtils.sin(AllTime / 4f) / 5 + 0.2f);
			curImg.getAction(2).getFrameId(4).paintFrame(g, curHUDArea[10].centerX(), curHUDArea[10].centerY(), 0, false, 1.0f, 1.0f, true);
			g.setAlpha(1f);
		}
		if (pressMenuHUD == 10) {
			g.setAlpha(0.3f);
			curImg.getAction(2).getFrameId(4).paint(g, curHUDArea[10].centerX(), curHUDArea[10].centerY(), true);
			g.setAlpha(1f);
		}
		// The badge shows the unread total over categories 0 to 3.
		int n = 0;
		for (int i = 0; i < 4; i++) {
			n += InterstellarCover.dailyTask.getUnReadNum(i);
		}
		if (n > 0) {
			curImg.getAction(2).getFrameId(8).paintFrame(g, curHUDArea[10].centerX(), curHUDArea[10].centerY(), 0, false,
					pressMenuHUD == 10 ? 1.05f : 1f, pressMenuHUD == 10 ? 1.05f : 1f);
			if (InterstellarCover.dailyTask.getUnReadNum(0) >= 1) {
				g.setAlpha(MathUtils.sin(AllTime / 4f) / 5 + 0.2f);
				curImg.getAction(2).getFrameId(8).paintFrame(
						g, curHUDArea[10].centerX(),
						curHUDArea[10].centerY(),
						0,
						false,
						pressMenuHUD == 10 ? 1.05f : 1f,
						pressMenuHUD == 10 ? 1.05f : 1f, true);
				g.setAlpha(1f);
			}

			// The count's size flips between 16 and 18 every 6 ticks (16 while AllTime % 12 < 6).
			int a = 18;
			if (AllTime % 12 < 6) {
				a = 16;
			}
			drawName(
					g ,
					n + "",	curHUDArea[10].centerX() + 17,
					curHUDArea[10].centerY() - 19,
					3, a,
					0.4f);
		}

		int strBright = 20;
		if (StaticsVariables.isEN()) {
			strBright = 15;
		}
		drawName(g, curLan.journal, curHUDArea[10].centerX(), curHUDArea[10].centerY() + 15, 3, strBright, 0.4f);
		// The finger is shown only while category 0 has unread entries and once-task 2010003 has
		// not been rewarded. It also needs gameStatus 47 and the same tutorial conditions as run.
		// The frame AllTime / 2 % 8 cycles through 8 frames, each held 2 ticks.
		isDrawFinger = true;
		for (int i = 0; i < savedata[0].taskData.onceTaskRewarded.size(); i++) {
			if (savedata[0].taskData.onceTaskRewarded.get(i) == 2010003) {
				isDrawFinger = false;
			}
		}
		if (InterstellarCover.dailyTask.getUnReadNum(0) <= 0) {
			isDrawFinger = false;
		}
		if (isDrawFinger && gameStatus == 47 && savedata[0].teachData.getTeach_mission_step() >= 10000 && isCircle < -9999 && isBeatCircle < -9999) {// 引导手指
			fingerImg.getAction(2).getFrameId(AllTime / 2 % 8).paintFrame(g, curHUDArea[10].centerX(), 20 + curHUDArea[10].centerY(), 0, true, 1.0f, 1.0f);
		}
	}

	private void drawSetupBtn(Graphics g) {
		curImg.getAction(2).getFrameId(6).paint(g, curHUDArea[6].centerX(), curHUDArea[6].centerY(), false);
		if (pressMenuHUD == 6) {
			g.setAlpha(0.3f);
			curImg.getAction(2).getFrameId(6).paint(g, curHUDArea[6].centerX(), curHUDArea[6].centerY(), true);
			g.setAlpha(1f);
		}
	}

	private void drawVIPBox(Graphics g) {
		// A negative notGetPackVIP() hides the box, and PressedHUD and ReleasedHUD skip area 17 in
		// that case too. For the first 15 ticks of every 100, angle swings within ±6 and offY =
		// |sin(Hudu(angle))| * 54 lifts the box.
		if (InterstellarCover.vip_info.notGetPackVIP() >= 0) {
			float offY = 0;
			float angle = 0;
			if (AllTime % 100 < 15) {
				angle = MathUtils.sin(AllTime / 1.5f) * 6;
				offY = (float) Math.abs(Math.sin(GameMath.Hudu(angle)) * 54);
			}
			boxAction.getAction(6).getFrameId(0).paintFrame(g, curHUDArea[17].centerX(), curHUDArea[17].centerY() - offY + 3, angle, true, 0.3f, 0.3f);

			drawName(g, "VIP" + InterstellarCover.vip_info.notGetPackVIP() + curLan.gift, curHUDArea[17].centerX(),
					curHUDArea[17].centerY() + 3 + 25, 3, 14, 0.4f);
		}
	}

	private void drawFreeCrystalBtn(Graphics g) {
		curImg.getAction(26).getFrameId(pressMenuHUD == 18 ? 1 : 0).paintFrame(g, curHUDArea[18].centerX(), curHUDArea[18].centerY(), 0, true, 1.0f, 1.0f);
	}

	private void drawChat(Graphics g) {
		// Status 84 is the chat screen opened from this button, so bubbles are not drawn over it.
		// The list is rebuilt every frame.
		if (showChatTime <= totalShowChatTime && gameStatus != 84) {
			qipao_chats.clear();
			show气泡排序();
			float curChatBaseY = (float) curHUDArea[15].centerY() - 40.0f;
			font.setSize(14);
			int kuangWidth = (int) (400 - 20);
			if (qipao_chats != null && qipao_chats.size() > 0) {
				// 每条消息之后的消息所占的行数
				int lines[] = new int[qipao_chats.size()];
				// Each message wraps to width / 380 + 1 lines. lines[i] sums the lines of every
				// message after i, and totalLines sums them all. Example: messages of 1, 2 and 1
				// lines give lines = [3, 1, 0] and totalLines = 4.
				int totalLines = 0;
				for (int i = qipao_chats.size() - 1; i >= 0; i--) {
					for (int j = qipao_chats.size() - 1; j > i; j--) {
						Chat c = qipao_chats.get(j);
						lines[i] += (int) font.getWidth(c.fromNick + ":" + c.getCurContext()) / kuangWidth + 1;
					}
					totalLines += (int) font.getWidth(qipao_chats.get(i).fromNick + ":" + qipao_chats.get(i).getCurContext()) / kuangWidth + 1;
				}
				// At 18 px per line, the block's top is 18 * totalLines + 12 above the base line.
				float curStartY = curChatBaseY - (totalLines * 18) - 12;
				int w_border = curImg.getAction(27).getFrameId(0).getRectangle().getIntWidth() / 3;
				int h_border = curImg.getAction(27).getFrameId(0).getRectangle().getIntHeight() / 3;
				float totalHeight = curChatBaseY - curStartY + 18;
				float realHeight = 162;
				// The box is capped at 162 px, nine lines; the clip set below hides older text
				// above it.
				if (totalHeight >= realHeight) {
					totalHeight = realHeight;
				}
				curImg.getAction(27).getFrameId(0).paintNinePatch(g, 210, curChatBaseY - totalHeight / 2, 400, totalHeight, w_border, h_border);
				float startY = curChatBaseY - totalHeight + 9;
				clipF(g, 10, startY, 400, totalHeight);
				for (int j = qipao_chats.size() - 1; j >= 0; j--) {
					// Message j is drawn lines[j] * 18 below curStartY; messages whose top lies
					// more than 30 px above the clip's top are skipped.
					if (curStartY + (lines[j] * 18) < startY - 30) {
						continue;
					}
					Chat cc = qipao_chats.get(j);
					String nick = cc.fromNick;
					String context = cc.fromNick + ":" + cc.getCurContext();
					int color = -8334337;
					int stroke = -1;
					if (cc.getType() == 1) {// 公会
						color = -12597415;
						stroke = -4194357;
					}
					// The full "nick:text" is drawn first with the stroke colour, then the nick
					// alone over its start in the nick colour; guild chats use their own pair of
					// colours.
					font.drawBorderedStringMulti(g, context, 20, curStartY + (lines[j] * 18), 20, -16777216, stroke, kuangWidth);
					font.drawBorderedStringMulti(g, nick, 20, curStartY + (lines[j] * 18), 20, -16777216, color, kuangWidth);
				}
				g.resetClip();
			}
		}

		curImg.getAction(21).getFrameId(pressMenuHUD == 15 ? 1 : 0).paintFrame(g, curHUDArea[15].centerX(), curHUDArea[15].centerY(), 0, true, 1.0f, 1.0f);

	}

	/**
	 * Screen x becomes a world x by adding |bgX|, which equals -bgX while bgX stays at or below 0.
	 * A 2x2 box around the point is tested against each area, and the first hit wins. Example: bgX
	 * -1000 and a tap at x 300 test world x 1300. Returns -1 when nothing is hit or no areas are
	 * loaded.
	 */
	public int getStarNO(float x, float y) {
		if (curArea == null) {
			return -1;
		}
		for (int i = 0; i < curArea.length; i++) {
			if (GameMath.hit2(
					x - 1 + Math.abs(bgX),
					y - 1,
					2,
					2,
					curArea[i].centerX() - curArea[i].getWidth() / 2,
					curArea[i].centerY() - curArea[i].getHeight() / 2,
					curArea[i].getWidth(),
					curArea[i].getHeight())) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public void Pressed(float x, float y, int pointer) {
		if (isPressHUD) {
			return;
		}

		// The press time and x are the start of the fling speed computed in Released.
		lastPressTime = GameMath.nowTimeMillis();
		lastPressX = x;
		switch (swipingStatus) {
		case 0:
			setSwipingStatus(14);
			break;
		// Touching during a glide stops it and rebases the drag at the current offset.
		case 11:// 手指放开后的惯性滑动
		case 12:
			speedX_自动 = 0;
			pressX2 = bgX;
			setSwipingStatus(14);
			break;
		}
		// Released opens a stage only if it hits this same area and no swipe happened in between.
		pressMenu = getStarNO(x, y);
		pressX = x;
	}

	@Override
	public void Released(float x, float y, int pointer) {
		if (isPressHUD) {
			return;
		}

		releaseTime = GameMath.nowTimeMillis();
		releaseX = x;
		int curNo = getStarNO(x, y);
		// Areas 0 to 20 open an unlocked stage, through a tutorial step if one is pending; area 21
		// opens the black market once stage 7 is cleared, or dialog 70 before that.
		if (pressMenu == curNo && !isSwiping) {
			switch (curNo) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
			case 18:
			case 19:
			case 20:
				if (savedata[0].missionData[curNo].isMissionUnlock >= 1) {
					curMission = curNo;
					if (savedata[0].teachData.getTeach_mission2_step() == 0) {
						InterstellarCover.teach.setMission2Step((short) 400);
					} else if (savedata[0].teachData.getTeach_mission2_step() == 10400 && is通关((byte) 2)) {
						InterstellarCover.teach.setMission2Step((short) 410);
					} else {
						InterstellarCover.setST((byte) 53);
					}
				}
				break;
			case 21:
				if (is通关((byte) 7)) {
					if (savedata[0].teachData.getTeach_shopBlack_step() == 0) {
						InterstellarCover.teach.setShopBlackStep((short) 600);
					} else {
						InterstellarCover.setST((byte) 45);// 黑市(在大关卡内)
					}
				} else {
					setDialog((byte) 70);
				}
				break;
			}			
		}

		switch (swipingStatus) {
		case 7:// 手指触摸屏幕并且滑动
			if (isSwiping) {
				// Speed is pixels per 1/30 s: 300 px in 200 ms gives a divisor of 200 * 30 / 1000
				// = 6, so 50. Under 34 ms the int divisor is 0, giving an infinite speed that the
				// clamps turn into ±150.
				float s = ((float) (releaseX - lastPressX) / (float) (((int) (releaseTime - lastPressTime) * 30 / 1000)));
				if (s >= 150) {
					s = 150;
				}
				if (s <= -150) {
					s = -150;
				}
				// A glide starts only if the last Move came within 20 ms of the release; a finger
				// that stopped before lifting leaves the map still. A positive speed gives status
				// 12, otherwise 11.
				if (releaseTime - lastDragTime <= 20) {
					if (s > 0) {
						speedX_自动 = s;
						setSwipingStatus(12);
					} else if (s <= 0) {
						speedX_自动 = s;
						setSwipingStatus(11);
					}
				}
			}
			break;
		}
		pressX2 = bgX;
		pressMenu = -1;
		isSwiping = false;
	}

	/**
	 * The first Move after a press only switches 14 to 7. Later moves place bgX at pressX2 plus
	 * the total displacement since the press, not an increment, and then clamp.
	 */
	@Override
	public void Move(float x, float y, int pointer) {
		if (isPressHUD) {
			return;
		}
		lastDragTime = GameMath.nowTimeMillis();
		lastDragX = x;
		switch (swipingStatus) {
		case 7:// 手指触摸屏幕并且滑动
			bgX = pressX2 + (x - pressX);
			if (Math.abs(x - pressX) >= swipingDis) {
				isSwiping = true;
			}
			toSide();
			break;
		case 14:
			setSwipingStatus(7);
			break;

		}
	}

	/**
	 * pressMenuHUD is the hit HUD area or -1; isPressHUD follows it, except for hidden buttons
	 * cleared below.
	 */
	@Override
	public void PressedHUD(float x, float y, int pointer) {
		pressMenuHUD = getPointNum(curHUDArea, x, y, (byte) 1);
		if (pressMenuHUD == -1) {
			isPressHUD = false;
		} else {
			if (pressMenuHUD != -1) {
				isPressHUD = true;
			}
		}
		switch (pressMenuHUD) {
		// Before stage 1 is cleared, or with no skill points left, the button is not drawn. The
		// touch is therefore not treated as a HUD press, and the map can still be dragged.
		case 16:
			if (!is通关((byte) 1) || getRemainPointNum() <= 0) {
				isPressHUD = false;
			} else if (is通关((byte) 1) && getRemainPointNum() > 0) {
				StaticsVariables.sound.playSound(0);
			}
			break;
		// The VIP box is hidden when no pack is pending, so touching its area stays a map touch.
		case 17:
			if (InterstellarCover.vip_info.notGetPackVIP() < 0) {
				isPressHUD = false;
			}
			break;
		}
	}

	@Override
	public void ReleasedHUD(float x, float y, int pointer) {
		int curNo = getPointNum(curHUDArea, x, y, (byte) 2);
		// Acts only when released on the area that was pressed and no map swipe is in progress;
		// pressMenuHUD is always reset afterwards.
		if (pressMenuHUD == curNo && !isSwiping) {
			switch (curNo) {
			case 0:
				InterstellarCover.setST((byte) 81);
				break;
			case 2:
			case 4:
				lastGameStatusMall = gameStatus;
				InterstellarCover.setST((byte) 56);
				break;
			case 5:
				if (savedata[0].teachData.getTeach_shop_step() == 0) {
					InterstellarCover.teach.setShopStep((short) 500);
				} else {
					InterstellarCover.setST((byte) 44);// 独立商店(在大关卡内)
				}
				break;
			case 6:
				InterstellarCover.setST((byte) 4);// 设置
				break;
			case 7:// pvp
				// PVP opens with at least two unlocked slots holding a ship type above 0, or once
				// the PVP tutorial step reaches 10000; a step of 0 starts that tutorial instead.
				int n = 0;
				for (int i = 0; i < savedata[0].shipSlotData.length; i++) {
					if (savedata[0].shipSlotData[i] != null && savedata[0].shipSlotData[i].isUnlock && savedata[0].shipSlotData[i].getType() > 0) {
						n++;
					}
				}
				if (n >= 2 || savedata[0].teachData.getTeach_PVPPlace_step() >= 10000) {
					if (savedata[0].teachData.getTeach_PVPPlace_step() == 0) {
						InterstellarCover.teach.setPVPPlaceStep((short) 1400);
					} else {
						InterstellarCover.setST((byte) 61);// PVP
					}
				} else {
					setDialog((byte) 26);
				}
				break;
			case 8:// 兵团
				// With FCStatics.isTest set, the stage 4 requirement is skipped here and for the
				// alliance war button.
				if (FCStatics.isTest) {
					InterstellarCover.setST((byte) 85);
				} else {
					if (!is通关((byte) 4)) {
						setDialog((byte) 67);
					} else {
						InterstellarCover.setST((byte) 85);// 兵团
					}
				}
				break;
			case 9:
				if (savedata[0].teachData.getTeach_dock_step() == 0) {
					InterstellarCover.teach.setDockStep((short) 1040);
				} else {
					InterstellarCover.setST((byte) 52);// 船坞
				}
				break;
			case 10:// 日志
				InterstellarCover.setST((byte) 73);
				break;
			case 11:// 签到
				InterstellarCover.setST((byte) 74);
				break;
			case 12:// 排行
				InterstellarCover.setST((byte) 75);
				break;
			case 13:// 建造
				if (is通关((byte) 6)) {
					InterstellarCover.setST((byte) 77);// 建造
				} else {
					setDialog((byte) 69);
				}
				break;
			case 14:// 联盟战
				if (FCStatics.isTest) {
					// Checks run in order: a ship in a slot, then a guild, then a ship in a team;
					// the first failure shows its dialog or opens team setup (90). Only a full
					// pass goes to the world map.
					if (!isHaveShipInSlots()) {
						setDialog((byte) -1);
						break;
					}
					if (savedata[0].userData.guildId == 0) {
						setDialog((byte) -2);
						break;
					}
					if (!isHaveShipInTeams()) {
						InterstellarCover.setST((byte) 90);// 联盟战
						break;
					}
					InterstellarCover.worldBattle_Map.goToMap();
				} else {
					if (!is通关((byte) 4)) {
						setDialog((byte) 67);
					} else {
						if (!isHaveShipInSlots()) {setDialog((byte) -1);
							break;
						}
						if (savedata[0].userData.guildId == 0) {
							setDialog((byte) -2);
							break;
						}
						if (!isHaveShipInTeams()) {
							InterstellarCover.setST((byte) 90);// 联盟战
							break;
						}
						InterstellarCover.worldBattle_Map.goToMap();
					}
				}
				break;
			case 15:// 气泡
				InterstellarCover.setST((byte) 84);
				break;
			case 16:// 科技树
				// The same test as drawing, so a hidden skill button never opens the tree.
				if (is通关((byte) 1) && getRemainPointNum() > 0) {
					if (savedata[0].teachData.getTeach_skill_step() == 0) {
						InterstellarCover.teach.setSkillStep((short) 800);
					} else {
						InterstellarCover.setST((byte) 57);
					}
				}
				break;
			case 17:// vip
				if (InterstellarCover.vip_info.notGetPackVIP() >= 0) {
					lastGameStatusMall = gameStatus;
					InterstellarCover.setST((byte) 78);
				}
				break;
			case 18:
				break;
			}
		}
		pressMenuHUD = -1;
	}

	@Override
	public void MoveHUD(float x, float y, int pointer) {
	}

}
