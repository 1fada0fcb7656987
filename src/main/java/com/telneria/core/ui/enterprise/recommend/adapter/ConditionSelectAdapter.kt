/*
 * Binds TestModel rows for a condition list. Each row gets a solid tick or an empty icon from
 * isSelected. The text is either the plain name or, when lightName is present, a sentence with
 * lightName coloured inside fixed surrounding words. Which sentence is used depends on the row's
 * adapter position.
 */
package com.telneria.core.ui.enterprise.recommend.adapter

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telneria.core.R
import com.telneria.core.model.enterprise.TestModel
import com.telneria.core.widget.common.anim.CustomAnimation1
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ConditionSelectAdapter(context: Context,private var type:Int) :
    BaseQuickAdapter<TestModel, BaseViewHolder>(R.layout.item_condition_select) {
    init {
        animationEnable = false
        adapterAnimation = CustomAnimation1()
    }

    override fun convert(h: BaseViewHolder, item: TestModel) {
        val tvContent = h.getView<TextView>(R.id.tvContent)
        val ivSelected = h.getView<ImageView>(R.id.ivSelected)
        // Position 1 picks the "在…后，停止推广" template. Every other position, including 0, picks
        // "推荐人数为…人，停止推广".
        val position = h.adapterPosition
        // isSelected must be non-null, or the assertion throws before any view is touched.
        val selected = item?.isSelected!!
        if (selected) {
            ivSelected.setImageResource(R.drawable.ic_selected_solid)
        } else {
            ivSelected.setImageResource(R.drawable.ic_personnel_unselected)
        }
        val lightName = item.lightName
        if (!lightName.isNullOrEmpty()) {
            initSpan(lightName,tvContent,position)
        }else{
            tvContent.text = item.name
        }
    }
    /**
     * Builds the text from three appended pieces: a prefix, lightName tinted with c_2EC7B8 over
     * its full length, and a suffix. For example, position 2 with lightName "10" gives
     * "推荐人数为10人，停止推广", with only "10" coloured.
     */
    private fun initSpan(lightName: String,tv: TextView,position: Int) {
        // Clearing first is required because append adds to whatever text a recycled view already
        // shows.
        tv.text = ""
        var normalString = ""
        var normalString1 = ""
        if(position == 1){
            normalString = "在"
            normalString1 = "后，停止推广"
        }else{
            normalString = "推荐人数为"
            normalString1 = "人，停止推广"
        }
        val highLightString = SpannableString(lightName)
        // 设置高亮样式一：字体颜色
        highLightString.setSpan(ForegroundColorSpan(ContextCompat.getColor(context,R.color.c_2EC7B8)), 0, highLightString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        tv.append(normalString)
        tv.append(highLightString)
        tv.append(normalString1)
    }
}
