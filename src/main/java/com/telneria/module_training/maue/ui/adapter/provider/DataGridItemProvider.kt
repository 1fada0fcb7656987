/*
 * Binds the home-list row of view type 2, which holds a header title, a "more" link and a nested
 * RecyclerView of course items. Each convert creates a new BoutiqueAdapter, sets the RecyclerView
 * to a vertical list or a two-column grid according to content_style, and fills it with the
 * model's setDetailsVos. The RecyclerView tag records whether the grid spacing decoration has been
 * added, so rebinding the same view can switch styles without stacking decorations. Taps on the
 * more link and on items are gated by FastClick and lead to the course list or course details
 * screens.
 */
package com.telneria.module_training.maue.ui.adapter.provider

import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.module_training.R
import com.telneria.commonHrm.utils.ToastUtils
import com.telneria.common.decoration.GridSpacingItemDecoration
import com.telneria.module_training.entity.main.MainMultipEntity
import com.telneria.module_training.maue.ui.adapter.BoutiqueAdapter
import com.telneria.module_training.maue.ui.course.CourseDetailsActivity
import com.telneria.module_training.util.cusview.gpraph.GraphDisplayUtil
import com.telneria.module_training.util.data.faseclick.FastClick
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class DataGridItemProvider(
) : BaseItemProvider<MainMultipEntity>() {
    /**
     * Holds only the adapter from the latest convert call, since each bind replaces it.
     */
    private var boutiqueAdapter: BoutiqueAdapter? = null

    override val itemViewType: Int get() {
        return 2
    }

    override val layoutId: Int get() {
        return R.layout.layout_main_data
    }

    override fun convert(helper: BaseViewHolder, data: MainMultipEntity) {
        boutiqueAdapter = BoutiqueAdapter(context)
        val recyclerView = helper.getView<RecyclerView>(R.id.recycler_view)
        recyclerView.setHasFixedSize(true)
        recyclerView.setItemAnimator(null)
        // A null model returns here, after the adapter is created and the RecyclerView configured
        // but before the header, link or data are set.
        val dataModelEntity = data?.model ?: return
        helper.setText(R.id.header_tv, dataModelEntity.name)
        helper.getView<TextView>(R.id.more_tv).setOnClickListener {
            if (FastClick.check(it)) {
                // The list screen receives the section name, its content_style and its settingId.
                ARouter.getInstance()
                    .build("/module_training/ui/course/CourseListActivity")
                    .withString("name", dataModelEntity.name)
                    .withInt("content_style", dataModelEntity.content_style)
                    .withInt("settingId", dataModelEntity.settingId)
                    .navigation()
            }
        }
        // 展示样式：1 列表 2 九宫格
        if (dataModelEntity.content_style == 1) {
            val manager = LinearLayoutManager(context)
            recyclerView.setLayoutManager(manager)
            // Walks the indices from last to first, so removing one decoration does not shift the
            // indices still to be checked.
            for (i in recyclerView.itemDecorationCount - 1 downTo 0) {
                if (recyclerView.getItemDecorationAt(i) is GridSpacingItemDecoration) {
                    recyclerView.removeItemDecorationAt(i)
                }
            }
            // Clearing the tag marks the grid decoration as absent, so a later grid bind adds it
            // again.
            recyclerView.setTag(null)
        } else {
            val manager = GridLayoutManager(context, 2)
            recyclerView.setLayoutManager(manager)
            // A non-null tag means this view already carries the spacing decoration from an
            // earlier grid bind; the manager stored as the tag serves only as that marker.
            if (recyclerView.getTag() == null) {
                recyclerView.addItemDecoration(
                    GridSpacingItemDecoration(
                        2,
                        GraphDisplayUtil.dpToPx(12),
                        false
                    )
                )
                recyclerView.setTag(manager)
            }
        }
        recyclerView.setAdapter(boutiqueAdapter)
        boutiqueAdapter?.setList(dataModelEntity.setDetailsVos)
        boutiqueAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The try block catches any exception from the lookup or launch, such as an index
                // past the end of setDetailsVos, and only prints its stack trace.
                try {
                    if (dataModelEntity.setDetailsVos[position].jumpType == 1) {
                        // jumpType 为 1 时不跳转
                    } else {
                        if (!FastClick.check(view)) return
                        // Only hasPermission equal to 1 opens CourseDetailsActivity with
                        // jumpSourceId as courseId; any other value shows the no-permission toast.
                        if (dataModelEntity.setDetailsVos[position].hasPermission == 1) {
                            val intent = Intent(context, CourseDetailsActivity::class.java)
                            intent.putExtra(
                                "courseId",
                                dataModelEntity.setDetailsVos[position].jumpSourceId
                            )
                            context.startActivity(intent)
                        } else {
                            ToastUtils.showCenterToast(context.getString(R.string.no_permission))
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }
}
