package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The CRM's calls (paths under the CRM's module bases, e.g. company/...): login with a ticket that
 * the app's own getTicket handed out, the tenants it may enter, the logged-in user's profile.
 * Replies use the CRM's envelope {code, message, data}, success 10200.
 */
final class CrmHandlers {

    static final int OK = 10200;
    static final int NO_LOGIN = 10002;
    static final int FAIL = 10500;

    private CrmHandlers() {
    }

    static Map<String, Object> ok(Object data) {
        return Replies.zt(OK, "success", data);
    }

    static Map<String, Object> fail(int code, String message) {
        return Replies.zt(code, message, null);
    }

    /** A CRM session: the user and the tenant (company) they entered. */
    static final class CrmLogin {
        final Store.User user;
        final Store.Company tenant;

        CrmLogin(Store.User user, Store.Company tenant) {
            this.user = user;
            this.tenant = tenant;
        }
    }

    interface CrmCall {
        Object call(CrmLogin login) throws Exception;
    }

    static void register(Backend b) {
        Store s = b.store;
        Map<String, CrmLogin> logins = new HashMap<>();

        b.on("GET", "company/sys/app/getLonginTenants", r -> {
            Store.User user = ticketUser(s, r.param("ticket"));
            if (user == null) return fail(FAIL, "登录凭证无效");
            List<Map<String, Object>> tenants = new ArrayList<>();
            for (Store.Company c : user.companies) {
                Map<String, Object> t = new LinkedHashMap<>();
                t.put("tenantId", c.id);
                t.put("tenantName", c.name);
                tenants.add(t);
            }
            return ok(tenants);
        });

        b.on("POST", "company/sys/app/newLoginWithTicket", r -> {
            Store.User user = ticketUser(s, r.param("ticket"));
            if (user == null) return fail(FAIL, "登录凭证无效");
            Store.Company tenant = null;
            for (Store.Company c : user.companies) {
                if (c.id.equals(r.param("tenantId"))) tenant = c;
            }
            if (tenant == null) return fail(FAIL, "不属于该企业");
            s.tickets.remove(r.param("ticket"));
            Store.Session session = s.login(user);
            logins.put(session.token, new CrmLogin(user, tenant));
            Map<String, Object> account = new LinkedHashMap<>();
            account.put("token", session.token);
            account.put("refreshToken", session.refreshToken);
            return ok(account);
        });

        b.on("GET", "company/app/sys/user/queryLoginInfo", r -> crm(s, logins, r, login -> {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("id", login.user.id);
            info.put("userName", login.user.name);
            info.put("sex", login.user.gender);
            info.put("phone", login.user.phone);
            info.put("telephone", login.user.phone);
            info.put("companyId", login.tenant.id);
            info.put("crmCompanyId", login.tenant.id);
            info.put("companyName", login.tenant.name);
            List<Map<String, Object>> tenants = new ArrayList<>();
            for (Store.Company c : login.user.companies) {
                Map<String, Object> t = new LinkedHashMap<>();
                t.put("id", c.id);
                t.put("companyName", c.name);
                tenants.add(t);
            }
            info.put("tenants", tenants);
            return ok(info);
        }));
    }

    /** The user a ticket of the app's getTicket stands for, or null. */
    static Store.User ticketUser(Store s, String ticket) {
        String owner = ticket == null ? null : s.tickets.get(ticket);
        if (owner == null) return null;
        String userId = owner.substring(0, owner.indexOf('/'));
        for (Store.User u : s.users.values()) {
            if (u.id.equals(userId)) return u;
        }
        return null;
    }

    static Object crm(Store s, Map<String, CrmLogin> logins, Backend.Request r, CrmCall call) throws Exception {
        Store.Session session = s.session(r.token);
        CrmLogin login = r.token == null ? null : logins.get(r.token);
        if (session == null || login == null) return fail(NO_LOGIN, "未登录");
        if (s.expired(session)) return fail(10008, "登录已过期");
        return call.call(login);
    }
}
