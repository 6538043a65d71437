/*
 * Reads the author's income from a wallet JSON reply. It expects a data object holding an account
 * string, parses that string into a PocketBean and passes its income to setIncomeCountText with
 * true. Failed or malformed replies leave the income text unchanged.
 */
package com.bralefen.sdk.liveinteract.fragment;

import android.support.v4.app.Fragment;

import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.Request.JsonRequestListener;
import com.bralefen.sdk.hjbase.network.json.JsonModelParser;
import com.bralefen.sdk.hjpay.wallet.PocketBean;

import org.json.JSONObject;

class WalletRequestListener implements JsonRequestListener<JSONObject> {
  final BaseInteractFragment fragment;

  WalletRequestListener(BaseInteractFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onResponse(JSONObject jsonObject) {
    handleWalletResponse(jsonObject);
  }

  public void handleWalletResponse(JSONObject jsonObject) {
    if (!fragment.isAdded()) {
      return;
    } else if (jsonObject != null && jsonObject.has("data")) {
      JSONObject data = jsonObject.optJSONObject("data");
      // optJSONObject returns null when data is not an object, so this line checks for that first.
      if (data != null && data.has("account")) {
        PocketBean bean = null;
        try {
          // The account value is read with optString and reparsed from its string form. A parse
          // exception is logged and leaves bean null.
          bean = JsonModelParser.fromJson(PocketBean.class, data.optString("account"));
        } catch (IllegalAccessException | Fragment.InstantiationException e) {
          LogUtils.printStackTrace(e);
        } catch (InstantiationException e) {
          e.printStackTrace();
        }
        // A null bean, which follows a parse exception, skips the update.
        if (bean != null) {
          fragment.setIncomeCountText(bean.getIncome(), true);
        }
      }
    }
  }

  /**
   * Request failures are ignored, so the income text keeps its last value.
   */
  @Override public void onFailure(HttpError error, int i, String errorMsg) {
  }
}
