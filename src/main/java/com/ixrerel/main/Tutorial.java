/*
 * Tracks the tutorial step values held in savedata[0].teachData, where a value from 1 to 9999
 * means that tutorial is in progress and 10000 or more is treated as finished or parked.
 * teachCorrection runs fixes after loading: it moves in-progress tutorials to fixed parked values,
 * so the game does not resume at a step it cannot restore. initTeachStep then starts or resumes a
 * tutorial depending on the current gameStatus screen, and in some cases it turns a parked value
 * back into an active step. isTeachPress reports whether any tutorial is active.
 */
package com.ixrerel.main;

import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.ixrerel.utils.FCStatics;

public class Tutorial extends StaticsVariables {

	
	/**
	 * Marks every tutorial done by giving each step 20000; the CoolPlay step ends at 20000 because
	 * the second assignment overrides 11840.
	 */
	public static void test跳过全部教学(){
		savedata[0].teachData.teach_shop_step = 20 *1000;
		savedata[0].teachData.teach_shopBlack_step = 20 *1000;
		savedata[0].teachData.teach_skill_step = 20 *1000;
		savedata[0].teachData.teach_mission_step = 20 *1000;
		savedata[0].teachData.teach_mission2_step = 20 *1000;
		savedata[0].teachData.teach_dock_step = 20 *1000;
		savedata[0].teachData.teach_PVPPlace_step = 20 *1000;
		savedata[0].teachData.teach_PVPPre_step = 20 *1000;
		savedata[0].teachData.teach_CoolPlay_step = 11840;
		savedata[0].teachData.teach_CoolPlay_step = 20 *1000;
		savedata[0].teachData.teach_Finish_step = 20 *1000;
		savedata[0].teachData.teach_Assemble_step = 20 *1000;
		savedata[0].teachData.teach_PVPPlay_step = 20 *1000;
		savedata[0].teachData.teach_DailyTask_step = 20 *1000;
		savedata[0].teachData.teach_PvePlay_step = 20 *1000;
	}
	
	/**
	 * Skipping runs first, so in test builds every correction below sees 20000 and changes
	 * nothing.
	 */
	public static void teachCorrection(){

		if(FCStatics.isTest) test跳过全部教学();
		correct试玩教学();
		correct关卡选择教学();
		correct关卡选择2教学();
		correct商店教学();
		correct黑商教学();
		correct技能教学();
		correct船坞教学();
		correctPvp布阵教学();
		correctPvp准备教学();
		correct胜利失败界面教学();
		correct战舰合成界面教学();
		correctPVP战斗界面教学();
		correct任务界面教学();
	}
	
	
	private static void correct试玩教学(){
		// Steps already at 10000 or more and steps still at 0 are left alone; any in-progress
		// value becomes 11840.
		if(savedata[0].teachData.getTeach_CoolPlay_step() >= 10000) return;
		if(savedata[0].teachData.getTeach_CoolPlay_step() > 0) {
			InterstellarCover.teach.setCoolPlayStep((short) (10 * 1000 + 1840 ));
		} else return;
	}
	
	private static void correct关卡选择教学(){
		// Only the exact steps 210 and 250 are parked as 10210 and 10250; initTeachStep picks
		// these values up again on screen 47.
		if(savedata[0].teachData.getTeach_mission_step() == 200 + 10  ) {
			InterstellarCover.teach.setMissionStep((short) (10 * 1000 + 200 + 10  ));
		} else if (savedata[0].teachData.getTeach_mission_step() == 200 + 50  ){
			InterstellarCover.teach.setMissionStep((short) (10 * 1000 + 200 + 50  ));
		}  else return;
		
	}
	
	private static void correct关卡选择2教学(){
		// Steps 400 and 410 are parked by adding 10000; any other value is left as it is.
		if(savedata[0].teachData.getTeach_mission2_step() == 400 + 0 ) {
			InterstellarCover.teach.setMission2Step((short) (10 * 1000 + 400 + 0 ));
		} else if (savedata[0].teachData.getTeach_mission2_step() == 400 + 10 ){
			InterstellarCover.teach.setMission2Step((short) (10 * 1000 + 400 + 10 ));
		}  else return;
	}
	
	private static void correct商店教学(){
		if(savedata[0].teachData.getTeach_shop_step() >= 10000) return;
		if(savedata[0].teachData.getTeach_shop_step() > 0) {
			InterstellarCover.teach.setShopStep((short) (10 * 1000 + 540 ));
		} else return;
	}
	
	private static void correct黑商教学(){
		if(savedata[0].teachData.getTeach_shopBlack_step() >= 10000) return;
		if(savedata[0].teachData.getTeach_shopBlack_step() > 0) {
			InterstellarCover.teach.setShopBlackStep((short) (10 * 1000 + 620 ));
		} else return;
	}
	
	private static void correct技能教学(){
		if(savedata[0].teachData.getTeach_skill_step() >= 10000) return;
		if(savedata[0].teachData.getTeach_skill_step() > 0) {
			InterstellarCover.teach.setSkillStep((short) (10 * 1000 + 830));
		} else return;
	}
	
	private static void correct船坞教学(){
		// Any dock step from 1040 to 1170 inclusive is parked at 11170, and other values stay
		// unchanged.
		if(savedata[0].teachData.getTeach_dock_step() >= 1040  && savedata[0].teachData.getTeach_dock_step() <=1170) {
			InterstellarCover.teach.setDockStep((short) (10 * 1000 + 1170 ));
		} else return;
	}
	
	private static void correctPvp布阵教学(){
		if(savedata[0].teachData.getTeach_PVPPlace_step() >= 10000) return;
		if(savedata[0].teachData.getTeach_PVPPlace_step() > 0) {
			InterstellarCover.teach.setPVPPlaceStep((short) (10 * 1000 + 1440 ));
		} else return;
	}
	
	private static void correctPvp准备教学(){
		// Step 1600 parks as 11600, which initTeachStep on screen 62 resumes as 1610; steps 1610,
		// 1620 and 1630 all park as 11630.
		if(savedata[0].teachData.getTeach_PVPPre_step() == 1600) {
			InterstellarCover.teach.setPVPPreStep((short) (10 * 1000 + 1600 ));
		} else if( savedata[0].teachData.getTeach_PVPPre_step() == 1610 || savedata[0].teachData.getTeach_PVPPre_step() == 1620 || savedata[0].teachData.getTeach_PVPPre_step() == 1630){
			InterstellarCover.teach.setPVPPreStep((short) (10 * 1000 + 1630 ));
		}else return;
	}
	
	private static void correct胜利失败界面教学(){
		if(savedata[0].teachData.getTeach_Finish_step() >= 10000) return;
		if(savedata[0].teachData.getTeach_Finish_step() > 0) {
			InterstellarCover.teach.setFinishStep((short) (10 * 1000 + 2000));
		} else return;
	}
	
	private static void correct战舰合成界面教学(){
		if(savedata[0].teachData.getTeach_Assemble_step() >= 10000) return;
		if(savedata[0].teachData.getTeach_Assemble_step() > 0) {
			InterstellarCover.teach.setAssembleStep((short) (10 * 1000 + 2210));
		} else return;
	}
	
	
	private static void correctPVP战斗界面教学(){
		if(savedata[0].teachData.getTeach_PVPPlay_step() >= 10000) return;
		if(savedata[0].teachData.getTeach_PVPPlay_step() > 0) {
			InterstellarCover.teach.setPVPPlayStep((short) (10 * 1000 + 2470));
		} else return;
	}
	
	private static void correct任务界面教学(){
		// Sets the daily-task step to 20000 before checking it, so the method returns at the next
		// check every time.
		savedata[0].teachData.teach_DailyTask_step = 20 *1000;
		if(savedata[0].teachData.getTeach_DailyTask_step() >= 10000) return;
		if(savedata[0].teachData.getTeach_DailyTask_step() > 0) {
			InterstellarCover.teach.setDailyTaskStep((short) (10 * 1000 + 2700));
		} else return;
	}

	
	
	public static void initTeachStep(){
		// Resets the tutorial UI timer before a step may be set for the new screen.
		InterstellarCover.teach.uiTime = 0;
		// 按当前界面开启对应教学
        switch (gameStatus) {
            case 47:
                // Walks the mission chain. 0 starts at 200, and each parked value moves on only
                // once the given level is cleared. Example: 10222 with level 1 cleared becomes
                // 230.
                if (savedata[0].teachData.getTeach_mission_step() == 0) {
                    InterstellarCover.teach.setMissionStep((short) (200 + 0  ));
                } else if (savedata[0].teachData.getTeach_mission_step() == 10210  ){
                    InterstellarCover.teach.setMissionStep((short) (200 + 20));
                }  else if (savedata[0].teachData.getTeach_mission_step() == 10222  && is通关((byte) 1)){
                    InterstellarCover.teach.setMissionStep((short) (200 + 30));
                } else if (savedata[0].teachData.getTeach_mission_step() == 10232 && is通关((byte) 3)){
                    InterstellarCover.teach.setMissionStep((short) (200 + 50));
                } else if (savedata[0].teachData.getTeach_mission_step() == 10250  && is通关((byte) 6)){
                    InterstellarCover.teach.setMissionStep((short) (200 + 70));
                } else if (savedata[0].teachData.getTeach_mission_step() == 10270  && is通关((byte) 7)){
                    InterstellarCover.teach.setMissionStep((short) (200 + 80));
                }
                break;
            case 73:
                // These screens start their tutorial only when its step is still 0, so a tutorial
                // never restarts once it has begun.
                if (savedata[0].teachData.getTeach_DailyTask_step() == 0) {
                    InterstellarCover.teach.setDailyTaskStep((short) (2700));
                }
                break;
            case 77:
                if (savedata[0].teachData.getTeach_Assemble_step() == 0) {
                    InterstellarCover.teach.setAssembleStep((short) (2200));
                }
                break;
            case 61:
                if (savedata[0].teachData.getTeach_PVPPlace_step() == 0) {
                    InterstellarCover.teach.setPVPPlaceStep((short) (1400));
                }
                break;
            case 62:
                if (savedata[0].teachData.getTeach_PVPPre_step() == 0) {
                    InterstellarCover.teach.setPVPPreStep((short) (1600));
                } else if (savedata[0].teachData.getTeach_PVPPre_step() == 11600){
                    InterstellarCover.teach.setPVPPreStep((short) (1610));
                }
                break;

        }
		
	}
	
	
	public static boolean isTeachPress() {
		// Each check treats a value from 1 to 9999 as active. The first active tutorial found
		// returns true, and false comes back only when none is active.
		if (savedata[0].teachData.getTeach_shop_step() < 10000	&& savedata[0].teachData.getTeach_shop_step() > 0) {
			return true;
		}
		if (savedata[0].teachData.getTeach_shopBlack_step() < 10000 && savedata[0].teachData.getTeach_shopBlack_step() > 0) {
			return true;
		}
		if (savedata[0].teachData.getTeach_skill_step() < 10000	&& savedata[0].teachData.getTeach_skill_step() > 0) {
			return true;
		}
		if (savedata[0].teachData.getTeach_mission_step() < 10000 && savedata[0].teachData.getTeach_mission_step() > 0) {
			return true;
		}
		if (savedata[0].teachData.getTeach_mission2_step() < 10000 && savedata[0].teachData.getTeach_mission2_step() > 0) {
			return true;
		}
		if (savedata[0].teachData.getTeach_dock_step() < 10000 && savedata[0].teachData.getTeach_dock_step() > 0) {
			return true;
		}
		if (savedata[0].teachData.getTeach_PVPPlace_step() < 10000 && savedata[0].teachData.getTeach_PVPPlace_step() > 0) {
			return true;
		}
		if (savedata[0].teachData.getTeach_PVPPre_step() < 10000 && savedata[0].teachData.getTeach_PVPPre_step() > 0) {
			return true;
		}
		if (savedata[0].teachData.getTeach_CoolPlay_step() < 10000 && savedata[0].teachData.getTeach_CoolPlay_step() > 0) {
			return true;
		}
		if (savedata[0].teachData.getTeach_Finish_step() < 10000 && savedata[0].teachData.getTeach_Finish_step() > 0) {
			return true;
		}
		if (savedata[0].teachData.getTeach_Assemble_step() < 10000	&& savedata[0].teachData.getTeach_Assemble_step() > 0) {
			return true;
		}
		if (savedata[0].teachData.getTeach_PVPPlay_step() < 10000 && savedata[0].teachData.getTeach_PVPPlay_step() > 0) {
			return true;
		}
		if (savedata[0].teachData.getTeach_DailyTask_step() < 10000	&& savedata[0].teachData.getTeach_DailyTask_step() > 0) {
			return true;
		}
		if (savedata[0].teachData.getTeach_PvePlay_step() < 10000 && savedata[0].teachData.getTeach_PvePlay_step() > 0) {
			return true;
		}
		return false;
	}

}
