/*
 * Keeps the local user data file and the slots of the inherited savedata array. The constructor
 * points DATA_PATH at a folder named after the app package, creates the folder if it is missing,
 * fills every slot, then loads localUserData from disk. Saving and loading use the same path,
 * DATA_PATH plus DATA_USERNAME, so the file format is whatever localUserData's write and read
 * agree on. The remaining methods replace or reset single slots, some with a save fetched through
 * client.
 */
package com.me.save_load;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.data.SaveData;
import com.ixrerel.main.InterstellarMain;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class GameFile extends StaticsVariables {
	public String DATA_PATH = "Android/data/com.brivavan.interstellar/Interstellar/";
	public String DATA_USERNAME = "USERDATA_";

	public GameFile() {
		// Replaces the field's initial value, so the save path always follows the running package.
		DATA_PATH ="Android/data/" + InterstellarMain.handler.getAppPackage()+"/";
		if (!Gdx.files.local(DATA_PATH).exists()) {
			Gdx.files.local(DATA_PATH).mkdirs();
		}

		// Every slot must be non-null before initData or loadOtherData dereference
		// savedata[index].
		for (int i = 0; i < savedata.length; i++) {
			savedata[i] = new SaveData();
		}
		loadUserData();
	}

	public static final InputStream byte2Input(byte[] buf) {
		return new ByteArrayInputStream(buf);
	}

	/**
	 * Copies in 100-byte chunks until read returns 0 or -1, so 250 bytes arrive as 100, 100 and
	 * 50; the stream is left open.
	 */
	public static final byte[] input2byte(InputStream inStream) throws IOException {
		ByteArrayOutputStream swapStream = new ByteArrayOutputStream();
		byte[] buff = new byte[100];
		int rc = 0;
		while ((rc = inStream.read(buff, 0, 100)) > 0) {
			swapStream.write(buff, 0, rc);
		}
		byte[] in2b = swapStream.toByteArray();
		return in2b;
	}

	public FileHandle dataURL(String f) {
		return Gdx.files.local(f);
	}

	public void saveUserData() {
		try {
			FileHandle f = Gdx.files.local(DATA_PATH + DATA_USERNAME);
			// write(false) truncates the file instead of appending.
			DataOutputStream dos = new DataOutputStream(f.write(false));

			try {
				localUserData.write(dos);
				dos.flush();
			} finally {
				dos.close();
			}
			System.out.println("save: " + localUserData.userName);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public boolean loadUserData() {
		try {
			System.out.println("load user data "+DATA_PATH + DATA_USERNAME);
			if (!Gdx.files.local(DATA_PATH + DATA_USERNAME).exists()) {
				System.out.println("not exist!");
				return false;
			}
			InputStream is = Gdx.files.local(DATA_PATH + DATA_USERNAME).read();
			DataInputStream in = new DataInputStream(is);
			
			try {
				localUserData.read(in);
			} finally {
				in.close();
			}
			System.out.println(localUserData.userName);


			return true;
		} catch (IOException e) {
			e.printStackTrace();
		}

		return false;
	}

	public void loadData(int index, SaveData data) {
		try {
			// An index out of range is caught and logged, and the slot stays unchanged.
			savedata[index] = data;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads the user id from the slot's current userData, then overwrites that same slot with that
	 * user's save.
	 */
	public void loadOtherData(int index) {
		try {

			// 从服务器下载数据（战斗记录）
			savedata[index] = (SaveData) client.getOthersSaveData(sessionView.getSessionId(), savedata[index].userData.getUser_id()).getBody();
		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	public void loadWBOtherData(long user_id) {
		try {

			// 从服务器读取数据（跨服战）
			selNetEnemyIndex = 1;
			savedata[selNetEnemyIndex] = (SaveData) client.getOthersSaveData(sessionView.getSessionId(), user_id).getBody();
		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	public void initData(int index) {
		System.out.println("初始化" + index + "号存档！");
		savedata[index].initData();
	}
}
