/*
 * Lists hot cities, one name per row, from a list of CityLiatBean given at construction. Each row
 * uses gwycsdk_item_hot_city, and its ItemViewHolder is bound by ButterKnife and reports clicks
 * back to this adapter, which acts as its listener. A tap posts an OilCitySelectEvent carrying the
 * tapped city on the default EventBus; GwycSdkOilCityListActivity subscribes to that event and
 * closes itself.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.city;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.recycleview.BaseRecyclerAdapter;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.DataCity;
import com.telneria.gwyc.sdk.entity.event.OilCitySelectEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 热门城市
 */
public class HotCityAdapter extends BaseRecyclerAdapter<BaseViewHolder, DataCity.DataBean.CitiesListBean.CityLiatBean> implements BaseViewHolder.IViewHolderListener<BaseViewHolder> {

    private Context context;


    public HotCityAdapter(Context context, List<DataCity.DataBean.CitiesListBean.CityLiatBean> cityLiatDate) {
        this.context = context;
        setData(cityLiatDate);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.gwycsdk_item_hot_city;
    }

    @Override
    public BaseViewHolder obtainViewHolder(View itemView, int viewType) {
        return new ItemViewHolder(itemView, this);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        DataCity.DataBean.CitiesListBean.CityLiatBean item = getItem(position);
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // A null item leaves a recycled row showing whatever name it had before.
        if (item != null) {

            itemViewHolder.itemHotCityName.setText(item.getCityName());
        }
    }

    @Override
    public void holderOnClickListener(View view, BaseViewHolder holder, int position) {
        // The event carries the tapped CityLiatBean; the adapter keeps no selection state of its
        // own.
        EventBus.getDefault().post(new OilCitySelectEvent(getItem(position)));
    }

    /**
     * Long presses are accepted but do nothing.
     */
    @Override
    public void holderOnLongClickListener(View view, BaseViewHolder holder, int position) {

    }

    static class ItemViewHolder extends BaseViewHolder {
        @BindView(R2.id.item_hot_city_name)
        TextView itemHotCityName;

        public ItemViewHolder(View itemView, IViewHolderListener listener) {
            super(itemView, listener, true);
            // Binding runs after the super constructor, so itemHotCityName is set before
            // onBindViewHolder first reads it.
            ButterKnife.bind(this, itemView);
        }

    }
}
