/*
 * Lists company names and marks the selected one with a grey background rather than a checkbox.
 * selectPosition starts at 0 and is moved by setSelectPosition, which redraws every row.
 * getSelectData reads the company at that index, or returns null when there is no data. Clicks go
 * to the listener given to the constructor.
 */
package com.telneria.gwyc.sdk.utils.dialog.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.recycleview.BaseRecyclerAdapter;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.bean.CompanyCarNumBean;

/**
 * 我有车子- 公司名称
 */
public class HaveCarCompanyAdapter extends BaseRecyclerAdapter<HaveCarCompanyAdapter.ItemViewHolder, CompanyCarNumBean.CompanyData> {

    private Context mContext;
    /**
     * Index of the highlighted row, the first company by default.
     */
    private int selectPosition = 0;

    public HaveCarCompanyAdapter(Context context, BaseViewHolder.IViewHolderListener mListener) {
        this.mContext = context;
        this.mListener = mListener;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.gwycsdk_item_have_car_company;
    }

    @Override
    public ItemViewHolder obtainViewHolder(View view, int viewType) {
        return new ItemViewHolder(view, mListener);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Both branches set a background so a recycled row drops an earlier highlight.
        if (position == selectPosition) {
            holder.llBg.setBackgroundResource(R.color.gwycsdk_color_f6f6f8);
        } else {
            holder.llBg.setBackgroundResource(R.color.gwycsdk_color_card_ffffff);
        }
        CompanyCarNumBean.CompanyData item = getItem(position);
        holder.tvCompany.setText(item.getCompName());
    }

    public void setSelectPosition(int position) {
        this.selectPosition = position;
        // Redraws every row so the highlight moves to the new index.
        notifyDataSetChanged();
    }

    public CompanyCarNumBean.CompanyData getSelectData() {
        // Null or empty data yields null instead of reading index selectPosition.
        if(getData()==null||getData().size()==0){
            return null;
        }else{
            return getItem(selectPosition);
        }
    }

    static class ItemViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_company)
        TextView tvCompany;
        @BindView(R.id.ll_bg)
        LinearLayout llBg;

        public ItemViewHolder(View itemView, IViewHolderListener mListener) {
            super(itemView, mListener);
            // Fills the @BindView fields from the row view.
            ButterKnife.bind(this, itemView);
        }
    }
}
