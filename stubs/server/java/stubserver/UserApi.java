/*
 * Stand-in for the live SDK's partner activation (GET /user/active?rid=&source=&code=): the host's
 * own sign-in has already vouched for the partner id (rid) and its token (code), so the stand-in
 * signs that partner user in: one SDK user per partner id (the same uid every time), with a fresh
 * token per activation. Sign-in is plain: nothing is checked beyond both being present.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UserApi implements HttpHandler {

    /** partner id -> the SDK uid it was given. */
    public final Map<String, String> users = new HashMap<>();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            StandInServer.replyJson(exchange, answer(exchange).toString());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private synchronized JSONObject answer(HttpExchange exchange) throws IOException, JSONException {
        if (!exchange.getRequestURI().getPath().equals("/user/active")) {
            return LiveApi.envelope(1, "unknown call " + exchange.getRequestURI().getPath(), null);
        }
        Map<String, String> params = StandInServer.params(exchange);
        String rid = params.get("rid");
        String code = params.get("code");
        if (rid == null || rid.isEmpty() || code == null || code.isEmpty()) {
            return LiveApi.envelope(1501, "partner not signed in", null);
        }
        String uid = users.get(rid);
        if (uid == null) {
            uid = String.valueOf(80001 + users.size());
            users.put(rid, uid);
        }
        JSONObject user = new JSONObject().put("uid", uid).put("token", UUID.randomUUID().toString())
                .put("nickname", "用户" + uid).put("level", 1);
        return LiveApi.envelope(0, "", user);
    }
}
