/*
 * Serializable PVP result carrying experience and coins gained, box rewards, box colour and count,
 * the rank-up value, and both players' ranks before and after the fight. toString prints one
 * name:value line per field but leaves out boxRewards and boxOpenCount.
 */
package com.brivavan.user.serverMessage;

import com.brivavan.engine.util.SerializableBean;
import com.brivavan.user.client.interstellar.ItemReward;

import java.util.ArrayList;

public class S_PvpResultView extends SerializableBean {
	public int addexp;
	public ArrayList<ItemReward> boxRewards;
	
	
	/** 前自己排名 **/
	public int beforeMyPvpRank;
	/** 后自己排名 **/
	public int afterMyPvpRank;
	/**
	 * The opponent's rank before and after the fight, mirroring the player's own pair above.
	 */
	public int beforeEnemyPvpRank;
	public int afterEnemyPvpRank;
	
	/** 军衔有无提升，数值是军衔等级；0表示没变 **/
	public int upRanklv;
	/** 观察者战斗奖励打开箱子的颜色；数值12345表示白绿蓝紫金 不存在为0 **/
	public int boxColor;
	/** 本次对战完成奖励的宝箱各个数量,为0表示缺少;0白，1绿，2蓝,3紫,4金 **/
	public int boxOpenCount;
	/** 增加的红币数 **/
	public int addCoin;
	
	public S_PvpResultView() {
		boxRewards=new ArrayList<ItemReward>();
	}
	/**
	 * Intended for logging, with each value followed by a newline.
	 */
	@Override
	public String toString() {
		StringBuffer buffer=new StringBuffer();
		buffer.append("beforeMyPvpRank:"+beforeMyPvpRank).append("\n");
		buffer.append("afterMyPvpRank:"+afterMyPvpRank).append("\n");
		buffer.append("beforeEnemyPvpRank:"+beforeEnemyPvpRank).append("\n");
		buffer.append("afterEnemyPvpRank:"+afterEnemyPvpRank).append("\n");
		buffer.append("addexp:"+addexp).append("\n");
		buffer.append("upRanklv:"+upRanklv).append("\n");
		buffer.append("boxColor:"+boxColor).append("\n");
		buffer.append("addCoin:"+addCoin).append("\n");
		return buffer.toString();
	}
}
