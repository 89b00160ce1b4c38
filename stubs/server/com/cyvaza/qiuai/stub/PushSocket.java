// Stand-in server for the app's backend: the push socket. Frames both ways are a 4-byte big-endian length and
// UTF-8 text. The client opens with {"s":"jyqiuai","token":...} and sends "h" when idle; replies that carry
// "cmd" are dropped by the client, events go out as "{N}text".
package com.cyvaza.qiuai.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class PushSocket {
    private final ServerSocket server;
    private final Store store;
    private final Map<Integer, Set<Conn>> conns = new ConcurrentHashMap<>();
    private final Set<Socket> sockets = ConcurrentHashMap.newKeySet();

    PushSocket(Store store) {
        this.store = store;
        try {
            server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        store.pusher = this::push;
        store.connected = uid -> !conns.getOrDefault(uid, Collections.<Conn>emptySet()).isEmpty();
        daemon(this::accept);
    }

    int getPort() {
        return server.getLocalPort();
    }

    void close() {
        try {
            server.close();
        } catch (IOException ignored) {
        }
        for (Socket s : sockets) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "stub-push");
        t.setDaemon(true);
        t.start();
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                sockets.add(s);
                daemon(() -> serve(s));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket s) {
        int uid = -1;
        Conn c = null;
        try (Socket socket = s) {
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            c = new Conn(new DataOutputStream(socket.getOutputStream()));
            JSONObject hello = JSON.parseObject(read(in));
            if (hello != null && "jyqiuai".equals(hello.getString("s"))) uid = store.uidOfToken(hello.getString("token"));
            if (uid < 0) return; // unknown token: drop the connection
            conns.computeIfAbsent(uid, k -> ConcurrentHashMap.newKeySet()).add(c);
            c.send("{\"cmd\":\"login\",\"status\":1}");
            while (true) if ("h".equals(read(in))) c.send("{\"cmd\":\"h\"}");
        } catch (IOException | RuntimeException e) {
            // closed by either side, or a bad frame
        } finally {
            if (uid >= 0) conns.get(uid).remove(c);
            sockets.remove(s);
        }
    }

    static String read(DataInputStream in) throws IOException {
        int n = in.readInt();
        if (n < 0 || n > (1 << 20)) throw new IOException("bad frame length " + n);
        byte[] b = new byte[n];
        in.readFully(b);
        return new String(b, StandardCharsets.UTF_8);
    }

    private void push(int uid, String text) {
        for (Conn c : conns.getOrDefault(uid, Collections.<Conn>emptySet())) c.send(text);
    }

    private static final class Conn {
        final DataOutputStream out;

        Conn(DataOutputStream out) {
            this.out = out;
        }

        synchronized void send(String text) {
            try {
                byte[] b = text.getBytes(StandardCharsets.UTF_8);
                out.writeInt(b.length);
                out.write(b);
                out.flush();
            } catch (IOException ignored) {
                // the reader side notices the closed socket
            }
        }
    }
}
