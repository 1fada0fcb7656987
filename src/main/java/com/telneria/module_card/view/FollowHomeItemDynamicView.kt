/*
 * Binds a follow-feed list item whose layout depends on the first entry of its module info list,
 * where the entry's resource type picks which of the title, single image, video player and image
 * grid views are shown. getItemDynamic returns a LastAdapter Type whose onBind first drops any
 * grid adapter left on a recycled row, then sets visibility and loads media. For several pictures
 * it calls the DynamicImagItemAdapter extension, which fills a three-column grid from the same URL
 * list. Taps open an image viewer, a video preview, a follow screen from the avatar, or, for type
 * "4" rows, a web view built from the entry's title and HTML content.
 */
package com.telneria.module_card.view

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telneria.common.h5.model.DynamicsAppSample
import com.telneria.common.router.ARouterLauncher
import com.telneria.common.utils.DialogUtil
import com.telneria.common.utils.loadDynamicImage
import com.telneria.common.utils.loadRoundedCornerCenterCrop
import com.telneria.module_card.BR
import com.telneria.module_card.R
import com.telneria.module_card.databinding.DynamicImgItemBinding
import com.telneria.module_card.databinding.FollowHomeItemDynamicBinding
import com.telneria.module_card.model.ModuleInfoData
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type

class FollowHomeItemDynamicView {

    /**
     * Builds a LastAdapter over this entry's resourceUrl list, binding each URL through BR.item
     * into dynamic_img_item, and installs it with a new three-column GridLayoutManager on the
     * given RecyclerView; callers can ignore the return value because the adapter is already
     * attached. For example, five URLs lay out as a row of three and a row of two.
     */
    fun ModuleInfoData.DynamicImagItemAdapter(dynamicItemRcv: RecyclerView): LastAdapter {
        val gridLayoutManager = GridLayoutManager(dynamicItemRcv.context, 3)
        return LastAdapter(resourceUrl, BR.item)
            .map<String, DynamicImgItemBinding>(R.layout.dynamic_img_item) {
                onBind {
                    val dynamicImg = it.binding?.dynamicItemImg
                    if (!resourceUrl.isNullOrEmpty()) {
                        // layoutPosition indexes the same list the adapter was built from, so the
                        // cell at position 4 loads resourceUrl[4].
                        dynamicImg!!.loadRoundedCornerCenterCrop(resourceUrl!![it.layoutPosition], null, null, 0)
                    }
                }
                onClick {
                    val binding = it.binding
                    if (binding != null) {
                        // The viewer gets the whole list plus the tapped position, so it can open
                        // on that picture and page through the others.
                        DialogUtil().Builder()
                            .showImage(binding!!.dynamicItemImg, it.layoutPosition, resourceUrl)
                    }
                }
            }.into(dynamicItemRcv.apply {
                layoutManager = gridLayoutManager
            })
    }

    fun getItemDynamic(): Type<FollowHomeItemDynamicBinding> {
        return Type<FollowHomeItemDynamicBinding>(R.layout.follow_home_item_dynamic)
            .onBind { holder ->
                val dynamicItemRcv = holder.binding.homeDynamicItemRcv
                // Rows are recycled, so a grid adapter installed for an earlier multi-picture item
                // is removed here; only the multi-picture type "2" branch installs a new one.
                if (dynamicItemRcv.adapter != null) {
                    dynamicItemRcv.adapter = null
                }
                val binding = holder.binding
                val item = binding.item
                if (item != null) {

                    val moduleInfos = item.moduleInfo
                    // Only the first entry drives the row; with a null or empty list nothing below
                    // runs, so the views keep the visibility and listeners of whatever item this
                    // holder showed before.
                    if (!moduleInfos.isNullOrEmpty()) {
                        val data = moduleInfos[0]
                        when (data.resourceType) {
                            "1" -> {
                                binding.tvTitle.visibility = View.GONE
                                binding.homeDynamicImg.visibility = View.GONE
                                binding.homeDynamicPlayer.visibility = View.GONE
                                binding.homeDynamicItemRcv.visibility = View.GONE
                                binding.flSingleImg.visibility = View.GONE
                            }
                            "2" -> {
                                val pics = data.resourceUrl
                                // Two or more pictures go to the grid, and exactly one goes to the
                                // single image view; a null or empty list also reaches the else
                                // branch but loads nothing.
                                if (!pics.isNullOrEmpty() && pics.size > 1) {
                                    binding.tvTitle.visibility = View.GONE
                                    binding.flSingleImg.visibility = View.VISIBLE
                                    binding.homeDynamicImg.visibility = View.GONE
                                    binding.homeDynamicPlayer.visibility = View.GONE
                                    binding.homeDynamicItemRcv.visibility = View.VISIBLE
                                    data.DynamicImagItemAdapter(binding.homeDynamicItemRcv)
                                } else {
                                    binding.tvTitle.visibility = View.GONE
                                    binding.flSingleImg.visibility = View.VISIBLE
                                    binding.homeDynamicImg.visibility = View.VISIBLE
                                    binding.homeDynamicImg.isEnabled = true
                                    binding.homeDynamicPlayer.visibility = View.GONE
                                    binding.homeDynamicItemRcv.visibility = View.GONE
                                    // Clearing the old drawable and listener first keeps a
                                    // recycled row from showing or opening the previous item's
                                    // picture when this item has no URL.
                                    binding.homeDynamicImg.setImageDrawable(null)
                                    binding.homeDynamicImg.setOnClickListener(null)
                                    if (!pics.isNullOrEmpty()) {
                                        val dynamicImg = binding.homeDynamicImg
                                        // The single image is sized to a third of the screen
                                        // width, e.g. 360 px on a 1080 px wide display.
                                        val w = dynamicImg.context.resources.displayMetrics.widthPixels/3
                                        dynamicImg.loadDynamicImage(w,pics[0])
                                        dynamicImg.setOnClickListener {
                                            DialogUtil().Builder().showImage(dynamicImg, 0, pics)
                                        }
                                    }
                                }
                            }
                            "3" -> {
                                binding.tvTitle.visibility = View.GONE
                                binding.flSingleImg.visibility = View.VISIBLE
                                binding.homeDynamicImg.visibility = View.VISIBLE
                                // A disabled view does not perform clicks, so a listener left on
                                // this image by an earlier single-picture bind cannot fire on a
                                // video row.
                                binding.homeDynamicImg.isEnabled = false
                                binding.homeDynamicPlayer.visibility = View.VISIBLE
                                binding.homeDynamicItemRcv.visibility = View.GONE
                                val imagePaths = data.resourceUrl
                                binding.homeDynamicImg.setImageDrawable(null)
                                binding.homeDynamicPlayer.setOnClickListener(null)
                                if (!imagePaths.isNullOrEmpty()) {
                                    val imagePath = imagePaths[0]
                                    val dynamicImg = binding.homeDynamicImg
                                    // The video cover is sized to two fifths of the screen width,
                                    // e.g. 432 px on a 1080 px wide display.
                                    val w = dynamicImg.context.resources.displayMetrics.widthPixels*2/5
                                    if (!imagePath.isNullOrEmpty()) {
                                        // Cover image is a snapshot frame of the video taken by OSS
                                        dynamicImg.loadDynamicImage(w, "${imagePath}?x-oss-process=video/snapshot,t_2000,f_jpg,w_0,h_0,m_fast,ar_auto")
                                        binding.homeDynamicPlayer.setOnClickListener {
                                            // The preview receives the plain URL, without the
                                            // snapshot query that was added for the cover image.
                                            ARouterLauncher.launcherPreviewVideoActivity(imagePath)
                                        }
                                    }
                                }
                            }
                            "4" -> {
                                // Type "4" shows only the title; taps on it are handled by the
                                // row-level onClick below.
                                binding.tvTitle.visibility = View.VISIBLE
                                binding.flSingleImg.visibility = View.GONE
                                binding.homeDynamicImg.visibility = View.GONE
                                binding.homeDynamicPlayer.visibility = View.GONE
                                binding.homeDynamicItemRcv.visibility = View.GONE
                            }
                            else -> {
                                // Unknown resource types hide the title and every media view.
                                binding.tvTitle.visibility = View.GONE
                                binding.homeDynamicImg.visibility = View.GONE
                                binding.homeDynamicPlayer.visibility = View.GONE
                                binding.homeDynamicItemRcv.visibility = View.GONE
                                binding.flSingleImg.visibility = View.GONE
                            }
                        }
                        // Set for every resource type, but only when the list is non-empty; if
                        // openId is null the tap does nothing.
                        binding.ivHead.setOnClickListener {
                            val openId = data.openId
                            if (openId != null) {
                                    ARouterLauncher.launcherFollowActivity(openId)
                            }
                        }
                    }
                }
            }.onClick {
                val item = it.binding.item
                if (item != null) {
                    val moduleInfo = item.moduleInfo
                    // Only type "4" rows respond to a whole-row tap; the other types rely on
                    // listeners on their inner views.
                    if (!moduleInfo.isNullOrEmpty()&&moduleInfo[0].resourceType=="4") {
                        // The sample carries an empty URL together with the entry's title and HTML
                        // content, and it is passed with the value 1 to the web view launcher.
                        val sample = DynamicsAppSample.Builder()
                            .setUrl("")
                            .setTitle(moduleInfo[0].title)
                            .setHtmlContent(moduleInfo[0].htmlContent)
                            .builder()
                        ARouterLauncher.launcherWebView(sample, 1)

                    }
                }
            }
    }
}
