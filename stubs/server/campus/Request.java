package campus;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * One request to the campus server stand-in: its path (with everything up to /corbie removed),
 * the query and form fields as params, and the uploaded files (saved under target/uploads).
 */
public class Request {
    private static final AtomicInteger UPLOADS = new AtomicInteger();

    /** An uploaded file: form field, original name, name saved under target/uploads, size, URL. */
    public static class Upload {
        public final String field, name, savedName, url;
        public final long size;

        Upload(String field, String name, String savedName, long size) {
            this.field = field;
            this.name = name;
            this.savedName = savedName;
            this.size = size;
            this.url = CampusServer.UPLOAD_URL + savedName;
        }
    }

    private final String method, path;
    private final Map<String, String> headers;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final List<Upload> files = new ArrayList<>();

    Request(String method, String target, Map<String, String> headers, byte[] body) throws IOException {
        this.method = method;
        this.headers = headers;
        if (target.startsWith("http://") || target.startsWith("https://")) {
            int slash = target.indexOf('/', target.indexOf("//") + 2);
            target = slash < 0 ? "/" : target.substring(slash);
        }
        int q = target.indexOf('?');
        String p = q < 0 ? target : target.substring(0, q);
        if (q >= 0) parseForm(target.substring(q + 1));
        int corbie = p.indexOf("/corbie");
        if (corbie >= 0) p = p.substring(corbie + "/corbie".length());
        this.path = p.isEmpty() ? "/" : p;

        String type = headers.getOrDefault("content-type", "");
        if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, type);
        } else if (body.length > 0) {
            parseForm(new String(body, ISO_8859_1));
        }
    }

    public String method() { return method; }
    public String path() { return path; }
    public String header(String name) { return headers.get(name.toLowerCase()); }
    public String param(String name) { return params.get(name); }

    public String param(String name, String def) {
        String v = params.get(name);
        return v == null ? def : v;
    }

    public int intParam(String name, int def) {
        try {
            return Integer.parseInt(params.get(name).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    public Map<String, String> params() { return params; }
    public List<Upload> files() { return files; }

    private void parseForm(String form) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, UTF_8), URLDecoder.decode(v, UTF_8));
        }
    }

    private void parseMultipart(byte[] body, String type) throws IOException {
        String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
        // ISO-8859-1 maps bytes to chars one to one, so file bytes survive the split.
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            if (part.startsWith("--")) break;
            if (part.startsWith("\r\n")) part = part.substring(2);
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) continue;
            String head = part.substring(0, end);
            String content = part.substring(end + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = attr(head, "(?<![a-zA-Z])name");
            String fileName = attr(head, "filename");
            if (name == null) continue;
            if (fileName == null) {
                params.put(name, new String(content.getBytes(ISO_8859_1), UTF_8));
            } else {
                fileName = new String(fileName.getBytes(ISO_8859_1), UTF_8);
                String saved = System.currentTimeMillis() + "_" + UPLOADS.incrementAndGet() + "_"
                        + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
                File dir = new File(CampusServer.UPLOAD_DIR);
                dir.mkdirs();
                byte[] bytes = content.getBytes(ISO_8859_1);
                Files.write(new File(dir, saved).toPath(), bytes);
                files.add(new Upload(name, fileName, saved, bytes.length));
            }
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile(key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }
}
