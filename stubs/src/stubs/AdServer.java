package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the SDK's config server and report server, which are not available here: one
 * HTTP server on port 80, which stubs/hosts names for both hosts. GET /sdk/msdk/<id> answers
 * <dir>/<id>.json encoded the way DspUtil.base64Decode reads it (or 404 for an unknown id);
 * GET /newsdk?... answers 200 and keeps the query in reports. Bodies go chunked, with no
 * Content-Length, as a server that streams its answer sends them.
 */
public class AdServer {
    private static final String PLAIN = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_=";
    private static final String SCRAMBLED = "bZqml65BeDJETLrNpMAC-tIOhVXsnf1w9_Szv7gP2xaWKR0cQ4F3Uuo8YHGdjiky=";

    public final List<String> reports = new CopyOnWriteArrayList<String>();
    private final HttpServer server;

    public AdServer(Path dir) throws IOException {
        server = HttpServer.create(new InetSocketAddress(80), 0);
        server.createContext("/sdk/msdk/", exchange -> {
            String id = exchange.getRequestURI().getPath().substring("/sdk/msdk/".length());
            Path config = dir.resolve(id + ".json");
            if (Files.isRegularFile(config)) {
                respond(exchange, 200, encode(Files.readString(config)));
            } else {
                respond(exchange, 404, "unknown config id " + id);
            }
        });
        server.createContext("/newsdk", exchange -> {
            reports.add(exchange.getRequestURI().getRawQuery());
            respond(exchange, 200, "ok");
        });
        server.start();
    }

    /** URL-safe Base64 of the UTF-8 bytes, each letter mapped to the scrambled alphabet. */
    static String encode(String text) {
        char[] encoded = Base64.getUrlEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8))
                .toCharArray();
        for (int i = 0; i < encoded.length; i++) {
            encoded[i] = SCRAMBLED.charAt(PLAIN.indexOf(encoded[i]));
        }
        return new String(encoded);
    }

    private static void respond(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, 0);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public void stop() {
        server.stop(0);
    }
}
