/*
 * Popup built from the UI_tip sprite. The constructor stores the type, text and callback, then
 * init resets alpha and scale and loads the hit areas from frame "type" of action 0. Type 0 draws
 * the text with cancel and ok buttons, and type 2 draws a scaled tip box that fades out. Type 0
 * maps a press to code 20 (cancel) or 10 (ok), and type 1 maps it to code 10 only. The release
 * fires callBack with that code only if it lands on the pressed button. run drives the
 * grow-then-fade animation.
 */
package com.ixrerel.ui.dialog;

import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.ixrerel.ui.AllUI;

public class Dialog extends StaticsVariables {
	public static final int	PERLINEWIDTH	= 400;

	public CallBack			callBack;
	public float		contextWidth	= -1;
	public float		alpha			= 0.9f;
	public float		scale			= 0.5f;
	public byte				pressDialogMenu	= -1;
	public String			context;											// 文字内容
	public byte				dia_type;										// 类型
	public boolean			isRemove;										// 是否移除
	public Playerr			diaAnim;
	public CollisionArea[]	diaArea;
	public int				existTime;
	public int				totalExistTime;

	public Dialog(byte dia_type, String str, CallBack call) {
		this.dia_type = dia_type;
		this.context = str;
		callBack = call;

		init(dia_type);
	}

	public void init(byte type) {
		alpha = 0.9f;
		scale = 0.5f;

		initImage(type);
		initProp(type);
	}

	public void initImage(byte type) {
		diaAnim = new Playerr(Sys.spriteRoot + "UI_tip", true, true, false);
		// The areas are centred on half the HUD size; paintDialog and getMenu read indices 0 to 2.
		diaArea = diaAnim.getAction(0).getFrameId(type)
				.getReformedCollisionAreas(Global.halfHUDW,
						Global.halfHUDH);
	}

	public void initProp(byte type) {

	}

	public void setCallback(CallBack call) {
		this.callBack = call;
	}

	public void setRemove(boolean remove) {
		this.isRemove = remove;
	}

	public void run() {
		runAlpha();
	}

	// 提示类对话框先放大再渐隐，消失后关闭对话框
	private void runAlpha() {
		// The animation is keyed on the inherited dialogType field. From scale 0.5, two ticks
		// reach 1.0. Steps of 0.00001 then hold it for roughly nine ticks until 1.00009. After
		// that, alpha drops 0.07 per tick from 0.9, reaches 0 on about the 13th tick, and
		// setDialog(0) is called.
		switch (dialogType) {
		case 3:
		case 4:
		case 5:
		case 14:
		case 19:
		case 20:
		case 21:
		case 22:
		case 23:
		case 24:
		case 26:
		case 27:
		case 28:
		case 29:
		case 30:
		case 31:
		case 32:
		case 33:
		case 34:
		case 35:
		case 36:
		case 43:
		case 44:
		case 47:
		case 49:
		case 50:
		case 54:
		case 55:
		case 56:
		case 57:
		case 58:
		case 59:
		case 60:
		case 63:
		case 64:
		case 65:
		case 66:
		case 67:
		case 68:
		case 69:
		case 70:
		case 71:
		case 77:
			if (scale < 1) {
				scale += 0.25f;
			} else {
				if (scale >= 1) {
					// The tiny scale increments act as a hold counter and do not visibly change
					// the size.
					if ((scale += 0.00001f) >= 1.00009f) {
						if ((alpha -= 0.07f) <= 0) {
							alpha = 0;
							setDialog((byte) 0);
						}
					}
				}
			}
			break;
		}
	}

	public void paintDialog(Graphics g) {
		int pos = 0;
		switch (dia_type) {
		case 0:
			diaAnim.getAction(0).getFrameId(0)
					.paintFrame(g, Global.scrWidth / 2, Global.scrHeight / 2, 0, true, 1, 1);
			AllUI.font.setSize(27);
			pos = 0;
			// Concatenating with an empty string gives a non-null String even when context is
			// null.
			String context = this.context + "";
			// The measured width, also kept in contextWidth, chooses the layout. Up to 400 it is
			// one centred line; up to 800 it wraps from y + 30; anything wider wraps from y + 20.
			if ((contextWidth = AllUI.font.getWidth(context)) <= PERLINEWIDTH) {
				AllUI.font.drawString(g, context, diaArea[pos]
						.centerX(), diaArea[pos].centerY(), 3, 0xFFFFFFFF, 27);
			} else if (contextWidth > PERLINEWIDTH && contextWidth <= 2 * PERLINEWIDTH) {
				AllUI.font.drawBorderedStringMulti(g, context, diaArea[pos].x + 30,
						diaArea[pos].y + 30, 6,
						0xFF000000, 0xFFFFFFFF, PERLINEWIDTH);
			} else {
				AllUI.font.drawBorderedStringMulti(g, context, diaArea[pos].x + 30,
						diaArea[pos].y + 20, 6,
						0xFF000000, 0xFFFFFFFF, PERLINEWIDTH);
			}
			// The cancel button in area 1 shows its pressed frame while code 20 is held, and the
			// ok button in area 2 does the same for code 10.
			diaAnim.getAction(2).getFrameId(pressDialogMenu == 20 ? 1 : 0)
					.paintFrame(g, diaArea[1].centerX(), diaArea[1].centerY(), 0, true, 1, 1);
			AllUI.font.drawString(g, curLan.cancel, diaArea[1].centerX(),
					diaArea[1].centerY(), 3,
					0xFFFFFFFF, 27);

			diaAnim.getAction(1).getFrameId(pressDialogMenu == 10 ? 1 : 0)
					.paintFrame(g, diaArea[2].centerX(), diaArea[2].centerY(), 0, true, 1, 1);
			AllUI.font.drawString(g, curLan.ok, diaArea[2].centerX(),
					diaArea[2].centerY(), 3,
					0xFFFFFFFF, 27);
			break;
		case 2:
			// The tint carries the fade alpha and is reset to opaque afterwards, so later drawing
			// is not faded.
			g.setColor(1, 1, 1, alpha);
			diaAnim.getAction(0).getFrameId(2)
					.paintFrame(g, Global.scrWidth / 2, Global.scrHeight / 2, 0, true, scale, scale);
			AllUI.font.drawBorderedStringMulti(g, this.context,
					diaArea[0].centerX(), diaArea[0].centerY(),
					6, 0xFF000000, 0xFFFFFFFF,
					PERLINEWIDTH);

			g.setColor(1, 1, 1, 1);
			break;
		}

	}

	public void PressedDialog(float x, float y, int finger) {
		pressDialogMenu = getMenu(x, y);
	}

	public void ReleasedDialog(float x, float y, int finger) {
		byte temp = getMenu(x, y);
		// Requiring temp >= 0 ignores releases that miss every button, because getMenu returns -1
		// for those.
		if (temp >= 0 && temp == pressDialogMenu) {
			switch (dia_type) {
			case 0:
				if (temp == 10) {
					callBack.callback((byte) 10);
				} else if (temp == 20) {
					callBack.callback((byte) 20);
				}
				break;
			case 1:
				if (temp == 10) {
					callBack.callback((byte) 10);
				}
				break;
			}
		}
		// The reset runs whether or not a callback fired, so the button goes back to its normal
		// frame.
		pressDialogMenu = -1;
	}

	/**
	 * Type 0 maps area 1 to 20 and area 2 to 10, type 1 maps area 1 to 10, and every other case
	 * returns -1.
	 */
	public byte getMenu(float x, float y) {
		switch (dia_type) {
		case 0:
			if (diaArea[1].inside(x, y)) {
				return 20;
			} else if (diaArea[2].inside(x, y)) {
				return 10;
			}
			break;
		case 1:
			if (diaArea[1].inside(x, y)) {
				return 10;
			}
			break;
		}

		return -1;
	}

	public void MoveDialog(float x, float y, int finger) {

	}

}
