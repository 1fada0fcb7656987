package com.telneria.util;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.Toast;

/**
 * Refuses a clock-in while the device reports a position from a mock location provider.
 */
public class MockLocationCheckUtil {

    /** True when no enabled provider's last position is a mocked one; otherwise says so and returns false. */
    public static boolean check(Activity activity) {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return true;
        }
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && location.isFromMockProvider()) {
                    Toast.makeText(activity, "检测到模拟定位，请关闭后再打卡", Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
        } catch (SecurityException e) {
            return true;
        }
        return true;
    }
}
