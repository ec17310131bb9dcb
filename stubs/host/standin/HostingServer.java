// Stands in for the app's hosting server: serves and stores the mod index, the names and the mod
// files in a folder, over HTTP on 127.0.0.1, and checks the admin account kept there
// (login.properties).
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public final class HostingServer {
    private static final List<String> LISTS = Arrays.asList("name.json", "file_ff_gun.json",
            "file_ff_outfit.json", "file_ffmax_gun.json", "file_ffmax_outfit.json");
    private static final Pattern PARAM = Pattern.compile("(?i)\\b(name|filename)=(?:\"([^\"]*)\"|([^;\\s]*))");

    private final Path folder;
    private final HttpServer server;
    private final ExecutorService executor;

    private HostingServer(Path folder, int port) throws IOException {
        this.folder = folder.toAbsolutePath().normalize();
        Files.createDirectories(this.folder);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "hosting-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public static HostingServer start(Path folder, int port) throws IOException {
        return new HostingServer(folder, port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Copies the sample data into a fresh folder, so that a run never changes the samples. */
    public static void copySamples(Path from, Path to) throws IOException {
        try (Stream<Path> files = Files.walk(from)) {
            for (Path source : (Iterable<Path>) files::iterator) {
                Path target = to.resolve(from.relativize(source).toString());
                if (Files.isDirectory(source)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(source, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    public static void main(String[] args) throws Exception {
        if (args.length != 2) {
            System.err.println("usage: HostingServer <folder> <port>");
            System.exit(2);
        }
        HostingServer server = start(Path.of(args[0]), Integer.parseInt(args[1]));
        System.out.println("hosting stand-in at " + server.baseUrl() + " serving " + server.folder);
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            String name = ex.getRequestURI().getPath().replaceFirst("^/", "");
            String method = ex.getRequestMethod();
            if (method.equals("GET")) {
                serve(ex, name);
            } else if (method.equals("POST")) {
                post(ex, name, body);
            } else {
                send(ex, 405, "text/plain", "method not allowed");
            }
        } catch (BadRequest e) {
            send(ex, 400, "text/plain", e.getMessage());
        } catch (IOException | RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    private void serve(HttpExchange ex, String name) throws IOException {
        Path file = LISTS.contains(name) || name.startsWith("data/") ? inside(name) : null;
        if (file == null || !Files.isRegularFile(file)) {
            send(ex, 404, "text/plain", "not found: " + name);
            return;
        }
        String type = name.endsWith(".json") ? "application/json; charset=utf-8"
                : name.endsWith(".png") ? "image/png" : "application/octet-stream";
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, Files.size(file) == 0 ? -1 : Files.size(file));
        try (OutputStream out = ex.getResponseBody()) {
            Files.copy(file, out);
        }
    }

    private synchronized void post(HttpExchange ex, String name, byte[] body) throws IOException, BadRequest {
        String result;
        switch (name) {
            case "WriteJson.php": {
                Map<String, Part> form = fields(ex, body);
                String list = "file_" + segment(form, "model") + "_" + segment(form, "type") + ".json";
                write(folder.resolve(list), text(form, "newJson").getBytes(StandardCharsets.UTF_8));
                result = result("", "wrote " + list, "");
                break;
            }
            case "update_name.php": {
                Map<String, Part> form = fields(ex, body);
                write(folder.resolve("name.json"), text(form, "newjson").getBytes(StandardCharsets.UTF_8));
                result = result("", "wrote name.json", "");
                break;
            }
            case "AddFile.php": {
                Map<String, Part> form = fields(ex, body);
                Part file = upload(form, "file");
                String path = dataDir(form) + "/file/" + file.fileName;
                write(folder.resolve(path), file.data);
                result = result("stored " + path, "", "");
                break;
            }
            case "AddImage.php": {
                Map<String, Part> form = fields(ex, body);
                Part image = upload(form, "image");
                String path = dataDir(form) + "/image.png";
                write(folder.resolve(path), image.data);
                result = result("", "", "stored " + path);
                break;
            }
            case "login.php": {
                Map<String, Part> form = fields(ex, body);
                Properties account = new Properties();
                try (InputStream in = Files.newInputStream(folder.resolve("login.properties"))) {
                    account.load(in);
                }
                String user = text(form, "name");
                String password = text(form, "password");
                if (!user.equals(account.getProperty("name")) || !password.equals(account.getProperty("password"))) {
                    send(ex, 401, "text/plain", "wrong name or password");
                    return;
                }
                result = result(user, "", password);
                break;
            }
            case "DeleteData.php": {
                String path = dataDir(fields(ex, body));
                Path dir = folder.resolve(path);
                boolean found = Files.exists(dir);
                if (found) {
                    try (Stream<Path> files = Files.walk(dir)) {
                        for (Path p : (Iterable<Path>) files.sorted(Comparator.reverseOrder())::iterator) {
                            Files.delete(p);
                        }
                    }
                }
                result = result((found ? "deleted " : "nothing at ") + path, "", "");
                break;
            }
            default:
                send(ex, 404, "text/plain", "not found: " + name);
                return;
        }
        send(ex, 200, "application/json; charset=utf-8", result);
    }

    /** A path below the folder, or null when name leaves it or has empty, "." or ".." parts. */
    private Path inside(String name) {
        for (String part : name.split("/", -1)) {
            if (part.isEmpty() || part.equals(".") || part.equals("..") || part.contains("\\")) {
                return null;
            }
        }
        Path path = folder.resolve(name).normalize();
        return path.startsWith(folder) ? path : null;
    }

    private static String dataDir(Map<String, Part> form) throws BadRequest {
        return "data/" + segment(form, "model") + "/" + segment(form, "type") + "/" + segment(form, "time");
    }

    private static String text(Map<String, Part> form, String field) throws BadRequest {
        Part part = form.get(field);
        if (part == null || part.fileName != null) {
            throw new BadRequest("missing field: " + field);
        }
        return new String(part.data, StandardCharsets.UTF_8);
    }

    private static String segment(Map<String, Part> form, String field) throws BadRequest {
        String value = text(form, field);
        if (value.isEmpty() || value.equals(".") || value.equals("..") || value.contains("/") || value.contains("\\")) {
            throw new BadRequest("bad " + field + ": " + value);
        }
        return value;
    }

    private static Part upload(Map<String, Part> form, String field) throws BadRequest {
        Part part = form.get(field);
        if (part == null || part.fileName == null) {
            throw new BadRequest("missing file part: " + field);
        }
        String fileName = part.fileName.substring(Math.max(part.fileName.lastIndexOf('/'), part.fileName.lastIndexOf('\\')) + 1);
        if (fileName.isEmpty() || fileName.equals(".") || fileName.equals("..")) {
            throw new BadRequest("bad file name: " + part.fileName);
        }
        return new Part(fileName, part.data);
    }

    private static void write(Path file, byte[] data) throws IOException {
        Files.createDirectories(file.getParent());
        Path temp = Files.createTempFile(file.getParent(), ".upload", null);
        Files.write(temp, data);
        Files.move(temp, file, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }

    /** The posted fields, from a multipart or a url-encoded body, as PHP's $_POST and $_FILES see them. */
    private static Map<String, Part> fields(HttpExchange ex, byte[] body) throws BadRequest {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Map<String, Part> form = new HashMap<>();
        if (type.toLowerCase().startsWith("multipart/form-data")) {
            Matcher m = Pattern.compile("(?i)boundary=(?:\"([^\"]+)\"|([^;\\s]+))").matcher(type);
            if (!m.find()) {
                throw new BadRequest("no multipart boundary");
            }
            byte[] delimiter = ("\r\n--" + (m.group(1) != null ? m.group(1) : m.group(2))).getBytes(StandardCharsets.ISO_8859_1);
            byte[] all = new byte[body.length + 2];
            all[0] = '\r';
            all[1] = '\n';
            System.arraycopy(body, 0, all, 2, body.length);
            int pos = indexOf(all, delimiter, 0);
            while (pos >= 0) {
                pos += delimiter.length;
                if (pos + 2 > all.length || (all[pos] == '-' && all[pos + 1] == '-')) {
                    break;
                }
                int headersEnd = indexOf(all, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), pos);
                int next = headersEnd < 0 ? -1 : indexOf(all, delimiter, headersEnd + 4);
                if (next < 0) {
                    throw new BadRequest("broken multipart body");
                }
                String name = null;
                String fileName = null;
                for (String line : new String(all, pos, headersEnd - pos, StandardCharsets.UTF_8).split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-disposition:")) {
                        Matcher p = PARAM.matcher(line);
                        while (p.find()) {
                            String value = p.group(2) != null ? p.group(2) : p.group(3);
                            if (p.group(1).equalsIgnoreCase("name")) {
                                name = value;
                            } else {
                                fileName = value;
                            }
                        }
                    }
                }
                if (name != null) {
                    // Text fields and file parts go into one map, so a later part replaces an
                    // earlier part of the same name. PHP instead keeps text fields in $_POST and
                    // file parts in $_FILES, so a text field and a file of the same name both
                    // survive there.
                    form.put(name, new Part(fileName, Arrays.copyOfRange(all, headersEnd + 4, next)));
                }
                pos = next;
            }
        } else {
            try {
                for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                    if (!pair.isEmpty()) {
                        int eq = pair.indexOf('=');
                        String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                        String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                        // Keys are used exactly as decoded. PHP turns dots and spaces in field
                        // names into underscores and makes "name[]" fields into arrays; this stub
                        // does neither.
                        form.put(key, new Part(null, value.getBytes(StandardCharsets.UTF_8)));
                    }
                }
            } catch (IllegalArgumentException e) {
                throw new BadRequest("bad form encoding");
            }
        }
        return form;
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

    /** The answer the app reads as model/CheckSuccess. */
    private static String result(String file, String json, String image) {
        return "{\"file\":\"" + escape(file) + "\",\"json\":\"" + escape(json) + "\",\"image\":\"" + escape(image) + "\"}";
    }

    private static String escape(String s) {
        StringBuilder b = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') {
                b.append('\\').append(c);
            } else if (c < 0x20) {
                b.append(String.format("\\u%04x", (int) c));
            } else {
                b.append(c);
            }
        }
        return b.toString();
    }

    private static void send(HttpExchange ex, int code, String type, String text) throws IOException {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(data);
            }
        }
    }

    private static final class Part {
        final String fileName;
        final byte[] data;

        Part(String fileName, byte[] data) {
            this.fileName = fileName;
            this.data = data;
        }
    }

    private static final class BadRequest extends Exception {
        private static final long serialVersionUID = 1L;

        BadRequest(String message) {
            super(message);
        }
    }
}
