package com.telneria.module_card.utils

import com.telneria.common.model.ShareContentModel
import com.telneria.common.utils.ShareUtil

class ShowPopupWindowCallback(private val cardModuleId:String,
                          private val gxUnionId:String,private val posi:Int,private val shareContentModel: ShareContentModel?):
    ((Int,String?) -> Unit){
    override fun invoke(index: Int,action:String?) {
        // Dispatches on the action label text, so labels must match exactly. A null or unlisted
        // action does nothing, and index is ignored.
        when(action){
            "忽略本次"->CardJumpUtil.cardIgnore(cardModuleId,gxUnionId,posi)
            "不再订阅"->CardJumpUtil.cardIgnore(cardModuleId,gxUnionId,posi,1)
            "取消订阅"->CardJumpUtil.cardIgnore(cardModuleId,gxUnionId,posi,1)
            "分享"->{
                // Sharing is skipped when there is no share content.
                shareContentModel?.run {
                    ShareUtil.getInstance().shareXinYouIM(shareContentModel)
                }
            }

            "进入服务"->{
                CardJumpUtil.eLeMe("订外卖")
            }
        }
    }

}
