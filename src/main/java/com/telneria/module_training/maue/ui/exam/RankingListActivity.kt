/*
 * Shows the exam ranking layout under a fixed title, with no view model and nothing set up in
 * initView.
 */
package com.telneria.module_training.maue.ui.exam

import com.telneria.module_training.R
import com.telneria.module_training.comm.basemodule.base.activity.BaseVMActivity
import com.telneria.module_training.comm.basemodule.base.viewmodel.TrainBaseViewModel

class RankingListActivity: BaseVMActivity() {

    override fun initView() {

    }

    override fun getViewModel(): TrainBaseViewModel? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.train_exam_ranking_list_layout
    }

    override fun setTitle(): String {
        return "排行榜"
    }
}
