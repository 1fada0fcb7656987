/*
 * Supplies the mine module's draft box screens with fixed sample data: a list of draft categories
 * and, for a chosen category title, a list of draft entries. Each method builds its list inside a
 * flow block, emits it once and exposes the result as LiveData.
 */
package com.telneria.module_mine.viewmodel

import androidx.lifecycle.LiveData
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.module_mine.R
import com.telneria.module_mine.model.DraftBoxDataModel
import com.telneria.module_mine.model.DraftContentDataModel
import com.telneria.module_mine.repository.MineRepository

class DraftBoxViewModel(
    private val mineRepository: MineRepository,
) : BaseViewModel() {

    /**
     * Emits one fixed list of four categories; every entry shares the same date and preview text,
     * and its flag is false.
     */
    fun getDraftBoxList(): LiveData<List<DraftBoxDataModel>> = flow {
        val list = listOf(
            DraftBoxDataModel(R.drawable.ic_shenpi, "审批", "01-12", "手动撒旦法是犯法的发送到发的说法地方", false),
            DraftBoxDataModel(R.drawable.ic_report_function, "汇报", "01-12", "手动撒旦法是犯法的发送到发的说法地方", false),
            DraftBoxDataModel(
                R.drawable.ic_officialcar_function_car,
                "公务车",
                "01-12",
                "手动撒旦法是犯法的发送到发的说法地方",
                false
            ),
            DraftBoxDataModel(R.drawable.ic_pay_function, "报销", "01-12", "手动撒旦法是犯法的发送到发的说法地方", false)
        )
        emit(list)
    }

    /**
     * Builds the same four dated entries whatever title is passed; only the check below makes the
     * output depend on the title.
     */
    fun getDraftContentList(title: String): LiveData<List<DraftContentDataModel>> = flow {
        val list = listOf(
            DraftContentDataModel(R.drawable.ic_shenpi, "出行申请", "2020-09-15 10:55"),
            DraftContentDataModel(R.drawable.ic_report_function, "项目费用发放", "2020-09-15 10:55"),
            DraftContentDataModel(
                R.drawable.ic_officialcar_function_car,
                "购买社保申请",
                "2020-09-15 10:55"
            ),
            DraftContentDataModel(R.drawable.ic_pay_function, "员工转正", "2020-09-15 10:55")
        )
        // The comparison is exact string equality, so only the third category's label gives an
        // empty list; a title with extra spaces still gets all four entries.
        emit(
            if (title == "公务车")
                emptyList()
            else list
        )
    }
}
