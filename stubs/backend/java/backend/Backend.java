// Stand-in for the app's backend server: a small working replacement that answers the endpoints of
// fenretia.in.ApiHolder over HTTP, with in-memory state seeded from stubs/backend/data.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class Backend {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    record Raw(int code, String type, byte[] body) {
        static Raw html(int code, String text) {
            return new Raw(code, "text/html; charset=utf-8", ("<html><body>" + text + "</body></html>").getBytes(StandardCharsets.UTF_8));
        }
    }

    /** One request: its form fields (form, multipart text parts or JSON body) and uploaded files. */
    static final class Req {
        final Map<String, String> f = new HashMap<>();
        final Map<String, Store.Upload> files = new HashMap<>();
        String host;

        String f(String k) {
            String v = f.get(k);
            return v == null ? "" : v;
        }

        boolean has(String k) {
            return f.containsKey(k);
        }

        String base() {
            return "http://" + host;
        }
    }

    final Store store;
    final Map<String, Handler> routes = new HashMap<>();
    private HttpServer server;
    private ExecutorService pool;

    Backend(Store store) {
        this.store = store;
        for (Store.User u : store.users) if (u.notes.isEmpty()) store.activate(u);
        Accounts.register(this);
        Catalogue.register(this);
        Lists.register(this);
        Wallet.register(this);
        Coins.register(this);
        Inbox.register(this);
    }

    void on(String endpoint, Handler h) {
        routes.put(endpoint, h);
    }

    /** Starts the server on localhost; port 0 takes a free port. */
    public static Backend start(int port) {
        Backend b;
        try {
            b = new Backend(GSON.fromJson(loadData(), Store.class));
            b.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        b.pool = Executors.newCachedThreadPool();
        b.server.setExecutor(b.pool);
        b.server.createContext("/", b::serve);
        b.server.start();
        return b;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("Backend stand-in listening on http://localhost:" + b.port() + "/");
        Thread.currentThread().join();
    }

    // ---- test hooks ----

    /** The OTP last sent to this mobile number and not yet used, or null. */
    public String lastOtp(String mobile) {
        synchronized (store) {
            return store.otps.get(mobile);
        }
    }

    /** The e-mail verification link last sent to this address, or null. */
    public String lastEmailLink(String email) {
        synchronized (store) {
            return store.emailLinks.get(email);
        }
    }

    /** Sets a KYC document's status: doc "pan" or "aadhar"; status "Verified", "Rejected" or "NA" (pending). */
    public void setKycStatus(String userId, String doc, String status) {
        synchronized (store) {
            Store.User u = store.user(userId);
            u.pay.put(doc.startsWith("pan") ? "isPanVerified" : "isAadharVerified", status);
            store.note(u, "KYC update", "Your " + (doc.startsWith("pan") ? "PAN" : "Aadhaar") + " status is " + status, "None", null, null, null);
        }
    }

    /** Moves the dates of the user's wallet history back by this many days. */
    public void backdateWalletLog(String userId, int days) {
        synchronized (store) {
            for (Store.Entry e : store.user(userId).walletLog) e.date = LocalDate.parse(e.date).minusDays(days).toString();
        }
    }

    /** The FCM token the user's device registered (get_fcm_token), or "". */
    public String fcmToken(String userId) {
        synchronized (store) {
            return store.user(userId).fcm_token;
        }
    }

    /**
     * Sends a push to the user as the server does: a new inbox notification, and the data payload FCM delivers to
     * the registered token (null when the user registered none). A null action leaves the "action" key out.
     */
    public Map<String, String> push(String userId, String title, String body, String action, String movieId, String videoType, String premium) {
        synchronized (store) {
            return Inbox.push(store, store.user(userId), title, body, action, movieId, videoType, premium);
        }
    }

    // ---- HTTP ----

    static String loadData() throws IOException {
        String p = System.getProperty("backend.data");
        if (p != null) return Files.readString(Path.of(p));
        Path d = Path.of("stubs/backend/data.json");
        if (Files.exists(d)) return Files.readString(d);
        try (InputStream in = Backend.class.getResourceAsStream("/data.json")) {
            if (in == null) throw new IOException("data.json not found");
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        Raw out;
        try {
            String path = ex.getRequestURI().getPath();
            String name = path.substring(path.lastIndexOf('/') + 1);
            Req r = parse(ex);
            synchronized (store) {
                if ("GET".equals(ex.getRequestMethod())) out = page(path);
                else if (!routes.containsKey(name)) out = json(404, m("error", m("message", "Unknown endpoint: " + name)));
                else {
                    Object o = routes.get(name).handle(r);
                    out = o instanceof Raw raw ? raw : json(200, pictures(GSON.toJsonTree(o), r.base()));
                }
            }
        } catch (Exception e) {
            out = json(500, m("error", m("message", String.valueOf(e))));
        }
        ex.getResponseHeaders().set("Content-Type", out.type());
        ex.sendResponseHeaders(out.code(), out.body().length);
        ex.getResponseBody().write(out.body());
        ex.close();
    }

    /** GET pages: pictures, uploaded KYC files, the checkout page (it takes no payment) and e-mail verification links. */
    private Raw page(String path) {
        if (path.startsWith("/" + Store.IMG)) return new Raw(200, "image/png", PICTURE);
        String[] p = path.split("/");
        String key = p.length > 2 ? p[2] : "";
        Store.Upload file = path.startsWith("/kyc/") ? store.files.get(key) : null;
        if (file != null) return new Raw(200, file.type, file.bytes);
        Map<String, Object> c = path.startsWith("/checkout/") ? store.checkouts.get(key) : null;
        if (c != null)
            return Raw.html(200, "<h1>Checkout</h1><p>" + c.get("title") + ": Rs " + c.get("amount") + "</p>"
                    + "<p>This server takes no payment. No card is charged and the title stays unpaid.</p>");
        Store.User u = path.startsWith("/verify-email/") ? store.user(store.emailTokens.remove(key)) : null;
        if (u == null) return Raw.html(404, "<h1>Not found</h1>");
        u.email_status = "1";
        return Raw.html(200, "<h1>Your email address is verified</h1>");
    }

    /** One grey placeholder answers every picture path. */
    static final byte[] PICTURE = placeholder();

    static byte[] placeholder() {
        BufferedImage img = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        Arrays.fill(((DataBufferInt) img.getRaster().getDataBuffer()).getData(), 0x555555);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** Turns the picture paths of a reply (Store.IMG...) into URLs on this server's host. */
    static JsonElement pictures(JsonElement e, String base) {
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) x.setValue(pictures(x.getValue(), base));
        if (e.isJsonArray()) for (int i = 0; i < e.getAsJsonArray().size(); i++) e.getAsJsonArray().set(i, pictures(e.getAsJsonArray().get(i), base));
        if (e.isJsonPrimitive() && e.getAsString().startsWith(Store.IMG)) return new JsonPrimitive(base + "/" + e.getAsString());
        return e;
    }

    static Raw json(int code, Object o) {
        return new Raw(code, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        String host = ex.getRequestHeaders().getFirst("Host");
        r.host = host != null ? host : "localhost:" + ex.getLocalAddress().getPort();
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        form(ex.getRequestURI().getRawQuery(), r);
        if (type.contains("multipart/form-data")) {
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(ex.getRequestHeaders().getFirst("Content-Type"));
            if (b.find()) multipart(body, b.group(1), r);
        } else if (type.contains("json") && body.length > 0) {
            for (Map.Entry<String, JsonElement> e : GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class).entrySet())
                if (e.getValue().isJsonPrimitive()) r.f.put(e.getKey(), e.getValue().getAsString());
        } else {
            form(new String(body, StandardCharsets.UTF_8), r);
        }
        return r;
    }

    static void form(String s, Req r) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            r.f.put(URLDecoder.decode(k, StandardCharsets.UTF_8), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    static final Pattern NAME = Pattern.compile("(?<![A-Za-z])name=\"([^\"]*)\"");
    static final Pattern FILE = Pattern.compile("filename=\"([^\"]*)\"");
    static final Pattern CTYPE = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)");

    static void multipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            int split = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || split < 0 || split > next) return;
            String headers = new String(body, start, split - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, split + 4, next - 2);
            Matcher n = NAME.matcher(headers), fn = FILE.matcher(headers), ct = CTYPE.matcher(headers);
            if (n.find()) {
                if (fn.find()) {
                    Store.Upload u = new Store.Upload();
                    u.name = fn.group(1);
                    u.type = ct.find() ? ct.group(1).trim() : "application/octet-stream";
                    u.bytes = content;
                    r.files.put(n.group(1), u);
                } else {
                    r.f.put(n.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- reply helpers ----

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> o = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    static Map<String, Object> put(Map<String, Object> o, Object... kv) {
        o.putAll(m(kv));
        return o;
    }

    /** Legacy style: all-String is_success / result_code / msg. */
    static Map<String, Object> ok(String msg) {
        return m("is_success", "true", "result_code", "200", "msg", msg);
    }

    static Map<String, Object> fail(String msg) {
        return m("is_success", "false", "result_code", "400", "msg", msg);
    }

    /** New style: Boolean status and message. */
    static Map<String, Object> st(boolean ok, String msg) {
        return m("status", ok, "message", msg);
    }

    static String money(BigDecimal v) {
        return v.stripTrailingZeros().toPlainString();
    }

    /** A positive amount of money, or null. */
    static BigDecimal amount(String s) {
        try {
            BigDecimal v = new BigDecimal(s.trim());
            return v.signum() > 0 ? v : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A positive whole number, or -1. */
    static int count(String s) {
        try {
            int v = Integer.parseInt(s.trim());
            return v > 0 ? v : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
