/*
 * Shows a paged list of SetDetailsVo items for one settingId, either in a two-column grid or in a
 * single column. initView builds the RecyclerView and its adapter, then requests the first page.
 * getListData fetches each page through the view model and passes it to the base class's
 * mListObserver. settingId, content_style and name must be set before initView runs, because the
 * layout, the query and the title all read them.
 */
package com.telneria.module_training.maue.ui.course

import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telneria.module_training.R
import com.telneria.module_training.comm.basemodule.base.activity.BaseListMVActivity
import com.telneria.module_training.comm.basemodule.base.viewmodel.TrainBaseViewModel
import com.telneria.commonHrm.utils.ToastUtils
import com.telneria.common.decoration.GridSpacingItemDecoration
import com.telneria.module_training.entity.main.SetDetailsVo
import com.telneria.module_training.maue.action.viewmodel.TrainMainModel
import com.telneria.module_training.maue.ui.adapter.BoutiqueAdapter
import com.telneria.module_training.util.cusview.gpraph.GraphDisplayUtil
import com.telneria.module_training.util.data.faseclick.FastClick

import kotlin.LazyThreadSafetyMode

import org.koin.androidx.viewmodel.ext.android.getViewModel

class CourseListActivity : BaseListMVActivity<SetDetailsVo>() {
    /**
     * NONE skips locking, so the view model is resolved on first access without any
     * synchronization between threads.
     */
    private val mViewModel: TrainMainModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel(TrainMainModel::class) }

    var boutiqueAdapter: BoutiqueAdapter? = null

    @JvmField
    var content_style = 0

    @JvmField
    var settingId = 0
    public override fun initRecyclerView() {
    }

    override fun getLayoutId(): Int =
        R.layout.train_common_recycler

    override fun setTitle(): String {
        return name
    }

    @JvmField
    var name: String = ""

    override fun getViewModel(): TrainBaseViewModel {
        return mViewModel
    }

    override fun initView() {

        findViewById<RecyclerView>(R.id.common_recycler)?.apply {
            setPadding(GraphDisplayUtil.dpToPx(15), 0, GraphDisplayUtil.dpToPx(15), 0)
            boutiqueAdapter = BoutiqueAdapter(mActivity)
            // Only content_style 0 selects the grid; any other value gives a vertical list with no
            // spacing decoration.
            if (content_style == 0) {
                layoutManager = GridLayoutManager(mActivity, 2)
                addItemDecoration(GridSpacingItemDecoration(2, GraphDisplayUtil.dpToPx(12), false))
            } else {
                layoutManager = LinearLayoutManager(mActivity)
            }
            adapter = boutiqueAdapter

            boutiqueAdapter?.setOnItemClickListener { adapter, view, position ->
                if (FastClick.check(this)) {
                    // Only an item whose hasPermission is exactly 1 opens the details, with its
                    // jumpSourceId passed as "courseId"; every other value shows the no-permission
                    // toast.
                    if (boutiqueAdapter?.data!![position]!!.hasPermission == 1) {
                        val bundle = Bundle()
                        bundle.putInt("courseId", boutiqueAdapter?.data!![position]!!.jumpSourceId)
                        startActivity(Intent(this@CourseListActivity, CourseDetailsActivity::class.java).putExtras(bundle))
                    } else {
                        ToastUtils.showCenterToast(context.getString(R.string.no_permission))
                    }
                }
            }
            setHasFixedSize(true)
        }
        getListData()
    }

    override fun getListData() {
        // The paging position comes from the base class's mPage and mPageSize, and settingId is
        // sent as text, for example 7 becomes "7".
        mViewModel.getMainMore(settingId.toString(), mPage, mPageSize).observe(this, mListObserver)

    }

    override fun getListDataSuccess(
        dataList: List<SetDetailsVo>,
        isLoadMore: Boolean
    ) {
        // A load-more page is appended after the current items, while any other load replaces the
        // whole list.
        if (isLoadMore) {
            boutiqueAdapter?.addData(dataList)
        } else {
            boutiqueAdapter?.setList(dataList)
        }
    }


}
