/*
 * A pop-up dialog built on the UI_tip sprite. The constructor stores the type, text and callback,
 * then init loads the sprite and takes hit areas from the frame whose index equals the type. Each
 * tick, run drives a grow-then-fade animation. paintDialog draws either a two-button confirm box
 * (type 0) or a scaled, fading tip (type 2). A press records the button under the pointer in
 * pressDialogMenu, which paintDialog uses to pick the pressed frame. The callback fires only when
 * the release lands on that same button, with 10 for OK and 20 for cancel.
 */
package com.ixrerel.ui.dialog;

import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Frame;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.ixrerel.ui.AllUI;

/**
 * 对Dialog简单封装
 * 使更容易调用
 */
public class Dialog2 extends StaticsVariables {

    /**
     * Passed as the wrap width to every multi-line text draw, and mirrored by the literal 400 and
     * 800 thresholds in paintDialog.
     */
    public static final int   PERLINEWIDTH   = 400; // 200*2 对话个数一行的最多像素
    public byte               dia_type        = 0;   // 对话类型

    public String             context         = null;
    public Playerr            diaAnim;
    public CollisionArea[]    diaArea;
    public CallBack           callBack;
    public int                totalExistTime; // 对话存活时间
    public int                existTime;
    public boolean            isRemove;
    /**
     * Stays -1 until a type 0 dialog is painted, then is recomputed from the current text on every
     * paint.
     */
    public float              contextWidth    = -1;      // 长文子的宽度
    /**
     * Reset to 0.9 by init and lowered by runAlpha until it reaches 0.
     */
    public float              alpha           = 0.9f;    // 消失渐变
    /**
     * Reset to 0.5 by init and grown by runAlpha; type 2 painting uses it as both the x and y
     * scale.
     */
    public float              scale           = 0.5f;    // 出现
    /**
     * Holds -1 for no button, or the 10 or 20 code from getMenu, between a press and the following
     * release.
     */
    public byte               pressDialogMenu = -1;

    public Dialog2(byte diaType, String diaTitle, CallBack diaCallback) {

        dia_type = diaType;
        context = diaTitle;
        callBack = diaCallback;
        // Must run after dia_type is set, because initImage uses the type as the frame index for
        // the hit areas.
        init(dia_type);
    }

    public void init(byte status) {
        alpha = 0.9f;
        scale = 0.5f;
        initImage(status);
        initProp(status);
    }

    public void initImage(byte status) {
        diaAnim = new Playerr(Sys.spriteRoot + "UI_tip", true, true, false);
        int frameId = status;
        // The areas are used as index 0 for the text box, 1 for the cancel button and 2 for the OK
        // button (type 0), or 1 for the single button (type 1).
        diaArea = diaAnim.getAction(0).getFrameId(frameId).getReformedCollisionAreas(Global.halfHUDW, Global.halfHUDH);
    }

    public void initProp(byte status) {

    }

    public void setCallback(CallBack callBack) {
        this.callBack = callBack;
    }

    public void setRemove(boolean remove) {
        this.isRemove = remove;
    }

    public void run() {
        runAlpha();
    }

    private void runAlpha() {
        // Switches on dialogType, not on dia_type, so which dialogs animate depends on that
        // inherited field.
        switch (dialogType) {
            case 3:
            case 4:
            case 5:
            case 14:
            case 47:
            case 77:
            case 43:
            case 44:
            case 49:
            case 50:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 54:
            case 55:
            case 56:
            case 57:
            case 58:
            case 59:
            case 60:
            case 63:
            case 64:
            case 65:
            case 66:
            case 67:
            case 68:
            case 69:
            case 70:
            case 71:
                // Starting from 0.5, scale reaches 1.0 after two ticks. Tiny steps of 0.00001 then
                // act as a delay of about nine ticks before alpha starts to drop by 0.07 per tick,
                // which takes about 13 ticks to reach zero from 0.9.
                if (scale < 1.00f) {
                    scale += .25f;
                } else if (scale >= 1.00f) {
                    scale += 0.00001f;
                    if (scale >= 1.00009f) {
                        alpha -= 0.07f;
                        if (alpha <= 0.0f) {
                            alpha = 0f;
                            // Runs once the fade is complete, and the early return skips any
                            // further change in this tick.
                            setDialog((byte) 0);
                            return;}
                    }}
        }
    }

    public void paintDialog(Graphics g) {
        switch (dia_type) {
            // 大部分的对话框
            case 0:
                diaAnim.getAction(0).getFrameId(0).paintFrame(g, Global.scrWidth / 2, Global.scrHeight / 2, 0, true, 1, 1);
                AllUI.font.setSize(27);
                // String concatenation makes a null context draw as the text null instead of
                // throwing.
                String s = "" + context;
                contextWidth = AllUI.font.getWidth(s);
                // Text up to 400 pixels at size 27 is drawn centred on one line. Wider text wraps
                // at PERLINEWIDTH, starting 10 pixels higher once it passes 800, so the extra
                // lines fit in the box.
                if (contextWidth <= 400) {
                    AllUI.font.drawString(g, s, diaArea[0].centerX(), diaArea[0].centerY(), 3, -1, 27);
                } else if (contextWidth > 400 && contextWidth <= 800) {
                    AllUI.font.drawBorderedStringMulti(g, s, diaArea[0].x + 30, diaArea[0].y + 30, 6, -16777216, -1, PERLINEWIDTH);
                } else {
                    AllUI.font.drawBorderedStringMulti(g, s, diaArea[0].x + 30, diaArea[0].y + 20, 6, -16777216, -1, PERLINEWIDTH);
                }
                // Action 2 is the cancel button and action 1 is the OK button; frame 1 is the
                // pressed look, shown while pressDialogMenu holds that button's code.
                diaAnim.getAction(2).getFrameId(pressDialogMenu == 20 ? 1 : 0).paintFrame(g, diaArea[1].centerX(), diaArea[1].centerY(), 0, true, 1, 1);
                AllUI.font.drawString(g, curLan.cancel, diaArea[1].centerX(), diaArea[1].centerY(), 3, -1, 27);
                diaAnim.getAction(1).getFrameId(pressDialogMenu == 10 ? 1 : 0).paintFrame(g, diaArea[2].centerX(), diaArea[2].centerY(), 0, true, 1, 1);
                AllUI.font.drawString(g, curLan.ok, diaArea[2].centerX(), diaArea[2].centerY(), 3, -1, 27);
                break;
            case 2:
                // Tints the tip with the fade alpha. The colour is set back to opaque white after
                // drawing, so later drawing is not faded.
                g.setColor(1.0f, 1.0f, 1.0f, alpha);
                Frame f = diaAnim.getAction(0).getFrameId(2);
                f.paintFrame(g, Global.scrWidth / 2, Global.scrHeight / 2, 0, true, scale, scale);
                /**绘制摘要信息*/
                AllUI.font.drawBorderedStringMulti(g, context, diaArea[0].centerX(), diaArea[0].centerY(), 6, -16777216, -1, PERLINEWIDTH);
                g.setColor(1.0f, 1.0f, 1.0f, 1.0f);
                break;
            default:
                break;}
    }

    /**
     * Maps a point to a button code: 20 for cancel and 10 for OK on type 0, 10 for the single
     * button on type 1, and -1 otherwise or for any other type.
     */
    public byte getMenu(float x, float y) {
        switch (dia_type) {
            case 0:
                if (diaArea[1].inside(x, y)) {
                    return (byte) 20;
                } else if (diaArea[2].inside(x, y)) {
                    return (byte) 10;
                }
                break;
            case 1:
                if (diaArea[1].inside(x, y)) {
                    return (byte) 10;
                }
                break;
            default:
                break;}
        return -1;
    }

    public void PressedDialog(float x, float y, int id) {
        // Storing the code here lets paintDialog show the pressed frame and lets ReleasedDialog
        // check that the press and release match.
        pressDialogMenu = getMenu(x, y);
    }

    public void MoveDialog(float x, float y, int id) {

    }

    public void ReleasedDialog(float x, float y, int id) {
        byte menuId = getMenu(x, y);
        // A release fires the callback only over the button that was pressed; the -1 code is
        // rejected, so sliding off a button cancels the action.
        if (menuId >= 0 && menuId == pressDialogMenu) {
            switch (dia_type) {
                case 0:
                    if (menuId == 10) {
                        callBack.callback((byte) 10);
                    } else if (menuId == 20) {
                        callBack.callback((byte) 20);
                    }
                    break;
                case 1:
                    if (menuId == 10) {
                        callBack.callback((byte) 10);
                    }
                    break;
                default:
                    break;}
        }
        // Cleared on every release, whether or not a callback fired, so the next press starts
        // fresh.
        pressDialogMenu = -1;
    }
}
