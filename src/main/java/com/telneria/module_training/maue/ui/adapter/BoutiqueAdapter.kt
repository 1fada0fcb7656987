/*
 * Binds course summary cards with a load animation. Each row shows a banner loaded through
 * ImageHelper, the title, and a study-count line built from one styled text piece.
 */
package com.telneria.module_training.maue.ui.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.telneria.module_training.R
import com.telneria.module_training.entity.main.SetDetailsVo
import com.telneria.module_training.util.ImageHelper
import com.telneria.core.widget.common.anim.CustomAnimation1
import com.telneria.module_training.util.cusview.BabushkaText
import com.telneria.module_training.util.cusview.gpraph.GraphDisplayUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BoutiqueAdapter(context : Context?  ) : BaseQuickAdapter<SetDetailsVo, BaseViewHolder>(
    R.layout.item_course_main_other_item ,null ) {


    init {
        animationEnable = true
        adapterAnimation = CustomAnimation1()
    }

    override fun convert(helper: BaseViewHolder, itemVo: SetDetailsVo) {
        itemVo?.let {
            val bannerIv = helper.getView<View>(R.id.banner_iv) as ImageView
            ImageHelper.displayCornerImage(context,  it?.bannerPath, bannerIv)


            helper.setText(R.id.title_tv,  it.title )


            val mView = helper.getView<BabushkaText>(R.id.dest_tv)
            if (mView != null) {
                // The view is reset before its single piece is added, and display runs last, so
                // each bind rebuilds the line from that one piece.
                mView.reset()
                mView.addPiece(
                    BabushkaText.Piece.Builder(it.studyNumber  .toString()+"人学过")
                        .textColor(mView.getResources().getColor(R.color.color_b4b8be))
                        .textSize(GraphDisplayUtil.dpToSp(12))
                        .build()
                )
                mView.display()
            }



        }


    }
}
