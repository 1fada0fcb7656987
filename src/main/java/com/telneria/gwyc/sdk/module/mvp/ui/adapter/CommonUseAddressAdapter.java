/*
 * Binds draggable common-address rows. Items with an id show their place in dark text; items
 * without one show a grey "add common address" placeholder.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.adapter.BaseItemDraggableAdapter;
import com.telneria.gwyc.sdk.module.home.model.bean.OftenAddressBean;
import com.telneria.gwyc.sdk.utils.ColorTransformUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CommonUseAddressAdapter extends BaseItemDraggableAdapter<OftenAddressBean
        .CommonUse, BaseViewHolder> {
    public CommonUseAddressAdapter(@Nullable List<OftenAddressBean.CommonUse> data) {
        super(R.layout.gwycsdk_item_common_use_address, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, OftenAddressBean.CommonUse item) {
        TextView view = helper.getView(R.id.tv_add_company);
        // TextUtils.isEmpty treats both null and "" as empty, so an item with no id shows the
        // placeholder even when its place is set.
        if(!TextUtils.isEmpty(item.getId())){
            view.setTextColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_34363b));
            view.setText(item.getPlace());
        }else {
            view.setTextColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_b4b8be));
            view.setText("添加常用地址");
        }


    }
}
