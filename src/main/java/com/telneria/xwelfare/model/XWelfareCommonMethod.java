package com.telneria.xwelfare.model;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.obrenex.slbase.http.HttpManager;
import com.obrenex.slbase.http.HttpResponse;
import com.obrenex.slbase.http.callback.ResponseCallbackOnUiThread;
import com.obrenex.slcommon.login.util.LoginUtils;
import com.obrenex.slutils.ToastUtils;
import com.obrenex.slwebview.view.BrowserActivity;
import com.telneria.base.H5RouteConfig;
import com.telneria.xfete.network.HttpUrlRouter;
import com.telneria.xwelfare.bean.XWelfareBaseJumpBean;

import org.json.JSONObject;

/** Where the welfare pages' taps lead: the welfare H5 pages, banners, shops, recharge and Ele.me. */
public class XWelfareCommonMethod {
    public LifecycleOwner lifecycleOwner;

    public XWelfareCommonMethod(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    /** Opens a page of the local H5 packages, e.g. H5RouteConfig's welfare routes. */
    public void launchLocalWeb(Context context, String packageNameAndRouteParams) {
        new BrowserActivity.Builder()
                .setUrl("")
                .setLoadType(1)
                .setTitleStatus(0)
                .setStatusColor(0)
                .setFitsSystemWindows(true)
                .setPackageNameAndRouteParams(packageNameAndRouteParams)
                .launch(context);
    }

    /**
     * A banner: addressType 1 is a route of the local H5 packages, any other an address on the web.
     * A banner with loginState 1 needs the user signed in.
     */
    public void bannerJump(Context context, Object banner, int addressType, String address, int loginState, String name, int navigationState, int screenState) {
        if (TextUtils.isEmpty(address) || (loginState == 1 && !LoginUtils.getInstance().checkLogin(context))) return;
        if (addressType == 1) {
            launchLocalWeb(context, address);
        } else {
            new BrowserActivity.Builder().setUrl(address).setLoadType(0).setTitle(name).setTitleStatus(navigationState).launch(context);
        }
    }

    /** A shop or link of the lists: linkType 8 is a banquet shop (linkUrl its id), 1 a route, other types an address. */
    public void jumpByTypeAndUrl(Context context, XWelfareBaseJumpBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.getLinkUrl())) return;
        if (bean.getLinkType() == 8) {
            launchLocalWeb(context, H5RouteConfig.getXFeteShopInfo(bean.getLinkUrl()));
        } else if (bean.getLinkType() == 1) {
            launchLocalWeb(context, bean.getLinkUrl());
        } else {
            new BrowserActivity.Builder().setUrl(bean.getLinkUrl()).setLoadType(0).setTitle(bean.getName()).setTitleStatus(bean.getNavigateFlag()).launch(context);
        }
    }

    /** The recharge list, signed in with the shop line's token. */
    public void jumptoRecharge(Context context, int type) {
        new BrowserActivity.Builder().setUrl(H5RouteConfig.getRechargeListUrl(LoginUtils.getInstance().getToken())).setLoadType(0).setTitleStatus(type).launch(context);
    }

    /** Ele.me, entered through the no-login address the server gives for the user; routeParams is the page in it. */
    public void toElm(final Context context, final String routeParams) {
        HttpManager.getInstance().postJson(HttpUrlRouter.Router.queryElemeUserId()).useBaseUrl(false)
                .execute(new ResponseCallbackOnUiThread<JSONObject>(lifecycleOwner) {
                    @Override
                    public void onSuccess(Object tag, HttpResponse<JSONObject> response) {
                        JSONObject data = response.body == null ? null : response.body.optJSONObject("data");
                        String url = data == null ? "" : data.optString("noLoginUrl");
                        if (TextUtils.isEmpty(url)) {
                            onFailure(response);
                            return;
                        }
                        new BrowserActivity.Builder().setUrl(url).setLoadType(0).setTitleStatus(1).setTitle("饿了么").setRouteParams(routeParams).launch(context);
                    }

                    @Override
                    public void onFailure(HttpResponse<JSONObject> response) {
                        ToastUtils.showShort("系统走神了～");
                    }
                });
    }
}
