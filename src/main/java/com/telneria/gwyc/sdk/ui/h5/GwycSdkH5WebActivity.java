/*
 * Hosts an H5 page in a bridge web view. initData reads the URL, four boolean flags and an
 * optional page-style object from the intent, sets up the title bar from that style, hands the web
 * view and flags to an AllH5Javascript instance, and then loads the URL. Back handling, activity
 * results and the EventBus approval event all share that AllH5Javascript instance, so initData
 * must run before any of them. Back first defers to the script helper, then to web history, and
 * only then closes with result code 666. The activity stays registered on EventBus from initData
 * until onDestroy.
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
import com.telneria.gwyc.sdk.entity.bean.ApproveUserBean;
import com.telneria.gwyc.sdk.entity.h5back.PlatformToCustomizeWebview;
import com.telneria.gwyc.sdk.entity.notice.NoticeEvent;
import com.telneria.gwyc.sdk.mvp.BaseMvpActivity;
import com.telneria.gwyc.sdk.mvp.IBasePresenter;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GwycSdkH5WebActivity extends BaseMvpActivity {

    /**
     * 需要载入的参数
     */
    public static final String PARAM_H5_URL = "h5_url";
    public static final String PARAM_IS_ADD_ZT = "is_add_zt";
    public static final String PARAM_IS_ADD_CAR = "is_add_car";
    public static final String PARAM_IS_ADD_FULI = "is_add_fuli";
    public static final String PARAM_IS_ADD_TU_HU = "is_add_tuhu";
    public static final String PARAM_DATA = "data";
    /**
     * Set as the activity result when back leaves the page. Inside onActivityResult the parameter
     * of the same name hides this field, but onBackPressed still sees 666.
     */
    public static final int resultCode = 666;
    @BindView(R2.id.webView)
    BridgeWebView webView;
    private String mUrl;
    private boolean isAddZT = false;
    private boolean isAddCar = false;
    private boolean isAddFuli = false;
    private boolean isAddTuHu = false;
    private AllH5Javascript allH5Javascript;
    private PlatformToCustomizeWebview platform;//自定义H5配置

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_h5_web;
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        // The guard keeps a repeated initData from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getTitlebarIvLeft().setVisibility(View.VISIBLE);
        if (intent != null) {
            mUrl = getIntent().getStringExtra(PARAM_H5_URL);
            isAddZT = intent.getBooleanExtra(PARAM_IS_ADD_ZT, false);
            isAddCar = intent.getBooleanExtra(PARAM_IS_ADD_CAR, false);
            isAddFuli = intent.getBooleanExtra(PARAM_IS_ADD_FULI, false);
            isAddTuHu = intent.getBooleanExtra(PARAM_IS_ADD_TU_HU, false);
            platform = (PlatformToCustomizeWebview) intent.getSerializableExtra(PARAM_DATA);
        }

        // Style 0 means no toolbar, and the status bar is tinted only when a colour string is set;
        // Color.parseColor throws on a string it cannot read. Style 2 keeps the toolbar but hides
        // its back icon, and any other style shows the configured title. With no style object the
        // toolbar is hidden.
        if (platform != null) {
            if (platform.getStyle() == 0) {
                hideToolBarLayout(true);
                if (!TextUtils.isEmpty(platform.getStatusColor())) {
                    setStatusBar(Color.parseColor(platform.getStatusColor()));
                }
            } else {
                if (platform.getStyle() == 2) {
                    getTitlebarIvLeft().setVisibility(View.GONE);
                }
                getTitlebarTvTitle().setText(platform.getTitle());
            }
        } else {
            hideToolBarLayout(true);
        }

        WebSettings settings = webView.getSettings();
        allH5Javascript = new AllH5Javascript();
        // The flags go in as isAddCar, isAddZT, isAddFuli, isAddTuHu, which is not the order they
        // were read in.
        allH5Javascript.init(webView, isAddCar, isAddZT, isAddFuli, isAddTuHu);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new BridgeWebViewClient(webView) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The page's own title is used only when no style object came in or its title is
                // empty, so a configured title is never replaced after load.
                if (platform == null || TextUtils.isEmpty(platform.getTitle())) {
                    getTitlebarTvTitle().setText(view.getTitle());
                }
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded to the script helper unchanged, whatever its request code.
        allH5Javascript.onActivityForResult(requestCode, resultCode, data);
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
    public void onBackPressed() {
        // While the helper reports a script-side back, callBack runs and the page stays open. For
        // example, a page with web history and a pending script back still gets callBack rather
        // than goBack.
        if (allH5Javascript.isJSBack()) {
            allH5Javascript.callBack();
        } else {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                setResult(resultCode);
                super.onBackPressed();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NoticeEvent.CloseAllH5 close) {
        if (!isFinishing()) finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ApproveUserBean bean) {
        if (bean != null) {
            // Approval beans reach the helper only on pages opened with the car flag; the null
            // check covers events that arrive before initData has built the helper.
            if (allH5Javascript != null && isAddCar) {
                allH5Javascript.onHtCallBack(bean);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void finish() {
        super.finish();
    }
}
