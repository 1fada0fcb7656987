/*
 * Binds the home-list row of view type 1 to a BGABanner carousel. convert reads the entity's
 * model. When the model is null, a single placeholder slide is shown with autoplay off; otherwise
 * the model's setDetailsVos list becomes the slides. For real data, a delegate handles slide taps:
 * it either opens course details through ARouter or shows a no-permission toast. An adapter loads
 * each slide's bannerPath into the slide image.
 */
package com.telneria.module_training.maue.ui.adapter.provider

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import cn.bingoogolapple.bgabanner.BGABanner

import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.module_training.R
import com.telneria.commonHrm.utils.ToastUtils
import com.telneria.module_training.entity.main.MainMultipEntity
import com.telneria.module_training.entity.main.SetDetailsVo
import com.telneria.module_training.util.ImageHelper
import com.telneria.module_training.util.cusview.CustomHeightImageView
import com.telneria.module_training.util.data.faseclick.FastClick
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BannerItemProvider :
    BaseItemProvider<MainMultipEntity>() {

    override val layoutId: Int get() {
        return R.layout.layout_main_banner
    }

    override fun convert(helper: BaseViewHolder, data: MainMultipEntity) {
        val mBanner = helper.getView<BGABanner>(R.id.banner_bg)
        // The Elvis branch returns the Unit result of initDefaultBanner, so a null model ends the
        // bind after the placeholder is set up, and initBanner is never reached.
        val mSectionsItem = data?.model ?: return initDefaultBanner(mBanner)
        // 设置Banner数据
        initBanner(mBanner, mSectionsItem.setDetailsVos)
    }

    override val itemViewType: Int get() {
        return 1
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: MainMultipEntity, position: Int) {

    }

    /**
     * Returning true reports the long press as consumed, so nothing else acts on it.
     */
    override fun onLongClick(helper: BaseViewHolder, view: View, data: MainMultipEntity, position: Int): Boolean {
        return true
    }
    /**---------------------------------------------------------------------------------初始化bannerUI-----------------------------------------------------------------------------*/
    // 设置Banner数据
    private fun initBanner(banner: BGABanner?, bannerLis: List<SetDetailsVo?>) {
        // Slides are inflated from item_main_banner, one per list entry, and the adapter set below
        // fills each inflated RelativeLayout.
        banner?.setData(R.layout.item_main_banner, bannerLis, null)
        //点击事件
        banner?.setDelegate(object : BGABanner.Delegate<RelativeLayout?, SetDetailsVo?> {
            override fun onBannerItemClick(
                banner: BGABanner?,
                layout: RelativeLayout?,
                item: SetDetailsVo?,
                position: Int
            ) {
                // A null item also falls to the else branch, where the null check after the
                // fast-click gate stops it.
                if (item?.jumpType == 1) {
                    // jumpType 为 1 时不跳转
                } else {
                    // FastClick.check gates repeated taps, and the tap goes on only when it
                    // returns true.
                    if (FastClick.check(layout)) {
                        if (item == null) return
                        val jumpSourceId = item.jumpSourceId
                        val hasPermission = item.hasPermission
                        // Only hasPermission equal to 1 navigates, passing jumpSourceId as
                        // courseId; any other value, e.g. 0, shows the centred no-permission toast
                        // instead.
                        if (hasPermission == 1) {
                            ARouter.getInstance()
                                .build("/module_training/ui/course/CourseDetailsActivity")
                                .withInt("courseId", jumpSourceId)
                                .navigation()
                        } else {
                            ToastUtils.showCenterToast(context.getString(R.string.no_permission))
                        }
                    }
                }
            }
        })
        banner?.setAdapter(object : BGABanner.Adapter<RelativeLayout, SetDetailsVo?> {
            override fun fillBannerItem(
                banner: BGABanner?,
                itemView: RelativeLayout,
                model: SetDetailsVo?,
                position: Int
            ) {
                val mCustomHeightImageView =
                    itemView.findViewById<CustomHeightImageView>(R.id.shop_content_iv)
                ImageHelper.displayCornerImage2(
                    context,
                    model?.bannerPath,
                    mCustomHeightImageView
                )
            }
        })
        // Autoplay is enabled only for two or more slides; a one-entry list, for example, leaves
        // it unset here.
        if (bannerLis.size > 1) {
            banner?.setAutoPlayAble(true)
        }
    }

    // 设置Banner数据
    private fun initDefaultBanner(banner: BGABanner?) {
        // The placeholder list holds exactly one SetDetailsVo built from fixed constructor values,
        // and no click delegate is set for it in this method.
        val defaultList: MutableList<SetDetailsVo?> = ArrayList()
        val setDetailsVo = SetDetailsVo("", 1, "", 1, 1, 0, "", "", "", "", 2, "", 1, "")
        defaultList.add(setDetailsVo)
        banner?.setData(R.layout.item_main_banner, defaultList, null)
        banner?.setAdapter(object : BGABanner.Adapter<RelativeLayout, SetDetailsVo?> {
            override fun fillBannerItem(
                banner: BGABanner?,
                itemView: RelativeLayout,
                model: SetDetailsVo?,
                position: Int
            ) {
                val mImageView =
                    itemView.findViewById<ImageView>(R.id.shop_content_iv)
                ImageHelper.displayCornerImage(
                    context,
                    model?.bannerPath,
                    mImageView
                )
            }
        })
        // Autoplay is switched off explicitly, since the placeholder is a single slide.
        banner?.setAutoPlayAble(false)
    }
}
