package backend;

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
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the travel push server, which can't be had: a small WebSocket endpoint (RFC 6455,
 * unfragmented frames) on this machine. A client connects to {@code ws://127.0.0.1:PORT/wss/LOGIN};
 * each text it sends (the heartbeat) is answered with {"type":-1,"result":0}; {@link #push} sends a
 * text to every client that is connected; a close is answered with a close.
 */
public final class PushSocket {

    private static final String GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";
    static final String BEAT_ANSWER = "{\"type\":-1,\"result\":0}";

    private final ServerSocket server;
    private final List<Client> clients = new CopyOnWriteArrayList<>();

    private PushSocket() throws IOException {
        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
    }

    public static PushSocket start() throws IOException {
        PushSocket push = new PushSocket();
        Thread accept = new Thread(push::acceptLoop, "push-accept");
        accept.setDaemon(true);
        accept.start();
        return push;
    }

    /** The address a client with the given login package connects to. */
    public String url(String login) {
        return "ws://127.0.0.1:" + server.getLocalPort() + "/wss/" + login;
    }

    /** The clients connected now. */
    public int connected() {
        return clients.size();
    }

    /** Sends the text to every connected client. */
    public void push(String text) throws IOException {
        for (Client c : clients) c.send(0x1, text.getBytes(StandardCharsets.UTF_8));
    }

    public void stop() throws IOException {
        server.close();
        for (Client c : clients) c.socket.close();
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Thread t = new Thread(() -> serve(socket), "push-client");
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
            String key = null;
            for (String line; !(line = readLine(in)).isEmpty(); ) {
                if (line.toLowerCase().startsWith("sec-websocket-key:")) key = line.substring(18).trim();
            }
            if (key == null) {
                socket.close();
                return;
            }
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + GUID).getBytes(StandardCharsets.US_ASCII)));
            clients.add(client);
            client.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            DataInputStream data = new DataInputStream(in);
            while (true) {
                int opcode = data.readUnsignedByte() & 0x0F;
                int second = data.readUnsignedByte();
                long length = second & 0x7F;
                if (length == 126) length = data.readUnsignedShort();
                else if (length == 127) length = data.readLong();
                byte[] mask = new byte[4];
                // Unmasked client frames are read here as if their mask were all zeros, unlike RFC
                // 6455, under which a server must close the connection when a client frame arrives
                // without a mask.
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
                    client.send(0x1, BEAT_ANSWER.getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (IOException | NoSuchAlgorithmException e) {
            // the client went away
        } finally {
            clients.remove(client);
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (int b; (b = in.read()) != -1 && b != '\n'; ) if (b != '\r') sb.append((char) b);
        return sb.toString();
    }

    private static final class Client {
        final Socket socket;

        Client(Socket socket) {
            this.socket = socket;
        }

        synchronized void write(byte[] bytes) throws IOException {
            OutputStream out = socket.getOutputStream();
            out.write(bytes);
            out.flush();
        }

        /** A server frame: final, unmasked. */
        void send(int opcode, byte[] payload) throws IOException {
            int n = payload.length;
            // Only the 7-bit and 16-bit length forms are written here, unlike RFC 6455, which
            // sends payloads of 65536 bytes or more with the 127 marker and a 64-bit length.
            byte[] head = n < 126 ? new byte[]{(byte) (0x80 | opcode), (byte) n}
                    : new byte[]{(byte) (0x80 | opcode), 126, (byte) (n >> 8), (byte) n};
            byte[] frame = new byte[head.length + n];
            System.arraycopy(head, 0, frame, 0, head.length);
            System.arraycopy(payload, 0, frame, head.length, n);
            write(frame);
        }
    }
}
