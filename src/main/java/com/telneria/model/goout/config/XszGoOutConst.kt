/*
 * String keys whose values match their own names, so a key written under one constant is read back
 * under the same text.
 */
package com.telneria.model.goout.config

object XszGoOutConst {
    const val DATA_GOOUT_APPLY_JUME_BEAN: String = "DATA_GOOUT_APPLY_JUME_BEAN"
    const val KEY_LBS_MESSAGETRAVELINFO: String = "KEY_LBS_MESSAGETRAVELINFO"
    const val KEY_TRIPCODE: String = "KEY_TRIPCODE"
    const val KEY_LBS_MESSAGETIME: String = "KEY_LBS_MESSAGETIME"
    const val KEY_LBS_DESTCITY: String = "KEY_LBS_DESTCITY"
    const val KEY_LBS_XszGoOutApplyRequestBean: String = "KEY_LBS_XszGoOutApplyRequestBean"
    const val KEY_APPLY_RESULT: String = "KEY_APPLY_RESULT"

}
