// Stand-in for MultiStateView (com.kennyc:multistateview, not served): a FrameLayout that shows its
// content children, or a loading, error or empty view in their place (built in code, or the empty
// and error views from the layouts that the attributes msv_emptyView and msv_errorView name).
package com.kennyc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class MultiStateView extends FrameLayout {
    public enum ViewState { CONTENT, LOADING, ERROR, EMPTY }

    private ViewState viewState = ViewState.CONTENT;
    private View loadingView, errorView, emptyView;
    private int emptyLayout, errorLayout;

    public MultiStateView(Context context) {
        super(context);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("msv_emptyView".equals(attrs.getAttributeName(i))) emptyLayout = attrs.getAttributeResourceValue(i, 0);
            if ("msv_errorView".equals(attrs.getAttributeName(i))) errorLayout = attrs.getAttributeResourceValue(i, 0);
        }
    }

    public ViewState getViewState() {
        return viewState;
    }

    public void setViewState(ViewState state) {
        if (state == null) return;
        viewState = state;
        if (state != ViewState.CONTENT) getView(state);
        show();
    }

    /** The view shown for a state: the content child, or the state's view (made on first use). */
    public View getView(ViewState state) {
        switch (state) {
            case LOADING:
                if (loadingView == null) loadingView = attach(new ProgressBar(getContext()));
                return loadingView;
            case ERROR:
                if (errorView == null) errorView = attach(label("加载失败，点击重试"));
                return errorView;
            case EMPTY:
                if (emptyView == null) emptyView = attach(label("暂无数据"));
                return emptyView;
            default:
                for (int i = 0; i < getChildCount(); i++) if (!isStateView(getChildAt(i))) return getChildAt(i);
                return null;
        }
    }

    private TextView label(String text) {
        TextView v = new TextView(getContext());
        v.setText(text);
        v.setGravity(Gravity.CENTER);
        return v;
    }

    private View attach(View v) {
        addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        return v;
    }

    private boolean isStateView(View v) {
        return v == loadingView || v == errorView || v == emptyView;
    }

    private void show() {
        View current = viewState == ViewState.CONTENT ? null : getView(viewState);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean visible = isStateView(child) ? child == current : viewState == ViewState.CONTENT;
            child.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout's empty and error views are there from the start, so their views can be looked up.
        if (emptyLayout != 0 && emptyView == null) {
            emptyView = attach(LayoutInflater.from(getContext()).inflate(emptyLayout, this, false));
        }
        if (errorLayout != 0 && errorView == null) {
            errorView = attach(LayoutInflater.from(getContext()).inflate(errorLayout, this, false));
        }
        show();
    }
}
