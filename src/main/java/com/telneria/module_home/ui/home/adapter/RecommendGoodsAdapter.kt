/*
 * Binds one recommended item from ModuleInfo into a home_recommend_item_goods row, with one of
 * three layouts chosen by goodsType. Type 2 shows a score-plus-price block, type 3 shows a nearby
 * merchant with distance and per-person amount, and any other value shows a regular product with a
 * sale price and a struck-through list price. convert sets the image first, then the views for
 * that type, then the postage tag. getPriceTextSize is its helper that shrinks the decimal part of
 * a price.
 */
package com.telneria.module_home.ui.home.adapter

import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.telneria.common.utils.XGlideUtils
import com.telneria.module_card.model.ModuleInfo
import com.telneria.module_home.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RecommendGoodsAdapter : BaseQuickAdapter<ModuleInfo, BaseViewHolder>
    (R.layout.home_recommend_item_goods) {

    /**
     * Every goodsType branch sets the visibility of the same six views (tv_tab_xbeans, ll_xbeans,
     * ll_price, tv_shop, tv_distance_text, tv_xbeans_delete), so a recycled holder never keeps
     * another layout's views. In BaseViewHolder, setVisible(false) makes a view INVISIBLE but it
     * still takes space, while setGone(true) removes it from the layout.
     */
    override fun convert(holder: BaseViewHolder, item: ModuleInfo) {
        // type=2 薪豆产品 type=3 本地商户 其余为一般商品
        val imageUrl = if (item.goodsType == 3) {
            item.shopLogo
        } else {
            item.image_url
        }
        val view = holder.getView<ImageView>(R.id.iv_goods)
        XGlideUtils.load(context, view, imageUrl)

        when (item.goodsType) {
            2 -> {
                // ll_xbeans 薪豆
                // tv_tab_xbeans 薪豆兑换
                // tv_goods_name interestsName
                // tv_distance_text 隐藏
                // tv_shop隐藏
                holder.setGone(R.id.tv_tab_xbeans, false)
                    .setText(R.id.tv_tab_xbeans, "薪豆兑换")
                    .setText(R.id.tv_goods_name, item.interestsName ?: "")
                    .setVisible(R.id.ll_xbeans,true)
                    .setVisible(R.id.ll_price, false)
                    .setVisible(R.id.tv_shop, false)
                    .setGone(R.id.tv_distance_text, true)

                val interestsScore = item.interestsScore
                val interestsPrice = item.interestsPrice
                var ints : Spannable? = interestsScore?.let { SpannableString.valueOf(interestsScore) }
                var intesp:Spannable? = interestsPrice?.let { SpannableString.valueOf(interestsPrice) }
                var xbeanText = "薪豆+"
                var priceText = "¥"
                // 积分不为空不为0.0不为0.00的正常显示积分部分，小数点部分字体变小。
                if (!interestsScore.isNullOrBlank() && interestsScore != "0.0" && interestsScore != "0.00"){
                    if (interestsScore.contains(".")) ints = getPriceTextSize(interestsScore)
                }else{
                    ints = SpannableString.valueOf("")
                    xbeanText = ""
                    priceText = ""
                }
                // 商品价格不为空不为0.0不为0.00，并且大于0的正常显示商品价格部分，小数点部分字体变小。
                if (!interestsPrice.isNullOrBlank() && interestsPrice != "0.0" && interestsPrice != "0.00"){
                    if (interestsPrice.contains(".") && interestsPrice.toDouble() > 0) intesp = getPriceTextSize(interestsPrice)

                }else{
                    intesp = SpannableString.valueOf("")
                    xbeanText = "薪豆"
                    priceText = ""
                }
                holder.setText(R.id.tv_xbeans, ints)
                    .setText(R.id.tv_xbeans_text, xbeanText)
                    .setText(R.id.tv_xbeans_p, priceText)
                    .setText(R.id.tv_xbeans_price, intesp)
                // The original price shows only when present and is struck through. The flag is
                // ORed in so that the other paint flags stay set.
                if(item.price.isNullOrBlank()) holder.setVisible(R.id.tv_xbeans_delete,false) else {
                    holder.setVisible(R.id.tv_xbeans_delete,true)
                        .setText(R.id.tv_xbeans_delete, item.price)
                    val tv_xbeans_delete = holder.getView<TextView>(R.id.tv_xbeans_delete)
                    tv_xbeans_delete.paint.flags = tv_xbeans_delete.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                }
            }
            3 -> {
                // 本地商户
                // tv_tab_xbeans 附近美食
                // tv_goods_name shopName
                // tv_price perConsumAmount/人
                // tv_shop隐藏
                // tv_distance_text distance distanceUnit concat
                holder.setGone(R.id.tv_tab_xbeans, false)
                    .setText(R.id.tv_tab_xbeans, "附近美食")
                    .setText(R.id.tv_goods_name, item.shopName ?: "")
                    .setVisible(R.id.ll_xbeans,false)
                    .setVisible(R.id.tv_shop, false)
                    .setVisible(R.id.tv_xbeans_delete, false)

                // The unit may be missing: "1.2" and "km" give "1.2km", and "1.2" with no unit
                // gives "1.2".
                if (!item.distance.isNullOrBlank())
                    holder.setText(R.id.tv_distance_text, item.distance + item.distanceUnit.orEmpty())
                        .setGone(R.id.tv_distance_text, false)
                else
                    holder.setGone(R.id.tv_distance_text, true)

                if (!item.perConsumAmount.isNullOrBlank())
                    holder.setVisible(R.id.ll_price, true)
                        .setText(R.id.tv_price, item.perConsumAmount + "/人")
                else holder.setVisible(R.id.ll_price, false)
            }
            else -> {
                // ll_xbeans 隐藏
                // tv_tab_xbeans 隐藏
                // tv_goods_name sku_name
                // tv_price custom_price
                // tv_distance_text 隐藏
                // tv_shop linePrice ¥
                holder.setGone(R.id.tv_tab_xbeans, true)
                    .setText(R.id.tv_goods_name, item.sku_name ?: "")
                    .setVisible(R.id.ll_xbeans,false)
                    .setVisible(R.id.tv_xbeans_delete, false)
                    .setGone(R.id.tv_distance_text, true)
                // 商品折扣后价格不为空时显示
                val customPrice = item.custom_price
                // A sale price with a decimal point, such as "59.90", is shown with ".90" at 11sp;
                // a whole-number price is set as plain text.
                if (!customPrice.isNullOrBlank()) {
                    // 是否包含"." 包含的字体变小未包含的正常显示
                    if (customPrice.contains("."))
                        holder.setText(R.id.tv_price, customPrice?.let {
                            getPriceTextSize(it)
                        })
                    else holder.setText(R.id.tv_price, customPrice)
                    holder.setVisible(R.id.ll_price, true)
                } else holder.setVisible(R.id.ll_price, false)
                // 商品划线价存在时 显示而且有中间直线
                if (!item.linePrice.isNullOrBlank() && item.linePrice != "0.0" && item.linePrice != "0.00") {
                    holder.setVisible(R.id.tv_shop, true).setText(R.id.tv_shop, "￥" + item.linePrice.orEmpty())
                    val tv_shop = holder.getView<TextView>(R.id.tv_shop)
                    tv_shop.paint.flags = tv_shop.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                } else holder.setVisible(R.id.tv_shop, false)
            }
        }
        // 包邮类型不为空时显示
        if(item.postage_type.isNullOrBlank()){
            holder.setGone(R.id.tv_carriage, true)
        }else{
            holder.setGone(R.id.tv_carriage, false)
                .setText(R.id.tv_carriage, item.postage_type ?: "")
        }

    }

    /**
     * Returns the price with everything from the first decimal point onward at an absolute 11sp,
     * converted to pixels. For "12.50", index is 2, so ".50" is resized. The price must contain a
     * decimal point: with none, indexOf gives -1 and substring(0, -1) throws, so callers check
     * contains first.
     */
    private fun getPriceTextSize(price: String): SpannableString {
        val index = price.indexOf(".")
        val intPrice = price.substring(0, index)
        return SpannableString(price).apply {
            setSpan(
                AbsoluteSizeSpan(ConvertUtils.sp2px(11f)),
                intPrice.length,
                price.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
    }


}
