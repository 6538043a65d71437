package com.bralefen.sdk.liveinteract.gift.redpacket;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * Watches the number of packets: above 100 the field is marked and the limit tip shows.
 */
class PacketNumWatcher implements TextWatcher {
    final GroupRedPacketFragment fragment;

    PacketNumWatcher(GroupRedPacketFragment fragment) {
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
        // Empty text is checked first because isDigitsOnly accepts it. More than three digits
        // counts as over without parsing, and exactly 100 is allowed.
        boolean over = !TextUtils.isEmpty(s) && TextUtils.isDigitsOnly(s)
                && (s.length() > 3 || Integer.parseInt(s.toString()) > 100);
        fragment.packetNumLayout.setSelected(over);
        // INVISIBLE keeps the tip's space, so showing it does not shift the layout.
        fragment.packetLimitsText.setVisibility(over ? View.VISIBLE : View.INVISIBLE);
    }
}
