package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The company-car calls: a ticket of the app's getTicket is exchanged for a token (and the car
 * user gets tickets for the other services), and the user's
 * companies (one of them the login company) come with their staff ids, and each company's car
 * settings (how trips and car use are applied for); a trip is begun (or the running one returned), paused and ended, and is
 * kept with its times and places; the day's schedule and the unfinished-trip list show the kept
 * trips. Each company of a user has its cars, of which a driver picks the one in use; each staff
 * member keeps home, company and common addresses, and the ends of their trips are offered as
 * recommended ones; cooperating fuel stations are found near a point, by grade, nearest or
 * cheapest first. An ended trip leaves the driver a
 * message, which is listed and marked read. Links that a scanned code may open are listed when
 * switched on. Replies use the car service's envelope {code, succ, message, data}.
 */
final class GwycHandlers {

    private GwycHandlers() {
    }

    static final String RUNNING = "1";
    static final String PAUSED = "2";
    static final String ENDED = "3";

    /** One trip. */
    static final class Trip {
        final String id;
        final String employeeId;
        final String companyId;
        final String startTime;
        final String expectEndAddress;
        final String expectEndLocal;
        String status = RUNNING;
        String endTime;
        String endAddress;
        String endLocal;
        int segments = 1;

        Trip(String id, Backend.Request r, String now) {
            this.id = id;
            employeeId = r.param("employeeId");
            companyId = r.param("companyId");
            startTime = now;
            JsonObject first = firstAddress(r);
            expectEndAddress = first == null ? null : first.get("address").getAsString();
            expectEndLocal = first == null || !first.has("local") ? null : first.get("local").getAsString();
        }

        private static JsonObject firstAddress(Backend.Request r) {
            if (r.json == null || !r.json.has("expectEndAddressList")) return null;
            JsonArray list = r.json.getAsJsonArray("expectEndAddressList");
            return list.size() == 0 ? null : list.get(0).getAsJsonObject();
        }

        Map<String, Object> route() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id);
            m.put("routeStatus", status);
            m.put("startTime", startTime);
            m.put("endTime", endTime);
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

        Station(String id, String name, String address, double lng, double lat, String p92, String p95) {
            this.id = id;
            this.name = name;
            this.address = address;
            this.lng = lng;
            this.lat = lat;
            prices.put("92#", p92);
            prices.put("95#", p95);
        }

        /** Metres from a point, on a sphere of the earth's radius. */
        double metresFrom(double fromLng, double fromLat) {
            double dLat = Math.toRadians(lat - fromLat);
            double dLng = Math.toRadians(lng - fromLng);
            double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                    + Math.cos(Math.toRadians(fromLat)) * Math.cos(Math.toRadians(lat)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
            return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        }
    }

    /** The fuel screen's choices (dictionary types 8100 sort, 8300 grade, 8600 distance in km). */
    static final String[][] OIL_SCREENS = {
            {"8100", "1", "距离最近"}, {"8100", "2", "价格最低"},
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
        List<Station> stations = new ArrayList<>();
        stations.add(new Station("st1", "人民广场加油站", "黄浦区西藏中路1号", 121.4737, 31.2304, "7.60", "8.10"));
        stations.add(new Station("st2", "静安寺加油站", "静安区华山路2号", 121.4453, 31.2237, "7.55", "8.05"));
        stations.add(new Station("st3", "浦东机场加油站", "浦东新区机场大道3号", 121.8050, 31.1443, "7.40", "7.95"));
        int[] nextId = {1};
        List<Map<String, Object>> messages = new ArrayList<>();
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        b.on("POST", "car/carroute/beginRoute", r -> {
            if (r.param("employeeId") == null) return fail("缺少员工");
            Trip trip = null;
            for (Trip t : trips) {
                if (t.employeeId.equals(r.param("employeeId")) && !ENDED.equals(t.status)) trip = t;
            }
            if (trip != null && !"1".equals(r.param("returnRunningRouteFlag"))) return fail("已有进行中的行程");
            if (trip == null) {
                trip = new Trip(String.valueOf(trips.size() + 1), r, time.format(new Date()));
                trips.add(trip);
            } else if (PAUSED.equals(trip.status)) {
                trip.status = RUNNING;
                trip.segments++;
            }
            Map<String, Object> begun = new LinkedHashMap<>();
            begun.put("routeId", trip.id);
            begun.put("routeSubId", trip.id + "-" + trip.segments);
            begun.put("tid", trip.id);
            begun.put("trid", trip.id + "-" + trip.segments);
            return ok(begun);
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

        b.on("POST", "car/carroute/endRouteAndGetDetail", r -> {
            Trip trip = find(trips, r.param("routeId"));
            if (trip == null || ENDED.equals(trip.status)) return fail("行程不存在或已结束");
            trip.status = ENDED;
            trip.endTime = time.format(new Date());
            trip.endAddress = r.param("endAddress");
            trip.endLocal = r.param("endLocal");
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("runRoad", trip.expectEndAddress);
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

        b.on("GET", "car/carroute/getUnFinishedRoute", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Trip t : trips) {
                if (!ENDED.equals(t.status) && (r.param("companyId") == null || r.param("companyId").equals(t.companyId))) {
                    list.add(t.route());
                }
            }
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("data", list);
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
            if ("2".equals(r.param("stationSort")) && grade != null) {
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
                m.put("channelType", "GH");
                List<Map<String, Object>> price = new ArrayList<>();
                for (Map.Entry<String, String> p : st.prices.entrySet()) {
                    Map<String, Object> pm = new LinkedHashMap<>();
                    pm.put("oilQuality", p.getKey());
                    pm.put("oilPrice", p.getValue());
                    price.add(pm);
                }
                m.put("price", price);
                list.add(m);
            }
            return ok(list);
        });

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
            config.put("app_route_rank_display", "1");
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
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", a.id);
            return ok(m);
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
