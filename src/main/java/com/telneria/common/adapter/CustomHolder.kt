package com.telneria.common.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telneria.common.R

/**
 * @description: 自定义holder
 */
class CustomHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * 头像
     */
    val avaterIV: ImageView = itemView.findViewById(R.id.float_avater)
    /**
     * 信息内容
     */
    val messageTV: TextView = itemView.findViewById(R.id.float_message)
}
