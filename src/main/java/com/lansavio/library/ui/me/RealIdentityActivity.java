/*
 * Acts as a pass-through: onCreate builds an H5 page description for the real-name verification
 * URL, launches the web view and finishes at once, so this activity never shows a layout of its
 * own.
 */
package com.lansavio.library.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lansavio.base.BaseApplication;
import com.lansavio.base.http.TicketBean;
import com.lansavio.library.constant.H5UrlConstant;
import com.lansavio.library.h5.ui.H5JSWebViewActivity;
import com.lansavio.library.h5.ui.bean.H5ModuleBean;

/** The user's identification, which the wallet's certification page does; this screen opens it. */
public class RealIdentityActivity extends AppCompatActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, RealIdentityActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TicketBean ticket = BaseApplication.getInstance().getTickerBean();
        H5ModuleBean bean = new H5ModuleBean();
        // The ticket string is appended directly to the base URL; with no ticket bean, the bare
        // URL is used.
        bean.setH5url(H5UrlConstant.getH5RealNameVerifyUrl() + (ticket == null ? "" : ticket.getTicket()));
        bean.setTitle("实名认证");
        bean.setShowTitleBar(true);
        H5JSWebViewActivity.start(this, bean);
        // Finishing right after launching keeps this screen off the back stack, so back from the
        // web page returns to the caller.
        finish();
    }
}
