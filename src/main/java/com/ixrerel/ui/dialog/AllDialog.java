/*
 * Base dialog that holds its message text, a type code and a display time. On each run, after
 * super.run, it marks callBack free once uiTime reaches totalTime. All drawing and touch handlers
 * do nothing here. The time constants use the same units as uiTime.
 */
package com.ixrerel.ui.dialog;

import com.brivavan.j2me.lcdui.Graphics;
import com.ixrerel.ui.AllUI;

public class AllDialog extends AllUI {
	public static final int     TOTALTIME_短时间提示  = 30;
	public static final int     TOTALTIME_中时间提示  = 60;
	public static final int     TOTALTIME_长时间提示  = 90;
	/**
	 * This value is large enough that by default the timeout never fires in practice.
	 */
	public static final int     TOTALTIME_无限时间提示 = 999999999;

	public String               context               = "";
	public short                allDialogType;
	public int                  totalTime             = TOTALTIME_无限时间提示;

	public CallBack             callBack;

	@Override
	public void init() {
		super.init();
		// run depends on init having created callBack.
		callBack = new CallBack();
	}

	@Override
	public void run() {
		super.run();
		// Using >= means the callback is also freed if totalTime is lowered below the time already
		// elapsed.
		if (uiTime >= totalTime) {
			callBack.setFree(true);
		}
	}

	@Override
	public void paint(Graphics g) {
	}

	@Override
	public void paintHUD(Graphics g) {
	}

	@Override
	public void Pressed(float x, float y, int finger) {
	}

	@Override
	public void PressedHUD(float x, float y, int finger) {

	}

	@Override
	public void Move(float x, float y, int finger) {

	}

	@Override
	public void MoveHUD(float x, float y, int finger) {

	}

	@Override
	public void Released(float x, float y, int finger) {
	}

	@Override
	public void ReleasedHUD(float x, float y, int finger) {

	}

}
