package com.bralefen.comm.im;

/**
 * Base of the connection states. The shared part of handlePacket writes the packets that go out
 * on the socket while a session is up: the ping (type 8) and payload requests (type 12).
 */
abstract class StateHandler {
    private final ConnectionStatus status;
    /** Set by the ImConnection that builds its state table. */
    ImConnection owner;

    StateHandler(ConnectionStatus status) {
        this.status = status;
    }

    public ConnectionStatus getStatus() {
        return status;
    }

    public void onEnter() {
    }

    public void onExit() {
    }

    public void handlePacket(Packet packet) {
        // Outside Connected, ping and payload packets are dropped rather than queued, so nothing
        // is written without a session.
        if (status != ConnectionStatus.Connected) {
            return;
        }
        final ImConnection connection = owner;
        switch (packet.getType()) {
            case 8:
                connection.sendPing();
                break;
            case 12:
                // A type 12 packet must be a PacketRequest, or this cast throws.
                connection.writeRequest((PacketRequest) packet);
                break;
        }
    }

    @Override
    public String toString() {
        return status.name();
    }
}
