/*
 * Every request goes to one handler that rereads stubs/cities.csv and stubs/config.json each time,
 * then answers with OpenWeatherMap-style JSON or a 404 body.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the servers the app can't reach here: its promotion config server (/config, from
 * config.json) and OpenWeatherMap (city search, current weather, daily forecast, from cities.csv:
 * id,name,country,temperature,description,forecast days, in C). From the project root:
 * java stubs/StubServer.java [port]
 */
public class StubServer {
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", StubServer::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
    }

    static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        boolean find = path.endsWith("/find");
        List<String> found = new ArrayList<>();
        for (String line : Files.readAllLines(Path.of("stubs/cities.csv"))) {
            String[] c = line.split(",");
            String q = param(query, "q").toLowerCase();
            if (find ? !q.isEmpty() && c[1].toLowerCase().startsWith(q) : c[0].equals(param(query, "id"))) {
                found.add(find ? String.format("{\"id\":%s,\"name\":\"%s\",\"sys\":{\"country\":\"%s\"}}", c[0], c[1], c[2])
                        : path.endsWith("/weather") ? String.format("{\"name\":\"%s\",\"sys\":{\"country\":\"%s\"},%s,"
                                + "\"main\":{\"temp\":%s},\"coord\":{},\"wind\":{},\"clouds\":{}}", c[1], c[2], weather(c[4]), temp(c[3], query))
                        : forecast(c, query));
            }
        }
        String body = path.equals("/config") ? Files.readString(Path.of("stubs/config.json"))
                : find ? "{\"list\":[" + String.join(",", found) + "]}" : found.isEmpty() ? null : found.get(0);
        byte[] bytes = (body == null ? "{\"cod\":\"404\"}" : body).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    static String forecast(String[] c, String query) {
        List<String> days = new ArrayList<>();
        // Every listed day is returned and any cnt parameter is ignored, unlike OpenWeatherMap,
        // which limits the daily forecast to cnt days.
        for (String day : c[5].split(";")) {
            days.add(String.format("{\"dt\":%d,\"clouds\":0,\"pressure\":0,\"humidity\":0,%s,\"temp\":{\"day\":%3$s,\"min\":%3$s,"
                    + "\"max\":%3$s,\"night\":%3$s,\"eve\":%3$s,\"morn\":%3$s}}",
                    System.currentTimeMillis() / 1000 + 86400L * days.size(), weather(c[4]), temp(day, query)));
        }
        return String.format("{\"city\":{\"name\":\"%s\",\"country\":\"%s\",\"population\":0,\"coord\":{\"lat\":0,\"lon\":0}},"
                + "\"list\":[%s]}", c[1], c[2], String.join(",", days));
    }

    static String weather(String description) {
        // The condition id is fixed at 800 whatever the description, whereas OpenWeatherMap sets
        // it from the actual condition.
        return "\"weather\":[{\"id\":800,\"main\":\"" + description + "\",\"description\":\"" + description + "\"}]";
    }

    /** In the units asked for, as the real service answers: metric C, imperial F, else Kelvin. */
    static String temp(String celsius, String query) {
        double c = Double.parseDouble(celsius);
        String units = param(query, "units");
        return String.valueOf(units.equals("metric") ? c : units.equals("imperial") ? c * 9 / 5 + 32 : c + 273.15);
    }

    static String param(String query, String name) {
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith(name + "=")) {
                return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
            }
        }
        return "";
    }
}
