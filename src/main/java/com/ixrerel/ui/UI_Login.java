/*
 * Shows the account login panel over the cover menu and turns taps on its HUD areas into account
 * input, registration, an account login or a Facebook sign-in. Account login runs at once from
 * ReleasedHUD. Facebook login is split across calls: the DataCallBack stores fbUser and moves
 * facebookLoginIndex from 0 to 1, the next run() moves it to 2 and calls threeloginLoginAccount,
 * which leaves it at 3. While the index is 1 or 2, every HUD touch is ignored. Both success paths
 * show dialog 28, save the login data, pick curServerIndex and switch the cover state to 80.
 */
package com.ixrerel.ui;

import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.engine.util.Callback;
import com.brivavan.interstellar.userdata.FacebookUserBean;
import com.brivavan.interstellar.utils.DataCallBack;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.msg.LoginResponse;
import com.brivavan.user.interstellar.Statics.StaticsFunction;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.main.InterstellarMain;
import com.ixrerel.utils.GameMath;

public class UI_Login extends AllUI {
	/**
	 * Prepended to the Facebook user id to build the account name; init also uses it to recognise
	 * a saved Facebook login so that its credentials are not put into the text fields.
	 */
	public static final String prefix_FB = "FB#";
	/**
	 * Facebook login progress: 0 idle, 1 user data received, 2 login running, 3 done; init resets
	 * it to 0.
	 */
	public int facebookLoginIndex;

	public UI_Login() {
		super();
	}

	public void init() {
		super.init();
		curImgHUD = new Playerr(Sys.spriteRoot + "UI_login", true, true, false);
		// Touch areas come from frame 2 of action 0, placed around the HUD centre; paintHUD and
		// ReleasedHUD use indices 0 to 10 of this array as labels, input boxes and buttons.
		curHUDArea = curImgHUD.getAction(0).getFrameId(2)
				.getReformedCollisionAreas(Global.halfHUDW, Global.halfHUDH);
		// When both fields hold the empty literal, they are filled from saved data unless the
		// saved name contains prefix_FB; otherwise they are cleared whenever the saved name is a
		// Facebook one.
		if (text_登陆账号 == "" && text_登陆密码 == "") {
			if (!(localUserData.getUserName().contains(prefix_FB))) {
				text_登陆账号 = localUserData.getUserName();
				text_登陆密码 = localUserData.getUserPassword();
			}
		} else if (localUserData.getUserName().contains(prefix_FB)) {
			text_登陆账号 = "";
			text_登陆密码 = "";
		}
		facebookLoginIndex=0;
	}
	
	public void run() {
		super.run();
		// The Facebook login runs on the next run() call, not inside the callback; moving to 2
		// first means each received user is logged in only once.
		if(facebookLoginIndex==1){
			facebookLoginIndex = 2;
			threeloginLoginAccount(fbUser);
		}
	}

	public void paint(Graphics g) {
		InterstellarCover.menu.paint(g);
	}
	
	public void paintHUD(Graphics g) {
		InterstellarCover.menu.paintHUD(g);
		drawMengban(g);
		
		curImgHUD.getAction(0).getFrameId(2).paintFrame(g, Global.halfHUDW,
				Global.halfHUDH, 0, false, 1, 1);
		font.drawString(g, curLan.accountLogin, curHUDArea[7].centerX(),
				curHUDArea[7].centerY(), 3, 0xFF01EAFB, 30);

		font.drawString(g, curLan.registOrLogin, curHUDArea[4].centerX(),
				curHUDArea[4].centerY(), 3, 0xFF75C3EF, 20);

		font.drawString(g, curLan.account + ":", curHUDArea[0].centerX() + 30,
				curHUDArea[0].centerY(), 10, 0xFF75C3EF, 24);

		// Nine-patch corners are a third of the box frame, e.g. a 90x60 frame gives scaleX 30 and
		// scaleY 20; the box is stretched to the width of area 2 but keeps the frame height.
		int scaleX = curImgHUD.getAction(5).getFrameId(0).getRectangle()
				.getIntWidth()
				/ 3;
		int scaleY = curImgHUD.getAction(5).getFrameId(0).getRectangle()
				.getIntHeight()
				/ 3;
		float w = curHUDArea[2].getWidth();
		curImgHUD.getAction(5).getFrameId(0)
				.paintNinePatch(g, curHUDArea[2].centerX(),
						curHUDArea[2].centerY(), w, curImgHUD.getAction(5)
								.getFrameId(0).getRectangle().getIntHeight(),
						scaleX, scaleY);
		// An empty field shows a faded prompt near the box centre; typed text is drawn 20 px
		// inside the left edge instead.
		if (text_登陆账号 == null || text_登陆账号.equals("")) {
			g.setAlpha(0.6f);
			font.drawString(g, curLan.inputAccount,
					curHUDArea[2].centerX() - 10, curHUDArea[2].centerY(), 3,
					0xFFC2C2C2, 18);
			g.setAlpha(1f);
		} else
			font.drawString(g, text_登陆账号, curHUDArea[2].x + 20,
					curHUDArea[2].centerY(), 6, 0xFFC2C2C2, 18);
		font.drawString(g, curLan.password + ":", curHUDArea[1].centerX() + 30,
				curHUDArea[1].centerY(), 10, 0xFF75C3EF, 24);

		scaleX = curImgHUD.getAction(5).getFrameId(0).getRectangle()
				.getIntWidth()
				/ 3;
		scaleY = curImgHUD.getAction(5).getFrameId(0).getRectangle()
				.getIntHeight()
				/ 3;
		w = curHUDArea[3].getWidth();
		curImgHUD.getAction(5).getFrameId(0)
				.paintNinePatch(g, curHUDArea[3].centerX(),
						curHUDArea[3].centerY(), w, curImgHUD.getAction(5)
								.getFrameId(0).getRectangle().getIntHeight(),
						scaleX, scaleY);
		if (text_登陆密码 == null || text_登陆密码.equals("")) {
			g.setAlpha(0.6f);
			font.drawString(g, curLan.inputPassword,
					curHUDArea[3].centerX() - 10, curHUDArea[3].centerY(), 3,
					0xFFC2C2C2, 18);
			g.setAlpha(1f);
		} else
			font.drawString(g, StaticsFunction.getMiZiFu(text_登陆密码),
					curHUDArea[3].x + 20, curHUDArea[3].centerY(), 6,
					0xFFC2C2C2, 18);

		// Buttons use frame 1 while their area is the pressed one, frame 0 otherwise.
		curImgHUD.getAction(6).getFrameId(pressMenuHUD == 5 ? 1 : 0)
				.paintFrame(g, curHUDArea[5].centerX(), curHUDArea[5].centerY(),
						0, false, 1, 1);
		font.drawString(g, curLan.regist, curHUDArea[5].centerX(),
				curHUDArea[5].centerY(), 3, 0xffffffff, 25);

		curImgHUD.getAction(6).getFrameId(pressMenuHUD == 6 ? 1 : 0)
				.paintFrame(g, curHUDArea[6].centerX(), curHUDArea[6].centerY(),
						0, false, 1, 1);
		font.drawString(g, curLan.login, curHUDArea[6].centerX(),
				curHUDArea[6].centerY(), 3, 0xffffffff, 25);
		// Only language codes 0 to 2 select their own frame in actions 11 and 12; any other code
		// falls back to frame 0.
		int lan = 0;
		switch (Sys.getLan()) {
		case 0:
			lan = 0;
			break;
		case 1:
			lan = 1;
			break;
		case 2:
			lan = 2;
			break;
		}
		// 语言显示
		curImgHUD.getAction(6).getFrameId(pressMenuHUD == 9 ? 1 : 0)
				.paintFrame(g, curHUDArea[9].centerX(), curHUDArea[9].centerY(),
						0, true, 1, 1);
		curImgHUD.getAction(11).getFrameId(lan)
				.paintFrame(g, curHUDArea[9].centerX(), curHUDArea[9].centerY(),
						0, true, 1, 1);
		
		curImgHUD.getAction(6).getFrameId(2).paintFrame(g,
				curHUDArea[10].centerX(), curHUDArea[10].centerY(), 0, true, 1,
				1);
		curImgHUD.getAction(12).getFrameId(lan).paintFrame(g,
				curHUDArea[10].centerX(), curHUDArea[10].centerY(), 0, true, 1,
				1);
	}

	public void Pressed(float x, float y, int pointerID) {

	}

	public void Move(float x, float y, int pointerID) {

	}

	public void Released(float x, float y, int pointerID) {

	}

	public void PressedHUD(float x, float y, int pointerID) {
		// Blocks presses while a Facebook login is pending or running, so a second one cannot
		// start.
		if(facebookLoginIndex==1 || facebookLoginIndex == 2){
			return;
		}
		// Remembers the area under the finger; ReleasedHUD acts only if the release lands on that
		// same area.
		pressMenuHUD = getPointNum(curHUDArea, x, y, (byte)1);
	}

	public void MoveHUD(float x, float y, int pointerID) {
	}

	public void ReleasedHUD(float x, float y, int pointerID) {
		if(facebookLoginIndex==1 || facebookLoginIndex == 2){
			return;
		}
		int point = getPointNum(curHUDArea, x, y, (byte)2);
		if (point == pressMenuHUD) {
			switch (pressMenuHUD) {
			case 2: 
				if(isCanInput())
				InterstellarMain.handler.input(1020);/** 输入账号框 */
				break;
			case 3:
				if(isCanInput())
				InterstellarMain.handler.input(1030);/** 输入密码框 */
				break;
			case 5: // 注册
				InterstellarCover.setST((byte) 70);
				break;
			case 6: // 登录
				loginLoginAccount();
				break;
			case 8:
				InterstellarCover.setST((byte) 2);
				break;
			case 9: // Facebook 登录
				// The callback only advances the index from 0, so after a finished login (index 3)
				// a further callback does not log in again until init runs.
				InterstellarMain.handler.loginWithFacebook(new DataCallBack() {
					@Override
					public void callback(Object data) {
						super.callback(data);
						fbUser = (FacebookUserBean) data;
						if(facebookLoginIndex==0){
							facebookLoginIndex = 1;
						}
						System.out.println("facebookLoginIndex=" + facebookLoginIndex);
					}
				});
				break;

			}
		}
		// Cleared after every handled release so that the next press starts fresh.
		pressMenuHUD = -1;
	}

	/**
	 * Needs a non-empty account and then a non-empty password, showing dialog 32 or 33 when one is
	 * missing.
	 */
	public void loginLoginAccount() {
		if (text_登陆账号 != null && !text_登陆账号.equals("")) {
			if (text_登陆密码 != null && !text_登陆密码.equals("")) {
				loginResponse = gateClient.login(text_登陆账号, text_登陆密码);
				// Any response clears is登陆转转转 and sets isCircle to -99999999; status 0 succeeds,
				// 1010001 stores the converted titles end time for dialog 126, and every other
				// status shows dialog 29.
				if (loginResponse != null) {
					is登陆转转转 = false;
					isCircle = -99999999;
					switch (loginResponse.getStatus()) {
					case 1010001:
						fenghaotime = GameMath.getTime2(loginResponse
								.getTitlesEndTime());
						setDialog((byte) 126); // 正在封号
						break;
					case 0:
						loginLoginAccountSuccess(loginResponse);
						break;
					default:
						setDialog((byte) 29);
						break;
					}
				} else {
					// With no response, isCircle starts at 0 if it was negative, is登陆转转转 is set,
					// and the dialog callback calls this method again when button 0 is clicked.
					if (isCircle < 0)
						isCircle = 0;
					is登陆转转转 = true;
					InterstellarCover.dialog.callback = new Callback() { // 回调
						public void callback(int clickNum) {
							switch (clickNum) {
							case 0:
								loginLoginAccount();
								break;
							}
						}
					};
				}
			} else {
				setDialog((byte) 33); // 请输入密码
			}
		} else {
			setDialog((byte) 32); // 请输入账号
		}
	}

	public void loginLoginAccountSuccess(LoginResponse mm) {
		setDialog((byte) 28); // 登陆成功
		isLoginSuccess = true;
		// Saves with flag false, where the Facebook path passes true.
		localUserData.saveLocalUserData(mm, false);
		file.saveUserData();

		// A last server id of 0 selects the first list entry; any other id is looked up in
		// selServer1's list.
		if (mm.getLastloginserverid() != 0) {
			curServerIndex = InterstellarCover.selServer1
					.getServerListIndex(mm.getLastloginserverid());
		} else if (mm.getLastloginserverid() == 0) {
			curServerIndex = 0;
		}

		InterstellarCover.setST((byte) 80);
	}

	public void threeloginLoginAccount(FacebookUserBean user) {
		if (user != null) {
			String login = prefix_FB + user.id;
			String pwd = "123456";
			// The password is the same fixed string for every Facebook user, so the account is
			// told apart only by prefix_FB plus the id.
			loginResponse = gateClient.thridPartyLogin(login, pwd);
			if (loginResponse != null) {
				is登陆转转转 = false;
				isCircle = -99999999;
				switch (loginResponse.getStatus()) {
				case 1010001:
					// 封号
					fenghaotime = GameMath.getTime2(loginResponse
							.getTitlesEndTime());
					setDialog((byte) 126);
					break;
				case 0:
					threeloginLoginAccountSuccess(loginResponse);
					break;
				default:
					setDialog((byte) 29); // 登录失败
					break;
				}
			} else {
				setDialog((byte) 29); // 登录失败
			}

		}//end if user != null
		// Also set when user is null, which ends the period in which touches are blocked.
		facebookLoginIndex =3;
	}

	public void threeloginLoginAccountSuccess(LoginResponse mm) {
		setDialog((byte) 28); // 登陆成功
		isLoginSuccess = true;
		localUserData.saveLocalUserData(mm, true);
		file.saveUserData();

		if (mm.getLastloginserverid() != 0) {
			curServerIndex = InterstellarCover.selServer1
					.getServerListIndex(mm.getLastloginserverid());
		} else if (mm.getLastloginserverid() == 0) {
			curServerIndex = 0;
		}

		InterstellarCover.setST((byte) 80);
	}
}
