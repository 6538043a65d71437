/*
 * Reads scene settings out of an Android Bundle, one static getter per key, each falling back to a
 * fixed default when the Bundle is null or lacks the key. Callers put values under the EXTRA_ keys
 * and later read them back through the getters. The initial template list travels as a JSON array
 * string, and parseStringList turns it into a List of strings. No state is kept, so the getters
 * can be called in any order and any number of times.
 */
package com.qihoo360.videosdk.news.scene;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * SceneView的附加参数配置
 *
 */
public class SceneArguments {

    /**
     * Each EXTRA_ string is the Bundle key its getter reads, so changing a value breaks any Bundle
     * already filled under the old key.
     */
    public static final String EXTRA_SCENE = "extra_key_scene";

    public static final String EXTRA_SUBSCENE = "extra_key_subscene";

    public static final String EXTRA_CHANNEL = "extra_key_channel";

    public static final String EXTRA_REFER_SCENE = "extra_key_refer_scene";

    public static final String EXTRA_REFER_SUBSCENE = "extra_key_refer_subscene";

    public static final String EXTRA_SCENE_TITLE_POS = "extra_key_scene_title_pos";

    public static final String EXTRA_SCENE_THEME = "extra_key_scene_theme";

    public static final String EXTRA_ENABLE_PULL_TO_REFRESH = "extra_key_enable_pull_to_refresh";

    public static final String EXTRA_ENABLE_INVIEW_SEARCHBAR = "extra_key_enable_inview_searchbar";

    public static final String EXTRA_FORCE_HIDE_IGNORE_BUTTON = "extra_key_force_hide_ignore_button";

    public static final String EXTRA_FORCE_JUMP_VIDEO_DETAIL = "extra_key_force_jump_video_detail";

    public static final String EXTRA_FORCE_SHOW_ON_TOP = "extra_key_force_show_on_top";

    public static final String EXTRA_FORCE_SHOW_FULLSCREEN = "extra_key_force_show_fullscreen";

    public static final String EXTRA_ENABLE_NO_IMAGE_MODE = "extra_key_enable_no_image_mode";

    public static final String EXTRA_CUSTOM_VIEW_WIDTH = "extra_key_custom_view_width";

    public static final String EXTRA_FORCE_IGNORE_PADDING = "extra_key_force_ignore_padding";

    public static final String EXTRA_CUSTOM_STYPE = "extra_key_custom_stype";

    public static final String EXTRA_INITIAL_TEMPLATE_LIST = "extra_key_initial_template_list";

    public static final String EXTRA_INITIAL_TEMPLATE = "extra_key_initial_template";

    public static final String EXTRA_INITIAL_URL = "extra_key_initial_url";

    public static final String EXTRA_SCENE_COMM_DATA = "extra_key_scene_comm_data";

    /**
     * Returns 0 when args is null or has no scene entry; every int getter here uses the same null
     * and containsKey check with its own fallback.
     */
    public static int getScene(Bundle args) {
        if (args != null && args.containsKey(EXTRA_SCENE)) {
            return args.getInt(EXTRA_SCENE);
        }
        return 0;
    }

    public static int getSubscene(Bundle args) {
        if (args != null && args.containsKey(EXTRA_SUBSCENE)) {
            return args.getInt(EXTRA_SUBSCENE);
        }
        return 0;
    }

    public static String getChannel(Bundle args) {
        if (args != null && args.containsKey(EXTRA_CHANNEL)) {
            return args.getString(EXTRA_CHANNEL);
        }
        return null;
    }

    public static int getReferScene(Bundle args) {
        if (args != null && args.containsKey(EXTRA_REFER_SCENE)) {
            return args.getInt(EXTRA_REFER_SCENE);
        }
        return 0;
    }

    public static int getReferSubscene(Bundle args) {
        if (args != null && args.containsKey(EXTRA_REFER_SUBSCENE)) {
            return args.getInt(EXTRA_REFER_SUBSCENE);
        }
        return 0;
    }

    /**
     * Falls back to 100, not 0, so the containsKey check decides the result; a key that is present
     * but holds a non-int still yields 0 from Bundle.getInt, not 100.
     */
    public static int getSceneTitlePos(Bundle args) {
        if (args != null && args.containsKey(EXTRA_SCENE_TITLE_POS)) {
            return args.getInt(EXTRA_SCENE_TITLE_POS);
        }
        return 100;
    }

    /**
     * Falls back to -1, which sets "no theme given" apart from theme 0.
     */
    public static int getSceneTheme(Bundle args) {
        if (args != null && args.containsKey(EXTRA_SCENE_THEME)) {
            return args.getInt(EXTRA_SCENE_THEME);
        }
        return -1;
    }

    /**
     * This is the only boolean getter whose fallback is true, so pull-to-refresh stays on unless a
     * caller stores false explicitly.
     */
    public static boolean isPullToRefreshEnabled(Bundle args) {
        if (args != null && args.containsKey(EXTRA_ENABLE_PULL_TO_REFRESH)) {
            return args.getBoolean(EXTRA_ENABLE_PULL_TO_REFRESH);
        }
        return true;
    }

    public static boolean isInviewSearchbarEnabled(Bundle args) {
        if (args != null && args.containsKey(EXTRA_ENABLE_INVIEW_SEARCHBAR)) {
            return args.getBoolean(EXTRA_ENABLE_INVIEW_SEARCHBAR);
        }
        return false;
    }

    public static boolean isForceHideIgnoreButton(Bundle args) {
        if (args != null && args.containsKey(EXTRA_FORCE_HIDE_IGNORE_BUTTON)) {
            return args.getBoolean(EXTRA_FORCE_HIDE_IGNORE_BUTTON);
        }
        return false;
    }

    public static boolean isForceJumpVideoDetail(Bundle args) {
        if (args != null && args.containsKey(EXTRA_FORCE_JUMP_VIDEO_DETAIL)) {
            return args.getBoolean(EXTRA_FORCE_JUMP_VIDEO_DETAIL);
        }
        return false;
    }

    public static boolean isForceShowOnTop(Bundle args) {
        if (args != null && args.containsKey(EXTRA_FORCE_SHOW_ON_TOP)) {
            return args.getBoolean(EXTRA_FORCE_SHOW_ON_TOP);
        }
        return false;
    }

    public static boolean isForceShowFullscreen(Bundle args) {
        if (args != null && args.containsKey(EXTRA_FORCE_SHOW_FULLSCREEN)) {
            return args.getBoolean(EXTRA_FORCE_SHOW_FULLSCREEN);
        }
        return false;
    }

    public static boolean isNoImageMode(Bundle args) {
        if (args != null && args.containsKey(EXTRA_ENABLE_NO_IMAGE_MODE)) {
            return args.getBoolean(EXTRA_ENABLE_NO_IMAGE_MODE);
        }
        return false;
    }

    /**
     * An absent key and an explicit 0 both give 0, so callers cannot tell them apart.
     */
    public static int getCustomViewWidth(Bundle args) {
        if (args != null && args.containsKey(EXTRA_CUSTOM_VIEW_WIDTH)) {
            return args.getInt(EXTRA_CUSTOM_VIEW_WIDTH);
        }
        return 0;
    }

    public static boolean isForceIgnorePadding(Bundle args) {
        if (args != null && args.containsKey(EXTRA_FORCE_IGNORE_PADDING)) {
            return args.getBoolean(EXTRA_FORCE_IGNORE_PADDING);
        }
        return false;
    }

    public static String getCustomStype(Bundle args) {
        if (args != null && args.containsKey(EXTRA_CUSTOM_STYPE)) {
            return args.getString(EXTRA_CUSTOM_STYPE);
        }
        return null;
    }

    /**
     * The value is the raw JSON array text; pass it to parseStringList to get the entries.
     */
    public static String getInitialTemplateList(Bundle args) {
        if (args != null && args.containsKey(EXTRA_INITIAL_TEMPLATE_LIST)) {
            return args.getString(EXTRA_INITIAL_TEMPLATE_LIST);
        }
        return null;
    }

    /**
     * Returns null for null or empty input, otherwise a list of the array's entries in order, so
     * "[\"a\",\"b\"]" yields ["a", "b"].
     */
    public static List parseStringList(String str) {
        List result = null;
        if (!TextUtils.isEmpty(str)) {
            try {
                // The list is created before parsing, so malformed JSON returns an empty list
                // rather than null, and a failure partway keeps the entries read so far.
                result = new ArrayList();
                JSONArray jsonArray = new JSONArray(str);
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // getString converts non-string entries to text, so [1,2] gives "1" and
                        // "2".
                        result.add(jsonArray.getString(i));
                    }
                }
            } catch (Exception e) {
            }
        }
        return result;
    }

    public static String getInitialTemplate(Bundle args) {
        if (args != null && args.containsKey(EXTRA_INITIAL_TEMPLATE)) {
            return args.getString(EXTRA_INITIAL_TEMPLATE);
        }
        return null;
    }

    public static String getInitialUrl(Bundle args) {
        if (args != null && args.containsKey(EXTRA_INITIAL_URL)) {
            return args.getString(EXTRA_INITIAL_URL);
        }
        return null;
    }

    public static String getSceneCommData(Bundle args) {
        if (args != null && args.containsKey(EXTRA_SCENE_COMM_DATA)) {
            return args.getString(EXTRA_SCENE_COMM_DATA);
        }
        return null;
    }
}
