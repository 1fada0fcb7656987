package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The chat library's platform calls (oauth2-zt tickets, the reim-im settings): a signed-in user
 * takes a one-time ticket for a client, which is exchanged for a token and the user's info; the
 * data desensitization settings are kept here (off unless a test turns them on).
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

    static void register(Backend b) {
        Store s = b.store;
        Desensitize desensitize = b.imDesensitize;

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
}
