/*
 * Runs the connection's main loop: it takes packets from packetQueue, routes them to the current
 * state handler, then checks request timeouts and the heartbeat after every wake-up. It first sets
 * the status to Disconnected and runs until stopped is set. Because this thread calls the state
 * handlers, a handler that blocks, such as the backoff wait in DisconnectedState, also pauses
 * packet processing. Exceptions are logged and the loop continues.
 */
package com.bralefen.comm.im;

import com.jaltelio.toutiao.util.Logger2;
import android.util.Log;

import java.util.concurrent.TimeUnit;

class SenderThread
        extends Thread {

    final ImConnection connection;

    SenderThread(ImConnection connection) {
        this.connection = connection;
    }

    @Override
    public void run() {
        connection.setStatus(ConnectionStatus.Disconnected);

        while (!connection.stopped) {

            try {
                try {
                    long timeout = ImConnection.maxIdleTime;

                    //update timeout dynamically
                    final long current = connection.nextTimeout();
                    // With requests pending, the wait shrinks to nextTimeout so a timeout is
                    // noticed promptly. For example, if maxIdleTime were 60000 and nextTimeout
                    // returned 4000, the poll would wait 4 s.
                    if (connection.pendingRequests.size() > 0 && current < timeout) {
                        timeout = current;
                    }

                    Packet p = connection.packetQueue.poll(timeout, TimeUnit.MILLISECONDS);

                    if (p != null) {
                        switch (p.getType()) {
                            case 6:
                                // Removes the pending entry stored under this fixed key, then
                                // records activity and cancels the ping alarm.
                                final Long id = Long.valueOf(-123454321);
                                if (connection.pendingRequests.containsKey(id)) {
                                    connection.pendingRequests.remove(id);
                                }

                                connection.updateActivity();
                                connection.cancelAlarm(connection.pingAlarm);
                                break;

                            case 7:
                                // Packets with no account tag pass, so only packets tagged with
                                // another account are filtered.
                                if (p.getAccount() == null || p.getAccount().equals(connection.account.getAccountId())) {
                                    if (connection.currentState.getStatus() == ConnectionStatus.Connected) {
                                        connection.updateActivity();
                                    }

                                    connection.currentState.handlePacket(p);
                                } else {
                                    Logger2.warn("Conn_2080", "packet of previous account is filtered.");
                                }
                                break;

                            case 11:
                                // A type 11 tick uses the shorter 5 s heartbeat threshold.
                                checkHeartbeat(true);

                                // Outside Connected and AuthFailed it queues a type 2 packet,
                                // which DisconnectedState treats as a retry trigger.
                                if (connection.getStatus() != ConnectionStatus.Connected &&
                                        connection.getStatus() != ConnectionStatus.AuthFailed) {
                                    connection.sendPacket(new Packet((byte) 2));
                                }
                                break;

                            case 12:
                                PacketRequest pr = (PacketRequest) p;
                                Long seq = pr.getPayload().getSeq();
                                // Registered as pending under its payload sequence before
                                // dispatch, even when the status is not Connected and the state
                                // never sees the packet.
                                connection.pendingRequests.put(seq, pr);

                                if (connection.currentState.getStatus() == ConnectionStatus.Connected) {
                                    connection.currentState.handlePacket(p);
                                }
                                break;

                            case 14:
                                connection.reconnect();
                                break;

                            default:
                                connection.currentState.handlePacket(p);
                                break;
                        }
                    }

                    // Runs on every wake-up, whether a packet arrived or the poll timed out; a
                    // timeout disconnects unless the status is AuthFailed.
                    if (connection.checkQueue() == QueueResult.TimeoutOccurred &&
                            connection.currentState != null &&
                            !connection.currentState.getStatus().equals(ConnectionStatus.AuthFailed)) {
                        connection.setStatus(ConnectionStatus.Disconnected);
                    }

                    checkHeartbeat(false);

                } catch (InterruptedException ex) {
                }
            } catch (Exception e) {
                Logger2.error("Conn_2080", "S  Exception: " + Log.getStackTraceString(e));
            }
        }

        if (connection.stopped) {
            Logger2.debug("Conn_2080", "S exits.");
        } else {
            Logger2.error("Conn_2080", "S exits abnormally, probably vm is quiting!");
        }

        connection.stopped = true;
    }

    private void checkHeartbeat(boolean isSleepTimeTickP) {
        if (connection.getStatus().equals(ConnectionStatus.Connected)) {
            final long now = System.currentTimeMillis();
            final long duration = (now - connection.lastCheckTime);

            // Example: 6000 ms since the last check sends a heartbeat on a type 11 tick, but from
            // the normal loop only once the gap reaches maxIdleTime.
            if ((isSleepTimeTickP && duration > 5000)
                    || duration >= ImConnection.maxIdleTime) {

                // The ping alarm is armed 10 s ahead before sending. If the heartbeat cannot be
                // sent, the alarm is cancelled again and the status drops to Disconnected.
                connection.scheduleAlarm(connection.pingAlarm, 10000L);
                connection.lastCheckTime = now;

                if (!connection.sendHeartbeat()) {
                    connection.setStatus(ConnectionStatus.Disconnected);
                    connection.cancelAlarm(connection.pingAlarm);
                }
            }
        }
    }

}
