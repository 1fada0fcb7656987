package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The xsz go-out subsidy: the go-out records pushed to each employee (isUsed 0 not applied for,
 * 1 under approval, 2 applied, 3 rejected, 4 called back), the go-out applications made from them
 * (trApproveType 2 under approval, 3 passed, 4 rejected, 5 called back), the month's subsidy quota
 * they use (dataType 2 of the quota call; passed applications use it, those under approval hold it
 * frozen), the company's subsidy settings and approval process; the tax-service articles a
 * company's employees read most. Callers are the xsz login's users
 * (ShopsHandlers' tokens, read through its getUserInfo call).
 */
final class XszHandlers {

    private XszHandlers() {
    }

    static final String MEAL = "QTMab2b8e6309da4fcd95df957872f54285";
    static final String TRAVEL = "QTM504f1e680c7e4debb8544f5141022f97";

    /** The go-out subsidy a company gives each employee a month: company, meal, travel. */
    static final Object[][] SUBSIDY = {{"c1", 600.0, 1000.0}};

    static void register(Backend b) {
        long now = b.store.now();
        String month = new SimpleDateFormat("yyyy-MM").format(now);
        /** Go-out records: employee code and the record. */
        List<Object[]> messages = new ArrayList<>();
        messages.add(new Object[]{"c1-1000", message("M1", 0, null, month + "-02", month + "-03", 2, "北京市", "110100", "天津市", "120100", now)});
        messages.add(new Object[]{"c1-1000", message("M2", 0, null, month + "-05", month + "-05", 1, "上海市", "310100", "杭州市", "330100", now)});
        messages.add(new Object[]{"c1-1000", message("M3", 3, null, month + "-06", month + "-07", 2, "北京市", "110100", "深圳市", "440300", now)});
        messages.add(new Object[]{"c1-1000", message("M4", 1, "T1", month + "-01", month + "-01", 1, "北京市", "110100", "天津市", "120100", now)});
        /** Go-out applications: employee code and the application. */
        List<Object[]> applications = new ArrayList<>();
        applications.add(new Object[]{"c1-1000", application("T1", "2", "1", 120.0, month + "-01", month + "-01", "1", "北京市", "110100", "天津市", "120100", now)});
        applications.add(new Object[]{"c1-1000", application("T2", "3", "2", 200.0, month + "-01", month + "-02", "2", "北京市", "110100", "上海市", "310100", now)});
        applications.add(new Object[]{"c1-1000", application("T3", "4", "1", 80.0, month + "-03", month + "-03", "1", "北京市", "110100", "天津市", "120100", now)});

        Backend.Handler quota = b.handler("POST", "allocation-quota/quota/v1/queryQuotaType");
        b.on("POST", "allocation-quota/quota/v1/queryQuotaType", r -> {
            Object reply = quota.handle(r);
            if (!"2".equals(r.param("dataType")) || !ok(reply)) return reply;
            String employee = r.param("companyCode") + "-" + r.param("userCode");
            String yearMonth = r.param("month");
            Object[] subsidy = null;
            for (Object[] s : SUBSIDY) if (s[0].equals(r.param("companyCode"))) subsidy = s;
            List<Map<String, Object>> types = new ArrayList<>();
            double used = 0, frozen = 0;
            if (subsidy != null) {
                for (int i = 0; i < 2; i++) {
                    String allowanceType = String.valueOf(i + 1);
                    double typeUsed = 0, typeFrozen = 0;
                    for (Object[] a : applications) {
                        Map<String, Object> app = map(a[1]);
                        String start = (String) app.get("trplannedTravelStartTime");
                        if (!a[0].equals(employee) || !start.replace("-", "").startsWith(yearMonth) || !allowanceType.equals(app.get("taAllowanceType"))) continue;
                        if ("3".equals(app.get("trApproveType"))) typeUsed += (double) app.get("taTravelAllowance");
                        if ("2".equals(app.get("trApproveType"))) typeFrozen += (double) app.get("taTravelAllowance");
                    }
                    double total = (double) subsidy[i + 1];
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("quotaType", i == 0 ? MEAL : TRAVEL);
                    m.put("quotaTypeName", i == 0 ? "误餐补贴" : "差旅补贴");
                    m.put("totalQuota", total);
                    m.put("availableQuota", total - typeUsed - typeFrozen);
                    m.put("frozenQuota", typeFrozen);
                    types.add(m);
                    used += typeUsed + typeFrozen;
                    frozen += typeFrozen;
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("totalUsed", used);
            data.put("totalFreeze", frozen);
            data.put("status", 0);
            data.put("showModel", subsidy != null);
            data.put("data", types);
            return ShopsHandlers.xsz(200, "success", data);
        });

        b.on("POST", "allocation-elaboration/userMessage/v1/queryMessagePage", r -> {
            if (user(b, r) == null) return ShopsHandlers.xsz(401, "未登录", null);
            List<String> statuses = r.param("isUsed") == null || r.param("isUsed").isEmpty() ? null : Arrays.asList(r.param("isUsed").split(","));
            List<Object> records = new ArrayList<>();
            for (Object[] m : messages) {
                Map<String, Object> message = map(m[1]);
                String begin = (String) map(message.get("messageTravelInfo")).get("beginDate");
                if (m[0].equals(r.param("employeeCode")) && begin.startsWith(r.param("yearMonth"))
                        && (statuses == null || statuses.contains(String.valueOf(message.get("isUsed"))))) {
                    records.add(message);
                }
            }
            return ShopsHandlers.xsz(200, "success", page(records, 1, Integer.parseInt(r.param("rows"))));
        });

        b.on("POST", "allocation-elaboration/tripRegister/v1/queryTravelSubsAll", r -> {
            if (user(b, r) == null) return ShopsHandlers.xsz(401, "未登录", null);
            List<Object> records = new ArrayList<>();
            for (Object[] a : applications) {
                String start = (String) map(a[1]).get("trplannedTravelStartTime");
                if (a[0].equals(r.param("employeeCode")) && start.compareTo(r.param("startTime")) >= 0 && start.compareTo(r.param("endTime")) <= 0) {
                    records.add(a[1]);
                }
            }
            return ShopsHandlers.xsz(200, "success", page(records, Integer.parseInt(r.param("page")), Integer.parseInt(r.param("rows"))));
        });

        b.on("POST", "allocation-elaboration/tripRegister/v1/loadCopyUsers", r -> {
            if (user(b, r) == null) return ShopsHandlers.xsz(401, "未登录", null);
            for (Object[] a : applications) {
                Map<String, Object> app = map(a[1]);
                if (!app.get("trTripCode").equals(r.param("tripCode"))) continue;
                if (!"2".equals(app.get("trApproveType"))) return ShopsHandlers.xsz(400, "当前状态不可撤回", null);
                app.put("trApproveType", "5");
                app.put("taApproveType", "5");
                for (Object[] m : messages) {
                    if (app.get("trTripCode").equals(map(m[1]).get("thirdCode"))) map(m[1]).put("isUsed", 4);
                }
                return ShopsHandlers.xsz(200, "success", null);
            }
            return ShopsHandlers.xsz(404, "外出申请不存在", null);
        });

        b.on("POST", "allocation-elaboration/subsidiesApply/v1/simpleQueryRecordList", r -> {
            if (user(b, r) == null) return ShopsHandlers.xsz(401, "未登录", null);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            List<Object> records = new ArrayList<>();
            for (Object[] a : applications) {
                Map<String, Object> app = map(a[1]);
                long created = (long) app.get("longTrCreateTime");
                if (!a[0].equals(r.param("employeeCode"))
                        || r.param("startTime") != null && created < format.parse(r.param("startTime")).getTime()
                        || r.param("endTime") != null && created > format.parse(r.param("endTime")).getTime()) continue;
                boolean meal = "1".equals(app.get("taAllowanceType"));
                Map<String, Object> record = new LinkedHashMap<>();
                record.put("createTime", created);
                record.put("allowanceType", app.get("taAllowanceType"));
                record.put("mealAllowance", meal ? app.get("taTravelAllowance") : 0.0);
                record.put("travelAllowance", meal ? 0.0 : app.get("taTravelAllowance"));
                records.add(record);
            }
            return ShopsHandlers.xsz(200, "success", records);
        });

        b.on("POST", "allocation-elaboration/allowanceConfig/v1/queryAllowanceCompanyConfig", r -> {
            if (user(b, r) == null) return ShopsHandlers.xsz(401, "未登录", null);
            boolean subsidy = false;
            for (Object[] s : SUBSIDY) subsidy |= s[0].equals(r.param("companyCode"));
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("travelRegister", subsidy ? 0 : 1);
            config.put("pushAllowanceForDay", subsidy);
            config.put("pushAllowanceForWeek", false);
            config.put("pushAllowanceForMonth", false);
            return ShopsHandlers.xsz(200, "success", config);
        });

        b.on("POST", "allocation-process/process/v1/queryProcessInfo", r -> {
            if (user(b, r) == null) return ShopsHandlers.xsz(401, "未登录", null);
            Map<String, Object> process = new LinkedHashMap<>();
            process.put("approvalNodes", new ArrayList<>());
            process.put("copytoUser", new ArrayList<>());
            return ShopsHandlers.xsz(200, "success", process);
        });

        b.on("POST", "allocation-elaboration/allowanceConfig/v1/checkEmployeeAllowanceLocation", r -> {
            if (user(b, r) == null) return ShopsHandlers.xsz(401, "未登录", null);
            Map<String, Object> check = new LinkedHashMap<>();
            check.put("companyResidentCity", r.param("companyResidentCity"));
            return ShopsHandlers.xsz(200, "success", check);
        });
        /** Tax-service articles: company, id, title, source, views, pictures (row type from their count). */
        Object[][] articles = {
                {"c1", 101L, "个税专项附加扣除填报指南", "税务局", 320, new String[]{"/img/a1.png"}},
                {"c1", 102L, "年终奖计税方式怎么选", "薪税服务", 980, new String[]{"/img/b1.png", "/img/b2.png", "/img/b3.png"}},
                {"c1", 103L, "外出补贴的发放规则", "薪税服务", 45, new String[0]},
                {"c2", 201L, "社保基数调整通知", "人事部", 500, new String[0]},
        };
        b.on("POST", "allocation-news/news/v1/recommendHotNews", r -> {
            if (user(b, r) == null) return ShopsHandlers.xsz(401, "未登录", null);
            List<Object[]> company = new ArrayList<>();
            for (Object[] a : articles) if (a[0].equals(r.param("companyCode"))) company.add(a);
            company.sort((x, y) -> Integer.compare((int) y[4], (int) x[4]));
            List<Object> list = new ArrayList<>();
            for (Object[] a : company.subList(0, Math.min(10, company.size()))) {
                String[] pictures = (String[]) a[5];
                Map<String, Object> article = new LinkedHashMap<>();
                article.put("id", a[1]);
                article.put("title", a[2]);
                article.put("source", a[3]);
                article.put("viewCount", a[4]);
                article.put("publishTimestamp", now - 86_400_000L * ((long) a[1] % 100));
                article.put("pureText", a[2]);
                List<String> urls = new ArrayList<>();
                for (String pic : pictures) urls.add(b.url() + pic.substring(1));
                article.put("imgList", urls);
                article.put("itemType", pictures.length == 0 ? 3 : pictures.length >= 3 ? 2 : 0);
                list.add(article);
            }
            return ShopsHandlers.xsz(200, "success", list);
        });
    }

    /** The xsz user of the call's access token (null when there is none). */
    static String user(Backend b, Backend.Request r) throws Exception {
        Map<String, Object> reply = map(b.handler("POST", "allocation-user/user/v1/getUserInfo").handle(r));
        return ok(reply) ? (String) map(reply.get("data")).get("userCode") : null;
    }

    static boolean ok(Object reply) {
        return Integer.valueOf(200).equals(map(reply).get("errCode"));
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) {
        return (Map<String, Object>) o;
    }

    static Map<String, Object> page(List<Object> records, int page, int rows) {
        int pages = (records.size() + rows - 1) / rows;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("records", records.subList(Math.min(records.size(), (page - 1) * rows), Math.min(records.size(), page * rows)));
        data.put("total", records.size());
        data.put("pages", pages);
        data.put("current", page);
        return data;
    }

    static Map<String, Object> message(String code, int isUsed, String thirdCode, String begin, String end, int days,
                                       String from, String fromCode, String to, String toCode, long time) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("beginDate", begin);
        info.put("endDate", end);
        info.put("travelDays", days);
        info.put("departureCity", from);
        info.put("departureCityCode", fromCode);
        info.put("destinationCity", to);
        info.put("destinationCityCode", toCode);
        info.put("allowanceType", 2);
        info.put("startTime", "09:00");
        info.put("endTime", "18:00");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("messageCode", code);
        m.put("sourceType", "TRIP");
        m.put("messageTime", time);
        m.put("isUsed", isUsed);
        m.put("thirdCode", thirdCode);
        m.put("messageTravelInfo", info);
        m.put("extendInfo", mapOf("reference", mapOf("referenceId", "R-" + code)));
        return m;
    }

    static Map<String, Object> application(String code, String approveType, String allowanceType, double allowance, String start, String end,
                                           String days, String from, String fromCode, String to, String toCode, long time) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("trTripCode", code);
        a.put("trApproveId", "A-" + code);
        a.put("trRegisterSource", "TRIP");
        a.put("longTrCreateTime", time);
        a.put("trDepartureCity", fromCode + "," + from);
        a.put("trDestinationCity", toCode + "," + to);
        a.put("trDepartureCityNew", from);
        a.put("trDestinationCityNew", to);
        a.put("trTravelReason", "客户拜访");
        a.put("trplannedTravelStartTime", start);
        a.put("trplannedTravelEndTime", end);
        a.put("trPlannedTravelTime", days);
        a.put("trApproveType", approveType);
        a.put("taApproveType", approveType);
        a.put("taAllowanceType", allowanceType);
        a.put("taTravelAllowance", allowance);
        a.put("taStartTime", "09:00");
        a.put("taEndTime", "18:00");
        a.put("taCreateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(time));
        return a;
    }

    static Map<String, Object> mapOf(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, value);
        return m;
    }
}
