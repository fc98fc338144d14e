/*
 * Straight-flying bullets fired by a plane, with the plane's current speed added to the type's
 * base speed. Each run advances the lifetime, moves, and checks bounds and hits. Types 3420 and
 * 3450 also emit and draw a smoke trail.
 */
package com.ixrerel.role.bullet;

import com.brivavan.j2me.lcdui.Graphics;
import com.ixrerel.role.equipment.AllEquipment;
import com.ixrerel.role.plane.AllPlane;
import com.ixrerel.role.ship.AllShip;

//飞机发射的子弹
public class Bullet_Plane_Battle extends AllBulletMoveStatus {

    public Bullet_Plane_Battle(int type, AllShip shooter, AllEquipment equip
            , AllPlane plane, float x, float y, int attack, float rota, int camp, int lev) {
        initConstructorProp(type, shooter, equip, plane, x, y, attack, rota, camp, lev);//初始化属性
        init(type);
    }

    public void init(int type) {
        initImage(type);
        initProp(type);
    }

    public void initImage(int type) {
        super.initImage(type);//图片控制
        // Runs after super.initImage, which prepares curAnim, so the animation faces the firing
        // angle.
        curAnim.setRotate(rota);//设置旋转角度
    }

    public void initProp(int type) {
        //初始化子弹基本属性

        initBulletProp(type);
        //根据飞机速度决定速度
        super.setSpeed(speed + curPlaneSpeed());
        super.setRotaSpeed(6);
        // Status 0 keeps the bullet on its launch heading, and setRotaSpeed does not steer it.
        setMoveStatus((byte) 0);//设置子弹飞行状态0为正方向飞行

    }//initProp()

    public void run() {
        if (isRemove()) {
            return;
        }
        runExistTime();//运行时间
        runMoveStatus();//运行移动状态
        check();//碰撞检测
        if (type_小 == 3420 || type_小 == 3450) {
            playMissilesSmoke();//烟
        }
    }

    public void check() {//碰撞检测
        checkSide();
        checkEnemy();
    }

    private void checkEnemy() {
        // Hit tests are skipped until existTime reaches 2.
        if (existTime < 2) {
            return;
        }
        hitPlaneAndRemove();//飞机与子弹碰撞移除
        hitShipAndRemove();//军舰与子弹碰撞移除
    }

    public void paint(Graphics g) {
        if (type_小 == 3420 || type_小 == 3450) {
            drawMissilesSmoke(g);//画一个尾烟
        }
        drawAnim(g);
    }
}
