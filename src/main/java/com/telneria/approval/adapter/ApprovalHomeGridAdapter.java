/*
 * Shows one group's approval templates as a grid of icon-and-title cells and opens the chosen
 * template on tap. getView binds the title and icon and attaches a click handler that passes the
 * bound template to gotoH5, which picks the target screen. That is a web page when the template
 * has an h5Url, otherwise the native start-approval screen for its templateId. A null list counts
 * as empty.
 */
package com.telneria.approval.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telneria.approval.ActivityLauncher;
import com.telneria.approval.R;
import com.telneria.approval.bean.CheckHomeBean;
import com.telneria.commonHrm.cache.ApplicationCache;
import com.telneria.commonHrm.h5.DynamicsAppSample;
import com.telneria.commonHrm.utils.GlideUtil;

import java.util.List;

public class ApprovalHomeGridAdapter extends BaseAdapter {
    private Context context;
    private List<CheckHomeBean.DataBean.TemplateListBean> listData;

    public ApprovalHomeGridAdapter(Context context,List<CheckHomeBean.DataBean.TemplateListBean> listData){
        this.context = context;
        this.listData = listData;
    }

    @Override
    public int getCount() {
        if (listData == null){
            return 0;
        }
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class Holder{
        TextView tv_title;
        ImageView iv_icon;
        LinearLayout ll_item;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null){
            holder = new Holder();
            convertView = View.inflate(context, R.layout.approval_home_grid_item, null);
            convertView.setTag(holder);
            holder.tv_title = convertView.findViewById(R.id.tv_title);
            holder.iv_icon = convertView.findViewById(R.id.iv_icon);
            holder.ll_item = convertView.findViewById(R.id.ll_item);
        }else {
            holder = (Holder)convertView.getTag();
        }

        // Held as final so the click handler opens the template this cell was last bound to, even
        // after the cell is recycled.
        final CheckHomeBean.DataBean.TemplateListBean templateItem = listData.get(position);
        holder.tv_title.setText(templateItem.templateName);
        // The menu_icon drawable serves as both the loading placeholder and the error image.
        GlideUtil.loadImage(context,templateItem.templateImage,holder.iv_icon,R.drawable.menu_icon,R.drawable.menu_icon);

        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoH5(templateItem);
            }
        });
        return convertView;
    }

    private void gotoH5(CheckHomeBean.DataBean.TemplateListBean bean){
        // A null template does nothing, so a tap never opens an empty screen.
        if (bean==null){
            return;
        }
        // A non-empty h5Url always wins; templateId is used only when the URL is null or empty.
        if (!TextUtils.isEmpty(bean.h5Url)){
            // The token is joined with "&", which assumes the stored h5Url already carries a query
            // string; e.g. a URL ending in "?id=7" becomes one ending in "?id=7&HRM_ACCESS="
            // followed by the token.
            String requestUrl = bean.h5Url +"&HRM_ACCESS="+ ApplicationCache.getAccessInfo().access_token;
            Log.e("ApprovalHomeGridAdapter","@@...demo...requestUrl = "+bean.h5Url);
            ActivityLauncher.viewH5(context, new DynamicsAppSample.Builder().setUrl(requestUrl).builder());
        }else {
            String templateId = bean.templateId;
            ActivityLauncher.viewCommonStartApprovalActivity(context,templateId);
        }
    }

}
