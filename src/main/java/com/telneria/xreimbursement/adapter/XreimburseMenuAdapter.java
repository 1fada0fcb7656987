/*
 * Shows the menu groups, one cell each, with the group name and an icon that ImageLoaderManager
 * loads from iconUrl. setData replaces the rows in place and refreshes. This adapter sets no click
 * handling.
 */
package com.telneria.xreimbursement.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.obrenex.slbase.imageloader.ImageLoaderManager;
import com.obrenex.slui.adapter.BaseBindingAdapter;
import com.obrenex.slui.adapter.ViewHolder;
import com.telneria.xreimbursement.R;
import com.telneria.xreimbursement.bean.XreimburseDataBean;

import java.util.ArrayList;
import java.util.List;

public class XreimburseMenuAdapter extends BaseBindingAdapter<XreimburseDataBean.MenuBean.DataBean> {
    private Context context;

    public XreimburseMenuAdapter(Context context, List<XreimburseDataBean.MenuBean.DataBean> data) {
        super(context, data, R.layout.xreimburser_home_menu_item);
        this.context = context;
    }

    /**
     * Replaces the rows with a copy of copyData. A null input is ignored rather than clearing the
     * menu, and copying first keeps the data when the caller passes mData itself.
     */
    public void setData(List<XreimburseDataBean.MenuBean.DataBean> copyData) {
        if (copyData != null && mData != null) {
            List<XreimburseDataBean.MenuBean.DataBean> copy = new ArrayList<>(copyData);
            mData.clear();
            mData.addAll(copy);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindData(ViewHolder holder, int position, XreimburseDataBean.MenuBean.DataBean itemT) {
        if (itemT == null) return;
        holder.setTextView(R.id.xreimburse_menu_tv, itemT.templateGroupName);
        // The view is cast to ImageView, so the layout's menu icon id must be an ImageView or
        // binding throws ClassCastException.
        ImageView imageView = (ImageView) holder.getView(R.id.xreimburse_menu_iv);
        ImageLoaderManager.getInstance().displayImageForView(imageView, itemT.iconUrl);
    }
}
