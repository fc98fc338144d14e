/*
 * Draws and drives the legion member-management page: a scrollable member table with at most seven
 * visible rows, plus a five-button popup that acts on the tapped member. Scroll state is shared
 * through the y成员列表2/maxY成员列表2/pressY2_成员列表2 fields and a finger state byte, where 0 is idle, 1
 * pressed, 2 dragging, 3 and 4 a decelerating fling, and 6 the open popup. The press, move and
 * release handlers advance that state, run成员列表2 steps a fling each tick, and draw成员管理 reads it.
 * Granting a position sends a client message whose success callback updates the member and closes
 * the popup.
 */
package com.ixrerel.ui;

import com.brivavan.engine.Global;
import com.brivavan.interstellar.net.ClientMessage;
import com.brivavan.interstellar.net.CommonUserClient;
import com.brivavan.interstellar.net.FrontEvent;
import com.brivavan.interstellar.net.Message;
import com.brivavan.interstellar.net.MessageManager;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.legion.GuildMember;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.utils.GameMath;

public abstract class UI_Legion_Info2_MemberManager extends UI_Legion_Into1{
	/**
	 * 是否有某个choice的权限 true/false
	 */
	public boolean[] isHavePermission(int index){
		boolean[] b={false,false,false,false,false};
		if(mylegion==null){return b;};
		if(index<0){return b;}
		if(index>=mylegion.memers.size()){return b;}
		GuildMember gm=mylegion.memers.get(index);
		
		// For another member, a slot opens only when the viewer's rank is strictly higher; for
		// example a type-3 viewer over a type-1 member gets slots 1 to 4 but not 0.
		if(gm.playerId!=savedata[0].userData.getUser_id()){
			if(savedata[0].userData.guildMemberType>gm.type){
				//可以被授予移交军团长
				if(savedata[0].userData.guildMemberType==4){
					b[0]=true;
				}
				//可以被授予副军团长
				if(savedata[0].userData.guildMemberType>=3){
					b[1]=true;
				}
				//可以被授予精英军团，可以被踢出
				if(savedata[0].userData.guildMemberType>=2){
					b[2]=true;
					b[4]=true;
				}
				if(savedata[0].userData.guildMemberType>=1){
					b[3]=true;
				}
			}
		}else{
			//可以离开
			if(savedata[0].userData.guildMemberType<=4){
				b[4]=true;
			}
		}
		
		return b;
	}
	/**
	 * 成员职位对应的操作按钮序号，没有对应时返回-1
	 */
	public int coPositionToControlID(int index){
		// Types other than 0 to 3 stay at -1, so no button is drawn as the current position.
		int id=-1;
		int type=mylegion.memers.get(index).type;
		switch(type){
		case 3:
			id=0;
			break;
		case 2:
			id=1;
			break;
		case 1:
			id=2;
			break;
		case 0:
			id=3;
			break;
		}
		return id;
	}
	/**贴紧边缘*/
	public void moveToSide成员列表2(){
		// Scroll offsets run from 0 at the top down to maxY成员列表2, which is 0 or negative; this
		// only clamps and leaves the drag base pressY2_成员列表2 untouched.
		if(y成员列表2>=0) {
			y成员列表2=0;
		}
		if(y成员列表2<=maxY成员列表2) {
			y成员列表2=maxY成员列表2;
		}
	}
	/**
	 * Clamps and also stores the result as the base offset for the next drag.
	 */
	public void releasedToSide成员列表2() {
		if(y成员列表2>=0) {
			y成员列表2=0;
		}
		if(y成员列表2<=maxY成员列表2) {
			y成员列表2=maxY成员列表2;
		}
		pressY2_成员列表2=y成员列表2;
	}
	/**贴紧边缘*/
	public void runToSide成员列表2(){
		if(y成员列表2>=0) {
			y成员列表2=0;
			pressY2_成员列表2=y成员列表2;
		}
		if(y成员列表2<=maxY成员列表2) {
			y成员列表2=maxY成员列表2;
			pressY2_成员列表2=y成员列表2;
		}
	}
	/**贴紧边缘*/
	public void run自动ToSide成员列表2(){
		if(y成员列表2>=0) {
			y成员列表2=0;
			speedY_自动成员列表2=0;
			setFinger成员列表2((byte)0);
		}
		if(y成员列表2<=maxY成员列表2) {
			y成员列表2=maxY成员列表2;
			speedY_自动成员列表2=0;
			setFinger成员列表2((byte)0);
		}
		pressY2_成员列表2=y成员列表2;
	}
	/**
	 * Called per tick; a fling loses one unit of speed each tick, so a speed of 40 coasts
	 * 40+39+...+1 = 820 pixels unless an edge stops it first.
	 */
	public void run成员列表2(){
		switch(finger成员列表2){
		// Positive speed moves the rows down, toward the top of the list.
		case 3:
			speedY_自动成员列表2 -= 1;
			if (speedY_自动成员列表2 <= 0) {
				speedY_自动成员列表2 = 0;
				setFinger成员列表2((byte)0);
			}
			y成员列表2 += speedY_自动成员列表2;
			run自动ToSide成员列表2();
			break;
		// Negative speed climbs back toward 0 and moves the rows up.
		case 4:
			speedY_自动成员列表2 += 1;
			if (speedY_自动成员列表2 >= 0) {
				speedY_自动成员列表2 = 0;
				setFinger成员列表2((byte)0);
			}
			y成员列表2 += speedY_自动成员列表2;
			run自动ToSide成员列表2();
			break;
		}
		// Applies the edge clamp even when no fling is running.
		runToSide成员列表2();
	}
	public void draw成员管理(Graphics g){
		int w=curImgHUD.getAction(6).getFrameId(0).getRectangle().getIntWidth()/3;
		int h=curImgHUD.getAction(6).getFrameId(0).getRectangle().getIntHeight()/3;
		curImgHUD.getAction(6).getFrameId(0).paintNinePatch(g, Global.halfHUDW+64,Global.halfHUDH+22, 760, 370, w, h);
		
		w=curImgHUD.getAction(6).getFrameId(0).getRectangle().getIntWidth()/3;
		h=curImgHUD.getAction(6).getFrameId(0).getRectangle().getIntHeight()/3;
		float pw=curHUDArea[14].getWidth(),ph=curHUDArea[14].getHeight();
		curImgHUD.getAction(6).getFrameId(0).paintNinePatch(g, curHUDArea[14].centerX(),curHUDArea[14].centerY(), pw, ph, w, h);
		clipF(g, curHUDArea[14].x+1,curHUDArea[14].y,curHUDArea[14].getWidth()-2, curHUDArea[14].getHeight());
		// Column x offsets from the panel's left edge for the five member fields.
		float[] sx={75,225,375,525,675};
		
		curImgHUD.getAction(7).getFrameId(0).paintFrame(g, curHUDArea[14].centerX(),curHUDArea[14].y+30, 0, true, 3.15f, 1.5f);
		for(int i=0;i<curLan.legionMemberProp.length;i++){
			AllUI.font.drawString(g, curLan.legionMemberProp[i],sx[i]+curHUDArea[14].x, curHUDArea[14].y+30, 3,0xffffffff , 16);
		}
		g.resetClip();
		
		float iy,ih;
		iy=curHUDArea[14].y+51;
		ih=curHUDArea[14].bottom()-iy-1;
		// The list body starts 51 below the panel top and is split into seven equal rows.
		float lineH=ih/7;
		//最多存在7个
		clipF(g, curHUDArea[14].x+1,iy,curHUDArea[14].getWidth()-2, ih);
		int memberCount=mylegion.memers.size();
		
		if(memberCount<=7){
			maxY成员列表2=0;
		}else{
			// For example 10 members with lineH 40 give maxY = -120, enough to bring the last
			// three rows into view.
			maxY成员列表2=-(memberCount-7)*lineH;
		}
		for(int i=0;i<mylegion.memers.size();i++){
			GuildMember gm=mylegion.memers.get(i);
			// Odd rows get a background stripe, sized to the row height.
			if(i%2==1){
				curImgHUD.getAction(7).getFrameId(0).paintFrame(g, curHUDArea[14].centerX(), iy+lineH/2+i*lineH+y成员列表2, 0, true, 3.15f, lineH/28f);
			}
			//对应sx
			String s0=gm.getType(),s1=gm.nickName,s2=""+gm.power,s3=""+gm.honor,s4=gm.getState();
			String[] ss={s0,s1,s2,s3,s4};
			for(int k=0;k<curLan.legionMemberProp.length;k++){
				AllUI.font.drawString(g, ss[k],sx[k]+curHUDArea[14].x, y成员列表2+(iy+lineH/2+i*lineH), 3,0xffffffff , 16);
			}
			if(sel成员列表2Index==i){
				curImgHUD.getAction(8).getFrameId(0).paintFrame(g, curHUDArea[14].centerX(), iy+lineH/2+i*lineH+y成员列表2-2, 0, true, 3.15f, 0.7f);
			}
		}
		g.resetClip();
		
		// The popup is drawn only while a member row is selected.
		if(sel成员列表2Index>=0){
			curImgHUD.getAction(0).getFrameId(8).paintFrame(g, midX_ManagerMember, midY_ManagerMember, 0, true, 1, 1);
			for(int i=0;i<curLan.legionManagerControl.length;i++){
				//是否为灰色
				if(coPositionToControlID(sel成员列表2Index)==i){
					curImgHUD.getAction(3).getFrameId(1).paintFrame(g, midX_ManagerMember, midY_ManagerMember-90+i*45, 0, true,  1, 1);
				}else{
					if(isHavePermission(sel成员列表2Index)[i]){
						curImgHUD.getAction(3).getFrameId(0).paintFrame(g, midX_ManagerMember, midY_ManagerMember-90+i*45, 0, true,  1, 1);
						if(i==4&&selManagerMemberIndex==i){
							curImgHUD.getAction(3).getFrameId(1).paintFrame(g, midX_ManagerMember, midY_ManagerMember-90+i*45, 0, true,  1, 1);
						}
					}else{
						curImgHUD.getAction(3).getFrameId(2).paintFrame(g, midX_ManagerMember, midY_ManagerMember-90+i*45, 0, true,  1, 1);
					}
				}
				
				// The last button reads as exit instead of its usual label when the selected
				// member is the viewer.
				if(mylegion.memers.get(sel成员列表2Index).playerId==savedata[0].userData.getUser_id()&&i==curLan.legionManagerControl.length-1){
					drawName(g,curLan.exit, midX_ManagerMember,midY_ManagerMember-90+i*45, 3,16, 0.4f);
				}else{
					drawName(g,curLan.legionManagerControl[i], midX_ManagerMember,midY_ManagerMember-90+i*45, 3,16, 0.4f);
				}
			}
		}
		
		//滚动条
		if(memberCount>7){
			float h14=curHUDArea[14].getHeight()-10;
			for(int i=0;i<3;i++){
				curImgHUD.getAction(14).getFrameId(1).paintFrame(g, curHUDArea[14].right()-4, curHUDArea[14].y+5, 0, true, h14/314f, h14/314f);
			}
			float pf=h14-curImgHUD.getAction(14).getFrameId(0).getRectangle().getHeight()-1;
			// The thumb position is the scrolled fraction clamped to 0..1; y = -60 with maxY =
			// -120 puts the thumb halfway down its track.
			float bili=y成员列表2/maxY成员列表2;
			if(bili>=1){bili=1;}else if(bili<=0){bili=0;}
			curImgHUD.getAction(14).getFrameId(0).paintFrame(g, curHUDArea[14].right()-4, curHUDArea[14].y+5+pf*bili, 0, true, 1, 1);
		}
	}
	/**
	 * Presses count only when the press began on HUD area 14, the member panel.
	 */
	public void pressHUD成员管理(float x,float y,int pointerId){
		if(pressMenuHUD==14){
			int w=curImgHUD.getAction(0).getFrameId(8).getRectangle().getIntWidth();
			int h=curImgHUD.getAction(0).getFrameId(8).getRectangle().getIntHeight();
			
			if(sel成员列表2Index>=0){
				// A press inside the popup frame picks the button whose 44-pixel band, centred 45
				// apart from midY-90, holds the point, then returns so the list does not start a
				// drag.
				if(GameMath.bInRect(x, y, midX_ManagerMember-w/2, midY_ManagerMember-h/2, w, h)){
					for(int i=0;i<5;i++){
						if(GameMath.bInRect(x, y, midX_ManagerMember-w/2, midY_ManagerMember-90+i*45-22, w, 44)){
							selManagerMemberIndex=i;
							break;
						}
					}
					setFinger成员列表2((byte)6);
					return;
				}
			}
			// While the popup is open, presses outside it do not start scrolling.
			if(finger成员列表2!=6){
				switch(finger成员列表2){
				case 0:
					setFinger成员列表2((byte)1);
					pressY_成员列表2 = y;
					lastPressTime成员列表2 = GameMath.nowTimeMillis();
					lastPressY成员列表2 = y;
					break;
				// A press during a fling halts it and makes the current offset the drag base.
				case 3:
				case 4:
					setFinger成员列表2((byte)1);
					speedY_自动成员列表2 = 0;
					pressY2_成员列表2 = y成员列表2;// 记录当前页面默认的位置信息
					pressY_成员列表2 = y;
					lastPressTime成员列表2 = GameMath.nowTimeMillis();
					lastPressY成员列表2 = y;
					break;
				}
			}
			
		}
	}
	/**
	 * Acts on a HUD area only when the release lands on the same area as the press; the list
	 * release handling then runs in every case.
	 */
	public void releasedHUD成员管理(float x,float y,int pointerId){
		int hudNum=getPointNum(curHUDArea,x,y,(byte)2);
		if(hudNum==pressMenuHUD){
			switch(hudNum){
			case 1:
				InterstellarCover.setST((byte)47);
				break;
			case 2:case 3:case 4:
				// Areas 2 to 4 map to legion states 5 to 7.
				setStatus_ui_legion((byte)(hudNum+3));
				break;
			case 7:
			case 9:
			case 10:
				// Areas 7, 9 and 10 map to sub-pages 0, 2 and 3.
				setStatus_Legion_Info2((byte)(hudNum-7));
				break;
			case 8:
				setDialog((byte)-42);
				break;
			}
		}
		
		releasedfinger成员列表2(x,y,pointerId);
	}
	private void releasedfinger成员列表2(float x,float y,int pointerId){
		// Runs only on the page that shows this member list, legion state 6 with sub-page 0.
		if(status_ui_legion!=6){return;}
		if(status_legion_info2!=0){return;}
		switch(finger成员列表2){
		case 6:
			int w=curImgHUD.getAction(0).getFrameId(8).getRectangle().getIntWidth();
			int h=curImgHUD.getAction(0).getFrameId(8).getRectangle().getIntHeight();
			is操作成员=false;
			// A button acts only when press and release fall on the same button.
			for(int i=0;i<5;i++){
				if(GameMath.bInRect(x, y, midX_ManagerMember-w/2, midY_ManagerMember-90+i*45-22, w, 44)){
					//点中了某个功能
					is操作成员=true;
					if(selManagerMemberIndex==i){
						if(isHavePermission(sel成员列表2Index)[i]){
							if(i<=3){
								//授予权限
								final GuildMember gm=mylegion.memers.get(sel成员列表2Index);
								// Granting the position the member already holds sends nothing.
								if(gm.type!=coControlIDToPosition(i)){
									final int position=i;
									// Sends the session id, the member's player id and the target
									// position; the popup stays open until the success callback
									// runs.
									MessageManager.putClientMessage(new ClientMessage(CommonUserClient.ResultBodyType.NONE, 10140023, new Object[]{sessionView.getSessionId(),gm.playerId,coControlIDToPosition(i)}, new FrontEvent() {
										
										@Override
										public void handlerSucess(Object[] objects, Message message) {
											// Only success changes the local member type; a
											// failure leaves everything as it was.
											gm.type=coControlIDToPosition(position);
											is操作成员=false;
											sel成员列表2Index=-1;
											setFinger成员列表2((byte)0);
											selManagerMemberIndex=-1;
										}
										
										@Override
										public void handlerFail(Object[] objects, Message message) {
										}
									}));
								}
							}else{
								//退出公会或者踢人
								GuildMember gm=mylegion.memers.get(sel成员列表2Index);
								// Slot 4 asks to kick another member, keeping their id in
								// selPlayerId for the dialog, or to leave when the row is the
								// viewer's own.
								if(gm.playerId!=savedata[0].userData.getUser_id()){
									//踢人
									selPlayerId=gm.playerId;
									setDialog((byte)115);
								}else{
									//退出
									setDialog((byte)114);
								}
							}
						}else{
							//没有这权限
							setDialog((byte)113);
						}
					}
					break;
				}
			}
			// A release that misses every button closes the popup and clears the selection.
			if(!is操作成员){
				sel成员列表2Index=-1;
				setFinger成员列表2((byte)0);
				selManagerMemberIndex=-1;
			}
			
			break;
		// A tap without a drag selects the row under the point and opens the popup.
		case 1:
			int hudNum=getPointNum(curHUDArea,x,y,(byte)2);
			if(hudNum==14){
				if(mylegion!=null){
					float iy,ih;
					iy=curHUDArea[14].y+51;
					ih=curHUDArea[14].bottom()-iy-1;
					float width=curHUDArea[14].getWidth();
					float lineH=ih/7;
					for(int i=0;i<mylegion.memers.size();i++){
						// The y >= iy check keeps taps on the header row from selecting anything;
						// row bands shift with the scroll offset.
						if(y>=iy && GameMath.bInRect(x, y, curHUDArea[14].centerX()-width/2, iy+lineH/2+i*lineH+y成员列表2-lineH/2, width, lineH)){
							// The popup opens only when lastFinger成员列表 is not 6.
							if(lastFinger成员列表!=6){
								sel成员列表2Index=i;
								setFinger成员列表2((byte)6);
							}
							break;
						}
					}
				}
			}
			break;
		case 2:
			releaseTime成员列表2 = GameMath.nowTimeMillis();
			releaseY成员列表2 = y;
			// Speed is pixels per frame at 30 frames per second, counted from the press; 90 pixels
			// over 100 ms gives 100*30/1000 = 3 frames, so 30. Max(1, ...) guards against a zero
			// divisor on very short gestures.
			float speedY = (releaseY成员列表2 - lastPressY成员列表2)
					/ Math.max(1, (int) (releaseTime成员列表2 - lastPressTime成员列表2) * 30 / 1000);
			if (speedY >= 40) {
				speedY = 40;
			}
			if (speedY <= -40) {
				speedY = -40;
			}
			/**regard it as a flick*/
			if (releaseTime成员列表2 - lastDragTime成员列表2 <= 20) {
				if (speedY >= 0) {
					speedY_自动成员列表2 = speedY;
					setFinger成员列表2((byte)3);
				} else if (speedY < 0) {
					speedY_自动成员列表2 = speedY;
					setFinger成员列表2((byte)4);
				}
			} else {
				releasedToSide成员列表2();
				setFinger成员列表2((byte)0);
			}

			break;
		}
	}
	public void moveHUD成员管理(float x,float y,int pointerId){
		switch(finger成员列表2){
		case 1:
			// Movement under 5 pixels stays a tap; crossing it becomes a drag and resets the press
			// point so the list does not jump.
			if(Math.abs(y-pressY_成员列表2)>=5){
				setFinger成员列表2((byte)2);
				pressY_成员列表2=y;
			}
			break;
		case 2:
			sel成员列表2Index=-1;
			lastDragTime成员列表2 = GameMath.nowTimeMillis();
			lastDragY成员列表2 = y;
			// The new offset is the finger's travel since the drag began plus the offset saved at
			// that moment.
			y成员列表2 = lastDragY成员列表2 - pressY_成员列表2;
			y成员列表2+=pressY2_成员列表2;
			moveToSide成员列表2();
			break;
		}
	}
	/**
	 * Ids 0 to 2 map to positions 3 to 1; any other id, including 3, maps to position 0.
	 */
	public int coControlIDToPosition(int id){
		int position = 0;
		switch(id){
		case 0:
			position=3;
			break;
		case 1:
			position=2;
			break;
		case 2:
			position=1;
			break;
		}
		return position;
	}
}
