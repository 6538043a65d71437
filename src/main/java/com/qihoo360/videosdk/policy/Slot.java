/*
 * One position in a PolicyApply layout: a fixed template type, plus the template that fillSlots
 * assigns, which stays null until then.
 */
package com.qihoo360.videosdk.policy;

import com.qihoo360.videosdk.template.BaseTemplate;

class Slot {
    public final int type;
    public BaseTemplate result;

    Slot(int type) {
        this.type = type;
    }
}
