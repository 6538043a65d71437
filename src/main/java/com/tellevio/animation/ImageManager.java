/*
 * Turns lists of PNG paths into decoded frame buffers on demand, decoding a few frames ahead on a
 * background Loader. An init method builds one FrameRequest per path, indexed by path in
 * imageInfoMap and by position in imageInfoLists (flat, or one list per texture in grouped mode).
 * It starts the Loader with a RequestQueue2 callback once and queues the first PREFETCH_COUNT
 * frames. getImage then returns a path's request, decoding it inline if untouched or waiting while
 * it is queued, and moves the prefetch window forward from it. reset drops all requests for a new
 * config; destroy also stops the decoder.
 */
package com.tellevio.animation;

import android.util.Log;

import com.tellevio.decoder.Loader;
import com.tellevio.util.FrameReader;
import com.tellevio.util.Logger;
import com.tellevio.util.RangeUtils;
import com.tellevio.util.RunState;
import com.nativecore.core.pngcodec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class ImageManager {
    private static final String LOG_TAG = "MTImageManager";
    private final static boolean ENABLED = true;

    /**
     * Flat: imageInfoLists holds FrameRequests directly; grouped: one List<FrameRequest> per
     * texture. reset and prefetchNearby branch on this.
     */
    private final static int MODE_FLAT = 0;
    private final static int MODE_GROUPED = 1;
    /**
     * How many frames from the current one are queued ahead for background decoding.
     */
    private final static int PREFETCH_COUNT = 4;

    private RunState state = RunState.RUN_NONE;
    /**
     * Path to request; for a duplicate path only the last request added is found here.
     */
    private HashMap<String, FrameRequest> imageInfoMap = null;
    private List<Object> imageInfoLists = null;
    FrameReader loader = null;
    private Loader decoder = null;
    private RequestQueue2 decodeCallback = null;
    private ExecutorService executor = null;

    private int mode = MODE_FLAT;
    private GiftInfoManager giftConfig = null;
    private FaceUInfoManager faceInfoManager = null;

    public ImageManager() {
        imageInfoMap = new HashMap<>();
        imageInfoLists = new ArrayList<Object>();
        loader = new FrameReader(FrameReader.ReadMode.DIRECT, 0);
    }

    // Parses the gift config JSON, takes its frame paths, builds the frame requests and loads the
    // images.
    public int initWithGiftInfo(String localGiftConfig) {
        if (localGiftConfig == null || localGiftConfig.isEmpty()) {
            return -19;
        }

        reset();
        if (ENABLED) {
            Log.i(LOG_TAG, "initWithGiftInfo: " + localGiftConfig);
        }

        if (giftConfig == null) {
            giftConfig = new GiftInfoManager();
        }

        int ret = giftConfig.loadConfig(localGiftConfig);
        if (ret != 0) {
            return ret;
        }

        List<String> paths = giftConfig.getFramePaths();
        if (paths == null) {
            return -17;
        }

        ret = initWithImagePaths(paths);
        return ret;
    }

    /**
     * localGiftConfig is a directory holding a config file; on success the face manager's own path
     * lists become grouped requests.
     */
    public int initWithFaceUGiftInfo(String localGiftConfig) {
        if (localGiftConfig == null || localGiftConfig.isEmpty()) {
            return -19;
        }

        reset();
        Log.i(LOG_TAG, "initWithFaceUGiftInfo: " + localGiftConfig);
        if (faceInfoManager == null) {
            faceInfoManager = new FaceUInfoManager();
        }

        int ret = faceInfoManager.loadFromFile(localGiftConfig);
        if (ret != 0) {
            Log.e(LOG_TAG, "initWithFaceUGiftInfo: parseLocalConfig err:" + ret);
            return ret;
        }

        List<Object> imageInfoLists = faceInfoManager.getImageLists();
        if (imageInfoLists == null) {
            return -17;
        }

        ret = initWithImageLists(imageInfoLists);

        return ret;
    }

    /**
     * Each inner list becomes group x = i with frames y = 0, 1, ... in order. It does not reset
     * first, so a direct call appends to requests already loaded. The Loader is created and
     * started only on the first call and reused afterwards.
     */
    public int initWithImageLists(List<Object> list) {
        synchronized (this) {
            if (list == null) {
                return -19;
            }

            for (int i =  0; i < list.size(); ++i) {
                List<String> paths = (List<String>)list.get(i);
                List<FrameRequest> lists = new ArrayList<FrameRequest>();
                imageInfoLists.add(lists);
                for (int j = 0; j < paths.size(); ++j) {
                    String path = paths.get(j);
                    FrameRequest info = new FrameRequest(this, path, i, j);
                    imageInfoMap.put(path, info);
                    lists.add(info);
                }
            }


            int ret = 0;
            if (decoder == null) {
                decoder = new Loader();
                decodeCallback = new RequestQueue2(this);

                ret = decoder.setCallback(decodeCallback);
                if (ret != 0) {
                    return ret;
                }

                ret = decoder.start();
                if (ret != 0) {
                    decoder.release();
                    decoder = null;
                    return ret;
                }
            }

            // preproc grouped images
            for (int i = 0; i < PREFETCH_COUNT; ++i) {
                // Outer loop runs over frame positions, so the order is group 0 frame 0, group 1
                // frame 0, group 0 frame 1, and so on; groups shorter than the position are
                // skipped.
                for (int j = 0; j < imageInfoLists.size(); ++j) {
                    List<FrameRequest> lists = (List<FrameRequest>)imageInfoLists.get(j);
                    if (i >= lists.size()) {
                        continue;
                    }

                    FrameRequest frameInfo = lists.get(i);
                    // Marked before enqueueing so getImage waits for this decode instead of
                    // decoding the frame again.
                    frameInfo.state = DecodeState.RunDecing;
                    decodeCallback.enqueue(frameInfo);
                }
            }

            mode = MODE_GROUPED;
            state = RunState.RUN_INIT;

            return ret;

        }
    }

    /**
     * Flat variant: every path becomes a request in group 0 with y equal to its position, and the
     * first PREFETCH_COUNT are queued in order.
     */
    public int initWithImagePaths(List<String> imagePaths) {
        synchronized (this) {
            if (imagePaths == null) {
                return -19;
            }

            for (int i = 0;  i < imagePaths.size(); ++i) {
                String path = imagePaths.get(i);
                FrameRequest info = new FrameRequest(this, path, 0, i);
                imageInfoMap.put(path, info);
                imageInfoLists.add(info);
            }


            int ret = 0;
            if (decoder == null) {
                decoder = new Loader();
                decodeCallback = new RequestQueue2(this);
                ret = decoder.setCallback(decodeCallback);
                if (ret != 0) {
                    return ret;
                }

                ret = decoder.start();
                if (ret != 0) {
                    decoder.release();
                    decoder = null;
                    return ret;
                }
            }

            // preproc
            for (int i = 0;  i < PREFETCH_COUNT && i < imageInfoLists.size(); ++i) {
                FrameRequest frameInfo = (FrameRequest) imageInfoLists.get(i);
                frameInfo.state = DecodeState.RunDecing;
                decodeCallback.enqueue(frameInfo);
            }

            mode = MODE_FLAT;
            state = RunState.RUN_INIT;

            return ret;
        }
    }

    /**
     * Returns null before init, for an unknown path, or when the frame cannot be made ready. A
     * RunInit request is decoded on this thread, while a RunDecing one is polled every millisecond
     * until RunOk or RunErr. The monitor is held throughout, so reset and the init methods block
     * until this returns.
     */
    public FrameRequest getImage(String path) {
        synchronized (this) {
            if (RunState.RUN_NONE == state) {
                return null;
            }

            FrameRequest info = null;
            long t0 = 0;
            long t1 = 0;
            int error = 0;

            if (ENABLED) {
                t0 = System.currentTimeMillis();
            }

            info = imageInfoMap.get(path);
            if (info != null) {
                if (info.state == DecodeState.RunInit) {
                    error = decodeImage(info);
                } else if (DecodeState.RunDecing == info.state) {
                    while (info.state != DecodeState.RunOk
                            && info.state != DecodeState.RunErr) {
                        try {
                            Thread.sleep(1);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            break;
                        }
                    }
                }

                // a failed decode skips the prefetch
                if (error == 0) {
                    if (ENABLED) {
                        t1 = System.currentTimeMillis();
                    }

                    error = prefetchNearby(info);
                    // A request still not RunOk here, e.g. one that ended RunErr or whose wait was
                    // interrupted, yields -18.
                    if (error == 0 && info.state != DecodeState.RunOk) {
                        error = -18;
                    }
                }
            }

            // error is set only when info was found, so info is non-null here.
            if (error != 0) {
                info.reset();
                Logger.e(LOG_TAG, "getImageFromLocal: ***** end *****, error: " + error);
                info = null;
            }

            return info;
        }
    }

    // resets frames outside the prefetch window and queues undecoded frames inside it
    private int checkImageInfoList(List<Object> lists, FrameRequest info) {
        int total = lists.size();
        int index = info.y;
        int preStart = info.y;
        int preCount = PREFETCH_COUNT;
        int preEnd = preStart + preCount;

        // Visits every other entry once, starting after the current one and wrapping: with 10
        // frames and y = 8 it checks 9, 0, 1 ... 7. The y + total test makes frames past the wrap
        // count as ahead: frames 0 and 1 become 10 and 11, inside 8 to 12. Frame 5 (5 or 15) is
        // outside and is reset if decoded. This relies on y equalling list position.
        for (int i = index + 1 ; i < index + total; ++i) {
            FrameRequest tmpInfo = (FrameRequest)lists.get(i % total);
            if (tmpInfo == null) continue;

            if (DecodeState.RunErr == tmpInfo.state) {
                tmpInfo.reset();
            } else if (RangeUtils.inRange(tmpInfo.y, preStart, preEnd) || RangeUtils.inRange(tmpInfo.y + total, preStart, preEnd)) {
                if (DecodeState.RunInit == tmpInfo.state) {
                    if (decodeCallback != null) {
                        tmpInfo.state = DecodeState.RunDecing;
                        decodeCallback.enqueue(tmpInfo);
                    }
                }
            } else if (DecodeState.RunOk == tmpInfo.state) {
                tmpInfo.reset();
            } else if (DecodeState.RunDecing == tmpInfo.state) {
                Logger.e(LOG_TAG, "checkImageInfoList err state, index" + tmpInfo.y + " url:" + tmpInfo.path);
            }
        }

        return 0;
    }

    /**
     * Lists of at most PREFETCH_COUNT entries were fully queued at init, so only longer ones get
     * the window check. In grouped mode it runs inside group x. Returns -17 for null, otherwise 0.
     */
    private int prefetchNearby(FrameRequest currentInfo) {
        if (currentInfo == null) {
            return -17;
        }

        if (mode == MODE_FLAT) {
            if (imageInfoLists.size() > PREFETCH_COUNT) {
                return checkImageInfoList(imageInfoLists, currentInfo);
            }
        } else {
            if (currentInfo.x < imageInfoLists.size()) {
                List<Object> lists = (List<Object>)imageInfoLists.get(currentInfo.x);
                if (lists != null && lists.size() > PREFETCH_COUNT) {
                    return checkImageInfoList(lists, currentInfo);
                }
            }
        }

        return 0;
    }

    /**
     * Decodes synchronously with the native pngcodec: a zero handle from init gives -17, then the
     * buffer is sized from the image and decode fills it. Only success sets RunOk; failures return
     * the codec's code, or -16 with no buffer. The handle is released on every path.
     */
    public int decodeImage(FrameRequest frameInfo) {
        pngcodec pngDec = new pngcodec();
        long decInstance = pngDec.init(frameInfo.path);
        int error = 0;
        if (0 == decInstance) {
            error = -17;
            Logger.e(LOG_TAG, "decodeImage: pngDec.init err" + error );
        } else {
            frameInfo.width = pngDec.width(decInstance);
            frameInfo.height = pngDec.height(decInstance);
            frameInfo.bitsPerPixel = 32;
            frameInfo.positionD = 1;
            // 32 bits per pixel is 4 bytes, e.g. 100x50 needs 20000; the int product must keep
            // width*height below about 67 million pixels.
            frameInfo.loadFrame((frameInfo.width * frameInfo.height * frameInfo.bitsPerPixel)/8);

            if (null == frameInfo.data) {
                error = -16;
            } else {
                error = pngDec.decode(decInstance, frameInfo.data, frameInfo.dataSize, 0);
                if (error != 0) {
                    Logger.e(LOG_TAG, "decodeImage: pngDec.decode err:" + error);
                } else {
                    frameInfo.state = DecodeState.RunOk;
                }
            }
        }

        if (null != pngDec) {
            pngDec.release(decInstance);
        }

        return error;
    }

    public GiftInfoManager getGiftConfig() {
        return giftConfig;
    }

    public FaceUInfoManager getFaceInfoManager() {
        return faceInfoManager;
    }

    /**
     * Empties the decode queue before dropping the requests. Inner lists exist only in grouped
     * mode, so only then are they cleared. It returns to flat mode and RUN_NONE, so getImage gives
     * null until the next init; the Loader keeps running.
     */
    public void reset() {
        synchronized (this) {
            if (decodeCallback != null) {
                decodeCallback.clearQueue();
            }

            if (imageInfoLists != null) {
                if (MODE_GROUPED == mode) {
                    for (int i = 0; i < imageInfoLists.size(); ++i) {
                        List<FrameRequest> lists = (List<FrameRequest>) imageInfoLists.get(i);
                        lists.clear();
                    }
                }
                imageInfoLists.clear();
            }
            if (imageInfoMap != null) {
                imageInfoMap.clear();
            }

            if (giftConfig != null) {
                giftConfig.clear();
            }

            if (faceInfoManager != null) {
                faceInfoManager.reset();
            }

            if (loader != null) {
                loader.clear();
            }


            mode = MODE_FLAT;
            state = RunState.RUN_NONE;
        }
    }

    /**
     * Also stops and releases the Loader and its callback and nulls the maps; the init methods
     * write to imageInfoMap, so the manager cannot be initialised again.
     */
    public void destroy() {
        reset();

        if (decoder != null) {
            decoder.stop();
            decoder.release();
            decoder = null;
        }

        if (decodeCallback != null) {
            decodeCallback.release();
            decodeCallback = null;
        }

        imageInfoMap = null;
        imageInfoLists = null;

        if (giftConfig != null) {
            giftConfig.release();
            giftConfig = null;
        }

        if (faceInfoManager != null) {
            faceInfoManager.release();
            faceInfoManager = null;
        }

        if (loader != null) {
            loader.release();
            loader = null;
        }
    }
}
