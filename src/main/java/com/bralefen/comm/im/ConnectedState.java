/*
 * Handles packets in the Connected status and decides when to drop to Disconnected or
 * LoggedInElsewhere. onEnter re-checks readiness and onExit runs cleanup. These disconnect: type
 * 4, a fatal type 3, an ack that handleAck rejects, a failed or throwing login, and any type 9, 10
 * or 13 event newer than lastEventTime. Types 2 and 8 are ignored.
 */
package com.bralefen.comm.im;

import com.jaltelio.toutiao.util.Logger2;
import com.bralefen.comm.conn.protocol.Messages.ImResponse;

class ConnectedState extends StateHandler {

    final ImConnection connection;

    public ConnectedState(ImConnection connection) {
        super(ConnectionStatus.Connected);
        this.connection = connection;
    }

    @Override
    public void onEnter() {
        // If the status is set to Connected before the connection is ready, it falls straight
        // through to Disconnected.
        if (!connection.isReady()) {
            connection.setStatus(ConnectionStatus.Disconnected);
        }
    }

    @Override
    public void onExit() {
        connection.cleanup();
    }

    @Override
    public void handlePacket(Packet packet) {
        super.handlePacket(packet);

        switch (packet.getType()) {

            case 2:
            case 8:
                break;

            case 3:
                if (connection.isFatalError(packet.data)) {
                    connection.setStatus(ConnectionStatus.Disconnected);
                }
                break;

            case 4:
                connection.setStatus(ConnectionStatus.Disconnected);
                break;

            case 5:
                final ResponsePacket rst = (ResponsePacket) packet;

                if (rst != null) {
                    // A false result from handleAck for the acknowledged sequence ends the
                    // session.
                    if (!connection.handleAck(rst.getSeq(), rst.getSentTime(), rst.getServerTime())) {
                        connection.setStatus(ConnectionStatus.Disconnected);
                    }
                }
                break;

            case 7:
                // Responses read for an account other than the current one are logged and dropped
                // without touching the status.
                if (connection.account.getAccountId().equals(packet.getAccount())) {

                    try {
                        final LoginResult loginResult = connection.processLogin((ImResponse) packet.data);

                        // Succeeded leaves the Connected status unchanged.
                        if (loginResult.equals(LoginResult.Failed)) {
                            connection.setStatus(ConnectionStatus.Disconnected);
                        } else if (loginResult.equals(LoginResult.ReloggedIn)) {
                            connection.setStatus(ConnectionStatus.LoggedInElsewhere);
                        }
                    } catch (Exception e) {
                        Logger2.error("Conn_2080", "handlePacket threw: " + e.getMessage());
                        connection.setStatus(ConnectionStatus.Disconnected);
                    }
                } else {
                    Logger2.warn("Conn_2080", "p is filtered.");
                }
                break;

            case 9:
            case 10:
            case 13:
                // Events stamped after lastEventTime, which ConnectingState sets when the session
                // is configured, force a reconnect. Older ones predate the current session and are
                // only logged.
                if (packet.getTime() > connection.lastEventTime) {
                    connection.setStatus(ConnectionStatus.Disconnected);
                } else {
                    Logger2.warn("Conn_2080", String.format("event dropped for it is out of date %d", (Byte) packet.getType()));
                }
                break;

            case 12:
                if (!connection.isReady()) {
                    connection.setStatus(ConnectionStatus.Disconnected);
                }
                break;

            default:
                Logger2.error("Conn_2080", String.format("%s : e unhandled: %d", getClass().getName(), (Byte) packet.getType()));
        }
    }
}
