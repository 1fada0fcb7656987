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
 * The company-car trip calls: a trip is begun (or the running one returned), paused and ended,
 * and is kept with its times and places; the day's schedule and the unfinished-trip list show the
 * kept trips. Replies use the car service's envelope {code, succ, message, data}.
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

    static void register(Backend b) {
        List<Trip> trips = new ArrayList<>();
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
    }

    private static Trip find(List<Trip> trips, String id) {
        for (Trip t : trips) {
            if (t.id.equals(id)) return t;
        }
        return null;
    }
}
