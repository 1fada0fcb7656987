/*
 * Shows a row of three tab labels above a ViewPager2 whose pages can only be changed from code.
 * initialize sets up the pager adapter first and the tabs second. Both a tab tap and a page change
 * reported by the pager end in selectTab. selectTab restyles each tab view by its child index and
 * then moves the pager to that same index, so tab order and page order must match.
 */
package com.telneria.module_mine.activity

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.telneria.common.base.activity.BaseVMActivity
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.utils.ScreenUtils
import com.telneria.module_mine.R
import com.telneria.module_mine.fragment.HistoryListFragment
import com.telneria.module_mine.viewmodel.HistoryViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class HistoryActivity : BaseVMActivity() {

    private val historyViewModel: HistoryViewModel by viewModel()

    override fun initViewObserver() {

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
    }

    override fun getViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.mine_activity_history
    }

    /**
     * The order matters: initTabs ends with selectTab, which calls setCurrentItem on the pager, so
     * the adapter from initFragments must already be set.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        initFragments()
        initTabs()
    }

    lateinit var fragments:List<Fragment>
    private fun initFragments(){
        fragments = arrayListOf<Fragment>().apply {
            this += HistoryListFragment()
        }
        findViewById<ViewPager2>(R.id.vp_page).apply {
            // Swiping is turned off, so the page changes only through selectTab.
            isUserInputEnabled = false
            adapter = object:FragmentStateAdapter(this@HistoryActivity){
                override fun getItemCount(): Int {
                    return fragments.size
                }

                override fun createFragment(position: Int) = fragments[position]
            }
        }

        // Keeps the tab styling in step when the pager itself reports a new page.
        findViewById<ViewPager2>(R.id.vp_page).registerOnPageChangeCallback(object:ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                selectTab(position)
            }
        })


    }
    override fun onBackClick() {
        finish()
    }

    private fun initTabs(){
        val tabs = arrayListOf<String>("评论","点赞","历史")
        for(tab in tabs){
            // Inflated without a parent, so the layout params are passed to addView below instead.
            val tabView = LayoutInflater.from(this).inflate(R.layout.layout_mine_history_tabs_item,null)
            val textView = tabView.findViewById<TextView>(R.id.tv_tab)
            textView.text = tab
            tabView.setOnClickListener {
                // indexOf gives the tab's position in the list, which equals its child index in
                // ll_tabs because tabs are added in list order.
                selectTab(tabs.indexOf(tab))
            }
            val linearLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
            linearLayoutParams.marginStart = ScreenUtils.dp2px(20f)
            linearLayoutParams.marginEnd = ScreenUtils.dp2px(12f)
            findViewById<LinearLayout>(R.id.ll_tabs).addView(tabView,linearLayoutParams)
        }
        // Starts with the third tab (index 2) selected.
        selectTab(2)
        findViewById<ViewPager2>(R.id.vp_page).offscreenPageLimit = tabs.size

    }

    //切换tab
    internal fun selectTab(toPosition:Int){
        val count = findViewById<LinearLayout>(R.id.ll_tabs).childCount
        for(child in 0 until count){

            val childAt: View = findViewById<LinearLayout>(R.id.ll_tabs).getChildAt(child)
            val tabView = childAt.findViewById<TextView>(R.id.tv_tab)
            val markView = childAt.findViewById<View>(R.id.v_mark)

            if(child == toPosition){
                //选中
                tabView.textSize = 20f
                tabView.alpha = 1.0f
                tabView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))

                markView.visibility = View.VISIBLE

            }else{
                //非选中，恢复原始状态
                tabView.textSize = 15f
                tabView.alpha = 0.6f
                tabView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                markView.visibility = View.GONE
            }
        }

        findViewById<ViewPager2>(R.id.vp_page).setCurrentItem(toPosition,false)
    }

    /**
     * Delegates to onBackClick, which finishes the activity.
     */
    fun onClick(view: View){
        onBackClick()
    }

}
