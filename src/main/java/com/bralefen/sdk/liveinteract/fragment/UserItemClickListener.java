/*
 * Handles taps in the audience list. The row's ViewHolder tag supplies the AuthorBean. Guests get
 * a short toast, and other users go to BaseInteractFragment.access$2500 with their uid and
 * verified name.
 */
package com.bralefen.sdk.liveinteract.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.bralefen.sdk.base.utils.ToastUtils;
import com.bralefen.sdk.hjdata.bean.AuthorBean;
import com.bralefen.sdk.liveinteract.ui.AudienceListAdapter;

class UserItemClickListener implements AdapterView.OnItemClickListener {
  final BaseInteractFragment fragment;

  UserItemClickListener(BaseInteractFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    // Every row's tag must be an AudienceListAdapter.ViewHolder, or this cast throws
    // ClassCastException.
    AudienceListAdapter.ViewHolder mViewHolder = (AudienceListAdapter.ViewHolder) view.getTag();
    AuthorBean bean = mViewHolder.authorBean;
    if (bean != null) {
      // an empty or overly long uid marks a guest
      if (TextUtils.isEmpty(bean.uid) || bean.uid.length() >= 20) {
        ToastUtils.showShort(fragment.getActivity(), "这是游客");
      } else {
        // A uid that passes the length test can still be a guest: a 10-character uid with isYouke
        // true gets the toast too.
        if (!bean.isYouke) {
          BaseInteractFragment.access$2500(fragment, bean.uid, bean.getVerifiedName());
        } else {
          ToastUtils.showShort(fragment.getActivity(), "这是游客");
        }
      }
    }
  }
}
