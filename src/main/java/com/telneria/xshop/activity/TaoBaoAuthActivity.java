/*
 * Hosts the Taobao authorization web page and watches each page start. When the page reaches the
 * mall address carrying a code parameter, it exchanges that code with the backend for the
 * logged-in user and then opens the goods details. initData reads the url, detailsUrl, title and
 * goodsId extras, and loadData loads url. detailsTag counts page starts on detailsUrl or under the
 * mall prefix, and the second one closes the activity. The back icon and the system back key step
 * back through web history before closing.
 */
package com.telneria.xshop.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obrenex.slbase.http.HttpManager;
import com.obrenex.slbase.http.HttpResponse;
import com.obrenex.slbase.http.callback.ResponseCallbackOnUiThread;
import com.obrenex.slcommon.config.Env;
import com.obrenex.slcommon.login.util.LoginUtils;
import com.obrenex.slui.ui.BaseActivity;
import com.obrenex.slui.util.LoadingDialogUtils;
import com.obrenex.slutils.LogUtils;
import com.obrenex.slutils.ToastUtils;
import com.obrenex.slwebview.view.BaseWebView;
import com.telneria.xshop.R;
import com.telneria.xshop.helper.TaoBaoDetailsHelper;
import com.telneria.xshop.model.response.DataObj;
import com.telneria.xshop.utils.UrlParamsUtils;
import com.telneria.xshop.utils.XShopConst;
import com.google.gson.Gson;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

public class TaoBaoAuthActivity extends BaseActivity {
    BaseWebView mWebView;
    TextView tv_web_title;
    String url;
    String detailsUrl;
    String goodsTitle;
    String goodsId;
    /**
     * Counts page starts whose URL equals detailsUrl or starts with the mall prefix; reaching 2
     * finishes the activity.
     */
    private int detailsTag = 0;

    @Override
    protected void initView() {
        setContentView(R.layout.fragment_taobao_auth);
        tv_web_title = findViewById(R.id.tvTitle);
        mWebView = (BaseWebView) findViewById(R.id.web_view);

    }

    @Override
    protected void initData() {
        super.initData();
        Intent it = getIntent();
        if (it != null) {
            url = it.getStringExtra("url");
            detailsUrl = it.getStringExtra("detailsUrl");
            goodsTitle = it.getStringExtra("title");
            goodsId = it.getStringExtra("goodsId");
        }

    }

    @Override
    protected void initListener() {
        super.initListener();
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                // 不记录查询参数，避免授权码写入日志
                int queryStart = url == null ? -1 : url.indexOf('?');
                LogUtils.e("123456", "url    " + (queryStart >= 0 ? url.substring(0, queryStart) : url));
                // The count is taken before the code check. The first matching start is counted as
                // 1 and still processed, but the second matching start finishes before any code is
                // read.
                if (url.equals(detailsUrl) ||
                        url.startsWith(Env.baseUrl + "xqcmall")) {
                    detailsTag++;
                }
                if (detailsTag >= 2) {
                    finish();
                    return;
                }
                // This contains-check is broader than the startsWith prefix used for counting and
                // in shouldOverrideUrlLoading.
                if (url.contains("xqcmall")) {
                    // The exchange runs only when the code parameter is non-empty; otherwise the
                    // page start goes through the default handling below.
                    if (!TextUtils.isEmpty((String) UrlParamsUtils.getUrlParamValue("code", url))) {
                        String accessToken = (String) UrlParamsUtils.getUrlParamValue("code", url);
                        LoadingDialogUtils.getInstance().showDialog(TaoBaoAuthActivity.this);
                        // The request URL is built from the code and the current user id, and the
                        // callback runs on the UI thread so it can touch the WebView and toasts.
                        HttpManager.getInstance().get(XShopConst.getTaoBaoAccessTokenForCode(accessToken, LoginUtils.getInstance().getUserId()))
                                .execute(new ResponseCallbackOnUiThread<DataObj>(TaoBaoAuthActivity.this) {
                            @Override
                            public void onSuccess(Object tag, HttpResponse<DataObj> response) {
                                LoadingDialogUtils.getInstance().dismissDialog();
                                DataObj body = response.body;
                                if (body != null && body.isSucceed()) {
                                    JSONObject json = null;
                                    try {
                                        // The data object is serialized back to JSON so that the
                                        // flag can be read; optBoolean yields false when the key
                                        // is missing, which counts as failure.
                                        json = new JSONObject(new Gson().toJson(body.getData()));
                                        boolean flag = json.optBoolean("flag");
                                        if (flag) {
                                            ToastUtils.showShort("淘宝授权成功");
                                            // On success the details page opens with detailsUrl,
                                            // title, goodsId and an empty last argument, then this
                                            // activity closes.
                                            TaoBaoDetailsHelper.getInstance().viewTaoBaoGoods(TaoBaoAuthActivity.this, detailsUrl, goodsTitle, goodsId, "");
                                            finish();
                                        } else {
                                            ToastUtils.showShort(body.getMessage());
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                } else {
                                    // Stepping back leaves the redirect page; the toast falls back
                                    // to a fixed text when there is no body.
                                    webView.goBack();
                                    ToastUtils.showShort(body != null ? body.getMessage() : "淘宝授权失败");

                                }
                            }

                            @Override
                            public void onFailure(HttpResponse<DataObj> response) {
                                LoadingDialogUtils.getInstance().dismissDialog();
                                webView.goBack();
                                ToastUtils.showShort(response.message);

                            }
                        });
                    } else {
                        super.onPageStarted(webView, url, bitmap);
                    }
                } else {
                    super.onPageStarted(webView, url, bitmap);
                }
            }

            /**
             * 商城地址交由当前WebView加载
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps the mall redirect in this WebView, so onPageStarted above
                // sees it and can read the code.
                if (url.startsWith(Env.baseUrl + "xqcmall")) {
                    return false;
                }

                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            }
        });
        findViewById(R.id.iv_top_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    protected void loadData() {
        super.loadData();
        tv_web_title.setText("淘宝授权");
        // With an empty url nothing is loaded, and the page stays blank apart from the title.
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }

    }

    @Override
    public void onBackPressed() {
        if (mWebView != null) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }
}
