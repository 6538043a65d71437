/*
 * Picks the player implementation: layout 2 gives HardwarePlayer, and any other value gives
 * SoftwarePlayer.
 */
package com.player.engine;

public class PlayerFactory {
	PlayerFactory() {
	}

	public static Player createPlayer(int layout) {
		Player player = null;
		if (layout == 2) {
			player = new HardwarePlayer();
		} else {
			player = new SoftwarePlayer();
		}
		return player;
	}
}
