/*
 * Shows the user's function list in a pull-to-refresh list screen, with load-more turned off. The
 * base list activity drives setup and calls the overridden hooks. getListData asks comViewModel
 * for all user functions. The result is published on mAddComListLiveData and delivered to the base
 * class's mListObserver. getListDataSuccess then redraws whatever adapter the RecyclerView holds.
 */
package com.telneria.module_home.ui.home.activity.commonly

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.telneria.common.base.activity.BaseListMVActivity
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.utils.SPreference
import com.telneria.common.utils.StatusBarUtils
import com.telneria.module_home.R
import com.telneria.module_home.helper.ComFuncHelper
import com.telneria.module_home.viewmodels.ComFuncListViewModel
import com.telneria.common.db.data.ComUsedAddListModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 *
 * @Description:     常用及便捷管理页面
 */
class AllCommonlyUsedActivity : BaseListMVActivity<ComUsedAddListModel>(){

    /**
     * Koin supplies this view model, and getViewModel returns it, so the base class and
     * comFuncHelper work with the same instance.
     */
    private val comViewModel: ComFuncListViewModel by viewModel()

    /**
     * Reads and writes go through SPreference under the key "device_token", which defaults to an
     * empty string.
     */
    private var deviceTokens: String by SPreference("device_token", "")

    private var comFuncHelper: ComFuncHelper? = null


    override fun getViewModel(): BaseViewModel {
        return comViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.home_activity_all_commonly
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The helper is assigned before super.onCreate, so the field is already set while the base
        // class's own onCreate runs.
        comFuncHelper = ComFuncHelper(this, this, comViewModel)
        super.onCreate(savedInstanceState)
    }

    override fun initialize(savedInstanceState: Bundle?) {
        setStatusBarMode(StatusBarUtils.StatusBarMode.DARK)
        initStatusBarBorder()
        super.initialize(savedInstanceState)
    }

    override fun getListDataSuccess(dataList: List<ComUsedAddListModel?>?) {
        // dataList is ignored here and the adapter is only told to redraw; if no adapter is
        // attached, the ?. call does nothing.
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter?.notifyDataSetChanged()
    }



    override fun initRecyclerView() {
        // With load-more disabled, the whole list comes from the single getListData request.
        getRefreshLayout().setEnableLoadMore(false)
        initAddItemList()
        getListData()
    }



    override fun initViewObserver() {
        // The observer is tied to this activity's lifecycle, so it stops receiving values once the
        // activity is destroyed.
        comViewModel.mAddComListLiveData.observe(this,mListObserver)
    }

    override fun getListData() {
        // Nothing is returned here; the result arrives later through mAddComListLiveData.
        comViewModel.getAllUserFunction()
    }

    override fun onBackClick() {
    }

    private fun initAddItemList() {
    }


    override fun showLoadingUI(isShow: Boolean) {

    }
}
