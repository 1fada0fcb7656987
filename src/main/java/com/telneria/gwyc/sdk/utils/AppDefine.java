package com.telneria.gwyc.sdk.utils;

import com.telneria.gwyc.sdk.entity.event.ChangeNaviAddress;

/**
 * Process-wide state shared between screens.
 */
public class AppDefine {

    /** A new destination chosen during navigation, consumed (set back to null) by the trip screen. */
    public static ChangeNaviAddress changeNaviAddress;

    /** Whether speech recognition is available; cleared when it fails. */
    public static boolean isSupportAsr = true;

    /** The car chosen for the current use. */
    public static class UseCar {
        public static String carId = "";
        public static String carNumber = "";
    }

    /** Business-trip switches and the route states of the trip screens. */
    public static class Bull {
        public static boolean businessTripSwitch;
        public static int BusinessTripFragment_RouteState;
        public static int TripPlanRequisitionActivity_RouteState;
    }

    public static class Cache {
        public static long lastSaveCurrentLocationTimeMillis;
    }
}
