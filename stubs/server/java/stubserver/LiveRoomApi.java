/*
 * Stand-in for the live room's calls on the live SDK API (reached through LiveApi, which hands it
 * every method it does not serve itself): feed info, praise, audience rank, the anchor's pocket,
 * user info, follow, report, block, kick and silence, and chat.send (relayed to the IM room; a
 * fly-screen message is paid through GiftApi first, errno 2202 when the wallet is short). Feeds
 * come from stubs/data/live/tabs.json, audience, incomes and users from stubs/data/live/room.json;
 * what clients change (praises, follows, reports, blocks, kicks, silences) is kept in memory and
 * read back by later calls.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LiveRoomApi {

    private JSONObject tabs;
    private JSONObject room;
    /** relateid -> praises added by clients. */
    final Map<String, Integer> praises = new HashMap<>();
    /** uid -> followers added by clients. */
    final Map<String, Integer> follows = new HashMap<>();
    /** Users blocked by clients; following them is refused (errno 1136). */
    final Set<String> blocked = new HashSet<>();
    final List<Map<String, String>> reports = new ArrayList<>();
    /** room id -> users kicked out / silenced there. */
    final Map<String, Set<String>> kicked = new HashMap<>();
    final Map<String, Set<String>> silenced = new HashMap<>();
    /** The payment module: a fly-screen message (biztype 250) is paid from the sender's wallet. */
    private final GiftApi gift;

    LiveRoomApi(GiftApi gift) {
        this.gift = gift;
    }

    /** The reply to one call, or null when the method is not the room's. */
    synchronized JSONObject answer(HttpExchange exchange, String method, Map<String, String> params)
            throws IOException, JSONException {
        if (method == null) {
            return null;
        }
        switch (method) {
            case "feed.getFeedInfo":
                return feedInfo(exchange, params.get("relateid"));
            case "praise.add":
                return praise(exchange, params);
            case "rank.getAuthorRank":
                return audience(params.get("relateid"));
            case "pocket.getPocket":
                return pocket(params.get("uid"));
            case "user.getUserInfo":
                return userInfo(params.get("uid"));
            case "follow.add":
                return follow(params.get("uid"));
            case "report.add":
                reports.add(new HashMap<>(params));
                return LiveApi.envelope(0, "", new JSONObject());
            case "blocked.add":
                blocked.add(params.get("uid"));
                return LiveApi.envelope(0, "", new JSONObject());
            case "blocked.cancel":
                blocked.remove(params.get("uid"));
                return LiveApi.envelope(0, "", new JSONObject());
            case "manage.kick":
                return manage(kicked, params, 1621, "该用户已被踢出直播间");
            case "manage.silence":
                return manage(silenced, params, 1622, "该用户已被禁言");
            case "chat.send":
                return chatSend(params);
            default:
                return null;
        }
    }

    private JSONObject data(String name) throws IOException, JSONException {
        if (room == null) {
            room = new JSONObject(StandInServer.readData(name));
        }
        return room;
    }

    /** The feed item of tabs.json with this relateid, its praises raised by what clients added. */
    private JSONObject feedInfo(HttpExchange exchange, String relateid) throws IOException, JSONException {
        JSONObject item = findFeed(exchange, relateid);
        if (item == null) {
            return LiveApi.envelope(1002, "feed not found", null);
        }
        JSONObject copy = new JSONObject(item.toString());
        JSONObject feed = copy.getJSONObject("feed");
        feed.put("praises", feed.optInt("praises") + praises.getOrDefault(relateid, 0));
        JSONObject author = copy.optJSONObject("author");
        if (author != null) {
            // the name shown for a user is its verified name, its nickname when it has none
            if (!author.has("verified_name")) {
                author.put("verified_name", author.optString("nickname"));
            }
            author.put("followers", author.optInt("followers") + follows.getOrDefault(author.optString("uid"), 0));
        }
        return LiveApi.envelope(0, "", copy);
    }

    private JSONObject findFeed(HttpExchange exchange, String relateid) throws IOException, JSONException {
        if (tabs == null) {
            String base = "http://" + exchange.getLocalAddress().getHostString() + ":" + exchange.getLocalAddress().getPort();
            tabs = new JSONObject(StandInServer.readData("live/tabs.json").replace("{server}", base));
        }
        for (Iterator<String> it = tabs.keys(); it.hasNext(); ) {
            JSONArray list = tabs.getJSONArray(it.next());
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                if (item.getJSONObject("feed").optString("relateid").equals(relateid)) {
                    return item;
                }
            }
        }
        return null;
    }

    private JSONObject praise(HttpExchange exchange, Map<String, String> params) throws IOException, JSONException {
        String relateid = params.get("relateid");
        if (findFeed(exchange, relateid) == null) {
            return LiveApi.envelope(1002, "feed not found", null);
        }
        int num;
        try {
            num = Integer.parseInt(params.get("num"));
        } catch (NumberFormatException e) {
            return LiveApi.envelope(1003, "bad num", null);
        }
        praises.merge(relateid, num, Integer::sum);
        return LiveApi.envelope(0, "", new JSONObject().put("praises", praises.get(relateid)));
    }

    /** The room's audience less the users kicked out of it. */
    private JSONObject audience(String relateid) throws IOException, JSONException {
        JSONArray all = data("live/room.json").getJSONObject("audience").optJSONArray(String.valueOf(relateid));
        JSONArray list = new JSONArray();
        Set<String> out = kicked.getOrDefault(relateid, new HashSet<String>());
        for (int i = 0; all != null && i < all.length(); i++) {
            if (!out.contains(all.getJSONObject(i).optString("uid"))) {
                list.put(all.getJSONObject(i));
            }
        }
        return LiveApi.envelope(0, "", new JSONObject().put("list", list));
    }

    private JSONObject pocket(String uid) throws IOException, JSONException {
        long income = data("live/room.json").getJSONObject("income").optLong(String.valueOf(uid), 0);
        JSONObject account = new JSONObject().put("uid", uid).put("income", income).put("balance", 0);
        return LiveApi.envelope(0, "", new JSONObject().put("account", account));
    }

    private JSONObject userInfo(String uid) throws IOException, JSONException {
        JSONArray users = data("live/room.json").getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            JSONObject user = users.getJSONObject(i);
            if (user.optString("uid").equals(uid)) {
                JSONObject copy = new JSONObject(user.toString());
                if (!copy.has("verified_name")) {
                    copy.put("verified_name", copy.optString("nickname"));
                }
                copy.put("followers", copy.optInt("followers") + follows.getOrDefault(uid, 0));
                return LiveApi.envelope(0, "", copy);
            }
        }
        return LiveApi.envelope(1004, "user not found", null);
    }

    private JSONObject follow(String uid) throws JSONException {
        if (uid == null || uid.isEmpty()) {
            return LiveApi.envelope(1005, "no uid", null);
        }
        if (blocked.contains(uid)) {
            return LiveApi.envelope(1136, "已经被对方拉黑", null);
        }
        follows.merge(uid, 1, Integer::sum);
        return LiveApi.envelope(0, "", new JSONObject());
    }

    private JSONObject manage(Map<String, Set<String>> done, Map<String, String> params, int again, String msg)
            throws JSONException {
        String rid = params.get("rid");
        String uid = params.get("uid");
        if (rid == null || uid == null) {
            return LiveApi.envelope(1613, "rid and uid needed", null);
        }
        if (!done.computeIfAbsent(rid, k -> new HashSet<String>()).add(uid)) {
            return LiveApi.envelope(again, msg, null);
        }
        return LiveApi.envelope(0, "", new JSONObject());
    }

    /**
     * A signed-in user's chat message (JSON text) goes to every member of the IM room; a fly-screen
     * one (biztype 250) only once paid.
     */
    private JSONObject chatSend(Map<String, String> params) throws IOException, JSONException {
        String uid = params.get("uid");
        String roomid = params.get("roomid");
        String content = params.get("content");
        if (uid == null || uid.isEmpty()) {
            return LiveApi.envelope(1005, "not signed in", null);
        }
        if (roomid == null || content == null || ImServer.current() == null) {
            return LiveApi.envelope(1613, "roomid and content needed", null);
        }
        if (silenced.getOrDefault(roomid, new HashSet<String>()).contains(uid)) {
            return LiveApi.envelope(1622, "该用户已被禁言", null);
        }
        if ("250".equals(params.get("biztype")) && !gift.payFlyscreen(uid)) {
            return LiveApi.envelope(2202, "余额不足", null);
        }
        ImServer.current().relay(roomid, uid, content);
        return LiveApi.envelope(0, "", new JSONObject());
    }
}
