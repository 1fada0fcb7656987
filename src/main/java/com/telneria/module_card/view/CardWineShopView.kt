/*
 * Builds a LastAdapter row type for the wine-shop card layout that fills the card on each bind.
 * The card top view gets its image and name, the two date fields get formatted dates, and both
 * buttons hand the bound item and their own label to CardJumpUtil.
 */
package com.telneria.module_card.view

import android.content.Context
import android.view.View
import com.telneria.common.utils.TimeUtils
import com.telneria.common.utils.ToastUtils
import com.telneria.common.view.CarTopView
import com.telneria.module_card.R
import com.telneria.module_card.databinding.LayoutCardWineshopBinding
import com.telneria.module_card.utils.CardJumpUtil
import com.telneria.xpopup.XPopup
import com.github.nitrico.lastadapter.Type
import unnamed.clickDelay

class CardWineShopView {

    fun getCardWineShopView(mContext: Context): Type<LayoutCardWineshopBinding> {
        return Type<LayoutCardWineshopBinding>(R.layout.layout_card_wineshop)
            .onBind {
                it.binding.apply {
                    val data = item
                    data?.apply {
                        icon?.run {
                            ctvViewTrain.setImg(this)
                        }
                        if (moduleInfo != null) {
                            // The card name is shown only when moduleInfo is present; otherwise it is cleared.
                            it.itemView.findViewById<CarTopView>(R.id.ctv_view_train).setCardName(cardName)
                        } else {
                            ctvViewTrain.setCardName("")
                        }
                        // This runs after the moduleInfo branch, so a non-null hotelName replaces
                        // whatever name was set there, including the blank one.
                        moduleInfoDate.hotelName?.run {
                            ctvViewTrain.setCardName(this)
                        }
                        tvLeft.clickDelay {
                            // Inside data?.apply, this is the bound item, and the button's current
                            // label tells the jump helper which action was pressed.
                            CardJumpUtil.jumpButtonClick(this, tvLeft.text.toString())
                        }
                        tvRight.clickDelay {
                            CardJumpUtil.jumpButtonClick(this, tvRight.text.toString())
                        }
                        tvStartDate.text = TimeUtils.getDayString(moduleInfoDate.departureDate)
                        tvEndDate.text = TimeUtils.getDayString(moduleInfoDate.arrivalDate)
                    }

                    ctvViewTrain.onClickRightBtn {
                    }
                }
            }
    }

    private fun showPopupWindow(mContext: Context, view: View) {
        // Shows a one-entry list attached to the given view, without a dimmed background, and
        // toasts the chosen entry's text.
        XPopup.Builder(mContext).hasShadowBg(false).atView(view).asAttachList(
            arrayOf("忽略"), null
        ) { position, text -> ToastUtils.shortToast(text) }
            .show()
    }
}
