/*
 * Binds a list of PoiItem entries to rows of one layout, each showing a title, a message line and
 * a check box that marks one selected position. Row 0 is handled differently: it always shows the
 * current-location icon, and while mHasFirstPoiItem is true its message is the snippet alone
 * rather than province, city, district and snippet joined. setSelectPosition redraws the whole
 * list so the old and new check boxes update together.
 */
package com.telneria.xxf.mainTab.location.adapter;

import android.widget.CheckBox;

import com.amap.api.services.core.PoiItem;
import com.telneria.platform.adapter.base.BaseQuickAdapter;
import com.telneria.xxf.R;
import com.telneria.xxf.views.holder.MultiBaseViewHolder;

/**
 * 地址列表适配器
 */
public class MapPoiAddressAdapter extends BaseQuickAdapter<PoiItem, MultiBaseViewHolder> {

    /**
     * Index of the checked row. It starts at 0, so the first row is checked before any selection
     * is made. It is not range-checked, so a value outside the list leaves no row checked.
     */
    private int mSelectPosition = 0;
    /**
     * Setting this does not refresh the list, so set it before data is bound or redraw afterwards.
     */
    private boolean mHasFirstPoiItem = true;

    public MapPoiAddressAdapter(){
        super(R.layout.crm_adapter_map_address_item);
    }

    @Override
    protected void convert(MultiBaseViewHolder helper, PoiItem poiItem) {
        helper.setText(R.id.tv_title, poiItem.getTitle());
        int position = helper.getAdapterPosition();
        if(mHasFirstPoiItem && position == 0) {
            helper.setText(R.id.tv_message, poiItem.getSnippet());
        } else {
            helper.setText(R.id.tv_message, poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet());
        }
        CheckBox checkBox = helper.getView(R.id.checkBox);
        checkBox.setChecked(position == mSelectPosition);
        helper.setVisible(R.id.iv_current_location, position == 0);
    }

    public void setSelectPosition(int selectPosition) {
        mSelectPosition = selectPosition;
        notifyDataSetChanged();
    }

    public int getSelectPosition() {
        return mSelectPosition;
    }

    public boolean isHasFirstPoiItem() {
        return mHasFirstPoiItem;
    }

    public void setHasFirstPoiItem(boolean hasFirstPoiItem) {
        mHasFirstPoiItem = hasFirstPoiItem;
    }
}
