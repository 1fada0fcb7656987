/*
 * Defines the service-car card item type for a LastAdapter list. Each bind fills the icon, card
 * name and tip text from the bound CardListModel and attaches click handlers. The title view's
 * right button opens a popup menu through CardJumpUtil, passing the item's module and union ids
 * and the adapter position. Up to two action buttons come from buttonList: the first fills tvLeft
 * and the second fills tvRight. Each button hands its buttonUrl to CardJumpUtil.jumpButtonClick
 * together with the item.
 */
package com.telneria.module_card.view

import android.content.Context
import android.view.View
import android.widget.TextView
import com.telneria.common.utils.ToastUtils
import com.telneria.module_card.R
import com.telneria.module_card.databinding.LayoutCardServiceCarBinding
import com.telneria.module_card.model.CardListModel
import com.telneria.module_card.utils.CardJumpUtil
import com.telneria.xpopup.XPopup
import com.github.nitrico.lastadapter.Holder
import com.github.nitrico.lastadapter.Type
import unnamed.clickDelay

class ServiceCarView {
    fun getServiceCarView(mContext: Context): Type<LayoutCardServiceCarBinding> {
        return Type<LayoutCardServiceCarBinding>(R.layout.layout_card_service_car)
            .onBind {
                it.itemView.findViewById<TextView>(R.id.tv_left).setOnClickListener {
                    ToastUtils.shortToast("立即处理")
                }
                it.itemView.findViewById<TextView>(R.id.tv_right).setOnClickListener {
                    ToastUtils.shortToast("立即处理")
                }
                // Passes layoutPosition so the popup handler can tell which row it was opened
                // from; both ids are null when no item is bound.
                it.binding.ctvView.onClickRightBtn { view ->
                    CardJumpUtil.showPopupWindow(
                        view,
                        it.binding.item?.moduleId,
                        it.binding.item?.unionId,
                        it.layoutPosition,
                        mutableListOf("忽略本次", "取消订阅").toTypedArray()
                    )
                }
                it.binding.item?.let { item ->
                    it.binding.tvContent.text = item.moduleInfoDate.tips
                    it.binding.ctvView.setImg(item.icon)
                    it.binding.ctvView.setCardName(item.cardName)
                    item.moduleInfo
                    // A null or empty buttonList hides the whole button row, so the two setters
                    // run only when there is at least one button; that is why setOneBtn can read
                    // index 0 without checking the size.
                    if (item.buttonList.isNullOrEmpty()) {
                        it.binding.llButonLayout.visibility = View.GONE
                    } else {
                        it.binding.llButonLayout.visibility = View.VISIBLE

                        setOneBtn(it, item)
                        setTwoBtn(it, item)
                    }

                }
            }
    }

    private fun setTwoBtn(it: Holder<LayoutCardServiceCarBinding>, item: CardListModel) {
        // tvRight is shown only when a second button exists: a size of 1 hides it and a size of 2
        // shows it. getOrNull yields null text and a null URL instead of throwing when there is no
        // second button.
        it.binding.tvRight.visibility = if ((item.buttonList?.size ?: 0) > 1) View.VISIBLE else View.GONE
        it.binding.tvRight.text = item.buttonList?.getOrNull(1)?.buttonName
        // The URL is read at click time from the item captured when the row was bound.
        it.binding.tvRight.clickDelay {
            val buttonUrl = item.buttonList?.getOrNull(1)?.buttonUrl
            CardJumpUtil.jumpButtonClick(item, buttonUrl)
        }
    }

    private fun setOneBtn(it: Holder<LayoutCardServiceCarBinding>, item: CardListModel) {
        it.binding.tvLeft.visibility = View.VISIBLE
        it.binding.tvLeft.text = item.buttonList?.get(0)?.buttonName
        it.binding.tvLeft.clickDelay {
            val buttonUrl = item.buttonList?.get(0)?.buttonUrl
            CardJumpUtil.jumpButtonClick(item, buttonUrl)
        }
    }


    /**
     * Attaches a one-entry list popup with no dimmed background to the given view; choosing the
     * entry shows its text in a toast.
     */
    private fun showPopupWindow(mContext: Context, view: View) {
        XPopup.Builder(mContext)
            .hasShadowBg(false)
            .atView(
                view
            )  // 依附于所点击的图标
            .asAttachList(
                arrayOf("忽略"),
                null
            ) { _, text -> // 点击弹窗的回调。
                ToastUtils.shortToast(text)
            }.show()
    }
}
