/*
 * Plain bean, not a SerializableBean, pairing a key string with a logic server id; the two default
 * to null and 0.
 */
package com.brivavan.msg;

public class KeyRequest {

    private String key;
    private int logicServerId;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getLogicServerId() {
        return logicServerId;
    }

    public void setLogicServerId(int logicServerId) {
        this.logicServerId = logicServerId;
    }

}
