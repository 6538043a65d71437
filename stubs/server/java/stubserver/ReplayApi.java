/*
 * Stand-in for the replay side of the live SDK API (reached through LiveApi, which hands it every
 * method before the live room's): replay info, favourites, the secret-live check and ticket
 * purchase, a live's moments (its data's, then the clips published for it through video.add;
 * paged by offset), the clip uploads (s3upload token and address calls; under /replay/upload/
 * the object request, block posts and commit, which
 * stores the file, served back under /replay/video/), and the replays' files under /replay/
 * (subtitle index, playlist). Data: stubs/data/replay/replays.json and moments.json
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
    /** Uploads in progress by tid: the file's bytes, how many blocks, which arrived. */
    final Map<String, byte[]> uploads = new java.util.concurrent.ConcurrentHashMap<>();
    final Map<String, String> uploadNames = new java.util.concurrent.ConcurrentHashMap<>();
    final Map<String, Set<Integer>> uploadBlocks = new java.util.concurrent.ConcurrentHashMap<>();
    final Map<String, Integer> uploadBlockCount = new java.util.concurrent.ConcurrentHashMap<>();
    /** Published clips by videoid: the publish call's fields. */
    public static final Map<String, Map<String, String>> PUBLISHED = new java.util.concurrent.ConcurrentHashMap<>();
    /** Committed files by name. */
    public static final Map<String, byte[]> STORED = new java.util.concurrent.ConcurrentHashMap<>();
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
            case "s3upload.getToken": {
                JSONObject tokens = new JSONObject();
                for (String name : String.valueOf(params.get("filename")).split(",")) {
                    tokens.put(name, "token-" + name);
                    if (params.get("fsize") != null) {
                        pendingSizes.put(name, Long.parseLong(params.get("fsize")));
                    }
                }
                return LiveApi.envelope(0, "", tokens);
            }
            case "s3upload.getCdnUrl": {
                String name = params.get("filename");
                if (name == null || !STORED.containsKey(name)) {
                    return LiveApi.envelope(1004, "file not found", null);
                }
                return LiveApi.envelope(0, "", new JSONObject().put("url", base(exchange) + "/replay/video/" + name));
            }
            case "video.add": {
                String mp4 = String.valueOf(params.get("mp4"));
                String cover = String.valueOf(params.get("cover"));
                if (!STORED.containsKey(mp4.substring(mp4.lastIndexOf('/') + 1))
                        || !STORED.containsKey(cover.substring(cover.lastIndexOf('/') + 1))) {
                    return LiveApi.envelope(1005, "video or cover not uploaded", null);
                }
                String videoid = "sv" + (PUBLISHED.size() + 1);
                PUBLISHED.put(videoid, new java.util.HashMap<>(params));
                return LiveApi.envelope(0, "", new JSONObject().put("videoid", videoid));
            }
            case "video.setCover": {
                Map<String, String> video = PUBLISHED.get(String.valueOf(params.get("videoid")));
                if (video == null) {
                    return LiveApi.envelope(1002, "video not found", null);
                }
                video.put("cover", params.get("image"));
                return LiveApi.envelope(0, "", new JSONObject());
            }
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
            live = new JSONObject().put("head", new JSONObject()).put("list", new JSONArray());
        }
        JSONArray all = new JSONArray(live.getJSONArray("list").toString());
        // then the clips published for this live through video.add, in the order they came
        for (int i = 1; i <= PUBLISHED.size(); i++) {
            Map<String, String> clip = PUBLISHED.get("sv" + i);
            if (clip != null && String.valueOf(relateid).equals(clip.get("originid"))) {
                all.put(new JSONObject().put("videoid", "sv" + i).put("uid", clip.get("uid")).put("cover", clip.get("cover"))
                        .put("is_best", 0).put("recordtime", Long.parseLong(clip.get("recordtime"))).put("watches", 0).put("praises", 0));
            }
        }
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
            out.putOpt("tail", live.optJSONObject("tail"));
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

    private static String base(HttpExchange exchange) {
        return "http://" + exchange.getLocalAddress().getHostString() + ":" + exchange.getLocalAddress().getPort();
    }

    /**
     * The upload host: Object.request (Authorization "token-NAME"; the size is the fsize the token
     * call announced for NAME) opens an upload in three blocks; each block is
     * posted whole (multipart "file", checked against "bhash"); commit stores the file once every
     * block arrived. Object.upload stores a small file (an image) in one post.
     */
    private void upload(HttpExchange exchange, String path, Map<String, String> query) throws IOException, JSONException {
        if (path.endsWith("/Object.upload")) {
            byte[] auth = multipartPart(exchange, "Authorization");
            String token = auth == null ? "" : new String(auth, StandardCharsets.UTF_8);
            byte[] file = multipartPart(exchange, "file");
            if (!token.startsWith("token-") || file == null) {
                StandInServer.reply(exchange, 403, "text/plain", new byte[0]);
                return;
            }
            STORED.put(token.substring(6), file);
            StandInServer.replyJson(exchange, new JSONObject().put("bucket", "hj-img").put("object", token.substring(6)).toString());
        } else if (path.endsWith("/Object.request/")) {
            String token = exchange.getRequestHeaders().getFirst("Authorization");
            String name = token == null || !token.startsWith("token-") ? null : token.substring(6);
            Long size = name == null ? null : pendingSizes.get(name);
            if (size == null) {
                StandInServer.reply(exchange, 403, "text/plain", new byte[0]);
                return;
            }
            String tid = "t" + uploads.size() + System.nanoTime();
            int parallel = 3;
            long blockSize = Math.max(1, (size + parallel - 1) / parallel);
            JSONArray heads = new JSONArray();
            int bid = 0;
            for (long begin = 0; begin < size; begin += blockSize, bid++) {
                long end = Math.min(size, begin + blockSize) - 1;
                heads.put(new JSONObject().put("bid", bid + 1).put("begin", begin).put("end", end).put("is_last_block", false)
                        .put("next_block_url", base(exchange) + "/replay/upload/block?tid=" + tid + "&bid=" + (bid + 1) + "&begin=" + begin));
            }
            uploads.put(tid, new byte[(int) (long) size]);
            uploadNames.put(tid, name);
            uploadBlocks.put(tid, java.util.Collections.synchronizedSet(new HashSet<Integer>()));
            uploadBlockCount.put(tid, bid);
            JSONObject out = new JSONObject().put("tid", tid).put("scid", 1).put("bucket", "hj-video").put("fname", name)
                    .put("fsize", size).put("parallel", parallel).put("ctime", String.valueOf(System.currentTimeMillis() / 1000))
                    .put("block_num", bid).put("commit_url", base(exchange) + "/replay/upload/commit?tid=" + tid)
                    .put("block_heads", heads);
            StandInServer.replyJson(exchange, out.toString());
        } else if (path.endsWith("/block")) {
            String tid = query.get("tid");
            byte[] file = tid == null ? null : uploads.get(tid);
            byte[] part = multipartPart(exchange, "file");
            String hash = new String(multipartPart(exchange, "bhash") == null ? new byte[0] : multipartPart(exchange, "bhash"), StandardCharsets.UTF_8);
            if (file == null || part == null || !hash.equals(sha1(part))) {
                StandInServer.reply(exchange, 400, "text/plain", new byte[0]);
                return;
            }
            int begin = Integer.parseInt(query.get("begin"));
            System.arraycopy(part, 0, file, begin, Math.min(part.length, file.length - begin));
            int bid = Integer.parseInt(query.get("bid"));
            uploadBlocks.get(tid).add(bid);
            StandInServer.replyJson(exchange, new JSONObject().put("finished", true).put("bid", bid).put("start", begin)
                    .put("end", begin + part.length - 1).put("context", hash).put("url", "").toString());
        } else if (path.endsWith("/commit")) {
            String tid = query.get("tid");
            boolean complete = tid != null && uploads.containsKey(tid)
                    && uploadBlocks.get(tid).size() == uploadBlockCount.get(tid);
            if (complete) {
                STORED.put(uploadNames.get(tid), uploads.remove(tid));
            }
            StandInServer.replyJson(exchange, new JSONObject().put("is_finish", complete).toString());
        } else {
            StandInServer.reply(exchange, 404, "text/plain", new byte[0]);
        }
    }

    /** Sizes announced by token calls (fsize), by file name. */
    static final Map<String, Long> pendingSizes = new java.util.concurrent.ConcurrentHashMap<>();

    private static String sha1(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("SHA-1").digest(bytes)) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The body of the multipart/form-data part with this name, or null. */
    private static byte[] multipartPart(HttpExchange exchange, String name) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.contains("boundary=")) {
            return null;
        }
        byte[] body = StandInServer.body(exchange);
        byte[] boundary = ("--" + type.substring(type.indexOf("boundary=") + 9)).getBytes(StandardCharsets.ISO_8859_1);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String marker = new String(boundary, StandardCharsets.ISO_8859_1);
        int at = 0;
        while ((at = text.indexOf(marker, at)) >= 0) {
            int headersEnd = text.indexOf("\r\n\r\n", at);
            int next = text.indexOf(marker, at + marker.length());
            if (headersEnd < 0 || next < 0) {
                return null;
            }
            String headers = text.substring(at, headersEnd);
            if (headers.contains("name=\"" + name + "\"")) {
                return java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            }
            at = next;
        }
        return null;
    }

    /** GET /replay/subtitle/ID.json: the replay's chat, each message stamped publish time + offset. */
    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/replay/upload/")) {
                upload(exchange, path, StandInServer.params(exchange));
            } else if (path.startsWith("/replay/video/")) {
                byte[] file = STORED.get(path.substring("/replay/video/".length()));
                StandInServer.reply(exchange, file == null ? 404 : 200, "video/mp4", file == null ? new byte[0] : file);
            } else if (path.startsWith("/replay/subtitle/") && path.endsWith(".json")) {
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
            } else if (path.startsWith("/replay/hls/") && path.endsWith(".m3u8")) {
                // the replay's playlist: its duration (s) in segments of up to 10 s
                String id = path.substring("/replay/hls/".length(), path.length() - 5);
                JSONObject item = find(exchange, id);
                if (item == null) {
                    StandInServer.reply(exchange, 404, "text/plain", new byte[0]);
                    return;
                }
                long duration = item.getJSONObject("feed").optLong("duration");
                StringBuilder playlist = new StringBuilder("#EXTM3U\n#EXT-X-TARGETDURATION:10\n");
                for (long at = 0; at < duration; at += 10) {
                    playlist.append("#EXTINF:").append(Math.min(10, duration - at)).append(",\n").append(id).append('-').append(at).append(".ts\n");
                }
                playlist.append("#EXT-X-ENDLIST\n");
                StandInServer.reply(exchange, 200, "application/vnd.apple.mpegurl", playlist.toString().getBytes(StandardCharsets.UTF_8));
            } else {
                StandInServer.reply(exchange, 404, "text/plain", new byte[0]);
            }
        } catch (JSONException | ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
