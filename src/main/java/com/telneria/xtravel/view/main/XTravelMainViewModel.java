/*
 * Opens travel web pages for a tab path. jump2Web chooses between a gated route, an external
 * browser launch and a plain route in a fixed H5 package. outSideLink and innerJump are also
 * public, so they can be called directly: outSideLink checks the context first, while innerJump
 * launches without any check.
 */
package com.telneria.xtravel.view.main;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;

import com.obrenex.slcommon.login.util.LoginUtils;
import com.obrenex.slwebview.view.BrowserActivity;

public class XTravelMainViewModel extends ViewModel {


    /**
     * A non-Activity context does nothing. "/timelycar" needs login and a company user, the
     * absolute URL opens unchanged, and other paths get "tradeChannel=1" or "tradeChannel=0" after
     * "?", or after "&" when the path already has a query.
     */
    public void jump2Web(Context context,String path) {

        boolean isUserCompany = LoginUtils.getInstance().getUserCompanyId("XCL") != null;
        if (context instanceof Activity) {
            String separator = path.contains("?") ? "&" : "?";
            // The switch below matches on the raw path, so resultPath is used only by the
            // innerJump calls.
            String resultPath = isUserCompany ? (path + separator + "tradeChannel=1") : (path + separator + "tradeChannel=0");
            switch (path) {
                case "/timelycar":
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
                    outSideLink(context, path);
                    break;
                default:
                    innerJump((Activity) context, resultPath);
                    break;
            }
        }
    }

    /**
     * The URL opens only when isValidContext accepts the context; otherwise the call is silently
     * skipped.
     */
    public void outSideLink(Context context, String url) {
        if (isValidContext(context)) {
            BrowserActivity.launch(context, null, url);
        }
    }

    /**
     * A null context or a finishing or destroyed Activity is rejected; any other non-null context
     * passes.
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
     * No context check is made here; the route loads with load type 1 in the fixed package, with a
     * white status bar and no title.
     */
    public void innerJump(Activity activity, String routeParams) {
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
