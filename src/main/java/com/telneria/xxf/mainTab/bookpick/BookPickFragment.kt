/*
 * Builds a contact-picker screen that loads the address book through AddressBookPresent, marks
 * rows that are already selected, and lets the user pick one contact or several. The pick options
 * and the selection map are companion fields set by newInstance, so every instance shares them,
 * and newInstance must run before initView reads them. A successful load reaches refreshData,
 * which tags letter headers and chosen rows on Dispatchers.Default and then adds the rows on Main.
 * RxBus events of type 101 close the screen and type 102 redraw check marks from the map;
 * confirming hands the map to mOnBookPickConfirmClickListener.
 */
package com.telneria.xxf.mainTab.bookpick

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.draredex.baselibrary.framework.views.EasyButton
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.mainTab.base.CommonContactsAdapter
import com.telneria.xxf.mainTab.base.CommonContactsFragment
import com.telneria.xxf.mainTab.bookpick.adapter.BookPickAdapter
import com.telneria.xxf.mainTab.bookpick.entry.BookPickEvent
import com.telneria.xxf.mainTab.mine.dialog.BookPickDialog
import com.telneria.xxf.mainTab.mine.subAddressBook.entry.AddressBookItem
import com.telneria.xxf.mainTab.mine.subAddressBook.entry.BookCollectItem
import com.telneria.xxf.mainTab.mine.subAddressBook.present.AddressBookPresent
import com.telneria.xxf.views.EasyToolBar
import com.platform.h5.pulgin.bus.RxBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import io.reactivex.functions.Consumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.yokeyword.fragmentation.SupportActivity

class BookPickFragment : CommonContactsFragment(), BookPickAdapter.OnBookPickClickListener {
    lateinit var mAddressBookAdapter: BookPickAdapter
    private lateinit var mMineCollectPresent: AddressBookPresent
    var mOnBookPickConfirmClickListener: OnBookPickConfirmClickListener? = null
    private var mBookPickDialog: BookPickDialog? = null

    companion object {
        /**
         * Selected contacts keyed by user id; it is the one record of the selection, and each
         * newInstance overload clears it, so a new picker starts empty before initView adds
         * pickedIds.
         */
        var mBookSelectedMap: HashMap<String, BookCollectItem> = HashMap()
        var mPickTitle: String = "通讯录"
        var mIsFilter: Boolean = false
        var mPickedIds: List<String>? = null
        var mExcludeUserIds: String? = null
        var mIsNeedAuthFilter: Boolean = false
        /**
         * In this class it is only compared with 1, to set mIsSingleChoice.
         */
        var mMaxPickNum: Int = Int.MAX_VALUE
        var mIsSingleChoice: Boolean = false
        /**
         * When true, confirming pops this fragment before the confirm listener is called.
         */
        var mIsPickedCLose: Boolean = true
        /**
         * When true, the confirm button stays enabled even while the map is empty.
         */
        var mIsPickCanEmpty: Boolean = false

        /** As maxPickNum: any number of people may be picked. */
        const val PERMISSION_ANY = Int.MAX_VALUE

        fun newInstance(
            pickTitle: String? = "通讯录",
            isFilter: Boolean = false,
            pickedIds: List<String>? = null,
            maxPickNum: Int = Int.MAX_VALUE,
            isPickedCLose: Boolean = true,
            iNeedAuthFilter: Boolean = false,
            isPickCanEmpty: Boolean = false
        ): BookPickFragment {
            mBookSelectedMap.clear()

            //全局传参
            mPickTitle = pickTitle ?: "通讯录"
            mIsFilter = isFilter
            mPickedIds = pickedIds

            // With isFilter true and pickedIds ["a","b","c"] this yields "a,b,c"; otherwise it is
            // null and onRefresh sends no exclusion.
            mExcludeUserIds = getExcludeUserIds(isFilter, pickedIds)

            mMaxPickNum = maxPickNum
            mIsSingleChoice = mMaxPickNum == 1

            mIsPickedCLose = isPickedCLose
            mIsNeedAuthFilter = iNeedAuthFilter

            mIsPickCanEmpty = isPickCanEmpty

            return BookPickFragment()
        }

        /**
         * Unlike the first overload, this one never filters: mExcludeUserIds is always null, so
         * pickedIds are treated as pre-selected in initView.
         */
        fun newInstance(
            pickTitle: String? = "通讯录",
            pickedIds: List<String>? = null,
            maxPickNum: Int = Int.MAX_VALUE,
            isPickedCLose: Boolean = true,
            isNeedAuthFilter: Boolean = false,
            isPickCanEmpty: Boolean = false
        ): BookPickFragment {
            mBookSelectedMap.clear()

            //全局传参
            mPickTitle = pickTitle ?: "通讯录"
            mIsFilter = false
            mPickedIds = pickedIds

            mExcludeUserIds = null

            mMaxPickNum = maxPickNum
            mIsSingleChoice = mMaxPickNum == 1

            mIsPickedCLose = isPickedCLose
            mIsNeedAuthFilter = isNeedAuthFilter

            mIsPickCanEmpty = isPickCanEmpty

            return BookPickFragment()
        }

        /**
         * Joins the ids with commas and no trailing separator; a false isFilter or a null or empty
         * list returns null.
         */
        private fun getExcludeUserIds(isFilter: Boolean, pickedIds: List<String>?): String? {
            var excludeUserIds: String? = null
            if (isFilter && !pickedIds.isNullOrEmpty()) {
                pickedIds?.let {
                    var stringBuilder = StringBuilder()
                    for ((index, value) in it.withIndex()) {
                        if (index == 0) {
                            stringBuilder.append(value)
                        } else {
                            stringBuilder.append(",")
                            stringBuilder.append(value)
                        }
                    }

                    excludeUserIds = stringBuilder.toString()
                }
            }
            return excludeUserIds
        }

        fun getInstance(mainActivity: SupportActivity): BookPickFragment {
            // The unchecked cast throws if the lookup yields null, so call this only while a
            // BookPickFragment is in the activity's stack.
            return mainActivity.findFragment(BookPickFragment::class.java) as BookPickFragment
        }

        fun closePickFragment() {
            // Type 101 makes every subscribed BookPickFragment pop itself, as handled in
            // registerRxBus.
            RxBus.getDefault().post(BookPickEvent(101))
        }
    }

    override fun initPresenter() {
        mMineCollectPresent = AddressBookPresent()
        addPresenter(mMineCollectPresent)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_book_pick
    }

    override fun registerRxBus() {
        // The subscription is held through addDisposable; type 102 is ignored after the fragment
        // is destroyed so no destroyed views are redrawn.
        addDisposable(
            RxBus.getDefault().toObservable(BookPickEvent::class.java)
                .subscribe(Consumer<BookPickEvent> { event ->
                    when (event.type) {
                        102 -> {
                            if (!mFragmentIsDestroy) {
                                onRefreshBookPicked()
                            }
                        }

                        101 -> {
                            pop()
                        }
                    }
                })
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        val titleView = (findViewById(R.id.crm_toolbar) as EasyToolBar).titleView
        titleView.text = mPickTitle

        //添加已选择的联系人
        if (!mIsFilter) {
            mPickedIds?.let { pickedIds ->
                for (item in pickedIds) {
                    mBookSelectedMap[item] = BookCollectItem(item)
                }
            }
        } else {
            mPickedIds?.let { pickedIds ->
                for (item in pickedIds) {
                    mBookSelectedMap.remove(item)
                }
            }
        }

        // The count and confirm bar is hidden in single choice, because a row tap confirms at
        // once.
        with(requireView().findViewById<FrameLayout>(R.id.flly_choice_parent)) {
            visibility = if (mIsSingleChoice) View.GONE else View.VISIBLE
        }

        if (!mIsSingleChoice) {
            refreshSelectCount()
        }
    }

    private fun refreshSelectCount() {
        // The count is the map size, so it includes pre-picked ids even if they do not appear in
        // the loaded list.
        requireView().findViewById<TextView>(R.id.tv_pick_num)?.text = "已选择：${mBookSelectedMap.size} 人"
        requireView().findViewById<EasyButton>(R.id.tv_pick_confirm)?.isEnabled =
            mIsPickCanEmpty || mBookSelectedMap.size > 0
    }

    override fun getCommonContactsAdapter(): CommonContactsAdapter<*> {
        // Registering this fragment as the listener is what routes row taps to onDealClick.
        mAddressBookAdapter = BookPickAdapter()
        mAddressBookAdapter.mOnBookPickClickListener = this
        return mAddressBookAdapter
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initAnimationEndData() {
        // The first load starts after the enter animation ends; initData does nothing.
        onRefresh(mSmartRecyclerView as RefreshLayout)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mMineCollectPresent.addressBookList(mExcludeUserIds, mIsNeedAuthFilter)
    }

    /**
     * 根据indexBar的字母的position获取该字母在 RecyclerView 的位置
     */
    override fun getPositionForSection(charLetter: Char): Int {
        // Scans only header rows, which refreshData marks at the first row of each letter group,
        // and compares their uppercased first letter; e.g. 'Z' with no Z group returns -1.
        mAddressBookAdapter.data.forEachIndexed { index, value ->
            if (value.isAddHeaderView) {
                val char = value.letter?.first()?.uppercaseChar()
                if (char != null && charLetter == char) {
                    return index
                }
            }
        }
        return -1
    }

    override fun initEventListener() {
        super.initEventListener()
        setClickListeners(
            R.id.crm_btn_back,
        )

        setClickListeners(
            requireView().findViewById<EasyButton>(R.id.btn_search),
            requireView().findViewById<TextView>(R.id.tv_departments_company),
            requireView().findViewById<TextView>(R.id.tv_favorite),
            requireView().findViewById<TextView>(R.id.tv_pick_clear),
            requireView().findViewById<EasyButton>(R.id.tv_pick_confirm),
            requireView().findViewById<TextView>(R.id.tv_pick_num)
        )
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

    }

    override fun onClick(view: View, id: Int) {
        when (id) {
            R.id.btn_search -> {
                start(BookPickSearchFragment.newInstance())
            }

            R.id.tv_departments_company -> {
                start(DepartmentPickFragment.newInstance())
            }

            R.id.tv_favorite -> {
                start(CollectPickFragment.newInstance())
            }

            R.id.tv_pick_clear -> {
                // Clearing then re-syncing shows the loading dialog while every row's mark is
                // recomputed.
                mBookSelectedMap.clear()
                onRefreshBookPicked()
            }

            R.id.tv_pick_confirm -> {
                onPickConfirmClick()
            }

            R.id.tv_pick_num -> {
                // The dialog is built once and reused; each dismissal recomputes row marks from
                // the map, and each show passes it the current map and loaded rows.
                if (mBookPickDialog == null) {
                    mBookPickDialog = BookPickDialog.newInstance(activity!!)
                    mBookPickDialog!!.onBookPickEvent(object : BookPickDialog.BookPickEvent {
                        override fun onPickClearClick() {
                            // A clear issued from the dialog re-syncs without showing the loading
                            // dialog.
                            onRefreshBookPicked(false)
                        }

                        override fun onPickConfirmClick() {
                            this@BookPickFragment.onPickConfirmClick()
                        }

                        override fun onBookPickDelRefresh(addressBookItem: BookCollectItem) {
                        }
                    })

                    mBookPickDialog!!.setOnDismissListener {
                        onRefreshBookPicked()
                    }
                }
                mBookPickDialog!!.updatePickData(mBookSelectedMap, mAddressBookAdapter.data)
                mBookPickDialog!!.showDialog()
            }
        }
    }

    fun onPickConfirmClick() {
        // The listener receives the shared map object itself, after the pop when mIsPickedCLose is
        // true.
        if (mIsPickedCLose) pop()
        mOnBookPickConfirmClickListener?.onPickConfirmClick(mBookSelectedMap)
    }

    override fun onDealClick(addressBookItem: AddressBookItem) {
        with(addressBookItem.userInfoVO) {
            if (mIsSingleChoice) {
                // Single choice replaces the whole selection with this user, marks it chosen and
                // confirms immediately.
                mBookSelectedMap.clear()
                mBookSelectedMap[id] = apply { isChoosed = true }
                onPickConfirmClick()
            } else {
                // The row's isChoosed decides whether the user is stored or removed; the count and
                // confirm state are then refreshed.
                if (addressBookItem.isChoosed) {
                    mBookSelectedMap[id] = apply { isChoosed = true }
                } else {
                    mBookSelectedMap.remove(id)
                }
                refreshSelectCount()
            }
        }
    }

    /**
     * 网络请求失败后会调用该方法
     *
     * @param id        网络请求api
     * @param code      服务器异常状态码
     * @param showTip   异常消息
     */
    override fun onBusinessFailed(id: String, code: Int, showTip: String?) {
        super.onBusinessFailed(id, code, showTip)
        // Only the two phone book request ids stop the refresh spinner here; any other id is
        // handled only by the base class.
        if (id == CRMApiUrl.CRM_PHONE_BOOK_PC_GET_ORDER_PHONE_BOOK || id == CRMApiUrl.CRM_PHONE_BOOK_APP_GET_ORDER_PHONE_BOOK) {
            mSmartRecyclerView?.finishRefresh()
        }
    }

    /**
     * 网络请求失败后会调用该方法
     *
     * @param id        网络请求api
     * @param exception 服务器异常实体
     */
    override fun onRequestFailed(id: String, exception: CommonException?) {
        super.onRequestFailed(id, exception)
        if (id == CRMApiUrl.CRM_PHONE_BOOK_PC_GET_ORDER_PHONE_BOOK ||
            id == CRMApiUrl.CRM_PHONE_BOOK_APP_GET_ORDER_PHONE_BOOK
        ) {

            mSmartRecyclerView.finishRefresh()
        }
    }

    /**
     * 网络请求成功后会调用该方法
     *
     * @param id     网络请求api
     * @param data   网络请求返回实体
     */
    override fun onDataSuccessed(id: String, data: Any?) {
        if (id == CRMApiUrl.CRM_PHONE_BOOK_PC_GET_ORDER_PHONE_BOOK
            || id == CRMApiUrl.CRM_PHONE_BOOK_APP_GET_ORDER_PHONE_BOOK
        ) {
            mSmartRecyclerView.finishRefresh()
            // Pull-to-refresh is switched off after the first successful load.
            mSmartRecyclerView.isEnabled = false
            refreshData(data)
        }
    }

    fun refreshData(data: Any?) {
        // The old rows are cleared at once, before any background work; the unchecked cast is
        // inside try, so a bad payload leaves the list empty.
        mAddressBookAdapter.data.clear()
        try {
            val addressBookItems = data as List<AddressBookItem>?
            if (!addressBookItems.isNullOrEmpty()) {
                // Tagging runs on Dispatchers.Default and the adapter is touched only on Main.
                launch(Dispatchers.Default) {
                    // Starting at ' ' makes the first row a header; letters "A","A","B" mark rows
                    // 0 and 2. A null or empty letter becomes "#".
                    var lastLetter = ' '
                    addressBookItems.forEach { value ->
                        if (value.letter.isNullOrEmpty()) {
                            value.letter = "#"
                        }
                        if (lastLetter != value.letter.first()) {
                            value.isAddHeaderView = true
                            lastLetter = value.letter.first()
                        }

                        //标记已选择的联系人
                        if (mBookSelectedMap.isNotEmpty()) {
                            val userInfoVO = value.userInfoVO
                            // A matching entry is replaced by the loaded userInfoVO, so the map
                            // holds full records instead of the id-only items built in initView.
                            if (mBookSelectedMap.containsKey(userInfoVO.id)) {
                                value.isChoosed = true
                                value.userInfoVO.isChoosed = true
                                mBookSelectedMap.put(userInfoVO.id, value.userInfoVO)
                            }
                        }
                    }

                    withContext(Dispatchers.Main) {
                        // Rows are added only if the fragment still exists when the background
                        // work ends.
                        if (!mFragmentIsDestroy) mAddressBookAdapter.addData(addressBookItems)
                    }
                }
            } else {
                // For a null or empty result the adapter was emptied above, so only a redraw is
                // needed.
                mAddressBookAdapter.notifyDataSetChanged()
            }
        } catch (e: Exception) {
        }
    }

    private fun onRefreshBookPicked(isShowDialog: Boolean = true) {
        // The loading dialog is optional; callers that come from the dialog pass false.
        if (isShowDialog) showLoadingDialog()
        try {
            launch(Dispatchers.Main) {
                // Every row's check mark is recomputed from the map on the main thread, then
                // the list and count are redrawn on Main.
                mAddressBookAdapter.data.forEach { value ->
                    value.apply {
                        val userInfoVO = userInfoVO
                        // Each row's mark is set from map membership, so entries removed elsewhere
                        // clear their check marks.
                        isChoosed = mBookSelectedMap.containsKey(userInfoVO.id)
                        value.userInfoVO.isChoosed = isChoosed
                    }
                }

                withContext(Dispatchers.Main) {
                    try {
                        if (!mFragmentIsDestroy) {
                            mAddressBookAdapter.notifyDataSetChanged()
                            refreshSelectCount()
                        }
                    } finally {
                        // Dismissal runs in finally, so the loading dialog closes even when the
                        // fragment is destroyed or the redraw throws.
                        dismissLoadingDialog()
                    }
                }
            }
        } catch (e: Exception) {
            dismissLoadingDialog()
        }
    }

    /**
     * Receives the selection when the user confirms, or immediately after a tap in single choice.
     */
    interface OnBookPickConfirmClickListener {
        fun onPickConfirmClick(bookSelectedMap: HashMap<String, BookCollectItem>)
    }
}
