/*
 * After login, asks the manager to report the shown user, but only while its activity is neither
 * null nor finishing.
 */
package com.bralefen.sdk.liveinteract.user;

import com.bralefen.sdk.user.login.LoginSuccessCallback;

class ReportLoginCallback implements LoginSuccessCallback
{
    final DialogUserProfileManager manager;

    ReportLoginCallback(DialogUserProfileManager manager)
    {
        this.manager = manager;
    }

    @Override
    public void onLoginSuccess()
    {
        if (!manager.isActivityInvalid())
        {
            manager.reportUser();
        }
    }
}
