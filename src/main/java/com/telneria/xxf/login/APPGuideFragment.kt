/*
 * Shows a swipeable pager of guide images, with an enter button that leads to login from the last
 * page. initData builds one ImageView per drawable id into mImageViewList and then attaches
 * GuideAdapter, which pages through those same views. initEventListener watches page changes to
 * show or hide the enter button. Tapping enter clears the first-guide flag, starts LoginActivity
 * and finishes the host activity. mImageViewList is shared by initData, the adapter and the page
 * listener, and it is filled before the adapter is attached.
 */
package com.telneria.xxf.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.telneria.xxf.R
import com.telneria.xxf.app.RemberHelp
import com.telneria.xxf.base.CRMBaseFragment

/**
 * app引导页
 */
class APPGuideFragment : CRMBaseFragment() {

    companion object {
        fun newInstance(): APPGuideFragment {
            return APPGuideFragment()
        }
    }

    /**
     * 引导界面图片的id集合
     */
    private val mImageIds = intArrayOf(
        R.drawable.crm_guide_1, R.drawable.crm_guide_2,
        R.drawable.crm_guide_3
    )

    /**
     * 引导界面展示图片的imageView集合
     */
    private val mImageViewList: MutableList<ImageView> = ArrayList()

    override fun initAppBefore() {
        setSwipeBackEnable(false)
        // initData appends to this list, so clearing it first stops a repeated setup from
        // duplicating pages.
        mImageViewList.clear()
    }

    override fun registerRxBus() {

    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_app_guide
    }

    override fun initPresenter() {

    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initData(savedInstanceState: Bundle?) {
        /**
         * 初始化引导界面展示的内容
         * 首先得到imageView
         */
        for (i in mImageIds) {
            val imageView = ImageView(activity)
            imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            //设置要显示的图片
            imageView.setImageResource(i)
            mImageViewList.add(imageView)
        }
        //设置adapter
        val viewPager: ViewPager = view!!.findViewById<ViewPager>(R.id.vp_guide)
        // The adapter is set only after the list is filled, because getCount reads the list's
        // size.
        viewPager.adapter = GuideAdapter()
    }

    override fun initLazyData(savedInstanceState: Bundle?) {

    }

    override fun initAnimationEndData() {

    }

    override fun initEventListener() {
        setClickListeners(view!!.findViewById<TextView>(R.id.tv_enter))
        //设置界面滑动监听
        val viewPager = view!!.findViewById<ViewPager>(R.id.vp_guide)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // With three images the last index is 2, so the button is shown on page 2 and hidden
            // on pages 0 and 1; before any page change, its visibility comes from the layout.
            override fun onPageSelected(position: Int) {
                //判断当前页面是不是最后一页
                view!!.findViewById<TextView>(R.id.tv_enter)!!.visibility = if (position == (mImageViewList.size
                            - 1)
                ) View.VISIBLE else View.GONE
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    override fun onClick(view: View, i: Int) {
        when (i) {
            R.id.tv_enter -> {
                // Clears the first-guide flag that the splash screen checks before it loads this
                // guide.
                RemberHelp.saveIsFirstToGuide(false)
                startActivity(Intent(activity, LoginActivity::class.java))
                // Finishing the host activity keeps Back from returning to the guide.
                activity?.finish()
            }
            else -> {

            }
        }
    }

    override fun onDataSuccessed(
        url: String,
        data: Any?
    ) {

    }

    /**
     * The pages are the prebuilt ImageViews themselves, so no view is inflated per page.
     */
    inner class GuideAdapter : PagerAdapter() {

        override fun getCount(): Int {
            return mImageViewList.size
        }

        override fun isViewFromObject(
            view: View,
            `object`: Any
        ): Boolean {
            // instantiateItem returns the page view as its key object, so comparing identity is
            // enough.
            return view === `object`
        }

        //初始化每一项
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val imageView = mImageViewList[position]
            container.addView(imageView)
            return imageView
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Each ImageView is reused and a View can have only one parent, so it must be removed
            // here before instantiateItem adds it again.
            container.removeView(`object` as View)
        }

    }
}
