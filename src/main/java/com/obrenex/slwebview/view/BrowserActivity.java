/*
 * Generic web page screen: the static launchers and Builder put options into Intent extras under
 * the KEY_ names, and initData reads them back with defaults. initView finds the DetailFragment
 * and registers the bridge handlers and the UI plugin on its web view, and loadData sets the title
 * bar, chooses the URL and loads it, using fields set by both earlier steps. The title can come
 * from the Intent, the app version name or the page itself, chosen by useCustomerTitle and
 * forceUseH5DefaultTitle. Back presses first go back inside the web content and close the screen
 * only when that does nothing.
 */
package com.obrenex.slwebview.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.obrenex.slui.ui.DataBindingActivity;
import com.obrenex.slui.ui.UIUtils;
import com.obrenex.slui.util.LoadingDialogUtils;
import com.obrenex.slui.view.TitleBar;
import com.obrenex.slutils.AppUtils;
import com.obrenex.slutils.FastClickUtil;
import com.obrenex.slutils.PixUtils;
import com.obrenex.slwebview.R;
import com.obrenex.slwebview.databinding.ActivityBrowserBinding;
import com.telneria.gdjsbridgeplugin.XclBridgePlugin;
import com.telneria.gdjsbridgeplugin.XclPluginBuilder;
import com.telneria.gdjsbridgeplugin.plugin.XclPlugin;
import com.telneria.gdjsbridgeplugin.plugin.inter.IUiPlugin;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.umeng.socialize.UMShareAPI;

/**
 * <pre>
 *     desc   : 通用webview
 * </pre>
 */

public class BrowserActivity extends DataBindingActivity {

    /**
     * The launchers and initData share these keys; changing one side alone drops that option
     * silently.
     */
    public static final String KEY_URL = "key_url";
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_LOAD_TYPE = "key_load_type";// 加载类型：0：普通h5；1：插件h5
    public static final String KEY_PACKAGE_NAME = "key_package_name";
    public static final String KEY_ROUTE_PARAMS = "key_route_params";
    public static final String KEY_TITLE_STATUS = "key_title_status";
    public static final String KEY_STATUS_COLOR = "key_status_color";
    public static final String KEY_FITS_SYSTEM_WINDOWS = "key_fits_system_windows";
    public static final String KEY_PACKAGE_NAME_AND_ROUTE_PARAMS = "key_package_name_and_route_params";
    public static final String KEY_USE_CUSTOMER_TITLE = "key_use_customer_title";//是否使用native传入的标题头信息,而不动态切换为web中的头信息
    public DetailFragment detailFragment;
    public String url;
    public String title;
    public int loadType;
    public String packageName;
    public String routeParams;
    public int titleStatus;// 0: 隐藏标题栏；默认1
    public int statusColor;
    public boolean fitsSystemWindows = true;//状态栏是否浮于页面顶部
    public String packageNameAndRouteParams;
    public boolean useCustomerTitle;

    /**
     * Filled once, when the class loads, with the app's versionName.
     */
    public static String h5DefaultTitle = AppUtils.getPackageInfo().versionName;

    //静态开关控制是否强制使用manifest中配置的网页标题
    public static boolean forceUseH5DefaultTitle = true;

    /**
     * When false, a back press that the web content does not handle leaves the screen open; the
     * loading dialog is still dismissed.
     */
    public boolean backPressEnabled = true;

    /**
     * 开启页面
     */
    public static void launch(Context context, String title, String url) {
        // Only the title and URL are set, so the other options fall back to initData defaults:
        // title bar shown, white status bar, fitsSystemWindows true.
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_URL, url);
        context.startActivity(intent);
    }

    /**
     * 启动插件H5页面
     */
    public static void launchByRoute(Context context, String title,
                                     String packageName, String routeParams) {
        // loadType 1 makes loadData build the URL from packageName and routeParams instead of
        // KEY_URL.
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_LOAD_TYPE, 1);
        intent.putExtra(KEY_PACKAGE_NAME, packageName);
        intent.putExtra(KEY_ROUTE_PARAMS, routeParams);
        context.startActivity(intent);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Integer getBindingLayoutId() {
        return R.layout.activity_browser;
    }

    @Override
    public void initData() {
        super.initData();
        //获取url数据
        url = getIntent().getStringExtra(KEY_URL);
        //获取标题
        title = getIntent().getStringExtra(KEY_TITLE);
        //获取加载页面类型
        loadType = getIntent().getIntExtra(KEY_LOAD_TYPE, 0);
        packageName = getIntent().getStringExtra(KEY_PACKAGE_NAME);
        routeParams = getIntent().getStringExtra(KEY_ROUTE_PARAMS);
        titleStatus = getIntent().getIntExtra(KEY_TITLE_STATUS, 1);
        // Default is opaque white when the launcher did not set a color.
        statusColor = getIntent().getIntExtra(KEY_STATUS_COLOR, 0xFFFFFFFF);
        fitsSystemWindows = getIntent().getBooleanExtra(KEY_FITS_SYSTEM_WINDOWS, true);
        packageNameAndRouteParams = getIntent().getStringExtra(KEY_PACKAGE_NAME_AND_ROUTE_PARAMS);
        useCustomerTitle = getIntent().getBooleanExtra(KEY_USE_CUSTOMER_TITLE, false);
    }

    @Override
    public void initView() {
        super.initView();
        // The cast expects the fg_web fragment in the layout to be a DetailFragment; the plugin
        // and handler set-up below both use its webView.
        detailFragment = (DetailFragment) getSupportFragmentManager().findFragmentById(R.id.fg_web);
        UIUtils.setStatusBarColor(this, statusColor);
        UIUtils.fitSystemBar(this);

        // Must run after detailFragment is found, because the plugin is injected into that
        // fragment's web view.
        initPlugin();

        // The raw JSON string from the page becomes the title as it is; the callback function is
        // never answered.
        detailFragment.webView.registerHandler("setNativeTitle", new BridgeHandler() {
            @Override
            public void handler(String json, CallBackFunction function) {
                //web中设置大标题
                BrowserActivity.this.setTitle(json);
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        ActivityBrowserBinding activityBrowserBinding = (ActivityBrowserBinding) getBinding();
        activityBrowserBinding.setTitleStyle(titleStatus);
        // Title order: useCustomerTitle uses the Intent title, or the version name if that title
        // is empty; otherwise forceUseH5DefaultTitle with a non-empty version name shows the
        // version name; only then is the Intent title used.
        if (useCustomerTitle) {
            activityBrowserBinding.setTitle(TextUtils.isEmpty(title) ? h5DefaultTitle : title);
        } else if (forceUseH5DefaultTitle && !TextUtils.isEmpty(h5DefaultTitle)) {
            activityBrowserBinding.setTitle(h5DefaultTitle);
        } else {
            activityBrowserBinding.setTitle(title);
        }
        activityBrowserBinding.getRoot().setFitsSystemWindows(fitsSystemWindows);
        activityBrowserBinding.setOnBackPressListener(new TitleBar.OnBackPressListener() {
            @Override
            public void onBackPress() {
                onBackPressed();
            }
        });
        activityBrowserBinding.setOnClosePressListener(new TitleBar.OnClosePressListener() {
            @Override
            public void onClosePress() {
                finish();
            }
        });
        // When the content draws under the status bar and the title bar is visible, a top padding
        // equal to the status bar height keeps the bar from sitting under it.
        if (!fitsSystemWindows && titleStatus > 0) {
            activityBrowserBinding.getRoot().setPadding(0, PixUtils.statusBarHeight(), 0, 0);
        }
        if (loadType == 1) {
            if (TextUtils.isEmpty(packageNameAndRouteParams)) {
                // A "#" is added only when missing: packageName "p" with routeParams "/home" or
                // "#/home" both give "p#/home"; routeParams must not be null on this path.
                url = packageName + (routeParams.startsWith("#") ? routeParams : "#" + routeParams);
            } else {
                url = packageNameAndRouteParams;
            }
        }
        detailFragment.loadUrl(url);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result goes to the UMeng share API first, then to the fragment, so both sharing and
        // web file choosers can see it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        detailFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Leaves the screen only when the fragment has no web history to go back to and
        // backPressEnabled is true.
        if (!detailFragment.goBack() && backPressEnabled) {
            super.onBackPressed();
        }
        //添加退回,关闭loading
        LoadingDialogUtils.getInstance().dismissDialog();
    }

    private void initPlugin() {
        // 初始化Plugin(以便web调用本地原生方法)
        XclPlugin xclPlugin = new XclPluginBuilder(this).setUiPlugin(new IUiPlugin() {
            @Override
            public void backPress() {
                onBackPressed();
            }

            @Override
            public void hideTopBar() {
                // Only the binding's title style changes here; the status bar padding worked out
                // in loadData stays as it was.
                titleStatus = 0;
                ((ActivityBrowserBinding) getBinding()).setTitleStyle(titleStatus);
            }

            @Override
            public void popWindow() {
                finish();
            }

            @Override
            public void pushWindow(String s, String title) {
                // Opens a new screen with only a title and URL, so it uses the defaults of
                // launch(), not the current screen's options.
                BrowserActivity.launch(BrowserActivity.this, title, s);
            }

            // The page's request is ignored; gesture back is left unchanged.
            @Override
            public void setGestureBack(boolean enable) {
            }

            @Override
            public void setTitle(String title) {
                // The title is always stored, but with useCustomerTitle the title shown from the
                // native side is kept; the String argument calls the setTitle(String) below, not
                // Activity.setTitle.
                BrowserActivity.this.title = title;
                if (!useCustomerTitle) BrowserActivity.this.setTitle(title);
            }
        }).build();
        // 注册Plugin(以便web调用本地原生方法)
        new XclBridgePlugin(xclPlugin, detailFragment.webView).inject();
    }

    /**
     * Overloads Activity.setTitle(CharSequence); a String argument picks this one, which updates
     * the data-bound title bar instead of the window title.
     */
    public void setTitle(String title) {
        ActivityBrowserBinding activityBrowserBinding = (ActivityBrowserBinding) getBinding();
        activityBrowserBinding.setTitle(title);
    }

    /**
     * Unlike initData, unset Builder fields default to titleStatus 0 and statusColor 0, and launch
     * always puts them into the Intent, so a Builder launch without setTitleStatus hides the title
     * bar.
     */
    public static class Builder {

        public String url;
        public String title;
        public boolean fitsSystemWindows = true;
        public int loadType;
        public String packageName;
        public String packageNameAndRouteParams;
        public String routeParams;
        public boolean useCustomerTitle;

        public Builder setTitleStatus(int titleStatus) {
            this.titleStatus = titleStatus;
            return this;
        }

        public int titleStatus;

        public Builder setStatusColor(int statusColor) {
            this.statusColor = statusColor;
            return this;
        }

        public int statusColor;

        public Builder setUseCustomerTitle(boolean useCustomerTitle) {
            this.useCustomerTitle = useCustomerTitle;
            return this;
        }

        public Builder setFitsSystemWindows(boolean fitsSystemWindows) {
            this.fitsSystemWindows = fitsSystemWindows;
            return this;
        }

        public Builder setPackageNameAndRouteParams(String packageNameAndRouteParams) {
            this.packageNameAndRouteParams = packageNameAndRouteParams;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setLoadType(int loadType) {
            this.loadType = loadType;
            return this;
        }

        public Builder setPackageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public Builder setRouteParams(String routeParams) {
            this.routeParams = routeParams;
            return this;
        }

        public void launch(Context context) {
            // Calls within FastClickUtil's interval for this class are dropped silently, so a
            // double tap opens one screen.
            if (FastClickUtil.isFastClick(BrowserActivity.class)) return;
            Intent intent = new Intent(context, BrowserActivity.class);
            intent.putExtra(KEY_TITLE, title);
            intent.putExtra(KEY_URL, url);
            intent.putExtra(KEY_LOAD_TYPE, loadType);
            intent.putExtra(KEY_TITLE_STATUS, titleStatus);
            intent.putExtra(KEY_STATUS_COLOR, statusColor);
            intent.putExtra(KEY_PACKAGE_NAME, packageName);
            intent.putExtra(KEY_ROUTE_PARAMS, routeParams);
            intent.putExtra(KEY_FITS_SYSTEM_WINDOWS, fitsSystemWindows);
            intent.putExtra(KEY_PACKAGE_NAME_AND_ROUTE_PARAMS, packageNameAndRouteParams);
            intent.putExtra(KEY_USE_CUSTOMER_TITLE, useCustomerTitle);
            context.startActivity(intent);
            // 跳转后添加取消切换动画方法
            Activity activity = UIUtils.scanForActivity(context);
            if (activity != null) {
                activity.overridePendingTransition(0, 0);
            }
        }
    }
}
