/*
 * Runs a cannon whose shot spends energy and restarts a timer that keeps an HP pool alive, rather
 * than launching anything. On each tick run updates existence, energy and the pool, then drives
 * one of three state machines (player camp 1, AI camps 2 and 3, or PVP), then position. The
 * machines share states: 79 waits until existTime passes 50, 86 checks the fire conditions, and
 * 104 or 113 fires and returns to 86. The pool's HP is rebuilt every tick from attack stats times
 * remaining energy, so it shrinks as energy is spent and drops to 0 once time护盾 reaches
 * totalTime护盾.
 */
package com.ixrerel.role.equipment;

import com.brivavan.j2me.lcdui.Graphics;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.role.ship.AllShip;
import com.ixrerel.ui.UI_PVP_Play;

public class Equip_Cannon_SelfField extends Equip_Cannon {

    /**
     * Ticks since the last shot. It starts at 99999, so the pool reads 0 HP until the first shot
     * resets it, unless totalContinuousTime is larger than that.
     */
    public int time护盾;
    /**
     * Energy needed to start a new AI or PVP burst; continuing a burst only needs perCostEnergy.
     */
    public static final int VALUE_CANFIRE = 900;
    /**
     * Copied from totalContinuousTime in initProp and again every tick, so it follows changes to
     * that value.
     */
    public int totalTime护盾;

    public Equip_Cannon_SelfField(final int equipID, final AllShip ship, final float x, final float y,
                                  final int rota, final float dragonLuckCoeRes, final float ironCoeRes,
                                  final int inShipIndex) {
        this.time护盾 = 99999;
        this.initConstructorProp(8100, ship, x, y, rota, dragonLuckCoeRes, ironCoeRes, inShipIndex);
        this.init(equipID);
    }

    @Override
    public void init(final int lv) {
        this.setLevel(lv);
        this.initImage(lv);
        this.initProp(lv);
    }

    @Override
    public void initImage(final int lv) {
        super.initImage(lv);
    }

    @Override
    public void initProp(final int lv) {
        this.initCannonProp(lv);
        // hp_max is pinned very high so the computed HP below is not capped by it; run护盾时间和血量 pins
        // it again each tick.
        this.hp_max = 99999999;
        // Example: initAttack 100, LvUpPropNum 10, level 5 and curCostEnergy 500 give (100 + 50) *
        // 500 / 100 = 750 HP.
        this.setHp((int) ((this.initAttack + this.LvUpPropNum * this.level) * this.curCostEnergy / 100.0f));
        this.totalTime护盾 = this.totalContinuousTime;
        this.rotaSpeed = 30.0f;
    }

    @Override
    public boolean isAICannonCanStartAtk() {
        // The attack timer must be within 3 ticks of the interval, energy must cover one shot, and
        // at least 900 must be stored. With interval 20, atkTime 17 passes and 16 does not.
        return this.atkTime >= this.cannonAtkInterval - 3 && this.perCostEnergy <= this.curCostEnergy && this.curCostEnergy >= VALUE_CANFIRE;
    }

    /**
     * Same as the start test without the 900 floor, so a burst begun above 900 keeps firing until
     * less than one shot's cost remains.
     */
    public boolean isAICannonCanContinueAtk() {
        return this.atkTime >= this.cannonAtkInterval - 3 && this.perCostEnergy <= this.curCostEnergy;
    }

    @Override
    public void run() {
        if (this.isRemove()) {
            return;
        }
        // Whatever these two calls change in curCostEnergy or the stats is already in place when
        // this tick's HP is computed.
        this.getCannonProp();
        this.runExistTime();
        this.runRecoveryEnermy();
        this.run护盾时间和血量();
        // Outside PVP the camp picks the machine; a camp other than 1, 2 or 3 runs no state logic.
        if (!this.isPVP()) {
            switch (this.camp) {
                case 1: {
                    this.runCannonStatus();
                    break;
                }
                case 3:
                case 2: {
                    this.runAICannonStatus();
                    break;
                }
            }
        } else {
            this.runCannonPvpAIStatus();
        }
        this.runLocation();
    }

    /**
     * Pins hp_max and the limit again, advances the timer, then sets HP: 0 once the timer reaches
     * the limit, otherwise the energy-scaled value from initProp.
     */
    private void run护盾时间和血量() {
        this.hp_max = 99999999;
        this.totalTime护盾 = this.totalContinuousTime;
        ++this.time护盾;
        if (this.time护盾 >= this.totalTime护盾) {
            this.setHp(0);
        } else {
            this.setHp((int) ((this.initAttack + this.LvUpPropNum * this.level) * this.curCostEnergy / 100.0f));
        }
    }

    @Override
    public void runCannonStatus() {
        ++this.atkTime;
        this.runCurRoleRota();
        switch (this.getCurStatus()) {
            // State 88 only drops the target; no branch in this method moves out of it.
            case 88: {
                this.tarCannonShip = null;
                break;
            }
            case 79: {
                if (this.existTime > 50) {
                    this.setCurStatus(86);
                    break;
                }
                break;
            }
            case 86: {
                if (this.isAtking && this.isCannonCanStartAtk()) {
                    this.setCurStatus(104);
                    break;
                }
                break;
            }
            case 104: {
                this.run主炮攻击();
                break;
            }
        }
        this.setSTA_EQUIP_战舰死亡状态();
    }

    public void runAICannonStatus() {
        ++this.atkTime;
        this.runCurRoleRota();
        switch (this.getCurStatus()) {
            case 88: {
                this.tarCannonShip = null;
                break;
            }
            case 79: {
                if (this.existTime > 50) {
                    this.setCurStatus(86);
                    break;
                }
                break;
            }
            case 86: {
                // An idle AI cannon starts a burst only if it can aim, has a ship, and that ship's
                // time_被打 is at most 10; a burst already running only needs the continue test.
                if (!this.isAtking && this.isAICannonCanAim() && this.getCurActionShip() != null && this.getCurActionShip().time_被打 <= 10) {
                    this.isAtking = true;
                    this.setCurStatus(113);
                    break;
                }
                if (this.isAtking && this.isAICannonCanContinueAtk()) {
                    this.setCurStatus(113);
                    break;
                }
                break;
            }
            case 113: {
                this.runAI主炮攻击();
                break;
            }
        }
        this.setSTA_EQUIP_战舰死亡状态();
    }

    @Override
    public void runCannonPvpAIStatus() {
        ++this.atkTime;
        // Outside cameraStatus 2 energy is wiped every tick, so nothing can fire until that camera
        // state.
        if (InterstellarCover.pvp_play.cameraStatus != 2) {
            this.curCostEnergy = 0;
        }
        this.runCurRoleRota();
        switch (this.getCurStatus()) {
            case 88: {
                this.tarCannonShip = null;
                break;
            }
            case 79: {
                if (this.existTime > 50) {
                    this.setCurStatus(86);
                    break;
                }
                break;
            }
            case 86: {
                // PVP fires in three ways: camp 1 starting with auto fire on, any camp continuing
                // a burst flagged by is主炮要放光能量, and other camps starting on their own. All three
                // need cameraStatus 2 and a ship.
                if (this.camp == 1 && InterstellarCover.pvp_play.cameraStatus == 2 && this.isAICannonCanStartAtk() && UI_PVP_Play.isAutoFire && this.getCurActionShip() != null && this.getCurActionShip().time_被打 <= 10) {
                    this.is主炮要放光能量 = true;
                    this.setCurStatus(113);
                    break;
                }
                if (InterstellarCover.pvp_play.cameraStatus == 2 && this.isAICannonCanContinueAtk() && this.getCurActionShip() != null && this.is主炮要放光能量) {
                    this.is主炮要放光能量 = true;
                    this.setCurStatus(113);
                    break;
                }
                if (this.camp != 1 && InterstellarCover.pvp_play.cameraStatus == 2 && this.isAICannonCanStartAtk() && this.getCurActionShip() != null && this.getCurActionShip().time_被打 <= 10) {
                    this.is主炮要放光能量 = true;
                    this.setCurStatus(113);
                    break;
                }
                break;
            }
            case 113: {
                this.runPvpAI主炮攻击();
                break;
            }
        }
        this.setSTA_EQUIP_战舰死亡状态();
    }

    @Override
    public void run主炮攻击() {
        // A shot needs a ship. It restarts the pool timer, spends one shot of energy clamped at 0,
        // and resets the attack timer; without a ship only the state returns to 86.
        if (this.getCurActionShip() != null) {
            this.getCurActionShip();
            this.time护盾 = 0;
            this.curCostEnergy -= this.perCostEnergy;
            if (this.curCostEnergy <= 0) {
                this.curCostEnergy = 0;
            }
            this.atkTime = 0;
        }
        this.setCurStatus(86);
    }

    public void runAI主炮攻击() {
        if (this.getCurActionShip() != null) {
            this.getCurActionShip();
            this.time护盾 = 0;
            this.curCostEnergy -= this.perCostEnergy;
            if (this.curCostEnergy <= 0) {
                this.curCostEnergy = 0;
            }
            this.atkTime = 0;
        }
        // The burst ends once remaining energy cannot pay for another shot, so the next start
        // again needs 900.
        if (this.curCostEnergy < this.perCostEnergy) {
            this.isAtking = false;
        }
        this.setCurStatus(86);
    }

    public void runPvpAI主炮攻击() {
        if (this.getCurActionShip() != null) {
            this.getCurActionShip();
            this.time护盾 = 0;
            this.curCostEnergy -= this.perCostEnergy;
            if (this.curCostEnergy <= 0) {
                this.curCostEnergy = 0;
            }
            this.atkTime = 0;
        }
        // Clearing the flag closes the continue branch in runCannonPvpAIStatus until a new start
        // sets it.
        if (this.curCostEnergy < this.perCostEnergy) {
            this.is主炮要放光能量 = false;
        }
        this.setCurStatus(86);
    }

    @Override
    public void paint(final Graphics g) {
        this.drawAnim(g);
    }

    @Override
    public void move() {
    }

    @Override
    public void check() {
    }
}
