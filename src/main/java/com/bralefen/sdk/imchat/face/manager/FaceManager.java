/*
 * Loads the face set from a JSON raw resource into static tabs and groups, and maps each face code
 * to its Emoji for parseFace. loadFaces runs under the instance lock and builds new lists,
 * swapping them in and setting loaded only after the whole file has parsed. parseFace loads on
 * first use and replaces the known codes in a text with image spans.
 */
package com.bralefen.sdk.imchat.face.manager;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.bralefen.sdk.base.R;
import com.bralefen.sdk.base.utils.AppConfig;
import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.imchat.face.model.Emoji;
import com.bralefen.sdk.imchat.face.model.FaceGroup;
import com.bralefen.sdk.imchat.face.model.FacePage;
import com.bralefen.sdk.imchat.face.model.FaceTab;
import com.bralefen.sdk.imchat.utils.DensityUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The faces of the face panel, read from raw/emojidefault: each group is one tab (type 0 normal
 * faces, pages of pageSize with a delete key at the end; type 1 gif faces gated by user level).
 * parseFace turns the face codes in a text ("[微笑]") into their images.
 */
public class FaceManager {
    private static final String TAG = "FaceManager";
    /**
     * Matches one bracketed code with no brackets inside, e.g. "[smile]". In "[[smile]" the match
     * starts at the inner bracket.
     */
    private static final Pattern FACE_CODE = Pattern.compile("\\[[^\\[\\]]+\\]");

    private static volatile FaceManager instance;

    /**
     * Set only after tabs and groups hold a complete set. It stays false when the context is
     * missing or the file fails to parse, so the next call tries again.
     */
    public static volatile boolean loaded = false;
    public static List<FaceTab> tabs = new ArrayList<FaceTab>();
    public static List<FaceGroup> groups = new ArrayList<FaceGroup>();
    public static int faceSize;
    public static int faceLayoutSize;
    public static int gifWidth;
    public static int gifHeight;
    public static int gifLayoutWidth;
    public static int gifLayoutHeight;

    /**
     * Maps each face code to its face; a code that appears twice keeps the later face.
     */
    private final Map<String, Emoji> byCode = new HashMap<String, Emoji>();
    private int maxLevel = 0;

    private FaceManager() {
    }

    public static FaceManager getInstance() {
        if (instance == null) {
            synchronized (FaceManager.class) {
                if (instance == null) {
                    instance = new FaceManager();
                }
            }
        }
        return instance;
    }

    /**
     * The highest level a gif face of the set needs.
     */
    public int getMaxLevel() {
        return maxLevel;
    }

    /**
     * Reads the face set once.
     */
    public synchronized void loadFaces() {
        if (loaded) {
            return;
        }
        final Context context = AppConfig.getAppContext();
        if (context == null) {
            return;
        }
        faceSize = DensityUtils.dpToPx(context, 28);
        faceLayoutSize = DensityUtils.dpToPx(context, 40);
        gifWidth = gifHeight = DensityUtils.dpToPx(context, 48);
        gifLayoutWidth = gifLayoutHeight = DensityUtils.dpToPx(context, 64);
        final List<FaceTab> newTabs = new ArrayList<FaceTab>();
        final List<FaceGroup> newGroups = new ArrayList<FaceGroup>();
        try {
            final JSONArray list = new JSONObject(read(context, R.raw.emojidefault)).getJSONArray("groups");
            // A running page number over all groups, so the page ranges of successive tabs follow
            // one another without overlap.
            int page = 0;
            for (int i = 0; i < list.length(); i++) {
                final JSONObject g = list.getJSONObject(i);
                final FaceGroup group = new FaceGroup();
                group.type = g.optInt("type");
                group.tabIndex = i;
                group.pageSize = g.optInt("pageSize", 20);
                final JSONArray faces = g.getJSONArray("faces");
                FacePage current = null;
                for (int k = 0; k < faces.length(); k++) {
                    // A page is full at pageSize faces. The delete key is only added when the page
                    // is closed, so a normal page ends with pageSize faces plus that key: 21 items
                    // at the default size of 20.
                    if (current == null || current.emojis.size() == group.pageSize) {
                        current = newPage(group, current);
                    }
                    final JSONObject f = faces.getJSONObject(k);
                    final Emoji emoji = new Emoji();
                    emoji.type = group.type;
                    emoji.name = f.optString("name");
                    emoji.str = f.optString("str");
                    emoji.level = f.optInt("level");
                    emoji.resId = drawable(context, emoji.name, R.drawable.hj_ui_face_default);
                    // A page's level is the lowest level among its faces; the first face sets it.
                    if (current.emojis.isEmpty() || emoji.level < current.level) {
                        current.level = emoji.level;
                    }
                    current.emojis.add(emoji);
                    byCode.put(emoji.str, emoji);
                    if (group.type == 1 && emoji.level > maxLevel) {
                        maxLevel = emoji.level;
                    }
                }
                // Closes the last, possibly partly filled page. A group with no faces leaves
                // current null, so it gets no pages and its tab has pageCount 0.
                newPage(group, current);
                final FaceTab tab = new FaceTab();
                tab.index = i;
                tab.iconRes = drawable(context, g.optString("icon"), R.drawable.hj_ui_face_tab);
                tab.startPage = page;
                tab.pageCount = group.pages.size();
                // Example: 45 faces at pageSize 20 give pages of 20, 20 and 5. A tab starting at
                // page 0 then spans 0 to 2, and the next tab starts at 3.
                tab.endPage = page + tab.pageCount - 1;
                page += tab.pageCount;
                newTabs.add(tab);
                newGroups.add(group);
            }
        } catch (IOException | JSONException e) {
            LogUtils.e(TAG, "faces not loaded: " + e);
            return;
        }
        // Each finished list replaces the old one in a single assignment, so readers never see a
        // list while it is being filled.
        tabs = newTabs;
        groups = newGroups;
        loaded = true;
    }

    /** Closes the page being filled (a normal page gets the delete key) and opens the next one. */
    private static FacePage newPage(FaceGroup group, FacePage current) {
        if (current != null) {
            if (group.type == 0) {
                final Emoji delete = new Emoji();
                delete.resId = R.drawable.hj_ui_delete_button;
                current.emojis.add(delete);
            }
            group.pages.add(current);
        }
        return new FacePage();
    }

    /**
     * @return the text with each known face code replaced by the face's image
     */
    public CharSequence parseFace(CharSequence text) {
        if (text == null || text.length() == 0) {
            return text;
        }
        if (!loaded) {
            loadFaces();
        }
        final Context context = AppConfig.getAppContext();
        final Matcher m = FACE_CODE.matcher(text);
        SpannableString spannable = null;
        while (m.find()) {
            final Emoji emoji = byCode.get(m.group());
            // Brackets whose text is not a known code stay as plain text. Without a context no
            // span can be built, so every match is skipped.
            if (emoji == null || context == null) {
                continue;
            }
            // The spannable copy is made only at the first known code, so a text with none comes
            // back as the same object.
            if (spannable == null) {
                spannable = new SpannableString(text);
            }
            final Drawable d = context.getResources().getDrawable(emoji.resId);
            d.setBounds(0, 0, faceSize, faceSize);
            // Spans cover exactly the code; e.g. "hi[smile]" gets one from 2 to 9. Exclusive ends
            // keep text typed at either edge out of the span.
            spannable.setSpan(new ImageSpan(d), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable == null ? text : spannable;
    }

    /**
     * Looks up a drawable by resource name in the app's package. A null or empty name, or a name
     * with no such drawable (getIdentifier returns 0), gives the fallback.
     */
    private static int drawable(Context context, String name, int fallback) {
        final int id = name == null || name.length() == 0 ? 0
                : context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return id != 0 ? id : fallback;
    }

    /**
     * Reads the whole raw resource as UTF-8 text in 4 KB chunks, and closes the stream even when
     * reading throws.
     */
    private static String read(Context context, int rawId) throws IOException {
        final InputStream in = context.getResources().openRawResource(rawId);
        try {
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            final byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
