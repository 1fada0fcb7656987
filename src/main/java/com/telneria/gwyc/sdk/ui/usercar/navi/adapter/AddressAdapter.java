/*
 * Shows a list of AMap input-tip results as rows, each with a name and an optional address line.
 * The base SlidingHeightItemAdapter asks for the layout id, the item count and new holders, then
 * calls onBindViewHolder for each position. Clicks on a holder come back through onClick and go
 * straight to the listener given to the constructor.
 */
package com.telneria.gwyc.sdk.ui.usercar.navi.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.help.Tip;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.utils.view.customsrollview.SlidingHeightItemAdapter;

import java.util.List;

public class AddressAdapter extends SlidingHeightItemAdapter<AddressAdapter.ItemViewHolder, Tip> {

    private BaseViewHolder.IViewHolderListener listener;
    private List<Tip> data;
    private Context context;

    public AddressAdapter(Context context, BaseViewHolder.IViewHolderListener listener, List<Tip> data) {
        this.context = context;
        this.listener = listener;
        this.data = data;
    }

    @Override
    protected int getResLayoutId() {
        return R.layout.gwycsdk_search_result_item;
    }

    @Override
    protected int getDataSize() {
        // A null list counts as zero rows instead of failing.
        return data != null ? data.size() : 0;
    }

    @Override
    public void onClick(View view, BaseViewHolder holder, int position) {
        // The listener must be non-null, as it is called without a check.
        listener.holderOnClickListener(view, holder, position);
    }

    @Override
    public ItemViewHolder obtainViewHolder(View view, BaseViewHolder.IViewHolderListener listener) {
        return new ItemViewHolder(context, view, listener);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        itemViewHolder.name.setText(getDatas().get(position).getName());
        String adress = getDatas().get(position).getAddress();
        // Both branches set visibility, so a holder bound again does not keep GONE from an earlier
        // row that had no address.
        if (TextUtils.isEmpty(adress)) {
            itemViewHolder.adress.setVisibility(View.GONE);
        } else {
            itemViewHolder.adress.setVisibility(View.VISIBLE);
            itemViewHolder.adress.setText(adress);
        }


    }

    static class ItemViewHolder extends BaseViewHolder {

        @BindView(R2.id.image)
        ImageView image;
        @BindView(R2.id.name)
        TextView name;
        @BindView(R2.id.adress)
        TextView adress;
        @BindView(R2.id.line)
        View line;
        private Context context;
        private IViewHolderListener click;

        /**
         * ButterKnife.bind fills the annotated fields through the generated ViewBinding, so they
         * are null until it returns.
         */
        public ItemViewHolder(Context context, View rootView, IViewHolderListener onViewHolderListener) {
            super(rootView, onViewHolderListener);
            ButterKnife.bind(this, rootView);
            this.context = context;
            this.click = onViewHolderListener;
        }
    }
}
