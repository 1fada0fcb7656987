/*
 * A paged exam list screen. initView reads a type from the fragment arguments, builds a
 * TrainMainPost request and wires an ExamAdapter to the recycler. getListData refreshes the
 * request and asks the view model for a page, observed through the inherited mListObserver.
 * getListDataSuccess either replaces or appends adapter data. Tapping a row opens
 * ExamStartActivity with that exam's fields; tapping a child view (type 1 only, and when
 * isCanJumpExamLive allows it) shows a confirm dialog whose confirm opens ExamLiveActivity.
 */
package com.telneria.module_training.maue.ui.exam.fragment

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telneria.module_training.R
import com.telneria.module_training.comm.basemodule.base.fragment.BaseListMVFragment
import com.telneria.module_training.comm.basemodule.base.viewmodel.TrainBaseViewModel
import com.telneria.core.utils.LALog as LGary
import com.telneria.module_training.entity.exam.ExamModel
import com.telneria.module_training.entity.train.post.TrainMainPost
import com.telneria.module_training.maue.action.viewmodel.TrainExamModel
import com.telneria.module_training.maue.ui.adapter.ExamAdapter
import com.telneria.module_training.maue.ui.exam.ExamLiveActivity
import com.telneria.module_training.maue.ui.exam.ExamStartActivity
import com.telneria.module_training.util.data.isCanJumpExamLive
import com.telneria.module_training.util.data.faseclick.FastClick
import com.telneria.xpopup.XPopup as XPopup2
import com.telneria.xpopup.impl.ConfirmPopupView as ConfirmPopupView2
import com.telneria.xpopup.interfaces.OnConfirmListener as OnConfirmListener2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

import org.koin.androidx.viewmodel.ext.android.viewModel

class MyExamFragment : BaseListMVFragment<ExamModel>() {
    private val mViewModel: TrainExamModel by viewModel()
    /**
     * Defaults to 1 but is overwritten in initView from the "type" argument. That value drives the
     * adapter, the request status and both navigation paths.
     */
    private var type = 1
    /**
     * Stays null until initView builds it. If it is still null, getListData skips updating its
     * fields and passes null to getExamList.
     */
    var post: TrainMainPost? = null
    private var confirmAdapter: ExamAdapter? = null


    override fun getLayoutRes(): Int {
        return R.layout.user_recycler_layout
    }

    override fun getViewModel(): TrainBaseViewModel = mViewModel

    override fun onBundle(bundle: Bundle) {

    }

    override fun initData() {
        getListData()
    }

    override fun initView() {
        arguments?.let { type = it.getInt("type") }
        refreshLayout = requireView().findViewById(R.id.mRefreshLayout)
        setStatusView(requireView().findViewById(R.id.mMultipleStatusView))
        super.initView()

        // Built once with the paging values of this moment. getListData rewrites status, pageNum
        // and pageSize before every request, so later page changes still reach it.
        post = TrainMainPost(mPage, mPageSize, type)
        requireView().findViewById<RecyclerView>(R.id.common_recycler)?.let {
            confirmAdapter = ExamAdapter(type, mActivity)
            it.layoutManager = LinearLayoutManager(mActivity)
            it.adapter = confirmAdapter
        }
        confirmAdapter?.setOnItemClickListener(object :
            OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Navigation happens only when FastClick.check returns true for the tapped view.
                // Each extra comes from data[position] through safe calls, so a null item sends
                // null extras.
                if (FastClick.check(view)) {
                    //答题考试
                    val intent = Intent(mActivity, ExamStartActivity::class.java)
                    intent.putExtra("examPlanId", confirmAdapter!!.data[position]?.examPlanId)
                    intent.putExtra("examAllowCount", confirmAdapter!!.data[position]?.examAllowCount)
                    intent.putExtra("answerId", confirmAdapter!!.data[position]?.id)
                    intent.putExtra("examTitle", confirmAdapter!!.data[position]?.name)
                    intent.putExtra("endDate", confirmAdapter!!.data[position]?.endDate)
                    intent.putExtra("examIntro", confirmAdapter!!.data[position]?.examIntro)
                    intent.putExtra("type", type)
                    intent.putExtra("canExamCount", confirmAdapter!!.data[position]?.canExamCount)
                    mActivity.startActivity(intent)
                }
            }
        })
        // Child clicks do nothing unless type is 1 and isCanJumpExamLive accepts the item's
        // canExamCount, examAllowCount and endDate. Only then is the FastClick check applied.
        confirmAdapter?.setOnItemChildClickListener { _, view, position ->
            if (type == 1) {
                //在线考试,判断是否可进入考试
                if (isCanJumpExamLive(confirmAdapter!!.data[position]?.canExamCount, confirmAdapter!!.data[position]?.examAllowCount, confirmAdapter!!.data[position]?.endDate)) {
                    if (FastClick.check(view)) {
                        showTip(position)
                    }
                }
            }
        }
    }

    /**
     * Kept as a field so the confirm callback can dismiss the same dialog that showTip built and
     * showed.
     */
    var popupView: ConfirmPopupView2?=null

    fun showTip(position: Int) {
         popupView = XPopup2.Builder(context)
            .asConfirm("温馨提示", "是否确认进入考试?", "取消", "确认",
                object : OnConfirmListener2 {
                    override fun onConfirm() {
                        // The dialog is dismissed before ExamLiveActivity is started.
                        if(popupView!=null)popupView!!.dismiss()
                        //在线考试
                        LGary.e("xx","可以考試")
                        val intent = Intent(context, ExamLiveActivity::class.java)
                        // The plan id travels under "examId" here, while the row click sends the
                        // same value as "examPlanId". The item is read when confirm is pressed,
                        // not when the dialog opened.
                        intent.putExtra("examId", confirmAdapter!!.data[position]?.examPlanId)
                        intent.putExtra("examTitle", confirmAdapter!!.data[position]?.name)
                        intent.putExtra("endDate", confirmAdapter!!.data[position]?.endDate)
                        intent.putExtra("canExamCount", confirmAdapter!!.data[position]?.canExamCount)
                        intent.putExtra("examIntro", confirmAdapter!!.data[position]?.examIntro)
                        mActivity.startActivity(intent)

                    }
                }, null, false
            )

        // Both buttons are recoloured and made bold before show(), so the dialog first appears
        // already styled.
        if (popupView != null) {
            popupView!!.cancelTextView.setTextColor(resources.getColor(R.color.color_b4b8be))
            popupView!!.cancelTextView.typeface=Typeface.DEFAULT_BOLD
            popupView!!.confirmTextView.setTextColor(resources.getColor(R.color.state_sure_color))
            popupView!!.confirmTextView.typeface=Typeface.DEFAULT_BOLD
            popupView!!.show()
        }
    }

    /**
     * Left empty because the recycler and adapter are set up in initView.
     */
    override fun initRecyclerView() {

    }

    override fun onResume() {
        super.onResume()
        LGary.e("xx",".....onResume.")
    }
    /**
     * For example, type 2, mPage 3 and mPageSize 10 give status 2, pageNum 3 and pageSize 10. Each
     * call starts a new observation tied to this fragment's lifecycle.
     */
    override fun getListData() {
        post?.apply {
            status = type
            pageNum = mPage
            pageSize = mPageSize
        }
        mViewModel.getExamList(post).observe(this, mListObserver)
    }

    /**
     * A load-more page is appended to the existing rows. Any other result replaces the whole list.
     * The incoming list is cast to MutableList for the adapter calls.
     */
    override fun getListDataSuccess(dataList: List<ExamModel>, isLoadMore: Boolean) {
        if (isLoadMore) {
            confirmAdapter?.addData(dataList as MutableList<ExamModel>)
        } else {
            confirmAdapter?.setList(dataList as MutableList<ExamModel>)
        }
    }

    companion object {
        /**
         * Stores type under the "type" key that initView reads back.
         */
        fun getInstance(type: Int): MyExamFragment {
            val fragment = MyExamFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
