/*
 * Setters typed as the subclass record size, look and content. apply() runs initAttributes,
 * inflates the layout, creates the window and hands the content view to initViews. The show
 * methods call apply() themselves if it has not run. With dim enabled, a translucent ColorDrawable
 * is placed in the overlay of mDimView or of the activity's root view while the popup shows.
 * onDismiss removes that drawable, then calls the caller's listener. When a layout id is used, the
 * context must be set before apply.
 */
package com.telneria.commonHrm.view.easypop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.widget.PopupWindow;

/**
 * A PopupWindow built in steps: a subclass sets its look in initAttributes and finds its views
 * in initViews; setContext(...).apply() builds it, showAtLocation shows it. With the background
 * dim on, the activity behind is dimmed while it shows.
 */
public abstract class BasePopup<T extends BasePopup<T>> implements PopupWindow.OnDismissListener {

    /**
     * Null until apply runs; the show methods build it on first use.
     */
    private PopupWindow mPopupWindow;
    private Context mContext;
    private View mContentView;
    /**
     * 0 means no layout; at most one of mLayoutId and mContentView is set at a time.
     */
    private int mLayoutId;
    /** The popup's size (a LayoutParams constant or pixels) and look; subclasses may set them directly. */
    protected int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    protected int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    protected int animationStyle;
    /**
     * Drives both focusable and outside-touchable on the window.
     */
    private boolean mFocusAndOutsideEnable = true;
    protected boolean isBackgroundDimEnable;
    /**
     * Alpha fraction of the dim: 0.7 gives (int) (255 * 0.7) = 178.
     */
    protected float dimValue = 0.7f;
    protected int dimColor = Color.BLACK;
    /**
     * The dim drawable now in the overlay, null when there is none; it stops a second one from
     * being added.
     */
    private ColorDrawable mDim;
    /**
     * When set, dimming and its overlay use this view instead of the activity's root.
     */
    private ViewGroup mDimView;
    /**
     * Kept apart because the window's own dismiss listener is this object.
     */
    private PopupWindow.OnDismissListener mOnDismissListener;

    protected abstract void initAttributes();

    protected abstract void initViews(View view, T popup);

    /**
     * The unchecked cast holds as long as each subclass passes itself as T.
     */
    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }

    public T setContext(Context context) {
        mContext = context;
        return self();
    }

    public Context getContext() {
        return mContext;
    }

    public T setContentView(int layoutId) {
        mLayoutId = layoutId;
        // Clearing the view makes apply inflate the new layout.
        mContentView = null;
        return self();
    }

    public T setContentView(View view) {
        mContentView = view;
        // Zeroing the id keeps apply from inflating over the given view.
        mLayoutId = 0;
        return self();
    }

    public T setWidth(int width) {
        this.width = width;
        return self();
    }

    public T setHeight(int height) {
        this.height = height;
        return self();
    }

    public T setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
        return self();
    }

    public T setFocusAndOutsideEnable(boolean enable) {
        mFocusAndOutsideEnable = enable;
        return self();
    }

    public T setBackgroundDimEnable(boolean enable) {
        isBackgroundDimEnable = enable;
        return self();
    }

    public T setDimValue(float dimValue) {
        this.dimValue = dimValue;
        return self();
    }

    public T setDimColor(int color) {
        dimColor = color;
        return self();
    }

    /** Builds the window; call once the context is set. */
    /** Dims this view (instead of the whole window) while the popup shows. */
    public T setDimView(ViewGroup dimView) {
        mDimView = dimView;
        return self();
    }

    /** Told after the popup is dismissed (and the dim removed). */
    public T setOnDismissListener(PopupWindow.OnDismissListener listener) {
        mOnDismissListener = listener;
        return self();
    }

    public T apply() {
        // initAttributes runs first, so any field it assigns, even one a setter set earlier, is
        // what the window is built with.
        initAttributes();
        if (mContentView == null && mLayoutId != 0) {
            // Inflated without a parent, so the layout root's own size attributes are ignored and
            // width and height decide the size.
            mContentView = LayoutInflater.from(mContext).inflate(mLayoutId, null);
        }
        // A null content view is passed through when neither a layout nor a view was given.
        mPopupWindow = new PopupWindow(mContentView, width, height);
        if (animationStyle != 0) {
            mPopupWindow.setAnimationStyle(animationStyle);
        }
        // With the flag on, the popup takes focus and a touch outside dismisses it; with it off,
        // touches outside go to the window behind.
        mPopupWindow.setFocusable(mFocusAndOutsideEnable);
        mPopupWindow.setOutsideTouchable(mFocusAndOutsideEnable);
        // A transparent background leaves the content's own look unchanged.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // This object is the window's listener, so onDismiss can remove the dim before passing the
        // event on.
        mPopupWindow.setOnDismissListener(this);
        // initViews runs only after the window exists, so it can already use getPopupWindow.
        initViews(mContentView, self());
        return self();
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int id) {
        // Null while no content view exists, for example before apply when only a layout id was
        // given.
        return mContentView == null ? null : (V) mContentView.findViewById(id);
    }

    public View getContentView() {
        return mContentView;
    }

    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Builds the window on the first show; a later apply call replaces it.
        if (mPopupWindow == null) {
            apply();
        }
        // showDim adds nothing while a dim is already present, so showing twice does not darken
        // twice.
        showDim();
        mPopupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void showAsDropDown(View anchor, int xOff, int yOff) {
        if (mPopupWindow == null) {
            apply();
        }
        showDim();
        mPopupWindow.showAsDropDown(anchor, xOff, yOff);
    }

    /**
     * Shows the popup against the anchor. vertGravity: 0 centre, 1 above, 2 below, 3 aligned to its
     * top, 4 aligned to its bottom; horizGravity: 0 centre, 1 left of it, 2 right of it, 3 aligned
     * to its left, 4 aligned to its right.
     */
    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity) {
        if (mPopupWindow == null) {
            apply();
        }
        int w = 0, h = 0;
        if (mContentView != null) {
            // UNSPECIFIED lets the content report its natural size, which is needed because it has
            // not been laid out yet.
            mContentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // A positive width or height set in pixels wins. WRAP_CONTENT and MATCH_PARENT are
            // negative constants, so for them the measured size is used.
            w = width > 0 ? width : mContentView.getMeasuredWidth();
            h = height > 0 ? height : mContentView.getMeasuredHeight();
        }
        int x;
        switch (horizGravity) {
            case 1: x = -w; break;
            case 2: x = anchor.getWidth(); break;
            case 3: x = 0; break;
            case 4: x = anchor.getWidth() - w; break;
            // Centred: an anchor 100 wide and a popup 60 wide give x = 20.
            default: x = (anchor.getWidth() - w) / 2; break;
        }
        int y;
        switch (vertGravity) {
            // showAsDropDown starts just below the anchor, so each y offset counts from its bottom
            // edge; placing the popup above needs the anchor's height plus the popup's.
            case 1: y = -(anchor.getHeight() + h); break;
            case 2: y = 0; break;
            case 3: y = -anchor.getHeight(); break;
            case 4: y = -h; break;
            // Centred: an anchor 40 high and a popup 30 high give y = -35. The popup's top then
            // sits 5 below the anchor's top, and both centres are level.
            default: y = -(anchor.getHeight() + h) / 2; break;
        }
        showDim();
        mPopupWindow.showAsDropDown(anchor, x, y);
    }

    public boolean isShowing() {
        // False before apply.
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    public void dismiss() {
        // Does nothing before apply; onDismiss follows through the window's listener.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    @Override
    public void onDismiss() {
        ViewGroupOverlay overlay = activityOverlay();
        if (overlay != null && mDim != null) {
            // Removes the dim that showDim added, from the same overlay it chose.
            overlay.remove(mDim);
        }
        // Reset so the next show adds a fresh dim.
        mDim = null;
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss();
        }
    }

    private void showDim() {
        ViewGroupOverlay overlay = activityOverlay();
        // overlay is null when there is no dim view and the context is not an activity; that also
        // keeps the activity cast below from running.
        if (!isBackgroundDimEnable || overlay == null || mDim != null) {
            return;
        }
        ViewGroup root = mDimView != null ? mDimView
                : (ViewGroup) ((Activity) mContext).getWindow().getDecorView().getRootView();
        mDim = new ColorDrawable(dimColor);
        // Bounds use the root's size at show time and do not follow later size changes.
        mDim.setBounds(0, 0, root.getWidth(), root.getHeight());
        mDim.setAlpha((int) (255 * dimValue));
        overlay.add(mDim);
    }

    private ViewGroupOverlay activityOverlay() {
        // A dim view's overlay is preferred over the activity's root view.
        if (mDimView != null) {
            return mDimView.getOverlay();
        }
        if (!(mContext instanceof Activity)) {
            return null;
        }
        View root = ((Activity) mContext).getWindow().getDecorView().getRootView();
        return root instanceof ViewGroup ? ((ViewGroup) root).getOverlay() : null;
    }
}
