/*
 * Lists the user's pending trips in a bottom panel and turns a tapped trip into a rest-route
 * navigation launch. setData fills UnStartRouteAdapter and sizes the list by trip count, or shows
 * the empty layout. The adapter reports taps to holderOnClickListener, which picks continue and
 * route types from the trip's route status and passes them to toRestRoute. toRestRoute notifies
 * the item listener, starts the rest-route screen and finishes the hosting activity, so
 * setOnItemClickListener must be called before the first tap. initHW records the panel size 200ms
 * after construction.
 */
package com.telneria.gwyc.sdk.ui.activity.usecar.navi.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.DataNaviBegin;
import com.telneria.gwyc.sdk.entity.DataUnStartRoute;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.activity.usecar.navi.unstartroute.UnStartRouteAdapter;
import com.telneria.gwyc.sdk.ui.usercar.view.RouteRecycleView;
import com.telneria.gwyc.sdk.ui.usercar.view.UnStartRouteView;
import com.telneria.gwyc.sdk.ui.usercar.viewtask.ViewAsyncTask;
import com.telneria.gwyc.sdk.utils.TipUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.zxing.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class PassRouteView extends RelativeLayout implements View.OnClickListener, ViewAsyncTask.CallBack, BaseViewHolder.IViewHolderListener {
    private UnStartRouteView.OnItemClickListener mOnItemClickListener;
    private ImageView ivClose;
    private RouteRecycleView recycleView;
    private UnStartRouteAdapter routeInfoAdapter;
    private LinearLayout llAll;
    private LinearLayout llNoForm;
    private TextView tvRouteNum;
    /**
     * Static, so the value written by holderOnClickListener is shared by every PassRouteView;
     * holderOnClickListener sets it again before each use.
     */
    private static String CONTINUE_TYPE = "1";//在开始地点继续行程
    private static String ROUTE_TYPE = "2";

    public PassRouteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View rootView = LayoutInflater.from(context).inflate(R.layout.gwycsdk_view_pass_route, null);
        rootView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        llAll = (LinearLayout) rootView.findViewById(R.id.ll_pass_route);
        ivClose = (ImageView) rootView.findViewById(R.id.unstartroute_close);
        llNoForm = (LinearLayout) rootView.findViewById(R.id.ll_no_relevance_form);
        recycleView = (RouteRecycleView) rootView.findViewById(R.id.recyclerview_route_list);
        tvRouteNum = (TextView) rootView.findViewById(R.id.tv_route_num);
        ivClose.setOnClickListener(this);
        routeInfoAdapter = new UnStartRouteAdapter(new ArrayList<DataUnStartRoute.DataBean>(), this);
        recycleView.setLayoutManager(new LinearLayoutManager(context));
        recycleView.setAdapter(routeInfoAdapter);
        // Starting height of 200dp; setData later replaces it with a height based on the trip
        // count.
        recycleView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(context, 200)));
        addView(rootView);
        initHW();
    }

    private void initHW() {
        //延时一下，否则没有宽高
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // A zero width or height means layout has not happened yet; the previous values
                // are then kept, which are 0 until a measurement succeeds.
                if (llAll.getHeight() != 0 && llAll.getWidth() != 0) {
                    displayHeight = llAll.getHeight();
                    displayWidth = llAll.getWidth();
                    rvRouteMinHeight = 0;
                    // The expanded list may take whatever screen height the panel itself leaves
                    // free.
                    rvRouteMaxHeight = (int) (DisplayUtil.screenHightDip - displayHeight);
                }
            }

        }, 200);
    }

    @Override
    public void onClick(View v) {
        if (R.id.unstartroute_close == v.getId()) {
            // The close button finishes the host only when the view was inflated with an Activity
            // context; otherwise the tap does nothing.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        }
    }

    private static void showDredgeUseCarDialog(Context mContext) {
        TipUtils.showTip(mContext, "您所在企业不支持此出行方式!");
    }


    public void setData(List<DataUnStartRoute.DataBean> data) {
        // A null list is treated as empty, which shows the no-trip layout and still clears the
        // adapter below.
        if (data == null)
            data = new ArrayList<>();
        if (data.size() == 0) {
            llNoForm.setVisibility(View.VISIBLE);
            recycleView.setVisibility(View.GONE);
        } else {
            tvRouteNum.setText("您有" + data.size() + "个待出行行程，可以开始行程");
            llNoForm.setVisibility(View.GONE);
            recycleView.setVisibility(View.VISIBLE);
        }
        routeInfoAdapter.setData(data);
        int h;
        // Height in dp: 0 trips give 0 (the list is hidden anyway), 1 gives 100, 2 give 200, and 3
        // or more are capped at 300 so the list scrolls.
        if (data.size() < 3) {
            h = 100 * data.size();
        } else {
            h = 300;
        }
        recycleView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(getContext(), h)));
    }

    /**
     * 继续行程
     */
    @Override
    public void holderOnClickListener(View v, BaseViewHolder holder, int position) {
        // Statuses other than "1", "2" and "3" match neither branch, so the tap is ignored.
        DataUnStartRoute.DataBean dataBean = routeInfoAdapter.getItem(position);
        if ("1".equals(dataBean.getRouteStatus())) {
            CONTINUE_TYPE = "1";
            // Status "1" passes a null route type; statuses "2" and "3" pass "2" for both types.
            toRestRoute(v.getContext(), dataBean, CONTINUE_TYPE, null);
        } else if ("2".equals(dataBean.getRouteStatus()) || "3".equals(dataBean.getRouteStatus())) {
            CONTINUE_TYPE = "2";
            ROUTE_TYPE = "2";
            toRestRoute(v.getContext(), dataBean, CONTINUE_TYPE, ROUTE_TYPE);
        }

    }

    @Override
    public void holderOnLongClickListener(View v, BaseViewHolder holder, int position) {

    }

    /**
     * Written by initHW: the minimum is 0 and the maximum is the screen height left after the
     * panel.
     */
    public int rvRouteMaxHeight;//根布局延时200 。后取不到对应 宽高，这里取 最大值
    public int rvRouteMinHeight;
    /**
     * Static, so the last measured panel size is shared by all instances.
     */
    public static float displayHeight, displayWidth;
    private float startY;
    private UnStartRouteView.OnTouchChange onTouchChange;


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    private int resetScView(float y) {
        LinearLayout.LayoutParams inputLayoutParams = (LinearLayout.LayoutParams) recycleView.getLayoutParams();
        int height = (int) (inputLayoutParams.height + startY - y);
        inputLayoutParams.height = height < 0 ? 0 : height;
        recycleView.setLayoutParams(inputLayoutParams);
        return inputLayoutParams.height;
    }

    private void changeViewHeight(int height) {
        changeViewHeight(false, height);
    }

    private void changeViewHeight(boolean moveView, int height) {
        if (onTouchChange != null)
            onTouchChange.OnChange(moveView, height);
    }

    /**
     * 执行patch行程
     *
     * @param context
     * @param dataBean
     */
    public void toRestRoute(Context context, DataUnStartRoute.DataBean dataBean, String continueType, String routeType) {
        try {
            DataNaviBegin.DataBean selectCar = new DataNaviBegin.DataBean();
            selectCar.setRouteId(dataBean.getId());
            selectCar.setCarType(dataBean.getCarType());
            // The expected end is stored as "lat,lng"; a missing comma, a non-numeric part or a
            // null string throws and lands in the catch below.
            String[] split = dataBean.getExpectEndLocal().split(",");
            LatLng latLng = new LatLng(Double.valueOf(split[0]), Double.valueOf(split[1]));
            Poi endPoi = new Poi(dataBean.getExpectEndAddress(), latLng, null);
            // Runs before the activity launch; with no listener set this throws, the catch shows
            // the coordinate toast and nothing is launched.
            mOnItemClickListener.OnClickListener(endPoi, continueType, selectCar, routeType);
            // Trips with a task id use the longer launcher overload, which adds the "1" flag and
            // the task id.
            if (TextUtils.isEmpty(dataBean.getTaskId())) {
                ActivityLauncher.viewRestRouteShowActivity(context, null, endPoi, continueType, selectCar, null, routeType);
            } else {
                ActivityLauncher.viewRestRouteShowActivity(context, null, endPoi, continueType, selectCar, null, routeType,
                        "1", dataBean.getTaskId());
            }
            // The host is finished only after the launch succeeds, so a failure leaves the list
            // open for another try.
            if (getContext() instanceof Activity) {
                Activity activity = (Activity) getContext();
                activity.finish();
            }

        } catch (Exception e) {
            ToastUtils.showToast("获取结束坐标异常");
            e.printStackTrace();
        }


    }

    public void setOnItemClickListener(UnStartRouteView.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    @Override
    public void updateCallBack(Integer... params) {

    }

    @Override
    public void endCallBack(int errorNo) {

    }

    /**
     * Takes the same arguments toRestRoute passes to its item listener: end point, continue type,
     * selected route bean and route type.
     */
    public interface OnItemClickListener {
        void OnClickListener(Poi poi, String continueType, DataNaviBegin.DataBean selectCar, String selectRoute);
    }

    public interface OnTouchChange {
        /**
         * @param moveView false 拖动，true 是最终状态
         * @param height
         */
        void OnChange(boolean moveView, int height);

    }
}
