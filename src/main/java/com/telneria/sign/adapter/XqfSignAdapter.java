/*
 * Binds XqfRecordBean rows to one item layout that serves either as a date header or as a sign-in
 * record. A row with a non-empty outDateTime shows only the date. Any other row shows the time,
 * the address and its detail, and the two divider views.
 */
package com.telneria.sign.adapter;

import android.text.TextUtils;

import com.telneria.attendance.R;
import com.telneria.commonHrm.utils.StringUtils;
import com.telneria.sign.bean.XqfRecordBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class XqfSignAdapter extends BaseQuickAdapter<XqfRecordBean, BaseViewHolder> {

    public XqfSignAdapter() {
        super(R.layout.item_xqf_sign_adapter);
    }

    @Override
    protected void convert(BaseViewHolder helper, XqfRecordBean item) {
        // TextUtils.isEmpty treats both null and "" as empty, so a row with either is bound as a
        // record.
        if (!TextUtils.isEmpty(item.getOutDateTime())) {//显示日期
            setGoneOutDate(helper, false);
            helper.setText(R.id.tv_date, StringUtils.nullStrToEmpty(item.getOutDateTime()));
        } else {//显示数据
            setGoneOutDate(helper, true);
            helper.setText(R.id.tv_time, StringUtils.nullStrToEmpty(item.getDateTime()))
                    .setText(R.id.tv_address, StringUtils.nullStrToEmpty(item.getAddress()))
                    .setText(R.id.tv_address_details, StringUtils.nullStrToEmpty(item.getAddressDetail()));
        }

    }

    /**
     * 显示或隐藏
     *
     * @param helper
     * @param isGone true：隐藏日期，显示记录；false：显示日期
     */
    private void setGoneOutDate(BaseViewHolder helper, boolean isGone) {
        // All six views are set on every bind because holders are reused: a holder that last
        // showed a record must hide its record views when it becomes a header.
        helper.setGone(R.id.tv_date, isGone);
        helper.setGone(R.id.view, !isGone);
        helper.setGone(R.id.tv_time, !isGone);
        helper.setGone(R.id.tv_address, !isGone);
        helper.setGone(R.id.tv_address_details, !isGone);
        helper.setGone(R.id.view_line, !isGone);
    }
}
