package com.telneria.xxf.mainFunctionModule.currency.listener

import com.telneria.xxf.mainFunctionModule.currency.entry.AppSysSubjectCheckSelectCheckListItem

/**
 * 跨主体重复校验点击事件
 */
interface OnCrossSubjectDuplicateCheckResultItemListener {
    /**
     * item点击
     * @param position 选择的item序号
     * @param item AppSysSubjectCheckSelectCheckListItem.Bean.SubjectCheckDataListBean 部分
     */
    fun onCrossSubjectDuplicateCheckResultItemClick(
        position: Int,
        item: AppSysSubjectCheckSelectCheckListItem.Bean.SubjectCheckDataListBean?
    )
}
