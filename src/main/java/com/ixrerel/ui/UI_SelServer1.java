/*
 * Shows a server confirmation dialog over the main menu. It displays the name of the server at
 * curServerIndex in loginResponse's server list, choosing the name by language: 1 gives the tw
 * name, 2 the en name, and any other value the default name. getServerListIndex and
 * getServerListID convert between a server id and its position in that list. A linear search
 * returns -1 for an unknown id. Both need loginResponse to be set, and curServerIndex must be a
 * valid position.
 */
package com.ixrerel.ui;

import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.entity.LogicServer;
import com.brivavan.j2me.lcdui.Graphics;
import com.ixrerel.main.InterstellarCover;

public class UI_SelServer1 extends AllUI {

    @Override
    public void init() {
        super.init();
        curImgHUD = new Playerr(Sys.spriteRoot + "UI_login", true, true, false);
        curHUDArea = curImgHUD.getAction(0).getFrameId(6).getReformedCollisionAreas(Global.halfHUDW, Global.halfHUDH);
    }

    @Override
    public void run() {

    }

    @Override
    public void Pressed(float x, float y, int pointerId) {
    }

    @Override
    public void Move(float x, float y, int pointerId) {
    }

    @Override
    public void Released(float x, float y, int pointerId) {
    }

    /**
     * Returns the first position whose id matches, so duplicate ids resolve to the earliest entry.
     */
    public int getServerListIndex(int id) {
        for (int i = 0; i < loginResponse.getServers().size(); i++) {
            if (((LogicServer) loginResponse.getServers().get(i)).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    public int getServerListID(int index) {
        // The index must be within the server list; no range check is made here.
        return ((LogicServer) loginResponse.getServers().get(index)).getId();
    }

    @Override
    public void paint(Graphics g) {
        InterstellarCover.menu.paint(g);
    }

    @Override
    public void paintHUD(Graphics g) {
        InterstellarCover.menu.paintHUD(g);
        drawMengban(g);
        curImgHUD.getAction(0).getFrameId(6).paintFrame(g, Global.halfHUDW, Global.halfHUDH, 0, false, 1, 1);
        // The default name is used when the language matches neither case.
        String name = ((LogicServer) loginResponse.getServers().get(curServerIndex)).getName();
        switch (Sys.getLan()) {
        case 1:
            name = ((LogicServer) loginResponse.getServers().get(curServerIndex)).getTwname();
            break;
        case 2:
            name = ((LogicServer) loginResponse.getServers().get(curServerIndex)).getEnname();
            break;
        }
        font.drawString(g, name, curHUDArea[0].centerX(), curHUDArea[0].centerY(), 3, 0xFFFFFFFF, 24);
        // Buttons 3 and 4 switch to the pressed frame and larger text while pressMenuHUD points at
        // them.
        curImgHUD.getAction(6).getFrameId(pressMenuHUD == 3 ? 1 : 0).paintFrame(g, curHUDArea[3].centerX(), curHUDArea[3].centerY(), 0, false, 1, 1);
        font.drawString(g, curLan.back, curHUDArea[3].centerX(), curHUDArea[3].centerY(), 3, 0xFFFFFFFF, pressMenuHUD == 3 ? 30 : 28);
        curImgHUD.getAction(6).getFrameId(pressMenuHUD == 4 ? 1 : 0).paintFrame(g, curHUDArea[4].centerX(), curHUDArea[4].centerY(), 0, false, 1, 1);
        font.drawString(g, curLan.ok, curHUDArea[4].centerX(), curHUDArea[4].centerY(), 3, 0xFFFFFFFF, pressMenuHUD == 4 ? 30 : 28);
    }

    @Override
    public void PressedHUD(float x, float y, int pointerId) {
        pressMenuHUD = getPointNum(curHUDArea, x, y, (byte) 1);
    }

    @Override
    public void MoveHUD(float x, float y, int pointerId) {
    }

    @Override
    public void ReleasedHUD(float x, float y, int pointerId) {
        getPointNum(curHUDArea, x, y, (byte) 2);
        // The release clears the pressed highlight from both buttons.
        pressMenuHUD = -1;
    }

}
