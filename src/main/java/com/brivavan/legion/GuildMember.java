/*
 * Serializable guild member record with rank, contribution, unclaimed resources and an online
 * flag. getType turns a rank into a label in the current language. getState returns an online
 * label, or for an offline member a relative last-seen text built from lastTime.
 */
package com.brivavan.legion;

import com.brivavan.engine.util.SerializableBean;
import com.brivavan.user.interstellar.Statics.StaticsVariables;

public class GuildMember extends SerializableBean {
	
	public static final int TYPE_成员=0;
	public static final int TYPE_精英=1;
	public static final int TYPE_参谋=2;
	public static final int TYPE_副团长=3;
	public static final int TYPE_团长=4;
	
	public long playerId;
	public String nickName="";
	public int type;
	public int contributionValue;//贡献值
	public int honor;
	public int power;
	public long lastTime;//最后登入时间
	public int num_未领取的晶体;
	public int num_未领取的金币;
	public int num_未领取的金属;
	public int num_未领取的能源;
	public int avatar;
	public int state;//0:离线;1:在线
	
	/**
	 * type is used directly as an index into legionMemberPropType, so it must fall within that
	 * array.
	 */
	public String getType(){
		return StaticsVariables.curLan.legionMemberPropType[type];
	}
	public static String getType(int t){
		return StaticsVariables.curLan.legionMemberPropType[t];
	}
	
	public String getState(){
		switch(state){
		case 0:
			// lastTime is taken in milliseconds; a future lastTime gives a negative value and
			// lands in the first band.
			long interval=(StaticsVariables.runtime.localServerDate-lastTime)/1000;
			if(interval<60*60){//1小时以内
				return StaticsVariables.curLan.timeBefore[0];
			}else if(interval>=60*60&&interval<60*60*24){//1小时~1天
				int time=(int) (interval/(60*60));
				if(time<=1) time=1;
				return time+StaticsVariables.curLan.timeBefore[1];
			}else if(interval>=60*60*24&&interval<60*60*24*30){//1天~30天
				// For example, 864000 s gives "10" followed by timeBefore[2].
				int time=(int) (interval/(60*60*24));
				if(time<=1) time=1;
				return time+StaticsVariables.curLan.timeBefore[2];
			}else if(interval>=60*60*24*30){
				// Months count as 30 days and are capped at 6, so 400 days still shows 6.
				int time=(int) (interval/(60*60*24*30));
				if(time<=1) time=1;
				if(time>=6) time=6;
				return time+StaticsVariables.curLan.timeBefore[3];
			}
		case 1:
			return StaticsVariables.curLan.online;
		}
		// Any state other than 0 or 1 ends up here.
		return StaticsVariables.curLan.offline;
	}
	
	
}
