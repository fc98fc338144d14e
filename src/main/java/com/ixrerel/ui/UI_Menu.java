/*
 * Runs the login screen: init loads the UI_login sprite, builds hit areas around the screen centre
 * and prefills saved credentials, while run advances two tick counters that schedule the language
 * picker and a background update check. A press and release on hit area 0 calls menuLoginAccount,
 * which logs in through gateClient and turns the response status into a game state or dialog. On
 * success, menuLoginAccountSuccess saves the user data, picks the last-used game server and queues
 * a server login message whose handler chooses the next state.
 */
package com.ixrerel.ui;

import com.badlogic.gdx.math.MathUtils;
import com.brivavan.client.GateClientTask;
import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.engine.util.Callback;
import com.brivavan.entity.LogicServer;
import com.brivavan.interstellar.net.ClientMessage;
import com.brivavan.interstellar.net.CommonUserClient;
import com.brivavan.interstellar.net.FrontEvent;
import com.brivavan.interstellar.net.Message;
import com.brivavan.interstellar.net.MessageManager;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.msg.LoginResponse;
import com.brivavan.user.client.interstellar.C_LoginRequest;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.main.InterstellarMain;
import com.ixrerel.main.RunTime;

public class UI_Menu extends AllUI {
	public String temp_text_登陆账号 = "";
	public String temp_text_登陆密码 = "";
	/**
	 * Ticks since the last press on area 0; paintHUD caps it at 10 and uses it for the flash scale
	 * and fade.
	 */
	public int timeshanguang;
	/**
	 * Shared by the language prompt and the update check, which fire at 5 and at exactly 8.
	 */
	public int timeNeedUpdate;
	public float alphashanguang = 1;
	/**
	 * A saved username containing this marker is never copied into the login fields.
	 */
	public static final String prefix_FB="FB#";

	@Override
	public void init() {
		super.init();
		curImg = new Playerr(Sys.spriteRoot + "UI_login", true, true, false);
		curArea = curImg.getAction(0).getFrameId(0).getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);
		// Both fields empty means nothing is typed yet, so the saved name and password are copied
		// in unless the name carries prefix_FB; otherwise typed text is cleared when the saved
		// name carries it.
		if (temp_text_登陆账号 == "" && temp_text_登陆密码 == "") {
			if (!localUserData.getUserName().contains(prefix_FB)) {
				temp_text_登陆账号 = localUserData.getUserName();
				temp_text_登陆密码 = localUserData.getUserPassword();
			}
		}else{
			if (localUserData.getUserName().contains(prefix_FB)) {
				temp_text_登陆账号 = "";
				temp_text_登陆密码 = "";
			}
			
		}
	}

	@Override
	public void run() {
		super.run();
		timeshanguang++;
		timeNeedUpdate++;
		// Order matters: while selLanguage is negative, runSelLanguage resets the counter at 5, so
		// it never reaches 8 and the update check waits until a language is chosen.
		runSelLanguage();
		runIsNeedUpdate();
	}

	private void runSelLanguage() {
		if (timeNeedUpdate>=5&&localUserData.selLanguage < 0) {
			showSelLanguage();
			timeNeedUpdate = 0;
		}
	}

	private void runIsNeedUpdate() {
		// The match on exactly 8 fires once per counter run, and -1 means no status is known yet;
		// the task stores the status so it does not repeat, and only statuses 1 and 2 open a
		// dialog.
		if (timeNeedUpdate==8&&dialogType == 0&&isForceUpdateVersion==-1) {
			// 检查是否需要更新
			gateclientThread.put(new GateClientTask((byte) 1) {

				@Override
				public void execute() {
					super.execute();
					isForceUpdateVersion=InterstellarMain.instance.isNeedUpdate();
					switch (isForceUpdateVersion) {
					case 1:
						setDialog((byte) 100);
						break;
					case 2:
						setDialog((byte) 97);
						break;
					}
				}
			});
		}

	}

	@Override
	public void paint(Graphics g) {

	}

	@Override
	public void paintHUD(Graphics g) {
		curImg.getAction(0).getFrameId(0)
		.paintFrame(g, Global.scrWidth / 2, Global.scrHeight / 2, 0, false, 1.0f, 1.0f);
		
		g.setAlpha(0.5f);
		curImg.getAction(3).getFrameId(0).paintFrame(g, curArea[0].centerX(), curArea[0].centerY() - 400, (AllTime) % 360, false, 1, 1);
		g.setAlpha(1);
		// Sys.getLan values 1 and 2 keep their own frame of action 9; any other value uses frame
		// 0.
		int lan=Sys.getLan();
		switch (lan) {
		case 1:
			lan=1;
			break;
		case 2:
			lan=2;
			break;
		default:
			lan=0;
			break;
		}
		curImg.getAction(9).getFrameId(lan).paintFrame(g, Global.scrWidth / 2, Global.scrHeight / 2, 0, false, 1.0f, 1.0f);
		// Flash after a press: scale grows as timeshanguang / 10 up to 1.0, and from tick 7 the
		// alpha drops 0.1 per paint, reaching 0 after ten paints.
		if (pressMenu == 0) {
			if (timeshanguang >= 10) {
				timeshanguang = 10;
			}
			if (timeshanguang >= 7) {
				alphashanguang -= 0.1f;
				if (alphashanguang <= 0) {
					alphashanguang = 0;
				}
			}
			g.setAlpha(alphashanguang);
			curImg.getAction(2).getFrameId(0).paintFrame(g, curArea[0].centerX(), curArea[0].centerY(), 0, true, timeshanguang / 10.0f, timeshanguang / 10.0f);
			g.setAlpha(1);
		}
		// sin spans -1 to 1, so this alpha swings between 0.2 and 1.0.
		g.setAlpha(0.6f + MathUtils.sin(AllTime / 6f)/2.5f);
		curImg.getAction(1).getFrameId(0).paintFrame(g, curArea[0].centerX(), curArea[0].centerY(), 0, true, 1.0f, 1.0f,true);
		g.setAlpha(1);
		if (pressMenu == 0) {
			curImg.getAction(1).getFrameId(0).paintFrame(g, curArea[0].centerX(), curArea[0].centerY(), 0, false, 1.0f, 1.0f,true);
		}
	}

	@Override
	public void Pressed(float x, float y, int pointer) {
		// Mode 1 records the area under the press; a hit on area 0 restarts the flash.
		pressMenu = getPointNum(curArea, x, y, (byte) 1);
		if(pressMenu==0){
			timeshanguang=0;
			alphashanguang=1;
		}
	}

	@Override
	public void Released(float x, float y, int pointer) {
		int menu = getPointNum(curArea, x, y, (byte) 2);
		// Acts only if released over the area that was pressed; pressMenu returns to -1 either
		// way.
		if (menu == pressMenu) {
			if (menu == 0) {
				// -1 means the background check has not stored a status yet, so it is queried here
				// directly.
				if (isForceUpdateVersion == -1) {
					isForceUpdateVersion = InterstellarMain.instance.isNeedUpdate();
				}
				// Only status 2 blocks login; dialog 97 opens unless it is already showing.
				if (isForceUpdateVersion == 2) {
					if (dialogType != 97) {
						setDialog((byte) 97);
					}
				} else {
					menuLoginAccount();
				}
			}
		}
		pressMenu = -1;
	}
	
	public void menuLoginAccount() {
		// A null or empty account or password goes to state 69 without contacting the server.
		if (temp_text_登陆账号 == null || temp_text_登陆账号.equals("") || temp_text_登陆密码 == null || temp_text_登陆密码.equals("")) {
			InterstellarCover.setST((byte) 69);
		} else {
			if (!localUserData.isLogOff()) {
				// A null response means no answer: isCircle is raised to 0 if negative, is登陆转转转 is
				// set, and the dialog callback repeats the whole login when button 0 is chosen.
				loginResponse = gateClient.login(temp_text_登陆账号, temp_text_登陆密码);
				if (loginResponse != null) {
					is登陆转转转 = false;
					isCircle = -99999999;
					switch (loginResponse.getStatus()) {
					case 0:
						menuLoginAccountSuccess(loginResponse);
						break;
					case 1010001:
						InterstellarCover.setST((byte) 69);
						break;
					case 4:
						setDialog((byte) 62);
						break;
					default:
						InterstellarCover.setST((byte) 69);
						break;
					}
				} else {
					if (isCircle < 0) {
						isCircle = 0;
					}
					is登陆转转转 = true;
					// 登录无响应时，对话框确认后重试
					InterstellarCover.dialog.callback = new Callback() {

						@Override
						public void callback(int index) {
							if (index == 0) {
								menuLoginAccount();
							}
						}
					};
				}
			} else {
				if (localUserData.isLogOff()) {
					InterstellarCover.setST((byte) 69);
				}
			}
		}
	}

	public void menuLoginAccountSuccess(LoginResponse loginResponse) {
		isLoginSuccess = true;
		// Saved before the server is resolved, so the data persists even when the flow stops at
		// state 69.
		localUserData.saveLocalUserData(loginResponse,false);
		file.saveUserData();
		// Last server id 0, or an id missing from the server list, goes to state 69 before any
		// game-server client is created.
		if (loginResponse.getLastloginserverid() != 0) {
			curServerIndex = InterstellarCover.selServer1.getServerListIndex(loginResponse.getLastloginserverid());
		}
		if (loginResponse.getLastloginserverid() == 0 || curServerIndex < 0) {
			InterstellarCover.setST((byte) 69);
			return;
		}

		// curServerIndex, found in selServer1's list, is used directly as an index into
		// loginResponse.getServers().
		client = new CommonUserClient(((LogicServer) loginResponse.getServers().get(curServerIndex)).getHttpurl());
		C_LoginRequest loginRequest = new C_LoginRequest(loginResponse.getKey(), true, InterstellarMain.handler.getApkSign(), InterstellarMain.handler.getVersionCode(), localUserData.selLanguage);

		MessageManager.putClientMessage(new ClientMessage(CommonUserClient.ResultBodyType.SESSIONVIEW, 10070013, new Object[] { loginRequest }, new FrontEvent() {

			@Override
			public void handlerSucess(Object[] ob, Message message) {
				// Dialog 28 is set before either branch; a null or empty nickname then goes to
				// state 80 without loading data.
				setDialog((byte) 28);
				if (sessionView.getSd().userData.getUser_nick() == null || sessionView.getSd().userData.getUser_nick().equals("")) {
					// 昵称为空
					InterstellarCover.setST((byte) 80);
					return;
				} else {
					isLoginServerSuccess = true;
					RunTime.run黑商刷新时间Time = 0;
					file.loadData(0,sessionView.getSd());
					
					InterstellarCover.initLoginServerSuccess();
					// Tutorial step 0 leads to state 64 with lastGameStatusPVPPlay 62; any other
					// step leads to state 47.
					if(savedata[0].teachData.getTeach_CoolPlay_step()==0){
						lastGameStatusPVPPlay = 62;
						InterstellarCover.setST((byte) 64);
					}else{
						InterstellarCover.setST((byte) 47);
					}
				}
			}

			@Override
			public void handlerFail(Object[] ob, Message message) {
			}
		}));
	}

	@Override
	public void Move(float x, float y, int pointer) {
	}

	@Override
	public void MoveHUD(float x, float y, int P) {
	}

	@Override
	public void PressedHUD(float x, float y, int pointer) {
	}

	@Override
	public void ReleasedHUD(float x, float y, int P) {
	}

}
