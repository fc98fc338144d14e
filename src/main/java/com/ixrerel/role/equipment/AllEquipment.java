/*
 * Base behaviour for equipment mounted on a ship. Each tick a piece follows its ship's position
 * and rotation, ages by an existence counter until it is removed, and moves through numbered
 * statuses that mark it as usable or disabled. It chooses a target by a priority code, aims ahead
 * of that target, and spawns one of four bullet kinds from muzzle points that it cycles through.
 * For the first 50 ticks of debutTime it is drawn only inside the ship's clip rectangles, between
 * entry effects; after that it is drawn normally, with a failure overlay when it is unavailable.
 */
package com.ixrerel.role.equipment;

import com.badlogic.gdx.math.MathUtils;
import com.brivavan.android.StageApplicationAdapter;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.def.Item_Def;
import com.ixrerel.role.AllRole;
import com.ixrerel.role.Effect;
import com.ixrerel.role.bullet.AllBullet;
import com.ixrerel.role.bullet.Bullet_Artillery;
import com.ixrerel.role.bullet.Bullet_Guns;
import com.ixrerel.role.bullet.Bullet_Laser;
import com.ixrerel.role.bullet.Bullet_Missiles;
import com.ixrerel.role.plane.AllPlane;
import com.ixrerel.role.ship.AllShip;
import com.ixrerel.ui.AllUI;
import com.ixrerel.utils.GameMath;
import com.ixrerel.utils.GameRandom;

import java.util.ArrayList;

public abstract class AllEquipment extends AllEquipmentGetSet {
    private static int defaultLimit = 999;

    /**
     * The locX/locY offset stored here is what runLocation rotates with the ship each tick to
     * place the piece.
     */
    public void initConstructorProp(int type, AllShip curShip, float iX, float iY, int locID, float locX, float locY, int camp) {
        initTypeKindLabel(type);
        this.curShip = curShip;
        this.x = iX;
        this.y = iY;
        this.locID = locID;
        this.locX = locX;
        this.locY = locY;
        this.camp = camp;
        setID();
    }

    /**
     * A piece can be hurt only by a hostile camp, and only while it is not removed.
     */
    public boolean isCanBeHurt(int camp) {
        if (isHostile(camp) && !isRemove()) {
            return true;
        } else {
            return false;
        }
    }

    // firstTarget: 1 plane, 2 ship, 3 weapon, 4 engine, 5 big ship
    public AllRole getTarRole() {
        // Codes 1 and 5 fall back to the ship target when their preferred target is null. Codes 3
        // and 4 have no fallback, and any other code yields null.
        switch (firstTarget) {
            case 1:
                AllRole tar = getTarPlane();
                if (tar != null) {
                    return tar;
                } else if (tar == null) {
                    return getTarShip();
                }
                break;
            case 2:
                return getTarShip();
            case 5:
                AllRole tar2 = getTarBigShip();
                if (tar2 != null) {
                    return tar2;
                } else if (tar2 == null) {
                    return getTarShip();
                }
                break;
            case 3:
                AllRole tar3 = getTarWeapon();
                if (tar3 != null) {
                    return tar3;
                }
                break;
            case 4:
                AllRole tar4 = getTarEngine();
                if (tar4 != null) {
                    return tar4;
                }
                break;
        }
        return null;
    }

    @Override
    public void initImage(int level) {
        // Every equipment uses the same UI_weapon sheet. The level's item ID selects both the
        // drawn frame and the action-33 frame, and that frame's collision areas become the muzzle
        // points that fireBullet cycles through.
        drawlevel = 1300;
        isFilter = false;
        curAnim = new Playerr(Sys.spriteRoot + "UI_weapon", true, true, false);
        animIndex = Item_Def.getItemsID(level);
        boxIndex = Item_Def.getItemsID(level);
        curAnimArea = curAnim.getAction(33).getFrame(boxIndex).getReformedCollisionAreas(0, 0);
        scaleX = 1.0f;
        scaleY = 1.0f;
        color = 0xffffffff;
    }

    @Override
    public void setCurStatus(int sta) {
        // lastStatus is overwritten even when sta equals the current status, so after a repeated
        // call lastStatus equals curStatus.
        lastStatus = curStatus;
        if (curStatus == sta) {
            return;
        }
        curStatus = sta;
    }

    public void setSTA_EQUIP_战舰死亡状态() {
        // Moves to status 88 when the ship reference remains but getCurActionShip returns null.
        // The status check keeps repeated calls from touching lastStatus again.
        if (getCurActionShip() == null && getCurShip() != null && getCurStatus() != 88) {
            setCurStatus(88);
        }
    }

    public boolean isEquipAvailable() {
        // Statuses 79, 85, 87 and 88 make the piece unavailable. is失效 covers the same set except
        // 79.
        return getCurStatus() != 79 && getCurStatus() != 85 && getCurStatus() != 87 && getCurStatus() != 88;
    }

    public boolean is失效() {
        return getCurStatus() == 85 || getCurStatus() == 87 || getCurStatus() == 88;
    }

    public void set不失效状态() {
        // Clears the failure timer and returns to status 78, which isEquipAvailable treats as
        // usable.
        totalFailureTime = 0;
        setCurStatus(78);
    }

    public void set失效状态(int totalTime) {
        totalFailureTime = totalTime;
        failureTime = 0;
        // The sound plays only outside game status 52, after 50 ticks of existence, and only when
        // the piece was still available. Disabling an already disabled piece is therefore silent,
        // though its timer restarts.
        if (gameStatus != 52 && existTime > 50 && isEquipAvailable())
            StaticsVariables.sound.playSound(46, camp, GameMath.GetDistance(x, y, AllUI.CameraX, AllUI.CameraY));
        setCurStatus(85);
    }

    public boolean gatherSuccess() {
        // Counts one tick per call and returns true once the total is reached, clamping the
        // counter there. For example, totalGatherTime 3 returns false, false, true. The sound
        // fires on the second tick only when the gather needs at least two ticks.
        gatherTime++;
        if (gatherTime == 2 && totalGatherTime >= 2) {
            StaticsVariables.sound.playSound(26, camp, GameMath.GetDistance(x, y, AllUI.CameraX, AllUI.CameraY));
        }
        if (gatherTime >= totalGatherTime) {
            gatherTime = totalGatherTime;
            return true;
        }
        return false;
    }

    public void runExistTime() {
        if (isRemove()) {
            return;
        }
        // debutTime advances together with existTime here. It drives the 50-tick entry phase in
        // runLocation and drawAnim.
        existTime++;
        debutTime++;
        curEquip = this;
        runCurRoleRomove();
        // Removal happens on the tick existTime reaches totalExistTime; after that, calls return
        // early.
        if (existTime >= totalExistTime) {
            setRemove(true);
        }
    }

    public void runCurRoleRota() {
        if (getCurShip() != null) {
            runRota(getCurShip().rota);
        }
    }

    public boolean is默认方向和战舰同向() {
        if (getKind() == 2 || getKind() == 4 || getKind() == 6) {
            return true;
        }
        return false;
    }

    public boolean isNeedAim() {
        // A rotaSpeed of 360 marks a piece that does not aim by itself, and noTurn locks such a
        // piece to the ship's rotation.
        return rotaSpeed != 360;
    }

    public void noTurn() {
        if (rotaSpeed == 360) {
            if (getCurShip() != null) {
                runRota(getCurShip().rota);
            }
        }
    }

    // Aims ahead of the target according to the expected projectile speed
    public float getPredictRota(AllRole tar) {
        // With no target, the current rotation is kept.
        if (tar == null) {
            return rota;
        }
        // speedC divides the target's velocity. By default it is ship speed plus 100; kind_中 1
        // uses bulletSpeed plus ship speed, kinds 3 and 4 use offsets of 60 and 20, and kind 2
        // keeps the default.
        float speedA = getCurShip() == null ? 0 : getCurShip().speed;
        float offset = 100;
        float speedC = speedA + offset;

        switch (kind_中) {
            case 1:
                speedA = bulletSpeed;
                speedC = speedA + (getCurShip() == null ? 0 : getCurShip().speed);
                break;
            case 2:
                break;
            case 3:
                offset = 60;
                speedC = speedA + offset;
                break;
            case 4:
                offset = 20;
                speedC = speedA + offset;
                break;
        }
        float dis = GameMath.GetDistance(x, y, tar.x, tar.y);
        // The lead point is the target position plus its velocity times dis/speedC. For example,
        // dis 400, speedX 5 and speedC 200 shift tx by 10. With kind_中 1, zero bulletSpeed and a
        // still ship, speedC is 0, but the check below then replaces the result.
        float tx = tar.x + dis * tar.speedX / speedC;
        float ty = tar.y + dis * tar.speedY / speedC;
        // Zero bulletSpeed and type_小 8040 both aim straight at the target with no lead.
        if (bulletSpeed == 0) {
            tx = tar.x;
            ty = tar.y;
        }
        if (type_小 == 8040) {
            tx = tar.x;
            ty = tar.y;
        }
        float rota = GameMath.getAngel(x, y, tx, ty);
        return rota;
    }

    public void fireBullet(int atk, float atkShake, int fireWeaponKind, AllShip shipOn, AllShip bigShipOn, AllEquipment engineOn, AllEquipment weaponOn, AllPlane lockPlane) {
        // The muzzle offset is the scaled center of the current collision area. It is turned into
        // world space by subtracting rota from its local angle, with 1080 added before the modulo
        // to keep the operand non-negative. A shake vector of length atkShake, pointing within
        // ±90° of rota at random, is then subtracted.
        float xx = curAnimArea[bltAnimIndex].centerX() * scaleX;
        float yy = curAnimArea[bltAnimIndex].centerY() * scaleY;
        float rotaPoint1 = GameMath.Hudu((GameMath.getAngel(0, 0, xx, yy) - rota + 360 * 3) % (360));
        float disPoint1 = (float) Math.sqrt(xx * xx + yy * yy);
        float r = GameMath.Hudu(GameMath.setRota(rota + GameRandom.result(-90, 90)));
        float rx = MathUtils.cos(r) * atkShake;
        float ry = MathUtils.sin(r) * atkShake;
        float tarX = x + MathUtils.cos(rotaPoint1) * disPoint1 - rx;
        float tarY = y + MathUtils.sin(rotaPoint1) * disPoint1 - ry;

        // fireWeaponKind picks the bullet class: 2 guns, 3 artillery, 4 missiles, 5 laser. Any
        // other value spawns nothing but still advances the counters below.
        switch (fireWeaponKind) {
            case 2:
                // Only guns scatter their heading by ±atkShake; the other kinds fire along rota.
                Bullet_Guns b1 = Bullet_Guns.newObject(atk, getCurShip(), this, null, tarX, tarY, attack, rota + GameRandom.result(-atkShake, atkShake), camp, level);
                addBullets(b1);
                effects.add(Effect.newObject(40, tarX, tarY, rota, this, bltAnimIndex));
                break;

            case 4:
                StaticsVariables.sound.playSound(3, camp, GameMath.GetDistance(x, y, AllUI.CameraX, AllUI.CameraY));
                // Missiles and lasers are given the results of all five target getters at the
                // moment they are spawned.
                Bullet_Missiles b2 = Bullet_Missiles.newObject(atk, getCurShip(), this, null, tarX, tarY, attack, rota, camp, level, getTarShip(), getTarBigShip(), getTarWeapon(), getTarEngine(), getTarPlane());
                addBullets(b2);
                effects.add(Effect.newObject(50, tarX, tarY, rota, this, bltAnimIndex));
                break;

            case 3:
                Bullet_Artillery b3 = Bullet_Artillery.newObject(atk, getCurShip(), this, null, tarX, tarY, attack, rota, camp, level);
                addBullets(b3);
                effects.add(Effect.newObject(45, tarX, tarY, rota, this, bltAnimIndex));
                // Bullet quality 4 or higher selects sound 8; lower quality selects sound 7.
                if (b3.getQuality() >= 4)
                    StaticsVariables.sound.playSound(8, camp, GameMath.GetDistance(x, y, AllUI.CameraX, AllUI.CameraY));
                else
                    StaticsVariables.sound.playSound(7, camp, GameMath.GetDistance(x, y, AllUI.CameraX, AllUI.CameraY));
                break;

            case 5:
                Bullet_Laser b4 = Bullet_Laser.newObject(atk, getCurShip(), this, null, tarX, tarY, attack, rota, camp, level, attackRange, getTarShip(), getTarBigShip(), getTarWeapon(), getTarEngine(), getTarPlane());
                addBullets(b4);
                effects.add(Effect.newObject(55, tarX, tarY, rota, this, bltAnimIndex));
                // A short laser only plays a sound. A long laser with a ship target instead resets
                // laserNearestPoint to -1 and enters status 92.
                if (b4.isShort) {
                    StaticsVariables.sound.playSound(5, camp, GameMath.GetDistance(x, y, AllUI.CameraX, AllUI.CameraY));
                } else if (getTarShip() != null) {
                    laserNearestPoint = -1;
                    setCurStatus(92);
                }

                break;
        }
        // bltAnimIndex walks the collision areas round-robin, so with 3 areas successive shots
        // leave from points 0, 1, 2, 0.
        bulletNumber++;
        bltAnimIndex++;
        if (bltAnimIndex >= curAnimArea.length) {
            bltAnimIndex = 0;
        }
    }

    public boolean isAtkEquip() {
        // Kinds 2 through 6 count as attack equipment, and isMoKuai adds kinds 7 to 10.
        if (getKind() == 2 || getKind() == 3 || getKind() == 5 || getKind() == 4 || getKind() == 6) {
            return true;
        }
        return false;
    }

    public boolean isMoKuai() {
        if (getKind() == 2 || getKind() == 3 || getKind() == 5 || getKind() == 4 || getKind() == 6 || getKind() == 9 || getKind() == 8 || getKind() == 10 || getKind() == 7) {
            return true;
        }
        return false;
    }

    public void runLocation() {
        if (getCurShip() != null) {
            // During the first 50 ticks, attack pieces hold initRota and other pieces face along
            // the ship. In game status 52 the piece always matches the ship's rotation.
            if (debutTime <= 50) {
                if (isAtkEquip()) {
                    setRota(initRota);
                } else {
                    setRota(getCurShip().rota);
                }
            }
        }
        if (gameStatus == 52 && getCurShip() != null) {
            setRota(getCurShip().rota);
        }
        if (getCurShip() != null) {
            // Rotates the mount offset by the ship's rotation and adds the ship's position, so the
            // piece stays on its slot while the ship turns.
            float rotaPoint1 = GameMath.Hudu((GameMath.getAngel(0, 0, locX, locY) - getCurShip().rota + 360 * 2) % (360));
            float disPoint1 = (float) Math.sqrt(locX * locX + locY * locY);
            x = getCurShip().x + MathUtils.cos(rotaPoint1) * disPoint1;
            y = getCurShip().y + MathUtils.sin(rotaPoint1) * disPoint1;
        }
    }

    public boolean isCannonOnAtkingStatus() {
        // Statuses 102, 103 and 104 count as the cannon attacking.
        return getCurStatus() == 102 || getCurStatus() == 103 || getCurStatus() == 104;
    }

    public boolean isCannonCanStartAtk() {
        // Ready once atkTime is within 3 ticks of cannonAtkInterval (from 27 when the interval is
        // 30) and the stored energy covers one shot. This variant also requires isAtking; the two
        // variants below do not.
        return isAtking && atkTime >= cannonAtkInterval - 3 && perCostEnergy <= curCostEnergy;
    }

    public boolean isCannonCanStartAtk2() {
        return atkTime >= cannonAtkInterval - 3 && perCostEnergy <= curCostEnergy;
    }

    public boolean isAICannonCanAim() {
        // AI aiming needs at least 9000 stored energy, regardless of the per-shot cost.
        return curCostEnergy >= 9000;
    }

    public boolean isAICannonCanStartAtk() {
        return atkTime >= cannonAtkInterval - 3 && perCostEnergy <= curCostEnergy;
    }

    public boolean isFiringLaser() {
        // Friendly pieces search AllRole.bullets and others search enemyBullets. The laser counts
        // as firing while a bullet of its paired type owned by this piece exists: 8010 with 3700,
        // 8090 with 3780, 8110 with 3791. Any other type returns false.
        ArrayList<AllBullet> res;
        if (isFriendlyForce()) {
            res = AllRole.bullets;
        } else {
            res = AllRole.enemyBullets;
        }
        switch (type_小) {
            case 8010:
                for (int i = 0; i < res.size(); i++) {
                    AllBullet bullet = res.get(i);
                    if (bullet.type_小 == 3700 && bullet.getCurEquip() == this) {
                        return true;
                    }
                }
                break;
            case 8090:
                for (int i = 0; i < res.size(); i++) {
                    AllBullet bullet = res.get(i);
                    if (bullet.type_小 == 3780 && bullet.getCurEquip() == this) {
                        return true;
                    }
                }
                break;
            case 8110:
                for (int i = 0; i < res.size(); i++) {
                    AllBullet bullet = res.get(i);
                    if (bullet.type_小 == 3791 && bullet.getCurEquip() == this) {
                        return true;
                    }
                }
                break;
        }
        return false;
    }

    public boolean isInAtkRota(float x1, float y1) {
        // The sector is centred on initRota, the mount's facing, not on the current rota. It spans
        // ±rota_atk out to attackRange.
        float r1 = setRota2(initRota - rota_atk);
        float r2 = setRota2(initRota + rota_atk);
        if (GameMath.isInSector(x1, y1, x, y, r1, r2, attackRange)) {
            return true;
        }
        return false;
    }

    public boolean isInAtkRota(float x1, float y1, float aoe) {
        // Same test, but with aoe as the full width. For example, initRota 90 and aoe 60 give the
        // bounds 60 and 120.
        float r1 = setRota2(initRota - aoe / 2);
        float r2 = setRota2(initRota + aoe / 2);
        if (GameMath.isInSector(x1, y1, x, y, r1, r2, attackRange)) {
            return true;
        }
        return false;
    }

    public boolean isShipInAtkRota(AllShip tarShip) {
        if (tarShip == null) {
            return false;
        }
        // A ship without collision box points cannot be hit. Otherwise the ship is in range when
        // any one of its box points lies inside the sector.
        if (tarShip.drawCoxBoxPointX == null) {
            return false;
        }
        float r1 = setRota2(initRota - rota_atk);
        float r2 = setRota2(initRota + rota_atk);
        if (tarShip.isCanBeHurt(camp)) {
            for (int i = 0; i < tarShip.drawCoxBoxPointX.length; i++) {
                if (GameMath.isInSector(tarShip.drawCoxBoxPointX[i], tarShip.drawCoxBoxPointY[i], x, y, r1, r2, attackRange)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isInClipStart(float lx, float ly) {
        if (getCurShip() != null) {
            AllShip shipOn = getCurShip();
            // Each clipStart row gives the four numbers of one rectangle. Any rectangle that
            // contains the point gives true, and with no ship the result is false.
            for (int i = 0; i < shipOn.clipStart.length; i++) {
                if (GameMath.IsInRect(lx, ly, shipOn.clipStart[i][0], shipOn.clipStart[i][1], shipOn.clipStart[i][2], shipOn.clipStart[i][3])) {
                    return true;
                }
            }

        }
        return false;
    }

    @Override
    public void drawAnim(Graphics g) {
        if (isRemove()) {
            return;
        }
        // Nothing is drawn before startDrawTime or while the piece is in status 87.
        if (existTime >= startDrawTime && getCurStatus() != 87) {
            // Normal drawing starts after 50 debut ticks, or at once in game status 52 or PVP;
            // otherwise the entry branch below runs.
            if (debutTime > 50 || gameStatus == 52 || isPVP()) {
                // In status 52 the first 18 ticks stay hidden while is船坞界面延时画 is set. The flag is
                // cleared from tick 18 on, so the delay happens only once.
                if (is船坞界面延时画 && existTime >= 18) {
                    is船坞界面延时画 = false;
                }
                if (gameStatus == 52 && existTime < 18 && is船坞界面延时画) {
                    return;
                }
                g.setColor(color);
                g.setAlpha(alpha);
                if (curAnim != null) {
                    // Game status 52 draws at 0.7 scale. Alpha is reset to 1 so that later drawing
                    // is not faded.
                    curAnim.getAction(1).getFrameId(animIndex).paintFrame(g, x, y, rota, true, (gameStatus == 52 ? 0.7f : 1f) * scaleX, (gameStatus == 52 ? 0.7f : 1f) * scaleY);
                    g.setAlpha(1.0f);
                }
                // The failure overlay is drawn for unavailable pieces outside status 52 after the
                // entry phase, excluding kinds 1 and 11.
                if (gameStatus != 52 && debutTime > 50 && getKind() != 11 && getKind() != 1 && !isEquipAvailable()) {
                    if (failTexiao != null) {
                        failTexiao.playAction(5, -1);
                        failTexiao.paint(g, x, y);
                    }
                }
            } else {
                // Entry phase: the head effect is drawn, then the piece, only where it lies inside
                // the ship's start rectangles, then the tail effect.
                drawDeButHead(g);
                if (isInClipStart(x, y)) {
                    g.setColor(color);
                    g.setAlpha(alpha);
                    if (curAnim != null) {
                        curAnim.getAction(1).getFrameId(animIndex).paintFrame(g, x, y, rota, true, (gameStatus == 52 ? 0.7f : 1f) * scaleX, (gameStatus == 52 ? 0.7f : 1f) * scaleY);
                        g.setAlpha(1.0f);
                    }
                }
                drawDeButTail(g);
            }
            draw锁定目标框(g);
        }
    }

    public void drawDeButHead(Graphics g) {
        if (getCurShip() != null) {
            AllShip curShipOn = getCurShip();
            // Only the ship's first kind-11 piece, on draw level 1100, paints the head effect, so
            // it appears once per ship. The animation is created on first use, and its frame
            // follows the ship's effect index mod 10.
            if (debutTime <= 50 && drawlevel == 1100 && firstEngineID(getCurShip()) == ID && gameStatus != 52) {
                if (chubingTexiao == null) {
                    chubingTexiao = new Playerr(Sys.spriteRoot + "texiao", true, true, false);
                }
                g.setColor(1.0f, 1.0f, 1.0f, 1.0f);
                chubingTexiao.getAction(1).getFrameId(curShipOn.curTeXiaoAnimIndex % 10).paintFrame(g, curShipOn.chubingTexiaoX, curShipOn.chubingTexiaoY, curShipOn.rota, true, curShipOn.chubingTexiaoScale, curShipOn.chubingTexiaoScale);
            }
        }
    }

    public void drawDeButTail(Graphics g) {
        if (getCurShip() != null) {
            AllShip curShipOn = getCurShip();
            // Tail counterpart of the head effect, painted by the ship's last non-kind-11 piece on
            // draw level 1300, using action 0 instead of 1.
            if (debutTime <= 50 && drawlevel == 1300 && lastModuleID(getCurShip()) == ID && gameStatus != 52) {
                if (chubingTexiao == null) {
                    chubingTexiao = new Playerr(Sys.spriteRoot + "texiao", true, true, false);
                }
                g.setColor(1.0f, 1.0f, 1.0f, 1.0f);
                chubingTexiao.getAction(0).getFrameId(curShipOn.curTeXiaoAnimIndex % 10).paintFrame(g, curShipOn.chubingTexiaoX, curShipOn.chubingTexiaoY, curShipOn.rota, true, curShipOn.chubingTexiaoScale, curShipOn.chubingTexiaoScale);
            }
        }
    }

    public void draw攻击扇形半径(Graphics g) {
        if (is失效()) {
            return;
        }
        // The sector art is scaled by attackRange/338; for example, a range of 676 gives scale 2.
        float scale = attackRange / 338f;
        int frameId = 0;
        // Half-angles 30, 45, 60, 90 and 180 pick frames 0 to 4. Any other value falls back to
        // frame 0.
        switch ((int) rota_atk) {
            case 30:
                frameId = 0;
                break;
            case 45:
                frameId = 1;
                break;
            case 60:
                frameId = 2;
                break;
            case 90:
                frameId = 3;
                break;
            case 180:
                frameId = 4;
                break;
        }
        // During the first 30 ticks the fade speed is negative, so subAlphaRota_atk raises alpha
        // even with no target. Later it fades at 0.015, then at 0.02 after tick 90.
        if (existTime <= 30) {
            subSpeedAlphaRota_atk = -0.03f;
        } else if (existTime > 30 && existTime <= 90) {
            subSpeedAlphaRota_atk = 0.015f;
        } else {
            subSpeedAlphaRota_atk = 0.02f;
        }
        // Alpha fades in while a target exists and fades out otherwise, clamped between 0 and 1.
        if (getTarRole() == null) {
            subAlphaRota_atk();
        } else {
            addAlphaRota_atk();
        }
        int color = 0xffffff;
        // The tint depends on kind, and kinds other than 2 to 6 stay white. The color is reset to
        // opaque white after painting.
        switch (getKind()) {
            case 2:
                color = 0xff0808;
                break;
            case 3:
                color = 0xff1080;
                break;
            case 4:
                color = 0xff20ff;
                break;
            case 5:
                color = 0x8040ff;
                break;
            case 6:
                color = 0x8080ff;
                break;
        }
        g.setColor(color, alphaRota_atk);
        curAnim.getAction(21).getFrameId(frameId).paintFrame(g, x, y, initRota, true, scale, scale);
        g.setColor(0xffffff, 1.0f);
    }

    public void draw主炮攻击扇形半径(Graphics g) {
        // Type 8100 draws no cannon sector.
        if (type_小 == 8100) {
            return;
        }
        // The reticle advances one of 8 frames every two global ticks. Its scale is divided by the
        // pinch zoom so that its size counters the zoom.
        curAnim.getAction(30).getFrameId(AllTime / 2 % 8).paintFrame(g, x, y, rota, true, 0.3f / StageApplicationAdapter.instance.targetPinchZoom, 0.3f / StageApplicationAdapter.instance.targetPinchZoom);
        // When is主炮自动标准 is off in the first save slot's user data, the range arc and both sector
        // edges at rota±rota_atk are drawn as well.
        if (!savedata[0].userData.is主炮自动标准) {
            float scale = attackRange / 338f;
            g.setAlpha(0.5f);
            curAnim.getAction(22).getFrameId(0).paintFrame(g, x, y, rota, true, scale, scale);
            g.setAlpha(0.15f);
            curAnim.getAction(22).getFrameId(2).paintFrame(g, x, y, setRota2(rota + rota_atk), true, scale, scale);
            curAnim.getAction(22).getFrameId(2).paintFrame(g, x, y, setRota2(rota - rota_atk), true, scale, scale);
            g.setAlpha(1.0f);
        }
    }

    public void draw锁定目标框(Graphics g) {
        // Runs only for camp-1, kind-1 pieces outside PVP. It paints the lock frame on the
        // cannon's ship target, or, with no target, clears is被玩家锁定 on every hostile ship.
        if (camp == 1 && getKind() == 1 && !isPVP()) {
            if (getCannonTarShip() != null) {
                AllShip tarShip = getCannonTarShip();
                sightLock_被锁定的敌方战舰.paint(g, tarShip.x, tarShip.y);
            } else {
                ArrayList<AllShip> tars = AllRole.getHostileShips(camp);
                for (int i = 0; i < tars.size(); i++) {
                    tars.get(i).is被玩家锁定 = false;
                }
            }

        }
    }

    public void addAlphaRota_atk() {
        alphaRota_atk += addSpeedAlphaRota_atk;
        if (alphaRota_atk >= 1) {
            alphaRota_atk = 1;
        }
    }

    public void subAlphaRota_atk() {
        alphaRota_atk -= subSpeedAlphaRota_atk;
        if (alphaRota_atk <= 0) {
            alphaRota_atk = 0;
        }
    }

    public void run失效状态() {
        // Only status 85 counts down, returning to status 78 once failureTime reaches
        // totalFailureTime. Statuses 87 and 88 do not expire here.
        if (getCurStatus() == 85) {
            failureTime++;
            if (failureTime >= totalFailureTime) {
                set不失效状态();
            }
        }
    }

    @Override
    public void clear() {
        // After the base cleanup, each animation is released and nulled. The draw code null-checks
        // them, and the entry effect is recreated on demand.
        super.clear();
        if (chubingTexiao != null) {
            chubingTexiao.clear();
            chubingTexiao = null;
        }
        if (failTexiao != null) {
            failTexiao.clear();
            failTexiao = null;
        }
        if (flameAnim != null) {
            flameAnim.clear();
            flameAnim = null;
        }
        if (firelightAnim != null) {
            firelightAnim.clear();
            firelightAnim = null;
        }
    }
}
