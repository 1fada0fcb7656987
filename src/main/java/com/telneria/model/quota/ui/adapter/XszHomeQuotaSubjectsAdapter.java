/*
 * Binds a list of quota subjects, each showing its type name and available quota, with the amount
 * masked as "****" unless notifyData has set the eye flag.
 */
package com.telneria.model.quota.ui.adapter;

import com.telneria.lib.common.module_base.bean.response.XszQueryQuotaTypeResponse;
import com.telneria.lib.common.module_base.utils.StringUtils;
import com.telneria.model.quota.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Module:   XszHomeQuotaSubjectsAdapter
 * <p>
 * Description: 首页配额详情分类子项适配器
 *
 */
public class XszHomeQuotaSubjectsAdapter extends BaseQuickAdapter<XszQueryQuotaTypeResponse.DataBean, BaseViewHolder> {

    /**
     * Defaults to false, so amounts stay masked until notifyData(true) is called.
     */
    private boolean isOpenEye;

    public XszHomeQuotaSubjectsAdapter() {
        super(R.layout.xsz_quota_item_home_subjects);
    }

    @Override
    protected void convert(BaseViewHolder holder, XszQueryQuotaTypeResponse.DataBean item) {
        holder.setText(R.id.tv_travel, item.quotaTypeName)
                .setText(R.id.tv_travel_quota, isOpenEye ? StringUtils.formatDecimal(item.availableQuota) : "****");
    }

    /**
     * 刷新数据
     *
     * @param isOpenEye 是否打开显示
     */
    public void notifyData(boolean isOpenEye) {
        // A full refresh is needed because every row's amount depends on this flag.
        this.isOpenEye = isOpenEye;
        notifyDataSetChanged();
    }

}
