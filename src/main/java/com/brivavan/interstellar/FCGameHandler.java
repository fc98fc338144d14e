/*
 * Declares the host-side services the game calls through one handler: user and account queries,
 * pause and resume, payment checks and billing, log upload, device-id login and logout, and
 * getters and setters for text inputs and notices. The billing and order-state calls return
 * nothing and instead take a DataCallBack or Callback through which a result can come back.
 */
package com.brivavan.interstellar;

import com.brivavan.engine.util.Callback;
import com.brivavan.interstellar.utils.DataCallBack;

public interface FCGameHandler {
	int getUserId();

	String getAppPackage();

	void pauseGame();

	void resumeGame();

	void checkPayment(String orderId);

	void uploadLog(String data);

	void startGoogleBilling(int indexGoodies, DataCallBack callBack);

	void onBillingSuccess(int id);

	void onGoogleBillingInitFailed();

	/**
	 * Each purchase field is its own argument alongside the Callback, so adding a field changes
	 * the signature every implementation must match.
	 */
	void saveGooglePlayOrderState(String orderId, String productId, int quantity, long purchaseTime, String purchaseState,
			String purchaseToken, String developerPayload, String signature, String switchState, double exchange, int validFlg,
			Callback callback);

	void syncUserCrystals();

	void loginWithDeviceId();

	boolean isPaused();

	boolean isLogined();

	String getAccount();

	void logout();

	void setDialog(byte dialog);

	String getText_聊天内容();

	String getText_战舰名称();

	String getText_招募公告();

	String getText_军团公告();

	void setText_兑换码(String text);

	void setText_聊天内容(String text);

	void setText_角色名称(String text);

	void setText_更改账号(String text);

	void setText_更改密码(String text);

	void setText_注册账号(String text);

	void setText_注册密码(String text);

	void setText_登陆账号(String text);

	void setText_登陆密码(String text);

	void setText_战舰名称(String text);

	void change招募公告(String text);

	void change军团公告(String text);

	void change战舰名称(String text);

	String getQQTeamCode();

	boolean checkGooglePlaySignAsync(String purchaseData, String dataSignature, String payload);

	void change军团名称(String text);

	void setLegionNotice_军团公告(String text);

}
