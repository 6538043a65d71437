/*
 * Lists the player's playback phases. Each carries a private integer code, and the codes do not
 * follow declaration order (PREPARED is 5).
 */
package com.qihoo360.videosdk.video.widget;

public enum PlayState {
    // 初始未播放状态
    INITED(0),
    // 正在准备播放
    PREPARING(1),
    // 已经prepared
    PREPARED(5),
    // 正在播放
    PLAYING(2),
    // 暂停
    PAUSING(3),
    // 已经播放完毕
    COMPLETED(4);
    private int code;

    private PlayState(int code) {
        this.code = code;
    }

}
