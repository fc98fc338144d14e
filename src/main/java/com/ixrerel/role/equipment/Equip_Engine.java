/*
 * Models a ship engine that supplies drive and turning power and draws a scaled flame.
 * Construction loads the Engine_Def row for the type, sets fixed stats and places the flame
 * anchor. Each tick run refreshes movePower and rotaPower from the level and passive skill 45,
 * steps the status, updates position, and then recomputes the flame's position, rotation and
 * scale. The flame width follows how closely the ship's rockRota matches the engine's rota while
 * moving, eases toward minScale when idle, and jumps to 2.5 during a skill boost. paint draws the
 * flame under the engine body and the firelight over it.
 */
package com.ixrerel.role.equipment;

import com.badlogic.gdx.math.MathUtils;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.def.Engine_Def;
import com.ixrerel.role.ship.AllShip;
import com.ixrerel.utils.GameMath;

/**
 * 引擎
 */
public class Equip_Engine extends AllEquipment {
    /**
     * Distance from the engine position to the flame anchor, taken from the first animation area's
     * centre in initProp.
     */
    float flameR;
    float locFrameRad; //喷火帧的弧度
    /**
     * maxScale is raised to 2.5 during a skill boost and then decays by 0.04 per tick back to 1.4;
     * minScale is the idle flame width.
     */
    public float maxScale = 1.4f;
    public float minScale = 0.4f;

    public Equip_Engine(final int level, final AllShip ship, final float x, final float y, final int rota, final float dragonLuckCoeRes, final float ironCoeRes, final int inShipIndex) {
        this.initConstructorProp(level, ship, x, y, rota, dragonLuckCoeRes, ironCoeRes, inShipIndex);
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
        this.drawlevel = 1100;
        this.isFilter = false;
        // Flame and firelight come from the same sprite set but are separate players, so each
        // keeps its own rotation and scale.
        this.flameAnim = new Playerr(Sys.spriteRoot + "UI_weapon", true, true, false);
        this.firelightAnim = new Playerr(Sys.spriteRoot + "UI_weapon", true, true, false);
    }

    @Override
    public void initProp(final int type) {
        // Definitions are loaded on the first engine built.
        if (Engine_Def.datas == null) {
            Engine_Def.load();
        }
        this.name = Engine_Def.datas[Engine_Def.getEngineID(type)].Name;
        this.quality = Engine_Def.datas[Engine_Def.getEngineID(type)].Quality;
        this.load = AllEquipment.qua_Load_Engine[this.quality];
        this.initMovePower = Engine_Def.datas[Engine_Def.getEngineID(type)].DrivePower;
        this.movePower = this.initMovePower;
        this.initRotaPower = Engine_Def.datas[Engine_Def.getEngineID(type)].TurnPower;
        this.rotaPower = this.initRotaPower;
        this.LvUpProp = Engine_Def.datas[Engine_Def.getEngineID(type)].LvUp;
        this.LvUpPropNum = Engine_Def.datas[Engine_Def.getEngineID(type)].Numerical1;
        this.spLvUpProp = Engine_Def.datas[Engine_Def.getEngineID(type)].LvSpecial;
        this.spLvUpPropNum = Engine_Def.datas[Engine_Def.getEngineID(type)].Numerical2;

        this.Desc = Engine_Def.datas[Engine_Def.getEngineID(type)].Desc;
        this.attackRange = 100;
        this.initAtkBigInterval = 80;
        this.AtkBigInterval = this.initAtkBigInterval;
        this.rotaSpeed = 100;
        this.getProp();
        this.totalExistTime = 99999999;
        // Angle of the anchor relative to the engine; adding 720 keeps the remainder non-negative
        // while rota minus the angle stays under 720. Example: anchor angle 30 and rota 90 give
        // (30 - 90 + 720) % 360 = 300 before GameMath.Hudu.
        this.locFrameRad = GameMath.Hudu((GameMath.getAngel(0, 0, this.curAnimArea[0].centerX(), this.curAnimArea[0].centerY()) - this.rota + 720) % 360);
        // Example: an anchor centre at (30, 40) is 50 away, so flameR is 35, or 24.5 when
        // gameStatus is 52.
        this.flameR = GameMath.GetDistance(0, 0, this.curAnimArea[0].centerX(), this.curAnimArea[0].centerY()) * 0.7f * ((Equip_Engine.gameStatus == 52) ? 0.7f : 1.0f);
        // Starts in 78, which runStatus turns into 86 on the first tick.
        this.initStatus = 78;
        this.setCurStatus(this.initStatus);
    }

    @Override
    public void run() {
        if (this.isRemove()) {
            return;
        }
        // Position is updated before the flame, so the flame anchor is placed from this tick's x
        // and y.
        this.runExistTime();
        this.getProp();
        this.runStatus();
        this.runLocation();
        this.runFlameAndFirelightLocationAndRota();
    }

    public void getProp() {
        this.runMovePower();
        this.runRotaPower();
    }

    public void runMovePower() {
        // Power is zeroed first so an unavailable engine gives none. Example: DrivePower 100,
        // LvUpPropNum 5 and level 4 give 120; passive 45 at 10 makes it 132.
        this.movePower = 0.0f;
        if (this.isEquipAvailable()) {
            this.initMovePower = Engine_Def.datas[Engine_Def.getEngineID(this.type_小)].DrivePower + this.LvUpPropNum * this.level;
            final int coe = this.getPassiveSkillNum(this.getCurShip(), 45);
            this.movePower = this.initMovePower * (coe + 100) / 100.0f;
        }
    }

    public void runRotaPower() {
        this.rotaPower = 0.0f;
        if (this.isEquipAvailable()) {
            // Turn power grows with spLvUpPropNum only every 5 levels through integer division:
            // level 9 counts 1 step and level 10 counts 2.
            this.initRotaPower = Engine_Def.datas[Engine_Def.getEngineID(this.type_小)].TurnPower + this.spLvUpPropNum * (this.level / 5);
            final int coe = this.getPassiveSkillNum(this.getCurShip(), 45);
            this.rotaPower = this.initRotaPower * (coe + 100) / 100.0f;
        }
    }

    /**
     * Every state keeps the rotation running; 85 also runs the failure timer, and 78 moves
     * straight to 86.
     */
    public void runStatus() {
        switch (this.getCurStatus()) {
            case 87: {
                this.runCurRoleRota();
                break;
            }
            case 86: {
                this.runCurRoleRota();
                break;
            }
            case 88: {
                this.runCurRoleRota();
                break;
            }
            case 85: {
                this.runCurRoleRota();
                this.run失效状态();
                break;
            }
            case 78: {
                this.runCurRoleRota();
                this.setCurStatus(86);
                break;
            }
        }
        this.setSTA_EQUIP_战舰死亡状态();
    }

    public void runFlameAndFirelightLocationAndRota() {
        this.runflameLocation();
        this.flameAnim.setRotate(this.rota);
        this.runSpitfireScale();
        this.firelightAnim.setRotate(this.rota);
        this.runfirelightScale();
        // Camp 3 outside PVP plays flame action 9; every other case plays action 4.
        if (!this.isPVP() && this.camp == 3) {
            this.flameAnim.playAction(9, -1);
        } else {
            this.flameAnim.playAction(4, -1);
        }
    }

    private void runflameLocation() {
        this.locFrameRad = GameMath.Hudu((GameMath.getAngel(0, 0, this.curAnimArea[0].centerX(), this.curAnimArea[0].centerY()) - this.rota + 720) % 360);
        this.flameX = this.x + this.flameR * MathUtils.cos(this.locFrameRad);
        this.flameY = this.y + this.flameR * MathUtils.sin(this.locFrameRad);
    }

    /**
     * Grows the width by 0.04 per tick up to u; if the width is already above u it drops straight
     * to u.
     */
    public void flameUp(final float u) {
        this.flameScaleX += 0.04f;
        if (this.flameScaleX >= u) {
            this.flameScaleX = u;
        }
    }

    public void flameDown(final float d) {
        this.flameScaleX -= 0.04f;
        if (this.flameScaleX <= d) {
            this.flameScaleX = d;
        }
    }

    private void runSpitfireScale() {
        // After the 50-tick debut a disabled engine shrinks toward half of minScale.
        if (!this.isEquipAvailable() && this.debutTime > 50) {
            this.flameDown(this.minScale / 2.0f);
            return;
        }
        if (this.getCurShip() != null) {
            final AllShip curShip = this.getCurShip();
            // During the debut the flame is fixed at maxScale, or at minScale when gameStatus is
            // 52.
            if (this.debutTime <= 50 && Equip_Engine.gameStatus != 52) {
                this.flameScaleX = this.maxScale;
            } else if (this.debutTime <= 50 && Equip_Engine.gameStatus == 52) {
                this.flameScaleX = this.minScale;
            } else if (curShip.isMoving && curShip.rockRota >= 0.0f) {
                // A heading within 100 of rota, or 260 or more apart across the wrap, grows the
                // flame toward a target that peaks near maxScale. Example with 0.4 to 1.4:
                // difference 0 gives 0.4 + 1.0 * 101 / 100 = 1.41, difference 100 gives 0.41, and
                // difference 270 gives 0.51.
                if (Math.abs(curShip.rockRota - this.rota) <= 100.0f) {
                    this.flameUp(this.minScale + (this.maxScale - this.minScale) * (101.0f - Math.abs(curShip.rockRota - this.rota)) / 100.0f);
                } else if (Math.abs(curShip.rockRota - this.rota) >= 260.0f) {
                    this.flameUp(this.minScale + (this.maxScale - this.minScale) * (Math.abs(curShip.rockRota - this.rota) - 259.0f) / 100.0f);
                } else {
                    this.flameDown(this.minScale);
                }
            } else if (!curShip.isMoving) {
                this.flameDown(this.minScale);
            }
            // A nonzero skillAddPowerBili adds 2.5 and clamps at the raised max, so the flame is
            // 2.5 wide for the boost.
            if (curShip.skillAddPowerBili != 0.0f) {
                this.flameScaleX += 2.5f;
                this.maxScale = 2.5f;
                if (this.flameScaleX >= this.maxScale) {
                    this.flameScaleX = this.maxScale;
                }
            } else {
                this.maxScale -= 0.04f;
                if (this.maxScale <= 1.4f) {
                    this.maxScale = 1.4f;
                }
            }
        }
    }

    private void runfirelightScale() {
        // Example: a flame width of 1.7 gives a firelight scale of 1.0.
        this.firelightScale = this.flameScaleX / 1.7f;
    }

    @Override
    public void paint(final Graphics g) {
        if (this.isRemove()) {
            return;
        }
        // The flame waits 16 debut ticks, or 1 when gameStatus is 52, and is drawn before the body
        // so the body covers it.
        if (this.debutTime >= ((Equip_Engine.gameStatus == 52) ? 1 : 16)) {
            this.flameAnim.setCenterRotateMode(true);
            this.flameAnim.setScale(this.flameScaleX, 1.0f);
            this.flameAnim.paint(g, this.flameX, this.flameY);
        }
        this.drawAnim(g);
        // The firelight frame is drawn three times at the same spot over the body, and never in
        // PVP.
        if (this.debutTime >= ((Equip_Engine.gameStatus == 52) ? 1 : 16) && !this.isPVP()) {
            for (int z = 0; z < 3; ++z) {
                this.firelightAnim.getAction(8).getFrameId(0).paintFrame(g, this.flameX, this.flameY, this.rota, true, this.firelightScale, this.firelightScale);
            }
        }
    }

    @Override
    public void move() {
    }

    @Override
    public void check() {
    }
}
