package com.player.engine;

/**
 * Edit notification carried in Message.obj (message 16).
 */
class EditInfoMessage {
	/**
	 * This is the player the edit belongs to. The other fields are filled in after construction.
	 */
	final SoftwarePlayer player;
	int type;
	int index;
	long value1;
	long value2;

	EditInfoMessage(SoftwarePlayer player) {
		this.player = player;
	}
}
