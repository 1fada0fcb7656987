/*
 * Binds CertificateModel items into item_my_certificate_list_item rows through BaseQuickAdapter.
 * The init block turns on item animation with CustomAnimation1. convert runs for each bound row,
 * loading the item's backgroundPic into iv_certificate through ImageHelper and writing
 * certificateName into the name text view.
 */
package com.telneria.core.plugin.demo.adapter

import android.content.Context
import android.widget.ImageView
import com.telneria.core.R
import com.telneria.core.model.certemplate.CertificateModel
import com.telneria.core.utils.ImageHelper
import com.telneria.core.widget.common.anim.CustomAnimation1
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CertificateAdapter(context: Context) : BaseQuickAdapter<CertificateModel, BaseViewHolder>(R.layout.item_my_certificate_list_item) {
    init {
        animationEnable = true
        adapterAnimation = CustomAnimation1()
    }

    override fun convert(helper: BaseViewHolder, item: CertificateModel) {
        item?.let {
            val thumbImageView = helper.getView<ImageView>(R.id.iv_certificate)
            ImageHelper.displayImage(context, item.backgroundPic, thumbImageView)
            helper.setText(R.id.tv_certificate_Name, item.certificateName)
        }
    }
}
