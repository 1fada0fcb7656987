/*
 * Shows the full list of tools in a RecyclerView backed by FunctionViewModel. The adapter is built
 * around the view model's mToolList and the application-wide AppContext. The getAllTool LiveData
 * is observed for this activity's lifecycle. The loading and toast hooks keep the base behaviour
 * and add to it: a loading dialog that is shown or dismissed, and an image toast whenever a
 * message is present.
 */
package com.telneria.module_mine.activity

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.telneria.common.AppContext
import com.telneria.common.base.activity.BaseVMActivity
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.db.data.AllToolModel
import com.telneria.common.network.HttpResponse
import com.telneria.common.utils.StatusBarUtils
import com.telneria.common.utils.ToastUtils
import com.telneria.module_mine.R
import com.telneria.module_mine.adapter.FunctionAdapter
import com.telneria.module_mine.viewmodel.FunctionViewModel
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 全部功能
 */
class FunctionAllActivity : BaseVMActivity() {

    /**
     * Resolved through Koin on first access and shared by the observer, getViewModel and the
     * adapter setup.
     */
    private val mFunctionViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<FunctionViewModel>() }

    override fun initViewObserver() {
        mFunctionViewModel.getAllTool().observe(this,
            Observer<HttpResponse<List<AllToolModel>>> {
            })
    }

    override fun getViewModel(): BaseViewModel {
        return mFunctionViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.mine_activity_function_all
    }

    override fun initialize(savedInstanceState: Bundle?) {
        StatusBarUtils.setColorNoTranslucent(
            this,
            ContextCompat.getColor(this, R.color.bg_gray_normal)
        )
        StatusBarUtils.setLightMode(this)
        initToolbar(findViewById(R.id.toolbar_function))
        initRecyclerView()
    }

    private var mFunctionAdapter: FunctionAdapter?=null
    private fun initRecyclerView() {
        // The null check means repeated calls keep one adapter instance, although initRecyclerView
        // on it still runs each time.
        if(mFunctionAdapter == null){
            // The adapter receives the view model's mToolList together with the application
            // context instead of this activity.
            mFunctionAdapter = FunctionAdapter(AppContext,mFunctionViewModel.mToolList,
                findViewById(R.id.recyclerView_function))
        }
        mFunctionAdapter?.initRecyclerView()
    }

    override fun onBackClick() {
        finish()
    }

    /**
     * 重写 loading UI 方法
     */
    override fun showLoadingUI(isShow: Boolean) {
        // The base handling runs first, then the dialog is shown when isShow is true and dismissed
        // when it is false.
        super.showLoadingUI(isShow)
        if (isShow){
            showLoadingDialog("")
        } else {
            dismissLoadingDialog()
        }
    }

    /**
     * Toast 提示
     * @param msg : toast 提示
     */
    override fun showToast(msg: String?) {
        // The base toast always runs, even for a null message.
        super.showToast(msg)
        // A null message skips the image toast, so only the base handling sees it.
        msg?.let {
            ToastUtils.shortImageToast(msg)
        }
    }
}
