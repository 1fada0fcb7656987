/*
 * Counts down and broadcasts each remaining whole second on one LiveEventBus channel, then posts
 * an empty string on a separate channel when finished and clears isSend.
 */
package com.telneria.common.utils

import android.os.CountDownTimer
import com.telneria.common.model.CountDownModel
import com.jeremyliao.liveeventbus.LiveEventBus

class VerificationCodeTimeCount(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
    private val timeCount: Long = 1000L

    var isSend = false

    private val mTime = CountDownModel(0L)

    var time: Long = 0L

    override fun onFinish() {				//计时完毕时触发
        isSend = false
        LiveEventBus.get<String>("ver_code_count_down_end").post("")
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 59500 ms left gives 59.
        time = millisUntilFinished / timeCount
        mTime.time = time
        LiveEventBus.get<Long>("ver_code_count_down_begin").post(time)
    }

}
