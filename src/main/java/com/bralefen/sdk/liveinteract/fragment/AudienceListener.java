/*
 * Handles the ranked-audience reply for a BaseInteractFragment. It walks data.list, turns each
 * entry into an AuthorBean with Gson and hands the whole list to setAudience, which replaces and
 * re-sorts the row. The isAdded check keeps a reply that arrives after the fragment left from
 * touching its views.
 */
package com.bralefen.sdk.liveinteract.fragment;

import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.HttpListener;
import com.bralefen.sdk.hjdata.bean.AuthorBean;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads data.list of the room's ranked users into the audience row; failures leave it as it is.
 */
class AudienceListener implements HttpListener<JSONObject> {
  final BaseInteractFragment fragment;

  AudienceListener(BaseInteractFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onResponse(JSONObject json) {
    if (!fragment.isAdded() || json == null) {
      return;
    }
    JSONObject data = json.optJSONObject("data");
    JSONArray list = data == null ? null : data.optJSONArray("list");
    if (list == null) {
      return;
    }
    Gson gson = new Gson();
    List<AuthorBean> users = new ArrayList<>();
    for (int i = 0; i < list.length(); i++) {
      // A JSON null entry comes back from optString as "null", which Gson parses to null, so the
      // check below drops it.
      AuthorBean bean = gson.fromJson(list.optString(i), AuthorBean.class);
      if (bean != null) {
        users.add(bean);
      }
    }
    fragment.setAudience(users);
  }

  @Override public void onFailure(HttpError error) {
  }
}
