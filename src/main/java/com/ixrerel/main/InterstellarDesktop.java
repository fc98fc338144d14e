/*
 * Starts the game in a 1280x720 desktop window and acts as the platform handler given to
 * InterstellarMain. Most device, social, billing and analytics hooks have empty bodies or return
 * fixed values. On desktop it also queues a server-picker dialog that sets FCStatics.SERVER_HOST
 * and FCStatics.isTest. The one hook with real logic is input. It opens a libGDX text prompt and,
 * by its type code, checks the entered text and stores it in a StaticsVariables field. For some
 * codes it also queues a server request through MessageManager, whose callback updates shared
 * state.
 */
package com.ixrerel.main;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.brivavan.engine.util.CatCallback;
import com.brivavan.interstellar.net.ClientMessage;
import com.brivavan.interstellar.net.CommonUserClient;
import com.brivavan.interstellar.net.FrontEvent;
import com.brivavan.interstellar.net.Message;
import com.brivavan.interstellar.net.MessageManager;
import com.brivavan.interstellar.utils.DataCallBack;
import com.brivavan.user.interstellar.Statics.StaticsFunction;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.biz.UserBiz;
import com.ixrerel.facebook.FacebookAction;
import com.ixrerel.facebook.FacebookUser;
import com.ixrerel.handler.BrivaVanHandler;
import com.ixrerel.utils.FCStatics;

import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;

/**
 * Desktop launcher and a BrivaVanHandler whose platform hooks mostly do nothing or return fixed
 * values, so the game runs without device services.
 */
public class InterstellarDesktop implements BrivaVanHandler,FacebookAction{
	public static void main(String[] args) {
		InterstellarDesktop handler = new InterstellarDesktop();
		// The LwjglApplication constructor assigns Gdx.app, so the type check below can read it.
		new LwjglApplication(new InterstellarMain(handler),"Intersteller",1280,720);
		
		if (Gdx.app.getType() == Application.ApplicationType.Desktop) {
			// postRunnable runs the picker on the application's own thread, and the modal dialog
			// holds that thread until it is closed.
			Gdx.app.postRunnable(new Runnable() {
				public void run() {
					// let the developer pick the server to connect to; index 1 is the live server
					JComboBox combox = new JComboBox();
					// The loop is sized by SERVER_HOST_LIST but reads SERVER_HOST_NAME, so the
					// name array needs at least as many entries; the selected position then
					// indexes the host list directly.
					for (int i = 0; i < FCStatics.SERVER_HOST_LIST.length; i++) {
						combox.addItem(FCStatics.SERVER_HOST_NAME[i]);
					}
					combox.setSelectedIndex(1);
					JOptionPane.showMessageDialog(null, combox);
					FCStatics.SERVER_HOST = FCStatics.SERVER_HOST_LIST[combox.getSelectedIndex()];
					// Picking index 1 clears isTest and any other index sets it, e.g. picking
					// index 0 uses SERVER_HOST_LIST[0] with isTest true.
					if (combox.getSelectedIndex() == 1) {
						FCStatics.isTest =false;
					} else {
						FCStatics.isTest = true;
					}
				}
			});
		}
	}
	
	/**
	 * The Facebook hooks do nothing here, and getUser and getFriends give callers null rather than
	 * empty values.
	 */
	@Override
	public void signInWithFacebook(CatCallback callback) {}
	@Override
	public void loginWithFacebook(DataCallBack callback) {}
	@Override
	public FacebookUser getUser() {return null;}

	@Override
	public ArrayList<FacebookUser> getFriends() {return null;}

	public boolean isGooglePlayUser() {
		return true;
	}
	public void setPlayerLevel(String string) {}
	/**
	 * Version, signature and package values are fixed literals, not read from an installed
	 * package.
	 */
	@Override
	public int getVersionCode() {return 999999999;}
	@Override
	public String getVersionName() {return "1.0.0";}
	@Override
	public String getApkSign() {return "ch6QvdTcp9YuJzDJ0+ftBQ==";}
	@Override
	public void inviteFriends() {}
	@Override
	public void postShare() {}
	@Override
	public void logout() {}
	@Override
	public boolean isCanLinkToServer() {return false;}
	@Override
	public String getAppPackage() {return "com.brivavan.interstellar";}
	@Override
	public void postLoginReward(final int day, final CatCallback callback) {}
	@Override
	public int getSystemLanguage() {
		return 2;
	}
	@Override
	public void startLevel(String levelName) {}
	@Override
	public void finishLevel(String levelName) {}
	@Override
	public void failLevel(String levelName) {}
	@Override
	public void postMedal(int medalID, int score, CatCallback callback,boolean check){}
	@Override
	public void submitScore(int score, int length) {}
	@Override
	public void countEvents(String eventID) {}
	@Override
	public void countEvents(String eventID, String eventName,int value) {}
	@Override
	public void setHandler(int h) {
		System.out.println("InterstellarDesktop.setHandler()"+h);
	}
	@Override
	public void input(final int type) {
		StaticsVariables.isInputing = true;
		
		// Each call replaces the textInputListener field, and the captured type code decides what
		// happens to the entered text.
		textInputListener = new Input.TextInputListener() {
			@Override
			public void input(String text) {
				switch (type) {
				case 1120:
					
					break;
				case 1020:
					StaticsVariables.text_登陆账号 =text;
					break;
				case 1030:
					// Account and password codes share one pattern: a failed format check shows
					// dialog 89, a true isOutLength(text, 16) shows dialog 92, and only text
					// passing both is stored.
					if (!StaticsFunction.isFixInputAccountAndPasswordCondition(text)) {
						StaticsVariables.setDialog((byte) 89);
						break;
					}
					if (StaticsFunction.isOutLength(text, 16)) {
						StaticsVariables.setDialog((byte) 92);
						break;
					}
					StaticsVariables.text_登陆密码 = text;
					break;
				case 1040:
					if (!StaticsFunction.isFixInputAccountAndPasswordCondition(text)) {
						StaticsVariables.setDialog((byte) 89);
						break;
					}
					if (StaticsFunction.isOutLength(text, 16)) {
						StaticsVariables.setDialog((byte) 92);
						break;
					}
					StaticsVariables.text_注册账号 = text;
					break;
				case 1050:
					if (!StaticsFunction.isFixInputAccountAndPasswordCondition(text)) {
						StaticsVariables.setDialog((byte) 89);
						break;
					}
					if (StaticsFunction.isOutLength(text, 16)) {
						StaticsVariables.setDialog((byte) 92);
						break;
					}
					StaticsVariables.text_注册密码 = text;
					break;
				case 1060:
					// Name codes reject text through isInputNameHaveSpace with dialog 90 instead
					// of the format check, then apply the same length-16 check.
					if(StaticsFunction.isInputNameHaveSpace(text)){
						StaticsVariables.setDialog((byte) 90);
						break;
					}
					if (StaticsFunction.isOutLength(text, 16)) {
						StaticsVariables.setDialog((byte) 92);
						break;
					}
					StaticsVariables.text_角色名称 = text;
					break;
				case 1070:
					if(StaticsFunction.isInputNameHaveSpace(text)){
						StaticsVariables.setDialog((byte) 90);
						break;
					}
					if (StaticsFunction.isOutLength(text, 16)) {
						StaticsVariables.setDialog((byte) 92);
						break;
					}
					// The name is stored before the ship lookup, so it stays set even when no
					// rename request is sent.
					StaticsVariables.text_战舰名称 = text;

					int id = StaticsVariables.savedata[0].shipSlotData[StaticsVariables.savedata[0].userData
							.getCurSlot()].getShipArraylistID(StaticsVariables.savedata[0]);
					// A negative id means no ship was resolved for the current slot, so nothing is
					// queued.
					if (id < 0) {
						break;
					}
					// These are copied into final locals because the anonymous success handler
					// reads them later, after the reply arrives.
					final int arraylistID = id;
					String t = StaticsVariables.savedata[0].storeCardsData.get(arraylistID).getShipName();
					final String lastShipName = t;
					CommonUserClient.ResultBodyType resultBodyType = CommonUserClient.ResultBodyType.NONE;
					// Request arguments are the session id, ship list index and new name; the
					// success handler reads indices 1 and 2 back from this array.
					Object[] bufferObj = new Object[] { StaticsVariables.sessionView.getSessionId(), arraylistID,
							StaticsVariables.text_战舰名称 };
					FrontEvent frontEvent = new FrontEvent() {
						@Override
						public void handlerSucess(Object[] bufferObj, Message message) {
							// The rename is applied locally only on success. The check below
							// compares the name captured before the request with the name after
							// renameShip. A ship going from null or empty to a non-empty name with
							// quality 5 or more is broadcast on channel 0 as [nick, card name,
							// ship name].
							UserBiz.renameShip(StaticsVariables.savedata[0], (Integer) bufferObj[1],
									(String) bufferObj[2]);
							// first naming of a high-quality ship is announced to everyone
							if ((lastShipName == null || lastShipName.equals(""))
									&& !StaticsVariables.savedata[0].storeCardsData.get(arraylistID).getShipName()
											.equals("")) {
								if (StaticsVariables.savedata[0].storeCardsData.get(arraylistID).getQuality() >= 5) {
									String user_nick = StaticsVariables.savedata[0].userData.getUser_nick();
									String name = StaticsVariables.savedata[0].storeCardsData.get(arraylistID).getName();
									String shipName = StaticsVariables.savedata[0].storeCardsData.get(arraylistID)
											.getShipName();
									ArrayList<String> list = new ArrayList<String>();
									list.add(user_nick);
									list.add(name);
									list.add(shipName);
									StaticsFunction.sendBroadcast(0, list);
								}
							}
							StaticsVariables.setDialog((byte) 43);
							InterstellarMain.handler.countEvents("crystalRenameShip");
						}

						@Override
						public void handlerFail(Object[] bufferObj, Message message) {
						}
					};
					// Queues the request; its FrontEvent handles the reply later, so nothing after
					// this line depends on the result.
					ClientMessage clientMessage = new ClientMessage(resultBodyType,
							10010089, bufferObj, frontEvent);
					MessageManager.putClientMessage(clientMessage);
					break;
				case 1080:
					StaticsVariables.text_兑换码 = text;
					break;
				case 1090:
					if (!StaticsFunction.isFixInputAccountAndPasswordCondition(text)) {
						StaticsVariables.setDialog((byte) 89);
						break;
					}
					if (StaticsFunction.isOutLength(text, 16)) {
						StaticsVariables.setDialog((byte) 92);
						break;
					}
					StaticsVariables.text_更改账号 = text;
					break;
				case 1100:
					if (!StaticsFunction.isFixInputAccountAndPasswordCondition(text)) {
						StaticsVariables.setDialog((byte) 89);
						break;
					}
					if (StaticsFunction.isOutLength(text, 16)) {
						StaticsVariables.setDialog((byte) 92);
						break;
					}
					StaticsVariables.text_更改密码 = text;
					break;
				case 1110:
					StaticsVariables.text_聊天内容 = text;
					break;
					
				case 1130:
					if(StaticsFunction.isInputNameHaveSpace(text)){
						StaticsVariables.setDialog((byte) 90);
						break;
					}
					if (StaticsFunction.isOutLength(text, 16)) {
						StaticsVariables.setDialog((byte) 92);
						break;
					}
					// The empty check runs after the length checks, so an empty legion name ends
					// with no dialog and no request.
					if (text == null || text.equals("")) {
						break;
					}
					
					
					CommonUserClient.ResultBodyType eResultBodyType = CommonUserClient.ResultBodyType.NONE;
					Object[] objs = new Object[] { StaticsVariables.sessionView.getSessionId(),text };
					FrontEvent frontEvent2 = new FrontEvent() {
						@Override
						public void handlerSucess(Object[] args, Message message) {
							// The legion name is stored only on success; a failure shows dialog
							// 105 and keeps the previous value.
							StaticsVariables.text_军团命名 = text;
						}

						@Override
						public void handlerFail(Object[] args, Message message) {
							StaticsVariables.setDialog((byte) 105);
						}
					};
					ClientMessage clientMessage2 = new ClientMessage(eResultBodyType,10140005, objs, frontEvent2);
					MessageManager.putClientMessage(clientMessage2);
					break;
				case 1140:
					// Notices use only a length limit, 224 here, with no format or space checks;
					// on success both the static text and the mylegion copy are updated.
					if(StaticsFunction.isOutLength(text, 224)){
						StaticsVariables.setDialog((byte) 92);
						break;
					}
					
					CommonUserClient.ResultBodyType eResultBodyTypeP = CommonUserClient.ResultBodyType.NONE;
					Object[] objsP = new Object[] { StaticsVariables.sessionView.getSessionId(),text };
					FrontEvent frontEventP = new FrontEvent() {
						@Override
						public void handlerSucess(Object[] args, Message message) {
							StaticsVariables.text_军团公告 = text;
							StaticsVariables.mylegion.notice_军团公告=text;
						}

						@Override
						public void handlerFail(Object[] args, Message message) {
						}
					};
					ClientMessage clientMessageP = new ClientMessage(eResultBodyTypeP,10140037, objsP, frontEventP);
					MessageManager.putClientMessage(clientMessageP);
					
					break;
				case 1150:
					// Same flow as 1140 but with a limit of 32 and a different message id.
					if(StaticsFunction.isOutLength(text, 32)){
						StaticsVariables.setDialog((byte) 92);
						break;
					}
					
					CommonUserClient.ResultBodyType eResultBodyTypeQ = CommonUserClient.ResultBodyType.NONE;
					Object[] objsQ = new Object[] { StaticsVariables.sessionView.getSessionId(),text };
					FrontEvent frontEventQ = new FrontEvent() {
						@Override
						public void handlerSucess(Object[] args, Message message) {
							StaticsVariables.text_招募公告 = text;
							StaticsVariables.mylegion.notice_招募公告 = text;
						}

						@Override
						public void handlerFail(Object[] args, Message message) {
						}
					};
					ClientMessage clientMessageQ = new ClientMessage(eResultBodyTypeQ,10140039, objsQ, frontEventQ);
					MessageManager.putClientMessage(clientMessageQ);
					
					break;
				}
				// Cleared after every type code, including failed validation, queued requests and
				// unknown codes, so the flag never waits for a server reply.
				StaticsVariables.isInputing = false;
			}

			@Override
			public void canceled() {
				StaticsVariables.isInputing = false;
			}
		};
		
		// Title and prefilled text for the prompt. Codes 1030 and 1100 keep this initial title.
		// Only chat and the two notices prefill with their stored text, so editing starts from the
		// saved value.
		String tips = "登陆密码";
		String initText = "";
		switch (type) {
		case 1110:
			tips = "聊天";
			initText = StaticsVariables.text_聊天内容;
			break;
		case 1120:
			tips = "军团搜索";
			initText = "";
			break;
		case 1020:
			tips = "登陆账号";
			initText = "";
			break;
		case 1030:
			initText = "";
			break;
		case 1040:
			tips = "注册账号";
			initText = "";
			break;
		case 1050:
			tips = "注册密码";
			initText = "";
			break;

		case 1060:
			tips = "角色名称";
			initText = "";
			break;

		case 1070:
			tips = "战舰名称";
			initText = "";
			break;
		case 1080:
			tips = "兑换码";
			initText = "";
			break;
		case 1090:
			tips = "登陆账号";
			initText = "";
			break;
		case 1100:
			initText = "";
			break;
		case 1130:
			tips = "军团命名";
			initText = "";
			break;
		case 1140:
			tips = "军团公告";
			initText = StaticsVariables.text_军团公告;
			break;
		case 1150:
			tips = "招募公告";
			initText = StaticsVariables.text_招募公告;
			break;
		// Unknown codes still open a prompt with empty title and text, and its listener matches no
		// case.
		default:
			tips = "";
			initText = "";
			break;
		}

		// libGDX shows the prompt and later calls the listener's input or canceled; the last
		// argument is an empty hint.
		Gdx.input.getTextInput(textInputListener, tips, initText, "");
	}
	/**
	 * Replaced on every input call.
	 */
	public Input.TextInputListener textInputListener;
	@Override
	public void onResume() {}
	
	@Override
	public void onPause() {}

	@Override
	public void init() {}
	@Override
	public void joinQQGroup() {
		System.out.println("加群成功!");
	}
	@Override
	public void update(String url) {}
	@Override
	public boolean isLogined() {return false;}
	/**
	 * Fixed one-entry list, not a query of installed packages.
	 */
	public String[] getInstalledPackages() {
		String pkgNames[] = new String[] {
				"com.brivavan.littlesoldiers",
		};
		return pkgNames;
	}
	public String getPackageName() {
		return "com.dreamstudio.epicdefense";
	}
	public String getIMEI() {
		return "123123123123123";
	}
	@Override
	public void hideSplash() {}
	/**
	 * Billing and reward hooks do nothing on desktop, so no purchase or bonus is recorded.
	 */
	@Override
	public void pay(double costDollar, String orderNo, int cid, double costCredits, int skuType) {}
	@Override
	public void pay(double price,double amount,int type) {}
	@Override
	public void buy(String itemName, int itemCount, double virtualCurrencyAmount) {}
	@Override
	public void use(String itemName, int itemCount, double virtualCurrencyAmount) {}
	@Override
	public void bonus(double virtualCurrencyAmount, int reason) {}
	@Override
	public void bonus(String itemName, int itemCount, double virtualCurrencyAmount, int reason) {}
	public void addRewardPoints(int amount) {}
	@Override
	public void setBillHandler(int handler) {}
	@Override
	public void showToast(int msgIndex) {}
	@Override
	public void showConfirmDialog(int msgIndex) {}
	@Override
	public void feedBack(final String msg) {}
	@Override
	public void showDetails(String id) {}
	public void exitGame() {}
	public void prepareFeedbackReward() {}
}
