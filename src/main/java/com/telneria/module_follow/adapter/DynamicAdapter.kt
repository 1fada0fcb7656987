package com.telneria.module_follow.adapter

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import com.telneria.common.utils.DialogUtil
import com.telneria.common.utils.loadDynamicImage
import com.telneria.common.utils.loadRoundedCornerCenterCrop
import com.telneria.module_follow.BR
import com.telneria.module_follow.R
import com.telneria.module_card.databinding.DynamicImgItemBinding
import com.telneria.module_follow.databinding.DynamicItemBinding
import com.telneria.module_follow.model.DataItemModel
import com.telneria.module_follow.model.DynamicPageData

/**
 * 动态列表: one row per DynamicPageData, bound by DynamicItemBinder and opened by DynamicItemOpener;
 * on the user's own shelf page the rows show a delete icon.
 */
class DynamicAdapter(
    internal val fragment: Fragment,
    private val mListData: List<Any>,
    private val mRecyclerView: RecyclerView,
    val isMyShelfPage: Boolean
) {

    fun initRecyclerView() {
        LastAdapter(mListData, BR.item)
            .map(DynamicPageData::class.java, Type<DynamicItemBinding>(R.layout.dynamic_item)
                .onBind(DynamicItemBinder(this))
                .onClick(DynamicItemOpener))
            .into(mRecyclerView.apply { layoutManager = LinearLayoutManager(context) })
    }

    /** 多图: three pictures a row; a tap opens the viewer at that picture. */
    fun DynamicImagItemAdapter(info: DataItemModel, dynamicItemRcv: RecyclerView): LastAdapter =
        LastAdapter(info.resourceUrl, BR.item)
            .map<String, DynamicImgItemBinding>(R.layout.dynamic_img_item) {
                onBind { it.binding.dynamicItemImg.loadRoundedCornerCenterCrop(info.resourceUrl[it.layoutPosition], null, null, 8) }
                onClick { DialogUtil().Builder().showImage(it.binding.dynamicItemImg, it.layoutPosition, info.resourceUrl) }
            }.into(dynamicItemRcv.apply { layoutManager = GridLayoutManager(context, 3) })
}

/** What a single picture or a video cover does when tapped. */
internal class ImageUse {
    var imageListener: View.OnClickListener? = null
}

/** Shows the first of [urls] a third of the screen wide, with the tap action that [setUp] gives. */
internal fun ImageView.use(urls: List<String>, setUp: ImageUse.() -> Unit) {
    loadDynamicImage(resources.displayMetrics.widthPixels / 3, urls[0])
    setOnClickListener(ImageUse().apply(setUp).imageListener)
}

/** Opens the picture viewer on [urls] from the first one. */
internal class ImageListAction(
    private val urls: List<String>,
    private val binder: DynamicItemBinder
) : View.OnClickListener {
    override fun onClick(v: View) {
        DialogUtil().Builder().showImage(v as ImageView, 0, urls)
    }
}
