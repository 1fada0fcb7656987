/*
 * Builds a confirm dialog from one inflated layout with a title, a text or custom content area and
 * a negative and a positive button, sized to a fraction of the screen width. Every constructor
 * calls initView, which inflates the layout, caches its views in ViewHolder and sets the width, so
 * the chained setters, which return the dialog, can restyle those views directly. Clicks on either
 * button go to onClick, which hands the dialog to the matching listener or, when none is set,
 * dismisses it.
 */
package com.telneria.core.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.telneria.commonHrm.utils.ScreenUtils;
import com.telneria.core.R;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;

/**
 * 公共&通用 Dialog
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener {

    /**
     * Filled by initView in every constructor; the setters that check it skip their change while
     * it is null.
     */
    private ViewHolder mViewHolder;
    private NegativeListener mNegativeListener;
    private PositiveListener mPositiveListener;
    /**
     * String, colour and drawable resources and the screen width are all read through this
     * reference's Context.
     */
    public WeakReference<Context> contextWeakReference;
    /**
     * Null until setCustomView inflates a layout; getCustomView returns it so callers can find its
     * child views.
     */
    private View mCustomView;

    // 对话框宽度占屏幕宽度的比例
    float mDefaultRate = 0.8f;

    public ConfirmDialog(Context context) {
        super(context, R.style.custom_dialog2);
        if (contextWeakReference == null)
            contextWeakReference = new WeakReference<>(context);
        // Without onlyConfirm the dialog shows both buttons and can be cancelled.
        initView(false);
    }

    public ConfirmDialog(Context context, boolean onlyConfirm) {
        super(context, R.style.custom_dialog2);
        if (contextWeakReference == null)
            contextWeakReference = new WeakReference<>(context);
        initView(onlyConfirm);
    }

    protected ConfirmDialog(Context context, boolean cancelable,
                            DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        if (contextWeakReference == null)
            contextWeakReference = new WeakReference<>(context);
        initView(false);
        // Runs after initView, which makes this constructor's dialog cancelable, so the caller's
        // choice is the one that stays.
        setCancelable(cancelable);
    }

    public ConfirmDialog(Context context, int themeResId, WeakReference<Context> contextWeakReference) {
        super(context, themeResId);
        if (this.contextWeakReference == null)
            this.contextWeakReference = new WeakReference<>(context);
        initView(false);
    }

    private void initView(boolean onlyConfirm) {
        View view = View.inflate(contextWeakReference.get(), R.layout.dialog_confirm_lib, null);
        mViewHolder = new ViewHolder(view);
        setContentView(view);
        // A confirm-only dialog hides the negative button and its divider and cannot be cancelled
        // with back or an outside touch, leaving the positive button to close it.
        if (onlyConfirm) {
            mViewHolder.tvDialogNegative.setVisibility(View.GONE);
            mViewHolder.vBottomDriver.setVisibility(View.GONE);
            setCancelable(false);
        } else {
            mViewHolder.tvDialogNegative.setVisibility(View.VISIBLE);
            setCancelable(true);
        }
        // Both buttons share this dialog as their listener; onClick tells them apart by view id.
        mViewHolder.tvDialogNegative.setOnClickListener(this);
        mViewHolder.tvDialogPositive.setOnClickListener(this);

        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        // mDefaultRate already holds its initial 0.8 here because field initializers run before
        // the constructor body; for example a 1080-pixel-wide screen gives 864 pixels, cut to an
        // int.
        p.width = (int) (ScreenUtils.getScreenWidth(contextWeakReference.get()) * mDefaultRate); // 宽度设置为屏幕宽度的80%
        getWindow().setAttributes(p);     //设置生效
    }

    /**
     * Stores the new fraction and resizes at once, since initView has already applied the old
     * width; for example a rate of 0.9 on a 720-pixel screen sets 648 pixels.
     */
    public ConfirmDialog setWithRate(float rate) {
        mDefaultRate = rate;
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (ScreenUtils.getScreenWidth(contextWeakReference.get()) * mDefaultRate); // 宽度设置为屏幕宽度乘以比例
        getWindow().setAttributes(p);     //设置生效
        return this;
    }

    /**
     * 设置Dialog是否可以通过点击返回键 / 外部取消
     */
    public ConfirmDialog setCanCancel(boolean cancelable) {
        this.setCancelable(cancelable);
        return this;
    }

    /**
     * A String argument resolves to this overload, which sets the layout's title TextView rather
     * than the window title handled by Dialog's own setTitle(CharSequence).
     */
    public ConfirmDialog setTitle(String title) {
        if (mViewHolder != null)
            mViewHolder.tvDialogTitle.setText(title);
        return this;
    }

    public ConfirmDialog setTitleRes(@StringRes int title) {
        if (mViewHolder != null)
            mViewHolder.tvDialogTitle.setText(contextWeakReference.get().getString(title));
        return this;
    }

    public ConfirmDialog setTitleVisible(boolean visible) {
        if (mViewHolder != null)
            mViewHolder.tvDialogTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
    /**
     * Hides or shows the button bar together with the divider line.
     */
    public ConfirmDialog setBottomVisible(boolean visible) {
        if (mViewHolder != null) {
            mViewHolder.dialog_bottom.setVisibility(visible ? View.VISIBLE : View.GONE);
            mViewHolder.dialog_divider_line.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    /**
     * Takes a colour resource id, not a colour value; it is resolved through the held Context's
     * resources.
     */
    public ConfirmDialog setTitleColor(@ColorRes int color) {
        if (mViewHolder != null)
            mViewHolder.tvDialogTitle.setTextColor(contextWeakReference.get().getResources().getColor(color));
        return this;
    }

    public ConfirmDialog setTitleBackgroundColor(@ColorRes int color) {
        if (mViewHolder != null)
            mViewHolder.tvDialogTitle.setBackgroundColor(contextWeakReference.get().getResources().getColor(color));
        return this;
    }

    public ConfirmDialog setContent(String content) {
        if (mViewHolder != null)
            mViewHolder.tvDialogContent.setText(content);
        return this;
    }

    /**
     * add is extra spacing in pixels and mult a multiplier of the line height, as
     * TextView.setLineSpacing takes them.
     */
    public ConfirmDialog setLineSpacing(float add, float mult) {
        if (mViewHolder != null)
            mViewHolder.tvDialogContent.setLineSpacing(add, mult);
        return this;
    }

    /**
     * Chosen for non-String text such as styled spans, which setText keeps; plain Strings go to
     * the String overload.
     */
    public ConfirmDialog setContent(CharSequence content) {
        if (mViewHolder != null)
            mViewHolder.tvDialogContent.setText(content);
        return this;
    }

    public ConfirmDialog setContent(@StringRes int content) {
        if (mViewHolder != null)
            mViewHolder.tvDialogContent.setText(contextWeakReference.get().getString(content));
        return this;
    }

    public ConfirmDialog setContentColor(@ColorRes int color) {
        if (mViewHolder != null)
            mViewHolder.tvDialogContent.setTextColor(contextWeakReference.get().getResources().getColor(color));
        return this;
    }

    public ConfirmDialog setContentBackgroundColor(@ColorRes int color) {
        if (mViewHolder != null)
            mViewHolder.tvDialogContent.setBackgroundColor(contextWeakReference.get().getResources().getColor(color));
        return this;
    }

    public ConfirmDialog setPositiveText(String btnText) {
        if (mViewHolder != null)
            mViewHolder.tvDialogPositive.setText(btnText);
        return this;
    }

    public ConfirmDialog setPositiveText(@StringRes int stringRes) {
        if (mViewHolder != null)
            mViewHolder.tvDialogPositive.setText(contextWeakReference.get().getString(stringRes));
        return this;
    }

    public ConfirmDialog setPositiveTextColor(@ColorRes int color) {
        if (mViewHolder != null)
            mViewHolder.tvDialogPositive.setTextColor(contextWeakReference.get().getResources().getColor(color));
        return this;
    }

    public ConfirmDialog setPositiveTextBackgroundColor(@ColorRes int color) {
        if (mViewHolder != null)
            mViewHolder.tvDialogPositive.setBackgroundColor(contextWeakReference.get().getResources().getColor(color));
        return this;
    }

    /**
     * An empty or null text hides the negative button and its divider and gives the positive
     * button the single-button background; any other text shows both and restores the right-button
     * background, so the two layouts can be switched back and forth.
     */
    public ConfirmDialog setNegativeText(String btnText) {
        if (mViewHolder != null) {
            mViewHolder.tvDialogNegative.setText(btnText);
            if (TextUtils.isEmpty(btnText)) {
                mViewHolder.tvDialogNegative.setVisibility(View.GONE);
                mViewHolder.vBottomDriver.setVisibility(View.GONE);

                // setBackground exists from API 16 on, so older versions go through
                // setBackgroundDrawable.
                if (Build.VERSION.SDK_INT < 16) {
                    mViewHolder.tvDialogPositive.setBackgroundDrawable(ContextCompat.getDrawable(contextWeakReference.get(), R.drawable.selector_dialog_confirm_bottom_single_btn));
                } else {
                    mViewHolder.tvDialogPositive.setBackground(ContextCompat.getDrawable(contextWeakReference.get(), R.drawable.selector_dialog_confirm_bottom_single_btn));
                }

            } else {
                mViewHolder.tvDialogNegative.setVisibility(View.VISIBLE);
                mViewHolder.vBottomDriver.setVisibility(View.VISIBLE);

                if (Build.VERSION.SDK_INT < 16) {
                    mViewHolder.tvDialogPositive.setBackgroundDrawable(ContextCompat.getDrawable(contextWeakReference.get(), R.drawable.selector_dialog_confirm_bottom_right_btn));
                } else {
                    mViewHolder.tvDialogPositive.setBackground(ContextCompat.getDrawable(contextWeakReference.get(), R.drawable.selector_dialog_confirm_bottom_right_btn));
                }
            }
        }
        return this;
    }

    /**
     * Unlike the String overload, this one leaves visibility and button backgrounds as they are.
     */
    public ConfirmDialog setNegativeText(int stringRes) {
        if (mViewHolder != null)
            mViewHolder.tvDialogNegative.setText(contextWeakReference.get().getString(stringRes));
        return this;
    }

    public ConfirmDialog setNegativeTextColor(@ColorRes int color) {
        if (mViewHolder != null)
            mViewHolder.tvDialogNegative.setTextColor(contextWeakReference.get().getResources().getColor(color));
        return this;
    }

    public ConfirmDialog setNegativeTextBackgroundColor(@ColorRes int color) {
        if (mViewHolder != null)
            mViewHolder.tvDialogNegative.setBackgroundColor(contextWeakReference.get().getResources().getColor(color));
        return this;
    }

    /**
     * A set listener takes over the click entirely, including any dismiss; without one the button
     * just dismisses the dialog.
     */
    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_dialog_negative) {
            if (mNegativeListener != null)
                mNegativeListener.onClick(view, this);
            else dismiss();

        } else if (i == R.id.tv_dialog_positive) {
            if (mPositiveListener != null)
                mPositiveListener.onClick(view, this);
            else dismiss();

        }
    }

    /**
     * 设置反确认回调
     */
    public ConfirmDialog setNegativeListener(NegativeListener mNegativeListener) {
        this.mNegativeListener = mNegativeListener;
        return this;
    }

    /**
     * 设置确认回调
     */
    public ConfirmDialog setPositiveListener(PositiveListener mPositiveListener) {
        this.mPositiveListener = mPositiveListener;
        return this;
    }

    /**
     * 设置自定义View
     */
    public ConfirmDialog setCustomView(@LayoutRes int layout) {
        // Hides the text content and shows the frame in its place; removing old children first
        // makes a second call replace the custom view rather than stack it.
        mViewHolder.tvDialogContent.setVisibility(View.GONE);
        mViewHolder.flCustomContent.setVisibility(View.VISIBLE);
        // With a null root the layout's own root layout params are not applied; the frame's
        // defaults are used once it is added.
        mCustomView = getLayoutInflater().inflate(layout, null, false);
        mViewHolder.flCustomContent.removeAllViews();
        mViewHolder.flCustomContent.addView(mCustomView);
        return this;
    }

    /**
     * @return 自定义的View
     */
    public View getCustomView() {
        return mCustomView;
    }

    /**
     * 设置Dialog内容的位置
     *
     * @param gravity 位置
     */
    public ConfirmDialog setContentGravity(int gravity) {
        // Affects only the text content, not a custom view set with setCustomView.
        mViewHolder.tvDialogContent.setGravity(gravity);
        return this;
    }

    /**
     * 反确认
     */
    public interface NegativeListener {
        /**
         * Both listener types receive the dialog so the handler can dismiss or update it.
         */
        void onClick(View view, ConfirmDialog customDialog);
    }

    /**
     * 确认
     */
    public interface PositiveListener {
        void onClick(View view, ConfirmDialog customDialog);
    }

    /**
     * Looks each view up once by id so the setters reuse the references; vBottomDriver is the view
     * with id tips_dialog_line, the divider hidden together with the negative button.
     */
    static class ViewHolder {
        TextView tvDialogContent;
        TextView tvDialogTitle;
        TextView tvDialogPositive;
        TextView tvDialogNegative;
        FrameLayout flCustomContent;
        View vBottomDriver;
        LinearLayout dialog_bottom;
        View dialog_divider_line;

        ViewHolder(View view) {
            tvDialogContent = (TextView) view.findViewById(R.id.tv_dialog_content);
            tvDialogTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
            tvDialogPositive = (TextView) view.findViewById(R.id.tv_dialog_positive);
            tvDialogNegative = (TextView) view.findViewById(R.id.tv_dialog_negative);
            flCustomContent = (FrameLayout) view.findViewById(R.id.fl_custom_content);
            vBottomDriver = view.findViewById(R.id.tips_dialog_line);
            dialog_bottom = view.findViewById(R.id.dialog_bottom);
            dialog_divider_line = view.findViewById(R.id.dialog_divider_line);
        }
    }

    public ConfirmDialog setWalletDialogContent(BigDecimal dealAmount, BigDecimal serviceFee, BigDecimal amount) {
        return this;
    }
}
