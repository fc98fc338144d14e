/*
 * Client-side wrapper that turns game actions into binary HTTP requests and decodes the replies.
 * Almost every public action method passes a fixed integer message code, usually followed by the
 * session string and its own arguments, to sendAndReader. sendAndReader opens a connection, writes
 * each argument in order through writeMessageAgls, then reads a four-byte status and, only when it
 * is zero, a body decoded by readerResultBody according to a ResultBodyType. Methods returning int
 * go through sendMessage and keep only that status. The static is压缩 flag is shared by all
 * instances and decides both the URL suffix chosen at construction and whether replies are read as
 * gzip.
 */
package com.brivavan.interstellar.net;

import com.brivavan.engine.util.SerializableBean;
import com.brivavan.legion.AddRequest;
import com.brivavan.legion.C_AddGuild;
import com.brivavan.legion.C_ChangGuildAddState;
import com.brivavan.legion.C_DeleteGuildMember;
import com.brivavan.legion.C_Fafangjunxiang;
import com.brivavan.legion.C_HandleAddRequest;
import com.brivavan.legion.Guild;
import com.brivavan.legion.S_GetGuildAddRequest;
import com.brivavan.legion.S_GuildChatInfo;
import com.brivavan.legion.S_GuildInfos;
import com.brivavan.legion.S_PlayerAddGuildRequests;
import com.brivavan.user.client.interstellar.BattleInfo;
import com.brivavan.user.client.interstellar.C_CodeExchangeRequest;
import com.brivavan.user.client.interstellar.C_LoginRequest;
import com.brivavan.user.client.interstellar.C_Remove_build;
import com.brivavan.user.client.interstellar.C_SellManyCards;
import com.brivavan.user.client.interstellar.C_SendBroadcast;
import com.brivavan.user.client.interstellar.C_SendDockInfos;
import com.brivavan.user.client.interstellar.C_SendTeamInfo;
import com.brivavan.user.client.interstellar.C_ValidPayOrder;
import com.brivavan.user.client.interstellar.C_sendChatMessage;
import com.brivavan.user.client.interstellar.C_sweep;
import com.brivavan.user.client.interstellar.Chat;
import com.brivavan.user.client.interstellar.HttpConnUtil;
import com.brivavan.user.client.interstellar.RankInfo;
import com.brivavan.user.client.interstellar.S_GetRanks;
import com.brivavan.user.client.interstellar.S_GetTaskInfo;
import com.brivavan.user.client.interstellar.S_RegisterPayOrder;
import com.brivavan.user.client.interstellar.WaveRankInfo;
import com.brivavan.user.entity.BroadcastBean;
import com.brivavan.user.entity.CommonUser;
import com.brivavan.user.entity.FightInfo;
import com.brivavan.user.entity.Mail;
import com.brivavan.user.interstellar.Statics.SettlementReward;
import com.brivavan.user.interstellar.data.BGoods_Data;
import com.brivavan.user.interstellar.data.SaveData;
import com.brivavan.user.serverMessage.S_CodeExchangeResponse;
import com.brivavan.user.serverMessage.S_DarkRefreshDataInfo;
import com.brivavan.user.serverMessage.S_DarkRefreshInfo;
import com.brivavan.user.serverMessage.S_FightInfosView;
import com.brivavan.user.serverMessage.S_GetWaveRankking;
import com.brivavan.user.serverMessage.S_MallValue;
import com.brivavan.user.serverMessage.S_PvpResultView;
import com.brivavan.user.serverMessage.S_ServerMailView;
import com.brivavan.user.serverMessage.S_getBroadCastMessages;
import com.brivavan.user.serverMessage.S_getLatestChatMessage;
import com.brivavan.user.serverMessage.SessionView;
import com.brivavan.worldbattle.C_CellOut;
import com.brivavan.worldbattle.C_GetAllTeamAndCell;
import com.brivavan.worldbattle.C_GetMapCells;
import com.brivavan.worldbattle.C_InitCombatTeam;
import com.brivavan.worldbattle.C_NewBuild;
import com.brivavan.worldbattle.C_RecoverWBbili;
import com.brivavan.worldbattle.C_RepairMultiShips;
import com.brivavan.worldbattle.C_RepairShips;
import com.brivavan.worldbattle.C_RequestCellIn;
import com.brivavan.worldbattle.C_RequestMove;
import com.brivavan.worldbattle.C_SendTeam;
import com.brivavan.worldbattle.C_StartWBFight;
import com.brivavan.worldbattle.C_UseBuilding;
import com.brivavan.worldbattle.C_UseSkillSpy;
import com.brivavan.worldbattle.C_getPlayerMapPosInfo;
import com.brivavan.worldbattle.C_settleWBPVP;
import com.brivavan.worldbattle.Coordinate;
import com.brivavan.worldbattle.S_AllTeamCells;
import com.brivavan.worldbattle.S_GetActionInfo;
import com.brivavan.worldbattle.S_GetAllTeamAndCell;
import com.brivavan.worldbattle.S_GetBaseMapAllCells;
import com.brivavan.worldbattle.S_GetDefReward;
import com.brivavan.worldbattle.S_GetMapCells;
import com.brivavan.worldbattle.S_GetMapLogs;
import com.brivavan.worldbattle.S_MapCellInfo;
import com.brivavan.worldbattle.S_MapCellOut;
import com.brivavan.worldbattle.S_MoveBase;
import com.brivavan.worldbattle.S_NewBuild;
import com.brivavan.worldbattle.S_RecallCombatTeam;
import com.brivavan.worldbattle.S_RepairShips;
import com.brivavan.worldbattle.S_ResponseCellIn;
import com.brivavan.worldbattle.S_ResponseInitCombatTeam;
import com.brivavan.worldbattle.S_ResponseMove;
import com.brivavan.worldbattle.S_SendTeam;
import com.brivavan.worldbattle.S_SettleNPCPvp;
import com.brivavan.worldbattle.S_SettleWBPVP;
import com.brivavan.worldbattle.S_StartWBFight;
import com.brivavan.worldbattle.S_UseSkillSpy;
import com.brivavan.worldbattle.S_Use_build;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * The only instance state is the endpoint URL, and each call opens and closes its own connection,
 * so one instance can be reused for any number of calls.
 */
public class CommonUserClient {
	/**
	 * Static and public, so a change affects every instance at once. The two-argument constructor
	 * reads it only while constructing, but sendAndReader reads it on every call. The URL suffix
	 * and the reply decoding therefore stay matched only if it is not changed after instances are
	 * built.
	 */
	public static boolean is压缩 = true;

	/**
	 * Endpoint used by the no-argument constructor. No suffix is appended to it, whatever is压缩
	 * holds, unlike the value built by the other constructor.
	 */
	private String HTTP_CON_URL = "http://192.168.204.1:8080/InterstellarServer/ActionServlet";

	public CommonUserClient() {
	}

	public CommonUserClient(String httpConUrl) {
		// With is压缩 true, a base ending in "/ActionServlet" becomes "/ActionServlets". With it
		// false, the given URL is stored unchanged.
		HTTP_CON_URL = is压缩 ? httpConUrl + "s" : httpConUrl;
	}

	/**
	 * 输入玩家是否胜利状态
	 */
	public Message settlePVP(String session, boolean win, long barNum) {
		// After the code, the session goes out as a length-prefixed UTF string, win as a single
		// boolean byte and barNum as eight bytes. A zero status yields an S_PvpResultView body.
		Message returnMessage = sendAndReader(
				ResultBodyType.S_PVP_RESULT_VIEW, 10010087, session, win,
				barNum);
		return returnMessage;
	}

	public Message getUsersByPvprank(String session) {
		Message returnMessage = sendAndReader(ResultBodyType.S_FIGHTINFOS_VIEW,
				10020015, session);
		return returnMessage;
	}

	public Message getLatestFightInfoCount(String session) {
		// The count comes back as a boxed Integer body, present only when the status is 0.
		// Otherwise the body is null.
		Message returnMessage = sendAndReader(ResultBodyType.INT, 10060013,
				session);
		return returnMessage;
	}

	public Message getOtherFightInfo(String session, long userId) {
		// userId is boxed to Long and written as eight bytes, and a zero status yields a single
		// FightInfo.
		Message returnMessage = sendAndReader(ResultBodyType.FIGHTINFO,
				10020019, session, userId);
		return returnMessage;
	}

	public int settlePVE(String session, byte survieData,
			SettlementReward result, byte difficulty, int planet, int wave,
			int index) {
		// Arguments go out in parameter order: session, survieData as one byte, result through the
		// writeMessageAgls type dispatch, difficulty as one byte, then planet, wave and index as
		// four-byte ints. Only the status is returned, so a result type the dispatch cannot write
		// ends as -100.
		int returnMessage = sendMessage(10010111, session, survieData, result,
				difficulty, planet, wave, index);
		return returnMessage;
	}

	public int playMissionMode(String session, byte survieData,

			byte difficulty, int planet, int index) {

		// The wire order differs from the parameter order: after the session the server receives
		// difficulty (byte), planet (int), survieData (byte), index (int).
		int returnMessage = sendMessage(10090015, session, difficulty, planet,
				survieData, index);

		return returnMessage;
	}

	public Message getWaveRanking_new(String session) {
		// The S_GetWaveRankking_new constant is decoded into an S_GetWaveRankking instance by
		// readerResultBody.
		Message returnMessage = sendAndReader(
				ResultBodyType.S_GetWaveRankking_new, 10020025, session);
		return returnMessage;
	}

	public int setAssembleTeachStep(String session, short teachStep) {
		// teachStep is a short, so it is written as exactly two bytes after the session. The other
		// teach-step setters use the same layout with their own codes.
		int returnMessage = sendMessage(10010137, session, teachStep);
		return returnMessage;
	}

	public Message loginByKey(C_LoginRequest request) {
		// No session string is sent here; the request bean follows the code directly. A zero
		// status yields a SessionView body.
		Message returnMessage = sendAndReader(ResultBodyType.SESSIONVIEW,
				10070013, request);
		return returnMessage;
	}

	public Message exchangeCode(String session, C_CodeExchangeRequest request) {
		// The session precedes the request bean, and a zero status yields an
		// S_CodeExchangeResponse body.
		Message returnMessage = sendAndReader(
				ResultBodyType.S_CodeExchangeResponse, 10150001, session,
				request);
		return returnMessage;
	}

	public int setShopBlackTeachStep(String session, short teachStep) {
		int returnMessage = sendMessage(10010139, session, teachStep);
		return returnMessage;
	}

	public Message setPVPPlayTeachStep(String session, short teachStep) {
		Message returnMessage = sendAndReader(ResultBodyType.NONE, 10010143,
				session, teachStep);
		return returnMessage;
	}

	public Message setDailyTaskTeachStep(String session, short teachStep) {
		Message returnMessage = sendAndReader(ResultBodyType.NONE, 10010145,
				session, teachStep);
		return returnMessage;
	}

	public Message sendBroadCastMessage(String session,
			C_SendBroadcast broadCast) {
		// Overload resolution by argument count picks this version, which sends a C_SendBroadcast
		// and expects no body. The one-argument version uses a different code and decodes
		// S_getBroadCastMessages.
		Message returnMessage = sendAndReader(ResultBodyType.NONE, 10040005,
				session, broadCast);
		return returnMessage;
	}

	public Message sendBroadCastMessage(String session) {
		Message returnMessage = sendAndReader(
				ResultBodyType.S_getBroadCastMessages, 10040007, session);
		return returnMessage;
	}

	public Message getLatestChatMessage(String session) {
		// Decoded as S_getLatestChatMessage by the S_getLatestChats case. getLatestTwenty shares
		// this decoder under a different code.
		Message returnMessage = sendAndReader(ResultBodyType.S_getLatestChats,
				10130007, session);
		return returnMessage;
	}

	public Message sendChatMessage(String session, C_sendChatMessage chat) {
		Message returnMessage = sendAndReader(ResultBodyType.NONE, 10130005,
				session, chat);
		return returnMessage;
	}

	public Message setPvePlayTeachStep(String session, short teachStep) {
		Message returnMessage = sendAndReader(ResultBodyType.NONE, 10010155,
				session, teachStep);
		return returnMessage;
	}

	public Message getLatestTwenty(String session) {
		Message returnMessage = sendAndReader(ResultBodyType.S_getLatestChats,
				10130009, session);
		return returnMessage;
	}

	public Message sendDockInfo(String session, C_SendDockInfos infos) {
		Message returnMessage = sendAndReader(ResultBodyType.NONE, 10010157,
				session, infos);
		return returnMessage;
	}

	public Message changeAutoAim(String session) {
		Message returnMessage = sendAndReader(ResultBodyType.NONE, 10010159,
				session);
		return returnMessage;
	}

	public Message getS_MallValue(String session) {
		Message returnMessage = sendAndReader(ResultBodyType.S_MallValue,
				10170001, session);
		return returnMessage;
	}

	public Message newRegisterPayOrder(String session, int goodsId) {
		// goodsId is written as a four-byte int, and a zero status yields an S_RegisterPayOrder
		// body.
		Message returnMessage = sendAndReader(ResultBodyType.S_RegisterPayOrder, 10170005, session, goodsId);
		return returnMessage;
	}

	public Message newValidPayOrder(String session, C_ValidPayOrder order) {
		// The reply body is a boxed Integer, read only when the status is 0.
		Message returnMessage = sendAndReader(ResultBodyType.INT, 10170007, session, order);
		return returnMessage;
	}

	public Message newBuyCoin(String session, int coinLevel) {
		Message returnMessage = sendAndReader(ResultBodyType.NONE, 10170003, session, coinLevel);
		return returnMessage;
	}

	public Message setMaxAfficeID(String session, int num) {
		Message returnMessage = sendAndReader(ResultBodyType.NONE, 10010161, session, num);
		return returnMessage;
	}

	public int newSweep(String session, C_sweep cSweep) {
		// A boxed Integer is written with writeInt exactly like an int literal, so the wire format
		// matches calls that pass the code directly.
		Integer int1 = 10090019;
		int returnMessage = sendMessage(int1, session, cSweep);
		return returnMessage;
	}

	public Message sellManyCards(String session, C_SellManyCards cSellManyCards) {
		Message returnMessage = sendAndReader(ResultBodyType.NONE, 10010165, session, cSellManyCards);
		return returnMessage;
	}
	public Message playerCheat(String sessionL){
		// The session is the only argument. A zero status yields a boxed Integer body.
		Message returnMessage = sendAndReader(ResultBodyType.INT, 10010191, sessionL);
		return returnMessage;
	}

	public Message getRankAll(String session) {
		// Decoded as S_GetRanks, not through the RANKINFO_ARRARY array case.
		Message returnMessage = sendAndReader(ResultBodyType.S_GetRanks,
				10020027, session);
		return returnMessage;
	}

	public Message getTaskInfo(String session) {
		Message returnMessage = sendAndReader(ResultBodyType.S_GetTaskInfo,
				10080023, session);
		return returnMessage;
	}

	public Message changeGuildAffiche(String session,String affiche){
		// affiche goes out with writeUTF. Its modified-UTF-8 encoding must fit in 65535 bytes, or
		// writeUTF throws and the call reports -100.
		Message returnMessage = sendAndReader(ResultBodyType.NONE,
				10140037,session,affiche);
		return returnMessage;
	}
	
	public Message changeRecruitNotice(String session,String notice){
		Message returnMessage = sendAndReader(ResultBodyType.NONE,
				10140039,session,notice);
		return returnMessage;
	}
	
	/**
	 * 获取所有地图信息
	 */
	public Message getBaseMapAllCells(String session){
		Message returnMessage = sendAndReader(ResultBodyType.S_GetBaseMapAllCells,
				10160041,session);
		return returnMessage;
	}
	
////////////////////////////////////////////////////////////////**军团信息**/////////////////////	

	public Message sendGuildChat(String s,String str){
		// Guild methods use the same layout: code, session string s, then the arguments. str is
		// written as a length-prefixed UTF string.
		return sendAndReader(ResultBodyType.NONE, 10140001,s , str);
	}
	
	public Message getGuildLatestChats(String s){
		return sendAndReader(ResultBodyType.S_GuildChatInfo, 10140003,s );
	}
	
	public Message getGuilds(String s,int p){
		// p is written as a four-byte int after the session, and a zero status yields
		// S_GuildInfos.
		return sendAndReader(ResultBodyType.S_GuildInfos, 10140009,s ,p);
	}
	
	public Message checkGuildName(String s,String name){
		// name is sent as UTF and no body is read, so the outcome is carried only by the status.
		return sendAndReader(ResultBodyType.NONE, 10140005,s ,name);
	}
	
	public Message addGuild(String s,C_AddGuild addGuild){
		return sendAndReader(ResultBodyType.NONE, 10140007,s ,addGuild);
	}
	
	public Message requestAddGuild(String s,AddRequest request){
		return sendAndReader(ResultBodyType.NONE,10140011,s,request);
	}
	
	public Message getAddReqeusts(String s){
		return sendAndReader(ResultBodyType.S_GETGUILDADDREQUEST,10140017,s);
	}
	
	public Message handleAddRequest(String s, C_HandleAddRequest request ){
		return sendAndReader(ResultBodyType.NONE,10140013,s, request);
	}
	
	public Message clearAddRequest(String s){
		return sendAndReader(ResultBodyType.NONE,10140015,s);
	}
	
	public Message exit(String s){
		return sendAndReader(ResultBodyType.NONE,10140019,s);
	}
	
	public Message makeOver(String s,long playerID){
		return sendAndReader(ResultBodyType.NONE,10140021,s,playerID);
	}

	public Message chagngeRole(String s,long playerID,int newRole){
		// playerID goes out as eight bytes and newRole as four bytes, in that order, after the
		// session.
		return sendAndReader(ResultBodyType.NONE,10140023,s,playerID,newRole);
	}
	
	public Message getMyGuildInfo(String s){
		// A zero status yields a Guild body, read in place by Guild.read.
		return sendAndReader(ResultBodyType.Guild,10140025,s);
	}
	
	public Message changeGuildAddState(String s,C_ChangGuildAddState changGuildAddState){
		// The overload is chosen by the static type of the second argument. This one sends a
		// C_ChangGuildAddState under code 10140027.
		return sendAndReader(ResultBodyType.NONE,10140027,s,changGuildAddState);
	}
	
	public Message changeGuildAddState(String s,C_DeleteGuildMember deleteGuildMember){
		// Same name as the method above, but a C_DeleteGuildMember argument selects this overload
		// and code 10140029.
		return sendAndReader(ResultBodyType.NONE,10140029,s,deleteGuildMember);
	}
	
	public Message getPlayerAddRequests(String s){
		return sendAndReader(ResultBodyType.S_PlayerAddGuildRequests,10140031,s);
	}
	
	public Message fafangjunxiang(String s,C_Fafangjunxiang fafangjunxiang){
		return sendAndReader(ResultBodyType.NONE,10140033,s,fafangjunxiang);
	}	
	
	public Message lingquJunxiang(String s){
		return sendAndReader(ResultBodyType.NONE,10140035,s);
	}	
	
	

	////////////////////////////////////////////////////////////////**地图移动**/////////////////////	
	
	/**
	 * 请求解锁新的队伍
	 */
	public Message unlockNewTeam(String session){
		// Only the code and the session are sent, and no body is read.
		return sendAndReader(ResultBodyType.NONE,10160067,session);
	}
	
	
	/**
	 * 修复编队
	 */
	public Message repairMultiShips(String session,C_RepairMultiShips ships){
		return sendAndReader(ResultBodyType.NONE,10160065,session,ships);
	}
	
	/**
	 * 发送编队
	 */
	public Message sendTeam(String session, C_SendTeam sendT){
		// The C_SendTeam bean is written after the session, and a zero status yields an S_SendTeam
		// body.
		return sendAndReader(ResultBodyType.S_SendTeam,10160063,session,sendT);
	}
	
	/**
	 * 处理NPC战斗
	 */
	public Message settleNPCPvp(String session, C_settleWBPVP spvp){
		// Sends a C_settleWBPVP and decodes the reply with the S_SettleWBPVP case, the same
		// pairing as settleWBPVP but under code 10160061.
		return sendAndReader(ResultBodyType.S_SettleWBPVP,10160061,session,spvp);
	}
	
	
	/**
	 * 获取当前行动力信息
	 */
	public Message getCurrentActionInfo(String session){
		// Takes a code from the 1001xxxx range while decoding a worldbattle type, S_GetActionInfo.
		return sendAndReader(ResultBodyType.S_GetActionInfo,10010169,session);
	}
	
	/**
	 * 购买行动力
	 */
	public Message buyActionValue(String session){
		return sendAndReader(ResultBodyType.NONE,10010167,session);
	}
	
	/**
	 * 移动到基地
	 */
	public Message moveBase(String session, Coordinate coor){
		return sendAndReader(ResultBodyType.S_MoveBase,10160059,session,coor);
	}
	
	/**
	 * 发起查找
	 */
	
	public Message seachReward(String session){
		// seachReward, canReward and getDefReward all decode into S_GetDefReward and differ only
		// in the code sent.
		Message returnMessage = sendAndReader(ResultBodyType.S_GetDefReward,10160057,session);
		return returnMessage;
	}
	
	/**
	 * 获取发起查找奖励的最终信息
	 */
	
	public Message canReward(String session){
		Message returnMessage = sendAndReader(ResultBodyType.S_GetDefReward,10160045,session);
		return returnMessage;
	}
	/**
	 * 获取所有发起查找的最终信息
	 */
	
	public Message getDefReward(String session){
		Message returnMessage = sendAndReader(ResultBodyType.S_GetDefReward,10160043,session);
		return returnMessage;
	}
	
	
	/**
	 * 获取玩家所在位置格子
	 */
	public Message getMapCellInfo(String session, C_getPlayerMapPosInfo mapPosInfo){
		// The position bean follows the session, and a zero status yields an S_MapCellInfo.
		Message returnMessage = sendAndReader(ResultBodyType.S_MapCellInfo,10160003,session,mapPosInfo);
		return returnMessage;
	}
	
	/**
	 * 请求行军
	 */
	public Message requestMove(String session, C_RequestMove coor){
		Message returnMessage = sendAndReader(ResultBodyType.S_ResponseMove,10160005,session,coor);
		return returnMessage;
	}
	
	/**
	 * 发送队伍信息
	 */
	public Message sendTeamInfo(String session, C_SendTeamInfo coor){
		Message returnMessage = sendAndReader(ResultBodyType.NONE,10160009,session,coor);
		return returnMessage;
	}
	
	/**
	 * 进入格子
	 */
	public Message requestInCell(String session, C_RequestCellIn cell){
		return sendAndReader(ResultBodyType.S_ResponseCellIn,10160007,session,cell);
	}
	
	/**
	 * 离开格子
	 */
	public Message cellOut(String session, C_CellOut coor){
		return sendAndReader(ResultBodyType.S_MapCellOut,10160013,session,coor);
	 
	}
	
	
	/**
	 * 初始化太空战队
	 */
	
	public Message initCombatTeam(String session, C_InitCombatTeam team){
		return sendAndReader(ResultBodyType.S_ResponseInitCombatTeam,10160011,session,team);
	}
	/**
	 * 召回我的战队
	 */
	public Message recallCombatTeam(String session, C_InitCombatTeam myTeam){
		// Takes a C_InitCombatTeam, the same bean type initCombatTeam sends, but reads no body.
		return sendAndReader(ResultBodyType.NONE,10160015,session,myTeam);
	}

	/**
	 * 玩家战队位置和世界位置格子
	 */
	
	public Message getAllTeamCells(String session){
		// Only the session is sent, and a zero status yields S_AllTeamCells.
		return sendAndReader(ResultBodyType.S_AllTeamCells,10160017,session);
		
	}
	
	
	/**
	 * 发送世界战斗结果
	 */
	
	public Message settleWBPVP(String session, C_settleWBPVP coor){
		
		return sendAndReader(ResultBodyType.S_SettleWBPVP,10160019,session,coor);	
	}
	
	/**
	 * 开启世界争霸战斗
	 */
	public Message startWB战斗(String session, C_StartWBFight coor){
		
		return sendAndReader(ResultBodyType.S_StartWBFight,10160021,session,coor);	
	}
	
	/**
	 * 获取移动地图格子
	 */
	public Message getMapCells(String session, C_GetMapCells coor){
		
		return sendAndReader(ResultBodyType.S_GetMapCells,10160023,session,coor);	
	}
	
	/**
	 * 恢复碧璃
	 */
	public Message recoverWBbili(String session, C_RecoverWBbili cellinfo){
		
		return sendAndReader(ResultBodyType.NONE,10160025,session,cellinfo);	
	}
	
	
	/**
	 * 获取所有的战队和所有的格子
	 */
	public Message getAllTeamAndMapCells(String session, C_GetAllTeamAndCell coor){
		// The request bean follows the session, and a zero status yields an S_GetAllTeamAndCell.
		Message returnMessage = sendAndReader(ResultBodyType.S_GetAllTeamAndCell,10160027,session,coor);
		return returnMessage;
		 
	}
	
	/**
	 * 使用侦查
	 */
	public Message useSkillSpy(String session, C_UseSkillSpy coor){
		Message returnMessage = sendAndReader(ResultBodyType.S_UseSkillSpy,10160037,session,coor);
		return returnMessage;
		 
	}
	/**
	 * 获取地图日志
	 */
	public Message getMapLogs(String session){
		Message returnMessage = sendAndReader(ResultBodyType.S_GetMapLogs,10160039,session);
		return returnMessage;
		 
	}
	
	
	
	////////////////////////////////////////////////////////////////**建筑**/////////////////////	
	/**
	 * 建造建筑
	 */
	public Message newBuild(String session, C_NewBuild coor){
		// A zero status yields an S_NewBuild body. removeBuild uses the next code and reads no
		// body.
		Message returnMessage = sendAndReader(ResultBodyType.S_NewBuild,10160029,session,coor);
		return returnMessage;
		 
	}
	
	
	/**
	 * 移除建筑
	 */
	public Message removeBuild(String session, C_Remove_build coor){
		Message returnMessage = sendAndReader(ResultBodyType.NONE,10160031,session,coor);
		return returnMessage;
		 
	}
	/**
	 * 使用建筑
	 */
	public Message useBuild(String session, C_UseBuilding coor){
		Message returnMessage = sendAndReader(ResultBodyType.S_Use_build,10160033,session,coor);
		return returnMessage;
		 
	}


	/**
	 * 修复编队航母
	 */
	public Message repairTeamShips(String session, C_RepairShips coor){
		Message returnMessage = sendAndReader(ResultBodyType.S_RepairShips,10160035,session,coor);
		return returnMessage;
		 
	}
	
	
	
	///////////////////////////////////
	/**
	 * 这个方法用来修改玩家资料
	 */
	public int changeNike(String session, String nickname) {
		int messageType = 10010005;
		// Only the status is returned. 0 is success, and -100 means sendAndReader caught an
		// exception.
		int returnMessage = sendMessage(messageType, session, nickname);
		return returnMessage;
	}

	public int changeAvatar(String session, int avatar) {
		int messageType = 10010007;
		int returnMessage = sendMessage(messageType, session, avatar);
		return returnMessage;
	}

	public Message getOthersSaveData(String session, long userId) {
		// userId is written as a long, and a zero status yields another player's SaveData.
		Message returnMessage = sendAndReader(ResultBodyType.SAVEDATA,
				10010107, session, userId);
		return returnMessage;
	}

	public SaveData getSaveData(String username) {
		// Unwraps the body only on status 0. Any other status, including -100, returns null, so
		// callers must null-check.
		Message m = getMySaveData(username);
		if (m.getStatus() == 0)
			return (SaveData) m.getBody();
		return null;
	}

	private Message getMySaveData(String username) {
		// username takes the slot that other calls fill with a session string, and it is written
		// the same way with writeUTF.
		Message returnMessage = sendAndReader(ResultBodyType.SAVEDATA, 10010017,
				username);
		return returnMessage;
	}

	/**
	 * Used only when is压缩 is false. On IOException it returns null, so the following readInt in
	 * sendAndReader throws, and the call ends with status -100.
	 */
	private DataInputStream getDataInputStream(HttpURLConnection c) {
		DataInputStream dis;
		try {
			InputStream input = c.getInputStream();
			dis = HttpConnUtil.getDataInputStream(input);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		return dis;
	}

	/**
	 * 客户端打拍子
	 */
	public Message beat(String session) {
		// Heartbeat call whose reply body is a boxed Long, read only on status 0.
		Message returnMessage = sendAndReader(ResultBodyType.LONG, 10010125, session);
		return returnMessage;
	}

	/**
	 * 获取服务器当前时间
	 */
	public long getServerTime() {
		// Sends only the code, with no session.
		Message m = sendAndReader(ResultBodyType.LONG, 10070003);
		// A non-zero status, including -100 from a local failure, makes this method return 0L.
		if (m.getStatus() == 0) {
			return ((Long) m.getBody()).longValue();
		}
		return 0L;
	}

	/**
	 * Checks only that a connection can be opened; no message is written and no reply is read.
	 */
	public boolean isClientCanLinkServer() {
		HttpURLConnection httpConnection = null;
		try {
			// An IOException here means the server could not be reached, and the method returns
			// false after the finally block runs.
			httpConnection = HttpConnUtil.connect(HTTP_CON_URL);
		} catch (IOException e) {
			return false;
		} finally {
			HttpConnUtil.close(httpConnection);
		}
		return true;
	}

	private int sendMessage(Object... objects) {
		// objects must start with the Integer message code, because it is written first like any
		// other argument. For example, sendMessage(10010007, session, 5) writes four bytes, a UTF
		// string, then four more bytes.
		Message m = sendAndReader(ResultBodyType.NONE, objects);
		return m.getStatus();
	}

	private static void writeMessageAgls(DataOutputStream dos, byte[] sendBytes)
			throws IOException {
		// A null array writes nothing. A non-null one is written raw, with no length prefix.
		if (sendBytes == null) {
			return;
		}
		dos.write(sendBytes);
	}

	/**
	 * 按照顺序把参数写入字节流
	 */
	private static void writeMessageAgls(DataOutputStream dos, Object... objects)
			throws IOException {
		// A null varargs array writes nothing at all, not even the message code.
		if (objects == null) {
			return;
		}
		for (Object object : objects) {
			// Any null element aborts the whole write. sendAndReader catches this and reports
			// status -100, so nothing partial is treated as sent.
			if (object == null) {
				throw new RuntimeException("发送的参数是null值。");
			}
			// Each check matches a boxed runtime type, so a literal's declared Java type decides
			// its width. A short takes 2 bytes, an int 4 and a long 8, and passing 5 where a short
			// is expected writes 4 bytes.
			if (object instanceof Short) {
				dos.writeShort((Short) object);
			} else if (object instanceof Integer) {
				dos.writeInt((Integer) object);
			} else if (object instanceof Byte) {
				// DataOutputStream.write(int) emits only the low eight bits, so a Byte takes
				// exactly one byte.
				dos.write((Byte) object);
			} else if (object instanceof String) {
				// writeUTF emits a two-byte length followed by modified UTF-8. For example, "ab"
				// becomes 00 02 61 62.
				dos.writeUTF((String) object);
			} else if (object instanceof Long) {
				dos.writeLong((Long) object);
			} else if (object instanceof Float) {
				dos.writeFloat((Float) object);
			} else if (object instanceof Boolean) {
				dos.writeBoolean((Boolean) object);
			} else if (object instanceof byte[]) {
				// Raw bytes carry no length, so the receiver must know how many to read from
				// earlier fields.
				dos.write((byte[]) object);
			} else if (object instanceof SerializableBean) {
				((SerializableBean) object).write(dos);
			} else if (object instanceof int[]) {
				// Arrays are length-prefixed. For example, {3, 7} becomes 00000002 00000003
				// 00000007, twelve bytes in total.
				int[] ints = (int[]) object;
				dos.writeInt(ints.length);
				for (int tmp : ints) {
					dos.writeInt(tmp);
				}
			} else {
				// Types outside the list, such as Double or Character, fail the call.
				// sendAndReader turns this into status -100.
				throw new RuntimeException("无法识别的发送类型");
			}
		}
	}

	/**
	 * 发送并读取返回的数据。只有status为0时才读取body
	 */
	public Message sendAndReader(ResultBodyType bodyType, Object... objects) {
		// The returned Message is never null. Its body stays null unless the status is 0 and the
		// body type decodes something.
		Message m = new Message();
		HttpURLConnection httpConnection = null;
		DataInputStream dis = null;
		DataOutputStream dos = null;
		try {
			// Each call opens a fresh connection, and the finally block closes it, so no
			// connection state is shared between calls.
			httpConnection = HttpConnUtil.connect(HTTP_CON_URL);
			dos = new DataOutputStream(httpConnection.getOutputStream());
			writeMessageAgls(dos, objects);
			// Flushing before the response stream is opened ensures every written argument reaches
			// the server first.
			dos.flush();
			// Must match how the server encodes replies. A mismatch makes readInt fail or read
			// garbage, which usually ends with status -100.
			if (is压缩) {
				dis = HttpConnUtil.getGzipDataInputStream(httpConnection
						.getInputStream());
			} else {
				dis = getDataInputStream(httpConnection);
			}
			// The first four bytes of every reply are the status. A non-zero status means no body
			// follows, so nothing more is read.
			m.status = dis.readInt();
			if (m.status == 0) {
				m.body = readerResultBody(dis, bodyType);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception, whether from writing arguments, the network or decoding, is reported
			// as -100.
			m.status = -100;
		} finally {
			// Closes in order: connection, output, input. Each target may still be null if the
			// failure happened before it was created.
			HttpConnUtil.close(httpConnection);
			HttpConnUtil.close(dos);
			HttpConnUtil.close(dis);
		}
		return m;
	}

	/**
	 * Each constant selects one decoder in readerResultBody. Callers cast the Message body to the
	 * type produced for the constant they pass.
	 */
	public static enum ResultBodyType {
		S_GetTaskInfo, BOOLEAN, NONE, INT, STRING, LONG, COMMONUSER, COMMONUSER_ARRAY, MAIL_ARRAY, BROADCASTBEAN_ARRAY, SAVEDATA, BGOODS_DATA, SERVER_MAILVIEW, S_PVP_RESULT_VIEW, FIGHTINFO_ARRAY, RANKINFO_ARRARY, S_FIGHTINFOS_VIEW, FIGHTINFO, BATTLEINFO_ARRAYLIST, WAVERANKINFO_ARRAY, SESSIONVIEW, CHAT_ARRAY, S_GuildInfos, S_GuildChatInfo, S_GETGUILDADDREQUEST, S_DarkRefreshInfo, S_DarkRefreshDataInfo, S_RegisterPayOrder, S_CodeExchangeResponse, S_getBroadCastMessages, S_getLatestChats, Guild, S_PlayerAddGuildRequests, S_MapCellInfo, S_MallValue, S_ResponseMove, S_ResponseCellIn, S_ResponseInitCombatTeam, S_MapCellOut, S_AllTeamCells, S_SettleWBPVP, S_StartWBFight, S_GetMapCells, S_RecallCombatTeam, S_GetAllTeamAndCell, S_NewBuild, S_Use_build, S_GetWaveRankking_new, S_RepairShips, S_UseSkillSpy, S_GetMapLogs, S_GetBaseMapAllCells, S_GetDefReward, S_MoveBase,S_GetBaseCells,S_GetActionInfo, S_SettleNPCPvp,S_SendTeam,S_GetRanks
	}

	private Object readerResultBody(DataInputStream dis, ResultBodyType bodyType)
			throws IOException {
		// The primitive cases return boxed values (Boolean, Integer, Long, String). Collection
		// cases differ: MAIL_ARRAY, BROADCASTBEAN_ARRAY and BATTLEINFO_ARRAYLIST return Lists,
		// while the COMMONUSER, FIGHTINFO, WAVERANKINFO, RANKINFO and CHAT array cases return Java
		// arrays.
		switch (bodyType) {
		case NONE:
			// No body bytes are consumed, so any extra bytes the server sent are ignored.
			return null;
		case BOOLEAN:
			return dis.readBoolean();
		case INT:
			return dis.readInt();
		case LONG:
			return dis.readLong();
		case STRING:
			return dis.readUTF();
		case COMMONUSER:
			CommonUser commonUser = new CommonUser();
			commonUser.read(dis);
			return commonUser;
		case MAIL_ARRAY:
			// Count-prefixed lists read a four-byte count, then that many beans in sequence. A
			// count of 0 yields an empty list, and a stream shorter than the count throws
			// EOFException.
			int mailLangth = readCount(dis);
			List<Mail> mails = new ArrayList<Mail>();
			for (int i = 0; i < mailLangth; i++) {
				Mail mail = new Mail();
				mail.read(dis);
				mails.add(mail);
			}
			return mails;
		case BROADCASTBEAN_ARRAY:
			int broadCastBeanLength = readCount(dis);
			List<BroadcastBean> list = new ArrayList<BroadcastBean>();
			for (int i = 0; i < broadCastBeanLength; i++) {
				BroadcastBean bean = new BroadcastBean();
				bean.read(dis);
				list.add(bean);
			}
			return list;
		case SAVEDATA:
			SaveData saveData = new SaveData();
			saveData.read(dis);
			return saveData;
		case BGOODS_DATA:
			BGoods_Data bgoods_Data = new BGoods_Data();
			bgoods_Data.read(dis);
			return bgoods_Data;
		case SERVER_MAILVIEW:
			S_ServerMailView server_MailView = new S_ServerMailView();
			server_MailView.read(dis);
			return server_MailView;
		case COMMONUSER_ARRAY:
			int commonUserLength = readCount(dis);
			List<CommonUser> commonUsers = new ArrayList<CommonUser>();
			for (int i = 0; i < commonUserLength; i++) {
				CommonUser bean = new CommonUser();
				bean.read(dis);
				commonUsers.add(bean);
			}
			// Collected in a List first and then copied into a CommonUser[], so callers must cast
			// to the array type, not to List.
			CommonUser[] commonUserList = commonUsers
					.toArray(new CommonUser[commonUsers.size()]);
			return commonUserList;
		case S_PVP_RESULT_VIEW:
			S_PvpResultView s_PvpResultView = new S_PvpResultView();
			s_PvpResultView.read(dis);
			return s_PvpResultView;
		case FIGHTINFO_ARRAY:
			int usersCount = readCount(dis);
			List<FightInfo> fightInfos = new ArrayList<FightInfo>();
			for (int i = 0; i < usersCount; i++) {
				FightInfo bean = new FightInfo();
				bean.read(dis);
				fightInfos.add(bean);
			}
			// Like the other array cases, the result is a FightInfo[] of exactly the count read,
			// in server order.
			FightInfo[] usersList = fightInfos
					.toArray(new FightInfo[fightInfos.size()]);
			return usersList;
		case BATTLEINFO_ARRAYLIST:
			int size = readCount(dis);
			List<BattleInfo> battleInfoList = new ArrayList<BattleInfo>();
			for (int i = 0; i < size; i++) {
				BattleInfo bean = new BattleInfo();
				bean.read(dis);
				battleInfoList.add(bean);
			}
			return battleInfoList;
		case WAVERANKINFO_ARRAY:
			int usersCount1 = readCount(dis);
			List<WaveRankInfo> waveRankInfos = new ArrayList<WaveRankInfo>();
			for (int i = 0; i < usersCount1; i++) {
				WaveRankInfo bean = new WaveRankInfo();
				bean.read(dis);
				waveRankInfos.add(bean);
			}
			WaveRankInfo[] usersList1 = waveRankInfos
					.toArray(new WaveRankInfo[waveRankInfos.size()]);
			return usersList1;
		case RANKINFO_ARRARY:
			int usersCount2 = readCount(dis);
			List<RankInfo> rankInfos = new ArrayList<RankInfo>();
			for (int i = 0; i < usersCount2; i++) {
				RankInfo bean = new RankInfo();
				bean.read(dis);
				rankInfos.add(bean);
			}
			RankInfo[] usersList2 = rankInfos
					.toArray(new RankInfo[rankInfos.size()]);
			return usersList2;
		case S_FIGHTINFOS_VIEW:
			S_FightInfosView bean = new S_FightInfosView();
			bean.read(dis);
			return bean;
		case FIGHTINFO:
			FightInfo bean1 = new FightInfo();
			bean1.read(dis);
			return bean1;
		// The body returned by loginByKey on success. Its fields are filled by SessionView.read
		// from the remaining stream.
		case SESSIONVIEW:
			SessionView success = new SessionView();
			success.read(dis);
			return success;
		case CHAT_ARRAY:
			int chatCount = readCount(dis);
			List<Chat> chatList = new ArrayList<Chat>();
			for (int i = 0; i < chatCount; i++) {
				Chat chat = new Chat();
				chat.read(dis);
				chatList.add(chat);
			}
			Chat[] chats = chatList.toArray(new Chat[chatList.size()]);
			return chats;
		case S_GuildChatInfo:
			S_GuildChatInfo guildChatInfo = new S_GuildChatInfo();
			guildChatInfo.read(dis);
			return guildChatInfo;
		case S_GuildInfos:
			S_GuildInfos guildInfos = new S_GuildInfos();
			guildInfos.read(dis);
			return guildInfos;
		case S_GETGUILDADDREQUEST:
			S_GetGuildAddRequest guildAddRequests = new S_GetGuildAddRequest();
			guildAddRequests.read(dis);
			return guildAddRequests;
		case S_DarkRefreshInfo:
			S_DarkRefreshInfo drInfo = new S_DarkRefreshInfo();
			drInfo.read(dis);
			return drInfo;
		case S_DarkRefreshDataInfo:
			S_DarkRefreshDataInfo drdInfo = new S_DarkRefreshDataInfo();
			drdInfo.read(dis);
			return drdInfo;
		case S_RegisterPayOrder:

			S_RegisterPayOrder regPayOrder = new S_RegisterPayOrder();
			regPayOrder.read(dis);
			return regPayOrder;

		case S_CodeExchangeResponse:
			S_CodeExchangeResponse result = new S_CodeExchangeResponse();
			result.read(dis);
			return result;
		case S_getBroadCastMessages:
			S_getBroadCastMessages broadCastMessages = new S_getBroadCastMessages();
			broadCastMessages.read(dis);
			return broadCastMessages;
		// The S_getLatestChats constant is decoded into the S_getLatestChatMessage class.
		case S_getLatestChats:
			S_getLatestChatMessage latestChatMessage = new S_getLatestChatMessage();
			latestChatMessage.read(dis);
			return latestChatMessage;
		case Guild:
			Guild dataInfo = new Guild();
			dataInfo.read(dis);
			return dataInfo;
		case S_PlayerAddGuildRequests:
			S_PlayerAddGuildRequests PlayerAddGuildRequests = new S_PlayerAddGuildRequests();
			PlayerAddGuildRequests.read(dis);
			return PlayerAddGuildRequests;
		case S_MapCellInfo:			
			S_MapCellInfo sMapCellInfo = new S_MapCellInfo();
			sMapCellInfo.read(dis);
			return sMapCellInfo;
			
		case S_MallValue:
			S_MallValue sMallValue = new S_MallValue();
			sMallValue.read(dis);
			return sMallValue;
			
		case S_ResponseMove:
			S_ResponseMove sResponseMove = new S_ResponseMove();
			sResponseMove.read(dis);
			return sResponseMove;
			
		case S_ResponseCellIn:
			S_ResponseCellIn sResponseCellIn = new S_ResponseCellIn();
			sResponseCellIn.read(dis);
			return sResponseCellIn;
			
		case S_ResponseInitCombatTeam:
			S_ResponseInitCombatTeam sResponseInitCombatTeam = new S_ResponseInitCombatTeam();
			sResponseInitCombatTeam.read(dis);
			return sResponseInitCombatTeam;
		case S_MapCellOut:
			S_MapCellOut sMapCellOut = new S_MapCellOut();
			sMapCellOut.read(dis);
			return sMapCellOut;
			
		case S_AllTeamCells:
			S_AllTeamCells sAllTeamCells = new S_AllTeamCells();
			sAllTeamCells.read(dis);
			return sAllTeamCells;
		// Shared by settleWBPVP and settleNPCPvp, both of which pass this constant.
		case S_SettleWBPVP:
			S_SettleWBPVP sSettleWBPVP = new S_SettleWBPVP();
			sSettleWBPVP.read(dis);
			return sSettleWBPVP;	
			
		case S_StartWBFight:
			S_StartWBFight sStartWBFight = new S_StartWBFight();
			sStartWBFight.read(dis);
			return sStartWBFight;	
			
		case S_GetMapCells:
			S_GetMapCells sGetMapCells = new S_GetMapCells();
			sGetMapCells.read(dis);
			return sGetMapCells;	
			
		case S_RecallCombatTeam:
			S_RecallCombatTeam sRecallCombatTeam = new S_RecallCombatTeam();
			sRecallCombatTeam.read(dis);
			return sRecallCombatTeam;	
			
		case S_GetAllTeamAndCell:
			S_GetAllTeamAndCell sGetAllTeamAndCell = new S_GetAllTeamAndCell();
			sGetAllTeamAndCell.read(dis);
			return sGetAllTeamAndCell;
			
		case S_NewBuild:
			S_NewBuild sNewBuild = new S_NewBuild();
			sNewBuild.read(dis);
			return sNewBuild;
			
		case S_Use_build:
			S_Use_build sUse_build = new S_Use_build();
			sUse_build.read(dis);
			return sUse_build;
			
		// The constant carries a _new suffix, but the object built is S_GetWaveRankking.
		case S_GetWaveRankking_new:
			S_GetWaveRankking s_GetWaveRankking = new S_GetWaveRankking();
			s_GetWaveRankking.read(dis);
			return s_GetWaveRankking;
			
		case S_RepairShips:
			S_RepairShips sRepairShips = new S_RepairShips();
			sRepairShips.read(dis);
			return sRepairShips;
			
		case S_UseSkillSpy:
			S_UseSkillSpy sUseSkillSpy = new S_UseSkillSpy();
			sUseSkillSpy.read(dis);
			return sUseSkillSpy;		
			
		case S_GetMapLogs:
			S_GetMapLogs sgetMapLogs = new S_GetMapLogs();
			sgetMapLogs.read(dis);
			return sgetMapLogs;	
			
		case S_GetBaseMapAllCells:
			S_GetBaseMapAllCells sGetBaseMapAllCells = new S_GetBaseMapAllCells();
			sGetBaseMapAllCells.read(dis);
			return sGetBaseMapAllCells;	
		case S_GetDefReward:
			S_GetDefReward sGetDefReward = new S_GetDefReward();
			sGetDefReward.read(dis);
			return sGetDefReward;	
		case S_MoveBase:
			S_MoveBase sMoveBase = new S_MoveBase();
			sMoveBase.read(dis);
			return sMoveBase;	
		case S_GetActionInfo:
			S_GetActionInfo sGetActionInfo = new S_GetActionInfo();
			sGetActionInfo.read(dis);
			return sGetActionInfo;	
			
		case S_SettleNPCPvp:
			S_SettleNPCPvp sSettleNPCPvp = new S_SettleNPCPvp();
			sSettleNPCPvp.read(dis);
			return sSettleNPCPvp;	
		case S_SendTeam:
			S_SendTeam sSendTeam = new S_SendTeam();
			sSendTeam.read(dis);
			return sSendTeam;	
		case S_GetRanks:
			S_GetRanks sGetRanks = new S_GetRanks();
			sGetRanks.read(dis);
			return sGetRanks;	
		case S_GetTaskInfo:
			S_GetTaskInfo sGetTaskInfo = new S_GetTaskInfo();
			sGetTaskInfo.read(dis);
			return sGetTaskInfo;	
		}
		// Reached only by a constant with no case above. sendAndReader catches the exception, so
		// the caller sees status -100 and a null body.
		throw new RuntimeException("无法解析接受的数据");
	}

	/**
	 * Guards every count-prefixed case. For example, bytes 00 00 00 03 give 3, and a negative
	 * count such as -1 throws IOException before any bean is read. No upper bound is checked.
	 */
	private static int readCount(DataInputStream dis) throws IOException {
		int count = dis.readInt();
		if (count < 0) {
			throw new IOException("接收的数据长度无效: " + count);
		}
		return count;
	}
	
	
	// 以下为空方法，仅作分区标记
	
	
	public void 世界争霸(){
		
	}

	public void 其他(){
		
	}
	
	public void 军团(){
		
	}
	
	public void 分割线(){
		
	}
	
	public void 地图日志(){
		
	}
	
	public void 建筑(){
		
	}

	
}
