/*
 * Shows the reminder records for the travel info passed in the launching intent, with a month
 * picker and pull-to-refresh. request() sends the time-bounded query through XszGooutPresenter.
 * The reply reaches onResponse, which fills the adapter and stores the record count in total. On
 * the first page it also asks CommonPresenter for the company config. That config reply then
 * builds the push-period hint from total, so the record reply must be handled before the config
 * reply.
 */
package com.telneria.model.goout.ui.alert

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.telneria.lib.common.module_base.annotation.CreatePresenter
import com.telneria.lib.common.module_base.annotation.PresenterVariable
import com.telneria.lib.common.module_base.bean.request.XszQueryAllowanceCompanyConfigRequestBean
import com.telneria.lib.common.module_base.bean.response.XszQueryAllowanceCompanyConfigBean
import com.telneria.lib.common.module_base.entity.XszMessageTravelInfoBean
import com.telneria.lib.common.module_base.mvp.presenter.CommonPresenter
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlView
import com.telneria.lib.common.module_base.utils.FormatUtil
import com.telneria.lib.common.module_base.utils.JsonUitls
import com.telneria.lib.common.module_base.utils.TimeFormatUtil
import com.telneria.lib.common.module_base.utils.ToastUtils
import com.telneria.lib.common.module_base.widget.dialog.XszCommonTimeDialog
import com.telneria.lib.network.xxp.network.ResponseBean
import com.telneria.model.goout.R
import com.telneria.model.goout.adapter.XszGooutAlertListAdapter
import com.telneria.model.goout.base.XszGooutPresenter
import com.telneria.model.goout.bean.request.XszSimpleQueryRecordListRequestBean
import com.telneria.model.goout.bean.respone.XszSimpleQueryRecordListBean
import com.telneria.model.goout.databinding.XszGooutActivityAlertListBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.util.Calendar

/**
 * 提醒列表
 */
@CreatePresenter([XszGooutPresenter::class, CommonPresenter::class])
class XszGooutAlertListActivity : XszBaseMvpUrlView() {

    /**
     * Set in init; onResponse and init dereference it with !!, so no response may arrive before
     * init runs.
     */
    private var mBinding: XszGooutActivityAlertListBinding? = null

    private var alertAdapter: XszGooutAlertListAdapter? = null

    /**
     * Size of the last record list parsed, or 0 when parsing gives null; read into the hint text.
     */
    private var total = 0

    /**
     * Fixed when the activity is created; the picker labels a month 本月 only when its string equals
     * this one.
     */
    private val currentTime = TimeFormatUtil.getCurrentTimeStr()
    /**
     * Rewritten by the picker as year, dash and a two-digit month; for example, month value 7
     * becomes Y-07.
     */
    private var chooseTime = TimeFormatUtil.getCurrentTimeStr()

    /** The first and last moments of the month picked in the calendar; null until one is picked. */
    private var chooseRange: Array<String>? = null
    /**
     * Reset to 1 by refresh and by a new month and raised by load more; onResponse fetches the
     * company config only when it is 1.
     */
    private var currentPage = 1
    private var messageTravelInfo: XszMessageTravelInfoBean? = null

    @PresenterVariable
    var commonPresenter: CommonPresenter? = null

    @PresenterVariable
    var xszGooutPresenter: XszGooutPresenter? = null

    override fun getView(): Int {
        return R.layout.xsz_goout_activity_alert_list
    }

    override fun init() {
        mBinding = getDataBinding<XszGooutActivityAlertListBinding>()
        // The cast targets a non-null type, so the intent must carry this extra or init throws
        // here.
        messageTravelInfo =
            intent.getSerializableExtra("messageTravelInfo") as XszMessageTravelInfoBean
        mBinding?.recyclerViewAlert?.layoutManager = LinearLayoutManager(ctx)
        alertAdapter = XszGooutAlertListAdapter(messageTravelInfo)
        mBinding?.recyclerViewAlert?.adapter = alertAdapter

        mBinding?.ivCalendar?.setOnClickListener {
            showTimeFilterDialog()
        }
        mBinding!!.smartRefreshLayoutAlert.setOnRefreshLoadMoreListener(mRefreshLoadMoreListener)
        request()

    }

    /**
     * Nothing is requested while messageTravelInfo is null. A month picked in the calendar bounds
     * the query; until then the travel info's timestamps do, a zero one meaning no bound (null).
     */
    private fun request() {
        messageTravelInfo?.let {
            // A picked month always wins over the travel timestamps; with no pick, a non-zero
            // timestamp is formatted and a zero one sends null.
            val startTime = chooseRange?.get(0) ?: if (it.startTimestamp == 0L) null
            else FormatUtil.dateFormatAll(this.messageTravelInfo!!.startTimestamp)
            val endTime = chooseRange?.get(1) ?: if (it.endTimestamp == 0L) null
            else FormatUtil.dateFormatAll(this.messageTravelInfo!!.endTimestamp)
            xszGooutPresenter?.simpleQueryRecordList(startTime, endTime)
        }
    }

    private var commonTimeDialog: XszCommonTimeDialog? = null
    private fun showTimeFilterDialog() {
        // The dialog is built once and reused, so its starting year and month come from the first
        // time it opens.
        if (commonTimeDialog == null) {
            val currentYear = Calendar.getInstance().get(Calendar.YEAR)
            val currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1
            commonTimeDialog = XszCommonTimeDialog.Builder(ctx)
                .onlyYearMonth()
                .setCurrentYear(currentYear)
                .setCurrentMonth(currentMonth)
                .setCancelDismiss()
                .setSelectListener(object : XszCommonTimeDialog.OnItemSelectListener {
                    override fun onItemClick(dialog: XszCommonTimeDialog) {
                        // A one-character month value is zero-padded so the string lines up with
                        // the range strings built below.
                        chooseTime = dialog.getYearValue().toString() + "-" +
                                if (dialog.getMonthValue().length == 1) "0" + dialog.getMonthValue() else dialog.getMonthValue()
                        val date = if (TextUtils.equals(currentTime, chooseTime)) "本月"
                        else dialog.getMonthValue() + "月"
                        mBinding?.tvGoOutAlertMonth?.text = date
                        // For chooseTime Y-07, if getDaysByYearMonth returns 31, the range is
                        // Y-07-01 00:00:00 to Y-07-31 23:59:59.
                        chooseRange = arrayOf("$chooseTime-01 00:00:00", "$chooseTime-" + TimeFormatUtil.getDaysByYearMonth(
                            dialog.getYearValue().toInt(), dialog.getMonthValue().toInt()) + " 23:59:59")
                        // A new month counts as a first load, so its reply triggers the config
                        // query again.
                        currentPage = 1
                        request()
                        dialog.dismiss()
                    }
                }).build()
        }
        commonTimeDialog!!.show()
    }

    override fun onResponse(
        success: Boolean,
        requestCls: Class<*>?,
        responseBean: ResponseBean<*>?
    ) {
        super.onResponse(success, requestCls, responseBean)
        // Both refresh and load-more indicators are stopped on every reply, since either gesture
        // may have started the request.
        mBinding!!.smartRefreshLayoutAlert.finishRefresh()
        mBinding!!.smartRefreshLayoutAlert.finishLoadMore()
        if (success) {
            if (requestCls == XszSimpleQueryRecordListRequestBean::class.java) {
                if (currentPage == 1) {
                    // The config reply builds the hint with total, which is assigned a few lines
                    // below from this same reply.
                    commonPresenter?.queryAllowanceCompanyConfig()
                }
                val list = JsonUitls.toModels(
                    responseBean?.data.toString(),
                    XszSimpleQueryRecordListBean::class.java
                )
                total = list?.size ?: 0
                alertAdapter?.setNewInstance(list)
            } else if (requestCls == XszQueryAllowanceCompanyConfigRequestBean::class.java) {
                // responseBean is dereferenced with !!, so a successful config reply must carry a
                // body.
                val alertBean: XszQueryAllowanceCompanyConfigBean = JsonUitls.toModel(
                    responseBean!!.data.toString(),
                    XszQueryAllowanceCompanyConfigBean::class.java
                )
                var list = dealDataIsSameType(alertBean)
                // The hint appears only when exactly one push period is enabled; none or several
                // hide it.
                mBinding?.tvGoOutAlertHint?.visibility =
                    if (list.size == 1) View.VISIBLE else View.GONE
                if (list.size == 1) {
                    val subsidyType = list[0]
                    // Codes from dealDataIsSameType: 1 gives 日, 2 gives 周 and 3 gives 月.
                    var desc = "日"
                    if (list[0] == 2) desc = "周"
                    if (list[0] == 3) desc = "月"

                    val content = String.format(
                        "当前企业设置了每%s推送。若您本%s有申请补贴，则将会收到 %s 条提醒事项",
                        desc, desc, total
                    )
                    // 创建SpannableStringBuilder
                    val spannableStringBuilder =
                        SpannableStringBuilder(content)
                    // The span runs from just after 到 to just before 条, covering the count with
                    // its spaces. With total 4, it colours " 4 " in "收到 4 条".
                    val start = content.indexOf("到") + 1
                    val end = content.indexOf("条")
                    // 添加ForegroundColorSpan
                    val colorSpan = ForegroundColorSpan(
                        ContextCompat.getColor(ctx, R.color.c_006EFE)
                    )
                    spannableStringBuilder.setSpan(
                        colorSpan,
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    mBinding?.tvGoOutAlertHint?.text = spannableStringBuilder
                }
            }
        } else {
            // On failure, responseBean is dereferenced with !!, so a failed reply must still carry
            // an error message.
            dismissLoadingDialog()
            ToastUtils.showToast(responseBean!!.errMsg)
        }
    }

    /**
     * Converts the config flags to codes in the fixed order day, week, month. Week and month
     * enabled gives [2, 3], and a null config gives an empty list, which hides the hint in both
     * cases.
     */
    private fun dealDataIsSameType(configBean: XszQueryAllowanceCompanyConfigBean?): List<Int> {
        val types = mutableListOf<Int>()
        if (configBean == null) {
            return types
        }
        if (configBean.pushAllowanceForDay) {
            types.add(1)
        }
        if (configBean.pushAllowanceForWeek) {
            types.add(2)
        }
        if (configBean.pushAllowanceForMonth) {
            types.add(3)
        }
        return types
    }

    /**
     * 刷新
     */
    private val mRefreshLoadMoreListener = object : OnRefreshLoadMoreListener {
        override fun onRefresh(refreshLayout: RefreshLayout) {
            // A refresh counts as a first load, so its reply fetches the company config again.
            currentPage = 1
            request()
        }

        // Only the page counter changes here. The query still uses the same bounds.
        override fun onLoadMore(refreshLayout: RefreshLayout) {
            currentPage++
            request()
        }
    }


    override fun getNavigationTitleText(): String? {
        return "提醒列表"
    }

    override fun useDataDingMode(): Boolean {
        return true
    }


}
