/*
 * Renders the list footer, whose look follows an int state: 0 shows the progress row and loading
 * text, 1 shows a retry message and lets a tap start loading again, and 2 shows the end-of-list
 * text. The owner sets the state with setLoadType and then rebinds. The tap handler changes the
 * state and the views in place, then calls the OnClickLoadListener.
 */
package com.telneria.xshop.view.recyclerview;

import android.view.View;
import android.widget.LinearLayout;

import com.telneria.xshop.R;
import com.telneria.xshop.view.dragview.adapter.RecyclerHolder;

public class XShopCommonFooter extends SimpleRecyclerViewAdapter.SimpleRecyclerViewFooter {
    private int loadType;
    private OnClickLoadListener loadListener;

    public void setLoadType(int loadType) {
        this.loadType = loadType;
    }

    public void setLoadListener(OnClickLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public int getFooterLayoutRes() {
        return R.layout.xshop_list_common_footer;
    }

    @Override
    public void onBindFooterViewHolder(RecyclerHolder holder) {
        LinearLayout layoutprogressView = holder.findView(R.id.progress);
        if (loadType == 0) {
            layoutprogressView.setVisibility(View.VISIBLE);
        } else {
            layoutprogressView.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only state 1 reacts to a tap, and the state switches to 0 first, so a second tap
                // while loading does nothing.
                if (loadType == 1) {
                    loadType = 0;
                    layoutprogressView.setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_msg, "加载更多数据……");
                    if (loadListener != null) {
                        loadListener.onLoadMore();
                    }
                }
            }
        });
        holder.setText(R.id.tv_msg, loadType == 0 ? "加载更多数据……" : (loadType == 2 ? "我是有底线的(～￣▽￣)～ " : "加载失败，点击加载更多"));
    }

    public interface OnClickLoadListener {
        void onLoadMore();
    }
}
