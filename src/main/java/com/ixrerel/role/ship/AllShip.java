/*
 * Drives a battle ship from setup to removal: it loads the ship's sprite and table values, builds
 * a Box2D body from the hull collision boxes, fills the weapon, cannon and engine slots, and runs
 * movement, turning, healing, skills, damage and loot each tick. Setup has an order: initImage
 * creates curAnim, which initProp reads for shipW and shipH and where setShipWeight supplies the
 * weight that initBody divides into fixture density. initBody calls initBox, whose weaponBox,
 * cannonBox and engineBox give the slot positions that addWeapon, addMainGun and addEngine read.
 * Damage enters through injure, passes reductions, mode multipliers and three shield layers, and
 * injure战舰 lowers hp and at zero sets status 70, which move死亡 turns into removal and drops. Skill
 * figures live in curActiveSkillProp, rebuilt from activeSkillProp by getSkillProp or
 * getSkillProp3 and read by fireSkill.
 */
package com.ixrerel.role.ship;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.brivavan.android.StageApplicationAdapter;
import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.StaticsFunction;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.def.AllShip_Def;
import com.brivavan.user.interstellar.def.Battery_Def;
import com.brivavan.user.interstellar.def.Bullet_Def;
import com.brivavan.user.interstellar.def.CoeCoe2_Def;
import com.brivavan.user.interstellar.def.CoeCoe3_Def;
import com.brivavan.user.interstellar.def.CoeCoe4_Def;
import com.brivavan.user.interstellar.def.DropRate_Def;
import com.brivavan.user.interstellar.def.EnemyAICoe_Def;
import com.brivavan.user.interstellar.def.Enemy_Def;
import com.brivavan.user.interstellar.def.Friendly_Def;
import com.brivavan.user.interstellar.def.LvMonster_Def;
import com.brivavan.user.interstellar.def.Piece_def;
import com.brivavan.user.interstellar.def.SkillTree_Def;
import com.brivavan.user.interstellar.def.SpriteAppear_Def;
import com.brivavan.user.interstellar.def.WorldBattle_Building_Def;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.role.AllRole;
import com.ixrerel.role.BattleItem;
import com.ixrerel.role.BattleItem_WB;
import com.ixrerel.role.Effect;
import com.ixrerel.role.Huohua;
import com.ixrerel.role.equipment.AllEquipment;
import com.ixrerel.role.equipment.Equip_Armored;
import com.ixrerel.role.equipment.Equip_Atk_Artillery;
import com.ixrerel.role.equipment.Equip_Atk_Guns;
import com.ixrerel.role.equipment.Equip_Atk_Laser;
import com.ixrerel.role.equipment.Equip_Atk_Missiles;
import com.ixrerel.role.equipment.Equip_Atk_Plane_Battle;
import com.ixrerel.role.equipment.Equip_Cannon;
import com.ixrerel.role.equipment.Equip_Cannon_Bursts;
import com.ixrerel.role.equipment.Equip_Cannon_Diffusion;
import com.ixrerel.role.equipment.Equip_Cannon_ElecBall;
import com.ixrerel.role.equipment.Equip_Cannon_ElecBursts;
import com.ixrerel.role.equipment.Equip_Cannon_FieldDisrupt;
import com.ixrerel.role.equipment.Equip_Cannon_Laser;
import com.ixrerel.role.equipment.Equip_Cannon_Nuclear;
import com.ixrerel.role.equipment.Equip_Cannon_Particles;
import com.ixrerel.role.equipment.Equip_Cannon_SelfField;
import com.ixrerel.role.equipment.Equip_Cannon_SpaceDisrupt;
import com.ixrerel.role.equipment.Equip_Cannon_TrackingMissiles;
import com.ixrerel.role.equipment.Equip_Engine;
import com.ixrerel.role.equipment.Equip_Guard;
import com.ixrerel.role.equipment.Equip_Radar;
import com.ixrerel.role.equipment.Equip_Repear;
import com.ixrerel.role.skill.AllSkills;
import com.ixrerel.role.skill.Skill_ColdBeam;
import com.ixrerel.role.skill.Skill_DestructiveField;
import com.ixrerel.role.skill.Skill_ElecOscillation;
import com.ixrerel.role.skill.Skill_FastProductPlane;
import com.ixrerel.role.skill.Skill_Plane;
import com.ixrerel.role.skill.Skill_Repair;
import com.ixrerel.role.skill.Skill_Shield;
import com.ixrerel.role.skill.Skill_SlowSpeedMissile;
import com.ixrerel.role.skill.Skill_SpeedUp;
import com.ixrerel.ui.AllUI;
import com.ixrerel.ui.UI_Play;
import com.ixrerel.ui.UI_PlayEvent;
import com.ixrerel.ui.UI_WorldBattle_Finish;
import com.ixrerel.utils.GameMath;
import com.ixrerel.utils.GameRandom;

import java.util.ArrayList;

/**
 * 所有 体积战船对象都要继承这个类
 */
public abstract class AllShip extends AllShipGetSet {
    /**
     * Share of movePowerMax pushed along the joystick by add摇杆分力; runMovePower scales its heading
     * thrust by 1 - bili摇杆分力, so with 0.3 an aligned ship gets 30% of its force along the joystick
     * and 70% along its nose.
     */
    public float bili摇杆分力 = 0.3f; //摇杆方向上的分力占总推力的比例
    /**
     * Ticks spent frozen, counted up by runFrozen and reset to 0 both when a freeze starts and
     * when it ends.
     */
    public int fronzenTime; //冻结计时
    /**
     * While true, put浮游之舞 spawns no planes and its timer does not advance; setFrozen sets it and
     * runFrozen clears it.
     */
    public boolean isFronzen;
    /**
     * Length of a freeze in ticks: runFrozen ends the state once fronzenTime reaches 60.
     */
    public final int totalFronzenTime = 60; //总冻结时间

    /**
     * Cache for getAtkDivDef; -1 marks it as not yet computed, and the first computed value is
     * kept from then on.
     */
    private float attWeigt = -1; //攻击力除以防御力的比值 攻防比
    //火花相关
    public int[] huohuaBox; //有火花的武器槽位设定为1
    /**
     * Count of sparks spawned so far; runHuohua adds one per call while it is below getHuohuaNum,
     * and nothing here lowers it.
     */
    public int huohuaNum = 0; //火花数量

    /**
     * Stores type, position, camp, heading and slot before the image and table values are loaded;
     * initX and initY keep the spawn point while x and y change later, and setID is called after
     * all of these are stored.
     */
    public void initConstructorProp(int type, float x, float y, int camp, float rota, byte inSlotID) {
        initTypeKindLabel(type);
        this.x = x;
        this.y = y;
        this.initX = x;
        this.initY = y;
        this.camp = camp;
        this.rota = rota;
        this.inSlotID = inSlotID;
        setID();
    }

    /**
     * Chooses the sprite file by camp: camp 1 derives a two-digit number from the type, so type
     * 1050 gives (1050 - 1000) / 10 = 5 and the file ship05, while type 1230 gives ship23; camps 2
     * and 3 read the Spacecraft column of the partner row or of the current mission-level enemy
     * row. Outside gameStatus 52 the ship starts at alpha 0.5, and runDebut raises it by 0.022 per
     * tick, reaching the 1.0 cap after 23 ticks.
     */
    @Override
    public void initImage(int type) {
        drawlevel = 1200;
        this.isFilter = false;
        String shipID = "";
        if (camp == 1) {
            shipID = ((type - 1000) / 10) < 10 ? "0" + ((type - 1000) / 10) : "" + ((type - 1000) / 10);
        } else if (camp == 2) {
            shipID = "" + Friendly_Def.datas[Friendly_Def.getPartnerID(type)].Spacecraft;
        } else if (camp == 3) {
            shipID = "" + Enemy_Def.datas[LvMonster_Def.getCurMissionLv(ID_CAMP)].Spacecraft;
        }
        // Loaded here because initProp measures shipW and shipH from this animation's current
        // frame, and addAllWeapon, addAllEngine and addAllCannon count slots from its collision
        // areas.
        curAnim = new Playerr(Sys.spriteRoot + "ship" + shipID, true, true, false);
        actionIndex = 0;
        this.animIndex = 0;
        boxIndex = 0;
        scaleX = 1;
        scaleY = 1;
        color = 0xFFFFFFFF;
        if (AllShip.gameStatus != 52) {
            alpha = 0.5f;
        }
    }

    /**
     * Copies this type's row from the ship table and derives size radii: a frame 200 wide at
     * module scale 1 gives shipW 200, nearDistance 110 and guardR 130. curAnim must already exist,
     * which initImage provides. getMaxHp runs before setHp so hp starts at the freshly computed
     * hp_max, and setShipWeight supplies the weight that initBody later uses for fixture density.
     */
    @Override
    public void initProp(int type) {
        // Every table value below comes from the same row, found by AllShip_Def.getShipID for this
        // type.
        name = AllShip_Def.datas[AllShip_Def.getShipID(type)].Name;
        Desc = AllShip_Def.datas[AllShip_Def.getShipID(type)].Desc;

        quality = AllShip_Def.datas[AllShip_Def.getShipID(type)].Quality;
        LvUpProp = AllShip_Def.datas[AllShip_Def.getShipID(type)].LvUp;
        LvUpPropNum = AllShip_Def.datas[AllShip_Def.getShipID(type)].Numerical1;
        spLvUpProp = AllShip_Def.datas[AllShip_Def.getShipID(type)].LvSpecial;
        spLvUpPropNum = AllShip_Def.datas[AllShip_Def.getShipID(type)].Numerical2;
        rotaCoe = AllShip_Def.datas[AllShip_Def.getShipID(type)].TurnCoe;

        // Width and height use the first module's scale of the current frame's rectangle, so a
        // scaled sprite gives a scaled hull size.
        shipW = curAnim.getAction(actionIndex).getFrameId(boxIndex).getRectangle().getWidth() * curAnim.getAction(actionIndex).getFrameId(boxIndex).moduleScaleX[0];
        shipH = curAnim.getAction(actionIndex).getFrameId(boxIndex).getRectangle().getHeight() * curAnim.getAction(actionIndex).getFrameId(boxIndex).moduleScaleY[0];

        nearDistance = shipW / 2 + 10;
        guardR = nearDistance + 20;

        getMaxHp();
        setHp(hp_max);
        setShipWeight();
        setShipLoad();

        //友军和敌方NPC默认直接移动和转向
        if (camp == 2 || camp == 3) {
            // Camps 2 and 3 move and turn from the start; other camps wait for startMove.
            isMoving = true;
            isRoting = true;
        }
    }

    //返回血条类型 主要用于画血条
    public byte getShipBloodType() {
        // Maps camp and mode to a bar style: 1 to 3 for camps 1 to 3 outside PVP, 4 to 6 for the
        // same camps in PVP, and -1 for any other camp; runExistTime passes the result to the
        // ship's AllShipBlood.
        if (camp == 1 && !isPVP()) {
            return 1;
        } else if (camp == 2 && !isPVP()) {
            return 2;
        } else if (camp == 3 && !isPVP()) {
            return 3;
        } else if (camp == 1 && isPVP()) {
            return 4;
        } else if (camp == 2 && isPVP()) {
            return 5;
        } else if (camp == 3 && isPVP()) {
            return 6;
        }
        return -1;
    }

    //计算战舰的最大血量 护甲装备提供的血量也加在这里
    public void getMaxHp() {
        // Camp 3 outside PVP takes base HP straight from its Enemy_Def row, with no level growth;
        // every other ship uses the ship table HP plus LvUpPropNum per level, for example 800 + 20
        // × 10 = 1000 at level 10.
        if (camp == 3 && !isPVP()) {
            int enemyID = Enemy_Def.getEnemyID(type_小);
            init_hp_max = Enemy_Def.datas[enemyID].HP;
        } else {
            init_hp_max = (int) (AllShip_Def.datas[AllShip_Def.getShipID(type_小)].HP + LvUpPropNum * level);
        }

        float hpCoe = 1f;
        // Passive skill 44 adds a percentage only in gameStatus 7 or PVP: a passive value of 20
        // gives hpCoe 1.2.
        if (gameStatus == 7 || isPVP()) {
            hpCoe = (getPassiveSkillNum(this, 44) + 100) / 100f;
        }
        int hp_weaponAdd = 0;
        // Armor equipment (kind 7) adds its own hp_max after the coefficient, so that part is not
        // scaled: 1000 × 1.2 + 300 = 1500.
        for (int i = 0; i < weapons.length; i++) {
            if (weapons[i] != null) {
                if (weapons[i].getKind() == 7) {
                    hp_weaponAdd += weapons[i].hp_max;
                }
            }
        }
        hp_max = (int) (init_hp_max * hpCoe + hp_weaponAdd);

        // During the first 50 ticks of existence the current hp is also reset here; later calls
        // only refresh hp_max and leave current hp as it is.
        if (existTime <= 50) {
            if (isPVP() && camp != 3) {//自己这边的战舰
                // Own side in PVP: the ratio comes from runtime, or, when lastGameStatusPVPPlay is
                // 87, from the card's lastWBRepairBili, which holds the fraction times 1e9, so
                // 500000000 means half hp.
                float get战舰修复比例临时 = runtime.get战舰修复比例临时(type_小, inSlotID);
                if (lastGameStatusPVPPlay == 87) {
                    get战舰修复比例临时 = savedata[0].storeCardsData.get(savedata[0].shipSlotData[inSlotID].getShipArraylistID(savedata[0])).lastWBRepairBili / 1000000000f;
                }
                // The ratio is clamped to 0.01–1, so the ship starts with at least 1% of hp_max
                // and no more than all of it.
                if (get战舰修复比例临时 < 0.01f) {
                    get战舰修复比例临时 = 0.01f;
                }
                if (get战舰修复比例临时 > 1) {
                    get战舰修复比例临时 = 1;
                }
                setHp((int) (hp_max * get战舰修复比例临时));
                // With status 87 the own-side drop high-water marks are moved to the side's
                // current total hp, so dropWBItem counts only hp lost after this point.
                if (lastGameStatusPVPPlay == 87) {
                    InterstellarCover.pvp_play.maxMyDropWBBoxHP = InterstellarCover.pvp_play.allSprteCurHP;
                    InterstellarCover.pvp_play.maxMyDropWBItemHP = InterstellarCover.pvp_play.allSprteCurHP;
                }
            } else if (isPVP() && camp == 3) {//敌方
                // Enemy side in PVP starts from the ratio prepared in pvp_prepare; the saved-card
                // ratio replaces it under status 87 only when the save index, slot and card index
                // are all non-negative.
                float enemyHPbili = InterstellarCover.pvp_prepare.enemyHPbili;
                if (lastGameStatusPVPPlay == 87 && saveDataIndex >= 0 && inSlotID >= 0 && savedata[saveDataIndex].shipSlotData[inSlotID].getShipArraylistID(savedata[saveDataIndex]) >= 0) {
                    enemyHPbili = savedata[saveDataIndex].storeCardsData.get(savedata[saveDataIndex].shipSlotData[inSlotID].getShipArraylistID(savedata[saveDataIndex])).lastWBRepairBili / 1000000000f;
                }
                if (enemyHPbili < 0.01f) {
                    enemyHPbili = 0.01f;
                }
                if (enemyHPbili > 1) {
                    enemyHPbili = 1;
                }
                setHp((int) (hp_max * enemyHPbili));
                // The enemy high-water marks are moved to the enemy's current total hp whether or
                // not status 87 applies.
                InterstellarCover.pvp_play.maxEnemyDropWBItemHP = InterstellarCover.pvp_play.allEnemyCurHP;
                InterstellarCover.pvp_play.maxEnemyDropWBBoxHP = InterstellarCover.pvp_play.allEnemyCurHP;
            } else if (!isPVP() && camp == 1) {
                // Non-PVP camp 1 ships are topped up to full during their first 50 ticks.
                setHp(hp_max);
            }
        }

        // Other camps outside PVP are filled only in their first two ticks, so later calls that
        // raise hp_max do not heal them.
        if (existTime <= 2 && !isPVP() && camp != 1) {//非PVP模式下 非我方战舰都直接满血
            setHp(hp_max);
        }
    }

    /**
     * 初始化所有装备的盒子BOX
     */
    public void initBox() {
        // The four box setters run first; when gameStatus is 52 every box in all four arrays is
        // shrunk to 70% in place, matching the 0.7 draw scale drawShip uses in that status, so
        // slot positions and hull points line up with the smaller sprite.
        setCoxShipBox();
        setWeaponBox();
        setEngineBox();
        setCannonBox();
        if (gameStatus == 52) {
            for (int i = 0; i < getCoxShipBox().length; i++) {
                getCoxShipBox()[i].x *= 0.7f;
                getCoxShipBox()[i].y *= 0.7f;
                getCoxShipBox()[i].width *= 0.7f;
                getCoxShipBox()[i].height *= 0.7f;
            }
            for (int i = 0; i < getWeaponBox().length; i++) {
                getWeaponBox()[i].x *= 0.7f;
                getWeaponBox()[i].y *= 0.7f;
                getWeaponBox()[i].width *= 0.7f;
                getWeaponBox()[i].height *= 0.7f;
            }
            for (int i = 0; i < getEngineBox().length; i++) {
                getEngineBox()[i].x *= 0.7f;
                getEngineBox()[i].y *= 0.7f;
                getEngineBox()[i].width *= 0.7f;
                getEngineBox()[i].height *= 0.7f;
            }
            for (int i = 0; i < getCannonBox().length; i++) {
                getCannonBox()[i].x *= 0.7f;
                getCannonBox()[i].y *= 0.7f;
                getCannonBox()[i].width *= 0.7f;
                getCannonBox()[i].height *= 0.7f;
            }
        }
    }

    //用船体碰撞盒的中心点拼出三角形夹具 创建物理体
    public void initBody(int type) {
        // Rebuilding destroys the previous body first, which matters because runDebut calls
        // initBody on every debut tick.
        if (body != null && world.getBodyCount() > 0) {
            world.destroyBody(body);
            body = null;
        }

        // Damping comes from the global coefficient row and lands in defaultLinearDamping and
        // defaultAngularDamping, which getSentinelDis reads as AllShip.defaultLinearDamping.
        defaultLinearDamping = CoeCoe2_Def.datas[0].moveDamp;
        defaultAngularDamping = CoeCoe2_Def.datas[0].rotaDamp;

        // bodyArea is set before the fixtures are built because each fixture's density divides
        // weight by it.
        setBodyArea();
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyDef.BodyType.DynamicBody;//受力对象
        // cToB converts map coordinates to physics coordinates; it is called once per component.
        bodyDef.position.set(cToB(x, y)[0], cToB(x, y)[1]);
        bodyDef.angle = GameMath.Hudu(rota);

        body = world.createBody(bodyDef);
        body.setLinearDamping(defaultLinearDamping);//线阻尼
        body.setAngularDamping(defaultAngularDamping);//角阻尼

        // The body's user data is this ship, so code holding only the body can reach the ship;
        // bodyType 3 tags it.
        body.setUserData(this);
        bodyType = 3;

        // Boxes are rebuilt here so the triangles below use the current hull box centres.
        initBox();

        //下左
        for (int i = 0; i < coxShipBox.length / 2; i++) {
            // Triangles are fanned from both ends of the hull point list toward the middle. With
            // six points the first loop adds (0,1,5) and (1,2,4) and stops at i = 2 because 3 < 3
            // fails; the second loop adds (5,4,1) and (4,3,2). Y is negated because physics y runs
            // opposite to map y, and coordinates are scaled by RATIO.
            if (i + 1 < coxShipBox.length - i - 1) {
                float[] points1 = new float[]{
                        coxShipBox[i].centerX() * RATIO, -coxShipBox[i].centerY() * RATIO,
                        coxShipBox[i + 1].centerX() * RATIO, -coxShipBox[i + 1].centerY() * RATIO,
                        coxShipBox[coxShipBox.length - i - 1].centerX() * RATIO, -coxShipBox[coxShipBox.length - i - 1].centerY() * RATIO,};
                PolygonShape ps = new PolygonShape();
                ps.set(points1);//点组合
                FixtureDef fixtureDef = new FixtureDef();//创建夹具
                fixtureDef.shape = ps;//夹具形状
                // Density is weight over bodyArea, so when bodyArea equals the fixtures' total
                // area the body's mass equals weight.
                fixtureDef.density = weight / bodyArea;//密度 = 质量 / 面积
                fixtureDef.friction = 0.0f;//摩擦力
                fixtureDef.restitution = CoeCoe2_Def.datas[0].tanxingxishu;//弹性系数
                body.createFixture(fixtureDef);
                // Box2D copies the shape into the fixture, so the shape can be disposed right
                // away.
                ps.dispose();
            }
        }
        //上右
        for (int i = coxShipBox.length - 1; i >= coxShipBox.length / 2; i--) {
            // Mirror pass from the far end of the list; its guard stops it once the two ends meet
            // in the middle.
            if (i - 1 > coxShipBox.length - i) {
                float[] points1 = new float[]{
                        coxShipBox[i].centerX() * RATIO, -coxShipBox[i].centerY() * RATIO,
                        coxShipBox[i - 1].centerX() * RATIO, -coxShipBox[i - 1].centerY() * RATIO,
                        coxShipBox[coxShipBox.length - i].centerX() * RATIO, -coxShipBox[coxShipBox.length - i].centerY() * RATIO,};
                PolygonShape ps = new PolygonShape();
                ps.set(points1);//点组合
                FixtureDef fixtureDef = new FixtureDef();//创建夹具
                fixtureDef.shape = ps;//夹具形状
                fixtureDef.density = weight / bodyArea;//密度 = 质量 / 面积
                fixtureDef.friction = 0.0f;//摩擦力
                fixtureDef.restitution = CoeCoe2_Def.datas[0].tanxingxishu;//弹性系数
                body.createFixture(fixtureDef);
                ps.dispose();
            }
        }

        // Box2D reports inertia about the body origin; subtracting mass times the squared distance
        // of the centre of mass (parallel axis theorem) gives newInertia about the centre of mass,
        // which getCurRotaA, setMoveAndRotaPower and runRockRota divide by.
        newInertia = body.getInertia() - ((body.getMassData().center.x * body.getMassData().center.x + body.getMassData().center.y * body.getMassData().center.y) * body.getMass());//绕重心的转动惯量
        // CCC is the angular damping over inertia at 30 ticks per second, used in runRockRota's
        // braking estimate.
        CCC = 30.0f * defaultAngularDamping / newInertia;
    }

    //与船头方向垂直的侧向阻力
    public void add排水力() {
        // The projection onto (-sin, cos) of the heading is the sideways drift of a ship whose
        // nose points along (cos, sin); PowHuaX and PowHuaY keep the last applied force in fields.
        float tempRota = GameMath.Hudu(rota);
        float vvv = tempRota;
        float vvv2 = 0;//排水力大小
        float vvv3 = 0;//X方向分速度大小
        float vvv4 = 0;//Y方向分速度大小
        // The force is opposite to the velocity component along (-sin, cos) of the heading, scaled
        // by cehuali * 10 * linear damping. It is zero when there is no such component and grows
        // linearly with it.
        vvv3 += body.getLinearVelocity().x * (float) -MathUtils.sin(vvv);
        vvv4 += body.getLinearVelocity().y * (float) MathUtils.cos(vvv);
        vvv2 += vvv3 + vvv4;

        PowHuaX = -(CoeCoe2_Def.datas[0].cehuali * vvv2 * 10f * (float) -MathUtils.sin(vvv)) * defaultLinearDamping;
        PowHuaY = -(CoeCoe2_Def.datas[0].cehuali * vvv2 * 10f * (float) MathUtils.cos(vvv)) * defaultLinearDamping;
        body.applyForceToCenter(PowHuaX, PowHuaY, true);
    }

    //沿摇杆方向施加的分力
    public void add摇杆分力() {
        // Runs only while isMoving; the direction is rockRota rather than the heading, so the ship
        // drifts toward the joystick before it has turned. With movePowerMax 100 this pushes with
        // 30.
        if (isMoving) {
            float tempRad = GameMath.Hudu(rockRota);
            float powx = movePowerMax * bili摇杆分力 * (float) MathUtils.cos(tempRad);
            float powy = movePowerMax * bili摇杆分力 * (float) MathUtils.sin(tempRad);
            body.applyForceToCenter(powx, powy, true);
        }
    }

    /**
     * 返回两个战舰之间的排斥力
     *
     * @param s1
     * @param s2
     */
    public float[] eachShipForce(AllShip s1, AllShip s2) {
        // coe[3] is the angle from s2 toward s1 in radians, so the force pushes s1 away from s2; a
        // null ship gives all zeros.
        float[] coe = new float[]{0, 0, 0, 0}; //[0]:总力大小 [1]: X方向力 [2] Y方向力 [3]: 角度
        if (s1 == null || s2 == null) {
            return coe;
        }

        float s12R = s1.nearDistance + s2.nearDistance;
        // Distance between centres minus the combined nearDistance scaled by julixishu, floored at
        // 1 so the power below never divides by zero or a negative gap.
        float s12Dis = GameMath.GetDistance(s1.x, s1.y, s2.x, s2.y) - (s12R) * (CoeCoe3_Def.datas[0].julixishu);
        if (s12Dis <= 1) {
            s12Dis = 1;
        }

        // Magnitude is xiangliang × (s2.weight / s1.weight)^zhiliangbizhishu / gap^julizhishu: a
        // heavier s2 pushes s1 harder, and the push fades as the gap grows.
        coe[0] = (float) (CoeCoe3_Def.datas[0].xiangliang * Math.pow((float) s2.weight / s1.weight, CoeCoe3_Def.datas[0].zhiliangbizhishu) / Math.pow(s12Dis, CoeCoe3_Def.datas[0].julizhishu));
        coe[3] = GameMath.getRad(s2.x, s2.y, s1.x, s1.y);
        coe[1] = coe[0] * (float) MathUtils.cos(coe[3]);
        // The y component is negated, the same flip between angle and map y used in getCurSpeed.
        coe[2] = -coe[0] * (float) MathUtils.sin(coe[3]);
        return coe;
    }

    //根据s1和s2的x y坐标来计算s2的运动力
    public float[] eachForce(float s1X, float s1Y, float s2X, float s2Y, float s1Rota) {
        // Pushes sideways relative to s1's heading: rotaTemp is s1Rota - 90 when s2 is on s1's
        // right and s1Rota + 90 otherwise, and the magnitude 900 / distance is 3 at a distance of
        // 300.
        float[] coe = new float[]{0, 0, 0, 0}; //[0]:总力大小 [1]: X方向力 [2] Y方向力 [3]: 角度

        float s12Dis = GameMath.GetDistance(s1X, s1Y, s2X, s2Y);
        float rotaTemp = GameMath.isOnRight(s1X, s1Y, s2X, s2Y, s1Rota) ? s1Rota - 90 : s1Rota + 90;
        coe[0] = 30 * 30 / s12Dis;
        coe[3] = GameMath.Hudu(rotaTemp);
        coe[1] = coe[0] * (float) MathUtils.cos(coe[3]);
        coe[2] = -coe[0] * (float) MathUtils.sin(coe[3]);
        return coe;
    }

    /**
     * Sums three EnemyAICoe row 0 terms, combat divided by Coe2, and 1000000; getSafeDis
     * multiplies this by row 1's Coe1.
     */
    public float getAlertDis() {
        float tempAlertDis = EnemyAICoe_Def.datas[0].Coe1 + getCombat() / EnemyAICoe_Def.datas[0].Coe2 + EnemyAICoe_Def.datas[0].Coe3 + 1000000;
        return tempAlertDis;
    }

    public float getSafeDis() {
        float tepSafeDis = getAlertDis() * EnemyAICoe_Def.datas[1].Coe1;
        return tepSafeDis;
    }

    /**
     * Standoff distance: average attack distance, plus 70% of the target sprite's nearDistance or
     * a flat 150 with no sprite, minus half this ship's nearDistance, plus a momentum term speed ×
     * weight / damping / 5. With 500, 100, 80, speed 2, weight 50 and damping 2 this is 500 + 70 -
     * 40 + 10 = 540.
     */
    public float getSentinelDis() {
        float sentinelDis;
        if (getSprite() != null) {
            sentinelDis = getAvgAtkDis() + getSprite().nearDistance * 0.7f - this.nearDistance * 0.5f + (speed * getWeight()) / AllShip.defaultLinearDamping / 5f;
        } else {
            sentinelDis = getAvgAtkDis() + 150 - this.nearDistance * 0.5f + (speed * getWeight()) / AllShip.defaultLinearDamping / 5f;
        }
        return sentinelDis;
    }

    /**
     * Grows with quality: nearDistance 100 and quality 3 give 100 + 2000 + 600 = 2700.
     */
    public float getFollowDis() {
        float tempAlertDis = nearDistance + 2000 + 200 * quality;
        return tempAlertDis;
    }

    /**
     * Same base as getAlertDis without the 1000000 term, plus pvpAddAtkDis in PVP.
     */
    public float getFireSkillDis() {
        float tempAlertDis = EnemyAICoe_Def.datas[0].Coe1 + getCombat() / EnemyAICoe_Def.datas[0].Coe2 + EnemyAICoe_Def.datas[0].Coe3 + (isPVP() ? CoeCoe4_Def.datas[0].pvpAddAtkDis : 0);
        return tempAlertDis;
    }

    /**
     * Range for the skill in the given slot: nearDistance plus the skill tree SkillRange, plus
     * pvpAddAtkDis and 800 in PVP, plus 99999 whenever isPromptSkill holds, that is for any slot
     * whose skill type is not 42; the target getters pass slots 1 and 2.
     */
    public float getFireSkillDis(int inSlotID) {
        float tempAlertDis = this.nearDistance + SkillTree_Def.datas[SkillTree_Def.getAllSkillID(curSkillType[inSlotID])].SkillRange + (isPVP() ? CoeCoe4_Def.datas[0].pvpAddAtkDis + 800 : 0) + (isPromptSkill(inSlotID) ? 99999 : 0);
        return tempAlertDis;
    }

    /**
     * Sums load over the equips list, counting only entries for which equalShip(this) holds.
     */
    public int getCurLoad() {
        int tLoad = 0;
        for (int i = 0; i < equips.size(); i++) {
            AllEquipment ei = equips.get(i);
            if (ei.equalShip(this)) {
                tLoad += ei.load;
            }
        }
        return tLoad;
    }

    //计算战力 血量 主炮 武器
    public int getCombat() {
        // Combat power: an hp term init_hp_max / 180, plus each kind-1 cannon and each equipped
        // weapon weighted by its quality table value times the level factor (level + level / 5) /
        // 20 + 1, all scaled by 0.2. Level 10 gives (10 + 2) / 20 + 1 = 1.6.
        float tempCombat = 0;
        float tempCombat_AddHp = 0;
        float tempCombat_MainGun = 0;
        float tempCombat_Attack = 0;
        tempCombat_AddHp += init_hp_max / 180;

        //主炮火力
        for (int i = 0; i < cannons.length; i++) {
            if (cannons[i] != null) {
                if (cannons[i].getKind() == 1) {
                    tempCombat_MainGun += qua_MainGun_Combat[cannons[i].quality] * ((cannons[i].level + cannons[i].level / 5f) / 20f + 1f);
                }
            }
        }

        //武器火力
        for (int i = 0; i < weapons.length; i++) {
            if (weapons[i] != null) {
                tempCombat_Attack += qua_Combat[weapons[i].quality] * ((weapons[i].level + weapons[i].level / 5f) / 20f + 1f);
            }
        }

        tempCombat = tempCombat_AddHp + tempCombat_MainGun + tempCombat_Attack;
        tempCombat = tempCombat * 0.2f;
        return (int) tempCombat;
    }

    //攻击力除以防御力的比值 攻防比
    public float getAtkDivDef() {
        // Splits the same figures into attack and defense: cannon type 8100 and weapon kinds 7, 8
        // and 9 count as defense along with the hp term, other kind-1 cannons and weapon kinds 2–6
        // and 10 as attack. The ratio is attack squared over defense, so attack 40 and defense 20
        // give 80.
        if (attWeigt == -1) {//只计算一次
            float tempCombat_AddHp = 0;
            float tempCombat_Attack = 0;
            float tempCombat_Defens = 0;
            tempCombat_AddHp += init_hp_max / 180;

            float tempCombat = 0;
            tempCombat_Defens += tempCombat_AddHp;

            //主炮火力
            for (int i = 0; i < cannons.length; i++) {
                if (cannons[i] != null) {
                    if (cannons[i].getKind() == 1) {
                        tempCombat = qua_MainGun_Combat[cannons[i].quality] * ((cannons[i].level + cannons[i].level / 5f) / 20f + 1f);
                        if (cannons[i].getType() == 8100) {
                            tempCombat_Defens += (tempCombat);
                        } else {
                            tempCombat_Attack += (tempCombat);
                        }
                    }
                }
            }
            //武器火力
            for (int i = 0; i < weapons.length; i++) {
                if (weapons[i] != null) {
                    tempCombat = qua_Combat[weapons[i].quality] * ((weapons[i].level + weapons[i].level / 5f) / 20f + 1f);
                    if (weapons[i].getKind() == 2 || weapons[i].getKind() == 3 || weapons[i].getKind() == 4 || weapons[i].getKind() == 5 || weapons[i].getKind() == 6 || weapons[i].getKind() == 10) {
                        tempCombat_Attack += (tempCombat);
                    } else if (weapons[i].getKind() == 7 || weapons[i].getKind() == 8 || weapons[i].getKind() == 9) {
                        tempCombat_Defens += (tempCombat);
                    }
                }
            }
            attWeigt = (float) (tempCombat_Attack * tempCombat_Attack * 1.0 / tempCombat_Defens);
        }
        return attWeigt;
    }

    //返回当前战舰的 最大加速度
    public float getMaxA() {
        // Ceiling used by setMoveAndRotaPower: force is capped at this value times weight.
        return CoeCoe4_Def.datas[0].maxSpeed;
    }

    //返回当前战舰的 加速度
    public float getCurA() {
        // Acceleration from engine force over weight with a 1.3 divisor for every camp: force 130
        // and weight 10 give 10.
        return movePowerMax / 1.3f / getWeight();
    }

    //返回当前战舰的 最大 角加速度
    public float getMaxRotaA() {
        // Ceiling used by setMoveAndRotaPower: torque is capped at this value times newInertia.
        return CoeCoe4_Def.datas[0].maxRotaSpeed;
    }

    //返回当前战舰的 角加速度
    public float getCurRotaA() {
        return rotaPowerMax / newInertia;
    }

    //返回技能1锁定的战舰 超出最大距离则返回空值
    public AllShip getTarSkill1Ship() {
        // A target is left out of the result when removed, at 0 hp or outside getFireSkillDis for
        // slot 1; the field itself is cleared by runCurRoleRomove.
        if (tarSkill1Ship == null) {
            return null;
        }
        if (tarSkill1Ship != null) {
            if (tarSkill1Ship.isRemove() || tarSkill1Ship.getHp() <= 0 || !isShipInArea(tarSkill1Ship, getFireSkillDis(1))) {
                return null;
            }
        }
        return tarSkill1Ship;
    }

    /**
     * Same checks as slot 1, using getFireSkillDis for slot 2.
     */
    public AllShip getTarSkill2Ship() {
        if (tarSkill2Ship == null) {
            return null;
        }
        if (tarSkill2Ship != null) {
            if (tarSkill2Ship.isRemove() || tarSkill2Ship.getHp() <= 0 || !isShipInArea(tarSkill2Ship, getFireSkillDis(2))) {
                return null;
            }
        }
        return tarSkill2Ship;
    }

    //返回战舰主炮锁定的敌人目标
    public AllShip getTarMainGunShip() {
        // For the main gun the range is cannons[0].attackRange; with no cannon in slot 0 the range
        // test is skipped and only removal and hp are checked.
        if (tarMainGunShip == null) {
            return null;
        }
        if (tarMainGunShip != null) {
            if (tarMainGunShip.isRemove() || tarMainGunShip.getHp() <= 0 || (cannons[0] != null && !isShipInArea(tarMainGunShip, cannons[0].attackRange))) {
                return null;
            }
        }
        return tarMainGunShip;
    }

    //进入冻结状态
    public void setFrozen(){
        // Freezing an already frozen ship does not restart its timer.
        if (!isFronzen) {
            isFronzen = true;
            fronzenTime = 0;
        }
    }

    //冻结计时 到时解除
    public void runFrozen(){
        // Counts one tick per call, so a freeze lasts totalFronzenTime calls.
        if (isFronzen == true) {
            fronzenTime++;
            if (fronzenTime >= totalFronzenTime) {
                fronzenTime = 0;
                isFronzen = false;
            }
        }
    }

    //根据损失的血量返回应有的火花数量
    public int getHuohuaNum() {
        // Sparks start below 80% hp and one more appears per huohuaNumSpace percent lost. The step
        // is integer division of 80 before conversion: six weapon slots give 80 / 4 = 20, so 50%
        // hp gives (80 - 50) / 20 = 1.5, truncated to 1, and 0 hp gives 4; five slots give a step
        // of 26.
        float huohuaNumSpace = 80 / ((weaponBox.length / 2) + 1);
        if (getHp() >= hp_max * 0.8f) {
            return 0;//血量高于80%不产生火花
        } else {
            return (int) ((80 - getHp() * 100f / hp_max) / huohuaNumSpace);
        }
    }

    /**
     * The answer depends on huohuaBox[slotID] alone: true when that slot is marked 1.
     */
    public boolean isHaveHuohua(int slotID) {
        for (int i = 0; i < huohuaBox.length; i++) {
            if (huohuaBox[slotID] == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds at most one spark per call: picks random weapon slots until an unmarked one comes up,
     * spawns the Huohua at that slot's centre, puts the weapon in that slot into status 87 except
     * in gameStatus 52, then marks the slot. The retry loop needs a free slot; with six slots
     * getHuohuaNum tops out at 4.
     */
    public void runHuohua() {
        // Sized lazily to weaponBox, so the boxes must exist before the first call.
        if (huohuaBox == null) {
            huohuaBox = new int[weaponBox.length];
        }
        if (huohuaNum < getHuohuaNum()) {
            int inSlotID = GameRandom.result(weaponBox.length);
            while (isHaveHuohua(inSlotID)) {
                inSlotID = GameRandom.result(weaponBox.length);
                logWhile("战舰生成火花");
            }
            huohuas.add(new Huohua(0, x, y, this, inSlotID, weaponBox[inSlotID].centerX(), -weaponBox[inSlotID].centerY()));
            //对应的武器 失效
            for (int i = 0; i < weapons.length; i++) {
                if (weapons[i] != null && i == inSlotID && gameStatus != 52) {
                    weapons[i].setCurStatus(87);
                }
            }

            huohuaBox[inSlotID] = 1;//标记
            huohuaNum++;
        }
    }

    /**
     * Adds the looping visuals for active shields once per ship, each with duration 99999999:
     * effect 75 for guard equipment, effects 76 and 25 for a main gun shield; isHaveSameEffect
     * keeps later calls from adding duplicates.
     */
    public void addModulesGuard() {
        if (isOpenGuard() && (!isHaveSameEffect(75))) {
            effects.add(new Effect(75, x, y, camp, 0, guardR, this, 99999999));
        }
        if (isOpen主炮护盾()) {
            if (!isHaveSameEffect(76)) {
                effects.add(new Effect(76, x, y, camp, 0, guardR, this, 99999999));
            }
            if (!isHaveSameEffect(25)) {
                // Placed at cannons[0] and sized by its attack; isOpen主炮护盾 has just confirmed that
                // slot holds a working type 8100 cannon.
                effects.add(new Effect(25, cannons[0].x, cannons[0].y, camp, cannons[0].attack, 200f, this, 99999999));
            }
        }
    }

    /**
     * Matches on effect type and owning ship, so the same effect type on another ship does not
     * count.
     */
    public boolean isHaveSameEffect(int TYPE) {
        for (int i = 0; i < effects.size(); i++) {
            Effect hmd = effects.get(i);
            if (hmd.type_小 == TYPE && hmd.getCurShip() != null && hmd.getCurShip().equals(this)) {
                return true;
            }
        }
        return false;
    }

    //处理状态计时
    public void runBattleItem() {
        // Clears the gold and gem pickup flags on each call, so a flag set elsewhere stays true
        // only until the next call.
        if (is得金币) {
            is得金币 = false;
        }
        if (is得宝石) {
            is得宝石 = false;
        }
    }


    //设置 移动和转动的最大力
    public void setMoveAndRotaPower() {
        // Starts from a tiny positive value rather than zero; a ship in status 70 returns with
        // these values.
        movePowerMax = 0.000001f;
        rotaPowerMax = 0.000001f;
        if (curStatus == 70) {
            return;
        }
        for (int i = 0; i < engines.length; i++) {
            if (engines[i] != null) {
                // Only available engines add thrust and torque.
                if (engines[i].isEquipAvailable()) {
                    movePowerMax += engines[i].movePower;
                    rotaPowerMax += engines[i].rotaPower;
                }
            }
        }
        movePowerMax *= CoeCoe2_Def.datas[0].movePower;
        // Torque grows with rotaCoe and newInertia and falls with weight, so ship shape and mass
        // set turning power.
        rotaPowerMax *= CoeCoe2_Def.datas[0].rotaPower / weight * rotaCoe * newInertia;
        // Caps come before slows and bonuses: force is limited to maxSpeed × weight and torque to
        // maxRotaSpeed × newInertia. Example: engines 50 × coefficient 2 = 100, weight 10 and
        // maxSpeed 8 give a cap of 80; a space-disrupt slow halves it to 40, and the camp 1 bonus
        // raises it to 52.
        if (movePowerMax >= getMaxA() * getWeight()) {//加个限制
            movePowerMax = getMaxA() * getWeight();
        }
        if (rotaPowerMax >= getMaxRotaA() * newInertia) {//加个限制
            rotaPowerMax = getMaxRotaA() * newInertia;
        }

        //根据减速效果进行不同的处理
        if (time被空间扰乱炮减速 <= totalTime被空间扰乱炮减速) {
            // Each slow is active while its timer, advanced by runExistTime, is at most its total,
            // so setting the timer to 0 starts the slow; slows stack by multiplication.
            movePowerMax *= 0.5f;
            rotaPowerMax *= 0.5f;
        }
        if (time被冷凝光束减速 <= totalTime被冷凝光束减速) {
            movePowerMax *= bili被冷凝光束减速;
            rotaPowerMax *= bili被冷凝光束减速;
        }
        if (time被减速导弹减速 <= totalTime被减速导弹减速) {
            movePowerMax *= 0.5f;
            rotaPowerMax *= 0.5f;
        }

        // The camp 1 bonus and the cheat multiplier are applied after the caps, so player ships
        // can go above them.
        if (camp == 1) {
            movePowerMax *= 1.3f;//我方功率加成
            rotaPowerMax *= 1.3f;
        }
        if (cheatOptions[2] && camp == 1) {
            movePowerMax *= 5f;
            rotaPowerMax *= 10f;
        }
    }

    /**
     * Enables moving and turning unless the ship is in status 70, and lets cannons[0] rotate while
     * the hull is turning.
     */
    public void startMove() {
        if (isMoving == false) {
            isMoving = true;
        }
        if (isRoting == false) {
            isRoting = true;
        }

        if (curStatus == 70) {
            isMoving = false;
            isRoting = false;
        }
        if (isRoting) {
            if (cannons[0] != null) {
                cannons[0].isRoting = true;
            }
        }
    }

    /**
     * Ending a turn sets rockRota to the current heading, so the turn target equals where the ship
     * already points; status 70 forces both flags off.
     */
    public void stopMove() {
        if (isMoving == true) {
            isMoving = false;
        }
        if (isRoting == true) {
            isRoting = false;
            rockRota = rota;
        }

        if (curStatus == 70) {
            isMoving = false;
            isRoting = false;
        }
        if (!isRoting) {
            if (cannons[0] != null) {
                cannons[0].isRoting = false;
            }
        }
    }

    public void setRotaDir(byte dir) {
        if (rotaDir == dir) {
            return;
        }
        rotaDir = dir;
    }

    /**
     * A ship can be hurt only while it is not removed, has hp left and is hostile to the attack
     * type.
     */
    public boolean isCanBeHurt(int atkType) {
        if (isRemove() || !isHostile(atkType) || getHp() <= 0) {
            return false;
        }
        return true;
    }

    //判断圆是否碰到战舰中心或船体点
    public boolean isInRange(float x1, float y1, float r) {
        // Tests the ship centre first, then each hull point in drawCoxBoxPointX and
        // drawCoxBoxPointY; before those arrays exist only the centre is tested.
        boolean tempinRange = GameMath.bInCircle(x, y, x1, y1, r);
        if (tempinRange) {
            return true;
        }
        if (drawCoxBoxPointX != null) {
            for (int i = 0; i < drawCoxBoxPointX.length; i++) {
                if (GameMath.bInCircle(drawCoxBoxPointX[i], drawCoxBoxPointY[i], x1, y1, r)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * huifuli is refreshed by runHuifu on every third tick.
     */
    public boolean isCanHuiXue() {
        if (huifuli > 0) {
            return true;
        }
        return false;
    }

    /**
     * 射技能
     *
     * @param skillID 技能ID
     */
    public void fireSkill(int skillID, int putWhich) {
        // For slot 3 the skill props are rebuilt at full level first; getSkillProp3 returns at
        // once for other slots. Most branches then create one skill object per kind-1 cannon, or
        // per matching weapon or engine, together with sounds and effects.
        getSkillProp3(putWhich, skillID);
        if (skillID == 4) {
            StaticsVariables.sound.playSound(37, camp, GameMath.GetDistance(x, y, AllUI.CameraX, AllUI.CameraY));
            for (int i = 0; i < cannons.length; i++) {
                if (cannons[i] != null) {
                    if (cannons[i].getKind() == 1) {
                        skills.add(new Skill_DestructiveField(skillID, this, cannons[i], null, x, y, cannons[i].locID, cannons[i].locX, cannons[i].locY, camp, putWhich));
                        // The field radius is column 3 of the skill's props plus 70% of
                        // nearDistance, and the effect lasts column 4 ticks.
                        effects.add(new Effect(90, x, y, camp, 0, curActiveSkillProp[getActiveSkillPropID(skillID)][3] + nearDistance * 0.7f, this, curActiveSkillProp[getActiveSkillPropID(skillID)][4]));
                    }
                }
            }
        } else if (skillID == 10) {
            // Skill 10 spawns nothing here; it records the slot and resets the timer, and put浮游之舞
            // spawns the planes over the following ticks.
            isPut浮游之舞 = putWhich;
            timePut浮游之舞 = 0;
            StaticsVariables.sound.playSound(1, camp, GameMath.GetDistance(x, y, AllUI.CameraX, AllUI.CameraY));
        } else if (skillID == 12) {
            StaticsVariables.sound.playSound(36, camp, GameMath.GetDistance(x, y, AllUI.CameraX, AllUI.CameraY));
            for (int i = 0; i < cannons.length; i++) {
                if (cannons[i] != null) {
                    if (cannons[i].getKind() == 1) {
                        skills.add(new Skill_ElecOscillation(skillID, this, cannons[i], null, x, y, cannons[i].locID, cannons[i].locX, cannons[i].locY, camp, putWhich));
                    }
                }
            }
        } else if (skillID == 23) {
            for (int i = 0; i < cannons.length; i++) {
                if (cannons[i] != null) {
                    if (cannons[i].getKind() == 1) {
                        skills.add(new Skill_Shield(skillID, this, cannons[i], null, x, y, cannons[i].locID, cannons[i].locX, cannons[i].locY, camp, putWhich));
                        // The shield visual is added once per ship even when several kind-1
                        // cannons exist.
                        if (!isHaveSameEffect(80)) {
                            effects.add(new Effect(80, x, y, camp, 0, guardR, this, 99999999));
                        }
                    }
                }
            }
        } else if (skillID == 29) {
            StaticsVariables.sound.playSound(10, camp, GameMath.GetDistance(x, y, AllUI.CameraX, AllUI.CameraY));
            for (int i = 0; i < weapons.length; i++) {
                if (weapons[i] != null) {
                    if (weapons[i].getKind() == 6) {
                        skills.add(new Skill_FastProductPlane(skillID, this, weapons[i], null, x, y, weapons[i].locID, weapons[i].locX, weapons[i].locY, camp, putWhich));
                        // Only the first kind-6 weapon gets the production skill, while every
                        // kind-6 weapon shows effect 70 in the loop below.
                        break;
                    }
                }
            }

            for (int i = 0; i < weapons.length; i++) {
                if (weapons[i] != null) {
                    if (weapons[i].getKind() == 6) {
                        effects.add(new Effect(70, weapons[i].x, weapons[i].y, weapons[i].rota, weapons[i], weapons[i].locID));
                    }
                }
            }
        } else if (skillID == 31) {
            StaticsVariables.sound.playSound(13, camp, GameMath.GetDistance(x, y, AllUI.CameraX, AllUI.CameraY));
            for (int i = 0; i < cannons.length; i++) {
                if (cannons[i] != null) {
                    if (cannons[i].getKind() == 1) {
                        skills.add(new Skill_Repair(skillID, this, cannons[i], null, x, y, cannons[i].locID, cannons[i].locX, cannons[i].locY, camp, putWhich));
                        // Six copies of effect 85 are added per kind-1 cannon, each lasting column
                        // 4 ticks.
                        for (int j = 0; j < 6; j++) {
                            effects.add(new Effect(85, x, y, camp, 0, guardR, this, curActiveSkillProp[getActiveSkillPropID(skillID)][4]));
                        }
                    }
                }
            }
        } else if (skillID == 42) {
            for (int i = 0; i < cannons.length; i++) {
                if (cannons[i] != null) {
                    if (cannons[i].getKind() == 1) {
                        skills.add(new Skill_ColdBeam(skillID, this, cannons[i], null, x, y, cannons[i].locID, cannons[i].locX, cannons[i].locY, camp, putWhich));
                        effects.add(new Effect(60, cannons[i].x, cannons[i].y, cannons[i].rota, cannons[i], cannons[i].locID));
                    }
                }
            }
        } else if (skillID == 48) {
            StaticsVariables.sound.playSound(9, camp, GameMath.GetDistance(x, y, AllUI.CameraX, AllUI.CameraY));
            for (int i = 0; i < engines.length; i++) {
                if (engines[i] != null) {
                    // Speed-up attaches to each kind-11 engine rather than to cannons.
                    if (engines[i].getKind() == 11) {
                        skills.add(new Skill_SpeedUp(skillID, this, engines[i], null, x, y, engines[i].locID, engines[i].locX, engines[i].locY, camp, putWhich));
                    }
                }
            }
        } else if (skillID == 50) {
            for (int i = 0; i < cannons.length; i++) {
                if (cannons[i] != null) {
                    if (cannons[i].getKind() == 1) {
                        float tempPVXY_X = (cannons[i].locX + 20) * cannons[i].scaleX;
                        float tempPVXY_Y = cannons[i].locX * cannons[i].scaleY;
                        //相对战舰的角度
                        float tePaVRota = GameMath.Hudu((GameMath.getAngel(0, 0, tempPVXY_X, tempPVXY_Y) - rota + 720) % 360);
                        int distance = (int) Math.sqrt(tempPVXY_X * tempPVXY_X + tempPVXY_Y * tempPVXY_Y);
                        float lineX = x + distance * MathUtils.cos(tePaVRota);
                        float lineY = y + distance * MathUtils.sin(tePaVRota);
                        float lineRota = rota;
                        StaticsVariables.sound.playSound(3, camp, GameMath.GetDistance(x, y, AllUI.CameraX, AllUI.CameraY));
                        skills.add(new Skill_SlowSpeedMissile(skillID, this, cannons[i], null, x, y, cannons[i].locX, cannons[i].locY, camp, putWhich));
                        effects.add(new Effect(56, cannons[i].x, cannons[i].y, cannons[i].rota, cannons[i], cannons[i].locID));
                    }
                }
            }
        }

        // The slot's cooldown is column 1 of the skill's props; slot 3 gets no cooldown here.
        if (putWhich != 3) {
            curCDTime[putWhich] = curActiveSkillProp[getActiveSkillPropID(skillID)][1];
        }
    }

    /**
     * Spawns planes on odd ticks until the count is reached: with curNUM_浮游之舞 = 5, ticks 1, 3, 5,
     * 7 and 9 spawn and tick 10 ends it because 10 / 2 = 5. Each spawn is one Skill_Plane per
     * kind-1 cannon. A frozen ship pauses without advancing the timer.
     */
    public void put浮游之舞() {
        if (isPut浮游之舞 > 0 && !isFronzen) {
            timePut浮游之舞++;
            if (timePut浮游之舞 % 2 == 1) {
                for (int i = 0; i < cannons.length; i++) {
                    if (cannons[i] != null) {
                        if (cannons[i].getKind() == 1) {
                            // Rebuilds full-level props when the skill came from slot 3; for other
                            // slots this returns at once.
                            getSkillProp3(isPut浮游之舞, 10);
                            skills.add(new Skill_Plane(10, this, cannons[i], x, y, rota, camp, isPut浮游之舞));
                        }
                    }
                }
            }
            if (timePut浮游之舞 / 2 >= curNUM_浮游之舞) {
                timePut浮游之舞 = 0;
                isPut浮游之舞 = 0;
            }
        }
    }

    //根据关卡调整PVE的主动技能威力
    public void coeSkill() {
        // Scales power (column 2) for PVE by mission number; PVP and mission 20 are skipped and
        // skill 48 keeps its value. Repair 31 and shield 23 grow by 1.2^mission × PVESkillHeal,
        // others by 1.1^mission / PVESkillLv: at mission 3 a power of 100 with PVESkillLv 2
        // becomes 100 × 1.331 / 2 = 66. Both callers here rebuild column 2 from activeSkillProp
        // first, so their repeated calls do not compound.
        if (isPVP() || curMission == 20) {
            return;
        }
        for (int i = 0; i < curActiveSkillProp.length; i++) {
            if (curActiveSkillProp[i][0] == 48) {
                continue; //加速不需要调整
            }
            if (curActiveSkillProp[i][0] == 31 || curActiveSkillProp[i][0] == 23) {
                curActiveSkillProp[i][2] = (int) (curActiveSkillProp[i][2] * Math.pow(1.2f, curMission) * CoeCoe4_Def.datas[0].PVESkillHeal);//回复和护盾
            } else {
                curActiveSkillProp[i][2] = (int) (curActiveSkillProp[i][2] * Math.pow(1.1f, curMission) / CoeCoe4_Def.datas[0].PVESkillLv);
            }
        }
    }

    //根据科技等级和被动技能计算主动技能属性
    public void getSkillProp(byte curSkillsLv[]) {
        // Copies the levels in, then rebuilds curActiveSkillProp from activeSkillProp after
        // AllSkills.loadActiveSkillProp.
        for (int i = 0; i < this.curSkillsLv.length; i++) {
            this.curSkillsLv[i] = curSkillsLv[i];
        }
        AllSkills.loadActiveSkillProp();

        for (int i = 0; i < curActiveSkillProp.length; i++) {
            for (int j = 0; j < curActiveSkillProp[i].length; j++) {
                // Power (column 2) is multiplied by the skill's level in PVP and for camp 1; camps
                // 2 and 3 use (team level + 1) / 4 instead, evaluated left to right, so power 100
                // at level 1 gives 100 × 2 / 4 = 50.
                if (j == 2) {//威力按等级加成
                    if (isPVP()) {
                        curActiveSkillProp[i][j] = activeSkillProp[i][j] * this.curSkillsLv[SkillTree_Def.getAllSkillID(curActiveSkillProp[i][0])];
                    } else if (camp == 1) {
                        curActiveSkillProp[i][j] = activeSkillProp[i][j] * this.curSkillsLv[SkillTree_Def.getAllSkillID(curActiveSkillProp[i][0])];
                    } else if (camp == 2) {
                        curActiveSkillProp[i][j] = activeSkillProp[i][j] * (level_友军 + 1) / 4;
                    } else if (camp == 3) {
                        curActiveSkillProp[i][j] = activeSkillProp[i][j] * (level_敌方 + 1) / 4;
                    }
                } else {
                    curActiveSkillProp[i][j] = activeSkillProp[i][j];
                }
            }
        }

        // Passive skills then adjust fixed rows: column 1, the cooldown fireSkill reads, is
        // lowered, and columns 2 to 4 are raised. Rows 0 to 8 are addressed directly, so the table
        // needs at least nine rows.
        curNUM_浮游之舞 = NUM_浮游之舞;
        curActiveSkillProp[0][1] -= (getPassiveSkillNum(this, 11));
        curActiveSkillProp[0][2] += (getPassiveSkillNum(this, 15));
        curActiveSkillProp[0][3] += (getPassiveSkillNum(this, 16));
        curNUM_浮游之舞 += (getPassiveSkillNum(this, 13));
        curActiveSkillProp[1][4] += (getPassiveSkillNum(this, 14));
        curActiveSkillProp[2][2] += (getPassiveSkillNum(this, 18));
        curActiveSkillProp[2][3] += (getPassiveSkillNum(this, 17));

        curActiveSkillProp[3][1] -= (getPassiveSkillNum(this, 30));
        curActiveSkillProp[3][2] += (getPassiveSkillNum(this, 35));
        // The PVP coefficient is applied after the passive bonus, so it scales the bonus as well.
        curActiveSkillProp[3][2] *= isPVP() ? CoeCoe4_Def.datas[0].PVPAtkCoe : 1;
        curActiveSkillProp[3][4] += (getPassiveSkillNum(this, 34));

        curActiveSkillProp[4][1] -= (getPassiveSkillNum(this, 32));
        curActiveSkillProp[4][2] += (getPassiveSkillNum(this, 33));

        curActiveSkillProp[5][1] -= (getPassiveSkillNum(this, 36));
        curActiveSkillProp[5][2] += (getPassiveSkillNum(this, 37));
        curActiveSkillProp[5][2] *= isPVP() ? CoeCoe4_Def.datas[0].PVPAtkCoe : 1;

        curActiveSkillProp[6][1] -= (getPassiveSkillNum(this, 49));
        curActiveSkillProp[6][2] += (getPassiveSkillNum(this, 53));
        curActiveSkillProp[6][4] += (getPassiveSkillNum(this, 54));

        curActiveSkillProp[7][1] -= (getPassiveSkillNum(this, 52));
        // Rows 7 and 8 take power from passive values by assignment, replacing the level-scaled
        // value set above; row 7's duration comes from the skill tree Time of skill 48.
        curActiveSkillProp[7][2] = (getPassiveSkillNum(this, 51));
        curActiveSkillProp[7][4] = SkillTree_Def.datas[SkillTree_Def.getAllSkillID(48)].Time;

        curActiveSkillProp[8][1] -= (getPassiveSkillNum(this, 56));
        curActiveSkillProp[8][2] = (getPassiveSkillNum(this, 50));
        curActiveSkillProp[8][2] += (getPassiveSkillNum(this, 55));

        // PVE scaling runs last, after all passive adjustments.
        coeSkill();

        // Kind-8 equipment on this ship shortens jamming durations by its otherReFailTime, summed
        // over all such equipment.
        int addReLifeTime = 0;
        for (int i = 0; i < equips.size(); i++) {
            AllEquipment ei = equips.get(i);
            if (ei.getKind() == 8 && ei.equalShip(this)) {
                addReLifeTime += ei.otherReFailTime;
            }
        }

        //设定本舰所有装备的干扰效果时间
        for (int i = 0; i < equips.size(); i++) {
            AllEquipment ei = equips.get(i);
            if (ei.equalShip(this)) {
                // Each jamming time is the battery table EffectTime minus passive 43 or 41 and the
                // kind-8 sum, floored at 10 ticks: 60 - 5 - 10 = 45, while 20 - 5 - 10 = 5 becomes
                // 10. curTIME_减速导弹 is only floored here.
                ei.curTIME_动力摧毁弹 = Battery_Def.datas[Battery_Def.getBatteryID(9280)].EffectTime - (getPassiveSkillNum(this, 43)) - addReLifeTime;
                ei.curTIME_远程干扰弹 = Battery_Def.datas[Battery_Def.getBatteryID(9290)].EffectTime - (getPassiveSkillNum(this, 41)) - addReLifeTime;
                ei.curTIME_激光干扰炮 = Battery_Def.datas[Battery_Def.getBatteryID(9390)].EffectTime - (getPassiveSkillNum(this, 41)) - addReLifeTime;
                if (ei.curTIME_动力摧毁弹 <= 10) {
                    ei.curTIME_动力摧毁弹 = 10;
                }
                if (ei.curTIME_远程干扰弹 <= 10) {
                    ei.curTIME_远程干扰弹 = 10;
                }
                if (ei.curTIME_激光干扰炮 <= 10) {
                    ei.curTIME_激光干扰炮 = 10;
                }
                if (ei.curTIME_减速导弹 <= 10) {
                    ei.curTIME_减速导弹 = 10;
                }
            }
        }
    }

    //技能槽3的技能临时按满级计算技能配置
    public void getSkillProp3(int kindWeizhihao, int skillIDadd) {
        // Only slot 3 uses this path; it sets the given skill's level to 3 in curSkillsLv, and
        // that value stays until getSkillProp copies levels in again.
        if (kindWeizhihao != 3) {
            return;
        }

        for (int i = 0; i < this.curSkillsLv.length; i++) {
            if (i == SkillTree_Def.getAllSkillID(skillIDadd)) {
                this.curSkillsLv[i] = 3;//临时设为满级
            }
        }

        AllSkills.loadActiveSkillProp();

        for (int i = 0; i < curActiveSkillProp.length; i++) {
            for (int j = 0; j < curActiveSkillProp[i].length; j++) {
                if (j == 2) {
                    // Unlike getSkillProp, power here is level-scaled for every camp, with no
                    // (level + 1) / 4 branch.
                    curActiveSkillProp[i][j] = activeSkillProp[i][j] * curSkillsLv[SkillTree_Def.getAllSkillID(curActiveSkillProp[i][0])];
                } else {
                    curActiveSkillProp[i][j] = activeSkillProp[i][j];
                }
            }
        }

        // The passive, PVE and jamming steps below match getSkillProp's, so both paths apply the
        // same adjustments.
        curNUM_浮游之舞 = NUM_浮游之舞;
        curActiveSkillProp[0][1] -= (getPassiveSkillNum(this, 11));
        curActiveSkillProp[0][2] += (getPassiveSkillNum(this, 15));
        curActiveSkillProp[0][3] += (getPassiveSkillNum(this, 16));
        curNUM_浮游之舞 += (getPassiveSkillNum(this, 13));

        curActiveSkillProp[1][4] += (getPassiveSkillNum(this, 14));

        curActiveSkillProp[2][2] += (getPassiveSkillNum(this, 18));
        curActiveSkillProp[2][3] += (getPassiveSkillNum(this, 17));

        curActiveSkillProp[3][1] -= (getPassiveSkillNum(this, 30));
        curActiveSkillProp[3][2] += (getPassiveSkillNum(this, 35));
        curActiveSkillProp[3][2] *= isPVP() ? CoeCoe4_Def.datas[0].PVPAtkCoe : 1;
        curActiveSkillProp[3][4] += (getPassiveSkillNum(this, 34));

        curActiveSkillProp[4][1] -= (getPassiveSkillNum(this, 32));
        curActiveSkillProp[4][2] += (getPassiveSkillNum(this, 33));

        curActiveSkillProp[5][1] -= (getPassiveSkillNum(this, 36));
        curActiveSkillProp[5][2] += (getPassiveSkillNum(this, 37));
        curActiveSkillProp[5][2] *= isPVP() ? CoeCoe4_Def.datas[0].PVPAtkCoe : 1;

        curActiveSkillProp[6][1] -= (getPassiveSkillNum(this, 49));
        curActiveSkillProp[6][2] += (getPassiveSkillNum(this, 53));
        curActiveSkillProp[6][4] += (getPassiveSkillNum(this, 54));

        curActiveSkillProp[7][1] -= (getPassiveSkillNum(this, 52));
        curActiveSkillProp[7][2] = (getPassiveSkillNum(this, 51));
        curActiveSkillProp[7][4] = SkillTree_Def.datas[SkillTree_Def.getAllSkillID(48)].Time;

        curActiveSkillProp[8][1] -= (getPassiveSkillNum(this, 56));
        curActiveSkillProp[8][2] = (getPassiveSkillNum(this, 50));
        curActiveSkillProp[8][2] += (getPassiveSkillNum(this, 55));

        coeSkill();

        int addReLifeTime = 0;
        for (int i = 0; i < equips.size(); i++) {
            AllEquipment ei = equips.get(i);
            if (ei.getKind() == 8 && ei.equalShip(this)) {
                addReLifeTime += ei.otherReFailTime;
            }
        }

        //设定本舰所有装备的干扰效果时间
        for (int i = 0; i < equips.size(); i++) {
            AllEquipment ei = equips.get(i);
            if (ei.equalShip(this)) {
                ei.curTIME_动力摧毁弹 = Battery_Def.datas[Battery_Def.getBatteryID(9280)].EffectTime - (getPassiveSkillNum(this, 43)) - addReLifeTime;
                ei.curTIME_远程干扰弹 = Battery_Def.datas[Battery_Def.getBatteryID(9290)].EffectTime - (getPassiveSkillNum(this, 41)) - addReLifeTime;
                ei.curTIME_激光干扰炮 = Battery_Def.datas[Battery_Def.getBatteryID(9390)].EffectTime - (getPassiveSkillNum(this, 41)) - addReLifeTime;
                if (ei.curTIME_动力摧毁弹 <= 10) {
                    ei.curTIME_动力摧毁弹 = 10;
                }
                if (ei.curTIME_远程干扰弹 <= 10) {
                    ei.curTIME_远程干扰弹 = 10;
                }
                if (ei.curTIME_激光干扰炮 <= 10) {
                    ei.curTIME_激光干扰炮 = 10;
                }
                if (ei.curTIME_减速导弹 <= 10) {
                    ei.curTIME_减速导弹 = 10;
                }
            }
        }

    }

    //判断是否为基地类战舰
    public boolean isBaseShip() {
        // Base ships are recognised by their Spacecraft sprite number: 98 or 99 for camp 2, 148 or
        // 149 for the camp 3 mission-level row; camp 1 never counts.
        if (getCamp() == 2) {
            if (Friendly_Def.datas[Friendly_Def.getPartnerID(type_小)].Spacecraft == 98 || Friendly_Def.datas[Friendly_Def.getPartnerID(type_小)].Spacecraft == 99) {
                return true;
            }
        } else if (getCamp() == 3) {
            if (Enemy_Def.datas[LvMonster_Def.getCurMissionLv(ID_CAMP)].Spacecraft == 148 || Enemy_Def.datas[LvMonster_Def.getCurMissionLv(ID_CAMP)].Spacecraft == 149) {
                return true;
            }
        }
        return false;
    }

    //判断是否开了任意一种护盾
    public boolean isOpen任一护盾() {
        // injure does not call this; it checks and drains each shield layer on its own.
        if (isOpen能量护盾() || isOpenGuard() || isOpen主炮护盾()) {
            return true;
        }
        return false;
    }

    //判断是不是有能量护盾 能量盾跟着技能走
    public boolean isOpen能量护盾() {
        // The shield counts only when one of skill slots 1 to 3 holds skill 23 and a type 23 skill
        // object of this ship still has attack above zero; that attack is the remaining shield
        // strength injure draws down.
        if (isRemove || getHp() <= 0) {
            return false;
        }
        if (curSkillType[1] == 23 || curSkillType[2] == 23 || curSkillType[3] == 23) {
            for (int i = 0; i < skills.size(); i++) {
                AllSkills cs = skills.get(i);
                if (cs.equalShip(this) && cs.type_小 == 23 && cs.attack > 0) { //能量盾
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    //判断是不是有护盾装备
    public boolean isOpenGuard() {
        if (isRemove || getHp() <= 0) {
            return false;
        }
        // Any available kind-9 weapon with hp left counts; its hp is the pool injure drains.
        for (int i = 0; i < weapons.length; i++) {
            if (weapons[i] != null) {
                if (weapons[i].isEquipAvailable() && weapons[i].getKind() == 9) {
                    if (weapons[i].getHp() > 0 && weapons[i].hp_max > 0 && !weapons[i].isRemove()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    //判断是不是有主炮护盾
    public boolean isOpen主炮护盾() {
        // A type 8100 cannon in slot 0 acts as a shield while its hp is above zero.
        if (cannons[0] != null && cannons[0].isEquipAvailable() && cannons[0].type_小 == 8100) {
            if (cannons[0].getHp() > 0 && cannons[0].hp_max > 0 && !cannons[0].isRemove()) {
                return true;
            }
        }
        return false;
    }


    //添加战舰的 武器
    public void addWeapon(int type, int inSlotID) {
        // Builds the equipment class for the type's family, placed at the slot's weaponBox centre
        // with y negated; a type outside the listed ranges leaves the slot null.
        AllEquipment ei = null;

        switch (type) {
            case 4000:
            case 4010:
            case 4020:
            case 4030:
            case 4040:
                ei = new Equip_Guard(type, this, x, y, inSlotID, weaponBox[inSlotID].centerX(), -weaponBox[inSlotID].centerY(), guardR, camp);
                break;
            case 4100:
            case 4110:
            case 4120:
            case 4130:
            case 4140:
                ei = new Equip_Repear(type, this, x, y, inSlotID, weaponBox[inSlotID].centerX(), -weaponBox[inSlotID].centerY(), camp);
                break;
            case 4200:
            case 4210:
            case 4220:
            case 4230:
            case 4240:
                ei = new Equip_Radar(type, this, x, y, inSlotID, weaponBox[inSlotID].centerX(), -weaponBox[inSlotID].centerY(), camp);
                break;
            case 4300:
            case 4310:
            case 4320:
            case 4330:
            case 4340:
                ei = new Equip_Armored(type, this, x, y, inSlotID, weaponBox[inSlotID].centerX(), -weaponBox[inSlotID].centerY(), camp);
                break;
            case 9000:
            case 9010:
            case 9020:
            case 9030:
            case 9040:
                ei = new Equip_Atk_Guns(type, this, x, y, inSlotID, weaponBox[inSlotID].centerX(), -weaponBox[inSlotID].centerY(), camp);
                break;
            case 9100:
            case 9110:
            case 9120:
            case 9130:
            case 9140:
            case 9150:
                ei = new Equip_Atk_Artillery(type, this, x, y, inSlotID, weaponBox[inSlotID].centerX(), -weaponBox[inSlotID].centerY(), camp);
                break;
            case 9200:
            case 9210:
            case 9220:
            case 9230:
            case 9240:
            case 9250:
            case 9260:
            case 9270:
            case 9280:
            case 9290:
                ei = new Equip_Atk_Missiles(type, this, x, y, inSlotID, weaponBox[inSlotID].centerX(), -weaponBox[inSlotID].centerY(), camp);
                break;
            case 9300:
            case 9310:
            case 9320:
            case 9330:
            case 9340:
            case 9350:
            case 9360:
            case 9370:
            case 9380:
            case 9390:
                ei = new Equip_Atk_Laser(type, this, x, y, inSlotID, weaponBox[inSlotID].centerX(), -weaponBox[inSlotID].centerY(), camp);
                break;
            case 9500:
            case 9510:
            case 9520:
            case 9530:
            case 9540:
            case 9550:
            case 9560:
                ei = new Equip_Atk_Plane_Battle(type, this, x, y, inSlotID, weaponBox[inSlotID].centerX(), -weaponBox[inSlotID].centerY(), camp);
                break;
        }

        if (ei != null) {
            // The filled slot's object is also appended to equips, which getCurLoad, getSkillProp
            // and getSkillProp3 scan with equalShip.
            weapons[inSlotID] = ei;//装备在哪个 位置 ID
            equips.add(weapons[inSlotID]);//放入装备队列
        } else {
            weapons[inSlotID] = null;
        }
    }

    //添加战舰的 主炮
    public void addMainGun(int type, int inSlotID) {
        // Each cannon type from 8010 to 8110 has its own class; the slot position comes from
        // cannonBox.
        Equip_Cannon ei_cannon = null;
        switch (type) {
            case 8010:
                ei_cannon = new Equip_Cannon_Laser(type, this, x, y, inSlotID, cannonBox[inSlotID].centerX(), -cannonBox[inSlotID].centerY(), camp);
                break;
            case 8020:
                ei_cannon = new Equip_Cannon_ElecBursts(type, this, x, y, inSlotID, cannonBox[inSlotID].centerX(), -cannonBox[inSlotID].centerY(), camp);
                break;
            case 8030:
                ei_cannon = new Equip_Cannon_Diffusion(type, this, x, y, inSlotID, cannonBox[inSlotID].centerX(), -cannonBox[inSlotID].centerY(), camp);
                break;
            case 8040:
                ei_cannon = new Equip_Cannon_TrackingMissiles(type, this, x, y, inSlotID, cannonBox[inSlotID].centerX(), -cannonBox[inSlotID].centerY(), camp);
                break;
            case 8050:
                ei_cannon = new Equip_Cannon_Nuclear(type, this, x, y, inSlotID, cannonBox[inSlotID].centerX(), -cannonBox[inSlotID].centerY(), camp);
                break;
            case 8060:
                ei_cannon = new Equip_Cannon_SpaceDisrupt(type, this, x, y, inSlotID, cannonBox[inSlotID].centerX(), -cannonBox[inSlotID].centerY(), camp);
                break;
            case 8070:
                ei_cannon = new Equip_Cannon_ElecBall(type, this, x, y, inSlotID, cannonBox[inSlotID].centerX(), -cannonBox[inSlotID].centerY(), camp);
                break;
            case 8080:
                ei_cannon = new Equip_Cannon_FieldDisrupt(type, this, x, y, inSlotID, cannonBox[inSlotID].centerX(), -cannonBox[inSlotID].centerY(), camp);
                break;
            case 8090:
                ei_cannon = new Equip_Cannon_Particles(type, this, x, y, inSlotID, cannonBox[inSlotID].centerX(), -cannonBox[inSlotID].centerY(), camp);
                break;
            case 8100:
                ei_cannon = new Equip_Cannon_SelfField(type, this, x, y, inSlotID, cannonBox[inSlotID].centerX(), -cannonBox[inSlotID].centerY(), camp);
                break;
            case 8110:
                ei_cannon = new Equip_Cannon_Bursts(type, this, x, y, inSlotID, cannonBox[inSlotID].centerX(), -cannonBox[inSlotID].centerY(), camp);
                break;
        }
        if (ei_cannon != null) {
            cannons[inSlotID] = ei_cannon;//装备在哪个 位置 ID
            equips.add(cannons[inSlotID]);//放入装备队列
        } else {
            cannons[inSlotID] = null;
        }
    }

    //添加战舰的 引擎
    public void addEngine(int type, int inSlotID) {
        // Only types 4400 to 4440 build an engine.
        Equip_Engine ei_engine = null;
        switch (type) {
            case 4400:
            case 4410:
            case 4420:
            case 4430:
            case 4440:
                ei_engine = new Equip_Engine(type, this, x, y, inSlotID, engineBox[inSlotID].centerX(), -engineBox[inSlotID].centerY(), camp);
                break;
        }
        if (ei_engine != null) {
            engines[inSlotID] = ei_engine;//装备在哪个 位置 ID
            equips.add(engines[inSlotID]);//放入装备队列
        } else {
            engines[inSlotID] = null;
        }
    }

    //根据装备种类添加到对应的槽位
    public void addEquip(int type, int inSlotID) {
        // Kind 1 goes to the cannon slots, kinds 2–10 to the weapon slots and kind 11 to the
        // engine slots, so inSlotID indexes a different array depending on kind; other kinds are
        // ignored.
        byte kind = StaticsFunction.getKind(type);
        switch (kind) {
            case 1:
                addMainGun(type, inSlotID);
                break;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                addWeapon(type, inSlotID);
                break;
            case 11:
                addEngine(type, inSlotID);
                break;
            default:
                break;
        }
    }

    //添加战舰的所有 武器
    public void addAllWeapon(int level, int[] inSlotID) {
        // The number of weapon collision areas (type 1) in the current frame sets how many slots
        // are filled, so inSlotID must hold at least that many types.
        CollisionArea[] coxWeapon = this.curAnim.getAction(actionIndex).getFrameId(this.boxIndex).getCollisionAreas(1);
        for (int i = 0; i < coxWeapon.length; i++) {
            addWeapon(inSlotID[i], i);
        }
    }

    //添加战舰的所有 引擎
    public void addAllEngine(int level, int[] inSlotID) {
        // Slot count comes from collision areas of type 2 in the current frame.
        CollisionArea[] coxEngine = this.curAnim.getAction(actionIndex).getFrameId(this.boxIndex).getCollisionAreas(2);
        for (int i = 0; i < coxEngine.length; i++) {
            addEngine(inSlotID[i], i);
        }
    }

    //添加战舰的所有 主炮
    public void addAllCannon(int level, int[] inSlotID) {
        // Slot count comes from collision areas of type 3 in the current frame.
        CollisionArea[] coxCannon = this.curAnim.getAction(actionIndex).getFrameId(this.boxIndex).getCollisionAreas(3);
        for (int i = 0; i < coxCannon.length; i++) {
            addMainGun(inSlotID[i], i);
        }
    }

    //战舰存在的时间
    public void runExistTime() {
        // Advances the ship's tick counters, including the slow timers that setMoveAndRotaPower
        // and drawShip compare with their totals, then clears stale targets.
        existTime++;
        debutTime++;
        curStatusTime++;
        time被空间扰乱炮减速++;
        time被冷凝光束减速++;
        time被减速导弹减速++;
        time_被打++;
        runCurRoleRomove();

        // On the second tick the ship's bar is created and added to shipBloods; camp 1 outside PVP
        // also gets a type 7 bar at (315, 55), and a camp 3 boss (job 3) a type 8 bar at the HUD's
        // horizontal centre.
        if (existTime == 2) {
            shipBlood = new AllShipBlood(getShipBloodType(), this, camp, -100000000, -100000000, true);
            shipBloods.add(shipBlood);

            if (!isPVP() && camp == 1) {
                shipBloods.add(new AllShipBlood((byte) 7, this, camp, 315, 55, true));
            }

            //Boss的大血条
            if (!isPVP() && camp == 3 && job == 3) {
                shipBloods.add(new AllShipBlood((byte) 8, this, camp, Global.halfHUDW, 100, true));
            }
        }

        // The debut effect frame advances on ticks where debutTime % 5 == 2 and stops at 9.
        if (debutTime % 5 == 2) {
            curTeXiaoAnimIndex++;
        }
        if (curTeXiaoAnimIndex >= 9) {
            curTeXiaoAnimIndex = 9;
        }

        // hp_bili is the hp fraction clamped to 0–1; a non-positive hp_max gives 1 without
        // dividing.
        if (hp_max <= 0) {
            hp_bili = 1f;
        } else {
            hp_bili = (float) getHp() / hp_max;
        }
        if (hp_bili >= 1) {
            hp_bili = 1;
        }
        if (hp_bili <= 0) {
            hp_bili = 0;
        }
    }

    @Override
    public void runCurRoleRomove() {
        // After the parent's removal handling, each target is cleared when its getter returns
        // null, so removed, dead or out-of-range targets are dropped.
        super.runCurRoleRomove();
        if (tarSkill1Ship != null) {
            AllShip temp = getTarSkill1Ship();
            if (temp == null) {
                tarSkill1Ship = null;
            }
        }
        if (tarSkill2Ship != null) {
            AllShip temp = getTarSkill2Ship();
            if (temp == null) {
                tarSkill2Ship = null;
            }
        }
        if (tarMainGunShip != null) {
            AllShip temp = getTarMainGunShip();
            if (temp == null) {
                tarMainGunShip = null;
            }
        }
    }

    //每3帧按回复装备和被动技能回血
    public void runHuifu() {
        // Heals on ticks where existTime % 3 == 1, not in status 70. The amount is the attack of
        // each available weapon whose kind_中 is 8, plus hp_max × passive 19 / 180000: hp_max 18000
        // with passive 10 adds 1 per heal tick.
        if (existTime % 3 == 1 && curStatus != 70) {
            int 所有回血装备攻击力和 = 0;
            for (int i = 0; i < weapons.length; i++) {
                if (weapons[i] != null) {
                    if (weapons[i].kind_中 == 8 && weapons[i].isEquipAvailable()) {
                        所有回血装备攻击力和 += (weapons[i].attack);
                    }
                }
            }
            huifuli = 所有回血装备攻击力和
                    + (int) (hp_max * (getPassiveSkillNum(this, 19) / 100f / 3f / 60f / 10f));

            // In PVP the heal is multiplied by PVPAtkCoe and truncated to an int; the result is
            // capped at hp_max.
            huifuli *= isPVP() ? CoeCoe4_Def.datas[0].PVPAtkCoe : 1;//PVP的回复量弱化
            setHp(getHp() + huifuli);
            if (getHp() >= hp_max) {
                setHp(hp_max);
            }
        }
    }

    //根据船头方向计算推进力 与摇杆方向偏差大时只用30%的推力
    public void runMovePower() {
        // Thrust follows the nose, not the joystick. When the joystick is more than 45 degrees off
        // the heading (a difference of 315 or more counts as close, covering the 0/360 wrap) only
        // 30% is used: movePowerMax 100 and rockCoe 1 give 100 × 0.3 × 0.7 = 21 instead of 70.
        float tempRad = GameMath.Hudu(rota);
        if (isMoving) {
            if (!(Math.abs(rockRota - rota) <= 45) && !(Math.abs(rockRota - rota) >= 315)) {
                float powx = movePowerMax * (float) MathUtils.cos(tempRad) * rockCoe * 0.3f * (1 - bili摇杆分力);
                float powy = movePowerMax * (float) MathUtils.sin(tempRad) * rockCoe * 0.3f * (1 - bili摇杆分力);
                body.applyForceToCenter(powx, powy, true);
            } else {
                float powx = movePowerMax * (float) MathUtils.cos(tempRad) * rockCoe * (1 - bili摇杆分力);
                float powy = movePowerMax * (float) MathUtils.sin(tempRad) * rockCoe * (1 - bili摇杆分力);
                body.applyForceToCenter(powx, powy, true);
            }
        }

        //加速技能的额外推力
        if (skillAddPowerBili >= 0) {
            // Speed-up adds movePowerMax × skillAddPowerBili along the nose whether or not the
            // ship is moving; a value of 0 adds nothing.
            float powx = movePowerMax * skillAddPowerBili * (float) MathUtils.cos(tempRad) * 1f * (1 - bili摇杆分力);
            float powy = movePowerMax * skillAddPowerBili * (float) MathUtils.sin(tempRad) * 1f * (1 - bili摇杆分力);
            body.applyForceToCenter(powx, powy, true);
        }
    }

    //转向 接近目标角度时反向施加冲量刹车
    public void runRockRota() {
        // Runs only while turning: each tick applies an angular impulse of rotaPowerMax in the
        // direction from getRotaDir, then checks whether to brake or snap.
        if (isRoting) {
            setRotaDir(GameMath.getRotaDir(rota, rockRota, 0, maxRotaSpeed));//根据摇杆和战舰自身的角度 设置转动方向

            if (AllTime % 3 == 0) {
                // Adding 18.84 (three turns of 6.28) before the modulo keeps negative angles
                // positive: -1 becomes 17.84 % 6.28 = 5.28. This runs every third tick.
                body.setTransform(body.getPosition().x, body.getPosition().y, (body.getAngle() + 18.84f) % 6.28f);//把角度限制在0~2π
            }
            switch (rotaDir) {
                case 1:
                    body.applyAngularImpulse(rotaPowerMax, true);
                    break;
                case 2:
                    body.applyAngularImpulse(-rotaPowerMax, true);
                    break;
            }
            // maxA treats the per-tick impulse as a torque at 30 ticks per second. rotaSpeed
            // converts rad/s into degrees per tick: 3.14 rad/s is 180 degrees per second, or 6 per
            // tick.
            float maxA = rotaPowerMax * 30f / newInertia;
            float angualarSpeed = Math.abs(body.getAngularVelocity());
            rotaSpeed = (angualarSpeed / 3.14f * 6);
            //估算刹车需要转过的角度
            float tempCha = (float) ((2 * angualarSpeed - (rotaPowerMax / defaultAngularDamping)) * (-1f / CCC * Math.log((2 * angualarSpeed * CCC - maxA) / (-maxA + CCC * angualarSpeed))) + angualarSpeed / CCC);
            // tempCha estimates the angle still covered while slowing under damping rate CCC; once
            // the remaining angle to rockRota in degrees is within it, a double reverse impulse is
            // added, giving a net push against the turn.
            if (Math.abs(GameMath.rotaCha(GameMath.Jiaodu(body.getAngle()), rockRota)) <= GameMath.Jiaodu(tempCha) && tempCha > 0) {
                switch (rotaDir) {
                    case 1:
                        body.applyAngularImpulse(rotaPowerMax * -2f, true);
                        break;
                    case 2:
                        body.applyAngularImpulse(rotaPowerMax * 2f, true);
                        break;
                }
            }

            // Within 0.3 degrees and below 0.3 rad/s, on every third tick the body is set exactly
            // to rockRota and its spin stopped.
            if (Math.abs(GameMath.rotaCha(GameMath.Jiaodu(body.getAngle()), rockRota)) <= 0.3f && angualarSpeed <= 0.3f && AllTime % 3 == 0) {//足够接近时直接对准
                body.setTransform(body.getPosition().x, body.getPosition().y, GameMath.Hudu(rockRota));
                body.setAngularVelocity(0f);
            }
        }
    }

    //出场动画 从后方滑入并减速
    public void runDebut() {
        // For the first 50 ticks the ship slides in from behind and fades in. With nearDistance
        // 100 the slide distance is 400, the first speed 20 px per tick and the slowdown 0.5 per
        // tick, floored at 5.
        if (debutTime <= 50) {
            chubingTexiaoScale = (guardR * 1.5f) / 250;
            alpha += 0.022f;
            if (alpha >= 1) {
                alpha = 1f;
            }
            float tempLow = 200 + nearDistance * 2;//出场滑行距离
            float tempV = tempLow / 40 * 2;//第1帧的速度
            float inertia = tempV / 40;//每帧的减速度
            float lineRota = GameMath.Hudu(rota);

            // On tick 1 the ship jumps back by the slide distance along its heading, with map y
            // opposite to sin, and the debut effect is placed a third of the way from this start
            // toward the original spot.
            if (debutTime == 1) {
                this.x -= tempLow * MathUtils.cos(lineRota);
                this.y += tempLow * MathUtils.sin(lineRota);
                chubingTexiaoX = x + tempLow * MathUtils.cos(lineRota) / 3;
                chubingTexiaoY = y - tempLow * MathUtils.sin(lineRota) / 3;
                this.maxDebutSpeed = tempV;
            }
            this.speedX = maxDebutSpeed * MathUtils.cos(lineRota);
            this.speedY = maxDebutSpeed * MathUtils.sin(lineRota);
            this.maxDebutSpeed -= inertia;
            if (maxDebutSpeed <= 5) {
                maxDebutSpeed = 5;
            }

            this.x += speedX;
            this.y -= speedY;

            // Movement here is done on x and y rather than by physics, so the body is rebuilt at
            // the new position every debut tick; initBody destroys the old body first.
            initBody(type_小);
            if (debutTime == 50) {
                // On the last debut tick the remaining slide speed in px per tick is handed to
                // physics as metres per second through RATIO × 30.
                body.setLinearVelocity((speedX * RATIO) * 30f, (speedY * RATIO) * 30f);
            }
        }
    }

    //死亡状态 变暗 到时移除
    public void move死亡() {
        // Each tick in status 70 keeps hp at 0, dims deadColor by 0.01 down to 0.7 and stops
        // movement; after 70 ticks in the status the ship is removed and drops its loot.
        if (curStatus == 70) {
            setHp(0);
            deadColor -= 0.01f;
            if (deadColor <= 0.7f) {
                deadColor = 0.7f;
            }

            isRoting = false;
            isMoving = false;

            if (curStatusTime >= 70) {
                deadAndDisappear();
            }
        }
    }

    public void deadAndDisappear() {
        // Removal is flagged before the drops are rolled.
        setRemove(true);//战舰死亡

        switch (camp) {
            case 1:
                // Camp 1 drops only in PVP with lastGameStatusPVPPlay 87; camp 2 drops nothing.
                if (isPVP() && lastGameStatusPVPPlay == 87) {
                    dropAllItem(0);
                }
                break;
            case 3:
                if (curMission != 20) {
                    dropAllItem(curMission);
                } else {
                    // Mission 20 picks the drop row by wave: wave 5 uses row 8, and waves above 15
                    // all use row 19.
                    dropAllItem(StaticsVariables.waveNO <= 15 ? StaticsVariables.waveNO + 3 : 19);//无尽关卡
                }
                break;
        }
    }


    //从物理体获取当前速度 30为刷新率
    public void getCurSpeed() {
        if (body != null) {
            Vector2 linearVelocity = body.getLinearVelocity();
            // Speed in map px per tick: physics speed divided by RATIO and by 30 ticks per second;
            // speedY is negated to follow map y.
            speed = (float) Math.sqrt((linearVelocity.x * linearVelocity.x + linearVelocity.y * linearVelocity.y)) / RATIO / 30f;

            float radX = GameMath.Hudu(GameMath.getAngel(0, 0, linearVelocity.x, -linearVelocity.y));//地图的y轴与物理坐标相反
            speedX = speed * MathUtils.cos(radX);
            speedY = -speed * MathUtils.sin(radX);
        }
    }

    //计算避让半径和避让扇形
    public void getAvoidProp() {
        if (body != null) {
            Vector2 speed = body.getLinearVelocity();
            // Here speed holds the body speed in physics units, without the RATIO and 30-tick
            // conversion of getCurSpeed.
            this.speed = (float) Math.sqrt((speed.x * speed.x + speed.y * speed.y));
        }
        // The forward sector reaches speed × shanr beyond nearDistance; the circle shrinks as
        // speed rises, with speed floored at 1; the sector angle narrows with the square root of
        // speed, so at speed 4 it is shanjiao × 45 degrees.
        avoidArcR = speed * (CoeCoe3_Def.datas[0].shanr) + nearDistance;
        avoidR = (nearDistance * (CoeCoe3_Def.datas[0].yuanrv) / ((speed < 1) ? 1 : speed)) + ((CoeCoe3_Def.datas[0].yuanr0) * nearDistance);
        avoidArcRota = (float) (((CoeCoe3_Def.datas[0].shanjiao) * (90f)) / (Math.sqrt((speed < 1) ? 1 : speed)));
    }

    //判断是否需要避让同阵营的ship 防止己方战舰之间碰撞
    public boolean isCanDodgeShip(AllShip ship) {
        // A ship with no hull points yet is never dodged; each call refreshes both ships' avoid
        // zones.
        if (ship == null) {
            return false;
        }
        if (ship.drawCoxBoxPointX == null) {
            return false;
        }
        getAvoidProp();
        ship.getAvoidProp();

        // Only same-camp ships with a different ID within 1500 of this ship are considered.
        if (ship.ID != this.ID && ship.camp == camp && GameMath.bInCircle(x, y, ship.x, ship.y, 1500)) {
            // This ship yields when any hull point of the other ship enters its own circle or
            // forward sector.
            for (int i = 0; i < ship.drawCoxBoxPointX.length; i++) {
                if (GameMath.bInCircle(ship.drawCoxBoxPointX[i], ship.drawCoxBoxPointY[i], x, y, avoidR)) {
                    return true;
                }
                if (GameMath.isInSector(ship.drawCoxBoxPointX[i], ship.drawCoxBoxPointY[i], x, y, GameMath.setRota(rota - avoidArcRota / 2), GameMath.setRota(rota + avoidArcRota / 2), avoidArcR)) {
                    return true;
                }
            }
            // It also yields when its own hull points enter the other ship's zones, but only if
            // the other ship is at least as heavy.
            for (int i = 0; i < drawCoxBoxPointX.length; i++) {
                if (GameMath.bInCircle(drawCoxBoxPointX[i], drawCoxBoxPointY[i], ship.x, ship.y, ship.avoidR)) {
                    if (ship.weight >= weight) {//对方不比自己轻时才避让
                        return true;
                    }
                }
                if (GameMath.isInSector(drawCoxBoxPointX[i], drawCoxBoxPointY[i], ship.x, ship.y, GameMath.setRota(ship.rota - ship.avoidArcRota / 2), GameMath.setRota(ship.rota + ship.avoidArcRota / 2), ship.avoidArcR)) {
                    if (ship.weight >= weight) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    //出场阶段画出场裁剪 否则直接画战舰
    public void drawShipAndEquip(Graphics g) {
        // During the first 50 debut ticks, outside gameStatus 52, the ship is drawn through the
        // clipped debut path instead.
        if (debutTime <= 50 && gameStatus != 52) {
            drawDeBut(g);
            return;
        }

        drawShip(g);
    }

    public void drawShip(Graphics g) {
        if (curAnim != null) {
            // In gameStatus 52 the frame is drawn directly at 0.7 scale, matching the boxes
            // initBox shrank.
            if (gameStatus == 52) {
                curAnim.getAction(actionIndex).getFrameId(animIndex).paintFrame(g, x, y, rota, true, scaleX * 0.7f, scaleY * 0.7f);
            } else {
                //被减速时画蓝色
                if (time被冷凝光束减速 <= totalTime被冷凝光束减速 || time被减速导弹减速 <= totalTime被减速导弹减速) {
                    g.setColor(0.7f, 0.7f, 1.0f, alpha);
                }

                drawAnim(g);
                // The colour is reset to white with the same alpha after drawing, so the slow tint
                // does not carry into later draws.
                if (time被冷凝光束减速 <= totalTime被冷凝光束减速 || time被减速导弹减速 <= totalTime被减速导弹减速) {
                    g.setColor(1, 1, 1, alpha);//设定为正常的颜色
                }
            }
        }
    }

    //屏幕外战舰的方向箭头和距离
    public void drawArrowHUD(Graphics g) {
        // Camp 1 ships get no arrow.
        if (camp == 1) {
            return;
        }

        Vector2 p = StageApplicationAdapter.instance.convertPt2HUD(this.x, this.y);
        int arrowOffsetXY = 20;
        if (job == 3) {
            arrowOffsetXY = 45;
        }
        isDrawArrow = false;
        // The arrow shows when the ship's HUD point is within 13 px of a screen edge or beyond it.
        if (p.x >= Global.scrWidth - 13 || p.x <= 13 || p.y >= Global.scrHeight - 13 || p.y <= 13) {
            isDrawArrow = true;
        }
        if (isDrawArrow) {
            float dis = GameMath.GetDistance(AllUI.CameraX, AllUI.CameraY, this.x, this.y);
            float angleArrow = GameMath.getAngel(AllUI.CameraX, AllUI.CameraY, this.x, this.y);
            Vector2 tempP = new Vector2();
            // Walks outward from the HUD centre along the camera-to-ship angle in 10 px steps
            // starting at 300 until the point leaves the screen inset by 13; the walk stops at 1.5
            // × halfHUDW if it never leaves.
            for (float len = 300; len <= Global.halfHUDW * 1.5f; len += 10) {
                tempP.x = Global.halfHUDW + MathUtils.cosDeg(angleArrow) * len;
                tempP.y = Global.halfHUDH - MathUtils.sinDeg(angleArrow) * len;
                if (isOutHUDScreen(tempP.x, tempP.y, -13)) {
                    break;
                }
            }
            float textX = tempP.x, textY = tempP.y;

            // The arrow is clamped 13 px inside the HUD, and the distance text is moved inward by
            // arrowOffsetXY, 20 px or 45 px for job 3.
            if (tempP.x >= Global.HUDWidth - 13) {
                tempP.x = Global.HUDWidth - 13;
                textX = tempP.x - arrowOffsetXY;
            } else if (tempP.x <= 13) {
                tempP.x = 13;
                textX = tempP.x + arrowOffsetXY;
            }
            if (tempP.y >= Global.HUDHeight - 13) {
                tempP.y = Global.HUDHeight - 13;
                textY = tempP.y - arrowOffsetXY;
            } else if (tempP.y <= 13) {
                tempP.y = 13;
                textY = tempP.y + arrowOffsetXY;
            }
            // The arrow sprite is loaded on first use and kept.
            if (arrow == null) {
                arrow = new Playerr(Sys.spriteRoot + "UI_control", true, true, false);
            }
            if (camp == 3) {
                float tempS = 1;
                if (job == 3) {
                    tempS = 1.5f;
                }
                arrow.getAction(6).getFrameId(0).paintFrame(g, tempP.x, tempP.y, angleArrow, true, tempS, tempS);
            } else if (camp == 2) {
                arrow.getAction(6).getFrameId(1).paintFrame(g, tempP.x, tempP.y, angleArrow, true, 1, 1);
            }
            // Distance is the camera-to-ship map distance shown as an integer with a km suffix;
            // job 3 ships are labelled BOSS.
            AllUI.font.drawString(g, (job == 3 ? "BOSS:" : "") + (int) dis + "km", textX, textY, 3, -1, 15);
        }
    }

    //出场时按方向分段裁剪绘制战舰
    public void drawDeBut(Graphics g) {
        // The strip count is chubingTexiaoScale × 250 × 4 / 100, which with the scale set in
        // runDebut equals guardR × 0.06: guardR 130 gives 7 strips, capped at clipStart's length.
        // Each clip is a square 4 × guardR wide, and the ship is drawn once per clip.
        if (debutTime <= 50) {
            int tempNum = ((int) (chubingTexiaoScale * 250 * 4 / 100));
            int tempded = tempNum > clipStart.length ? clipStart.length : tempNum;

            float tempX = chubingTexiaoX;
            float tempY = chubingTexiaoY;
            float w = guardR * 2 * 2;
            float h = guardR * 2 * 2;

            //重置裁剪区
            for (int i = 0; i < clipStart.length; i++) {
                // All stored clips are first parked far off-screen at full size, then the branch
                // for the heading overwrites the ones it uses.
                clipStart[i][0] = -100000000;
                clipStart[i][1] = -100000000;
                clipStart[i][2] = w;
                clipStart[i][3] = h;
            }

            // Headings of exactly 0, 90, 180 or 270 use a single clip beside the debut point;
            // headings in between draw tempded strips stepped 100 px apart from a start 500 px
            // away.
            if (rota == 0) {
                tempX = chubingTexiaoX;
                tempY = chubingTexiaoY - h / 2;
                drawDeButClip(g, tempX, tempY, w, h);
                for (int i = 0; i < clipStart.length; i++) {
                    clipStart[i][0] = tempX;
                    clipStart[i][1] = tempY;
                }
            } else if (rota > 0 && rota < 90) {
                for (int i = 0; i < tempded; i++) {
                    float lineRotaA = GameMath.Hudu((rota + 90 + 1080) % 360);
                    float lineRotaB = GameMath.Hudu((rota + 90 + 1080) % 360);

                    tempX = chubingTexiaoX + 500 * MathUtils.cos(lineRotaA) + i * 100 * Math.abs(MathUtils.cos(lineRotaB));
                    tempY = chubingTexiaoY - (500 * MathUtils.sin(lineRotaA)) + (i * 100 * Math.abs(MathUtils.sin(lineRotaB))) - h;

                    drawDeButClip(g, tempX, tempY, w, h);
                    clipStart[i][0] = tempX;
                    clipStart[i][1] = tempY;
                }
            } else if (rota == 90) {
                tempX = chubingTexiaoX - w / 2;
                tempY = chubingTexiaoY - h;
                drawDeButClip(g, tempX, tempY, w, h);
                for (int i = 0; i < clipStart.length; i++) {
                    clipStart[i][0] = tempX;
                    clipStart[i][1] = tempY;
                    clipStart[i][2] = w;
                    clipStart[i][3] = h;
                }
            } else if (rota > 90 && rota < 180) {
                for (int i = 0; i < tempded; i++) {
                    float lineRotaA = GameMath.Hudu((rota - 90 + 1080) % 360);
                    float lineRotaB = GameMath.Hudu((rota + 90 + 1080) % 360);

                    tempX = chubingTexiaoX - 500 * MathUtils.cos(lineRotaA) + i * 100 * Math.abs(MathUtils.cos(lineRotaB)) - w;
                    tempY = chubingTexiaoY + (500 * MathUtils.sin(lineRotaA)) - (i * 100 * Math.abs(MathUtils.sin(lineRotaB))) - h;

                    drawDeButClip(g, tempX, tempY, w, h);
                    clipStart[i][0] = tempX;
                    clipStart[i][1] = tempY;
                }
            } else if (rota == 180) {
                tempX = chubingTexiaoX - w;
                tempY = chubingTexiaoY - h / 2;
                drawDeButClip(g, tempX, tempY, w, h);
                for (int i = 0; i < clipStart.length; i++) {
                    clipStart[i][0] = tempX;
                    clipStart[i][1] = tempY;
                    clipStart[i][2] = w;
                    clipStart[i][3] = h;
                }
            } else if (rota > 180 && rota < 270) {
                for (int i = 0; i < tempded; i++) {
                    float lineRota = GameMath.Hudu((rota + 90 + 1080) % 360);

                    tempX = chubingTexiaoX - 500 * MathUtils.cos(lineRota) + i * 100 * Math.abs(MathUtils.cos(lineRota)) - w;
                    tempY = chubingTexiaoY + (500 * MathUtils.sin(lineRota)) + (i * 100 * Math.abs(MathUtils.sin(lineRota)));

                    drawDeButClip(g, tempX, tempY, w, h);
                    clipStart[i][0] = tempX;
                    clipStart[i][1] = tempY;
                }
            } else if (rota == 270) {
                tempX = chubingTexiaoX - w / 2;
                tempY = chubingTexiaoY;
                drawDeButClip(g, tempX, tempY, w, h);
                for (int i = 0; i < clipStart.length; i++) {
                    clipStart[i][0] = tempX;
                    clipStart[i][1] = tempY;
                    clipStart[i][2] = w;
                    clipStart[i][3] = h;
                }
            } else if (rota > 270 && rota < 360) {
                for (int i = 0; i < tempded; i++) {
                    float lineRotaA = GameMath.Hudu((rota - 90 + 1080) % 360);
                    float lineRotaB = GameMath.Hudu((rota + 90 + 1080) % 360);

                    tempX = chubingTexiaoX + 500 * MathUtils.cos(lineRotaA) + i * 100 * Math.abs(MathUtils.cos(lineRotaB));
                    tempY = chubingTexiaoY - (500 * MathUtils.sin(lineRotaA)) - (i * 100 * Math.abs(MathUtils.sin(lineRotaB)));

                    drawDeButClip(g, tempX, tempY, w, h);
                    clipStart[i][0] = tempX;
                    clipStart[i][1] = tempY;
                }
            }
        }
        // The clip is reset at the end so later drawing is not cut.
        g.resetClip();
    }

    /**
     * Sets the clip rectangle, then draws the ship through it.
     */
    public void drawDeButClip(Graphics g, float x, float y, float w, float h) {
        clipF(g, x, y, w, h);
        drawShip(g);
    }

    /**
     * 护甲装备的减伤总和
     *
     * @return
     */
    public int getArmordRejure() {
        // Sum of reInjure over available armor (kind 7) weapons; injure subtracts it from each hit
        // before any multiplier.
        int tempRejureDamage = 0;
        for (int i = 0; i < weapons.length; i++) {
            if (weapons[i] != null) {
                if (weapons[i].getKind() == 7 && weapons[i].isEquipAvailable()) {
                    tempRejureDamage += weapons[i].reInjure;
                }
            }
        }
        return tempRejureDamage;
    }

    /**
     * 按攻击来源的种类返回被动技能的减伤
     *
     * @param skillID
     * @return
     */
    public int getSkillRejure(int skillID) {
        // Reduction depends on the kind of the attack type: kinds 2, 3, 4 and 5 use passives 38,
        // 40, 39 and 47; other kinds get 0.
        int skillK = StaticsFunction.getKind(skillID);
        int reDamageNum = 0;
        switch (skillK) {
            case 2:
                reDamageNum = getPassiveSkillNum(this, 38);
                break;
            case 3:
                reDamageNum = getPassiveSkillNum(this, 40);
                break;
            case 4:
                reDamageNum = getPassiveSkillNum(this, 39);
                break;
            case 5:
                reDamageNum = getPassiveSkillNum(this, 47);
                break;
        }
        return reDamageNum;
    }

    public float getLowHp() {
        return 0.3f;
    }

    public float gethuifuHp() {
        return 0.8f;
    }

    public void _______受伤相关__________________________________() {
    }

    public void drawHPHUD(Graphics g) {
    }

    public void drawHPHUDBottom(Graphics g) {
    }

    /**
     * Damage path for ships not in status 70 and above 0 hp: flat reductions, mode multipliers,
     * the PVP strength balance, endless-wave scaling, building bonuses, zeroing after a result, a
     * floor at 0, then the energy shield, main gun shield and guard equipment absorb in that
     * order, and injure战舰 applies the rest before the parent's injure runs.
     */
    @Override
    public void injure(int dam, int atkType, float atkX, float atkY, AllShip subShip, float half, int firstHit) {
        if (curStatus != 70 && getHp() > 0) {
            // Flat reductions come first, so the multipliers below act on what remains; a hit
            // smaller than the reductions ends at 0 at the floor.
            dam -= getArmordRejure();//护甲减伤
            dam -= getSkillRejure(atkType);//被动技能减伤

            // Outside PVP the mission row scales hits from camp 3 by EnemyATK and from other camps
            // by PlayerATK; with no attacker ship neither applies.
            if (subShip != null && subShip.camp == 3 && !isPVP()) {
                dam = (int) (dam * SpriteAppear_Def.datas[curMission].EnemyATK);
            } else if (subShip != null && subShip.camp != 3 && !isPVP()) {
                dam = (int) (dam * SpriteAppear_Def.datas[curMission].PlayerATK);
            } else if (subShip != null && isPVP()) {//PVP按双方战力比修正伤害
                // PVP: after PVPAtkCoe the ratio is this ship's side combat over the other side's,
                // both floored at 1000. A ratio of 7000 / 1000 = 7 gives (7 - 1) / 3 + 1 = 3,
                // tripling the hit, and the factor caps at 10, reached at a ratio of 28; a ratio
                // of 1 or less leaves damage unchanged.
                dam *= CoeCoe4_Def.datas[0].PVPAtkCoe;
                int 敌军战力 = 0;
                int 自己的战力 = 0;
                if (camp == 3) {
                    敌军战力 = InterstellarCover.pvp_play.combatPVP_敌方;
                    自己的战力 = InterstellarCover.pvp_play.combatPVP_我方;
                } else {
                    敌军战力 = InterstellarCover.pvp_play.combatPVP_我方;
                    自己的战力 = InterstellarCover.pvp_play.combatPVP_敌方;
                }
                敌军战力 = (敌军战力 <= 1000 ? 1000 : 敌军战力);//最低按1000计算
                自己的战力 = (自己的战力 <= 1000 ? 1000 : 自己的战力);
                float tempCoe = (float) 敌军战力 / 自己的战力;
                if (tempCoe > 1) {
                    tempCoe = (tempCoe - 1) / 3f + 1;
                    if (tempCoe > 10) {
                        tempCoe = 10;
                    }
                    dam *= tempCoe;
                }
            }

            // Endless mission 20 from wave 1: hits from camp 3 on non-base ships grow by
            // EndlessEAtk × EAtkDelta^(wave - 1), and hits from other camps by EndlessPAtk ×
            // PAtkDelta^(wave - 1); at wave 3 with a delta of 1.1 that factor is 1.21.
            if (curMission == 20 && !isPVP() && StaticsVariables.waveNO >= 1) {
                if (subShip != null && subShip.camp == 3 && !isPVP() && !isBaseShip()) {
                    dam *= CoeCoe4_Def.datas[0].EndlessEAtk * Math.pow(CoeCoe4_Def.datas[0].EAtkDelta, StaticsVariables.waveNO - 1);
                }
                if (subShip != null && subShip.camp != 3 && !isPVP()) {
                    dam *= CoeCoe4_Def.datas[0].EndlessPAtk * Math.pow(CoeCoe4_Def.datas[0].PAtkDelta, StaticsVariables.waveNO - 1);
                }
            }

            //建筑攻击按最大血量比例追加伤害
            if (atkType == 3500 || atkType == 3510) {
                // Building attacks add a share of the target's hp_max; types 3520 and 3530 spread
                // five times that share over the bullet's DieTime, so a DieTime of 50 adds a tenth
                // of it per hit.
                dam = (int) (dam + hp_max * WorldBattle_Building_Def.datas[WorldBattle_Building_Def.getBuildingID(atkType)].AutoAtkBili);
            } else if (atkType == 3520 || atkType == 3530) {
                dam = (int) (dam + hp_max * WorldBattle_Building_Def.datas[WorldBattle_Building_Def.getBuildingID(atkType)].AutoAtkBili * 5 / Bullet_Def.datas[Bullet_Def.getBulletID(atkType)].DieTime);
            }
            // Once a result is set, outside PVP only camp 3 keeps taking damage; in PVP all damage
            // is zeroed here, before the cheat override below.
            if (!isPVP() && InterstellarCover.play.isWinOrLose != 0) {
                if (camp != 3) {//胜负已分后 非敌方不再受伤
                    dam = 0;
                }
            }
            if (isPVP() && InterstellarCover.pvp_play.isPvpWinOrLose != 0) {
                dam = 0;
            }

            if (dam <= 0) {
                dam = 0;
            }
            //作弊测试
            if (cheatOptions[1] && camp == 3) {
                dam = 999999999;
            }

            // A camp 2 ship off screen (isDrawArrow) raises a hit alert at most once per 300 ticks
            // outside PVP; hits on camps 1 and 3 just reset the timer.
            if (camp == 2 && time_被打 >= 300 && isDrawArrow && !isPVP()) {//友军在屏幕外被打时提示
                time_被打 = 0;
                effects.add(new Effect(135, x, y, 0, null, -1));
            } else if (camp == 3 || camp == 1) {
                time_被打 = 0;
            }

            int bypass = 0;
            // Attack types 3370 and 3380 skip all three shield layers.
            if (atkType == 3370 || atkType == 3380) {
                bypass = 1;
            }

            //能量护盾先吸收伤害
            if (isOpen能量护盾() && bypass == 0 && dam > 0) {
                StaticsVariables.sound.playSound(15, camp, GameMath.GetDistance(x, y, AllUI.CameraX, AllUI.CameraY));
                // Each of this ship's live energy shields absorbs up to its remaining attack and
                // is removed at 0: a 500 hit on a 300 shield passes 200 to the next layer.
                for (int i = 0; i < skills.size(); i++) {
                    AllSkills cs = skills.get(i);
                    if (cs.equalShip(this) && cs.type_小 == 23 && cs.attack > 0) { //能量盾
                        int damToSkill = 0;
                        if (dam > cs.attack) {
                            damToSkill = cs.attack;
                        } else {
                            damToSkill = dam;
                        }
                        dam -= damToSkill;
                        if (dam <= 0) {
                            dam = 0;
                        }

                        cs.attack -= damToSkill;
                        if (cs.attack <= 0) {
                            cs.attack = 0;
                            cs.setRemove();
                        }
                    }
                }
            }
            //主炮护盾吸收伤害
            if (isOpen主炮护盾() && bypass == 0 && dam > 0) {
                StaticsVariables.sound.playSound(15, camp, GameMath.GetDistance(x, y, AllUI.CameraX, AllUI.CameraY));
                if (cannons[0] != null && cannons[0].isEquipAvailable() && cannons[0].type_小 == 8100) {
                    if (cannons[0].getHp() > 0 && cannons[0].hp_max > 0 && !cannons[0].isRemove() ) {
                        int damToCannon = 0;
                        if (dam > cannons[0].getHp()) {
                            damToCannon = cannons[0].getHp();
                        } else {
                            damToCannon = dam;
                        }
                        dam -= damToCannon;
                        if (dam <= 0) {
                            dam = 0;
                        }

                        // The gun's hp is its shield pool; afterwards its energy is recomputed as
                        // a percentage of its level-scaled capacity: hp 300 with initAttack 500,
                        // LvUpPropNum 50 and level 2 gives 300 × 100 / 600 = 50.
                        cannons[0].setHp(cannons[0].getHp() - damToCannon);
                        if (cannons[0].getHp() <= 0) {
                            cannons[0].setHp(0);
                        }
                        cannons[0].curCostEnergy = (int) ((cannons[0].getHp() * 100 / (cannons[0].initAttack + cannons[0].LvUpPropNum * cannons[0].level)));//根据剩余血量换算成能量
                        if (cannons[0].curCostEnergy <= 0) {
                            cannons[0].curCostEnergy = 0;
                        }
                        // Guns of camps other than 1 stop attacking once their energy falls below
                        // the cost of one shot.
                        if (cannons[0].camp != 1 && cannons[0].curCostEnergy < cannons[0].perCostEnergy){
                            cannons[0].isAtking = false;
                        }
                    }
                }
            }
            //护盾装备吸收伤害
            if (isOpenGuard() && bypass == 0 && dam > 0) {
                StaticsVariables.sound.playSound(15, camp, GameMath.GetDistance(x, y, AllUI.CameraX, AllUI.CameraY));
                // Available kind-9 weapons with hp absorb in slot order until the damage is used
                // up; one that reaches 0 enters its failure state for totalFailureTime.
                for (int i = 0; i < weapons.length; i++) {
                    if (weapons[i] != null) {
                        if (weapons[i].isEquipAvailable() && weapons[i].getKind() == 9) {
                            if (weapons[i].getHp() > 0 && weapons[i].hp_max > 0 && !weapons[i].isRemove() ) {
                                int damToGuard = 0;
                                if (dam > weapons[i].getHp()) {
                                    damToGuard = weapons[i].getHp();
                                } else {
                                    damToGuard = dam;
                                }
                                dam -= damToGuard;
                                if (dam <= 0) {
                                    dam = 0;
                                }

                                weapons[i].setHp(weapons[i].getHp() - damToGuard);
                                if (weapons[i].getHp() <= 0) {
                                    weapons[i].setHp(0);
                                    weapons[i].set失效状态(weapons[i].totalFailureTime);
                                }
                            }
                        }
                    }
                }
            }

            // Ship hp drops in injure战舰 first; the parent's injure then receives the same
            // post-shield damage.
            injure战舰(dam, atkType, atkX, atkY, subShip, half, firstHit);
            super.injure(dam, atkType, atkX, atkY, subShip, half, firstHit);
        }
    }

    /**
     * Before hp drops, the bar's lastHp records the old value; in PVP, team bars of types 9 and 10
     * for this camp store the camp's summed hp.
     */
    public void injure战舰(int dam, int atkType, float atkX, float atkY, AllShip subShip, float half, int firstHit) {
        if (shipBlood != null) {
            shipBlood.lastHp = getHp();
        }

        if (isPVP()) {
            for (int i = 0; i < shipBloods.size(); i++) {
                AllShipBlood sb = shipBloods.get(i);
                if (sb.camp == this.camp && (sb.hpBarType == 9 || sb.hpBarType == 10)) {
                    sb.lastHp = 0;
                    ArrayList<AllShip> ships = AllRole.getShips(this.camp);
                    for (int j = 0; j < ships.size(); j++) {
                        AllShip si = ships.get(j);
                        sb.lastHp += si.getHp();
                    }
                }
            }
        }

        setHp(getHp() - dam);

        //PVP教学中不会死亡
        if (isPVP() && savedata[0].teachData.getTeach_PVPPlay_step() < 10000 && savedata[0].teachData.getTeach_PVPPlay_step() > 0) {
            // During PVP teaching steps from 1 to 9999 the ship stays at 1 hp instead of dying.
            if (getHp() <= 0) {
                setHp(1);
            }
        }

        // At 0 hp the ship enters status 70, which move死亡 then handles, gets a death effect sized
        // by nearDistance, and its death is recorded: camp 3 marks its slot, counts by enemy type
        // outside PVP and raises deadEnemyNum; camp 2 marks its slot and raises convoyFailedNum.
        if (getHp() <= 0) {
            setCurStatus(70);

            setHp(0);
            effects.add(new Effect(100, x, y, this.camp, 0, nearDistance, this, 99999999));

            switch (camp) {
            	case 3:
                    UI_PlayEvent.isEnemyDead[ID_CAMP] = true;
                    if (!isPVP()) {
                        UI_PlayEvent.isTypeEnemyDead[Enemy_Def.getEnemyID(type_小)]++;
                    }
                    deadEnemyNum++;
                    break;
                case 2:
                    UI_PlayEvent.isPartnerDead[ID_CAMP] = true;
                    UI_PlayEvent.convoyFailedNum++;
                    break;
            }
        }
    }

    //战舰死亡掉落
    public void dropAllItem(int mission) {
        // Camp 3 outside PVP rolls each loot table in turn; any ship in PVP goes to dropWBItem
        // instead.
        if (camp == 3 && !isPVP()) {
            dropGold(mission);
            dropCrystal(mission);
            dropSkill(mission);

            dropBattleItem(mission);

            dropMaterial(mission);
            dropSpMaterial(mission);
            dropPaper(mission);
            dropEquip(mission);
            dropPiece(mission);
        } else if (isPVP()) {
            dropWBItem();//世界战斗掉落
        }
    }

    //掉落倍率 每天普通关卡完成超过30次后逐渐降低
    public float getDropRata() {
        // playMode 0 keeps the full rate up to 30 daily missions and loses 2% per extra mission,
        // floored at 20%: 40 missions give 0.8 and 70 or more give 0.2. Other modes use 3, and
        // double-drop events double the result.
        float drop = 1;
        if (playMode == 0) {
            if (AllShip.frontDailyFinishOrdinaryMissionNum > 30 && AllShip.frontDailyFinishOrdinaryMissionNum > 30) {
                drop = 1 - (AllShip.frontDailyFinishOrdinaryMissionNum - 30) * 0.02f;
                if (drop <= 0.2f) {//最低20%
                    drop = 0.2f;
                }
            }
        } else {
            drop = 3;
        }

        if (StaticsFunction.isDoubleDropRate() || StaticsFunction.isCurMissionDoubleDropRate()) {
            drop *= 2;
        }
        return drop;
    }

    //金币掉落
    public void dropGold(int mission) {
        // Rolls per kill depend on job: 1, 3 or 7, each a 20% × getDropRata chance for a gold pile
        // placed within nearDistance of the ship.
        int dropNum = 1;
		switch (job) {
		case 1:
			dropNum = 1;
			break;
		case 2:
			dropNum = 3;
			break;
		case 3:
			dropNum = 7;
			break;
		}
        for (int i = 0; i < dropNum; i++) {
            if (GameRandom.isSuccessF(0.2f * getDropRata())) {
                // The amount comes from GameRandom.result over the mission row's lower and upper
                // gold limits; cheat option 0 multiplies it by 50.
                int gold = GameRandom.result(DropRate_Def.datas[mission].GoldLowerLimit, DropRate_Def.datas[mission].GoldUpperLimit);//金币数量
                if (cheatOptions[0]) {//作弊判定
                    gold *= 50;
                }
                battleItems.add(new BattleItem(10050, (byte) 105, x + GameRandom.result(-nearDistance, nearDistance), y + GameRandom.result(-nearDistance, nearDistance), gold));
            }
        }
    }

    //晶石掉落 每局最多10个
    public void dropCrystal(int mission) {
        // The per-match counter caps crystal drops at 10.
        if (UI_Play.getCrystalNum < 10) {
            if (GameRandom.isSuccessF(DropRate_Def.datas[mission].GemstonePro * getDropRata())) {
                UI_Play.getCrystalNum++;
                battleItems.add(new BattleItem(10060, (byte) 106, x + GameRandom.result(-nearDistance, nearDistance), y + GameRandom.result(-nearDistance, nearDistance), 1));
            }
        }
    }

    //技能掉落 不掉玩家已装备的技能
    public void dropSkill(int mission) {
        // Skill drops use a fixed 20% chance with no getDropRata scaling, and reroll while the
        // pick equals the skill in save slot 1 or 2.
        if (GameRandom.isSuccessF(0.2f)) {// 20%率
            int shill = GameRandom.restlt_3(ACTIVESKILLTYPE);
            while (shill == savedata[0].skillData.equipSkill[1] || shill == savedata[0].skillData.equipSkill[2]) {
                shill = GameRandom.restlt_3(ACTIVESKILLTYPE);
                logWhile("掉技能循环");
            }
            battleItems.add(new BattleItem(shill, (byte) 107, x + GameRandom.result(-nearDistance, nearDistance), y + GameRandom.result(-nearDistance, nearDistance)));
        }
    }

    public void dropBattleItem(int mission) {

    }

    //材料掉落
    public void dropMaterial(int mission) {
        // job picks both the chance and a coefficient for the second weight, shifting the weighted
        // pick between the two base materials.
        float dropRand = 0;
        float materialCoe = 0;
        switch (job) {
            case 1:
                dropRand = DropRate_Def.datas[mission].MonsterBase1Coe;
                materialCoe = DropRate_Def.datas[mission].Weight2Coe1;
                break;
            case 2:
                dropRand = DropRate_Def.datas[mission].MonsterBase2Coe;
                materialCoe = DropRate_Def.datas[mission].Weight2Coe2;
                break;
            case 3:
                dropRand = DropRate_Def.datas[mission].MonsterBase3Coe;
                materialCoe = DropRate_Def.datas[mission].Weight2Coe3;
                break;
        }
        if (GameRandom.isSuccessF(dropRand * getDropRata())) {// 掉落率
            int whichDrop = GameRandom.getWeightsIndex(DropRate_Def.datas[mission].MaterialWeight1, (int) (DropRate_Def.datas[mission].MaterialWeight2 * materialCoe));
            int inType = 0;
            switch (whichDrop) {
                case 0:
                    inType = DropRate_Def.datas[mission].BaceMaterial1 - 1;//配置表从1开始 下标从0开始
                    break;
                case 1:
                    inType = DropRate_Def.datas[mission].BaceMaterial2 - 1;
                    break;
            }

            float paperDropX = x + GameRandom.result(-nearDistance, nearDistance);
            float paperDropY = y + GameRandom.result(-nearDistance, nearDistance);

            battleItems.add(new BattleItem(inType, (byte) 102, paperDropX, paperDropY));
        }
    }

    //boss掉落突破材料
    public void dropSpMaterial(int mission) {
        // Only bosses (job 3) roll for the break material.
        if (job == 3 && GameRandom.isSuccessF(DropRate_Def.datas[mission].BreakMaterialPro * getDropRata())) {
            int inType = DropRate_Def.datas[mission].BreakMaterial1 - 1;//配置表从1开始 下标从0开始
            battleItems.add(new BattleItem(inType, (byte) 103, x + GameRandom.result(-nearDistance, nearDistance), y + GameRandom.result(-nearDistance, nearDistance)));
        }
    }

    //图纸掉落
    public void dropPaper(int mission) {
        float paperRand = DropRate_Def.datas[mission].PaperPro;
        if (GameRandom.isSuccessF(paperRand * getDropRata())) {
            // Four weighted paper choices, each table id shifted from 1-based to a 0-based index.
            int whichDrop = GameRandom.getWeightsIndex(DropRate_Def.datas[mission].Weight1, DropRate_Def.datas[mission].Weight2, DropRate_Def.datas[mission].Weight3, DropRate_Def.datas[mission].Weight4);
            int inType = 0;
            switch (whichDrop) {
                case 0:
                    inType = DropRate_Def.datas[mission].Paper1 - 1;//配置表从1开始 下标从0开始
                    break;
                case 1:
                    inType = DropRate_Def.datas[mission].Paper2 - 1;
                    break;
                case 2:
                    inType = DropRate_Def.datas[mission].Paper3 - 1;
                    break;
                case 3:
                    inType = DropRate_Def.datas[mission].Paper4 - 1;
                    break;
            }
            float paperDropX = x + GameRandom.result(-nearDistance, nearDistance);
            float paperDropY = y + GameRandom.result(-nearDistance, nearDistance);

            battleItems.add(new BattleItem(inType, (byte) 101, paperDropX, paperDropY));
        }
    }

    //装备掉落 按权重决定品质
    public void dropEquip(int mission) {
        // Same pattern as dropMaterial, but the weighted pick chooses between two quality ids for
        // the equipment item.
        float dropRand = 0;
        float equipCoe = 0;
		switch (job) {
		case 1:
			dropRand = DropRate_Def.datas[mission].Monster1Coe;
			equipCoe = DropRate_Def.datas[mission].Weight2Coe1;
			break;
		case 2:
			dropRand = DropRate_Def.datas[mission].Monster2Coe;
			equipCoe = DropRate_Def.datas[mission].Weight2Coe2;
			break;
		case 3:
			dropRand = DropRate_Def.datas[mission].Monster3Coe;
			equipCoe = DropRate_Def.datas[mission].Weight2Coe3;
			break;
		}
        if (GameRandom.isSuccessF(dropRand * getDropRata())) {
            int whichDrop = GameRandom.getWeightsIndex(DropRate_Def.datas[mission].QualityWeight1, (int) (DropRate_Def.datas[mission].QualityWeight2 * equipCoe));
            int quality = 0;
            switch (whichDrop) {
                case 0:
                    quality = DropRate_Def.datas[mission].QualityID1;//对应品质
                    break;
                case 1:
                    quality = DropRate_Def.datas[mission].QualityID2;//对应品质
                    break;
            }
            battleItems.add(new BattleItem((byte) 104, x + GameRandom.result(-nearDistance, nearDistance), y + GameRandom.result(-nearDistance, nearDistance), quality));
        }
    }

    //boss掉落战舰碎片
    public void dropPiece(int mission) {
        // Bosses roll for a random piece of the mission row's ship; a negative ShipIDForPaper
        // means no roll.
        int paperID = DropRate_Def.datas[mission].ShipIDForPaper;
        float piceRand = DropRate_Def.datas[mission].ShipPaperPro * getDropRata();
        if (job == 3) {
            if (paperID >= 0 && GameRandom.isSuccessF(piceRand)) {
                int equipID = AllShip_Def.getShipType(paperID);
                int type = Piece_def.getPieceType(GameRandom.restlt_3(Piece_def.getShipPieceID(equipID)));
                battleItems.add(new BattleItem(type, (byte) 108, x + GameRandom.result(-nearDistance, nearDistance), y + GameRandom.result(-nearDistance, nearDistance)));
            }
        }
    }

    //世界战斗掉落 按损失的血量比例和队伍战力计算 最后一艘战舰再掉一个宝箱
    public void dropWBItem() {
        // Only with lastGameStatusPVPPlay 87. The value is the hp lost since the last drop as a
        // share of the side's max hp, times the team's combat (80% for the own side), and the
        // high-water mark then moves to current hp: 10000 before, 8000 now, max 20000 and combat
        // 50000 give 0.1 × 50000 = 5000.
        if (lastGameStatusPVPPlay == 87) {
            int dropValue;
            if (camp == 3) {
                dropValue = (int) ((float) (InterstellarCover.pvp_play.maxEnemyDropWBItemHP - InterstellarCover.pvp_play.allEnemyCurHP) / InterstellarCover.pvp_play.allEnemyMaxHP
                        * savedata[selNetEnemyIndex].allTeamData[enemyTeamID_WB].getCombat(savedata[selNetEnemyIndex]));
                InterstellarCover.pvp_play.maxEnemyDropWBItemHP = InterstellarCover.pvp_play.allEnemyCurHP;
            } else {
                dropValue = (int) ((float) (InterstellarCover.pvp_play.maxMyDropWBItemHP - InterstellarCover.pvp_play.allSprteCurHP) / InterstellarCover.pvp_play.allSprteMaxHP
                        * savedata[0].allTeamData[InterstellarCover.worldBattle_Map.curBattleTeam].getCombat(savedata[0]) * 0.8f);
                InterstellarCover.pvp_play.maxMyDropWBItemHP = InterstellarCover.pvp_play.allSprteCurHP;
            }
            if (dropValue <= 0) {
                dropValue = 0;
            }

            BattleItem_WB wb = new BattleItem_WB();
            wb.camp = camp;
            wb.x = x;
            wb.y = y;
            // The reward type is a chain of rolls: 10% for the first, else 40%, else 30%, else the
            // last, giving 10%, 36%, 16.2% and 37.8% overall; each amount is the value over a
            // per-type divisor, times a random 0.8–1.2, rounded up.
            if (GameRandom.isSuccessF(0.1f)) {
                wb.wangruiID = 1040001;
                wb.num = MathUtils.ceil(dropValue / 2000f * GameRandom.result(0.8f, 1.2f));
            } else if (GameRandom.isSuccessF(0.4f)) {
                wb.wangruiID = 1040000;
                wb.num = MathUtils.ceil(dropValue / 4f * GameRandom.result(0.8f, 1.2f));
            } else if (GameRandom.isSuccessF(0.3f)) {
                wb.wangruiID = 1040011;
                wb.num = MathUtils.ceil(dropValue / 200f * GameRandom.result(0.8f, 1.2f));
            } else {
                wb.wangruiID = 1040012;
                wb.num = MathUtils.ceil(dropValue / 200f * GameRandom.result(0.8f, 1.2f));
            }
            battleItems_WB.add(wb);

            // A box is added when the camp's ship list holds at most one ship. Its value is the
            // box high-water mark as a share of max hp times team combat, and thresholds 3000,
            // 7000, 12000 and 18000 set quality 1 to 5, so 8000 gives quality 3; the quality is
            // also stored for the finish screen.
            ArrayList<AllShip> ships = AllRole.getShips(camp);
            int shipNum = 0;
            for (int i = 0; i < ships.size(); i++) {
                shipNum++;
            }

            if (shipNum <= 1) {
                BattleItem_WB bb = new BattleItem_WB();
                bb.camp = camp;
                bb.x = x + 50;
                bb.y = y;
                int boxValue;
                if (camp == 3) {
                    boxValue = (int) ((float) InterstellarCover.pvp_play.maxEnemyDropWBBoxHP / InterstellarCover.pvp_play.allEnemyMaxHP
                            * savedata[selNetEnemyIndex].allTeamData[enemyTeamID_WB].getCombat(savedata[selNetEnemyIndex]));
                } else {
                    boxValue = (int) ((float) InterstellarCover.pvp_play.maxMyDropWBBoxHP / InterstellarCover.pvp_play.allSprteMaxHP
                            * savedata[0].allTeamData[InterstellarCover.worldBattle_Map.curBattleTeam].getCombat(savedata[0]) * 0.8f);
                }
                if (boxValue <= 3000) {
                    bb.wangruiID = 1040002;
                    bb.quality = 1;
                } else if (boxValue > 3000 && boxValue <= 7000) {
                    bb.wangruiID = 1040003;
                    bb.quality = 2;
                } else if (boxValue > 7000 && boxValue <= 12000) {
                    bb.wangruiID = 1040004;
                    bb.quality = 3;
                } else if (boxValue > 12000 && boxValue <= 18000) {
                    bb.wangruiID = 1040005;
                    bb.quality = 4;
                } else {
                    bb.wangruiID = 1040006;
                    bb.quality = 5;
                }
                bb.num = 1;
                battleItems_WB.add(bb);
                UI_WorldBattle_Finish.itemBoxQuality = bb.quality;
            }
        }
    }

    //清理所有装备和血条
    @Override
    public void clear() {
        // After the parent's clear, each equipment object is cleared and its slot nulled, and the
        // ship's own bar is flagged for removal.
        super.clear();
        for (int i = 0; i < weapons.length; i++) {
            if (weapons[i] != null) {
                weapons[i].clear();
                weapons[i] = null;
            }
        }

        for (int i = 0; i < cannons.length; i++) {
            if (cannons[i] != null) {
                cannons[i].clear();
                cannons[i] = null;
            }
        }

        for (int i = 0; i < engines.length; i++) {
            if (engines[i] != null) {
                engines[i].clear();
                engines[i] = null;
            }
        }

        if (shipBlood != null) {
            shipBlood.isRemove = true;
            shipBlood = null;
        }
    }

    /**
     * True for any slot whose skill type is not 42; getFireSkillDis adds 99999 of range for such
     * slots.
     */
    public boolean isPromptSkill(int skillID) {
        return curSkillType[skillID] != 42;
    }

}
