package com.telneria.gdjsbridgeplugin.plugin.inter

/**
 * UI相关接口约定
 */
interface  IUiPlugin{

    /**
     * h5隐藏顶部
     */
    fun hideTopBar()

    /**
     * 回退事件
     */
    fun backPress()

    /**
     * h5设置顶部titile
     */
    fun setTitle(title:String)

    /**
     * h5控制手势滑动关闭
     */
    fun setGestureBack(isEnable:Boolean):Unit

    /**
     * h5打开新页面
     * */
    fun pushWindow(url:String ,title:String)

    /**
     * h5关闭新页面
     * */
    fun popWindow()

}
