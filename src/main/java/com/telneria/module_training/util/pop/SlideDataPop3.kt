/*
 * Builds a drop-down popup offering three fixed course sort orders and broadcasts the chosen one.
 * onCreate fills datas, binds it to a CourseTimeTabAdapter in the data_rv list and marks the first
 * entry checked. A tap dismisses the popup, moves the check mark to the tapped row and posts a
 * SelectBean carrying that row's label and sort key on the COURSE_CLASSIFY_ID event.
 */
package com.telneria.module_training.util.pop

import android.content.Context
import com.telneria.xpopup.impl.PartShadowPopupView as PartShadowPopupView2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telneria.module_training.R
import com.telneria.module_training.entity.course.SelectBean
import com.telneria.module_training.entity.course.TimeBean
import com.telneria.module_training.maue.ui.adapter.CourseTimeTabAdapter
import com.telneria.module_training.util.data.LiveBus

class SlideDataPop3(context: Context) : PartShadowPopupView2(context) {

    var datas = ArrayList<TimeBean>()
    var courseTabAdapter: CourseTimeTabAdapter? = null

    override fun getImplLayoutId(): Int {
        return R.layout.pop_data_course
    }

    override fun onCreate() {
        super.onCreate()

        // Sort options: by publish time, by update time, by name
        for(i in 1..3) {
            // Each pass yields one TimeBean whose english value is the field key passed on in the
            // event, while chinese is the label shown in the row.
            var timeBean = TimeBean()
            when(i) {
                1-> {
                    timeBean.chinese = "按发布时间"
                    timeBean.english = "createTime"
                }
                2-> {
                    timeBean.chinese = "按更新时间"
                    timeBean.english = "updateTime"
                }
                3-> {
                    timeBean.chinese = "按名称"
                    timeBean.english = "name"
                }
            }

            datas.add(timeBean)
        }

        courseTabAdapter = CourseTimeTabAdapter(context)
        var rv = findViewById<RecyclerView>(R.id.data_rv)
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = courseTabAdapter
        // After setList the adapter holds the same three entries, so the click handler can use
        // positions from datas to index adapter.data.
        courseTabAdapter!!.setList(datas)
        if(datas.size > 0) {
            datas[0].isCheck = true
        }
        courseTabAdapter?.let { adapter ->
            adapter.setOnItemClickListener { _, _, position ->
                dismiss()

                for (i in 0 until datas.size) {
                    if (null != adapter.data[i])
                        adapter.data[i]?.isCheck = false
                }
                if (null != adapter.data[position])
                    adapter.data[position]?.isCheck = true
                adapter.notifyDataSetChanged()

                // Type code 3 tells listeners of the shared COURSE_CLASSIFY_ID event that this is
                // a sort choice, while TypeDataPop sends 2 for a course type.
                var selectBean = SelectBean(3, null, datas[position].chinese, datas[position].english)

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
