/*
 * A dialog with a title, a message or a custom layout, a positive button and an optional negative
 * button, configured through chained setters that each return the same instance. Every constructor
 * stores the context weakly and then calls initView, which inflates train_dialog_confirm, binds
 * its views into a ViewHolder and sizes the window to a fraction of the screen width. onClick
 * sends each button tap to its registered listener, or dismisses when none is set. Setters that
 * resolve resources read the context through the weak reference.
 */
package com.telneria.module_training.comm.basemodule.utils.view;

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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.telneria.module_training.R;
import com.luck.picture.lib.tools.ScreenUtils;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;

/**
 * 提示消息确认对话框
 */

public class ConfirmDialog extends Dialog implements View.OnClickListener {
    /**
     * Assigned in initView during construction, so the null checks in the setters pass once any
     * constructor has returned.
     */
    private ViewHolder mViewHolder;
    /**
     * When null, tapping the negative button only dismisses the dialog.
     */
    private NegativeListener mNegativeListener;
    /**
     * When null, tapping the positive button only dismisses the dialog.
     */
    private PositiveListener mPositiveListener;
    //自定义视图
    private View mCustomView;
    /**
     * Filled by each constructor before initView, which needs it both for inflating and for the
     * screen width.
     */
    public WeakReference<Context> contextWeakReference;
    /**
     * Fraction of the screen width given to the window: 0.8 on a 1080-pixel screen gives
     * (int)(1080 * 0.8f) = 864 pixels.
     */
    float mDefaultRate = 0.8f;

    /**
     * Two-button dialog in the module's Train_ConfrimDialog theme, cancelable by back press or
     * outside touch.
     */
    public ConfirmDialog(Context context) {
        super(context, R.style.Train_ConfrimDialog);
        if (contextWeakReference == null) {
            contextWeakReference = new WeakReference<Context>(context);
        }
        initView(false);
    }

    /**
     * Same as the one-argument constructor, but with the caller's theme.
     */
    public ConfirmDialog(Context context, int themeResId, WeakReference<Context> mContext) {
        super(context, themeResId);
        if (contextWeakReference == null) {
            contextWeakReference = new WeakReference<Context>(context);
        }
        initView(false);
    }

    /**
     * With single true, the negative button and the divider between the buttons are hidden and the
     * dialog cannot be cancelled.
     */
    public ConfirmDialog(Context context, boolean single) {
        super(context, R.style.Train_ConfrimDialog);
        if (contextWeakReference == null) {
            contextWeakReference = new WeakReference<Context>(context);
        }
        initView(single);
    }

    /**
     * setCancelable runs after initView because the non-single path in initView forces cancelable
     * to true, which would otherwise override the argument.
     */
    protected ConfirmDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        if (contextWeakReference == null) {
            contextWeakReference = new WeakReference<Context>(context);
        }
        initView(false);
        setCancelable(cancelable);
    }

    /**
     * Must run after contextWeakReference is set; single picks the one-button or two-button layout
     * along with its cancel behaviour.
     */
    private void initView(boolean single) {
        View contentView = View.inflate(contextWeakReference.get(), R.layout.train_dialog_confirm, null);
        mViewHolder = new ViewHolder(contentView);
        // The content view is set before the window attributes are read, so the width below
        // applies to the dialog's own window.
        setContentView(contentView);
        if (single) {
            mViewHolder.tvDialogNegative.setVisibility(View.GONE);
            mViewHolder.vBottomDriver.setVisibility(View.GONE);
            // A single-button dialog can be closed only through its button, since back press and
            // outside touch are disabled.
            setCancelable(false);
        } else {
            mViewHolder.tvDialogNegative.setVisibility(View.VISIBLE);
            setCancelable(true);
        }
        // Both buttons share this class as their listener; onClick tells them apart by view id.
        mViewHolder.tvDialogNegative.setOnClickListener(this);
        mViewHolder.tvDialogPositive.setOnClickListener(this);

        //设置窗口宽度为屏幕宽度乘以 mDefaultRate
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The window width is a fixed pixel value computed once here; setWithRate repeats the same
        // computation with a new rate.
        lp.width = (int) (ScreenUtils.getScreenWidth(contextWeakReference.get()) * mDefaultRate);
        getWindow().setAttributes(lp);
    }

    /**
     * Changes the width fraction and reapplies it at once, e.g. 0.5 on a 720-pixel screen gives
     * 360 pixels.
     */
    public ConfirmDialog setWithRate(float rate) {
        mDefaultRate = rate;
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) (ScreenUtils.getScreenWidth(contextWeakReference.get()) * mDefaultRate);
        getWindow().setAttributes(lp);
        return this;
    }

    /**
     * Overrides whatever cancel behaviour the constructor chose, including the single-button case.
     */
    public ConfirmDialog setCanCancel(boolean canCancel) {
        setCancelable(canCancel);
        return this;
    }

    /**
     * This overload writes into the layout's title TextView; a CharSequence that is not a String
     * resolves to Dialog.setTitle instead and never reaches this view.
     */
    public ConfirmDialog setTitle(String title) {
        if (mViewHolder != null) {
            mViewHolder.tvDialogTitle.setText(title);
        }
        return this;
    }

    /**
     * The int is read as a string resource id and resolved through the stored context.
     */
    public ConfirmDialog setTitleRes(int redId) {
        if (mViewHolder != null) {
            mViewHolder.tvDialogTitle.setText(contextWeakReference.get().getString(redId));
        }
        return this;
    }

    public ConfirmDialog setTitleVisible(boolean isShow) {
        if (mViewHolder != null) {
            mViewHolder.tvDialogTitle.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    /**
     * Hides or shows the whole button row together with the horizontal line above it.
     */
    public ConfirmDialog setBottomVisible(boolean isShow) {
        if (mViewHolder != null) {
            mViewHolder.dialog_bottom.setVisibility(isShow ? View.VISIBLE : View.GONE);
            mViewHolder.dialog_divider_line.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
        return this;
    }


    /**
     * The int is a color resource id, resolved through Resources.getColor before it is applied.
     */
    public ConfirmDialog setTitleColor(@ColorRes int redId) {
        if (mViewHolder != null) {
            mViewHolder.tvDialogTitle.setTextColor(contextWeakReference.get().getResources().getColor(redId));
        }
        return this;
    }

    public ConfirmDialog setTitleBackgroundColor(@ColorRes int redId) {
        if (mViewHolder != null) {
            mViewHolder.tvDialogTitle.setBackgroundColor(contextWeakReference.get().getResources().getColor(redId));
        }
        return this;
    }

    /**
     * Plain-text message shown in the content TextView.
     */
    public ConfirmDialog setContent(String content) {
        if (mViewHolder != null) {
            mViewHolder.tvDialogContent.setText(content);
        }
        return this;
    }

    /**
     * Forwards to TextView.setLineSpacing: the first value is extra spacing in pixels, the second
     * a multiplier.
     */
    public ConfirmDialog setLineSpacing(float detal,float space){
        if (mViewHolder != null) {
            mViewHolder.tvDialogContent.setLineSpacing(detal,space);
        }
        return this;
    }

    /**
     * The CharSequence form keeps any spans in the text, such as colored or bold ranges.
     */
    public ConfirmDialog setContent(CharSequence content) {
        if (mViewHolder != null) {
            mViewHolder.tvDialogContent.setText(content);
        }
        return this;
    }

    /**
     * The int is read as a string resource id, not as a number to display.
     */
    public ConfirmDialog setContent(int redId) {
        if (mViewHolder != null) {
            mViewHolder.tvDialogContent.setText(contextWeakReference.get().getString(redId));
        }
        return this;
    }

    public ConfirmDialog setContentColor(@ColorRes int redId) {
        if (mViewHolder != null) {
            mViewHolder.tvDialogContent.setTextColor(contextWeakReference.get().getResources().getColor(redId));
        }
        return this;
    }

    public ConfirmDialog setContentBackgroundColor(@ColorRes int redId) {
        if (mViewHolder != null) {
            mViewHolder.tvDialogContent.setBackgroundColor(contextWeakReference.get().getResources().getColor(redId));
        }
        return this;
    }

    public ConfirmDialog setPositiveText(String content) {
        if (mViewHolder != null) {
            mViewHolder.tvDialogPositive.setText(content);
        }
        return this;
    }

    public ConfirmDialog setPositiveText(int redId) {
        if (mViewHolder != null) {
            mViewHolder.tvDialogPositive.setText(contextWeakReference.get().getString(redId));
        }
        return this;
    }

    public ConfirmDialog setPositiveTextColor(@ColorRes int redId) {
        if (mViewHolder != null) {
            mViewHolder.tvDialogPositive.setTextColor(contextWeakReference.get().getResources().getColor(redId));
        }
        return this;
    }

    public ConfirmDialog setPositiveTextBackgroundColor(@ColorRes int redId) {
        if (mViewHolder != null) {
            mViewHolder.tvDialogPositive.setBackgroundColor(contextWeakReference.get().getResources().getColor(redId));
        }
        return this;
    }

    /**
     * Empty or null text switches to the single-button look: the negative button and divider are
     * hidden and the positive button takes the single-button background. Non-empty text restores
     * both buttons and the right-button background. Cancel behaviour is left unchanged here,
     * unlike the single constructor.
     */
    public ConfirmDialog setNegativeText(String content) {
        if (mViewHolder != null) {
            mViewHolder.tvDialogNegative.setText(content);
            if (TextUtils.isEmpty(content)) {//如果是单一的
                mViewHolder.tvDialogNegative.setVisibility(View.GONE);
                mViewHolder.vBottomDriver.setVisibility(View.GONE);
                //单一按钮背景
                if (Build.VERSION.SDK_INT < 16){
                    mViewHolder.tvDialogPositive.setBackgroundDrawable
                            (ContextCompat.getDrawable(contextWeakReference.get(),R.drawable.train_selector_dialog_confirm_bottom_single_btn));
                }else{
                    mViewHolder.tvDialogPositive.setBackground
                            (ContextCompat.getDrawable(contextWeakReference.get(),R.drawable.train_selector_dialog_confirm_bottom_single_btn));
                }
            } else {
                mViewHolder.tvDialogNegative.setVisibility(View.VISIBLE);
                mViewHolder.vBottomDriver.setVisibility(View.VISIBLE);
                //右边按钮背景
                if (Build.VERSION.SDK_INT < 16){
                    mViewHolder.tvDialogPositive.setBackgroundDrawable
                            (ContextCompat.getDrawable(contextWeakReference.get(),R.drawable.train_selector_dialog_confirm_bottom_right_btn));
                }else{
                    mViewHolder.tvDialogPositive.setBackground
                            (ContextCompat.getDrawable(contextWeakReference.get(),R.drawable.train_selector_dialog_confirm_bottom_right_btn));
                }
            }
        }
        return this;
    }

    /**
     * Unlike the String overload, this one changes only the text, not visibility or backgrounds.
     */
    public ConfirmDialog setNegativeText(int redId) {
        if (mViewHolder != null) {
            mViewHolder.tvDialogNegative.setText(contextWeakReference.get().getString(redId));
        }
        return this;
    }

    public ConfirmDialog setNegativeTextColor(@ColorRes int redId) {
        if (mViewHolder != null) {
            mViewHolder.tvDialogNegative.setTextColor(contextWeakReference.get().getResources().getColor(redId));
        }
        return this;
    }

    public ConfirmDialog setNegativeTextBackgroundColor(@ColorRes int redId) {
        if (mViewHolder != null) {
            mViewHolder.tvDialogNegative.setBackgroundColor(contextWeakReference.get().getResources().getColor(redId));
        }
        return this;
    }

    /**
     * When a listener is set, the dialog does not dismiss itself; the listener gets the dialog so
     * it can dismiss it.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_dialog_negative) {
            if (mNegativeListener != null) {
                mNegativeListener.onClick(view, ConfirmDialog.this);
            } else {
                dismiss();
            }
        } else if (id == R.id.tv_dialog_positive) {
            if (mPositiveListener != null) {
                mPositiveListener.onClick(view, ConfirmDialog.this);
            } else {
                dismiss();
            }
        }
    }

    public ConfirmDialog setNegativeListener(NegativeListener negativeListener) {
        mNegativeListener = negativeListener;
        return this;
    }

    public ConfirmDialog setPositiveListener(PositiveListener positiveListener) {
        mPositiveListener = positiveListener;
        return this;
    }

    /**
     * Replaces the text message with an inflated layout. removeAllViews makes a second call
     * replace the earlier custom view. Because the layout is inflated with no parent, its root
     * layout attributes are dropped, and addView gives it FrameLayout's default match-parent
     * params.
     */
    public ConfirmDialog setCustomView(@LayoutRes int res) {
        mViewHolder.tvDialogContent.setVisibility(View.GONE);
        mViewHolder.flCustomContent.setVisibility(View.VISIBLE);
        mCustomView = getLayoutInflater().inflate(res, null, false);
        mViewHolder.flCustomContent.removeAllViews();
        mViewHolder.flCustomContent.addView(mCustomView);
        return this;
    }

    /**
     * Null until setCustomView has been called.
     */
    public View getCustomView() {
        return mCustomView;
    }


    /**
     * Sets the gravity of the text message only; a custom view is unaffected.
     */
    public ConfirmDialog setContentGravity(int gravity) {
        mViewHolder.tvDialogContent.setGravity(gravity);
        return this;
    }

    /**
     * Looks up each view once by id in the inflated layout; a field stays null if its id is
     * missing from that layout.
     */
    static class ViewHolder {
        TextView tvDialogContent;
        TextView tvDialogTitle;
        TextView tvDialogPositive;
        TextView tvDialogNegative;
        FrameLayout flCustomContent;
        /**
         * Bound to tips_dialog_line, the divider between the two buttons, which is hidden whenever
         * only one button is shown.
         */
        View vBottomDriver;
        LinearLayout dialog_bottom;//底部两个按钮整个部分
        View dialog_divider_line;//横线


        ViewHolder(View view) {
            tvDialogContent = view.findViewById(R.id.tv_dialog_content);
            tvDialogTitle = view.findViewById(R.id.tv_dialog_title);
            tvDialogPositive = view.findViewById(R.id.tv_dialog_positive);
            tvDialogNegative = view.findViewById(R.id.tv_dialog_negative);
            flCustomContent = view.findViewById(R.id.fl_custom_content);
            vBottomDriver = view.findViewById(R.id.tips_dialog_line);
            dialog_bottom = view.findViewById(R.id.dialog_bottom);
            dialog_divider_line = view.findViewById(R.id.dialog_divider_line);
        }
    }

    /**
     * Receives the tapped view and the dialog, so the handler decides whether to dismiss.
     */
    public interface NegativeListener {
        void onClick(View v, ConfirmDialog dialog);
    }

    /**
     * Receives the tapped view and the dialog, so the handler decides whether to dismiss.
     */
    public interface PositiveListener {
        void onClick(View v, ConfirmDialog dialog);
    }


    public ConfirmDialog setWalletDialogContent(
            BigDecimal currencyTypeFee,
            BigDecimal gearFee,
            BigDecimal vipReduce){
        return this;
    }
}
