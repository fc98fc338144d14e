/*
 * Integer codes 0 to 5 that name the ladder score periods (total, weekly, monthly, last week, last
 * month) and a fight total.
 */
package com.brivavan.user.entity;

public class Statics {
	public static final int LADDER_SCORE_TOTAL=0;
	public static final int LADDER_SCORE_WEEKLY=1;
	public static final int LADDER_SCORE_MONTHLY=2;
	public static final int LADDER_SCORE_LAST_WEEK=3;
	public static final int LADDER_SCORE_LAST_MONTH=4;
	
	public static final int LADDER_FIGHT_TOTAL=5;
}
