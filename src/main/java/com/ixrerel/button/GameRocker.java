/*
 * Draws and hit-tests the on-screen controls of a ship game: a movement joystick on one side, and
 * an attack button plus three skill buttons on the other. Static fields hold each control's center
 * and radius. These start at screen-relative defaults, and initRockXY moves the centers to the
 * collision areas of the "UI_control" sprite. Touch points feed getXY, which drags the knob, and
 * the direction, angle and isPress tests, while initXY snaps the knob back. On each draw,
 * drawGameRocker reads the player ships from AllRole to paint the joystick and each button's
 * cooldown or energy state.
 */
package com.ixrerel.button;

import com.badlogic.gdx.math.MathUtils;
import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.role.AllRole;
import com.ixrerel.role.ship.AllShip;
import com.ixrerel.ui.AllUI;
import com.ixrerel.utils.GameMath;

import java.util.ArrayList;

/**
 * Holds only static state and static methods, so every caller shares one joystick and one set of
 * button positions.
 */
public class GameRocker extends StaticsVariables {

	// 左侧摇杆
	public static final byte Rocker_Up = 1;
	/**
	 * These direction codes are returned by rocker_4Side and rocker_8Side. Up and Left also serve
	 * as the sign argument of getXY and rocker_AllSide, where they choose between the short and
	 * the long reach test.
	 */
	public static final byte Rocker_Down = 2;
	public static final byte Rocker_Left = 3;
	public static final byte Rocker_Right = 4;
	public static final byte Rocker_LeftUp = 5;
	public static final byte Rocker_RightUp = 6;
	public static final byte Rocker_RightDown = 7;
	public static final byte Rocker_LeftDown = 8;

	public static float RockerCircleX = 140;
	public static float RockerCircleY = Global.scrHeight - 140;
	/**
	 * The reach used by isOutSide and the direction tests; on a 1280-pixel-wide screen it is
	 * 1280/2 - 400 = 240.
	 */
	public static float RockerCircleR = Global.scrWidth / 2 - 400;

	/**
	 * Current knob position. It equals the base center at rest, and getXY keeps it within
	 * SmallRockerCircleR (110) of that center.
	 */
	public static float SmallRockerCircleX = 140;
	public static float SmallRockerCircleY = Global.scrHeight - 140;
	public static float SmallRockerCircleR = 110;

	// 右侧摇杆
	public static float atkCircleX, atkCircleY, atkCircleR;
	public static float skill1CircleX, skill1CircleY, skill1CircleR;
	public static float skill2CircleX, skill2CircleY, skill2CircleR;
	public static float skill3CircleX, skill3CircleY, skill3CircleR;

	public static Playerr rocker;
	public static CollisionArea[] rockerArea;
	
	static {
		// Default button centers are measured from the bottom-right corner in 140-pixel steps, and
		// skill2 and skill3 start at the same point. initRockXY later replaces only the centers,
		// so these 70-pixel radii stay in force for the isPress tests.
		atkCircleX = Global.scrWidth - 140;
		atkCircleY = Global.scrHeight - 140; // 攻击键的
		atkCircleR = 70;

		skill1CircleX = Global.scrWidth - 280;
		skill1CircleY = Global.scrHeight - 140;
		skill1CircleR = 70;

		skill2CircleX = Global.scrWidth - 140;
		skill2CircleY = Global.scrHeight - 280;
		skill2CircleR = 70;

		skill3CircleX = Global.scrWidth - 140;
		skill3CircleY = Global.scrHeight - 280;
		skill3CircleR = 70;
		
		// Loads the control sprite and takes the collision areas of frame 0 of action 0, offset by
		// half the screen size, as the layout source for initRockXY.
		rocker = new Playerr(Sys.spriteRoot + "UI_control", true, true, false);
		rockerArea = rocker.getAction(0).getFrame(0)
				.getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);
		
		rocker = new Playerr(Sys.spriteRoot + "UI_control", true, true, false);
		rockerArea = rocker.getAction(0).getFrame(0)
				.getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);
	}

	/**
	 * Loads the sprite and its areas only if they are null, then copies centers: area 1 is the
	 * joystick (the knob is reset onto it), 2 is attack, 3 and 4 are the first two skills, and 12
	 * is the third. The array must therefore hold at least 13 areas; radii are not touched.
	 */
	public static void initRockXY() {
		if (rocker == null) {
			rocker = new Playerr(Sys.spriteRoot + "UI_control", true, true, false);
		}
		if (rockerArea == null) {
			rockerArea = rocker.getAction(0).getFrame(0)
					.getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);
		}

		RockerCircleX = rockerArea[1].centerX();
		RockerCircleY = rockerArea[1].centerY();
		SmallRockerCircleX = RockerCircleX;
		SmallRockerCircleY = RockerCircleY;

		atkCircleX = rockerArea[2].centerX();
		atkCircleY = rockerArea[2].centerY(); // 攻击键的

		skill1CircleX = rockerArea[3].centerX();
		skill1CircleY = rockerArea[3].centerY();

		skill2CircleX = rockerArea[4].centerX();
		skill2CircleY = rockerArea[4].centerY();

		skill3CircleX = rockerArea[12].centerX();
		skill3CircleY = rockerArea[12].centerY();
	}

	/*
	 * 判断玩家飞机1  是否装备了   主动技能i
	 */
	public static boolean isEquipSkillNO(int i) {
		// Returns true on the first camp-1 ship whose skill type in slot i is zero or more. A
		// negative type counts as unequipped, and an empty list gives false.
		ArrayList<AllShip> players = AllRole.getShips(1);
		for (int j = 0; j < players.size(); j++) {
			AllShip ship = players.get(j);
			if (ship.camp == 1) {
				if(ship.curSkillType[i] >= 0){
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Paint order matters: the base first, then an extra base pass while the knob rests exactly on
	 * the center, then the knob on top, then the buttons. Skill1 and skill2 are drawn only when a
	 * player ship has them equipped, while skill3 is gated inside drawSkill3CD by saved data.
	 */
	public static void drawGameRocker(Graphics g) {

		rocker.getAction(2).getFrameId(0).paintFrame(g, RockerCircleX,
				RockerCircleY, 0, false, 1, 1);
		if (SmallRockerCircleX == RockerCircleX
				&& SmallRockerCircleY == RockerCircleY) {
			rocker.getAction(2).getFrameId(0).paintFrame(g, RockerCircleX,
					RockerCircleY, 0, false, 1, 1, true);
		}
		rocker.getAction(2).getFrameId(1).paintFrame(g, SmallRockerCircleX,
				SmallRockerCircleY, 0, false, 1, 1);

		drawAtkCD(g);
		if (isEquipSkillNO(1)) {
			drawSkill1CD(g);
		}
		if (isEquipSkillNO(2)) {
			drawSkill2CD(g);
		}
		drawSkill3CD(g);
	}

	/**
	 * For every camp-1 ship, draws each cannon of kind 1 on the attack button. Below perCostEnergy
	 * it shows the charging frames with a cyan arc; at or above it, the ready frames. In both
	 * cases it adds an energy bar and a text readout beside area 7.
	 */
	private static void drawAtkCD(Graphics g) {
		ArrayList<AllShip> players = AllRole.getShips(1);
		for (int j = 0; j < players.size(); j++) {
			AllShip p = players.get(j);
			if (p.camp == 1) {
				for (int i = 0; i < p.cannons.length; i++) {
					if (p.cannons[i] != null
							&& p.cannons[i].getKind() == 1) {
						if (p.cannons[i].curCostEnergy < p.cannons[i].perCostEnergy) {
							rocker.getAction(3)
									.getFrameId(0)
									.paintFrame(g, atkCircleX, atkCircleY, 0,
											true, 1, 1);
							g.setColor(0x07FBFF, 1.0f);
							// The sweep end grows with charge: at half of perCostEnergy it is 180
							// + 90 = 270, nearing 450 just before full. The 90 start matches that
							// offset.
							g.fillArc(
									atkCircleX,
									atkCircleY,
									70,
									70,
									90,
									(int) (p.cannons[i].curCostEnergy * 360.0f / p.cannons[i].perCostEnergy) + 90,
									40);
							g.setColor(0xffffff, 1.0f);
							rocker.getAction(3)
									.getFrameId(1)
									.paintFrame(g, atkCircleX, atkCircleY, 0,
											true, 1, 1);
							rocker.getAction(16)
									.getFrameId(19)
									.paintFrame(g, atkCircleX, atkCircleY, 0,
											true, 1, 1);

						} else {
							rocker.getAction(3)
									.getFrameId(2)
									.paintFrame(g, atkCircleX, atkCircleY, 0,
											true, 1, 1);
							rocker.getAction(3)
									.getFrameId(3)
									.paintFrame(g, atkCircleX, atkCircleY, 0,
											true, 1, 1);
							rocker.getAction(16)
									.getFrameId(9)
									.paintFrame(g, atkCircleX, atkCircleY, 0,
											true, 1, 1);
						}
						// The bar is stretched horizontally by curCostEnergy/9000, so 4500 energy
						// draws it at half width. Frame 1 is then drawn unscaled over it.
						rocker.getAction(18)
								.getFrameId(0)
								.paintFrame(
										g,
										rockerArea[7].x,
										rockerArea[7].centerY(),
										0,
										true,
										1.0f * p.cannons[i].curCostEnergy / 9000f,
										1);
						rocker.getAction(18)
								.getFrameId(1)
								.paintFrame(g, rockerArea[7].x,
										rockerArea[7].centerY(), 0, true, 1, 1);

						// The quotient is computed before the string concatenation, because /
						// binds tighter than +.
						AllUI.font.drawString(
								g,
								""
										+ p.cannons[i].curCostEnergy
										/ p.cannons[i].perCostEnergy,
								rockerArea[7].x + 245,
								rockerArea[7].centerY() - 5, 3, 0xff00fffc, 30);
					}
				}
			}
		}
	}

	/**
	 * While curCDTime is strictly between 0 and the skill's full cooldown (column 1 of its
	 * curActiveSkillProp row), the sweep and the busy icon (frame i + 10) are drawn. At 0 or
	 * below, the timer is clamped to 0 and the ready icon (frame i) is shown. A timer at or above
	 * the full value draws nothing.
	 */
	private static void drawSkill1CD(Graphics g) {
		ArrayList<AllShip> players = AllRole.getShips(1);
		for (int j = 0; j < players.size(); j++) {
			AllShip p = players.get(j);
			if (p.camp == 1) {
				if (p.curCDTime[1] < p.curActiveSkillProp[getActiveSkillPropID(p.curSkillType[1])][1] && p.curCDTime[1] > 0) {// 有进度，只有走进度动画
					if (p.curCDTime[1] <= 0) {
						p.curCDTime[1] = 0;
					}
					rocker.getAction(3)
							.getFrameId(0)
							.paintFrame(g, skill1CircleX, skill1CircleY, 0,
									true, 0.6f, 0.6f);
					g.setColor(0x07FBFF, 1.0f);
					// The sweep shrinks as the timer runs down: with a quarter of the cooldown
					// left it is 450 - 90 = 360, and it nears 450 as the timer nears 0.
					g.fillArc(
							skill1CircleX,
							skill1CircleY,
							42,
							42,
							90,
							450
									- (int) (p.curCDTime[1] * 360.0f / p.curActiveSkillProp[getActiveSkillPropID(p.curSkillType[1])][1]),
							40);
					g.setColor(0xffffff, 1.0f);
					rocker.getAction(3)
							.getFrameId(1)
							.paintFrame(g, skill1CircleX, skill1CircleY, 0,
									false, 0.6f, 0.6f);
					// The icon frame is the index of the equipped type within ACTIVESKILLTYPE; a
					// type with no match draws no icon.
					for (int i = 0; i < ACTIVESKILLTYPE.length; i++) {
						if (p.curSkillType[1] == ACTIVESKILLTYPE[i]) {
							rocker.getAction(16)
									.getFrameId(i + 10)
									.paintFrame(g, skill1CircleX, skill1CircleY,
											0, false, 1, 1);
						}
					}
				} else if (p.curCDTime[1] <= 0) {// 无进度
					// The clamp writes back to the ship, so drawing also turns negative timers
					// into 0.
					p.curCDTime[1] = 0;
					rocker.getAction(3)
							.getFrameId(2)
							.paintFrame(g, skill1CircleX, skill1CircleY, 0,
									true, 0.6f, 0.6f);
					rocker.getAction(3)
							.getFrameId(3)
							.paintFrame(g, skill1CircleX, skill1CircleY, 0,
									true, 0.6f, 0.6f);
					for (int i = 0; i < ACTIVESKILLTYPE.length; i++) {
						if (p.curSkillType[1] == ACTIVESKILLTYPE[i]) {
							rocker.getAction(16)
									.getFrameId(i)
									.paintFrame(g, skill1CircleX, skill1CircleY,
											0, false, 1, 1);
						}
					}
				}
			}
		}
	}

	/**
	 * Same steps as drawSkill1CD, applied to skill slot 2 at the skill2 button.
	 */
	private static void drawSkill2CD(Graphics g) {
		ArrayList<AllShip> players = AllRole.getShips(1);
		for (int j = 0; j < players.size(); j++) {
			AllShip p = players.get(j);
			if (p.camp == 1) {
				if (p.curCDTime[2] < p.curActiveSkillProp[getActiveSkillPropID(p.curSkillType[2])][1] && p.curCDTime[2] > 0) {// 有进度，只有走进度动画
					if (p.curCDTime[2] <= 0) {
						p.curCDTime[2] = 0;
					}
					rocker.getAction(3)
							.getFrameId(0)
							.paintFrame(g, skill2CircleX, skill2CircleY, 0,
									true, 0.6f, 0.6f);
					g.setColor(0x07FBFF, 1.0f);
					g.fillArc(
							skill2CircleX,
							skill2CircleY,
							42,
							42,
							90,
							450
									- (int) (p.curCDTime[2] * 360.0f / p.curActiveSkillProp[getActiveSkillPropID(p.curSkillType[2])][1]),
							40);
					g.setColor(0xffffff, 1.0f);
					rocker.getAction(3)
							.getFrameId(1)
							.paintFrame(g, skill2CircleX, skill2CircleY, 0,
									false, 0.6f, 0.6f);
					for (int i = 0; i < ACTIVESKILLTYPE.length; i++) {
						if (p.curSkillType[2] == ACTIVESKILLTYPE[i]) {
							rocker.getAction(16)
									.getFrameId(i + 10)
									.paintFrame(g, skill2CircleX, skill2CircleY,
											0, false, 1, 1);
						}
					}
				} else if (p.curCDTime[2] <= 0) {// 无进度
					p.curCDTime[2] = 0;
					rocker.getAction(3)
							.getFrameId(2)
							.paintFrame(g, skill2CircleX, skill2CircleY, 0,
									true, 0.6f, 0.6f);
					rocker.getAction(3)
							.getFrameId(3)
							.paintFrame(g, skill2CircleX, skill2CircleY, 0,
									true, 0.6f, 0.6f);
					for (int i = 0; i < ACTIVESKILLTYPE.length; i++) {
						if (p.curSkillType[2] == ACTIVESKILLTYPE[i]) {
							rocker.getAction(16)
									.getFrameId(i)
									.paintFrame(g, skill2CircleX, skill2CircleY,
											0, false, 1, 1);
						}
					}
				}
			}
		}
	}

	/**
	 * Slot 3 follows the first save record's equipped skill rather than ship state, and it always
	 * shows the ready frames. A value of -1 or less draws nothing.
	 */
	private static void drawSkill3CD(Graphics g) {
		if (savedata[0].skillData.equipSkill[3] > -1) {
			rocker.getAction(3)
					.getFrameId(2)
					.paintFrame(g, skill3CircleX, skill3CircleY, 0, true, 0.6f,
							0.6f);
			rocker.getAction(3)
					.getFrameId(3)
					.paintFrame(g, skill3CircleX, skill3CircleY, 0, true, 0.6f,
							0.6f);
			for (int i = 0; i < ACTIVESKILLTYPE.length; i++) {
				if (savedata[0].skillData.equipSkill[3] == ACTIVESKILLTYPE[i]) {
					rocker.getAction(16)
							.getFrameId(i)
							.paintFrame(g, skill3CircleX, skill3CircleY, 0,
									false, 1, 1);
				}
			}

		}
	}

	/**
	 * Moves the knob toward touch point (x, y) for one finger. A touch is ignored if it lies
	 * beyond RockerCircleR with sign Up, beyond RockerCircleR + 500 with sign Left, or if its
	 * finger index is past the play's finger array. Only finger states 1 and 2 move the knob.
	 */
	public static void getXY(float x, float y, byte sign, final int fingerIndex) {

		if (isOutSide(x, y) && sign == Rocker_Up) {
			return;
		}
		if (isOutSide2(x, y) && sign == Rocker_Left) {
			return;
		}
		if (fingerIndex >= InterstellarCover.play.finger.length) {
			return;
		}
		if (InterstellarCover.play.finger[fingerIndex] == 1 || InterstellarCover.play.finger[fingerIndex] == 2) {
			float angel = GameMath.getRad(RockerCircleX, RockerCircleY, x, y);
			float distance = GameMath.GetDistance(RockerCircleX, RockerCircleY,
					x, y);
			// The offset is clamped to SmallRockerCircleR. With radius 110, a touch 200 pixels out
			// puts the knob 110 out along the same angle, while a touch 60 out puts it exactly
			// there.
			float smallR = distance >= SmallRockerCircleR ? SmallRockerCircleR
					: GameMath.GetDistance(RockerCircleX, RockerCircleY, x, y);
			SmallRockerCircleX = smallR * MathUtils.cos(angel) + RockerCircleX;
			// The sine term is negated, so a positive angle moves the knob toward smaller y, which
			// is upward on a screen whose y grows downward.
			SmallRockerCircleY = -smallR * MathUtils.sin(angel) + RockerCircleY;
		}
	}

	/**
	 * Snaps the knob back onto the base center, which also brings back the extra centered base
	 * pass in drawGameRocker.
	 */
	public static void initXY() {
		SmallRockerCircleX = RockerCircleX;
		SmallRockerCircleY = RockerCircleY;
	}

	// 4个方向
	public static byte rocker_4Side(float x, float y) {
		// Points at or beyond RockerCircleR give -1. Otherwise getAngel's degrees fall into four
		// 90-degree sectors centered on the axes; for example, 100 maps to Up and 300 to Down.
		byte rockerPostion = -1;
		if (GameMath.GetDistance(RockerCircleX, RockerCircleY, x, y) >= RockerCircleR)
			return rockerPostion;
		float angel = GameMath.getAngel(RockerCircleX, RockerCircleY, x, y);
		if (angel >= 45 && angel < 135) {
			rockerPostion = Rocker_Up;
		} else if (angel >= 135 && angel < 225) {
			rockerPostion = Rocker_Left;
		} else if (angel >= 225 && angel < 315) {
			rockerPostion = Rocker_Down;
		} else if (angel >= 315 || angel < 45) {
			rockerPostion = Rocker_Right;
		}
		return rockerPostion;
	}

	// 8个方向
	public static byte rocker_8Side(float x, float y) {
		// Uses eight sectors, 44 or 46 degrees wide, centered on 0, 45, 90 and so on. For example,
		// 30 maps to RightUp and 250 to Down; -1 is returned outside the reach.
		byte rockerPostion = -1;
		if (GameMath.GetDistance(RockerCircleX, RockerCircleY, x, y) >= RockerCircleR)
			return rockerPostion;
		float angel = GameMath.getAngel(RockerCircleX, RockerCircleY, x, y);
		if (angel >= 67 && angel < 113) { // 往上
			rockerPostion = Rocker_Up;
		} else if (angel >= 113 && angel < 157) {
			rockerPostion = Rocker_LeftUp;
		} else if (angel >= 157 && angel < 203) { // 往左
			rockerPostion = Rocker_Left;
		} else if (angel >= 203 && angel < 247) {
			rockerPostion = Rocker_LeftDown;
		} else if (angel >= 247 && angel < 293) { // 往下
			rockerPostion = Rocker_Down;
		} else if (angel >= 293 && angel < 337) {
			rockerPostion = Rocker_RightDown;
		} else if (angel >= 337 || angel < 23) { // 往右
			rockerPostion = Rocker_Right;
		} else if (angel >= 23 && angel < 67) {
			rockerPostion = Rocker_RightUp;
		}
		return rockerPostion;
	}

	// 角度
	public static float rocker_AllSide(float x, float y, byte sign) {
		// Returns the raw angle in degrees when the point lies within the reach chosen by sign:
		// RockerCircleR for Up, RockerCircleR + 500 for Left. Any other sign, or a point outside,
		// yields -1.
		if (!isOutSide(x, y) && sign == Rocker_Up) {
			return GameMath.getAngel(RockerCircleX, RockerCircleY, x, y);
		}
		if (!isOutSide2(x, y) && sign == Rocker_Left) {
			return GameMath.getAngel(RockerCircleX, RockerCircleY, x, y);
		}
		return -1;
	}

	/**
	 * A distance exactly equal to RockerCircleR already counts as outside.
	 */
	public static boolean isOutSide(float x, float y) {
		return GameMath.GetDistance(RockerCircleX, RockerCircleY, x, y) >= RockerCircleR;
	}

	/**
	 * Adds 500 pixels of reach and is paired with sign Left, letting a drag stray far from the
	 * base and still count.
	 */
	public static boolean isOutSide2(float x, float y) {
		return GameMath.GetDistance(RockerCircleX, RockerCircleY, x, y) >= RockerCircleR + 500;
	}

	/**
	 * The button tests include the rim: a touch exactly atkCircleR away counts as a press.
	 */
	public static boolean isPressAtk(float x, float y) {
		return GameMath.GetDistance(atkCircleX, atkCircleY, x, y) <= atkCircleR;
	}

	public static boolean isPressSkill1(float x, float y) {
		return GameMath.GetDistance(skill1CircleX, skill1CircleY, x, y) <= skill1CircleR;
	}

	public static boolean isPressSkill2(float x, float y) {
		return GameMath.GetDistance(skill2CircleX, skill2CircleY, x, y) <= skill2CircleR;
	}

	public static boolean isPressSkill3(float x, float y) {
		return GameMath.GetDistance(skill3CircleX, skill3CircleY, x, y) <= skill3CircleR;
	}
}
