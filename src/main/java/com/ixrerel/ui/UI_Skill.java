/*
 * Shows the technology (skill) tree screen: a scrollable tree of skill nodes, the links between
 * prerequisites, and a HUD with remaining points, a reset button and the equipped skills in slots
 * 1 and 2. Each node's state lives in savedata[0].skillData.unlockSkill, where -1 is locked, 0 is
 * available with no level and a positive value is the level reached. initSkillSta turns locked
 * nodes into available ones from prerequisite levels, and paint picks each node's look from that
 * state. Touch handlers drag the tree through skillX/skillY and open a node's info only on a tap,
 * not a drag.
 */
package com.ixrerel.ui;

import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Frame;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.freetype.FairyFont;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.def.SkillTree_Def;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.utils.GameMath;

public class UI_Skill extends AllUI {

	/**
	 * Scroll offset added to every node position when drawing and subtracted from touches when
	 * hit-testing; toSide keeps it in range.
	 */
	public float skillX;
	public float skillY;

	public void init() {
		super.init();

		isPressHUD = false;
		isSwiping = false;

		// The sprite must load before the hit areas are read from its action 0 frames: frame 1
		// holds one area per tree node, frame 2 the HUD buttons.
		curImg = new Playerr(Sys.spriteRoot + "UI_technology", true, true, false);

		this.curArea = this.curImg.getAction(0).getFrameId(1).getReformedCollisionAreas(Global.halfHUDW, Global.halfHUDH);
		curHUDArea = curImg.getAction(0).getFrameId(2).getReformedCollisionAreas(Global.halfHUDW, Global.halfHUDH);

		// Slot 3 is cleared first so that the skill it held, reset to lastACTIVESKILL_3LV, is then
		// re-evaluated by initSkillSta and can become available again.
		initActiveSkill_3();
		initSkillSta();

		// Starts at the top scroll limit; the press origins are then seeded from the clamped
		// position so the first drag starts from where the tree is drawn.
		skillY = 320;
		toSide();
		pressX2 = skillX;
		pressY2 = skillY;
	}

	/**
	 * Level written back into unlockSkill for the skill removed from equip slot 3; with the
	 * default -1 that skill goes back to locked.
	 */
	public byte lastACTIVESKILL_3LV = -1;

	public void initActiveSkill_3() {

		// equipSkill holds tree indices, so getAllSkillID maps the slot's value to the unlockSkill
		// index before it is overwritten.
		if (savedata[0].skillData.equipSkill[3] > -1) {
			savedata[0].skillData.unlockSkill[SkillTree_Def.getAllSkillID(savedata[0].skillData.equipSkill[3])] = lastACTIVESKILL_3LV;
			savedata[0].skillData.equipSkill[3] = -1;
		}

	}

	/**
	 * Only locked nodes are touched. A node becomes available when any Unlock field is -2 or when
	 * any prerequisite index is at its full Lv. Example: Unlock1 = 2, datas[2].Lv = 3 and
	 * unlockSkill[2] = 3 gives 0. A node that only just became available has level 0, so it frees
	 * a dependent in this same pass only when that dependent's Lv is 0.
	 */
	public void initSkillSta() {
		for (int i = 0; i < SkillTree_Def.datas.length; i++) {
			if (savedata[0].skillData.getUnlockSkill()[i] != -1)
				continue;

			int u1 = SkillTree_Def.datas[i].Unlock1;
			int u2 = SkillTree_Def.datas[i].Unlock2;
			int u3 = SkillTree_Def.datas[i].Unlock3;
			int u4 = SkillTree_Def.datas[i].Unlock4;
			int u5 = SkillTree_Def.datas[i].Unlock5;

			if (u1 == -2 || u2 == -2 || u3 == -2 || u4 == -2 || u5 == -2) {
				savedata[0].skillData.unlockSkill[i] = 0;
			}

			if (u1 >= 0 && savedata[0].skillData.getUnlockSkill()[u1] >= SkillTree_Def.datas[u1].Lv)
				savedata[0].skillData.unlockSkill[i] = 0;
			if (u2 >= 0 && savedata[0].skillData.getUnlockSkill()[u2] >= SkillTree_Def.datas[u2].Lv)
				savedata[0].skillData.unlockSkill[i] = 0;
			if (u3 >= 0 && savedata[0].skillData.getUnlockSkill()[u3] >= SkillTree_Def.datas[u3].Lv)
				savedata[0].skillData.unlockSkill[i] = 0;
			if (u4 >= 0 && savedata[0].skillData.getUnlockSkill()[u4] >= SkillTree_Def.datas[u4].Lv)
				savedata[0].skillData.unlockSkill[i] = 0;
			if (u5 >= 0 && savedata[0].skillData.getUnlockSkill()[u5] >= SkillTree_Def.datas[u5].Lv)
				savedata[0].skillData.unlockSkill[i] = 0;

		}
	}

	public void run() {
		super.run();
		toSide();
	}

	// Clamps the scroll position; the horizontal position ends up fixed
	public void toSide() {
		if (skillY >= 320)
			skillY = 320;

		if (skillY <= -380)
			skillY = -380;

		if (skillX >= 150)
			skillX = 150;

		if (skillX <= -150)
			skillX = -150;

		skillX = 25;
	}

	public void paint(Graphics g) {
		curImg.getAction(0).getFrameId(0).paintFrame(g, Global.scrWidth / 2, Global.scrHeight / 2, 0, false, 1, 1);

		for (int i = 0; i < 3; i++) {
			// Headers for the three skill kinds are anchored to every 19th node area (0, 19, 38),
			// drawn 190 left of it, with the kind name 58 above.
			curImg.getAction(12).getFrameId(i).paintFrame(g, curArea[i * 19].centerX() - 190 + skillX, curArea[i * 19].centerY() + skillY, 0, false, 1, 1);
			font.drawString(g, curLan.skillKind[i], curArea[i * 19].centerX() - 190 + skillX, curArea[i * 19].centerY() + skillY - 58, 3, -1, 18);

			// A third of the panel frame's width and height are passed to paintNinePatch as the
			// patch sizes, so the 950 by 350 panel stretches only its middle.
			int w = curImg.getAction(11).getFrameId(0).getRectangle().getIntWidth() / 3;
			int h = curImg.getAction(11).getFrameId(0).getRectangle().getIntHeight() / 3;

			curImg.getAction(11).getFrameId(0).paintNinePatch(g, curArea[i * 19].centerX() + skillX + 400, curArea[i * 19].centerY() + skillY - 10, 950, 350, w, h);
		}

		// Filtering is on only while the rotated links are drawn and is switched off again before
		// the nodes.
		g.setFilter(true);

		for (int i = 0; i < curArea.length; i++) {
			int un1 = SkillTree_Def.datas[i].Unlock1;
			int un2 = SkillTree_Def.datas[i].Unlock2;

			// A link to each prerequisite is drawn at the midpoint of the two node centres,
			// rotated by the angle between them. It is solid when either end is complete;
			// otherwise it is an animated frame of action 8.
			if (un1 > -1) {
				float angle = GameMath.getAngel(curArea[i].centerX(), curArea[i].centerY(), curArea[un1].centerX(), curArea[un1].centerY());
				float midX = (curArea[i].centerX() + curArea[un1].centerX()) / 2;
				float midY = (curArea[i].centerY() + curArea[un1].centerY()) / 2;

				if (savedata[0].skillData.getUnlockSkill()[i] >= SkillTree_Def.datas[i].Lv || savedata[0].skillData.getUnlockSkill()[un1] >= SkillTree_Def.datas[un1].Lv) {
					curImg.getAction(3).getFrameId(2).paintFrame(g, midX + skillX, midY + skillY, -angle, false, 1, 0.5f);
				} else {
					if (savedata[0].skillData.getUnlockSkill()[un1] >= SkillTree_Def.datas[un1].Lv) {
						curImg.getAction(3).getFrameId(2).paintFrame(g, midX + skillX, midY + skillY, -angle, false, 1, 0.5f);
					} else {
						// The frame cycles 0 to 99 with AllTime and is staggered 15 frames per
						// node; +50000 keeps the operand positive for small AllTime. Example:
						// AllTime 30, i 4 gives (30 - 60 + 50000) % 100 = 70.
						curImg.getAction(8).getFrameId((AllTime - i * 15 + 50000) % 100).paintFrame(g, midX + skillX, midY + skillY, angle + 180, true, 1, 1);
					}
				}
			}

			if (un2 > -1) {
				float angle = GameMath.getAngel(curArea[i].centerX(), curArea[i].centerY(), curArea[un2].centerX(), curArea[un2].centerY());
				float midX = (curArea[i].centerX() + curArea[un2].centerX()) / 2;
				float midY = (curArea[i].centerY() + curArea[un2].centerY()) / 2;

				if (savedata[0].skillData.getUnlockSkill()[i] >= SkillTree_Def.datas[i].Lv || savedata[0].skillData.getUnlockSkill()[un2] >= SkillTree_Def.datas[un2].Lv) {
					curImg.getAction(3).getFrameId(2).paintFrame(g, midX + skillX, midY + skillY, -angle, false, 1, 0.5f);
				} else {
					if (savedata[0].skillData.getUnlockSkill()[un2] >= SkillTree_Def.datas[un2].Lv) {
						curImg.getAction(3).getFrameId(2).paintFrame(g, midX + skillX, midY + skillY, -angle, false, 1, 0.5f);
					} else {
						curImg.getAction(8).getFrameId((AllTime - i * 15 + 50000) % 100).paintFrame(g, midX + skillX, midY + skillY, angle + 180, true, 1, 1);
					}
				}
			}
		}
		g.setFilter(false);

		for (int i = 0; i < curArea.length; i++) {
			// The three node looks are: locked (-1) and available (0) share the action 13
			// background, both labelled "level/Lv". A positive level uses action 14 with a faded
			// icon, and adds an equip marker for each slot holding this node.
			if (savedata[0].skillData.getUnlockSkill()[i] != -1) {
				if (savedata[0].skillData.getUnlockSkill()[i] == 0) {
					curImg.getAction(13).getFrameId(i).paintFrame(g, curArea[i].centerX() + skillX, curArea[i].centerY() + skillY, 0, false, 1, 1);
					curImg.getAction(2).getFrameId(i).paintFrame(g, curArea[i].centerX() + skillX, curArea[i].centerY() + skillY - 15 + 15, 0, false, 1, 1);
					curImg.getAction(1).getFrameId(i).paintFrame(g, curArea[i].centerX() + skillX, curArea[i].centerY() + skillY - 15 + 15 - 5, 0, false, 1, 0.8f);
					font.drawString(g, (int) savedata[0].skillData.getUnlockSkill()[i] + "/" + SkillTree_Def.datas[i].Lv, curArea[i].centerX() + skillX, curArea[i].centerY() + 21
							+ skillY - 1, 3, -1, 16);
				} else {
					curImg.getAction(14).getFrameId(i).paintFrame(g, curArea[i].centerX() + skillX, curArea[i].centerY() + skillY - 15 + 15, 0, false, 1, 1);
					g.setAlpha(0.2f);
					curImg.getAction(1).getFrameId(i).paintFrame(g, curArea[i].centerX() + skillX, curArea[i].centerY() + skillY - 15 + 15 - 5, 0, false, 1, 0.8f);

					g.setAlpha(1);
					for (int j = 0; j < savedata[0].skillData.equipSkill.length; j++) {
						if (savedata[0].skillData.equipSkill[j] == i) {
							curImg.getAction(4).getFrameId(1).paintFrame(g, curArea[i].centerX() + skillX + 7, curArea[i].centerY() + skillY - 15, 0, false, 1, 0.8f);
						}
					}

					curImg.getAction(1).getFrameId(i).paintFrame(g, curArea[i].centerX() + skillX, curArea[i].centerY() + skillY - 15 - 10, 0, false, 1, 1);
					font.drawString(g, (int) savedata[0].skillData.getUnlockSkill()[i] + "/" + SkillTree_Def.datas[i].Lv, curArea[i].centerX() + skillX, curArea[i].centerY() + 21 + skillY - 15
							- 1 + 15, 3, -1, 16);
				}
			} else {
				curImg.getAction(13).getFrameId(i).paintFrame(g, curArea[i].centerX() + skillX, curArea[i].centerY() + skillY, 0, false, 1, 1);
				curImg.getAction(1).getFrameId(i).paintFrame(g, curArea[i].centerX() + skillX, curArea[i].centerY() + skillY + -5, 0, false, 1, 0.8f);
				font.drawString(g, "0/" + SkillTree_Def.datas[i].Lv, curArea[i].centerX() + skillX, curArea[i].centerY() + 21 + skillY - 1, 3, -1, 16);
			}
		}
	}

	public void paintHUD(Graphics g) {
		curImg.getAction(0).getFrameId(2).paintFrame(g, Global.scrWidth / 2, Global.scrHeight / 2, 0, false, 1, 1);
		font.drawString(g, curLan.technology, Global.scrWidth / 2 + 10, Global.scrHeight / 2 - 316, 3, 0xFF03CBEA, 0xFF00FFFF, 28);

		// Shows remaining points over the total skill points owned.
		font.drawString(g, getRemainPointNum() + "/" + savedata[0].userData.getSkillPoint(), curHUDArea[1].centerX(), curHUDArea[1].centerY(), 3, 0xFF000000, 0xFFFFFFFF, 18);

		curImg.getAction(10).getFrameId(pressMenuHUD == 2 ? 1 : 0).paintFrame(g, curHUDArea[2].centerX(), curHUDArea[2].centerY(), 0, false, 1, 1);
		 if(savedata[0].skillData.equipSkill[1] > -1){
		curImg.getAction(1).getFrameId(savedata[0].skillData.equipSkill[1]).paintFrame(g, curHUDArea[3].centerX(), curHUDArea[3].centerY(),0,false,0.55f,0.55f);
		 }
		 if(savedata[0].skillData.equipSkill[2] > -1){
		 curImg.getAction(1).getFrameId(savedata[0].skillData.equipSkill[2]).paintFrame(g, curHUDArea[4].centerX(), curHUDArea[4].centerY(),0,false,0.55f,0.55f);
		 }
	}

	/**
	 * Counts equip slots holding a skill, marked by a value above -1.
	 */
	public int getEquipSkillNum() {
		int count = 0;
		for (int i = 0; i < savedata[0].skillData.equipSkill.length; i++) {
			if (savedata[0].skillData.equipSkill[i] > -1) {
				count++;
			}
		}
		return count;
	}

	/**
	 * Each levelled node costs its Point times its level. Example: a total of 10 and one node with
	 * Point 2 at level 3 gives 10 - 6 = 4. Locked (-1) and level-0 nodes cost nothing.
	 */
	public int getRemainPointNum() {
		int num = 0;
		for (int i = 0; i < savedata[0].skillData.getUnlockSkill().length; i++) {
			if (savedata[0].skillData.getUnlockSkill()[i] >= 1) {
				num += SkillTree_Def.datas[i].Point * savedata[0].skillData.getUnlockSkill()[i];

			}
		}

		return savedata[0].userData.getSkillPoint() - num;
	}

	public boolean isSwiping;
	public float moveX, moveY;
	public float pressX, pressY;
	public float pressX2, pressY2;

	/**
	 * Tests a 2 by 2 box centred on the touch, moved into tree coordinates by subtracting the
	 * scroll offset, against each node's rectangle. It returns the first node hit, or -1 when none
	 * is hit or the areas are not loaded yet.
	 */
	public int getSkillNO(float px, float py) {

		if (curArea == null)
			return -1;

		for (int i = 0; i < curArea.length; i++) {
			if (GameMath.hit2(px - 1 - skillX, py - 1 - skillY, 2, 2, curArea[i].centerX() - curArea[i].getWidth() / 2.0f, curArea[i].centerY() - curArea[i].getHeight() / 2.0f, curArea[i]
					.getWidth(), curArea[i].getHeight())) {
				return i;
			}
		}
		return -1;
	}

	public void Pressed(float px, float py, int p) {
		pressMenu = getSkillNO(px, py);
		if (pressMenu >= 0)
			StaticsVariables.sound.playSound(0);
		pressX = px;
		pressY = py;
	}

	public boolean isPressHUD = false;

	public void Released(float px, float py, int p) {
		int tmp = getSkillNO(px, py);

		// A node opens only when press and release land on the same node, the finger moved under
		// 10 pixels and the press did not start on the HUD reset button. The info status is -10
		// for active skills and -9 for others, and unlock states are recomputed afterwards.
		if (tmp == pressMenu && tmp >= 0 && !isSwiping && !isPressHUD) {
			selID = tmp;
			if (SkillTree_Def.isActiveSkill(selID))
				setInfoStatus((byte) -10);
			else
				setInfoStatus((byte) -9);

			initSkillSta();

		}

		// The scroll position at release becomes the base for the next drag.
		pressX2 = skillX;
		pressY2 = skillY;
		pressMenu = -1;
		isSwiping = false;
		isPressHUD = false;
	}

	public void Move(float px, float py, int p) {
		// The tree follows the finger: the drag delta since the press is added to the scroll
		// position saved at the press.
		skillX = px - pressX + pressX2;
		skillY = py - pressY + pressY2;
		if (GameMath.GetDistance(pressX, pressY, px, py) >= 10) {
			isSwiping = true;
		}
		toSide();
	}

	public void PressedHUD(float px, float py, int p) {

		// Pressing HUD area 2 sets isPressHUD so the tree's Released ignores the same touch.
		pressMenuHUD = getPointNum(curHUDArea, px, py, (byte) 1);
		if (pressMenuHUD == 2)
			isPressHUD = true;
	}

	public void ReleasedHUD(float px, float py, int p) {

		int tmp = getPointNum(curHUDArea, px, py, (byte) 2);
		// Actions fire only when the press and release hit the same HUD area. Area 0 changes the
		// game state to 47. Area 2 opens dialog 52 when the user data count is at least 1 and
		// dialog 51 otherwise.
		if (tmp == pressMenuHUD) {
			switch (tmp) {
			case 0:
				InterstellarCover.setST((byte) 47);
				break;
			case 2:
				if (isPressHUD) {
					if (savedata[0].userData.getNum_科技重置券() >= 1) {
						setDialog((byte) 52);
					} else {
						setDialog((byte) 51);
					}
				}
				break;
			}

		}
		pressMenuHUD = -1;
	}

	public void MoveHUD(float px, float py, int p) {

	}

}
