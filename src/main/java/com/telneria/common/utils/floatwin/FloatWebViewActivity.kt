/*
 * Hosts a stack of web page fragments in a floating window and collapses the window toward a
 * floating ball instead of finishing. Each page is a FloatH5WebKtFragment cached in fragmentList
 * under a tag, and mViewModel.fragmentTag names the page on screen. showFragment hides every page,
 * then shows the cached one or adds a new one. removeFragment chooses between switching pages,
 * playing the circular collapse animation, or really finishing through finishActivity.
 * ActivityManagerUtil registration in onStart, and removal on collapse or destroy, pair with the
 * visibility restore in initialize and onNewIntent.
 */
package com.telneria.common.utils.floatwin

import android.animation.Animator
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewAnimationUtils
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.telneria.common.R
import com.telneria.common.base.activity.BaseVMActivity
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.h5.model.DynamicsAppSample
import com.telneria.common.utils.ActivityManagerUtil
import kotlinx.android.synthetic.main.activity_float_webview.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.hypot

class FloatWebViewActivity : BaseVMActivity() {

    val mViewModel : FloatH5WebViewModel by viewModel()
    private var mDynamicsAppSample: DynamicsAppSample? = null // 网页链接数据
    private var mStyles = 0 // 页面样式
    /**
     * Maps each tag to its fragment; the activity finishes once this map is empty.
     */
    val fragmentList = HashMap<String, FloatH5WebKtFragment>() // fragment的列表缓存
    var isFirstFloat = false
    lateinit var fragmentManager: FragmentManager

    override fun onCreate(savedInstanceState: Bundle?) {
        // The portrait lock is switched off only on API 26, and it is set before super.onCreate
        // runs.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            isSetOrientationPortrait = false
        }
        super.onCreate(savedInstanceState)
    }

    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    override fun getLayoutId() = R.layout.activity_float_webview

    override fun initialize(savedInstanceState: Bundle?) {
        // 页面被隐藏时恢复显示
        if (float_constraintLayout.visibility == View.INVISIBLE) {
            float_constraintLayout.visibility = View.VISIBLE
        }
        fragmentManager = supportFragmentManager

        // The page data and style come from the launching intent; a missing or non-matching extra
        // leaves the data null.
        mDynamicsAppSample = intent.getSerializableExtra("H5WebActivity.DYNAMICSAPPSAMPLE") as? DynamicsAppSample
        mStyles = intent.getIntExtra("H5WebActivity.BUNDLE_EXTRA_STYLES", 0)
        showFragment()
    }

    override fun onBackClick() {

    }

    override fun initViewObserver() {
        mViewModel.callBackFinish {
         removeFragment(it)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (float_constraintLayout.visibility == View.INVISIBLE) {
            float_constraintLayout.visibility = View.VISIBLE
        }
        // open_tag大于0时不切换页面
        val openTag = intent?.getIntExtra("open_tag",0)?:0
        if(openTag > 0){
            return
        }
        mDynamicsAppSample = intent?.getSerializableExtra("H5WebActivity.DYNAMICSAPPSAMPLE") as? DynamicsAppSample
        mStyles = intent?.getIntExtra("H5WebActivity.BUNDLE_EXTRA_STYLES", 0) ?: 0
        // An explicit fragment_tag reselects a cached page; without it, the tag is derived from
        // the new page's URL.
        val fragmentTag = intent?.getStringExtra("fragment_tag")
        if (fragmentTag != null) {
            showFragment(fragmentTag)
        }else{
            showFragment()
        }
    }

    override fun onResume() {
        super.onResume()
        // While this window is in front, the ball image for the current page is hidden, and it is
        // shown again on pause.
        FloatBallUtil.hideActivityDrawable(mViewModel.fragmentTag)
    }

    override fun onPause() {
        super.onPause()
        FloatBallUtil .showActivityDrawable(mViewModel.fragmentTag)
    }

    override fun finish() {
        // Closing is routed through removeFragment, so a page that is floating can collapse the
        // window instead of finishing it.
        removeFragment(mViewModel.fragmentTag)
    }
    /**
     * Only this path calls the real finish, with a fade-out exit animation.
     */
    fun finishActivity(){
        super.finish()
        overridePendingTransition(0, R.anim.picture_anim_fade_out)

    }
    fun finishFragment(fragmentTag: String?) {
        fragmentTag?.apply {
            if (fragmentList.containsKey(this)) {
                removeFragment(fragmentList[fragmentTag]!!)
                fragmentList.remove(fragmentTag).let { true }
            } else {
                false
            }
            if (fragmentList.size <= 0) {
                finishActivity()
            }
        }
    }

    override fun onBackPressed() {
        // Back is handed to the current page and super is never called, so Back alone never closes
        // the activity.
        if (fragmentList.containsKey(mViewModel.fragmentTag)) {
            fragmentList[mViewModel.fragmentTag]
                ?.onBack()
        }
    }

    /**
     * 删除单个页面
     */
    fun removeFragment(fragmentTag: String) {
        if (fragmentList.containsKey(fragmentTag)) {
            //当前页面已成功打开浮窗时，不删除fragment
            if (fragmentList[mViewModel.fragmentTag]?.isFloatOpenSucess == true){
                //切换到唯一一个未打开浮窗的fragment
                val newKTFragment = fragmentList.values.singleOrNull { !it.isFloatOpenSucess }
                newKTFragment?.let {
                    showFragment(it.url.getUrlForTag())
                }?:let { showAnimation() }
            }else {
                // The fragment leaves both the FragmentManager and the cache before a replacement
                // page is looked up.
                removeFragment(fragmentList[fragmentTag]!!)
                fragmentList.remove(fragmentTag)
                val newKTFragment = fragmentList.values.singleOrNull { !it.isFloatOpenSucess }
                newKTFragment?.let {
                    showFragment(it.url.getUrlForTag())
                } ?: let {
                    //没有可切换的fragment
                    mViewModel.fragmentTag = ""
                    if (fragmentList.isNotEmpty()) {
                        showAnimation()
                    } else {
                        // With no pages left, the app is brought forward before the activity
                        // really finishes.
                        moveAppToFront()
                        finishActivity()
                    }
                }
            }
        } else {
            if (fragmentList.isNotEmpty()) {
                showAnimation()
            } else {
                moveAppToFront()
                finishActivity()
            }
        }
    }

    private fun showFragment(fragmentTag: String? = null) {
        val bundle = Bundle()
        mDynamicsAppSample?.apply {
            // Without page data the bundle stays empty, and the tag falls back to an empty string
            // unless one is passed.
            bundle.putSerializable("H5WebActivity.DYNAMICSAPPSAMPLE", mDynamicsAppSample)
            bundle.putInt("H5WebActivity.BUNDLE_EXTRA_STYLES", mStyles)
        }

        showFragment(
            fragmentTag ?: mDynamicsAppSample?.url?.getUrlForTag() ?: "",
            FloatH5WebKtFragment(),
            bundle
        )
    }

    fun showFragment(
        fragmentTag: String,
        fragment: FloatH5WebKtFragment,
        args: Bundle,
    ) {
        // Hiding runs as its own committed transaction before the show or add transaction below.
        hideFragment()
        mViewModel.fragmentTag = fragmentTag
        val transaction = fragmentManager.beginTransaction()

        // An existing tag reuses the cached fragment and ignores the fragment and args passed in.
        if (fragmentList.containsKey(fragmentTag)) {
            fragmentList[fragmentTag]
                ?.let {
                    transaction.show(it)
                }
        } else {
            fragment.arguments = args
            fragmentList[fragmentTag] = fragment
            transaction.add(R.id.float_fragment, fragment, fragmentTag)
        }
        transaction.commit()
    }

    /**
     * 隐藏所有页面
     */
    fun hideFragment() {
        val transaction = fragmentManager.beginTransaction()
        for ((_, value) in fragmentList) {
            transaction.hide(value)
        }
        transaction.commit()
    }

    fun removeFragment(fragment: Fragment) {
        val transaction = fragmentManager.beginTransaction()
        transaction.remove(fragment)
        // Allowing state loss lets removal run after the activity state has been saved without
        // throwing.
        transaction.commitAllowingStateLoss()
    }

    /**
     * 圆形关闭动画
     */
    fun showAnimation(){
        removeSingleInstanceActivity()
        moveAppToFront()
        // The diagonal radius covers the whole view from any centre point; a 1080 by 1920 view
        // gives about 2203.
        val finalRadius =
            hypot(
                float_constraintLayout.height.toDouble(),
                float_constraintLayout.width.toDouble()
            )
        // The circle shrinks from that radius to 0 around the ball position stored in
        // FloatBallUtil.location.
        val anima = ViewAnimationUtils.createCircularReveal(
                float_constraintLayout,
            FloatBallUtil.location[0],
            FloatBallUtil.location[1],
            finalRadius.toFloat(),
            0f
        )
        anima.duration = 800
        anima.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // The view stays invisible while the task is in the background; initialize and
                // onNewIntent make it visible again.
                float_constraintLayout.visibility = View.INVISIBLE
                moveTaskToBack(true)

            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        anima.start()
    }

    fun moveAppToFront() {
        ActivityManagerUtil.getInstance().moveAppToFront()
    }

    fun removeSingleInstanceActivity() {
        ActivityManagerUtil.getInstance().removeSingleInstanceActivity(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The activity leaves the ActivityManagerUtil registry here, after being added in onStart,
        // so a destroyed instance is not kept there.
        removeSingleInstanceActivity()
    }

    override fun onStart() {
        super.onStart()
        ActivityManagerUtil.getInstance().addSingleInstanceActivity(this)
    }

    /**
     * 将结果转发给当前fragment
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(fragmentList.isNotEmpty()){
            // A result goes only to the page on screen and is dropped if its tag is missing from
            // the cache.
            fragmentList[mViewModel.fragmentTag]?.setOnActivityResult(requestCode, resultCode, data)
        }
        Log.d(
            "浮窗页面回调",
            "requestCode: $requestCode   resultCode:$resultCode    data:${data?.extras}"
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape switches the window to full screen, and portrait restores the status bar
            // by swapping the two flags back.
            window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
        }
    }
}
