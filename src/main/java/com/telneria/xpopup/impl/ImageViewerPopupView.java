/*
 * Shows the image list in a full-size ViewPager on a black background, starting at the page set by
 * setSrcView. Pages are ImageViews made on demand and filled by the XPopupImageLoader if one is
 * set; a tap on any page dismisses the popup. When the user pages, position follows the selected
 * page and the OnSrcViewUpdateListener gets the new index. updateSrcView then lets a caller point
 * srcView at that image's view.
 */
package com.telneria.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telneria.xpopup.core.BasePopupView;
import com.telneria.xpopup.interfaces.OnSrcViewUpdateListener;
import com.telneria.xpopup.interfaces.XPopupImageLoader;

import java.util.ArrayList;
import java.util.List;

/** Full-window pager over images, opened from a source image view; a tap closes it. */
public class ImageViewerPopupView extends BasePopupView {

    /**
     * Holds its own copy of the elements, so later changes to the caller's list are not seen.
     */
    private final List<Object> urls = new ArrayList<>();
    private int position;
    private ImageView srcView;
    private OnSrcViewUpdateListener srcViewUpdateListener;
    private XPopupImageLoader imageLoader;
    private ViewPager pager;

    public ImageViewerPopupView(Context context) {
        super(context);
    }

    public ImageViewerPopupView setImageUrls(List<?> urls) {
        // The old contents are cleared first; a null list then throws from addAll.
        this.urls.clear();
        this.urls.addAll(urls);
        return this;
    }

    public ImageViewerPopupView setSrcView(ImageView srcView, int position) {
        this.srcView = srcView;
        // Read when initPopupContent runs, to choose the first page; paging later overwrites it.
        this.position = position;
        return this;
    }

    /** Points the viewer at the view that shows the current image. */
    public void updateSrcView(ImageView srcView) {
        this.srcView = srcView;
    }

    public ImageViewerPopupView setSrcViewUpdateListener(OnSrcViewUpdateListener listener) {
        this.srcViewUpdateListener = listener;
        return this;
    }

    public ImageViewerPopupView setXPopupImageLoader(XPopupImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    @Override
    protected void initPopupContent() {
        setBackgroundColor(Color.BLACK);
        pager = new ViewPager(getContext());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as its key, so identity is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int index) {
                ImageView image = new ImageView(container.getContext());
                // Without a loader the page stays an empty ImageView.
                if (imageLoader != null) imageLoader.loadImage(index, urls.get(index), image);
                image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int index, @NonNull Object object) {
                // Removes a page's view when the pager drops it, pairing with addView in
                // instantiateItem.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                position = index;
                if (srcViewUpdateListener != null) srcViewUpdateListener.onSrcViewUpdate(ImageViewerPopupView.this, index);
            }
        });
        contentContainer.addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Runs after the adapter is set and the pager is added; false jumps without a scroll, and
        // ViewPager clamps an index outside 0..count-1.
        pager.setCurrentItem(position, false);
    }

    @Override
    protected LayoutParams containerParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }
}
