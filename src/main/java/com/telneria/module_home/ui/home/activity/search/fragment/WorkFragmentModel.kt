/*
 * Supplies the fixed filter options for a type selector: "all", "approval" and "report", in that
 * order.
 */
package com.telneria.module_home.ui.home.activity.search.fragment

import java.util.ArrayList

class WorkFragmentModel {

    data class SelectTypeBean(var name:String,var type:String,var select:Boolean = false)

    fun getSelectListData(): ArrayList<SelectTypeBean> {

        val list:ArrayList<SelectTypeBean> = ArrayList<SelectTypeBean>()
        /**
         * Only the first entry starts selected, so the "all" filter is the default.
         */
        list.add(SelectTypeBean("全部","all",true))
        list.add(SelectTypeBean("审批","approval"))
        list.add(SelectTypeBean("汇报","report"))
        return list
    }
}
