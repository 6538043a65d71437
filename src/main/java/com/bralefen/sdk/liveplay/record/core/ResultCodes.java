/*
 * Result codes reported in RecordResult: zero means success, and every defined failure code is
 * negative.
 */
package com.bralefen.sdk.liveplay.record.core;

public interface ResultCodes {

    int RESULT_OK = 0;

    int RESULT_ERROR = -1;

    int RESULT_LOW_STORAGE = -2;


    int RESULT_ABANDONED = -3;


    int RESULT_CANCELLED = -4;


    int RESULT_UNKNOWN_ERROR = -5;

    int RESULT_CODEC_ERROR = -6;


    int RESULT_STOPPED = -7;

}
