package com.bralefen.sdk.login;

/**
 * Result of a login: 0 success, 2001 no partner info, 2003 cancelled, 2005 failed.
 */
public interface LoginListener {
    /**
     * checkLogin answers 0 and 2001 itself; the other codes come from the partner login flow.
     */
    void onLoginResult(int result);
}
