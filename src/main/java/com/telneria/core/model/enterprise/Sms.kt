package com.telneria.core.model.enterprise

import java.io.Serializable

/**直接打电话 短信列表 短信邀请  slideRvc
 */
data class Sms(val failCount: Int, val resendCount: Int, val sendDate: String, val smsInviteId: Long,
               val smsInviteName: String, val status: Int, val successCount: Int, val totalCount: Int):Serializable
