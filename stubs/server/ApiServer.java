// Stand-in for the app's own server, which is not to be had: answers the app's three form POSTs
// (check_referral, register, get_ads) on http://localhost:8088/ with a JSON body and a fresh
// lower-case "rendom" header, keeping users in memory. Run from the project's root:
//   java stubs/server/ApiServer.java
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

import static java.nio.charset.StandardCharsets.UTF_8;

public class ApiServer {
    static final int PORT = 8088;
    static final List<Map<String, String>> users = new ArrayList<>();
    static final Properties ads = new Properties();
    static final SecureRandom random = new SecureRandom();

    public static void main(String[] args) throws IOException {
        try (Reader reader = new FileReader("stubs/server/ads.properties")) {
            ads.load(reader);
        }
        ServerSocket server = new ServerSocket(PORT, 50, InetAddress.getLoopbackAddress());
        System.out.println("ApiServer on http://localhost:" + PORT + "/");
        while (true) {
            try (Socket socket = server.accept()) {
                handle(socket);
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    static void handle(Socket socket) throws IOException {
        DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
        String request = readLine(in);
        if (request == null) {
            return;
        }
        String path = request.split(" ")[1];
        int length = 0;
        for (String line = readLine(in); line != null && !line.isEmpty(); line = readLine(in)) {
            if (line.toLowerCase().startsWith("content-length:")) {
                length = Integer.parseInt(line.substring(15).trim());
            }
        }
        byte[] body = new byte[length];
        in.readFully(body);
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(body, UTF_8).split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(URLDecoder.decode(pair.substring(0, equals), UTF_8), URLDecoder.decode(pair.substring(equals + 1), UTF_8));
            }
        }
        byte[] reply = answer(path.substring(path.lastIndexOf('/') + 1), form).getBytes(UTF_8);
        OutputStream out = socket.getOutputStream();
        out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json; charset=utf-8\r\nrendom: "
                + Long.toHexString(random.nextLong()) + "\r\nContent-Length: " + reply.length
                + "\r\nConnection: close\r\n\r\n").getBytes(UTF_8));
        out.write(reply);
        out.flush();
    }

    static String readLine(DataInputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != '\n'; b = in.read()) {
            if (b < 0) {
                return null;
            }
            if (b != '\r') {
                line.write(b);
            }
        }
        return line.toString(UTF_8);
    }

    static synchronized String answer(String path, Map<String, String> form) {
        if (path.equals("check_referral")) {
            return "{\"status\":\"" + (find("refferal_key", form.get("referral")) != null ? "1" : "0") + "\"}";
        }
        if (path.equals("register")) {
            Map<String, String> user = find("email", form.get("email"));
            if (user == null && find("mobile", form.get("mobile")) != null) {
                return "{\"status\":\"2\",\"message\":\"This mobile number is already registered\"}";
            }
            if (user == null) {
                user = new LinkedHashMap<>();
                user.put("user_id", String.valueOf(users.size() + 1));
                user.put("unique_id", UUID.randomUUID().toString());
                user.put("referral", form.getOrDefault("referral", ""));
                user.put("refferal_key", Long.toString(random.nextLong() >>> 24, 36).toUpperCase());
                for (String field : new String[]{"username", "email", "mobile"}) {
                    user.put(field, form.getOrDefault(field, ""));
                }
                user.put("profile", "");
                user.put("status", "1");
                users.add(user);
            }
            return "{\"status\":\"1\",\"user_data\":" + json(user) + "}";
        }
        if (path.equals("get_ads")) {
            Map<String, String> user = find("user_id", form.get("user_id"));
            if (user != null && user.get("unique_id").equals(form.get("unique_id"))) {
                return "{\"status\":\"1\",\"ads\":" + json(ads) + "}";
            }
        }
        return "{\"status\":\"0\"}";
    }

    static Map<String, String> find(String field, String value) {
        for (Map<String, String> user : users) {
            if (user.get(field).equals(value)) {
                return user;
            }
        }
        return null;
    }

    static String json(Map<?, ?> fields) {
        StringBuilder json = new StringBuilder("{");
        for (Map.Entry<?, ?> field : fields.entrySet()) {
            json.append(json.length() > 1 ? "," : "").append(quote(field.getKey())).append(':').append(quote(field.getValue()));
        }
        return json.append('}').toString();
    }

    static String quote(Object text) {
        return "\"" + text.toString().replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
