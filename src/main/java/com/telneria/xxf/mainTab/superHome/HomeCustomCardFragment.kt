/*
 * Lets the user pick and reorder the cards shown on one of two home tabs, workbench or instrument
 * panel, chosen by an index in the fragment arguments. A refresh asks the presenter for that tab's
 * cards. The selected cards fill the draggable main list, and the unselected ones fill a nested
 * list inside that list's footer. Toggling a card's switch moves it between the two adapters.
 * Saving sends the main list's ids in their current order, posts an RxBus event with the tab index
 * and leaves. Leaving compares the main list with the loaded selection and asks for confirmation
 * if ids or order differ, unless mForceQuite is set.
 */
package com.telneria.xxf.mainTab.superHome

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.dialog.CommonBusinessDialog
import com.draredex.baselibrary.framework.recyclerView.SmartRecyclerView
import com.draredex.baselibrary.framework.views.EasyButton
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.telneria.platform.adapter.base.callback.ItemDragAndSwipeCallback
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.base.BaseMainFragment
import com.telneria.xxf.dialog.SimpleTwoButtonDialog
import com.telneria.xxf.dialog.listener.OnBtnConfirmListener
import com.telneria.xxf.mainTab.home.entry.CustomCardData
import com.telneria.xxf.mainTab.home.entry.HomeCustomCardEvent
import com.telneria.xxf.mainTab.mine.decoration.CRMBottomSpaceDecoration
import com.telneria.xxf.mainTab.superHome.adapter.HomeCustomCardAdapter
import com.telneria.xxf.mainTab.superHome.present.HomePresent
import com.telneria.xxf.views.EasyToolBar
import com.platform.h5.pulgin.bus.RxBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class HomeCustomCardFragment : BaseMainFragment(), HomeCustomCardAdapter.SwitchCheckedChanged,
    OnRefreshListener {

    companion object {
        const val InstrumentPanelIndex = 1  // 仪表盘
        const val WorkbenchFragmentIndex = 0  // 工作台
        const val CustomCardIndexKey = "CustomCardIndexKey"
        /**
         * The index is stored under CustomCardIndexKey and read back in initData. A value other
         * than 0 or 1 makes both onRefresh and the save branch do nothing, because neither `when`
         * has an else.
         */
        fun newInstance(cardIndexKey: Int = WorkbenchFragmentIndex): HomeCustomCardFragment {
            val args = Bundle().apply {
                putInt(CustomCardIndexKey, cardIndexKey)
            }
            val fragment = HomeCustomCardFragment()
            fragment.arguments = args
            return fragment
        }
    }


    private lateinit var mHomePresent: HomePresent
    private lateinit var mCustomCardInAdapter: HomeCustomCardAdapter
    private lateinit var mCustomCardOutAdapter: HomeCustomCardAdapter
    private var mCustomCardIndex = WorkbenchFragmentIndex
    private lateinit var mRecyclerViewm: RecyclerView
    /**
     * Holds the last loaded response and serves as the baseline for isOperateEdit. It stays null
     * until a load succeeds, and while null no edit is ever reported.
     */
    private var mSrcCustomCardData: CustomCardData? = null
    private lateinit var mEasyToolBar: EasyToolBar
    /**
     * Set only by onForceBackPressed, and never reset, so that onBackPressedSupport lets the back
     * press through without asking again.
     */
    private var mForceQuite = false

    override fun getContentLayoutId() = R.layout.crm_fragment_home_custom_card

    override fun initPresenter() {
        mHomePresent = HomePresent().apply {
            addPresenter(this)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mEasyToolBar = requireView().findViewById(R.id.crm_toolbar)
        mEasyToolBar.rightTextView.apply {
            // The toolbar's right text stays disabled until refreshDatas receives at least one
            // card, selected or not.
            isEnabled = false
        }
        requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).setOnRefreshListener(this)


        mRecyclerViewm = requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView
        mRecyclerViewm.layoutManager = LinearLayoutManager(activity)

        // 设置order数据
        mCustomCardInAdapter = HomeCustomCardAdapter().apply {
            mRecyclerViewm.adapter = this
        }

        mRecyclerViewm.addItemDecoration(CRMBottomSpaceDecoration())
        mCustomCardInAdapter.run {
            this.setSwitchCheckedChanged(this@HomeCustomCardFragment)
        }

        // 开启拖拽
        val itemTouchHelper = ItemTouchHelper(ItemDragAndSwipeCallback(mCustomCardInAdapter))
        // The drag callback is bound to the selected-cards adapter only, so only the main list can
        // be reordered, and that order is what save sends.
        itemTouchHelper.attachToRecyclerView(mRecyclerViewm)
        mCustomCardInAdapter.enableDragItem(itemTouchHelper, 0, true)
        val headerView = UIUtils.inflate(R.layout.crm_adapter_msg_custom_card_header, null)
        // The header counts toward adapter positions, which is why onCheckedChanged subtracts
        // headerLayoutCount before indexing data.
        mCustomCardInAdapter.setHeaderView(headerView)

        // 尾部布局
        val footerView = UIUtils.inflate(R.layout.crm_adapter_msg_custom_item_footer, null)
        mCustomCardInAdapter.setFooterView(footerView)
        // 底部陈设未选择的
        val rv_card_no_add: RecyclerView = footerView.findViewById(R.id.rv_card_no_add)
        mCustomCardOutAdapter = HomeCustomCardAdapter()
        rv_card_no_add.layoutManager = LinearLayoutManager(activity)
        // The unselected list lives inside the main list's footer, so it scrolls below the
        // selected cards. The adapter attached here is the one kept in mCustomCardOutAdapter, so
        // items added to that field appear in the footer list.
        rv_card_no_add.adapter = HomeCustomCardAdapter().apply {
            mCustomCardOutAdapter = this
        }

        // Both adapters report switch changes to this fragment; onCheckedChanged tells the two
        // apart by isChecked, not by the adapter argument.
        mCustomCardOutAdapter.run {
            this.setSwitchCheckedChanged(this@HomeCustomCardFragment)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Requires arguments such as those set by newInstance; without them the `!!` throws.
        mCustomCardIndex = arguments!!.getInt(CustomCardIndexKey, WorkbenchFragmentIndex)
    }

    override fun initAnimationEndData() {
        // The first load runs after the enter animation by calling onRefresh directly; onRefresh
        // ignores its argument.
        onRefresh(requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView))
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Results arrive in onDataSuccessed, onBusinessFailed or onRequestFailed under the
        // WORKBENCH or DASHBOARD ids, and each of these stops the refresh.
        when (mCustomCardIndex) {
            WorkbenchFragmentIndex -> {
                mHomePresent.menuWorkCards()
            }
            InstrumentPanelIndex -> {
                mHomePresent.menuInstrumentCards()
            }
        }
    }

    override fun initEventListener() = setClickListeners(
        requireView().findViewById<ImageView>(R.id.iv_btn_back),
        requireView().findViewById<EasyButton>(R.id.tv_save)
    )


    override fun onClick(v: View) {
        // Back goes through the unsaved-changes check: the dialog opens if the main list differs
        // from the baseline, otherwise the fragment exits at once.
        if (v.id == R.id.iv_btn_back) {
            hideKeyboard()
            // 判断是否有修改？如果没有直接退出，否则显示下
            if (isOperateEdit()) {
                showDetention()
            } else {
                onForceBackPressed()
            }

        } else {
            onClick(v, v.id)
        }
    }

    override fun onClick(view: View, i: Int) {
        if (i == R.id.tv_save) {
            // 修改了对应的数据，进行修改并且刷新
            when (mCustomCardIndex) {
                WorkbenchFragmentIndex -> {
                    // Ids follow adapter data order, which reflects drags; header and footer are
                    // not part of data.
                    val ids = mCustomCardInAdapter.data.map {
                        it.id
                    }
                    mHomePresent.editWorkCustomCards(ids)
                }
                InstrumentPanelIndex -> {
                    val ids = mCustomCardInAdapter.data.map {
                        it.id
                    }
                    mHomePresent.editInstrumentCustomCards(ids)
                }
            }
        }
    }

    override fun onCheckedChanged(adapter: HomeCustomCardAdapter, isChecked: Boolean, position: Int) {
        try {
            // Position includes header views. For example, with one header, a switch at position 3
            // maps to data index 2. The branch is chosen by isChecked alone: unchecking takes the
            // item from the selected list and appends it to the end of the unselected list, and
            // checking does the reverse. Any exception, such as a null item, is swallowed
            // silently.
            val newPosition = position - adapter.headerLayoutCount
            if (!isChecked) {
                val customCardItem = mCustomCardInAdapter.getItem(newPosition)!!
                customCardItem.setIsSelectEd(false)
                mCustomCardInAdapter.remove(newPosition)
                mCustomCardOutAdapter.addData(customCardItem)
            } else {
                val customCardItem = mCustomCardOutAdapter.getItem(newPosition)!!
                customCardItem.setIsSelectEd(true)
                mCustomCardInAdapter.addData(customCardItem)
                mCustomCardOutAdapter.remove(newPosition)
            }
        } catch (e: Exception) {
        }
    }

    override fun onBusinessFailed(id: String, code: Int, message: String?) {
        super.onBusinessFailed(id, code, message)
        // On failure of either load the spinner is stopped and the lists are left as they were.
        if (id == CRMApiUrl.CRM_MENUCARD_INSTRUMENT_WORKBENCH
            || id == CRMApiUrl.CRM_MENUCARD_INSTRUMENT_DASHBOARD) {
            requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView)?.run {
                this.finishRefresh()
            }
        }
    }

    override fun onRequestFailed(id: String, exception: CommonException?) {
        super.onRequestFailed(id, exception)
        if (id == CRMApiUrl.CRM_MENUCARD_INSTRUMENT_WORKBENCH
            || id == CRMApiUrl.CRM_MENUCARD_INSTRUMENT_DASHBOARD) {
            requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView)?.run {
                this.finishRefresh()
            }
        }
    }

    override fun onDataSuccessed(id: String, data: Any?) {
        when (id) {
            CRMApiUrl.CRM_MENUCARD_INSTRUMENT_WORKBENCH,
            CRMApiUrl.CRM_MENUCARD_INSTRUMENT_DASHBOARD -> {
                requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView)
                    ?.run {
                        this.finishRefresh()
                    }

                requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView)
                    ?.run {
                        // Disables the SmartRecyclerView after each successful load, before the
                        // lists are refilled.
                        this.isEnabled = false
                    }

                refreshDatas(data)
            }
            CRMApiUrl.CRM_MENUCARD_WORKBENCH_UPDATECARD,
            CRMApiUrl.CRM_MENUCARD_INSTRUMENT_UPDATECARD -> {
                showToast("保存成功")
                // The event carries the tab index to identify which tab's cards changed. A forced
                // back then follows, because the main list may now differ from the baseline and
                // would otherwise trigger the dialog.
                RxBus.getDefault().post(HomeCustomCardEvent(mCustomCardIndex))
                onForceBackPressed()
            }

        }
    }

    // 显示入参数据，和可选择数据
    private fun refreshDatas(datas: Any?) {
        // Both lists are cleared before refilling, so a reload drops any unsaved moves. The cast
        // throws if data is non-null and of another type.
        mCustomCardInAdapter.data.clear()
        mCustomCardOutAdapter.data.clear()
        mSrcCustomCardData = datas as CustomCardData?
        if (mSrcCustomCardData != null) {
            // True when at least one list has items. For example, with no selected cards and three
            // unselected ones, the right text is enabled, the main list is notified empty and the
            // footer list gets the three cards.
            if (!(mSrcCustomCardData!!.hasSelectCard.isNullOrEmpty() && mSrcCustomCardData!!.notHasSelectCard.isNullOrEmpty())) {
                mEasyToolBar.rightTextView.apply {
                    isEnabled = true
                }
                if (!mSrcCustomCardData!!.hasSelectCard.isNullOrEmpty())
                    mCustomCardInAdapter.addData(mSrcCustomCardData!!.hasSelectCard)
                else
                    mCustomCardInAdapter.notifyDataSetChanged()

                if (!mSrcCustomCardData!!.notHasSelectCard.isNullOrEmpty())
                    mCustomCardOutAdapter.addData(mSrcCustomCardData!!.notHasSelectCard)
                else mCustomCardOutAdapter.notifyDataSetChanged()
            } else {
                mEasyToolBar.rightTextView.apply {
                    isEnabled = false
                }
                mCustomCardInAdapter.notifyDataSetChanged()
                mCustomCardOutAdapter.notifyDataSetChanged()
            }
        } else {
            mEasyToolBar.rightTextView.apply {
                isEnabled = false
            }
            mCustomCardInAdapter.notifyDataSetChanged()
            mCustomCardOutAdapter.notifyDataSetChanged()
        }

    }

    // 判断是否有修改？有则返回TRUE，否则返回FALSE
    private fun isOperateEdit(): Boolean {
        if (mSrcCustomCardData == null) {
            return false
        }

        if (mSrcCustomCardData!!.hasSelectCard.isNullOrEmpty()) {
            // When the baseline selection is empty, any card now selected counts as an edit.
            return mCustomCardInAdapter.data.isNotEmpty()
        }

        // 先判断数量，如果数量不一致直接认为修改了
        if (mSrcCustomCardData!!.hasSelectCard.size != mCustomCardInAdapter.data.size) {
            return true
        }

        // 在判断数据的id是否相同，且顺序是否相同
        mSrcCustomCardData!!.hasSelectCard.forEachIndexed { index, homeCustomCardItem ->
            if (homeCustomCardItem.id != mCustomCardInAdapter.data[index].id) {
                return true
            }
        }

        return false
    }

    private fun showDetention() {
        SimpleTwoButtonDialog.newInstance(activity)
            .setNoTitle()
            .setContentText("您还没有保存本次编辑的内容，是否要放弃?")
            .setSureButText("确定")
            .setSureBtnListener(object : OnBtnConfirmListener {
                // Confirming dismisses the dialog and force-exits; the other button leaves the
                // user on the page.
                override fun onClick(dialog: CommonBusinessDialog<*>) {
                    dialog.dismissDialog()
                    onForceBackPressed()
                }
            }).showDialog()
    }

    fun onForceBackPressed() {
        // The flag is set before the back press so that, if it reaches onBackPressedSupport, that
        // method returns false instead of reopening the dialog.
        mForceQuite = true
        requireActivity().onBackPressed()
    }

    override fun onBackPressedSupport(): Boolean {
        // Returning true consumes the back press while the dialog is shown; false lets the normal
        // back handling proceed.
        return if (!mForceQuite && isOperateEdit()) {
            showDetention()
            true
        } else {
            false
        }
    }

    override fun registerRxBus() {
    }
}
