package schoolapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the school's web API, which can't be had here: a small HTTP server on this machine
 * that keeps one school's data in memory, seeded from stubs/seed.json, and answers the app's
 * calls from it. Saves change the data, uploads are kept and served back under the image root.
 * Its own HTTP reader accepts the raw JSON that the app puts in its URLs.
 */
public class SchoolApiServer {

    /** Answers one request: a String or JsonElement (JSON text), or a Blob. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** Bytes with their content type. */
    public static class Blob {
        final byte[] bytes;
        final String type;

        public Blob(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    private static SchoolApiServer running;

    private final Map<String, Handler> routes = new HashMap<>();
    /** Uploaded files by their server path ("/Uploads/..."). */
    final Map<String, Blob> files = new LinkedHashMap<>();
    private final ServerSocket socket;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "school-api");
        t.setDaemon(true);
        return t;
    });
    private JsonObject data;

    public SchoolApiServer(int port) throws IOException {
        reset();
        CoreApi.register(this);
        DashboardApi.register(this);
        StudentsApi.register(this);
        EventsApi.register(this);
        HomeworkApi.register(this);
        PaymentsApi.register(this);
        MessagesApi.register(this);
        socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        pool.execute(this::accept);
    }

    /** Starts the server once per process on the given port (0: any free one) and points the app at it. */
    public static synchronized SchoolApiServer start(int port) throws IOException {
        if (running == null) {
            running = new SchoolApiServer(port);
            System.setProperty("school.api.host", "http://localhost:" + running.port());
        }
        return running;
    }

    public static SchoolApiServer get() {
        return running;
    }

    public int port() {
        return socket.getLocalPort();
    }

    /** Puts the seed data back (stubs/seed.json) and forgets the uploads. */
    public synchronized void reset() throws IOException {
        File seed = new File(System.getProperty("school.api.seed", "stubs/seed.json"));
        data = JsonParser.parseString(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        files.clear();
    }

    public synchronized JsonObject data() {
        return data;
    }

    /** Registers a call of the API ("/api/" + name). */
    void on(String name, Handler handler) {
        routes.put("/api/" + name, handler);
    }

    /** Registers a handler for a whole path. */
    void onPath(String path, Handler handler) {
        routes.put(path, handler);
    }

    // ---- data helpers ----

    /** The rows of a table of the data; an absent table is created empty. */
    public synchronized JsonArray table(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** The first row of a table whose key has the value, or null. */
    public synchronized JsonObject find(String table, String key, String value) {
        for (JsonElement e : table(table)) {
            if (value != null && value.equals(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Every row of a table whose key has the value. */
    public synchronized JsonArray where(String table, String key, String value) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : table(table)) {
            if (value != null && value.equals(str(e.getAsJsonObject(), key))) {
                rows.add(e);
            }
        }
        return rows;
    }

    /** One more than the largest number in a table's key column. */
    public synchronized String nextId(String table, String key) {
        long max = 0;
        for (JsonElement e : table(table)) {
            try {
                max = Math.max(max, Long.parseLong(str(e.getAsJsonObject(), key)));
            } catch (NumberFormatException ignored) {
            }
        }
        return String.valueOf(max + 1);
    }

    /** A field as a string; "" when absent or null. */
    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The app's usual reply: {"Status":"Success","ResponseCode":200,"Response":...}. */
    public static JsonObject ok(JsonElement response) {
        JsonObject reply = new JsonObject();
        reply.addProperty("Status", "Success");
        reply.addProperty("ResponseCode", 200);
        reply.add("Response", response);
        return reply;
    }

    /** A failed call, with its message. */
    public static JsonObject fail(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("Status", "Failure");
        reply.addProperty("ResponseCode", 400);
        reply.addProperty("Message", message);
        return reply;
    }

    // ---- HTTP ----

    private void accept() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                pool.execute(() -> serve(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        try (Socket s = client) {
            InputStream in = s.getInputStream();
            String[] requestLine = readLine(in).split(" ");
            Map<String, String> headers = new HashMap<>();
            for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
                }
            }
            byte[] body = readBody(in, headers);
            Request request = new Request(requestLine[0], requestLine[1], headers, body);
            int status = 200;
            Blob reply;
            try {
                reply = answer(request);
                if (reply == null) {
                    status = 404;
                    reply = new Blob("Not found".getBytes(StandardCharsets.UTF_8), "text/plain");
                }
            } catch (Exception e) {
                status = 500;
                reply = new Blob(fail(String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8), "application/json");
            }
            OutputStream out = s.getOutputStream();
            out.write(("HTTP/1.1 " + status + (status == 200 ? " OK" : " Error") + "\r\nContent-Type: " + reply.type
                    + "\r\nContent-Length: " + reply.bytes.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(reply.bytes);
            out.flush();
        } catch (Exception ignored) {
        }
    }

    private Blob answer(Request request) throws Exception {
        Handler handler = routes.get(request.path);
        if (handler == null) {
            synchronized (this) {
                if (files.containsKey(request.path)) {
                    return files.get(request.path);
                }
            }
            File file = new File("stubs/files", request.path);
            return file.isFile() && !request.path.contains("..")
                    ? new Blob(Files.readAllBytes(file.toPath()), request.path.endsWith(".png") ? "image/png" : "application/octet-stream")
                    : null;
        }
        Object result;
        synchronized (this) {
            result = handler.handle(request);
        }
        if (result instanceof Blob) {
            return (Blob) result;
        }
        return new Blob(String.valueOf(result).getBytes(StandardCharsets.UTF_8),
                result instanceof JsonElement ? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1 && b != '\n') {
            if (b != '\r') {
                line.write(b);
            }
        }
        return line.toString("UTF-8");
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            for (int size = Integer.parseInt(readLine(in).trim(), 16); size > 0; size = Integer.parseInt(readLine(in).trim(), 16)) {
                body.write(readFully(in, size));
                readLine(in);
            }
            readLine(in);
        } else if (headers.containsKey("content-length")) {
            body.write(readFully(in, Integer.parseInt(headers.get("content-length"))));
        }
        return body.toByteArray();
    }

    private static byte[] readFully(InputStream in, int size) throws IOException {
        byte[] bytes = new byte[size];
        int read = 0;
        while (read < size) {
            int n = in.read(bytes, read, size - read);
            if (n < 0) {
                break;
            }
            read += n;
        }
        return bytes;
    }

    public void stop() throws IOException {
        socket.close();
        pool.shutdownNow();
        synchronized (SchoolApiServer.class) {
            if (running == this) {
                running = null;
            }
        }
    }

    /** Runs the stand-in alone on the port of the setting "school.api.port" (8089). */
    public static void main(String[] args) throws Exception {
        start(Integer.getInteger("school.api.port", 8089));
        System.out.println("School API stand-in on http://localhost:" + running.port());
        Thread.currentThread().join();
    }
}
