/*
 * Stand-in for the video SDK's servers (video list, channel list, template policy, stats
 * beacons). Paths are the SDK's own paths under /videosdk; the data is stubs/data/video/.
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
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/videosdk";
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
