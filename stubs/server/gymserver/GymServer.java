/*
 * Stand-in for the gym's server (not available here): one small HTTP server on 127.0.0.1:18089,
 * the address the app's url_base_* strings name. It keeps its data in memory, loaded from a JSON
 * data file, and answers each endpoint the app calls in the shape the app's parsers read,
 * computed from that data and from what earlier calls changed. Used by the tests and the start.
 */
package gymserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GymServer {
    public static final int PORT = 18089;

    /** A request as the server received it; header names in lower case. */
    public static class Request {
        public final String method;
        public final String path;
        public final String query;
        public final Map<String, String> headers = new HashMap<>();
        public final String body;
        public Matcher match;

        Request(String method, String path, String query, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        public String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }

        public JSONObject json() throws JSONException {
            return new JSONObject(body);
        }

        public String param(String name) {
            if (query != null) {
                for (String pair : query.split("&")) {
                    String[] kv = pair.split("=", 2);
                    if (kv[0].equals(name)) {
                        return kv.length > 1 ? kv[1] : "";
                    }
                }
            }
            return null;
        }
    }

    /** An answer: status and JSON body. */
    public static class Response {
        final int status;
        final String body;

        public Response(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    public interface Handler {
        Response handle(Request request) throws Exception;
    }

    private static class Route {
        final String method;
        final Pattern path;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.path = Pattern.compile(path);
            this.handler = handler;
        }
    }

    public final JSONObject data;
    private final List<Route> routes = new ArrayList<>();
    private final List<Request> received = Collections.synchronizedList(new ArrayList<Request>());
    private HttpServer server;

    public GymServer(JSONObject data) {
        this.data = data;
        MemberEndpoints.register(this);
        StaffEndpoints.register(this);
        StartEndpoints.register(this);
        ReservationEndpoints.register(this);
        HomeEndpoints.register(this);
        LoyaltyEndpoints.register(this);
        TrainingEndpoints.register(this);
        FreeTrainingEndpoints.register(this);
        HealthEndpoints.register(this);
        ActivitiesEndpoints.register(this);
        CalendarEndpoints.register(this);
    }

    public static GymServer fromFile(File file) throws IOException, JSONException {
        return new GymServer(new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
    }

    public void route(String method, String pathRegex, Handler handler) {
        routes.add(new Route(method, pathRegex, handler));
    }

    /** Starts serving; waits up to 5 minutes while another run on this machine holds the port. */
    public GymServer start() throws IOException, InterruptedException {
        long deadline = System.currentTimeMillis() + 300000;
        while (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
            } catch (BindException e) {
                if (System.currentTimeMillis() > deadline) {
                    throw e;
                }
                Thread.sleep(100);
            }
        }
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** Every request received so far, oldest first. */
    public List<Request> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    public Request last(String pathPart) {
        List<Request> all = received();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).path.contains(pathPart)) {
                return all.get(i);
            }
        }
        return null;
    }

    //region helpers for the endpoints
    public static Response ok(Object json) {
        return new Response(200, json.toString());
    }

    /** The error body the app's WSRequest reads: errorCode and errorMessage. */
    public static Response error(int status, int code, String message) throws JSONException {
        return new Response(status, new JSONObject().put("errorCode", code).put("errorMessage", message).toString());
    }

    public JSONArray list(String name) throws JSONException {
        if (!data.has(name)) {
            data.put(name, new JSONArray());
        }
        return data.getJSONArray(name);
    }

    /** The first item of list whose key has the given value (compared as text), or null. */
    public JSONObject find(String list, String key, Object value) throws JSONException {
        JSONArray items = list(list);
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            if (item.has(key) && item.get(key).toString().equals(String.valueOf(value))) {
                return item;
            }
        }
        return null;
    }
    //endregion

    private void serve(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                exchange.getRequestURI().getRawQuery(), read(exchange.getRequestBody()));
        for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
            request.headers.put(header.getKey().toLowerCase(Locale.ROOT), header.getValue().get(0));
        }
        received.add(request);
        Response response;
        try {
            response = dispatch(request);
        } catch (Exception e) {
            e.printStackTrace();
            response = new Response(500, "{\"errorCode\":500,\"errorMessage\":\"" + e.getClass().getSimpleName() + "\"}");
        }
        byte[] body = response.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(response.status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Response dispatch(Request request) throws Exception {
        synchronized (data) {
            for (Route route : routes) {
                Matcher matcher = route.path.matcher(request.path);
                if (route.method.equals(request.method) && matcher.matches()) {
                    request.match = matcher;
                    return route.handler.handle(request);
                }
            }
        }
        return error(404, 404, "no endpoint " + request.method + " " + request.path);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
