/*
 * This fragment shows outing subsidies: the current month's quota summary, up to two actionable
 * outing messages for the current month, and a paged list of trip records for a chosen month.
 * `init` sets `startTime`/`endTime` to the current month and fires a one-year trip query.
 * `onResume`, pull-to-refresh, load-more and month changes go through `request()`, which calls the
 * presenters for quota, company config, current-month messages and one page of trips. Every result
 * returns through `onResponse`, which dispatches on the request class and on the `carry` value.
 * The record list is filled only after both the one-year query and the current page query have
 * returned. The record list and the apply entry read shared fields (`currentPage`,
 * `chooseYear`/`chooseMonth`, `travelRegister`, `quotaListBean`) and the `RunMemoryCache` freeze
 * flag.
 */
package com.telneria.model.home.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.lib.common.module_base.annotation.CreatePresenter
import com.telneria.lib.common.module_base.annotation.PresenterVariable
import com.telneria.lib.common.module_base.bean.request.XszGoOutApplyRequestBean
import com.telneria.lib.common.module_base.bean.request.XszQueryAllowanceCompanyConfigRequestBean
import com.telneria.lib.common.module_base.bean.request.XszRequestQueryQuotaTypeBean
import com.telneria.lib.common.module_base.bean.response.XszDataMonthQuotaListBean
import com.telneria.lib.common.module_base.bean.response.XszQueryAllowanceCompanyConfigBean
import com.telneria.lib.common.module_base.mvp.presenter.CommonPresenter
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlTabFragment
import com.telneria.lib.common.module_base.utils.CommonUtils
import com.telneria.lib.common.module_base.utils.FormatUtil
import com.telneria.lib.common.module_base.utils.JsonUitls
import com.telneria.lib.common.module_base.utils.StringUtils
import com.telneria.lib.common.module_base.utils.TimeFormatUtil
import com.telneria.lib.common.module_base.utils.ToastUtils
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache
import com.telneria.lib.common.module_base.utils.cache.UserSPCacheHelper
import com.telneria.lib.common.module_base.utils.fastclick.FastClick
import com.telneria.lib.common.module_base.widget.dialog.XszCommonHintDialog
import com.telneria.lib.common.module_base.widget.dialog.XszCommonTimeDialog
import com.telneria.lib.common.module_base.widget.dialog.XszSubsidiesDialog
import com.telneria.lib.network.xxp.network.ResponseBean
import com.telneria.model.home.R
import com.telneria.model.home.XszHomeConst
import com.telneria.model.home.adapter.XszGoOutSubsidiesGoOutAdapter
import com.telneria.model.home.adapter.XszHomeGoOutSubsidiesRecordAdapter
import com.telneria.model.home.adapter.XszSelectTimeAdapter
import com.telneria.model.home.databinding.XszMainFragmentGoOutBinding
import com.telneria.model.home.presenter.XszHomePresenter
import com.telneria.model.home.request.XszLoadCopyUsersRequestBean
import com.telneria.model.home.request.XszQueryMessagePageRequestBean
import com.telneria.model.home.request.XszQueryTravelSubsAllRequestBean
import com.telneria.model.home.response.XszDataQueryMessageListBean
import com.telneria.model.home.response.XszQueryTravelSubsAllBean
import com.telneria.model.home.response.XszQueryTravelSubsAllResponseBean
import com.telneria.model.home.utils.XszSubmitTripRegisterUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.util.ArrayList
import java.util.Calendar

/**
 * 外出补贴页面
 **/
@CreatePresenter(presenter = [XszHomePresenter::class, CommonPresenter::class])
class XszHomeGoOutSubsidiesFragment : XszBaseMvpUrlTabFragment(), View.OnClickListener {

    /**
     * Assigned in `init`; `getScrollView` checks `isInitialized` because it can be called before
     * that.
     */
    private lateinit var dataBinding: XszMainFragmentGoOutBinding

    @PresenterVariable
    private var homePresenter: XszHomePresenter? = null

    /**
     * Issues the quota-type and company-config requests; uses `!!` like `homePresenter`.
     */
    @PresenterVariable
    private var commonPresenter: CommonPresenter? = null

    //外出补贴当前月份的未申请记录和已通过的审批中记录
    private var goOutSubsidiesGoOutAdapter: XszGoOutSubsidiesGoOutAdapter? = null

    //查询历史外出补贴
    private var goOutSubsidiesRecordAdapter: XszHomeGoOutSubsidiesRecordAdapter? = null

    /**
     * Inflated once at the end of `initView`; added to or removed from the record adapter as a
     * footer, depending on the company config and the freeze flag.
     */
    private var footView: View? = null

    /**
     * One-based page of the month trip query. `request` resets it to 1 on refresh and raises it on
     * load-more. `onResponse` lowers it again when a paged (non-"ALL") trip query fails.
     */
    private var currentPage = 1

    /**
     * Horizontal month strip; its last item is treated as the current month (see
     * `scrollToPosition` and `selectPosition` with `itemCount - 1`).
     */
    private val selectTimeAdapter = XszSelectTimeAdapter()

    /**
     * `Calendar.MONTH` is zero-based, so 1 is added; these two fields feed the quota request and
     * decide whether the chosen month is the current month.
     */
    private var chooseYear = Calendar.getInstance().get(Calendar.YEAR)
    private var chooseMonth = Calendar.getInstance().get(Calendar.MONTH) + 1

    /**
     * Bounds in yyyy-MM-dd form written by `buildRequestStartAndEndTime` and sent with every paged
     * trip query.
     */
    private var startTime: String = ""
    private var endTime: String = ""
    /**
     * Latest quota response; `showCurrentSubsidiesUI` does nothing while it is null.
     */
    private var quotaListBean: XszDataMonthQuotaListBean? = null

    /**
     * Built lazily on the first tap and reused afterwards, so its initial year and month are the
     * ones captured at that moment.
     */
    private var commonTimeDialog: XszCommonTimeDialog? = null

    /**
     * Result of the one-year "ALL" query; `setTravelSubsAllData` only checks whether it is empty.
     */
    private var mTravelSubsAllDataBeanOneYear: MutableList<XszQueryTravelSubsAllBean>? = null

    /**
     * Page result for the chosen month; cleared before each page request so `setTravelSubsAllData`
     * cannot apply an old page.
     */
    private var mCurrentTravelSubsAllDataBean: XszQueryTravelSubsAllResponseBean? = null

    // 为 0 时显示外出申请入口
    private var travelRegister = 1

    // 一年内行程与当前查询结果是否已返回
    private var mTravelSubsAllDataBeanOneYearSuccess: Boolean = false
    /**
     * Set false per page request and true on page success, but `setTravelSubsAllData` gates on
     * `mCurrentTravelSubsAllDataBean` being non-null instead.
     */
    private var mmCurrentTravelSubsAllDataBeanSuccess: Boolean = false

    /**
     * Status filters passed to `queryMessagePage`; the response carries the filter back, and
     * `dealCurrentMonthGooutState` handles only the one whose `carry` equals `ALL`. `Pending`
     * selects codes 0 and 3.
     */
    val ALL = ""
    val Pending = "0,3"

    override fun getLayoutId(): Int {
        return R.layout.xsz_main_fragment_go_out
    }

    /**
     * Does not call `request()`; the page, quota and config queries start in `onResume`.
     */
    override fun init() {
        dataBinding = getDataBinding() as XszMainFragmentGoOutBinding
        initView()

        // Sets the date range to the current month before the first paged query.
        val year = Calendar.getInstance().get(Calendar.YEAR)
        val month = Calendar.getInstance().get(Calendar.MONTH) + 1
        buildRequestStartAndEndTime(year.toString(), month.toString())
        requestQueryTravelSubsAll()
    }

    /**
     * In `None` or `Refreshing` state, resets to page 1 and also reloads the messages, quota and
     * config. In `Loading` state, only moves to the next page. For example, a second load-more
     * after a refresh asks for page 3. In every state, one trip page is then requested for
     * `startTime`..`endTime`.
     */
    private fun request() {
        when (dataBinding.smartRefreshLayoutGoout.state) {
            RefreshState.None,
            RefreshState.Refreshing -> {
                currentPage = 1
                //查询当前月份外出补贴数据
                requestCurrentMonthGooutSubsidies()
                commonPresenter!!.requestQueryQuotaType(chooseYear.toString(), chooseMonth, 2)
                commonPresenter!!.queryAllowanceCompanyConfig()
            }
            RefreshState.Loading -> {
                currentPage++
            }
            else -> {}
        }

        // Cleared before the query so the record list waits for this page's response.
        mmCurrentTravelSubsAllDataBeanSuccess = false
        mCurrentTravelSubsAllDataBean = null
        //获取所有的行程
        homePresenter!!.queryTravelSubsAll(currentPage, startTime, endTime, null)
    }

    /**
     * Queries page 1 of trips from one year ago up to today, with carry "ALL" so `onResponse` can
     * tell this response apart from the paged one. Its previous result is cleared first, so the
     * record list waits for the new one.
     */
    private fun requestQueryTravelSubsAll() {
        mTravelSubsAllDataBeanOneYear = null
        mTravelSubsAllDataBeanOneYearSuccess = false
        val currentLastYear = FormatUtil.getCurrentLastYearForPattern(-1, "yyyy-MM-dd")
        val currentTimeForPattern = FormatUtil.getCurrentTimeForPattern("yyyy-MM-dd")
        //查询所有数据
        homePresenter!!.queryTravelSubsAll(1, currentLastYear, currentTimeForPattern, "ALL")
    }

    //查询当前月份外出补贴数据(外出补贴当前月份的未申请记录和已通过的审批中记录)
    // (0-未申请 1-审批中  2-已申请 3-已驳回  4-已撤销)
    private fun requestCurrentMonthGooutSubsidies() {

        //直接取当前月份

        val year = Calendar.getInstance().get(Calendar.YEAR)
        // Always uses today's month rather than `chooseYear`/`chooseMonth`, so this section does
        // not follow the month strip.
        val month = Calendar.getInstance().get(Calendar.MONTH) + 1
        // Zero-pads the month: month 3 gives "<year>-03", month 11 gives "<year>-11".
        val yearMonth = if (month < 10) {
            "$year-0$month"
        } else {
            "$year-$month"
        }
        // Two message queries that differ in the numeric argument and in the status filter;
        // `dealCurrentMonthGooutState` acts only on the `ALL` response.
        homePresenter!!.queryMessagePage(2, yearMonth, Pending)
        //查询当前月份(0-未申请 1-审批中  2-已申请 3-已驳回  4-已撤销)
        homePresenter!!.queryMessagePage(500, yearMonth, ALL)
    }

    /**
     * Wires all click targets, builds the three lists and the refresh listener, and inflates the
     * footer. It must run before any response arrives, because the handlers use these adapters
     * with `!!`.
     */
    private fun initView() {
        dataBinding.goOutCurrentMonthSubsidies.tvSubsidiesDetail.setOnClickListener(this)
        dataBinding.goOutCurrentMonthSubsidies.tvSubsidiesMoneyHint.setOnClickListener(this)
        dataBinding.tvGoOutMore.setOnClickListener(this)
        // Restores the saved amount-visibility state into both toggles, so the eye icon and the
        // hint agree.
        dataBinding.goOutCurrentMonthSubsidies.ivEys.isSelected =
                UserSPCacheHelper.getInstance().goOutMonthMoneyEyeState
        dataBinding.goOutCurrentMonthSubsidies.tvSubsidiesMoneyHint.isSelected =
                UserSPCacheHelper.getInstance().goOutMonthMoneyEyeState
        dataBinding.ivGoOutSelectTime.setOnClickListener(this)
        dataBinding.tvGoOutCustomTime.setOnClickListener(this)
        dataBinding.tvApplyText.setOnClickListener(this)
        dataBinding.ivCalendar.setOnClickListener(this)
        dataBinding.tvApply.setOnClickListener(this)

        dataBinding.goOutCurrentMonthSubsidies.ivEys.setOnClickListener(this)
        dataBinding.tvNoGoOutMore?.setOnClickListener(this)
        // The cast assumes the default item animator, which is a `SimpleItemAnimator`; turning off
        // change animations stops rows from cross-fading on `notifyItemChanged` and
        // `notifyDataSetChanged`.
        dataBinding.recyclerViewCurrentGoOut.layoutManager = LinearLayoutManager(ctx)
        goOutSubsidiesGoOutAdapter = XszGoOutSubsidiesGoOutAdapter()
        dataBinding.recyclerViewCurrentGoOut.adapter = goOutSubsidiesGoOutAdapter
        (dataBinding.recyclerViewCurrentGoOut.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                false

        // For status 0 or 3, opens the apply screen prefilled from the message; for status 1 or 4,
        // opens the detail screen by `thirdCode`. In both cases a freeze flag of 1 shows a hint
        // dialog and nothing opens.
        goOutSubsidiesGoOutAdapter?.setOnItemClickCallBack { clickType, bean, position ->

            if (clickType == R.id.tv_apply) {

                //(0-未申请 1-审批中  2-已申请 3-已驳回  4-已撤销)
                if ((bean.isUsed == 0) || (bean.isUsed == 3)) {

                    // The freeze flag comes from the quota response (`status`), so before that
                    // response arrives this check sees whatever value the cache already holds.
                    if (RunMemoryCache.getInstance().isfreezeGoout == 1) {
                        XszCommonHintDialog.Builder(mct).setTvTitle("温馨提示")
                                .setTvContent("当前额度已冻结，暂不支持外出申请!\n如有疑问，请联系公司财务人员")
                                .singleClick().setSureDismiss().build().show()
                        return@setOnItemClickCallBack
                    }

                    // The request bean carries the message identity (source, code, time) so the
                    // apply screen can link back to this message.
                    val requestBean = XszGoOutApplyRequestBean()

                    val messageTravelInfo = bean.messageTravelInfo
                    requestBean.businessSource = bean.sourceType
                    requestBean.messageCode = bean.messageCode
                    requestBean.messageTime = bean.messageTime
                    requestBean.messageTravelInfo = bean.messageTravelInfo

                    // When the message has no travel info, only the message fields are sent and
                    // the route and time fields stay unset.
                    if (messageTravelInfo != null) {

                        requestBean.departureCity = messageTravelInfo.departureCity

                        requestBean.destinationCity = messageTravelInfo.destinationCity

                        requestBean.departureCityCode = messageTravelInfo.departureCityCode

                        requestBean.destinationCityCode = messageTravelInfo.destinationCityCode

                        requestBean.plannedTravelStartTime = messageTravelInfo.beginDate

                        requestBean.plannedTravelEndTime = messageTravelInfo.endDate

                        requestBean.plannedTravelTime = messageTravelInfo.travelDays

                        // The initial business range is seeded with the same begin and end dates
                        // as the planned trip.
                        requestBean.initBusinessBeginTime = messageTravelInfo.beginDate
                        requestBean.initBusinessEndTime = messageTravelInfo.endDate
                        requestBean.startTime = messageTravelInfo.startTime
                        requestBean.endTime = messageTravelInfo.endTime
                        requestBean.allowanceType = messageTravelInfo.allowanceType
                    }

                    val extendInfo = bean.extendInfo
                    // Both `approveId` and `referenceId` are set to the same
                    // `reference.referenceId`.
                    if (extendInfo != null && extendInfo.reference != null) {
                        requestBean.approveId = extendInfo.reference.referenceId

                        requestBean.referenceId = extendInfo.reference.referenceId
                    }
                    val bundle = Bundle()
                    // The apply screen is opened through the ARouter path with the bean under this
                    // key; the re-apply path in the record list uses the same key.
                    bundle.putSerializable("DATA_GOOUT_APPLY_JUME_BEAN", requestBean)
                    ARouter.getInstance().build("/goout/XszGooutApplyActivity").with(bundle).navigation()
                }
                //（0-未申请 1-审批中  2-已申请 3-已驳回  4-已撤销）
                if (bean.isUsed == 1 || bean.isUsed == 4) {
                    if (RunMemoryCache.getInstance().isfreezeGoout == 1) {
                        XszCommonHintDialog.Builder(mct).setTvTitle("温馨提示")
                                .setTvContent("当前额度已冻结，暂不支持外出申请!\n如有疑问，请联系公司财务人员")
                                .singleClick().setSureDismiss().build().show()
                        return@setOnItemClickCallBack
                    }
                    val bundle = Bundle()
                    //外出详情
                    bundle.putSerializable("KEY_TRIPCODE", bean.thirdCode)
                    ARouter.getInstance().build("/goout/XszGooutDetailActivity").with(bundle)
                        .navigation()
                }

            }
        }

        // The horizontal strip is scrolled to its last (current-month) item on creation.
        dataBinding.recyclerViewGoOutDate.layoutManager =
                LinearLayoutManager(ctx, RecyclerView.HORIZONTAL, false)
        dataBinding.recyclerViewGoOutDate.adapter = selectTimeAdapter
        dataBinding.recyclerViewGoOutDate.scrollToPosition(selectTimeAdapter.itemCount - 1)
        (dataBinding.recyclerViewGoOutDate.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                false
        // Tapping a month changes the chosen month and reloads the quota and the trip page through
        // `changeMonthAndRequest`.
        selectTimeAdapter.setOnItemClickCallBack { clickType, bean, position ->
            if (clickType == R.id.ll_select_time) {
                val selectYear = bean.year
                val selectMonth = bean.month
                changeMonthAndRequest(selectYear, selectMonth, true)
            }
        }
        dataBinding.recyclerViewGoOut.layoutManager = LinearLayoutManager(ctx)
        goOutSubsidiesRecordAdapter = XszHomeGoOutSubsidiesRecordAdapter()
        dataBinding.recyclerViewGoOut.adapter = goOutSubsidiesRecordAdapter

        (dataBinding.recyclerViewGoOut.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                false

        // Shown whenever the adapter has no records, for example after a refresh returns an empty
        // page.
        goOutSubsidiesRecordAdapter!!.setEmptyView(R.layout.xsz_empty_view)

        // `tv_operate_other` offers recall for approve type 2 and re-apply for types 4, 5 and 7;
        // `tv_look_detail` opens the trip detail. Any other click type is ignored.
        goOutSubsidiesRecordAdapter!!.setOnItemClickCallBack { clickType, bean, position ->

            if (clickType == R.id.tv_operate_other) {
                //召回
                if (bean.trApproveType == 2) {
                    // `position` arrives as an array; element 0 is used as the adapter index,
                    // which travels through `loadCopyUsers` and returns as the response `carry`.
                    showReCallDialog(bean, position[0])
                }
                //拒绝,撤销,流程结束
                if (bean.trApproveType == 4 || bean.trApproveType == 5 || bean.trApproveType == 7) {
                    val requestBean = XszGoOutApplyRequestBean()
                    requestBean.businessSource = bean.trRegisterSource
                    requestBean.messageTime = bean.longTrCreateTime
                    requestBean.departureCity = bean.trDepartureCityNew
                    requestBean.destinationCity = bean.trDestinationCityNew

                    // City codes are looked up from the raw `trDepartureCity`/`trDestinationCity`,
                    // while the display names come from the `...New` fields.
                    val departure_pair =
                        XszSubmitTripRegisterUtils.getInstance().getCityCodeAndProvince(bean.trDepartureCity)
                    val destination_pair =
                        XszSubmitTripRegisterUtils.getInstance().getCityCodeAndProvince(bean.trDestinationCity)

                    requestBean.departureCityCode = departure_pair.id.toString()
                    requestBean.destinationCityCode = destination_pair.id.toString()

                    requestBean.plannedTravelStartTime = bean.trplannedTravelStartTime
                    requestBean.plannedTravelEndTime = bean.trplannedTravelEndTime
                    requestBean.initBusinessBeginTime = bean.trplannedTravelStartTime
                    requestBean.initBusinessEndTime = bean.trplannedTravelEndTime
                    // `toInt()` on these strings throws `NumberFormatException` if the record's
                    // text is not numeric.
                    requestBean.plannedTravelTime = bean.trPlannedTravelTime.toInt()
                    requestBean.tripCode = bean.trTripCode

                    requestBean.approveId = bean.trApproveId
                    requestBean.travelReason = bean.trTravelReason

                    requestBean.allowanceType = bean.taAllowanceType.toInt()
                    requestBean.startTime = bean.taStartTime
                    requestBean.endTime = bean.taEndTime
                    val bundle = Bundle()
                    bundle.putSerializable("DATA_GOOUT_APPLY_JUME_BEAN", requestBean)
                    ARouter.getInstance().build("/goout/XszGooutApplyActivity").with(bundle)
                        .navigation()
                }
            } else if (clickType == R.id.tv_look_detail) {
                // Ignores repeated taps so the detail screen is not opened twice.
                if (isFastClick) {
                    return@setOnItemClickCallBack
                }
                val bundle = Bundle()
                //外出详情
                bundle.putSerializable("KEY_TRIPCODE", bean.trTripCode)
                ARouter.getInstance().build("/goout/XszGooutDetailActivity").with(bundle).navigation()
            }
        }
        dataBinding.smartRefreshLayoutGoout.setOnRefreshLoadMoreListener(mRefreshLoadMoreListener)
        // While the list scrolls, the floating apply button is hidden and it reappears when the
        // list is idle. It stays hidden if the freeze flag is 1 or `travelRegister` is 1. Note
        // that the config handler shows it only for `travelRegister` 0, so for any other value
        // this listener can show it after a scroll.
        dataBinding.recyclerViewGoOut.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (RunMemoryCache.getInstance().isfreezeGoout == 1 || travelRegister == 1) {
                    dataBinding.rlApply.visibility = View.GONE
                } else {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        dataBinding.rlApply.visibility = View.VISIBLE
                    } else {
                        dataBinding.rlApply.visibility = View.GONE
                    }
                }

            }
        })

        // Inflated without a parent, so the footer's layout params are applied when the adapter
        // adds it.
        footView =
                layoutInflater.inflate(R.layout.xsz_main_item_goout_apply_foot_empty_view, null);

    }


    /**
     * Runs on every resume, so returning from the apply or detail screens reloads the page-1 data
     * while the refresh layout is idle.
     */
    override fun onResume() {
        super.onResume()
        request()
    }

    /**
     * Asks for confirmation, then shows the loading dialog and sends the recall; the success
     * branch in `onResponse` uses the passed position to update that row.
     */
    private fun showReCallDialog(item: XszQueryTravelSubsAllBean, position: Int) {

        XszCommonHintDialog.Builder(mct)
                .setTvContent("是否确认撤回？")
                .setCancelDismiss()
                .setSureListener(object : XszCommonHintDialog.OnItemClickListener {
                    override fun onItemClick(dialog: XszCommonHintDialog?) {
                        dialog?.dismiss()
                        showLoaddingDialog()
                        homePresenter!!.loadCopyUsers(item.trTripCode, item.trApproveId, position);
                    }
                }).build().show()


    }

    /**
     * Pads a one-digit month and takes the end day from `getDaysByYearMonth`. For example, month
     * "4" gives startTime "<year>-04-01" and endTime "<year>-04-<days>". Both inputs must be
     * numeric strings, or `toInt()` throws.
     */
    private fun buildRequestStartAndEndTime(year: String, month: String) {

        val days = TimeFormatUtil.getDaysByYearMonth(year.toInt(), month.toInt())
        var monthStr = month
        if (monthStr.length < 2) {
            monthStr = "0${monthStr}"
        }
        startTime = "$year-$monthStr-01"
        endTime = "$year-$monthStr-$days"
    }


    /**
     * Dispatches on view id; the navigation entries are guarded by `FastClick` for 2000 ms against
     * double taps.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_go_out_select_time -> showTimeFilterDialog()
            R.id.tv_subsidies_detail ->
                //外出补贴说明
                XszSubsidiesDialog(ctx).show()
            // Flips the saved visibility flag, mirrors it on both toggles and redraws the amounts.
            // The `iv_eys` branch does exactly the same.
            R.id.tv_subsidies_money_hint -> {
                //金额可见状态修改为SP中的值
                UserSPCacheHelper.getInstance().goOutMonthMoneyEyeState =
                        !UserSPCacheHelper.getInstance().goOutMonthMoneyEyeState
                val flag = UserSPCacheHelper.getInstance().goOutMonthMoneyEyeState
                //根据需要显示与隐藏的配置信息
                dataBinding.goOutCurrentMonthSubsidies.tvSubsidiesMoneyHint.isSelected = flag
                dataBinding.goOutCurrentMonthSubsidies.ivEys.isSelected = flag
                showCurrentSubsidiesUI(flag)
            }
            R.id.iv_eys -> {
                UserSPCacheHelper.getInstance().goOutMonthMoneyEyeState =
                        !UserSPCacheHelper.getInstance().goOutMonthMoneyEyeState
                val flag = UserSPCacheHelper.getInstance().goOutMonthMoneyEyeState
                //根据需要显示与隐藏的配置信息
                dataBinding.goOutCurrentMonthSubsidies.tvSubsidiesMoneyHint.isSelected = flag
                dataBinding.goOutCurrentMonthSubsidies.ivEys.isSelected = flag
                showCurrentSubsidiesUI(flag)
            }
            // Leaves custom-month mode: shows the strip again, selects its last item and reloads
            // the current month.
            R.id.tv_go_out_custom_time -> {
                dataBinding.tvGoOutCustomTime.visibility = View.GONE
                dataBinding.recyclerViewGoOutDate.visibility = View.VISIBLE
                selectTimeAdapter.selectPosition = selectTimeAdapter.itemCount - 1
                dataBinding.recyclerViewGoOutDate.scrollToPosition(selectTimeAdapter.itemCount - 1)
                val year = Calendar.getInstance().get(Calendar.YEAR)
                val month = Calendar.getInstance().get(Calendar.MONTH) + 1
                changeMonthAndRequest(year.toString(), month.toString(), false)
            }
            R.id.iv_calendar -> {

                // Returns early if the view was tapped within the last 2000 ms.
                if (FastClick.check(view, 2000)) {
                    return
                }

                ARouter.getInstance().build("/goout/XszGooutMainActivity").navigation()

            }
            R.id.tv_go_out_more -> {


                if (FastClick.check(view, 2000)) {
                    return
                }

                ARouter.getInstance().build("/goout/XszGooutRecordActivity").navigation()

            }
            R.id.tv_no_go_out_more -> {

                if (FastClick.check(view, 2000)) {
                    return
                }

                ARouter.getInstance().build("/goout/XszGooutRecordActivity").navigation()

            }

            R.id.tv_apply -> {


                if (FastClick.check(view, 2000)) {
                    return
                }

                ARouter.getInstance().build("/goout/XszGooutApplyActivity").navigation()

            }
        }
    }


    /**
     * Parses the year and month (non-numeric strings throw), stores them as the chosen month and
     * rebuilds the header and the query range. For the current month, the amount and the hint are
     * shown and the eye is hidden; for other months it is the reverse. The title becomes "本月补贴",
     * or for example "5月补贴" when month 5 is picked.
     */
    private fun changeMonthAndRequest(selectYear: String, selectMonth: String, show: Boolean) {

        chooseYear = selectYear.toInt()
        chooseMonth = selectMonth.toInt()
        val year = Calendar.getInstance().get(Calendar.YEAR)
        val month = Calendar.getInstance().get(Calendar.MONTH) + 1

        //按是否为当前月份切换外出补贴信息的显示
        if (year == (selectYear.toInt()) && month == (selectMonth.toInt())) {
            dataBinding.goOutCurrentMonthSubsidies.tvSubsidiesMoneyHint.visibility = View.VISIBLE
            dataBinding.goOutCurrentMonthSubsidies.tvSubsidiesMoney.visibility = View.VISIBLE
            dataBinding.goOutCurrentMonthSubsidies.ivEys.visibility = View.GONE
        } else {
            dataBinding.goOutCurrentMonthSubsidies.tvSubsidiesMoneyHint.visibility = View.INVISIBLE
            dataBinding.goOutCurrentMonthSubsidies.tvSubsidiesMoney.visibility = View.GONE
            dataBinding.goOutCurrentMonthSubsidies.ivEys.visibility = View.VISIBLE
        }
        val monthStr =
                if (year == (selectYear.toInt()) && month == (selectMonth.toInt())) {
                    "本月补贴"
                } else {
                    "$selectMonth" + "月补贴"
                }
        dataBinding.goOutCurrentMonthSubsidies.tvMonthSubsidies.text = monthStr
        //构建查询条件
        buildRequestStartAndEndTime(selectYear, selectMonth)
        request()
    }

    /**
     * Opens a year-month picker. On selection, it shows the loading dialog, replaces the strip
     * with a "自定义：" label for the chosen month, and reloads through `changeMonthAndRequest`.
     */
    private fun showTimeFilterDialog() {
        if (commonTimeDialog == null) {
            val year = Calendar.getInstance().get(Calendar.YEAR)
            val month = Calendar.getInstance().get(Calendar.MONTH) + 1

            commonTimeDialog = XszCommonTimeDialog.Builder(mct).onlyYearMonth()
                    .setCurrentYear(year)
                    .setCurrentMonth(month)
                    .setCancelDismiss()
                    .setSelectListener(object :
                            XszCommonTimeDialog.OnItemSelectListener {
                        override fun onItemClick(dialog: XszCommonTimeDialog) {
                            dialog.dismiss()
                            showLoaddingDialog()
                            val str = dialog.yearValue + "年" + dialog.monthValue + "月"

                            dataBinding.tvGoOutCustomTime.text = StringBuilder("自定义：").append(str)
                            dataBinding.tvGoOutCustomTime.visibility = View.VISIBLE
                            dataBinding.recyclerViewGoOutDate.visibility = View.GONE
                            changeMonthAndRequest(
                                    dialog.yearValue,
                                    dialog.monthValue,
                                    true
                            )
                        }
                    }).build()
        }
        commonTimeDialog!!.show()
    }

    /**
     * Every response, whatever its class or result, first closes the loading dialog and ends any
     * refresh or load-more. Success responses are then routed by request class.
     */
    override fun onResponse(
        success: Boolean,
        requestCls: Class<*>?,
        responseBean: ResponseBean<*>?
    ) {
        super.onResponse(success, requestCls, responseBean)
        dismissLoadingDialog()
        dataBinding.smartRefreshLayoutGoout.finishRefresh()
        dataBinding.smartRefreshLayoutGoout.finishLoadMore()
        // Lowers the page counter after a failed load-more, so the next pull retries the same
        // page; for example, a failed page 3 leaves `currentPage` at 2. The one-year query ("ALL")
        // is excluded because it never changes the page.
        if (!success && requestCls == XszQueryTravelSubsAllRequestBean::class.java
            && "ALL" != responseBean?.carry && currentPage > 1) {
            currentPage--
        }
        if (success) {
            // Stores the quota, publishes its freeze status and allocation flag to
            // `RunMemoryCache`, redraws the amounts, and refreshes the current-month rows, which
            // may read those cached flags.
            if (requestCls == XszRequestQueryQuotaTypeBean::class.java) {
                quotaListBean = responseBean!!.data as XszDataMonthQuotaListBean
                RunMemoryCache.getInstance().isfreezeGoout = quotaListBean!!.status
                RunMemoryCache.getInstance().isAllocatedGoout = quotaListBean!!.isShowModel()
                showCurrentSubsidiesUI(UserSPCacheHelper.getInstance().goOutMonthMoneyEyeState)
                goOutSubsidiesGoOutAdapter?.notifyDataSetChanged()

            }
            if (requestCls == XszQueryMessagePageRequestBean::class.java) {
                //获取(外出补贴当前月份的未申请记录和已通过的审批中记录)

                dealCurrentMonthGooutState(responseBean)
            }
            // The data is converted to a string and parsed again into
            // `XszQueryTravelSubsAllResponseBean`.
            if (requestCls == XszQueryTravelSubsAllRequestBean::class.java) {
                val data = responseBean!!.data

                val data2 = JsonUitls.toModel(
                    data.toString(),
                    XszQueryTravelSubsAllResponseBean::class.java
                )
                // The one-year result only decides whether the record list is empty; the page
                // result supplies the rows.
                if ("ALL" == responseBean.carry) {
                    mTravelSubsAllDataBeanOneYear = data2.records

                    mTravelSubsAllDataBeanOneYearSuccess = true
                    setTravelSubsAllData()
                } else {
                    // If the page number has reached the total page count, load-more is marked as
                    // exhausted; for example, with `pages` = 3 and `currentPage` = 3 there is no
                    // more data. `setNoMoreData` then applies the flag from the response, so the
                    // last call decides.
                    if (currentPage == 1) {
                        dataBinding.smartRefreshLayoutGoout?.finishRefresh() //传入false表示刷新失败
                    }
                    val pages = data2.pages
                    if (currentPage >= pages) {
                        dataBinding.smartRefreshLayoutGoout?.finishLoadMoreWithNoMoreData() //完成刷新并标记没有更多数据
                    } else {
                        dataBinding.smartRefreshLayoutGoout?.finishLoadMore(true) //传入false表示刷新失败
                    }
                    dataBinding.smartRefreshLayoutGoout.setNoMoreData(responseBean.hasNoMoreData())//按返回结果设置是否没有更多数据

                    mCurrentTravelSubsAllDataBean = data2
                    mmCurrentTravelSubsAllDataBeanSuccess = true
                    setTravelSubsAllData()
                }
            }

            // The recall carry is the row index sent from `showReCallDialog`; the row is marked as
            // approve type 5 on both status fields and redrawn in place, then the quota is
            // reloaded.
            if (requestCls == XszLoadCopyUsersRequestBean::class.java) {

                ToastUtils.showToast("撤回成功！")
                val carry = responseBean!!.carry.toString().toInt()
                var copyUsersResponse = goOutSubsidiesRecordAdapter!!.data[carry] as XszQueryTravelSubsAllBean

                copyUsersResponse.setTrApproveType("5")
                copyUsersResponse.setTaApproveType("5")
                goOutSubsidiesRecordAdapter!!.notifyItemChanged(carry)
                commonPresenter!!.requestQueryQuotaType(chooseYear.toString(), chooseMonth, 2)

            }
            // The apply button and the list footer are shown only when `travelRegister` is 0 and
            // the cached freeze flag is 0. The flag comes from the quota response, so whichever of
            // the two responses arrives first may see the previous value.
            if (requestCls == XszQueryAllowanceCompanyConfigRequestBean::class.java) {
                val data = responseBean!!.data

                val data2 =
                    JsonUitls.toModel(
                        data.toString(),
                        XszQueryAllowanceCompanyConfigBean::class.java
                    )

                travelRegister = data2.travelRegister

                if (travelRegister == 0 && RunMemoryCache.getInstance().isfreezeGoout == 0) {
                    dataBinding.rlApply.visibility = View.VISIBLE
                } else {
                    dataBinding.rlApply.visibility = View.GONE
                }
                if (travelRegister == 0 && RunMemoryCache.getInstance().isfreezeGoout == 0) {
                    // The `hasFooterLayout` checks keep the footer from being added twice or
                    // removed when it is absent.
                    if (!goOutSubsidiesRecordAdapter!!.hasFooterLayout()) {
                        goOutSubsidiesRecordAdapter!!.addFooterView(footView!!)
                    }

                } else {
                    if (goOutSubsidiesRecordAdapter!!.hasFooterLayout()) {
                        goOutSubsidiesRecordAdapter!!.removeFooterView(footView!!)
                    }
                }
            }
        }
    }

    //得到查询所有的行程，必须两次查询结果成功且不为null,才能设置数据
    private fun setTravelSubsAllData() {

        // The rows depend on the refresh state at the moment the page arrives: `RefreshFinish` or
        // `None` replaces the list, `LoadFinish` appends the page, and any other state drops the
        // page. If the one-year list is empty, the generated single record is shown instead,
        // whatever the page contained.
        if (!mTravelSubsAllDataBeanOneYearSuccess) {
            return
        }

        if (mCurrentTravelSubsAllDataBean == null) {
            return
        }

        if (CommonUtils.isListEmpty(mTravelSubsAllDataBeanOneYear)) {

            goOutSubsidiesRecordAdapter!!.setNewInstance(generateFalseData())
        } else {

            when (dataBinding.smartRefreshLayoutGoout.state) {
                RefreshState.RefreshFinish,
                RefreshState.None -> {
                    goOutSubsidiesRecordAdapter!!.setNewInstance(mCurrentTravelSubsAllDataBean!!.records)
                }
                RefreshState.LoadFinish -> {
                    goOutSubsidiesRecordAdapter!!.addData(mCurrentTravelSubsAllDataBean!!.records)
                }
                else -> {}
            }
        }
    }

    /**
     * Builds a one-element list with `isCustomFalseData` set and fixed route, reason, date and
     * amount fields. The approve types are set more than once, and the last values written are
     * "3".
     */
    private fun generateFalseData(): MutableList<XszQueryTravelSubsAllBean> {
        val listData: MutableList<XszQueryTravelSubsAllBean> = ArrayList(1)


        val data: XszQueryTravelSubsAllBean = XszQueryTravelSubsAllBean()
        data.isCustomFalseData = true
        data.taAllowanceType = "2"
        data.trDepartureCityNew = "北京市"
        data.trDestinationCityNew = "深圳市"
        data.trTravelReason = "商务洽谈"
        data.goOutDate = "08-24至08-25/共5天"
        data.setTaApproveType("2")
        data.taCreateTime = "2019-10-24 15:11"
        data.setTrApproveType("3")
        data.setTaApproveType("3")
        data.taTravelAllowance = 200.00
        data.trplannedTravelStartTime = "2021-08-24"
        data.trplannedTravelEndTime = "2021-08-25"
        data.trPlannedTravelTime = "1"

        listData.add(data)
        return listData
    }

    /**
     * For the current month, each quota shows `availableQuota` as "剩余额度"; for other months it
     * shows total − available − frozen as "已生成". For example, 500 − 200 − 50 = 250. With the eye
     * off, `closeStr` replaces every amount.
     */
    private fun showCurrentSubsidiesUI(isEye: Boolean) {
        if (quotaListBean == null) return
        val year = Calendar.getInstance().get(Calendar.YEAR)
        val month = Calendar.getInstance().get(Calendar.MONTH) + 1
        val isCurrentMonth = year == chooseYear && month == chooseMonth

        var frozenQuota = 0.0

        val date = if (isCurrentMonth) "剩余额度" else "已生成"
        // When there are no quota entries, both rows show 0.00, and the frozen sum stays 0.
        if (CommonUtils.isListEmpty(quotaListBean!!.data)) {
            dataBinding.goOutCurrentMonthSubsidies.tvMealRemain.text =
                String.format(
                    "$date ¥%s", if (isEye) "0.00" else XszHomeConst.closeStr
                )
            dataBinding.goOutCurrentMonthSubsidies.tvMealCeil.text =
                String.format(
                    "总额度 ¥%s", if (isEye) "0.00" else XszHomeConst.closeStr
                )
            dataBinding.goOutCurrentMonthSubsidies.tvTravelRemain.text =
                String.format(
                    "$date ¥%s", if (isEye) "0.00" else XszHomeConst.closeStr
                )
            dataBinding.goOutCurrentMonthSubsidies.tvTravelCeil.text =
                String.format(
                    "总额度 ¥%s", if (isEye) "0.00" else XszHomeConst.closeStr
                )
        } else {
            for (quota in quotaListBean!!.data!!) {
                var availableQuota = 0.0

                availableQuota = if (isCurrentMonth) {
                    quota.availableQuota
                } else {
                    quota.totalQuota - quota.availableQuota - quota.frozenQuota
                }

                // Frozen amounts from all quota entries are summed, including entries whose type
                // matches neither row.
                frozenQuota += quota.frozenQuota

                // Only the entries whose `quotaType` equals one of the two ids update a row: the
                // first id fills the meal row, the second the travel row.
                if (TextUtils.equals("QTMab2b8e6309da4fcd95df957872f54285", quota.quotaType)) {
                    dataBinding.goOutCurrentMonthSubsidies.tvMealRemain.text =
                            String.format(
                                    "$date ¥%s",
                                    if (isEye) StringUtils.formatDecimal(availableQuota) else XszHomeConst.closeStr
                            )
                    dataBinding.goOutCurrentMonthSubsidies.tvMealCeil.text =
                            String.format(
                                    "总额度 ¥%s",
                                    if (isEye) StringUtils.formatDecimal(quota.totalQuota) else XszHomeConst.closeStr
                            )

                }
                if (TextUtils.equals("QTM504f1e680c7e4debb8544f5141022f97", quota.quotaType)) {
                    dataBinding.goOutCurrentMonthSubsidies.tvTravelRemain.text =
                            String.format(
                                    "$date ¥%s",
                                    if (isEye) StringUtils.formatDecimal(availableQuota) else XszHomeConst.closeStr
                            )
                    dataBinding.goOutCurrentMonthSubsidies.tvTravelCeil.text =
                            String.format(
                                    "总额度 ¥%s",
                                    if (isEye) StringUtils.formatDecimal(quota.totalQuota) else XszHomeConst.closeStr
                            )
                }
            }
        }
        // The headline amount is `totalUsed` minus all frozen quota; for example, totalUsed 300
        // with frozen 50 and 20 shows 230.
        val subTotalUsed = quotaListBean!!.totalUsed - frozenQuota

        // The `rlFree` view is visible only while the quota `status` is 1, the same value stored
        // as the freeze flag.
        dataBinding.goOutCurrentMonthSubsidies.rlFree.visibility =
                if (quotaListBean!!.status == 1) View.VISIBLE else View.GONE
        dataBinding.goOutCurrentMonthSubsidies.tvSubsidiesMoney.text =
                if (isEye) StringUtils.formatDecimal(subTotalUsed) else XszHomeConst.closeStr
    }


    /**
     * Returns null until `init` has assigned the binding.
     */
    override fun getScrollView(): View? {
        return if (!this::dataBinding.isInitialized) {
            null
        } else dataBinding.appbarLayoutGoout
    }

    /**
     * Reloads both the one-year range and the current page, so the record list is rebuilt once
     * both return.
     */
    override fun refreshData() {
        super.refreshData()
        requestQueryTravelSubsAll()
        request()
    }

    /**
     * Refresh restarts both queries; load-more only asks for the next page, so the one-year result
     * kept from the last refresh still gates the list.
     */
    private val mRefreshLoadMoreListener: OnRefreshLoadMoreListener =
        object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {

                requestQueryTravelSubsAll()
                request()

            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                request()
            }
        }


    /**
     * Acts only on the response whose carry equals `ALL`. By default it hides the empty panel and
     * shows the `tvNoGoOutMore` link. An empty list shows "本月暂无外出记录". If no message has status 0,
     * it shows "暂无待申请记录". Otherwise it shows the count of status-0 messages and the top two
     * messages.
     */
    private fun dealCurrentMonthGooutState(responseBean: ResponseBean<*>?) {
        val carry = responseBean!!.carry.toString()
        if (TextUtils.equals(ALL, carry)) {


            val queryMessageListBeans: MutableList<XszDataQueryMessageListBean> =
                (JsonUitls.toModels(
                    responseBean.records,
                    XszDataQueryMessageListBean::class.java
                ))

            dataBinding.rlNoApplyRecord?.visibility = View.GONE
            dataBinding.tvNoGoOutMore?.visibility = View.VISIBLE
            dataBinding.tvGoOutMore.visibility = View.GONE

            if (CommonUtils.isListEmpty(queryMessageListBeans)) {
                dataBinding.rlNoApplyRecord?.visibility = View.VISIBLE
                dataBinding.tvNoGooutTitle?.setText("本月暂无外出记录")
                dataBinding.tvNoGooutContent?.setText("若系统接收到您的外出记录，将为您推送")
                goOutSubsidiesGoOutAdapter!!.setNewInstance(ArrayList<XszDataQueryMessageListBean>())
            } else {
                // Counts only status 0; rejected messages (3) are moved to the front of the list
                // by `getLatestGoOutCurrentMonth` but are not counted here.
                var times = 0
                for (bean in queryMessageListBeans) {
                    //0-未申请
                    val isUsed = bean.isUsed == 0

                    if (isUsed) {
                        times += 1
                    }
                }
                if (times == 0) {
                    dataBinding.rlNoApplyRecord?.visibility = View.VISIBLE
                    dataBinding.tvNoGooutTitle?.setText("暂无待申请记录")
                    dataBinding.tvNoGooutContent?.setText("本月外出记录均已申请完成")
                    goOutSubsidiesGoOutAdapter!!.setNewInstance(ArrayList<XszDataQueryMessageListBean>())

                } else {
                    dataBinding.tvNoGoOutMore?.visibility = View.GONE
                    dataBinding.tvGoOutMore.visibility = View.VISIBLE
                    dataBinding.tvGoOutMore.setText("${times}条记录待处理")

                    val latestGoOutCurrentMonth = getLatestGoOutCurrentMonth(queryMessageListBeans)
                    goOutSubsidiesGoOutAdapter!!.setNewInstance(latestGoOutCurrentMonth)
                }
            }
        }
    }

    // 未申请和已驳回的记录排到最前，最多返回两条
    private fun getLatestGoOutCurrentMonth(queryMessageListBeans: MutableList<XszDataQueryMessageListBean>
    ): MutableList<XszDataQueryMessageListBean> {
        // Changes the passed list in place: messages with status 0 or 3 are removed and reinserted
        // at the front in their original order. The result is a `subList` view backed by that same
        // list. For example, statuses [1, 0, 3, 0] become [0, 3, 0, 1], and [0, 3] is returned.
        val list = ArrayList<XszDataQueryMessageListBean>()
        if (CommonUtils.isListEmpty(queryMessageListBeans)) {
            return list
        }
        val iterator = queryMessageListBeans.iterator()
        while (iterator.hasNext()) {
            val bean = iterator.next()
            //0-未申请 3-已驳回
            val isUsed = (bean.isUsed != 0) && (bean.isUsed != 3)

            if (!isUsed) {
                list.add(bean)
                iterator.remove()
            }
        }
        queryMessageListBeans.addAll(0, list)
        // Caps the result at two items, or fewer when the list is shorter.
        return queryMessageListBeans.subList(0, Math.min(2, queryMessageListBeans.size))
    }
}
