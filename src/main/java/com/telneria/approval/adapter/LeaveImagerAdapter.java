/*
 * Supplies cells for the attachment images of a leave request: one image cell per uploaded file,
 * loaded from its file URL, followed by a trailing add cell. Taps on the add cell and on an
 * image's delete icon are forwarded with the position to the listeners registered through the two
 * setters.
 */
package com.telneria.approval.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telneria.approval.R;
import com.telneria.approval.bean.UploadImageData;
import com.telneria.commonHrm.utils.GlideUtil;

import java.util.List;

public class LeaveImagerAdapter extends BaseAdapter {

    private Context context;
    private List<UploadImageData> data;
    private onItemAddListener mOnItemOverListener;
    private onItemDeleteListener mOnItemDeleteListener;

    /**
     * Called with data.size(), the add cell's position.
     */
    public interface onItemAddListener {
        void onChooseClick(int position, View view);
    }

    public void setmOnItemOverListener(onItemAddListener mOnItemOverListener) {
        this.mOnItemOverListener = mOnItemOverListener;
    }

    /**
     * Called with the tapped image's index into data.
     */
    public interface onItemDeleteListener{
        void onChooseClick(int position, View view);
    }

    public void setmOnItemDeleteListener(onItemDeleteListener listener) {
        this.mOnItemDeleteListener = listener;
    }

    public LeaveImagerAdapter(Context context, List<UploadImageData> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // The extra position is the add cell, which is shown even when no image is uploaded.
        return data.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Only positions below data.size() have an item.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Reused cells keep their holder in the tag, so visibility is reset on every call.
        Volder holder;
        if (convertView == null) {
            holder = new Volder();
            convertView = View.inflate(context, R.layout.leave_img_item, null);
            convertView.setTag(holder);
            holder.ll_add = (LinearLayout) convertView.findViewById(R.id.ll_add);
            holder.iv_image = (ImageView) convertView.findViewById(R.id.iv_image);
            holder.delete_Image = (ImageView) convertView.findViewById(R.id.delete_Image);
        } else {
            holder = (Volder) convertView.getTag();
        }
        if (position == data.size()) {
            holder.ll_add.setVisibility(View.VISIBLE);
            holder.iv_image.setVisibility(View.GONE);
            holder.delete_Image.setVisibility(View.GONE);
        } else {
            holder.ll_add.setVisibility(View.GONE);
            holder.iv_image.setVisibility(View.VISIBLE);
            holder.delete_Image.setVisibility(View.VISIBLE);
            // The same icon serves as the placeholder and the error image while the file URL
            // loads.
            GlideUtil.loadImage(context,data.get(position).getFileUrl(),holder.iv_image,R.mipmap.ask_leave_icon,R.mipmap.ask_leave_icon);
        }

        // Reattached per bind so the captured position matches the current row. Both listeners
        // must be set before a tap, since they are called without a null check.
        holder.ll_add.setOnClickListener((v)-> mOnItemOverListener.onChooseClick(position, v));
        holder.delete_Image.setOnClickListener((v)-> mOnItemDeleteListener.onChooseClick(position,v));
        return convertView;
    }

    static class Volder {
        LinearLayout ll_add;
        ImageView iv_image;
        ImageView delete_Image;
    }
}
