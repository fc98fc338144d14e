/*
 * Request carrying a pair of map coordinates, map_x and map_y.
 */
package com.brivavan.user.client.interstellar;

import com.brivavan.engine.util.SerializableBean;

public class C_Remove_build extends SerializableBean {
	public int map_x, map_y;
}
