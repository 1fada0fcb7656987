package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the chat server's socket, which can't be had: a WebSocket endpoint (RFC 6455,
 * unfragmented frames) on this machine at {@code ws://127.0.0.1:PORT/reim-im/ws}. Its root is the
 * setting {@value #SETTING}, which the chat client (XYWsManager) reads before the server root.
 * Each text frame is one JSON packet whose cmd says what it is, as the client writes and reads them:
 * 1 login {token, fid, clientId}: answered {cmd 1, code 10200} when the token is a signed-in
 * session of the user fid, else {cmd 1, code 401}; 2 ready {fid}: answered {cmd 2, code 10200}
 * after a login (else 401), then the work notices kept for the user follow; 3 a chat message, sent
 * to each logged-in socket of its receivers (a receiver with none fetches it over HTTP later);
 * 4 a work notice, sent to the user's ready sockets or kept until one is ready. The client's
 * heartbeat pings are answered with pongs, a close with a close.
 */
public final class ChatSocket {

    public static final String SETTING = "galaxy.backend.chat";
    static final String PATH = "/reim-im/ws";
    private static final String GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";

    private final Store store;
    private final ServerSocket server;
    private final List<Client> clients = new CopyOnWriteArrayList<>();
    /** user id -> the work notices kept until a socket of the user is ready. */
    private final Map<String, List<Map<String, Object>>> kept = new HashMap<>();

    private ChatSocket(Store store) throws IOException {
        this.store = store;
        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
    }

    static ChatSocket start(Store store) throws IOException {
        ChatSocket chat = new ChatSocket(store);
        Thread accept = new Thread(chat::acceptLoop, "chat-accept");
        accept.setDaemon(true);
        accept.start();
        return chat;
    }

    /** The socket's root, without the path. */
    public String root() {
        return "ws://127.0.0.1:" + server.getLocalPort();
    }

    /** Whether a socket of the user has logged in and sent ready. */
    public boolean ready(String userId) {
        for (Client c : clients) if (c.ready && userId.equals(c.userId)) return true;
        return false;
    }

    public void stop() throws IOException {
        server.close();
        for (Client c : clients) c.socket.close();
    }

    /** A chat message (cmd 3) to each logged-in socket of the receivers. */
    void deliver(Map<String, Object> message, Collection<String> receivers) {
        Map<String, Object> packet = new LinkedHashMap<>(message);
        packet.put("cmd", 3);
        String text = Backend.GSON.toJson(packet);
        for (Client c : clients) if (c.userId != null && receivers.contains(c.userId)) c.sendText(text);
    }

    /** A work notice (cmd 4) to the user's ready sockets, kept until one is ready when he has none. */
    void notice(String userId, Map<String, Object> notice) {
        Map<String, Object> packet = new LinkedHashMap<>(notice);
        packet.put("cmd", 4);
        synchronized (kept) {
            if (!ready(userId)) {
                kept.computeIfAbsent(userId, k -> new ArrayList<>()).add(packet);
                return;
            }
        }
        String text = Backend.GSON.toJson(packet);
        for (Client c : clients) if (c.ready && userId.equals(c.userId)) c.sendText(text);
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Thread t = new Thread(() -> serve(socket), "chat-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        Client client = new Client(socket);
        try {
            InputStream in = socket.getInputStream();
            String request = readLine(in);
            String key = null;
            for (String line; !(line = readLine(in)).isEmpty(); ) {
                if (line.toLowerCase().startsWith("sec-websocket-key:")) key = line.substring(18).trim();
            }
            String[] parts = request.split(" ");
            if (key == null || parts.length < 2 || !parts[1].split("\\?")[0].equals(PATH)) {
                client.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + GUID).getBytes(StandardCharsets.US_ASCII)));
            client.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            clients.add(client);
            DataInputStream data = new DataInputStream(in);
            while (true) {
                int opcode = data.readUnsignedByte() & 0x0F;
                int second = data.readUnsignedByte();
                long length = second & 0x7F;
                if (length == 126) length = data.readUnsignedShort();
                else if (length == 127) length = data.readLong();
                byte[] mask = new byte[4];
                if ((second & 0x80) != 0) data.readFully(mask);
                byte[] payload = new byte[(int) length];
                data.readFully(payload);
                for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i % 4];
                if (opcode == 0x8) {
                    client.send(0x8, payload);
                    break;
                } else if (opcode == 0x9) {
                    client.send(0xA, payload);
                } else if (opcode == 0x1) {
                    packet(client, JsonParser.parseString(new String(payload, StandardCharsets.UTF_8)).getAsJsonObject());
                }
            }
        } catch (IOException | NoSuchAlgorithmException | RuntimeException e) {
            // the client went away, or sent what is not a packet
        } finally {
            clients.remove(client);
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** A packet from the client: login or ready. */
    private void packet(Client client, JsonObject in) {
        int cmd = in.has("cmd") ? in.get("cmd").getAsInt() : 0;
        String fid = in.has("fid") && !in.get("fid").isJsonNull() ? in.get("fid").getAsString() : null;
        if (cmd == 1) {
            Store.Session session;
            synchronized (store) {
                session = store.session(in.has("token") && !in.get("token").isJsonNull() ? in.get("token").getAsString() : null);
                if (session != null && store.expired(session)) session = null;
            }
            boolean ok = session != null && session.user.id.equals(fid);
            client.userId = ok ? fid : null;
            client.ready = false;
            client.sendText(answer(1, ok ? Replies.ZT_LOGIN_OK : 401, ok ? "success" : "未登录"));
        } else if (cmd == 2) {
            boolean ok = client.userId != null && client.userId.equals(fid);
            client.sendText(answer(2, ok ? Replies.ZT_LOGIN_OK : 401, ok ? "success" : "未登录"));
            if (!ok) return;
            List<Map<String, Object>> waiting;
            synchronized (kept) {
                client.ready = true;
                waiting = kept.remove(fid);
            }
            if (waiting != null) for (Map<String, Object> notice : waiting) client.sendText(Backend.GSON.toJson(notice));
        }
    }

    private static String answer(int cmd, int code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("cmd", cmd);
        m.put("code", code);
        m.put("body", message);
        return Backend.GSON.toJson(m);
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (int b; (b = in.read()) != -1 && b != '\n'; ) if (b != '\r') sb.append((char) b);
        return sb.toString();
    }

    private static final class Client {
        final Socket socket;
        volatile String userId;
        volatile boolean ready;

        Client(Socket socket) {
            this.socket = socket;
        }

        synchronized void write(byte[] bytes) throws IOException {
            OutputStream out = socket.getOutputStream();
            out.write(bytes);
            out.flush();
        }

        void sendText(String text) {
            try {
                send(0x1, text.getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                // gone: its reader ends and drops it
            }
        }

        /** A server frame: final, unmasked. */
        void send(int opcode, byte[] payload) throws IOException {
            int n = payload.length;
            byte[] head = n < 126 ? new byte[]{(byte) (0x80 | opcode), (byte) n}
                    : n < 65536 ? new byte[]{(byte) (0x80 | opcode), 126, (byte) (n >> 8), (byte) n}
                    : new byte[]{(byte) (0x80 | opcode), 127, 0, 0, 0, 0, (byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n};
            byte[] frame = new byte[head.length + n];
            System.arraycopy(head, 0, frame, 0, head.length);
            System.arraycopy(payload, 0, frame, head.length, n);
            write(frame);
        }
    }
}
