package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The Home and Mine tabs and the workspace modules: each user's home page (channels, common
 * services, mine functions, recent use), business card and company switch, logout and password
 * check, my orders (by status, and their kinds), approvals (to me, CC me, done), personal posts and
 * follows, the recommend feed (banner, common functions, goods, cards: list, ignore, unsubscribe),
 * the hot channel's articles and the global search (contacts, approvals, history, hot words, words
 * suggested while typing), people to follow, work figures and upload credentials.
 */
final class HomeHandlers {

    private HomeHandlers() {
    }

    /** serviceType of editServiceInfo: the home channels, the common services, the Mine lists. */
    static final int CHANNELS = 5;
    static final int COMMON = 2;
    static final int MINE_DOWN = 12;
    static final int MINE_UP = 13;
    static final int RECENT_MAX = 8;

    /** A home channel (code) or a function (requestUrl sdk:N, group). */
    static final class Service {
        final String id;
        final String name;
        final String code;
        final String requestUrl;
        final int groupId;
        final boolean fixed;

        Service(String id, String name, String code, String requestUrl, int groupId, boolean fixed) {
            this.id = id;
            this.name = name;
            this.code = code;
            this.requestUrl = requestUrl;
            this.groupId = groupId;
            this.fixed = fixed;
        }

        boolean channel() {
            return groupId == 0;
        }
    }

    /** An approval task: who applied, who approves, who is copied, and its state. */
    static final class Approval {
        final String id;
        final String name;
        final String applicantId;
        final String assigneeId;
        final Set<String> cc;
        final long startTime;
        final String type;
        String state = "1";

        Approval(String id, String name, String applicantId, String assigneeId, Set<String> cc, long startTime, String type) {
            this.id = id;
            this.name = name;
            this.applicantId = applicantId;
            this.assigneeId = assigneeId;
            this.cc = cc;
            this.startTime = startTime;
            this.type = type;
        }
    }

    /** A personal post. */
    static final class Post {
        final String id;
        final Store.User owner;
        final String content;
        final List<String> resources;
        final int resourceType;
        final int scopeType;
        final int isAllowed;
        final String position;
        final String location;
        final long time;

        Post(String id, Store.User owner, Backend.Request r, long time) {
            this.id = id;
            this.owner = owner;
            content = r.param("dynamicContent");
            resources = new ArrayList<>();
            String urls = r.param("resourceUrl");
            if (urls != null) for (String u : urls.split(",")) if (!u.trim().isEmpty()) resources.add(u.trim());
            resourceType = Integer.parseInt(String.valueOf(r.param("resourceType")));
            scopeType = r.param("scopeType") == null ? 0 : Integer.parseInt(r.param("scopeType"));
            isAllowed = r.param("isAllowed") == null ? 0 : Integer.parseInt(r.param("isAllowed"));
            position = r.param("position");
            location = r.param("location");
            this.time = time;
        }
    }

    static void register(Backend b) {
        Store s = b.store;
        Map<String, Service> services = new LinkedHashMap<>();
        for (Service v : Arrays.asList(
                new Service("201", "推荐", "recommend", "", 0, true),
                new Service("202", "审批", "approval", "", 0, false),
                new Service("203", "汇报", "report", "", 0, false),
                new Service("204", "热点", "hot", "", 0, false),
                new Service("205", "关注", "follow", "", 0, false),
                new Service("206", "待办", "", "", 0, false),
                new Service("207", "公务车", "officeCar", "", 0, false),
                new Service("208", "商城", "mall", "", 0, false),
                new Service("220", "钱包", "wallet", "", 0, false),
                new Service("209", "福利", "welfare", "", 0, false),
                new Service("210", "差旅", "travel", "", 0, false),
                new Service("211", "宴请", "fete", "", 0, false),
                new Service("212", "薪收支", "xsz", "", 0, false),
                new Service("213", "孵化", "hatch", "", 0, false),
                new Service("214", "人事", "hrm", "", 0, false),
                new Service("215", "CRM", "crm", "", 0, false),
                new Service("216", "薪报销", "reimbursement", "", 0, false),
                new Service("217", "薪集采", "gatherbuy", "", 0, false),
                new Service("218", "本地生活", "localLife", "", 0, false),
                new Service("301", "视频会议", "", "sdk:1", 1, false),
                new Service("302", "考勤打卡", "", "sdk:4", 1, false),
                new Service("303", "审批列表", "", "sdk:22", 1, false),
                new Service("304", "发起审批", "", "sdk:23", 1, false),
                new Service("305", "工作汇报", "", "sdk:48", 1, false),
                new Service("314", "工资条", "", "sdk:37", 1, false),
                new Service("306", "CRM", "", "sdk:7", 2, false),
                new Service("307", "公务车", "", "sdk:2", 2, false),
                new Service("308", "薪报销", "", "sdk:62", 2, false),
                new Service("309", "招聘求职", "", "sdk:36", 2, false),
                new Service("310", "薪福利", "", "sdk:20", 3, false),
                new Service("311", "钱包", "", "sdk:58", 3, false),
                // A Mine-only function, in no group of all tools.
                new Service("312", "收货地址", "", "sdk:42", 4, false),
                new Service("313", "薪公章", "", "h5/seal/?", 1, false),
                new Service("317", "分类额度", "", "sdk:59", 2, false),
                new Service("315", "外出补贴", "", "sdk:60", 2, false),
                // The publish centre's function (serviceType 7), in no group of all tools.
                new Service("316", "发动态", "", "gx:2", 5, false))) {
            services.put(v.id, v);
        }
        Map<Integer, String> groups = new LinkedHashMap<>();
        groups.put(1, "办公");
        groups.put(2, "业务");
        groups.put(3, "生活");
        Map<Integer, List<String>> defaults = new HashMap<>();
        defaults.put(CHANNELS, Arrays.asList("201", "202", "203", "204"));
        defaults.put(COMMON, Arrays.asList("302", "303", "304", "301"));
        defaults.put(MINE_UP, Arrays.asList("308", "311"));
        defaults.put(MINE_DOWN, Arrays.asList("305", "309", "312"));
        // user id -> serviceType -> ids in order; recent use by user id, newest first.
        Map<String, Map<Integer, List<String>>> configs = new HashMap<>();
        Map<String, List<String>> recent = new HashMap<>();
        Config cfg = (u, type) -> configs.computeIfAbsent(u.id, k -> new HashMap<>())
                .computeIfAbsent(type, k -> new ArrayList<>(defaults.get(k)));

        b.on("GET", "workflow/v2/userConfig/getServiceInfo", r -> ShellHandlers.authed(s, r, u -> {
            Map<String, Object> m = new LinkedHashMap<>();
            List<String> shown = cfg.list(u, CHANNELS);
            List<Object> more = new ArrayList<>();
            for (Service v : services.values()) if (v.channel() && !shown.contains(v.id)) more.add(service(v, 1));
            List<Object> groupList = new ArrayList<>();
            for (Map.Entry<Integer, String> g : groups.entrySet()) {
                List<Object> list = new ArrayList<>();
                for (Service v : services.values()) if (v.groupId == g.getKey()) list.add(service(v, 0));
                Map<String, Object> group = new LinkedHashMap<>();
                group.put("groupName", g.getValue());
                group.put("groupId", g.getKey());
                group.put("groupRank", g.getKey());
                group.put("list", list);
                groupList.add(group);
            }
            List<Object> common = services(services, cfg.list(u, COMMON));
            m.put("quick", "7".equals(r.param("serviceType")) ? services(services, Collections.singletonList("316")) : common.subList(0, Math.min(4, common.size())));
            m.put("moreChannel", more);
            m.put("negativeOneScreen", new ArrayList<>());
            m.put("homeChannel", services(services, shown));
            m.put("myUp", services(services, cfg.list(u, MINE_UP)));
            m.put("myDown", services(services, cfg.list(u, MINE_DOWN)));
            m.put("groupList", groupList);
            m.put("myTools", common);
            m.put("superMarker", common);
            m.put("bottom", new ArrayList<>());
            m.put("commonUse", common);
            return Replies.ok(m);
        }));

        // Edit mode of the common services: the user's common services, then every function group.
        b.on("GET", "workflow/v2/user/getUserFunctions", r -> ShellHandlers.authed(s, r, u -> {
            List<Object> tools = new ArrayList<>();
            tools.add(tool("常用服务", services(services, cfg.list(u, COMMON))));
            for (Map.Entry<Integer, String> g : groups.entrySet()) {
                List<Object> list = new ArrayList<>();
                for (Service v : services.values()) if (v.groupId == g.getKey()) list.add(service(v, 0));
                tools.add(tool(g.getValue(), list));
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("functionGroups", new ArrayList<>());
            m.put("functionTools", tools);
            return Replies.ok(m);
        }));

        // The user's common services in their saved order (sequence from 1).
        b.on("GET", "workflow/v2/user/getUserFunctionTools", r -> ShellHandlers.authed(s, r, u -> {
            List<Object> common = new ArrayList<>();
            for (String id : cfg.list(u, COMMON)) {
                Map<String, Object> f = service(services.get(id), 0);
                f.put("sequence", common.size() + 1);
                common.add(f);
            }
            return Replies.ok(map("functionGroups", new ArrayList<>(), "functionTools", Collections.singletonList(tool("常用服务", common))));
        }));

        // All tools (Mine): each function group with its functions, in order.
        b.on("GET", "workflow/v2/tool/list", r -> ShellHandlers.authed(s, r, u -> {
            List<Object> list = new ArrayList<>();
            for (Map.Entry<Integer, String> g : groups.entrySet()) {
                List<Object> tools = new ArrayList<>();
                for (Service v : services.values()) if (v.groupId == g.getKey()) tools.add(service(v, 0));
                list.add(map("id", g.getKey(), "name", g.getValue(), "sequence", g.getKey(), "status", 1, "galaxyTools", tools));
            }
            return Replies.ok(list);
        }));
        b.on("POST", "workflow/v2/userConfig/editServiceInfo", r -> ShellHandlers.authed(s, r, u -> {
            int type = r.json.get("serviceType").getAsInt();
            if (!defaults.containsKey(type)) return Replies.fail(400, "不支持的服务类型: " + type);
            String[] ids = new String[r.json.getAsJsonArray("data").size()];
            for (JsonElement e : r.json.getAsJsonArray("data")) {
                int rank = e.getAsJsonObject().get("rank").getAsInt();
                String id = e.getAsJsonObject().get("serviceId").getAsString();
                Service v = services.get(id);
                if (v == null || v.channel() != (type == CHANNELS)) return Replies.fail(400, "服务不存在: " + id);
                if (rank < 0 || rank >= ids.length || ids[rank] != null) return Replies.fail(400, "排序有误: " + rank);
                ids[rank] = id;
            }
            List<String> old = cfg.list(u, type);
            for (int i = 0; i < old.size(); i++) {
                Service v = services.get(old.get(i));
                if (v.fixed && (i >= ids.length || !v.id.equals(ids[i]))) return Replies.fail(400, v.name + "不可移动");
            }
            configs.get(u.id).put(type, new ArrayList<>(Arrays.asList(ids)));
            List<Object> more = new ArrayList<>();
            if (type == CHANNELS) {
                for (Service v : services.values()) {
                    if (v.channel() && !Arrays.asList(ids).contains(v.id)) more.add(map("channelModel", service(v, 1)));
                }
            }
            return Replies.ok(map("morechannel", more));
        }));

        // The points (events) the app records, by user id, each as it was sent.
        Map<String, List<JsonObject>> points = new HashMap<>();
        b.on("POST", "workflow/v2/userConfig/bigDataPoint", r -> ShellHandlers.authed(s, r, u -> {
            points.computeIfAbsent(u.id, k -> new ArrayList<>()).add(r.json);
            return Replies.ok("");
        }));

        b.on("GET", "workflow/v2/home/dict/list", r -> ShellHandlers.authed(s, r, u -> {
            List<String> shown = cfg.list(u, CHANNELS);
            List<Object> show = new ArrayList<>();
            List<Object> hide = new ArrayList<>();
            int fixed = 0;
            for (String id : shown) {
                Service v = services.get(id);
                show.add(dict(v, u, show.size() + 1));
                if (v.fixed) fixed++;
            }
            for (Service v : services.values()) if (v.channel() && !shown.contains(v.id)) hide.add(dict(v, u, 0));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("fixedPositionSize", fixed);
            m.put("hide", hide);
            m.put("show", show);
            return Replies.ok(m);
        }));

        b.on("GET", "workflow/v2/home/dict/show", r -> ShellHandlers.authed(s, r, u -> {
            List<Object> show = new ArrayList<>();
            for (String id : cfg.list(u, CHANNELS)) show.add(dict(services.get(id), u, show.size() + 1));
            return Replies.ok(map("show", show));
        }));

        b.on("GET", "workflow/v2/home/dict/edit", r -> ShellHandlers.authed(s, r, u -> {
            List<String> ids = new ArrayList<>();
            for (String id : String.valueOf(r.param("showDictIdsSequence")).split(",")) {
                Service v = services.get(id);
                if (v == null || !v.channel()) return Replies.fail(400, "频道不存在: " + id);
                ids.add(id);
            }
            List<String> old = cfg.list(u, CHANNELS);
            for (int i = 0; i < old.size(); i++) {
                Service v = services.get(old.get(i));
                if (v.fixed && (i >= ids.size() || !v.id.equals(ids.get(i)))) return Replies.fail(400, v.name + "不可移动");
            }
            configs.get(u.id).put(CHANNELS, ids);
            return Replies.ok("");
        }));

        b.on("GET", "workflow/v2/user/saveRecentFunction", r -> ShellHandlers.authed(s, r, u -> {
            Service v = services.get(r.param("functionId"));
            if (v == null || v.channel()) return Replies.fail(400, "功能不存在: " + r.param("functionId"));
            List<String> list = recent.computeIfAbsent(u.id, k -> new ArrayList<>());
            list.remove(v.id);
            list.add(0, v.id);
            while (list.size() > RECENT_MAX) list.remove(list.size() - 1);
            return Replies.ok("");
        }));

        b.on("GET", "workflow/v2/user/getRecentFunctions", r -> ShellHandlers.authed(s, r, u ->
                Replies.ok(services(services, recent.getOrDefault(u.id, new ArrayList<>())))));
        b.on("GET", "workflow/v2/user/getSomeRecentFunctions", r -> ShellHandlers.authed(s, r, u -> {
            List<Object> list = services(services, recent.getOrDefault(u.id, new ArrayList<>()));
            return Replies.ok(list.subList(0, Math.min(4, list.size())));
        }));

        // The recommend feed's head: the banner shows the channels that open a business line; the
        // common functions are the user's common services, then "更多" (the page opens the function
        // pane for it).
        b.on("GET", "workflow/v2/recommendAll/carouselList", r -> ShellHandlers.authed(s, r, u -> {
            List<Object> list = new ArrayList<>();
            for (Service v : services.values()) if (LINES.containsKey(v.code)) list.add(service(v, 0));
            return Replies.ok(map("cards", Collections.singletonList(map("cardName", "轮播", "moduleInfo", list)), "page", 1));
        }));
        b.on("GET", "workflow/v2/user/getCommonFunctionNew", r -> ShellHandlers.authed(s, r, u -> {
            List<Object> list = services(services, cfg.list(u, COMMON));
            list.add(map("name", "更多", "icon", ""));
            return Replies.ok(map("cards", Collections.singletonList(map("cardName", "常用功能", "moduleInfo", list)), "page", 1));
        }));
        // Goods for the user: the mall's goods, recommended ones first, 4 a page; each opens its
        // mall detail page with a ticket of the mall line.
        b.on("GET", "workflow/v2/recommendAll/recommendationGoodList", r -> ShellHandlers.authed(s, r, u -> {
            List<String[]> goods = new ArrayList<>(Arrays.asList(ShopsHandlers.MALL_GOODS));
            goods.sort((x, y) -> y[7].compareTo(x[7]));
            int page = Integer.parseInt(r.param("page"));
            List<Object> list = new ArrayList<>();
            for (int i = (page - 1) * 4; i < Math.min(goods.size(), page * 4); i++) {
                String[] g = goods.get(i);
                list.add(map("goodsType", 1, "id", g[0], "sku_name", g[3], "custom_price", g[4], "linePrice", g[5], "image_url", "",
                        "innerLink", map("businessId", "9", "requestType", "3", "requestUrl", "/goodsDetail?channelId=" + g[1] + "&skuId=" + g[0],
                                "text", g[3], "ticketParameters", new HashMap<>(), "titleStyle", 0)));
            }
            return Replies.ok(map("cards", Collections.singletonList(map("cardName", "猜你喜欢", "moduleInfo", list)), "page", page));
        }));

        // The hot channel's articles: the business-circle news, pageSize a page; each opens its page.
        b.on("POST", "workflow/v2/share/advisory/listArticle", r -> ShellHandlers.authed(s, r, u -> {
            int page = r.json.get("pageNum").getAsInt();
            int size = r.json.get("pageSize").getAsInt();
            String[][] news = ShopsHandlers.NEWS;
            List<Object> records = new ArrayList<>();
            for (int i = (page - 1) * size; i < Math.min(news.length, page * size); i++) {
                String[] n = news[i];
                int id = Integer.parseInt(n[0].substring(1));
                records.add(map("id", id, "articleId", id, "title", n[1], "icon", "", "iconType", 0, "source", n[2],
                        "releaseTime", n[3], "articleUrl", b.url() + "h5/news/" + n[0], "articleContent", n[1],
                        "createTime", n[3], "updateTime", n[3]));
            }
            return Replies.ok(map("total", news.length, "size", size, "current", page, "pages", (news.length + size - 1) / size,
                    "hitCount", false, "searchCount", true, "records", records));
        }));

        registerMine(b, s);
        List<Approval> approvals = registerApprovals(b, s);
        registerPosts(b, s, approvals);
    }

    private static Map<String, Object> tool(String name, List<Object> functions) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", name);
        m.put("showtitle", true);
        m.put("funType", name);
        m.put("functionList", functions);
        return m;
    }

    interface Config {
        List<String> list(Store.User u, int serviceType);
    }

    /** Department and position by user and company. */
    private static void registerMine(Backend b, Store s) {
        Map<String, String[]> staff = new HashMap<>();
        staff.put("13800000001/c1", new String[]{"技术部", "工程师"});
        staff.put("13800000001/c2", new String[]{"运营部", "顾问"});
        staff.put("13800000002/c2", new String[]{"财务部", "会计"});

        b.on("GET", "workflow/v2/user/businessCard", r -> ShellHandlers.authed(s, r, u -> {
            String[] job = staff.get(u.phone + "/" + u.mainCompanyId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("departmentName", job == null ? null : job[0]);
            m.put("positionName", job == null ? null : job[1]);
            return Replies.ok(m);
        }));

        b.on("PUT", "workflow/v2/auth/updateDefaultLoginCompany", r -> ShellHandlers.authed(s, r, u -> {
            String companyId = r.param("companyId");
            for (Store.Company c : u.companies) {
                if (c.id.equals(companyId)) {
                    u.mainCompanyId = c.id;
                    return Replies.ok(ShellHandlers.loginInfo(u));
                }
            }
            return Replies.fail(400, "不在该企业");
        }));

        b.on("POST", "workflow/v2/auth/verificationPass", r -> ShellHandlers.authed(s, r, u -> {
            String password = s.keys.decrypt(r.param("oldPassword"));
            if (!u.phone.equals(r.param("phone")) || password == null || !s.checkHash(u, Store.hash(password))) {
                return Replies.fail(400, "密码错误");
            }
            return Replies.ok(map("userKey", u.id, "access_token", r.token));
        }));

        b.on("POST", "workflow/v2/auth/logout", r -> ShellHandlers.authed(s, r, u -> {
            s.sessions.remove(r.token);
            return Replies.ok("");
        }));

        registerOrders(b, s);

        b.on("GET", "workflow/v2/cancel/cancelAccountText", r -> ShellHandlers.authed(s, r, u -> Replies.ok(
                "注销账号" + u.phone + "后，该账号在" + u.companies.size() + "家企业的身份、聊天记录和订单将无法找回。")));
    }

    /** An order of a user in one business line; status 1 to pay, 2 done, 3 cancelled. */
    static final class Order {
        final String no;
        final String ownerId;
        final int line;
        final String lineName;
        final String kind;
        final String name;
        final String amount;
        final int goods;
        final int status;
        final long time;

        Order(String no, String ownerId, int line, String lineName, String kind, String name, String amount, int goods, int status, long time) {
            this.no = no;
            this.ownerId = ownerId;
            this.line = line;
            this.lineName = lineName;
            this.kind = kind;
            this.name = name;
            this.amount = amount;
            this.goods = goods;
            this.status = status;
            this.time = time;
        }
    }

    /**
     * My orders: the user's orders by status (none for all), newest first, a page of them grouped
     * into one card per business line; the order kinds the user has, by business line.
     */
    private static void registerOrders(Backend b, Store s) {
        String[] statusNames = {"", "待付款", "已完成", "已取消"};
        List<Order> orders = new ArrayList<>();
        Store.User zhang = s.users.get("13800000001");
        Store.User li = s.users.get("13800000002");
        long day = 24 * 3600_000L;
        long now = s.now();
        orders.add(new Order("M1001", zhang.id, 1, "商城", "商城订单", "保温杯", "89.00", 1, 2, now - 5 * day));
        orders.add(new Order("M1002", zhang.id, 1, "商城", "商城订单", "蓝牙耳机", "199.00", 1, 1, now - day));
        orders.add(new Order("T2001", zhang.id, 2, "差旅", "酒店订单", "如家酒店(北京西站店)", "320.00", 1, 2, now - 3 * day));
        orders.add(new Order("T2002", zhang.id, 2, "差旅", "机票订单", "北京-上海 MU5100", "1080.00", 1, 3, now - 2 * day));
        orders.add(new Order("M1003", li.id, 1, "商城", "商城订单", "洗衣液", "39.90", 2, 2, now - day));

        b.on("POST", "workflow/v2/order/list", r -> ShellHandlers.authed(s, r, u -> {
            String status = r.param("status");
            List<Order> hits = new ArrayList<>();
            for (Order o : orders) {
                if (o.ownerId.equals(u.id) && (status == null || String.valueOf(o.status).equals(status))) hits.add(o);
            }
            hits.sort((x, y) -> Long.compare(y.time, x.time));
            int page = r.param("page") == null ? 1 : Integer.parseInt(r.param("page"));
            int rows = r.param("rows") == null ? 20 : Integer.parseInt(r.param("rows"));
            Map<Integer, Map<String, Object>> cards = new LinkedHashMap<>();
            SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            for (Order o : hits.subList(Math.min(hits.size(), (page - 1) * rows), Math.min(hits.size(), page * rows))) {
                Map<String, Object> card = cards.computeIfAbsent(o.line, k -> map("cardName", o.lineName,
                        "cardType", String.valueOf(o.line), "moduleId", o.line, "moduleTypeNo", o.line, "icon", "",
                        "moduleInfo", new ArrayList<>()));
                @SuppressWarnings("unchecked") List<Object> info = (List<Object>) card.get("moduleInfo");
                info.add(map("orderNo", o.no, "name", o.name, "mrchName", o.lineName, "orderType", o.kind,
                        "orderAmount", o.amount, "goodsNum", String.valueOf(o.goods), "orderStatus", String.valueOf(o.status),
                        "orderStatusName", statusNames[o.status], "payStatus", o.status == 1 ? "1" : "0",
                        "createTime", time.format(new Date(o.time)), "channelCode", "", "requestUrl", "", "imageUrl", ""));
            }
            return Replies.ok(map("list", new ArrayList<>(cards.values()), "pageNum", page,
                    "pages", (hits.size() + rows - 1) / rows, "row", rows, "total", hits.size()));
        }));

        b.on("GET", "workflow/v2/order/myOrder", r -> ShellHandlers.authed(s, r, u -> {
            Map<Integer, Map<String, Object>> groups = new LinkedHashMap<>();
            Set<String> kinds = new HashSet<>();
            for (Order o : orders) {
                if (!o.ownerId.equals(u.id) || !kinds.add(o.kind)) continue;
                Map<String, Object> group = groups.computeIfAbsent(o.line, k -> map("id", o.line, "name", o.lineName,
                        "sequence", o.line, "status", "1", "galaxyOrders", new ArrayList<>()));
                @SuppressWarnings("unchecked") List<Object> list = (List<Object>) group.get("galaxyOrders");
                list.add(map("id", kinds.size(), "groupId", o.line, "name", o.kind, "sequence", list.size() + 1,
                        "requestUrl", b.url() + "h5/order/list?kind=" + o.kind));
            }
            return Replies.ok(new ArrayList<>(groups.values()));
        }));
    }

    /** Seeded tasks between the two users; the lists filter by the token's user, time and type, and page. */
    private static List<Approval> registerApprovals(Backend b, Store s) {
        List<Approval> approvals = new ArrayList<>();
        Store.User zhang = s.users.get("13800000001");
        Store.User li = s.users.get("13800000002");
        long day = 24 * 3600_000L;
        long now = s.now();
        approvals.add(new Approval("a1", "请假申请", li.id, zhang.id, new HashSet<>(), now - day, "1"));
        approvals.add(new Approval("a2", "采购申请", li.id, zhang.id, new HashSet<>(), now - 3 * day, "2"));
        approvals.add(new Approval("a3", "报销申请", zhang.id, li.id, new HashSet<>(Arrays.asList(zhang.id)), now - 2 * day, "2"));
        Approval done = new Approval("a4", "出差申请", li.id, zhang.id, new HashSet<>(), now - 10 * day, "1");
        done.state = "4";
        approvals.add(done);

        ApprovalQuery pending = (u, a, type) -> a.assigneeId.equals(u.id) && a.state.equals("1");
        b.on("POST", "workflow/v2/approval/queryWaitForApprovedList", r -> ShellHandlers.authed(s, r, u -> Replies.ok(page(approvals, s, r, u, pending))));
        b.on("POST", "approval/queryWaitForApprovedList", r -> ShellHandlers.authed(s, r, u -> Replies.ok(page(approvals, s, r, u, pending))));
        b.on("POST", "workflow/v2/approval/queryCcListByMe", r -> ShellHandlers.authed(s, r, u -> Replies.ok(page(approvals, s, r, u,
                (v, a, type) -> a.cc.contains(v.id) && ("0".equals(type) || a.type.equals(type))))));
        b.on("POST", "workflow/v2/approval/queryApprovedList", r -> ShellHandlers.authed(s, r, u -> Replies.ok(page(approvals, s, r, u,
                (v, a, type) -> a.assigneeId.equals(v.id) && !a.state.equals("1") && ("0".equals(type) || a.type.equals(type))))));

        b.on("GET", "workflow/v2/approval/jumpApprovalH5", r -> ShellHandlers.authed(s, r, u -> {
            List<Object> tabs = new ArrayList<>();
            String[][] names = {{"1", "待我审批", "queryWaitForApprovedList"}, {"2", "抄送我的", "queryCcListByMe"}, {"3", "我已审批", "queryApprovedList"}};
            for (String[] n : names) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", Integer.parseInt(n[0]));
                m.put("name", n[1]);
                m.put("requestUrl", n[2]);
                m.put("requestType", 1);
                m.put("ticketParameters", new LinkedHashMap<>());
                tabs.add(m);
            }
            return Replies.ok(tabs);
        }));

        b.on("POST", "workflow/v2/approval/startApprovalH5", r -> ShellHandlers.authed(s, r, u ->
                Replies.ok(b.url() + "h5/approval/start?ticket=" + s.ticket(u, 1))));
        registerSearch(b, s, approvals);
        return approvals;
    }

    /** A keyword a user searched for, with how often. */
    static final class Searched {
        final int id;
        final String content;
        int times = 1;

        Searched(int id, String content) {
            this.id = id;
            this.content = content;
        }
    }

    /**
     * The global search: contacts (colleagues of a shared company, by name or phone), approvals
     * (the user's own, to approve or copied, by name; on the 审批 page by applicant too, with its
     * filters) and hotels (by name, city or label), a page
     * of each module asked for; each search goes into the user's history and the hot ranking.
     */
    private static void registerSearch(Backend b, Store s, List<Approval> approvals) {
        Map<String, List<Searched>> history = new HashMap<>();
        Map<String, Integer> hot = new LinkedHashMap<>();
        int[] nextId = {1};

        b.on("POST", "workflow/v2/search/mergeSearch", r -> ShellHandlers.authed(s, r, u -> {
            String keyword = r.param("keyWords") == null ? "" : r.param("keyWords").trim();
            if (keyword.isEmpty()) return Replies.fail(400, "请输入搜索内容");
            List<Searched> mine = history.computeIfAbsent(u.id, k -> new ArrayList<>());
            Searched seen = null;
            for (Searched h : mine) if (h.content.equals(keyword)) seen = h;
            if (seen == null) {
                mine.add(0, new Searched(nextId[0]++, keyword));
            } else {
                seen.times++;
                mine.remove(seen);
                mine.add(0, seen);
            }
            hot.merge(keyword, 1, Integer::sum);

            List<Object> modules = new ArrayList<>();
            for (JsonElement e : r.json.getAsJsonArray("moduleCodePageList")) {
                String code = e.getAsJsonObject().get("moduleCode").getAsString();
                int page = e.getAsJsonObject().get("page").getAsInt();
                int size = e.getAsJsonObject().get("pageSize").getAsInt();
                List<Object> hits = new ArrayList<>();
                if (code.equals("contactPersonV5")) {
                    hits.addAll(colleagues(s, u, keyword));
                } else if (code.equals("ztReport")) {
                    for (Approval a : approvals) {
                        boolean own = a.applicantId.equals(u.id) || a.assigneeId.equals(u.id) || a.cc.contains(u.id);
                        if (!own || !a.name.contains(keyword)) continue;
                        String applicant = "";
                        for (Store.User v : s.users.values()) if (v.id.equals(a.applicantId)) applicant = v.name;
                        hits.add(map("id", a.id, "process_id", a.id, "process_name", a.name, "apply_user_name", applicant,
                                "apply_time", time(a.startTime), "process_state", "1".equals(a.state) ? "0" : "3", "custom_mark", "approval"));
                    }
                } else if (code.equals("travel")) {
                    // The travel line's hotels (ShopsHandlers.HOTELS) by name, city or label.
                    for (Object[] h : ShopsHandlers.HOTELS) {
                        if (!(h[3].toString().contains(keyword) || h[2].toString().contains(keyword) || h[7].toString().contains(keyword))) continue;
                        hits.add(map("primaryId", h[0], "HotelName", h[3], "StarRating", h[4],
                                "ScoreInfo", map("hotelScoreAvg", Double.parseDouble(h[5].toString()), "ctripCommentNum", 0),
                                "DailyLowPrice", Collections.singletonList(map("Price", h[6], "Date", time(System.currentTimeMillis()).substring(0, 10))),
                                "HotelFeatures", h[7].toString().isEmpty() ? new ArrayList<>() : Arrays.asList(h[7].toString().split(",")),
                                "Pictures", new ArrayList<>()));
                    }
                }
                if (hits.isEmpty()) continue;
                List<Object> data = hits.subList(Math.min(hits.size(), (page - 1) * size), Math.min(hits.size(), page * size));
                modules.add(map("moduleCode", code, "moduleName", code,
                        "businessApplyUrl", code.equals("travel") ? b.url() + "h5/hotel/detail?hotelId={#primaryId}&ticket={#ticket}" : null, "approvalUrl", "",
                        "reportUrl", "", "businessApplyParams", "", "data", new ArrayList<>(data)));
            }
            return Replies.ok(modules);
        }));

        // The search's 汇报 and 审批 pages (businessLine report, approval; all for the work page):
        // the user's approvals (applied for, to approve or approved, copied) whose name or
        // applicant holds the keyword, narrowed by role (manageChannel: 0 applied, 1 to approve,
        // 2 approved, 3 copied, 4 or none all), state (processStates: 4 in approval, 3 done) and
        // start day (dateRanges: from, to), newest first or, asked for update_time, oldest first
        // (an approval keeps no other time). Work reports are the CRM stand-in's and not read
        // here: the report page gets none.
        b.on("POST", "workflow/v2/search/workSearch", r -> ShellHandlers.authed(s, r, u -> {
            String keyword = r.param("keyWords") == null ? "" : r.param("keyWords").trim();
            String role = r.param("manageChannel");
            Set<String> states = new HashSet<>();
            if (r.json.has("processStates") && r.json.get("processStates").isJsonArray()) {
                for (JsonElement e : r.json.getAsJsonArray("processStates")) states.add(e.getAsString());
            }
            List<String> range = new ArrayList<>();
            if (r.json.has("dateRanges") && r.json.get("dateRanges").isJsonArray()) {
                for (JsonElement e : r.json.getAsJsonArray("dateRanges")) range.add(e.getAsString());
            }
            boolean oldestFirst = r.json.has("timeSort") && r.json.get("timeSort").isJsonArray()
                    && r.json.getAsJsonArray("timeSort").toString().contains("asc");
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            List<Approval> found = new ArrayList<>();
            if (!"report".equals(r.param("businessLine"))) for (Approval a : approvals) {
                boolean applied = a.applicantId.equals(u.id);
                boolean assigned = a.assigneeId.equals(u.id);
                boolean copied = a.cc.contains(u.id);
                boolean pending = "1".equals(a.state);
                boolean inRole = role == null || role.equals("4") ? applied || assigned || copied
                        : role.equals("0") ? applied : role.equals("1") ? assigned && pending
                        : role.equals("2") ? assigned && !pending : role.equals("3") && copied;
                String applicant = "";
                for (Store.User v : s.users.values()) if (v.id.equals(a.applicantId)) applicant = v.name;
                String d = day.format(new Date(a.startTime));
                if (!inRole || !(a.name.contains(keyword) || applicant.contains(keyword))) continue;
                if (!states.isEmpty() && !states.contains(pending ? "4" : "3")) continue;
                if (range.size() > 0 && !range.get(0).isEmpty() && d.compareTo(range.get(0)) < 0) continue;
                if (range.size() > 1 && !range.get(1).isEmpty() && d.compareTo(range.get(1)) > 0) continue;
                found.add(a);
            }
            found.sort((x, y) -> oldestFirst ? Long.compare(x.startTime, y.startTime) : Long.compare(y.startTime, x.startTime));
            int page = Math.max(1, Integer.parseInt(r.param("pageNum") == null ? "1" : r.param("pageNum")));
            int size = Math.max(1, Integer.parseInt(r.param("pageSize") == null ? "12" : r.param("pageSize")));
            List<Object> rows = new ArrayList<>();
            for (Approval a : found.subList(Math.min(found.size(), (page - 1) * size), Math.min(found.size(), page * size))) {
                String applicant = "";
                for (Store.User v : s.users.values()) if (v.id.equals(a.applicantId)) applicant = v.name;
                rows.add(map("id", a.id, "process_id", a.id, "process_name", a.name, "apply_user_name", applicant,
                        "apply_time", time(a.startTime), "process_state", "1".equals(a.state) ? "4" : "3", "custom_mark", "approval",
                        "part_content", "申请事项：" + a.name + " 申请日期：" + day.format(new Date(a.startTime)), "avatar", ""));
            }
            return Replies.ok(map("pageFrom", String.valueOf((page - 1) * size), "pageNo", String.valueOf(page),
                    "pageSize", String.valueOf(size), "total", String.valueOf(found.size()), "data", rows,
                    "otherData", map("approvalUrl", "", "reportUrl", "")));
        }));

        // Words suggested while the keyword is typed: searched words (most searched first), then the
        // names of colleagues, the user's approvals and hotels, those that start with the text before
        // those that only contain it; then the colleagues and approvals that match, each a module.
        b.on("POST", "workflow/v2/search/getAssociationalWord", r -> ShellHandlers.authed(s, r, u -> {
            String text = r.param("keyWords") == null ? "" : r.param("keyWords").trim();
            if (text.isEmpty()) return Replies.fail(400, "请输入搜索内容");
            List<Map.Entry<String, Integer>> ranked = new ArrayList<>(hot.entrySet());
            ranked.sort((x, y) -> y.getValue() - x.getValue());
            Set<String> names = new LinkedHashSet<>();
            for (Map.Entry<String, Integer> e : ranked) names.add(e.getKey());
            for (Map<String, Object> c : colleagues(s, u, "")) names.add(c.get("userName").toString());
            List<Object> approvalRows = new ArrayList<>();
            for (Approval a : approvals) {
                if (!a.applicantId.equals(u.id) && !a.assigneeId.equals(u.id) && !a.cc.contains(u.id)) continue;
                names.add(a.name);
                if (a.name.contains(text)) approvalRows.add(map("id", a.id, "word", a.name));
            }
            for (Object[] h : ShopsHandlers.HOTELS) names.add(h[3].toString());
            List<String> words = new ArrayList<>();
            List<String> inside = new ArrayList<>();
            for (String n : names) {
                if (n.startsWith(text)) words.add(n);
                else if (n.contains(text)) inside.add(n);
            }
            words.addAll(inside);
            List<Object> modules = new ArrayList<>();
            List<Map<String, Object>> people = colleagues(s, u, text);
            if (!people.isEmpty()) modules.add(map("moduleId", "contactPerson", "moduleName", "联系人",
                    "totalCount", String.valueOf(people.size()), "order", 1, "dataList", people));
            if (!approvalRows.isEmpty()) modules.add(map("moduleId", "approval", "moduleName", "审批",
                    "totalCount", String.valueOf(approvalRows.size()), "order", 2, "dataList", approvalRows));
            return Replies.ok(map("app", new ArrayList<>(), "keyWords", words.subList(0, Math.min(10, words.size())), "words", modules));
        }));

        b.on("GET", "workflow/v2/search/history", r -> ShellHandlers.authed(s, r, u -> {
            List<Object> items = new ArrayList<>();
            for (Searched h : history.getOrDefault(u.id, new ArrayList<>())) {
                items.add(map("id", h.id, "content", h.content, "timesCount", h.times));
            }
            return Replies.ok(map("total", items.size(), "pageData", items));
        }));

        b.on("DELETE", "workflow/v2/search/history", r -> ShellHandlers.authed(s, r, u -> {
            Set<String> ids = new HashSet<>(Arrays.asList(String.valueOf(r.param("ids")).split(",")));
            boolean removed = history.getOrDefault(u.id, new ArrayList<>()).removeIf(h -> ids.contains(String.valueOf(h.id)));
            return removed ? Replies.ok("") : Replies.fail(404, "记录不存在");
        }));

        b.on("GET", "workflow/v2/search/getHot", r -> ShellHandlers.authed(s, r, u -> {
            List<Map.Entry<String, Integer>> ranked = new ArrayList<>(hot.entrySet());
            ranked.sort((x, y) -> y.getValue() - x.getValue());
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < Math.min(10, ranked.size()); i++) {
                out.add(map("id", i + 1, "title", ranked.get(i).getKey(), "searchCount", String.valueOf(ranked.get(i).getValue()),
                        "detailUrl", "", "titleStyle", 0));
            }
            return Replies.ok(out);
        }));

        // The report page's team filter: the user's report teams, one a company the user is in (its
        // default team, named after it), its staff the members and its first member the leader.
        b.on("POST", "workflow/v2/report/queryTeamList", r -> ShellHandlers.authed(s, r, u -> {
            List<Object> teams = new ArrayList<>();
            for (Store.Company c : u.companies) {
                List<Store.User> staff = new ArrayList<>();
                for (Store.User v : s.users.values()) if (v.companies.contains(c)) staff.add(v);
                teams.add(map("id", "team-" + c.id, "name", c.name, "compId", c.id, "leaderUserId", staff.get(0).id,
                        "leaderUserName", staff.get(0).name, "defaultTeam", 1, "countUser", staff.size(),
                        "isManager", staff.get(0) == u ? 1 : 0));
            }
            return Replies.ok(teams);
        }));

        // The report page's type filter: the kinds of report written in the user's companies (each
        // company has the same three), none for a user in no company.
        b.on("POST", "workflow/v2/report/queryReportType", r -> ShellHandlers.authed(s, r, u -> {
            List<Object> types = new ArrayList<>();
            if (!u.companies.isEmpty()) for (String kind : REPORT_KINDS) types.add(map("dictValue", kind));
            return Replies.ok(types);
        }));
    }

    /** The kinds of work report a company's staff write (the report pages' daily, weekly, monthly). */
    private static final String[] REPORT_KINDS = {"日报", "周报", "月报"};

    /** The other users who share a company with u, by name or phone, each with that company. */
    private static List<Map<String, Object>> colleagues(Store s, Store.User u, String keyword) {
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Store.User v : s.users.values()) {
            if (v == u || !(v.name.contains(keyword) || v.phone.contains(keyword))) continue;
            for (Store.Company c : v.companies) {
                if (!u.companies.contains(c)) continue;
                hits.add(map("userId", v.id, "userName", v.name, "phoneNumber", v.phone, "compName", c.name,
                        "positionName", "", "avatar", ""));
                break;
            }
        }
        return hits;
    }

    interface ApprovalQuery {
        boolean matches(Store.User u, Approval a, String type);
    }

    private static List<Object> page(List<Approval> approvals, Store s, Backend.Request r, Store.User u, ApprovalQuery query) {
        String type = r.param("type") != null ? r.param("type") : r.param("pocType");
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String start = r.param("startTime");
        String end = r.param("endTime");
        List<Approval> hits = new ArrayList<>();
        for (Approval a : approvals) {
            String d = day.format(new Date(a.startTime));
            if (!query.matches(u, a, type == null ? "0" : type)) continue;
            if (start != null && !start.isEmpty() && d.compareTo(start.substring(0, Math.min(10, start.length()))) < 0) continue;
            if (end != null && !end.isEmpty() && d.compareTo(end.substring(0, Math.min(10, end.length()))) > 0) continue;
            hits.add(a);
        }
        hits.sort((x, y) -> Long.compare(y.startTime, x.startTime));
        int page = r.param("page") == null ? 1 : Integer.parseInt(r.param("page"));
        int size = r.param("size") == null ? 10 : Integer.parseInt(r.param("size"));
        List<Object> out = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(hits.size(), page * size); i++) {
            Approval a = hits.get(i);
            Store.User applicant = null;
            for (Store.User v : s.users.values()) if (v.id.equals(a.applicantId)) applicant = v;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("taskId", a.id);
            m.put("processInstanceId", "p-" + a.id);
            m.put("businessKey", a.id);
            m.put("name", a.name);
            m.put("auditItemName", a.name);
            m.put("applyPeople", applicant == null ? "" : applicant.name);
            m.put("applyPeopleId", a.applicantId);
            m.put("assignee", a.assigneeId);
            m.put("startTime", a.startTime);
            m.put("approvalState", "1".equals(a.state) ? "pending" : "approved");
            m.put("state", a.state);
            m.put("type", a.type);
            m.put("flowState", "1".equals(a.state) ? "审批中" : "已通过");
            m.put("avatar", "");
            m.put("partContents", Arrays.asList(Arrays.asList("申请人", applicant == null ? "" : applicant.name),
                    Arrays.asList("申请事项", a.name), Arrays.asList("申请日期", day.format(new Date(a.startTime)))));
            m.put("approvalDetailsH5URL", "h5/approval/detail?id=" + a.id);
            m.put("approvalAgreeH5URL", "h5/approval/agree?id=" + a.id);
            m.put("approvalRefuseH5URL", "h5/approval/refuse?id=" + a.id);
            m.put("approvalTransferH5URL", "h5/approval/transfer?id=" + a.id);
            out.add(m);
        }
        return out;
    }

    /** Posts by owner; follows by follower id. Public posts are seen by all, friend posts by mutual followers, private ones by the owner. */
    private static void registerPosts(Backend b, Store s, List<Approval> approvals) {
        List<Post> posts = new ArrayList<>();
        Map<String, Set<String>> follows = new HashMap<>();
        int[] nextId = {1};
        // Li's public post of an hour ago (seeded here).
        Map<String, String> seed = new HashMap<>();
        seed.put("dynamicContent", "周五下午三点团建，记得准时到");
        seed.put("resourceType", "1");
        posts.add(new Post("d" + nextId[0]++, s.users.get("13800000002"), new Backend.Request("POST", "", seed, new HashMap<>(), null, null), s.now() - 3600_000L));
        // Li's video post of two hours ago, its video in his folder of the object store (the
        // file holds the MP4 type box only: the host's player decodes nothing).
        String video = "crm-files/gx/" + s.users.get("13800000002").id + "/team.mp4";
        b.uploads.files.put(video, new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'});
        Map<String, String> clip = new HashMap<>();
        clip.put("dynamicContent", "团建视频");
        clip.put("resourceType", "3");
        clip.put("resourceUrl", video);
        posts.add(new Post("d" + nextId[0]++, s.users.get("13800000002"), new Backend.Request("POST", "", clip, new HashMap<>(), null, null), s.now() - 7200_000L));

        b.on("POST", "workflow/v2/personalDynamic/publish", r -> ShellHandlers.authed(s, r, u -> {
            String content = r.param("dynamicContent");
            String urls = r.param("resourceUrl");
            if ((content == null || content.trim().isEmpty()) && (urls == null || urls.trim().isEmpty())) {
                return Replies.fail(400, "内容不能为空");
            }
            Post p = new Post("d" + nextId[0]++, u, r, s.now());
            posts.add(0, p);
            return Replies.ok(p.id);
        }));

        b.on("DELETE", "workflow/v2/personalDynamic/deleteDynamic", r -> ShellHandlers.authed(s, r, u -> {
            for (Post p : posts) {
                if (p.id.equals(r.param("id"))) {
                    if (p.owner != u) return Replies.fail(403, "只能删除自己的动态");
                    posts.remove(p);
                    return Replies.ok("");
                }
            }
            return Replies.fail(404, "动态不存在");
        }));

        // One's own page asks from an offset (the posts it shows already), another's by page number.
        b.on("GET", "workflow/v2/personalDynamic/personalDynamic", r -> ShellHandlers.authed(s, r, u ->
                Replies.ok(dynamics(b, posts, r, true, p -> p.owner == u))));

        b.on("GET", "workflow/v2/personalDynamic/otherDynamic", r -> ShellHandlers.authed(s, r, u ->
                Replies.ok(dynamics(b, posts, r, false, p -> p.owner.id.equals(r.param("targetOpenId")) && visible(p, u, follows)))));

        b.on("GET", "workflow/v2/follow/addFollow", r -> ShellHandlers.authed(s, r, u -> {
            String target = r.param("followedId");
            if (target == null || target.equals(u.id) || s.users.values().stream().noneMatch(v -> v.id.equals(target))) {
                return Replies.fail(400, "无法关注");
            }
            follows.computeIfAbsent(u.id, k -> new LinkedHashSet<>()).add(target);
            return Replies.ok("");
        }));

        b.on("GET", "workflow/v2/follow/cancelFollow", r -> ShellHandlers.authed(s, r, u -> {
            boolean removed = follows.getOrDefault(u.id, new HashSet<>()).remove(r.param("followedId"));
            return removed ? Replies.ok("") : Replies.fail(400, "未关注");
        }));

        // Each user's own avatar and signature (the shelf page's label), as they last set them.
        Map<String, String> avatars = new HashMap<>();
        Map<String, String> signatures = new HashMap<>();
        b.on("GET", "workflow/v2/user/editAvatar", r -> ShellHandlers.authed(s, r, u -> {
            avatars.put(u.id, r.param("avatar"));
            return Replies.ok(1);
        }));
        b.on("GET", "workflow/v2/user/editResume", r -> ShellHandlers.authed(s, r, u -> {
            signatures.put(u.id, r.param("personalSignature"));
            return Replies.ok(1);
        }));

        // Credentials to put pictures, videos and avatars into the object store that CrmHandlers
        // keeps (this server is its endpoint): the user's folder crm-files/gx/<user id>.
        b.on("GET", "workflow/v2/oss/getStsToken", r -> ShellHandlers.authed(s, r, u -> {
            String token = java.util.UUID.randomUUID().toString();
            b.uploads.folders.put(token, "crm-files/gx/" + u.id);
            return Replies.ok(map("accessKeyId", "STS." + u.id, "accessKeySecret", java.util.UUID.randomUUID().toString(),
                    "securityToken", token, "bucket", "bndgxl", "expiration", time(s.now() + 3600_000L),
                    "end_point_url", java.net.URI.create(b.url()).getAuthority(), "basePath", "crm-files/gx/" + u.id));
        }));

        // A user's card on their shelf page, as the viewer sees it: counts, and whether the viewer follows them.
        b.on("POST", "workflow/v2/follow/getUserByUserId", r -> ShellHandlers.authed(s, r, u -> {
            String id = r.param("userId");
            Store.User t = s.users.values().stream().filter(v -> v.id.equals(id)).findFirst().orElse(null);
            if (t == null) return Replies.fail(404, "用户不存在");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userId", t.id);
            m.put("imUserId", t.id);
            m.put("userName", t.name);
            m.put("label", signatures.getOrDefault(t.id, ""));
            m.put("avatar", avatars.get(t.id));
            m.put("companyPosition", "");
            m.put("followedCount", follows.getOrDefault(t.id, new HashSet<>()).size());
            m.put("followerCount", follows.values().stream().filter(f -> f.contains(t.id)).count());
            m.put("dynamicCount", posts.stream().filter(p -> p.owner == t).count());
            m.put("selfType", t == u ? 1 : 0);
            m.put("followStatus", follows.getOrDefault(u.id, new HashSet<>()).contains(t.id) ? 1 : 0);
            return Replies.ok(m);
        }));

        b.on("GET", "workflow/v2/follow/attentionDynamic", r -> ShellHandlers.authed(s, r, u -> {
            Set<String> followed = follows.getOrDefault(u.id, new HashSet<>());
            List<Post> hits = new ArrayList<>();
            for (Post p : posts) if (followed.contains(p.owner.id) && visible(p, u, follows)) hits.add(p);
            int page = r.param("page") == null ? 1 : Integer.parseInt(r.param("page"));
            int size = r.param("pageSize") == null ? 10 : Integer.parseInt(r.param("pageSize"));
            List<Object> records = new ArrayList<>();
            for (int i = (page - 1) * size; i < Math.min(hits.size(), page * size); i++) {
                Post p = hits.get(i);
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("dynamicId", p.id);
                info.put("id", p.id);
                info.put("dynamicType", "1");
                info.put("userId", p.owner.id);
                info.put("openId", p.owner.id);
                info.put("userName", p.owner.name);
                info.put("dynamicContent", p.content);
                info.put("contentObject", Collections.singletonList(map("title", "", "detail", String.valueOf(p.content), "type", "1")));
                info.put("images", addresses(b, p.resources));
                info.put("resourceType", String.valueOf(p.resourceType));
                info.put("resourceUrl", addresses(b, p.resources));
                info.put("avatar", avatars.get(p.owner.id));
                info.put("scopeType", String.valueOf(p.scopeType));
                info.put("isAllowed", String.valueOf(p.isAllowed));
                info.put("location", p.location);
                info.put("position", p.position);
                info.put("createTime", time(p.time));
                info.put("followStatus", 1);
                Map<String, Object> record = new LinkedHashMap<>();
                record.put("moduleId", 0);
                record.put("moduleTypeNo", p.resources.isEmpty() ? 1 : 2);
                record.put("cardName", p.owner.name);
                record.put("cardType", "COMMON");
                record.put("moduleInfo", Collections.singletonList(info));
                records.add(record);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("pageData", records);
            m.put("total", hits.size());
            m.put("current", page);
            m.put("pages", (hits.size() + size - 1) / size);
            m.put("size", size);
            return Replies.ok(m);
        }));

        // The people the user follows (the follow channel's head row), in the order followed.
        b.on("GET", "workflow/v2/follow/listFollowed", r -> ShellHandlers.authed(s, r, u -> {
            List<Object> people = new ArrayList<>();
            for (String id : follows.getOrDefault(u.id, new LinkedHashSet<>())) {
                Store.User v = s.users.values().stream().filter(x -> x.id.equals(id)).findFirst().orElse(null);
                if (v != null) people.add(map("avatar", avatars.getOrDefault(v.id, ""), "userId", v.id, "userName", v.name, "type", 0));
            }
            int page = Integer.parseInt(r.param("page"));
            int size = Integer.parseInt(r.param("pageSize"));
            return Replies.ok(map("total", people.size(), "pageData",
                    new ArrayList<>(people.subList(Math.min(people.size(), (page - 1) * size), Math.min(people.size(), page * size)))));
        }));

        // People to follow: the user's colleagues (every category: 同部门, 同职能 ...), those not
        // followed yet first, the most followed first; searching: colleagues by name or phone.
        Backend.Handler people = r -> ShellHandlers.authed(s, r, u -> {
            String key = r.param("keyword") != null ? r.param("keyword") : r.param("keyWord");
            List<Store.User> hits = new ArrayList<>();
            for (Map<String, Object> c : colleagues(s, u, key == null ? "" : key.trim())) {
                for (Store.User v : s.users.values()) if (v.id.equals(c.get("userId"))) hits.add(v);
            }
            Set<String> mine = follows.getOrDefault(u.id, new HashSet<>());
            java.util.function.ToLongFunction<Store.User> followers = v -> follows.values().stream().filter(f -> f.contains(v.id)).count();
            hits.sort((x, y) -> mine.contains(x.id) != mine.contains(y.id) ? (mine.contains(x.id) ? 1 : -1)
                    : Long.compare(followers.applyAsLong(y), followers.applyAsLong(x)));
            int page = r.param("page") != null ? Integer.parseInt(r.param("page")) : r.param("pageNum") != null ? Integer.parseInt(r.param("pageNum")) : 1;
            int size = r.param("pageSize") != null ? Integer.parseInt(r.param("pageSize")) : 10;
            List<Object> out = new ArrayList<>();
            for (Store.User v : hits.subList(Math.min(hits.size(), (page - 1) * size), Math.min(hits.size(), page * size))) {
                out.add(map("userId", v.id, "avatar", avatars.getOrDefault(v.id, ""), "userName", v.name,
                        "followerCount", String.valueOf(followers.applyAsLong(v)), "personalSignature", signatures.getOrDefault(v.id, ""),
                        "companyPosition", "", "followStatus", mine.contains(v.id) ? 1 : 0));
            }
            return Replies.ok(map("total", hits.size(), "pageData", out));
        });
        b.on("GET", "workflow/v2/follow/recommendSearchUser", people);
        b.on("POST", "workflow/v2/follow/searchUsers", people);

        // A user's work figures on their shelf page: approvals waiting for them, in progress, copied
        // to them, applied for and handled by them, with the ones they applied for.
        Backend.Handler statistics = r -> ShellHandlers.authed(s, r, u -> {
            String id = r.param("targetUserId") == null ? u.id : r.param("targetUserId");
            int wait = 0, process = 0, copy = 0, create = 0, done = 0;
            List<Object> own = new ArrayList<>();
            for (Approval a : approvals) {
                boolean pending = "1".equals(a.state);
                if (a.assigneeId.equals(id) && pending) wait++;
                if (a.assigneeId.equals(id) && !pending) done++;
                if (a.cc.contains(id)) copy++;
                if (!a.applicantId.equals(id)) continue;
                create++;
                if (pending) process++;
                own.add(map("processInstanceId", "p-" + a.id, "applyPeople", s.users.values().stream().filter(v -> v.id.equals(id)).findFirst().get().name,
                        "auditItemName", a.name, "flowState", pending ? "审批中" : "已通过", "avatar", "", "partContent", new ArrayList<>(),
                        "startTime", time(a.startTime), "approvalDetailUrl", "h5/approval/detail?id=" + a.id, "businessId", 1,
                        "requestType", 3, "titleStyle", 0, "ticketParameters", map()));
            }
            return Replies.ok(map("approve", map("waitMyApprove", wait, "processApprove", process, "copyForMy", copy,
                    "countApprove", wait + copy + create + done, "createApprove", create, "doApprove", done, "approveData", own)));
        });
        b.on("GET", "workflow/v2/home/statistics/self/info", statistics);
        b.on("GET", "workflow/v2/home/statistics/info", statistics);

        // Each user's recommend cards; ignoring drops one card, unsubscribing (isSubscribe 1) also
        // every card of its type, now and later.
        Map<String, List<Card>> cards = new HashMap<>();
        Map<String, Set<String>> unsubscribed = new HashMap<>();
        CardsOf cardsOf = u -> cards.computeIfAbsent(u.id, k -> {
            List<Card> list = new ArrayList<>(Arrays.asList(
                    new Card("3", "c-" + u.id + "-1", 1, "待我审批"),
                    new Card("13", "c-" + u.id + "-2", 1, "推荐关注"),
                    new Card("21", "c-" + u.id + "-3", 2, "订外卖")));
            // 合同签约 (24): the contracts sent to their signer.
            if (HrHandlers.Contracts.SIGNER_MOBILE.equals(u.phone)) list.add(new Card("24", "c-" + u.id + "-4", 3, "合同签约"));
            return list;
        });

        b.on("GET", "workflow/v2/recommendAll/cardList", r -> ShellHandlers.authed(s, r, u -> {
            Set<String> off = unsubscribed.getOrDefault(u.id, new HashSet<>());
            Set<Integer> groups = new java.util.TreeSet<>();
            for (Card c : cardsOf.list(u)) if (!off.contains(c.moduleId)) groups.add(c.groupId);
            List<Object> out = new ArrayList<>();
            for (int g : groups) out.add(map("groupId", g));
            return Replies.ok(out);
        }));

        // The user's cards of one group, in feed order, less the unsubscribed types; 推荐关注 (13)
        // lists the colleagues the user does not follow yet.
        b.on("POST", "workflow/v2/recommendAll/queryCardDetailByGroup", r -> ShellHandlers.authed(s, r, u -> {
            int group = r.json.get("groupId").getAsInt();
            Set<String> off = unsubscribed.getOrDefault(u.id, new HashSet<>());
            List<Card> list = cardsOf.list(u);
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                Card c = list.get(i);
                if (c.groupId != group || off.contains(c.moduleId)) continue;
                Set<String> mine = follows.getOrDefault(u.id, new HashSet<>());
                List<Object> toFollow = new ArrayList<>();
                for (Map<String, Object> v : colleagues(s, u, "")) {
                    if (mine.contains(v.get("userId"))) continue;
                    toFollow.add(map("userId", v.get("userId"), "userName", v.get("userName"), "avatar", avatars.getOrDefault(v.get("userId"), ""),
                            "personalSignature", signatures.getOrDefault(v.get("userId"), ""), "followStatus", 0));
                }
                out.add(map("moduleId", c.moduleId, "unionId", c.unionId, "cardName", c.name, "order", i,
                        "buttonList", buttons(c), "moduleInfo", c.moduleId.equals("13") ? toFollow : c.moduleId.equals("24") ? b.contracts.waiting() : cardInfo(c, u, s, approvals)));
            }
            return Replies.ok(map("cards", out, "page", 1));
        }));

        // The take-out partner's page without its own login: a ticket of the app's getTicket is its access token.
        b.on("GET", "workflow/v2/recommendAll/getEleH5", r -> ShellHandlers.authed(s, r, u -> {
            String token = s.ticket(u, 21);
            return Replies.ok(map("noLoginUrl", b.url() + "pages/takeout/index.html?token=" + token, "thirdAccessToken", token));
        }));

        b.on("POST", "workflow/v2/recommendAll/cardIgnore", r -> ShellHandlers.authed(s, r, u -> {
            String moduleId = r.param("cardId");
            String unionId = r.param("gxUnionId");
            List<Card> list = cardsOf.list(u);
            for (Card c : list) {
                if (c.moduleId.equals(moduleId) && c.unionId.equals(unionId)) {
                    list.remove(c);
                    if ("1".equals(r.param("isSubscribe"))) unsubscribed.computeIfAbsent(u.id, k -> new HashSet<>()).add(moduleId);
                    return Replies.ok("");
                }
            }
            return Replies.fail(404, "卡片不存在");
        }));
    }

    /** A card's buttons: 待我审批's 查看全部 opens the approval list (sdk:31), 订外卖's the take-out page, 合同签约's 去签署 the first contract's signing (sdk:52). */
    private static List<Object> buttons(Card c) {
        List<Object> out = new ArrayList<>();
        if (c.moduleId.equals("3")) out.add(map("buttonName", "查看全部", "buttonUrl", "sdk:31", "requestType", "1", "isTicket", false));
        if (c.moduleId.equals("21")) out.add(map("buttonName", "订外卖", "buttonUrl", "", "requestType", "2", "isTicket", false));
        if (c.moduleId.equals("24")) out.add(map("buttonName", "去签署", "buttonUrl", "sdk:52", "requestType", "1", "isTicket", true, "ticketParameters", map()));
        return out;
    }

    /**
     * What a card's provider reads: 待我审批 (3) the user's approvals waiting for them, newest
     * first, each with the count and its detail (sdk:32); 订外卖 (21) a meal suggestion by the server's hour.
     */
    private static List<Object> cardInfo(Card c, Store.User u, Store s, List<Approval> approvals) {
        List<Object> info = new ArrayList<>();
        if (c.moduleId.equals("21")) {
            int hour = Integer.parseInt(new SimpleDateFormat("H", Locale.getDefault()).format(new Date(s.now())));
            String meal = hour < 10 ? "早餐" : hour < 15 ? "午餐" : "晚餐";
            info.add(map("title", c.name, "description", meal + "时间到了，点一份外卖吧", "pic", ""));
            return info;
        }
        List<Approval> waiting = new ArrayList<>();
        for (Approval a : approvals) if (a.assigneeId.equals(u.id) && "1".equals(a.state)) waiting.add(a);
        waiting.sort((x, y) -> Long.compare(y.startTime, x.startTime));
        for (Approval a : waiting) {
            String applicant = "";
            for (Store.User v : s.users.values()) if (v.id.equals(a.applicantId)) applicant = v.name;
            info.add(map("taskId", a.id, "processInstanceId", "p-" + a.id, "applyPeople", applicant, "auditItemName", a.name,
                    "startTime", String.valueOf(a.startTime), "state", "审批中", "avatar", "", "total", waiting.size(),
                    "innerLink", map("requestType", "1", "requestUrl", "sdk:32", "text", a.name, "isTicket", false, "titleStyle", 0),
                    "partContents", Arrays.asList(Arrays.asList("申请人", applicant), Arrays.asList("申请事项", a.name))));
        }
        return info;
    }

    interface CardsOf {
        List<Card> list(Store.User u);
    }

    /**
     * A recommend card of one user's feed (moduleId: the card type; unionId: this card), in the
     * group the feed asks by.
     */
    static final class Card {
        final String moduleId;
        final String unionId;
        final int groupId;
        final String name;

        Card(String moduleId, String unionId, int groupId, String name) {
            this.moduleId = moduleId;
            this.unionId = unionId;
            this.groupId = groupId;
            this.name = name;
        }
    }

    interface PostFilter {
        boolean keep(Post p);
    }

    private static boolean visible(Post p, Store.User viewer, Map<String, Set<String>> follows) {
        if (p.owner == viewer || p.scopeType == 0) return true;
        if (p.scopeType == 1) {
            return follows.getOrDefault(viewer.id, new HashSet<>()).contains(p.owner.id)
                    && follows.getOrDefault(p.owner.id, new HashSet<>()).contains(viewer.id);
        }
        return false;
    }

    /** A post's addresses: a file kept in this server's object store gets the server's address before its key. */
    private static List<String> addresses(Backend b, List<String> urls) {
        List<String> out = new ArrayList<>();
        for (String u : urls) out.add(u.startsWith("crm-files/") ? b.url() + u : u);
        return out;
    }

    /** One page of posts; the own page's "page" is an offset (0, then the posts loaded), another's a page number from 1. */
    private static Map<String, Object> dynamics(Backend b, List<Post> posts, Backend.Request r, boolean offset, PostFilter filter) {
        List<Post> hits = new ArrayList<>();
        for (Post p : posts) if (filter.keep(p)) hits.add(p);
        int page = r.param("page") == null ? 1 : Integer.parseInt(r.param("page"));
        int size = r.param("pageSize") == null ? 10 : Integer.parseInt(r.param("pageSize"));
        List<Object> pageData = new ArrayList<>();
        int from = offset ? page : (page - 1) * size;
        for (int i = from; i < Math.min(hits.size(), from + size); i++) {
            Post p = hits.get(i);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", p.id);
            item.put("avatar", "");
            item.put("createTime", time(p.time));
            item.put("dynamicContent", p.content);
            item.put("isAllowed", p.isAllowed);
            item.put("location", p.location);
            item.put("openId", p.owner.id);
            item.put("position", p.position);
            item.put("resourceType", p.resourceType);
            item.put("resourceUrl", addresses(b, p.resources));
            item.put("scopeType", p.scopeType);
            item.put("status", 1);
            item.put("userName", p.owner.name);
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("cardName", p.owner.name);
            card.put("cardType", "COMMON");
            card.put("moduleId", 0);
            card.put("moduleInfo", Collections.singletonList(item));
            card.put("moduleTypeNo", p.resources.isEmpty() ? 1 : 2);
            pageData.add(card);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("pageData", pageData);
        m.put("total", hits.size());
        return m;
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }

    private static List<Object> services(Map<String, Service> services, List<String> ids) {
        List<Object> out = new ArrayList<>();
        for (String id : ids) out.add(service(services.get(id), 0));
        return out;
    }

    /** As the app reads a ChannelModel. */
    private static Map<String, Object> service(Service v, int itemType) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", v.id);
        m.put("name", v.name);
        m.put("title", v.name);
        m.put("code", v.code);
        m.put("icon", "");
        // A function whose address is a page of this server opens it with a ticket (3); the others
        // are native (1).
        boolean page = v.requestUrl.startsWith("h5/");
        m.put("requestType", page ? 3 : 1);
        m.put("requestUrl", page ? System.getProperty(Backend.SETTING) + v.requestUrl : v.requestUrl);
        m.put("ticketParameters", new HashMap<>());
        m.put("groupId", v.groupId);
        m.put("commonUse", 0);
        m.put("businessId", Integer.parseInt(v.id));
        m.put("clientType", 1);
        m.put("enable", 1);
        m.put("entryway", 1);
        m.put("rank", Integer.parseInt(v.id));
        m.put("fixedPosition", v.fixed ? 1 : 0);
        m.put("itemType", itemType);
        // A channel of a business line, or a Mine function, opens it with a ticket of the galaxy type
        // the line trades.
        Integer line = LINES.containsKey(v.code) ? LINES.get(v.code) : LINES.get(v.requestUrl);
        if (line != null) {
            m.put("innerLink", map("businessId", line, "requestType", "2", "requestUrl", "", "ticketParameters", new HashMap<>(),
                    "icon", "", "iconType", "", "text", v.name, "isTicket", true, "titleStyle", 0));
        }
        return m;
    }

    /** The channels (by code) and Mine functions (by request URL) that open a business line, with the galaxy type of their ticket. */
    private static final Map<String, Integer> LINES = new HashMap<>();

    static {
        LINES.put("welfare", 9);
        LINES.put("mall", 9);
        LINES.put("xsz", 8);
        LINES.put("hatch", 1);
        LINES.put("travel", 9);
        LINES.put("hrm", 14);
        LINES.put("crm", 7);
        LINES.put("localLife", 9);
        LINES.put("sdk:58", 58);
        LINES.put("wallet", 58);
        LINES.put("officeCar", 2);
        LINES.put("sdk:42", 9);
        // The other Mine functions open the mall's gift card page, with a ticket of the mall line.
        LINES.put("sdk:48", 9);
        LINES.put("sdk:62", 9);
        LINES.put("sdk:36", 9);
    }

    /** As the app reads a ChannelItem of the dict calls. */
    private static Map<String, Object> dict(Service v, Store.User u, int sequence) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("dictId", Integer.parseInt(v.id));
        m.put("dictName", v.name);
        m.put("resourceCode", v.code);
        m.put("requestType", "1");
        m.put("dictType", 1);
        m.put("fixedPosition", v.fixed ? 1 : 0);
        m.put("sequence", sequence);
        m.put("url", "");
        m.put("userId", u.id);
        m.put("businessType", 0);
        return m;
    }
}
