/*
 * Base class for UI screens: subclasses paint and handle touches on a scene layer and a HUD layer,
 * and inherit shared static helpers. Touch handlers find the pressed button with getPointNum,
 * which also plays a press sound chosen by looking up the button index in tables keyed by
 * infoStatus, or by gameStatus when infoStatus is -8. The static drawing helpers paint overlays,
 * rank badges, experience bars, outlined text, rotating tip rings and scrolling planets, using
 * sprites, fonts and pixmaps loaded once when the class is initialized. init resets the per-screen
 * timer, run advances it each tick, and clearImage releases the screen's sprites and hit areas.
 */
package com.ixrerel.ui;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.MathUtils;
import com.brivavan.android.StageApplicationAdapter;
import com.brivavan.android.resource.CatFileReader;
import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.freetype.FairyFont;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.GameState;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.def.Rank_Def;
import com.facebook.R;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.utils.Shaders;

/**
 * Statics such as infoStatus, gameStatus, dialogType, savedata, AllTime and sound are not declared
 * here; they come from the inherited types.
 */
public abstract class AllUI extends StaticsVariables implements GameState {
	/**
	 * The index of an area in these arrays is the button index that getPointNum returns and that
	 * the sound tables list.
	 */
	public CollisionArea[] curArea,curHUDArea;
	public abstract void paint(Graphics g);
	public abstract void paintHUD(Graphics g);
	public abstract void Pressed(float x,float y, int p);
	public abstract void PressedHUD(float x,float y, int p);
	public abstract void Released(float x,float y, int p);
	public abstract void ReleasedHUD(float x,float y, int p);
	public abstract void Move(float x,float y, int p);
	public abstract void MoveHUD(float x,float y, int p);
	/**
	 * Per-screen sprites that clearImage clears and sets to null.
	 */
	public Playerr curImg,curImgHUD;
	
	/**
	 * Frames since the last init call, advanced by one on each run call.
	 */
	public int uiTime;
	
	public boolean visible;
	
	public float uiAlpha=1;
	
	public static final int MOVECOLOR=0xffB6B6B6;
	/**
	 * Same RGB as MOVECOLOR but without the alpha byte.
	 */
	public static final int MOVECOLOR2=0xB6B6B6;
	
	/**
	 * Operation codes for getPointNum; only BTN_按下 makes it play a sound.
	 */
	public static final byte BTN_按下=1,BTN_松开=2,BTN_移动=3;
	
	/**
	 * Each row holds an infoStatus value first, then the button indices that play the normal press
	 * sound under that status; for example, under infoStatus -10 buttons 5 and 6 play it.
	 */
	public static int[][] coPressSoundInfoIndex={
		{-9,	5},
		{-10,	5,	6},
		{-11,	10},
		{-13,	10},
		{-14,	10},
		{-15,	10},
	};
	/**
	 * Same layout as coPressSoundInfoIndex, for the close sound; each listed status gives button 0
	 * the close sound.
	 */
	public static int[][] coPressSoundInfoCloseIndex={
		{-9,	0},
		{-10,	0},
		{-11,	0},
		{-13,	0},
		{-14,	0},
		{-15,	0},
	};
	
	/**
	 * Rows keyed by gameStatus and read only when infoStatus is -8; for example, gameStatus 69
	 * gives buttons 5 and 6 the press sound.
	 */
	public static final int[][] coPressSoundIndex={
		{	2	,		0	}, 
		{	69	,		5,	6	}, 
		{	70	,		5,	6	}, 
		{	80	,		3,	4	}, 
		{	71	,		3,	4	}, 	
		{	72	,		14,	15	}, 	
		{	47	,		14,	7,	8,	13,	9,	5,	15,	18,	0,	2,	4,	11,	12,	10,	6 }, 
		{	81	,		4,	5	}, 
		{	57	,		2	}, 
		{	56	,		3,	12,	13,	14,	15,	16,	17,	18,	19 }, 	
		{	78	,		3,	13,	14	}, 
		{	74	,		3,	4	}, 	
		{	73	,		0,	1,	2,	3	}, 
		{	4	,		1,	2,	3,	4,	5,	6,	7,	8 }, 
		{	84	,		2,	4	}, 
		{	61	,		1,	5	}, 
		{	62	,		3,	4	}, 
		{	63	,		0,	1,	17,	18	}, 
		{	67	,		1,	2	}, 
		{	66	,		1,	2	}, 
		{	77	,		12 }, 
		{	52	,		3,	4,	13,	9,	10,	11,	12 }, 
		{	44	,		9,	5,	6,	7,	8,	2 }, 
		{	53	,		3,	4	}, 
		{	7	,		0	}, 
		{	3	,		2,	3,	10,	11,	12 }, 
		{	50	,		1,	2,	3	}, 
		{	49	,		1,	2,	3	}, 
		{	45	,		6,	2,	4	},
		{	87	,		1,	2,	3,	4,	5,	6,	19,	20 }, 
		{	85	,		2,	3,	4	}, 
		};
	/**
	 * Close-sound rows keyed by gameStatus; getPointNum checks these before the normal table, so
	 * gameStatus 72 with button 16 plays the close sound.
	 */
	public static final int[][] coPressCloseSoundIndex={
		{	69	,		8 }, 
		{	70	,		8 }, 
		{	80	,		5 }, 
		{	71	,		7 }, 
		{	72	,		16 }, 
		{	81	,		7 }, 
		{	57	,		0 }, 
		{	68	,		0 }, 
		{	56	,		0 }, 
		{	78	,		0 }, 
		{	74	,		6 }, 	
		{	75	,		0 }, 
		{	73	,		5 }, 	
		{	4	,		0 }, 	
		{	84	,		9 }, 
		{	61	,		0 }, 
		{	62	,		0 }, 
		{	77	,		0 }, 
		{	52	,		0 }, 
		{	44	,		0 },
		{	53	,		6 }, 
		{	3	,		1 }, 
		{	45	,		0 }, 
		{	85	,		1 }, 
		};
	
	public boolean isVisible() {
		return visible;
	}
	public void setVisible(boolean visible) {
		this.visible = visible;
	}
	/**
	 * Pressed button per layer, starting at -1, the same value getPointNum returns for no hit.
	 */
	public int pressMenu=-1,pressMenuHUD=-1;

	public void init(){
		uiTime=0;
		uiAlpha=1;
	}
	
	public void run(){
		uiTime++;
	}
	
	/**
	 * Returns the first area that contains the point, so where areas overlap the lower index wins;
	 * returns -1 for a null array or no hit. On a press it plays sound 58 if the index is listed
	 * for the close sound, otherwise sound 0 if it is listed for the press sound, otherwise
	 * nothing.
	 */
	public static int getPointNum(CollisionArea[] b,float x,float y,byte btnOper){
		if(b==null) return -1;
		for(int i=0;i<b.length;i++){
			if(b[i].inside(x, y)){

				if(btnOper==BTN_按下){
					if(isCanPressCloseSound(i)){
						sound.playSound(58);
					}else if(isCanPressSound(i)){
						sound.playSound(0);
					}
				}
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * Scans every row whose key matches: the infoStatus table while infoStatus is not -8, and the
	 * gameStatus table when it is -8.
	 */
	public static boolean isCanPressCloseSound(int index){	
		if(infoStatus!=-8){ 
			for(int i=0;i<coPressSoundInfoCloseIndex.length;i++){
				if(coPressSoundInfoCloseIndex[i][0]==infoStatus){
					for(int j=1;j<coPressSoundInfoCloseIndex[i].length;j++) if(index==coPressSoundInfoCloseIndex[i][j]) return true;
				}
			}
		}else if(infoStatus==-8){ 
			for(int i=0;i<coPressCloseSoundIndex.length;i++){
				if(coPressCloseSoundIndex[i][0]==gameStatus){
					for(int j=1;j<coPressCloseSoundIndex[i].length;j++) if(index==coPressCloseSoundIndex[i][j]) return true;
				}
			}
		}
		return false;
	}
	
	public static boolean isCanPressSound(int index){
		// When dialogType is nonzero and the dialog's animation index is 0 or 1, buttons 1 and 2
		// play the sound without a table lookup; in every other case the code falls through to the
		// tables.
		if(dialogType!=0){//声音在dialog那
			int status=InterstellarCover.dialog.curAnimIndex;
			if(status==0 || status==1){
				if(index==1 || index==2) return true;
			}
		}
		if(infoStatus!=-8){ 
			for(int i=0;i<coPressSoundInfoIndex.length;i++){
				if(coPressSoundInfoIndex[i][0]==infoStatus){
					for(int j=1;j<coPressSoundInfoIndex[i].length;j++) if(index==coPressSoundInfoIndex[i][j]) return true;
				}
			}
		}else if(infoStatus==-8){ 
			for(int i=0;i<coPressSoundIndex.length;i++){
				if(coPressSoundIndex[i][0]==gameStatus){
					for(int j=1;j<coPressSoundIndex[i].length;j++) if(index==coPressSoundIndex[i][j]) return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Shared sprites loaded once when the class is initialized and used by every screen.
	 */
	public static Playerr mengban=new Playerr(Sys.spriteRoot+"blackmenban",true,true,false);
	public static Playerr typeIcon=new Playerr(Sys.spriteRoot+"UI_shuxingtubiao",true,true,false);
	public static Playerr head=new Playerr(Sys.spriteRoot+"UI_touxiang",true,true,false);
	public static Playerr badge=new Playerr(Sys.spriteRoot+"UI_junxian",true,true,false);
	/**
	 * Filled on the first drawTipCircle call.
	 */
	public static Playerr[] tipCircle=new Playerr[5];
	public static Playerr dian=new Playerr(Sys.spriteRoot+"UI_dian",true,true,false);
	
	public static void drawMengban(Graphics g){
		// Translucent black is set before the scaled frame is painted, and opaque white is
		// restored afterwards so later draws are not tinted.
		g.setColor(0x80000000);
		mengban.getAction(0).getFrameId(0).paintFrame(g, 0, 0, 0, false, 120, 120);

		g.setColor(0xffffffff);
	}
	
	public static float colorRed=1f,colorGreen=0,colorBlue=1;
	
	public static void drawHead(Graphics g,int index,float x,float y,float scaleX,float scaleY){
		head.getAction(0).getFrameId(index).paintFrame(g, x, y, 0,true, scaleX,scaleY);
	}
	/**
	 * The frame comes from the rank's LV. The name is drawn 40*scale below the badge at font size
	 * 25*scale; at scale 0.8 that is 32 pixels below, at size 20.
	 */
	public static void drawBadge(Graphics g,int rank,float x,float y,float scale,boolean showName){
		int id=Rank_Def.datas[rank].LV;
		badge.getAction(0).getFrameId(id).paintFrame(g, x, y, 0,true, scale,scale);
		if(Rank_Def.datas[rank].Lvsmax>0){
			badge.getAction(0).getFrameId(id).paintFrame(g, x, y, 0,true, scale,scale);
		}
		if(showName){
			font.drawString(g,Rank_Def.getName(rank), x,y+40*scale, 3, 0xff000000, 0xff80d3ff, (int)(25*scale));
		}
		
	}
	
	/**
	 * Draws the bar background at full width, then the fill frame scaled horizontally by rate =
	 * (exp - Exp[rank]) / (Exp[rank+1] - Exp[rank]), clamped to 0..1. With Exp values 100 and 200
	 * and exp 150 the rate is 0.5. The top rank keeps a rate of 1.
	 */
	public static void drawExpBar(Graphics g,int rank,float x,float y,float scaleX,float scaleY){
		badge.getAction(1).getFrameId(0).paintFrame(g, x, y, 0,true, scaleX, scaleY);
		float rate=1;
		if(rank<Rank_Def.datas.length-1){
			rate=(float)(savedata[0].rankData.getRankExp()-Rank_Def.datas[rank].Exp)/(Rank_Def.datas[rank+1].Exp-Rank_Def.datas[rank].Exp);
		}
		if(rate<=0) rate=0;
		if(rate>=1) rate=1;
		badge.getAction(1).getFrameId(1).paintFrame(g, x, y, 0,true, scaleX*rate, scaleY);
	}
	/**
	 * Same as the overload above, but the experience comes from the caller instead of the saved
	 * player in slot 0.
	 */
	public static void drawExpBar(Graphics g,int rank,int rankExp,float x,float y,float scaleX,float scaleY){
		badge.getAction(1).getFrameId(0).paintFrame(g, x, y, 0,true, scaleX, scaleY);
		float rate=1;
		if(rank<Rank_Def.datas.length-1){
			rate=(float)(rankExp-Rank_Def.datas[rank].Exp)/(Rank_Def.datas[rank+1].Exp-Rank_Def.datas[rank].Exp);
		}
		if(rate<=0) rate=0;
		if(rate>=1) rate=1;
		
		badge.getAction(1).getFrameId(1).paintFrame(g, x, y, 0,true, scaleX*rate, scaleY);
	}
	/**
	 * Draws only when Lvsmax > 0. An Lvsmax of 2, 4 or 8 picks action 2, 3 or 4, and any other
	 * positive value uses action 0. The frame is LVsgain-1, so LVsgain counts from 1; for example,
	 * Lvsmax 4 with LVsgain 3 draws action 3, frame 2.
	 */
	public static void drawRankBar(Graphics g,int rank,float x,float y,float scaleX,float scaleY){
		if(Rank_Def.datas[rank].Lvsmax>0){
			int action=0;
			switch(Rank_Def.datas[rank].Lvsmax){
			case 2:
				action=2;
				break;
			case 4:
				action=3;
				break;
			case 8:
				action=4;
				break;
			}
			badge.getAction(action).getFrameId(Rank_Def.datas[rank].LVsgain-1).paintFrame(g, x, y, 0,true, scaleX,scaleY);
		}
	}
	
	public static void drawTipCircle(Graphics g,float x,float y,float scale){
		// Only index 0 is tested, so all five players are created together on the first call.
		if(tipCircle[0]==null) for(int i=0;i<tipCircle.length;i++) tipCircle[i]=new Playerr(Sys.spriteRoot+"UI_Teach",true,true,false);
		// Each ring spins by its own rule from AllTime: 2x, -3x and 1x, then two sine swings with
		// amplitudes 130 and 430, the last offset by -150.
		tipCircle[0].getAction(6).getFrameId(0).paintFrame(g, x, y, AllTime*2, true, scale,scale);
		tipCircle[1].getAction(7).getFrameId(0).paintFrame(g, x, y, -AllTime*3, true, scale,scale);
		tipCircle[2].getAction(8).getFrameId(0).paintFrame(g, x, y, (float) (AllTime), true, scale,scale);
		tipCircle[3].getAction(9).getFrameId(0).paintFrame(g, x, y, (float) (MathUtils.sin(AllTime/100f)*130), true, scale,scale);
		tipCircle[4].getAction(10).getFrameId(0).paintFrame(g, x, y, (float) (-MathUtils.sin(AllTime/100f)*430-150), true, scale,scale);
	}
	
	/**
	 * Here scaleX and scaleY are the rectangle's width and height, filled with black at the given
	 * alpha.
	 */
	public static void drawMengban(Graphics g,float x,float y,float scaleX,float scaleY,float alpha){
		g.setColor(0,alpha);
		g.fillRect(x, y, scaleX,scaleY);
		g.setColor(0xffffffff);
	}

	/**
	 * Darkens the HUD outside the rectangle with four strips. The top and bottom strips span the
	 * full width, while the side strips cover only the hole's height, so no strip overlaps
	 * another.
	 */
	public static void drawMengbanWithHole(Graphics g,float minX,float minY,float maxX,float maxY){
		g.setColor(0x88000000);
		//最上面的面
		g.fillRect(0, 0, Global.HUDWidth, minY);
		//左边
		g.fillRect(0, minY, minX, maxY-minY);
		//右边
		g.fillRect(maxX, minY, Global.HUDWidth-maxX, maxY-minY);
		//下面
		g.fillRect(0, maxY, Global.HUDWidth, Global.HUDHeight-maxY);
		g.setColor(0xffffffff);
	}
	
	public static void drawWhite(Graphics g,float x,float y,float w,float h){
		// Alpha pulses around 0.075 by ±1/15. w and h act as right and bottom edges: with x=100
		// and w=300 the frame is centred at 200 and is 200 wide.
		g.setAlpha((MathUtils.sin(AllTime/3f)/15)+0.075f);
		dian.getAction(2).getFrameId(0).paintFrame(g, (x+w)/2, (y+h)/2, 0,false, w-x, h-y);
		g.setAlpha(1);
	}
	
	/**
	 * Outlined label text in font: white on a black outline unless colours are given. f is the
	 * strength (alpha) of the outline; the text itself keeps the current alpha.
	 */
	public static void drawName(Graphics g,String s,float x,float y,int anchor,int size,float f){
		drawName(g, s, x, y, anchor, 0xffffffff, 0xff000000, size, f);
	}
	public static void drawName(Graphics g,String s,float x,float y,int anchor,int color,int size,float f){
		drawName(g, s, x, y, anchor, color, 0xff000000, size, f);
	}
	public static void drawName(Graphics g,String s,float x,float y,int anchor,int color,int borderColor,int size,float f){
		// The outline is drawn first at the caller's alpha times f, then the alpha is restored and
		// the fill is drawn on top of it.
		float a=g.a;
		g.setAlpha(a*f);
		font.drawString(g, s, x, y, anchor, borderColor, color, size);
		g.setAlpha(a);
		font.drawString(g, s, x, y, anchor, color, size);
	}
	
	/**
	 * Debug overlay that labels each area with its index in the top-left corner and outlines it in
	 * translucent red; it draws nothing for null or empty arrays.
	 */
	public static void drawUI碰撞框(Graphics g,CollisionArea[] curArea){
		if(curArea==null) return;
		if(curArea.length==0) return;

		for(int i=0;i<curArea.length;i++){
			font.drawString(g, ""+i, curArea[i].x+2, curArea[i].y+2, 20, -R.anim.abc_fade_in, 11);
			g.setColor(80<<24|0x000000|0xff0000);
			g.drawRect(curArea[i].x, curArea[i].y, curArea[i].getWidth(), curArea[i].getHeight());
			g.setColor(0xffffffff);
		}
	}
	
	/**
	 * Blue is always 0. Rates from 1 down to 0 blend green to yellow to red: 1 gives (0,1,0), 0.75
	 * gives (0.5,1,0), 0.5 gives (1,1,0), 0.25 gives (1,0.5,0) and 0 gives (1,0,0).
	 */
	public static void set修复条颜色(Graphics g,float rate){
		colorRed=colorGreen=1;colorBlue=0;
		if(rate>=0.5f){
			rate=(float)(1-rate)/0.5f;
			colorRed=rate;
			colorGreen=1;
		}else{
			colorRed=1;
			colorGreen=(float)rate/0.5f;
		}
		g.setColor(colorRed, colorGreen, colorBlue, 1);
	}

	/**
	 * The null checks let this be called again after the fields are already cleared.
	 */
	public void clearImage(){
		if(curArea!=null){
			curArea=null;
		}
		if(curHUDArea!=null){
			curHUDArea=null;
		}
		if(curImg!=null){
			curImg.clear();
			curImg=null;
		}
		if(curImgHUD!=null){
			curImgHUD.clear();
			curImgHUD=null;
		}
	}
	
	public static float changeRota=0;
	
	//把星球贴图横向滚动后套上圆形遮罩再绘制
	public static void drawStar( Graphics g,int index,float x, float y,float speed,float rota,float scale){
		// Loads the planet's pixmap on first use, with the index zero-padded to two digits: index
		// 7 reads "Planet07.png".
		if(planet[index]==null){
			String   tempIndex=index<10?"0"+index:""+index;
			planet[index] = new Pixmap(CatFileReader.read(Sys.spriteRoot+"Planet"+tempIndex+".png" ));
		}

		g.setShader(Shaders.darkShader);
		// The scroll offset wraps at 145, and three copies cover the 145-pixel buffer. With
		// AllTime 1000 and speed 30, tt = 300 % 145 = 10, so copies go at -135, 10 and 155.
		int tt=(int)(AllTime*speed/100);
		tt=tt%StarH;
		p.drawPixmap(planet[index], tt-StarH,  0); 
		p.drawPixmap(planet[index], tt, 0); 
		p.drawPixmap(planet[index], tt+StarH, 0); 
		// The mask goes on last so it trims the scrolled image. p and t are shared by every
		// planet, so each call overwrites the previous image before it is uploaded.
		p.drawPixmap(mask, 0,0);
		t.draw(p,0,0);
		// Draws the texture centred on (x, y) and rotated by rota; a scale of 100 keeps the
		// original size.
		g.draw(t, (x-t.getWidth()*0.5f), (y-t.getHeight()*0.5f), 
				t.getWidth()*0.5f, t.getHeight()*0.5f, t.getWidth(), 
				t.getHeight(), scale/100, scale/100, rota, 0, 0, t.getWidth(), 
				t.getHeight(), false, false);
		g.setShader(Shaders.defaultShader);
	}
	/**
	 * Size of the shared buffers; the planet array holds 23 entries, so index must be from 0 to
	 * 22.
	 */
	public static final int StarW=145,StarH=145;
	public static Texture t=new Texture( StarW,StarH, Pixmap.Format.RGBA8888 );
	public static  Pixmap p=new Pixmap(StarW,StarH, Pixmap.Format.RGBA8888);
	public static Pixmap[] planet=new Pixmap[23];
	public static Pixmap mask=new Pixmap(CatFileReader.read(Sys.spriteRoot+"zhezhaoyuan.png" ));
	public static FairyFont font=new FairyFont(Sys.fontRoot+"font.ttf",32,1024,1024);
	public static FairyFont fontBig=new FairyFont(Sys.fontRoot+"font.ttf",100,512,512);

	/**
	 * Same steps as drawStar; the offsets use StarW and the literal 145, which equal StarH.
	 */
	public static void drawStar2( Graphics g,int index,float x, float y,float speed,float rota,float scale){
			if(planet[index]==null){
				String   tempIndex=index<10?"0"+index:""+index;
				planet[index] = new Pixmap(CatFileReader.read(Sys.spriteRoot+"Planet"+tempIndex+".png" ));
			}
	
			g.setShader(Shaders.darkShader);
			int tt=(int)(AllTime*speed/100)%145;
			p.drawPixmap(planet[index],tt-StarW,0); 
			p.drawPixmap(planet[index],tt,0); 
			p.drawPixmap(planet[index],tt+StarW,0); 
			p.drawPixmap(mask, 0,0);
			t.draw(p,0,0);
			g.draw(t, x-t.getWidth()*0.5f, y-t.getHeight()*0.5f, 
					t.getWidth()*0.5f, t.getHeight()*0.5f, t.getWidth(), 
					t.getHeight(), scale/100, scale/100, rota, 0, 0, t.getWidth(), 
					t.getHeight(), false, false);
			g.setShader(Shaders.defaultShader);
		}
	
	private static boolean isFastMove=false;
	private static float targetX,targetY;
	/**
	 * CameraX and CameraY hold the last position set by adjustScreen; hCameraX and hCameraY feed
	 * adjustHScreen.
	 */
	public static float CameraX=0,CameraY=0,cameraMoveSpeed=2;
	public static float hCameraX=0,hCameraY=0;
	
	public static boolean islinemove=true;
	private static float distanceX=1000/10;
	private static float distanceY=700/10;
	public void adjustHScreen(){
		StageApplicationAdapter.instance.setCameraPos(hCameraX, hCameraY);
	}
	public void adjustScreen(float x,float y,float w,float h,float miX,float maxX){
		CameraX = x;
		CameraY = y;
		// Stores x and y as the camera position and passes them to the stage adapter.
		StageApplicationAdapter.instance.setCameraPos(CameraX, CameraY);
	}
	
	public static  void setShowHelp(byte i){
		
		InterstellarCover.helpAll.setShow(i);
	}
	
	/**
	 * Result slots: [0] combat, [1] PvP rank, [2] captain, [3] number of equipped ship slots, [4]
	 * skill points, [5] challenge count, [6] integer win percentage. For example, 7 wins in 20
	 * challenges gives 35.
	 */
	public static int[] getAllProp(int index){//index:0表示本人
		int [] test={0,0,0,0,0,0,0};
		for(int i=0;i<savedata[index].shipSlotData.length;i++){
			if(isEquipedInGrid(index,i)){
				test[3]+=1;
			}
		}
		test[0]=savedata[index].rankData.getCurTotalCombat();
		test[1]=savedata[index].userData.getPvpRank();
		test[2]=savedata[index].rankData.getCurTotalCaptain();
		test[4]=savedata[index].userData.getSkillPoint();
		test[5]=savedata[index].userData.getNum_挑战();
		// A challenge count of zero or less gives a win rate of 0 and avoids dividing by zero.
		if(savedata[index].userData.getNum_挑战()<=0){
			test[6]=0; 
		}else{
			test[6]=savedata[index].userData.getPvpWinCount()*100/savedata[index].userData.getNum_挑战();//胜率
		}
		return test;
	}

	/***************
	 * 判定船舱是否已装配到阵位中
	 * **************/
	public static boolean isEquipedInGrid(int activeSaveIndex,int slotId){
		if(savedata[activeSaveIndex].shipSlotData[slotId].isInGrids){
			return true;
		}
		for(int i=0;i<savedata[activeSaveIndex].gridData.getAllGrids().length;i++){
			if(savedata[activeSaveIndex].gridData.getAllGrids()[i]==slotId) return true;
		}
		// On gameStatus 61 with pvp_place.conSta at 5 or 6, the selected slot also counts as
		// equipped; selSlot is used when it is set, otherwise selGridShipSlot.
		if(gameStatus==61 ){
			if(InterstellarCover.pvp_place.conSta==5 || InterstellarCover.pvp_place.conSta==6){
				if(InterstellarCover.pvp_place.selSlot>=0 || InterstellarCover.pvp_place.selGridShipSlot>=0 ){
					int slot=InterstellarCover.pvp_place.selSlot>=0?InterstellarCover.pvp_place.selSlot:InterstellarCover.pvp_place.selGridShipSlot;
					if(slot==slotId) return true;
				}
			}
		}
		return false;
	}
	
	/***************
	 * 提供判定船舱存在船只的判定
	 * **************/
	public static boolean isHaveShipInSlots(){
		// Checks only the player's save in slot 0; a type above 0 marks a slot as occupied.
		for(int i=0;i<savedata[0].shipSlotData.length;i++) if(savedata[0].shipSlotData[i].getType()>0) return true;
		return false;
	}

	/***************
	 * 提供判定编辑状态的小队内是否有存在船只的判定
	 * **************/
	public static boolean isHaveShipInTeams(){
		for(int j=0;j<savedata[0].allTeamData.length;j++){
			for(int i=0;i<savedata[0].allTeamData[j].teamShips.length;i++){
				// Counts only teams whose editStatus is 1 and ships whose slotID is 0 or more.
				if(savedata[0].allTeamData[j].teamShips[i].slotID>=0 && savedata[0].allTeamData[j].editStatus==1) return true;
			}
		}
		return false;
	}

	public static int getStarNameImageIndex(){
		// The frame depends on the language code: 1 gives 33, 2 gives 14 and any other value gives
		// 15.
		switch(Sys.getLan()){
		case 1: return 33;
		case 2: return 14;
		default: return 15;
		}
	}
	
}
