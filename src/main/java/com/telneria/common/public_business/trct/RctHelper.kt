/*
 * Wraps the RTC entry points used by the app. Each helper packs the login ticket into a Bundle
 * under "ticket" and hands it to RTC.build(context). Opening a room attaches a share callback that
 * forwards non-null share text to XYRtcManager, plus one shared user listener that shows or hides
 * loading on the top activity. Creating a meeting uses RctCreateMeetingListener instead and passes
 * no user listener.
 */
package com.telneria.common.public_business.trct

import android.content.Context
import android.os.Bundle

import com.telneria.common.base.activity.BaseVMActivity
import com.telneria.common.view.floatview.utils.LifecycleUtils
import com.telneria.xinyou.uikit.ui.im.rtc.XYRtcManager
import com.jovial.trtc.core.OnShareListener
import com.jovial.trtc.core.OnUserListener
import com.jovial.trtc.core.RTC

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Single shared instance; start and finish only toggle loading when the top activity is a
 * BaseVMActivity, otherwise they do nothing.
 */
private val onUserListener = object : OnUserListener {
    override fun onStart() {
        val activity = LifecycleUtils.getTopActivity()
        if (activity is BaseVMActivity) {
            // Main.immediate runs the UI call at once when already on the main thread and posts it
            // there otherwise, whichever thread reports the event.
            GlobalScope.launch(Dispatchers.Main.immediate) {
                activity.showLoadingUI(true)
            }
        }
    }

    override fun onFinish(msg: String?) {
        val activity = LifecycleUtils.getTopActivity()
        if (activity is BaseVMActivity) {
            GlobalScope.launch(Dispatchers.Main.immediate) {
                activity.showLoadingUI(false)
            }
        }
    }
}

fun openRTCHome(activity: Context, ticket: String) {
    val bundle = Bundle()
    bundle.putString("ticket", ticket)
    RTC.build(activity).open(
        bundle,
        OnShareListener { shareText, shareActivity ->
            if (shareText != null) {
                //分享到会话
                XYRtcManager.getInstance().shareVideoConference2Contacts(shareActivity, shareText)
            }

        }, onUserListener
    )
}

fun createRTCMeeting(activity: Context, ticket: String) {
    val bundle = Bundle()
    bundle.putString("ticket", ticket)
    RTC.build(activity).createMeeting(
        bundle,
        RctCreateMeetingListener
    )
}

fun openRCT(activity: Context, ticket: String, meetingNo: String, inviteurl: String) {
    val bundle = Bundle()
    bundle.putString("ticket", ticket)
    // The meetingNo extra is JSON built by string templates, e.g. inviteurl "inv", meetingNo "42",
    // ticket "t" gives {"url":"inv?meetingNo=42","ticket":"t"}.
    bundle.putString("meetingNo", "{\"url\":\"${inviteurl}?meetingNo=${meetingNo}\",\"ticket\":\"${ticket}\"}")
    RTC.build(activity).open(
        bundle,
        OnShareListener { shareText, shareActivity ->
            if (shareText != null) {
                //分享到会话
                XYRtcManager.getInstance().shareVideoConference2Contacts(shareActivity, shareText)
            }

        }, onUserListener
    )
}

/**
 * Passes the JSON list straight to RTC without parsing it here.
 */
fun setShareList(jsonList: String) {
    RTC.setShareList(jsonList)
}

/**
 * Returns the same listener instance that openRTCHome and openRCT attach.
 */
fun getOnUserListener(): OnUserListener {
    return onUserListener
}
