package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for AMap's place search service (an outside service that can't be had), from a small
 * list of places kept here: input tips (the places whose name, address or district holds the
 * keyword, the nearest to the caller's point first), reverse geocoding (a point's address: the
 * nearest place's district and street, that place as its POI, and as its AOI within the radius), a place's
 * detail by the id its tips carry, and the distance from points to a point (as the crow flies, a
 * value chosen here), in the service's shape ({status, info, ...}).
 * The search SDK (com.amap.api:search 7.9.0) names its host itself and goes over HTTPS from
 * Android 9 on, so the runs ask this stand-in in its place (ShadowAmapSearch.kt, test side), at the
 * host's path under this server. The request's key is not checked.
 */
final class AmapSearch {

    static final String HOST = "restsdk.amap.com";

    private AmapSearch() {
    }

    /** name, street, district, adcode, longitude, latitude (GCJ-02), type (a value chosen here). */
    private static final String[][] PLACES = {
            {"人民广场", "人民大道", "上海市黄浦区", "310101", "121.475164", "31.228816", "风景名胜;公园广场;城市广场"},
            {"外滩", "中山东一路", "上海市黄浦区", "310101", "121.490317", "31.236753", "风景名胜;风景名胜;国家级景点"},
            {"静安寺", "南京西路1686号", "上海市静安区", "310106", "121.445477", "31.223834", "风景名胜;风景名胜相关;寺庙道观"},
            {"上海火车站", "秣陵路303号", "上海市静安区", "310106", "121.455708", "31.249574", "交通设施服务;火车站;火车站"},
            {"徐家汇", "肇嘉浜路1111号", "上海市徐汇区", "310104", "121.437591", "31.195397", "地名地址信息;热点地名;热点地名"},
            {"陆家嘴", "陆家嘴环路", "上海市浦东新区", "310115", "121.499740", "31.239703", "地名地址信息;热点地名;热点地名"},
            {"浦东国际机场", "启航路900号", "上海市浦东新区", "310115", "121.808603", "31.142363", "交通设施服务;机场相关;飞机场"},
            {"虹桥火车站", "申贵路1500号", "上海市闵行区", "310112", "121.320205", "31.194061", "交通设施服务;火车站;火车站"},
            {"虹桥国际机场", "虹桥路2550号", "上海市长宁区", "310105", "121.336319", "31.197875", "交通设施服务;机场相关;飞机场"},
            {"五角场", "淞沪路", "上海市杨浦区", "310110", "121.514240", "31.298765", "地名地址信息;热点地名;热点地名"},
    };

    static void register(Backend b) {
        b.on("POST", HOST + "/v3/geocode/regeo", AmapSearch::regeo);
        b.on("POST", HOST + "/v3/assistant/inputtips", r -> {
            String keyword = r.param("keywords") == null ? "" : r.param("keywords").trim();
            if (keyword.isEmpty()) return reply("0", "INVALID_PARAMS", new ArrayList<>());
            String location = r.param("location");
            double[] from = null;
            if (location != null && location.contains(",")) {
                String[] p = location.split(",");
                from = new double[]{Double.parseDouble(p[0]), Double.parseDouble(p[1])};
            }
            List<String[]> found = new ArrayList<>();
            for (String[] place : PLACES) {
                if (place[0].contains(keyword) || place[1].contains(keyword) || place[2].contains(keyword)) found.add(place);
            }
            if (from != null) {
                double[] f = from;
                found.sort((x, y) -> Double.compare(distance(x, f), distance(y, f)));
            }
            List<Map<String, Object>> tips = new ArrayList<>();
            for (String[] place : found) {
                Map<String, Object> tip = new LinkedHashMap<>();
                tip.put("id", "P" + place[3] + String.format("%03d", java.util.Arrays.asList(PLACES).indexOf(place)));
                tip.put("name", place[0]);
                tip.put("district", place[2]);
                tip.put("adcode", place[3]);
                tip.put("location", place[4] + "," + place[5]);
                tip.put("address", place[1]);
                tip.put("typecode", "");
                tips.add(tip);
            }
            return reply("1", "OK", tips);
        });
        b.on("POST", HOST + "/v3/place/detail", r -> {
            List<Map<String, Object>> pois = new ArrayList<>();
            for (int i = 0; i < PLACES.length; i++) {
                String[] place = PLACES[i];
                if (!("P" + place[3] + String.format("%03d", i)).equals(r.param("id"))) continue;
                Map<String, Object> poi = new LinkedHashMap<>();
                poi.put("id", r.param("id"));
                poi.put("name", place[0]);
                poi.put("type", place[6]);
                poi.put("address", place[1]);
                poi.put("location", place[4] + "," + place[5]);
                poi.put("pname", "上海市");
                poi.put("cityname", "上海市");
                poi.put("adname", place[2].substring(3));
                poi.put("adcode", place[3]);
                poi.put("citycode", "021");
                pois.add(poi);
            }
            Map<String, Object> m = reply("1", "OK", pois);
            m.remove("tips");
            m.put("pois", pois);
            return m;
        });
        b.on("POST", HOST + "/v3/distance", r -> {
            String[] to = String.valueOf(r.param("destination")).split(",");
            List<Map<String, Object>> results = new ArrayList<>();
            String[] origins = String.valueOf(r.param("origins")).split("\\|");
            for (int i = 0; i < origins.length; i++) {
                String[] from = origins[i].split(",");
                double lat1 = Math.toRadians(Double.parseDouble(from[1])), lat2 = Math.toRadians(Double.parseDouble(to[1]));
                double dLng = Math.toRadians(Double.parseDouble(to[0]) - Double.parseDouble(from[0]));
                double metres = 6371000 * Math.acos(Math.min(1, Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2) * Math.cos(dLng)));
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("origin_id", String.valueOf(i + 1));
                result.put("dest_id", "1");
                result.put("distance", String.valueOf(Math.round(metres)));
                results.add(result);
            }
            Map<String, Object> m = reply("1", "OK", results);
            m.remove("tips");
            m.put("results", results);
            return m;
        });
    }

    /** The address of a point: the nearest place's district and street, that place as its POI, and as its AOI within the radius. */
    private static Object regeo(Backend.Request r) {
        String[] p = String.valueOf(r.param("location")).split(",");
        if (p.length != 2) return reply("0", "INVALID_PARAMS", new ArrayList<>());
        double[] at = {Double.parseDouble(p[0]), Double.parseDouble(p[1])};
        String[] near = PLACES[0];
        for (String[] place : PLACES) if (distance(place, at) < distance(near, at)) near = place;
        double radius = r.param("radius") == null ? 1000 : Double.parseDouble(r.param("radius"));
        // The nearest place is the point's POI at any distance (a device finds one near), and its AOI within the radius.
        Map<String, Object> place = new LinkedHashMap<>();
        place.put("id", "P" + near[3] + String.format("%03d", java.util.Arrays.asList(PLACES).indexOf(near)));
        place.put("name", near[0]);
        place.put("location", near[4] + "," + near[5]);
        List<Map<String, Object>> aois = new ArrayList<>();
        if (Math.sqrt(distance(near, at)) * 111000 <= radius) aois.add(place);
        Map<String, Object> part = new LinkedHashMap<>();
        part.put("province", "上海市");
        part.put("city", "上海市");
        part.put("district", near[2].substring(3));
        part.put("adcode", near[3]);
        Map<String, Object> found = new LinkedHashMap<>();
        found.put("formatted_address", near[2] + near[1]);
        found.put("addressComponent", part);
        found.put("aois", aois);
        found.put("pois", java.util.Collections.singletonList(place));
        Map<String, Object> m = reply("1", "OK", new ArrayList<>());
        m.remove("count");
        m.remove("tips");
        m.put("regeocode", found);
        return m;
    }

    private static double distance(String[] place, double[] from) {
        double dx = Double.parseDouble(place[4]) - from[0];
        double dy = Double.parseDouble(place[5]) - from[1];
        return dx * dx + dy * dy;
    }

    private static Map<String, Object> reply(String status, String info, List<Map<String, Object>> tips) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("info", info);
        m.put("infocode", "1".equals(status) ? "10000" : "20000");
        m.put("count", String.valueOf(tips.size()));
        m.put("tips", tips);
        return m;
    }
}
