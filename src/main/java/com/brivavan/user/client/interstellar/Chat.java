/*
 * Chat record with the sender's nick and id, the original text, a time, a type byte and three
 * translated copies of the text. getCurContext chooses the text to show from the shared
 * StaticsVariables state and from Sys.getLan(). The two byte constants give the type values 0 and
 * 1.
 */
package com.brivavan.user.client.interstellar;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.SerializableBean;
import com.brivavan.user.interstellar.Statics.StaticsVariables;

/**
 * 聊天数据
 * 
 */
public class Chat extends SerializableBean {
	/** 角色昵称 */
	public String fromNick = "";
	/** 角色ID */
	public long fromUserId;
	/** 聊天内容 */
	public String content = "";
	/** 时间 */
	public long time;
	/** 世界聊天 */
	public static final byte 世界聊天 = 0;
	/** 军团聊天 */
	public static final byte 军团聊天 = 1;

	/** 聊天类型 */
	private byte type;

	/**
	 * 中文翻译
	 */
	private String afterTranslateContentCN = "";
	/**
	 * 台湾翻译
	 */
	private String afterTranslateContentTW = "";
	/**
	 * 英文翻译
	 */
	private String afterTranslateContentEN = "";

	public String getAfterTranslateContentCN() {
		return afterTranslateContentCN;
	}

	public void setAfterTranslateContentCN(String afterTranslateContentCN) {
		this.afterTranslateContentCN = afterTranslateContentCN;
	}

	public String getAfterTranslateContentTW() {
		return afterTranslateContentTW;
	}

	public void setAfterTranslateContentTW(String afterTranslateContentTW) {
		this.afterTranslateContentTW = afterTranslateContentTW;
	}

	public String getAfterTranslateContentEN() {
		return afterTranslateContentEN;
	}

	public void setAfterTranslateContentEN(String afterTranslateContentEN) {
		this.afterTranslateContentEN = afterTranslateContentEN;
	}

	/**
	 * @return 根据语言返回翻译内容
	 */
	public String getCurContext() {
		// When localUserData.isAutoTranslate is false, the original content is returned whatever
		// translations are stored.
		if (StaticsVariables.localUserData.isAutoTranslate) {
			switch (Sys.getLan()) {
			case 0:
				// Language 0 reads the CN copy, 1 the TW copy and 2 the EN copy; a null or empty
				// copy, or any other language code, falls through to the original text.
				if (afterTranslateContentCN != null&&!afterTranslateContentCN.equals("")) {
					return afterTranslateContentCN;
				}
				break;
			case 1:
				if (afterTranslateContentTW != null&&!afterTranslateContentTW.equals("")) {
					return afterTranslateContentTW;
				}
				break;
			case 2:
				if (afterTranslateContentEN != null&&!afterTranslateContentEN.equals("")) {
					return afterTranslateContentEN;
				}
				break;
			default:
				break;
			}
			// 聊天界面中提示正在翻译
			if (StaticsVariables.gameStatus == 84) {
				// Example: auto-translate on, language 2, an empty EN copy and gameStatus 84 give
				// content + " (" + inTranslate + "...)"; with any other gameStatus the bare
				// content is returned.
				return content + " (" + StaticsVariables.curLan.inTranslate + "...)";
			}
			return content;
		} else {
			return content;
		}
	}

	public byte getType() {
		return type;
	}

	public void setType(byte type) {
		this.type = type;
	}
}
