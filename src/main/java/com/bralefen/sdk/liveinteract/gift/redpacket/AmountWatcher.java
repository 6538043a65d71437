package com.bralefen.sdk.liveinteract.gift.redpacket;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Watches the amount of a group packet: more than the balance marks the balance row.
 */
class AmountWatcher implements TextWatcher {
    final GroupRedPacketFragment fragment;

    AmountWatcher(GroupRedPacketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty text is checked first because isDigitsOnly accepts it. More than 18 digits may not
        // fit in a long, so such text counts as over without parsing; 18 digits always fit.
        boolean over = !TextUtils.isEmpty(s) && TextUtils.isDigitsOnly(s)
                && (s.length() > 18 || Long.parseLong(s.toString()) > fragment.balance.get());
        fragment.accountLayout.setSelected(over);
    }
}
