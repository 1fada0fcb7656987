package com.telneria.module_card.utils

import com.telneria.common.model.ShareContentModel
import com.telneria.common.utils.ShareUtil
import com.telneria.module_card.model.CardListModel
import com.telneria.core.ext.no

class ShowPopupWindow4RNCallback(private val model: CardListModel?,private val type:Int,private val cardModuleId:String,
                                 private val gxUnionId:String,private val posi:Int,
                                 private val shareContentModel: ShareContentModel?) :
    ((Int,String?) -> Unit){
    override fun invoke(index: Int,action:String?) {
        // Dispatches only on the action label. Index is not used, and a null or unlisted action
        // does nothing.
        when(action){
            "忽略本次"->CardJumpUtil.cardIgnore(cardModuleId,gxUnionId,posi)
            "不再订阅"->CardJumpUtil.cardIgnore(cardModuleId,gxUnionId,posi,1)
            "取消订阅"->CardJumpUtil.cardIgnore(cardModuleId,gxUnionId,posi,1)
            "分享"->{
                shareContentModel?.run {
                    ShareUtil.getInstance().shareXinYouIM(shareContentModel)
                }
            }
            "查看全部"->{
                // Nothing happens when model is null.
                model?.run {
                    buttonList?.isNullOrEmpty()?.no {
                        //待办审核全部
                        if(type==1)
                            // Reads buttonList[0], so the list needs at least one entry. Type 1
                            // opens approvals with "all", type 2 the full report list, and any
                            // other type does nothing.
                            CardJumpUtil.jumpApproveClick(model,model.buttonList[0],"all")
                        else if(type==2)
                            CardJumpUtil.jumpReportAllClick(model,model.buttonList[0])
                    }

                }
            }
            "进入服务"->{
                CardJumpUtil.eLeMe("订外卖")
            }
        }
    }

}
