/*
 * Stand-in for the live SDK's charge calls (sdk_module=payment), answered through LiveApi's
 * dispatch: the charge pack lists (chargepack.list for the H5 charge, chargepack.getlist for the
 * partner's own coins), paged by start/length from stubs/data/live/charge_packs.json; H5 orders
 * (charge.partnerH5ChargePack by pack, charge.partnerH5Charge by price), each stored unpaid and
 * answered with the url of its pay page (charge.payPage, which shows the order unpaid); the partner charge (charge.getSessionKey, then
 * charge.partnerCharge with that key). Billing is a stand-in: no order is ever paid and the
 * partner's coins are never enough (errno 2202), so the wallet only grows by a test's own
 * GiftApi.credit call.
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
import java.util.UUID;

public class PayApi {

    /** The pay page of an order on this server; {order} is its id. */
    static final String PAY_PAGE = "/api/?sdk_module=payment&sdk_method=charge.payPage&order_id={order}";

    /** H5 orders made, each with its uid, pack or price, amount and "paid" (always false). */
    public final List<JSONObject> orders = new ArrayList<>();
    /** Partner charges asked for (each refused: the partner's coins are not enough). */
    public final List<Map<String, String>> partnerCharges = new ArrayList<>();
    /** uid -> the session key of its partner charge in progress. */
    final Map<String, String> sessionKeys = new HashMap<>();

    private JSONObject data;

    /** The reply to one call, or null when the method is not a charge call. */
    synchronized JSONObject answer(HttpExchange exchange, String method, Map<String, String> params)
            throws IOException, JSONException {
        if (method == null) {
            return null;
        }
        switch (method) {
            case "chargepack.list":
                return packs(data().getJSONArray("pack_list"), null, params);
            case "chargepack.getlist":
                JSONObject partner = data().getJSONObject("partner");
                return packs(partner.getJSONArray("pack_list"), partner.getString("virtual_name"), params);
            case "charge.partnerH5ChargePack":
            case "charge.partnerH5Charge":
                return h5Order(exchange, method, params);
            case "charge.payPage":
                return payPage(params.get("order_id"));
            case "charge.getSessionKey":
                return sessionKey(params);
            case "charge.partnerCharge":
                return partnerCharge(params);
            default:
                return null;
        }
    }

    private JSONObject data() throws IOException, JSONException {
        if (data == null) {
            data = new JSONObject(StandInServer.readData("live/charge_packs.json"));
        }
        return data;
    }

    private JSONObject packs(JSONArray all, String virtualName, Map<String, String> params) throws JSONException {
        long start = Math.max(0, parse(params.get("start"), 0));
        long length = Math.max(0, parse(params.get("length"), all.length()));
        JSONArray page = new JSONArray();
        for (long i = start; i < all.length() && i - start < length; i++) {
            JSONObject pack = new JSONObject(all.getJSONObject((int) i).toString());
            if (virtualName != null) {
                pack.put("virtual_name", virtualName);
            }
            page.put(pack);
        }
        JSONObject list = new JSONObject().put("pack_list", page).put("total", all.length());
        if (virtualName != null) {
            list.put("virtual_name", virtualName);
        }
        return sealed(LiveApi.envelope(0, "", list));
    }

    private JSONObject pack(String packId) throws IOException, JSONException {
        JSONArray all = data().getJSONArray("pack_list");
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getString("pack_id").equals(packId)) {
                return all.getJSONObject(i);
            }
        }
        return null;
    }

    private JSONObject partnerPack(String packId) throws IOException, JSONException {
        JSONArray all = data().getJSONObject("partner").getJSONArray("pack_list");
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getString("pack_id").equals(packId)) {
                return all.getJSONObject(i);
            }
        }
        return null;
    }

    /** A new unpaid order for a pack or for a price; its pay page carries the order id. */
    private JSONObject h5Order(HttpExchange exchange, String method, Map<String, String> params) throws IOException, JSONException {
        String uid = params.get("uid");
        if (uid == null || uid.isEmpty()) {
            return LiveApi.envelope(1001, "not signed in", null);
        }
        JSONObject chargeInfo;
        if (method.equals("charge.partnerH5ChargePack")) {
            JSONObject pack = pack(params.get("charge_pack"));
            if (pack == null) {
                return LiveApi.envelope(2201, "no such charge pack", null);
            }
            chargeInfo = new JSONObject(pack.toString());
        } else {
            double rmb = parseDouble(params.get("price_rmb"));
            if (rmb <= 0) {
                return LiveApi.envelope(2201, "no price", null);
            }
            if (rmb > data().getDouble("charge_limit_rmb")) {
                return LiveApi.envelope(2104, "over the charge limit", null);
            }
            chargeInfo = new JSONObject().put("amount", Math.round(rmb / data().getDouble("rate")))
                    .put("rmb", String.valueOf(rmb));
        }
        String orderId = String.valueOf(orders.size() + 1);
        JSONObject order = new JSONObject().put("order_id", orderId).put("uid", uid)
                .put("pay_type", params.get("source")).put("dcsn", params.get("dcsn"))
                .put("charge_info", chargeInfo).put("paid", false);
        orders.add(order);
        String base = "http://" + exchange.getLocalAddress().getHostString() + ":" + exchange.getLocalAddress().getPort();
        String cdo = new JSONObject().put("url", base + PAY_PAGE.replace("{order}", orderId)).toString();
        JSONObject hbxt = new JSONObject().put("res", new JSONObject().put("cdo", cdo));
        return sealed(LiveApi.envelope(0, "", new JSONObject().put("charge_info", chargeInfo)
                .put("hbxt_info", hbxt).put("order_id", orderId)));
    }

    /** The pay page: the order as it stands (never paid: billing is a stand-in). */
    private JSONObject payPage(String orderId) throws JSONException {
        for (JSONObject order : orders) {
            if (order.getString("order_id").equals(orderId)) {
                return LiveApi.envelope(0, "", order);
            }
        }
        return LiveApi.envelope(2201, "no such order", null);
    }

    private JSONObject sessionKey(Map<String, String> params) throws JSONException {
        String uid = params.get("uid");
        if (uid == null || uid.isEmpty()) {
            return LiveApi.envelope(1001, "not signed in", null);
        }
        String key = UUID.randomUUID().toString();
        sessionKeys.put(uid, key);
        return sealed(LiveApi.envelope(0, "", new JSONObject().put("session_key", key)));
    }

    /** The partner's coins pay for the charge: checked, then refused for want of coins. */
    private JSONObject partnerCharge(Map<String, String> params) throws IOException, JSONException {
        String uid = params.get("uid");
        String key = params.get("session_key");
        if (uid == null || key == null || !key.equals(sessionKeys.get(uid))) {
            return LiveApi.envelope(2203, "session expired", null);
        }
        sessionKeys.remove(uid);
        String packId = params.get("pack_id");
        if (packId != null && partnerPack(packId) == null) {
            return LiveApi.envelope(2201, "no such charge pack", null);
        }
        partnerCharges.add(new HashMap<>(params));
        return LiveApi.envelope(2202, "余额不足", null);
    }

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

    private static double parseDouble(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
