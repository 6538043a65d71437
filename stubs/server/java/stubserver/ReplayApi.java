/*
 * Stand-in for the replay side of the live SDK API (reached through LiveApi, which hands it every
 * method before the live room's): replay info, favourites, the secret-live check and ticket
 * purchase, a live's moments (small videos, paged by offset), and the replays' files under
 * /replay/ (subtitle index, playlist). Data: stubs/data/replay/replays.json and moments.json
 * ("{server}" stands for this server's base URL). Billing answers
 * unpaid: no user has a balance, so a ticket is never bought and a ticketed replay stays shut.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class ReplayApi implements HttpHandler {

    /** Moments per page. */
    static final int PAGE = 10;

    private JSONObject data;
    private JSONObject moments;
    /** relateids favourited by clients. */
    final Set<String> favorites = new HashSet<>();
    /** relateids whose ticket was bought (none while billing answers unpaid). */
    final Set<String> tickets = new HashSet<>();

    private JSONObject data(HttpExchange exchange) throws IOException, JSONException {
        if (data == null) {
            String base = "http://" + exchange.getLocalAddress().getHostString() + ":" + exchange.getLocalAddress().getPort();
            data = new JSONObject(StandInServer.readData("replay/replays.json").replace("{server}", base));
        }
        return data;
    }

    private JSONObject find(HttpExchange exchange, String relateid) throws IOException, JSONException {
        JSONArray list = data(exchange).getJSONArray("replays");
        for (int i = 0; i < list.length(); i++) {
            if (list.getJSONObject(i).getJSONObject("feed").optString("relateid").equals(relateid)) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }

    /** The reply to one call, or null when the method (or the replay) is not this API's. */
    synchronized JSONObject answer(HttpExchange exchange, String method, Map<String, String> params)
            throws IOException, JSONException {
        if (method == null) {
            return null;
        }
        String relateid = params.get("relateid");
        switch (method) {
            case "feed.getFeedInfo": {
                JSONObject item = find(exchange, relateid);
                if (item == null) {
                    return "replay".equals(params.get("type")) ? LiveApi.envelope(1002, "replay not found", null) : null;
                }
                JSONObject copy = new JSONObject(item.toString());
                JSONObject feed = copy.getJSONObject("feed");
                feed.put("favorited", favorites.contains(relateid));
                JSONObject privacy = feed.optJSONObject("privacy_info");
                if (privacy != null) {
                    privacy.put("authorized", tickets.contains(relateid) ? "Y" : "N");
                }
                return LiveApi.envelope(0, "", copy);
            }
            case "favorite.add":
                if (find(exchange, relateid) == null) {
                    return LiveApi.envelope(1002, "replay not found", null);
                }
                favorites.add(relateid);
                return LiveApi.envelope(0, "", new JSONObject());
            case "privacy.check":
                return check(exchange, relateid);
            case "feed.getSmallVideoCount":
            case "feed.getSmallVideoList":
                return moments(exchange, method, relateid, params.get("offset"));
            case "ticket.buy":
                if (find(exchange, relateid) == null) {
                    return LiveApi.envelope(1002, "replay not found", null);
                }
                return LiveApi.envelope(1601, "余额不足", null);
            default:
                return null;
        }
    }

    /** The count, or one page of a live's moments from offset; the tail comes with the last page. */
    private JSONObject moments(HttpExchange exchange, String method, String relateid, String offset)
            throws IOException, JSONException {
        if (moments == null) {
            String base = "http://" + exchange.getLocalAddress().getHostString() + ":" + exchange.getLocalAddress().getPort();
            moments = new JSONObject(StandInServer.readData("replay/moments.json").replace("{server}", base));
        }
        JSONObject live = moments.optJSONObject(String.valueOf(relateid));
        if (live == null) {
            return LiveApi.envelope(1002, "feed not found", null);
        }
        JSONArray all = live.getJSONArray("list");
        JSONObject head = new JSONObject(live.getJSONObject("head").toString()).put("smallvideos", all.length());
        if (method.endsWith("Count")) {
            return LiveApi.envelope(0, "", head);
        }
        int from;
        try {
            from = Integer.parseInt(offset);
        } catch (NumberFormatException e) {
            return LiveApi.envelope(1003, "bad offset", null);
        }
        JSONArray page = new JSONArray();
        for (int i = from; i < Math.min(from + PAGE, all.length()); i++) {
            page.put(all.get(i));
        }
        int next = from + page.length();
        JSONObject out = new JSONObject().put("offset", String.valueOf(next)).put("more", next < all.length() ? 1 : 0)
                .put("head", head).put("list", page);
        if (next >= all.length()) {
            out.put("tail", live.getJSONObject("tail"));
        }
        return LiveApi.envelope(0, "", out);
    }

    private JSONObject check(HttpExchange exchange, String relateid) throws IOException, JSONException {
        JSONObject item = find(exchange, relateid);
        if (item == null) {
            return null;
        }
        JSONObject feed = item.getJSONObject("feed");
        boolean open = !"Y".equals(feed.optString("is_privacy")) || tickets.contains(relateid);
        JSONObject out = new JSONObject().put("authorized", open ? "Y" : "N");
        if (open) {
            out.put("live", new JSONObject().put("sn", relateid).put("m3u8", feed.optString("m3u8")));
        }
        return LiveApi.envelope(0, "", out);
    }

    /** GET /replay/subtitle/ID.json: the replay's chat, each message stamped publish time + offset. */
    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/replay/subtitle/") && path.endsWith(".json")) {
                String id = path.substring("/replay/subtitle/".length(), path.length() - 5);
                JSONObject item = find(exchange, id);
                JSONArray chats = data(exchange).getJSONObject("subtitles").optJSONArray(id);
                if (item == null || chats == null) {
                    StandInServer.reply(exchange, 404, "text/plain", new byte[0]);
                    return;
                }
                long publish = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        .parse(item.getJSONObject("feed").getString("publishtime")).getTime();
                JSONArray out = new JSONArray();
                for (int i = 0; i < chats.length(); i++) {
                    JSONObject chat = new JSONObject(chats.getJSONObject(i).toString());
                    chat.put("time", publish + chat.getLong("offset"));
                    chat.remove("offset");
                    out.put(chat);
                }
                StandInServer.replyJson(exchange, out.toString());
            } else if (path.startsWith("/replay/hls/")) {
                String playlist = "#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXT-X-ENDLIST\n";
                StandInServer.reply(exchange, 200, "application/vnd.apple.mpegurl", playlist.getBytes(StandardCharsets.UTF_8));
            } else {
                StandInServer.reply(exchange, 404, "text/plain", new byte[0]);
            }
        } catch (JSONException | ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
