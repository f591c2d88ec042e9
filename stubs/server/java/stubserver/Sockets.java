// Stand-in for the app's server: the pay-result (/pay) and reminder (/remind) web sockets.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;

/**
 * One socket server for both paths. A /pay client logs in with {"token": user_id, "type":"login"},
 * a /remind client with {"token": identity_id}; messages are then pushed to the matching clients.
 */
final class Sockets extends WebSocketServer {
    private Sockets(InetSocketAddress address) {
        super(address);
        setReuseAddr(true);
    }

    static Sockets start(InetSocketAddress address) {
        Sockets s = new Sockets(address);
        s.start();
        return s;
    }

    /** Sends json to the /pay clients logged in as userId. */
    void pay(String userId, String json) {
        push("/pay", userId, json);
    }

    /** Sends json to the /remind clients logged in as identityId. */
    void remind(String identityId, String json) {
        push("/remind", identityId, json);
    }

    private void push(String path, String who, String json) {
        for (WebSocket c : getConnections()) {
            String[] a = c.getAttachment();
            if (a != null && a[0].equals(path) && who.equals(a[1]) && c.isOpen()) {
                c.send(json);
                System.out.println("WS " + path + " " + who + " " + json);
            }
        }
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String path = handshake.getResourceDescriptor();
        int q = path.indexOf('?');
        conn.setAttachment(new String[]{q < 0 ? path : path.substring(0, q), null});
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        if (message == null || message.trim().isEmpty()) {
            return; // the remind thread's keep-alive
        }
        try {
            JsonObject o = JsonParser.parseString(message).getAsJsonObject();
            if (o.has("token") && !o.get("token").isJsonNull()) {
                String[] a = conn.getAttachment();
                com.google.gson.JsonPrimitive token = o.getAsJsonPrimitive("token");
                a[1] = token.isNumber() ? token.getAsBigDecimal().stripTrailingZeros().toPlainString() : token.getAsString();
                System.out.println("WS " + a[0] + " login " + a[1]);
            }
        } catch (RuntimeException e) {
            System.out.println("WS ignored " + message);
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        System.out.println("WS error " + ex);
    }

    @Override
    public void onStart() {
    }
}
