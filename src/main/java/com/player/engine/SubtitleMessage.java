package com.player.engine;

/**
 * Subtitle notification carried in Message.obj (message 15).
 */
class SubtitleMessage {
	/**
	 * This is the player the subtitle belongs to. The other fields are filled in after
	 * construction.
	 */
	final SoftwarePlayer player;
	int type;
	int index;
	int msgType;
	int msgErr;

	SubtitleMessage(SoftwarePlayer player) {
		this.player = player;
	}
}
