/*
 * Builds a banner view that shows ModuleInfo icons with a rectangle indicator. Call init first to
 * bind the banner and its container from rootView. setData then feeds the adapter, and gone hides
 * the container until the next non-null setData.
 */
package com.telneria.module_home.ui.home.recommend

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.telneria.common.utils.XGlideUtils
import com.telneria.common.view.Banner2
import com.telneria.module_card.model.ModuleInfo
import com.telneria.module_home.R
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.RectangleIndicator

class BannerHelper(private val context: Context?, private val recyclerView: RecyclerView) {

    private var banner: Banner2<ModuleInfo, BannerImageAdapter<ModuleInfo>>? = null
    private var layout_2: ConstraintLayout? = null
    /**
     * Inflated with recyclerView as parent only for layout params and not attached. The caller
     * places rootView itself.
     */
    val rootView: View by lazy { LayoutInflater.from(context).inflate(R.layout.home_item_recommend_banner,
        recyclerView, false) }


    private val myAdapter =
        object : BannerImageAdapter<ModuleInfo>(null) {
            override fun onBindView(
                holder: BannerImageHolder?,
                data: ModuleInfo?,
                position: Int,
                size: Int
            ) {
                // Binding is skipped when the holder or its image view is null. A null data item
                // still passes a null icon to the loader.
                holder?.imageView?.let {
                    XGlideUtils.load(it.context, it, data?.icon)
                }
            }
        }

    fun init() {
        banner = rootView.findViewById(R.id.banner)
        layout_2 = rootView.findViewById(R.id.layout)
        // If init is never called, banner and layout_2 stay null, so setData only updates the
        // adapter and gone does nothing.
        banner?.let { banner ->
            banner.setAdapter(myAdapter)
            banner.setIndicator(RectangleIndicator(banner.context))
        }
    }

    fun setData(moduleInfo: List<ModuleInfo>?) {
        // A null list leaves both the banner and its visibility unchanged. A non-null list, even
        // an empty one, makes a hidden container visible again.
        moduleInfo?.let {
            if (layout_2?.visibility == View.GONE) layout_2?.visibility = View.VISIBLE
            myAdapter.setDatas(it)
            myAdapter.notifyDataSetChanged()
            LogUtils.dTag("填充试图","setData")
        }
    }



    fun gone() {
        layout_2?.visibility = View.GONE
    }
}
