package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The CRM's calls (paths under the CRM's module bases, e.g. company/...): login with a ticket that
 * the app's own getTicket handed out, the tenants it may enter, the logged-in user's profile.
 * Replies use the CRM's envelope {code, message, data}, success 10200.
 * The CRM's records (leads, customers, ...) are kept per tenant in {@link Kind}s: each kind has
 * its form (the fields the edit pages show, by code) and its records (the values saved by code).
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

    /** The object store's uploads: each security token's folder, and the files kept by object key (other parts grant folders too). */
    static final class Uploads {
        final Map<String, String> folders = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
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

        // Field clock-ins and work reports (kept further down), read here too.
        List<Map<String, Object>> signs = new ArrayList<>();
        List<Map<String, Object>> reports = new ArrayList<>();

        // The CRM's own SMS login and password reset: a code sent to the phone, checked before a
        // new password is set; each ends in a session in the user's first company.
        java.util.Set<String> codeChecked = new java.util.HashSet<>();
        b.on("GET", "company/sys/app/getCaptcha", r -> {
            if (r.param("telephone") == null || r.param("telephone").isEmpty()) return fail(FAIL, "请输入手机号");
            s.sendCode(r.param("telephone"), "crm");
            return ok(null);
        });
        b.on("GET", "company/sys/app/checkCaptcha", r -> {
            if (!s.checkCode(r.param("telephone"), "crm", r.param("captcha"))) return fail(FAIL, "验证码错误");
            codeChecked.add(r.param("telephone"));
            return ok(null);
        });
        b.on("POST", "company/sys/app/captchaLogin", r -> {
            Store.User user = s.users.get(r.param("telephone"));
            if (user == null) return fail(10003, "账号不存在");
            if (!s.checkCode(user.phone, "crm", r.param("captcha"))) return fail(FAIL, "验证码错误");
            if (user.companies.isEmpty()) return fail(FAIL, "未加入企业");
            Store.Session session = s.login(user);
            logins.put(session.token, new CrmLogin(user, user.companies.get(0)));
            return ok(map("token", session.token, "refreshToken", session.refreshToken));
        });
        b.on("POST", "company/sys/app/modifyAndLogin", r -> {
            Store.User user = s.users.get(r.param("telephone"));
            String password = s.keys.decrypt(r.param("newPassword"));
            if (user == null) return fail(10003, "账号不存在");
            if (!codeChecked.remove(user.phone)) return fail(FAIL, "请先验证手机号");
            if (password == null || password.length() < 6) return fail(FAIL, "密码不少于6位");
            if (user.companies.isEmpty()) return fail(FAIL, "未加入企业");
            s.setPassword(user, password);
            Store.Session session = s.login(user);
            logins.put(session.token, new CrmLogin(user, user.companies.get(0)));
            return ok(map("token", session.token, "refreshToken", session.refreshToken));
        });

        // Visit tracks: the legs between a user's consecutive field clock-ins of a day (from date to
        // endDate, or of every day without a date), each with the straight-line distance between the two places.
        b.on("POST", "work/app/teamRoute/listVisitTrack", r -> crm(s, logins, r, login -> {
            String from = day(r.param("date")) == null ? "" : day(r.param("date"));
            String to = day(r.param("endDate")) != null ? day(r.param("endDate")) : from.isEmpty() ? "9999" : from;
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> sign : signs) {
                String d = day(sign.get("createdTime"));
                if (login.user.id.equals(sign.get("userId")) && d.compareTo(from) >= 0 && d.compareTo(to) <= 0) mine.add(0, sign);
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (int i = 1; i < mine.size(); i++) {
                Map<String, Object> a = mine.get(i - 1), z = mine.get(i);
                if (!day(a.get("createdTime")).equals(day(z.get("createdTime")))) continue;
                out.add(map("id", z.get("id"), "recordId", z.get("id"), "startTime", a.get("createdTime"), "endTime", z.get("createdTime"),
                        "startAddress", a.get("address"), "endAddress", z.get("address"),
                        "mileage", String.format(java.util.Locale.ROOT, "%.1fkm", km(a, z))));
            }
            return ok(out);
        }));

        // Others' reports: those sent to the user, with the user's own read mark (readFlag "1"
        // read, "0" unread, empty all); reading one marks it.
        b.on("POST", "report/app/report/others", r -> crm(s, logins, r, login -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> report : reports) {
                Map<String, Object> to = approver(report, login);
                if (to == null) continue;
                if (r.param("readFlag") != null && !r.param("readFlag").isEmpty() && !r.param("readFlag").equals(String.valueOf(to.get("readFlag")))) continue;
                Map<String, Object> row = new LinkedHashMap<>(report);
                row.put("readFlag", to.get("readFlag"));
                out.add(row);
            }
            return ok(map("data", page(out, r)));
        }));
        b.on("POST", "report/app/reportAction/read", r -> crm(s, logins, r, login -> {
            for (Map<String, Object> report : reports) {
                Map<String, Object> to = approver(report, login);
                if (to != null && report.get("reportId").equals(r.param("reportId"))) to.put("readFlag", 1);
            }
            return ok(null);
        }));

        // Messages: a report sent to the user is a message of type crm2003 (its details open the
        // report); it is unread (status 0) until the user reads it. The types are chosen here.
        b.on("GET", "notify/app/notify/typeList", r -> crm(s, logins, r, login -> ok(Arrays.asList(map("name", "汇报", "code", "crm2003")))));
        b.on("POST", "notify/app/notify/list", r -> crm(s, logins, r, login -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> report : reports) {
                Map<String, Object> to = approver(report, login);
                if (to == null || !(r.param("typeCode") == null || "0".equals(r.param("typeCode")) || "crm2003".equals(r.param("typeCode")))) continue;
                String kind = new String[]{"日报", "周报", "月报"}[Integer.parseInt((String) report.get("reportType")) - 1];
                out.add(map("notifyId", report.get("reportId"), "systemCode", "crm2003", "directUri", report.get("reportId"),
                        "title", report.get("userName") + "的" + kind, "content", report.get("work"), "createdTime", report.get("createdTime"),
                        "status", to.get("readFlag")));
            }
            return ok(map("notifyListVOList", map("data", page(out, r))));
        }));
        b.on("GET", "notify/app/notify/count", r -> crm(s, logins, r, login -> {
            int unread = 0;
            for (Map<String, Object> report : reports) {
                Map<String, Object> to = approver(report, login);
                if (to != null && Integer.valueOf(0).equals(to.get("readFlag"))) unread++;
            }
            return ok(unread);
        }));
        b.on("POST", "notify/app/notify/setRead", r -> crm(s, logins, r, login -> {
            for (Map<String, Object> report : reports) {
                Map<String, Object> to = approver(report, login);
                if (to != null && report.get("reportId").equals(r.param("notifyId"))) to.put("readFlag", 1);
            }
            return ok(null);
        }));
        b.on("POST", "notify/app/notify/setReadAll", r -> crm(s, logins, r, login -> {
            for (Map<String, Object> report : reports) {
                Map<String, Object> to = approver(report, login);
                if (to != null) to.put("readFlag", 1);
            }
            return ok(null);
        }));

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

        // The CRM's own login by phone and password: a session in the user's first company.
        b.on("POST", "company/sys/app/login", r -> {
            String password = s.keys.decrypt(r.param("password"));
            Store.User user = s.users.get(r.param("telephone"));
            if (user == null || password == null || !s.checkHash(user, Store.hash(password))) return fail(FAIL, "账号或密码错误");
            if (user.companies.isEmpty()) return fail(FAIL, "未加入企业");
            Store.Session session = s.login(user);
            logins.put(session.token, new CrmLogin(user, user.companies.get(0)));
            return ok(map("token", session.token, "refreshToken", session.refreshToken));
        });

        // A user's own details as the profile page saves them (the fixed phone under phone, 微信 as weixin).
        Map<String, Map<String, Object>> profiles = new HashMap<>();
        b.on("PUT", "company/app/sys/user/update", r -> crm(s, logins, r, login -> {
            Map<String, Object> edit = Backend.GSON.fromJson(r.json, Map.class);
            edit.put("weixin", edit.remove("weiXin"));
            profiles.computeIfAbsent(login.user.id, k -> new HashMap<>()).putAll(edit);
            return ok(null);
        }));
        // A new number for the user's CRM profile, with the code sent to it; the platform account keeps its number.
        b.on("PUT", "company/app/sys/user/checkCaptcha", r -> crm(s, logins, r, login -> {
            if (!s.checkCode(r.param("telephone"), "crm", r.param("captcha"))) return fail(FAIL, "验证码错误");
            if (s.users.containsKey(r.param("telephone"))) return fail(FAIL, "该手机号已被其他员工绑定");
            profiles.computeIfAbsent(login.user.id, k -> new HashMap<>()).put("telephone", r.param("telephone"));
            return ok(null);
        }));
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
                t.put("lastLogin", c == login.tenant);
                tenants.add(t);
            }
            info.put("tenants", tenants);
            info.putAll(profiles.getOrDefault(login.user.id, new HashMap<>()));
            return ok(info);
        }));

        // Switching company: a new session of the same user in another of their companies.
        b.on("GET", "company/sys/app/changeMyTenant/*", r -> crm(s, logins, r, login -> {
            String id = r.path.substring(r.path.lastIndexOf('/') + 1);
            for (Store.Company c : login.user.companies) {
                if (!c.id.equals(id)) continue;
                Store.Session session = s.login(login.user);
                logins.put(session.token, new CrmLogin(login.user, c));
                return ok(map("token", session.token, "refreshToken", session.refreshToken));
            }
            return fail(FAIL, "不属于该企业");
        }));

        // Change of password: the old one must match; the two new ones must agree.
        b.on("PUT", "company/app/sys/user/changePassword", r -> crm(s, logins, r, login -> {
            String old = s.keys.decrypt(r.param("oldpwd"));
            String pwd = s.keys.decrypt(r.param("newpwd1"));
            if (old == null || !s.checkHash(login.user, Store.hash(old))) return fail(FAIL, "原密码错误");
            if (pwd == null || !pwd.equals(s.keys.decrypt(r.param("newpwd2")))) return fail(FAIL, "两次密码输入不一致");
            s.setPassword(login.user, pwd);
            return ok(null);
        }));

        Backend.Handler rights = r -> crm(s, logins, r, login -> {
            List<Map<String, Object>> menus = new ArrayList<>();
            for (String menuNo : RIGHTS) menus.add(map("menuNo", menuNo));
            return ok(menus);
        });
        b.on("GET", "company/app/sys/menu/allMenuList", rights);
        b.on("POST", "company/app/sys/menu/getMenuListByCondition", rights);
        // A follow-up record's rights (delete, collect ...) are the user's menu rights.
        b.on("POST", "company/app/sys/menu/followMenuList", rights);

        // The home's functions: the CRM's menus in groups; a user's shortcuts (the first of the
        // customer group until the user picks others) on the home, the others by group under 更多.
        Map<String, List<String>> shortcuts = new HashMap<>();
        b.on("GET", "company/app/sys/shortcut/getShortCut", r -> crm(s, logins, r, login -> {
            List<String> mine = shortcuts.computeIfAbsent(login.user.id, k -> new ArrayList<>(Arrays.asList(MENUS[0][1], MENUS[0][3], MENUS[0][5], MENUS[0][7])));
            List<Map<String, Object>> on = new ArrayList<>();
            for (String no : mine) on.add(menu(no, true, on.size()));
            List<Map<String, Object>> groups = new ArrayList<>();
            for (String[] group : MENUS) {
                List<Map<String, Object>> off = new ArrayList<>();
                for (int i = 1; i < group.length; i += 2) if (!mine.contains(group[i])) off.add(menu(group[i], false, off.size()));
                groups.add(map("title", group[0], "listMenus", off));
            }
            return ok(map("listShotCuts", on, "listUnShotCuts", groups));
        }));
        b.on("POST", "company/app/sys/shortcut/addShortCut", r -> crm(s, logins, r, login -> {
            List<String> mine = new ArrayList<>();
            for (String id : (r.param("menuIds") == null ? "" : r.param("menuIds")).split(",")) {
                if (menuName(id) == null) { if (!id.isEmpty()) return fail(FAIL, "功能不存在"); } else if (!mine.contains(id)) mine.add(id);
            }
            shortcuts.put(login.user.id, mine);
            return ok(null);
        }));
        b.on("GET", "company/app/sys/shortcut/searchMenus", r -> crm(s, logins, r, login -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (String[] group : MENUS) {
                for (int i = 1; i < group.length; i += 2) {
                    if (r.param("name") == null || group[i + 1].contains(r.param("name"))) out.add(menu(group[i], false, out.size()));
                }
            }
            return ok(out);
        }));
        // Notices of the tenant for the home's marquee, published outside the app (values chosen here): one a company.
        Map<String, Map<String, Object>> notices = new HashMap<>();
        notices.put("c1", map("businessName", "Northwind Trading：本周五15:00在三楼会议室召开季度销售会", "pushTime", "2026-12-14 09:00:00"));
        notices.put("c2", map("businessName", "Harbor Services：元旦假期客户回访安排已发布，请按时跟进", "pushTime", "2026-12-15 10:30:00"));
        b.on("GET", "general/app/totalStatistics/getNoticeList", r -> crm(s, logins, r, login ->
                ok(notices.containsKey(login.tenant.id) ? Arrays.asList(notices.get(login.tenant.id)) : new ArrayList<>())));
        // The cards a user keeps on the workbench and the dashboard (codes the app knows), in order;
        // the workbench starts with today's schedule, the dashboard with none.
        Map<String, List<String>> cardPicks = new HashMap<>();
        String[][] cardSets = {{"workbench", "workbench_card_schedule=我的日程", "workbench_card_follow_clues=待跟进线索",
                "workbench_card_follow_customer=待跟进客户", "workbench_card_allocate_clues=待分配线索", "workbench_card_allocate_customer=待分配客户",
                "workbench_card_check_business=待审核商机", "workbench_card_clues_pool=线索池", "workbench_card_customer_sea=公海池",
                "workbench_card_follow_record=跟进记录"}, {"dashboard", "dashboard_card_sale_report=销售简报",
                "dashboard_card_clues_convert=线索转化为客户率", "dashboard_card_cluse_source=线索来源占比", "dashboard_card_customer_level=客户等级占比",
                "dashboard_card_customer_industry=客户所属行业占比", "dashboard_card_sale_funnel=销售跟进漏斗", "dashboard_card_distribution=团队成员分布",
                "dashboard_card_travel_statistics=团队出行统计", "dashboard_card_sale_chart=销售排行"}};
        for (String[] set : cardSets) {
            b.on("POST", "company/app/sys/menucard/" + set[0], r -> crm(s, logins, r, login -> {
                List<String> picked = cardPicks.computeIfAbsent(set[0] + "/" + login.user.id,
                        k -> "workbench".equals(set[0]) ? new ArrayList<>(Arrays.asList(set[1].split("=")[0])) : new ArrayList<>());
                List<Map<String, Object>> on = new ArrayList<>();
                List<Map<String, Object>> off = new ArrayList<>();
                for (int i = 1; i < set.length; i++) {
                    String[] card = set[i].split("=");
                    boolean chosen = picked.contains(card[0]);
                    Map<String, Object> item = map("id", card[0], "code", card[0], "name", card[1], "icon", "",
                            "isIsSelectEd", chosen, "orderNum", chosen ? picked.indexOf(card[0]) + 1 : 0);
                    (chosen ? on : off).add(item);
                }
                on.sort((x, y) -> (Integer) x.get("orderNum") - (Integer) y.get("orderNum"));
                return ok(map("hasSelectCard", on, "notHasSelectCard", off));
            }));
            b.on("POST", "company/app/sys/menucard/" + set[0] + "/update", r -> crm(s, logins, r, login -> {
                List<String> picked = new ArrayList<>();
                JsonElement ids = r.json != null && r.json.has("MapKey") ? r.json.get("MapKey") : JsonParser.parseString(r.body);
                for (JsonElement id : ids.getAsJsonArray()) picked.add(id.getAsString());
                cardPicks.put(set[0] + "/" + login.user.id, picked);
                return ok(null);
            }));
        }

        // The companies on the platform whose name holds the text typed (a new customer's or partner's name).
        b.on("GET", "company/app/sys/tenant/getTenantListByCompanyName", r -> crm(s, logins, r, login -> {
            List<Map<String, Object>> out = new ArrayList<>();
            String name = r.param("companyName") == null ? "" : r.param("companyName").trim();
            for (Store.Company c : s.companies.values()) {
                if (!name.isEmpty() && c.name.contains(name)) out.add(map("value", c.id, "companyName", c.name, "name", c.name));
            }
            return ok(out);
        }));

        // Dictionaries by type (follow-up types, ...): {id, name, isDefault}.
        Map<String, List<String>> dicts = new HashMap<>();
        dicts.put("followType", Arrays.asList("电话=phone", "拜访=visit", "宴请=fete", "送礼=gift"));
        for (String kind : new String[]{"clues", "customer", "contact", "business", "contract", "customer_pool", ""}) {
            dicts.put(kind + (kind.isEmpty() ? "" : "_") + "responsible", Arrays.asList("我负责的", "我参与的", "全部"));
        }
        dicts.put("customer_back_reason", Arrays.asList("无跟进价值", "联系不上"));
        // The public pool's log: customers moved back into it (1), claimed (2) and handed out (3).
        dicts.put("customer_pool_log_type", Arrays.asList("退回公海=1", "领取=2", "分配=3"));
        List<Map<String, Object>> poolLog = new ArrayList<>();

        List<Map<String, Object>> follows = new ArrayList<>();
        // The kinds a follow-up can be of, by its businessType; each record's name is its form's first field.
        Map<String, Kind> followKinds = new HashMap<>();
        // Business opportunities, each of a customer (customerId) or none; contacts, each of a customer (objectId) or none.
        Kind business = new Kind("business_name_code=*商机名称", "business_money_code=商机金额", "business_remake_code=备注");
        Kind contacts = new Kind(CONTACT_NAME + "=*姓名", "contact_phone=手机", "contact_position=职务");
        dicts.put("clues_invalid_reason", Arrays.asList("信息无效", "重复线索"));
        dicts.put("clues_pool_reason", Arrays.asList("暂无需求", "无法联系"));
        // Leads: status 1 the lead pool, 2 a lead, 3 turned into a customer, 4 void; 0 lists all.
        // The lead name's code is chosen here; the others are the codes the app fills (batch creation, card scans).
        Kind leads = new Kind("clues_name=*线索名称", LEAD_COMPANY + "=公司名称", LEAD_PHONE + "=手机", LEAD_CONTACT + "=联系人",
                LEAD_POST + "=职务");
        followKinds.put("clues", leads);
        // Each record's team (see Teams below), by the record's id.
        Map<String, List<Map<String, Object>>> teams = new HashMap<>();
        followKinds.put("contact", contacts);
        followKinds.put("business", business);
        b.on("POST", "leads/admin/cluesFieldName/list", r -> crm(s, logins, r, login -> ok(leads.form)));
        b.on("POST", "leads/app/clues/save", r -> crm(s, logins, r, login -> {
            List<Object> ids = new ArrayList<>();
            for (JsonElement e : bodyList(r)) {
                JsonObject item = e.getAsJsonObject();
                String status = item.has("cluesStatus") ? item.get("cluesStatus").getAsString() : "0";
                ids.add(leads.add(login, "0".equals(status) ? "2" : status, item.get("list")).get("id"));
            }
            return ok(ids);
        }));
        b.on("POST", "leads/app/clues/listPage", r -> crm(s, logins, r, login -> {
            String status = r.param("cluesStatus");
            List<Map<String, Object>> out = new ArrayList<>();
            // All (0) is every lead but those in the pool (1), which the pool's list shows.
            for (Map<String, Object> rec : "0".equals(status) || status == null
                    ? leads.list(login, r.param("keyword"), "2", "3", "4") : leads.list(login, r.param("keyword"), status)) {
                // The range the list asks for (clues_responsible): 1 the user's own, 2 those of a team the user is in, 3 or none all.
                String range = r.param("cluesDataType");
                if ("1".equals(range) && !login.user.id.equals(rec.get("principalBy"))) continue;
                if ("2".equals(range) && teams.getOrDefault(rec.get("id"), new ArrayList<>()).stream().noneMatch(m -> login.user.id.equals(m.get("userId")))) continue;
                Map<String, Object> row = lead(leads, rec);
                row.put("followStatus", followed(follows, rec) ? "已跟进" : "未跟进");
                if (screened(r, rec, followed(follows, rec) ? "1" : "0")) out.add(row);
            }
            return ok(page(out, r));
        }));
        // The lists' filters (leads, customers, contacts, partners, contracts): the follow state (0 not
        // followed, 1 followed) and the creation time; each list applies them to its records.
        Backend.Handler conditions = r -> crm(s, logins, r, login -> ok(Arrays.asList(
                map("code", "followStatus", "name", "跟进状态", "styleType", 0, "options", Arrays.asList(
                        map("name", "未跟进", "value", "0"), map("name", "已跟进", "value", "1"))),
                map("code", "createdTime", "name", "创建时间", "styleType", 2, "options", new ArrayList<>()))));
        b.on("GET", "customer/app/customer/appCondition", conditions);
        b.on("GET", "contact/app/contact/appCondition", conditions);
        b.on("GET", "partner/app/partner/listScreenParam", conditions);
        b.on("GET", "contract/app/contract/condition", conditions);
        // The lead list's filters: the follow state (0 not followed, 1 followed) and the creation time.
        b.on("GET", "leads/app/clues/getSearchCluesList/*", r -> crm(s, logins, r, login -> ok(Arrays.asList(
                map("code", "followStatus", "name", "跟进状态", "styleType", 0, "options", Arrays.asList(
                        map("name", "未跟进", "value", "0"), map("name", "已跟进", "value", "1"))),
                map("code", "createdTime", "name", "创建时间", "styleType", 2, "options", new ArrayList<>())))));
        // The reasons a lead becomes void (status 1, as the move page's type) or goes into the pool (2).
        b.on("POST", "leads/admin/cluesInvalidReason/list", r -> crm(s, logins, r, login -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> d : dict(dicts, "1".equals(r.param("status")) ? "clues_invalid_reason" : "clues_pool_reason")) {
                out.add(map("id", d.get("value"), "reasonName", d.get("name"), "invalidReason", d.get("name")));
            }
            return ok(out);
        }));
        // Leads handed to an owner of the company, or claimed by the user (no owner given); a pool lead becomes a lead.
        b.on("POST", "leads/app/clues/batchDistributionClues", r -> crm(s, logins, r, login -> {
            for (JsonElement e : bodyList(r)) {
                Map<String, Object> rec = leads.get(login, str(e.getAsJsonObject(), "id"));
                if (rec == null) return fail(FAIL, "线索不存在");
                String to = str(e.getAsJsonObject(), "principalBy");
                Store.User owner = to == null || to.isEmpty() ? login.user : colleague(s, login, to);
                if (owner == null) return fail(FAIL, "负责人不存在");
                rec.put("principalBy", owner.id);
                rec.put("principalName", owner.name);
                if ("1".equals(rec.get("status"))) rec.put("status", "2");
            }
            return ok(null);
        }));
        b.on("POST", "leads/app/clues/selectById", r -> crm(s, logins, r, login -> {
            Map<String, Object> rec = leads.get(login, r.param("cluesId"));
            if (rec == null) return fail(FAIL, "线索不存在");
            read(rec, login);
            // The details page reads the lead's state as its actions: 0 a lead to follow, 1 a pool lead
            // to hand out or claim, others (converted, void) none but the call.
            Map<String, Object> details = lead(leads, rec);
            if ("2".equals(rec.get("status"))) details.put("cluesStatus", "0");
            return ok(details);
        }));
        b.on("POST", "leads/app/clues/update", r -> crm(s, logins, r, login -> {
            Map<String, Object> rec = leads.get(login, r.param("id"));
            if (rec == null) return fail(FAIL, "线索不存在");
            set(rec, json(r, "cluesFieldValueAppDOS"));
            return ok(null);
        }));
        b.on("POST", "leads/app/clues/updateCluesStatus", r -> crm(s, logins, r, login -> {
            // The operation: 1 into the lead pool, 2 the lead becomes void; the reason is kept by its name.
            String reason = null;
            for (Map<String, Object> d : dict(dicts, "2".equals(r.param("cluesStatus")) ? "clues_invalid_reason" : "clues_pool_reason")) {
                if (d.get("value").equals(r.param("reasonId"))) reason = (String) d.get("name");
            }
            for (JsonElement id : r.json.getAsJsonArray("cluesIds")) {
                Map<String, Object> rec = leads.get(login, id.getAsString());
                if (rec == null) continue;
                rec.put("status", "2".equals(r.param("cluesStatus")) ? "4" : r.param("cluesStatus"));
                rec.put("reason", reason);
            }
            return ok(null);
        }));
        // Change of owner: the lead passes to a user of the same company.
        b.on("POST", "leads/app/clues/updatePrincipalBy", r -> crm(s, logins, r, login -> {
            Map<String, Object> rec = leads.get(login, r.param("id"));
            if (rec == null) return fail(FAIL, "线索不存在");
            for (Store.User u : s.users.values()) {
                if (u.id.equals(r.param("principalBy")) && u.companies.contains(login.tenant)) {
                    rec.put("principalBy", u.id);
                    rec.put("principalName", u.name);
                    return ok(null);
                }
            }
            return fail(FAIL, "负责人不存在");
        }));
        // The duplicate check of leads: the tenant's leads of any status whose values hold searchKey.
        b.on("POST", "leads/app/clues/cluesDuplicationSearch", r -> crm(s, logins, r, login -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> rec : leads.list(login, r.param("searchKey"))) out.add(lead(leads, rec));
            return ok(map("total", out.size(), "data", page(out, r)));
        }));
        b.on("GET", "leads/app/clues/deleteFlag/*", r -> crm(s, logins, r, login -> {
            Map<String, Object> rec = leads.get(login, r.path.substring(r.path.lastIndexOf('/') + 1));
            if (rec == null) return fail(FAIL, "线索不存在");
            leads.records.remove(rec.get("id"));
            return ok(null);
        }));

        // Customers: status 1 a customer, 2 in the public pool.
        Kind customers = new Kind(CUSTOMER_NAME + "=*客户名称", "customer_mobile_2e4f92e595af4cd1a=手机",
                "customer_address_247061b2ac5e45c4a=地址");
        followKinds.put("customer", customers);
        // A lead turned into a customer: a new one from the customer form (conversionCustomer 1) or
        // an existing one (2, existCustomerId); with it a new contact of that customer (conversionContact
        // 1) or an existing one linked to it (existContactId), and a new opportunity when its form is given.
        b.on("POST", "leads/app/BndCluesConversionRecord/cluesConversion", r -> crm(s, logins, r, login -> {
            Map<String, Object> lead = leads.get(login, r.param("cluesId"));
            if (lead == null) return fail(FAIL, "线索不存在");
            Map<String, Object> customer;
            if ("1".equals(r.param("conversionCustomer"))) {
                JsonObject dto = r.json.getAsJsonObject("customerDTO");
                customer = customers.add(login, "1", dto == null ? null : dto.get("list"));
                if (values(customer).getOrDefault(CUSTOMER_NAME, "").isEmpty() && values(lead).get(LEAD_COMPANY) != null) {
                    values(customer).put(CUSTOMER_NAME, values(lead).get(LEAD_COMPANY));
                }
                if (values(customer).getOrDefault(CUSTOMER_NAME, "").isEmpty()) {
                    customers.records.remove(customer.get("id"));
                    return fail(FAIL, "客户名称不能为空");
                }
            } else if ("2".equals(r.param("conversionCustomer"))) {
                customer = customers.get(login, r.param("existCustomerId"));
                if (customer == null) return fail(FAIL, "客户不存在");
            } else {
                return fail(FAIL, "请选择转化的客户");
            }
            JsonObject contactDto = r.json.getAsJsonObject("contactOperatorDTO");
            if ("1".equals(r.param("conversionContact")) && contactDto != null && contactDto.has("list")) {
                Map<String, Object> contact = contacts.add(login, "1", contactDto.get("list"));
                contact.put("objectId", customer.get("id"));
                customer.put("contactName", values(contact).get(CONTACT_NAME));
                lead.put("contactId", contact.get("id"));
            } else if (r.param("existContactId") != null && !r.param("existContactId").isEmpty()) {
                Map<String, Object> contact = contacts.get(login, r.param("existContactId"));
                if (contact == null) return fail(FAIL, "联系人不存在");
                contact.put("objectId", customer.get("id"));
                customer.put("contactName", values(contact).get(CONTACT_NAME));
                lead.put("contactId", contact.get("id"));
            }
            JsonObject businessDto = r.json.getAsJsonObject("businessDTO");
            if (businessDto != null && businessDto.has("list")) {
                business.add(login, "1", businessDto.get("list")).put("customerId", customer.get("id"));
            }
            lead.put("status", "3");
            lead.put("customerId", customer.get("id"));
            lead.put("conversionName", login.user.name);
            lead.put("conversionTime", now());
            return ok(customer.get("id"));
        }));
        // The leads converted into a customer (type 0) or a contact (1, objId), whose values hold the keyword.
        b.on("POST", "leads/app/clues/cluesRecordList", r -> crm(s, logins, r, login -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> rec : leads.list(login, r.param("keyword"), "3")) {
                if (!String.valueOf(r.param("objId")).equals(rec.get("1".equals(r.param("type")) ? "contactId" : "customerId"))) continue;
                Map<String, Object> row = lead(leads, rec);
                row.put("conversionName", rec.get("conversionName"));
                row.put("conversionTime", rec.get("conversionTime"));
                row.put("conversionTimeMinutes", ((String) rec.get("conversionTime")).substring(0, 16));
                out.add(row);
            }
            return ok(page(out, r));
        }));
        b.on("POST", "customer/app/customerFieldPcName/list", r -> crm(s, logins, r, login -> ok(customers.form)));
        // The tenant's rule for a new customer (chosen here): a contact and a partner may be made with it, neither must.
        b.on("GET", "customer/app/customerNewRule/getCustomerNewRule", r -> crm(s, logins, r, login ->
                ok(map("contact", "1", "contactMust", "0", "partner", "1", "partnerMust", "0"))));
        b.on("POST", "customer/app/customer/addCustomer", r -> crm(s, logins, r, login -> {
            // One made on the public pool's page (customerPoolId) goes into the pool.
            String pool = r.param("customerPoolId");
            Map<String, Object> rec = customers.add(login, pool == null || pool.isEmpty() ? "1" : "2", json(r, "customerFieldValueVOList"));
            // A customer of the pool has no owner until it is claimed.
            if ("2".equals(rec.get("status"))) unown(rec);
            if (values(rec).getOrDefault(CUSTOMER_NAME, "").isEmpty()) {
                customers.records.remove(rec.get("id"));
                return fail(FAIL, "客户名称不能为空");
            }
            return ok(rec.get("id"));
        }));
        // The list's sources (permission: 1 the user's own, read-write; 2 the others', read-only; 0 all) with their counts.
        Backend.Handler customerPage = r -> crm(s, logins, r, login -> {
            List<Map<String, Object>> out = new ArrayList<>();
            int[] counts = new int[3];
            boolean pool = r.path.endsWith("findHighSeaCustomerPageBySearch");
            for (Map<String, Object> rec : customers.list(login, r.param("keyword"), pool ? "2" : "1")) {
                if (!screened(r, rec, followed(follows, rec) ? "1" : "0")) continue;
                // A partner's customers (partnerId), or those not yet its customers (excludePartnerCustomerId).
                Object of = rec.getOrDefault("partnerIds", new ArrayList<String>());
                if (r.param("partnerId") != null && !((List<?>) of).contains(r.param("partnerId"))) continue;
                if (r.param("excludePartnerCustomerId") != null && ((List<?>) of).contains(r.param("excludePartnerCustomerId"))) continue;
                int source = login.user.id.equals(rec.get("principalBy")) ? 1 : 2;
                counts[0]++;
                counts[source]++;
                // (The public pool's list sends its data range under that name.)
                if (pool || r.param("permission") == null || "0".equals(r.param("permission")) || r.param("permission").equals(String.valueOf(source))) {
                    out.add(customer(customers, rec));
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total", out.size());
            data.put("data", page(out, r));
            data.put("countNumList", Arrays.asList(map("id", 0, "name", "全部", "countNum", counts[0]),
                    map("id", 1, "name", "读写", "countNum", counts[1]), map("id", 2, "name", "只读", "countNum", counts[2])));
            data.put("currentPoolId", POOL);
            return ok(data);
        });
        b.on("POST", "customer/app/customer/findAppCustomerPageBySearch", customerPage);
        // The duplicate check: the tenant's customers, also those in the pool, whose values hold the keyword.
        b.on("POST", "customer/app/customer/getDuplicationList", r -> crm(s, logins, r, login -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> rec : customers.list(login, r.param("keyword"))) out.add(customer(customers, rec));
            return ok(map("total", out.size(), "data", page(out, r)));
        }));
        // The search page's customers: those whose values hold the keyword, one page of them.
        b.on("POST", "customer/app/customer/customerListSearch", r -> crm(s, logins, r, login -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> rec : customers.list(login, r.param("keyword"), "1")) out.add(customer(customers, rec));
            return ok(page(out, r));
        }));
        // The tenant's one public pool, and the reasons a customer goes back to it (or is void).
        b.on("GET", "customer/app/customerPoolConfig/listCustomerPool", r -> crm(s, logins, r, login ->
                ok(Arrays.asList(map("id", POOL, "name", "公海", "dataType", 0,
                        "customerTotalCount", customers.list(login, null, "2").size(),
                        "customerUnassignedCount", String.valueOf(customers.list(login, null, "2").size()),
                        // Its rule as kept here: nothing goes back to the pool by itself.
                        "customerPoolMessageVOList", Arrays.asList(map("rulesName", "回收规则", "priorityStr", "优先级1", "autoBackStr", "不自动回收")))))));
        b.on("POST", "customer/app/customerPoolLog/listAll", r -> crm(s, logins, r, login -> {
            JsonElement users = json(r, "userIds");
            List<String> userIds = new ArrayList<>();
            if (users != null && users.isJsonArray()) for (JsonElement u : users.getAsJsonArray()) userIds.add(u.getAsString());
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> e : poolLog) {
                if (!login.tenant.id.equals(e.get("tenantId"))) continue;
                if (!userIds.isEmpty() && !userIds.contains(e.get("userId"))) continue;
                String type = r.param("operationType");
                if (type != null && !type.isEmpty() && !type.equals(e.get("operationType"))) continue;
                out.add(e);
            }
            return ok(map("data", page(out, r)));
        }));
        b.on("GET", "customer/app/customerInvalidReason/list/*", r -> crm(s, logins, r, login -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> d : dict(dicts, "customer_back_reason")) out.add(map("id", d.get("value"), "reasonName", d.get("name")));
            return ok(out);
        }));
        b.on("POST", "customer/app/customer/findHighSeaCustomerPageBySearch", customerPage);
        b.on("GET", "customer/app/customer/getCustomerDetail/*", r -> crm(s, logins, r, login -> {
            Map<String, Object> rec = customers.get(login, r.path.substring(r.path.lastIndexOf('/') + 1));
            if (rec == null) return fail(FAIL, "客户不存在");
            read(rec, login);
            return ok(customer(customers, rec));
        }));
        b.on("POST", "customer/app/customer/updateCustomer", r -> crm(s, logins, r, login -> {
            Map<String, Object> rec = customers.get(login, r.param("id"));
            if (rec == null) return fail(FAIL, "客户不存在");
            set(rec, json(r, "customerFieldValueVOList"));
            return ok(null);
        }));
        // Change of owner: the customer passes from its owner (oldPrincipalBy) to a user of the same company.
        b.on("PUT", "customer/app/CustomerTeam/changePrincipal", r -> crm(s, logins, r, login -> {
            Map<String, Object> rec = customers.get(login, r.param("id"));
            if (rec == null) return fail(FAIL, "客户不存在");
            if (!Objects.equals(rec.get("principalBy"), r.param("oldPrincipalBy"))) return fail(FAIL, "原负责人不存在");
            for (Store.User u : colleagues(s, login, null)) {
                if (u.id.equals(r.param("principalBy"))) {
                    rec.put("principalBy", u.id);
                    rec.put("principalName", u.name);
                    return ok(null);
                }
            }
            return fail(FAIL, "负责人不存在");
        }));
        b.on("PUT", "customer/app/customer/moveHighSeas", r -> crm(s, logins, r, login -> {
            for (JsonElement id : r.json.getAsJsonArray("ids")) {
                Map<String, Object> rec = customers.get(login, id.getAsString());
                if (rec == null) continue;
                rec.put("status", "2");
                unown(rec);
                poolLog.add(0, poolEvent(login, "1", login.user.name + "将客户“" + values(rec).get(CUSTOMER_NAME) + "”退回公海"));
            }
            return ok(null);
        }));
        b.on("POST", "customer/app/customer/claimCustomer", r -> crm(s, logins, r, login -> {
            Map<String, Object> rec = customers.get(login, r.param("id"));
            if (rec == null || !"2".equals(rec.get("status"))) return fail(FAIL, "客户不在公海中");
            rec.put("status", "1");
            rec.put("principalBy", login.user.id);
            rec.put("principalName", login.user.name);
            poolLog.add(0, poolEvent(login, "2", login.user.name + "领取了客户“" + values(rec).get(CUSTOMER_NAME) + "”"));
            return ok(null);
        }));

        b.on("GET", "general/system/dict/get", r -> crm(s, logins, r, login -> {
            return ok(dict(dicts, r.param("type")));
        }));

        // Follow-up records of a record (businessType and businessId), newest first, with comments.
        b.on("POST", "work/app/followRecord/add", r -> crm(s, logins, r, login -> {
            if (r.param("content") == null || r.param("content").isEmpty()) return fail(FAIL, "跟进内容不能为空");
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("id", "F" + (SEQ[0]++));
            f.put("tenantId", login.tenant.id);
            for (String k : new String[]{"businessId", "businessType", "followType", "followDate", "content", "address", "platform"}) {
                f.put(k, r.param(k));
            }
            // The followed record's name; the other records it concerns as the send page lists them.
            Kind kind = followKinds.get(r.param("businessType"));
            Map<String, Object> rec = kind == null ? null : kind.get(login, r.param("businessId"));
            f.put("businessName", rec == null ? null : values(rec).get((String) kind.form.get(0).get("code")));
            f.put("relationBusinessList", json(r, "relationBusinessList"));
            f.put("createdBy", login.user.id);
            f.put("createdName", login.user.name);
            f.put("createdTime", now());
            f.put("createdTimeStr", now().substring(0, 16));
            f.put("date", r.param("followDate"));
            for (Map<String, Object> d : dict(dicts, "followType")) if (d.get("value").equals(r.param("followType"))) f.put("typeName", d.get("name"));
            f.put("replyCount", 0);
            f.put("goodCount", 0);
            f.put("isCanDelete", "1");
            follows.add(0, f);
            return ok(Arrays.asList(map("id", f.get("id"), "businessId", f.get("businessId"))));
        }));
        // From the home (hasIndex) all of the tenant's records, else those of one record or one type;
        // each row with the user's own like.
        b.on("POST", "work/app/followRecord/getPageList", r -> crm(s, logins, r, login -> {
            List<Map<String, Object>> out = new ArrayList<>();
            boolean all = "true".equals(r.param("hasIndex"));
            for (Map<String, Object> f : follows) {
                if (!login.tenant.id.equals(f.get("tenantId"))) continue;
                if (!all && r.param("businessId") != null && !r.param("businessId").equals(f.get("businessId"))) continue;
                if (!all && r.param("businessType") != null && !r.param("businessType").equals(f.get("businessType"))) continue;
                // A report's follow-ups: those of its ids, of one type or all, oldest first when asked.
                JsonElement ids = json(r, "followIds");
                if (ids != null && ids.isJsonArray() && !ids.getAsJsonArray().contains(new com.google.gson.JsonPrimitive(String.valueOf(f.get("id"))))) continue;
                if (ids != null && r.param("followType") != null && !r.param("followType").isEmpty() && !r.param("followType").equals(f.get("followType"))) continue;
                if ("true".equals(r.param("orderByDateAsc"))) out.add(0, followRow(f, login));
                else out.add(followRow(f, login));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total", out.size());
            data.put("data", page(out, r));
            return ok(data);
        }));

        b.on("GET", "work/app/followRecord/getDetail/*", r -> crm(s, logins, r, login -> {
            Map<String, Object> f = follow(follows, login, r.path.substring(r.path.lastIndexOf('/') + 1));
            if (f == null) return fail(FAIL, "跟进记录不存在");
            @SuppressWarnings("unchecked") List<String> readers = (List<String>) f.computeIfAbsent("readers", k -> new ArrayList<String>());
            if (!readers.contains(login.user.id)) readers.add(login.user.id);
            return ok(followRow(f, login));
        }));
        // The workbench card: the tenant's records by others that the user has not opened yet, newest first.
        b.on("POST", "work/app/followRecord/queryHomePageUnReadFollowRecordList", r -> crm(s, logins, r, login -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> f : follows) {
                if (!login.tenant.id.equals(f.get("tenantId")) || login.user.id.equals(f.get("createdBy"))) continue;
                if (!((List<?>) f.getOrDefault("readers", new ArrayList<>())).contains(login.user.id)) out.add(followRow(f, login));
            }
            return ok(map("total", out.size(), "data", page(out, r)));
        }));
        // Likes of a follow-up record: who liked it (the details' like tab); the record counts them.
        Backend.Handler good = r -> crm(s, logins, r, login -> {
            String[] parts = r.path.split("/");
            Map<String, Object> f = follow(follows, login, parts[parts.length - 1]);
            if (f == null) return fail(FAIL, "跟进记录不存在");
            @SuppressWarnings("unchecked") List<String> likers = (List<String>) f.computeIfAbsent("likers", k -> new ArrayList<String>());
            boolean add = "recordGood".equals(parts[parts.length - 2]);
            if (add == likers.contains(login.user.id)) return fail(FAIL, add ? "已点赞" : "未点赞");
            if (add) likers.add(login.user.id); else likers.remove(login.user.id);
            f.put("goodCount", likers.size());
            return ok(null);
        });
        b.on("POST", "work/app/followRecordGood/recordGood/*", good);
        b.on("POST", "work/app/followRecordGood/recordGoodCancel/*", good);
        b.on("GET", "work/app/followRecordGood/getRecordGoodList/*", r -> crm(s, logins, r, login -> {
            Map<String, Object> f = follow(follows, login, r.path.substring(r.path.lastIndexOf('/') + 1));
            if (f == null) return fail(FAIL, "跟进记录不存在");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Object id : (List<?>) f.getOrDefault("likers", new ArrayList<>())) {
                for (Store.User u : s.users.values()) if (u.id.equals(id)) out.add(map("userName", u.name, "userAvatar", ""));
            }
            return ok(out);
        }));
        b.on("POST", "work/app/followRecord/remove", r -> crm(s, logins, r, login -> {
            Map<String, Object> f = follow(follows, login, r.param("id"));
            if (f == null) return fail(FAIL, "跟进记录不存在");
            if (!login.user.id.equals(f.get("createdBy"))) return fail(FAIL, "只能删除自己的跟进记录");
            follows.remove(f);
            return ok(null);
        }));
        // Comments on a follow-up record (followRecordId); a reply (toCommentId, the comment it answers)
        // goes under the main comment of that thread (mainCommentId) and names whom it answers. A main
        // comment lists its replies (childCommentList, replyCount); the record counts its main comments.
        List<Map<String, Object>> comments = new ArrayList<>();
        b.on("POST", "work/app/followRecordComment/comment", r -> crm(s, logins, r, login -> {
            Map<String, Object> f = follow(follows, login, first(r, "followRecordId", "recordId", "id"));
            if (f == null) return fail(FAIL, "跟进记录不存在");
            if (r.param("content") == null || r.param("content").trim().isEmpty()) return fail(FAIL, "评论内容不能为空");
            String to = r.param("toCommentId");
            Map<String, Object> answered = null;
            for (Map<String, Object> c : comments) if (c.get("id").equals(to) && c.get("followRecordId").equals(f.get("id"))) answered = c;
            if (to != null && !to.isEmpty() && answered == null) return fail(FAIL, "评论不存在");
            Map<String, Object> c = map("id", "N" + (SEQ[0]++), "followRecordId", f.get("id"),
                    "repliedUserId", answered == null ? null : answered.get("createdBy"),
                    "repliedUserName", answered == null ? null : answered.get("createdName"),
                    "content", r.param("content"), "createdBy", login.user.id, "createdName", login.user.name, "commentTime", now(),
                    "platform", r.param("platform"),
                    "replyCount", 0, "goodCount", 0, "isCanDelete", "1");
            if (answered != null) c.put("mainCommentId", answered.getOrDefault("mainCommentId", answered.get("id")));
            comments.add(0, c);
            if (answered == null) f.put("replyCount", ((Number) f.get("replyCount")).intValue() + 1);
            return ok(c.get("id"));
        }));
        Backend.Handler commentPage = r -> crm(s, logins, r, login -> {
            List<Map<String, Object>> out = new ArrayList<>();
            String main = r.param("mainCommentId");
            for (Map<String, Object> c : comments) {
                if (main != null && !main.isEmpty()) {
                    if (main.equals(c.get("mainCommentId"))) out.add(c);
                } else if (c.get("followRecordId").equals(first(r, "followRecordId", "recordId", "id")) && c.get("mainCommentId") == null) {
                    List<Map<String, Object>> replies = new ArrayList<>();
                    for (Map<String, Object> reply : comments) if (c.get("id").equals(reply.get("mainCommentId"))) replies.add(reply);
                    Map<String, Object> row = new LinkedHashMap<>(c);
                    row.put("childCommentList", replies);
                    row.put("replyCount", replies.size());
                    out.add(row);
                }
            }
            return ok(map("total", out.size(), "data", page(out, r)));
        });
        b.on("POST", "work/app/followRecordComment/commentPage", commentPage);
        b.on("POST", "work/app/followRecordComment/commentChildPage", commentPage);
        b.on("GET", "work/app/followRecordComment/delete/*", r -> crm(s, logins, r, login -> {
            String id = r.path.substring(r.path.lastIndexOf('/') + 1);
            return comments.removeIf(c -> id.equals(c.get("id")) && login.user.id.equals(c.get("createdBy"))) ? ok(null) : fail(FAIL, "评论不存在");
        }));

        b.on("GET", "contact/admin/contactfieldname/listContactField/*", r -> crm(s, logins, r, login -> ok(contacts.form)));
        b.on("POST", "contact/app/contact/addContact", r -> crm(s, logins, r, login -> {
            Map<String, Object> rec = contacts.add(login, "1", json(r, "templateValueDOS"));
            rec.put("objectId", r.param("objectId"));
            Map<String, Object> customer = customers.get(login, r.param("objectId"));
            if (customer != null) customer.put("contactName", values(rec).get(CONTACT_NAME));
            return ok(rec.get("id"));
        }));
        b.on("PUT", "contact/app/contact/setContactBaseConfig", r -> crm(s, logins, r, login -> {
            Map<String, Object> rec = contacts.get(login, r.param("id"));
            if (rec == null) return fail(FAIL, "联系人不存在");
            set(rec, json(r, "templateValueDOS"));
            return ok(null);
        }));
        Backend.Handler contactPage = r -> crm(s, logins, r, login -> {
            boolean check = r.path.endsWith("listDuplication");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> rec : contacts.list(login, r.param(check ? "condition" : "contactName"))) {
                if (!screened(r, rec, followed(follows, rec) ? "1" : "0")) continue;
                Map<String, Object> customer = customers.get(login, (String) rec.get("objectId"));
                out.add(map("id", rec.get("id"), "contactId", rec.get("id"), "name", values(rec).get(CONTACT_NAME),
                        "contactName", values(rec).get(CONTACT_NAME), "phoneNum", values(rec).get("contact_phone"),
                        "positionName", values(rec).get("contact_position"),
                        "objStr", customer == null ? null : values(customer).get(CUSTOMER_NAME)));
            }
            return ok(check ? map("total", out.size(), "data", page(out, r)) : page(out, r));
        });
        b.on("POST", "contact/app/contact/getListByPage", contactPage);
        b.on("GET", "contact/app/contact/getContactDetail/*", r -> crm(s, logins, r, login -> {
            Map<String, Object> rec = contacts.get(login, r.path.substring(r.path.lastIndexOf('/') + 1));
            if (rec == null) return fail(FAIL, "联系人不存在");
            Map<String, Object> customer = customers.get(login, (String) rec.get("objectId"));
            return ok(map("id", rec.get("id"), "contactName", values(rec).get(CONTACT_NAME), "cellPhoneNumber", values(rec).get("contact_phone"),
                    "position", values(rec).get("contact_position"), "principalBy", rec.get("principalBy"), "principalName", rec.get("principalName"),
                    "objectId", customer == null ? "" : rec.get("objectId"), "objectType", customer == null ? 0 : 2,
                    "objectStr", customer == null ? null : values(customer).get(CUSTOMER_NAME), "tenantId", rec.get("tenantId"),
                    "createdTime", rec.get("createdTime"), "updatedTime", rec.get("updatedTime"), "templateValueDOS", contacts.fields(rec)));
        }));
        // The duplicate check of contacts: those whose values hold the condition.
        b.on("POST", "contact/app/contact/listDuplication", contactPage);

        b.on("GET", "business/admin/businessfieldname/getBusinessFormField", r -> crm(s, logins, r, login -> ok(business.form)));
        b.on("POST", "business/app/business/businessResponsibleGet", r -> crm(s, logins, r, login -> ok(dict(dicts, "business_responsible"))));
        b.on("POST", "business/app/business/addBusiness", r -> crm(s, logins, r, login -> {
            Map<String, Object> rec = business.add(login, "1", json(r, "addBusinessFieldValueDTOList"));
            rec.put("customerId", r.param("customerId"));
            return ok(rec.get("id"));
        }));
        b.on("POST", "business/app/business/updateBusiness", r -> crm(s, logins, r, login -> {
            Map<String, Object> rec = business.get(login, r.param("id"));
            if (rec == null) return fail(FAIL, "商机不存在");
            set(rec, json(r, "addBusinessFieldValueDTOList"));
            return ok(null);
        }));
        b.on("POST", "business/app/business/getBusinessDetail/*", r -> crm(s, logins, r, login -> {
            Map<String, Object> rec = business.get(login, r.path.substring(r.path.lastIndexOf('/') + 1));
            if (rec == null) return fail(FAIL, "商机不存在");
            Map<String, Object> customer = customers.get(login, (String) rec.get("customerId"));
            return ok(map("id", rec.get("id"), "businessName", values(rec).get("business_name_code"), "businessMoney", values(rec).get("business_money_code"),
                    "status", "1", "principalBy", rec.get("principalBy"), "principalName", rec.get("principalName"),
                    "customerId", rec.get("customerId"), "customerName", customer == null ? null : values(customer).get(CUSTOMER_NAME),
                    "createdTime", rec.get("createdTime"), "updatedTime", rec.get("updatedTime"), "tenantId", rec.get("tenantId"),
                    "finishStatus", finish(rec), "stageName", stageName(rec), "remainDay", remainDay(rec),
                    "stageRequirement", STAGES[stage(rec)][2], "stageTotal", STAGES.length, "currentStageIndex", stage(rec) + 1,
                    "values", business.fields(rec)));
        }));
        // An opportunity's sales stages: the stages of STAGES in order, then 赢单 (status 1) and 输单
        // (status 2). Each opportunity starts in the first stage; a stage row is done (2), current (1)
        // or not reached (0).
        b.on("GET", "business/app/businessStage/getBusinessStageInfo/*", r -> crm(s, logins, r, login -> {
            Map<String, Object> rec = business.get(login, r.path.substring(r.path.lastIndexOf('/') + 1));
            if (rec == null) return fail(FAIL, "商机不存在");
            String finish = finish(rec);
            int at = stage(rec);
            List<Map<String, Object>> stages = new ArrayList<>();
            for (int i = 0; i < STAGES.length; i++) {
                String state = i < at || i == at && !"0".equals(finish) ? "2" : i == at ? "1" : "0";
                stages.add(map("stageId", "S" + (i + 1), "stageName", STAGES[i][0], "winRate", STAGES[i][1], "stageRequirement", STAGES[i][2],
                        "status", "0", "businessStageStatus", state, "remainDay", i == at ? remainDay(rec) : "0", "isFillInFeedback", false,
                        "changTime", i == at ? rec.get("stageTime") : null));
            }
            stages.add(map("stageId", "WIN", "stageName", "赢单", "winRate", "100%", "status", "1", "businessStageStatus", "1".equals(finish) ? "1" : "0",
                    "remainDay", "0", "isFillInFeedback", false));
            stages.add(map("stageId", "LOSE", "stageName", "输单", "winRate", "0%", "status", "2", "businessStageStatus", "2".equals(finish) ? "1" : "0",
                    "remainDay", "0", "isFillInFeedback", false, "loseReason", rec.get("loseReason"), "loseRemark", rec.get("loseRemark")));
            return ok(map("preSaleStageList", stages, "afterSaleStageList", new ArrayList<>(), "isEnableAfterSaleStage", false,
                    "isAfterLastStage", at == STAGES.length - 1, "isFinish", !"0".equals(finish),
                    "currentUserPower", login.user.id.equals(rec.get("principalBy")) ? "1" : "0", "businessFinishStatus", finish));
        }));
        // A change to another stage, to 赢单 or to 输单 (with its reason); a finished opportunity
        // changes no more.
        b.on("POST", "business/app/businessStage/changeBusinessStage", r -> crm(s, logins, r, login -> {
            Map<String, Object> rec = business.get(login, r.param("businessId"));
            if (rec == null) return fail(FAIL, "商机不存在");
            if (!"0".equals(finish(rec))) return fail(FAIL, "商机已结束");
            String to = String.valueOf(r.param("changeToStageId"));
            if ("WIN".equals(to) || "LOSE".equals(to)) {
                rec.put("finishStatus", "WIN".equals(to) ? "1" : "2");
                rec.put("loseReason", r.param("loseReason"));
                rec.put("loseRemark", r.param("loseRemark"));
            } else {
                int i = Arrays.asList("S1", "S2", "S3", "S4").indexOf(to);
                if (i < 0) return fail(FAIL, "阶段不存在");
                rec.put("stage", i);
                rec.put("stageTime", now());
            }
            rec.put("updatedTime", now());
            return ok(null);
        }));
        // Completing the last stage wins the opportunity.
        b.on("POST", "business/app/businessStage/stageFinish", r -> crm(s, logins, r, login -> {
            Map<String, Object> rec = business.get(login, r.param("businessId"));
            if (rec == null) return fail(FAIL, "商机不存在");
            if (!"0".equals(finish(rec)) || stage(rec) != STAGES.length - 1 || !("S" + STAGES.length).equals(r.param("changeToStageId")))
                return fail(FAIL, "只能完成最后一个进行中的阶段");
            rec.put("finishStatus", "1");
            rec.put("updatedTime", now());
            return ok(null);
        }));
        // No stage change here waits for a superior's confirmation, so the user confirms none and
        // there is none to pass.
        b.on("GET", "business/app/businessStage/judgeIsApproved/*", r -> crm(s, logins, r, login -> {
            Map<String, Object> rec = business.get(login, r.path.substring(r.path.lastIndexOf('/') + 1));
            return rec == null ? fail(FAIL, "商机不存在") : ok(false);
        }));
        b.on("POST", "business/app/businessStage/approvedPass", r -> crm(s, logins, r, login ->
                business.get(login, r.param("businessId")) == null ? fail(FAIL, "商机不存在") : fail(FAIL, "没有待确认的阶段变更")));
        b.on("GET", "business/businessLostOrderReason/getLostOrderReasonList", r -> crm(s, logins, r, login -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (String reason : LOST_REASONS) out.add(map("id", String.valueOf(out.size() + 1), "lostOrderReason", reason));
            return ok(out);
        }));
        b.on("POST", "business/app/business/listSearch", r -> crm(s, logins, r, login -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> rec : business.list(login, r.param("keyword"))) {
                if (r.param("customerId") != null && !r.param("customerId").equals(rec.get("customerId"))) continue;
                Map<String, Object> customer = customers.get(login, (String) rec.get("customerId"));
                out.add(map("id", rec.get("id"), "businessName", values(rec).get("business_name_code"),
                        "businessMoney", values(rec).get("business_money_code"), "status", rec.get("status"),
                        "principalName", rec.get("principalName"), "createdTime", rec.get("createdTime"),
                        "customerName", customer == null ? null : values(customer).get(CUSTOMER_NAME), "values", business.fields(rec)));
            }
            return ok(map("total", String.valueOf(out.size()), "records", page(out, r)));
        }));

        // Partners, with the customers they are related to.
        Kind partners = new Kind("partner_name=*伙伴名称", "partner_telephone=电话", "partner_address=地址");
        followKinds.put("partner", partners);
        b.on("GET", "partner/app/partner/listPartnerField", r -> crm(s, logins, r, login -> ok(partners.form)));
        b.on("POST", "partner/app/partner/save", r -> crm(s, logins, r, login -> {
            // A partner's status is its follow status; a new one is pending (待处理, chosen here).
            Map<String, Object> rec = r.param("id") == null ? partners.add(login, "pending", json(r, "fieldList")) : partners.get(login, r.param("id"));
            if (rec == null) return fail(FAIL, "伙伴不存在");
            if (r.param("id") != null) set(rec, json(r, "fieldList"));
            // One made from a customer's page (customerIds) has that customer.
            if (json(r, "customerIds") != null && json(r, "customerIds").isJsonArray()) relate(customers, login, json(r, "customerIds"), (String) rec.get("id"), true);
            return ok(rec.get("id"));
        }));
        b.on("POST", "partner/app/partner/updateFollowStatus", r -> crm(s, logins, r, login -> {
            Map<String, Object> rec = partners.get(login, r.param("id"));
            if (rec == null) return fail(FAIL, "伙伴不存在");
            rec.put("status", r.param("followStatus"));
            rec.put("updatedTime", now());
            return ok(null);
        }));
        Backend.Handler partnerPage = r -> crm(s, logins, r, login -> {
            boolean check = r.path.endsWith("selectDuplication");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> rec : partners.list(login, r.param(check ? "keyword" : "partnerName"))) {
                if (!screened(r, rec, followed(follows, rec) ? "1" : "0")) continue;
                out.add(map("id", rec.get("id"), "name", values(rec).get("partner_name"), "type", "企业", "followStatus", rec.get("status"),
                        "regionDetail", values(rec).get("partner_address")));
            }
            return ok(check ? map("total", out.size(), "data", page(out, r)) : page(out, r));
        });
        b.on("POST", "partner/app/partner/getAppPartnerListByCondition", partnerPage);
        b.on("GET", "partner/app/partner/getPartnerDetail/*", r -> crm(s, logins, r, login -> {
            Map<String, Object> rec = partners.get(login, r.path.substring(r.path.lastIndexOf('/') + 1));
            if (rec == null) return fail(FAIL, "伙伴不存在");
            // Every partner is a company (企业, chosen here): its name is picked through the company search.
            return ok(map("id", rec.get("id"), "name", values(rec).get("partner_name"), "type", "企业", "telephone", values(rec).get("partner_telephone"),
                    "mobile", values(rec).get("partner_telephone"), "principalBy", rec.get("principalBy"), "principalName", rec.get("principalName"),
                    "followStatus", rec.get("status"), "createdTime", rec.get("createdTime"), "updatedTime", rec.get("updatedTime"),
                    "fieldList", partners.fields(rec)));
        }));
        // The duplicate check of partners: those whose values hold the keyword.
        b.on("POST", "partner/app/partnerDuplication/selectDuplication", partnerPage);
        // A partner's customers: each customer keeps the ids of the partners it is related to.
        for (String path : new String[]{"addRelationCustomer", "delRelationCustomer"}) {
            b.on("POST", "partner/app/partnercustomer/" + path, r -> crm(s, logins, r, login -> {
                JsonElement ids = json(r, "customerIds");
                if (r.param("partnerId") == null || ids == null || !ids.isJsonArray()) return fail(FAIL, "请选择客户");
                relate(customers, login, ids, r.param("partnerId"), path.startsWith("add"));
                return ok(null);
            }));
        }

        // Contracts, made from a template: the tenant's standard one (type 0), whose fields are the
        // contract form. A contract is of a customer (customerId) or none.
        Kind contracts = new Kind(CONTRACT_NAME + "=*合同名称", "contract_customer_name=客户名称#20", "contract_money_code=合同金额",
                "contract_remake_code=备注", "contract_attachment_code=合同附件#11");
        followKinds.put("contract", contracts);
        b.on("POST", "contract/app/contractTemplate/getContractTemplate", r -> crm(s, logins, r, login ->
                ok(page(new ArrayList<>(Arrays.asList(template(contracts))), r))));
        b.on("POST", "contract/app/contractTemplate/getContractTemplateDetail", r -> crm(s, logins, r, login ->
                TEMPLATE.equals(r.param("templateId")) ? ok(template(contracts)) : ok(map("delFlag", "1", "message", "模板已删除"))));
        b.on("POST", "contract/app/contract/addContract", r -> crm(s, logins, r, login -> {
            Map<String, Object> rec = contracts.add(login, "1", json(r, "addContractFieldValueDTOList"));
            if (values(rec).getOrDefault(CONTRACT_NAME, "").isEmpty()) {
                contracts.records.remove(rec.get("id"));
                return fail(FAIL, "合同名称不能为空");
            }
            rec.put("customerId", r.param("customerId"));
            return ok(map("code", OK, "message", "success", "objData", rec.get("id")));
        }));
        b.on("POST", "contract/app/contract/page", r -> crm(s, logins, r, login -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> rec : contracts.list(login, r.param("keyword"))) {
                if (screened(r, rec, followed(follows, rec) ? "1" : "0")) out.add(contract(login, customers, contracts, rec));
            }
            return ok(map("total", String.valueOf(out.size()), "records", page(out, r)));
        }));
        b.on("GET", "contract/app/contract/getContractDetailInfo/*", r -> crm(s, logins, r, login -> {
            Map<String, Object> rec = contracts.get(login, r.path.substring(r.path.lastIndexOf('/') + 1));
            return rec == null ? fail(FAIL, "合同不存在") : ok(contract(login, customers, contracts, rec));
        }));
        b.on("GET", "contract/app/contractFieldPcName/getContractStatusList", r -> crm(s, logins, r, login -> ok(CONTRACT_STATES)));
        b.on("POST", "contract/app/contract/changeContractState", r -> crm(s, logins, r, login -> {
            Map<String, Object> rec = contracts.get(login, r.param("contractId"));
            if (rec == null) return fail(FAIL, "合同不存在");
            if (!CONTRACT_STATES.contains(r.param("contractStatus"))) return fail(FAIL, "合同状态无效");
            rec.put("contractStatus", r.param("contractStatus"));
            return ok(null);
        }));
        // The attachments of a contract: a JSON list of files ({fileName, fileUrl, fileType, ...}).
        b.on("POST", "contract/app/contract/modifyContractAttachment", r -> crm(s, logins, r, login -> {
            Map<String, Object> rec = contracts.get(login, r.param("id"));
            if (rec == null) return fail(FAIL, "合同不存在");
            rec.put("contractAnnex", r.param("attachment"));
            return ok(null);
        }));

        // Teams: a record (lead, customer, contact, partner, opportunity, contract) has its owner
        // (role 1 负责人, read-write) and the colleagues added to it, each with a role and a
        // permission (1 read-write, 2 read-only). A customer's one team has the customer's id as its
        // teamId. The roles are chosen here: 1 负责人, 2 普通成员, 3 协作人; a member takes 2 or 3.
        Kind[] teamed = {leads, customers, contacts, partners, business, contracts};
        List<String> roles = Arrays.asList("负责人", "普通成员", "协作人");
        b.on("GET", "company/app/teamRole/listRole", r -> crm(s, logins, r, login -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (int i = 0; i < roles.size(); i++) out.add(map("id", String.valueOf(i + 1), "teamRoleName", roles.get(i)));
            return ok(out);
        }));
        b.on("POST", "company/app/sys/menu/teamPermission", rights);
        // A record's team, the owner first, of one role (none or "0": all); partners' and contracts' as a page {data}.
        Backend.Handler teamList = r -> crm(s, logins, r, login -> {
            boolean byParam = r.path.endsWith("selectByPage") || r.path.endsWith("getMembers");
            Map<String, Object> rec = record(teamed, login, byParam ? first(r, "partnerId", "businessId", "contractId")
                    : r.path.substring(r.path.lastIndexOf('/') + 1));
            if (rec == null) return fail(FAIL, "记录不存在");
            String role = first(r, "roleId", "teamRoleId");
            Store.User owner = colleague(s, login, (String) rec.get("principalBy"));
            List<Map<String, Object>> out = new ArrayList<>();
            // (A record of a pool has no owner.)
            if (rec.get("principalBy") != null) out.add(map("id", rec.get("id"), "userId", rec.get("principalBy"), "userName", rec.get("principalName"),
                    "phone", owner == null ? null : owner.phone, "teamRole", "1", "roleId", "1", "teamRoleName", roles.get(0), "permission", "1"));
            for (Map<String, Object> m : teams.getOrDefault(rec.get("id"), new ArrayList<>())) {
                if (!m.get("userId").equals(rec.get("principalBy"))) out.add(m);
            }
            if (role != null && !role.isEmpty() && !"0".equals(role)) out.removeIf(m -> !role.equals(m.get("roleId")));
            return ok(r.path.endsWith("selectByPage") ? map("data", page(out, r)) : out);
        });
        // Colleagues added to a record's team with one role and permission; those in it already stay as they are.
        Backend.Handler teamAdd = r -> crm(s, logins, r, login -> {
            JsonElement contractIds = json(r, "contractIds");
            String id = contractIds != null ? contractIds.getAsJsonArray().get(0).getAsString() : first(r, "id", "contactId", "partnerId", "businessId");
            Map<String, Object> rec = record(teamed, login, id);
            if (rec == null) return fail(FAIL, "记录不存在");
            String given = first(r, "roleId", "teamRoleId");
            String role = given == null || given.isEmpty() ? "2" : given;
            if (!role.equals("2") && !role.equals("3")) return fail(FAIL, "团队角色无效");
            List<Store.User> users = new ArrayList<>();
            for (JsonElement u : (json(r, "userIdList") != null ? json(r, "userIdList") : json(r, "userIds")).getAsJsonArray()) {
                Store.User user = colleague(s, login, u.getAsString());
                if (user == null) return fail(FAIL, "成员不存在");
                users.add(user);
            }
            List<Map<String, Object>> members = teams.computeIfAbsent(id, k -> new ArrayList<>());
            for (Store.User user : users) {
                if (user.id.equals(rec.get("principalBy")) || members.stream().anyMatch(m -> user.id.equals(m.get("userId")))) continue;
                members.add(map("id", "M" + (SEQ[0]++), "userId", user.id, "userName", user.name, "phone", user.phone, "teamRole", "2",
                        "roleId", role, "teamRoleName", roles.get(Integer.parseInt(role) - 1), "permission", "1".equals(r.param("permission")) ? "1" : "2"));
            }
            return ok(null);
        });
        // A team's edits, by the members' row ids: removed (isDefault 1), or a new permission and
        // role (postId); the owner's row is neither removed nor changed here.
        Backend.Handler teamSave = r -> crm(s, logins, r, login -> {
            List<JsonObject> items = new ArrayList<>();
            List<List<Map<String, Object>>> in = new ArrayList<>();
            for (JsonElement e : bodyList(r)) {
                JsonObject item = e.getAsJsonObject();
                String rowId = str(item, "relevantRelationshipId") == null || str(item, "relevantRelationshipId").isEmpty() ? str(item, "id") : str(item, "relevantRelationshipId");
                if (record(teamed, login, rowId) != null) return fail(FAIL, "负责人不可移除或修改");
                List<Map<String, Object>> team = null;
                for (Map.Entry<String, List<Map<String, Object>>> t : teams.entrySet()) {
                    if (record(teamed, login, t.getKey()) != null && t.getValue().stream().anyMatch(m -> m.get("id").equals(rowId))) team = t.getValue();
                }
                String role = str(item, "postId");
                if (team == null) return fail(FAIL, "成员不存在");
                if (role != null && !role.isEmpty() && !role.equals("2") && !role.equals("3")) return fail(FAIL, "团队角色无效");
                item.addProperty("id", rowId);
                items.add(item);
                in.add(team);
            }
            for (int i = 0; i < items.size(); i++) {
                JsonObject item = items.get(i);
                Map<String, Object> m = in.get(i).stream().filter(x -> x.get("id").equals(item.get("id").getAsString())).findFirst().orElse(null);
                if (m == null) continue;
                if (item.has("isDefault") && item.get("isDefault").getAsInt() == 1) {
                    in.get(i).remove(m);
                    continue;
                }
                m.put("permission", "1".equals(str(item, "permission")) ? "1" : "2");
                String role = str(item, "postId");
                if (role != null && !role.isEmpty()) {
                    m.put("roleId", role);
                    m.put("teamRoleName", roles.get(Integer.parseInt(role) - 1));
                }
            }
            return ok(null);
        });
        String[][] teamPaths = {
                {"GET leads/app/cluesTeam/listByCluesTeam/*", "leads/app/cluesTeam/saveCluesTeamList", "leads/app/cluesTeam/updateCluesTeamList"},
                {"GET customer/app/CustomerTeam/listCustomerTeam/*", "customer/app/CustomerTeam/addCustomerTeam", "customer/app/CustomerTeam/updateCustomerTeam"},
                {"GET contact/app/contactTeam/listContactTeam/*", "contact/app/contactTeam/saveContactTeam", "contact/app/contactTeam/editorContactTeam"},
                {"POST partner/app/partnerTeam/selectByPage", "partner/app/partnerTeam/addMember", "partner/app/partnerTeam/batchUpdateMember"},
                {"GET business/app/businessTeam/getMembers", "business/app/businessTeam/addMembers", "business/app/businessTeam/updateMembers"},
                {"POST contract/app/contractTeam/selectByPage", "contract/app/contractTeam/batchAddMember", "contract/app/contractTeam/batchUpdateMember"}};
        for (String[] p : teamPaths) {
            b.on(p[0].split(" ")[0], p[0].split(" ")[1], teamList);
            b.on("POST", p[1], teamAdd);
            b.on("POST", p[2], teamSave);
        }

        // Uploads (contract attachments, record pictures): the CRM hands out temporary object-store
        // credentials with the tenant's folder and the callback that the store calls once a file is
        // in. The store (this server, the SDK's endpoint) keeps each file under its
        // object key and answers the upload with what the callback answered: {status, appUrl}.
        Map<String, String> uploadFolders = b.uploads.folders;
        Map<String, byte[]> files = b.uploads.files;
        b.on("GET", "general/app/general/provider/app/file/assumeRole", r -> crm(s, logins, r, login -> {
            String token = java.util.UUID.randomUUID().toString();
            uploadFolders.put(token, "crm-files/" + login.tenant.id);
            SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            utc.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
            Map<String, Object> sts = new LinkedHashMap<>();
            sts.put("statusCode", "200");
            sts.put("accessKeyId", "STS." + login.user.id);
            sts.put("accessKeySecret", java.util.UUID.randomUUID().toString());
            sts.put("securityToken", token);
            sts.put("expiration", utc.format(new Date(s.now() + 3600_000L)));
            sts.put("uploadUrl", uploadFolders.get(token));
            sts.put("callbackUrl", b.url() + "general/app/general/provider/app/file/uploaded");
            sts.put("callbackBody", "{\"object\":\"${object}\",\"size\":${size},\"fileTitle\":\"@fileTitle\"}");
            return ok(sts);
        }));
        b.on("PUT", "crm-files/*", r -> {
            String folder = uploadFolders.get(r.headers.getFirst("x-oss-security-token"));
            if (folder == null || !r.path.startsWith(folder + "/")) return new Backend.Status(403, "AccessDenied");
            files.put(r.path, r.bytes);
            String callback = r.headers.getFirst("x-oss-callback");
            if (callback == null) return null;
            JsonObject param = JsonParser.parseString(new String(java.util.Base64.getDecoder().decode(callback), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
            String body = param.get("callbackBody").getAsString().replace("${object}", r.path).replace("${size}", String.valueOf(r.bytes.length));
            String url = param.get("callbackUrl").getAsString();
            Backend.Handler server = url.startsWith(b.url()) ? b.handler("POST", url.substring(b.url().length())) : null;
            if (server == null) return new Backend.Status(203, "CallbackFailed");
            return server.handle(new Backend.Request("POST", url, new HashMap<>(), new HashMap<>(), JsonParser.parseString(body).getAsJsonObject(), null));
        });
        // A file that is kept, served back at its address (the object key under the server's root),
        // with the content type of its name.
        b.on("GET", "crm-files/*", r -> {
            byte[] file = files.get(r.path.substring(r.path.indexOf("crm-files/")));
            if (file == null) return new Backend.Status(404, "NoSuchKey");
            String type = java.net.URLConnection.guessContentTypeFromName(r.path);
            return new Backend.Bytes(type == null ? "application/octet-stream" : type, file);
        });
        // The store's callback: a file that is in gets its address under the server's root.
        b.on("POST", "general/app/general/provider/app/file/uploaded", r -> {
            byte[] file = files.get(r.param("object"));
            if (file == null || !String.valueOf(file.length).equals(r.param("size"))) return map("status", FAIL);
            return map("status", OK, "appUrl", "/" + r.param("object"));
        });

        // The address book: the people of the tenant (the users of the company entered, in its one
        // department), each with the first letter of their name ("#" for a name that does not start
        // with a Latin letter); a user's favourites among them.
        Map<String, List<String>> favourites = new HashMap<>();
        Backend.Handler phonebook = r -> crm(s, logins, r, login -> {
            List<String> excluded = r.param("excludeUserIds") == null ? new ArrayList<>() : Arrays.asList(r.param("excludeUserIds").split(","));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Store.User u : colleagues(s, login, r.param("keyword"))) {
                if (excluded.contains(u.id)) continue;
                Map<String, Object> person = person(u);
                person.put("departmentName", login.tenant.name);
                out.add(map("letter", letter(u.name), "userInfoVO", person));
            }
            out.sort((a, c) -> ((String) a.get("letter")).compareTo((String) c.get("letter")));
            return ok(out);
        });
        // The organisation: the stand-in keeps no departments, so the company is the one department, holding its staff.
        b.on("GET", "company/app/phonebook/listDepart", r -> crm(s, logins, r, login -> ok(map("userList", new ArrayList<>(),
                "departList", Arrays.asList(map("id", login.tenant.id, "nodeType", 1, "departName", login.tenant.name,
                        "userSum", colleagues(s, login, null).size()))))));
        b.on("GET", "company/app/phonebook/findUsers/*", r -> crm(s, logins, r, login -> {
            List<Map<String, Object>> out = new ArrayList<>();
            if (r.path.contains("/findUsers/" + login.tenant.id)) {
                for (Store.User u : colleagues(s, login, null)) out.add(map("id", u.id, "userName", u.name, "phone", u.phone,
                        "telephone", u.phone, "avatar", "", "departmentName", login.tenant.name));
            }
            return ok(map("departList", new ArrayList<>(), "userList", out));
        }));
        // The people picker's organisation: the same one department, the company, with its staff less those excluded.
        b.on("GET", "company/app/phonebook/getDepaertTree", r -> crm(s, logins, r, login -> {
            List<String> excluded = r.param("excludeUserIds") == null ? new ArrayList<>() : Arrays.asList(r.param("excludeUserIds").split(","));
            List<Map<String, Object>> staff = new ArrayList<>();
            for (Store.User u : colleagues(s, login, null)) {
                if (!excluded.contains(u.id)) staff.add(map("id", u.id, "userName", u.name, "avatar", "", "departmentName", login.tenant.name));
            }
            return ok(map("departmentName", "", "userNum", staff.size(), "departList",
                    Arrays.asList(map("departmentName", login.tenant.name, "userNum", staff.size(), "departList", new ArrayList<>(), "userList", staff))));
        }));
        b.on("GET", "company/pc/phonebook/getPhonebook", phonebook);
        b.on("GET", "company/app/phonebook/getPhonebook", phonebook);
        b.on("GET", "company/app/phonebook/getById/*", r -> crm(s, logins, r, login -> {
            String id = r.path.substring(r.path.lastIndexOf('/') + 1);
            for (Store.User u : colleagues(s, login, null)) {
                if (!u.id.equals(id)) continue;
                Map<String, Object> details = person(u);
                details.put("sex", "2".equals(u.gender) ? "女" : "男");
                details.put("isBeCollect", favourites.getOrDefault(login.user.id, new ArrayList<>()).contains(id));
                details.put("staffInfoList", Arrays.asList(map("tenantName", login.tenant.name)));
                return ok(details);
            }
            return fail(FAIL, "联系人不存在");
        }));
        b.on("GET", "company/app/phonebook/addCollect/*", r -> crm(s, logins, r, login -> {
            String id = r.path.substring(r.path.lastIndexOf('/') + 1);
            List<String> mine = favourites.computeIfAbsent(login.user.id, k -> new ArrayList<>());
            if (!mine.contains(id)) mine.add(id);
            return ok(null);
        }));
        b.on("GET", "company/app/phonebook/deleteCollect/*", r -> crm(s, logins, r, login -> {
            favourites.getOrDefault(login.user.id, new ArrayList<>()).remove(r.path.substring(r.path.lastIndexOf('/') + 1));
            return ok(null);
        }));
        b.on("GET", "company/app/phonebook/listCollect", r -> crm(s, logins, r, login -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Store.User u : colleagues(s, login, r.param("keyword"))) {
                if (favourites.getOrDefault(login.user.id, new ArrayList<>()).contains(u.id)) out.add(person(u));
            }
            return ok(out);
        }));

        // Field clock-ins of a user (where and when, with the photo's address), newest first.
        b.on("POST", "work/app/followsign/addFollowSign", r -> crm(s, logins, r, login -> {
            if (r.param("address") == null || r.param("address").isEmpty()) return fail(FAIL, "打卡地点不能为空");
            Map<String, Object> sign = map("id", "G" + (SEQ[0]++), "userId", login.user.id, "status", "0");
            for (String k : new String[]{"address", "imageUrl", "latitude", "longitude"}) sign.put(k, r.param(k));
            sign.put("createdTime", now());
            sign.put("createdTimeStr", now().substring(0, 16));
            signs.add(0, sign);
            return ok(null);
        }));
        b.on("POST", "work/app/followsign/getFollowSignDraftList", r -> crm(s, logins, r, login -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> sign : signs) {
                if (login.user.id.equals(sign.get("userId"))) out.add(sign);
            }
            return ok(map("data", page(out, r)));
        }));
        b.on("DELETE", "work/app/followsign/delFollowSign/*", r -> crm(s, logins, r, login -> {
            String id = r.path.substring(r.path.lastIndexOf('/') + 1);
            return signs.removeIf(sign -> id.equals(sign.get("id")) && login.user.id.equals(sign.get("userId")))
                    ? ok(null) : fail(FAIL, "打卡记录不存在");
        }));

        // The user's card case: business cards with their fields' values by code, by name.
        List<Map<String, Object>> cardForm = new ArrayList<>(Arrays.asList(
                map("id", "C1", "code", CARD_NAME, "name", "姓名", "fieldType", 1, "isRequired", 1, "sort", 1),
                map("id", "C2", "code", CARD_PHONE, "name", "手机", "fieldType", 1, "isRequired", 0, "sort", 2),
                map("id", "C3", "code", CARD_COMPANY, "name", "公司名称", "fieldType", 1, "isRequired", 0, "sort", 3)));
        List<Map<String, Object>> cards = new ArrayList<>();
        b.on("GET", "bizcard/admin/bizcardfieldname/listBusinessCardField/1", r -> crm(s, logins, r, login -> ok(cardForm)));
        b.on("POST", "bizcard/app/bizcard/addBizCard", r -> crm(s, logins, r, login -> {
            Map<String, Object> card = map("id", "B" + (SEQ[0]++), "userId", login.user.id, "values", new LinkedHashMap<String, String>());
            for (JsonElement e : r.json.getAsJsonArray("bizCardFieldValueDTOList")) {
                JsonObject v = e.getAsJsonObject();
                if (v.has("code") && v.has("fieldValue") && !v.get("fieldValue").isJsonNull()) {
                    values(card).put(v.get("code").getAsString(), v.get("fieldValue").getAsString());
                }
            }
            if (values(card).getOrDefault(CARD_NAME, "").isEmpty()) return fail(FAIL, "姓名不能为空");
            cards.add(card);
            return ok(card.get("id"));
        }));
        // A business card's recognition (a service): what Backend.readings holds for the photo's bytes (nothing until a test sets a reading).
        b.on("POST", "general/app/general/ocr/upload", r -> crm(s, logins, r, login -> {
            String[] part = ShopsHandlers.filePart(r, "file");
            Object reading = part == null ? null : b.reading(part[1].getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
            return reading == null ? fail(FAIL, "未识别到名片信息") : ok(map("data", reading));
        }));
        // A card's edit: the values sent replace the card's, by code.
        b.on("PUT", "bizcard/app/bizcard/updateBizCard", r -> crm(s, logins, r, login -> {
            for (Map<String, Object> card : cards) {
                if (!card.get("id").equals(r.param("id")) || !login.user.id.equals(card.get("userId"))) continue;
                Map<String, String> edit = new LinkedHashMap<>(values(card));
                for (JsonElement e : r.json.getAsJsonArray("bizCardFieldValueDTOList")) {
                    JsonObject v = e.getAsJsonObject();
                    if (v.has("code")) edit.put(v.get("code").getAsString(), v.has("fieldValue") && !v.get("fieldValue").isJsonNull() ? v.get("fieldValue").getAsString() : "");
                }
                if (edit.getOrDefault(CARD_NAME, "").isEmpty()) return fail(FAIL, "姓名不能为空");
                values(card).putAll(edit);
                return ok(card.get("id"));
            }
            return fail(FAIL, "名片不存在");
        }));
        b.on("POST", "bizcard/app/bizcard/getListNotPage", r -> crm(s, logins, r, login -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> card : cards) {
                if (!login.user.id.equals(card.get("userId"))) continue;
                if (r.param("condition") != null && !values(card).toString().contains(r.param("condition"))) continue;
                String name = values(card).get(CARD_NAME);
                out.add(map("id", card.get("id"), "name", name, "firstName", letter(name),
                        "cellPhoneNum", values(card).get(CARD_PHONE), "companyName", values(card).get(CARD_COMPANY)));
            }
            out.sort((x, y) -> ((String) x.get("firstName")).compareTo((String) y.get("firstName")));
            return ok(out);
        }));
        b.on("GET", "bizcard/app/bizcard/getDetailById/*", r -> crm(s, logins, r, login -> {
            String id = r.path.substring(r.path.lastIndexOf('/') + 1);
            for (Map<String, Object> card : cards) {
                if (!id.equals(card.get("id")) || !login.user.id.equals(card.get("userId"))) continue;
                List<Map<String, Object>> fields = new ArrayList<>();
                for (Map<String, Object> f : cardForm) {
                    fields.add(map("id", f.get("id"), "code", f.get("code"), "tempName", f.get("name"), "fieldValue", values(card).get((String) f.get("code"))));
                }
                return ok(map("id", id, "bizCardFieldValueDTOList", fields));
            }
            return fail(FAIL, "名片不存在");
        }));
        b.on("DELETE", "bizcard/app/bizcard/deleteBizCard/*", r -> crm(s, logins, r, login -> {
            String id = r.path.substring(r.path.lastIndexOf('/') + 1);
            return cards.removeIf(card -> id.equals(card.get("id")) && login.user.id.equals(card.get("userId")))
                    ? ok(null) : fail(FAIL, "名片不存在");
        }));

        // The report page's summary of the user's work in the report's period (1 today, 2 this week,
        // 3 this month): follow-ups by type, new leads, customers and partners, with their ids; the
        // same for "with subordinates" (includeSubFlag 1), as the stand-in keeps no subordinates.
        b.on("POST", "report/app/report/reportWorkAuto", r -> crm(s, logins, r, login ->
                ok(workAuto(login, periodStart(r.param("reportType")), follows, leads, customers, partners))));
        // The records of the report's summary, by their ids (the tenant's only), as the today's-new
        // page lists them.
        b.on("POST", "leads/app/clues/getCluesList", r -> crm(s, logins, r, login -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonElement id : bodyList(r)) if (leads.get(login, id.getAsString()) != null) out.add(lead(leads, leads.get(login, id.getAsString())));
            return ok(out);
        }));
        b.on("POST", "customer/app/customer/getCustomerList", r -> crm(s, logins, r, login -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonElement id : bodyList(r)) if (customers.get(login, id.getAsString()) != null) out.add(customer(customers, customers.get(login, id.getAsString())));
            return ok(out);
        }));
        b.on("POST", "partner/app/partner/getAppPartnerListByIds", r -> crm(s, logins, r, login -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonElement id : bodyList(r)) {
                Map<String, Object> rec = partners.get(login, id.getAsString());
                if (rec != null) out.add(map("id", rec.get("id"), "name", values(rec).get("partner_name"), "type", "企业", "followStatus", rec.get("status")));
            }
            return ok(out);
        }));

        // Work reports (1 daily, 2 weekly, 3 monthly), sent to the approvers picked on the report
        // page; a user's own reports, newest first; the approvers of the user's last report.
        String[] reportPaths = {"addReportDay", "addReportWeekly", "addReportMonth"};
        for (int i = 0; i < reportPaths.length; i++) {
            String type = String.valueOf(i + 1);
            b.on("POST", "report/app/report/" + reportPaths[i], r -> crm(s, logins, r, login -> {
                JsonElement list = json(r, "reportApproverDTOList");
                JsonArray approvers = list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray();
                if (r.param("work") == null || r.param("work").isEmpty()) return fail(FAIL, "请填写工作内容");
                if (approvers.size() == 0) return fail(FAIL, "请选择汇报人");
                List<Map<String, Object>> to = new ArrayList<>();
                for (JsonElement e : approvers) {
                    JsonObject a = e.getAsJsonObject();
                    to.add(map("approverId", str(a, "approverId"), "approverName", str(a, "approverName"),
                            "approverAvatar", str(a, "approverAvatar"), "readFlag", 0, "reportType", type));
                }
                Map<String, Object> report = map("reportId", "W" + (SEQ[0]++), "reportType", type, "tenantId", login.tenant.id,
                        "createdBy", login.user.id, "userName", login.user.name, "createdTime", now(), "work", r.param("work"),
                        "nextJob", r.param("nextJob"), "problemFeedback", r.param("problemFeedback"),
                        "urgencyLevel", r.param("urgencyLevel"), "reportApproverVOList", to, "approverCount", String.valueOf(to.size()),
                        "readCount", "0", "commentCount", "0");
                report.put("workTypeNameList", r.param("workTypeNameList"));
                report.put("fileName", r.param("fileName"));
                JsonElement summary = json(r, "reportWorkAutoDTOList");
                report.put("reportWorkAutoVOList", summary == null ? new ArrayList<>() : Backend.GSON.fromJson(summary, List.class));
                reports.add(0, report);
                return ok(null);
            }));
        }
        // A report's details for its writer or one it was sent to: its summary as sent, how many have
        // read it; its comments, newest first.
        b.on("POST", "report/app/report/detail", r -> crm(s, logins, r, login -> {
            for (Map<String, Object> report : reports) {
                if (!report.get("reportId").equals(r.param("reportId"))) continue;
                if (approver(report, login) == null && !(login.tenant.id.equals(report.get("tenantId")) && login.user.id.equals(report.get("createdBy")))) break;
                Map<String, Object> out = new LinkedHashMap<>(report);
                int read = 0;
                for (Object a : (List<?>) report.get("reportApproverVOList")) if (Integer.valueOf(1).equals(((Map<?, ?>) a).get("readFlag"))) read++;
                out.put("readCount", read);
                out.put("commentCount", ((List<?>) report.computeIfAbsent("comments", k -> new ArrayList<>())).size());
                out.remove("comments");
                // Its likes: how many it was sent to like it, and whether the asker does (its writer: the writer's own).
                int liked = 0;
                for (Object a : (List<?>) report.get("reportApproverVOList")) if (Integer.valueOf(1).equals(((Map<?, ?>) a).get("likesFlag"))) liked++;
                out.put("likesCount", liked);
                Map<String, Object> asker = approver(report, login);
                out.put("likesFlag", asker != null ? asker.getOrDefault("likesFlag", 0) : report.getOrDefault("likesFlagMyself", 0));
                return ok(out);
            }
            return fail(FAIL, "汇报不存在");
        }));
        b.on("POST", "report/app/report/comment", r -> crm(s, logins, r, login -> {
            for (Map<String, Object> report : reports) {
                if (report.get("reportId").equals(r.param("reportId"))) {
                    List<Map<String, Object>> said = (List<Map<String, Object>>) report.computeIfAbsent("comments", k -> new ArrayList<>());
                    return ok(map("total", said.size(), "data", page(said, r)));
                }
            }
            return fail(FAIL, "汇报不存在");
        }));
        // The asker's like (likesFlag 1) or its withdrawal (0): one it was sent to, or its writer (the
        // writer's own); the details of a message ask likesMyself whoever reads them.
        for (String path : new String[]{"likes", "likesMyself"}) b.on("POST", "report/app/reportAction/" + path, r -> crm(s, logins, r, login -> {
            for (Map<String, Object> report : reports) {
                if (!report.get("reportId").equals(r.param("reportId"))) continue;
                Integer flag = "1".equals(r.param("likesFlag")) ? 1 : 0;
                Map<String, Object> to = approver(report, login);
                if (to != null) to.put("likesFlag", flag);
                else if (login.tenant.id.equals(report.get("tenantId")) && login.user.id.equals(report.get("createdBy"))) report.put("likesFlagMyself", flag);
                else break;
                return ok(null);
            }
            return fail(FAIL, "汇报不存在");
        }));
        b.on("POST", "report/app/reportAction/comment", r -> crm(s, logins, r, login -> {
            if (r.param("content") == null || r.param("content").trim().isEmpty()) return fail(FAIL, "请输入评论内容");
            for (Map<String, Object> report : reports) {
                if (report.get("reportId").equals(r.param("reportId"))) {
                    ((List<Map<String, Object>>) report.computeIfAbsent("comments", k -> new ArrayList<>())).add(0,
                            map("userName", login.user.name, "content", r.param("content"), "createdTime", now()));
                    return ok(null);
                }
            }
            return fail(FAIL, "汇报不存在");
        }));
        // Seeded (values chosen here, as the report writer is a web page): 李四's lead 北辰物流 at Harbor
        // Services and his daily report to 张三, whose summary counts it.
        Store.User li = s.users.get("13800000002"), zhang = s.users.get("13800000001");
        CrmLogin liLogin = new CrmLogin(li, s.companies.get("c2"));
        JsonArray seedLead = new JsonArray();
        JsonObject seedName = new JsonObject();
        seedName.addProperty("code", "clues_name");
        seedName.addProperty("content", "北辰物流");
        seedLead.add(seedName);
        leads.add(liLogin, "2", seedLead);
        // Seeded (values chosen here) for 张三 in each of his companies: two leads of his, one in the lead pool,
        // a customer of his and one in the public pool, as the workbench's cards show them.
        for (Store.Company c : zhang.companies) {
            CrmLogin zhangLogin = new CrmLogin(zhang, c);
            String[][] seeds = {{"2", "clues_name", "星河建材"}, {"2", "clues_name", "远山咨询"}, {"1", "clues_name", "东湖印务"},
                    {"1", CUSTOMER_NAME, "青禾食品"}, {"2", CUSTOMER_NAME, "蓝海航运"}};
            for (String[] seed : seeds) {
                JsonArray list = JsonParser.parseString("[{\"code\":\"" + seed[1] + "\",\"content\":\"" + seed[2] + "\"}]").getAsJsonArray();
                Map<String, Object> rec = (seed[1].equals(CUSTOMER_NAME) ? customers : leads).add(zhangLogin, seed[0], list);
                if (seed[1].equals(CUSTOMER_NAME) && "2".equals(seed[0])) unown(rec);
            }
        }
        // The workbench's cards. To follow (followStatus 1 not yet followed, 2 followed): the user's own
        // leads and customers; to hand out: the lead pool; the pools' bullets show what the user has not opened.
        b.on("POST", "work/app/followtodo/getCluesPageList", r -> crm(s, logins, r, login -> card(leads, login, "2", r,
                rec -> toFollow(follows, login, rec, r), rec -> map("id", rec.get("id"), "businessId", rec.get("id"),
                        "businessName", values(rec).get("clues_name"), "companyName", values(rec).get(LEAD_COMPANY), "allotName", rec.get("principalName"),
                        "allotTime", rec.getOrDefault("allotTime", rec.get("createdTime")),
                        "itemType", 1, "telephone", values(rec).get(LEAD_PHONE), "statusName", "2".equals(r.param("followStatus")) ? "已跟进" : "待跟进"))));
        b.on("POST", "work/app/followtodo/getIndexCardCustomerPageList", r -> crm(s, logins, r, login -> card(customers, login, "1", r,
                rec -> toFollow(follows, login, rec, r), rec -> map("id", rec.get("id"), "businessId", rec.get("id"),
                        "businessName", values(rec).get(CUSTOMER_NAME), "contactName", rec.get("contactName"), "allotStr", rec.get("principalName"),
                        "allotTime", rec.getOrDefault("allotTime", rec.get("createdTime"))))));
        // The card's 全部待跟进: the same customers as rows of the to-do list (its tabs 待跟进 1 / 已跟进 2; the
        // lead cards' lists read their own calls above, itemType 1 being the list's row).
        b.on("POST", "work/app/followtodo/getCustomerPageList", r -> crm(s, logins, r, login -> card(customers, login, "1", r,
                rec -> toFollow(follows, login, rec, r), rec -> map("itemType", 1, "businessId", rec.get("id"), "businessName", values(rec).get(CUSTOMER_NAME),
                        "telephone", values(rec).get("customer_mobile_2e4f92e595af4cd1a"), "address", values(rec).get("customer_address_247061b2ac5e45c4a"),
                        "statusName", "2".equals(r.param("followStatus")) ? "已跟进" : "待跟进"))));
        b.on("POST", "work/app/followtodo/getNotAllocatedCluesPageList", r -> crm(s, logins, r, login -> card(leads, login, "1", r,
                rec -> true, rec -> map("id", rec.get("id"), "businessId", rec.get("id"), "businessName", values(rec).get("clues_name"),
                        "companyName", values(rec).get(LEAD_COMPANY), "createName", rec.getOrDefault("createdName", rec.get("principalName")),
                        "createTime", rec.get("createdTime"), "itemType", 1, "telephone", values(rec).get(LEAD_PHONE), "statusName", "待分配"))));
        b.on("POST", "work/app/followtodo/getCluesPoolPageList", r -> crm(s, logins, r, login -> card(leads, login, "1", r,
                rec -> true, rec -> map("cluesId", rec.get("id"), "cluesName", values(rec).get("clues_name"),
                        "isCheck", ((List<?>) rec.getOrDefault("readers", new ArrayList<>())).contains(login.user.id) ? 1 : 0))));
        b.on("POST", "customer/app/customer/indexCardCustomerPoolList", r -> crm(s, logins, r, login -> card(customers, login, "2", r,
                rec -> true, rec -> map("id", rec.get("id"), "name", values(rec).get(CUSTOMER_NAME),
                        "hasNew", !((List<?>) rec.getOrDefault("readers", new ArrayList<>())).contains(login.user.id)))));
        // 待分配客户: the public pool's customers, waiting to be handed out (the card and its 全部, 待分配的客户);
        // 待审核商机: the open opportunities in the last stage (谈判审核), waiting for the review that wins or loses them.
        b.on("POST", "work/app/followtodo/getIndexCardNotAllocatedCustomerPageList", r -> crm(s, logins, r, login -> card(customers, login, "2", r,
                rec -> true, rec -> map("id", rec.get("id"), "businessId", rec.get("id"), "businessName", values(rec).get(CUSTOMER_NAME),
                        "contactName", rec.get("contactName"), "createdByName", rec.get("createdName"), "createdByTime", rec.get("createdTime")))));
        b.on("POST", "work/app/followtodo/getNotAllocatedCustomerPageList", r -> crm(s, logins, r, login -> card(customers, login, "2", r,
                rec -> true, rec -> map("itemType", 1, "businessId", rec.get("id"), "businessName", values(rec).get(CUSTOMER_NAME),
                        "telephone", values(rec).get("customer_mobile_2e4f92e595af4cd1a"), "address", values(rec).get("customer_address_247061b2ac5e45c4a"),
                        "statusName", "待分配"))));
        b.on("POST", "work/app/followtodo/getNotAuditBusinessPageList", r -> crm(s, logins, r, login -> card(business, login, "1", r,
                rec -> "0".equals(finish(rec)) && stage(rec) == STAGES.length - 1, rec -> {
                    Map<String, Object> customer = customers.get(login, (String) rec.get("customerId"));
                    return map("itemType", 2, "id", rec.get("id"), "businessId", rec.get("id"), "businessName", values(rec).get("business_name_code"),
                            "businessMoney", values(rec).get("business_money_code"), "customerName", customer == null ? null : values(customer).get(CUSTOMER_NAME),
                            "principalName", rec.get("principalName"), "createdName", rec.get("createdName"), "createdTime", rec.get("createdTime"),
                            "date", day(rec.getOrDefault("stageTime", rec.get("createdTime"))), "currentStageIndex", String.valueOf(stage(rec) + 1),
                            "stageTotal", String.valueOf(STAGES.length), "remainDay", remainDay(rec));
                })));
        reports.add(map("reportId", "W" + (SEQ[0]++), "reportType", "1", "tenantId", "c2", "createdBy", li.id, "userName", li.name,
                "createdTime", now(), "work", "走访北辰物流，洽谈仓储合作", "urgencyLevel", "1", "workTypeNameList", "拜访",
                "reportApproverVOList", new ArrayList<>(Arrays.asList(map("approverId", zhang.id, "approverName", zhang.name, "readFlag", 0, "reportType", "1"))),
                "approverCount", "1", "readCount", "0", "commentCount", "0",
                "reportWorkAutoVOList", workAuto(liLogin, periodStart("1"), follows, leads, customers, partners)));
        b.on("POST", "report/app/report/mine", r -> crm(s, logins, r, login -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> report : reports) {
                if (login.tenant.id.equals(report.get("tenantId")) && login.user.id.equals(report.get("createdBy"))) out.add(report);
            }
            return ok(map("data", page(out, r)));
        }));
        b.on("GET", "report/app/report/getUsersLast", r -> crm(s, logins, r, login -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> report : reports) {
                if (!login.tenant.id.equals(report.get("tenantId")) || !login.user.id.equals(report.get("createdBy"))) continue;
                for (Object a : (List<?>) report.get("reportApproverVOList")) {
                    Map<?, ?> approver = (Map<?, ?>) a;
                    out.add(map("id", approver.get("approverId"), "userName", approver.get("approverName"), "avatar", approver.get("approverAvatar")));
                }
                break;
            }
            return ok(out);
        }));

        // Schedules of a user: saved as the new-schedule page sends them, listed by day.
        List<Map<String, Object>> schedules = new ArrayList<>();
        // The clock-ins taken for a schedule (from its details page), each with the schedule's id.
        List<Map<String, Object>> scheduleSigns = new ArrayList<>();
        // Seeded (values chosen here): 张三's two trips of today, a visit and a dinner, as the new-schedule page saves them.
        String seedDay = now().substring(0, 10);
        schedules.add(map("id", "S" + (SEQ[0]++), "userId", zhang.id, "scheduleType", "1", "startTime", seedDay + " 10:00:00", "endTime", seedDay + " 11:00:00",
                "scheduleDesc", "拜访青禾食品，洽谈年度订货", "address", "上海市徐汇区虹桥路1号", "latitude", "31.2259", "longitude", "121.4408"));
        schedules.add(map("id", "S" + (SEQ[0]++), "userId", zhang.id, "scheduleType", "2", "startTime", seedDay + " 18:00:00", "endTime", seedDay + " 20:00:00",
                "scheduleDesc", "宴请蓝海航运采购部", "address", "上海市静安区南京西路1000号", "latitude", "31.2304", "longitude", "121.4737"));
        // The dashboard's statistics, of the owners picked (none: the whole company) in the time asked: the new
        // records (leads, customers, contacts, partners, opportunities, contracts), the follow-ups by type
        // (records followed / times), the opportunities' amount and stage shares, the leads turned into
        // customers, the shares of the leads' sources and the customers' levels and trades (values the
        // records hold, else unclassified), the team's places and trips planned (teamDistributionType /
        // teamTripType 2: schedules out of the office) or made (1: clock-ins), and the contracts' amounts
        // by owner for this week, month, quarter and the time asked.
        b.on("POST", "general/app/totalStatistics/totalStatistics", r -> crm(s, logins, r, login -> {
            List<String> owners = new ArrayList<>();
            JsonElement ids = json(r, "userIds");
            if (ids != null && ids.isJsonArray()) for (JsonElement id : ids.getAsJsonArray()) owners.add(id.getAsString());
            List<String> people = new ArrayList<>(owners);
            if (people.isEmpty()) for (Store.User u : colleagues(s, login, null)) people.add(u.id);
            String from = r.json == null || str(r.json, "startTime") == null ? "" : str(r.json, "startTime");
            String to = r.json == null || str(r.json, "endTime") == null ? "9999" : str(r.json, "endTime");
            java.util.function.Predicate<Map<String, Object>> picked = rec -> (owners.isEmpty() || owners.contains(rec.get("principalBy")))
                    && within(rec.get("createdTime"), from, to);
            int[] n = new int[6];
            Kind[] kinds = {leads, customers, contacts, partners, business, contracts};
            for (int i = 0; i < kinds.length; i++) for (Map<String, Object> rec : kinds[i].list(login, null)) if (picked.test(rec)) n[i]++;
            List<Map<String, Object>> followed = new ArrayList<>();
            for (String type : new String[]{"visit", "phone", "fete", "gift"}) {
                List<Object> times = new ArrayList<>();
                for (Map<String, Object> f : follows) {
                    if (login.tenant.id.equals(f.get("tenantId")) && people.contains(f.get("createdBy")) && type.equals(f.get("followType"))
                            && within(f.get("createdTime"), from, to)) times.add(f.get("businessId"));
                }
                followed.add(map("type", type, "num", new java.util.HashSet<>(times).size(), "times", times.size()));
            }
            double amount = 0;
            int[] atStage = new int[STAGES.length + 2];
            List<Map<String, Object>> deals = new ArrayList<>();
            for (Map<String, Object> rec : business.list(login, null)) if (picked.test(rec)) deals.add(rec);
            for (Map<String, Object> rec : deals) {
                amount += number(values(rec).get("business_money_code"));
                atStage["1".equals(finish(rec)) ? STAGES.length : "2".equals(finish(rec)) ? STAGES.length + 1 : stage(rec)]++;
            }
            List<Map<String, Object>> stages = new ArrayList<>();
            for (int i = 0; i < atStage.length; i++) {
                stages.add(map("stageName", i < STAGES.length ? STAGES[i][0] : i == STAGES.length ? "赢单" : "输单",
                        "rate", String.valueOf(deals.isEmpty() ? 0 : Math.round(atStage[i] * 100.0 / deals.size())), "completeState", i >= STAGES.length));
            }
            List<Map<String, Object>> newLeads = new ArrayList<>(), newCustomers = new ArrayList<>();
            for (Map<String, Object> rec : leads.list(login, null)) if (picked.test(rec)) newLeads.add(rec);
            for (Map<String, Object> rec : customers.list(login, null)) if (picked.test(rec)) newCustomers.add(rec);
            int turned = 0;
            for (Map<String, Object> rec : newLeads) if ("3".equals(rec.get("status"))) turned++;
            // The team's trips: each a person's schedule out of the office (its type) or clock-in (a schedule's
            // type, or 外勤打卡), with the place it was at.
            boolean made = "1".equals(r.param("teamTripType")), madePlaces = "1".equals(r.param("teamDistributionType"));
            List<Map<String, Object>> planned = trips(schedules, scheduleSigns, signs, false, people, from, to),
                    done = trips(schedules, scheduleSigns, signs, true, people, from, to);
            List<Map<String, Object>> trips = made ? done : planned;
            Map<String, Map<String, Object>> points = new LinkedHashMap<>();
            for (Map<String, Object> t : madePlaces ? done : planned) {
                if (t.get("latitude") == null || t.get("longitude") == null) continue;
                Map<String, Object> point = points.computeIfAbsent(String.valueOf(t.get("address")), k -> map("addressName", k,
                        "latitude", String.valueOf(t.get("latitude")), "longitude", String.valueOf(t.get("longitude")), "count", 0));
                point.put("count", (Integer) point.get("count") + 1);
            }
            java.util.Set<Object> travellers = new java.util.HashSet<>();
            for (Map<String, Object> t : trips) travellers.add(t.get("userId"));
            List<Map<String, Object>> subTypes = new ArrayList<>();
            for (Map<String, Object> share : shares(trips, "subTypeName")) {
                share.put("subType", trips.stream().filter(t -> Objects.equals(t.get("subTypeName"), share.get("subTypeName"))).findFirst().get().get("subType"));
                subTypes.add(share);
            }
            java.time.LocalDate today = java.time.LocalDate.now();
            String week = today.with(java.time.DayOfWeek.MONDAY) + " 00:00:00", month = today.withDayOfMonth(1) + " 00:00:00";
            String quarter = today.withMonth((today.getMonthValue() - 1) / 3 * 3 + 1).withDayOfMonth(1) + " 00:00:00";
            Map<String, Object> ranking = map("weeklyRanking", ranking(contracts, login, people, week, "9999"),
                    "monthlyRanking", ranking(contracts, login, people, month, "9999"), "quarterlyRanking", ranking(contracts, login, people, quarter, "9999"),
                    "allRanking", ranking(contracts, login, people, from, to));
            Map<String, Object> sales = map("newCluesCount", n[0], "newCustomerCount", n[1], "newContactCount", n[2], "newPartnerCount", n[3],
                    "newBusinessCount", n[4], "newContractCount", n[5], "salePresentationOne", followed,
                    "businessAmount", map("amountTotal", String.format(java.util.Locale.ROOT, "%.2f", amount), "stageStatisticsVOList", stages));
            return ok(map("UPDATETIME", now().substring(11, 16), "STATISTICALANALYSES", map("salesPresentation", sales,
                    "clueTransformed", map("count", newLeads.size(), "customerConversionCount", turned),
                    "clueSourse", renamed(shares(values(newLeads, "clues_source"), "v"), "source"),
                    "countCustomerLevel", renamed(shares(values(newCustomers, "customer_level"), "v"), "level"),
                    "countCustomerTrade", renamed(shares(values(newCustomers, "customer_trade"), "v"), "trade"),
                    "teamMemberDistribution", map("type", madePlaces ? 1 : 2, "points", new ArrayList<>(points.values())),
                    "teamCountByType", map("userCount", travellers.size(), "travelCount", trips.size(), "subTypes", subTypes),
                    "contractMontyRanking", Arrays.asList(ranking))));
        }));
        // 团队分布 (teamRoute): the dashboard's trips of the kind asked (type 2 planned, 1 made), as people, rows (paged,
        // newest first) and a row's record: a schedule (recordType 4) or a field clock-in (1, 拜访).
        b.on("POST", "work/app/teamRoute/listUserCount", r -> crm(s, logins, r, login -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : routes(s, login, r, schedules, scheduleSigns, signs)) {
                Store.User u = colleague(s, login, (String) t.get("userId"));
                if (u != null && out.stream().noneMatch(m -> u.id.equals(m.get("userId")))) out.add(map("userId", u.id, "userName", u.name, "avatar", ""));
            }
            return ok(out);
        }));
        b.on("POST", "work/app/teamRoute/listRecordByPage", r -> crm(s, logins, r, login -> {
            List<Map<String, Object>> rows = routes(s, login, r, schedules, scheduleSigns, signs);
            for (Map<String, Object> row : rows) {
                Store.User u = colleague(s, login, (String) row.get("userId"));
                row.putAll(map("userName", u == null ? null : u.name, "avatar", "", "departmentName", login.tenant.name));
            }
            return ok(map("data", page(rows, r), "total", String.valueOf(rows.size())));
        }));
        // The trip types of the filter: 全部 (subType ""), the schedule types out of the office, and for trips made 外勤打卡.
        b.on("GET", "work/app/teamRoute/listSubType/*", r -> crm(s, logins, r, login -> {
            List<Map<String, Object>> out = new ArrayList<>(Arrays.asList(map("name", "全部", "subType", "")));
            for (int i = 0; i < 4; i++) out.add(map("name", SCHEDULE_TYPES[i], "subType", String.valueOf(i)));
            if (r.path.endsWith("/1")) out.add(map("name", "外勤打卡", "subType", "sign"));
            return ok(out);
        }));
        // 出行地点's choices: the provinces with their cities and districts.
        b.on("GET", "general/address/getAddress", r -> crm(s, logins, r, login -> ok(AREAS)));
        b.on("POST", "work/app/teamRoute/getRecordDetail", r -> crm(s, logins, r, login -> {
            boolean field = "1".equals(r.param("recordType"));
            Map<String, Object> rec = (field ? signs : schedules).stream().filter(x -> String.valueOf(x.get("id")).equals(r.param("recordId"))).findFirst().orElse(null);
            Store.User u = colleague(s, login, r.param("userId"));
            if (rec == null || u == null) return fail(FAIL, "行程不存在");
            List<Map<String, Object>> fields = new ArrayList<>();
            fields.add(map("fieldName", "类型", "fieldValue", field ? "外勤打卡" : trip(rec, rec).get("subTypeName"), "itemType", 0));
            fields.add(map("fieldName", "时间", "fieldValue", field ? clock(rec.get("createdTime")) : clock(rec.get("startTime")) + " 至 " + clock(rec.get("endTime")), "itemType", 1));
            if (!field) fields.add(map("fieldName", "内容", "fieldValue", rec.get("scheduleDesc"), "itemType", 2));
            fields.add(map("fieldName", "地点", "fieldValue", rec.get("address"), "itemType", 2));
            Object pics = rec.get("imageUrl") instanceof List ? String.join(",", (List<String>) rec.get("imageUrl")) : rec.get("imageUrl");
            if (pics != null && !pics.toString().isEmpty()) fields.add(map("fieldName", "图片", "fieldValue", pics, "itemType", 3));
            if (!field) fields.add(map("fieldName", "日程", "itemType", 5));
            return ok(map("userId", u.id, "userName", u.name, "avatar", "", "recordType", field ? 1 : 4, "recordId", rec.get("id"),
                    "departmentName", login.tenant.name, "recordFields", fields));
        }));
        b.on("POST", "work/app/workfollowschedule/saveSchedule", r -> crm(s, logins, r, login -> {
            for (JsonElement e : bodyList(r)) {
                Map<String, Object> item = Backend.GSON.fromJson(e, Map.class);
                if (day(item.get("startTime")) == null) return fail(FAIL, "日程开始时间不能为空");
                item.put("id", "S" + (SEQ[0]++));
                item.put("userId", login.user.id);
                schedules.add(item);
            }
            return ok(null);
        }));
        b.on("POST", "work/app/workfollowschedule/getFollowScheduleList", r -> crm(s, logins, r, login -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> item : schedules) {
                String from = day(item.get("startTime"));
                String to = day(item.get("endTime")) == null ? from : day(item.get("endTime"));
                if (item.get("userId").equals(r.param("id")) && from.compareTo(r.param("date")) <= 0 && to.compareTo(r.param("date")) >= 0) {
                    Map<String, Object> row = new LinkedHashMap<>(item);
                    row.put("signCount", String.valueOf(scheduleSigns.stream().filter(g -> item.get("id").equals(g.get("scheduleId"))).count()));
                    out.add(row);
                }
            }
            return ok(out);
        }));
        // The days between beginDate and endDate on which the user has a schedule (the calendar's marks).
        b.on("POST", "work/app/workfollowschedule/getFollowScheduleGroupByDate", r -> crm(s, logins, r, login -> {
            java.util.TreeSet<String> days = new java.util.TreeSet<>();
            for (Map<String, Object> item : schedules) {
                if (!login.user.id.equals(item.get("userId"))) continue;
                java.time.LocalDate d = java.time.LocalDate.parse(day(item.get("startTime")));
                java.time.LocalDate to = java.time.LocalDate.parse(day(item.get("endTime")) == null ? d.toString() : day(item.get("endTime")));
                for (; !d.isAfter(to); d = d.plusDays(1)) {
                    if (d.toString().compareTo(r.param("beginDate")) >= 0 && d.toString().compareTo(r.param("endDate")) <= 0) days.add(d.toString());
                }
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (String d : days) {
                out.add(map("year", Integer.parseInt(d.substring(0, 4)), "month", Integer.parseInt(d.substring(5, 7)), "isDay", Integer.parseInt(d.substring(8))));
            }
            return ok(map("scheduleDates", out));
        }));

        // Whether a phone number is a user's account: success when it is, 10003 when not (a number free to bind).
        b.on("GET", "company/sys/app/checkTelephone", r ->
                s.users.containsKey(r.param("telephone")) ? ok(null) : fail(10003, "账号不存在"));

        // A company's registration record, by its name (keyword): the platform's company of that name, its
        // key and its legal representative (the first of its members), of type 0 (公司); the status "存续" is chosen here.
        b.on("GET", "general/app/find/company/info", r -> crm(s, logins, r, login -> {
            for (Store.Company c : s.companies.values()) {
                if (!c.name.equals(r.param("keyword"))) continue;
                String oper = null;
                for (Store.User u : s.users.values()) {
                    if (oper == null && u.companies.contains(c)) oper = u.name;
                }
                return ok(map("id", c.id, "KeyNo", c.id, "Name", c.name, "OperName", oper, "Status", "存续", "EntType", "0"));
            }
            return fail(FAIL, "未查询到该企业的工商信息");
        }));

        // The daily report's work types: the follow-up types (the dictionary above), none ticked.
        b.on("GET", "report/app/report/workType/get", r -> crm(s, logins, r, login -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> type : dict(dicts, "followType")) {
                out.add(map("id", type.get("id"), "typeName", type.get("name"), "isSelect", false));
            }
            return ok(out);
        }));

        // A user's collection: schedules (bussinessType 1, by id) and follow-up records (2), newest first; the
        // list is searched by name in the item's text and paged.
        List<Map<String, Object>> collects = new ArrayList<>();
        b.on("POST", "company/app/bussiness/collect/add", r -> crm(s, logins, r, login -> {
            String type = r.param("bussinessType");
            Map<String, Object> item = null;
            for (Map<String, Object> one : "1".equals(type) ? schedules : "2".equals(type) ? follows : new ArrayList<Map<String, Object>>()) {
                if (String.valueOf(one.get("id")).equals(r.param("id"))) item = one;
            }
            if (item == null) return fail(FAIL, "收藏对象不存在");
            collects.removeIf(c -> login.user.id.equals(c.get("userId")) && r.param("id").equals(c.get("businessId")));
            collects.add(0, map("id", "K" + (SEQ[0]++), "businessId", r.param("id"), "bussinessType", Integer.parseInt(type),
                    "bussinessTypeName", "1".equals(type) ? "日程" : "跟进记录", "businessText", "1".equals(type) ? item.get("scheduleDesc") : item.get("content"),
                    "userName", login.user.name, "userId", login.user.id, "collectDate", now()));
            return ok(r.param("id"));
        }));
        b.on("POST", "company/app/bussiness/collect/delete", r -> crm(s, logins, r, login -> {
            collects.removeIf(c -> login.user.id.equals(c.get("userId")) && String.valueOf(r.param("id")).equals(c.get("businessId")));
            return ok(r.param("id"));
        }));
        // The collection page deletes by the collected row's id (or its object's id) in the path.
        b.on("GET", "company/app/bussiness/collect/delete/*", r -> crm(s, logins, r, login -> {
            String id = r.path.substring(r.path.lastIndexOf('/') + 1);
            collects.removeIf(c -> login.user.id.equals(c.get("userId")) && (id.equals(c.get("id")) || id.equals(c.get("businessId"))));
            return ok(id);
        }));
        b.on("GET", "company/app/bussiness/collect/selectList", r -> crm(s, logins, r, login -> {
            List<Map<String, Object>> out = new ArrayList<>();
            String name = r.param("name");
            for (Map<String, Object> c : collects) {
                if (!login.user.id.equals(c.get("userId"))) continue;
                if (name != null && !String.valueOf(c.get("businessText")).contains(name)) continue;
                out.add(c);
            }
            return ok(map("data", page(out, r)));
        }));
        // A schedule as saved, and whether the user has it in the collection.
        b.on("GET", "work/app/workfollowschedule/info/*", r -> crm(s, logins, r, login -> {
            String id = r.path.substring(r.path.lastIndexOf('/') + 1);
            for (Map<String, Object> item : schedules) {
                if (!id.equals(item.get("id"))) continue;
                Map<String, Object> out = new LinkedHashMap<>(item);
                out.put("isCollected", collects.stream().anyMatch(c -> login.user.id.equals(c.get("userId")) && id.equals(c.get("businessId"))));
                return ok(out);
            }
            return fail(FAIL, "日程不存在");
        }));
        schedules(b, logins, schedules, scheduleSigns, collects);
    }

    /** A schedule's clock-ins (listed and deleted by id), a schedule's edit and its deletion (with its clock-ins and collections). */
    static void schedules(Backend b, Map<String, CrmLogin> logins, List<Map<String, Object>> schedules,
                          List<Map<String, Object>> signs, List<Map<String, Object>> collects) {
        Store s = b.store;
        b.on("POST", "work/app/followScheduleSign/scheduleSgin", r -> crm(s, logins, r, login -> {
            if (schedules.stream().noneMatch(x -> String.valueOf(x.get("id")).equals(r.param("scheduleId")))) return fail(FAIL, "日程不存在");
            Map<String, Object> sign = map("id", "Q" + (SEQ[0]++), "scheduleId", r.param("scheduleId"), "userId", login.user.id, "userName", login.user.name);
            for (String k : new String[]{"address", "imageUrl", "latitude", "longitude", "createdTime"}) sign.put(k, r.param(k));
            signs.add(sign);
            return ok(sign.get("id"));
        }));
        b.on("GET", "work/app/followScheduleSign/ScheduleSignList/*", r -> crm(s, logins, r, login -> {
            String id = r.path.substring(r.path.lastIndexOf('/') + 1);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> sign : signs) if (id.equals(sign.get("scheduleId"))) out.add(sign);
            return ok(out);
        }));
        b.on("DELETE", "work/app/followScheduleSign/delScheduleSign/*", r -> crm(s, logins, r, login -> {
            String id = r.path.substring(r.path.lastIndexOf('/') + 1);
            return signs.removeIf(g -> id.equals(g.get("id")) && login.user.id.equals(g.get("userId"))) ? ok(null) : fail(FAIL, "打卡记录不存在");
        }));
        b.on("DELETE", "work/app/workfollowschedule/delFollowSchedule/*", r -> crm(s, logins, r, login -> {
            String id = r.path.substring(r.path.lastIndexOf('/') + 1);
            if (!schedules.removeIf(x -> id.equals(x.get("id")) && login.user.id.equals(x.get("userId")))) return fail(FAIL, "日程不存在");
            signs.removeIf(g -> id.equals(g.get("scheduleId")));
            collects.removeIf(c -> id.equals(c.get("businessId")));
            return ok(null);
        }));
        b.on("POST", "work/app/workfollowschedule/updateFollowScheduleById", r -> crm(s, logins, r, login -> {
            for (Map<String, Object> item : schedules) {
                if (!String.valueOf(item.get("id")).equals(r.param("id")) || !login.user.id.equals(item.get("userId"))) continue;
                if (day(r.param("startTime")) == null) return fail(FAIL, "日程开始时间不能为空");
                Map<String, Object> edit = Backend.GSON.fromJson(r.json, Map.class);
                edit.remove("userId");
                item.putAll(edit);
                return ok(null);
            }
            return fail(FAIL, "日程不存在");
        }));
    }

    /** An opportunity's sales stages (name, win rate, requirement) and the reasons a lost one gives, chosen here. */
    static final String[][] STAGES = {{"初步接洽", "10%", "了解客户需求"}, {"需求确认", "30%", "确认需求与预算"},
            {"方案报价", "60%", "提交方案与报价"}, {"谈判审核", "80%", "商定合同条款"}};
    static final String[] LOST_REASONS = {"价格过高", "选择了竞品", "需求取消"};

    static int stage(Map<String, Object> rec) {
        return (Integer) rec.getOrDefault("stage", 0);
    }

    /** 0 open, 1 won, 2 lost. */
    static String finish(Map<String, Object> rec) {
        return (String) rec.getOrDefault("finishStatus", "0");
    }

    static String stageName(Map<String, Object> rec) {
        String finish = finish(rec);
        return "1".equals(finish) ? "赢单" : "2".equals(finish) ? "输单" : STAGES[stage(rec)][0];
    }

    /** Whole days since the opportunity entered its stage (or was made). */
    static String remainDay(Map<String, Object> rec) {
        try {
            Object since = rec.getOrDefault("stageTime", rec.get("createdTime"));
            long ms = new Date().getTime() - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(String.valueOf(since)).getTime();
            return String.valueOf(ms / 86_400_000L);
        } catch (java.text.ParseException e) {
            return "0";
        }
    }

    /** The menu rights of a CRM user (every right of the CRM's menus). */
    static final List<String> RIGHTS = Arrays.asList(("clues clues/index clues/pool clues:add clues:editor clues:duplicate"
            + " clues:shard:changePrincipal clues:shard:invalid clues:transformCluesPool clues:fp clues:rl"
            + " clues:conversion clues/details/index customer customer/index customer/pool customer:add customer:duplicate"
            + " customer:editor customer:shard:changePrincipal customer/details/index customer/details/info contact contact/index contact:add"
            + " contact:editor contact:duplicate contact/details/index business business/details/index business:add business:editor"
            + " contract contract/details/index contract:add contract:editor partner partner/details/index"
            + " partner:add partner:shard:update partner:duplicate partner/details/info follow follow:add follow:del report report/index report/my"
            + " clues/details/team clues:shard:editMember customer/details/team customer:shard:editMember contact/details/team"
            + " contact:shard:editorNumber partner/details/team partner:shard:editMember business/details/team business:editMenmber"
            + " customer:shard:transferPool customer:rl customer:fp customer:connectcontract customer:cluesConverteList"
            + " contract/details/team contract:editMember").split(" "));

    /** The CRM's menus by group (title, then menu number and name pairs), as the home offers them. */
    // Each group's key: the app names "customer" 客户 (and "partner"); it shows any other as 其它.
    static final String[][] MENUS = {
            {"customer", "clues/index", "线索", "customer/index", "客户", "contact/index", "联系人", "business", "商机", "contract", "合同",
                    "partner", "伙伴", "clues/pool", "线索池", "customer/pool", "公海"},
            {"办公", "sxfollow", "写跟进", "schedule", "日程", "contact/bizcard", "名片夹", "addressBook", "通讯录", "collect", "收藏", "msgControlMenuNo", "消息"}};

    static String menuName(String menuNo) {
        for (String[] group : MENUS) {
            for (int i = 1; i < group.length; i += 2) if (group[i].equals(menuNo)) return group[i + 1];
        }
        return null;
    }

    /** A menu as the home's function lists read it: its number is also its id. */
    static Map<String, Object> menu(String menuNo, boolean shortcut, int sort) {
        return map("id", menuNo, "menuNo", menuNo, "name", menuName(menuNo), "icon", "", "appShrotFlag", shortcut, "sort", sort, "itemType", 1);
    }

    /** One kind of CRM record: its form (field code, label; "*" marks a required one) and records. */
    static final class Kind {
        final List<Map<String, Object>> form = new ArrayList<>();
        final Map<String, Map<String, Object>> records = new LinkedHashMap<>();

        Kind(String... fields) {
            for (String f : fields) {
                // code=label, "*" before the label marks a required field, "#type" after it a field
                // type other than text (11: attachments).
                String[] parts = f.split("[=#]");
                Map<String, Object> field = new LinkedHashMap<>();
                field.put("id", parts[0]);
                field.put("code", parts[0]);
                field.put("name", parts[1].replace("*", ""));
                field.put("type", parts.length > 2 ? Integer.parseInt(parts[2]) : 1);
                field.put("readWriteAuth", "1");
                field.put("isRequired", parts[1].startsWith("*") ? 1 : 0);
                form.add(field);
            }
        }

        /** A new record of the tenant, with the values of a list of {code, content}. */
        Map<String, Object> add(CrmLogin login, String status, JsonElement values) {
            Map<String, Object> rec = new LinkedHashMap<>();
            rec.put("id", "R" + (SEQ[0]++));
            rec.put("tenantId", login.tenant.id);
            rec.put("status", status);
            rec.put("principalBy", login.user.id);
            rec.put("principalName", login.user.name);
            rec.put("createdName", login.user.name);
            rec.put("createdTime", now());
            rec.put("values", new LinkedHashMap<String, String>());
            set(rec, values);
            records.put((String) rec.get("id"), rec);
            return rec;
        }

        /** The tenant's record, or null. */
        Map<String, Object> get(CrmLogin login, String id) {
            Map<String, Object> rec = id == null ? null : records.get(id);
            return rec != null && login.tenant.id.equals(rec.get("tenantId")) ? rec : null;
        }

        /** The tenant's records whose status is one of statuses (all with none) and whose values hold keyword. */
        List<Map<String, Object>> list(CrmLogin login, String keyword, String... statuses) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> rec : records.values()) {
                if (!login.tenant.id.equals(rec.get("tenantId"))) continue;
                if (statuses.length > 0 && !Arrays.asList(statuses).contains(rec.get("status"))) continue;
                if (keyword != null && !keyword.isEmpty() && !values(rec).toString().contains(keyword)) continue;
                out.add(0, rec);
            }
            return out;
        }

        /** The form with the record's values, as the details and edit pages read it. */
        List<Map<String, Object>> fields(Map<String, Object> rec) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> field : form) {
                Map<String, Object> f = new LinkedHashMap<>(field);
                f.put("fieldName", field.get("name"));
                f.put("fieldValue", values(rec).get(field.get("code")));
                f.put("content", values(rec).get(field.get("code")));
                out.add(f);
            }
            return out;
        }
    }

    static final int[] SEQ = {1000};

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    @SuppressWarnings("unchecked")
    static Map<String, String> values(Map<String, Object> rec) {
        return (Map<String, String>) rec.get("values");
    }

    /** Takes the values of a list of {code, content} into the record. */
    static void set(Map<String, Object> rec, JsonElement values) {
        if (values == null || !values.isJsonArray()) return;
        for (JsonElement e : values.getAsJsonArray()) {
            JsonObject v = e.getAsJsonObject();
            if (v.has("code") && v.has("content") && !v.get("content").isJsonNull()) {
                values(rec).put(v.get("code").getAsString(), v.get("content").getAsString());
            }
        }
        rec.put("updatedTime", now());
    }

    /** The day (yyyy-MM-dd) of a time given as milliseconds or as a "yyyy-MM-dd ..." text, or null. */
    static String day(Object time) {
        if (time == null || time.toString().isEmpty()) return null;
        String t = time instanceof Number ? String.valueOf(((Number) time).longValue()) : time.toString();
        if (t.matches("\\d{9,}")) return new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(t)));
        return t.length() >= 10 ? t.substring(0, 10) : null;
    }

    /** Relates the customers of ids to the partner, or no longer (add false). */
    static void relate(Kind customers, CrmLogin login, JsonElement ids, String partner, boolean add) {
        for (JsonElement id : ids.getAsJsonArray()) {
            Map<String, Object> rec = customers.get(login, id.getAsString());
            if (rec == null) continue;
            @SuppressWarnings("unchecked") List<String> of = (List<String>) rec.computeIfAbsent("partnerIds", k -> new ArrayList<String>());
            of.remove(partner);
            if (add) of.add(partner);
        }
    }

    /** The first moment (yyyy-MM-dd HH:mm:ss) of this month (reportType 3), this week (2) or today. */
    /**
     * The user's work since from, as the report page sums it up: follow-ups by type, new leads,
     * customers and partners, with their ids; the same again "with subordinates" (includeSubFlag 1),
     * as the stand-in keeps no subordinates.
     */
    static List<Map<String, Object>> workAuto(CrmLogin login, String from, List<Map<String, Object>> follows, Kind leads, Kind customers, Kind partners) {
        Map<String, Object> counts = new LinkedHashMap<>();
        String[][] types = {{"visit", "visitCount"}, {"phone", "telCount"}, {"fete", "dineCount"}, {"gift", "giftCount"}};
        for (String[] t : types) {
            List<Object> ids = new ArrayList<>();
            for (Map<String, Object> f : follows) {
                if (login.tenant.id.equals(f.get("tenantId")) && login.user.id.equals(f.get("createdBy"))
                        && t[0].equals(f.get("followType")) && ((String) f.get("createdTime")).compareTo(from) >= 0) ids.add(f.get("id"));
            }
            counts.put(t[1], ids.size());
            counts.put(t[1] + "Detail", ids);
        }
        Object[][] kinds = {{leads, "clueCount"}, {customers, "cutomerCount"}, {partners, "partnerCount"}};
        for (Object[] k : kinds) {
            List<Object> ids = new ArrayList<>();
            for (Map<String, Object> rec : ((Kind) k[0]).list(login, null)) {
                if (login.user.id.equals(rec.get("principalBy")) && ((String) rec.get("createdTime")).compareTo(from) >= 0) ids.add(rec.get("id"));
            }
            counts.put((String) k[1], ids.size());
            counts.put(k[1] + "Detail", ids);
        }
        Map<String, Object> mine = new LinkedHashMap<>(counts);
        mine.put("includeSubFlag", 0);
        Map<String, Object> withSubordinates = new LinkedHashMap<>(counts);
        withSubordinates.put("includeSubFlag", 1);
        return Arrays.asList(mine, withSubordinates);
    }

    static String periodStart(String reportType) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        if ("3".equals(reportType)) c.set(java.util.Calendar.DAY_OF_MONTH, 1);
        c.setFirstDayOfWeek(java.util.Calendar.MONDAY);
        if ("2".equals(reportType)) c.set(java.util.Calendar.DAY_OF_WEEK, java.util.Calendar.MONDAY);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()) + " 00:00:00";
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The page pageNum (from 1) of pageSize items. */
    static <T> List<T> page(List<T> all, Backend.Request r) {
        int num = r.param("pageNum") == null ? 1 : Integer.parseInt(r.param("pageNum"));
        int size = r.param("pageSize") == null ? 20 : Integer.parseInt(r.param("pageSize"));
        int from = Math.min(all.size(), (num - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static JsonArray bodyList(Backend.Request r) {
        return JsonParser.parseString(r.body).getAsJsonArray();
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    static JsonElement json(Backend.Request r, String name) {
        return r.json == null ? null : r.json.get(name);
    }

    /** The user has opened the record (the pools' cards mark what the user has not opened). */
    @SuppressWarnings("unchecked")
    private static void read(Map<String, Object> rec, CrmLogin login) {
        List<String> readers = (List<String>) rec.computeIfAbsent("readers", k -> new ArrayList<String>());
        if (!readers.contains(login.user.id)) readers.add(login.user.id);
    }

    /** Whether the time (a "yyyy-MM-dd HH:mm:ss" text or epoch milliseconds) falls from from to to. */
    static boolean within(Object time, String from, String to) {
        if (time == null) return false;
        String t = time instanceof Number || time.toString().matches("\\d{9,}")
                ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(new java.math.BigDecimal(time.toString()).longValue())) : time.toString();
        return t.compareTo(from) >= 0 && t.compareTo(to) <= 0;
    }

    /** The amount a text holds, 0 for none. */
    static double number(String text) {
        try {
            return text == null ? 0 : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The schedule types of the new-schedule page, by their index (4: in the office, no trip). */
    static final String[] SCHEDULE_TYPES = {"电话", "拜访", "宴请", "其他", "在公司无外出"};

    /** The areas' names by code, and the areas (values chosen here): provinces (addrLevel 1), their cities (2) and districts (3). */
    static final Map<String, String> AREA_NAMES = new HashMap<>();
    static final List<Map<String, Object>> AREAS = Arrays.asList(
            area(1, 310000, "上海市", area(2, 310100, "上海市", area(3, 310104, "徐汇区"), area(3, 310105, "长宁区"), area(3, 310106, "静安区"))),
            area(1, 110000, "北京市", area(2, 110100, "北京市", area(3, 110101, "东城区"), area(3, 110102, "西城区"), area(3, 110105, "朝阳区"))),
            area(1, 330000, "浙江省", area(2, 330100, "杭州市", area(3, 330102, "上城区"), area(3, 330106, "西湖区")), area(2, 330200, "宁波市", area(3, 330203, "海曙区"))));

    @SafeVarargs
    static Map<String, Object> area(int level, int code, String name, Map<String, Object>... children) {
        AREA_NAMES.put(String.valueOf(code), name);
        for (Map<String, Object> child : children) child.put("pAddrCode", code);
        return map("code", code, "addrLevel", level, "address", name, "childrens", children.length == 0 ? null : Arrays.asList(children));
    }

    /** The address lies in one of the areas (each a province, city and district code, the finer ones optional): it names each of an area's places. */
    static boolean inAreas(Object address, JsonArray areas) {
        for (JsonElement a : areas) {
            boolean in = address != null;
            for (String level : new String[]{"provinceCode", "cityCode", "areaCode"}) {
                String code = str(a.getAsJsonObject(), level);
                if (code != null) in = in && AREA_NAMES.containsKey(code) && address.toString().contains(AREA_NAMES.get(code));
            }
            if (in) return true;
        }
        return false;
    }

    /**
     * A trip of the dashboard: the person and type of the schedule (none: a field clock-in), the place and time of
     * where, and its record (the schedule, recordType 4, or the field clock-in, 1).
     */
    static Map<String, Object> trip(Map<String, Object> schedule, Map<String, Object> where) {
        String type = schedule.get("scheduleType") == null ? null : String.valueOf(schedule.get("scheduleType")).replaceAll("\\.0$", "");
        boolean known = type != null && type.matches("[0-3]");
        return map("userId", where.containsKey("userId") ? where.get("userId") : schedule.get("userId"), "subType", type == null ? "sign" : type,
                "subTypeName", type == null ? "外勤打卡" : known ? SCHEDULE_TYPES[Integer.parseInt(type)] : null,
                "address", where.get("address"), "latitude", where.get("latitude"), "longitude", where.get("longitude"),
                "recordId", schedule.get("id") == null ? where.get("id") : schedule.get("id"), "recordType", schedule.get("id") == null ? 1 : 4,
                "travelTime", clock(where == schedule ? schedule.get("startTime") : where.get("createdTime")));
    }

    /** The team's trips by the people from from to to: made (clock-ins on schedules, field clock-ins) or planned (schedules out of the office). */
    static List<Map<String, Object>> trips(List<Map<String, Object>> schedules, List<Map<String, Object>> scheduleSigns,
            List<Map<String, Object>> signs, boolean made, List<String> people, String from, String to) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (!made) {
            for (Map<String, Object> item : schedules) {
                if (people.contains(item.get("userId")) && !"4".equals(String.valueOf(item.get("scheduleType"))) && within(item.get("startTime"), from, to)) {
                    out.add(trip(item, item));
                }
            }
            return out;
        }
        for (Map<String, Object> sign : scheduleSigns) {
            Map<String, Object> item = schedules.stream().filter(x -> String.valueOf(x.get("id")).equals(sign.get("scheduleId"))).findFirst().orElse(null);
            if (item != null && people.contains(sign.get("userId")) && within(sign.get("createdTime"), from, to)) out.add(trip(item, sign));
        }
        for (Map<String, Object> sign : signs) {
            if (people.contains(sign.get("userId")) && within(sign.get("createdTime"), from, to)) out.add(trip(map("userId", sign.get("userId")), sign));
        }
        return out;
    }

    /** 团队分布's trips: of the kind (type), types (subTypes; none or "" all), people (userIds; none all) and areas (addressCodes; none all) asked, from startTime to endTime, newest first. */
    static List<Map<String, Object>> routes(Store s, CrmLogin login, Backend.Request r, List<Map<String, Object>> schedules,
            List<Map<String, Object>> scheduleSigns, List<Map<String, Object>> signs) {
        List<String> people = new ArrayList<>(), types = new ArrayList<>();
        JsonElement ids = json(r, "userIds"), subTypes = json(r, "subTypes"), areas = json(r, "addressCodes");
        if (ids != null && ids.isJsonArray()) for (JsonElement id : ids.getAsJsonArray()) people.add(id.getAsString());
        if (people.isEmpty()) for (Store.User u : colleagues(s, login, null)) people.add(u.id);
        if (subTypes != null && subTypes.isJsonArray()) for (JsonElement t : subTypes.getAsJsonArray()) types.add(t.getAsString());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : trips(schedules, scheduleSigns, signs, "1".equals(r.param("type")), people,
                r.param("startTime") == null ? "" : r.param("startTime"), r.param("endTime") == null ? "9999" : r.param("endTime"))) {
            if ((types.isEmpty() || types.contains("") || types.contains(t.get("subType"))) && (areas == null || inAreas(t.get("address"), areas.getAsJsonArray()))) out.add(t);
        }
        out.sort((x, y) -> String.valueOf(y.get("travelTime")).compareTo(String.valueOf(x.get("travelTime"))));
        return out;
    }

    /** A time given as epoch milliseconds or as text, as "yyyy-MM-dd HH:mm:ss" text. */
    static String clock(Object time) {
        if (!(time instanceof Number || time != null && time.toString().matches("\\d{9,}"))) return time == null ? null : time.toString();
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(new java.math.BigDecimal(time.toString()).longValue()));
    }

    /** The records' values of a field, each as {v}. */
    static List<Map<String, Object>> values(List<Map<String, Object>> recs, String code) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> rec : recs) out.add(map("v", values(rec).get(code) == null || values(rec).get(code).isEmpty() ? null : values(rec).get(code)));
        return out;
    }

    /** Each value of key among items (none counting as one) with its share ("25%"), in the order first met. */
    static List<Map<String, Object>> shares(List<Map<String, Object>> items, String key) {
        Map<Object, Integer> counts = new LinkedHashMap<>();
        for (Map<String, Object> item : items) counts.merge(item.get(key), 1, Integer::sum);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<Object, Integer> e : counts.entrySet()) out.add(map(key, e.getKey(), "rate", Math.round(e.getValue() * 100.0 / items.size()) + "%"));
        return out;
    }

    /** The shares with their value under name. */
    static List<Map<String, Object>> renamed(List<Map<String, Object>> shares, String name) {
        for (Map<String, Object> share : shares) share.put(name, share.remove("v"));
        return shares;
    }

    /** The people's contracts made from from to to, their amounts summed by owner, the largest first. */
    static List<Map<String, Object>> ranking(Kind contracts, CrmLogin login, List<String> people, String from, String to) {
        Map<Object, Map<String, Object>> byOwner = new LinkedHashMap<>();
        for (Map<String, Object> rec : contracts.list(login, null)) {
            if (!people.contains(rec.get("principalBy")) || !within(rec.get("createdTime"), from, to)) continue;
            Map<String, Object> row = byOwner.computeIfAbsent(rec.get("principalBy"), k -> map("createdBy", k, "createName", rec.get("principalName"), "sum", 0.0));
            row.put("sum", (Double) row.get("sum") + number(values(rec).get("contract_money_code")));
        }
        List<Map<String, Object>> out = new ArrayList<>(byOwner.values());
        out.sort((x, y) -> Double.compare((Double) y.get("sum"), (Double) x.get("sum")));
        for (Map<String, Object> row : out) row.put("money", String.format(java.util.Locale.ROOT, "%.2f", (Double) row.remove("sum")));
        return out;
    }

    /** A workbench card's page: the records of kind in the state that keep passes, each as row makes it, and their total. */
    private static Map<String, Object> card(Kind kind, CrmLogin login, String state, Backend.Request r,
            java.util.function.Predicate<Map<String, Object>> keep, java.util.function.Function<Map<String, Object>, Map<String, Object>> row) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> rec : kind.list(login, null, state)) if (keep.test(rec)) out.add(row.apply(rec));
        return ok(map("total", out.size(), "data", page(out, r)));
    }

    /** Whether the record is the user's own and in the follow state the request asks (followStatus 2 followed, else not yet). */
    private static boolean toFollow(List<Map<String, Object>> follows, CrmLogin login, Map<String, Object> rec, Backend.Request r) {
        return login.user.id.equals(rec.get("principalBy")) && followed(follows, rec) == "2".equals(r.param("followStatus"));
    }

    /** A record that goes into a pool leaves its owner (claim or hand-out gives it one again). */
    static void unown(Map<String, Object> rec) {
        rec.remove("principalBy");
        rec.remove("principalName");
    }

    /** An entry of the public pool's log, by the user now. */
    static Map<String, Object> poolEvent(CrmLogin login, String type, String content) {
        return map("tenantId", login.tenant.id, "customerPoolId", POOL, "userId", login.user.id, "userName", login.user.name,
                "operationType", type, "content", content, "createdTime", now(), "operationDay", now().substring(0, 10));
    }

    /** The tenant's follow-up record with this id, or null. */
    static Map<String, Object> follow(List<Map<String, Object>> follows, CrmLogin login, String id) {
        for (Map<String, Object> f : follows) if (f.get("id").equals(id) && login.tenant.id.equals(f.get("tenantId"))) return f;
        return null;
    }

    /** A follow-up record as a user sees it: with the user's own like, without who liked or read it. */
    static Map<String, Object> followRow(Map<String, Object> f, CrmLogin login) {
        Map<String, Object> out = new LinkedHashMap<>(f);
        out.remove("likers");
        out.remove("readers");
        out.put("isIsGooded", ((List<?>) f.getOrDefault("likers", new ArrayList<>())).contains(login.user.id));
        return out;
    }

    /** Whether a record has a follow-up. */
    static boolean followed(List<Map<String, Object>> follows, Map<String, Object> rec) {
        for (Map<String, Object> f : follows) if (rec.get("id").equals(f.get("businessId"))) return true;
        return false;
    }

    /**
     * Whether a record passes a list's filters (screens: {code, value} or a time range
     * {code, startTime, endTime}); the follow state is given, the other codes are the record's fields.
     */
    static boolean screened(Backend.Request r, Map<String, Object> rec, String followState) {
        JsonElement screens = json(r, "screens");
        if (screens == null || !screens.isJsonArray()) return true;
        for (JsonElement e : screens.getAsJsonArray()) {
            JsonObject f = e.getAsJsonObject();
            String code = str(f, "code"), value = str(f, "value");
            String from = str(f, "startTime"), to = str(f, "endTime");
            if (from != null && !from.isEmpty() || to != null && !to.isEmpty()) {
                String t = String.valueOf(rec.get(code));
                if (from != null && !from.isEmpty() && t.compareTo(from) < 0) return false;
                if (to != null && !to.isEmpty() && t.compareTo(to) > 0) return false;
            } else if (value != null && !value.isEmpty()) {
                Object has = "followStatus".equals(code) ? followState : rec.containsKey(code) ? rec.get(code) : values(rec).get(code);
                if (!value.equals(String.valueOf(has))) return false;
            }
        }
        return true;
    }

    /** A lead as the lead list and details read it. */
    static Map<String, Object> lead(Kind kind, Map<String, Object> rec) {
        Map<String, String> v = values(rec);
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("id", rec.get("id"));
        b.put("cluesId", rec.get("id"));
        b.put("cluesName", v.get("clues_name"));
        b.put("companyName", v.get(LEAD_COMPANY));
        b.put("phone", v.get(LEAD_PHONE));
        b.put("cluesStatus", rec.get("status"));
        b.put("cluesReason", rec.get("reason"));
        b.put("principalBy", rec.get("principalBy"));
        b.put("principalName", rec.get("principalName"));
        b.put("tenantId", rec.get("tenantId"));
        b.put("createdTime", rec.get("createdTime"));
        b.put("cluesFieldValueDOList", kind.fields(rec));
        return b;
    }

    /** A customer as the customer list and details read it. */
    static Map<String, Object> customer(Kind kind, Map<String, Object> rec) {
        Map<String, String> v = values(rec);
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("id", rec.get("id"));
        b.put("customerId", rec.get("id"));
        b.put("customerName", v.get(CUSTOMER_NAME));
        b.put("phoneNum", v.get("customer_mobile_2e4f92e595af4cd1a"));
        b.put("address", v.get("customer_address_247061b2ac5e45c4a"));
        b.put("customerStatus", rec.get("status"));
        b.put("contactName", rec.get("principalName"));
        // The public pool's rows name the owner by these.
        b.put("principalBy", rec.get("principalBy"));
        b.put("principalName", rec.get("principalName"));
        // The list shows contactBy as the customer's last contact (chosen here: its latest contact's name).
        b.put("contactBy", rec.get("contactName"));
        // The owners as the details page lists them (the one owner, shown and changeable; its team has the customer's id;
        // none for a customer of the pool).
        List<Object> owners = rec.get("principalBy") == null ? new ArrayList<>() : Arrays.asList(map("id", rec.get("principalBy"),
                "userName", rec.get("principalName"), "teamId", rec.get("id"), "permissionShow", 1, "permission", 1));
        b.put("principalNames", rec.get("principalBy") == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(rec.get("principalName"))));
        b.put("isTeams", false);
        b.put("oldUserVOList", owners);
        b.put("userVOList", owners);
        b.put("departmentList", new ArrayList<>());
        b.put("createdTime", rec.get("createdTime"));
        b.put("updateTime", rec.get("updatedTime"));
        b.put("customerFieldValueVOList", kind.fields(rec));
        return b;
    }

    static final String CUSTOMER_NAME = "customer_name_300baac1289a470ca";
    static final String LEAD_COMPANY = "leadsServiceb835cab0-dc7e-47dd-ba22-44a5280c3109";
    static final String LEAD_PHONE = "leadsServicec90a99b4-cefc-4c80-a534-5c3aa0d927b6";
    static final String LEAD_CONTACT = "leadsServiceddd999a6-af5e-43b6-b276-30adb411670b";
    static final String LEAD_POST = "leadsService878c7de9-4dd0-4d2b-8b35-c02d8f7da012";
    static final String POOL = "P1";
    static final String CONTACT_NAME = "contact_5ed066c00b4673743630a9a6";
    static final String CONTRACT_NAME = "contract_name_code";
    static final String TEMPLATE = "T1";
    static final String CARD_NAME = "bizcard_5ed066c00b4673743630a9a6";
    static final String CARD_PHONE = "bizcard_5ed067f00b4673743630a9ad";
    static final String CARD_COMPANY = "bizcard_5ed066c00b4673743630a9a1";

    /** The tenant's standard contract template: its fields are the contract form. */
    static Map<String, Object> template(Kind contracts) {
        return map("id", TEMPLATE, "templateName", "标准合同", "templateType", "0", "delFlag", "0",
                "basicInfoRelationList", contracts.form);
    }

    /** A dictionary's entries ("name" or "name=value"): {id, name, value, isDefault (the first)}. */
    static final List<String> CONTRACT_STATES = Arrays.asList("执行中", "已签署", "已结束", "意外终止");

    /** A contract as its list and its details read it; its customer's name from customers. */
    static Map<String, Object> contract(CrmLogin login, Kind customers, Kind contracts, Map<String, Object> rec) {
        Map<String, Object> customer = customers.get(login, (String) rec.get("customerId"));
        Object status = rec.containsKey("contractStatus") ? rec.get("contractStatus") : CONTRACT_STATES.get(0);
        return map("id", rec.get("id"), "name", values(rec).get(CONTRACT_NAME), "contractName", values(rec).get(CONTRACT_NAME),
                "contractMoney", values(rec).get("contract_money_code"), "contractStatus", status,
                "contractStatusCode", rec.get("status"), "principalName", rec.get("principalName"),
                "contractPrincipalBy", rec.get("principalBy"), "createdTime", rec.get("createdTime"), "tenantId", rec.get("tenantId"),
                "customerId", rec.get("customerId"), "customerName", customer == null ? null : values(customer).get(CUSTOMER_NAME),
                "contractAnnex", rec.containsKey("contractAnnex") ? rec.get("contractAnnex") : values(rec).get("contract_attachment_code"), "templateId", TEMPLATE, "fieldVOList", contracts.fields(rec));
    }

    /** The tenant's record of one of the kinds, or null. */
    static Map<String, Object> record(Kind[] kinds, CrmLogin login, String id) {
        for (Kind k : kinds) {
            if (k.get(login, id) != null) return k.get(login, id);
        }
        return null;
    }

    /** The first of the named parameters that the request gives, or null. */
    static String first(Backend.Request r, String... names) {
        for (String n : names) {
            if (r.param(n) != null) return r.param(n);
        }
        return null;
    }

    /** The user of the tenant with this id, or null. */
    static Store.User colleague(Store s, CrmLogin login, String id) {
        for (Store.User u : colleagues(s, login, null)) {
            if (u.id.equals(id)) return u;
        }
        return null;
    }

    /** The users of the tenant whose name or phone holds keyword (all with none). */
    static List<Store.User> colleagues(Store s, CrmLogin login, String keyword) {
        List<Store.User> out = new ArrayList<>();
        for (Store.User u : s.users.values()) {
            if (!u.companies.contains(login.tenant)) continue;
            if (keyword != null && !keyword.isEmpty() && !u.name.contains(keyword) && !u.phone.contains(keyword)) continue;
            out.add(u);
        }
        return out;
    }

    static Map<String, Object> person(Store.User u) {
        return map("id", u.id, "userId", u.id, "userName", u.name, "avatar", "", "phone", u.phone, "telephone", u.phone);
    }

    static String letter(String name) {
        char c = name.isEmpty() ? '#' : Character.toUpperCase(name.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    static List<Map<String, Object>> dict(Map<String, List<String>> dicts, String type) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<String> names = dicts.getOrDefault(type, new ArrayList<>());
        for (int i = 0; i < names.size(); i++) {
            String[] entry = names.get(i).split("=");
            out.add(map("id", i + 1, "name", entry[0], "value", entry.length > 1 ? entry[1] : String.valueOf(i + 1), "isDefault", i == 0 ? "1" : "0"));
        }
        return out;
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

    /** The user's entry among a report's approvers (same company), or null. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> approver(Map<String, Object> report, CrmLogin login) {
        if (!login.tenant.id.equals(report.get("tenantId"))) return null;
        for (Object a : (List<?>) report.get("reportApproverVOList")) {
            if (login.user.id.equals(((Map<String, Object>) a).get("approverId"))) return (Map<String, Object>) a;
        }
        return null;
    }

    /** The straight-line kilometres between two clock-ins' places (latitude, longitude). */
    static double km(Map<String, Object> a, Map<String, Object> z) {
        try {
            double la1 = Math.toRadians(Double.parseDouble((String) a.get("latitude"))), la2 = Math.toRadians(Double.parseDouble((String) z.get("latitude")));
            double dLo = Math.toRadians(Double.parseDouble((String) z.get("longitude")) - Double.parseDouble((String) a.get("longitude")));
            double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dLo / 2), 2);
            return 2 * 6371 * Math.asin(Math.sqrt(h));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static Object crm(Store s, Map<String, CrmLogin> logins, Backend.Request r, CrmCall call) throws Exception {
        Store.Session session = s.session(r.token);
        CrmLogin login = r.token == null ? null : logins.get(r.token);
        if (session == null || login == null) return fail(NO_LOGIN, "未登录");
        if (s.expired(session)) return fail(10008, "登录已过期");
        return call.call(login);
    }
}
