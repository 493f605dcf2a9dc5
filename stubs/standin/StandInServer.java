// Stand-in for the app's backend server: a small working replacement on loopback (JDK HttpServer + Gson).
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

/**
 * The stand-in backend server. It routes each request by method and path to a handler, resolves the
 * student from the "Authorization: Bearer token" header, and wraps what a handler returns in the app's
 * envelope {"code":0,"msg":"success","result":...}. Handlers run one at a time on one thread, so the
 * store needs no locking. Each area of endpoints is a class with a static register(StandInServer).
 */
public class StandInServer {

    /** What a handler gets: the request's parts and the authenticated student. */
    public static class Req {
        public String method;
        public String path;
        public Headers headers;
        public final Map<String, String> query = new HashMap<>();
        public final Map<String, String> form = new HashMap<>();
        /** The values of the pattern's {name} segments. */
        public final Map<String, String> vars = new HashMap<>();
        /** The JSON body, or null. */
        public JsonElement body;
        /** The body's bytes as sent (e.g. a multipart upload). */
        public byte[] raw;
        /** The student the token belongs to; null on public routes. */
        public JsonObject student;

        /** The body as a JSON object (empty if there is none). */
        public JsonObject json() {
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        /** The body as a JSON array (empty if it is not one). */
        public JsonArray array() {
            return body != null && body.isJsonArray() ? body.getAsJsonArray() : new JsonArray();
        }

        /** The body as a JSON array; fails with this message when it is not one. */
        public JsonArray array(String failure) {
            if (body == null || !body.isJsonArray()) {
                throw new Fail(failure);
            }
            return body.getAsJsonArray();
        }
    }

    /** A request handler. Its return value becomes the envelope's result, unless it is a Reply. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A reply sent as it is, outside the envelope. */
    public static class Reply {
        final int status;
        final String type;
        final byte[] bytes;

        public Reply(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }

        public static Reply json(int status, Object body) {
            return new Reply(status, "application/json;charset=UTF-8",
                    GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }

        /** A 404 whose envelope carries code 404 and this message. */
        public static Reply notFound(String msg) {
            return json(404, envelope(404, msg, null));
        }
    }

    /** Thrown by a handler to answer with a failure envelope (code 1) and this message. */
    public static class Fail extends RuntimeException {
        public Fail(String msg) {
            super(msg);
        }
    }

    private static class Route {
        String method;
        String[] segs;
        boolean open;
        Handler handler;
    }

    public static final Gson GSON = new Gson();

    /** Rows of a page, in every paged list the app asks for (it sends only the page number). */
    public static final int PAGE_SIZE = 10;

    /**
     * A handler's answer for a request that is not its own (e.g. a paper another area holds): the
     * request goes on to the next route for the same path, in the order they were added.
     */
    public static final Object PASS = new Object();

    private final Store store;
    private final List<Route> routes = new ArrayList<>();
    /** Access token to student id. */
    private final Map<String, String> tokens = new HashMap<>();
    private HttpServer server;
    private ExecutorService executor;

    private StandInServer(Store store) {
        this.store = store;
    }

    /** Loads the seed, registers the endpoints and starts serving on 127.0.0.1 and a free port. */
    public static StandInServer start() {
        InputStream seed = StandInServer.class.getResourceAsStream("seed.json");
        if (seed == null) {
            throw new IllegalStateException("standin/seed.json is not on the class path");
        }
        final StandInServer s = new StandInServer(Store.load(seed));
        StudentApi.register(s);
        // Before the exam area: its groupList routes hand other papers on (PASS).
        HomeworkApi.register(s);
        GaozhongApi.register(s);
        MessageApi.register(s);
        CardApi.register(s);
        CourseApi.register(s);
        AccountApi.register(s);
        DictApi.register(s);
        WordApi.register(s);
        HomeApi.register(s);
        BookApi.register(s);
        MediaApi.register(s);
        XunfeiApi.register(s);
        SymbolApi.register(s);
        ListeningApi.register(s);
        SyncExerciseApi.register(s);
        ErrorBookApi.register(s);
        ProfileApi.register(s);
        AnalysisApi.register(s);
        ExamApi.register(s);
        try {
            s.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        s.executor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "standin-handler");
            t.setDaemon(true);
            return t;
        });
        s.server.setExecutor(s.executor);
        s.server.createContext("/", s::serve);
        // The dispatcher thread takes its daemon flag from the thread that starts it.
        Thread starter = new Thread(() -> s.server.start());
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public Store store() {
        return store;
    }

    /** Adds an endpoint that needs a Bearer token; pattern is like "studentManage/checkPhone/{phone}". */
    public void route(String method, String pattern, Handler handler) {
        add(method, pattern, handler, false);
    }

    /** Adds an endpoint that needs no token (login, sign-up, ...). */
    public void publicRoute(String method, String pattern, Handler handler) {
        add(method, pattern, handler, true);
    }

    private void add(String method, String pattern, Handler handler, boolean open) {
        Route r = new Route();
        r.method = method;
        r.segs = pattern.split("/");
        r.open = open;
        r.handler = handler;
        routes.add(r);
    }

    /** Issues a new access token for the student. */
    public String newToken(String studentId) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, studentId);
        return token;
    }

    /** The envelope the app's BaseResponse reads. */
    public static JsonObject envelope(int code, String msg, Object result) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("result", GSON.toJsonTree(result));
        return o;
    }

    /**
     * One page of PAGE_SIZE records (current counts from 1; missing or bad means 1) in the form the
     * app's page beans read: records, total, size, current, pages, searchCount.
     */
    public static JsonObject page(List<JsonObject> all, String current) {
        return page(all, current, rec -> rec);
    }

    /**
     * One page as above, each of its records sent as row turns it; a record that row turns into
     * null is left out of the page but still counted in total.
     */
    public static JsonObject page(List<JsonObject> all, String current, Function<JsonObject, JsonObject> row) {
        int at = 1;
        try {
            at = Math.max(1, Integer.parseInt(current));
        } catch (NumberFormatException e) {
            // no page given: the first
        }
        JsonArray records = new JsonArray();
        for (int i = (at - 1) * PAGE_SIZE; i < Math.min(all.size(), at * PAGE_SIZE); i++) {
            JsonObject rec = row.apply(all.get(i));
            if (rec != null) {
                records.add(rec);
            }
        }
        JsonObject page = new JsonObject();
        page.add("records", records);
        page.addProperty("total", all.size());
        page.addProperty("size", PAGE_SIZE);
        page.addProperty("current", at);
        page.addProperty("pages", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        page.addProperty("searchCount", true);
        return page;
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = dispatch(ex);
        } catch (Fail f) {
            reply = Reply.json(200, envelope(1, f.getMessage(), null));
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.json(500, envelope(1, String.valueOf(e), null));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.bytes.length == 0 ? -1 : reply.bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.bytes);
        }
    }

    private Reply dispatch(HttpExchange ex) throws Exception {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
        String[] segs = path.split("/");
        for (int i = 0; i < segs.length; i++) {
            segs[i] = decode(segs[i].replace("+", "%2B"));
        }
        Req req = new Req();
        req.method = method;
        req.path = path;
        req.headers = ex.getRequestHeaders();
        String noRoute = "no such endpoint: " + method + " " + path;
        List<Route> passed = new ArrayList<>();
        Route route = match(method, segs, req.vars, passed);
        if (route == null) {
            return Reply.notFound(noRoute);
        }
        parsePairs(ex.getRequestURI().getRawQuery(), req.query);
        req.raw = readAll(ex.getRequestBody());
        String text = new String(req.raw, StandardCharsets.UTF_8);
        String type = req.headers.getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parsePairs(text, req.form);
        } else if (!text.trim().isEmpty() && type != null && type.contains("json")) {
            req.body = JsonParser.parseString(text);
        }
        if (!route.open) {
            String auth = req.headers.getFirst("Authorization");
            String id = auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7).trim()) : null;
            req.student = id == null ? null : store.get("students", id);
            if (req.student == null) {
                return Reply.json(401, envelope(401, "登录已失效，请重新登录", null));
            }
        }
        Object result = route.handler.handle(req);
        while (result == PASS) {
            passed.add(route);
            route = match(method, segs, req.vars, passed);
            if (route == null) {
                return Reply.notFound(noRoute);
            }
            result = route.handler.handle(req);
        }
        if (result instanceof Reply) {
            return (Reply) result;
        }
        return Reply.json(200, envelope(0, "success", result));
    }

    /**
     * The route for method and path, other than those passed; literal segments win over {name}
     * segments.
     */
    private Route match(String method, String[] segs, Map<String, String> vars, List<Route> passed) {
        Route best = null;
        int bestVars = Integer.MAX_VALUE;
        Map<String, String> found = new HashMap<>();
        for (Route r : routes) {
            if (!r.method.equals(method) || r.segs.length != segs.length || passed.contains(r)) {
                continue;
            }
            found.clear();
            boolean ok = true;
            for (int i = 0; i < segs.length && ok; i++) {
                if (r.segs[i].startsWith("{") && r.segs[i].endsWith("}")) {
                    found.put(r.segs[i].substring(1, r.segs[i].length() - 1), segs[i]);
                } else {
                    ok = r.segs[i].equals(segs[i]);
                }
            }
            if (ok && found.size() < bestVars) {
                best = r;
                bestVars = found.size();
                vars.clear();
                vars.putAll(found);
            }
        }
        return best;
    }

    private static void parsePairs(String raw, Map<String, String> into) throws UnsupportedEncodingException {
        if (Store.empty(raw)) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            if (!into.containsKey(decode(key))) {
                into.put(decode(key), decode(value));
            }
        }
    }

    private static String decode(String s) throws UnsupportedEncodingException {
        return URLDecoder.decode(s, "UTF-8");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Starts the server, prints its base URL and keeps running until the process is stopped. */
    public static void main(String[] args) throws InterruptedException {
        StandInServer s = start();
        System.out.println(s.baseUrl());
        System.out.flush();
        Thread.currentThread().join();
    }
}
