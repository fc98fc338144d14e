/*
 * Draws a HUD screen over InterstellarCover.bigmission with five views picked by label: an
 * eight-button menu, a column of info lines, a code entry form sent to the server, a scrolling
 * help text and an account and password form. setLabel switches the view and swaps curHUDArea for
 * the hit areas of a matching sprite frame, and both paintHUD and ReleasedHUD branch on label, so
 * each view's drawing and its button indices must agree. PressedHUD records which area and which y
 * were touched. ReleasedHUD fires an action only when the release lands on the same area as the
 * press. MoveHUD scrolls the help text using the y stored by PressedHUD and the offset stored by
 * ReleasedHUD.
 */
package com.ixrerel.ui;

import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.interstellar.net.ClientMessage;
import com.brivavan.interstellar.net.CommonUserClient;
import com.brivavan.interstellar.net.FrontEvent;
import com.brivavan.interstellar.net.Message;
import com.brivavan.interstellar.net.MessageManager;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.client.interstellar.C_CodeExchangeRequest;
import com.brivavan.user.interstellar.Statics.StaticsFunction;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.def.HelpText_Def;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.main.InterstellarMain;

public class UI_Setup extends AllUI {

    /**
     * Scroll offset of the help text, kept between 0 and a negative limit by helpTextToSide.
     */
    public float helpTextY;
    public float moveHelpY;
    /**
     * pressHelpY is the y of the last HUD press, and pressHelpY2 is helpTextY as it stood at the
     * last release; together they anchor a drag.
     */
    public float pressHelpY;
    public float pressHelpY2;

    /**
     * View ids stored in label; setLabel, paintHUD and ReleasedHUD each switch on these same five
     * values.
     */
    public final byte LABEL_主页 = 0;
    public final byte LABEL_客服 = 1;
    public final byte LABEL_兑换码 = 2;
    public final byte LABEL_帮助说明 = 3;
    public final byte LABEL_账号绑定 = 4;
    
    public byte label = LABEL_主页;

    public void init() {
        super.init();
        // curHUDArea is assigned here directly because label already starts as LABEL_主页, so the
        // setLabel call below returns early and would not load the areas.
        curImgHUD = new Playerr(Sys.spriteRoot + "UI_lvselect", true, true, false);
        curHUDArea = curImgHUD.getAction(0).getFrameId(4).getReformedCollisionAreas(Global.halfHUDW, Global.halfHUDH);
        setLabel(LABEL_主页);
    }

    public void setLabel(byte label) {
    	// Returns early on the current label, so re-selecting a view does not clear its typed text
    	// or its scroll offset.
    	if(this.label==label){
    		return;
    	}
    	this.label=label;
    	switch (label) {
		case LABEL_主页:
			curHUDArea = curImgHUD.getAction(0).getFrameId(4).getReformedCollisionAreas(Global.halfHUDW, Global.halfHUDH);
			break;
		case LABEL_客服:
			curHUDArea = curImgHUD.getAction(0).getFrameId(5).getReformedCollisionAreas(Global.halfHUDW, Global.halfHUDH);
			break;
		case LABEL_兑换码:
			text_兑换码="";
			curHUDArea = curImgHUD.getAction(0).getFrameId(6).getReformedCollisionAreas(Global.halfHUDW, Global.halfHUDH);
			break;
		case LABEL_帮助说明:
			// Opening help scrolls it back to the top; LABEL_帮助说明 takes its hit areas from frame
			// 5, the same frame as LABEL_客服.
			helpTextY=0;
			curHUDArea = curImgHUD.getAction(0).getFrameId(5).getReformedCollisionAreas(Global.halfHUDW, Global.halfHUDH);
			break;
		case LABEL_账号绑定:
			text_更改账号="";
			text_更改密码="";
			curHUDArea = curImgHUD.getAction(0).getFrameId(7).getReformedCollisionAreas(Global.halfHUDW, Global.halfHUDH);
			break;
		}
    }

    public void run() {
        super.run();
    }

    public void paint(Graphics g) {
        InterstellarCover.bigmission.paint(g);
    }

    public void paintHUD(Graphics g) {
        InterstellarCover.bigmission.paintHUD(g);
        // Frame 4 is painted under every view; the other views paint their own frame on top of it
        // inside their draw methods.
        curImgHUD.getAction(0).getFrameId(4).paintFrame(g, Global.halfHUDW, Global.halfHUDH, 0, false, 1, 1);
        switch (label) {
		case LABEL_主页:
			draw主页(g);
			break;
		case LABEL_客服:
			draw客服(g);
			break;
		case LABEL_兑换码:
			draw兑换码(g);
			break;
		case LABEL_帮助说明:
			draw帮助说明(g);
			break;
		case LABEL_账号绑定:
			draw账号绑定(g);
			break;
		}
    }

    private void draw主页(Graphics g) {
        font.drawString(g, curLan.setupText1, curHUDArea[9].centerX(), curHUDArea[9].centerY() - 50, Graphics.HCENTER | Graphics.VCENTER, -1, 20);
        font.drawString(g, curLan.setupText2 + InterstellarMain.handler.getVersionName(), curHUDArea[9].centerX(), curHUDArea[9].centerY() - 20, Graphics.HCENTER | Graphics.VCENTER, -1, 15);
        font.drawString(g, curLan.setupText3, curHUDArea[9].centerX(), curHUDArea[9].centerY() + 10, Graphics.HCENTER | Graphics.VCENTER, 0xff04C7DD, 15);
        font.drawString(g, curLan.setupText4, curHUDArea[9].centerX(), curHUDArea[9].centerY() + 30, Graphics.HCENTER | Graphics.VCENTER, 0xff04C7DD, 15);
        
        // Button i is drawn at curHUDArea[i+1], so it is highlighted when pressMenuHUD is i+1, and
        // ReleasedHUD handles it as id i+1. For example, the music toggle is i = 2, drawn at area
        // 3 and handled by case 3.
        for (int i = 0; i < 8; i++) {
        	if (pressMenuHUD == i + 1) {
        		// The filter is switched on only around the pressed button and switched off again
        		// after its text, so only one button shows it.
        		g.setFilter(true);
            }
            curImgHUD.getAction(16).getFrameId(i).paintFrame(g, curHUDArea[i+1].centerX(), curHUDArea[i+1].centerY(), 0, true, 1, 1);
            String s1 = curLan.setupLabel[i][0];
            String s2 = curLan.setupLabel[i][1];
            if (i == 0 && Sys.getLan()==2) {
                s1 = curLan.setupFeedBack[i][0];
                s2 = curLan.setupFeedBack[i][1];
            }else if (i == 2) {
                // The music and sound labels append ON or OFF depending on whether the stored size
                // is above zero, matching the test used by the toggles in ReleasedHUD.
                s1 = curLan.setupLabel[i][0] + (localUserData.musicSize > 0 ? curLan.ON : curLan.OFF);
            }else if (i == 3) {
                s1 = curLan.setupLabel[i][0] + (localUserData.soundSize > 0 ? curLan.ON : curLan.OFF);
            }
            font.drawString(g, s1, curHUDArea[i+1].centerX() + 22, curHUDArea[i+1].centerY() - 10, Graphics.HCENTER | Graphics.VCENTER, 0xff04C7DD, 15);
            font.drawString(g, s2, curHUDArea[i+1].centerX() + 22, curHUDArea[i+1].centerY() + 10, Graphics.HCENTER | Graphics.VCENTER, -1, 12);
            if (pressMenuHUD == i + 1) {
            	 g.setFilter(false);
            }
        }
    }

    private void draw客服(Graphics g){
        curImgHUD.getAction(0).getFrameId(5).paintFrame(g, Global.halfHUDW, Global.halfHUDH, 0, false, 1, 1);
        
        int dy = StaticsVariables.isEN() ? -25 : 0;
        for (int i = 0; i < curLan.waiterInfo.length; i++) {
            font.drawString(g, curLan.waiterInfo[i], dy + (curHUDArea[1].centerX() - 220), curHUDArea[1].centerY() - 120 + 60 * i, Graphics.LEFT | Graphics.VCENTER, 0xff04C7DD, 25);
        }
    }
    
    private void draw兑换码(Graphics g){
        curImgHUD.getAction(0).getFrameId(6).paintFrame(g, Global.halfHUDW, Global.halfHUDH, 0, false, 1, 1);
    	
        font.drawString(g, StaticsVariables.isEN() ? "Code:" : curLan.exchangeCode+":", curHUDArea[3].right()-5, curHUDArea[3].centerY(), Graphics.RIGHT | Graphics.VCENTER, 0xff04C7DD, 20);
        
        // Corner sizes for the nine-patch are a third of the source frame's width and height; the
        // box fills area 4 and is 28 pixels shorter than it.
        int w = curImgHUD.getAction(20).getFrameId(1).getRectangle().getIntWidth() / 3;
        int h = curImgHUD.getAction(20).getFrameId(1).getRectangle().getIntHeight() / 3;
        float drawSizeW = curHUDArea[4].getWidth();
        float drawSizeH = curHUDArea[4].getHeight()-28;
        curImgHUD.getAction(20).getFrameId(1).paintNinePatch(g, curHUDArea[4].centerX(), curHUDArea[4].centerY(), drawSizeW, drawSizeH, w, h);
        
        font.drawString(g, text_兑换码, curHUDArea[4].x + 5, curHUDArea[4].centerY(), Graphics.LEFT | Graphics.VCENTER, -1, 20);

    	//取消
        curImgHUD.getAction(17).getFrameId(pressMenuHUD==1?1:0).paintFrame(g, curHUDArea[1].centerX(), curHUDArea[1].centerY(), 0, false, 1, 1);
        // While a button is pressed, frame 1 is drawn instead of frame 0, and drawName receives 26
        // instead of 23.
        drawName(g, curLan.cancel, curHUDArea[1].centerX(), curHUDArea[1].centerY(), Graphics.HCENTER | Graphics.VCENTER, pressMenuHUD==1?26:23, 1);
    	//确定
    	curImgHUD.getAction(17).getFrameId(pressMenuHUD == 2 ? 1 : 0).paintFrame(g, curHUDArea[2].centerX(), curHUDArea[2].centerY(), 0, false, 1, 1);
        drawName(g, curLan.ok, curHUDArea[2].centerX(), curHUDArea[2].centerY(), Graphics.HCENTER | Graphics.VCENTER, pressMenuHUD==2?26:23, 1);
    }
    
    private void draw帮助说明(Graphics g) {
        font.drawString(g, curLan.help, curHUDArea[1].centerX(), curHUDArea[1].y + 80, Graphics.HCENTER | Graphics.VCENTER, 0xff03CBEA, 0xff00FFFF, 30);
        // The clip starts 115 pixels below the top of area 1, so the title drawn above at y + 80
        // stays visible, while scrolled text is cut off above that line.
        clipF(g,curHUDArea[1].x, curHUDArea[1].y+115, curHUDArea[1].getWidth(), curHUDArea[1].getHeight()-115);


        // Each entry i gets its own extra offset added to y = area.y + 130 + i * 25 + helpTextY.
        // For example, entry 2 in this table with no scroll gives area.y + 130 + 50 + 125 = area.y
        // + 305.
        int[] cnY = new int[]{5, 0, 125, 120, 185, 180, 340, 335, 420, 415, 440, 435, 460, 455, 479, 474, 5000, 5000};		

        for (int i = 0; i < HelpText_Def.datas.length; i++) {
            String helpText = HelpText_Def.getText(i);
            if (StaticsVariables.isEN()) {
                cnY = new int[]{0, 0, 255, 255, 410, 410, 725, 725, 905, 905, 965, 965, 1025, 1025, 1120, 1120, 5000, 5000};
            }
            // Type 0 entries are drawn as single lines at size 22, and all other entries wrap at
            // width 420 in size 15.
            if (HelpText_Def.datas[i].Type == 0) {
                font.drawString(g, helpText, 20 + curHUDArea[1].x, curHUDArea[1].y + 130 + i * 25 + helpTextY + cnY[i], Graphics.TOP, 0xff03CBEA, 0xff00FFFF, 22);
            }else {
            	font.setSize(15);
                font.drawStringMulti(g, helpText, curHUDArea[1].x + 50, curHUDArea[1].y + 130 + i * 25 + helpTextY + cnY[i], Graphics.TOP, -1, 420);
            }
        }
        
        // Removes the clip so that later HUD drawing is not cut to the help region.
        g.resetClip();
    }
    
    private void draw账号绑定(Graphics g){
        curImgHUD.getAction(0).getFrameId(7).paintFrame(g, Global.halfHUDW, Global.halfHUDH, 0, false, 1, 1);
    	//账号
        font.drawString(g, curLan.account+ " :", curHUDArea[3].centerX(), curHUDArea[3].centerY(),  Graphics.VCENTER | Graphics.HCENTER,-1, 24);
        // While a field is null or empty, its prompt is drawn at 60% alpha in its place; alpha is
        // set back to 1 so the rest of the frame is not faded.
        if(text_更改账号!= null && !text_更改账号.equals("")){
            font.drawString(g, text_更改账号, curHUDArea[4].x, curHUDArea[4].centerY(),  Graphics.LEFT | Graphics.VCENTER, 0xffC2C2C2, 18);
        }else{
        	g.setAlpha(0.6f);
            font.drawString(g, curLan.inputAccount, curHUDArea[4].x, curHUDArea[4].centerY(),  Graphics.LEFT | Graphics.VCENTER, 0xffC2C2C2, 18);
            g.setAlpha(1f);
        }
        
        //密码
        font.drawString(g, curLan.password+ " :", curHUDArea[5].centerX(), curHUDArea[5].centerY(),  Graphics.VCENTER | Graphics.HCENTER,-1, 24);
        if(text_更改密码!= null && !text_更改密码.equals("")){
            // The password is drawn through StaticsFunction.getMiZiFu rather than as typed.
            font.drawString(g, StaticsFunction.getMiZiFu(text_更改密码), curHUDArea[6].x, curHUDArea[6].centerY(),  Graphics.LEFT | Graphics.VCENTER, 0xffC2C2C2, 18);
        }else{
        	g.setAlpha(0.6f);
            font.drawString(g, curLan.inputPassword, curHUDArea[6].x, curHUDArea[6].centerY(),  Graphics.LEFT | Graphics.VCENTER, 0xffC2C2C2, 18);
            g.setAlpha(1f);
        }
        
    	//取消
        curImgHUD.getAction(17).getFrameId(pressMenuHUD==1?1:0).paintFrame(g, curHUDArea[1].centerX(), curHUDArea[1].centerY(), 0, false, 1, 1);
        drawName(g, curLan.cancel, curHUDArea[1].centerX(), curHUDArea[1].centerY(), Graphics.HCENTER | Graphics.VCENTER, pressMenuHUD==1?26:23, 1);
    	//确定
    	curImgHUD.getAction(17).getFrameId(pressMenuHUD == 2 ? 1 : 0).paintFrame(g, curHUDArea[2].centerX(), curHUDArea[2].centerY(), 0, false, 1, 1);
        drawName(g, curLan.ok, curHUDArea[2].centerX(), curHUDArea[2].centerY(), Graphics.HCENTER | Graphics.VCENTER, pressMenuHUD==2?26:23, 1);
    }

    /**
     * Empty, so presses, moves and releases outside the HUD layer do nothing on this screen.
     */
    public void Pressed(float x, float y, int pointer) {
    }

    public void PressedHUD(float x, float y, int pointer) {
        // Remembers the area under the press and the press y: ReleasedHUD compares against the
        // area, and MoveHUD measures the drag from the y.
        pressMenuHUD = getPointNum(curHUDArea, x, y, (byte) 1);
        pressHelpY = y;
    }

    public void Move(float x, float y, int pointer) {
    }
    
    public void Released(float x, float y, int pointer){
    }

    public void ReleasedHUD(float x, float y, int pointer) {
    	int id = getPointNum(curHUDArea, x, y, (byte) 2);
        // An action runs only if the press and the release resolve to the same area index, so
        // dragging off a button cancels it.
        if (pressMenuHUD == id) {
            switch (label) {
			case LABEL_主页:
		        switch (id) {
		            case 0:
		                InterstellarCover.setST((byte) 47);
		                break;
		            case 1:
		                InterstellarMain.handler.joinQQGroup();
		                break;
		            case 2:
		                setLabel(LABEL_客服);
		                break;
		            case 3:
		                // Each toggle flips the value between 0 and 1 and applies the new volume,
		                // then saves the user data so the choice persists.
		                if (localUserData.musicSize <= 0) {
		                    localUserData.musicSize = 1;
		                } else if (localUserData.musicSize > 0) {
		                    localUserData.musicSize = 0;
		                }
		                sound.setMusicVolume(localUserData.getMusicSize());
		                file.saveUserData();
		                break;
		            case 4://音效
		                if (localUserData.soundSize <= 0) {
		                    localUserData.soundSize = 1;
		                } else if (localUserData.soundSize > 0) {
		                    localUserData.soundSize = 0;
		                }
		                sound.setSoundVolume(localUserData.getSoundSize());
		                file.saveUserData();
		                break;
		            case 5://兑换码
		            	setLabel(LABEL_兑换码);
		                break;
		            case 6://帮助
		            	setLabel(LABEL_帮助说明);
		                break;
		            case 7://语言
		                showSelLanguage();
		                break;
		            case 8:
		                setDialog((byte) 45);
		                break;
		        }
				break;
			case LABEL_客服:
				switch (id) {
				case 0:
					setLabel(LABEL_主页);
					break;
				}
				break;
			case LABEL_兑换码:
				switch (id) {
				case 0:
					setLabel(LABEL_主页);
					break;
				case 1:
					setLabel(LABEL_主页);
					break;
				case 2:
					// The current code text is wrapped in a request together with the session id
					// and queued through MessageManager. On failure, the handler opens dialog 93
					// and clears StaticsVariables.text_兑换码, while the success handler does
					// nothing.
					final String text=text_兑换码;
					final C_CodeExchangeRequest request=new C_CodeExchangeRequest(text);
					ClientMessage cmesg=new ClientMessage(CommonUserClient.ResultBodyType.S_CodeExchangeResponse, 10150001, new Object[]{sessionView.getSessionId(),request}, new FrontEvent() {
						@Override
						public void handlerSucess(Object[] objects, Message event) {
						}
						
						@Override
						public void handlerFail(Object[] objects, Message event) {
							StaticsVariables.setDialog((byte)93);
							StaticsVariables.text_兑换码="";
						}
					});
					MessageManager.putClientMessage(cmesg);
					break;
				case 4:
					// Text input opens only when isCanInput allows it; each field passes its own
					// number to handler.input.
					if (isCanInput()) {
						InterstellarMain.handler.input(1080);
					}
					break;
				}
				break;
			case LABEL_帮助说明:
				switch (id) {
				case 0:
					setLabel(LABEL_主页);
					break;
				}
				break;
			case LABEL_账号绑定:
				switch (id) {
				case 0:
					setLabel(LABEL_主页);
					break;
				case 1:
					setLabel(LABEL_主页);
					break;
				case 4:
					if (isCanInput()) {
						InterstellarMain.handler.input(1090);
					}
					break;
				case 6:
					if (isCanInput()) {
						InterstellarMain.handler.input(1100);
					}
					break;
				}
				break;
			}
        }
        // Clears the press so that nothing stays highlighted after the finger is lifted.
        pressMenuHUD = -1;
        // Runs after the switch, so when a release opens help, setLabel has already reset
        // helpTextY to 0 and the next drag starts from the top.
        pressHelpY2 = helpTextY;
    }

    public void MoveHUD(float x, float y, int pointer) {
        // Adds the drag distance to the offset saved at release. For example, with pressHelpY2 =
        // -100, a press at y = 500 and a move to y = 440 give 440 - 500 - 100 = -160. This runs in
        // every view, but only the help view draws with helpTextY.
        helpTextY = y - pressHelpY + pressHelpY2;
        helpTextToSide();
    }

    /**
     * Clamps the offset to the range from -680 to 0, or from -1400 to 0 when
     * StaticsVariables.isEN() is true, since that branch uses larger per-entry offsets for the
     * help text.
     */
    public void helpTextToSide() {
        if (helpTextY >= 0) {
        	helpTextY = 0;
        }
        if (StaticsVariables.isEN()) {
            if (helpTextY <= -1400) {
            	helpTextY = -1400;
            }
        }else {
            if (helpTextY <= -680) {
            	helpTextY = -680;
            }
        }
    }
}
