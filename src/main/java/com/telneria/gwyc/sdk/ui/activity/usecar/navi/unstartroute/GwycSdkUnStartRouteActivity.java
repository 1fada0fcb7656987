/*
 * Shows a list of routes not yet started, passed in by the caller, and returns the one the user
 * taps. initData reads the list and a show-cancel flag from the launching intent and hands both to
 * UnStartRouteView. The view reports a tap back through OnClickListener. That callback puts the
 * poi, continue value and round type in the result intent, stores the navigation-begin bean in
 * UserHelper and finishes, so the caller gets RESULT_OK.
 */
package com.telneria.gwyc.sdk.ui.activity.usecar.navi.unstartroute;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.model.Poi;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.DataNaviBegin;
import com.telneria.gwyc.sdk.entity.DataUnStartRoute;
import com.telneria.gwyc.sdk.mvp.BaseMvpActivity;
import com.telneria.gwyc.sdk.ui.usercar.view.UnStartRouteView;
import com.telneria.gwyc.sdk.utils.ActivityManager;

import java.util.List;

/**
 * 待启程订单
 */
public class GwycSdkUnStartRouteActivity extends BaseMvpActivity<IUnStartRoutePresenter> implements IUnStartRouteView, UnStartRouteView.OnItemClickListener{
    /**
     * Intent key for the serializable list of DataUnStartRoute.DataBean that initData reads.
     */
    public static final String PARAM_DATA = "data";
    /**
     * Intent extra keys: the poi, continue value and round type go into the result intent, and the
     * show-cancel flag comes in with the launch intent.
     */
    public static final String PARAM_RESULT_POI = "resultPoi";
    public static final String PARAM_RESULT_CONTINU="resultContinu";
    public static final String PARAM_RESULT_DATA_BEAN="resultDataBean";
    public static final String PARAM_ROUND_TYPE="round_Type";
    public static final String PARAM_ISSHOWCANCLE="isShowCancle";
    private List<DataUnStartRoute.DataBean> dataBean;
    @BindView(R.id.unstartroute_view)
    UnStartRouteView unstartrouteView;
    private boolean isShowCancle=false;
    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_unstartroute;
    }

    @Override
    protected void configToolBar(View toolBar, TextView centerText) {
        // The toolbar is hidden and a background is set from a color resource.
        hideToolBarLayout(true);
        setBackground(getResources().getColor(R.color.gwycsdk_color_00000000));
    }
    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        ActivityManager.getInstance().registerActivity(this);
        // Unchecked cast, so the caller must put a serializable List of DataUnStartRoute.DataBean
        // under PARAM_DATA.
        dataBean= (List<DataUnStartRoute.DataBean>) intent.getSerializableExtra(PARAM_DATA);
        // The cancel option stays hidden unless the caller passes true.
        isShowCancle=intent.getBooleanExtra(PARAM_ISSHOWCANCLE,false);
        unstartrouteView.setData(dataBean);
        unstartrouteView.setShowCancle(isShowCancle);
        // Returning true marks every touch that reaches this listener as handled, so it is not
        // passed on to the views behind the list.
        unstartrouteView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        unstartrouteView.setOnItemClickListener(this);
    }

    @Override
    protected IUnStartRoutePresenter createPresenter() {
        return new UnStartRoutePresenter(this);
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void OnClickListener(Poi poi,String continu,DataNaviBegin.DataBean dataBean1, String roundType) {
        Intent intent = new Intent();
        intent.putExtra(PARAM_RESULT_POI, poi);
        intent.putExtra(PARAM_RESULT_CONTINU, continu);
        intent.putExtra(PARAM_ROUND_TYPE, roundType);
        // The navigation-begin bean is not put in the intent but stored in the UserHelper
        // singleton, so the caller must read it from there. setResult runs before finish so that
        // the result is delivered.
        setResult(Activity.RESULT_OK, intent);
        UserHelper.getInstance().setNaviBegin(dataBean1);
        finish();
    }

    @Override
    public void getUnStartRouteSucc(List<DataUnStartRoute.DataBean> data) {

    }

    @Override
    public void getUnStartRouteFail(String msg) {

    }

}
