// Replacement for the app's backend: serves /GuSuCun/<Table>/<action>, /AppServer/... and /MLDSService/... by path, direct or as an HTTP proxy.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Requests come as /<service>/<Table>/<action>[/<value>]. One generic path covers insert, update,
 * delete[By<Field>]/<value>, find* (find: all rows, findall...: paged by currPage = row offset and
 * pageSize, findBy<Field>/<value>); the endpoints whose replies the app reads differently are the
 * special cases in dispatch. Uploaded files are kept on disk and served back under .../upload/.
 */
public class BackendServer implements HttpHandler {

    private static HttpServer server;

    /** "Table/action" (action in lower case) answered with the bare list of rows instead of a page. */
    private static final List<String> BARE_LISTS = Arrays.asList(
            "TMLbt/find", "TMVersion/find", "TEAqscWtts/findbyuserid", "TADymember/findbydl");
    /** KeyCount labels of the tips' biaoming; other biaoming values are their own label. */
    private static final Map<String, String> COUNT_LABELS = new HashMap<>();

    static {
        COUNT_LABELS.put("安全生产", "安全上报处理未审核数");
        COUNT_LABELS.put("环保管理", "纠纷上报处理未审核数");
    }

    private final Store store;
    private final File uploads;
    private final AtomicLong fileSeq = new AtomicLong();

    private BackendServer(Store store, File uploads) {
        this.store = store;
        this.uploads = uploads;
    }

    /**
     * Starts the server on 127.0.0.1:port with daemon threads. Does nothing when already started in
     * this JVM or when the port is taken (by another instance).
     */
    public static synchronized void start(int port) throws IOException {
        if (server != null) {
            return;
        }
        final HttpServer s;
        try {
            s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (BindException e) {
            return;
        }
        Store store = new Store(new File(System.getProperty("backend.seed", "stubs/backend/seed.json")));
        File uploads = new File(System.getProperty("backend.uploads", "target/backend-uploads"));
        uploads.mkdirs();
        s.createContext("/", new BackendServer(store, uploads));
        ExecutorService pool = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "backend");
                t.setDaemon(true);
                return t;
            }
        });
        s.setExecutor(pool);
        // The dispatcher thread takes its daemon flag from the thread that starts it.
        Thread starter = new Thread(new Runnable() {
            @Override
            public void run() {
                s.start();
            }
        });
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        server = s;
    }

    /** Port from args[0], else system property backend.port, else 18999; runs until killed. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 18999);
        start(port);
        System.out.println("backend listening on 127.0.0.1:" + port);
        Thread.currentThread().join();
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            // A proxy request carries the absolute URI; its path is served the same way.
            URI uri = ex.getRequestURI();
            String path = uri.getPath() == null ? "/" : uri.getPath();
            int up = path.indexOf("/upload/");
            if (up >= 0 && "GET".equals(ex.getRequestMethod())) {
                File f = new File(uploads, new File(path.substring(up + 8)).getName());
                if (f.isFile()) {
                    String type = URLConnection.guessContentTypeFromName(f.getName());
                    send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(f.toPath()));
                } else {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            String[] seg = path.split("/");
            if (seg.length < 4) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> params = parseQuery(uri.getRawQuery());
            List<String> files = new ArrayList<>();
            Map<String, String> fields = parseBody(ex, files);
            Object reply = dispatch(seg[2], seg[3], seg.length > 4 ? seg[4] : null, params, fields, files);
            if (reply == null) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else if (reply instanceof String) {
                send(ex, 200, "text/plain;charset=utf-8", ((String) reply).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json;charset=utf-8", JSON.toJSONString(reply).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object dispatch(String table, String action, String value, Map<String, String> query,
                            Map<String, String> body, List<String> files) {
        String a = action.toLowerCase();
        Map<String, String> p = new LinkedHashMap<>(query);
        p.putAll(body);
        switch (a) {
            case "login":
                return login(p);
            case "savesource":
                return files;
            case "insert":
                return ok(store.insert(table, p).get("id"));
            case "update": {
                Map<String, String> r = store.update(table, p);
                if ("TDUser".equals(table)) {
                    return r != null ? "修改成功" : "修改失败";
                }
                return r != null ? ok(r.get("id")) : fail("记录不存在");
            }
            case "findpermissionsbyroleid":
                return p.containsKey("data") ? workLog(p.get("data")) : one("permissionsList", store.permissions(p.get("roleid")));
            case "findfive":
                return latest();
            case "findbywzid": {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("wzid", p.get("wzid"));
                r.put("dianzanshu", store.find("TMDz", only("wzid", p.get("wzid"))).size());
                r.put("dianjishu", store.find("TMDzDianji", only("wzid", p.get("wzid"))).size());
                return r;
            }
            case "findbywzidanduserid": {
                List<Map<String, String>> rows = store.find("TMDz", p);
                return rows.isEmpty() ? new HashMap<String, String>() : rows.get(0);
            }
            case "dianji":
                return ok(store.insert("TMDzDianji", only("wzid", p.get("wzid"))).get("id"));
            case "appgetservicetype":
                return serviceTypes();
            default:
                break;
        }
        if (a.startsWith("delete")) {
            String field = a.startsWith("deleteby") ? action.substring(8) : "id";
            int n = store.delete(table, field, value != null ? value : Store.get(p, field));
            return ok(String.valueOf(n), "删除成功");
        }
        if (!a.startsWith("find")) {
            return null;
        }
        if ("KeyCount".equals(table)) {
            return keyCount(p.get("userid"));
        }
        if (value != null && a.startsWith("findby")) {
            p.put(action.substring(6), value);
        }
        List<Map<String, String>> rows = store.find(table, p);
        if ("findbyage".equals(a)) {
            rows = inRange(rows, "age", "birthday", p.get("age1"), p.get("age2"));
        } else if ("findbydl".equals(a)) {
            rows = inRange(rows, "dl", "rudangtime", p.get("dl1"), p.get("dl2"));
        }
        if ("TMLbt".equals(table)) {
            fill(rows, "id", "photo", "type", "title", "fabutime", "content");
        } else if ("TEAqscWtts".equals(table)) {
            fill(rows, "id", "title", "status", "biaoming", "userid", "createtime");
        } else if ("TCNccxWsss".equals(table)) {
            // The health-facility detail calls length() on each of these without a null check.
            fill(rows, "name", "lajifang", "lajixiang", "lajitong", "lajizzxiang", "jltime", "beizhu");
        }
        if (BARE_LISTS.contains(table + "/" + a)) {
            return rows;
        }
        return page(rows, "find".equals(a) ? null : p.get("currPage"), "find".equals(a) ? null : p.get("pageSize"));
    }

    /** Form field username against the TDUser field userName; data is the user without its password. */
    private Object login(Map<String, String> p) {
        for (Map<String, String> u : store.find("TDUser", new HashMap<String, String>())) {
            String name = p.get("username");
            if (name != null && name.equals(Store.get(u, "username"))) {
                if (!String.valueOf(p.get("password")).equals(u.get("password"))) {
                    break;
                }
                u.remove("password");
                Map<String, Object> r = ok(null, "登录成功");
                r.put("data", u);
                return r;
            }
        }
        return fail("用户名或密码错误");
    }

    /** The work log screens post a JSON "data" field here: with offset/limit a page of logs, else a new log. */
    private Object workLog(String data) {
        Map<String, Object> d = JSON.parseObject(data);
        Map<String, Object> r;
        if (d.containsKey("limit")) {
            r = page(store.find("TDLog", new HashMap<String, String>()), String.valueOf(d.get("offset")), String.valueOf(d.get("limit")));
        } else {
            r = ok(store.insert("TDLog", Store.strings(d)).get("id"));
        }
        r.put("success", true);
        return r;
    }

    /** Home list: the five newest TDBszn rows as "便民指南" and the five newest published (status 2) TADjActivity rows as "党建要闻". */
    private Object latest() {
        List<Map<String, String>> guide = store.find("TDBszn", new HashMap<String, String>());
        List<Map<String, String>> news = store.find("TADjActivity", only("status", "2"));
        guide = guide.subList(0, Math.min(5, guide.size()));
        news = news.subList(0, Math.min(5, news.size()));
        fill(guide, "id", "type", "cailiao", "chengxu", "createtime", "content");
        fill(news, "id", "name", "shpeople", "shtime", "fbtime", "beizhu");
        Map<String, Object> g1 = one("vaule", "便民指南");
        g1.put("rows", guide);
        Map<String, Object> g2 = one("vaule", "党建要闻");
        g2.put("rows", news);
        return Arrays.asList(g1, g2);
    }

    /** Pending tips (TEAqscWtts) of the user, counted per biaoming: [{"vaule": label, "count": n}]. */
    private Object keyCount(String userid) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Map<String, String> t : store.find("TEAqscWtts", only("userid", userid))) {
            String b = String.valueOf(Store.get(t, "biaoming"));
            String label = COUNT_LABELS.containsKey(b) ? COUNT_LABELS.get(b) : b;
            counts.put(label, counts.containsKey(label) ? counts.get(label) + 1 : 1);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            Map<String, Object> m = one("vaule", e.getKey());
            m.put("count", e.getValue());
            list.add(m);
        }
        return list;
    }

    /** Service types for booking: ServiceType rows {businessName, serviceName} grouped by businessName. */
    private Object serviceTypes() {
        List<Map<String, String>> rows = store.find("ServiceType", new HashMap<String, String>());
        Collections.reverse(rows);
        Map<String, List<Map<String, String>>> groups = new LinkedHashMap<>();
        for (Map<String, String> r : rows) {
            String b = r.get("businessName");
            if (!groups.containsKey(b)) {
                groups.put(b, new ArrayList<Map<String, String>>());
            }
            if (r.get("serviceName") != null) {
                groups.get(b).add(r);
            }
        }
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, String>>> e : groups.entrySet()) {
            Map<String, Object> m = one("businessName", e.getKey());
            m.put("service", e.getValue());
            data.add(m);
        }
        Map<String, Object> r = one("isOk", 1);
        r.put("data", data);
        return r;
    }

    /** Rows whose years (a number field, else the years since the date field) lie in [from, to]. */
    private static List<Map<String, String>> inRange(List<Map<String, String>> rows, String numField, String dateField, String from, String to) {
        List<Map<String, String>> out = new ArrayList<>();
        int year = Calendar.getInstance().get(Calendar.YEAR);
        for (Map<String, String> r : rows) {
            Integer n = toInt(Store.get(r, numField));
            String date = Store.get(r, dateField);
            if (n == null && date != null && date.matches("\\d{4}.*")) {
                n = year - Integer.parseInt(date.substring(0, 4));
            }
            Integer lo = toInt(from), hi = toInt(to);
            if (n != null && (lo == null || n >= lo) && (hi == null || n <= hi)) {
                out.add(r);
            }
        }
        return out;
    }

    private static Integer toInt(String s) {
        try {
            return s == null ? null : Integer.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** {count, totalPage, currPage, pageSize, rows}; currPage is the offset of the first row (the app sends 0, limit, 2*limit...). */
    private static Map<String, Object> page(List<Map<String, String>> rows, String currPage, String pageSize) {
        int count = rows.size();
        Integer off = toInt(currPage), size = toInt(pageSize);
        int from = Math.min(off == null || off < 0 ? 0 : off, count);
        int n = size == null || size <= 0 ? count : size;
        Map<String, Object> r = one("count", count);
        r.put("totalPage", n == 0 ? 0 : (count + n - 1) / n);
        r.put("currPage", from);
        r.put("pageSize", n);
        r.put("rows", rows.subList(from, Math.min(count, from + n)));
        return r;
    }

    /** Gives "" to the listed fields a row lacks (the app reads these with org.json getString). */
    private static void fill(List<Map<String, String>> rows, String... keys) {
        for (Map<String, String> r : rows) {
            for (String k : keys) {
                if (Store.get(r, k) == null) {
                    r.put(k, "");
                }
            }
        }
    }

    /** The reply the app reads as SuccessBean/ZanResult: code 200, msg/message, data (a new record's id). */
    private static Map<String, Object> ok(String data) {
        return ok(data, "成功");
    }

    private static Map<String, Object> ok(String data, String msg) {
        Map<String, Object> r = one("code", 200);
        r.put("msg", msg);
        r.put("message", msg);
        r.put("data", data);
        return r;
    }

    private static Map<String, Object> fail(String msg) {
        Map<String, Object> r = one("code", 500);
        r.put("msg", msg);
        r.put("message", msg);
        return r;
    }

    private static Map<String, Object> one(String k, Object v) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(k, v);
        return m;
    }

    private static Map<String, String> only(String k, String v) {
        Map<String, String> m = new HashMap<>();
        m.put(k, v == null ? "" : v);
        return m;
    }

    private static Map<String, String> parseQuery(String raw) throws IOException {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                m.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            }
        }
        return m;
    }

    /** Form, JSON object or multipart body as fields; multipart files are saved and their paths listed. */
    private Map<String, String> parseBody(HttpExchange ex, List<String> files) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Map<String, String> fields = new LinkedHashMap<>();
        if (body.length == 0) {
            return fields;
        }
        if (type.startsWith("multipart/")) {
            multipart(body, type, fields, files);
            return fields;
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            fields.putAll(Store.strings(JSON.parseObject(text, Feature.OrderedField)));
        } else {
            fields.putAll(parseQuery(text));
        }
        return fields;
    }

    private void multipart(byte[] body, String type, Map<String, String> fields, List<String> files) throws IOException {
        String b = type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
        byte[] delim = ("\r\n--" + b).getBytes(StandardCharsets.ISO_8859_1);
        // The first delimiter has no leading CRLF.
        int pos = indexOf(body, Arrays.copyOfRange(delim, 2, delim.length), 0);
        Pattern name = Pattern.compile("(?:^|[;\\s])name=\"([^\"]*)\"");
        Pattern fileName = Pattern.compile("filename=\"([^\"]*)\"");
        while (pos >= 0) {
            int start = pos + delim.length - 2;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, headEnd + 4);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, next);
            Matcher n = name.matcher(head);
            Matcher f = fileName.matcher(head);
            String field = n.find() ? n.group(1) : "file";
            if (f.find()) {
                String saved = Long.toString(System.currentTimeMillis(), 36) + "_" + fileSeq.incrementAndGet() + "_"
                        + f.group(1).replaceAll("[^A-Za-z0-9._-]", "_");
                Files.write(new File(uploads, saved).toPath(), data);
                String path = "/upload/" + saved;
                files.add(path);
                fields.put(field, fields.containsKey(field) ? fields.get(field) + "," + path : path);
            } else {
                fields.put(field, new String(data, StandardCharsets.UTF_8));
            }
            pos = next + 2;
        }
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) {
                if (data[i + j] != pat[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        OutputStream os = ex.getResponseBody();
        os.write(data);
        os.close();
    }
}
