/*
 * Shows a panel of toggle buttons over a dimmed screen, one per entry of the shared cheatOptions
 * array, and flips entries on tap. ReleasedHUD acts only when the release lands on the pressed
 * area: option 3 also sets totalFreshTime, area 5 converts a coordinate file, and area 9 switches
 * to state 84. writeCoordinate reads quoted key,value records and writes them as plain lines to a
 * second file.
 */
package com.ixrerel.ui;

import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.utils.GameMath;

public class UI_Cheat extends AllUI {

	@Override
	public void init() {
		super.init();
		curImgHUD = new Playerr(Sys.spriteRoot + "UI_cheat", true, true, false);
		// Button areas come from frame 0 of action 0, placed around the screen centre; area i
		// lines up with cheatOptions[i].
		curHUDArea = curImgHUD.getAction(0).getFrame(0).getReformedCollisionAreas((float) Global.halfScrW, (float) Global.halfScrH);
	}

	/**
	 * A small state machine: flag -1 waits for an opening quote, 0 collects the key up to a comma,
	 * and 1 collects the value up to the closing quote, then writes key,value and a newline. The
	 * first record is written with append false, which replaces the output file, and later records
	 * append. Characters between records are skipped, so "a,1" "b,2" yields the lines a,1 and b,2.
	 */
	public void writeCoordinate() {
		String ss = GameMath.readGdxFile(Sys.rootSuffix + "coordinate/coordinate.txt");

		boolean isFirst = true;

		String key = "";
		String value = "";
		int flag = -1;

		for (int i = 0; i < ss.length(); i++) {
			if (ss.charAt(i) == '"' && flag == -1) {
				flag = 0;
				continue;
			} else if (ss.charAt(i) != ',' && flag == 0) {
				key += ss.charAt(i);
				continue;
			} else if (ss.charAt(i) == ',' && flag == 0) {
				flag = 1;
				continue;
			} else if (ss.charAt(i) != '"' && flag == 1) {
				value += ss.charAt(i);
				continue;
			} else if (ss.charAt(i) == '"' && flag == 1) {
				GameMath.writeGdxFile(Sys.rootSuffix + "coordinate/out_coordinate.txt", key + "," + value + "\n", !isFirst);
				key = "";
				value = "";
				flag = -1;
				isFirst = false;
				continue;
			}
		}
	}

	public void run() {
		super.run();
	}

	public void paint(Graphics g) {
	}

	public void paintHUD(Graphics g) {
		drawMengban(g);
		curImgHUD.getAction(0).getFrameId(0).paintFrame(g, (Global.scrWidth) / 2, (Global.scrHeight) / 2, 0, false, 1, 1);

		// Each option is painted plain, then painted again with the highlight flag while enabled,
		// and labelled from curLan.cheatText.
		for (int i = 0; i < cheatOptions.length; i++) {
			curImgHUD.getAction(1).getFrameId(0).paintFrame(g, curHUDArea[i].centerX(), curHUDArea[i].centerY(), 0, true, 1, 1.f);
			if (cheatOptions[i])
				curImgHUD.getAction(1).getFrameId(0).paintFrame(g, curHUDArea[i].centerX(), curHUDArea[i].centerY(), 0, true, 1, 1.f, true);
			font.drawString(g, curLan.cheatText[i], curHUDArea[i].centerX(), curHUDArea[i].centerY() - 2, Graphics.HCENTER | Graphics.VCENTER, 0xff000000, 0xffffffff, 10);
		}
	}

	public void Pressed(float x, float y, int pointerID) {
	}

	public void Released(float x, float y, int pointerID) {
	}

	public void PressedHUD(float x, float y, int id) {
		pressMenuHUD = getPointNum(curHUDArea, x, y, (byte) 1);
	}

	public void ReleasedHUD(float x, float y, int id) {
		int m = getPointNum(curHUDArea, x, y, (byte) 2);
		if (m == pressMenuHUD) {
			switch (m) {
				case 0:
				case 1:
				case 2:
				case 6:
					// Areas 0, 1, 2 and 6 are plain toggles.
					cheatOptions[m] = !cheatOptions[m];
					break;
				case 3:
					// Option 3 also sets totalFreshTime to 5 when turned on and to 18000 when
					// turned off.
					cheatOptions[m] = !cheatOptions[m];
					if (cheatOptions[m])
						totalFreshTime = 5;
					if (!cheatOptions[m])
						totalFreshTime = 18000;
					break;
				case 9:
					InterstellarCover.setST((byte) 84);
					// Leaving the panel resets pressNum.
					pressNum = 0;
					break;
				case 5:
					writeCoordinate();
					break;
			}
		}
		pressMenuHUD = -1;
	}

	public void Move(float x, float y, int id) {
	}

	public void MoveHUD(float x, float y, int id) {
	}
}
