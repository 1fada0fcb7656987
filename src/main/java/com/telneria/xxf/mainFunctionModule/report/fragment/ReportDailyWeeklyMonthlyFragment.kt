/*
 * Lets the user write and submit a daily, weekly or monthly work report; the "INTO" argument picks
 * the kind, and the code treats 1 as daily, 2 as weekly and 3 as monthly. Nothing loads until a
 * permission request returns. When it succeeds, the form is shown and the presenter fetches work
 * types (daily only), the auto summary and the last recipients. Every reply comes back through
 * onDataSuccessed and is routed by its request tag. The three text fields and the uploaded image
 * names are cached per report kind as they change, and initData reads them back as a draft. submit
 * checks the shared selections (recipients keyed by user id, chosen work-type names, images), and
 * a successful send clears the cache and closes the screen.
 */
package com.telneria.xxf.mainFunctionModule.report.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager

import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.rxbinding.RxViewUtils
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.draredex.baselibrary.framework.views.EasyEditText
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.draredex.baselibrary.utils.OnMultiClickListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.telneria.xxf.R
import com.telneria.xxf.app.APPHelp
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.app.accessRight.ModularJurisdictionUtils
import com.telneria.xxf.app.upload.UploadService
import com.telneria.xxf.base.BaseFunctionFragment
import com.telneria.xxf.dialog.EasyOptionsPickerDialog
import com.telneria.xxf.dialog.EasyTimePickerView
import com.telneria.xxf.dialog.UploadePhotoDialog
import com.telneria.xxf.mainFunctionModule.contacts.entry.AppApiContactGetListByPageItem
import com.telneria.xxf.mainFunctionModule.jurisdiction.NullJurisdictionFragment
import com.telneria.xxf.mainFunctionModule.jurisdiction.entry.ReportJurisdictionData
import com.telneria.xxf.mainFunctionModule.report.adapter.ReportDailyWeeklyMonthlySummaryAdapter
import com.telneria.xxf.mainFunctionModule.report.entry.ReportAppReportReportReportWorkAutoBean
import com.telneria.xxf.mainFunctionModule.report.entry.ReportAppReportReportWorkTypeGetItem
import com.telneria.xxf.mainFunctionModule.report.entry.ReportApproverDTOListBean
import com.telneria.xxf.mainFunctionModule.report.presenter.ReportPresenter
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.utils.CRMViewEditUtils
import com.telneria.xxf.mainTab.bookpick.BookPickFragment
import com.telneria.xxf.mainTab.mine.subAddressBook.entry.BookCollectItem
import com.telneria.xxf.mainTab.mine.subSchedule.entry.ScheduleUploadImageItem
import com.telneria.xxf.utils.CRMTimeUtils
import com.telneria.xxf.utils.PictureSelectorUtils
import com.telneria.xxf.views.CRMFloatLayout
import com.telneria.xxf.views.CommonChoosePeopleView
import com.telneria.xxf.views.CommonUploadPictureManyView
import com.telneria.xxf.views.EasyToolBar
import com.telneria.xxf.views.NoPullRecycleView
import com.telneria.xxf.views.ReportTabItemView
import com.telneria.xxf.views.entry.CommonUploadPictureManyViewItem
import com.telneria.xxf.views.listener.OnCommonChoosePeopleViewListener
import com.telneria.xxf.views.listener.OnCommonUploadPictureManyViewListener
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.trello.rxlifecycle2.android.FragmentEvent

import io.reactivex.Observable
import io.reactivex.functions.Function3

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.HashSet

import me.majiajie.pagerbottomtabstrip.PageNavigationView
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener

class ReportDailyWeeklyMonthlyFragment : BaseFunctionFragment(), OnCommonUploadPictureManyViewListener, OnCommonChoosePeopleViewListener, BookPickFragment.OnBookPickConfirmClickListener, UploadService.OssServiceResponseListener {


    companion object {

        /**
         * Stores the report kind in the arguments under "INTO". initView reads it back with 1 as
         * the default, so a missing argument opens a daily report.
         */
        fun newInstance(into: Int): ReportDailyWeeklyMonthlyFragment {
            val args = Bundle()
            args.putInt("INTO", into)
            val fragment = ReportDailyWeeklyMonthlyFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Index of the weekly option last picked in the options picker. setWeeklyList first sets it to
     * the newest week, and the picker reopens on it.
     */
    private var mTypeListPosition = 0
    /**
     * Selected summary tab: 0 is the behavior tab and 1 is the newly-added tab. addSummaryView and
     * the item click handler both branch on it.
     */
    private var lastTabNum = 0
    /**
     * Mirrors the "including subordinates" checkbox and is passed into every rebuild of the
     * summary grid.
     */
    private var isIncludingSubordinates = false
    private var isReportDailyWeeklyMonthlySummary = false
    private var mDailyTimePickerView: EasyTimePickerView? = null
    private var mWeeklyTimePickerView: EasyTimePickerView? = null
    private var mOptionsTypePickerView: EasyOptionsPickerDialog<String>? = null
    private var mUploadePhotoDialog: UploadePhotoDialog? = null
    /**
     * Uploads still waiting for a callback. It is set to the batch size on selection and lowered
     * by each success or error callback.
     */
    private var upDataPictureNumber = 0
    /**
     * True while uploads are pending. onDefaultUploadClick refuses a new selection until it drops
     * back to false.
     */
    private var isAddPicture = false


    private val mReportPresenter: ReportPresenter = ReportPresenter()
    private val mWorkTypeGetTag: String = CRMApiUrl.CRM_REPORT_APP_REPORT_REPORT_WORK_TYPE_GET
    private val mReportWorkAutoTag: String = CRMApiUrl.CRM_REPORT_APP_REPORT_REPORT_REPORT_WORK_AUTO
    private val mReportGetUsersTag: String = CRMApiUrl.CRM_REPORT_APP_REPORT_GET_USERS_LAST
    private val mJurisdictionType: String = "CRM_REQUEST_JURISDICTION_TYPE"
    private val mSendTag: String = "CREATE_IM_TYPE"
    private val mReportDailyWeeklyMonthlySummaryAdapter: ReportDailyWeeklyMonthlySummaryAdapter = ReportDailyWeeklyMonthlySummaryAdapter()
    private var mReportDailyWeeklyMonthlySummaryList: ArrayList<ReportAppReportReportReportWorkAutoBean> = ArrayList()
    /**
     * Chosen recipients keyed by user id as a string. A person picked twice replaces the earlier
     * entry instead of being added again, and removal by id works the same way.
     */
    private val mReportApproverDTOListBeanList: HashMap<String, ReportApproverDTOListBean> = HashMap()
    /**
     * Names of the checked work types. Because it is a set, two types with the same name count
     * once.
     */
    private val mDailyWorkChoiceList: HashSet<String> = HashSet()
    /**
     * Report kind: 1 daily, 2 weekly, 3 monthly. It selects titles, the date format and picker,
     * the cache slot, and whether work types are requested.
     */
    private var initType: Int = 1
    /**
     * Set to true only when the server returns at least one work type. From then on a daily report
     * cannot be submitted without picking one.
     */
    private var isDailyWorkChoice: Boolean = false

    private var mTodayNewAddTitle: String = ""
    private var mTodayBehaviorTitle: String = ""
    private var mNextJob: String = ""
    private var mProblemFeedback: String = ""
    private var mWork: String = ""
    private var mRelatedImageString: String = ""
    /**
     * Urgency sent with the report, kept in the range 1 to 3 by the radio group listener.
     * switchView resets the radio group to level 1.
     */
    private var mUrgencyLevel: Int = 1
    private var maxWorkLength = 5000
    private var maxFeedbackLength = 5000
    private var maxPlanLength = 5000
    private val mUploadeLocalMedias = mutableListOf<ScheduleUploadImageItem>()
    private var mReportingDate: String = ""
    /**
     * Formats the reporting date for daily reports, for example a calendar on 5 March 2024 becomes
     * "2024-03-05".
     */
    private var dateDailyFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
    /**
     * Although named weekly, this yyyy-MM format is only used for monthly reports (type 3), giving
     * for example "2024-03".
     */
    private var dateWeeklyFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM")
    /**
     * Display labels for the weekly picker. The entry at the same index in mWeeklyStringList holds
     * the value that becomes the reporting date.
     */
    private val mWeeklyList: ArrayList<String> = ArrayList()
    private var mWeeklyStringList: ArrayList<String> = ArrayList()

    override fun initPresenter() {
        addPresenter(mReportPresenter)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_report_daily_weekly_monthly
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Reads the report kind before anything else in the fragment branches on initType.
        initType = arguments?.getInt("INTO", 1) ?: 1
        requireView().findViewById<EasyToolBar>(R.id.crm_toolbar).rightTextView.visibility = View.GONE
        // Starts with a 4-column grid. addSummaryView switches to 5 columns for tab 0 and back to
        // 4 for tab 1.
        requireView().findViewById<NoPullRecycleView>(R.id.rv_summary_view).layoutManager = GridLayoutManager(context, 4)
        requireView().findViewById<NoPullRecycleView>(R.id.rv_summary_view).adapter = mReportDailyWeeklyMonthlySummaryAdapter
        requireView().findViewById<CRMFloatLayout>(R.id.fl_daily_work_choice_view).setChildVerticalSpacing(12)
        requireView().findViewById<CRMFloatLayout>(R.id.fl_daily_work_choice_view).setChildHorizontalSpacing(15)
        // Caps each text field at its length limit (5000 characters by default) through the shared
        // edit filters.
        CRMViewEditUtils.setEditTextCommontFilters(requireView().findViewById(R.id.et_describe_today_work), maxWorkLength)
        CRMViewEditUtils.setEditTextCommontFilters(requireView().findViewById(R.id.et_describe_the_feedback), maxFeedbackLength)
        CRMViewEditUtils.setEditTextCommontFilters(requireView().findViewById(R.id.et_describe_tomorrow_plan), maxPlanLength)
    }

    override fun initAnimationEndData() {
        // Asks for the report permissions first. The form stays hidden and no report data is
        // requested until onSuccessedJurisdiction accepts the reply.
        mReportPresenter.getJurisdctionDetails(mJurisdictionType, "", 9)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Builds the weekly lists before initReportingDate runs, because the weekly branch there
        // reads the last entry of mWeeklyStringList.
        setWeeklyList()
        // Restores the draft text cached for this report kind, so a daily draft never fills a
        // weekly or monthly form.
        mWork = CRMDataUtils.getCacheTodayWork(initType)
        mProblemFeedback = CRMDataUtils.getCacheTheFeedback(initType)
        mNextJob = CRMDataUtils.getCacheTomorrowPlan(initType)

        requireView().findViewById<EasyEditText>(R.id.et_describe_today_work)?.setText(mWork)
        requireView().findViewById<EditText>(R.id.et_describe_the_feedback)?.setText(mProblemFeedback)
        requireView().findViewById<EditText>(R.id.et_describe_tomorrow_plan)?.setText(mNextJob)

        mRelatedImageString = CRMDataUtils.getCacheRelatedImage(initType)
        val relatedImageFromService = CRMDataUtils.splitFileName(mRelatedImageString)
        val localMediaPhotos = mutableListOf<LocalMedia>()
        relatedImageFromService?.let {
            // Cached entries are bare file names. Each one gets the upload server base URL
            // prepended so it can be displayed, while the bare names are passed along separately.
            for (path in it) {
                val localMedia = LocalMedia()
                localMedia.path = UploadService.stsServerBaseUrl + path
                localMediaPhotos.add(localMedia)
            }
        }
        requireView().findViewById<CommonUploadPictureManyView>(R.id.commonUploadPictureManyView).upData(localMediaPhotos, relatedImageFromService)

        val timeDraft = CRMDataUtils.getCacheRelatedTime(initType)
        // The "last saved" time is shown only when a save time exists and at least one of the
        // images or the three texts is non-blank.
        if (timeDraft.isNotBlank()) {
            if (!mRelatedImageString.isNullOrBlank() || !mWork.isNullOrBlank() || !mProblemFeedback.isNullOrBlank() || !mNextJob.isNullOrBlank()) {
                requireView().findViewById<TextView>(R.id.tv_draft_time).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_draft_time).text = String.format(UIUtils.getString(R.string.crm_name_draft_last_save_time, timeDraft))
            }
        }

        mTodayBehaviorTitle = CRMDataUtils.switchTodayBehaviorPlanTitle(context, initType.toString())
        mTodayNewAddTitle = CRMDataUtils.switchTodayNewAddTitle(context, initType.toString())

        val builder = requireView().findViewById<PageNavigationView>(R.id.tb_summary).custom()
        val bean1 = ReportTabItemView(context!!)
        bean1.initialize(R.drawable.crm_report_tab_item_line_transprent_bg, R.drawable.crm_report_tab_item_line_blue_bg, getString(R.string.crm_name_behavior))

        val bean2 = ReportTabItemView(context!!)
        bean2.initialize(R.drawable.crm_report_tab_item_line_transprent_bg, R.drawable.crm_report_tab_item_line_blue_bg, getString(R.string.crm_name_newly_added))

        builder.addItem(bean1)
                .addItem(bean2)
                .build().addTabItemSelectedListener(object : OnTabItemSelectedListener {
                    override fun onSelected(index: Int, old: Int) {
                        // Tapping the tab that is already selected does nothing, so the grid is
                        // not rebuilt for no change.
                        if (lastTabNum == index) {
                            return
                        }
                        lastTabNum = index
                        addSummaryView(lastTabNum)

                    }

                    override fun onRepeat(index: Int) {

                    }
                })
        // Applies the titles and hints for the report kind and draws the summary for the current
        // tab. The date line is filled next.
        switchView(initType)
        initReportingDate()
    }

    override fun initEventListener() {
        setClickListeners(R.id.crm_btn_back,
                R.id.tv_submit,
                R.id.cb_including_subordinates,
                R.id.ll_reporting_date
        )
        requireView().findViewById<RadioGroup>(R.id.rg_urgency).setOnCheckedChangeListener { _, id ->
            run {
                // Maps the checked radio id to urgency 1, 2 or 3. Any other id falls back to 1.
                mUrgencyLevel = when (id) {
                    R.id.rb_urgency_1 -> 1
                    R.id.rb_urgency_2 -> 2
                    R.id.rb_urgency_3 -> 3
                    else -> 1
                }
            }

        }
        requireView().findViewById<CommonUploadPictureManyView>(R.id.commonUploadPictureManyView).setListener(this)
        requireView().findViewById<CommonChoosePeopleView>(R.id.commonChoosePeopleView).setListener(this)
        // A tap on any summary cell opens the detail screen for the current tab. Both screens get
        // summary elements 0 and 1 taken from the same list.
        mReportDailyWeeklyMonthlySummaryAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ll_root -> {
                    if (lastTabNum == 0) {
                        start(TodayBehaviorFragment.newInstance(mTodayBehaviorTitle,
                                CRMDataUtils.getReportAppReportReportReportWorkAutoBean(mReportDailyWeeklyMonthlySummaryList, 0),
                                CRMDataUtils.getReportAppReportReportReportWorkAutoBean(mReportDailyWeeklyMonthlySummaryList, 1)))
                    } else {
                        start(TodayNewAddFragment.newInstance(mTodayNewAddTitle,
                                CRMDataUtils.getReportAppReportReportReportWorkAutoBean(mReportDailyWeeklyMonthlySummaryList, 0),
                                CRMDataUtils.getReportAppReportReportReportWorkAutoBean(mReportDailyWeeklyMonthlySummaryList, 1)))
                    }

                }
            }
        }
        val o1 = RxViewUtils.textChanges(requireView().findViewById(R.id.et_describe_today_work))
        val o2 = RxViewUtils.textChanges(requireView().findViewById(R.id.et_describe_the_feedback))
        val o3 = RxViewUtils.textChanges(requireView().findViewById(R.id.et_describe_tomorrow_plan))
        // combineLatest runs only after all three fields have emitted, and then again on every
        // later edit. Each run trims the three texts, stores them and caches them as the draft, so
        // submit and onPause always see the latest trimmed text.
        Observable.combineLatest(o1, o2, o3, Function3<CharSequence, CharSequence, CharSequence, Boolean> { todayWork, feedback, plan ->
            mWork = todayWork.trim().toString()
            CRMDataUtils.cacheTodayWork(initType, mWork)
            mProblemFeedback = feedback.trim().toString()
            CRMDataUtils.cacheTheFeedback(initType, mProblemFeedback)
            mNextJob = plan.trim().toString()
            CRMDataUtils.cacheTomorrowPlan(initType, mNextJob)
            //三项内容是否都已填写
            return@Function3 !TextUtils.isEmpty(todayWork) && !TextUtils.isEmpty(feedback) && !TextUtils.isEmpty(plan)
        }).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe {
        }
    }

    private fun switchView(INTO: Int) {
        // Hides the work-type chooser and resets urgency to level 1 first. Only type 1 turns the
        // chooser back on at the end.
        requireView().findViewById<CRMFloatLayout>(R.id.fl_daily_work_choice_view).visibility = View.GONE
        requireView().findViewById<RadioButton>(R.id.rb_urgency_1).isChecked = true
        addSummaryView(lastTabNum)
        requireView().findViewById<EasyToolBar>(R.id.crm_toolbar).setTitle(CRMDataUtils.switchReportReportType(context, INTO.toString()))
        requireView().findViewById<TextView>(R.id.tv_describe_today_work_title).text = CRMDataUtils.switchReportWorkTitle(context, INTO.toString())
        requireView().findViewById<EasyEditText>(R.id.et_describe_today_work).setHint(CRMDataUtils.switchReportDescribeTodayWork(context, INTO.toString()))
        requireView().findViewById<TextView>(R.id.tv_automatic_summarization_title).text = CRMDataUtils.switchReportSautomaticSummarizationTitle(context, INTO.toString())
        requireView().findViewById<TextView>(R.id.tv_problem_feedback_title).text = CRMDataUtils.switchReportProblemFeedbackTitle(context, INTO.toString())
        requireView().findViewById<EditText>(R.id.et_describe_the_feedback).setHint(CRMDataUtils.switchReportDescribeTheFeedback(context, INTO.toString()))
        requireView().findViewById<TextView>(R.id.tv_tomorrow_plan_title).text = CRMDataUtils.switchReportTomorrowPlanTitle(context, INTO.toString())
        requireView().findViewById<EditText>(R.id.et_describe_tomorrow_plan).setHint(CRMDataUtils.switchReportDescribeTomorrowPlan(context, INTO.toString()))
        requireView().findViewById<TextView>(R.id.tv_report_title).text = CRMDataUtils.switchReportReportTitle(context, INTO.toString())
        when (INTO) {
            1 -> {
                requireView().findViewById<CRMFloatLayout>(R.id.fl_daily_work_choice_view).visibility = View.VISIBLE
            }
        }
    }

    private fun addSummaryView(type: Int) {
        // Rebuilds the summary grid from the last server list for the given tab, honouring the
        // subordinates flag. Any type other than 0 or 1 changes nothing.
        when (type) {
            0 -> {
                requireView().findViewById<NoPullRecycleView>(R.id.rv_summary_view).layoutManager = GridLayoutManager(context, 5)
                mReportDailyWeeklyMonthlySummaryAdapter.setNewData(CRMDataUtils.getReportDailyWeeklyMonthlySummaryList(mReportDailyWeeklyMonthlySummaryList, type, true, isIncludingSubordinates))
            }
            1 -> {
                requireView().findViewById<NoPullRecycleView>(R.id.rv_summary_view).layoutManager = GridLayoutManager(context, 4)
                mReportDailyWeeklyMonthlySummaryAdapter.setNewData(CRMDataUtils.getReportDailyWeeklyMonthlySummaryList(mReportDailyWeeklyMonthlySummaryList, type, true, isIncludingSubordinates))
            }
        }

    }

    private fun setWorkTypeGet(data: Any?) {
        // A reply that is not a list, or that is empty, leaves the chooser and isDailyWorkChoice
        // untouched. A daily report then needs no work type to be submitted.
        val dataList: ArrayList<ReportAppReportReportWorkTypeGetItem.Bean> = data as? ArrayList<ReportAppReportReportWorkTypeGetItem.Bean>
                ?: return
        if (null == data || dataList.isEmpty()) return
        isDailyWorkChoice = true
        // Clears the old checkboxes so a repeated reply does not add duplicates.
        requireView().findViewById<CRMFloatLayout>(R.id.fl_daily_work_choice_view).removeAllViews()
        for (bean in dataList) {
            addFlType(bean)
        }
    }

    private fun addFlType(bean: ReportAppReportReportWorkTypeGetItem.Bean) {
        // Inflates one checkbox cell per work type. Its checked state starts from bean.isSelect,
        // so a bean marked selected shows as checked.
        val inflate = LayoutInflater.from(context).inflate(R.layout.crm_adapter_daily_work_choice, null)
        inflate.findViewById<TextView>(R.id.tv_title).text = CRMDataUtils.transformationNullOrEmpty(bean.typeName)
        val cbSelect = inflate.findViewById<CheckBox>(R.id.cb_select)
        cbSelect.isChecked = bean.isSelect
        cbSelect.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                val isSelect = (v as? CheckBox)?.isChecked ?: false
                // Keeps the bean and the chosen-name set in step with the box's new checked state.
                bean.isSelect = isSelect
                onCbSelect(bean.id ?: "0", CRMDataUtils.transformationNullOrEmpty(bean.typeName), isSelect)
            }

        })
        requireView().findViewById<CRMFloatLayout>(R.id.fl_daily_work_choice_view).addView(inflate)
    }

    private fun setReportWorkAuto(data: Any?) {
        // A non-list or empty reply keeps the previous summary list. A non-empty one replaces it
        // and redraws the current tab.
        val dataList: ArrayList<ReportAppReportReportReportWorkAutoBean> = data as? ArrayList<ReportAppReportReportReportWorkAutoBean>
                ?: return
        if (null == data || dataList.isEmpty()) return
        isReportDailyWeeklyMonthlySummary = true
        mReportDailyWeeklyMonthlySummaryList = dataList
        addSummaryView(lastTabNum)

    }

    private fun setReportGetUsers(data: Any?) {
        val dataList: ArrayList<AppApiContactGetListByPageItem.Bean> = data as? ArrayList<AppApiContactGetListByPageItem.Bean>
                ?: return
        if (null == data || dataList.isEmpty()) return
        // Each previous recipient is added to the map under its id and to the chooser view, so
        // they are preselected without being picked again.
        for (bean in dataList) {
            mReportApproverDTOListBeanList.put(bean.id.toString(), ReportApproverDTOListBean(bean.id, bean.userName, bean.avatar, initType.toString()))
            requireView().findViewById<CommonChoosePeopleView>(R.id.commonChoosePeopleView).upData(bean.id, bean.userName, bean.avatar)
        }

    }

    private fun submit() {
        // Checks run in order: a work type (daily only, and only when types were offered), then
        // the work text, then at least one recipient. The first failure shows a toast and stops
        // the send.
        if (isDailyWorkChoice && initType == 1) {
            if (mDailyWorkChoiceList.size <= 0) {
                ToastUtil.show(getString(R.string.crm_name_please_select_job_type))
                return
            }
        }
        if (TextUtils.isEmpty(mWork)) {
            ToastUtil.show(getString(R.string.crm_name_please_select_work_content))
            return
        }
        if (mReportApproverDTOListBeanList.size <= 0) {
            ToastUtil.show(getString(R.string.crm_name_please_select_the_reporter))
            return
        }
        // Image names come from the upload view's current items, so images removed in the view are
        // not sent.
        val commonUploadPictureManyViewList = requireView().findViewById<CommonUploadPictureManyView>(R.id.commonUploadPictureManyView).getCommonUploadPictureManyViewList()
        val fileNameList = ArrayList<String>()
        if (commonUploadPictureManyViewList.isNotEmpty()) {
            for (item in requireView().findViewById<CommonUploadPictureManyView>(R.id.commonUploadPictureManyView).getCommonUploadPictureManyViewList()) {
                fileNameList.add(item.getmImagePath())
            }
        }
        // Copies the map values, the summary and the chosen type names into fresh lists. The
        // request then holds a snapshot that later edits to the fragment's collections do not
        // alter.
        val mReportApproverDTOListBeans = ArrayList<ReportApproverDTOListBean>()
        for (bean in mReportApproverDTOListBeanList) {
            mReportApproverDTOListBeans.add(bean.value)
        }
        val mReportDailyWeeklyMonthlySummaryList = ArrayList<ReportAppReportReportReportWorkAutoBean>()
        for (bean in this.mReportDailyWeeklyMonthlySummaryList) {
            mReportDailyWeeklyMonthlySummaryList.add(bean)
        }
        val mDailyWorkChoiceList = ArrayList<String>()
        for (bean in this.mDailyWorkChoiceList) {
            mDailyWorkChoiceList.add(bean)
        }
        mReportPresenter.getReportAppReportAddReport(mSendTag, initType, fileNameList, mNextJob, mProblemFeedback, mReportApproverDTOListBeans, mReportDailyWeeklyMonthlySummaryList, mUrgencyLevel, mWork, mDailyWorkChoiceList)
    }

    private fun initReportingDate() {
        // Sets the default date for each kind: today for daily, the newest week for weekly, and
        // the current month for monthly.
        when (initType) {
            1 -> {
                mReportingDate = dateDailyFormat.format(CRMTimeUtils.getTodayTimeCalendar().time)
            }
            2 -> {
                mReportingDate = mWeeklyStringList[mWeeklyStringList.size - 1]
            }
            3 -> {
                mReportingDate = dateWeeklyFormat.format(CRMTimeUtils.getTodayTimeCalendar().time)
            }
        }
        requireView().findViewById<TextView>(R.id.tv_reporting_date).text = mReportingDate
    }

    private fun showReportingDateDialog() {
        // Each picker is created on first use and reused afterwards, so its range and listener are
        // fixed when it is built.
        when (initType) {
            1 -> {
                if (null == mDailyTimePickerView) {
                    // Daily dates can be picked from two months ago up to today and are formatted
                    // yyyy-MM-dd.
                    val startDate = CRMTimeUtils.getTwoMonthsAgoTimeCalendar()
                    val endDate = CRMTimeUtils.getTodayTimeCalendar()
                    mDailyTimePickerView = EasyTimePickerView.newInstance(activity, endDate, startDate, endDate)
                            .setRangDate(startDate, endDate)
                            .setOptionsSelectListener(object : OnTimeSelectListener {
                                override fun onTimeSelect(date: Date?, v: View?) {
                                    mReportingDate = dateDailyFormat.format(date)
                                    requireView().findViewById<TextView>(R.id.tv_reporting_date).text = mReportingDate
                                }
                            })
                }
                mDailyTimePickerView?.showDialog()
            }
            2 -> {
                // Rebuilds the weekly lists only when they are empty. Otherwise setWeeklyList
                // would append a second copy of every week.
                if (mWeeklyList.size <= 0) {
                    setWeeklyList()
                }
                if (null == mOptionsTypePickerView) {
                    mOptionsTypePickerView = EasyOptionsPickerDialog.newInstance(context) as? EasyOptionsPickerDialog<String>
                    // The picker shows the label at options1, while the stored date takes the
                    // parallel value at the same index. Keeping the two lists aligned keeps that
                    // index valid.
                    mOptionsTypePickerView!!.setOptionsSelectListener { options1, options2, options3, v ->
                        mReportingDate = mWeeklyStringList[options1]
                        requireView().findViewById<TextView>(R.id.tv_reporting_date).text = mReportingDate
                        mTypeListPosition = options1
                    }
                    mOptionsTypePickerView!!.setPicker(mWeeklyList, null, null)
                }
                // Reopens the picker on the last chosen week, or on the newest week the first
                // time.
                mOptionsTypePickerView!!.setCurrentItems(mTypeListPosition, 0, 0)
                mOptionsTypePickerView?.showDialog()
            }
            3 -> {
                if (null == mWeeklyTimePickerView) {
                    // Monthly dates can be picked from one month ago up to today, and only the
                    // month is kept (yyyy-MM).
                    val startDate = CRMTimeUtils.getOneMonthsAgoTimeCalendar()
                    val endDate = CRMTimeUtils.getTodayTimeCalendar()
                    mWeeklyTimePickerView = EasyTimePickerView.newDateTimeInstance(activity, endDate, startDate, endDate)
                            .setRangDate(startDate, endDate)
                            .setOptionsSelectListener(object : OnTimeSelectListener {
                                override fun onTimeSelect(date: Date?, v: View?) {
                                    mReportingDate = dateWeeklyFormat.format(date)
                                    requireView().findViewById<TextView>(R.id.tv_reporting_date).text = mReportingDate
                                }
                            })
                }
                mWeeklyTimePickerView?.showDialog()
            }
        }
    }

    private fun setWeeklyList() {
        // Moves the start to the Monday of the week two months back. endDate gets DAY_OF_WEEK set
        // to Calendar.MONDAY (2) plus 6, that is 8, under a Monday-first week.
        val startCalendar = CRMTimeUtils.getTwoMonthsAgoTimeCalendar()
        startCalendar.firstDayOfWeek = Calendar.MONDAY
        startCalendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY) //starCalendar第一天
        val endDate = CRMTimeUtils.getTodayTimeCalendar()
        endDate.firstDayOfWeek = Calendar.MONDAY
        endDate.set(Calendar.DAY_OF_WEEK, endDate.firstDayOfWeek + 6);//endCalendar最后一天

        CRMTimeUtils.getType(startCalendar.time, endDate.time)?.let {
            for (day in it) {
                var value = ""
                var item = ""
                // Only two-element entries produce text: value becomes "start至end" and item
                // becomes the two dates joined by " - ". Any other entry still adds an empty
                // string to both lists, which keeps their indices aligned.
                if (day.size == 2) {
                    value = "${day[0]}至${day[1]}"
                    item = "${CRMTimeUtils.strCurrentToDateTwo(day[0])} - ${CRMTimeUtils.strCurrentToDateTwo(day[1])}"
                }
                mWeeklyStringList.add(value)
                mWeeklyList.add(item)
            }
        }
        // Selects the newest week by default. For example, 9 weeks give position 8, and an empty
        // list gives -1.
        mTypeListPosition = mWeeklyList.size - 1
    }


    override fun onClick(v: View, id: Int) {
        when (id) {
            R.id.tv_submit -> {
                submit()
            }
            R.id.cb_including_subordinates -> {
                // Reads the checkbox state and redraws the current tab so the summary follows the
                // new subordinates flag.
                isIncludingSubordinates = (v as? CheckBox)?.isChecked ?: false
                addSummaryView(lastTabNum)

            }
            R.id.ll_reporting_date -> {
                showReportingDateDialog()
            }

        }
    }

    override fun onDataSuccessed(tag: String?, data: Any?) {
        // Routes each reply by the tag its request was sent with. A tag that matches none of these
        // is ignored.
        when (tag) {
            mWorkTypeGetTag -> {
                setWorkTypeGet(data)
            }
            mReportWorkAutoTag -> {
                setReportWorkAuto(data)
            }
            mReportGetUsersTag -> {
                setReportGetUsers(data)
            }
            mSendTag -> {
                // A successful send clears the in-memory draft and its cache before closing.
                // Otherwise the next open would restore the old draft, and onPause would report a
                // saved draft.
                mRelatedImageString = ""
                mWork = ""
                mProblemFeedback = ""
                mNextJob = ""
                ToastUtil.show(getString(R.string.crm_name_the_operation_was_successful))
                CRMDataUtils.cleanRelatedContent(initType)
                pop()
            }
            mJurisdictionType -> {
                onSuccessedJurisdiction(data)
            }

        }
    }

    private fun onSuccessedJurisdiction(data: Any? = null) {
        // An empty or missing reply, or a reply without write permission, replaces this screen
        // with the no-permission screen. The form is never shown in that case.
        val dataList = data as? ArrayList<*>
        if (null == dataList || dataList.isEmpty()) {
            startWithPop(NullJurisdictionFragment.newInstance())
            return
        }
        val currentJurisdictionData: ReportJurisdictionData = ModularJurisdictionUtils.getReportJurisdictionData(dataList)
        if (!currentJurisdictionData.isWriteReportJurisdiction) {
            startWithPop(NullJurisdictionFragment.newInstance())
            return
        }
        //显示View
        requireView().findViewById<NestedScrollView>(R.id.nsv_view).visibility = View.VISIBLE
        requireView().findViewById<EasyToolBar>(R.id.crm_toolbar).rightTextView.visibility = View.VISIBLE
        // 根据类型请求数据
        if (initType == 1) {
            mReportPresenter.getReportAppReportReportWorkTypeGet(mWorkTypeGetTag)
        }
        mReportPresenter.getReportAppReportReportReportWorkAuto(mReportWorkAutoTag, initType)
        mReportPresenter.getReportAppReportGetUsersLast(mReportGetUsersTag)
        requireView().findViewById<NestedScrollView>(R.id.nsv_view).smoothScrollTo(0, 0)

    }

    override fun onImageViewClick(commonUploadPictureManyViewList: MutableList<CommonUploadPictureManyViewItem>?, position: Int) {
        if (null == commonUploadPictureManyViewList || commonUploadPictureManyViewList.isEmpty()) return
        val list = arrayListOf<String>()
        for (bean in commonUploadPictureManyViewList) {
            // The view holds bare file names, so each one gets the upload server base URL before
            // it is previewed.
            list.add(UploadService.stsServerBaseUrl + bean.getmImagePath())
        }
        PictureSelectorUtils.openExternalUrlPreview(this, position, list)
    }

    override fun onListenerNumber(commonUploadPictureManyViewList: List<CommonUploadPictureManyViewItem>?, number: Int) {
        // Any change in the number of images re-caches the name list, so removals are stored in
        // the draft too.
        cacheRelatedImage()
    }

    override fun onDefaultUploadClick(maxUpLoadNumber: Int) {
        // Blocks a new selection while an earlier batch is still uploading. The counter is shared,
        // so a second batch would upset the count.
        if (isAddPicture) {
            ToastUtil.show(getString(R.string.crm_name_uploading_please_wait))
            return
        }
        if (null == mUploadePhotoDialog) {
            mUploadePhotoDialog = UploadePhotoDialog.newInstance(context)
                    .onTakeClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // Request code 188 is the one onActivityResult checks, for both camera
                            // and gallery.
                            PictureSelectorUtils.openCamera(this@ReportDailyWeeklyMonthlyFragment, 188)
                        }
                    }).onAlbumClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // The gallery is limited to the count returned by
                            // getDefaultUploadNumber.
                            PictureSelectorUtils.openGallery(this@ReportDailyWeeklyMonthlyFragment, requireView().findViewById<CommonUploadPictureManyView>(R.id.commonUploadPictureManyView).getDefaultUploadNumber(), 1, 188)
                        }
                    })
        }
        mUploadePhotoDialog?.showDialog()
    }

    override fun onChoosePeopleDefaultUploadClick() {
        val selecteUIds = arrayListOf<String>()
        // Sends the ids of the current recipients plus the current user's id to the picker as the
        // already-selected list.
        for (item in mReportApproverDTOListBeanList) {
            selecteUIds.add(item.value.approverId.toString())
        }
        selecteUIds.add(APPHelp.getInstance()?.userData?.id.toString())
        val options = getString(R.string.crm_name_address_book)
        val fragment = BookPickFragment.newInstance(options, true, selecteUIds)
        fragment?.mOnBookPickConfirmClickListener = this
        start(fragment)
    }

    override fun onChoosePeopleDefaultDeleteClick(id: String) {
        mReportApproverDTOListBeanList.remove(id)
    }

    private fun onCbSelect(id: String, name: String, isSelect: Boolean) {
        if (isSelect) {
            mDailyWorkChoiceList.add(name)
        } else {
            mDailyWorkChoiceList.remove(name)
        }
    }

    /**
     * Adds each confirmed contact to the chooser view and to the recipient map. Keying by id keeps
     * a re-picked contact as one entry.
     */
    override fun onPickConfirmClick(bookSelectedMap: HashMap<String, BookCollectItem>) {

        for (mutableEntry in bookSelectedMap) {
            val value = mutableEntry.value
            requireView().findViewById<CommonChoosePeopleView>(R.id.commonChoosePeopleView).upData(value.id.toString(), value.userName.toString(), value.avatar.toString())
            mReportApproverDTOListBeanList.put(value.id.toString(), ReportApproverDTOListBean(value.id.toString(), value.userName.toString(), value.avatar.toString(), initType.toString()))
        }
    }


    override fun onStartUpload(uploadId: String?) {
        showLoadingDialog()
    }

    override fun onUploadSuccess(uploadId: String?, filePath: String?, imageUrl: String?) {
        // Upload callbacks that arrive after the fragment is gone return at once, before touching
        // views.
        if (mFragmentIsDestroy) return


        for (item in mUploadeLocalMedias) {
            // Matches the callback to the current batch by upload id. An empty image URL counts as
            // a failure, and only a real URL is added to the view and cached.
            if (item.upLoadeId == uploadId) {
                when (imageUrl.isNullOrEmpty()) {
                    true -> {
                        showToast(getString(R.string.crm_name_failed_to_upload_please_upload_again))
                    }
                    else -> {
                        requireView().findViewById<CommonUploadPictureManyView>(R.id.commonUploadPictureManyView).upData(item.localMedia, imageUrl
                        )
                        cacheRelatedImage()
                    }
                }

            }
        }
        dismissLoadingDialog()
        // Lowers the pending count whether or not a URL came back. For example, a batch of 3
        // leaves isAddPicture true after the first and second callbacks and false after the third.
        isAddPicture =  --upDataPictureNumber > 0
    }

    override fun onUploadError(uploadId: String?, e: CommonException?) {
        if (mFragmentIsDestroy) return
        showToast(getString(R.string.crm_name_failed_to_upload_please_upload_again))
        dismissLoadingDialog()
        isAddPicture =  --upDataPictureNumber > 0
    }

    private fun cacheRelatedImage() {
        val fileNameList = ArrayList<String>()
        val commonUploadPictureManyViewList = requireView().findViewById<CommonUploadPictureManyView>(R.id.commonUploadPictureManyView).getCommonUploadPictureManyViewList()
        if (commonUploadPictureManyViewList.isNotEmpty()) {
            for (item in requireView().findViewById<CommonUploadPictureManyView>(R.id.commonUploadPictureManyView).getCommonUploadPictureManyViewList()) {
                fileNameList.add(item.getmImagePath())
            }
        }
        // Keeps the merged string in memory for the draft checks and caches the name list for this
        // report kind.
        mRelatedImageString = CRMDataUtils.mergeFileName(fileNameList)
        CRMDataUtils.cacheRelatedImage(initType, fileNameList)
    }

    //从相册、相机回来、
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Starts a fresh batch. The previous batch's items are cleared so upload ids are matched
        // only against the new selection.
        if (requestCode == 188 && resultCode == Activity.RESULT_OK) {
            mUploadeLocalMedias.clear()
            val selectList = PictureSelector.obtainMultipleResult(data) as? ArrayList<LocalMedia>
            if (null == selectList || selectList.isEmpty()) return
            // The pending count equals the number of selected files, and one upload starts per
            // file, each under its own upload id.
            upDataPictureNumber = selectList.size
            isAddPicture = upDataPictureNumber > 0
            for (localMedia in selectList) {
                val bean = ScheduleUploadImageItem(localMedia)
                UploadService.instance.uploadFile(bean.upLoadeId, localMedia, this)
                mUploadeLocalMedias.add(bean)
            }
        }

    }

    override fun onPause() {
        // Only shows a notice. The draft itself is already cached by the text, image and upload
        // handlers, and the notice appears only when something is non-blank.
        if (mRelatedImageString.isNotBlank() || mWork.isNotBlank() || mProblemFeedback.isNotBlank() || mNextJob.isNotBlank()) {
            ToastUtil.show(UIUtils.getString(R.string.crm_name_draft_saved_automatically))
        }
        super.onPause()
    }

}
