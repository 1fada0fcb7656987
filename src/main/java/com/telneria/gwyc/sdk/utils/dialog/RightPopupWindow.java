/*
 * Shows a full-height filter panel from the right: a three-column grid of choices filled from a
 * gas station response, begin and end time rows, and reset and confirm buttons. The constructor
 * builds everything once through initView, and setResultData fills the grid. The window routes all
 * four clicks through onClick and grid taps through holderOnClickListener. Confirm reports the
 * chosen type and the stored times to the listener from setOnClickListener and leaves the panel
 * open. setWindowAlpa(true) fades the activity window over 400 ms and false fades it back; the
 * tap-above path calls false after dismissing.
 */
package com.telneria.gwyc.sdk.utils.dialog;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.bean.GasStationBean;
import com.telneria.gwyc.sdk.utils.TimerPick;
import com.telneria.gwyc.sdk.utils.TimerYearMonthPick;
import com.telneria.gwyc.sdk.utils.dialog.adapter.RightPopupAdapter;

import java.util.ArrayList;

/**
 * 用车申请右侧弹窗
 */
public class RightPopupWindow extends PopupWindow implements BaseViewHolder.IViewHolderListener, View.OnClickListener {
    private View mMenuView;
    private RecyclerView recyclerView;
    private LinearLayout llBeginTime;
    private LinearLayout llEndTime;
    private TextView tvBeginTime;
    private TextView tvEndTime;
    private Button btCancel;
    private Button btAffirm;
    private OnClickListener myOnClick;
    private RightPopupAdapter rightPopupAdapter;
    /**
     * Hold the last times from the picker. They are null until a pick and are set back to null by
     * reset, so confirm may pass null for either one.
     */
    private String mBeginTime;
    private String mEndTime;
    private Activity mActivity;

    private OnClickListener mOnClickListener;
    /**
     * Created on the first time-row tap and reused afterwards, so both rows share one picker and
     * one callback.
     */
    private TimerYearMonthPick timerPick;

    public RightPopupWindow(Activity activity) {
        super(activity);
        mActivity = activity;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.gwycsdk_popupwindow_right, null);
        recyclerView = mMenuView.findViewById(R.id.recyclerview);
        llBeginTime = mMenuView.findViewById(R.id.ll_begin_time);
        llEndTime = mMenuView.findViewById(R.id.ll_end_time);
        tvBeginTime = mMenuView.findViewById(R.id.tv_begin_time);
        tvEndTime = mMenuView.findViewById(R.id.tv_end_time);
        btCancel = mMenuView.findViewById(R.id.bt_cancel);
        btAffirm = mMenuView.findViewById(R.id.bt_affirm);
        // Starts with an empty list; setResultData supplies the rows. The adapter reports taps
        // back to this window.
        rightPopupAdapter = new RightPopupAdapter(mActivity, new ArrayList<>(), this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(rightPopupAdapter);
        btCancel.setOnClickListener(this);
        btAffirm.setOnClickListener(this);
        llBeginTime.setOnClickListener(this);
        llEndTime.setOnClickListener(this);

        this.setContentView(mMenuView);
        this.setAnimationStyle(R.style.AnimationRightFade);
        // The window resizes when the soft keyboard appears.
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        // 0x00000000 is fully transparent, so the window adds no background of its own behind the
        // panel layout.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);
        // Every touch on the root is consumed. An ACTION_UP above the top of pop_layout dismisses
        // the panel and then fades the activity back to full alpha. With pop_layout's top at 80
        // px, a lift at y=40 closes the panel.
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int top = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top) {
                        dismiss();
                        setWindowAlpa(false);
                    }
                }
                return true;
            }
        });

    }

    /**
     * Fills the grid from the response's data list.
     */
    public void setResultData(GasStationBean gasStationBean) {
        rightPopupAdapter.setData(gasStationBean.getData());
    }

    public void setWindowAlpa(boolean is) {
        // ValueAnimator needs API 11. Below that, the method returns and the window stays as it
        // is.
        if (Build.VERSION.SDK_INT < 11) {
            return;
        }
        final Window window = mActivity.getWindow();
        final WindowManager.LayoutParams lp = window.getAttributes();
        // Passing the same value as flag and mask turns dim-behind on. The animator below then
        // changes the window's alpha.
        window.setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ValueAnimator valueAnimator;
        // true animates from 1.0 to 0.5, and false from 0.5 back to 1.0, each over 400 ms. Every
        // frame writes the animated value into the same LayoutParams and reapplies them, so at 200
        // ms the alpha is about 0.75.
        if (is) {
            valueAnimator = ValueAnimator.ofFloat(1.0f, 0.5f);
        } else {
            valueAnimator = ValueAnimator.ofFloat(0.5f, 1.0f);
        }

        valueAnimator.setDuration(400);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (float) animation.getAnimatedValue();
                lp.alpha = alpha;
                window.setAttributes(lp);
            }
        });
        valueAnimator.start();
    }

    @Override
    public void holderOnClickListener(View view, BaseViewHolder holder, int position) {
        // A grid tap only moves the selection. Nothing is reported until confirm.
        rightPopupAdapter.setSelectPoint(position);
    }

    @Override
    public void holderOnLongClickListener(View view, BaseViewHolder holder, int position) {

    }

    /**
     * Both time rows open the same picker, anchored at the tapped row. Its callback always sets
     * the begin and end times together, whichever row opened it.
     */
    private void showTimeChose(LinearLayout llTime){
        if (timerPick == null) {
            timerPick = new TimerYearMonthPick(mActivity, new TimerPick.TimerPickCallback() {
                @Override
                public void done(String beginTime, String endTime) {
                    mBeginTime = beginTime;
                    mEndTime = endTime;
                    tvBeginTime.setText(beginTime);
                    tvEndTime.setText(endTime);
                }
            });
        }
        timerPick.show(llTime,null,null);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_begin_time){
            //开始时间
            showTimeChose(llBeginTime);
        }else if (id == R.id.ll_end_time){
            //结束时间
            showTimeChose(llEndTime);
        }else if (id == R.id.bt_cancel){
            //重置
            rightPopupAdapter.setSelectPoint(0);
            // The selection goes back to position 0, the labels to their prompts and the times to
            // null.
            mBeginTime = null;
            mEndTime = null;
            tvBeginTime.setText(R.string.gwycsdk_please_use_car_begin_time);
            tvEndTime.setText(R.string.gwycsdk_please_use_car_end_time);
        }else if (id == R.id.bt_affirm){
            // Sends the adapter's chosen type with the stored times, either of which may be null.
            // The panel stays open, and the listener must already be set.
            mOnClickListener.onResultBack(rightPopupAdapter.getChoseType(),mBeginTime,mEndTime);
        }
    }

    public void setOnClickListener(OnClickListener onClickListener){
        mOnClickListener = onClickListener;
    }

    /**
     * Receives the chosen type and the begin and end time strings at confirm.
     */
    public interface OnClickListener {
        void onResultBack(String choseType, String beginTime, String endTime);
    }
}
