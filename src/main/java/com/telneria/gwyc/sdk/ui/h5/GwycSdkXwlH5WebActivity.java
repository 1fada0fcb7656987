/*
 * Hosts an H5 page in the plugin-capable XwlBridgeWebView. initData reads the URL, three flags and
 * an optional style object from the intent, styles the title bar and forces the car flag on. It
 * then wires both an AllH5Javascript helper and a plugin callback into the web view and loads the
 * URL. Only one plugin handler acts: it parses a JSON page style and opens another customized H5
 * page with it. Activity results go to the web view itself, and back walks web history before
 * closing. The page stays on EventBus until onDestroy, so a close-all broadcast can finish it.
 */
package com.telneria.gwyc.sdk.ui.h5;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.BaseActivity;
import com.telneria.gwyc.sdk.entity.h5back.PlatformToCustomizeWebview;
import com.telneria.gwyc.sdk.entity.notice.NoticeEvent;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.platform.h5.pulgin.PlatformJSBridgePulginCallback;
import com.platform.h5.pulgin.ui.XwlBridgeWebView;
import com.tencent.smtt.sdk.WebSettings;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GwycSdkXwlH5WebActivity extends BaseActivity {

    /**
     * 需要载入的参数
     */
    public static final String PARAM_H5_URL = "h5_url";
    public static final String PARAM_IS_ADD_CAR = "is_add_car";
    public static final String PARAM_IS_ADD_FULI = "is_add_fuli";
    public static final String PARAM_IS_ADD_TU_HU = "is_add_tuhu";
    public static final String PARAM_DATA = "data";
    @BindView(R2.id.XwlBridgeWebView)
    XwlBridgeWebView webView;
    private String mUrl;
    private boolean isAddCar = false;
    private boolean isAddFuli = false;
    private boolean isAddTuHu = false;
    private PlatformToCustomizeWebview platform;//自定义H5配置
    private AllH5Javascript allH5Javascript;

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_xwlh5web;
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getTitlebarIvLeft().setVisibility(View.VISIBLE);
        if (intent != null) {
            mUrl = getIntent().getStringExtra(PARAM_H5_URL);
            isAddCar = intent.getBooleanExtra(PARAM_IS_ADD_CAR, false);
            isAddFuli = intent.getBooleanExtra(PARAM_IS_ADD_FULI, false);
            isAddTuHu = intent.getBooleanExtra(PARAM_IS_ADD_TU_HU, false);
            platform = (PlatformToCustomizeWebview) intent.getSerializableExtra(PARAM_DATA);
        }
        // Style 0 hides the toolbar and tints the status bar only when a colour string is set,
        // throwing if Color.parseColor cannot read it. Every other style shows the configured
        // title, and no style object hides the toolbar.
        if (platform != null) {
            if (platform.getStyle() == 0) {
                hideToolBarLayout(true);
                if (!TextUtils.isEmpty(platform.getStatusColor())) {
                    setStatusBar(Color.parseColor(platform.getStatusColor()));
                }
            } else {
                getTitlebarTvTitle().setText(platform.getTitle());
            }
        } else {
            hideToolBarLayout(true);
        }
        // the car bridge is always enabled on this page
        isAddCar =true;
        // The web view's own progress indicator is kept hidden on this page.
        webView.progressView.setVisibility(View.GONE);
        if (platform != null) {
            if (platform.getStyle() == 0) {
                hideToolBarLayout(true);
                if (!TextUtils.isEmpty(platform.getStatusColor())) {
                    setStatusBar(Color.parseColor(platform.getStatusColor()));
                }
            } else {
                getTitlebarTvTitle().setText(platform.getTitle());
            }
        } else {
            hideToolBarLayout(true);
        }

        WebSettings settings = webView.getSettings();

        allH5Javascript = new AllH5Javascript();
        // The isAddZT slot is always false here, and isAddCar is true after the override above,
        // whatever the intent carried.
        allH5Javascript.init(webView, isAddCar, false, isAddFuli, isAddTuHu);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Of the plugin handlers registered here, only the customized-webview one acts; the others
        // do nothing with the message or its callback.
        webView.initImpPulgin(new PlatformJSBridgePulginCallback() {
            @Override
            public void IPlatformTransmitMsg(String s, CallBackFunction callBackFunction) {}

            @Override
            public void ILocation(String s, CallBackFunction callBackFunction) {}

            @Override
            public void IEnterGroupChat(String s, CallBackFunction callBackFunction) {}

            @Override
            public void IPlatformToCustomizeWebview(String s, CallBackFunction callBackFunction) {

                // The message is parsed as JSON for a page style. A null or empty string makes
                // Gson return null, which goes to the launcher as is, while malformed JSON throws
                // JsonSyntaxException.
                PlatformToCustomizeWebview ztH5 = new Gson().fromJson(s, PlatformToCustomizeWebview.class);
                ActivityLauncher.viewZtH5WebActivity(webView.getContext(), ztH5);
            }

            @Override
            public void IChangeH5Title(String s, CallBackFunction callBackFunction) {

            }

            @Override
            public void IOnlineMeeting(String s, CallBackFunction callBackFunction) {

            }

            @Override
            public void IToPayCallback(String s, CallBackFunction callBackFunction) {

            }
        });

        loadUrl(mUrl);
    }

    @Override
    protected void configToolBar(View titlebarLayout, TextView titlebarTvTitle) {

    }

    private void loadUrl(String url) {
        webView.loadUrl(url);
    }

    /**
     * Unlike the other H5 page, there is no script-side back hook and no result code: web history
     * first, then the default back.
     */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void clickTitlebarIvLeft() {
        onBackPressed();
    }

    @Override
    public void clickTitlebarIvLeft_1() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the base class, results go to the web view, not to the AllH5Javascript helper.
        webView.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NoticeEvent.CloseAllH5 close) {
        if (!isFinishing()) finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
