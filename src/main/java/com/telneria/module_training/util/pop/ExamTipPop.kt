/*
 * Shows an exam tip popup with a tip text, an optional title and a start button that stays
 * disabled through a short countdown. onCreate starts an RxJava interval on an io thread, observed
 * on the main thread. Each tick writes the remaining seconds into the button label, and the button
 * is enabled at zero. Tapping the enabled button dismisses the popup and then calls userListener.
 * onDismiss disposes the timer, so no label updates arrive after the popup closes.
 */
package com.telneria.module_training.util.pop

import android.content.Context
import android.view.View
import android.widget.TextView

import com.telneria.module_training.R
import com.telneria.xpopup.core.BasePopupView as BasePopupView2
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class ExamTipPop(context: Context, private var tip: String?, private var titletip: String?) :
    BasePopupView2(context) {
    /**
     * Countdown length in seconds; it sets both the first shown value and, through take, the
     * number of ticks.
     */
    private var brushTimes: Long = 3 //定时器开始时间
    private var subscribe: Disposable? = null
    var userListener: UserListener? = null

    interface UserListener {
        fun onOk()
    }

    override fun getPopupLayoutId(): Int {
        return R.layout.pop_data_exam_tip
    }

    override fun onCreate() {
        super.onCreate()
        //操作开始-------------------------------------------------------------------------
        val tipTv = findViewById<TextView>(R.id.tip_tv)
        val titletipTv = findViewById<TextView>(R.id.title_tip_tv)
        val startTv = findViewById<TextView>(R.id.start_tv)
        tipTv.text = tip
        // A null title hides its view entirely, while an empty string still leaves it visible.
        if (titletip != null) {
            titletipTv.visibility = View.VISIBLE
            titletipTv.text = titletip
        } else {
            titletipTv.visibility = View.GONE
        }
        // Disposes any earlier timer so that two countdowns never write to the same button.
        subscribe?.apply {
            dispose()
        }
        // The button stays unclickable until the countdown reaches zero.
        startTv.isEnabled = false
        // With brushTimes 3, interval emits 0, 1, 2 and 3 one second apart, starting at once. map
        // turns these into 3, 2, 1 and 0, and take(4) stops after the fourth, so the label reads
        // (3), (2), (1) and then the plain text.
        subscribe = Observable.interval(
            0,
            1,
            TimeUnit.SECONDS
        ).subscribeOn(Schedulers.io())//在子线程中运行计时器
            .observeOn(AndroidSchedulers.mainThread())//在主线程中回调
            .map { aLong: Long -> brushTimes-aLong } //这里是取反时间
            .take(brushTimes + 1) //倒计时总次数
            .subscribe(Consumer {

                startTv.text = "${resources.getString(R.string.training_exam_do_hit_9)} (${it})"
                // At zero the count suffix is dropped and the button becomes clickable.
                if(it==0L) {
                    startTv.text = resources.getString(R.string.training_exam_do_hit_9)
                    startTv.isEnabled = true
                }
            }, Consumer {

            }, Action {

            })

        startTv.setOnClickListener {
            dismiss()
            userListener?.onOk()
        }
    }


    override fun onShow() {
        super.onShow()
    }

    override fun onDismiss() {
        // Stops the timer so its subscriber no longer touches the views after the popup closes.
        subscribe?.dispose()
    }
}
