package com.telneria.xqy.open

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.telneria.xqy.util.ResultHelper

/**
 * The contract signing screen that SignSDK.startSign opens with a sign token; its result goes back
 * to the caller's listener.
 */
class OpenContractActivity : AppCompatActivity() {

    companion object {
        const val SIGN_TOKEN = "SIGN_TOKEN"

        @JvmStatic
        fun start(activity: Activity, signToken: String?, listener: ResultHelper.ResultListener) {
            ResultHelper.start(activity, Intent(activity, OpenContractActivity::class.java).putExtra(SIGN_TOKEN, signToken), listener)
        }
    }
}
