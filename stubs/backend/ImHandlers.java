package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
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
 * message and unread count, and the read mark. Friend requests, their acceptance and deletion;
 * a user's profile as another user sees it (friend relation, shared company) and business card;
 * the new requests and the friend list; groups (made with their members, listed newest first) and
 * their messages, which reach every member; the user's companies, a company's departments and
 * their staff, and the staff search; a share sent into several conversations at once; the members'
 * signatures under a group notice; each user's collected messages; joining a group from its QR
 * code; transfers paid from the sender's wallet account. Each message stored goes to its
 * receivers' open sockets ({@link ChatSocket}); a friend request and a transfer received send the
 * user a work notice (channels 新的朋友 and 电子钱包).
 */
public final class ImHandlers {

    /** The work channels' sender ids (the client's XYWorkSid). */
    static final String WALLET_SID = "system-id-20190000009";
    static final String NEW_FRIEND_SID = "system-id-20190000016";
    static final String PERSONNEL_SID = "system-id-20190000034";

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
        /** user id -> the messages the user collected, oldest first, as the client sent them. */
        public final Map<String, List<Map<String, Object>>> collects = new HashMap<>();
        /** user id -> peer id -> time up to which the user has read the peer's messages. */
        final Map<String, Map<String, Long>> readUpTo = new HashMap<>();
        /** The chat server's socket, which hands messages and work notices to the users connected. */
        public ChatSocket socket;
        private long lastTime;
        private long lastMsid;

        /** The work notices sent, oldest first. */
        final List<Map<String, Object>> notices = new ArrayList<>();

        /**
         * A work notice from a channel (its sender id and name) to the user: a card with its title
         * and description, counting the channel's notices the user has not read; it goes to his
         * socket, or waits there until he connects.
         */
        void notice(String userId, String sid, String channel, String title, String desc) {
            Map<String, Object> m = new LinkedHashMap<>();
            synchronized (this) {
                Map<String, Object> body = new LinkedHashMap<>();
                body.put("title", title);
                body.put("desc", desc);
                m.put("msid", ++lastMsid);
                m.put("fid", sid);
                m.put("fname", channel);
                m.put("toId", userId);
                m.put("scene", 3);
                m.put("msgType", 3);
                m.put("body", Backend.GSON.toJson(body));
                m.put("push", title);
                m.put("updateTime", nextTime());
                m.put("needSaveWorkTypeMessage", true);
                notices.add(m);
                long read = readUpTo.getOrDefault(userId, new HashMap<>()).getOrDefault(sid, 0L);
                int unread = 0;
                for (Map<String, Object> n : notices) {
                    if (userId.equals(n.get("toId")) && sid.equals(n.get("fid")) && (long) n.get("updateTime") > read) unread++;
                }
                m.put("unreadCount", unread);
            }
            socket.notice(userId, m);
        }

        /** A time after every message before, so that "since" fetches never miss one. */
        long nextTime() {
            lastTime = Math.max(lastTime + 1, System.currentTimeMillis());
            return lastTime;
        }

        /** A one-to-one message the user sent or received. */
        boolean between(Map<String, Object> m, String userId) {
            return (int) m.get("scene") == 1 && (userId.equals(m.get("fid")) || userId.equals(m.get("toId")));
        }
    }

    /** A friend request and, once accepted (relation 2), the friendship: its id, the two users, the verify note. */
    public static final class Friend {
        public final int id;
        public final String uid;
        public final String friendUid;
        public String verifyInfo;
        public int relation = 1;

        Friend(int id, String uid, String friendUid) {
            this.id = id;
            this.uid = uid;
            this.friendUid = friendUid;
        }

        boolean between(String a, String b) {
            return uid.equals(a) && friendUid.equals(b) || uid.equals(b) && friendUid.equals(a);
        }
    }

    /** A chat group: its id, name, owner and members (user ids), in the order they joined. */
    public static final class Group {
        public final String id;
        public final String name;
        public final String ownerId;
        public final List<String> members = new ArrayList<>();
        /** notice id -> member id -> the member's handwritten signature under it (a PNG, Base64). */
        public final Map<Integer, Map<String, String>> signatures = new LinkedHashMap<>();
        long time;

        Group(String id, String name, String ownerId) {
            this.id = id;
            this.name = name;
            this.ownerId = ownerId;
        }

        Map<String, Object> info() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("teamId", id);
            m.put("name", name);
            m.put("memberNum", members.size());
            return m;
        }
    }

    /** Friend requests and friendships, and each company's departments with their staff (user id -> department, position). */
    public static final class Contacts {
        public final List<Friend> friends = new ArrayList<>();
        public final Map<String, String[]> staff = new HashMap<>();
        public final Map<String, Group> groups = new LinkedHashMap<>();
        private int lastFriendId;

        Contacts() {
            staff.put("c1/1000", new String[]{"技术部", "工程师"});
            staff.put("c2/1000", new String[]{"运营部", "顾问"});
            staff.put("c2/1001", new String[]{"财务部", "会计"});
        }

        Friend between(String a, String b) {
            for (Friend f : friends) if (f.between(a, b)) return f;
            return null;
        }

        boolean inGroup(String userId, String groupId) {
            synchronized (this) {
                Group g = groups.get(groupId);
                return g != null && g.members.contains(userId);
            }
        }

        Friend byId(String id) {
            for (Friend f : friends) if (String.valueOf(f.id).equals(id)) return f;
            return null;
        }
    }

    static void register(Backend b) {
        Store s = b.store;
        Desensitize desensitize = b.imDesensitize;
        Chat chat = b.imChat;
        Contacts contacts = b.imContacts;
        try {
            chat.socket = ChatSocket.start(s);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        System.setProperty(ChatSocket.SETTING, chat.socket.root());

        b.on("POST", "reim-im/friend/add", r -> ShellHandlers.authed(s, r, u -> {
            Store.User other = user(s, r.param("friendUid"));
            if (other == null) return Replies.zt(400, "用户不存在", null);
            if (other == u) return Replies.zt(400, "不能添加自己为好友", null);
            synchronized (contacts) {
                Friend f = contacts.between(u.id, other.id);
                if (f != null && f.relation == 2) return Replies.zt(400, "已是好友", null);
                if (f == null) contacts.friends.add(f = new Friend(++contacts.lastFriendId, u.id, other.id));
                f.verifyInfo = r.param("verifyInfo");
            }
            chat.notice(other.id, NEW_FRIEND_SID, "新的朋友", u.name + " 请求添加你为好友", r.param("verifyInfo"));
            return Replies.zt(Replies.ZT_LOGIN_OK, "success", null);
        }));

        b.on("POST", "reim-im/friend/relation", r -> ShellHandlers.authed(s, r, u -> {
            synchronized (contacts) {
                Friend f = contacts.byId(r.param("id"));
                if (f == null || !f.friendUid.equals(u.id)) return Replies.zt(400, "好友申请不存在", null);
                f.relation = 2;
            }
            return Replies.zt(Replies.ZT_LOGIN_OK, "success", null);
        }));

        b.on("POST", "reim-im/friend/delete", r -> ShellHandlers.authed(s, r, u -> {
            synchronized (contacts) {
                Friend f = contacts.byId(r.param("id"));
                if (f == null || !f.uid.equals(u.id) && !f.friendUid.equals(u.id)) return Replies.zt(400, "好友不存在", null);
                contacts.friends.remove(f);
            }
            return Replies.zt(Replies.ZT_LOGIN_OK, "success", null);
        }));

        b.on("GET", "platform-user-center/ztSysUserInfo/getUserInfo", r -> ShellHandlers.authed(s, r, u -> {
            Store.User other = user(s, r.param("userId"));
            if (other == null) return Replies.zt(400, "用户不存在", null);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userId", other.id);
            m.put("name", other.name);
            m.put("phoneNumber", other.phone);
            synchronized (contacts) {
                Friend f = contacts.between(u.id, other.id);
                m.put("relation", f == null ? 0 : f.relation);
                m.put("friendId", f == null ? null : String.valueOf(f.id));
            }
            boolean same = false;
            for (Store.Company c : other.companies) same |= u.companies.contains(c);
            m.put("sameCompany", same);
            return Replies.zt(Replies.ZT_LOGIN_OK, "success", m);
        }));

        b.on("GET", "platform-user-center/ztSysUserInfo/businessCardNew", r -> ShellHandlers.authed(s, r, u -> {
            Store.User other = user(s, r.param("userId"));
            if (other == null) return Replies.zt(400, "用户不存在", null);
            if (other.companies.isEmpty()) return Replies.zt(Replies.ZT_LOGIN_OK, "success", null);
            List<Object> staff = new ArrayList<>();
            for (Store.Company c : other.companies) {
                String[] job = contacts.staff.get(c.id + "/" + other.id);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("companyName", c.name);
                m.put("departmentName", job == null ? null : job[0]);
                m.put("positionName", job == null ? null : job[1]);
                staff.add(m);
            }
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("nickName", null);
            card.put("companyStaffVos", staff);
            return Replies.zt(Replies.ZT_LOGIN_OK, "success", card);
        }));

        b.on("POST", "reim-im/api/message/sendChat", r -> ShellHandlers.authed(s, r, u -> {
            JsonObject in = r.json;
            if (in == null || !in.has("toId") || in.get("toId").isJsonNull()) return Replies.zt(400, "toId 不能为空", null);
            int scene = in.has("scene") ? in.get("scene").getAsInt() : 1;
            String toId = in.get("toId").getAsString();
            String refused = refuse(s, contacts, u, toId, scene);
            if (refused != null) return Replies.zt(400, refused, null);
            return Replies.zt(Replies.ZT_LOGIN_OK, "success", store(chat, contacts, u, in, toId, scene));
        }));

        // A share: one message into each target conversation; none is stored if any target is refused.
        b.on("POST", "reim-im/message/batchSendMsg", r -> ShellHandlers.authed(s, r, u -> {
            JsonObject in = r.json;
            if (in == null || !in.has("targets") || in.getAsJsonArray("targets").size() == 0) return Replies.zt(400, "请选择联系人", null);
            for (com.google.gson.JsonElement t : in.getAsJsonArray("targets")) {
                String refused = refuse(s, contacts, u, t.getAsJsonObject().get("toId").getAsString(), t.getAsJsonObject().get("scene").getAsInt());
                if (refused != null) return Replies.zt(400, refused, null);
            }
            List<Object> sent = new ArrayList<>();
            for (com.google.gson.JsonElement t : in.getAsJsonArray("targets")) {
                sent.add(store(chat, contacts, u, in, t.getAsJsonObject().get("toId").getAsString(), t.getAsJsonObject().get("scene").getAsInt()));
            }
            return Replies.zt(Replies.ZT_LOGIN_OK, "success", sent);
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

        b.on("POST", "reim-im/data/getGroupByTime", r -> ShellHandlers.authed(s, r, u -> {
            long since = r.param("updateTime") == null ? 0 : (long) Double.parseDouble(r.param("updateTime"));
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (chat) {
                for (Map<String, Object> m : chat.messages) {
                    if ((int) m.get("scene") == 2 && contacts.inGroup(u.id, (String) m.get("toId")) && (long) m.get("updateTime") > since) list.add(m);
                }
            }
            return Replies.zt(Replies.ZT_LOGIN_OK, "success", list);
        }));

        // History packages: the user's messages older than seven days (after beginTime), one zip a
        // month, each day's messages in a file of Base64 DES text (the client's key "chat.package").
        b.on("POST", "im-control/search-api/chatBack/getChatPackage", r -> ShellHandlers.authed(s, r, u -> {
            long since = r.param("beginTime") == null ? 0 : (long) Double.parseDouble(r.param("beginTime"));
            java.util.TreeSet<String> months = new java.util.TreeSet<>();
            for (Map<String, Object> m : history(chat, contacts, u, since)) months.add(day(m).substring(0, 7));
            List<Object> list = new ArrayList<>();
            for (String month : months) {
                Map<String, Object> p = new LinkedHashMap<>();
                p.put("filePath", "chat-package/" + since + "/");
                p.put("fileName", month + ".zip");
                list.add(p);
            }
            return Replies.zt(Replies.ZT_LOGIN_OK, "success", list);
        }));

        b.on("POST", "im-control/search-api/chatBack/parse", r -> ShellHandlers.authed(s, r, u -> {
            String url = r.param("url");
            if (url == null || !url.matches("chat-package/\\d+/\\d{4}-\\d{2}\\.zip")) return Replies.zt(400, "数据包不存在", null);
            String[] parts = url.split("/");
            Map<String, List<Map<String, Object>>> days = new java.util.TreeMap<>();
            for (Map<String, Object> m : history(chat, contacts, u, Long.parseLong(parts[1]))) {
                if (day(m).startsWith(parts[2].substring(0, 7))) days.computeIfAbsent(day(m), k -> new ArrayList<>()).add(m);
            }
            javax.crypto.Cipher des = javax.crypto.Cipher.getInstance("DES/ECB/PKCS5Padding");
            des.init(javax.crypto.Cipher.ENCRYPT_MODE, javax.crypto.SecretKeyFactory.getInstance("DES")
                    .generateSecret(new javax.crypto.spec.DESKeySpec("chat.package".getBytes(java.nio.charset.StandardCharsets.UTF_8))));
            java.io.ByteArrayOutputStream zip = new java.io.ByteArrayOutputStream();
            try (java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(zip)) {
                for (Map.Entry<String, List<Map<String, Object>>> e : days.entrySet()) {
                    out.putNextEntry(new java.util.zip.ZipEntry(e.getKey() + ".json"));
                    out.write(java.util.Base64.getEncoder().encode(des.doFinal(Backend.GSON.toJson(e.getValue()).getBytes(java.nio.charset.StandardCharsets.UTF_8))));
                    out.closeEntry();
                }
            }
            return new Backend.Bytes("application/zip", zip.toByteArray());
        }));

        b.on("POST", "reim-im/group/create", r -> ShellHandlers.authed(s, r, u -> {
            String name = r.param("name");
            if (name == null || name.trim().isEmpty()) return Replies.zt(400, "群名称不能为空", null);
            long time;
            synchronized (chat) {
                time = chat.nextTime();
            }
            Group g;
            synchronized (contacts) {
                g = new Group("g" + (contacts.groups.size() + 1), name.trim(), u.id);
                g.members.add(u.id);
                if (r.json != null && r.json.has("memberIds")) {
                    for (com.google.gson.JsonElement id : r.json.getAsJsonArray("memberIds")) {
                        if (user(s, id.getAsString()) == null) return Replies.zt(400, "用户不存在", null);
                        if (!g.members.contains(id.getAsString())) g.members.add(id.getAsString());
                    }
                }
                if (g.members.size() < 2) return Replies.zt(400, "群成员不足", null);
                g.time = time;
                contacts.groups.put(g.id, g);
            }
            return Replies.zt(Replies.ZT_LOGIN_OK, "success", g.info());
        }));

        // Collecting a message (a card message comes with its card as bodyVo); the list is the user's own.
        for (String path : new String[]{"reim-im/enshrine/add", "reim-im/enshrine/addBusiness"}) {
            b.on("POST", path, r -> ShellHandlers.authed(s, r, u -> {
                if (r.param("msid") == null && r.param("mid") == null) return Replies.zt(400, "消息不存在", null);
                Map<String, Object> item = new com.google.gson.Gson().fromJson(r.json, Map.class);
                synchronized (chat) {
                    chat.collects.computeIfAbsent(u.id, k -> new ArrayList<>()).add(item);
                }
                return Replies.zt(Replies.ZT_LOGIN_OK, "success", null);
            }));
        }

        b.on("POST", "reim-im/enshrine/search", r -> ShellHandlers.authed(s, r, u -> {
            synchronized (chat) {
                return Replies.zt(Replies.ZT_LOGIN_OK, "success", new ArrayList<>(chat.collects.getOrDefault(u.id, new ArrayList<>())));
            }
        }));

        b.on("POST", "im-control/group/affiche/submit/sign", r -> ShellHandlers.authed(s, r, u -> {
            String sign = r.param("signImg");
            String notice = r.param("afficheId");
            if (sign == null || sign.isEmpty()) return Replies.zt(400, "签名不能为空", null);
            if (notice == null) return Replies.zt(400, "公告不存在", null);
            synchronized (contacts) {
                Group g = contacts.groups.get(r.param("groupId"));
                if (g == null || !g.members.contains(u.id)) return Replies.zt(400, "不在该群", null);
                g.signatures.computeIfAbsent(Integer.valueOf(notice), k -> new LinkedHashMap<>()).put(u.id, sign);
            }
            return Replies.zt(Replies.ZT_LOGIN_OK, "success", null);
        }));

        b.on("POST", "reim-im/group/latestGroup", r -> ShellHandlers.authed(s, r, u -> {
            List<Group> mine = new ArrayList<>();
            synchronized (contacts) {
                for (Group g : contacts.groups.values()) if (g.members.contains(u.id)) mine.add(g);
            }
            mine.sort((x, y) -> Long.compare(y.time, x.time));
            List<Object> list = new ArrayList<>();
            for (Group g : mine) list.add(g.info());
            return Replies.zt(Replies.ZT_LOGIN_OK, "success", list);
        }));

        b.on("POST", "reim-im/friend/getNewFriend", r -> ShellHandlers.authed(s, r, u -> {
            List<Object> list = new ArrayList<>();
            synchronized (contacts) {
                for (Friend f : contacts.friends) if (f.relation == 1 && f.friendUid.equals(u.id)) list.add(contact(s, f, f.uid));
            }
            return Replies.zt(Replies.ZT_LOGIN_OK, "success", list);
        }));

        b.on("POST", "reim-im/friend/getMyFriend", r -> ShellHandlers.authed(s, r, u -> {
            List<Object> list = new ArrayList<>();
            synchronized (contacts) {
                for (Friend f : contacts.friends) {
                    if (f.relation == 2 && (f.uid.equals(u.id) || f.friendUid.equals(u.id))) list.add(contact(s, f, f.uid.equals(u.id) ? f.friendUid : f.uid));
                }
            }
            return Replies.zt(Replies.ZT_LOGIN_OK, "success", list);
        }));

        b.on("GET", "platform-user-center/ztSysUserInfo/getStaffCompInfoV2", r -> ShellHandlers.authed(s, r, u -> {
            List<Object> list = new ArrayList<>();
            for (Store.Company c : u.companies) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("compId", c.id);
                m.put("compName", c.name);
                list.add(m);
            }
            return Replies.zt(Replies.ZT_LOGIN_OK, "success", list);
        }));

        // A company's top level lists its departments; a department (id "company/name") lists its staff.
        b.on("GET", "user/ztSysDepartmentInfo/getBy/v2", r -> ShellHandlers.authed(s, r, u -> {
            String compId = r.param("compId");
            String departId = r.param("departId");
            List<Object> list = new ArrayList<>();
            java.util.Set<String> departs = new java.util.LinkedHashSet<>();
            synchronized (contacts) {
                for (Map.Entry<String, String[]> e : contacts.staff.entrySet()) {
                    String[] key = e.getKey().split("/");
                    if (!key[0].equals(compId)) continue;
                    String depart = compId + "/" + e.getValue()[0];
                    if (departId == null || departId.isEmpty()) {
                        departs.add(depart);
                    } else if (depart.equals(departId)) {
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("contact", staffContact(s, key[1], compId, e.getValue()));
                        list.add(row);
                    }
                }
            }
            for (String depart : departs) {
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("id", depart);
                d.put("departName", depart.substring(depart.indexOf('/') + 1));
                list.add(Collections.singletonMap("department", d));
            }
            return Replies.zt(Replies.ZT_LOGIN_OK, "success", list);
        }));

        b.on("GET", "platform-user-center/es/staffSearch/imSearch_v5", r -> ShellHandlers.authed(s, r, u -> {
            String key = r.param("keyword") == null ? "" : r.param("keyword");
            List<Object> list = new ArrayList<>();
            java.util.Set<String> seen = new java.util.HashSet<>();
            synchronized (contacts) {
                for (Map.Entry<String, String[]> e : contacts.staff.entrySet()) {
                    String[] k = e.getKey().split("/");
                    Store.User other = user(s, k[1]);
                    Store.Company c = s.companies.get(k[0]);
                    if (other == null || other == u || !u.companies.contains(c) || seen.contains(other.id)) continue;
                    if (other.name.contains(key) || c.name.contains(key) || e.getValue()[0].contains(key)) {
                        seen.add(other.id);
                        list.add(staffContact(s, other.id, c.id, e.getValue()));
                    }
                }
            }
            return Replies.zt(Replies.ZT_LOGIN_OK, "success", list);
        }));

        b.on("POST", "user/ztSysUserInfo/getNewUsernamesByIds", r -> ShellHandlers.authed(s, r, u -> {
            List<Object> list = new ArrayList<>();
            if (r.json != null && r.json.has("ids")) {
                for (com.google.gson.JsonElement id : r.json.getAsJsonArray("ids")) {
                    Store.User other = user(s, id.getAsString());
                    if (other == null) continue;
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", other.id);
                    m.put("name", other.name);
                    m.put("avatar", null);
                    list.add(m);
                }
            }
            return Replies.zt(Replies.ZT_LOGIN_OK, "success", list);
        }));

        b.on("POST", "reim-im/data/getSession", r -> ShellHandlers.authed(s, r, u -> {
            long since = r.param("updateTime") == null ? 0 : (long) Double.parseDouble(r.param("updateTime"));
            Map<String, Map<String, Object>> byPeer = new LinkedHashMap<>();
            synchronized (chat) {
                Map<String, Long> read = chat.readUpTo.getOrDefault(u.id, new HashMap<>());
                for (Map<String, Object> m : chat.messages) {
                    boolean group = (int) m.get("scene") == 2;
                    if (group ? !contacts.inGroup(u.id, (String) m.get("toId")) : !chat.between(m, u.id)) continue;
                    String peer = group || u.id.equals(m.get("fid")) ? (String) m.get("toId") : (String) m.get("fid");
                    Map<String, Object> c = byPeer.computeIfAbsent(peer, p -> group ? groupConversation(contacts, p) : conversation(s, p));
                    c.put("content", (int) m.get("msgType") == 1 ? m.get("body") : "[消息]");
                    c.put("lastMsid", m.get("msid"));
                    c.put("msgTime", m.get("updateTime"));
                    if (!u.id.equals(m.get("fid")) && (long) m.get("updateTime") > read.getOrDefault(peer, 0L)) {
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

        // A transfer to another user, paid from the sender's wallet account with the wallet's pay
        // password (as its MD5): a wrong password is refused with 10500, a short balance with
        // 30008; the amount moves to the receiver's account and a transfer message reaches them.
        b.on("POST", "telneria-red-envelope/transfer", r -> ShellHandlers.authed(s, r, u -> {
            Store.User to = user(s, r.param("receiverId"));
            if (to == null || to == u) return Replies.zt(400, "收款人有误", null);
            long cents;
            try {
                cents = new java.math.BigDecimal(r.param("amount")).movePointRight(2).longValueExact();
            } catch (RuntimeException e) {
                return Replies.zt(400, "金额有误", null);
            }
            if (cents <= 0) return Replies.zt(400, "金额有误", null);
            WalletHandlers.Holder from = b.wallet.of(u);
            synchronized (b.wallet) {
                if (from.payPwd == null || !from.payPwd.equalsIgnoreCase(r.param("password"))) return Replies.zt(10500, "支付密码错误", null);
                WalletHandlers.Account pay = from.accounts.isEmpty() ? null : from.accounts.get(0);
                if (pay == null || pay.availableCents < cents) return Replies.zt(30008, "钱包余额不足", null);
                WalletHandlers.Holder receiver = b.wallet.of(to);
                if (receiver.accounts.isEmpty()) receiver.accounts.add(new WalletHandlers.Account("A" + to.id + "01", pay.accountType, pay.accountName, "", 0));
                pay.availableCents -= cents;
                receiver.accounts.get(0).availableCents += cents;
            }
            chat.notice(to.id, WALLET_SID, "电子钱包", "转账到账", u.name + " 转账 " + WalletHandlers.yuan(cents) + " 元");
            JsonObject body = new JsonObject();
            body.addProperty("amount", WalletHandlers.yuan(cents));
            body.addProperty("content", r.param("content"));
            JsonObject message = new JsonObject();
            message.addProperty("msgType", 25);
            message.addProperty("body", body.toString());
            return Replies.zt(Replies.ZT_LOGIN_OK, "success", store(chat, contacts, u, message, to.id, 1));
        }));

        // A group's QR code (".../groupVerify?groupId=..."): the group it invites to, and joining it.
        b.on("POST", "reim-im/member/scanQrcode", r -> ShellHandlers.authed(s, r, u -> {
            Group g = invitedGroup(contacts, r.param("qrCodeInfo"));
            if (g == null) return Replies.zt(400, "二维码已失效", null);
            synchronized (contacts) {
                return Replies.zt(Replies.ZT_LOGIN_OK, "success", g.info());
            }
        }));

        b.on("POST", "reim-im/member/qrcode/applyGroup", r -> ShellHandlers.authed(s, r, u -> {
            Group g = invitedGroup(contacts, r.param("qrCodeInfo"));
            if (g == null) return Replies.zt(400, "二维码已失效", null);
            synchronized (contacts) {
                if (g.members.contains(u.id)) return Replies.zt(400, "你已在群中", null);
                g.members.add(u.id);
            }
            return Replies.zt(Replies.ZT_LOGIN_OK, "success", null);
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

    /** Why the user may not write into the conversation (a group the user is not in, an unknown user), or null. */
    private static String refuse(Store s, Contacts contacts, Store.User u, String toId, int scene) {
        if (scene == 2) {
            Group g;
            synchronized (contacts) {
                g = contacts.groups.get(toId);
            }
            return g == null || !g.members.contains(u.id) ? "群不存在" : null;
        }
        return user(s, toId) == null ? "用户不存在" : null;
    }

    /**
     * The server's copy of a message: its id, sender and time; it goes to the receivers' sockets
     * (the other user, or the group's other members).
     */
    private static Map<String, Object> store(Chat chat, Contacts contacts, Store.User u, JsonObject in, String toId, int scene) {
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
        List<String> receivers = new ArrayList<>();
        if (scene == 2) {
            synchronized (contacts) {
                receivers.addAll(contacts.groups.get(toId).members);
            }
        } else {
            receivers.add(toId);
        }
        receivers.remove(u.id);
        chat.socket.deliver(m, receivers);
        return m;
    }

    /** The user's messages (his one-to-one ones and his groups') after the time and older than seven days. */
    private static List<Map<String, Object>> history(Chat chat, Contacts contacts, Store.User u, long since) {
        long until = System.currentTimeMillis() - 7L * 24 * 3600 * 1000;
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (chat) {
            for (Map<String, Object> m : chat.messages) {
                long t = (long) m.get("updateTime");
                boolean mine = (int) m.get("scene") == 2 ? contacts.inGroup(u.id, (String) m.get("toId")) : chat.between(m, u.id);
                if (mine && t > since && t <= until) list.add(m);
            }
        }
        return list;
    }

    /** The day a message was sent, yyyy-MM-dd. */
    private static String day(Map<String, Object> m) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date((long) m.get("updateTime")));
    }

    /** The group a QR code's address names by its groupId parameter, if it exists. */
    private static Group invitedGroup(Contacts contacts, String qrCodeInfo) {
        if (qrCodeInfo == null || !qrCodeInfo.contains("groupId=")) return null;
        String id = qrCodeInfo.substring(qrCodeInfo.indexOf("groupId=") + 8).split("&")[0];
        synchronized (contacts) {
            return contacts.groups.get(id);
        }
    }

    static Store.User user(Store s, String id) {
        for (Store.User u : s.users.values()) if (u.id.equals(id)) return u;
        return null;
    }

    /** A company's staff member as the pickers show them: name, company, department and position. */
    private static Map<String, Object> staffContact(Store s, String userId, String compId, String[] job) {
        Store.User other = user(s, userId);
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("contactId", userId);
        c.put("name", other == null ? userId : other.name);
        c.put("compId", compId);
        c.put("compName", s.companies.get(compId).name);
        c.put("departmentName", job[0]);
        c.put("positionName", job[1]);
        return c;
    }

    /** A friend (or requester) as the contact lists show them: the relation's id and the other user. */
    private static Map<String, Object> contact(Store s, Friend f, String userId) {
        Store.User other = user(s, userId);
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", String.valueOf(f.id));
        c.put("contactId", userId);
        c.put("name", other == null ? userId : other.name);
        return c;
    }

    private static Map<String, Object> groupConversation(Contacts contacts, String groupId) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", groupId);
        c.put("toId", groupId);
        synchronized (contacts) {
            c.put("conversationName", contacts.groups.get(groupId).name);
        }
        c.put("scene", 2);
        c.put("unreadCount", 0);
        return c;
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
