/*
 * Shows the game's modal message boxes, one instance driven by the inherited dialogType code. init
 * resets the animation values and calls initArea, which picks the text and a sprite frame index
 * for the type and queues loading of the tip sprite and its touch areas on the render thread. Each
 * tick, run fades out and closes the self-dismissing toasts, while paintHUD draws a no-button,
 * one-button or two-button layout, or a panel with a cost, reward list or purchase line.
 * PressedHUD records the touched area; ReleasedHUD, when the release lands on that same area,
 * routes to a per-type releaseHUD handler that closes the box, changes game state or queues a
 * server request through MessageManager.
 */
package com.ixrerel.ui;

import com.badlogic.gdx.Gdx;
import com.brivavan.client.GateClientTask;
import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.engine.util.Callback;
import com.brivavan.entity.LogicServer;
import com.brivavan.interstellar.net.ClientFunctions;
import com.brivavan.interstellar.net.ClientMessage;
import com.brivavan.interstellar.net.CommonUserClient;
import com.brivavan.interstellar.net.FrontEvent;
import com.brivavan.interstellar.net.Message;
import com.brivavan.interstellar.net.MessageManager;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.legion.C_DeleteGuildMember;
import com.brivavan.user.client.interstellar.C_LoginRequest;
import com.brivavan.user.client.interstellar.C_SellManyCards;
import com.brivavan.user.client.interstellar.ItemReward;
import com.brivavan.user.interstellar.Statics.ItemManager;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.biz.UserBiz;
import com.brivavan.user.interstellar.data.SaveData;
import com.brivavan.user.interstellar.def.Material_Def;
import com.brivavan.worldbattle.CombatTeam_Data;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.main.InterstellarMain;
import com.ixrerel.main.RunTime;
import com.ixrerel.main.thread.BeatThread;
import com.ixrerel.role.Effect;
import com.ixrerel.role.ship.AllShip;
import com.ixrerel.utils.GameMath;

import java.util.ArrayList;

/**
 * Works on inherited state: dialogType, diaNum to diaNum6, uiTime, pressMenuHUD, curImg,
 * curHUDArea and savedata. Handlers move to another dialog through setDialog, and each cancel
 * branch calls setDialog((byte) 0).
 */
public class UI_Dialog extends AllUI {
	/**
	 * Static guard shared by the two- and three-material handlers (types 38 and 39). It is set
	 * when a request is queued and cleared by initArea for those types and by the request's
	 * failure handler, so a second confirm tap cannot queue a duplicate.
	 */
	public static boolean isPress补全材料;
	/**
	 * Set by other code before types 83, 84, 95 or 101 are shown; their confirm branch calls it
	 * with 0. login强制登陆 also installs one that retries the login.
	 */
	public Callback callback;
	/**
	 * Text read by the draw helpers. initArea overwrites it only for the types in its switch, so
	 * an unlisted type keeps the previous dialog's text.
	 */
	public String context;
	/**
	 * Request re-queued unchanged when the player picks retry in types 82 and 85, so it has to be
	 * stored before those dialogs open.
	 */
	public ClientMessage snapClientMessage;
	/**
	 * Gate task put back on gateclientThread by the OK of type -59; skipped when null.
	 */
	public GateClientTask snapGateClientTask;
	
	/**
	 * Opacity of toast dialogs. runAlpha lowers it by 0.07 per tick once the hold phase ends, and
	 * drawNoBtnNoImage applies it as a colour tint.
	 */
	public float alpha = 1;
	/**
	 * Toast background scale, starting at 0.5 and raised by runAlpha; the background is drawn 1.4
	 * times wider than this value.
	 */
	public float scale = 0.5f;
	/**
	 * Frame of action 0 in the tip sprite, used both as the background and as the source of
	 * curHUDArea. Frames 0 and 4 are two-button layouts, 1 is one-button, 2 and 6 are toasts and 7
	 * is the assistant bubble; each draw helper returns early when the index does not fit its
	 * layout.
	 */
	public int curAnimIndex = 0;
	/**
	 * Resets alpha and scale before super.init and initArea, so a reused instance starts each
	 * toast small and fully opaque.
	 */
	@Override
	public void init() {
		alpha = 1f;scale = 0.5f;
		super.init();
		initArea();
	}
	/**
	 * Maps dialogType to its text and layout frame. Types absent from the switch keep the old
	 * context and get frame 0. The runnable posted at the end rebuilds curImg and curHUDArea, so
	 * for a few frames after a change both may be null or still hold the previous dialog's areas;
	 * paintHUD covers this with its uiTime and null checks.
	 */
	public void initArea(){
		curAnimIndex = 0;
		switch (dialogType) {
		case -61:	context = curLan.DIALOG_确定解锁新的队伍;	curAnimIndex = 0;	break;
		case -60:	
			// diaNum picks the text: 1 or 2 use the first message alone; 3 to 5 append
			// fenghaotianshu[diaNum]; any other value appends fenghaotianshu[6]. For example
			// diaNum 4 appends entry 4 and diaNum 9 appends entry 6. Frame 1 makes this a
			// one-button box, and runAlpha ends the process after 210 ticks whether or not OK is
			// pressed.
			if (diaNum == 1||diaNum == 2) context = curLan.DIALOG_作弊退出游戏;
			else if (diaNum == 3||diaNum == 4||diaNum == 5) context = curLan.DIALOG_作弊退出游戏2+curLan.fenghaotianshu[diaNum];
			else context = curLan.DIALOG_作弊退出游戏2 + curLan.fenghaotianshu[6];
			curAnimIndex = 1;	break;
		case -59:	context = curLan.DIALOG_无法连接到服务器是否重新连接;	curAnimIndex = 1;	break;
		case -58:	context = curLan.DIALOG_提示驻守成功且获得星球收益的一半;	curAnimIndex = 6;	break;
		case -57:	context = curLan.DIALOG_建筑数量到达上限;	curAnimIndex = 6;	break;
		case -56:	context = curLan.DIALOG_出征队伍不能维修;	curAnimIndex = 2;	break;
		case -55:	context = curLan.DIALOG_出征战舰不能维修;	curAnimIndex = 2;	break;
		case -54:	context = curLan.DIALOG_确定花金属维修当前队伍所有战舰;	curAnimIndex = 0;	break;
		case -53:	context = curLan.DIALOG_确定花金属维修战舰;	curAnimIndex = 0;	break;
		case -52:	context = curLan.DIALOG_失败后提示去强化;	curAnimIndex = 7;	break;
		case -51:	context = curLan.DIALOG_失败后提示去装备辅助;	curAnimIndex = 7;	break;
		case -50:	context = curLan.DIALOG_星球跳跃成功;	curAnimIndex = 6;	break;
		case -49:	context = curLan.DIALOG_确定星球跳跃;	curAnimIndex = 4;	break;
		case -47:	context = curLan.DIALOG_确定清空编队;	curAnimIndex = 0;	break;
		case -46:	context = curLan.DIALOG_基地已经在星球上;	curAnimIndex = 2;	break;
		case -45:	context = curLan.DIALOG_请先攻占星球;	curAnimIndex = 2;	break;
		case -44:	context = curLan.DIALOG_只能迁移到星球上;	curAnimIndex = 2;	break;
		case -43:	context = curLan.DIALOG_开始建造;	curAnimIndex = 2;	break;
		case -42:	context = curLan.DIALOG_未开放;	curAnimIndex = 2;	break;
		case -41:	context = curLan.DIALOG_正在建造;	curAnimIndex = 2;	break;
		case -40:	context = curLan.DIALOG_维修完毕;	curAnimIndex = 2;	break;
		case -39:	context = curLan.DIALOG_还在冷却中;	curAnimIndex = 2;	break;
		case -38:	context = curLan.DIALOG_取消操作;										curAnimIndex = 2;	break;
		case -37:	context = curLan.DIALOG_金属不足;	curAnimIndex = 2;	break;
		case -36:	context = curLan.DIALOG_能量不足;	curAnimIndex = 2;	break;
		case -35:	context = curLan.DIALOG_拆除成功;	curAnimIndex = 2;	break;
		case -34:	context = curLan.DIALOG_确定拆除建筑;	curAnimIndex = 4;	break;
		case -33:	context = curLan.DIALOG_提示取消建造;	curAnimIndex = 2;	break;
		case -32:	context = curLan.DIALOG_离星球太近;	curAnimIndex = 2;	break;
		case -31:	context = curLan.DIALOG_已经有建筑了;	curAnimIndex = 2;	break;
		case -30:	context = curLan.DIALOG_离其他建筑太近;	curAnimIndex = 2;	break;
		case -29:	context = curLan.DIALOG_其他军团在驻守;	curAnimIndex = 2;	break;
		case -28:	context = curLan.DIALOG_你还没有驻守;	curAnimIndex = 2;	break;
		case -27:	context = curLan.DIALOG_建造成功;	curAnimIndex = 2;	break;
		case -26:	context = curLan.DIALOG_请先派出一个舰队;	curAnimIndex = 2;	break;
		case -25:	context = curLan.DIALOG_被驻守敌人触发战斗;	curAnimIndex = 2;	break;
		case -24:	context = curLan.DIALOG_前方正在战斗;	curAnimIndex = 2;	break;
		case -23:	context = curLan.DIALOG_前方有人驻守;	curAnimIndex = 2;	break;
		case -22:	context = curLan.DIALOG_前方有野怪;	curAnimIndex = 2;	break;
		case -21:	context = curLan.DIALOG_战舰争霸模式出征中不能变更装备;	curAnimIndex = 2;	break;
		case -20:	context = curLan.DIALOG_请卸下装备后再卖;	curAnimIndex = 2;	break;
		case -19:	context = curLan.DIALOG_领取失败;	curAnimIndex = 2;	break;
		case -18:	context = curLan.DIALOG_发放成功;	curAnimIndex = 2;	break;
		case -17:	context = curLan.DIALOG_发放失败;	curAnimIndex = 2;	break;
		case -16:	context = curLan.DIALOG_没人驻守;	curAnimIndex = 2;	break;
		case -15:	context = curLan.DIALOG_正在战斗;	curAnimIndex = 2;	break;
		case -14:	context = curLan.DIALOG_有人驻守;	curAnimIndex = 2;	break;
		case -13:	context = curLan.DIALOG_正在战斗不能撤回;										curAnimIndex = 2;	break;
		case -12:	context = curLan.DIALOG_队伍已经被干掉并移除出地图;						curAnimIndex = 2;	break;
		case -11:	context = curLan.DIALOG_是否攻击;										curAnimIndex = 4;	break;
		case -10:	context = curLan.DIALOG_至少要有一个出征的队伍;							curAnimIndex = 2;	break;
		case -9:	context = curLan.DIALOG_提示驻守成功;										curAnimIndex = 2;	break;
		case -8:	context = curLan.DIALOG_提示取消驻守;										curAnimIndex = 2;	break;
		case -7:	context = curLan.DIALOG_确定召回战舰;										curAnimIndex = 4;	break;
		case -6:	context = curLan.DIALOG_是否取消驻守;										curAnimIndex = 4;	break;
		case -5:	context = curLan.DIALOG_出征中的队伍不能放上战舰;							curAnimIndex = 2;	break;
		case -4:	context = curLan.DIALOG_出征中的队伍不能卸下战舰;							curAnimIndex = 2;	break;
		case -3:	context = curLan.DIALOG_当前队伍没有战舰;									curAnimIndex = 2;	break;
		case -2:	context = curLan.DIALOG_请先加入一个军团;									curAnimIndex = 2;	break;
		case -1:	context = curLan.DIALOG_船坞至少有一艘战舰在槽位上;							curAnimIndex = 2;	break;
		case 1:		context = curLan.DIALOG_确认金币购买;										curAnimIndex = 0;	break;
		case 2:		context = curLan.DIALOG_确认晶体购买;										curAnimIndex = 0;	break;
		case 3:		context = curLan.DIALOG_金币不足;											curAnimIndex = 2;	break;
		case 4:		context = curLan.DIALOG_晶体不足;										curAnimIndex = 2;	break;
		case 5:		context = curLan.DIALOG_购买成功;										curAnimIndex = 2;	break;
		case 9:		context = curLan.DIALOG_没有战舰;										curAnimIndex = 1;	break;
		case 10:	context = curLan.DIALOG_没装主炮;										curAnimIndex = 1;	break;
		case 11:	context = curLan.DIALOG_没装引擎;										curAnimIndex = 1;	break;
		case 12:	context = curLan.DIALOG_确认卖掉装备;										curAnimIndex = 0;	break;
		case 14:	context = curLan.DIALOG_材料不足;	curAnimIndex = 2;	break;
		case 15:	context = curLan.DIALOG_去装战舰;	curAnimIndex = 0;	break;
		case 16:	context = curLan.DIALOG_去装主炮;	curAnimIndex = 0;	break;
		case 17:	context = curLan.DIALOG_去装引擎;	curAnimIndex = 0;	break;
		case 18:	context = curLan.DIALOG_确认更换pvp已装备战舰;										curAnimIndex = 0;	break;
		case 19:	context = curLan.DIALOG_至少装备一个主炮;	curAnimIndex = 2;	break;
		case 20:	context = curLan.DIALOG_至少装备一个引擎;	curAnimIndex = 2;	break;
		case 21:	context = curLan.DIALOG_超过最大统帅力;	curAnimIndex = 2;	break;
		case 22:	context = curLan.DIALOG_超过最大战舰数量;	curAnimIndex = 2;	break;
		case 23:	context = curLan.DIALOG_装备成功;	curAnimIndex = 2;	break;
		case 24:	context = curLan.DIALOG_升级成功;	curAnimIndex = 2;	break;
		case 25:	context = curLan.DIALOG_请先去布阵界面装上战舰;	curAnimIndex = 2;	break;
		case 26:	context = curLan.DIALOG_船坞至少有两艘战舰在槽位上;	curAnimIndex = 2;	break;
		case 27:	context = curLan.DIALOG_格式不符合要求;	curAnimIndex = 2;	break;
		case 28:	context = curLan.DIALOG_登录成功;	curAnimIndex = 2;	break;
		case 29:	context = curLan.DIALOG_账号或者密码错误;	curAnimIndex = 2;	break;
		case 30:	context = curLan.DIALOG_注册成功;	curAnimIndex = 2;	break;
		case 31:	context = curLan.DIALOG_账号已存在;	curAnimIndex = 2;	break;
		case 32:	context = curLan.DIALOG_请输入账号;	curAnimIndex = 2;	break;
		case 33:	context = curLan.DIALOG_请输入密码;	curAnimIndex = 2;	break;
		case 34:	context = curLan.DIALOG_请输入角色名;	curAnimIndex = 2;	break;
		case 35:	context = curLan.DIALOG_签到成功;	curAnimIndex = 2;	break;
		case 36:	context = curLan.DIALOG_您今天已经签过到;	curAnimIndex = 2;	break;
		case 37:	context = curLan.DIALOG_连接不到服务器请检查网络;	curAnimIndex = 1;	break;
		// Types 38 and 39 differ only in how many materials the cost covers; both reopen with the
		// duplicate-send guard cleared.
		case 38:	context = curLan.DIALOG_补全材料;	curAnimIndex = 0;	isPress补全材料 = false;	break;
		case 39:	context = curLan.DIALOG_补全材料;	curAnimIndex = 0;	isPress补全材料 = false;	break;
		case 40:	context = curLan.DIALOG_确认合成;	curAnimIndex = 0;	break;
		case 41:	context = curLan.DIALOG_确认解锁槽位;	curAnimIndex = 0;	break;
		case 42:	context = curLan.DIALOG_花晶体改名;	curAnimIndex = 0;	break;
		case 43:	context = curLan.DIALOG_改名成功;	curAnimIndex = 2;	break;
		case 44:	context = curLan.DIALOG_账号已绑定;	curAnimIndex = 2;	break;
		case 45:	context = curLan.DIALOG_确定注销账号;	curAnimIndex = 0;	break;
		case 47:	context = curLan.DIALOG_用户名重复;	curAnimIndex = 2;	break;
		case 49:	context = curLan.DIALOG_加群成功;	curAnimIndex = 2;	break;
		case 50:	context = curLan.DIALOG_加群失败;	curAnimIndex = 2;	break;
		case 51:	context = curLan.DIALOG_确定花晶体重置技能;	curAnimIndex = 0;	break;
		case 52:	context = curLan.DIALOG_确定花技能重置券重置技能;	curAnimIndex = 0;	break;
		case 53:	context = curLan.DIALOG_确定花晶体扫荡关卡;	curAnimIndex = 0;	break;
		case 54:	context = curLan.DIALOG_无尽模式不能扫荡;												curAnimIndex = 2;break;
		case 55:	context = curLan.DIALOG_满三颗星才能扫荡;												curAnimIndex = 2;break;
		case 56:	context = curLan.DIALOG_星星不足;														curAnimIndex = 2;break;
		case 57:	context = curLan.DIALOG_达到每日最大寻宝次数;											curAnimIndex = 2;break;
		case 58:	context = curLan.DIALOG_战舰修复完成;													curAnimIndex = 2;break;
		case 59:	context = curLan.DIALOG_领取成功;														curAnimIndex = 2;break;
		case 60:	context = curLan.DIALOG_负载不足;														curAnimIndex = 2;break;
		case 61:	context = curLan.DIALOG_晶体直接合成战舰;												curAnimIndex = 0;break;
		case 62:	context = curLan.DIALOG_强制登录;														curAnimIndex = 0;break;
		case 63:	context = curLan.DIALOG_请先完成第1关;													curAnimIndex = 2;break;
		case 64:	context = curLan.DIALOG_请先完成第2关;													curAnimIndex = 2;break;
		case 65:	context = curLan.DIALOG_请先完成第3关;													curAnimIndex = 2;break;
		case 66:	context = curLan.DIALOG_请先完成第4关;													curAnimIndex = 2;break;
		case 67:	context = curLan.DIALOG_请先完成第5关;													curAnimIndex = 2;break;
		case 68:	context = curLan.DIALOG_请先完成第6关;													curAnimIndex = 2;break;
		case 69:	context = curLan.DIALOG_请先完成第7关;													curAnimIndex = 2;break;
		case 70:	context = curLan.DIALOG_请先完成第8关;													curAnimIndex = 2;break;
		case 71:	context = curLan.DIALOG_请先完成第9关;													curAnimIndex = 2;break;
		case 75:	context = curLan.DIALOG_确认全部卸载;													curAnimIndex = 0;break;
		case 76:	context = curLan.DIALOG_战舰正在维修是否强行出战;										curAnimIndex = 0;break;
		case 77:	context = curLan.DIALOG_全部战舰正在抢修不能出战;										curAnimIndex = 2;break;
		case 78:	context = curLan.DIALOG_旗舰正在抢修不能出战;											curAnimIndex = 2;break;
		case 79:	context = curLan.DIALOG_敬请期待;														curAnimIndex = 2;break;
		case 80:	context = curLan.DIALOG_战斗即将结束;													curAnimIndex = 2;break;
		case 81:	context = curLan.DIALOG_确定认输;														curAnimIndex = 0;break;
		case 82:
		case 83:
		case 84:
		// Types 82 to 85 share one text and one two-button layout, but ReleasedHUD routes each to
		// a different retry handler.
		case 85:	context = curLan.DIALOG_无法连接到服务器是否重新连接;									curAnimIndex = 0; break;
		case 86:	context = curLan.DIALOG_是否退出游戏;													curAnimIndex = 0; break;
		case 87:	context = curLan.DIALOG_断开连接请重新登录;												curAnimIndex = 1;break;
		case 88:	context = curLan.DIALOG_该装备为战舰初始装备不能贩卖;										curAnimIndex = 2;break;
		case 89:	context = curLan.DIALOG_只能用数字或者英文;												curAnimIndex = 2;break;
		case 90:	context = curLan.DIALOG_不能含有空格;													curAnimIndex = 2;break;
		case 92:	context = curLan.DIALOG_字符超出长度;													curAnimIndex = 2;break;
		case 93:	context = curLan.DIALOG_兑换码有误;														curAnimIndex = 2;break;
		case 94:	context = curLan.DIALOG_兑换成功;														curAnimIndex = 2;break;
		case 95:	context = curLan.DIALOG_确定花_____购买_____;											curAnimIndex = 0;break;
		case 96:	context = curLan.DIALOG_挑战前三名的玩家可能会全军覆没是否继续;												curAnimIndex = 0;break;
		case 97:	context = curLan.DIALOG_强制更新到最新版本;											curAnimIndex = 1;break;
		case 99:	context = curLan.DIALOG_兑换恭喜获得;													curAnimIndex = 1;break;
		case 100:	context = curLan.DIALOG_是否更新到最新版本;											curAnimIndex = 0;break;
		case 101:	context = curLan.DIALOG_确认卸载pvp已装备战舰;												curAnimIndex = 0;break;
		case 102:	context = curLan.DIALOG_此处是存放战舰的位置;											curAnimIndex = 2;break;
		case 103:	context = curLan.DIALOG_是否去关卡收集该材料;											curAnimIndex = 0;break;
		case 104:	context = curLan.DIALOG_已解锁的关卡无法获得该材料;										curAnimIndex = 2;break;
		case 105:	context = curLan.DIALOG_军团名称已存在;												curAnimIndex = 2;break;
		case 106:	context = curLan.DIALOG_请输入军团名称;													curAnimIndex = 2;break;
		case 107:	context = curLan.DIALOG_恭喜成功创建军团;												curAnimIndex = 2;break;
		case 108:	context = curLan.DIALOG_创建军团失败;													curAnimIndex = 2;break;
		case 109:	context = curLan.DIALOG_恭喜成功加入军团;												curAnimIndex = 2;break;
		case 110:	context = curLan.DIALOG_加入军团失败;													curAnimIndex = 2;break;
		case 111:	context = curLan.DIALOG_请选择军团徽章;													curAnimIndex = 2;break;
		case 112:	context = curLan.DIALOG_军衔等级不足;													curAnimIndex = 2;break;
		case 113:	context = curLan.DIALOG_权限不够;														curAnimIndex = 2;break;
		case 114:	context = curLan.DIALOG_确定退出军团;													curAnimIndex = 0;break;
		case 115:	context = curLan.DIALOG_确定将该成员踢出军团;												curAnimIndex = 0;break;
		case 116:	context = curLan.DIALOG_退团成功;														curAnimIndex = 2;break;
		case 117:	context = curLan.DIALOG_踢出成功;														curAnimIndex = 2;break;
		case 118:	context = curLan.DIALOG_申请数量达到上限;												curAnimIndex = 2;break;
		case 119:	context = curLan.DIALOG_该军团申请数量达到上限;											curAnimIndex = 2;break;
		case 120:	context = curLan.DIALOG_军团不存在;														curAnimIndex = 2;break;
		case 121:	context = curLan.DIALOG_已经申请过了等待验证;											curAnimIndex = 2;break;
		case 122:	context = curLan.DIALOG_军团成员已满;													curAnimIndex = 2;break;
		case 123:	context = curLan.DIALOG_申请已发送等待军团审核;											curAnimIndex = 2;break;
		case 124:	context = curLan.DIALOG_该军团禁止加入;													curAnimIndex = 2;break;
		case 125:	context = curLan.DIALOG_抢修战舰将不能出战是否继续挑战;										curAnimIndex = 0;break;	
		case 126:	context = curLan.DIALOG_封号提示 +fenghaotime+curLan.DIALOG_封号提示2;	curAnimIndex = 1;	break;
		}
		
		// Every frame index set above is 0 or more, so the sprite reload is queued on each
		// initArea call.
		if (curAnimIndex>=0) {
			// the sprite is loaded on the render thread
			Gdx.app.postRunnable(new Runnable() {
				
				@Override
				public void run() {
					// The runnable reads curAnimIndex when it runs, not when it is posted. It
					// reloads the sprite and then takes the touch rectangles of that frame, offset
					// by half the screen size. Index 0 of the result is the text area; in button
					// layouts 1 and 2 are the cancel and OK areas, and in the one-button layout
					// area 1 is OK.
					curImg = new Playerr(Sys.spriteRoot + "UI_tip",true,true,false);
					curHUDArea = curImg.getAction(0).getFrameId(curAnimIndex).getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);
				}
			});
		}
	}
	@Override
	public void run() {
		super.run();
		// runAlpha runs after the base tick on every frame, including for dialogs it ignores.
		runAlpha();
	}
	/**
	 * Per-tick timing for the dialogs that end by themselves. Type -60 terminates the process. The
	 * listed toast types grow, hold and fade, then replace themselves with type 0, so they need no
	 * input handler. Types not listed stay until a button handler closes them.
	 */
	private void runAlpha(){
		switch (dialogType) {
		case -60:
			// 210 ticks of uiTime; the one-button OK in releaseHUD单击确定 can end the process sooner.
			if (uiTime>=6*35) {
				System.exit(0);
			}
			break;
		case -58:
		case -57:
		case -56:
		case -55:
		case -50:
		case -46:
		case -45:
		case -44:
		case -43:
		case -42:
		case -41:
		case -40:
		case -39:
		case -38:
		case -37:
		case -36:
		case -35:
		case -33:
		case -32:
		case -31:
		case -30:
		case -29:
		case -28:
		case -27:
		case -26:
		case -25:
		case -24:
		case -23:
		case -22:
		case -21:
		case -20:
		case -19:
		case -18:
		case -17:
		case -16:
		case -15:
		case -14:
		case -13:
		case -12:
		case -10:
		case -9:
		case -8:
		case -5:
		case -4:
		case -3:
		case -2:
		case -1:
		case 3:
		case 4:
		case 5:
		case 14:
		case 19:
		case 20:
		case 21:
		case 22:
		case 23:
		case 24:
		case 25:
		case 26:
		case 27:
		case 28:
		case 29:
		case 30:
		case 31:
		case 32:
		case 33:
		case 34:
		case 35:
		case 36:
		case 43:
		case 44:
		case 47:
		case 49:
		case 50:
		case 54:
		case 55:
		case 56:
		case 57:
		case 58:
		case 59:
		case 60:
		case 63:
		case 64:
		case 65:
		case 66:
		case 67:
		case 68:
		case 69:
		case 70:
		case 71:
		case 77:
		case 78:
		case 79:
		case 80:
		case 88:
		case 89:
		case 90:
		case 92:
		case 93:
		case 94:
		case 102:
		case 104:
		case 105:
		case 106:
		case 107:
		case 108:
		case 109:
		case 110:
		case 111:
		case 112:
		case 113:
		case 116:
		case 117:
		case 118:
		case 119:
		case 120:
		case 121:
		case 122:
		case 123:
		case 124:
			// The listed toast types are exactly those drawn by drawNoBtnNoImage in paintHUD. Grow
			// phase: from 0.5, one step of 0.2 reaches about 0.7 on the first tick.
			if (scale<0.7f) {
				scale += .2f;
			}else if(scale>=0.7f){
				// Hold phase: the 0.00001 step acts as a counter with no visible size change,
				// taking roughly 50 ticks to climb from 0.7 past 0.7005.
				scale += 0.00001f;
				if (scale<0.7005f) {
					
				}
				else {
					// Fade phase: from 1, steps of 0.07 reach zero on the 15th tick (1 - 14 × 0.07
					// = 0.02, then -0.05). The clamp keeps the last tint non-negative before the
					// dialog is replaced.
					alpha -= .07f;
					if (alpha <= 0) {
						alpha = 0;
						setDialog((byte) 0);
					}
				}
			}
			break;
		}
		
	}
	/**
	 * Draws the bubble for frame 7 (types -52 and -51), sized to its wrapped text. The width is
	 * area 1 plus 60 and text wraps at area 1 minus 80. Up to two lines use area 1's height plus
	 * 20; each further line adds one font height, so four lines add two heights. In English the
	 * size becomes 70 percent with int truncation: 27 becomes 18.
	 */
	public void drawAssistantTip(Graphics g,String text,float x,float y,int fontSize){
		if(curAnimIndex!=7)return;
		float tipW=curHUDArea[1].getWidth()+60;
		float tipH = curHUDArea[1].getHeight();
		int tipTextW = curHUDArea[1].getIntWidth()-80;
		if(isEN()){
			fontSize*=0.7f;
		}
		font.setSize(fontSize);
		// Wrapping is measured at the final font size, so the line count and the box height fit
		// the text drawn below.
		ArrayList<String> msg=font.cutLine(text, tipTextW, false);
		if (msg.size()>2) {
			tipH =curHUDArea[1].getHeight()+20+ font.getHeight()*(msg.size()-2);
		} else {
			tipH =curHUDArea[1].getHeight()+20 ;
		}
		
		curImg.getAction(4).getFrameId(0).paintNinePatch(g, x,y-tipH/2, tipW, tipH);
		font.setSize(fontSize);
		// The draw wraps at the same tipTextW used for measuring; if the two widths differed, the
		// box height would no longer match the drawn lines.
		font.drawBorderedStringMulti(g, text, x-tipTextW/2, y-tipH+40, 20,0xFF000000, 0xFFFFFFFF,tipTextW);
	}
	/**
	 * Draws nothing until uiTime passes 3 and the posted runnable has set curImg and curHUDArea.
	 * The first switch draws the standard one- or two-button boxes. The second draws toasts and
	 * the panels that paint their own background and buttons. The trailing if chain overlays a
	 * cost icon and number on the two-button box of types 38, 39, 42, 51 and 53.
	 */
	@Override
	public void paintHUD(Graphics g) {
		if (uiTime<=3) {
			return;
		}
		if (curHUDArea==null) {
			return;
		}
		if (curImg == null) {
			return;
		}
		// Every type in this group gets frame 0 or 4 from initArea, the two frames
		// drawTwoBtnNoImage accepts.
		switch (dialogType) {
		case -61:
		case -47:
		case -34:
		case -11:
		case -7:
		case -6:
		case 1:
		case 2:
		case 12:
		case 15:
		case 16:
		case 17:
		case 18:
		case 38:
		case 39:
		case 40:
		case 41:
		case 42:
		case 45:
		case 51:
		case 52:
		case 53:
		case 62:
		case 75:
		case 76:
		case 81:			
		case 82:
		case 83:
		case 84:
		case 85:
		case 86:
		case 96:
		case 100:
		case 101:
		case 103:
		case 114:
		case 115:
		case 125:
		drawTwoBtnNoImage(g, context, curHUDArea[0].centerX(), curHUDArea[0].centerY(), 27);
			break;
		// Every type in this group gets frame 1 from initArea, the only frame drawOneBtnNoImage
		// draws.
		case -60:
		case -59:
		case 9:
		case 10:
		case 11:
		case 37:
		case 87:	
		case 97:
		case 126:
			drawOneBtnNoImage(g, context, curHUDArea[0].centerX(), curHUDArea[0].centerY(), 27);
			
			break;
			
		}
		switch (dialogType) {
		
		
		// These are the same types runAlpha grows, holds and fades, so each toast drawn here also
		// closes itself.
		case -58:
		case -57:
		case -56:
		case -55:
		case -50:
		case -46:
		case -45:
		case -44:
		case -43:
		case -42:
		case -41:
		case -40:
		case -39:
		case -38:
		case -37:
		case -36:
		case -35:
		case -33:
		case -32:
		case -31:
		case -30:
		case -29:
		case -28:
		case -27:
		case -26:
		case -25:
		case -24:
		case -23:
		case -22:
		case -21:
		case -20:
		case -19:
		case -18:
		case -17:
		case -16:
		case -15:
		case -14:
		case -13:
		case -12:
		case -10:
		case -9:
		case -8:
		case -5:
		case -4:
		case -3:
		case -2:
		case -1:
		case 3:
		case 4:
		case 5:
		case 14:
		case 19:
		case 20:
		case 21:
		case 22:
		case 23:
		case 24:
		case 25:
		case 26:
		case 27:
		case 28:
		case 29:
		case 30:
		case 31:
		case 32:
		case 33:
		case 34:
		case 35:
		case 36:
		case 43:
		case 44:
		case 47:
		case 49:
		case 50:
		case 54:
		case 55:
		case 56:
		case 57:
		case 58:
		case 59:
		case 60:
		case 63:
		case 64:
		case 65:
		case 66:
		case 67:
		case 68:
		case 69:
		case 70:
		case 71:
		case 77:
		case 78:
		case 79:
		case 80:
		case 88:
		case 89:
		case 90:
		case 92:
		case 93:
		case 94:
		case 102:
		case 104:
		case 105:
		case 106:
		case 107:
		case 108:
		case 109:
		case 110:
		case 111:
		case 112:
		case 113:
		case 116:
		case 117:
		case 118:
		case 119:
		case 120:
		case 121:
		case 122:
		case 123:
		case 124:
			drawNoBtnNoImage(g, context, curHUDArea[0].centerX(), curHUDArea[0].centerY(), 27);
			break;
		// Types -54 and -53 paint their own box: the text, an icon with the cost diaNum (red when
		// commonUser.metal is below it, green otherwise), then cancel in area 1 and OK in area 2.
		// These positions match the b values the repair handlers test.
		case -54:
		case -53: {
			if(curAnimIndex!=0&&curAnimIndex!=4)break;
			curImg.getAction(0).getFrameId(curAnimIndex).paintFrame(g, Global.scrWidth>>1, Global.scrHeight>>1, 0, true, 1, 1);
			font.drawString(g, context, curHUDArea[0].centerX(), curHUDArea[0].centerY(), 3, -1, 27);
			// metal cost
			int iconX = StaticsVariables.isEN() ? -120 : -80;
			int numColor = savedata[0].userData.commonUser.metal < diaNum ? 0xFFFF0000 : 0xFF00FF00;
			curImg.getAction(3).getFrameId(2).paintFrame(g, curHUDArea[0].centerX()+iconX, curHUDArea[0].centerY(), 0, true, 0.7f, 0.7f);
			font.drawString(g, ""+diaNum, curHUDArea[0].centerX()+iconX+70, curHUDArea[0].centerY(), 3, numColor, 27);
			curImg.getAction(2).getFrameId(pressMenuHUD == 1 ? 1 : 0).paintFrame(g, curHUDArea[1].centerX(), curHUDArea[1].centerY(), 0, true, 1, 1);
			font.drawString(g, curLan.cancel, curHUDArea[1].centerX(), curHUDArea[1].centerY(), 3, -1, 27);
			curImg.getAction(1).getFrameId(pressMenuHUD == 2 ? 1 : 0).paintFrame(g, curHUDArea[2].centerX(), curHUDArea[2].centerY(), 0, true, 1, 1);
			font.drawString(g, curLan.ok, curHUDArea[2].centerX(), curHUDArea[2].centerY(), 3, -1, 27);
			break;
		}
		// Frame 7 types draw only the bubble, anchored at area 1's centre and bottom edge. Any
		// matching release closes them once 30 ticks have passed.
		case -52:
		case -51:
			drawAssistantTip(g, context, curHUDArea[1].centerX(), curHUDArea[1].bottom(), 27);
			break;
		// Type -49 compares diaNum with getCrystal instead of metal and uses icon frame 3. The
		// number sits 35 pixels right of the icon.
		case -49: {
			if(curAnimIndex!=0&&curAnimIndex!=4)break;
			curImg.getAction(0).getFrameId(curAnimIndex).paintFrame(g, Global.scrWidth>>1, Global.scrHeight>>1, 0, true, 1, 1);
			font.drawString(g, context, curHUDArea[0].centerX(), curHUDArea[0].centerY(), 3, -1, 27);
			// crystal cost
			int iconX = StaticsVariables.isEN() ? -150 : -55;
			int numColor = savedata[0].userData.getCrystal() < diaNum ? 0xFFFF0000 : 0xFF00FF00;
			curImg.getAction(3).getFrameId(3).paintFrame(g, curHUDArea[0].centerX()+iconX, curHUDArea[0].centerY(), 0, true, 0.7f, 0.7f);
			font.drawString(g, ""+diaNum, curHUDArea[0].centerX()+iconX+35, curHUDArea[0].centerY(), 3, numColor, 27);
			curImg.getAction(2).getFrameId(pressMenuHUD == 1 ? 1 : 0).paintFrame(g, curHUDArea[1].centerX(), curHUDArea[1].centerY(), 0, true, 1, 1);
			font.drawString(g, curLan.cancel, curHUDArea[1].centerX(), curHUDArea[1].centerY(), 3, -1, 27);
			curImg.getAction(1).getFrameId(pressMenuHUD == 2 ? 1 : 0).paintFrame(g, curHUDArea[2].centerX(), curHUDArea[2].centerY(), 0, true, 1, 1);
			font.drawString(g, curLan.ok, curHUDArea[2].centerX(), curHUDArea[2].centerY(), 3, -1, 27);
			break;
		}
		// Type 61 compares getCrystal with diaNum, the same amount releaseHUD宝石直接合成战舰 checks
		// before sending.
		case 61: {
			if(curAnimIndex!=0)break;
			curImg.getAction(0).getFrameId(0).paintFrame(g, Global.scrWidth>>1, Global.scrHeight>>1, 0, true, 1, 1);
			font.drawString(g, context, curHUDArea[0].centerX(), curHUDArea[0].centerY(), 3, -1, 27);
			int iconX = StaticsVariables.isEN() ? -165 : -55;
			int numColor = savedata[0].userData.getCrystal() < diaNum ? 0xFFFF0000 : 0xFF00FF00;
			curImg.getAction(3).getFrameId(1).paintFrame(g, curHUDArea[0].centerX()+iconX, curHUDArea[0].centerY(), 0, true, 0.7f, 0.7f);
			font.drawString(g, ""+diaNum, curHUDArea[0].centerX()+iconX+45, curHUDArea[0].centerY(), 3, numColor, 27);
			curImg.getAction(2).getFrameId(pressMenuHUD == 1 ? 1 : 0).paintFrame(g, curHUDArea[1].centerX(), curHUDArea[1].centerY(), 0, true, 1, 1);
			font.drawString(g, curLan.cancel, curHUDArea[1].centerX(), curHUDArea[1].centerY(), 3, -1, 27);
			curImg.getAction(1).getFrameId(pressMenuHUD == 2 ? 1 : 0).paintFrame(g, curHUDArea[2].centerX(), curHUDArea[2].centerY(), 0, true, 1, 1);
			font.drawString(g, curLan.ok, curHUDArea[2].centerX(), curHUDArea[2].centerY(), 3, -1, 27);
			break;
		}
		// Type 95 draws no separate context line; drawBuyItem builds one sentence with the prices
		// and currency icons inline.
		case 95:
			curImg.getAction(0).getFrameId(0).paintFrame(g, Global.scrWidth>>1, Global.scrHeight>>1, 0, true, 1, 1);
			drawBuyItem(g);
			curImg.getAction(2).getFrameId(pressMenuHUD == 1 ? 1 : 0).paintFrame(g, curHUDArea[1].centerX(), curHUDArea[1].centerY(), 0, true, 1, 1);
			font.drawString(g, curLan.cancel, curHUDArea[1].centerX(), curHUDArea[1].centerY(), 3, -1, 27);
			curImg.getAction(1).getFrameId(pressMenuHUD == 2 ? 1 : 0).paintFrame(g, curHUDArea[2].centerX(), curHUDArea[2].centerY(), 0, true, 1, 1);
			font.drawString(g, curLan.ok, curHUDArea[2].centerX(), curHUDArea[2].centerY(), 3, -1, 27);
			break;
		// Type 99 is a one-button reward list: the text near the top of area 0 and a single OK in
		// area 1. releaseHUD单击确定 only closes it.
		case 99:
			if(curAnimIndex!=1)break;
			curImg.getAction(0).getFrameId(0).paintFrame(g, Global.scrWidth>>1, Global.scrHeight>>1, 0, true, 1, 1);
			font.drawString(g, context, curHUDArea[0].centerX(), curHUDArea[0].y+20, 3, -1, 27);
			curImg.getAction(2).getFrameId(pressMenuHUD == 1 ? 1 : 0).paintFrame(g, curHUDArea[1].centerX(), curHUDArea[1].centerY(), 0, true, 1, 1);
			font.drawString(g, curLan.ok, curHUDArea[1].centerX(), curHUDArea[1].centerY(), 3, -1, 27);
			// at most six rewards, three per column
			if (codeExchangeResponse != null && codeExchangeResponse.rewards != null && codeExchangeResponse.rewards.size() > 0) {
				for (int i = 0; i < codeExchangeResponse.rewards.size(); i++) {
					if (i < 6) {
						ItemReward reward = codeExchangeResponse.rewards.get(i);
						// Integer division picks the column before the float conversion. Index 4
						// gives colX 240 and rowY 50, so it lands in column 1, row 1.
						float colX = i / 3 * 240;
						float rowY = i % 3 * 50;
						drawRewardIcon(g, reward.getItemId(), curHUDArea[0].x+50+colX, curHUDArea[0].centerY()-20+rowY);
						// English item names use the smaller size 12 so "name x count" fits the
						// 240-pixel column.
						int rewardFontSize = StaticsVariables.isEN() ? 12 : 15;
						font.drawString(g, ItemPainter.getName(reward.getItemId())+" x "+reward.getItemNum(), curHUDArea[0].x+80+colX, curHUDArea[0].centerY()-20+rowY, 6, -1, rewardFontSize);
					}
				}
			}
			break;
		}
		
		// crystal cost of the confirm dialogs
		if (dialogType == 38 || dialogType == 39) {
			int iconX, iconY, numOffX, costFontSize;
			float iconScale;
			if (StaticsVariables.isEN()) {
				iconX = -135; iconY = -20; numOffX = 40; costFontSize = 20; iconScale = 0.55f;
			} else {
				iconX = -60; iconY = 0; numOffX = 58; costFontSize = 27; iconScale = 0.7f;
			}
			// Same sum as releaseHUD补全两材料: each material's Price, found through getMaterialID,
			// times its count. For example, prices 10 and 20 with counts 3 and 2 give 30 + 40 =
			// 70. This display and the handler's check must change together, or the price shown
			// will differ from the one charged.
			int cost = Material_Def.datas[Material_Def.getMaterialID(diaNum)].Price * diaNum2
					+ Material_Def.datas[Material_Def.getMaterialID(diaNum3)].Price * diaNum4;
			// Type 39 adds the third material, diaNum5 times diaNum6, matching releaseHUD补全三材料.
			if (dialogType == 39) {
				cost = Material_Def.datas[Material_Def.getMaterialID(diaNum)].Price * diaNum2
						+ Material_Def.datas[Material_Def.getMaterialID(diaNum3)].Price * diaNum4
						+ Material_Def.datas[Material_Def.getMaterialID(diaNum5)].Price * diaNum6;
			}
			// Green when the balance covers the cost (>=), red otherwise; both are ARGB ints.
			int costColor = savedata[0].userData.getCrystal() >= cost ? 0xFF00FF00 : 0xFFFF0000;
			curImg.getAction(3).getFrameId(1).paintFrame(g, curHUDArea[0].centerX()+iconX, curHUDArea[0].centerY()+iconY, 0, true, iconScale, iconScale);
			font.drawString(g, ""+cost, curHUDArea[0].centerX()+iconX+numOffX, curHUDArea[0].centerY()+iconY, 3, costColor, costFontSize);
		} else if (dialogType == 42) {
			int iconX, numOffX, costFontSize;
			float iconScale;
			if (StaticsVariables.isEN()) {
				iconX = -105; numOffX = 32; costFontSize = 20; iconScale = 0.55f;
			} else {
				iconX = -25; numOffX = 45; costFontSize = 27; iconScale = 0.7f;
			}
			// The fixed 30 here, 300 for type 51 and 30 for type 53 repeat the thresholds in the
			// matching release handlers, so a price change needs both places.
			int costColor = savedata[0].userData.getCrystal() >= 30 ? 0xFF00FF00 : 0xFFFF0000;
			curImg.getAction(3).getFrameId(1).paintFrame(g, curHUDArea[0].centerX()+iconX, curHUDArea[0].centerY(), 0, true, iconScale, iconScale);
			font.drawString(g, "30", curHUDArea[0].centerX()+iconX+numOffX, curHUDArea[0].centerY(), 3, costColor, costFontSize);
		} else if (dialogType == 51) {
			int iconX, numOffX, costFontSize;
			float iconScale;
			if (StaticsVariables.isEN()) {
				iconX = -80; numOffX = 40; costFontSize = 20; iconScale = 0.55f;
			} else {
				iconX = -60; numOffX = 50; costFontSize = 27; iconScale = 0.7f;
			}
			int costColor = savedata[0].userData.getCrystal() >= 300 ? 0xFF00FF00 : 0xFFFF0000;
			curImg.getAction(3).getFrameId(1).paintFrame(g, curHUDArea[0].centerX()+iconX, curHUDArea[0].centerY(), 0, true, iconScale, iconScale);
			font.drawString(g, "300", curHUDArea[0].centerX()+iconX+numOffX, curHUDArea[0].centerY(), 3, costColor, costFontSize);
		} else if (dialogType == 53) {
			int iconX, numOffX, costFontSize;
			float iconScale;
			if (StaticsVariables.isEN()) {
				iconX = 35; numOffX = 35; costFontSize = 20; iconScale = 0.55f;
			} else {
				iconX = -50; numOffX = 45; costFontSize = 27; iconScale = 0.7f;
			}
			int costColor = savedata[0].userData.getCrystal() >= 30 ? 0xFF00FF00 : 0xFFFF0000;
			curImg.getAction(3).getFrameId(1).paintFrame(g, curHUDArea[0].centerX()+iconX, curHUDArea[0].centerY(), 0, true, iconScale, iconScale);
			font.drawString(g, "30", curHUDArea[0].centerX()+iconX+numOffX, curHUDArea[0].centerY(), 3, costColor, costFontSize);
		}

	}
	
	/**
	 * Toast painter. It tints background and text with alpha, scales the frame-2 background by
	 * scale (1.4 times wider than tall) and wraps text at 450. It then restores opaque white so
	 * later drawing in the frame is not faded. In English the size becomes 3/4 with int division:
	 * 27 becomes 20.
	 */
	public void drawNoBtnNoImage(Graphics g,String context,float x,float y,int fontSize){
		if (StaticsVariables.isEN()) {
			fontSize = fontSize*3/4;
		}
		g.setColor(1,1,1,alpha);
		curImg.getAction(0).getFrameId(2).paintFrame(g, x,y, 0, true, scale*1.4f, scale);
		font.setSize(fontSize);
		font.drawBorderedStringMulti(g, context, x,y, 3,0xFF000000, 0xFFFFFFFF,450);
		g.setColor(1,1,1,1);
	}
	
	/**
	 * Requires frame 1. The text wraps at 450: when cutLine yields more than one line, it is drawn
	 * from x - 225 with anchor 6; otherwise at x with anchor 3. Only the button label shrinks for
	 * English. The single OK sits in area 1, which is why releaseHUD单击确定 reacts to b == 1.
	 */
	public void drawOneBtnNoImage(Graphics g,String context,float x,float y,int fontSize){
		if (curAnimIndex != 1) {
			return;
		}
		int btnFontSize = fontSize;
		if (StaticsVariables.isEN()) {
			btnFontSize = fontSize*3/4;
		}
		curImg.getAction(0).getFrameId(0).paintFrame(g, Global.scrWidth>>1, Global.scrHeight>>1, 0, true, 1, 1);
		UI_Dialog.font.setSize(fontSize);
		int contextAfterW = 450;
		if(UI_Dialog.font.cutLine(context, contextAfterW,false).size()>1){
			UI_Dialog.font.drawBorderedStringMulti(g, context, x-contextAfterW/2, y, 6,0xFF000000, 0xFFFFFFFF,contextAfterW);
		}else{
			UI_Dialog.font.drawBorderedStringMulti(g, context, x, y, 3,0xFF000000, 0xFFFFFFFF,contextAfterW);
		}
		int curActionIndex = 2, curActionFrameIndex = 0;
		// Frame 1 of the button action is the pressed look. It shows while a touch that began on
		// area 1 is still held, because ReleasedHUD resets pressMenuHUD to -1.
		if (pressMenuHUD == 1) curActionFrameIndex = 1;
		curImg.getAction(curActionIndex).getFrameId(curActionFrameIndex).paintFrame(g, curHUDArea[1].centerX(), curHUDArea[1].centerY(), 0, true, 1, 1);
		font.drawString(g, curLan.ok, curHUDArea[1].centerX(), curHUDArea[1].centerY(), 3, -1, btnFontSize);
		
	}
	
	/**
	 * Requires frame 0 or 4 and draws it as the background. Cancel uses action 2 in area 1 and OK
	 * uses action 1 in area 2; these positions make b == 1 cancel and b == 2 confirm in every
	 * two-button handler.
	 */
	public void drawTwoBtnNoImage(Graphics g,String context,float x,float y,int fontSize){
		if(curAnimIndex!=0&&curAnimIndex!=4)return;
		int btnFontSize = fontSize;
		if (StaticsVariables.isEN()) {
			btnFontSize = fontSize*3/4;
		}
		 curImg.getAction(0).getFrameId(curAnimIndex).paintFrame(g, Global.scrWidth>>1, Global.scrHeight>>1, 0, true, 1, 1);
		UI_Dialog.font.setSize(fontSize);
		int contextAfterW = 450;
		// Same rule as the one-button box: multi-line text starts at x - 225, single-line text is
		// centred on x.
		if(UI_Dialog.font.cutLine(context, contextAfterW,false).size()>1){
			UI_Dialog.font.drawBorderedStringMulti(g, context, x-contextAfterW/2, y, 6,0xFF000000, 0xFFFFFFFF,contextAfterW);
		}else{
			UI_Dialog.font.drawBorderedStringMulti(g, context, x, y, 3,0xFF000000, 0xFFFFFFFF,contextAfterW);
		}
		
		int curActionIndex = 2, curActionFrameIndex = 0;
		if (pressMenuHUD == 1) curActionFrameIndex = 1;
		curImg.getAction(curActionIndex).getFrameId(curActionFrameIndex).paintFrame(g, curHUDArea[1].centerX(), curHUDArea[1].centerY(), 0, true, 1, 1);
		font.drawString(g, curLan.cancel, curHUDArea[1].centerX(), curHUDArea[1].centerY(), 3, -1, btnFontSize);
		
		curActionIndex = 1;
		curActionFrameIndex = 0;
		if (pressMenuHUD == 2) curActionFrameIndex = 1;
		curImg.getAction(curActionIndex).getFrameId(curActionFrameIndex).paintFrame(g, curHUDArea[2].centerX(), curHUDArea[2].centerY(), 0, true, 1, 1);
		font.drawString(g, curLan.ok, curHUDArea[2].centerX(), curHUDArea[2].centerY(), 3, -1, btnFontSize);
	}
	
	/**
	 * Builds one coloured sentence: context, first price, the purchase word, second price and a
	 * question mark. The purchase word depends on Sys.getLan() and is replaced in English. Price
	 * types 1 and 2 print a currency sign, with type 2 divided by 100, so 499 shows as 4.99. Types
	 * 3, 4 and 7 leave blank spaces where an icon from action 3 (frames 1, 0 and 4) is painted
	 * afterwards.
	 */
	public void drawBuyItem(Graphics g){
		String purchase = Sys.getLan() == 1 ? "\u8cfc\u8cb7" : "\u8d2d\u4e70";
		int fontSize;
		float iconScale;
		int iconGap;
		if (StaticsVariables.isEN()) {
			fontSize = 18;
			purchase = "to purchase";
			iconScale = 0.5f;
			iconGap = 5;
		} else {
			fontSize = 27;
			iconScale = 0.7f;
			iconGap = 22;
		}
		font.setSize(fontSize);
		// Both slots start empty, so a missing or unknown price type adds nothing to the sentence.
		String[] prices = new String[2];
		for (int i = 0; i < 2; i++) {
			prices[i] = "";
		}
		// diaBuyType[i] selects the currency of price i; diaNum feeds the first price and diaNum2
		// the second.
		for (int i = 0; i < diaBuyType.length; i++) {
			int num = diaNum;
			if (i == 1) {
				num = diaNum2;
			} else if (i == 2) {
				num = diaNum3;
			}
			switch (diaBuyType[i]) {
			case 1:
				prices[i] = "#00ff00 \u00a5 " + num + " ";
				break;
			case 2:
				prices[i] = "#00ff00 $ " + num / 100.0f + " ";
				break;
			case 3:
			case 4:
			case 7:
				// room is left for the currency icon
				prices[i] = "#00ff00      " + num + " ";
				break;
			}
		}
		// The #-prefixed hex codes passed to drawStringWithColor carry the colours: white text
		// around green prices.
		font.drawStringWithColor(g, "#ffffff" + context + prices[0] + "#ffffff" + purchase + prices[1] + "#ffffff?", curHUDArea[0].centerX(), curHUDArea[0].centerY(), 3, 5000f);
		// The width is measured on the text without the colour codes, so the icon offsets below
		// line up with the centred drawing.
		float width = font.getWidth(context + prices[0] + curLan.purchase + prices[1] + "?");
		for (int i = 0; i < diaBuyType.length; i++) {
			float offX;
			if (i == 0) {
				// Each icon sits at the left edge of the centred sentence, plus the width of all
				// text before its price, plus iconGap, which puts it inside the blank run left in
				// the price string.
				offX = font.getWidth(context) + iconGap;
			} else if (i == 1) {
				offX = font.getWidth(context + prices[0] + purchase) + iconGap;
			} else {
				offX = 0;
			}
			float iconX = curHUDArea[0].centerX() - width / 2 + offX;
			switch (diaBuyType[i]) {
			case 3:
				curImg.getAction(3).getFrameId(1).paintFrame(g, iconX, curHUDArea[0].centerY(), 0, true, iconScale, iconScale);
				break;
			case 4:
				curImg.getAction(3).getFrameId(0).paintFrame(g, iconX, curHUDArea[0].centerY(), 0, true, iconScale, iconScale);
				break;
			case 7:
				curImg.getAction(3).getFrameId(4).paintFrame(g, iconX, curHUDArea[0].centerY(), 0, true, iconScale, iconScale);
				break;
			}
		}
	}
	
	/**
	 * Items whose table index is 0 or 2 get a backing frame from weaponAnim and are drawn at 0.2
	 * scale; all others are drawn alone at 0.4.
	 */
	public void drawRewardIcon(Graphics g, int itemId, float x, float y){
		byte tableIndex = UserBiz.getTableIndex(itemId);
		float itemScale;
		if (tableIndex == 0 || tableIndex == 2) {
			weaponAnim.getAction(6).getFrameId(0).paintFrame(g, x, y, 0, true, 0.4f, 0.4f);
			itemScale = 0.2f;
		} else {
			itemScale = 0.4f;
		}
		ItemPainter.drawItem(g, itemId, x, y, itemScale, itemScale);
	}
	/**
	 * All dialog drawing happens in paintHUD, so the world-layer paint is empty.
	 */
	@Override
	public void paint(Graphics g) {
		
	}
	

	/**
	 * Remembers which area the touch began on, using lookup mode 1 of getPointNum. This drives the
	 * pressed-button frames and the match check on release.
	 */
	@Override
	public void PressedHUD(float x, float y, int id) {
		pressMenuHUD = getPointNum(curHUDArea, x, y, (byte) 1);
	}
	
	/**
	 * Acts only when the release hits the same area as the press, so sliding off a button cancels
	 * the tap. pressMenuHUD is reset to -1 afterwards in every case, so no button stays
	 * highlighted. Types not listed, such as the toasts, ignore touches and close through
	 * runAlpha.
	 */
	@Override
	public void ReleasedHUD(float x, float y, int id) {
		int b = getPointNum(curHUDArea, x, y, (byte) 2);
		do{
			if (b == pressMenuHUD) {
				switch (dialogType) {
				case -61:	releaseHUD确定解锁新的队伍(x, y, id, b, dialogType);	break;
				case -60:
				case -59:	releaseHUD单击确定(x, y, id, b, dialogType);	break;
				case -54:	releaseHUD确定花金属维修当前队伍所有战舰(x, y, id, b, dialogType);	break;
				case -53:	releaseHUD确定花金属维修战舰(x, y, id, b, dialogType);	break;
				case -52:
				case -51:	releaseHUD点击任一地方(x, y, id, b, dialogType);	break;
				case -49:	releaseHUD确定星球跳跃(x, y, id, b, dialogType);	break;
				case -47:	releaseHUD确定清空编队(x, y, id, b, dialogType);	break;
				case -34:	releaseHUD确定拆除建筑(x, y, id, b, dialogType);	break;
				case -11:	releaseHUD是否攻击(x, y, id, b, dialogType);	break;
				case -7:	
					releaseHUD确定召回战舰(x, y, id, b, dialogType);	break;
				case -6:	releaseHUD是否取消驻守(x, y, id, b, dialogType);	break;
				case 1:		releaseHUD确认金币购买(x, y, id, b, dialogType);	break;
				case 2:		releaseHUD确认宝石购买(x, y, id, b, dialogType);	break;
				case 9:
				case 10:
				case 11:
				case 37:
				case 87:
				case 97:
				case 99:
				case 126:
					releaseHUD单击确定(x, y, id, b, dialogType);	break;
				case 12:	
					releaseHUD确认卖掉装备(x, y, id, b, dialogType);
					break;
				case 15:
				case 16:
				case 17:
					releaseHUD去船坞(x, y, id, b, dialogType);
					break;				
				case 18:	releaseHUD确认更换pvp已装备战舰(x, y, id, b, dialogType);	break;
				case 39:	releaseHUD补全三材料(x, y, id, b, dialogType);	break;
				case 38:	releaseHUD补全两材料(x, y, id, b, dialogType);	break;
				case 40:	releaseHUD确认合成(x, y, id, b, dialogType);	break;
				case 41:	releaseHUD确认解锁槽位(x, y, id, b, dialogType);	break;
				case 42:	releaseHUD花宝石改名(x, y, id, b, dialogType);	break;
				case 45:	releaseHUD确定注销账号(x, y, id, b, dialogType);	break;
				case 51:	releaseHUD确定花宝石重置技能(x, y, id, b, dialogType);	break;
				case 52:	releaseHUD确定花技能重置券重置技能(x, y, id, b, dialogType);break;
				case 53:	releaseHUD确定花宝石扫荡关卡(x, y, id, b, dialogType);break;
				case 61:	releaseHUD宝石直接合成战舰(x, y, id, b, dialogType);	break;
				case 62:
					releaseHUD强制登陆(x, y, id, b, dialogType);
					break;
				case 75:	releaseHUD确认全部卸载(x, y, id, b, dialogType);break;
				case 76:	releaseHUD战舰正在维修是否强行出战(x, y, id, b, dialogType);	break;
				case 81:	releaseHUD确定认输(x, y, id, b, dialogType);	break;
				case 82:	releaseHUD无法连接到服务器是否重新连接(x, y, id, b, dialogType);	break;
				case 83:	releaseHUD无法连接到服务器是否重新连接登陆(x, y, id, b, dialogType);	break;
				case 84:	releaseHUD无法连接到服务器是否重新注册(x, y, id, b, dialogType);	break;
				case 85:	releaseHUD无法连接到服务器是否重新连接心跳(x, y, id, b, dialogType);	break;
				case 86:	releaseHUD是否退出游戏(x, y, id, b, dialogType);	break;
				case 95:	releaseHUD确定花_____购买_____(x, y, id, b, dialogType);	break;
				case 96:	releaseHUD挑战前三名的玩家可能会全军覆没是否继续(x, y, id, b, dialogType);	break;
				case 100:	releaseHUD是否更新到最新版本(x, y, id, b, dialogType);	break;
				case 101:	releaseHUD确认卸载pvp已装备战舰(x, y, id, b, dialogType);	break;
				case 103:	releaseHUD是否去关卡收集该材料(x, y, id, b, dialogType);	break;
				case 114:	releaseHUD确定退出军团(x, y, id, b, dialogType);	break;
				case 115:	releaseHUD确定将该成员踢出军团(x, y, id, b, dialogType);	break;
				case 125:	releaseHUD抢修战舰将不能出战是否继续挑战(x, y, id, b, dialogType);	break;
				}
			}
		}while(false);
		pressMenuHUD = -1;
	}
	
	/**
	 * Two shop paths, chosen by gameStatus. Status 45 checks the coin price of bGoods[selBGoodsID]
	 * against commonUser coins and sends selBGoodsID with quantity 1. Status 44 checks diaNum
	 * against userData coins and sends EQUIPTYPE[selID]. A short balance switches to type 3; any
	 * other status does nothing. The send paths leave the dialog open, and their failure handlers
	 * are empty.
	 */
	public void releaseHUD确认金币购买(float x, float y, int id, int b, byte dialogType) {
		if (b == 1) {setDialog((byte) 0);return;}
		if (b == 2) {
			if (gameStatus == 45) {
				if (ItemManager.getBuyCoin(savedata[0].bGoodData.bGoods[selBGoodsID]) <= savedata[0].userData.commonUser.getCoin()) {
					CommonUserClient.ResultBodyType bt = CommonUserClient.ResultBodyType.NONE;
					Object args[] = new Object[]{
							sessionView.getSessionId(),
							selBGoodsID, 1
						};
					FrontEvent listener = new FrontEvent() {
						@Override
						public void handlerSucess(Object[] args, Message msg) {
							ClientFunctions.buyDarkShopItemWithCoinsSuccess(args, msg);
						}
						
						@Override
						public void handlerFail(Object[] args, Message msg) {
						}
					};
					MessageManager.putClientMessage(new ClientMessage(bt, 10100007, args, listener));
				} else {
					setDialog((byte) 3);
				}
			} else if (gameStatus == 44) {
				if (diaNum <= savedata[0].userData.getCoin()) {
					CommonUserClient.ResultBodyType bt = CommonUserClient.ResultBodyType.NONE;
					Object args[] = new Object[]{
							sessionView.getSessionId(),
							EQUIPTYPE[selID]
						};
					FrontEvent listener = new FrontEvent() {
						@Override
						public void handlerSucess(Object[] args, Message msg) {
							ClientFunctions.buyItemWithCoinsSuccess(args, msg);
						}
						
						@Override
						public void handlerFail(Object[] args, Message msg) {
						}
					};
					MessageManager.putClientMessage(new ClientMessage(bt, 10100001, args, listener));
				} else {
					setDialog((byte) 3);
				}
			}
		}
	}
	
	/**
	 * Only status 45 is handled, and the client checks no balance here; success and failure both
	 * go to ClientFunctions.
	 */
	private void releaseHUD确认宝石购买(float x, float y, int id, int b, int dialogType) {
		if (b == 1) {setDialog((byte) 0);return;}
		if (b == 2) {
			if (gameStatus == 45) {
				CommonUserClient.ResultBodyType bt = CommonUserClient.ResultBodyType.NONE;
				Object args[] = new Object[]{
						sessionView.getSessionId(),
						selBGoodsID, 1
					};
				FrontEvent listener = new FrontEvent() {
					@Override
					public void handlerSucess(Object[] args, Message msg) {
						ClientFunctions.buyDarkShopItemWithCrystalsSuccess(args, msg);
					}
					
					@Override
					public void handlerFail(Object[] args, Message msg) {
						ClientFunctions.buyDarkShopItemWithCrystalsFailed(args, msg);
					}
				};
				MessageManager.putClientMessage(new ClientMessage(bt, 10100005, args, listener));
			}
		}
	}
	
	/**
	 * Closes first, then updates the snap data index for selID + 1000 and sends a request to sell
	 * one card of the stored card's type. Both response handlers are empty.
	 */
	private void releaseHUD确认卖掉装备(float x, float y, int id, int b, int dialogType) {
		if (b == 1) {setDialog((byte) 0);return;}
		if (b == 2) {
			setDialog((byte) 0);
			subSendSnapDataIndex(selID + 1000);
			C_SellManyCards cards = new C_SellManyCards();
			cards.arrayListID = selID;
			cards.sellNum = 1;
			// selID must be a valid index into storeCardsData; otherwise get throws after the
			// dialog has already been closed.
			cards.type = StaticsVariables.savedata[0].storeCardsData.get(selID).type;
			CommonUserClient.ResultBodyType bt = CommonUserClient.ResultBodyType.NONE;
			Object args[] = new Object[]{
					sessionView.getSessionId(),
					cards
				};
			FrontEvent listener = new FrontEvent() {
				@Override
				public void handlerFail(Object[] args, Message msg) {
				}
				
				@Override
				public void handlerSucess(Object[] args, Message msg) {
				}
			};
			MessageManager.putClientMessage(new ClientMessage(bt, 10010165, args, listener));
		}
	}
	
	private void releaseHUD补全两材料(float x, float y, int id, int b, int dialogType) {
		if (b == 1) {setDialog((byte) 0);return;}
		if (b == 2) {
			// Recomputes the cost paintHUD showed, e.g. price 5 × 4 plus price 8 × 1 needs 28
			// crystals. A short balance switches to type 4; otherwise the four material ids and
			// counts are sent.
			int cost = Material_Def.datas[Material_Def.getMaterialID(diaNum)].Price * diaNum2
					+ Material_Def.datas[Material_Def.getMaterialID(diaNum3)].Price * diaNum4;
			if (savedata[0].userData.getCrystal() >= cost) {
				// isPress补全材料 blocks a second send while the first is outstanding. It is
				// cleared when a type 38 or 39 dialog is opened again in initArea, or when the
				// request fails. The dialog is not closed on this path.
				if (!isPress补全材料) {
					isPress补全材料 = true;
					CommonUserClient.ResultBodyType bt = CommonUserClient.ResultBodyType.NONE;
					Object args[] = new Object[]{
							sessionView.getSessionId(),
							diaNum, diaNum2, diaNum3, diaNum4
						};
					FrontEvent listener = new FrontEvent() {
						@Override
						public void handlerSucess(Object[] args, Message msg) {
							ClientFunctions.complete2MaterialSuccess(args, msg);
						}
						
						@Override
						public void handlerFail(Object[] args, Message msg) {
							// A failed request re-enables confirm so the player can try again
							// without reopening the dialog.
							isPress补全材料 = false;
						}
					};
					MessageManager.putClientMessage(new ClientMessage(bt, 10010071, args, listener));
					// The analytics event is counted only when a request was actually queued, not
					// on a repeated tap blocked by the guard.
					InterstellarMain.handler.countEvents("crystalAddMaterial");
				}
			} else if (savedata[0].userData.getCrystal() < cost) {
				setDialog((byte) 4);
			}
		}
	}
	
	/**
	 * Three-material variant: it adds diaNum5 × diaNum6 to the cost, sends six values under its
	 * own request id and shares the static guard with the two-material path.
	 */
	private void releaseHUD补全三材料(float x, float y, int id, int b, int dialogType) {
		if (b == 1) {setDialog((byte) 0);return;}
		if (b == 2) {
			int cost = Material_Def.datas[Material_Def.getMaterialID(diaNum)].Price * diaNum2
					+ Material_Def.datas[Material_Def.getMaterialID(diaNum3)].Price * diaNum4
					+ Material_Def.datas[Material_Def.getMaterialID(diaNum5)].Price * diaNum6;
			if (savedata[0].userData.getCrystal() >= cost) {
				if (!isPress补全材料) {
					isPress补全材料 = true;
					CommonUserClient.ResultBodyType bt = CommonUserClient.ResultBodyType.NONE;
					Object args[] = new Object[]{
							sessionView.getSessionId(),
							diaNum, diaNum2, diaNum3, diaNum4, diaNum5, diaNum6
						};
					FrontEvent listener = new FrontEvent() {
						@Override
						public void handlerSucess(Object[] args, Message msg) {
							ClientFunctions.complete3MaterialSuccess(args, msg);
						}
						
						@Override
						public void handlerFail(Object[] args, Message msg) {
							isPress补全材料 = false;
						}
					};
					MessageManager.putClientMessage(new ClientMessage(bt, 10010073, args, listener));
					InterstellarMain.handler.countEvents("crystalAddMaterial");
				}
			} else if (savedata[0].userData.getCrystal() < cost) {
				setDialog((byte) 4);
			}
		}
	}
	
	/**
	 * Swaps a store card into the current ship slot, rebuilds the dock, advances the tutorial if
	 * it is waiting, marks the changed data for sending and updates the world-battle team. Closing
	 * happens before the combat change effect is shown.
	 */
	private void releaseHUD确认更换pvp已装备战舰(float x, float y, int id, int b, int dialogType) {
		if (b == 1) {setDialog((byte) 0);return;}
		if (b == 2) {
			UserBiz.changeShipSlot(savedata[0], InterstellarCover.dock.dropToSlotIndex);
			// Reads the drop slot's combat after the slot switch but before the new card is
			// placed; this is the baseline for the change effect.
			int combat = savedata[0].shipSlotData[InterstellarCover.dock.dropToSlotIndex].getCombat();
			UserBiz.shipCardToSlot(savedata[0], InterstellarCover.dock.selStoreCardToShipID, savedata[0].userData.getCurSlot());
			InterstellarCover.dock.addDockShip();
			InterstellarCover.dock.initDockAllCardsLoction();
			// The tutorial moves on only when it is waiting at step 1110.
			if (savedata[0].teachData.getTeach_dock_step() == 1110) {
				InterstellarCover.teach.setDockStep((short) 1150);
			}
			UserBiz.takeShip(savedata[0], savedata[0].userData.getCurSlot());
			addSendSnapDataIndex(savedata[0].userData.getCurSlot() + 20);
			addSendSnapDataIndex(40);
			addSendSnapDataIndex(50);
			InterstellarCover.worldBattle_Team.takeShipFromDock(savedata[0], savedata[0].userData.getCurSlot());
			setDialog((byte) 0);
			// The effect shows new minus old combat, e.g. 1500 - 1200 = +300. With no dock sprite
			// the baseline is used for both, so it shows 0.
			Effect.addEFFECT_战斗力变化((InterstellarCover.dock.getDockSprite() != null
					? InterstellarCover.dock.getDockSprite().getCombat() : combat) - combat);
		}
	}
	
	/**
	 * Closes and sends the unlock request with a null listener, so this dialog does nothing with
	 * the reply.
	 */
	private void releaseHUD确定解锁新的队伍(float x, float y, int id, int b, int dialogType) {
		if (b == 1) {setDialog((byte) 0);return;}
		if (b == 2) {
			setDialog((byte) 0);
			CommonUserClient.ResultBodyType bt = CommonUserClient.ResultBodyType.NONE;
			Object args[] = new Object[]{
					sessionView.getSessionId()
				};
			MessageManager.putClientMessage(new ClientMessage(bt, 10160067, args, null));
		}
	}
	/**
	 * Both repair types hand repairShipSlots, as it stands at confirm time, to worldBattle_Team;
	 * the metal shown in paintHUD is not checked here.
	 */
	private void releaseHUD确定花金属维修当前队伍所有战舰(float x, float y, int id, int b, int dialogType) {
		if (b == 1) {setDialog((byte) 0);return;}
		if (b == 2) {
			setDialog((byte) 0);
			InterstellarCover.worldBattle_Team.repairShips(repairShipSlots);
		}
	}
	private void releaseHUD确定花金属维修战舰(float x, float y, int id, int b, int dialogType) {
		if (b == 1) {setDialog((byte) 0);return;}
		if (b == 2) {
			setDialog((byte) 0);
			InterstellarCover.worldBattle_Team.repairShips(repairShipSlots);
		}
	}
	
	private void releaseHUD确定清空编队(float x, float y, int id, int b, int dialogType) {
		if (b == 1) {setDialog((byte) 0);return;}
		if (b == 2) {
			setDialog((byte) 0);
			// Runs takeShipFromDock for slots 0 to 9, ten calls in all, against the first save
			// data.
			for (int i = 0; i < 10; i++) {
				InterstellarCover.worldBattle_Team.takeShipFromDock(savedata[0], i);
			}
		}
	}
	
	private void releaseHUD确定星球跳跃(float x, float y, int id, int b, int dialogType) {
		if (b == 1) {setDialog((byte) 0);return;}
		if (b == 2) {
			setDialog((byte) 0);
			// The jump target is whatever key_跳转星球坐标 holds on the map when confirm is pressed.
			InterstellarCover.worldBattle_Map.jumpToPlant(InterstellarCover.worldBattle_Map.key_跳转星球坐标);
		}
	}
	
	private void releaseHUD确定拆除建筑(float x, float y, int id, int b, int dialogType) {
		if (b == 1) {setDialog((byte) 0);return;}
		if (b == 2) {
			setDialog((byte) 0);
			// The building removed is the one at the map position of the team at curBattleTeam.
			CombatTeam_Data data = savedata[0].allTeamData[InterstellarCover.worldBattle_Map.curBattleTeam].combatTeamData;
			InterstellarCover.worldBattle_Map.removeBuilding(data.map_x,data.map_y);
		}
	}
	
	private void releaseHUD是否攻击(float x, float y, int id, int b, int dialogType) {
		if (b == 1) {setDialog((byte) 0);return;}
		if (b == 2) {
			setDialog((byte) 0);
			// Attack starts with false; the dialog closes before the map reacts.
			InterstellarCover.worldBattle_Map.startAttack(false);
		}
	}
	
	private void releaseHUD确定召回战舰(float x, float y, int id, int b, int dialogType) {
		if (b == 1) {setDialog((byte) 0);return;}
		if (b == 2) {
			setDialog((byte) 0);
			InterstellarCover.worldBattle_Team.set召回队伍(InterstellarCover.worldBattle_Team.curTeam);
		}
	}
	
	private void releaseHUD是否取消驻守(float x, float y, int id, int b, int dialogType) {
		if (b == 1) {setDialog((byte) 0);return;}
		if (b == 2) {
			setDialog((byte) 0);
			// Passes the current battle team with its map x, y and side, read from the same combat
			// data as the demolish handler.
			CombatTeam_Data data = savedata[0].allTeamData[InterstellarCover.worldBattle_Map.curBattleTeam].combatTeamData;
			InterstellarCover.worldBattle_Map.set取消驻守(InterstellarCover.worldBattle_Map.curBattleTeam,data.map_x,data.map_y,data.map_side);
		}
	}
	
	private void releaseHUD去船坞(float x, float y, int id, int b, int dialogType) {
		if (b == 1) {setDialog((byte) 0);return;}
		if (b == 2) {
			setDialog((byte) 0);
			InterstellarCover.setST((byte) 52);	//前往船坞界面
		}
	}
	
	/**
	 * One-button handler. OK is area 1, so only b == 1 acts. It closes first, then: -60 and 37 end
	 * the process, -59 re-queues snapGateClientTask if set, 87 resets to the login screen and 97
	 * starts the update from downURL. Types 9, 10, 11, 99 and 126 only close.
	 */
	private void releaseHUD单击确定(float x, float y, int id, int b, int dialogType) {
		if (b == 1) {
			setDialog((byte) 0);
			switch (dialogType) {
			case -60:
				System.exit(0);//退出游戏
				break;
			case -59:
				if (snapGateClientTask != null) {
					gateclientThread.put(snapGateClientTask);
				}
				break;
			case 37:
				System.exit(0);//退出
				break;
			case 87:
				back断网返回登录界面();
				break;
				
			case 97://更新
				InterstellarMain.handler.update(StaticsVariables.downURL);
				break;
			}
		}
	}
	
	/**
	 * Ignores b: any matching release closes the bubble once uiTime reaches 30, so a tap before
	 * then is dropped.
	 */
	private void releaseHUD点击任一地方(float x, float y, int id, int b, int dialogType) {
		if (uiTime>=30) {
			setDialog((byte) 0);
		}
	}
	
	/**
	 * Sends diaNum together with the current server time. The client checks no cost, the dialog
	 * stays open on this path, and failures are ignored.
	 */
	private void releaseHUD确认合成(float x, float y, int id, int b, int dialogType) {
		if (b == 1) {
			setDialog((byte) 0);
			return;
		}
		if (b == 2) {
			long id2 = GameMath.nowServerTime();
			{
				CommonUserClient.ResultBodyType bt = CommonUserClient.ResultBodyType.NONE;
				Object args[] = new Object[]{
						sessionView.getSessionId(),
						diaNum,id2
					};
				FrontEvent listener = new FrontEvent() {
					@Override
					public void handlerSucess(Object[] args, Message msg) {
						ClientFunctions.assembleShipSuccess(args, msg);
					}
					@Override
					public void handlerFail(Object[] args, Message msg) {
						
					}
				};
				MessageManager.putClientMessage(new ClientMessage(bt, 10010075, args, listener));
			}
		}
	}
	
	private void releaseHUD确认解锁槽位(float x, float y, int id, int b, int dialogType) {
		if (b == 1) {
			setDialog((byte) 0);
			return;
		}
		if (b == 2) {
			// slotPrice[diaNum] is the crystal price compared for the chosen slot, so diaNum must
			// be a valid index into slotPrice. A short balance switches to type 4.
			if (savedata[0].userData.getCrystal() >= slotPrice[diaNum]) {
				CommonUserClient.ResultBodyType bt = CommonUserClient.ResultBodyType.NONE;
				Object args[] = new Object[]{
						sessionView.getSessionId(),
						diaNum
					};
				FrontEvent listener = new FrontEvent() {
					@Override
					public void handlerSucess(Object[] args, Message msg) {
						ClientFunctions.unlockSlot(args, msg);
					}
					
					@Override
					public void handlerFail(Object[] args, Message msg) {
						
					}
				};
				MessageManager.putClientMessage(new ClientMessage(bt, 10010077, args, listener));
			} else {
				setDialog((byte) 4);
			}
		}
	}
	
	/**
	 * The 30-crystal check matches paintHUD's type 42 display. If isCanInput is false nothing
	 * happens and the dialog stays open; otherwise text input 1070 is requested before closing.
	 */
	private void releaseHUD花宝石改名(float x, float y, int id, int b, int dialogType) {
		if (b == 1) {
			setDialog((byte) 0);
			return;
		}
		if (b == 2) {
			if (savedata[0].userData.getCrystal() >= 30) {
				if(isCanInput()){
					InterstellarMain.handler.input(1070);
					setDialog((byte) 0);
				}
			} else {
				setDialog((byte) 4);
			}
		}
	}
	
	/**
	 * Sends the request with a null listener and leaves the dialog open on confirm.
	 */
	private void releaseHUD确定注销账号(float x, float y, int id, int b, int dialogType) {
		if (b == 1) {
			setDialog((byte) 0);
			return;
		}
		if (b == 2) {
				CommonUserClient.ResultBodyType bt = CommonUserClient.ResultBodyType.NONE;
				Object args[] = new Object[]{
					sessionView.getSessionId()
				};
				MessageManager.putClientMessage(new ClientMessage(bt, 10010123, args, null));
		}
	}
	
	private void releaseHUD先绑定再注销(float x, float y, int id, int b, int dialogType) {
		if (b == 1) {
			setDialog((byte) 0);
			return;
		}
		if (b == 2) {
			CommonUserClient.ResultBodyType bt = CommonUserClient.ResultBodyType.NONE;
			Object args[] = new Object[]{
				sessionView.getSessionId()
			};
			MessageManager.putClientMessage(new ClientMessage(bt, 10010123, args, null));
		}
	}
	
	/**
	 * Sends 1 where the ticket variant sends 2, under the same request id. The 300 threshold
	 * matches paintHUD's type 51 cost, and the event is counted only when sent.
	 */
	private void releaseHUD确定花宝石重置技能(float x, float y, int id, int b, int dialogType) {
		if (b == 1) {
			setDialog((byte) 0);
			return;
		}
		if (b == 2) {
			if (savedata[0].userData.getCrystal() >= 300) {
				CommonUserClient.ResultBodyType bt = CommonUserClient.ResultBodyType.NONE;
				Object args[] = new Object[]{
						sessionView.getSessionId(),
						1
					};
				FrontEvent listener = new FrontEvent() {
					@Override
					public void handlerSucess(Object[] args, Message msg) {
						ClientFunctions.resetSkillsSuccess(args, msg);
					}
					
					@Override
					public void handlerFail(Object[] args, Message msg) {
					}
				};
				MessageManager.putClientMessage(new ClientMessage(bt, 10010109, args, listener));
				InterstellarMain.handler.countEvents("crystalResetSkill");
			} else {
				setDialog((byte) 4);
			}
		}
	}
	
	/**
	 * Without a ticket (count below 1) nothing is sent and the dialog stays open.
	 */
	private void releaseHUD确定花技能重置券重置技能(float x, float y, int id, int b, int dialogType) {
		if (b == 1) {
			setDialog((byte) 0);
			return;
		}
		if (b == 2) {
			if (savedata[0].userData.getNum_科技重置券() >= 1) {
				CommonUserClient.ResultBodyType bt = CommonUserClient.ResultBodyType.NONE;
				Object args[] = new Object[]{
						sessionView.getSessionId(),
						2
					};
				FrontEvent listener = new FrontEvent() {
					@Override
					public void handlerSucess(Object[] args, Message msg) {
						ClientFunctions.resetSkillsSuccess(args, msg);
					}
					
					@Override
					public void handlerFail(Object[] args, Message msg) {
					}
				};
				MessageManager.putClientMessage(new ClientMessage(bt, 10010109, args, listener));
			}
		}
	}
	
	/**
	 * The 30-crystal check matches paintHUD's type 53 cost; the sweep is started locally by
	 * sweepFinish(1) and this handler sends no request itself.
	 */
	private void releaseHUD确定花宝石扫荡关卡(float x, float y, int id, int b, int dialogType) {
		if (b == 1) {setDialog((byte) 0);return;}
		if (b == 2) {
			if (savedata[0].userData.getCrystal() >= 30) {
				InterstellarCover.bigmission2.sweepFinish(1);
				setDialog((byte) 0);
			} else {
				setDialog((byte) 4);
			}
		}
	}
	
	/**
	 * diaNum is the amount checked against crystals and shown by paintHUD; diaNum2 is what the
	 * request sends, along with the server time.
	 */
	private void releaseHUD宝石直接合成战舰(float x, float y, int id, int b, int dialogType) {
		if (b == 1) {
			setDialog((byte) 0);
			return;
		}
		if (b == 2) {
			if (savedata[0].userData.getCrystal() >= diaNum) {
				long time = GameMath.nowServerTime();
				CommonUserClient.ResultBodyType bt = CommonUserClient.ResultBodyType.NONE;
				Object args[] = new Object[]{
						sessionView.getSessionId(),
						diaNum2,time
					};
				FrontEvent listener = new FrontEvent() {
					@Override
					public void handlerSucess(Object[] args, Message msg) {
						ClientFunctions.getCrystalsShipSuccess(args, msg);
					}
					
					@Override
					public void handlerFail(Object[] args, Message msg) {
						
					}
				};
				MessageManager.putClientMessage(new ClientMessage(bt, 10010127, args, listener));
			} else {
				setDialog((byte) 4);
			}
		}
	}
	private void releaseHUD强制登陆(float x, float y, int id, int b, int dialogType) {
		if (b == 1) {setDialog((byte) 0);return;}
		if (b == 2) {//登陆
			login强制登陆();
		}
	}
	/**
	 * Synchronous login against the gate with the stored account and password. A response stops
	 * the spinner. Status 0 picks a server and builds the game client for its HTTP URL, then
	 * queues the session login, whose failure shows type 29. Status 1010001 shows type 126, and
	 * other statuses do nothing. A null response starts the spinner and installs a retry callback.
	 */
	public void login强制登陆() {
		loginResponse = gateClient.login(text_登陆账号, text_登陆密码);
		if (loginResponse != null) { // 正常返回
			
			is登陆转转转 = false;
			isCircle = -99999999;//关闭
			int status = loginResponse.getStatus();
			switch (status) {
			case 0:
				// -1 means no server has been chosen yet; the last-login server id from the
				// response is mapped to a list index.
				if (curServerIndex == -1) {
					curServerIndex = InterstellarCover.selServer1.getServerListIndex(loginResponse.getLastloginserverid());
				}
				client = new CommonUserClient(((LogicServer) loginResponse.getServers().get(curServerIndex)).getHttpurl());
				C_LoginRequest request = new C_LoginRequest(loginResponse.getKey(),true,InterstellarMain.handler.getApkSign(),InterstellarMain.handler.getVersionCode(),localUserData.selLanguage);
				MessageManager.putClientMessage(new ClientMessage(CommonUserClient.ResultBodyType.SESSIONVIEW, 10070013, new Object[] {request}, new FrontEvent() {
					@Override
					public void handlerFail(Object[] args, Message aHead) {
						StaticsVariables.setDialog((byte) 29);
					}
					
					@Override
					public void handlerSucess(Object[] args, Message aHead) {
					}
					
				}));
				break;
			case 1010001:
				setDialog((byte)126);
				break;
			}
		} else {
			// Starts the spinner only when it is off (negative), so repeated failures do not
			// restart it from 0.
			if (isCircle<0) {//没转转转就开启
				isCircle = 0;
			}
			is登陆转转转 = true;
			// The callback goes on InterstellarCover.dialog rather than this. It calls login强制登陆
			// again when invoked with 0, which is what types 83 and 84 do on confirm, and each
			// failed retry installs a fresh one.
			InterstellarCover.dialog.callback = new Callback() {
				@Override
				public void callback(int i) {
					if (i==0) {//yes
						login强制登陆();
					}
				}
			};
		}
		
	}
	
	/**
	 * Switches the slot type, then moves the slot's own ship card back through shipCardToSlot and
	 * rebuilds the dock. The baseline combat is read first; with no dock sprite nothing further
	 * happens and the dialog stays open.
	 */
	private void releaseHUD确认全部卸载(float x, float y, int id, int b, int dialogType) {
		if (b == 1) {setDialog((byte) 0);return;}
		if (b == 2) {
			UserBiz.changeShipSlot(savedata[0], savedata[0].userData.getCurSlot());//类型切换
			int combat;
			AllShip dockSprite = InterstellarCover.dock.getDockSprite();
			if (dockSprite != null) {
				combat = dockSprite.getCombat();
				// A negative list id skips the card move, the dock rebuild and the snap update;
				// only the slot switch and the close remain.
				if (savedata[0].shipSlotData[savedata[0].userData.getCurSlot()].getShipArraylistID(StaticsVariables.savedata[0])>=0) {
					UserBiz.shipCardToSlot(savedata[0],savedata[0].shipSlotData[savedata[0].userData.getCurSlot()].getShipArraylistID(StaticsVariables.savedata[0]), savedata
							[0].userData.getCurSlot());
					InterstellarCover.dock.addDockShip();
					InterstellarCover.dock.initDockAllCardsLoction();	//重新初始化卡牌
					addSendSnapDataIndex(20+savedata[0].userData.getCurSlot());
					
				}
				setDialog((byte) 0);
				// The effect shows the dock sprite's combat after the change minus before, e.g.
				// 900 - 1100 = -200.
				Effect.addEFFECT_战斗力变化(dockSprite.getCombat()-combat);
			}
		}
	}
	
	/**
	 * Both answers resume the PvP match through setPvPStop(false). Confirm also sets is认输 with a
	 * count of 300 on the pvp screen before closing.
	 */
	private void releaseHUD确定认输(float x, float y, int id, int b, int dialogType) {
		if (b == 1) {setDialog((byte) 0);
		UI_PVP_Play.setPvPStop(false);
		return;
		}
		if (b == 2) {
			InterstellarCover.pvp_play.is认输 = true;
			InterstellarCover.pvp_play.time认输 = 300;
			UI_PVP_Play.setPvPStop(false);
			setDialog((byte) 0);
		}
	}
	
	private void releaseHUD战舰正在维修是否强行出战(float x, float y, int id, int b, int dialogType) {
		if (b == 1) {setDialog((byte) 0);return;}
		if (b == 2) {
				// Starts the challenge before closing, unlike type 96, which closes first.
				InterstellarCover.pvp_prepare.startChallenge();
				setDialog((byte) 0);
		}
	}
	
	/**
	 * Cancel wipes the session through back断网返回登录界面; retry closes and re-queues snapClientMessage
	 * as it was stored.
	 */
	private void releaseHUD无法连接到服务器是否重新连接(float x, float y, int id, int b, int dialogType) {
		if (b == 1) {
			setDialog((byte) 0);
			back断网返回登录界面();
		}
		if (b==2) {
			setDialog((byte) 0);
			MessageManager.putClientMessage(snapClientMessage);
		
		}
	}
	
	/**
	 * Resets the client to a logged-out state: a new SaveData in every slot, the login screen
	 * (state 2), login flags cleared, the first-entry flag set and the refresh timer zeroed, then
	 * saveUserData is called. It is reached from types 82, 85 and 87.
	 */
	public void back断网返回登录界面(){
		{//还原初始数据
			for (int i = 0; i < savedata.length; i++) {
				savedata[i] = new SaveData();
			}
			InterstellarCover.setST((byte) 2);		//返回登录界面
			localUserData.isLogOff=false;
			isLoginSuccess = false;
			isLoginServerSuccess = false;
			isFirstEnterGameAndShowSign = true;
			RunTime.run黑商刷新时间Time =0;
			file.saveUserData();
		}
	}
	/**
	 * Retry is delegated to callback, which login强制登陆 installs; with no callback, confirm only
	 * closes.
	 */
	private void releaseHUD无法连接到服务器是否重新连接登陆(float x, float y, int id, int b, int dialogType) {
		if (b == 1) {
			setDialog((byte) 0);
			return;
		}
		if (b==2) {//是
			setDialog((byte) 0);
			if (callback!=null) {
				callback.callback(0);
			}
		}
	}
	private void releaseHUD无法连接到服务器是否重新注册(float x, float y, int id, int b, int dialogType) {
		if (b == 1) {
			setDialog((byte) 0);
			return;
		}
		if (b==2) {//是
			setDialog((byte) 0);
			if (callback!=null) {
				callback.callback(0);
			}
		}
	}
	
	/**
	 * Cancel parks the heartbeat spinner, zeroes BeatThread.failBeatNum and returns to login.
	 * Retry restores isBeatCircle and failBeatNum to 30 and 17 and re-queues snapClientMessage.
	 */
	private void releaseHUD无法连接到服务器是否重新连接心跳(float x, float y, int id, int b, int dialogType) {
		if (b == 1) {
			setDialog((byte) 0);
			isBeatCircle = -9999999;
			BeatThread.failBeatNum = 0;
			back断网返回登录界面();
			return;
		}
		if (b==2) {	//是
			isBeatCircle = 30;
			BeatThread.failBeatNum = 17;
			setDialog((byte) 0);
			MessageManager.putClientMessage(snapClientMessage);
		}
	}
	
	private void releaseHUD无法连接到服务器是否重新连接gate(float x, float y, int id, int b, int dialogType) {
		if (b == 1) {
			setDialog((byte) 0);
			isGateCircle = -9999999;
		}
		if (b == 2) {	//是
			isGateCircle = 0;
			setDialog((byte) 0);
			if (snapGateClientTask != null) {
				gateclientThread.put(snapGateClientTask);
			}
		}
	}
	/**
	 * Both choices close; confirm then ends the process.
	 */
	private void releaseHUD是否退出游戏(float x, float y, int id, int b, int dialogType) {	
		if (b == 1) setDialog((byte) 0);
		if (b == 2) {	//是
			setDialog((byte) 0);
			System.exit(0);
		}
	}
	
	/**
	 * Confirm runs the callback stored before type 95 was shown, after closing.
	 */
	private void releaseHUD确定花_____购买_____(float x, float y, int id, int b, int dialogType) {
		if (b == 1) {
			setDialog((byte) 0);
			return;
		}
		if (b==2) {//是
			setDialog((byte) 0);
			callback.callback(0);
		}
	}
	
	private void releaseHUD挑战前三名的玩家可能会全军覆没是否继续(float x, float y, int id, int b, int dialogType) {
		if (b == 1) {
			setDialog((byte) 0);
			return;
		}
		if (b==2) {//是
			setDialog((byte) 0);
			InterstellarCover.pvp_prepare.startChallenge();
		}
	}
	
	/**
	 * Confirm closes and starts the update from downURL, the same action as the OK of type 97.
	 */
	private void releaseHUD是否更新到最新版本(float x, float y, int id, int b, int dialogType) {
		if (b == 1) {
			setDialog((byte) 0);
			return;
		}
		if (b == 2) {	//是
			setDialog((byte) 0);
			InterstellarMain.handler.update(StaticsVariables.downURL);
		}
	}
	
	/**
	 * Confirm hands the unload to callback when one is set; otherwise it only closes.
	 */
	private void releaseHUD确认卸载pvp已装备战舰(float x, float y, int id, int b, int dialogType) {
		if (b == 1) {
			setDialog((byte) 0);
			return;
		}
		if (b == 2) {	//是
			setDialog((byte) 0);
			if (callback!=null) {
				callback.callback(0);
			}
		}
	}
	
	/**
	 * A negative diaNum closes without navigating; otherwise setTarStar receives it.
	 */
	private void releaseHUD是否去关卡收集该材料(float x, float y, int id, int b, int dialogType) {
		if (b == 1) {
			setDialog((byte) 0);
			return;
		}
		if (b == 2) {	//是
			setDialog((byte) 0);
			if(diaNum>=0)//进入该关卡
			InterstellarCover.assemble.setTarStar(diaNum);
		}
	}
	
	/**
	 * Closes and sends the leave request with a null listener.
	 */
	private void releaseHUD确定退出军团(float x, float y, int id, int b, int dialogType) {
		if (b == 1) {
			setDialog((byte) 0);
			return;
		}
		if (b == 2) {	//是
			setDialog((byte) 0);
			CommonUserClient.ResultBodyType bt = CommonUserClient.ResultBodyType.NONE;
			Object args[] = new Object[]{
					sessionView.getSessionId()
				};
			MessageManager.putClientMessage(new ClientMessage(bt, 10140019, args, null));
		}
	}
	
	/**
	 * selPlayerId names the member to remove; the request is sent with a null listener after
	 * closing.
	 */
	private void releaseHUD确定将该成员踢出军团(float x, float y, int id, int b, int dialogType) {
		if (b == 1) {
			setDialog((byte) 0);
			return;
		}
		if (b == 2) {	//是
			setDialog((byte) 0);
			C_DeleteGuildMember d = new C_DeleteGuildMember();
			d.playerId = selPlayerId;
			CommonUserClient.ResultBodyType bt = CommonUserClient.ResultBodyType.NONE;
			Object args[] = new Object[]{
					sessionView.getSessionId(),d
				};
			MessageManager.putClientMessage(new ClientMessage(bt, 10140029, args, null));
		}
	}
	
	/**
	 * At gameStatus 90, confirm sets a flag on worldBattle_Team for it to act on; otherwise it
	 * starts the PvP challenge, as type 96 does.
	 */
	private void releaseHUD抢修战舰将不能出战是否继续挑战(float x, float y, int id, int b, int dialogType) {
		if (b == 1) {
			setDialog((byte) 0);
			return;
		}
		if (b == 2) {	//是
			setDialog((byte) 0);
			if (gameStatus == 90) {
				InterstellarCover.worldBattle_Team.is放回维修战舰准备出征 = true;
			} else {
				InterstellarCover.pvp_prepare.startChallenge();
			}
		}
	}
	/**
	 * The dialog does nothing with world-layer input; touches are handled only by PressedHUD and
	 * ReleasedHUD.
	 */
	@Override
	public void Pressed(float x, float y, int id) {
		
	}

	@Override
	public void Move(float x, float y, int id) {
		
	}

	@Override
	public void Released(float x, float y, int id) {
		
	}

	/**
	 * Dragging across buttons changes nothing; only press and release areas are compared.
	 */
	@Override
	public void MoveHUD(float x, float y, int id) {
		
	}
}
