package com.brivavan.user.client.interstellar;

import com.brivavan.engine.util.SerializableBean;

/**
 * 发送码头中的基础数据
 */
public class C_SendDockInfo extends SerializableBean {
}
