/*
 * Adds one clickable chip per welfare entry to fl_welfare, using the label as text and dictValue
 * as the tag, then asks the activity to render saved welfares. Clicking a chip records its id in
 * mWelfaresMap and adds a selected view, but only while fewer than three selected views exist.
 * Otherwise a toast appears. A null or empty list adds nothing.
 */
package com.telneria.core.ui.job.activity.me

import android.view.LayoutInflater
import android.widget.TextView
import androidx.lifecycle.Observer
import com.telneria.core.R
import com.telneria.core.ext.no
import com.telneria.core.model.job.UserDictModel
import com.telneria.core.utils.ToastUtils
import com.telneria.core.widget.common.FlowLayout

/**
 * 描述：福利
 */
class WelfaresObserver(private val activity: OpenPositionsActivity) :
    Observer<List<UserDictModel>> {

    override fun onChanged(it: List<UserDictModel>?) {
        it.isNullOrEmpty().no {
            for (i in it!!.indices) {
                // fl_city is passed only as the parent for layout params and the view is not
                // attached there. The view is added to fl_welfare below.
                val welfaresView =
                    LayoutInflater.from(activity).inflate(
                        R.layout.item_select_city,
                        activity.findViewById<FlowLayout>(R.id.fl_city),
                        false
                    ) as TextView
                val label = it[i].dictLabel
                val id = it[i].dictValue
                welfaresView.text = label
                welfaresView.tag = id
                welfaresView.setOnClickListener {
                    val mChildCount =
                        activity.findViewById<FlowLayout>(R.id.fl_select_welfare).childCount
                    // The limit counts views in fl_select_welfare, not entries in mWelfaresMap.
                    // Clicking an already-selected chip under the limit does nothing.
                    if (mChildCount < 3) {
                        if (!welfaresView.isSelected) {
                            welfaresView.isSelected = true
                            activity.mWelfaresMap[id] = id
                            activity.initSelectWelfaresView(label,id)
                        }
                    } else {
                        ToastUtils.showCenterToast("最多只能选择3个")
                    }
                }
                activity.findViewById<FlowLayout>(R.id.fl_welfare).addView(welfaresView)
            }
            // Runs after every chip has been added, so this call sees the full set of welfare
            // chips.
            activity.initSelectWelfares(activity.mWelfaresList)
        }
    }
}
