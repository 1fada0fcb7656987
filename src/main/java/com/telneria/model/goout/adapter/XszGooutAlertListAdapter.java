/*
 * Binds each allowance record to one row of the alert list. The row's period label and time text
 * come from a travel-info object that is fixed in the constructor and shared by all rows. convert
 * first builds the time string, then picks an amount and an allowance name from the record's
 * allowance type, and finally fills three TextViews in the row layout.
 */
package com.telneria.model.goout.adapter;

import android.text.TextUtils;

import com.telneria.lib.common.module_base.callback.OnItemClickCallBack;
import com.telneria.lib.common.module_base.entity.XszMessageTravelInfoBean;
import com.telneria.lib.common.module_base.utils.FormatUtil;
import com.telneria.lib.common.module_base.utils.StringUtils;
import com.telneria.model.goout.R;
import com.telneria.model.goout.bean.respone.XszSimpleQueryRecordListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

public class XszGooutAlertListAdapter extends BaseQuickAdapter<XszSimpleQueryRecordListBean, BaseViewHolder> {
    /**
     * May be null. convert then uses remind type 0, keeps the default label "本日" and shows each
     * record's own creation time.
     */
    private XszMessageTravelInfoBean messageTravelInfo;

    public void setOnItemClickCallBack(OnItemClickCallBack<String> onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    private OnItemClickCallBack onItemClickCallBack;

    public XszGooutAlertListAdapter(XszMessageTravelInfoBean messageTravelInfo) {
        // The adapter starts with an empty list, so it shows no rows until data is supplied
        // through the base adapter's data methods.
        super(R.layout.xsz_goout_item_alert, new ArrayList<>());
        this.messageTravelInfo = messageTravelInfo;
    }

    @Override
    protected void convert(BaseViewHolder holder, XszSimpleQueryRecordListBean item) {
        holder.getAdapterPosition();
        int remindType = messageTravelInfo != null ? messageTravelInfo.getRemindType() : 0;
        String remindTypeStr = "本日";
        String createTimeStr = FormatUtil.dateFormatAll(item.getCreateTime());
        if (messageTravelInfo != null) {
            remindTypeStr = messageTravelInfo.getRemindTypeStr();
            if (remindType == 1) createTimeStr = FormatUtil.dateFormatAll(item.getCreateTime());
            // Remind types 2 and 3 replace the time text with the travel info's start and end
            // timestamps, each formatted as yyyy-MM-dd and joined by "-". Type 1 and any other
            // value keep the formatted creation time.
            if (remindType == 2) {
                createTimeStr = FormatUtil.dateFormatWithoutFormate(
                        messageTravelInfo.getStartTimestamp(), "yyyy-MM-dd") +
                        "-" + FormatUtil.dateFormatWithoutFormate(messageTravelInfo.getEndTimestamp(), "yyyy-MM-dd");
            }
            if (remindType == 3) {
                createTimeStr = FormatUtil.dateFormatWithoutFormate(
                        messageTravelInfo.getStartTimestamp(), "yyyy-MM-dd") +
                        "-" + FormatUtil.dateFormatWithoutFormate(messageTravelInfo.getEndTimestamp(), "yyyy-MM-dd");
            }
        }

        double price;
        String name;
        // TextUtils.equals accepts null, so a null allowance type falls to the travel branch.
        // Whichever allowance getter is chosen must return non-null, or intValue() throws.
        if (TextUtils.equals("1", item.getAllowanceType())) {
            // intValue() keeps only the integer part before it is widened to double. The money
            // text is therefore always formatted from a whole number.
            price = item.getMealAllowance().intValue();
            name = "误餐";
        } else {
            price = item.getTravelAllowance().intValue();
            name = "差旅";
        }
        // The title format is filled first with the period label and then with the allowance name.
        holder
                .setText(R.id.tv_alert_time, createTimeStr)
                .setText(R.id.tv_alert_money, StringUtils.formatDecimal(price))
                .setText(R.id.tv_alert_title, String.format("您%s申请了%s补贴", remindTypeStr, name));
    }


}
