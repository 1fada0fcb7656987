/*
 * Pages a list of image strings in a ViewPager. Each page is a new full-size, center-cropped
 * ImageView loaded through GlideUtil, with xrk passed for both drawable arguments. The view itself
 * is returned as the page key, so isViewFromObject compares it to that key and destroyItem removes
 * that same view.
 */
package com.telneria.approval.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.telneria.approval.R
import com.telneria.commonHrm.utils.GlideUtil

class ImageShowPageAdapter(private val imageList: List<String>) : PagerAdapter() {
    override fun getCount(): Int {
        return imageList.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(container.context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        container.addView(imageView)
        // ViewPager asks only for positions from 0 below getCount(), so the index stays within
        // imageList.
        GlideUtil.loadImage(container.context, imageList[position], imageView, R.drawable.xrk, R.drawable.xrk)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }


}
