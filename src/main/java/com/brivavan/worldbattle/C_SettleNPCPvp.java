/*
 * The result of a fight against an NPC cell: both sides' per-slot health, the enemy position, the
 * outcome code, experience and picked-up drops.
 */
package com.brivavan.worldbattle;

import com.brivavan.engine.util.SerializableBean;

import java.util.ArrayList;

public class C_SettleNPCPvp extends SerializableBean{
	/**
	 * Starts at 1000000000, the same default as CellData.totalBloodBili.
	 */
	public int enemyTotalBloodBili = 1000000000;
	/**第一次本地算好复杂度的。仅供日志记录，不算exp。*/
	public int[] myBloodBili = new int[8];
	public int[] enemyBloodBili = new int[8];
	public int enemyMapX;
	public int enemyMapY;
	public byte myTeamID;
	/**1:左胜右负
	 * 2:左负右胜
	 * 3：windWinWin*/
	public byte finishStatus;
	public int exp;
	/**捡掉的物品*/
	public ArrayList<WB_DropItem> dropItems_我捡到的战利品_敌人掉的 = new ArrayList<WB_DropItem>();
	public boolean is退一格;
}
