/*
 * Callback that takes a request's arguments and reply, split into success and failure.
 */
package com.brivavan.interstellar.net;

public interface FrontEvent {
	void handlerSucess(Object[] sendData, Message res);
	void handlerFail(Object[] sendData, Message res);
}
