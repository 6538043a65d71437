/*
 * Empty marker type that PageRegistry stores weak references to.
 */
package com.qihoo360.videosdk.page.sync;

public interface PageListener {
}
