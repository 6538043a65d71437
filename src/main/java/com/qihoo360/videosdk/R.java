package com.qihoo360.videosdk;

public final class R {
}
