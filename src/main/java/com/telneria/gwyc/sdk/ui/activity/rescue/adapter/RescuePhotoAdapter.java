/*
 * Declares a raw BaseRecyclerAdapter that keeps a context and reports one item layout for every
 * position. The constructor sets no data, and holder creation and binding add no behaviour of
 * their own.
 */
package com.telneria.gwyc.sdk.ui.activity.rescue.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.recycleview.BaseRecyclerAdapter;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;

public class RescuePhotoAdapter extends BaseRecyclerAdapter {


    private Context mContext;

    public RescuePhotoAdapter(Context context) {
        this.mContext = context;

    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.gwycsdk_item_layout_apply_for_photo;
    }

    @Override
    public BaseViewHolder obtainViewHolder(View view, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    }

}
