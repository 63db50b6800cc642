/*
 * Stand-in server, the live-feed WebSocket (wss://live-socket.example/websocket/<authtoken>, read by
 * Common.EmptyClient / EmptyClientOsm). It has its own address, 127.0.0.2:443 (stubs/hosts maps
 * live-socket.example there), because the JDK's HttpsServer on 127.0.0.1:443 can't hand a
 * connection over to a WebSocket. Exchange: the client sends [3, "cid_uid", "|@|imei"] and gets a
 * key; it sends [5, imei, key, "a"] and gets the vehicle's positions, one [{Lat, Long, T (epoch
 * seconds), S (speed), Sts}] a second. An unknown token closes the socket; an imei not of the user's company gets a plain text
 * message, which the client shows as "no data".
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.DefaultSSLWebSocketServerFactory;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

final class LiveSocket extends WebSocketServer {

    /** Sts: R running, I idle, anything else stopped (LiveMapModelSocket's pins). */
    private static final Map<String, String> STATUS = Map.of("moving", "R", "idle", "I");

    private final Map<WebSocket, JsonObject> users = new ConcurrentHashMap<>();
    private final Map<WebSocket, String> keys = new ConcurrentHashMap<>();
    private final ScheduledExecutorService feed = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "standin-live-feed");
        t.setDaemon(true);
        return t;
    });

    LiveSocket(InetSocketAddress address, SSLContext ssl) {
        super(address);
        setWebSocketFactory(new DefaultSSLWebSocketServerFactory(ssl));
        setReuseAddr(true);
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String path = handshake.getResourceDescriptor();
        String token = path.substring(path.lastIndexOf('/') + 1);
        JsonObject user;
        synchronized (Data.class) {
            user = Data.session(token);
        }
        if (!path.startsWith("/websocket/") || user == null) {
            conn.close(4003, "Invalid token");
            return;
        }
        users.put(conn, user);
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        JsonObject user = users.get(conn);
        if (user == null) return;
        JsonArray msg = JsonParser.parseString(message).getAsJsonArray();
        int code = msg.get(0).getAsInt();
        if (code == 3) {
            String key = UUID.randomUUID().toString();
            keys.put(conn, key);
            conn.send(key);
        } else if (code == 5) {
            String imei = msg.get(1).getAsString();
            if (!msg.get(2).getAsString().equals(keys.get(conn))) {
                conn.close(4001, "Invalid key");
                return;
            }
            JsonObject vehicle;
            JsonObject company;
            synchronized (Data.class) {
                vehicle = Data.first("vehicles", "imei", imei);
                company = vehicle == null ? null : Data.first("companies", "cid", Data.str(vehicle, "cid"));
            }
            if (vehicle == null || !Data.str(vehicle, "cid").equals(Data.str(user, "cid"))) {
                conn.send("No live data for this vehicle");
                return;
            }
            JsonArray track = vehicle.getAsJsonArray("track");
            int from = "moving".equals(Data.str(vehicle, "state")) ? 0 : track.size() - 1;
            for (int i = from; i < track.size(); i++) {
                JsonArray pt = track.get(i).getAsJsonArray();
                JsonObject o = new JsonObject();
                o.add("Lat", pt.get(0));
                o.add("Long", pt.get(1));
                o.addProperty("T", String.valueOf(VehicleRoutes.at(company, pt).toEpochSecond()));
                o.addProperty("S", pt.get(3).getAsInt());
                o.addProperty("Sts", STATUS.getOrDefault(Data.str(vehicle, "state"), "S"));
                JsonArray one = new JsonArray();
                one.add(o);
                feed.schedule(() -> {
                    if (conn.isOpen()) conn.send(one.toString());
                }, i - from, TimeUnit.SECONDS);
            }
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        users.remove(conn);
        keys.remove(conn);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        StandInServer.log("live socket: " + ex);
    }

    @Override
    public void onStart() {
    }

    void shutdown() throws InterruptedException {
        feed.shutdownNow();
        stop(1000);
    }
}
