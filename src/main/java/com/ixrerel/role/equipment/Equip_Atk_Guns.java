/*
 * Keeps a gun turret's attack, firing intervals and range in line with its battery table entry,
 * its level, the ship's passive skills and the ship's kind-10 weapons. Construction runs
 * initConstructorProp, then init, which sets the level, loads images and computes stats. Each run
 * tick returns early when removed, advances timers, moves through runLocation, refreshes stats and
 * then aims and fires through runRotaAndAtk. Here level adds range, while damage grows with level
 * only through LvUpPropNum and the intervals ignore level entirely.
 */
package com.ixrerel.role.equipment;

import com.brivavan.engine.Global;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.def.Battery_Def;
import com.brivavan.user.interstellar.def.CoeCoe4_Def;
import com.ixrerel.role.ship.AllShip;

public class Equip_Atk_Guns extends Equip_Atk {

     public Equip_Atk_Guns(int type, AllShip curShip, float x, float y, int kind, float rotatateX, float rotatateY, int id) {
          initConstructorProp(type, curShip, x, y, kind, rotatateX, rotatateY, id);

          // init runs only after initConstructorProp has received every constructor argument.
          init(type);
     }

     @Override
     public void init(int type) {
          // setLevel precedes initProp because the attack and range formulas read level.
          setLevel(type);
          initImage(type);
          initProp(type);
     }

     @Override
     public void initImage(int type) {
          super.initImage(type);
     }

     @Override
     public void initProp(int type) {
          super.initBatteryProp(type);
          // Subject to the same PVP gate as in run, so stats may not be derived at construction in
          // PVP.
          getProp();
     }

     // ///////////////////////////////////////
     // ////////////// run ////////////////////
     // ///////////////////////////////////////

     @Override
     public void run() {
          if (isRemove()) return;
          runExistTime();
          run失效状态();
          runLocation();
          // Unlike the other turrets, stats are refreshed after runLocation rather than before it,
          // though still ahead of runRotaAndAtk.
          getProp();
          runRotaAndAtk(5);
     }

     public void getProp() {
          // In PVP this skips only the main-loop counts whose remainder by 30 equals ran30, so
          // stats refresh on most ticks; outside PVP every call recomputes.
          if (isPVP() && Global.MAIN_LOOP % 30 == ran30) return;
          getATTack();
          getATTInterval();
          getATTDis();
     }

     public void getATTack() {
          // Base damage: Attack 100, LvUpPropNum 5 and level 4 give 120.
          initAttack = (int) (Battery_Def.datas[Battery_Def.getBatteryID(type_小)].Attack + LvUpPropNum * level);
          int addAtkByPassive1 = 0;
          // Passive-skill number 0 is a flat addition; addAtkByPassive1 stays 0 and contributes
          // nothing.
          int addAtkByPassive2 = getPassiveSkillNum(getCurShip(), 0);
          int addAtkByPassive3 = 0;
          float addAtkBili = 0;
          if (getCurShip() != null) {
               for (int i = 0; i < getCurShip().weapons.length; i++) {
                    // Every non-null kind-10 weapon counts here, available or not, unlike the
                    // range loop.
                    if (getCurShip().weapons[i] != null && getCurShip().weapons[i].getKind() == 10) {
                         addAtkBili += getCurShip().weapons[i].addAtkBili;
                    }
               }
          }
          int scopeAddAtk = (int) (initAttack * addAtkBili);
          // At or below 30% of hp_max, passive-skill number 3 is read as a percentage of
          // initAttack.
          if (getCurShip() != null && getCurShip().getHp() <= getCurShip().hp_max * 0.3f) {
               addAtkByPassive3 += getPassiveSkillNum(getCurShip(), 3);
          }
          // Reuses the variable to hold the bonus itself: 120 × 20 / 100 = 24.
          addAtkByPassive3 = (initAttack * addAtkByPassive3 / 100);
          attack = initAttack + addAtkByPassive1 + addAtkByPassive2 + scopeAddAtk + addAtkByPassive3;
     }

     public void getATTInterval() {
          // The per-shot interval has no level term here; only passive-skill number 22 shortens
          // it.
          AtkSmallInterval = Battery_Def.datas[Battery_Def.getBatteryID(type_小)].BulletInterval;
          int addIntvlByPassive1 = getPassiveSkillNum(getCurShip(), 22);
          AtkSmallInterval -= addIntvlByPassive1;
          // Floor of 1 keeps the per-shot interval positive even if the passive reduction exceeds
          // it.
          if (AtkSmallInterval <= 1) AtkSmallInterval = 1;
          totalBulletNumber = Battery_Def.datas[Battery_Def.getBatteryID(type_小)].BulletNumber;
          // Cycle length: Interval 60 plus 3 bullets × 10 gives 90.
          initAtkBigInterval = Battery_Def.datas[Battery_Def.getBatteryID(type_小)].Interval + totalBulletNumber * (AtkSmallInterval);
          int addIntvlByPassive2 = getPassiveSkillNum(getCurShip(), 5);
          // Passive-skill number 5 is a percentage cut: 90 with 20 gives 72.
          AtkBigInterval = initAtkBigInterval - initAtkBigInterval * addIntvlByPassive2 / 100;
     }

     public void getATTDis() {
          // Range gains spLvUpPropNum for each level / 5 step: AttackRange 300, spLvUpPropNum 10
          // and level 10 give 320.
          initAttackDis = (int) (Battery_Def.datas[Battery_Def.getBatteryID(type_小)].AttackRange + spLvUpPropNum * (level / 5));
          // 施法距离增加
          float addDistanceByPassiveBili = (100 + getPassiveSkillNum(getCurShip(), 7)) / 100.0f;
          int addDistanceScope = 0;
          float addDistancePVP = 0;
          float addDistanceByPassivePVP = 0;
          if (getCurShip() != null) {
               for (int k = 0; k < getCurShip().weapons.length; k++) {
                    // Only available kind-10 weapons add a flat range and a range ratio.
                    if (getCurShip().weapons[k] != null && getCurShip().weapons[k].isEquipAvailable() && getCurShip().weapons[k].getKind() == 10) {
                         addDistanceScope += getCurShip().weapons[k].attackRange;
                         addDistanceByPassivePVP += getCurShip().weapons[k].addAtkDisBili;
                    }
               }
          }
          int attackRangeEquip = (int) (addDistanceScope + initAttackDis * addDistanceByPassivePVP);
          // Example: 320 + (50 + 320 × 0.1 = 82) = 402, plus the CoeCoe4_Def PVP bonus if in PVP,
          // then × 1.2 for passive-skill number 7 at 20.
          attackRange = (int) ((initAttackDis + attackRangeEquip + (isPVP() ? CoeCoe4_Def.datas[0].pvpAddAtkDis : addDistancePVP)) * addDistanceByPassiveBili);
     }

     // ///////////////////////////////////////
     // ////////////// 绘制 ////////////////////
     // ///////////////////////////////////////

     @Override
     public void paint(Graphics g) {
          // Rendering is handled entirely by drawAnim; check and move are intentionally empty.
          drawAnim(g);
     }

     @Override
     public void check() {
     }

     @Override
     public void move() {
     }
}
