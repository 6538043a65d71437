/*
 * Handles packets while the connection is in the AuthFailed status, and handlePacket leaves that
 * status only on a type 2 packet or a fatal type 3 error. When it leaves, it moves to Connecting
 * if the network is available and to Disconnected otherwise.
 */
package com.bralefen.comm.im;

import com.jaltelio.toutiao.util.Logger2;
import com.bralefen.comm.conn.protocol.Messages.ImResponse;

class AuthFailedState extends StateHandler {
    final ImConnection connection;

    public AuthFailedState(ImConnection connection) {
        super(ConnectionStatus.AuthFailed);
        this.connection = connection;
    }

    @Override
    public void onEnter() {
        connection.cleanup();
        connection.notifyAuthFailed();
    }

    @Override
    public void handlePacket(Packet packet) {
        // Starts out as leaving the status, and each case below that must keep AuthFailed clears
        // this flag.
        boolean changeStatus = true;
        super.handlePacket(packet);

        switch (packet.getType()) {
            case 2:
                break;
            case 3:
                if (!connection.isFatalError(packet.data)) {
                    changeStatus = false;
                }
                break;
            case 8:
            case 9:
            case 10:
            case 13:
                changeStatus = false;
                break;
            case 12:
                // Type 12 packets are PacketRequest instances. The response is dispatched under
                // its own sequence with code 3 only while a login is pending, and the status never
                // changes here.
                final PacketRequest pr = (PacketRequest) packet;
                final ImResponse payload = pr.getPayload();
                changeStatus = false;
                if (connection.pendingLogin != null) {
                    connection.dispatchResponse(payload.getSeq(), 3, payload);
                }
                break;
            default:
                Logger2.warn("Conn_2080", String.format("%s : e unhandled: %d", getClass().getName(), (Byte) packet.getType()));
                changeStatus = false;
        }

        if (changeStatus) {
            if (connection.networkAvailable) {
                connection.setStatus(ConnectionStatus.Connecting);
            } else {
                connection.setStatus(ConnectionStatus.Disconnected);
            }
        }
    }
}
