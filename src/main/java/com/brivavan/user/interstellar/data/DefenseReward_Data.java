package com.brivavan.user.interstellar.data;

import com.brivavan.engine.util.SerializableBean;

/**
 * Chest counts mirror the num_ chest fields in InterstellarUser_Data.
 */
public class DefenseReward_Data extends SerializableBean {
	/** 金币 */
	public int coin;
	/** 钻石 */
	public int crystal;
	/** 能量 */
	public int energy;
	/** 金属 */
	public int metal;
	/** 白色宝箱数量 */
	public int num_白色宝箱;
	/** 绿色宝箱数量 */
	public int num_绿色宝箱;
	/** 蓝色宝箱数量 */
	public int num_蓝色宝箱;
	/** 紫色宝箱数量 */
	public int num_紫色宝箱;
	/** 橙色宝箱数量 */
	public int num_橙色宝箱;
}
