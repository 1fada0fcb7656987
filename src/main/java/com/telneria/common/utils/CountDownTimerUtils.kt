package com.telneria.common.utils

import android.os.CountDownTimer

/** A countdown that reports each tick and the end to its callback. */
class CountDownTimerUtils(
    millisInFuture: Long,
    countDownInterval: Long,
    private val callBack: FinishCallBack?
) : CountDownTimer(millisInFuture, countDownInterval) {

    interface FinishCallBack {
        fun onFinish()
        fun onTick(millisUntilFinished: Long)
    }

    override fun onTick(millisUntilFinished: Long) {
        callBack?.onTick(millisUntilFinished)
    }

    override fun onFinish() {
        callBack?.onFinish()
    }
}
