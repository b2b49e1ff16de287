/** Stand-in for the app's servers (api, courses, portal, learning and app-backend .example): an HTTPS server over data.json. */
package backend;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class Backend {
    /** What the app sent and the server kept while it runs: the request's fields, one map per request. */
    public static final List<Map<String, String>> scores = new CopyOnWriteArrayList<>(), reviews = new CopyOnWriteArrayList<>(),
            cashouts = new CopyOnWriteArrayList<>(), forumPosts = new CopyOnWriteArrayList<>(), uploads = new CopyOnWriteArrayList<>();
    /** Likes per lecture, keyed "courseCode/id" (starts from data.json). */
    public static final Map<String, Integer> likes = new ConcurrentHashMap<>();
    private static final Set<String> liked = new HashSet<>();          // "regNum courseCode/id": one like per user and lecture
    private static final Map<String, String> tokens = new HashMap<>(); // login token -> email
    private static final Map<String, byte[]> files = new HashMap<>();  // uploaded pictures by path
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static JsonObject data;
    private static Path served; // files/ beside data.json: the help page and the pictures that data.json names
    private static boolean started;

    private record Reply(int code, String type, byte[] body) {}

    public static synchronized void start() {
        if (started) return;
        try {
            Path dataFile = Path.of(System.getProperty("backend.data", "stubs/backend/data.json")).toAbsolutePath();
            data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
            served = dataFile.resolveSibling("files").normalize();
            for (JsonElement l : data.getAsJsonArray("lectures")) likes.put(lectureKey(l.getAsJsonObject()), l.getAsJsonObject().get("likes").getAsInt());
            char[] pass = "changeit".toCharArray();
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(Path.of(System.getProperty("test.tls.dir"), "server.p12"))) {
                keys.load(in, pass);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, pass);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(tls));
            server.createContext("/", Backend::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r);
                t.setDaemon(true);
                return t;
            }));
            Thread starter = new Thread(server::start); // the dispatcher thread inherits daemon from the thread that starts it
            starter.setDaemon(true);
            starter.start();
            starter.join();
            started = true;
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }

    /** Runs the stand-in on its own (-Dtest.tls.dir=... from the project directory). */
    public static void main(String[] args) throws InterruptedException {
        start();
        Thread.currentThread().join();
    }

    private static void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            Map<String, String> p = new HashMap<>();
            Map<String, byte[]> parts = new HashMap<>();
            form(ex.getRequestURI().getRawQuery(), p);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.contains("json") && body.length > 0) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(new String(body, UTF_8)).getAsJsonObject().entrySet())
                    if (e.getValue().isJsonPrimitive()) p.put(e.getKey(), e.getValue().getAsString());
            } else if (type.startsWith("multipart/")) {
                multipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), p, parts);
            } else {
                form(new String(body, UTF_8), p);
            }
            String path = ex.getRequestURI().toString().replaceAll("\\?.*", "").replaceAll("/+", "/"); // "//FA/x" is no authority here
            r = route(path, p, parts, ex.getRequestHeaders().getFirst("Authorization"));
            if (r == null) r = new Reply(404, "text/plain", "Not found".getBytes(UTF_8));
        } catch (RuntimeException e) {
            r = new Reply(400, "text/plain", String.valueOf(e).getBytes(UTF_8));
        }
        ex.getResponseHeaders().set("Content-Type", r.type);
        ex.sendResponseHeaders(r.code, r.body.length == 0 ? -1 : r.body.length);
        ex.getResponseBody().write(r.body);
        ex.close();
    }

    private static synchronized Reply route(String path, Map<String, String> p, Map<String, byte[]> parts, String auth) throws IOException {
        String code = p.get("courseCode"), reg = p.get("regNum");
        switch (path) {
            case "/FA2/loginxx.php": {
                if (blank(p.get("email")) || blank(p.get("password")))
                    return json(200, Map.of("statusCode", "400", "statusDesc", "Email and password are needed"));
                JsonObject u = user("email", p.get("email"));
                if (u == null || !u.get("password").getAsString().equals(p.get("password")))
                    return json(200, Map.of("status_code", "invalid email or password"));
                String token = UUID.randomUUID().toString();
                tokens.put(token, p.get("email"));
                return json(200, Map.of("status_code", "logged in", "token", token, "profile", u.get("profile"),
                        "registeredCourses", u.get("registeredCourses")));
            }
            case "/FA2/returnCourses.php":
                return json(200, Map.of("result", courses(null)));
            case "/FA/returnCourses.php":
                return json(200, courses(null));
            case "/FA/recommendedCourses.php": {
                // courses the user has not registered for (all, for no user), most registrations and reviews first
                JsonObject u = user("regNum", reg);
                List<JsonObject> list = courses(u == null ? new JsonArray() : u.getAsJsonArray("registeredCourses"));
                list.sort(Comparator.comparingInt(c -> -popularity(c.get("course_code").getAsString())));
                return json(200, Map.of("success", true, "recommendedCourses", list.subList(0, Math.min(3, list.size()))));
            }
            case "/FA/get_notifications.php": {
                // those of the courses asked for; all of them when no courses are named
                JsonElement asked = p.containsKey("course_codes") ? JsonParser.parseString(p.get("course_codes")) : null;
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement n : data.getAsJsonArray("notifications"))
                    if (asked == null || asked.isJsonArray() && asked.getAsJsonArray().contains(n.getAsJsonObject().get("course"))) list.add(n.getAsJsonObject());
                list.sort(Comparator.comparing((JsonObject n) -> n.get("date").getAsString()).reversed());
                List<String> texts = new ArrayList<>();
                for (JsonObject n : list) texts.add("New reply in lecture " + s(n, "lecture") + " of " + s(n, "course") + " on " + s(n, "date"));
                return json(200, Map.of("notifications", texts));
            }
            case "/FA/announcement_api.php":
                return json(200, List.of(data.get("announcement")));
            case "/FA/fetch_gen_quest.php":
                return json(200, data.get("generalQuestions"));
            case "/FA/returnLectures2.php": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject l : where("lectures", "course", code)) {
                    JsonObject o = l.deepCopy();
                    o.addProperty("likes", String.valueOf(likes.get(lectureKey(l))));
                    list.add(o);
                }
                return json(200, Map.of("lectures", list));
            }
            case "/FA/likeLecture.php": {
                String key = code + "/" + p.get("id");
                if (!likes.containsKey(key)) return json(404, Map.of("statusCode", "404", "statusDesc", "No such lecture"));
                if (liked.add(p.get("reg_num") + " " + key)) likes.merge(key, 1, Integer::sum);
                return json(200, Map.of("statusCode", "200", "new_num_of_likes", String.valueOf(likes.get(key))));
            }
            case "/FA/addReview.php":
                if (where("courses", "course_code", code).isEmpty() || blank(p.get("review")))
                    return json(400, Map.of("statusCode", "400", "statusDesc", "A course and a review are needed"));
                reviews.add(fields(p, "fullname", "review", "regNum", "courseCode"));
                return json(200, Map.of("statusCode", "200", "statusDesc", "Review added"));
            case "/FA/return_exams1818.php": {
                List<JsonObject> qs = where("exams", "course", code);
                // no questions: an empty body, which the exam screen takes as "not ready"
                return qs.isEmpty() ? new Reply(200, "application/json", new byte[0]) : json(200, qs);
            }
            case "/FA/submitScoreNow.php":
                if (user("regNum", reg) == null || where("courses", "course_code", code).isEmpty() || !p.getOrDefault("examScore", "").matches("\\d+"))
                    return json(400, Map.of("statusCode", "400", "statusDesc", "A user, a course and a score are needed"));
                scores.add(fields(p, "courseCode", "regNum", "examScore"));
                return json(200, Map.of("statusCode", "200", "statusDesc", "Score submitted"));
            case "/FA/dl_cert.php":
                if (score(reg, code) == null) return json(200, Map.of("statusCode", 404, "statusDesc", "No exam score submitted for this course"));
                return json(200, Map.of("statusCode", 200, "certText",
                        "https://api.example/FA/certificate.php?regNum=" + URLEncoder.encode(reg, UTF_8) + "&courseCode=" + URLEncoder.encode(code, UTF_8)));
            case "/FA/certificate.php": {
                Map<String, String> sc = score(reg, code);
                if (sc == null) return null;
                JsonObject who = user("regNum", reg).getAsJsonObject("profile");
                return html(200, "<h1>Certificate of completion</h1><p>" + s(who, "fname") + " " + s(who, "lname") + " (" + reg + ") completed "
                        + s(where("courses", "course_code", code).get(0), "course_name") + " (" + code + ") with an exam score of "
                        + sc.get("examScore") + ".</p>");
            }
            case "/FA/pay.php": {
                // billing is not part of the stand-in: every payment page answers unpaid and never goes on to the success address
                List<JsonObject> c = where("courses", "course_code", code);
                if (c.isEmpty() || user("regNum", reg) == null) return html(404, "<h1>Unknown course or student</h1>");
                return html(200, "<h1>Payment not made</h1><p>" + s(c.get(0), "course_name") + " (" + code + "), fee &#8358;"
                        + s(c.get(0), "course_fee") + ", for " + reg + ": unpaid.</p>");
            }
            case "/FA/cashout.php":
                if (user("regNum", reg) == null) return json(200, Map.of("statusCode", "400", "statusDesc", "Unknown registration number"));
                if (blank(p.get("bank_name")) || blank(p.get("acct_name")) || blank(p.get("acct_num")))
                    return json(200, Map.of("statusCode", "400", "statusDesc", "Bank name, account name and account number are needed"));
                cashouts.add(fields(p, "bank_name", "acct_name", "acct_num", "regNum"));
                return json(200, Map.of("statusCode", "200", "statusDesc", "Your cash-out request was received"));
            case "/FA2/space/ask_question.php": {
                String email = auth == null ? null : tokens.get(auth);
                if (email == null) return json(401, Map.of("statusCode", "401", "statusDesc", "Log in first"));
                if (blank(p.get("question"))) return json(400, Map.of("statusCode", "400", "statusDesc", "The post is empty"));
                Map<String, String> post = fields(p, "question");
                post.put("questioner_email", email);
                post.put("id", String.valueOf(forumPosts.size() + 1));
                forumPosts.add(post);
                return json(200, Map.of("statusCode", "200", "statusDesc", "Posted", "id", post.get("id")));
            }
            case "/FA/upload_pic.php": {
                byte[] pic = parts.get("prof_pic");
                JsonObject u = user("regNum", reg);
                if (pic == null || u == null) return json(400, Map.of("statusCode", "400", "statusDesc", "A user and a picture are needed"));
                String name = "/FA/uploads/" + (uploads.size() + 1) + "-" + p.get("prof_pic").replaceAll("[^\\w.-]", "");
                files.put(name, pic);
                String url = "https://portal.example" + name;
                u.getAsJsonObject("profile").addProperty("prof_pic", url);
                Map<String, String> up = fields(p, "regNum", "prof_pic");
                up.put("pic_url", url);
                uploads.add(up);
                return json(200, Map.of("statusCode", "200", "pic_url", url));
            }
            default: {
                // an uploaded picture, else a file under files/ (whatever host was asked); the type by name, else by content
                Path f = served.resolve(path.substring(1)).normalize();
                byte[] file = files.containsKey(path) ? files.get(path) : f.startsWith(served) && Files.isRegularFile(f) ? Files.readAllBytes(f) : null;
                if (file == null) return null;
                String type = URLConnection.guessContentTypeFromName(path);
                return new Reply(200, String.valueOf(type != null ? type : URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(file))), file);
            }
        }
    }

    /** Courses with their review count, leaving out the codes in skip (when given). */
    private static List<JsonObject> courses(JsonArray skip) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("courses")) {
            if (skip != null && skip.contains(e.getAsJsonObject().get("course_code"))) continue;
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("reviews", String.valueOf(reviews.stream().filter(r -> s(c, "course_code").equals(r.get("courseCode"))).count()));
            out.add(c);
        }
        return out;
    }

    private static int popularity(String code) {
        int n = 0;
        for (JsonElement u : data.getAsJsonArray("users"))
            if (u.getAsJsonObject().getAsJsonArray("registeredCourses").contains(new JsonPrimitive(code))) n++;
        for (Map<String, String> r : reviews) if (code.equals(r.get("courseCode"))) n++;
        return n;
    }

    private static Map<String, String> score(String reg, String code) {
        for (int i = scores.size() - 1; i >= 0; i--)
            if (scores.get(i).get("regNum").equals(reg) && scores.get(i).get("courseCode").equals(code)) return scores.get(i);
        return null;
    }

    private static JsonObject user(String field, String value) {
        for (JsonElement u : data.getAsJsonArray("users"))
            if (s(u.getAsJsonObject().getAsJsonObject("profile"), field).equals(value)) return u.getAsJsonObject();
        return null;
    }

    private static List<JsonObject> where(String list, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(list)) if (s(e.getAsJsonObject(), field).equals(value)) out.add(e.getAsJsonObject());
        return out;
    }

    private static String lectureKey(JsonObject l) {
        return s(l, "course") + "/" + s(l, "id");
    }

    private static String s(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    private static boolean blank(String v) {
        return v == null || v.isBlank();
    }

    private static Map<String, String> fields(Map<String, String> p, String... keys) {
        Map<String, String> m = new HashMap<>();
        for (String k : keys) m.put(k, p.getOrDefault(k, ""));
        return m;
    }

    private static Reply json(int code, Object o) {
        return new Reply(code, "application/json; charset=utf-8", GSON.toJson(o).getBytes(UTF_8));
    }

    private static Reply html(int code, String body) {
        return new Reply(code, "text/html; charset=utf-8", ("<!DOCTYPE html><html><body>" + body + "</body></html>").getBytes(UTF_8));
    }

    private static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
    }

    /** Text parts go into p; a file part's bytes into files and its file name into p, both under the part's name. */
    private static void multipart(byte[] body, String boundary, Map<String, String> p, Map<String, byte[]> files) {
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.endsWith("\r\n")) continue;
            String headers = part.substring(0, head), name = attr(headers, "name"), file = attr(headers, "filename");
            byte[] content = part.substring(head + 4, part.length() - 2).getBytes(ISO_8859_1);
            if (name == null) continue;
            if (file != null) files.put(name, content);
            p.put(name, file != null ? file : new String(content, UTF_8));
        }
    }

    private static String attr(String headers, String key) {
        Matcher m = Pattern.compile("(?<!\\w)" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }
}
