/*
 * Feeds network and screen changes into the connection. Network changes arrive both as
 * NetworkProbe listener calls and as connectivity broadcasts, and both end in onNetworkChanged. It
 * compares the change against the last seen state and then marks the network available, queues a
 * transition event, queues a retry trigger, or pings. Screen and power broadcasts cancel the
 * pending alarm and ping, or record when the screen went off.
 */
package com.bralefen.comm.im;

import com.jaltelio.toutiao.util.Logger2;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;

class NetworkMonitor2 extends BroadcastReceiver implements NetworkListener {
	/**
	 * connected and lastNetType hold the previous network state. The constructor seeds them from
	 * the active network, so the first callback counts as a change only if something differs.
	 */
	private boolean connected;
	private int lastNetType = -1;

	private ConnectivityManager connectivityManager;

	final ImConnection connection;

	public NetworkMonitor2(ImConnection connection, Context context) {
		this.connection = connection;

		connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager != null) {
			NetworkInfo info = connectivityManager.getActiveNetworkInfo();
			if (info != null) {
				connected = true;
				lastNetType = info.getType();
			}
		}
		
		NetworkProbe.addListener(this);
	}

	private String getNetworkTypeName(int type) {
		String name = "Unknown";
		// Maps the value returned by resolveNetType, not the raw platform type, to a label used
		// only for logging.
		switch (type) {
		case 1:
			name = "2G";
			break;
		case 2:
			name = "3G";
			break;
		case 3:
			name = "Wi-Fi";
			break;
		case 4:
			name = "Ethernet";
			break;
		case 5:
			name = "4G";
		}
		return name;
	}

	@Override
	public void onNetworkChanged(boolean available, int netType, int subType) {
		if (available) {
			connection.netType = connection.resolveNetType(netType, subType);
			if (!connected) {
				Logger2.info("Conn_2080", String.format("network is available: " + getNetworkTypeName(connection.netType)));
				
				connection.setNetworkAvailable(true);
			} else if (lastNetType != netType) {
				Logger2.info("Conn_2080", String.format("network transition(net_type): %d ==>  %d", lastNetType, netType));
				
				connection.sendPacket(new Packet(
						(byte) 10,
						SystemClock.elapsedRealtime()));
			} else {
				// When the same network is reported again: in a state other than Connected it
				// queues a retry trigger with the backoff reset, and in Connected, or with no
				// state, it only pings.
				if (connection.currentState != null &&
						connection.currentState.getStatus() != ConnectionStatus.Connected) {
					connection.sendPacket(new Packet((byte) 2));
					connection.retryIndex = 0;
				} else {
					connection.sendPacket(connection.pingPacket);
				}
			}
			connection.networkAvailable = true;
			connected = true;
			lastNetType = netType;
		} else {
			Logger2.info("Conn_2080", String.format("network is unavailable."));
			
			connection.networkAvailable = false;
			connection.setNetworkAvailable(false);
			connected = false;
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null) {
			return;
		}

		String action = intent.getAction();
		if (action == null)
			return;

		if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
			if (connectivityManager == null) {
				connectivityManager = (ConnectivityManager) connection.context
						.getSystemService(Context.CONNECTIVITY_SERVICE);
			}
			if (connectivityManager != null) {
				NetworkInfo info = connectivityManager.getActiveNetworkInfo();
				if (info != null) {
					onNetworkChanged(true, info.getType(), info.getSubtype());
				} else {
					onNetworkChanged(false, -1, -1);
				}
			}
		} else if (action.equals(Intent.ACTION_SCREEN_ON)
				|| action.equals(Intent.ACTION_USER_PRESENT)
				|| action.equals(Intent.ACTION_POWER_DISCONNECTED)) {

			if (connection.alarmManager != null) {
				synchronized (connection.alarmLock) {
					// Checked again under alarmLock because the first check runs without the lock.
					if (connection.alarmManager != null && connection.pendingAlarmIntent != null) {
						connection.alarmManager.cancel(connection.pendingAlarmIntent);
					}
				}
			}

			connection.sendPacket(connection.pingPacket);
			connection.screenOffTime = 0l;

			if (action.equals(Intent.ACTION_SCREEN_ON)) {
				connection.cancelAlarm(connection.reconnectAlarm);
			}
		} else if (action.equals(Intent.ACTION_SCREEN_OFF)) {
			connection.screenOffTime = SystemClock.elapsedRealtime();
			connection.updateActivity();
		}
	}

}
