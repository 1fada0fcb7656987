/*
 * Supplies cells for a list of approvers: one cell per entry with avatar and name, followed by one
 * extra add cell at the end. Taps on the add cell and on an entry's delete icon are forwarded with
 * their position to the two listeners set through the setters. The type string given at
 * construction decides the separator text shown beside each entry.
 */
package com.telneria.approval.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telneria.approval.R;
import com.telneria.approval.bean.TemplateInfo;
import com.telneria.commonHrm.utils.GlideUtil;

import java.util.List;

public class CountersignAdapter extends BaseAdapter {

    private Context context;
    private List<TemplateInfo.Response.ApprovalsBean> data;
    /**
     * getView compares it with 2: 2 shows ＋ beside each entry, any other value shows /. It must be
     * non-null.
     */
    private String type;
    private onItemAddListener mOnItemOverListener;
    private onItemdeleteListener mOnItemdeleteListener;

    /**
     * Receives the add cell's position, which equals data.size().
     */
    public interface onItemAddListener {
        void onChooseClick(int position, View view);
    }

    public void setmOnItemOverListener(onItemAddListener mOnItemOverListener) {
        this.mOnItemOverListener = mOnItemOverListener;
    }

    /**
     * Receives the tapped entry's index into data.
     */
    public interface onItemdeleteListener {
        void onChooseClick(int position, View view);
    }

    public void setdeleteListener(onItemdeleteListener mOnItemdeleteListener) {
        this.mOnItemdeleteListener = mOnItemdeleteListener;
    }

    public CountersignAdapter(Context context, String type, List<TemplateInfo.Response.ApprovalsBean> data) {
        this.context = context;
        this.data = data;
        this.type = type;
    }

    @Override
    public int getCount() {
        // One more than the list because the last position is the add cell, so an empty list still
        // shows it.
        return data.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Only positions below data.size() map to an entry; the add cell has no item.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Cells are reused through the holder kept in the tag, so every visibility and text below
        // is set on each call, not only on inflation.
        Volder holder;
        if (convertView == null) {
            holder = new Volder();
            convertView = View.inflate(context, R.layout.counter_sign_activity_item, null);
            convertView.setTag(holder);
            holder.ll_add = (LinearLayout) convertView.findViewById(R.id.ll_add);
            holder.iv_image = (ImageView) convertView.findViewById(R.id.iv_image);
            holder.delete_Image = (ImageView) convertView.findViewById(R.id.delete_Image);
            holder.user_name = (TextView) convertView.findViewById(R.id.tv_apply_people);
            holder.tv_arrow = (TextView) convertView.findViewById(R.id.tv_arrow);
        } else {
            holder = (Volder) convertView.getTag();
        }
        // position == data.size() marks the add cell, e.g. position 2 when there are two
        // approvers.
        if (position == data.size()) {
            holder.ll_add.setVisibility(View.VISIBLE);
            holder.iv_image.setVisibility(View.GONE);
            holder.user_name.setVisibility(View.GONE);
            holder.delete_Image.setVisibility(View.GONE);
        } else {
            TemplateInfo.Response.ApprovalsBean approvalsBean = data.get(position);
            holder.ll_add.setVisibility(View.GONE);
            holder.iv_image.setVisibility(View.VISIBLE);
            holder.delete_Image.setVisibility(View.VISIBLE);
            holder.user_name.setVisibility(View.VISIBLE);

            // A null assignee name shows a fixed placeholder label instead.
            if (approvalsBean.assigneeUserName == null) {
                holder.user_name.setText("佔位人");
            } else {
                holder.user_name.setText("" + approvalsBean.assigneeUserName);
            }
            GlideUtil.loadCircleImage(context, approvalsBean.avatar, holder.iv_image, R.mipmap.icon_user_head_normal, R.mipmap.icon_user_head_normal);
        }

        // The add cell gets no separator text.
        if (position == data.size()) {
            holder.tv_arrow.setText("");
        } else {
            if (type.equals("2")) {
                holder.tv_arrow.setText("＋");
            } else {
                holder.tv_arrow.setText("/");
            }
        }

        // Listeners are reattached on each bind so the captured position matches the row that the
        // reused view now shows. Both must be set before a tap, since they are called without a
        // null check.
        holder.ll_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemOverListener.onChooseClick(position, v);
            }
        });
        holder.delete_Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemdeleteListener.onChooseClick(position, v);
            }
        });
        return convertView;
    }

    static class Volder {
        LinearLayout ll_add;
        ImageView iv_image;
        ImageView delete_Image;
        TextView user_name;
        TextView tv_arrow;
    }
}
