// Stand-in for the app's content server: its side of the settings that ship with the app. It
// reads the same files the app reads, res/raw/app_config.json (AppConfig) and res/raw/credentials
// (the credentials value, AES-encrypted under the config's key and Base64-encoded, holding a JSON
// object whose values are in the order ServerCredentials reads), so both sides share one key and
// one set of paths.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import unnamed.AppConfig;
import unnamed.ServerCredentials;

class ServerSettings {
    String key;
    String iv;
    String hashKey;
    String latestPath;
    String weeklyPrefix;
    String defaultPath;
    // Paths on this server, without the leading '/': the quote endpoint and the image base url.
    String endpointPath;
    String imageBasePath;

    static ServerSettings load(File projectDir) throws IOException {
        File raw = new File(projectDir, "src/main/res/raw");
        Gson gson = new Gson();
        AppConfig config = gson.fromJson(Files.readString(new File(raw, "app_config.json").toPath()), AppConfig.class);
        JsonObject values;
        try {
            values = gson.fromJson(decrypt(config.getKey(), Files.readString(new File(raw, "credentials").toPath()).trim()), JsonObject.class);
        } catch (Exception e) {
            throw new IOException("credentials cannot be read", e);
        }
        List<String> list = new ArrayList<>();
        for (Map.Entry<String, JsonElement> entry : values.entrySet()) {
            list.add(entry.getValue().getAsString());
        }
        ServerCredentials credentials = new ServerCredentials(list.toArray(new String[0]));
        ServerSettings settings = new ServerSettings();
        settings.key = credentials.getKey();
        settings.iv = credentials.getIv();
        settings.latestPath = credentials.getLatestPath();
        settings.weeklyPrefix = credentials.getWeeklyPrefix();
        settings.defaultPath = credentials.getDefaultPath();
        settings.hashKey = config.getHashKey();
        settings.endpointPath = path(config.getEndpoint());
        settings.imageBasePath = path(config.getImageBaseUrl());
        return settings;
    }

    /**
     * The form AesDecryptor reads: Base64 of AES/CBC with PKCS#7 padding, a zero iv and the
     * SHA-256 of the password as the key.
     */
    private static String decrypt(String password, String data) throws Exception {
        byte[] key = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[16]));
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(data)), StandardCharsets.UTF_8);
    }

    /**
     * "http://127.0.0.1:8089/quotes/list" gives "quotes/list"; null for no address.
     */
    private static String path(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        String path = URI.create(url).getPath();
        if (path == null) {
            return null;
        }
        return path.startsWith("/") ? path.substring(1) : path;
    }
}
