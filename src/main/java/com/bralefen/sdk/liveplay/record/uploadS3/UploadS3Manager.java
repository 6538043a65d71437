/*
 * Uploads image and video files in stages, driven by response listeners that are built with this
 * manager and call back into it. Both paths first request tokens for generated object keys. Images
 * then go to uploadObject, one whole-file post per token. For videos the class supplies
 * requestObjectUpload, uploadBlocks, the synchronous uploadBlock, postToUrl and requestCdnUrl.
 * Hosts come from saved preferences followed by built-in defaults, and hostIndex selects the
 * current one. The cancelled flag is shared by every session of the instance and is never cleared.
 */
package com.bralefen.sdk.liveplay.record.uploadS3;

import android.text.TextUtils;

import com.bralefen.sdk.hjbase.env.AppEnv;
import com.bralefen.sdk.hjbase.network.HttpClient;
import com.bralefen.sdk.hjbase.network.HttpUtils;
import com.bralefen.sdk.hjbase.network.Request.JsonRequest;
import com.bralefen.sdk.hjbase.network.Request.JsonRequestListener;
import com.bralefen.sdk.hjbase.network.Request.ModelRequest;
import com.bralefen.sdk.hjbase.network.Request.ProgressRequestBody;
import com.bralefen.sdk.hjbase.network.Request.StringRequest;
import com.bralefen.sdk.hjbase.utils.PreferenceManager;
import com.bralefen.sdk.liveplay.login.LoginHelper;
import com.bralefen.sdk.liveplay.record.uploadS3.bean.BlockResult;
import com.bralefen.sdk.liveplay.record.uploadS3.bean.ObjectRequestResult;
import com.bralefen.sdk.liveplay.record.uploadS3.util.BlockDigest;
import com.bralefen.sdk.liveplay.record.uploadS3.util.FileDigest;
import com.qihoo.livecloud.tools.Stats;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CountDownLatch;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;

/**
 * 对外提供的上传方法，可以上传图片、视频。通过监听器返回上传进度、错误与成功。
 * 上传过程：
 * 1.调用requestUploadToken向服务器请求上传token，data中以文件名为key，token为value
 * 2.取到token后，调用uploadObject（图片）或分块上传（视频）
 * 3.结果回调到FileHash
 */
public class UploadS3Manager {

    /**
     * 图片存储bucket
     */
    public static final String IMAGE_BUCKET = "hj-img";
    /**
     * 视频存储bucket
     */
    public static final String VIDEO_BUCKET = "hj-video";

    /**
     * 正在上传
     */
    public static final int STATE_UPLOADING = 1;
    /**
     * 上传成功
     */
    public static final int STATE_SUCCESS = 2;
    /**
     * 上传失败
     */
    public static final int STATE_FAILED = 3;

    private static final String TAG = "UploadS3Manager";

    /**
     * When the toutiao.server system property is set, it replaces every built-in endpoint. The
     * hosts become its host part plus "/replay/upload", the host scheme switches to http, and API
     * calls go straight to it.
     */
    private static final String SERVER = System.getProperty("toutiao.server");
    /**
     * The host part is everything after the first "//", so a value ending in "//h" gives
     * "h/replay/upload"; a value without "//" makes indexOf return -1, so only its first character
     * is dropped.
     */
    private static final String[] DEFAULT_HOSTS = SERVER == null ? new String[] {
            "up-beijing.oss.primary.example", "up-beijing.oss.backup.example",
    } : new String[] {SERVER.substring(SERVER.indexOf("//") + 2) + "/replay/upload"};
    private static final String HOST_SCHEME = SERVER == null ? "https://" : "http://";
    private static final String API = SERVER == null ? "https://api.open.platform.example" : SERVER;
    /**
     * 并行上传分块数
     */
    private int parallelCount = 3;
    /**
     * uploadBlock checks this only on entry, so a block already in its retry loop still finishes.
     */
    private boolean cancelled = false;

    private Random random = new Random();

    CountDownLatch blockLatch;

    /**
     * Candidate upload hosts in the order they are tried, saved hosts first; a hostIndex past the
     * end means no host is left.
     */
    ArrayList<String> hosts = new ArrayList<String>();
    int hostIndex = 0;

    /**
     * Reads hosts saved under "upload_s3_hosts" as a JSON array and skips empty and duplicate
     * entries. Any exception while parsing is printed and ignored. The defaults are appended
     * afterwards, so the saved hosts are tried first.
     */
    public UploadS3Manager() {
        String data = PreferenceManager.getString("upload_s3_hosts");
        try {
            JSONArray array = new JSONArray(data);
            for (int index = 0; index < array.length(); index++) {
                String host = array.optString(index);
                if (!TextUtils.isEmpty(host) && !hosts.contains(host)) {
                    hosts.add(host);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (String host : DEFAULT_HOSTS) {
            if (!hosts.contains(host)) {
                hosts.add(host);
            }
        }

    }

    // 请求上传token，filename为以逗号分隔的文件名，视频额外带上并行块数与文件大小
    private void requestUploadToken(String bucket, HashMap<String, File> fileMap,  JsonRequestListener listener) {
        JsonRequest request = new JsonRequest(API + "/api/?sdk_module=live&sdk_method=s3upload.getToken", listener);
        request.addGetParameter("bucket", bucket);
        StringBuffer filename = new StringBuffer();
        int total = fileMap.size();
        int index = 0;
        File file = null;
        // Joins the keys without a trailing comma: with keys a, b and c, index reaches 3 only on
        // the last one, giving "a,b,c". The file of the last entry is kept for the size parameter.
        for (Map.Entry<String, File> entry : fileMap.entrySet()) {
            filename.append(entry.getKey());
            file = entry.getValue();
            index++;
            if (index < total) {
                filename.append(",");
            }
        }
        // For videos, file is the last entry iterated; uploadVideo passes a one-entry map, so
        // fsize is that file's length.
        if (TextUtils.equals(bucket, VIDEO_BUCKET) && file != null) {
            request.addGetParameter("parallel", String.valueOf(parallelCount));    // 文件要上传的块数
            request.addGetParameter("fsize", String.valueOf(file.length()));    // 文件大小
        }
        request.addGetParameter("filename", filename.toString()); // 文件名，多个以逗号分隔
        request.addGetParameter("deadline", String.valueOf(System.currentTimeMillis() / 1000 + 3600));
        request.addGetParameter("insertOnly","0");
         HttpClient.addRequest(request);
    }

    /**
     * 上传图片文件
     * @param files File[] 文件列表
     * @param listener UploadStateListener 上传监听器
     */
    public void uploadImages(File[] files, final UploadStateListener listener) {
        // A null array does nothing and calls no listener; an empty array still sends a token
        // request with an empty filename list.
        if (files != null) {
            final UploadSession session = new UploadSession(this, files.length);
            HashMap<String, File> fileMap = buildKeyMaps(files);
            session.setFiles(fileMap);
            requestUploadToken(IMAGE_BUCKET, fileMap, new TokenResponseListener(this, fileMap, listener, session));
        }
    }

    /**
     * Each key joins the user id, the current milliseconds, a random non-negative int and the file
     * name with no separator: user "42", millis 1000, random 7 and "a.jpg" give "4210007a.jpg".
     * The random part makes collisions between same-named files unlikely.
     */
    private HashMap<String, File> buildKeyMaps(File[] files) {
        HashMap<String, File> keyMap = new HashMap<String, File>();
        for (File file : files) {
            keyMap.put(LoginHelper.getUserId() + System.currentTimeMillis() + random.nextInt(Integer.MAX_VALUE) + file.getName(), file);
        }
        return keyMap;
    }

    private HashMap<String, File> buildKeyMap(File file) {
        HashMap<String, File> keyMap = new HashMap<String, File>();
        keyMap.put(LoginHelper.getUserId() + System.currentTimeMillis() + random.nextInt(Integer.MAX_VALUE) + file.getName(), file);
        return keyMap;
    }

    // 上传对象
    // file 上传的文件
    // token 上传凭证
    // listener UploadStateListener
    // session 文件的一个会话标识
    void uploadObject(File file, String token, final UploadStateListener listener, final UploadSession session) {
        BucketInfoListener requestListener = new BucketInfoListener(this, session, listener);
        // The target is a fixed upload host, or the overriding server, plus "/Object.upload", not
        // the hosts list. The token travels as a post parameter here, unlike the header used by
        // requestObjectUpload.
        StringRequest stringRequest = new StringRequest(1 ,(SERVER == null ? "https://up-beijing.oss.backup.example" : SERVER + "/replay/upload") + "/Object.upload", requestListener);
        stringRequest.addFiles(file.getAbsolutePath());
        stringRequest.addPostParameter("Authorization", token);
        stringRequest.setProgressRequestBody(new ProgressRequestBody.ProgressRequestListener() {
            @Override
            public void onRequestProgress(long bytesWritten, long contentLength, boolean done) {
                // Byte progress is forwarded only for one-file sessions, since several requests
                // would report unrelated byte counts through the same listener.
                if (listener != null && session.getTotalCount() == 1) {
                    listener.onProgress(bytesWritten, contentLength);
                }
            }
        });
        HttpClient.addRequest(stringRequest);
    }

    /***
     * 上传视频文件
     * @param file File 视频文件
     * @param listener UploadStateListener 上传监听器
     */
    public void uploadVideo(File file, int type, UploadStateListener listener) {
        // A missing or empty file is ignored with no listener call; otherwise hostIndex restarts
        // at 0, so each video begins with the first host.
        if (file != null && file.exists() && file.length() > 0) {
            hostIndex = 0;
            HashMap<String, File> fileMap = buildKeyMap(file);
            requestUploadToken(VIDEO_BUCKET, fileMap, new UrlMapListener(this, fileMap, type, listener));
        }
    }

    /**
     * Builds the statistics URL by plain concatenation, with no URL encoding, and passes it to
     * Stats.notifyShortvideoUpload. requestObjectUpload passes the bucket as rid, the file length
     * as ub, zeros for bc and rc, the upload type as bt and STATE_UPLOADING as st.
     */
    void reportUpload(String url, long ub, int bc, int rc, int bt, int st) {
        String ip = currentHost();
        String requestUrl = "http://qos.live.stats.example/vc.gif?"
                + "cid=YOUR_CID"
                + "&bid=YOUR_BID"
                + "&uid=" + LoginHelper.getUserId()
                + "&pid=android"
                + "&ver=" + AppEnv.getVersionName()
                + "&dip=" + ip
                + "&rid=" + url
                + "&ub=" + ub
                + "&bc=" + bc
                + "&rc=" + rc
                + "&bt=" + bt
                + "&ty=upload"
                + "&st=" + st;
        Stats.notifyShortvideoUpload(requestUrl);
    }

    /**
     * Returns an empty string instead of throwing once hostIndex has run past the list.
     */
    private String currentHost() {
        return hostIndex >= hosts.size() ? "" : hosts.get(hostIndex);
    }

    void requestObjectUpload(String bucket, File file, String token, int type, UploadStateListener listener) {
        String host = currentHost();
        // With no host left this returns without calling the listener, so the caller gets no error
        // callback.
        if (TextUtils.isEmpty(host)) {
            return;
        }
        // The whole-file hash is computed on the calling thread before the request is sent, and it
        // is handed to FileUploadListener together with the token.
        String hash = FileDigest.compute(file);
        reportUpload(bucket, file.length(), 0, 0, type, STATE_UPLOADING);
        FileUploadListener requestListener = new FileUploadListener(this, listener, bucket, file, type, token, hash);
        StringRequest request = new StringRequest(1, HOST_SCHEME + host + "/Object.request/", requestListener);
        request.addHeader("Authorization", token);
        HttpClient.addRequest(request);
    }

    // 上传文件blocks
    // file 文件
    // model  ObjectRequestResult 包含了block块的信息
    // token  文件上传凭证
    // listener Filehash 一个监听器
    void uploadBlocks(String bucket, File file, String token, ObjectRequestResult model, final UploadStateListener listener) {
        // A null model does nothing and calls no listener. Otherwise the blocks are dispatched
        // from a new BlockDispatchThread, because uploadBlock blocks until its HTTP response
        // arrives.
        if (model != null) {
            Thread thread = new BlockDispatchThread(this, model, file, token, listener, bucket);
            thread.start();
        }
    }

    // 同步上传单个分块，失败时最多尝试3次
    BlockResult uploadBlock(File file, String url, int blockNum, ObjectRequestResult m, UploadSession session, UploadStateListener listener) {
        // After cancel this returns null at once, the same value that three failed attempts
        // return.
        if (cancelled) {
            return null;
        }
        BlockResult blockResult = null;
        ResponseBody response = null;
        // Up to three attempts are made; a non-successful HTTP status or an IOException moves on
        // to the next attempt, and blockResult stays null if all of them fail.
        for (int i = 0; i < 3; i++) {
            RandomAccessFile raf = null;
            try {
                raf = new RandomAccessFile(file, "r");
                // The block range is inclusive at both ends: begin 0 and end 1023 read 1024 bytes,
                // and the length must fit in an int.
                long start = m.block_heads.get(blockNum).begin;
                long end = m.block_heads.get(blockNum).end;
                String uploadUrl = buildUrl(m.block_heads.get(blockNum).nextBlockUrl);
                raf.seek(start);
                byte[] bytes = new byte[(int) (end - start + 1)];
                raf.read(bytes);
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), bytes);
                MultipartBody multipartBody = new MultipartBody.Builder()
                        .addFormDataPart("bhash", BlockDigest.compute(bytes))
                        .addFormDataPart("file", "block", requestBody)
                        .setType(MediaType.parse("multipart/form-data"))
                        .build();
                Response httpResponse = HttpClient.addRequestSync(new Request.Builder().url(uploadUrl).post(multipartBody).build());
                if (httpResponse.isSuccessful()) {
                    response = httpResponse.body();
                    blockResult = BlockResult.parse(response.string());
                    // The head is overwritten with the server's reply, so the next call for this
                    // block uses the returned range, context and URL.
                    m.block_heads.get(blockNum).begin = blockResult.start;
                    m.block_heads.get(blockNum).end = blockResult.end;
                    m.block_heads.get(blockNum).context = blockResult.context;
                    m.block_heads.get(blockNum).nextBlockUrl = blockResult.url;
                    m.block_heads.get(blockNum).blockId = blockResult.blockId;
                    // finish_num and the session count each advance once per successful chunk, and
                    // progress reports the session's completed count against its total.
                    m.finish_num++;
                    if (session != null) {
                        session.markCompleted();
                    }
                    if (listener != null) {
                        listener.onProgress(session.getCompletedCount(), session.getTotalCount());
                    }
                    break;
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (response != null) {
                    response.close();
                    response = null;
                }
                if (raf != null) {
                    try {
                        raf.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return blockResult;
    }

    void postToUrl(String filename, String url, UploadSession session, UploadStateListener listener) {
        FinishCheckListener requestListener = new FinishCheckListener(this, session, filename, listener);
        HttpClient.addRequest(new StringRequest(1, url, requestListener));
    }

    public void cancel() {
        cancelled = true;
    }

    /**
     * 获取最终访问地址
     */
    final void requestCdnUrl(String bucket, String filename, UploadSession session, final UploadStateListener listener) {
        // Asks the API for the final access address of the bucket and filename;
        // UrlResponseListener receives the reply together with the session and listener.
        UrlResponseListener requestListener = new UrlResponseListener(this, bucket, session, listener, filename);
        ModelRequest request = new ModelRequest<>(API + "/api/?sdk_module=live&sdk_method=s3upload.getCdnUrl", requestListener);
        request.addGetParameter("bucket", bucket);
        request.addGetParameter("filename", filename);
        HttpClient.addRequest(request);
    }

    /**
     * Prepares a host URL so that the string from HttpUtils.getExtra can be appended. "h/b"
     * becomes "h/b?" and "h/b?x=1" becomes "h/b?x=1&", then the extra string is added with any
     * leading "?" dropped. An empty input returns an empty string.
     */
    private static String buildUrl(String uhost) {
        if (TextUtils.isEmpty(uhost)) {
            return "";
        }
        String url;
        if (!uhost.contains("?")) {
            uhost += "?";
        }
        if (!uhost.endsWith("&") && !uhost.endsWith("?")) {
            uhost += "&";
        }
        String extra = HttpUtils.getExtra(uhost);
        if (extra.indexOf("?") == 0) {
            url = uhost + extra.substring(1);
        } else {
            url = uhost + extra;
        }
        return url;
    }
}
