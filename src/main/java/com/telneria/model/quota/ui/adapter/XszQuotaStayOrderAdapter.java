/*
 * Binds orders awaiting verification and marks each as invoice-linked or not, with a matching
 * verify button. Taps on that button go to a registered callback together with the row's position.
 */
package com.telneria.model.quota.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telneria.lib.common.module_base.callback.OnItemClickCallBack;
import com.telneria.lib.common.module_base.otherbusiness.EmployeeOrder;
import com.telneria.model.quota.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class XszQuotaStayOrderAdapter extends BaseQuickAdapter<EmployeeOrder, BaseViewHolder> {

    /**
     * Checked at tap time; while it is null, taps on the verify button do nothing.
     */
    private OnItemClickCallBack<EmployeeOrder> onItemClickCallBack;

    public XszQuotaStayOrderAdapter() {
        super(R.layout.xsz_quota_item_stay_quota_order);
    }

    public void setOnItemClickCallBack(OnItemClickCallBack<EmployeeOrder> onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, EmployeeOrder item) {
//        大发票或小发票存在时为已关联发票、直接核销，否则为未关联发票、去核销
        boolean isBig = item.isBigInvoice == 1 || item.invoiceInfo != null;
        TextView textView = helper.getView(R.id.tv_quota_stay_order_state);
        // An order counts as linked when it has a big invoice or any invoiceInfo. Each branch sets
        // the button's selected state, text and color and the label's text, color and left icon,
        // so a reused view keeps nothing from a previous row.
        if (!isBig) {
            helper.getView(R.id.tv_verification).setSelected(false);
            helper.setText(R.id.tv_verification, "去核销");
            helper.setTextColor(R.id.tv_verification, ContextCompat.getColor(getContext(), R.color.c_00D3F1));
            helper.setText(R.id.tv_quota_stay_order_state, "未关联发票");
            helper.setTextColor(R.id.tv_quota_stay_order_state, ContextCompat.getColor(getContext(), R.color.c_949BA4));
            textView.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.xsz_icon_quota_not_contact_order_state), null, null, null);
        } else {
            helper.getView(R.id.tv_verification).setSelected(true);
            helper.setText(R.id.tv_verification, "直接核销");
            helper.setTextColor(R.id.tv_verification, ContextCompat.getColor(getContext(), R.color.white));
            helper.setText(R.id.tv_quota_stay_order_state, "已关联发票");
            helper.setTextColor(R.id.tv_quota_stay_order_state, ContextCompat.getColor(getContext(), R.color.c_00D3F1));
            textView.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.xsz_icon_quota_contacted_order_state), null, null, null);

        }
        // A null or empty type or merchant becomes an empty string; the two are joined by three
        // spaces, so a missing merchant leaves trailing spaces.
        String orderTypeName = TextUtils.isEmpty(item.orderTypeName) ? "" : item.orderTypeName;
        String mrchName = !TextUtils.isEmpty(item.mrchName) ? item.mrchName : "";
        helper.setText(R.id.tv_tv_quota_stay_order_from, orderTypeName + "   " + mrchName);
        helper.getView(R.id.tv_verification).setOnClickListener(v -> {
            if (onItemClickCallBack != null) {
                // The position is read at tap time, so it matches the row's current place after
                // list changes.
                onItemClickCallBack.onItemClick(R.id.tv_verification, item, helper.getAdapterPosition());
            }
        });
    }
}
