// Stand-in for the public page that the app's connectivity test fetches, for tests and the start
// command: plain HTTP on loopback; every GET gets 200 and a small page.
package stubs.hosts;

import java.io.IOException;
import java.net.URI;
import java.util.concurrent.atomic.AtomicInteger;

public class ConnectionTestStandIn extends PageStandIn {
    private final AtomicInteger requests = new AtomicInteger();

    /** Starts on 127.0.0.1 with a free port and returns the URL for connection.test.address. */
    public String start() throws IOException {
        return start("/");
    }

    @Override
    protected String page(URI uri) {
        return "<html><body>request " + requests.incrementAndGet() + "</body></html>";
    }

    /** How many requests were answered. */
    public int getRequestCount() {
        return requests.get();
    }
}
