/*
 * Shows a swipeable guide of three drawable pages in vp_guide. initData turns each drawable id
 * into one CENTER_INSIDE ImageView kept in mImageViewList. The inner GuideAdapter serves those
 * same view instances as pages instead of creating new ones.
 */
package com.telneria.xxf.mainTab.mine.subSetting

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.telneria.xxf.R
import com.telneria.xxf.base.BaseMainFragment
import kotlinx.android.synthetic.main.crm_fragment_guide.*

class GuideFragment : BaseMainFragment() {

    private val mImageIds = intArrayOf(
        R.drawable.crm_guide_1,
        R.drawable.crm_guide_2,
        R.drawable.crm_guide_3_1,
    )

    private val mImageViewList: MutableList<ImageView> = ArrayList()

    override fun initAppBefore() {
        // initData only appends, so clearing here stops a repeated setup from stacking duplicate
        // pages.
        mImageViewList.clear()
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData(savedInstanceState: Bundle?) {
        for (imageId in mImageIds) {
            val imageView = ImageView(activity)
            imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            imageView.setImageResource(imageId)
            mImageViewList.add(imageView)
        }
        vp_guide.adapter = GuideAdapter()
    }

    override fun initPresenter() {
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_guide
    }

    override fun initEventListener() {
        setClickListeners(R.id.crm_btn_back)
    }

    override fun onClick(view: View, viewId: Int) {
    }

    override fun registerRxBus() {
    }

    override fun onDataSuccessed(id: String, data: Any?) {
    }

    companion object {
        fun newInstance(): GuideFragment {
            return GuideFragment()
        }
    }

    inner class GuideAdapter: PagerAdapter(){

        override fun getCount(): Int {
            return mImageViewList.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Returns the prebuilt view itself as the page key. destroyItem detaches it from the
            // pager so it can be attached again when the page comes back.
            val imageView = mImageViewList[position]
            container.addView(imageView)
            return imageView
        }

        override fun destroyItem(container: ViewGroup, position: Int, object_: Any) {
            container.removeView(object_ as View)
        }

        override fun isViewFromObject(view: View, object_: Any): Boolean {
            // An identity check is enough because each page key is its own view.
            return view === object_
        }
    }
}
