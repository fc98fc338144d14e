/*
 * Runs a ship guard that holds an HP pool and recharges it after it is emptied. initProp loads the
 * Guard_Def row for the type and fills HP. Each tick run recomputes max HP and the recharge time
 * from the level and passive skills, then steps the status machine. In state 86 the guard waits
 * for HP to reach 0 and then moves to 85, where failureTime counts up to totalFailureTime before
 * HP is refilled and set不失效状态 is called.
 */
package com.ixrerel.role.equipment;

import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.def.CoeCoe4_Def;
import com.brivavan.user.interstellar.def.Guard_Def;
import com.ixrerel.role.ship.AllShip;

public class Equip_Guard extends AllEquipment {

    public Equip_Guard(final int level, final AllShip ship, final float x, final float y, final int rota, final float dragonLuckCoeRes, final float ironCoeRes, final float guardR, final int inShipIndex) {
        this.initConstructorProp(level, ship, x, y, rota, dragonLuckCoeRes, ironCoeRes, inShipIndex);
        this.guardR = guardR;
        this.init(level);
    }

    @Override
    public void init(final int bulletType) {
        this.setLevel(bulletType);
        this.initImage(bulletType);
        this.initProp(bulletType);
    }

    @Override
    public void initImage(final int type) {
        super.initImage(type);
    }

    @Override
    public void initProp(final int type) {
        // Definitions are loaded on the first guard built.
        if (Guard_Def.datas == null) {
            Guard_Def.load();
        }
        this.name = Guard_Def.datas[Guard_Def.getGuardID(type)].Name;
        this.quality = Guard_Def.datas[Guard_Def.getGuardID(type)].Quality;
        // The load weight comes from the quality-indexed qua_Load table, whereas engines use
        // qua_Load_Engine.
        this.load = AllEquipment.qua_Load[this.quality];
        this.init_hp_max = Guard_Def.datas[Guard_Def.getGuardID(type)].HP;
        this.hp_max = this.init_hp_max;
        this.initTotalFailureTime = Guard_Def.datas[Guard_Def.getGuardID(type)].interval;
        this.totalFailureTime = this.initTotalFailureTime;
        this.LvUpProp = Guard_Def.datas[Guard_Def.getGuardID(type)].LvUp;
        this.LvUpPropNum = Guard_Def.datas[Guard_Def.getGuardID(type)].Numerical1;
        this.spLvUpProp = Guard_Def.datas[Guard_Def.getGuardID(type)].LvSpecial;
        this.spLvUpPropNum = Guard_Def.datas[Guard_Def.getGuardID(type)].Numerical2;
        this.Desc = Guard_Def.datas[Guard_Def.getGuardID(type)].Desc;
        this.rotaSpeed = 300;
        // getProp runs before setHp, so the guard starts full at the level-scaled maximum.
        this.getProp();
        this.setHp(this.hp_max);
        this.totalExistTime = 99999999;
        this.initStatus = 78;
        this.setCurStatus(this.initStatus);
    }

    @Override
    public void run() {
        if (this.isRemove()) {
            return;
        }
        this.runExistTime();
        this.getProp();
        this.runStatus();
        this.runLocation();
    }

    public void getProp() {
        this.getMaxHp();
        this.getCDtime();
    }

    public void getMaxHp() {
        this.hp_max = 0;
        // Example: HP 1000, LvUpPropNum 50 and level 4 give 1200; passive 21 at 25 with a PVP
        // coefficient of 1 gives 1500.
        this.init_hp_max = (int) (Guard_Def.datas[Guard_Def.getGuardID(this.type_小)].HP + this.LvUpPropNum * this.level);
        final int coe = this.getPassiveSkillNum(this.getCurShip(), 21);
        final float PVPcoe = this.isPVP() ? CoeCoe4_Def.datas[0].PVPAtkCoe : 1.0f;
        this.hp_max = (int) (this.init_hp_max * PVPcoe * (coe + 100) / 100.0f);
        // HP is refilled to the new maximum only during the first 10 ticks; after that, a higher
        // maximum leaves current HP as it is.
        if (this.existTime <= 10) {
            this.setHp(this.hp_max);
        }
    }

    public void getCDtime() {
        // Example: interval 300, spLvUpPropNum 10 and level 12 (2 steps) give 280; passive 20 at
        // 20 and passive 5 at 10 give 280 - 20 - 28 = 232. The result never goes under 30.
        this.initTotalFailureTime = (int) (Guard_Def.datas[Guard_Def.getGuardID(this.type_小)].interval - this.spLvUpPropNum * (this.level / 5));
        final int pro = this.getPassiveSkillNum(this.getCurShip(), 20);
        final int per = this.getPassiveSkillNum(this.getCurShip(), 5);
        this.totalFailureTime = this.initTotalFailureTime - pro - this.initTotalFailureTime * per / 100;
        if (this.totalFailureTime <= 30) {
            this.totalFailureTime = 30;
        }
    }

    @Override
    public void run失效状态() {
        // Counts only while the guard is failed; on reaching the limit HP is refilled before the
        // guard leaves the failed state.
        if (this.getCurStatus() == 85) {
            ++this.failureTime;
            if (this.failureTime >= this.totalFailureTime) {
                this.setHp(this.hp_max);
                this.set不失效状态();
            }
        }
    }

    public void runStatus() {
        switch (this.getCurStatus()) {
            case 85: {
                this.runCurRoleRota();
                this.run失效状态();
                break;
            }
            case 87: {
                this.runCurRoleRota();
                break;
            }
            case 86: {
                this.runCurRoleRota();
                // Only state 86 watches for HP reaching 0; 87 and 88 only rotate.
                if (this.getHp() <= 0) {
                    this.setHp(0);
                    this.setCurStatus(85);
                    break;
                }
                break;
            }
            case 78: {
                this.runCurRoleRota();
                this.setCurStatus(86);
                break;
            }
            case 88: {
                this.runCurRoleRota();
                break;
            }
        }
        this.setSTA_EQUIP_战舰死亡状态();
    }

    @Override
    public void paint(final Graphics g) {
        if (this.isRemove()) {
            return;
        }
        this.drawAnim(g);
    }

    @Override
    public void move() {
    }

    @Override
    public void check() {
    }
}
