/*
 * Holds the category labels and the grid setup shared by both tag lists of the category dialog;
 * the JvmName fixes the Java class name.
 */
@file:JvmName("ContractClassDialogKt")

package com.telneria.xqy.ui.contract.mycontract

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

/**
 * Indexes 0–5 label the quick tags, and 6–8 the my-contract tags.
 */
val CONTRACT_CLASS_NAME = listOf(
    "全部合同", "待我处理", "待他人处理", "已完成", "即将截止签署", "即将过期", "我发起的", "我收到的", "抄送我的"
)

/**
 * 快捷条件view
 */
fun initConditionTagView(recyclerView: RecyclerView) {
    recyclerView.apply {
        // Each call adds another decoration, so call it once per RecyclerView; the span count 3
        // must match the decoration's.
        layoutManager = GridLayoutManager(context, 3)
        addItemDecoration(ContractClassDialog.FilterItemDecoration(3, SizeUtils.dp2px(11f)))
    }
}
