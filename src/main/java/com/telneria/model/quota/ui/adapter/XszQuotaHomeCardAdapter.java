/*
 * Binds each quota application record into a card showing its type, amount, status icon, title,
 * and order count with update time. One action button takes its label and visibility from the
 * record's status and a cached freeze flag. Detail and action taps go to a callback registered
 * through the setter, while invoice and order taps open the info activity directly. Sample rows
 * are bound last, so their overrides win over the status logic.
 */
package com.telneria.model.quota.ui.adapter;

import android.text.TextUtils;

import com.telneria.lib.common.module_base.approval.XszApprovalUtils;
import com.telneria.lib.common.module_base.callback.OnItemClickCallBack;
import com.telneria.lib.common.module_base.utils.StringUtils;
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache;
import com.telneria.model.quota.R;
import com.telneria.model.quota.bean.response.XszQuotaQueryPageByEmpCodeResponse;
import com.telneria.model.quota.ui.activity.XszQuotaOrderAndInvoiceInfoActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class XszQuotaHomeCardAdapter extends BaseQuickAdapter<XszQuotaQueryPageByEmpCodeResponse.RecordsBean, BaseViewHolder> {

    public XszQuotaHomeCardAdapter(List<XszQuotaQueryPageByEmpCodeResponse.RecordsBean> records) {
        super(R.layout.xsz_quota_item_home_class_quota_apply_card, records);
    }

    /**
     * Read at tap time, so it may be set before or after items bind; while it is null, detail and
     * action taps do nothing.
     */
    private OnItemClickCallBack onItemClickCallBack;

    @Override
    protected void convert(BaseViewHolder helper, XszQuotaQueryPageByEmpCodeResponse.RecordsBean item) {
        // keepAccountsAmount must be non-null here; an empty orderTitle shows a placeholder, and
        // the time view is always cleared.
        helper.setText(R.id.tv_verification_type, item.quotaTypeName)
                .setText(R.id.tv_verification_money, "¥" + StringUtils.formatDecimal(item.keepAccountsAmount.doubleValue()))
                .setImageResource(R.id.iv_state, XszApprovalUtils.getInstall().getStatusImageResource(item.status))
                .setText(R.id.tv_verification_title, TextUtils.isEmpty(item.orderTitle) ? "暂无商品名称" : item.orderTitle)
                .setText(R.id.tv_verification_time, "")
                .setText(R.id.tv_verification_order, "共" + item.orderCount + "张订单  " + item.updateTime);
        // Reset to visible on every bind because the sample-data branch hides it and views are
        // reused.
        helper.setGone(R.id.tv_look_detail, false);
        int state = item.status;
        // True when the cached isFreezeQuota equals 1; it then hides the action button for
        // statuses 2 through 6.
        boolean isThawState = RunMemoryCache.getInstance().isFreezeQuota == 1;
        // Only statuses 1 to 6 touch the action button; any other status leaves it as the reused
        // view last had it.
        if (1 == state) {
            //隐藏按钮
            helper.setGone(R.id.tv_operate_other, true);
        } else if (2 == state) {
            helper.setGone(R.id.tv_operate_other, isThawState).setText(R.id.tv_operate_other, "撤回");
        } else if (3 == state) {
            // With verifyStatus 0 the button reads 作废 and shows unless frozen; any other
            // verifyStatus hides it. In both cases the status icon is replaced by the
            // verify-status icon.
            helper.setText(R.id.tv_operate_other, item.verifyStatus == 0 ? "作废" : "重新编辑")
                    .setGone(R.id.tv_operate_other, item.verifyStatus != 0 || isThawState)
                    .setImageResource(R.id.iv_state, XszApprovalUtils.getInstall().getVerifyStatusImageResource(item.verifyStatus));
        } else if (4 == state) {
            helper.setGone(R.id.tv_operate_other, isThawState).setText(R.id.tv_operate_other, "重新编辑");
        } else if (5 == state) {
            helper.setGone(R.id.tv_operate_other, isThawState).setText(R.id.tv_operate_other, "重新编辑");
        } else if (6 == state) {
            helper.setGone(R.id.tv_operate_other, isThawState).setText(R.id.tv_operate_other, "重新编辑");
        }
        //查看详情
        helper.getView(R.id.tv_look_detail).setOnClickListener(v -> {
            if (onItemClickCallBack != null)
                onItemClickCallBack.onItemClick(R.id.tv_look_detail, item);

        });
        //其他操作
        helper.getView(R.id.tv_operate_other).setOnClickListener(v -> {
            if (onItemClickCallBack != null)
                onItemClickCallBack.onItemClick(R.id.tv_operate_other, item);
        });
        //发票
        helper.getView(R.id.tv_ticket).setOnClickListener(v -> {
            XszQuotaOrderAndInvoiceInfoActivity.start(false, item);
        });
        //订单
        helper.getView(R.id.tv_order).setOnClickListener(v -> {
            XszQuotaOrderAndInvoiceInfoActivity.start(true, item);
        });

        // The example marker shows only for sample data; setting it both ways keeps reused views
        // correct.
        helper.setGone(R.id.iv_example, !item.isCustomFalseData);

        //模拟数据
        if (item.isCustomFalseData) {
            // Runs after the status branches, so it overrides their button visibility and status
            // icon.
            helper.setGone(R.id.tv_operate_other, true)
                    .setGone(R.id.tv_look_detail, true)
                    .setImageResource(R.id.iv_state, R.mipmap.xsz_ic_order_pass);
        }
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }
}
