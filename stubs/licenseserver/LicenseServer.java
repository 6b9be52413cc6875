/*
 * Stands in for the licence server of the licensing client (com.dorbetra.lme.cl.android.v2 and package
 * unnamed), which can't be had: a small HTTP server on this machine only (loopback) that answers the
 * client's paths in the client's own formats, offers the products and in-app items of catalog.properties,
 * and always refuses. It never installs a licence, rights object, session or item; every purchase stays unpaid.
 */
package licenseserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Properties;

public final class LicenseServer {

    private static final String BOUNDARY = "lme-part";

    /** What the refusal page says, per flowDispatcher.do action. */
    private static final Map<String, String> REFUSALS = Map.of(
            "manage", "No licence is sold here: the purchase is refused and nothing is charged.",
            "showinformation", "This server issues no licence: every licence request is refused.",
            "purchaseItem", "No item is sold here: the purchase is refused and stays unpaid.",
            "authenticateConsumer", "Sign-in is refused: no session is opened.");

    private final HttpServer server;
    private final Properties catalog;

    private LicenseServer(HttpServer server, Properties catalog) {
        this.server = server;
        this.catalog = catalog;
    }

    /** Starts a server on 127.0.0.1 and the given port (0 = a free port). */
    public static LicenseServer start(int port) {
        try {
            Properties catalog = new Properties();
            try (InputStream in = LicenseServer.class.getResourceAsStream("catalog.properties")) {
                catalog.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            }
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            LicenseServer licenseServer = new LicenseServer(server, catalog);
            server.createContext("/", licenseServer::handle);
            server.start();
            return licenseServer;
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        exchange.getRequestBody().readAllBytes(); // nothing the client sends changes an answer
        String path = exchange.getRequestURI().toString().replaceAll("[?#].*", "");
        String action = queryValue(exchange.getRequestURI().getRawQuery(), "action");
        boolean post = "POST".equals(exchange.getRequestMethod());
        boolean get = "GET".equals(exchange.getRequestMethod());

        if (post && "/cl/rs/products/available".equals(path)) {
            send(exchange, 200, "application/xml; charset=UTF-8", response("<data>" + products() + "</data>"));
        } else if (post && "/cl/rs/itemPurchase/catalog".equals(path)) {
            send(exchange, 200, "application/xml; charset=UTF-8", response("<data>" + items() + "</data>"));
        } else if (post && "/cl/rs/messages/unread".equals(path)) {
            send(exchange, 200, "application/xml; charset=UTF-8", response("<data type=\"actions\"/>"));
        } else if (get && "/cl/rs/time/now".equals(path)) {
            send(exchange, 200, "application/xml; charset=UTF-8", response("<data>" + System.currentTimeMillis() + "</data>"));
        } else if (post && "/cl/flowDispatcher.do".equals(path) && REFUSALS.containsKey(action)) {
            send(exchange, 200, "multipart/mixed; boundary=" + BOUNDARY, refusal(REFUSALS.get(action)));
        } else if (get && "/".equals(path)) {
            // the page the refusal page's "About" link opens in the client's browser screen
            send(exchange, 200, "text/html; charset=UTF-8", "<html><body><h1>Licence server stand-in</h1>"
                    + "<p>This server refuses every licence and leaves every purchase unpaid.</p>"
                    + "<p><a href=\"lme://close\">Back</a></p></body></html>");
        } else {
            send(exchange, 404, "text/plain; charset=UTF-8", "Not found\n");
        }
    }

    /** The answer envelope of the client's ResponseParser. */
    private static String response(String data) {
        return "<response><returnCode>0</returnCode>" + data + "</response>";
    }

    /** Product elements directly under data, as ProductsParser reads them. */
    private String products() {
        StringBuilder xml = new StringBuilder();
        for (String id : catalog.getProperty("products").split(",")) {
            String key = "product." + id.trim() + ".";
            xml.append("<product>")
                    .append(tag("name", catalog.getProperty(key + "name")))
                    .append(tag("description", catalog.getProperty(key + "description")))
                    .append(tag("formattedPrice", catalog.getProperty(key + "formattedPrice")))
                    .append(tag("type", catalog.getProperty(key + "type")))
                    .append("</product>");
        }
        return xml.toString();
    }

    /** Item elements directly under data, as ItemListParser and StoreItemParser read them. */
    private String items() {
        StringBuilder xml = new StringBuilder();
        for (String id : catalog.getProperty("items", "").split(",")) {
            String sku = id.trim();
            String key = "item." + sku + ".";
            xml.append("<item>")
                    .append(tag("name", catalog.getProperty(key + "name")))
                    .append(tag("description", catalog.getProperty(key + "description")))
                    .append(tag("sku", sku))
                    .append(tag("formattedPrice", catalog.getProperty(key + "formattedPrice")))
                    .append("<price amount=\"").append(escape(catalog.getProperty(key + "price")))
                    .append("\" currencyIsoCode=\"").append(escape(catalog.getProperty(key + "currency"))).append("\"/>")
                    .append("</item>");
        }
        return xml.toString();
    }

    /**
     * The conversation page: a multipart/mixed body (LF line ends, as the client's Multipart reads it) with
     * an HTML part telling the user the request is refused and an LML part whose events end the
     * conversation ("close") or open the about page ("info"), whose close goes on to the service information
     * page. Nothing in it installs anything.
     */
    private String refusal(String message) {
        String html = "<html><head><title>Request refused</title></head><body style=\"background-color:#ffffff\">\n"
                + "<h1>Request refused</h1>\n"
                + "<p>" + escape(message) + "</p>\n"
                + "<p><a href=\"#\" onclick=\"window.external.notify('info'); return false;\">About this server</a></p>\n"
                + "<p><button onclick=\"window.external.notify('close')\">Close</button></p>\n"
                + "</body></html>";
        String lml = response("<data type=\"events\">"
                + "<onevent name=\"close\"><endConversation/></onevent>"
                + "<onevent name=\"info\"><openUrl><url>" + escape(getBaseUrl()) + "</url><returnUrl>"
                + escape(getBaseUrl() + "/cl/flowDispatcher.do?action=showinformation") + "</returnUrl></openUrl></onevent>"
                + "</data>");
        return "--" + BOUNDARY + "\n"
                + "Content-Type: text/html; charset=UTF-8\n\n"
                + html + "\n"
                + "--" + BOUNDARY + "\n"
                + "Content-Type: application/xml; charset=UTF-8\n\n"
                + lml + "\n"
                + "--" + BOUNDARY + "--\n";
    }

    private static String tag(String name, String value) {
        return "<" + name + ">" + escape(value) + "</" + name + ">";
    }

    /** XML/HTML text escape. */
    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String queryValue(String query, String name) {
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith(name + "=")) {
                    return pair.substring(name.length() + 1);
                }
            }
        }
        return null;
    }

    private static void send(HttpExchange exchange, int status, String contentType, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Starts on the port of args[0], else of the system property license.server.port, else 8765, and serves until killed. */
    public static void main(String[] args) {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("license.server.port", "8765"));
        System.out.println(start(port).getBaseUrl());
    }
}
