// Base of the stand-ins for the web pages that the app fetches (notify center, agreement page,
// connectivity test), for tests and the start command: plain HTTP on loopback, a free port.
package stubs.hosts;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;

public abstract class PageStandIn {
    private HttpServer server;
    private String url;

    /** The HTML page answered to a GET of this address. */
    protected abstract String page(URI uri);

    /** Starts on 127.0.0.1 with a free port and returns the address of the given path there. */
    protected synchronized String start(String path) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            byte[] out = page(ex.getRequestURI()).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + path;
        return url;
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    public String getUrl() {
        return url;
    }
}
