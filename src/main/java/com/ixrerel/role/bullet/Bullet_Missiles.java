/*
 * Missile bullets that either fly straight or steer toward a target, drawn from a shared static
 * pool that grows when full. newObject hands out a free slot, and set resets every per-shot field
 * and calls init, which looks up the type's tracking flag and picks the move status. Each frame,
 * run advances the lifetime, releases the cluster burst if one is due, moves, emits smoke and then
 * tests hits. Type 3260 never damages directly: checkEnemy2 ends its lifetime when a hostile ship
 * is close and roughly ahead, and the next run then splits it into five type-3261 sub-missiles.
 */
package com.ixrerel.role.bullet;

import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.ixrerel.role.AllRole;
import com.ixrerel.role.equipment.AllEquipment;
import com.ixrerel.role.plane.AllPlane;
import com.ixrerel.role.ship.AllShip;
import com.ixrerel.ui.AllUI;
import com.ixrerel.utils.FCStatics;
import com.ixrerel.utils.GameMath;
import com.ixrerel.utils.GameRandom;

import java.util.ArrayList;

//导弹
public class Bullet_Missiles extends AllBulletMoveStatus {

    /**
     * Pool shared by every missile, starting at 512 slots; newObject doubles it when no slot is
     * free.
     */
    public static Bullet_Missiles[] nodes = new Bullet_Missiles[512];

    /**
     * Delegates to set, so a fresh missile and a reused pool slot go through the same
     * initialisation.
     */
    public Bullet_Missiles(int type, AllShip shooter, AllEquipment equip
            , AllPlane plane, float x, float y, int attack, float rota, int camp, int lev, AllShip tar跟踪导弹Ship, AllShip tarBigShip, AllEquipment tarWeapon, AllEquipment tarEngine
            , AllPlane tarPlane) {
        set(type, shooter, equip, plane, x, y, attack, rota, camp, lev, tar跟踪导弹Ship, tarBigShip, tarWeapon, tarEngine, tarPlane);
    }

    /**
     * Target fields must be stored before init(type), because initProp reads tar跟踪导弹Ship and
     * initRota to aim a tracking missile. Returns this so newObject can hand back a reused slot
     * directly.
     */
    public Bullet_Missiles set(int type, AllShip shooter, AllEquipment equip
            , AllPlane plane, float x, float y, int attack, float rota, int camp, int lev, AllShip tar跟踪导弹Ship, AllShip tarBigShip, AllEquipment tarWeapon, AllEquipment tarEngine
            , AllPlane tarPlane) {
        initConstructorProp(type, shooter, equip, plane, x, y, attack, rota, camp, lev);
        // initRota keeps the launch angle; initProp adds a random spread to it for tracking types.
        this.initRota = rota;
        this.tar跟踪导弹Ship = tar跟踪导弹Ship;
        this.tarBigShip = tarBigShip;
        this.tarWeapon = tarWeapon;
        this.tarEngine = tarEngine;
        this.tarPlane = tarPlane;
        init(type);
        // Clearing the removed flag puts the slot back in use, since newObject treats removed
        // slots as free.
        isRemove = false;
        // A reused 3260 slot must not inherit a pending burst from its previous shot.
        is集束式Boom = false;
        existTime = 0;
        alpha = 1;
        return this;
    }// Missiles shooter：射击者；equip：武器；plane：机载；x、y:出现坐标；attack：伤害；rota：角度；camp：阵营；lev：等级；

    public void init(int type) {
        initImage(type);
        initProp(type);
    }

    @Override
    public void initImage(int type) {
        super.initImage(type);
    }

    @Override
    public void initProp(int type) {
        // Each row pairs a bullet type with its tracking flag (1 tracks, 0 flies straight).
        int[][] temp = new int[][]{
                {3200, 0}, {3210, 0}, {3220, 0},//3200空地导弹、3210远程反舰导弹、3220近程反舰导弹,0:不追踪武器标识
                {3230, 1}, {3240, 1}, {3250, 1},//3230跟踪导弹、3240跟踪导弹、3250跟踪导弹,1:追踪武器标识
                {3260, 0}, {3261, 1}, {3270, 1}// 3260集束式炸弹,3261子弹，3270对空导弹
                , {3280, 1}// 3280动力瘫痪弹标记为(1:追踪武器,0:非追踪武器)
                , {3290, 1}};// 3290远程干扰弹标记为(1:追踪武器,0:非追踪武器)
        for (int j = 0; j < temp.length; j++) {//遍历isTrack数组
            if (type == temp[j][0]) {//判断type和数组元素
                isTrack = (temp[j][1] != 0);//根据标识设置是否追踪
            }
        }
        super.initBulletProp(type);
        // initSpeed is taken only after initBulletProp has set speed for this type.
        initSpeed = speed;
        super.setRotaSpeed(5);
        nearDistance = 5500;
        if (isTrack) {//是否追踪
            // Spread is distance/70, capped at 45. A target 1400 away gives 20, so the launch
            // angle shifts randomly between -20 and 20. A target 7000 away gives 100, capped to
            // 45. With no target there is no spread.
            int angle = 0;
            if (tar跟踪导弹Ship != null) {
                angle = (int) (GameMath.GetDistance(x, y, tar跟踪导弹Ship.x, tar跟踪导弹Ship.y) / 70.0f);
            }
            if (angle >= 45) {
                angle = 45;
            }
            initRota += GameRandom.result(-angle, angle);
            setRota(initRota);
            setMoveStatus((byte) 1);
        } else {
            setMoveStatus((byte) 0);//设置状态
        }
    }

    public void run() {
        if (isRemove()) {
            return;
        }
        runExistTime();//时间状态
        boom集束式炸弹();//导弹3260集束式炸弹爆炸生成5个3261子弹
        runMoveStatus();//飞行状态 跟踪 or 直放
        // Sub-missiles 3261 and type 3270 always use smoke level 2; other types use 5 in PVP and 2
        // otherwise.
        if (type_小 == 3261 || type_小 == 3270) {
            runPenYan(2);
        } else {
            runPenYan(isPVP() ? 5 : 2);
        }
        // Hit checks run after the move, so they use this frame's position.
        check();//碰撞到其他形态
    }

    /**
     * 导弹3260集束式炸弹爆炸生成5个3261子弹
     */
    private void boom集束式炸弹() {
        // Fires only once isRemove() is already true, which is why it runs after runExistTime.
        // Later runs return early, so the burst happens at most once. Each of the five
        // sub-missiles is fanned at -40..+40 degrees from the current heading and gets attack/5 in
        // integer division: attack 103 gives 20 each. The sub-missiles carry this missile's camp,
        // level and targets.
        if (isRemove() && type_小 == 3260 && is集束式Boom) {
            float[] bezier = {-40, -20, +0, +20, +40};
            StaticsVariables.sound.playSound(2, camp, GameMath.GetDistance(x, y, AllUI.CameraX, AllUI.CameraY));
            for (int i = 0; i < 5; i++) {
                addBullets(new Bullet_Missiles(3261, getCurShip(), getCurEquip(), null, this.x, this.y, attack / 5, this.rota + bezier[i], camp, this.level
                        , get跟踪导弹TarShip(), getTarBigShip(), getTarWeapon(), getTarEngine(), getTarPlane()
                ));
            }
        }
    }

    public void check() {
        super.checkSide();
        // The cluster bomb uses a proximity trigger instead of the direct hit tests.
        if (this.type_小 != 3260) {
            checkEnemy();
        } else if (this.type_小 == 3260) {
            checkEnemy2();
        }
    }

    //existTime达到5后才启动碰撞检测
    private void checkEnemy() {
        // Collisions are ignored until existTime reaches 5.
        if (existTime < 5) {
            return;
        }
        switch (type_小) {
            // Type 3280 only tests against its stored engine target. On contact it damages the
            // owning ship if that ship can be hurt by this camp. If the ship has no shield open,
            // the engine is disabled for curTIME_动力摧毁弹 and sound 14 plays. The missile is removed
            // on contact even when no damage was dealt.
            case 3280://获取动弹目标状态
                if (getTarEngine() != null) {
                    AllEquipment tarWeapon = getTarEngine();
                    if (isHitEquip(tarWeapon, x, y)) {
                        if (tarWeapon.getCurShip() != null && tarWeapon.getCurShip().isCanBeHurt(this.camp)) {
                            AllShip tarShip = tarWeapon.getCurShip();
                            tarShip.injure(attack, type_小, x, y, getCurShip(), boomDis, 99999999);//触发伤害
                            if (!tarShip.isOpen任一护盾()) {
                                tarWeapon.set失效状态(tarWeapon.curTIME_动力摧毁弹);//失效状态
                                StaticsVariables.sound.playSound(14, tarShip.camp, GameMath.GetDistance(tarShip.x, tarShip.y, AllUI.CameraX, AllUI.CameraY));
                            }
                        }
                        setRemove();//子弹消失
                    }
                }
                break;
            // Type 3290 follows the same pattern against the stored weapon target, disabling it
            // for curTIME_远程干扰弹, with no sound.
            case 3290://获取电瘫目标状态
                if (getTarWeapon() != null) {
                    AllEquipment tarWeapon = getTarWeapon();
                    if (isHitEquip(tarWeapon, x, y)) {
                        if (tarWeapon.getCurShip() != null && tarWeapon.getCurShip().isCanBeHurt(this.camp)) {
                            AllShip tarShip = tarWeapon.getCurShip();
                            tarShip.injure(attack, type_小, x, y, getCurShip(), boomDis, 99999999);
                            if (!tarShip.isOpen任一护盾()) {
                                tarWeapon.set失效状态(tarWeapon.curTIME_远程干扰弹);
                            }
                        }
                        setRemove();
                    }
                }
                break;
            // Every other type uses the shared plane-then-ship hit tests.
            default:
                hitPlaneAndRemove();
                hitShipAndRemove();
                break;
        }
    }

    /**
     * Triggers when a hurtable hostile ship is within its nearDistance plus 400 and its bearing is
     * within 150 degrees of the heading. For example, a ship with nearDistance 600 counts from
     * 1000 away. This method deals no damage itself. Forcing existTime to totalExistTime ends the
     * lifetime, and boom集束式炸弹 then spawns the sub-missiles.
     */
    private void checkEnemy2() {
        ArrayList<AllShip> tarLst = AllRole.getHostileShips(camp);
        for (int i = 0; i < tarLst.size(); i++) {
            AllShip tarShip = tarLst.get(i);
            if (tarShip.isCanBeHurt(this.camp)) {
                if (GameMath.GetDistance(x, y, tarShip.x, tarShip.y) <= tarShip.nearDistance + 400
                        && Math.abs(GameMath.rotaCha(rota, GameMath.getAngel(x, y, tarShip.x, tarShip.y))) <= 150) {
                    existTime = totalExistTime;
                    is集束式Boom = true;
                }
            }
        }
    }

    public void paint(Graphics g) {
        drawAnim(g);
    }


    /**
     * Set by checkEnemy2 and read by boom集束式炸弹; set() clears it.
     */
    public boolean is集束式Boom;

    /**
     * 外部使用对象池创建一个对象
     */
    public static Bullet_Missiles newObject(int type, AllShip shooter, AllEquipment equip
            , AllPlane plane, float x, float y, int attack, float rota, int camp, int lev, AllShip tar跟踪导弹Ship, AllShip tarBigShip, AllEquipment tarWeapon, AllEquipment tarEngine
            , AllPlane tarPlane) {
        // With pooling on, the scan returns at the first slot that is either null (filled with a
        // new object) or removed (reinitialised via set). If every slot is live, the array is
        // doubled, for example 512 to 1024, and old references are copied. The recursive call then
        // finds the first null slot at the old length. With pooling off, every call allocates.
        if (FCStatics.useObjectPool) {
            for (int i = 0; i < nodes.length; i++) {
                if (nodes[i] == null) {
                    nodes[i] = new Bullet_Missiles(type, shooter, equip, plane, x, y, attack, rota, camp, lev
                            , tar跟踪导弹Ship, tarBigShip, tarWeapon, tarEngine, tarPlane
                    );
                    return nodes[i];
                }
                if (nodes[i].isRemove()) {
                    return nodes[i].set(type, shooter, equip, plane, x, y, attack, rota, camp, lev, tar跟踪导弹Ship, tarBigShip, tarWeapon, tarEngine, tarPlane);
                }
            }
            Bullet_Missiles[] temp = new Bullet_Missiles[nodes.length * 2];
            for (int i = 0; i < nodes.length; i++) {
                temp[i] = nodes[i];
            }
            nodes = temp;
            return newObject(type, shooter, equip, plane, x, y, attack, rota, camp, lev, tar跟踪导弹Ship, tarBigShip, tarWeapon, tarEngine, tarPlane);
        } else {
            return new Bullet_Missiles(type, shooter, equip, plane, x, y, attack, rota, camp, lev, tar跟踪导弹Ship, tarBigShip, tarWeapon, tarEngine, tarPlane);
        }
    }

    private static int currIndex;

}
