/*
 * Derives a role's classification and some runtime values from the fields in AllRoleVariable.
 * setKind maps type_小 ranges to kind_中, setLabel maps kind_中 to label, and setLevel reads the kind
 * and camp, so setKind must run before the other two. setID draws from the static roleID counter
 * that every role shares. The angle and body-area setters normalize or recompute their values from
 * the current animation.
 */
package com.ixrerel.role;

import com.badlogic.gdx.math.Polygon;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Frame;
import com.brivavan.user.interstellar.Statics.StaticsFunction;
import com.brivavan.user.interstellar.def.Enemy_Def;
import com.brivavan.user.interstellar.def.Friendly_Def;

public abstract class AllRoleGetSet extends AllRoleVariable {

	public int getType() {
		return type_小;
	}

	public void setType(int type) {
		this.type_小 = type;
	}

	public int getKind() {
		return kind_中;
	}

	// 根据类型编号区间确定种类
	public void setKind() {
		// Ranges are half-open, e.g. type 9150 falls in 9100–9199 and gives kind 3; a type outside
		// every range, such as 3500, leaves kind_中 at its previous value.
		if (type_小 >= 1000 && type_小 < 3000) {
			kind_中 = 0;
			return;
		}
		if (type_小 >= 8010 && type_小 < 8510) {
			kind_中 = 1;
			return;
		}
		if (type_小 >= 9000 && type_小 < 9100) {
			kind_中 = 2;
			return;
		}
		if (type_小 >= 9100 && type_小 < 9200) {
			kind_中 = 3;
			return;
		}
		if (type_小 >= 9200 && type_小 < 9300) {
			kind_中 = 4;
			return;
		}
		if (type_小 >= 9300 && type_小 < 9400) {
			kind_中 = 5;
			return;
		}
		if (type_小 >= 9500 && type_小 < 9600) {
			kind_中 = 6;
			return;
		}
		if (type_小 >= 4300 && type_小 < 4400) {
			kind_中 = 7;
			return;
		}
		if (type_小 >= 4100 && type_小 < 4200) {
			kind_中 = 8;
			return;
		}
		if (type_小 >= 4000 && type_小 < 4100) {
			kind_中 = 9;
			return;
		}
		if (type_小 >= 4200 && type_小 < 4300) {
			kind_中 = 10;
			return;
		}
		if (type_小 >= 4400 && type_小 < 4500) {
			kind_中 = 11;
			return;
		}
		if (type_小 >= 4400 && type_小 < 4500) {
			kind_中 = 11;
			return;
		}
	}

	public byte getLabel() {
		return label;
	}

	public void setLabel() {
		// Kinds 2–6 share label 1 and kinds 7–10 share label 2; a kind outside 0–11 leaves label
		// unchanged.
		switch (kind_中) {
		case 0:
			label = 4;
			break;
		case 1:
			label = 0;
			break;
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
			label = 1;
			break;
		case 7:
		case 8:
		case 9:
		case 10:
			label = 2;
			break;
		case 11:
			label = 3;
			break;
		}
	}

	public int getID() {
		return ID;
	}

	public void setID() {
		// The counter is bumped before the camp check, so a camp other than 1, 2 or 3 still uses
		// up a number while ID keeps its old value; camp 3 gets the negated number, e.g. the fifth
		// call gives -5.
		roleID++;
		switch (camp) {
		case 3:
			ID = -roleID;
			return;
		case 1:
		case 2:
			ID = roleID;
			return;
		}
	}

	public int getCamp() {
		return camp;
	}

	public int getCurStatus() {
		return this.curStatus;
	}

	public void setCurStatus(int status) {
		// lastStatus is overwritten even when the status is unchanged, so setting the same status
		// twice leaves lastStatus equal to curStatus.
		lastStatus = curStatus;
		if (curStatus == status) {
			return;
		}
		curStatus = status;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public static boolean isPVP() {
		return gameStatus == 63;
	}

	public void setLevel(int id) {
		switch (camp) {
		case 1:
			level = StaticsFunction.getLevel(0, id, inSlotID);
			break;
		case 2:
			// Only kind 0 refreshes the static level_友军 from the partner table; other kinds reuse
			// the value the last kind 0 role stored.
			if (getKind() == 0) {
				level_友军 = Friendly_Def.datas[Friendly_Def.getPartnerID(id)].EquipLv;
			}
			level = level_友军;
			if (isPVP()) {
				level = StaticsFunction.getLevel(selNetEnemyIndex, id, inSlotID);
			}
			break;
		case 3:
			if (getKind() == 0) {
				level_敌方 = Enemy_Def.datas[Enemy_Def.getEnemyID(id)].EquipLv;
			}
			level = level_敌方;
			if (isPVP()) {
				level = StaticsFunction.getLevel(selNetEnemyIndex, id, inSlotID);
				// While the CoolPlay teaching step is between 1 and 9999, a camp 3 role in PVP is
				// fixed at level 20.
				if (savedata[0].teachData.getTeach_CoolPlay_step() > 0
						&& savedata[0].teachData.getTeach_CoolPlay_step() < 10000) {
					level = 20;
				}
			}
			break;
		}
	}

	public int getHp() {
		return hp.getIntBGValue();
	}

	public void setHp(int value) {
		hp.getValue();
		hp.setValue(value);
	}

	public float getBodyArea() {
		// Recomputed on every call, so the result follows actionIndex and boxIndex; with no
		// animation it returns the last stored value, initially 1.
		setBodyArea();
		return bodyArea;
	}

	public void setBodyArea() {
		if (curAnim == null) {
			return;
		}
		Frame f = curAnim.getAction(actionIndex).getFrameId(boxIndex);
		// The centres of the first collision-area group become polygon vertices, scaled by RATIO
		// with y negated; the absolute value makes the area independent of the vertex winding
		// order.
		CollisionArea[] ars = f.getCollisionAreas(0);
		float[] f1 = new float[ars.length * 2];

		for (int i = 0; i < f1.length / 2; i++) {
			int t = i * 2;
			f1[t] = ars[i].centerX() * RATIO;
			f1[t + 1] = -ars[i].centerY() * RATIO;
		}
		Polygon p = new Polygon();
		for (int i = 0; i < ars.length * 2; i++) {
			p.setVertices(f1);
		}
		bodyArea = Math.abs(p.area());
	}

	public float getRota() {
		return rota;
	}

	public void setRota(float r) {
		// Adding 1080 keeps Java's remainder non-negative for inputs down to -1080, e.g. -90
		// becomes 990 % 360 = 270.
		rota = (r + 360 * 3) % 360;
		if (curAnim != null) {
			curAnim.setRotate(rota);
		}
	}

	public boolean isRemove() {
		return isRemove;
	}

	public void setRemove(boolean isRemoved) {
		isRemove = isRemoved;
	}

	public int getQuality() {
		return quality;
	}

	// 把角度 到范围内 如 -580 度 到 0-360范围内为 140
	public float setRota2(float rota) {
		float newRota = (rota + 360 * 10) % 360;
		return newRota;
	}

}
