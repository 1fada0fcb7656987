/*
 * Shows the approval home screen as a list of template groups, each row holding the group's name
 * and a nested grid of its templates. Each time a row is bound, a fresh ApprovalHomeGridAdapter is
 * made over that group's templateList and set on the row's MyGridView. This way a recycled row
 * never keeps another group's grid.
 */
package com.telneria.approval.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telneria.approval.R;
import com.telneria.approval.bean.CheckHomeBean;
import com.telneria.approval.views.MyGridView;

import java.util.List;

public class ApprovalHomeAdapter extends BaseAdapter {
    private Context context;
    private List<CheckHomeBean.DataBean> listData;

    public ApprovalHomeAdapter(Context context, List<CheckHomeBean.DataBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be created before data arrives.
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

    static class Holder {
        TextView tv_title;
        MyGridView gridView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = View.inflate(context, R.layout.approval_home_list_item, null);
            convertView.setTag(holder);
            holder.tv_title = convertView.findViewById(R.id.tv_title);
            holder.gridView = (MyGridView) convertView.findViewById(R.id.gridView);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Prefixing an empty string shows a null group name as "null" rather than passing null to
        // setText.
        holder.tv_title.setText("" + listData.get(position).templateGroupName);

        List<CheckHomeBean.DataBean.TemplateListBean> gridData = listData.get(position).templateList;
        // A new adapter per bind means the grid always reflects the group at this position, at the
        // cost of rebuilding it on every scroll.
        ApprovalHomeGridAdapter adapter = new ApprovalHomeGridAdapter(context, gridData);
        adapter.notifyDataSetChanged();
        holder.gridView.setAdapter(adapter);

        return convertView;
    }

}
