/*
 * Static helpers built on the shared state inherited from StaticsVariables, such as savedata,
 * mail, curMission, the broadcast and fight mail lists and sessionView. getKind turns a type
 * number into a kind code by range, and getLabel, getLevel and the module checks build on those
 * kind codes. The text getters fill a template from BroadcastText_Def or MailInfo_Def with its
 * arguments through the same cascading replace loop. sendBroadcast only queues a request on
 * MessageManager and returns without waiting for a reply.
 */
package com.brivavan.user.interstellar.Statics;

import com.brivavan.interstellar.net.ClientMessage;
import com.brivavan.interstellar.net.CommonUserClient;
import com.brivavan.interstellar.net.MessageManager;
import com.brivavan.user.client.interstellar.Affiche;
import com.brivavan.user.client.interstellar.BattleInfo;
import com.brivavan.user.client.interstellar.C_SendBroadcast;
import com.brivavan.user.entity.Mail;
import com.brivavan.user.interstellar.data.StorageCard_Data;
import com.brivavan.user.interstellar.def.BroadcastText_Def;
import com.brivavan.user.interstellar.def.MailInfo_Def;
import com.brivavan.user.serverMessage.Broadcast;

import java.util.ArrayList;
import java.util.regex.Matcher;

public class StaticsFunction extends StaticsVariables{
	
	/**
	 * Groups kind codes into labels: kind 1 gives 0, kinds 2 to 6 give 1, kinds 7 to 10 give 2,
	 * kind 11 gives 3, and anything else, including kinds 0 and 12, keeps the default 4. For
	 * example type 9150 is kind 3 and so label 1.
	 */
	public static byte getLabel(int type) {
		byte kind = getKind(type);
		byte label = 0x04;
		switch (kind) {
		case 0x01:
			label = 0x00;
			break;
		case 0x02:
		case 0x03:
		case 0x04:
		case 0x05:
		case 0x06:
			label = 0x01;
			break;
		case 0x07:
		case 0x08:
		case 0x09:
		case 0x0a:
			label = 0x02;
			break;
		case 0x0b:
			label = 0x03;
			break;
		default:
			break;
		}
		return label;
	}
	
	/**
	 * Kind 0 types, which include every type getKind does not recognise, need a card of that type
	 * whose RanID equals the RanID in ship slot partIndex; other kinds take the first card of that
	 * type. Returns 0 when no card matches, and partIndex must be a valid slot index.
	 */
	public static int getLevel(int savedDataIndex, int type, byte partIndex) {
		if (getKind(type) == 0x00) { // 舰船
			for (int i = 0; i < savedata[savedDataIndex].storeCardsData.size(); i++) {
				StorageCard_Data cardsData = savedata[savedDataIndex].storeCardsData.get(i);
				if (cardsData.getType() == type) {
					if (savedata[savedDataIndex].shipSlotData[partIndex].getRanID() == cardsData.getRanID()) {
						return cardsData.getLevel(savedata[savedDataIndex]);
					}
				}
			}
		} else {
			for (int i = 0; i < savedata[savedDataIndex].storeCardsData.size(); i++) {
				StorageCard_Data cardsData = savedata[savedDataIndex].storeCardsData.get(i);
				if (cardsData.getType() == type) {
					return cardsData.getLevel(savedata[savedDataIndex]);
				}
			}
		}
		return 0;
	}
	
	/**
	 * 输入账号和密码合法验证
	 */
	public static boolean isFixInputAccountAndPasswordCondition(String str){
		// matches tests the whole string, and the * lets the empty string pass.
		return str.matches("[A-Za-z0-9]*");
	}
	
	/**
	 * 用户名是否有含空格
	 * @param str
	 * @return
	 */
	public static boolean isInputNameHaveSpace(String str){
		return str.contains(" ");
	}
	
	/**
	 * 中英文相混的限制长度限制问题
	 * @param str
	 * @param MaxNum
	 * @return
	 */
	public static boolean isOutLength(String str, int MaxNum){
		float count = 0;
		// Each char that isChinese accepts weighs 1.5 and any other weighs 1, so "ab" plus two
		// such characters weighs 5 and is out of length for MaxNum 4; a weight equal to MaxNum is
		// not.
		for(int i = 0; i != str.length(); i++){
			char c = str.charAt(i);
			count += (isChinese(c)) ? 1.5f : 1;
		}
		if(count > MaxNum) return true;
		return false;
	}
	
	/**
	 * 根据字的数量返回星号
	 * @param str
	 * @return
	 */
	public static String getMiZiFu(String str){
		String miZipStr = "";
		int length = str.length();
		// One asterisk per UTF-16 char, so an empty string gives an empty result.
		for(int i = 0; i != length; i++){
			miZipStr += "*";
		}
		return miZipStr;
	}
	
	public static int getDay(long time) {
		// Integer division from milliseconds to whole days, so 86,400,000 gives 1 and anything
		// under one day gives 0.
		return (int) (time / 1000 / 60 / 60 / 24);
	}
	/**
	 * 判断双倍掉落的活动是否存在
	 * @return
	 */
	public static boolean isDoubleDropRate(){
		for(int i = 0; i < mail.affiches2.size(); i++) {
			if(mail.affiches2.get(i).type == 0x04){
				return true;
			}
		}
		return false;
	}
	/**
	 * 当前关卡是否是双倍掉落路线
	 * @return
	 */
	public static boolean isCurMissionDoubleDropRate(){
		for(int i = 0; i < mail.affiches2.size(); i++) {
			Affiche affiche = mail.affiches2.get(i);
			// Needs both type 0x05 and a value equal to curMission.
			if(affiche.type == 0x05 && curMission == affiche.value){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 发送广播
	 * @param messageId	消息ID
	 * @param args	消息参数
	 */
	public static void sendBroadcast(int messageId,ArrayList<String> args){
		C_SendBroadcast sendBroadcast = new C_SendBroadcast();
		sendBroadcast.ID = messageId;
		sendBroadcast.args = args;
		Object[] params = { StaticsVariables.sessionView.getSessionId(), sendBroadcast };
		// params carry the session id first and the payload second; the result body type is NONE
		// and the final argument is null, so nothing here handles a reply.
		MessageManager.putClientMessage(new ClientMessage(CommonUserClient.ResultBodyType.NONE, 10040005, params, null));
		
	}
	
	/**
	 * 获取当前position中的广播信息
	 */
	public static String getBroadcastText(int position){
		int messageId;
		// An invalid position or a missing list sets messageId to -1, which fails the next check
		// so the method returns an empty string.
		if(position >= 0 && broadCastMessages != null && broadCastMessages.broadCasts != null && position < broadCastMessages.broadCasts.size())
			messageId = broadCastMessages.broadCasts.get(position).messageID;
		else
			messageId = -1;
		if(position >= 0 && messageId >= 0 && broadCastMessages != null && broadCastMessages.broadCasts != null && broadCastMessages.broadCasts.size() > 0){
			// The template is filled in a cascade from the last argument down: for i > 0, str[i]
			// with "#i" replaced goes into str[i-1], and at i = 0 the result goes to tempStr. With
			// template "#0 beat #1" and args ["A", "B"], i = 1 gives str[0] = "#0 beat B" and i =
			// 0 gives "A beat B". With no arguments the loop does not run and the raw template is
			// returned.
			String[] str = new String[5];
			for (int i = 0; i != str.length; i++) {
				str[i] = BroadcastText_Def.getText(messageId);
			}
			String tempStr = BroadcastText_Def.getText(messageId);
			Broadcast broadcast = broadCastMessages.broadCasts.get(position);
			for (int i = broadcast.messageArgs.size()-1; i >= 0; i--) {
				// quoteReplacement keeps any $ or \ in an argument literal, so replaceAll does not
				// read them as group references.
				String arg = Matcher.quoteReplacement(broadcast.messageArgs.get(i));
				if(i == 0){
					tempStr = str[i].replaceAll("#"+i, arg);
				}
				else{
					str[i-1] = str[i].replaceAll("#"+i, arg);
				}
			}
			return tempStr;
		}
		return "";
	}
	
	/**
	 * 获取当前position中的战斗邮件标题
	 */
	public static String getBattleLogTitle(int position){
		if(fightMails != null && fightMails.size() > position && position >= 0){
			BattleInfo fightMail = fightMails.get(position);
			// Needs a text with an arguments list and a non-negative id; otherwise the result is
			// an empty string.
			if(fightMail.text != null && fightMail.text.arguments != null && fightMail.text.id >= 0){
				String[] str = new String[5];
				for (int i = 0; i != str.length; i++) {
					str[i] = MailInfo_Def.getText1(fightMail.text.id);
				}
				String tempStr = MailInfo_Def.getText1(fightMail.text.id);
				for (int i = fightMail.text.arguments.size()-1; i >= 0; i--) {
					String arg = Matcher.quoteReplacement(fightMail.text.arguments.get(i));
					if(i == 0){
						tempStr = str[i].replaceAll("#"+i, arg);
					}
					else{
						str[i-1] = str[i].replaceAll("#"+i, arg);
					}
				}
				return tempStr;
			}
		}
		return "";
	}
	
	public static String getBattleLogText(int position){
		if(fightMails != null && fightMails.size() > position && position >= 0){
			BattleInfo fightMail = fightMails.get(position);
			if(fightMail.text != null && fightMail.text.arguments != null && fightMail.text.id >= 0){
				String[] str = new String[5];
				for (int i = 0; i != str.length; i++) {
					str[i] = MailInfo_Def.getText2(fightMail.text.id);
				}
				String tempStr = MailInfo_Def.getText2(fightMail.text.id);
				for (int i = fightMail.text.arguments.size()-1; i >= 0; i--) {
					String arg = Matcher.quoteReplacement(fightMail.text.arguments.get(i));
					if(i == 0){
						tempStr = str[i].replaceAll("#"+i, arg);
					}
					else{
						str[i-1] = str[i].replaceAll("#"+i, arg);
					}
				}
				return tempStr;
			}
		}
		return "";
	}
	
	public static String getMailTitle(Mail curMail) {
		if(curMail.text != null && curMail.text.arguments != null && curMail.text.id >= 0){
			String[] str = new String[5];
			for (int i = 0; i != str.length; i++) {
				str[i] = MailInfo_Def.getText1(curMail.text.id);
			}
			String tempStr = MailInfo_Def.getText1(curMail.text.id);
			for (int i = curMail.text.arguments.size()-1; i >= 0; i--) {
				String arg = Matcher.quoteReplacement(curMail.text.arguments.get(i));
				if(i == 0){
					tempStr = str[i].replaceAll("#"+i, arg);
				}
				else{
					str[i-1] = str[i].replaceAll("#"+i, arg);
				}
			}
			return tempStr;
		}
		else if(curMail.text == null || curMail.text.id < 0){
			return curMail.getTitle();
		}
		return "";
	}
	
	/**
	 * Same steps as getMailTitle but with the getText2 template and getContent as the fallback.
	 */
	public static String getMailText(Mail curMail) {
		
		if(curMail.text != null && curMail.text.arguments != null && curMail.text.id >= 0){
			String[] str = new String[5];
			for (int i = 0; i != str.length; i++) {
				str[i] = MailInfo_Def.getText2(curMail.text.id);
			}
			String tempStr = MailInfo_Def.getText2(curMail.text.id);
			for (int i = curMail.text.arguments.size()-1; i >= 0; i--) {
				String arg = Matcher.quoteReplacement(curMail.text.arguments.get(i));
				if(i == 0){
					tempStr = str[i].replaceAll("#"+i, arg);
				}
				else{
					str[i-1] = str[i].replaceAll("#"+i, arg);
				}
			}
			return tempStr;
		}
		else if(curMail.text == null || curMail.text.id < 0){
			return curMail.getContent();
		}
		return "";
	}
	
	
	public static byte getItemKind(int itemType){
		// Ranges are checked in order; the 1020000 and 1010000 ranges stop before 1020999 and
		// 1010900, while the others include both ends. For example 1030010 gives 101 and 1030021
		// gives -1.
		if (itemType >= 1030000 && itemType <= 1030004) {
			return 102;
		} else if (itemType >= 1030005 && itemType <= 1030016) {
			return 101;
		} else if (itemType >= 1030017 && itemType <= 1030020) {
			return 103;
		} else if (itemType >= 1020000 && itemType < 1020999) {
			return 108;
		}else if (itemType >= 1010000 && itemType < 1010900) {
			return 104;
		} 
		else if (itemType==1040000) {
			return 105;
		}
		else if (itemType==1040001) {
			return 106;
		}
		else if (itemType==1040011) {
			return 109;
		}
		else if (itemType==1040012) {
			return 110;
		}
		return -1;
	}
	
	/**
	 * 根据类型编号所在区间返回种类
	 * @param type
	 * @return
	 */
	public static byte getKind(int type) {
		// Unmatched types fall through to 0x00, the same code as 1000 to 2999. The 4000 to 4499
		// hundreds map out of order: 4000s give 0x09, 4100s 0x08, 4200s 0x0a, 4300s 0x07, 4400s
		// 0x0b, so 4250 gives 0x0a. 9400 to 9499 has no range of its own.
		if (type >= 1000 && type < 3000) {
			return 0x00;
		}
		else if (type >= 8010 && type < 8510) {
			return 0x01;
		}
		else if (type >= 9000 && type < 9100) {
			return 0x02;
		}
		else if (type >= 9100 && type < 9200) {
			return 0x03;
		}
		else if (type >= 9200 && type < 9300) {
			return 0x04;
		}
		else if (type >= 9300 && type < 9400) {
			return 0x05;
		}
		else if (type >= 9500 && type < 9600) {
			return 0x06;
		}
		else if (type >= 4300 && type < 4400) {
			return 0x07;
		}
		else if (type >= 4100 && type < 4200) {
			return 0x08;
		}
		else if (type >= 4000 && type < 4100) {
			return 0x09;
		}
		else if (type >= 4200 && type < 4300) {
			return 0x0a;
		}
		else if (type >= 4400 && type < 4500) {
			return 0x0b;
		}
		else if (type >= 1020000 && type < 1030000) {
			return 0x0c;//道具
		}
		return 0x00;
	}
	
	public static int getRemainRefreshTime() {
		return 0;
	}
	public static boolean isChinese(char c) {
		// 0x4E00 to 0x9FA5 lies in the CJK Unified Ideographs block; chars outside it, such as CJK
		// punctuation, count as non-Chinese.
		if (c >= 0x4e00 && c <= 0x9fa5) {
			return true;
		} else {
			return false;
		}
	}
	
	
	/**
	 * 判断是否是攻击类型的模块
	 * @param type
	 * @return
	 */
	public static boolean is攻击模块(int type){
		// Accepts 0x02 to 0x06, the same kind codes that getLabel groups under label 1.
		return (type == 0x02 || type == 0x03 || type == 0x04 || type == 0x05 ||
				type == 0x06);
	}
	
	/**
	 * 判断是否是辅助类型的模块
	 * @param type
	 * @return
	 */
	public static boolean is辅助模块(int type){
		// Accepts 0x07 to 0x0A, the kind codes that getLabel groups under label 2.
		switch (type) {
		case 0x07:
		case 0x08:
		case 0x09:
		case 0x0A:
			return true;

		default:
			break;
		}
		return false;
	}
	
}
