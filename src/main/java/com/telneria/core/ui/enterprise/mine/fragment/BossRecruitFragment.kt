/*
 * Shows a list of candidate interactions for one category taken from the fragment arguments,
 * loaded through MeViewModel the first time the fragment resumes and on each pull to refresh.
 * Choices confirmed in the filter popup are stored in fields, with values at their bounds turned
 * into null, and every request in getData sends them. Tapping a row opens the resume detail
 * screen, search passes the last filter model and category, and batch processing passes a copy of
 * the loaded rows. EventBus registration starts in initView and ends in onDestroy.
 */
package com.telneria.core.ui.enterprise.mine.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.telneria.common.event.RefreshEvent
import com.telneria.core.R
import com.telneria.core.action.viewmodel.boss.MeViewModel
import com.telneria.core.base.config.TrainingSettings
import com.telneria.core.base.fragment.BaseVMFragment
import com.telneria.core.base.model.RecruitBaseModel
import com.telneria.core.base.viewmodel.BaseViewModel
import com.telneria.core.ext.no
import com.telneria.core.model.enterprise.FilterInputParamModel
import com.telneria.core.model.enterprise.Interaction
import com.telneria.core.ui.enterprise.personnel.adapter.InteractionAdapter
import com.telneria.core.utils.listener.ConnectListener
import com.telneria.core.widget.pop.PersonnelFilterPopup
import com.telneria.core.widget.pop.recruitxpopup.XPopup3
import com.kennyc.view.MultiStateView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.android.synthetic.main.fragment_enterp_recruit.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class BossRecruitFragment : BaseVMFragment(), View.OnClickListener, ConnectListener {

    companion object {
        /**
         * Argument key for the category; a missing key reads as 0, but missing arguments make
         * initView throw.
         */
        const val RECRUIT_INDEX = "Recruit_Index"
    }

    private val mViewModel: MeViewModel by viewModel()
    override fun getViewModel(): BaseViewModel = mViewModel

    private var adapter = InteractionAdapter()
    //职位列表
    private var positionIds: LongArray? = null
    //年龄上限
    private var mAgeMax: Int? = null
    //年龄下限
    private var mAgeMin: Int? = null
    //分类
    private var mCategory: Int = 0
    //学历上限
    private var mEducationMax: Int? = null
    //学历下限
    private var mEducationMin: Int? = null
    //性别
    private var mGrand: Int? = null

    /**
     * Set after the first automatic refresh so that returning to the fragment does not reload;
     * later loads come only from pull to refresh or a confirmed filter.
     */
    private var loadData = false

    //姓名
    private var mName: String? = null
    //期望薪资
    private var mWantSalary: String? = null
    //开始工作年限
    private var startWorkExperience:Int ? = null
    //结束工作年限
    private var endWorkExperience:Int? =null

    /**
     * Last confirmed filter, handed back to the popup so it reopens with the earlier selections,
     * and sent to the search screen.
     */
    private var mModel: FilterInputParamModel = FilterInputParamModel();

    override fun getLayoutRes(): Int {
        return R.layout.fragment_enterp_recruit
    }

    override fun onBundle(bundle: Bundle) {

    }

    override fun initView() {
        EventBus.getDefault().register(this)
        common_recycler.layoutManager = LinearLayoutManager(activity)
        common_recycler.adapter = adapter
        tv_search.setOnClickListener(this)
        tv_filter.setOnClickListener(this)
        tv_batch_processing.setOnClickListener(this)
        //关闭加载更多
        mRefreshLayout.setEnableLoadMore(false)
        mRefreshLayout.setOnRefreshListener { getData() }
        // A null arguments bundle throws NullPointerException here, before any data is requested.
        mCategory = arguments?.getInt(RECRUIT_INDEX) ?: throw NullPointerException()
        //进入详情
        adapter.setOnItemClickListener { adapter, _, position ->
            val data = adapter.getItem(position) as Interaction
            // The position id is added only when the row has one; the row id is always passed.
            if (data.positionId != null)
                ARouter.getInstance().build("/ui/activity/ResumeDetailsActivity")
                    .withLong("position_id", data.positionId!!)
                    .withLong("id",data.id)
                    .navigation()
            else
                ARouter.getInstance().build("/ui/activity/ResumeDetailsActivity")
                    .withLong("id", data.id)
                    .navigation()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!loadData) {
            // autoRefresh fires the refresh listener set above, which calls getData.
            mRefreshLayout.autoRefresh()
            loadData = true
        }
    }

    /**
     * Sends every stored filter field; a null field means the popup left that range at its bound
     * or no filter has been confirmed yet.
     */
    fun getData() {
        mViewModel.bossGetCondition(
            positionIds,
            mAgeMax,
            mAgeMin,
            mCategory,
            mEducationMax,
            mEducationMin,
            mGrand,
            mName,
            mWantSalary,
            startWorkExperience,
            endWorkExperience
        ).observe(this, Observer<RecruitBaseModel<Interaction>> {
            // The refresh spinner stops for any response code, but only code 200 changes the view
            // state and the list, so a failure keeps the old rows on screen.
            mRefreshLayout.finishRefresh()
            if (it.code == 200) {
                when {
                    it.rows.isEmpty() -> {
                        mMultipleStatusView.setViewState(MultiStateView.ViewState.EMPTY)
                        adapter.setNewInstance(mutableListOf())
                    }
                    else -> {
                        mMultipleStatusView.setViewState(MultiStateView.ViewState.CONTENT)
                        adapter.setNewInstance(it.rows as MutableList<Interaction>)
                    }
                }
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            //筛选
            R.id.tv_filter -> {
                // The position list is cached as JSON in TrainingSettings; it is fetched first
                // only while that cache is empty.
                if(TextUtils.isEmpty(TrainingSettings.Account.positionList)) {
                    getOpenAndClosePositionList();
                } else {
                    initFilterPopup()
                }

            }
            //搜索
            R.id.tv_search -> {
                ARouter.getInstance().build("/ui/enterprise/personnel/activity/RecruitSearchActivity")
                    .withParcelable("model", mModel)
                    .withInt("category", mCategory).navigation()
            }
            //批量处理
            R.id.tv_batch_processing -> {
                val list = ArrayList<Interaction>();
                list.addAll(adapter.data)
                ARouter.getInstance()
                    .build("/ui/enterprise/mine/activity/PositionActivity")
                    .withSerializable("position_data", list)
                    .navigation()
            }
        }
    }

    private fun getOpenAndClosePositionList() {
        mViewModel.getOpenAndClosePositionList().observe(this, Observer {
            // Only a non-empty result is cached, and the popup opens in both cases, so an empty
            // result is fetched again on the next click.
            it.isNullOrEmpty().no { TrainingSettings.Account.positionList = GsonUtils.toJson(it) }
            initFilterPopup();
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: RefreshEvent) {
        // Only category 2 reacts, and it looks up the layout by the srl_interaction id; view!!
        // needs the fragment view to exist when the event arrives.
        if (mCategory == 2) view!!.findViewById<SmartRefreshLayout>(R.id.srl_interaction).autoRefresh()
    }

    private fun initFilterPopup() {
        val popup = XPopup3.Builder(activity)
            .enableDrag(false)
            .hasBlurBg(false)
            .hasShadowBg(true)
            .isDestroyOnDismiss( true)
            .asCustom(activity?.let { PersonnelFilterPopup(it, true, mModel) })
            .show() as PersonnelFilterPopup
        //选择结果回调
        popup.setOnConfirmListener(object : PersonnelFilterPopup.OnConfirmListener {
            override fun onClickConfirm(model: FilterInputParamModel?) {
                if (model != null) {
                    // A null model keeps the previous mModel, yet every field below still reads
                    // model?. and becomes null.
                    mModel = model;
                }
                //过滤器时候清空
                positionIds = model?.positionIds
                if (positionIds?.isEmpty() == true) {
                    positionIds = null
                }
                // Ages at 50 and 16 count as no bound, so a range of 18 to 50 sends min 18 and max
                // null.
                mAgeMax = model?.endAge.takeIf { it != 50 }
                mAgeMin = model?.startAge.takeIf { it != 16 }
                mGrand = model?.gender

                mEducationMax = model?.endEducation
                // An education minimum of 0 and a maximum equal to maxEducationVal are both sent
                // as null.
                mEducationMin = model?.startEducation.takeIf { it != 0 }
                if (mEducationMax == PersonnelFilterPopup.maxEducationVal) {
                    mEducationMax = null
                }
                mWantSalary = model?.salaryExpect
                // A start of 0 is sent as null and any other start is shifted by 2, so 1 becomes
                // 3; an end of 5 is sent as null, a positive end is shifted by 2 (3 becomes 5) and
                // an end of 0 stays 0.
                startWorkExperience = model?.startworkExperience.takeIf { it != 0 }?.let {
                    it + 2
                }
                endWorkExperience = model?.endworkExperience.takeIf { it != 5 }?.let {
                    if (it > 0) it + 2 else it
                }
                // Calls getData directly, so no refresh animation starts, but finishRefresh still
                // runs when the response comes back.
                getData()
            }
        })
    }

    override fun onConnectTimeOut(msg: String?) {
    }

    /**
     * Stops both the refresh and the load-more indicators so a failed request does not leave a
     * spinner running.
     */
    override fun onConnectError() {
        mRefreshLayout.finishRefresh()
        mRefreshLayout.finishLoadMore()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
