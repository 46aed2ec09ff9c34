// Stand-in for the web page with the user license agreement that the agreement screen shows, for
// tests and the start command: plain HTTP on loopback, one page per language code.
package stubs.hosts;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class AgreementPageStandIn {
    private static final Map<String, String> LANGUAGES = Map.of("EN", "English", "PL", "Polski", "FR", "Français",
        "NL", "Nederlands", "LT", "Lietuvių", "RU", "Русский");
    private HttpServer server;
    private String url;
    private volatile String lastLanguage;

    /** Starts on 127.0.0.1 with a free port and returns the URL (ending "?language=") for agreement.address. */
    public synchronized String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            String query = ex.getRequestURI().getRawQuery();
            String code = "";
            for (String part : query == null ? new String[0] : query.split("&")) {
                if (part.startsWith("language=")) code = part.substring("language=".length());
            }
            lastLanguage = code;
            String name = LANGUAGES.getOrDefault(code.toUpperCase(), code);
            String page = "<html><head><meta charset=\"utf-8\"></head><body><h1>User license agreement</h1>"
                + "<p>Language: " + name + " (" + code + ")</p></body></html>";
            byte[] out = page.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/privacyagreement.html?language=";
        return url;
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    public String getUrl() {
        return url;
    }

    /** The language code of the last page asked for, or null. */
    public String getLastLanguage() {
        return lastLanguage;
    }
}
