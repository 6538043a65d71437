/*
 * Outcomes of processLogin: Failed disconnects, ReloggedIn moves to LoggedInElsewhere.
 */
package com.bralefen.comm.im;

enum LoginResult
{
    Succeeded,
    Failed,
    ReloggedIn
}
