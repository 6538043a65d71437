/*
 * A unit of work that WorkerThread runs; MessageHandler ignores execute's result.
 */
package com.norrovan;

public interface Task {
	public int execute();
}
