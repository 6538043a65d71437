/*
 * On entry it queues a type 2 packet, and handling that type moves the connection to Disconnected;
 * all other packet types are ignored here.
 */
package com.bralefen.comm.im;

class LoggedInElsewhereState extends StateHandler
{
    final ImConnection connection;

    public LoggedInElsewhereState(ImConnection connection)
    {
        super(ConnectionStatus.LoggedInElsewhere);
        this.connection = connection;
    }

    @Override
    public void onEnter()
    {
        connection.sendPacket(new Packet((byte) 2));
    }

    @Override
    public void handlePacket(Packet p)
    {
        super.handlePacket(p);

        switch (p.type)
        {
            case 2:
                connection.setStatus(ConnectionStatus.Disconnected);
                break;
        }
    }

}
