/*
 * Holds a settlement result: experience, honor, rewards, the enemy guild's icon and color, three
 * map cells and a rank change. S_SettleWBPVP and S_SettleNPCPvp both send it as JSON.
 */
package com.brivavan.worldbattle;

import com.brivavan.user.client.interstellar.ItemReward;

import java.util.ArrayList;

public class SettleWBPVP {
	/**
	 * Starts null while boxRewards starts as an empty list; this capitalised field is reached
	 * through getBoxReward and setBoxReward.
	 */
	public ItemReward BoxReward;//T币得到的箱子
	public int exp;
	public int honor;//value
	public int enemyGuildIcon;//pvp时如果对方有公会 返回他的公会icon 作他的旗帜。 没有公会则旗帜随机
	public int enemyGuildColor; //对方公会iconColor;  没有公会则旗帜随机
	public ArrayList<ItemReward> boxRewards = new ArrayList<ItemReward>();
	/**
	 * myCell, lastMyCell and enemyCell all start null, unlike the cell fields of ResponseMove.
	 */
	public MapCell myCell;
	public MapCell lastMyCell;
	public MapCell enemyCell;

	/**
	 * Defaults to 0, which by the rule in its comment means no rank change unless setUpRanklv is
	 * called.
	 */
	public int upRanklv;//大于0升到下标+1段位，等于0不更改
	
	public MapCell getEnemyCell() {
		return enemyCell;
	}
	public void setEnemyCell(MapCell enemyCell) {
		this.enemyCell = enemyCell;
	}
	public MapCell getMyCell() {
		return myCell;
	}
	public void setMyCell(MapCell myCell) {
		this.myCell = myCell;
	}
	public MapCell getLastMyCell(){
		return lastMyCell;
	}
	public void setLastMyCell(MapCell lastMyCell){
		this.lastMyCell = lastMyCell;
	}
	public ArrayList<ItemReward> getBoxRewards() {
		return boxRewards;
	}
	/**
	 * Replaces the list object, so a caller still holding the list from an earlier getBoxRewards
	 * call won't see the new entries.
	 */
	public void setBoxRewards(ArrayList<ItemReward> boxRewards) {
		this.boxRewards = boxRewards;
	}

	public int getExp() {
		return exp;
	}
	public void setExp(int exp) {
		this.exp = exp;
	}
	public ItemReward getBoxReward() {
		return BoxReward;
	}
	public void setBoxReward(ItemReward boxReward) {
		this.BoxReward = boxReward;
	}
	public int getEnemyGuildColor() {
		return enemyGuildColor;
	}
	public void setEnemyGuildColor(int enemyGuildColor) {
		this.enemyGuildColor = enemyGuildColor;
	}
	public int getEnemyGuildIcon() {
		return enemyGuildIcon;
	}
	public void setEnemyGuildIcon(int enemyGuildIcon) {
		this.enemyGuildIcon = enemyGuildIcon;
	}
	public int getUpRanklv() {
		return upRanklv;
	}
	public void setUpRanklv(int upRanklv) {
		this.upRanklv = upRanklv;
	}
	public int getHonor() {
		return honor;
	}
	public void setHonor(int honor) {
		this.honor = honor;
	}
}
