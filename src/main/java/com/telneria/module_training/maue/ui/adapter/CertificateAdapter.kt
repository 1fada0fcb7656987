/*
 * Binds the user's certificate list. Each card shows the background image, the name, the formatted
 * issue time, the issuer, a status tag and, when there is more than one copy, a count. Taps on the
 * certificate image are reported as child clicks. The status is read twice, once for the tag text
 * and once for its background, so the two mappings must stay aligned.
 */
package com.telneria.module_training.maue.ui.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.telneria.module_training.R
import com.telneria.module_training.entity.certemplate.CertificateModel
import com.telneria.module_training.util.ImageHelper
import com.telneria.core.widget.common.anim.CustomAnimation1
import com.telneria.module_training.util.timeUtil.TimeUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CertificateAdapter(  context : Context?  ) : BaseQuickAdapter<CertificateModel, BaseViewHolder>(
    R.layout.item_my_certificate_list_item, null) {

    private var tagView: TextView? = null
    init {
        animationEnable = true
        adapterAnimation = CustomAnimation1()
        // Registering iv_certificate makes BaseQuickAdapter send its taps to the child-click
        // listener rather than the item click.
        addChildClickViewIds( R.id.iv_certificate)
    }


     override fun convert(helper: BaseViewHolder, item: CertificateModel) {



         item?.let {


             val ivCertificate = helper.getView<View>(R.id.iv_certificate) as ImageView

             val tagView = helper.getView<View>(R.id.tag_tv) as TextView

             val numberText = helper.getView<View>(R.id.number_text) as TextView
             ImageHelper.displayCornerImage(context,  it.backgroundPic, ivCertificate)

             helper.setText(R.id.tv_certificate_Name,  item.certificateName)
             val startAndEndTime: String =
                 TimeUtil.instance.setTimeFormat(item.getTime)
             helper.setText(R.id.tv_get_time,  "获得时间： $startAndEndTime")
             helper.setText(R.id.tv_certification_Body,  "颁发机构： " + item.certificationBody)




             /*证书状态 0.正常、1.过期、2.吊销*/
             helper.setText(R.id.tag_tv,  when (item.status) {
                 0 -> {
                     "正常"
                 }
                 1 -> {

                     "过期"
                 }
                 2 -> {
                     "吊销"
                 }
                 else -> {
                     "正常"
                 }

             } )
             // Any status outside 0 to 2 falls back to the normal tag background, which matches
             // the else branch of the label above.
             when (item.status) {
                 0 -> {
                     tagView?.setBackgroundResource( R.drawable.train_certificate_tag_normal)
                 }
                 1 -> {
                     tagView?.setBackgroundResource(R.drawable.train_certificate_tag_overtime)
                 }
                 2 -> {
                     tagView?.setBackgroundResource(R.drawable.train_certificate_tag_revocation)
                 }
                 else -> {
                     tagView?.setBackgroundResource(R.drawable.train_certificate_tag_normal)
                 }
             }
             // A count above 1 shows text such as "共 3 张". A count of 0 or 1 sets GONE explicitly,
             // so a recycled card doesn't keep an earlier count.
             if (item.certCount > 1) {
                 numberText.setVisibility(View.VISIBLE)
                 numberText.setText("共 " + item.certCount + " 张")
             } else {
                 numberText.setVisibility(View.GONE)
             }




         }
     }
 }
