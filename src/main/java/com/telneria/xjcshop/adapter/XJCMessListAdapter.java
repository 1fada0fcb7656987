/*
 * Shows each message's title in its row; this adapter adds no click handling of its own.
 */
package com.telneria.xjcshop.adapter;

import android.content.Context;

import com.obrenex.slui.adapter.BaseBindingAdapter;
import com.obrenex.slui.adapter.ViewHolder;
import com.telneria.xjcshop.R;
import com.telneria.xjcshop.model.response.XJCMessItemBean;

import java.util.List;

/** The messages of the group-buy home's message card, a title a row. */
public class XJCMessListAdapter extends BaseBindingAdapter<XJCMessItemBean> {
    public XJCMessListAdapter(Context context, List<XJCMessItemBean> list, Integer... layoutIds) {
        super(context, list, layoutIds);
    }

    @Override
    public void onBindData(ViewHolder holder, int position, XJCMessItemBean item) {
        // Only the title is bound; any other view in the row keeps its layout content.
        holder.setTextView(R.id.tv_mess_title, item.getTitle());
    }
}
