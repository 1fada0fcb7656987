package com.telneria.common.view.popupview

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.common.R
import com.telneria.common.adapter.FloatAdapter
import com.telneria.common.utils.floatwin.FloatBean
import com.telneria.xpopup.core.CenterPopupView

/**
 * The float ball's side list: one row per page kept in the ball, on the side the ball sits. A tap
 * opens the page by its path; the delete mark drops it through deleteCallback, and the popup closes
 * once the list is empty.
 */
class FloatListPopupView(
    context: Context,
    private val isRight: Boolean,
    floatBeanList: List<FloatBean>,
    private val deleteCallback: ((FloatBean) -> Boolean)?
) : CenterPopupView(context) {

    private val items = floatBeanList.toMutableList()

    override fun getImplLayoutId(): Int = R.layout._popup_float_list

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<LinearLayout>(R.id.ll_float_list).gravity = if (isRight) Gravity.END else Gravity.START
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = FloatAdapter(items) { bean ->
            dismiss()
            ARouter.getInstance().build(bean.activityPath).navigation()
        }
        recyclerView.adapter = adapter
        recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                view.findViewById<View>(R.id.float_del)?.setOnClickListener {
                    val position = recyclerView.getChildAdapterPosition(view)
                    if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                    val bean = items[position]
                    if (deleteCallback?.invoke(bean) != false) items.remove(bean)
                    adapter.notifyDataSetChanged()
                    if (items.isEmpty()) dismiss()
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {}
        })
    }
}
