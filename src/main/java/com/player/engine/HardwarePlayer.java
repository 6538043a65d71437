package com.player.engine;

/**
 * Player decoding in hardware; events travel as for the software player.
 */
public class HardwarePlayer extends SoftwarePlayer {
}
