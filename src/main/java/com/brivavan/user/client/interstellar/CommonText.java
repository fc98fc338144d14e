/*
 * Text reference made of an integer id and a list of string arguments.
 */
package com.brivavan.user.client.interstellar;

import com.brivavan.engine.util.SerializableBean;

import java.util.ArrayList;

public class CommonText extends SerializableBean {
	public int id;
	public ArrayList<String> arguments = new ArrayList<String>();


}
