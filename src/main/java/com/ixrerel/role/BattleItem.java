/*
 * Drops that sit in a battle field, fly toward the ship returned by getSprite() and pay out when
 * touched. The game loop calls run() each tick, then paint(). run() first counts down the item's
 * lifetime and fade in runExistTime(), then steers it in move(), then tests for pickup in check().
 * Pickup calls eat(), which writes into the shared settleRewards, afterBattleItems and savedata
 * state. Once isEaten is set, the item stops moving, fades out over 15 ticks and flags itself for
 * removal.
 */
package com.ixrerel.role;

import com.badlogic.gdx.math.MathUtils;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Frame;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.Reward;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.def.Item_Def;
import com.brivavan.user.interstellar.def.Piece_def;
import com.brivavan.user.interstellar.def.SkillTree_Def;
import com.brivavan.user.interstellar.def.VipInfo_Def;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.role.ship.AllShip;
import com.ixrerel.ui.UI_Shop_Black;
import com.ixrerel.utils.GameMath;

public class BattleItem extends StaticsVariables {
    public float x, y;
    public int num;
    public byte kind;

    public int drawlevel;
    /**
     * Length in ticks of the fade before timeout: alpha drops by 1/15 a tick, so it reaches 0 on
     * the tick the lifetime ends.
     */
    public final int disappearTime = 15;
    public float alpha = 1f;
    public float scale = 1.3f;
    public boolean isFilter = false;
    public boolean isRemove;

    public boolean isMoving;
    public boolean isEaten;
    public float speed;
    // acceleration
    public float a;
    public float speedX;
    public float speedY;
    public float aX;
    public float aY;
    public int existTime;
    public int totalExistTime;
    /**
     * Lifetimes in ticks: 1800 for materials and shop items, 600 for every other kind.
     */
    public final int TOTALEXISTTIME = 30 * 60;
    public final int TOTALEXISTTIME2 = 10 * 60;
    /**
     * Multiplier on the ship's nearDistance that sets how close the ship must come before the item
     * starts flying. move() rewrites it each tick.
     */
    public float moveBili = 1.8f;
    public int type;
    public int quality;

    public Playerr curAnim;
    public float alphaCircle = 0;
    /**
     * Distance passed to GameMath.bInCircle to decide when the pickup ring is shown.
     */
    public final float alphaCircleDis = 1000f;
    public float maxScaleCircle = 1f;
    public float scaleCircle = 1f;
    public boolean drawQuan = false;
    public boolean drawZi = false;

    public BattleItem(int type, byte kind, float x, float y, int num) {
        this.type = type;
        this.kind = kind;
        this.x = x;
        this.y = y;
        this.num = num;
        init(type);
    }

    public BattleItem(int type, byte kind, float x, float y) {
        this.type = type;
        this.kind = kind;
        this.x = x;
        this.y = y;
        init(type);
    }

    /**
     * Here the drop is chosen by quality, not by type: kind 104 rerolls type from quality in
     * initProp.
     */
    public BattleItem(byte kind, float x, float y, int quality) {
        this.kind = kind;
        this.x = x;
        this.y = y;
        this.quality = quality;
        init(type);
    }

    /**
     * 初始化程序
     */
    public void init(int type) {
        initImage(type);
        initProp(type);
    }

    public void initImage(int type) {
        // Sort key for draw order.
        drawlevel = 1400;  // 1400
        isFilter = false;
        curAnim = new Playerr(Sys.spriteRoot + "TX_dropitems", true, true, false);
        scaleCircle = maxScaleCircle;
    }

    /**
     * Picks the lifetime and, for some kinds, quality. Kinds not listed keep the 600-tick lifetime
     * and whatever quality the constructor set.
     */
    public void initProp(int type) {
        totalExistTime = TOTALEXISTTIME2;
        switch (kind) {
            // materials
            case 101:
            case 102:
            case 103: {
                // Materials take quality from their table row, so any quality passed in is
                // overwritten.
                quality = materials[Materials.getID(type)].quality;
                totalExistTime = TOTALEXISTTIME;
                break;
            }
            // shop item, rolled again while it lands in 1000..2999
            case 104: {
                // The argument type is ignored for kind 104. The field is rolled from quality, and
                // logWhile records each extra roll.
                this.type = UI_Shop_Black.refresh(quality, quality);
                totalExistTime = TOTALEXISTTIME;
                while (this.type >= 1000 && this.type < 3000) {
                    logWhile("掉装备循环");
                    this.type = UI_Shop_Black.refresh(quality, quality);
                }
                break;
            }
            // piece
            case 108: {
                int Index = Piece_def.getPieceID(type);
                quality = Piece_def.datas[Index].Quality;
                break;
            }
        }
        // Every kind starts with acceleration 1, so speed grows by 1 per tick once moving.
        a = 1f;
    }

    /**
     * Per-tick update. The order matters: runExistTime resets scale to 2 before check() uses scale
     * for the ring floor.
     */
    public void run() {
        if (isRemove()) {
            return;
        }
        runExistTime();
        move();
        check();
    }

    /**
     * Drives the pickup ring near the ship, then eats the item if it touches the ship's shape.
     */
    public void check() {
        if (getSprite() == null) {
            return;
        }
        AllShip tempSprite = getSprite();
        if (!isEaten) {
            if (GameMath.bInCircle(x, y, tempSprite.x, tempSprite.y, alphaCircleDis)) {
                // The ring fades in by 0.02 a tick, reaching its cap of 0.5 after 25 ticks.
                alphaCircle += 0.02f;
                if (alphaCircle >= 0.5f) {
                    alphaCircle = 0.5f;
                }
                scaleCircle -= 0.02f;
                float ringFloorGap = 0.9f;
                if (kind == 104) {
                    ringFloorGap = 0.7f;
                }
                // With scale at 2 from runExistTime, the floor is 2 - 0.9 = 1.1, or 1.3 for kind
                // 104. Since scaleCircle starts at maxScaleCircle = 1, the first tick in range
                // already clamps it up to the floor and sets drawZi.
                if (scaleCircle <= scale - ringFloorGap) {
                    scaleCircle = scale - ringFloorGap;
                    drawZi = true;
                } else {
                    drawZi = false;
                }
                drawQuan = true;
            } else {
                // Leaving range resets the ring, so coming back starts the fade-in again.
                scaleCircle = maxScaleCircle;
                alphaCircle = 0;
                drawQuan = false;
                drawZi = false;
            }
        }

        tempSprite.getCoxBox();
        if (GameMath.bInCircle(x, y, tempSprite.x, tempSprite.y, tempSprite.nearDistance)) {
            // Treats the item as a 50 by 50 square around (x, y). A touch counts if any corner
            // lies inside the ship's shape, and only inside the nearDistance circle.
            if (tempSprite.shape.contains(x - 25, y - 25) ||
                    tempSprite.shape.contains(x - 25, y + 25) ||
                    tempSprite.shape.contains(x + 25, y - 25) ||
                    tempSprite.shape.contains(x + 25, y + 25)) {
                // The guard keeps a pickup from being counted twice while the faded item still
                // overlaps the ship.
                if (!isEaten) {
                    eat(tempSprite);
                }
            }
        }
    }

    /**
     * Records what the item gives. isEaten is set at the end, which freezes movement and starts
     * the removal fade.
     */
    public void eat(AllShip tempSprite) {
        switch (kind) {
            case 101:
            case 102:
            case 103: {
                // Each pickup adds its own Reward with count 1 rather than merging with an earlier
                // one.
                settleRewards.rewards.add(new Reward(type, kind, 1));
                afterBattleItems.add(new AfterBattleItem(type, quality, kind));
                break;
            }
            case 104: {
                settleRewards.rewards.add(new Reward(type, kind, 1));
                afterBattleItems.add(new AfterBattleItem(type, quality, kind));
                break;
            }
            case 108: {
                settleRewards.rewards.add(new Reward(type, kind, 1));
                afterBattleItems.add(new AfterBattleItem(type, quality, kind));
                break;
            }
            // skill: equipped in slot 3 at level 5
            case 107: {
                InterstellarCover.skill.initActiveSkill_3();
                // Saves the skill's previous level before the pickup sets it to 5 and equips it in
                // slot 3.
                InterstellarCover.skill.lastACTIVESKILL_3LV = savedata[0].skillData.unlockSkill[SkillTree_Def.getAllSkillID(type)];
                savedata[0].skillData.equipSkill[3] = type;
                savedata[0].skillData.unlockSkill[SkillTree_Def.getAllSkillID(type)] = 5;
                break;
            }
        }

        // 10050: coins, 10060: gems
        if (type == 10050) {
            curGetMoney.addValue(num);
            // Adds num to an existing coin entry if there is one. i reaches size only when no
            // entry matched, and only then is a new Reward created. For example, 50 coins picked
            // up twice gives one entry of 100.
            int i = 0;
            for (; i < settleRewards.rewards.size(); i++) {
                Reward ppp = settleRewards.rewards.get(i);
                if (ppp.rewardType == type) {
                    ppp.rewardNUM += num;
                    break;
                }
            }
            if (i == settleRewards.rewards.size()) {
                settleRewards.rewards.add(new Reward(type, kind, num));
            }
            if (tempSprite != null) {
                tempSprite.is得金币 = true;
            }
        } else if (type == 10060) {
            curGetGem.addValue(num);
            int i = 0;
            for (; i < settleRewards.rewards.size(); i++) {
                Reward ppp = settleRewards.rewards.get(i);
                if (ppp.rewardType == type) {
                    ppp.rewardNUM += num;
                    break;
                }
            }
            if (i == settleRewards.rewards.size()) {
                settleRewards.rewards.add(new Reward(type, kind, num));
            }
            if (tempSprite != null) {
                tempSprite.is得宝石 = true;
            }
        }
        isEaten = true;
    }

    /**
     * Counts lifetime and handles both fades. For an eaten item, alpha falls 1/15 per tick, so
     * removal comes 15 ticks later. Scale is reset to 2 on every call, so an eaten item draws at
     * about 2.053 rather than growing over time.
     */
    public void runExistTime() {
        existTime++;
        scale = 2;
        if (isEaten) {
            alpha -= 1f / 15;
            if (alpha <= 0) {
                alpha = 0;
                setRemove(true);
            }
            scale += 0.8f / 15;

            alphaCircle -= 0.05f;
            if (alphaCircle <= 0) {
                alphaCircle = 0;
            }
        }
        switch (kind) {
            default: {
                // With the 600-tick lifetime, fading starts at tick 585 and alpha reaches 0 at
                // tick 600, when the item is removed.
                if (existTime >= totalExistTime - disappearTime) {
                    alpha -= 1f / disappearTime;
                    if (alpha <= 0) {
                        alpha = 0;
                    }
                }
                if (existTime >= totalExistTime) {
                    setRemove(true);
                }
            }
        }
    }

    /**
     * Homes in on the ship once it comes close enough. The heading is recomputed every tick, so
     * the item follows the ship as it moves.
     */
    public void move() {
        if (getSprite() == null || isEaten) {
            return;
        }
        AllShip tempSprite = getSprite();
        if (InterstellarCover.play.isWinOrLose == 1) {
            // After a win or loss, nearDistance * moveBili always equals 1500, so the trigger
            // radius no longer depends on the ship. Otherwise, with nearDistance 500, the radius
            // is 500 * 1.2 + 300 = 900.
            moveBili = 1500f / tempSprite.nearDistance;
        } else {
            moveBili = 1.2f;
        }

        if (!isMoving) {
            if (GameMath.bInCircle(x, y, tempSprite.x, tempSprite.y, tempSprite.nearDistance * moveBili + 300.0f +
                    (savedata[0].userData.getVipLv() >= 6 ? VipInfo_Def.datas[savedata[0].userData.getVipLv() - 1].DescNum5 : 0))) {
                // isMoving is never cleared, so once triggered the item keeps chasing even if the
                // ship moves away.
                isMoving = true;
            }
        }
        if (isMoving) {
            // Speed grows without limit: after n ticks of moving it is n units per tick.
            speed += a;
            float rad = GameMath.getRad(x, y, tempSprite.x, tempSprite.y);
            speedX = speed * MathUtils.cos(rad);
            speedY = speed * -MathUtils.sin(rad);
            x += speedX;
            y += speedY;
        }
    }

    public void paint(Graphics g) {
        if (isRemove()) {
            return;
        }
        // Five ring frames from action 10. Three spin at rates set by AllTime, and two swing back
        // and forth with sin(AllTime / 100).
        if (drawQuan) {
            g.setAlpha(alphaCircle);
            Frame f = curAnim.getAction(10).getFrameId(0);
            f.paintFrame(g, x, y, AllTime * 2, true, scaleCircle, scaleCircle);
            Frame f1 = curAnim.getAction(10).getFrameId(1);
            f1.paintFrame(g, x, y, -AllTime * 3, true, scaleCircle, scaleCircle);
            Frame f2 = curAnim.getAction(10).getFrameId(2);
            f2.paintFrame(g, x, y, AllTime, true, scaleCircle, scaleCircle);

            Frame f3 = curAnim.getAction(10).getFrameId(3);
            f3.paintFrame(g, x, y, 130f * MathUtils.sin(AllTime / 100f), true, scaleCircle, scaleCircle);

            Frame f4 = curAnim.getAction(10).getFrameId(4);
            f4.paintFrame(g, x, y, -430f * MathUtils.sin(AllTime / 100f) - 150f, true, scaleCircle, scaleCircle);
        }
        g.setAlpha(alpha);
        switch (kind) {
            case 101:
            case 102:
            case 103: {
                // Frame index is quality - 1, so quality is expected to start at 1.
                Frame f = curAnim.getAction(0).getFrameId(quality - 1);
                f.paintFrame(g, x, y, 0, false, scale, scale);
                break;
            }
            case 104: {
                Frame f = curAnim.getAction(1).getFrameId(quality - 1);
                f.paintFrame(g, x, y, 0, false, scale * 1.1f, scale * 1.1f);
                break;
            }
            case 108: {
                Frame f = curAnim.getAction(0).getFrameId(quality - 1);
                f.paintFrame(g, x, y, 0, false, scale, scale);
                break;
            }
            case 107: {
                // The icon frame is the skill's position in ACTIVESKILLTYPE. A type not in that
                // array draws nothing.
                for (int i = 0; i < ACTIVESKILLTYPE.length; i++) {
                    if (type == ACTIVESKILLTYPE[i]) {
                        Frame f1 = curAnim.getAction(9).getFrameId(i);
                        f1.paintFrame(g, x, y, 0, false, 1.4f * scale, 1.4f * scale);
                    }
                }
                break;
            }
            case 106: {
                Frame f = curAnim.getAction(3).getFrameId(0);
                f.paintFrame(g, x, y, 0, false, scale, scale);
                break;
            }
            // frame chosen by amount
            case 105: {
                // Frame by amount: 300 uses frame 0, 450 uses frame 1 and 601 uses frame 2.
                if (num <= 300) {
                    Frame f = curAnim.getAction(2).getFrameId(0);
                    f.paintFrame(g, x, y, 0, false, scale, scale);
                } else if (num > 300 && num <= 600) {
                    Frame f = curAnim.getAction(2).getFrameId(1);
                    f.paintFrame(g, x, y, 0, false, scale, scale);
                } else if (num > 600) {
                    Frame f = curAnim.getAction(2).getFrameId(2);
                    f.paintFrame(g, x, y, 0, false, scale, scale);
                }
                break;
            }
        }
        // Restores full opacity so later drawing is not faded.
        g.setAlpha(1f);
    }

    public void setRemove(boolean isRemove) {
        this.isRemove = isRemove;
    }

    public boolean isRemove() {
        return isRemove;
    }

    /**
     * Display name looked up by kind. Kinds 105 to 107 use fixed names keyed by type, and any kind
     * or type with no match falls through to the empty string.
     */
    public String getName() {
        switch (kind) {
            case 101:
            case 102:
            case 103: {
                int def_id = Materials.getID(type);
                return materials[def_id].name;
            }
            case 104: {
                int def_id = Item_Def.getItemsID(type);
                return Item_Def.getName(def_id);
            }
            case 105:
            case 106:
            case 107: {
                switch (type) {
                    case 4:
                        return "毁灭力场";
                    case 10:
                        return "浮游之舞";
                    case 12:
                        return "电磁振荡";
                    case 23:
                        return "能量护盾";
                    case 29:
                        return "急速生产";
                    case 31:
                        return "应急修理";
                    case 42:
                        return "冷凝光束";
                    case 48:
                        return "瞬间加速";
                    case 50:
                        return "减速导弹";
                    case 10050:
                        return "金币";
                    case 10060:
                        return "宝石";
                }
                break;
            }
            case 108: {
                int id = Piece_def.getPieceID(type);
                return Piece_def.getName(id);
            }
        }
        return "";
    }
}
