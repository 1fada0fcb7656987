/*
 * A bridge WebView built on the Tencent X5 SDK types that applies one fixed settings profile from
 * each of its three constructors. After setup it offers image-load switching, cache clearing,
 * loading an HTML file as page data, and scroll deltas reported to one optional listener.
 */
package com.obrenex.slwebview.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.obrenex.slutils.FileUtils;
import com.obrenex.slutils.LogUtils;
import com.platform.h5.pulgin.ui.XwlBridgeWebView;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebSettings;

import java.io.File;

public class BaseWebView extends XwlBridgeWebView {

    public WebSettings settings;

    public OnScrollChangedCallback scrollCallback;

    public BaseWebView(Context context) {
        super(context);
        init(context);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Every constructor calls this right after super, so settings is never null once construction
     * is done; enableImageLoading depends on that.
     */
    public void init(Context context) {
        setHorizontalScrollBarEnabled(false);//禁止横向滚动
        setVerticalScrollBarEnabled(false);//禁止纵向滚动

        settings = getSettings();
        // JS交互
        settings.setJavaScriptEnabled(true);
        // 允许访问文件
        settings.setAllowFileAccess(true);
        // 开启定位
        settings.setGeolocationEnabled(true);
        // 使页面自适应手机屏幕，自适应屏幕大小显示
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // 设置允许js弹窗
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 优先加载可视页面
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 开启DOM缓存
        settings.setDomStorageEnabled(true);
        // 开启数据库缓存
        settings.setDatabaseEnabled(true);
        // 开启AppCache存储机制
        settings.setAppCacheEnabled(true);
        // 设置AppCache存储路径
        String appCacheDir = context.getDir("web_cache", Context.MODE_PRIVATE).getPath();
        // getDir creates the private "web_cache" folder if it is missing, so the cache path always
        // points to an existing folder.
        settings.setAppCachePath(appCacheDir);
        // 设置默认编码
        settings.setDefaultTextEncodingName("UTF-8");
        // UA追加
        String ua2Append = ",BND-APP";
        // Removes each "QQBrowser" token (replaceAll reads it as a regex, here a plain literal)
        // and then appends ",BND-APP", so pages can detect this app from the UA.
        String ua = settings.getUserAgentString().replaceAll("QQBrowser", "");
        settings.setUserAgentString(ua.concat(ua2Append));
        LogUtils.e("cys", "UserAgent:" + settings.getUserAgentString());
        settings.setAllowUniversalAccessFromFileURLs(true);

        setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // 设置整个页面的字体大小
        settings.setTextZoom(100);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
        }

        // 开启内容缓存
        if (getSettingsExtension() != null) getSettingsExtension().setContentCacheEnable(true);
        // Both extension getters may return null, so each is checked before the scrollbar or cache
        // extras are set.
        if (getX5WebViewExtension() != null) {
            getX5WebViewExtension().setVerticalTrackDrawable(null);
            getX5WebViewExtension().setVerticalScrollBarEnabled(false);
        }
        //混合内容只允许图片等被动内容，禁止不安全的脚本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // This calls the android.webkit constant while the settings object is the Tencent one.
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    /**
     * @param enable 是否记载视图颗粒中的图像资源
     */
    public void enableImageLoading(boolean enable) {
        // Turning on only writes when the setting is off; turning off always writes.
        if (enable) {
            if (!settings.getLoadsImagesAutomatically()) {
                settings.setLoadsImagesAutomatically(true);
            }
        } else {
            settings.setLoadsImagesAutomatically(false);
        }
    }

    /**
     * 删除所有缓存
     */
    public void deleteAllCache() {
        QbSdk.clearAllWebViewCache(getContext(), true);
    }

    public void loadDataWithBaseURL(File jsFile) {
        // The file's own path becomes the base URL, so relative links and scripts inside the HTML
        // resolve next to the file.
        if (jsFile == null) return;
        loadDataWithBaseURL("file://" + jsFile.getAbsolutePath(), FileUtils.readText(jsFile), "text/html", "UTF-8", null);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        OnScrollChangedCallback callback = this.scrollCallback;
        if (callback != null) {
            // Sends the change since the previous position, not absolute values: t=300, oldt=250
            // gives dy=50, and scrolling back up gives negative values.
            callback.onScroll(l - oldl, t - oldt);
        }
    }

    public void setOnScrollChangedCallBack(OnScrollChangedCallback scrollCallback) {
        // Only one listener is kept; each call replaces the previous one, and null removes it.
        this.scrollCallback = scrollCallback;
    }

    public interface OnScrollChangedCallback {

        void onScroll(int dx, int dy);

    }
}
