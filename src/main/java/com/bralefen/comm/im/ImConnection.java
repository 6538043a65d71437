/*
 * Keeps one length-prefixed TCP session to an IM server and reports its state to a single
 * PacketListener. The constructor registers one StateHandler per ConnectionStatus, and setStatus
 * runs the old handler's onExit, tells the listener, then runs the new handler's onEnter. Work for
 * the sender goes through packetQueue, while requests awaiting replies sit in pendingRequests,
 * keyed by sequence number, until processLogin, handleAck or checkQueue removes them. The socket
 * and its streams are shared between threads under socketLock, and alarms under alarmLock. The
 * expected order is construct, call start once, then call stop once.
 */
package com.bralefen.comm.im;

import com.jaltelio.toutiao.util.Logger2;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.TelephonyManager;

import com.bralefen.comm.conn.protocol.Messages.Error;
import com.bralefen.comm.conn.protocol.Messages.ImResponse;
import com.bralefen.comm.im.packet.FailurePacket;
import com.bralefen.comm.im.packet.MessagePacket;
import com.bralefen.comm.im.packet.StatePacket;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The IM "LLC" connection: one TCP socket to the IM server, a sender thread that runs the state
 * machine (Disconnected, Connecting, Connected, AuthFailed, LoggedInElsewhere) over packetQueue,
 * and a receiver thread that reads the socket's frames. What the app must see (pushed messages,
 * state changes, auth failure) goes to the PacketListener as com.bralefen.comm.im.packet packets.
 * <p>
 * Frames: a 4-byte big-endian length, then one serialized ImResponse.
 */
public class ImConnection {

    /** Request and reply codes. */
    public static final int CODE_IL = 100009;
    /**
     * Each reply code here is its request code plus 100000: 100009 gives 200009, 100001 gives
     * 200001, and 100002 gives 200002, the pong that processLogin answers by queuing a type-6
     * packet.
     */
    public static final int CODE_IL_REPLY = 200009;
    public static final int CODE_LOGIN = 100001;
    public static final int CODE_LOGIN_REPLY = 200001;
    public static final int CODE_HEARTBEAT = 100002;
    public static final int CODE_PONG = 200002;
    public static final int CODE_LOGGED_IN_ELSEWHERE = 200003;
    public static final int CODE_CHATROOM = 100100;
    public static final int CODE_CHATROOM_PUSH = 300000;
    /**
     * processLogin returns LoginResult.Failed only when a failed result carries this error code.
     */
    public static final int ERROR_AUTH_FAILED = 1008;

    /** Key of the pending ping in pendingRequests; the pong removes it. */
    static final long PING_ID = -123454321;

    /** Hands what the app must see on to it. */
    public interface PacketListener {
        /**
         * Called synchronously from deliver on whichever thread calls setStatus, processLogin or
         * notifyAuthFailed; a RuntimeException thrown here is logged and swallowed.
         */
        void onPacket(com.bralefen.comm.im.packet.Packet packet);
    }

    /** Who logs in, and where the IM server is ("host:port"). */
    public static class Account {
        private final String accountId;
        private final String token;
        private final String host;

        public Account(String accountId, String token, String host) {
            this.accountId = accountId;
            this.token = token;
            this.host = host;
        }

        public String getAccountId() {
            return accountId;
        }

        public String getToken() {
            return token;
        }

        public String getHost() {
            return host;
        }
    }

    /** An alarm that wakes PingReceiver (or the reconnect) through AlarmManager. */
    static class Alarm {
        final String action;
        /**
         * Current PendingIntent of this alarm, or null when nothing is scheduled; it is only
         * replaced or cleared under alarmLock in scheduleAlarm and cancelAlarm.
         */
        PendingIntent intent;

        Alarm(String action) {
            this.action = action;
        }
    }

    /**
     * Static, so every ImConnection shares it: it is 240000 ms until a move to Connected replaces
     * it with a positive heartbeatInterval, and isSleeping measures screen-off time against it.
     */
    static long maxIdleTime = 240000;
    static final Random random = new Random();
    static long serverTimeOffset = 0;
    static long timeSyncedAt = 0;
    /**
     * Seeded with the wall-clock time and incremented by each scheduleAlarm, so every scheduled
     * intent carries a distinct scheduled_time_id extra.
     */
    private static final AtomicLong alarmIds = new AtomicLong(System.currentTimeMillis());

    final Context context;
    final Account account;
    final int appId;
    private final PacketListener listener;

    /**
     * Set by stop and never cleared here.
     */
    volatile boolean stopped = false;
    /**
     * The constructor sets it from the active network, and setNetworkAvailable changes it later.
     */
    volatile boolean networkAvailable = true;
    /**
     * Null until the first setStatus; getStatus reports Disconnected meanwhile.
     */
    volatile StateHandler currentState;
    /**
     * addState fills it with one handler per status; a second handler for the same status would
     * replace the first.
     */
    private final Map<ConnectionStatus, StateHandler> states = new ConcurrentHashMap<ConnectionStatus, StateHandler>();

    /**
     * Unbounded, so the offer in sendPacket never fails.
     */
    final LinkedBlockingQueue<Packet> packetQueue = new LinkedBlockingQueue<Packet>();
    /**
     * PING_ID marks the one outstanding ping; every other key is a sequence number from
     * nextSequence.
     */
    final Map<Long, PacketRequest> pendingRequests = new ConcurrentHashMap<Long, PacketRequest>();
    /**
     * Counts up from 1, so it never hands out the negative PING_ID.
     */
    final AtomicLong sequencer = new AtomicLong(0);
    final Packet pingPacket = new Packet((byte) 8);

    /** Back-off between connect attempts, in seconds. */
    int[] retryIntervals = {2, 4, 8, 16, 32, 64};
    /**
     * Index into retryIntervals; reconnect and setNetworkAvailable(true) put it back to 0, the
     * 2-second step, and set resetBackoff.
     */
    int retryIndex = 0;
    int failureCount = 0;
    boolean resetBackoff = false;
    boolean serverOverloaded = false;
    /**
     * reconnect and setNetworkAvailable(true) call notifyAll on it to wake any thread waiting on
     * it.
     */
    final Object sleepLock = new Object();

    ConnectionConfig serverConfig;
    SessionConfig imResponse;
    String serverHost;
    long heartbeatInterval;
    boolean timeSynced;
    /**
     * isReady and isServerConfigApplied both require it; cleanup clears it.
     */
    boolean configured;
    final long[] connectCosts = new long[2];
    long connectStart;
    long lastEventTime;
    long lastCheckTime;
    long lastActivity;
    long lastConnectAttempt;
    /**
     * 0 means the screen counts as on.
     */
    volatile long screenOffTime = 0;
    int netType;
    final Object timeSyncLock = new Object();
    /**
     * The last login frame written; a move to Connected clears it.
     */
    volatile ImResponse pendingLogin;

    AlarmManager alarmManager;
    /**
     * The last intent set by scheduleAlarm; cancelAlarm clears it only if it still belongs to the
     * alarm being cancelled.
     */
    PendingIntent pendingAlarmIntent;
    final Object alarmLock = new Object();
    final Alarm pingAlarm = new Alarm("AB_COMM_LLC_ACTION_PING");
    final Alarm reconnectAlarm = new Alarm("AB_COMM_LLC_ACTION_RECONNECT");

    private final SenderThread sender;
    private final ReceiverThread receiver;
    private final PingReceiver pingReceiver;
    private final NetworkMonitor2 networkMonitor;

    /**
     * Guards socket, input and output as one set, so readers and writers never see streams from
     * two different sockets.
     */
    private final Object socketLock = new Object();
    private Socket socket;
    private DataInputStream input;
    private DataOutputStream output;

    public ImConnection(Context context, Account account, int appId, PacketListener listener) {
        // Holding the application context when there is one ties the receivers registered in start
        // to the application rather than to the caller's component.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.account = account;
        this.appId = appId;
        this.listener = listener;
        // Both configs start from the account's host, and the connect timeout is 10 seconds.
        serverConfig = new ConnectionConfig(account.getHost(), 10);
        imResponse = new SessionConfig(account.getHost(), 0);

        // addState sets each handler's owner; currentState stays null until the first setStatus.
        addState(new DisconnectedState(this));
        addState(new ConnectingState(this));
        addState(new ConnectedState(this));
        addState(new AuthFailedState(this));
        addState(new LoggedInElsewhereState(this));

        // This may be null, and in that case scheduleAlarm and cancelAlarm do nothing.
        alarmManager = (AlarmManager) this.context.getSystemService(Context.ALARM_SERVICE);
        sender = new SenderThread(this);
        sender.setName("im-sender");
        receiver = new ReceiverThread(this);
        receiver.setName("im-receiver");
        pingReceiver = new PingReceiver(this);
        networkMonitor = new NetworkMonitor2(this, this.context);
        ConnectivityManager cm = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        // With no active network info at all, the network is taken as available; otherwise it
        // follows isConnected.
        networkAvailable = info == null || info.isConnected();
    }

    private void addState(StateHandler handler) {
        handler.owner = this;
        states.put(handler.getStatus(), handler);
    }

    /** Starts both threads and listens for pings and network changes. */
    public void start() {
        // Call start only once: Thread.start throws IllegalThreadStateException on a second call.
        IntentFilter ping = new IntentFilter(pingAlarm.action);
        IntentFilter net = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        net.addAction(Intent.ACTION_SCREEN_ON);
        net.addAction(Intent.ACTION_SCREEN_OFF);
        net.addAction(Intent.ACTION_USER_PRESENT);
        net.addAction(Intent.ACTION_POWER_DISCONNECTED);
        // The ping receiver is not exported because scheduleAlarm addresses its intents to this
        // package, while the network receiver takes system broadcasts.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(pingReceiver, ping, Context.RECEIVER_NOT_EXPORTED);
            context.registerReceiver(networkMonitor, net, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(pingReceiver, ping);
            context.registerReceiver(networkMonitor, net);
        }
        // The receiver is started before the sender, so it is already running when the sender
        // begins.
        receiver.start();
        sender.start();
    }

    /** Stops the threads and closes the socket; the connection cannot be started again. */
    public void stop() {
        // stopped is written before the threads are signalled and the socket is closed, so
        // anything that reads it after waking sees true.
        stopped = true;
        receiver.enqueue(1);
        sender.interrupt();
        cancelAlarm(pingAlarm);
        cancelAlarm(reconnectAlarm);
        closeSocket();
        // removeListener just returns false if the monitor was never added.
        NetworkProbe.removeListener(networkMonitor);
        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered, for example when stop runs without start; that case is only logged.
        try {
            context.unregisterReceiver(pingReceiver);
            context.unregisterReceiver(networkMonitor);
        } catch (IllegalArgumentException e) {
            Logger2.warn("Conn_2080", "receivers not registered");
        }
    }

    public ConnectionStatus getStatus() {
        // Reading the volatile once keeps the null check and the getStatus call on the same
        // handler.
        final StateHandler state = currentState;
        return state == null ? ConnectionStatus.Disconnected : state.getStatus();
    }

    public String getAccountId() {
        return account.getAccountId();
    }

    /**
     * Queues a request; it goes out while Connected and times out after timeoutMs.
     *
     * @return its sequence number
     */
    public long sendRequest(ImResponse request, int timeoutMs) {
        // The number is written into the caller's own request object, and processLogin matches
        // replies against pendingRequests by it.
        final long seq = nextSequence();
        request.setSeq(seq);
        sendPacket(new PacketRequest(request, timeoutMs, false));
        return seq;
    }

    /** Asks for a reconnect from the first back-off step. */
    public void requestReconnect() {
        sendPacket(new Packet((byte) 14));
    }

    void sendPacket(Packet packet) {
        packetQueue.offer(packet);
    }

    void setStatus(ConnectionStatus status) {
        final StateHandler next = states.get(status);
        // A missing handler or the current one is ignored, so repeating a status runs no hooks and
        // sends no StatePacket.
        if (next == null || next == currentState) {
            return;
        }
        Logger2.info("Conn_2080", "state " + currentState + " => " + next);
        final StateHandler previous = currentState;
        if (previous != null) {
            previous.onExit();
        }
        currentState = next;
        // Entering Connected ends the login wait and adopts the server heartbeat; for example, a
        // heartbeatInterval of 180000 changes maxIdleTime from 240000 to 180000 for every
        // connection.
        if (status == ConnectionStatus.Connected) {
            pendingLogin = null;
            if (heartbeatInterval > 0) {
                maxIdleTime = heartbeatInterval;
            }
            lastCheckTime = System.currentTimeMillis();
        }
        // The listener hears of the new state before the new handler's onEnter runs.
        deliver(new StatePacket(appId, status));
        next.onEnter();
    }

    long nextSequence() {
        return sequencer.incrementAndGet();
    }

    /** How long the sender may wait before the nearest pending request times out. */
    long nextTimeout() {
        // Remaining time is createdTime + timeoutMs - now: created at 10000 with a 5000 timeout,
        // at now 12000 it is 3000. An overdue entry goes negative and is clamped to 1; with
        // nothing pending the result is Long.MAX_VALUE.
        long min = Long.MAX_VALUE;
        final long now = SystemClock.elapsedRealtime();
        for (PacketRequest pr : pendingRequests.values()) {
            long left = pr.getCreatedTime() + pr.getTimeoutMs() - now;
            if (left < min) {
                min = left;
            }
        }
        return Math.max(min, 1);
    }

    /**
     * Drops timed-out requests. A timed-out ping means the session is dead; a timed-out payload
     * request is answered with a failure.
     */
    QueueResult checkQueue() {
        if (pendingRequests.isEmpty()) {
            return QueueResult.QueueIsEmpty;
        }
        QueueResult result = QueueResult.Continue;
        final long now = SystemClock.elapsedRealtime();
        // A ConcurrentHashMap iterator is weakly consistent, so it.remove is allowed while other
        // threads change the map.
        final Iterator<Map.Entry<Long, PacketRequest>> it = pendingRequests.entrySet().iterator();
        while (it.hasNext()) {
            final Map.Entry<Long, PacketRequest> entry = it.next();
            final PacketRequest pr = entry.getValue();
            // Expiry is inclusive: created at 1000 with a 500 timeout, it expires at exactly 1500.
            if (now - pr.getCreatedTime() >= pr.getTimeoutMs()) {
                it.remove();
                // One expired ping makes the whole result TimeoutOccurred; other expired entries
                // go to dispatchResponse with status 2.
                if (entry.getKey() == PING_ID) {
                    Logger2.warn("Conn_2080", "ping timed out");
                    result = QueueResult.TimeoutOccurred;
                } else {
                    dispatchResponse(entry.getKey(), 2, pr.getPayload());
                }
            }
        }
        return result;
    }

    /** Opens the socket to the configured host and starts the receiver reading it. */
    boolean connectSocket() {
        // The attempt time is recorded before any early return, so getMinWaitTime also spaces out
        // attempts that fail at once.
        connectStart = SystemClock.elapsedRealtime();
        lastConnectAttempt = connectStart;
        final String host = serverConfig.getHost();
        if (host == null || host.length() == 0) {
            return false;
        }
        // The last colon splits the host, so "host:9000" gives host and port 9000. With no colon,
        // substring(0, -1) throws, and a non-numeric port throws NumberFormatException; the
        // RuntimeException catch turns both into false.
        final int colon = host.lastIndexOf(':');
        try {
            final Socket s = new Socket();
            // Disabling Nagle's algorithm sends each small frame without waiting to batch it.
            s.setTcpNoDelay(true);
            s.connect(new InetSocketAddress(host.substring(0, colon), Integer.parseInt(host.substring(colon + 1))),
                    (int) serverConfig.getTimeoutSeconds() * 1000);
            // The streams are swapped in as a set under socketLock, so pollResponse and write
            // switch to the new socket together.
            synchronized (socketLock) {
                socket = s;
                input = new DataInputStream(s.getInputStream());
                output = new DataOutputStream(s.getOutputStream());
            }
            receiver.enqueue(0);
            return true;
        } catch (IOException | RuntimeException e) {
            Logger2.warn("Conn_2080", "connect to " + host + " failed: " + e);
            return false;
        }
    }

    /** Reads the next frame of the current socket; null once the socket is closed. */
    ImResponse pollResponse() {
        final DataInputStream in;
        // Only the stream reference is taken under the lock; the blocking read happens outside it,
        // so write and closeSocket are never held up by a waiting readInt.
        synchronized (socketLock) {
            in = input;
        }
        if (in == null) {
            return null;
        }
        try {
            // The length is big-endian, as readInt reads it, and readFully blocks until the whole
            // frame arrives or throws EOFException.
            final int length = in.readInt();
            final byte[] frame = new byte[length];
            in.readFully(frame);
            return ImResponse.parseFrom(frame);
        } catch (IOException e) {
            synchronized (socketLock) {
                // The socket is closed only if the failing stream is still current, so an error on
                // an old socket cannot tear down a newer one. It closes directly, without
                // closeSocket's enqueue(2).
                if (input == in) {
                    closeSocketLocked();
                }
            }
            return null;
        }
    }

    private boolean write(ImResponse message) {
        // The message is serialised before the lock is taken; length, body and flush then happen
        // under socketLock so frames from different threads never interleave.
        final byte[] frame = message.toByteArray();
        try {
            synchronized (socketLock) {
                if (output == null) {
                    return false;
                }
                output.writeInt(frame.length);
                output.write(frame);
                output.flush();
            }
            return true;
        } catch (IOException e) {
            Logger2.warn("Conn_2080", "write failed: " + e);
            // The error goes back to the sender as a type-3 packet carrying the exception, which
            // isFatalError treats as fatal because it is an IOException.
            sendPacket(new Packet((byte) 3, e));
            return false;
        }
    }

    boolean sendIlRequest(long seq) {
        return write(new ImResponse().setSeq(seq).setCode(CODE_IL).setAppId(appId));
    }

    boolean sendLoginRequest(long seq) {
        final ImResponse login = new ImResponse().setSeq(seq).setCode(CODE_LOGIN).setAppId(appId)
                .setAccount(account.getAccountId());
        // The token is optional, and pendingLogin is set before the write, so it holds the login
        // even if the write fails.
        if (account.getToken() != null) {
            login.setToken(account.getToken());
        }
        pendingLogin = login;
        return write(login);
    }

    boolean sendHeartbeat() {
        // Each heartbeat uses a fresh sequence and is not tracked in pendingRequests, unlike
        // sendPing.
        return write(new ImResponse().setSeq(nextSequence()).setCode(CODE_HEARTBEAT));
    }

    void sendPing() {
        // An existing ping entry is kept, so repeated pings do not restart the timeout that
        // checkQueue measures from its creation time; the frame is written either way.
        if (!pendingRequests.containsKey(PING_ID)) {
            pendingRequests.put(PING_ID, new PacketRequest());
        }
        write(new ImResponse().setSeq(PING_ID).setCode(CODE_HEARTBEAT));
    }

    void writeRequest(PacketRequest request) {
        // The request is marked sent and time-stamped only after a successful write; handleAck
        // later compares acks against that time.
        if (write(request.getPayload())) {
            request.setSent(true);
            request.updateSentTime();
        }
    }

    /**
     * Handles a frame that arrives in a session: pongs, replies to requests and pushes.
     */
    LoginResult processLogin(ImResponse resp) {
        // Checks run in this order: logged in elsewhere, then auth failure, then pong. A pong
        // returns early, so it is neither matched against pendingRequests nor delivered. Any other
        // frame may both complete a pending request and be delivered as a MessagePacket.
        if (resp.getCode() == CODE_LOGGED_IN_ELSEWHERE) {
            return LoginResult.ReloggedIn;
        }
        // A failed result with any error code other than 1008 falls through and is handled like
        // any other frame.
        if (resp.hasResponse() && !resp.getResult().isSuccess()) {
            final Error error = resp.getResult().getError();
            if (error != null && error.getCode() == ERROR_AUTH_FAILED) {
                return LoginResult.Failed;
            }
        }
        if (resp.getCode() == CODE_PONG) {
            sendPacket(new Packet((byte) 6));
            return LoginResult.Succeeded;
        }
        if (pendingRequests.containsKey(resp.getSeq())) {
            dispatchResponse(resp.getSeq(), 0, resp);
        }
        if (resp.hasInfoType()) {
            deliver(new MessagePacket(appId, resp.getInfoType(), resp.toByteArray()));
        }
        return LoginResult.Succeeded;
    }

    /** Ends a pending request: status 0 answered, 2 timed out, 3 refused while auth failed. */
    void dispatchResponse(long seq, int status, ImResponse resp) {
        // Removing an absent key does nothing, so the earlier iterator removal in checkQueue is
        // harmless; status 0 is not logged.
        pendingRequests.remove(seq);
        if (status != 0) {
            Logger2.warn("Conn_2080", "request " + seq + " ended with " + status);
        }
    }

    boolean handleAck(long seq, long sentTime, long serverTime) {
        // The request is removed and activity recorded whatever the outcome. The result is true
        // when nothing was pending, when sentTime is 0, or when sentTime is at least the last send
        // time; a request last sent at 5000 and acked with sentTime 4000 gives false.
        final PacketRequest pr = pendingRequests.remove(seq);
        updateActivity();
        return pr == null || pr.getLastSentTime() <= sentTime || sentTime == 0;
    }

    void notifyAuthFailed() {
        deliver(new FailurePacket(appId, ConnectionStatus.AuthFailed));
    }

    private void deliver(com.bralefen.comm.im.packet.Packet packet) {
        // Without a listener, packets are dropped; a throwing listener is logged so it cannot
        // break the thread that delivers.
        if (listener != null) {
            try {
                listener.onPacket(packet);
            } catch (RuntimeException e) {
                Logger2.error("Conn_2080", "listener threw: " + e);
            }
        }
    }

    boolean isFatalError(Object data) {
        return data instanceof IOException;
    }

    boolean isReady() {
        // The socket checks run under socketLock so the socket cannot be swapped out between them.
        synchronized (socketLock) {
            return socket != null && socket.isConnected() && !socket.isClosed() && configured;
        }
    }

    boolean isServerConfigApplied() {
        // True only when a session was configured for the host now in serverConfig; a changed host
        // makes it false.
        return configured && serverHost != null && serverHost.equals(serverConfig.getHost());
    }

    /** Closes the socket and forgets the session. */
    void cleanup() {
        // The session is forgotten and the ping alarm cancelled before the socket closes.
        configured = false;
        pendingRequests.remove(PING_ID);
        cancelAlarm(pingAlarm);
        closeSocket();
    }

    private void closeSocket() {
        synchronized (socketLock) {
            if (socket != null) {
                // The reading that ends with this close is ours, not a drop.
                receiver.enqueue(2);
                closeSocketLocked();
            }
        }
    }

    private void closeSocketLocked() {
        // Callers hold socketLock. All three fields are nulled even if close throws, so later
        // reads and writes find no socket.
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
            Logger2.warn("Conn_2080", "close: " + e);
        }
        socket = null;
        input = null;
        output = null;
    }

    void reconnect() {
        // Both branches restart back-off at 2 seconds. When already Disconnected there is no
        // transition to run, so waiters on sleepLock are woken and a type-2 packet is queued
        // instead.
        resetBackoff = true;
        retryIndex = 0;
        if (getStatus() != ConnectionStatus.Disconnected) {
            setStatus(ConnectionStatus.Disconnected);
        } else {
            synchronized (sleepLock) {
                sleepLock.notifyAll();
            }
            sendPacket(new Packet((byte) 2));
        }
    }

    /** Keeps at least one second between two connect attempts. */
    int getMinWaitTime() {
        final long since = SystemClock.elapsedRealtime() - lastConnectAttempt;
        // A last attempt 400 ms ago gives 600; 1000 ms or more gives 0.
        return since >= 1000 ? 0 : (int) (1000 - since);
    }

    void updateActivity() {
        lastActivity = SystemClock.elapsedRealtime();
    }

    boolean hasNetwork() {
        return networkAvailable;
    }

    boolean isSleeping() {
        // Screen off at 100000 and now 400000 gives 300000, which is more than 240000, so it
        // reports sleeping.
        return screenOffTime > 0 && SystemClock.elapsedRealtime() - screenOffTime > maxIdleTime;
    }

    void setNetworkAvailable(boolean available) {
        networkAvailable = available;
        // Gaining the network wakes waiters and restarts back-off just as reconnect does when
        // Disconnected; losing it only queues a type-4 packet.
        if (available) {
            retryIndex = 0;
            resetBackoff = true;
            synchronized (sleepLock) {
                sleepLock.notifyAll();
            }
            sendPacket(new Packet((byte) 2));
        } else {
            sendPacket(new Packet((byte) 4));
        }
    }

    /** 1 2G, 2 3G, 3 Wi-Fi, 4 Ethernet, 5 4G. */
    int resolveNetType(int type, int subType) {
        // Wi-Fi and Ethernet are decided by type alone. Otherwise the subtype decides: LTE and NR
        // give 5, the four listed older types give 1, and any other subtype, including unknown,
        // gives 2.
        if (type == ConnectivityManager.TYPE_WIFI) {
            return 3;
        }
        if (type == ConnectivityManager.TYPE_ETHERNET) {
            return 4;
        }
        switch (subType) {
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_NR:
                return 5;
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                return 1;
            default:
                return 2;
        }
    }

    void scheduleAlarm(Alarm alarm, long delayMs) {
        // scheduleAlarm replaces any earlier schedule of the same alarm. Using action.hashCode()
        // as the request code gives each action one PendingIntent slot, and FLAG_UPDATE_CURRENT
        // swaps in the new extra. ELAPSED_REALTIME_WAKEUP counts time in deep sleep and wakes the
        // device; set is inexact from API 19, so the alarm may fire late.
        if (alarmManager == null) {
            return;
        }
        synchronized (alarmLock) {
            if (alarm.intent != null) {
                alarmManager.cancel(alarm.intent);
            }
            // setPackage limits the broadcast to this app, which matches the non-exported ping
            // receiver.
            final Intent intent = new Intent(alarm.action).setPackage(context.getPackageName());
            intent.putExtra("scheduled_time_id", alarmIds.incrementAndGet());
            alarm.intent = PendingIntent.getBroadcast(context, alarm.action.hashCode(), intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delayMs, alarm.intent);
            pendingAlarmIntent = alarm.intent;
        }
    }

    void cancelAlarm(Alarm alarm) {
        // Cancelling an alarm that was never scheduled does nothing.
        if (alarmManager == null) {
            return;
        }
        synchronized (alarmLock) {
            if (alarm.intent != null) {
                alarmManager.cancel(alarm.intent);
                if (pendingAlarmIntent == alarm.intent) {
                    pendingAlarmIntent = null;
                }
                alarm.intent = null;
            }
        }
    }
}
