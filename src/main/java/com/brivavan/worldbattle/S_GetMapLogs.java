/*
 * Carries a list of Maplog entries, empty at construction.
 */
package com.brivavan.worldbattle;

import com.brivavan.engine.util.SerializableBean;

import java.util.ArrayList;

public class S_GetMapLogs extends SerializableBean {
	public ArrayList<Maplog> mapLogs = new ArrayList<Maplog>();
}
