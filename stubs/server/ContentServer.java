// Stand-in for the app's content server, which can't be had: serves songs and essays from the data files beside it.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ContentServer {
    private static final int PAGE_SIZE = 10;

    private final List<Map<String, String>> songs;
    private final List<Map<String, String>> articles;
    private HttpServer server;

    public ContentServer(File dataDir) {
        try {
            songs = readTsv(new File(dataDir, "songs.tsv"));
            articles = readTsv(new File(dataDir, "articles.tsv"));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read data from " + dataDir, e);
        }
    }

    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File dir = new File(args.length > 1 ? args[1] : "stubs/server");
        int actual = new ContentServer(dir).start(port);
        System.out.println("ContentServer on http://localhost:" + actual);
    }

    /** Reads a tab-separated file whose first line names the columns. */
    private static List<Map<String, String>> readTsv(File file) throws IOException {
        List<Map<String, String>> rows = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(
                new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            String headerLine = in.readLine();
            if (headerLine == null) return rows;
            String[] header = headerLine.replace("\uFEFF", "").split("\t", -1);
            String line;
            while ((line = in.readLine()) != null) {
                if (line.trim().isEmpty()) continue;
                String[] cells = line.split("\t", -1);
                Map<String, String> row = new LinkedHashMap<>();
                for (int i = 0; i < header.length; i++) {
                    row.put(header[i], i < cells.length ? cells[i] : "");
                }
                rows.add(row);
            }
        }
        return rows;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> q = parseQuery(ex.getRequestURI().getRawQuery());
            String path = ex.getRequestURI().getPath();
            List<Map<String, String>> result;
            if ("/songs".equals(path)) {
                result = page(findSongs(q), q);
            } else if ("/articles".equals(path)) {
                result = page(findArticles(q), q);
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found");
                return;
            }
            send(ex, 200, "application/json; charset=utf-8", toJson(result));
        } finally {
            ex.close();
        }
    }

    private List<Map<String, String>> findSongs(Map<String, String> q) {
        String first = get(q, "first"), second = get(q, "second"), third = get(q, "third");
        boolean search = "4".equals(get(q, "type"));
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> s : songs) {
            boolean ok;
            if (search) {
                ok = s.get("content").contains(third) || s.get("threefenlei").contains(third);
            } else {
                ok = matchesExactly(first, s.get("firstfenlei"))
                        && matchesExactly(second, s.get("secondfenlei"))
                        && matchesExactly(third, s.get("threefenlei"));
            }
            if (ok) out.add(s);
        }
        return out;
    }

    private List<Map<String, String>> findArticles(Map<String, String> q) {
        String biaoti = get(q, "biaoti"), keyword = get(q, "keyword"), fenlei = get(q, "fenlei");
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> a : articles) {
            if (!a.get("biaoti").contains(biaoti)) continue;
            if (!keyword.isEmpty() && !a.get("nianji").contains(keyword) && !a.get("zuowen").contains(keyword)) continue;
            if (!matchesExactly(fenlei, a.get("fenlei"))) continue;
            out.add(a);
        }
        return out;
    }

    /** An empty parameter does not filter; otherwise it must equal the value. */
    private static boolean matchesExactly(String param, String value) {
        return param.isEmpty() || param.equals(value);
    }

    private static List<Map<String, String>> page(List<Map<String, String>> all, Map<String, String> q) {
        int from = Math.min(Math.max(0, toInt(get(q, "start"))), all.size());
        return all.subList(from, Math.min(from + PAGE_SIZE, all.size()));
    }

    private static String get(Map<String, String> q, String name) {
        return q.containsKey(name) ? q.get(name) : "";
    }

    private static Map<String, String> parseQuery(String raw) throws UnsupportedEncodingException {
        Map<String, String> q = new HashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return q;
    }

    private static String toJson(List<Map<String, String>> rows) {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < rows.size(); i++) {
            if (i > 0) sb.append(',');
            sb.append('{');
            boolean firstField = true;
            for (Map.Entry<String, String> e : rows.get(i).entrySet()) {
                if (!firstField) sb.append(',');
                firstField = false;
                quote(sb, e.getKey());
                sb.append(':');
                if ("fenye".equals(e.getKey())) sb.append(toInt(e.getValue()));
                else quote(sb, e.getValue());
            }
            sb.append('}');
        }
        return sb.append(']').toString();
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static void quote(StringBuilder sb, String s) {
        sb.append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '"' || c == '\\') sb.append('\\').append(c);
            else if (c == '\n') sb.append("\\n");
            else if (c == '\r') sb.append("\\r");
            else if (c == '\t') sb.append("\\t");
            else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
            else sb.append(c);
        }
        sb.append('"');
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
