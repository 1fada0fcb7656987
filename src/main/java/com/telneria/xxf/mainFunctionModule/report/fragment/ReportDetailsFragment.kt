/*
 * Shows one work report's details and lets the user like it and comment on it. Each request goes
 * through ReportPresenter under a string tag, and the result comes back in onDataSuccessed, which
 * routes it by tag. The detail tag fills the page through setData, the two comment tags replace or
 * extend the comment list, and the like and comment tags post a ReportMyAndOthersItemEvent on
 * RxBus before refreshing. The id, type and entry type are read from arguments in initView, and
 * the first detail request waits until initAnimationEndData. lastTabNum and
 * isIncludingSubordinates decide what the summary grid shows, lastReadingStatusNum picks the
 * read-people list, and pageNumber tracks comment paging and is stepped back when a load-more
 * fails.
 */
package com.telneria.xxf.mainFunctionModule.report.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.rxbinding.RxViewUtils
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.draredex.baselibrary.framework.views.EasyButton
import com.draredex.baselibrary.framework.views.EasyEditText
import com.draredex.baselibrary.framework.views.EasyFrameLayout
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.app.upload.UploadService
import com.telneria.xxf.base.BaseFunctionFragment
import com.telneria.xxf.dialog.BottomMoreListDialog
import com.telneria.xxf.dialog.listener.OnBottomMoreListDialogListener
import com.telneria.xxf.mainFunctionModule.event.ReportMyAndOthersItemEvent
import com.telneria.xxf.mainFunctionModule.report.adapter.ReportDailyWeeklyMonthlySummaryAdapter
import com.telneria.xxf.mainFunctionModule.report.adapter.ReportDetailsCommentAdapter
import com.telneria.xxf.mainFunctionModule.report.entry.ReportAppReportCommentItem
import com.telneria.xxf.mainFunctionModule.report.entry.ReportAppReportDetailItem
import com.telneria.xxf.mainFunctionModule.report.entry.ReportAppReportReportReportWorkAutoBean
import com.telneria.xxf.mainFunctionModule.report.entry.ReportApproverDTOListBean
import com.telneria.xxf.mainFunctionModule.report.presenter.ReportPresenter
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.utils.CRMViewEditUtils
import com.telneria.xxf.utils.PictureSelectorUtils
import com.telneria.xxf.views.CRMFloatLayout
import com.telneria.xxf.views.CommonPictureListView
import com.telneria.xxf.views.CommonReadPeopleTransverseView
import com.telneria.xxf.views.EasyToolBar
import com.telneria.xxf.views.EasyUserAvatarView
import com.telneria.xxf.views.NoPullRecycleView
import com.telneria.xxf.views.ReportTabItemView
import com.telneria.xxf.views.entry.CommonPictureListViewItem
import com.telneria.xxf.views.listener.OnCommonPictureListViewListener
import com.platform.h5.pulgin.bus.RxBus

import io.reactivex.functions.Consumer

import me.majiajie.pagerbottomtabstrip.NavigationController
import me.majiajie.pagerbottomtabstrip.PageNavigationView
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener

/**
 * 报告详情
 */
class ReportDetailsFragment : BaseFunctionFragment() {

    /**
     * Set from the cb_including_subordinates checkbox in onClick and passed to CRMDataUtils in
     * addSummaryView, so toggling it rebuilds the summary grid for the current tab.
     */
    private var isIncludingSubordinates = false
    /**
     * mReportPresenter is created with the fragment, so it already exists when the base class asks
     * for presenters here.
     */
    override fun initPresenter() {
        addPresenter(mReportPresenter)
    }

    /**
     * 报告详情bean
     */
    private var mBean : ReportAppReportDetailItem.Bean? = null

    /**
     * Index of the selected summary tab, in the order built in initEventListener: 0 is behavior
     * and 1 is newly added. It is kept across detail reloads, so setData redraws the same tab.
     */
    private var lastTabNum: Int = 0
    /**
     * Selected index of the reading-status tab bar. upData sets it back to 0 before every detail
     * request, because setData rebuilds that bar.
     */
    private var lastReadingStatusNum: Int = 0
    /**
     * Rebuilt on every setData; checkLikesListData uses it to retitle tab 1 with the new like
     * count.
     */
    private var readingStatusNavigationController: NavigationController? = null
    /**
     * Whether the like icon currently shows the liked state, as last set by setLoveView. It is
     * sent with the like request, and its negation picks the success toast and the event's like
     * type.
     */
    private var lastIsGood: Boolean = false
    /**
     * Created on the first iv_more tap and reused afterwards, so it keeps the item list it was
     * first given.
     */
    private var mBottomMoreListDialog: BottomMoreListDialog? = null
    /**
     * Like count shown on reading-status tab 1; setData takes it from bean.likesCount and
     * checkLikesListData raises it by one.
     */
    private var mLikesCount = 0

    private var mReportPresenter: ReportPresenter = ReportPresenter()

    /**
     * 详情请求方式
     */
    private var mUpDataTag: String = CRMApiUrl.CRM_REPORT_APP_REPORT_DETAIL

    /**
     * 刷新请求方式
     */
    private var mRefreshTag: String = "CREATE_IM_TYPE"

    /**
     * 加载更多标签
     */
    private var mLoadMoreTag: String = "RELOADE_IM_TYPE"

    /**
     * 点赞请求方式
     */
    private var mLoveTag: String = CRMApiUrl.CRM_REPORT_APP_REPORT_ACTION_LIKES

    /**
     * 评论请求方式
     */
    private var mSendTag: String = CRMApiUrl.CRM_REPORT_APP_REPORT_ACTION_COMMENT

    /**
     * 当前是第几页
     */
    private var pageNumber = 1

    /**
     * 页大小
     */
    private var pageSize = 20

    /**
     * 汇报总结
     */
    private var mReportDailyWeeklyMonthlySummaryAdapter: ReportDailyWeeklyMonthlySummaryAdapter = ReportDailyWeeklyMonthlySummaryAdapter()

    /**
     * 汇报总结数据
     */
    private var mReportDailyWeeklyMonthlySummaryList = ArrayList<ReportAppReportReportReportWorkAutoBean>()

    /**
     * 阅读状态数据
     */
    private var mReportApproverDTOListBeanList = java.util.ArrayList<ReportApproverDTOListBean>()

    /**
     * 评论适配器
     */
    private var mReportDetailsCommentAdapter: ReportDetailsCommentAdapter = ReportDetailsCommentAdapter()

    /**
     * 进入类型
     */
    private var intoType: Int = 1

    /**
     * id
     */
    private var mId: String = ""

    /**
     * 汇报类型
     */
    private var mReportType: String = "1"

    /**
     * 今日新增标题
     */
    private var mTodayNewAddTitle: String = ""

    /**
     * 今日行为标题
     */
    private var mTodayBehaviorTitle: String = ""

    /**
     * 评论内容
     */
    private var mContent: String = ""

    /**
     * 内容最大长度
     */
    private var maxContentLength: Int = 200

    companion object {
        /**
         * The keys "INTO", "ID" and "TYPE" must match the ones initView reads. For example,
         * newInstance(2, id, "") leaves mReportType empty, and setData then takes the type from
         * the loaded report.
         */
        fun newInstance(intoType: Int, id: String, type: String) : ReportDetailsFragment {
            val mReportDetailsFragment = ReportDetailsFragment()
            val bundle = Bundle()
            bundle.putInt("INTO", intoType)
            bundle.putString("ID", id)
            bundle.putString("TYPE", type)
            mReportDetailsFragment.arguments = bundle
            return mReportDetailsFragment
        }
    }

    override fun getContentLayoutId(): Int {
        // Layout whose ids every requireView().findViewById call in this class depends on.
        return R.layout.crm_fragment_report_details
    }

    override fun initView(savedInstanceState: Bundle?) {
        //初始化标题栏
        requireView().findViewById<EasyToolBar>(R.id.crm_toolbar).rightImageView.visibility = View.GONE
        // Missing arguments fall back to defaults: no ID gives "", and upData then sends nothing;
        // no TYPE gives "1"; no INTO gives 1. An empty TYPE string stays empty because only null
        // falls back.
        arguments?.let {
            mId = it.getString("ID") ?: ""
            mReportType  = it.getString("TYPE") ?: "1"
            intoType = it.getInt("INTO", 1)
        }
        // Starts at 4 columns; addSummaryView later swaps in 5 columns for tab 0 and 4 for tab 1.
        requireView().findViewById<NoPullRecycleView>(R.id.rv_summary_view).layoutManager = GridLayoutManager(context, 4)
        requireView().findViewById<NoPullRecycleView>(R.id.rv_summary_view).adapter = mReportDailyWeeklyMonthlySummaryAdapter
        requireView().findViewById<NoPullRecycleView>(R.id.rv_comment).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<NoPullRecycleView>(R.id.rv_comment).adapter = mReportDetailsCommentAdapter
        // Spacing for the work-type chips that addFlType adds on each detail load.
        requireView().findViewById<CRMFloatLayout>(R.id.fl_type).setChildVerticalSpacing(12)
        requireView().findViewById<CRMFloatLayout>(R.id.fl_type).setChildHorizontalSpacing(15)
        // Runs here because initKey looks up et_comment in the inflated view.
        initKey()
    }

    override fun initAnimationEndData() {
        // The first detail load starts here; later reloads, such as after a like, go through the
        // same upData.
        upData()
    }

    /**
     * 更新当前页面内容
     */
    private fun upData() {
        // The content and comment layouts are only made visible in setData, so with an empty id
        // they stay as the layout declares them.
        if (TextUtils.isEmpty(mId)) {
            return
        }
        // Reset before the request so the rebuilt reading-status bar and its list both start at
        // index 0.
        lastReadingStatusNum = 0
        //开始请求
        mReportPresenter.getReportAppReportDetail(mUpDataTag, mId, mReportType)
    }

    /**
     * 设置输入框提示和输入限制
     */
    private fun initKey() {
        // The same maxContentLength of 200 goes into the hint text, with a leading space, and into
        // the input filter, so the shown limit and the enforced limit match.
        requireView().findViewById<EasyEditText>(R.id.et_comment).hint = getString(R.string.crm_name_say_something, " " + maxContentLength)
        CRMViewEditUtils.setEditTextCommontFilters(requireView().findViewById(R.id.et_comment), maxContentLength)
    }

    /**
     * The two titles are computed from mReportType as it stands at this call and are later passed
     * to TodayBehaviorFragment or TodayNewAddFragment. setMoreNumber(0) shows "查看更多(0) >" until
     * the first comment page arrives.
     */
    override fun initData(savedInstanceState: Bundle?) {
        //初始化今日行为标题
        mTodayBehaviorTitle = CRMDataUtils.switchTodayBehaviorPlanTitle(context, mReportType)
        //初始化今日新增标题
        mTodayNewAddTitle = CRMDataUtils.switchTodayNewAddTitle(context, mReportType)

        //设置查看更多(0)
        setMoreNumber(0)
    }

    /**
     * 设置内容
     * @param data Any?
     */
    private fun setData(data: Any?) {
        (data as? ReportAppReportDetailItem.Bean)?.let {
            //保存bean数据
            mBean = it
            // A null result or one that is not a ReportAppReportDetailItem.Bean is dropped by the
            // safe cast above, leaving the page unchanged. The bean is kept in mBean for
            // checkLikesListData.
            mBean?.let { bean ->
                // A message opens the report by its id alone (no type): the report's own type names its parts.
                if (mReportType.isEmpty()) mReportType = bean.reportType ?: ""
                //显示页面
                requireView().findViewById<EasyFrameLayout>(R.id.efl_content_layout).visibility = View.VISIBLE
                // Both sections are revealed only once a detail bean has arrived.
                requireView().findViewById<LinearLayout>(R.id.ll_comment_layout).visibility = View.VISIBLE

                //设置标题
                requireView().findViewById<EasyToolBar>(R.id.crm_toolbar)?.apply {
                    // The title is the user name, then 的, then the report type's name from
                    // CRMDataUtils; a null or empty user name goes through
                    // transformationNullOrEmpty first.
                    setTitle("${CRMDataUtils.transformationNullOrEmpty(bean.userName)}的${CRMDataUtils.switchReportReportType(this@ReportDetailsFragment.context, mReportType)}")
                }



                //用户头像
                requireView().findViewById<EasyUserAvatarView>(R.id.mUserAvatar).setUserData(requireContext(), bean.userAvatar)
                //紧急程度
                requireView().findViewById<ImageView>(R.id.iv_degree).setImageResource(R.mipmap.crm_report_icon_25)
                // The icon is set to crm_report_icon_25 just before this, so any urgencyLevel
                // other than "1", "2" or "3", including null, keeps that icon.
                when (bean.urgencyLevel) {
                    "1" -> requireView().findViewById<ImageView>(R.id.iv_degree).setImageResource(R.mipmap.crm_report_icon_25)
                    "2" -> requireView().findViewById<ImageView>(R.id.iv_degree).setImageResource(R.mipmap.crm_report_icon_26)
                    "3" -> requireView().findViewById<ImageView>(R.id.iv_degree).setImageResource(R.mipmap.crm_report_icon_27)
                }
                //用户名
                requireView().findViewById<TextView>(R.id.tv_name).text = CRMDataUtils.transformationNullOrEmpty(bean.userName)
                //时间
                requireView().findViewById<TextView>(R.id.tv_time).text = CRMDataUtils.transformationNullOrEmpty(CRMDataUtils.getInterceptSystemInformationTimeString(bean.createdTime))

                //工作标题
                requireView().findViewById<TextView>(R.id.tv_work_title).text = CRMDataUtils.switchReportWorkTitle(context, mReportType)
                //移除分类
                requireView().findViewById<CRMFloatLayout>(R.id.fl_type).removeAllViews()
                //类型
                if (!TextUtils.isEmpty(bean.workTypeNameList)) {
                    // fl_type is cleared just above so that reloads do not stack chips; each name
                    // that splitFileName yields adds one chip through addFlType.
                    CRMDataUtils.splitFileName(bean.workTypeNameList)?.forEach { s ->
                        addFlType(s)
                    }
                }
                //内容
                requireView().findViewById<TextView>(R.id.tv_content).text = if (TextUtils.isEmpty(bean.work)) getString(R.string.crm_name_not_filled_in) else bean.work
                //总结
                requireView().findViewById<TextView>(R.id.tv_automatic_summarization_title).text = CRMDataUtils.switchReportSautomaticSummarizationTitle(context, mReportType)
                //遇到问题标题
                requireView().findViewById<TextView>(R.id.tv_problem_feedback_title).text = CRMDataUtils.switchReportProblemFeedbackTitle(context, mReportType)
                //遇到问题
                requireView().findViewById<TextView>(R.id.tv_problem_feedback).text = if (TextUtils.isEmpty(bean.problemFeedback)) getString(R.string.crm_name_not_filled_in) else bean.problemFeedback
                //下个计划标题
                requireView().findViewById<TextView>(R.id.tv_tomorrow_plan_title).text = CRMDataUtils.switchReportTomorrowPlanTitle(context, mReportType)
                //下个计划
                requireView().findViewById<TextView>(R.id.tv_tomorrow_plan).text = if (TextUtils.isEmpty(bean.nextJob)) getString(R.string.crm_name_not_filled_in) else bean.nextJob
                //汇报总结
                mReportDailyWeeklyMonthlySummaryList = bean.reportWorkAutoVOList ?: ArrayList<ReportAppReportReportReportWorkAutoBean>()
                // Redraws the grid for the last selected tab, so a reload after a like keeps the
                // user's tab.
                addSummaryView(lastTabNum)

                //图片
                bean.fileName?.let { image ->
                    val data: MutableList<CommonPictureListViewItem> = ArrayList()
                    // Each piece of fileName becomes one picture item holding a path; the full URL
                    // is built only when a picture is tapped, by prefixing
                    // UploadService.stsServerBaseUrl.
                    CRMDataUtils.splitFileName(image)?.forEach { i->
                        data.add(CommonPictureListViewItem(i))
                    }
                    // When fileName is null this list is not touched and keeps whatever it held
                    // before.
                    requireView().findViewById<CommonPictureListView>(R.id.cplv_upload_work_content).setData(data)
                }
                // The placeholder text is visible exactly when fileName is null or empty, and
                // hidden when pictures exist.
                requireView().findViewById<TextView>(R.id.tv_upload_work_content).visibility = if (TextUtils.isEmpty(bean.fileName)) View.VISIBLE else View.GONE

                //点赞
                this@ReportDetailsFragment.setLoveView(bean.likesFlag == 1)
                //已读人员列表
                mReportApproverDTOListBeanList = bean.reportApproverVOList ?: ArrayList<ReportApproverDTOListBean>()
                //应读人数
                val shouldRead = mReportApproverDTOListBeanList.size.toString()
                //已读人数
                val hasRead = bean.readCount.toString()
                //点赞人数
                mLikesCount = bean.likesCount
                //tab布局
                readingStatusNavigationController = requireView().findViewById<PageNavigationView>(R.id.tb_reading_status).custom()
                        .addItem(ReportTabItemView(requireContext()).initialize(R.drawable.crm_report_tab_item_line_transprent_bg,R.drawable.crm_report_tab_item_line_blue_bg,
                                getString(R.string.crm_name_reading_status_number, hasRead, shouldRead)))
                        .addItem(ReportTabItemView(requireContext()).initialize(R.drawable.crm_report_tab_item_line_transprent_bg,R.drawable.crm_report_tab_item_line_blue_bg,
                                getString(R.string.crm_name_love_number, " " + mLikesCount + " ")))
                        .build()
                //是否我点过赞
                if (bean.likesFlagMyself == 1) {
                    // When the current user has already liked, this adds one to mLikesCount,
                    // retitles tab 1 and appends an entry to the approver list. For example, a
                    // likesCount of 3 is first shown as 3 and then retitled to 4.
                    checkLikesListData(true)
                }
                // Reselecting the same index is ignored; a new index is stored and the read-people
                // view is redrawn for it.
                readingStatusNavigationController?.addTabItemSelectedListener(object : OnTabItemSelectedListener {
                    override fun onRepeat(index: Int) {}
                    override fun onSelected(index: Int, old: Int) {
                        if (lastReadingStatusNum == index) {
                            return
                        }
                        lastReadingStatusNum = index
                        selectReadingStatusView(lastReadingStatusNum)
                    }
                })

                // Draws the list for index 0, the value upData reset it to.
                selectReadingStatusView(lastReadingStatusNum)

                // Comments are fetched only while the adapter is empty, so reloads after a like
                // keep the current list. Elvis binds tighter than <=, so this reads as (size ?: 0)
                // <= 0.
                if (mReportDetailsCommentAdapter?.data?.size ?: 0 <= 0) {
                    getReportComment()
                }
            }
        }
    }

    /**
     * 把自己的点赞加入点赞列表并更新点赞数
     * @param isLikes 是否点赞
     */
    private fun checkLikesListData(isLikes: Boolean) {
        // Nothing happens until a detail bean has been loaded.
        mBean?.let { bean ->
            if (isLikes) {
                // Counts on top of the bean.likesCount value taken in setData, and updates only
                // tab 1's title, not the whole bar.
                mLikesCount++
                readingStatusNavigationController?.setTitle(1,getString(R.string.crm_name_love_number, " " + mLikesCount + " "))
                // The entry is built from the report bean's own user fields plus mId and
                // mReportType, and is appended after the server's approver entries.
                mReportApproverDTOListBeanList.add(ReportApproverDTOListBean(bean.createdBy,bean.userName, bean.userAvatar,
                        bean.likesFlagMyself, bean.readFlag,mId,mReportType, bean.tenantId,true))
            }
            // Redraws the current reading-status tab even when isLikes is false.
            selectReadingStatusView(lastReadingStatusNum)
        }
    }

    /**
     * 设置评论列表
     * @param data Any?
     */
    private fun setCommentData(data: Any?) {
        // Replaces the adapter's data with the first page. The total, or 0 when the cast fails,
        // goes into "查看更多". For example, 7 items hide the button and 20 items keep it.
        var mList = ((data as? ReportAppReportCommentItem.Bean)?.data)
        setMoreNumber((data as? ReportAppReportCommentItem.Bean)?.total ?: 0)
        mReportDetailsCommentAdapter.setNewData(mList)
        // A null list counts as 0 items, which hides "查看更多".
        checkIsFullPage(mList?.size ?: 0)
    }

    /**
     * 加载更多评论列表
     * @param data Any?
     */
    private fun addCommentData(data: Any?) {
        (data as? ReportAppReportCommentItem.Bean)?.let {
            // Both the first page and the load-more path update the count in "查看更多".
            setMoreNumber(it.total)
            // Appends each comment of the new page after the existing ones; a null data list
            // appends nothing.
            it?.data?.forEach { c ->
                mReportDetailsCommentAdapter.addData(c)
            }
            // A full page of 20 keeps "查看更多" visible even when it is the last one; the next tap
            // then returns fewer items and hides it.
            checkIsFullPage(it?.data?.size ?: 0)
        }
    }

    /**
     * 检测是否是一页，如果是一页则不显示加载更多
     * @param listNumber Int
     */
    private fun checkIsFullPage(listNumber: Int) {
        // The button is shown only when the latest page was full, meaning it held pageSize items
        // or more.
        if (listNumber < pageSize) {
            requireView().findViewById<TextView>(R.id.tv_more_comment).visibility = View.GONE
        }else{
            requireView().findViewById<TextView>(R.id.tv_more_comment).visibility = View.VISIBLE
        }

        // tv_comment is shown while the adapter holds at least one comment. It depends on the
        // whole list, not just the latest page.
        if (mReportDetailsCommentAdapter?.data?.size ?: 0 > 0) {
            requireView().findViewById<TextView>(R.id.tv_comment).visibility = View.VISIBLE
        }else{
            requireView().findViewById<TextView>(R.id.tv_comment).visibility = View.GONE
        }
    }

    /**
     * 设置查看更多的数量
     * @param number Int
     */
    private fun setMoreNumber(number: Int) {
        // The text is built in code, not from a string resource.
        requireView().findViewById<TextView>(R.id.tv_more_comment).text = "查看更多(${number}) >"
    }

    /**
     * 获取评论列表
     */
    private fun getReportComment(){
        // Always asks for page 1. It is used on the first load and after a sent comment, so the
        // new comment shows in a fresh first page.
        pageNumber = 1
        mReportPresenter.getReportAppReportComment(mRefreshTag, pageNumber, pageSize, mId, mReportType)
    }

    /**
     * 加载更多评论列表
     */
    private fun addReportComment(){
        // Increments before the request; the two failure callbacks undo it. For example, after
        // page 1 a tap asks for 2, a failure returns pageNumber to 1, and the next tap asks for 2
        // again.
        pageNumber++
        mReportPresenter.getReportAppReportComment(mLoadMoreTag, pageNumber, pageSize, mId, mReportType)
    }

    /**
     * 重写设置监听器
     */
    override fun initEventListener() {
        //设置点击事件集合
        setClickListeners(*intArrayOf(R.id.crm_btn_back, R.id.iv_more, R.id.tv_more_comment, R.id.iv_love, R.id.tv_send,R.id.cb_including_subordinates))

        //监听输入框的输入到内存
        RxViewUtils.textChanges(requireView().findViewById(R.id.et_comment))
                .skip(1)
                .subscribe(object : Consumer<CharSequence?> {
                    // The first emission is skipped, so only later edits reach here. Each edit is
                    // copied into mContent, which sendComment reads.
                    override fun accept(sequence: CharSequence?) {
                        mContent = sequence.toString()
                        //展示提交按钮事件
                        if (!TextUtils.isEmpty(mContent)) {
                            // The send button turns blue when there is any text and grey when the
                            // box is empty; whitespace-only text still turns it blue.
                            requireView().findViewById<TextView>(R.id.tv_send).setTextColor(UIUtils.getColor(R.color.crm_color_ff2080ed))
                        } else {
                            requireView().findViewById<TextView>(R.id.tv_send).setTextColor(UIUtils.getColor(R.color.crm_color_ffc3c6c7))
                        }
                    }
                })

        //报告总结
        requireView().findViewById<PageNavigationView>(R.id.tb_summary).custom()
                .addItem(ReportTabItemView(requireContext()).initialize(R.drawable.crm_report_tab_item_line_transprent_bg,R.drawable.crm_report_tab_item_line_blue_bg,
                        getString(R.string.crm_name_behavior)))
                .addItem(ReportTabItemView(requireContext()).initialize(R.drawable.crm_report_tab_item_line_transprent_bg,R.drawable.crm_report_tab_item_line_blue_bg,
                        getString(R.string.crm_name_newly_added)))
                .build()
                .addTabItemSelectedListener(object : OnTabItemSelectedListener {
                    override fun onRepeat(index: Int) {}
                    // Reselecting the current summary tab is ignored; a new tab is stored and the
                    // grid rebuilt for it.
                    override fun onSelected(index: Int, old: Int) {
                        if (lastTabNum == index) {
                            return
                        }
                        lastTabNum = index
                        addSummaryView(lastTabNum)
                    }
                })

        //查看汇报内容
        mReportDailyWeeklyMonthlySummaryAdapter?.setOnItemChildClickListener { _, view, i ->
            when (view?.id){
                // Tapping an item's ll_root opens TodayBehaviorFragment on tab 0 and
                // TodayNewAddFragment on any other tab. Each gets its title from initData and the
                // entries at positions 0 and 1 of the summary list.
                R.id.ll_root -> {
                    when (lastTabNum) {
                        0 -> //今日行为计划
                            start(TodayBehaviorFragment.newInstance(mTodayBehaviorTitle,
                                    CRMDataUtils.getReportAppReportReportReportWorkAutoBean(mReportDailyWeeklyMonthlySummaryList, 0),
                                    CRMDataUtils.getReportAppReportReportReportWorkAutoBean(mReportDailyWeeklyMonthlySummaryList, 1)))
                        else -> //今日新增
                            start(TodayNewAddFragment.newInstance(mTodayNewAddTitle,
                            CRMDataUtils.getReportAppReportReportReportWorkAutoBean(mReportDailyWeeklyMonthlySummaryList, 0),
                                    CRMDataUtils.getReportAppReportReportReportWorkAutoBean(mReportDailyWeeklyMonthlySummaryList, 1)))
                    }
                }
            }
        }

        // A picture tap prefixes stsServerBaseUrl to every item's path and opens the preview at
        // the tapped index i; a null or empty list opens nothing.
        requireView().findViewById<CommonPictureListView>(R.id.cplv_upload_work_content).setListener(object : OnCommonPictureListViewListener{
            override fun onImageClick(list: MutableList<CommonPictureListViewItem>?, i: Int) {
                list?.let {
                    val imageList = ArrayList<String>()
                    list.forEach {
                        imageList.add(UploadService.stsServerBaseUrl + it.image)
                    }
                    if (imageList.isNotEmpty()) {
                        showImage(imageList, i)
                    }
                }

            }
        })

    }

    /**
     * 查看图片 预览图片
     * @param imageList ArrayList<String>
     * @param position Int
     */
    private fun showImage(imageList: ArrayList<String>, position: Int) {
        // Hands this fragment, the start position and the full URL list to PictureSelectorUtils
        // for preview.
        PictureSelectorUtils.openExternalUrlPreview(this, position, imageList)
    }

    /**
     * 选择阅读状态列表
     * @param type Int
     */
    private fun selectReadingStatusView(type: Int) {
        // CRMDataUtils.getReportApproverDTOList picks the entries shown for tab index type from
        // the full approver list.
        requireView().findViewById<CommonReadPeopleTransverseView>(R.id.crptv_reading_status).setData(CRMDataUtils.getReportApproverDTOList(mReportApproverDTOListBeanList, type))
    }

    /**
     * 添加汇报总结的View
     * @param type Int
     */
    private fun addSummaryView(type: Int) {
        // Type 0 uses 5 columns and type 1 uses 4; any other value leaves the grid unchanged. Both
        // call CRMDataUtils with the flag true and the current isIncludingSubordinates.
        when (type) {
            0 -> {
                requireView().findViewById<NoPullRecycleView>(R.id.rv_summary_view).layoutManager = GridLayoutManager(context, 5)
                mReportDailyWeeklyMonthlySummaryAdapter?.setNewData(CRMDataUtils.getReportDailyWeeklyMonthlySummaryList(mReportDailyWeeklyMonthlySummaryList, type, true,isIncludingSubordinates))
            }
            1 -> {
                requireView().findViewById<NoPullRecycleView>(R.id.rv_summary_view).layoutManager = GridLayoutManager(context, 4)
                mReportDailyWeeklyMonthlySummaryAdapter?.setNewData(CRMDataUtils.getReportDailyWeeklyMonthlySummaryList(mReportDailyWeeklyMonthlySummaryList, type, true,isIncludingSubordinates))
            }
        }
    }

    /**
     * 添加分类
     */
    private fun addFlType(s: String) {
        // Inflated without a parent and then added to fl_type, so one new chip view is made per
        // work-type name.
        val inflate = LayoutInflater.from(context).inflate(R.layout.crm_adapter_report_my_and_others_type_item, null)
        inflate.findViewById<EasyButton>(R.id.tv_title).text = s
        requireView().findViewById<CRMFloatLayout>(R.id.fl_type).addView(inflate)
    }

    /**
     * 点赞
     */
    private fun onLoveClick() {
        // No request is made without an id. Otherwise the presenter gets lastIsGood as the current
        // state, along with intoType.
        if (TextUtils.isEmpty(mId)) {
            return
        }
        //开始请求
        mReportPresenter.getReportAppReportActionLike(intoType, mLoveTag, lastIsGood, mId, mReportType)
    }

    /**
     * 设置点赞按钮
     * @param isGood
     */
    private fun setLoveView(isGood: Boolean) {
        // Stored first, because onLoveClick and onDataSuccessed both read lastIsGood later.
        lastIsGood = isGood
        if (lastIsGood) {
            requireView().findViewById<ImageView>(R.id.iv_love).setImageResource(R.mipmap.crm_currency_icon_thumbsuped)
        }else{
            requireView().findViewById<ImageView>(R.id.iv_love).setImageResource(R.mipmap.crm_report_icon_30)
        }
    }

    /**
     * 点赞成功
     */
    private fun onSuccessedGood() {
        // Flips the icon at once, then reloads the detail; the reloaded setData sets the icon
        // again from bean.likesFlag.
        setLoveView(!lastIsGood)

        //更新详情界面
        upData()
    }

    /**
     * 发送评论
     */
    private fun sendComment() {
        // Whitespace-only text is not sent. Otherwise mContent is sent as typed, whitespace
        // included, with "" as the last argument.
        if (mContent.isBlank()) {
            return
        }
        //开始请求
        mReportPresenter.getReportAppReportActionComment(mSendTag, mContent, mId, mReportType,"")
    }

    /**
     * 添加评论成功
     */
    private fun onSuccessedSend() {
        // Clearing the box fires the text watcher, which resets mContent to "" and turns the send
        // button grey.
        requireView().findViewById<EasyEditText>(R.id.et_comment).setText("")

        //更新底下的评论列表
        getReportComment()
    }

    /**
     * 显示更多操作弹窗
     * @param mData ArrayList<String>
     */
    private fun showBottomMoreListDialog(mData: ArrayList<String>) {
        // The list and listener are attached only when the dialog is first created.
        if (mBottomMoreListDialog == null) {
            mBottomMoreListDialog = BottomMoreListDialog.newInstance(context)?.setOnBottomMoreDialogListener(context, mData, object : OnBottomMoreListDialogListener{
                override fun onItemClick(string: String) {
                    // Tapping an item only shows a toast with that item's text.
                    ToastUtil.show("点击：" + string)
                }
            })
        }
        mBottomMoreListDialog?.showDialog()
    }

    override fun onClick(v: View, id: Int) {
        // The keyboard is hidden before any click is dispatched, whichever id was tapped.
        hideKeyboard()
        when (id) {
            R.id.iv_more -> { //顶部右边点击图片
                showBottomMoreListDialog(CRMDataUtils.getReportMyAndOthersMoreList())
            }
            R.id.tv_more_comment -> {//查看更多评论
                // Requests the next page; the reply arrives under mLoadMoreTag and is appended.
                addReportComment()
            }
            R.id.iv_love -> { //点赞
                onLoveClick()
            }
            R.id.tv_send -> { //评论发送
                sendComment()
            }
            R.id.cb_including_subordinates -> {//包含所有下级
                // A view that is not a CheckBox counts as unchecked; the grid is then rebuilt for
                // the current tab.
                isIncludingSubordinates = (v as? CheckBox)?.isChecked ?: false
                addSummaryView(lastTabNum)
            }
        }
    }

    /**
     * 请求网络成功
     * @param tag String            标签
     * @param data Any?             数据
     */
    override fun onDataSuccessed(tag: String, data: Any?) {
        // Matches the tag against the current field values: the two comment tags are fixed strings
        // and the other three come from CRMApiUrl.
        when (tag) {
            mUpDataTag -> {
                setData(data)
            }
            mRefreshTag -> {
                setCommentData(data)
            }
            mLoadMoreTag -> {
                addCommentData(data)
            }
            mLoveTag -> {
                val mMyAndOthersItemEvent = ReportMyAndOthersItemEvent()
                mMyAndOthersItemEvent.setLike(true)
                // !lastIsGood is read before onSuccessedGood flips lastIsGood, so it is the new
                // state. Liking from unliked posts true and shows the like-success toast; unliking
                // posts false and shows the cancel toast.
                mMyAndOthersItemEvent.setLikeType(!lastIsGood)
                mMyAndOthersItemEvent.setId(mId)
                RxBus.getDefault().post(mMyAndOthersItemEvent)

                ToastUtil.show(getString(if (!lastIsGood) R.string.crm_name_like_success else R.string.crm_name_cancel_likes))
                // Flips the icon and reloads the detail, which also rebuilds the like count.
                onSuccessedGood()
            }
            mSendTag -> {
                // Posts a comment-flagged event carrying the report id.
                val mMyAndOthersItemEvent = ReportMyAndOthersItemEvent()
                mMyAndOthersItemEvent.setComment(true)
                mMyAndOthersItemEvent.setId(mId)
                RxBus.getDefault().post(mMyAndOthersItemEvent)

                ToastUtil.show(getString(R.string.crm_name_successful_comment))
                // Clears the input and reloads comments from page 1.
                onSuccessedSend()
            }
        }
    }

    override fun onBusinessFailed(tag: String?, errorCode: Int, msg: String?) {
        // The base handling runs first. Only the load-more tag steps pageNumber back; the
        // first-page request always sets it to 1 anyway.
        super.onBusinessFailed(tag, errorCode, msg)
        // A failed "查看更多" rolls the page back, so the next tap asks for the same page again.
        if (tag == mLoadMoreTag) pageNumber--
    }

    override fun onRequestFailed(tag: String?, e: CommonException?) {
        super.onRequestFailed(tag, e)
        // Network-level failures roll the page back the same way, so a retry asks for the same
        // page.
        if (tag == mLoadMoreTag) pageNumber--
    }
}
