/*
 * Filter screen shown as a translucent activity: it loads the goods types through the presenter
 * into a three-column grid, lets the user pick a start and end day, and on confirm launches the
 * filtered order list through ActivityLauncher with the time range and chosen type. Confirm is
 * refused until both times are set. Every way out, whether cancel, confirm or a touch outside
 * popLayout, goes through finish, which adds a slide animation.
 */
package com.telneria.gwyc.sdk.ui.activity.orader;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.base.translucent.TranslucentMvpActivity;
import com.telneria.gwyc.sdk.entity.bean.GasStationBean;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.utils.TimerPick;
import com.telneria.gwyc.sdk.utils.TimerYearMonthPick;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.dialog.adapter.RightPopupAdapter;

import java.util.ArrayList;

/**
 * 订单筛选界面实现.
 */
public class GwycSdkOrderFormRightActivity extends TranslucentMvpActivity<IOrderFormListPresenter> implements IOrderFormListView, BaseViewHolder.IViewHolderListener {
    /**
     * Extra keys under which a result Intent carries the goods type and time range; the list
     * activity reads them in its onActivityResult.
     */
    public static final String RIGHT_GOODS_TYPE = "goodsType";
    public static final String RIGHT_BEGIN_TIME = "beginTime";
    public static final String RIGHT_END_TIME = "endTime";
    public int result = 0;
    @BindView(6977)
    RecyclerView recyclerview;
    @BindView(7558)
    TextView tvBeginTime;
    @BindView(6328)
    LinearLayout llBeginTime;
    @BindView(7654)
    TextView tvEndTime;
    @BindView(6368)
    LinearLayout llEndTime;
    @BindView(5218)
    Button btCancel;
    @BindView(5213)
    Button btAffirm;
    private RightPopupAdapter rightPopupAdapter;
    /**
     * Full timestamps with a time-of-day suffix, null until the picker's done callback runs.
     */
    private String mBeginTime;
    private String mEndTime;
    /**
     * Created on first use and reused for both rows.
     */
    private TimerYearMonthPick timerPick;
    @BindView(6780)
    LinearLayout popLayout;

    @Override
    protected IOrderFormListPresenter createPresenter() {
        return new OrderFormListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_popupwindow_right;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // System outside-touch closing is turned off; onTouchEvent handles outside touches itself
        // so they pass through this class's finish and its animation.
        setFinishOnTouchOutside(false);
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        // The grid starts empty and is filled in getGasStationTypeSuccess.
        rightPopupAdapter = new RightPopupAdapter(this, new ArrayList(), this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(rightPopupAdapter);
        rightPopupAdapter.setIViewHolderListener(this);
        // Both presenter callbacks hide this dialog, so it stays up until the request succeeds or
        // fails.
        showProgressDialog();
        mPresenter.getGasStationType();
    }

    @OnClick({6328, 6368, 5218, 5213})
    public void onClick(View view) {
        int viewId = view.getId();
        // Both rows open the same picker, and its callback fills both the begin and end time
        // whichever row was tapped.
        if (viewId == R.id.ll_begin_time) {
            showTimeChose(llBeginTime);
        } else if (viewId == R.id.ll_end_time) {
            showTimeChose(llEndTime);
        } else if (viewId == R.id.bt_cancel) {
            finish();
        } else if (viewId == R.id.bt_affirm) {
            // isEmpty is true for null, so confirm does nothing but toast until the picker has
            // returned once.
            if (TextUtils.isEmpty(mBeginTime) || TextUtils.isEmpty(mEndTime)) {
                ToastUtils.showLocalToast("请选择时间");
            } else {
                // The returned type is discarded here; affirm reads it again.
                rightPopupAdapter.getChoseType();
                affirm();
            }
        }
    }

    /** 点击确定*/
    private void affirm() {
        String goodsType = rightPopupAdapter.getChoseType();
        ActivityLauncher.viewScreenOrderListActivity(this, mBeginTime, mEndTime, goodsType);
        finish();
    }

    private void showTimeChose(LinearLayout view) {
        if (timerPick == null) {
            timerPick = new TimerYearMonthPick(this, new TimerPick.TimerPickCallback() {
                @Override
                public void done(String beginTime, String endTime) {
                    // The day strings are widened to cover whole days, e.g. begin "X" becomes "X
                    // 00:00:00" and end "Y" becomes "Y 23:59:59", so orders on the end day are
                    // included.
                    mBeginTime = beginTime + " 00:00:00";
                    mEndTime = endTime + " 23:59:59";
                    tvBeginTime.setText(beginTime);
                    tvEndTime.setText(endTime);
                }
            });
        }
        // Anchored to the tapped row, with null for the two extra arguments.
        timerPick.show(view, null, null);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs on every close path, so cancel, confirm and outside touch all slide out the same
        // way.
        overridePendingTransition(R.anim.gwycsdk_in_righttoleft, R.anim.gwycsdk_out_lefttoright);
    }

    @Override
    public void getGasStationTypeSuccess(GasStationBean gasStationBean) {
        hideProgressDialog();
        rightPopupAdapter.setData(gasStationBean.getData());
    }

    @Override
    public void getGasStationTypeFailure(String local) {
        hideProgressDialog();
        ToastUtils.showLocalToast(local);
    }

    @Override
    public void holderOnClickListener(View view, BaseViewHolder holder, int position) {
        // Marks the tapped grid position as the chosen type, which getChoseType later reports.
        rightPopupAdapter.setSelectPoint(position);
    }

    @Override
    public void holderOnLongClickListener(View view, BaseViewHolder holder, int position) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw coordinates are in screen space, matching getLocationOnScreen in isTouchPointInView.
        int touchX = (int) event.getRawX();
        int touchY = (int) event.getRawY();
        // Activity.onTouchEvent only gets touches no view consumed, and only the press itself is
        // checked, so one touch outside the panel closes the screen once.
        if (event.getAction() == MotionEvent.ACTION_DOWN
                && !isTouchPointInView(popLayout, touchX, touchY)) {
            finish();
        }
        return super.onTouchEvent(event);
    }

    /**
     * Edges count as inside. E.g. a panel at left 200 and top 0, measuring 880 by 1920, contains x
     * from 200 to 1080; a press at x 100 is outside and closes the screen. A null view counts as
     * outside, so any unhandled press would close.
     */
    private boolean isTouchPointInView(View view, int x, int y) {
        if (view == null) {
            return false;
        }
        int[] leftTop = new int[2];
        view.getLocationOnScreen(leftTop);
        int left = leftTop[0];
        int top = leftTop[1];
        int bottom = top + view.getMeasuredHeight();
        int right = left + view.getMeasuredWidth();
        if (y >= top && y <= bottom && x >= left && x <= right) {
            return true;
        }
        return false;
    }


}
