package com.player.engine;

/**
 * Base type of the engine's players, as handed out by PlayerFactory.
 */
public abstract class Player {
}
