/*
 * Binds a list of image path strings into a grid of square cells, loading each path into the
 * item's image view with Glide and showing a trailing "add" entry as the slot for picking a new
 * image. The cell side is recomputed on every bind from the screen width minus the padding,
 * divided by spanCount. isEdit only decides whether real images show the change icon.
 */
package com.telneria.core.utils.gallery.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telneria.core.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.List;

public class GalleryImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Padding in dp, converted to px and taken off the screen width before it is split into
     * columns.
     */
    int padding;

    /**
     * Divisor for the cell width, so it must not be zero, or integer division throws.
     */
    int spanCount;

    /**
     * Cell side in px from the latest convert call, reused as the Glide decode size.
     */
    int width = 0;

    /**
     * The initial true is always replaced by the constructor argument.
     */
    boolean isEdit = true;

    public GalleryImageAdapter(Context context, List<String> data, int spanCount, int padding, boolean isEdit) {
        super(R.layout.item_publish_photo, data);
        this.padding = padding;
        this.spanCount = spanCount;
        this.isEdit = isEdit;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Example: screen 1080 px, padding converting to 90 px, spanCount 3 gives (1080 - 90) / 3
        // = 330 px; integer division drops any remainder.
        width = (ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dip2px(getContext(), padding)) / spanCount;

        ImageView imageView = (ImageView) helper.getView(R.id.img_photo);
        ImageView imgChange = (ImageView) helper.getView(R.id.img_icon_change);
        TextView tvHint = (TextView) helper.getView(R.id.tv_hint_photo);

        int horizontalPadding = ScreenUtils.dip2px(getContext(), 8);

        // The padding sits inside the square set below, so the photo area is 16 dp narrower than
        // width and 16 dp shorter.
        helper.itemView.setPadding(horizontalPadding, horizontalPadding * 2, horizontalPadding, 0);

        // Starts at MATCH_PARENT, then both sides become width so every cell is square.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.width = width;
        layoutParams.height = width;
        helper.itemView.setLayoutParams(layoutParams);
        // the last item "add" is the placeholder for picking a new image
        if (helper.getAdapterPosition() == (getData().size() - 1) && "add".equals(item)) {
            // Cancels any load still pending on a recycled view, so an older image cannot later
            // cover the add icon.
            Glide.with(getContext()).clear(imageView);
            imageView.setImageResource(R.drawable.ic_add_image);
            imgChange.setVisibility(View.GONE);
            tvHint.setVisibility(View.VISIBLE);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            RequestManager manager = Glide.with(getContext());
            // This sets default options on the shared manager, not just on this request; override
            // decodes at the cell size.
            manager.applyDefaultRequestOptions(new RequestOptions().centerCrop().override(width, width))
                    .load(item)
                    .into(imageView);
            if (isEdit) {
                imgChange.setVisibility(View.VISIBLE);
            } else {
                imgChange.setVisibility(View.GONE);
            }
            // Hint is hidden for real images; the placeholder shows it.
            tvHint.setVisibility(View.GONE);
        }

    }
}
