/*
 * Builds the row type for a flight card in a LastAdapter list. On each bind, the returned Type
 * fills the card header, wires both action buttons and picks one line of flight info from the
 * item's moduleInfoDate. The info text depends first on whether a boarding state is present. It
 * then depends on that state's value, or on whether a check-in counter is known. A private helper
 * can attach a one-entry popup list to a view.
 */
package com.telneria.module_card.view

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.telneria.common.utils.TimeUtils
import com.telneria.common.utils.ToastUtils
import com.telneria.module_card.R
import com.telneria.module_card.databinding.LayoutCardFlightBinding
import com.telneria.module_card.utils.CardJumpUtil
import com.telneria.xpopup.XPopup
import com.github.nitrico.lastadapter.Type
import unnamed.clickDelay

class CardFlightView {
    /**
     * Each call returns a new Type, and all view updates happen inside onBind, driven by
     * binding.item.
     */
    fun getCardFlightView(mContext: Context): Type<LayoutCardFlightBinding>? {
        return Type<LayoutCardFlightBinding>(R.layout.layout_card_flight)
            .onBind {
                val item = it.binding.item
                if (item != null) {
                    it.binding.ctvViewTrain.showNumber(false)

                    // The count is the number of moduleInfo entries, so three entries give "3" and
                    // a null list gives "0". It is set even though showNumber(false) hides it.
                    it.binding.ctvViewTrain.setCardNumber(item.moduleInfo?.size?.toString() ?: 0.toString())

                    it.binding.ctvViewTrain.setImg(item.icon)
                    // The name joins the airline name and the flight id with a space. A missing
                    // part becomes empty, so a null airline with a flight id leaves a leading
                    // space.
                    it.binding.ctvViewTrain.setCardName(item.moduleInfoDate?.let { moduleInfoDate ->
                        "${moduleInfoDate.airlineCnname ?: ""} ${moduleInfoDate.flightId ?: ""}"

                    } ?: "")

                    // Both buttons pass the item and their own label to CardJumpUtil, so the label
                    // text decides which action runs.
                    it.binding.tvLeft.clickDelay {
                        CardJumpUtil.jumpButtonClick(item, it.text.toString())
                    }
                    it.binding.tvRight.clickDelay {
                        CardJumpUtil.jumpButtonClick(item, it.text.toString())
                    }

                    // The info line is shown in every branch; only the board-state badge switches
                    // between visible and gone.
                    it.binding.tvFlightInfo.visibility = View.VISIBLE
                    if (!TextUtils.isEmpty(item.moduleInfoDate?.boardState)) {
                        it.binding.tvBoardState.visibility = View.VISIBLE

                        // These are exact string matches: "开始值机" shows the counter plus the hour
                        // of lastCheckinTime, "登机结束" shows the ready departure date, and any other
                        // state shows the boarding gate.
                        if (item.moduleInfoDate?.boardState == "开始值机") {
                            it.binding.tvFlightInfo.text = "值机柜台${
                                item.moduleInfoDate?.checkinTable
                                    ?: ""
                            }  ${
                                TimeUtils.getTimeH(
                                    TimeUtils.getToLong(
                                        item.moduleInfoDate?.lastCheckinTime
                                    )
                                )
                            } 截止"
                        } else if (item.moduleInfoDate?.boardState == "登机结束") {
                            it.binding.tvFlightInfo.text = "预计" + TimeUtils.getShortDate(
                                TimeUtils.getToLong(
                                    item.moduleInfoDate?.flightDeptimeReadyDate
                                )
                            ) + "后起飞"
                        } else {
                            it.binding.tvFlightInfo.text = """登机口${item.moduleInfoDate?.boardGate ?: ""}"""
                        }

                    } else {
                        it.binding.tvBoardState.visibility = View.GONE

                        // Without a board state, a known check-in counter takes precedence over
                        // the departure date.
                        if (TextUtils.isEmpty(item.moduleInfoDate?.checkinTable)) {
                            val timeMD = TimeUtils.getTimeMD(
                                TimeUtils.getToLong(
                                    item.moduleInfoDate?.departureDate
                                )
                            )
                            val today =
                                TimeUtils.isToday(TimeUtils.getToLong(item.moduleInfoDate?.departureDate))
                            // Shows the month-day of departureDate, adding "今日出行" only when that
                            // date is today.
                            it.binding.tvFlightInfo.text =
                                "$timeMD  ${if (today) "今日出行" else ""}"
                        } else {
                            it.binding.tvFlightInfo.text =
                                """值机柜台${item.moduleInfoDate?.checkinTable ?: ""}"""
                        }
                    }
                    // The badge text is set even when the badge is hidden, so a null state clears
                    // any earlier text.
                    it.binding.tvBoardState.text = item.moduleInfoDate?.boardState
                }
                it.binding.ctvViewTrain.onClickRightBtn {
                }
            }
    }

    /**
     * Anchors an XPopup list with no dimmed background to the given view, holding the single entry
     * "忽略"; choosing it toasts that entry's text.
     */
    private fun showPopupWindow(mContext: Context, view: View) {

        XPopup.Builder(mContext)
            .hasShadowBg(false)
            .atView(view)
            .asAttachList(
                arrayOf("忽略"), null
            ) { position, text -> ToastUtils.shortToast(text) }
            .show()

    }

}
