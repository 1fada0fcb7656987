package backend;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import javax.crypto.Cipher;

/** The stand-in's in-memory data, seeded with a few users and companies, and its clock. */
public final class Store {

    /** The app salts the password before hashing it for the password login. */
    public static final String PASSWORD_SALT = "<password-salt>";
    /** The HRM apps' password login (implicitAuthorize) salts it with their own salt. */
    public static final String HRM_PASSWORD_SALT = "YOUR_LOGIN_PWD_SALT";
    public static final long TOKEN_TTL = 2 * 3600_000L;
    public static final long REFRESH_TTL = 30 * 24 * 3600_000L;

    public static final class Company {
        public final String id;
        public final String name;

        Company(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    public static final class User {
        public final String id;
        public final String phone;
        public String name;
        public String gender = "1";
        String passwordHash;
        String hrmPasswordHash;
        public final List<Company> companies = new ArrayList<>();
        public String mainCompanyId;
        public List<Integer> bottom = new ArrayList<>(Arrays.asList(122, 123, 138, 124));

        User(String id, String phone, String name) {
            this.id = id;
            this.phone = phone;
            this.name = name;
        }
    }

    public static final class Session {
        public final User user;
        public final String token;
        public final String refreshToken;
        final long expires;
        final long refreshExpires;

        Session(User user, String token, String refreshToken, long expires, long refreshExpires) {
            this.user = user;
            this.token = token;
            this.refreshToken = refreshToken;
            this.expires = expires;
            this.refreshExpires = refreshExpires;
        }
    }

    /** A bottom-bar function: {id, name, requestUrl}. */
    public static final class Function {
        public final int id;
        public final String name;
        public final String requestUrl;
        public final boolean fixed;

        Function(int id, String name, String requestUrl, boolean fixed) {
            this.id = id;
            this.name = name;
            this.requestUrl = requestUrl;
            this.fixed = fixed;
        }
    }

    public static final class Release {
        public final int id;
        public final String version;
        public final int updateType;
        public final String content;

        Release(int id, String version, int updateType, String content) {
            this.id = id;
            this.version = version;
            this.updateType = updateType;
            this.content = content;
        }
    }

    public final Keys keys = Keys.PROCESS;
    public final Map<String, Company> companies = new LinkedHashMap<>();
    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, Session> sessions = new HashMap<>();
    /** Codes sent by SMS, by phone and code type; the last one sent is also kept in the outbox. */
    public final Map<String, String> codes = new HashMap<>();
    public final Map<String, String> smsOutbox = new java.util.concurrent.ConcurrentHashMap<>();
    public final Map<String, String> tickets = new HashMap<>();
    public final Map<Integer, Function> functions = new LinkedHashMap<>();
    public final List<Release> releases = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private long clockOffset;
    private int nextUserId = 1000;

    Store() {
        Company north = company("c1", "Northwind Trading");
        Company harbor = company("c2", "Harbor Services");
        User zhang = user("13800000001", "张三", "Passw0rd!");
        zhang.companies.add(north);
        zhang.companies.add(harbor);
        zhang.mainCompanyId = north.id;
        User li = user("13800000002", "李四", "Secret123");
        li.companies.add(harbor);
        li.mainCompanyId = harbor.id;
        function(122, "首页", "sdk:15", true);
        function(123, "薪友", "sdk:16", true);
        function(138, "薪圈", "sdk:19", false);
        function(124, "我的", "sdk:17", true);
        function(139, "审批", "sdk:22", false);
        releases.add(new Release(1, "5.15.0", 1, "Faster start, fixes in chat."));
    }

    private Company company(String id, String name) {
        Company c = new Company(id, name);
        companies.put(id, c);
        return c;
    }

    private void function(int id, String name, String url, boolean fixed) {
        functions.put(id, new Function(id, name, url, fixed));
    }

    public User user(String phone, String name, String password) {
        User u = new User(String.valueOf(nextUserId++), phone, name);
        u.passwordHash = hash(password);
        u.hrmPasswordHash = md5(password + HRM_PASSWORD_SALT);
        users.put(phone, u);
        return u;
    }

    public void setPassword(User user, String password) {
        user.passwordHash = hash(password);
        user.hrmPasswordHash = md5(password + HRM_PASSWORD_SALT);
    }

    /** The hash the app sends for the password login: md5(password + salt), lower-case hex. */
    public static String hash(String password) {
        return md5(password + PASSWORD_SALT);
    }

    private static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean checkHash(User user, String passwordHash) {
        return user.passwordHash != null && user.passwordHash.equalsIgnoreCase(passwordHash);
    }

    /** The check of the HRM apps' password login. */
    public boolean checkHrmHash(User user, String passwordHash) {
        return user.hrmPasswordHash.equalsIgnoreCase(passwordHash);
    }

    public long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    /** Moves the stand-in's clock, e.g. past a token's lifetime, or back to a time of day. */
    public void advance(long millis) {
        clockOffset += millis;
    }

    public Session login(User user) {
        Session s = new Session(user, UUID.randomUUID().toString(), UUID.randomUUID().toString(), now() + TOKEN_TTL, now() + REFRESH_TTL);
        sessions.put(s.token, s);
        return s;
    }

    public Session session(String token) {
        return token == null ? null : sessions.get(token);
    }

    public boolean expired(Session s) {
        return now() >= s.expires;
    }

    public long secondsLeft(Session s) {
        return Math.max(0, (s.expires - now()) / 1000);
    }

    /** A new session for a valid, unexpired refresh token; the old one ends. */
    public Session refresh(String refreshToken) {
        for (Session s : new ArrayList<>(sessions.values())) {
            if (s.refreshToken.equals(refreshToken) && now() < s.refreshExpires) {
                sessions.remove(s.token);
                return login(s.user);
            }
        }
        return null;
    }

    public String sendCode(String phone, String type) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone + "/" + type, code);
        smsOutbox.put(phone, code);
        return code;
    }

    /** A code matches the last one sent to the phone, of the given type or, without a type, of any. */
    public boolean checkCode(String phone, String type, String code) {
        if (code == null || code.isEmpty()) return false;
        if (type != null) return code.equals(codes.get(phone + "/" + type));
        for (Map.Entry<String, String> e : codes.entrySet()) {
            if (e.getKey().startsWith(phone + "/") && e.getValue().equals(code)) return true;
        }
        return false;
    }

    public String ticket(User user, int type) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tickets.put(t, user.id + "/" + type);
        return t;
    }

    /** The stand-in's own RSA key pair; the app encrypts with its public half (see Backend). */
    public static final class Keys {
        /** One pair for the process, as a server keeps its key: the app reads the public half once. */
        static final Keys PROCESS = new Keys();

        private final KeyPair pair;

        Keys() {
            try {
                KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
                g.initialize(2048);
                pair = g.generateKeyPair();
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }

        public String publicKeyBase64() {
            return Base64.getEncoder().encodeToString(pair.getPublic().getEncoded());
        }

        /** Base64 RSA/PKCS#1 cipher text to plain text; null when it does not decrypt. */
        public String decrypt(String base64) {
            try {
                Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                c.init(Cipher.DECRYPT_MODE, pair.getPrivate());
                return new String(c.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
            } catch (Exception e) {
                return null;
            }
        }
    }
}
