/*
 * Supplies a custom pull-down header for SmartRefreshLayout that reuses the arrow, progress and
 * title fields of ClassicsAbstract but binds them to its own layout. The refresh layout calls
 * onStateChanged on each state change and onFinish when refreshing ends. On each state change the
 * title is cleared and the arrow, progress and update text are hidden according to the new state.
 */
package com.telneria.xtravel.view.web;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telneria.xtravel.R;
import com.scwang.smart.refresh.classics.ClassicsAbstract;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public class XTravelHeader extends ClassicsAbstract<XTravelHeader> implements RefreshHeader {
    protected TextView mLastUpdateText;

    public XTravelHeader(Context context) {
        this(context, null);
    }

    public XTravelHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // Inflates into this view itself, then points the inherited mArrowView, mProgressView and
        // mTitleText at its children, so base-class code that uses them acts on this layout.
        View.inflate(context, R.layout.xtravel_layout_header, this);
        mArrowView = (ImageView) findViewById(R.id.xcl_arrow);
        mLastUpdateText = (TextView) findViewById(R.id.xcl_update);
        mProgressView = (ImageView) findViewById(R.id.xcl_progress);
        mTitleText = (TextView) findViewById(R.id.xcl_title);
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        View arrowView = mArrowView;
        TextView updateTextView = mLastUpdateText;
        mTitleText.setText("");
        switch (newState) {
            // None has no break, so it also runs the PullDownToRefresh steps and makes the arrow
            // invisible.
            case None:
                updateTextView.setVisibility(GONE);
                mProgressView.setVisibility(GONE);
            case PullDownToRefresh:
                arrowView.setVisibility(INVISIBLE);
                mProgressView.setVisibility(GONE);
                break;
            case Refreshing:
            case RefreshReleased:
            case ReleaseToRefresh:
            case ReleaseToTwoLevel:
                arrowView.setVisibility(GONE);
                mProgressView.setVisibility(GONE);
                break;
            case ReleaseToLoad:
                break;
            case Loading:
                arrowView.setVisibility(GONE);
                updateTextView.setVisibility(GONE);
                break;
            default:
                break;
        }
    }


    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // SmartRefreshLayout reads this value as the delay in milliseconds before it closes the
        // header after a finish.
        return 100;
    }
}
