// Stand-in for the web page with the user license agreement that the agreement screen shows, for
// tests and the start command: plain HTTP on loopback, one page per language code.
package stubs.hosts;

import java.io.IOException;
import java.net.URI;
import java.util.Map;

public class AgreementPageStandIn extends PageStandIn {
    private static final Map<String, String> LANGUAGES = Map.of("EN", "English", "PL", "Polski", "FR", "Français",
        "NL", "Nederlands", "LT", "Lietuvių", "RU", "Русский");
    private volatile String lastLanguage;

    /** Starts on 127.0.0.1 with a free port and returns the URL (ending "?language=") for agreement.address. */
    public String start() throws IOException {
        return start("/privacyagreement.html?language=");
    }

    @Override
    protected String page(URI uri) {
        String query = uri.getRawQuery();
        String code = "";
        for (String part : query == null ? new String[0] : query.split("&")) {
            if (part.startsWith("language=")) code = part.substring("language=".length());
        }
        lastLanguage = code;
        String name = LANGUAGES.getOrDefault(code.toUpperCase(), code);
        return "<html><head><meta charset=\"utf-8\"></head><body><h1>User license agreement</h1>"
            + "<p>Language: " + name + " (" + code + ")</p></body></html>";
    }

    /** The language code of the last page asked for, or null. */
    public String getLastLanguage() {
        return lastLanguage;
    }
}
