/*
 * Handles the scheduled ping alarm broadcast. While the network is up and the connection is not
 * sleeping, it schedules the next ping alarm 10 s ahead, queues a ping packet and updates
 * activity.
 */
package com.bralefen.comm.im;

import com.jaltelio.toutiao.util.Logger2;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PingReceiver extends BroadcastReceiver
{
    final ImConnection connection;

    PingReceiver(ImConnection connection)
    {
        this.connection = connection;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        if (intent == null)
        {
            return;
        }

        final String action = intent.getAction();
        if (action == null)
            return;

        final long id = intent.getLongExtra("scheduled_time_id", -1);

        // Intents without the scheduled_time_id extra read as -1 and are dropped before the action
        // is checked.
        if (id == -1) {
            Logger2.warn("Conn_2080", "id is -1, a ignored");
            return;
        }

        if ("AB_COMM_LLC_ACTION_PING".equals(action))
        {
            if (connection.hasNetwork() && !connection.isSleeping())
            {
                // Each fired alarm schedules the next one, so pings continue only while this
                // branch is taken.
                connection.scheduleAlarm(connection.pingAlarm, 10000L);
                Logger2.verbose("Conn_2080", "A : " + action);
                connection.sendPacket(connection.pingPacket);
                connection.updateActivity();
            }
            else
            {
                Logger2.verbose("Conn_2080", "Ignore a as Inet is unavailable.");
            }
        }
        
    }

}
