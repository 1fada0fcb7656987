/*
 * Feeds a grid of chosen carbon-copy recipients followed by one trailing add cell, built from a
 * list of ChooseCheckDataBean items that the adapter reads but never changes. getView reuses
 * recycled cells through the Volder holder and switches each cell between the add button and a
 * person tile with name, round avatar and delete icon. Taps go out through two callbacks, one for
 * adding and one for deleting, which the owner registers with the setters. Since the adapter does
 * not edit the list, the owner must update it and refresh the grid.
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
import com.telneria.approval.bean.ChooseCheckDataBean;
import com.telneria.commonHrm.utils.GlideUtil;

import java.util.List;

/**
 * 审批抄送
 */
public class AddChaoSongAdapter extends BaseAdapter {

    private Context context;
    private List<ChooseCheckDataBean> data;

    public AddChaoSongAdapter(Context context, List<ChooseCheckDataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // The extra slot is the add cell, so an empty list still gives a count of 1 and the grid
        // shows the add button.
        return data.size() + 1;
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    static class Volder {
        LinearLayout ll_add;
        ImageView iv_image,delete_Image;
        TextView user_name;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        Volder volder;
        if (view == null) {
            volder = new Volder();
            view = View.inflate(context, R.layout.approval_gridview_item, null);
            view.setTag(volder);

            volder.ll_add = (LinearLayout) view.findViewById(R.id.ll_add);

            volder.iv_image = (ImageView) view.findViewById(R.id.iv_image);
            volder.delete_Image = (ImageView) view.findViewById(R.id.delete_Image);
            volder.user_name = (TextView) view.findViewById(R.id.tv_apply_people);
        } else {
            volder = (Volder) view.getTag();
        }

        // The index equal to the list size is the last slot, the add cell; e.g. with two
        // recipients, positions 0 and 1 are people and position 2 is the add button. Every
        // visibility is set on both branches because a recycled cell may still carry the other
        // layout's state.
        if (position == data.size()) {
            volder.ll_add.setVisibility(View.VISIBLE);
            volder.iv_image.setVisibility(View.GONE);
            volder.user_name.setVisibility(View.GONE);
            volder.delete_Image.setVisibility(View.GONE);
        } else {
            volder.ll_add.setVisibility(View.GONE);
            volder.iv_image.setVisibility(View.VISIBLE);
            volder.delete_Image.setVisibility(View.VISIBLE);
            volder.user_name.setVisibility(View.VISIBLE);

            // Appending an empty string shows a null name as the text "null" instead of passing
            // null to setText.
            volder.user_name.setText(data.get(position).getUserName() + "");
            GlideUtil.loadCircleImage(context, data.get(position).getUserImage(), volder.iv_image,
                    R.mipmap.icon_user_head_normal, R.mipmap.icon_user_head_normal);
        }

        // Both listeners are rebound on every call so a recycled cell reports its current
        // position, not the one it was first built for.
        volder.ll_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemOverListener.onChooseClick(position, view);
            }
        });

        volder.delete_Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemdeleteListener.onChooseClick(position, view);
            }
        });

        return view;
    }

    private onItemAddListener mOnItemOverListener;

    public void setmOnItemOverListener(onItemAddListener mOnItemOverListener) {
        this.mOnItemOverListener = mOnItemOverListener;
    }

    public interface onItemAddListener {
        void onChooseClick(int position, View view);
    }

    private onItemdeleteListener mOnItemdeleteListener;

    public void setdeleteListener(onItemdeleteListener mOnItemdeleteListener) {
        this.mOnItemdeleteListener = mOnItemdeleteListener;
    }

    public interface onItemdeleteListener {
        void onChooseClick(int position, View view);
    }

}
