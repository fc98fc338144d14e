/*
 * A role pinned to a ship at a jittered local offset. Each run() call first runs
 * runCurRoleRomove(). While getCurShip() is non-null, it rotates that offset by the ship's rota to
 * place itself on the hull and sets its own rotation to the ship's rota plus a fixed random skew.
 * On every seventh frame it also adds an Effect of type 170 near itself to Huohua.effects.
 */
package com.ixrerel.role;

import com.badlogic.gdx.math.MathUtils;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.ixrerel.role.ship.AllShip;
import com.ixrerel.utils.GameMath;
import com.ixrerel.utils.GameRandom;

public class Huohua extends AllRole {
    public float locX;//本地坐标
    public float locY;

    public float pianRota;//偏移角度

    public int locID;

    public Huohua(int type, float x, float y, AllShip curShip, int locID, float locX, float locY) {
        this.type_小 = type;
        this.x = x;
        this.y = y;
        this.curShip = curShip;

        this.locID = locID;

        // Each axis of the local offset gets GameRandom.result(-10, 11) added, so instances
        // sharing a locID need not sit on one point.
        this.locX = locX + GameRandom.result(-10, 11);
        this.locY = locY + GameRandom.result(-10, 11);

        init(type);
    }

    @Override
    public void init(int type) {
        initImage(type);
        initProp(type);
    }

    @Override
    public void initImage(int type) {
        drawlevel = 1250;
        isFilter = false;

        curAnim = new Playerr(Sys.spriteRoot + "UI_weapon", true,
                true, false);
        animIndex = GameRandom.result(10, 20);
        scaleX = 1f;
        scaleY = 1f;

        color = -1;
    }

    @Override
    public void initProp(int type) {
        pianRota = GameRandom.result(0, 360);
    }


    @Override
    public void check() {
    }


    @Override
    public void run() {
        existTime++;
        runCurRoleRomove();

        if (getCurShip() != null) {
            AllShip ship = getCurShip();
            setRota(ship.rota + pianRota);

            float cangle = GameMath.getAngel(0, 0, locX, locY);//刚开始的角度

            // cangle is the offset's angle at ship rota 0. Adding 720 before % 360 keeps the
            // operand non-negative for rota down to -720; for example, cangle 30 and rota 100 give
            // 650 % 360 = 290.
            float angle = GameMath.Hudu((cangle - ship.rota + 720) % 360);//自身旋转过去的角度

            float r = (float) Math.sqrt(locX * locX + locY * locY);


            x = ship.x + r * MathUtils.cos(angle);
            y = ship.y + r * MathUtils.sin(angle);



            // This fires on frames 1, 8, 15 and so on, and each Effect is offset by
            // GameRandom.result(-50, 50) on each axis.
            if (existTime % 7 == 1) {
                Huohua.effects.add(new Effect(170, x + GameRandom.result(-50, 50), y
                        + GameRandom.result(-50, 50), camp, 0, nearDistance, curShip,
                        99999999));
            }
        }

        if (curAnim != null) {
            // This runs even without a current ship, so the animation keeps advancing while the
            // position stays frozen.
            curAnim.playAction(animIndex, -1);//循环放
        }
    }

    @Override
    public void move() {
    }

    @Override
    public void paint(Graphics g) {
        if (curAnim != null) {
            curAnim.paint(g, x, y);
        }
    }

}
