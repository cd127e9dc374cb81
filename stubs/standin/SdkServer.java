// Stand-in for the ad SDK's own server (com.teltalor.sdk), on 127.0.0.1; see the class comment.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the ad SDK's own server, not part of the app: answers the SDK's five endpoints on
 * 127.0.0.1 from a JSON data file, and appends every posted report to a file.
 *
 * Data file: {"apps": {"<appId>": AppInItData}, "positions": {"<codeId>": PositionData}}, with the
 * field names of com.teltalor.sdk.datasource.bean (sdkSource as the SdkEnum constant's name,
 * thirdSourceId as its code, positionType as the PostionEnum code).
 *
 * Request bodies and the config payloads use the SDK's cipher (AES/CBC/PKCS5, Base64) with the key
 * of the setting tosin.sdk.aesKey (IV: tosin.sdk.aesIv, or the key's first 16 characters). Point the
 * SDK at baseUrl() through the setting tosin.sdk.baseUrl.
 *
 * Report file: one line per posted body, "<path> <decrypted JSON>".
 */
public final class SdkServer {
    private final JsonObject data;
    private final File reportFile;
    private HttpServer server;

    public SdkServer(File dataFile, File reportFile) throws IOException {
        this.data = JsonParser.parseString(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject();
        this.reportFile = reportFile;
    }

    /** Starts on the given port (0: any free one). */
    public SdkServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/", this::handle);
        server.start();
        return this;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonObject answer;
        try {
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject body = JsonParser.parseString(cipher(Cipher.DECRYPT_MODE, text)).getAsJsonObject();
            if (path.endsWith("/position/config/init")) {
                answer = config(data.getAsJsonObject("apps"), body.get("appId").getAsString());
            } else if (path.endsWith("/position/config/get")) {
                answer = config(data.getAsJsonObject("positions"), body.get("positionId").getAsString());
            } else if (path.endsWith("/addInitDeviceData") || path.endsWith("/addRequestAdData")
                    || path.endsWith("/position/config/rewardCallback")) {
                synchronized (this) {
                    Files.write(reportFile.toPath(), (path + " " + body + "\n").getBytes(StandardCharsets.UTF_8),
                            StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                }
                answer = reply(200, "ok", JsonNull.INSTANCE);
            } else {
                answer = reply(404, "no such endpoint " + path, JsonNull.INSTANCE);
            }
        } catch (Exception e) {
            answer = reply(500, String.valueOf(e), JsonNull.INSTANCE);
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject config(JsonObject table, String key) throws Exception {
        JsonElement entry = table == null ? null : table.get(key);
        if (entry == null) return reply(404, "no config for " + key, JsonNull.INSTANCE);
        return reply(200, "ok", new com.google.gson.JsonPrimitive(cipher(Cipher.ENCRYPT_MODE, entry.toString())));
    }

    private static JsonObject reply(int code, String msg, JsonElement value) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", value);
        o.addProperty("success", code == 200);
        return o;
    }

    private static String cipher(int mode, String text) throws Exception {
        String key = System.getProperty("tosin.sdk.aesKey");
        if (key == null) throw new IllegalStateException("setting tosin.sdk.aesKey is not set");
        String iv = System.getProperty("tosin.sdk.aesIv", key.substring(0, 16));
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        if (mode == Cipher.ENCRYPT_MODE) {
            return Base64.getEncoder().encodeToString(c.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        }
        return new String(c.doFinal(Base64.getDecoder().decode(text.trim())), StandardCharsets.UTF_8);
    }

    /** Runs the stand-in alone: SdkServer <data file> <report file> [port]. */
    public static void main(String[] args) throws Exception {
        SdkServer s = new SdkServer(new File(args[0]), new File(args[1]))
                .start(args.length > 2 ? Integer.parseInt(args[2]) : 0);
        System.out.println(s.baseUrl());
    }
}
