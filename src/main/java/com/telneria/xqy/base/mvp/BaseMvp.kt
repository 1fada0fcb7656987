/*
 * Shared helpers for the MVP layer. Model extensions forward GET, POST and upload requests to the
 * RetrofitClient singleton and return its Flowable. Other helpers build empty and error
 * placeholder views, and route IBaseView progress and error calls to the hosting BaseActivity. The
 * rest show toasts and set the status bar colour. The toast helpers share one file-level
 * reference, so each new toast cancels the previous one. Fragment calls go through their activity,
 * so nothing happens when that activity is null or is not a BaseActivity.
 */
package com.telneria.xqy.base.mvp

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.telneria.signsdk.R
import com.telneria.xqy.base.BaseActivity
import com.telneria.xqy.base.BaseFragment
import com.telneria.xqy.models.jsondata.BaseJsonData
import com.telneria.xqy.network.rx.RetrofitClient
import com.blankj.utilcode.util.SizeUtils
import com.telneria.xqy.util.selector
import com.telneria.xqy.util.shape
import com.telneria.xqy.util.StatusBarColor
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Flowable
import okhttp3.RequestBody
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

const val LIST_BEAN = "LIST_BEAN"

const val BEAN_DETAILS = "BEAN_DETAILS"

const val BEAN_DETAILS2 = "BEAN_DETAILS2"

/**
 * The getter fetches the singleton on every access, so models hold no client state of their own.
 */
val IBaseModel.netClient: RetrofitClient
    get() = RetrofitClient.getInstance()

fun <T : BaseJsonData> IBaseModel.post(cla: Class<T>, url: String,
                                       params: Map<String, String?>?,
                                       headers: Map<String, String?>?,
                                       commonHandleError: Boolean = true): Flowable<T> {
    return netClient.post(cla, url, params, headers, commonHandleError)
}

fun <T : BaseJsonData> IBaseModel.get(cla: Class<T>,
                                      url: String,
                                      hearders: Map<String, String>,
                                      commonHandleError: Boolean = true): Flowable<T> {
    return netClient.get(cla, url, hearders, commonHandleError)
}

/**
 * A caller whose argument is statically typed Map<String, String?>? binds to the more specific
 * overload above; any other params object lands here.
 */
fun <T : BaseJsonData> IBaseModel.post(cla: Class<T>, url: String,
                                       params: Any?,
                                       headers: Map<String, String?>?,
                                       commonHandleError: Boolean = true): Flowable<T> {
    return netClient.post(cla, url, params, headers, commonHandleError)
}

fun <T : BaseJsonData> IBaseModel.upload(cla: Class<T>, url: String,
                                         body: RequestBody?,
                                         params: Map<String, String?>?,
                                         headers: Map<String, String?>?,
                                         commonHandleError: Boolean = true
): Flowable<T> {
    // The flag passed before commonHandleError is fixed to false, so callers of this helper cannot
    // change it.
    return netClient.upload(cla, url, body, params, headers, false, commonHandleError)
}

fun getEmptyView(context: Context,
                 icon: Int,
                 marginTop: Float = 0f,
                 text: String? = null,
                 text2: String? = null): View {
    // The layout is inflated with no parent, so the caller must attach the returned view.
    // marginTop is in dp and is applied as top padding rather than a margin.
    return (LayoutInflater.from(context).inflate(R.layout.xqy_common_empty_view, null) as ViewGroup).apply {
        setPadding(0, SizeUtils.dp2px(marginTop), 0, 0)
        findViewById<ImageView>(R.id.iv_icon).setImageResource(icon)
        val tv: TextView = findViewById(R.id.tv_text)
        val tv2: TextView = findViewById(R.id.tv_text_2)
        // With no headline, the second line becomes the main text at 14sp; with a headline it
        // drops to 12sp. text2 is assigned either way, and a null text2 leaves that line empty.
        if (text.isNullOrEmpty()) {
            tv.visibility = View.GONE
            tv2.textSize = 14f

        } else {
            tv.visibility = View.VISIBLE
            tv.text = text
            tv2.textSize = 12f
        }
        tv2.text = text2
    }
}

fun IBaseView.getErrorView(context: Context, retryListener: (() -> Unit)? = null): View {
    return (LayoutInflater.from(context).inflate(R.layout.xqy_common_error_view, null) as ViewGroup).apply {
        val btnRetry = findViewById<Button>(R.id.btn_retry)
        if (retryListener != null) {
            btnRetry.visibility = View.VISIBLE
            selector(btnRetry).colorRes(R.color.xqy_727BE3, R.color.xqy_689CFF).radius(23f).setBackground()
            // throttleFirst lets only the first tap in each one-second window call retryListener,
            // so a double tap starts one retry.
            if (RxView.clicks(btnRetry).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe { retryListener() } == null) {
                btnRetry.visibility = View.GONE
            }
        } else {
            btnRetry.visibility = View.GONE
        }
    }
}

fun IBaseView.hideProgressShowError(msg: String? = null) {
    // After the smart cast, the call resolves to BaseActivity's own member, because members win
    // over extensions, so this does not recurse.
    when (this) {
        is BaseActivity<*> -> hideProgressShowError(msg)
        is BaseFragment -> (this.activity as? BaseActivity<*>)?.hideProgressShowError(msg)
    }
}

fun IBaseView.showProgressDialog() {
    when (this) {
        is BaseActivity<*> -> showProgressDialog()
        is BaseFragment -> (this.activity as? BaseActivity<*>)?.showProgressDialog()
    }
}

fun IBaseView.hideProgressDialog(msg: String? = null) {
    when (this) {
        is BaseActivity<*> -> hideProgressDialog(msg)
        is BaseFragment -> (this.activity as? BaseActivity<*>)?.hideProgressDialog(msg)
    }
}

/**
 * The reference is weak so that this top-level variable does not keep a finished Toast, or the
 * activity it was built with, reachable.
 */
private var toast: WeakReference<Toast>? = null


@JvmOverloads
fun Activity?.toastFail(text: String?, duration: Int = Toast.LENGTH_SHORT) =
        toast(text, duration, Gravity.CENTER, R.mipmap.xqy_icon_mini_toast_fail)

@JvmOverloads
fun Fragment?.toastFail(text: String?, duration: Int = Toast.LENGTH_SHORT) = this?.activity?.toastFail(text, duration)

@JvmOverloads
fun Activity?.toastWin(text: String?, duration: Int = Toast.LENGTH_SHORT, gravity: Int = Gravity.BOTTOM) =
        toast(text, duration, gravity, R.mipmap.xqy_icon_mini_toast_win)

@JvmOverloads
fun Fragment?.toastWin(text: String?, duration: Int = Toast.LENGTH_SHORT) = this?.activity?.toastWin(text, duration)


/**
 * Returns null when there is no activity, the text is null or empty, or building the toast throws;
 * otherwise it returns the toast now showing.
 */
fun Activity?.toast(text: String?, duration: Int = Toast.LENGTH_SHORT, gravity: Int, icon: Int): Toast? {
    if (this == null) return null
    if (text.isNullOrEmpty()) return null
    return try {
        // Cancelling the last toast first makes a rapid series of messages replace each other
        // instead of queueing.
        toast?.get()?.cancel()
        Toast(this).also {
            it.duration = duration
            val tv = TextView(this)
            tv.textSize = 16f
            tv.setTextColor(Color.WHITE)
            tv.compoundDrawablePadding = SizeUtils.dp2px(8f)
            tv.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
            tv.setPadding(SizeUtils.dp2px(16f), SizeUtils.dp2px(11f), SizeUtils.dp2px(16f), SizeUtils.dp2px(11f))
            shape(tv).colorRes(R.color.xqy_black, 0.8f).radius(12f).setBackground()
            tv.text = text
            // Only BOTTOM toasts are lifted, by 120dp; for example, CENTER keeps a zero y-offset.
            it.setGravity(gravity, 0, if (Gravity.BOTTOM == gravity) SizeUtils.dp2px(120f) else 0)
            it.view = tv
            it.show()
            toast = WeakReference(it)

        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}


/**
 * res is a colour resource id. It is resolved against this activity's theme before being passed to
 * StatusBarColor.
 */
fun Activity?.setStatusBarColor(res: Int) {
    if (this == null) {
        return
    }
    StatusBarColor.setColor(this, ContextCompat.getColor(this, res))
}
