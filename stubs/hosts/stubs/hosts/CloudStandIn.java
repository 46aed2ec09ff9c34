// Stand-in for the cloud server that the app talks to, for tests and the start command: in-memory,
// plain HTTP on loopback. Every answer is computed from the request and what was stored before.
package stubs.hosts;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves JSON replies over a loopback HTTP server from units kept in memory; start must run before
 * the app sends anything. addUnit seeds each unit's values from DEFAULTS plus generated firmware,
 * alarm and schedule objects. answer decodes each form body and, holding the object's lock, passes
 * it to login or request. login finds the unit by hex-encoded id, checks the password, the offline
 * flag and the agreement, then maps a new SessionID cookie in sessions. request finds the unit by
 * that cookie: action 3 reads, 16 writes through write, 1 and 100 check and change the agreement
 * or password, and any other action gives error 7.
 */
public class CloudStandIn {

    /** Start values of a new unit; temperatures in 0.1 °C, flows m³/h, levels 0.1 %, energy Wh. */
    private static final String DEFAULTS = """
        statusiconmask=4 ahustate=1 currentmode=2 currentfanintensivity=50 nextmode=1 nextmodestarttime=1080
        ecomode=0 automode=0 automodecontrol=0 scheduleroperationmode=0 connectionip=2130706434
        outdoortemp=52 supplytemperature=198 extracttemperature=221 watertemperature=350
        panel1temperature=215 panel2temperature=0 panel1humidity=45 panel2humidity=0
        indoorhumidity=45 outdoorhumidity=70 roomhumidity=45
        currentsupplyflow=250 currentextractflow=245 currentsupplyfanintensivity=500 currentextractfanintensivity=490
        supplypressure=120 extractpressure=115 filtersimupurity=35 flowcontrol=0 flowunits=0
        maximumsupplyflow=500 maximumeextractflow=500 maxsupplypressure=300 maxextractpressure=300
        supplyflowcorrection=100 extractflowcorrection=100
        energysaving=85 ahuconsumptionbar=30 ahuconsumption=64 heaterconsumption=0 energyrecovery=1450
        heatexchangerefficienc=86 heatexchangerrecovery=1450 powerconsumption=64 heaterpower=1000 spi=256 spiperday=240
        ahuconsumptionperday=1536 ahuconsumptionpermonth=46080 ahuconsumptiontotal=552960
        airheaterconsumptionperday=300 airheaterconsumptionpermonth=9000 airheaterconsumptiontotal=108000
        recoveredenergyperday=34800 recoveredenergypermonth=1044000 recoveredenergytotal=12528000
        heatexchanger=1000 electricheater=0 waterheater=0 watercooler=0 dxunitlevel=0 airdampers=1
        heatingenable=1 coolingenable=1 freeheatingcooling=1 constantheatrecovery=0 minsupplytemp=150 maxsupplytemp=350
        airqualitysetpoint=800 humiditysetpoint=450 temperaturesetpoint=210 airqualityheating=1
        airqualitycheckperiod=2 airqualityminintensity=200 airqualitymaxintensity=800
        airqualitysensortypeb8=1 airqualitysensortypeb9=0 airqualityhumidityb8=450 airqualityhumidityb9=0
        humiditycontrol=0 impuritycontrol=0 temperaturecontrol=0 roommodesensor=0
        controlsequencestage1=1 controlsequencestage2=2 controlsequencestage3=0 controlsequencecoiltype=0
        defrostprotection=1 allowdehumidifywithcooling=0
        filterwidth=287 filterheight=287 filterlength=46 heatexchangertype=0 connectedpanels=0
        awaysupplyflow=100 awayextractflow=100 awaysetpoint=180 awayheating=1 awayhumidity=400
        normalsupplyflow=250 normalextractflow=250 normalsetpoint=210 normalheating=1 normalhumidity=450
        intensivesupplyflow=350 intensiveextractflow=350 intensivesetpoint=210 intensiveheating=1 intensivehumidity=450
        boostsupplyflow=500 boostextractflow=500 boostsetpoint=210 boostheating=1 boosthumidity=450
        kitchensupplyflow=300 kitchenextractflow=450 kitchensetpoint=210 kitchenheating=1 kitchentimertime=30
        fireplacesupplyflow=400 fireplaceextractflow=200 fireplacesetpoint=210 fireplaceheating=1 fireplacetimertime=15
        overridesupplyflow=400 overrideextractflow=400 overridesetpoint=210 overrideheating=1 overridetimertime=60 overridemode=1
        holidaysmicroventilation=1 holidaysupplyextractflow=80 holidaysetpoint=160 holidayheating=1
        """;
    private static final String[] SCHEDULERS = {"schedullerhome", "schedullerworkweek", "schedulleroffice", "schedullercustom"};
    // Per program: tabs of {mask, then mode, start, stop of each event}, minutes from midnight.
    private static final int[][][] SCHEDULES = {
        {{0x1F, 2, 360, 480, 1, 480, 1020, 2, 1020, 1320}, {0x60, 2, 480, 1380}},
        {{0x1F, 3, 420, 1080, 1, 1080, 1440}, {0x60, 1, 0, 1440}},
        {{0x0F, 2, 480, 1080, 1, 1080, 1440}, {0x70, 1, 0, 1440}},
        {{0x03, 4, 360, 420, 2, 420, 1320}, {0x7C, 2, 480, 1200, 1, 1200, 1440}}};
    private static final Pattern SCHED_EVENT = Pattern.compile("(scheduller[a-z]+?)(mode|start|end)([1-4])_([1-5])");
    private static final Pattern SCHED_MASK = Pattern.compile("(scheduller[a-z]+?)mask([1-4])");

    private static class Unit {
        final String id;
        String password;
        boolean agreement;
        boolean offline;
        long clockOffset;
        long lastUpdate = System.currentTimeMillis() / 1000;
        final Map<String, JsonElement> values = new HashMap<>();

        Unit(String id, String password, boolean agreement) {
            this.id = id;
            this.password = password;
            this.agreement = agreement;
        }
    }

    private final Map<String, Unit> units = new LinkedHashMap<>();
    private final Map<String, Unit> sessions = new HashMap<>();
    private HttpServer server;
    private ExecutorService executor;
    private String url;

    /** Starts on 127.0.0.1 with a free port and returns the base URL for cloud.address. */
    public synchronized String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/login.html", ex -> answer(ex, true));
        server.createContext("/request.html", ex -> answer(ex, false));
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        return url;
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        if (executor != null) executor.shutdownNow();
        server = null;
    }

    public String getUrl() {
        return url;
    }

    public synchronized void addUnit(String id, String password, boolean agreementAccepted) {
        Unit u = new Unit(id, password, agreementAccepted);
        long now = System.currentTimeMillis() / 1000;
        for (String pair : DEFAULTS.trim().split("\\s+")) {
            String[] kv = pair.split("=", 2);
            u.values.put(kv[0], new JsonPrimitive(Long.parseLong(kv[1])));
        }
        u.values.put("holidayfromepochdate", new JsonPrimitive(now / 86400 * 86400 + 7 * 86400));
        u.values.put("holidaytillepochdate", new JsonPrimitive(now / 86400 * 86400 + 14 * 86400));
        u.values.put("mainmodulefw", JsonParser.parseString("{\"controller\":0,\"client\":1,\"hardware\":3,\"config\":36,\"release\":0}"));
        u.values.put("ctrlpanelfw1", JsonParser.parseString("{\"client\":1,\"hardware\":2,\"config\":14,\"release\":0}"));
        u.values.put("ctrlpanelfw2", new JsonPrimitive("unreachable"));
        u.values.put("serialfull", new JsonPrimitive("R400V(" + (100000 + Math.abs(id.hashCode() % 900000)) + ")"));
        u.values.put("fullactualalarms", JsonParser.parseString("{\"date\":" + now * 1000 + ",\"activealarmscount\":0,\"alarms\":[]}"));
        JsonArray history = new JsonArray();
        int[][] past = {{5, 3, 21}, {133, 40, 12}, {10, 90, 37}}; // code, days ago, seconds
        for (int[] a : past) {
            java.time.LocalDateTime t = java.time.LocalDateTime.ofEpochSecond(now - a[1] * 86400L - 3600 * (a[1] % 9), 0, java.time.ZoneOffset.UTC);
            history.add(JsonParser.parseString("{\"alarmcode\":" + a[0] + ",\"alarmseconds\":" + a[2] + ",\"alarmtime\":" + (t.getHour() << 8 | t.getMinute())
                + ",\"alarmyear\":" + t.getYear() + ",\"alarmmonth-day\":" + (t.getMonthValue() << 8 | t.getDayOfMonth()) + "}"));
        }
        u.values.put("fullalarmhistory", history);
        for (int s = 0; s < 4; s++) {
            JsonObject prog = new JsonObject();
            for (int t = 0; t < 4; t++) {
                int[] tab = t < SCHEDULES[s].length ? SCHEDULES[s][t] : new int[1];
                JsonObject tabObj = new JsonObject();
                tabObj.add("0", JsonParser.parseString("{\"mask\":" + tab[0] + "}"));
                for (int e = 1; e <= 5; e++) {
                    int i = 1 + (e - 1) * 3;
                    boolean used = i + 2 < tab.length;
                    tabObj.add(String.valueOf(e), JsonParser.parseString("{\"mode\":" + (used ? tab[i] : 0) + ",\"starttime\":"
                        + (used ? tab[i + 1] : 0) + ",\"stoptime\":" + (used ? tab[i + 2] : 0) + "}"));
                }
                prog.add(String.valueOf(t), tabObj);
            }
            u.values.put(SCHEDULERS[s], prog);
        }
        units.put(id, u);
    }

    /** An offline unit's login (and requests) answer error 8. */
    public synchronized void setOffline(String id, boolean offline) {
        units.get(id).offline = offline;
    }

    /** Sets the controller type in mainmodulefw: 0 C6, 1 C6M, 2 C8, 3 C9. */
    public synchronized void setController(String id, int controller) {
        units.get(id).values.get("mainmodulefw").getAsJsonObject().addProperty("controller", controller);
    }

    /** Stored value as the app reads it: digits for numbers, JSON text for objects; null if unknown. */
    public synchronized String get(String id, String name) {
        Unit u = units.get(id);
        JsonElement v = "timetsinceepoch".equals(name) ? new JsonPrimitive(clock(u)) : u.values.get(name);
        if (v == null) return null;
        return v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    /** Stores a value as a write from the app would. */
    public synchronized void set(String id, String name, String value) {
        write(units.get(id), name, value);
    }

    public synchronized String getPassword(String id) {
        return units.get(id).password;
    }

    public synchronized boolean isAgreementAccepted(String id) {
        return units.get(id).agreement;
    }

    /** Ends every session, so the next request answers error 13 (session timed out). */
    public synchronized void endSessions() {
        sessions.clear();
    }

    private void answer(HttpExchange ex, boolean login) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> form = new LinkedHashMap<>();
        for (String part : body.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            form.put(eq < 0 ? part : part.substring(0, eq), eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
        }
        String rq = form.remove("requestid"), action = form.remove("action");
        JsonObject reply;
        synchronized (this) {
            reply = login ? ("255".equals(action) ? login(form, ex) : error(null, 7)) : request(form, action, ex.getRequestHeaders().getFirst("Cookie"));
        }
        JsonObject info = reply.getAsJsonObject("ResponseInfo");
        info.addProperty("requestid", rq == null ? "" : rq);
        info.addProperty("action", action == null ? "" : action);
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject login(Map<String, String> form, HttpExchange ex) {
        Unit u = byHex(form.get("id"));
        if (u == null) return error(null, 0);
        if (!u.password.equals(form.get("psw"))) return error(u, 1);
        if (u.offline) return error(u, 8);
        if ("1".equals(form.get("privacyagreement"))) u.agreement = true;
        if (!u.agreement) return error(u, 11);
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, u);
        ex.getResponseHeaders().set("Set-Cookie", "SessionID=" + token);
        JsonObject data = new JsonObject();
        data.addProperty("gmttime", clock(u));
        data.addProperty("id", u.id);
        data.add("mainmodulefw", u.values.get("mainmodulefw").deepCopy());
        data.add("ctrlpanelfw1", u.values.get("ctrlpanelfw1").deepCopy());
        data.add("ctrlpanelfw2", u.values.get("ctrlpanelfw2").deepCopy());
        JsonObject reply = wrap(u, data);
        reply.getAsJsonObject("ResponseInfo").addProperty("count", 0);
        return reply;
    }

    private JsonObject request(Map<String, String> form, String action, String cookie) {
        Unit u = null;
        if (cookie != null) {
            for (String c : cookie.split(";\\s*")) {
                if (c.startsWith("SessionID=")) u = sessions.get(c.substring("SessionID=".length()));
            }
        }
        if (u == null) return error(null, 13);
        if (u.offline) return error(u, 8);
        JsonObject data = new JsonObject();
        switch (action == null ? "" : action) {
            case "3" -> {
                for (String name : form.keySet()) {
                    JsonElement v = "timetsinceepoch".equals(name) ? new JsonPrimitive(clock(u)) : u.values.get(name);
                    if (v != null) data.add(name, v.deepCopy());
                }
            }
            case "16" -> {
                for (Map.Entry<String, String> e : form.entrySet()) {
                    write(u, e.getKey(), e.getValue());
                    data.add(e.getKey(), u.values.get(e.getKey()).deepCopy());
                }
            }
            case "1" -> {
                if (form.containsKey("id") && byHex(form.get("id")) != u) return error(u, 0);
                if (form.containsKey("pass") && !u.password.equals(form.get("pass"))) return error(u, 1);
                if (form.containsKey("privacyagreement")) u.agreement = "1".equals(form.get("privacyagreement"));
                form.forEach(data::addProperty);
            }
            case "100" -> {
                if (!u.password.equals(form.get("password")) || form.get("newpassword") == null) return error(u, 1);
                u.password = form.get("newpassword");
                data.addProperty("newpassword", u.password);
            }
            default -> {
                return error(u, 7);
            }
        }
        if (!"3".equals(action)) u.lastUpdate = System.currentTimeMillis() / 1000;
        return wrap(u, data);
    }

    /** Stores one written value, with the unit's special meanings for some names. */
    private void write(Unit u, String name, String value) {
        JsonElement v;
        if (value.matches("-?\\d+")) v = new JsonPrimitive(Long.parseLong(value));
        else v = new JsonPrimitive(value);
        if (value.startsWith("{") || value.startsWith("[")) {
            try {
                v = JsonParser.parseString(value);
            } catch (RuntimeException e) {
                // not JSON: kept as text
            }
        }
        long now = System.currentTimeMillis() / 1000;
        if ("activealarmscount".equals(name) && "39366".equals(value)) {
            u.values.put("fullactualalarms", JsonParser.parseString("{\"date\":" + now * 1000 + ",\"activealarmscount\":0,\"alarms\":[]}"));
            v = new JsonPrimitive(0);
        }
        if ("timetsinceepoch".equals(name) && v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber()) {
            u.clockOffset = v.getAsLong() - now;
        }
        Matcher m = SCHED_EVENT.matcher(name);
        Matcher mask = SCHED_MASK.matcher(name);
        if (m.matches() && u.values.get(m.group(1)) instanceof JsonObject prog) {
            String key = switch (m.group(2)) {
                case "mode" -> "mode";
                case "start" -> "starttime";
                default -> "stoptime";
            };
            tab(prog, m.group(3)).getAsJsonObject(m.group(4)).add(key, v);
        } else if (mask.matches() && u.values.get(mask.group(1)) instanceof JsonObject prog) {
            tab(prog, mask.group(2)).getAsJsonObject("0").add("mask", v);
        }
        u.values.put(name, v);
    }

    private static JsonObject tab(JsonObject prog, String oneBased) {
        return prog.getAsJsonObject(String.valueOf(Integer.parseInt(oneBased) - 1));
    }

    /** The unit's clock in seconds: the host's clock moved by the last timetsinceepoch write. */
    private static long clock(Unit u) {
        return System.currentTimeMillis() / 1000 + u.clockOffset;
    }

    /** The unit whose id encodes to hex: each character's code as two hex digits. */
    private Unit byHex(String hex) {
        if (hex == null) return null;
        for (Unit u : units.values()) {
            StringBuilder sb = new StringBuilder();
            for (char c : u.id.toCharArray()) sb.append(String.format("%02x", c & 0xFF));
            if (sb.toString().equalsIgnoreCase(hex)) return u;
        }
        return null;
    }

    private static JsonObject error(Unit u, int code) {
        JsonObject data = new JsonObject();
        data.addProperty("error", code);
        JsonObject reply = wrap(u, data);
        reply.getAsJsonObject("ResponseInfo").addProperty("result", false);
        return reply;
    }

    private static JsonObject wrap(Unit u, JsonObject data) {
        JsonObject info = new JsonObject();
        info.addProperty("result", true);
        info.addProperty("requestid", "");
        info.addProperty("action", "");
        info.addProperty("lastupdate", u == null ? 0 : u.lastUpdate);
        info.addProperty("privacyagreement", u != null && u.agreement ? "1" : "0");
        info.addProperty("count", data.size());
        JsonObject reply = new JsonObject();
        reply.add("ResponseInfo", info);
        reply.add("ResponseData", data);
        return reply;
    }
}
