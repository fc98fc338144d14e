/*
 * Sends queued client requests to the server and applies each reply to the client's shared static
 * game state. parse(ClientMessage) makes a blocking round trip and resends while the status is
 * -100. It then passes the reply to parse(Message, ClientMessage), which moves all handling to the
 * libGDX render thread with postRunnable. There, a switch on the reply status chooses the path:
 * status 0 goes to parseMessageSuccess, which switches on the command number to update save data,
 * world-battle grids, chat, guild and shop state; many statuses only open a dialog; any other
 * status goes to parseMessageFail. Handlers read their request arguments back from the
 * ClientMessage's sendData, and several enqueue follow-up requests through
 * MessageManager.putClientMessage, so one reply can start another round trip.
 */
package com.brivavan.interstellar.net;

import com.badlogic.gdx.Gdx;
import com.brivavan.engine.util.Callback;
import com.brivavan.legion.C_Fafangjunxiang;
import com.brivavan.legion.Guild;
import com.brivavan.legion.GuildInfo;
import com.brivavan.legion.GuildMember;
import com.brivavan.legion.S_GetGuildAddRequest;
import com.brivavan.legion.S_GuildInfos;
import com.brivavan.legion.S_PlayerAddGuildRequests;
import com.brivavan.user.client.interstellar.Affiche;
import com.brivavan.user.client.interstellar.C_SellManyCards;
import com.brivavan.user.client.interstellar.C_SendDockInfos;
import com.brivavan.user.client.interstellar.C_SendPvpPlaceInfo;
import com.brivavan.user.client.interstellar.C_SendPvpRepairTime;
import com.brivavan.user.client.interstellar.C_SendTeamInfo;
import com.brivavan.user.client.interstellar.ItemReward;
import com.brivavan.user.client.interstellar.S_RegisterPayOrder;
import com.brivavan.user.entity.FightInfo;
import com.brivavan.user.interstellar.Statics.StaticsFunction;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.biz.ActivityBiz;
import com.brivavan.user.interstellar.biz.LegionBiz;
import com.brivavan.user.interstellar.biz.MapBiz;
import com.brivavan.user.interstellar.biz.MapBiz_C;
import com.brivavan.user.interstellar.biz.UserBiz;
import com.brivavan.user.interstellar.data.SaveData;
import com.brivavan.user.interstellar.data.ShipSlot_Data;
import com.brivavan.user.interstellar.def.ServerCmd_def;
import com.brivavan.user.interstellar.def.WorldBattle_Log_Def;
import com.brivavan.user.serverMessage.S_CodeExchangeResponse;
import com.brivavan.user.serverMessage.S_DarkRefreshInfo;
import com.brivavan.user.serverMessage.S_FightInfosView;
import com.brivavan.user.serverMessage.S_MallValue;
import com.brivavan.user.serverMessage.S_PvpResultView;
import com.brivavan.user.serverMessage.S_getBroadCastMessages;
import com.brivavan.user.serverMessage.S_getLatestChatMessage;
import com.brivavan.user.serverMessage.SessionView;
import com.brivavan.worldbattle.AllTeamAndZBBili;
import com.brivavan.worldbattle.C_CellOut;
import com.brivavan.worldbattle.C_InitCombatTeam;
import com.brivavan.worldbattle.C_NewBuild;
import com.brivavan.worldbattle.C_RecoverWBbili;
import com.brivavan.worldbattle.C_RepairMultiShips;
import com.brivavan.worldbattle.C_RequestCellIn;
import com.brivavan.worldbattle.C_SendTeam;
import com.brivavan.worldbattle.C_StartWBFight;
import com.brivavan.worldbattle.C_UseSkillSpy;
import com.brivavan.worldbattle.CombatTeam_Data;
import com.brivavan.worldbattle.Coordinate;
import com.brivavan.worldbattle.DefRewardItem;
import com.brivavan.worldbattle.MapCell;
import com.brivavan.worldbattle.Maplog;
import com.brivavan.worldbattle.S_AllTeamCells;
import com.brivavan.worldbattle.S_GetActionInfo;
import com.brivavan.worldbattle.S_GetAllTeamAndCell;
import com.brivavan.worldbattle.S_GetBaseMapAllCells;
import com.brivavan.worldbattle.S_GetDefReward;
import com.brivavan.worldbattle.S_GetMapCells;
import com.brivavan.worldbattle.S_GetMapLogs;
import com.brivavan.worldbattle.S_MapCellOut;
import com.brivavan.worldbattle.S_MoveBase;
import com.brivavan.worldbattle.S_ResponseCellIn;
import com.brivavan.worldbattle.S_ResponseInitCombatTeam;
import com.brivavan.worldbattle.S_ResponseMove;
import com.brivavan.worldbattle.S_SendTeam;
import com.brivavan.worldbattle.S_StartWBFight;
import com.brivavan.worldbattle.S_UseSkillSpy;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.main.InterstellarMain;
import com.ixrerel.main.RunTime;
import com.ixrerel.role.hegemonygrid.DefBox;
import com.ixrerel.role.hegemonygrid.HegemonyGrid;
import com.ixrerel.role.hegemonygrid.HegemonySprite;
import com.ixrerel.role.hegemonygrid.Sta_Hegemony;
import com.ixrerel.role.hegemonygrid.Strategy_Zhencha;
import com.ixrerel.ui.AllUI;
import com.ixrerel.ui.ItemPainter;
import com.ixrerel.ui.UI_WorldBattle_Map;
import com.ixrerel.utils.FCStatics;
import com.ixrerel.utils.GameMath;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Extends StaticsVariables so the handlers can use its fields (savedata, sessionView, the chat
 * lists) and setDialog without qualification; every handler writes this shared state rather than
 * returning values.
 */
public class MessageParse extends StaticsVariables{
	/**
	 * Single shared instance; the class keeps no instance fields of its own, so all state lives in
	 * the inherited statics.
	 */
	public static final MessageParse instance = new MessageParse();
	
	public void parse(final ClientMessage snapClientMessage){
		// Builds the wire arguments with the command number at index 0 and the request's own
		// arguments shifted up one place; for example, arguments {sessionId, x} become {cmd,
		// sessionId, x}.
		Object[] sendData = new Object[snapClientMessage.sendData.length+1];
		sendData[0] = snapClientMessage.cmd;
		// The array is built once, outside the retry loop, so every resend carries exactly the
		// same arguments.
		System.arraycopy(snapClientMessage.sendData, 0, sendData, 1, snapClientMessage.sendData.length);
		// Taken once before the first send, so the 10-second limit counts the time spent in every
		// send and every sleep, not just the time since the last attempt.
		long time1 = System.currentTimeMillis();
		while (true) {
			// Blocks the calling thread until the client returns a Message; only the handling of
			// the reply is later moved to the render thread.
			Message message = client.sendAndReader(snapClientMessage.resultType, sendData);
			long time2 = System.currentTimeMillis();
			//-100: no connection, resend every 3 seconds for up to 10 seconds
			if(message.getStatus()==-100){
				if(FCStatics.isTest)
					System.out.println("发送时间"+GameMath.getTime(GameMath.nowTimeMillis())+", 重发指令为: "+ServerCmd_def.getCMD(snapClientMessage.cmd)+", 状态为: "+get指令状态(message, snapClientMessage));
				// Worked example with replies that fail instantly: attempts at about 0 s, 3 s, 6 s
				// and 9 s are each under 10000 ms, so each one sleeps; the attempt at about 12 s
				// passes the limit and opens the dialog instead of sleeping again.
				if(time2-time1>=10000){
					// Hands the unsent request to the dialog before showing dialog 82, so that
					// dialog has the original ClientMessage to hand; in this branch the reply
					// never reaches the handlers or the request's event callback.
					InterstellarCover.dialog.snapClientMessage = snapClientMessage;
					setDialog((byte) 82);
					break;
				}
				try {
					Thread.sleep(3000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}else{
				// Copies the request's command onto the reply, so an event callback that gets only
				// the Message can still tell which command it answers.
				message.cmd = snapClientMessage.cmd;
				parse(message, snapClientMessage);
				break;
			}
		}
	}
	/**
	 * Maps a reply status to a short Chinese label. Both parse methods use it only in their
	 * test-mode log lines, and any status not listed falls to the default text, which carries the
	 * raw number.
	 */
	public String get指令状态(Message message, ClientMessage snapClientMessage){
		switch (message.status) {
		case 0:{
			return "发送成功";
		}
		case 1:{
			return "失败";
		}
		case -100:{
			return "连接网络失败";
		}
		case 202:{
			return "注册失败,用户名重复";
		}
		case 302:{
			return "改名失败,用户名重复";
		}
		case 103:{
			return "更新参数失败";
		}
		case 101:{
			return "登录失败,账号密码验证失败";
		}
		case 2:{
			return "Session失效";
		}
		case 4:{
			return "已经在其他地方登陆";
		}
			
		case 3:
			return "VIP等级不足";
		default:{
			return "返回未知指令:"+(message.status);
		}
		}
}
	public void parse(final Message message, final ClientMessage snapClientMessage){
			// The whole status switch runs later on the render thread, so this method returns
			// right away, and the handlers change shared game state on the same thread that draws
			// it.
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					if(FCStatics.isTest)
						System.out.println("发送时间"+GameMath.getTime(GameMath.nowTimeMillis())+", 指令为: "+ServerCmd_def.getCMD(snapClientMessage.cmd)+", 状态为: "+get指令状态(message, snapClientMessage));
					
					switch (message.status) {
					case 0:{
						// The success handler runs before the request's event callback, so the
						// callback already sees the updated shared state.
						MessageParse.this.parseMessageSuccess(message, snapClientMessage);
						if(snapClientMessage.event!=null)
							snapClientMessage.event.handlerSucess(snapClientMessage.sendData, message);
						break;
					}
					case -100:{
						MessageParse.this.parseMessageNoConnect(message, snapClientMessage);
						break;
					}
					case 302:{
						MessageParse.this.parseMessageUsernameDuplicate(message, snapClientMessage);
						break;
					}
					case 4:{
						MessageParse.this.parseMessageloginInOtherPlaces(message, snapClientMessage);
						break;
					}
					case 2:{
						MessageParse.this.parseMessageSession_timeout(message, snapClientMessage);
						break;
					}
					// Statuses 501 to 567 only open a dialog and may refresh the map; for these
					// the request's event callback is never called, neither success nor failure.
					case 501:{
						setDialog((byte) 118);
						break;
					}
					case 502:{
						setDialog((byte) 119);
						break;
					}
					case 503:{
						setDialog((byte) 120);
						break;
					}
					case 504:{
						setDialog((byte) 121);
						//refresh the list of guilds this player applied to
						MessageManager.putClientMessage(new ClientMessage(CommonUserClient.ResultBodyType.S_PlayerAddGuildRequests, 10140031, new Object[]{sessionView.getSessionId()}, null));
						break;
					}
					case 505:{
						setDialog((byte) 122);
						break;
					}
					case 506:{
						setDialog((byte) 123);
						// Same follow-up as status 504: re-requests the player's guild
						// applications, and the 10140031 success case stores the reply in
						// playerAddGuildRequests.
						MessageManager.putClientMessage(new ClientMessage(CommonUserClient.ResultBodyType.S_PlayerAddGuildRequests, 10140031, new Object[]{sessionView.getSessionId()}, null));
						break;
					}
					case 550:{
						setDialog((byte) -14);
						break;
					}
					case 551:{
						setDialog((byte) -15);
						break;
					}
					case 552:{
						setDialog((byte) -16);
						break;
					}
					case 553:{
						setDialog((byte) -13);
						break;
					}
					case 554:{
						setDialog((byte) 113);
						break;
					}
					case 556:
					case 557:
					case 558:
					case 559:
					case 560:{
						// Turns five consecutive statuses into five consecutive dialog ids
						// counting down: 556 gives -28, 557 gives -29, and 560 gives -32.
						setDialog((byte) (-28 - (message.status - 556)));
						// After a refused map action, sets the map status back to 0 and reloads
						// the grids around the current battle team, so the map no longer shows the
						// rejected step.
						InterstellarCover.worldBattle_Map.setStatus_map((byte) 0);
						InterstellarCover.worldBattle_Map.getAroundGrids((byte) 3, InterstellarCover.worldBattle_Map.curBattleTeam);
						break;
					}
					case 561:{
						setDialog((byte) -36);
						break;
					}
					case 562:{
						setDialog((byte) -37);
						break;
					}
					case 563:{
						setDialog((byte) -39);
						break;
					}
					case 564:{
						setDialog((byte) 4);
						break;
					}
					case 565:{
						setDialog((byte) 112);
						break;
					}
					case 566:{
						setDialog((byte) -29);
						break;
					}
					case 567:{
						setDialog((byte) -57);
						// Unlike most dialog-only statuses, this one also sets the map status back
						// to 0.
						InterstellarCover.worldBattle_Map.setStatus_map((byte) 0);
						break;
					}
					
					default:{
						// Every status not listed above counts as a failure: the command-specific
						// failure dialog runs first, then the event's handlerFail.
						MessageParse.this.parseMessageFail(message, snapClientMessage);
						if(snapClientMessage.event!=null)
							snapClientMessage.event.handlerFail(snapClientMessage.sendData, message);
						break;
					}
					}
				}
			});
	}
	
	/**
	 * Runs only for status 0. It switches on the request's command number, not on the reply's body
	 * type, and reads request arguments from the ClientMessage's own sendData. Requests built in
	 * this file put the session id at index 0, so index 1 holds the first real argument.
	 */
	public void parseMessageSuccess(Message message, ClientMessage snapClientMessage) {
		switch (snapClientMessage.cmd) {
		case 10010087:{
			// Stores the PVP result, then settles it into slot 0 using the repair-time object that
			// was sent at index 3 of the request.
			pvpResult = (S_PvpResultView) message.getBody();
			C_SendPvpRepairTime time = (C_SendPvpRepairTime) snapClientMessage.sendData[3];
			UserBiz.settlePVP(savedata[0], pvpResult, time);
			// Converts the fleet repair ratio into a percentage for the finish sprite; for
			// example, a ratio of 0.75 gives 75.0.
			InterstellarCover.pvp_play.showFinishPercentHPSprite = runtime.get总战舰修复比例() * 100.0F;
			break;
		}
		case 10010091:{
			// Each tutorial-step case from here on stores the Short step sent at index 1 into the
			// player's save data in slot 0; the server reply body is not read.
			UserBiz.setShopTeachStep(savedata[0], (Short) snapClientMessage.sendData[1]);
			break;
		}
		case 10010093:{
			UserBiz.setSkillTeachStep(savedata[0], (Short) snapClientMessage.sendData[1]);
			break;
		}
		case 10010095:{
			UserBiz.setMissionTeachStep(savedata[0], (Short) snapClientMessage.sendData[1]);
			break;
		}
		case 10010097:{
			UserBiz.setDockTeachStep(savedata[0], (Short) snapClientMessage.sendData[1]);
			break;
		}
		case 10010099:{
			UserBiz.setPVPPlaceTeachStep(savedata[0], (Short) snapClientMessage.sendData[1]);
			break;
		}
		case 10010101:{
			UserBiz.setPVPPreTeachStep(savedata[0], (Short) snapClientMessage.sendData[1]);
			break;
		}
		case 10010103:{
			UserBiz.setCoolPlayTeachStep(savedata[0], (Short) snapClientMessage.sendData[1]);
			break;
		}
		//log off
		case 10010123:{
			// Log off replaces every save slot, including enemy slots, with a fresh SaveData, so
			// no data from the old account stays in memory.
			for (int i = 0; i < savedata.length; i++) {
				savedata[i] = new SaveData();
			}
			InterstellarCover.setST((byte) 2);
			localUserData.isLogOff = true;
			isLoginSuccess = false;
			isLoginServerSuccess = false;
			isFirstEnterGameAndShowSign = true;
			RunTime.run黑商刷新时间Time = 0;
			// Saves the user data only after isLogOff and the login flags have changed, so the
			// write happens after the state change and not before it.
			file.saveUserData();
			setDialog((byte) 0);
			break;
		}
		case 10010131:{
			UserBiz.sendPvpPlaceInfo(savedata[0], ((C_SendPvpPlaceInfo) snapClientMessage.sendData[1]).datas);
			break;
		}
		case 10010134:{
			UserBiz.setFinishTeachStep(savedata[0], (Short) snapClientMessage.sendData[1]);
			break;
		}
		case 10010137:{
			UserBiz.setAssembleTeachStep(savedata[0], (Short) snapClientMessage.sendData[1]);
			break;
		}
		case 10010139:{
			UserBiz.setShopBlackTeachStep(savedata[0], (Short) snapClientMessage.sendData[1]);
			break;
		}
		//start pvp challenge
		case 10010141:{
			// Before the fight, records for each equipped ship with a valid card when its repair
			// will finish, so the fight screen has a snapshot of repair times.
			for (int i = 0; i < savedata[0].shipSlotData.length; i++) {
				ShipSlot_Data slot = savedata[0].shipSlotData[i];
				if(AllUI.isEquipedInGrid(0, i) && slot.getType()>0 && slot.getShipArraylistID(savedata[0])>=0){
					snapShipFinishTime[i] = savedata[0].storeCardsData.get(slot.getShipArraylistID(savedata[0])).finishRepairDate;
					long nowServerTime = GameMath.nowServerMilliisTime();
					// Clamps finish times that are already in the past to the current server time;
					// a ship repaired earlier therefore reads as finishing now, never in the past.
					if(snapShipFinishTime[i]<=nowServerTime){
						snapShipFinishTime[i] = nowServerTime;
					}
				}
			}
			UserBiz.startPvpChallenge(savedata[0], GameMath.nowServerMilliisTime());
			lastGameStatusPVPPlay = 62;
			// An enemy marked as having no ships skips loading and the flagship set-up and goes
			// straight to state 64.
			if(!isPvpNoShip[selNetEnemyIndex]){
				file.loadOtherData(selNetEnemyIndex);
				if(savedata[selNetEnemyIndex]!=null){
					// Only enemy status 1 builds a flagship layout; status 0 uses the loaded data
					// as it is; any other status leaves the game state unchanged, although the
					// level-start call below still runs.
					if(InterstellarCover.pvp_prepare.statusEnemy[selNetEnemyIndex]==1){
						//the enemy's strongest ship becomes the flagship and fills a 4x4 block of grids
						ShipSlot_Data flagShip = null;
						int maxCombat = 0;
						for (int i = 0; i < savedata[selNetEnemyIndex].shipSlotData.length; i++) {
							ShipSlot_Data slot = savedata[selNetEnemyIndex].shipSlotData[i];
							// The comparison is strictly greater and starts from 0, so a slot with
							// combat 0 or less can never be the flagship, and ties keep the
							// earliest slot. For example, combats 50, 80, 80 pick the slot at
							// index 1.
							if(slot.combat>maxCombat){
								maxCombat = slot.combat;
								flagShip = slot;
							}
						}
						if(flagShip!=null){
							flagShip.isFlag = true;
							flagShip.isInGrids = true;
							// Offsets of 20, 40 and 60 treat allGrids as rows 20 cells wide, so
							// the block covers cells 168–171, 188–191, 208–211 and 228–231; the
							// ship ID is stored narrowed to a byte.
							for (int i = 168; i <= 171; i++) {
								savedata[selNetEnemyIndex].gridData.allGrids[i] = (byte) flagShip.ID;
								savedata[selNetEnemyIndex].gridData.allGrids[i+20] = (byte) flagShip.ID;
								savedata[selNetEnemyIndex].gridData.allGrids[i+40] = (byte) flagShip.ID;
								savedata[selNetEnemyIndex].gridData.allGrids[i+60] = (byte) flagShip.ID;
							}
							InterstellarCover.setST((byte) 64);
						}else{
							// No slot had positive combat, so the enemy gets its default layout
							// instead of a flagship.
							InterstellarCover.pvp_prepare.initDefaultEnemyInfo(selNetEnemyIndex);
							InterstellarCover.setST((byte) 64);
						}
					}else if(InterstellarCover.pvp_prepare.statusEnemy[selNetEnemyIndex]==0){
						InterstellarCover.setST((byte) 64);
					}
				}
			}else{
				InterstellarCover.setST((byte) 64);
			}
			// Runs for every successful challenge start, whichever branch was taken above.
			InterstellarMain.handler.startLevel("21");
			break;
		}
		case 10010143:{
			UserBiz.setPVPPlayTeachStep(savedata[0], (Short) snapClientMessage.sendData[1]);
			break;
		}
		case 10010145:{
			UserBiz.setDailyTaskTeachStep(savedata[0], (Short) snapClientMessage.sendData[1]);
			break;
		}
		case 10010155:{
			UserBiz.setPvePlayTeachStep(savedata[0], (Short) snapClientMessage.sendData[1]);
			break;
		}
		case 10010157:{
			C_SendDockInfos infos = (C_SendDockInfos) snapClientMessage.sendData[1];
			// Applies the dock layout the client sent, including the current slot, the PVE battle
			// slot and the auto-strongest-ship flag, to slot 0 only after the server has accepted
			// it.
			UserBiz.sendDockInfo(savedata[0], infos.snapData, infos.getCurslot(), infos.getPveBattleslot(), infos.is自动用最强战舰打PVE);
			break;
		}
		case 10010159:{
			UserBiz.changeAutoAim(savedata[0]);
			break;
		}
		case 10010161:{
			UserBiz.setMaxAfficeID(savedata[0], (Integer) snapClientMessage.sendData[1]);
			break;
		}
		case 10010165:{
			C_SellManyCards cards = (C_SellManyCards) snapClientMessage.sendData[1];
			UserBiz.sellManyCards(savedata[0], cards.arrayListID, cards.sellNum);
			// The cards are removed first; then the info and dialog are reset and the dock card
			// positions rebuilt, so the layout is computed from the reduced card list.
			setInfoStatus((byte) -8);
			setDialog((byte) 0);
			InterstellarCover.dock.initDockAllCardsLoction();
			break;
		}
		case 10010167:{
			MapBiz.buyActionValue(savedata[0]);
			break;
		}
		case 10010169:{
			S_GetActionInfo actionInfo = (S_GetActionInfo) message.getBody();
			// A null body leaves the action value and settle time as they were.
			if(actionInfo!=null){
				savedata[0].userData.actionValue = actionInfo.actionValue;
				savedata[0].userData.actionLastSettleTime = actionInfo.actionLastSettleTime;
			}
			break;
		}
		case 10010191:{
			diaNum = (Integer) message.getBody();
			setDialog((byte) -60);
			break;
		}
		case 10020015:{
			fightInfo = (S_FightInfosView) message.getBody();
			break;
		}
		case 10020019:{
			revengeInfo = (FightInfo) message.getBody();
			break;
		}
		case 10020021:{
			fightMails = (ArrayList) message.getBody();
			// Resetting the unread battle counter before rebuilding the list means the list is
			// built with no unread count left over.
			newBattleFieldNum = 0;
			InterstellarCover.dailyTask.initFightInfoList();
			break;
		}
		case 10040007:{
			broadCastMessages = (S_getBroadCastMessages) message.getBody();
			break;
		}
		case 10060013:{
			newBattleFieldNum = (Integer) message.getBody();
			break;
		}
		case 10070013:{
			// Swaps in the new session, then validates its teaching data with checkLegal before
			// copying the team code and mail out of it.
			synchronized (sessionView) {
				sessionView = (SessionView) message.getBody();
				sessionView.sd.teachData.checkLegal();
				QQTeamCode = sessionView.getQqTeamCode();
				mail = sessionView.getServerMailView();
			}
			break;
		}
		case 10090017:{
			UserBiz.setMission2TeachStep(savedata[0], (Short) snapClientMessage.sendData[1]);
			break;
		}
		case 10100009:{
			S_DarkRefreshInfo refreshInfo = (S_DarkRefreshInfo) message.getBody();
			UserBiz.darkGetRefreshCount(savedata[0], refreshInfo.freeFreshNum, refreshInfo.lastRefreshDate);
			runtime.isCanAddRefresh = true;
			break;
		}
		case 10120001:{
			// The loop does not stop at the first match, so every affiche whose id equals the sent
			// id is rewarded.
			for (int i = 0; i < mail.affiches2.size(); i++) {
				Affiche affiche = mail.affiches2.get(i);
				if(affiche.id==((Integer) snapClientMessage.sendData[1]).intValue()){
					ActivityBiz.rewardActivityAward(affiche, savedata[0]);
				}
			}
			break;
		}
		//chat sent, fetch the latest chats
		case 10130005:{
			// A sent chat clears the input text and asks for the latest chats with 10130007; the
			// chat view is scrolled back to its top offset of 0.
			text_聊天内容 = "";
			MessageManager.putClientMessage(new ClientMessage(CommonUserClient.ResultBodyType.S_getLatestChats, 10130007, new Object[]{sessionView.getSessionId()}, null));
			InterstellarCover.chat.chatY = 0.0F;
			InterstellarCover.chat.pressHUDY2 = InterstellarCover.chat.chatY;
			break;
		}
		case 10130007:{
			latestChatMessage = (S_getLatestChatMessage) message.getBody();
			// While the chat screen is open, resets its refresh interval counter.
			if(gameStatus==84){
				InterstellarCover.jiange_聊天界面 = 0;
			}
			if(latestChatMessage!=null && latestChatMessage.chats!=null && latestChatMessage.chats.size()>0){
				showChatTime = 0;
				// Appends the received chats from last to first, so the reply list's order is
				// reversed in c_world_chats.
				for (int i = latestChatMessage.chats.size()-1; i >= 0; i--) {
					c_world_chats.add(latestChatMessage.chats.get(i));
				}
			}
			if(latestChatMessage!=null && latestChatMessage.guildChats!=null && latestChatMessage.guildChats.size()>0){
				for (int i = latestChatMessage.guildChats.size()-1; i >= 0; i--) {
					c_legion_chats.add(latestChatMessage.guildChats.get(i));
				}
			}
			//keep only the latest 50 chats
			if(c_world_chats!=null && c_world_chats.size()>50){
				while (c_world_chats.size()>50) {
					c_world_chats.remove(0);
				}
			}
			if(c_legion_chats!=null && c_legion_chats.size()>50){
				while (c_legion_chats.size()>50) {
					c_legion_chats.remove(0);
				}
			}
			// On the first read, fewer than 20 world chats makes the client drop both lists and
			// ask for a fuller history with 10130009. Setting the flag to 2 keeps this from
			// happening again.
			if(InterstellarCover.isFirstReadChatMessage==1 && (c_world_chats==null || c_world_chats.size()<20)){
				c_world_chats.clear();
				c_legion_chats.clear();
				InterstellarCover.isFirstReadChatMessage = 2;
				MessageManager.putClientMessage(new ClientMessage(CommonUserClient.ResultBodyType.S_getLatestChats, 10130009, new Object[]{sessionView.getSessionId()}, null));
			}
			break;
		}
		case 10130009:{
			latestChatMessage = (S_getLatestChatMessage) message.getBody();
			// Same merge and 50-entry trim as 10130007, but the interval counter is reset whatever
			// the current screen is, and there is no first-read check, so this reply cannot start
			// yet another request.
			InterstellarCover.jiange_聊天界面 = 0;
			if(latestChatMessage!=null && latestChatMessage.chats!=null && latestChatMessage.chats.size()>0){
				showChatTime = 0;
				for (int i = latestChatMessage.chats.size()-1; i >= 0; i--) {
					c_world_chats.add(latestChatMessage.chats.get(i));
				}
			}
			if(latestChatMessage!=null && latestChatMessage.guildChats!=null && latestChatMessage.guildChats.size()>0){
				for (int i = latestChatMessage.guildChats.size()-1; i >= 0; i--) {
					c_legion_chats.add(latestChatMessage.guildChats.get(i));
				}
			}
			if(c_world_chats!=null && c_world_chats.size()>50){
				while (c_world_chats.size()>50) {
					c_world_chats.remove(0);
				}
			}
			if(c_legion_chats!=null && c_legion_chats.size()>50){
				while (c_legion_chats.size()>50) {
					c_legion_chats.remove(0);
				}
			}
			break;
		}
		case 10140001:{
			// Same follow-up as 10130005: clears the input text, requests the latest chats and
			// resets the chat scroll.
			text_聊天内容 = "";
			MessageManager.putClientMessage(new ClientMessage(CommonUserClient.ResultBodyType.S_getLatestChats, 10130007, new Object[]{sessionView.getSessionId()}, null));
			InterstellarCover.chat.chatY = 0.0F;
			InterstellarCover.chat.pressHUDY2 = InterstellarCover.chat.chatY;
			break;
		}
		case 10140007:{
			setDialog((byte) 107);
			InterstellarCover.legion.setStatus_ui_legion((byte) 5);
			break;
		}
		case 10140009:{
			
			S_GuildInfos guildView = (S_GuildInfos) message.getBody();
			if(guildView!=null && guildView.guildInfos!=null){
				for(int i = 0; i<guildView.guildInfos.size(); i++){
					GuildInfo tempGuild = guildView.guildInfos.get(i);
					// Each page fills 20 consecutive slots in legionInfos: page 1 writes indices
					// 0–19, and page 2 writes 20–39, so reply item 3 of page 2 goes to index 23.
					legionInfos[(InterstellarCover.legion.getLegionListPageIndex-1)*20+i] = tempGuild;
				}
			}
			// The page index advances even when the body is empty, so the next request asks for
			// the following page.
			InterstellarCover.legion.getLegionListPageIndex++;
			break;
		}
		case 10140011:{
			setDialog((byte) 109);
			InterstellarCover.legion.setStatus_ui_legion((byte) 5);
			break;
		}
		case 10140013:{
			// Both 10140013 and 10140015 only re-request the guild's join requests; the 10140017
			// case then stores them in getGuildAddRequest.
			MessageManager.putClientMessage(new ClientMessage(CommonUserClient.ResultBodyType.S_GETGUILDADDREQUEST, 10140017, new Object[]{sessionView.getSessionId()}, null));
			break;
		}
		case 10140015:{
			MessageManager.putClientMessage(new ClientMessage(CommonUserClient.ResultBodyType.S_GETGUILDADDREQUEST, 10140017, new Object[]{sessionView.getSessionId()}, null));
			break;
		}
		case 10140017:{
			getGuildAddRequest = (S_GetGuildAddRequest) message.getBody();
			break;
		}
		case 10140019:{
			setDialog((byte) 116);
			// Leaving a guild clears the guild id and member type in save data, then switches
			// screen state twice, first to 47 and then to 85.
			savedata[0].userData.guildId = 0;
			savedata[0].userData.guildMemberType = 0;
			InterstellarCover.setST((byte) 47);
			InterstellarCover.setST((byte) 85);
			break;
		}
		case 10140025:{
			mylegion = (Guild) message.getBody();
			if(mylegion!=null){
				// The guild id is updated whenever a guild is returned; the member type changes
				// only if the player's id is found among the members, and the search stops at the
				// first match.
				savedata[0].userData.guildId = mylegion.id;
				for (int i = 0; i < mylegion.memers.size(); i++) {
					GuildMember member = (GuildMember)mylegion.memers.get(i);
					if(member.playerId==savedata[0].userData.getUser_id()){
						savedata[0].userData.guildMemberType = member.type;
						break;
					}
				}
			}
			break;
		}
		case 10140029:{
			// Clears the member selection, then re-requests the guild with 10140025, so the member
			// list and this player's role are reloaded from the server.
			InterstellarCover.legion.sel成员列表2Index = -1;
			MessageManager.putClientMessage(new ClientMessage(CommonUserClient.ResultBodyType.Guild, 10140025, new Object[]{sessionView.getSessionId()}, null));
			break;
		}
		case 10140031:{
			playerAddGuildRequests = (S_PlayerAddGuildRequests) message.getBody();
			break;
		}
		case 10140033:{
			C_Fafangjunxiang fafangjunxiang = (C_Fafangjunxiang) snapClientMessage.sendData[1];
			// After the resources change, the three legion init calls rebuild the displayed
			// totals, maximums and requirements from the updated data.
			LegionBiz.fafangjunxiang(mylegion, fafangjunxiang);
			
			InterstellarCover.legion.initSetResourceAll();
			InterstellarCover.legion.initShowMaxResources();
			InterstellarCover.legion.initShowRequireResources();
			
			setDialog((byte) -18);
			break;
		}
		case 10140035:{
			// Same refresh as 10140033, but here the reward goes into the player's save data from
			// the guild.
			LegionBiz.lingquJunxiang(savedata[0], mylegion);
			
			InterstellarCover.legion.initSetResourceAll();
			InterstellarCover.legion.initShowMaxResources();
			InterstellarCover.legion.initShowRequireResources();
			
			setDialog((byte) 59);
			break;
		}
		case 10150001:{
			codeExchangeResponse = (S_CodeExchangeResponse) message.getBody();
			// The code input is cleared on every successful reply; the reward dialog opens only
			// when at least one reward came back.
			text_兑换码 = "";
			if(codeExchangeResponse!=null && codeExchangeResponse.rewards!=null && codeExchangeResponse.rewards.size()>0){
				for (int i = 0; i < codeExchangeResponse.rewards.size(); i++) {
					ItemReward reward = codeExchangeResponse.rewards.get(i);
					UserBiz.addItemByWangRuiId(savedata[0], reward.getItemId(), reward.getItemNum());
				}
				setDialog((byte) 99);
			}
			break;
		}
		case 10160005:{
			//not enough action value, offer to buy it
			if(((S_ResponseMove) message.getBody()).item.moveState==6 && snapClientMessage.cmd==10160005){
				InterstellarCover.dialog.callback = new Callback() {
					@Override
					public void callback(int index) {
						if(index==0){
							if(StaticsVariables.savedata[0].userData.commonUser.crystal<10){
								StaticsVariables.setDialog((byte) 4);
							}else{
								MessageManager.putClientMessage(new ClientMessage(CommonUserClient.ResultBodyType.NONE, 10010167, new Object[]{StaticsVariables.sessionView.getSessionId()}, null));
							}
						}
					}
				};
				// The dialog shows a cost of 10, the same number the callback checks against
				// crystal; the second buy type shows 300.
				diaBuyType[0] = 3;
				diaNum = 10;
				diaBuyType[1] = 7;
				diaNum2 = 300;
				setDialog((byte) 95);
			}
			break;
		}
		case 10160007:{
			S_ResponseCellIn cellIn = (S_ResponseCellIn) message.getBody();
			C_RequestCellIn request = (C_RequestCellIn) snapClientMessage.sendData[1];
			// MapBiz updates the team's data first, so the sprite and grid code below read the
			// team's new map position and side.
			MapBiz.requestInCell(savedata[0], request, cellIn.item);
			CombatTeam_Data combatTeamData = savedata[0].allTeamData[request.teamId].combatTeamData;
			UI_WorldBattle_Map.hSprites[request.teamId].combatdata = combatTeamData;
			UI_WorldBattle_Map.hSprites[request.teamId].rota = Sta_Hegemony.getRota(combatTeamData.map_side);
			UI_WorldBattle_Map.hSprites[request.teamId].setStatus((byte) 1);
			int key = Sta_Hegemony.XYtoKey(combatTeamData.map_x, combatTeamData.map_y);
			if(Sta_Hegemony.isGridExist(key, UI_WorldBattle_Map.allHGrids)){
				HegemonyGrid grid = UI_WorldBattle_Map.allHGrids.get(key);
				grid.setMapCell(cellIn.item.mapCell);
				// The dialog depends on whose plant the entered cell holds: a plant owned by a
				// different guild than this player's gives -58; any other cell gives -9.
				if(grid.isPlant() && grid.plant.plantData!=null && grid.plant.plantData.ownerGuildId!=mylegion.id){
					setDialog((byte) -58);
				}else{
					setDialog((byte) -9);
				}
			}
			// Clears the defend-direction choice and sets the map status back to 0 once the move
			// has been applied.
			InterstellarCover.worldBattle_Map.is选择驻守方向 = false;
			InterstellarCover.worldBattle_Map.setStatus_map((byte) 0);
			break;
		}
		case 10160009:{
			C_SendTeamInfo info = (C_SendTeamInfo) snapClientMessage.sendData[1];
			UserBiz.sendTeamInfo(savedata[0], info.snapDatas);
			break;
		}
		case 10160011:{
			S_ResponseInitCombatTeam initTeam = (S_ResponseInitCombatTeam) message.getBody();
			C_InitCombatTeam team = (C_InitCombatTeam) snapClientMessage.sendData[1];
			// The team's start position and colour come from the server reply, not from the
			// request.
			MapBiz.initCombatTeam(savedata[0], team, initTeam.map_x, initTeam.map_y, initTeam.map_color);
			break;
		}
		case 10160013:{
			S_MapCellOut cellOut = (S_MapCellOut) message.getBody();
			C_CellOut out = (C_CellOut) snapClientMessage.sendData[1];
			MapBiz.cellOut(savedata[0], out, cellOut);
			CombatTeam_Data combatTeamData = savedata[0].allTeamData[out.teamId].combatTeamData;
			UI_WorldBattle_Map.hSprites[out.teamId].combatdata = combatTeamData;
			UI_WorldBattle_Map.hSprites[out.teamId].setStatus((byte) 0);
			// The sprite is re-pointed before this check, so a team whose combat data was cleared
			// still gets status 0, but no grid is updated.
			if(combatTeamData!=null){
				int key = Sta_Hegemony.XYtoKey(combatTeamData.map_x, combatTeamData.map_y);
				if(Sta_Hegemony.isGridExist(key, UI_WorldBattle_Map.allHGrids)){
					UI_WorldBattle_Map.allHGrids.get(key).setMapCell(cellOut.item.cell);
				}
			}
			break;
		}
		case 10160015:{
			C_InitCombatTeam team = (C_InitCombatTeam) snapClientMessage.sendData[1];
			// Reads the team's map position before the recall, so the cell passed to
			// recallCombatTeam is the one the team is leaving; it is null when that grid is not on
			// the map.
			int key = Sta_Hegemony.XYtoKey(savedata[0].allTeamData[team.teamId].combatTeamData.map_x, savedata[0].allTeamData[team.teamId].combatTeamData.map_y);
			MapCell cell = Sta_Hegemony.isGridExist(key, UI_WorldBattle_Map.allHGrids) ? UI_WorldBattle_Map.allHGrids.get(key).getMapCell() : null;
			MapBiz.recallCombatTeam(savedata[0], team, cell);
			break;
		}
		case 10160017:{
			S_AllTeamCells teamCells = (S_AllTeamCells) message.getBody();
			if(teamCells!=null){
				for (int i = 0; i < teamCells.item.cells.size(); i++) {
					MapCell cell = teamCells.item.cells.get(i);
					int key = Sta_Hegemony.XYtoKey(cell.x, cell.y);
					if(Sta_Hegemony.isGridExist(key, UI_WorldBattle_Map.allHGrids)){
						UI_WorldBattle_Map.allHGrids.get(key).setMapCell(cell);
						// Each returned team cell is also marked with show status 3.
						UI_WorldBattle_Map.allHGrids.get(key).showStatus = 3;
					}
				}
			}
			break;
		}
		case 10160021:{
			S_StartWBFight startFight = (S_StartWBFight) message.getBody();
			// Nothing happens unless the enemy cell is on the loaded map; in that case slot 1
			// holds the enemy data loaded by enemyUserID_WB.
			int key = Sta_Hegemony.XYtoKey(startFight.item.enemyCell.x, startFight.item.enemyCell.y);
			if(Sta_Hegemony.isGridExist(key, UI_WorldBattle_Map.allHGrids)){
				C_StartWBFight fight = (C_StartWBFight) snapClientMessage.sendData[1];
				MapBiz.startWB战斗(savedata[0], fight, startFight);
				UI_WorldBattle_Map.allHGrids.get(key).setMapCell(startFight.item.enemyCell);
				selNetEnemyIndex = 1;
				file.loadWBOtherData(enemyUserID_WB);
				if(savedata[selNetEnemyIndex]!=null){
					// The PVP challenge path sets 62 before entering state 64, while this
					// world-battle path sets 87; the screen change needs the enemy data to have
					// loaded into slot 1.
					lastGameStatusPVPPlay = 87;
					InterstellarCover.setST((byte) 64);
				}
			}
			break;
		}
		case 10160023:{
			S_GetMapCells mapCells = (S_GetMapCells) message.getBody();
			if(mapCells!=null && mapCells.item!=null && mapCells.item.cells!=null){
				for (int i = 0; i < mapCells.item.cells.size(); i++) {
					MapCell cell = mapCells.item.cells.get(i);
					if(cell!=null){
						int key = Sta_Hegemony.XYtoKey(cell.x, cell.y);
						if(Sta_Hegemony.isGridExist(key, UI_WorldBattle_Map.allHGrids)){
							HegemonyGrid grid = UI_WorldBattle_Map.allHGrids.get(key);
							grid.setMapCell(cell);
							// Clears isCanUpdateInfo on every updated grid.
							grid.isCanUpdateInfo = false;
						}
					}
				}
				//teams standing on a cell in state 1 are recalled
				for (int i = 0; i < savedata[0].allTeamData.length; i++) {
					// After the cells are refreshed, any team that is both in edit status 1 and in
					// team state 1, and whose cell now reports state 1, is recalled and its sprite
					// removed.
					if(savedata[0].allTeamData[i].editStatus==1 && savedata[0].allTeamData[i].combatTeamData.teamState==1){
						CombatTeam_Data combatTeamData = savedata[0].allTeamData[i].combatTeamData;
						int key = Sta_Hegemony.XYtoKey(combatTeamData.map_x, combatTeamData.map_y);
						if(Sta_Hegemony.isGridExist(key, UI_WorldBattle_Map.allHGrids) && UI_WorldBattle_Map.allHGrids.get(key).getMapCell().getState()==1){
							InterstellarCover.worldBattle_Team.set召回队伍2((byte) i, true);
							UI_WorldBattle_Map.hSprites[i] = null;
							// When the recalled team was the selected one, selection moves to the
							// first other team that is still deployed; if there is none,
							// curBattleTeam keeps the recalled index.
							if(InterstellarCover.worldBattle_Map.curBattleTeam==i){
								for (int j = 0; j < savedata[0].allTeamData.length; j++) {
									if(j!=i && Sta_Hegemony.is出征中(savedata[0], (byte) j)){
										InterstellarCover.worldBattle_Map.curBattleTeam = (byte) j;
										break;
									}
								}
							}
							// Runs once for each recalled team, so several recalls in one reply
							// open the dialog several times.
							setDialog((byte) -12);
						}
					}
				}
			}
			break;
		}
		case 10160025:{
			C_RecoverWBbili recover = (C_RecoverWBbili) snapClientMessage.sendData[1];
			// Uses the server date sent with the request, not the local clock.
			MapBiz_C.recoverWBbili(savedata[0], recover.slotID, recover.curServerDate);
			break;
		}
		case 10160027:{
			S_GetAllTeamAndCell allTeamAndCell = (S_GetAllTeamAndCell) message.getBody();
			if(allTeamAndCell!=null && allTeamAndCell.items!=null){
				for (int i = 0; i < allTeamAndCell.items.size(); i++) {
					AllTeamAndZBBili bili = allTeamAndCell.items.get(i);
					MapCell mapCell = bili.getMapCell();
					if(mapCell!=null){
						int key = Sta_Hegemony.XYtoKey(mapCell.x, mapCell.y);
						if(Sta_Hegemony.isGridExist(key, UI_WorldBattle_Map.allHGrids)){
							UI_WorldBattle_Map.allHGrids.get(key).setMapCell(mapCell);
						}
					}
					// A negative map_teamId means the server team is not placed in any local slot,
					// and it is skipped; its cell is still applied above.
					byte map_teamId = bili.allTeam_Data.combatTeamData.map_teamId;
					if(map_teamId>=0){
						// The team was active locally but the server says it is no longer edited,
						// so its sprite is dropped and selection moves to another deployed team,
						// as in 10160023.
						if(savedata[0].allTeamData[map_teamId].editStatus==1 && bili.allTeam_Data.editStatus==0){
							UI_WorldBattle_Map.hSprites[map_teamId] = null;
							if(InterstellarCover.worldBattle_Map.curBattleTeam==map_teamId){
								for (int j = 0; j < savedata[0].allTeamData.length; j++) {
									if(j!=map_teamId && Sta_Hegemony.is出征中(savedata[0], (byte) j)){
										InterstellarCover.worldBattle_Map.curBattleTeam = (byte) j;
										break;
									}
								}
							}
							setDialog((byte) -12);
						}
						// The local team record is replaced outright by the server's copy, then
						// the ship ratios and repair dates are applied to it.
						savedata[0].allTeamData[map_teamId] = bili.allTeam_Data;
						MapBiz.setTeamAllShipsBili(savedata[0], map_teamId, bili.teamAllShipsBili, bili.repairDates);
					}
				}
			}
			break;
		}
		case 10160029:{
			C_NewBuild build = (C_NewBuild) snapClientMessage.sendData[1];
			// The build is recorded locally from the request, then the map status goes back to 0
			// and the nearby grids are reloaded so the new building shows.
			MapBiz.newBuild(savedata[0], build);
			setDialog((byte) -43);
			InterstellarCover.worldBattle_Map.setStatus_map((byte) 0);
			InterstellarCover.worldBattle_Map.getAroundGrids((byte) 3, InterstellarCover.worldBattle_Map.curBattleTeam);
			break;
		}
		case 10160031:{
			setDialog((byte) -35);
			InterstellarCover.worldBattle_Map.setStatus_map((byte) 0);
			// The building dialog can be null here, so it is hidden only when it exists.
			if(InterstellarCover.worldBattle_Map.operateBuildingDialog!=null){
				InterstellarCover.worldBattle_Map.operateBuildingDialog.setNotShow();
			}
			InterstellarCover.worldBattle_Map.getAroundGrids((byte) 3, InterstellarCover.worldBattle_Map.curBattleTeam);
			break;
		}
		case 10160037:{
			C_UseSkillSpy spy = (C_UseSkillSpy) snapClientMessage.sendData[1];
			S_UseSkillSpy spyResult = (S_UseSkillSpy) message.getBody();
			// Only skill 0 used by a team that has a sprite creates a scouting strategy on the
			// map, centred on that sprite's grid key; the strategy is recorded by useStrategy in
			// every case.
			if(spy.skillId==0 && spy.teamId>=0 && UI_WorldBattle_Map.hSprites[spy.teamId]!=null){
				Strategy_Zhencha zhencha = new Strategy_Zhencha((byte) spy.skillId, spy.spySide, UI_WorldBattle_Map.hSprites[spy.teamId].key, spyResult.getCells());
				strategys.add(zhencha);
			}
			MapBiz_C.useStrategy(savedata[0], spy.skillId, 0);
			break;
		}
		case 10160039:{
			S_GetMapLogs mapLogs = (S_GetMapLogs) message.getBody();
			if(mapLogs!=null){
				// A fresh S_GetMapLogs is created and its list cleared before copying, so earlier
				// reports never mix with the new ones.
				InterstellarCover.worldBattle_Map.battleReportDialog.s_getMapLogs = new S_GetMapLogs();
				InterstellarCover.worldBattle_Map.battleReportDialog.s_getMapLogs.mapLogs.clear();
				for (int i = 0; i < mapLogs.mapLogs.size(); i++) {
					Maplog maplog = mapLogs.mapLogs.get(i);
					InterstellarCover.worldBattle_Map.battleReportDialog.s_getMapLogs.mapLogs.add(maplog);
				}
			}
			// When the body is null, the previous logs are kept, and their text and list size are
			// rebuilt here anyway.
			if(InterstellarCover.worldBattle_Map.battleReportDialog.s_getMapLogs!=null){
				InterstellarCover.worldBattle_Map.battleReportDialog.maxListNum = InterstellarCover.worldBattle_Map.battleReportDialog.s_getMapLogs.mapLogs.size();
				for (int i = 0; i < InterstellarCover.worldBattle_Map.battleReportDialog.s_getMapLogs.mapLogs.size(); i++) {
					Maplog maplog = InterstellarCover.worldBattle_Map.battleReportDialog.s_getMapLogs.mapLogs.get(i);
					// Builds each log's display text from its content id, its arguments and its
					// map coordinates.
					maplog.setContextText(WorldBattle_Log_Def.getRealName(WorldBattle_Log_Def.getName(maplog.content.id), maplog.content.arguments, maplog.x, maplog.y));
				}
			}
			break;
		}
		case 10160041:{
			S_GetBaseMapAllCells baseCells = (S_GetBaseMapAllCells) message.getBody();
			// Base cells update only grids that already exist on the map; cells outside it are
			// ignored.
			if(baseCells!=null && baseCells.cells!=null){
				for (int i = 0; i < baseCells.cells.size(); i++) {
					MapCell cell = baseCells.cells.get(i);
					int key = Sta_Hegemony.XYtoKey(cell.x, cell.y);
					if(Sta_Hegemony.isGridExist(key, UI_WorldBattle_Map.allHGrids)){
						UI_WorldBattle_Map.allHGrids.get(key).setBaseMapCell(cell.cellId, cell.x, cell.y, cell.color, cell.state, cell.guildId);
					}
				}
			}
			if(baseCells!=null){
				// The clear runs under a lock on dCoordnates; each of the guild's planet and build
				// coordinates then marks its grid as guild-owned and visible.
				synchronized (dCoordnates) {
					dCoordnates.clear();
					for (int i = 0; i < baseCells.planetAndBuildCoordnates.size(); i++) {
						Coordinate coordinate = baseCells.planetAndBuildCoordnates.get(i);
						int key = Sta_Hegemony.XYtoKey(coordinate.x, coordinate.y);
						if(Sta_Hegemony.isGridExist(key, UI_WorldBattle_Map.allHGrids)){
							HegemonyGrid grid = UI_WorldBattle_Map.allHGrids.get(key);
							grid.isCanUpdateInfo = true;
							grid.showStatus = 3;
							grid.isMyGuild = true;
						}
					}
				}
			}
			//reveal grids up to two rings around the guild's planets and buildings
			for (Map.Entry<Integer, HegemonyGrid> entry : UI_WorldBattle_Map.allHGrids.entrySet()) {
				HegemonyGrid value = entry.getValue();
				if(value.isMyGuild){
					int[] aroundGridsKey = Sta_Hegemony.getAroudGridsKey(value.key);
					for (int i = 0; i < aroundGridsKey.length; i++) {
						if(Sta_Hegemony.isGridExist(aroundGridsKey[i], UI_WorldBattle_Map.allHGrids)){
							HegemonyGrid grid = UI_WorldBattle_Map.allHGrids.get(aroundGridsKey[i]);
							grid.showStatus = 3;
							grid.isMyGuildCanSee1 = true;
						}
					}
				}
			}
			// Second ring: grids next to the first ring are revealed. The separate
			// isMyGuildCanSee2 flag stops the spread at two steps, whatever order the map iterates
			// its entries in.
			for (Map.Entry<Integer, HegemonyGrid> entry : UI_WorldBattle_Map.allHGrids.entrySet()) {
				HegemonyGrid value = entry.getValue();
				if(value.isMyGuildCanSee1){
					int[] aroundGridsKey = Sta_Hegemony.getAroudGridsKey(value.key);
					for (int i = 0; i < aroundGridsKey.length; i++) {
						if(Sta_Hegemony.isGridExist(aroundGridsKey[i], UI_WorldBattle_Map.allHGrids)){
							HegemonyGrid grid = UI_WorldBattle_Map.allHGrids.get(aroundGridsKey[i]);
							grid.showStatus = 3;
							grid.isMyGuildCanSee2 = true;
						}
					}
				}
			}
			// Every marker flag is cleared at the end, so the next reply computes visibility from
			// its own coordinates; the revealed showStatus values stay.
			for (Map.Entry<Integer, HegemonyGrid> entry : UI_WorldBattle_Map.allHGrids.entrySet()) {
				HegemonyGrid value = entry.getValue();
				value.isMyGuild = false;
				value.isMyGuildCanSee1 = false;
				value.isMyGuildCanSee2 = false;
			}
			// Sets the first-load flag to 2, marking that the base information for all grids has
			// arrived.
			InterstellarCover.worldBattle_Map.isFirstGetAllGridsBaseInfo = 2;
			break;
		}
		case 10160043:{
			S_GetDefReward defReward = (S_GetDefReward) message.getBody();
			if(defReward!=null){
				UserBiz.addRewardItems(savedata[0], defReward.rewardItems);
			}
			break;
		}
		//defense reward boxes
		case 10160057:{
			S_GetDefReward defReward = (S_GetDefReward) message.getBody();
			// Nothing is reset unless the defense reward dialog exists and a body came back; if
			// so, the box list and counts are rebuilt from scratch.
			if(InterstellarCover.worldBattle_Map.defenseRewardBoxDialog!=null && defReward!=null){
				if(FCStatics.isTest)
					System.out.println("驻守宝箱里面物品个数:"+defReward.rewardItems.size());
				// This only ever sets the flag to true; an empty reward list leaves its earlier
				// value unchanged.
				if(defReward.rewardItems.size()>0){
					InterstellarCover.worldBattle_Map.isCanGetDefenseRewardBox = true;
				}
				defBoxes.clear();
				for (int i = 0; i < InterstellarCover.worldBattle_Map.defenseRewardBoxDialog.boxNum.length; i++) {
					InterstellarCover.worldBattle_Map.defenseRewardBoxDialog.boxNum[i] = 0;
				}
				for (int i = 0; i < defReward.rewardItems.size(); i++) {
					DefRewardItem item = defReward.rewardItems.get(i);
					if(FCStatics.isTest)
						System.out.println("驻守物品:"+item.boxId+"   "+item.wangruiId+"   "+item.number);
					// A negative boxId marks a plain amount stored by its item id in one of the
					// dialog's currency fields; unlisted ids are dropped.
					if(item.boxId<0){
						switch (item.wangruiId) {
						case 1040000:
							InterstellarCover.worldBattle_Map.defenseRewardBoxDialog.gold = item.number;
							break;
						case 1040001:
							InterstellarCover.worldBattle_Map.defenseRewardBoxDialog.crystal = item.number;
							break;
						case 1040011:
							InterstellarCover.worldBattle_Map.defenseRewardBoxDialog.metal = item.number;
							break;
						case 1040012:
							InterstellarCover.worldBattle_Map.defenseRewardBoxDialog.energy = item.number;
							break;
						case 1040014:
							InterstellarCover.worldBattle_Map.defenseRewardBoxDialog.honor = item.number;
							break;
						default:
							break;
						}
					}else{
						int itemType = UserBiz.getItemType(item.wangruiId);
						int quality = ItemPainter.getQuality(item.wangruiId);
						byte itemKind = StaticsFunction.getItemKind(item.wangruiId);
						// Items whose kind is negative are skipped and add neither a box nor a
						// count.
						if(itemKind>=0){
							DefBox box = new DefBox(itemType, quality, itemKind);
							box.itemData = item;
							defBoxes.add(box);
							// Box ids are 1-based, so box 1 counts into boxNum[0] and box 3 into
							// boxNum[2].
							InterstellarCover.worldBattle_Map.defenseRewardBoxDialog.boxNum[item.boxId-1]++;
						}
					}
				}
			}
			break;
		}
		case 10160059:{
			S_MoveBase moveBase = (S_MoveBase) message.getBody();
			// Moving the base updates only the target cell, then records the strategy use as skill
			// 1 with the second argument 1.
			if(moveBase!=null && moveBase.getTargetCell()!=null){
				MapCell targetCell = moveBase.getTargetCell();
				int key = Sta_Hegemony.XYtoKey(targetCell.x, targetCell.y);
				if(Sta_Hegemony.isGridExist(key, UI_WorldBattle_Map.allHGrids)){
					HegemonyGrid grid = UI_WorldBattle_Map.allHGrids.get(key);
					grid.setMapCell(targetCell);
					grid.isCanUpdateInfo = false;
				}
			}
			MapBiz_C.useStrategy(savedata[0], 1, 1);
			break;
		}
		case 10160063:{
			S_SendTeam sendTeam = (S_SendTeam) message.getBody();
			C_SendTeam team = (C_SendTeam) snapClientMessage.sendData[1];
			MapCell srcCell = sendTeam.getSrcCell();
			// The source cell, the target cell and the cells around the target are updated
			// separately; each is skipped when null or off the map, and the surrounding cells are
			// also marked with show status 3.
			if(srcCell!=null){
				int key = Sta_Hegemony.XYtoKey(srcCell.x, srcCell.y);
				if(Sta_Hegemony.isGridExist(key, UI_WorldBattle_Map.allHGrids)){
					UI_WorldBattle_Map.allHGrids.get(key).setMapCell(srcCell);
				}
			}
			MapCell targetCell = sendTeam.getTargetCell();
			if(targetCell!=null){
				int key = Sta_Hegemony.XYtoKey(targetCell.x, targetCell.y);
				if(Sta_Hegemony.isGridExist(key, UI_WorldBattle_Map.allHGrids)){
					UI_WorldBattle_Map.allHGrids.get(key).setMapCell(targetCell);
				}
			}
			List<MapCell> targetRondCell = sendTeam.getTargetRondCell();
			if(targetRondCell!=null && targetRondCell.size()>0){
				for (int i = 0; i < targetRondCell.size(); i++) {
					MapCell cell = targetRondCell.get(i);
					int key = Sta_Hegemony.XYtoKey(cell.x, cell.y);
					if(Sta_Hegemony.isGridExist(key, UI_WorldBattle_Map.allHGrids)){
						UI_WorldBattle_Map.allHGrids.get(key).setMapCell(cell);
						UI_WorldBattle_Map.allHGrids.get(key).showStatus = 3;
					}
				}
			}
			// MapBiz.sendTeam runs before the sprite is made, so the new HegemonySprite is built
			// from the team's updated combat data.
			MapBiz.sendTeam(savedata[0], team.teamId, team.target);
			UI_WorldBattle_Map.hSprites[team.teamId] = new HegemonySprite(savedata[0].allTeamData[team.teamId].combatTeamData, team.teamId);
			setDialog((byte) -50);
			break;
		}
		case 10160065:{
			C_RepairMultiShips ships = (C_RepairMultiShips) snapClientMessage.sendData[1];
			// Repair is timed from the current server time, not the device clock.
			MapBiz.repairShips(savedata[0], ships.slots, GameMath.nowServerMilliisTime());
			setDialog((byte) -40);
			break;
		}
		case 10160067:{
			MapBiz_C.unlockNewTeam(savedata[0]);
			break;
		}
		case 10170001:{
			// The shop and billing cases from here on only store the reply body or apply a
			// purchase; later code reads these fields.
			mallValue = (S_MallValue) message.getBody();
			break;
		}
		case 10170003:{
			UserBiz.crystalBuyCoinNew(savedata[0], (Integer) snapClientMessage.sendData[1]);
			break;
		}
		case 10170005:{
			registerPayOrder = (S_RegisterPayOrder) message.getBody();
			break;
		}
		case 10170007:{
			billIndex = (Integer) message.getBody();
			break;
		}
		default:
			break;
		}
	}
	
	/**
	 * Only four commands have a failure dialog; any other failed command opens nothing here,
	 * though the event's handlerFail still runs.
	 */
	public void parseMessageFail(Message message, ClientMessage snapClientMessage) {
		switch (snapClientMessage.cmd) {
		case 10100005:{
			setDialog((byte) 4);
			break;
		}
		case 10140007:{
			setDialog((byte) 108);
			break;
		}
		case 10140011:{
			setDialog((byte) 110);
			break;
		}
		case 10140033:{
			setDialog((byte) -17);
			break;
		}
		default:
			break;
		}
	}
			
	/**
	 * parse(ClientMessage) never passes on a -100 reply, because its loop either resends or opens
	 * dialog 82. The switch has no cases, so this method changes no state.
	 */
	public void parseMessageNoConnect(Message message, ClientMessage snapClientMessage) {
		switch (snapClientMessage.cmd) {
		
		}
	}
	/**
	 * Status 302 is routed here; the body is empty, so such a reply changes no state and no event
	 * callback runs.
	 */
	public void parseMessageUsernameDuplicate(Message message, ClientMessage snapClientMessage) {
		
	}
	/**
	 * Status 4 is routed here; like status 302, it changes no state and runs no event callback.
	 */
	public void parseMessageloginInOtherPlaces(Message message, ClientMessage snapClientMessage) {
		
	}
	/**
	 * Status 2 opens dialog 87; the request's event callback is not called.
	 */
	public void parseMessageSession_timeout(Message message, ClientMessage snapClientMessage) {
		setDialog((byte) 87);
	}
}
