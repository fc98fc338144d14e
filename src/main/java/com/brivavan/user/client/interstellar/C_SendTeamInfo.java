/*
 * Team payload holding a list of SnapData entries, empty by default.
 */
package com.brivavan.user.client.interstellar;

import com.brivavan.engine.util.SerializableBean;

import java.util.ArrayList;

/**
 * 发送编队中的信息
 */
public class C_SendTeamInfo extends SerializableBean {
	public ArrayList<SnapData> snapDatas = new ArrayList<SnapData>();
}
