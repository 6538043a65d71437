/*
 * Holds the fields of an app update response: description, version name and code, package download
 * URL, MD5 and package name, each with a getter and setter. Nothing is checked or derived, and
 * every field stays null or 0 until it is set.
 */
package com.jaltelio.toutiao.bean;

/**
 * 升级信息（/appup 的返回）
 */
public class AppUpItem {

    private String updateDesc;
    private String versionName;
    private int versionCode;
    private String apkUrl;
    private String md5;
    private String packageName;

    public String getUpdateDesc() {
        return updateDesc;
    }

    public void setUpdateDesc(String updateDesc) {
        this.updateDesc = updateDesc;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
