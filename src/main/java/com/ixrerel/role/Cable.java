/*
 * Straight guide lines drawn across the screen: type 0 is a vertical line at x and type 1 is a
 * horizontal line at y. Each tick, run() removes a line once it is more than 1000 units beyond the
 * screen edge from the camera along its axis. paint() draws the line across the full visible
 * height or width around AllUI.CameraX/CameraY, so it always spans the screen.
 */
package com.ixrerel.role;

import com.brivavan.android.StageApplicationAdapter;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.ixrerel.role.ship.AllShip;
import com.ixrerel.ui.AllUI;

public class Cable extends StaticsVariables {
    public float x, y;
    public byte type;
    public boolean isRemove;
    public int drawlevel;
    public boolean isFilter = false;

    /**
     * Loaded lazily by the first Cable built and then shared by all of them.
     */
    public static Playerr cableAnim;

    public Cable(byte type, float x, float y) {
        this.type = type;
        this.x = x;
        this.y = y;
        init(type);
    }

    public void init(byte type) {
        initImage(type);
        initProp(type);
    }

    public void initImage(byte type) {
        if (cableAnim == null) {
            cableAnim = new Playerr(Sys.spriteRoot + "UI_dian", true, true, false);
        }
        // Sort key for draw order.
        drawlevel = 1081;
        isFilter = false;
    }

    public void initProp(byte type) {

    }

    public void run() {
        if (isRemove()) {
            return;
        }
        switch (type) {
            case 0: {
                // Removal margin: with realScrWidth 1280, a camera at 0 keeps a vertical line only
                // while x is strictly between -1640 and 1640.
                if (x <= AllUI.CameraX - realScrWidth / 2 - 1000 || x >= AllUI.CameraX + realScrWidth / 2 + 1000) {
                    setRemove();
                }
                break;
            }
            case 1: {
                if (y <= AllUI.CameraY - realScrHeight / 2 - 1000 || y >= AllUI.CameraY + realScrHeight / 2 + 1000) {
                    setRemove();
                }
                break;
            }
        }
    }

    public void paint(Graphics g) {
        if (isRemove()) {
            return;
        }
        // Translucent ARGB colour for the line. White is restored afterwards so later drawing is
        // not tinted.
        g.setColor(0x5500ffff);
        float targetPinchZoom = StageApplicationAdapter.instance.targetPinchZoom;
        if (AllShip.isPVP()) {
            switch (type) {
                case 0: {
                    g.drawLine(x, AllUI.CameraY - realScrHeight / 2, x, AllUI.CameraY + realScrHeight / 2);
                    break;
                }
                case 1: {
                    g.drawLine(AllUI.CameraX - realScrWidth / 2, y, AllUI.CameraX + realScrWidth / 2, y);
                    break;
                }
            }
        } else {
            switch (type) {
                case 0: {
                    g.drawLine(x, AllUI.CameraY - realScrHeight / 2, x, AllUI.CameraY + realScrHeight / 2);
                    break;
                }
                case 1: {
                    g.drawLine(AllUI.CameraX - realScrWidth / 2, y, AllUI.CameraX + realScrWidth / 2, y);
                    break;
                }
            }
        }
        g.setColor(0xffffffff);
    }

    public void setRemove() {
        isRemove = true;
    }

    public boolean isRemove() {
        return isRemove;
    }

}
