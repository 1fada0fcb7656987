package com.telneria.common.base.viewmodel

/**
 * UI actions a ViewModel can request. BaseViewModel implements each one by setting a UiLiveData
 * event that the page observes.
 */
interface ViewBehavior {

     // ================================================= view =================================================
     /**
      * 有关 view 的控制
      * 设置加载中的 View 状态
      */
    fun showLoadingUI(isShow: Boolean)

     /**
      * 设置数据为空的 View 状态
      */
    fun showEmptyUI(isShow: Boolean)


     /**
      * 展示 Toast
      */
    fun showToast(msg: String?)

     /**
      * 导航到指定页面
      */
    fun navigateTo(page: Any)

     /**
      * 返回上一个页面
      *
      * @param arg 传递的参数
      */
    fun backPress(arg: Any?)

     /**
      * 关闭当前页面
      *
      * @param arg 传递的参数
      */
    fun finishPage(arg: Any?)


     /**
      * 异常
      */
    fun requestError(msg:String?)
}
