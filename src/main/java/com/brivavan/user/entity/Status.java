/*
 * Defines integer result codes for the client and server, plus a message table for some of them.
 * The table is filled once, when the class loads.
 */
package com.brivavan.user.entity;

import java.util.HashMap;

// 结果成功与否和status的定义  status为0就代表功行

public class Status {

	/**
	 * Maps a code to its user-facing message. Codes without an entry give null from get: these
	 * include 5, 506, 507, 550 through 567, and 1010001.
	 */
	public static HashMap<Integer, String> statusInfo = new HashMap<Integer, String>();
	static {
		statusInfo.put(0, "成功");
		statusInfo.put(1, "失败");
		statusInfo.put(2, "session失效");

		statusInfo.put(202, "注册失败（用户名重复）");
		statusInfo.put(302, "改名失败（用户名重复）");
		statusInfo.put(403, "上传存档失败（未知错误）");

		statusInfo.put(-100, "无网络连接 或者链接失败");
		statusInfo.put(103, "更新参数失败");
		statusInfo.put(101, "登录失败-账号密码验证失败");

		statusInfo.put(3, "vip等级不足");
		
		statusInfo.put(4, "账号在其他地方登陆");

		// 军团相关的错误
		statusInfo.put(501, "您的申请数已经到达上线");
		statusInfo.put(502, "当前这个军团申请的人数已经满了");
		statusInfo.put(503, "军团不存在");
		statusInfo.put(504, "已经是改军团的成员了");
		statusInfo.put(505, "军团成员已经满了");
		// 网络错误
		statusInfo.put(104, "响应数据超时");
		// 兑换码错误
		statusInfo.put(601, "兑换码无效");
	}

	public static final int successful = 0;

	public static final int failure = 1;

	public static final int session_timeout = 2;

	public static final int vip_lv_failure_insufficient = 3;

	public static final int login_in_other_places = 4;

	public static final int sign_error = 5;

	public static final int login_failure = 101;

	public static final int client_update_failure = 103;

	public static final int client_read_timeout = 104;

	/**
	 * Shares the value 101 with login_failure, so both names match the same code and message.
	 */
	public static final int client_login_failure = 101;

	public static final int userNameExist = 202;
	/**
	 * Shares 202 with userNameExist.
	 */
	public static final int client_register_failed_user_name_duplicate = 202;

	public static final int client_change_account_failed_user_name_duplicate = 302;

	/**
	 * This is the only code that is not final, so it can be reassigned at runtime.
	 */
	public static int upload_archive_failed_unknown_error = 403;

	/**
	 * The only negative code. It stands apart from the server-side ranges in the hundreds.
	 */
	public static final int client_connection_failed = -100;

	public static final int account_closure = 1010001;
	// -----------------军团的错误--------------------
	public static final int guild_player_request_full = 501;

	public static final int guild_request_full = 502;

	public static final int guild_not_exit = 503;

	public static final int guild_is_added = 504;

	public static final int guild_member_full = 505;

	public static final int guild_waiting_processed = 506;

	public static final int guild_is_other_member = 507;

	public static final int guild_格子_有人驻守 = 550;

	public static final int guild_格子_正在战斗 = 551;

	public static final int guild_格子_没人驻守 = 552;
	
	public static final int guild_格子_正在战斗不能撤回 = 553;

	public static final int guild_你还没有驻守 = 556;

	public static final int guild_格子_队伍被干掉了 = 555;

	public static final int guild_成员权限不够 = 554;

	public static final int guild_其他军团在驻守 = 557;

	public static final int guild_离其他建筑太近 = 558;

	public static final int guild_已经有建筑了 = 559;

	public static final int guild_离星球太近 = 560;

	public static final int guild_能量不足 = 561;

	public static final int guild_金属不足 = 562;

	public static final int guild_建筑cd时间没到 = 563;

	public static final int guild_晶体不足 = 564;

	public static final int guild_军衔不够 = 565;

	public static final int guild_附近有敌人驻守 = 566;

	public static final int guild_建筑数量到达上限 = 567;

}
