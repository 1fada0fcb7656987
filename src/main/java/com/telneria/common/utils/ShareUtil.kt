package com.telneria.common.utils

import android.app.Activity

import com.telneria.common.model.ShareContentModel
import com.telneria.common.view.floatview.utils.LifecycleUtils
import com.telneria.xinyou.uikit.ui.im.sharecomponent.IMShareRoute
import com.telneria.xinyou.uikit.ui.im.sharecomponent.bean.ImShareInfo

import kotlin.LazyThreadSafetyMode

/**
 * Private constructor: use getInstance, which creates one instance lazily under a lock.
 */
class ShareUtil private constructor() {

    /**
     * Returns a new ShareDialog on every call.
     */
    fun with(context: Activity): ShareDialog {
        return ShareDialog(context)
    }

    fun shareXinYouIM(shareContentModel: ShareContentModel?) {
        if(shareContentModel == null){
            return
        }
        // Returns without sharing when the model is null or no activity is on top.
        val topActivity: Activity = LifecycleUtils.getTopActivity() ?: return
        val imShareInfo = ImShareInfo()
        imShareInfo.title = shareContentModel.imTitle
        imShareInfo.msgContent = shareContentModel.imMsgContent
        imShareInfo.msgType = shareContentModel.imMsgType
        // Builds the JSON object {"processInstanceId":"<id>"}, with the id inserted as-is.
        imShareInfo.businessExt = "{\"processInstanceId\":\"" + shareContentModel.imProcessInstanceId + "\"}"
        imShareInfo.shareBusinessLineSource = shareContentModel.appName

        // Optional fields are assigned only when non-null, so ImShareInfo keeps its own values
        // otherwise.
        val content: List<Map<String, String>>? = shareContentModel.imContent
        if (content != null) {
            imShareInfo.content = content
        }

        val picUrl: String? = shareContentModel.imShareBusinessLinePic
        if (picUrl != null) {
            imShareInfo.shareBusinessLinePic = picUrl
        }

        val subType: Int? = shareContentModel.imSubType
        if (subType != null) {
            imShareInfo.subType = subType
        }

        val businessDetail: String? = shareContentModel.imShareBusinessLineDesc
        if (businessDetail != null) {
            imShareInfo.shareBusinessLineDesc = businessDetail
        }
        IMShareRoute.share2Im(topActivity, imShareInfo)
    }


    companion object {
        private val instance: ShareUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ShareUtil() }
        fun getInstance(): ShareUtil {
            return instance
        }
    }
}
