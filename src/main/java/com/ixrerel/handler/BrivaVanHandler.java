/*
 * Declares the integer code sets for channels, update modes, screen corners and handler requests,
 * plus methods for text input, billing, updates, toasts and dialogs, version and signature
 * queries, Facebook login, feedback and language lookup. Because it extends UMengGameHandler, one
 * implementing class must also supply every analytics method and the onResume and onPause hooks.
 * The methods take plain ints, so the constants here are the shared vocabulary between callers and
 * the implementer. The compiler checks none of them against a method.
 */
package com.ixrerel.handler;

import com.brivavan.interstellar.utils.DataCallBack;

public interface BrivaVanHandler extends UMengGameHandler{

	/**
	 * Channel codes fall in two bands, 0 to 3 and 100 to 105, that do not overlap.
	 */
	public static final int CHANNEL_桌面 = 0;
	public static final int CHANNEL_谷歌 = 1;
	public static final int CHANNEL_亚马逊 = 2;
	public static final int CHANNEL_支付宝 = 3;
	public static final int CHANNEL_电信 = 100;
	public static final int CHANNEL_MM = 101;
	public static final int CHANNEL_移动 = 102;
	public static final int CHANNEL_联通 = 103;
	public static final int CHANNEL_原始无限钱 = 104;
	public static final int CHANNEL_小米 = 105;
	
	/**
	 * UPDATE_ codes are bytes from -1 to 2. Passing one where an int is expected widens it without
	 * loss, but storing an int back into a byte needs a cast.
	 */
	public static final byte UPDATE_未知 = -1;
	public static final byte UPDATE_不更新 = 0;
	public static final byte UPDATE_选择更新 = 1;
	public static final byte UPDATE_强制更新 = 2;
	/**
	 * Interface fields are implicitly public static final, so these six positions, 0 to 5, are
	 * constants even without the final keyword. Their values overlap CHANNEL_ codes 0 to 3, and
	 * the int type does not keep the two sets apart.
	 */
	public static int TOP_LEFT = 0;
	public static int TOP_CENTER = 1;
	public static int TOP_RIGHT = 2;
	public static int BOTTOM_LEFT = 3;
	public static int BOTTOM_CENTER = 4;
	public static int BOTTOM_RIGHT = 5;

	
	/**
	 * The sixteen handler_ codes run from 1000 to 1150 in steps of 10, so each is distinct. The
	 * handler_show codes below are seven-digit values well outside that range, so a switch over
	 * all of them has no collisions.
	 */
	public static final int handler_退出游戏 = 1000;
	public static final int handler_GooglePlay初始化失败 = 1010;
	public static final int handler_登陆账号文本框 = 1020;
	public static final int handler_登陆密码文本框 = 1030;
	public static final int handler_注册账号文本框 = 1040;
	public static final int handler_注册密码文本框 = 1050;
	public static final int handler_角色名称文本框 = 1060;
	public static final int handler_改战舰名文本框 = 1070;
	public static final int handler_兑换码文本框 = 1080;
	public static final int handler_更改账号文本框 = 1090;
	public static final int handler_更改密码文本框 = 1100;
	public static final int handler_输入聊天文本框 = 1110;
	public static final int handler_军团搜索文本框 = 1120;
	public static final int handler_军团命名文本框 = 1130;
	public static final int handler_军团公告文本框 = 1140;
	public static final int handler_招募公告文本框 = 1150;
	
	public static final int handler_show1111111 = 1111111;
	public static final int handler_show2222222 = 2222222;
	public static final int handler_show3333333 = 3333333;
	public static final int handler_show4444444 = 4444444;
	public static final int handler_show5555555 = 5555555;
	public static final int handler_show6666666 = 6666666;
	public static final int handler_show7777777 = 7777777;
	public static final int handler_show8888888 = 8888888;
	public static final int handler_show9999999 = 9999999;

	public abstract void init();

	public abstract void setHandler(int what);

	void input(int handler);

	public abstract void setBillHandler(int what);
	
	public abstract void update(String url);

	public abstract void showToast(int stringID);

	public abstract void showConfirmDialog(int actionCode);

	public abstract void showDetails(String details);

	public abstract void submitScore(int mode, int level);

	public abstract void hideSplash();

	public abstract String getVersionName();

	public abstract int getVersionCode();

	public abstract String getAppPackage();

	public abstract String getApkSign();
	
	public abstract void loginWithFacebook(DataCallBack catCallback);

	public abstract boolean isCanLinkToServer();

	public abstract void feedBack(String content);

	public abstract int getSystemLanguage();

	public abstract void joinQQGroup();
}
