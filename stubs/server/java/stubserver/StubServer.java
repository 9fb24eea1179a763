// A stand-in for the app's backend, used by the tests and the start command.
// Serves the chapter list, random questions, practice PDFs, the app download list and the apk files.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Sends every request through one handler, which first records its URI in a thread-safe list that
 * requests() returns. The handler answers only GET and matches the exact path under the API
 * prefix. Chapters are read once, when the class loads, from the tab-separated outlines.tsv
 * resource, skipping blank lines and lines starting with '#'. The chapter-list, questions and
 * practice routes all share that list. Questions follow the chapter's operator: a sum never
 * exceeds max, a difference never goes below zero, and any operator other than +, - or × builds
 * the dividend as divisor times result, so it divides exactly. JSON answers always use HTTP 200
 * and carry a Status of 200 or 404 inside the body. The practice, apk and unknown routes instead
 * return the HTTP status itself, with an empty body when they fail. The count parameter must be
 * between 1 and 1000, and practice PDFs hold 36 lines on each A4 page.
 */
public final class StubServer {
    public static final String API = "/v1.2.3/";
    public static final String[] APPS = {"Oral", "Oralall", "Oralgrade1", "Oralgrade2", "Oralgrade3"};
    private static final int MAX_COUNT = 1000;

    /** One line of outlines.tsv. */
    record Outline(String grade, String id, String name, char op, int min, int max) {}

    private static final List<Outline> OUTLINES = load();
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private final Random random = new Random();

    private StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
    }

    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public List<String> requests() {
        return requests;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** {question, answer} pairs made by the chapter's rule, or null for an unknown chapter. */
    public static List<String[]> questions(String outlineId, int count, Random random) {
        Outline o = find(outlineId);
        if (o == null) return null;
        List<String[]> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            int a, b, r;
            switch (o.op) {
                case '+' -> { a = between(random, o.min, o.max - o.min); b = between(random, o.min, o.max - a); r = a + b; }
                case '-' -> { a = between(random, o.min, o.max); b = between(random, o.min, a); r = a - b; }
                case '×' -> { a = between(random, o.min, o.max); b = between(random, o.min, o.max); r = a * b; }
                default -> { b = between(random, o.min, o.max); r = between(random, o.min, o.max); a = b * r; }
            }
            list.add(new String[] {a + String.valueOf(o.op) + b + "=", String.valueOf(r)});
        }
        return list;
    }

    private static int between(Random random, int lo, int hi) {
        return lo + random.nextInt(hi - lo + 1);
    }

    private static Outline find(String id) {
        for (Outline o : OUTLINES) if (o.id.equals(id)) return o;
        return null;
    }

    private static List<Outline> load() {
        List<Outline> list = new ArrayList<>();
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/outlines.tsv");
             BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
                if (line.isBlank() || line.startsWith("#")) continue;
                String[] f = line.split("\t");
                list.add(new Outline(f[0], f[1], f[2], f[3].charAt(0), Integer.parseInt(f[4]), Integer.parseInt(f[5])));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return list;
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            requests.add(ex.getRequestURI().toString());
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            if (!"GET".equals(ex.getRequestMethod())) {
                send(ex, 404, null, new byte[0]);
            } else if (path.equals(API + "Oral/Outline/list")) {
                list(ex, q.get("grade"));
            } else if (path.equals(API + "Oral/Outline/questions")) {
                int n = count(q.get("count"));
                List<String[]> qs = n < 1 ? null : questions(q.get("outline_id"), n, random);
                if (qs == null) { notFound(ex); return; }
                List<Map<String, String>> items = new ArrayList<>();
                for (String[] p : qs) items.add(pair("question", p[0], "answer", p[1]));
                ok(ex, Map.of("list", items));
            } else if (path.equals(API + "Oral/Outline/practice")) {
                practice(ex, q.get("outline_id"), count(q.get("count")));
            } else if (path.equals(API + "Oral/App/download")) {
                download(ex);
            } else if (path.startsWith("/apk/") && path.endsWith(".apk")) {
                String name = path.substring(5, path.length() - 4);
                if (List.of(APPS).contains(name)) {
                    send(ex, 200, "application/vnd.android.package-archive", apk(name));
                } else {
                    send(ex, 404, null, new byte[0]);
                }
            } else {
                send(ex, 404, null, new byte[0]);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            throw e;
        }
    }

    /** The count, or -1 if missing or bad. */
    private static int count(String s) {
        try {
            int n = Integer.parseInt(s);
            return n >= 1 && n <= MAX_COUNT ? n : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private void list(HttpExchange ex, String grade) throws IOException {
        List<Map<String, String>> items = new ArrayList<>();
        for (Outline o : OUTLINES) {
            if (o.grade.equals(grade)) items.add(pair("id", o.id, "outline_name", o.name));
        }
        if (items.isEmpty()) notFound(ex);
        else ok(ex, Map.of("list", items));
    }

    private void practice(HttpExchange ex, String id, int count) throws IOException {
        List<String[]> qs = count < 1 ? null : questions(id, count, random);
        if (qs == null) {
            send(ex, 404, null, new byte[0]);
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (PDDocument doc = new PDDocument()) {
            PDType1Font font = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
            List<String> lines = new ArrayList<>();
            lines.add("Practice " + id + " - " + count + " questions");
            for (int i = 0; i < qs.size(); i++) lines.add((i + 1) + ".  " + qs.get(i)[0]);
            int perPage = 36;
            for (int start = 0; start < lines.size(); start += perPage) {
                PDPage page = new PDPage(PDRectangle.A4);
                doc.addPage(page);
                try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
                    cs.beginText();
                    cs.setFont(font, 12);
                    cs.setLeading(20);
                    cs.newLineAtOffset(60, PDRectangle.A4.getHeight() - 60);
                    for (String line : lines.subList(start, Math.min(start + perPage, lines.size()))) {
                        cs.showText(line);
                        cs.newLine();
                    }
                    cs.endText();
                }
            }
            doc.save(out);
        }
        send(ex, 200, "application/pdf", out.toByteArray());
    }

    private void download(HttpExchange ex) throws IOException {
        Map<String, Object> data = new LinkedHashMap<>();
        for (int i = 0; i < APPS.length; i++) {
            Map<String, String> e = new LinkedHashMap<>();
            e.put("Id", String.valueOf(6 + i));
            e.put("AppType", "3");
            e.put("Status", "1");
            e.put("VersionNo", "3");
            e.put("Content", "口算练习 " + APPS[i] + " 新版本");
            e.put("DownUrl", url() + "/apk/" + APPS[i] + ".apk");
            e.put("UpdateType", "1");
            e.put("CreatorId", "1");
            e.put("CreateTime", "2018-12-29 14:17:49");
            e.put("UpdateId", "");
            e.put("UpdateTime", "");
            data.put(APPS[i], e);
        }
        ok(ex, Map.of("data", data));
    }

    private static byte[] apk(String name) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.setLevel(0);
            zip.putNextEntry(new ZipEntry("README.txt"));
            StringBuilder text = new StringBuilder("Stand-in package for the app " + name + ", served by the stub server.\n");
            for (int i = 1; i <= 100; i++) text.append("line ").append(i).append(" of ").append(name).append('\n');
            zip.write(text.toString().getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    private static Map<String, String> pair(String k1, String v1, String k2, String v2) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put(k1, v1);
        m.put(k2, v2);
        return m;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            String k = eq < 0 ? part : part.substring(0, eq), v = eq < 0 ? "" : part.substring(eq + 1);
            map.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void ok(HttpExchange ex, Object result) throws IOException {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("Status", 200);
        body.put("Result", result);
        sendJson(ex, GSON.toJson(body));
    }

    private static void notFound(HttpExchange ex) throws IOException {
        sendJson(ex, "{\"Status\":404,\"Result\":null}");
    }

    private static void sendJson(HttpExchange ex, String json) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
