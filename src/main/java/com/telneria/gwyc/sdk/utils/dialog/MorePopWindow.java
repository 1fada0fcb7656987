/*
 * Shows a two-item drop-down menu in an inner PopupWindow and forwards item taps and dismissal to
 * an OnClickListener. The constructor inflates the layout, configures the popup and wires the two
 * rows. setStyle fills their icons and labels, and showPopupWindow toggles the popup under an
 * anchor. setOnClickListener must be called before any row is tapped, since the row handlers call
 * the listener without a null check.
 */
package com.telneria.gwyc.sdk.utils.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telneria.gwyc.sdk.R;
import com.bumptech.glide.Glide;

public class MorePopWindow extends PopupWindow implements PopupWindow.OnDismissListener {

    private Activity mActivity;

    /**
     * All showing, dismissing and sizing in the shown methods happen on this inner popup.
     */
    private PopupWindow popupWindow;

    private ImageView ivFunction1;

    private TextView tvFunction1;

    private ImageView ivFunction2;

    private TextView tvFunction2;

    private OnClickListener mOnClickListener;

    public MorePopWindow(Activity activity) {
        this.mActivity = activity;

        LayoutInflater factory = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = factory.inflate(R.layout.gwycsdk_popupwindow_add, null);

        // Created full size and focusable, then reduced to wrap its content by the setters below.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // Focusable plus outside-touchable lets a tap outside or the back key close the popup,
        // which then reaches onDismiss.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(this);
        popupWindow.setOnDismissListener(this);
        popupWindow.update();
        popupWindow.setAnimationStyle(R.style.AnimationPreview);


        ivFunction1 = view.findViewById(R.id.iv_function_1);
        tvFunction1 = view.findViewById(R.id.tv_function_1);
        ivFunction2 = view.findViewById(R.id.iv_function_2);
        tvFunction2 = view.findViewById(R.id.tv_function_2);

        LinearLayout llAllReady = view.findViewById(R.id.ll_all_ready);
        LinearLayout llBatchDelete = view.findViewById(R.id.ll_batch_delete);

        llAllReady.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the listener runs, so the listener sees a closed
                // menu.
                popupWindow.dismiss();
                mOnClickListener.onClickReady();
            }
        });

        activity.getResources().getDrawable(R.mipmap.gwycsdk_icon_car_location);

        llBatchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                mOnClickListener.onClickDelete();
            }
        });

        // Touches that reach the content root rather than a row close the popup, and returning
        // true consumes them.
        popupWindow.getContentView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                setFocusable(false);
                popupWindow.dismiss();
                return true;
            }
        });
    }

    public void showPopupWindow(View v) {
        // Acts as a toggle: calling it while the popup is open closes it, so two calls on the same
        // anchor open and then close it.
        if (!popupWindow.isShowing()) {
            popupWindow.showAsDropDown(v, 0, 0);
        } else {
            popupWindow.dismiss();
        }
    }

    /**
     * 设置样式
     *
     * @param functionName1
     * @param icon1
     * @param functionName2
     * @param icon2
     */
    public void setStyle(String functionName1, Drawable icon1, String functionName2, Drawable icon2) {

        // Glide loads the given Drawable objects into the icons. Both items are set on every call,
        // so a caller changing one item must pass both.
        Glide.with(mActivity).load(icon1).into(ivFunction1);
        tvFunction1.setText(functionName1);

        Glide.with(mActivity).load(icon2).into(ivFunction2);
        tvFunction2.setText(functionName2);
    }

    @Override
    public void onDismiss() {
        // Null-checked because a dismissal can happen before setOnClickListener has been called,
        // unlike the row taps.
        if (mOnClickListener != null) {
            mOnClickListener.onDismiss();
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public interface OnClickListener {

        void onClickReady();

        void onClickDelete();

        void onDismiss();
    }
}
