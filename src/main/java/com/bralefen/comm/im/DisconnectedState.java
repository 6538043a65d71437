/*
 * Waits out a backoff delay and then retries by moving to Connecting. onEnter runs cleanup and,
 * when the network is up, queues a type 2 packet to itself so the retry path starts on its own.
 * handlePacket first decides whether a retry is due, then may block the calling thread for the
 * chosen delay before switching status.
 */
package com.bralefen.comm.im;

import com.jaltelio.toutiao.util.Logger2;
import com.bralefen.comm.conn.protocol.Messages.ImResponse;

class DisconnectedState extends StateHandler {
    final ImConnection connection;

    public DisconnectedState(ImConnection connection) {
        super(ConnectionStatus.Disconnected);
        this.connection = connection;
    }

    @Override
    public void onEnter() {
        connection.cleanup();

        if (connection.networkAvailable) {
            connection.sendPacket(new Packet((byte) 2));
        }
    }

    @Override
    public void handlePacket(Packet packet) {
        boolean changeStatus = true;
        super.handlePacket(packet);

        switch (packet.getType()) {
            case 2:
            case 5:
            case 11:
                // These types trigger a retry only while the network is available.
                changeStatus = connection.networkAvailable;
                break;

            case 4:
            case 9:
            case 13:
                changeStatus = false;
                break;

            case 3:
                // Type 3 retries only when the error is fatal and the network is up.
                if (!connection.isFatalError(packet.data) || !connection.networkAvailable) {
                    changeStatus = false;
                }
                break;

            case 7:
                if (connection.account.getAccountId().equals(packet.getAccount())) {
                    try {
                        final LoginResult loginResult = connection.processLogin((ImResponse) packet.data);

                        if (loginResult.equals(LoginResult.Failed)) {
                            connection.setStatus(ConnectionStatus.Disconnected);
                        } else if (loginResult.equals(LoginResult.ReloggedIn)) {
                            connection.setStatus(ConnectionStatus.LoggedInElsewhere);
                        }
                    } catch (Exception e) {
                        Logger2.error("Conn_2080", "HandlePacket threw: " + e.getMessage());
                        connection.setStatus(ConnectionStatus.Disconnected);
                    }
                } else {
                    Logger2.debug("Conn_2080", "p is filtered.");
                }
                // Login replies are processed for their result but never start a retry by
                // themselves.
                changeStatus = false;
                break;

            case 8:
            case 10:
                break;

            case 12:
                if (connection.networkAvailable) {
                    // Resetting the backoff makes this retry wait only the first interval.
                    connection.retryIndex = 0;
                } else {
                    changeStatus = false;
                }
                break;

            default:
                Logger2.error("Conn_2080", String.format("%s : e unhandled: %d", getClass().getName(), (Byte) packet.getType()));
                changeStatus = false;
        }

        if (changeStatus) {
            final long sleepTime;

            // Example with three intervals: retryIndex 0, 1 and 2 use each interval in turn and
            // advance. At 3 or more, the last interval is reused without advancing. A negative
            // index is reset and uses the first. Values are scaled by 1000 to milliseconds.
            if (connection.retryIndex < connection.retryIntervals.length &&
                    connection.retryIndex >= 0) {
                sleepTime = (connection.retryIntervals[connection.retryIndex++] * 1000);
            } else if (connection.retryIndex >= connection.retryIntervals.length) {
                sleepTime = (connection.retryIntervals[connection.retryIntervals.length - 1] * 1000);
            } else {
                connection.retryIndex = 0;
                sleepTime = (connection.retryIntervals[connection.retryIndex++] * 1000);
            }

            long sleep = sleepTime;
            // A one-shot resetBackoff overrides the computed delay with one second and is cleared,
            // so it applies once.
            if (connection.resetBackoff) {
                connection.resetBackoff = false;
                sleep = 1000;
            }

            if (sleep > 0) {
                if (connection.serverOverloaded) {
                    connection.serverOverloaded = false;
                    // Also one-shot: it replaces the delay with 300000 ms plus a random 0 to
                    // 299999 ms, about five to ten minutes.
                    sleep = 300000 + ImConnection.random.nextInt(300000);
                    Logger2.warn("Conn_2080", "server is overloaded, set longer connect interval");
                }

                final int diff = connection.getMinWaitTime();

                if (diff > 0) {
                    try {
                        Logger2.debug("Conn_2080", "minimal w t" + diff);
                        // An interrupt here is ignored, and the wait below still runs.
                        Thread.sleep(diff);
                    } catch(InterruptedException ex) {

                    }
                }

                try {
                    synchronized (connection.sleepLock) {
                        // A notify on sleepLock ends the wait early. An interrupt abandons the
                        // retry without moving to Connecting.
                        connection.sleepLock.wait(sleep);
                    }
                } catch (InterruptedException ex) {
                    return;
                }
            }

            // Checked again because the network may have dropped during the wait.
            if (connection.networkAvailable) {
                connection.setStatus(ConnectionStatus.Connecting);
            }
        }
    }
}
