/*
 * Handles a tap on a hot-position chip with the same three-item cap used for cities. The count of
 * views in the selected-job layout decides whether the tap is allowed. The chip is then marked
 * selected, the position is stored by id in the shared AllPositionActivity.mPositionMap, and the
 * activity adds a selected-position view.
 */
package com.telneria.core.ui.job.activity.me

import android.view.View
import android.widget.TextView
import com.telneria.core.R
import com.telneria.core.ui.job.activity.job.AllPositionActivity
import com.telneria.core.utils.ToastUtils
import com.telneria.core.widget.common.FlowLayout

class HotPositionClickListener(
    private val outer: HotPositionAction,
    private val positionView: TextView,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // For example, with three selected views already present, a fourth tap only shows a toast.
        if (outer.outer.outer.outer.findViewById<FlowLayout>(R.id.fl_select_job).childCount < 3) {
            // Repeat taps on a chip that is already selected are ignored.
            if (!positionView.isSelected) {
                positionView.isSelected = true
                // The map has its own three-entry limit, separate from the view count checked
                // above.
                if (AllPositionActivity.mPositionMap.size < 3) {
                    AllPositionActivity.mPositionMap.put(
                        outer.hotPosition!![index].id, outer.hotPosition[index]
                    )
                }
                outer.outer.outer.outer.initSelectPositionView(
                    outer.hotPosition!![index].name,
                    outer.hotPosition[index].id
                )
            }
        } else {
            ToastUtils.showCenterToast("最多只能选择3个职位")
        }
    }
}
