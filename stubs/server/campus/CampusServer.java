package campus;

/*
 * Stand-in for the school's campus server: a small HTTP proxy-style server on 127.0.0.1 that the
 * app reaches through the JVM's proxy properties. Plain requests arrive in absolute form, https ones
 * as CONNECT and are then read through TLS with a keytool certificate for every host the app's URLs
 * name. Records live in memory, loaded from stubs/server/campus-data.json; endpoints answer from
 * them and store what the app posts. Endpoint groups (StartEndpoints, ...) register their paths.
 */

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class CampusServer {
    /** Hosts named by the app's URLs: grep -rhoE 'https?://[a-zA-Z0-9.-]+' src/main/java | sort -u */
    static final String[] HOSTS = {
            "api.backend.example", "api.backstage.example", "api.campus-service.example", "api.campus.example",
            "api.canteen-backstage.example", "api.canteen.example", "api.courier.example", "api.example",
            "api.feedback.example", "api.gateway.example", "api.repair-service.example", "api.repairs.example",
            "api.school-backend.example", "api.school-service.example", "api.school.example", "api.search.example",
            "api.service.example", "api.statistics.example", "api.warehouse.example", "backend.example",
            "i1.hexunimg.cn", "img04.tooopen.com", "img3.imgtn.bdimg.com", "service.example", "www.recruit.example"};
    /**
     * A relative path, so it resolves against the working directory the JVM was started in.
     */
    static final String DATA_FILE = "stubs/server/campus-data.json";
    /**
     * Made once by trust() and reused while the file exists, so a changed HOSTS list only reaches
     * the certificate after this file is deleted.
     */
    static final String KEYSTORE = "target/campus.p12";
    static final String PASSWORD = "campus";
    /**
     * respond() serves GET /uploads/<name> from this directory, using only the last name of the
     * path.
     */
    static final String UPLOAD_DIR = "target/uploads";
    static final String UPLOAD_URL = "http://api.campus.example/uploads/";

    /** Each group of endpoints adds its paths here; new modules add their group to this list. */
    private static final List<Consumer<Map<String, Endpoint>>> GROUPS = List.of(
            StartEndpoints::register, MsgEndpoints::register, RepairEndpoints::register,
            PollingEndpoints::register, WarehouseEndpoints::register, SuperviseEndpoints::register,
            CourierEndpoints::register, CanteenEndpoints::register, CanteenCreateEndpoints::register,
            MaterialsEndpoints::register);

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /**
     * Filled only in the constructor and read afterwards, so connection threads share it without
     * locking; keyed by path alone, so one endpoint answers every method on its path.
     */
    private final Map<String, Endpoint> routes = new HashMap<>();
    /**
     * Maps each sid to a user id in memory only; sids handed out before a restart are unknown
     * afterwards.
     */
    private final Map<String, Integer> sessions = new ConcurrentHashMap<>();
    /**
     * The plain and TLS sockets now being served, kept so stop() can reach them.
     */
    private final Set<Socket> open = ConcurrentHashMap.newKeySet();
    private final JsonObject data;
    private final SSLContext ssl;
    private final ServerSocket serverSocket;

    private CampusServer() throws Exception {
        try (Reader r = new InputStreamReader(new FileInputStream(DATA_FILE), UTF_8)) {
            // The whole data file becomes one JSON object; endpoints change this tree in place, so
            // stored records live until the JVM ends.
            data = JsonParser.parseReader(r).getAsJsonObject();
        }
        // sslContext() calls trust() first, so the keystore exists before it is loaded.
        ssl = sslContext();
        for (Consumer<Map<String, Endpoint>> group : GROUPS) group.accept(routes);
        serverSocket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
    }

    /** Starts the server on a free loopback port and points the JVM's proxy and trust settings at it. */
    public static CampusServer start() throws Exception {
        CampusServer server = new CampusServer();
        StartEndpoints.writeCodePictures(server);
        Thread accept = new Thread(server::acceptLoop, "campus-server");
        // A daemon thread lets the JVM exit even if stop() is never called.
        accept.setDaemon(true);
        accept.start();
        String port = String.valueOf(server.port());
        // The proxy properties are set only after the socket is bound, because the port is not
        // known before.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", port);
        // Loopback addresses go direct, so a client reaching the server by its own address is not
        // sent through the proxy to itself.
        System.setProperty("http.nonProxyHosts", "localhost|127.*|[::1]");
        return server;
    }

    public void stop() {
        try {
            // Closing the listening socket makes accept() throw, and acceptLoop then ends quietly
            // because the socket is closed.
            serverSocket.close();
        } catch (IOException ignored) {
        }
        for (Socket s : open) {
            try {
                // Closing the plain socket ends its TLS layer too; closing an SSLSocket here
                // would wait for the thread that is reading it.
                if (!(s instanceof SSLSocket)) s.close();
            } catch (IOException ignored) {
            }
        }
    }

    public int port() {
        return serverSocket.getLocalPort();
    }

    /** The live records; tests read what the app stored from here. */
    public JsonObject data() {
        return data;
    }

    // ---- helpers for endpoint groups ----

    static JsonObject ok(Object body) {
        // The success envelope, e.g. ok(List.of(1, 2)) gives
        // {"code":0,"msg":"success","body":[1,2]}; a JsonElement is used unchanged, and other
        // values are converted through Gson.
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("msg", "success");
        o.add("body", body instanceof JsonElement ? (JsonElement) body : GSON.toJsonTree(body));
        return o;
    }

    static JsonObject fail(int code, String msg) {
        // A failure envelope carries no body property at all.
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    /** The array of records of one kind, created empty when the data has none. */
    JsonArray list(String kind) {
        // A missing kind is added to the live data, so records later appended to the returned
        // array are kept.
        if (!data.has(kind)) data.add(kind, new JsonArray());
        return data.getAsJsonArray(kind);
    }

    /** The first record of a kind whose field equals value (compared as text), or null. */
    JsonObject find(String kind, String field, Object value) {
        for (JsonElement e : list(kind)) {
            JsonObject o = e.getAsJsonObject();
            // Values are compared as text, so a stored id 7 matches 7 or "7"; records whose field
            // is absent or JSON null are skipped.
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(String.valueOf(value))) return o;
        }
        return null;
    }

    /** One more than the largest id among the records of a kind. */
    int nextId(String kind) {
        // An empty kind gives 1, and ids 3, 9, 4 give 10; gaps are not reused, and every record of
        // the kind needs a numeric id.
        int max = 0;
        for (JsonElement e : list(kind)) max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        return max + 1;
    }

    /** The records for one page (1-based page, psize rows per page). */
    static JsonArray page(List<JsonObject> all, Request req) {
        // Page and psize below 1 are raised to 1. With 45 records and psize 20, page 2 gives
        // indices 20 to 39, page 3 gives 40 to 44, and page 4 gives an empty array.
        int page = Math.max(1, req.intParam("page", 1));
        int psize = Math.max(1, req.intParam("psize", 20));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * psize; i < Math.min(all.size(), page * psize); i++) out.add(all.get(i));
        return out;
    }

    static String now() {
        // A new formatter on each call, since SimpleDateFormat is not thread-safe; the time is in
        // the JVM's default zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Opens a session for a user and returns its sid. */
    String newSession(int uid) {
        // A random UUID without dashes, 32 hex characters.
        String sid = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sid, uid);
        return sid;
    }

    /** The user of the request's sid, or null. */
    JsonObject userOf(Request req) {
        // Gives null when there is no sid parameter, when the sid is unknown, or when the user
        // record is gone.
        Integer uid = req.param("sid") == null ? null : sessions.get(req.param("sid"));
        return uid == null ? null : find("users", "id", uid);
    }

    // ---- TLS ----

    /**
     * Makes the keystore when it is missing and has the JVM trust its certificate. This must run
     * before the app builds its HTTP client, which reads the trust settings once.
     */
    public static void trust() throws Exception {
        // Once made, the keystore file is kept, so later runs skip keytool.
        File ks = new File(KEYSTORE);
        if (!ks.exists()) {
            ks.getAbsoluteFile().getParentFile().mkdirs();
            StringBuilder san = new StringBuilder("SAN=");
            // The comma goes in only after "SAN=" already holds an entry, so hosts a and b give
            // SAN=dns:a,dns:b.
            for (String h : HOSTS) san.append(san.length() > 4 ? "," : "").append("dns:").append(h);
            String keytool = System.getProperty("java.home") + "/bin/keytool";
            Process p = new ProcessBuilder(keytool, "-genkeypair", "-keystore", KEYSTORE, "-storetype", "PKCS12",
                    "-storepass", PASSWORD, "-keypass", PASSWORD, "-alias", "campus", "-keyalg", "RSA",
                    "-dname", "CN=campus", "-validity", "3650", "-ext", san.toString()).inheritIO().start();
            // A non-zero keytool exit stops startup here rather than later, when a missing
            // keystore would fail to load.
            if (p.waitFor() != 0) throw new IOException("keytool failed to make " + KEYSTORE);
        }
        // These properties replace the JVM's default trust store, so default TLS clients created
        // afterwards trust this one certificate.
        System.setProperty("javax.net.ssl.trustStore", ks.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    private static SSLContext sslContext() throws Exception {
        trust();
        File ks = new File(KEYSTORE);
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(ks)) {
            store.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        // The key managers present the campus certificate; null trust managers and randomness
        // leave the JDK defaults in place.
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    // ---- HTTP ----

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                // Each connection gets its own daemon thread with no upper limit, so a slow client
                // blocks only its own thread.
                Socket socket = serverSocket.accept();
                open.add(socket);
                Thread t = new Thread(() -> serve(socket), "campus-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                if (!serverSocket.isClosed()) e.printStackTrace();
            }
        }
    }

    private void serve(Socket socket) {
        // Tracks the TLS socket once a tunnel opens, so finally closes both layers.
        Socket current = socket;
        try {
            InputStream in = new BufferedInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            while (true) {
                String line = readLine(in);
                if (line == null) return;
                // Blank lines between keep-alive requests are skipped.
                if (line.isEmpty()) continue;
                String[] first = line.split(" ");
                Map<String, String> headers = new HashMap<>();
                for (String h = readLine(in); h != null && !h.isEmpty(); h = readLine(in)) {
                    int colon = h.indexOf(':');
                    // Header names are lower-cased, so later lookups must use lower case; a
                    // repeated header keeps its last value.
                    if (colon > 0) headers.put(h.substring(0, colon).trim().toLowerCase(), h.substring(colon + 1).trim());
                }
                if (first[0].equals("CONNECT")) {
                    out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(ISO_8859_1));
                    out.flush();
                    String[] hostPort = first[1].split(":");
                    int port = hostPort.length > 1 ? Integer.parseInt(hostPort[1]) : 443;
                    // Wraps the already-connected socket in server-side TLS; the port is only a
                    // hint for the peer, and autoClose false means closing tls leaves the plain
                    // socket open.
                    SSLSocket tls = (SSLSocket) ssl.getSocketFactory().createSocket(socket, null, port, false);
                    tls.setUseClientMode(false);
                    open.add(tls);
                    current = tls;
                    in = new BufferedInputStream(tls.getInputStream());
                    out = tls.getOutputStream();
                    // Further requests on this connection are read from the decrypted streams.
                    continue;
                }
                // The body is read in full before answering, so the next request on a kept-alive
                // connection starts at the right byte.
                Request req = new Request(first[0], first[1], headers, readBody(in, headers));
                respond(req, out);
                // Either close header ends the loop after this answer; otherwise the connection
                // stays open for the next request.
                if ("close".equalsIgnoreCase(headers.get("connection"))
                        || "close".equalsIgnoreCase(headers.get("proxy-connection"))) return;
            }
        } catch (IOException e) {
            // connection ended
        } finally {
            try {
                current.close();
                // Both closes are needed because the TLS layer was made with autoClose false.
                socket.close();
            } catch (IOException ignored) {
            }
            open.remove(current);
            open.remove(socket);
        }
    }

    private void respond(Request req, OutputStream out) throws IOException {
        String type = "application/json; charset=utf-8";
        String status = "200 OK";
        byte[] body;
        if (req.method().equals("GET") && req.path().startsWith("/uploads/")) {
            // getName() keeps only the last path element, so /uploads/a/b.png looks for b.png
            // directly in UPLOAD_DIR.
            File f = new File(UPLOAD_DIR, new File(req.path()).getName());
            if (f.isFile()) {
                body = Files.readAllBytes(f.toPath());
                String name = f.getName().toLowerCase();
                // The type follows the extension: .png, .jpg or .jpeg, and anything else is served
                // as a byte stream.
                type = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") || name.endsWith(".jpeg")
                        ? "image/jpeg" : "application/octet-stream";
            } else {
                status = "404 Not Found";
                body = new byte[0];
            }
        } else if (req.method().equals("GET") && req.path().startsWith("/schoolh5/") && req.path().endsWith(".html")) {
            type = "text/html; charset=utf-8";
            body = page(req).getBytes(UTF_8);
        } else {
            Object result;
            Endpoint endpoint = routes.get(req.path());
            // An unknown path is logged and answered with a 404 envelope, yet the HTTP status
            // stays 200.
            if (endpoint == null) {
                System.err.println("campus: 未知接口 " + req.method() + " " + req.path() + " " + req.params());
                result = fail(404, "未知接口 " + req.path());
            } else {
                try {
                    // Holding the server's lock serializes all endpoints, so they can read and
                    // change the shared records without their own locking.
                    synchronized (this) {
                        result = endpoint.handle(req, this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A thrown exception becomes a code 500 envelope, still with HTTP 200.
                    result = fail(500, "服务器错误：" + e);
                }
            }
            // An endpoint that answers with a String serves a page.
            if (result instanceof String) type = "text/html; charset=utf-8";
            body = (result instanceof String ? (String) result : GSON.toJson(result)).getBytes(UTF_8);
        }
        // Content-Length counts UTF-8 bytes, not characters, so Chinese text is measured
        // correctly.
        out.write(("HTTP/1.1 " + status + "\r\nContent-Type: " + type + "\r\nContent-Length: " + body.length
                + "\r\nConnection: keep-alive\r\n\r\n").getBytes(ISO_8859_1));
        out.write(body);
        out.flush();
    }

    /** The school's web pages (/schoolh5/...html): a plain page naming itself and the parameters it was given. */
    private static String page(Request req) {
        // Each parameter name and value is written into the page as it is.
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><h1>")
                .append(req.path()).append("</h1><ul>");
        for (Map.Entry<String, String> p : req.params().entrySet()) {
            html.append("<li>").append(p.getKey()).append(" = ").append(p.getValue()).append("</li>");
        }
        return html.append("</ul></body></html>").toString();
    }

    /**
     * Reads byte by byte up to '\n' and decodes with ISO-8859-1, so each byte becomes one
     * character.
     */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1 && b != '\n') line.write(b);
        // Gives null only at end of stream with nothing read; a last line that has no newline is
        // still returned.
        if (b == -1 && line.size() == 0) return null;
        String s = line.toString(ISO_8859_1);
        // Strips the CR of a CRLF line ending.
        return s.endsWith("\r") ? s.substring(0, s.length() - 1) : s;
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            while (true) {
                // The chunk size is hex, and anything after ';' is dropped, so "1a;x=y" reads 26
                // bytes.
                int size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16);
                if (size == 0) {
                    for (String t = readLine(in); t != null && !t.isEmpty(); t = readLine(in)) {
                        // trailers are ignored
                    }
                    return body.toByteArray();
                }
                body.write(in.readNBytes(size));
                // Consumes the CRLF that follows each chunk's data.
                readLine(in);
            }
        }
        String length = headers.get("content-length");
        // Without a Content-Length or chunked encoding, as with most GETs, the body is empty.
        return length == null ? new byte[0] : in.readNBytes(Integer.parseInt(length));
    }
}
