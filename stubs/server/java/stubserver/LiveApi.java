/*
 * Stand-in for the live SDK's API: GET/POST /api/?sdk_module=M&sdk_method=X, replies in the
 * envelope {errno, errmsg, time, consume, md5, data} (errno 0 = success). Encrypted (SecurityPost)
 * bodies are text/plain AES/CBC/PKCS5Padding + Base64 JSON, decoded the way the SDK's JsonCipher
 * encodes them. Data: stubs/data/live/tabs.json (feeds per tag; "{server}" stands for this
 * server's base URL).
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class LiveApi implements HttpHandler {

    private static final String KEY = "YOUR_16_BYTE_KEY";
    private static final String IV = "0123498765#@2017";

    private JSONObject tabs;

    /** The payment module: gift list, pocket, gifts sent. */
    public final GiftApi gift = new GiftApi();
    /** The live room's methods (feed info, praise, follow, report, kick ...). */
    final LiveRoomApi room = new LiveRoomApi(gift);
    /** Replays, favourites, secret lives, moments and the clip uploads' publish calls. */
    final ReplayApi replay = new ReplayApi();

    /** The charge calls: charge packs, H5 orders, partner charges (all unpaid). */
    public final PayApi pay = new PayApi();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            answer(exchange);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private void answer(HttpExchange exchange) throws IOException, JSONException {
        Map<String, String> params = params(exchange);
        String method = params.get("sdk_method");
        JSONObject reply;
        if ("tab.getMy".equals(method)) {
            reply = tabGetMy(exchange, params);
        } else {
            reply = replay.answer(exchange, method, params);
            if (reply == null) {
                reply = room.answer(exchange, method, params);
            }
            if (reply == null) {
                reply = gift.answer(exchange, method, params);
            }
            if (reply == null) {
                reply = pay.answer(exchange, method, params);
            }
            if (reply == null) {
                reply = envelope(1, "unknown method " + method, null);
            }
        }
        StandInServer.replyJson(exchange, reply.toString());
    }

    /** Query and form parameters, plus the fields of an encrypted JSON body. */
    static Map<String, String> params(HttpExchange exchange) throws IOException, JSONException {
        Map<String, String> params = StandInServer.params(exchange);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("text/plain")) {
            String body = new String(StandInServer.body(exchange), StandardCharsets.UTF_8).trim();
            if (!body.isEmpty()) {
                JSONObject json = new JSONObject(decrypt(body));
                for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                    String k = it.next();
                    params.put(k, String.valueOf(json.get(k)));
                }
            }
        }
        return params;
    }

    static String decrypt(String base64) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException("body is not an encrypted request: " + e);
        }
    }

    /** The reverse of decrypt: how the server seals an encrypted (SecurityPost) reply. */
    static String encrypt(String plain) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
            return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static JSONObject envelope(int errno, String errmsg, Object data) throws JSONException {
        JSONObject o = new JSONObject();
        o.put("errno", errno);
        o.put("errmsg", errmsg);
        o.put("time", System.currentTimeMillis() / 1000);
        o.put("consume", 0);
        o.put("md5", "");
        if (data != null) {
            o.put("data", data);
        }
        return o;
    }

    private synchronized JSONObject tabs(HttpExchange exchange) throws IOException, JSONException {
        if (tabs == null) {
            String base = "http://" + exchange.getLocalAddress().getHostString() + ":" + exchange.getLocalAddress().getPort();
            tabs = new JSONObject(StandInServer.readData("live/tabs.json").replace("{server}", base));
        }
        return tabs;
    }

    /**
     * A page of the tag's feeds: num items from the cursor offset ("" = start); the reply's offset
     * is the cursor of the next page (past the end: no feeds).
     */
    private JSONObject tabGetMy(HttpExchange exchange, Map<String, String> params) throws IOException, JSONException {
        String name = params.get("name");
        JSONArray all = name == null ? null : tabs(exchange).optJSONArray(name);
        if (all == null) {
            return envelope(1001, "unknown tab " + name, null);
        }
        int num = parse(params.get("num"), 20);
        int start = Math.min(parse(params.get("offset"), 0), all.length());
        int end = Math.min(start + Math.max(num, 0), all.length());
        boolean privacy = "Y".equals(params.get("privacy"));
        JSONArray feeds = new JSONArray();
        for (int i = start; i < end; i++) {
            JSONObject item = all.getJSONObject(i);
            if (privacy || !"Y".equals(item.getJSONObject("feed").optString("is_privacy"))) {
                feeds.put(item);
            }
        }
        JSONObject data = new JSONObject();
        data.put("feeds", feeds);
        data.put("offset", String.valueOf(end));
        data.put("total", String.valueOf(all.length()));
        return envelope(0, "", data);
    }

    private static int parse(String s, int def) {
        try {
            return s == null || s.isEmpty() ? def : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
