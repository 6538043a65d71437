/*
 * Stand-in for the news API's upgrade check (/newsapi/infoflow/appup): the newest version in
 * stubs/data/upgrade/versions.json when it is newer than the version code the app sends, with the
 * URL, size and real MD5 of its APK file, which it also serves. Query values come encrypted the way
 * the app's RequestParams encodes them (NewsApi.decode).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Map;

/**
 * Answers the upgrade check with state 1 and a single list entry when the highest versioncode in
 * versions.json beats the app's decoded app_ver_code, and with state 0 otherwise. It also serves
 * the APK files under upgrade/. The data object goes back as a JSON string inside the success
 * envelope.
 */
public class UpgradeApi implements HttpHandler {

    static final String APPUP = "/newsapi/infoflow/appup";
    private static final String APK_PATH = APPUP + "/apk/";

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith(APK_PATH)) {
            File apk = new File(StandInServer.dataDir(), "upgrade/" + new File(path.substring(APK_PATH.length())).getName());
            if (apk.isFile()) {
                StandInServer.reply(ex, 200, "application/vnd.android.package-archive", Files.readAllBytes(apk.toPath()));
            } else {
                StandInServer.reply(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
            }
            return;
        }
        Map<String, String> p = StandInServer.params(ex);
        JsonObject data = new JsonObject();
        data.addProperty("timestamp", System.currentTimeMillis() / 1000);
        if (path.equals(APPUP)) {
            appup(ex, parseLong(NewsApi.decode(p.get("app_ver_code"))), data);
        } else {
            StandInServer.reply(ex, 404, "text/plain", "no such path".getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject out = new JsonObject();
        out.addProperty("success", true);
        out.addProperty("encrypt", 0);
        out.addProperty("data", data.toString());
        StandInServer.replyJson(ex, out.toString());
    }

    /** state 1 with the newest version when it is newer than the app's, else state 0. */
    static void appup(HttpExchange ex, long appVersionCode, JsonObject data) throws IOException {
        JsonObject newest = null;
        for (JsonElement e : JsonParser.parseString(StandInServer.readData("upgrade/versions.json")).getAsJsonArray()) {
            JsonObject v = e.getAsJsonObject();
            if (newest == null || v.get("versioncode").getAsLong() > newest.get("versioncode").getAsLong()) {
                newest = v;
            }
        }
        JsonArray list = new JsonArray();
        if (newest != null && newest.get("versioncode").getAsLong() > appVersionCode) {
            File apk = new File(StandInServer.dataDir(), "upgrade/" + newest.get("apk").getAsString());
            byte[] bytes = Files.readAllBytes(apk.toPath());
            JsonObject item = new JsonObject();
            item.addProperty("versionname", newest.get("versionname").getAsString());
            item.addProperty("versioncode", newest.get("versioncode").getAsString());
            item.addProperty("update_log", newest.get("update_log").getAsString());
            item.addProperty("apk_url", "http://" + ex.getLocalAddress().getHostString() + ":"
                    + ex.getLocalAddress().getPort() + APK_PATH + apk.getName());
            item.addProperty("apk_size", bytes.length);
            item.addProperty("md5", md5(bytes));
            list.add(item);
        }
        data.addProperty("state", list.size() > 0 ? 1 : 0);
        data.add("list", list);
    }

    static String md5(byte[] bytes) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            // A missing or unparsable version code counts as 0, so any listed version above 0 is
            // offered.
            return 0;
        }
    }
}
