/*
 * Declares the contract between the high-seas journal screen and its presenter. The presenter
 * loads a first page or further pages, and it exposes the current user ids, their names and the
 * operation type used as the filter. The view receives lists through separate refresh and
 * load-more callbacks, and it exposes calls that end loading or refreshing, mark the end of the
 * data and show an empty state.
 */
package com.telneria.xxf.mainFunctionModule.internationalWaters.contract

import com.telneria.xxf.mainFunctionModule.basics.FunctionBasePresenter
import com.telneria.xxf.mainFunctionModule.basics.FunctionBaseView
import com.telneria.xxf.mainFunctionModule.internationalWaters.entry.HighSeasJournalEntity

import java.util.ArrayList

interface HighSeasJournalContract {
    abstract class Presenter : FunctionBasePresenter<View>() {
        abstract fun getUserIdsName(): String
        abstract fun getUserIds(): String
        abstract fun getOperationType(): String
        abstract fun getHighSeasJournal()

        abstract fun getMoreHighSeasJournal()

        /**
         * The arguments are nullable, but the three getters above return non-null Strings. An
         * implementation storing these values must turn null into a String.
         */
        abstract fun upListData(userIdsStr: String?, userIdsName: String?, operationType: String?)

    }

    interface View : FunctionBaseView<Any> {

        fun refreshListData(lists: ArrayList<HighSeasJournalEntity>?)

        fun loadMoreListData(lists: ArrayList<HighSeasJournalEntity>?)

        fun showLlEmptyRoot()

        fun setDeractionEmptyItemType(deraction: Boolean)

        fun notAPage(notAPage: Boolean)

        fun loadMoreComplete()

        fun loadMoreEnd()

        fun checkIsFullPage()

        fun showToolbarRightImageView()

        fun srvScrollToPosition()

        fun srvFinishRefresh()

        fun getMId(): String
    }
}
