/*
 * Cannon equipment that adds nothing beyond the base cannon: it is built with the constant 8040,
 * takes its stats from initCannonProp, and hands each tick to Equip_Cannon.run while not removed.
 */
package com.ixrerel.role.equipment;

import com.brivavan.j2me.lcdui.Graphics;
import com.ixrerel.role.ship.AllShip;

public class Equip_Cannon_TrackingMissiles extends Equip_Cannon {
    public Equip_Cannon_TrackingMissiles(final int equipID, final AllShip ship, final float x, final float y,
                                         final int rota, final float dragonLuckCoeRes, final float ironCoeRes,
                                         final int inShipIndex) {
        this.initConstructorProp(8040, ship, x, y, rota, dragonLuckCoeRes, ironCoeRes, inShipIndex);
        this.init(equipID);
    }

    /**
     * Order matters only in that setLevel runs before initImage and initProp read the level.
     */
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
    }

    @Override
    public void run() {
        // This guard stops the inherited tick from running once the equipment is removed.
        if (this.isRemove()) {
            return;
        }
        super.run();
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
