/*
 * Shows a list of staff, one row per entry with the person's name. Rows inflate
 * gwycsdk_item_accompany_user, and ItemViewHolder gets its name view through Butter Knife. One
 * constructor stores a context and a listener and leaves the data to be set later; the other takes
 * the list and sets neither, so mListener stays at whatever the base class holds.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.recycleview.BaseRecyclerAdapter;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.StaffEntity;

import java.util.List;

public class PeerAdapter extends BaseRecyclerAdapter<PeerAdapter.ItemViewHolder, StaffEntity> {
    private Context mContext;

    public PeerAdapter(Context context, BaseViewHolder.IViewHolderListener listener) {
        mContext = context;
        mListener = listener;
    }

    public PeerAdapter(List<StaffEntity> list) {
        setData(list);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.gwycsdk_item_accompany_user;
    }

    @Override
    public ItemViewHolder obtainViewHolder(View view, int viewType) {
        // The base-class listener field is passed to every new holder.
        return new ItemViewHolder(view, mListener);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        StaffEntity item = getItem(position);
        // The entry is read without a null check.
        holder.tvName.setText(item.getName());
    }

    static class ItemViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;

        public ItemViewHolder(View root, IViewHolderListener listener) {
            super(root, listener);
            ButterKnife.bind(this, root);
        }
    }
}
