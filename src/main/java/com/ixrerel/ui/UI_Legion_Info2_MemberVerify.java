/*
 * Runs the screen for reviewing guild join requests. It shows a list of applicants that scrolls by
 * touch, with agree and refuse buttons on each row, a choice of recruit state and a button that
 * refuses all requests. Touch moves through finger成员列表3: 0 idle, 1 pressed, 2 dragging, and 3 or 4
 * coasting after a fling with positive or negative speed. The press, move and release handlers
 * change that state and the offset y成员列表3, and run申请审核 advances coasting once per call. draw申请审核
 * paints rows at that offset and recomputes the lower bound maxY成员列表3 from the request count, and
 * button taps post client messages.
 */
package com.ixrerel.ui;

import com.brivavan.engine.Global;
import com.brivavan.interstellar.net.ClientMessage;
import com.brivavan.interstellar.net.CommonUserClient;
import com.brivavan.interstellar.net.FrontEvent;
import com.brivavan.interstellar.net.Message;
import com.brivavan.interstellar.net.MessageManager;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.legion.AddRequest;
import com.brivavan.legion.C_ChangGuildAddState;
import com.brivavan.legion.C_HandleAddRequest;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.utils.GameMath;

/**
 * y成员列表3 stays between maxY成员列表3 (zero or negative) and 0. pressY2_成员列表3 holds the offset where
 * the current drag began, and a drag adds the finger's travel to it.
 */
public abstract class UI_Legion_Info2_MemberVerify extends UI_Legion_Info2_LvUp{
	/**
	 * Clamps the offset but leaves the drag base alone, so it can be called on every move. If
	 * maxY成员列表3 is 0, both tests hit and the offset ends at 0.
	 */
	public void moveToSide成员列表3(){
		if(y成员列表3>= 0){
			y成员列表3=0;
		}
		if(y成员列表3<=maxY成员列表3){
			y成员列表3=maxY成员列表3;
		}
	}
	/**
	 * Clamps the offset and makes the result the base for the next drag. Used when a drag ends
	 * without a fling.
	 */
	public void releasedToSide成员列表3(){
		if(y成员列表3 >= 0) {
			y成员列表3 = 0;
		}
		if(y成员列表3 <=maxY成员列表3) {
			y成员列表3 =maxY成员列表3;
		}
		pressY2_成员列表3 = y成员列表3;
	}
	/**
	 * Moves the drag base only when the offset was out of range. Because it runs every step, it
	 * pulls the list back in when maxY成员列表3 rises after the request list gets shorter.
	 */
	public void runToSide成员列表3(){
		if(y成员列表3 >= 0) {
			y成员列表3 = 0;
			pressY2_成员列表3 = y成员列表3;
		}
		if(y成员列表3 <= maxY成员列表3) {
			y成员列表3 = maxY成员列表3;
			pressY2_成员列表3 = y成员列表3;
		}
	}
	/**
	 * Used while coasting. Reaching either edge ends the motion by zeroing the speed and returning
	 * to state 0. The base follows the offset so the next drag starts from here.
	 */
	public void run自动ToSide成员列表3(){
		if(y成员列表3 >= 0) {
			y成员列表3 = 0;
			speedY_自动成员列表3 = 0;
			setFinger成员列表3((byte) 0);
		}
		if(y成员列表3 <= maxY成员列表3) {
			y成员列表3 = maxY成员列表3;
			speedY_自动成员列表3 = 0;
			setFinger成员列表3((byte) 0);
		}
		pressY2_成员列表3 = y成员列表3;
	}

	/**
	 * Advances a fling one step per call. State 3 has a positive speed that loses 1 per step, and
	 * state 4 has a negative speed that gains 1. A speed of 12 moves 11, 10 and so on down to 1,
	 * which is 66 pixels in all, unless an edge stops it first.
	 */
	public void run申请审核(){
		switch(finger成员列表3){
		case 3:
			speedY_自动成员列表3-=1;
			if(speedY_自动成员列表3 <= 0){
				speedY_自动成员列表3 = 0;
				setFinger成员列表3((byte) 0);
				
			}
			y成员列表3+=speedY_自动成员列表3;
			run自动ToSide成员列表3();
			break;
		case 4:
			speedY_自动成员列表3+=1;
			if(speedY_自动成员列表3 >= 0){
				speedY_自动成员列表3 = 0;
				setFinger成员列表3((byte) 0);
				
			}
			y成员列表3+=speedY_自动成员列表3;
			run自动ToSide成员列表3();
			
			break;
		}
		// Runs whatever the finger state is.
		runToSide成员列表3();
		
	}

	public void draw申请审核(Graphics g){
		// Nine-patch margins are a third of the frame's width and height.
		int margin = curImgHUD.getAction(6).getFrameId(0).getRectangle().getIntWidth()/3;
		int margin2 = curImgHUD.getAction(6).getFrameId(0).getRectangle().getIntHeight()/3;
		
		curImgHUD.getAction(6).getFrameId(0).paintNinePatch(g, 64+Global.halfHUDW, 22+Global.halfHUDH, 760, 370, margin, margin2);
	
		
		//玩家成员列表
		 margin = curImgHUD.getAction(6).getFrameId(0).getRectangle().getIntWidth()/3;
		 margin2 = curImgHUD.getAction(6).getFrameId(0).getRectangle().getIntHeight()/3;
		float width=  curHUDArea[17].getWidth();
		float height = curHUDArea[17].getHeight();
		curImgHUD.getAction(6).getFrameId(0).paintNinePatch(g, curHUDArea[17].centerX(), curHUDArea[17].centerY(), width, height, margin, margin2);
		// Clips one pixel inside the left and right edges of area 17 so header text can't spill
		// over the border.
		clipF(g, curHUDArea[17].x+1, curHUDArea[17].y, curHUDArea[17].getWidth()-2, curHUDArea[17].getHeight());
		float xArr[] = new float[]{75,225,375,525,675};//每列开始的x坐标
	
		curImgHUD.getAction(7).getFrameId(0).paintFrame(g, curHUDArea[17].centerX(), curHUDArea[17].y+30, 0, true, 3.15f, 1.5f);
		for(int i = 0;i<curLan.legionMemberProp.length;i++){
			AllUI.font.drawString(g, curLan.legionMemberProp[i], curHUDArea[17].x+xArr[i], curHUDArea[17].y+30, 3, -1, 16);
			
		}
		
		g.resetClip();
		// Rows start 51 pixels below the area top, under the header line at 30, and the remaining
		// height holds exactly six rows.
		float offY = 51;
		float drawH1 =  (curHUDArea[17].bottom()-(curHUDArea[17].y+offY)+1);//控制高度
		float h1  = drawH1/6;
		float y213 = curHUDArea[17].y+offY;
		clipF(g, curHUDArea[17].x+1, y213, curHUDArea[17].getWidth()-2, drawH1);
		// maxY成员列表3 is set here, so press handling and clamping use the value from the last draw.
		// With 10 requests and a 300-pixel list height, each row is 50 and the list scrolls up to
		// -200.
		int size = getGuildAddRequest.addRequests.size();
		if(size<=6){
			maxY成员列表3 = 0;
		}else{
			maxY成员列表3 = -(size-6)*h1;
		}
		
		for(int i = 0;i<getGuildAddRequest.addRequests.size();i++){
			// Row i is centred half a row below its top, and the scroll offset is added only when
			// painting.
			float h = y213+h1/2+i*h1;	
			AddRequest request = getGuildAddRequest.addRequests.get(i);
			if(i%2==1){
				curImgHUD.getAction(7).getFrameId(0).paintFrame(g, curHUDArea[17].centerX(), h+y成员列表3,0, true, 3.15f, 1.5f);
			}
			// Only the nickname and combat come from the request, and the other cells are
			// placeholders. str and xArr each hold five entries, which bounds the column loop
			// below.
			String str[] = new String[]{"--",request.nickName,request.curTotalCombat+"","--",""};
			for(int j = 0;j<curLan.legionMemberProp.length;j++){
				AllUI.font.drawString(g, str[j], curHUDArea[17].x+xArr[j], h+y成员列表3, 3, -1, 16);
			
			}
			// A button uses frame 1 while press成员列表3ControlIndex encodes this row plus 1000 for
			// agree or plus 2000 for refuse, the same code pressHUD申请审核 stores.
			curImgHUD.getAction(2).getFrameId(press成员列表3ControlIndex==i+1000?1:0).paintFrame(g, curHUDArea[17].x+645, h+y成员列表3,0, true, 0.5f,0.8f);
			drawName(g, curLan.agree, curHUDArea[17].x+645, h+y成员列表3, 3, 12, 0.4f);
			
			curImgHUD.getAction(2).getFrameId(press成员列表3ControlIndex==i+2000?1:0).paintFrame(g, curHUDArea[17].x+705, h+y成员列表3,0, true, 0.5f,0.8f);
			drawName(g, curLan.refuse, curHUDArea[17].x+705, h+y成员列表3, 3, 12, 0.4f);
			
			
		}
		

		g.resetClip();
		// The scrollbar appears only when more rows exist than the six that fit.
		if(size>6){
			float y = 0;
			float drawH = curHUDArea[17].getHeight()-10;
			for(int i = 0;i<3;i++){
				curImgHUD.getAction(14).getFrameId(1).paintFrame(g, curHUDArea[17].right()-4, curHUDArea[17].y+5, 0, true, drawH/314, drawH/314);
			}
			// The thumb can travel the bar height minus its own height and one pixel.
			y=drawH-curImgHUD.getAction(14).getFrameId(0).getRectangle().getHeight()-1;
			// ratio is the offset over maxY成员列表3, clamped to 0..1. Offset 0 puts the thumb at the
			// top, and -100 with a bound of -200 puts it halfway. maxY成员列表3 is negative in this
			// branch.
			float ratio = y成员列表3/maxY成员列表3>=1?1:y成员列表3/maxY成员列表3;
			ratio = ratio<=0?0:ratio;
			curImgHUD.getAction(14).getFrameId(0).paintFrame(g, curHUDArea[17].right()-4, curHUDArea[17].y+5+y*ratio, 0, true,  1, 1);
		}
		
		
		 margin = curImgHUD.getAction(6).getFrameId(0).getRectangle().getIntWidth()/3;
		 margin2 = curImgHUD.getAction(6).getFrameId(0).getRectangle().getIntHeight()/3;
		width=  curHUDArea[18].getWidth();
		height = curHUDArea[18].getHeight();
		curImgHUD.getAction(6).getFrameId(0).paintNinePatch(g, curHUDArea[18].centerX(), curHUDArea[18].centerY(), width, height, margin, margin2);
		AllUI.font.drawString(g, curLan.recruitStatus, curHUDArea[18].x+5, curHUDArea[18].centerY(), 6, -1, 18);
		for(int i = 0;i<curLan.legionState.length;i++){
			// Recruit state buttons sit in areas 14 onward, and the one matching selRecruitStatus
			// is highlighted.
			curImgHUD.getAction(2).getFrameId(selRecruitStatus==i?1:0).paintFrame(g, curHUDArea[14+i].centerX(), curHUDArea[14+i].centerY(), 0, true, 1.0f, 1.0f);
			AllUI.font.drawString(g, curLan.legionState[i], curHUDArea[14+i].centerX(), curHUDArea[14+i].centerY(), 3, -1, 14);
			
		}
		
		 margin = curImgHUD.getAction(6).getFrameId(0).getRectangle().getIntWidth()/3;
		 margin2 = curImgHUD.getAction(6).getFrameId(0).getRectangle().getIntHeight()/3;
		width=  curHUDArea[20].getWidth();
		height = curHUDArea[20].getHeight();
		curImgHUD.getAction(6).getFrameId(0).paintNinePatch(g, curHUDArea[20].centerX(), curHUDArea[20].centerY(), width, height, margin, margin2);
		
		
		// The refuse-all button is highlighted while area 19 is the pressed area.
		curImgHUD.getAction(2).getFrameId(pressMenuHUD == 19?1:0).paintFrame(g, curHUDArea[19].centerX(), curHUDArea[19].centerY(), 0, true, 1.0f, 1.0f);
		AllUI.font.drawString(g, curLan.allRefuse, curHUDArea[19].centerX(), curHUDArea[19].centerY(), 3, -1, 14);
		
		
	}
	

	/**
	 * Reacts only to presses on area 17, the list. From idle it records the press point and time
	 * as the start for both dragging and flinging. If the finger is on a row button, 58 wide and
	 * centred at 645 or 705, it stores the button in press成员列表3ControlIndex for highlighting and
	 * release.
	 */
	public void pressHUD申请审核(float x, float y, int ID) {
		if(pressMenuHUD == 17){
			switch(finger成员列表3){
	        case 0:
	        	setFinger成员列表3((byte) 1);
				pressY_成员列表3 = y;
	        	lastPressTime成员列表3 = GameMath.nowTimeMillis();
				lastPressY成员列表3 = y;
				if(mylegion!=null){
					float h1 = curHUDArea[17].y+51;
					float drawH1 =  (curHUDArea[17].bottom()-(h1)+1);//控制高度
					float w = curHUDArea[17].getWidth();
					float h  = drawH1/6;
					for(int i = 0;i<getGuildAddRequest.addRequests.size();i++){
						// Row geometry here must match draw申请审核: top 51 below the area, six rows
						// to the list height.
						float y3  =h1+(+h/2+i*h);
						if(GameMath.bInRect(x, y, curHUDArea[17].centerX()-w/2, y3+y成员列表3-h/2, w, h)){
					
							if(GameMath.bInRect(x, y, curHUDArea[17].x+645-29, y3+y成员列表3-h/2, 58, h)){
								press成员列表3ControlIndex = i+1000;
							}else if(GameMath.bInRect(x, y, curHUDArea[17].x+705-29, y3+y成员列表3-h/2, 58, h)){
								press成员列表3ControlIndex = i+2000;
							}
							break;
						}
					}
					
				}
	        	break;
	        // Touching during a fling stops it and takes the current offset as the drag base,
	        // without testing buttons.
	        case 3:
	        case 4:
	        	setFinger成员列表3((byte) 1);
	        	speedY_自动成员列表3 = 0;
	        	pressY2_成员列表3 = y成员列表3;
	        	pressY_成员列表3 = y;
	        	lastPressTime成员列表3 = GameMath.nowTimeMillis();
				lastPressY成员列表3 = y;
	        	break;
	        	}
			}
	}

	/**
	 * Area actions run only when the release lands in the same area that was pressed.
	 */
	public void releasedHUD申请审核(float x, float y, int ID) {
		int num = getPointNum(curHUDArea, x, y, (byte) 2);
		if (num == pressMenuHUD) {
			switch(num){
			case 1:
	        	InterstellarCover.setST((byte) 47);
	        	break;
	        case 2:
	        case 3:
	        case 4:
	        	// Areas 2 to 4 map to legion states 5 to 7.
	        	setStatus_ui_legion((byte)(num+3));
	        	break;
	        case 7:
	        case 9:
	        case 10:
	        	// Areas 7, 9 and 10 map to Info2 states 0, 2 and 3. State 2 is the one
	        	// releasedfinger申请审核 requires.
	        	setStatus_Legion_Info2((byte)(num-7));
	        	break;
	        case 8:
	        	setDialog((byte) -42);
	        	break;
	       case 14:
	       case 15:
	       case 16:
	    	  
	    	   // Members of any other type get dialog 113 instead of a request.
	    	   if(savedata[0].userData.guildMemberType==4
						||
						savedata[0].userData.guildMemberType==3){//会长，副会长
	    		   		C_ChangGuildAddState resultBody = new C_ChangGuildAddState();
	    		   		// Areas 14, 15 and 16 give states 0, 1 and 2.
	    		   		resultBody.addState = num-14;
	    		   		
						// Kept in a final local for the callback. The legion's state and the
						// highlighted button change only on success, and a failure leaves both as
						// they were.
						final int addStatus = resultBody.addState;
						MessageManager.putClientMessage(new ClientMessage(CommonUserClient.ResultBodyType.NONE, 10140027, new Object[]{
								sessionView.getSessionId(),resultBody
						}, new FrontEvent() {
							@Override
							public void handlerSucess(Object[] result,
									Message message) {
								StaticsVariables.mylegion.addState= addStatus;
								selRecruitStatus = addStatus;
							}
							@Override
							public void handlerFail(Object[] result,
									Message message) {


							}
						}));
	    	   }else{

	    			setDialog((byte) 113);
	    	   
	    	   }
	    	   
	    	   break;
	       	case 19://全部拒绝
			       	// Sent only when there are requests, and with no callback, so nothing on this
			       	// screen changes when the reply arrives.
			       	if(getGuildAddRequest.addRequests.size()>0){
			    	   MessageManager.putClientMessage(new ClientMessage(CommonUserClient.ResultBodyType.NONE, 10140015, new Object[]{
			       				sessionView.getSessionId()
			    	   },null));
			       }
			       break;
			}
		}	
		// Must run before the press index is cleared, because tap handling compares
		// press成员列表3ControlIndex.
		releasedfinger申请审核( x,  y,  ID);
		press成员列表3ControlIndex = -1;
		
	}
	
	/**
	 * Finishes a touch. A tap (state 1) may send an agree or refuse, and a drag (state 2) may
	 * start a fling. It does nothing unless the UI is in legion state 6 and Info2 state 2.
	 */
	private void releasedfinger申请审核(float x, float y, int ID){
	    if(status_ui_legion!=6){
	    	return;
	    }
	    if(status_legion_info2!=2){
	    	return;
	    }
	    switch(finger成员列表3){
	        case 1:
	        	int num = getPointNum(curHUDArea, x, y, (byte) 2);
	        	if(num==17 && mylegion!=null){
	        		float h1 = curHUDArea[17].y+51;
	    			float drawH1 =  (curHUDArea[17].bottom()-(h1)+1);//控制高度
	    			float w = curHUDArea[17].getWidth();
	    			float h  = drawH1/6;
	        		
	        		for(int i = 0;i<getGuildAddRequest.addRequests.size();i++){
	        			AddRequest request = getGuildAddRequest.addRequests.get(i);
	        			float y3  = h1+(+h/2+i*h);
	    				if(GameMath.bInRect(x, y, curHUDArea[17].centerX()-w/2, y3+y成员列表3-h/2, w, h)){
	    					sel成员列表3Index = i;
	    					// A request is sent only if the press began on the same button of the
	    					// same row and the release is still inside it, so sliding off cancels
	    					// it.
	    					if(press成员列表3ControlIndex==1000+i){
	    						if(GameMath.bInRect(x, y, curHUDArea[17].x+645-29, y3+y成员列表3-h/2, 58, h)){
	    							C_HandleAddRequest resultBody = new C_HandleAddRequest();
	    							resultBody.guildId = savedata[0].userData.guildId;
	    							resultBody.requestPlayerId = request.playerId;
	    							resultBody.agree = true;
	    							MessageManager.putClientMessage(new ClientMessage(CommonUserClient.ResultBodyType.NONE, 10140013, new Object[]{
	    				    	    		sessionView.getSessionId(),resultBody 
	    				    	    },null));
	    						}
	    					}
	    					if(press成员列表3ControlIndex==2000+i){
	    						if(GameMath.bInRect(x, y, curHUDArea[17].x+705-29, y3+y成员列表3-h/2, 58, h)){
	    							C_HandleAddRequest resultBody = new C_HandleAddRequest();
	    							resultBody.guildId = savedata[0].userData.guildId;
	    							resultBody.requestPlayerId = request.playerId;
	    							resultBody.agree = false;
	    							MessageManager.putClientMessage(new ClientMessage(CommonUserClient.ResultBodyType.NONE, 10140013, new Object[]{
	    				    	    		sessionView.getSessionId(),resultBody 
	    				    	    },null));
	    						}
	    					}
	    					break;
	    				}
	    			}
	        	}
	        	
	        	// A tap always returns to idle, whether or not it hit a button.
	        	setFinger成员列表3((byte) 0);
	        	break;
	       case 2:
	    	   releaseTime成员列表3 = GameMath.nowTimeMillis();
	    	   releaseY成员列表3 = y;
			   // Speed is the travel since the press divided by the elapsed time in thirtieths of
			   // a second, with at least 1 step. Moving 120 pixels in 200 ms gives 6 steps and a
			   // speed of 20, and the speed is capped at 40 either way.
			   int time  = (int) ((releaseTime成员列表3 - lastPressTime成员列表3)); 
			   int a = Math.max(1, time*30/1000);
			   float speedY = (releaseY成员列表3 - lastPressY成员列表3)/a;
				if (speedY >= 40) {
					speedY = 40;
				}
				if (speedY <= -40) {
					speedY = -40;
				}
				// A fling starts only if the last drag move was within 20 ms of release. Otherwise
				// the list snaps into range and stops. A zero speed enters state 3, which ends on
				// its first step.
				if (releaseTime成员列表3 - lastDragTime成员列表3 <= 20) {
					if (speedY >= 0) {
						speedY_自动成员列表3 = speedY;
						setFinger成员列表3((byte) 3);
					} else if (speedY < 0) {
						speedY_自动成员列表3 = speedY;
						setFinger成员列表3((byte) 4);
					}
				}else{
					releasedToSide成员列表3();
					setFinger成员列表3((byte) 0);
				}
	       	   break;
	    }
	}

	public void moveHUD申请审核(float x, float y, int ID) {
		switch(finger成员列表3){
		case 1:
			if (Math.abs(y - pressY_成员列表3) >= 5) {//移动距离大于5，就让拖动
				setFinger成员列表3((byte) 2);
				// Re-basing pressY_成员列表3 keeps the 5-pixel threshold out of the scroll. Clearing
				// the control index cancels any button press once scrolling starts.
				pressY_成员列表3 = y;
				press成员列表3ControlIndex = -1;
			}
			break;
		case 2:
			lastDragTime成员列表3 = GameMath.nowTimeMillis();
			lastDragY成员列表3 = y;
			// The offset is the finger's travel since the drag began plus the offset at that
			// moment.
			y成员列表3 = lastDragY成员列表3-pressY_成员列表3;
			y成员列表3+= pressY2_成员列表3;
			moveToSide成员列表3();
			break;
		}
		
	}
	

	
}
