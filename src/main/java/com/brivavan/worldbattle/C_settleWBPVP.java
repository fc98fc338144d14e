/*
 * The result of a PvP fight: server time, per-slot health for both sides, enemy position, outcome
 * code, experience and the drops each side picked up.
 */
package com.brivavan.worldbattle;

import com.brivavan.engine.util.SerializableBean;

import java.util.ArrayList;

public class C_settleWBPVP extends SerializableBean{
	public long curServetDate;
	/**
	 * Defaults to 1000000000, as in CellData.totalBloodBili.
	 */
	public int enemyTotalBloodBili = 1000000000;
	/**第一次本地算好复杂度的。仅供日志记录，不算exp。*/
	public int[] myBloodBili = new int[8];
	public int[] enemyBloodBili = new int[8];
	public int enemyMapX;
	public int enemyMapY;
	/**1:左胜右负
	 * 2:左负右胜
	 * 3：windWinWin*/
	public byte finishStatus;
	public int exp;
	/**捡掉的物品*/
	public ArrayList<WB_DropItem> dropItems_我捡到的战利品_敌人掉的 = new ArrayList<WB_DropItem>();
	public ArrayList<WB_DropItem> dropItems_敌人捡到的战利品_我掉的 = new ArrayList<WB_DropItem>();
	public byte myTeamID;
	public boolean is退一格;
	
}
