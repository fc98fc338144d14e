/*
 * A material item role whose type also serves as its ID and as its frame index in the UI_cailiao
 * sheet. Construction loads Material_Def on first use, maps the type to a kind code, and copies
 * quality and name from Material_Def.datas when the ID is in range. run, move and check do
 * nothing. Both paint overloads refresh name and draw frame ID of action 0; they skip drawing when
 * ID is at or past the table length.
 */
package com.ixrerel.role;

import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.def.Material_Def;

public class Materials extends AllRole {

    public Materials(int type) {
        this.type_小 = type;
        ID = type;
        animIndex = type;
        init(this.type_小);
    }

    @Override
    public void init(int type) {
        initImage(type);
        initProp(type);
    }

    @Override
    public void initImage(int type) {
        curAnim = new Playerr(Sys.spriteRoot + "UI_cailiao", true, true, false);
    }

    @Override
    public void initProp(int type) {
        // The table is loaded lazily so that the length check and lookups below have data; later
        // instances reuse the loaded table.
        if (Material_Def.datas == null) {
            Material_Def.load();
        }
        initMaterialKind(type);
        // For IDs at or past the table length, quality and name are left unset here.
        if (ID < Material_Def.datas.length) {
            quality = Material_Def.datas[getID()].Quality;
            name = Material_Def.getName(getID());
        }
    }

    public void initMaterialKind(int type) {

        // Type 0–4 maps to 102, 5–16 to 101, 17–20 to 103, and anything else, negatives included,
        // to 111. For example, type 12 gives 101.
        switch (type) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                kind_中 = 102;
                break;
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
                kind_中 = 101;
                break;
            case 17:
            case 18:
            case 19:
            case 20:
                kind_中 = 103;
                break;
            default:
                kind_中 = 111;
                break;
        }
    }

    @Override
    public void run() {
    }

    @Override
    public void move() {
    }

    @Override
    public void check() {
    }

    @Override
    public int getID() {
        return ID;
    }

    @Override
    public int getType() {
        return type_小;
    }

    @Override
    public int getKind() {
        return kind_中;
    }

    @Override
    public int getQuality() {
        return quality;
    }

    @Override
    public void paint(Graphics g) {
        name = Material_Def.getName(getID());
        if (ID < Material_Def.datas.length) {
            curAnim.getAction(0).getFrameId(getID())
                    .paintFrame(g,
                            x,
                            y,
                            0,
                            false,
                            scaleX,
                            scaleY);
        }
    }

    /**
     * Draws at (x1, y1) with one scale for both axes, ignoring the role's own x, y, scaleX and
     * scaleY.
     */
    public void paint(Graphics g, float x1, float y1, float scale) {
        name = Material_Def.getName(getID());
        if (ID < Material_Def.datas.length) {
            curAnim.getAction(0).getFrameId(getID())
                    .paintFrame(g,
                            x1,
                            y1,
                            0,
                            false,
                            scale,
                            scale);
        }
    }

    /**
     * Static helper that returns its argument unchanged.
     */
    public static int getID(int id) {
        return id;
    }

}
