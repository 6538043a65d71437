package com.bralefen.sdk.user.bean;

import com.bralefen.sdk.hjbase.base.BaseBean;

/**
 * Reply of the avatar upload: the image's url.
 */
public class AvatarBean extends BaseBean {
    /**
     * Read directly. There is no getter and no check on its form.
     */
    public String url;
}
