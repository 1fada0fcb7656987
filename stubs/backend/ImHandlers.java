package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The chat library's platform calls (oauth2-zt tickets, the reim-im settings): a signed-in user
 * takes a one-time ticket for a client, which is exchanged for a token and the user's info; the
 * data desensitization settings are kept here (off unless a test turns them on). The chat store:
 * one-to-one messages sent by a signed-in user (the server gives each its id and time), each
 * user's new messages since a time (the offline fetch), the user's conversations with their last
 * message and unread count, and the read mark. The stand-in keeps no groups.
 */
public final class ImHandlers {

    private ImHandlers() {
    }

    /** The desensitization settings the server hands out: on or off, the method and the paths. */
    public static final class Desensitize {
        public boolean enable;
        public String type = "OFFSET";
        public final List<String> urls = new ArrayList<>();
    }

    /** The chat server's messages, in the order they were sent, and each user's read marks. */
    public static final class Chat {
        public final List<Map<String, Object>> messages = new ArrayList<>();
        /** user id -> peer id -> time up to which the user has read the peer's messages. */
        final Map<String, Map<String, Long>> readUpTo = new HashMap<>();
        private long lastTime;
        private long lastMsid;

        /** A time after every message before, so that "since" fetches never miss one. */
        long nextTime() {
            lastTime = Math.max(lastTime + 1, System.currentTimeMillis());
            return lastTime;
        }

        boolean between(Map<String, Object> m, String userId) {
            return userId.equals(m.get("fid")) || userId.equals(m.get("toId"));
        }
    }

    static void register(Backend b) {
        Store s = b.store;
        Desensitize desensitize = b.imDesensitize;
        Chat chat = b.imChat;

        b.on("POST", "reim-im/api/message/sendChat", r -> ShellHandlers.authed(s, r, u -> {
            JsonObject in = r.json;
            if (in == null || !in.has("toId") || in.get("toId").isJsonNull()) return Replies.zt(400, "toId 不能为空", null);
            int scene = in.has("scene") ? in.get("scene").getAsInt() : 1;
            if (scene != 1) return Replies.zt(400, "群不存在", null);
            String toId = in.get("toId").getAsString();
            if (user(s, toId) == null) return Replies.zt(400, "用户不存在", null);
            Map<String, Object> m = new LinkedHashMap<>();
            synchronized (chat) {
                m.put("msid", ++chat.lastMsid);
                m.put("mid", in.has("mid") ? in.get("mid").getAsString() : null);
                m.put("fid", u.id);
                m.put("fname", u.name);
                m.put("toId", toId);
                m.put("scene", scene);
                m.put("msgType", in.has("msgType") ? in.get("msgType").getAsInt() : 1);
                m.put("subType", in.has("subType") ? in.get("subType").getAsInt() : 0);
                m.put("body", in.has("body") && !in.get("body").isJsonNull() ? in.get("body").getAsString() : "");
                m.put("updateTime", chat.nextTime());
                chat.messages.add(m);
            }
            return Replies.zt(Replies.ZT_LOGIN_OK, "success", m);
        }));

        b.on("POST", "reim-im/data/getSingleByTime", r -> ShellHandlers.authed(s, r, u -> {
            long since = r.param("updateTime") == null ? 0 : (long) Double.parseDouble(r.param("updateTime"));
            int size = r.param("footSize") == null ? 500 : (int) Double.parseDouble(r.param("footSize"));
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (chat) {
                for (Map<String, Object> m : chat.messages) {
                    if (list.size() < size && chat.between(m, u.id) && (long) m.get("updateTime") > since) list.add(m);
                }
            }
            return Replies.zt(Replies.ZT_LOGIN_OK, "success", list);
        }));

        b.on("POST", "reim-im/data/getGroupByTime", r -> ShellHandlers.authed(s, r, u -> Replies.zt(Replies.ZT_LOGIN_OK, "success", new ArrayList<>())));

        b.on("POST", "reim-im/data/getSession", r -> ShellHandlers.authed(s, r, u -> {
            long since = r.param("updateTime") == null ? 0 : (long) Double.parseDouble(r.param("updateTime"));
            Map<String, Map<String, Object>> byPeer = new LinkedHashMap<>();
            synchronized (chat) {
                Map<String, Long> read = chat.readUpTo.getOrDefault(u.id, new HashMap<>());
                for (Map<String, Object> m : chat.messages) {
                    if (!chat.between(m, u.id)) continue;
                    String peer = u.id.equals(m.get("fid")) ? (String) m.get("toId") : (String) m.get("fid");
                    Map<String, Object> c = byPeer.computeIfAbsent(peer, p -> conversation(s, p));
                    c.put("content", (int) m.get("msgType") == 1 ? m.get("body") : "[消息]");
                    c.put("lastMsid", m.get("msid"));
                    c.put("msgTime", m.get("updateTime"));
                    if (peer.equals(m.get("fid")) && (long) m.get("updateTime") > read.getOrDefault(peer, 0L)) {
                        c.put("unreadCount", (int) c.get("unreadCount") + 1);
                    }
                }
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> c : byPeer.values()) if ((long) c.get("msgTime") > since) list.add(c);
            return Replies.zt(Replies.ZT_LOGIN_OK, "success", list);
        }));

        b.on("POST", "reim-im/session/signRead", r -> ShellHandlers.authed(s, r, u -> {
            String peer = r.param("toId");
            if (peer == null) return Replies.zt(400, "toId 不能为空", null);
            synchronized (chat) {
                chat.readUpTo.computeIfAbsent(u.id, k -> new HashMap<>()).put(peer, chat.lastTime);
            }
            return Replies.zt(Replies.ZT_LOGIN_OK, "success", null);
        }));

        b.on("GET", "reim-im/setting/getDataDesensitization", r -> ShellHandlers.authed(s, r, u -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("enable", desensitize.enable);
            data.put("type", desensitize.type);
            List<Object> list = new ArrayList<>();
            for (String url : desensitize.urls) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("url", url);
                item.put("enable", true);
                list.add(item);
            }
            data.put("list", list);
            return Replies.zt(Replies.ZT_LOGIN_OK, "success", data);
        }));

        b.on("POST", "oauth2-zt/api_create_ticket_redirect_token", r -> ShellHandlers.authed(s, r, u -> {
            if (r.param("clientId") == null || r.param("clientId").isEmpty()) return Replies.zt(400, "clientId 不能为空", null);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("ticket", s.ticket(u, 0));
            return Replies.zt(Replies.ZT_LOGIN_OK, "success", data);
        }));

        b.on("POST", "oauth2-zt/component/api_create_ticket_token", r -> {
            String owner = r.param("ticket") == null ? null : s.tickets.remove(r.param("ticket"));
            if (owner == null) return Replies.zt(10401, "ticket 无效", null);
            Store.User u = null;
            for (Store.User candidate : s.users.values()) {
                if (owner.startsWith(candidate.id + "/")) u = candidate;
            }
            if (u == null) return Replies.zt(10401, "ticket 无效", null);
            Store.Company company = s.companies.get(u.mainCompanyId);
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("userId", u.id);
            user.put("userName", u.name);
            user.put("mobile", u.phone);
            user.put("gender", u.gender);
            user.put("companyId", u.mainCompanyId);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("access_token", s.login(u).token);
            data.put("companyId", u.mainCompanyId);
            data.put("companyName", company == null ? null : company.name);
            data.put("userInfo", user);
            return Replies.zt(Replies.ZT_LOGIN_OK, "success", data);
        });
    }

    static Store.User user(Store s, String id) {
        for (Store.User u : s.users.values()) if (u.id.equals(id)) return u;
        return null;
    }

    private static Map<String, Object> conversation(Store s, String peer) {
        Store.User other = user(s, peer);
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", peer);
        c.put("toId", peer);
        c.put("conversationName", other == null ? peer : other.name);
        c.put("scene", 1);
        c.put("unreadCount", 0);
        return c;
    }
}
