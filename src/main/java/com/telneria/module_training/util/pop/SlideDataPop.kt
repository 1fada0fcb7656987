/*
 * Shows a drop-down list of Children items under a partial shadow and reports which one is picked.
 * loadData may be called before or after creation. The list is always stored in datas and, once
 * onCreate has built the CourseTabAdapter, pushed straight to it. Selecting a row closes the
 * popup, leaves only that row checked and passes the item to userListener.onSel. Every dismissal
 * then calls onDis, so userListener must be set before the popup is dismissed.
 */
package com.telneria.module_training.util.pop

import android.content.Context
import com.telneria.xpopup.impl.PartShadowPopupView as PartShadowPopupView2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telneria.module_training.R
import com.telneria.module_training.entity.course.Children
import com.telneria.module_training.maue.ui.adapter.CourseTabAdapter

class SlideDataPop(context: Context) : PartShadowPopupView2(context) {
    /**
     * Starts empty; loadData replaces it as a whole rather than appending.
     */
    var datas: List<Children> = arrayListOf<Children>()
    /**
     * Stays null until onCreate, which is how loadData tells whether to refresh the list at once.
     */
    var courseTabAdapter: CourseTabAdapter? = null

    interface UserListener {
        fun onDis()
        fun onSel(child: Children)
    }

    var userListener: UserListener? = null

    /**
     * Once the popup is created, the adapter is refreshed at once. Before that the list is only
     * stored and onCreate hands it to the adapter.
     */
    fun loadData(datas: List<Children>) {
        this.datas = datas
        if (isShow() || null != courseTabAdapter) {
            courseTabAdapter?.setList(datas)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_data_course
    }

    override fun onCreate() {
        super.onCreate()
        //操作开始-------------------------------------------------------------------------
        val data_rv = findViewById<RecyclerView>(R.id.data_rv)
        courseTabAdapter = CourseTabAdapter(getContext())
        data_rv.layoutManager = LinearLayoutManager(getContext())
        data_rv.adapter = courseTabAdapter
        courseTabAdapter?.setList(datas)

        // The first item is marked checked when the list is built, so a fresh popup shows a
        // default selection.
        if (datas.isNotEmpty()) {
            datas[0].isCheck = true
        }
        courseTabAdapter?.setOnItemClickListener { adapter, view, position ->
            dismiss()
            // Clears every check before setting the tapped one, so exactly one row ends up
            // checked. For example, tapping position 2 of 4 clears 0 to 3 and then checks 2.
            for (i in 0 until datas.size) {
                courseTabAdapter?.data?.get(i)?.isCheck = false
            }
            courseTabAdapter?.data?.get(position)?.isCheck = true
            courseTabAdapter?.notifyDataSetChanged()
            userListener?.onSel(courseTabAdapter?.data?.get(position) as Children)
        }
    }


    override fun onShow() {
        super.onShow()
    }

    override fun onDismiss() {
        super.onDismiss()
        // The !! requires userListener to be assigned before any dismissal, including the one
        // caused by selecting a row.
        userListener!!.onDis()
    }
}
