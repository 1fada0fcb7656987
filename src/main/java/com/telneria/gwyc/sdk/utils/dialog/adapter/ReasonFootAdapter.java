/*
 * Lists reason names in a quick adapter, hiding the divider line under the last row only.
 */
package com.telneria.gwyc.sdk.utils.dialog.adapter;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.entity.bean.UseCarReasonBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ReasonFootAdapter extends BaseQuickAdapter<UseCarReasonBean.CarReason, BaseViewHolder> {


    public ReasonFootAdapter(List<UseCarReasonBean.CarReason> data) {
        super(R.layout.gwycsdk_window_popup_foot_holder, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UseCarReasonBean.CarReason item) {
        // setGone(true) hides the line when the row's layout position is size minus one. With
        // three reasons, only row 2 loses its divider.
        helper.setText(R.id.tv_company, item.getName())
                .setGone(R.id.line, getData().size() - 1 == helper.getLayoutPosition() ? true : false);
    }
}
