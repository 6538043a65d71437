package com.bralefen.sdk.hjpay;

import android.text.TextUtils;

/**
 * Stand-in for the pay SDK's result parser (PayResult, shipped with the Alipay client SDK): reads
 * resultStatus, result and memo from the SDK's "resultStatus={..};result={..};memo={..}" text.
 * No pay SDK is here, so nothing hands the screen such a text; an empty or unknown text gives no
 * status, which the caller treats as a failed payment (billing answers unpaid).
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus")) {
                resultStatus = value(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = value(part, "result");
            } else if (part.startsWith("memo")) {
                memo = value(part, "memo");
            }
        }
    }

    private static String value(String part, String key) {
        String prefix = key + "={";
        if (!part.startsWith(prefix) || !part.endsWith("}")) {
            return null;
        }
        return part.substring(prefix.length(), part.length() - 1);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
