/*
 * Builds ACTION_VIEW intents for a local path, one typed as an APK for the installer and one typed
 * from the file extension. Both carry FLAG_ACTIVITY_NEW_TASK, so they can be started from a
 * non-Activity context.
 */
package com.jaltelio.toutiao.util;

import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * 打开下载文件、安装 APK 的 Intent（由 Application 启动，故带 FLAG_ACTIVITY_NEW_TASK）
 */
public class IntentUtils {

    /**
     * The standard package-archive MIME type, which routes the view intent to the package
     * installer.
     */
    private static final String APK_MIME_TYPE = "application/vnd.android.package-archive";

    public static Intent getInstallIntent(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(new File(path)), APK_MIME_TYPE);
        return intent;
    }

    public static Intent getFileIntent(String path) {
        // The extension comes from the file: URI string, so "/x/a.pdf" gives "pdf", which
        // MimeTypeMap maps to "application/pdf".
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(path)).toString());
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(new File(path)), mimeType == null ? "*/*" : mimeType);
        return intent;
    }
}
