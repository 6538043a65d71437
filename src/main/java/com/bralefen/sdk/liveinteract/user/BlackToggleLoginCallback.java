/*
 * Login-gated handler for the profile card's block button; it acts only while the manager's
 * activity is neither null nor finishing.
 */
package com.bralefen.sdk.liveinteract.user;

import com.bralefen.sdk.user.blacklist.BlackManager;
import com.bralefen.sdk.user.login.LoginSuccessCallback;

class BlackToggleLoginCallback implements LoginSuccessCallback
{
    final DialogUserProfileManager manager;

    BlackToggleLoginCallback(DialogUserProfileManager manager)
    {
        this.manager = manager;
    }

    @Override
    public void onLoginSuccess()
    {
        if (!manager.isActivityInvalid())
        {
            manager.hiddenDialog();
            // Blocked state is read from the blacklist set when the callback runs, so a tap
            // toggles: a blocked user is unblocked at once, anyone else gets the confirmation
            // dialog first.
            if (BlackManager.getInstance().isUserBlackedByMeFromSet(manager.userId))
            {
                BlackManager.getInstance().blackCancelUser(manager.userId, true);
            }
            else
            {
                manager.showBlockDialog();
            }
        }
    }
}
