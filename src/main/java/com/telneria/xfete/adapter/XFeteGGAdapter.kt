/*
 * Binds a list of shop data beans to card views, one card per bean. Each card's width comes from
 * the screen width, reduced to 87% whenever the list holds more than one entry. The card shows
 * text fields, a visit count with a coloured number, a rounded image, two bean badges and up to
 * three promotion icons. Its button reports the position and shopId to clickListener. Holder looks
 * its views up once; every bind resets visibility on them because holders are reused. Assigning
 * dataList does not notify the RecyclerView by itself.
 */
package com.telneria.xfete.adapter

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obrenex.slui.util.FastClickUtils
import com.obrenex.slutils.PixUtils
import com.telneria.xfete.GlideUtils
import com.telneria.xfete.R
import com.telneria.xfete.TextViewUtils
import com.telneria.xfete.response.XFeteGGRsp
import com.telneria.xfete.shop_menu.adapter.XFeteShopListAdapter

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class XFeteGGAdapter : RecyclerView.Adapter<XFeteGGAdapter.Holder>() {

    /**
     * A null or empty list makes getItemCount return 0, so onBindViewHolder is never reached for
     * it.
     */
    var dataList: List<XFeteGGRsp.DataBean>? = null

    /**
     * Called from a card's button with the bound position and that bean's shopId, unless
     * FastClickUtils reports a fast click.
     */
    var clickListener: XFeteShopListAdapter.OnResultItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            LayoutInflater.from(parent.context).inflate(R.layout.xfete_index_gg_item,
                parent,
                false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        dataList?.let {
            // 当有多条数据时候，显示 87%的大小

            val dp = PixUtils.screenWidth() - PixUtils.dp2px(13) * 2 - PixUtils.dp2px(12) * 2
            // The base width is the screen width minus two 13dp and two 12dp insets. For example,
            // on a 1080px screen at density 3 that is 1080 - 78 - 72 = 930px, and 87% gives 809.1,
            // truncated to 809.
            val dp2 = (dp * 0.87)
            val layoutParams = holder.itemView.layoutParams
            if (it.size == 1) {
                layoutParams.width = dp

            } else {
                layoutParams.width = dp2.toInt()
            }
            // The width is set again on every bind because a recycled holder keeps the width from
            // its previous list. Assigning the params back makes the view lay out again with the
            // new width.
            holder.itemView.layoutParams = layoutParams
            // The position is in range here because getItemCount reads the same list.
            val data = it[position]
            holder.tilteTv?.text = data.shopName ?: ""
            val decodeDistance =
                XFeteShopListAdapter.decodeDistance(data.distance ?: "")
            // A null distance is decoded as an empty string. An empty result hides the distance
            // view instead of leaving old text from a recycled card.
            if (TextUtils.isEmpty(decodeDistance)) {
                holder.distanceTv?.visibility = View.GONE
            } else {
                holder.distanceTv?.visibility = View.VISIBLE
                holder.distanceTv?.setText(decodeDistance)
            }
            holder.addressTv?.text = data.shopDetailAddress ?: ""
            holder.priceTv?.text =
                TextViewUtils.createMoneySpannable(12, data.averageConsume ?: "", 16, "/人", 16)

            holder.timesTv?.let {
                val spannableStringBuilder = SpannableStringBuilder()
                val times = data.consumedTimes ?: ""
                spannableStringBuilder.append("您光顾了")
                spannableStringBuilder.append(times)
                spannableStringBuilder.append("次")
                val colorSpan = ForegroundColorSpan(Color.parseColor("#4E5EDE"))
                // The prefix "您光顾了" is 4 characters, so the span covers exactly the count. For
                // times "12" the text is "您光顾了12次" and the span runs from 4 to 6. An empty count
                // gives a zero-length span.
                spannableStringBuilder.setSpan(colorSpan,
                    4,
                    (4 + times.length),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                it.text = spannableStringBuilder
            }
            GlideUtils.loadCornerImage3(holder.imgIv,data.picUrl,
                R.mipmap.xfete_shoplist_default,
                R.mipmap.xfete_shoplist_default,
                PixUtils.dp2px(12),
                RoundedCornersTransformation.CornerType.ALL)

            // The listener is replaced on each bind and captures this bind's position and data.
            holder.btnTv?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (!FastClickUtils.isFastClick()) {
                        clickListener?.onResultItemClickListener(position, data.shopId)
                    }
                }

            })

            // 折扣和返豆
            val shopXInDouActivity = data.shopXinDouActivity
            val returnRatio = shopXInDouActivity?.returnRatio ?: 0.0
            // A missing activity yields ratios of 0.0, which hides both badges. The deduction
            // badge also needs isDeduction equal to 0, a check that is false when the activity is
            // null.
            val deductionRatio = shopXInDouActivity?.deductionRatio ?: 0.0
            // 返豆
            if (returnRatio > 0) {
                holder.fanDouIv.visibility = View.VISIBLE
            } else {
                holder.fanDouIv.visibility = View.GONE
            }
            // 抵豆
            if (shopXInDouActivity?.isDeduction == 0 && deductionRatio > 0) {
                holder.diDouIv.visibility = View.VISIBLE
            } else {
                holder.diDouIv.visibility = View.GONE
            }

            // 显示
            val reductionActive = data.reductionActive
            // All three slots are hidden first, so icons left over from a previously bound shop do
            // not stay visible.
            holder.imgArrys.forEach { iv -> iv?.visibility = View.GONE }
            if (reductionActive != null && reductionActive.isNotEmpty()) {
                // Only as many codes as there are slots are read. With five codes, only the first
                // three are considered.
                val size = minOf(reductionActive.size, holder.imgArrys.size)
                // Entry i drives icon slot i. Codes other than "1", "2" and "3" leave that slot
                // hidden.
                for (i in 0 until size) {
                    if (TextUtils.equals(reductionActive.get(i), "1")) {
                        holder.imgArrys[i]?.visibility = View.VISIBLE
                        holder.imgArrys[i]?.setImageResource(R.mipmap.xfete_fes_icon_jian)
                    } else if (TextUtils.equals(reductionActive.get(i), "2")) {
                        holder.imgArrys[i]?.visibility = View.VISIBLE
                        holder.imgArrys[i]?.setImageResource(R.mipmap.xfete_fes_icon_zhe)
                    } else if (TextUtils.equals(reductionActive.get(i), "3")){
                        holder.imgArrys[i]?.visibility = View.VISIBLE
                        holder.imgArrys[i]?.setImageResource(R.mipmap.xfete_fes_icon_zeng)
                    }
                }
            }

        }
    }

    override fun getItemCount() = dataList?.size ?: 0

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // 背景图
        val imgIv = itemView.findViewById<ImageView>(R.id.xfete_index_gg_item_img)
        val tilteTv = itemView.findViewById<TextView>(R.id.xfete_index_gg_item_tilte)
        val addressTv = itemView.findViewById<TextView>(R.id.xfete_index_gg_item_address)
        val priceTv = itemView.findViewById<TextView>(R.id.xfete_index_gg_item_price)
        val btnTv = itemView.findViewById<TextView>(R.id.xfete_index_gg_item_btn)
        val timesTv = itemView.findViewById<TextView>(R.id.xfete_index_gg_item_times)
        val distanceTv = itemView.findViewById<TextView>(R.id.xfete_index_gg_item_distance)
        // 返豆图片
        val fanDouIv = itemView.findViewById<ImageView>(R.id.xfete_index_gg_item_fan_dou)
        // 抵豆图片
        val diDouIv = itemView.findViewById<ImageView>(R.id.xfete_index_gg_item_di_dou)
        /**
         * The slots are nullable because findViewById returns null when the layout lacks the id.
         * That is why every access uses ?.
         */
        val imgArrys = arrayOfNulls<ImageView>(3)

        init {
            imgArrys[0] = itemView.findViewById(R.id.xfete_index_gg_item_tp_img1)
            imgArrys[1] = itemView.findViewById(R.id.xfete_index_gg_item_tp_img2)
            imgArrys[2] = itemView.findViewById(R.id.xfete_index_gg_item_tp_img3)
            // The slots start hidden; onBindViewHolder hides them again before showing any.
            imgArrys[0]?.visibility = View.GONE
            imgArrys[1]?.visibility = View.GONE
            imgArrys[2]?.visibility = View.GONE

        }
    }


}
