/*
 * Lets the user manage their home-page shortcut entries. initAnimationEndData asks HomePresent for
 * the shortcut list, and onDataSuccessed passes the result to refreshDatas. refreshDatas fills
 * mFuncSelectedList, its snapshot mSrcFuncSelectedList and the grouped function list. The settings
 * button switches to edit mode, which adds a draggable four-column header grid of the chosen
 * entries. Saving joins the grid's ids and sends them through HomePresent. Leaving edit mode, by
 * saving, by going back or through the discard dialog, restores the selection from the snapshot.
 */
package com.telneria.xxf.mainTab.superHome

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.dialog.CommonBusinessDialog
import com.draredex.baselibrary.framework.recyclerView.SmartRecyclerView
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.draredex.baselibrary.utils.UUIDUtils
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.platform.adapter.base.callback.ItemDragAndSwipeCallback
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.app.CRMH5Help
import com.telneria.xxf.base.BaseMainFragment
import com.telneria.xxf.dialog.SimpleTwoButtonDialog
import com.telneria.xxf.dialog.listener.OnBtnConfirmListener
import com.telneria.xxf.mainTab.home.entry.FunctionCustomEvent
import com.telneria.xxf.mainTab.mine.decoration.CRMBottomSpaceDecoration
import com.telneria.xxf.mainTab.superHome.adapter.HomeFunctionControlAdapter
import com.telneria.xxf.mainTab.superHome.adapter.HomeFunctionCustomCardAdapter
import com.telneria.xxf.mainTab.superHome.entry.FuncControlData
import com.telneria.xxf.mainTab.superHome.entry.FuncControlItem
import com.telneria.xxf.mainTab.superHome.entry.FunctionItem
import com.telneria.xxf.mainTab.superHome.help.HomeFunctionLableEvent
import com.telneria.xxf.mainTab.superHome.present.HomePresent
import com.telneria.xxf.mainTab.utils.CRMFunctionUtils
import com.telneria.xxf.utils.CRMImageLoadUtils
import com.telneria.xxf.views.EasyToolBar
import com.platform.h5.pulgin.bus.RxBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * desc   : 超级工作台——快捷入口管理
 */
class HomeFunctionCustomFragment:
    BaseMainFragment(),
    HomeFunctionControlAdapter.EditFuncInterfice,
    BaseQuickAdapter.OnItemChildClickListener,
    OnRefreshListener {
    companion object {
        const val MaxFuncCheckedNum = 4
        fun newInstance(): HomeFunctionCustomFragment {
            return HomeFunctionCustomFragment()
        }
    }

    private lateinit var mCrmToolbar: EasyToolBar
    private lateinit var mHomePresent: HomePresent

    /**
     * Inner list of the SmartRecyclerView, which shows one row per function group built in
     * refreshDatas.
     */
    private lateinit var mFuncRecyclerViewm: RecyclerView

    private lateinit var mFunctionAdapter: HomeFunctionControlAdapter

    /**
     * Current selection. No line in this class reassigns this field; refreshDatas and
     * restoreSrcSelectedData clear and refill it, so it stays the object given to both adapters.
     */
    private var mFuncSelectedList: MutableList<FunctionItem> = ArrayList()
    /**
     * Snapshot of the selection as last loaded. isOperateEdit compares against it and
     * restoreSrcSelectedData copies it back.
     */
    private var mSrcFuncSelectedList: MutableList<FunctionItem> = ArrayList()

    /**
     * Null until edit mode is first opened. refreshEditMode replaces it each time the header is
     * rebuilt.
     */
    private var mCustomCardAddAdapter: HomeFunctionCustomCardAdapter? = null

    /**
     * Generated once per fragment instance, so the page-view events sent in initAppBefore and
     * onPause share one id.
     */
    private var mHomeFunctionConversationId: String = UUIDUtils.uuid()
    override fun initAppBefore() {
        super.initAppBefore()
        CRMH5Help.instance.pageViewBuriedPoint(mHomeFunctionConversationId, "crm_home_shortcut_view_pageView",
            "浏览快捷入口页")
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_function_custom
    }

    override fun initPresenter() {
        mHomePresent = HomePresent()
        addPresenter(mHomePresent)
    }

    override fun initData(savedInstanceState: Bundle?) {}
    override fun initView(savedInstanceState: Bundle?) {
        mCrmToolbar = findViewById(R.id.crm_toolbar)
        // Save stays disabled until refreshDatas finds at least one function group.
        mCrmToolbar.rightTextView.isEnabled = false
        mCrmToolbar.rightTextView.visibility = View.VISIBLE

        findViewById<SmartRecyclerView>(R.id.smartRecyclerView).setOnRefreshListener(this)

        mFuncRecyclerViewm = findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView
        mFuncRecyclerViewm.layoutManager = LinearLayoutManager(activity)
        mFunctionAdapter = HomeFunctionControlAdapter()
        mFuncRecyclerViewm.adapter = mFunctionAdapter
        mFunctionAdapter.mIsEditMode = false
        // The adapter gets the live selection list, not a copy made here.
        mFunctionAdapter.mFuncSelectedList = mFuncSelectedList

        mFuncRecyclerViewm.addItemDecoration(CRMBottomSpaceDecoration())
        mFunctionAdapter.setEmptyView(R.layout.crm_common_empty_layout, mFuncRecyclerViewm)
        mFunctionAdapter.setEditFuncInterfice(this)
    }

    /**
     * Rebuilds the icon row from mFuncSelectedList: one 22dp icon per entry, each with a 4dp left
     * margin. Only refreshDatas calls it, so the row shows the loaded state, not unsaved edits.
     */
    private fun refreshFuncSelectedView() {
        findViewById<LinearLayout>(R.id.lly_common_icon_parent).removeAllViews()
        for (item in mFuncSelectedList) {
            val linearLayout = ImageView(context)
            linearLayout.scaleType = ImageView.ScaleType.CENTER_INSIDE
            val layoutParams = LinearLayout.LayoutParams(UIUtils.dp2px(22f), UIUtils.dp2px(22f))
            layoutParams.leftMargin = UIUtils.dp2px(4f)
            findViewById<LinearLayout>(R.id.lly_common_icon_parent).addView(linearLayout, layoutParams)
            CRMImageLoadUtils.getNormalImage(context, linearLayout, item.icon)
        }
    }

    /**
     * Edit mode hides the search button and the common-icon row and shows the save text. Non-edit
     * mode clears that text.
     */
    private fun refreshEditMode(isEditMode: Boolean) {
        mCrmToolbar.titleView.text = if (isEditMode) "管理我的应用" else "功能库"
        mCrmToolbar.rightTextView.text = if (isEditMode) "保存" else ""

        setVisibility(findViewById<View>(R.id.btn_search), !isEditMode)
        setVisibility(findViewById<View>(R.id.lly_common_parent), !isEditMode)

        mFunctionAdapter.mIsEditMode = isEditMode
        // Headers are always removed first, so repeated calls never stack more than one header.
        mFunctionAdapter.removeAllHeaderView()
        if (isEditMode) {
            val head = UIUtils.inflate(R.layout.crm_adapter_home_func_ordinary_fix_type, null)
            mFunctionAdapter.setHeaderView(head)
            head.findViewById<TextView>(R.id.tv_content_title).text = "快捷功能(长按可拖动排序)"
            val recyclerView = head.findViewById<RecyclerView>(R.id.content_recyclerview)
            val gridLayoutManager = GridLayoutManager(activity, 4)
            recyclerView.layoutManager = gridLayoutManager
            // The card grid is created on the live selection list. Dragging and removing therefore
            // act on what the save handler later reads from mCustomCardAddAdapter.data.
            mCustomCardAddAdapter = HomeFunctionCustomCardAdapter(mFuncSelectedList)
            recyclerView.adapter = mCustomCardAddAdapter
            mCustomCardAddAdapter!!.onItemChildClickListener = this
            val callback = ItemDragAndSwipeCallback(mCustomCardAddAdapter!!)
            val mItemTouchHelper = ItemTouchHelper(callback)
            mItemTouchHelper.attachToRecyclerView(recyclerView)
            mCustomCardAddAdapter!!.enableDragItem(mItemTouchHelper, 0, true)
        }

        mFunctionAdapter.notifyDataSetChanged()
    }


    protected override fun initEventListener() {
        setClickListeners(R.id.crm_btn_back)
        setClickListeners(mCrmToolbar.rightTextView,
            findViewById<View>(R.id.btn_search),
            findViewById<View>(R.id.tv_setting))
    }

    /**
     * In edit mode, back leaves edit mode directly when nothing changed. If the selection differs
     * from the snapshot, it asks first. Outside edit mode it leaves the page.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.crm_btn_back) {
            hideKeyboard()
            if ( mFunctionAdapter.mIsEditMode) {
                if (isOperateEdit()) {
                    showDetention()
                } else {
                    onBackUperStory()
                }
            } else {
                activity!!.onBackPressed()
            }

        } else {
            onClick(v, v.id)
        }
    }

    /**
     * Handles the search, settings and save clicks that onClick passes on.
     */
    override fun onClick(view: View, i: Int) {
        if (i == R.id.btn_search) {
            start(HomeFunctionSearchFragment.newInstance())
        } else if (i == R.id.tv_setting) {
            refreshEditMode(true)
            CRMH5Help.instance.clickBuriedPoint("crm_home_shortcut_add_click", "点击添加入口")
        } else if (i == mCrmToolbar.rightTextView.id) {
            // Joins the card ids in their on-screen order. For example, cards with ids 7, 3 and 12
            // become "7,3,12".
            val ids = StringBuilder()
            val data: List<FunctionItem>? = mCustomCardAddAdapter?.data
            if (data != null) {
                for ((i, functionItem) in data.withIndex()) {
                    if (i == 0) {
                        ids.append(functionItem.id)
                    } else {
                        ids.append(",")
                        ids.append(functionItem.id)
                    }
                }
            }
            // A successful save comes back in onDataSuccessed under CRM_HOME_ADDSHORTCUT.
            mHomePresent.editShortCuts(ids.toString())
        }
    }



    override fun registerRxBus() {

    }

    /**
     * Only clicks on the header grid's cards are handled here.
     */
    override fun onItemChildClick(baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        if (baseQuickAdapter == mCustomCardAddAdapter) {
            when (view.id) {
                R.id.rlly_func_content -> {
                    // Clears the flag before removing the card, then redraws the grouped list so
                    // it shows the entry as unselected.
                    mCustomCardAddAdapter!!.data[position].appShrotFlag = false
                    mCustomCardAddAdapter!!.remove(position)
                    mFunctionAdapter.notifyDataSetChanged()
                }
                else -> {
                }
            }
        }
    }

    /**
     * Callback from the grouped list when an entry is checked or unchecked. It keeps the header
     * grid in step and skips adding an entry that is already there. Any exception is caught and
     * printed, including the one thrown while the card adapter is still null.
     */
    override fun onEditStateChange(isSelected: Boolean, functionItem: FunctionItem) {
        try {
            val data = mCustomCardAddAdapter!!.data
            if (isSelected) {
                if (!data.contains(functionItem)) {
                    mCustomCardAddAdapter!!.addData(functionItem)
                }
            } else {
                val i = data.indexOf(functionItem)
                mCustomCardAddAdapter!!.remove(i)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun gotoFunction(functionItem: FunctionItem) {
        CRMFunctionUtils.onCustomFuncItemClick(this, functionItem.menuNo)
    }

    /**
     * Both failure paths stop the refresh spinner, but only for the shortcut-list request.
     */
    override fun onBusinessFailed(id: String, code: Int, message: String?) {
        super.onBusinessFailed(id, code, message)
        if (id == CRMApiUrl.CRM_HOME_GETSHORTCUT) {
            findViewById<SmartRecyclerView>(R.id.smartRecyclerView)?.finishRefresh()
        }
    }

    override fun onRequestFailed(id: String, exception: CommonException?) {
        super.onRequestFailed(id, exception)
        if (id == CRMApiUrl.CRM_HOME_GETSHORTCUT) {
            findViewById<SmartRecyclerView>(R.id.smartRecyclerView)?.finishRefresh()
        }
    }

    /**
     * After the first successful load, pull-to-refresh is turned off. Later reloads come only from
     * onRefresh calls made in code.
     */
    override fun onDataSuccessed(id: String, data: Any?) {
        if (id == CRMApiUrl.CRM_HOME_GETSHORTCUT) {
            findViewById<SmartRecyclerView>(R.id.smartRecyclerView)?.finishRefresh()
            findViewById<SmartRecyclerView>(R.id.smartRecyclerView)?.isEnabled = false

            refreshDatas(data)
        } else if (id == CRMApiUrl.CRM_HOME_ADDSHORTCUT) {
            showToast("保存成功")
            // Leaves edit mode before reloading, so the new data is built in non-edit mode.
            onBackUperStory()
            onRefresh(findViewById<SmartRecyclerView>(R.id.smartRecyclerView))
            RxBus.getDefault().post(FunctionCustomEvent())
        }
    }

    /**
     * Rebuilds all three lists from the response. It clears them first, so a reload never
     * duplicates entries.
     */
    private fun refreshDatas(data: Any?) {
        mSrcFuncSelectedList.clear()
        mFuncSelectedList.clear()
        mFunctionAdapter.data.clear()
        val srcFuncControlDatas = data as FuncControlData?
        if(!srcFuncControlDatas?.listShotCuts.isNullOrEmpty()) {
            srcFuncControlDatas!!.listShotCuts.forEach { item ->
                srcFuncControlDatas.srcSelectedHashMap.put(item.id, item)
            }
        }
        if(!srcFuncControlDatas?.listUnShotCuts.isNullOrEmpty()) {
            for (bean in srcFuncControlDatas!!.listUnShotCuts!!) {
                if(!bean.listMenus.isNullOrEmpty()) {
                    // The selection is every menu item whose flag is set, collected across all
                    // groups.
                    mFuncSelectedList.addAll(bean.listMenus!!.filter { it.appShrotFlag })
                }
            }
            // Copies the sort value from the matching shortcut entry; items without a match keep
            // their own. For example, if ids 9 and 5 carry sort 1 and 2, the list becomes [9, 5].
            mFuncSelectedList.forEach { item ->
                val functionItem = srcFuncControlDatas.srcSelectedHashMap.get(item.id)
                if(functionItem != null) {
                    item.sort = functionItem.sort
                }
            }
            if(mFuncSelectedList.size > 1) {
                mFuncSelectedList.sortBy { it.sort }
            }
            // Snapshot taken after sorting, so the order check in isOperateEdit compares against
            // the same order.
            mSrcFuncSelectedList.addAll(mFuncSelectedList)


            // Label names are set off the main thread while the list below is built. The event is
            // posted on Main once all groups are done, so listeners can redraw.
            launch(Dispatchers.Default) {
                for (bean in srcFuncControlDatas!!.listUnShotCuts!!) {
                    CRMFunctionUtils.setFunctionLabelName(bean.listMenus)
                }
                withContext(Dispatchers.Main){
                    RxBus.getDefault().post(HomeFunctionLableEvent())
                }
            }
        }

        refreshFuncSelectedView()

        if(!srcFuncControlDatas?.listUnShotCuts.isNullOrEmpty()) {
            mCrmToolbar.rightTextView.isEnabled = true
            // Groups with no menus are skipped. Any other title than "customer" or "partner" falls
            // under "其它".
            for (bean in srcFuncControlDatas!!.listUnShotCuts!!) {
                if(!bean.listMenus.isNullOrEmpty()) {
                    val funcControlItem = FuncControlItem()
                    funcControlItem.title = when (bean.title) {
                        "customer" -> "客户"

                        "partner" -> "合伙人"

                        else -> "其它"
                    }
                    funcControlItem.functionItems = bean.listMenus
                    mFunctionAdapter.addData(funcControlItem)
                }
            }
            // If a reload happens during edit mode, the header is rebuilt so the card grid uses
            // the refilled list.
            if (mFunctionAdapter.mIsEditMode) {
                refreshEditMode(mFunctionAdapter.mIsEditMode)
            }
        }else{
            mCrmToolbar.rightTextView.isEnabled = false
            mFunctionAdapter.notifyDataSetChanged()
            if (mFunctionAdapter.mIsEditMode) {
                refreshEditMode(mFunctionAdapter.mIsEditMode)
            }
        }
    }

    /**
     * Resets the selection to the snapshot and sets the flag on each restored item again, undoing
     * flags cleared by removing cards.
     */
    private fun restoreSrcSelectedData() {
        mFuncSelectedList.clear()
        for (item in mSrcFuncSelectedList) {
            item.appShrotFlag = true
            mFuncSelectedList.add(item)
        }
    }

    //是否发生了编辑
    private fun isOperateEdit(): Boolean {
        // Returns true when the size differs or any id differs at the same position. An empty
        // snapshot always returns false, whatever the current list holds.
        if (mSrcFuncSelectedList.isNotEmpty()) {
            if (mSrcFuncSelectedList.size != mFuncSelectedList.size) {
                return true
            }
            for ((i, item) in mSrcFuncSelectedList.withIndex()) {
                if (item.id != mFuncSelectedList[i].id) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Edit mode is switched off before the selection is restored, so the header grid is already
     * gone when the list is reset.
     */
    private fun onBackUperStory() {
        mFunctionAdapter.mIsEditMode = false
        refreshEditMode(mFunctionAdapter.mIsEditMode)
        restoreSrcSelectedData()
    }

    /**
     * Confirming the dialog discards the edits through onBackUperStory. Otherwise nothing changes
     * and edit mode stays on.
     */
    private fun showDetention() {
        SimpleTwoButtonDialog.newInstance(activity)
            .setNoTitle().setContentText("您还没有保存本次编辑的内容，是否要放弃?")
            .setSureButText("确定")
            .setSureBtnListener(object : OnBtnConfirmListener {
                override fun onClick(dialog: CommonBusinessDialog<*>) {
                    dialog.dismissDialog()
                    onBackUperStory()
                }
            })
            .showDialog()
    }

    /**
     * In edit mode, a system back taps the toolbar's back view instead and consumes the event, so
     * the page does not close while editing.
     */
    override fun onBackPressedSupport(): Boolean {
        return if (mFunctionAdapter.mIsEditMode) {
            mCrmToolbar.btnBackView.performClick()
            true
        } else {
            super.onBackPressedSupport()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mHomePresent.shortList()
    }

    override fun onPause() {
        CRMH5Help.instance.pageViewBuriedPoint(mHomeFunctionConversationId, "crm_home_shortcut_view_pageView",
            "浏览快捷入口页")
        super.onPause()
    }

    /**
     * The first load starts here, after the entry animation, rather than in initData.
     */
    override fun initAnimationEndData() {
        onRefresh(findViewById<SmartRecyclerView>(R.id.smartRecyclerView))
    }
}
