/*
 * Stand-in for the app's IM server (not here). A TCP server on 127.0.0.1 that speaks the client's
 * framing (4-byte big-endian length + one serialized Messages.ImResponse) and protocol: handshake
 * "il" -> 200009 with the heartbeat interval, login -> 200001 with the server config (sign-in is
 * plain: any non-empty token is accepted, an empty one is refused with error 1008), heartbeat and
 * ping -> pong, chat rooms (join/quit with member join/quit notices) and relay of each chat message
 * to the room's members. A second login of an account tells the first session it is logged in
 * elsewhere. Tests start it with ImServer.start(), which points the app at it through the system
 * property "toutiao.im" ("127.0.0.1:port").
 */
package stubserver;

import com.bralefen.comm.conn.protocol.Messages;
import com.bralefen.comm.conn.protocol.Messages.ImResponse;
import com.bralefen.comm.im.ImConnection;
import com.google.protobuf.micro.ByteStringMicro;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicInteger;

public class ImServer {

    public static final String SETTING = "toutiao.im";

    private final ServerSocket serverSocket;
    /** Heartbeat interval told to clients in the handshake, in ms. */
    public volatile long heartbeatInterval = 30000;
    /** Logged-in sessions by account id. */
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Set<Session> all = new CopyOnWriteArraySet<>();
    /** Members of each room. */
    private final Map<String, Set<Session>> rooms = new ConcurrentHashMap<>();
    /** Heartbeats (and pings) received per account, for tests that check the client's timing. */
    public final Map<String, AtomicInteger> heartbeats = new ConcurrentHashMap<>();
    /** Successful logins per account. */
    public final Map<String, AtomicInteger> logins = new ConcurrentHashMap<>();

    private volatile boolean running = true;
    private static volatile ImServer current;

    public ImServer(int port) throws IOException {
        serverSocket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(this::acceptLoop, "im-server");
        accept.setDaemon(true);
        accept.start();
    }

    /** Starts a server on a free port and points the app at it. */
    public static ImServer start() throws IOException {
        ImServer server = new ImServer(0);
        System.setProperty(SETTING, server.address());
        current = server;
        return server;
    }

    /** The server started last (for the HTTP API's chat.send, which relays through it). */
    public static ImServer current() {
        return current;
    }

    public String address() {
        return "127.0.0.1:" + serverSocket.getLocalPort();
    }

    public void stop() {
        running = false;
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        dropAll();
        System.clearProperty(SETTING);
        if (current == this) {
            current = null;
        }
    }

    /** Closes every client's socket, as a network drop would. */
    public void dropAll() {
        for (Session s : all) {
            s.close();
        }
    }

    public int memberCount(String roomId) {
        Set<Session> members = rooms.get(roomId);
        return members == null ? 0 : members.size();
    }

    /** Sends a chat message (JSON text) from a sender to every member of the room. */
    public void relay(String roomId, String sender, String content) {
        Set<Session> members = rooms.get(roomId);
        if (members == null) {
            return;
        }
        for (Session member : members) {
            member.send(chatroom(100, roomId).setSender(sender)
                    .setContent(ByteStringMicro.copyFromUtf8(content))
                    .setRegisteredCount(members.size()));
        }
    }

    private void acceptLoop() {
        while (running) {
            try {
                Socket socket = serverSocket.accept();
                Session session = new Session(socket);
                all.add(session);
                Thread t = new Thread(session::readLoop, "im-session");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private ImResponse chatroom(int payloadType, String roomId) {
        Set<Session> members = rooms.get(roomId);
        return new ImResponse().setCode(ImConnection.CODE_CHATROOM_PUSH).setInfoType("chatroom")
                .setPayloadType(payloadType).setRoomId(roomId)
                .setMemberCount(members == null ? 0 : members.size());
    }

    private static Messages.Result ok() {
        return new Messages.Result().setSuccess(true);
    }

    private final class Session {
        final Socket socket;
        final DataOutputStream out;
        volatile String account;

        Session(Socket socket) throws IOException {
            this.socket = socket;
            this.out = new DataOutputStream(socket.getOutputStream());
        }

        void readLoop() {
            try {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                while (true) {
                    byte[] frame = new byte[in.readInt()];
                    in.readFully(frame);
                    handle(ImResponse.parseFrom(frame));
                }
            } catch (IOException e) {
                // closed
            } finally {
                close();
            }
        }

        void handle(ImResponse req) {
            switch (req.getCode()) {
                case ImConnection.CODE_IL:
                    send(new ImResponse().setSeq(req.getSeq()).setCode(ImConnection.CODE_IL_REPLY)
                            .setResult(ok().setTimeSync(new Messages.TimeSync()
                                    .setHeartbeatInterval(heartbeatInterval)
                                    .setServerTime(System.currentTimeMillis()))));
                    break;
                case ImConnection.CODE_LOGIN:
                    login(req);
                    break;
                case ImConnection.CODE_HEARTBEAT:
                    if (account != null) {
                        heartbeats.computeIfAbsent(account, k -> new AtomicInteger()).incrementAndGet();
                    }
                    send(new ImResponse().setSeq(req.getSeq()).setCode(ImConnection.CODE_PONG));
                    break;
                case ImConnection.CODE_CHATROOM:
                    if (account != null) {
                        chatroomRequest(req);
                    }
                    break;
                default:
                    break;
            }
        }

        void login(ImResponse req) {
            ImResponse reply = new ImResponse().setSeq(req.getSeq()).setCode(ImConnection.CODE_LOGIN_REPLY);
            if (req.getAccount().isEmpty() || req.getToken().isEmpty()) {
                send(reply.setResult(new Messages.Result().setSuccess(false).setError(new Messages.Error()
                        .setCode(ImConnection.ERROR_AUTH_FAILED).setMessage("auth failed"))));
                return;
            }
            account = req.getAccount();
            Session previous = sessions.put(account, this);
            if (previous != null && previous != this) {
                previous.send(new ImResponse().setCode(ImConnection.CODE_LOGGED_IN_ELSEWHERE));
                previous.account = null;
                previous.close();
            }
            logins.computeIfAbsent(account, k -> new AtomicInteger()).incrementAndGet();
            send(reply.setResult(ok().setServerConfig(new Messages.ServerConfig()
                    .setHost(address()).setTimeoutSeconds(System.currentTimeMillis() / 1000))));
        }

        void chatroomRequest(ImResponse req) {
            String roomId = req.getRoomId();
            switch (req.getPayloadType()) {
                case 103: {
                    Set<Session> members = rooms.computeIfAbsent(roomId, k -> new CopyOnWriteArraySet<>());
                    members.add(this);
                    send(chatroom(103, roomId).setSeq(req.getSeq()).setResult(ok())
                            .setContent(ByteStringMicro.copyFromUtf8("{\"type\":14,\"text\":\"welcome\"}")));
                    notice(201, roomId);
                    break;
                }
                case 101: {
                    leave(roomId);
                    send(chatroom(101, roomId).setSeq(req.getSeq()).setResult(ok()));
                    break;
                }
                case 100:
                    relay(roomId, account, req.getContent().toStringUtf8());
                    break;
                default:
                    break;
            }
        }

        /** Tells the other members of the room that this one joined (201) or quit (202). */
        void notice(int payloadType, String roomId) {
            Set<Session> members = rooms.get(roomId);
            if (members == null) {
                return;
            }
            for (Session member : members) {
                if (member != this) {
                    member.send(chatroom(payloadType, roomId).addMembers(account == null ? "" : account));
                }
            }
        }

        void leave(String roomId) {
            Set<Session> members = rooms.get(roomId);
            if (members != null && members.remove(this)) {
                notice(202, roomId);
            }
        }

        void send(ImResponse message) {
            byte[] frame = message.toByteArray();
            synchronized (out) {
                try {
                    out.writeInt(frame.length);
                    out.write(frame);
                    out.flush();
                } catch (IOException e) {
                    close();
                }
            }
        }

        void close() {
            if (!all.remove(this)) {
                return;
            }
            List<String> joined = new ArrayList<>();
            for (Map.Entry<String, Set<Session>> room : rooms.entrySet()) {
                if (room.getValue().contains(this)) {
                    joined.add(room.getKey());
                }
            }
            for (String roomId : joined) {
                leave(roomId);
            }
            if (account != null) {
                sessions.remove(account, this);
            }
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
