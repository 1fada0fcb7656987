/*
 * Base activity whose onCreate runs a fixed setup sequence through setContentLayout: it sets the
 * layout, subscribes to the view model's state LiveData, calls the subclass hooks initState,
 * initView, initData and startRequest in that order, and then wires the retry click on the status
 * view. State events map to the showLoading, dismissLoading and handleError hooks, and an
 * ErrorState message is shown as a toast. Separately, every touch-down outside the focused
 * EditText hides the soft keyboard.
 */
package com.telneria.module_training.comm.basemodule.base.activity

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.telneria.commonHrm.kt.utils.hideSoftKeyboard
import com.telneria.module_training.R
import com.telneria.module_training.comm.basemodule.base.viewmodel.ErrorState
import com.telneria.module_training.comm.basemodule.base.viewmodel.LoadState
import com.telneria.module_training.comm.basemodule.base.viewmodel.StateActionEvent
import com.telneria.module_training.comm.basemodule.base.viewmodel.SuccessState
import com.telneria.module_training.comm.basemodule.base.viewmodel.TrainBaseViewModel
import com.telneria.core.utils.LALog as LGary
import com.telneria.commonHrm.utils.ToastUtils
import com.kennyc.view.MultiStateView

/**
 * @Desc Activity基类
 */
abstract class BaseVMActivity: BaseOtherActivity() {
    /**
     * Assign this in initState, initView, initData or startRequest. The retry listener is attached
     * only after those hooks run, and only if this is non-null by then.
     */
    protected var mLayoutStatusView: MultiStateView? = null

    abstract fun getLayoutId(): Int
    abstract fun initView()
    abstract fun setTitle(): String
    abstract fun getViewModel(): TrainBaseViewModel?

    open fun initState(savedInstanceState: Bundle?) {}

    open fun startRequest() {}

    /**
     * Subclasses that override this should call super, or the close button and title are not
     * wired. Both lookups are null-checked, so a layout without these ids is tolerated.
     */
    public open fun initData() {
        val close = findViewById<ImageView>(R.id.title_close)
        close?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })
        val title= findViewById<TextView>(R.id.title_center_title)
        title?.text = setTitle()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(savedInstanceState)
    }

    protected fun initViewModelAction(){
      // The activity is the lifecycle owner, so events arrive only while it is started.
      // Subscribing before startRequest means states posted by the first request are seen. Every
      // event, of any kind, first calls dissProgressDialog.
      getViewModel()?.mStateLiveData?.observe(this,object :Observer<StateActionEvent<*>>{
          override fun onChanged(stateActionState: StateActionEvent<*>?) {
               LGary.e("xx", "stateActionState $stateActionState")
              dissProgressDialog()
              when(stateActionState){
                  LoadState -> {
                      showLoading()
                  }
                  SuccessState -> {
                      dismissLoading()
                  }
                  is ErrorState -> {
                      dismissLoading()
                      // handleError runs only when the message is non-null. An ErrorState without
                      // a message just dismisses loading.
                      stateActionState.message?.let {
                          ToastUtils.showCenterToast(it)
                          handleError()
                      }
                  }
                  else -> {}
              }

          }

      })
    }

    open fun dismissLoading() {

    }

    open fun handleError() {

    }

    open fun showLoading() {

    }

    open fun showInfoToast(txt:String){
        ToastUtils.showCenterToast(txt)
    }

    /**
     * The order matters: the views must exist before any hook looks them up, and the observer must
     * be in place before startRequest posts states.
     */
    open fun setContentLayout(savedInstanceState: Bundle?) {
        setContentView(getLayoutId())
        initViewModelAction()
        initState(savedInstanceState)
        initView()
        initData()
        startRequest()
        mLayoutStatusView?.setOnClickListener(mRetryClickListener)
    }

    /**
     * A retry tap re-runs startRequest unless the status view is missing or shows EMPTY. An empty
     * result is therefore not re-requested by tapping.
     */
    open val mRetryClickListener = View.OnClickListener {
        if (mLayoutStatusView?.viewState != MultiStateView.ViewState.EMPTY &&
            mLayoutStatusView != null
        ) {
            startRequest()
        }
    }


    open fun click(v: View) {

    }

    /**
     * Only ACTION_DOWN is checked, and the event is always passed on to super, so views still
     * receive the touch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // 判断是否点击到Et外的区域
        if(MotionEvent.ACTION_DOWN == ev.action){
            val isHide = isShouldHideKeyboard(currentFocus, ev)
            if(isHide){
                hideSoftKeyboard(this)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Returns true unless the focused view is an EditText and the touch lies strictly inside its
     * window bounds. For example, an EditText at (100,200) sized 300x50 keeps the keyboard for a
     * touch at (150,220), but a touch at (100,220) is on the edge and hides it.
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        // 判断得到的焦点控件是否包含EditText
        var isHide = true
        if (null != v && v is EditText) {
            val location = intArrayOf(0, 0)
            v.getLocationInWindow(location)
            // 获取当前控件的顶部的x，y坐标
            val left = location[0]
            val top = location[1]
            // 获取当前控件的底部的x，y坐标
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            val isInEt = event.x > left && event.x < right
                    && event.y > top && event.y < bottom
            if (isInEt) {
                // 点击位置如果在EditText的区域内，不处理
                isHide = false
            }
        }
        return isHide
    }
}
