/*
 * Drives the upload of a finished recording in three steps: the cover image and the video file go
 * to storage through two UploadS3Manager instances, and once both report URLs the video is
 * published to the API with its metadata. Listener classes feed results back into onUploadResult,
 * onUploadProgress and onCoverUrlResult, which update the shared URL and status fields and forward
 * status, progress, success or error to the UploadCallback. upload must run first, since it stores
 * the record data every later step reads; resume re-runs only the steps whose result is still
 * missing, and setCustomCover swaps the cover of an already published video.
 */
package com.bralefen.sdk.liveplay.record.core;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.bralefen.sdk.base.utils.AppConfig;
import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjbase.base.BaseBean;
import com.bralefen.sdk.hjbase.location.Location;
import com.bralefen.sdk.hjbase.network.HttpClient;
import com.bralefen.sdk.hjbase.network.Request.ModelRequest;
import com.bralefen.sdk.hjbase.utils.JobWorker;
import com.bralefen.sdk.liveplay.R;
import com.bralefen.sdk.liveplay.record.uploadS3.UploadS3Manager;

import java.io.File;
import java.util.Locale;

public class UploadVideoHelper {
    private static final String LOG_TAG = "UploadVideoHelper";

    /**
     * Identifies which step a result or progress report belongs to in onUploadResult,
     * onUploadProgress and onUploadDone.
     */
    public static final int TARGET_VIDEO = 0;
    public static final int TARGET_COVER = 1;
    public static final int TARGET_PUBLISH = 2;

    /**
     * Values for videoStatus, coverStatus and the public state returned by getState.
     */
    public static final int STATUS_UPLOADING = 0;
    public static final int STATUS_FAILED = 1;
    public static final int STATUS_SUCCESS = 2;

    /**
     * Base API address, taken from the toutiao.server system property when it is set; the publish
     * and setCover requests append their paths to it.
     */
    private static final String STARCAST = System.getProperty("toutiao.server", "https://api.open.starcast.example");

    /**
     * Stages of the replacement-cover path in onCoverUrlResult: STEP_COVER after the new image
     * upload, STEP_PUBLISH after the setCover request.
     */
    public static final int STEP_COVER = 1;
    public static final int STEP_PUBLISH = 2;

    /**
     * Both stay null until their upload succeeds; resume treats null as a step to redo, and
     * publishVideo refuses to run without both.
     */
    private String coverUrl;
    private String videoUrl;

    /**
     * Set by setCustomCover so that resume re-uploads a missing cover through the replacement path
     * instead of the initial build.
     */
    private boolean customCover = false;
    /**
     * Counts successful video and cover uploads; onUploadDone publishes when the count reaches
     * exactly 2.
     */
    private int publishAttempts = 0;
    private UploadCallback callback;
    private RecordData recordData;
    private File videoFile;
    private File coverFile;
    private String title = null;
    /**
     * -1 until an upload starts, then one of the STATUS values.
     */
    private int state = -1;
    private UploadS3Manager coverUploader;
    private UploadS3Manager videoUploader;
    /**
     * When false, release keeps the video and cover files on disk.
     */
    private boolean autoUpload = true;

    private int videoStatus = STATUS_UPLOADING;
    private int coverStatus = STATUS_UPLOADING;
    /**
     * Set when publishing succeeds; package access lets CoverSetListener report it after a cover
     * change.
     */
    String publishedVideoId;

    public void setAutoUpload(boolean autoUpload) {
        this.autoUpload = autoUpload;
    }

    public UploadVideoHelper(UploadCallback callback) {
        this.callback = callback;
    }

    /**
     * Returns without any callback when the callback or data is missing or either file path is
     * empty or absent, so a caller gets no error for bad input.
     */
    public void upload(RecordData recordData) {
        if (callback == null) {
            return;
        }
        if (recordData == null) {
            return;
        }
        boolean preCheckOk = checkRecordData(recordData);
        if (!preCheckOk) {
            return;
        }

        // Runs on a JobWorker thread; metadata is read first so that the video upload and the
        // publish request see the corrected duration and size, and the cover upload starts before
        // the video upload.
        JobWorker.submit(new Runnable() {
            @Override
            public void run() {
                readVideoMetadata();
                showBuildingTip();
                startCoverUpload();
                startVideoUpload();
            }

        });
    }

    /**
     * Stores recordData even when validation then fails.
     */
    private boolean checkRecordData(RecordData recordData) {
        this.recordData = recordData;
        String video = recordData.getVideo();
        String cover = recordData.getCover();
        if (TextUtils.isEmpty(video) || TextUtils.isEmpty(cover)) {
            return false;
        }
        videoFile = new File(video);
        coverFile = new File(cover);
        if (!videoFile.exists() || !coverFile.exists()) {
            return false;
        }
        return true;
    }

    public UploadVideoHelper setTitle(String title) {
        this.title = title;
        return this;
    }

    public int getState() {
        return state;
    }

    final void startVideoUpload() {
        videoStatus = STATUS_UPLOADING;
        state = STATUS_UPLOADING;
        videoUploader = new UploadS3Manager();
        videoUploader.uploadVideo(videoFile, recordData.getDuration(), new VideoUploadListener(this));
    }

    final void startCoverUpload() {
        state = STATUS_UPLOADING;
        uploadCover(false);
    }

    private void uploadCover(boolean setCover) {
        coverStatus = STATUS_UPLOADING;
        coverUploader = new UploadS3Manager();
        coverUploader.uploadImages(new File[]{coverFile}, new CoverUploadListener(this, setCover));
    }

    /**
     * Ignored when the path is empty or the file is absent; otherwise uploads the new file and,
     * through onCoverUrlResult, calls setCover to attach it to the published video. coverUrl is
     * cleared so that resume sees the cover as missing until the new URL arrives.
     */
    public void setCustomCover(String cover) {
        if (!TextUtils.isEmpty(cover)) {
            File file = new File(cover);
            if (file.exists()) {
                this.coverFile = file;
                uploadCover(true);
                customCover = true;
                this.coverUrl = null;
            }
        }
    }

    /**
     * Called from onUploadDone and resume; a missing URL here is reported as a build failure
     * rather than waited for.
     */
    private void publishVideo() {
        if (videoUrl == null || coverUrl == null) {
            notifyBuildFailed();
            return;
        }
        state = STATUS_UPLOADING;
        String content = this.title;
        PublishListener listener = new PublishListener(this);
        ModelRequest<BaseBean> request = new ModelRequest<>(1, STARCAST + "/api/?sdk_module=live&sdk_method=video.add", listener);
        request.addPostParameter("content", content);
        request.addPostParameter("mp4", videoUrl);
        request.addPostParameter("duration", String.valueOf(recordData.getDuration()));
        request.addPostParameter("cover", coverUrl);
        request.addPostParameter("width", String.valueOf(recordData.getWidth()));
        request.addPostParameter("height", String.valueOf(recordData.getHeight()));
        request.addPostParameter("mode", "" + recordData.getMode());
        request.addPostParameter("originid", recordData.getRoomId());
        // Sent as latitude and longitude joined by a comma.
        request.addPostParameter("point", Location.getLatitude() + "," + Location.getLongtitude());
        request.addPostParameter("location", Location.getLocationLoc());
        request.addPostParameter("province", Location.getLocationProvince());
        request.addPostParameter("city", Location.getLocationCity());
        request.addPostParameter("district", Location.getLocationDistrict());
        request.addPostParameter("position", recordData.isPositionOn() ? "Y" : "N");
        request.addPostParameter("recordtime", String.valueOf(recordData.getRecordStreamTime()));
        request.addPostParameter("recordflag", "1");
        // Music fields are added only when present, so recordings without a song omit them.
        if (!TextUtils.isEmpty(recordData.getSongId())) {
            request.addPostParameter("musicid", recordData.getSongId());
        }
        if (!TextUtils.isEmpty(recordData.getSongName())) {
            request.addPostParameter("music_title", recordData.getSongName());
        }
        HttpClient.addRequest(request);
    }

    /**
     * When both mode checks are true the screen-video text wins, and when neither is true the
     * callback gets an empty status.
     */
    final void showBuildingTip() {
        String content = "";
        if (recordData.isModeTypeCommonVideo()) {
            content = AppConfig.getAppContext().getString(R.string.hj_ui_liveplay_record_build_ing_common_video);
        }
        if (recordData.isModeTypeScreenVideo()) {
            content = AppConfig.getAppContext().getString(R.string.hj_ui_liveplay_record_build_ing_screen_video);
        }
        notifyStatus(content);
    }

    private void notifyStatus(String content) {
        callback.onStatus(content);
    }

    /**
     * Re-runs only what has not succeeded. For example, with the video uploaded and the cover
     * failed, only the cover restarts, and its success brings publishAttempts to 2 and triggers
     * publishing. With both URLs present, it either republishes or, when a video id already
     * exists, sends setCover again.
     */
    public void resume() {
        boolean videoUploading = false;
        boolean coverUploading = false;
        boolean publishVideo = false;
        if (videoUrl == null) {
            showBuildingTip();
            startVideoUpload();
            videoUploading = true;
        }
        if (coverUrl == null) {
            if (customCover) {
                notifyStatus(AppConfig.getAppContext().getString(R.string.hj_ui_liveplay_record_end_cover_ing));
                uploadCover(true);
                coverUploading = true;
            } else {
                showBuildingTip();
                startCoverUpload();
                coverUploading = true;
            }
        }
        if (!videoUploading && !coverUploading) {
            publishVideo = true;
        }
        if (publishVideo) {
            if (publishedVideoId != null) {
                notifyStatus(AppConfig.getAppContext().getString(R.string.hj_ui_liveplay_record_end_cover_ing));
                setCover();
            } else {
                showBuildingTip();
                publishVideo();
            }
        }
    }


    /**
     * Publish success finishes the flow. Video and cover successes each add one, so the second of
     * the two starts publishing; any further success pushes the count past 2, so later publishes
     * come from resume instead.
     */
    private void onUploadDone(int result) {
        // 视频和封面都上传成功后再发布
        if (result == TARGET_PUBLISH) {
            state = STATUS_SUCCESS;
            callback.onSuccess();
        }
        if (result == TARGET_COVER || result == TARGET_VIDEO) {
            publishAttempts++;
            if (publishAttempts == 2) {
                publishVideo();
            }
        }
    }


    /**
     * Records a step's outcome and decides when to report failure. A failed video is reported at
     * once; a failed cover is reported only once the video has finished, and if the video is still
     * uploading, its later success reports the failure instead.
     */
    void onUploadResult(boolean success, int target, String result) {
        log("postUploadResult on thread : %s", Thread.currentThread());

        if (success) {
            if (target == TARGET_VIDEO) {
                videoUrl = result;
                log("视频上传成功 result =%s ", result);
                videoStatus = STATUS_SUCCESS;
                if (coverStatus == STATUS_FAILED) {
                    notifyBuildFailed();
                }
            }
            if (target == TARGET_COVER) {
                coverUrl = result;
                log("封面上传成功 result =%s ", result);
                coverStatus = STATUS_SUCCESS;
                if (videoStatus == STATUS_FAILED) {
                    notifyBuildFailed();
                }
            }
            if (target == TARGET_PUBLISH) {
                publishedVideoId = result;
                log("发布到starcast成功 result =%s ", result);
            }
            onUploadDone(target);
        } else {
            if (target == TARGET_VIDEO) {
                log("视频上传失败");
                videoStatus = STATUS_FAILED;
                notifyBuildFailed();
            }
            if (target == TARGET_COVER) {
                log("封面上传失败");
                coverStatus = STATUS_FAILED;
                if (videoStatus == STATUS_FAILED || videoStatus == STATUS_SUCCESS) {
                    notifyBuildFailed();
                }
            }
            if (target == TARGET_PUBLISH) {
                log("发布到starcast失败");
                notifyBuildFailed();
            }
        }
    }

    /**
     * Clamps progress to the range 0 to 1, so the listeners' value 100 becomes 1; only video and
     * publish progress reach the callback.
     */
    void onUploadProgress(int target, float progress) {
        LogUtils.d("publishUploadProgress on thread : %s , progress = %f", Thread.currentThread().getName() + "-----" + progress);
        if (progress < 0) {
            progress = 0;
        }
        if (progress > 1) {
            progress = 1;
        }
        if (target == TARGET_VIDEO) {
            // 视频上传过程分为视频上传，封面上传，发布三个步骤
            // 封面和发布没有成功之前，视频上传的进度不能超过90%
            if (progress >= 0.9f && (coverUrl == null || publishedVideoId == null)) {
                progress = 0.9f;
            }
        }
        if (target == TARGET_PUBLISH) {
            progress = 1;
        }
        if (target == TARGET_PUBLISH || target == TARGET_VIDEO) {
            callback.onProgress(progress);
        }
    }

    /**
     * Both recording modes use the same message, and the state becomes FAILED only after the
     * callback has run.
     */
    private void notifyBuildFailed() {
        String content = "";
        if (recordData.isModeTypeCommonVideo()) {
            content = AppConfig.getAppContext().getString(R.string.hj_ui_liveplay_record_build_failed);
        }
        if (recordData.isModeTypeScreenVideo()) {
            content = AppConfig.getAppContext().getString(R.string.hj_ui_liveplay_record_build_failed);
        }
        notifyError(content);
        state = STATUS_FAILED;
    }


    private void notifyError(String content) {
        callback.onError(content);
    }


    /**
     * Handles the replacement-cover path. A new cover URL is stored and sent with setCover; a
     * non-null id from that request ends the flow in success, and a null at either stage reports a
     * cover error without changing state.
     */
    void onCoverUrlResult(int step, String url) {
        if (step == STEP_COVER) {
            if (url == null) {
                notifyError(AppConfig.getAppContext().getString(R.string.hj_ui_liveplay_record_end_cover_failed));
            } else {
                coverUrl = url;
                setCover();
            }
        }
        if (step == STEP_PUBLISH) {
            if (url == null) {
                notifyError(AppConfig.getAppContext().getString(R.string.hj_ui_liveplay_record_end_cover_failed));
            } else {
                state = STATUS_SUCCESS;
                callback.onSuccess();
            }
        }
    }

    /**
     * Does nothing while coverUrl is null; otherwise asks the API to attach coverUrl to
     * publishedVideoId, with CoverSetListener reporting back.
     */
    private void setCover() {
        if (coverUrl != null) {
            CoverSetListener listener = new CoverSetListener(this);
            ModelRequest<BaseBean> request = new ModelRequest<>(1, STARCAST + "/api/?sdk_module=live&sdk_method=video.setCover", listener);
            request.addPostParameter("videoid", publishedVideoId);
            request.addPostParameter("image", coverUrl);
            HttpClient.addRequest(request);
        }
    }

    /**
     * Cancels both uploads, then, when autoUpload is on, deletes the recorded files on a JobWorker
     * thread. The paths are read first, and each path in recordData is cleared only when its file
     * was actually deleted.
     */
    public void release() {
        if (coverUploader != null) {
            coverUploader.cancel();
            coverUploader = null;
        }
        if (videoUploader != null) {
            videoUploader.cancel();
            videoUploader = null;
        }
        if (recordData != null && autoUpload) {
            String videoPath = recordData.getVideo();
            String coverPath = recordData.getCover();
            JobWorker.submit(new Runnable() {
                @Override
                public void run() {
                    {
                        final File videoFile = new File(videoPath);
                        final File cover = new File(coverPath);
                        if (videoFile.exists()) {
                            if (videoFile.delete()) {
                                recordData.setVideo(null);
                            }
                        }
                        if (cover.exists()) {
                            if (cover.delete()) {
                                recordData.setCover(null);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Only screen-video recordings are read; any exception, such as a missing metadata value,
     * stops the remaining fields from being set and leaves them as they were.
     */
    final void readVideoMetadata() {
        if (recordData.isModeTypeScreenVideo()) {
            try {
                MediaMetadataRetriever retr = new MediaMetadataRetriever();
                retr.setDataSource(recordData.getVideo());
                String duration = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                // Duration arrives in milliseconds and is stored in whole seconds, so 65432
                // becomes 65.
                recordData.setDuration(Integer.valueOf(duration) / 1000);
                String width = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                recordData.setWidth(Integer.valueOf(width));
                String height = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                recordData.setHeight(Integer.valueOf(height));
            } catch (Exception e) {

            }
        }
    }

    public static void log(String content, Object... obj) {
        LogUtils.d(LOG_TAG, String.format(Locale.getDefault(), content, obj));
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getPublishedVideoId() {
        return publishedVideoId;
    }
}
