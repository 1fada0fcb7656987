/*
 * Shows a list of TestModel entries in a partial-shadow popup where exactly one entry carries the
 * selected flag and is drawn in the primary color, with every other entry drawn in gray. loadData
 * may be called before or after the view is built, because datas keeps the list until onCreate
 * hands it to the adapter. Tapping a row dismisses the popup, moves the flag to that row and
 * reports the row's item through UserListener.onSel. Each dismissal also calls onDis.
 */
package com.telneria.core.widget.pop

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telneria.core.R
import com.telneria.core.model.enterprise.TestModel
import com.telneria.xpopup.impl.PartShadowPopupView
import com.telneria.core.widget.pop.recruitxpopup.util.XPopupUtils3
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SlideDataPop(context: Context) : PartShadowPopupView(context) {

    /**
     * Gets onSel with the tapped item, and gets onDis from onDismiss each time the popup closes.
     */
    var userListener: UserListener? = null

    var datas: MutableList<TestModel> = mutableListOf()
    var courseTabAdapter: CourseTabAdapter? = null

    interface UserListener {

        fun onSel(child: TestModel)

        fun onDis()
    }

    /**
     * Once the view has been built, the new list goes straight to the adapter; before that onCreate
     * hands it over when the view is built.
     */
    fun loadData(datas: MutableList<TestModel>) {
        this.datas = datas
        if (courseTabAdapter != null) {
            courseTabAdapter?.setList(datas)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_data_course
    }

    override fun onCreate() {
        super.onCreate()
        courseTabAdapter = CourseTabAdapter(context)
        val mRecyclerView = findViewById<RecyclerView>(R.id.data_rv)
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        mRecyclerView.adapter = courseTabAdapter

        courseTabAdapter!!.setList(datas)
        // The first entry is selected by default when the view is built, but only if the list is
        // not empty.
        if (datas.isNotEmpty()) {
            datas[0].isSelected = true
        }
        courseTabAdapter?.run {
            // The popup is dismissed first, then the flag is cleared on every row and set on the
            // tapped one. notifyDataSetChanged re-runs convert for every row, so only the tapped
            // row keeps the primary color.
            setOnItemClickListener { _, _, position ->
                dismiss()
                for (j in datas.indices) {
                    val filterTabBean: TestModel? = data[j]
                    filterTabBean?.isSelected = false
                }
                val bean: TestModel? = data[position]
                bean?.isSelected = true
                notifyDataSetChanged()

                userListener?.onSel(courseTabAdapter!!.data[position])
            }
        }

    }

    class CourseTabAdapter(context: Context?) :
        BaseQuickAdapter<TestModel, BaseViewHolder>(R.layout.item_filter_tab) {

        override fun convert(helper: BaseViewHolder, item: TestModel) {
            helper.setText(R.id.name_tv, item?.name)

            // isSelected picks the text color: colorPrimary when true and color_959BA6 otherwise.
            val collected = item?.isSelected!!
            helper.setTextColor(
                R.id.name_tv,
                context.resources.getColor(if (collected) R.color.colorPrimary else R.color.color_959BA6)
            )
        }
    }


    override fun onShow() {
        super.onShow()
    }


    override fun onDismiss() {
        super.onDismiss()
        userListener!!.onDis()
    }

    override fun getMaxHeight(): Int {
        // The height is capped at 60% of the screen, so a 2000 px screen gives 1200 px.
        return (XPopupUtils3.getScreenHeight(context) * .6f).toInt()
    }

}
