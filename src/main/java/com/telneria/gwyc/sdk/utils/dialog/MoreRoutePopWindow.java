/*
 * Shows a drop-down menu of five rows under an anchor view and reports the tapped row to a single
 * OnClickListener. The class extends PopupWindow, but everything shown goes through the inner
 * popupWindow built in the constructor. Each row handler first dismisses that inner window, which
 * routes through onDismiss, and then calls its own listener method. A listener must be set before
 * any row is tapped, because only onDismiss checks for a missing one.
 */
package com.telneria.gwyc.sdk.utils.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.telneria.gwyc.sdk.R;

public class MoreRoutePopWindow extends PopupWindow implements PopupWindow.OnDismissListener {
    /**
     * The window that is actually shown, created once per instance, so showPopupWindow toggles the
     * same window each time.
     */
    private PopupWindow popupWindow;
    private OnClickListener mOnClickListener;
    /**
     * Only decides whether the make-up row is visible, and is fixed at construction.
     */
    private boolean mIsShowBt;
    private Activity mActivity;

    public MoreRoutePopWindow(Activity activity, boolean isShowBt) {
        mActivity = activity;
        mIsShowBt = isShowBt;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.gwycsdk_popupwindow_more_route, null);

        // Created focusable at full size, then resized to wrap its content. Focus together with
        // outside-touchable lets a tap outside the menu close it.
        popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        popupWindow.setContentView(popupView);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(this);
        popupWindow.setOnDismissListener(this);
        popupWindow.update();
        popupWindow.setAnimationStyle(R.style.AnimationPreview);

        LinearLayout llBatchExpense = popupView.findViewById(R.id.ll_batch_expense);
        LinearLayout llMakeUp = popupView.findViewById(R.id.ll_make_up);
        LinearLayout llScreen = popupView.findViewById(R.id.ll_screen);
        LinearLayout llCompile = popupView.findViewById(R.id.ll_compile);
        LinearLayout llBatchApply = popupView.findViewById(R.id.ll_batch_apply);
        // When false, the make-up row is GONE rather than hidden, so it takes no space and the
        // remaining rows close up.
        if (mIsShowBt) {
            llMakeUp.setVisibility(View.VISIBLE);
        } else {
            llMakeUp.setVisibility(View.GONE);
        }

        llBatchExpense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dismiss comes before the callback, so one tap sends the listener both
                // onDismiss and the row's own method.
                popupWindow.dismiss();
                mOnClickListener.onClickBatch();
            }
        });

        llMakeUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                mOnClickListener.onClickMakeUp();
            }
        });

        llScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                mOnClickListener.onScreen();
            }
        });
        llCompile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                mOnClickListener.onCompile();
            }
        });
        llBatchApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                mOnClickListener.onBatchApply();
            }
        });

        // A touch that reaches the content view itself, outside any row, closes the menu. The
        // listener hears onDismiss once, from the dismiss listener.
        popupWindow.getContentView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Clears focus on the outer window (this), not on the shown one. Returning true
                // consumes the touch.
                setFocusable(false);
                popupWindow.dismiss();
                return true;
            }
        });
    }

    /**
     * Relays every close of the inner window. The null check lets the menu close before any
     * listener is set.
     */
    @Override
    public void onDismiss() {
        if (mOnClickListener != null) {
            mOnClickListener.onDismiss();
        }
    }

    /**
     * Works as a toggle: a call while the menu is open closes it instead of reopening it. For
     * example, two taps on the same anchor open and then close the menu. The menu drops directly
     * below the anchor with no offset.
     */
    public void showPopupWindow(View view) {
        if (!popupWindow.isShowing()) {
            popupWindow.showAsDropDown(view, 0, 0);
        } else {
            popupWindow.dismiss();
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    /**
     * One method per row, plus onDismiss, which fires on each close: row tap, content touch,
     * outside touch or a second showPopupWindow call.
     */
    public interface OnClickListener {
        void onDismiss();

        void onClickBatch();

        void onClickMakeUp();

        void onScreen();

        void onCompile();

        void onBatchApply();
    }
}
