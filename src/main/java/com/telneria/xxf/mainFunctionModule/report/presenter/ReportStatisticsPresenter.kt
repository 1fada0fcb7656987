/*
 * Drives a report statistics screen: it checks whether the user may view report statistics,
 * requests report counts and feeds the counts to the view's charts. Each request is sent with a
 * tag, and onDataSuccess uses that tag to pass permission data to onSuccessedJurisdiction and
 * count data to setData. The sort dialog and the date range dialog change the shared filter fields
 * mReportType, mStartTime and mEndTime, then call upData, so every request carries the latest
 * filters. init must run before the sort dialog opens, because it fills the sort item list.
 */
package com.telneria.xxf.mainFunctionModule.report.presenter

import android.content.Context
import android.text.TextUtils
import android.view.View

import com.draredex.baselibrary.framework.toast.ToastUtil
import com.draredex.baselibrary.log.LogUtils
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.app.accessRight.ModularJurisdictionUtils
import com.telneria.xxf.dialog.ListSortDialog
import com.telneria.xxf.dialog.StartEndTimeScreenDialog
import com.telneria.xxf.dialog.entry.ListSortDialogItem
import com.telneria.xxf.dialog.listener.OnListSortDialogListener
import com.telneria.xxf.mainFunctionModule.jurisdiction.entry.ModulesBean
import com.telneria.xxf.mainFunctionModule.jurisdiction.entry.ReportJurisdictionData
import com.telneria.xxf.mainFunctionModule.report.contract.ReportStatisticsContract
import com.telneria.xxf.mainFunctionModule.report.entry.ReportAppReportReportCountItem
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils

import java.text.SimpleDateFormat
import java.util.Date

/**
 * 统计信息 业务逻辑 实例实现类
 */
class ReportStatisticsPresenter : ReportStatisticsContract.Presenter(){

    /* 自己发出 */
    private var mMyReport : Float = 0.toFloat()
    /* 自己评论数 */
    private var mMyComment : Float = 0.toFloat()
    /* 自己点赞数 */
    private var mMyLikes : Float = 0.toFloat()

    /* 别人的汇报 */
    private var mOtherReport : Float = 0.toFloat()
    /* 别人的点赞 */
    private var mOtherLikes : Float = 0.toFloat()
    /* 别人的评论 */
    private var mOtherComment : Float = 0.toFloat()
    /* 已读 */
    private var mOtherRead : Float = 0.toFloat()
    /* 未读 */
    private var mOtherUnread : Float = 0.toFloat()

    /* 自己的最大值 */
    private var mMyAxisMaximum : Float = 0.toFloat()
    /* 其他人的最大值 */
    private var mOutherAxisMaximum : Float = 0.toFloat()

    /**
     * Empty start and end times mean no date filter, and they are sent as empty strings in that
     * case; mReportType holds the id of the chosen sort item.
     */
    private var mEndTime : String = ""
    private var mStartTime : String = ""
    private var mReportType : Int = 0

    /**
     * Used only to turn the picked start and end strings into Date objects so they can be
     * compared.
     */
    private var dateFormat : SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")

    /* 排序的弹框 */
    private var mListSortDialog : ListSortDialog? =  null
    /**
     * Shared by the sort dialog and its click handler; each item's isSelect flag keeps the current
     * choice when the dialog is opened again.
     */
    private var sortDialogList : ArrayList<ListSortDialogItem> =  ArrayList()
    /* 日期的筛选框 */
    private var mStartEndTimeScreenDialog : StartEndTimeScreenDialog? =  null

    private var mBean : ReportAppReportReportCountItem.Bean? = null

    override fun init(context: Context?) {
        super.init(context)
        sortDialogList.addAll(CRMDataUtils.getReportStatisticsSortDialogList())
    }

    /**
     * 获取 权限的 网络请求
     */
    override fun getJurisdctionDetails(){
        // Sends mJurisdictionType as the request tag so that onDataSuccess can route the answer to
        // onSuccessedJurisdiction.
        super.getJurisdctionDetails(mJurisdictionType, "", 9, "")
    }

    override fun upData() {
        // Always uses the current filter state, so a change made in either dialog is applied by
        // calling this afterwards.
        getReportAppReportReportCount(mUpDataTag, mEndTime, mStartTime, mReportType)
    }

    override fun onDataSuccess(id: String?, data: Any?) {
        super.onDataSuccess(id, data)

        // Answers that match neither tag are passed only to the superclass.
        if (id == mJurisdictionType){
            onSuccessedJurisdiction(data)
        }else if (id == mUpDataTag){
            setData(data)
        }
    }

    private fun setData(data: Any?){

        // Null data, or data of another type, becomes null here and leads to the abnormal state
        // below.
        var bean = data as? ReportAppReportReportCountItem.Bean
        if (bean != null){

            mBean = bean

            // If any count field is null, the !! throws and the catch logs it, so none of the view
            // calls run; counts assigned before the null field keep their new values.
            try {
                mMyReport = bean.myReport!!.toFloat()
                mOtherReport = bean.otherReport!!.toFloat()
                mMyComment = bean.myComment!!.toFloat()
                mMyLikes = bean.myLikes!!.toFloat()
                mOtherLikes = bean.otherLikes!!.toFloat()
                mOtherComment = bean.otherComment!!.toFloat()
                mOtherRead = bean.otherRead!!.toFloat()
                mOtherUnread = bean.otherUnread!!.toFloat()

                /**
                 * 自己的统计图 数值 最大值 + 10
                 */
                var maxMyAxisMaximum : Float = CRMDataUtils.getMaxNumFloat(mMyComment, mMyLikes, mMyReport)
                // Adds 10 to the value from getMaxNumFloat to leave room above the tallest bar; if
                // that value is 7, the axis maximum is 17.
                mMyAxisMaximum = maxMyAxisMaximum + 10f

                /**
                 * 别人的统计图 数值 最大值 + 10
                 */
                var maxOutherAxisMaximum : Float = CRMDataUtils.getMaxNumFloat(mOtherReport, mOtherLikes, mOtherComment, mOtherRead, mOtherUnread)
                mOutherAxisMaximum = maxOutherAxisMaximum + 10f

                /**
                 * 我的汇报占别人汇报的比例
                 */
                mView.setProportionOfReports(mMyReport, mOtherReport)
                /**
                 * 设置自己的统计图
                 */
                mView.setReportStatisticsIssuedByMyself(mMyAxisMaximum, mMyComment, mMyLikes, mMyReport)
                /**
                 * 设置别人的统计图
                 */
                mView.setReportsAndStatisticsFromOthers(mOutherAxisMaximum, mOtherReport, mOtherLikes, mOtherComment, mOtherRead, mOtherUnread)

                // Reached only after all three chart updates above have finished without throwing.
                mView.inflateVsTitleSortFilter()

            }catch (ex : Exception){
                LogUtils.e(ex?.message)
            }

        }else{
            mView.startToAbnormal()
        }
    }

    private fun onSuccessedJurisdiction(data : Any? = null){
        // The cast does not check the element type, so the list contents are trusted to be
        // ModulesBean.
        var jurisdictionData : ArrayList<ModulesBean>? = data as? ArrayList<ModulesBean>

        // Both a missing or empty module list and a list without the view-statistics right send
        // the view to the no-permission state.
        if (jurisdictionData != null && !jurisdictionData.isEmpty()) {
            // 创建 权限bean模型
            var reportJurisdictionData : ReportJurisdictionData = ModularJurisdictionUtils.getReportJurisdictionData(jurisdictionData)
            if (!reportJurisdictionData.isViewReportStatisticsJurisdiction()){
                mView.startToNullJurisdiction()
            }
        }else{
            mView.startToNullJurisdiction()
        }
    }

    /**
     * 显示 排序 弹框
     */
    override fun showListSortDialog() {

        // The dialog and its listener are built once; later opens only refresh the list, which
        // already holds the selection flags.
        if (mListSortDialog == null){
            mListSortDialog = ListSortDialog.newInstance(mContext)?.onListDataListener(mContext, sortDialogList, object : OnListSortDialogListener {
                override fun onItemClick(position: Int) {
                    for (item in sortDialogList) {
                        item.isSelect = false
                    }
                    // Keeps a single selection: every item is cleared, then the clicked one is
                    // marked.
                    sortDialogList[position].isSelect = true

                    mView.setTvTitleSortFilterSort(sortDialogList[position].title)
                    // The chosen item's id becomes the reportType parameter of the next request.
                    mReportType = sortDialogList[position].id
                    upData()
                }
            })
        }else{
            mListSortDialog?.upDataList(sortDialogList)
        }
        mListSortDialog?.showDialog()
    }

    /**
     * @Description 显示日期 筛选框
     */
    override fun showStartEndTimeScreenDialog() {

        if (mStartEndTimeScreenDialog == null){
            // The dialog is given the current start and end times only when it is first created.
            mStartEndTimeScreenDialog = StartEndTimeScreenDialog.newInstance(mContext)?.init(mContext, mStartTime, mEndTime)
            // The instance returned by onBtnSureClickListener replaces the stored dialog.
            mStartEndTimeScreenDialog = mStartEndTimeScreenDialog?.onBtnSureClickListener(object : View.OnClickListener{
                override fun onClick(p0: View?) {
                    var timeList : List<String>? = mStartEndTimeScreenDialog?.getStartAndEndTime()

                    if (timeList != null && !timeList.isEmpty()){
                        // Kept so that an invalid choice can be rolled back to the last accepted
                        // range.
                        val previousStartTime = mStartTime
                        val previousEndTime = mEndTime
                        // Index 0 is the start and index 1 is the end; any further entries are
                        // ignored, and a one-element list leaves mEndTime unchanged.
                        for ( i in timeList.indices) {
                            if (i == 0){
                                mStartTime = timeList.get(i)
                            }else if (i == 1){
                                mEndTime = timeList.get(i)
                            }
                        }

                        /**
                         * 结束时间 和 开始时间都 没有值
                         */
                        if (TextUtils.isEmpty(mStartTime) && TextUtils.isEmpty(mEndTime)){
                            // Both times empty clears the filter, resets the title to the
                            // creation-time label, closes the dialog and reloads.
                            mStartTime = ""
                            mEndTime = ""
                            mView?.setTvTitleSortFilterScreen(mContext?.getString(R.string.crm_name_creation_time))
                            mStartEndTimeScreenDialog?.dismissMyDialog()
                            upData()
                            return
                        }

                        /**
                         * 结束时间 和 开始时间 都 有值
                         */
                        if (!TextUtils.isEmpty(mStartTime) && !TextUtils.isEmpty(mEndTime)){
                            var date : Date = dateFormat.parse(mStartTime)
                            var date2 : Date = dateFormat.parse(mEndTime)
                            // A range whose start and end fall on the same day is accepted,
                            // because equal dates pass this check.
                            if (date.before(date2) || date == date2){
                                mStartEndTimeScreenDialog?.dismissMyDialog()
                                mView?.setTvTitleSortFilterScreen(mStartTime + " - " + mEndTime)
                                upData()
                                return
                            }else{
                                // A start after the end shows a toast, restores the previous range
                                // and leaves the dialog open.
                                ToastUtil.show(mContext?.getString(R.string.crm_name_the_start_time_cannot_be_greater_than_the_end_time))
                                mStartTime = previousStartTime
                                mEndTime = previousEndTime
                                return
                            }

                        }

                        /**
                         * 提示为了开始时间
                         */
                        if (TextUtils.isEmpty(mStartTime)){
                            // Only the end was chosen, so the user is asked for a start time and
                            // the previous range is restored.
                            ToastUtil.show(mContext?.getString(R.string.crm_name_please_select_placeholder, mContext?.getString(R.string.crm_name_start_time)))
                            mStartTime = previousStartTime
                            mEndTime = previousEndTime
                            return
                        }

                        /**
                         * 提示为了结束时间
                         */
                        if (TextUtils.isEmpty(mEndTime)){
                            // Only the start was chosen, so the user is asked for an end time and
                            // the previous range is restored.
                            ToastUtil.show(mContext?.getString(R.string.crm_name_please_select_placeholder, mContext?.getString(R.string.crm_name_end_time)))
                            mStartTime = previousStartTime
                            mEndTime = previousEndTime
                            return
                        }

                    }
                }
            })
        }
        // Runs on every call, whether the dialog was just created or reused.
        mStartEndTimeScreenDialog?.showDialog()
    }

    /**
     * @Description 汇报统计 数量请求
     */
    private fun getReportAppReportReportCount(tag: String, endTime: String, startTime: String, reportType: Int){

        // The filter values are sent as they are, so empty date strings go to the server when no
        // range is set.
        var map : HashMap<String, Any?> = newMap
        map.put("endTime", endTime)
        map.put("startTime", startTime)
        map.put("reportType", reportType)

        // The tag passed here is the id that onDataSuccess later receives; with mUpDataTag, the
        // parsed answer goes to setData.
        postStirngRequest(tag, "", CRMApiUrl.CRM_REPORT_APP_REPORT_REPORT_COUNT, map, ReportAppReportReportCountItem::class.java)
    }

}
