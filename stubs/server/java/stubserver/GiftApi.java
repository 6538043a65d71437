/*
 * Stand-in for the live SDK's payment module (sdk_module=payment), answered through LiveApi's
 * dispatch: the gift list (Reward.getGiftList, paged by start/length from
 * stubs/data/live/gifts.json), the caller's pocket (pocket.getMyPocket) and sending a gift
 * (Reward.rewardDo). Billing is a stand-in: every wallet starts empty and no call of the app can
 * add to it, so a gift ends on "not enough balance" (errno 2202) unless a test credits the
 * wallet with credit(uid, coins). Replies to the encrypted calls carry the whole reply, encrypted,
 * as data. The fly-screen price list (Flyscreen.getFlyscreenList, from
 * stubs/data/live/flyscreen.json); chat.send pays a fly-screen message with payFlyscreen (2202
 * when the wallet is short). A sent gift moves its price from the sender's balance to the
 * receiver's income.
 * Red packets: redpacket.sendtohost (to the anchor: debits the sender, credits the anchor's
 * income) and redpacket.send (a group packet: debits the sender and splits the amount at random
 * into its shares, at least 1 coin each) store the packet and relay it to the IM room (feedid) as
 * the chat message the app reads, type 35 with the packet in redBean; redpacket.receive gives the
 * caller the next share (once per user; errno 2302 grabbed already, 2303 none left, 2301 no such
 * packet) and redpacket.detail lists the grabs and what the caller got.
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

    /** The data files' lists, read once: "file#key" -> list. */
    private final Map<String, JSONArray> lists = new HashMap<>();

    /** A red packet: who sent it, its shares not yet taken and who took what. */
    static final class Packet {
        String tsId;
        String sender;
        int type;
        long amount;
        int shares;
        String comment;
        final List<Long> left = new ArrayList<>();
        /** uid -> coins, in the order of the grabs. */
        final Map<String, Long> grabs = new java.util.LinkedHashMap<>();
    }

    /** ts_id -> packet. */
    public final Map<String, Packet> packets = new HashMap<>();
    private final java.util.Random random = new java.util.Random();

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
            case "Flyscreen.getFlyscreenList":
                return sealed(LiveApi.envelope(0, "", new JSONObject().put("list", page(list("live/flyscreen.json", "list"), params))));
            case "redpacket.sendtohost":
                return sendRedPacket(params, 3);
            case "redpacket.send":
                return sendRedPacket(params, 2);
            case "redpacket.receive":
                return receiveRedPacket(params);
            case "redpacket.detail":
                return redPacketDetail(params);
            default:
                return null;
        }
    }

    /** The list under key in a data file, read on first use. */
    private JSONArray list(String file, String key) throws IOException, JSONException {
        JSONArray list = lists.get(file + "#" + key);
        if (list == null) {
            list = new JSONObject(StandInServer.readData(file)).getJSONArray(key);
            lists.put(file + "#" + key, list);
        }
        return list;
    }

    private JSONArray gifts() throws IOException, JSONException {
        return list("live/gifts.json", "gift_list");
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
        return sealed(LiveApi.envelope(0, "", new JSONObject().put("gift_list", page(all, params)).put("total", all.length())));
    }

    /** The entries from start, length of them (all when not given). */
    private static JSONArray page(JSONArray all, Map<String, String> params) throws JSONException {
        long start = Math.max(0, parse(params.get("start"), 0));
        long length = Math.max(0, parse(params.get("length"), all.length()));
        JSONArray page = new JSONArray();
        for (long i = start; i < all.length() && i - start < length; i++) {
            page.put(all.getJSONObject((int) i));
        }
        return page;
    }

    /**
     * A fly-screen message (chat.send with biztype 250) costs the price the list gives first (the
     * one the app shows): false when the wallet is short, nothing debited then.
     */
    synchronized boolean payFlyscreen(String uid) throws IOException, JSONException {
        return debit(uid, list("live/flyscreen.json", "list").getJSONObject(0).optLong("price"));
    }

    /** Takes coins from a wallet: false when it is short, nothing taken then. */
    private boolean debit(String uid, long coins) {
        if (balance(uid) < coins) {
            return false;
        }
        balances.put(uid, balance(uid) - coins);
        return true;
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
        if (!debit(sender, price)) {
            return LiveApi.envelope(2202, "余额不足", null);
        }
        incomes.put(receiver, incomes.getOrDefault(receiver, 0L) + gift.optLong("amount"));
        rewards.add(new HashMap<>(params));
        JSONObject account = new JSONObject().put("uid", sender).put("balance", balance(sender));
        return sealed(LiveApi.envelope(0, "", new JSONObject().put("account", account)));
    }

    /**
     * A packet to the anchor (type 3, one share, straight into the anchor's income) or a group
     * packet (type 2, its shares split now and grabbed later); the room is told through IM.
     */
    private JSONObject sendRedPacket(Map<String, String> params, int type) throws IOException, JSONException {
        String sender = params.get("uid");
        String host = params.get("hostuid");
        long amount = parse(params.get("amount"), 0);
        int shares = type == 3 ? 1 : (int) parse(params.get("shares"), 0);
        if (sender == null || sender.isEmpty()) {
            return LiveApi.envelope(1104, "not signed in", null);
        }
        if (amount <= 0 || amount > 5000 || shares < 1 || shares > 100 || amount < shares) {
            return LiveApi.envelope(2212, "红包金额或个数不对", null);
        }
        if (!debit(sender, amount)) {
            return LiveApi.envelope(2202, "余额不足", null);
        }
        Packet packet = new Packet();
        packet.tsId = "rp" + (packets.size() + 1);
        packet.sender = sender;
        packet.type = type;
        packet.amount = amount;
        packet.shares = shares;
        packet.comment = params.get("comment");
        if (type == 3) {
            packet.grabs.put(host, amount);
            incomes.put(host, incomes.getOrDefault(host, 0L) + amount);
        } else {
            // each share gets 1 coin, the rest goes out at random: at most twice the mean left
            long rest = amount - shares;
            for (int i = shares; i > 1; i--) {
                long take = rest == 0 ? 0 : (long) (random.nextDouble() * (2 * rest / i + 1));
                take = Math.min(take, rest);
                packet.left.add(1 + take);
                rest -= take;
            }
            packet.left.add(1 + rest);
        }
        packets.put(packet.tsId, packet);
        JSONObject red = new JSONObject().put("type", type).put("tsId", packet.tsId).put("amount", amount)
                .put("shares", shares).put("comment", packet.comment);
        JSONObject chat = new JSONObject().put("type", 35).put("liveid", params.get("feedid"))
                .put("sender", user(sender)).put("anchorBean", user(sender))
                .put("receiver", user(host)).put("redBean", red);
        if (ImServer.current() != null && params.get("feedid") != null) {
            ImServer.current().relay(params.get("feedid"), sender, chat.toString());
        }
        return sealed(LiveApi.envelope(0, "", new JSONObject().put("ts_id", packet.tsId)));
    }

    private JSONObject receiveRedPacket(Map<String, String> params) throws JSONException {
        String uid = params.get("uid");
        Packet packet = packets.get(params.get("ts_id"));
        if (uid == null || uid.isEmpty()) {
            return LiveApi.envelope(1104, "not signed in", null);
        }
        if (packet == null || !packet.sender.equals(params.get("sender"))) {
            return LiveApi.envelope(2301, "红包不存在", null);
        }
        if (packet.grabs.containsKey(uid)) {
            return LiveApi.envelope(2302, "你已经抢过这个红包了", null);
        }
        if (packet.left.isEmpty()) {
            return LiveApi.envelope(2303, "手慢了，红包已被抢完", null);
        }
        long coins = packet.left.remove(0);
        packet.grabs.put(uid, coins);
        balances.put(uid, balance(uid) + coins);
        return sealed(LiveApi.envelope(0, "", new JSONObject().put("amount", coins)));
    }

    private JSONObject redPacketDetail(Map<String, String> params) throws IOException, JSONException {
        Packet packet = packets.get(params.get("ts_id"));
        if (packet == null || !packet.sender.equals(params.get("sender"))) {
            return LiveApi.envelope(2301, "红包不存在", null);
        }
        long start = Math.max(0, parse(params.get("start"), 0));
        long length = Math.max(0, parse(params.get("length"), packet.grabs.size()));
        JSONArray list = new JSONArray();
        int i = 0;
        for (Map.Entry<String, Long> grab : packet.grabs.entrySet()) {
            if (i >= start && i - start < length) {
                JSONObject who = user(grab.getKey());
                list.put(new JSONObject().put("uid", grab.getKey()).put("nickname", who.optString("nickname"))
                        .put("icon", who.optString("avatar")).put("amount", grab.getValue()));
            }
            i++;
        }
        JSONObject data = new JSONObject().put("amount", packet.amount).put("shares", packet.shares)
                .put("left", packet.left.size()).put("amountself", packet.grabs.getOrDefault(params.get("uid"), 0L))
                .put("list", list);
        return sealed(LiveApi.envelope(0, "", data));
    }

    /** A user as the room's data knows them (uid and nickname at least). */
    private JSONObject user(String uid) throws IOException, JSONException {
        JSONArray users = list("live/room.json", "users");
        for (int i = 0; i < users.length(); i++) {
            if (users.getJSONObject(i).optString("uid").equals(uid)) {
                JSONObject user = users.getJSONObject(i);
                return new JSONObject().put("uid", uid).put("nickname", user.optString("nickname"))
                        .put("verified_name", user.optString("nickname")).put("avatar", user.optString("avatar"));
            }
        }
        return new JSONObject().put("uid", uid).put("nickname", uid).put("verified_name", uid);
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
