/*
 * Adapter for a list of common-use addresses, where each row uses a fixed layout and shows just
 * the entry's place text.
 */
package com.telneria.gwyc.sdk.module.home.adapter;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.adapter.CarBaseQuickAdapter;
import com.telneria.gwyc.sdk.module.home.model.bean.OftenAddressBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class GwycHomeCommonUseAddressAdapter extends CarBaseQuickAdapter<OftenAddressBean.CommonUse> {

    public GwycHomeCommonUseAddressAdapter(List<OftenAddressBean.CommonUse> data) {
        super(R.layout.gwycsdk_item_home_common_use_address,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OftenAddressBean.CommonUse item) {
        // Only the place string is bound; the row's tv_address view receives it as-is on each bind
        // or rebind.
        helper.setText(R.id.tv_address,item.getPlace());
    }
}
