/*
 * Builds a list of mail rows from StaticsVariables.mail.serverMails and draws each row as a panel
 * with a title, text and one action button. A mail that has items and status STATUS_CAN_RECEIVE
 * shows its first attachment and a claim button; any other mail shows a delete button. A press and
 * release must both fall inside itemArea[2] to queue a request through MessageManager. On success,
 * the request's FrontEvent handler runs the matching ClientFunctions routine and then calls
 * initData, which rebuilds the rows from serverMails.
 */
package com.brivavan.interstellar.ui.list.impl;

import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.interstellar.net.ClientFunctions;
import com.brivavan.interstellar.net.ClientMessage;
import com.brivavan.interstellar.net.CommonUserClient;
import com.brivavan.interstellar.net.FrontEvent;
import com.brivavan.interstellar.net.Message;
import com.brivavan.interstellar.net.MessageManager;
import com.brivavan.interstellar.ui.list.List;
import com.brivavan.interstellar.ui.list.ListItem;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.client.interstellar.ItemReward;
import com.brivavan.user.entity.Mail;
import com.brivavan.user.interstellar.Statics.StaticsFunction;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.biz.UserBiz;
import com.ixrerel.ui.AllUI;
import com.ixrerel.ui.ItemPainter;

import java.util.ArrayList;

public class MailList extends List {

	public Playerr curImg;
	public CollisionArea[] curArea;

	public int itemSum;
	public int itemHeight;

	public Playerr curImgHUD;
	public CollisionArea[] curHUDArea;
	public CollisionArea[] itemArea;

	public float startY;
	public int startTitleX;

	public MailList(CollisionArea area) {
		super(area);
		itemHeight=90;
		startY=45;
		startTitleX=110;
		
		curImgHUD = new Playerr(Sys.spriteRoot+"UI_mailrenwu",true,true,false);
		curHUDArea = curImgHUD.getAction(0).getFrame(0).getReformedCollisionAreas(Global.halfHUDW,Global.halfHUDH);
		// These areas stay relative to the frame rather than being recentred, so hit tests use
		// pointer offsets from the row centre.
		itemArea = curImgHUD.getAction(1).getFrame(0).getCollisionAreas();
	}

	public void initData() {
		super.clear();

		ArrayList list = new ArrayList();
		for (int i = 0; i < StaticsVariables.mail.serverMails.size(); i++) {
			MailItem item = new MailItem();

			item.mail = StaticsVariables.mail.serverMails.get(i);

			list.add(item);
		}

		setListItems(list, itemHeight,1, true);
	}

	public void pointerReleased(float x, float y,int id) {
		
	}

	class MailItem extends ListItem {

		public Mail mail;
		
		public boolean buttonPressed;

		public void drawItem(Graphics g, float centerX, float centerY) {
			super.drawItem(g, centerX, centerY);
			
			// Patch sizes are a third of the frame in each dimension, cutting it into a 3x3
			// nine-patch grid.
			int patchW = curImgHUD.getAction(13).getFrameId(0).getRectangle().getIntWidth()/3;
	        int patchH = curImgHUD.getAction(13).getFrameId(0).getRectangle().getIntHeight()/3;
	        // The panel is 10 px narrower than area 4 and 80 px tall, leaving 10 px between panels
	        // in 90 px rows.
	        float width =curHUDArea[4].getWidth()-10;

	        curImgHUD.getAction(13).getFrameId(0).paintNinePatch(g, curHUDArea[4].centerX(), centerY,
	        		width, 80, patchW, patchH);
			
			AllUI.font.drawString(g, StaticsFunction.getMailTitle(mail), curHUDArea[4].x + startTitleX, centerY-17 , Graphics.LEFT|Graphics.VCENTER, 0xFFFFFF00, 16);
			AllUI.font.drawString(g, StaticsFunction.getMailText(mail), curHUDArea[4].x + startTitleX, centerY +13, Graphics.LEFT|Graphics.VCENTER, 0xFFFFFFFF, 16);
		
			// The summary names only the first item and its count, and adds " ..." when the mail
			// holds more than one item.
			if(isCanGetLetterReward()){
				drawRewardIcon(g, mail.items.get(0).itemId, curHUDArea[4].x+51-5, centerY);
				AllUI.font.drawString(g,"( "+StaticsVariables.curLan.fujian+": "+ItemPainter.getName(mail.items.get(0).itemId) + " x " + mail.items.get(0).getItemNum()
						+(mail.items.size()>1?" ...":"")+" )", curHUDArea[4].x +startTitleX+200,centerY-17,Graphics.LEFT|Graphics.VCENTER, 0xFFFFFFFF, 16);
				// While pressed, the button uses frame 1 and font size 19; otherwise it uses frame
				// 0 and size 16.
				curImgHUD.getAction(3).getFrameId(buttonPressed?1:0).paintFrame(g, curHUDArea[4].centerX()+320, centerY, 0, true, 1, 1);
				AllUI.font.drawString(g, StaticsVariables.curLan.lingqu, curHUDArea[4].centerX()+320, centerY, 3, 0xFFFFFFFF, buttonPressed?19:16);
			}else{
				curImgHUD.getAction(10).getFrameId(1).paintFrame(g, curHUDArea[4].x+50-5, centerY, 0, true, 0.8f, 0.8f);
				curImgHUD.getAction(4).getFrameId(buttonPressed?1:0).paintFrame(g, curHUDArea[4].centerX()+320, centerY, 0, true, 1, 1);
				AllUI.font.drawString(g, StaticsVariables.curLan.delete, curHUDArea[4].centerX()+320, centerY, 3, 0xFFFFFFFF, buttonPressed?19:16);
			}

		}
		
		/**
		 * Chooses the scale and vertical offset from UserBiz.getTableIndex. Index 0 also paints a
		 * weaponAnim backdrop at 0.8 under a 0.4 item, index 2 lifts the item 11 px at 0.6, and
		 * every other index uses 0.8 with no offset.
		 */
		public void drawRewardIcon(Graphics g,int itemId,float _x,float _y){
			float scale = 1;
			float offY = 0;
			switch(UserBiz.getTableIndex(itemId)){
			case 0:{
				StaticsVariables.weaponAnim.getAction(6).getFrameId(0).paintFrame(g, _x, _y, 0, true, 0.8f, 0.8f);
				scale = 0.4f;
			}break;
			case 1:{
				scale =0.8f;
				offY = 0;
			}break;
			case 2:{
				offY = -11;
				scale =0.6f;
			}break;
			default:{
				scale =0.8f;
				offY = 0;
			}
			}
			ItemPainter.drawItem(g, itemId, _x, _y+offY, scale, scale);
		}

		/**
		 * Both conditions are needed; a mail with items but a different status shows the delete
		 * button, yet isCanDelLetter is false for it, so releasing sends nothing.
		 */
		public boolean isCanGetLetterReward() {
			return mail.items.size()>0&&mail.status==Mail.STATUS_CAN_RECEIVE;
		}
		
		public boolean isCanDelLetter(){
			return mail.items.size()<=0;
		}

		public void pointerPressed(float x, float y) {
			super.pointerPressed(x, y);
			// The pointer is converted to offsets from the row centre, because itemArea holds
			// frame-relative boxes and area 2 is the button's hit box.
			float dx = x-centerX;
			float dy = y-centerY;
			if(itemArea[2].contains(dx, dy)){
				buttonPressed=true;
				StaticsVariables.sound.playSound(0);
			}
		}

		public void pointerReleased(float x, float y, boolean inside) {
			super.pointerReleased(x, y, inside);
			float dx = x-centerX;
			float dy = y-centerY;
			// The release must also land inside area 2; buttonPressed is cleared afterwards
			// whether or not a request was sent.
			if(itemArea[2].contains(dx, dy)){
				if(buttonPressed){
					if(isCanGetLetterReward()){
						ItemReward reward = mail.items.get(0);
						CommonUserClient.ResultBodyType result = CommonUserClient.ResultBodyType.NONE;
						// Both requests send the session id and the mail uuid; only the message id
						// and the success routine differ.
						Object[] os = new Object[] { StaticsVariables.sessionView.getSessionId(),mail.uuid};
						FrontEvent handler = new FrontEvent() {
							@Override
							public void handlerSucess(Object[] os, Message msg) {
								ClientFunctions.getMailRewardSuccess(os, msg);
								// The list is rebuilt only on success; handlerFail does nothing,
								// so on failure the rows stay as they were.
								MailList.this.initData();
							}
							@Override
							public void handlerFail(Object[] os, Message msg) {
								
							}		
						};
						ClientMessage message = new ClientMessage(result, 10060009, os , handler);
						MessageManager.putClientMessage(message);
					}else if(isCanDelLetter()){
						CommonUserClient.ResultBodyType result = CommonUserClient.ResultBodyType.NONE;
						Object[] os = new Object[] { StaticsVariables.sessionView.getSessionId(),mail.uuid};
						FrontEvent handler = new FrontEvent() {
							@Override
							public void handlerSucess(Object[] os, Message msg) {
								ClientFunctions.deleteMailSuccess(os, msg);
								// Deletion likewise rebuilds the rows from serverMails once
								// ClientFunctions.deleteMailSuccess has run.
								MailList.this.initData();
							}
							@Override
							public void handlerFail(Object[] os, Message msg) {
								
							}		
						};
						ClientMessage message = new ClientMessage(result, 10060011, os , handler);
						MessageManager.putClientMessage(message);
					}
					
				}
			}
			buttonPressed = false;
		}

	}
}
