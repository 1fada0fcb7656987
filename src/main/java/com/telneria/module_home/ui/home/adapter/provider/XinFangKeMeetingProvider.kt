/*
 * Renders a meeting card on the home feed and handles taps on its action buttons. convert sets the
 * header and the meeting details, then picks a status colour and a button layout from the status
 * string. onChildClick reads each button's label back from the view, so the labels that convert
 * writes decide what a tap does. A right button labelled "我知道了" ignores the card. Any other label
 * goes to CardJumpUtil.jumpButtonClick together with the card data.
 */
package com.telneria.module_home.ui.home.adapter.provider

import android.view.View
import android.widget.TextView
import com.telneria.common.binding.bindingadapter.imageview.setShapeBackground
import com.telneria.common.view.CarTopView
import com.telneria.module_card.model.CardListModel
import com.telneria.module_card.utils.CardJumpUtil
import com.telneria.module_home.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import unnamed.isQuickClick

/**
 *会议卡片
 */
class XinFangKeMeetingProvider : BaseItemProvider<CardListModel>() {

    /**
     * This value is how the multi-type adapter routes meeting items to this provider.
     */
    override val itemViewType: Int = 44

    override val layoutId: Int = R.layout.home_item_recommend_xin_fang_ke_meeting
    //灰色
    private val colorGray = "#959BA7"
    //红"#F85757"
    private val colorRed = "#F85757"
    //橙"#FF7024"
    private val colorOrange = "#FF7024"
    //蓝"#3770EB"
    private val colorBlue = "#3770EB"
    init {
        // Only these three buttons deliver taps to onChildClick; the divider views and the status
        // label are not registered.
        addChildClickViewIds(R.id.tv_left, R.id.tv_middle,R.id.tv_right)
    }

    override fun convert(helper: BaseViewHolder, item: CardListModel) {
        val ctvView: CarTopView = helper.getView(R.id.ctv_view)
        ctvView.setCardName(item.cardName)
        ctvView.setImg(item.icon)
        // The lambda reads layoutPosition when the button is tapped, not when the card is bound,
        // so the popup gets the row's current position even after items above it change.
        ctvView.onClickRightBtn {
            CardJumpUtil.showIgnorePopupWindow(
                it,
                item.moduleId,
                item.unionId,
                helper.layoutPosition
            )
        }
        val moduleInfo = item.moduleInfo
        if (!moduleInfo.isNullOrEmpty()) {
            //发起人
            helper.setText(R.id.tv_send_person, moduleInfo[0].sendPerson)
                .setText(R.id.tv_meeting_room, moduleInfo[0].meetingRoom)
                .setText(R.id.tv_meeting_time, moduleInfo[0].meetingTime)
                .setText(R.id.tv_status, moduleInfo[0].status)
            // The label view is fetched after its text is set, so only its background is changed
            // in the branches below.
            val tvStatus = helper.getView<TextView>(R.id.tv_status)
            // A null status is treated as an empty string and falls into the else branch.
            when(moduleInfo[0].status?:""){
                "待确认"->{
                    // Pending confirmation is the only status that shows all three buttons and
                    // both dividers; setGone with false makes them visible.
                    setShapeBackground(tvStatus, colorBlue,colorBlue,false)
                    helper.setGone(R.id.tv_left, false)
                        .setGone(R.id.tv_middle, false)
                        .setGone(R.id.v_line1, false)
                        .setGone(R.id.v_line2, false)
                        .setText(R.id.tv_left, "无法参与")
                        .setText(R.id.tv_middle, "确认参与")
                        .setText(R.id.tv_right, "会议详情")
                }
                "进行中","参与中"->{
                    setShapeBackground(tvStatus, colorOrange,colorOrange,false)
                    // For an ongoing meeting the left and middle buttons and the dividers are
                    // hidden, and only the detail button stays.
                    helper.setGone(R.id.tv_left, true)
                        .setGone(R.id.tv_middle, true)
                        .setGone(R.id.v_line1, true)
                        .setGone(R.id.v_line2, true)
                        .setText(R.id.tv_right, "会议详情")
                }
                "已拒绝"->{
                    setShapeBackground(tvStatus, colorRed,colorRed,false)
                    // For refused, expired and unknown statuses, the single right button reads
                    // "我知道了". onChildClick treats that label as a request to ignore the card.
                    helper.setText(R.id.tv_right, "我知道了")
                        .setGone(R.id.tv_left, true)
                        .setGone(R.id.tv_middle, true)
                        .setGone(R.id.v_line1, true)
                        .setGone(R.id.v_line2, true)
                }
                "已失效"->{
                    setShapeBackground(tvStatus, colorGray,colorGray,false)
                    helper.setText(R.id.tv_right, "我知道了")
                        .setGone(R.id.tv_left, true)
                        .setGone(R.id.tv_middle, true)
                        .setGone(R.id.v_line1, true)
                        .setGone(R.id.v_line2, true)
                }
                else->{
                    setShapeBackground(tvStatus, colorBlue,colorBlue,false)
                    helper.setText(R.id.tv_right, "我知道了")
                        .setGone(R.id.tv_left, true)
                        .setGone(R.id.tv_middle, true)
                        .setGone(R.id.v_line1, true)
                        .setGone(R.id.v_line2, true)
                }
            }
        }
    }

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: CardListModel,
        position: Int
    ) {
        // Repeated taps are dropped after the base handler runs, so one tap starts at most one
        // action.
        super.onChildClick(helper, view, data, position)
        if (isQuickClick(view)) {
            return
        }
        when(view.id){
            R.id.tv_left->{
                // The label is read from the view rather than from the status, so it reflects
                // whatever convert last wrote into this row.
                val btnText = helper.getView<TextView>(R.id.tv_left).text.toString()
                CardJumpUtil.jumpButtonClick(data,btnText)
            }
            R.id.tv_middle->{
                val btnText = helper.getView<TextView>(R.id.tv_middle).text.toString()
                CardJumpUtil.jumpButtonClick(data,btnText)
            }
            R.id.tv_right->{
                //"会议详情,我知道了"
                val btnText = helper.getView<TextView>(R.id.tv_right).text.toString()
                // Matching this exact label sends the card to cardIgnore with its module and union
                // ids and the tapped position. Any other right-button label, such as "会议详情", goes
                // through jumpButtonClick instead.
                if ("我知道了" == btnText){
                    CardJumpUtil.cardIgnore(data.moduleId, data.unionId, position)
                }else{
                    CardJumpUtil.jumpButtonClick(data,btnText)
                }

            }
        }
    }

}
