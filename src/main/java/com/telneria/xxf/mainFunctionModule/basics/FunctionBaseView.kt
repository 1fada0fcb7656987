package com.telneria.xxf.mainFunctionModule.basics

import com.draredex.baselibrary.framework.mvp.view.IBaseView

/**
 * View contract adding two navigations that FunctionBasePresenter triggers on failures.
 */
interface FunctionBaseView<D> : IBaseView<D> {
    fun startToAbnormal()

    fun startToNullJurisdiction()
}
