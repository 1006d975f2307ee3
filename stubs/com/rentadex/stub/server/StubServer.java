// Stand-in for the app's back end: a local HTTP server on 127.0.0.1 that plays the Strapi server
// (auth, users/me, facilities, penalties, notes), the fee-slip API (v2) and the picture-book API (v3)
// with their comments. It keeps what the app sends in a StubStore seeded from stubs/server/seed.json
// and answers from that state. Settings (port, seed file) come from the kidsmap-lib settings file.
// Each image path (/images/...) that its data names (the seed, and the Remote Config values that point
// the banners and the announcement here) it serves as a small placeholder PNG: one solid shape, in a
// colour of its own.
package com.rentadex.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

public final class StubServer {

    /** Environment variable naming the settings file (the same file the native lib reads). */
    public static final String SETTINGS_ENV = "KIDSMAP_LIB_SETTINGS";
    public static final String DEFAULT_SETTINGS = "stubs/server/kidsmap-lib.properties";
    public static final int DEFAULT_PORT = 18080;

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final StubStore store;
    private final int settingsPort;
    /** Image paths that the data names -> the colour of their placeholder. */
    private final Map<String, Color> images = new LinkedHashMap<>();
    private HttpServer server;
    private ExecutorService executor;

    /** A server over the seed named by the settings file ($KIDSMAP_LIB_SETTINGS or the default path). */
    public StubServer() throws IOException {
        this(settingsPath());
    }

    public StubServer(Path settingsFile) throws IOException {
        Properties settings = new Properties();
        try (InputStream in = Files.newInputStream(settingsFile)) {
            settings.load(in);
        }
        settingsPort = Integer.parseInt(settings.getProperty("server.port", String.valueOf(DEFAULT_PORT)).trim());
        Path seed = Paths.get(settings.getProperty("server.seed", "seed.json").trim());
        if (!seed.isAbsolute()) seed = settingsFile.toAbsolutePath().getParent().resolve(seed);
        String seedJson = Files.readString(seed, StandardCharsets.UTF_8);
        store = new StubStore(seedJson);
        nameImages(JsonParser.parseString(seedJson));
        Path remoteConfig = StubSettings.dataFile(settingsFile, "remoteconfig.values");
        if (remoteConfig != null) nameImages(JsonParser.parseString(Files.readString(remoteConfig, StandardCharsets.UTF_8)));
    }

    /** A server over the given seed JSON, on the default port. */
    public StubServer(String seedJson) {
        store = new StubStore(seedJson);
        settingsPort = DEFAULT_PORT;
        nameImages(JsonParser.parseString(seedJson));
    }

    /** Notes each image path in the data's strings, each with a hue of its own. */
    private void nameImages(JsonElement e) {
        if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(entry -> nameImages(entry.getValue()));
        if (e.isJsonArray()) e.getAsJsonArray().forEach(this::nameImages);
        if (e.isJsonPrimitive() && e.getAsString().contains("/images/")) {
            String path = e.getAsString().substring(e.getAsString().indexOf("/images/"));
            images.putIfAbsent(path, Color.getHSBColor(images.size() * 0.618f % 1f, 0.6f, 0.85f));
        }
    }

    private static byte[] placeholderPng(Color colour) throws IOException {
        BufferedImage image = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(colour);
        graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    static Path settingsPath() {
        String env = System.getenv(SETTINGS_ENV);
        return Paths.get(env != null && !env.isEmpty() ? env : DEFAULT_SETTINGS);
    }

    /** Starts on the port from the settings file. */
    public void start() throws IOException {
        start(settingsPort);
    }

    /** Starts on 127.0.0.1:port (0 picks a free port; see port()). */
    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) server.stop(0);
        if (executor != null) executor.shutdownNow();
        server = null;
        executor = null;
    }

    public static void main(String[] args) throws IOException {
        StubServer server = args.length > 0 ? new StubServer(Paths.get(args[0])) : new StubServer();
        server.start();
        System.out.println("Stand-in back end listening on http://127.0.0.1:" + server.port() + "/");
    }

    // --- HTTP plumbing ---

    private record Reply(int status, JsonElement body) {}

    private static final class Fail extends RuntimeException {
        final Reply reply;

        Fail(Reply reply) {
            super(null, null, false, false);
            this.reply = reply;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Color colour = images.get(ex.getRequestURI().getRawPath());
        if (colour != null && ex.getRequestMethod().equals("GET")) {
            byte[] png = placeholderPng(colour);
            ex.getResponseHeaders().set("Content-Type", "image/png");
            ex.sendResponseHeaders(200, png.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(png);
            }
            return;
        }
        Reply reply;
        try {
            List<String> seg = segments(ex.getRequestURI().getRawPath());
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            JsonElement body = readBody(ex);
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            synchronized (store) {
                reply = route(ex.getRequestMethod(), seg, query, body, auth);
            }
        } catch (Fail fail) {
            reply = fail.reply;
        } catch (NumberFormatException e) {
            reply = strapiError(400, "ValidationError", "Not a number: " + e.getMessage());
        } catch (RuntimeException e) {
            reply = strapiError(500, "InternalServerError", String.valueOf(e));
        }
        byte[] bytes = GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Path segments, less a leading "api" and a version segment such as "v3". */
    private static List<String> segments(String rawPath) {
        List<String> seg = new ArrayList<>();
        for (String part : rawPath.split("/")) {
            if (!part.isEmpty()) seg.add(URLDecoder.decode(part, StandardCharsets.UTF_8));
        }
        // Paths work with or without the api prefix and any vN segment, so /preschools,
        // /api/preschools and /api/v2/preschools all reach the same route, whereas Strapi v4
        // serves its REST API only under /api.
        if (!seg.isEmpty() && seg.get(0).equals("api")) seg.remove(0);
        if (!seg.isEmpty() && seg.get(0).matches("v\\d+")) seg.remove(0);
        return seg;
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    private static JsonElement readBody(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (text.isBlank()) return JsonNull.INSTANCE;
        try {
            return JsonParser.parseString(text);
        } catch (JsonSyntaxException e) {
            throw new Fail(strapiError(400, "BadRequestError", "Invalid JSON body"));
        }
    }

    private static Reply ok(JsonElement body) {
        return new Reply(200, body);
    }

    private static Reply data(JsonElement data) {
        JsonObject json = new JsonObject();
        json.add("data", data);
        json.add("meta", new JsonObject());
        return ok(json);
    }

    private static Reply strapiError(int status, String name, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("status", status);
        error.addProperty("name", name);
        error.addProperty("message", message);
        error.add("details", new JsonObject());
        JsonObject json = new JsonObject();
        json.add("data", JsonNull.INSTANCE);
        json.add("error", error);
        return new Reply(status, json);
    }

    private static Fail notFound() {
        return new Fail(strapiError(404, "NotFoundError", "Not Found"));
    }

    private static Fail badRequest(String message) {
        return new Fail(strapiError(400, "ValidationError", message));
    }

    // --- Routes ---

    private Reply route(String method, List<String> seg, Map<String, String> query, JsonElement body, String auth) {
        int segmentCount = seg.size();
        String head = segmentCount == 0 ? "" : seg.get(0);
        switch (head) {
            case "auth":
                if (segmentCount == 2 && seg.get(1).equals("local") && method.equals("POST")) return login(body);
                if (segmentCount == 3 && seg.get(1).equals("local") && seg.get(2).equals("register") && method.equals("POST")) {
                    return register(body);
                }
                break;
            case "users":
                if (segmentCount == 2 && seg.get(1).equals("me") && method.equals("GET")) return me(strapiUser(auth), query);
                break;
            case "preschool-notes":
                return notes(store.preschoolNotes, "preschool", method, seg, query, body, strapiUser(auth));
            case "childcare-notes":
                return notes(store.childcareNotes, "childcare", method, seg, query, body, strapiUser(auth));
            case "preschools":
            case "childcares":
                if (!method.equals("GET")) break;
                boolean preschool = head.equals("preschools");
                if (segmentCount == 1) return facilities(preschool, query);
                if (segmentCount == 2) return facility(preschool, seg.get(1), query);
                if (segmentCount == 4 && seg.get(2).equals("slips")) return slip(preschool, seg.get(1), seg.get(3));
                break;
            case "picture-books":
                return pictureBooks(method, seg, query, body, firebaseUser(auth));
            case "picture-book-comment-reports":
                if (segmentCount == 1 && method.equals("POST")) return report(body, firebaseUser(auth));
                break;
            default:
        }
        throw notFound();
    }

    // Strapi users and auth

    private Integer strapiUser(String auth) {
        Integer id = auth != null && auth.startsWith("Bearer ") ? store.tokens.get(auth.substring(7).trim()) : null;
        if (id == null || !store.users.rows.containsKey(id)) {
            throw new Fail(strapiError(401, "UnauthorizedError", "Missing or invalid credentials"));
        }
        return id;
    }

    private static String field(JsonElement body, String key) {
        if (body == null || !body.isJsonObject()) return null;
        return StubStore.str(body.getAsJsonObject(), key);
    }

    private Reply authReply(int userId) {
        JsonObject json = new JsonObject();
        json.addProperty("jwt", store.issueToken(userId));
        json.add("user", store.userSimple(userId));
        return ok(json);
    }

    private Reply login(JsonElement body) {
        String identifier = field(body, "identifier");
        String password = field(body, "password");
        if (identifier == null || password == null) throw badRequest("identifier and password are required");
        Integer id = store.findUser(identifier);
        // No confirmed or blocked check is made here, whereas Strapi refuses a blocked user and,
        // when email confirmation is on, refuses an unconfirmed one.
        if (id == null || !password.equals(StubStore.str(store.users.rows.get(id), "password"))) {
            throw badRequest("Invalid identifier or password");
        }
        return authReply(id);
    }

    private Reply register(JsonElement body) {
        String username = field(body, "username");
        String password = field(body, "password");
        if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
            throw badRequest("username and password are required");
        }
        if (store.findUser(username) != null) throw badRequest("Email or Username are already taken");
        JsonObject user = new JsonObject();
        user.addProperty("username", username);
        // The email may be missing here and is then stored empty, whereas Strapi's register
        // rejects a request that has no valid email.
        String email = field(body, "email");
        user.addProperty("email", email == null ? "" : email);
        // The password is kept as sent, and login compares it as plain text, whereas Strapi stores
        // a bcrypt hash and compares against that.
        user.addProperty("password", password);
        // The value is taken from the request body, whereas Strapi ignores a client-sent confirmed
        // and sets it from its email-confirmation setting.
        JsonElement confirmed = body.getAsJsonObject().get("confirmed");
        user.addProperty("confirmed", confirmed != null && confirmed.getAsBoolean());
        // A jwt is always returned, whereas Strapi returns the user alone, without a jwt, when
        // email confirmation is on.
        return authReply(store.users.add(user));
    }

    /** The user, plus its own notes when populate asks for them (with that populate's filters). */
    private Reply me(int userId, Map<String, String> query) {
        JsonObject me = store.userSimple(userId);
        for (String kind : new String[]{"preschool", "childcare"}) {
            String rel = kind + "_notes";
            // A plain populate key adds both note lists whatever its value, whereas in Strapi
            // populate=* fills every relation and any other value fills only the relations it
            // names.
            if (query.keySet().stream().noneMatch(key -> key.startsWith("populate[" + rel + "]") || key.equals("populate"))) continue;
            StubStore.Collection notes = kind.equals("preschool") ? store.preschoolNotes : store.childcareNotes;
            JsonArray list = new JsonArray();
            for (int id : notes.rows.keySet()) {
                JsonObject e = store.noteEntry(notes, id, kind);
                if (!String.valueOf(userId).equals(String.valueOf(notes.rows.get(id).get("user")))) continue;
                if (!StubStore.matches(e, query, "populate[" + rel + "][filters]")) continue;
                JsonObject flat = notes.rows.get(id).deepCopy();
                flat.addProperty("id", id);
                list.add(flat);
            }
            me.add(rel, list);
        }
        return ok(me);
    }

    // Strapi notes

    private Reply notes(StubStore.Collection notes, String facilityKey, String method, List<String> seg,
                        Map<String, String> query, JsonElement body, int userId) {
        String now = Instant.now().toString();
        if (seg.size() == 1 && method.equals("GET")) {
            List<JsonElement> found = new ArrayList<>();
            for (int id : notes.rows.keySet()) {
                JsonObject e = store.noteEntry(notes, id, facilityKey);
                if (StubStore.matches(e, query, "filters")) found.add(e);
            }
            return page(found, query);
        }
        if (seg.size() == 1 && method.equals("POST")) {
            JsonObject attrs = dataPayload(body).deepCopy();
            if (!attrs.has("user")) attrs.addProperty("user", userId);
            if (!attrs.has("is_deleted")) attrs.addProperty("is_deleted", false);
            attrs.addProperty("createdAt", now);
            attrs.addProperty("updatedAt", now);
            return data(store.noteEntry(notes, notes.add(attrs), facilityKey));
        }
        if (seg.size() != 2) throw notFound();
        int id = intOr404(seg.get(1));
        JsonObject stored = notes.rows.get(id);
        if (stored == null) throw notFound();
        if (method.equals("GET")) return data(store.noteEntry(notes, id, facilityKey));
        if (method.equals("PUT")) {
            for (Map.Entry<String, JsonElement> e : dataPayload(body).entrySet()) stored.add(e.getKey(), e.getValue());
            stored.addProperty("updatedAt", now);
            return data(store.noteEntry(notes, id, facilityKey));
        }
        throw notFound();
    }

    private static JsonObject dataPayload(JsonElement body) {
        if (body == null || !body.isJsonObject() || !body.getAsJsonObject().has("data")
                || !body.getAsJsonObject().get("data").isJsonObject()) {
            throw badRequest("Missing \"data\" payload in the request body");
        }
        return body.getAsJsonObject().getAsJsonObject("data");
    }

    private static int intOr404(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            throw notFound();
        }
    }

    /** Strapi page: pagination[page] (from 1) and pagination[pageSize] (default 25). */
    private static Reply page(List<JsonElement> all, Map<String, String> query) {
        int page = Math.max(1, Integer.parseInt(query.getOrDefault("pagination[page]", "1")));
        int size = Math.max(1, Integer.parseInt(query.getOrDefault("pagination[pageSize]", "25")));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) data.add(all.get(i));
        JsonObject pagination = new JsonObject();
        pagination.addProperty("page", page);
        pagination.addProperty("pageSize", size);
        pagination.addProperty("pageCount", (all.size() + size - 1) / size);
        pagination.addProperty("total", all.size());
        JsonObject meta = new JsonObject();
        meta.add("pagination", pagination);
        JsonObject json = new JsonObject();
        json.add("data", data);
        json.add("meta", meta);
        return ok(json);
    }

    // Facilities and fee slips

    private JsonObject facilityEntry(boolean preschool, int id, Map<String, String> query) {
        return preschool ? store.preschoolEntry(id, query.get("populate")) : store.childcareEntry(id);
    }

    private Reply facilities(boolean preschool, Map<String, String> query) {
        StubStore.Collection collection = preschool ? store.preschools : store.childcares;
        List<JsonElement> found = new ArrayList<>();
        for (int id : collection.rows.keySet()) {
            JsonObject e = facilityEntry(preschool, id, query);
            if (StubStore.matches(e, query, "filters")) found.add(e);
        }
        return page(found, query);
    }

    private Reply facility(boolean preschool, String index, Map<String, String> query) {
        int id = intOr404(index);
        if (!(preschool ? store.preschools : store.childcares).rows.containsKey(id)) throw notFound();
        return data(facilityEntry(preschool, id, query));
    }

    /** The slip of the asked year, or else the latest year stored before it, or else the latest. */
    private Reply slip(boolean preschool, String facilityId, String yearText) {
        int year = intOr404(yearText);
        StubStore.Collection collection = preschool ? store.preschools : store.childcares;
        String idKey = preschool ? "preschool_id" : "childcare_id";
        if (collection.rows.values().stream().noneMatch(a -> facilityId.equals(StubStore.str(a, idKey)))) throw notFound();
        TreeMap<Integer, JsonElement> years = (preschool ? store.preschoolSlips : store.childcareSlips).get(facilityId);
        Map.Entry<Integer, JsonElement> e = years == null ? null
                : years.floorEntry(year) != null ? years.floorEntry(year) : years.lastEntry();
        if (e == null) {
            if (!preschool) throw notFound();
            JsonObject json = new JsonObject();
            json.add("data", new JsonArray());
            return ok(json);
        }
        JsonObject json = new JsonObject();
        json.add("data", e.getValue().deepCopy());
        json.addProperty("year", e.getKey());
        return ok(json);
    }

    // Picture books and comments (Authorization: <Firebase ID token>)

    /** {id, name} of the caller, from the token's claims when it is a JWT, else the token itself. */
    private static JsonObject firebaseUser(String auth) {
        if (auth == null || auth.isBlank()) {
            JsonObject error = new JsonObject();
            error.addProperty("code", 401);
            error.addProperty("message", "Missing ID token");
            JsonObject json = new JsonObject();
            json.add("error", error);
            throw new Fail(new Reply(401, json));
        }
        String token = auth.startsWith("Bearer ") ? auth.substring(7).trim() : auth.trim();
        String id = token;
        String name = "";
        String[] parts = token.split("\\.", -1);
        if (parts.length == 3) {
            try {
                JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]),
                        StandardCharsets.UTF_8)).getAsJsonObject();
                String uid = StubStore.str(claims, "user_id") != null ? StubStore.str(claims, "user_id") : StubStore.str(claims, "sub");
                if (uid != null) id = uid;
                String claimedName = StubStore.str(claims, "name") != null ? StubStore.str(claims, "name") : StubStore.str(claims, "email");
                if (claimedName != null) name = claimedName;
            } catch (RuntimeException ignored) {
                // not a JWT: the token itself names the caller
            }
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("name", name);
        return user;
    }

    private Reply pictureBooks(String method, List<String> seg, Map<String, String> query, JsonElement body, JsonObject user) {
        int segmentCount = seg.size();
        if (segmentCount == 1 && method.equals("GET")) {
            JsonArray list = new JsonArray();
            store.books.values().forEach(stored -> list.add(stored.deepCopy()));
            return data(list);
        }
        JsonObject book = segmentCount >= 2 ? store.books.get(seg.get(1)) : null;
        if (book == null) throw notFound();
        if (segmentCount == 2 && method.equals("GET")) return data(book.deepCopy());
        if (segmentCount < 3 || !seg.get(2).equals("comments")) throw notFound();
        List<JsonObject> comments = store.comments.get(seg.get(1));
        if (segmentCount == 3 && method.equals("GET")) {
            int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
            int limit = Integer.parseInt(query.getOrDefault("limit", "20"));
            JsonArray page = new JsonArray();
            for (int i = comments.size() - 1 - offset; i >= 0 && page.size() < limit; i--) {
                page.add(comments.get(i).deepCopy());
            }
            JsonObject json = new JsonObject();
            json.add("data", page);
            return ok(json);
        }
        if (segmentCount == 3 && method.equals("POST")) {
            String message = field(body, "message");
            if (message == null || message.isBlank()) throw badRequest("message is required");
            JsonObject content = new JsonObject();
            content.addProperty("message", message);
            JsonObject comment = new JsonObject();
            comment.addProperty("id", store.nextCommentId());
            comment.add("user", user);
            comment.add("content", content);
            comment.addProperty("created_at", System.currentTimeMillis());
            comment.addProperty("is_deleted", false);
            comments.add(comment);
            return ok(new JsonObject());
        }
        if (segmentCount == 4 && method.equals("PATCH")) {
            JsonObject comment = store.findComment(seg.get(1), seg.get(3));
            if (comment == null) throw notFound();
            if (!comment.getAsJsonObject("user").get("id").getAsString().equals(user.get("id").getAsString())) {
                throw new Fail(strapiError(403, "ForbiddenError", "Not the author of this comment"));
            }
            if (field(body, "is_deleted") == null) throw badRequest("is_deleted is required");
            comment.addProperty("is_deleted", body.getAsJsonObject().get("is_deleted").getAsBoolean());
            return ok(new JsonObject());
        }
        throw notFound();
    }

    private Reply report(JsonElement body, JsonObject user) {
        String reason = field(body, "reason");
        String bookId = field(body, "picture_book_id");
        String commentId = field(body, "comment_id");
        if (reason == null || bookId == null || commentId == null) {
            throw badRequest("reason, picture_book_id and comment_id are required");
        }
        if (store.findComment(bookId, commentId) == null) throw notFound();
        JsonObject report = body.getAsJsonObject().deepCopy();
        report.add("reporter", user);
        report.addProperty("created_at", System.currentTimeMillis());
        store.reports.add(report);
        return ok(new JsonObject());
    }
}
