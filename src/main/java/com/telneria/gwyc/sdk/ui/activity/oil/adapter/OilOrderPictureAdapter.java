/*
 * Lists image address strings as photos, loading each string into its row's ImageView through one
 * Glide request manager made from the given context. The adapter is its own click listener, so
 * tapping a photo opens the preview screen with the whole list and the tapped position.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.adapter;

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

public class OilOrderPictureAdapter extends BaseRecyclerAdapter<OilOrderPictureAdapter.ItemViewHolder, String> implements BaseViewHolder.IViewHolderListener {

    private Context mContext;

    private RequestManager requestManager;


    public OilOrderPictureAdapter(Context context, List<String> dataBeans) {
        mContext = context;
        // One RequestManager is created here and reused for every bind, so all image loads follow
        // the lifecycle Glide ties to this context.
        requestManager = Glide.with(context);
        setData(dataBeans);
    }

    @Override
    public int getItemLayoutId(int i) {
        return R.layout.gwycsdk_item_oil_order_picture;
    }

    @Override
    public ItemViewHolder obtainViewHolder(View view, int index) {
        return new ItemViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int index) {
        String item = getItem(index);
        requestManager.load(item).into(holder.ivPhoto);
    }

    @Override
    public void holderOnClickListener(View view, BaseViewHolder viewHolder, int position) {
        // getData supplies the adapter's current list, so the preview receives the images in the
        // same order as the rows, and position points at the tapped one.
        ActivityLauncher.viewPreviewPictureActivity(mContext,getData(),position);
    }

    @Override
    public void holderOnLongClickListener(View view, BaseViewHolder viewHolder, int position) {

    }

    static class ItemViewHolder extends BaseViewHolder {

        @BindView(R2.id.iv_photo)
        ImageView ivPhoto;

        public ItemViewHolder(View itemView, BaseViewHolder.IViewHolderListener listener) {
            super(itemView, listener);
            ButterKnife.bind(this, itemView);
        }
    }


}
