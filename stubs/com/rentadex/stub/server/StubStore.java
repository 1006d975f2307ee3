// Stand-in for the app's back end (the Strapi server and the picture-book API): the state it holds.
// Everything starts from the seed file and changes only through the requests the server takes.
package com.rentadex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class StubStore {

    /** Strapi collection: numeric id -> stored attributes (relations kept as numeric ids). */
    public static final class Collection {
        final TreeMap<Integer, JsonObject> rows = new TreeMap<>();

        int add(JsonObject attributes) {
            int id = rows.isEmpty() ? 1 : rows.lastKey() + 1;
            rows.put(id, attributes);
            return id;
        }
    }

    final Collection users = new Collection();
    final Collection preschools = new Collection();
    final Collection childcares = new Collection();
    final Collection penalties = new Collection();
    final Collection preschoolNotes = new Collection();
    final Collection childcareNotes = new Collection();
    /** Fee slips: facility id (preschool_id / childcare_id) -> year -> slip body. */
    final Map<String, TreeMap<Integer, JsonElement>> preschoolSlips = new HashMap<>();
    final Map<String, TreeMap<Integer, JsonElement>> childcareSlips = new HashMap<>();
    /** Picture books in seed order, and their comments (oldest first). */
    final Map<String, JsonObject> books = new LinkedHashMap<>();
    final Map<String, List<JsonObject>> comments = new HashMap<>();
    final List<JsonObject> reports = new ArrayList<>();
    /** Issued Strapi tokens -> user id. */
    final Map<String, Integer> tokens = new HashMap<>();
    private int nextCommentId = 1;
    private final SecureRandom random = new SecureRandom();

    public StubStore(String seedJson) {
        JsonObject seed = JsonParser.parseString(seedJson).getAsJsonObject();
        load(seed, "users", users);
        load(seed, "preschools", preschools);
        load(seed, "childcares", childcares);
        load(seed, "preschool_penalties", penalties);
        load(seed, "preschool_notes", preschoolNotes);
        load(seed, "childcare_notes", childcareNotes);
        loadSlips(seed, "preschool_slips", "preschool_id", preschoolSlips);
        loadSlips(seed, "childcare_slips", "childcare_id", childcareSlips);
        for (JsonElement e : array(seed, "picture_books")) {
            JsonObject book = e.getAsJsonObject();
            books.put(book.get("id").getAsString(), book);
            comments.put(book.get("id").getAsString(), new ArrayList<>());
        }
        for (JsonElement e : array(seed, "comments")) {
            JsonObject comment = e.getAsJsonObject().deepCopy();
            String book = comment.remove("picture_book_id").getAsString();
            comments.computeIfAbsent(book, k -> new ArrayList<>()).add(comment);
            nextCommentId = Math.max(nextCommentId, Integer.parseInt(comment.get("id").getAsString()) + 1);
        }
    }

    private static JsonArray array(JsonObject seed, String key) {
        return seed.has(key) ? seed.getAsJsonArray(key) : new JsonArray();
    }

    private static void load(JsonObject seed, String key, Collection into) {
        for (JsonElement e : array(seed, key)) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            into.rows.put(row.remove("id").getAsInt(), row);
        }
    }

    private static void loadSlips(JsonObject seed, String key, String idKey,
                                  Map<String, TreeMap<Integer, JsonElement>> into) {
        for (JsonElement e : array(seed, key)) {
            JsonObject row = e.getAsJsonObject();
            into.computeIfAbsent(row.get(idKey).getAsString(), k -> new TreeMap<>())
                    .put(row.get("year").getAsInt(), row.get("data"));
        }
    }

    // --- Users and tokens ---

    Integer findUser(String identifier) {
        for (Map.Entry<Integer, JsonObject> e : users.rows.entrySet()) {
            JsonObject user = e.getValue();
            if (identifier.equalsIgnoreCase(str(user, "username")) || identifier.equalsIgnoreCase(str(user, "email"))) {
                return e.getKey();
            }
        }
        return null;
    }

    String issueToken(int userId) {
        String header = b64("{\"alg\":\"HS256\",\"typ\":\"JWT\"}");
        String payload = b64("{\"id\":" + userId + ",\"iat\":" + System.currentTimeMillis() / 1000 + "}");
        // Strapi signs its token with HS256 and a secret, but here the third part is random bytes,
        // so no key verifies it and a token counts only while it is in the tokens map.
        byte[] sig = new byte[24];
        random.nextBytes(sig);
        String jwt = header + "." + payload + "." + Base64.getUrlEncoder().withoutPadding().encodeToString(sig);
        tokens.put(jwt, userId);
        return jwt;
    }

    private static String b64(String text) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    /** {id, username, email} as Strapi answers for a user (never the password). */
    JsonObject userSimple(int id) {
        JsonObject user = users.rows.get(id);
        // Strapi's answer for a user also carries fields such as provider, blocked and createdAt,
        // but this one has only id, username, email and confirmed.
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        out.addProperty("username", str(user, "username"));
        out.addProperty("email", str(user, "email"));
        out.addProperty("confirmed", user.has("confirmed") && user.get("confirmed").getAsBoolean());
        return out;
    }

    // --- Comments ---

    String nextCommentId() {
        return String.valueOf(nextCommentId++);
    }

    JsonObject findComment(String bookId, String commentId) {
        for (JsonObject comment : comments.getOrDefault(bookId, List.of())) {
            if (comment.get("id").getAsString().equals(commentId)) return comment;
        }
        return null;
    }

    // --- Strapi entries: {id, attributes} with relations populated as {data: {id, attributes}} ---

    /** A facility entry; penalties join only when populate asks for them (or for everything). */
    JsonObject preschoolEntry(int id, String populate) {
        JsonObject attrs = preschools.rows.get(id).deepCopy();
        if (populate != null && (populate.equals("*") || populate.contains("preschool_penalties"))) {
            JsonArray list = new JsonArray();
            for (Map.Entry<Integer, JsonObject> penalty : penalties.rows.entrySet()) {
                if (penalty.getValue().get("preschool").getAsInt() != id) continue;
                JsonObject penaltyAttributes = penalty.getValue().deepCopy();
                penaltyAttributes.remove("preschool");
                list.add(entry(penalty.getKey(), penaltyAttributes));
            }
            JsonObject rel = new JsonObject();
            rel.add("data", list);
            attrs.add("preschool_penalties", rel);
        }
        return entry(id, attrs);
    }

    JsonObject childcareEntry(int id) {
        return entry(id, childcares.rows.get(id).deepCopy());
    }

    /** A note with its user and facility joined in, the way populate=* answers it. */
    JsonObject noteEntry(Collection notes, int id, String facilityKey) {
        JsonObject attrs = notes.rows.get(id).deepCopy();
        JsonElement userId = attrs.remove("user");
        JsonObject user = new JsonObject();
        if (userId != null && !userId.isJsonNull() && users.rows.containsKey(userId.getAsInt())) {
            JsonObject ua = userSimple(userId.getAsInt());
            ua.remove("id");
            user.add("data", entry(userId.getAsInt(), ua));
        } else {
            user.add("data", JsonNull.INSTANCE);
        }
        attrs.add("user", user);
        JsonElement facilityId = attrs.remove(facilityKey);
        Collection facilities = facilityKey.equals("preschool") ? preschools : childcares;
        JsonObject facility = new JsonObject();
        if (facilityId != null && !facilityId.isJsonNull() && facilities.rows.containsKey(facilityId.getAsInt())) {
            int fid = facilityId.getAsInt();
            facility.add("data", facilityKey.equals("preschool") ? preschoolEntry(fid, null) : childcareEntry(fid));
        } else {
            facility.add("data", JsonNull.INSTANCE);
        }
        attrs.add(facilityKey, facility);
        return entry(id, attrs);
    }

    static JsonObject entry(int id, JsonObject attributes) {
        JsonObject json = new JsonObject();
        json.addProperty("id", id);
        json.add("attributes", attributes);
        return json;
    }

    static String str(JsonObject object, String key) {
        JsonElement e = object == null ? null : object.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    // --- Strapi filters: filters[a][b][$op]=value over a populated entry ---

    /** True when the entry passes every filter under the given prefix ("filters" or a populate one). */
    static boolean matches(JsonObject entry, Map<String, String> query, String prefix) {
        // Strapi also takes logical groups such as $or and $and, but here every parameter is a
        // condition of its own, so one under $or must hold like any other.
        for (Map.Entry<String, String> param : query.entrySet()) {
            if (!param.getKey().startsWith(prefix + "[")) continue;
            List<String> path = brackets(param.getKey().substring(prefix.length()));
            if (path.isEmpty()) continue;
            String op = path.remove(path.size() - 1);
            String actual = resolve(entry, path);
            String wanted = param.getValue();
            boolean ok;
            switch (op) {
                case "$eq": ok = wanted.equals(actual); break;
                case "$ne": ok = !wanted.equals(actual); break;
                case "$eqi": ok = wanted.equalsIgnoreCase(actual); break;
                case "$contains": ok = actual != null && actual.contains(wanted); break;
                case "$containsi": ok = actual != null && actual.toLowerCase().contains(wanted.toLowerCase()); break;
                // Operators that Strapi supports beyond these five, such as $lt, $in or $null,
                // fail every entry here.
                default: ok = false;
            }
            if (!ok) return false;
        }
        return true;
    }

    private static List<String> brackets(String text) {
        List<String> out = new ArrayList<>();
        int i = 0;
        while (i < text.length() && text.charAt(i) == '[') {
            int end = text.indexOf(']', i);
            if (end < 0) break;
            out.add(text.substring(i + 1, end));
            i = end + 1;
        }
        return out;
    }

    /** Walks field names through {id, attributes} and {data: ...} layers; a missing field is null. */
    private static String resolve(JsonObject entry, List<String> path) {
        JsonElement cur = entry;
        for (String field : path) {
            if (cur == null || !cur.isJsonObject()) return null;
            JsonObject object = cur.getAsJsonObject();
            if (object.has("data") && object.size() == 1) {
                if (!object.get("data").isJsonObject()) return null;
                object = object.getAsJsonObject("data");
            }
            if (!field.equals("id") && object.has("attributes")) object = object.getAsJsonObject("attributes");
            cur = object.get(field);
        }
        if (cur == null || cur.isJsonNull()) return null;
        if (cur.isJsonPrimitive()) return cur.getAsString();
        JsonObject object = cur.getAsJsonObject();
        return object.has("data") && object.get("data").isJsonObject() ? object.getAsJsonObject("data").get("id").getAsString() : null;
    }
}
