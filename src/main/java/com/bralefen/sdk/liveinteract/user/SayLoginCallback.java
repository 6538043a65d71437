/*
 * After login, closes the profile card and passes the shown user's name to the manager's say
 * listener.
 */
package com.bralefen.sdk.liveinteract.user;

import android.text.TextUtils;

import com.bralefen.sdk.user.login.LoginSuccessCallback;

class SayLoginCallback implements LoginSuccessCallback
{
    final DialogUserProfileManager manager;

    SayLoginCallback(DialogUserProfileManager manager)
    {
        this.manager = manager;
    }

    @Override
    public void onLoginSuccess()
    {
        if (!manager.isActivityInvalid())
        {
            manager.hiddenDialog();
            if (manager.sayListener != null)
            {
                // An empty name or a missing listener skips the call, though the card has already
                // been closed.
                if (!TextUtils.isEmpty(manager.userName))
                {
                    manager.sayListener.onClickToSay(manager.userName);
                }
            }
        }
    }
}
