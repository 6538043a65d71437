/*
 * Collects playback-state records as pipe-separated text and uploads each batch as one object
 * through LiveCloudUpload, getting the outcome back through the listener methods it implements.
 * add appends under a lock on the buffer and calls postData once the text passes 50 KB. postData
 * uploads only when the buffer has reached the configured size, and then empties it. Each object
 * is named from the constructor's id plus a timestamp and carries a token built from a JSON
 * policy.
 */
package com.qihoo.livecloud.gp.data;

import com.qihoo.livecloud.tools.MD5;
import com.qihoo.livecloud.tools.PlayerSettings;
import com.qihoo.livecloud.upload.LiveCloudUpload;
import com.qihoo.livecloud.upload.OnUploadListener;
import com.qihoo.livecloud.upload.utils.URLSafeBase64;
import com.qihoo.livecloud.upload.utils.UploadError;

import org.json.JSONException;
import org.json.JSONObject;

public class GPPlayStateManager implements OnUploadListener {

    public static final String BUCKET = "videotest";
    private PlayerSettings mPlayerSettings;
    /**
     * add and postData both lock on this buffer, so an append and a flush never interleave.
     */
    private StringBuffer list;
    private String pid;
    
    public GPPlayStateManager(PlayerSettings playerSettings, String vid) {
        mPlayerSettings = playerSettings;
        this.pid = vid;
        list = new StringBuffer();
    }

    public void add(GPPlayStateData data) {
        synchronized (list) {
            String str = data.toString() + "|";
            list.append(str);
            // 50 * 1024 = 51200 characters. postData is then called, and it clears the buffer
            // whether or not it uploads.
            if (list.length() > 50 * 1024) { // 50k
                postData();
            }
        }
    }

    public void postData() {
        synchronized (list) {
            // Below the configured size nothing is sent, but the buffer is still cleared below, so
            // a short batch is dropped.
            if (list.length() >= mPlayerSettings.getGp_play_state_upload_size()) {
                byte[] data = list.toString().getBytes();
                String name = this.pid + "_" + System.currentTimeMillis() + "_gp_play_event.gppe";
                LiveCloudUpload.uploadData(data, name, getFormToken(name), null, this);
            }
            list.setLength(0);
        }
    }

    private String getFormToken(String object) {
        String policy = URLSafeBase64.encodeToString(formToken(object));
        String accessKey = "YOUR_ACCESS_KEY";
        String secretKey = "YOUR_SECRET_KEY";

        // The token part is the MD5 of the encoded policy followed by the secret key. The result
        // is joined as accessKey:token:policy.
        String token = MD5.encryptMD5(policy + secretKey);
        String uploadToken = accessKey + ":" + token + ":" + policy;
        return uploadToken;
    }

    private String formToken(String object) {
        JSONObject jo = new JSONObject();
        String token = null;
        try {
            jo.put("bucket", BUCKET);
            jo.put("object", object);
            // The deadline is one hour ahead in epoch milliseconds: 60 * 60 * 1000 = 3,600,000.
            jo.put("deadline", System.currentTimeMillis() + 60 * 60 * 1000);
            jo.put("insertOnly", 0);
            token = jo.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            token = "";
        }
        return token;
    }

    @Override
    public void onSuccess(String caller) {
        System.out.println("GPPlayState 成功上传");
    }

    @Override
    public void onFailed(UploadError error) {
        System.out.println("GPPlayState 上传失败");
    }

    @Override
    public void onProgress(long current, long total) {
    }

    @Override
    public void onBlockProgress(int currentBlock, int totalBlock) {
    }

}
