/*
 * Backs a single-choice list of rescue types. Each row is a checkbox labelled with the bean's
 * name, and only the row at selectPosition is drawn checked with white text. Callers change the
 * choice through setSelectPoint, which redraws every row, and clicks reach each holder through the
 * listener passed to the constructor.
 */
package com.telneria.gwyc.sdk.ui.activity.rescue.view;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.recycleview.BaseRecyclerAdapter;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.bean.RescueBean;

import java.util.List;

/**
 * @des 救援类型
 */
public class RescueTypeAdapter extends BaseRecyclerAdapter<RescueTypeAdapter.ItemViewHolder, RescueBean> {

    private Context mContext;
    /**
     * Starts at 0, so the first type appears selected before any choice is made.
     */
    private int selectPosition = 0;

    public RescueTypeAdapter(Context context, List<RescueBean> rescueBeans, BaseViewHolder.IViewHolderListener mListener) {
        this.mContext = context;
        // mListener is inherited from the base adapter and is handed to each holder in
        // obtainViewHolder.
        this.mListener = mListener;
        this.setData(rescueBeans);
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.gwycsdk_item_rescue_type;
    }

    @Override
    public ItemViewHolder obtainViewHolder(View view, int position) {
        return new ItemViewHolder(view, mListener);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        RescueBean bean = getItem(position);
        if (bean != null) {
            holder.cbName.setText(bean.getRescueName());
            // Both branches set the checked state and the color because holders are reused, and a
            // recycled row that had been selected would otherwise keep its white, checked look.
            if (selectPosition == position) {
                holder.cbName.setChecked(true);
                holder.cbName.setTextColor(mContext.getResources().getColor(android.R.color.white));
            } else {
                holder.cbName.setChecked(false);
                holder.cbName.setTextColor(mContext.getResources().getColor(R.color.gwycsdk_color_41485d));
            }
        }
    }

    static class ItemViewHolder extends BaseViewHolder {
        @BindView(R2.id.cb_name)
        CheckBox cbName;

        public ItemViewHolder(View itemView, IViewHolderListener listener) {
            super(itemView, listener);
            ButterKnife.bind(this, itemView);
        }
    }


    public void setSelectPoint(int position) {
        this.selectPosition = position;
        // The whole list is refreshed because the previously selected row is not tracked and must
        // also be redrawn unchecked.
        notifyDataSetChanged();
    }

}
