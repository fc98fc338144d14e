/*
 * A plain bean holding a channel id, a channel name and a version id. Each field has a getter and
 * a setter, and there is no other logic.
 */
package com.brivavan.msg;

public class CheckVersionRequest {
	private int channelId;
	private String channelName;
	private int versionId;

	public int getChannelId() {
		return channelId;
	}

	public void setChannelId(int channelId) {
		this.channelId = channelId;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public int getVersionId() {
		return versionId;
	}

	public void setVersionId(int versionId) {
		this.versionId = versionId;
	}

}
