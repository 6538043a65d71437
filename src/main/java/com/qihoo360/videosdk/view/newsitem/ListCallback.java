/*
 * Receives the chosen ignore reasons, or null, after a dismissed item's hide animation ends.
 */
package com.qihoo360.videosdk.view.newsitem;

import java.util.List;

public interface ListCallback {
    void onFiltered(List items);
}
