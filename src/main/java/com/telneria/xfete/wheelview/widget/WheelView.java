package com.telneria.xfete.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.telneria.xfete.wheelview.adapter.BaseWheelAdapter;
import com.telneria.xfete.wheelview.util.WheelUtils;

import java.util.HashMap;
import java.util.List;

/**
 * The banquet pickers' wheel: a list of mWheelSize rows of mItemH each, whose middle row is the
 * selection. Scrolling settles on the nearest row, a tap picks a row. A new selection is told to
 * the listener first, then to the joined wheel: joinDatas gives it the list keyed by the item
 * picked here, joinDatas2 the list keyed "0" while this wheel is limited (its earliest value is
 * picked) and "1" otherwise; the joined wheel then starts at its first row.
 */
public class WheelView extends ListView {

    public enum Skin {Common, Holo, None}

    /** Colours (-1 for the default) and sizes (sp, -1 for the default) of the rows. */
    public static class WheelViewStyle {
        public int backgroundColor = -1;
        public int holoBorderColor = -1;
        public int textColor = -1;
        public int selectedTextColor = -1;
        public int textSize = -1;
        public int selectedTextSize = -1;
    }

    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T t);
    }

    public int mWheelSize = 5;
    public int mItemH;
    public Skin mSkin = Skin.None;
    public WheelViewStyle mStyle = new WheelViewStyle();
    public BaseWheelAdapter mAdapter;
    public boolean mLimit = false;
    public WheelView mJoinWheel;
    public HashMap<String, List<String>> mJoinDatas;
    public HashMap<String, List<String>> mJoinDatas2;
    public OnWheelItemSelectedListener mListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mItemH = WheelUtils.dip2px(context, 45);
        int pad = mItemH * (mWheelSize / 2);
        setPadding(0, pad, 0, pad);
        setClipToPadding(false);
        setVerticalScrollBarEnabled(false);
        setDivider(null);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setOnItemClickListener((parent, view, position, id) -> pick(position));
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && getChildCount() > 0) {
                    View first = getChildAt(0);
                    int rows = Math.round((float) (getPaddingTop() - first.getTop()) / mItemH);
                    pick(getFirstVisiblePosition() + rows);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mItemH * mWheelSize, MeasureSpec.EXACTLY));
    }

    public int getmWheelSize() {
        return mWheelSize;
    }

    public int getmItemH() {
        return mItemH;
    }

    public void setWheelAdapter(BaseWheelAdapter adapter) {
        mAdapter = adapter;
        adapter.mStyle = mStyle;
        adapter.mItemH = mItemH;
        setAdapter(adapter);
    }

    public void setSkin(Skin skin) {
        mSkin = skin;
    }

    public void setStyle(WheelViewStyle style) {
        mStyle = style;
        if (mAdapter != null) {
            mAdapter.mStyle = style;
            mAdapter.notifyDataSetChanged();
        }
    }

    /** New rows; the first is selected, nobody is told. */
    @SuppressWarnings("unchecked")
    public void setWheelData(List data) {
        if (mAdapter == null) return;
        mAdapter.setData(data);
        mAdapter.setmCurrentPositon(0);
        super.setSelection(0);
    }

    /** Selects position and tells the listener and the joined wheel. */
    @Override
    public void setSelection(int position) {
        pick(position);
    }

    public void setLimit(boolean limit) {
        mLimit = limit;
    }

    public void join(WheelView wheelView) {
        mJoinWheel = wheelView;
    }

    public void joinDatas(HashMap<String, List<String>> datas) {
        mJoinDatas = datas;
    }

    public void joinDatas2(HashMap<String, List<String>> datas) {
        mJoinDatas2 = datas;
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener listener) {
        mListener = listener;
    }

    @SuppressWarnings("unchecked")
    private void pick(int position) {
        if (mAdapter == null || mAdapter.getCount() == 0) return;
        int p = Math.max(0, Math.min(position, mAdapter.getCount() - 1));
        mAdapter.setmCurrentPositon(p);
        smoothScrollToPositionFromTop(p, getPaddingTop());
        Object item = mAdapter.getItem(p);
        if (mListener != null) mListener.onItemSelected(p, item);
        if (mJoinWheel != null) {
            List<String> next = null;
            if (mJoinDatas != null) next = mJoinDatas.get(String.valueOf(item));
            if (mJoinDatas2 != null) next = mJoinDatas2.get(mLimit ? "0" : "1");
            if (next != null) {
                mJoinWheel.setWheelData(next);
                mJoinWheel.pick(0);
            }
        }
    }
}
