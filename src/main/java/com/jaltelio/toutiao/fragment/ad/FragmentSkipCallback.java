/*
 * Passes the controller's finish signal to ADFragment.jumpToHome, whose canJump guard ignores
 * repeated calls.
 */
package com.jaltelio.toutiao.fragment.ad;

class FragmentSkipCallback implements SkipCallback {
    final ADFragment fragment;

    FragmentSkipCallback(ADFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinished() {
        fragment.jumpToHome();
    }
}
