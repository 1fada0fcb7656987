/*
 * Lists the confirmation kinds as EnsureTypeBean rows and opens a tapped row's route through
 * ARouter. The list is filled once in initView, and the screen has no view model.
 */
package com.telneria.archives.confirm.activity

import androidx.databinding.ObservableArrayList
import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.archives.bean.EnsureTypeBean
import com.telneria.archives.confirm.adapter.AttendanceTypeAdapter
import com.telneria.attendance.R
import com.telneria.commonHrm.kt.base.activity.BaseVMActivity
import com.telneria.commonHrm.kt.base.viewmodel.BaseViewModel

/**
 * The kinds of attendance confirmation (route /attendance/AttendanceConfirmTypeActivity); a row
 * opens its screen.
 */
class AttendanceConfirmTypeActivity : BaseVMActivity() {

    private val mData = ObservableArrayList<Any>()

    override fun getLayoutId(): Int = R.layout.activity_attendance_confirm_type

    override fun setTitle(): String = "考勤确认"

    override fun getViewModel(): BaseViewModel? = null

    override fun initView() {
        // Only one kind is added, so the list shows a single row, and its path is the route the
        // tap navigates to.
        mData.add(EnsureTypeBean("月度考勤确认", "/attendance/AttendanceConfirmActivity"))
        val adapter = AttendanceTypeAdapter(this, mData, findViewById(R.id.recycler_attendance_type))
        // The handler reads the row's bound item, so a row whose binding has no item opens
        // nothing. It is registered before initRecyclerView runs.
        adapter.typeContent.onClick { holder ->
            holder.binding.item?.let { ARouter.getInstance().build(it.path).navigation(this) }
        }
        adapter.initRecyclerView()
    }
}
