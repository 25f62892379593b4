// Stand-in for the app's HTTP backend: answers on 127.0.0.1 from files in a folder and keeps every request it got.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

// Path /a/b gets the answer a test put for it, else the file dataDir/a/b, else dataDir/a/b.json, else success with no data.
public class StubServer {
    private final File dataDir;
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final List<Request> requests = new CopyOnWriteArrayList<>();
    private HttpServer server;

    public StubServer(File dataDir) { this.dataDir = dataDir; }

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String getUrl() { return "http://127.0.0.1:" + server.getAddress().getPort(); }
    public List<Request> requests() { return requests; }
    public void respond(String path, String body) { answers.put(path, body); }
    public void stop() { server.stop(0); }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(new Request(path, parseForm(exchange.getRequestBody())));
        String type = "application/json; charset=utf-8";
        byte[] body = answers.getOrDefault(path, "{\"code\":200,\"message\":\"\",\"data\":null}").getBytes(StandardCharsets.UTF_8);
        if (!answers.containsKey(path) && dataDir != null && !path.contains("..")) {
            File file = new File(dataDir, path);
            File json = new File(dataDir, path + ".json");
            if (file.isFile()) {
                body = Files.readAllBytes(file.toPath());
                type = URLConnection.guessContentTypeFromName(file.getName());
            } else if (json.isFile()) {
                body = Files.readAllBytes(json.toPath());
            }
        }
        exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseForm(InputStream in) throws IOException {
        Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
        Map<String, String> params = new LinkedHashMap<>();
        for (String pair : (scanner.hasNext() ? scanner.next() : "").split("&")) {
            if (!pair.isEmpty()) {
                String[] keyValue = pair.split("=", 2);
                params.put(URLDecoder.decode(keyValue[0], "UTF-8"), keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : "");
            }
        }
        return params;
    }

    public static class Request {
        public final String path;
        public final Map<String, String> params;

        Request(String path, Map<String, String> params) {
            this.path = path;
            this.params = params;
        }
    }
}
