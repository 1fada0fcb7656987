/*
 * Shows a company list with one header row in front. Each data row shows the company name, the car
 * total in full-width parentheses and a checkbox that is set only on the selected row.
 * getItemViewType marks position 0 as the header and getDataSize counts one extra slot, so adapter
 * positions run one ahead of data indices; onBindViewHolder subtracts one before reading data. The
 * selection is kept as a data index and changed through setSelectItem, which redraws every row.
 */
package com.telneria.gwyc.sdk.utils.dialog.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.recycleview.BaseRecyclerAdapter;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.bean.CompanyCarNumBean;

import java.util.List;

public class CompanyCarAdapter extends BaseRecyclerAdapter<BaseViewHolder, CompanyCarNumBean.CompanyData> {
    private static final int ITEM_TYPE_HEADER = 0;
    private static final int ITEM_TYPE_LIST = 1;
    /**
     * Data index of the checked company, not an adapter position. It starts at 0, so the first
     * company shows checked until changed.
     */
    private int selectPosition = 0;

    public CompanyCarAdapter(List<CompanyCarNumBean.CompanyData> data, BaseViewHolder.IViewHolderListener mListener) {
        this.mListener = mListener;
        setData(data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // The header row gets its own layout.
        if (viewType == ITEM_TYPE_HEADER) {
            return R.layout.gwycsdk_item_head_company_car;
        } else {
            return R.layout.gwycsdk_item_company_car;
        }
    }

    @Override
    public BaseViewHolder obtainViewHolder(View view, int viewType) {
        if (viewType == ITEM_TYPE_HEADER) {
            return new ItemViewHeadHolder(view,mListener);
        } else {
            return new ItemViewHolder(view, mListener);
        }
    }

    @Override
    public int getDataSize() {
        int size = super.getDataSize();
        // Reports one more than the data holds so the header fits: three companies give 4.
        return size + 1;
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The header holder has no views to fill.
        if (holder instanceof ItemViewHeadHolder) {
            //头部

        } else if (holder instanceof ItemViewHolder) {
            // Turns the adapter position into a data index: adapter position 3 reads company 2.
            position = position - 1;
            CompanyCarNumBean.CompanyData item = getItem(position);
            ((ItemViewHolder) holder).tvCompany.setText(item.getCompName());
            ((ItemViewHolder) holder).tvCarNum.setText("（"+item.getCarTotal()+"）");
            // The comparison is in data indices, so setSelectItem(0) checks the row at adapter
            // position 1. Both branches set the box, so a recycled row never keeps an old check.
            if (selectPosition == position) {
                ((ItemViewHolder) holder).checkbox.setChecked(true);
            } else {
                ((ItemViewHolder) holder).checkbox.setChecked(false);
            }
        }
    }

    public void setSelectItem(int position) {
        // Rebinding all rows clears the previous check and sets the new one.
        this.selectPosition = position;
        notifyDataSetChanged();
    }

    /**
     * The argument goes to getItem unchanged, so it is read as a data index.
     */
    public CompanyCarNumBean.CompanyData getSelectItem(int position) {
        return getItem(position);
    }

    static class ItemViewHeadHolder extends BaseViewHolder {

        public ItemViewHeadHolder(View itemView, BaseViewHolder.IViewHolderListener mListener) {
            super(itemView, mListener);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header. Every later position is a company row.
        if (position == 0) {
            //因为加了头布局，所以0位置代表头布局
            return ITEM_TYPE_HEADER;
        } else {
            return ITEM_TYPE_LIST;
        }
    }

    static class ItemViewHolder extends BaseViewHolder {
        @BindView(R.id.checkbox)
        CheckBox checkbox;
        @BindView(R.id.tv_company)
        TextView tvCompany;
        @BindView(R.id.tv_car_num)
        TextView tvCarNum;

        public ItemViewHolder(View itemView, BaseViewHolder.IViewHolderListener mListener) {
            super(itemView, mListener);
            // Fills the three @BindView fields from the row view.
            ButterKnife.bind(this, itemView);
        }


    }
}
