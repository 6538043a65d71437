/*
 * Drives ImConnection against an ImServer started fresh for each test and checks the statuses it
 * reaches: login with heartbeats, reconnecting after the server drops it, a ping sent on a
 * broadcast, a refused login, and a second login of the same account. Each connection goes into
 * connections, so tearDown stops them before it stops the server. The packets a connection reports
 * are stored in CopyOnWriteArrayList instances because the connection reports them off the test
 * thread. Tests poll with await between steps.
 */
package com.bralefen.comm.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bralefen.comm.im.packet.FailurePacket;
import com.bralefen.comm.im.packet.Packet;
import com.bralefen.comm.im.packet.StatePacket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubserver.ImServer;

@RunWith(RobolectricTestRunner.class)
public class ImConnectionTest {
    private ImServer server;
    private final List<ImConnection> connections = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = ImServer.start();
    }

    @After
    public void tearDown() {
        for (ImConnection c : connections) {
            c.stop();
        }
        server.stop();
    }

    /**
     * Passes 1 as the third argument and seen::add as the packet listener, records the connection
     * for tearDown, and starts it. The caller waits for the status it needs.
     */
    private ImConnection connect(String uid, String token, List<Packet> seen) {
        ImConnection c = new ImConnection(RuntimeEnvironment.getApplication(),
                new ImConnection.Account(uid, token, server.address()), 1, seen::add);
        connections.add(c);
        c.start();
        return c;
    }

    /** Idles the main looper (which also moves the clock) until the condition holds or 15 s pass. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Each round runs 100 ms of main-looper time and then sleeps 100 ms of real time, so both
        // posted work and the connection's own threads can make progress. The loop stops early
        // once the condition holds.
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        // Checked once more after the loop, so a condition that never held fails the test here.
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Counts only StatePacket reports for the given status. Other packet types are ignored.
     */
    private static long count(List<Packet> seen, ConnectionStatus state) {
        return seen.stream().filter(p -> p instanceof StatePacket && ((StatePacket) p).getState() == state).count();
    }

    @Test
    public void connectsLogsInHeartbeatsAndReconnectsAfterDrop() throws Exception {
        // Set before connect, so it is in place for the first login. The test then waits for at
        // least three heartbeats from u1.
        server.heartbeatInterval = 300;
        List<Packet> seen = new CopyOnWriteArrayList<>();
        ImConnection c = connect("u1", "token-1", seen);

        await(() -> c.getStatus() == ConnectionStatus.Connected);
        await(() -> server.heartbeats.containsKey("u1") && server.heartbeats.get("u1").get() >= 3);

        // Once every connection is dropped, the client is expected to reconnect by itself. That
        // means a second Connected report, exactly two logins for u1, and at least two
        // Disconnected reports.
        server.dropAll();
        await(() -> count(seen, ConnectionStatus.Connected) == 2 && c.getStatus() == ConnectionStatus.Connected);
        assertEquals(2, server.logins.get("u1").get());
        assertTrue(count(seen, ConnectionStatus.Disconnected) >= 2);
    }

    @Test
    public void pingAlarmWithItsIdSendsAPing() throws Exception {
        List<Packet> seen = new CopyOnWriteArrayList<>();
        ImConnection c = connect("u4", "t", seen);
        await(() -> c.getStatus() == ConnectionStatus.Connected);

        // Limited to the app's own package. Without a scheduled_time_id extra, the broadcast must
        // not produce a heartbeat within half a second.
        Intent ping = new Intent("AB_COMM_LLC_ACTION_PING").setPackage(RuntimeEnvironment.getApplication().getPackageName());
        RuntimeEnvironment.getApplication().sendBroadcast(ping);
        ShadowLooper.idleMainLooper();
        Thread.sleep(500);
        assertTrue(!server.heartbeats.containsKey("u4"));

        // The same intent with scheduled_time_id 7 must yield exactly one heartbeat, and after
        // another half second the connection must still be Connected.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ping).putExtra("scheduled_time_id", 7L));
        await(() -> server.heartbeats.containsKey("u4") && server.heartbeats.get("u4").get() == 1);
        Thread.sleep(500);
        assertEquals(ConnectionStatus.Connected, c.getStatus());
    }

    @Test
    public void refusedLoginGoesToAuthFailedAndStaysThere() throws Exception {
        List<Packet> seen = new CopyOnWriteArrayList<>();
        // An empty token is expected to make the server refuse the login.
        ImConnection c = connect("u2", "", seen);

        await(() -> c.getStatus() == ConnectionStatus.AuthFailed);
        await(() -> seen.stream().anyMatch(p -> p instanceof FailurePacket
                && ((FailurePacket) p).getReason() == ConnectionStatus.AuthFailed));
        // The 2.5 s pause gives any retry time to happen. A single Connecting report then shows
        // that no second attempt followed AuthFailed.
        Thread.sleep(2500);
        assertEquals(ConnectionStatus.AuthFailed, c.getStatus());
        assertEquals(1, count(seen, ConnectionStatus.Connecting));
    }

    @Test
    public void secondLoginOfAccountTellsFirstItIsLoggedInElsewhere() throws Exception {
        List<Packet> first = new CopyOnWriteArrayList<>();
        ImConnection a = connect("u3", "t", first);
        await(() -> a.getStatus() == ConnectionStatus.Connected);

        // Logs in again as u3 while the first connection is up. The first connection must report
        // LoggedInElsewhere exactly once.
        ImConnection b = connect("u3", "t", new CopyOnWriteArrayList<>());
        await(() -> b.getStatus() == ConnectionStatus.Connected);
        await(() -> count(first, ConnectionStatus.LoggedInElsewhere) == 1);
    }
}
