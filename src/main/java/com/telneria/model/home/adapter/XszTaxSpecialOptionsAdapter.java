/*
 * Shows a list of deduction beans, with the name and monthly amount in each row. It uses the same
 * row layout as the choosing adapter but has no taps and no selection mark; the rows are whatever
 * beans the caller puts in the data.
 */
package com.telneria.model.home.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telneria.lib.common.module_base.utils.StringUtils;
import com.telneria.model.home.R;

import java.util.ArrayList;

/** The special additional deductions a result was worked out with, each with its amount. */
public class XszTaxSpecialOptionsAdapter extends BaseQuickAdapter<XszTaxSpecialAddtionalDeductionAdapter.XszSpecialAdditionalBean, BaseViewHolder> {

    public XszTaxSpecialOptionsAdapter() {
        super(R.layout.xsz_main_item_special_additional, new ArrayList<>());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, XszTaxSpecialAddtionalDeductionAdapter.XszSpecialAdditionalBean item) {
        // A bean's selected flag is not read here.
        holder.setText(R.id.tv_special_name, item.name)
                .setText(R.id.tv_special_amount, StringUtils.formatDecimal(item.subsidie));
    }
}
