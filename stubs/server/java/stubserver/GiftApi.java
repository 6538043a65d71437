/*
 * Stand-in for the live SDK's payment module (sdk_module=payment), answered through LiveApi's
 * dispatch: the gift list (Reward.getGiftList, paged by start/length from
 * stubs/data/live/gifts.json), the caller's pocket (pocket.getMyPocket) and sending a gift
 * (Reward.rewardDo). Billing is a stand-in: every wallet starts empty and no call of the app can
 * add to it, so a gift ends on "not enough balance" (errno 2202) unless a test credits the
 * wallet with credit(uid, coins). Replies to the encrypted calls carry the whole reply, encrypted,
 * as data. A sent gift moves its price from the sender's balance to the
 * receiver's income.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GiftApi {

    /** uid -> coins. */
    final Map<String, Long> balances = new HashMap<>();
    /** uid -> coins received. */
    final Map<String, Long> incomes = new HashMap<>();
    /** Gifts sent: the reward parameters of each. */
    public final List<Map<String, String>> rewards = new ArrayList<>();

    private JSONArray gifts;

    /** A test's own top-up of a wallet (the app cannot pay here). */
    public synchronized void credit(String uid, long coins) {
        balances.put(uid, balances.getOrDefault(uid, 0L) + coins);
    }

    public synchronized long balance(String uid) {
        return balances.getOrDefault(uid, 0L);
    }

    /** The reply to one call, or null when the method is not the payment module's. */
    synchronized JSONObject answer(HttpExchange exchange, String method, Map<String, String> params)
            throws IOException, JSONException {
        if (method == null) {
            return null;
        }
        switch (method) {
            case "Reward.getGiftList":
                return giftList(params);
            case "pocket.getMyPocket":
                return pocket(params.get("uid"));
            case "Reward.rewardDo":
                return reward(params);
            default:
                return null;
        }
    }

    private JSONArray gifts() throws IOException, JSONException {
        if (gifts == null) {
            gifts = new JSONObject(StandInServer.readData("live/gifts.json")).getJSONArray("gift_list");
        }
        return gifts;
    }

    private JSONObject gift(String giftid) throws IOException, JSONException {
        JSONArray all = gifts();
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).optString("giftid").equals(giftid)) {
                return all.getJSONObject(i);
            }
        }
        return null;
    }

    private JSONObject giftList(Map<String, String> params) throws IOException, JSONException {
        JSONArray all = gifts();
        long start = Math.max(0, parse(params.get("start"), 0));
        long length = Math.max(0, parse(params.get("length"), all.length()));
        JSONArray page = new JSONArray();
        for (long i = start; i < all.length() && i - start < length; i++) {
            page.put(all.getJSONObject((int) i));
        }
        return sealed(LiveApi.envelope(0, "", new JSONObject().put("gift_list", page).put("total", all.length())));
    }

    private JSONObject pocket(String uid) throws JSONException {
        if (uid == null || uid.isEmpty()) {
            return LiveApi.envelope(1001, "not signed in", null);
        }
        JSONObject account = new JSONObject().put("uid", uid).put("balance", balance(uid))
                .put("income", incomes.getOrDefault(uid, 0L));
        return LiveApi.envelope(0, "", new JSONObject().put("account", account));
    }

    private JSONObject reward(Map<String, String> params) throws IOException, JSONException {
        String sender = params.get("sender");
        String receiver = params.get("receiver");
        JSONObject gift = gift(params.get("giftid"));
        if (sender == null || sender.isEmpty()) {
            return LiveApi.envelope(1001, "not signed in", null);
        }
        if (gift == null) {
            return LiveApi.envelope(2201, "no such gift", null);
        }
        long price = gift.optLong("price");
        if (balance(sender) < price) {
            return LiveApi.envelope(2202, "余额不足", null);
        }
        balances.put(sender, balance(sender) - price);
        incomes.put(receiver, incomes.getOrDefault(receiver, 0L) + gift.optLong("amount"));
        rewards.add(new HashMap<>(params));
        JSONObject account = new JSONObject().put("uid", sender).put("balance", balance(sender));
        return sealed(LiveApi.envelope(0, "", new JSONObject().put("account", account)));
    }

    /** An encrypted call's success: data is the whole reply, encrypted. */
    private static JSONObject sealed(JSONObject reply) throws JSONException {
        return LiveApi.envelope(0, "", LiveApi.encrypt(reply.toString()));
    }

    private static long parse(String s, long dflt) {
        try {
            return s == null ? dflt : Long.parseLong(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }
}
