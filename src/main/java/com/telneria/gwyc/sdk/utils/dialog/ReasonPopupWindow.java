/*
 * Shows a bottom sheet of use-car reasons. Picking one hands its id and name to the callback given
 * to the constructor and closes the sheet. Nothing is built until showRankingPopupWindow runs,
 * which inflates the layout, creates the inner window and adapter, dims the activity and shows the
 * sheet at the bottom. setData fills the adapter, so it must be called after
 * showRankingPopupWindow. onDismiss undoes the dimming.
 */
package com.telneria.gwyc.sdk.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.entity.bean.UseCarReasonBean;
import com.telneria.gwyc.sdk.utils.dialog.adapter.ReasonFootAdapter;

/**
 * 用车原因弹窗
 */
public class ReasonPopupWindow extends PopupWindow implements PopupWindow.OnDismissListener {
    /**
     * Rebuilt on every showRankingPopupWindow call. show and all click handlers act on the most
     * recent one.
     */
    private PopupWindow popupWindow;
    private Activity mActivity;
    private ReasonFootAdapter reasonFootAdapter;
    private OnItemClickCallBack mOnItemClickCallBack;

    public ReasonPopupWindow(Activity activity,OnItemClickCallBack onItemClickCallBack) {
        mActivity = activity;
        mOnItemClickCallBack = onItemClickCallBack;
    }

    public void showRankingPopupWindow() {
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.gwycsdk_window_popup_ranking, null);
        // The same view is also set on the outer window, so getContentView() below returns it, and
        // its touch listener closes the inner window.
        setContentView(contentView);
        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);

        popupWindow.setAnimationStyle(R.style.popupWindow_Animation);
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerview);
        LinearLayout llCancel = contentView.findViewById(R.id.ll_cancel);
        LinearLayoutManager layoutmanager = new LinearLayoutManager(mActivity);
        layoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
        // Stacking from the end keeps a short list pinned to the bottom of the sheet.
        layoutmanager.setStackFromEnd(true);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(layoutmanager);
        // Starts with no data; rows arrive through setData.
        reasonFootAdapter = new ReasonFootAdapter(null);
        recyclerView.setAdapter(reasonFootAdapter);

        //监听窗口的消失事件
        popupWindow.setOnDismissListener(this);

        llCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        reasonFootAdapter.setOnItemClickListener((adapter, view, position) -> {
            UseCarReasonBean.CarReason item = reasonFootAdapter.getItem(position);
            // The choice is reported before the dismiss, while the sheet is still showing.
            mOnItemClickCallBack.onResult(item.getId(),item.getName());
            popupWindow.dismiss();
        });

        getContentView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                setFocusable(true);
                popupWindow.dismiss();
                return true;
            }
        });
        // Dims the activity window to 0.4 alpha before showing. onDismiss sets it back to 1.
        setWindowManagerAlpha(0.4f);
        show(contentView);
    }

    /**
     * Does nothing if the window was never built or is already showing, so repeated calls don't
     * show it twice.
     */
    public void show(View view){
        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
    }

    private void setWindowManagerAlpha(float alpha) {
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = alpha;
        // The dim-behind flag is added on each call; only the alpha value changes between 0.4 and
        // 1.
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mActivity.getWindow().setAttributes(params);
    }

    public void setData(UseCarReasonBean useCarReasonBean){
        // A null bean is ignored, and the list keeps whatever it showed before.
        if (useCarReasonBean == null)return;
        reasonFootAdapter.setList(useCarReasonBean.getData());
    }

    @Override
    public void onDismiss() {
        setWindowManagerAlpha(1f);
    }

    public interface OnItemClickCallBack {
        void onResult(String id,String name);
    }
}
