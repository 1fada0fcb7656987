/*
 * Holds the main tab tables and opens the page for a tab path. The four tab arrays are parallel,
 * eight entries each, indexed by tab position. jump2Web sends the absolute URL at index 0 to an
 * external browser launch and gates "/timelycar" on login and company membership. It opens every
 * other path as a route in a fixed H5 package, with a tradeChannel flag added.
 */
package com.telneria.xtravel.view.main;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;

import com.obrenex.slcommon.login.util.LoginUtils;
import com.obrenex.slwebview.view.BrowserActivity;
import com.telneria.xtravel.R;

public class MainViewModel extends ViewModel {
    /**
     * Names, icons, paths and outer paths share positions, so a new entry goes into all four
     * arrays at the same index.
     */
    public static final String[] MAIN_TAB_NAMES = new String[]{"周边游", "机票", "酒店", "火车票", "用车", "抢火车票", "企业定制", "航班动态"};
    public static final int[] MAIN_TAB_ICONS = new int[]{R.mipmap.xtravel_trip, R.mipmap.xtravel_plane,
            R.mipmap.xtravel_hotel, R.mipmap.xtravel_train, R.mipmap.xtravel_car,
            R.mipmap.xtravel_train_ticket_grabbing, R.mipmap.xtravel_mice,
            R.mipmap.xtravel_flight_status};

    public static final int MAIN_TAB_MAX_SIZE = 5;

    public static final String[] MAIN_TAB_PATHS = new String[]{"http://www.yqbooking.com/m2c/?order_cust_id=YOUR_CUST_ID&user_id=YOUR_USER_ID", "/plane", "/hotel", "/train", "/timelycar", "/trainTicketGrabbing?model=2&status=0&key=0", "/addmiceorder", "/flightStatus"};

    /**
     * Differs from MAIN_TAB_PATHS only at indices 1 to 4, which use the Excessive variants of
     * those routes.
     */
    public static final String[] MAIN_TAB_OUTERS = new String[]{"http://www.yqbooking.com/m2c/?order_cust_id=YOUR_CUST_ID&user_id=YOUR_USER_ID", "/planeExcessive", "/hotelExcessive", "/trainExcessive", "/timelycarExcessive", "/trainTicketGrabbing?model=2&status=0&key=0", "/addmiceorder", "/flightStatus"};


    public void jump2Web(Context context, String path) {

        // A user counts as a company user when the company id for XCL is non-null.
        boolean isUserCompany = LoginUtils.getInstance().getUserCompanyId("XCL") != null;
        // A non-Activity context does nothing at all, because innerJump launches from an Activity.
        if (context instanceof Activity) {
            String separator = path.contains("?") ? "&" : "?";
            // For a non-company user "/hotel" becomes "/hotel?tradeChannel=0"; the switch below
            // still matches on the original path.
            String resultPath = isUserCompany ? (path + separator + "tradeChannel=1") : (path + separator + "tradeChannel=0");
            switch (path) {
                case "/timelycar":
                    // Login is checked before company membership, so a logged-out user never sees
                    // the company toast.
                    if (!LoginUtils.getInstance().checkLogin(context)) {
                        return;
                    }
                    if (!isUserCompany) {
                        Toast.makeText(context, "非企业用户暂不可使用此功能", Toast.LENGTH_LONG).show();
                        return;
                    }
                    innerJump((Activity) context, resultPath);
                    break;
                case "http://www.yqbooking.com/m2c/?order_cust_id=YOUR_CUST_ID&user_id=YOUR_USER_ID":
                    // The external URL opens unchanged, with no tradeChannel added.
                    outSideLink(context, path);
                    break;
                default:
                    innerJump((Activity) context, resultPath);
                    break;
            }
        }
    }

    private void outSideLink(Context context, String url) {
        if (isValidContext(context)) {
            BrowserActivity.launch(context, null, url);
        }
    }

    /**
     * Null is rejected, an Activity that is finishing or destroyed is rejected, and any other
     * context is accepted.
     */
    private boolean isValidContext(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !(activity.isDestroyed() || activity.isFinishing());
        }
        return true;
    }


    /**
     * Opens the route in the fixed H5 package with a white status bar, no title and title status
     * 1.
     */
    private void innerJump(Activity activity, String routeParams) {
        new BrowserActivity.Builder()
                .setStatusColor(android.R.color.white)
                .setTitle(null)
                .setTitleStatus(1)
                .setPackageName("com.telneria.h5.xxf.travel")
                .setRouteParams(routeParams)
                .setLoadType(1)
                .launch(activity);
    }
}
