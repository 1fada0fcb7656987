/*
 * Shows a list of photo URLs, one image per row loaded with Glide. The adapter is also the
 * listener for its own holders: a tap opens the picture preview with the whole list and the tapped
 * position, and a long press does nothing. A null or empty URL leaves the row blank.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.recycleview.BaseRecyclerAdapter;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

public class RouteInfoPhotoAdapter extends BaseRecyclerAdapter<RouteInfoPhotoAdapter.ItemViewHolder, String> implements
        BaseViewHolder.IViewHolderListener<BaseViewHolder> {
    private RequestManager with;

    public RouteInfoPhotoAdapter(Context context, List<String> list) {
        setData(list);
        // Glide request manager made once from the given context and shared by all rows.
        with = Glide.with(context);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        String item = getItem(position);
        // A null or empty URL skips the image load and clears the view.
        if (!TextUtils.isEmpty(item)) {
            with.load(item).into(holder.ivPhoto);
        } else {
            // Clearing cancels any load still bound to a recycled view, so an image from an
            // earlier row cannot appear here.
            with.clear(holder.ivPhoto);
            holder.ivPhoto.setImageDrawable(null);
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.gwycsdk_item_layout_route_info_photo;
    }

    @Override
    public ItemViewHolder obtainViewHolder(View view, int viewType) {
        // Passes this adapter as the listener, so row taps reach holderOnClickListener.
        return new ItemViewHolder(view,this);
    }

    @Override
    public void holderOnClickListener(View v, BaseViewHolder holder, int adapterPosition) {
        // Sends the full URL list so the preview can move between photos, starting at the tapped
        // one.
        ActivityLauncher.viewPreviewPictureActivity(v.getContext(), getData(), adapterPosition);
    }

    @Override
    public void holderOnLongClickListener(View v, BaseViewHolder holder, int adapterPosition) {

    }

    static class ItemViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_photo)
        ImageView ivPhoto;

        public ItemViewHolder(View root, IViewHolderListener listener) {
            super(root, listener);
            ButterKnife.bind(this, root);
        }
    }
}
