/*
 * Builds the workbench tab as a vertical RecyclerView of cards, filled from network callbacks that
 * arrive in onDataSuccessed keyed by method id. Each response with a non-empty list becomes a
 * HomeItem: its itemType picks the card kind, and its orderNum comes from the card map under the
 * matching companion code. A custom card carries the largest orderNum, so it sorts to the end
 * whenever sortAllCard runs. The parent fragment and the card map are handed in through
 * initParentFragment and initHomeWorkCardMap, and the map must be set before any card response is
 * handled. The schedule and follow-record codes also serve as refresh ids, which update, remove or
 * insert their card in place.
 */
package com.telneria.xxf.mainTab.superHome

import com.telneria.xxf.mainTab.mine.subSchedule.entry.MineScheduleItem
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.draredex.baselibrary.utils.UUIDUtils
import com.telneria.xxf.R
import com.telneria.xxf.aOutSDK.CRMHomeFragment
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.app.CRMH5Help
import com.telneria.xxf.base.CRMBaseFragment2
import com.telneria.xxf.mainTab.bookpick.BookPickFragment
import com.telneria.xxf.mainTab.mine.subAddressBook.entry.BookCollectItem
import com.telneria.xxf.mainTab.superHome.adapter.SuperHomeWorkAdapter
import com.telneria.xxf.mainTab.superHome.entry.HomeCardCluePageEntry
import com.telneria.xxf.mainTab.superHome.entry.HomeCluesPoolBulletEntry
import com.telneria.xxf.mainTab.superHome.entry.HomeFollowRecordEntry
import com.telneria.xxf.mainTab.superHome.entry.HomeItem
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import java.util.HashMap

/**
 * <pre>
 * des   : 超级首页 工作台tab fragment
 *
</pre> */
class SuperHomeWorkbenchFragment : CRMBaseFragment2(), OnRefreshListener,
    BookPickFragment.OnBookPickConfirmClickListener,
    CoroutineScope by MainScope() {
    /**
     * Created in initView, so every callback that touches the list needs initView to have run
     * first.
     */
    private lateinit var mHomeWorkAdapter: SuperHomeWorkAdapter

    //  管理员配置 工作台数据
    private lateinit var mHomeWorkCardMap: Map<String, Int>

    // 父Fragment
    private lateinit var mSuperHomeFragment: Fragment

    /**
     * Generated once per fragment instance, so the page-view events from onBeginBuried and onPause
     * share one id.
     */
    private var mHomeWorkConversationId = UUIDUtils.uuid()

    /**
     * Optional, because initView falls back to parentFragment when this was never called.
     */
    fun initParentFragment(superHomeFragment: Fragment){
        mSuperHomeFragment = superHomeFragment
    }

    /**
     * Must run before any card response is handled; each branch reads this lateinit map, and
     * reading it unset throws UninitializedPropertyAccessException.
     */
    fun initHomeWorkCardMap(homeWorkCardMap: Map<String, Int>){
        mHomeWorkCardMap = homeWorkCardMap
    }

    override fun isSpaceStatusHeight(): Boolean {
        return false
    }

    override fun isDefaultStatusBarLightMode(): Boolean {
        return true
    }

    /**
     * Book picks are accepted but have no effect on the workbench.
     */
    override fun onPickConfirmClick(bookSelectedMap: HashMap<String, BookCollectItem>) {

    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_super_home_workbench_fragment_layout
    }

    override fun initAppBefore() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        try {
            // Keeps a parent set earlier through initParentFragment; otherwise parentFragment!!
            // throws if the fragment has no parent.
            if(!this::mSuperHomeFragment.isInitialized) {
                mSuperHomeFragment=parentFragment!!
            }
        }catch (ex:Exception){
            mSuperHomeFragment=parentFragment!!
        }

        // Looks the view up twice, once for the layout manager and once for the adapter; both
        // refer to the same RecyclerView.
        view!!.findViewById<RecyclerView>(R.id.workRecyclerview).layoutManager =
            LinearLayoutManager(context)

        // The adapter gets the parent fragment rather than this fragment.
        mHomeWorkAdapter =
                SuperHomeWorkAdapter(mSuperHomeFragment)
        view!!.findViewById<RecyclerView>(R.id.workRecyclerview).adapter = mHomeWorkAdapter
    }

    override fun initPresenter() {

    }

    override fun initAnimationEndData() {

    }

    override fun initEventListener() {

    }


    override fun initData(savedInstanceState: Bundle?) {

        // The custom card is added first, through addData, and starts as the only item in the
        // list.
        addCustomCardItem()
    }

    override fun initLazyData(savedInstanceState: Bundle?) {

    }

    /**
     * Failures for CRM_HOME_TOTALSTATISTICS and any other id leave the card list unchanged;
     * onBusinessFailed behaves the same way.
     */
    override fun onRequestFailed(id: String, exception: CommonException?) {
        when (id) {
            CRMApiUrl.CRM_HOME_TOTALSTATISTICS -> {

            }
        }
    }

    /**
     * Initial card responses are appended through addData without sorting, so they appear in
     * arrival order. Only the refresh branches and the HomeWorkCardFinalID branch re-sort by
     * orderNum.
     */
    override fun onDataSuccessed(method: String?, data: Any?) {
        when (method) {
            CRMApiUrl.CRM_MENUCARD_INSTRUMENT_WORKBENCH -> {
                // Empties every card, including the custom card, and adds nothing back.
                mHomeWorkAdapter.data.clear()
                mHomeWorkAdapter.notifyDataSetChanged()
            }

            CRMApiUrl.CRM_SCHEDULE_GETFOLLOWSCHEDULELIST -> {
                // The cast is unchecked, so a payload of the wrong element type only fails later,
                // when an element is read.
                val list = data as List<MineScheduleItem>?
                if (list!= null && list.isNotEmpty()) {
                    val item = HomeItem()
                    item.itemType = 2
                    item.mineScheduleListData = list
                    // A code missing from the map gives orderNum 0, which puts the card ahead of
                    // every card with a positive order.
                    item.orderNum = mHomeWorkCardMap[ScheduleCode] ?: 0
                    mHomeWorkAdapter.addData(item)
                }
            }

            // ScheduleCode serves here as a method id as well as a map key, so this branch runs
            // for schedule refresh deliveries.
            ScheduleCode-> {
                val list = data as List<MineScheduleItem>?
                var mPosition = -1
                // The loop never breaks, so mPosition ends at the last card with type 2, or stays
                // -1 if there is none.
                mHomeWorkAdapter.data.withIndex().forEach {
                    if (it.value.itemType == 2) {
                        mPosition = it.index
                    }
                }
                // If a schedule card exists, a non-empty list replaces its data and an empty or
                // null list removes the card.
                if (mPosition >= 0) {
                    if (list!= null && list.isNotEmpty()) {
                        mHomeWorkAdapter.data[mPosition].mineScheduleListData = list
                        mHomeWorkAdapter.notifyItemChanged(mPosition)
                    } else {
                        mHomeWorkAdapter.remove(mPosition)
                    }
                } else {
                    // With no schedule card, a non-empty list is inserted, then the whole list is
                    // re-sorted and fully redrawn. An empty list changes nothing.
                    if (list!= null && list.isNotEmpty()) {
                        val item = HomeItem()
                        item.itemType = 2
                        item.mineScheduleListData = list
                        item.orderNum = mHomeWorkCardMap[ScheduleCode] ?: 0
                        mHomeWorkAdapter.data.add(item)
                        sortAllCard()
                        mHomeWorkAdapter.notifyDataSetChanged()
                    }
                }
            }

            CRMApiUrl.CRM_FOLLOW_TODO_GET_CLUESPAGE_LIST -> {
                // The same pattern covers types 6 to 10; each reads its CardClueData under its own
                // map code and is skipped when its data is null or empty.
                val cardClue = data as HomeCardCluePageEntry.CardClueData?
                if (cardClue != null && !cardClue.data.isNullOrEmpty()) {
                    val item = HomeItem()
                    item.itemType = 6
                    item.cardClueListData = cardClue
                    item.orderNum = mHomeWorkCardMap[FollowCluesCode] ?: 0
                    mHomeWorkAdapter.addData(item)
                }
            }

            CRMApiUrl.CRM_FOLLOW_TODO_GET_INDEXCARDCUSTOMERPAGE_LIST -> {
                val cardClue = data as HomeCardCluePageEntry.CardClueData?
                if (cardClue != null && !cardClue.data.isNullOrEmpty()) {
                    val item = HomeItem()
                    item.itemType = 7
                    item.cardClueListData = cardClue
                    item.orderNum = mHomeWorkCardMap[FollowCustomeCode] ?: 0
                    mHomeWorkAdapter.addData(item)
                }
            }

            CRMApiUrl.CRM_FOLLOW_TODO_GET_NOTALLOCATEDCLUESPAGELIST -> {
                val cardClue = data as HomeCardCluePageEntry.CardClueData?
                if (cardClue != null && !cardClue.data.isNullOrEmpty()) {
                    val item = HomeItem()
                    item.itemType = 8
                    item.cardClueListData = cardClue
                    item.orderNum = mHomeWorkCardMap[AllocateCluesCode] ?: 0
                    mHomeWorkAdapter.addData(item)
                }
            }

            CRMApiUrl.CRM_FOLLOW_TODO_GET_INDEXCARDNOTALLOCATEDCUSTOMERPAGELIST -> {
                val cardClue = data as HomeCardCluePageEntry.CardClueData?
                if (cardClue != null && !cardClue.data.isNullOrEmpty()) {
                    val item = HomeItem()
                    item.itemType = 9
                    item.cardClueListData = cardClue
                    item.orderNum = mHomeWorkCardMap[AllocateCustomerCode] ?: 0
                    mHomeWorkAdapter.addData(item)
                }
            }

            CRMApiUrl.CRM_FOLLOW_TODO_GET_NOTAUDITBUSINESSPAGELIST -> {
                val cardClue = data as HomeCardCluePageEntry.CardClueData?
                if (cardClue != null && !cardClue.data.isNullOrEmpty()) {
                    val item = HomeItem()
                    item.itemType = 10
                    item.cardClueListData = cardClue
                    item.orderNum = mHomeWorkCardMap[CheckBusinessCode] ?: 0
                    mHomeWorkAdapter.addData(item)
                }
            }

            // Types 11 and 12 use HomeCluesPoolBulletData instead, under CluesPoolCode and
            // CustomerSeaCode.
            CRMApiUrl.CRM_FOLLOW_TODO_GET_CLUESPOOLPAGELIST -> {
                val cluesPool = data as HomeCluesPoolBulletEntry.HomeCluesPoolBulletData?
                if (cluesPool != null && !cluesPool.data.isNullOrEmpty()) {
                    val item = HomeItem()
                    item.itemType = 11
                    item.cluesPoolBulletData = cluesPool
                    item.orderNum = mHomeWorkCardMap[CluesPoolCode] ?: 0
                    mHomeWorkAdapter.addData(item)
                }
            }

            CRMApiUrl.CRM_FOLLOW_TODO_INDEX_CARDCUSTOMERPOOLLIST -> {
                val customerPool = data as HomeCluesPoolBulletEntry.HomeCluesPoolBulletData?
                if (customerPool != null && !customerPool.data.isNullOrEmpty()) {
                    val item = HomeItem()
                    item.itemType = 12
                    item.cluesPoolBulletData = customerPool
                    item.orderNum = mHomeWorkCardMap[CustomerSeaCode] ?: 0
                    mHomeWorkAdapter.addData(item)
                }
            }

            // Type 13 is the follow-record card; FollowRecordCode below updates it in place.
            CRMApiUrl.CRM_FOLLOW_TODO_QUERY_HOMEPAGEUNREADFOLLOWRECORDLIST -> {
                val followRecord = data as HomeFollowRecordEntry.HomeFollowRecordData?
                if (followRecord != null && !followRecord.data.isNullOrEmpty()) {
                    val item = HomeItem()
                    item.itemType = 13
                    item.followRecordItemData = followRecord
                    item.orderNum = mHomeWorkCardMap[FollowRecordCode] ?: 0
                    mHomeWorkAdapter.addData(item)
                }
            }

            // This mirrors the ScheduleCode branch for type 13, with emptiness judged on list.data
            // rather than on the list itself.
            FollowRecordCode-> {
                val list = data as HomeFollowRecordEntry.HomeFollowRecordData?
                var mPosition = -1
                mHomeWorkAdapter.data.withIndex().forEach {
                    if (it.value.itemType == 13) {
                        mPosition = it.index
                    }
                }
                if (mPosition >= 0) {
                    if (list!= null && !list.data.isNullOrEmpty()) {
                        mHomeWorkAdapter.data[mPosition].followRecordItemData = list
                        mHomeWorkAdapter.notifyItemChanged(mPosition)
                    } else {
                        mHomeWorkAdapter.remove(mPosition)
                    }
                } else {
                    if (list!= null && !list.data.isNullOrEmpty()) {
                        val item = HomeItem()
                        item.itemType = 13
                        item.followRecordItemData = list
                        item.orderNum = mHomeWorkCardMap[FollowRecordCode] ?: 0
                        mHomeWorkAdapter.data.add(item)
                        sortAllCard()
                        mHomeWorkAdapter.notifyDataSetChanged()
                    }
                }
            }

            "HomeWorkCardFinalID"-> {
                // Appends a second custom card without notifying, then sorts and redraws once.
                // Example with map {record:1, schedule:3}: the order becomes record, schedule,
                // then both custom cards at Int.MAX_VALUE.
                addCustomCardItem(true)
                sortAllCard()
                mHomeWorkAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onBusinessFailed(id: String, code: Int, msg: String?) {
        when (id) {
            CRMApiUrl.CRM_HOME_TOTALSTATISTICS -> {

            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {

    }

    override fun onClick(v: View?, id: Int) {
    }

    /**
     * 根据排序，给卡片排序
     */
    private fun sortAllCard() {
        // This works on the adapter's backing list in place; callers must notify the adapter
        // afterwards.
        val list = mHomeWorkAdapter.data
        if (list.size > 1) {
            // sortBy is stable, so cards with equal orderNum, such as several that fell back to 0,
            // keep their current relative order.
            list.sortBy {
                it.orderNum
            }
        }
    }

    /**
     * With isLater false, the card goes in through addData. With isLater true, it is only appended
     * to the backing list, and the caller sorts and notifies.
     */
    private fun addCustomCardItem(isLater: Boolean=false) {
        val item = HomeItem()
        item.itemType = 5
        // Int.MAX_VALUE sorts this card after every configured card.
        item.orderNum = Int.MAX_VALUE
        if (isLater) {
            mHomeWorkAdapter.data.add(item)
        } else {
            mHomeWorkAdapter.addData(item)
        }
    }

    /**
     * Sends the same event as onPause, using the shared conversation id.
     */
    fun onBeginBuried(){
        // 埋点 crm_home_workbench_view_pageView
        CRMH5Help.instance.pageViewBuriedPoint(mHomeWorkConversationId,
            "crm_home_workbench_view_pageView", "浏览工作台")
    }

    override fun onPause() {
        // The parent's mIsHintTab is read as a bit set; the event is sent only when the 0x2 bit is
        // set.
        if(mSuperHomeFragment is CRMHomeFragment) {
            if (((mSuperHomeFragment as CRMHomeFragment).mIsHintTab) and 0x00000002 != 0) {
                CRMH5Help.instance.pageViewBuriedPoint(
                    mHomeWorkConversationId,
                    "crm_home_workbench_view_pageView", "浏览工作台"
                )
            }
        }else{
            // Any parent that is not a CRMHomeFragment is cast to SuperHomeFragment, which throws
            // ClassCastException for any other type.
            if (((mSuperHomeFragment as SuperHomeFragment).mIsHintTab) and 0x00000002 != 0) {
                CRMH5Help.instance.pageViewBuriedPoint(
                    mHomeWorkConversationId,
                    "crm_home_workbench_view_pageView", "浏览工作台"
                )
            }
        }

        // The tracking check runs before super.onPause, while the parent's flag still holds its
        // current value.
        super.onPause()
    }

    companion object {
        /**
         * These codes are keys into the card map and set each card's orderNum. ScheduleCode and
         * FollowRecordCode are also matched as method ids in onDataSuccessed.
         */
        const val ScheduleCode = "workbench_card_schedule"
        const val FollowCluesCode = "workbench_card_follow_clues"
        const val FollowCustomeCode = "workbench_card_follow_customer"
        const val AllocateCluesCode = "workbench_card_allocate_clues"
        const val AllocateCustomerCode = "workbench_card_allocate_customer"
        const val CheckBusinessCode = "workbench_card_check_business"
        const val CluesPoolCode = "workbench_card_clues_pool"
        const val CustomerSeaCode = "workbench_card_customer_sea"
        const val FollowRecordCode = "workbench_card_follow_record"

        /**
         * Takes no arguments, so the parent and card map must still be supplied through the init
         * methods or parentFragment.
         */
        @JvmStatic
        fun newInstance(): SuperHomeWorkbenchFragment {
            return SuperHomeWorkbenchFragment()
        }
    }

}
