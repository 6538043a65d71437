/*
 * Cuts a title to two lines: the text view is measured at the given width so its layout exists,
 * then text past the second line is replaced by an ellipsis.
 */
package com.qihoo360.videosdk.view.newsitem;

import android.text.Layout;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qihoo360.videosdk.SdkConfig;

public class TitleEllipsizer {
    /**
     * Width is at most the given value, or exact for a fixed layout width; height is exact only
     * for a fixed positive height, otherwise unspecified.
     */
    private static int measureViewHeight(View view, int width) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();

        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        int childWidthSpec = ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST), 0, lp.width);

        int childHeightSpec;
        if (lp.height > 0) {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }

        view.measure(childWidthSpec, childHeightSpec);

        return view.getMeasuredHeight();
    }

    public static void ellipsizeToTwoLines(TextView view, int maxWidth) {

        measureViewHeight(view, maxWidth);

        Layout layout = view.getLayout();

        if (layout.getLineCount() > 2) {

            int i = layout.getLineEnd(1); // 字符串在 0-1行以内的结束位置
            if (SdkConfig.isDebug()) {
                Log.d("DiandianUtil", "title = " + view.getText().toString() + " layout.getLineEnd(1) = " + i);
            }
            // Keeps the text before the last character of line two and adds "...": if line two
            // ends at offset 40, characters 0 to 38 are kept.
            view.setText(view.getText().toString().substring(0, i - 1) + "...");
        }
    }
}
