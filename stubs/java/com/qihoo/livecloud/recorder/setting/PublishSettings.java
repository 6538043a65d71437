package com.qihoo.livecloud.recorder.setting;

/**
 * Stand-in for the live-cloud SDK's session settings (com.qihoo.livecloud.recorder.setting.
 * PublishSettings): onlyToFile 1 records to a local file instead of pushing a stream.
 */
public class PublishSettings implements BaseSettings {

    private int onlyToFile = 0;

    public int getOnlyToFile() {
        return onlyToFile;
    }

    public void setOnlyToFile(int onlyToFile) {
        this.onlyToFile = onlyToFile;
    }
}
