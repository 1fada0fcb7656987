/*
 * Renders each message record of a paged handling list as three text fields: creation time, title
 * and content. Each field goes through StringUtils.nullStrToEmpty before it is set on the view.
 */
package com.telneria.archives.autoleaveoffice.adapter;

import com.telneria.archives.autoleaveoffice.bean.response.LeaveOfficeHandlePageResponseBean;
import com.telneria.attendance.R;
import com.telneria.commonHrm.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class LeaveOfficeHandlerPageAdapter extends BaseQuickAdapter<LeaveOfficeHandlePageResponseBean.PageInfoBean.RecordsBean, BaseViewHolder> {
    public LeaveOfficeHandlerPageAdapter() {
        // Only the layout is given, so the adapter starts empty and records are supplied later
        // through the base adapter's data methods.
        super(R.layout.item_leave_office_handle_page);
    }

    @Override
    protected void convert(BaseViewHolder holder, LeaveOfficeHandlePageResponseBean.PageInfoBean.RecordsBean bean) {
        holder.setText(R.id.tv_time, StringUtils.nullStrToEmpty(bean.createTime))
                .setText(R.id.tv_title, StringUtils.nullStrToEmpty(bean.title))
                .setText(R.id.tv_content, StringUtils.nullStrToEmpty(bean.content));
    }
}
