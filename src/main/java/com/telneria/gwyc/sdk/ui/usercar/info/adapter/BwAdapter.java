/*
 * Shows the fees and remark of a route memo as a list of label and value rows. setData(MemoBean)
 * filters and formats the memo into KeyValue items and passes them to the base adapter's
 * setData(List). From there the base adapter asks for the row layout and holders, and
 * onBindViewHolder copies each item's ready-made strings into the row's two text views. The click
 * and long-click callbacks do nothing, so rows are display only.
 */
package com.telneria.gwyc.sdk.ui.usercar.info.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.recycleview.BaseRecyclerAdapter;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.DataRouteInfo;
import com.telneria.gwyc.sdk.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class BwAdapter extends BaseRecyclerAdapter<BaseViewHolder,BwAdapter.KeyValue> implements BaseViewHolder.IViewHolderListener<BaseViewHolder> {

    /**
     * memoBean must not be null, since its getters are called directly. A fee of exactly 0 is left
     * out, and the remark is left out when null or empty. Kept rows follow the fixed order
     * parking, food, bridge, maintenance, accommodation, remark. A memo with every fee 0 and no
     * remark yields an empty list.
     */
    public void setData(DataRouteInfo.DataBean.MemoBean memoBean) {
        List<KeyValue> list = new ArrayList<>();
        if (!isValueNull(memoBean.getParkingFee())){
            list.add(new KeyValue("停车费",memoBean.getParkingFee()));
        }
        if (!isValueNull(memoBean.getFoodFee())){
            list.add(new KeyValue("餐费",memoBean.getFoodFee()));
        }
        if (!isValueNull(memoBean.getBridgeFee())){
            list.add(new KeyValue("路桥费",memoBean.getBridgeFee()));
        }

        if (!isValueNull(memoBean.getMaintenanceFee())){
            list.add(new KeyValue("汽修养护",memoBean.getMaintenanceFee()));
        }

        if (!isValueNull(memoBean.getAccommodationFee())){
            list.add(new KeyValue("住宿费",memoBean.getAccommodationFee()));
        }

        if (!TextUtils.isEmpty(memoBean.getRemark())){
            list.add(new KeyValue("备注",memoBean.getRemark()));
        }

        setData(list);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.gwycsdk_view_route_info_item_bw;
    }

    @Override
    public BaseViewHolder obtainViewHolder(View itemView, int viewType) {
        return new ItemViewHolder(itemView, this);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Values are formatted once, when KeyValue is built, so binding only copies strings and
        // needs no access to the memo.
        KeyValue realItem = getRealItem(position);
        if(realItem != null){
            ItemViewHolder cHolder = (ItemViewHolder)holder;
            cHolder.routeInfoBwItemTvKey.setText(realItem.key);
            cHolder.routeInfoBwItemTvValue.setText(realItem.value);
        }

    }

    @Override
    public void holderOnClickListener(View v, BaseViewHolder holder, int position) {

    }

    @Override
    public void holderOnLongClickListener(View v, BaseViewHolder holder, int position) {

    }

    class KeyValue{
        /**
         * Used for fees. The label gets ":  " appended, and the amount goes through
         * StringUtils.formatDecimal with " 元" added after it.
         */
        public KeyValue(String key,double value) {
            this.key = key+":  ";
            this.value = StringUtils.formatDecimal(value)+ " 元";
        }
        /**
         * Used for the remark. The label gets the same ":  " suffix, but the value is shown
         * exactly as given.
         */
        public KeyValue(String key,String value) {
            this.key = key+":  ";
            this.value = value;
        }
        public String key;
        public String value;
    }

    static class ItemViewHolder extends BaseViewHolder {
        @BindView(R2.id.route_info_bw_item_tv_key)
        TextView routeInfoBwItemTvKey;
        @BindView(R2.id.route_info_bw_item_tv_value)
        TextView routeInfoBwItemTvValue;
        public ItemViewHolder(View itemView, IViewHolderListener listener) {
            super(itemView, listener);
            // Fills the two TextView fields through BwAdapter$ItemViewHolder_ViewBinding.
            // onBindViewHolder needs them set before it writes text.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Only an exact 0 counts as absent. A fee of 0.01 or a negative fee still produces a row.
     */
    private boolean isValueNull(double value){
        return value == 0;
    }

    private KeyValue getRealItem(int position) {
        return getItem(position);
    }
}
