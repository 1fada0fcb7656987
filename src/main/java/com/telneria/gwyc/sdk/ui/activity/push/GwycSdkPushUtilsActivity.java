/*
 * Shown while a tapped push message is handled: reads the JSON in the "pushData" extra, parses it
 * into UmPushMsg with Gson and chooses a target screen by msgRoute. The "applicationTrip/pass"
 * route asks the presenter for route details, and the answer comes back through
 * getRouteInfoSuccess or getRouteInfoFailure, which open a route screen or the message list. The
 * two refuse routes open a web page for the approvalId, and any other route is handed to SkipUtil
 * through viewRemarkParams. A missing extra or any exception while handling the message falls back
 * to the message list. While this runs, the animated drawable in ivGif plays from the first focus
 * change until onDestroy.
 */
package com.telneria.gwyc.sdk.ui.activity.push;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.entity.DataNaviBegin;
import com.telneria.gwyc.sdk.entity.DataRouteInfo;
import com.telneria.gwyc.sdk.entity.UmPushMsg;
import com.telneria.gwyc.sdk.mvp.BaseMvpActivity;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.activity.pub.toweb.ToWeb;
import com.telneria.gwyc.sdk.utils.SkipUtil;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONObject;

public class GwycSdkPushUtilsActivity extends BaseMvpActivity<IPushUtilsPresenter> implements IPushUtilsView {

    /**
     * Filled by the generated view binding; its drawable is cast to AnimationDrawable in
     * onWindowFocusChanged, so the layout must give it an animation-list drawable.
     */
    @BindView(R2.id.iv_gif)
    ImageView ivGif;

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_push_utils;
    }

    @Override
    protected void configToolBar(View toolBarLayout, TextView mTitle) {
        // The toolbar is hidden completely, leaving only the animation on screen.
        hideToolBarLayout(true);
    }

    /**
     * Kept so that onDestroy can stop the animation that onWindowFocusChanged started.
     */
    private AnimationDrawable animationDrawable;
    public static final String PUSH_JSON = "pushData";
    private String jsonData;
    /**
     * Static, so every instance shares it; getRouteInfoSuccess sets it to "2" for route status "3"
     * and to "1" otherwise, just before launching the resume screen.
     */
    private static String CONTINUE_TYPE = "1";

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        if (intent != null) {
            // Reads from getIntent() rather than the intent parameter; the null check above only
            // guards the parameter.
            jsonData = getIntent().getStringExtra(PUSH_JSON);
            Log.i("fyyy", String.valueOf(jsonData));
            if (jsonData != null) {
                try {
                    // Malformed JSON throws here and ends in the catch below, which opens the
                    // message list.
                    UmPushMsg pushMsg = new Gson().fromJson(jsonData, UmPushMsg.class);
                    if (!TextUtils.isEmpty(pushMsg.getMsgRoute())) {
                        // For the pass route the id comes from pathParams.android.routeId, e.g.
                        // {"android":{"routeId":"12"}} gives getRouteInfo("12"); this happens only
                        // when jumpType is non-empty and pathParams is non-null.
                        if (pushMsg.getMsgRoute().equals("applicationTrip/pass")) {
                            if (!TextUtils.isEmpty(pushMsg.getJumpType())) {
                                if (pushMsg.getPathParams() != null) {
                                    JSONObject jsonObject = new JSONObject(pushMsg.getPathParams());
                                    String routeId = jsonObject.optJSONObject("android").optString("routeId");
                                    if (!TextUtils.isEmpty(routeId)) {
                                        // The request is asynchronous, and this activity stays
                                        // open until one of the presenter callbacks finishes it.
                                        mPresenter.getRouteInfo(routeId);
                                    }
                                }
                            }
                        } else if ("applicationTrip/refuse".equals(pushMsg.getMsgRoute())) {
                            // Both refuse routes read pathParams.H5.approvalId with getJSONObject
                            // and getString, which throw when a key is missing, so a missing key
                            // leads to the catch and the message list.
                            JSONObject jsonObject = new JSONObject(pushMsg.getPathParams());
                            JSONObject h5 = jsonObject.getJSONObject("H5");
                            ToWeb.getIntece().toRouteApplyInfo(this, h5.getString("approvalId"));
                            finish();
                        } else if ("applicationCar/refuse".equals(pushMsg.getMsgRoute())) {
                            JSONObject jsonObject = new JSONObject(pushMsg.getPathParams());
                            JSONObject h5 = jsonObject.getJSONObject("H5");
                            ToWeb.getIntece().toRouteApplyInfo(this, h5.getString("approvalId"));
                            finish();
                        } else {

                            // Other routes take the page name from pathName.android;
                            // viewRemarkParams finishes this activity only when the skip succeeds.
                            if (pushMsg.getPathName() != null) {
                                JSONObject jsonObject = new JSONObject(pushMsg.getPathName());
                                String pageName = jsonObject.optString("android");
                                viewRemarkParams(this, pageName, pushMsg.getPathParams());
                            }

                        }

                    }

                } catch (Exception e) {
                    // Any exception from parsing, the JSON lookups or a launch lands here.
                    e.printStackTrace();
                    ActivityLauncher.viewMessageActivity(this);
                    finish();
                }
            } else {
                // With no push extra there is nothing to route, so the message list is opened
                // instead.
                ActivityLauncher.viewMessageActivity(this);
                finish();
            }

        }
    }

    @Override
    protected IPushUtilsPresenter createPresenter() {
        return new PushUtilsPresenter(this);
    }

    @Override
    public void getRouteInfoSuccess(DataRouteInfo data) {
        if (data != null) {
            // Route statuses "4" and "5" open the route detail screen; every other non-empty
            // status opens the resume screen with the expected end point.
            String routeStatus = data.getData().getRoute().getRouteStatus();
            if (!TextUtils.isEmpty(routeStatus)) {
                if ("4".equals(routeStatus) || "5".equals(routeStatus)) {
                    ActivityLauncher.viewRouteInfoActivity(this, data.getData().getRoute().getId(), null, "0");
                } else {
                    try {
                        List<DataRouteInfo.DataBean.RouteEndBean> routeEndBeans = data.getData().getRouteEnd();
                        DataRouteInfo.DataBean.RouteBean routeBean = data.getData().getRoute();
                        DataNaviBegin.DataBean dataBean = new DataNaviBegin.DataBean();
                        dataBean.setRouteId(routeBean.getId());
                        dataBean.setCarType(routeBean.getCarType());

                        String expectEndLocal = routeBean.getExpectEndLocal();
                        // The first value becomes latitude and the second longitude, e.g.
                        // "30.5,114.3" gives LatLng(30.5, 114.3); a missing or non-numeric part
                        // throws into the catch, which shows a toast and finishes.
                        String[] ExpectEndArray = expectEndLocal.split(",");
                        LatLng latLng = new LatLng(Double.valueOf(ExpectEndArray[0]), Double.valueOf(ExpectEndArray[1]));
                        Poi poi = new Poi(routeBean.getExpectEndAddress(), latLng, null);
                        if ("3".equals(routeStatus)) {
                            CONTINUE_TYPE = "2";
                        } else {
                            CONTINUE_TYPE = "1";
                        }
                        // The route's end records are passed along unchanged, together with the
                        // end point and the continue type.
                        ActivityLauncher.viewRestRouteShowActivity(this, null, poi, CONTINUE_TYPE, dataBean, routeEndBeans);
                    } catch (Exception e) {
                        ToastUtils.showToast("获取结束坐标异常");
                        finish();
                        e.printStackTrace();
                    }
                }
                // Runs after either branch. When routeStatus is empty, neither screen is opened
                // and this method does not call finish.
                finish();
            }

        }
    }

    @Override
    public void getRouteInfoFailure(String message) {
        // A failure reported by the presenter, whether from the network or from the server, closes
        // any progress dialog, shows the message and falls back to the message list.
        hideProgressDialog();
        ToastUtils.showLocalToast(message);
        ActivityLauncher.viewMessageActivity(this);
        finish();
    }

    /**
     * Static, so other activities can call it too: parses remarkParams and passes its "android"
     * object to SkipUtil. The given activity is finished only if parsing and the skip both
     * complete; otherwise the exception is only printed.
     */
    public static void viewRemarkParams(Activity activity, String pageName, String remarkParams) {
        try {
            SkipUtil.skip(activity, pageName, new JSONObject(remarkParams).optJSONObject("android"));
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs on every focus change, whether focus is gained or lost, and by then the view is
        // attached to the window, so the animation can start.
        animationDrawable = (AnimationDrawable) ivGif.getDrawable();
        animationDrawable.start();
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onDestroy() {
        // Stays null if the window never received a focus change, so stop is skipped.
        if (animationDrawable != null) {
            animationDrawable.stop();
        }

        super.onDestroy();
    }
}
