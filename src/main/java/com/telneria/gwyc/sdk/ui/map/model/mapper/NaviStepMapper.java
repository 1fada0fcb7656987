/*
 * Builds the app's NaviStep from AMap navigation steps: length, time, the first link's road name,
 * the converted road links, and a turn type looked up by icon code. Turn types come from
 * SparseArray tables that instance initializers fill when the mapper is constructed.
 * baiduProMapTurnTypesMap is keyed by drawable resource ids resolved by reflection, so its keys
 * depend on what that class provides at runtime. The list overload converts each step in order.
 */
package com.telneria.gwyc.sdk.ui.map.model.mapper;

import android.util.SparseArray;

import com.amap.api.navi.model.AMapNaviStep;
import com.telneria.gwyc.sdk.ui.map.model.NaviStep;
import com.telneria.gwyc.sdk.ui.map.model.RoadLink;

import java.util.ArrayList;
import java.util.List;

public class NaviStepMapper {

    /**
     * Names of drawable fields that getBaiduProRoutePanIconResource looks up reflectively. Each
     * string must match a static field name exactly, or its lookup yields 0.
     */
    private static final String NSDK_MAP_ROUTE_TURN_BRANCH_LEFT = "NSDK_MAP_ROUTE_TURN_BRANCH_LEFT";
    private static final String NSDK_MAP_ROUTE_TURN_BRANCH_LEFT_STRAIGHT = "NSDK_MAP_ROUTE_TURN_BRANCH_LEFT_STRAIGHT";
    private static final String NSDK_MAP_ROUTE_TURN_FRONT = "NSDK_MAP_ROUTE_TURN_FRONT";
    private static final String NSDK_MAP_ROUTE_TURN_BRANCH_CENTER = "NSDK_MAP_ROUTE_TURN_BRANCH_CENTER";
    private static final String NSDK_MAP_ROUTE_TURN_BRANCH_RIGHT = "NSDK_MAP_ROUTE_TURN_BRANCH_RIGHT";
    private static final String NSDK_MAP_ROUTE_TURN_BRANCH_RIGHT_STRAIGHT = "NSDK_MAP_ROUTE_TURN_BRANCH_RIGHT_STRAIGHT";
    private static final String NSDK_MAP_ROUTE_TURN_BACK = "nsdk_map_route_turn_back";
    private static final String NSDK_MAP_ROUTE_TURN_LEFT_BACK = "NSDK_MAP_ROUTE_TURN_LEFT_BACK";
    private static final String NSDK_MAP_ROUTE_TURN_LEFT_FRONT = "NSDK_MAP_ROUTE_TURN_LEFT_FRONT";
    private static final String NSDK_MAP_ROUTE_TURN_LEFT_SIDE = "NSDK_MAP_ROUTE_TURN_LEFT_SIDE";
    private static final String NSDK_MAP_ROUTE_TURN_LEFT_SIDE_IC = "NSDK_MAP_ROUTE_TURN_LEFT_SIDE_IC";
    private static final String NSDK_MAP_ROUTE_TURN_LEFT_SIDE_MAIN = "NSDK_MAP_ROUTE_TURN_LEFT_SIDE_MAIN";
    private static final String NSDK_MAP_ROUTE_TURN_RIGHT_FRONT = "NSDK_MAP_ROUTE_TURN_RIGHT_FRONT";
    private static final String NSDK_MAP_ROUTE_TURN_RIGHT_SIDE = "NSDK_MAP_ROUTE_TURN_RIGHT_SIDE";
    private static final String NSDK_MAP_ROUTE_TURN_RIGHT_SIDE_IC = "NSDK_MAP_ROUTE_TURN_RIGHT_SIDE_IC";
    private static final String NSDK_MAP_ROUTE_TURN_RIGHT_SIDE_MAIN = "NSDK_MAP_ROUTE_TURN_RIGHT_SIDE_MAIN";
    private static final String NSDK_MAP_ROUTE_TURN_LEFT = "NSDK_MAP_ROUTE_TURN_LEFT";
    private static final String NSDK_MAP_ROUTE_TURN_UNDEFINE = "NSDK_MAP_ROUTE_TURN_UNDEFINE";
    private static final String NSDK_MAP_ROUTE_TURN_RING = "NSDK_MAP_ROUTE_TURN_RING";
    private static final String NSDK_MAP_ROUTE_TURN_RIGHT = "NSDK_MAP_ROUTE_TURN_RIGHT";
    private static final String NSDK_MAP_ROUTE_TURN_RING_OUT = "NSDK_MAP_ROUTE_TURN_RING_OUT";
    private static final String NSDK_MAP_ROUTE_TURN_RIGHT_BACK = "NSDK_MAP_ROUTE_TURN_RIGHT_BACK";

    /**
     * Collaborators and lookup tables are per-instance, so each new NaviStepMapper rebuilds all
     * three tables, reflective lookups included.
     */
    private LatLngMapper latLngMapper = new LatLngMapper();
    private RoadLinkMapper roadLinkMapper = new RoadLinkMapper();
    /**
     * Keyed by AMap icon type. get returns null for any code not listed.
     */
    private SparseArray<NaviStep.TurnType> aMapTurnTypesMap = new SparseArray<>();
    private SparseArray<NaviStep.TurnType> baiduMapTurnTypesMap;
    private SparseArray<NaviStep.TurnType> baiduProMapTurnTypesMap;

    {
        // Several codes share a turn type: 6 and 8 both give LEFT_TURN_AROUND, and 7 and 19 both
        // give U_TURN_RIGHT. Appending 19 before 7 is harmless, because SparseArray.append falls
        // back to an ordinary put when the key is not larger than the last one.
        aMapTurnTypesMap.append(2, NaviStep.TurnType.LEFT);
        aMapTurnTypesMap.append(3, NaviStep.TurnType.RIGHT);
        aMapTurnTypesMap.append(6, NaviStep.TurnType.LEFT_TURN_AROUND);
        aMapTurnTypesMap.append(8, NaviStep.TurnType.LEFT_TURN_AROUND);
        aMapTurnTypesMap.append(19, NaviStep.TurnType.U_TURN_RIGHT);
        aMapTurnTypesMap.append(7, NaviStep.TurnType.U_TURN_RIGHT);
        aMapTurnTypesMap.append(4, NaviStep.TurnType.LEFT_FRONT);
        aMapTurnTypesMap.append(5, NaviStep.TurnType.RIGHT_FRONT);
        aMapTurnTypesMap.append(9, NaviStep.TurnType.STRAIGHT);
        aMapTurnTypesMap.append(11, NaviStep.TurnType.ENTER_ROUNDABOUT);
        aMapTurnTypesMap.append(12, NaviStep.TurnType.OUT_ROUNDABOUT);
    }

    {
        // Maps a second set of integer codes onto the same TurnType values. For example, 1, 9, 10
        // and 13 all give STRAIGHT.
        baiduMapTurnTypesMap = new SparseArray<>();
        baiduMapTurnTypesMap.append(7, NaviStep.TurnType.LEFT);
        baiduMapTurnTypesMap.append(12, NaviStep.TurnType.LEFT);
        baiduMapTurnTypesMap.append(6, NaviStep.TurnType.LEFT_TURN_AROUND);
        baiduMapTurnTypesMap.append(3, NaviStep.TurnType.RIGHT);
        baiduMapTurnTypesMap.append(14, NaviStep.TurnType.RIGHT);
        baiduMapTurnTypesMap.append(5, NaviStep.TurnType.LEFT_TURN_AROUND);
        baiduMapTurnTypesMap.append(4, NaviStep.TurnType.U_TURN_RIGHT);
        baiduMapTurnTypesMap.append(8, NaviStep.TurnType.LEFT_FRONT);
        baiduMapTurnTypesMap.append(2, NaviStep.TurnType.RIGHT_FRONT);
        baiduMapTurnTypesMap.append(1, NaviStep.TurnType.STRAIGHT);
        baiduMapTurnTypesMap.append(9, NaviStep.TurnType.STRAIGHT);
        baiduMapTurnTypesMap.append(10, NaviStep.TurnType.STRAIGHT);
        baiduMapTurnTypesMap.append(13, NaviStep.TurnType.STRAIGHT);
    }

    {
        // Keys are resolved from resource names at construction time. Any name that fails to
        // resolve gives key 0, and later entries with the same key overwrite earlier ones, so
        // several failures collapse into one slot.
        baiduProMapTurnTypesMap = new SparseArray<>();
        baiduProMapTurnTypesMap.append(getBaiduProRoutePanIconResource(NSDK_MAP_ROUTE_TURN_LEFT), NaviStep.TurnType.LEFT); //左转
        baiduProMapTurnTypesMap.append(getBaiduProRoutePanIconResource(NSDK_MAP_ROUTE_TURN_BACK), NaviStep.TurnType.LEFT_TURN_AROUND); //掉头
        baiduProMapTurnTypesMap.append(getBaiduProRoutePanIconResource(NSDK_MAP_ROUTE_TURN_LEFT_BACK), NaviStep.TurnType.LEFT_TURN_AROUND); //左侧掉头
        baiduProMapTurnTypesMap.append(getBaiduProRoutePanIconResource(NSDK_MAP_ROUTE_TURN_RIGHT), NaviStep.TurnType.RIGHT); //右转
        baiduProMapTurnTypesMap.append(getBaiduProRoutePanIconResource(NSDK_MAP_ROUTE_TURN_RIGHT_BACK), NaviStep.TurnType.U_TURN_RIGHT); //右侧掉头
        baiduProMapTurnTypesMap.append(getBaiduProRoutePanIconResource(NSDK_MAP_ROUTE_TURN_LEFT_FRONT), NaviStep.TurnType.LEFT_FRONT); //左前方行驶
        baiduProMapTurnTypesMap.append(getBaiduProRoutePanIconResource(NSDK_MAP_ROUTE_TURN_LEFT_SIDE), NaviStep.TurnType.LEFT_FRONT);
        baiduProMapTurnTypesMap.append(getBaiduProRoutePanIconResource(NSDK_MAP_ROUTE_TURN_LEFT_SIDE_IC), NaviStep.TurnType.LEFT_FRONT);
        baiduProMapTurnTypesMap.append(getBaiduProRoutePanIconResource(NSDK_MAP_ROUTE_TURN_BRANCH_LEFT), NaviStep.TurnType.LEFT_FRONT);
        baiduProMapTurnTypesMap.append(getBaiduProRoutePanIconResource(NSDK_MAP_ROUTE_TURN_RIGHT_FRONT), NaviStep.TurnType.RIGHT_FRONT); //右前方行驶
        baiduProMapTurnTypesMap.append(getBaiduProRoutePanIconResource(NSDK_MAP_ROUTE_TURN_RIGHT_SIDE), NaviStep.TurnType.RIGHT_FRONT);
        baiduProMapTurnTypesMap.append(getBaiduProRoutePanIconResource(NSDK_MAP_ROUTE_TURN_RIGHT_SIDE_IC), NaviStep.TurnType.RIGHT_FRONT);
        baiduProMapTurnTypesMap.append(getBaiduProRoutePanIconResource(NSDK_MAP_ROUTE_TURN_BRANCH_RIGHT), NaviStep.TurnType.RIGHT_FRONT);
        baiduProMapTurnTypesMap.append(getBaiduProRoutePanIconResource(NSDK_MAP_ROUTE_TURN_BRANCH_LEFT_STRAIGHT), NaviStep.TurnType.STRAIGHT); //向左前方行驶
        baiduProMapTurnTypesMap.append(getBaiduProRoutePanIconResource(NSDK_MAP_ROUTE_TURN_BRANCH_CENTER), NaviStep.TurnType.STRAIGHT); //向中间行驶
        baiduProMapTurnTypesMap.append(getBaiduProRoutePanIconResource(NSDK_MAP_ROUTE_TURN_BRANCH_RIGHT_STRAIGHT), NaviStep.TurnType.STRAIGHT); //向右前方行驶
        baiduProMapTurnTypesMap.append(getBaiduProRoutePanIconResource(NSDK_MAP_ROUTE_TURN_FRONT), NaviStep.TurnType.STRAIGHT); //直行
        baiduProMapTurnTypesMap.append(getBaiduProRoutePanIconResource(NSDK_MAP_ROUTE_TURN_LEFT_SIDE_MAIN), NaviStep.TurnType.STRAIGHT);
        baiduProMapTurnTypesMap.append(getBaiduProRoutePanIconResource(NSDK_MAP_ROUTE_TURN_RIGHT_SIDE_MAIN), NaviStep.TurnType.STRAIGHT);
        baiduProMapTurnTypesMap.append(getBaiduProRoutePanIconResource(NSDK_MAP_ROUTE_TURN_UNDEFINE), NaviStep.TurnType.STRAIGHT);
        baiduProMapTurnTypesMap.append(getBaiduProRoutePanIconResource(NSDK_MAP_ROUTE_TURN_RING), NaviStep.TurnType.ENTER_ROUNDABOUT);//进入环岛
        baiduProMapTurnTypesMap.append(getBaiduProRoutePanIconResource(NSDK_MAP_ROUTE_TURN_RING_OUT), NaviStep.TurnType.OUT_ROUNDABOUT);//离开环岛
        // Runs last, so key 0, the lookup's failure value, ends up holding null rather than
        // whichever turn type was written there most recently.
        baiduProMapTurnTypesMap.put(0, null); //无效方向标
    }

    /**
     * Reads the static int field of that name from com.baidu.navisdk.R$drawable via reflection.
     * get(null) works because the field is static.
     */
    private int getBaiduProRoutePanIconResource(String resourceName) {
        try {
            Class<?> drawableClass = Class.forName("com.baidu.navisdk.R$drawable");
            Object id = drawableClass.getField(resourceName).get(null);
            return (Integer) id;
        } catch (ClassNotFoundException | NoSuchFieldException | IllegalAccessException e) {
            // Returns 0 when the class is not on the classpath or the field is missing or
            // inaccessible, so the mapper still constructs without that SDK.
            return 0;
        }
    }

    /**
     * aStep must be non-null. Length and time are copied as they are.
     */
    public NaviStep convertFromAMap(AMapNaviStep aStep) {
        NaviStep r = new NaviStep();
        r.setLength(aStep.getLength());
        r.setTime(aStep.getTime());
        // The road name comes from the first link only. With no links the name is left unset.
        if (aStep.getLinks() != null && aStep.getLinks().size() > 0) {
            String roadName = aStep.getLinks().get(0).getRoadName();
            r.setRoadName(roadName);
        }
        // Called even when getLinks() returns null or an empty list. What comes back in that case
        // is decided by RoadLinkMapper.
        List<RoadLink> links = roadLinkMapper.convertFromAMapList(aStep.getLinks());
        r.setRoadLinks(links);
        // Unlisted icon types give a null turn type. For example, icon 9 gives STRAIGHT but icon 1
        // gives null.
        r.setTurnType(aMapTurnTypesMap.get(aStep.getIconType()));
        return r;
    }

    /**
     * Keeps input order and converts every element. A null list gives an empty list, and elements
     * must be non-null.
     */
    public List<NaviStep> convertFromAMap(List<AMapNaviStep> steps) {
        List<NaviStep> r = new ArrayList<>();
        if (steps != null)
            for (AMapNaviStep s : steps) {
                r.add(convertFromAMap(s));
            }
        return r;
    }
}
