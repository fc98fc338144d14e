package com.brivavan.interstellar.net;

import com.brivavan.user.interstellar.Statics.StaticsVariables;

import java.util.concurrent.LinkedBlockingDeque;

public class MessageManager {
	public static LinkedBlockingDeque<ClientMessage> queue = new LinkedBlockingDeque<ClientMessage>();

	private MessageManager() {
	}

	public static void putClientMessage(ClientMessage client) {
		// Null messages are dropped. offer inserts at the tail and take removes from the head, so
		// the oldest queued message is handled first.
		if (client != null)
			queue.offer(client);
	}

	public static void init() {
		Runnable run = new Runnable() {
			public void run() {
				while (true) {
					try {
						// 注意,一直死循环,目的就是为了保证通信畅通,每100毫秒接收一次
						ClientMessage message = queue.take();
						// Any exception is caught below and the loop keeps going; the 100 ms pause
						// caps handling at about ten messages a second.
						parseAndCircle(message);
						Thread.sleep(100);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		};
		Thread t = new Thread(run);
		t.setName("处理消息线程");
		t.start();
	}

	public static void parseAndCircle(ClientMessage cm) {
		// isCircle is 0 only while a message is being parsed; if parse throws, the reset below
		// does not run.
		StaticsVariables.isCircle=0;
		MessageParse.instance.parse(cm);
		StaticsVariables.isCircle=-99999999;
	}
}
