// Stand-in for the app's VPN service (see the class comment): a loopback HTTP server.
package vpnservice;

import app.crypto.KeyBytes;
import app.crypto.X25519KeyPair;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's VPN service, which can't be had here: an HTTP server on this machine's
 * loopback that answers the calls of app.session.SessionRepository. It issues and remembers device
 * tokens (a registered device is enrolled), answers 401 for an unknown token, reports its versions
 * and the caller's IP with a location, lists the countries and cities of catalog.json per protocol,
 * and issues credentials: for WireGuard a fresh X25519 key pair and the 58-byte payload (client
 * IPv4, endpoint IPv4 and port, server public key), for V2Ray a user id and the 7-byte payload
 * (IPv4, port, transport id). Start it with main [port]; it prints its base URL.
 */
public final class VpnServiceStandIn {
    private static final Pattern CITIES = Pattern.compile("/v1/countries/(\\d+)/cities");
    private static final Pattern CREDENTIALS = Pattern.compile("/v1/countries/(\\d+)/cities/(\\d+)/credentials");

    private final Gson gson = new Gson();
    private final JsonObject catalog;
    private final Map<String, Integer> devices = new ConcurrentHashMap<>();
    private final Set<String> banned = ConcurrentHashMap.newKeySet();
    private final Map<String, X25519KeyPair> serverKeys = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;
    private volatile int appVersion;
    private volatile int apiVersion;

    public VpnServiceStandIn(int port) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(VpnServiceStandIn.class.getResourceAsStream("catalog.json"), StandardCharsets.UTF_8)) {
            catalog = JsonParser.parseReader(reader).getAsJsonObject();
        }
        appVersion = catalog.get("appVersion").getAsInt();
        apiVersion = catalog.get("apiVersion").getAsInt();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Bans the device holding this token: its session says banned and it gets no credentials. */
    public void ban(String token) {
        banned.add(token);
    }

    /** Sets the newest versions the service reports. */
    public void setVersions(int appVersion, int apiVersion) {
        this.appVersion = appVersion;
        this.apiVersion = apiVersion;
    }

    public static void main(String[] args) throws IOException {
        VpnServiceStandIn service = new VpnServiceStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(service.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/v1/devices") && exchange.getRequestMethod().equals("POST")) {
                String token = UUID.randomUUID().toString();
                devices.put(token, devices.size() + 2);
                JsonObject answer = new JsonObject();
                answer.addProperty("token", token);
                reply(exchange, 200, answer);
                return;
            }
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            String token = authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7) : null;
            if (token == null || !devices.containsKey(token)) {
                reply(exchange, 401, null);
                return;
            }
            String protocol = query(exchange).get("protocol");
            Matcher cities = CITIES.matcher(path);
            Matcher credentials = CREDENTIALS.matcher(path);
            if (path.equals("/v1/session")) {
                JsonObject answer = new JsonObject();
                answer.addProperty("isEnrolled", true);
                answer.addProperty("isBanned", banned.contains(token));
                reply(exchange, 200, answer);
            } else if (path.equals("/v1/version")) {
                JsonObject answer = new JsonObject();
                answer.addProperty("appVersion", appVersion);
                answer.addProperty("apiVersion", apiVersion);
                reply(exchange, 200, answer);
            } else if (path.equals("/v1/ip")) {
                JsonObject answer = new JsonObject();
                answer.addProperty("ip", exchange.getRemoteAddress().getAddress().getHostAddress());
                answer.add("latitude", catalog.get("latitude"));
                answer.add("longitude", catalog.get("longitude"));
                reply(exchange, 200, answer);
            } else if (path.equals("/v1/countries")) {
                JsonArray answer = new JsonArray();
                for (JsonElement country : catalog.getAsJsonArray("countries")) {
                    if (!cities(country.getAsJsonObject(), protocol).isEmpty()) {
                        JsonObject entry = country.getAsJsonObject().deepCopy();
                        entry.remove("cities");
                        answer.add(entry);
                    }
                }
                reply(exchange, 200, answer);
            } else if (cities.matches()) {
                JsonObject country = country(Integer.parseInt(cities.group(1)));
                if (country == null) {
                    reply(exchange, 404, null);
                    return;
                }
                JsonArray answer = new JsonArray();
                for (JsonObject city : cities(country, protocol)) {
                    JsonObject entry = new JsonObject();
                    entry.add("id", city.get("id"));
                    entry.add("name", city.get("name"));
                    entry.addProperty("serversAvailable", servers(city, protocol).size());
                    answer.add(entry);
                }
                reply(exchange, 200, answer);
            } else if (credentials.matches()) {
                credentials(exchange, token, Integer.parseInt(credentials.group(1)), Integer.parseInt(credentials.group(2)), protocol);
            } else {
                reply(exchange, 404, null);
            }
        } catch (RuntimeException e) {
            reply(exchange, 500, null);
        }
    }

    private void credentials(HttpExchange exchange, String token, int countryId, int cityId, String protocol) throws IOException {
        if (banned.contains(token)) {
            reply(exchange, 403, null);
            return;
        }
        JsonObject country = country(countryId);
        JsonObject city = null;
        for (JsonObject candidate : country == null ? List.<JsonObject>of() : cities(country, null)) {
            if (candidate.get("id").getAsInt() == cityId) {
                city = candidate;
            }
        }
        List<JsonObject> servers = city == null ? List.of() : servers(city, protocol);
        if (servers.isEmpty()) {
            reply(exchange, 404, null);
            return;
        }
        JsonObject server = servers.get(random.nextInt(servers.size()));
        byte[] address = InetAddress.getByName(server.get("address").getAsString()).getAddress();
        int port = server.get("port").getAsInt();
        JsonObject answer = new JsonObject();
        String serverProtocol = server.get("protocol").getAsString();
        answer.addProperty("protocol", serverProtocol);
        if (serverProtocol.equals("wireguard")) {
            byte[] privateKey = new byte[32];
            random.nextBytes(privateKey);
            X25519KeyPair serverKey = serverKeys.computeIfAbsent(server.get("address").getAsString() + ":" + port, key -> {
                byte[] secret = new byte[32];
                random.nextBytes(secret);
                return new X25519KeyPair(new KeyBytes(secret));
            });
            int host = devices.get(token);
            ByteBuffer payload = ByteBuffer.allocate(58);
            payload.put(new byte[]{10, 7, (byte) (host >> 8), (byte) host});
            payload.position(20);
            payload.put(address).putShort((short) port).put(serverKey.publicKey.bytes);
            answer.addProperty("privateKey", new KeyBytes(privateKey).toBase64());
            answer.addProperty("payload", Base64.getEncoder().encodeToString(payload.array()));
        } else {
            ByteBuffer payload = ByteBuffer.allocate(7).put(address).putShort((short) port).put((byte) server.get("transport").getAsInt());
            answer.addProperty("privateKey", UUID.randomUUID().toString());
            answer.addProperty("payload", Base64.getEncoder().encodeToString(payload.array()));
        }
        reply(exchange, 200, answer);
    }

    private JsonObject country(int id) {
        for (JsonElement country : catalog.getAsJsonArray("countries")) {
            if (country.getAsJsonObject().get("id").getAsInt() == id) {
                return country.getAsJsonObject();
            }
        }
        return null;
    }

    private List<JsonObject> cities(JsonObject country, String protocol) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement city : country.getAsJsonArray("cities")) {
            if (!servers(city.getAsJsonObject(), protocol).isEmpty()) {
                found.add(city.getAsJsonObject());
            }
        }
        return found;
    }

    /** The servers of a city for the protocol; no protocol, an empty one or "none" means any. */
    private static List<JsonObject> servers(JsonObject city, String protocol) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement server : city.getAsJsonArray("servers")) {
            String serverProtocol = server.getAsJsonObject().get("protocol").getAsString();
            if (protocol == null || protocol.isEmpty() || protocol.equals("none") || protocol.equals(serverProtocol)) {
                found.add(server.getAsJsonObject());
            }
        }
        return found;
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> values = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int split = pair.indexOf('=');
                if (split > 0) {
                    values.put(pair.substring(0, split), URLDecoder.decode(pair.substring(split + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return values;
    }

    private void reply(HttpExchange exchange, int status, JsonElement data) throws IOException {
        exchange.getRequestBody().readAllBytes();
        JsonObject envelope = new JsonObject();
        if (data != null) {
            envelope.add("data", data);
        } else {
            envelope.addProperty("error", status);
        }
        byte[] body = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
