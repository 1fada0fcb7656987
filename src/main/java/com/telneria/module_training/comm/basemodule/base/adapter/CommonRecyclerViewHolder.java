/*
 * Caches the child views of one RecyclerView item by id and offers shortcuts to set text and image
 * resources on them.
 */
package com.telneria.module_training.comm.basemodule.base.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class CommonRecyclerViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> mViews = null;

    public CommonRecyclerViewHolder(View itemView) {
        super(itemView);
        mViews = new SparseArray<View>();
    }

    /**
     * Looks up the id once with findViewById and reuses the cached view afterwards; the cast to T
     * is unchecked, so a wrong type fails at the caller.
     */
    public <T> T getView(int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            mViews.put(id, view);
        }
        return (T) view;
    }



    /**
     * Throws ClassCastException if the view with this id is not a TextView.
     */
    public void setText(int id, String msg) {
        ((TextView) getView(id)).setText(msg);
    }

    /**
     * 绑定图片
     *
     * @param imageView
     * @param imageId   图片id
     */
    public void setImage(ImageView imageView, int imageId) {
        imageView.setImageResource(imageId);
    }

    /**
     * 绑定图片
     *
     * @param imageId   图片id
     */
    public void setImage(int viewId, int imageId) {
        ImageView imageView = getView(viewId);
        imageView.setImageResource(imageId);
    }

}
