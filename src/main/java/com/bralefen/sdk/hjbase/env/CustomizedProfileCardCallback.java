package com.bralefen.sdk.hjbase.env;

import android.app.Activity;

/**
 * A host's own profile card, shown instead of the SDK's.
 */
public interface CustomizedProfileCardCallback extends PartnerCallback {
    /**
     * Called in place of the SDK's card for user uid. requestSuccess and requestFail carry the
     * loaded profile.
     */
    void showDialog(Activity activity, String uid, String userName, String avatar, int type, int level, int gender);

    void requestSuccess(String avatar, String userName, String summary, int type, int level, int gender);

    void requestFail();

    void dismissDialog();
}
