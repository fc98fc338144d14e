/*
 * Runs forever as a background loop that, every 30 seconds while the user is logged in and
 * gameStatus is outside an excluded set, sends a heartbeat through client.beat. Consecutive
 * failures are counted in the shared static failBeatNum. setBeat resets the count on status 0 and
 * raises it on any other status. run uses the count to choose between normal beats, showing dialog
 * 85, and a faster 2-second retry loop.
 */
package com.ixrerel.main.thread;

import com.brivavan.interstellar.net.ClientMessage;
import com.brivavan.interstellar.net.CommonUserClient;
import com.brivavan.interstellar.net.Message;
import com.brivavan.interstellar.net.MessageManager;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.ixrerel.utils.FCStatics;
import com.ixrerel.utils.GameMath;

/**
 * 心跳包线程
 */
public class BeatThread extends StaticsVariables implements Runnable{
	/**
	 * Static, so it is shared by every instance; it is 0 after a successful beat and grows by one
	 * with each failed beat.
	 */
	public static int failBeatNum = 0;
	public static final int totalFailBeatNum = 7;
	
	/**
	 * Starts at 15, so the first session message goes out after five passes (15 rises to 20). It
	 * is then reset to 0 and needs twenty more passes.
	 */
	public int count = 15;
	
	@Override
	public void run() {
		while (true) {
			try {
				while (true) {
					if (!localUserData.isLogOff() && isLoginSuccess && isLoginServerSuccess 
						&& gameStatus != 70 && gameStatus != 69
						&& gameStatus != 79 && gameStatus != 80 
						&& gameStatus != 72
						&& gameStatus != 71
						&& gameStatus != 2) {
						if (failBeatNum < totalFailBeatNum) {
							setBeat();
						}
						
						if (failBeatNum >= totalFailBeatNum && failBeatNum < 17) {
							if (dialogType != 85) {
								setDialog((byte) 85);
							}
						}
						
						// From 17 up to 21 failures, beats are retried every 2 seconds instead of
						// every 30. A success resets the count to 0 and ends the loop, while
						// reaching 22 shows dialog 85 and also ends it.
						while (failBeatNum >= 17 && failBeatNum < 22) {
							setBeat();
							if (failBeatNum >= 22) {
								setDialog((byte) 85);
							}
							try {
								Thread.sleep(2000);
							} catch (Exception e) {
							}
						}
						if (failBeatNum >= totalFailBeatNum) {
							continue;
						}
						if (gameStatus == 47 && count >= 20 && !localUserData.isLogOff() && isLoginSuccess && isLoginServerSuccess) {
							count = 0;
							MessageManager.putClientMessage(new ClientMessage(CommonUserClient.ResultBodyType.INT, 10060013, new Object []{sessionView.getSessionId()}, null));
						}
					}
					count++;
					Thread.sleep(30_000);
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
	
	public void setBeat() {
		Message msg = client.beat(sessionView.getSessionId());
		switch (msg.getStatus()) {
			case 0:{
				failBeatNum = 0;
				isBeatCircle = -9999999;
				break;
			}
			case 2:{
				failBeatNum += 1;
				// failBeatNum counts every kind of failure, so a status-2 reply shows dialog 87
				// once the total reaches 3, even if earlier failures had other statuses.
				if (failBeatNum >= 3) {
					setDialog((byte) 87);
				}
				break;
			}
			default:{
				failBeatNum += 1;
				break;
			}
		}
		if (FCStatics.isTest){
			System.out.println("发送时间" + GameMath.getTime(GameMath.nowTimeMillis()) + ", " +
					"指令为: 心跳, 状态为: " + msg.getStatus());
		}
	}
}
