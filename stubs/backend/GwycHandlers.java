package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * The company-car calls: a ticket of the app's getTicket is exchanged for a token (and the car
 * user gets tickets for the other services), and the user's
 * companies (one of them the login company) come with their staff ids, and each company's car
 * settings (how trips and car use are applied for); a trip is begun (or the running one returned), paused and ended, and is
 * kept with its times and places; the day's schedule and the unfinished-trip list show the kept
 * trips. Each company of a user has its cars, of which a driver picks the one in use; each staff
 * member keeps home, company and common addresses, and the ends of their trips are offered as
 * recommended ones; cooperating fuel stations are found near a point, by grade, nearest or
 * cheapest first. Ended trips rank a company's drivers by the
 * week's mileage, and entries are liked. An ended trip leaves the driver a
 * message, and a decided application its applicant; messages are listed and marked read. Links that a scanned code may open are listed when
 * switched on. Staff apply for trips and cars, which their company's other staff approve;
 * fuel orders are paid or cancelled; company cars are rented by the day; a GPS box's drives are
 * shown by time window; breakdowns are reported for rescue and complained about; users pass a
 * real-name check. Replies use the car service's envelope {code, succ, message, data}.
 */
final class GwycHandlers {

    private GwycHandlers() {
    }

    static final String RUNNING = "2";
    static final String PAUSED = "3";
    static final String ENDED = "4";

    /** One trip. */
    static final class Trip {
        final String id;
        final String employeeId;
        final String companyId;
        final String startTime;
        final String expectEndAddress;
        final String expectEndLocal;
        final String startLocal;
        final String startAddress;
        final String expectPredis;
        final String carInfoId;
        String status = RUNNING;
        String endTime;
        String endAddress;
        String endLocal;
        int segments = 1;
        // The track the app uploaded, by leg (routeSubId): "lng,lat" of each point, in order.
        final Map<String, List<String>> trace = new LinkedHashMap<>();

        Trip(String id, Backend.Request r, String now) {
            this.id = id;
            employeeId = r.param("employeeId");
            companyId = r.param("companyId");
            startTime = now;
            JsonObject first = firstAddress(r);
            expectEndAddress = first == null ? null : first.get("address").getAsString();
            expectEndLocal = first == null || !first.has("local") ? null : first.get("local").getAsString();
            startLocal = r.param("startLocal");
            startAddress = r.param("startAddress");
            expectPredis = r.param("expectPredis");
            carInfoId = r.param("carInfoId");
        }

        /** The km driven along the uploaded track, two decimals; a trip without one (a seeded one) the km along its start and end. */
        String runRoad() {
            if (trace.isEmpty()) return kmAlong(java.util.Arrays.asList(startLocal, endLocal));
            List<String> points = new ArrayList<>();
            for (List<String> leg : trace.values()) points.addAll(leg);
            double metres = 0;
            for (int i = 1; i < points.size(); i++) metres += metres(points.get(i - 1), points.get(i));
            return String.format(Locale.ROOT, "%.2f", metres / 1000);
        }

        private static JsonObject firstAddress(Backend.Request r) {
            if (r.json == null || !r.json.has("expectEndAddressList")) return null;
            JsonArray list = r.json.getAsJsonArray("expectEndAddressList");
            return list.size() == 0 ? null : list.get(0).getAsJsonObject();
        }

        /** The ids of the trip's current leg, as a begin or a resume answers them. */
        Map<String, Object> leg() {
            Map<String, Object> begun = new LinkedHashMap<>();
            begun.put("routeId", id);
            begun.put("routeSubId", id + "-" + segments);
            begun.put("tid", id);
            begun.put("trid", id + "-" + segments);
            return begun;
        }

        Map<String, Object> route() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id);
            m.put("routeStatus", status);
            m.put("startTime", startTime);
            m.put("endTime", endTime);
            m.put("expectStartAddress", startAddress);
            m.put("expectEndAddress", expectEndAddress);
            m.put("expectEndLocal", expectEndLocal);
            m.put("endAddress", endAddress);
            m.put("enable", ENDED.equals(status) ? 1 : 0);
            return m;
        }
    }

    static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 200);
        m.put("succ", true);
        m.put("message", "success");
        m.put("data", data);
        return m;
    }

    static Map<String, Object> fail(String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 500);
        m.put("succ", false);
        m.put("message", message);
        m.put("data", null);
        return m;
    }

    /** One car of a company's fleet. */
    static final class Car {
        final String id;
        final String companyId;
        final String carNumber;
        final String carBrand;

        Car(String id, String companyId, String carNumber, String carBrand) {
            this.id = id;
            this.companyId = companyId;
            this.carNumber = carNumber;
            this.carBrand = carBrand;
        }

        Map<String, Object> row() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id);
            m.put("carNumber", carNumber);
            m.put("carBrand", carBrand);
            m.put("carState", "0");
            return m;
        }
    }

    /** A cooperating fuel station: where it is and its price of each fuel grade. */
    static final class Station {
        final String id;
        final String name;
        final String address;
        final double lng;
        final double lat;
        final Map<String, String> prices = new LinkedHashMap<>();
        /** The partner the station sells through: "GH" the fuel partner's member card, "CZB" paid from the staff's fuel account. */
        final String channel;

        Station(String id, String name, String address, double lng, double lat, String p92, String p95, String channel) {
            this.id = id;
            this.channel = channel;
            this.name = name;
            this.address = address;
            this.lng = lng;
            this.lat = lat;
            prices.put("92#", p92);
            prices.put("95#", p95);
        }

        /** Metres from a point, on a sphere of the earth's radius. */
        double metresFrom(double fromLng, double fromLat) {
            return metres(fromLng, fromLat, lng, lat);
        }
    }

    /** Great-circle metres between two points. */
    static double metres(double fromLng, double fromLat, double lng, double lat) {
        double dLat = Math.toRadians(lat - fromLat);
        double dLng = Math.toRadians(lng - fromLng);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(fromLat)) * Math.cos(Math.toRadians(lat)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Great-circle kilometres between two "lat,lng" points (as the app sends a trip's), 0 when one is missing. */
    static double km(String from, String to) {
        if (from == null || to == null || !from.contains(",") || !to.contains(",")) return 0;
        String[] a = from.split(",");
        String[] b = to.split(",");
        return metres(Double.parseDouble(a[1]), Double.parseDouble(a[0]), Double.parseDouble(b[1]), Double.parseDouble(b[0])) / 1000;
    }

    /** The km along "lat,lng" places in their order (as 预估里程 sums them), two decimals. */
    static String kmAlong(List<String> places) {
        double km = 0;
        for (int i = 1; i < places.size(); i++) km += km(places.get(i - 1), places.get(i));
        return String.format(Locale.ROOT, "%.2f", km);
    }

    /** The fuel screen's choices (dictionary types 8100 sort: key 1 cheapest first, any other nearest, as OilListFragment orders them; 8300 grade, 8600 distance in km). */
    static final String[][] OIL_SCREENS = {
            {"8100", "1", "价格最低"}, {"8100", "2", "距离最近"},
            {"8300", "92#", "92#"}, {"8300", "95#", "95#"},
            {"8600", "3", "3公里"}, {"8600", "6", "6公里"}, {"8600", "30", "30公里"},
    };

    /** One address entry: a place, its "lng,lat" and the map's id of it. */
    static final class Place {
        final String id;
        final String place;
        final String placeLocal;
        final String placeId;

        Place(String id, String place, String placeLocal, String placeId) {
            this.id = id;
            this.place = place;
            this.placeLocal = placeLocal;
            this.placeId = placeId;
        }

        Map<String, Object> row() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id);
            m.put("place", place);
            m.put("placeLocal", placeLocal);
            m.put("placeId", placeId);
            return m;
        }
    }

    /** A staff member's addresses. */
    static final class Addresses {
        final String id;
        Place home;
        Place company;
        String addressStatus = "0";
        final List<Place> common = new ArrayList<>();
        final List<String> refusedRecommendations = new ArrayList<>();

        Addresses(String id) {
            this.id = id;
        }
    }

    /** The staff id of a user in a company. */
    static String staffId(Store.User u, Store.Company c) {
        return "s" + u.id + "-" + c.id;
    }

    static void register(Backend b) {
        List<Trip> trips = new ArrayList<>();
        Store s = b.store;
        // A colleague of 张三 at Northwind (c1), so that a car application there has an approver.
        Store.User wang = s.user("13800000003", "王五", "Passw0rd!");
        wang.companies.add(s.companies.get("c1"));
        wang.mainCompanyId = "c1";
        List<Car> cars = new ArrayList<>();
        int n = 1;
        for (Store.Company c : s.companies.values()) {
            cars.add(new Car("car" + n, c.id, "沪A1000" + n++, "大众"));
            cars.add(new Car("car" + n, c.id, "沪A1000" + n++, "别克"));
        }
        Map<String, String> usingCar = new LinkedHashMap<>();
        Map<String, List<String>> usingCompanies = new LinkedHashMap<>();
        Map<String, Addresses> addresses = new LinkedHashMap<>();
        Map<String, String> loginCompany = new LinkedHashMap<>();
        // The users who passed the real-name check, with their id card numbers.
        Map<String, String> certified = new LinkedHashMap<>();
        // 张三 passed the check before (his id card number is a value chosen here); 李四 and 王五 have not.
        certified.put(s.users.get("13800000001").id, "310101198808081239");
        // Each user's real-person (face) check: 1 passed (张三, before), 2 waiting for the manual audit, 3 failed.
        Map<String, Integer> realPerson = new LinkedHashMap<>();
        realPerson.put(s.users.get("13800000001").id, 1);
        List<Station> stations = new ArrayList<>();
        stations.add(new Station("st1", "人民广场加油站", "黄浦区西藏中路1号", 121.4737, 31.2304, "7.60", "8.10", "CZB"));
        stations.add(new Station("st2", "静安寺加油站", "静安区华山路2号", 121.4453, 31.2237, "7.55", "8.05", "GH"));
        stations.add(new Station("st3", "浦东机场加油站", "浦东新区机场大道3号", 121.8050, 31.1443, "7.40", "7.95", "CZB"));
        int[] nextId = {1};
        List<Map<String, Object>> messages = new ArrayList<>();
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // The address screens' place search (AMap's input tips).
        AmapSearch.register(b);

        b.on("POST", "car/carroute/beginRoute", r -> {
            if (r.param("employeeId") == null) return fail("缺少员工");
            Trip trip = null;
            for (Trip t : trips) {
                if (t.employeeId.equals(r.param("employeeId")) && !ENDED.equals(t.status)) trip = t;
            }
            if (trip != null && !"1".equals(r.param("returnRunningRouteFlag"))) return fail("已有进行中的行程");
            if (trip == null) {
                // An approved application's trip keeps the application's id (routeId).
                String id = r.param("routeId") != null && find(trips, r.param("routeId")) == null ? r.param("routeId") : String.valueOf(trips.size() + 1);
                trip = new Trip(id, r, time.format(new Date()));
                trips.add(trip);
            } else if (PAUSED.equals(trip.status)) {
                trip.status = RUNNING;
                trip.segments++;
            }
            return ok(trip.leg());
        });

        // A paused trip goes on (继续导航) with a new leg.
        b.on("POST", "car/carroute/continueRoute", r -> {
            Trip trip = find(trips, r.param("routeId"));
            if (trip == null || !PAUSED.equals(trip.status)) return fail("行程未暂停");
            trip.status = RUNNING;
            trip.segments++;
            return ok(trip.leg());
        });

        b.on("POST", "car/carroute/suspendRoute", r -> {
            Trip trip = find(trips, r.param("routeId"));
            if (trip == null || !RUNNING.equals(trip.status)) return fail("行程未在进行中");
            trip.status = PAUSED;
            trip.endAddress = r.param("endAddress");
            trip.endLocal = r.param("endLocal");
            Map<String, Object> paused = new LinkedHashMap<>();
            paused.put("route", trip.route());
            paused.put("carCoupon", new ArrayList<>());
            return ok(paused);
        });

        // The points the app recorded on a trip's leg (routeSubId "trip-leg"), kept on the trip.
        b.on("POST", "car/caramaptrajectoryuploadhistory/uploadTrace", r -> {
            String leg = r.json == null ? null : text(r.json, "routeSubId");
            Trip trip = leg == null ? null : find(trips, leg.split("-")[0]);
            if (trip == null || !r.json.has("traceArray")) return fail("行程不存在");
            for (JsonElement part : r.json.getAsJsonArray("traceArray")) {
                JsonObject o = part.getAsJsonObject();
                if (!o.has("uploadJson")) continue;
                for (JsonElement p : o.getAsJsonArray("uploadJson")) trip.trace.computeIfAbsent(leg, k -> new ArrayList<>()).add(text(p.getAsJsonObject(), "location"));
            }
            return ok(trip.trace.values().stream().mapToInt(List::size).sum());
        });

        b.on("POST", "car/carroute/endRouteAndGetDetail", r -> {
            Trip trip = find(trips, r.param("routeId"));
            if (trip == null || ENDED.equals(trip.status)) return fail("行程不存在或已结束");
            trip.status = ENDED;
            trip.endTime = time.format(new Date());
            trip.endAddress = r.param("endAddress");
            trip.endLocal = r.param("endLocal");
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("runRoad", trip.runRoad());
            detail.put("rentalFeeUnit", "0");
            detail.put("rentalAvgFee", "0");
            Map<String, Object> message = new LinkedHashMap<>();
            message.put("id", messages.size() + 1);
            message.put("employeeId", trip.employeeId);
            message.put("companyId", trip.companyId);
            message.put("msgTitle", "行程已结束");
            message.put("msgText", "行程" + trip.id + "已于" + trip.endTime + "结束，终点：" + trip.endAddress);
            message.put("createTime", trip.endTime);
            message.put("boolRead", 0);
            message.put("version", 1);
            messages.add(0, message);
            Map<String, Object> ended = new LinkedHashMap<>();
            ended.put("route", trip.route());
            ended.put("routeDetail", detail);
            return ok(ended);
        });

        // A trip's memo (行程备忘): the fees paid on it and a remark, one memo a trip (or a GPS box's drive), saved again under its id.
        Map<String, Map<String, Object>> memos = new LinkedHashMap<>();
        b.on("GET", "car/routeMemorandum/getByRouteId", r -> ok(memos.get(r.param("routeId"))));
        b.on("POST", "car/routeMemorandum/submit", r -> {
            String routeId = text(r.json, "routeId");
            if (routeId == null || "0".equals(routeId)) return fail("行程不存在");
            Map<String, Object> memo = new LinkedHashMap<>();
            memo.put("id", "memo-" + routeId);
            // A fee left out or blank is kept as "0", the app's own value for a blank field (its fees read as numbers).
            for (String k : new String[]{"parkingFee", "foodFee", "bridgeFee", "maintenanceFee", "accommodationFee"}) {
                String fee = text(r.json, k);
                memo.put(k, fee == null || fee.trim().isEmpty() ? "0" : fee);
            }
            memo.put("remark", text(r.json, "remark"));
            memos.put(routeId, memo);
            return ok(memo.get("id"));
        });

        // 出行申请's 预估里程: the km along the application's places in their order (each "lat,lng", as the crow flies).
        b.on("POST", "car/caramaptrid/getExpectPredis", r -> {
            List<String> places = new ArrayList<>();
            for (JsonElement place : com.google.gson.JsonParser.parseString(r.body).getAsJsonArray()) places.add(place.getAsString());
            return ok(kmAlong(places));
        });

        // A trip's record: where and when it began and ended, the km expected and those driven.
        b.on("GET", "car/carroute/getRouteDetail", r -> {
            Trip trip = find(trips, r.param("routeId"));
            if (trip == null) return fail("行程不存在");
            Map<String, Object> route = new LinkedHashMap<>(trip.route());
            route.put("routeType", "1");
            route.put("startAddress", trip.startAddress);
            route.put("startLocal", trip.startLocal);
            route.put("carInfoId", trip.carInfoId);
            Map<String, Object> apply = new LinkedHashMap<>();
            apply.put("routeId", trip.id);
            apply.put("applyStatus", "0");
            apply.put("carInfoId", trip.carInfoId);
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("routeId", trip.id);
            detail.put("expectPredis", trip.expectPredis);
            detail.put("runRoad", trip.runRoad());
            detail.put("rentalFeeUnit", "0");
            Map<String, Object> end = new LinkedHashMap<>();
            end.put("address", trip.endAddress != null ? trip.endAddress : trip.expectEndAddress);
            end.put("local", trip.endLocal != null ? trip.endLocal : trip.expectEndLocal);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("route", route);
            data.put("routeApply", apply);
            data.put("routeDetail", detail);
            data.put("routeEnd", Collections.singletonList(end));
            Map<String, Object> leg = new LinkedHashMap<>();
            leg.put("id", trip.id + "-" + trip.segments);
            leg.put("startAddress", trip.startAddress);
            leg.put("startLocal", trip.startLocal);
            leg.put("startTime", trip.startTime);
            leg.put("expectEndAddress", trip.expectEndAddress);
            leg.put("endAddress", trip.endAddress);
            leg.put("endLocal", trip.endLocal);
            leg.put("endTime", trip.endTime);
            leg.put("predis", trip.runRoad());
            data.put("routeSub", Collections.singletonList(leg));
            // The memo saved for this trip (行程备忘), shown as its fee rows.
            data.put("memo", memos.get(trip.id));
            return ok(data);
        });

        b.on("POST", "car/carTodaySchedule/getTodayScheduleList", r -> {
            String today = day.format(new Date());
            List<Map<String, Object>> list = new ArrayList<>();
            for (Trip t : trips) {
                if (t.employeeId.equals(r.param("employeeId")) && t.startTime.startsWith(today)) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("routeId", t.id);
                    m.put("startTime", t.startTime);
                    m.put("endTime", t.endTime);
                    m.put("routeStatus", t.status);
                    m.put("endAddress", t.endAddress != null ? t.endAddress : t.expectEndAddress);
                    m.put("endLocal", t.endLocal != null ? t.endLocal : t.expectEndLocal);
                    list.add(m);
                }
            }
            return ok(list);
        });

        // The staff member's trip that is under way (running or paused), if any.
        b.on("GET", "car/carroute/getRunningRoute", r -> ShellHandlers.authed(s, r, u -> {
            for (Trip t : trips) {
                Store.Company company = s.companies.get(t.companyId);
                if (ENDED.equals(t.status) || company == null || !t.employeeId.equals(staffId(u, company))) continue;
                if (r.param("companyId") != null && !r.param("companyId").equals(t.companyId)) continue;
                Map<String, Object> route = new LinkedHashMap<>(t.route());
                route.put("startAddress", t.startLocal);
                Map<String, Object> sub = new LinkedHashMap<>();
                sub.put("routeId", t.id);
                sub.put("expectEndAddress", t.expectEndAddress);
                sub.put("expectEndLocal", t.expectEndLocal);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("carRoute", route);
                data.put("carRouteSub", sub);
                return ok(data);
            }
            return ok(null);
        }));

        // The trips not ended; a signed-in caller's status 2 (批量报销's): his own ended trips, which wait for the expense claim.
        b.on("GET", "car/carroute/getUnFinishedRoute", r -> {
            Store.Session session = s.session(r.token);
            boolean claim = session != null && "2".equals(r.param("status"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Trip t : trips) {
                Store.Company company = s.companies.get(t.companyId);
                if ((r.param("companyId") == null || r.param("companyId").equals(t.companyId)) && (claim
                        ? ENDED.equals(t.status) && company != null && t.employeeId.equals(staffId(session.user, company)) : !ENDED.equals(t.status))) {
                    Map<String, Object> m = new LinkedHashMap<>(t.route());
                    m.put("startAddress", t.startAddress);
                    m.put("runRoad", t.runRoad());
                    for (Car c : cars) if (c.id.equals(t.carInfoId)) m.put("carPlate", c.carNumber);
                    list.add(m);
                }
            }
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("data", page(list, r));
            return ok(page);
        });

        b.on("POST", "oauth2-zt/oauth/ticketLogin", r -> {
            Store.User user = CrmHandlers.ticketUser(s, r.param("ticket"));
            if (user == null) return fail("票据无效");
            s.tickets.remove(r.param("ticket"));
            Map<String, Object> token = new LinkedHashMap<>();
            token.put("access_token", s.login(user).token);
            return ok(token);
        });

        b.on("GET", "user/ztSysUserInfo/getUserInfo", r -> ShellHandlers.authed(s, r, u -> {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("id", u.id);
            info.put("userName", u.name);
            info.put("gender", u.gender);
            info.put("phoneNumber", u.phone);
            info.put("hasCertificated", certified.containsKey(u.id) ? 1 : 0);
            info.put("certificateCard", certified.get(u.id));
            info.put("realPersonStatus", realPerson.getOrDefault(u.id, 0));
            List<Map<String, Object>> companys = new ArrayList<>();
            for (Store.Company c : u.companies) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("companyId", c.id);
                m.put("compName", c.name);
                m.put("staffId", staffId(u, c));
                m.put("staffName", u.name);
                m.put("jobStatus", "1");
                m.put("isMainCompany", c.id.equals(u.mainCompanyId) ? "1" : "0");
                m.put("isLoginCompany", c.id.equals(loginCompany.getOrDefault(u.id, u.mainCompanyId)) ? "1" : "0");
                companys.add(m);
            }
            info.put("companys", companys);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("userInfo", info);
            data.put("isPass", 1);
            data.put("firstLogin", false);
            return ok(data);
        }));

        // A ticket for another of the user's services (clientName: the wallet, approvals ...).
        b.on("POST", "user/ztSysUserInfo/getTicket", r -> ShellHandlers.authed(s, r, u -> {
            if (r.param("clientName") == null) return fail("缺少服务");
            Map<String, Object> ticket = new LinkedHashMap<>();
            ticket.put("ticket", s.ticket(u, 1));
            return ok(ticket);
        }));

        b.on("GET", "user/ztSysStaffInfo/setLoginCompany", r -> ShellHandlers.authed(s, r, u -> {
            for (Store.Company c : u.companies) {
                if (c.id.equals(r.param("companyId"))) {
                    loginCompany.put(u.id, c.id);
                    return ok(null);
                }
            }
            return fail("不属于该企业");
        }));

        b.on("GET", "platform/ztsysdictionaryinfo/listByType", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] e : OIL_SCREENS) {
                if (!e[0].equals(r.param("type"))) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("mapKey", e[1]);
                m.put("mapValue", e[2]);
                list.add(m);
            }
            return ok(list);
        });

        b.on("POST", "oil/oilstation/getCooperationStation", r -> {
            String location = r.param("location");
            if (location == null || !location.contains(",")) return fail("缺少位置");
            double lng = Double.parseDouble(location.split(",")[0]);
            double lat = Double.parseDouble(location.split(",")[1]);
            double km = r.param("distance") == null ? Double.MAX_VALUE : Double.parseDouble(r.param("distance"));
            String grade = r.param("oilQuality");
            List<Station> found = new ArrayList<>();
            for (Station st : stations) {
                if (st.metresFrom(lng, lat) <= km * 1000 && (grade == null || st.prices.containsKey(grade))) found.add(st);
            }
            if ("1".equals(r.param("stationSort")) && grade != null) {
                found.sort((x, y) -> Double.compare(Double.parseDouble(x.prices.get(grade)), Double.parseDouble(y.prices.get(grade))));
            } else {
                found.sort((x, y) -> Double.compare(x.metresFrom(lng, lat), y.metresFrom(lng, lat)));
            }
            int size = r.param("pageSize") == null ? found.size() : Integer.parseInt(r.param("pageSize"));
            int page = r.param("pageNo") == null ? 1 : Math.max(1, Integer.parseInt(r.param("pageNo")));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
                Station st = found.get(i);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", st.id);
                m.put("stationCode", st.id);
                m.put("name", st.name);
                m.put("address", st.address);
                m.put("location", st.lng + "," + st.lat);
                m.put("distance", String.valueOf(Math.round(st.metresFrom(lng, lat))));
                m.put("channelType", st.channel);
                m.put("channelId", st.channel);
                List<Map<String, Object>> price = new ArrayList<>();
                for (Map.Entry<String, String> p : st.prices.entrySet()) {
                    Map<String, Object> pm = new LinkedHashMap<>();
                    pm.put("oilQuality", p.getKey());
                    pm.put("oilPrice", p.getValue());
                    price.add(p.getKey().equals(grade) ? 0 : price.size(), pm);
                }
                m.put("price", price);
                list.add(m);
            }
            return ok(list);
        });

        // Whether a company has the car service open: every company of the stand-in has.
        b.on("GET", "car/carservicecheck/checkRouteApply", r -> ok(s.companies.containsKey(r.param("companyId"))));

        b.on("GET", "car/carconfig/getConfigMapByCompanyId", r -> {
            if (!s.companies.containsKey(r.param("companyId"))) return fail("企业不存在");
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("trip_apply_and_route", "1");
            config.put("trip_route_and_apply", "1");
            config.put("trip_apply_no_route", "0");
            config.put("car_apply_no_car", "1");
            config.put("car_apply_with_car", "1");
            config.put("car_apply_pc_assign", "0");
            config.put("driver_mode", "1");
            config.put("app_route_rank_display", "app_route_rank_display_yes");
            return ok(config);
        });

        b.on("GET", "car/carinfo/groupCompanyAssignCarListByUser", r -> {
            Store.User user = user(s, r.param("userId"));
            if (user == null) return fail("用户不存在");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Company c : user.companies) {
                String staff = staffId(user, c);
                List<Map<String, Object>> carList = new ArrayList<>();
                String using = null;
                for (Car car : cars) {
                    if (!car.companyId.equals(c.id)) continue;
                    carList.add(car.row());
                    if (car.id.equals(usingCar.get(staff))) using = car.carNumber;
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", c.id);
                m.put("companyId", c.id);
                m.put("comId", c.id);
                m.put("compName", c.name);
                m.put("name", c.name);
                m.put("isParent", 0);
                m.put("staffId", staff);
                m.put("carTotal", String.valueOf(carList.size()));
                m.put("carNumber", using);
                m.put("isDefaultDriving", using == null ? 0 : 1);
                m.put("carList", carList);
                list.add(m);
            }
            return ok(list);
        });

        b.on("POST", "car/carinfo/settingUsingCar", r -> {
            String staff = r.param("employeeId");
            Store.Company company = staffCompany(s, staff);
            if (company == null) return fail("员工不存在");
            if (r.json != null && r.json.has("companyIds")) {
                List<String> ids = new ArrayList<>();
                for (com.google.gson.JsonElement e : r.json.getAsJsonArray("companyIds")) {
                    if (!s.companies.containsKey(e.getAsString())) return fail("公司不存在");
                    ids.add(e.getAsString());
                }
                usingCompanies.put(staff, ids);
                return ok(true);
            }
            for (Car car : cars) {
                if (car.id.equals(r.param("carId")) && car.companyId.equals(company.id)) {
                    usingCar.put(staff, car.id);
                    return ok(true);
                }
            }
            return ok(false);
        });

        b.on("GET", "car/carinfo/findAppointAndAssignByEmployeeId", r -> {
            Store.Company company = staffCompany(s, r.param("employeeId"));
            if (company == null) return fail("员工不存在");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Car car : cars) {
                if (car.companyId.equals(company.id)) list.add(car.row());
            }
            return ok(list);
        });

        // The cars a driver fuels: those of his company (the one he drives first), for the fuel order's plate.
        b.on("GET", "rent/wetCarRent/getWetDriverCarInfo", r -> {
            String staff = r.param("empId");
            Store.Company company = staffCompany(s, staff);
            if (company == null || !company.id.equals(r.param("companyId"))) return fail("员工不存在");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Car car : cars) {
                if (!car.companyId.equals(company.id)) continue;
                Map<String, Object> m = car.row();
                m.put("companyInfoId", car.companyId);
                m.put("employeeId", staff);
                if (car.id.equals(usingCar.get(staff))) list.add(0, m); else list.add(m);
            }
            return ok(list);
        });

        // The cars a staff member may drive: his company's and those of the companies he chose,
        // the one in use marked as the default.
        b.on("GET", "car/carinfo/app/listRouteCarByEmployeeId", r -> {
            String staff = r.param("employeeId");
            Store.Company company = staffCompany(s, staff);
            if (company == null) return fail("员工不存在");
            List<String> companies = new ArrayList<>(usingCompanies.getOrDefault(staff, new ArrayList<>()));
            if (!companies.contains(company.id)) companies.add(0, company.id);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Car car : cars) {
                if (!companies.contains(car.companyId)) continue;
                Map<String, Object> m = car.row();
                m.put("companyId", car.companyId);
                m.put("rentStatus", "3");
                m.put("rentStatusName", "待命");
                m.put("isDefaultDriving", car.id.equals(usingCar.get(staff)) ? 1 : 0);
                m.put("hardTrajectoryFlag", BOXED_CAR.equals(car.id));
                list.add(m);
            }
            return ok(list);
        });

        b.on("POST", "car/commonAddress/getEmpIdOrUserIdAddress", r -> {
            Addresses a = addresses.get(owner(r));
            List<Map<String, Object>> recommended = new ArrayList<>();
            for (Trip t : trips) {
                if (!ENDED.equals(t.status) || t.endAddress == null || !t.employeeId.equals(r.param("employeeId"))) continue;
                if (a != null && (a.refusedRecommendations.contains(t.endAddress) || findPlace(a.common, t.endAddress) != null)) continue;
                boolean seen = false;
                for (Map<String, Object> m : recommended) seen |= t.endAddress.equals(m.get("place"));
                if (!seen) recommended.add(new Place("r" + t.id, t.endAddress, t.endLocal, null).row());
            }
            if (a == null && recommended.isEmpty()) return ok(null);
            Map<String, Object> m = new LinkedHashMap<>();
            if (a != null) {
                m.put("id", a.id);
                m.put("addressStatus", a.addressStatus);
                if (a.home != null) {
                    m.put("addressHome", a.home.place);
                    m.put("addressHomeLocal", a.home.placeLocal);
                    m.put("addressHomeId", a.home.placeId);
                }
                if (a.company != null) {
                    m.put("addressCompany", a.company.place);
                    m.put("addressCompanyLocal", a.company.placeLocal);
                    m.put("addressCompanyId", a.company.placeId);
                }
                List<Map<String, Object>> common = new ArrayList<>();
                for (Place p : a.common) common.add(p.row());
                m.put("changYongList", common);
            }
            m.put("placeList", recommended);
            return ok(m);
        });

        b.on("POST", "car/commonAddress/addOrUpdateCommonAddress", r -> {
            String owner = owner(r);
            if (owner == null) return fail("缺少员工");
            Addresses a = addresses.get(owner);
            if (a == null) {
                a = new Addresses(String.valueOf(nextId[0]++));
                addresses.put(owner, a);
            }
            if (r.param("addressHome") != null) {
                a.home = new Place(a.id, r.param("addressHome"), r.param("addressHomeLocal"), r.param("addressHomeId"));
            }
            if (r.param("addressCompany") != null) {
                a.company = new Place(a.id, r.param("addressCompany"), r.param("addressCompanyLocal"), r.param("addressCompanyId"));
            }
            if (r.param("place") != null) {
                Place p = new Place(r.param("id") != null ? r.param("id") : "p" + nextId[0]++, r.param("place"), r.param("placeLocal"), r.param("placeId"));
                Place old = null;
                for (Place q : a.common) if (q.id.equals(p.id)) old = q;
                if (old != null) a.common.set(a.common.indexOf(old), p);
                else a.common.add(p);
            } else if (r.param("addressStatus") != null) {
                a.addressStatus = r.param("addressStatus");
            }
            // The reply is the owner's addresses as they now are: the often-address screen shows it.
            return b.handler("POST", "car/commonAddress/getEmpIdOrUserIdAddress").handle(r);
        });

        b.on("POST", "car/commonAddress/getIdDelAddress", r -> {
            Addresses a = null;
            for (Addresses x : addresses.values()) {
                if (x.id.equals(r.param("id"))) a = x;
                for (Place p : x.common) if (p.id.equals(r.param("id"))) a = x;
            }
            if ("2".equals(r.param("addressStatus"))) {
                // A recommended place is not stored: refusing it keeps it off the list.
                for (Trip t : trips) {
                    if (("r" + t.id).equals(r.param("id"))) {
                        Addresses own = addresses.computeIfAbsent(t.employeeId, k -> new Addresses(String.valueOf(nextId[0]++)));
                        own.refusedRecommendations.add(t.endAddress);
                        return ok(null);
                    }
                }
                return fail("地址不存在");
            }
            if (a == null) return fail("地址不存在");
            if ("1".equals(r.param("addressHome"))) a.home = null;
            else if ("1".equals(r.param("addressCompany"))) a.company = null;
            else if ("1".equals(r.param("addressStatus"))) {
                Place p = null;
                for (Place q : a.common) if (q.id.equals(r.param("id"))) p = q;
                if (p == null) return fail("地址不存在");
                a.common.remove(p);
            }
            return ok(null);
        });

        // The week's mileage ranking of a company's drivers (straight-line kilometres of their ended
        // trips since Monday, or of the week whose Monday is given), with each entry's likes.
        Map<String, java.util.Set<String>> likes = new LinkedHashMap<>();
        // The user's place in each past week that he drove in, newest first.
        b.on("GET", "car/routeTop/weekHistory", r -> ShellHandlers.authed(s, r, u -> {
            Store.Company company = s.companies.get(r.param("companyId"));
            if (company == null || !u.companies.contains(company)) return fail("不属于该企业");
            Map<String, Map<String, Double>> weeks = new java.util.TreeMap<>(java.util.Collections.reverseOrder());
            for (Trip t : trips) {
                if (!ENDED.equals(t.status) || !company.id.equals(t.companyId)) continue;
                java.util.Calendar c = java.util.Calendar.getInstance();
                c.setTime(day.parse(t.endTime.substring(0, 10)));
                c.setFirstDayOfWeek(java.util.Calendar.MONDAY);
                c.set(java.util.Calendar.DAY_OF_WEEK, java.util.Calendar.MONDAY);
                weeks.computeIfAbsent(day.format(c.getTime()), k -> new LinkedHashMap<>()).merge(t.employeeId, km(t.startLocal, t.endLocal), Double::sum);
            }
            String mine = staffId(u, company);
            List<Map<String, Object>> records = new ArrayList<>();
            for (Map.Entry<String, Map<String, Double>> w : weeks.entrySet()) {
                if (!w.getValue().containsKey(mine)) continue;
                List<Map.Entry<String, Double>> ranked = new ArrayList<>(w.getValue().entrySet());
                ranked.sort((x, y) -> Double.compare(y.getValue(), x.getValue()));
                java.util.Calendar end = java.util.Calendar.getInstance();
                end.setTime(day.parse(w.getKey()));
                end.add(java.util.Calendar.DAY_OF_MONTH, 6);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("topWeek", w.getKey());
                m.put("startTime", w.getKey());
                m.put("endTime", day.format(end.getTime()));
                m.put("userName", u.name);
                for (int i = 0; i < ranked.size(); i++) {
                    if (ranked.get(i).getKey().equals(mine)) {
                        m.put("sort", String.valueOf(i + 1));
                        m.put("mileage", String.format(Locale.ROOT, "%.1f", ranked.get(i).getValue()));
                    }
                }
                records.add(m);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("records", page(records, r));
            return ok(data);
        }));

        // Whether the user shows in the company's ranking (on until switched off).
        Map<String, String> rankingShown = new LinkedHashMap<>();
        b.on("GET", "car/routeTop/setting", r -> ShellHandlers.authed(s, r, u -> {
            Store.Company company = s.companies.get(r.param("companyId"));
            if (company == null || !u.companies.contains(company)) return fail("不属于该企业");
            String staff = staffId(u, company);
            if (r.param("isShow") != null) rankingShown.put(staff, r.param("isShow"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", staff);
            m.put("isShow", rankingShown.getOrDefault(staff, "1"));
            return ok(m);
        }));

        // Who liked an entry of the ranking, page by page.
        b.on("GET", "car/routeTop/likeList", r -> ShellHandlers.authed(s, r, u -> {
            List<Map<String, Object>> likers = new ArrayList<>();
            for (String who : likes.getOrDefault(r.param("itemId"), java.util.Collections.emptySet())) {
                Store.User liker = user(s, who);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("userName", liker == null ? who : liker.name);
                m.put("headUrl", null);
                likers.add(m);
            }
            int size = r.param("pageSize") == null ? 10 : Integer.parseInt(r.param("pageSize"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("records", page(likers, r));
            data.put("currentPage", r.param("pageNum") == null ? 1 : Integer.parseInt(r.param("pageNum")));
            data.put("pageCount", (likers.size() + size - 1) / size);
            return ok(data);
        }));

        // The week's figures for the home card: the user's own place and mileage, the leader.
        b.on("GET", "car/routeTop/weekTopInfo", r -> ShellHandlers.authed(s, r, u -> {
            Store.Company company = s.companies.get(r.param("companyId"));
            if (company == null || !u.companies.contains(company)) return fail("不属于该企业");
            java.util.Calendar monday = java.util.Calendar.getInstance();
            if (r.param("week") != null && !r.param("week").isEmpty()) monday.setTime(day.parse(r.param("week")));
            monday.setFirstDayOfWeek(java.util.Calendar.MONDAY);
            monday.set(java.util.Calendar.DAY_OF_WEEK, java.util.Calendar.MONDAY);
            String from = day.format(monday.getTime());
            monday.add(java.util.Calendar.DAY_OF_MONTH, 7);
            String to = day.format(monday.getTime());
            Map<String, Double> mileage = new LinkedHashMap<>();
            for (Trip t : trips) {
                if (ENDED.equals(t.status) && company.id.equals(t.companyId) && t.endTime.compareTo(from) >= 0 && t.endTime.compareTo(to) < 0) {
                    mileage.merge(t.employeeId, km(t.startLocal, t.endLocal), Double::sum);
                }
            }
            List<Map.Entry<String, Double>> ranked = new ArrayList<>(mileage.entrySet());
            ranked.sort((x, y) -> Double.compare(y.getValue(), x.getValue()));
            String mineStaff = staffId(u, company);
            Map<String, Object> mine = new LinkedHashMap<>();
            mine.put("id", mineStaff);
            mine.put("userName", u.name);
            mine.put("sort", 0);
            mine.put("mileage", "0.0");
            mine.put("likeCount", likes.getOrDefault(mineStaff, java.util.Collections.emptySet()).size());
            for (int i = 0; i < ranked.size(); i++) {
                if (ranked.get(i).getKey().equals(mineStaff)) {
                    mine.put("sort", i + 1);
                    mine.put("mileage", String.format(Locale.ROOT, "%.1f", ranked.get(i).getValue()));
                }
            }
            Map<String, Object> cover = new LinkedHashMap<>();
            if (!ranked.isEmpty()) {
                Store.User top = staffUser(s, ranked.get(0).getKey());
                cover.put("userName", top == null ? ranked.get(0).getKey() : top.name);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("app_route_rank_display", "app_route_rank_display_yes");
            data.put("cover", cover);
            data.put("mine", mine);
            return ok(data);
        }));

        // The staff member's mileage this month: his ended trips, start to end.
        b.on("POST", "car/carRouteApply/statisticsMyMileage", r -> {
            String month = new SimpleDateFormat("yyyy-MM", Locale.ROOT).format(new Date());
            double km = 0;
            for (Trip t : trips) {
                if (ENDED.equals(t.status) && t.employeeId.equals(r.param("employeeId")) && t.endTime.startsWith(month)) km += km(t.startLocal, t.endLocal);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("assembleRouteMileage", String.format(Locale.ROOT, "%.1f", km));
            data.put("assembleApprovalMileage", String.format(Locale.ROOT, "%.1f", km));
            data.put("assembleExpensesCost", "0.00");
            return ok(data);
        });

        b.on("GET", "car/routeTop/weekTop", r -> ShellHandlers.authed(s, r, u -> {
            java.util.Calendar monday = java.util.Calendar.getInstance();
            if (r.param("week") != null && !r.param("week").isEmpty()) monday.setTime(day.parse(r.param("week")));
            monday.setFirstDayOfWeek(java.util.Calendar.MONDAY);
            monday.set(java.util.Calendar.DAY_OF_WEEK, java.util.Calendar.MONDAY);
            String from = day.format(monday.getTime());
            monday.add(java.util.Calendar.DAY_OF_MONTH, 7);
            String to = day.format(monday.getTime());
            Map<String, Double> mileage = new LinkedHashMap<>();
            for (Trip t : trips) {
                if (ENDED.equals(t.status) && t.companyId != null && t.companyId.equals(r.param("companyId"))
                        && t.endTime.compareTo(from) >= 0 && t.endTime.compareTo(to) < 0) {
                    mileage.merge(t.employeeId, km(t.startLocal, t.endLocal), Double::sum);
                }
            }
            List<Map.Entry<String, Double>> ranked = new ArrayList<>(mileage.entrySet());
            ranked.sort((x, y) -> Double.compare(y.getValue(), x.getValue()));
            int size = r.param("pageSize") == null ? ranked.size() : Integer.parseInt(r.param("pageSize"));
            int page = r.param("pageNum") == null ? 1 : Math.max(1, Integer.parseInt(r.param("pageNum")));
            List<Map<String, Object>> records = new ArrayList<>();
            for (int i = (page - 1) * size; i < Math.min(ranked.size(), page * size); i++) {
                String staff = ranked.get(i).getKey();
                String userId = staff.startsWith("s") && staff.indexOf('-') > 1 ? staff.substring(1, staff.indexOf('-')) : staff;
                Store.User driver = user(s, userId);
                java.util.Set<String> liked = likes.getOrDefault(staff, java.util.Collections.emptySet());
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", staff);
                m.put("userId", userId);
                m.put("userName", driver == null ? staff : driver.name);
                m.put("mileage", String.format(Locale.ROOT, "%.1f", ranked.get(i).getValue()));
                m.put("sort", i + 1);
                m.put("likeCount", liked.size());
                m.put("isLike", liked.contains(u.id) ? 1 : 0);
                m.put("mine", userId.equals(u.id));
                records.add(m);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("records", records);
            data.put("total", ranked.size());
            return ok(data);
        }));

        // A like (isLike 1) or its withdrawal (0) of a ranking entry by the user.
        b.on("GET", "car/routeTop/like", r -> ShellHandlers.authed(s, r, u -> {
            if (r.param("itemId") == null) return fail("缺少条目");
            java.util.Set<String> liked = likes.computeIfAbsent(r.param("itemId"), k -> new java.util.LinkedHashSet<>());
            if ("1".equals(r.param("isLike"))) liked.add(u.id);
            else liked.remove(u.id);
            return ok(null);
        }));

        // A driver's messages (one for each trip that ended), newest first, of one company or all.
        b.on("GET", "tool/msg/pageMsgs", r -> ShellHandlers.authed(s, r, u -> {
            List<Map<String, Object>> own = new ArrayList<>();
            for (Map<String, Object> m : messages) {
                String staff = (String) m.get("employeeId");
                boolean mine = staff != null && staff.startsWith("s" + u.id + "-");
                if (mine && (r.param("companyId") == null || r.param("companyId").equals(m.get("companyId")))) own.add(m);
            }
            int size = r.param("pageSize") == null ? own.size() : Integer.parseInt(r.param("pageSize"));
            int page = r.param("pageNum") == null ? 1 : Math.max(1, Integer.parseInt(r.param("pageNum")));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("records", own.subList(Math.min(own.size(), (page - 1) * size), Math.min(own.size(), page * size)));
            data.put("total", own.size());
            return ok(data);
        }));

        // A message, or with "all" every message, of the user is marked read.
        b.on("POST", "tool/msg/markeMsg", r -> ShellHandlers.authed(s, r, u -> {
            int marked = 0;
            for (Map<String, Object> m : messages) {
                boolean mine = ((String) m.get("employeeId")).startsWith("s" + u.id + "-");
                if (mine && ("all".equals(r.param("id")) || String.valueOf(m.get("id")).equals(r.param("id")))) {
                    m.put("boolRead", 1);
                    marked++;
                }
            }
            return marked > 0 || "all".equals(r.param("id")) ? ok(null) : fail("消息不存在");
        }));

        // The user's messages with these ids (the body is a list of ids) are deleted.
        b.on("POST", "tool/msg/delMsg", r -> ShellHandlers.authed(s, r, u -> {
            JsonArray ids = r.body == null || r.body.isEmpty() ? new JsonArray() : com.google.gson.JsonParser.parseString(r.body).getAsJsonArray();
            List<String> wanted = new ArrayList<>();
            for (JsonElement id : ids) wanted.add(id.getAsString());
            boolean removed = messages.removeIf(m -> ((String) m.get("employeeId")).startsWith("s" + u.id + "-") && wanted.contains(String.valueOf(m.get("id"))));
            return removed ? ok(null) : fail("消息不存在");
        }));

        // The links a scanned code may open in the app's web page; a switched-off link is not listed.
        String[][] whitelist = {
            {"w1", "1", "https://lease.car.example/", "租车"},
            {"w2", "0", "https://old.car.example/", "停用"},
        };
        b.on("POST", "rent/whitelist/queryList", r -> {
            List<Map<String, Object>> records = new ArrayList<>();
            for (String[] w : whitelist) {
                if (!"1".equals(w[1])) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", w[0]);
                m.put("enable", w[1]);
                m.put("status", w[1]);
                m.put("link", w[2]);
                m.put("remark", w[3]);
                records.add(m);
            }
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("records", records);
            return ok(page);
        });

        // The real-name check: the name and phone must be the user's own and the id card number
        // well formed (its check digit); one card serves one user.
        b.on("POST", "user/app/user/auth/real", r -> ShellHandlers.authed(s, r, u -> {
            String idNo = r.param("idNo") == null ? "" : r.param("idNo").toUpperCase(Locale.ROOT);
            // The upload screen is handed no phone; a phone that is sent must be the user's.
            if (!u.name.equals(r.param("name")) || (r.param("mobile") != null && !r.param("mobile").isEmpty() && !u.phone.equals(r.param("mobile")))) return fail("姓名或手机号与账户不一致");
            if (!idCardValid(idNo)) return fail("身份证号有误");
            for (Map.Entry<String, String> e : certified.entrySet()) {
                if (e.getValue().equals(idNo) && !e.getKey().equals(u.id)) return fail("该身份证已被认证");
            }
            certified.put(u.id, idNo);
            return ok(null);
        }));

        List<Application> apps = applications(b, s, cars, trips, messages, time);
        // A trip's track (行程详情's map): the points the app uploaded, one entry a leg (or the leg asked for), each
        // "lng,lat" in order; a leg with none uploaded has no entry, nor has an application whose trip has not begun.
        b.on("GET", "car/carcoordinates/getTraceByRoute", r -> {
            Trip trip = find(trips, r.param("routeId"));
            boolean applied = false;
            for (Application a : apps) applied |= a.id.equals(r.param("routeId"));
            if (trip == null && !applied) return fail("行程不存在");
            List<Map<String, Object>> legs = new ArrayList<>();
            if (trip != null) for (Map.Entry<String, List<String>> leg : trip.trace.entrySet()) {
                if (r.param("routeSubId") != null && !r.param("routeSubId").equals(leg.getKey())) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("routeId", trip.id);
                m.put("routeSubId", leg.getKey());
                m.put("pointVoList", leg.getValue());
                legs.add(m);
            }
            return ok(legs);
        });
        // The user's ended trips in the company that no (batch) application names yet: what 批量申请 applies for.
        b.on("GET", "car/carroutebatchapplyinfo/getBatchApplyRouteList", r -> ShellHandlers.authed(s, r, u -> {
            Store.Company company = s.companies.get(r.param("companyId"));
            if (company == null) return fail("企业不存在");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Trip t : trips) {
                if (!ENDED.equals(t.status) || !t.employeeId.equals(staffId(u, company))) continue;
                boolean applied = false;
                for (Application a : apps) {
                    JsonArray routes = a.body != null && a.body.has("routeData") && a.body.get("routeData").isJsonArray() ? a.body.getAsJsonArray("routeData") : new JsonArray();
                    for (JsonElement e : routes) applied |= t.id.equals(text(e.getAsJsonObject(), "routeId"));
                }
                if (applied) continue;
                Map<String, Object> m = new LinkedHashMap<>(t.route());
                m.put("startTime", t.startTime);
                m.put("startAddress", t.startAddress);
                m.put("runRoad", t.runRoad());
                for (Car c : cars) if (c.id.equals(t.carInfoId)) m.put("carPlate", c.carNumber);
                rows.add(m);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total", rows.size());
            data.put("data", page(rows, r));
            return ok(data);
        }));
        orders(b, s, stations, cars, time);
        rescue(b, s, time);
        rental(b, s, cars, apps, trips, messages, time);
        hardware(b, s, cars);
        // Uploaded files, served back at their address.
        Map<String, byte[]> files = new LinkedHashMap<>();
        home(b, s, messages, cars, files);
        realPerson(b, s, certified, realPerson, files);
        rankingTrips(s, trips, cars, time);
        maintenance(b);
        staffPicker(b, s);
    }

    /**
     * The approver and copy-to pickers: a company's departments (those of the contacts, b.imContacts),
     * which have no sub-departments, and its staff, in a department, in all ("-1") or found by name or phone.
     */
    static void staffPicker(Backend b, Store s) {
        b.on("GET", "user/ztSysDepartmentInfo/getFirstDepatrInfo", r -> ShellHandlers.authed(s, r, u -> {
            Map<String, Integer> departs = new LinkedHashMap<>();
            synchronized (b.imContacts) {
                for (Map.Entry<String, String[]> e : b.imContacts.staff.entrySet()) {
                    if (e.getKey().startsWith(r.param("companyId") + "/")) departs.merge(e.getValue()[0], 1, Integer::sum);
                }
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<String, Integer> d : departs.entrySet()) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("nodeId", r.param("companyId") + "/" + d.getKey());
                m.put("departName", d.getKey());
                m.put("total", String.valueOf(d.getValue()));
                list.add(m);
            }
            return ok(list);
        }));
        b.on("GET", "user/ztSysDepartmentInfo/querySbuDepatrInfoById", r -> ok(new ArrayList<>()));
        Backend.Handler staff = r -> ShellHandlers.authed(s, r, u -> {
            Store.Company company = s.companies.get(r.param("companyId"));
            if (company == null) return fail("企业不存在");
            String depart = r.param("departmentId") == null || "-1".equals(r.param("departmentId")) ? null : r.param("departmentId");
            String key = r.param("keyword");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.User member : s.users.values()) {
                if (!member.companies.contains(company)) continue;
                String[] job;
                synchronized (b.imContacts) {
                    job = b.imContacts.staff.get(company.id + "/" + member.id);
                }
                if (depart != null && (job == null || !depart.equals(company.id + "/" + job[0]))) continue;
                if (key != null && !member.name.contains(key) && !member.phone.contains(key)) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("staffId", staffId(member, company));
                m.put("staffName", member.name);
                m.put("staffTel", member.phone);
                m.put("compName", company.name);
                m.put("departmentName", job == null ? null : job[0]);
                m.put("positionName", job == null ? null : job[1]);
                rows.add(m);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total", rows.size());
            data.put("data", page(rows, r));
            return ok(r.path.endsWith("appQueryStaffPage") ? data.get("data") : data);
        });
        b.on("GET", "user/ztSysStaffInfo/page", staff);
        b.on("GET", "user/ztSysStaffInfo/appQueryStaffPage", staff);
    }

    /**
     * The face check: a token for the face check service (the RPSDK's, at `rpsdk/verify`, a path
     * chosen here), which finds only the users a test has put in Backend.gwycFaces; after two failed
     * checks (a value chosen here) the user is sent to the manual audit (code 207). A passed check's
     * ticket is kept as the user's result; a hand-held ID picture waits for the manual audit.
     */
    static void realPerson(Backend b, Store s, Map<String, String> certified, Map<String, Integer> realPerson, Map<String, byte[]> files) {
        Map<String, String[]> faceTickets = new LinkedHashMap<>();
        Map<String, Integer> faceFailures = new LinkedHashMap<>();
        b.on("POST", "user/ztSysUserRealAuth/createVerifyToken", r -> ShellHandlers.authed(s, r, u -> {
            if (!certified.containsKey(u.id)) return fail("请先完成实名认证");
            if (faceFailures.getOrDefault(u.id, 0) >= 2) {
                Map<String, Object> audit = fail("人脸核验未通过，请提交人工审核");
                audit.put("code", 207);
                return audit;
            }
            String ticketId = "rp" + (faceTickets.size() + 1);
            String[] ticket = {u.id, java.util.UUID.randomUUID().toString(), null};
            faceTickets.put(ticketId, ticket);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("token", ticket[1]);
            m.put("ticketId", ticketId);
            return ok(m);
        }));
        b.on("POST", "rpsdk/verify", r -> {
            for (String[] t : faceTickets.values()) {
                if (!t[1].equals(r.param("token")) || t[2] != null) continue;
                t[2] = b.gwycFaces.contains(t[0]) ? "AUDIT_PASS" : "AUDIT_FAIL";
                if (t[2].equals("AUDIT_FAIL")) {
                    faceFailures.merge(t[0], 1, Integer::sum);
                    realPerson.put(t[0], 3);
                }
                return ok(t[2]);
            }
            return fail("核验令牌无效");
        });
        b.on("POST", "user/ztSysUserRealAuth/saveRealPersonInfo", r -> ShellHandlers.authed(s, r, u -> {
            String[] ticket = faceTickets.get(r.param("ticketId") == null ? "" : r.param("ticketId"));
            if (ticket == null || !ticket[0].equals(u.id)) return fail("核验票据无效");
            if (!"AUDIT_PASS".equals(ticket[2])) return fail("人脸核验未通过");
            realPerson.put(u.id, 1);
            return ok(null);
        }));
        b.on("POST", "user/upload/imageUpload", r -> ShellHandlers.authed(s, r, u -> {
            String[] part = ShopsHandlers.filePart(r, "file");
            if (part == null) return fail("没有文件");
            String name = "gwyc-" + (files.size() + 1) + "-" + (part[0].isEmpty() ? "file" : part[0]);
            files.put("gwyc-files/" + name, part[1].getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
            return ok(b.url() + "gwyc-files/" + name);
        }));
        b.on("POST", "user/ztSysUserRealAuth/submitHandCardInfo", r -> ShellHandlers.authed(s, r, u -> {
            String uri = r.param("handCardUri") == null ? "" : r.param("handCardUri");
            if (!certified.containsKey(u.id)) return fail("请先完成实名认证");
            if (!uri.contains("gwyc-files/") || !files.containsKey(uri.substring(uri.indexOf("gwyc-files/")))) return fail("请拍摄手持证件照");
            realPerson.put(u.id, 2);
            return ok(null);
        }));
    }

    /** Car service shops for maintenance (values chosen here): name, city, address, place, rating, services done. */
    static final Object[][] SHOPS = {
            {"黄浦汽车养护中心", "上海市", "黄浦区延安东路10号", 121.4800, 31.2300, 4.8, 1520},
            {"静安快修保养店", "上海市", "静安区南京西路20号", 121.4500, 31.2290, 4.6, 860},
            {"浦东汽车服务站", "上海市", "浦东新区世纪大道30号", 121.5300, 31.2350, 4.5, 430},
    };

    /**
     * The maintenance shop list of the car service partner: the shops of the city asked for (all when
     * none is named), page by page, in the partner's reply shape (status 200, a business code).
     */
    static void maintenance(Backend b) {
        b.on("POST", "bnd-life-provider/tuhu/getShopDetails", r -> {
            String city = r.param("city");
            List<Map<String, Object>> found = new ArrayList<>();
            for (int i = 0; i < SHOPS.length; i++) {
                Object[] shop = SHOPS[i];
                if (city != null && !city.isEmpty() && !city.startsWith((String) shop[1]) && !((String) shop[1]).startsWith(city)) continue;
                Map<String, Object> position = new LinkedHashMap<>();
                position.put("Lng", shop[3]);
                position.put("Lat", shop[4]);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("ShopId", i + 1);
                m.put("ShopName", shop[0]);
                m.put("Address", shop[2]);
                m.put("Position", position);
                m.put("CommentRate", shop[5]);
                m.put("InstallQuantity", shop[6]);
                found.add(m);
            }
            int size = r.param("pageSize") == null ? 10 : Math.max(1, Integer.parseInt(r.param("pageSize")));
            int pageNo = r.param("pageNum") == null ? 1 : Math.max(1, Integer.parseInt(r.param("pageNum")));
            Map<String, Object> pager = new LinkedHashMap<>();
            pager.put("PageSize", size);
            pager.put("CurrentPage", pageNo);
            pager.put("Total", found.size());
            pager.put("TotalPage", (found.size() + size - 1) / size);
            Map<String, Object> list = new LinkedHashMap<>();
            list.put("Pager", pager);
            list.put("Source", found.subList(Math.min(found.size(), (pageNo - 1) * size), Math.min(found.size(), pageNo * size)));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("code", "0000");
            data.put("msg", "success");
            data.put("data", list);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("timestamp", System.currentTimeMillis());
            m.put("status", 200);
            m.put("message", "success");
            m.put("data", data);
            return m;
        });
    }

    /**
     * Ended trips at Northwind (c1) for the mileage ranking (values chosen here): 王五 drove to the
     * airport this week, 张三 to Jing'an last week in the first car (both from 人民广场).
     */
    static void rankingTrips(Store s, List<Trip> trips, List<Car> cars, SimpleDateFormat time) {
        Store.Company north = s.companies.get("c1");
        String[][] seeds = {{"13800000003", "0", "31.2304,121.4737", "31.1443,121.8050", "浦东机场"}, {"13800000001", "-7", "31.2304,121.4737", "31.2237,121.4453", "静安寺"}};
        for (String[] seed : seeds) {
            java.util.Calendar when = java.util.Calendar.getInstance();
            when.setFirstDayOfWeek(java.util.Calendar.MONDAY);
            when.set(java.util.Calendar.DAY_OF_WEEK, java.util.Calendar.MONDAY);
            when.set(java.util.Calendar.HOUR_OF_DAY, 9);
            when.add(java.util.Calendar.DAY_OF_MONTH, Integer.parseInt(seed[1]));
            Map<String, String> form = new LinkedHashMap<>();
            form.put("employeeId", staffId(s.users.get(seed[0]), north));
            form.put("companyId", north.id);
            form.put("startLocal", seed[2]);
            form.put("startAddress", "人民广场");
            // 张三 drove Northwind's first car (its day is the rental application's qualifying day).
            if ("13800000001".equals(seed[0])) for (Car car : cars) if (car.companyId.equals(north.id) && !form.containsKey("carInfoId")) form.put("carInfoId", car.id);
            Trip t = new Trip(String.valueOf(trips.size() + 1), new Backend.Request("POST", "", new LinkedHashMap<>(), form, null, null), time.format(when.getTime()));
            when.add(java.util.Calendar.HOUR_OF_DAY, 1);
            t.status = ENDED;
            t.endTime = time.format(when.getTime());
            t.endLocal = seed[3];
            t.endAddress = seed[4];
            trips.add(t);
        }
    }

    /** The reasons for using a car that every company offers (values chosen here). */
    static final String[] CAR_PURPOSES = {"公务出行", "接待客户", "参加会议", "其他"};

    /** The home's card bar: each card key the use-car page builds, with its name (values chosen here). */
    static final String[][] HOME_CARDS = {
            {"CucNavigationView", "出行"}, {"CucCarRecordCell", "用车记录"}, {"CucTravelBillCell", "月度行程账单"},
            {"CucLeaseBillCell", "月度租车账单"}, {"CucRankingGroupCell", "里程排行榜"}, {"CucOilGroupCell", "附近加油站"},
    };

    /**
     * The services grid (values chosen here): title, code and the screen a native entry opens, or
     * the special entry (other_type) it stands for.
     */
    static final String[][] SERVICES = {
            {"消息中心", "GWYCxx", "com.telneria.gwyc.sdk.ui.message.GwycSdkMessageActivity", ""},
            {"加油", "GWYCjy", "com.telneria.gwyc.sdk.module.mvp.ui.activity.GwycSdkOilStationListActivity", ""},
            {"我的订单", "GWYCdd", "com.telneria.gwyc.sdk.ui.activity.orader.GwycSdkOrderFormListActivity", ""},
            {"道路救援", "GWYCjy2", "com.telneria.gwyc.sdk.ui.activity.rescue.GwycSdkWayRescueActivity", ""},
            {"硬件车辆", "GWYCyj", "com.telneria.gwyc.sdk.module.mvp.ui.activity.hardware.GwycSdkHardwareListActivity", ""},
            {"车辆位置", "GWYCwz", "com.telneria.gwyc.sdk.ui.car.GwycSdkLocationCarActivity", ""},
            {"语音设置", "GWYCyy", "com.telneria.gwyc.sdk.module.mvp.ui.activity.GwycSdkRecognizerSettingActivity", ""},
            {"扫一扫", "GWYCsys", "com.telneria.gwyc.sdk.module.mvp.ui.activity.QRCodeScanActivity", ""},
            {"意见反馈", "GWYCfk", "com.telneria.gwyc.sdk.ui.activity.feedback.GwycSdkFeedBackActivity", ""},
            {"添加车辆", "GWYCtjcl", "", "GWYCtjcl"},
    };

    /**
     * The use-car home: its card bar, banners by position (one text banner, display only: a value
     * chosen here), each staff member's settings (the voice assistant is off until switched on) and
     * the services grid.
     */
    static void home(Backend b, Store s, List<Map<String, Object>> messages, List<Car> cars, Map<String, byte[]> files) {
        b.on("GET", "platform/galaxycard/queryNewAllBar", r -> ShellHandlers.authed(s, r, u -> {
            List<Map<String, Object>> cards = new ArrayList<>();
            for (String[] c : HOME_CARDS) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", "card" + (cards.size() + 1));
                m.put("cardKey", c[0]);
                m.put("cardName", c[1]);
                m.put("informationBarId", "bar1");
                m.put("sort", String.valueOf(cards.size() + 1));
                m.put("whetherShow", "1");
                cards.add(m);
            }
            Map<String, Object> bar = new LinkedHashMap<>();
            bar.put("id", "bar1");
            bar.put("barKey", "HTUserCar");
            bar.put("informationBarName", "用车");
            bar.put("sort", "1");
            bar.put("whetherShow", "1");
            bar.put("showIndex", "1");
            bar.put("fixed", "1");
            bar.put("galaxyCardVos", cards);
            List<Map<String, Object>> bars = new ArrayList<>();
            bars.add(bar);
            return ok(bars);
        }));

        List<Map<String, Object>> banners = new ArrayList<>();
        Map<String, Object> notice = new LinkedHashMap<>();
        notice.put("id", "bn1");
        notice.put("positionCode", "horizontal_text");
        notice.put("jumpType", "only_image");
        notice.put("bannerText", "用车前请先提交出行申请，审批通过后即可开始行程");
        notice.put("showNav", 1);
        notice.put("sortNo", "1");
        notice.put("status", "1");
        banners.add(notice);
        b.on("GET", "platform/cms/banner/app/listOnline", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> banner : banners) {
                if (banner.get("positionCode").equals(r.param("positionCode"))) list.add(banner);
            }
            return ok(list);
        });

        Map<String, Map<String, String>> settings = new LinkedHashMap<>();
        b.on("GET", "car/carempconfig/getEmpConfig", r -> ShellHandlers.authed(s, r, u -> {
            Store.Company company = s.companies.get(r.param("companyId"));
            if (company == null || !u.companies.contains(company)) return fail("不属于该企业");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<String, String> e : settings.getOrDefault(staffId(u, company), new LinkedHashMap<>()).entrySet()) {
                if (r.param("configType") != null && !r.param("configType").equals(e.getKey())) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("configType", e.getKey());
                m.put("value", e.getValue());
                list.add(m);
            }
            return ok(list);
        }));
        b.on("GET", "car/carempconfig/updateConfig", r -> ShellHandlers.authed(s, r, u -> {
            Store.Company company = s.companies.get(r.param("companyId"));
            if (company == null || !u.companies.contains(company)) return fail("不属于该企业");
            if (r.param("configType") == null || r.param("value") == null) return fail("缺少配置");
            settings.computeIfAbsent(staffId(u, company), k -> new LinkedHashMap<>()).put(r.param("configType"), r.param("value"));
            return ok(null);
        }));

        // Uploaded files are kept (files) and served back at their address; recognition of an id card
        // reads nothing unless a test has put a reading in Backend.readings for the picture.
        b.on("POST", "tool/oss/uploadFiles", r -> ShellHandlers.authed(s, r, u -> {
            String[] part = ShopsHandlers.filePart(r, "files");
            if (part == null) part = ShopsHandlers.filePart(r, "file");
            if (part == null) return fail("没有文件");
            byte[] bytes = part[1].getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
            String name = "gwyc-" + (files.size() + 1) + "-" + (part[0].isEmpty() ? "file" : part[0]);
            String url = b.url() + "gwyc-files/" + name;
            files.put("gwyc-files/" + name, bytes);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", String.valueOf(files.size()));
            m.put("fileUrl", url);
            m.put("filePath", url);
            List<Object> list = new ArrayList<>();
            list.add(m);
            return ok(list);
        }));
        b.on("GET", "gwyc-files/*", r -> {
            byte[] bytes = files.get(r.path.substring(r.path.indexOf("gwyc-files/")));
            return bytes == null ? fail("文件不存在") : new Backend.Bytes(r.path.endsWith(".png") ? "image/png" : "image/jpeg", bytes);
        });
        b.on("POST", "tool/ocr/idCard", r -> ShellHandlers.authed(s, r, u -> {
            String image = r.param("imageUrl") == null ? "" : r.param("imageUrl");
            byte[] bytes = image.contains("gwyc-files/") ? files.get(image.substring(image.indexOf("gwyc-files/"))) : null;
            if (bytes == null) return fail("图片不存在");
            Object reading = b.reading(bytes);
            return ok(reading == null ? new LinkedHashMap<>() : reading);
        }));

        // A message's details.
        b.on("GET", "tool/msg/getMsg", r -> ShellHandlers.authed(s, r, u -> {
            for (Map<String, Object> m : messages) {
                if (!String.valueOf(m.get("id")).equals(r.param("id")) || !((String) m.get("employeeId")).startsWith("s" + u.id + "-")) continue;
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("msgTitle", m.get("msgTitle"));
                d.put("msgText", m.get("msgText"));
                d.put("createTime", m.get("createTime"));
                Store.Company c = s.companies.get(m.get("companyId"));
                d.put("companyName", c == null ? null : c.name);
                m.put("boolRead", 1);
                return ok(d);
            }
            return fail("消息不存在");
        }));

        // Feedback: the kinds a user may pick and the service phone (values chosen here); what
        // users send is kept.
        List<Map<String, Object>> feedbacks = new ArrayList<>();
        b.on("GET", "platform/ztSysUserFeedback/app/v1/getConfig", r -> {
            List<Map<String, Object>> types = new ArrayList<>();
            for (String[] t : new String[][]{{"1", "功能建议"}, {"2", "使用问题"}, {"3", "其他"}}) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("type", t[0]);
                m.put("typeDesc", t[1]);
                m.put("select", false);
                types.add(m);
            }
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("custmerServicePhone", "400-000-0000");
            config.put("typeList", types);
            return ok(config);
        });
        b.on("POST", "platform/ztSysUserFeedback/app/v1/recordFeedback", r -> ShellHandlers.authed(s, r, u -> {
            String opinion = r.param("opinion");
            if (opinion == null || opinion.trim().isEmpty()) return fail("请填写反馈内容");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userId", u.id);
            m.put("opinion", opinion);
            m.put("type", r.param("type"));
            m.put("imgs", r.json != null && r.json.has("imgs") ? r.json.get("imgs").toString() : null);
            feedbacks.add(m);
            return ok(null);
        }));

        // The recommended content under the cards (news, videos, goods): the stand-in holds none.
        b.on("POST", "platform/recommendation/list", r -> ok(new ArrayList<>()));

        b.on("GET", "platform/cms/apptransformers/app/listOnline", r -> ShellHandlers.authed(s, r, u -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] e : SERVICES) {
                Map<String, Object> android = new LinkedHashMap<>();
                android.put("class_name", e[2]);
                android.put("other_type", e[3]);
                Map<String, Object> params = new LinkedHashMap<>();
                if (e[2].endsWith(".GwycSdkLocationCarActivity")) {
                    // The car's position: the last report of the user's company's GPS-box car ("lat,lng").
                    for (Car car : cars) {
                        if (!BOXED_CAR.equals(car.id) || !u.companies.contains(s.companies.get(car.companyId))) continue;
                        String[] at = BOX_REPORTS[BOX_REPORTS.length - 1][1].split(",");
                        params.put("latlng", at[1] + "," + at[0]);
                    }
                }
                // The feedback screen takes its title from the entry.
                if (e[2].endsWith(".GwycSdkFeedBackActivity")) params.put("title", e[0]);
                android.put("params", params);
                Map<String, Object> extend = new LinkedHashMap<>();
                extend.put("android", android);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", "sv" + (list.size() + 1));
                m.put("code", e[1]);
                m.put("title", e[0]);
                m.put("jumpType", "native");
                m.put("extendData", new com.google.gson.Gson().toJson(extend));
                m.put("showNav", 1);
                m.put("userAuthCheckFlag", "1");
                list.add(m);
            }
            return ok(list);
        }));
    }

    /**
     * A page of the user's rentals in the rental list's shape (the expense list nests its rows one level deeper);
     * expense null: those that may be removed.
     */
    static Object rentalPage(Store s, Store.User u, List<Car> cars, List<Map<String, Object>> rentals, Map<String, Application> approvals, Backend.Request r, Boolean expense) {
        List<Map<String, Object>> rows = new ArrayList<>();
        // The list's tabs send appStatus 1 under approval, 2 refused, 3 waiting for the expense claim, 4 claimed (none).
        String want = r.param("appStatus") == null ? null : "1".equals(r.param("appStatus")) ? "1" : "2".equals(r.param("appStatus")) ? "3" : "3".equals(r.param("appStatus")) ? "2" : "-";
        for (int i = rentals.size() - 1; i >= 0; i--) {
            Map<String, Object> rental = rentals.get(i);
            Application a = approvals.get(rental.get("id"));
            String status = a == null ? "2" : a.applyStatus;
            if (!u.id.equals(rental.get("userId")) || rental.get("invalid") != null || (want != null && !want.equals(status))) continue;
            if (expense == null ? "1".equals(status) : expense && !"2".equals(status)) continue;
            JsonArray days = (JsonArray) rental.get("detailList");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", rental.get("id"));
            m.put("userId", u.id);
            m.put("employeeName", u.name);
            m.put("type", rental.get("type") == null ? "1" : rental.get("type"));
            m.put("typeDesc", "按天租车");
            m.put("applyStatus", status);
            m.put("applyStatusDesc", new String[]{"", "审批中", "已通过", "已拒绝", "已撤回"}[Integer.parseInt(status)]);
            m.put("processInstanceId", a == null ? "" : a.processId);
            m.put("expenseId", "");
            m.put("expenseStatus", "0");
            m.put("expenseStatusDesc", "待报销");
            m.put("times", days.size());
            m.put("timesDesc", days.size() + "天");
            m.put("fee", String.format(Locale.ROOT, "%.2f", 200.0 * days.size()));
            m.put("feeDesc", String.format(Locale.ROOT, "%.2f元", 200.0 * days.size()));
            // The rows of 批量报销 and 编辑申请记录 read the days and fee of a rental by day here.
            m.put("useDays", days.size());
            m.put("feeTimes", m.get("feeDesc"));
            m.put("carInfoId", rental.get("carInfoId"));
            for (Car car : cars) if (car.id.equals(rental.get("carInfoId"))) m.put("carPlate", car.carNumber);
            m.put("carPurposeId", rental.get("carPurposeId"));
            String purpose = null;
            for (int k = 0; k < CAR_PURPOSES.length; k++) if (String.valueOf(rental.get("carPurposeId")).endsWith("-p" + (k + 1))) purpose = CAR_PURPOSES[k];
            m.put("carPurpose", purpose == null ? "" : purpose);
            m.put("carPurposeRemark", rental.get("carPurposeRemark"));
            m.put("createTime", rental.get("createTime"));
            rows.add(m);
        }
        int size = r.param("pageSize") == null ? 10 : Integer.parseInt(r.param("pageSize"));
        int page = r.param("pageNum") == null ? 1 : Math.max(1, Integer.parseInt(r.param("pageNum")));
        List<Map<String, Object>> shown = new ArrayList<>(rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size)));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data", shown);
        data.put("total", rows.size());
        return ok(data);
    }

    /** One step of an application's flow: its approvers, all of whom (countersign) or any one of whom decides. */
    static final class Step {
        final List<String> waiting = new ArrayList<>();
        final boolean everyone;

        Step(boolean everyone) {
            this.everyone = everyone;
        }
    }

    /**
     * A trip application (times expectStartTime/expectEndTime, flow modelNode) or a car
     * application without a car (startTime/endTime, modelNodeVo), decided on by the approvers of
     * its steps in turn.
     */
    static final class Application {
        final String id;
        final String processId;
        final Store.User user;
        final Store.Company company;
        final String employeeId;
        final JsonObject body;
        final String start;
        final String end;
        final List<Step> steps = new ArrayList<>();
        /** 1 under approval, 2 approved, 3 rejected, 4 withdrawn. */
        String applyStatus = "1";
        String comment;
        /** Every step of the flow as submitted (steps only lose approvers as they decide). */
        final List<Step> flow = new ArrayList<>();
        /** What each approver did: 5 agreed, 2 refused; and when. */
        final Map<String, Integer> decided = new LinkedHashMap<>();
        final Map<String, String> decidedAt = new LinkedHashMap<>();
        final List<String> cc = new ArrayList<>();
        String created;
        /** A rental's approval (not a trip's). */
        boolean rental;

        Application(String id, Store.User user, Store.Company company, JsonObject body, String start, String end) {
            this.id = id;
            processId = "p" + id;
            this.user = user;
            this.company = company;
            employeeId = staffId(user, company);
            this.body = body;
            this.start = start;
            this.end = end;
        }

        /** Whether it waits on this staff member now. */
        boolean waitsOn(String staff) {
            return "1".equals(applyStatus) && !steps.isEmpty() && steps.get(0).waiting.contains(staff);
        }

        /** The name of a reason by its id (a company's "-pN"). */
        static String purpose(String id) {
            for (int k = 0; k < CAR_PURPOSES.length; k++) if (String.valueOf(id).endsWith("-p" + (k + 1))) return CAR_PURPOSES[k];
            return null;
        }

        String endAddress() {
            return end("address");
        }

        /** A field ("address", "local") of the last planned stop. */
        String end(String key) {
            if (!body.has("expectEndAddress") || !body.get("expectEndAddress").isJsonArray()) return null;
            JsonArray ends = body.getAsJsonArray("expectEndAddress");
            return ends.size() == 0 ? null : text(ends.get(ends.size() - 1).getAsJsonObject(), key);
        }

        /** The km along its places in their order ("lat,lng" each, as 预估里程 sums them), two decimals. */
        String predis() {
            List<String> places = new ArrayList<>();
            places.add(text(body, "expectStartLocal"));
            if (body.has("expectEndAddress") && body.get("expectEndAddress").isJsonArray()) {
                for (JsonElement stop : body.getAsJsonArray("expectEndAddress")) places.add(text(stop.getAsJsonObject(), "local"));
            }
            return kmAlong(places);
        }

        /** A batch application (批量申请's): trips driven before it, each named by an entry of its routeData. */
        boolean batch() {
            return body.has("routeData") && body.get("routeData").isJsonArray();
        }

        /** Its trips: a batch application's those its routeData names, earliest first; another's the one begun under its own id. */
        List<Trip> trips(List<Trip> all) {
            List<Trip> mine = new ArrayList<>();
            if (!batch() && find(all, id) != null) mine.add(find(all, id));
            if (!batch()) return mine;
            for (JsonElement e : body.getAsJsonArray("routeData")) {
                Trip t = find(all, text(e.getAsJsonObject(), "routeId"));
                if (t != null) mine.add(t);
            }
            mine.sort((x, y) -> x.startTime.compareTo(y.startTime));
            return mine;
        }

        /** The entry its routeData sent for a trip: the trip's car, reason and remark. */
        JsonObject sent(Trip t) {
            for (JsonElement e : body.getAsJsonArray("routeData")) if (t.id.equals(text(e.getAsJsonObject(), "routeId"))) return e.getAsJsonObject();
            return new JsonObject();
        }

        /** What its trips did, as a row reads it: under way, paused or ended, where and when the first began and the last ended, and the km they drove. */
        static Map<String, Object> drove(List<Trip> mine) {
            Map<String, Object> m = new LinkedHashMap<>();
            String status = ENDED;
            double km = 0;
            for (Trip t : mine) {
                if (!ENDED.equals(t.status)) status = t.status;
                km += Double.parseDouble(t.runRoad());
            }
            Trip first = mine.get(0), last = mine.get(mine.size() - 1);
            m.put("routeStatus", status);
            m.put("startTime", first.startTime);
            m.put("endTime", last.endTime);
            m.put("startAddress", first.startAddress);
            m.put("endAddress", last.endAddress);
            m.put("runRoad", String.format(Locale.ROOT, "%.2f", km));
            return m;
        }

        Map<String, Object> row(List<Car> cars) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id);
            m.put("companyId", company.id);
            m.put("employeeId", employeeId);
            m.put("routeType", text(body, "routeType"));
            m.put("routeStatus", "1");
            m.put("applyStatus", applyStatus);
            m.put("expenseStatus", "0");
            m.put("expectStartTime", seconds(start));
            m.put("expectEndTime", seconds(end));
            m.put("expectStartAddress", text(body, "expectStartAddress"));
            m.put("expectEndAddress", endAddress());
            m.put("expectEndLocal", end("local"));
            m.put("expectPredis", predis());
            m.put("carInfoId", text(body, "carInfoId"));
            for (Car c : cars) {
                if (c.id.equals(text(body, "carInfoId"))) {
                    m.put("carPlate", c.carNumber);
                    m.put("carTypeName", c.carBrand);
                }
            }
            m.put("carPurposeId", text(body, "carPurposeId"));
            m.put("carPurpose", purpose(text(body, "carPurposeId")));
            m.put("routeApprovalInfoId", processId);
            // A batch application (批量申请's) is opened by its batch approval.
            if (body.has("routeData")) m.put("batchApprovalId", processId);
            return m;
        }
    }

    /**
     * Applying for a car or a trip and approving it: a company's flow offers its other staff as
     * approvers; an application goes to the approvers it names, step by step, and the applicant's
     * list shows it under approval, approved or rejected.
     */
    static List<Application> applications(Backend b, Store s, List<Car> cars, List<Trip> trips, List<Map<String, Object>> messages, SimpleDateFormat time) {
        List<Application> apps = new ArrayList<>();
        // The ids of the applications their applicant deleted (编辑行程).
        List<String> deleted = new ArrayList<>();
        b.on("POST", "car/carroute/deleteRouteByIds", r -> ShellHandlers.authed(s, r, u -> {
            JsonArray ids = r.body == null || r.body.isEmpty() ? new JsonArray() : com.google.gson.JsonParser.parseString(r.body).getAsJsonArray();
            if (ids.size() == 0) return fail("请选择行程");
            List<String> gone = new ArrayList<>();
            for (Application a : apps) {
                if (a.user == u && !deleted.contains(a.id) && ("3".equals(a.applyStatus) || "4".equals(a.applyStatus)) && ids.contains(new com.google.gson.JsonPrimitive(a.id))) gone.add(a.id);
            }
            if (gone.size() != ids.size()) return fail("行程不可删除");
            deleted.addAll(gone);
            return ok(null);
        }));

        // The staff member's approved trip applications in a company whose trip has not begun (您要去哪儿 lists them).
        b.on("GET", "car/carroute/getUnStartRoute", r -> ShellHandlers.authed(s, r, u -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Application a : apps) {
                if (a.rental || a.user != u || !"2".equals(a.applyStatus) || !a.company.id.equals(r.param("companyId")) || !a.trips(trips).isEmpty()) continue;
                list.add(a.row(cars));
            }
            return ok(list);
        }));

        // The reasons a company's staff pick from (values chosen here, the same for every company).
        b.on("GET", "car/carcarpurpose/list", r -> {
            Store.Company company = s.companies.get(r.param("companyId"));
            if (company == null) return fail("企业不存在");
            List<Map<String, Object>> list = new ArrayList<>();
            for (String name : CAR_PURPOSES) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", company.id + "-p" + (list.size() + 1));
                m.put("companyId", company.id);
                m.put("name", name);
                m.put("myorder", String.valueOf(list.size() + 1));
                m.put("canModify", "0");
                list.add(m);
            }
            return ok(list);
        });

        // A company's extra fields on application forms: none are set up in the stand-in.
        b.on("GET", "car/activiti/getCustomTemplateContents", r -> ok(new ArrayList<>()));

        b.on("GET", "car/activiti/queryModelNodes", r -> ShellHandlers.authed(s, r, u -> {
            Store.Company company = s.companies.get(r.param("companyId"));
            if (company == null || !u.companies.contains(company)) return fail("不属于该企业");
            List<Map<String, Object>> assignees = new ArrayList<>();
            for (Store.User other : s.users.values()) {
                if (other == u || !other.companies.contains(company)) continue;
                Map<String, Object> a = new LinkedHashMap<>();
                a.put("activityType", "UserTask");
                a.put("activityName", other.name);
                a.put("assignee", staffId(other, company));
                assignees.add(a);
            }
            List<Map<String, Object>> nodes = new ArrayList<>();
            String[][] kinds = {{"start", "StartEvent", "发起人"}, {"approve", "ExclusiveGateway", "审批人"}, {"end", "EndEvent", "结束"}};
            for (String[] kind : kinds) {
                Map<String, Object> n = new LinkedHashMap<>();
                n.put("activityId", kind[0]);
                n.put("activityType", kind[1]);
                n.put("activityName", kind[2]);
                n.put("assignees", "approve".equals(kind[0]) ? assignees : new ArrayList<>());
                nodes.add(n);
            }
            Map<String, Object> flow = new LinkedHashMap<>();
            flow.put("customFlow", false);
            flow.put("nodes", nodes);
            flow.put("ccUsers", new ArrayList<>());
            return ok(flow);
        }));

        b.on("POST", "car/carroute/submitRouteApply", r -> ShellHandlers.authed(s, r, u -> notify(submit(s, r, u, apps, cars, "expectStartTime", "expectEndTime", "modelNode"), apps, messages, time)));
        b.on("POST", "car/carcarapply/apply", r -> ShellHandlers.authed(s, r, u -> notify(submit(s, r, u, apps, cars, "startTime", "endTime", "modelNodeVo"), apps, messages, time)));

        b.on("GET", "car/carcarapply/getSubmitVoById", r -> ShellHandlers.authed(s, r, u -> {
            for (Application a : apps) {
                if (!a.id.equals(r.param("id")) || a.user != u) continue;
                // Sent back as the screen reads a flow: customFlow as true or false.
                JsonObject vo = a.body.deepCopy();
                JsonObject flow = vo.has("modelNodeVo") && vo.get("modelNodeVo").isJsonObject() ? vo.getAsJsonObject("modelNodeVo") : null;
                if (flow != null && flow.has("customFlow")) flow.addProperty("customFlow", "1".equals(text(flow, "customFlow")));
                return ok(vo);
            }
            return fail("申请不存在");
        }));

        // The applicant's applications, newest first: status 4 those under approval, 2 the
        // approved ones whose trip has not ended, 3 (待报销) those whose trip ended, 0 all; the
        // other tabs hold none of them. A begun trip's row carries the trip's state as the list
        // reads it (2 under way, 3 paused, 4 ended), where and when it began and ended, and its km;
        // a batch application's row its trips' (ended before it was applied for), their km summed.
        // Status 7 (编辑行程) lists those that may be deleted: refused or withdrawn. beginDate / endDate
        // (yyyy-MM-dd) keep the rows whose trip, or else the application, starts on those days.
        b.on("GET", "car/carroute/getRouteListWithStatus", r -> ShellHandlers.authed(s, r, u -> {
            String status = r.param("status"), from = r.param("beginDate"), to = r.param("endDate");
            String want = "4".equals(status) ? "1" : "2".equals(status) || "3".equals(status) ? "2" : status == null || "0".equals(status) ? null : "-";
            // 硬件车辆's tabs ask for the GPS-box car's trips (isGpsHardware 1): one not driven yet reads its planned times and places.
            boolean box = "1".equals(r.param("isGpsHardware"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = apps.size() - 1; i >= 0; i--) {
                Application a = apps.get(i);
                if (a.user != u || a.rental || (r.param("companyId") != null && !r.param("companyId").equals(a.company.id))) continue;
                if (box && !BOXED_CAR.equals(text(a.body, "carInfoId"))) continue;
                List<Trip> mine = a.trips(trips);
                boolean ended = !mine.isEmpty() && ENDED.equals(Application.drove(mine).get("routeStatus"));
                if (deleted.contains(a.id) || "2".equals(status) && ended || "3".equals(status) && !ended) continue;
                if ("7".equals(status) ? !"3".equals(a.applyStatus) && !"4".equals(a.applyStatus) : want != null && !want.equals(a.applyStatus)) continue;
                String day = seconds(!mine.isEmpty() ? mine.get(0).startTime : a.start).substring(0, 10);
                if (from != null && !from.isEmpty() && day.compareTo(from) < 0 || to != null && !to.isEmpty() && day.compareTo(to) > 0) continue;
                Map<String, Object> row = a.row(cars);
                if (!mine.isEmpty()) {
                    row.putAll(Application.drove(mine));
                    // A trip under way (2) reads its 预计里程 from repairRoad: the application's estimate.
                    row.put("repairRoad", a.predis());
                } else if (box) {
                    row.put("startTime", seconds(a.start));
                    row.put("endTime", seconds(a.end));
                    row.put("startAddress", text(a.body, "expectStartAddress"));
                    row.put("endAddress", a.endAddress());
                }
                rows.add(row);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total", rows.size());
            data.put("data", page(rows, r));
            return ok(data);
        }));

        b.on("GET", "car/carroutebatchapplyinfo/getBatchRouteApply", r -> ShellHandlers.authed(s, r, u -> {
            for (Application a : apps) {
                if (!a.id.equals(r.param("routeId")) && !a.processId.equals(r.param("processId"))) continue;
                boolean approver = false;
                for (Step step : a.steps) for (String staff : step.waiting) approver |= staffUser(s, staff) == u;
                for (String staff : a.decided.keySet()) approver |= staffUser(s, staff) == u;
                if (a.user != u && !approver) return fail("无权查看该申请");
                // One 行程单 a trip of a batch application, from that trip; another application's one, from its plan.
                List<Trip> mine = a.trips(trips);
                List<Trip> cards = a.batch() ? mine : Collections.singletonList(mine.isEmpty() ? null : mine.get(0));
                List<Object> routes = new ArrayList<>();
                for (Trip trip : cards) {
                    JsonObject sent = a.batch() ? a.sent(trip) : a.body;
                    Map<String, Object> route = new LinkedHashMap<>(a.row(cars));
                    route.put("routeId", a.batch() ? trip.id : a.id);
                    route.put("startAddress", a.batch() ? trip.startAddress : text(a.body, "expectStartAddress"));
                    route.put("endAddres", a.batch() ? trip.endAddress : a.endAddress());
                    route.put("startTime", a.batch() ? trip.startTime : seconds(a.start));
                    route.put("endTime", a.batch() ? trip.endTime : seconds(a.end));
                    // The row's car, reason and km driven: a fleet car (carUseType 1, 公车), the reason picked and its remark.
                    for (Car c : cars) {
                        if (!c.id.equals(text(sent, "carInfoId"))) continue;
                        route.put("carNumber", c.carNumber);
                        route.put("carBrand", c.carBrand);
                    }
                    route.put("carUseType", "1");
                    route.put("carPurpose", Application.purpose(text(sent, "carPurposeId")));
                    route.put("carPurposeRemark", text(sent, "carPurposeRemark"));
                    route.put("runRoad", trip == null ? "0.00" : trip.runRoad());
                    routes.add(route);
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", a.id);
                m.put("userId", a.user.id);
                m.put("userName", a.user.name);
                m.put("companyId", a.company.id);
                m.put("companyName", a.company.name);
                m.put("employeeId", a.employeeId);
                m.put("processId", a.processId);
                m.put("applyStatus", a.applyStatus);
                m.put("routeDataJson", Backend.GSON.toJson(routes));
                return ok(m);
            }
            return fail("申请不存在");
        }));

        // The record of an application whose trip has not begun (routeStatus 1 未开始): its planned
        // places and times and its car, from the application; a begun trip's record is the trip's,
        // with the application's car and reason (routeApply).
        Backend.Handler tripDetail = b.handler("GET", "car/carroute/getRouteDetail");
        b.on("GET", "car/carroute/getRouteDetail", r -> {
            for (Application a : apps) {
                if (!a.id.equals(r.param("routeId"))) continue;
                Map<String, Object> route = a.row(cars);
                route.put("startAddress", text(a.body, "expectStartAddress"));
                route.put("expectStartLocal", text(a.body, "expectStartLocal"));
                Map<String, Object> apply = new LinkedHashMap<>();
                apply.put("routeId", a.id);
                apply.put("applyStatus", a.applyStatus);
                apply.put("isMatch", "0");
                apply.put("carInfoId", text(a.body, "carInfoId"));
                apply.put("carPlate", route.get("carPlate"));
                apply.put("carTypeName", route.get("carTypeName"));
                apply.put("carPurpose", route.get("carPurpose"));
                apply.put("carPurposeRemark", text(a.body, "carPurposeRemark"));
                apply.put("routeApprovalInfoId", a.processId);
                List<Trip> mine = a.trips(trips);
                if (!mine.isEmpty() && !a.batch()) {
                    @SuppressWarnings("unchecked") Map<String, Object> reply = (Map<String, Object>) tripDetail.handle(r);
                    if (reply.get("data") instanceof Map) ((Map<String, Object>) reply.get("data")).put("routeApply", apply);
                    return reply;
                }
                Map<String, Object> detail = new LinkedHashMap<>();
                detail.put("routeId", a.id);
                detail.put("expectPredis", a.predis());
                detail.put("rentalFeeUnit", "0");
                List<Map<String, Object>> places = new ArrayList<>();
                List<Map<String, Object>> ends = new ArrayList<>();
                Map<String, Object> from = new LinkedHashMap<>();
                from.put("address", text(a.body, "expectStartAddress"));
                from.put("location", text(a.body, "expectStartLocal"));
                from.put("addressType", 0);
                places.add(from);
                JsonArray stops = a.body.has("expectEndAddress") && a.body.get("expectEndAddress").isJsonArray() ? a.body.getAsJsonArray("expectEndAddress") : new JsonArray();
                for (JsonElement stop : stops) {
                    Map<String, Object> to = new LinkedHashMap<>();
                    to.put("address", text(stop.getAsJsonObject(), "address"));
                    to.put("location", text(stop.getAsJsonObject(), "local"));
                    to.put("addressType", 2);
                    places.add(to);
                    Map<String, Object> end = new LinkedHashMap<>();
                    end.put("address", to.get("address"));
                    end.put("local", to.get("location"));
                    ends.add(end);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("route", route);
                data.put("routeApply", apply);
                data.put("routeDetail", detail);
                data.put("routeEnd", ends);
                data.put("expectLocation", places);
                data.put("routeSub", new ArrayList<>());
                // A batch application's record: its trips ended before it was applied for, and it reads their km.
                if (!mine.isEmpty()) {
                    route.putAll(Application.drove(mine));
                    detail.put("runRoad", route.get("runRoad"));
                }
                return ok(data);
            }
            return tripDetail.handle(r);
        });

        // The applicant may withdraw an application until somebody has decided on it.
        b.on("GET", "car/activiti/allowCancel", r -> ShellHandlers.authed(s, r, u -> {
            for (Application a : apps) {
                if (a.processId.equals(r.param("processId"))) return ok(a.user == u && "1".equals(a.applyStatus) && a.decided.isEmpty());
            }
            return fail("申请不存在");
        }));
        b.on("POST", "car/activiti/cancel", r -> ShellHandlers.authed(s, r, u -> {
            for (Application a : apps) {
                if (!a.processId.equals(r.param("processId"))) continue;
                if (a.user != u || !"1".equals(a.applyStatus) || !a.decided.isEmpty()) return fail("申请不可撤回");
                a.applyStatus = "4";
                return ok(null);
            }
            return fail("申请不存在");
        }));

        // An application's progress: who applied, then each step with what its approvers did.
        b.on("GET", "car/activiti/queryModelProgressInfo", r -> ShellHandlers.authed(s, r, u -> {
            for (Application a : apps) {
                if (!a.processId.equals(r.param("processInstanceId"))) continue;
                List<Map<String, Object>> nodes = new ArrayList<>();
                Map<String, Object> vars = new LinkedHashMap<>();
                vars.put("startUserId", a.user.id);
                vars.put("startUserName", a.user.name);
                vars.put("processName", "用车申请");
                Map<String, Object> start = new LinkedHashMap<>();
                start.put("activityType", "StartEvent");
                start.put("activityName", "发起申请");
                start.put("startTime", a.created);
                start.put("processVariables", vars);
                nodes.add(start);
                int current = a.flow.size() - a.steps.size();
                for (int i = 0; i < a.flow.size(); i++) {
                    Step step = a.flow.get(i);
                    List<Map<String, Object>> assignees = new ArrayList<>();
                    for (String staff : step.waiting) {
                        Store.User who = staffUser(s, staff);
                        Integer state = a.decided.get(staff);
                        if (state == null) {
                            state = !"1".equals(a.applyStatus) ? 10 : i == current ? 8 : 9;
                        }
                        Map<String, Object> m = new LinkedHashMap<>();
                        m.put("assignee", staff);
                        m.put("activityType", "UserTask");
                        m.put("activityName", who == null ? staff : who.name);
                        m.put("ownerName", who == null ? staff : who.name);
                        m.put("processState", state);
                        m.put("endTime", a.decidedAt.get(staff));
                        m.put("taskComment", state == 2 ? a.comment : null);
                        m.put("pass", state == 5);
                        m.put("waiting", state == 8);
                        assignees.add(m);
                    }
                    Map<String, Object> node = new LinkedHashMap<>();
                    node.put("activityType", step.everyone ? "ParallelGateway" : "ExclusiveGateway");
                    node.put("activityName", step.everyone ? step.waiting.size() + "人会签" : step.waiting.size() + "人或签");
                    node.put("assignees", assignees);
                    nodes.add(node);
                }
                Map<String, Object> end = new LinkedHashMap<>();
                end.put("activityType", "EndEvent");
                end.put("activityName", "结束");
                nodes.add(end);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("modelNodes", nodes);
                return ok(data);
            }
            return fail("申请不存在");
        }));

        // The colleagues an application is copied to.
        b.on("GET", "car/activiti/queryModelCcUsersInfo", r -> ShellHandlers.authed(s, r, u -> {
            for (Application a : apps) {
                if (!a.processId.equals(r.param("processInstanceId"))) continue;
                List<Map<String, Object>> list = new ArrayList<>();
                for (String staff : a.cc) {
                    Store.User who = staffUser(s, staff);
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("ccUserName", who == null ? staff : who.name);
                    list.add(m);
                }
                return ok(list);
            }
            return fail("申请不存在");
        }));

        // The applications awaiting this staff member's decision (the approver's to-do count).
        b.on("POST", "tool/backlog/queryMyApproval", r -> ShellHandlers.authed(s, r, u -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Application a : apps) if (a.waitsOn(r.param("empId"))) rows.add(a.row(cars));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total", rows.size());
            data.put("records", page(rows, r));
            return ok(data);
        }));

        // Other applications of the same staff member whose times overlap the given window or trips.
        b.on("POST", "car/carroutedateoverlap/getOverlapDateProcessInfoRealTime", r -> ShellHandlers.authed(s, r, u -> {
            String from = r.param("startTime");
            String to = r.param("endTime");
            List<String> ids = new ArrayList<>();
            if (r.json != null && r.json.has("routeIdList") && r.json.get("routeIdList").isJsonArray()) {
                for (JsonElement e : r.json.getAsJsonArray("routeIdList")) ids.add(e.getAsString());
            }
            List<String[]> windows = new ArrayList<>();
            for (Application a : apps) if (a.user == u && ids.contains(a.id)) windows.add(new String[]{a.id, a.start, a.end});
            if (from != null && to != null) windows.add(new String[]{null, from, to});
            List<Map<String, Object>> overlaps = new ArrayList<>();
            Map<String, Integer> byProcess = new LinkedHashMap<>();
            for (String[] w : windows) {
                for (Application other : apps) {
                    if (other.user != u || other.id.equals(w[0]) || "3".equals(other.applyStatus) || "4".equals(other.applyStatus)) continue;
                    if (before(w[2], other.start) || before(other.end, w[1])) continue;
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("routeId", w[0]);
                    m.put("overlappedRouteId", other.id);
                    m.put("overlappedProcessId", other.processId);
                    m.put("startTime", other.start);
                    m.put("endTime", other.end);
                    overlaps.add(m);
                    byProcess.merge(other.processId, 1, Integer::sum);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("inlineDateOverLap", overlaps.isEmpty() ? "0" : "1");
            data.put("processMap", byProcess);
            data.put("detailList", overlaps);
            return ok(data);
        }));

        // Several trips made before applying, applied for together (times: the first boarding to the last alighting).
        b.on("POST", "car/carroutebatchapplyinfo/submitRouteApplyBatch", r -> ShellHandlers.authed(s, r, u -> {
            JsonArray routes = r.json != null && r.json.has("routeData") && r.json.get("routeData").isJsonArray() ? r.json.getAsJsonArray("routeData") : new JsonArray();
            if (routes.size() == 0) return fail("请选择行程");
            String first = null, last = null;
            Trip firstTrip = null, lastTrip = null;
            for (JsonElement e : routes) {
                // Without boarding photos the route's own trip gives the times and the car; the first route's reason is the application's.
                Trip trip = find(trips, text(e.getAsJsonObject(), "routeId"));
                String on = text(e.getAsJsonObject(), "getOnCarTime") != null || trip == null ? text(e.getAsJsonObject(), "getOnCarTime") : trip.startTime;
                String off = text(e.getAsJsonObject(), "getOffCarTime") != null || trip == null ? text(e.getAsJsonObject(), "getOffCarTime") : trip.endTime;
                if (trip != null && !r.json.has("carInfoId")) r.json.addProperty("carInfoId", text(e.getAsJsonObject(), "carInfoId") != null ? text(e.getAsJsonObject(), "carInfoId") : trip.carInfoId);
                if (!r.json.has("carPurposeId")) r.json.addProperty("carPurposeId", text(e.getAsJsonObject(), "carPurposeId"));
                if (on != null && (first == null || before(on, first))) {
                    first = on;
                    firstTrip = trip;
                }
                if (off != null && (last == null || before(last, off))) {
                    last = off;
                    lastTrip = trip;
                }
            }
            JsonObject body = r.json.deepCopy();
            // The application starts where the first trip began and ends where the last one ended.
            if (firstTrip != null) {
                body.addProperty("expectStartAddress", firstTrip.startAddress);
                body.addProperty("expectStartLocal", firstTrip.startLocal);
            }
            if (lastTrip != null) {
                JsonObject end = new JsonObject();
                end.addProperty("address", lastTrip.endAddress);
                end.addProperty("local", lastTrip.endLocal);
                JsonArray ends = new JsonArray();
                ends.add(end);
                body.add("expectEndAddress", ends);
            }
            String now = String.valueOf(System.currentTimeMillis());
            body.addProperty("expectStartTime", first == null ? now : first);
            body.addProperty("expectEndTime", last == null ? (first == null ? now : first) : last);
            body.addProperty("routeType", "1");
            Backend.Request batch = new Backend.Request(r.method, r.path, r.query, r.form, body, r.token);
            return notify(submit(s, batch, u, apps, cars, "expectStartTime", "expectEndTime", "modelNode"), apps, messages, time);
        }));

        b.on("GET", "car/activiti/queryTaskId", r -> ShellHandlers.authed(s, r, u -> {
            for (Application a : apps) {
                if (a.processId.equals(r.param("processId")) && staffUser(s, r.param("employeeId")) == u && a.waitsOn(r.param("employeeId"))) {
                    return ok("t" + a.processId + "-" + a.steps.size());
                }
            }
            return fail("没有待处理的审批");
        }));

        // An approver's decision: "true" passes the step (a countersign step once all agreed),
        // and after the last step the application is approved; "false" rejects it.
        b.on("POST", "car/activiti/approval", r -> ShellHandlers.authed(s, r, u -> {
            String staff = r.param("employeeId");
            for (Application a : apps) {
                if (!a.processId.equals(r.param("processId"))) continue;
                if (staffUser(s, staff) != u || !a.waitsOn(staff)) return fail("没有待处理的审批");
                a.decidedAt.put(staff, progressTime());
                if (!"true".equals(r.param("pass"))) {
                    a.applyStatus = "3";
                    a.comment = r.param("comment");
                    a.decided.put(staff, 2);
                    tellApplicant(a, u, messages, time);
                    return ok(null);
                }
                a.decided.put(staff, 5);
                Step step = a.steps.get(0);
                step.waiting.remove(staff);
                if (!step.everyone || step.waiting.isEmpty()) {
                    a.steps.remove(0);
                    if (!a.steps.isEmpty()) askApprovers(a, messages, time);
                }
                if (a.steps.isEmpty()) {
                    a.applyStatus = "2";
                    tellApplicant(a, u, messages, time);
                }
                return ok(null);
            }
            return fail("申请不存在");
        }));

        // Handing an approval on (转交): the assignee, another staff member, waits in the approver's place and is told.
        b.on("POST", "car/activiti/transfer", r -> ShellHandlers.authed(s, r, u -> {
            String staff = r.param("employeeId");
            String to = r.param("assignee");
            for (Application a : apps) {
                if (!a.processId.equals(r.param("processId"))) continue;
                if (staffUser(s, staff) != u || !a.waitsOn(staff)) return fail("没有待处理的审批");
                List<String> waiting = a.steps.get(0).waiting;
                if (to == null || staffUser(s, to) == null || waiting.contains(to)) return fail("请选择其他转交人");
                waiting.set(waiting.indexOf(staff), to);
                askApprovers(a, Collections.singletonList(to), messages, time);
                return ok(null);
            }
            return fail("申请不存在");
        }));
        return apps;
    }

    /** After a submit that went through, the first step's approvers are told. */
    private static Object notify(Object reply, List<Application> apps, List<Map<String, Object>> messages, SimpleDateFormat time) {
        if (Boolean.TRUE.equals(((Map<?, ?>) reply).get("succ"))) askApprovers(apps.get(apps.size() - 1), messages, time);
        return reply;
    }

    /**
     * Leaves each approver of an application's current step a message that opens the application
     * for approval (a push-style message: the screen and its parameters by name).
     */
    static void askApprovers(Application a, List<Map<String, Object>> messages, SimpleDateFormat time) {
        askApprovers(a, a.steps.get(0).waiting, messages, time);
    }

    static void askApprovers(Application a, List<String> staffs, List<Map<String, Object>> messages, SimpleDateFormat time) {
        for (String staff : staffs) {
            Map<String, Object> params = new LinkedHashMap<>();
            params.put("routeId", a.id);
            Map<String, Object> android = new LinkedHashMap<>();
            android.put("android", params);
            Map<String, Object> message = new LinkedHashMap<>();
            message.put("id", messages.size() + 1);
            message.put("employeeId", staff);
            message.put("companyId", a.company.id);
            message.put("msgTitle", "待审批：" + a.user.name + "的用车申请");
            message.put("msgText", a.user.name + "申请" + minutes(a.start) + "至" + minutes(a.end) + "用车，请审批");
            message.put("createTime", time.format(new Date()));
            message.put("boolRead", 0);
            message.put("version", 2);
            message.put("jumpType", "native");
            message.put("msgRoute", "applicationTrip/approve");
            message.put("pathName", "{\"android\":\"com.telneria.gwyc.sdk.ui.activity.batchapply.routeinfo.GwycSdkApplyRouteInfoActivity\"}");
            message.put("pathParams", Backend.GSON.toJson(android));
            messages.add(0, message);
        }
    }

    /**
     * Leaves the applicant a plain message (opened in the message detail) when the application is
     * approved or rejected, naming who decided and the comment given.
     */
    static void tellApplicant(Application a, Store.User approver, List<Map<String, Object>> messages, SimpleDateFormat time) {
        boolean passed = "2".equals(a.applyStatus);
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("id", messages.size() + 1);
        message.put("employeeId", a.employeeId);
        message.put("companyId", a.company.id);
        message.put("msgTitle", passed ? "用车申请已通过" : "用车申请已驳回");
        message.put("msgText", "您" + minutes(a.start) + "至" + minutes(a.end) + "的用车申请已由" + approver.name + (passed ? "审批通过" : "驳回")
                + (a.comment == null || a.comment.isEmpty() ? "" : "：" + a.comment));
        message.put("createTime", time.format(new Date()));
        message.put("boolRead", 0);
        message.put("version", 1);
        messages.add(0, message);
    }

    /** A time as sent (epoch milliseconds, or text to the minute) as the server gives it, yyyy-MM-dd HH:mm:ss. */
    static String seconds(String t) {
        if (!t.matches("\\d+")) return t.length() == 16 ? t + ":00" : t;
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(Long.parseLong(t)));
    }

    /** A time as sent (epoch milliseconds, or text) shown to the minute. */
    static String minutes(String t) {
        if (!t.matches("\\d+")) return t.length() > 16 ? t.substring(0, 16) : t;
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(Long.parseLong(t)));
    }

    /**
     * Files an application: it goes to the approvers its flow names, who must be other staff of
     * the applicant's company; a car, when one is chosen, must be the company's.
     */
    private static Object submit(Store s, Backend.Request r, Store.User u, List<Application> apps, List<Car> cars,
                                 String startKey, String endKey, String flowKey) {
        Store.Company company = s.companies.get(r.param("companyId"));
        if (company == null || !u.companies.contains(company) || !staffId(u, company).equals(r.param("employeeId"))) return fail("员工不属于该企业");
        String start = r.param(startKey);
        String end = r.param(endKey);
        if (start == null || end == null || before(end, start)) return fail("用车时间有误");
        String car = r.param("carInfoId");
        if (car != null && !car.isEmpty()) {
            boolean own = false;
            for (Car c : cars) own |= c.id.equals(car) && c.companyId.equals(company.id);
            if (!own) return fail("车辆不属于该企业");
        }
        Application a = new Application("a" + (apps.size() + 1), u, company, r.json, start, end);
        JsonObject flow = r.json.has(flowKey) && r.json.get(flowKey).isJsonObject() ? r.json.getAsJsonObject(flowKey) : null;
        for (JsonElement node : flow == null || !flow.has("nodes") ? new JsonArray() : flow.getAsJsonArray("nodes")) {
            JsonObject n = node.getAsJsonObject();
            if (!n.has("assignees") || !n.get("assignees").isJsonArray() || n.getAsJsonArray("assignees").size() == 0) continue;
            Step step = new Step("ParallelGateway".equals(text(n, "activityType")));
            for (JsonElement who : n.getAsJsonArray("assignees")) {
                String staff = text(who.getAsJsonObject(), "assignee");
                if (staff == null || !company.equals(staffCompany(s, staff)) || staff.equals(a.employeeId)) return fail("审批人须为本企业其他员工");
                step.waiting.add(staff);
            }
            a.steps.add(step);
        }
        if (a.steps.isEmpty()) return fail("请选择审批人");
        for (Step step : a.steps) {
            Step copy = new Step(step.everyone);
            copy.waiting.addAll(step.waiting);
            a.flow.add(copy);
        }
        for (JsonElement c : flow != null && flow.has("ccUsers") && flow.get("ccUsers").isJsonArray() ? flow.getAsJsonArray("ccUsers") : new JsonArray()) {
            String who = text(c.getAsJsonObject(), "ccUserId");
            if (who != null) a.cc.add(who);
        }
        a.created = progressTime();
        apps.add(a);
        return ok(a.id);
    }

    /**
     * Now as the approval progress gives its times: UTC, "yyyy-MM-dd'T'HH:mm:ss" (the app adds
     * the 8 hours of Beijing time itself).
     */
    private static String progressTime() {
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        return utc.format(new Date());
    }

    /** A payment order of the car service: status 0 to pay, 1 paid, 4 cancelled. */
    static final class Order {
        final String orderNo;
        final Store.User user;
        final Store.Company company;
        final String bizType;
        final String productName;
        final String amount;
        final String createTime;
        int status;
        String payType;
        String payTime;
        String refundReason;
        String refundTime;
        /** A fuel order's station, grade, pump and car, as the order detail shows them. */
        final Map<String, Object> fuel = new LinkedHashMap<>();

        Order(String orderNo, Store.User user, Store.Company company, String bizType, String productName, String amount, String createTime) {
            this.orderNo = orderNo;
            this.user = user;
            this.company = company;
            this.bizType = bizType;
            this.productName = productName;
            this.amount = amount;
            this.createTime = createTime;
        }

        Map<String, Object> row() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("orderNo", orderNo);
            m.put("bizType", bizType);
            m.put("companyId", company.id);
            m.put("companyName", company.name);
            m.put("staffId", staffId(user, company));
            m.put("staffName", user.name);
            m.put("productName", productName);
            m.put("title", "oil".equals(bizType) ? "加油" : "rescue".equals(bizType) ? "道路救援" : bizType);
            m.put("content", productName);
            m.put("amount", amount);
            m.put("realAmount", Double.parseDouble(amount));
            m.put("quantity", "1");
            m.put("productAttr", fuel.isEmpty() ? null : fuel.get("oilQuality") + " " + fuel.get("oilGunName"));
            m.put("productRemark", createTime);
            m.put("status", status);
            m.put("payType", payType);
            m.put("createTime", createTime);
            m.put("enableRefund", status == 1 && "oil".equals(bizType));
            return m;
        }
    }

    /**
     * Orders and payments: a fuel order is placed at a cooperating station and waits to be paid;
     * the user's orders are listed by state (tab status "0" to pay, "1" paid, "2" cancelled) or
     * looked up by number; an order is paid once, and only an unpaid one is cancelled.
     */
    static void orders(Backend b, Store s, List<Station> stations, List<Car> cars, SimpleDateFormat time) {
        List<Order> orders = new ArrayList<>();
        Map<String, Double> cardBalance = new LinkedHashMap<>();

        b.on("POST", "oil/oilorder/createOrderByWallet", r -> ShellHandlers.authed(s, r, u -> {
            Store.Company company = s.companies.get(r.param("companyId"));
            if (company == null || !u.companies.contains(company)) return fail("不属于该企业");
            Station station = null;
            for (Station st : stations) if (st.id.equals(r.param("oilStationId"))) station = st;
            if (station == null || !station.prices.containsKey(r.param("oilQuality"))) return fail("油站或油品不存在");
            String amount = r.param("oilTotalAmount");
            if (amount == null || !amount.matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(amount) <= 0) return fail("金额有误");
            Order o = new Order("O" + (orders.size() + 1001), u, company, "oil", station.name + " " + r.param("oilQuality"), amount, time.format(new Date()));
            fuel(o, station, r);
            orders.add(o);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("orderNo", o.orderNo);
            m.put("oilOrderNo", o.orderNo);
            m.put("amount", o.amount);
            m.put("bizType", o.bizType);
            m.put("productName", o.productName);
            m.put("stationName", station.name);
            m.put("oilQuality", r.param("oilQuality"));
            return ok(m);
        }));

        // A cooperating station's details seen from the user: distance, grades and prices.
        b.on("POST", "oil/oilstation/getInfo", r -> {
            Station station = null;
            for (Station st : stations) if (st.id.equals(r.param("code")) || st.id.equals(r.param("stationId"))) station = st;
            if (station == null) return fail("油站不存在");
            String at = r.param("curLoc");
            List<Map<String, Object>> prices = new ArrayList<>();
            for (Map.Entry<String, String> e : station.prices.entrySet()) {
                Map<String, Object> pm = new LinkedHashMap<>();
                pm.put("oil_quality", e.getKey());
                pm.put("oil_price", e.getValue());
                pm.put("priceStation", e.getValue());
                pm.put("priceOfficial", String.format(Locale.ROOT, "%.2f", Double.parseDouble(e.getValue()) + 0.3));
                prices.add(pm);
            }
            Map<String, Object> channel = new LinkedHashMap<>();
            channel.put("id", station.channel);
            channel.put("partner_name", "合作油站");
            channel.put("channel_type", station.channel);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", station.id);
            m.put("stationName", station.name);
            m.put("address", station.address);
            m.put("longitude", String.valueOf(station.lng));
            m.put("latitude", String.valueOf(station.lat));
            m.put("distance", at == null || !at.contains(",") ? 0 : (int) Math.round(km(at.split(",")[1] + "," + at.split(",")[0], station.lat + "," + station.lng) * 1000));
            m.put("canUseBalance", 1);
            m.put("canUseWhiteStrip", 0);
            m.put("channel", channel);
            m.put("price", prices);
            m.put("stationPhotoUrl", new ArrayList<>());
            return ok(m);
        });

        // A station's pumps: two for each grade it sells.
        b.on("GET", "oil/oilGunInfo/getByStationId", r -> {
            Station station = null;
            for (Station st : stations) if (st.id.equals(r.param("stationId"))) station = st;
            if (station == null) return fail("油站不存在");
            List<Map<String, Object>> guns = new ArrayList<>();
            int n = 1;
            for (Map.Entry<String, String> e : station.prices.entrySet()) {
                for (int i = 0; i < 2; i++, n++) {
                    Map<String, Object> g = new LinkedHashMap<>();
                    g.put("id", station.id + "-g" + n);
                    g.put("stationId", station.id);
                    g.put("oilQualityId", e.getKey());
                    g.put("oilQuality", e.getKey());
                    g.put("oilGunName", n + "号枪");
                    g.put("oilSort", n);
                    g.put("oilPrice", Double.parseDouble(e.getValue()));
                    guns.add(g);
                }
            }
            return ok(guns);
        });

        // The fuel cards of a company's cars by plate (one card a car, balances chosen here).
        b.on("POST", "oil/oilcardinfo/getCarInfoByPlateNumberListV1", r -> {
            Store.Company company = s.companies.get(r.param("companyId"));
            if (company == null) return fail("企业不存在");
            String plates = r.param("plateNumberList") == null ? "" : r.param("plateNumberList");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Car car : cars) {
                if (!car.companyId.equals(company.id) || (!plates.isEmpty() && !plates.contains(car.carNumber))) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", "card-" + car.id);
                m.put("oilCardNo", "9100" + car.id.replaceAll("\\D", ""));
                m.put("plateNumber", car.carNumber);
                m.put("cardCustomerCompanyId", company.id);
                m.put("cardCustomerCompanyName", company.name);
                m.put("cardBalance", cardBalance.getOrDefault(car.id, 1000.0));
                m.put("cardStatus", "1");
                m.put("cardType", 1);
                m.put("enable", 1);
                list.add(m);
            }
            return ok(list);
        });

        // The fuel partner's member cards, one a user, held in the company he opened it in (userId/companyId):
        // opened, card bought (totalBuyAmount), activated with an e-account, and which pay tools are bound.
        // 张三 opened his at Northwind, bought a card, activated it and bound Alipay; the others have none.
        Map<String, Map<String, Object>> members = new LinkedHashMap<>();
        Store.User zhang = s.users.get("13800000001");
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("memberId", "M1001");
        card.put("companyId", zhang.mainCompanyId);
        card.put("companyName", s.companies.get(zhang.mainCompanyId).name);
        card.put("totalBuyAmount", 500.0);
        card.put("elecAcctNo", "6222000012345678");
        card.put("accountStatus", "1");
        card.put("bindAlipayFlag", "1");
        card.put("bindWechatFlag", "0");
        card.put("bindUnionpayFlag", "0");
        card.put("established", true);
        members.put(zhang.id + "/" + zhang.mainCompanyId, card);

        // The user's card opened in another company than the one asked about, or none.
        b.on("GET", "oil/oilghuserinfo/verificationMember", r -> {
            for (Map.Entry<String, Map<String, Object>> e : members.entrySet()) {
                if (e.getKey().startsWith(r.param("userId") + "/") && !e.getKey().equals(r.param("userId") + "/" + r.param("companyId"))) return ok(e.getValue());
            }
            return ok(null);
        });

        // The user's card in this company, or none.
        b.on("GET", "oil/oilghuserinfo/getMemberInfo", r -> ok(members.get(r.param("userId") + "/" + r.param("companyId"))));

        // Opening a card in the user's company: one card a user.
        b.on("POST", "oil/oilghuserinfo/register", r -> ShellHandlers.authed(s, r, u -> {
            Store.Company company = s.companies.get(r.param("companyId"));
            if (company == null || !u.companies.contains(company)) return fail("不属于该企业");
            for (String key : members.keySet()) if (key.startsWith(u.id + "/")) return fail("一个用户只能开通一张车主卡");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("memberId", "M" + (1001 + members.size()));
            m.put("companyId", company.id);
            m.put("companyName", company.name);
            m.put("totalBuyAmount", 0.0);
            m.put("accountStatus", "1");
            m.put("bindAlipayFlag", "0");
            m.put("bindWechatFlag", "0");
            m.put("bindUnionpayFlag", "0");
            m.put("established", false);
            members.put(u.id + "/" + company.id, m);
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("memberId", m.get("memberId"));
            return ok(reply);
        }));

        // The amounts a member may buy his card for, with the cash back of each (values chosen here; the
        // largest cash back for its amount is recommended).
        b.on("GET", "oil/oilghuserinfo/getProductInfo", r -> {
            boolean member = false;
            for (Map<String, Object> m : members.values()) member |= m.get("memberId").equals(r.param("memberId"));
            if (!member) return fail("会员不存在");
            double[][] prices = {{500, 10}, {1000, 25}, {2000, 60}, {3000, 100}};
            double best = 0;
            for (double[] p : prices) best = Math.max(best, p[1] / p[0]);
            List<Map<String, Object>> list = new ArrayList<>();
            for (double[] p : prices) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("price", p[0]);
                m.put("discount", p[1]);
                m.put("recommend", p[1] / p[0] == best);
                list.add(m);
            }
            Map<String, Object> product = new LinkedHashMap<>();
            product.put("priceList", list);
            return ok(product);
        });

        // Buying the member's card for one of its amounts: an order waiting to be paid, with what the
        // cashier needs to pay it (the pay server's agent and merchant with their keys, the pay server
        // being the stand-in); the order is then looked up by number.
        b.on("POST", "oil/oilghuserinfo/ghBuyCard", r -> ShellHandlers.authed(s, r, u -> {
            Store.Company company = s.companies.get(r.param("companyId"));
            if (company == null || !u.companies.contains(company)) return fail("不属于该企业");
            if (!members.containsKey(u.id + "/" + company.id)) return fail("请先开通车主卡");
            String total = r.param("totalAmount");
            if (total == null || !java.util.Arrays.asList(500.0, 1000.0, 2000.0, 3000.0).contains(Double.parseDouble(total))) return fail("充值金额有误");
            String amount = String.format(Locale.ROOT, "%.2f", Double.parseDouble(total));
            Order o = new Order("R" + (orders.size() + 1001), u, company, "recharge", "加油卡充值" + amount + "元", amount, time.format(new Date()));
            orders.add(o);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("agentNo", "AG001");
            m.put("agentKey", b.pay.agentKeys.get("AG001"));
            m.put("merchantId", "M001");
            m.put("merchantKey", b.pay.merchantKeys.get("M001"));
            m.put("fuliDomain", b.url().substring(0, b.url().length() - 1));
            m.put("notify", b.url() + "pay/notify");
            m.put("orderNo", o.orderNo);
            m.put("amount", o.amount);
            m.put("productName", o.productName);
            m.put("feeType", "CNY");
            m.put("companyOpenId", company.id);
            m.put("userOpenId", b.pay.payers.getOrDefault(u.id, "u-" + u.id));
            return ok(m);
        }));

        b.on("GET", "oil/oilghuserinfo/ghBuyCardOrderInfo", r -> ShellHandlers.authed(s, r, u -> {
            for (Order o : orders) {
                if (!o.orderNo.equals(r.param("orderNo")) || o.user != u || !"recharge".equals(o.bizType)) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("brightOilOrderNo", o.orderNo);
                m.put("payStatusDesc", o.status == 1 ? "已支付" : o.status == 0 ? "待支付" : "已取消");
                m.put("productName", o.productName);
                m.put("realPayAmount", o.amount);
                m.put("rechargeCode", o.orderNo);
                m.put("rechargeTime", o.payTime != null ? o.payTime : o.createTime);
                return ok(m);
            }
            return fail("订单不存在");
        }));

        // The user says he bound his activated card in Alipay (flag 1) or WeChat (flag 2).
        b.on("POST", "oil/oilghuserinfo/updateBindingPayFlag", r -> ShellHandlers.authed(s, r, u -> {
            Map<String, Object> m = members.get(u.id + "/" + r.param("companyId"));
            if (m == null || m.get("elecAcctNo") == null) return fail("车主卡未激活");
            if (!"1".equals(r.param("flag")) && !"2".equals(r.param("flag"))) return fail("绑定类型有误");
            m.put("1".equals(r.param("flag")) ? "bindAlipayFlag" : "bindWechatFlag", "1");
            return ok(null);
        }));

        // A fuel order by number: what was paid, when and how.
        b.on("POST", "oil/oilorder/getOrderInfoByNo", r -> ShellHandlers.authed(s, r, u -> {
            for (Order o : orders) {
                if (!o.orderNo.equals(r.param("orderNo")) || o.user != u) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("brightOilOrderNo", o.orderNo);
                m.put("oilActualAmount", o.amount);
                m.put("orderStatusDesc", o.status == 1 ? "已支付" : o.status == 0 ? "待支付" : o.status == 5 ? "退款处理中" : "已取消");
                m.put("payTime", o.payTime);
                m.put("payWays", o.payType);
                m.put("payWaysDesc", o.payType == null ? null : "1".equals(o.payType) ? "余额支付" : "在线支付");
                m.putAll(o.fuel);
                m.put("oilOrderNo", o.orderNo);
                m.put("orderStatus", o.status == 4 ? 2 : o.status);
                m.put("oilTotalAmount", o.amount);
                m.put("createTime", o.createTime);
                m.put("refundFlag", o.status == 1 && "oil".equals(o.bizType));
                m.put("reason", o.refundReason);
                m.put("applyArrivalTime", o.refundTime);
                return ok(m);
            }
            return fail("订单不存在");
        }));

        // The user's credit lines at the company (the IOU product): none are opened in the stand-in.
        b.on("GET", "tool/payment/queryIouInfo", r -> ok(new ArrayList<>()));

        // The kinds of orders the user has (values: the business lines of the stand-in's orders).
        b.on("GET", "oil/oilOrderType/list", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] t : new String[][]{{"oil", "加油"}, {"rescue", "道路救援"}}) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("bizType", t[0]);
                m.put("typeName", t[1]);
                list.add(m);
            }
            return ok(list);
        });

        // A paid fuel order may be refunded once.
        b.on("GET", "tool/refund/enableRefund", r -> ShellHandlers.authed(s, r, u -> {
            for (Order o : orders) if (o.orderNo.equals(r.param("orderNo")) && o.user == u) return ok(o.status == 1 && "oil".equals(o.bizType));
            return fail("订单不存在");
        }));
        b.on("POST", "tool/refund/apply", r -> ShellHandlers.authed(s, r, u -> {
            for (Order o : orders) {
                if (!o.orderNo.equals(r.param("orderNo")) || o.user != u) continue;
                if (o.status != 1 || !"oil".equals(o.bizType)) return fail("订单不可退款");
                if (r.param("amount") != null && Double.parseDouble(r.param("amount")) > Double.parseDouble(o.amount)) return fail("退款金额超过实付金额");
                o.status = 5;
                o.refundReason = r.param("reason");
                o.refundTime = time.format(new Date());
                return ok(null);
            }
            return fail("订单不存在");
        }));

        b.on("GET", "tool/payment/selectOrderPage", r -> ShellHandlers.authed(s, r, u -> {
            String group = r.param("status");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = orders.size() - 1; i >= 0; i--) {
                Order o = orders.get(i);
                if (o.user != u || (r.param("id") != null && !r.param("id").equals(o.orderNo))) continue;
                if (r.param("companyId") != null && !r.param("companyId").equals(o.company.id)) continue;
                if (!chosen(o, r.param("bizTypeList"), r.param("searchTimeType"), r.param("searchTimeParam"))) continue;
                String state = o.status == 0 ? "0" : o.status == 1 ? "1" : "2";
                if (group == null || group.isEmpty() || group.equals(state)) rows.add(o.row());
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("records", page(rows, r));
            data.put("total", rows.size());
            return ok(data);
        }));

        b.on("POST", "tool/payment/pay", r -> ShellHandlers.authed(s, r, u -> {
            for (Order o : orders) {
                if (!o.orderNo.equals(r.param("orderNo")) || o.user != u) continue;
                if (o.status != 0) return fail("订单不可支付");
                if (r.param("amount") != null && Double.parseDouble(r.param("amount")) != Double.parseDouble(o.amount)) return fail("支付金额与订单不符");
                o.status = 1;
                o.payType = r.param("payType");
                o.payTime = time.format(new Date());
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("orderNo", o.orderNo);
                m.put("amount", o.amount);
                m.put("bizType", o.bizType);
                m.put("payType", o.payType);
                return ok(m);
            }
            return fail("订单不存在");
        }));

        b.on("POST", "tool/payment/cancel", r -> ShellHandlers.authed(s, r, u -> {
            for (Order o : orders) {
                if (!o.orderNo.equals(r.param("orderNo")) || o.user != u) continue;
                if (o.status != 0) return fail("订单不可取消");
                o.status = 4;
                return ok(null);
            }
            return fail("订单不存在");
        }));

        // A staff member's fuel account at the company: a quota (value chosen here) less what the
        // balance has paid and not given back.
        b.on("GET", "oil/account/acctstaffinfo/queryStaffAcctInfoByUserId", r -> ShellHandlers.authed(s, r, u -> {
            Store.Company company = s.companies.get(r.param("companyId"));
            if (company == null || !u.companies.contains(company)) return fail("不属于该企业");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("oilQuality", "");
            m.put("surplusQuota", surplus(orders, u, company));
            return ok(java.util.Collections.singletonList(m));
        }));

        // A fuel order paid at once from the staff member's fuel account: its order number.
        b.on("POST", "oil/oilorder/createOrderByAcct", r -> ShellHandlers.authed(s, r, u -> {
            Store.Company company = s.companies.get(r.param("companyId"));
            if (company == null || !u.companies.contains(company)) return fail("不属于该企业");
            Station station = null;
            for (Station st : stations) if (st.id.equals(r.param("oilStationId"))) station = st;
            if (station == null || !station.prices.containsKey(r.param("oilQuality"))) return fail("油站或油品不存在");
            String amount = r.param("oilTotalAmount");
            if (amount == null || !amount.matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(amount) <= 0) return fail("金额有误");
            if (Double.parseDouble(amount) > surplus(orders, u, company)) return fail("余额不足");
            Order o = new Order("O" + (orders.size() + 1001), u, company, "oil", station.name + " " + r.param("oilQuality"), amount, time.format(new Date()));
            fuel(o, station, r);
            o.status = 1;
            o.payType = "1";
            o.payTime = o.createTime;
            orders.add(o);
            return ok(o.orderNo);
        }));
    }

    /**
     * Whether an order passes the order list's filter: its business line among the chosen ones
     * (comma separated), placed within the last days ("beforeDay") or in the year ("year").
     */
    static boolean chosen(Order o, String kinds, String timeType, String timeParam) {
        if (kinds != null && !kinds.isEmpty() && !java.util.Arrays.asList(kinds.split(",")).contains(o.bizType)) return false;
        if (timeParam == null || timeParam.isEmpty()) return true;
        if ("year".equals(timeType)) return o.createTime.startsWith(timeParam + "-");
        if (!"beforeDay".equals(timeType)) return true;
        try {
            Date placed = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(o.createTime);
            return System.currentTimeMillis() - placed.getTime() <= Long.parseLong(timeParam) * 24 * 3600 * 1000;
        } catch (java.text.ParseException e) {
            return false;
        }
    }

    /** The fuel account's quota of each staff member (value chosen here). */
    static final double FUEL_QUOTA = 2000;

    static double surplus(List<Order> orders, Store.User u, Store.Company company) {
        double left = FUEL_QUOTA;
        for (Order o : orders) {
            if (o.user == u && o.company == company && "1".equals(o.payType) && (o.status == 1 || o.status == 5)) left -= Double.parseDouble(o.amount);
        }
        return Math.round(left * 100) / 100.0;
    }

    static void fuel(Order o, Station station, Backend.Request r) {
        o.fuel.put("oilStationId", station.id);
        o.fuel.put("oilStationName", station.name);
        o.fuel.put("oilStationAddr", station.address);
        o.fuel.put("oilQuality", r.param("oilQuality"));
        o.fuel.put("oilGunId", r.param("oilGunId"));
        o.fuel.put("oilGunName", r.param("oilGunName"));
        o.fuel.put("oilPrice", r.param("oilPrice"));
        o.fuel.put("licensePlate", r.param("licensePlate"));
        o.fuel.put("stationSourceChannel", r.param("stationSourceChannel"));
    }

    /**
     * Road rescue: a staff member reports a breakdown, which waits for a rescuer (status 1) until
     * cancelled (8); one order at a time is open. A complaint about an order is kept with it.
     */
    static void rescue(Backend b, Store s, SimpleDateFormat time) {
        List<Map<String, Object>> rescues = new ArrayList<>();
        Map<String, Store.User> reporters = new LinkedHashMap<>();

        // The expected price of a rescue: a start fee by type plus a price a kilometre beyond the
        // first 5, and a crane fee (prices chosen here).
        b.on("POST", "car/carResuceOrder/countExpectPrice", r -> {
            double km = r.param("expectMiles") == null || r.param("expectMiles").isEmpty() ? 0 : Double.parseDouble(r.param("expectMiles"));
            double base = "01".equals(r.param("resuceType")) ? 200 : 100;
            double price = base + Math.max(0, km - 5) * 8 + ("1".equals(r.param("isCrane")) ? 150 : 0);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("expectPrice", String.format(Locale.ROOT, "%.2f", price));
            m.put("expectPriceRule", "起步价" + (int) base + "元（含5公里），超出每公里8元" + ("1".equals(r.param("isCrane")) ? "，吊车费150元" : ""));
            return ok(m);
        });

        b.on("POST", "car/carResuceOrder/affirmStart", r -> ShellHandlers.authed(s, r, u -> {
            Store.Company company = s.companies.get(r.param("companyId"));
            if (company == null || !u.companies.contains(company) || !staffId(u, company).equals(r.param("employeeId"))) return fail("员工不属于该企业");
            if (r.param("resuceType") == null || r.param("caseLocation") == null || r.param("vehicleNo") == null) return fail("请填写救援信息");
            for (Map<String, Object> o : rescues) {
                if (reporters.get(o.get("resuceOrderNo")) == u && "1".equals(o.get("rescueStatus"))) return fail("已有进行中的救援订单");
            }
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("id", String.valueOf(rescues.size() + 1));
            o.put("resuceOrderNo", "R" + (rescues.size() + 1001));
            o.put("resuceType", r.param("resuceType"));
            o.put("rescueStatus", "1");
            o.put("payStatus", "01");
            o.put("reporterName", u.name);
            o.put("reporterPone", u.phone);
            o.put("vehicleNo", r.param("vehicleNo"));
            o.put("vehicleType", r.param("vehicleType"));
            o.put("problemType", r.param("problemType"));
            o.put("isCrane", r.param("isCrane"));
            o.put("caseLocation", r.param("caseLocation"));
            o.put("caseLocationShow", r.param("caseLocationShow"));
            o.put("caseDestLocation", r.param("caseDestLocation"));
            o.put("caseDestLocationShow", r.param("caseDestLocationShow"));
            o.put("expectMiles", r.param("expectMiles") == null ? 0 : Double.parseDouble(r.param("expectMiles")));
            o.put("expectPrice", r.param("expectPrice") == null ? 0 : Double.parseDouble(r.param("expectPrice")));
            o.put("totalFee", 0);
            o.put("resuceOrderTime", time.format(new Date()));
            o.put("createTime", o.get("resuceOrderTime"));
            rescues.add(o);
            reporters.put((String) o.get("resuceOrderNo"), u);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("resuceOrderNo", o.get("resuceOrderNo"));
            return ok(m);
        }));

        b.on("POST", "car/carResuceOrder/myInProgressOrder", r -> ShellHandlers.authed(s, r, u -> {
            for (Map<String, Object> o : rescues) {
                if (reporters.get(o.get("resuceOrderNo")) == u && "1".equals(o.get("rescueStatus"))) return ok(o);
            }
            return ok(null);
        }));

        b.on("POST", "car/carResuceOrder/myOrderList", r -> ShellHandlers.authed(s, r, u -> {
            List<Map<String, Object>> own = new ArrayList<>();
            for (int i = rescues.size() - 1; i >= 0; i--) {
                if (reporters.get(rescues.get(i).get("resuceOrderNo")) == u) own.add(rescues.get(i));
            }
            int size = r.param("pageSize") == null ? Math.max(1, own.size()) : Integer.parseInt(r.param("pageSize"));
            int index = r.param("pageIndex") == null ? 1 : Math.max(1, Integer.parseInt(r.param("pageIndex")));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total", String.valueOf(own.size()));
            data.put("data", own.subList(Math.min(own.size(), (index - 1) * size), Math.min(own.size(), index * size)));
            return ok(data);
        }));

        b.on("POST", "car/carResuceOrder/appQueryOrderDetails", r -> ShellHandlers.authed(s, r, u -> {
            Map<String, Object> o = rescueOrder(rescues, reporters, r, u);
            return o == null ? fail("订单不存在") : ok(o);
        }));

        b.on("POST", "car/carResuceOrder/cancelOrder", r -> ShellHandlers.authed(s, r, u -> {
            Map<String, Object> o = rescueOrder(rescues, reporters, r, u);
            if (o == null) return fail("订单不存在");
            if (!"1".equals(o.get("rescueStatus"))) return fail("订单不可取消");
            o.put("rescueStatus", "8");
            return ok("订单已取消");
        }));

        b.on("POST", "car/carResuceOrder/complaint", r -> ShellHandlers.authed(s, r, u -> {
            Map<String, Object> o = rescueOrder(rescues, reporters, r, u);
            if (o == null) return fail("订单不存在");
            if (r.param("tickeyContent") == null || r.param("tickeyContent").trim().isEmpty()) return fail("请填写投诉内容");
            if (o.get("tickeyContent") != null) return fail("该订单已投诉");
            o.put("tickeyContent", r.param("tickeyContent"));
            o.put("tickeyDate", time.format(new Date()));
            o.put("flagComplaint", "1");
            return ok(null);
        }));

        b.on("POST", "car/carResuceOrder/queryComplaint", r -> ShellHandlers.authed(s, r, u -> {
            Map<String, Object> o = rescueOrder(rescues, reporters, r, u);
            if (o == null || o.get("tickeyContent") == null) return fail("暂无投诉");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("tickeyContent", o.get("tickeyContent"));
            m.put("tickeyDate", o.get("tickeyDate"));
            m.put("handleContent", null);
            m.put("handleDate", null);
            return ok(m);
        }));
    }

    private static Map<String, Object> rescueOrder(List<Map<String, Object>> rescues, Map<String, Store.User> reporters, Backend.Request r, Store.User u) {
        for (Map<String, Object> o : rescues) {
            if (o.get("resuceOrderNo").equals(r.param("resuceOrderNo")) && reporters.get(o.get("resuceOrderNo")) == u) return o;
        }
        return null;
    }

    /**
     * Car rental: a company's cars are listed with the days already taken in a month and the days
     * the staff member ended a trip in them; a rental takes a car for the days of its rows and is
     * refused when one of them is taken. A rental naming approvers waits for them (as a car
     * application does); one refused or withdrawn gives its days back.
     */
    static void rental(Backend b, Store s, List<Car> cars, List<Application> apps, List<Trip> trips, List<Map<String, Object>> messages, SimpleDateFormat time) {
        List<Map<String, Object>> rentals = new ArrayList<>();
        Map<String, Application> approvals = new LinkedHashMap<>();
        // 张三 rented 沪A10001 on the first of this month (a value chosen here): the home's car
        // record card, whose 更多 opens the rentals, shows only for a user with a rental this month.
        String first = new SimpleDateFormat("yyyy-MM-01", Locale.ROOT).format(new Date());
        JsonObject firstDay = new JsonObject();
        firstDay.addProperty("startTime", first + " 08:00:00");
        firstDay.addProperty("endTime", first + " 18:00:00");
        JsonArray firstDays = new JsonArray();
        firstDays.add(firstDay);
        Map<String, Object> seeded = new LinkedHashMap<>();
        seeded.put("id", "rent1");
        seeded.put("userId", s.users.get("13800000001").id);
        seeded.put("carInfoId", cars.get(0).id);
        seeded.put("carPurposeId", "c1-p1");
        seeded.put("carPurposeRemark", "");
        seeded.put("type", "1");
        seeded.put("detailList", firstDays);
        seeded.put("createTime", first + " 07:30:00");
        rentals.add(seeded);

        // Whether the staff member may apply for a car by day: his company rents cars ("SUCCESS"),
        // else none is to be had ("CAR_NOT_AVAIL").
        b.on("GET", "car/carservicecheck/checkCarUseRecordApplyV2", r -> {
            Store.Company company = staffCompany(s, r.param("employeeId"));
            if (company == null || !company.id.equals(r.param("companyId"))) return fail("员工不属于该企业");
            for (Car car : cars) if (car.companyId.equals(company.id)) return ok("SUCCESS");
            return ok("CAR_NOT_AVAIL");
        });

        // The home's car record card (用车记录, whose 更多 opens the rentals): this month's rental
        // applications of the staff member by state; an approved one waits for its expense claim.
        b.on("GET", "car/caruserecordapply/app/countCurrentMonthByAppStatus", r -> {
            Store.User user = staffUser(s, r.param("employeeId"));
            if (user == null) return fail("员工不存在");
            String month = new SimpleDateFormat("yyyy-MM", Locale.ROOT).format(new Date());
            int[] count = new int[5];
            for (Map<String, Object> rental : rentals) {
                Application a = approvals.get(rental.get("id"));
                if (user.id.equals(rental.get("userId")) && rental.get("invalid") == null && ((String) rental.get("createTime")).startsWith(month)) count[a == null ? 2 : Integer.parseInt(a.applyStatus)]++;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("total", count[1] + count[2] + count[3] + count[4]);
            m.put("approvalProcessingTotal", count[1]);
            m.put("approvalRefuseTotal", count[3]);
            m.put("expensePendingTotal", count[2]);
            m.put("expenseDoneTotal", 0);
            return ok(m);
        });

        // A company's services by code: every company rents its cars by day ("carRent"; a value chosen here).
        b.on("POST", "platform/platformService/pc/v1/queryServiceByCodeAndCstm", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            if ("carRent".equals(r.param("code")) && s.companies.containsKey(r.param("companyId"))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("code", "carRent");
                m.put("companyId", r.param("companyId"));
                list.add(m);
            }
            return ok(list);
        });

        // The month's rental bill of each car the staff member rented: days and the day price.
        b.on("GET", "rent/car/expense/predict/list", r -> {
            Store.User user = staffUser(s, r.param("employeeId"));
            if (user == null) return fail("员工不存在");
            String month = new SimpleDateFormat("yyyy-MM", Locale.ROOT).format(new Date());
            Map<String, Integer> days = new LinkedHashMap<>();
            for (Map<String, Object> rental : rentals) {
                if (!user.id.equals(rental.get("userId"))) continue;
                for (JsonElement row : (JsonArray) rental.get("detailList")) {
                    String d = text(row.getAsJsonObject(), "startTime");
                    if (d != null && d.startsWith(month)) days.merge((String) rental.get("carInfoId"), 1, Integer::sum);
                }
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<String, Integer> e : days.entrySet()) {
                for (Car car : cars) {
                    if (!car.id.equals(e.getKey())) continue;
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", car.id);
                    m.put("carNumber", car.carNumber);
                    m.put("rentType", "2");
                    m.put("rentPrice", "200.00");
                    m.put("approvedDays", String.valueOf(e.getValue()));
                    m.put("fixedExpense", String.format(Locale.ROOT, "%.2f", 200.0 * e.getValue()));
                    m.put("mileageExpense", "0.00");
                    m.put("totalExpense", String.format(Locale.ROOT, "%.2f", 200.0 * e.getValue()));
                    list.add(m);
                }
            }
            return ok(list);
        });

        // The rental partner's pages (addresses chosen here; the stand-in serves no such pages).
        b.on("GET", "rent/car/config/h5url", r -> {
            Map<String, Object> urls = new LinkedHashMap<>();
            urls.put("list", b.url() + "h5/rent/list");
            urls.put("apply", b.url() + "h5/rent/apply");
            urls.put("mix", b.url() + "h5/rent/mix");
            return ok(urls);
        });

        // A partner page's address, by its business and code, carrying the page's parameters (a JSON
        // object) as its query, so that the callers may append "&..." (the page itself is the host's).
        b.on("POST", "car/zturl/getThridUrl", r -> {
            String business = r.param("business");
            if (business == null || business.isEmpty()) return fail("业务类型不能为空");
            String code = r.param("code");
            StringBuilder url = new StringBuilder(b.url()).append("h5/zt/").append(business);
            if (code != null && !code.isEmpty()) url.append('/').append(code);
            url.append("?clientType=").append(r.param("clientType") == null ? "h5" : r.param("clientType"));
            String param = r.param("param");
            if (param != null && !param.isEmpty()) {
                for (Map.Entry<String, JsonElement> e : com.google.gson.JsonParser.parseString(param).getAsJsonObject().entrySet()) {
                    String value = e.getValue().isJsonNull() ? "" : e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString();
                    url.append('&').append(e.getKey()).append('=').append(java.net.URLEncoder.encode(value, "UTF-8"));
                }
            }
            return ok(url.toString());
        });

        b.on("GET", "car/caruserecordapply/listRouteCarWithApplyDateByEmpV2", r -> ShellHandlers.authed(s, r, u -> {
            Store.Company company = s.companies.get(r.param("companyId"));
            if (company == null || !u.companies.contains(company)) return fail("不属于该企业");
            // The screen sends the month's first and last day unpadded, e.g. 2027-3-1.
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
            Date from = r.param("startTime") == null ? null : day.parse(r.param("startTime"));
            Date to = r.param("endTime") == null ? null : day.parse(r.param("endTime"));
            List<Map<String, Object>> list = new ArrayList<>();
            String employee = staffId(u, company);
            for (Car car : cars) {
                if (!car.companyId.equals(company.id)) continue;
                List<String> used = new ArrayList<>();
                for (String d : taken(rentals, approvals, car.id)) {
                    Date at = day.parse(d);
                    if ((from == null || !at.before(from)) && (to == null || !at.after(to))) used.add(d);
                }
                // The days of the month the staff member ended a trip in this car (行程达标日期), the day's first trip each.
                List<Map<String, Object>> driven = new ArrayList<>();
                List<String> days = new ArrayList<>();
                for (Trip t : trips) {
                    if (!ENDED.equals(t.status) || !employee.equals(t.employeeId) || !car.id.equals(t.carInfoId) || t.startLocal == null || t.endLocal == null) continue;
                    Date at = day.parse(t.startTime);
                    if ((from != null && at.before(from)) || (to != null && at.after(to)) || days.contains(t.startTime.substring(0, 10))) continue;
                    days.add(t.startTime.substring(0, 10));
                    Map<String, Object> d = new LinkedHashMap<>();
                    d.put("id", t.id);
                    d.put("carInfoId", car.id);
                    d.put("employeeId", employee);
                    d.put("standardFlag", 1);
                    d.put("totalMileage", Double.parseDouble(t.runRoad()));
                    d.put("startTime", t.startTime.substring(0, 10));
                    d.put("endTime", t.endTime.substring(0, 10));
                    d.put("address", t.startAddress == null ? "" : t.startAddress);
                    d.put("lng", t.startLocal.split(",")[1]);
                    d.put("lat", t.startLocal.split(",")[0]);
                    d.put("endAddress", t.endAddress == null ? "" : t.endAddress);
                    d.put("endLng", t.endLocal.split(",")[1]);
                    d.put("endLat", t.endLocal.split(",")[0]);
                    driven.add(d);
                }
                Map<String, Object> m = car.row();
                m.put("applyType", "1");
                m.put("rentPrice", 200.0);
                m.put("vehicleConfigStatus", 1);
                m.put("usedApplyDate", used);
                m.put("detailList", driven);
                list.add(m);
            }
            return ok(list);
        }));

        b.on("POST", "car/caruserecordapply/applySubmit", r -> ShellHandlers.authed(s, r, u -> {
            Store.Company company = s.companies.get(r.param("companyId"));
            if (company == null || !u.companies.contains(company) || !staffId(u, company).equals(r.param("employeeId"))) return fail("员工不属于该企业");
            Car car = null;
            for (Car c : cars) if (c.id.equals(r.param("carInfoId")) && c.companyId.equals(company.id)) car = c;
            if (car == null) return fail("车辆不属于该企业");
            List<String> days = new ArrayList<>();
            JsonArray rows = r.json.has("detailList") && r.json.get("detailList").isJsonArray() ? r.json.getAsJsonArray("detailList") : new JsonArray();
            for (JsonElement row : rows) {
                String day = text(row.getAsJsonObject(), "startTime") != null ? text(row.getAsJsonObject(), "startTime") : r.param("startTime");
                if (day != null && day.length() >= 10 && !days.contains(day.substring(0, 10))) days.add(day.substring(0, 10));
            }
            if (days.isEmpty()) return fail("请选择用车日期");
            List<String> used = taken(rentals, approvals, car.id);
            for (String day : days) if (used.contains(day)) return fail("车辆" + day + "已被租用");
            // Approvers named: the rental waits for them (its days, whole, are the application's times).
            Application a = null;
            JsonObject flow = r.json.has("modelNodeVo") && r.json.get("modelNodeVo").isJsonObject() ? r.json.getAsJsonObject("modelNodeVo") : null;
            if (flow != null && flow.has("nodes") && flow.getAsJsonArray("nodes").size() > 0) {
                List<String> sorted = new ArrayList<>(days);
                java.util.Collections.sort(sorted);
                JsonObject body = r.json.deepCopy();
                body.addProperty("startTime", sorted.get(0) + " 00:00:00");
                body.addProperty("endTime", sorted.get(sorted.size() - 1) + " 23:59:59");
                JsonObject firstRow = rows.get(0).getAsJsonObject();
                if (text(firstRow, "address") != null) body.addProperty("expectStartAddress", text(firstRow, "address"));
                Object reply = submit(s, new Backend.Request(r.method, r.path, r.query, r.form, body, r.token), u, apps, cars, "startTime", "endTime", "modelNodeVo");
                if (!Boolean.TRUE.equals(((Map<?, ?>) reply).get("succ"))) return reply;
                a = apps.get(apps.size() - 1);
                a.rental = true;
                notify(reply, apps, messages, time);
            }
            Map<String, Object> rental = new LinkedHashMap<>();
            rental.put("id", "rent" + (rentals.size() + 1));
            rental.put("userId", u.id);
            rental.put("carInfoId", car.id);
            rental.put("carPurposeId", r.param("carPurposeId"));
            rental.put("carPurposeRemark", r.param("carPurposeRemark"));
            rental.put("type", r.param("type"));
            rental.put("detailList", rows);
            rental.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
            rentals.add(rental);
            if (a != null) approvals.put((String) rental.get("id"), a);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", rental.get("id"));
            return ok(m);
        }));

        // The user's rental applications, newest first, ten a page (a rental needs no approval: it is approved).
        b.on("POST", "car/caruserecordapply/app/pageApplyRecordsByUser", r -> ShellHandlers.authed(s, r, u -> rentalPage(s, u, cars, rentals, approvals, r, false)));
        // The rentals the user may claim expenses for.
        b.on("POST", "car/caruserecordapply/app/pageExpenseAllowRecords", r -> ShellHandlers.authed(s, r, u -> rentalPage(s, u, cars, rentals, approvals, r, true)));
        // The rentals the user may remove (编辑申请记录): those no longer under approval.
        b.on("POST", "car/caruserecordapply/app/pageRemoveAllowRecords", r -> ShellHandlers.authed(s, r, u -> rentalPage(s, u, cars, rentals, approvals, r, null)));
        // Removes the user's rentals of the comma-joined ids: they leave every list and free their days.
        b.on("POST", "car/caruserecordapply/invalidRecord", r -> ShellHandlers.authed(s, r, u -> {
            List<Map<String, Object>> chosen = new ArrayList<>();
            for (String id : String.valueOf(r.param("id")).split(",")) {
                Map<String, Object> found = null;
                for (Map<String, Object> rental : rentals) if (rental.get("id").equals(id) && u.id.equals(rental.get("userId")) && rental.get("invalid") == null) found = rental;
                Application a = found == null ? null : approvals.get(id);
                if (found == null || (a != null && "1".equals(a.applyStatus))) return fail("记录不可删除");
                chosen.add(found);
            }
            for (Map<String, Object> rental : chosen) rental.put("invalid", true);
            return ok(null);
        }));

        b.on("GET", "car/caruserecordapply/getSubmitVo", r -> ShellHandlers.authed(s, r, u -> {
            for (Map<String, Object> rental : rentals) {
                if (rental.get("id").equals(r.param("id")) && u.id.equals(rental.get("userId"))) return ok(rental);
            }
            return fail("申请不存在");
        }));
    }

    /** The days a car is rented for: those of its rentals not refused or withdrawn. */
    static List<String> taken(List<Map<String, Object>> rentals, Map<String, Application> approvals, String car) {
        List<String> days = new ArrayList<>();
        for (Map<String, Object> rental : rentals) {
            Application a = approvals.get(rental.get("id"));
            if (!car.equals(rental.get("carInfoId")) || rental.get("invalid") != null || (a != null && ("3".equals(a.applyStatus) || "4".equals(a.applyStatus)))) continue;
            for (JsonElement row : (JsonArray) rental.get("detailList")) {
                String d = text(row.getAsJsonObject(), "startTime");
                if (d != null && d.length() >= 10) days.add(d.substring(0, 10));
            }
        }
        return days;
    }

    /**
     * The GPS boxes: stand-in for the devices in the cars, whose reports (time, "lng,lat", km/h)
     * are a fixed log of one car (car1) on the day before. A car's trace in a time window is its reports there,
     * split into drives where they pause for more than ten minutes.
     */
    static final String BOXED_CAR = "car1";
    static final String[][] BOX_REPORTS = {
            {"08:00:00", "121.4453,31.2237", "0"}, {"08:05:00", "121.4560,31.2260", "38"},
            {"08:10:00", "121.4650,31.2290", "42"}, {"08:15:00", "121.4737,31.2304", "0"},
            {"17:30:00", "121.4737,31.2304", "0"}, {"17:40:00", "121.4600,31.2270", "35"},
            {"17:50:00", "121.4453,31.2237", "0"},
    };

    static void hardware(Backend b, Store s, List<Car> cars) {
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        // Each box's supervision slots (监管时间), by its assignment: days of the week and a time of day.
        Map<String, List<Map<String, Object>>> slots = new LinkedHashMap<>();
        // The boxes taken off their cars (解绑), by id.
        List<String> unbound = new ArrayList<>();

        // The boxes bound to the company's cars (硬件管理): in use ("2") since their last report.
        b.on("POST", "car/carHardInfo/app/queryMyBindHardware", r -> ShellHandlers.authed(s, r, u -> {
            Store.Company company = s.companies.get(r.param("companyId"));
            if (company == null || !u.companies.contains(company)) return fail("不属于该企业");
            String day = new SimpleDateFormat("yyyy-MM-dd ", Locale.ROOT).format(new Date(System.currentTimeMillis() - 86_400_000L));
            List<Map<String, Object>> boxes = new ArrayList<>();
            for (Car car : cars) {
                if (!car.companyId.equals(company.id) || !BOXED_CAR.equals(car.id) || unbound.contains("hard-" + car.id)) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", "hard-" + car.id);
                m.put("assignId", "assign-" + car.id);
                m.put("carInfoId", car.id);
                m.put("imei", "8620000" + car.id.replaceAll("\\D", ""));
                m.put("imeiStatus", "2");
                m.put("lastLocalTime", day + BOX_REPORTS[BOX_REPORTS.length - 1][0]);
                m.put("vehicleNo", car.carNumber);
                m.put("assignTimeEntityList", slots.computeIfAbsent("assign-" + car.id, k -> new ArrayList<>()));
                boxes.add(m);
            }
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("data", "1".equals(r.param("pageNum")) ? boxes : new ArrayList<>());
            return ok(page);
        }));

        // Adding (no id) or changing (id) a slot of a box of the user's company: at least one day, the end after
        // the start, at most five slots a box.
        Backend.Handler setSlot = r -> ShellHandlers.authed(s, r, u -> {
            Store.Company company = s.companies.get(r.param("companyId"));
            if (company == null || !u.companies.contains(company)) return fail("不属于该企业");
            List<Map<String, Object>> list = boxSlots(cars, slots, company, r.param("assignId"));
            if (list == null) return fail("硬件不存在");
            String cycle = r.param("superviseCycle"), begin = r.param("beginTime"), end = r.param("endTime");
            if (cycle == null || cycle.isEmpty()) return fail("请选择周期（至少一天）");
            if (begin == null || end == null || begin.compareTo(end) >= 0) return fail("结束时间必须晚于开始时间！");
            Map<String, Object> slot = null;
            for (Map<String, Object> m : list) if (m.get("id").equals(r.param("id"))) slot = m;
            if (r.param("id") != null && slot == null) return fail("时间段不存在");
            if (slot == null) {
                if (list.size() >= 5) return fail("最多只能设置5个时间段！");
                slot = new LinkedHashMap<>();
                slot.put("id", r.param("assignId") + "-" + (list.isEmpty() ? 1 : Integer.parseInt(String.valueOf(list.get(list.size() - 1).get("id")).replaceAll(".*-", "")) + 1));
                list.add(slot);
            }
            slot.put("beginTime", begin);
            slot.put("endTime", end);
            slot.put("superviseCycle", cycle);
            return ok(null);
        });
        // Taking a bound box of the user's company off its car.
        b.on("POST", "car/carHardAssign/app/appRelieveBind", r -> ShellHandlers.authed(s, r, u -> {
            Store.Company company = s.companies.get(r.param("companyId"));
            if (company == null || !u.companies.contains(company)) return fail("不属于该企业");
            for (Car car : cars) {
                if (car.companyId.equals(company.id) && BOXED_CAR.equals(car.id) && ("hard-" + car.id).equals(r.param("hardId")) && !unbound.contains(r.param("hardId"))) {
                    unbound.add(r.param("hardId"));
                    return ok("解绑成功");
                }
            }
            return fail("硬件不存在");
        }));
        b.on("POST", "car/carHardAssignTime/app/setUpSuperviseTime", setSlot);
        b.on("POST", "car/carHardAssignTime/app/updateUpSuperviseTime", setSlot);
        b.on("POST", "car/carHardAssignTime/app/delSuperviseTime", r -> ShellHandlers.authed(s, r, u -> {
            Store.Company company = s.companies.get(r.param("companyId"));
            if (company == null || !u.companies.contains(company)) return fail("不属于该企业");
            List<Map<String, Object>> list = boxSlots(cars, slots, company, r.param("assignId"));
            if (list == null || !list.removeIf(m -> m.get("id").equals(r.param("id")))) return fail("时间段不存在");
            return ok(null);
        }));

        b.on("GET", "car/carinfo/app/checkHardwareTrajectoryCarByEmployeeId", r -> {
            Store.Company company = staffCompany(s, r.param("employeeId"));
            if (company == null) return fail("员工不存在");
            boolean boxed = false;
            for (Car car : cars) boxed |= car.companyId.equals(company.id) && BOXED_CAR.equals(car.id);
            return ok(boxed);
        });

        b.on("GET", "car/carcoordinates/getTraceRouteByGps", r -> {
            Store.Company company = staffCompany(s, r.param("employeeId"));
            Car car = null;
            for (Car c : cars) if (c.id.equals(r.param("carId"))) car = c;
            if (company == null || car == null || !car.companyId.equals(company.id)) return fail("车辆不属于该企业");
            String from = r.param("startTime");
            String to = r.param("endTime");
            List<Map<String, Object>> drives = new ArrayList<>();
            List<Map<String, Object>> points = null;
            long last = 0;
            String day = new SimpleDateFormat("yyyy-MM-dd ", Locale.ROOT).format(new Date(System.currentTimeMillis() - 86_400_000L));
            for (String[] report : BOXED_CAR.equals(car.id) ? BOX_REPORTS : new String[0][]) {
                String reported = day + report[0];
                if ((from != null && reported.compareTo(from) < 0) || (to != null && reported.compareTo(to) > 0)) continue;
                long at = time.parse(reported).getTime();
                if (points == null || at - last > 10 * 60_000L) {
                    points = new ArrayList<>();
                    Map<String, Object> drive = new LinkedHashMap<>();
                    drive.put("sTime", reported);
                    drive.put("hardTrajectoryFlag", true);
                    drive.put("locationList", points);
                    drives.add(drive);
                }
                drives.get(drives.size() - 1).put("eTime", reported);
                Map<String, Object> p = new LinkedHashMap<>();
                p.put("localTime", reported);
                p.put("lon", Double.parseDouble(report[1].split(",")[0]));
                p.put("lat", Double.parseDouble(report[1].split(",")[1]));
                p.put("speed", report[2]);
                p.put("angle", "0");
                points.add(p);
                last = at;
            }
            return ok(drives);
        });
    }

    /** The supervision slots of the company's box with this assignment, or null. */
    static List<Map<String, Object>> boxSlots(List<Car> cars, Map<String, List<Map<String, Object>>> slots, Store.Company company, String assignId) {
        for (Car car : cars) {
            if (car.companyId.equals(company.id) && BOXED_CAR.equals(car.id) && ("assign-" + car.id).equals(assignId)) return slots.computeIfAbsent(assignId, k -> new ArrayList<>());
        }
        return null;
    }

    /** The great-circle distance in metres between two points given as "lng,lat". */
    static double metres(String a, String b) {
        String[] p = a.split(","), q = b.split(",");
        double lat1 = Math.toRadians(Double.parseDouble(p[1])), lat2 = Math.toRadians(Double.parseDouble(q[1]));
        double dLng = Math.toRadians(Double.parseDouble(q[0]) - Double.parseDouble(p[0]));
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6_371_000 * Math.asin(Math.sqrt(h));
    }

    /** An 18-character id card number whose last character is its check digit. */
    static boolean idCardValid(String id) {
        if (!id.matches("\\d{17}[0-9X]")) return false;
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * weights[i];
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    /** The user whose staff id (see staffId) this is, or null. */
    static Store.User staffUser(Store s, String staff) {
        for (Store.User u : s.users.values()) {
            for (Store.Company c : u.companies) {
                if (staffId(u, c).equals(staff)) return u;
            }
        }
        return null;
    }

    /** The text of a JSON member, or null. */
    static String text(JsonObject o, String name) {
        return o == null || !o.has(name) || o.get(name).isJsonNull() ? null : o.get(name).getAsString();
    }

    /** Whether time a comes before b: epoch milliseconds, or text such as "yyyy-MM-dd HH:mm". */
    static boolean before(String a, String b) {
        if (a.matches("\\d+") && b.matches("\\d+")) return Long.parseLong(a) < Long.parseLong(b);
        return a.compareTo(b) < 0;
    }

    /** One page (pageNum from 1, pageSize) of a list. */
    static <T> List<T> page(List<T> list, Backend.Request r) {
        int size = r.param("pageSize") == null ? Math.max(1, list.size()) : Integer.parseInt(r.param("pageSize"));
        int page = r.param("pageNum") == null ? 1 : Math.max(1, Integer.parseInt(r.param("pageNum")));
        return new ArrayList<>(list.subList(Math.min(list.size(), (page - 1) * size), Math.min(list.size(), page * size)));
    }

    private static Trip find(List<Trip> trips, String id) {
        for (Trip t : trips) {
            if (t.id.equals(id)) return t;
        }
        return null;
    }

    /** The user with this id. */
    static Store.User user(Store s, String id) {
        for (Store.User u : s.users.values()) {
            if (u.id.equals(id)) return u;
        }
        return null;
    }

    /** The company that a staff id (see staffId) belongs to, or null. */
    static Store.Company staffCompany(Store s, String staff) {
        for (Store.User u : s.users.values()) {
            for (Store.Company c : u.companies) {
                if (staffId(u, c).equals(staff)) return c;
            }
        }
        return null;
    }

    /** Whose addresses a call is about: the staff member, else the user. */
    private static String owner(Backend.Request r) {
        String employee = r.param("employeeId");
        return employee != null && !employee.isEmpty() ? employee : r.param("userId");
    }

    private static Place findPlace(List<Place> places, String place) {
        for (Place p : places) {
            if (p.place.equals(place)) return p;
        }
        return null;
    }
}
