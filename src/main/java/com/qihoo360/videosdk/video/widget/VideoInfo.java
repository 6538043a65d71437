/*
 * Plain holder for a clip's uri, titles, poster path, type code and source template. Its fields
 * are read and written directly.
 */
package com.qihoo360.videosdk.video.widget;

import android.net.Uri;

import com.qihoo360.videosdk.template.BaseTemplate;

public class VideoInfo {

    public int type = 0;
    public Uri uri;
    public String title;
    public String subtitle;
    public String posterPath;
    public BaseTemplate sourceType;
}
