/*
 * Bottom panel for choosing a planned route and navigating it: a grid of candidate routes, a step
 * list for the chosen route that the user drags open or closed, and navigate, details and travel
 * buttons. Button taps post NaviEvent codes through EventBus, and the codes depend on the type set
 * through setType. dispatchTouchEvent resizes the step list on each move; on release,
 * stopRvRouteView animates it to the open or closed limit through moveRvRouteView. Each height is
 * reported to the OnTouchChange listener, and the final one also swaps the details button. The
 * limits come from initHW, which measures the panel 200ms after construction or after new routes
 * arrive, using RestRouteShowActivity.displayHeight.
 */
package com.telneria.gwyc.sdk.ui.activity.usecar.navi.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.entity.event.NaviEvent;
import com.telneria.gwyc.sdk.ui.activity.usecar.navi.RestRouteShowActivity;
import com.telneria.gwyc.sdk.ui.activity.usecar.navi.RouteAdapter;
import com.telneria.gwyc.sdk.ui.activity.usecar.navi.RouteInfoAdapter;
import com.telneria.gwyc.sdk.ui.map.model.RoutePath;
import com.telneria.gwyc.sdk.ui.usercar.view.RouteRecycleView;
import com.telneria.gwyc.sdk.utils.ClickUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RouteView extends RelativeLayout implements View.OnClickListener {

    private RecyclerView rv;
    private RouteRecycleView rvRoute;
    private View vAll;
    private TextView tvNavi;
    private TextView tvInfo;
    private TextView tvTravel;
    private LinearLayout viewScroll;
    private LinearLayout llBottom;
    private RouteAdapter adapter;
    private RouteInfoAdapter routeInfoAdapter;
    /**
     * Drag states captured on ACTION_DOWN: whether the step list was open when the gesture
     * started.
     */
    public final static int STATUS_HIDE = 0;
    public final static int STATUS_SHOW = 1;

    //开始地点,或者继续行程
    public final static int TYPE_START = 1;
    //继续行程
    public final static int TYPE_CONTINUE = 2;
    //修正路线
    public final static int TYPE_CONTINUE_AMEND = 3;
    //致远路线
    public final static int TYPE_CONTINUE_YH = 4;


    /**
     * Gesture start state; resetRvRouteView uses it to decide whether a move grows or shrinks the
     * list, and stopRvRouteView uses it to pick the snap threshold.
     */
    private int status = STATUS_HIDE;
    /**
     * Selects the button labels in resetBtn and the NaviEvent code each button posts in onClick.
     */
    private int type = TYPE_START;
    private GridLayoutManager layoutManager;
    /**
     * Snap targets for the step list, set by initHW; the maximum stays 0 until a measurement
     * succeeds, so expanding before then animates to 0.
     */
    public int rvRouteMaxHeight;//根布局延时200 。后取不到对应 宽高，这里取 最大值
    public int rvRouteMinHeight;

    /**
     * 起点
     */
    private String startStr;
    /**
     * 终点
     */
    private String endStr;

    public RouteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View rootView = LayoutInflater.from(context).inflate(R.layout.gwycsdk_view_resetroute_selectroute, null);
        rootView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        rv = (RecyclerView) rootView.findViewById(R.id.recyclerview);
        rvRoute = (RouteRecycleView) rootView.findViewById(R.id.recyclerview_route_info);
        tvNavi = (TextView) rootView.findViewById(R.id.rest_route_tv_navi);
        tvInfo = (TextView) rootView.findViewById(R.id.rest_route_tv_info);
        tvTravel = (TextView) rootView.findViewById(R.id.rest_route_tv_travel);
        vAll = rootView.findViewById(R.id.route_view_ll);
        viewScroll = (LinearLayout) rootView.findViewById(R.id.ll_scroll);
        llBottom = (LinearLayout) rootView.findViewById(R.id.ll_bottom);
        tvNavi.setOnClickListener(this);
        tvInfo.setOnClickListener(this);
        tvTravel.setOnClickListener(this);
        // Starts with 3 columns; setRoutePaths narrows it to the route count.
        layoutManager = new GridLayoutManager(context, 3);
        rv.setLayoutManager(layoutManager);
        adapter = new RouteAdapter(context, new ArrayList<>());


        rv.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL));
        rv.setAdapter(adapter);


        routeInfoAdapter = new RouteInfoAdapter(context, null, null, null);
        rvRoute.setLayoutManager(new LinearLayoutManager(context));
        rvRoute.setAdapter(routeInfoAdapter);
        // The step list starts collapsed at height 0, which dispatchTouchEvent reads as hidden.
        rvRoute.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addView(rootView);
        initHW();
    }

    public interface OnTouchChange {
        /**
         * @param moveView false 拖动，true 是最终状态
         * @param height
         */
        void OnChange(boolean moveView, int height);

    }

    private OnTouchChange onTouchChange;

    public void setOnTouchChange(OnTouchChange onTouchChange) {
        this.onTouchChange = onTouchChange;
    }

    /**
     * @return true 展开，false 收缩
     */
    public boolean showOrHideRouteInfo() {
        // Uses the laid-out height, so a list at any non-zero height collapses, and it expands
        // only when fully closed.
        if (rvRoute.getHeight() == 0) {
            moveRvRouteView(1, rvRouteMaxHeight);
            return true;
        } else {
            moveRvRouteView(1, rvRouteMinHeight);
            return false;
        }
    }

    public void changeIco(int height) {
        // The argument is a height compared with STATUS_HIDE (0): any open height switches the
        // button to the show-map label, and a closed list switches it back to route details.
        if (height != RouteView.STATUS_HIDE) {
            tvInfo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gwycsdk_navi_show_navi_ico, 0, 0, 0);
            tvInfo.setText("显示地图");
        } else {
            tvInfo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gwycsdk_rest_route_info, 0, 0, 0);
            tvInfo.setText("路线详情");
        }
    }

    public void setRoutePaths(List<RoutePath<?>> routePaths, String str, String end) {
        if (routePaths == null) return;
        // Span count equals the route count clamped to 1..3: 0 routes give 1, 2 give 2, 5 give 3.
        if (routePaths.size() < 3) {
            layoutManager.setSpanCount(Math.max(1, routePaths.size()));
        } else {
            layoutManager.setSpanCount(3);
        }
        adapter.replaceData(routePaths);
        // The step list always shows the first route, with the start and end names passed in.
        if (routePaths.size() > 0)
            routeInfoAdapter.setStepList(routePaths.get(0).getSteps(), str, end);
        // Limits are measured again because new content can change the panel height.
        initHW();
    }

    public void setRoutePath(RoutePath<?> routePath) {
        // Replaces the steps without start or end names.
        routeInfoAdapter.setStepList(routePath.getSteps());
    }

    @Override
    public void onClick(View v) {
        if (R.id.rest_route_tv_navi == v.getId()) {
            // Repeated quick taps are dropped before any event is posted.
            if (ClickUtil.isQuickClick()) {
                return;
            }
            LogUtils.dTag("isQuickClick", "isQuickClick");
            // NaviEvent codes by type: start 0, continue 4, amend 9, YH 0; a type outside these
            // constants posts nothing.
            if (type == TYPE_START) {
                EventBus.getDefault().post(new NaviEvent(0));
            } else if (type == TYPE_CONTINUE) {
                EventBus.getDefault().post(new NaviEvent(4));
            } else if (type == TYPE_CONTINUE_AMEND) {
                EventBus.getDefault().post(new NaviEvent(9));
            } else if (type == TYPE_CONTINUE_YH) {
                EventBus.getDefault().post(new NaviEvent(0));
            }


        } else if (R.id.rest_route_tv_info == v.getId()) {
            // The details toggle has no quick-click guard and posts code 1 for every type.
            EventBus.getDefault().post(new NaviEvent(1));
        } else if (R.id.rest_route_tv_travel == v.getId()) {
            //申请出行
            if (ClickUtil.isQuickClick()) {
                return;
            }
            // Codes by type: start 2, continue 5, amend 10, YH 2.
            if (type == TYPE_START) {
                EventBus.getDefault().post(new NaviEvent(2));
            } else if (type == TYPE_CONTINUE) {
                EventBus.getDefault().post(new NaviEvent(5));
            } else if (type == TYPE_CONTINUE_AMEND) {
                EventBus.getDefault().post(new NaviEvent(10));
            } else if (type == TYPE_CONTINUE_YH) {
                EventBus.getDefault().post(new NaviEvent(2));
            }

        }
    }

    public RoutePath getCurrentRoutePath() {
        if (adapter != null) {
            return adapter.getCurrentRoutePath();
        }
        return null;
    }

    public void setType(int type) {
        // Labels are refreshed at once so the buttons match the codes onClick will post.
        this.type = type;
        resetBtn();
    }

    public int getType() {
        return type;
    }

    public boolean isStart() {
        return type == TYPE_START;
    }

    private void resetBtn() {

        if (type == TYPE_START) {
            tvTravel.setText("申请出行");
            tvNavi.setText("开始导航");
            tvTravel.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.gwycsdk_ab_common_btn_left, 0, 0, 0);
        } else if (type == TYPE_CONTINUE) {
            tvTravel.setText("结束行程");
            tvNavi.setText("继续导航");
            tvTravel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else if (type == TYPE_CONTINUE_AMEND) {
            tvTravel.setText("取消");
            tvNavi.setText("确定修正");
            tvTravel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else if (type == TYPE_CONTINUE_YH) {
            // YH shows the same labels and icon as start.
            tvTravel.setText("申请出行");
            tvNavi.setText("开始导航");
            tvTravel.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.gwycsdk_ab_common_btn_left, 0, 0, 0);
        }
    }


    /**
     * Position and time of the previous event; the gap to the release event gives the fling
     * velocity.
     */
    private float lastY;//要转化为 速度
    private long lastTime;
    private float startY;

    private int resetRvRouteView(float y) {
        LinearLayout.LayoutParams inputLayoutParams = (LinearLayout.LayoutParams) rvRoute.getLayoutParams();
        // Only an upward drag from a hidden start grows the list, and only a downward drag from a
        // shown start shrinks it; other moves leave the height unchanged. The change is measured
        // from the previous event, e.g. hidden at 0 with lastY 500 and y 480 gives 20.
        if (startY - y > 0 && status == STATUS_HIDE) {
            int height = (int) (inputLayoutParams.height + lastY - y);
            inputLayoutParams.height = height;
            rvRoute.setLayoutParams(inputLayoutParams);
        } else if (startY - y < 0 && status == STATUS_SHOW) {
            int height = (int) (inputLayoutParams.height + lastY - y);
            // Shrinking clamps at 0; growing has no cap here, and stopRvRouteView snaps the result
            // on release.
            inputLayoutParams.height = (height < 0) ? 0 : height;
            rvRoute.setLayoutParams(inputLayoutParams);
        }
        return inputLayoutParams.height;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        rvRoute.canScrollVertically(-1);//-1:判断是否已经到顶了
        int top = getTop();
        // When RouteRecycleView has flagged a touch, the list can still scroll toward its top and
        // this view sits at top 0, events go straight to the children so the list scrolls instead
        // of resizing.
        if (ev.getAction() != MotionEvent.ACTION_DOWN && RouteRecycleView.isTouch) {
            if (rvRoute.canScrollVertically(-1) && top == 0) {
                return super.dispatchTouchEvent(ev);
            }
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture clears the flag, so it must be set again during this gesture.
                RouteRecycleView.isTouch = false;
                startY = ev.getY();
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rvRoute.getLayoutParams();
                // Heights of -1 or less (MATCH_PARENT, WRAP_CONTENT) count as shown, like any
                // positive height.
                if (layoutParams.height > 0 || layoutParams.height <= -1) {
                    status = STATUS_SHOW;
                } else {
                    status = STATUS_HIDE;
                }
                lastTime = System.currentTimeMillis();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Drag frames are reported with moveView false, so the details button is not
                // changed mid-drag.
                changeViewHeight(resetRvRouteView(ev.getY()));
                lastTime = System.currentTimeMillis();
                lastY = ev.getY();
                break;
            // Any action other than down and move, including up and cancel, ends the drag: apply
            // the last delta, report it, then snap.
            default:
                int height = resetRvRouteView(ev.getY());
                changeViewHeight(height);
                // Velocity is the last step in pixels divided by the elapsed milliseconds, times
                // 5; e.g. 30px in 10ms gives 15.
                stopRvRouteView((int) ((ev.getY() - lastY) * 5 / (System.currentTimeMillis() - lastTime)));

                break;
        }
        // Events always continue to the children, even while the list is being resized.
        return super.dispatchTouchEvent(ev);
    }


    private void changeViewHeight(boolean moveView, int height) {
        if (onTouchChange != null)
            onTouchChange.OnChange(moveView, height);
        // Only the final height changes the details button, through changeIco.
        if (moveView) {
            changeIco(height);
        }
    }

    private void changeViewHeight(int height) {
        changeViewHeight(false, height);
    }

    /**
     * @param velocity 手指抬起时的速度
     * @param height   动画的目标高度
     */
    public void moveRvRouteView(int velocity, int height) {

        // Animates the layout height rather than a scale, so the list lays out again each frame;
        // it starts from the current layout height.
        ValueAnimator animator = ValueAnimator.ofInt(rvRoute.getLayoutParams().height, height);
        rvRoute.setPivotX(0);
        rvRoute.setPivotY(0);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                int h = (Integer) animation.getAnimatedValue();
                rvRoute.getLayoutParams().height = h;
                rvRoute.requestLayout();
                // The last frame equals the target and is reported as final, which updates the
                // details button.
                changeViewHeight(h == height, h);
            }
        });
        animator.start();

    }


    private void stopRvRouteView(int velocity) {
        // rvRoute.getHeight() is the height from the last layout pass. From a hidden start, the
        // list stays open only if it exceeds the panel's measured height. From a shown start, it
        // stays open only above the activity height minus twice the panel height, e.g. 1800 -
        // 2*400 = 1000.
        if (status == STATUS_HIDE) {
            //停留在什么位置
            if (rvRoute.getHeight() > displayHeight) {
                moveRvRouteView(velocity, rvRouteMaxHeight);
            } else {
                moveRvRouteView(velocity, rvRouteMinHeight);
            }
        } else {
            if (rvRoute.getHeight() > RestRouteShowActivity.displayHeight - displayHeight * 2) {
                moveRvRouteView(velocity, rvRouteMaxHeight);
            } else {
                moveRvRouteView(velocity, rvRouteMinHeight);
            }
        }
    }

    /**
     * Static, so every RouteView shares the last measured panel size; stopRvRouteView compares
     * against it.
     */
    public static float displayHeight, displayWidth;


    private void initHW() {
        //延时一下，否则没有宽高
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // A zero size means no layout yet; the earlier values are kept.
                if (vAll.getHeight() != 0 && vAll.getWidth() != 0) {
                    displayHeight = vAll.getHeight();

                    displayWidth = vAll.getWidth();
                    rvRouteMinHeight = 0;
                    // The expanded list fills the activity height left above the panel, e.g. 1800
                    // - 400 = 1400.
                    rvRouteMaxHeight = (int) (RestRouteShowActivity.displayHeight - displayHeight);
                }
            }

        }, 200);
    }

}
