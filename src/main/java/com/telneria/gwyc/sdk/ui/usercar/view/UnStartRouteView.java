/*
 * Builds a bottom panel that lists unstarted routes, with buttons to cancel, start navigation,
 * apply for travel or close. The constructor inflates the layout, wires click handlers and the
 * adapter, then defers initHW until the panel has been measured. Vertical drags that begin outside
 * the list resize the list and report each new height through OnTouchChange. moveRvRouteView
 * animates the same list through ViewAsyncTask, whose callbacks feed that same listener. Tapping a
 * list item turns it into a DataNaviBegin.DataBean and an end Poi, which go to
 * OnItemClickListener.
 */
package com.telneria.gwyc.sdk.ui.usercar.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.DataNaviBegin;
import com.telneria.gwyc.sdk.entity.DataUnStartRoute;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.activity.usecar.navi.unstartroute.UnStartRouteAdapter;
import com.telneria.gwyc.sdk.ui.map.MapType;
import com.telneria.gwyc.sdk.ui.map.model.Location;
import com.telneria.gwyc.sdk.ui.usercar.viewtask.ViewAsyncTask;
import com.telneria.gwyc.sdk.utils.SystemUtils;
import com.telneria.gwyc.sdk.utils.TipUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.apply.ApplyForUtils;
import com.telneria.gwyc.sdk.utils.dialog.ToLocationOpenStatusSettingPageDialog;
import com.telneria.gwyc.sdk.utils.navi.ILocationClient;
import com.telneria.gwyc.sdk.utils.navi.LocationClientFactory;
import com.telneria.gwyc.zxing.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class UnStartRouteView extends RelativeLayout implements View.OnClickListener, ViewAsyncTask.CallBack, BaseViewHolder.IViewHolderListener {
    /**
     * Static, so every instance shares it. initHW fills it from the measured panel 200 ms after
     * construction; it stays 0 if the panel was never measured then.
     */
    public static float displayHeight;
    public static float displayWidth;
    private RouteRecycleView rvRoute;
    private TextView tvCancel, tvNavi, tvTravel;
    private ImageView ivClose;
    private final View vAll;
    private LinearLayout llNoRelevanceForm;
    private boolean isShowCancle;
    private UnStartRouteAdapter routeInfoAdapter;
    private ViewAsyncTask task;
    /**
     * Set only in initHW, from DisplayUtil.screenHightDip minus the measured panel height.
     */
    public int rvRouteMaxHeight;
    public int rvRouteMinHeight;
    private float startY;
    private OnItemClickListener mOnItemClickListener;
    private ILocationClient locationClient;
    /**
     * Defaults to TYPE_START; getType and isStart report it.
     */
    private int type = TYPE_START;
    public static final int TYPE_START = 1;
    public static final int TYPE_CONTINUE = 2;
    /**
     * Static and shared across instances; holderOnClickListener overwrites these values before
     * each use.
     */
    private static String CONTINUE_TYPE = "1", ROUTE_TYPE = "2";

    public UnStartRouteView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.gwycsdk_view_unstartroute, null);
        // Inflating with a null root drops the root's XML layout params, so they are set here
        // before addView.
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        rvRoute = view.findViewById(R.id.recyclerview_route_list);
        tvCancel = view.findViewById(R.id.unstartroute_tv_0);
        tvNavi = view.findViewById(R.id.unstartroute_tv_1);
        ivClose = view.findViewById(R.id.unstartroute_close);
        tvTravel = view.findViewById(R.id.unstartroute_tv_2);
        vAll = view.findViewById(R.id.unstartroute_ll);
        llNoRelevanceForm = view.findViewById(R.id.ll_no_relevance_form);
        tvNavi.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvTravel.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        routeInfoAdapter = new UnStartRouteAdapter(new ArrayList<DataUnStartRoute.DataBean>(), this);
        rvRoute.setLayoutManager(new LinearLayoutManager(context));
        rvRoute.setAdapter(routeInfoAdapter);
        // Starting list height is 200dp; setData replaces it once data arrives.
        rvRoute.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(context, 200)));
        addView(view);
        // The panel has no size yet during construction, so initHW waits before measuring it.
        initHW();
    }

    /**
     * Exactly one of the navigate and cancel buttons is visible at a time.
     */
    public void setShowCancle(boolean showCancle) {
        isShowCancle = showCancle;
        if (isShowCancle) {
            setTvNaviVisibility(GONE);
            setTvCancelVisibility(VISIBLE);
        } else {
            setTvNaviVisibility(VISIBLE);
            setTvCancelVisibility(GONE);
        }
    }

    private void setTvNaviVisibility(int visibility) {
        tvNavi.setVisibility(visibility);
    }

    private void setTvCancelVisibility(int visibility) {
        tvCancel.setVisibility(visibility);
    }

    public void setData(List<DataUnStartRoute.DataBean> list) {
        List<DataUnStartRoute.DataBean> data = null;
        // A null list is treated the same as an empty one.
        if (list == null) {
            data = new ArrayList<>();
        } else {
            data = list;
        }
        // An empty list shows the no-relevance placeholder in place of the list.
        if (data.size() == 0) {
            llNoRelevanceForm.setVisibility(VISIBLE);
            rvRoute.setVisibility(GONE);
        } else {
            llNoRelevanceForm.setVisibility(GONE);
            rvRoute.setVisibility(VISIBLE);
        }
        routeInfoAdapter.setData(data);
        // Height in dp is 100 per item, capped at 300. For example, 0 items gives 0, 2 give 200
        // and 5 give 300. This replaces any height set by dragging.
        int height = data.size() < 3 ? (data.size() * 100) : 300;
        rvRoute.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(getContext(), height)));

    }

    @Override
    public void onClick(final View v) {
        // The cancel and close buttons both finish the hosting activity when it is an Activity.
        if (R.id.unstartroute_tv_0 == v.getId()) {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        } else if (R.id.unstartroute_tv_1 == v.getId()) {
            // When location services are off, the user gets a dialog offering the settings page
            // and nothing else happens. They must tap again after enabling location.
            if (!SystemUtils.checkLocationOpenStatus(getContext())) {
                ToLocationOpenStatusSettingPageDialog dialog = ToLocationOpenStatusSettingPageDialog.newInstance(getContext(), new ToLocationOpenStatusSettingPageDialog.OnDialogListener() {
                    @Override
                    public void onPositive() {
                        SystemUtils.toOpenLocationPage(getContext());
                    }
                    @Override
                    public void onCancel() {
                    }
                });
                dialog.show();
                return;
            }

            // The progress dialog appears only when the host is a BaseActivity. Both location
            // callbacks hide it.
            if (v.getContext() instanceof BaseActivity) {
                ((BaseActivity) v.getContext()).showProgressDialog();
            }
            // Each tap creates a new client and replaces the field.
            locationClient = LocationClientFactory.create(MapType.AMap);
            locationClient.setOnLocationChangedListener(new ILocationClient.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Location location) {
                    if (v.getContext() instanceof BaseActivity) {
                        ((BaseActivity) v.getContext()).hideProgressDialog();
                    }
                    // The host is finished before the search screen is launched. The launch still
                    // uses v's context.
                    if (getContext() instanceof Activity) {
                        ((Activity) getContext()).finish();
                    }
                    ActivityLauncher.viewSearchAddressActivity(v.getContext(), location);
                }

                @Override
                public void onLocationFailed(String errorMessage) {
                    if (v.getContext() instanceof BaseActivity) {
                        ((BaseActivity) v.getContext()).hideProgressDialog();
                    }
                    // On failure the activity stays open so the user can retry.
                    ToastUtils.showToast("获取定位失败");
                }
            });
            locationClient.init(1, 5 * 1000, true, true);
            locationClient.start();
        } else if (R.id.unstartroute_tv_2 == v.getId()) {
            // When the user may apply, a first-time applicant opens the apply screen and the host
            // closes. Anyone else only sees a tip.
            ApplyForUtils.getApplyForGoingOut(getContext(), 1, new ApplyForUtils.OnUseCarCallBack() {
                @Override
                public void onSuccessCallBack() {
                    if (UserHelper.getInstance().getFirstApply()) {
                        ActivityLauncher.viewApplyForActivity(v.getContext(), "申请出行", "2");
                        if (getContext() instanceof Activity) {
                            ((Activity) getContext()).finish();
                        }
                    } else {
                        showDredgeUseCarDialog(v.getContext());
                    }
                }
            });
        } else if (R.id.unstartroute_close == v.getId()) {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        }
    }

    /**
     * Shows a fixed tip saying the user's enterprise does not support this travel mode.
     */
    private static void showDredgeUseCarDialog(Context context){
        TipUtils.showTip(context, "您所在企业不支持此出行方式!");
    }

    public int getType() {
        return type;
    }

    public boolean isStart() {
        return type == TYPE_START;
    }

    // Dragging resizes the route list unless the gesture started inside the list
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // ACTION_DOWN is always handled. Later events are handled only while the flag is still
        // false, meaning the list did not claim the press. Trace: DOWN clears the flag and records
        // startY, then super reaches the list, which sets the flag if touched, so the following
        // moves are skipped.
        if(event.getAction() == MotionEvent.ACTION_DOWN || !RouteRecycleView.isTouch) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    RouteRecycleView.isTouch = false;
                    // startY is recorded on ACTION_DOWN and advanced to the last point on each move.
                    startY = event.getY();
                    break;
                // ACTION_UP is not handled here, so drags never report end=true. Only endCallBack
                // does.
                case MotionEvent.ACTION_MOVE:
                    int height = resetScView(event.getY());
                    changeViewHeight(height);
                    break;
            }
        }
        // Events always reach the children, whether or not they resized the list.
        return super.dispatchTouchEvent(event);
    }

    /**
     * Finger movement upward enlarges the list. Example: height 300, startY 500, moveY 450 gives
     * 350. A moveY of 900 gives -100, which clamps to 0. The cast requires rvRoute's params to be
     * LinearLayout.LayoutParams, as the constructor and setData set them.
     */
    private int resetScView(float moveY) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rvRoute.getLayoutParams();
        int top = (int) (layoutParams.height + startY - moveY);
        layoutParams.height = top < 0 ? 0 : top;
        startY = moveY;
        rvRoute.setLayoutParams(layoutParams);
        return layoutParams.height;
    }

    private void changeViewHeight(boolean end, int height) {
        // With no listener registered, height changes are applied but not reported.
        if (onTouchChange != null) {
            onTouchChange.OnChange(end, height);
        }
    }

    public void setOnTouchChange(OnTouchChange onTouchChange) {
        this.onTouchChange = onTouchChange;
    }

    private void changeViewHeight(int height) {
        changeViewHeight(false, height);
    }

    /**
     * A new task is built on every call and replaces the previous reference in the field.
     */
    public void moveRvRouteView(int speed, int endHeight) {
        task = new ViewAsyncTask();
        task.setCallBack(this);
        task.setView(rvRoute);
        task.setSpeed(speed);
        task.setEndHeight(endHeight);
        task.execute();
    }

    /**
     * The end argument is true only for the final height from endCallBack; drag and animation
     * steps pass false.
     */
    public interface OnTouchChange {
        public void OnChange(boolean end, int height);
    }

    private OnTouchChange onTouchChange;

    /**
     * Measures once after a 200 ms delay. If the panel still has zero size then, it returns
     * without retrying, and the static sizes keep their previous values.
     */
    private void initHW() {
        // The no-argument Handler posts to the constructing thread's looper, which is the UI
        // thread for a view.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (vAll.getHeight() == 0 || vAll.getWidth() == 0) {
                    return;
                }
                displayHeight = vAll.getHeight();
                displayWidth = vAll.getWidth();
                rvRouteMinHeight = 0;
                rvRouteMaxHeight = (int) (DisplayUtil.screenHightDip - displayHeight);
            }
        }, 200);
    }

    @Override
    public void updateCallBack(Integer... values) {
        // Only the first progress value is used, as an intermediate height.
        changeViewHeight(values[0]);
    }

    @Override
    public void endCallBack(int endHeight) {
        changeViewHeight(true, endHeight);
    }

    @Override
    public void holderOnClickListener(View v, BaseViewHolder holder, int position) {
        DataUnStartRoute.DataBean data = routeInfoAdapter.getItem(position);
        if ("1".equals(data.getRouteStatus())) {
            CONTINUE_TYPE = "1";
            toRestRoute(v.getContext(), data, CONTINUE_TYPE, null);
        } else if ("2".equals(data.getRouteStatus()) || "3".equals(data.getRouteStatus())) {
            CONTINUE_TYPE = "2";
            ROUTE_TYPE = "2";
            toRestRoute(v.getContext(), data, CONTINUE_TYPE, ROUTE_TYPE);
        }
    }


    /**
     * Set OnItemClickListener before items can be tapped, because the item click ends here.
     */
    public void toRestRoute(final Context context, DataUnStartRoute.DataBean data, String continueType, String routeType) {
        try {
            DataNaviBegin.DataBean dataBean = new DataNaviBegin.DataBean();
            dataBean.setRouteId(data.getId());
            dataBean.setCarType(data.getCarType());
            // expectEndLocal must be "latitude,longitude". For example, "31.2,121.5" becomes
            // LatLng(31.2, 121.5). A missing comma or a non-number lands in the catch below.
            String[] position = data.getExpectEndLocal().split(",");
            LatLng latLng = new LatLng(Double.valueOf(position[0]), Double.valueOf(position[1]));
            // The Poi gets the expected end address as its name and no id.
            Poi endPoint = new Poi(data.getExpectEndAddress(), latLng, null);
            mOnItemClickListener.OnClickListener(endPoint, continueType, dataBean, routeType);
        }catch (Exception e){
            ToastUtils.showToast("获取结束坐标异常");
            e.printStackTrace();
        }
    }

    /**
     * Long presses on list items do nothing.
     */
    @Override
    public void holderOnLongClickListener(View v, BaseViewHolder holder, int position) {

    }

    public interface OnItemClickListener {
        void OnClickListener(Poi poi, String continueType, DataNaviBegin.DataBean dataBean, String routeType);
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
