/*
 * Shows the user's commonly used function entries (the fold list) and a grouped list of functions
 * that can be added, all backed by CommonlyUsedViewModel. initView registers event-bus and
 * view-model observers, starts the data loads, builds both adapters and wires the buttons. The
 * view model's isEdit flag decides what a tap does: outside edit mode a tapped entry becomes a
 * CardJumpModel launched through ComFuncHelper, and in edit mode it is removed from or added to
 * the common list. View-model events only trigger adapter refreshes or rebuilds. An enclosing
 * GxSlideDetailsLayout is opened, closed and told whether it may intercept touches, and
 * drag-reordering swaps entries in comViewModel.foldList.
 */
package com.telneria.module_home.ui.home.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telneria.common.base.fragment.BaseDataBindVMFragment
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.model.ChannelModel
import com.telneria.common.model.GroupListData
import com.telneria.common.utils.ScreenUtils
import com.telneria.common.utils.ext.EventObserver
import com.telneria.common.view.GxSlideDetailsLayout
import com.telneria.common.view.dragview.pagegrid.PagerTouchHelper
import com.telneria.module_home.R
import com.telneria.module_home.databinding.HomeActivityEditCommonBinding
import com.telneria.module_home.helper.ComFuncHelper
import com.telneria.module_home.model.CardJumpModel
import com.telneria.module_home.ui.home.adapter.ComAddFunListAdapter
import com.telneria.module_home.ui.home.adapter.ComFoldListAdapter
import com.telneria.module_home.viewmodels.CommonlyUsedViewModel
import com.telneria.trackersdk.TelneriaTracker
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.android.synthetic.main.home_activity_edit_common.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.clickDelay
import unnamed.isQuickClick
import java.util.Collections

class HomeTopSlideFragment : BaseDataBindVMFragment<HomeActivityEditCommonBinding>() {

    /**
     * Assigned in onCreate only when an activity is attached; if it is still unassigned when a
     * launch click runs, Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var comFuncHelper: ComFuncHelper

    override fun getLayoutRes(): Int {
        return R.layout.home_activity_edit_common
    }

    private val comViewModel: CommonlyUsedViewModel by viewModel<CommonlyUsedViewModel>()


    override fun getViewModel(): BaseViewModel {
        return comViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        activity?.apply {
            // Built before super.onCreate so the helper exists before the base class's own
            // creation work runs.
            comFuncHelper = ComFuncHelper(this@HomeTopSlideFragment, this, comViewModel)
        }
        super.onCreate(savedInstanceState)
    }


    var isCandIntercept = true
    /**
     * Set from outside through setSlideDetailsLayout; every use is a safe call, so without it the
     * slide actions silently do nothing.
     */
    var layout: GxSlideDetailsLayout? = null

    fun setSlideDetailsLayout(l: GxSlideDetailsLayout) {
        layout = l
    }


    /**
     * Observers are registered before getUserFunctionTools and initCommonList start view-model
     * work, so events those calls emit already have listeners.
     */
    override fun initView() {
        initStatusBarBorder()
        initStarEvent()
        initObserver()
        //设置是否 edit 模式
        mDataBind.item = comViewModel
        getUserFunctionTools()
        initCommonList()
        initAddItemList()
        initListener()
        setCountText()
    }

    private fun initListener() {

        // Interception is allowed only when the content is scrolled exactly to the bottom and edit
        // mode is off; e.g. with a 2000px child and an 800px viewport, only scrollY 1200 while not
        // editing yields true.
        nested_scroll_view.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            val childAt: View = v.getChildAt(0)
            if (layout != null) {
                layout?.setCandIntercept(!((scrollY != childAt.measuredHeight - v.measuredHeight)
                        || comViewModel.isEdit.get()))
            }
        })

        back_home_image.clickDelay {
            layout?.smoothOpen(true)

        }


        iv_down.clickDelay {
            comViewModel.unFold()
        }
        // Cancel always leaves edit mode before asking the view model to cancel, whereas the edit
        // button below toggles the flag and calls edit() for either new state.
        bt_cancel.clickDelay {
            comViewModel.isEdit.set(false)
            changeTitleImgOrText()
            comViewModel.cancel()
        }
        bt_edit.clickDelay {
            comViewModel.isEdit.set(!comViewModel.isEdit.get());
            changeTitleImgOrText()
            comViewModel.edit()
        }
    }

    private fun setCountText() {
        tv_count_tips.text = comViewModel.countText
    }


    /**
     * Reloads the view model's data, then rebuilds the fold adapter from scratch.
     */
    private fun initCommonList() {
        comViewModel.initData()
        getComFoldList()

    }

    private fun initStarEvent() {
        activity?.apply {
            //刷新首页的事件
            LiveEventBus.get("htref", Int::class.java).observe(this@HomeTopSlideFragment.viewLifecycleOwner) {
            }
            //租户变更
            LiveEventBus.get("group_list_data", String::class.java).observe(this@HomeTopSlideFragment.viewLifecycleOwner) {
                // An empty payload keeps the current group data, but the add list is still rebuilt
                // either way.
                if (!TextUtils.isEmpty(it)) {
                    comViewModel!!.comGroupListData = (Gson().fromJson(
                        it, object : TypeToken<ArrayList<GroupListData?>?>() {}.type
                    ) as ArrayList<GroupListData>)
                }
                initAddItemList()
            }
            //收藏列表变更
            LiveEventBus.get("super_market_list", String::class.java).observe(this@HomeTopSlideFragment.viewLifecycleOwner) {
                // Same pattern for the favourites: a non-empty JSON array replaces foldList before
                // the fold list is reloaded and rebuilt.
                if (!TextUtils.isEmpty(it)) {
                    comViewModel!!.foldList = (Gson().fromJson(
                        it, object : TypeToken<ArrayList<ChannelModel?>?>() {}.type
                    ) as ArrayList<ChannelModel>)
                }
                initCommonList()

            }

            //打开通知隐藏
            LiveEventBus.get("h_s_v_o", Int::class.java).observe(this@HomeTopSlideFragment.viewLifecycleOwner) {
                // This event stops the slide layout from intercepting and records a page-open
                // event.
                layout?.apply {
                    setCandIntercept(false)
                }
                saveEventData()
            }
        }
    }

    //保存 fragment 事件
    private fun saveEventData() {
        try {
            var name =  HomeTopSlideFragment::class.simpleName
            // simpleName is nullable, so an empty name is used as the fallback; any exception from
            // tracking is only printed and never reaches the caller.
            name = name?:""
            val pageName = "android_xqc_${name}_page_open"
            val json = "页面打开page:${name} name:$name"
            TelneriaTracker.instance.saveEventData(pageName, "pageView", json, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun getComFoldList() {
        // If foldListModel has no value yet, no adapter is built, yet the touch helper below is
        // still attached to the list.
        comViewModel.foldListModel.value?.apply {
            val comFoldAdapter =
                ComFoldListAdapter(list)
            comFoldAdapter.setOnItemClickListener(OnItemClickListener { adapter, view, position ->
                if (view.isQuickClick()) return@OnItemClickListener
                var item = adapter.data[position] as ChannelModel
                if (item.isFoldBtn) {
                    comViewModel.fold()
                } else {
                    // In edit mode a tap on a plain entry (not fold-state, fold button or add
                    // button) removes it, unless the adapter holds a single entry.
                    if (comViewModel.isEdit.get() && !item.isFold && !item.isFoldBtn && !item.isAddBtn) {
                        //如果是编辑模式
                        if (adapter.data.size != 1) {
                            comViewModel.reduce(item)
                        }
                    }
                    // Outside edit mode a plain entry is turned into a CardJumpModel and handed to
                    // ComFuncHelper to open; the constructor result is non-null, so also always
                    // runs.
                    if (!comViewModel.isEdit.get() && !item.isFold && !item.isFoldBtn && !item.isAddBtn) {
                        val card = CardJumpModel(
                            item.id,
                            item.name,
                            item.titleStyle,
                            item.requestType,
                            item.requestUrl,
                            item.businessId,
                            item.ticketParameters
                        )?.also {
                            comFuncHelper.startFunctionActviy(it)
                        }
                    }
                }
            })
            val foldRv = rv_fold_list.apply {
                adapter = comFoldAdapter
            }
            // Starts as a single horizontal row; changeLayoutManager later switches between this
            // and a grid with different left padding.
            foldRv.layoutManager =
                androidx.recyclerview.widget.LinearLayoutManager(rv_fold_list.context, LinearLayoutManager.HORIZONTAL, false)
            foldRv.isNestedScrollingEnabled = false
            foldRv.isFocusable = false
            foldRv.setPadding(ScreenUtils.dp2px(24f), ScreenUtils.dp2px(12f), 0, 0)
        }

        // Attached again each time the fold list is rebuilt.
        mItemTouchHelper.attachToRecyclerView(rv_fold_list)

    }

    /**
     * Built once when the fragment is constructed; its callbacks read comViewModel only when
     * invoked.
     */
    private val mItemTouchHelper = PagerTouchHelper(object : PagerTouchHelper.Callback() {
        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            val dragFlags = 15
            // Swipe is disabled, so only dragging moves items.
            val swipeFlags = 0
            return makeMovementFlags(dragFlags, swipeFlags)
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // Moves the dragged entry by swapping neighbours one step at a time; e.g. from 1 to 4
            // swaps (1,2), (2,3), (3,4), shifting entries 2 to 4 left by one. Equal positions swap
            // nothing, and adapter positions are used directly as foldList indices.
            val fromPosition = viewHolder.adapterPosition
            val toPosition = target.adapterPosition
            if (fromPosition < toPosition) {
                for (i in fromPosition until toPosition) {
                    Collections.swap(comViewModel.foldList, i, i + 1)
                }
            } else if (fromPosition >= toPosition + 1) {
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(comViewModel.foldList, i, i - 1)
                }
            }
            recyclerView.adapter?.notifyItemMoved(fromPosition, toPosition)
            return true
        }

        override fun isLongPressDragEnabled(): Boolean {
            // Querying long-press drag also switches into edit mode if not already in it, so a
            // long press both starts a drag and enters editing.
            if (!comViewModel.isEdit.get()) {
                comViewModel.isEdit.set(true);
                changeTitleImgOrText()
                comViewModel.edit()
            }
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, i: Int) {}
        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
            // Any nonzero action state dims the dragged row to half opacity; clearView restores
            // full opacity.
            if (actionState != 0) viewHolder!!.itemView.alpha =
                0.5f
        }

        override fun clearView(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ) {
            super.clearView(recyclerView, viewHolder)
            viewHolder.itemView.alpha = 1f
            val finalPosition = viewHolder.adapterPosition
        }
    })

    private fun changeTitleImgOrText() {
        // The edit button label mirrors isEdit, showing "完成" while editing and "设置" otherwise.
        if (comViewModel.isEdit.get()) bt_edit.text = "完成" else bt_edit.text = "设置"
    }


    private fun getUserFunctionTools() {
        comViewModel.getUserFunctionTools(0)
    }

    private fun initObserver() {
        // These observers use the fragment itself as lifecycle owner; an edit event refreshes both
        // lists and rebuilds the add-list adapter.
        comViewModel.editEvent.observe(this, EventObserver {
            setCountText()
            rv_fold_list.adapter?.notifyDataSetChanged()
            mRecyclerView.adapter?.notifyDataSetChanged()
            initAddItemList()
        })
        comViewModel.updateEvent.observe(this, EventObserver {
            mRecyclerView.adapter?.notifyDataSetChanged()

        })

        // A fold change first swaps layout manager and padding, then redraws both lists so items
        // match the new state.
        comViewModel.isFoldLiveData.observe(this) {
            changeLayoutManager(it)
            rv_fold_list.adapter?.notifyDataSetChanged()
            mRecyclerView.adapter?.notifyDataSetChanged()
        }


        comViewModel.foldlistUpdate.observe(this, EventObserver {
            setCountText()
            rv_fold_list.adapter?.notifyDataSetChanged()
        })

        comViewModel.addComListUpdate.observe(this, EventObserver {
            setCountText()
            mRecyclerView.adapter?.notifyDataSetChanged()
        })

        // Whatever Boolean arrives, the slide layout is closed and CLOSE is posted on the "hiBV"
        // channel.
        LiveEventBus.get("slide_layout_status", Boolean::class.java).observe(this) {
            layout?.smoothClose(true)
            LiveEventBus.get<Any>("hiBV").post(GxSlideDetailsLayout.Status.CLOSE)
        }

    }


    override fun onBundle(bundle: Bundle) {
    }

    /**
     * Folded gives a horizontal row with 12dp left padding; unfolded gives a 5-column grid with
     * none; top padding stays 12dp in both.
     */
    private fun changeLayoutManager(fold: Boolean) {
        rv_fold_list.setPadding(
            ScreenUtils.dp2px(if (fold) 12f else 0f),
            ScreenUtils.dp2px(12f),
            0,
            0
        )
        if (fold) {
            rv_fold_list.layoutManager =
                LinearLayoutManager(rv_fold_list.context, LinearLayoutManager.HORIZONTAL, false);
        } else {
            rv_fold_list.layoutManager =
                GridLayoutManager(rv_fold_list.context, 5);
        }
    }

    private fun initAddItemList() {
        // Creates a fresh adapter over the current comGroupListData on every call, passing it
        // mRecyclerView, and registers a new click observer on it.
        val addFunListAdapter =
            ComAddFunListAdapter(mRecyclerView, this.comViewModel.comGroupListData)
        addFunListAdapter.addComListClick.observe(this, EventObserver {
            // Outside edit mode a click launches the function; in edit mode the item is added to
            // the common list instead.
            if (!comViewModel.isEdit.get()) {
                val card = CardJumpModel(
                    it.item.id,
                    it.item.name,
                    it.item.titleStyle,
                    it.item.requestType,
                    it.item.requestUrl,
                    it.item.businessId,
                    it.item.ticketParameters
                )
                card?.apply {
                    comFuncHelper.startFunctionActviy(this)
                }

            } else {
                comViewModel.add(it.item)
            }
        })
    }
}
