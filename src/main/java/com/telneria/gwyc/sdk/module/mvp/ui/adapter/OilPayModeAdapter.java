/*
 * Binds payment method rows: logo, title, description and a selected background, plus controls
 * that depend on whether the method is bound.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.adapter;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.adapter.CarBaseQuickAdapter;
import com.telneria.gwyc.sdk.module.mvp.model.bean.OilPayMode;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class OilPayModeAdapter extends CarBaseQuickAdapter<OilPayMode> {
    public OilPayModeAdapter(List<OilPayMode> data) {
        super(R.layout.gwycsdk_item_oil_pay_mode, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OilPayMode item) {
        // setGone(btn_bind, item.bind) hides the bind button once the method is bound.
        helper.setImageResource(R.id.iv_pay_logo, item.res)
                .setText(R.id.tv_name, item.title)
                .setText(R.id.tv_content, item.content)
                .setGone(R.id.btn_bind, item.bind)
                .setVisible(R.id.iv_selected_bg, item.selected);
        // A bound method shows the select icon, chosen by item.selected, together with tag_bind.
        // An unbound one hides both of these and shows tag_not_bind.
        if (item.bind) {
            helper.setGone(R.id.iv_select, false)
                    .setGone(R.id.tag_bind, false)
                    .setGone(R.id.tag_not_bind, true)
                    .setImageResource(R.id.iv_select, item.selected ? R.drawable.gwycsdk_icon_pay_selected : R.drawable.gwycsdk_btn_oil_pay_unselect);
        } else {
            helper.setGone(R.id.iv_select, true)
                    .setGone(R.id.tag_bind, true)
                    .setGone(R.id.tag_not_bind, false);
        }
    }
}
