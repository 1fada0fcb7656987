/*
 * Binds each RegisterContentResponse to one agreement row with three parts: a creation-date line,
 * an agreement label chosen from the record's fields, and a party name with any prefix before a
 * colon removed. The adapter keeps no state of its own; the base adapter holds the list and
 * convert fills each row.
 */
package com.telneria.xfh.ui.mine.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telneria.xfh.R;
import com.telneria.xfh.ui.home.data.RegisterContentResponse;
import com.telneria.xfh.utils.ViewExtKt;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class AgreementAdapter extends BaseQuickAdapter<RegisterContentResponse, BaseViewHolder> {

    public AgreementAdapter(List<RegisterContentResponse> data) {
        super(R.layout.xfh_item_chenlan, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RegisterContentResponse item) {
        //含有关键字变色
        TextView tv_time = helper.getView(R.id.tv_time);
        String time = item.getCreateTimeStr();
        ViewExtKt.lightText(tv_time, "创建日期：" + time, time, ContextCompat.getColor(getContext(), R.color.xfh_7F848B));

        // Label order: a non-empty file name wins. Otherwise a contract type other than 1 picks
        // the 分销协议 label, and type 1 keeps this default.
        String name = "承揽协议";
        if (!TextUtils.isEmpty(item.getFileName())) {
            name = "注销协议";
        } else {
            if (item.getContractType() != 1) name = "分销协议";
        }
        helper.setText(R.id.tv_name, name);
        // "A:B" shows "B". Only the second part is taken, so "A:B:C" also shows "B". "A:" splits
        // into one part, so the whole "A:" is shown.
        if (!TextUtils.isEmpty(item.getJfName()) && item.getJfName().contains(":") && item.getJfName().split(":").length > 1) {
            helper.setText(R.id.tv_jf, item.getJfName().split(":")[1]);
        } else {
            helper.setText(R.id.tv_jf, item.getJfName());
        }

    }
}
