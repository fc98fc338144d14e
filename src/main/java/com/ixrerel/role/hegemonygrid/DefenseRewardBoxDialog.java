/*
 * Shows the defense reward dialog: a panel with resource totals, a row of five box kinds that open
 * in a staggered animation, then a scrolling grid that reveals each reward item. itemStatus drives
 * the flow: 0 waits for the open button and plays the box animations, 1 means there are no boxes,
 * and 2 reveals the items. run() advances the tick counters while the draw methods advance each
 * kind's animation counter, so both have to be called every frame for status 0 to reach status 2.
 * setShow() lays out defBoxes through init(), so defBoxes and boxNum need to be filled before it
 * is called. The touch handlers act only while isCanControl() allows input.
 */
package com.ixrerel.role.hegemonygrid;

import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.interstellar.net.ClientMessage;
import com.brivavan.interstellar.net.CommonUserClient;
import com.brivavan.interstellar.net.MessageManager;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.StaticsFunction;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.biz.UserBiz;
import com.brivavan.worldbattle.DefRewardItem;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.ui.AllUI;
import com.ixrerel.ui.ItemPainter;

public class DefenseRewardBoxDialog extends StaticsVariables {
   public static CollisionArea[] curHUDArea;
   public static Playerr curImgHUD = new Playerr(Sys.spriteRoot + "UI_finish", true, true, false);
   public static Playerr boxAction = new Playerr(Sys.spriteRoot + "TX_dropitems", true, true, false);
   public boolean isShow = false;
   public boolean isCanControl;
   /**
    * Starts very negative so run() never counts it up to the hide threshold of 3 unless
    * setNotShow() resets it to 0.
    */
   public int timeNotShow = -99999999;
   public int energy;
   public int metal;
   public int crystal;
   public int gold;
   public int honor;
   public int pressMenuHUD = -1;
   public float moveY;
   public float pressY;
   public float pressY2;
   public int existTime;
   public int boxTime;
   public boolean isMovingItem;
   public boolean isOpened;
   /**
    * These are the values of itemStatus; the switch statements below use the literals 0, 1 and 2
    * directly.
    */
   public final byte ITEMSTATUS_开宝箱 = 0;
   public final byte ITEMSTATUS_没有宝箱 = 1;
   public final byte ITEMSTATUS_开完宝箱 = 2;
   public byte itemStatus;
   public int time_开完宝箱;
   /**
    * Per box kind, index 0 to 4: the boxTime tick at which its opening animation starts, the
    * frames it has played, and how many boxes of that kind there are.
    */
   public int[] boxOpenStartTime = new int[5];
   public int[] boxOpenTime = new int[5];
   public int[] boxNum = new int[5];
   public final int perFanyeTime = 12;
   /**
    * Grid spacing in pixels is 6 columns 120 apart and rows 108 apart; initProp and the 720x216
    * clip in draw开完宝箱 use the same figures as literals.
    */
   public final int itemjianjuX = 120;
   public final int itemjianjuY = 108;

   public DefenseRewardBoxDialog() {
   }

   public void init() {
      this.initImage();
      this.initProp();
   }

   public void initImage() {
      // Area rectangles come from action 10, frame 3 of the panel, offset by half the HUD size.
      // Area 1 is the button, areas 2 to 5 hold the resources, area 6 is the grid origin, areas 6
      // to 17 take drags and area 18 holds the title.
      curHUDArea = curImgHUD.getAction(10).getFrameId(3).getReformedCollisionAreas(Global.halfHUDW, Global.halfHUDH);
   }

   public void initProp() {
      DefBox.initSortItem();
      for(int i = 0; i < defBoxes.size(); ++i) {
          DefBox defBox = defBoxes.get(i);

         if(defBox.isBox()) {
            // Index i goes to column i % 6 and row i / 6, so i = 7 lands at centre +120 in x and
            // centre -10 +108 in y. Entries that are not boxes keep their position.
            defBox.x = curHUDArea[6].centerX() + i % 6 * 120;
            defBox.y = curHUDArea[6].centerY() - 10.0F + (float)(i / 6 * 108);
         }
      }

      this.initItemStatus();
      this.isOpened = false;
      this.boxTime = 0;
      this.time_开完宝箱 = 0;
      // The scroll offset and its lower limit both start at 0, so nothing can be dragged until the
      // reveal has scrolled.
      itemPianYiY = 0.0F;
      maxItemPianUiY = 0.0F;
      this.pressY2 = 0.0F;
      this.pressY = 0.0F;
   }

   /**
    * Staggers the kinds 8 ticks apart and skips empty ones: boxNum {0,3,0,2,1} gives starts
    * {99999999,1,99999999,9,17}. The huge value keeps an empty kind on its closed frame.
    */
   public void initBoxOpenStartTime() {
      int k = 0;

      for(int i = 0; i < this.boxOpenStartTime.length; ++i) {
         int count = this.boxNum[i];
         if(count > 0) {
            this.boxOpenStartTime[i] = k * 8 + 1;
            ++k;
         } else if(count <= 0) {
            this.boxOpenStartTime[i] = 99999999;
         }

         this.boxOpenTime[i] = 0;
      }

   }

   public void initItemStatus() {
      // With no boxes the dialog goes straight to status 1. Otherwise it starts in status 0 with
      // the field false, which only matters later because isCanControl() ignores the field outside
      // status 2.
      if(!this.isHaveBox()) {
         this.setItemStatus((byte)1);
         this.isCanControl = true;
      } else {
         this.isCanControl = false;
         this.setItemStatus((byte)0);
      }

   }

   public void setItemStatus(byte status) {
      if(this.itemStatus == status) {
    	  return;
      }

      this.itemStatus = status;

   }

   public boolean isHaveBox() {
      for(int i = 0; i < defBoxes.size(); ++i) {
    	  DefBox defBox = defBoxes.get(i);
         if(defBox.isBox()) {
            return true;
         }
      }

      return false;
   }

   public void toSide() {
      // Clamps the scroll offset into [maxItemPianUiY, 0], where maxItemPianUiY is the most
      // negative offset the reveal has reached, so a drag cannot pass the last shown row or the
      // top.
      if(itemPianYiY <= maxItemPianUiY) {
         itemPianYiY = maxItemPianUiY;
      }

      if(itemPianYiY >= 0.0F) {
         itemPianYiY = 0.0F;
      }

   }

   public boolean isCanControl() {
      // Statuses 0 and 1 always accept input; status 2 waits until draw开完宝箱 has shown every item
      // and set the field.
      return this.itemStatus != 2?true:this.isCanControl;
   }

   public void setShow() {
      this.isShow = true;
      // init() lays out defBoxes again and resets the timers, so showing the dialog again replays
      // the whole sequence.
      this.init();
   }

   /**
    * Fills the dialog with 15 sample items that alternate between two ids, counting them into
    * boxNum of the dialog held by InterstellarCover.worldBattle_Map rather than this instance.
    */
   public void testAddItem() {
      int i;
      for(i = 0; i < this.boxNum.length; ++i) {
         this.boxNum[i] = 0;
      }

      defBoxes.clear();

      for( i = 0; i < 15; ++i) {
         DefRewardItem item = new DefRewardItem(1040001, 10, 2);
         if(i % 2 == 0) {
            item = new DefRewardItem(1010000, 10, 2);
         }

         int type = UserBiz.getItemType(item.wangruiId);
         int quality = ItemPainter.getQuality(item.wangruiId);
         byte kind = StaticsFunction.getItemKind(item.wangruiId);
         DefBox dropItem = new DefBox(type, quality, kind);
         dropItem.itemData = item;
         defBoxes.add(dropItem);
         // Index boxId - 1 puts box id 1 in slot 0.
         InterstellarCover.worldBattle_Map.defenseRewardBoxDialog.boxNum[item.boxId - 1] += 1;
      }
   }

   public void setNotShow() {
      // Starts the close countdown; run() hides the dialog on its third call after this.
      this.timeNotShow = 0;
      InterstellarCover.worldBattle_Map.isCanGetDefenseRewardBox = false;
   }

   public void run() {
      ++this.existTime;
      ++this.timeNotShow;
      if(this.timeNotShow >= 3) {
         this.timeNotShow = -99999999;
         this.isShow = false;
      }

      switch(this.itemStatus) {
      case 0:
         // When no box is left, the dialog falls to status 1 and allows input.
         if(!this.isHaveBox()) {
            this.setItemStatus((byte)1);
            this.isCanControl = true;
         } else {
            if(!this.isOpened) {
               // Until the open button is released, boxTime stays 0, so no kind reaches its start
               // tick.
               this.boxTime = 0;
               break;
            }
            ++this.boxTime;

            // Scanning from index 4 down, only the highest non-empty kind is checked, because it
            // has the latest start tick. Once its counter, which draw开宝箱 advances, reaches 23, the
            // status becomes 2 and the reward request is sent with the session id.
            for(int i = this.boxOpenStartTime.length - 1; i >= 0; --i) {
               if(this.boxNum[i] > 0) {
                  if(this.boxOpenTime[i] >= 23) {
                     this.setItemStatus((byte)2);
                     this.time_开完宝箱 = 0;
                     CommonUserClient.ResultBodyType type = CommonUserClient.ResultBodyType.S_GetDefReward;
                     Object obj[] = new Object[]{sessionView.getSessionId()};
                     MessageManager.putClientMessage(new ClientMessage(type, 10160043, obj, null));
                  }
                  break;
               }
            }
         }
         break;
      case 1:
         break;
      case 2:
         // Counts the ticks since opening finished; draw开完宝箱 uses this count to time the item
         // reveals, the scrolling and the return of control.
         ++this.time_开完宝箱;
      }
   }

   public void paintHUD(Graphics g) {
      if(this.isShow) {
         AllUI.drawMengban(g);
         curImgHUD.getAction(10).getFrameId(3).paintFrame(g, (float)(Global.scrWidth / 2), (float)(Global.scrHeight / 2), 0.0F, true, 1.0F, 1.0F);
         AllUI.font.drawString(g, curLan.zhushoujiangli, curHUDArea[18].centerX(), curHUDArea[18].centerY(), 3, -16528406, -16711681, 28);
         // Icons from action 8, frames 0 to 3, sit beside areas 2 to 5 and show gold, crystal,
         // metal and energy in that order; honor is drawn to the right of area 3.
         curImgHUD.getAction(8).getFrameId(0).paintFrame(g, curHUDArea[2].x + 20.0F, curHUDArea[2].centerY(), 0.0F, true, 1.0F, 1.0F);
         AllUI.font.drawString(g, this.gold + "", curHUDArea[2].x + 70.0F, curHUDArea[2].centerY(), 6, -1, 28);
         curImgHUD.getAction(8).getFrameId(1).paintFrame(g, curHUDArea[3].x - 30.0F, curHUDArea[3].centerY(), 0.0F, true, 1.0F, 1.0F);
         AllUI.font.drawString(g, this.crystal + "", curHUDArea[3].x + 20.0F, curHUDArea[3].centerY(), 6, -1, 28);
         curImgHUD.getAction(8).getFrameId(2).paintFrame(g, curHUDArea[4].x + 20.0F, curHUDArea[4].centerY(), 0.0F, true, 1.0F, 1.0F);
         AllUI.font.drawString(g, this.metal + "", curHUDArea[4].x + 70.0F, curHUDArea[4].centerY(), 6, -1, 28);
         curImgHUD.getAction(8).getFrameId(3).paintFrame(g, curHUDArea[5].x - 30.0F, curHUDArea[5].centerY(), 0.0F, true, 1.0F, 1.0F);
         AllUI.font.drawString(g, this.energy + "", curHUDArea[5].x + 20.0F, curHUDArea[5].centerY(), 6, -1, 28);
         AllUI.font.drawString(g, curLan.honorValue + ":" + this.honor, curHUDArea[3].x + 50.0F + 20.0F, curHUDArea[3].centerY(), 6, -1, 28);
         switch(this.itemStatus) {
         case 0:
            this.draw开宝箱(g);
            break;
         case 1:
            this.draw没有宝箱(g);
            break;
         case 2:
            this.draw开完宝箱(g);
         }
      }

   }

   /**
    * Draws the five kinds at x = area 6 centre -80 + i*135, so i = 1 gives +55 and i = 5 gives
    * +595, each using action i+3. Painting also advances boxOpenTime for kinds that have started,
    * which is the counter run() waits on. A sound plays once when the counter equals 2, and the
    * frame wraps every 60 counts.
    */
   public void draw开宝箱(Graphics g) {
      int i;
      for(i = 1; i < 6; ++i) {
         int boxJi = this.boxNum[i - 1];
         if(this.isOpened && this.boxTime >= this.boxOpenStartTime[i - 1]) {
            ++this.boxOpenTime[i - 1];
            if(this.boxOpenTime[i - 1] == 2) {
               sound.playSound(22);
            }

            boxAction.getAction(i + 3).getFrameId(this.boxOpenTime[i - 1] % 60).paintFrame(g, curHUDArea[6].centerX() - 80.0F + (float)(i * 135), curHUDArea[6].centerY() + 40.0F, 0.0F, true, 0.4F, 0.4F);
         } else {
            boxAction.getAction(i + 3).getFrameId(0).paintFrame(g, curHUDArea[6].centerX() - 80.0F + (float)(i * 135), curHUDArea[6].centerY() + 40.0F, 0.0F, true, 0.4F, 0.4F);
         }

         AllUI.drawName(g, "X " + boxJi, curHUDArea[6].centerX() - 80.0F + (float)(i * 135), curHUDArea[6].centerY() + 40.0F + 60.0F, 3, 20, 0.4F);
      }

      // The button in area 1 shows its pressed frame while pressMenuHUD is 1.
      curImgHUD.getAction(3).getFrameId(this.pressMenuHUD == 1?1:0).paintFrame(g, curHUDArea[1].centerX(), curHUDArea[1].centerY(), 0.0F, false, 1.0F, 1.0F);
      AllUI.font.drawString(g, curLan.openAll, curHUDArea[1].centerX(), curHUDArea[1].centerY() - 1.0F, 3, -16777216, -1, 20);
   }

   /**
    * Uses the same layout as draw开宝箱 but plays no sound and draws its labels with font.drawString.
    */
   public void draw没有宝箱(Graphics g) {
      int i;
      for(i = 1; i < 6; ++i) {
         int count = this.boxNum[i - 1];
         if(this.isOpened && this.boxTime >= this.boxOpenStartTime[i - 1]) {
            ++this.boxOpenTime[i - 1];
            boxAction.getAction(i + 3).getFrameId(this.boxOpenTime[i - 1] % 60).paintFrame(g, curHUDArea[6].centerX() - 80.0F + (float)(i * 135), curHUDArea[6].centerY() + 40.0F, 0.0F, true, 0.4F, 0.4F);
         } else {
            boxAction.getAction(i + 3).getFrameId(0).paintFrame(g, curHUDArea[6].centerX() - 80.0F + (float)(i * 135), curHUDArea[6].centerY() + 40.0F, 0.0F, true, 0.4F, 0.4F);
         }

         AllUI.font.drawString(g, "X " + count, curHUDArea[6].centerX() - 80.0F + (float)(i * 135), curHUDArea[6].centerY() + 40.0F + 60.0F, 3, -1, 20);
      }

      curImgHUD.getAction(3).getFrameId(this.pressMenuHUD == 1?1:0).paintFrame(g, curHUDArea[1].centerX(), curHUDArea[1].centerY(), 0.0F, false, 1.0F, 1.0F);
      AllUI.font.drawString(g, curLan.openAll, curHUDArea[1].centerX(), curHUDArea[1].centerY() - 1.0F, 3, -16777216, -1, 20);
   }

   public void draw开完宝箱(Graphics g) {
      // The clip spans 6 columns of 120 and 2 rows of 108, so at most two rows are visible at
      // once.
      clipF(g, curHUDArea[6].x, curHUDArea[6].y, 720.0F, 216.0F);

      int i;
      int yuzhi;
      for(i = 0; i < defBoxes.size(); ++i) {
         // Item i appears at tick i*5, plus a 12-tick pause for each row from the third on: i = 11
         // gives 55, i = 12 gives 72 and i = 18 gives 114.
         yuzhi = i * 5 + (i >= 12?(i >= 12?(i - 12) / 6 + 1:0):0) * 12;
         // At the first item of each row from the third on, the 12 ticks before it appears move
         // the grid up 9 px per paint, with 1 px given back on the last, so a row scrolls 107 px.
         // The reached offset becomes both the drag limit and the drag base.
         if(i >= 12 && i % 6 == 0 && this.time_开完宝箱 >= yuzhi - 12 && this.time_开完宝箱 < yuzhi && !this.isCanControl()) {
            itemPianYiY -= 9.0F;
            if(this.time_开完宝箱 == yuzhi - 1) {
               ++itemPianYiY;
            }

            maxItemPianUiY = itemPianYiY;
            this.pressY2 = itemPianYiY;
         }

         if(this.time_开完宝箱 >= yuzhi) {

            defBoxes.get(i).paint(g);
            
            
         }

         // Control returns 12 ticks after the last item appears: with 15 items, i = 14 gives 82,
         // so control returns at 94. The equality test needs a paint on exactly that tick.
         if(i == defBoxes.size() - 1 && this.time_开完宝箱 == yuzhi + 12) {
            this.isCanControl = true;
         }
      }

      g.resetClip();
      curImgHUD.getAction(3).getFrameId(this.pressMenuHUD == 1?1:0).paintFrame(g, curHUDArea[1].centerX(), curHUDArea[1].centerY(), 0.0F, false, 1.0F, 1.0F);
      AllUI.font.drawString(g, curLan.ok, curHUDArea[1].centerX(), curHUDArea[1].centerY() - 1.0F, 3, -16777216, -1, 20);
   }

   public void pressHUD(float x, float y, int id) {
      if(this.isCanControl()) {
         // Records the area under the touch. Areas 6 to 17 are the item grid and start a drag from
         // y; area 1 is handled only on release.
         this.pressMenuHUD = AllUI.getPointNum(curHUDArea, x, y, (byte)1);
         switch(this.pressMenuHUD) {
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
         case 17:
            this.pressY = y;
            this.isMovingItem = true;
         case 1:
         default:
         }
      }
   }

   public void releasedHUD(float x, float y, int id) {
      if(this.isCanControl()) {
         int phase = AllUI.getPointNum(curHUDArea, x, y, (byte)2);
         // An action fires only when the release lands on the same area as the press.
         if(phase == this.pressMenuHUD) {
            switch(phase) {
            case 1:
               switch(this.itemStatus) {
               case 0:
                  // The first release in status 0 starts the staggered opening; later presses do
                  // nothing until run() moves to status 2.
                  if(!this.isOpened) {
                     this.isOpened = true;
                     this.initBoxOpenStartTime();
                     this.boxTime = 0;
                  }
                  break;
               case 1:
                  // With no boxes there is nothing to animate, so the reward request is sent here
                  // and the dialog closes.
                  CommonUserClient.ResultBodyType pro1 = CommonUserClient.ResultBodyType.S_GetDefReward;
                  Object obj1[] = new Object[]{sessionView.getSessionId()};
                  MessageManager.putClientMessage(new ClientMessage(pro1, 10160043, obj1, null));
                  this.setNotShow();
                  break;
               case 2:
                  // In status 2 run() has already sent the request, so this only closes the
                  // dialog.
                  this.setNotShow();
               }
            }
         }

         if(this.itemStatus == 2 && this.isCanControl()) {
            // Saves the current offset as the base for the next drag.
            this.pressY2 = itemPianYiY;
         }

         this.pressMenuHUD = -1;
         this.isMovingItem = false;
      }
   }

   public void moveHUD(float x, float y, int id) {
      if(this.isCanControl()) {
         if(this.itemStatus == 2 && this.isMovingItem) {
            // The offset is the drag distance plus the saved base, then clamped: a base of -107, a
            // press at 300 and a move to 350 give -57.
            itemPianYiY = y - this.pressY;
            itemPianYiY += this.pressY2;
            this.toSide();
         }
      }
   }
}
