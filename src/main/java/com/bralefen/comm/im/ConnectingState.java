/*
 * Runs the two-step handshake that takes a fresh socket to Connected. onEnter sends the first
 * request under firstSeq. A matching type 7 reply with a time sync stores the heartbeat settings
 * and sends the login request under secondSeq. A matching reply with a server config sets the host
 * and the server time offset, and it moves to Connected if isServerConfigApplied holds. step
 * tracks which reply is expected, and replies with any other sequence are dropped without a status
 * change. Login error 1008 leads to AuthFailed, and other handshake failures lead to Disconnected.
 */
package com.bralefen.comm.im;

import com.jaltelio.toutiao.util.Logger2;
import android.os.SystemClock;

import com.bralefen.comm.conn.protocol.Messages.ImResponse;
import com.bralefen.comm.conn.protocol.Messages.ServerConfig;
import com.bralefen.comm.conn.protocol.Messages.TimeSync;

class ConnectingState extends StateHandler {
    /**
     * step is 0 while waiting for the first reply and 1 once the login request has gone out;
     * onEnter resets it to 0.
     */
    int step = 0;
    long firstSeq = 0;
    long secondSeq = 0;

    final ImConnection connection;

    public ConnectingState(ImConnection connection) {
        super(ConnectionStatus.Connecting);
        this.connection = connection;
    }

    @Override
    public void onEnter() {
        step = 0;
        final boolean networkAvailable = connection.networkAvailable;
        final long connectStart = System.currentTimeMillis();

        if (networkAvailable && connection.connectSocket()) {
            Logger2.debug("Conn_2080", "connected.");

            // The sequencer is reset on every connect attempt, so firstSeq is the first value
            // nextSequence returns after the reset.
            connection.sequencer.set(0);
            firstSeq = connection.nextSequence();

            // A failed send ends the attempt at once instead of waiting for a reply that cannot
            // come.
            if (!connection.sendIlRequest(firstSeq)) {
                Logger2.error("Conn_2080", "Failed to send il req.");
                connection.setStatus(ConnectionStatus.Disconnected);
            }
        } else {
            connection.setStatus(ConnectionStatus.Disconnected);
        }

        // The elapsed time is logged only when a socket connect was actually attempted.
        if (networkAvailable) {
            Logger2.info("Conn_2080", "connect costs: " + (System.currentTimeMillis() - connectStart));
        }
    }

    /**
     * @return found error; 0 means succeeded
     */
    int validateResponse(ImResponse resp) {
        // Starts at 1 so that a reply with no response body reports an error. The pending request
        // for this sequence is removed whatever the outcome.
        int error = 1;

        Long seq = resp.getSeq();

        if (connection.pendingRequests.containsKey(seq)) {
            connection.pendingRequests.remove(seq);
        }

        if (!resp.hasResponse()) {
            Logger2.error("Conn_2080", "packet has no resp, sub_state is " + connection.currentState);
        } else {
            // A failed result that carries an error object returns that code. A result that is not
            // successful but has no error object takes the else branch and returns 0.
            if (!resp.getResult().isSuccess() && resp.getResult().getError() != null) {
                error = resp.getResult().getError().getCode();

                if (error == 1012 ||
                        error == 1015 ||
                        error == 1011 ||
                        error == 1006 ||
                        error == 1017 ||
                        error == 1007) {
                    // These codes set serverOverloaded, which DisconnectedState reads to wait five
                    // to ten minutes before the next attempt.
                    connection.serverOverloaded = true;
                }
            } else {
                error = 0;
            }
        }

        return error;
    }

    @Override
    public void handlePacket(Packet packet) {
        super.handlePacket(packet);

        switch (packet.getType()) {
            case 2:
            case 5:
            case 12:
                break;

            case 3:
                if (connection.isFatalError(packet.data)) {
                    connection.setStatus(ConnectionStatus.Disconnected);
                }
                break;

            case 4:
                connection.setStatus(ConnectionStatus.Disconnected);
                break;

            case 7:
                final ImResponse resp = (ImResponse) packet.data;
                final int error = validateResponse(resp);

                if (step == 0) {
                    ConnectionStatus nextStatus = ConnectionStatus.Connecting;

                    // A stray sequence is dropped here, but validateResponse has already removed
                    // any pending entry for it.
                    if (resp.getSeq() != firstSeq) {
                        //Drop useless packet
                        Logger2.warn("Conn_2080", "A drop useless packet: " + resp.getCode());
                        return;
                    }
                    if (error != 0) {
                        nextStatus = ConnectionStatus.Disconnected;
                    } else {
                        // Success at step 0 also needs code 200009 and a time sync in the result;
                        // anything else abandons the attempt.
                        if (resp.getCode() == 200009 && resp.getResult().hasTimeSync()) {
                            connection.connectCosts[0] = SystemClock.elapsedRealtime() - connection.connectStart;

                            final TimeSync ack = resp.getResult().getTimeSync();
                            connection.heartbeatInterval = ack.getHeartbeatInterval();
                            connection.timeSynced = true;

                            // Rebuilds serverConfig with the account's host and keeps the previous
                            // timeout.
                            connection.serverConfig = new ConnectionConfig(connection.account.getHost(),
                                    connection.serverConfig.getTimeoutSeconds());

                            secondSeq = connection.nextSequence();

                            if (!connection.sendLoginRequest(secondSeq)) {
                                Logger2.error("Conn_2080", "Failed to send B.");
                                nextStatus = ConnectionStatus.Disconnected;
                            } else {
                                step++;
                            }
                        } else {
                            nextStatus = ConnectionStatus.Disconnected;
                            Logger2.error("Conn_2080", "A: resp is not found.");
                        }
                    }
                    // On success nextStatus is still Connecting, so the status is set to the value
                    // it already has.
                    connection.setStatus(nextStatus);
                } else if (step == 1) {
                    // Defaults to Disconnected, so any path below that picks no status ends the
                    // attempt, including a false isServerConfigApplied.
                    ConnectionStatus nextStatus = ConnectionStatus.Disconnected;

                    if (resp.getSeq() != secondSeq) {
                        // drop useless packet
                        Logger2.warn("Conn_2080", "B drop useless p: " + resp.getCode());
                        return;
                    }
                    if (error == 1008) {
                        nextStatus = ConnectionStatus.AuthFailed;
                    } else if (error == 0) {
                        if (resp.getCode() == 200001 && resp.getResult().hasServerConfig()) {
                            connection.connectCosts[1] = SystemClock.elapsedRealtime() - connection.connectStart;
                            final ServerConfig sc = resp.getResult().getServerConfig();
                            connection.serverHost = sc.getHost();

                            if (connection.serverHost == null || connection.serverHost.length() == 0) {
                                nextStatus = ConnectionStatus.Disconnected;
                            } else {
                                Logger2.info("Conn_2080", String.format("F %d, %d",
                                        connection.connectCosts[0],
                                        connection.connectCosts[1]));
                                synchronized (connection.timeSyncLock) {
                                    // Example: costs of 200 ms and 400 ms give attemptCost 300, so
                                    // the offset becomes getTimeoutSeconds times 1000 minus 150
                                    // ms. Both static fields are written together under
                                    // timeSyncLock.
                                    long attemptCost = (connection.connectCosts[0] + connection.connectCosts[1]) / 2;
                                    ImConnection.serverTimeOffset = sc.getTimeoutSeconds() * 1000L;
                                    ImConnection.serverTimeOffset -= attemptCost / 2;
                                    ImConnection.timeSyncedAt = SystemClock.elapsedRealtime();
                                }
                                connection.serverConfig = new ConnectionConfig(connection.serverHost,
                                        connection.serverConfig.getTimeoutSeconds());
                                connection.imResponse = new SessionConfig(connection.serverHost,
                                        connection.imResponse.getOptions());
                                // lastEventTime marks the session start, and later type 9, 10, 11
                                // and 13 events stamped at or before it are discarded as out of
                                // date.
                                connection.lastEventTime = SystemClock.elapsedRealtime();
                                connection.configured = true;

                                if (connection.isServerConfigApplied()) {
                                    // Resetting retryIndex makes the next backoff in
                                    // DisconnectedState start from the first interval.
                                    connection.retryIndex = 0; // Reset
                                    connection.failureCount = 0; // Reset
                                    nextStatus = ConnectionStatus.Connected;
                                }
                            }
                        } else {
                            Logger2.error("Conn_2080", "r is not found.");
                        }
                    }

                    connection.setStatus(nextStatus);
                }
                break;

            case 9:
            case 10:
            case 11:
            case 13:
                // Uses the same freshness rule as ConnectedState, with type 11 also counted here.
                if (packet.getTime() > connection.lastEventTime) {
                    connection.setStatus(ConnectionStatus.Disconnected);
                } else {
                    Logger2.warn("Conn_2080", String.format("e dropped for OOD %d", (Byte) packet.getType()));
                }
                break;

            default:
                Logger2.error("Conn_2080", "Connecting State: unexpected e: " + packet.getType());

        }
    }

}
