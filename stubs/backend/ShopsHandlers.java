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
        Map<String, Store.User> lineTokens = new HashMap<>();
        registerH5Login(b, lineTokens);
        registerWelfare(b, lineTokens);
        registerXjc(b, lineTokens);
        registerMall(b, lineTokens);
        registerMallGoods(b, lineTokens);
        registerTaobao(b, lineTokens);
        registerXfh(b);
        registerXfhInvoices(b);
        registerXfhMarket(b);
        registerXfhMembers(b);
        registerXfhWriteOff(b);
        registerXfhScreenshots(b);
        registerTravel(b);
        registerFete(b);
        registerReimbursement(b);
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

        registerQuota(b, xszTokens);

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

    /** The quota types a company gives each employee a month: company, code, name, amount. */
    static final Object[][] QUOTA_TYPES = {
            {"c1", "QT-TRAVEL", "差旅", 2000.0}, {"c1", "QT-OFFICE", "办公用品", 1000.0},
            {"c1", "QT-MEAL", "餐饮", 800.0}, {"c2", "QT-MEAL", "餐饮", 600.0}};

    /**
     * The class quota: each quota type of the employee's company, with what the orders of the month
     * (yyyyMM) used of it, written off or still being written off (frozen), and the totals.
     */
    static void registerQuota(Backend b, Map<String, Object[]> xszTokens) {
        /** Orders charged to a quota: company, user id, month, type code, amount, written off. */
        List<Object[]> orders = new ArrayList<>();
        String month = new java.text.SimpleDateFormat("yyyyMM").format(new java.util.Date());
        orders.add(new Object[]{"c1", "1000", month, "QT-TRAVEL", 560.0, true});
        orders.add(new Object[]{"c1", "1000", month, "QT-OFFICE", 120.5, false});
        orders.add(new Object[]{"c2", "1001", month, "QT-MEAL", 300.0, true});
        b.on("POST", "allocation-quota/quota/v1/queryQuotaType", r -> {
            Object[] who = xszTokens.get(r.param("access_token"));
            if (who == null) return xsz(401, "未登录", null);
            Store.User user = (Store.User) who[0];
            String company = r.param("companyCode");
            boolean works = false;
            for (Store.Company c : user.companies) works |= c.id.equals(company);
            if (!works) return xsz(403, "不是该企业的员工", null);
            List<Map<String, Object>> types = new ArrayList<>();
            double available = 0, used = 0, frozen = 0;
            for (Object[] q : QUOTA_TYPES) {
                if (!q[0].equals(company)) continue;
                double typeUsed = 0, typeFrozen = 0;
                int count = 0;
                for (Object[] o : orders) {
                    if (o[0].equals(company) && o[1].equals(user.id) && o[2].equals(r.param("month")) && o[3].equals(q[1])) {
                        if ((boolean) o[5]) typeUsed += (double) o[4]; else typeFrozen += (double) o[4];
                        count++;
                    }
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("quotaType", q[1]);
                m.put("quotaTypeName", q[2]);
                m.put("totalQuota", q[3]);
                m.put("availableQuota", (double) q[3] - typeUsed - typeFrozen);
                m.put("frozenQuota", typeFrozen);
                if ("true".equals(r.param("searchOrderNum"))) m.put("orderNum", count);
                types.add(m);
                available += (double) q[3] - typeUsed - typeFrozen;
                used += typeUsed + typeFrozen;
                frozen += typeFrozen;
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("totalAvailable", available);
            data.put("totalUsed", used);
            data.put("totalFreeze", frozen);
            data.put("status", 0);
            data.put("data", types);
            return xsz(200, "success", data);
        });
    }

    /** The envelope of the H5 business lines' login (slcommon BaseResponse): code 200 on success. */
    static Map<String, Object> line(int code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("data", data);
        return m;
    }

    /**
     * The H5 business lines' login (welfare and shop XSC, travel XCL, reimbursement XBX): a ticket
     * of the app's own login is traded for a one-time key, and the key for the user's tokens and
     * profile on each line; lineTokens keeps who each line token belongs to.
     */
    static void registerH5Login(Backend b, Map<String, Store.User> lineTokens) {
        Store s = b.store;
        /** One-time key -> the user whose ticket it was traded for. */
        Map<String, Store.User> keys = new HashMap<>();
        b.on("POST", "bnd-uaac/v1/api/obtainUserAccessTokenByTicket", r -> {
            String owner = r.param("ticket") == null ? null : s.tickets.get(r.param("ticket"));
            if (owner == null) return line(401, "票据无效", null);
            String key = UUID.randomUUID().toString();
            keys.put(key, userById(s, owner.substring(0, owner.indexOf('/'))));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("thirdRefreshToken", key);
            return line(200, "success", data);
        });
        b.on("POST", "bnd-consume/v1/app/userValidByKey", r -> {
            Store.User user = r.param("key") == null ? null : keys.remove(r.param("key"));
            if (user == null) return line(401, "登录已失效", null);
            Map<String, Object> data = new LinkedHashMap<>();
            for (String l : new String[]{"xsc", "xcl", "xbx"}) {
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("userId", user.id);
                info.put("userName", user.name);
                info.put("mobile", user.phone);
                info.put("companyId", user.mainCompanyId);
                info.put("staffId", user.mainCompanyId + "-" + user.id);
                Map<String, Object> token = new LinkedHashMap<>();
                String access = UUID.randomUUID().toString();
                lineTokens.put(access, user);
                token.put("accessToken", access);
                token.put("accessTokenExpiresIn", String.valueOf(Store.TOKEN_TTL / 1000));
                token.put("refreshToken", UUID.randomUUID().toString());
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("userInfo", info);
                entry.put("token", token);
                data.put(l, entry);
            }
            return line(200, "success", data);
        });
        // The welfare pay code's payer (XSC token, sent without "Bearer "): the pay agent, its key and
        // server (Base64 as the app decodes them) and the user's open ids on the pay server.
        b.on("GET", "bnd-payment/v1/offLinePay/sdk/getCustPayCode/12", r -> {
            Store.User user = lineTokens.get(String.valueOf(r.headers.getFirst("Authorization")).replaceFirst("^Bearer ", ""));
            if (user == null) return line(401, "未登录", null);
            java.util.Base64.Encoder base64 = java.util.Base64.getEncoder();
            return line(200, "success", CrmHandlers.map("agentNo", base64.encodeToString("AG001".getBytes()),
                    "agentKey", base64.encodeToString(b.pay.agentKeys.get("AG001").getBytes()), "baseUrl", b.url(),
                    "companyOpenId", user.mainCompanyId, "userOpenId", b.pay.payers.getOrDefault(user.id, "u-" + user.id)));
        });
    }

    /** Weather by city: temperature, condition, high, low, icon. */
    static final String[][] WEATHER = {{"佛山市", "26", "多云", "29", "21", "yun"}, {"北京市", "3", "晴", "6", "-5", "qing"}, {"上海市", "12", "小雨", "14", "9", "yu"}};
    /** Fixed-date festivals (month-day) and their names. */
    static final String[][] FESTIVALS = {{"01-01", "元旦"}, {"02-14", "情人节"}, {"03-08", "妇女节"}, {"05-01", "劳动节"}, {"06-01", "儿童节"}, {"09-10", "教师节"}, {"10-01", "国庆节"}, {"12-25", "圣诞节"}};
    /** The users' relatives: user id, name, birthday (year-month-day), tags, city, province. */
    static final String[][] RELATIVES = {{"1000", "母亲", "1962-03-12", "家人,长辈", "北京市", "北京市"}, {"1000", "女儿", "2016-12-20", "家人", "上海市", "上海市"},
            {"1001", "父亲", "1958-07-01", "家人,长辈", "佛山市", "广东省"}};
    /** The users' important dates: user id, name, month-day. */
    static final String[][] ANNIVERSARIES = {{"1000", "结婚纪念日", "10-18"}, {"1001", "入职纪念日", "04-01"}};
    /** Activities: id, title, apply (0) or vote (1), start, end (inclusive), people joined (applied or voted), places (apply). */
    static final String[][] ACTIVITIES = {{"a1", "年度健步走", "0", "2026-12-01", "2026-12-31", "36", "100"}, {"a2", "最美工位评选", "1", "2026-11-20", "2026-12-10", "58", ""}};
    /** The business circle's news: id, title, source, published, show type, image count (no image is served). */
    static final String[][] NEWS = {{"n1", "园区食堂新窗口开业", "行政部", "2026-12-14", "one_image", "1"}, {"n2", "冬季团购开始报名", "工会", "2026-12-12", "three_image", "3"},
            {"n3", "周边停车场收费调整", "物业", "2026-12-10", "text", "0"}, {"n4", "新开健身房体验券", "商户", "2026-12-08", "two_image", "2"}};

    static Map<String, Object> weather(String city) {
        String[] w = WEATHER[0];
        for (String[] c : WEATHER) if (c[0].equals(city)) w = c;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("temperature", w[1]);
        m.put("wea", w[2]);
        m.put("maxTem", w[3]);
        m.put("minTem", w[4]);
        m.put("weaImg", w[5]);
        return m;
    }

    /** The next day (today or later) that falls on month-day, and the days until it. */
    static java.time.LocalDate next(java.time.LocalDate today, String monthDay) {
        java.time.MonthDay md = java.time.MonthDay.parse("--" + monthDay);
        java.time.LocalDate d = md.atYear(today.getYear());
        return d.isBefore(today) ? md.atYear(today.getYear() + 1) : d;
    }

    static String days(java.time.LocalDate today, java.time.LocalDate day) {
        return String.valueOf(java.time.temporal.ChronoUnit.DAYS.between(today, day));
    }

    /** Group-buy (XJC) function row: icon name, address type, address. */
    static final String[][] XJC_FUNCTIONS = {{"全部分类", "1", "com.telneria.h5.xxf.inmall/category"}, {"企业自建", "1", "com.telneria.h5.xxf.inmall/supplierGoodList"},
            {"我的订单", "1", "com.telneria.h5.xxf.inmall/orderList"}, {"采购指南", "3", "/pages/xjc/guide.html"}};
    /** Group-buy messages, newest first. */
    static final String[] XJC_MESSAGES = {"您的采购单已发货", "春季办公用品团购开始", "新品：人体工学椅", "采购发票已开具"};
    /** Group-buy banners: position type (1 middle banner, 2 special area), picture, address type, address. */
    static final String[][] XJC_BANNERS = {{"1", "banner-1.png", "3", "/pages/xjc/spring.html"}, {"1", "banner-2.png", "2", ""},
            {"2", "area-1.png", "3", "/pages/xjc/area1.html"}, {"2", "area-2.png", "3", "/pages/xjc/area2.html"}, {"2", "area-3.png", "3", "/pages/xjc/area3.html"}};
    /** Activity levels of the group-buy home: location id, name. */
    static final String[][] XJC_LEVELS = {{"L1", "热销推荐"}, {"L2", "办公设备"}, {"L3", "企业推荐"}, {"L4", "办公文具"}, {"L5", "茶水零食"}};
    /** Group-buy goods: sku id, location id, name, price. */
    static final String[][] XJC_GOODS = {{"S101", "L1", "A4复印纸", "129.00"}, {"S102", "L1", "签字笔(12支)", "18.80"}, {"S201", "L2", "激光打印机", "1299.00"},
            {"S301", "L3", "人体工学椅", "899.00"}, {"S401", "L4", "文件夹(10个)", "25.00"}, {"S402", "L4", "订书机", "15.50"}, {"S403", "L4", "便利贴", "6.00"},
            {"S501", "L5", "挂耳咖啡(50包)", "99.00"}};
    /** The company's own products: id, price. */
    static final String[][] XJC_SELF_BUILT = {{"P1", "58.00"}, {"P2", "36.50"}};

    /**
     * The group-buy mall on the shop line (XSC token): function row, messages with their count,
     * banners by position, the company's own products, the activity levels with their goods, a
     * level location's goods page by page (10 a page), and the number of goods in the user's cart.
     */
    static void registerXjc(Backend b, Map<String, Store.User> lineTokens) {
        Map<String, Integer> carts = new HashMap<>();
        carts.put("1000", 3);
        b.on("POST", "xjc-mall/app/function/list", r -> {
            if (r.token == null || !lineTokens.containsKey(r.token)) return line(401, "未登录", null);
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] f : XJC_FUNCTIONS) {
                Map<String, Object> e = new LinkedHashMap<>();
                e.put("iconName", f[0]);
                e.put("iconLogo", "");
                e.put("addressType", Integer.parseInt(f[1]));
                e.put("address", f[2]);
                e.put("loginState", 1);
                list.add(e);
            }
            return line(200, "success", list);
        });
        b.on("POST", "xjc-mall/app/message/index", r -> {
            if (r.token == null || !lineTokens.containsKey(r.token)) return line(401, "未登录", null);
            List<Map<String, Object>> records = new ArrayList<>();
            for (String m : XJC_MESSAGES) records.add(CrmHandlers.map("title", m));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("messageDto", CrmHandlers.map("records", records));
            data.put("messageNumDto", CrmHandlers.map("allMessage", XJC_MESSAGES.length));
            return line(200, "success", data);
        });
        b.on("POST", "xjc-mall/app/banner/list", r -> {
            if (r.token == null || !lineTokens.containsKey(r.token)) return line(401, "未登录", null);
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] x : XJC_BANNERS) {
                if (!x[0].equals(r.param("type"))) continue;
                Map<String, Object> e = new LinkedHashMap<>();
                e.put("adCode", x[1]);
                e.put("addressType", Integer.parseInt(x[2]));
                e.put("address", x[3]);
                e.put("navigationState", 1);
                list.add(e);
            }
            return line(200, "success", list);
        });
        b.on("POST", "xjc-mall/app/goods/selfBuilt", r -> {
            if (r.token == null || !lineTokens.containsKey(r.token)) return line(401, "未登录", null);
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] p : XJC_SELF_BUILT) list.add(CrmHandlers.map("id", p[0], "channelId", "self", "imageUrl", "", "customPrice", p[1]));
            return line(200, "success", list);
        });
        b.on("POST", "xjc-mall/app/activity/levelGoods", r -> {
            if (r.token == null || !lineTokens.containsKey(r.token)) return line(401, "未登录", null);
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] l : XJC_LEVELS) {
                Map<String, Object> e = new LinkedHashMap<>();
                e.put("locationId", l[0]);
                e.put("activityName", l[1]);
                e.put("activityLocation", l[0]);
                List<Map<String, Object>> goods = xjcGoods(l[0]);
                e.put("marketActivityGoods", goods.subList(0, Math.min(6, goods.size())));
                list.add(e);
            }
            return line(200, "success", list);
        });
        b.on("POST", "xjc-mall/app/activity/goods", r -> {
            if (r.token == null || !lineTokens.containsKey(r.token)) return line(401, "未登录", null);
            List<Map<String, Object>> goods = xjcGoods(r.param("locationId"));
            int from = (Integer.parseInt(r.param("pageNum")) - 1) * 10;
            return line(200, "success", goods.subList(Math.min(from, goods.size()), Math.min(from + 10, goods.size())));
        });
        b.on("POST", "xjc-mall/app/cart/num", r -> {
            Store.User user = r.token == null ? null : lineTokens.get(r.token);
            if (user == null) return line(401, "未登录", null);
            return line(200, "success", carts.getOrDefault(user.id, 0));
        });
    }

    /** Market ads: position (adBannerNo), name, picture, address type, address. */
    static final String[][] MARKET_ADS = {{"1101", "商城上新", "mall-top-1.png", "3", "/pages/mall/new.html"},
            {"1201", "春季焕新", "mall-mid-1.png", "3", "/pages/mall/spring.html"},
            {"1201", "数码节", "mall-mid-2.png", "1", "com.telneria.h5.xxf.mall/digital"},
            {"1202", "家居", "mall-part-1.png", "3", "/pages/mall/home.html"}, {"1202", "数码", "mall-part-2.png", "3", "/pages/mall/digital.html"},
            {"1202", "食品", "mall-part-3.png", "3", "/pages/mall/food.html"}, {"1220", "红包", "mall-bag.png", "2", ""},
            {"409", "宴请季", "fete-banner-1.png", "3", "/pages/fete/season.html"}};
    /** The mall's main categories: id, name. */
    static final String[][] MALL_CATEGORIES = {{"1", "数码"}, {"2", "家居"}};
    /** Mall goods: sku, channel id, channel name, name, mall price, channel price, category, recommended. */
    static final String[][] MALL_GOODS = {{"M101", "5", "小米", "小米手环", "199.00", "249.00", "1", "1"},
            {"M102", "5", "小米", "充电宝", "79.00", "99.00", "1", "0"}, {"M201", "11", "自营", "四件套", "299.00", "299.00", "2", "1"},
            {"M202", "11", "自营", "保温杯", "59.00", "89.00", "2", "1"}, {"M203", "11", "自营", "收纳箱", "39.90", "49.90", "2", "0"}};
    /** Mall navigation icons: name, address type, address, recommended on the home. */
    static final String[][] MALL_NAVIGATION = {{"全部分类", "1", "com.telneria.h5.xxf.mall/category", "1"},
            {"我的订单", "1", "com.telneria.h5.xxf.mall/orderList", "1"}, {"客服", "2", "", "0"}};

    static Map<String, Object> mallGoods(String[] g) {
        return CrmHandlers.map("skuId", g[0], "channelId", g[1], "channelName", g[2], "skuName", g[3], "customPrice", g[4],
                "channelPrice", g[5], "imageUrl", "");
    }

    /**
     * The mall on the shop line (XSC token): the market ads of a position (open to anyone, as the
     * travel and banquet homes ask for theirs without the line's token), the navigation icons, the
     * day's flash sale (10:00 to 22:00 of the stand-in's clock), the newly found goods (the last two
     * added), the best-price goods (the largest saving first), the main categories and a category's
     * goods (-1 the recommended ones).
     */
    static void registerMall(Backend b, Map<String, Store.User> lineTokens) {
        b.on("POST", "market-service/v2/marketAd/queryMarketAdList", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] a : MARKET_ADS) {
                if (!a[0].equals(r.param("adBannerNo"))) continue;
                list.add(CrmHandlers.map("adName", a[1], "adCode", a[2], "backgroundImage", a[2], "addressType", Integer.parseInt(a[3]),
                        "address", a[4], "loginState", 0, "navigationState", 1, "screenState", 0));
            }
            return CrmHandlers.map("success", true, "apiCode", 200, "message", "success", "data", list);
        });
        b.on("POST", "mall/app/navigation/list", r -> {
            if (r.token == null || !lineTokens.containsKey(r.token)) return line(401, "未登录", null);
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < MALL_NAVIGATION.length; i++) {
                String[] n = MALL_NAVIGATION[i];
                list.add(CrmHandlers.map("id", String.valueOf(i + 1), "serverName", n[0], "serverLogo", "", "addressType", Integer.parseInt(n[1]),
                        "address", n[2], "loginState", 1, "navigationState", 1, "recommendState", Integer.parseInt(n[3])));
            }
            return line(200, "success", list);
        });
        b.on("POST", "mall/app/seckill/current", r -> {
            if (r.token == null || !lineTokens.containsKey(r.token)) return line(401, "未登录", null);
            java.time.LocalDateTime now = java.time.LocalDateTime.now().withNano(0);
            java.time.LocalDateTime start = now.toLocalDate().atTime(10, 0);
            java.time.LocalDateTime end = now.toLocalDate().atTime(22, 0);
            java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            List<Map<String, Object>> goods = new ArrayList<>();
            for (String[] g : MALL_GOODS) {
                double price = Double.parseDouble(g[4]);
                goods.add(CrmHandlers.map("skuId", g[0], "activityImageUrl", "", "activityPrice", Math.round(price * 80) / 100.0, "channelPrice", Double.parseDouble(g[5])));
            }
            return line(200, "success", CrmHandlers.map("activityState", now.isBefore(start) ? 0 : now.isBefore(end) ? 1 : 2,
                    "activityStartTime", start.format(f), "activityEndTime", end.format(f), "nowTime", now.format(f), "marketActivityGoodsVoList", goods));
        });
        b.on("POST", "mall/app/goods/newFound", r -> {
            if (r.token == null || !lineTokens.containsKey(r.token)) return line(401, "未登录", null);
            List<Map<String, Object>> records = new ArrayList<>();
            for (int i = MALL_GOODS.length - 1; i >= Math.max(0, MALL_GOODS.length - 2); i--) records.add(mallGoods(MALL_GOODS[i]));
            return line(200, "success", CrmHandlers.map("records", records));
        });
        b.on("POST", "mall/app/goods/highCost", r -> {
            if (r.token == null || !lineTokens.containsKey(r.token)) return line(401, "未登录", null);
            List<String[]> sorted = new ArrayList<>(java.util.Arrays.asList(MALL_GOODS));
            sorted.sort((x, y) -> Double.compare(Double.parseDouble(y[5]) - Double.parseDouble(y[4]), Double.parseDouble(x[5]) - Double.parseDouble(x[4])));
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] g : sorted) list.add(CrmHandlers.map("source", mallGoods(g)));
            return line(200, "success", CrmHandlers.map("list", list));
        });
        b.on("POST", "mall/app/category/main", r -> {
            if (r.token == null || !lineTokens.containsKey(r.token)) return line(401, "未登录", null);
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] c : MALL_CATEGORIES) list.add(CrmHandlers.map("id", Integer.parseInt(c[0]), "categoryName", c[1]));
            return line(200, "success", list);
        });
        b.on("POST", "mall/app/goods/category", r -> {
            if (r.token == null || !lineTokens.containsKey(r.token)) return line(401, "未登录", null);
            String category = r.param("categoryId");
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] g : MALL_GOODS) {
                if ("-1".equals(category) ? "1".equals(g[7]) : g[6].equals(category)) list.add(mallGoods(g));
            }
            return line(200, "success", list);
        });
    }

    /** The specification choices of mall goods: sku, the goods it is a choice of, colour, size. */
    static final String[][] MALL_VARIANTS = {{"M201", "M201", "灰", "1.5m"}, {"M204", "M201", "蓝", "1.5m"}, {"M205", "M201", "灰", "1.8m"}};
    /** Mall stock by sku (99 for the others). */
    static final Map<String, Integer> MALL_STOCK = CrmHandlers.map("M102", 0, "M201", 10, "M204", 0, "M205", 3).entrySet().stream()
            .collect(java.util.stream.Collectors.toMap(Map.Entry::getKey, e -> (Integer) e.getValue()));
    /** Goods sold in an activity: sku, activity id, type, how many one user may buy. */
    static final String[][] MALL_ACTIVITIES = {{"M201", "SK1", "1", "2"}, {"M202", "SK1", "1", "0"}};
    /** Group buys: sku, activity id, type, group price. */
    static final String[][] MALL_GROUP_BUYS = {{"M201", "PT1", "2", "259.00"}};
    /** Goods taken off the shelf. */
    static final List<String> MALL_OFF_SHELF = java.util.Arrays.asList("M203");

    static String[] mallSku(String sku) {
        for (String[] g : MALL_GOODS) if (g[0].equals(sku)) return g;
        for (String[] v : MALL_VARIANTS) {
            if (!v[0].equals(sku)) continue;
            String[] g = mallSku(v[1]).clone();
            g[0] = sku;
            g[3] = g[3] + " " + v[2] + " " + v[3];
            return g;
        }
        return null;
    }

    /** The specification groups of a goods, the options of sku chosen. */
    static List<Map<String, Object>> mallSpecifications(String sku) {
        String family = null;
        String[] chosen = null;
        for (String[] v : MALL_VARIANTS) {
            if (v[0].equals(sku)) {
                family = v[1];
                chosen = v;
            }
        }
        List<Map<String, Object>> groups = new ArrayList<>();
        if (family == null) return groups;
        String[] names = {"颜色", "尺寸"};
        for (int group = 0; group < names.length; group++) {
            Map<String, List<String>> options = new LinkedHashMap<>();
            for (String[] v : MALL_VARIANTS) {
                if (v[1].equals(family)) options.computeIfAbsent(v[2 + group], k -> new ArrayList<>()).add(v[0]);
            }
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map.Entry<String, List<String>> o : options.entrySet()) {
                // An option can be chosen when some choice has it and the other groups' chosen options.
                boolean optional = false;
                for (String[] v : MALL_VARIANTS) {
                    boolean fits = v[1].equals(family) && v[2 + group].equals(o.getKey());
                    for (int other = 0; other < names.length; other++) fits &= other == group || v[2 + other].equals(chosen[2 + other]);
                    optional |= fits;
                }
                items.add(CrmHandlers.map("saleValue", o.getKey(), "skuIds", o.getValue(), "optional", optional, "selected", o.getKey().equals(chosen[2 + group])));
            }
            groups.add(CrmHandlers.map("saleName", names[group], "orderNumber", group, "saleAttrList", items));
        }
        return groups;
    }

    /**
     * A mall goods' details (open to anyone): the shelf check, pictures, details with the
     * specification groups, prices, activity (a limit on how many one may buy) and group-buy. The
     * signed-in user's (shop line token): follows, footprints, the last used receiving address,
     * stock in that address's area and the cart.
     */
    static void registerMallGoods(Backend b, Map<String, Store.User> lineTokens) {
        Map<String, List<String>> follows = new HashMap<>();
        Map<String, List<String>> tracks = new HashMap<>();
        Map<String, List<Map<String, Object>>> carts = new HashMap<>();
        Map<String, Map<String, Object>> addresses = new HashMap<>();
        addresses.put(b.store.users.get("13800000001").id, CrmHandlers.map("id", "A1", "name", "张三", "phone", "13800000001", "province", "广东省",
                "city", "深圳市", "district", "南山区", "provinceId", "44", "cityId", "4403", "districtId", "440305", "address", "科技园1号"));
        b.on("POST", "mall/app/goods/channel", r -> {
            // A channel's goods, two a page; scrollId is where the next page starts.
            List<Map<String, Object>> list = new ArrayList<>();
            int from = r.param("scrollId") == null ? 0 : Integer.parseInt(r.param("scrollId"));
            int at = 0;
            for (String[] g : MALL_GOODS) {
                if (!g[1].equals(r.param("channelId"))) continue;
                if (at++ >= from && list.size() < 2) list.add(CrmHandlers.map("source", mallGoods(g)));
            }
            return line(200, "success", CrmHandlers.map("scrollId", String.valueOf(from + list.size()), "list", list));
        });
        b.on("POST", "mall/app/goods/checkOnOff", r -> {
            if (mallSku(r.param("skuId")) == null) return line(404, "商品不存在", null);
            int state = MALL_OFF_SHELF.contains(r.param("skuId")) ? 2 : 3;
            return line(200, "success", CrmHandlers.map("coreState", 3, "state", state));
        });
        b.on("POST", "mall/app/goods/banner", r -> {
            String[] g = mallSku(r.param("skuId"));
            if (g == null) return line(404, "商品不存在", null);
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 1; i <= 3; i++) list.add(CrmHandlers.map("path", b.url() + "pages/mall/" + g[0] + "-" + i + ".png"));
            return line(200, "success", list);
        });
        // A goods' n-th picture (1 to 3) at the address above: a plain square, one colour a picture.
        b.on("GET", "pages/mall/*", r -> {
            String[] name = r.path.substring(r.path.lastIndexOf('/') + 1).replace(".png", "").split("-");
            if (name.length != 2 || mallSku(name[0]) == null || !name[1].matches("[123]")) return new Backend.Status(404, line(404, "图片不存在", null));
            return new Backend.Bytes("image/png", HrHandlers.Contracts.png(64, new int[]{0x90CAF9, 0xA5D6A7, 0xFFCC80}[Integer.parseInt(name[1]) - 1]));
        });
        b.on("POST", "mall/app/goods/detail", r -> {
            String[] g = mallSku(r.param("skuId"));
            if (g == null) return line(404, "商品不存在", null);
            return line(200, "success", CrmHandlers.map("skuId", g[0], "skuName", g[3], "imageUrl", b.url() + "pages/mall/" + g[0] + "-1.png",
                    "channelName", g[2], "categoryId", g[6], "specifications", mallSpecifications(g[0])));
        });
        b.on("POST", "mall/app/goods/price", r -> {
            String[] g = mallSku(r.param("skuId"));
            if (g == null) return line(404, "商品不存在", null);
            return line(200, "success", java.util.Collections.singletonList(CrmHandlers.map("skuId", g[0], "customPrice", g[4], "channelPrice", g[5])));
        });
        b.on("POST", "mall/app/goods/activity", r -> {
            for (String[] a : MALL_ACTIVITIES) {
                if (a[0].equals(r.param("skuId"))) {
                    return line(200, "success", CrmHandlers.map("activityId", a[1], "activityType", a[2], "limitBuyNumber", Integer.parseInt(a[3])));
                }
            }
            return line(404, "不在活动中", null);
        });
        b.on("POST", "mall/app/goods/groupBuy", r -> {
            for (String[] a : MALL_GROUP_BUYS) {
                if (a[0].equals(r.param("skuId"))) return line(200, "success", CrmHandlers.map("activityId", a[1], "activityType", a[2], "groupPrice", a[3]));
            }
            return line(404, "暂无拼团", null);
        });
        b.on("POST", "mall/app/follow/status", r -> {
            Store.User user = r.token == null ? null : lineTokens.get(r.token);
            if (user == null) return line(401, "未登录", null);
            return line(200, "success", follows.getOrDefault(user.id, new ArrayList<>()).contains(r.param("skuId")));
        });
        b.on("POST", "mall/app/follow/add", r -> {
            Store.User user = r.token == null ? null : lineTokens.get(r.token);
            if (user == null) return line(401, "未登录", null);
            List<String> list = follows.computeIfAbsent(user.id, k -> new ArrayList<>());
            if (!list.contains(r.param("skuId"))) list.add(r.param("skuId"));
            return line(200, "success", true);
        });
        b.on("POST", "mall/app/follow/cancel", r -> {
            Store.User user = r.token == null ? null : lineTokens.get(r.token);
            if (user == null) return line(401, "未登录", null);
            follows.getOrDefault(user.id, new ArrayList<>()).remove(r.param("skuId"));
            return line(200, "success", true);
        });
        b.on("POST", "mall/app/track/add", r -> {
            Store.User user = r.token == null ? null : lineTokens.get(r.token);
            if (user == null) return line(401, "未登录", null);
            List<String> list = tracks.computeIfAbsent(user.id, k -> new ArrayList<>());
            list.remove(r.param("skuId"));
            list.add(0, r.param("skuId"));
            return line(200, "success", true);
        });
        b.on("POST", "mall/app/address/lastUsed", r -> {
            Store.User user = r.token == null ? null : lineTokens.get(r.token);
            if (user == null) return line(401, "未登录", null);
            Map<String, Object> address = addresses.get(user.id);
            return address == null ? line(404, "没有收货地址", null) : line(200, "success", address);
        });
        b.on("POST", "mall/app/goods/stock", r -> {
            Store.User user = r.token == null ? null : lineTokens.get(r.token);
            if (user == null) return line(401, "未登录", null);
            List<String> states = new ArrayList<>();
            boolean area = r.json.has("area") && r.json.get("area").isJsonArray() && r.json.getAsJsonArray("area").size() > 0;
            for (com.google.gson.JsonElement e : r.json.getAsJsonArray("goods")) {
                com.google.gson.JsonObject g = e.getAsJsonObject();
                int num = Integer.parseInt(g.get("num").getAsString());
                states.add(!area ? "没有默认地址" : MALL_STOCK.getOrDefault(g.get("skuId").getAsString(), 99) >= num ? "有货" : "无货");
            }
            return line(200, "success", states);
        });
        b.on("POST", "mall/app/cart/add", r -> {
            Store.User user = r.token == null ? null : lineTokens.get(r.token);
            if (user == null) return line(401, "未登录", null);
            String[] g = mallSku(r.param("skuId"));
            int num = Integer.parseInt(r.param("num"));
            if (g == null || MALL_STOCK.getOrDefault(g[0], 99) < num) return line(400, "库存不足", null);
            carts.computeIfAbsent(user.id, k -> new ArrayList<>()).add(CrmHandlers.map("skuId", g[0], "num", num));
            return line(200, "success", carts.get(user.id).size());
        });
    }

    /** Taobao items the shop line hands on: item id, title, final price, reserve price, coupon, sales, seller, shop. */
    static final String[][] TAOBAO_ITEMS = {{"T1001", "纯棉T恤", "59.90", "99.00", "10", "25300", "S1", "棉品旗舰店"},
            {"T1002", "保温饭盒", "39.00", "49.00", "0", "860", "S2", "厨具小铺"}, {"T1003", "无线鼠标", "79.00", "129.00", "20", "12000", "S1", "棉品旗舰店"}};

    static String[] taobaoItem(String itemId) {
        for (String[] t : TAOBAO_ITEMS) if (t[0].equals(itemId)) return t;
        return null;
    }

    static Map<String, Object> taobaoItemMap(Backend b, String[] t) {
        return CrmHandlers.map("itemId", t[0], "title", t[1], "pictUrl", b.url() + "pages/taobao/" + t[0] + ".png", "smallImages", null,
                "zkFinalPrice", Double.parseDouble(t[2]), "reservePrice", t[3], "couponAmount", Double.parseDouble(t[4]),
                "couponEndTime", "", "volume", Long.parseLong(t[5]), "commission", "", "sellerId", t[6]);
    }

    /**
     * Taobao on the shop line (shop line token): the user's promotion id, the items (a page, one
     * item, its description), buy address, the item's shop, the buy record, and the authorisation of
     * Taobao purchases. Taobao's sign-in is a vendor service that this stand-in does not have: no
     * user is authorised, the authorisation page is this server's page, and a sign-in's session is
     * refused.
     */
    static void registerTaobao(Backend b, Map<String, Store.User> lineTokens) {
        Map<String, List<String>> buys = new HashMap<>();
        Backend.Handler signedIn = r -> r.token == null || !lineTokens.containsKey(r.token) ? line(401, "未登录", null) : null;
        java.util.function.BiConsumer<String, Backend.Handler> on = (path, handler) -> b.on("POST", "mall/app/taobao/" + path, r -> {
            Object refused = signedIn.handle(r);
            return refused != null ? refused : handler.handle(r);
        });
        on.accept("pid", r -> line(200, "success", CrmHandlers.map("pid", "mm_" + lineTokens.get(r.token).id + "_0_1")));
        on.accept("items", r -> {
            int size = Integer.parseInt(r.param("pageSize"));
            int from = (Integer.parseInt(r.param("pageNum")) - 1) * size;
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = from; i < Math.min(from + size, TAOBAO_ITEMS.length); i++) list.add(taobaoItemMap(b, TAOBAO_ITEMS[i]));
            return line(200, "success", list);
        });
        on.accept("item", r -> {
            String[] t = taobaoItem(r.param("itemId"));
            return t == null ? line(404, "商品已失效", null) : line(200, "success", taobaoItemMap(b, t));
        });
        on.accept("itemDesc", r -> {
            String[] t = taobaoItem(r.param("itemId"));
            return t == null ? line(404, "商品已失效", null) : line(200, "success", java.util.Arrays.asList(t[0], "<p>" + t[1] + "</p>"));
        });
        on.accept("buyUrl", r -> {
            String[] t = taobaoItem(r.param("itemId"));
            return t == null ? line(404, "商品已失效", null) : line(200, "success", CrmHandlers.map("couponClickUrl", b.url() + "pages/taobao/buy.html?itemId=" + t[0]));
        });
        on.accept("shop", r -> {
            String[] t = taobaoItem(r.param("itemId"));
            if (t == null) return line(404, "商品已失效", null);
            List<Map<String, Object>> scores = java.util.Arrays.asList(CrmHandlers.map("score", "4.8"), CrmHandlers.map("score", "4.7"), CrmHandlers.map("score", "4.9"));
            return line(200, "success", CrmHandlers.map("shopId", t[6], "shopName", t[7], "shopIcon", "", "goodRatePercentage", "98%", "scoreArray", scores, "taobaoDescUrl", ""));
        });
        on.accept("shopUrl", r -> line(200, "success", CrmHandlers.map("shopUrl", b.url() + "pages/taobao/shop.html?sellerId=" + r.param("sellerId"))));
        on.accept("buyRecord", r -> {
            if (taobaoItem(r.param("itemId")) == null) return line(200, "商品已失效", false);
            buys.computeIfAbsent(lineTokens.get(r.token).id, k -> new ArrayList<>()).add(r.param("itemId"));
            return line(200, "success", true);
        });
        on.accept("isAuth", r -> line(200, "success", false));
        on.accept("authPage", r -> line(200, "success", b.url() + "pages/taobao/auth.html"));
        on.accept("auth", r -> line(200, "淘宝授权失败", false));
        // The code of Taobao's authorisation page is traded at Taobao, which this stand-in is not: refused.
        b.on("GET", "mall/app/taobao/accessToken", r -> line(200, "淘宝授权失败", CrmHandlers.map("flag", false)));
        on.accept("share", r -> {
            String[] t = taobaoItem(r.param("itemId"));
            if (t == null) return line(404, "商品已失效", null);
            // This stub makes the share code on the spot: the hash of the item id joined with the
            // pid, written in base 36 between two full-width yuan signs, so one item and pid
            // always give the same code. Taobao issues its share codes from its own service
            // instead.
            String code = "\uffe5" + Integer.toString(Math.abs((t[0] + r.param("pid")).hashCode()), 36) + "\uffe5";
            return line(200, "success", CrmHandlers.map("globalTaoKouLing", code, "iosTaoKouLing", code, "buyUrl", b.url() + "pages/taobao/buy.html?itemId=" + t[0]));
        });
    }

    static List<Map<String, Object>> xjcGoods(String locationId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] g : XJC_GOODS) {
            if (!g[1].equals(locationId)) continue;
            list.add(CrmHandlers.map("skuId", g[0], "channelId", "jd", "goodsName", g[2], "imageUrl", "", "businessSellingPrice", g[3]));
        }
        return list;
    }

    /**
     * The welfare pages of the shop line (XSC token): the home's modules for the user's city, the
     * fortunes of the day, and the business circle's news page by page. Dates count from the
     * stand-in's clock.
     */
    static void registerWelfare(Backend b, Map<String, Store.User> lineTokens) {
        Store s = b.store;
        b.on("POST", "bnd-welfare/v1/app/index/queryIndexModules", r -> {
            Store.User user = r.token == null ? null : lineTokens.get(r.token);
            if (user == null) return line(401, "未登录", null);
            java.time.LocalDate today = java.time.Instant.ofEpochMilli(s.now()).atZone(java.time.ZoneId.of("Asia/Shanghai")).toLocalDate();
            List<Map<String, Object>> modules = new ArrayList<>();
            Map<String, Object> m = module(modules, "Weather");
            m.put("weatherBean", weather(r.param("cityName")));
            List<Map<String, Object>> relatives = new ArrayList<>();
            for (String[] rel : RELATIVES) {
                if (!rel[0].equals(user.id)) continue;
                java.time.LocalDate day = next(today, rel[2].substring(5));
                Map<String, Object> e = new LinkedHashMap<>();
                e.put("relativeName", rel[1]);
                e.put("birthday", rel[2].substring(0, 4) + "年" + rel[2].substring(5));
                e.put("nextBirthday", day.toString());
                e.put("remainingDay", days(today, day));
                e.put("relativeTags", rel[3]);
                // The weather where the relative lives.
                Map<String, Object> w = weather(rel[4]);
                e.put("weaImg", w.get("weaImg"));
                e.put("wea", w.get("wea"));
                e.put("maxTemperature", w.get("maxTem"));
                e.put("minTemperature", w.get("minTem"));
                e.put("provinceName", rel[5]);
                e.put("cityName", rel[4]);
                e.put("productsResponseVOList", new ArrayList<>());
                relatives.add(e);
            }
            relatives.sort((x, y) -> Integer.compare(Integer.parseInt((String) x.get("remainingDay")), Integer.parseInt((String) y.get("remainingDay"))));
            module(modules, "selectListByIndex").put("birthdayAndCommodity", relatives);
            List<Map<String, Object>> dates = new ArrayList<>();
            for (String[] a : ANNIVERSARIES) {
                if (!a[0].equals(user.id)) continue;
                Map<String, Object> e = new LinkedHashMap<>();
                e.put("name", a[1]);
                e.put("date", next(today, a[2]).toString());
                e.put("remainingDay", days(today, next(today, a[2])));
                dates.add(e);
            }
            Map<String, Object> anniversary = new LinkedHashMap<>();
            anniversary.put("records", dates);
            module(modules, "AnniversaryDayList").put("anniversaryBean", anniversary);
            List<Map<String, Object>> holidays = new ArrayList<>();
            for (String[] f : FESTIVALS) {
                java.time.LocalDate day = next(today, f[0]);
                Map<String, Object> e = new LinkedHashMap<>();
                e.put("id", f[0]);
                e.put("festival", f[1]);
                e.put("nextDate", day.toString());
                e.put("days", days(today, day));
                holidays.add(e);
            }
            holidays.sort((x, y) -> Integer.compare(Integer.parseInt((String) x.get("days")), Integer.parseInt((String) y.get("days"))));
            module(modules, "HolidaySeasons").put("holidayList", holidays);
            module(modules, "NewGuidelines");
            module(modules, "localLife");
            List<Map<String, Object>> applies = new ArrayList<>(), votes = new ArrayList<>();
            for (String[] a : ACTIVITIES) {
                java.time.LocalDate start = java.time.LocalDate.parse(a[3]), end = java.time.LocalDate.parse(a[4]);
                Map<String, Object> e = new LinkedHashMap<>();
                e.put("id", a[0]);
                e.put("activityStatus", today.isBefore(start) ? "0" : today.isAfter(end) ? "2" : "1");
                e.put(a[2].equals("0") ? "entryTitle" : "voteTitle", a[1]);
                e.put("activityStartTime", a[3]);
                e.put("activityEndTime", a[4]);
                e.put(a[2].equals("0") ? "entryEndTime" : "voteEndTime", a[4]);
                if (a[2].equals("0")) {
                    e.put("joinNumber", a[5]);
                    e.put("shareCount", a[6]);
                } else {
                    e.put("joinCount", a[5]);
                }
                (a[2].equals("0") ? applies : votes).add(e);
            }
            module(modules, "ApplyActivityByIndex").put("applyBeanList", applies);
            module(modules, "VoteByAppIndex").put("applyBeanList", votes);
            return line(200, "success", modules);
        });
        b.on("POST", "bnd-welfare/v1/app/fortune/queryTodayFortune", r -> {
            Store.User user = r.token == null ? null : lineTokens.get(r.token);
            if (user == null) return line(401, "未登录", null);
            java.time.LocalDate today = java.time.Instant.ofEpochMilli(s.now()).atZone(java.time.ZoneId.of("Asia/Shanghai")).toLocalDate();
            Map<String, Object> day = new LinkedHashMap<>();
            day.put("weather", weather(r.param("cityName")));
            day.put("calendar", almanac(today));
            day.put("talkMessages", messages());
            return line(200, "success", day);
        });
        b.on("POST", "bnd-welfare/v1/app/calendar/queryAlmanac", r -> {
            if (r.token == null || !lineTokens.containsKey(r.token)) return line(401, "未登录", null);
            return line(200, "success", almanac(java.time.LocalDate.parse(r.param("date"))));
        });
        b.on("POST", "bnd-welfare/v1/app/calendar/queryMessageList", r -> {
            if (r.token == null || !lineTokens.containsKey(r.token)) return line(401, "未登录", null);
            return line(200, "success", messages());
        });
        b.on("POST", "bnd-welfare/v1/app/information/queryInformationPage", r -> {
            if (r.token == null || !lineTokens.containsKey(r.token)) return line(401, "未登录", null);
            int size = Integer.parseInt(r.param("pageSize")), from = (Integer.parseInt(r.param("pageNum")) - 1) * size;
            List<Map<String, Object>> records = new ArrayList<>();
            for (int i = Math.max(0, from); i < Math.min(NEWS.length, from + size); i++) {
                String[] n = NEWS[i];
                Map<String, Object> e = new LinkedHashMap<>();
                e.put("id", n[0]);
                e.put("title", n[1]);
                e.put("source", n[2]);
                e.put("publishTime", n[3]);
                e.put("showType", n[4]);
                List<String> images = new ArrayList<>();
                for (int k = 0; k < Integer.parseInt(n[5]); k++) images.add("");
                e.put("imageUrls", images);
                records.add(e);
            }
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("total", NEWS.length);
            page.put("records", records);
            return line(200, "success", page);
        });
    }

    static final String[] STEMS = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"}, BRANCHES = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    static final String[] ANIMALS = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"}, ELEMENTS = {"木", "木", "火", "火", "土", "土", "金", "金", "水", "水"};
    static final String[] TABOOS = {"甲不开仓", "乙不栽植", "丙不修灶", "丁不剃头", "戊不受田", "己不破券", "庚不经络", "辛不合酱", "壬不汲水", "癸不词讼"};
    static final String[] ACTS = {"出行", "会友", "签约", "搬家", "开业", "理发", "祭祀", "嫁娶"}, GODS = {"天德", "月德", "天恩", "母仓", "月空", "天医", "五富"}, EVILS = {"月煞", "月虚", "血支", "天贼", "五虚", "土符"};

    /**
     * The almanac of a date, counted in the sexagenary cycle from 1949-10-01, a 甲子 day: the
     * day's element and taboo follow its stem, its clash the branch six places on; the year is
     * named by the Gregorian year.
     */
    static Map<String, Object> almanac(java.time.LocalDate date) {
        int y = date.getYear() - 4, d = (int) Math.floorMod(java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.of(1949, 10, 1), date), 60L);
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("yinli", lunar(date));
        // The stem and branch of the year come from the Gregorian year: 2024 − 4 = 2020 gives stem
        // 0 and branch 4, which names 2024 as 甲辰. The Chinese calendar changes the year's name at
        // its own new year, in late January or February. So a date in this stub before that day
        // already carries the coming year's name.
        a.put("yearInChinese", STEMS[Math.floorMod(y, 10)] + BRANCHES[Math.floorMod(y, 12)] + ANIMALS[Math.floorMod(y, 12)] + "年");
        a.put("wuxing", STEMS[d % 10] + BRANCHES[d % 12] + ELEMENTS[d % 10]);
        a.put("chongsha", "冲" + ANIMALS[(d + 6) % 12]);
        a.put("baiji", TABOOS[d % 10]);
        a.put("yi", java.util.Arrays.asList(ACTS[d % 8], ACTS[(d + 3) % 8]));
        a.put("ji", java.util.Collections.singletonList(ACTS[(d + 5) % 8]));
        a.put("jishen", java.util.Arrays.asList(GODS[d % 7], GODS[(d + 2) % 7]));
        a.put("xiongshen", java.util.Collections.singletonList(EVILS[d % 6]));
        List<Map<String, Object>> periods = new ArrayList<>();
        for (int h = 0; h < 12; h++) {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("hourInChinese", BRANCHES[h] + "时");
            p.put("hours", String.format("%02d-%02d", (h * 2 + 23) % 24, (h * 2 + 1) % 24));
            p.put("yi", java.util.Collections.singletonList(ACTS[(d + h) % 8]));
            p.put("ji", java.util.Collections.singletonList(ACTS[(d + h + 4) % 8]));
            periods.add(p);
        }
        a.put("jishi", periods);
        return a;
    }

    static final String[] DIGITS = {"", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
    static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};

    /** The Chinese calendar's month and day of a date, as 冬月初八 (闰 before a leap month). */
    static String lunar(java.time.LocalDate date) {
        com.ibm.icu.util.ChineseCalendar c = new com.ibm.icu.util.ChineseCalendar(java.util.Date.from(date.atTime(12, 0).atZone(java.time.ZoneId.of("Asia/Shanghai")).toInstant()));
        int d = c.get(com.ibm.icu.util.Calendar.DAY_OF_MONTH);
        String day = d <= 10 ? "初" + DIGITS[d] : d < 20 ? "十" + DIGITS[d - 10] : d == 20 ? "二十" : d < 30 ? "廿" + DIGITS[d - 20] : "三十";
        return (c.get(com.ibm.icu.util.ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "") + MONTHS[c.get(com.ibm.icu.util.Calendar.MONTH)] + "月" + day;
    }

    /** The short messages over the calendar. */
    static List<Map<String, Object>> messages() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String text : new String[]{"工会冬季慰问品本周发放", "年度体检预约已开放"}) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("content", text);
            list.add(m);
        }
        return list;
    }

    static Map<String, Object> module(List<Map<String, Object>> modules, String name) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("moduleName", name);
        modules.add(m);
        return m;
    }

    /** The reimbursement server's envelope: code 10200 on success. */
    static Map<String, Object> reimburse(int code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("isSuccess", code == 10200);
        m.put("timestamp", String.valueOf(System.currentTimeMillis()));
        m.put("data", data);
        return m;
    }

    /**
     * The named file of a multipart form: its file name and its bytes (as ISO-8859-1 text, one
     * character a byte), or null when the form has none.
     */
    static String[] filePart(Backend.Request r, String field) {
        String type = String.valueOf(r.headers.getFirst("Content-Type"));
        int at = type.indexOf("boundary=");
        if (at < 0) return null;
        String boundary = "--" + type.substring(at + 9).replace("\"", "").trim();
        String body = new String(r.bytes, java.nio.charset.StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.substring(0, head).contains("name=\"" + field + "\"")) continue;
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, head));
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            return new String[]{name.find() ? name.group(1) : "", content};
        }
        return null;
    }

    /** Reimbursement form groups: id, name, group type, business type. */
    static final String[][] FORM_GROUPS = {{"g1", "差旅报销", "1", "101"}, {"g2", "日常报销", "2", "102"}, {"g3", "借款", "3", "103"}};
    /** Reimbursement forms: id, name, template group type, business type, business name. */
    static final String[][] FORMS = {{"f1", "差旅费报销单", "1", "101", "差旅"}, {"f2", "日常费用报销单", "1", "102", "日常"},
            {"f3", "出差申请单", "2", "101", "差旅"}, {"f4", "借款单", "3", "103", "借款"}};

    /** The forms of a template group type by business type ("0": every business type), one group per business type. */
    static List<Object> formGroups(String type, String business) {
        Map<String, Map<String, Object>> byBusiness = new LinkedHashMap<>();
        for (String[] f : FORMS) {
            if (!f[2].equals(type) || !("0".equals(business) || f[3].equals(business))) continue;
            Map<String, Object> group = byBusiness.computeIfAbsent(f[3], k -> CrmHandlers.map("businessType", f[3], "businessCodeText", f[4],
                    "templateGroupType", f[2], "setBusinessDics", new ArrayList<>()));
            ((List<Object>) group.get("setBusinessDics")).add(CrmHandlers.map("id", f[0], "codeText", f[1], "templateGroupType", f[2], "businessType", f[3], "deleteFlag", "0"));
        }
        return new ArrayList<>(byBusiness.values());
    }

    /**
     * Reimbursement: the form groups to start a claim from, and the approval centre's lists of a
     * user, newest first, page by page: the claims waiting on the user (postType 2, operationType 0
     * pending, other values all) and the claims copied to the user (other postTypes).
     */
    static void registerReimbursement(Backend b) {
        /** Claims: id, name, type, submitter name, approver user id, copied user id, created, pending. */
        List<Object[]> claims = new ArrayList<>();
        claims.add(new Object[]{"e1", "北京出差报销", "1", "李四", "1000", "1001", "2026-12-01 09:30:00", true});
        claims.add(new Object[]{"e2", "办公用品报销", "2", "李四", "1000", "1001", "2026-12-03 14:05:00", false});
        claims.add(new Object[]{"e3", "客户招待报销", "2", "张三", "1001", "1000", "2026-12-05 18:20:00", true});
        b.on("GET", "api/reimbursement/form/getReimFormGroupList", r -> {
            if (r.token == null || r.token.isEmpty()) return reimburse(401, "未登录", null);
            List<Map<String, Object>> groups = new ArrayList<>();
            for (String[] g : FORM_GROUPS) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", g[0]);
                m.put("templateGroupName", g[1]);
                m.put("templateGroupType", g[2]);
                m.put("groupType", g[2]);
                m.put("businessType", g[3]);
                m.put("iconUrl", "");
                groups.add(m);
            }
            return reimburse(10200, "success", groups);
        });
        // The forms of a template group type, by business type ("0": every business type).
        b.on("GET", "api/reimbursement/form/getReimFormList", r -> {
            if (r.token == null || r.token.isEmpty()) return reimburse(401, "未登录", null);
            return reimburse(10200, "success", formGroups(r.param("templateGroupType"), r.param("businessType")));
        });
        b.on("POST", "api/reimbursement/expense/appvocelCenter/getApprovalPageList", r -> {
            if (r.token == null || r.token.isEmpty()) return reimburse(401, "未登录", null);
            String user = r.param("userId");
            boolean approvals = "2".equals(r.param("postType"));
            boolean pendingOnly = approvals && "0".equals(r.param("operationType"));
            List<Object[]> mine = new ArrayList<>();
            for (Object[] c : claims) {
                if ((approvals ? c[4] : c[5]).equals(user) && (!pendingOnly || (boolean) c[7])) mine.add(c);
            }
            mine.sort((x, y) -> ((String) y[6]).compareTo((String) x[6]));
            int size = Integer.parseInt(r.param("pageSize"));
            int from = Math.min(mine.size(), (Integer.parseInt(r.param("pageNum")) - 1) * size);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Object[] c : mine.subList(from, Math.min(mine.size(), from + size))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("expenseId", c[0]);
                m.put("expenseName", c[1]);
                m.put("expenseType", c[2]);
                m.put("userName", c[3]);
                m.put("createTime", c[6]);
                rows.add(m);
            }
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("total", String.valueOf(mine.size()));
            page.put("data", rows);
            return reimburse(10200, "success", page);
        });
        // Invoice pictures: the upload keeps the picture under its address; the recognition gives
        // what Backend.readings holds for the picture's bytes (recognition is a service that can't
        // be had: a picture reads as nothing until a test sets its reading).
        Map<String, byte[]> pictures = new HashMap<>();
        b.on("POST", "bnd-admin/v1/file/uploadImage", r -> {
            String[] file = filePart(r, "file");
            Map<String, Object> m = new LinkedHashMap<>();
            if (file == null) {
                m.put("status", 400);
                m.put("message", "没有文件");
                return m;
            }
            String name = "invoice-" + (pictures.size() + 1) + ".jpg";
            byte[] bytes = file[1].getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
            pictures.put(b.url() + "files/" + name, bytes);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("size", bytes.length);
            data.put("fileName", name);
            data.put("extension", "jpg");
            data.put("originName", file[0]);
            data.put("filePath", b.url() + "files/" + name);
            m.put("status", 200);
            m.put("message", "success");
            m.put("data", data);
            return m;
        });
        b.on("POST", "api/reimbursement/invoice/ocr_identification", r -> {
            if (r.token == null || r.token.isEmpty()) return reimburse(401, "未登录", null);
            byte[] picture = pictures.get(r.param("image_url"));
            if (picture == null) return reimburse(10400, "图片不存在", null);
            Object reading = b.reading(picture);
            return reading == null ? reimburse(10500, "未识别到发票", null) : reimburse(10200, "success", reading);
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
    /** The incubation roles of the seeded people: 张三 checks invoices by scanning them and registers members. */
    static final Map<String, List<String>> XFH_ROLES = new HashMap<>();

    static {
        XFH_ROLES.put("13800000001", java.util.Arrays.asList("scanInvoice", "saveRegister"));
    }

    private static boolean hasRole(Store.User u, String role) {
        return XFH_ROLES.getOrDefault(u.phone, new ArrayList<>()).contains(role);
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
            return xfh("1", String.valueOf(hasRole(u, r.param("roleCode"))));
        });
        // The person's business: one registered at the first site the person belongs to.
        b.on("GET", "api/person-xfh/wx/hatchCompanyInfo/myCompanyInfoBase", r -> {
            Store.User u = byRegisterId(s, r.param("registerId"));
            if (u == null) return xfh("0", "用户信息不存在");
            if (u.companies.isEmpty()) return xfh("0", "暂无个体工商户信息");
            Store.Company c = u.companies.get(0);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("companyName", u.name + "服务部");
            info.put("companyCode", "92" + idNum(u).substring(2));
            info.put("representative", u.name);
            info.put("type", "个体工商户");
            info.put("accommodation", c.name + "人力资本产业园");
            return xfh("1", info);
        });
        // 我的证件: the business's licence (营业执照), its picture drawn from the licence's data at
        // person-xfh/licence/{registerId}.png (a path chosen here).
        b.on("GET", "api/person-xfh/hatch-certificates-type/getByRegisterId", r -> {
            Store.User u = byRegisterId(s, r.param("registerId"));
            if (u == null) return xfh("0", "用户信息不存在");
            if (u.companies.isEmpty()) return xfh("1", new ArrayList<>());
            return xfh("1", java.util.Collections.singletonList(CrmHandlers.map("certificatesName", "营业执照",
                    "relevantCertificatesUrl", b.url() + "api/person-xfh/licence/R" + u.id + ".png")));
        });
        for (Store.User u : s.users.values()) {
            if (u.companies.isEmpty()) continue;
            b.on("GET", "api/person-xfh/licence/R" + u.id + ".png", r -> new Backend.Bytes("image/png", TrainingHandlers.certificateImage(
                    CrmHandlers.map("certificateName", "营业执照", "sn", "92" + idNum(u).substring(2), "getTime",
                            new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(s.now())),
                            "certificationBody", u.companies.get(0).name + "人力资本产业园"), u.name + "服务部")));
        }
        // The person's incubation contracts, one per site (signed by both); the contracts carry
        // no term, so a time filter matches none.
        b.on("GET", "api/person-xfh/wx/my/contractList", r -> {
            Store.User u = byRegisterId(s, r.param("registerId"));
            if (u == null) return xfh("0", "用户信息不存在");
            String signType = r.param("signType");
            List<Map<String, Object>> bear = new ArrayList<>();
            for (Store.Company c : u.companies) {
                if (signType != null && !signType.equals("0")) continue;
                if (r.param("startTime") != null || r.param("endTime") != null) continue;
                Map<String, Object> ct = new LinkedHashMap<>();
                ct.put("contractNo", "HT-" + c.id + "-" + u.id);
                ct.put("owner", c.name);
                ct.put("mainCompanyName", c.name);
                ct.put("signType", 0);
                ct.put("itemViewType", 10);
                bear.add(ct);
            }
            return xfh("1", CrmHandlers.map("bearList", bear, "pureList", new ArrayList<>()));
        });
    }

    /**
     * The person's invoices: one is submitted by the ID number of its uploader (state 1, awaiting
     * review; a code and number submitted before is refused) and listed by register id, by state
     * and by invoice date.
     */
    static void registerXfhInvoices(Backend b) {
        Store s = b.store;
        Map<String, List<Map<String, Object>>> invoices = new HashMap<>();
        b.on("POST", "api/business/fourFlowInvoiceInfo/ocrInvoiceInfo", r -> {
            Store.User u = null;
            for (Store.User x : s.users.values()) {
                if (idNum(x).equals(r.param("idCard"))) u = x;
            }
            if (u == null) return xfh("0", "上传人不存在");
            String code = r.param("invoiceCode");
            String num = r.param("invoiceNum");
            if (code == null || code.isEmpty() || num == null || num.isEmpty()) return xfh("0", "发票代码和号码不能为空");
            for (List<Map<String, Object>> list : invoices.values()) {
                for (Map<String, Object> i : list) {
                    if (code.equals(i.get("invoiceCode")) && num.equals(i.get("number"))) return xfh("0", "该发票已提交");
                }
            }
            Map<String, Object> i = new LinkedHashMap<>();
            i.put("id", UUID.randomUUID().toString());
            i.put("invoiceCode", code);
            i.put("number", num);
            String date = r.param("invoiceDate");
            i.put("invoiceDateStr", date == null ? "" : date.split(" ")[0]);
            i.put("invoiceAmount", Double.parseDouble(r.param("priceTaxTotal") == null ? "0" : r.param("priceTaxTotal")));
            i.put("invoicePayable", r.param("purchaserName"));
            i.put("state", 1);
            i.put("itemViewType", 10);
            invoices.computeIfAbsent("R" + u.id, k -> new ArrayList<>()).add(i);
            return xfh("1", i.get("id"));
        });
        b.on("GET", "api/person-xfh/wx/my/statementInvoiceList", r -> {
            if (byRegisterId(s, r.param("registerId")) == null) return xfh("0", "用户信息不存在");
            String state = r.param("state");
            String start = r.param("startTime");
            String end = r.param("endTime");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> i : invoices.getOrDefault(r.param("registerId"), new ArrayList<>())) {
                String date = (String) i.get("invoiceDateStr");
                if (state != null && !state.equals(String.valueOf(i.get("state")))) continue;
                if (start != null && date.compareTo(start) < 0) continue;
                if (end != null && date.compareTo(end) > 0) continue;
                out.add(i);
            }
            return xfh("1", out);
        });
    }

    /**
     * The incubation market: the services on sale (sold by the seeded companies), each buying
     * company's cart (one line a product), and the orders a purchase makes, listed for the person
     * who put them in the cart.
     */
    static void registerXfhMarket(Backend b) {
        Store s = b.store;
        List<Map<String, Object>> products = new ArrayList<>();
        products.add(product("p1", "营业执照代办", "300.00", s.companies.get("c1"), 4, 1, 1, "代办个体工商户营业执照，全程线上"));
        products.add(product("p2", "记账报税服务", "200.00", s.companies.get("c2"), 2, 1, 1, "每月记账、按期申报纳税"));
        Map<String, List<Map<String, Object>>> carts = new HashMap<>();
        Map<String, List<Map<String, Object>>> orders = new HashMap<>();
        b.on("GET", "api/market/hatchMarketProduct/page", r -> {
            // The filter drawer's choices: software type, service model and deployment by code;
            // price 0 free, 1 under 1000, 2 from 1000 to 5000, 3 over 5000.
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> p : products) {
                boolean keep = true;
                for (String k : new String[]{"softType", "serviceModel", "deployType"}) {
                    if (r.param(k) != null && !r.param(k).equals(String.valueOf(p.get(k)))) keep = false;
                }
                if (r.param("price") != null) {
                    double price = Double.parseDouble((String) p.get("price"));
                    int band = price == 0 ? 0 : price < 1000 ? 1 : price <= 5000 ? 2 : 3;
                    if (!r.param("price").equals(String.valueOf(band))) keep = false;
                }
                if (keep) found.add(p);
            }
            Map<String, Object> page = page(found, Integer.parseInt(r.param("pageIndex")), Integer.parseInt(r.param("pageSize")));
            page.put("data", page.remove("records"));
            return xfh("10200", page);
        });
        b.on("GET", "api/market/hatchMarketProduct/get", r -> {
            for (Map<String, Object> p : products) {
                if (p.get("id").equals(r.param("id"))) return xfh("10200", p);
            }
            return xfh("10500", "服务不存在");
        });
        b.on("POST", "api/market/hatchMarketCart/delete", r -> {
            List<String> ids = java.util.Arrays.asList(String.valueOf(r.param("ids")).split(","));
            for (List<Map<String, Object>> cart : carts.values()) cart.removeIf(line -> ids.contains(line.get("id")));
            return xfh("10200", "删除成功");
        });
        b.on("POST", "api/market/hatchMarketCart/addOrEdit", r -> {
            String companyId = r.param("companyId");
            if (companyId == null || byRegisterId(s, r.param("registerId")) == null) return xfh("10500", "下单人不存在");
            int number = Integer.parseInt(r.param("number"));
            if (number < 1) return xfh("10500", "数量至少为1");
            List<Map<String, Object>> cart = carts.computeIfAbsent(companyId, k -> new ArrayList<>());
            for (Map<String, Object> line : cart) {
                if (line.get("productId").equals(r.param("productId"))) {
                    line.put("number", number);
                    return xfh("10200", "修改成功");
                }
            }
            Map<String, Object> line = new LinkedHashMap<>();
            line.put("id", UUID.randomUUID().toString());
            for (String k : new String[]{"productId", "productName", "productCategory", "productCompanyId", "productCompanyName", "price", "registerId", "name"}) {
                line.put(k, r.param(k));
            }
            line.put("number", number);
            line.put("itemViewType", 10);
            for (Map<String, Object> p : products) {
                if (p.get("id").equals(line.get("productId"))) line.put("introduce", p.get("introduce"));
            }
            cart.add(line);
            return xfh("10200", "加入成功");
        });
        b.on("GET", "api/market/hatchMarketCart/getByCompanyId", r -> xfh("10200", carts.getOrDefault(r.param("companyId"), new ArrayList<>())));
        b.on("POST", "api/market/hatchMarketSalesOrder/offerToBuy", r -> {
            List<Map<String, Object>> cart = carts.getOrDefault(r.param("buyCompanyId"), new ArrayList<>());
            List<String> ids = java.util.Arrays.asList(String.valueOf(r.param("cartPids")).split(","));
            List<Map<String, Object>> bought = new ArrayList<>();
            for (Map<String, Object> line : cart) {
                if (ids.contains(line.get("id"))) bought.add(line);
            }
            if (bought.isEmpty()) return xfh("10500", "请选择要购买的服务");
            Store.Company buyer = s.companies.get(r.param("buyCompanyId"));
            for (Map<String, Object> line : bought) {
                Map<String, Object> o = new LinkedHashMap<>();
                o.put("subOrderId", UUID.randomUUID().toString());
                o.put("subOrderNo", "SO" + (orders.values().stream().mapToInt(List::size).sum() + 1));
                o.put("sellerCompanyName", line.get("productCompanyName"));
                o.put("buyCompanyName", buyer == null ? "" : buyer.name);
                o.put("number", String.valueOf(line.get("number")));
                o.put("orderCreateTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
                o.put("itemViewType", 10);
                String price = String.valueOf(line.get("price"));
                o.put("orderAmount", price.matches("[0-9.]+") ? Double.parseDouble(price) * (Integer) line.get("number") : 0);
                o.put("orderProductVos", java.util.Collections.singletonList(CrmHandlers.map("name", line.get("productName"), "price", line.get("price"))));
                orders.computeIfAbsent((String) line.get("registerId"), k -> new ArrayList<>()).add(o);
            }
            cart.removeAll(bought);
            return xfh("10200", "下单成功");
        });
        b.on("GET", "api/market/hatchMarketDistributorOrder/distributorRelatedOrder", r -> {
            for (List<Map<String, Object>> mine : orders.values()) {
                for (Map<String, Object> o : mine) {
                    if (o.get("subOrderId").equals(r.param("subOrderId"))) return xfh("10200", o);
                }
            }
            return xfh("10500", "订单不存在");
        });
        b.on("GET", "api/market/hatchMarketDistributorOrder/distributorOrderPage", r -> {
            List<Map<String, Object>> mine = orders.getOrDefault(r.param("registerId"), new ArrayList<>());
            int size = Integer.parseInt(r.param("pageSize"));
            int from = Math.min(mine.size(), (Integer.parseInt(r.param("pageIndex")) - 1) * size);
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("list", new ArrayList<>(mine.subList(from, Math.min(mine.size(), from + size))));
            return xfh("10200", page);
        });
    }

    private static Map<String, Object> product(String id, String name, String price, Store.Company seller,
                                               int softType, int serviceModel, int deployType, String introduce) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("id", id);
        p.put("name", name);
        p.put("price", price);
        p.put("softType", softType);
        p.put("serviceModel", serviceModel);
        p.put("deployType", deployType);
        p.put("introduce", introduce);
        p.put("tag", "孵化服务");
        p.put("details", introduce);
        p.put("contactMan", seller.name + "客服");
        p.put("contactPhone", "4000000000");
        p.put("productCategory", "service");
        p.put("sellerCompanyId", seller.id);
        p.put("sellerCompanyName", seller.name);
        // The list's row type (ProdListAdapter.TYPE_NORMAL).
        p.put("itemViewType", 10);
        return p;
    }

    /**
     * The members a person registers under the business: only a person with the register role may
     * (checkQX); an ID number is registered once; the list is by registering person, month
     * (yyyy-MM of the registration) and a search in name or phone, ten a page.
     */
    static void registerXfhMembers(Backend b) {
        Store s = b.store;
        Map<String, List<Map<String, Object>>> members = new HashMap<>();
        b.on("GET", "api/person-xfh/wx/registerV2/user", r -> {
            Store.User u = byRegisterId(s, r.param("registerId"));
            if (u == null) return xfh("0", "用户信息不存在");
            Map<String, Object> q = new LinkedHashMap<>();
            q.put("saveRegisterTag", hasRole(u, "saveRegister"));
            q.put("userId", r.param("registerId"));
            q.put("recruitSite", u.companies.isEmpty() ? "" : u.companies.get(0).name);
            return xfh("1", q);
        });
        // The cooperation subjects a person registers members for: one per company of the person (values chosen here).
        b.on("GET", "api/person-xfh/wx/registerV2/subjectCooperationPage", r -> {
            Store.User u = byRegisterId(s, r.param("registerId"));
            if (u == null) return xfh("0", "用户信息不存在");
            List<Map<String, Object>> records = new ArrayList<>();
            for (Store.Company c : u.companies) {
                records.add(CrmHandlers.map("businessType", "1", "business_no", "B" + c.id, "cooperationCompanyId", c.id, "name", c.name,
                        "recruitSite", c.name, "phoneNumber", u.phone, "createTime", ""));
            }
            return xfh("1", CrmHandlers.map("records", records, "total", records.size()));
        });
        // A subject's contract templates: the company's member agreement of the business type.
        b.on("GET", "api/person-xfh/wx/registerV2/configList", r -> {
            Store.Company c = s.companies.get(r.param("cooperationCompanyId"));
            if (c == null) return xfh("1", new ArrayList<>());
            return xfh("1", java.util.Collections.singletonList(CrmHandlers.map("id", "T" + r.param("businessType") + "-" + c.id, "name", c.name + "成员协议")));
        });
        b.on("POST", "api/person-xfh/wx/registerV2/save", r -> {
            Store.User u = byRegisterId(s, r.param("userId"));
            if (u == null || !hasRole(u, "saveRegister")) return xfh("0", "您没有操作权限");
            String id = r.param("idNumber");
            if (id == null || id.isEmpty()) return xfh("0", "请先识别身份证");
            for (List<Map<String, Object>> list : members.values()) {
                for (Map<String, Object> m : list) {
                    if (id.equals(m.get("idNumber"))) return xfh("0", "该成员已登记");
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", r.param("name"));
            m.put("idNumber", id);
            m.put("phoneNumber", r.param("phoneNumber"));
            m.put("recruitSite", r.param("recruitSite"));
            m.put("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            members.computeIfAbsent(r.param("userId"), k -> new ArrayList<>()).add(m);
            return xfh("1", "登记成功");
        });
        b.on("POST", "api/person-xfh/wx/registerV2/registerPage", r -> {
            String month = r.param("dm");
            String search = r.param("searchParam");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> m : members.getOrDefault(r.param("createId"), new ArrayList<>())) {
                if (month != null && !((String) m.get("createTime")).startsWith(month)) continue;
                if (search != null && !search.isEmpty() && !String.valueOf(m.get("name")).contains(search)
                        && !String.valueOf(m.get("phoneNumber")).contains(search)) continue;
                found.add(m);
            }
            int current = r.param("current") == null ? 1 : Integer.parseInt(r.param("current"));
            int from = Math.min(found.size(), (current - 1) * 10);
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("records", new ArrayList<>(found.subList(from, Math.min(found.size(), from + 10))));
            page.put("total", found.size());
            return xfh("1", page);
        });
    }

    /**
     * Closing a registered business (write-off): the person's businesses are one per company
     * (the registration site); a cancellation applied for is pending (0) until reviewed, and may
     * be applied for again only after a refusal (2). States: -1 none, 0 pending, 1 passed, 2 refused.
     */
    static void registerXfhWriteOff(Backend b) {
        Store s = b.store;
        Map<String, Integer> cancelState = new HashMap<>();
        Backend.Handler siteList = r -> {
            Store.User u = byRegisterId(s, r.param("registerId"));
            if (u == null) return xfh("0", "用户信息不存在");
            List<Map<String, Object>> sites = new ArrayList<>();
            for (Store.Company c : u.companies) {
                Map<String, Object> site = new LinkedHashMap<>();
                site.put("registerSiteId", c.id);
                site.put("registerSiteName", c.name);
                site.put("registerType", 1);
                site.put("personId", r.param("registerId"));
                sites.add(site);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("registerSiteList", sites);
            return xfh("1", data);
        };
        b.on("GET", "api/person-xfh/wx/hatch-person-info/getRegisterSiteInfo", siteList);
        // The write-off's list: all of the person's sites.
        b.on("GET", "api/person-xfh/wx/hatch-person-info/getRegisterSiteInfo2", siteList);
        for (Store.User u : s.users.values()) {
            for (Store.Company c : u.companies) {
                String key = "R" + u.id + "/" + c.id;
                // The person's business at the site: registered (handleState 1), so it may be closed.
                b.on("GET", "api/person-xfh/wx/hatch-person-info/personMaps/" + key,
                        r -> xfh("1", java.util.Collections.singletonList(CrmHandlers.map("handleState", 1))));
                b.on("GET", "api/person-xfh/wx/hatch-person-extend/getPersonExtend/" + key, r -> {
                    Map<String, Object> extend = new LinkedHashMap<>();
                    extend.put("cancelApplyState", cancelState.getOrDefault(key, -1));
                    extend.put("cancelVideoAuditState", -1);
                    extend.put("cancelVideoUrl", "");
                    Map<String, Object> data = new LinkedHashMap<>();
                    data.put("personExtend", extend);
                    data.put("hadCancelFile", 0);
                    return xfh("1", data);
                });
                b.on("GET", "api/person-xfh/wx/hatch-person-extend/cancelApply/" + key, r -> {
                    if (cancelState.getOrDefault(key, -1) != -1) return xfh("0", "已申请注销，请勿重复申请");
                    cancelState.put(key, 0);
                    return xfh("1", "申请成功");
                });
                b.on("GET", "api/person-xfh/wx/hatch-person-extend/reCancelApply/" + key, r -> {
                    if (cancelState.getOrDefault(key, -1) != 2) return xfh("0", "当前状态不能重新申请");
                    cancelState.put(key, 0);
                    return xfh("1", "申请成功");
                });
            }
        }
        // The person's cancellation request (hatch-cancel-record): the application under review
        // (state 0) at one of the person's sites, none otherwise; cancel takes it back (-1 again).
        Backend.Handler record = r -> {
            Store.User u = byRegisterId(s, r.param("registerId"));
            if (u == null) return xfh("0", "用户信息不存在");
            boolean cancel = r.path.endsWith("/cancel");
            for (Store.Company c : u.companies) {
                String key = "R" + u.id + "/" + c.id;
                if (cancelState.getOrDefault(key, -1) != 0) continue;
                if (cancel) cancelState.remove(key);
                return xfh("1", CrmHandlers.map("registerId", "R" + u.id, "registerSiteId", c.id, "registerSiteName", c.name, "state", 0));
            }
            return cancel ? xfh("0", "没有审核中的注销申请") : xfh("1", null);
        };
        b.on("GET", "api/person-xfh/hatch-cancel-record/get", record);
        b.on("GET", "api/person-xfh/hatch-cancel-record/cancel", record);
    }

    /**
     * The tax real-name screenshots of a person's registration sites: a screenshot sent for a site
     * is read by the recognition (Backend.readings: nothing until a test sets a reading); what was
     * read is kept as the site's result.
     */
    static void registerXfhScreenshots(Backend b) {
        Map<String, Object> results = new HashMap<>();
        b.on("GET", "api/person-xfh/wx/hatchPerson/authentication/findTaxRealNameScreenshot", r -> {
            if (byRegisterId(b.store, r.param("registerId")) == null) return xfh("0", "用户信息不存在");
            return xfh("1", results.getOrDefault(r.param("registerId") + "/" + r.param("registerSiteId"), ""));
        });
        b.on("POST", "api/person-xfh/wx/hatchPerson/authentication/taxRealNameScreenshot", r -> {
            if (byRegisterId(b.store, r.param("registerId")) == null) return xfh("0", "用户信息不存在");
            String[] file = filePart(r, "file");
            if (file == null) return xfh("0", "请上传截图");
            Object reading = b.reading(file[1].getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
            if (reading == null) return xfh("0", "未识别到实名信息，请上传清晰的截图");
            results.put(r.param("registerId") + "/" + r.param("registerSiteId"), reading);
            Map<String, Object> m = xfh("1", reading);
            m.put("message", "OK");
            return m;
        });
    }

    /** The travel envelope (BaseData): success with apiCode 200, the list or page in data. */
    static Map<String, Object> travel(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("message", "success");
        m.put("data", data);
        m.put("apiCode", 200);
        m.put("errorId", "");
        m.put("faultCode", 0);
        m.put("success", true);
        return m;
    }

    /** One page (BaseWrapperData) of a list: pages counted from 1. */
    static Map<String, Object> page(List<Map<String, Object>> all, int current, int size) {
        int from = Math.min(all.size(), Math.max(0, (current - 1) * size));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("records", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
        m.put("total", all.size());
        m.put("size", size);
        m.put("current", current);
        m.put("searchCount", true);
        m.put("pages", (all.size() + size - 1) / size);
        return m;
    }

    /** The travel server's cities: name, id, English name, latitude, longitude. */
    static final String[][] TRAVEL_CITIES = {{"佛山市", "440600", "Foshan", "23.0215", "113.1214"}, {"深圳市", "440300", "Shenzhen", "22.5431", "114.0579"},
            {"北京市", "110000", "Beijing", "39.9042", "116.4074"}};
    /** Travel-around picks: id, product, city, price ("0" for no fixed price), label. */
    static final String[][] TRAVEL_AROUND = {{"a1", "长隆两日游", "广州", "899", "亲子"}, {"a2", "西湖骑行", "杭州", "0", "户外"},
            {"a3", "鼓浪屿民宿", "厦门", "458", "海岛"}, {"a4", "黄山日出", "黄山", "1280", "登山"}};

    /** Flight fares: from, from code, to, to code, days from today, fare, full fare. */
    static final Object[][] FARES = {
            {"深圳", "SZX", "北京", "PEK", 3, 680, 1700}, {"深圳", "SZX", "北京", "PEK", 5, 920, 1700},
            {"深圳", "SZX", "上海", "SHA", 2, 450, 1250}, {"广州", "CAN", "成都", "CTU", 4, 1180, 1180},
            {"北京", "PEK", "上海", "SHA", 1, 560, 1240}};
    /** Hotels: id, city id, city, name, stars, score, nightly rate, labels. */
    static final Object[][] HOTELS = {
            {"h1", "440300", "深圳", "海景酒店", "5", "4.8", 688, "免费取消,含早"},
            {"h2", "440300", "深圳", "城市之家", "3", "4.5", 239, "近地铁"},
            {"h3", "440300", "深圳", "园林客栈", "4", "4.6", 412, ""},
            {"h4", "110000", "北京", "胡同院子", "4", "4.7", 530, "含早"}, {"h5", "440600", "佛山", "顺峰山庄", "4", "4.6", 458, "含早"}};

    /**
     * The travel home's lists: a city by its name, travel-around picks (a city's, or all for none), special flights (the cheapest fare of each route still to come,
     * with its discount), the cheapest hotels of a city for the stay (nightly rate times nights),
     * and a user's trips by phone.
     */
    static void registerTravel(Backend b) {
        for (String[] c : TRAVEL_CITIES) {
            b.on("GET", "api/trip/supplier/poi/get/city/" + c[0] + "/anonymous", r -> travel(java.util.Collections.singletonList(
                    CrmHandlers.map("cityEnName", c[2], "cityId", c[1], "cityName", c[0], "lat", c[3], "lon", c[4]))));
        }
        // The travel page's 出差申请 (group type 2) and 一键报销 (1): the reimbursement line's forms of that type and business.
        b.on("POST", "api/trip/user/exchange/redirectTravelExpense", r -> travel(formGroups(r.param("templateGroupType"), r.param("businessType"))));
        b.on("GET", "api/trip/banner/around/queryTravelAround/anonymous", r -> {
            List<Map<String, Object>> all = new ArrayList<>();
            for (String[] t : TRAVEL_AROUND) {
                if (r.param("city") != null && !r.param("city").isEmpty() && !t[2].equals(r.param("city"))) continue;
                all.add(CrmHandlers.map("id", t[0], "productName", t[1], "city", t[2], "country", "中国", "price", t[3], "imageUrl", "",
                        "lable", t[4], "lableType", "1", "remark", "", "state", true, "url", "/pages/travel/around/" + t[0]));
            }
            return travel(page(all, Integer.parseInt(r.param("pageNum")), Integer.parseInt(r.param("row"))));
        });
        b.on("GET", "api/trip/flight/flightCalendar/getSpecialFlight/anonymous", r -> {
            Map<String, Object[]> cheapest = new LinkedHashMap<>();
            for (Object[] f : FARES) {
                String route = f[1] + "-" + f[3];
                if (!cheapest.containsKey(route) || (int) f[5] < (int) cheapest.get(route)[5]) cheapest.put(route, f);
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Object[] f : cheapest.values()) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("departureDate", java.time.LocalDate.now().plusDays((int) f[4]).toString());
                m.put("price", String.valueOf(f[5]));
                m.put("discount", Math.round((int) f[5] * 100.0 / (int) f[6]) / 10.0 % 10);
                m.put("arrivalCityName", f[2]);
                m.put("arrivalCityCode", f[3]);
                m.put("departureCityName", f[0]);
                m.put("departureCityCode", f[1]);
                out.add(m);
            }
            return travel(out);
        });
        b.on("POST", "api/trip/supplier/findLowerPriceHotelList/anonymous", r -> {
            // The travel home's recommendation (source 5) sends no dates or page: one night, the first page.
            long nights = r.param("checkInDate") == null ? 1 : Math.max(1, java.time.temporal.ChronoUnit.DAYS.between(
                    java.time.LocalDate.parse(r.param("checkInDate")), java.time.LocalDate.parse(r.param("checkOutDate"))));
            List<Object[]> found = new ArrayList<>();
            for (Object[] h : HOTELS) {
                if (h[1].equals(r.param("cityId"))) found.add(h);
            }
            found.sort((x, y) -> Integer.compare((int) x[6], (int) y[6]));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Object[] h : found) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", h[0]);
                m.put("cityID", h[1]);
                m.put("cityName", h[2]);
                m.put("hotelId", h[0]);
                m.put("hotelName", h[3]);
                m.put("starRating", h[4]);
                m.put("hotelScore", h[5]);
                m.put("labels", ((String) h[7]).isEmpty() ? new ArrayList<>() : java.util.Arrays.asList(((String) h[7]).split(",")));
                m.put("price", String.valueOf((int) h[6] * nights));
                out.add(m);
            }
            return travel(r.param("current") == null ? page(out, 1, Math.max(1, out.size())) : page(out, Integer.parseInt(r.param("current")), Integer.parseInt(r.param("pageSize"))));
        });
    }

    /** Banquet categories: id, name, industry (1 dining, 2 leisure). */
    static final String[][] FETE_CATEGORIES = {{"c1", "火锅", "1"}, {"c2", "粤菜", "1"}, {"c3", "西餐", "1"}, {"c4", "KTV", "2"}, {"c5", "茶馆", "2"}};
    /** Banquet tags: id, name, category. */
    static final String[][] FETE_TAGS = {{"t1", "包间", "c1"}, {"t2", "川味", "c1"}, {"t3", "早茶", "c2"}, {"t4", "海鲜", "c2"}, {"t5", "牛排", "c3"}, {"t6", "商务", "c4"}};
    /** Districts by city: city, code, name. */
    static final String[][] FETE_DISTRICTS = {{"佛山市", "440606", "顺德区"}, {"佛山市", "440605", "南海区"}, {"佛山市", "440604", "禅城区"}, {"深圳市", "440305", "南山区"},
            {"广州市", "440106", "天河区"}, {"广州市", "440104", "越秀区"}};
    /** The shops' base services. */
    static final String[] FETE_SERVICES = {"停车", "包间", "无烟"};
    /**
     * Banquet shops: id, name, city, district, category, tags, price per head, latitude, longitude,
     * activities (1 reduction, 2 discount, 3 gift), services, open (1) or resting (0), has a video.
     */
    static final String[][] FETE_SHOPS = {
            {"s1", "顺德渔村", "佛山市", "顺德区", "c2", "t3,t4", "128", "22.8401", "113.2930", "1,3", "停车,包间", "1", "1"},
            {"s2", "老码头火锅", "佛山市", "顺德区", "c1", "t1,t2", "96", "22.8450", "113.2810", "1", "包间", "1", "0"},
            {"s3", "南海牛排馆", "佛山市", "南海区", "c3", "t5", "168", "23.0290", "113.1430", "2", "无烟", "1", "0"},
            {"s4", "禅城早茶楼", "佛山市", "禅城区", "c2", "t3", "58", "23.0210", "113.1210", "", "停车", "0", "0"},
            {"s5", "星光KTV", "佛山市", "顺德区", "c4", "t6", "150", "22.8380", "113.2950", "3", "停车,包间", "1", "0"},
            {"s6", "山水茶馆", "佛山市", "南海区", "c5", "", "45", "23.0300", "113.1500", "", "无烟", "1", "0"},
            {"s7", "深南海鲜", "深圳市", "南山区", "c2", "t4", "210", "22.5330", "113.9300", "1,2", "停车", "1", "0"},
            // 广州市.
            {"s8", "天河点心楼", "广州市", "天河区", "c2", "t3", "88", "23.1246", "113.3616", "1,3", "停车,包间", "1", "0"},
            {"s9", "越秀牛排馆", "广州市", "越秀区", "c3", "t5", "158", "23.1290", "113.2668", "2", "无烟", "1", "0"},
            {"s10", "珠江KTV", "广州市", "天河区", "c4", "t6", "138", "23.1200", "113.3300", "", "停车", "0", "0"},
            // 火锅 in the app's city when it has no location (深圳市) and in 广州市.
            {"s11", "南山老火锅", "深圳市", "南山区", "c1", "t1,t2", "88", "22.5400", "113.9350", "1", "包间", "1", "0"},
            {"s12", "天河串串火锅", "广州市", "天河区", "c1", "t2", "76", "23.1310", "113.3280", "3", "停车", "1", "0"}};
    /** Banquet order reminders: order id, shop, user, people, days from today of the meal, amount. */
    static final String[][] FETE_ORDERS = {{"b1", "s1", "1000", "8", "2", "1280.00"}, {"b2", "s2", "1000", "4", "5", "380.00"}, {"b3", "s3", "1001", "6", "1", "990.00"}};
    /** The shops a user ate at: user, shop, times. */
    static final String[][] FETE_VISITS = {{"1000", "s2", "5"}, {"1000", "s1", "2"}, {"1001", "s3", "3"}};

    static String[] feteShop(String id) {
        for (String[] shop : FETE_SHOPS) if (shop[0].equals(id)) return shop;
        return null;
    }

    static String[] feteCategory(String id) {
        for (String[] c : FETE_CATEGORIES) if (c[0].equals(id)) return c;
        return null;
    }

    /** Metres between two points (equirectangular, close enough for a city). */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double x = Math.toRadians(lng2 - lng1) * Math.cos(Math.toRadians((lat1 + lat2) / 2));
        double y = Math.toRadians(lat2 - lat1);
        return Math.sqrt(x * x + y * y) * 6371000;
    }

    static List<String> csv(String text) {
        return text == null || text.isEmpty() ? new ArrayList<>() : java.util.Arrays.asList(text.split(","));
    }

    static List<String> jsonList(Backend.Request r, String name) {
        List<String> out = new ArrayList<>();
        if (r.json != null && r.json.has(name) && r.json.get(name).isJsonArray()) {
            for (com.google.gson.JsonElement e : r.json.getAsJsonArray(name)) out.add(e.getAsString());
        }
        return out;
    }

    /** Whether a price per head falls in a filter range (50, 50-100, 100-200, 200_500, 500P; empty for any). */
    static boolean inPriceRange(String range, int price) {
        if (range == null || range.isEmpty()) return true;
        switch (range) {
            case "50": return price < 50;
            case "50-100": return price >= 50 && price < 100;
            case "100-200": return price >= 100 && price < 200;
            case "200_500": return price >= 200 && price < 500;
            case "500P": return price >= 500;
            default: return true;
        }
    }

    static Map<String, Object> feteShopCard(String[] shop, Double metres) {
        List<String> tagNames = new ArrayList<>();
        for (String tag : csv(shop[5])) {
            for (String[] t : FETE_TAGS) if (t[0].equals(tag)) tagNames.add(t[1]);
        }
        return CrmHandlers.map("shopId", shop[0], "shopName", shop[1], "shopLogo", "", "picUrl", "", "stopBusiness", false,
                "inBusiness", "1".equals(shop[11]), "perMonetary", shop[6], "averageConsume", shop[6],
                "distance", metres == null ? "" : String.valueOf(Math.round(metres)), "shopDistrictName", shop[3],
                "shopDetailAddress", shop[2] + shop[3], "tagNames", tagNames, "shopTagLists", tagNames, "couponList", new ArrayList<>(),
                "reductionActive", csv(shop[9]), "hasVideoInfo", "1".equals(shop[12]), "shopSubType", 1);
    }

    static String moduleOf(String[] shop) {
        String[] c = feteCategory(shop[4]);
        return c == null ? "1" : c[2];
    }

    /**
     * The banquet home (open to anyone, as the app asks with the line's token in a bare
     * Authorization header): navigation applications, second-level tabs (精选 then the categories of
     * the tab's industry, each with its category id), banners and advertisements, guess-you-like
     * (open shops of the tab's industry in the city), the shops a user ate at most, the shop search
     * (city, district or distance from the user, category and tags, price per head, activities,
     * services; sorted by distance or price; paged from 1), the categories of an industry, a
     * category's tags, the base services, a city's districts and a user's order reminders.
     */
    static void registerFete(Backend b) {
        b.on("POST", "shanglike-banquet/banquet/app/v1/queryIndexNavigationInfo", r -> {
            List<Map<String, Object>> apps = new ArrayList<>();
            String[][] names = {{"预订", "20", "banquetOrder"}, {"外卖", "2"}, {"订单", "1"}, {"付款码", "20", "payCode"}, {"报备", "1"}, {"合作商家", "1"}};
            for (String[] n : names) apps.add(CrmHandlers.map("applicationName", n[0], "name", n[0], "applicationUrl", "", "linkType", Integer.parseInt(n[1]), "linkUrl", n.length > 2 ? n[2] : "/pages/fete/" + n[0]));
            return line(200, "success", apps);
        });
        b.on("POST", "shanglike-banquet/banquet/app/v2/queryIndexMarketingInfosV2", r -> {
            String module = r.param("moduleType") == null ? "1" : r.param("moduleType");
            List<Map<String, Object>> navigation = new ArrayList<>();
            navigation.add(CrmHandlers.map("name", "精选"));
            for (String[] c : FETE_CATEGORIES) {
                if (c[2].equals(module)) navigation.add(CrmHandlers.map("name", c[1], "id", c[0], "picUrl", ""));
            }
            List<Map<String, Object>> banner = new ArrayList<>();
            banner.add(CrmHandlers.map("name", "宴请季", "picUrl", "", "linkType", 1, "linkUrl", "/pages/fete/season"));
            List<Map<String, Object>> advertise = new ArrayList<>();
            for (String n : new String[]{"商务宴请", "家庭聚餐", "团建"}) advertise.add(CrmHandlers.map("name", n, "picUrl", "", "linkType", 1, "linkUrl", "/pages/fete/" + n));
            return line(200, "success", CrmHandlers.map("navigation", navigation, "banner", banner, "advertise", advertise));
        });
        b.on("POST", "shanglike-banquet/banquet/app/v2/guessYouLike", r -> {
            String module = r.param("moduleType") == null ? "1" : r.param("moduleType");
            List<Map<String, Object>> out = new ArrayList<>();
            for (String[] shop : FETE_SHOPS) {
                if (shop[2].equals(r.param("cityName")) && "1".equals(shop[11]) && moduleOf(shop).equals(module)) out.add(feteShopCard(shop, null));
            }
            return line(200, "success", out);
        });
        b.on("POST", "shanglike-banquet/banquet/consumedManyShop", r -> {
            List<String[]> visits = new ArrayList<>();
            for (String[] v : FETE_VISITS) if (v[0].equals(r.param("userId"))) visits.add(v);
            visits.sort((x, y) -> Integer.parseInt(y[2]) - Integer.parseInt(x[2]));
            List<Map<String, Object>> out = new ArrayList<>();
            for (String[] v : visits) {
                Map<String, Object> card = feteShopCard(feteShop(v[1]), null);
                card.put("consumedTimes", v[2]);
                out.add(card);
            }
            return line(200, "success", out);
        });
        b.on("POST", "shanglike-banquet/banquet/app/v1/queryFloatAd", r -> line(200, "success", null));
        b.on("POST", "shanglike-datacenter/banquet/shop/queryShopListApp", r -> {
            String lat = r.param("userLatitude"), lng = r.param("userLongitude");
            boolean located = lat != null && !lat.isEmpty() && lng != null && !lng.isEmpty();
            String distance = r.param("distance");
            String category = r.param("categoryId");
            List<String> tags = jsonList(r, "tagIds");
            List<String> activities = jsonList(r, "activityTypes");
            List<String> services = jsonList(r, "baseServiceIds");
            List<Object[]> found = new ArrayList<>();
            for (String[] shop : FETE_SHOPS) {
                if (!shop[2].equals(r.param("cityName"))) continue;
                if (r.param("moduleType") != null && !moduleOf(shop).equals(r.param("moduleType"))) continue;
                if (r.param("districtName") != null && !r.param("districtName").isEmpty() && !shop[3].equals(r.param("districtName"))) continue;
                if (category != null && !category.isEmpty() && !shop[4].equals(category)) continue;
                if (!csv(shop[5]).containsAll(tags) || !csv(shop[9]).containsAll(activities) || !csv(shop[10]).containsAll(services)) continue;
                if (!inPriceRange(r.param("perMonetary"), Integer.parseInt(shop[6]))) continue;
                Double metres = located ? metres(Double.parseDouble(lat), Double.parseDouble(lng), Double.parseDouble(shop[7]), Double.parseDouble(shop[8])) : null;
                if (distance != null && !distance.isEmpty() && metres != null && !"-1".equals(distance) && metres > Double.parseDouble(distance) * 1000) continue;
                if ("-1".equals(distance) && metres != null && metres <= 10000) continue;
                found.add(new Object[]{shop, metres});
            }
            String sort = r.param("sortType");
            if ("1".equals(sort) && located) found.sort((x, y) -> Double.compare((Double) x[1], (Double) y[1]));
            if ("2".equals(sort) || "3".equals(sort)) {
                found.sort((x, y) -> Integer.parseInt(((String[]) x[0])[6]) - Integer.parseInt(((String[]) y[0])[6]));
                if ("3".equals(sort)) java.util.Collections.reverse(found);
            }
            List<Map<String, Object>> cards = new ArrayList<>();
            for (Object[] f : found) cards.add(feteShopCard((String[]) f[0], (Double) f[1]));
            int pageNum = r.param("pageNum") == null ? 1 : Integer.parseInt(r.param("pageNum"));
            int pageSize = r.param("pageSize") == null ? 10 : Integer.parseInt(r.param("pageSize"));
            return line(200, "success", page(cards, pageNum, pageSize));
        });
        b.on("POST", "shanglike-banquet/banquet/category/queryCategoryList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (String[] c : FETE_CATEGORIES) {
                if (c[2].equals(r.param("operateIndustry"))) out.add(CrmHandlers.map("id", c[0], "category_name", c[1]));
            }
            return line(200, "success", out);
        });
        for (String[] c : FETE_CATEGORIES) {
            b.on("GET", "shanglike-banquet/banquet/tag/getRelatedTagByCategoryId/" + c[0], r -> {
                List<Map<String, Object>> out = new ArrayList<>();
                for (String[] t : FETE_TAGS) if (t[2].equals(c[0])) out.add(CrmHandlers.map("tagId", t[0], "tagName", t[1]));
                return line(200, "success", out);
            });
        }
        b.on("GET", "shanglike-banquet/banquet/shop/queryBaseService", r -> line(200, "success", java.util.Arrays.asList(FETE_SERVICES)));
        b.on("POST", "shanglike-banquet/life/lifeRegion/pc/v1/queryDistrictByCityCodeOrCityName", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (String[] d : FETE_DISTRICTS) if (d[0].equals(r.param("cityName"))) out.add(CrmHandlers.map("code", d[1], "fullName", d[2]));
            return line(200, "success", out);
        });
        b.on("GET", "shanglike-banquet/banquet/order/orderRemind", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (String[] o : FETE_ORDERS) {
                if (!o[2].equals(r.param("userId"))) continue;
                String[] shop = feteShop(o[1]);
                out.add(CrmHandlers.map("banquetId", o[0], "shopId", shop[0], "storeName", shop[1], "storeLogo", "", "shopDetailAddress", shop[2] + shop[3],
                        "shopLatitude", shop[7], "shopLongitude", shop[8], "approvalStatus", 1, "banquetStatus", 1, "orderType", 1, "mealNumber", o[3],
                        "banquetAt", java.time.LocalDate.now().plusDays(Integer.parseInt(o[4])) + " 18:00:00", "orderAmount", o[5]));
            }
            int pageNum = Integer.parseInt(r.param("pageNum"));
            int pageSize = Integer.parseInt(r.param("pageSize"));
            Map<String, Object> page = page(out, pageNum, pageSize);
            page.put("nextPage", pageNum * pageSize < out.size() ? pageNum + 1 : 0);
            return line(200, "success", page);
        });
    }

    private static Map<String, Object> person(Store.User u) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("registerId", "R" + u.id);
        p.put("name", u.name);
        p.put("phoneNumber", u.phone);
        p.put("idNum", idNum(u));
        return p;
    }

    /** The seeded people's ID numbers. */
    private static String idNum(Store.User u) {
        // These numbers are 18 digits: a fixed 15-digit prefix plus three digits taken from the
        // hash of the user id. Real resident ID numbers end in a check character computed from the
        // first 17, and this stub does not compute it. Code that checks that character can
        // therefore reject these numbers.
        return "110101199001010" + String.format("%03d", Math.abs(u.id.hashCode()) % 1000);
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
