/*
 * Runs when the sign button fires, ignores the emitted item, and checks the activity's contract
 * details before submitting. If isAssignPosition is false, at least one file needs a
 * non-cross-seal param whose addSignature() is true. Otherwise params whose addSignature() is
 * false are counted, and any count above zero opens the not-input tip instead of the confirm
 * dialog.
 */
package com.telneria.xqy.open

import com.telneria.xqy.base.mvp.toastFail
import io.reactivex.functions.Consumer

class InitSignBtnConsumer(val activity: OpenContractActivity) : Consumer<Any> {

    override fun accept(t: Any) {
        if (!activity.contractDetails.isAssignPosition) {     //未指定签署位置
            //判断是否已有签署的文件
            val contractFileVoList = activity.contractDetails.contractFileVOS
            // Params are looked up by each file's contractFileId. A missing entry or a null file
            // list counts as nothing signed.
            val needSign = contractFileVoList?.any {
                val list = activity.contractDetails.contractParamVOS?.get(it.contractFileId)
                list?.filter { !it.isCustomCrossSeal }?.any { param -> param.addSignature() } ?: false
            } ?: false

            if (needSign) {
                showConfirmSubmitDialog(activity, "确认要提交签署内容吗", "确定", InitSignConfirmAction(this))
            } else {
                activity.toastFail("您还有未签署的文件")
            }
        } else {
            // Counts over all files, cross seals included. For example, 2 such params in one file
            // and 1 in another give 3, shown as 还剩 3 处未签署.
            var needMust = 0
            activity.contractDetails.contractParamVOS?.forEach {
                val map = it.value
                needMust += map.count { !it.addSignature() }
            }

            if (needMust > 0) {
                showNotInputTipDialog(activity, "签署", needMust, InitSignNotInputAction)
            } else {
                showConfirmSubmitDialog(activity, "确认要提交签署内容吗", "确定", InitSignResubmitAction(this))
            }
        }

    }
}
