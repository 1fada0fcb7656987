/*
 * Shows a bottom sheet for filtering goods results by delivery address, a three-column grid of
 * selectable options and a low/high price range. The options list is shared with the grid adapter,
 * so taps flip isSelected on the caller's own models. Two text watchers copy the raw price text
 * into lowPrice and heightPrice. Confirm sends the selected options and those two strings to
 * onFilterConfirmListener, then dismisses. initView runs before initListener, and updateAddress
 * reruns initView later, so the stored prices must be saved and put back around it.
 */
package com.telneria.common.public_business.screen

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obrenex.slwebview.view.BrowserActivity
import com.telneria.common.BR
import com.telneria.common.R
import com.telneria.common.databinding.SearchGridSelectItemBinding
import com.telneria.common.decoration.GridSpacingItemDecoration
import com.telneria.common.model.SearchSelectItemModel
import com.telneria.common.utils.LogUtil
import com.telneria.common.utils.ScreenUtils
import com.telneria.xpopup.core.BottomPopupView
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import com.jeremyliao.liveeventbus.LiveEventBus

import unnamed.clickDelay
import unnamed.isQuickClick

class SearchGoodsFilterDialogExt(context: Context, private val selectListData: List<SearchSelectItemModel>,
                                 private var receiveAddress: String?, private val hPrice: String?, private val lPrice: String?): BottomPopupView(context) {
    private val aTag = SearchGoodsFilterDialogExt::class.simpleName

    /**
     * 最小价格
     */
    private var lowPrice: String? = null

    /**
     * 最大价格
     */
    private var heightPrice: String? = null

    /**
     * Set by the caller; if it is null when confirm is tapped, the sheet only dismisses.
     */
    var onFilterConfirmListener: OnFilterConfirmListener? = null
    override fun getImplLayoutId(): Int {
        return R.layout.search_goods_filter_dialog_ext
    }

    /**
     * initView clears the price boxes before initListener fills them from lPrice and hPrice and
     * attaches the watchers, so the initial values are not overwritten.
     */
    override fun initPopupContent() {
        super.initPopupContent()
        initView()
        initListener()
    }

    private fun initView() {
        // A null address leaves whatever text the layout or an earlier call put there.
        receiveAddress?.let {
            findViewById<TextView>(R.id.tv_delivery_address).text = it
        }
        findViewById<EditText>(R.id.et_price_range_start).setText("")
        findViewById<EditText>(R.id.et_price_range_end).setText("")
        findViewById<TextView>(R.id.tv_edit_delivery_address).setOnClickListener {//变更收货地址
            BrowserActivity.Builder()
                .setTitleStatus(2)
                .setLoadType(1)
                .setTitle("收货地址")
                .setPackageNameAndRouteParams("com.telneria.h5.xxf.mall#/myAddress")
                .launch(context)
            // This post is made right after the launch call returns, not when the address page
            // closes.
            LiveEventBus.get<Any>("modify_address").post(0)
        }
        val content = Type<SearchGridSelectItemBinding>(R.layout.search_grid_select_item)
                .onClick {
                    // Ignores a tap that isQuickClick reports as too soon after the last one.
                    if (it.binding.root.isQuickClick()){
                        return@onClick
                    }
                    // The bound item is the model from selectListData, so toggling it here is what
                    // the confirm filter later reads; only this cell is redrawn.
                    it.binding.item?.apply {
                        isSelected = !isSelected
                        findViewById<RecyclerView>(R.id.rv_content).adapter?.notifyItemChanged(it.adapterPosition)
                    }
                }
        LastAdapter(selectListData, BR.item)
                .map(SearchSelectItemModel::class.java, content)
                .into(findViewById<RecyclerView>(R.id.rv_content).apply {
                    layoutManager = GridLayoutManager(context, 3).apply {
                        orientation = LinearLayoutManager.VERTICAL
                    }
                    // initView can run again through updateAddress on the same RecyclerView; this
                    // check stops a second spacing decoration from doubling the gaps.
                    if (itemDecorationCount == 0) {
                        addItemDecoration(GridSpacingItemDecoration(3, ScreenUtils.dp2px(12f), false))
                    }
                })
    }

    private fun initListener() {
        findViewById<LinearLayout>(R.id.ll_delivery_address).clickDelay {
        }
        //最小价格输入框
        findViewById<EditText>(R.id.et_price_range_start).setText(lPrice)
        // Set directly because the watcher below is attached after this setText and so does not
        // see it.
        lowPrice = lPrice
        findViewById<EditText>(R.id.et_price_range_start).addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // Keeps the raw text, so clearing the box leaves "" rather than null.
                lowPrice = s.toString()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        //最大价格输入框
        findViewById<EditText>(R.id.et_price_range_end).setText(hPrice)
        heightPrice = hPrice
        findViewById<EditText>(R.id.et_price_range_end).addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                heightPrice = s.toString()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // The setText calls fire the watchers and store "", so the fields are nulled afterwards to
        // report no bound on confirm.
        findViewById<TextView>(R.id.tv_reset).clickDelay {
            findViewById<EditText>(R.id.et_price_range_start).setText("")
            findViewById<EditText>(R.id.et_price_range_end).setText("")
            lowPrice = null
            heightPrice = null
            selectListData.forEach {
                it.isSelected = false
            }
            findViewById<RecyclerView>(R.id.rv_content).adapter?.notifyDataSetChanged()
        }
        // Only items with isSelected true are passed, and the prices go out as typed: not parsed,
        // ordered or checked.
        findViewById<TextView>(R.id.tv_confirm).clickDelay {
            LogUtil.d(aTag, "onConfirm-->")
            onFilterConfirmListener?.apply {
                val brands = selectListData.filter { item-> item.isSelected }
                onFilterConfirm(brands as MutableList<SearchSelectItemModel>, lowPrice, heightPrice)
            }
            dismiss()
        }
    }

    /**
     * lowPrice and heightPrice are the box text, or null if the box was never filled from a price
     * or the sheet was reset.
     */
    interface OnFilterConfirmListener{
        fun onFilterConfirm(brands: List<SearchSelectItemModel>, lowPrice: String?, heightPrice: String?)
    }

    /**
     * Reruns initView, then puts the entered price range back into both boxes and fields. A null
     * address keeps the old text.
     */
    fun updateAddress(address: String?){
        receiveAddress = address
        // Saved first because initView sets both boxes to "", which fires the watchers. Restoring
        // them below also fires the watchers: setText(null) shows empty text and stores "", so the
        // fields are assigned again to keep a null as null.
        val low = lowPrice
        val high = heightPrice
        initView()
        findViewById<EditText>(R.id.et_price_range_start).setText(low)
        findViewById<EditText>(R.id.et_price_range_end).setText(high)
        lowPrice = low
        heightPrice = high
    }
}
