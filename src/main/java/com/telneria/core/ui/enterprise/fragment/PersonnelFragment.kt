/*
 * Shows the talent screen as one tab per published position, each tab holding a
 * PersonnelOneFragment. Setup and the first data request run through the BaseVMFragment hooks
 * initView and initData. requestData observes the view model's position list, and every result
 * rebuilds the pager. An empty or null list shows an empty-state block instead, whose button opens
 * a bottom popup for picking a position type and routing to the position chooser. An EventBus
 * registration made in initView and removed in onDestroyView lets a RefreshPersonnelEvent trigger
 * the same request.
 */
package com.telneria.core.ui.enterprise.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.telneria.common.event.RefreshPersonnelEvent
import com.telneria.core.R
import com.telneria.core.action.viewmodel.boss.PositionViewModel
import com.telneria.core.base.adapter.SimpleFragmentStatePagerAdapter
import com.telneria.core.base.fragment.BaseVMFragment
import com.telneria.core.base.manager.ActivityManagerUtil
import com.telneria.core.base.viewmodel.BaseViewModel
import com.telneria.core.model.enterprise.position.PositionSimpleDetailModel
import com.telneria.core.ui.enterprise.personnel.fragment.PersonnelOneFragment
import com.telneria.core.utils.StatusBarUtil
import com.telneria.core.widget.common.xtablayout.XTabLayout
import com.telneria.core.widget.pop.NormalBottomPopup
import com.telneria.core.widget.pop.recruitxpopup.XPopup3
import com.telneria.xpopup.core.BasePopupView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 人才
 */
class PersonnelFragment : BaseVMFragment() {

    /**
     * Resolved lazily through Koin and also handed to the base class through getViewModel.
     */
    private val mViewModel by viewModel<PositionViewModel>()

    /**
     * Only reached from the empty-state action button.
     */
    private fun showPositionTypePop() {

        // The popup is destroyed on dismiss, so each button press builds a new one from
        // typeArrays.
        bottomPopup = XPopup3.Builder(activity).enableDrag(false)
            .hasBlurBg(false)
            .hasShadowBg(true)
            .isDestroyOnDismiss(true).asCustom(
                NormalBottomPopup(
                    requireActivity(),
                    typeArrays.toList() as ArrayList<String>
                )
            )
            .show()

        (bottomPopup as NormalBottomPopup).setOnItemSelectListener(object : NormalBottomPopup.OnItemSelectListener {
            override fun onItemClick(view: View, position: Int, data: String) {
                // 第一项为全职，其余为兼职
                val mPosition: Int = if (position == 0) 0 else 1

                // With two entries, tapping the second (position 1) sends position_type 1.
                // IS_FROM_PERSONNEL is always 1 from this screen.
                ARouter.getInstance().build("/ui/activity/ChoosePositionActivity")
                    .withInt("position_type", mPosition).withInt("IS_FROM_PERSONNEL", 1).navigation()
            }
        })

    }

    /**
     * Holds only the most recently shown popup.
     */
    private var bottomPopup: BasePopupView? = null

    /**
     * Replaced by a fresh adapter whenever a non-empty list arrives.
     */
    private var mPagerAdapter: SimpleFragmentStatePagerAdapter? = null


    /**
     * The list order fixes the index that onItemClick maps to position_type.
     */
    private val typeArrays: ArrayList<String> =
        arrayListOf("全职", "兼职")


    override fun getLayoutRes(): Int {
        return R.layout.fragment_enterp_personnel
    }

    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    override
    /**
     * The EventBus registration here is matched by the unregister in onDestroyView, so it happens
     * once per view.
     */
    fun initView() {

        EventBus.getDefault().register(this);
        StatusBarUtil.addStatusBarView(requireView().findViewById<LinearLayout>(R.id.llBarAll), R.color.transparent)

        requireView().findViewById<TextView>(R.id.tvTitle).setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.c_34363B))
        StatusBarUtil.StatusBarLightModeNew(activity)
        requireView().findViewById<ImageView>(R.id.ivClose).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.ivClose).setImageResource(R.mipmap.ic_nav_black)
        // Closing calls finishAllActivity rather than only leaving this fragment.
        requireView().findViewById<ImageView>(R.id.ivClose).setOnClickListener { ActivityManagerUtil.getInstance().finishAllActivity() }
        requireView().findViewById<TextView>(R.id.tvTitle)?.text = "人才"

    }

    override
    /**
     * Arguments are not used by this screen.
     */
    fun onBundle(bundle: Bundle) {
    }


    override fun initData() {
        super.initData()
        // Starts the first load after the base class has done its own initData work.
        requestData()
    }

    private fun requestData() {
        // Each call asks for the published positions again; each answer runs initViewPager again.
        mViewModel.getSimpleReleasePositionList().observe(if (view != null) viewLifecycleOwner else this, Observer { it ->
            initViewPager(it)
        })
    }

    override fun onDestroyView() {
        // Unregisters before super so no event reaches the fragment while its view is being torn
        // down.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }


    private fun initViewPager(datas: List<PositionSimpleDetailModel>?) {
        // A null list and an empty list both take the empty-state branch.
        if (!datas.isNullOrEmpty()) {
            requireView().findViewById<XTabLayout>(R.id.tabLayout).visibility = View.VISIBLE
            requireView().findViewById<ViewPager>(R.id.viewPager).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.include_layout_empty).visibility = View.GONE

            // Child fragments are managed by childFragmentManager, which ties the pages to this
            // fragment.
            mPagerAdapter =
                SimpleFragmentStatePagerAdapter(childFragmentManager, activity)

            // For three positions this adds pages with indexes 0, 1 and 2, each titled with its
            // position name and carrying its id and category id.
            for (i in 0 until datas.size) {
                val jobCategory: PositionSimpleDetailModel = datas[i]

                mPagerAdapter?.addFragment(
                    PersonnelOneFragment.newInstance(
                        i,
                        jobCategory.id,
                        jobCategory.positionCategoryId
                    ), jobCategory.name
                )
            }

            //ViewPage
            requireView().findViewById<ViewPager>(R.id.viewPager).adapter = mPagerAdapter
            // Linked after the adapter is set, so the tab strip is built from the pages just
            // added.
            requireView().findViewById<XTabLayout>(R.id.tabLayout)
                .setupWithViewPager(requireView().findViewById<ViewPager>(R.id.viewPager))
        } else {
            // Hides the tabs and pager and shows the hints and action button for an account with
            // no positions.
            requireView().findViewById<XTabLayout>(R.id.tabLayout).visibility = View.GONE
            requireView().findViewById<ViewPager>(R.id.viewPager).visibility = View.GONE
            requireView().findViewById<View>(R.id.include_layout_empty).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvEmptyHint).text = "还没发布职位哦~"
            requireView().findViewById<TextView>(R.id.tvEmptyHint2).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvEmptyHint2).text = "发布职位后将会推荐相关的人才给您"
            requireView().findViewById<TextView>(R.id.tvActionBtn).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvActionBtn)
                .setOnClickListener { showPositionTypePop() }


        }
    }

    /**
     * 收到刷新事件时重新请求数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshPersonnelEvent) {
        // Only the "refreshAll" tag reloads; any other tag is ignored.
        when (event.tag) {
            "refreshAll" -> requestData()
        }
    }

    /**
     * Public entry to the same reload as the event.
     */
    fun refresh() {
        requestData()
    }

}
