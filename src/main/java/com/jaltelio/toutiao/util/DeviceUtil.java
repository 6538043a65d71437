/*
 * Static helpers for toasts, resource strings, external storage state, colour parsing and file
 * copying. The short, long and centred toast methods share one cached Toast. A new message
 * replaces the text of that toast, and the duration chosen on the first call stays for later
 * calls. The throttled variant keeps its own Toast, along with the last message and the last show
 * time.
 */
package com.jaltelio.toutiao.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import com.jaltelio.toutiao.NewsApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

public class DeviceUtil {
    /**
     * 无效颜色值
     */
    public static final int INVALID_COLOR = -1;
    private static Toast toast;
    private static Toast throttledToast = null;
    private static String lastMessage;
    private static long lastShowTime = 0;
    private static long currentShowTime = 0;

    /**
     * 节流Toast显示，不要总是显示一样的消息，最多是有节奏地显示出来
     *
     * @param context 上下文
     * @param message 需要显示的消息
     */
    public static void showThrottledToast(Context context, String message) {
        // The first call leaves lastMessage null, so the next call always counts as a new message.
        if(throttledToast == null) {
            throttledToast = Toast.makeText(context, message, Toast.LENGTH_LONG);
            throttledToast.show();
            lastShowTime = System.currentTimeMillis();
        } else {
            currentShowTime = System.currentTimeMillis();
            if(message.equals(lastMessage)) {
                // Times are in milliseconds, so the same message is shown again whenever more than
                // 1 ms has passed since the last call.
                if(currentShowTime - lastShowTime > 1) {
                    throttledToast.show();
                }
            } else {
                // A different message replaces the text of the existing toast instead of creating
                // a new one.
                lastMessage = message;
                throttledToast.setText(message);
                throttledToast.show();
            }
        }
        lastShowTime = currentShowTime;
    }

    public static void showShortToast(Context context, String content) {
        // Created with the first caller's context and kept in a static field; later calls only
        // change its text.
        if (toast == null) {
            toast = Toast.makeText(context, content, Toast.LENGTH_SHORT);
        } else {
            toast.setText(content);
        }
        toast.show();
    }

    public static void showCenteredToast(Context context, int resId) {
        if (toast == null) {
            toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
        } else {
            toast.setText(resId);
        }
        // context must be an Activity, otherwise this cast throws ClassCastException.
        WindowManager windowManager = ((Activity) context).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        // The toast is centred, then pushed down by a quarter of the display height; on a
        // 1920-pixel-high display the y offset is 480.
        int toastHeight = display.getHeight() / 4;
        // This gravity is set on the shared toast and stays for later showShortToast and
        // showLongToast calls, which never reset it.
        toast.setGravity(Gravity.CENTER, 0, toastHeight);
        toast.show();
    }

    public static void showLongToast(Context context, String content) {
        if (toast == null) {
            toast = Toast.makeText(context, content, Toast.LENGTH_LONG);
        } else {
            toast.setText(content);
        }
        toast.show();
    }

    public static String getResString(int resId) {
        return NewsApplication.getInstance().getResources().getString(resId);
    }

    public static boolean isSdCardMounted() {
        // True only for MEDIA_MOUNTED; a read-only mount reports a different state and gives
        // false.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static int parseColor(String str) {
        // Null, empty or unparseable strings give INVALID_COLOR; the exception Color.parseColor
        // throws on an unknown format is swallowed.
        int color = INVALID_COLOR;
        if(!TextUtils.isEmpty(str)) {
            try {
                color = Color.parseColor(str);
            } catch(Exception e) {
                // 无法解析时返回无效颜色值
            }
        }
        return color;
    }

    public static void copyFile(String oldPath, String newPath) {
        try {
            int bytesum = 0;
            int byteread = 0;
            // Copies only when the source exists, so a missing source does nothing. Any IO error
            // is printed and swallowed, which can leave a partly written target.
            File oldfile = new File(oldPath);
            if (oldfile.exists()) { //文件存在时
                InputStream inStream = new FileInputStream(oldPath); //读入原文件
                // FileOutputStream truncates any existing file at newPath before writing.
                FileOutputStream fs = new FileOutputStream(newPath);
                byte[] buffer = new byte[1444];
                // read returns how many bytes it actually read, so only that many bytes of the
                // 1444-byte buffer are written; -1 marks end of file.
                while ( (byteread = inStream.read(buffer)) != -1) {
                    bytesum += byteread; //字节数 文件大小
                    System.out.println(bytesum);
                    fs.write(buffer, 0, byteread);
                }
                inStream.close();
                fs.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
