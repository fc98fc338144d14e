/*
 * Lets a guild officer split legion gold, crystal, metal and energy into equal per-share payouts
 * and send them to the server. Each of the four SetResource slots holds the chosen total and
 * per-share amount for one resource, indexed 0 gold, 1 crystal, 2 metal, 3 energy, matching
 * get资源数量. Touch handlers first check selBar_发放军饷. When it is 0 or above, a slider overlay is open
 * and press, move and release go to that slot; otherwise release acts on the main buttons. Drawing
 * reads the same slots, and initSetResourceAll must run before any handler or draw touches
 * setResource.
 */
package com.ixrerel.ui;

import com.brivavan.engine.Global;
import com.brivavan.interstellar.net.ClientMessage;
import com.brivavan.interstellar.net.CommonUserClient;
import com.brivavan.interstellar.net.MessageManager;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.legion.C_Fafangjunxiang;
import com.brivavan.legion.GuildMember;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.ixrerel.main.InterstellarCover;

public abstract class UI_Legion_Info2_Distribute extends UI_Legion_Info2_MemberVerify {
	/**
	 * One slot per resource, filled by initSetResourceAll; entries stay null until then.
	 */
	public SetResource[] setResource = new SetResource[4];

	/**
	 * Slider state for one resource: totalNum is the amount to pay out, a multiple of the total
	 * share count once setTotalNum completes, and perNum is that amount per share.
	 */
	public class SetResource
	{
		public int totalNum;
		/**
		 * A negative value means no drag is in progress; move events act only while this is 0 or
		 * more.
		 */
		public float pressX_调整军饷 = -1E8f;
		/**
		 * Thumb offset in pixels from the track's left edge, proportional to totalNum over the
		 * resource amount.
		 */
		public float barX_调整军饷;
		public int perNum;
		
		/**
		 * Maps a touch x on the track (barArea_发放军饷[1]) to an amount and snaps it to a multiple of
		 * the total share count.
		 */
		public void setTotalNum(float x)
		{
			if(get资源数量(selBar_发放军饷) <= 0)
			{
				perNum = totalNum = 0;
			}
			
			int fenshu = getTotalFenshu();
			if(fenshu > get资源数量(selBar_发放军饷))
			{
				perNum = totalNum = 0;
			}
			
			// Clamps x to the track so the amount stays between 0 and the resource amount.
			if(x < barArea_发放军饷[1].x)
			{
				x = barArea_发放军饷[1].x;
			}
			if(x > barArea_发放军饷[1].right())
			{
				x = barArea_发放军饷[1].right(); 
			}
			
			// 按滑条位置换算数量，并取整到总份数的倍数
			int curNum = (int) (get资源数量(selBar_发放军饷) * (x- barArea_发放军饷[1].x)/(barArea_发放军饷[1].right() - barArea_发放军饷[1].x));
			// Rounds up only when the remainder is over half the share count and the rounded value
			// still fits. For example, with resource 1000 on a 200 px track, a touch 60 px in
			// gives 300; with 7 shares, 300%7=6 > 3, so totalNum becomes 301 and perNum 43.
			if(curNum%fenshu > fenshu/2)
			{
				int tmp = (curNum/fenshu+1) * fenshu;
				if(tmp <= get资源数量(selBar_发放军饷))
				{
					totalNum = tmp;
					perNum = tmp/fenshu;
					return;
				}
			}
			// Otherwise rounds down, so a remainder of 2 out of 7 drops to the lower multiple.
			totalNum = curNum/fenshu*fenshu;
			perNum = totalNum/fenshu;
		}
		
		public void pressHUD调整发放军饷数量(float x, float y, int id)
		{
			// Records which bar area was hit so the release can check that it ends on the same
			// one.
			pressBarArea_发放军饷Menu = getPointNum(barArea_发放军饷, x, y, (byte) 1);
			// Only a press on the track (area 1) starts a drag, and it jumps the thumb to the
			// touch point.
			if(pressBarArea_发放军饷Menu == 1)
			{
				setTotalNum(x);
				// Float track width times the amount ratio gives the thumb offset in pixels.
				barX_调整军饷 = (barArea_发放军饷[1].right() - barArea_发放军饷[1].x) * totalNum/get资源数量(selBar_发放军饷);
				pressX_调整军饷 = x;
			}
		}
		
		public void releasedHUD调整发放军饷数量(float x, float y, int id)
		{
			int pointNum = getPointNum(barArea_发放军饷, x, y, (byte) 2);
			// Acts only when the release lands on the area that was pressed. Area 0 is the OK
			// button, which closes the slider with -1 and keeps the chosen amounts.
			if(pointNum == pressBarArea_发放军饷Menu)
			{
				switch(pointNum)
				{
				case 0:
					setBar_发放军饷((byte) -1);
					break;
				}
			}
			// Ends any drag and clears the pressed area, whatever was hit.
			pressX_调整军饷 = -1E8f;
			pressBarArea_发放军饷Menu = -1;
		}
		
		public void moveHUD调整发放军饷数量(float x, float y, int id)
		{
			// Ignored unless the drag began on the track.
			if(pressX_调整军饷 >= 0)
			{
				setTotalNum(x);
				barX_调整军饷 = (barArea_发放军饷[1].right() - barArea_发放军饷[1].x) * totalNum/get资源数量(selBar_发放军饷);
			}
		}
	}
	
	public SetResource getCurResource(int id)
	{
		return setResource[id];
	}
	
	/**
	 * Available amount of a resource by slot index; any other id gives 0.
	 */
	public int get资源数量(int id)
	{
		switch(id)
		{
		case 0:
			return maxNum_军团金币.getIntValue();
		case 1:
			return maxNum_军团晶体.getIntValue();
		case 2:
			return maxNum_军团金属.getIntValue();
		case 3:
			return maxNum_军团能源.getIntValue();
		}
		
		return 0;
	}
	
	public void initSetResourceAll()
	{
		for(int i = 0; i <setResource.length ;i ++)
		{
			setResource[i] = new SetResource(); 
		}
	}
	
	/**
	 * Copies the legion's current stocks into the displayed maximums, which also bound the
	 * sliders.
	 */
	public void initShowMaxResources()
	{
		maxNum_军团晶体.setValue(mylegion.num_军团晶体);
		maxNum_军团金币.setValue(mylegion.num_军团金币);
		maxNum_军团金属.setValue(mylegion.num_军团金属);
		maxNum_军团能源.setValue(mylegion.num_军团能源);
	}
	
	public void initShowRequireResources()
	{
		requireNum_军团晶体.setValue(0f);
		requireNum_军团金币.setValue(0f);
		requireNum_军团金属.setValue(0f);
		requireNum_军团能源.setValue(0f);
	}
	
	/**
	 * Payout is allowed only for member types 3 and 4, and only when at least one resource has a
	 * per-share amount above 0.
	 */
	public boolean isCan发放军饷()
	{
		if(savedata[0].userData.guildMemberType == 3 || savedata[0].userData.guildMemberType == 4)
		{
			for(int i = 0; i < setResource.length ;i++)
			{
				if(setResource[i].perNum > 0)
				{
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Counts members per type, using GuildMember.type as the array index.
	 */
	public int[] getPositionNum()
	{
		int[] iArr = new int[5];
		iArr[0] = 0;
		iArr[1] = 0;
		iArr[2] = 0;
		iArr[3] = 0;
		iArr[4] = 0;
		for(int i = 0; i < mylegion.memers.size() ;i ++)
		{
			iArr[mylegion.memers.get(i).type] ++;
		}
		
		return iArr;
	}
	
	/**
	 * Sums, over all members, the share weight for each member's type; two members whose types
	 * weigh 1 and 3 give 4 shares.
	 */
	public int getTotalFenshu()
	{
		int fenshu = 0;
		for(int i = 0; i < mylegion.memers.size() ;i ++)
		{
			GuildMember mem = mylegion.memers.get(i);
			fenshu += fenshu_发放军饷[mem.type];
		}
		return fenshu;
	}
	
	/**
	 * Draws the main panel, then the four stock boxes (areas 14-17), the four per-share buttons
	 * (20-23), the share-weight table (24) and the send button (19). The slider overlay is drawn
	 * last so it sits on top.
	 */
	public void draw军饷发放(Graphics g)
	{
		int w = curImgHUD.getAction(6).getFrameId(0).getRectangle().getIntWidth()/3;
		int h = curImgHUD.getAction(6).getFrameId(0).getRectangle().getIntHeight()/3;
		curImgHUD.getAction(6).getFrameId(0).paintNinePatch(g, Global.halfHUDW + 64, Global.halfHUDH + 22, 760, 370, w, h);
		w = curImgHUD.getAction(6).getFrameId(0).getRectangle().getIntWidth()/3;
		h = curImgHUD.getAction(6).getFrameId(0).getRectangle().getIntHeight()/3;
		float x = curHUDArea[25].getWidth();
		float y = curHUDArea[25].getHeight();
		curImgHUD.getAction(6).getFrameId(0).paintNinePatch(g, curHUDArea[25].centerX(), curHUDArea[25].centerY(), x, y, w, h);
		
		w = curImgHUD.getAction(6).getFrameId(0).getRectangle().getIntWidth()/3;
		h = curImgHUD.getAction(6).getFrameId(0).getRectangle().getIntHeight()/3;
		for(int i = 0; i < 4 ;i ++)
		{
			x = curHUDArea[14 + i].getWidth();
			y = curHUDArea[14 + i].getHeight();
			curImgHUD.getAction(6).getFrameId(0).paintNinePatch(g, curHUDArea[14 + i].centerX(), curHUDArea[14 + i].centerY(), x, y, w, h);
		}
		
		font.drawString(g, curLan.juntuanziyuan[0] + " : " + maxNum_军团金币.getIntValue(), curHUDArea[14].x + 5, curHUDArea[14].centerY(), Graphics.LEFT|Graphics.VCENTER, 0xffffffff, 16);
		font.drawString(g, curLan.juntuanziyuan[1] + " : " + maxNum_军团晶体.getIntValue(), curHUDArea[15].x + 5, curHUDArea[15].centerY(), Graphics.LEFT|Graphics.VCENTER, 0xffffffff, 16);
		font.drawString(g, curLan.juntuanziyuan[2] + " : " + maxNum_军团金属.getIntValue(), curHUDArea[16].x + 5, curHUDArea[16].centerY(), Graphics.LEFT|Graphics.VCENTER, 0xffffffff, 16);
		font.drawString(g, curLan.juntuanziyuan[3] + " : " + maxNum_军团能源.getIntValue(), curHUDArea[17].x + 5, curHUDArea[17].centerY(), Graphics.LEFT|Graphics.VCENTER, 0xffffffff, 16);
		
		for(int i = 0; i < curLan.meifenjuntuanziyuan.length ;i ++)
		{
			if(get资源数量(i) > 0)
			{
				// Frame 2 marks a disabled button when the legion has none of this resource;
				// otherwise frame 1 shows while it is pressed.
				curImgHUD.getAction(3).getFrameId(pressMenuHUD == 20 + i ? 1 : 0).paintFrame(g, curHUDArea[20 + i].centerX(), curHUDArea[20 + i].centerY(), 0, true, 1.4f, 1f);
			}else
			{
				curImgHUD.getAction(3).getFrameId(2).paintFrame(g, curHUDArea[20 + i].centerX(), curHUDArea[20 + i].centerY(), 0, true, 1.4f, 1f);
			}
			font.drawString(g, curLan.meifenjuntuanziyuan[i] + " : " + setResource[i].perNum, curHUDArea[20 + i].x + 5, curHUDArea[20 + i].centerY(), Graphics.LEFT|Graphics.VCENTER, 0xffffffff, 16);
			curImgHUD.getAction(20).getFrameId(0).paintFrame(g, curHUDArea[20 + i].right() - 20, curHUDArea[20 + i].centerY(), 0, false, 1, 1);
		}
		
		w = curImgHUD.getAction(6).getFrameId(0).getRectangle().getIntWidth()/3;
		h = curImgHUD.getAction(6).getFrameId(0).getRectangle().getIntHeight()/3;
		x = curHUDArea[24].getWidth() - 30;
		y = curHUDArea[24].getHeight();
		curImgHUD.getAction(6).getFrameId(0).paintNinePatch(g, curHUDArea[24].centerX(), curHUDArea[24].centerY(), x, y, w, h);
		float offsetX = 0;
		if(StaticsVariables.isEN())
		{
			offsetX = 35;
		}
		for(int i = 0; i < curLan.legionMemberPropType.length ;i ++)
		{
			// Rows are drawn upward from y+150, 25 px apart. Names are right-aligned and weights
			// left-aligned at a shared column, and English text is shifted 35 px.
			font.drawString(g, curLan.legionMemberPropType[i], curHUDArea[24].x + 97 + offsetX, curHUDArea[24].y + 150 - i * 25, Graphics.RIGHT|Graphics.VCENTER, 0xffffffff, 16);
			font.drawString(g, " x " + fenshu_发放军饷[i], curHUDArea[24].x + offsetX + 100, curHUDArea[24].y + 150 - i * 25, Graphics.LEFT|Graphics.VCENTER, 0xffffffff, 16);
		}
		
		font.drawString(g, "总份数 : " + getTotalFenshu(), curHUDArea[24].centerX(), curHUDArea[24].y + 150 + 35, Graphics.HCENTER|Graphics.VCENTER, 0xffff00ff, 20);
		
		if(isCan发放军饷())
		{
			curImgHUD.getAction(3).getFrameId(pressMenuHUD == 19 ? 1 : 0).paintFrame(g, curHUDArea[19].centerX(), curHUDArea[19].centerY(), 0, false, 1.3f, 1.3f);
		}else
		{
			curImgHUD.getAction(3).getFrameId(2).paintFrame(g, curHUDArea[19].centerX(), curHUDArea[19].centerY(), 0, false, 1.3f, 1.3f);
		}
		
		int fontSize = 18;
		if(isEN())
		{
			fontSize = 16;
		}
		font.drawString(g, curLan.fafangjunxiang, curHUDArea[19].centerX(), curHUDArea[19].centerY(), Graphics.HCENTER|Graphics.VCENTER, 0xffffffff, fontSize);
		
		draw调整军饷发放(g);
	}
	
	/**
	 * Draws only while a resource is selected. barArea_发放军饷 holds the OK button (0), track (1),
	 * zero label (2), max label (3) and per-share label (4).
	 */
	private void draw调整军饷发放(Graphics g)
	{
		if(selBar_发放军饷 >= 0)
		{
			curImgHUD.getAction(19).getFrameId(0).paintFrame(g, Global.scrWidth / 2, Global.scrHeight / 2, 0, true, 1f, 1f);
			
			font.drawString(g, "0", barArea_发放军饷[2].centerX(), barArea_发放军饷[2].centerY(), Graphics.HCENTER|Graphics.VCENTER, 0xffffffff, 16);
			font.drawString(g, "" + get资源数量(selBar_发放军饷), barArea_发放军饷[3].x + 13, barArea_发放军饷[3].centerY(), Graphics.LEFT|Graphics.VCENTER, 0xffffffff, 16);
			font.drawString(g, "每份  " + setResource[selBar_发放军饷].perNum, barArea_发放军饷[4].centerX(), barArea_发放军饷[4].centerY(), Graphics.HCENTER|Graphics.VCENTER, 0xffffffff, 16);
			// The total label and the thumb both follow barX_调整军饷 from the track's left edge.
			font.drawString(g, "" + setResource[selBar_发放军饷].totalNum, barArea_发放军饷[1].x + setResource[selBar_发放军饷].barX_调整军饷,
					barArea_发放军饷[1].centerY() - 45, Graphics.HCENTER|Graphics.VCENTER, 0xffffffff, 16);
			curImgHUD.getAction(19).getFrameId(2).paintFrame(g, barArea_发放军饷[1].x + setResource[selBar_发放军饷].barX_调整军饷,
					barArea_发放军饷[1].centerY() - 3, 0, true, 1f, 1f);
			
			curImgHUD.getAction(3).getFrameId(pressBarArea_发放军饷Menu == 0 ? 1 : 0).paintFrame(g, barArea_发放军饷[0].centerX(), barArea_发放军饷[0].centerY(), 0, true, 1f, 1f);
			font.drawString(g, curLan.ok, barArea_发放军饷[0].centerX(), barArea_发放军饷[0].centerY(), Graphics.HCENTER|Graphics.VCENTER, 0xffffffff, 20);
		}
	}
	
	public void pressHUD军饷发放(float x, float y, int id)
	{
		if(selBar_发放军饷 >= 0)
		{
			setResource[selBar_发放军饷].pressHUD调整发放军饷数量(x, y, id);
		}
	}

	public void releasedHUD军饷发放(float x, float y, int id)
	{
		// With the slider open, the release goes only to the slider and the main buttons are
		// skipped.
		if(selBar_发放军饷 >= 0)
		{
			setResource[selBar_发放军饷].releasedHUD调整发放军饷数量(x, y, id);
			return;
		}
		int pointNum = getPointNum(curHUDArea, x, y, (byte) 2);
		// Button actions fire only if the release ends on the button that was pressed.
		if(pointNum == pressMenuHUD)
		{
			switch(pointNum)
			{
			case 1:
				InterstellarCover.setST((byte) 47);
				break;
			// Buttons 2-4 map to legion states 5-7.
			case 2:
			case 3:
			case 4:
				pointNum += 3;
				setStatus_ui_legion((byte)pointNum);
				break;
			// Buttons 7, 9 and 10 map to Info2 states 0, 2 and 3.
			case 7:
			case 9:
			case 10:
				pointNum -= 7;
				setStatus_Legion_Info2((byte)pointNum);
				break;
			case 8:
				setDialog((byte) -42);
				break;
			case 19:
				// Builds the payout request with the four per-share amounts and queues it with the
				// session id; if nothing can be paid, dialog -17 shows instead.
				if(isCan发放军饷())
				{
					C_Fafangjunxiang fanghang = new C_Fafangjunxiang();
					fanghang.perNum_金币 = setResource[0].perNum;
					fanghang.perNum_晶体 = setResource[1].perNum;
					fanghang.perNum_金属 = setResource[2].perNum;
					fanghang.perNum_能源 = setResource[3].perNum;
					
					Object[] arr = {sessionView.getSessionId(), fanghang};
					MessageManager.putClientMessage(new ClientMessage(CommonUserClient.ResultBodyType.NONE, 10140033, arr, null));
				}else
				{
					setDialog((byte) -17);
				}
				break;
			// Buttons 20-23 open the slider for resources 0-3, but only when that stock is above
			// 0.
			case 20:
			case 21:
			case 22:
			case 23:
				pointNum -= 20;
				int num = 0;
				switch(pointNum)
				{
				case 0:
					num = maxNum_军团金币.getIntValue();
					break;
				case 1:
					num = maxNum_军团晶体.getIntValue();
					break;
				case 2:
					num = maxNum_军团金属.getIntValue();
					break;
				case 3:
					num = maxNum_军团能源.getIntValue();
					break;
				}
				
				if(num > 0)
				{
					setBar_发放军饷((byte) pointNum);
				}
				break;
			}
		}
	}

	public void moveHUD军饷发放(float x, float y, int id)
	{
		if(selBar_发放军饷 >= 0)
		{
			setResource[selBar_发放军饷].moveHUD调整发放军饷数量(x, y, id);
		}
	}

	public void run军饷发放()
	{
		
	}
}
