/*
 * Passes share text from a newly created meeting to XYRtcManager, which shares the video
 * conference to contacts from the given activity.
 */
package com.telneria.common.public_business.trct

import android.app.Activity

import com.telneria.xinyou.uikit.ui.im.rtc.XYRtcManager
import com.jovial.trtc.core.OnShareListener

/**
 * 创建会议后的分享回调，分享到会话
 */
internal object RctCreateMeetingListener : OnShareListener {
    override fun onShare(shareText: String?, activity: Activity?) {
        XYRtcManager.getInstance().shareVideoConference2Contacts(activity, shareText)
    }

}
