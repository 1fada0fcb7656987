/*
 * Lists map search suggestions (AMap Tip objects) as rows with a name and an address line, on top
 * of the project's SlidingHeightItemAdapter. getResLayoutId gives the row layout, obtainViewHolder
 * wraps each row with the listener supplied by the base, and onBindViewHolder fills in the texts.
 * A row tap arrives in onClick and is forwarded, with its Tip, to the OnSearchClickListener
 * registered through setSearchClickListener.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.help.Tip;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.utils.view.customsrollview.SlidingHeightItemAdapter;

import java.util.List;

public class SearchAddressAdapter extends SlidingHeightItemAdapter<SearchAddressAdapter.ItemViewHolder,Tip> {

    private Context mContext;
    private OnSearchClickListener mOnSearchClickListener;

    public SearchAddressAdapter(Context context, List<Tip> search) {
        this.mContext = context;
        setDatas(search);
    }

    public void clearData() {
        // Empties the list returned by getDatas in place, then redraws so no stale rows remain.
        getDatas().clear();
        notifyDataSetChanged();
    }

    @Override
    protected int getResLayoutId() {
        return R.layout.gwycsdk_item_search_address;
    }

    @Override
    public void onClick(View view, BaseViewHolder holder, int position) {
        // Hands the tapped row's Tip to the registered listener; the adapter takes no further
        // action itself.
        mOnSearchClickListener.itemClickListener(getItem(position));
    }

    @Override
    public ItemViewHolder obtainViewHolder(View itemView, BaseViewHolder.IViewHolderListener iViewHolderListener) {
        return new ItemViewHolder(itemView, iViewHolderListener);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The base signature uses BaseViewHolder, so the holder is cast back; obtainViewHolder
        // here creates only ItemViewHolder instances.
        ItemViewHolder _holder = (ItemViewHolder) holder;
        Tip info = getItem(position);
        // A null Tip leaves the recycled row's previous texts in place.
        if (info != null) {
            _holder.tvAddress.setText(info.getName());
            _holder.tvDetailAddress.setText(info.getAddress());
        }
    }

    static class ItemViewHolder extends BaseViewHolder {

        @BindView(R2.id.tv_address)
        TextView tvAddress;
        @BindView(R2.id.tv_detail_address)
        TextView tvDetailAddress;

        public ItemViewHolder(@NonNull View itemView, IViewHolderListener mListener) {
            super(itemView, mListener);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setSearchClickListener(OnSearchClickListener listener) {
        mOnSearchClickListener = listener;
    }

    /**
     * Receives the Tip of a tapped suggestion row.
     */
    public interface OnSearchClickListener {

        void itemClickListener(Tip item);
    }
}
