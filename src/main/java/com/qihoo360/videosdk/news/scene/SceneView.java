package com.qihoo360.videosdk.news.scene;

/**
 * 场景接口
 *
 */
public interface SceneView {

    /**
     * Modes run from 0 to 4 as offsets from MODE_FEED; interface fields are implicitly static and
     * final, so these values cannot be reassigned.
     */
    public static int MODE_FEED = 0;

    public static int MODE_DETAIL = MODE_FEED + 1;

    public static int MODE_SEARCH = MODE_FEED + 2;

    public static int MODE_PAGE = MODE_FEED + 3;

    public static int MODE_DIALOG = MODE_FEED + 4;

    /**
     * Two layout styles, 0 for the default and 1 for compact.
     */
    public static int STYLE_DEFAULT = 0;

    public static int STYLE_COMPACT = 1;

    public void callOnCreate();

    public void callOnFocus(boolean refreshing);

    public void callOnNewIntent();

    public void callOnDestroy();

    public void callOnPause();

    public void callOnResume();

    /**
     * 是否已经准备好
     */
    public boolean callOnBackPressed();
}
