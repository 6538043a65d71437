/*
 * Stores one AdItem per file name in the app's private internal storage using Java serialization,
 * and reads it back as a plain Object. The singleton takes its Context from the NewsApplication
 * instance, so it does not depend on any Activity. Both methods catch every exception and only
 * print the stack trace. A caller learns that something failed only when loadAd returns null.
 */
package com.jaltelio.toutiao.util;

import android.content.Context;

import com.jaltelio.toutiao.NewsApplication;
import com.jaltelio.toutiao.bean.adbean.AdItem;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

public class AdCache {

    public static final String AD_CACHE_NAME = "ad";

    private static AdCache instance;

    public Context context;

    private AdCache() {
        this.context = NewsApplication.getInstance();
    }

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static AdCache getInstance() {
        if (instance == null) {
            instance = new AdCache();
        }
        return instance;
    }

    /**
     * 缓存对象
     */
    public void saveAd(AdItem ad, String fileName) {
        ObjectOutputStream objectOutputStream = null;
        OutputStream outputStream = null;
        try {
            // MODE_PRIVATE replaces any existing file with this name, so saving again under the
            // same name overwrites the earlier ad.
            outputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            objectOutputStream = new ObjectOutputStream(outputStream);
            // AdItem and everything it references must be Serializable; otherwise writeObject
            // throws, and the exception is only printed.
            objectOutputStream.writeObject(ad);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (objectOutputStream != null) {
                try {
                    objectOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 加载缓存的对象
     *
     * @param fileName 缓存名称
     */
    public Object loadAd(String fileName) {
        Object object = null;
        ObjectInputStream objectInputStream = null;
        FileInputStream inputStream = null;
        try {
            inputStream = context.openFileInput(fileName);
            objectInputStream = new ObjectInputStream(inputStream);
            // The result comes back as an uncast Object. A missing file, corrupt data or an
            // unknown class each leave it null.
            object = objectInputStream.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (objectInputStream != null) {
                try {
                    objectInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return object;
    }
}
