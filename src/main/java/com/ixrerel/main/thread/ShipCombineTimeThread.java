/*
 * Once per second, forever, decrements the remaining time of each entry in
 * savedata[0].timeComposeData that is above zero.
 */
package com.ixrerel.main.thread;

import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.data.Time_Compose_Data;

/**
 * 合成倒计时线程
 */
public class ShipCombineTimeThread extends StaticsVariables implements Runnable{
	
	@Override
	public void run() {
		while (true) {
			try {
				for (int i = 0; i < savedata[0].timeComposeData.size(); i++) {
					Time_Compose_Data data = savedata[0].timeComposeData.get(i);
					if (data.getRemainTime() > 0) {
						data.remainTime--;
						// Holds the value at 0, so a finished entry fails the > 0 test and is left
						// alone afterward.
						if (data.remainTime <= 0) {
							data.remainTime = 0;
						}
					}
				}
				Thread.sleep(1_000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
