/*
 * Maps order status codes to a label, a background drawable and a text colour on TextViews through
 * data-binding adapters. It also maps operation codes to a button label and colours, which the
 * shared setShapeBackground helper applies. Unknown codes fall back to fixed entries instead of
 * failing.
 */
package com.telneria.module_mine.binding

import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.telneria.common.binding.bindingadapter.imageview.setShapeBackground
import com.telneria.module_mine.R

/**
 * Code 1 shows the pending-payment label, 2 completed and 3 cancelled. Every other value,
 * including 0, also shows completed.
 */
@BindingAdapter(requireAll = false, value = ["setStatus"])
fun setStatus(view: TextView, status: Int) {
    view.text = when (status) {
        1 -> "待付款"
        2 -> "已完成"
        3 -> "已取消"
        else -> {
            "已完成"
        }
    }
}

@BindingAdapter(requireAll = false, value = ["orderStatusImg"])
fun orderStatusImg(view: TextView, status: Int) {
    view.setBackgroundResource(
        when (status) {
            1 -> R.drawable.border_4dp_3770eb
            2 -> R.drawable.border_4dp_ff7024
            3 -> R.drawable.border_4dp_959ba6
            else -> {
                R.drawable.border_4dp_ff7024
            }
        }
    )
}

@BindingAdapter(requireAll = false, value = ["orderTextColor"])
fun orderTextColor(view: TextView, status: Int) {
    view.setTextColor(
        when (status) {
            // The colour for each code lines up with the drawable that orderStatusImg picks for
            // the same code.
            1 -> view.context.resources.getColor(R.color.color_3770EB)
            2 -> view.context.resources.getColor(R.color.color_FF7024)
            3 -> view.context.resources.getColor(R.color.color_959BA6)
            else -> {
                view.context.resources.getColor(R.color.color_FF7024)
            }
        }
    )
}

@BindingAdapter(requireAll = false, value = ["orderOperationText"])
fun orderOperationText(view: TextView, status: String) {
    // Each case overwrites only some of these defaults. For example, code 2 changes just the text
    // colour and keeps the default background.
    var text = ""
    var textColor = "#FF3770EB"
    var stroke = false
    var bgColor = "#FF959BA6"
    when (status.toInt()) {
        1 -> {
            text = "再次购买"
            bgColor = "#FF3770EB"
        }
        2 -> {
            text = "退款明细"
            textColor = "#FF959BA6"
        }
        3 -> {
            text = "再次预订"
            bgColor = "#FF3770EB"
        }
        4 -> {
            text = "取消"
            textColor = "#FF959BA6"
        }
        5 -> {
            // Only code 5 sets stroke to true.
            stroke = true
            text = "去支付"
            textColor = "#ffffff"
            bgColor = "#FF3770EB"
        }
        6 -> {
            text = "重新报销"
            bgColor = "#FF3770EB"
        }
        7 -> {
            text = "申请退款"
            bgColor = "#FF3770EB"
        }
        8 -> {
            text = "删除订单"
            textColor = "#FF959BA6"
        }
        else -> {
            text = "再次购买"
            bgColor = "#FF3770EB"
        }
    }
    view.text = text
    // The label is applied first, then the background and text colour are applied together.
    setShapeBackground(view, bgColor, textColor, stroke)
}
