/*
 * Hosts a paged form that creates several clue records at once, with one child page per selected
 * dialog item and always at least one page, shown in a ViewPager. Setup runs in order: initView
 * reads the bean and the page count, initData builds the empty pages and the adapter, and
 * initAnimationEndData requests the field list. That answer comes back through onDataSuccessed and
 * fills each page off the main thread. mFragments and mEditMapListData stay index-aligned, and
 * pageNum is the 1-based number of the shown page, so deletion, the page popup and forwarded
 * results all index through it. Submitting collects every page's data into one save request, and
 * success posts a ClueEvent and pops the fragment.
 */
package com.telneria.xxf.mainFunctionModule.currency.fragment

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.draredex.baselibrary.framework.toast.ToastUtil
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.base.BaseFunctionFragment
import com.telneria.xxf.dialog.entry.CustomerBatchCreationDialogItem
import com.telneria.xxf.mainFunctionModule.clue.entry.AppCluesSaveItem
import com.telneria.xxf.mainFunctionModule.clue.entry.BatchCreationItem
import com.telneria.xxf.mainFunctionModule.currency.adapter.BatchCreationAdapter
import com.telneria.xxf.mainFunctionModule.currency.presenter.CurrencyPresenter
import com.telneria.xxf.mainFunctionModule.customer.listener.OnCustomerBatchCreationPageListPopupWindowListener
import com.telneria.xxf.mainFunctionModule.event.ClueEvent
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.view.BatchCreationPageListPopupWindow
import com.telneria.xxf.views.ScrollOffsetTransformer
import com.telneria.xxf.views.componentlist.entry.ComponentListItem
import com.telneria.xxf.views.componentlist.entry.EditCodeToReadWriteAuthAndTypeItem
import com.telneria.xxf.views.componentlist.entry.FieldItem
import com.telneria.xxf.views.componentlist.util.ComponentListUtil
import com.platform.h5.pulgin.bus.RxBus

import kotlinx.android.synthetic.main.crm_fragment_batch_creation.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.telneria.xxf.mainFunctionModule.commonEdit.entry.ComponentLibraryListItem

class BatchCreationFragment : BaseFunctionFragment() {

    private var mBatchCreationAdapter: BatchCreationAdapter? = null
    private var mBatchCreationPageListPopupWindow: BatchCreationPageListPopupWindow? = null
    /**
     * initView falls back to an empty BatchCreationItem, so this is non-null from then on.
     */
    private var mBean: BatchCreationItem? = null
    /**
     * Page count. It is set from the bean's list size and raised to 1 when that list is empty; a
     * null list leaves the initial 1, so there is always one page.
     */
    var mNumber = 1

    var mFragments: ArrayList<Fragment> = ArrayList()
    /**
     * Parallel to mFragments: entry i holds the built field list for page i. Entries start empty
     * and are filled once the field list arrives, and deletion removes from both lists at the same
     * index so later pages keep matching.
     */
    var mEditMapListData = ArrayList<ArrayList<ComponentListItem>>()
    private val mCurrencyPresenter: CurrencyPresenter = CurrencyPresenter()
    /**
     * 1-based number of the visible page; list positions use pageNum - 1.
     */
    private var pageNum = 1

    /**
     * Source rows for prefilling; page i is paired with entry i - 1 in setAdminCluesFieldNameList.
     */
    var mCustomerBatchCreationDialogItemList = ArrayList<CustomerBatchCreationDialogItem>()

    companion object {
        fun newInstance(bean: BatchCreationItem): BatchCreationFragment {
            return BatchCreationFragment().apply {
                arguments = Bundle().apply {
                    // initView reads the bean back under the same key.
                    putSerializable("BEAN", bean)
                }
            }
        }
    }

    override fun initPresenter() {
        addPresenter(mCurrencyPresenter)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_batch_creation
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing or differently typed argument yields an empty item rather than null.
        mBean = arguments?.getSerializable("BEAN") as? BatchCreationItem
            ?: BatchCreationItem()

        mBean?.list?.apply {
            mCustomerBatchCreationDialogItemList.addAll(this)
            mNumber = this.size
        }

        // For example, an empty list gives size 0, which is bumped to 1.
        if (mNumber == 0) {
            mNumber = 1
        }
    }

    override fun initAnimationEndData() {
        // Field definitions load only after the enter animation; the answer arrives in
        // onDataSuccessed under CRM_ADMIN_CLUES_FIELD_NAME_LIST.
        mCurrencyPresenter.getAdminCluesFieldNameList()
    }

    override fun initData(savedInstanceState: Bundle?) {
        crm_toolbar.setTitle(getString(R.string.crm_name_placeholder_new, CRMDataUtils.getModuleName(1)))

        tv_hint_title.text = getString(R.string.crm_name_batch_creation_hint_title, " $mNumber ", CRMDataUtils.getModuleName(1))

        // Creates mNumber blank pages, so 3 selected items give pages 1 to 3, each with an empty
        // placeholder list so every index in mEditMapListData exists before the fields load.
        for (index in 1..mNumber) {
            mEditMapListData.add(arrayListOf())
            mFragments.add(BatchCreationItemFragment.newInstance())
        }

        mBatchCreationAdapter = BatchCreationAdapter(childFragmentManager, mFragments)

        vp_view.adapter = mBatchCreationAdapter

        // Keeps every page within reach of the pager alive, so each page's fragment holds its
        // input while other pages are shown and submit can read them all.
        vp_view.offscreenPageLimit = mNumber

        vp_view.setPageTransformer(false, ScrollOffsetTransformer())

        pageNum = 1
        tv_page_num.text = pageNum.toString()

        // Delete is hidden when only one page exists, in line with the at-least-one-page rule in
        // onClick.
        tv_delete_pager.visibility = if (mNumber <= 1) View.GONE else View.VISIBLE
    }

    /**
     * Receives the field definitions from the presenter and builds one editable list per page.
     */
    private fun setAdminCluesFieldNameList(`object`: Any?) {
        (`object` as? ArrayList<ComponentLibraryListItem.Bean>)?.apply {
            // An empty field list leaves every page blank.
            if (this.isEmpty()) return

            // The field lists are built off the main thread. They are handed to the fragments only
            // on Main, once every page's list is ready, each to the page it was built for.
            val fragments = ArrayList(mFragments)
            launch(Dispatchers.Default) {
                val pages = ArrayList<ArrayList<ComponentListItem>>()
                // Uses the snapshot's size, so a page deleted during this work still gets a list
                // built and is then skipped below.
                for (index in 1..fragments.size) {
                    val list = arrayListOf<EditCodeToReadWriteAuthAndTypeItem>()

                    // Page i is paired with the i-th dialog item, if there is one; a page without
                    // one is left blank.
                    val item = mCustomerBatchCreationDialogItemList.getOrNull(index - 1)
                    if (item != null) {

                    // Prefill name, customer, post and phone from the selected dialog item: content is
                    // what the row shows, contentStr what it sends.
                    list.add(
                        EditCodeToReadWriteAuthAndTypeItem(
                            content = item.name,
                            contentStr = item.name,
                            code = "leadsServiceddd999a6-af5e-43b6-b276-30adb411670b"
                        )
                    )

                    list.add(
                        EditCodeToReadWriteAuthAndTypeItem(
                            content = item.customerName,
                            contentStr = item.customerName,
                            code = "leadsServiceb835cab0-dc7e-47dd-ba22-44a5280c3109"
                        )
                    )

                    list.add(
                        EditCodeToReadWriteAuthAndTypeItem(
                            content = item.post,
                            contentStr = item.post,
                            code = "leadsService878c7de9-4dd0-4d2b-8b35-c02d8f7da012"
                        )
                    )

                    list.add(
                        EditCodeToReadWriteAuthAndTypeItem(
                            content = item.phone,
                            contentStr = item.phone,
                            code = "leadsServicec90a99b4-cefc-4c80-a534-5c3aa0d927b6"
                        )
                    )

                    }

                    // The prefill list passed here is empty for a page that has no dialog item.
                    pages.add(ComponentListUtil().getEditItemListView(this@apply, mEditCodeToReadWriteAuthAndTypeList = list))
                }

                withContext(Dispatchers.Main) {
                    // A page deleted in the meantime is skipped; the others may have moved down.
                    fragments.forEachIndexed { index, fragment ->
                        val position = mFragments.indexOf(fragment)
                        if (position >= 0) {
                            // Uses the fragment's current position rather than its position at
                            // launch, so both lists stay aligned after a deletion.
                            mEditMapListData[position] = pages[index]
                            (fragment as? BatchCreationItemFragment)?.setData(pages[index])
                        }
                    }
                }
            }
        }
    }

    override fun initEventListener() {
        setClickListeners(*intArrayOf(R.id.crm_btn_back, R.id.tv_synchronous_creation,
                R.id.ll_page, R.id.tv_delete_pager))

        vp_view.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // position is 0-based, while the label shows the 1-based number.
                pageNum = position + 1

                tv_page_num.text = pageNum.toString()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

        })
    }

    private fun showCustomerBatchCreationPageListPopupWindow() {
        // The popup lists the page numbers 1 to mNumber as strings, so 3 pages give "1", "2" and
        // "3", and pageNum marks the current one.
        val list = ArrayList<String>()
        for (index in 1..mNumber) {
            list.add(index.toString())
        }

        // The popup is built once and reused; later opens only refresh the list and the selection.
        if (mBatchCreationPageListPopupWindow == null) {
            mBatchCreationPageListPopupWindow = BatchCreationPageListPopupWindow(context!!)
                    .setListener(object : OnCustomerBatchCreationPageListPopupWindowListener {
                        override fun onCustomerBatchCreationPageListItemClick(text: String?) {
                            // Maps the chosen label back to a 0-based pager index; a null text
                            // goes to the first page.
                            vp_view.currentItem = (text?.toInt() ?: 1) - 1
                        }

                    }).upData(list, pageNum.toString())
                    .setOnDismissListener(PopupWindow.OnDismissListener {
                        // The mask is hidden when the popup closes and shown again each time it
                        // opens.
                        view_mask.visibility = View.GONE
                    })
        } else {
            mBatchCreationPageListPopupWindow?.upData(list, pageNum.toString())
        }

        mBatchCreationPageListPopupWindow?.showPopupWindow(ll_page, ll_page, Gravity.TOP)

        view_mask.visibility = View.VISIBLE
    }

    /**
     * Returns false as soon as any item has cluesStatus "1", and true otherwise, including for an
     * empty list.
     */
    private fun isRequiredNoll(appCluesSaveItems: ArrayList<AppCluesSaveItem>): Boolean {
        for (index in appCluesSaveItems) {
            if (index.cluesStatus == "1") {
                return false
            }
        }
        return true
    }

    override fun onClick(v: View?, viewId: Int) {
        hideKeyboard()
        when (viewId) {
            R.id.tv_synchronous_creation -> {
                showLoadingDialog()

                val appCluesSaveList = ArrayList<AppCluesSaveItem>()
                var isNotSave = false
                var pager = 0
                // Stops at the first page whose submit reports isSubmit false and records its
                // index so the pager can jump there; nothing is sent in that case.
                for ((index, fragment) in mFragments.withIndex()) {
                    if (fragment is BatchCreationItemFragment) {
                        val item = fragment.submit()
                        if (!item.isSubmit) {
                            isNotSave = true
                            pager = index
                            break
                        }

                        // Each page becomes one save item with status "0".
                        appCluesSaveList.add(
                            AppCluesSaveItem(cluesStatus = "0", list = item.list
                            )
                        )
                    }

                }

                // This also stops when no page produced data, in which case pager is still 0, the
                // first page.
                if (isNotSave || appCluesSaveList.isEmpty()) {
                    dismissLoadingDialog()
                    vp_view.currentItem = pager
                    return
                }

                // The result arrives in onDataSuccessed under CRM_APP_CLUES_SAVE.
                mCurrencyPresenter.getAppCluesSave(list = appCluesSaveList)
            }

            R.id.ll_page -> {
                showCustomerBatchCreationPageListPopupWindow()
            }

            R.id.tv_delete_pager -> {
                showLoadingDialog()
                if (mFragments.size <= 1) {
                    ToastUtil.show(getString(R.string.crm_name_add_at_least_one_page))
                    return
                }
                // Turns the 1-based page number into the 0-based index of the shown page, so
                // deleting page 3 removes index 2 from both lists.
                pageNum--
                mNumber--
                val pager = pageNum
                mFragments.removeAt(pageNum)
                mEditMapListData.remove(mEditMapListData[pageNum])
                mBatchCreationAdapter?.updateList(mFragments)

                tv_hint_title.text = getString(R.string.crm_name_batch_creation_hint_title, " $mNumber ", CRMDataUtils.getModuleName(1))

                // Resetting to 0 and then, after a short delay, moving to pager - 1 selects the
                // page before the deleted one once the adapter has refreshed. With pager 2 that is
                // index 1, shown as page 2.
                vp_view.currentItem = 0

                vp_view.postDelayed({
                    vp_view.currentItem = pager - 1
                    pageNum = vp_view.currentItem + 1
                    tv_page_num.text = pageNum.toString()
                }, 30)

                dismissLoadingDialog()

                tv_delete_pager.visibility = if (mNumber <= 1) View.GONE else View.VISIBLE

                // Pushes the stored lists back into the remaining pages by their new positions, so
                // each page again shows its own fields.
                mFragments?.forEachIndexed { position, fragment ->
                    if (fragment is BatchCreationItemFragment) {
                        fragment.setData(mEditMapListData[position])
                    }
                }
            }
        }
    }

    /**
     * Dispatches presenter results by request tag.
     */
    override fun onDataSuccessed(tag: String?, `object`: Any?) {
        when (tag) {
            CRMApiUrl.CRM_ADMIN_CLUES_FIELD_NAME_LIST -> setAdminCluesFieldNameList(`object`)
            CRMApiUrl.CRM_APP_CLUES_SAVE -> {
                ToastUtil.show(getString(R.string.crm_name_added_successfully))
                // Tells listeners that clues changed before closing this screen.
                RxBus.getDefault().post(ClueEvent(true))
                pop()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Activity results go only to the page on screen, chosen by pageNum - 1.
        if (mFragments.size <= 0) return
        if (mFragments[pageNum - 1] != null
                && mFragments[pageNum - 1] is BatchCreationItemFragment) {
            val fragmentAt = mFragments[pageNum - 1] as BatchCreationItemFragment
            fragmentAt.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // Fragment results follow the same rule and reach only the current page.
        if (mFragments.size <= 0) return
        if (mFragments[pageNum - 1] != null
                && mFragments[pageNum - 1] is BatchCreationItemFragment) {
            val fragmentAt = mFragments[pageNum - 1] as BatchCreationItemFragment
            fragmentAt.onFragmentResult(requestCode, resultCode, data)
        }
    }
}
