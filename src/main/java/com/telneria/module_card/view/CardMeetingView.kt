/*
 * Builds the LastAdapter row type that renders a meeting card and wires its buttons. On each bind,
 * the bound item supplies the card name and icon, and every meeting field and button is first
 * cleared or hidden. Then the block passed to no fills the fields from moduleInfoDate, and the
 * status string picks the badge color and which buttons show. Taps go back through CardJumpUtil,
 * and the tapped button's label text decides the action, so the labels set in the when block and
 * the checks in the click handlers must stay in step.
 */
package com.telneria.module_card.view

import android.content.Context
import android.view.View
import com.telneria.common.binding.bindingadapter.imageview.setShapeBackground
import com.telneria.module_card.R
import com.telneria.module_card.databinding.LayoutCardMeetingBinding
import com.telneria.module_card.repository.CardRepository
import com.telneria.module_card.utils.CardJumpUtil
import com.github.nitrico.lastadapter.Type
import org.koin.core.KoinComponent
import org.koin.core.inject
import unnamed.clickDelay
import unnamed.isQuickClick
import com.telneria.core.ext.no

/**
 * Koin component so repository can be injected; the class keeps no per-row state, only the fixed
 * badge colors.
 */
class CardMeetingView : KoinComponent {

    val repository: CardRepository by inject()

    /**
     * Hex color strings for setShapeBackground; each status case passes one of them as both color
     * arguments.
     */
    private val colorGray = "#959BA7"
    private val colorRed = "#F85757"
    private val colorOrange = "#FF7024"
    private val colorBlue = "#3770EB"

    /**
     * Returns a new Type bound to layout_card_meeting; its onBind handler runs for every row bound
     * with this layout, recycled rows included.
     */
    fun getCardMeetingView(context: Context): Type<LayoutCardMeetingBinding> {
        return Type<LayoutCardMeetingBinding>(R.layout.layout_card_meeting).apply {
            onBind {
                // Everything below runs only when the binding has an item; with a null item the
                // row keeps its previous contents and no click handlers are set.
                it.binding.item?.apply {
                    //会议信息
                    it.binding.ctvView.setCardName(cardName)
                    it.binding.ctvView.setImg(icon)

                    // Clear the meeting fields and hide the badge and buttons, so a recycled row
                    // shows nothing from a previous card when moduleInfo is empty.
                    it.binding.tvSendPerson.text = ""
                    it.binding.tvMeetingRoom.text = ""
                    it.binding.tvMeetingTime.text = ""
                    it.binding.tvStatus.text = ""
                    it.binding.tvRight.text = ""
                    it.binding.tvStatus.visibility = View.GONE
                    it.binding.tvRight.visibility = View.GONE
                    it.binding.tvLeft.visibility = View.GONE
                    it.binding.tvMiddle.visibility = View.GONE
                    it.binding.vLine1.visibility = View.GONE
                    it.binding.vLine2.visibility = View.GONE

                    // The values come from moduleInfoDate, while moduleInfo is only tested here;
                    // the reset above is what the row shows if this block does not run.
                    moduleInfo.isNullOrEmpty().no {
                        moduleInfoDate.run{
                            // Inside run, it still refers to the row holder, while sendPerson,
                            // meetingRoom, meetingTime and status are read from moduleInfoDate.
                            it.binding.tvSendPerson.text = sendPerson
                            it.binding.tvMeetingRoom.text = meetingRoom
                            it.binding.tvMeetingTime.text = meetingTime
                            it.binding.tvStatus.text = status
                            it.binding.tvStatus.visibility = View.VISIBLE
                            // tvRight is shown for every status, so each case below must set its
                            // label; the other buttons and dividers stay hidden unless the pending
                            // case reveals them.
                            it.binding.tvRight.visibility = View.VISIBLE

                            // Status is matched by exact string. For example, "待确认" gives a blue
                            // badge and three buttons: left "无法参与", middle "确认参与" and right
                            // "会议详情". Any unlisted status falls to else, which gives a blue badge
                            // and only "我知道了".
                            when (status) {
                                "待确认" -> {
                                    setShapeBackground(it.binding.tvStatus, 
                                        colorBlue,
                                        colorBlue,
                                        false
                                    )
                                    it.binding.tvLeft.visibility = View.VISIBLE
                                    it.binding.tvMiddle.visibility = View.VISIBLE
                                    it.binding.vLine1.visibility = View.VISIBLE
                                    it.binding.vLine2.visibility = View.VISIBLE
                                    it.binding.tvLeft.text = "无法参与"
                                    it.binding.tvMiddle.text = "确认参与"
                                    it.binding.tvRight.text = "会议详情"
                                }
                                "已失效" -> {
                                    setShapeBackground(it.binding.tvStatus, 
                                        colorGray,
                                        colorGray,
                                        false
                                    )
                                    it.binding.tvRight.text = "我知道了"
                                    it.binding.tvLeft.visibility = View.GONE
                                    it.binding.tvMiddle.visibility = View.GONE
                                    it.binding.vLine1.visibility = View.GONE
                                    it.binding.vLine2.visibility = View.GONE
                                }
                                "已拒绝" -> {
                                    setShapeBackground(it.binding.tvStatus, 
                                        colorRed,
                                        colorRed,
                                        false
                                    )
                                    it.binding.tvRight.text = "我知道了"
                                    it.binding.tvLeft.visibility = View.GONE
                                    it.binding.tvMiddle.visibility = View.GONE
                                    it.binding.vLine1.visibility = View.GONE
                                    it.binding.vLine2.visibility = View.GONE
                                }
                                "参与中", "进行中" -> {
                                    // Both in-progress statuses share the orange badge and open
                                    // details instead of offering the dismiss label.
                                    setShapeBackground(it.binding.tvStatus, 
                                        colorOrange,
                                        colorOrange,
                                        false
                                    )
                                    it.binding.tvRight.text = "会议详情"
                                    it.binding.tvLeft.visibility = View.GONE
                                    it.binding.tvMiddle.visibility = View.GONE
                                    it.binding.vLine1.visibility = View.GONE
                                    it.binding.vLine2.visibility = View.GONE
                                }
                                else -> {
                                    setShapeBackground(it.binding.tvStatus, 
                                        colorBlue,
                                        colorBlue,
                                        false
                                    )
                                    // Unknown statuses get "我知道了", so tapping tvRight dismisses
                                    // the card rather than opening details.
                                    it.binding.tvRight.text = "我知道了"
                                    it.binding.tvLeft.visibility = View.GONE
                                    it.binding.tvMiddle.visibility = View.GONE
                                    it.binding.vLine1.visibility = View.GONE
                                    it.binding.vLine2.visibility = View.GONE
                                }
                            }
                        }
                    }

                    //卡片点击回调
                    it.binding.tvLeft.clickDelay { _ ->
                        CardJumpUtil.jumpButtonClick(
                            this, it.binding.tvLeft.text.toString()
                        )
                    }

                    // The left and middle buttons pass the item and their current label to
                    // jumpButtonClick, so the label text set in the pending case is the action
                    // key, and renaming a label there changes what the tap does.
                    it.binding.tvMiddle.clickDelay { _ ->
                        CardJumpUtil.jumpButtonClick(
                            this, it.binding.tvMiddle.text.toString()
                        )
                    }

                    // The right button's action is chosen from its label at tap time. "我知道了" calls
                    // cardIgnore with the item's moduleId, unionId and the holder's current
                    // layoutPosition, and any other label, such as "会议详情", goes to
                    // jumpButtonClick.
                    it.binding.tvRight.clickDelay { _ ->
                        if ("我知道了" == it.binding.tvRight.text.toString()) {
                            CardJumpUtil.cardIgnore(
                                moduleId, unionId, it.layoutPosition
                            )
                        } else {
                            CardJumpUtil.jumpButtonClick(
                                this, it.binding.tvRight.text.toString()
                            )
                        }
                    }
                    //卡片右侧按钮点击
                    it.binding.ctvView.onClickRightBtn { view ->
                        if (view.isQuickClick()) { //防止多次连续点击
                            return@onClickRightBtn
                        }

                        // Reads binding.item again when tapped, so the popup gets the ids of
                        // whatever item is bound at that moment, and nothing opens if it is null.
                        it.binding.item?.let { model ->
                            CardJumpUtil.showIgnorePopupWindow(
                                view,
                                model.moduleId,
                                model.unionId,
                                it.layoutPosition
                            )
                        }
                    }
                }
            }
        }
    }
}
