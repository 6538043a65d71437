package com.bralefen.sdk.user;

import com.bralefen.sdk.hjdata.bean.AuthorBean;
import com.bralefen.sdk.hjbase.utils.UserUtils;

/**
 * Default listener of UserHttpManager's call: its result goes out as a UserBean event of type 5.
 */
class GetUserListener extends UserEventListener<AuthorBean> {

    GetUserListener(UserHttpManager httpManager) {
        super(httpManager, 5);
    }

    /**
     * The signed-in user's own profile is saved as well (the login answer carries only part of it).
     */
    @Override
    public void onResponse(AuthorBean response) {
        // Saved only when the profile belongs to the signed-in user; anyone else's profile is only
        // posted.
        if (response != null && android.text.TextUtils.equals(response.uid, UserUtils.getUserId())) {
            UserManager.saveUser(response);
        }
        // The save comes first, so event receivers read the updated stored values.
        super.onResponse(response);
    }
}
