package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The shops part's calls. The xsz (tax and subsidy) login: a ticket of the app's own login is
 * traded for xsz tokens, which then give the user, the user's employee records (one per company)
 * and the company's working hours.
 */
final class ShopsHandlers {

    private ShopsHandlers() {
    }

    /** The xsz envelope: errCode 200 on success. */
    static Map<String, Object> xsz(int errCode, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("errCode", errCode);
        m.put("message", message);
        m.put("data", data);
        return m;
    }

    /** The travel push server's root, read by the app's WsManager. */
    static final String PUSH_SETTING = "galaxy.backend.push";
    /** The travel push server of the backend started last. */
    static PushSocket push;

    static void register(Backend b) {
        Store s = b.store;
        try {
            if (push != null) push.stop();
            push = PushSocket.start();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        System.setProperty(PUSH_SETTING, push.url("").replaceFirst("/wss/$", ""));
        registerXfh(b);
        /** xsz access token -> [user, company of the ticket]. */
        Map<String, Object[]> xszTokens = new HashMap<>();

        b.on("POST", "allocation-auth/oauth/v1/getAccessTokenByZtTicket", r -> {
            String owner = r.param("ticket") == null ? null : s.tickets.get(r.param("ticket"));
            if (owner == null) {
                return xsz(401, "票据无效", null);
            }
            Store.User user = userById(s, owner.substring(0, owner.indexOf('/')));
            String access = UUID.randomUUID().toString();
            xszTokens.put(access, new Object[]{user, user.mainCompanyId});
            Map<String, Object> token = new LinkedHashMap<>();
            token.put("access_token", access);
            token.put("refresh_token", UUID.randomUUID().toString());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("tokenResponse", token);
            data.put("companyId", user.mainCompanyId);
            return xsz(200, "success", data);
        });

        b.on("POST", "allocation-user/user/v1/getUserInfo", r -> {
            Object[] who = xszTokens.get(r.param("access_token"));
            if (who == null) {
                return xsz(401, "未登录", null);
            }
            Store.User user = (Store.User) who[0];
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("userCode", user.id);
            info.put("userName", user.name);
            info.put("phone", user.phone);
            return xsz(200, "success", info);
        });

        b.on("POST", "allocation-user/employee/v1/queryUserEmployeeList", r -> {
            Object[] who = xszTokens.get(r.param("access_token"));
            if (who == null) {
                return xsz(401, "未登录", null);
            }
            Store.User user = (Store.User) who[0];
            if (!user.id.equals(r.param("userCode"))) {
                return xsz(403, "无权查询该用户", null);
            }
            List<Map<String, Object>> employees = new ArrayList<>();
            for (Store.Company c : user.companies) {
                Map<String, Object> e = new LinkedHashMap<>();
                e.put("employeeCode", c.id + "-" + user.id);
                e.put("companyCode", c.id);
                e.put("companyName", c.name);
                employees.add(e);
            }
            return xsz(200, "success", employees);
        });

        b.on("POST", "allocation-elaboration/travelSubsidies/pc/v1/queryTravelTime", r -> {
            Object[] who = xszTokens.get(r.param("access_token"));
            if (who == null) {
                return xsz(401, "未登录", null);
            }
            List<Map<String, Object>> times = new ArrayList<>();
            Map<String, Object> t = new LinkedHashMap<>();
            // Harbor Services works a late shift; the others office hours.
            boolean late = "c2".equals(r.param("companyCode"));
            t.put("startTime", late ? "13:00" : "09:00");
            t.put("endTime", late ? "22:00" : "18:00");
            times.add(t);
            return xsz(200, "success", times);
        });
    }

    /** The person-xfh envelope: code "1" (or "10200" for the market) on success; on failure data is the message. */
    static Map<String, Object> xfh(String code, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("data", data);
        return m;
    }

    /**
     * The incubation (person-xfh) calls: a ticket of the app's own login is traded for the
     * person's registration; the register id then gives the person, the market's distribution
     * bills and the person's role.
     */
    /** The incubation roles of the seeded people: 张三 checks invoices by scanning them. */
    static final Map<String, String> XFH_ROLES = new HashMap<>();

    static {
        XFH_ROLES.put("13800000001", "scanInvoice");
    }

    static void registerXfh(Backend b) {
        Store s = b.store;
        b.on("GET", "api/person-xfh/hatch-register-info/getPersonInfo", r -> {
            String owner = r.param("accessToken") == null ? null : s.tickets.get(r.param("accessToken"));
            if (owner == null) return xfh("0", "票据无效");
            return xfh("1", person(userById(s, owner.substring(0, owner.indexOf('/')))));
        });
        b.on("GET", "api/person-xfh/wx/my/myInfo", r -> {
            Store.User u = byRegisterId(s, r.param("registerId"));
            return u == null ? xfh("0", "用户信息不存在") : xfh("1", person(u));
        });
        b.on("GET", "api/market/hatchMarketDistributorOrder/distributionBillList", r -> {
            Store.User u = byRegisterId(s, r.param("registerId"));
            if (u == null) return xfh("10500", "用户信息不存在");
            List<Map<String, Object>> bills = new ArrayList<>();
            for (Store.Company c : u.companies) {
                Map<String, Object> bill = new LinkedHashMap<>();
                bill.put("amount", "0.00");
                bill.put("certificateNo", "HG-" + c.id + "-" + u.id);
                bill.put("sellerCompanyName", c.name);
                bill.put("certificateMonth", new java.text.SimpleDateFormat("yyyy-MM").format(new java.util.Date()));
                bills.add(bill);
            }
            return xfh("10200", bills);
        });
        b.on("GET", "api/person-xfh/hatchApp/hasPermission", r -> {
            Store.User u = byRegisterId(s, r.param("registerId"));
            if (u == null) return xfh("0", "用户信息不存在");
            return xfh("1", String.valueOf(XFH_ROLES.getOrDefault(u.phone, "").equals(r.param("roleCode"))));
        });
    }

    private static Map<String, Object> person(Store.User u) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("registerId", "R" + u.id);
        p.put("name", u.name);
        p.put("phoneNumber", u.phone);
        p.put("idNum", "110101199001010" + String.format("%03d", Math.abs(u.id.hashCode()) % 1000));
        return p;
    }

    private static Store.User byRegisterId(Store s, String registerId) {
        if (registerId == null || !registerId.startsWith("R")) return null;
        for (Store.User u : s.users.values()) {
            if (u.id.equals(registerId.substring(1))) return u;
        }
        return null;
    }

    private static Store.User userById(Store s, String id) {
        for (Store.User u : s.users.values()) {
            if (u.id.equals(id)) return u;
        }
        throw new IllegalStateException("no user " + id);
    }
}
