/*
 * Server message with plain accessors for a latest version number, an update-required flag and an
 * update URL. These default to 0, false and null until they are set.
 */
package com.brivavan.msg;

public class CheckVersionResponse extends AbstractServerMsg {
	private int latestVersion;

	private boolean toUpdate;
	private String updateUrl;

	public int getLatestVersion() {
		return latestVersion;
	}

	public void setLatestVersion(int latestVersion) {
		this.latestVersion = latestVersion;
	}

	public boolean isToUpdate() {
		return toUpdate;
	}

	public void setToUpdate(boolean toUpdate) {
		this.toUpdate = toUpdate;
	}

	public String getUpdateUrl() {
		return updateUrl;
	}

	public void setUpdateUrl(String updateUrl) {
		this.updateUrl = updateUrl;
	}

}
