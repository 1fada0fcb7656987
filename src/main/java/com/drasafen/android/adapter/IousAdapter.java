package com.drasafen.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.drasafen.android.R;
import com.drasafen.android.beans.IousInfoDataBean;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * The credit lines to pay an amount with: name, available amount and a check mark on the chosen
 * one. A line whose available amount is below the amount to pay shows "insufficient" and can't be
 * chosen.
 */
public class IousAdapter extends BaseAdapter {

    private final Context context;
    private BigDecimal amount = BigDecimal.ZERO;
    private ArrayList<IousInfoDataBean> data = new ArrayList<>();

    public IousAdapter(Context context) {
        this.context = context;
    }

    public void setData(String amount, ArrayList<IousInfoDataBean> data) {
        this.amount = parse(amount);
        this.data = data;
        notifyDataSetChanged();
    }

    public ArrayList<IousInfoDataBean> getData() {
        return data;
    }

    private static BigDecimal parse(String yuan) {
        try {
            return new BigDecimal(yuan);
        } catch (NumberFormatException | NullPointerException e) {
            return BigDecimal.ZERO;
        }
    }

    /** Whether the line covers the amount to pay. */
    public boolean isEnough(IousInfoDataBean bean) {
        return parse(bean.getAvailableAmount()).compareTo(amount) >= 0;
    }

    /** Chooses the line at the position (and no other), when it covers the amount. */
    public void coverSelect(int position) {
        if (!isEnough(data.get(position))) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setSelected(i == position);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public IousInfoDataBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_ious_jh, parent, false);
        IousInfoDataBean bean = data.get(position);
        ((TextView) view.findViewById(R.id.tv_ious_name)).setText(bean.getIousName());
        ((TextView) view.findViewById(R.id.tv_ious_amount)).setText(isEnough(bean)
                ? context.getString(R.string.ious_available_jh, bean.getAvailableAmount())
                : context.getString(R.string.ious_insufficient_jh));
        ((CheckBox) view.findViewById(R.id.cb_ious)).setChecked(bean.isSelected());
        view.setEnabled(isEnough(bean));
        return view;
    }
}
