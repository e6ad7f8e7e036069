package me.jessyan.armscomponent.commonsdk.entity;

/**
 * The newest version the server offers. updateStatus: 0 up to date, 1 forced update, 2 optional
 * update.
 */
public class VersionInfo {
    private String versionName;
    private int updateStatus;
    private String content;
    private String downloadUrl;

    public String getVersionName() {
        return versionName;
    }

    public int getUpdateStatus() {
        return updateStatus;
    }

    public String getContent() {
        return content;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
