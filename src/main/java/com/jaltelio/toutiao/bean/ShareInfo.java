package com.jaltelio.toutiao.bean;

import android.os.Bundle;

/**
 * One live card of the live tab, in the fields LiveListFragment fills: request code = feed type,
 * summary = feed id, caption = anchor name, icon url = title, link = cover image, result code =
 * viewer count, extras = what the play screen is opened with.
 */
public class ShareInfo {
    private int requestCode;
    private String summary;
    private String caption;
    private String iconUrl;
    private String link;
    private int resultCode;
    /**
     * Stores the Bundle as given, so later changes to it show through.
     */
    private Bundle extras;
    /**
     * The cover image goes in link, and the live tab does not fill this field.
     */
    private String coverUrl;

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public Bundle getExtras() {
        return extras;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }
}
