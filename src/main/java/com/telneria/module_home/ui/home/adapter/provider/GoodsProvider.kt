/*
 * Shows a goods resource card as a two-column grid. On every bind, convert gives the card's
 * RecyclerView a fresh GridLayoutManager and a GoodsInfoAdapter built from the card's moduleInfo
 * list. GoodsInfoAdapter binds one ModuleInfo per cell and picks the image, name, price, tag and
 * strike-through fields by goodsType: types 1, 2 and 3 have their own branches, and any other
 * value falls to the defaults. Inside a cell, later text and visibility calls override earlier
 * ones, so each view ends with its last write. A tap on a cell passes the outer card and the
 * cell's position to CardJumpUtil.jumpLinkClick.
 */
package com.telneria.module_home.ui.home.adapter.provider

import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ConvertUtils
import com.telneria.common.utils.XGlideUtils
import com.telneria.module_card.model.CardListModel
import com.telneria.module_card.model.ModuleInfo
import com.telneria.module_card.utils.CardJumpUtil
import com.telneria.module_home.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import unnamed.isQuickClick

/**
 *@description 资源卡-商品
 */
class GoodsProvider : BaseItemProvider<CardListModel>() {
    override val itemViewType = 23
    override val layoutId = R.layout.home_item_recommend_goods;

    override fun convert(helper: BaseViewHolder, item: CardListModel) {
        helper.getView<RecyclerView>(R.id.recyclerView).let {
            // A new layout manager and adapter are created on every bind, so a recycled view never
            // keeps the previous card's goods.
            it.layoutManager= GridLayoutManager(context,2)
            val goodsInfoAdapter=GoodsInfoAdapter(item.moduleInfo)
            goodsInfoAdapter.setOnItemClickListener{_,view,position->
                if (view.isQuickClick()) return@setOnItemClickListener
                // position is the cell's index inside this grid, not the outer list position.
                CardJumpUtil.jumpLinkClick(item, position)
            }
            it.adapter=goodsInfoAdapter
        }
    }

    /**
     * Binds each ModuleInfo into one grid cell; the data list is the card's moduleInfo and may be
     * null.
     */
    private class GoodsInfoAdapter(data: MutableList<ModuleInfo>?) :
        BaseQuickAdapter<ModuleInfo, BaseViewHolder>(R.layout.home_item_recommend_goods_info, data) {
        override fun convert(holder: BaseViewHolder, item: ModuleInfo) {

            //是否包邮 不包邮时显示邮费文字
            holder.setGone(R.id.tv_carriage, item.postage_type?.isNullOrEmpty() ?: true)

            XGlideUtils.load(
                context,holder.getView<ImageView>(R.id.iv_goods), when(item.goodsType) {
                    3 -> {
                        item.shopLogo
                    }
                    else -> {
                        item.image_url
                    }
                }
            )
            //标签根据现金、薪豆展示
            holder.setText(
                R.id.tv_tab_xbeans, when(item.goodsType) {
                    2 -> {
                        "薪豆兑换"
                    }
                    else -> {
                        "附近美食"
                    }
                }
            ).setGone(
                R.id.tv_tab_xbeans, when {
                    // The tag is visible only for types 2 and 3, and type 3 takes the else text
                    // above.
                    item.goodsType == 2 -> {
                        false
                    }
                    item.goodsType == 3 -> {
                        false
                    }
                    else -> {
                        true
                    }
                }
            ).setGone(
                R.id.tv_distance_text, when(item.goodsType) {
                    3 -> {
                        false
                    }
                    else -> {
                        true
                    }
                }
            ).setGone(
                R.id.ll_price, when(item.goodsType) {
                    // The price row shows only for types 1 and 3.
                    1 -> {
                        false
                    }
                    3 -> {
                        false
                    }
                    else -> {
                        true
                    }
                }
            )
            .setText(
                R.id.tv_price, when(item.goodsType) {
                    // Type 3 shows the per-person amount, e.g. perConsumAmount "50" gives "50/人".
                    3 -> {
                        "${item.perConsumAmount}/人"
                    }
                    else -> {
                        item.custom_price
                    }
                }
            ).setText(
                R.id.tv_goods_name, when(item.goodsType) {
                    1 -> {
                        item.sku_name
                    }
                    else -> {
                        item.interestsName
                    }
                }
            ).setGone(
                R.id.ll_xbeans, when(item.goodsType) {
                    // The bean row and, further down, the struck original price show only for type
                    // 2.
                    2 -> {
                        false
                    }
                    else -> {
                        true
                    }
                }
            ).setGone(
                R.id.tv_shop, when(item.goodsType) {
                    // tv_shop starts gone for every type except 1, but the linePrice check below
                    // sets its final visibility.
                    1 -> {
                        false
                    }
                    else -> {
                        true
                    }
                }
            ).setText(R.id.tv_shop, item.linePrice)
                .setText(R.id.tv_xbeans_delete, item.price)
                .setGone(R.id.tv_xbeans_delete, when(item.goodsType) {
                    2 -> {
                        false
                    }
                    else -> {
                        true
                    }
                }).setText(R.id.tv_carriage, item.postage_type)
            // This overrides the goods name set above; type 3 now uses shopName instead of
            // interestsName.
            when (item.goodsType) {
                1 -> {
                    holder.setText(R.id.tv_goods_name, item.sku_name)
                }
                3 -> {
                    holder.setText(R.id.tv_goods_name, item.shopName)
                    item.distance.let {
                        // An empty distance hides the label again even though type 3 showed it
                        // above. Otherwise, e.g. "1.2" with unit "km" shows "1.2km", and a null
                        // unit adds nothing.
                        if (!it.isNullOrEmpty()) {
                            holder.setGone(R.id.tv_distance_text,
                                false).setText(
                                R.id.tv_distance_text,
                                "${it}${item.distanceUnit ?: ""}"
                            )
                        } else {
                            holder.setGone(R.id.tv_distance_text, true)
                        }
                    }
                }
                else -> {
                    holder.setText(R.id.tv_goods_name, item.interestsName)
                }
            }
            holder.setText(R.id.tv_xbeans, item.interestsScore)
                .setText(R.id.tv_xbeans_text, "薪豆 +")
                .setText(R.id.tv_xbeans_p, "￥")
                .setText(R.id.tv_xbeans_price, item.interestsPrice)
            //判断去掉
            if (item.interestsScore == null || item.interestsScore =="0.0"||item.interestsScore =="0.00") {
                holder.setText(R.id.tv_xbeans, "")
                    .setText(R.id.tv_xbeans_text, "")
            }
            if (item.interestsPrice == null || item.interestsPrice =="0.0"||item.interestsPrice =="0.00") {
                // With no cash part, the label becomes bean text without the plus. E.g. score
                // "100.00" and price "0.00" show the score, then that label, with no ￥ sign.
                holder.setText(R.id.tv_xbeans_price, "")
                    .setText(R.id.tv_xbeans_p, "")
                    .setText(R.id.tv_xbeans_text, "薪豆")
            }
            if (item.linePrice == null || item.linePrice =="0.0"||item.linePrice =="0.00") {
                // BaseViewHolder.setVisible hides with INVISIBLE and keeps the space. Because this
                // runs after the setGone above, any nonzero linePrice makes tv_shop visible
                // whatever the goodsType.
                holder.setVisible(R.id.tv_shop,false)
            }else{
                holder.setVisible(R.id.tv_shop,true)
            }
            //判断文字大小
            item.interestsScore?.let {
                if (it.isNotBlank() && it.contains(".")) {
                    holder.setText(R.id.tv_xbeans, setPriceTextSize(it))
                }
            }
            item.interestsPrice?.let {
                // Only prices that parse above zero and contain a dot get smaller decimals.
                if (it.isNotBlank() && it.toDouble() > 0 && it.contains(".")) {
                    holder.setText(R.id.tv_xbeans_price, setPriceTextSize(it))
                }
            }
            item.custom_price?.let {
                if (it.contains(".")) {
                    // This runs after the type branch, so a dotted custom_price also replaces the
                    // per-person text set for type 3.
                    holder.setText(R.id.tv_price, setPriceTextSize(it))
                }
            }

            // These rewrite the raw values set earlier with a ￥ prefix; a null value shows just
            // the sign.
            holder.setText(
                R.id.tv_shop, "￥${item.linePrice ?: ""}"
            )
                .setText(
                    R.id.tv_xbeans_delete, "￥${item.price ?: ""}"
                )
            //设置划线
            holder.getView<TextView>(R.id.tv_shop).paint.let { it.flags = it.flags or Paint.STRIKE_THRU_TEXT_FLAG }
            holder.getView<TextView>(R.id.tv_xbeans_delete).paint.let { it.flags = it.flags or Paint.STRIKE_THRU_TEXT_FLAG }
        }

        /**
         * 设置显示大小  .后数字为小一号
         */
        private fun setPriceTextSize(price: String): SpannableString {
            // Callers pass only strings containing a dot, so index is never -1 and substring
            // cannot fail.
            val index: Int = price.indexOf(".")
            val text: String = price.substring(0, index)
            val richText = SpannableString(price)
            // For "12.50", the integer part "12" has length 2, so the span covers ".50" from index
            // 2 to 5. That part is drawn at 11sp converted to pixels, while "12" keeps the view's
            // own size.
            richText.setSpan(
                AbsoluteSizeSpan(
                   ConvertUtils.sp2px(
                        11f
                    )
                ),
                text.length,
                price.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            return richText
        }
    }
}
