/*
 * Presenter and view pair for the international waters screen. Both only inherit the shared base
 * types and declare no methods of their own.
 */
package com.telneria.xxf.mainFunctionModule.internationalWaters.contract

import com.telneria.xxf.mainFunctionModule.basics.FunctionBasePresenter
import com.telneria.xxf.mainFunctionModule.basics.FunctionBaseView

interface InternationalWatersContract {
    abstract class Presenter : FunctionBasePresenter<InternationalWatersContract.View>(){

    }
    interface View : FunctionBaseView<Any> {

    }
}
