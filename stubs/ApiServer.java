// Stand-in for the app's API server (which can't be had here); it commands no real trackers.
// Run from the project root: java stubs/ApiServer.java [port]. Data: stubs/data.txt.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.*;

public class ApiServer {
    static final Map<String, String[]> accounts = new HashMap<>(), vehicles = new LinkedHashMap<>();
    static final Set<String> sessions = new HashSet<>();

    public static void main(String[] args) throws IOException {
        for (String line : Files.readAllLines(Paths.get("stubs/data.txt"))) {
            String[] f = line.split("\\|", 4);
            if (f[0].equals("account")) accounts.put(f[1], f);
            else vehicles.put(f[2], f);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", args.length > 0 ? Integer.parseInt(args[0]) : 8080), 0);
        server.createContext("/", ApiServer::handle);
        server.start();
    }

    static synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) form.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        byte[] body = answer(exchange.getRequestURI().getPath(), form).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    static String answer(String path, Map<String, String> form) {
        String userId = form.getOrDefault("user_id", "");
        String[] account = accounts.get(form.get("username")), vehicle = vehicles.get(form.get("vehicle_id"));
        switch (path) {
            case "/login":
                if (account == null || !account[2].equals(form.get("password"))) return reply("0", "\"Invalid username or password\"");
                sessions.add(account[3]);
                return reply("1", "\"" + account[3] + "\"");
            case "/logout":
                return sessions.remove(userId) ? reply("1", "\"Logged out\"") : reply("0", "\"Not logged in\"");
            case "/vehicles":
                StringJoiner list = new StringJoiner(",", "[", "]");
                for (String[] v : vehicles.values()) if (v[1].equals(userId)) list.add(v[3]);
                return reply("1", list.toString());
            case "/theftmode":
                if (vehicle == null) return reply("0", "\"Unknown vehicle\"");
                String state = vehicle[3].contains("\"safemode\":\"on\"") ? "off" : "on";
                vehicle[3] = vehicle[3].replaceFirst("\"safemode\":\"\\w*\"", "\"safemode\":\"" + state + "\"");
                return reply("1", "\"" + state + "\"");
        }
        return reply("0", "\"Unknown call\"");
    }

    static String reply(String status, String result) {
        return "{\"status\":\"" + status + "\",\"result\":" + result + "}";
    }
}
