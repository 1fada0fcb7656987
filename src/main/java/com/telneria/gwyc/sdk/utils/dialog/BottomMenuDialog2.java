/*
 * Shows a full-width dialog at the bottom of the screen that holds a caller-supplied content view
 * above one action button. Setters only store settings in fields. onCreate, which runs on the
 * first show, calls initView, and initView reads those fields once to build the layout, so button
 * text, colors, backgrounds and the content view must be set before the dialog is first shown.
 * Click listeners added through addOnClickListener are kept by view id and attached again after
 * the layout is inflated, so they work whether they are added before or after creation.
 */
package com.telneria.gwyc.sdk.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import com.telneria.gwyc.sdk.R;

public class BottomMenuDialog2 extends Dialog {

    /**
     * When true, onCreate keeps the soft keyboard visible and initView focuses the view with id
     * defaultFocusViewId; an id of 0 means no view gets focus.
     */
    private boolean showSoftInputOnDialogShow = false;
    private int defaultFocusViewId = 0;
    private ViewGroup contentContainer;
    private String buttonText;
    private int buttonTextColorRes;
    private int backgroundRes;
    private int buttonBackgroundRes;
    private OnButtonClickListener buttonClickListener;
    private View contentView;
    /**
     * Keyed by view id. Before onCreate, findViewById finds nothing, so listeners stored here are
     * attached later in initView.
     */
    private SparseArray<View.OnClickListener> onClickListeners = new SparseArray<>();

    public BottomMenuDialog2(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BottomMenuDialog2(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public BottomMenuDialog2(Context context) {
        this(context, R.style.gwycDialogFullscreen);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is built before the window is set up, so every view exists by the time the
        // window is styled.
        initView();

        // 添加动画
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Plain assignment replaces all of the window's flags with dim-behind alone; 0.5 dims the
        // screen behind the dialog at half strength.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.dialogFullscreen_Animation);  // 添加动画
        // Runs after setAttributes so the final size is full width and only as tall as the
        // content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Always-visible raises the keyboard on show, and adjust-resize shrinks the window so the
        // bottom panel stays above the keyboard.
        if (showSoftInputOnDialogShow) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    /**
     * Both values are read only in onCreate and initView, so this call has effect only before the
     * first show.
     */
    public void setShowSoftInputOnDialogShow(boolean showSoftInputOnDialogShow, int defaultFocusViewId) {
        this.showSoftInputOnDialogShow = showSoftInputOnDialogShow;
        this.defaultFocusViewId = defaultFocusViewId;
    }

    private void initView() {
        setContentView(R.layout.gwycsdk_bottom_dialog_container);

        // The mask view fills the area around the panel, so tapping outside the panel closes the
        // dialog.
        findViewById(R.id.v_mask).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        Button btn = findViewById(R.id.btn);
        // A listener returning true keeps the dialog open, for example while input is checked;
        // false, or no listener, dismisses it.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonClickListener != null) {
                    if (buttonClickListener.onClick()) {
                        return;
                    }
                }
                dismiss();
            }
        });

        // Each setting is applied only when set: empty text or a resource id of 0 leaves the
        // layout's default in place.
        if (!TextUtils.isEmpty(buttonText)) {
            btn.setText(buttonText);
        }
        if (buttonTextColorRes != 0) {
            btn.setTextColor(getContext().getResources().getColor(buttonTextColorRes));
        }
        if (buttonBackgroundRes != 0) {
            btn.setBackgroundResource(buttonBackgroundRes);
        }

        if (backgroundRes != 0) {
            findViewById(R.id.ll_container).setBackgroundResource(backgroundRes);
        }

        contentContainer = findViewById(R.id.content_view_container);
        addCustomContentViewToContainer();

        // Attaches stored listeners now that the views exist; ids that are not in this layout are
        // skipped.
        for (int i = 0; i < onClickListeners.size(); i++) {
            int viewId = onClickListeners.keyAt(i);
            View view = findViewById(viewId);
            View.OnClickListener onClickListener = onClickListeners.get(viewId);
            if (view != null) {
                view.setOnClickListener(onClickListener);
            }
        }

        if (showSoftInputOnDialogShow) {
            // The id must name a view in this layout. The view is focused first so the input
            // method has a target for showSoftInput.
            if (defaultFocusViewId != 0) {
                View defaultFocusView = findViewById(defaultFocusViewId);
                defaultFocusView.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(defaultFocusView, 0);
            }
        }
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
    }

    /**
     * Inflates with no parent; the view is only stored and is added to the container in initView,
     * so it must be set before the first show.
     */
    public void setCustomContentView(int layoutRes) {
        contentView = LayoutInflater.from(getContext()).inflate(layoutRes, null, false);
    }

    public void setCustomContentView(View customContentView) {
        this.contentView = customContentView;
    }

    /**
     * A zero id or null listener is ignored. Adding the same id again replaces the stored
     * listener, and the listener is applied at once if the view already exists.
     */
    public void addOnClickListener(int viewId, View.OnClickListener onClickListener) {
        if (viewId == 0 || onClickListener == null) {
            return;
        }

        onClickListeners.append(viewId, onClickListener);

        View view = findViewById(viewId);
        if (view != null) {
            view.setOnClickListener(onClickListener);
        }
    }

    /**
     * Removes the stored listener and also clears it on the live view, so it is not attached again
     * on creation.
     */
    public void removeOnClickListener(int viewId) {
        if (viewId == 0) {
            return;
        }

        onClickListeners.remove(viewId);

        View view = findViewById(viewId);
        if (view != null) {
            view.setOnClickListener(null);
        }
    }

    /**
     * A null content view leaves the container empty. Otherwise the view fills the width and wraps
     * its height.
     */
    private void addCustomContentViewToContainer() {
        if (contentView != null) {
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            contentContainer.addView(contentView, layoutParams);
        }
    }

    /**
     * The string is resolved at once from the dialog's context and stored as text.
     */
    public void setButtonText(int buttonTextRes) {
        this.buttonText = getContext().getString(buttonTextRes);
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setButtonTextColorRes(int buttonTextColorRes) {
        this.buttonTextColorRes = buttonTextColorRes;
    }

    public void setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }

    public void setButtonBackgroundRes(int buttonBackgroundRes) {
        this.buttonBackgroundRes = buttonBackgroundRes;
    }

    public void setOnButtonClickListener(OnButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    /**
     * Lets the caller decide, through the return value, whether a button click also closes the
     * dialog.
     */
    public interface OnButtonClickListener {

        /**
         * 按钮被点击
         *
         * @return 返回true对话框不会立即消失，返回false对话框会立即消失
         */
        boolean onClick();
    }
}
