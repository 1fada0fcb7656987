package com.telneria.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * A popup: a full-window layer (dimmed when hasShadowBg) holding the content container, shown in
 * its own window. Subclasses give the content layout (getImplLayoutId) and where the container
 * sits (containerParams). The content is built on the first show: addInnerContent,
 * initPopupContent, onCreate.
 */
public abstract class BasePopupView extends FrameLayout {

    private static final int SHADOW_COLOR = 0x7F000000;

    public PopupInfo popupInfo = new PopupInfo();
    protected final FrameLayout contentContainer;
    private Dialog window;
    private boolean innerAdded;
    private boolean created;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
        contentContainer = new FrameLayout(context);
        contentContainer.setClickable(true);
        addView(contentContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside)) dismiss();
            }
        });
    }

    /** The content layout; 0 when a subclass builds its content in code. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** The content view (the inflated layout); the container while there is none. */
    /** The frame that holds the popup's content. */
    public View getPopupContentView() {
        return contentContainer;
    }

    public View getPopupImplView() {
        return contentContainer.getChildCount() > 0 ? contentContainer.getChildAt(0) : contentContainer;
    }

    /** The content's greatest height in pixels; 0 leaves it as tall as it measures. */
    protected int getMaxHeight() {
        return popupInfo.maxHeight;
    }

    /** The content's width in pixels; 0 leaves it as wide as it measures. */
    protected int getPopupWidth() {
        return 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int max = getMaxHeight();
        int width = getPopupWidth();
        boolean tooHigh = max > 0 && contentContainer.getMeasuredHeight() > max;
        if (tooHigh || width > 0) {
            contentContainer.measure(MeasureSpec.makeMeasureSpec(width > 0 ? width : contentContainer.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(tooHigh ? max : contentContainer.getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    /** A layout that fills the whole window, for popups that draw all of it themselves. */
    protected int getPopupLayoutId() {
        return 0;
    }

    /** Where the content container sits in the window: the whole window unless a subclass says. */
    protected LayoutParams containerParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /** Inflates the content layout into the container (once). */
    protected void addInnerContent() {
        if (innerAdded) return;
        innerAdded = true;
        int layoutId = getImplLayoutId() != 0 ? getImplLayoutId() : getPopupLayoutId();
        if (layoutId != 0) {
            LayoutInflater.from(getContext()).inflate(layoutId, contentContainer, true);
        }
    }

    protected void initPopupContent() {
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void beforeDismiss() {
    }

    protected void onDismiss() {
    }

    public BasePopupView show() {
        if (showing) return this;
        createContent();
        contentContainer.setLayoutParams(containerParams());
        setBackgroundColor(Boolean.FALSE.equals(popupInfo.hasShadowBg) ? Color.TRANSPARENT : SHADOW_COLOR);
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeShow(this);
        if (window == null) window = createWindow();
        window.show();
        showing = true;
        if (popupInfo.customAnimator != null) {
            popupInfo.customAnimator.targetView = getPopupContentView();
            popupInfo.customAnimator.animateShow();
        }
        onShow();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow(this);
        return this;
    }

    /** Builds the content once (inflate, initPopupContent, onCreate), before the first show or on demand. */
    protected void createContent() {
        if (created) return;
        created = true;
        addInnerContent();
        initPopupContent();
        onCreate();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onCreated(this);
    }

    private Dialog createWindow() {
        Dialog dialog = new Dialog(getContext()) {
            @Override
            public void onBackPressed() {
                if (popupInfo.xPopupCallback != null && popupInfo.xPopupCallback.onBackPressed(BasePopupView.this)) {
                    return;
                }
                if (!Boolean.FALSE.equals(popupInfo.isDismissOnBackPressed)) BasePopupView.this.dismiss();
            }
        };
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        dialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window w = dialog.getWindow();
        if (w != null) {
            w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            w.setDimAmount(0f);
        }
        dialog.setCancelable(false);
        return dialog;
    }

    public void dismiss() {
        if (!showing) return;
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeDismiss(this);
        beforeDismiss();
        showing = false;
        if (window != null) window.dismiss();
        if (popupInfo.isDestroyOnDismiss) {
            window = null;
        }
        onDismiss();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss(this);
    }

    public boolean isShow() {
        return showing;
    }

    public boolean isDismiss() {
        return !showing;
    }

    public void toggle() {
        if (showing) dismiss(); else show();
    }

    /** Container params that put it right below the anchor (atView), full width when asked. */
    protected LayoutParams belowAnchor(boolean fullWidth) {
        LayoutParams params = new LayoutParams(fullWidth ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
        View anchor = popupInfo.atView;
        if (anchor != null) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            params.topMargin = location[1] + anchor.getHeight();
            if (!fullWidth) params.leftMargin = location[0];
        }
        return params;
    }
}
