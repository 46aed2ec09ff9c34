// Stand-in for the public page that the app's connectivity test fetches, for tests and the start
// command: plain HTTP on loopback; every GET gets 200 and a small page.
package stubs.hosts;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

public class ConnectionTestStandIn {
    private HttpServer server;
    private String url;
    private final AtomicInteger requests = new AtomicInteger();

    /** Starts on 127.0.0.1 with a free port and returns the URL for connection.test.address. */
    public synchronized String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            byte[] out = ("<html><body>request " + requests.incrementAndGet() + "</body></html>").getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return url;
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    public String getUrl() {
        return url;
    }

    /** How many requests were answered. */
    public int getRequestCount() {
        return requests.get();
    }
}
