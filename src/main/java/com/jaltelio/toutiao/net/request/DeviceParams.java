/*
 * Collects device and page details into org.json payloads for requests. buildPageParams wraps a
 * single page descriptor in an array. buildDeviceJson fills one object from the getters below plus
 * network type, user agent and screen density. Identifiers are sent both raw and hashed, and the
 * hashed forms go through the static MD5 helper, so a missing value becomes the empty string. The
 * context field is read from the application once per instance and serves getImsi, getImei and
 * getImeiOri. Both builders swallow exceptions and return whatever they built.
 */
package com.jaltelio.toutiao.net.request;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.jaltelio.toutiao.NewsApplication;
import com.jaltelio.toutiao.device.DeviceInfo;
import com.jaltelio.toutiao.util.BrowserSettings;
import com.jaltelio.toutiao.util.ChannelUtil;
import com.jaltelio.toutiao.util.DeviceUtil2;
import com.jaltelio.toutiao.util.NetworkUtils2;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Enumeration;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeviceParams {
    /**
     * The index of the page
     */
    public static final int DEFAULT_PAGE_INDEX = 0;

    /**
     * The Constant OS_ANDROID.
     */
    public static final int OS_ANDROID = 1;

    /**
     * The context lies inside.
     */
    private Context context = NewsApplication.getContext();

    /**
     * The Constant KEY_PAGE_INDEX.
     */
    public static final String KEY_PAGE_INDEX = "page_index";

    /**
     * The Constant KEY_PAGE_SIZE.
     */
    public static final String KEY_PAGE_SIZE = "page_size";

    /**
     * The Constant KEY_AID.
     */
    public static final String KEY_AID = "aid";

    /**
     * The Constant KEY_OS.
     */
    public static final String KEY_OS = "os";

    /**
     * The Constant KEY_PLATFORM.
     */
    public static final String KEY_PLATFORM = "platform";

    /**
     * The Constant KEY_IMEI.
     */
    public static final String KEY_IMEI = "imei";


    /**
     * The Constant KEY_WIDTH.
     */
    public static final String KEY_WIDTH = "width";

    /**
     * The Constant KEY_HEIGHT.
     */
    public static final String KEY_HEIGHT = "height";

    /**
     * The Constant KEY_KEYWORDS.
     */
    public static final String KEY_KEYWORDS = "keywords";

    /**
     * The Constant KEY_NETWORK.
     */
    public static final String KEY_NETWORK = "network";

    /**
     * The Constant KEY_IP.
     */
    public static final String KEY_IP = "ip";

    /**
     * The Constant KEY_UA.
     */
    public static final String KEY_UA = "ua";

    /**
     * The Constant KEY_DENSITY.
     */
    public static final String KEY_DENSITY = "density";

    /**
     * The Constant KEY_IMSI.
     */
    public static final String KEY_IMSI = "imsi";
    /**
     * The Constant EMPTY.
     */
    public static final String EMPTY = "";

    /**
     * The Constant AID_VALUE.
     */
    public static final int AID_VALUE = 319;

    /**
     * The Constant LOCALHOST_IP.
     */
    public static final String LOCALHOST_IP = "127.0.0.1";

    /**
     * The Constant KEY_IMEI_ORI.
     */
    public static final String KEY_IMEI_ORI = "imeiori";

    /**
     * The Constant KEY_ANID.
     */
    public static final String KEY_ANID = "anid";

    /**
     * The Constant KEY_ANID_ORI.
     */
    public static final String KEY_ANID_ORI = "anidori";

    /**
     * The Constant MD5_ALGORITHM.
     */
    public static final String MD5_ALGORITHM = "MD5";


    public JSONArray buildPageParams() {
        JSONArray arr = new JSONArray();
        try {
            JSONObject obj = new JSONObject();

            obj.put(KEY_AID, AID_VALUE);
            obj.put(KEY_WIDTH, DeviceUtil2.getInstance().getScreenWidth());
            obj.put(KEY_HEIGHT, DeviceUtil2.getInstance().getScreenHeight());
            // Keywords are always the empty string, and the page index and page size are both
            // fixed at 0 here.
            obj.put(KEY_KEYWORDS, getEmptyValue());
            obj.put(KEY_PAGE_INDEX, DEFAULT_PAGE_INDEX);
            obj.put(KEY_PAGE_SIZE, 0);

            // obj joins the array only after every put and screen query succeeds; if any of them
            // throws, the empty catch leaves arr with no elements rather than a partial object.
            arr.put(obj);
        } catch (Exception ex) {

        }

        return arr;
    }

    /**
     * Get a device info. the device info includes
     * <pre>
     *     {@link #KEY_IMEI}, {@link #KEY_IMEI_ORI}, {@link #KEY_ANID}, {@link #KEY_ANID_ORI}
     *     {@link #KEY_PLATFORM}, {@link #KEY_OS},
     *     {@link #KEY_NETWORK}, {@link #KEY_IP}, {@link #KEY_UA}
     *     {@link #KEY_DENSITY}, {@link #KEY_IMSI}
     * </pre>
     *
     * @return the device info json object
     */
    public JSONObject buildDeviceJson() {
        JSONObject deviceJson = new JSONObject();

        // Keys are filled top to bottom and the catch ends at the first failure, so earlier keys
        // stay and later ones are absent. With org.json on Android, putting a null value removes
        // the key, so a null IMSI or no address from getLocalIp leaves that key out.
        try {
            // Each identifier is sent twice: imei and anid hold the MD5 hex of the value, while
            // imeiori and anidori hold the raw value.
            deviceJson.put(KEY_IMEI, getImei());
            deviceJson.put(KEY_IMEI_ORI, getImeiOri());
            deviceJson.put(KEY_ANID, getAnid());
            deviceJson.put(KEY_ANID_ORI, getAndroidId());
            deviceJson.put(KEY_PLATFORM, getPlatform());
            deviceJson.put(KEY_OS, OS_ANDROID);
            deviceJson.put(KEY_NETWORK, NetworkUtils2.getInstance().getNetworkType());

            deviceJson.put(KEY_IP, getLocalIp());

            deviceJson.put(KEY_UA,  BrowserSettings.buildUserAgent());

            deviceJson.put(KEY_DENSITY, DeviceUtil2.getInstance().getDensity());
            deviceJson.put(KEY_IMSI, getImsi());
        } catch (Exception ex) {

        }

        return deviceJson;
    }

    /**
     * @return a non-loopback IPv4 address of the device, or null if none is found
     */
    public static String getLocalIp() {
        String hostIp = null;
        try {
            Enumeration nis = NetworkInterface.getNetworkInterfaces();
            InetAddress ia = null;
            while (nis.hasMoreElements()) {
                NetworkInterface ni = (NetworkInterface) nis.nextElement();
                Enumeration<InetAddress> ias = ni.getInetAddresses();
                while (ias.hasMoreElements()) {
                    ia = ias.nextElement();
                    if (ia instanceof Inet6Address) {
                        continue;
                    }
                    String ip = ia.getHostAddress();
                    if (!LOCALHOST_IP.equals(ip)) {
                        hostIp = ia.getHostAddress();
                        // break leaves only the inner loop; the outer loop goes on, so a later
                        // interface with a qualifying address replaces an earlier one's.
                        break;
                    }
                }
            }
        } catch (SocketException e) {
            // A SocketException is printed, and the address found so far, or null, is returned.
            e.printStackTrace();
        }

        return hostIp;
    }

    public String getImsi() {
        TelephonyManager mTelephonyMgr = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        // Uses the context captured at construction; the subscriber ID is returned unchanged,
        // including null.
        String imsi = mTelephonyMgr.getSubscriberId();
        return imsi;
    }

    public String getPlatform() {
        return DeviceInfo.getDeviceModel();
    }

    public float getVersionCode() {
        return DeviceInfo.getVersionCode();
    }

    public String getVersionName() {
        return DeviceInfo.getVersionName();
    }

    public String getChannel() {
        // Reads the application context directly rather than the context field.
        return ChannelUtil.getChannel(NewsApplication.getContext());
    }

    public String getImei() {
        String imei = DeviceInfo.getDeviceIdFromContext(context);

        // A null or empty device ID hashes to the empty string rather than failing.
        String imeiMd5 = MD5(imei);
        return imeiMd5;
    }

    public String getImeiOri() {
        return DeviceInfo.getDeviceIdFromContext(context);
    }

    public String getAnid() {
        String anid = getAndroidId();
        // Same rule as getImei: a null or empty Android ID yields the empty string.
        return MD5(anid);
    }

    public String getAndroidId() {
        String androidId = Settings.Secure.getString(NewsApplication.getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return androidId;
    }


    public String getEmptyValue() {
        return EMPTY;
    }

    public static String MD5(String s) {
        // Null and empty input short-circuit to EMPTY, and md5 starts as EMPTY, so this method
        // never returns null.
        if (TextUtils.isEmpty(s)) {
            return EMPTY;
        }

        String md5 = EMPTY;
        try {
            MessageDigest m = MessageDigest.getInstance(MD5_ALGORITHM);
            // getBytes uses the platform default charset; the 16-byte digest becomes 32 lowercase
            // hex characters.
            byte[] b = m.digest(s.getBytes());
            for (byte temp : b) {
                // make it hex form
                int ix = 0xFF & temp;
                // Masking turns the signed byte into 0 to 255: byte -1 becomes 255, giving ff, and
                // byte 10 gives a, which is padded below to 0a.
                String temp_md5 = Integer.toHexString(ix);
                // if the hex form only has one digital then add 0 in the front
                if (temp_md5.length() == 1) {
                    temp_md5 = "0" + temp_md5;
                }
                md5 += temp_md5;
            }
        } catch (NoSuchAlgorithmException e) {
            // If MD5 is unavailable, the digest never runs and the method returns EMPTY.
            e.printStackTrace();
        }
        return md5;
    }
}
