/*
 * A plane's laser beam that, each frame, samples points along its heading every 30 units from 10
 * out to maxDis. It damages the first hostile ship a sample touches and sets scaleX so the drawn
 * beam ends there. Damage alternates between injure and addEffect by tick. If no sample hits, the
 * beam is stretched to full length and removed in the same frame. The caller's timeExist sets the
 * lifetime used to spread the damage.
 */
package com.ixrerel.role.bullet;

import com.badlogic.gdx.math.MathUtils;
import com.brivavan.j2me.lcdui.Graphics;
import com.ixrerel.role.AllRole;
import com.ixrerel.role.equipment.AllEquipment;
import com.ixrerel.role.plane.AllPlane;
import com.ixrerel.role.ship.AllShip;
import com.ixrerel.utils.GameMath;

import java.util.ArrayList;

public class Bullet_Plane_Laser extends AllBulletMoveStatus {//激光炮子弹

    private int continueTime;// 持续时间

    /**
     * Beam reach. Drawn length is distance/360, so full length is 800/360, about 2.22.
     */
    private int maxDis;

    public Bullet_Plane_Laser(int type, AllShip shooter, AllEquipment equip
            , AllPlane plane, float x, float y, int attack, float rota, int camp, int timeExist, int lev) {
        initConstructorProp(type, shooter, equip, plane, x, y, attack, rota, camp, lev);
        this.maxDis = 800;
        init(type);
        // Assigned after init so the caller's duration replaces any lifetime set by
        // initBulletProp.
        this.totalExistTime = timeExist;
    }

    public void init(int type) {
        initImage(type);
        initProp(type);
    }

    public void initImage(int type) {
        super.initImage(type);
    }

    public void initProp(int type) {
        //初始化子弹基本属性
        initBulletProp(type);
        setMoveStatus((byte) 12);
    }//initProp()

    public void run() {
        if (isRemove()) {
            return;
        }
        runExistTime();//运行时间
        runMoveStatus();
        check();
    }

    public void check() {
        super.checkSide();
        checkEnemy();
    }

    private void checkEnemy() {
        // Once a sample hits, later samples and ships do no damage and leave scaleX at the hit
        // distance. So only one ship per frame is affected: the first in list order at the nearest
        // hitting sample.
        boolean isCheckSuc = false;
        for (int i = 10; i < maxDis; i += 30) {
            float tempX = x + MathUtils.cos(GameMath.Hudu(rota)) * i;
            float tempY = y - MathUtils.sin(GameMath.Hudu(rota)) * i;
            ArrayList<AllShip> tarLst = AllRole.getHostileShips(camp);
            for (int j = 0; j < tarLst.size(); j++) {
                AllShip tarShip = tarLst.get(j);
                if (tarShip.isCanBeHurt(this.camp)) {
                    if (isHitShip(tarShip, tempX, tempY)) {
                        if (!isCheckSuc) {
                            // Per call the damage is attack*5/totalExistTime in integer math. With
                            // attack 300 and totalExistTime 60 that is 25. On ticks where
                            // existTime%5 is 1 it goes through injure; otherwise the same amount
                            // goes through addEffect.
                            if (this.existTime % 5 == 1) {
                                tarShip.injure(this.attack * 5 / totalExistTime, type_小, tempX, tempY, getCurShip(), boomDis, 99999999);
                            } else if ((this.existTime % 5) != 1) {
                                tarShip.addEffect(this.attack * 5 / totalExistTime, type_小, tempX, tempY, getCurShip(), boomDis, 99999999, camp);
                            }
                            scaleX = (i) / 360.0f;
                            isCheckSuc = true;
                        }
                    }
                }
            }
            if (!isCheckSuc) {
                scaleX = maxDis / 360.0f;
            }
        }
        // Reached only when no sample hit this frame, since a hit stops at most at 790/360. The
        // beam is then ended and removed.
        if (scaleX >= maxDis / 360.0f) {
            scaleX = maxDis / 360.0f;
            existTime = totalExistTime;
            setRemove();
        }
    }

    public void paint(Graphics g) {
        drawAnim(g);
    }
}
