/*
 * Wraps a four-column grid of staff rows in a RelativeLayout and forwards its data calls to an
 * internal ShowStaffAdapter. The view is the adapter's click callback and passes each reported
 * position on to an optional OnClickListenerCallBack. By then the adapter has already removed the
 * row.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.staff.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.entity.StaffEntity;
import com.telneria.gwyc.sdk.ui.activity.applyfor.staff.dapter.ShowStaffAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShowStaffView extends RelativeLayout implements ShowStaffAdapter.OnClickCallBack {

    private RecyclerView rv;
    private ShowStaffAdapter adapter;
    private GridLayoutManager layoutManager;
    private OnClickListenerCallBack mOnClickListenerCallBack;

    public ShowStaffView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflated with no parent and attached by addView below, so the layout root's own layout
        // params are dropped and RelativeLayout's defaults apply.
        View view = LayoutInflater.from(context).inflate(R.layout.gwycsdk_view_show_staff, null);
        rv = view.findViewById(R.id.recycler_view);
        layoutManager = new GridLayoutManager(context, 4);
        rv.setLayoutManager(layoutManager);
        adapter = new ShowStaffAdapter(new ArrayList<>(), this);
        rv.setAdapter(adapter);
        addView(view);
    }

    public void setShowArrow(boolean isShowArrow) {
        // Arrows on gives four columns and off gives five; the span count is set before the
        // adapter redraws so the new rows use the new count.
        layoutManager.setSpanCount(isShowArrow ? 4 : 5);
        adapter.setShowArrow(isShowArrow);
    }

    public void addData(List<StaffEntity> mData) {
        adapter.addData(mData);
    }

    public void setData(List<StaffEntity> mData) {
        adapter.replace(mData);
    }

    public List<StaffEntity> getData() {
        return adapter.getData();
    }

    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClickResult(int position) {
        if (mOnClickListenerCallBack != null) {
            mOnClickListenerCallBack.onCallBackResult(position);
        }
    }

    public void setOnClickCallBackResult(OnClickListenerCallBack onClickListenerCallBack) {
        this.mOnClickListenerCallBack = onClickListenerCallBack;
    }

    public interface OnClickListenerCallBack {
        void onCallBackResult(int position);
    }
}
