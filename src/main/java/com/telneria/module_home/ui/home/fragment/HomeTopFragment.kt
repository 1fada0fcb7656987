/*
 * Shows the upper panel of a two-part slide layout: a grid of all the user's functions loaded by
 * ComFuncListViewModel, a toolbar with its back view hidden, and a button that slides the details
 * panel open. The host passes in the GxSlideDetailsLayout through setSlideDetailsLayout, and the
 * fragment then tells it through setCandIntercept whether it may take the drag. That decision
 * comes from the scroll view reaching its bottom, or from a one-time check that the grid fits on
 * screen. Data loads only when the "htref" bus event arrives, which also reveals the scroll view
 * and turn button.
 */
package com.telneria.module_home.ui.home.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telneria.common.AppContext
import com.telneria.common.base.fragment.BaseVMFragment
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.db.data.ComUsedFoldModel
import com.telneria.common.router.HomeARouterLauncher
import com.telneria.common.utils.ScreenUtils
import com.telneria.common.utils.ext.EventObserver
import com.telneria.common.view.GxSlideDetailsLayout
import com.telneria.common.view.ToolBarView
import com.telneria.module_home.BR
import com.telneria.module_home.R
import com.telneria.module_home.databinding.HomeComItemServiceUnfoldBinding
import com.telneria.module_home.helper.ComFuncHelper
import com.telneria.module_home.ui.home.adapter.ComAllFunListAdapter
import com.telneria.module_home.viewmodels.ComFuncListViewModel
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.clickDelay

class HomeTopFragment : BaseVMFragment() {
    private val comViewModel by viewModel<ComFuncListViewModel>()
    /**
     * Stays null if the fragment has no activity when onCreate runs, and it is created before
     * super.onCreate is called.
     */
    private var comFuncHelper: ComFuncHelper? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        activity?.let {
            comFuncHelper = ComFuncHelper(this, it, comViewModel)
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * Null until setSlideDetailsLayout is called, and every use goes through layout?, so scroll
     * and fit results before then are dropped.
     */
    var layout: GxSlideDetailsLayout? = null

    /**
     * One-shot guard: the first "h_s_v_o" event that finds the grid laid out sets it false, so the
     * screen-fit check runs at most once per fragment instance.
     */
    var isCandIntercept = true

    fun setSlideDetailsLayout(l: GxSlideDetailsLayout) {
        layout = l
    }

    override fun getLayoutRes(): Int {
        return R.layout.home_fragment_home_top
    }

    override fun getViewModel(): BaseViewModel {
        return comViewModel
    }

    /**
     * 初始化View
     */
    override fun initView() {
        initStatusBarBorder()
        val toolbar = requireView().findViewById<ToolBarView>(R.id.toolbar)
        val backView = toolbar.backView
        backView.visibility = View.GONE
        initRecycler()
        initStarEvent()
        requireView().findViewById<TextView>(R.id.bt_all).clickDelay {
            HomeARouterLauncher.launcherAllCommonActivity()
        }
        // The last-use row starts hidden, and the observer below sets its visibility straight from
        // the event value, so that value must be a View visibility constant.
        requireView().findViewById<LinearLayout>(R.id.ll_last_use).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.gx_turn_index).setOnClickListener {
            layout?.smoothOpen(true)
        }
        comViewModel._lastShowEvent.observe(this, EventObserver {
            requireView().findViewById<LinearLayout>(R.id.ll_last_use).visibility = it
        })
    }

    private fun initRecycler() {
        initAddItemList()
        requireView().findViewById<NestedScrollView>(R.id.scroll_view2)
            .setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
                layout?.apply {
                    val childList = v.getChildAt(0)
                    // The outer layout may intercept only when the scroll view is exactly at its
                    // bottom, for example content 1500 px and viewport 1000 px gives true only at
                    // scrollY 500.
                    setCandIntercept(scrollY == (childList.measuredHeight - v.measuredHeight))
                }
            }
    }

    override fun initData() {
        super.initData()
    }

    /**
     * Makes the scroll view and turn button visible before loading, so they stay hidden until the
     * first "htref" event.
     */
    private fun getData() {
        requireView().findViewById<ImageView>(R.id.gx_turn_index).visibility = View.VISIBLE
        requireView().findViewById<NestedScrollView>(R.id.scroll_view2).visibility = View.VISIBLE
        lifecycleScope.launch {
            // Waits 200 ms before loading, and lifecycleScope cancels the wait and the load if the
            // fragment is destroyed first.
            delay(200)
            comViewModel.getAllUserFunction()
        }
    }

    private fun initStarEvent() {
        activity?.run {
            // Bound to the fragment's view lifecycle, so the observer lasts as long as the view.
            LiveEventBus.get("htref", Int::class.java).observe(
                this@HomeTopFragment.viewLifecycleOwner
            ) {
                getData()
            }
        }
        activity?.let { activity ->
            LiveEventBus.get("h_s_v_o", Int::class.java)
                .observe(viewLifecycleOwner) {
                    requireView().findViewById<RecyclerView>(R.id.rv_common_func2).apply {
                        val rvBottom = height
                        // A zero height means the grid has not been laid out yet, and in that case
                        // the flag is left true so a later event can still run the check.
                        if (rvBottom > 0 && isCandIntercept) {
                            isCandIntercept = false
                            val topHeight = requireView().findViewById<ToolBarView>(R.id.toolbar)
                                .run {
                                    // Top offset is the toolbar height plus the dp_12 dimension
                                    // converted to pixels.
                                    height + this@HomeTopFragment.resources.getDimension(R.dimen.dp_12)
                                }
                            val screenHeight = ScreenUtils.getScreenHeight(AppContext)
                            val statusBarHeight = ScreenUtils.getStatusBarHeight2(AppContext)
                            layout?.apply {
                                // Intercept is allowed when the grid fits under the status bar and
                                // toolbar, for example 1200 + 200 + 80 = 1480 against a 1600 px
                                // screen gives true.
                                setCandIntercept(rvBottom + topHeight + statusBarHeight <= screenHeight)
                            }

                        }
                    }
                }
        }


    }


    override fun showLoadingUI(isShow: Boolean) {
        super.showLoadingUI(isShow)
    }


    override fun onBundle(bundle: Bundle) {

    }

    private fun getLastUseList() {
        val mutiItemType =
            Type<HomeComItemServiceUnfoldBinding>(R.layout.home_com_item_service_unfold).onClick {
                it.binding.item?.apply {
                    // Only the item named "更多" reacts to a tap, and it opens the last-used list
                    // activity.
                    if (name == "更多") {
                        HomeARouterLauncher.launcherLastActivity()
                    }
                }

            }
        LastAdapter(comViewModel.foldList, BR.item)
            .map(ComUsedFoldModel::class.java, mutiItemType)
            .into(requireView().findViewById<RecyclerView>(R.id.rv_last_user).apply {
                // Five columns, with nested scrolling off so that the enclosing scroll view does
                // the scrolling.
                layoutManager = GridLayoutManager(context, 5)
                isNestedScrollingEnabled = false
                isFocusable = false
            })
    }

    private fun initAddItemList() {
        val adapter = ComAllFunListAdapter(
            requireView().findViewById(R.id.rv_common_func2),
            comViewModel.mAllfuncList as ArrayList<ComUsedFoldModel>
        )
        // Sets up rv_common_func2 with mAllfuncList, and this runs before the scroll listener is
        // attached in initRecycler.
        adapter.initRecyclerView()
        adapter.addComListClick.observe(this, EventObserver {
            it.item
        })
    }

    private fun getFuncList() {
        val mutiItemType =
            Type<HomeComItemServiceUnfoldBinding>(R.layout.home_com_item_service_unfold).onBind {
                it.binding.item?.run {
                    // The item named "添加" gets the grey add icon at bind time instead of its own
                    // image.
                    if (name == "添加") {
                        it.binding.ivFunc.setImageResource(R.mipmap.home_ic_type_add_grey_64)
                    }
                }
            }.onClick {
                it.binding.item
            }
        LastAdapter(comViewModel.mAllfuncList, BR.item)
            .map(ComUsedFoldModel::class.java, mutiItemType)
            .into(requireView().findViewById<RecyclerView>(R.id.rv_common_func).apply {
                layoutManager = GridLayoutManager(context, 5)
                isNestedScrollingEnabled = false
                isFocusable = false
            })
    }
}
