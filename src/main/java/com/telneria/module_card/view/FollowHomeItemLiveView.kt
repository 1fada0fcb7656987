/*
 * Builds the LastAdapter row type for a live card, binding only the first entry of the item's
 * moduleInfo list into the row layout. On each bind it loads that entry's avatar and name and
 * fills the content text from the whole list. It also installs a fresh image banner over the
 * entry's images, tied to the given fragment's lifecycle and given a rectangle indicator built
 * from the fragment's context.
 */
package com.telneria.module_card.view

import androidx.fragment.app.Fragment
import com.telneria.common.binding.bindingadapter.imageview.loadRoundedCornerCenterCrop
import com.telneria.common.utils.ToastUtils
import com.telneria.module_card.R
import com.telneria.module_card.databinding.FollowHomeItemLiveBinding
import com.telneria.module_card.model.getContent
import com.github.nitrico.lastadapter.Type
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.RectangleIndicator

class FollowHomeItemLiveView {

    fun getLiveCard(fragment: Fragment) =
        Type<FollowHomeItemLiveBinding>(R.layout.follow_home_item_live)
            .onBind { holder->
                holder.binding.apply {
                    item?.let {
                        val holdList = it.moduleInfo
                        // An empty list binds nothing, so a recycled row keeps the views from its
                        // previous item.
                        if (holdList.size > 0) {
                            val data = holdList[0]
                            ivHead.loadRoundedCornerCenterCrop(data.avatar, null, null)

                            tvName.text = data.userName

                            // Receives the full moduleInfo list, not only the first entry used by
                            // the other views.
                            tvContent.getContent(it.moduleInfo)

                            ivHead.setOnClickListener {
                                ToastUtils.shortToast("功能开发中，敬请期待...")
                            }

                            // A new adapter is set on every bind, so the banner shows the images
                            // of the entry currently bound.
                            banner.setAdapter(object : BannerImageAdapter<String>(holdList[0].images) {
                                override fun onBindView(holder: BannerImageHolder?, data: String?, position: Int, size: Int) {
                                    holder?.imageView?.loadRoundedCornerCenterCrop(data, null, null)
                                }
                            }).addBannerLifecycleObserver(fragment)//添加生命周期观察者
                                .setIndicator(RectangleIndicator(fragment.context))

                        }
                    }
                }

            }
}
