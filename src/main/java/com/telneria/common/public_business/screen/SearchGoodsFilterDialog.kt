/*
 * Bottom popup for a price-range filter tied to a list position. initData pre-fills the lowest and
 * highest price fields from the incoming filter event. Confirm posts a new SearchGoodsFilterEvents
 * with the same position and the raw field texts on the "search_goods_filter" LiveEventBus
 * channel, then dismisses. The refresh icon only empties both fields.
 */
package com.telneria.common.public_business.screen

import android.content.Context
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.telneria.common.R
import com.telneria.common.event.SearchGoodsFilterEvents
import com.telneria.xpopup.core.BottomPopupView
import com.jeremyliao.liveeventbus.LiveEventBus
import unnamed.clickDelay

class SearchGoodsFilterDialog(
    context: Context, private val position: Int, private val filterEvent: SearchGoodsFilterEvents): BottomPopupView(context){

    companion object{
        const val START = "最低价"
        const val END = "最高价"
    }

    override fun getImplLayoutId(): Int = R.layout.search_goods_filter_dialog

    override fun initPopupContent() {
        super.initPopupContent()
        initData()
        initClick()
    }


    private fun initData() {
        // The range container and both fields are marked selected only when both bounds are
        // non-empty. With one bound alone, all three stay unselected.
        findViewById<RelativeLayout>(R.id.ll_range).isSelected = !(filterEvent.lowestPrice.isNullOrEmpty() || filterEvent.highestPrice.isNullOrEmpty())
        findViewById<EditText>(R.id.et_lowest_price).isSelected = !(filterEvent.lowestPrice.isNullOrEmpty() || filterEvent.highestPrice.isNullOrEmpty())
        findViewById<EditText>(R.id.et_highest_price).isSelected = !(filterEvent.lowestPrice.isNullOrEmpty() || filterEvent.highestPrice.isNullOrEmpty())

        findViewById<EditText>(R.id.et_lowest_price).let {
            it.setText(filterEvent.lowestPrice?:"")
            // Puts the cursor after the pre-filled text, or at 0 when the price is null.
            it.setSelection(filterEvent.lowestPrice?.length?:0)
        }
        findViewById<EditText>(R.id.et_highest_price).let {
            it.setText(filterEvent.highestPrice?:"")
            it.setSelection(filterEvent.highestPrice?.length?:0)
        }
        // The all-type option is always shown selected, whatever the incoming event holds.
        findViewById<TextView>(R.id.tv_type_all).isSelected = true
    }


    private fun initClick() {
        findViewById<Button>(R.id.btn_confirm).let{
            it.setOnClickListener {
                // Field texts are posted exactly as typed, so empty fields arrive as empty strings
                // and nothing checks their order or format.
                LiveEventBus.get<Any>("search_goods_filter").post(
                    SearchGoodsFilterEvents(
                        position,
                        findViewById<EditText>(R.id.et_lowest_price).text.toString(),
                        findViewById<EditText>(R.id.et_highest_price).text.toString()
                    )
                )
                dismiss()
            }
        }

        findViewById<ImageView>(R.id.iv_refresh_price).clickDelay{
            // Clearing neither posts an event nor changes the selected states, so the cleared
            // range takes effect only after confirm.
            findViewById<EditText>(R.id.et_lowest_price).setText("")
            findViewById<EditText>(R.id.et_highest_price).setText("")
        }
    }
}
