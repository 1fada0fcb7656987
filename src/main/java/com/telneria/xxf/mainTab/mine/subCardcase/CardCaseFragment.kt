/*
 * Shows the user's business cards as a list grouped by initial letter, with controls for calling,
 * opening, deleting, adding and searching cards. Loading always goes through the presenter's
 * allList. It is triggered when the entry animation ends, by RxBus CardcaseEvent types 100 to 102,
 * and after a successful delete. Results come back through onDataSuccessed, keyed by API url. That
 * method clears the adapter, flags section headers in a background coroutine, and appends the
 * items on the main thread. getPositionForSection later reads those header flags. The call and add
 * dialogs are each built once and then reused.
 */
package com.telneria.xxf.mainTab.mine.subCardcase

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.draredex.baselibrary.framework.views.EasyButton
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.draredex.baselibrary.utils.OnMultiClickListener
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.app.entry.OCRData
import com.telneria.xxf.dialog.CardCaseAddDialog
import com.telneria.xxf.dialog.PhoneCallDialog
import com.telneria.xxf.mainTab.base.CommonContactsAdapter
import com.telneria.xxf.mainTab.base.CommonContactsFragment
import com.telneria.xxf.mainTab.mine.adapter.PhonekookAdapter
import com.telneria.xxf.mainTab.mine.subCardcase.entry.CardcaseEvent
import com.telneria.xxf.mainTab.mine.subCardcase.entry.PhonekookItem
import com.telneria.xxf.mainTab.mine.subCardcase.present.PhonekookPresent
import com.platform.h5.pulgin.bus.RxBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CardCaseFragment : CommonContactsFragment() {
    /**
     * Root of the adapter's empty view. It is made visible only when a load returns null or an
     * empty list.
     */
    private var llEmptyRoot: View? = null
    /**
     * Built on the first phone-icon click and kept afterwards. Its numbers are replaced on every
     * click.
     */
    private var mCardcasePhoneCallDialog: PhoneCallDialog? = null
    private var mCardcaseAddDialog: CardCaseAddDialog? = null
    private lateinit var mPhonekookPresent: PhonekookPresent
    private lateinit var mPhonekookAdapter: PhonekookAdapter
    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_phonekook
    }

    override fun initPresenter() {
        mPhonekookPresent = PhonekookPresent()
        addPresenter(mPhonekookPresent)
    }

    /**
     * Event types 100, 101 and 102 all cause a full reload. Any other type is ignored.
     */
    override fun registerRxBus() {
        addDisposable(
            RxBus.getDefault().toObservable(
                CardcaseEvent::class.java
            ).subscribe { data: CardcaseEvent ->

                when (data.type) {
                    100 -> onRefresh(mSmartRecyclerView)
                    101 -> onRefresh(mSmartRecyclerView)
                    102 -> onRefresh(mSmartRecyclerView)
                }
            }
        )
    }

    /**
     * The lateinit mPhonekookAdapter is assigned only here. Every other member that reads it
     * relies on the base class calling this method first.
     */
    override fun getCommonContactsAdapter(): CommonContactsAdapter<PhonekookItem> {
        mPhonekookAdapter = PhonekookAdapter()
        return mPhonekookAdapter
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mCommonAdapter.setEmptyView(
            R.layout.crm_phonekook_empty_layout,
            mCommonRecyclerview as ViewGroup?
        )
        llEmptyRoot = mCommonAdapter.emptyView?.findViewById(R.id.ll_empty_root)
        // The create button on the empty view opens a blank new-card form, the same as the plain
        // add option in the add dialog.
        mCommonAdapter.emptyView.findViewById<View>(R.id.btn_create)
            .setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    start(
                        CardCaseNewFragment.newInstance()
                    )
                }
            })
    }

    override fun initAnimationEndData() {
        onRefresh(mSmartRecyclerView)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPhonekookPresent.allList()
    }

    override fun initEventListener() {
        super.initEventListener()
        setClickListeners(R.id.crm_btn_back, R.id.crm_card_iv_right)
        val btnSearch = view!!.findViewById<EasyButton>(R.id.btn_search)
        setClickListeners(*arrayOf<View>(btnSearch))
    }

    /**
     * Returns the index of the first item flagged as a header whose first-name initial,
     * uppercased, equals charLetter, or -1 if there is none. For example, with headers at index 0
     * ("A…") and index 3 ("B…"), 'B' returns 3.
     */
    override fun getPositionForSection(charLetter: Char): Int {
        for ((index, item) in mPhonekookAdapter.getData().withIndex()) {
            if (item!!.isAddHeaderView()) {
                val firstLetter = item.getFirstName()?.first()?.uppercaseChar()
                if (firstLetter != null && charLetter == firstLetter) {
                    return index
                }
            }
        }
        return -1
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        when (view.id) {
            R.id.iv_book_phone -> {
                val entity = mPhonekookAdapter.getItem(position)
                // The dialog is created with the first clicked entry's numbers. The following
                // update keeps later clicks showing the current row's numbers.
                if (mCardcasePhoneCallDialog == null) {
                    mCardcasePhoneCallDialog = PhoneCallDialog.newInstance(
                        activity, entity!!.getCellPhoneNum(), entity.getPhoneNum()
                    )
                }
                mCardcasePhoneCallDialog!!.updatePhoneNum(entity!!.getCellPhoneNum(), entity.getPhoneNum())
                mCardcasePhoneCallDialog!!.showDialog()
            }
            R.id.rlly_book_parent -> {
                val entity = mPhonekookAdapter.getItem(position)!!
                val id = entity.id
                start(CardCaseInfoFragment.newInstance(id))
            }
            R.id.iv_collet_delete -> {
                val entity = mPhonekookAdapter.getItem(position)!!
                val id = entity.id
                // A successful delete returns as CRM_BIZCARD_DELETEBIZCARD in onDataSuccessed,
                // which reloads the list.
                mPhonekookPresent.deleteBusinessCard(id)
            }
        }
    }


    override fun onClick(view: View, id: Int) {
        when (id) {
            R.id.crm_card_iv_right -> {
                if (mCardcaseAddDialog == null) {
                    // Built once. A scan result opens the new-card form prefilled with the OCR
                    // data, and a null result does nothing. The plain add option opens an empty
                    // form.
                    mCardcaseAddDialog = CardCaseAddDialog.newInstance(activity, this)
                        .onScanAddClickListener(object : CardCaseAddDialog.OCRResultListener {
                            override fun onOCRScanResultCallBack(data: OCRData?) {
                                data?.let {
                                    start(CardCaseNewFragment.newInstance(it))
                                }
                            }
                        })
                        .onAddClickListener(View.OnClickListener {
                            start(CardCaseNewFragment.newInstance())
                        })
                }
                mCardcaseAddDialog!!.showDialog()
            }
            R.id.btn_search -> start(CardCaseSearchFragment.newInstance())
        }
    }


    override fun onBusinessFailed(key: String, code: Int, msg: String?) {
        super.onBusinessFailed(key, code, msg)
        // Only a failed list request stops the refresh indicator, so the pull-to-refresh does not
        // keep spinning.
        if (key == CRMApiUrl.CRM_BIZCARD_LIST) {
            mSmartRecyclerView?.finishRefresh()
        }
    }

    override fun onRequestFailed(key: String, e: CommonException?) {
        super.onRequestFailed(key, e)
        // Same rule as onBusinessFailed, applied to transport-level failures.
        if (key == CRMApiUrl.CRM_BIZCARD_LIST) {
            mSmartRecyclerView?.finishRefresh()
        }
    }


    override fun onDataSuccessed(key: String, hashMap: Any?) {
        if (key == CRMApiUrl.CRM_BIZCARD_LIST) {
            mSmartRecyclerView?.finishRefresh()
            // Pull-to-refresh stays off after the first successful load. Later reloads come only
            // from RxBus events and deletes.
            mSmartRecyclerView?.setEnabled(false)
            refreshDatas(hashMap)
        } else if (key == CRMApiUrl.CRM_BIZCARD_DELETEBIZCARD) {
            onRefresh(mSmartRecyclerView)
        }
    }

    private fun refreshDatas(hashMap: Any?) {
        // Clearing first makes each load replace the previous contents instead of appending to
        // them.
        mPhonekookAdapter.getData().clear()
        mPhonekookAdapter.notifyDataSetChanged()
        // The presenter's payload for the list key is taken as a list of PhonekookItem.
        val resultList = hashMap as List<PhonekookItem>?
        if (resultList != null && resultList.isNotEmpty()) {
            launch(Dispatchers.Default) {
                // Flags the first item of each initial-letter group as a section header
                var first: Char = ' '
                // A header is set only where the first character changes from the previous item,
                // so each letter forms one section only if items with equal initials are adjacent.
                // Names "A", "A", "B", "" give headers at 0, 2 and 3, the last one under "#".
                // Because of the space sentinel, the first item is always a header unless its name
                // starts with a space.
                resultList.forEach { item ->
                    if (item.getFirstName().isNullOrEmpty()) {
                        // Replacing a null or empty name keeps first() from throwing on an empty
                        // string.
                        item.setFirstName(DefaultFirst)
                    }
                    if (first != item.getFirstName().first()) {
                        item.setAddHeaderView(true)
                        first = item.getFirstName().first()
                    }
                }
                // Adapter changes go back to the main thread after flagging on
                // Dispatchers.Default.
                withContext(Dispatchers.Main) {
                    mPhonekookAdapter.addData(resultList)
                }
            }
        } else {
            // The empty path shows the empty-view root because no items are added.
            mPhonekookAdapter.notifyDataSetChanged()
            llEmptyRoot?.visibility = View.VISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes activity results to the add dialog, if it exists, so the result of its scan flow
        // can reach onOCRScanResultCallBack.
        mCardcaseAddDialog?.handlerResult(requestCode, resultCode, data)
    }

    companion object {
        /**
         * Stands in for missing first names, so those cards are grouped under "#".
         */
        const val DefaultFirst = "#"
        fun newInstance(): CardCaseFragment {
            return CardCaseFragment()
        }
    }
}
