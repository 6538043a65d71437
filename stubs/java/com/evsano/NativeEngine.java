package com.evsano;

/**
 * Stand-in for the media engine's native initialiser (com.evsano.NativeEngine): there is no engine
 * to set up, so init succeeds and destroy has nothing to free.
 */
public class NativeEngine {

	public int init(String libDir, int debug, String key, int flag) {
		return 0;
	}

	public void destroy() {
	}
}
