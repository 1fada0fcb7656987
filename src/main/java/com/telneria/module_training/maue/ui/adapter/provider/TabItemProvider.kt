/*
 * Draws the main-screen row of eight tabs for a MainMultipEntity item and gives each tab its own
 * click action. Six tabs open activities by ARouter path, the seventh posts an event on LiveBus,
 * and the eighth shows a toast. The first seven act only when FastClick.check passes for the
 * tapped view. convert never reads the bound entity, so the row behaves the same for any data.
 */
package com.telneria.module_training.maue.ui.adapter.provider

import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.module_training.R
import com.telneria.commonHrm.utils.ToastUtils
import com.telneria.module_training.entity.main.MainMultipEntity
import com.telneria.module_training.util.data.LiveBus
import com.telneria.module_training.util.data.faseclick.FastClick
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TabItemProvider : BaseItemProvider<MainMultipEntity>() {

    /**
     * Entities whose item type is -1 are bound by this provider.
     */
    override val itemViewType = -1

    override val layoutId = R.layout.layout_main_tab

    /**
     * The listeners are set again on every bind, and each one replaces the listener left by an
     * earlier bind of a recycled holder.
     */
    override fun convert(helper: BaseViewHolder, data: MainMultipEntity) {
        helper.getView<TextView>(R.id.tab_1_tv).setOnClickListener {
            if (FastClick.check(it)) {
                ARouter.getInstance().build("/module_training/ui/course/MycourseActivity").navigation()
            }
        }

        helper.getView<TextView>(R.id.tab_2_tv).setOnClickListener {
            if (FastClick.check(it)) {
                ARouter.getInstance().build("/module_training/ui/course/CourseMainActivity").navigation()
            }
        }

        helper.getView<TextView>(R.id.tab_3_tv).setOnClickListener {
            if (FastClick.check(it)) {
                ARouter.getInstance().build("/module_training/ui/exam/ExamMainActivity").navigation()
            }
        }

        helper.getView<TextView>(R.id.tab_4_tv).setOnClickListener {
            if (FastClick.check(it)) {
                ARouter.getInstance().build("/module_training/ui/MyStudyActivity").navigation()
            }
        }

        helper.getView<TextView>(R.id.tab_5_tv).setOnClickListener {
            if (FastClick.check(it)) {
                ARouter.getInstance().build("/module_training/ui/certificate/MyCertificateListActivity").navigation()
            }
        }

        helper.getView<TextView>(R.id.tab_6_tv).setOnClickListener {
            if (FastClick.check(it)) {
                ARouter.getInstance().build("/module_training/ui/file/FileMainActivity").navigation()
            }
        }

        helper.getView<TextView>(R.id.tab_7_tv).setOnClickListener {
            if (FastClick.check(it)) {
                // This tab does not navigate: it publishes ZP_LOGIN with the value 1, and any
                // observer of that key on the default bus reacts to it.
                LiveBus.getDefault().postEvent("ZP_LOGIN", 1)
            }
        }

        helper.getView<TextView>(R.id.tab_8_tv).setOnClickListener {
            // This is the only tab without the FastClick.check guard, so every tap shows the
            // centered toast.
            ToastUtils.showCenterToast("功能开发中,敬请期待")
        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: MainMultipEntity, position: Int) {

    }

    override fun onLongClick(helper: BaseViewHolder, view: View, data: MainMultipEntity, position: Int): Boolean {
        // Returning true marks the long press as consumed.
        return true
    }
}
