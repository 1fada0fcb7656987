/*
 * Shows a drop-down list of course types and broadcasts the picked one. loadData replaces datas
 * and refreshes the adapter once onCreate has built it. onCreate binds datas to a
 * CourseTypeTabAdapter and checks the first entry. A tap then dismisses the popup, moves the check
 * mark and posts a SelectBean on COURSE_CLASSIFY_ID.
 */
package com.telneria.module_training.util.pop

import android.content.Context
import com.telneria.xpopup.impl.PartShadowPopupView as PartShadowPopupView2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telneria.module_training.R
import com.telneria.module_training.entity.course.CourseType
import com.telneria.module_training.entity.course.SelectBean
import com.telneria.module_training.maue.ui.adapter.CourseTypeTabAdapter
import com.telneria.module_training.util.data.LiveBus

class TypeDataPop(context: Context) : PartShadowPopupView2(context) {
    /**
     * Starts empty, so a popup created before loadData shows no rows and checks nothing.
     */
    var datas: List<CourseType> = ArrayList()
    var courseTabAdapter: CourseTypeTabAdapter? = null

    fun loadData(datas: List<CourseType>) {
        this.datas = datas
        if(isShow || null != courseTabAdapter) {
            if (null != courseTabAdapter) {
                courseTabAdapter?.setList(datas)
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_data_course
    }

    override fun onCreate() {
        super.onCreate()

        courseTabAdapter = CourseTypeTabAdapter(context)
        var rv = findViewById<RecyclerView>(R.id.data_rv)
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = courseTabAdapter
        courseTabAdapter!!.setList(datas)
        if(datas.size > 0) {
            datas[0].isCheck = true
        }
        courseTabAdapter?.let {adapter ->
            adapter.setOnItemClickListener { _, _, position ->
                dismiss()

                // Indices come from datas, which lines up with adapter.data because both hold the
                // list last passed to setList.
                for (i in 0 until datas.size) {
                    if(null != adapter.data[i])
                        adapter.data[i]?.isCheck = false
                }
                if (null != adapter.data[position])
                    adapter.data[position]?.isCheck = true
                adapter.notifyDataSetChanged()

                // Type code 2 marks a course-type choice. dictValue is converted to the Int id,
                // and the !! throws if it is null.
                var selectBean = SelectBean(2, datas[position].dictValue!!.toInt(), datas[position].dictLabel)

                LiveBus.getDefault().postEvent("COURSE_CLASSIFY_ID", selectBean)
            }
        }
    }

    override fun onShow() {
        super.onShow()
    }

    override fun onDismiss() {
        super.onDismiss()
    }

}
