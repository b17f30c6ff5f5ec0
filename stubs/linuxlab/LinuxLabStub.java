/*
 * LinuxLabStub: a small working replacement of the linux_lab remote-access gateway
 * (https://ssh-gateway.example in the app, LinuxLabBackend), for tests and local runs. It is NOT
 * the real server: state lives in memory and is lost on exit.
 *
 * Run (JDK 17, single-file source launcher, no libraries):
 *   java stubs/linuxlab/LinuxLabStub.java <port> <accounts file>
 * Binds 127.0.0.1:<port>. The accounts file holds one "email password" pair a line.
 *
 * POST /api/remote/sync, body RemoteSyncPayload {hwid, email, password, profile_md5, action}:
 *   401 {"error": ...} for an unknown account or a wrong password;
 *   action "logout": the device goes offline, 200 {};
 *   other actions: the device is online, 200 with the account's signed config (ssh_node,
 *   profile_md5, profile_unchanged when the request's profile_md5 matches, issued_at, key_id,
 *   signature). The stub signs with its own RSA key, made at start, in the fields and order of
 *   LinuxLabHttpSignatureVerifier; the app holds no key for it, so it must refuse the config.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Signature;
import java.util.Base64;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LinuxLabStub {
    record Account(String password, String username, String privateKey, Set<String> onlineDevices) {}

    /** Accounts by lower-cased email. */
    final Map<String, Account> accounts = new LinkedHashMap<>();
    final KeyPair signingKey;

    LinuxLabStub(Path accountsFile) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        signingKey = generator.generateKeyPair();
        for (String line : Files.readAllLines(accountsFile)) {
            String[] parts = line.trim().split("\\s+");
            if (parts.length < 2) continue;
            String email = parts[0].toLowerCase(Locale.ROOT);
            // Each account gets its own SSH key, sent as PKCS#8 PEM like a real node's key.
            String pem = "-----BEGIN PRIVATE KEY-----\n"
                + Base64.getMimeEncoder(64, "\n".getBytes()).encodeToString(generator.generateKeyPair().getPrivate().getEncoded())
                + "\n-----END PRIVATE KEY-----";
            accounts.put(email, new Account(parts[1], email.substring(0, email.indexOf('@')), pem, new LinkedHashSet<>()));
        }
    }

    synchronized String[] sync(String body) throws Exception {
        String email = field(body, "email").trim().toLowerCase(Locale.ROOT);
        Account account = accounts.get(email);
        if (account == null || !account.password().equals(field(body, "password"))) {
            return new String[] {"401", "{\"error\":\"invalid credentials\"}"};
        }
        String hwid = field(body, "hwid");
        if (field(body, "action").equals("logout")) {
            account.onlineDevices().remove(hwid);
            return new String[] {"200", "{}"};
        }
        account.onlineDevices().add(hwid);
        String ip = "ssh-gateway.example", desc = "linux_lab " + email;
        long port = 22;
        String profileMD5 = md5(String.join("\n", ip, String.valueOf(port), account.username(), desc, account.privateKey()));
        boolean unchanged = profileMD5.equals(field(body, "profile_md5"));
        long issuedAt = System.currentTimeMillis() / 1000;
        long expiresAt = issuedAt + 86_400;
        String payload = String.join("\n",
            "ssh_ip=" + b64(ip), "ssh_port=" + port, "ssh_username=" + b64(account.username()),
            "ssh_desc=" + b64(desc), "ssh_private_key=" + b64(account.privateKey()),
            "profile_md5=" + b64(profileMD5), "profile_unchanged=" + unchanged, "acl_md5=" + b64(""),
            "expires_at=" + expiresAt, "terminate=false", "broadcast_text=" + b64(""),
            "broadcast_image_url=" + b64(""), "issued_at=" + issuedAt);
        Signature signer = Signature.getInstance("SHA256withRSA");
        signer.initSign(signingKey.getPrivate());
        signer.update(payload.getBytes(StandardCharsets.UTF_8));
        String signature = Base64.getEncoder().encodeToString(signer.sign());
        return new String[] {"200", "{\"ssh_node\":{\"ip\":" + quote(ip) + ",\"port\":" + port
            + ",\"username\":" + quote(account.username()) + ",\"desc\":" + quote(desc)
            + ",\"private_key\":" + quote(account.privateKey()) + "},\"profile_md5\":" + quote(profileMD5)
            + ",\"profile_unchanged\":" + unchanged + ",\"acl_md5\":\"\",\"expires_at\":" + expiresAt
            + ",\"terminate\":false,\"broadcast\":{\"text\":\"\",\"image_url\":\"\"},\"issued_at\":" + issuedAt
            + ",\"key_id\":\"http-signing-rsa-v1\",\"signature\":" + quote(signature) + "}"};
    }

    /** A string field of the flat JSON request body, "" when absent. */
    static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
        return m.find() ? m.group(1).replace("\\\"", "\"").replace("\\\\", "\\") : "";
    }

    static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\"";
    }

    static String b64(String s) { return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8)); }

    static String md5(String s) throws Exception {
        return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)));
    }

    void handle(HttpExchange exchange) throws IOException {
        String[] reply;
        try {
            reply = exchange.getRequestMethod().equals("POST")
                ? sync(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                : new String[] {"405", "{\"error\":\"method not allowed\"}"};
        } catch (Exception e) {
            reply = new String[] {"500", "{\"error\":" + quote(String.valueOf(e)) + "}"};
        }
        byte[] bytes = reply[1].getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(Integer.parseInt(reply[0]), bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        LinuxLabStub stub = new LinuxLabStub(Path.of(args[1]));
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            System.err.println("LinuxLabStub: port " + port + " is taken, using the server there");
            return;
        }
        server.createContext("/api/remote/sync", stub::handle);
        server.start();
        System.out.println("LinuxLabStub on 127.0.0.1:" + port + " accounts=" + stub.accounts.size());
    }
}
