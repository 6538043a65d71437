/*
 * Three viewer/viewed combinations that decide the profile card's buttons.
 */
package com.bralefen.sdk.liveinteract.user;

public enum LookMode {
	/**
	 * 用户查看用户信息
	 */
	USER_LOOK_AT_USER,
	/**
	 * 用户查看主播信息
	 */
	USER_LOOK_AT_HOST,
	/**
	 * 主播查看用户信息
	 */
	HOST_LOOK_AT_USER
}
