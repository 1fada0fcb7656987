/*
 * Shows order images from a list of URL strings. Each row loads its string through one Glide
 * RequestManager into the row's ImageView. Tapping a row opens the picture preview with the whole
 * list and the tapped position.
 */
package com.telneria.gwyc.sdk.ui.activity.rescue.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.recycleview.BaseRecyclerAdapter;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

public class RescueOrderFormImageAdapter extends BaseRecyclerAdapter<RescueOrderFormImageAdapter.ItemViewHolder, String> implements BaseViewHolder.IViewHolderListener {
    private Context mContext;
    /**
     * Created once from mContext, so every row's load shares one request manager, which Glide ties
     * to that context's lifecycle.
     */
    private RequestManager mGlide;

    public RescueOrderFormImageAdapter(Context mContext, List<String> imappingFormImageVoList) {
        this.mContext = mContext;
        this.mGlide = Glide.with(mContext);
        setData(imappingFormImageVoList);
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.gwycsdk_item_order_form_image;
    }

    @Override
    public ItemViewHolder obtainViewHolder(View view, int viewType) {
        return new ItemViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        String imageUrl = getItem(position);
        // Glide replaces any load still pending on this recycled ImageView, so a fast scroll does
        // not leave an earlier row's image showing.
        mGlide.load(imageUrl).into(holder.ivImage);
    }

    @Override
    public void holderOnClickListener(View view, BaseViewHolder viewHolder, int position) {
        // Passing the full list with the position lets the preview start on the tapped image; for
        // example, position 2 of five URLs opens on the third.
        ActivityLauncher.viewPreviewPictureActivity(mContext, getData(), position);
    }

    @Override
    public void holderOnLongClickListener(View view, BaseViewHolder viewHolder, int position) {

    }

    static class ItemViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_image)
        ImageView ivImage;
        public ItemViewHolder(View itemView, IViewHolderListener viewHolderListener) {
            super(itemView, viewHolderListener);
            ButterKnife.bind(this, itemView);
        }
    }
}
