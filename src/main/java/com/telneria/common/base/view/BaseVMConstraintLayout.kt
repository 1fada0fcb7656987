/*
 * Abstract layout that acts as its own LifecycleOwner and connects a BaseViewModel to overridable
 * hooks. Only the four-argument constructor exists, and the lifecycle itself comes from
 * subclasses. Calling init registers the view model on that lifecycle, subscribes to the state
 * stream and the UI event holder, then runs initViewObserver; onDestroy removes the view model
 * again. All open hooks except handleError are empty here.
 */
package com.telneria.common.base.view

import android.content.Context
import android.util.AttributeSet

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.base.viewmodel.ErrorState
import com.telneria.common.base.viewmodel.LoadState
import com.telneria.common.base.viewmodel.StateActionEvent
import com.telneria.common.base.viewmodel.SuccessState
import com.telneria.common.utils.ToastUtils

abstract class BaseVMConstraintLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : BaseConstraintLayout(context, attrs, defStyleAttr, defStyleRes) ,LifecycleOwner{
    /**
     * The context and attrs parameters are not used. LiveData delivers to these observers only
     * while the subclass's lifecycle is at least started, and init should run once, since each
     * call adds another set of observers.
     */
    fun init(context: Context, attrs: AttributeSet) {
        lifecycle.addObserver(viewModel)
        initViewModelAction()
        initInternalObserver()
        initViewObserver()
    }

    /**
     * Read by init and onDestroy, so it should return the same instance each time for the removal
     * to match the registration.
     */
    abstract val viewModel: BaseViewModel

    /**
     * Runs last in init, after the view model observers are in place.
     */
    protected abstract fun initViewObserver()
    protected fun initViewModelAction(){
        viewModel.mStateLiveData.observe(this,object : Observer<StateActionEvent?> {
            override fun onChanged(event: StateActionEvent?) {
                when(event){
                    is ErrorState -> {
                        // A null message is dropped and a non-null one goes to handleError; unlike
                        // the fragment base, errors do not call dismissLoading.
                        event.message?.let { handleError(it) }
                    }
                    // LoadState and SuccessState are matched as single objects; any other event is
                    // ignored.
                    LoadState -> {
                        showLoading()
                    }
                    SuccessState -> {
                        dismissLoading()
                    }
                    else->{

                    }
                }
            }
        })
    }
    open fun showLoading(){

    }
    open fun dismissLoading(){

    }
    open fun handleError(msg:String){
        // Default error display is an image toast with the message.
        ToastUtils.shortImageToast(msg)
    }

    override fun onDestroy() {
        // The superclass call logs, then the view model is removed from the lifecycle that init
        // added it to.
        super.onDestroy()
        lifecycle.removeObserver(viewModel)
    }

    /**
     * ---------------------------------------------
     * viewModel internal
     * ---------------------------------------------
     */
    protected fun initInternalObserver() {
        // With the events holder as receiver (as in BaseVMActivity) the calls below reach this
        // class's hooks, not the view model's setters of the same names that feed these events.
        with(viewModel._UiLiveData) {
            // Each UI event goes to its matching hook; showLoadingUI is empty here, so loading
            // events do nothing unless a subclass overrides it.
            get_loadingEvent().observe(this@BaseVMConstraintLayout, Observer {
                showLoadingUI(it)
            })
            get_emptyPageEvent().observe(this@BaseVMConstraintLayout, Observer {
                showEmptyUI(it)
            })
            get_toastEvent().observe(this@BaseVMConstraintLayout, Observer {
                showToast(it)
            })
            get_pageNavigationEvent().observe(this@BaseVMConstraintLayout, Observer {
                navigateTo(it)
            })
            get_backPressEvent().observe(this@BaseVMConstraintLayout, Observer {
                backPress(it)
            })
            get_finishPageEvent().observe(this@BaseVMConstraintLayout, Observer {
                finishPage(it)
            })
        }
    }

    /**
     * viewModel action set
     */
    protected open fun showToast(msg: String?) {
    }

    protected open fun navigateTo(page: Any) {
    }

    protected open fun backPress(arg: Any?) {

    }

    protected open fun showEmptyUI(isShow: Boolean) {
    }

    protected open fun finishPage(arg: Any?) {

    }

    protected open fun showLoadingUI(isShow: Boolean) {
    }
}
