package devserver;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.stream.Stream;

import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Stands in for the app's own back end, which is not part of this build. A loopback HTTP server
 * (okhttp's MockWebServer) that answers each path from what the run hands it and records every
 * request. A path with no answer gets HTTP 404 with {"ret":0,"code":404,"msg":...}, the failure
 * shape HttpEngine.Result reads. Multipart uploads with no answer are stored and answered with
 * their uri/url in the shape the app reads for the path (see shaped); stored uploads and handed
 * bytes are served as downloads under /files/.
 * The app is pointed here with the system property devserver.url (read by HttpEngine).
 */
public class StandInServer implements Closeable {

    private final MockWebServer server = new MockWebServer();
    private final Map<String, Function<RecordedRequest, String>> answers = new ConcurrentHashMap<>();
    private final Map<String, byte[]> downloads = new ConcurrentHashMap<>();
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    private final AtomicInteger uploadCount = new AtomicInteger();

    /**
     * Answers requests whose path is, or ends with, path (the app puts its base path such as
     * "/klian" in front). The longest matching path wins.
     */
    public StandInServer answer(String path, String json) {
        return answer(path, request -> json);
    }

    public StandInServer answer(String path, Function<RecordedRequest, String> json) {
        answers.put(path, json);
        return this;
    }

    public StandInServer download(String path, byte[] bytes) {
        downloads.put(path, bytes);
        return this;
    }

    /**
     * Every request received so far, oldest first: method, path with query, headers and body.
     */
    public List<RecordedRequest> requests() {
        return requests;
    }

    public StandInServer start(int port) throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                return respond(request);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), port);
        return this;
    }

    /**
     * The value for devserver.url, e.g. "http://127.0.0.1:8080".
     */
    public String url() {
        return "http://127.0.0.1:" + server.getPort();
    }

    @Override
    public void close() throws IOException {
        server.shutdown();
    }

    private MockResponse respond(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        Function<RecordedRequest, String> answer = match(answers, path);
        if (answer != null) {
            return json(200, answer.apply(request));
        }
        byte[] bytes = match(downloads, path);
        if (bytes != null) {
            return new MockResponse().setHeader("Content-Type", "application/octet-stream").setBody(new Buffer().write(bytes));
        }
        String contentType = request.getHeader("Content-Type");
        if (contentType != null && contentType.startsWith("multipart/")) {
            return store(request, MediaType.get(contentType).parameter("boundary"));
        }
        // An encoded path holds no quote or backslash, so it goes into the JSON text as it is.
        return json(404, "{\"ret\":0,\"code\":404,\"msg\":\"stand-in has no answer for " + path + "\"}");
    }

    /**
     * Keeps each file part of an upload; the answer names the last one, as the app uploads one
     * file per request.
     */
    private MockResponse store(RecordedRequest request, String boundary) {
        String data = "{}";
        try (MultipartReader reader = new MultipartReader(request.getBody().clone(), boundary)) {
            for (MultipartReader.Part part = reader.nextPart(); part != null; part = reader.nextPart()) {
                String disposition = part.headers().get("Content-Disposition");
                if (disposition != null && disposition.contains("filename=")) {
                    String uri = "files/" + uploadCount.incrementAndGet();
                    downloads.put("/" + uri, part.body().readByteArray());
                    data = shaped(request.getRequestUrl().encodedPath(),
                            "{\"uri\":\"" + uri + "\",\"url\":\"" + url() + "/" + uri + "\"}");
                }
            }
        } catch (IOException e) {
            return json(400, "{\"ret\":0,\"code\":400,\"msg\":\"unreadable upload\"}");
        }
        return json(200, "{\"ret\":1,\"data\":" + data + "}");
    }

    /**
     * A picture upload answers its tiny and origin copies (PictureUploader, VideoFrameUploader,
     * PictureMessageContent read data.tiny/data.origin), a log file answers under ent.uploadRes
     * (com.app.log.LogUploader); the other uploads read uri/url from data itself.
     */
    private static String shaped(String path, String file) {
        if (path.endsWith("/upload/photo") || path.endsWith("/upload/oncepic")) {
            return "{\"tiny\":" + file + ",\"origin\":" + file + "}";
        }
        return path.endsWith("/upload/file") ? "{\"ent\":{\"uploadRes\":" + file + "}}" : file;
    }

    private static MockResponse json(int status, String body) {
        return new MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json").setBody(body);
    }

    private static <T> T match(Map<String, T> byPath, String path) {
        String best = null;
        for (String key : byPath.keySet()) {
            if (path.endsWith(key) && (best == null || key.length() > best.length())) {
                best = key;
            }
        }
        return best == null ? null : byPath.get(best);
    }

    /**
     * java devserver.StandInServer PORT [DIR]: serves DIR/a/b.json as the answer for /a/b and any
     * other file DIR/c/d.bin as the bytes of /c/d.bin, then runs until stopped.
     */
    public static void main(String[] args) throws IOException {
        StandInServer standIn = new StandInServer();
        if (args.length > 1) {
            Path dir = Paths.get(args[1]);
            try (Stream<Path> files = Files.walk(dir)) {
                for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                    String path = "/" + dir.relativize(file).toString().replace('\\', '/');
                    if (path.endsWith(".json")) {
                        standIn.answer(path.substring(0, path.length() - 5), new String(Files.readAllBytes(file), "UTF-8"));
                    } else {
                        standIn.download(path, Files.readAllBytes(file));
                    }
                }
            }
        }
        standIn.start(Integer.parseInt(args[0]));
        System.out.println("-Ddevserver.url=" + standIn.url());
    }
}
