// Stand-in for the app's server (the HTTP API of http/ApiServer and its pages); runs on loopback for tests and the start command.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * HTTP side of the stand-in: parses form and multipart posts, hands them to {@link Store} and
 * answers in the envelope {"errcode","message","data"}; also serves the uploads, QR images, the
 * pay link a payer's phone opens, and the plain pages BaseUrl names.
 */
public class StubServer {
    static final String HOST = System.getProperty("gst.host", "127.0.0.1:18080");
    static final String WS = System.getProperty("gst.ws", "127.0.0.1:18081");
    static final String BASE = "http://" + HOST + "/";
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static boolean started;
    private static Store store;

    public static void main(String[] args) throws Exception {
        if (!start()) {
            System.out.println("stand-in server: " + HOST + " is already taken");
            System.exit(1);
        }
        System.out.println("stand-in server: http://" + HOST + "/  ws://" + WS + "/pay  ws://" + WS + "/remind");
        Thread.currentThread().join();
    }

    /** Starts the stand-in once per class loader; does nothing when the port is already taken. */
    public static synchronized void startIfNeeded() {
        if (started) {
            return;
        }
        try {
            start();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        started = true;
    }

    private static boolean start() throws IOException {
        JsonObject seed = Store.seed();
        HttpServer http;
        try {
            http = HttpServer.create(address(HOST), 0);
        } catch (BindException e) {
            return false;
        }
        store = new Store(seed, Sockets.start(address(WS)));
        http.createContext("/", StubServer::handle);
        http.setExecutor(Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stub-http");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return true;
    }

    static InetSocketAddress address(String hostPort) {
        int i = hostPort.lastIndexOf(':');
        return new InetSocketAddress(hostPort.substring(0, i), Integer.parseInt(hostPort.substring(i + 1)));
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
            if (path.startsWith("/Appapi/")) {
                api(ex, path.substring("/Appapi".length()), query);
            } else if (path.startsWith("/uploads/")) {
                Multipart.Part f = store.upload(path.substring("/uploads/".length()));
                if (f == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, f.contentType, f.data);
                }
            } else if (path.equals("/qr.png")) {
                send(ex, 200, "image/png", qr(query.getOrDefault("t", "")));
            } else if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", png(64, 64, (x, y) -> (x / 8 + y / 8) % 2 == 0));
            } else if (path.startsWith("/pay/")) {
                String html;
                synchronized (store) {
                    html = store.payLink(path.substring("/pay/".length()), query.get("amount"));
                }
                send(ex, 200, "text/html; charset=utf-8", page("付款", html).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/h5/")) {
                String html;
                synchronized (store) {
                    html = store.page(path.substring("/h5/".length()), query);
                }
                if (html == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                }
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void api(HttpExchange ex, String path, Map<String, String> query) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> form = new HashMap<>(query);
        Map<String, List<Multipart.Part>> files = new HashMap<>();
        if (type != null && type.toLowerCase().startsWith("multipart/")) {
            Multipart.parse(type, body, form, files);
        } else {
            form.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
        }
        String token = ex.getRequestHeaders().getFirst("token");
        if (token == null || token.isEmpty()) {
            token = form.get("token");
        }
        Store.Reply reply;
        synchronized (store) {
            reply = store.call(path, form, files, token);
        }
        JsonObject env = new JsonObject();
        env.addProperty("errcode", reply.code);
        env.addProperty("message", reply.message);
        env.add("data", reply.data);
        System.out.println("API " + path + " " + form.keySet() + " -> " + reply.code + " " + reply.message);
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson((JsonElement) env).getBytes(StandardCharsets.UTF_8));
    }

    static Map<String, String> parseForm(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) {
            return m;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
    }

    /** A PNG of the QR code for text. */
    static byte[] qr(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        return png(m.getWidth(), m.getHeight(), m::get);
    }

    /** An 8-bit grey PNG, black where dark(x, y). */
    static byte[] png(int w, int h, java.util.function.BiPredicate<Integer, Integer> dark) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                raw.write(dark.test(x, y) ? 0 : 255);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        java.nio.ByteBuffer ihdr = java.nio.ByteBuffer.allocate(13).putInt(w).putInt(h);
        ihdr.put((byte) 8).put((byte) 0).put((byte) 0).put((byte) 0).put((byte) 0);
        chunk(out, "IHDR", ihdr.array());
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (java.util.zip.DeflaterOutputStream d = new java.util.zip.DeflaterOutputStream(z)) {
            d.write(raw.toByteArray());
        }
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        crc.update(t);
        crc.update(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
