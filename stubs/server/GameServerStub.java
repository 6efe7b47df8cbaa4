// Stand-in for the game's servers (the HTTP meta server and the TCP game gateway), which can't be
// had.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A plain stand-in for the game's two servers, answering the client's entry path from a small
 * in-memory state (StubWorld):
 * <ul>
 * <li>the HTTP meta server under /q/h: the update check before the login screen (r=1, answered
 * with the version reply), the server list after the login (r=2), register (r=4); and the files
 * that the version reply names under /res and /apk;</li>
 * <li>the TCP game gateway: login (r=60, answered with the region list 59 and then with 60), zone
 * login (r=54), deleting a character (r=64), new character (r=63), session (r=65), entering the map (r=13),
 * the command sync (r=15), the poll (r=0, or r=12 with the moves made meanwhile), the daily
 * login rewards (r=109) and leaving the map (r=18).</li>
 * </ul>
 * Settings, from the arguments {@code [host [httpPort [tcpPort]]]} or else the system properties
 * stub.host, stub.httpPort and stub.tcpPort: the host that the server list and the region list
 * tell the client to connect to (default 127.0.0.1), and the ports (default 10168 and 9111; the
 * client dials 9111 for the gateway unless its setting game.tcpPort names another). Port 0 takes a free port.
 * The system property stub.level is the level new characters start at (default 1), for trying
 * what needs a higher one (a farm from 20, a country from 30).
 * stub.hp, when set, the hit points they start with (0: dead, as after a lost battle).
 * stub.resVersion=N publishes resource version N and its patch, stub.apkVersion=A.B a client of version A.B.
 * Start on its own: {@code java -cp target/classes server.GameServerStub [host [httpPort [tcpPort]]]};
 * from a launcher or a test: {@code new GameServerStub(host, http, tcp).start()} and {@code stop()}.
 */
public final class GameServerStub {
    public static final String DEFAULT_HOST = "127.0.0.1";
    public static final int DEFAULT_HTTP_PORT = 10168;
    public static final int DEFAULT_TCP_PORT = 9111;
    /** The name of the one server and region the stand-in reports. */
    static final String REGION_NAME = "Stand-in";

    final String host;
    final StubWorld world = new StubWorld();
    private final int httpPort;
    private final int tcpPort;
    private HttpServer http;
    private ServerSocket gateway;
    private final Set<Socket> sockets = ConcurrentHashMap.newKeySet();
    /** The connection of each character in play, by character id; callers hold the world's lock. */
    private final Map<Integer, GatewaySession> online = new HashMap<Integer, GatewaySession>();

    public GameServerStub(String host, int httpPort, int tcpPort) {
        this.host = host;
        this.httpPort = httpPort;
        this.tcpPort = tcpPort;
    }

    public static GameServerStub fromSettings(String[] args) {
        String host = args.length > 0 ? args[0] : System.getProperty("stub.host", DEFAULT_HOST);
        int httpPort = args.length > 1 ? Integer.parseInt(args[1]) : Integer.getInteger("stub.httpPort", DEFAULT_HTTP_PORT);
        int tcpPort = args.length > 2 ? Integer.parseInt(args[2]) : Integer.getInteger("stub.tcpPort", DEFAULT_TCP_PORT);
        return new GameServerStub(host, httpPort, tcpPort);
    }

    public static void main(String[] args) throws Exception {
        GameServerStub stub = fromSettings(args);
        stub.start();
        System.out.println("stand-in game server: HTTP on port " + stub.httpPort() + ", gateway on port " + stub.tcpPort()
                + ", reporting host " + stub.host);
        Thread.currentThread().join();
    }

    /** Listens on all addresses of this machine. */
    public synchronized void start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(httpPort), 0);
        http.createContext("/q/h", this::meta);
        http.createContext("/res", this::download);
        http.createContext("/apk", this::download);
        http.start();
        gateway = new ServerSocket(tcpPort);
        ServerSocket listening = gateway;
        Thread accepting = new Thread(() -> accept(listening), "stand-in gateway");
        accepting.setDaemon(true);
        accepting.start();
        Thread clock = new Thread(() -> tick(listening), "stand-in clock");
        clock.setDaemon(true);
        clock.start();
    }

    /** Once a second while the gateway listens: the duel rounds whose time is up are played and sent (Battles.overdue). */
    private void tick(ServerSocket listening) {
        while (!listening.isClosed()) {
            try {
                Thread.sleep(1000);
                synchronized (world) {
                    if (world.battles.overdue(world)) {
                        world.chat.deliver(this);
                    }
                }
            } catch (InterruptedException | IOException e) {
                return;
            }
        }
    }

    /** Closes both servers and every open connection; the state is kept. */
    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
        if (gateway != null) {
            close(gateway);
            gateway = null;
        }
        for (Socket socket : sockets) {
            close(socket);
        }
    }

    public synchronized int httpPort() {
        return http.getAddress().getPort();
    }

    public synchronized int tcpPort() {
        return gateway.getLocalPort();
    }

    /**
     * Sends a frame to the connection of the character, as MessageDecoder reads it: frame type 0 is
     * a game reply, 3 a chat batch (GameProtocol.processChatMessages). The caller holds the world's
     * lock. False when the character has no connection.
     */
    boolean send(int heroId, int frameType, byte[] payload) {
        GatewaySession session = online.get(heroId);
        return session != null && session.send(frameType, payload);
    }

    /** The connection now plays the character (null: none); called with the world's lock held. */
    void play(GatewaySession session, Integer before, Integer heroId) {
        if (before != null) {
            online.remove(before, session);
        }
        if (heroId != null) {
            online.put(heroId, session);
        }
    }

    /** One HTTP GET of the client's BackgroundFetcher: the query names the request. */
    private void meta(HttpExchange exchange) throws IOException {
        Map<String, String> request = query(exchange.getRequestURI().getRawQuery());
        String id = request.getOrDefault("r", "");
        byte[] body;
        synchronized (world) {
            switch (id) {
                case "1":
                    body = Replies.version("http://" + host + ":" + httpPort());
                    break;
                case "2":
                    body = Replies.serverList(REGION_NAME, host);
                    break;
                case "4":
                    body = Replies.register(world.register(request.get("un"), request.get("pwd")) != null);
                    break;
                default:
                    body = null;
                    break;
            }
        }
        if (body == null) {
            System.err.println("stand-in server: no answer for HTTP r=" + id);
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        // BackgroundFetcher keeps a body only of this type; any other it fetches once more and drops.
        exchange.getResponseHeaders().set("Content-Type", "audio/midi");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A file that the version reply names (Replies.published): HEAD gives its size alone, GET the file. */
    private void download(HttpExchange exchange) throws IOException {
        byte[] body = Replies.published(exchange.getRequestURI().getPath());
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
        exchange.sendResponseHeaders(200, head ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!head) {
                out.write(body);
            }
        }
    }

    private void accept(ServerSocket listening) {
        while (!listening.isClosed()) {
            Socket socket;
            try {
                socket = listening.accept();
            } catch (IOException e) {
                // closed by stop()
                return;
            }
            sockets.add(socket);
            Thread serving = new Thread(() -> serve(socket), "stand-in session");
            serving.setDaemon(true);
            serving.start();
        }
    }

    /**
     * Reads the client's frames (the payload length, then the query string that StringEncoder
     * wrote in the platform charset) and writes each reply in the frame that MessageDecoder reads:
     * the length of the whole frame with its 5 header bytes, type 0 (a game reply), the reply.
     */
    private void serve(Socket socket) {
        GatewaySession session = null;
        try (Socket open = socket) {
            open.setTcpNoDelay(true);
            DataInputStream in = new DataInputStream(new BufferedInputStream(open.getInputStream()));
            session = new GatewaySession(this, new DataOutputStream(new BufferedOutputStream(open.getOutputStream())));
            while (true) {
                byte[] request = new byte[in.readInt()];
                in.readFully(request);
                synchronized (world) {
                    byte[] reply = session.answer(query(new String(request)));
                    if (reply != null) {
                        session.send(0, reply);
                    }
                }
            }
        } catch (IOException | RuntimeException e) {
            // the client went away, stop() closed the socket, or the frame was not one
        } finally {
            sockets.remove(socket);
            if (session != null) {
                synchronized (world) {
                    session.close();
                }
            }
        }
    }

    /**
     * The parts of a query string by name. The client sends values unescaped and in shuffled
     * order, with its sequence (s) and signature (migusig), which the stand-in does not check.
     */
    static Map<String, String> query(String text) {
        Map<String, String> values = new HashMap<String, String>();
        if (text != null) {
            for (String part : text.split("&")) {
                int equals = part.indexOf('=');
                if (equals > 0) {
                    values.putIfAbsent(part.substring(0, equals), part.substring(equals + 1));
                }
            }
        }
        return values;
    }

    private static void close(Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException e) {
            // already closed
        }
    }
}
