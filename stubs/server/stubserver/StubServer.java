/*
 * Stand-in for the app's servers, which cannot be had: https://dictionary.example
 * (/Data_Receiver/addPataisymas, /Data_Receiver/addPasiulymas), https://translator.example
 * (/Data_Receiver/translateText) and http://wordservice.example (/Data_Receiver/explainWord).
 * It listens on 127.0.0.1:443 (HTTPS, key in src/test/resources/tls/server.p12) and 127.0.0.1:80;
 * tests reach it by those names through the JVM hosts file and trust store set in surefire's
 * argLine. Translations and explanations come from the dictionary the app ships
 * (src/main/assets/dict), read with sqlite-jdbc.
 * Started by itself (as root, from the project folder):
 *   mvn -q -o test-compile dependency:build-classpath -Dmdep.outputFile=target/test-cp.txt
 *   java -cp "target/test-classes:$(cat target/test-cp.txt)" stubserver.StubServer [dictionary file]
 */
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.sqlite.SQLiteConfig;
import org.sqlite.SQLiteDataSource;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {
    private static final char[] PASSWORD = "changeit".toCharArray();
    private static final Pattern WORD = Pattern.compile("[\\p{L}']+");

    private final SQLiteDataSource dictionary = new SQLiteDataSource(readOnly());
    private final Map<String, List<Map<String, String>>> received = new LinkedHashMap<>();
    private final Set<String> seen = new HashSet<>();
    private HttpsServer https;
    private HttpServer http;

    public StubServer(String dictionaryFile) {
        dictionary.setUrl("jdbc:sqlite:" + dictionaryFile);
    }

    public static void main(String[] args) throws Exception {
        new StubServer(args.length > 0 ? args[0] : "src/main/assets/dict").start();
        System.out.println("Stub servers on https://127.0.0.1:443 and http://127.0.0.1:80");
    }

    public StubServer start() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = StubServer.class.getResourceAsStream("/tls/server.p12")) {
            keyStore.load(in, PASSWORD);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);

        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.createContext("/Data_Receiver/addPataisymas", ex -> keep(ex, "word", "suggest"));
        https.createContext("/Data_Receiver/addPasiulymas", ex -> keep(ex, "pasiulymas"));
        https.createContext("/Data_Receiver/translateText", this::translate);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        http.createContext("/Data_Receiver/explainWord", this::explain);
        https.start();
        http.start();
        return this;
    }

    public void stop() {
        if (https == null) return;
        https.stop(0);
        http.stop(0);
        https = null;
    }

    /** The decoded forms received on a path such as "/Data_Receiver/addPasiulymas", oldest first. */
    public synchronized List<Map<String, String>> received(String path) {
        return new ArrayList<>(received.getOrDefault(path, List.of()));
    }

    /**
     * Keeps a report or suggestion with its Base64 fields decoded. "true" for new text, "spam" when
     * the text fields were received before.
     */
    private void keep(HttpExchange exchange, String... textFields) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> form = readForm(exchange);
        try {
            for (Map.Entry<String, String> field : form.entrySet())
                if (!field.getKey().equals("word") && !field.getKey().equals("dict"))
                    field.setValue(new String(Base64.getDecoder().decode(field.getValue()), StandardCharsets.UTF_8));
        } catch (IllegalArgumentException e) {
            reply(exchange, 400, "text/plain", "false");
            return;
        }
        StringBuilder text = new StringBuilder(path);
        for (String name : textFields) text.append('\n').append(form.get(name));
        boolean repeat;
        synchronized (this) {
            repeat = !seen.add(text.toString());
            if (!repeat) received.computeIfAbsent(path, p -> new ArrayList<>()).add(form);
        }
        reply(exchange, 200, "text/plain", repeat ? "spam" : "true");
    }

    /** tekstas in language puse ("lt" or "en"), word by word into the other; unknown words stay. */
    private void translate(HttpExchange exchange) throws IOException {
        Map<String, String> form = readForm(exchange);
        String text = form.getOrDefault("tekstas", "");
        boolean lithuanian = "lt".equals(form.get("puse"));
        StringBuffer translated = new StringBuffer();
        try (Connection db = dictionary.getConnection()) {
            Matcher word = WORD.matcher(text);
            while (word.find()) {
                String[] entry = lookup(db, word.group(), lithuanian);
                String result = entry == null ? word.group() : firstSense(entry[1], word.group());
                if (Character.isUpperCase(word.group().charAt(0)))
                    result = result.substring(0, 1).toUpperCase(Locale.ROOT) + result.substring(1);
                word.appendReplacement(translated, Matcher.quoteReplacement(result));
            }
            word.appendTail(translated);
        } catch (SQLException e) {
            reply(exchange, 500, "text/plain", "");
            return;
        }
        JsonObject json = new JsonObject();
        json.addProperty("original", text);
        json.addProperty("translated", translated.toString());
        reply(exchange, 200, "application/json", json.toString());
    }

    /** zodis in language puse as an HTML page of its entry; 404 with an empty body when unknown. */
    private void explain(HttpExchange exchange) throws IOException {
        Map<String, String> form = readForm(exchange);
        String[] entry;
        try (Connection db = dictionary.getConnection()) {
            entry = lookup(db, form.getOrDefault("zodis", "").trim(), "lt".equals(form.get("puse")));
        } catch (SQLException e) {
            reply(exchange, 500, "text/plain", "");
            return;
        }
        if (entry == null) {
            reply(exchange, 404, "text/html", "");
            return;
        }
        StringBuilder html = new StringBuilder("<html><body><h3>").append(escape(entry[0])).append("</h3>");
        if (entry[2] != null) html.append("<p>").append(escape(entry[2])).append("</p>");
        html.append("<ol>");
        for (String sense : entry[1].split("\\|"))
            if (!sense.isBlank())
                html.append("<li>").append(escape(sense.trim()).replaceAll("\\[\\[(.+?)]]", "<i>$1</i>")).append("</li>");
        reply(exchange, 200, "text/html", html.append("</ol></body></html>").toString());
    }

    /** {zodis, vertimas, phonetics or accented form}, or null. Lithuanian matches with or without diacritics. */
    private static String[] lookup(Connection db, String word, boolean lithuanian) throws SQLException {
        String sql = lithuanian
                ? "SELECT zodis, vertimas, kirciuotas_zodis FROM lt_en WHERE zodis = ? OR plaintext = ? ORDER BY id LIMIT 1"
                : "SELECT zodis, vertimas, fonetika FROM en_lt WHERE zodis = ? OR zodis = ? ORDER BY id LIMIT 1";
        try (PreparedStatement query = db.prepareStatement(sql)) {
            query.setString(1, word.toLowerCase(Locale.ROOT));
            query.setString(2, word.toLowerCase(Locale.ROOT));
            try (ResultSet row = query.executeQuery()) {
                return row.next() ? new String[] {row.getString(1), row.getString(2), row.getString(3)} : null;
            }
        }
    }

    /** The first sense that is not a reference to another entry, up to its first comma. */
    private static String firstSense(String stored, String fallback) {
        for (String sense : stored.split("\\|"))
            if (!sense.isBlank() && !sense.contains("[["))
                return sense.split(",")[0].trim();
        return fallback;
    }

    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return form;
    }

    private static void reply(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static SQLiteConfig readOnly() {
        SQLiteConfig config = new SQLiteConfig();
        config.setReadOnly(true);
        return config;
    }
}
