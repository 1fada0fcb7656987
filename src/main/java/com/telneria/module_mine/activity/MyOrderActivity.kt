/*
 * Shows orders in a four-page ViewPager with a TabLayout, plus a drop-down popup anchored at the
 * order selector. initialize styles the status bar, wires the listeners, builds the pager and then
 * calls addData on the view model. Tapping ll_order observes getOrderDown, and each value it
 * delivers opens the popup. The popup is built once from mViewModel.mListData and reused after
 * that.
 */
package com.telneria.module_mine.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.telneria.common.base.activity.BaseVMActivity
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.utils.StatusBarUtils
import com.telneria.module_mine.R
import com.telneria.module_mine.adapter.OrderPagerAdapter
import com.telneria.module_mine.model.OrderTypeItemItem
import com.telneria.module_mine.popup.OrderPopupWindow
import com.telneria.module_mine.viewmodel.OrderTypeVieModel
import com.telneria.xpopup.XPopup
import com.google.android.material.tabs.TabLayout
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyOrderActivity : BaseVMActivity() {

    private val mViewModel: OrderTypeVieModel by viewModel()

    private var mOrderPopupWindow: OrderPopupWindow? = null

    /**
     * Passed to the pager adapter; its size also sets offscreenPageLimit, so all four pages are
     * kept alive.
     */
    private var orderTitleList = arrayOf("全部", "待付款", "已完成", "已取消")

    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.mine_activity_order
    }

    override fun initViewObserver() {
    }

    override fun initialize(savedInstanceState: Bundle?) {

        StatusBarUtils.setColorNoTranslucent(this,ContextCompat.getColor(this,R.color.bg_gray_normal))
        StatusBarUtils.setLightMode(this)

        initListener()
        // 初始化viewpage
        initViewPager()

        mViewModel.addData()
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.iv_order_back).setOnClickListener {
            finish()
        }
        findViewById<LinearLayout>(R.id.ll_order).setOnClickListener {
            getData()
        }
    }

    private fun showPopupWindow() {
        // Built on the first call only; later calls show the same instance anchored at ll_order.
        if(mOrderPopupWindow == null)
            mOrderPopupWindow = XPopup.Builder(this).atView(findViewById<LinearLayout>(R.id.ll_order)).asCustom(
                OrderPopupWindow(
                    this,
                    mViewModel.mListData
                )
            ) as OrderPopupWindow
        mOrderPopupWindow?.show()
    }

    private fun initViewPager() {
        // 创建适配器
        val adapter = OrderPagerAdapter(supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, orderTitleList, this)
        ///为viewpage设置适配器
        findViewById<ViewPager>(R.id.viewPager).adapter = adapter
        findViewById<ViewPager>(R.id.viewPager).offscreenPageLimit = orderTitleList.size

        findViewById<TabLayout>(R.id.indicator_order).run {
            // Clears any existing tabs before setupWithViewPager fills the row from the adapter's
            // page titles.
            removeAllTabs()
            setupWithViewPager(this@MyOrderActivity.findViewById<ViewPager>(R.id.viewPager))
        }
    }

    override fun onBackClick() {

    }

    private fun getData() {
        // The popup opens from the observer, so it appears when data is delivered rather than at
        // the moment of the tap. Each call registers an observer tied to this activity's
        // lifecycle.
        mViewModel.getOrderDown().observe(this, Observer<List<OrderTypeItemItem>> {
            showPopupWindow()
        })
    }

}
