/*
 * Drives the PVP preparation screen: it shows the player's fleet beside one chosen opponent, and
 * lets the player pick an opponent, repair ships or start a challenge. init loads the HUD sprite
 * and its touch areas, builds the screen positions of the two formation grids, and asks the server
 * for the opponent list. When that request succeeds, initNineEnemyInfo copies each opponent into
 * savedata[1..enemyNum], where savedata[0] is always the player, and gives a fallback fleet to any
 * opponent with an empty grid. The paint methods and the HUD touch handlers then share savedata,
 * enemyNum and selNetEnemyIndex, so the selected index must stay within 1..enemyNum.
 */
package com.ixrerel.ui;

import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.interstellar.net.ClientFunctions;
import com.brivavan.interstellar.net.ClientMessage;
import com.brivavan.interstellar.net.CommonUserClient;
import com.brivavan.interstellar.net.FrontEvent;
import com.brivavan.interstellar.net.Message;
import com.brivavan.interstellar.net.MessageManager;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.def.Item_Def;
import com.brivavan.user.interstellar.def.Rank_Def;
import com.brivavan.user.interstellar.def.SkillTree_Def;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.main.InterstellarMain;
import com.ixrerel.utils.GameMath;

/**
 * The pointer callbacks for the game field are empty; all input arrives through the HUD versions.
 * paint draws nothing, so the whole screen is drawn by paintHUD.
 */
public class UI_PVP_Prepare extends AllUI {

	//相对 单个格子 间隔 宽高
	public final int gridWH = 12;
	/**
	 * Holds one [x, y] cell centre per cell of the player's grid, sized from the player's grid
	 * length. It is filled by initGridXYSprite once curHUDArea exists.
	 */
	public float[][] gridXYSprite = new float[savedata[0].gridData.getAllGrids().length][2];//战舰格子的x,y
	/**
	 * Holds the cell centres for the opponent grid. It is sized from the player's grid, so it
	 * assumes every opponent grid has the same cell count.
	 */
	public float[][] gridXYEnemy = new float[savedata[0].gridData.getAllGrids().length][2];//战舰格子的x,y
	/**
	 * Stores the server time taken once in init; getEnemyHPbili measures each opponent's offline
	 * time against it.
	 */
	public long curServerTime;
	/**
	 * Sets how many opponent rows are live, from 0 to 9. It drops below 9 only when the server
	 * returns fewer entries.
	 */
	public int enemyNum= 9;
	/**
	 * Holds one STATUSENEMY_ value per savedata index. Index 0 belongs to the player and is never
	 * written here.
	 */
	public byte[] statusEnemy;
	/**
	 * Indexes fightMails for a revenge target. Any negative value turns off the revenge search,
	 * and the search sets it to -1 once it has run.
	 */
	public int fuchouIndex;
	/**
	 * Touches are ignored until uiTime has passed this value.
	 */
	public final int cannotPressTime= 10;
	/**
	 * Stores the opponent HP ratio from 0.5 to 1; drawEnemyProp recomputes it on every frame.
	 */
	public float enemyHPbili = 1;
	/**
	 * These three values are the states kept in statusEnemy: the opponent's own formation, the
	 * opponent's strongest ship placed in slot 0, or the fixed default ship.
	 */
	public final byte STATUSENEMY_阵上有战舰= 0;
	public final byte STATUSENEMY_选最强战舰= 1;
	public final byte STATUSENEMY_默认战舰= 2;

	public UI_PVP_Prepare() {
		super();
	}

	@Override
	public void init() {
		super.init();
		// The sprite must load before anything else, because the touch areas and both grid layouts
		// come from its frame 3.
		curImgHUD= new Playerr(Sys.spriteRoot+"UI_pvpbuzhen", true, true, false);
		// Areas are looked up by index everywhere in this class: 0 is back, 3 is challenge and 4
		// is repair, 7 and 12 anchor the grids, and 13 to 21 are the opponent rows.
		curHUDArea= curImgHUD.getAction(0).getFrameId(3).getReformedCollisionAreas(Global.halfHUDW, Global.halfHUDH);

		curServerTime= GameMath.nowServerMilliisTime();
		// Opponent slot 5 (or the last listed, with fewer) is selected until the player taps another row.
		selNetEnemyIndex= 5;
		// Ten entries cover savedata indices 0 to 9. The array must exist before initEnemyInfo,
		// because the reply handling writes into it.
		statusEnemy= new byte[10];
		// Both grid layouts read curHUDArea, so they must run after it is assigned.
		initGridXYSprite();
		initGridXYEnemy();

		initEnemyInfo();
	}

	public void initEnemyInfo() {
		// Clears the previous list first. If the reply never fills fightInfo, initNineEnemyInfo
		// changes nothing.
		fightInfo= null;
		CommonUserClient.ResultBodyType type= CommonUserClient.ResultBodyType.S_FIGHTINFOS_VIEW;
		Object[] params= new Object[] {sessionView.getSessionId()};
		// A failed request is ignored, so the screen keeps whatever sits in savedata[1..9].
		MessageManager.putClientMessage(new ClientMessage(type, 10020015, params, new FrontEvent() {
			@Override
			public void handlerSucess(Object[] handlerArguments, Message message) {
				initNineEnemyInfo();
			}

			@Override
			public void handlerFail(Object[] handlerArguments, Message message) {

			}
		}));
	}

	/**
	 * Acts only when fightInfo is non-null. Opponent row i (counted from 0) is written into
	 * savedata[i + 1], and after that the revenge target may be selected or fetched.
	 */
	public void initNineEnemyInfo() {
		if(fightInfo != null) {
			// Resetting to 9 on each call lets a later, longer list enlarge the rows again.
			enemyNum= 9;
			// Fewer than 9 results shrink the list. The list, the tap handling, the revenge
			// search and the selection all stop at enemyNum.
			if(fightInfo.fightInfos.size() < enemyNum) {
				enemyNum= fightInfo.fightInfos.size();
				// Example: with 4 results and slot 5 selected, the selection moves to 4. With 0
				// results the selection is left unchanged.
				if(selNetEnemyIndex > enemyNum && enemyNum > 0) {
					selNetEnemyIndex= enemyNum;
				}
			}
			// The player's own rank comes from the same reply. is挑战前三可能失败 reads it through
			// savedata[0].
			savedata[0].userData.pvpRank= fightInfo.myPvpRank;
			//接收到的玩家
			for(int i= 0; i < enemyNum; i++) {
				if(i < fightInfo.fightInfos.size()) {
					if(fightInfo.fightInfos.get(i) != null) {
						if(savedata[i + 1] != null) {
							savedata[i + 1].userData= fightInfo.fightInfos.get(i).userData;
							savedata[i + 1].gridData= fightInfo.fightInfos.get(i).gridData;
							savedata[i + 1].rankData= fightInfo.fightInfos.get(i).rankData;
							// The opponent starts in the 阵上有战舰 state; initDefaultEnemyInfo may
							// change that just below.
							statusEnemy[i + 1]= 0;
							// An opponent with no occupied cell would show an empty grid, so slot
							// 0 gets a fallback fleet.
							if(isPvpNoShip(i + 1)) {
								initDefaultEnemyInfo(i + 1);
							}
							continue;
						}
					}
				}
				// This runs when the list entry is null or the savedata slot is null.
				initDefaultEnemyInfo(i + 1);//默认玩家
			}

			//复仇
			if(fuchouIndex >= 0 && lastGameStatusPVPPre == 73) {//通过战报进到战前准备界面
				if(fightMails != null) {
					boolean found= false;
					for(int i= 0; i < enemyNum; i++) {
						if(fightInfo.fightInfos.get(i) != null) {
							// Matching is by user id against the attacker in the chosen mail. The
							// first match is selected.
							if(fightMails.get(fuchouIndex).attack_user_id == fightInfo.fightInfos.get(i).userData.getUser_id()) {//在9个玩家中找到可复仇的玩家
								selNetEnemyIndex= i + 1;
								found= true;
								break;
							}
						}
					}
					//要复仇的玩家 (不在9人中)   找后端
					if(!found) {
						CommonUserClient.ResultBodyType type= CommonUserClient.ResultBodyType.FIGHTINFO;
						Object[] params= new Object[] {sessionView.getSessionId(), fightMails.get(fuchouIndex).attack_user_id};
						MessageManager.putClientMessage(new ClientMessage(type, 10020019, params, new FrontEvent() {
							@Override
							public void handlerSucess(Object[] handlerArguments, Message message) {
								initRevengeEnemyInfo();
							}

							@Override
							public void handlerFail(Object[] handlerArguments, Message message) {

							}
						}));
					}
					// Cleared even while the fetch is still pending, so re-entering the list does
					// not search again for the same mail.
					fuchouIndex= -1;
				}
			}
		}
	}

	/**
	 * Overwrites the last visible opponent (index enemyNum) with revengeInfo and selects that row.
	 * It does nothing when revengeInfo is null or the list is empty.
	 */
	public void initRevengeEnemyInfo() {
		if(revengeInfo != null && enemyNum > 0) {
			savedata[enemyNum].userData= revengeInfo.userData;
			savedata[enemyNum].gridData= revengeInfo.gridData;
			savedata[enemyNum].rankData= revengeInfo.rankData;
			statusEnemy[enemyNum]= 0;
			selNetEnemyIndex= enemyNum;
			if(isPvpNoShip(enemyNum)) {
				initDefaultEnemyInfo(enemyNum);//默认玩家
			}
		}
	}

	/**
	 * Fills slot 0 of the given opponent and marks it as flagship placed on the grid. It uses the
	 * strongest ship reported for that list entry if there is one, otherwise a fixed default ship
	 * with fixed equipment and a fixed combat value.
	 */
	public void initDefaultEnemyInfo(int enemyIndex) {
		// The strongest-ship branch needs both a positive combat value and a positive ship type;
		// if either is missing, the default ship is used.
		if(fightInfo.fightInfos.get(enemyIndex - 1) != null && fightInfo.fightInfos.get(enemyIndex - 1).maxCombat > 0 && fightInfo.fightInfos.get(enemyIndex - 1).maxCombatShipSlotType > 0) {//最强有战舰 但阵上没有 默认船插到 0号位置
			statusEnemy[enemyIndex]= STATUSENEMY_选最强战舰;
			savedata[enemyIndex].shipSlotData[0].isFlag= true;
			savedata[enemyIndex].shipSlotData[0].isInGrids= true;
			savedata[enemyIndex].shipSlotData[0].type= fightInfo.fightInfos.get(enemyIndex - 1).maxCombatShipSlotType;
			savedata[enemyIndex].gridData.slotType[0]= fightInfo.fightInfos.get(enemyIndex - 1).maxCombatShipSlotType;
			savedata[enemyIndex].rankData.curTotalCombat= fightInfo.fightInfos.get(enemyIndex - 1).maxCombat;
			// Keeps the cached no-ship flag in step, because the grid writes below make the grid
			// non-empty.
			isPvpNoShip[enemyIndex]= false;

			// The grid is 20 cells wide, so 168 is row 8, column 8. Each pass fills one column
			// across rows 8 to 11, giving a 4×4 block of cells set to slot 0.
			for(int i= 168; i <= 171; i++) {//0号战舰占用的格子
				savedata[enemyIndex].gridData.allGrids[i]= 0;
				savedata[enemyIndex].gridData.allGrids[i + 20]= 0;
				savedata[enemyIndex].gridData.allGrids[i + 20 + 20]= 0;
				savedata[enemyIndex].gridData.allGrids[i + 20 + 20 + 20]= 0;
			}

		} else {//什么都没有 穿默认战舰
			statusEnemy[enemyIndex]= STATUSENEMY_默认战舰;
			savedata[enemyIndex].shipSlotData[0].type= 1000;
			savedata[enemyIndex].shipSlotData[0].cannons[0]= 8020;//ItemID
			savedata[enemyIndex].shipSlotData[0].weapons[0]= 9100;//ItemID
			savedata[enemyIndex].shipSlotData[0].weapons[1]= 9100;//ItemID
			savedata[enemyIndex].shipSlotData[0].weapons[2]= 9200;//ItemID
			savedata[enemyIndex].shipSlotData[0].weapons[3]= 9200;//ItemID
			savedata[enemyIndex].shipSlotData[0].engines[0]= 4400;//ItemID
			savedata[enemyIndex].shipSlotData[0].engines[1]= 4400;//ItemID
			savedata[enemyIndex].shipSlotData[0].isFlag= true;
			savedata[enemyIndex].shipSlotData[0].isInGrids= true;
			savedata[enemyIndex].gridData.slotType[0]= 1000;
			savedata[enemyIndex].rankData.curTotalCombat= 198;
			for(int i= 168; i <= 171; i++) {//0号战舰占用的格子
				savedata[enemyIndex].gridData.allGrids[i]= 0;
				savedata[enemyIndex].gridData.allGrids[i + 20]= 0;
				savedata[enemyIndex].gridData.allGrids[i + 20 + 20]= 0;
				savedata[enemyIndex].gridData.allGrids[i + 20 + 20 + 20]= 0;
			}
		}
	}

	public void initGridXYSprite() {
		for(int i= 0; i < gridXYSprite.length; i++) {
			// Cell i sits in column i % 20 and row i / 20, 12 px apart. Example: i = 21 gives x =
			// area.x + 15 + 6 + 12 = area.x + 33 and y = area.y - 15 + 6 + 12 = area.y + 3.
			gridXYSprite[i][0]= curHUDArea[7].x + 15 + gridWH / 2 + 0 + (i % 20) * gridWH;
			gridXYSprite[i][1]= curHUDArea[7].y - 15 + gridWH / 2 + 0 + (i / 20) * gridWH;
		}
	}

	public void initGridXYEnemy() {
		for(int i= 0; i < gridXYEnemy.length; i++) {
			gridXYEnemy[i][0]= curHUDArea[12].x + 15 + gridWH / 2 + 0 + (i % 20) * gridWH;
			gridXYEnemy[i][1]= curHUDArea[12].y - 15 + gridWH / 2 + 0 + (i / 20) * gridWH;
		}
	}

	/**
	 * A cell value of 0 or more names the slot that occupies it, and a negative value is empty.
	 * The result is also cached in the inherited isPvpNoShip array for the same index, and an
	 * empty grid array counts as no ship.
	 */
	public boolean isPvpNoShip(int enemyIndex) {//阵上有没有战舰
		for(int i= 0; i < savedata[enemyIndex].gridData.getAllGrids().length; i++) {
			if(savedata[enemyIndex].gridData.getAllGrids()[i] >= 0) {//阵上有战舰
				isPvpNoShip[enemyIndex]= false;
				return false;
			}
		}
		isPvpNoShip[enemyIndex]= true;
		return true;
	}

	/**
	 * Returns true as soon as one placed ship with a type, found in the ship list, has a repair
	 * ratio strictly above minChallengeBili. With no placed ships it returns false.
	 */
	public boolean isCanChallenge() {
		for(int i= 0; i < savedata[0].shipSlotData.length; i++) {
			if(savedata[0].shipSlotData[i].getType() > 0 && savedata[0].shipSlotData[i].isInGrids) {
				// Ships whose list id is negative are skipped, so they neither allow a challenge
				// nor block one.
				if(savedata[0].shipSlotData[i].getShipArraylistID(StaticsVariables.savedata[0]) >= 0 && runtime.get战舰修复比例(savedata[0].shipSlotData[i].getType(), savedata[0].shipSlotData[i].getShipArraylistID(StaticsVariables.savedata[0])) > minChallengeBili) {//有一艘可以战斗 即可
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Returns true if any placed flagship is at or below minChallengeBili. It is the same test as
	 * isCanChallenge with the comparison reversed.
	 */
	public boolean isFlagShipBroke() {//旗舰血量过低
		for(int i= 0; i < savedata[0].shipSlotData.length; i++) {
			if(savedata[0].shipSlotData[i].getType() > 0 && savedata[0].shipSlotData[i].isInGrids) {
				if(savedata[0].shipSlotData[i].isFlag) {
					if(savedata[0].shipSlotData[i].getShipArraylistID(StaticsVariables.savedata[0]) >= 0 && runtime.get战舰修复比例(savedata[0].shipSlotData[i].getType(), savedata[0].shipSlotData[i].getShipArraylistID(StaticsVariables.savedata[0])) <= minChallengeBili) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Same test as isFlagShipBroke, but only for placed ships that are not flagged.
	 */
	public boolean isExceptFlagShipBroke() {//非旗舰血量过低
		for(int i= 0; i < savedata[0].shipSlotData.length; i++) {
			if(savedata[0].shipSlotData[i].getType() > 0 && savedata[0].shipSlotData[i].isInGrids) {
				if(!savedata[0].shipSlotData[i].isFlag) {
					if(savedata[0].shipSlotData[i].getShipArraylistID(StaticsVariables.savedata[0]) >= 0 && runtime.get战舰修复比例(savedata[0].shipSlotData[i].getType(), savedata[0].shipSlotData[i].getShipArraylistID(StaticsVariables.savedata[0])) <= minChallengeBili) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Returns true only when the target is list row 1, 2 or 3 and the player's rank is negative or
	 * between 11 and 100. A rank from 0 to 10, or above 100, never triggers it.
	 */
	public boolean is挑战前三可能失败(int enemyIndex) {
		if((savedata[0].userData.getPvpRank() < 0 || savedata[0].userData.getPvpRank() > 10) && savedata[0].userData.getPvpRank() <= 100) {
			if(enemyIndex == 1 || enemyIndex == 2 || enemyIndex == 3) {//挑战前3名
				return true;
			}
		}
		return false;
	}

	/**
	 * Adds Point times the unlocked level for each skill in savedata[index]. Example: a skill
	 * worth 2 points at level 3 adds 6, and skills at level 0 add nothing.
	 */
	public int getUsedPointNum(int index) {
		int PointNum= 0;
		for(int i= 0; i < savedata[index].skillData.getUnlockSkill().length; i++) {
			if(savedata[index].skillData.getUnlockSkill()[i] >= 1) {
				PointNum= PointNum + SkillTree_Def.datas[i].Point * savedata[index].skillData.getUnlockSkill()[i];
			}
		}
		return PointNum;
	}

	/**
	 * Uses the selected opponent rather than a parameter. Up to 14 days offline gives 1, and after
	 * that the ratio falls by half over the next 14 days, with a floor of 0.5.
	 */
	public float getEnemyHPbili() {
		float HPbili= 1;
		// This is a difference in milliseconds despite the name. Fourteen days is 1,209,600,000
		// ms, which still fits the int arithmetic on the next line.
		long offlineTimeDays= (curServerTime - savedata[selNetEnemyIndex].userData.commonUser.getLast_login_time());
		if(offlineTimeDays <= 1000 * 60 * 60 * 24 * 14) {//两周内，不下调血量
			HPbili= HPbili * 1;
		} else {
			// Example: 21 days offline is 7 days past the limit, so 7/14 = 0.5 and bili = 1 - 0.25
			// = 0.75. At 28 days or more it reaches 0.5.
			float bili= (1 - ((offlineTimeDays - (1000 * 60 * 60 * 24 * 14)) / (float)(1000 * 60 * 60 * 24 * 14)) * 0.5f);//两周后，按超出时间的比例降低血量
			HPbili= HPbili * (bili <= 0.5f ? 0.5f : bili);//最低50%
		}
		return HPbili;
	}

	@Override
	public void run() {
		super.run();
	}

	@Override
	public void paint(Graphics g) {
	}

	@Override
	public void paintHUD(Graphics g) {
		// The order matters: background frame 3, then the three panels, then frame 2 painted over
		// them, then the title on top.
		curImgHUD.getAction(0).getFrameId(3).paintFrame(g, Global.halfHUDW, Global.halfHUDH, 0, false, 1f, 1f);
		drawPlayProp(g);
		drawEnemyList(g);
		drawEnemyProp(g);
		curImgHUD.getAction(0).getFrameId(2).paintFrame(g, Global.halfHUDW, Global.halfHUDH, 0, false, 1f, 1f);
		font.drawString(g, curLan.enemySelect, Global.halfHUDW, Global.halfHUDH - 316, 3, 0xFF03CBEA, 0xFF00FFFF, 28);
	}

	/**
	 * Draws the player's panel: identity, the five values from getAllProp(0), the formation with
	 * ships, overall repair state with time left, and the repair button.
	 */
	public void drawPlayProp(Graphics g) {
		font.drawString(g, "PLAYER", curHUDArea[9].centerX(), curHUDArea[9].centerY() + 2, 3, 0xFFFFFFFF, 14);
		drawHead(g, savedata[0].userData.getUser_avatar(), curHUDArea[5].x + 31, curHUDArea[5].centerY(), 0.57f, 0.57f);
		font.drawString(g, "ID : " + savedata[0].userData.getUser_nick(), curHUDArea[5].x + 65, curHUDArea[5].centerY() - 3, 6, 0xFFFFFFFF, 14);
		drawBadge(g, savedata[0].rankData.getRankLv(), curHUDArea[5].x + 41 + 181, curHUDArea[5].centerY(), 0.4f, true);
		drawExpBar(g, savedata[0].rankData.getRankLv(), curHUDArea[5].x + 41 + 181 - 158, 8 + (curHUDArea[5].centerY() + 11), 0.5f, 0.5f);
		drawRankBar(g, savedata[0].rankData.getRankLv(), curHUDArea[5].x + 41 + 181 - 158, 11 + curHUDArea[5].centerY(), 0.5f, 0.5f);

		int[] prop= getAllProp(0);
		curImgHUD.getAction(4).getFrameId(0).paintFrame(g, curHUDArea[6].x + 5, curHUDArea[6].y + 15 + 20, 0, true, 2f, 1f);
		// The first value fills a bar whose full width is scale 2 at 100000. Example: 25000 gives
		// scale 0.5, and anything at or above 100000 is capped at 2.
		float scale= (float)prop[0] * 2f / 100000f;
		if(scale >= 2f) {
			scale= 2f;
		}
		curImgHUD.getAction(4).getFrameId(2).paintFrame(g, curHUDArea[6].x + 5, curHUDArea[6].y + 15 + 20, 0, true, scale, 1f);
		font.drawString(g, curLan.buzhenProp[0] + " : ", curHUDArea[6].x + 5, curHUDArea[6].y + 15, 6, 0xFF80D3FF, 14);
		font.drawString(g, "" + prop[0], curHUDArea[6].x + 5 + font.getWidth(curLan.buzhenProp[0] + " : "), curHUDArea[6].y + 15, 6, 0xFFFFFFFF, 14);
		String s= curLan.buzhenProp[1] + " : " + prop[1];
		// Values of 0 or less, or at or above 999999, are shown as N/A instead of a number.
		if(prop[1] <= 0 || prop[1] >= 999999) {
			s= curLan.buzhenProp[1] + " : N/A";
		}
		font.drawString(g, s, curHUDArea[6].x + 5, curHUDArea[6].y + 15 + 20 + 19, 6, 0xFF007DC4, 14);
		font.drawString(g, "" + (curLan.buzhenProp[2] + " : " + prop[2] + " / " + savedata[0].rankData.getMaxCaptain()), curHUDArea[6].x + 5, curHUDArea[6].y + 15 + 20 + 38, 6, 0xFF007DC4, 14);
		font.drawString(g, "" + (curLan.buzhenProp[3] + " : " + prop[3] + " / " + savedata[0].rankData.getMaxShipNum()), curHUDArea[6].x + 5, curHUDArea[6].y + 15 + 20 + 38 + 19, 6, 0xFF007DC4, 14);
		font.drawString(g, curLan.buzhenProp[4] + " : " + prop[4], curHUDArea[6].x + 5, curHUDArea[6].y + 15 + 20 + 38 + 38, 6, 0xFF007DC4, 14);

		for(int i= 0; i < savedata[0].gridData.getAllGrids().length; i++) {
			curImgHUD.getAction(2).getFrameId(0).paintFrame(g, gridXYSprite[i][0], gridXYSprite[i][1], 0, false, (float)gridWH / 28f, (float)gridWH / 28f);
		}

		// For each ship slot, the sprite goes at the average of the centres of the cells holding
		// that slot's index. For the 4×4 block at columns 8 to 11 that is column 9.5.
		for(int i= 0; i < shipSlots.length; i++) {//画战舰
			float centerX= 0;
			float centerY= 0;
			int grids= 0;
			for(int j= 0; j < savedata[0].gridData.getAllGrids().length; j++) {
				if(savedata[0].gridData.getAllGrids()[j] == i) {
					grids++;
					centerX+= gridXYSprite[j][0];
					centerY+= gridXYSprite[j][1];
				}
			}
			if(grids > 0) {
				if(savedata[0].shipSlotData[i].getShipArraylistID(StaticsVariables.savedata[0]) >= 0) {
					int id= Item_Def.getItemsID(savedata[0].shipSlotData[i].getType()) - 74;
					float bili= runtime.get战舰修复比例(savedata[0].shipSlotData[i].getType(), savedata[0].shipSlotData[i].getShipArraylistID(StaticsVariables.savedata[0]));
					// The red tint is reset right after drawing, otherwise every later draw this
					// frame would also be tinted.
					if(bili <= minChallengeBili) {//战舰HP过低时颜色变红
						g.setColor(1f, 0.5f, 0.5f, 1f);
					}
					weaponAnim.getAction(7).getFrameId(id).paintFrame(g, centerX / grids, centerY / grids, 0, true, (float)gridWH / 35f, (float)gridWH / 35f);
					if(bili <= minChallengeBili) {
						g.setColor(1f, 1f, 1f, 1f);
					}
				}
			}
		}

		// timeLeft is in seconds. Example: 3725 gives 1 h, 2 min, 5 s, which prints as "01:02:05";
		// the time is hidden once it reaches 0.
		int timeLeft= runtime.get总剩余时间();
		float allShipBili= runtime.get总战舰修复比例();

		int hours= timeLeft / 3600;
		int minutes= (timeLeft % 3600) / 60;
		int seconds= timeLeft % 60;
		String min= (minutes >= 10 ? "" : "0") + minutes;
		String sec= (seconds >= 10 ? "" : "0") + seconds;
		String txt= (hours >= 10 ? "" : "0") + hours + ":" + min + ":" + sec;//10:00:10

		font.drawString(g, "HP:" + (int)(allShipBili * 100) + "%", curHUDArea[8].x + 43, curHUDArea[8].y - 10 + 20, 6, 0xFF000000, 0xFF80D3FF, 14);
		curImgHUD.getAction(4).getFrameId(0).paintFrame(g, curHUDArea[8].x + 43, curHUDArea[8].y + 10 + 20, 0, true, 1.5f, 1f);
		set修复条颜色(g, allShipBili);
		curImgHUD.getAction(4).getFrameId(3).paintFrame(g, curHUDArea[8].x + 43, curHUDArea[8].y + 10 + 20, 0, true, allShipBili * 1.5f, 1f);
		g.setColor(1, 1, 1, 1);

		if(timeLeft > 0) {
			font.drawString(g, " " + txt, curHUDArea[8].x + 43 + 185, curHUDArea[8].y - 10 + 20, 10, 0xFF000000, 0xFF80D3FF, 14);
		}

		// The repair button shows its pressed frame while area 4 is held.
		curImgHUD.getAction(7).getFrameId(pressMenuHUD == 4 ? 1 : 0).paintFrame(g, curHUDArea[4].centerX(), curHUDArea[4].centerY(), 0, true, 1f, 1f);
		String content= null;
		int textSize= 20;
		int posX= 3;
		// The label follows the same priority as the repair tap: free repairs first, then tickets,
		// then a crystal cost. English text uses a smaller size.
		if(savedata[0].userData.getNum_免费修理次数() > 0) {//免费修理
			content= curLan.free + " x " + savedata[0].userData.getNum_免费修理次数();
			posX= 6;
			textSize= StaticsVariables.isEN() ? 15 : textSize;
			drawName(g, content, curHUDArea[4].centerX() - 110, curHUDArea[4].centerY(), posX, textSize, 0.3f);
		} else if(savedata[0].userData.getNum_立即修理券() > 0) {//优惠券
			content= curLan.repairTicket + " x " + savedata[0].userData.getNum_立即修理券();
			posX= 6;
			textSize= StaticsVariables.isEN() ? 11 : textSize;
			drawName(g, content, curHUDArea[4].centerX() - 110, curHUDArea[4].centerY(), posX, textSize, 0.3f);
		} else {//水晶
			curImgHUD.getAction(8).getFrameId(0).paintFrame(g, curHUDArea[4].centerX() - 90, curHUDArea[4].centerY(), 0, true, 0.8f, 0.8f);
			int need= runtime.get修复所需宝石();
			content= "" + need;
			posX= 3;
			textSize= StaticsVariables.isEN() ? 15 : textSize;
			drawName(g, content, curHUDArea[4].centerX() - 90 + 25 + 15, curHUDArea[4].centerY(), posX, textSize, 0.4f);
		}
		drawName(g, curLan.nowRepair, curHUDArea[4].centerX() + 110, curHUDArea[4].centerY(), 10, textSize, 0.4f);
	}

	/**
	 * Draws one row per live opponent, mapping list row i to savedata[i + 1] and to touch area i +
	 * 13.
	 */
	public void drawEnemyList(Graphics g) {
		for(int i= 0; i < enemyNum; i++) {
			// Even rows get a base strip. Row 0 also gets an overlay at 0.8 alpha, and row 1 gets
			// only an overlay at 0.9 alpha.
			if(i % 2 == 0) {
				curImgHUD.getAction(10).getFrameId(1).paintFrame(g, curHUDArea[i + 13].centerX(), curHUDArea[i + 13].centerY(), 0, true, 2.45f, 2.2f);
			}
			if(i == 0) {
				g.setAlpha(0.8f);
				curImgHUD.getAction(10).getFrameId(1).paintFrame(g, curHUDArea[i + 13].centerX(), curHUDArea[i + 13].centerY(), 0, true, 2.45f, 2.2f);
				g.setAlpha(1f);
			}
			if(i == 1) {
				g.setAlpha(0.9f);
				curImgHUD.getAction(10).getFrameId(1).paintFrame(g, curHUDArea[i + 13].centerX(), curHUDArea[i + 13].centerY(), 0, true, 2.45f, 2.2f);
				g.setAlpha(1f);
			}
			// The highlight is drawn twice, the second time with a negative x scale, so one frame
			// mirrored forms both halves.
			if(i == selNetEnemyIndex - 1) {
				curImgHUD.getAction(6).getFrameId(2).paintFrame(g, curHUDArea[i + 13].centerX(), curHUDArea[i + 13].centerY(), 0, true, 1.135f, 1.07f);
				curImgHUD.getAction(6).getFrameId(2).paintFrame(g, curHUDArea[i + 13].centerX(), curHUDArea[i + 13].centerY(), 0, true, -1.135f, 1.07f);
			}
			// A missing save or user record stops the loop, so no later rows are drawn either,
			// even when they hold data.
			if(savedata[i + 1] == null) {
				break;
			}
			if(savedata[i + 1].userData == null) {
				break;
			}
			int fontsize= 23;
			// Rows 1 to 3 get larger rank text only when that opponent's rank is at most 100. A
			// rank of 10000 or more then forces size 20 whatever the row.
			if(savedata[i + 1].userData.getPvpRank() <= 100) {
				if(i + 1 == 1) {
					fontsize= 35;
				} else if(i + 1 == 2) {
					fontsize= 32;
				} else if(i + 1 == 3) {
					fontsize= 30;
				}
			}
			fontsize= savedata[i + 1].userData.getPvpRank()>= 10000 ? 20 : fontsize;
			String rankStr= "NO. " + savedata[i + 1].userData.getPvpRank();
			// At 999999 or above the rank shows as N/A, the same limit the player panel uses.
			if(savedata[i + 1].userData.getPvpRank() >= 999999) {
				rankStr= "N/A";
			}
			drawName(g, rankStr, curHUDArea[i + 13].x + 130, curHUDArea[i + 13].centerY(), 10, fontsize, 0.4f);
			drawHead(g, savedata[i + 1].userData.getUser_avatar(), curHUDArea[i + 13].x + 140 + 35 + 5, curHUDArea[i + 13].centerY(), 0.5f, 0.5f);

			int level= Rank_Def.datas[savedata[i + 1].rankData.getRankLv()].LV;
			badge.getAction(0).getFrameId(level).paintFrame(g, curHUDArea[i + 13].x + 140 + 35 + 70, curHUDArea[i + 13].centerY(), 0, true, 0.4f, 0.4f);

			drawName(g, savedata[i + 1].userData.getUser_nick(), curHUDArea[i + 13].centerX() - 10, curHUDArea[i + 13].centerY(), 6, 23, 0.4f);

			// This column shows the same first value from getAllProp that the panels label with
			// buzhenProp[0].
			int PvpWinNum= getAllProp(i + 1)[0];
			drawName(g, "" + PvpWinNum, curHUDArea[i + 13].centerX() + 260, curHUDArea[i + 13].centerY(), 10, 20, 0.4f);
		}


	}

	/**
	 * Draws the selected opponent's panel in the same layout as the player's. The formation is
	 * mirrored, and the HP bar comes from getEnemyHPbili rather than repair state.
	 */
	public void drawEnemyProp(Graphics g) {
		font.drawString(g, "ENEMY", curHUDArea[2].centerX(), curHUDArea[2].centerY() + 2, 3, 0xFFFFFFFF, 14);
		if(selNetEnemyIndex >= 0) {
			drawHead(g, savedata[selNetEnemyIndex].userData.getUser_avatar(), curHUDArea[10].x + 31, curHUDArea[10].centerY(), 0.57f, 0.57f);
			font.drawString(g, "ID : " + savedata[selNetEnemyIndex].userData.getUser_nick(), curHUDArea[10].x + 65, curHUDArea[10].centerY() - 3, 6, 0xFFFFFFFF, 14);
			drawBadge(g, savedata[selNetEnemyIndex].rankData.getRankLv(), curHUDArea[10].x + 41 + 181, curHUDArea[10].centerY(), 0.4f, true);
			drawExpBar(g, savedata[selNetEnemyIndex].rankData.getRankLv(), curHUDArea[10].x + 41 + 181 - 158, 8 + (curHUDArea[10].centerY() + 11), 0.5f, 0.5f);
			drawRankBar(g, savedata[selNetEnemyIndex].rankData.getRankLv(), curHUDArea[10].x + 41 + 181 - 158, 11 + curHUDArea[10].centerY(), 0.5f, 0.5f);
		}
		int[] prop= getAllProp(selNetEnemyIndex);
		curImgHUD.getAction(4).getFrameId(0).paintFrame(g, curHUDArea[11].x + 5, curHUDArea[11].y + 15 + 20, 0, true, 2f, 1f);
		curImgHUD.getAction(4).getFrameId(2).paintFrame(g, curHUDArea[11].x + 5, curHUDArea[11].y + 15 + 20, 0, true, Math.min(prop[0] * 2f / 100000f, 2f), 1f);
		font.drawString(g, curLan.buzhenProp[0] + " : ", curHUDArea[11].x + 5, curHUDArea[11].y + 15, 6, 0xFF80D3FF, 14);
		font.drawString(g, "" + prop[0], curHUDArea[11].x + 5 + font.getWidth(curLan.buzhenProp[0] + " : "), curHUDArea[11].y + 15, 6, 0xFFFFFFFF, 14);
		font.drawString(g, "" + (curLan.buzhenProp[1] + " : " + prop[1]), curHUDArea[11].x + 5, curHUDArea[11].y + 15 + 20 + 19, 6, 0xFF007DC4, 14);
		font.drawString(g, "" + (curLan.buzhenProp[2] + " : " + prop[2] + " / " + savedata[selNetEnemyIndex].rankData.getMaxCaptain()), curHUDArea[11].x + 5, curHUDArea[11].y + 15 + 20 + 38, 6, 0xFF007DC4, 14);
		font.drawString(g, "" + (curLan.buzhenProp[3] + " : " + prop[3] + " / " + savedata[selNetEnemyIndex].rankData.getMaxShipNum()), curHUDArea[11].x + 5, curHUDArea[11].y + 15 + 20 + 38 + 19, 6, 0xFF007DC4, 14);
		font.drawString(g, "" + (curLan.buzhenProp[4] + " : " + prop[4]), curHUDArea[11].x + 5, curHUDArea[11].y + 15 + 20 + 38 + 38, 6, 0xFF007DC4, 14);

		// The cell loop runs over the opponent's own grid length but indexes gridXYEnemy, which is
		// sized from the player's grid.
		for(int i= 0; i < savedata[selNetEnemyIndex].gridData.getAllGrids().length; i++) {
			curImgHUD.getAction(2).getFrameId(0).paintFrame(g, gridXYEnemy[i][0], gridXYEnemy[i][1], 0, false, (float)gridWH / 28f, (float)gridWH / 28f);
		}

		// Ship sprites here take their type from gridData.slotType, not from shipSlotData, so the
		// fallback fleets must set both.
		for(int i= 0; i < savedata[selNetEnemyIndex].shipSlotData.length; i++) {//画战舰
			float centerX= 0;
			float centerY= 0;
			int grids= 0;
			for(int j= 0; j < savedata[selNetEnemyIndex].gridData.getAllGrids().length; j++) {
				if(savedata[selNetEnemyIndex].gridData.getAllGrids()[j] == i) {
					grids++;
					centerX+= gridXYEnemy[j][0];
					centerY+= gridXYEnemy[j][1];
				}
			}
			// Each ship centre is reflected through the point 120 px right of and below the first
			// cell centre, and drawn rotated by 180. Example: a centre at x0 + 114 lands at x0 +
			// 126.
			float l= gridXYEnemy[0][0] + 120;//镜像对称
			float t= gridXYEnemy[0][1] + 120;
			// These are computed before the grids check. When grids is 0 the float division yields
			// NaN or infinity, but the value is never used.
			float r= l * 2 - centerX / grids;
			float b= t * 2 - centerY / grids;
			if(grids > 0) {
				if(Item_Def.getItemsID(savedata[selNetEnemyIndex].gridData.slotType[i]) > 0) {
					int id= Item_Def.getItemsID(savedata[selNetEnemyIndex].gridData.slotType[i]) - 74;
					weaponAnim.getAction(7).getFrameId(id).paintFrame(g, r, b, 180, false, (float)gridWH / 35f, (float)gridWH / 35f);
				}
			}
		}
		// The value is recomputed on every frame, so it follows selection changes at once.
		enemyHPbili= getEnemyHPbili();
		font.drawString(g, "HP:" + (int)(enemyHPbili * 100) + "%", curHUDArea[1].x + 43, curHUDArea[1].y - 10 + 20, 6, 0xFF000000, 0xFF80D3FF, 14);
		curImgHUD.getAction(4).getFrameId(0).paintFrame(g, curHUDArea[1].x + 43, curHUDArea[1].y + 10 + 20, 0, true, 1.5f, 1f);
		curImgHUD.getAction(4).getFrameId(1).paintFrame(g, curHUDArea[1].x + 43, curHUDArea[1].y + 10 + 20, 0, true, enemyHPbili * 1.5f, 1f);

		curImgHUD.getAction(1).getFrameId(pressMenuHUD == 3 ? 1 : 0).paintFrame(g, curHUDArea[3].centerX(), curHUDArea[3].centerY() + 5, 0, true, 1f, 1f);
		drawName(g, curLan.challenge, curHUDArea[3].centerX(), curHUDArea[3].centerY() + 3, 3, 26, 0.4f);
	}

	@Override
	public void Pressed(float x, float y, int pointerId) {
	}

	@Override
	public void Released(float x, float y, int pointerId) {
	}

	@Override
	public void Move(float x, float y, int pointerId) {
	}

	@Override
	public void PressedHUD(float x, float y, int pointerId) {
		// Early touches are dropped while uiTime is at most 10, and pressMenuHUD keeps its
		// previous value.
		if(uiTime <= cannotPressTime) {
			return;
		}
		pressMenuHUD= getPointNum(curHUDArea, x, y, (byte) 1);
	}

	@Override
	public void ReleasedHUD(float x, float y, int pointerId) {
		if(uiTime <= cannotPressTime) {
			return;
		}
		// An action fires only when the touch is released over the same area it was pressed on, so
		// dragging off a button cancels it.
		int tempID= getPointNum(curHUDArea, x, y, (byte) 2);
		if(tempID == pressMenuHUD) {
			switch(tempID) {
			case 0:// back
				if(lastGameStatusPVPPre == 61) {
					InterstellarCover.setST((byte) 61);
				} else if(lastGameStatusPVPPre == 73) {
					InterstellarCover.setST((byte) 47);
					InterstellarCover.setST((byte) 73);
					InterstellarCover.dailyTask.setDailyTask_Label(1);
				}
				break;
			// The checks run in order and the first failure opens its dialog. The challenge is
			// sent only when every check passes.
			case 3://pvp
				if(isCanChallenge() == false) {
					setDialog((byte) 77);
					break;
				}
				if(isFlagShipBroke()) {
					setDialog((byte) 78);
					break;
				}
				if(is挑战前三可能失败(selNetEnemyIndex)) {
					setDialog((byte) 96);
					break;
				}
				if(isExceptFlagShipBroke()) {
					setDialog((byte) 125);
					break;
				}
				startChallenge();
				break;
			case 4://修理
				int needCrystals= runtime.get修复所需宝石();
				// With no repair time left, only a dialog appears and no request is sent.
				if(runtime.get总剩余时间() <= 0) {
					setDialog((byte) 58);
					break;
				}
				// The last parameter tells the server how the repair is paid: 1 for a free repair,
				// 2 for a ticket, 3 for crystals. All three replies go to repairShipSuccess.
				if(savedata[0].userData.getNum_免费修理次数() > 0) {//免费次数
					long timeStamp= GameMath.nowServerMilliisTime();
					CommonUserClient.ResultBodyType type= CommonUserClient.ResultBodyType.NONE;
					Object[] params= new Object[] {sessionView.getSessionId(), timeStamp, 1};
					MessageManager.putClientMessage(new ClientMessage(type, 10010041, params, new FrontEvent() {
						@Override
						public void handlerSucess(Object[] handlerArguments, Message messageEntry) {
							ClientFunctions.repairShipSuccess(handlerArguments, messageEntry);
						}

						@Override
						public void handlerFail(Object[] handlerArguments, Message messageEntry) {

						}
					}));
				} else if(savedata[0].userData.getNum_立即修理券() > 0) {//优惠券
					long timeStamp= GameMath.nowServerMilliisTime();
					CommonUserClient.ResultBodyType type= CommonUserClient.ResultBodyType.NONE;
					Object[] params= new Object[] {sessionView.getSessionId(), timeStamp, 2};
					MessageManager.putClientMessage(new ClientMessage(type, 10010041, params, new FrontEvent() {
						@Override
						public void handlerSucess(Object[] handlerArguments, Message messageEntry) {
							ClientFunctions.repairShipSuccess(handlerArguments, messageEntry);
						}

						@Override
						public void handlerFail(Object[] handlerArguments, Message messageEntry) {

						}
					}));
				} else {//宝石
					// Crystals are checked against the same cost shown on the button; when there
					// are too few, a dialog opens and nothing is sent.
					if(runtime.get总剩余时间() > 0 && savedata[0].userData.getCrystal() >= needCrystals) {
						long timeStamp= GameMath.nowServerMilliisTime();
						CommonUserClient.ResultBodyType type= CommonUserClient.ResultBodyType.NONE;
						Object[] params= new Object[] {sessionView.getSessionId(), timeStamp, 3};
						MessageManager.putClientMessage(new ClientMessage(type, 10010041, params, new FrontEvent() {
							@Override
							public void handlerSucess(Object[] handlerArguments, Message messageEntry) {
								ClientFunctions.repairShipSuccess(handlerArguments, messageEntry);
							}

							@Override
							public void handlerFail(Object[] handlerArguments, Message messageEntry) {

							}
						}));
						InterstellarMain.handler.countEvents("crystalRepair");
					} else if(runtime.get总剩余时间() > 0 && savedata[0].userData.getCrystal() < needCrystals) {
						setDialog((byte) 4);
					}
				}
				break;
			default:
				// Areas 13 to 21 map to opponents 1 to 9. Example: area 15 selects opponent 3,
				// while rows beyond enemyNum ignore the tap.
				if(tempID >= 13 && tempID <= 21) {
					tempID= tempID - 12;
					if(tempID <= enemyNum) {
						selNetEnemyIndex= tempID;
					}
				}
				break;
			}
		}
		// Clears the press on every release past the lockout, so the button returns to its normal
		// frame.
		pressMenuHUD= -1;
	}

	@Override
	public void MoveHUD(float x, float y, int pointerId) {
	}

	/**
	 * Sends the challenge request with only the session id and no callback, so this class does
	 * nothing with the reply.
	 */
	public void startChallenge() {
		CommonUserClient.ResultBodyType type= CommonUserClient.ResultBodyType.NONE;
		Object[] params= new Object[] {sessionView.getSessionId()};
		MessageManager.putClientMessage(new ClientMessage(type, 10010141, params, null));

	}
}
