/*
 * Contract for the withdrawal rule screen. The presenter asks for the rule with an id that may be
 * null, and the view receives the outcome as one nullable String.
 */
package com.telneria.xxf.mainFunctionModule.internationalWaters.contract

import com.telneria.xxf.mainFunctionModule.basics.FunctionBasePresenter
import com.telneria.xxf.mainFunctionModule.basics.FunctionBaseView

interface WithdrawalRuleContract {
    abstract class Presenter : FunctionBasePresenter<View>() {
        abstract fun getWithdrawalRule(id: String?)

    }

    interface View : FunctionBaseView<Any> {
        fun setWithdrawalRuleString(content: String?)


    }

}
