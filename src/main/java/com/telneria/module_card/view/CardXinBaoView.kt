/*
 * Builds a LastAdapter item type for rows using layout_card_type_1 and fills each row from the
 * item bound to it. The item's moduleId decides the row's content text, whether the time is shown,
 * the button labels and a fallback drawable. An item icon, when present, replaces that drawable.
 * Clicks on the two buttons hand the item to CardJumpUtil, and the card view's right control opens
 * the ignore popup only for module "11". A CardRepository is injected through Koin and held by the
 * instance.
 */
package com.telneria.module_card.view

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.telneria.commonHrm.GlideEngine
import com.telneria.common.utils.TimeUtils
import com.telneria.module_card.R
import com.telneria.module_card.databinding.LayoutCardType1Binding
import com.telneria.module_card.repository.CardRepository
import com.telneria.module_card.utils.CardJumpUtil
import com.github.nitrico.lastadapter.Type
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import org.koin.core.KoinComponent
import org.koin.core.inject
import unnamed.clickDelay

class CardXinBaoView : KoinComponent {

    /**
     * Resolved lazily by Koin's inject delegate on first access, not when the object is built.
     */
    val repository: CardRepository by inject()

    fun getCardXinBaoView(activity: Activity): Type<LayoutCardType1Binding> {
        // Each call returns a new Type. Its onBind runs on every bind, including bindings to
        // recycled holders, so each branch has to set every view it changes.
        return Type<LayoutCardType1Binding>(R.layout.layout_card_type_1).onBind {
            val item = it.binding.item
            // A holder whose binding has no item is left untouched.
            if (null != item) {
                it.binding.ctvView.setCardName(item.cardName)
                it.binding.ctvView.setImg(item.icon)
                // This reset comes before the switch because a recycled row that last showed
                // module "21" would otherwise keep the left button hidden.
                it.itemView.findViewById<TextView>(R.id.tv_left).visibility = View.VISIBLE
                when (item.moduleId) {
                    "21" -> {
                        //预订餐饮
                        it.itemView.findViewById<TextView>(R.id.tv_content).text = item.moduleInfoDate.tips
                        it.itemView.findViewById<TextView>(R.id.tv_time).visibility = View.GONE
                        it.itemView.findViewById<TextView>(R.id.tv_left).visibility = View.GONE
                        it.itemView.findViewById<TextView>(R.id.tv_right).text = "订外卖"

                        it.binding.ctvView.setImg(R.drawable.home_food)
                    }
                    "16" -> {
                        it.itemView.findViewById<TextView>(R.id.tv_content).text = item.moduleInfoDate.tips
                        it.itemView.findViewById<TextView>(R.id.tv_time).visibility = View.GONE
                        it.itemView.findViewById<TextView>(R.id.tv_left).text = "查看申请单"
                        it.itemView.findViewById<TextView>(R.id.tv_right).text = "去预订"
                        it.binding.ctvView.setImg(R.drawable.ic_card_bar_backpar)
                    }
                    "13" -> {
                        it.itemView.findViewById<TextView>(R.id.tv_time).visibility = View.GONE
                        it.itemView.findViewById<TextView>(R.id.tv_left).text = "知道了"
                        it.itemView.findViewById<TextView>(R.id.tv_right).text = "去预订"
                    }
                    "11" -> {
                        //差旅出差
                        it.itemView.findViewById<TextView>(R.id.tv_content).text = item.moduleInfoDate.tips
                        it.itemView.findViewById<TextView>(R.id.tv_time).visibility = View.GONE
                        it.itemView.findViewById<TextView>(R.id.tv_left).text = "查看出差申请"
                        it.itemView.findViewById<TextView>(R.id.tv_right).text = "申请报销"
                        it.binding.ctvView.setImg(R.drawable.ic_card_bar_backpar)
                    }
                    else -> {
                        // Modules not listed above show the people text and a time formatted from
                        // exceptionTime. tv_time is made visible here because the other branches
                        // hide it.
                        it.itemView.findViewById<TextView>(R.id.tv_content).text = item.moduleInfoDate.people
                        it.itemView.findViewById<TextView>(R.id.tv_time).visibility = View.VISIBLE
                        it.itemView.findViewById<TextView>(R.id.tv_time).text = TimeUtils.getDateMDHM(
                            item.moduleInfoDate.exceptionTime
                        )
                        it.itemView.findViewById<TextView>(R.id.tv_left).text = "常用功能"
                        it.itemView.findViewById<TextView>(R.id.tv_right).text = "马上处理"
                    }
                }
                // This runs after the switch so that a non-null item icon overrides the branch
                // drawable. For example, module "16" with a null icon keeps ic_card_bar_backpar,
                // while with an icon it shows the icon.
                if (null != item.icon) {
                    it.binding.ctvView.setImg(item.icon)
                }

                // Only module "11" reacts. The handler passes the holder's layoutPosition as read
                // at click time.
                it.binding.ctvView.onClickRightBtn { view ->
                    if (item.moduleId == 11.toString()) {
                        CardJumpUtil.showIgnorePopupWindow(view, item.moduleId,item.unionId ,it.layoutPosition)
                    }
                }

                // Passes the first button's URL; a null or empty buttonList passes null instead.
                it.binding.tvLeft.clickDelay { view ->
                    CardJumpUtil.jumpButtonClick(item, item.buttonList?.firstOrNull()?.buttonUrl)
                }

                // The second argument is the button's current label as set by the switch, for
                // example 去预订 for modules "16" and "13".
                it.binding.tvRight.clickDelay { view ->
                    CardJumpUtil.jumpButtonClick(item, it.binding.tvRight.text.toString())

                }

            }
        }
    }

    /**
     * Opens the PictureSelector camera in image mode and loads previews through the Glide engine
     * from GlideEngine.
     */
    private fun openCamera(activity: Activity) {
        PictureSelector.create(activity)
            .openCamera(PictureMimeType.ofImage()) // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .imageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎，必传项
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: List<LocalMedia>) {
                }

                override fun onCancel() {
                }
            })
    }

}
