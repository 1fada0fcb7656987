/*
 * Supplies a LastAdapter Type that links the attendance statistics card layout to its data binding
 * for use in lists.
 */
package com.telneria.module_home.ui.home.view

import com.telneria.module_card.databinding.LayoutCardAttendanceStatisticsBinding
import com.telneria.module_home.R
import com.github.nitrico.lastadapter.Type

class AttendanceStatisticView {

    fun getAttendanceStatisticView() = Type<LayoutCardAttendanceStatisticsBinding>(R.layout.layout_card_attendance_statistics)
            .onBind {

            }


}
