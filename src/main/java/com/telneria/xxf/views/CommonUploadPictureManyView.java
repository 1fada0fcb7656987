/*
 * mList holds the pictures, and every change to it ends in refresh. refresh copies the list into
 * the adapter's cells, appends a null cell as the add cell when there is room and the view is not
 * read-only, and reports the count to the listener. The adapter draws a null cell as the add
 * button and any other cell as a picture loaded with Glide. The child-click handler passes add and
 * image taps to the listener and handles deletes itself.
 */
package com.telneria.xxf.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.telneria.platform.adapter.base.BaseQuickAdapter;
import com.telneria.xxf.R;
import com.telneria.xxf.views.entry.CommonUploadPictureManyViewItem;
import com.telneria.xxf.views.holder.MultiBaseViewHolder;
import com.telneria.xxf.views.listener.OnCommonUploadPictureManyViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Up to a maximum of uploaded pictures in a grid, with an add cell while there is room. A tap on
 * the add cell, on a picture or on a picture's delete mark goes to the listener; the listener also
 * hears the count after each change. Read-only pictures have no delete mark and no add cell.
 */
public class CommonUploadPictureManyView extends LinearLayout {

    private final List<CommonUploadPictureManyViewItem> mList = new ArrayList<>();
    private final BaseQuickAdapter<CommonUploadPictureManyViewItem, MultiBaseViewHolder> mAdapter;
    private OnCommonUploadPictureManyViewListener mListener;
    private int mMaxUploadeNums = 9;
    /**
     * Set only by the three-argument upData, and it applies to every picture in the list, earlier
     * ones included.
     */
    private boolean mReadOnly;

    public CommonUploadPictureManyView(Context context) {
        this(context, null);
    }

    public CommonUploadPictureManyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // NoPullRecycleView grows to show all its rows, so the four-column grid sits inside a
        // scrolling page without scrolling itself.
        NoPullRecycleView recyclerView = new NoPullRecycleView(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mAdapter = new BaseQuickAdapter<CommonUploadPictureManyViewItem, MultiBaseViewHolder>(R.layout.crm_adapter_common_upload_picture_item) {
            @Override
            protected void convert(MultiBaseViewHolder holder, CommonUploadPictureManyViewItem item) {
                boolean add = item == null;
                ImageView image = holder.getView(R.id.iv_image);
                holder.getView(R.id.iv_add).setVisibility(add ? View.VISIBLE : View.GONE);
                // A read-only picture keeps its image but loses its delete mark.
                holder.getView(R.id.iv_delete).setVisibility(add || mReadOnly ? View.GONE : View.VISIBLE);
                image.setVisibility(add ? View.GONE : View.VISIBLE);
                if (!add) Glide.with(image.getContext()).load(item.getLocalMedia().getPath()).centerCrop().into(image);
                holder.addOnClickListener(R.id.iv_add);
                holder.addOnClickListener(R.id.iv_image);
                holder.addOnClickListener(R.id.iv_delete);
            }
        };
        // position is the cell's adapter index. For pictures it equals their index in mList,
        // because the add cell is always last.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_add) {
                if (mListener != null) mListener.onDefaultUploadClick(position);
            } else if (view.getId() == R.id.iv_image) {
                if (mListener != null) mListener.onImageViewClick(mList, position);
            } else if (view.getId() == R.id.iv_delete && position < mList.size()) {
                mList.remove(position);
                refresh();
            }
        });
        recyclerView.setAdapter(mAdapter);
        refresh();
    }

    private void refresh() {
        List<CommonUploadPictureManyViewItem> cells = new ArrayList<>(mList);
        // With a maximum of 9, nine pictures or read-only mode give no add cell, while eight
        // pictures give nine cells.
        if (!mReadOnly && mList.size() < mMaxUploadeNums) cells.add(null);
        mAdapter.setNewData(cells);
        // The refresh in the constructor runs before setListener can be called, so the listener
        // first hears of the count at the next change.
        if (mListener != null) mListener.onListenerNumber(mList, mList.size());
    }

    public void setListener(OnCommonUploadPictureManyViewListener listener) {
        mListener = listener;
    }

    /**
     * Lowering the maximum keeps any pictures already over it; refresh only drops the add cell.
     */
    public void setmMaxUploadeNums(int max) {
        mMaxUploadeNums = max;
        refresh();
    }

    public int getmMaxUploadeNums() {
        return mMaxUploadeNums;
    }

    /** How many pictures may still be added. */
    public int getDefaultUploadNumber() {
        return mMaxUploadeNums - mList.size();
    }

    public int getListNumber() {
        return mList.size();
    }

    public List<CommonUploadPictureManyViewItem> getCommonUploadPictureManyViewList() {
        // Returns the list itself, and changes made through it appear only after the next refresh.
        return mList;
    }

    public void cleanData() {
        mList.clear();
        refresh();
    }

    /** One uploaded picture: what it shows, and the path the server keeps it under. */
    public void upData(LocalMedia media, String imagePath) {
        // Does nothing once the maximum is reached.
        if (mList.size() >= mMaxUploadeNums) return;
        mList.add(new CommonUploadPictureManyViewItem(media, imagePath));
        refresh();
    }

    public void upData(List<LocalMedia> medias, List<String> imagePaths) {
        upData(medias, imagePaths, false);
    }

    /** Pictures already uploaded, paired with their paths in order; readOnly leaves them fixed. */
    public void upData(List<LocalMedia> medias, List<String> imagePaths, boolean readOnly) {
        mReadOnly = readOnly;
        if (medias != null) {
            // Adding stops at the maximum: with a maximum of 9, seven pictures already shown and
            // four new ones, only the first two are added.
            for (int i = 0; i < medias.size() && mList.size() < mMaxUploadeNums; i++) {
                // A picture with no matching path gets null.
                String path = imagePaths != null && i < imagePaths.size() ? imagePaths.get(i) : null;
                mList.add(new CommonUploadPictureManyViewItem(medias.get(i), path));
            }
        }
        refresh();
    }
}
