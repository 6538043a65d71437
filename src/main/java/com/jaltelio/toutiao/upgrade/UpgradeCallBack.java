package com.jaltelio.toutiao.upgrade;

/**
 * The call back of the upgrade when download the new version.
 */
public interface UpgradeCallBack {

    /**
     * The state of the upgrade.
     */
    public enum UpgradeState {
        /**
         * The upgrade one has new version
         */
        HAS_NEW_VERSION,

        /**
         * The upgrade one does not have new version
         */
        HAS_NOT_NEW_VERSION,

        /**
         * Is downloading
         */
        DOWNLOADING,
        /**
         * The upgrade state of download completed,
         */
        DOWNLOAD_COMPLETED,

        /**
         * The upgrade state of error
         */
        ERROR
    }


    /**
     * The upgrade state of onStateChanged
     *
     * @param state     the state of the upgrade
     */
    void onStateChanged(UpgradeState state);


    /**
     * The upgrade state of onPercent.
     * @param percent   the percent in (0 - 100)
     */
    public void onPercent(int percent);

    /**
     * The upgrade state of progress
     * @param totalLen  the total len of the download content
     * @param currentLen the current loaded len of the download content
     */
    public void onProgress(int totalLen, int currentLen);
}
