package com.bralefen.sdk.base.resource;

import android.text.TextUtils;

/**
 * One downloadable resource of the resource config: category, file name, md5, url, version.
 */
public class ResourceConfig {
    public String category;
    public String file;
    public String md5;
    public String url;
    public String version;

    /**
     * category and version may be empty. A resource needs only a file name, an md5 and a url.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(file) && !TextUtils.isEmpty(md5) && !TextUtils.isEmpty(url);
    }
}
