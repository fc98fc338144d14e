/*
 * Draws one row of a task list and turns a tap on its button into a reward request. A row is
 * reused: setUse fills it with a task type, the row's indexes into the daily (TaskLogDayly_Def) or
 * one-time (TaskLogOnce_Def) tables, and a status. Until setUse runs, drawItem paints nothing.
 * drawItem paints the nine-patch background and then hands off to the painter for the task type.
 * That painter reads progress from the first save slot and draws the title, progress, reward and
 * status button. pointerPressed and pointerReleased share the static pressTaskIndex, so at most
 * one row shows its button as pressed.
 */
package com.brivavan.interstellar.ui.list.impl;

import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Frame;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.interstellar.net.ClientFunctions;
import com.brivavan.interstellar.net.ClientMessage;
import com.brivavan.interstellar.net.CommonUserClient;
import com.brivavan.interstellar.net.FrontEvent;
import com.brivavan.interstellar.net.Message;
import com.brivavan.interstellar.net.MessageManager;
import com.brivavan.interstellar.ui.list.ListItem;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.biz.UserBiz;
import com.brivavan.user.interstellar.def.Rank_Def;
import com.brivavan.user.interstellar.def.TaskLogDayly_Def;
import com.brivavan.user.interstellar.def.TaskLogOnce_Def;
import com.brivavan.user.interstellar.def.VipInfo_Def;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.ui.AllUI;
import com.ixrerel.ui.ItemPainter;

public class TaskItem extends ListItem {

	/**
	 * Picks the painter and the reward message: 0 is a daily task and 1 is a one-time task. Until
	 * setUse runs it stays -1, and that value matches neither branch.
	 */
	public byte taskType = -1;
	public int serverTaskID;
	/**
	 * Index into TaskLogDayly_Def.datas or TaskLogOnce_Def.datas, depending on taskType. It must
	 * be in range for that table, because every draw and the reward request index it directly.
	 */
	public int tableTaskID;

	/**
	 * Position of the row on screen. It is compared with pressTaskIndex to show the pressed state,
	 * and the value 0 marks the row that the tutorial and the pointing finger target.
	 */
	public int showIndex;

	/**
	 * 未完成2 可領取3 已完成4
	 */
	public byte taskStatus;
	/**
	 * Set only by setUse. Rows where this is false draw nothing and are dropped by
	 * TaskList.setListItems.
	 */
	public boolean isInUse;
	
	/**
	 * Shared by every row. It holds the showIndex of the row whose button is held down, or -1 when
	 * none is. pointerReleased resets it on each release.
	 */
	public static int pressTaskIndex = -1;

	/**
	 * Every instance loads its own HUD sprite through init.
	 */
	public TaskItem() {
		init();
	}

	public void setUse(byte taskType, int serverTaskID, int tableTaskID, int showIndex, byte taskStatus) {
		this.taskType = taskType;
		this.serverTaskID = serverTaskID;
		this.tableTaskID = tableTaskID;
		this.showIndex = showIndex;
		this.taskStatus = taskStatus;
		this.isInUse = true;
	}

	public Playerr curImgHUD;
	public CollisionArea curHUDArea[];

	/**
	 * Loads the mail/task HUD sprite and takes the collision areas of action 0, frame 0 relative
	 * to the half HUD size. Area 4 gives the width of the row background.
	 */
	public void init() {
		curImgHUD = new Playerr(Sys.spriteRoot + "UI_mailrenwu", true, true, false);
		curHUDArea = curImgHUD.getAction(0).getFrame(0).getReformedCollisionAreas(Global.halfHUDW, Global.halfHUDH);
	}

	public void run() {
		// 目前不做任何动画
	}

	@Override
	public void drawItem(Graphics g, float x, float y) {
		// Moves y up by 45 for the child painters, which add 45 back. The background is drawn at y
		// + 45, which is the y that was passed in.
		y -= 45;
		if (isInUse) {
			Frame f = curImgHUD.getAction(13).getFrameId(0);
			// A nine-patch splits the frame into a 3 by 3 grid, so each corner region is one third
			// of the frame's width and height.
			int regionWidth = f.getRectangle().getIntWidth() / 3;
			int regionHeight = f.getRectangle().getIntHeight() / 3;
			f.paintNinePatch(g, x, y + 45, curHUDArea[4].getWidth() - 10, 80, regionWidth, regionHeight);
			if (taskType == 0) {
				draw每日任务(g, x, y);
			} else if (taskType == 1) {
				draw一次性任务(g, x, y);
			}

			if (showIndex == 0 && InterstellarCover.bigmission.isDrawFinger) {
				// The frame index AllTime / 2 % 8 cycles through frames 0 to 7 and moves on every
				// second tick. For example, AllTime 37 gives 18 % 8 = 2.
				fingerImg.getAction(2).getFrameId(StaticsVariables.AllTime / 2 % 8).paintFrame(g, x + 320, y + 60, 0, true,
						1, 1);
			}
		}
	}

	public static Playerr fingerImg = new Playerr(Sys.spriteRoot + "UI_Teach", true, true, false);

	/**
	 * Draws the reward icon at a size set by the item's table. Table 0 first paints the weapon
	 * backdrop frame at 0.8, then the item at 0.4. Table 1 uses scale 0.8. Table 2 draws 11 px
	 * higher at 0.6. Any other table keeps the defaults: no offset and scale 0.8.
	 */
	public void drawRewardIcon(Graphics g, int itemID, float drawX, float drawY) {
		byte tableIndex = UserBiz.getTableIndex(itemID);
		float off = 0;
		float scale = 0.8f;
		switch (tableIndex) {
		case 0:// weapon
			off = 0;
			scale = 0.4f;
			StaticsVariables.weaponAnim.getAction(6).getFrameId(0).paintFrame(g, drawX, drawY, 0, true, 0.8f, 0.8f);
			break;
		case 1:
			off = 0;
			scale = 0.8f;
			break;
		case 2:
			off = -11;
			scale = 0.6f;
			break;
		}
		ItemPainter.drawItem(g, itemID, drawX, drawY + off, scale, scale);
	}

	/**
	 * Puts the title at the top left, the progress text and any VIP limit label after the title,
	 * the reward text below, and the status button 660 px to the right of the title start. Every x
	 * is relative to dailyTask.startTitleX + x - 50 after the shift of 400.
	 */
	private void draw每日任务(Graphics g, float x, float y) {

		x -= 400;
		y += 45;
		drawRewardIcon(g, TaskLogDayly_Def.datas[tableTaskID].GainItemID, x, y);
		String task = TaskLogDayly_Def.getTitle(tableTaskID);
		// Gap between the VIP limit label and the required VIP number. English uses 150 px, any
		// other language 67 px.
		int textOff = StaticsVariables.isEN() ? 150 : 67;
		AllUI.font.drawString(g, task, InterstellarCover.dailyTask.startTitleX + x - 50, y - 20, 6,
				-256, 16);
		// Measured title width plus a 5 px gap. The labels drawn after the title begin at this
		// offset.
		float taskTitlePix = AllUI.font.getWidth(task) + 5;

		// VIP 等级限制
		if (TaskLogDayly_Def.datas[tableTaskID].VIPOnly > 0) {
			// Task 0 shows the player's own VIP level once they have one. Players without a VIP
			// level see the limit label and the required level, as every other VIP-only task does.
			if (tableTaskID == 0) {
				if (StaticsVariables.savedata[0].userData.getVipLv() <= 0) {
					AllUI.font.drawString(g,
							"(" + StaticsVariables.curLan.limitVipLv + ")", InterstellarCover.dailyTask.startTitleX + x
									- 50 + taskTitlePix, y - 20, 6, -65536, 16);
					AllUI.font.drawString(g,
							TaskLogDayly_Def.datas[tableTaskID].VIPOnly + "", textOff + InterstellarCover.dailyTask.startTitleX + x
									- 50 + taskTitlePix, y - 20, 6, -65536, 16);
				} else {
					AllUI.font.drawString(g,
							"( VIP " + StaticsVariables.savedata[0].userData.getVipLv() + " )",
							InterstellarCover.dailyTask.startTitleX + x - 50 + taskTitlePix, y - 20, 6,
							-16711936, 16);
				}
			} else {
				AllUI.font.drawString(g,
						"(" + StaticsVariables.curLan.limitVipLv + ")", InterstellarCover.dailyTask.startTitleX + x - 50
								+ taskTitlePix, y - 20, 6, -65536, 16);
				AllUI.font.drawString(g,
						TaskLogDayly_Def.datas[tableTaskID].VIPOnly + "", textOff + InterstellarCover.dailyTask.startTitleX + x
								- 50 + taskTitlePix, y - 20, 6, -65536, 16);
			}
		}
		if (TaskLogDayly_Def.datas[tableTaskID].TaskNum > 0) {
			int dailyTask = 0;
			// Progress source by DaylyType. Types not listed here leave progress at 0.
			switch (TaskLogDayly_Def.datas[tableTaskID].DaylyType) {
			case 1:
				dailyTask = StaticsVariables.savedata[0].userData.getDailyWinPVPNum();
				break;
			case 2:
				dailyTask = StaticsVariables.savedata[0].userData.getDailyWinOrdinaryMissionNum();
				break;
			case 3:// 最大波数
				dailyTask = StaticsVariables.savedata[0].userData.getDailyMaxWaveCount();
				break;
			case 4:// 完成宝藏关卡次数
				// Sums the count for every treasure-mission slot. For example, {1, 0, 2} gives 3.
				for (int a = 0; a < StaticsVariables.savedata[0].userData.dailyPlayTreasureMissionNum.length; a++)
					dailyTask += StaticsVariables.savedata[0].userData.dailyPlayTreasureMissionNum[a];
				break;
			case 7:// 击败敌方部队数
				dailyTask = StaticsVariables.savedata[0].userData.dailyMapWinEnemyNum;
				break;
			case 8:// 在地图中时间(分钟)
				// Converts milliseconds to whole minutes with integer division. For example,
				// 150000 ms gives 2.
				dailyTask = StaticsVariables.savedata[0].userData.dailyMapInTime / 1000 / 60;
				break;
			case 9:// 在地图中看到的敌方星球
				dailyTask = StaticsVariables.savedata[0].userData.dailyMapSeeEnemyPlanet.size();
				break;
			}
			int taskColor = dailyTask < TaskLogDayly_Def.datas[tableTaskID].TaskNum ? -65536 : -16711936;
			// When the VIP label is drawn, the progress text moves right by the label's width plus
			// 5 px so it sits after the label.
			float vip = 0;
			if (TaskLogDayly_Def.datas[tableTaskID].VIPOnly > 0) {
				vip = AllUI.font.getWidth("(" + StaticsVariables.curLan.limitVipLv + ")") + 5;
			}
			// Below target it shows a fraction, for example "( 3 / 5 )". At or above target it
			// shows the finished text.
			if (dailyTask < TaskLogDayly_Def.datas[tableTaskID].TaskNum) {
				AllUI.font.drawString(g, "( " + dailyTask + " / " + TaskLogDayly_Def.datas[tableTaskID].TaskNum + " )",
						InterstellarCover.dailyTask.startTitleX + x - 50 + taskTitlePix + vip, y - 20,
						6, taskColor, 16);
			} else
				AllUI.font.drawString(g, "( " + StaticsVariables.curLan.finished + " )",
						InterstellarCover.dailyTask.startTitleX + x - 50 + taskTitlePix + vip, y - 20,
						6, taskColor, 16);
		}
		// Task 0's reward comes from VipInfo_Def at row VIP level minus 1, so VIP 3 reads
		// datas[2]. Players with no VIP level see row 0. A second reward is shown only from VIP 4
		// upward, 150 px to the right.
		if (tableTaskID == 0) {
			if (StaticsVariables.savedata[0].userData.getVipLv() >= 1)
				AllUI.font.drawString(g,
						StaticsVariables.curLan.gem + " x "
								+ VipInfo_Def.datas[StaticsVariables.savedata[0].userData.getVipLv() - 1].DescNum2,
						InterstellarCover.dailyTask.startTitleX + x - 50, y + 18, 6, -1, 16);
			else
				AllUI.font.drawString(g,
						StaticsVariables.curLan.gem + " x " + VipInfo_Def.datas[0].DescNum2,
						InterstellarCover.dailyTask.startTitleX + x - 50, y + 18, 6, -1, 16);

			if (StaticsVariables.savedata[0].userData.getVipLv() >= 4)
				AllUI.font.drawString(g,
						StaticsVariables.curLan.ticket_Sweep + " x "
								+ VipInfo_Def.datas[StaticsVariables.savedata[0].userData.getVipLv() - 1].DescNum4,
						InterstellarCover.dailyTask.startTitleX + x - 50 + 150, y + 18, 6, -1,
						16);

		} else {

			AllUI.font.drawString(g,
					ItemPainter.getName(TaskLogDayly_Def.datas[tableTaskID].GainItemID) + " x "
							+ TaskLogDayly_Def.datas[tableTaskID].GainNum,
					InterstellarCover.dailyTask.startTitleX + x - 50, y + 18, 6, -1, 16);
		}

		// Status button. 3 shows a claim button that uses frame 1 and font size 19 while this row
		// is pressed. 2 and 4 share frame 0 of action 4, and status 2 paints that frame a second
		// time with an extra flag.
		switch (taskStatus) {
		case 2:/* weiwancheng */
			curImgHUD.getAction(4).getFrameId(0).paintFrame(g,
					InterstellarCover.dailyTask.startTitleX + x - 50 + 660, y, 0, true, 1f, 1f);
			curImgHUD.getAction(4).getFrameId(0).paintFrame(g,
					InterstellarCover.dailyTask.startTitleX + x - 50 + 660, y, 0, true, 1f, 1f,
					true);
			AllUI.font.drawString(g, StaticsVariables.curLan.weiwancheng,
					x + InterstellarCover.dailyTask.startTitleX - 50 + 660, y, 3,
					-1, 16);
			break;
		case 3:/* lingqu */
			curImgHUD.getAction(3).getFrameId((pressTaskIndex == showIndex) ? 1 : 0).paintFrame(g,
					InterstellarCover.dailyTask.startTitleX + x - 50 + 660, y, 0, true, 1f, 1f);
			AllUI.font.drawString(g, StaticsVariables.curLan.lingqu,
					x + InterstellarCover.dailyTask.startTitleX - 50 + 660, y, 3,
					-1, (pressTaskIndex == showIndex) ? 19 : 16);
			break;
		case 4:/* yiwancheng */
			curImgHUD.getAction(4).getFrameId(0).paintFrame(g,
					InterstellarCover.dailyTask.startTitleX + x - 50 + 660, y, 0, true, 1f, 1f);
			AllUI.font.drawString(g, StaticsVariables.curLan.yiwancheng,
					x + InterstellarCover.dailyTask.startTitleX - 50 + 660, y, 3,
					-4934476, 16);
			break;
		}
	}

	/**
	 * Same layout as draw每日任务, except that the reward always comes from the table row and never
	 * from the VIP table.
	 */
	private void draw一次性任务(Graphics g, float x, float y) {

		x -= 400;
		y += 45;
		drawRewardIcon(g, TaskLogOnce_Def.datas[tableTaskID].GainItemID, x, y);
		String task = TaskLogOnce_Def.getTitle(tableTaskID);
		int textOff = StaticsVariables.isEN() ? 150 : 67;
		AllUI.font.drawString(g, task, InterstellarCover.dailyTask.startTitleX + x - 50, y - 20, 6,
				-256, 16);
		float taskTitlePix = AllUI.font.getWidth(task) + 5;
		if (TaskLogOnce_Def.datas[tableTaskID].VIPOnly > 0) {
			AllUI.font.drawString(g,
					"(" + StaticsVariables.curLan.limitVipLv + ")", InterstellarCover.dailyTask.startTitleX + x - 50 + taskTitlePix,
					y - 20, 6, -65536, 16);
			AllUI.font.drawString(g, TaskLogOnce_Def.datas[tableTaskID].VIPOnly + "",
					textOff + InterstellarCover.dailyTask.startTitleX + x - 50 + taskTitlePix, y - 20, 6, -65536,
					16);
		}
		if (TaskLogOnce_Def.datas[tableTaskID].TaskNum > 0) {
			int curNum = 0;
			// Progress source by TaskType. Types not listed here leave progress at 0.
			switch (TaskLogOnce_Def.datas[tableTaskID].TaskType) {
			case 1:
				/* 通过当前任务 */
				int curStageIndex = StaticsVariables.savedata[0].userData.getCurrentPassMission();
				curNum = curStageIndex;
				break;
			case 2:
				int maxWaveCount = StaticsVariables.savedata[0].userData.getMaxWaveCount();
				curNum = maxWaveCount;
				break;
			case 3:
				int starCount = StaticsVariables.savedata[0].userData.getStarCount();
				curNum = starCount;
				break;
			case 4:
				// Converts the stored rank index into its level number through Rank_Def, so the
				// index must be in range for that table.
				int maxRankLv = Rank_Def.datas[StaticsVariables.savedata[0].rankData.getRankLv()].LV;
				curNum = maxRankLv;
				break;
			case 5:
				int maxPVPRank = StaticsVariables.savedata[0].userData.getPvpRank();
				curNum = maxPVPRank;
				break;
			case 6:
				int winMissionCount = StaticsVariables.savedata[0].userData.getMissionModeWinCount();
				curNum = winMissionCount;
				break;
			case 7:
				int winPvPCount = StaticsVariables.savedata[0].userData.getPvpWinCount();
				curNum = winPvPCount;
				break;
			}
			int taskColor = curNum < TaskLogOnce_Def.datas[tableTaskID].TaskNum ? -65536 : -16711936;
			// For type 5, the status alone sets the colour and the progress comparison is ignored.
			// Status 3 shows the finished text. Any other status shows the fraction, and a current
			// value of -1 is displayed as 999999.
			if (TaskLogOnce_Def.datas[tableTaskID].TaskType == 5) {
				if (taskStatus == 3)
					taskColor = -16711936;
				else {
					if (curNum == -1)
						curNum = 999999;
					taskColor = -65536;
				}
			}

			float vip = 0;
			if (TaskLogOnce_Def.datas[tableTaskID].VIPOnly > 0) {
				vip = AllUI.font.getWidth("(" + StaticsVariables.curLan.limitVipLv + ")") + 5;
			}
			// The colour chosen above decides the text: the unfinished colour shows the fraction,
			// any other colour shows the finished text.
			if (taskColor == -65536) {
				AllUI.font.drawString(g,
						"( " + curNum + " / " + TaskLogOnce_Def.datas[tableTaskID].TaskNum + " )",
						InterstellarCover.dailyTask.startTitleX + x - 50 + taskTitlePix + vip, y - 20, 6,
						taskColor, 16);
			} else
				AllUI.font.drawString(g, "( " + StaticsVariables.curLan.finished + " )",
						InterstellarCover.dailyTask.startTitleX + x - 50 + taskTitlePix + vip, y - 20, 6,
						taskColor, 16);
		}
		AllUI.font.drawString(g,
				ItemPainter.getName(TaskLogOnce_Def.datas[tableTaskID].GainItemID) + " x "
						+ TaskLogOnce_Def.datas[tableTaskID].GainNum,
				InterstellarCover.dailyTask.startTitleX + x - 50, y + 18, 6, -1, 16);
		switch (taskStatus) {
		case 2:/* weiwancheng */
			curImgHUD.getAction(4).getFrameId(0).paintFrame(g,
					InterstellarCover.dailyTask.startTitleX + x - 50 + 660, y, 0, true, 1f, 1f);
			curImgHUD.getAction(4).getFrameId(0).paintFrame(g,
					InterstellarCover.dailyTask.startTitleX + x - 50 + 660, y, 0, true, 1f, 1f,
					true);
			AllUI.font.drawString(g, StaticsVariables.curLan.weiwancheng,
					x + InterstellarCover.dailyTask.startTitleX - 50 + 660, y, 3,
					-1, 16);
			break;
		case 3:/* lingqu */
			curImgHUD.getAction(3).getFrameId((pressTaskIndex == showIndex) ? 1 : 0).paintFrame(g,
					InterstellarCover.dailyTask.startTitleX + x - 50 + 660, y, 0, true, 1f, 1f);
			AllUI.font.drawString(g, StaticsVariables.curLan.lingqu,
					x + InterstellarCover.dailyTask.startTitleX - 50 + 660, y, 3,
					-1, (pressTaskIndex == showIndex) ? 19 : 16);
			break;
		case 4:/* yilingqu */
			curImgHUD.getAction(4).getFrameId(0).paintFrame(g,
					InterstellarCover.dailyTask.startTitleX + x - 50 + 660, y, 0, true, 1f, 1f);
			AllUI.font.drawString(g, StaticsVariables.curLan.yilingqu,
					x + InterstellarCover.dailyTask.startTitleX - 50 + 660, y, 3,
					-4934476, 16);
			break;
		}
	}

	/**
	 * The y where the press began. pointerReleased uses it to tell a tap from a scroll.
	 */
	public float pressY;

	@Override
	public void pointerPressed(float x, float y) {
		pressY = y;
		// During tutorial step 2700 only row 0 accepts a press, and the normal check below is
		// skipped.
		if (StaticsVariables.savedata[0].teachData.getTeach_DailyTask_step() == 2700) {
			// 教学中只响应第一个任务的按钮
			if (showIndex == 0 && x >= 855 && x <= 1055) {
				pressTaskIndex = showIndex;
				StaticsVariables.sound.playSound(0);
			}
			return;
		}
		// The button hit band is 855 to 1055 px in x. pointerReleased checks the same band.
		if (x >= 855 && x <= 1055) {
			pressTaskIndex = showIndex;
			StaticsVariables.sound.playSound(0);
		}
	}

	@Override
	public void pointerReleased(float x, float y, boolean isMoved) {
		// p becomes this row's showIndex only when the release is inside the button band and
		// within 10 px vertically of the press. For example, pressing at y 300 and releasing at y
		// 312 is treated as a drag.
		int p = -1;
		if (x >= 855 && x <= 1055
				&& Math.abs(y - pressY) <= 10) {
			p = showIndex;
		}
		// Saved before the reset so that a release on a different row cannot complete a press
		// begun elsewhere.
		int pressed = pressTaskIndex;
		pressTaskIndex = -1;
		// In tutorial step 2700, a release that does not hit row 0's button is ignored. A hit on
		// row 0 moves the tutorial to step 12700 before the normal claim check runs.
		if (StaticsVariables.savedata[0].teachData.getTeach_DailyTask_step() == 2700) {
			if (p != 0)
				return;
			else if (p == 0) {
				InterstellarCover.teach.setDailyTaskStep((short)12700);
			}
		}

		// A claim needs the press and the release on the same row and a claimable status (3). It
		// queues request 10080013 for a daily task or 10080015 for a one-time task. Each request
		// carries the session id and the task's WangRuiID, and a successful reply is passed to the
		// matching ClientFunctions reward handler.
		if (p == pressed && p >= 0) {
			if (taskStatus == 3)
				if (taskType == 0) {
					ClientMessage msg = new ClientMessage(CommonUserClient.ResultBodyType.NONE, 10080013,
							new Object[] { StaticsVariables.sessionView.getSessionId(),
									TaskLogDayly_Def.datas[tableTaskID].WangRuiID },
							new FrontEvent() {
								@Override
								public void handlerSucess(Object[] parameters, Message message) {
									ClientFunctions.getDialyTaskReward(parameters, message);
								}

								@Override
								public void handlerFail(Object[] parameters, Message message) {

								}
							});
					MessageManager.putClientMessage(msg);
				} else if (taskType == 1) {
					ClientMessage msg = new ClientMessage(CommonUserClient.ResultBodyType.NONE, 10080015,
							new Object[] { StaticsVariables.sessionView.getSessionId(),
									TaskLogOnce_Def.datas[tableTaskID].WangRuiID },
							new FrontEvent() {
								@Override
								public void handlerSucess(Object[] parameters, Message message) {
									ClientFunctions.getOnceTaskReward(parameters, message);
								}

								@Override
								public void handlerFail(Object[] parameters, Message message) {

								}
							});
					MessageManager.putClientMessage(msg);
				}
		}
	}

	@Override
	public void pointerDragged(float x, float y) {
	}

}
