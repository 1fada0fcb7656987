/*
 * Shows a centered popup in one of two modes: a nonzero drawable id shows the image with the
 * content text, and zero shows only the message text. The constructor arguments or setters only
 * store values, and initPopupContent reads them to fill the views, so values set after it has run
 * are not shown.
 */
package com.telneria.common.view.popupview

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.telneria.common.R
import com.telneria.xpopup.core.CenterPopupView

/**
 * 浮层弹窗：有图片时显示图片和内容，否则只显示消息
 */
class SupernatantPopupView(context: Context,
                           var content: CharSequence? = null,
                           var resource: Int = 0,
                           var messages: CharSequence? = null
) : CenterPopupView(context){

    /**
     * These stay null until initPopupContent looks them up, and the safe calls below skip any id
     * the layout lacks.
     */
    var iv_img: ImageView? = null
    var tv_content: TextView? = null
    var linear_content: LinearLayout? = null
    var tv_message: TextView? = null
    var linear_message: LinearLayout? = null

    override fun getImplLayoutId(): Int {
        return R.layout._popup_balack_dialog
    }

    fun setSupernatantContent(content: CharSequence){
        this.content = content
    }

    fun setSupernatantImage(resource: Int){
        this.resource = resource
    }

    fun setMessage(messages: CharSequence){
        this.messages = messages
    }

    override fun initPopupContent() {
        super.initPopupContent()
        linear_message = findViewById(R.id.linear_message)
        linear_content = findViewById(R.id.linear_content)
        tv_content = findViewById(R.id.tv_content)
        tv_content = findViewById(R.id.tv_content)
        tv_message = findViewById(R.id.tv_message)
        iv_img = findViewById(R.id.iv_img)

        // For example, resource = 0 with messages = "Saved" shows only the message row, while any
        // nonzero id shows the image row and ignores messages.
        if (resource != 0){
            tv_content?.text = content
            iv_img?.setImageResource(resource)
            linear_content?.visibility = View.VISIBLE
            linear_message?.visibility = View.GONE
        }else{
            tv_message?.text = messages
            linear_content?.visibility = View.GONE
            linear_message?.visibility = View.VISIBLE
        }
    }
}
