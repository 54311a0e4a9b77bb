/*
 * Stand-in for the app's API server (the backend behind http/ApiService), which cannot be reached
 * from here. Host type 1 is served under /api/, host type 2 (sms, uploads) at the root, uploads are
 * served back under /files/. Every answer is the envelope {"code","msg","data"} computed from the
 * in-memory state, which is seeded from stubs/server/seed.json. SMS codes are printed to stdout.
 */
package com.fendato.ddnursing.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class ApiServer {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final long SMS_VALID_MS = 5 * 60 * 1000;

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final String url;
    private final Map<String, Endpoints.Route> routes;

    // State, seeded from seed.json; the lists hold the records as JSON objects.
    final List<JsonObject> users = new ArrayList<>();
    final List<JsonObject> hospitals = new ArrayList<>();
    final List<JsonObject> levels = new ArrayList<>();
    final List<JsonObject> items = new ArrayList<>();
    final List<JsonObject> persons = new ArrayList<>();
    final List<JsonObject> tasks = new ArrayList<>();
    final List<JsonObject> ads = new ArrayList<>();
    final List<JsonObject> courses = new ArrayList<>();
    final List<JsonObject> messages = new ArrayList<>();
    final List<JsonObject> warns = new ArrayList<>();
    final Map<String, JsonObject> forms = new LinkedHashMap<>();
    JsonObject version;
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String[]> smsCodes = new HashMap<>();   // mobile|scope -> {code, expiry ms}
    final Map<String, byte[]> files = new HashMap<>();
    final Random random = new Random();
    int nextId = 100000;

    private ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort();
        loadSeed("stubs/server/seed.json");
        routes = new Endpoints(this).routes();
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** Starts on 127.0.0.1:port (0 = a free port), seeded from stubs/server/seed.json (run from the project root). */
    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("API server failed to start: " + e, e);
        }
    }

    /** Usage: ApiServer [port (default 8080)]; blocks until the process is killed. */
    public static void main(String[] args) throws InterruptedException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API server listening on " + server.url() + "  (api.server=" + server.url() + ")");
        Thread.currentThread().join();
    }

    public String url() {
        return url;
    }

    public void stop() {
        http.stop(0);
    }

    // ---- read access for tests ----

    /** The last SMS code sent to mobile for scope (login / register / password), or null. */
    public synchronized String smsCode(String mobile, String scope) {
        String[] sms = smsCodes.get(mobile + "|" + scope);
        return sms == null ? null : sms[0];
    }

    public synchronized JsonObject user(String mobile) {
        for (JsonObject u : users) {
            if (str(u, "mobile").equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    public synchronized JsonObject task(int stepId) {
        for (JsonObject t : tasks) {
            if (t.get("step_id").getAsInt() == stepId) {
                return t;
            }
        }
        return null;
    }

    public List<JsonObject> tasks() {
        return tasks;
    }

    public List<JsonObject> messages() {
        return messages;
    }

    public List<JsonObject> warns() {
        return warns;
    }

    /** Bytes stored under an URL this server handed out (uploads and seed files), or null. */
    public synchronized byte[] file(String fileUrl) {
        String prefix = url + "/files/";
        return fileUrl.startsWith(prefix) ? files.get(fileUrl.substring(prefix.length())) : null;
    }

    // ---- HTTP ----

    /** A refused request: answered with this code and message. */
    static class Refused extends RuntimeException {
        final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static class Upload {
        String filename;
        byte[] bytes;
    }

    static class Req {
        final Map<String, String> fields = new LinkedHashMap<>();
        final List<Upload> uploads = new ArrayList<>();
        JsonObject user;
        String msg = "成功";

        String get(String name) {
            return fields.get(name);
        }

        String need(String name, String refusal) {
            String v = fields.get(name);
            if (v == null || v.trim().isEmpty()) {
                throw new Refused(Endpoints.MISSING, refusal);
            }
            return v.trim();
        }

        int needInt(String name, String refusal) {
            String v = need(name, refusal);
            try {
                return Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw new Refused(Endpoints.MISSING, refusal);
            }
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            byte[] body = readAll(ex.getRequestBody());
            if (method.equals("GET") && path.startsWith("/files/")) {
                byte[] bytes;
                synchronized (this) {
                    bytes = files.get(path.substring("/files/".length()));
                }
                send(ex, bytes == null ? 404 : 200, bytes == null ? "not found".getBytes(StandardCharsets.UTF_8) : bytes,
                        bytes == null ? "text/plain" : contentType(path));
                return;
            }
            String key = path.startsWith("/api/") ? "1 " + path.substring(5) : "2 " + path.substring(1);
            Endpoints.Route route = routes.get(key);
            if (route == null) {
                send(ex, 404, ("no such endpoint: " + path).getBytes(StandardCharsets.UTF_8), "text/plain");
                return;
            }
            if (!route.method.equals(method)) {
                send(ex, 405, (path + " takes " + route.method).getBytes(StandardCharsets.UTF_8), "text/plain");
                return;
            }
            Req req = new Req();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (ex.getRequestURI().getRawQuery() != null) {
                parseForm(ex.getRequestURI().getRawQuery(), req.fields);
            }
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), req.fields);
            } else if (type != null && type.startsWith("multipart/")) {
                parseMultipart(body, type, req);
            }
            JsonObject answer = new JsonObject();
            synchronized (this) {
                String token = ex.getRequestHeaders().getFirst("token");
                Integer uid = token == null ? null : tokens.get(token);
                req.user = uid == null ? null : userById(uid);
                if (route.needsUser && req.user == null) {
                    answer.addProperty("code", Endpoints.TOKEN);
                    answer.addProperty("msg", "登录信息已失效，请重新登录");
                } else {
                    try {
                        Object data = route.handler.handle(req);
                        answer.addProperty("code", 0);
                        answer.addProperty("msg", req.msg);
                        if (data != null) {
                            answer.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
                        }
                    } catch (Refused r) {
                        answer.addProperty("code", r.code);
                        answer.addProperty("msg", r.getMessage());
                    }
                }
            }
            send(ex, 200, gson.toJson(answer).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, ("{\"code\":500,\"msg\":\"服务器内部错误\"}").getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }
    }

    private static void send(HttpExchange ex, int status, byte[] bytes, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static void parseForm(String body, Map<String, String> into) {
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            try {
                into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Splits a multipart/form-data body: parts with a filename become uploads, the others text fields. */
    static void parseMultipart(byte[] body, String contentType, Req req) {
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = new byte[Math.max(0, next - 2 - (headerEnd + 4))];
            System.arraycopy(body, headerEnd + 4, content, 0, content.length);
            String name = headerParam(headers, "name");
            String filename = headerParam(headers, "filename");
            if (filename != null) {
                Upload u = new Upload();
                u.filename = filename;
                u.bytes = content;
                req.uploads.add(u);
            } else if (name != null) {
                req.fields.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String headerParam(String headers, String param) {
        for (String line : headers.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition:")) {
                continue;
            }
            for (String piece : line.split(";")) {
                piece = piece.trim();
                if (piece.startsWith(param + "=")) {
                    return piece.substring(param.length() + 1).replace("\"", "");
                }
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".webp")) return "image/webp";
        if (n.endsWith(".html")) return "text/html; charset=utf-8";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    /** Stores uploaded bytes and answers the URL they are served back under. */
    String store(Upload upload) {
        String ext = "";
        int dot = upload.filename.lastIndexOf('.');
        if (dot >= 0 && upload.filename.substring(dot + 1).matches("[A-Za-z0-9]{1,5}")) {
            ext = upload.filename.substring(dot).toLowerCase();
        }
        String name = "up" + (nextId++) + (ext.isEmpty() ? ".jpg" : ext);
        files.put(name, upload.bytes);
        return url + "/files/" + name;
    }

    // ---- state helpers ----

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : e.getAsInt();
    }

    JsonObject userById(int uid) {
        for (JsonObject u : users) {
            if (num(u, "uid") == uid) {
                return u;
            }
        }
        return null;
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    // ---- seed ----

    private void loadSeed(String seedPath) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8);
        JsonObject seed = JsonParser.parseString(text.replace("{server}", url)).getAsJsonObject();
        addAll(users, seed.getAsJsonArray("users"));
        addAll(hospitals, seed.getAsJsonArray("hospitals"));
        addAll(levels, seed.getAsJsonArray("levels"));
        addAll(items, seed.getAsJsonArray("items"));
        addAll(persons, seed.getAsJsonArray("persons"));
        addAll(ads, seed.getAsJsonArray("ads"));
        addAll(courses, seed.getAsJsonArray("courses"));
        addAll(messages, seed.getAsJsonArray("messages"));
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("forms").entrySet()) {
            forms.put(e.getKey(), e.getValue().getAsJsonObject());
        }
        version = seed.getAsJsonObject("version");
        seedTasks(seed.getAsJsonArray("tasks"), users.get(0), seed.getAsJsonObject("sample_audit_record"));
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("files").entrySet()) {
            files.put(e.getKey(), e.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
        }
        JsonArray all = new JsonArray();
        for (List<JsonObject> list : java.util.Arrays.asList(users, hospitals, persons, tasks, ads, courses)) {
            for (JsonObject o : list) {
                all.add(o);
            }
        }
        all.add(version);
        addPlaceholders(all);
    }

    private static void addAll(List<JsonObject> into, JsonArray from) {
        for (JsonElement e : from) {
            into.add(e.getAsJsonObject());
        }
    }

    /** Every {server}/files/NAME the seed names gets a small placeholder (a solid PNG for images). */
    private void addPlaceholders(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                addPlaceholders(entry.getValue());
            }
        } else if (e.isJsonArray()) {
            for (JsonElement child : e.getAsJsonArray()) {
                addPlaceholders(child);
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            for (String piece : e.getAsString().split(",")) {
                String prefix = url + "/files/";
                if (piece.startsWith(prefix) && !files.containsKey(piece.substring(prefix.length()))) {
                    String name = piece.substring(prefix.length());
                    files.put(name, name.endsWith(".png") || name.endsWith(".jpg") ? png(name.hashCode())
                            : ("placeholder " + name).getBytes(StandardCharsets.UTF_8));
                }
            }
        }
    }

    /** Tasks for the nurse, per seed stage, spread over persons and items and dated around today. */
    private void seedTasks(JsonArray stages, JsonObject nurse, JsonObject auditRecord) {
        String[] order = {"audit", "wait", "doing", "recorded", "signed_out", "complete"};
        int n = 0;
        LocalDate today = LocalDate.now();
        for (JsonElement s : stages) {
            String stage = str(s.getAsJsonObject(), "stage");
            int rank = java.util.Arrays.asList(order).indexOf(stage);
            int count = num(s.getAsJsonObject(), "count");
            for (int i = 0; i < count; i++, n++) {
                JsonObject person = persons.get(n % persons.size());
                JsonObject item = items.get(n % items.size());
                LocalDateTime plan;
                if (rank == 0) {
                    plan = today.plusDays(1 + i / 3).atTime(9 + (i % 3) * 3, 0);
                } else if (rank == 1) {
                    plan = today.plusDays(i / 3).atTime(8 + (i % 3) * 3, 30);
                } else if (rank < 5) {
                    plan = today.atTime(8 + i % 10, 0);
                } else {
                    plan = today.minusDays(3L * (i + 1)).atTime(9 + (i % 3) * 3, 0);
                }
                int step = 1001 + n;
                JsonObject t = new JsonObject();
                t.addProperty("step_id", step);
                t.addProperty("order_id", 501 + n);
                t.addProperty("trade_no", "DD" + plan.toLocalDate().toString().replace("-", "") + (501 + n));
                t.addProperty("nurse_id", num(nurse, "uid"));
                t.addProperty("person_id", num(person, "id"));
                t.addProperty("item_sn", str(item, "item_sn"));
                t.addProperty("plan_at", plan.format(TIME));
                t.addProperty("expedite_fee", n % 4 == 0 ? 20.0 : 0.0);
                t.addProperty("status", 1);
                t.addProperty("garbage_status", 0);
                t.addProperty("comment_status", 0);
                if (person.has("self_audit")) {
                    t.addProperty("self_audit", gson.toJson(person.get("self_audit")));
                }
                if (rank >= 1) {
                    t.addProperty("status", 2);
                    t.addProperty("audit_pass", 1);
                    t.addProperty("audit_record", gson.toJson(auditRecord));
                    t.addProperty("audit_sign", url + "/files/sign_audit_" + step + ".png");
                    t.addProperty("audit_at", plan.minusDays(2).format(TIME));
                }
                if (rank >= 2) {
                    t.addProperty("status", 5);
                    t.addProperty("in_at", plan.format(TIME));
                    t.addProperty("in_address", str(person, "area_name") + str(person, "address"));
                    t.addProperty("in_photo", url + "/files/in_" + step + ".png");
                }
                if (rank >= 3) {
                    t.addProperty("status", 8);
                    t.addProperty("remark", "已按护理计划完成护理操作，老人状态平稳。");
                    t.addProperty("attach", url + "/files/record_" + step + "_1.png," + url + "/files/record_" + step + "_2.png");
                    t.addProperty("record_at", plan.plusMinutes(20).format(TIME));
                }
                if (rank >= 4) {
                    t.addProperty("status", 10);
                    t.addProperty("out_at", plan.plusMinutes(num(item, "minutes")).format(TIME));
                    t.addProperty("out_address", str(person, "area_name") + str(person, "address"));
                    t.addProperty("garbage_classification", "感染性废物,损伤性废物");
                    t.addProperty("garbage_record", "0." + (3 + i % 5) + "kg");
                    t.addProperty("garbage_photo", url + "/files/garbage_" + step + ".png");
                    t.addProperty("sign", url + "/files/sign_out_" + step + ".png");
                    // signed_out rows each leave something open: 0 both, 1 the rating, 2 the waste record
                    boolean garbageDone = rank == 5 || i % 3 == 1;
                    boolean commentDone = rank == 5 || i % 3 == 2;
                    if (garbageDone) {
                        t.addProperty("garbage_status", 100);
                        t.addProperty("dept", "护理部");
                        t.addProperty("in_dept_photo", url + "/files/dept_" + step + ".png");
                        t.addProperty("in_dept_at", plan.plusHours(3).format(TIME));
                    }
                    if (commentDone) {
                        t.addProperty("comment_status", 100);
                        t.addProperty("cooperate", 3 + i % 3);
                        t.addProperty("comment_id", 9001 + n);
                    }
                }
                tasks.add(t);
            }
        }
    }

    /** A 32x32 PNG of one solid colour. */
    static byte[] png(int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < 32; y++) {
                raw.write(0);
                for (int x = 0; x < 32; x++) {
                    raw.write(rgb >> 16 & 0xff);
                    raw.write(rgb >> 8 & 0xff);
                    raw.write(rgb & 0xff);
                }
            }
            Deflater deflater = new Deflater();
            deflater.setInput(raw.toByteArray());
            deflater.finish();
            ByteArrayOutputStream idat = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            while (!deflater.finished()) {
                idat.write(buf, 0, deflater.deflate(buf));
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(ihdr);
            d.writeInt(32);
            d.writeInt(32);
            d.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", idat.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(data.length);
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }

    static JsonPrimitive text(String s) {
        return new JsonPrimitive(s);
    }

    String newToken(int uid) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, uid);
        return token;
    }
}
