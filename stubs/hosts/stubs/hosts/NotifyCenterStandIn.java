// Stand-in for the notify center page that the app fetches at start, for tests and the start
// command: plain HTTP on loopback, serving the message that the run or test set.
package stubs.hosts;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URI;
import java.util.LinkedHashMap;
import java.util.Map;

public class NotifyCenterStandIn extends PageStandIn {
    private int id = 1;
    private int created = (int) (System.currentTimeMillis() / 1000);
    private int show = 0;
    private int period = 1;
    private int connect = 1;
    private int from = created;
    private int till = created + 86400;
    private boolean withoutBody = false;
    private final Map<String, String> message = new LinkedHashMap<>();

    public NotifyCenterStandIn() {
        for (String lang : new String[] {"en", "pl", "ru", "fr", "lt", "nl"}) message.put(lang, "");
    }

    /** Starts on 127.0.0.1 with a free port and returns the URL for notify.address. */
    public String start() throws IOException {
        return start("/app/control_notify_test/");
    }

    /** show 1 shows the message, 0 not. */
    public synchronized void setShow(int show) {
        this.show = show;
    }

    /** period 1 shows the message once only; other values on every start. */
    public synchronized void setPeriod(int period) {
        this.period = period;
    }

    /** connect 1 goes on to the cloud after OK; 0 closes the app. */
    public synchronized void setConnect(int connect) {
        this.connect = connect;
    }

    /** from and till in epoch seconds. */
    public synchronized void setFromTill(int from, int till) {
        this.from = from;
        this.till = till;
    }

    /** Sets the text for one language (en, pl, ru, fr, lt, nl); a new text makes a new message id. */
    public synchronized void setMessage(String language, String text) {
        message.put(language, text);
        id++;
        created = (int) (System.currentTimeMillis() / 1000);
    }

    /** true: the page has no body tag, which the app cannot read. */
    public synchronized void setWithoutBody(boolean withoutBody) {
        this.withoutBody = withoutBody;
    }

    @Override
    protected synchronized String page(URI uri) {
        JsonObject json = new JsonObject();
        json.addProperty("id", id);
        json.addProperty("created", created);
        json.addProperty("show", show);
        json.addProperty("period", period);
        json.addProperty("connect", connect);
        json.addProperty("from", from);
        json.addProperty("till", till);
        JsonObject msg = new JsonObject();
        message.forEach(msg::addProperty);
        json.add("message", msg);
        return withoutBody ? "<html>" + json + "</html>" : "<html><body>" + json + "</body></html>";
    }
}
