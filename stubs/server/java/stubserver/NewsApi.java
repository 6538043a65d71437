/*
 * Stand-in for the news API (/newsapi/infoflow/*) and the ad server the splash and list ads point
 * at. Data: stubs/data/news/ (channels.json, news.json, ads.json, detail.html, img/). Request values
 * are decoded as the app encodes them (AES/CBC + Base64 + URL encoding, util/AesBase64Util); news is
 * filtered by channel and paged by ctime, 10 items a page, newest first.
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
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class NewsApi implements HttpHandler {

    static final int PAGE_SIZE = 10;
    private static final String AES_KEY = "YOUR_16_BYTE_KEY";
    private static final String AES_IV = "0123498765#@2017";

    /** All news, newest first; ctime = server start minus the item's "age" in minutes. */
    private final List<JsonObject> news = new ArrayList<>();
    private final long started = System.currentTimeMillis();
    private int nextId = 100000;

    public NewsApi() {
        try {
            for (JsonElement e : JsonParser.parseString(StandInServer.readData("news/news.json")).getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                item.addProperty("ctime", started - item.get("age").getAsLong() * 60000L);
                news.add(item);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        news.sort((a, b) -> Long.compare(b.get("ctime").getAsLong(), a.get("ctime").getAsLong()));
    }

    /** The news desk publishes a new item now at the top of a channel (POST /newsapi/desk/publish). */
    private synchronized JsonObject publish(int cid, String title) {
        JsonObject item = new JsonObject();
        item.addProperty("cid", cid);
        item.addProperty("nid", nextId++);
        item.addProperty("ntype", 0);
        item.addProperty("title", title);
        item.addProperty("source", "Stand-in");
        item.addProperty("body", title);
        item.addProperty("ctime", Math.max(System.currentTimeMillis(), news.get(0).get("ctime").getAsLong() + 1));
        news.add(0, item);
        return item;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/newsapi".length());
        Map<String, String> p = StandInServer.params(ex);
        String base = "http://" + ex.getRequestHeaders().getFirst("Host");
        switch (path) {
            case "/infoflow/chlist":
                channels(ex, decode(p.get("ver")));
                return;
            case "/infoflow/newinfo":
            case "/infoflow/previousinfo": {
                JsonObject q = JsonParser.parseString(decode(p.get("params"))).getAsJsonObject();
                int cid = q.get("cid").getAsInt();
                long ctime = q.get("ctime").getAsLong();
                replyList(ex, page(cid, ctime, path.endsWith("newinfo"), null, base));
                return;
            }
            case "/infoflow/getdatabytitle":
                replyList(ex, page(-1, parseLong(decode(p.get("ctime"))), false, decode(p.get("title")), base));
                return;
            case "/infoflow/fmobiad": {
                JsonObject out = new JsonObject();
                out.addProperty("success", true);
                out.addProperty("state", 1);
                out.add("ad_fmobi", JsonParser.parseString(withBase(StandInServer.readData("news/ads.json"), base)));
                StandInServer.replyJson(ex, out.toString());
                return;
            }
            case "/desk/publish":
                StandInServer.replyJson(ex, publish(Integer.parseInt(p.get("cid")), p.get("title")).toString());
                return;
            case "/ad/click": {
                // The ad server answers a download click with a click id and the file's link.
                JsonObject data = new JsonObject();
                data.addProperty("clickid", "c" + Long.toHexString(System.nanoTime()));
                data.addProperty("dstlink", base + "/newsapi/ad/app.apk");
                JsonObject out = new JsonObject();
                out.add("data", data);
                StandInServer.replyJson(ex, out.toString());
                return;
            }
            default:
                break;
        }
        if (path.startsWith("/detail/")) {
            detail(ex, path.substring("/detail/".length()).replace(".html", ""));
        } else if (path.startsWith("/img/")) {
            File f = new File(StandInServer.dataDir(), "news/img/" + new File(path).getName());
            if (f.isFile()) {
                StandInServer.reply(ex, 200, "image/png", Files.readAllBytes(f.toPath()));
            } else {
                StandInServer.reply(ex, 404, "text/plain", new byte[0]);
            }
        } else if (path.startsWith("/ad/")) {
            // Impression, landing and tracking beacons and the ad's package: kept in
            // StandInServer.requests.
            StandInServer.reply(ex, 200, path.endsWith(".apk") ? "application/vnd.android.package-archive" : "text/plain",
                    path.endsWith(".apk") ? "PK".getBytes(StandardCharsets.UTF_8) : new byte[0]);
        } else {
            StandInServer.reply(ex, 404, "text/plain", "no such path".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The channel list when the client's "ver" is older than the list's timestamp, else nothing new. */
    private void channels(HttpExchange ex, String ver) throws IOException {
        JsonObject all = JsonParser.parseString(StandInServer.readData("news/channels.json")).getAsJsonObject();
        long timestamp = all.get("timestamp").getAsLong();
        JsonObject data = new JsonObject();
        data.addProperty("timestamp", timestamp);
        data.addProperty("state", 1);
        data.add("list", parseLong(ver) < timestamp ? all.get("list") : new JsonArray());
        StandInServer.replyJson(ex, envelope(data));
    }

    /**
     * Newer (ctime above) or older (ctime below, 0 = from the newest) items of a channel, newest
     * first; a title filter instead of a channel for search.
     */
    private synchronized JsonArray page(int cid, long ctime, boolean newer, String title, String base) {
        JsonArray list = new JsonArray();
        List<JsonObject> matches = new ArrayList<>();
        for (JsonObject item : news) {
            boolean inChannel = title != null ? item.get("title").getAsString().contains(title) : item.get("cid").getAsInt() == cid;
            long t = item.get("ctime").getAsLong();
            boolean inTime = newer ? (ctime == 0 || t > ctime) : (ctime == 0 || t < ctime);
            if (inChannel && inTime) {
                matches.add(item);
            }
        }
        // Newer than a known item: the page just above it; otherwise from the top down.
        int from = newer && ctime != 0 ? Math.max(0, matches.size() - PAGE_SIZE) : 0;
        for (int i = from; i < matches.size() && list.size() < PAGE_SIZE; i++) {
            list.add(toClient(matches.get(i), base));
        }
        return list;
    }

    private JsonObject toClient(JsonObject item, String base) {
        JsonObject out = JsonParser.parseString(withBase(item.toString(), base)).getAsJsonObject();
        out.remove("age");
        out.remove("body");
        if (!out.has("ad_fmobi")) {
            out.addProperty("pubtime", out.get("ctime").getAsLong());
            out.addProperty("url", base + "/newsapi/detail/" + out.get("nid").getAsInt() + ".html");
            JsonArray imgs = out.has("imgs") ? out.getAsJsonArray("imgs") : new JsonArray();
            out.addProperty("imgcount", imgs.size());
        }
        return out;
    }

    private void replyList(HttpExchange ex, JsonArray list) throws IOException {
        JsonObject data = new JsonObject();
        data.addProperty("timestamp", System.currentTimeMillis());
        data.addProperty("state", 1);
        data.add("list", list);
        StandInServer.replyJson(ex, envelope(data));
    }

    private static String envelope(JsonObject data) {
        JsonObject out = new JsonObject();
        out.addProperty("success", true);
        out.addProperty("message", "Success");
        out.addProperty("encrypt", 0);
        out.addProperty("data", data.toString());
        return out.toString();
    }

    private synchronized void detail(HttpExchange ex, String nid) throws IOException {
        for (JsonObject item : news) {
            if (item.has("nid") && item.get("nid").getAsString().equals(nid)) {
                String html = StandInServer.readData("news/detail.html")
                        .replace("{title}", item.get("title").getAsString())
                        .replace("{source}", item.get("source").getAsString())
                        .replace("{body}", item.has("body") ? item.get("body").getAsString() : "");
                StandInServer.reply(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        StandInServer.reply(ex, 404, "text/plain", new byte[0]);
    }

    private static String withBase(String text, String base) {
        return text.replace("{base}", base);
    }

    /**
     * A value as the app sends it: AES/CBC/PKCS5 over UTF-8, Base64 with a line break every 72
     * bytes, URL-encoded; form fields are URL-encoded once more by the HTTP client.
     */
    static String decode(String value) {
        if (value == null || value.isEmpty()) {
            return value;
        }
        try {
            String b64 = value.contains("%") ? URLDecoder.decode(value, StandardCharsets.UTF_8) : value;
            byte[] bytes = Base64.getMimeDecoder().decode(b64);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(AES_IV.getBytes(StandardCharsets.UTF_8)));
            return new String(cipher.doFinal(bytes), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException("undecodable value " + value, e);
        }
    }

    private static long parseLong(String s) {
        try {
            return s == null ? 0 : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
