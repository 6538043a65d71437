/*
 * Stand-in for the video SDK's servers (video list, channel list, template policy, stats
 * beacons, video detail and play link, votes, related videos, comments, short links). Paths are
 * the SDK's own paths under /videosdk; the data is stubs/data/video/.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class VideoApi implements HttpHandler {

    private final Map<String, Set<String>> served = new HashMap<>();
    private final Map<String, int[]> votes = new HashMap<>();
    private Map<String, List<JsonObject>> comments;
    private final Set<String> liked = new HashSet<>();
    private final Map<String, String> shortLinks = new HashMap<>();

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/videosdk".length());
        Map<String, String> p = StandInServer.params(ex);
        if (path.equals("/video/list") || path.equals("/sdkv2/list")) {
            StandInServer.replyJson(ex, list(ex, p));
        } else if (path.equals("/hotrizon/channel")) {
            JsonObject out = new JsonObject();
            out.addProperty("errno", 0);
            out.add("list", JsonParser.parseString(StandInServer.readData("video/channels.json")));
            StandInServer.replyJson(ex, out.toString());
        } else if (path.equals("/sdkv2/place")) {
            JsonObject out = new JsonObject();
            out.addProperty("errno", 0);
            out.add("data", JsonParser.parseString(StandInServer.readData("video/place.json")));
            StandInServer.replyJson(ex, out.toString());
        } else if (path.equals("/video/detail")) {
            StandInServer.replyJson(ex, detail(ex, p.get("id")));
        } else if (path.equals("/video/play")) {
            JsonObject data = new JsonObject();
            data.addProperty("url", base(ex) + "/stream/" + p.get("id") + ".mp4");
            JsonObject out = new JsonObject();
            out.addProperty("errno", video(p.get("id")) == null ? 1 : 0);
            out.add("data", data);
            StandInServer.replyJson(ex, out.toString());
        } else if (path.equals("/video/zc_get")) {
            int[] v = votes(p.get("id"));
            JsonObject item = new JsonObject();
            item.addProperty("zan", v[0]);
            item.addProperty("cai", v[1]);
            JsonArray data = new JsonArray();
            data.add(item);
            JsonObject out = new JsonObject();
            out.addProperty("errno", 0);
            out.add("data", data);
            StandInServer.replyJson(ex, out.toString());
        } else if (path.equals("/video/zc_add")) {
            // do=1 up, do=2 down.
            int[] v = votes(p.get("id"));
            int d = parseInt(p.get("do"), 0);
            JsonObject out = new JsonObject();
            if (d == 1 || d == 2) {
                synchronized (v) {
                    v[d - 1]++;
                }
                out.addProperty("errno", 0);
                out.addProperty("data", v[d - 1]);
            } else {
                out.addProperty("errno", 1);
                out.addProperty("errmsg", "bad do");
            }
            StandInServer.replyJson(ex, out.toString());
        } else if (path.equals("/relate")) {
            StandInServer.replyJson(ex, relate(ex, idOf(p.get("url"))));
        } else if (path.equals("/comment/lists")) {
            StandInServer.replyJson(ex, comments(p));
        } else if (path.equals("/comment/hot")) {
            StandInServer.replyJson(ex, hot(p));
        } else if (path.equals("/comment/like")) {
            StandInServer.replyJson(ex, like(p.get("comment_id")));
        } else if (path.equals("/service/shorturl")) {
            StandInServer.replyJson(ex, shortUrl(ex, p.get("url")));
        } else if (path.startsWith("/s/")) {
            String target = shortLinks.get(path.substring(3));
            if (target == null) {
                StandInServer.reply(ex, 404, "text/plain", "no such link".getBytes(StandardCharsets.UTF_8));
            } else {
                ex.getResponseHeaders().set("Location", target);
                StandInServer.reply(ex, 302, "text/plain", new byte[0]);
            }
        } else if (path.startsWith("/img/")) {
            // Every cover is the same placeholder picture.
            StandInServer.reply(ex, 200, "image/png", java.nio.file.Files.readAllBytes(
                    new java.io.File(StandInServer.dataDir(), "video/cover.png").toPath()));
        } else if (path.startsWith("/reader_open/") || path.startsWith("/srv/")) {
            // Beacons are kept in StandInServer.requests.
            StandInServer.reply(ex, 200, "image/gif", new byte[0]);
        } else {
            StandInServer.reply(ex, 404, "text/plain", "no such path".getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * First load and pull refresh (action 0/1) give the newest videos of the channel this uid has
     * not been given yet; load more (action 2) gives the videos older than oldest_showtime.
     */
    private String list(HttpExchange ex, Map<String, String> p) throws IOException {
        String channel = p.getOrDefault("c", "video");
        int n = parseInt(p.get("n"), 10);
        int action = parseInt(p.get("action"), 0);
        long oldest = parseLong(p.get("oldest_showtime"));
        String uid = p.getOrDefault("uid", "");
        List<JsonObject> videos = videos(channel);
        JsonArray res = new JsonArray();
        synchronized (served) {
            Set<String> seen = served.computeIfAbsent(uid + "|" + channel, k -> new HashSet<>());
            for (JsonObject v : videos) {
                if (res.size() >= n) {
                    break;
                }
                String id = v.get("id").getAsString();
                boolean take = action == 2 ? oldest > 0 && v.get("showtime").getAsLong() < oldest : !seen.contains(id);
                if (take) {
                    seen.add(id);
                    res.add(card(ex, v));
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("res", res);
        JsonObject out = new JsonObject();
        out.addProperty("errno", 0);
        out.addProperty("sid", "stand-in");
        out.add("data", data);
        return out.toString();
    }

    private static String base(HttpExchange ex) {
        return "http://" + ex.getRequestHeaders().getFirst("Host") + "/videosdk";
    }

    private static JsonObject video(String id) throws IOException {
        for (JsonElement e : JsonParser.parseString(StandInServer.readData("video/videos.json")).getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The video id of a page url (".../video/page?id=1001"), or the text itself. */
    private static String idOf(String url) {
        if (url == null) {
            return "";
        }
        int i = url.lastIndexOf("id=");
        return i < 0 ? url : url.substring(i + 3).split("&")[0];
    }

    /** Detail API: what the page shows and where its play link, votes and related list are. */
    private String detail(HttpExchange ex, String id) throws IOException {
        JsonObject v = video(id);
        JsonObject out = new JsonObject();
        if (v == null) {
            out.addProperty("errno", 404);
            out.addProperty("errmsg", "no such video");
            return out.toString();
        }
        String base = base(ex);
        JsonObject data = new JsonObject();
        data.addProperty("title", v.get("title").getAsString());
        data.addProperty("content", v.get("content").getAsString());
        data.addProperty("playcnt", v.get("playCnt").getAsLong());
        data.addProperty("wapurl", base + "/video/page?id=" + id);
        data.addProperty("vid", id);
        data.addProperty("type", "video");
        data.addProperty("duration", v.get("duration").getAsInt());
        data.addProperty("img_url", base + "/img/" + id + ".jpg");
        data.addProperty("rptid", id);
        data.addProperty("pub_time", v.get("showtime").getAsLong());
        data.addProperty("playLink", base + "/video/play?id=" + id + "&fmt=mp4|hd");
        data.add("tag", v.get("tags"));
        JsonObject ext = new JsonObject();
        ext.addProperty("zc_get", base + "/video/zc_get?id=" + id);
        ext.addProperty("zc_add", base + "/video/zc_add?id=" + id);
        ext.addProperty("shareUrl", base + "/video/page?id=" + id);
        ext.addProperty("relateUrl", base + "/relate?f=json&url=" + base + "/video/page?id=" + id);
        out.addProperty("errno", 0);
        out.add("data", data);
        out.add("ext", ext);
        return out.toString();
    }

    private int[] votes(String id) throws IOException {
        synchronized (votes) {
            int[] v = votes.get(id);
            if (v == null) {
                JsonObject video = video(id);
                v = video == null ? new int[2] : new int[] {video.get("zan").getAsInt(), video.get("cai").getAsInt()};
                votes.put(id, v);
            }
            return v;
        }
    }

    /** Related videos: the other videos of the same source first, then the rest, 8 at most. */
    private String relate(HttpExchange ex, String id) throws IOException {
        JsonObject self = video(id);
        List<JsonObject> all = videos("video");
        List<JsonObject> picked = new ArrayList<>();
        for (int pass = 0; pass < 2; pass++) {
            for (JsonObject v : all) {
                boolean same = self != null && v.get("from").getAsString().equals(self.get("from").getAsString());
                if (!v.get("id").getAsString().equals(id) && (pass == 0) == same && picked.size() < 8) {
                    picked.add(v);
                }
            }
        }
        String base = base(ex);
        JsonArray values = new JsonArray();
        for (JsonObject v : picked) {
            String vid = v.get("id").getAsString();
            JsonObject ext = new JsonObject();
            int d = v.get("duration").getAsInt();
            ext.addProperty("totalTimeStr", String.format("%02d:%02d", d / 60, d % 60));
            ext.addProperty("playCnt", v.get("playCnt").getAsLong());
            ext.addProperty("playLink", base + "/video/play?id=" + vid);
            JsonObject item = new JsonObject();
            item.addProperty("title", v.get("title").getAsString());
            item.addProperty("url", base + "/video/page?id=" + vid);
            item.addProperty("videoUrl", base + "/video/detail?id=" + vid + "&uid=");
            item.addProperty("image_url", base + "/img/" + vid + ".jpg");
            item.addProperty("source", v.get("from").getAsString());
            item.addProperty("rptid", vid);
            item.addProperty("exData", Base64.getEncoder().encodeToString(ext.toString().getBytes(StandardCharsets.UTF_8)));
            values.add(item);
        }
        JsonObject group = new JsonObject();
        group.add("values", values);
        JsonArray video = new JsonArray();
        video.add(group);
        JsonObject data = new JsonObject();
        data.add("video", video);
        JsonObject out = new JsonObject();
        out.addProperty("errno", 0);
        out.add("data", data);
        return out.toString();
    }

    /** The comments of a page, newest first; loaded once from the data file, then kept here. */
    private List<JsonObject> commentsOf(Map<String, String> p) throws IOException {
        synchronized (this) {
            if (comments == null) {
                comments = new HashMap<>();
                JsonObject all = JsonParser.parseString(StandInServer.readData("video/comments.json")).getAsJsonObject();
                for (String id : all.keySet()) {
                    List<JsonObject> list = new ArrayList<>();
                    for (JsonElement e : all.getAsJsonArray(id)) {
                        list.add(e.getAsJsonObject());
                    }
                    list.sort(Comparator.comparing((JsonObject c) -> c.get("pdate").getAsString()).reversed());
                    comments.put(id, list);
                }
            }
            String key = p.get("page_key");
            List<JsonObject> list = comments.get(key);
            if (list == null) {
                list = comments.get(idOf(p.get("url")));
            }
            return list == null ? new ArrayList<>() : list;
        }
    }

    private static JsonObject commentJson(JsonObject c) {
        JsonObject user = new JsonObject();
        user.addProperty("user_name", c.get("user").getAsString());
        user.addProperty("nick_name", c.get("user").getAsString());
        user.addProperty("img_url", "");
        JsonObject out = new JsonObject();
        out.addProperty("id", c.get("id").getAsString());
        out.addProperty("message", c.get("message").getAsString());
        out.addProperty("likes", c.get("likes").getAsInt());
        out.addProperty("pdate", c.get("pdate").getAsString());
        out.addProperty("sub_num", c.get("sub_num").getAsInt());
        out.addProperty("user_info", user.toString());
        return out;
    }

    /** A page of num comments (page counts from 1); type 2 pages the replies to comment pid. */
    private String comments(Map<String, String> p) throws IOException {
        List<JsonObject> list = commentsOf(p);
        if ("2".equals(p.get("type"))) {
            List<JsonObject> replies = new ArrayList<>();
            for (JsonObject c : list) {
                if (c.get("id").getAsString().equals(p.get("pid")) && c.has("replies")) {
                    for (JsonElement r : c.getAsJsonArray("replies")) {
                        replies.add(r.getAsJsonObject());
                    }
                }
            }
            list = replies;
        }
        int num = Math.max(1, parseInt(p.get("num"), 10));
        int page = Math.max(1, parseInt(p.get("page"), 1));
        JsonArray arr = new JsonArray();
        synchronized (this) {
            for (int i = (page - 1) * num; i < Math.min(list.size(), page * num); i++) {
                arr.add(commentJson(list.get(i)));
            }
        }
        int pages = (list.size() + num - 1) / num;
        JsonObject data = new JsonObject();
        data.add("comments", arr);
        data.addProperty("total", list.size());
        data.addProperty("pages", pages);
        data.addProperty("next", page < pages ? 1 : 0);
        JsonObject out = new JsonObject();
        out.addProperty("errno", 0);
        out.add("data", data);
        return out.toString();
    }

    /** The three most liked comments. */
    private String hot(Map<String, String> p) throws IOException {
        List<JsonObject> list = new ArrayList<>(commentsOf(p));
        JsonArray arr = new JsonArray();
        synchronized (this) {
            list.sort(Comparator.comparingInt((JsonObject c) -> c.get("likes").getAsInt()).reversed());
            for (int i = 0; i < Math.min(3, list.size()); i++) {
                arr.add(commentJson(list.get(i)));
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("errno", 0);
        out.add("data", arr);
        return out.toString();
    }

    /** One like per comment; a second like answers errno 1200. */
    private String like(String commentId) throws IOException {
        JsonObject out = new JsonObject();
        synchronized (this) {
            commentsOf(new HashMap<>());
            JsonObject found = null;
            for (List<JsonObject> list : comments.values()) {
                for (JsonObject c : list) {
                    if (c.get("id").getAsString().equals(commentId)) {
                        found = c;
                    }
                }
            }
            if (found == null) {
                out.addProperty("errno", 404);
            } else if (!liked.add(commentId)) {
                out.addProperty("errno", 1200);
                out.addProperty("message", "already liked");
            } else {
                found.addProperty("likes", found.get("likes").getAsInt() + 1);
                out.addProperty("errno", 0);
                out.addProperty("data", found.get("likes").getAsInt());
            }
        }
        return out.toString();
    }

    /** Keeps the url under a short code and gives the short link; the same url keeps its code. */
    private String shortUrl(HttpExchange ex, String url) {
        JsonObject out = new JsonObject();
        if (url == null || url.isEmpty()) {
            out.addProperty("errno", 1);
            return out.toString();
        }
        String code = null;
        boolean isNew;
        synchronized (shortLinks) {
            for (Map.Entry<String, String> e : shortLinks.entrySet()) {
                if (e.getValue().equals(url)) {
                    code = e.getKey();
                }
            }
            isNew = code == null;
            if (isNew) {
                code = Integer.toString(shortLinks.size() + 1, 36);
                shortLinks.put(code, url);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("url", base(ex) + "/s/" + code);
        data.addProperty("ifnew", isNew);
        out.addProperty("errno", 0);
        out.add("data", data);
        return out.toString();
    }

    private static List<JsonObject> videos(String channel) throws IOException {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : JsonParser.parseString(StandInServer.readData("video/videos.json")).getAsJsonArray()) {
            JsonObject v = e.getAsJsonObject();
            if (channel.equals(v.get("channel").getAsString())) {
                out.add(v);
            }
        }
        out.sort(Comparator.comparingLong((JsonObject v) -> v.get("showtime").getAsLong()).reversed());
        return out;
    }

    /** One list item in the feed's short keys. */
    private static JsonObject card(HttpExchange ex, JsonObject v) {
        String base = base(ex);
        String id = v.get("id").getAsString();
        JsonObject ext = new JsonObject();
        int d = v.get("duration").getAsInt();
        ext.addProperty("totalTimeStr", String.format("%02d:%02d", d / 60, d % 60));
        ext.addProperty("playCnt", v.get("playCnt").getAsString());
        JsonObject c = new JsonObject();
        c.addProperty("t", v.get("title").getAsString());
        c.addProperty("u", base + "/video/page?id=" + id);
        c.addProperty("r", id);
        c.addProperty("s", "y");
        if (v.has("style")) {
            c.addProperty("style", v.get("style").getAsString());
        }
        c.addProperty("f", v.get("from").getAsString());
        c.addProperty("i", base + "/img/" + id + ".jpg");
        c.addProperty("showtime", v.get("showtime").getAsLong());
        c.addProperty("cmt_num", v.get("comments").getAsString());
        c.addProperty("videoUrl", base + "/video/detail?id=" + id + "&uid=");
        c.addProperty("exData", Base64.getEncoder().encodeToString(ext.toString().getBytes(StandardCharsets.UTF_8)));
        return c;
    }

    private static int parseInt(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return def;
        }
    }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s);
        } catch (Exception e) {
            return 0L;
        }
    }
}
