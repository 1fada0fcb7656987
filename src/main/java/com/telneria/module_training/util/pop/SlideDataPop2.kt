/*
 * Shows a two-level category drop-down. The first list, data_rv, holds Children items, and the
 * second, second_rv, shows the ChildrenX children of the selected item. loadData stores the list
 * and refreshes courseTabAdapter once it exists. onCreate builds that adapter, checks the first
 * item and fills the second list from its children. Tapping a first-level row leaves only that row
 * checked, posts a COURSE_CLASSIFY_ID event through LiveBus when the row has no children, and
 * rebuilds the second list. Tapping neither dismisses the popup nor calls a listener.
 */
package com.telneria.module_training.util.pop

import android.content.Context
import com.telneria.xpopup.impl.PartShadowPopupView as PartShadowPopupView2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telneria.module_training.R
import com.telneria.module_training.entity.course.Children
import com.telneria.module_training.entity.course.ChildrenX
import com.telneria.module_training.entity.course.SelectBean
import com.telneria.module_training.maue.ui.adapter.CourseSecondTabAdapter
import com.telneria.module_training.maue.ui.adapter.CourseTabAdapter2
import com.telneria.module_training.util.data.LiveBus

class SlideDataPop2(context: Context) : PartShadowPopupView2(context) {
    /**
     * Starts empty; loadData replaces it, and onCreate reads it to fill both lists.
     */
    var datas: List<Children> = arrayListOf<Children>()
    /**
     * Once the popup is created, the adapter is refreshed at once. Before that the list waits for
     * onCreate.
     */
    fun loadData(datas: List<Children>) {
        this.datas = datas
        if (isShow() || null != courseTabAdapter) {
            courseTabAdapter?.setList(datas)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_data_course2
    }

    override fun onCreate() {
        super.onCreate()
        //操作开始-------------------------------------------------------------------------
        val data_rv = findViewById<RecyclerView>(R.id.data_rv)
        courseTabAdapter = CourseTabAdapter2(getContext())
        data_rv.layoutManager = LinearLayoutManager(getContext())
        data_rv.adapter = courseTabAdapter
        courseTabAdapter?.setList(datas)
        // Checks the first item and shows its children in the second list; if those children are
        // null, the second list is not set up.
        if (datas.isNotEmpty()) {
            datas[0]?.isCheck = true
            datas[0]?.children?.apply {
                selectData(this)
            }
        }
        courseTabAdapter?.setOnItemClickListener { adapter, view, position ->
            for (i in 0 until datas.size) {
                // Clears every check and then sets the tapped one, so exactly one first-level row
                // is checked.
                courseTabAdapter?.data?.get(i)?.isCheck = false
            }
            courseTabAdapter?.data?.get(position)?.isCheck = true
            courseTabAdapter?.notifyDataSetChanged()
            datas[position]?.apply {
                //先发通知到当前页刷新
                if (children.isNullOrEmpty()) {
                    // A category without children has nothing to show in the second list, so it is
                    // announced at once as a SelectBean carrying 1, its id and its categoryName.
                    LiveBus.getDefault().
                    postEvent(
                        "COURSE_CLASSIFY_ID",
                        SelectBean(1, id, categoryName)
                    )
                }
                // Runs even when children is null or empty, so the second list is rebuilt empty in
                // that case.
                selectData(children)
            }
        }
    }

    /**
     * Builds a new adapter and layout manager on every call rather than updating the old ones. It
     * does nothing if second_rv is not found.
     */
    fun selectData(data: List<ChildrenX>?) {
        findViewById<RecyclerView>(R.id.second_rv)?.apply {
            val courseSecondTabAdapter = CourseSecondTabAdapter(context)
            layoutManager = LinearLayoutManager(context)
            this.adapter = courseSecondTabAdapter
            courseSecondTabAdapter.setList(data)
        }
    }

    /**
     * Stays null until onCreate; loadData checks it to decide whether to refresh the first list.
     */
    var courseTabAdapter: CourseTabAdapter2? = null

    override fun onShow() {
        super.onShow()
    }

    override fun onDismiss() {
        super.onDismiss()
    }
}
