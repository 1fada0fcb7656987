package com.telneria.gwyc.comm.lib.expandadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter of groups that open to show their children: the group type and its
 * holder, which hears when its group opens or closes.
 */
public abstract class BaseExpandableRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** A group: its children, and whether it can open at all. */
    public interface BaseGroupBean<ChildBean> {
        int getChildCount();

        ChildBean getChildAt(int index);

        boolean isExpandable();
    }

    public abstract static class BaseGroupViewHolder extends RecyclerView.ViewHolder {
        public BaseGroupViewHolder(View itemView) {
            super(itemView);
        }

        protected abstract void onExpandStatusChanged(RecyclerView.Adapter relatedAdapter, boolean isExpanding);
    }
}
