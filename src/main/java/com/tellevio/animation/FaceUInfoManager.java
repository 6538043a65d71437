/*
 * Loads an animated face-sticker description from a directory's config JSON, read from app assets
 * or the file system, and turns it into per-texture lists of PNG frame paths. Both loaders read
 * the whole file into one string and hand it to parseJson. parseJson appends a TextureInfo per
 * entry of the texture array and fills the top-level fields. The loaders then build the path lists
 * with getImageLists and cache them in imageLists. getFrameImages picks one frame per texture for
 * a shared frame index, and the per-texture getters expose each texture's layout numbers. reset
 * empties the parsed state so another config can be loaded, while release drops the lists for
 * good.
 */
package com.tellevio.animation;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.AssetManager;
import android.util.JsonReader;
import android.util.Log;

import com.tellevio.util.MathUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

public class FaceUInfoManager {
    private static final String LOG_TAG = "MTFaceUInfoManager";
    /**
     * Parsed textures in config order; position i here is texture i everywhere else, including in
     * imageLists. Loads only append to it, so reset before loading again.
     */
    List<TextureInfo> textures = null;
    /**
     * One List<String> of frame paths per texture, typed as Object; once non-empty, getImageLists
     * returns this same instance instead of rebuilding.
     */
    private List<Object> imageLists = null;

    private int type;
    private String faceId;
    private String name;
    private int loopCount;
    private String music;

    private AssetManager assetManager = null;
    private boolean locked = false;
    private String dirPath = null;

    public FaceUInfoManager() {
        textures = new ArrayList<TextureInfo>();
        imageLists = new ArrayList<>();
    }

    /**
     * Reads path + "/config" through the context's AssetManager and returns -1 if it cannot be
     * opened or read. Otherwise it returns parseJson's code, or -17 when no texture was parsed.
     * Lines are joined without separators, so a JSON string spanning lines loses its line break.
     */
    @TargetApi(11)
    public int loadFromAssets(Context context, String path) {
        int ret = 0;
        String jsonPath = path + "/config";
        assetManager = context.getAssets();
        String result = "";

        try {
            String tempLine;
            InputStreamReader isr = new InputStreamReader(assetManager.open(jsonPath));
            BufferedReader br = new BufferedReader(isr);
            while ((tempLine = br.readLine()) != null) {
                result += tempLine;
            }
            br.close();
            isr.close();
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }

        dirPath = path;
        ret = parseJson(result);
        if (0 == ret) {
            // getImageLists returns null only when there are no textures, e.g. a config without a
            // texture entry.
            imageLists = getImageLists();
            if (imageLists == null) {
                ret = -17;
            }
        }
        return ret;
    }

    /**
     * Same as loadFromAssets, but reads path + "/config" from the file system; parseJson returns
     * only 0 or a negative code, so the ret >= 0 test equals the == 0 test there.
     */
    public int loadFromFile(String path) {
        int ret = 0;
        String jsonPath = path + "/config";
        String result = "";
        try {
            String tempLine;
            InputStreamReader isr = new InputStreamReader(new FileInputStream(jsonPath));
            BufferedReader br = new BufferedReader(isr);
            while ((tempLine = br.readLine()) != null) {
                result += tempLine;
            }
            br.close();
            isr.close();
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }

        dirPath = path;

        ret = parseJson(result);
        if (ret >= 0) {
            imageLists = getImageLists();
            if (imageLists == null) {
                ret = -17;
            }
        }
        return ret;
    }

    /**
     * Builds, for each texture, dirPath/imageName/imageName + frame + .png for frames 0 to
     * frameCount-1. For dirPath "d", imageName "eye" and 2 frames that gives d/eye/eye0.png and
     * d/eye/eye1.png. Returns null with no textures, and returns the cached imageLists when it is
     * already filled; the new list is not stored here, the loaders assign it.
     */
    public List<Object> getImageLists() {
        List<Object>  imgLists = null;
        if (textures.isEmpty()) {
            imgLists = null;
        } else {
            if (imageLists.isEmpty()) {
                int lowestCommon = getTextureCount();
                imgLists = new ArrayList<>();

                for (int i = 0; i < lowestCommon; ++i) {
                    List<String> paths = new ArrayList<String>();
                    imgLists.add(paths);

                    for (int j = 0; j < getFrameCount(i); ++j) {
                        paths.add(dirPath + "/" + getBaseName(i, j) + "/" + getFramePath(i, j));
                    }
                }

            } else {
                imgLists = imageLists;
            }
        }

        return imgLists;
    }

    /**
     * Returns one path per texture, wrapping the shared index by each texture's own frame count so
     * textures of different lengths loop independently. With 4 and 6 frames, index 9 picks frame 1
     * and frame 3. Negative indices act as 0, null inner lists are skipped, and the result is null
     * when nothing is loaded or after lock().
     */
    public List<String> getFrameImages(int index) {
        if (index < 0) index = 0;
        if (textures.size() == 0 || imageLists == null || locked ) {
            return null;
        }

        List<String> paths = new ArrayList<String>();
        for (int i = 0; i  < imageLists.size(); ++i) {
            List<String> list = (List<String>)imageLists.get(i);
            if (list != null) {
                paths.add(list.get(index % list.size()));
            }
        }

        return paths;
    }

    /**
     * Freezes frame lookups until reset(); always returns 0.
     */
    public int lock() {
        locked = true;
        return 0;
    }

    /**
     * Expects one JSON object with keys ID, Name, Type, loop, music and texture, the last an array
     * of objects mapped key by key onto a new TextureInfo. Returns -19 for empty input, -17 for
     * any unrecognised key at either level or an IOException from JsonReader, and 0 on success.
     * Parsing stops at the first unknown key, so textures read before it stay in the list.
     */
    private int parseJson(String result) {
        if (result.isEmpty()) {
            return -19;
        }
        JsonReader reader = new JsonReader(new StringReader(result));
        try {
            reader.beginObject();

            while (reader.hasNext()) {
                String name = reader.nextName();
                switch (name) {
                    case "texture":
                        reader.beginArray();
                        while (reader.hasNext()) {
                            TextureInfo textureInfo = new TextureInfo(this);
                            reader.beginObject();

                            while(reader.hasNext()) {
                                name = reader.nextName();
                                switch (name) {
                                    case "imageName":
                                        textureInfo.imageName = reader.nextString();
                                        break;
                                    case "anchor_offset_x":
                                        textureInfo.anchorOffsetX = reader.nextInt();
                                        break;
                                    case "anchor_offset_y":
                                        textureInfo.anchorOffsetY = reader.nextInt();
                                        break;
                                    case "asize_offset_x":
                                        textureInfo.asizeOffsetX = reader.nextInt();
                                        break;
                                    case "asize_offset_y":
                                        textureInfo.asizeOffsetY = reader.nextInt();
                                        break;
                                    case "radius_Type":
                                        textureInfo.radiusType = reader.nextInt();
                                        break;
                                    case "mradius":
                                        textureInfo.mRadius = reader.nextInt();
                                        break;
                                    case "mid_x":
                                        // mid_x, mid_y and scale_ratio go through nextString,
                                        // which also returns a JSON number's text, so plain or
                                        // quoted numbers both parse.
                                        textureInfo.midX = Float.parseFloat(reader.nextString());
                                        break;
                                    case "mid_y":
                                        textureInfo.midY = Float.parseFloat(reader.nextString());
                                        break;
                                    case "mid_Type":
                                        textureInfo.midType = reader.nextInt();
                                        break;
                                    case "scale_Type":
                                        textureInfo.scaleType = reader.nextInt();
                                        break;
                                    case "scale_ratio":
                                        textureInfo.scaleRatio = Float.parseFloat(reader.nextString());
                                        break;
                                    case "mframeCount":
                                        textureInfo.frameCount = reader.nextInt();
                                        break;
                                    case "mfaceCount":
                                        textureInfo.faceCount = reader.nextInt();
                                        break;
                                    default:
                                        Log.e(LOG_TAG, "parseJson: unkown texture feature");
                                        return -17;
                                }
                            }
                            reader.endObject();
                            textures.add(textureInfo);
                        }
                        reader.endArray();
                        break;
                    case "ID":
                        faceId = reader.nextString();
                        break;
                    case "Name":
                        this.name = reader.nextString();
                        break;
                    case "Type":
                        this.type = reader.nextInt();
                        break;
                    case "loop":
                        this.loopCount = reader.nextInt();
                        break;
                    case "music":
                        this.music = reader.nextString();
                        break;
                    default:
                        Log.e(LOG_TAG, "parseJson: unkown name");
                        return -17;
                }
            }
            reader.endObject();
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
            return -17;
        }

        return 0;
    }

    /**
     * Sums frameCount over all textures, e.g. 10 and 12 give 22; 0 with none.
     */
    public int getTotalFrameCount() {
        int total = 0;
        for (int i = 0; i < getTextureCount(); ++i) {
            total += getFrameCount(i);
        }

        return total;
    }

    public int getTextureCount() {
        return textures.size();
    }

    /**
     * Frame file name is imageName, the frame number and .png, e.g. "eye" and 3 give eye3.png;
     * index is not wrapped and frame is not checked against frameCount.
     */
    public String getFramePath(int index, int frame) {
        TextureInfo texInfo = textures.get(index);
        return texInfo.imageName + frame + ".png";
    }

    public String getBaseName(int index, int frame) {
        TextureInfo texInfo = textures.get(index);
        return texInfo.imageName;
    }

    /**
     * Requires at least one parsed texture. An index at or past the count wraps modulo it (5 with
     * 3 textures reads texture 2); every per-texture getter below does the same, and negative
     * indices are not wrapped.
     */
    public int getAnchorOffsetX(int index) {
        assert textures.size() != 0;
        if (index >= textures.size()) index = index % textures.size();
        return textures.get(index).anchorOffsetX;
    }

    public int getAnchorOffsetY(int index) {
        assert textures.size() != 0;
        if (index >= textures.size()) index = index % textures.size();
        return textures.get(index).anchorOffsetY;
    }

    public  int getAsizeOffsetX(int index) {
        assert textures.size() != 0;
        if (index >= textures.size()) index = index % textures.size();
        return textures.get(index).asizeOffsetX;
    }

    public  int getAsizeOffsetY(int index) {
        assert textures.size() != 0;
        if (index >= textures.size()) index = index % textures.size();
        return textures.get(index).asizeOffsetY;
    }

    public int getRadiusType(int index) {
        assert textures.size() != 0;
        if (index >= textures.size()) index = index % textures.size();
        return textures.get(index).radiusType;
    }

    public int getMRadius(int index) {
        assert textures.size() != 0;
        if (index >= textures.size()) index = index % textures.size();
        return textures.get(index).mRadius;
    }

    public int getMidType(int index) {
        assert textures.size() != 0;
        if (index >= textures.size()) index = index % textures.size();
        return textures.get(index).midType;
    }

    public int getScaleType(int index) {
        assert textures.size() != 0;
        if (index >= textures.size()) index = index % textures.size();
        return textures.get(index).scaleType;
    }

    public float getScaleRatio(int index) {
        assert textures.size() != 0;
        if (index >= textures.size()) index = index % textures.size();
        return textures.get(index).scaleRatio;
    }

    public int getFaceCount(int index) {
        assert textures.size() != 0;
        if (index >= textures.size()) index = index % textures.size();
        return textures.get(index).faceCount;
    }

    public int getFrameCount(int index) {
        assert textures.size() != 0;
        if (index >= textures.size()) index = index % textures.size();
        return textures.get(index).frameCount;
    }

    /**
     * Largest frameCount of any texture, or 0 with none.
     */
    public int getMaxFrameCount() {
        int frameCount = 0;
        for (int i = 0;  i < textures.size(); ++i) {
            if (frameCount < textures.get(i).frameCount) {
                frameCount = textures.get(i).frameCount;
            }
        }

        return frameCount;
    }

    /**
     * Folds every texture's frameCount into a running value that starts at 1 through
     * MathUtils.leastCommonMultiple, so with no textures the result is 1.
     */
    public int getLeastCommonFrameCount() {
        int count = 1;
        for (int i = 0;  i < textures.size(); ++i) {
            count = MathUtils.leastCommonMultiple(count, textures.get(i).frameCount);
        }

        return count;
    }

    public String getImageName(int index) {
        assert textures.size() != 0;
        if (index >= textures.size()) index = index % textures.size();
        return textures.get(index).imageName;
    }

    public float getMidX(int index) {
        assert textures.size() != 0;
        if (index >= textures.size()) index = index % textures.size();
        return textures.get(index).midX;
    }

    public float getMidY(int index) {
        assert textures.size() != 0;
        if (index >= textures.size()) index = index % textures.size();
        return textures.get(index).midY;
    }

    /**
     * Clears each inner path list before the outer one, so any holder of the lists from
     * getImageLists sees them emptied too. imageLists stays an empty list, so the next load
     * rebuilds it.
     */
    public void reset() {
        if (imageLists != null) {
            for (int i = 0; i < imageLists.size(); ++i) {
                List<String> paths = (List<String>)imageLists.get(i);
                paths.clear();
            }
            imageLists.clear();
        }

        if (textures != null) {
            textures.clear();
        }

        locked = false;
    }

    /**
     * After reset, nulls the lists and directory; methods touching textures then throw
     * NullPointerException, so the object is discarded after this.
     */
    public void release() {
        reset();
        textures = null;
        imageLists = null;
        dirPath = null;
        assetManager = null;
    }


}
