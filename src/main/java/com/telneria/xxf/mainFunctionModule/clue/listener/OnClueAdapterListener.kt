/*
 * Callback an adapter uses to report a tapped clue row with its view, position and nullable bean.
 */
package com.telneria.xxf.mainFunctionModule.clue.listener

import android.view.View
import com.telneria.xxf.mainFunctionModule.clue.entry.AppCluesListPageItem

interface OnClueAdapterListener {

    //点击item事件
    fun onAdapterItemClick(view: View, position: Int, bean: AppCluesListPageItem.Bean?)

}
