// Part of the stub app server (stands in for the app's server, not rebuilt; loopback only): the
// HTTP side. POST to any path but /upload is the server lookup and answers the Socket.IO server's
// address; POST /upload stores the multipart "photo" part and answers its URL; GET /files/<name>
// serves a stored file back.
package stubserver;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Routes every request through one handler on the root context, and that handler closes the
 * exchange on every path. An upload is parsed by scanning the raw body for the multipart boundary,
 * then written to a temporary directory under a cleaned-up name with a counter prefix. The /files/
 * route resolves that name back and refuses any path that would lead outside the directory.
 */
class HttpPart {

    final StubServer server;
    final Path uploads;
    final AtomicInteger count = new AtomicInteger();

    HttpPart(StubServer server) throws IOException {
        this.server = server;
        this.uploads = Files.createTempDirectory("stub-uploads");
    }

    int start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(server.host, port), 0);
        http.createContext("/", this::handle);
        http.start();
        return http.getAddress().getPort();
    }

    void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (ex.getRequestMethod().equals("GET") && path.startsWith("/files/")) {
                Path file = uploads.resolve(path.substring("/files/".length())).normalize();
                if (!file.startsWith(uploads) || !Files.isRegularFile(file)) {
                    reply(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    String type = Files.probeContentType(file);
                    reply(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file));
                }
            } else if (ex.getRequestMethod().equals("POST") && path.equals("/upload")) {
                upload(ex);
            } else if (ex.getRequestMethod().equals("POST")) {
                // The app stores URL + ":" + PORT as its socket server address.
                ObjectNode out = StubServer.JSON.createObjectNode();
                out.put("URL", ex.getLocalAddress().getAddress().getHostAddress());
                out.put("PORT", String.valueOf(server.ioPort));
                json(ex, 200, out);
            } else {
                reply(ex, 405, "text/plain", "method not allowed".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    void upload(HttpExchange ex) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        Part part = null;
        if (b >= 0) {
            String boundary = type.substring(b + 9).split(";")[0].trim().replace("\"", "");
            part = findPart(body, ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1));
        }
        ObjectNode out = StubServer.JSON.createObjectNode();
        if (part == null) {
            out.put("error", "no photo part");
            json(ex, 400, out);
            return;
        }
        // A part without a filename is a string part: its value names the file.
        String name = part.filename != null ? part.filename
                : new String(part.data, StandardCharsets.UTF_8).trim();
        name = name.substring(name.replace('\\', '/').lastIndexOf('/') + 1).replaceAll("[^A-Za-z0-9._-]", "_");
        if (name.isEmpty() || name.startsWith(".")) name = "photo" + name;
        name = count.incrementAndGet() + "-" + name;
        Files.write(uploads.resolve(name), part.data);
        out.put("path", server.httpBase() + "/files/" + name);
        json(ex, 200, out);
    }

    static class Part {
        String name, filename;
        byte[] data;
    }

    /** The part named "photo", else the first part of a multipart/form-data body. */
    static Part findPart(byte[] body, byte[] delimiter) {
        Part first = null;
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, start);
            if (headersEnd < 0 || next < 0) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            Part part = new Part();
            part.name = attribute(headers, "name");
            part.filename = attribute(headers, "filename");
            int end = next - 2; // the CRLF before the next delimiter
            part.data = Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, end));
            if ("photo".equals(part.name)) return part;
            if (first == null) first = part;
            at = next;
        }
        return first;
    }

    static String attribute(String headers, String key) {
        for (String line : headers.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition")) continue;
            for (String piece : line.split(";")) {
                String p = piece.trim();
                if (p.startsWith(key + "=")) return p.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    static void json(HttpExchange ex, int status, ObjectNode node) throws IOException {
        reply(ex, status, "application/json; charset=utf-8", StubServer.JSON.writeValueAsBytes(node));
    }

    static void reply(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
