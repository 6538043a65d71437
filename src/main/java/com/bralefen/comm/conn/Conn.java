/*
 * Declares an empty final class with no members and no behavior.
 */
package com.bralefen.comm.conn;

public final class Conn {}
