/*
 * Keeps a missile turret's attack, firing intervals and range in line with its battery table
 * entry, its level, the ship's passive skills and its kind-10 weapons. After initConstructorProp,
 * init sets the level, loads images and computes stats. Each run tick returns early once removed,
 * advances timers, refreshes stats through getProp, then moves and aims through runRotaAndAtk.
 * Level feeds only damage here, through both LvUpPropNum and spLvUpPropNum, while range and
 * intervals come from the table and passive skills.
 */
package com.ixrerel.role.equipment;

import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.def.Battery_Def;
import com.brivavan.user.interstellar.def.CoeCoe4_Def;
import com.ixrerel.role.ship.AllShip;

public class Equip_Atk_Missiles extends Equip_Atk {

     public Equip_Atk_Missiles(int type, AllShip curShip, float x, float y, int kind, float rotatateX, float rotatateY, int id) {
          initConstructorProp(type, curShip, x, y, kind, rotatateX, rotatateY, id);

          // init runs after initConstructorProp has received every constructor argument.
          init(type);
     }

     @Override
     public void init(int type) {
          // The level is set before initProp, since getATTack reads it twice.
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
          // In PVP the gate in getProp can skip this first computation unless existTime % 1000 is
          // 5.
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
          // Stats are updated ahead of runLocation and runRotaAndAtk for use in this tick.
          getProp();
          runLocation();
          runRotaAndAtk(5);
     }

     public void getProp() {
          // In PVP, stats refresh only when existTime % 1000 equals 5; otherwise, on every call.
          if (isPVP() && existTime % 1000 != 5) return;
          getATTack();
          getATTInterval();
          getATTDis();
     }

     public void getATTack() {
          // Two level terms: Attack 100, LvUpPropNum 5, spLvUpPropNum 8 and level 10 give 100 + 50
          // + 8 × (10 / 5) = 166.
          initAttack = (int) (Battery_Def.datas[Battery_Def.getBatteryID(type_小)].Attack + LvUpPropNum * level + spLvUpPropNum * (level / 5));
          // Despite the variable name, passive-skill number 6 is added flat in the final sum, not
          // applied as a ratio.
          int addAtkByPassiveBili = getPassiveSkillNum(getCurShip(), 6);
          int addAtkByPassive3 = 0;
          float addAtkBili = 0;
          if (getCurShip() != null) {
               for (int i = 0; i < getCurShip().weapons.length; i++) {
                    // Every non-null kind-10 weapon counts here, available or not.
                    if (getCurShip().weapons[i] != null && getCurShip().weapons[i].getKind() == 10) {
                         addAtkBili += getCurShip().weapons[i].addAtkBili;
                    }
               }
          }
          int scopeAddAtk = (int) (initAttack * addAtkBili);
          // At or below 30% of hp_max, passive-skill number 3 becomes a percentage bonus on
          // initAttack.
          if (getCurShip() != null && getCurShip().getHp() <= getCurShip().hp_max * 0.3f) {
               addAtkByPassive3 += getPassiveSkillNum(getCurShip(), 3);
          }
          addAtkByPassive3 = (initAttack * addAtkByPassive3 / 100);
          // Example: 166 + 10 + (166 × 0.1 = 16) + (166 × 20 / 100 = 33) = 225.
          attack = initAttack + addAtkByPassiveBili + scopeAddAtk + addAtkByPassive3;
     }

     public void getATTInterval() {
          AtkSmallInterval = Battery_Def.datas[Battery_Def.getBatteryID(type_小)].BulletInterval;
          int addIntvlByPassive = getPassiveSkillNum(getCurShip(), 22);
          AtkSmallInterval -= addIntvlByPassive;
          // The per-shot interval, after passive-skill number 22, never goes below 1.
          if (AtkSmallInterval <= 1) AtkSmallInterval = 1;
          totalBulletNumber = Battery_Def.datas[Battery_Def.getBatteryID(type_小)].BulletNumber;
          // Cycle: Interval plus one small interval per bullet, e.g. 60 + 3 × 10 = 90.
          initAtkBigInterval = Battery_Def.datas[Battery_Def.getBatteryID(type_小)].Interval + totalBulletNumber * (AtkSmallInterval);
          int addIntvlByPassive1 = getPassiveSkillNum(getCurShip(), 5);
          // A percentage cut from passive-skill number 5: 90 with 20 gives 72.
          AtkBigInterval = initAtkBigInterval - initAtkBigInterval * addIntvlByPassive1 / 100;
     }

     public void getATTDis() {
          // Base range comes straight from the table, with no level term.
          initAttackDis = Battery_Def.datas[Battery_Def.getBatteryID(type_小)].AttackRange;
          // 施法距离增加
          float addDistanceByPassiveBili = (100 + getPassiveSkillNum(getCurShip(), 7)) / 100.0f;
          int addDistanceScope = 0;
          float addDistancePVP = 0;
          float addDistanceByPassivePVP = 0;
          if (getCurShip() != null) {
               for (int k = 0; k < getCurShip().weapons.length; k++) {
                    // Only non-null, available kind-10 weapons add range.
                    if (getCurShip().weapons[k] != null && getCurShip().weapons[k].isEquipAvailable() && getCurShip().weapons[k].getKind() == 10) {
                         addDistanceScope += getCurShip().weapons[k].attackRange;
                         addDistanceByPassivePVP += getCurShip().weapons[k].addAtkDisBili;
                    }
               }
          }
          int attackRangeEquip = (int) (addDistanceScope + initAttackDis * addDistanceByPassivePVP);
          // Example: 300 + (50 + 300 × 0.1 = 80) = 380, plus the CoeCoe4_Def bonus in PVP, then ×
          // 1.2 for passive-skill number 7 at 20, giving 456 outside PVP.
          attackRange = (int) ((initAttackDis + attackRangeEquip + (isPVP() ? CoeCoe4_Def.datas[0].pvpAddAtkDis : addDistancePVP)) * addDistanceByPassiveBili);
     }

     // ///////////////////////////////////////
     // ////////////// 绘制 ////////////////////
     // ///////////////////////////////////////

     @Override
     public void paint(Graphics g) {
          // drawAnim does all the drawing; check and move are left empty.
          drawAnim(g);
     }

     @Override
     public void check() {
     }

     @Override
     public void move() {
     }
}
