/*
 * Contract for the journal filter screen. The presenter has one request method. The view receives
 * its result as a SystemDictGetItem.Bean that may be null, so the view must cope with a missing
 * result.
 */
package com.telneria.xxf.mainFunctionModule.internationalWaters.contract

import com.telneria.xxf.mainFunctionModule.basics.FunctionBasePresenter
import com.telneria.xxf.mainFunctionModule.basics.FunctionBaseView
import com.telneria.xxf.mainFunctionModule.partner.entry.SystemDictGetItem

interface HighSeasJournalScreenContract {

    abstract class Presenter : FunctionBasePresenter<View>() {
        abstract fun getHighSeasJournalScreenList()
    }

    interface View : FunctionBaseView<Any> {

        fun setHighSeasJournalScreenList(data: SystemDictGetItem.Bean?)
    }

}
