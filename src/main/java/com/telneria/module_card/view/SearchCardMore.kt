/*
 * Inflates the search header's view-more row and makes the whole row a single tap target that
 * shows a toast.
 */
package com.telneria.module_card.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.telneria.common.utils.ToastUtils
import com.telneria.module_card.R
import java.util.ArrayList

/** 搜索 - 头部 - 查看更多 */
class SearchCardMore {
    fun getView(context: Context, datas: ArrayList<String>): View {
        val layoutInflater = LayoutInflater.from(context)

        // Inflated with a null parent, so the root's XML layout params take effect only once the
        // caller adds the view to a parent.
        val headerView = layoutInflater.inflate(R.layout.layout_search_card_more, null)

        headerView.setOnClickListener {
            ToastUtils.shortToast("去搜索更多")
        }

        return headerView
    }
}
