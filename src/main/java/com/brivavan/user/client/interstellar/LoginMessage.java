/*
 * Callback interface with a single no-argument action method.
 */
package com.brivavan.user.client.interstellar;

/**
 * 登陆后消息接口
 */
public interface LoginMessage {

	public void action();
}
