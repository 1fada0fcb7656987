/*
 * Hosts a bridged web view that loads the page path passed in the launch intent, shows an optional
 * title, and closes when the page calls the "approvalRnBack" handler or the back arrow is tapped.
 * onCreate locks portrait, inflates the layout, styles the status bar, wires the views through
 * initialize, and then registers the activity with CircleManager. Activity results are forwarded
 * to the web view so its plugins can receive them. Back presses walk the page history before
 * finishing, and the web view is destroyed together with the activity.
 */
package com.telneria.circle.approval;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telneria.circle.CircleManager;
import com.telneria.circle.R;
import com.telneria.circle.utils.StatusBarUtils;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.platform.h5.pulgin.PlatformJSBridgePulginCallback;
import com.platform.h5.pulgin.ui.XwlBridgeWebView;

public class ApprovalWebViewActivity extends ApprovalBaseActivity implements PermissionAwareActivity, DefaultHardwareBackBtnHandler {

    public static final int         XGZ_CAMERA_RESULT_CODE   = 0x940;



    private Context                 context;


    private String                  mTitle;


    private TextView                titleTv;

    private String                  address                    = "";


    private XwlBridgeWebView        mWebView;


    private double                  latitude                   = 23.141458;
    private double                  longitude                  = 113.376034;

    private String                  ticket                     = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.home_activity_officeseal);

        StatusBarUtils.setColorNoTranslucent(this, ContextCompat.getColor(this, R.color.rn_bg_gray_normal));
        StatusBarUtils.setLightMode(this);

        // This has to follow setContentView, because initialize looks up its views with
        // findViewById, which needs the inflated layout.
        initialize(savedInstanceState);

        CircleManager.setOtherActivity(this);
    }

    private void initialize(Bundle savedInstanceState) {

        titleTv = findViewById(R.id.title_tv);
        ImageView back_iv = findViewById(R.id.back_iv);
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mWebView = findViewById(R.id.xwlBridgeWebView);

        // A missing path leaves the web view blank, since loadUrl is skipped further down. A
        // missing or empty title keeps the text the layout already gives title_tv.
        String path = getIntent().getStringExtra("path");
        String title = getIntent().getStringExtra("title");

        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }

        // The handler is registered before loadUrl runs, so it is in place by the time the page
        // loads and calls it. The data sent by the page is only logged, and the activity finishes
        // whatever it contains.
        mWebView.registerHandler("approvalRnBack", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {

                Log.e("approval web view back", ".............................."+data);

                finish();

            }
        });
        // Every plugin callback here has an empty body, so these bridge calls from the page do
        // nothing and their CallBackFunction is never invoked.
        mWebView.initImpPulgin(new PlatformJSBridgePulginCallback() {
            @Override
            public void ILocation(String data, CallBackFunction function) {

            }

            @Override
            public void IChangeH5Title(String data, CallBackFunction function) {

            }

            @Override
            public void IToPayCallback(String data, CallBackFunction function) {

            }

            @Override
            public void IOnlineMeeting(String data, CallBackFunction function) {

            }

            @Override
            public void IEnterGroupChat(String data, CallBackFunction function) {

            }

            @Override
            public void IPlatformToCustomizeWebview(String data, CallBackFunction function) {

            }

            @Override
            public void IPlatformTransmitMsg(String data, CallBackFunction function) {

            }
        });

        if (path != null) {
            mWebView.loadUrl(path);
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results for every request code are passed to the web view, so its plugins can finish
        // file-picker or camera flows that they started.
        mWebView.onActivityResult(requestCode, resultCode, data);

    }


    @Override
    public void onBackPressed() {
        // With history, this behaves like a browser back; only on the first page does back close
        // the screen.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // This runs after super.onDestroy, so the web view is released on every path that destroys
        // the activity, whether through finish or the system.
        mWebView.destroy();

    }


    @Override
    protected void onStop() {
        super.onStop();

    }


}
