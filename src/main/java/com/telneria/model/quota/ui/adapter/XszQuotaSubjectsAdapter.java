/*
 * Shows quota types as selectable tabs with an optional order-count suffix and keeps one selected
 * position. Selection comes from three places: flags already set in a list given to
 * setNewInstance, setQuotaType matching on quotaType, and taps, which clear all other flags.
 * getSelectItem reads the recorded position or falls back to scanning the flags.
 */
package com.telneria.model.quota.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telneria.lib.common.module_base.bean.response.XszQueryQuotaTypeResponse;
import com.telneria.lib.common.module_base.callback.OnItemClickCallBack;
import com.telneria.lib.common.module_base.utils.CommonUtils;
import com.telneria.model.quota.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class XszQuotaSubjectsAdapter extends BaseQuickAdapter<XszQueryQuotaTypeResponse.DataBean, BaseViewHolder> {

    private OnItemClickCallBack<XszQueryQuotaTypeResponse.DataBean> onItemClickCallBack;
    /**
     * 是否需要 (3) 这种标识
     */
    private boolean isNeedNum;

    /**
     * Read only in convert, so rows already on screen keep their text until they rebind.
     */
    public void isNeedNumStr(boolean isNeedNum) {
        this.isNeedNum = isNeedNum;
    }

    /**
     * Index of the first selected item in the last list given to setNewInstance, or of the last
     * tapped item. -1 means none was selected.
     */
    private int mOldSelectPosition = -1;

    public XszQuotaSubjectsAdapter() {
        super(R.layout.xsz_quota_item_subjects_order);
    }

    public void setQuotaType(String quotaType) {
        // Does nothing before data is loaded.
        if (CommonUtils.isListEmpty(getData())) {
            return;
        }
        // An empty quotaType marks index 0; a non-empty one marks every matching item. Neither
        // path clears other flags or updates mOldSelectPosition.
        if (TextUtils.isEmpty(quotaType)) {
            //默认选中 第一个
            getData().get(0).isSelect = true;
            notifyItemChanged(0);
            return;
        }
        for (int i = 0; i < getData().size(); i++) {
            XszQueryQuotaTypeResponse.DataBean dataBean = getData().get(i);
            if (TextUtils.equals(quotaType, dataBean.quotaType)) {
                //当前选中
                dataBean.isSelect = true;
                notifyItemChanged(i);
            }
        }
    }

    public void setOnItemClickCallBack(OnItemClickCallBack<XszQueryQuotaTypeResponse.DataBean> onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, XszQueryQuotaTypeResponse.DataBean item) {
        // With name X and orderNum 3 and isNeedNum set, the text is "X(3)"; an orderNum of 0 or
        // less adds nothing.
        String num = item.orderNum > 0 ? ("(" + item.orderNum + ")") : "";
        String quotaTypeName = isNeedNum ? item.quotaTypeName + num : item.quotaTypeName;
        helper.setText(R.id.tv_subjects, quotaTypeName);
        TextView textView = helper.getView(R.id.tv_subjects);
        textView.setTextColor(ContextCompat.getColor(getContext(), item.isSelect ? R.color.c_006EFE : R.color.c_63656B));
        textView.setSelected(item.isSelect);
        textView.setOnClickListener(v -> {
            // Read at tap time. Every item's flag is rewritten so only the tapped one stays
            // selected, and the full refresh repaints the previously selected row.
            int currIndex = helper.getAdapterPosition();
            for (int i = 0; i < getData().size(); i++) {
                getItem(i).isSelect = currIndex == i;
            }
            mOldSelectPosition = currIndex;
            notifyDataSetChanged();
            if (onItemClickCallBack != null)
                onItemClickCallBack.onItemClick(R.id.tv_subjects, item, currIndex);
        });
    }

    @Override
    public void setNewInstance(List<XszQueryQuotaTypeResponse.DataBean> list) {
        // 记录新列表中已选中的位置
        if (list == null || list.isEmpty()) {
            super.setNewInstance(list);
            return;
        }
        // Ends with the first selected index, or -1 when no item is selected.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect) {
                mOldSelectPosition = i;
                break;
            } else {
                mOldSelectPosition = -1;
            }
        }

        super.setNewInstance(list);
    }

    public XszQueryQuotaTypeResponse.DataBean getSelectItem() {
        // With no recorded position, falls back to the first flagged item, which covers picks made
        // by setQuotaType; returns null when none is flagged.
        if (mOldSelectPosition == -1) {
            for (XszQueryQuotaTypeResponse.DataBean data : getData()) {
                if (data.isSelect) {
                    return data;
                }
            }
        }
        return mOldSelectPosition == -1 ? null : getData().get(mOldSelectPosition);
    }
}
