/*
 * Loads the face set once the application context is set, then checks its layout and parsing. The
 * first group has two pages, the first holding 21 faces, and the delete button sits at index 4 of
 * the second page. The second tab starts at page 2 and the max level is 7. parseFace replaces only
 * known codes with image spans.
 */
package com.bralefen.sdk.imchat.face.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.text.Spanned;
import android.text.style.ImageSpan;

import com.bralefen.sdk.base.R;
import com.bralefen.sdk.base.utils.AppConfig;
import com.bralefen.sdk.imchat.face.model.FaceGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The face set: pages of pageSize with the delete key closing each normal page, tabs over the
 * pager pages, and face codes in a text turned into images.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceManagerTest {

    @Test
    public void loadsPagesAndTabsAndParsesFaceCodes() {
        AppConfig.setAppContext(RuntimeEnvironment.getApplication());
        FaceManager.getInstance().loadFaces();

        FaceGroup normal = FaceManager.groups.get(0);
        assertEquals(2, normal.pages.size());
        assertEquals(21, normal.pages.get(0).emojis.size());
        assertEquals(R.drawable.hj_ui_delete_button, normal.pages.get(1).emojis.get(4).resId);
        assertEquals(2, FaceManager.tabs.get(1).startPage);
        assertEquals(7, FaceManager.getInstance().getMaxLevel());

        CharSequence text = FaceManager.getInstance().parseFace("hi [微笑] and [unknown]");
        ImageSpan[] spans = ((Spanned) text).getSpans(0, text.length(), ImageSpan.class);
        assertEquals(1, spans.length);
        // The single span starts at index 3, just after "hi ", so [微笑] is replaced where it stands
        // and [unknown] stays as plain text.
        assertEquals(3, ((Spanned) text).getSpanStart(spans[0]));
        // Text without face codes must come back as the very same object, not a copy.
        assertSame("plain", FaceManager.getInstance().parseFace("plain"));
    }
}
