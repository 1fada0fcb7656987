/*
 * Lists selected approvers by name, each row with a delete icon that removes that person from the
 * list given to the constructor and redraws the rows. The list is the caller's own object, so the
 * removal is visible to anyone else holding it, and no callback reports the change.
 */
package com.telneria.approval.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telneria.approval.R;
import com.telneria.approval.bean.ChooseCheckDataBean;

import java.util.List;

public class ApprovalChooseAdapter extends BaseAdapter {

    private Context context;
    private List<ChooseCheckDataBean> data;

    public ApprovalChooseAdapter(Context context, List<ChooseCheckDataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class Volder {
        private TextView user_name;
        private ImageView delete_imgs;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        Volder volder;
        if (view == null) {
            volder = new Volder();
            view = View.inflate(context, R.layout.approval_choose_item, null);
            view.setTag(volder);
            volder.user_name = view.findViewById(R.id.tv_apply_people);
            volder.delete_imgs = view.findViewById(R.id.delete_imgs);
        } else {
            volder = (Volder) view.getTag();
        }
        volder.user_name.setText(data.get(position).getUserName());
        // The listener is replaced on each bind so a recycled row removes the item at its current
        // position; after a removal, notifyDataSetChanged rebinds the rows, so every later person
        // moves up by one position.
        volder.delete_imgs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data.remove(position);
                notifyDataSetChanged();
            }
        });

        return view;
    }

}
