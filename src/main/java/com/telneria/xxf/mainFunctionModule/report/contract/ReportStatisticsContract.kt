package com.telneria.xxf.mainFunctionModule.report.contract

import com.telneria.xxf.mainFunctionModule.basics.FunctionBasePresenter
import com.telneria.xxf.mainFunctionModule.basics.FunctionBaseView

/** The report statistics page: what the page shows, and what its presenter does for it. */
interface ReportStatisticsContract {

    interface View : FunctionBaseView<Any> {
        fun showRootView()
        fun hintRootView()
        fun setProportionOfReports(mMyReport: Float, mOtherReport: Float)
        fun setReportStatisticsIssuedByMyself(mMyAxisMaximum: Float, mMyComment: Float, mMyLikes: Float, mMyReport: Float)
        fun setReportsAndStatisticsFromOthers(
            mOutherAxisMaximum: Float, mOtherReport: Float, mOtherLikes: Float,
            mOtherComment: Float, mOtherRead: Float, mOtherUnread: Float
        )
        fun inflateVsTitleSortFilter()
        fun setTvTitleSortFilterSort(orderType: String?)
        fun setTvTitleSortFilterScreen(screen: String?)
    }

    abstract class Presenter : FunctionBasePresenter<View>() {
        /** Asks whether the user may see report statistics. */
        abstract fun getJurisdctionDetails()

        /** Loads the counts for the chosen report type and period. */
        abstract fun upData()

        abstract fun showListSortDialog()

        abstract fun showStartEndTimeScreenDialog()
    }
}
