/*
 * Keeps the uids kicked from rooms in one shared instance for the life of the process. Both
 * methods are synchronized, so any thread may add or query; adding a uid again changes nothing,
 * and nothing here removes one.
 */
package com.bralefen.sdk.liveinteract.user;

import java.util.HashSet;
import java.util.Set;

/**
 * Users kicked out of rooms in this run.
 */
public class KickUserListManager {

    private static final KickUserListManager INSTANCE = new KickUserListManager();

    private final Set<String> kicked = new HashSet<>();

    public static KickUserListManager getInstance() {
        return INSTANCE;
    }

    public synchronized void add(String uid) {
        kicked.add(uid);
    }

    public synchronized boolean contains(String uid) {
        return kicked.contains(uid);
    }
}
