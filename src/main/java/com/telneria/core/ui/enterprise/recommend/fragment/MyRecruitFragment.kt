/*
 * Shows a recruiter's recommended positions in two lists, active (status 0) and stopped (status
 * 1). It also switches an empty view, section titles and a payment prompt on list contents and the
 * account's frozen status. initRecyclerView binds each adapter to its own backing list and then
 * calls getListData, which fires three requests. Each list observer refills its backing list in
 * place and calls toCheckEmpty, which reads both lists and isFrozen, so its result depends on
 * which responses have arrived. A ClosePageEvent with the matching tag reloads everything, and
 * resetting a position to the top reloads only the active list.
 */
package com.telneria.core.ui.enterprise.recommend.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.common.event.ClosePageEvent
import com.telneria.core.R
import com.telneria.core.action.viewmodel.boss.RecommendViewModel
import com.telneria.core.base.fragment.BaseListMVFragment
import com.telneria.core.base.viewmodel.BaseViewModel
import com.telneria.core.ext.OtherWise
import com.telneria.core.ext.Success
import com.telneria.core.model.enterprise.recommend.RecruiterRecommendModel
import com.telneria.core.ui.enterprise.recommend.adapter.MyRecruitAdapter
import com.telneria.core.ui.enterprise.recommend.adapter.MyRecruitStopAdapter
import com.telneria.core.utils.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as the click listener for the two header TextViews wired in initViewClickListener.
 */
class MyRecruitFragment : BaseListMVFragment(), View.OnClickListener {
    companion object {
        val TYPE: String = "type"
        val CATEGORY_ID: String = "id"
        val CATEGORY_NAME: String = "name"
        val TAG: String = "jdoe"

        /**
         * Only type and name go into the arguments, so initView reads categoryId as its default of
         * -1 for instances made here.
         */
        fun newInstance(type: Int, name: String): MyRecruitFragment {
            val fragment = MyRecruitFragment()
            val bundle = Bundle()
            bundle.putInt(TYPE, type)
            bundle.putString(CATEGORY_NAME, name)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var myRecruitAdapter: MyRecruitAdapter? = null
    private var myStopRecruitAdapter: MyRecruitStopAdapter? = null
    private var type: Int = -1
    private var categoryId: Long = -1
    private var categoryName: String? = null
    private var mDataList: ArrayList<RecruiterRecommendModel> = ArrayList()
    private val mViewModel: RecommendViewModel by viewModel()
    /**
     * Backing list of the active-recommendation adapter; cleared and refilled in place so click
     * positions index the same rows the adapter shows.
     */
    private var mRecDataList: ArrayList<RecruiterRecommendModel> = ArrayList()
    /**
     * Backing list of the stopped-recommendation adapter, handled the same way as mRecDataList.
     */
    private var mStopRecDataList: ArrayList<RecruiterRecommendModel> = ArrayList()
    /**
     * Set by the user-info response and read by toCheckEmpty; it stays false until that response
     * arrives with frozenStatus 1.
     */
    private var isFrozen: Boolean = false

    override fun getLayoutRes(): Int = R.layout.fragment_my_recruit

    override fun getViewModel(): BaseViewModel = mViewModel

    override fun onBundle(bundle: Bundle) {

    }

    override fun initView() {
        // Needs arguments to be set, as newInstance does; a missing type key falls back to 0.
        type = arguments!!.getInt(TYPE, 0)
        categoryId = arguments!!.getLong(CATEGORY_ID, -1)
        categoryName = arguments?.getString(CATEGORY_NAME, "")

        requireView().findViewById<LinearLayout>(R.id.llContainer).setBackgroundColor(ContextCompat.getColor(requireActivity(),R.color.transparent))
        initViewClickListener()
        // Paired with unregister in onDestroyView so events stop reaching a fragment whose view is
        // gone.
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ClosePageEvent) {
        // Only a ClosePageEvent whose tag matches this exact string triggers a full reload.
        if ("closePageEvent" == event.tag) {
            getListData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    private fun initViewClickListener() {
        requireView().findViewById<TextView>(R.id.tvToRecommend).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvExtensionPosition).setOnClickListener(this)
    }

    override fun initRecyclerView() {
        val rvRecommending = requireView().findViewById<RecyclerView>(R.id.rvRecommending)
        if (rvRecommending != null) {
            myRecruitAdapter = MyRecruitAdapter(mActivity)
            rvRecommending.layoutManager = LinearLayoutManager(mActivity)
            rvRecommending.adapter = myRecruitAdapter
            // Child views must be registered by id before the child click listener fires for them.
            myRecruitAdapter?.addChildClickViewIds(R.id.tvResetTop)
            myRecruitAdapter?.addChildClickViewIds(R.id.llContainer)
            myRecruitAdapter?.setOnItemChildClickListener(object: OnItemChildClickListener{
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    // Position indexes mRecDataList directly, which matches the adapter rows
                    // because the adapter was given that same list.
                    val id = mRecDataList[position].id
                    when (view.id) {
                        R.id.tvResetTop -> {
                            toResetTopPosition(id)
                        }
                        R.id.llContainer -> {
                            ARouter.getInstance().build("/ui/activity/ExtensionDetailsActivity")
                                .withLong("id", id)
                                .navigation()
                        }
                    }
                }

            })
            rvRecommending.setHasFixedSize(true)
        }
        // Starts the adapter on the (initially empty) backing list before the first response fills
        // it.
        myRecruitAdapter?.setList(mRecDataList)

        val rvStopRecommend = requireView().findViewById<RecyclerView>(R.id.rvStopRecommend)
        if (rvStopRecommend != null) {
            myStopRecruitAdapter = MyRecruitStopAdapter(mActivity)
            rvStopRecommend.layoutManager = LinearLayoutManager(mActivity)
            rvStopRecommend.adapter = myStopRecruitAdapter
            myStopRecruitAdapter?.setOnItemClickListener(object :OnItemClickListener{
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    val id = mStopRecDataList[position].id
                    ARouter.getInstance().build("/ui/activity/ExtensionDetailsActivity")
                        .withLong("id", id)
                        .navigation()
                }

            })
            rvStopRecommend.setHasFixedSize(true)
        }
        myStopRecruitAdapter?.setList(mStopRecDataList)
        // Loads both lists and the account info once both adapters exist.
        getListData()

    }

    private fun toResetTopPosition(id:Long) {
        // Turns off the adapter's item animation before the active list is reloaded.
        myRecruitAdapter?.animationEnable = false
        // For id 42 the request path ends in .../updateRecommendPositionReflashDate/42.
        val categoryMap = "/api/hrm-recruitment/recruitment/boss/recommend/updateRecommendPositionReflashDate/$id"
        mViewModel.updateRecommendPositionReflashDate(categoryMap).observe(this, Observer {
            // Code 200 reloads the active list and yields Success, and the let below then does
            // nothing more. Any other code yields OtherWise, and the let shows the response
            // message as a centred toast.
            when(it.code) {
                200 -> {
                    getRecruiterListData()
                    Success(Unit)
                }
                else -> {
                    OtherWise
                }
            }.let { b ->
                when (b) {
                    is Success -> b.data
                    else -> ToastUtils.showCenterToast(it.msg)
                }
            }
        })
    }


    override fun getListData() {
        getRecruiterListData()
        getStopRecruiterListData()
        // The frozen flag from this response decides whether the payment prompt or the promotion
        // entry is shown.
        mViewModel.getUserAndCompanyInfo().observe(this, Observer { it ->
            if (it.code==200){
                it.data?.let {
                    // A frozen account sees the payment prompt instead of the promotion entry
                    isFrozen = it.frozenStatus==1
                    if (it.frozenStatus==1) {
                        requireView().findViewById<LinearLayout>(R.id.pay_layout).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tvExtensionPosition).visibility = View.GONE
                        // llRecommendTitle is also set by toCheckEmpty, which keeps it hidden for a
                        // frozen account.
                        requireView().findViewById<LinearLayout>(R.id.llRecommendTitle).visibility = View.GONE
                    }else{
                        requireView().findViewById<LinearLayout>(R.id.pay_layout).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.tvExtensionPosition).visibility = View.VISIBLE
                        requireView().findViewById<LinearLayout>(R.id.llRecommendTitle).visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    private fun getStopRecruiterListData() {
        // The third argument selects the stopped list (1), as opposed to the active list (0)
        // requested in getRecruiterListData.
        mViewModel.getRecruiterPositionRecommendList(mPage, mPageSize, 1)
            .observe(this, Observer {
            mStopRecDataList.clear()
            // The observed value is cast to a collection of recommendation models before being
            // copied into the backing list.
            mStopRecDataList.addAll(it as Collection<RecruiterRecommendModel>)
            myStopRecruitAdapter?.setList(mStopRecDataList)
            // The stopped section title shows only when the stopped list has at least one row.
            if (mStopRecDataList.size <= 0) {
                requireView().findViewById<TextView>(R.id.tvStopTitle).visibility = View.GONE
            } else {
                requireView().findViewById<TextView>(R.id.tvStopTitle).visibility = View.VISIBLE
            }
            // The empty check runs after each list arrives and reads the other list as it stands
            // at that moment.
            toCheckEmpty()
        })
    }

    private fun getRecruiterListData() {
        mViewModel.getRecruiterPositionRecommendList(mPage, mPageSize, 0)
            .observe(this, Observer {
            mRecDataList.clear()
            // Replaces the whole list rather than appending, so each reload shows only the latest
            // page.
            mRecDataList.addAll(it as Collection<RecruiterRecommendModel>)
            myRecruitAdapter?.setList(mRecDataList)
            toCheckEmpty()
        })
    }


    private fun toCheckEmpty() {
        // The empty layout appears only when both lists are empty. With 0 active and 3 stopped
        // rows, it is hidden and the title shows unless the account is frozen.
        if (mStopRecDataList.size <= 0 && mRecDataList.size <= 0) {
            requireView().findViewById<View>(R.id.layoutEmpty).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.llRecommendTitle).visibility = View.GONE
        } else {
            requireView().findViewById<View>(R.id.layoutEmpty).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.llRecommendTitle).visibility = if (isFrozen) View.GONE else View.VISIBLE
        }
    }

    override fun getListDataSuccess(dataList: List<*>, isLoadMore: Boolean) {
    }

    /**
     * Both header buttons open the same position-choosing screen.
     */
    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.tvToRecommend -> {
                ARouter.getInstance().build("/ui/activity/ExtensionChoosePositionActivity")
                    .navigation()
            }
            R.id.tvExtensionPosition -> {
                ARouter.getInstance().build("/ui/activity/ExtensionChoosePositionActivity")
                    .navigation()
            }
        }
    }
}
