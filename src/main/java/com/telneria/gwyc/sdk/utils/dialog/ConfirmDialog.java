/*
 * Builds a reusable confirm dialog with a title, a text or custom body, and positive and negative
 * buttons, set up through chainable setters that return the dialog. Every constructor inflates the
 * layout and sets the window width in initView, so setters can be called on a new instance before
 * show. The views live in the nested ViewHolder, which Butter Knife binds. Button clicks come back
 * to onClick, which passes them to an optional listener or dismisses. The holder reapplies content
 * alignment on every layout pass from its isRegulation and gravity state.
 */
package com.telneria.gwyc.sdk.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.text.method.MovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.utils.ScreenUtils;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;

public class ConfirmDialog extends Dialog implements View.OnClickListener{
    private ViewHolder mViewHolder;
    private NegativeListener mNegativeListener;
    private PositiveListener mPositiveListener;
    /**
     * Fraction of the screen width the dialog window takes; initView reads it and setWithRate
     * replaces it.
     */
    private float mDefaultRate = 0.8f;
    /**
     * Held weakly so the dialog does not keep the caller's context alive. Every string, color and
     * inflate call goes through get(), which returns null once the context has been collected.
     */
    public WeakReference<Context> contextWeakReference;

    private View mCustomView;

    public ConfirmDialog(Context context, int themeResId, WeakReference<Context> contextReference) {
        super(context, themeResId);
        // The field has no initializer, so it is still null while the constructor runs and is
        // filled here from the context argument.
        if (contextWeakReference == null){
            contextWeakReference = new WeakReference<>(context);
        }
        initView();
    }

    public ConfirmDialog(Context context) {
        super(context, R.style.ConfrimDialog);
        if (contextWeakReference == null){
            contextWeakReference = new WeakReference<>(context);
        }
        initView();
    }

    protected ConfirmDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        if (contextWeakReference == null){
            contextWeakReference = new WeakReference<>(context);
        }
        initView();
        // Applied after initView because initView forces cancelable to true; without this line the
        // caller's false would be lost.
        setCancelable(cancelable);
    }

    private void initView(){
        // Inflated with a null parent, so the root gets no layout params from a parent; that is
        // why the width is set on the window below.
        View view = View.inflate(contextWeakReference.get(), R.layout.gwycsdk_dialog_confirm, null);
        mViewHolder = new ViewHolder(view);
        setContentView(view);
        // 允许取消弹窗
        setCancelable(true);
        // 点击事件
        mViewHolder.tvDialogNegative.setOnClickListener(this);
        mViewHolder.tvDialogPositive.setOnClickListener(this);
        // dialog宽度通过window设置
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // The width is the screen width times the rate, truncated to int: a 1080 px wide screen at
        // the default 0.8 gives 864 px.
        p.width = (int) (ScreenUtils.getScreenWidth(contextWeakReference.get()) * mDefaultRate);
        getWindow().setAttributes(p);
    }

    /**
     * Recomputes the window width at once with the new rate and overwrites the earlier width, e.g.
     * 0.9 on a 1080 px screen gives 972 px.
     */
    public ConfirmDialog setWithRate(float rate){
        mDefaultRate = rate;
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = (int) (ScreenUtils.getScreenWidth(contextWeakReference.get()) * mDefaultRate);
        getWindow().setAttributes(p);
        return this;
    }

    public ConfirmDialog setCanCancel(boolean canCancel) {
        setCancelable(canCancel);
        return this;
    }


    public ConfirmDialog setTitle(String title) {
        if (mViewHolder != null) {
            mViewHolder.tvDialogTitle.setText(title);
        }
        return this;
    }

    public ConfirmDialog setTitleRes(int titleRes) {
        if (mViewHolder != null) {
            mViewHolder.tvDialogTitle.setText(contextWeakReference.get().getString(titleRes));
        }
        return this;
    }

    public ConfirmDialog setTitleVisible(boolean isVisible) {
        if (mViewHolder != null) {
            mViewHolder.tvDialogTitle.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    /**
     * Hides or shows the button row together with the divider line above it, so no stray line
     * remains when the buttons are gone.
     */
    public ConfirmDialog setBottomVisible(boolean isVisible) {
        if (mViewHolder != null) {
            mViewHolder.dialog_bottom.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            mViewHolder.dialog_divider_line.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public ConfirmDialog setTitleColor(@ColorRes int colorRes) {
        if (mViewHolder != null) {
            mViewHolder.tvDialogTitle.setTextColor(contextWeakReference.get().getResources().getColor(colorRes));
        }
        return this;
    }

    public ConfirmDialog setTitleBackgroundColor(@ColorRes int colorRes) {
        if (mViewHolder != null) {
            mViewHolder.tvDialogTitle.setBackgroundColor(contextWeakReference.get().getResources().getColor(colorRes));
        }
        return this;
    }

    public ConfirmDialog setContent(String content) {
        if (mViewHolder != null) {
            mViewHolder.tvDialogContent.setText(content);
        }
        return this;
    }

    public ConfirmDialog setLineSpacing(float add, float mult) {
        if (mViewHolder != null) {
            mViewHolder.tvDialogContent.setLineSpacing(add, mult);
        }
        return this;
    }


    public ConfirmDialog setContent(CharSequence content) {
        if (mViewHolder != null) {
            mViewHolder.tvDialogContent.setText(content);
        }
        return this;
    }

    /**
     * Unlike the other setters, this one returns nothing and does not check mViewHolder, so it
     * cannot be chained.
     */
    public void setMovementMethod(MovementMethod method) {
        mViewHolder.tvDialogContent.setMovementMethod(method);
    }

    public ConfirmDialog setContent(int contentRes) {
        if (mViewHolder != null) {
            mViewHolder.tvDialogContent.setText(contextWeakReference.get().getString(contentRes));
        }
        return this;
    }

    public ConfirmDialog setContentColor(@ColorRes int colorRes) {
        if (mViewHolder != null) {
            mViewHolder.tvDialogContent.setTextColor(contextWeakReference.get().getResources().getColor(colorRes));
        }
        return this;
    }

    public ConfirmDialog setContentBackgroundColor(@ColorRes int colorRes) {
        if (mViewHolder != null) {
            mViewHolder.tvDialogContent.setBackgroundColor(contextWeakReference.get().getResources().getColor(colorRes));
        }
        return this;
    }


    public ConfirmDialog setPositiveText(String text) {
        if (mViewHolder != null) {
            mViewHolder.tvDialogPositive.setText(text);
        }
        return this;
    }

    public ConfirmDialog setPositiveText(int id) {
        if (mViewHolder != null) {
            mViewHolder.tvDialogPositive.setText(contextWeakReference.get().getString(id));
        }
        return this;
    }

    public ConfirmDialog setPositiveTextColor(@ColorRes int colorRes) {
        if (mViewHolder != null) {
            mViewHolder.tvDialogPositive.setTextColor(contextWeakReference.get().getResources().getColor(colorRes));
        }
        return this;
    }

    public ConfirmDialog setPositiveTextBackgroundColor(@ColorRes int colorRes) {
        if (mViewHolder != null) {
            mViewHolder.tvDialogPositive.setBackgroundColor(contextWeakReference.get().getResources().getColor(colorRes));
        }
        return this;
    }


    /**
     * Empty or null text hides the negative button and its separator, which leaves only the
     * positive button; any other text shows both again.
     */
    public ConfirmDialog setNegativeText(String text) {
        if (mViewHolder != null) {
            mViewHolder.tvDialogNegative.setText(text);
            if (TextUtils.isEmpty(text)) {
                mViewHolder.tvDialogNegative.setVisibility(View.GONE);
                mViewHolder.vBottomDriver.setVisibility(View.GONE);
            } else {
                mViewHolder.tvDialogNegative.setVisibility(View.VISIBLE);
                mViewHolder.vBottomDriver.setVisibility(View.VISIBLE);
            }
        }
        return this;
    }


    /**
     * This resource overload only sets the text and leaves visibility as it was, so a button
     * hidden by an empty string stays hidden.
     */
    public ConfirmDialog setNegativeText(int id) {
        if (mViewHolder != null) {
            mViewHolder.tvDialogNegative.setText(contextWeakReference.get().getString(id));
        }
        return this;
    }

    public ConfirmDialog setNegativeTextColor(@ColorRes int colorRes) {
        if (mViewHolder != null) {
            mViewHolder.tvDialogNegative.setTextColor(contextWeakReference.get().getResources().getColor(colorRes));
        }
        return this;
    }

    public ConfirmDialog setNegativeTextBackgroundColor(@ColorRes int colorRes) {
        if (mViewHolder != null) {
            mViewHolder.tvDialogNegative.setBackgroundColor(contextWeakReference.get().getResources().getColor(colorRes));
        }
        return this;
    }


    /**
     * A listener replaces the default dismissal instead of adding to it, so a listener that wants
     * the dialog closed must call dismiss on the dialog it receives. Clicks on views with other
     * ids are ignored.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_dialog_negative) {
            if (mNegativeListener != null) {
                mNegativeListener.onClick(v, this);
            } else {
                dismiss();
            }
        } else if (i == R.id.tv_dialog_positive) {
            if (mPositiveListener != null) {
                mPositiveListener.onClick(v, this);
            } else {
                dismiss();
            }
        }
    }

    public interface NegativeListener {
        /**
         * negative 回调接口
         *
         * @param view          点击控件
         * @param confirmDialog 弹框引用
         */
        void onClick(View view, ConfirmDialog confirmDialog);
    }

    public interface PositiveListener {
        /**
         * positive 回调接口
         *
         * @param view          点击控件
         * @param confirmDialog 弹框引用
         */
        void onClick(View view, ConfirmDialog confirmDialog);
    }

    public ConfirmDialog setNegativeListener(NegativeListener negativeListener) {
        this.mNegativeListener = negativeListener;
        return this;
    }

    public ConfirmDialog setPositiveListener(PositiveListener positiveListener) {
        this.mPositiveListener = positiveListener;
        return this;
    }

    /**
     * 自定义弹窗内容，动态添加body
     */
    public ConfirmDialog setCustomView(int layoutResID){
        // The text body is hidden and the frame is shown, so custom content and text content never
        // appear together.
        mViewHolder.tvDialogContent.setVisibility(View.GONE);
        mViewHolder.flCustomContent.setVisibility(View.VISIBLE);
        mCustomView = getLayoutInflater().inflate(layoutResID, null, false);
        // Clearing the frame first means repeated calls keep only the latest layout.
        mViewHolder.flCustomContent.removeAllViews();
        mViewHolder.flCustomContent.addView(mCustomView);
        return this;
    }

    /**
     * 获取自定义弹窗内容
     */
    public View getCustomView(){
        // Null until setCustomView has run; after that it is the root of the most recently
        // inflated body, used to find its child views.
        return mCustomView;
    }

    /**
     * The value is only stored; the new alignment reaches the text on the holder's next layout
     * pass, and only while regulation is off.
     */
    public ConfirmDialog setContentGravity(int gravity){
        mViewHolder.setGravity(gravity);
        return this;
    }

    /**
     * true centers the content text; false switches to the gravity from setContentGravity, which
     * is LEFT unless changed.
     */
    public ConfirmDialog setRegulation(boolean isRegulation){
        mViewHolder.setRegulation(isRegulation);
        return this;
    }

    public ConfirmDialog setWalletDialogContent(BigDecimal total, BigDecimal balance, BigDecimal deposit) {
        return this;
    }

    /**
     * Holds the dialog's views and the alignment state; the generated binding class fills the
     * annotated fields when ButterKnife.bind runs.
     */
    static class ViewHolder {
        @BindView(R2.id.tv_dialog_content)
        TextView tvDialogContent;
        @BindView(R2.id.tv_dialog_title)
        TextView tvDialogTitle;
        @BindView(R2.id.tv_dialog_positive)
        TextView tvDialogPositive;
        @BindView(R2.id.tv_dialog_negative)
        TextView tvDialogNegative;
        @BindView(R2.id.fl_custom_content)
        FrameLayout flCustomContent;
        @BindView(R2.id.tips_dialog_line)
        View vBottomDriver;
        @BindView(R2.id.dialog_bottom)
        LinearLayout dialog_bottom;
        @BindView(R2.id.dialog_divider_line)
        View dialog_divider_line;

        /**
         * true 时内容居中，false 时使用 gravity 设置的对齐方式
         */
        private boolean isRegulation = true;
        /**
         * 设置内容对齐方式
         */
        private int gravity = Gravity.LEFT;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);

            // The listener stays registered for the holder's whole lifetime, so resetContent runs
            // after every layout pass and overrides any gravity set directly on the text view.
            tvDialogContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    resetContent();
                }
            });
        }

        public void setRegulation(boolean isRegulation) {
            this.isRegulation = isRegulation;
        }

        public void setGravity(int gravity) {
            this.gravity = gravity;
        }

        /**
         * With regulation on, the text is centered whether it takes one line or several; with it
         * off, the stored gravity is applied.
         */
        private void resetContent(){
            if (isRegulation){
                if (tvDialogContent.getLineCount() == 1){
                    tvDialogContent.setGravity(Gravity.CENTER);
                }else {
                    tvDialogContent.setGravity(Gravity.CENTER);
                }
            }else {
                tvDialogContent.setGravity(gravity);
            }
        }
    }
}
