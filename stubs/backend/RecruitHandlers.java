/*
 * Every recruiting call is answered from memory, with no request to a real recruitment service.
 * Each register call builds its own Data, so positions, resumes, marks, invites and referrals
 * start empty and last only as long as that Backend.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The recruiting calls (hrm-recruitment). A user logs in with a ticket of the app and is a job
 * seeker (type 0) or a recruiter (type 1). A recruiter publishes positions (status 0 open, 1
 * closed); seekers list the open ones, look at them, favourite and apply; an application shows in
 * the recruiter's "interested in me" list (status 2), the chats in "talked with" (0), the seekers
 * marked favourite or unsuitable in theirs (1, 3). Recruiters find seekers with a resume
 * (by the wanted position category), read their resumes and invite them by SMS, and offer
 * referral bonuses on their positions.
 */
final class RecruitHandlers {

    private static final String R = "hrm-recruitment/recruitment/";
    /** The position categories (positionCategory, the seekers' wantPositions) by id. */
    private static final String[] CATEGORIES = {"", "销售", "客服", "技术", "运营", "测试", "财务", "设计"};

    /** Industries (id, name) with their sub-industries, the recruiters' 所属行业. */
    private static final Object[][] INDUSTRIES = {
            {1L, "互联网/IT", new Object[][]{{101L, "软件开发"}, {102L, "电子商务"}, {103L, "游戏"}}},
            {2L, "金融", new Object[][]{{201L, "银行"}, {202L, "保险"}, {203L, "证券"}}},
            {3L, "制造业", new Object[][]{{301L, "汽车"}, {302L, "电子设备"}}},
            {4L, "教育培训", new Object[][]{{401L, "学前教育"}, {402L, "职业培训"}}},
    };
    /** Provinces (id, name, children) with their cities (id, name, parentId, coordinates). */
    private static final List<Map<String, Object>> REGIONS = new ArrayList<>();
    /** Each city's districts (id, name, parentId, coordinates), by the city's id. */
    private static final Map<Long, List<Object>> DISTRICTS = new LinkedHashMap<>();
    /** Dictionaries by type: label, value and remark (a salary's range in yuan a month, "min-max"). */
    private static final Map<String, String[][]> DICTS = new LinkedHashMap<>();

    static {
        // The region tree is a fixed handful of three provinces with their cities and districts. A
        // city, district or parent id outside them gives an empty list here, where a real region
        // service would answer for any place.
        Object[][] regions = {
                {44L, "广东省", new Object[][]{{4403L, "深圳市", 22.54, 114.06}, {4401L, "广州市", 23.13, 113.26}, {4419L, "东莞市", 23.02, 113.75}}},
                {11L, "北京", new Object[][]{{1101L, "北京市", 39.90, 116.40}}},
                {31L, "上海", new Object[][]{{3101L, "上海市", 31.23, 121.47}}},
        };
        // Districts (id, name, city, coordinates) with their streets.
        Object[][] districts = {
                {440305L, "南山区", 4403L, 22.53, 113.93, "粤海街道", "南头街道"}, {440304L, "福田区", 4403L, 22.52, 114.05, "福田街道", "华强北街道"},
                {440106L, "天河区", 4401L, 23.12, 113.36, "石牌街道", "天河南街道"}, {440104L, "越秀区", 4401L, 23.13, 113.27, "北京街道", "农林街道"},
                {441900003L, "东城街道", 4419L, 23.03, 113.77, "东城社区", "主山社区"}, {441900004L, "南城街道", 4419L, 23.01, 113.74, "宏远社区", "蛤地社区"},
                {110105L, "朝阳区", 1101L, 39.92, 116.44, "建外街道", "望京街道"}, {110108L, "海淀区", 1101L, 39.96, 116.30, "中关村街道", "学院路街道"},
                {310115L, "浦东新区", 3101L, 31.22, 121.54, "陆家嘴街道", "张江镇"}, {310104L, "徐汇区", 3101L, 31.19, 121.44, "徐家汇街道", "田林街道"},
        };
        for (Object[] p : regions) {
            Map<String, Object> province = region((Long) p[0], (String) p[1], 0L, 1, 0, 0);
            List<Object> cities = new ArrayList<>();
            for (Object[] c : (Object[][]) p[2]) {
                Map<String, Object> city = region((Long) c[0], (String) c[1], (Long) p[0], 2, (Double) c[2], (Double) c[3]);
                city.put("parentName", p[1]);
                List<Object> areas = new ArrayList<>();
                for (Object[] a : districts) {
                    if (a[2].equals(c[0])) {
                        Map<String, Object> area = region((Long) a[0], (String) a[1], (Long) c[0], 3, (Double) a[3], (Double) a[4]);
                        area.put("parentName", c[1]);
                        List<Object> streets = new ArrayList<>();
                        for (int i = 5; i < a.length; i++) {
                            Map<String, Object> street = region((Long) a[0] * 100 + i - 4, (String) a[i], (Long) a[0], 4, (Double) a[3] + (i - 5) * 0.01, (Double) a[4] + (i - 5) * 0.01);
                            street.put("parentName", a[1]);
                            streets.add(street);
                        }
                        area.put("children", streets);
                        areas.add(area);
                    }
                }
                DISTRICTS.put((Long) c[0], areas);
                cities.add(city);
            }
            province.put("children", cities);
            REGIONS.add(province);
        }
        DICTS.put("re_salary", new String[][]{{"3-5K", "1", "3000-5000"}, {"5-10K", "2", "5000-10000"}, {"10-20K", "3", "10000-20000"}, {"20-50K", "4", "20000-50000"}});
        DICTS.put("re_welfares", new String[][]{{"五险一金", "1", null}, {"年终奖", "2", null}, {"包吃", "3", null}, {"包住", "4", null}, {"带薪年假", "5", null}});
        String[][] experience = {{"不限", "0", null}, {"应届生", "1", null}, {"1年以内", "2", null}, {"1-3年", "3", null}, {"3-5年", "4", null}, {"5-10年", "5", null}, {"10年以上", "6", null}};
        String[][] education = {{"不限", "0", null}, {"大专", "1", null}, {"本科", "2", null}, {"硕士", "3", null}, {"博士", "4", null}};
        DICTS.put("re_work_experience", experience);
        DICTS.put("re_work_experience_boss", experience);
        DICTS.put("re_study_education", education);
        DICTS.put("re_study_education_boss", education);
        DICTS.put("re_position_category", new String[][]{{"全职", "1", null}, {"兼职", "2", null}, {"实习", "3", null}});
        DICTS.put("re_position_size", new String[][]{{"0-20人", "1", null}, {"20-99人", "2", null}, {"100-499人", "3", null}, {"500-999人", "4", null}, {"1000人以上", "5", null}});
        DICTS.put("sys_user_sex", new String[][]{{"男", "1", null}, {"女", "2", null}});
    }

    private static Map<String, Object> region(long id, String name, long parentId, int level, double lat, double lng) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("name", name);
        m.put("sname", name);
        m.put("parentId", parentId);
        m.put("level", level);
        m.put("latitude", lat);
        m.put("longitude", lng);
        return m;
    }

    /** The cities of every province (those whose name holds the text, when one is given). */
    private static List<Object> cities(String text) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> province : REGIONS) {
            for (Object c : (List<?>) province.get("children")) {
                String name = str(((Map<?, ?>) c).get("name"));
                if (text == null || name.contains(text)) list.add(c);
            }
        }
        return list;
    }

    private static List<Object> categories() {
        List<Object> list = new ArrayList<>();
        for (int i = 1; i < CATEGORIES.length; i++) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", i);
            m.put("name", CATEGORIES[i]);
            m.put("enName", "c" + i);
            m.put("parentId", 100);
            m.put("children", new ArrayList<>());
            list.add(m);
        }
        return list;
    }

    private static Map<String, Object> industryNode(long id, String name, long parentId, List<Object> children) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("name", name);
        m.put("parentId", parentId);
        m.put("children", children);
        return m;
    }

    /** A sub-industry's name by its id; null when there is none. */
    private static String industry(String id) {
        for (Object[] i : INDUSTRIES) for (Object[] c : (Object[][]) i[2]) if (String.valueOf(c[0]).equals(id)) return (String) c[1];
        return null;
    }

    private static List<Object> dict(String type) {
        List<Object> rows = new ArrayList<>();
        String[][] entries = DICTS.get(type);
        for (int i = 0; i < entries.length; i++) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("dictSort", i);
            m.put("dictLabel", entries[i][0]);
            m.put("dictValue", entries[i][1]);
            m.put("dictType", type);
            if (entries[i][2] != null) m.put("remark", entries[i][2]);
            rows.add(m);
        }
        return rows;
    }

    /** The ids of a comma-separated field ("3,17"); none when it is absent or empty. */
    private static List<String> ids(Object field) {
        List<String> ids = new ArrayList<>();
        if (field == null) return ids;
        for (String id : str(field).split(",")) if (!id.trim().isEmpty()) ids.add(id.trim());
        return ids;
    }

    private RecruitHandlers() {
    }

    static final class Position {
        final long id;
        final String recruiterId;
        final Map<String, Object> fields = new LinkedHashMap<>();
        int status;
        int views;
        /** When the position was looked at, one time a view. */
        final List<Long> viewTimes = new ArrayList<>();
        long reflashDate;

        Position(long id, String recruiterId) {
            this.id = id;
            this.recruiterId = recruiterId;
        }
    }

    /** A seeker's action on a position: applied, favourited. */
    static final class Action {
        final String seekerId;
        final long positionId;
        long time;

        Action(String seekerId, long positionId) {
            this.seekerId = seekerId;
            this.positionId = positionId;
        }
    }

    static final class Data {
        final Map<String, Integer> types = new HashMap<>();
        final Map<String, Map<String, Object>> resumes = new HashMap<>();
        final Map<Long, Position> positions = new LinkedHashMap<>();
        final List<Action> applications = new ArrayList<>();
        final List<Action> favourites = new ArrayList<>();
        /** Positions a seeker and a recruiter have a chat session about (opened by either side). */
        final List<Action> chats = new ArrayList<>();
        final Map<String, List<Map<String, Object>>> invites = new HashMap<>();
        /** Each SMS invite's people: name, phone, seekerId and status (1 sent, 0 failed: no resume). */
        final Map<Long, List<Map<String, Object>>> inviteDetails = new HashMap<>();
        /** What a recruiter changed of the own information (我的信息): name, avatar, industryKey, company size. */
        final Map<String, Map<String, Object>> profiles = new HashMap<>();
        final Map<Long, Map<String, Object>> referrals = new LinkedHashMap<>();
        /** People recommended for a referral offer, each by the user who shared the offer. */
        final Map<Long, Map<String, Object>> recommendations = new LinkedHashMap<>();
        /** A recruiter's marks on a talent ("recruiterId/seekerId"): tag, isFavorite, isChangePhone. */
        final Map<String, Map<String, Object>> marks = new HashMap<>();
        /** Each seeker's last place (latitude, longitude), sent with each fix of the job home's nearby list. */
        final Map<String, double[]> places = new HashMap<>();
        long nextId = 1;
        /** The stand-in's clock (Store.now). */
        java.util.function.LongSupplier clock = System::currentTimeMillis;
    }

    static void register(Backend b) {
        Store s = b.store;
        Data d = new Data();
        d.clock = s::now;

        b.on("GET", "auth/oauth/token", r -> {
            String owner = s.tickets.get(r.param("ticket"));
            Store.User user = owner == null ? null : user(s, owner.substring(0, owner.indexOf('/')));
            if (user == null) return Replies.fail(400, "ticket无效");
            Store.Session session = s.login(user);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("access_token", session.token);
            m.put("token_type", "Bearer");
            m.put("refresh_token", session.refreshToken);
            m.put("expires_in", s.secondsLeft(session));
            m.put("scope", "server");
            m.put("user_id", user.id);
            m.put("username", user.name);
            m.put("avatar", "");
            m.put("channel", "hrm_android");
            return m;
        });
        b.on("GET", R + "common/user/getUserRole", r -> ShellHandlers.authed(s, r, u -> {
            Map<String, Object> role = new LinkedHashMap<>();
            role.put("userId", u.id);
            role.put("name", u.name);
            role.put("phone", u.phone);
            role.put("avatar", "");
            role.put("currentType", d.types.getOrDefault(u.id, 0));
            role.put("hasBaseInfo", d.resumes.containsKey(u.id) ? 1 : 0);
            role.put("hasJobPreference", d.resumes.containsKey(u.id) && d.resumes.get(u.id).containsKey("wantPositions") ? 1 : 0);
            return Replies.ok(role);
        }));
        // A one-time ticket with which the chat pages (toChannel: xkf, the customer service) sign the user in.
        b.on("GET", R + "common/user/createUserIdByTicket", r -> ShellHandlers.authed(s, r, u -> Replies.ok(s.ticket(u, 0))));
        b.on("POST", R + "common/user/updateCurrentType", r -> ShellHandlers.authed(s, r, u -> {
            int type = 1 - d.types.getOrDefault(u.id, 0);
            d.types.put(u.id, type);
            return Replies.ok(type);
        }));

        // The user as the seeker's start screen greets him: the resume's name, else the account's.
        b.on("GET", R + "person/seeker//getUser", r -> ShellHandlers.authed(s, r, u -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userId", u.id);
            m.put("name", d.resumes.containsKey(u.id) && d.resumes.get(u.id).get("name") != null ? str(d.resumes.get(u.id).get("name")) : u.name);
            m.put("phone", u.phone);
            return Replies.ok(m);
        }));
        // The seeker's counts: positions talked about, applied to and favourited, people recommended,
        // those taken and their bonus; a user of a company may also recruit.
        b.on("GET", R + "person/seeker/getSeekerInfo", r -> ShellHandlers.authed(s, r, u -> {
            int recommended = 0, taken = 0;
            double bonus = 0;
            for (Map<String, Object> rec : d.recommendations.values()) {
                if (!u.id.equals(rec.get("referrerId"))) continue;
                recommended++;
                if ((int) rec.get("recommendSuccess") == 1) {
                    taken++;
                    bonus += (double) rec.get("bonus");
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("communicatedCount", count(d.chats, u.id));
            m.put("deliveryResumeCount", count(d.applications, u.id));
            m.put("collectionPositionCount", count(d.favourites, u.id));
            m.put("irecommendOfResumeCount", recommended);
            m.put("recommendSuccessCount", taken);
            m.put("bonusCount", (int) bonus);
            m.put("avatar", "");
            m.put("userName", u.name);
            m.put("companyName", s.companies.containsKey(u.mainCompanyId) ? s.companies.get(u.mainCompanyId).name : "");
            m.put("isHasRecruitmentPermissions", !u.companies.isEmpty());
            return Replies.ok(m);
        }));
        // The recruiter's counts: seekers talked with, applications received ("interested in me"
        // and received resumes), talents marked (favourite, hired, reserve), referral offers and
        // the recommendations made to them.
        b.on("GET", R + "boss/recruiter/getInfo", r -> ShellHandlers.authed(s, r, u -> {
            int talked = 0, received = 0, offers = 0, recommended = 0, taken = 0, favourites = 0, hired = 0, reserve = 0;
            for (Action a : d.chats) if (d.positions.get(a.positionId).recruiterId.equals(u.id)) talked++;
            for (Action a : d.applications) if (d.positions.get(a.positionId).recruiterId.equals(u.id)) received++;
            for (Map.Entry<String, Map<String, Object>> e : d.marks.entrySet()) {
                if (!e.getKey().startsWith(u.id + "/")) continue;
                if (Integer.valueOf(1).equals(e.getValue().get("isFavorite"))) favourites++;
                if (Integer.valueOf(1).equals(e.getValue().get("tag"))) hired++;
                if (Integer.valueOf(2).equals(e.getValue().get("tag"))) reserve++;
            }
            for (Map<String, Object> offer : d.referrals.values()) {
                if (!u.id.equals(offer.get("recruiterId"))) continue;
                offers++;
                for (Map<String, Object> rec : d.recommendations.values()) {
                    if (!offer.get("id").equals(rec.get("recommendId"))) continue;
                    recommended++;
                    if ((int) rec.get("recommendSuccess") == 1) taken++;
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("communicatedCount", talked);
            m.put("interestCount", received);
            m.put("receivedCount", received);
            m.put("collectionCount", favourites);
            m.put("employCount", hired);
            m.put("reserveCount", reserve);
            m.put("recommendPositionCount", offers);
            m.put("receivedRecommendCount", recommended);
            m.put("recommendSuccessCount", taken);
            m.put("avatar", "");
            m.put("name", u.name);
            m.put("userName", u.name);
            m.put("companyId", u.mainCompanyId);
            m.put("companyName", s.companies.containsKey(u.mainCompanyId) ? s.companies.get(u.mainCompanyId).name : "");
            return Replies.ok(m);
        }));

        // Seeker: resume and wanted positions.
        b.on("POST", R + "person/seeker/updateResume", r -> ShellHandlers.authed(s, r, u -> {
            if (r.param("name") == null || r.param("name").isEmpty()) return Replies.fail(500, "请填写姓名");
            resume(d, u).putAll(fields(r.json));
            return Replies.ok(null);
        }));
        // A new seeker's base information (name, age, gender): from then on the seeker has a resume.
        b.on("POST", R + "boss/seeker/saveInfo", r -> ShellHandlers.authed(s, r, u -> {
            if (r.param("name") == null || r.param("name").trim().isEmpty()) return Replies.fail(500, "请填写姓名");
            resume(d, u).putAll(fields(r.json));
            return Replies.ok(null);
        }));
        b.on("POST", R + "person/seeker/saveSeekerWantPosition", r -> ShellHandlers.authed(s, r, u -> {
            resume(d, u).putAll(fields(r.json));
            return Replies.ok(null);
        }));
        b.on("GET", R + "person/category/getWantPositionsList", r -> ShellHandlers.authed(s, r, u -> {
            List<Object> rows = new ArrayList<>();
            Object wanted = resume(d, u).get("wantPositions");
            for (String id : wanted == null ? new String[0] : str(wanted).split(",")) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", Integer.parseInt(id.trim()));
                m.put("name", CATEGORIES[Integer.parseInt(id.trim())]);
                rows.add(m);
            }
            return rows(rows);
        }));
        b.on("GET", R + "person/seeker/getResume", r -> ShellHandlers.authed(s, r, u -> Replies.ok(resume(d, u))));

        // Recruiter: positions.
        b.on("POST", R + "/boss/position/savePosition", r -> ShellHandlers.authed(s, r, u -> {
            if (r.param("name") == null || r.param("name").trim().isEmpty()) return Replies.fail(500, "请填写职位名称");
            Position p = new Position(d.nextId++, u.id);
            p.fields.putAll(fields(r.json));
            p.status = 0;
            p.reflashDate = s.now();
            d.positions.put(p.id, p);
            return Replies.ok(p.id);
        }));
        b.on("POST", R + "/boss/position/updatePosition", r -> ShellHandlers.authed(s, r, u -> {
            Position p = own(d, u, r.param("id"));
            if (p == null) return Replies.fail(500, "职位不存在");
            p.fields.putAll(fields(r.json));
            p.fields.remove("id");
            return Replies.ok(null);
        }));
        b.on("POST", R + "/boss/position/updatePositionStatus", r -> ShellHandlers.authed(s, r, u -> {
            Position p = own(d, u, r.param("id"));
            if (p == null) return Replies.fail(500, "职位不存在");
            p.status = Integer.parseInt(r.param("status"));
            return Replies.ok(null);
        }));
        b.on("GET", R + "/boss/position/getList", r -> ShellHandlers.authed(s, r, u -> {
            List<Object> rows = new ArrayList<>();
            for (Position p : d.positions.values()) if (p.recruiterId.equals(u.id)) rows.add(view(d, p, null));
            return rows(rows);
        }));
        // The recruiter's open positions in brief (the recruiter's home has a talents page for each).
        b.on("GET", R + "/boss/position/getListPosition", r -> ShellHandlers.authed(s, r, u -> {
            List<Object> rows = new ArrayList<>();
            for (Position p : d.positions.values()) {
                if (!p.recruiterId.equals(u.id) || p.status != 0) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", p.id);
                m.put("name", p.fields.get("name"));
                m.put("positionCategoryId", p.fields.get("positionCategory"));
                rows.add(m);
            }
            return rows(rows);
        }));
        // The recruiter's positions, open and closed, for the talents filter.
        b.on("GET", R + "/boss/position/getOpenAndClosePositionList", r -> ShellHandlers.authed(s, r, u -> {
            List<Object> rows = new ArrayList<>();
            for (Position p : d.positions.values()) if (p.recruiterId.equals(u.id) && p.status <= 1) rows.add(view(d, p, null));
            return rows(rows);
        }));
        b.on("GET", R + "/boss/position/getPositionListByStatus", r -> ShellHandlers.authed(s, r, u -> {
            int status = Integer.parseInt(r.param("status"));
            List<Object> rows = new ArrayList<>();
            for (Position p : d.positions.values()) {
                if (!p.recruiterId.equals(u.id) || p.status != status) continue;
                // The list rows show the experience and education asked for by name.
                Map<String, Object> m = view(d, p, null);
                m.put("workExperience", m.get("workExperienceName"));
                m.put("education", m.get("educationName"));
                rows.add(m);
            }
            return rows(page(rows, r));
        }));
        // The recruiter's open positions that no referral offer promotes yet (推广职位 lists them to pick one).
        b.on("GET", R + "/boss/position/getRecruiterNoRecommendPositionList", r -> ShellHandlers.authed(s, r, u -> {
            java.util.Set<Object> promoted = new java.util.HashSet<>();
            for (Map<String, Object> offer : d.referrals.values()) promoted.add(offer.get("positionId"));
            List<Object> rows = new ArrayList<>();
            for (Position p : d.positions.values()) {
                if (!p.recruiterId.equals(u.id) || p.status != 0 || promoted.contains(p.id)) continue;
                Map<String, Object> m = view(d, p, null);
                m.putIfAbsent("isFaceTalk", 0);
                rows.add(m);
            }
            return rows(rows);
        }));
        b.on("GET", R + "/boss/position/getPositionDetail", r -> ShellHandlers.authed(s, r, u -> {
            Position p = own(d, u, r.param("id"));
            return p == null ? Replies.fail(500, "职位不存在") : Replies.ok(view(d, p, null));
        }));

        // Seeker: open positions.
        b.on("GET", R + "person/position/getCategoryPositionList", r -> ShellHandlers.authed(s, r, u -> {
            String category = r.param("categoryId");
            List<Object> rows = new ArrayList<>();
            for (Position p : d.positions.values()) {
                if (p.status == 0 && (category == null || category.equals(str(p.fields.get("positionCategory"))))) rows.add(view(d, p, u.id));
            }
            return rows(page(rows, r));
        }));
        b.on("GET", R + "person/position/getNearbyPositionList", r -> ShellHandlers.authed(s, r, u -> {
            List<Position> open = new ArrayList<>();
            for (Position p : d.positions.values()) if (p.status == 0) open.add(p);
            String lat = r.param("gpsLatitude");
            String lng = r.param("gpsLongitude");
            if (lat != null && lng != null) {
                double la = Double.parseDouble(lat);
                double lo = Double.parseDouble(lng);
                open.sort((a, c) -> Double.compare(distance(a, la, lo), distance(c, la, lo)));
            }
            List<Object> rows = new ArrayList<>();
            for (Position p : open) rows.add(view(d, p, u.id));
            return rows(rows);
        }));
        b.on("GET", R + "boss/seeker/updateAddress", r -> ShellHandlers.authed(s, r, u -> {
            if (r.param("gpsLatitude") == null || r.param("gpsLongitude") == null) return Replies.fail(500, "位置无效");
            d.places.put(u.id, new double[]{Double.parseDouble(r.param("gpsLatitude")), Double.parseDouble(r.param("gpsLongitude"))});
            return Replies.ok(null);
        }));
        b.on("GET", R + "person/position/getPositionDetail", r -> ShellHandlers.authed(s, r, u -> {
            Position p = d.positions.get(Long.parseLong(r.param("id")));
            if (p == null) return Replies.fail(500, "职位不存在");
            p.views++;
            p.viewTimes.add(s.now());
            return Replies.ok(view(d, p, u.id));
        }));
        b.on("POST", R + "person/record/applyPosition", r -> ShellHandlers.authed(s, r, u -> {
            Position p = d.positions.get(Long.parseLong(r.param("positionId")));
            if (p == null || p.status != 0) return Replies.fail(500, "职位已关闭");
            if (find(d.applications, u.id, p.id) != null) return Replies.fail(500, "已投递过该职位");
            Action application = new Action(u.id, p.id);
            application.time = s.now();
            d.applications.add(application);
            if (find(d.chats, u.id, p.id) == null) d.chats.add(new Action(u.id, p.id));
            Map<String, Object> serve = new LinkedHashMap<>();
            serve.put("serveId", p.recruiterId);
            serve.put("sid", u.id + "-" + p.id);
            return Replies.ok(serve);
        }));
        b.on("POST", R + "person/favorite/deletePositionFavorite/*", r -> ShellHandlers.authed(s, r, u -> {
            Action a = find(d.favourites, u.id, Long.parseLong(r.path.substring(r.path.lastIndexOf('/') + 1)));
            if (a == null) return Replies.fail(500, "未收藏该职位");
            d.favourites.remove(a);
            return Replies.ok(null);
        }));
        // Open positions that offer the welfare asked for (入行补贴 lists those with welfare 1).
        b.on("GET", R + "person/position/getEachDayGainMoneyPositionList", r -> ShellHandlers.authed(s, r, u -> {
            List<Object> rows = new ArrayList<>();
            for (Position p : d.positions.values()) {
                if (p.status == 0 && (r.param("welfares") == null || ids(p.fields.get("welfares")).contains(r.param("welfares")))) rows.add(view(d, p, u.id));
            }
            return rows(page(rows, r));
        }));
        // The talents the recruiter keeps in reserve (tag 2), whom an SMS can invite to the position.
        b.on("GET", R + "person/position/getReserveSeeker", r -> ShellHandlers.authed(s, r, u -> {
            Position p = own(d, u, r.param("positionId"));
            List<Object> rows = new ArrayList<>();
            for (String seekerId : d.resumes.keySet()) {
                Map<String, Object> mark = d.marks.get(u.id + "/" + seekerId);
                if (mark == null || !Integer.valueOf(2).equals(mark.get("tag"))) continue;
                Map<String, Object> m = talent(s, d, seekerId);
                if (p != null) {
                    m.put("positionId", p.id);
                    m.put("positionName", p.fields.get("name"));
                }
                rows.add(m);
            }
            return rows(rows);
        }));
        b.on("POST", R + "person/favorite/addPositionFavorite", r -> ShellHandlers.authed(s, r, u -> {
            long id = Long.parseLong(r.param("positionId"));
            if (!d.positions.containsKey(id)) return Replies.fail(500, "职位不存在");
            if (find(d.favourites, u.id, id) == null) d.favourites.add(new Action(u.id, id));
            return Replies.ok(null);
        }));

        // Recruiter: seekers who acted on the recruiter's positions by status: 0 talked with (the chats),
        // 1 marked favourite, 2 "interested in me" (the applications), 3 marked unsuitable (tag 3);
        // a marked seeker once, with the first position talked about if any.
        b.on("GET", R + "boss/recruiter/getByStatus", r -> ShellHandlers.authed(s, r, u -> {
            String status = String.valueOf(r.param("status"));
            List<Object> rows = received(s, d, u, "2".equals(status) ? d.applications : d.chats, null, null);
            if (!status.matches("[0-3]")) rows.clear();
            java.util.Set<Object> seen = new java.util.HashSet<>();
            if ("1".equals(status) || "3".equals(status)) rows.removeIf(m -> {
                Map<String, Object> mark = mark(d, u, str(((Map<?, ?>) m).get("userId")));
                return !("1".equals(status) ? Integer.valueOf(1).equals(mark.get("isFavorite")) : Integer.valueOf(3).equals(mark.get("tag")))
                        || !seen.add(((Map<?, ?>) m).get("userId"));
            });
            // The marked seekers the recruiter never talked with, from the marks (as getInfo counts them).
            if ("1".equals(status) || "3".equals(status)) for (String seekerId : d.resumes.keySet()) {
                Map<String, Object> mark = d.marks.get(u.id + "/" + seekerId);
                if (mark == null || !("1".equals(status) ? Integer.valueOf(1).equals(mark.get("isFavorite")) : Integer.valueOf(3).equals(mark.get("tag"))) || !seen.add(seekerId)) continue;
                Map<String, Object> m = talent(s, d, seekerId);
                Position p = d.positions.get(mark.get("positionId"));
                if (p != null) {
                    m.put("positionId", p.id);
                    m.put("positionName", p.fields.get("name"));
                    m.put("positionSalaryMax", p.fields.get("salaryMax"));
                    m.put("positionSalaryMin", p.fields.get("salaryMin"));
                    m.put("salaryType", p.fields.get("salaryType"));
                }
                rows.add(m);
            }
            return rows(rows);
        }));
        // The recruiter's resume tabs: 0 the resumes received (applications to the recruiter's
        // positions, filtered by position and name); 1 reserve, 2 hired and 3 blacklist hold those
        // of them whose seeker the recruiter marked so (tag 2, 1 and 4).
        b.on("POST", R + "boss/recruiter/getByCondition", r -> ShellHandlers.authed(s, r, u -> {
            String category = r.param("category");
            int tag = "1".equals(category) ? 2 : "2".equals(category) ? 1 : "3".equals(category) ? 4 : -1;
            if (tag < 0 && !"0".equals(category)) return rows(new ArrayList<>());
            List<String> positions = new ArrayList<>();
            if (r.json != null && r.json.has("positionIds")) for (JsonElement e : r.json.getAsJsonArray("positionIds")) positions.add(e.getAsString());
            List<Object> rows = received(s, d, u, d.applications, positions.isEmpty() ? null : positions, r.param("name"));
            if (tag > 0) rows.removeIf(m -> !Integer.valueOf(tag).equals(mark(d, u, str(((Map<?, ?>) m).get("userId"))).get("tag")));
            return rows(rows);
        }));
        // A recruiter's marks on a talent: favourite (isFavorite 1/0) and tag (0 none, 1 hired,
        // 2 reserve, 3 unsuitable, 4 blacklist), with the own position it was marked for; the status gives them with the phone exchange.
        b.on("POST", R + "boss/seeker/signCollection", r -> ShellHandlers.authed(s, r, u -> {
            if (!d.resumes.containsKey(r.param("seekerId"))) return Replies.fail(500, "简历不存在");
            mark(d, u, r.param("seekerId")).put("isFavorite", Integer.parseInt(r.param("isFavorite")));
            if (own(d, u, r.param("positionId")) != null) mark(d, u, r.param("seekerId")).put("positionId", own(d, u, r.param("positionId")).id);
            return Replies.ok(true);
        }));
        b.on("POST", R + "boss/seeker/signResumeStatus", r -> ShellHandlers.authed(s, r, u -> {
            int tag = Integer.parseInt(r.param("tag"));
            if (!d.resumes.containsKey(r.param("seekerId"))) return Replies.fail(500, "简历不存在");
            if (tag < 0 || tag > 4) return Replies.fail(500, "标记无效");
            mark(d, u, r.param("seekerId")).put("tag", tag);
            if (own(d, u, r.param("positionId")) != null) mark(d, u, r.param("seekerId")).put("positionId", own(d, u, r.param("positionId")).id);
            return Replies.ok(true);
        }));
        // The resume screen asks by seekerId; the chat's bridge (RNCallJava) by userId, on "recruitment//boss".
        for (String path : new String[]{"boss/apply/selectStatus", "/boss/apply/selectStatus"}) b.on("GET", R + path, r -> ShellHandlers.authed(s, r, u -> {
            String seekerId = r.param("seekerId") != null ? r.param("seekerId") : r.param("userId");
            if (!d.resumes.containsKey(seekerId)) return Replies.fail(500, "简历不存在");
            Map<String, Object> status = new LinkedHashMap<>(mark(d, u, seekerId));
            status.put("seekerId", seekerId);
            status.put("phone", user(s, seekerId).phone);
            return Replies.ok(status);
        }));

        // A recruiter opens a chat with a talent about an own position: the chat's server and session.
        b.on("POST", R + "boss/apply/applyPosition", r -> ShellHandlers.authed(s, r, u -> {
            Position p = own(d, u, r.param("positionId"));
            String seekerId = r.param("seekerId");
            if (p == null) return Replies.fail(500, "职位不存在");
            if (!d.resumes.containsKey(seekerId)) return Replies.fail(500, "简历不存在");
            if (find(d.chats, seekerId, p.id) == null) d.chats.add(new Action(seekerId, p.id));
            Map<String, Object> serve = new LinkedHashMap<>();
            serve.put("serveId", u.id);
            serve.put("sid", seekerId + "-" + p.id);
            return Replies.ok(serve);
        }));

        // The batch screen's invitation: a chat with each ticked talent about the position.
        b.on("POST", R + "boss/apply/batchApplyPosition", r -> ShellHandlers.authed(s, r, u -> {
            Position p = own(d, u, r.param("positionId"));
            JsonArray seekers = r.json.getAsJsonArray("seekerIds");
            if (p == null) return Replies.fail(500, "职位不存在");
            if (seekers == null || seekers.size() == 0) return Replies.fail(500, "请选择人才");
            for (JsonElement id : seekers) {
                String seekerId = String.valueOf(id.getAsLong());
                if (d.resumes.containsKey(seekerId) && find(d.chats, seekerId, p.id) == null) d.chats.add(new Action(seekerId, p.id));
            }
            return Replies.ok(null);
        }));

        // Recruiter: talents (seekers with a resume), their resumes and SMS interview invites.
        b.on("POST", R + "boss/seeker/getByOperationType", r -> ShellHandlers.authed(s, r, u -> {
            String category = r.param("positionCategory");
            List<Object> rows = new ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> e : d.resumes.entrySet()) {
                Object wanted = e.getValue().get("wantPositions");
                if (e.getKey().equals(u.id) || category != null && (wanted == null || !str(wanted).equals(category))) continue;
                rows.add(talent(s, d, e.getKey()));
            }
            // 附近 (recommendOrNearby 1; without a filter the tab comes as operationType): the seekers
            // nearest the recruiter's place first, those who sent none last.
            String tab = r.param("recommendOrNearby") != null ? r.param("recommendOrNearby") : r.param("operationType");
            if ("1".equals(tab) && r.param("latitude") != null && r.param("longitude") != null) {
                double la = Double.parseDouble(r.param("latitude"));
                double lo = Double.parseDouble(r.param("longitude"));
                rows.sort(java.util.Comparator.comparingDouble(m -> {
                    double[] at = d.places.get(str(((Map<?, ?>) m).get("userId")));
                    return at == null ? Double.MAX_VALUE : GwycHandlers.metres(lo, la, at[1], at[0]);
                }));
            }
            return rows(page(rows, r));
        }));
        b.on("GET", R + "boss/seeker/getResumeDetails", r -> ShellHandlers.authed(s, r, u -> {
            String id = r.param("id");
            return d.resumes.containsKey(id) ? Replies.ok(talent(s, d, id)) : Replies.fail(500, "简历不存在");
        }));
        // No SMS is sent here. The invite only records each seeker as reached (status 1) when a
        // resume exists for that id and as failed otherwise, and keeps that record for
        // getSendRecord, restartSendSms and getBySmsInviteId.
        b.on("POST", R + "boss/invite/batchSendSms", r -> ShellHandlers.authed(s, r, u -> {
            JsonArray seekers = r.json.getAsJsonArray("jobSeekerIds");
            if (seekers == null || seekers.size() == 0) return Replies.fail(500, "请选择人才");
            int sent = 0;
            long inviteId = d.nextId++;
            List<Map<String, Object>> people = new ArrayList<>();
            for (JsonElement id : seekers) {
                boolean ok = d.resumes.containsKey(id.getAsString());
                if (ok) sent++;
                Store.User seeker = user(s, id.getAsString());
                Map<String, Object> one = new LinkedHashMap<>();
                one.put("inviteId", inviteId);
                one.put("name", ok ? talent(s, d, id.getAsString()).get("name") : seeker == null ? "" : seeker.name);
                one.put("phone", seeker == null ? "" : seeker.phone);
                one.put("seekerId", id.getAsLong());
                one.put("status", ok ? 1 : 0);
                people.add(one);
            }
            d.inviteDetails.put(inviteId, people);
            Map<String, Object> invite = new LinkedHashMap<>();
            invite.put("smsInviteId", inviteId);
            invite.put("smsInviteName", u.name);
            invite.put("sendDate", String.valueOf(s.now()));
            invite.put("totalCount", seekers.size());
            invite.put("successCount", sent);
            invite.put("failCount", seekers.size() - sent);
            invite.put("resendCount", 0);
            invite.put("status", sent == seekers.size() ? 1 : 0);
            d.invites.computeIfAbsent(u.id, k -> new ArrayList<>()).add(0, invite);
            return Replies.ok(null);
        }));
        b.on("GET", R + "boss/invite/getSendRecord", r -> ShellHandlers.authed(s, r, u ->
                rows(new ArrayList<>(d.invites.getOrDefault(u.id, new ArrayList<>())))));
        // Sending again to an invite's failed people: those who have a resume now are reached.
        b.on("POST", R + "boss/invite/restartSendSms", r -> ShellHandlers.authed(s, r, u -> {
            long id = r.json.get("smsInviteId").getAsLong();
            Map<String, Object> invite = null;
            for (Map<String, Object> one : d.invites.getOrDefault(u.id, new ArrayList<>())) if (one.get("smsInviteId").equals(id)) invite = one;
            if (invite == null) return Replies.fail(500, "短信记录不存在");
            List<Long> again = new ArrayList<>();
            for (JsonElement e : r.json.getAsJsonArray("jobSeekerIds")) again.add(e.getAsLong());
            int sent = 0;
            for (Map<String, Object> one : d.inviteDetails.get(id)) {
                if (again.contains(one.get("seekerId")) && d.resumes.containsKey(str(one.get("seekerId")))) one.put("status", 1);
                sent += (int) one.get("status");
            }
            if (sent == (int) invite.get("successCount")) return Replies.fail(500, "人才还没有简历，发送失败");
            invite.put("successCount", sent);
            invite.put("failCount", (int) invite.get("totalCount") - sent);
            invite.put("resendCount", (int) invite.get("resendCount") + 1);
            invite.put("status", sent == (int) invite.get("totalCount") ? 1 : 0);
            return Replies.ok(null);
        }));
        // One invite of the recruiter's: the people it reached and those it failed.
        b.on("GET", R + "boss/details/getBySmsInviteId", r -> ShellHandlers.authed(s, r, u -> {
            long id = Long.parseLong(r.param("smsInviteId"));
            boolean mine = false;
            for (Map<String, Object> invite : d.invites.getOrDefault(u.id, new ArrayList<>())) mine |= invite.get("smsInviteId").equals(id);
            if (!mine) return Replies.fail(500, "短信记录不存在");
            List<Object> success = new ArrayList<>(), error = new ArrayList<>();
            for (Map<String, Object> one : d.inviteDetails.get(id)) ((int) one.get("status") == 1 ? success : error).add(one);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("successList", success);
            m.put("errorList", error);
            return Replies.ok(m);
        }));

        // Referral rewards: a recruiter offers a bonus for recommending someone to an own position
        // (status 0 open, 1 stopped); users list the open offers, by default oldest first, or by
        // bonus from the highest (isHighToLowByBonusSort 1).
        b.on("POST", R + "boss/recommend/saveRecommendPosition", r -> ShellHandlers.authed(s, r, u -> {
            Position p = own(d, u, r.param("positionId"));
            if (p == null) return Replies.fail(500, "职位不存在");
            Map<String, Object> offer = new LinkedHashMap<>(fields(r.json));
            offer.put("id", d.nextId++);
            offer.put("positionId", p.id);
            offer.put("recruiterId", u.id);
            offer.putIfAbsent("status", 0);
            d.referrals.put((Long) offer.get("id"), offer);
            return Replies.ok(offer.get("id"));
        }));
        b.on("POST", R + "boss/recommend/updateRecommendPositionStatus", r -> ShellHandlers.authed(s, r, u -> {
            Map<String, Object> offer = d.referrals.get(Long.parseLong(r.param("id")));
            if (offer == null || !u.id.equals(offer.get("recruiterId"))) return Replies.fail(500, "推荐职位不存在");
            offer.put("status", Integer.parseInt(r.param("status")));
            return Replies.ok(true);
        }));
        b.on("GET", R + "boss/recommend/getRecruiterPositionRecommendList", r -> ShellHandlers.authed(s, r, u -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> offer : d.referrals.values()) {
                if (u.id.equals(offer.get("recruiterId")) && str(offer.get("status")).equals(r.param("status"))) rows.add(referral(d, offer));
            }
            // Offers put on top (刷新置顶) come first, the one refreshed last first; the others keep their order.
            rows.sort((a, c) -> Long.compare(reflashTime(c), reflashTime(a)));
            return rows(page(rows, r));
        }));
        b.on("POST", R + "boss/recommend/updateRecommendPosition", r -> ShellHandlers.authed(s, r, u -> {
            Map<String, Object> offer = d.referrals.get(Long.parseLong(r.param("id")));
            if (offer == null || !u.id.equals(offer.get("recruiterId"))) return Replies.fail(500, "推荐职位不存在");
            // An offer stays on its position: the edit step knows the offer, not always its position's id.
            Object position = offer.get("positionId");
            offer.putAll(fields(r.json));
            offer.put("positionId", position);
            offer.put("id", Long.parseLong(r.param("id")));
            return Replies.ok(true);
        }));
        b.on("POST", R + "boss/recommend/updateRecommendPositionReflashDate/*", r -> ShellHandlers.authed(s, r, u -> {
            Map<String, Object> offer = d.referrals.get(Long.parseLong(r.path.substring(r.path.lastIndexOf('/') + 1)));
            if (offer == null || !u.id.equals(offer.get("recruiterId"))) return Replies.fail(500, "推荐职位不存在");
            offer.put("reflashTime", s.now());
            return Replies.ok(true);
        }));
        // An offer with its position, what its promotion asks and what is left of it.
        b.on("GET", R + "boss/recommend/getRecommendPosition", r -> ShellHandlers.authed(s, r, u -> {
            Map<String, Object> offer = d.referrals.get(Long.parseLong(r.param("id")));
            if (offer == null || !u.id.equals(offer.get("recruiterId"))) return Replies.fail(500, "推荐职位不存在");
            Map<String, Object> m = referral(d, offer);
            m.putAll(d.positions.get((Long) offer.get("positionId")).fields);
            m.put("id", offer.get("id"));
            m.put("recommendStatus", offer.get("status"));
            Object people = offer.get("stopPersonNumber");
            if (people != null) m.put("leftPersonNumber", Math.max(0, (int) Double.parseDouble(str(people)) - (int) m.get("recommendNumber")));
            Object end = offer.get("recommendEndDate");
            if (end != null) m.put("leftRecommendDay", Math.max(0, java.time.LocalDate.parse(str(end).substring(0, 10)).toEpochDay()
                    - java.time.Instant.ofEpochMilli(s.now()).atZone(java.time.ZoneId.systemDefault()).toLocalDate().toEpochDay()));
            return Replies.ok(m);
        }));
        // The offer's referrers with their successes and bonus, the people recommended and those taken.
        b.on("GET", R + "boss/recommend/getRecommendReferrerAndBonus", r -> ShellHandlers.authed(s, r, u -> {
            long id = Long.parseLong(r.param("id"));
            Map<String, Map<String, Object>> referrers = new LinkedHashMap<>();
            List<Object> seekers = new ArrayList<>();
            List<Object> taken = new ArrayList<>();
            double total = 0;
            for (Map<String, Object> rec : d.recommendations.values()) {
                if ((Long) rec.get("recommendId") != id) continue;
                boolean success = (int) rec.get("recommendSuccess") == 1;
                double bonus = success ? (double) rec.get("bonus") : 0;
                boolean paid = (int) rec.get("bonusStatus") == 1;
                Map<String, Object> ref = referrers.computeIfAbsent(str(rec.get("referrerId")), k -> {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("referrerUserId", k);
                    m.put("referrerUserName", user(s, k).name);
                    m.put("successNum", 0);
                    m.put("bonus", 0.0);
                    m.put("unBonus", 0.0);
                    m.put("status", 1);
                    m.put("positionId", id);
                    return m;
                });
                ref.put("successNum", (int) ref.get("successNum") + (success ? 1 : 0));
                ref.put("bonus", (double) ref.get("bonus") + bonus);
                if (success && !paid) {
                    ref.put("unBonus", (double) ref.get("unBonus") + bonus);
                    ref.put("status", 0);
                }
                Map<String, Object> seeker = new LinkedHashMap<>();
                seeker.put("recommendDate", rec.get("createTime"));
                seeker.put("seekerId", rec.get("id"));
                seeker.put("seekerName", rec.get("seekerName"));
                seeker.put("status", rec.get("recommendSuccess"));
                seeker.put("userId", rec.get("referrerId"));
                seeker.put("positionId", id);
                seekers.add(seeker);
                if (success) taken.add(seeker);
                total += bonus;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("recommendReferrerList", new ArrayList<>(referrers.values()));
            m.put("recommendReferrerNum", referrers.size());
            m.put("recommendSeekerList", seekers);
            m.put("recommendSeekerNum", seekers.size());
            m.put("recommendSuccessSeekerList", taken);
            m.put("recommendSuccessSeekerNum", taken.size());
            m.put("totalBonus", (int) total);
            return Replies.ok(m);
        }));
        // The share page of an offer, which a user sends on: whom the user recommends is recorded
        // under that user. An offer whose bonus is paid on the resume (bonusFlag 1) counts the
        // recommendation as a success at once; the others wait for the hire.
        b.on("POST", R + "person/recommend/recommendSeeker", r -> ShellHandlers.authed(s, r, u -> {
            Map<String, Object> offer = d.referrals.get(Long.parseLong(r.param("recommendId")));
            if (offer == null || !"0".equals(str(offer.get("status")))) return Replies.fail(500, "推荐已停止");
            if (r.param("seekerName") == null || r.param("seekerName").trim().isEmpty()) return Replies.fail(500, "请填写姓名");
            Map<String, Object> rec = new LinkedHashMap<>();
            rec.put("id", d.nextId++);
            rec.put("recommendId", offer.get("id"));
            rec.put("referrerId", u.id);
            rec.put("seekerName", r.param("seekerName"));
            rec.put("createTime", java.time.Instant.ofEpochMilli(s.now()).atZone(java.time.ZoneId.systemDefault()).toLocalDate().toString());
            rec.put("recommendSuccess", "1".equals(str(offer.get("bonusFlag"))) ? 1 : 0);
            rec.put("bonus", Double.parseDouble(str(offer.get("bonus"))));
            rec.put("bonusStatus", 0);
            d.recommendations.put((Long) rec.get("id"), rec);
            return Replies.ok(rec.get("id"));
        }));
        // The user's own recommendations, newest first, and their counts: taken, bonus due, received
        // (bonusStatus 1) and still to receive.
        b.on("GET", R + "boss/recommendAward/getMyRecommendList", r -> ShellHandlers.authed(s, r, u -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> rec : d.recommendations.values()) if (u.id.equals(rec.get("referrerId"))) rows.add(0, rec);
            return rows(page(rows, r));
        }));
        b.on("GET", R + "boss/recommendAward/getMyRecommendInfo", r -> ShellHandlers.authed(s, r, u -> {
            int taken = 0;
            double due = 0, received = 0;
            for (Map<String, Object> rec : d.recommendations.values()) {
                if (!u.id.equals(rec.get("referrerId")) || (int) rec.get("recommendSuccess") != 1) continue;
                taken++;
                due += (double) rec.get("bonus");
                if ((int) rec.get("bonusStatus") == 1) received += (double) rec.get("bonus");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("recommendSuccessCount", taken);
            m.put("receivableBonusCount", due);
            m.put("receivBonusCount", received);
            m.put("toReceivBonusCount", due - received);
            return Replies.ok(m);
        }));
        // The referrer says whether the bonus of a taken recommendation came (1) or not (2, a complaint).
        b.on("POST", R + "person/recommendAward/changeBonusStatus", r -> ShellHandlers.authed(s, r, u -> {
            Map<String, Object> rec = d.recommendations.get(Long.parseLong(r.param("id")));
            if (rec == null || !u.id.equals(rec.get("referrerId"))) return Replies.fail(500, "推荐记录不存在");
            if ((int) rec.get("recommendSuccess") != 1) return Replies.fail(500, "推荐尚未成功");
            int status = Integer.parseInt(r.param("bonusStatus"));
            if (status != 1 && status != 2) return Replies.fail(500, "状态无效");
            rec.put("bonusStatus", status);
            Map<String, Object> m = Replies.ok(true);
            m.put("msg", status == 1 ? "已确认收到奖金" : "已投诉");
            return m;
        }));
        // A position's share posters: the first comes drawn (Base64 PNG), the others by address and
        // are drawn on request, one template each (whichTemplate = sharePicId).
        b.on("GET", R + "common/positionShare/getDefault", r -> ShellHandlers.authed(s, r, u -> {
            Position p = d.positions.get(Long.parseLong(r.param("id")));
            if (p == null) return Replies.fail(500, "职位不存在");
            List<Object> posters = new ArrayList<>();
            for (int t = 1; t <= 3; t++) {
                Map<String, Object> poster = new LinkedHashMap<>();
                poster.put("sharePic", t == 1 ? poster(p, t) : b.url() + "recruit/poster/" + p.id + "-" + t + ".png");
                poster.put("sharePicId", t);
                posters.add(poster);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("shareTitle", p.fields.get("name"));
            m.put("shareContent", str(p.fields.getOrDefault("cityName", "")) + " | " + str(p.fields.get("salaryMin")) + "-" + str(p.fields.get("salaryMax")));
            m.put("shareUrl", b.url() + "h5/recruit/share?id=" + p.id);
            m.put("positionShareList", posters);
            return Replies.ok(m);
        }));
        b.on("GET", R + "common/positionShare/getPoster", r -> ShellHandlers.authed(s, r, u -> {
            Position p = d.positions.get(Long.parseLong(r.param("id")));
            int template = Integer.parseInt(r.param("whichTemplate"));
            if (p == null || template < 1 || template > 3) return Replies.fail(500, "海报不存在");
            return Replies.ok(poster(p, template));
        }));
        // A poster's picture at its address (the banner loads it as an image, without the user's token).
        b.on("GET", "recruit/poster/*", r -> {
            String[] name = r.path.substring(r.path.lastIndexOf('/') + 1).replace(".png", "").split("-");
            Position p = name.length == 2 && name[0].matches("\\d+") ? d.positions.get(Long.parseLong(name[0])) : null;
            if (p == null || !name[1].matches("[123]")) return new Backend.Status(404, Replies.fail(404, "海报不存在"));
            return new Backend.Bytes("image/png", java.util.Base64.getDecoder().decode(poster(p, Integer.parseInt(name[1]))));
        });
        b.on("GET", R + "boss/recruiter/getUserAndCompanyInfo", r -> ShellHandlers.authed(s, r, u -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", u.name);
            m.putAll(d.profiles.getOrDefault(u.id, new HashMap<>()));
            m.put("frozenStatus", 0);
            m.put("companyId", u.mainCompanyId);
            m.put("companyName", s.companies.containsKey(u.mainCompanyId) ? s.companies.get(u.mainCompanyId).name : "");
            return Replies.ok(m);
        }));
        // The recruiter changes one field a call; the company size comes as its dictionary value.
        b.on("POST", R + "boss/recruiter/updateInfo", r -> ShellHandlers.authed(s, r, u -> {
            Map<String, Object> sent = fields(r.json);
            if (sent.isEmpty()) return Replies.fail(500, "请填写要修改的信息");
            Map<String, Object> profile = d.profiles.computeIfAbsent(u.id, k -> new LinkedHashMap<>());
            for (String k : new String[]{"name", "avatar"}) if (sent.containsKey(k)) profile.put(k, str(sent.get(k)));
            if (sent.containsKey("industryKey")) {
                String industry = industry(str(sent.get("industryKey")));
                if (industry == null) return Replies.fail(500, "行业不存在");
                profile.put("industryKey", str(sent.get("industryKey")));
                profile.put("industryVal", industry);
            }
            if (sent.containsKey("companySizeKey")) {
                String size = str(sent.get("companySizeKey"));
                if (label("re_position_size", size).isEmpty()) return Replies.fail(500, "公司规模不存在");
                profile.put("companySizeKey", size);
                profile.put("companySizeVal", label("re_position_size", size));
            }
            return Replies.ok(null);
        }));
        // An open offer as the user who may recommend it reads it: the position, its bonus and when it
        // is paid, the recruiter and company; status 1 when it is the user's own position.
        b.on("GET", R + "boss/recommendAward/getRecommendPositionDetails/*", r -> ShellHandlers.authed(s, r, u -> {
            Map<String, Object> offer = d.referrals.get(Long.parseLong(r.path.substring(r.path.lastIndexOf('/') + 1)));
            if (offer == null) return Replies.fail(500, "推荐职位不存在");
            Position p = d.positions.get((Long) offer.get("positionId"));
            Map<String, Object> m = view(d, p, u.id);
            @SuppressWarnings("unchecked") List<String> labels = (List<String>) m.get("welfareList");
            m.put("welfares", String.join(" ", labels));
            m.put("id", offer.get("id"));
            m.put("bonus", offer.get("bonus"));
            m.put("bonusFlag", offer.get("bonusFlag"));
            Store.User recruiter = user(s, p.recruiterId);
            m.put("recruitName", recruiter.name);
            m.put("companyName", s.companies.containsKey(recruiter.mainCompanyId) ? s.companies.get(recruiter.mainCompanyId).name : "");
            m.put("status", p.recruiterId.equals(u.id) ? 1 : 0);
            return Replies.ok(m);
        }));
        Backend.Handler referralOffers = r -> ShellHandlers.authed(s, r, u -> {
            List<Map<String, Object>> open = new ArrayList<>();
            for (Map<String, Object> offer : d.referrals.values()) {
                if ("0".equals(str(offer.get("status"))) && d.positions.get((Long) offer.get("positionId")).status == 0) open.add(referral(d, offer));
            }
            if ("1".equals(r.param("isHighToLowByBonusSort"))) {
                open.sort((a, c) -> Double.compare(Double.parseDouble(str(c.get("bonus"))), Double.parseDouble(str(a.get("bonus")))));
            }
            return rows(page(new ArrayList<>(open), r));
        });
        b.on("POST", R + "boss/recommendAward/queryRecommendPositionList", referralOffers);
        // The seeker's page of referral offers lists the same open offers.
        b.on("POST", R + "person/recommend/queryRecommendPositionList", referralOffers);

        // Reference data: regions (provinces with their cities), position categories, dictionaries.
        b.on("GET", R + "person/region/selectTreeRegionInfo", r -> rows(new ArrayList<>(REGIONS)));
        // The cities on one level (with their province's name), those whose name holds a text, a city's districts.
        b.on("GET", R + "person/region/selectTreeRegionInfoNow", r -> rows(cities(null)));
        b.on("GET", R + "person/region/selectLikeSterrt", r -> rows(cities(r.param("name") == null ? "" : r.param("name"))));
        b.on("GET", R + "person/region/selectTreeParentId", r -> {
            if (r.param("parentId") == null) return Replies.fail(500, "parentId 不能为空");
            return rows(new ArrayList<>(DISTRICTS.getOrDefault((long) Double.parseDouble(r.param("parentId")), new ArrayList<>())));
        });
        Backend.Handler categoryTree = r -> {
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("id", 100);
            group.put("parentId", 0);
            group.put("name", "热门职位");
            group.put("enName", "hot");
            group.put("children", categories());
            List<Object> tree = new ArrayList<>();
            tree.add(group);
            return rows(tree);
        };
        b.on("GET", R + "boss/industry/getTreeList", r -> {
            List<Object> tree = new ArrayList<>();
            for (Object[] i : INDUSTRIES) {
                List<Object> children = new ArrayList<>();
                for (Object[] c : (Object[][]) i[2]) children.add(industryNode((Long) c[0], (String) c[1], (Long) i[0], new ArrayList<>()));
                tree.add(industryNode((Long) i[0], (String) i[1], 0L, children));
            }
            return rows(tree);
        });
        b.on("GET", R + "boss/category/selectTreeCategory", categoryTree);
        b.on("GET", R + "boss/category/getPositionCategoryTreeList", categoryTree);
        for (Map.Entry<String, String[][]> dict : DICTS.entrySet()) {
            b.on("GET", "hrm-recruitment/system/dict/data/typeRows/" + dict.getKey(), r -> rows(dict(dict.getKey())));
        }
        // The seeker's wishes as saved: cities, position categories and welfares by their ids, the salary range.
        b.on("GET", R + "person/seeker/getSeekerWantPosition", r -> ShellHandlers.authed(s, r, u -> {
            Map<String, Object> want = resume(d, u);
            Map<String, Object> m = new LinkedHashMap<>();
            List<Object> cities = new ArrayList<>();
            for (String id : ids(want.get("wantCities"))) {
                for (Map<String, Object> province : REGIONS) {
                    for (Object c : (List<?>) province.get("children")) {
                        if (id.equals(str(((Map<?, ?>) c).get("id")))) cities.add(c);
                    }
                }
            }
            List<Object> positions = new ArrayList<>();
            for (Object c : categories()) if (ids(want.get("wantPositions")).contains(str(((Map<?, ?>) c).get("id")))) positions.add(c);
            List<Object> welfares = new ArrayList<>();
            for (Object w : dict("re_welfares")) if (ids(want.get("wantWelfares")).contains(str(((Map<?, ?>) w).get("dictValue")))) welfares.add(w);
            m.put("wantCitiesResponseVoList", cities);
            m.put("wantPositionsResponseVoList", positions);
            m.put("wantWelfaresResponseVoList", welfares);
            m.put("wantSalaryMin", want.get("wantSalaryMin"));
            m.put("wantSalaryMax", want.get("wantSalaryMax"));
            return Replies.ok(m);
        }));
        // The seeker's interactions: 0 positions talked about, 1 applied to, 2 favourited.
        b.on("GET", R + "person/position/getByCategory", r -> ShellHandlers.authed(s, r, u -> {
            String category = r.param("category");
            List<Action> list = "1".equals(category) ? d.applications : "2".equals(category) ? d.favourites : d.chats;
            List<Object> rows = new ArrayList<>();
            for (Action a : list) if (a.seekerId.equals(u.id)) rows.add(view(d, d.positions.get(a.positionId), u.id));
            return rows(rows);
        }));
    }

    /** How many of the actions are the seeker's. */
    private static int count(List<Action> actions, String seekerId) {
        int n = 0;
        for (Action a : actions) if (a.seekerId.equals(seekerId)) n++;
        return n;
    }

    /** The seekers whose actions (applications or chats) are on the recruiter's positions (of the given ids, with a name containing the given one). */
    private static List<Object> received(Store s, Data d, Store.User u, List<Action> actions, List<String> positionIds, String name) {
        List<Object> rows = new ArrayList<>();
        for (Action a : actions) {
            Position p = d.positions.get(a.positionId);
            if (!p.recruiterId.equals(u.id) || (positionIds != null && !positionIds.contains(String.valueOf(p.id)))) continue;
            Map<String, Object> m = named(d.resumes.getOrDefault(a.seekerId, new HashMap<>()));
            Store.User seeker = user(s, a.seekerId);
            m.put("id", Long.parseLong(seeker.id));
            m.put("userId", seeker.id);
            m.putIfAbsent("name", seeker.name);
            if (name != null && !name.isEmpty() && !str(m.get("name")).contains(name)) continue;
            m.put("positionId", p.id);
            m.put("positionName", p.fields.get("name"));
            m.put("positionSalaryMax", p.fields.get("salaryMax"));
            m.put("positionSalaryMin", p.fields.get("salaryMin"));
            m.put("salaryType", p.fields.get("salaryType"));
            rows.add(m);
        }
        return rows;
    }

    /** A poster of the position: the template's colour with the position's name, as Base64 PNG. */
    private static String poster(Position p, int template) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(300, 480, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new java.awt.Color(new int[]{0x2EC7B8, 0x3770EB, 0xF5A623}[template - 1]));
        g.fillRect(0, 0, 300, 480);
        g.setColor(java.awt.Color.WHITE);
        g.drawString(str(p.fields.get("name")), 24, 240);
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return java.util.Base64.getEncoder().encodeToString(out.toByteArray());
    }

    private static long reflashTime(Object offer) {
        Object time = ((Map<?, ?>) offer).get("reflashTime");
        return time == null ? 0 : (Long) time;
    }

    /** A referral offer with its position's name and salary. */
    private static Map<String, Object> referral(Data d, Map<String, Object> offer) {
        Map<String, Object> m = new LinkedHashMap<>(offer);
        Position p = d.positions.get((Long) offer.get("positionId"));
        m.put("positionName", p.fields.get("name"));
        m.put("positionStatus", p.status);
        for (String k : new String[]{"salaryMin", "salaryMax", "salaryType", "cityName", "districtName"}) m.put(k, p.fields.get(k));
        m.put("isFaceTalk", p.fields.getOrDefault("isFaceTalk", 0));
        m.put("frozenStatus", 0);
        m.put("viewNumber", p.views);
        // The offer's recommendations: how many, by how many referrers, how many taken.
        int recommended = 0, taken = 0;
        java.util.Set<Object> referrers = new java.util.HashSet<>();
        for (Map<String, Object> rec : d.recommendations.values()) {
            if (!offer.get("id").equals(rec.get("recommendId"))) continue;
            recommended++;
            referrers.add(rec.get("referrerId"));
            if ((int) rec.get("recommendSuccess") == 1) taken++;
        }
        m.put("recommendNumber", recommended);
        m.put("referrer", referrers.size());
        m.put("recommendSuccessNumber", taken);
        return m;
    }

    /** A seeker's resume as a talent card: the resume's fields (their names, see {@link #named}) under the seeker's id. */
    private static Map<String, Object> talent(Store s, Data d, String seekerId) {
        Map<String, Object> m = named(d.resumes.get(seekerId));
        Store.User seeker = user(s, seekerId);
        m.put("id", Long.parseLong(seekerId));
        m.put("userId", seekerId);
        m.putIfAbsent("name", seeker.name);
        m.put("phone", seeker.phone);
        return m;
    }

    /**
     * A resume's fields as the recruiter's screens show them: the wanted cities, positions and
     * welfares (ids as saved) and the work experience and education (dictionary values) by name,
     * and the seeker's age (myAge): from the birth year the resume gives, else as given at onboarding.
     */
    private static Map<String, Object> named(Map<String, Object> resume) {
        Map<String, Object> m = new LinkedHashMap<>(resume);
        List<String> cities = new ArrayList<>();
        for (Map<String, Object> province : REGIONS) {
            for (Object c : (List<?>) province.get("children")) {
                if (ids(resume.get("wantCities")).contains(str(((Map<?, ?>) c).get("id")))) cities.add(str(((Map<?, ?>) c).get("name")));
            }
        }
        List<String> positions = new ArrayList<>();
        for (String id : ids(resume.get("wantPositions"))) if (id.matches("\\d+") && Integer.parseInt(id) > 0 && Integer.parseInt(id) < CATEGORIES.length) positions.add(CATEGORIES[Integer.parseInt(id)]);
        List<String> welfares = new ArrayList<>();
        for (String id : ids(resume.get("wantWelfares"))) if (!label("re_welfares", id).isEmpty()) welfares.add(label("re_welfares", id));
        m.put("wantCities", String.join("、", cities));
        m.put("wantPositions", String.join("、", positions));
        m.put("wantWelfares", String.join("、", welfares));
        if (resume.containsKey("workExperience")) m.put("workExperience", label("re_work_experience", resume.get("workExperience")));
        if (resume.containsKey("education")) m.put("education", label("re_study_education", resume.get("education")));
        Object born = resume.get("birthday");
        if (born != null && str(born).matches("\\d{4}")) m.put("myAge", java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - Integer.parseInt(str(born)));
        else if (resume.containsKey("age")) m.put("myAge", resume.get("age"));
        return m;
    }

    private static Map<String, Object> mark(Data d, Store.User recruiter, String seekerId) {
        return d.marks.computeIfAbsent(recruiter.id + "/" + seekerId, k -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("tag", 0);
            m.put("isFavorite", 0);
            m.put("isChangePhone", 0);
            return m;
        });
    }

    private static Store.User user(Store s, String id) {
        for (Store.User u : s.users.values()) if (u.id.equals(id)) return u;
        return null;
    }

    private static Map<String, Object> resume(Data d, Store.User u) {
        return d.resumes.computeIfAbsent(u.id, k -> new LinkedHashMap<>());
    }

    private static Position own(Data d, Store.User u, String id) {
        Position p = id == null ? null : d.positions.get(Long.parseLong(id));
        return p != null && p.recruiterId.equals(u.id) ? p : null;
    }

    private static Action find(List<Action> list, String seekerId, long positionId) {
        for (Action a : list) if (a.seekerId.equals(seekerId) && a.positionId == positionId) return a;
        return null;
    }

    private static Map<String, Object> view(Data d, Position p, String seekerId) {
        Map<String, Object> m = new LinkedHashMap<>(p.fields);
        m.put("id", p.id);
        m.put("userId", p.recruiterId);
        m.put("status", p.status);
        m.put("reflashDate", p.reflashDate);
        m.put("positionName", p.fields.get("name"));
        Object category = p.fields.get("positionCategory");
        if (category != null) {
            int c = (int) Double.parseDouble(str(category));
            if (c > 0 && c < CATEGORIES.length) m.put("positionCategoryName", CATEGORIES[c]);
        }
        // The welfares picked (a comma-separated list of dictionary values) as entries and labels.
        List<Object> welfares = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        for (Object w : dict("re_welfares")) {
            if (ids(p.fields.get("welfares")).contains(str(((Map<?, ?>) w).get("dictValue")))) {
                welfares.add(w);
                labels.add(str(((Map<?, ?>) w).get("dictLabel")));
            }
        }
        m.put("welfaresResponseVoList", welfares);
        m.put("welfareList", labels);
        // No work experience asked for ("不限") is no minimum of years.
        m.putIfAbsent("jobYearMin", 0);
        m.put("workExperienceName", label("re_work_experience_boss", p.fields.get("workExperience")));
        m.put("educationName", label("re_study_education_boss", p.fields.get("education")));
        // Yesterday is the day before the stand-in's today.
        java.time.ZoneId zone = java.time.ZoneId.systemDefault();
        java.time.LocalDate yesterday = java.time.Instant.ofEpochMilli(d.clock.getAsLong()).atZone(zone).toLocalDate().minusDays(1);
        int applied = 0, appliedYesterday = 0, viewedYesterday = 0;
        for (Action a : d.applications) {
            if (a.positionId != p.id) continue;
            applied++;
            if (java.time.Instant.ofEpochMilli(a.time).atZone(zone).toLocalDate().equals(yesterday)) appliedYesterday++;
        }
        for (long t : p.viewTimes) if (java.time.Instant.ofEpochMilli(t).atZone(zone).toLocalDate().equals(yesterday)) viewedYesterday++;
        m.put("totalApplyNumber", applied);
        m.put("totalViewNumber", p.views);
        m.put("yesterdayApplyNumber", appliedYesterday);
        m.put("yesterdayViewNumber", viewedYesterday);
        if (seekerId != null) {
            // The seeker's screens show the welfares, experience and education as they come: by name.
            m.put("welfares", String.join(",", labels));
            m.put("workExperience", m.get("workExperienceName"));
            m.put("education", m.get("educationName"));
            m.put("isDeliver", find(d.applications, seekerId, p.id) != null ? 1 : 0);
            m.put("isFavorite", find(d.favourites, seekerId, p.id) != null ? 1 : 0);
        }
        return m;
    }

    /** A dictionary value's label; none ("不限" on the screens) for a value the dictionary lacks. */
    private static String label(String type, Object value) {
        for (Object e : dict(type)) if (value != null && str(value).equals(str(((Map<?, ?>) e).get("dictValue")))) return str(((Map<?, ?>) e).get("dictLabel"));
        return "";
    }

    private static double distance(Position p, double lat, double lng) {
        Object la = p.fields.get("gpsLatitude");
        Object lo = p.fields.get("gpsLongitude");
        if (la == null || lo == null) return Double.MAX_VALUE;
        double dy = Double.parseDouble(str(la)) - lat;
        double dx = Double.parseDouble(str(lo)) - lng;
        return dx * dx + dy * dy;
    }

    private static List<Object> page(List<Object> rows, Backend.Request r) {
        if (r.param("pageNum") == null || r.param("pageSize") == null) return rows;
        int size = Integer.parseInt(r.param("pageSize"));
        int from = Math.max(0, (Integer.parseInt(r.param("pageNum")) - 1) * size);
        return rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()));
    }

    private static Map<String, Object> rows(List<Object> rows) {
        Map<String, Object> m = Replies.ok(null);
        m.put("rows", rows);
        m.put("total", rows.size());
        return m;
    }

    private static String str(Object o) {
        return o instanceof JsonElement ? ((JsonElement) o).getAsString() : String.valueOf(o);
    }

    /** The fields of a JSON body, kept as sent. */
    private static Map<String, Object> fields(JsonObject json) {
        Map<String, Object> m = new LinkedHashMap<>();
        if (json == null) return m;
        for (Map.Entry<String, JsonElement> e : json.entrySet()) {
            if (!e.getValue().isJsonNull()) m.put(e.getKey(), e.getValue());
        }
        return m;
    }
}
