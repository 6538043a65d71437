/*
 * Declares the recording operations a recorder exposes: starting immediately, at a position, or
 * with a mode and bit rate; querying whether it records; stopping, pausing and resuming; and
 * resizing through update or switch with a width and height.
 */
package com.bralefen.sdk.liveplay.record.core;

public interface RecordControl {
    void startRecord(RecordPlayerController playerController);

    void startRecordAt(RecordPlayerController playerController, int position);

    void startRecordWithSize(RecordPlayerController playerController, int mMode, int bitRate);

    boolean isRecording();

    void stopRecord();

    void pauseRecord(RecordPlayerController playerController);

    void resumeRecord(RecordPlayerController playerController, int mode);

    void updateRecord(RecordPlayerController playerController, int width, int height);

    void switchRecord(RecordPlayerController playerController, int width, int height);

    void setMode(int mode);

}
