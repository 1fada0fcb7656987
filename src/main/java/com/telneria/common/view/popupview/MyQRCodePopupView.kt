/*
 * Shows a centered dialog with a title text view and a QR code image view, both looked up once the
 * popup content is initialized.
 */
package com.telneria.common.view.popupview

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import com.telneria.common.R
import com.telneria.xpopup.core.CenterPopupView

class MyQRCodePopupView(var titleStr: CharSequence? = null, var linkStr: String? = null, context: Context):CenterPopupView(context) {

    var titleTv: TextView? = null
    var qrCodeIv: ImageView? = null

    override fun getImplLayoutId(): Int {
        return R.layout._popup_my_qrcode_dialog
    }

    override fun initPopupContent() {
        super.initPopupContent()

        titleTv = findViewById<TextView>(R.id.tv_title)
        qrCodeIv = findViewById<ImageView>(R.id.iv_img)

        // A null or empty titleStr leaves whatever title text the layout already defines.
        if (!TextUtils.isEmpty(titleStr)) {
            titleTv?.text = titleStr
        }
    }
}
