/*
 * Holds device-local settings and saved login credentials, with defaults set in the constructor.
 * saveLocalUserData copies the username and password from a login response.
 */
package com.brivavan.user.interstellar.data;

import com.brivavan.engine.util.SerializableBean;
import com.brivavan.msg.LoginResponse;
import com.brivavan.user.interstellar.Statics.StaticsVariables;

public class LocalUser_Data extends SerializableBean {
	public String userName;
	public String userPassword;

	public float soundSize;
	public float musicSize;
	public boolean isLogOff;

	/** 显示网格 */
	public boolean isShowGrid;
	/** 显示星域 */
	public boolean isShowSector;
	/** PVP下是否自动攻击 */
	public boolean isPvpAutoFire;
	/** pve视角缩放大小 */
	public float pveZoomSize;
	/**
	 * 低星广告推广频率
	 */
	public int rate_Advertisement;
	/**
	 * 反馈任务状态
	 */
	public int feedbackMission;
	/** 语言自动翻译 */
	public boolean isAutoTranslate;
	/** 选择的语言 */
	public int selLanguage;

	public LocalUser_Data() {
		userName = "";
		userPassword = "";
		soundSize = 1.0f;
		musicSize = 1.0f;
		isLogOff = false;

		isShowGrid = true;
		isShowSector = true;
		isPvpAutoFire = true;
		// Default PVE camera zoom of 0.15.
		pveZoomSize = 0.15f;

		rate_Advertisement = 0;
		feedbackMission = 2;

		isAutoTranslate = false;
		// 语言自动选择
		selLanguage = -1;
	}

	public String getUserName() {
		return userName;
	}

	public String getUserPassword() {
		return userPassword;
	}

	public float getSoundSize() {
		return soundSize;
	}

	public float getMusicSize() {
		return musicSize;
	}

	public boolean isLogOff() {
		return isLogOff;
	}

	public float getPveZoomSize() {
		return pveZoomSize;
	}

	public int getRate_Advertisement() {
		return rate_Advertisement;
	}

	public int getFeedbackMission() {
		return feedbackMission;
	}

	/**
	 * Credentials are stored only if the first save slot already has a commonUser; otherwise the
	 * fields and isLogOff stay as they were.
	 */
	public void saveLocalUserData(LoginResponse msg, boolean login) {
		if (StaticsVariables.savedata[0].userData.commonUser != null) {
			this.userName = msg.getUsername();
			this.userPassword = msg.getPassword();
			// Clears the logged-off flag so the stored credentials are treated as active.
			isLogOff = false;
		}
	}
}
