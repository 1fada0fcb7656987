/*
 * Shows a page with a route list that arrives in the intent, and closes the page when the user
 * lifts a touch above the route panel. The list is read as a serializable extra under PARAM_DATA
 * and goes straight into PassRouteView. No request is made here, so the list is shown exactly as
 * received.
 */
package com.telneria.gwyc.sdk.ui.activity.usecar.navi.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.model.Poi;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.entity.DataNaviBegin;
import com.telneria.gwyc.sdk.entity.DataUnStartRoute;
import com.telneria.gwyc.sdk.mvp.BaseMvpActivity;
import com.telneria.gwyc.sdk.ui.activity.usecar.navi.unstartroute.IUnStartRoutePresenter;
import com.telneria.gwyc.sdk.ui.activity.usecar.navi.unstartroute.IUnStartRouteView;
import com.telneria.gwyc.sdk.ui.activity.usecar.navi.unstartroute.UnStartRoutePresenter;
import com.telneria.gwyc.sdk.ui.activity.usecar.navi.view.PassRouteView;
import com.telneria.gwyc.sdk.ui.usercar.view.UnStartRouteView;

import java.util.List;

public class GwycSdkPassRouteActivity extends BaseMvpActivity<IUnStartRoutePresenter> implements IUnStartRouteView, UnStartRouteView.OnItemClickListener {

    /**
     * Intent key for the route list. A value stored under it that is not a List makes the cast in
     * initData throw ClassCastException.
     */
    public static final String PARAM_DATA = "data";
    @BindView(R2.id.pass_route_view)
    PassRouteView passRouteView;
    @BindView(R2.id.rl_content)
    RelativeLayout rlContent;

    private List<DataUnStartRoute.DataBean> dataBean;

    @Override
    protected IUnStartRoutePresenter createPresenter() {
        return new UnStartRoutePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_pass_route;
    }

    @Override
    protected void configToolBar(View toolBarView, TextView left) {
        // Hides the toolbar layout, so the page shows only its own content.
        hideToolBarLayout(true);
        setBackground(getResources().getColor(R.color.gwycsdk_color_00000000));
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent data) {
        // Unchecked cast. A missing extra yields null, which is passed to setData as is.
        dataBean = (List<DataUnStartRoute.DataBean>) data.getSerializableExtra(PARAM_DATA);
        passRouteView.setData(dataBean);
        // a tap released above the route panel closes the page
        rlContent.setOnTouchListener((v, event) -> {
            // getTop() is measured from the panel's parent, and getY() from rlContent. The
            // comparison therefore holds when the panel sits directly inside rlContent.
            int top = passRouteView.getTop();
            int targetY = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (targetY < top) {
                    finish();
                }
            }
            // Returning true consumes every event, including ACTION_DOWN, so ACTION_UP is still
            // delivered to this listener. For example, with the panel top at 800, lifting at y 300
            // closes the page and lifting at y 900 does not.
            return true;
        });
        passRouteView.setOnItemClickListener(this);
    }

    @Override
    public void OnClickListener(Poi poi, String btnState, DataNaviBegin.DataBean naviData, String naviState) {
    }

    @Override
    public void getUnStartRouteFail(String message) {

    }

    @Override
    public void getUnStartRouteSucc(List<DataUnStartRoute.DataBean> data) {

    }
}
