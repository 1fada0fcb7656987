/*
 * Shows the follow-up records attached to one business item on a details screen, with a header bar
 * for filtering, opening the full list and creating a record. The parent details screen hands over
 * its data through upData, which fills instanceBean; refreshListData and onLoadMoreRequested then
 * ask FollowPresenter for pages, and the results come back through refreshData, loadMoreData and
 * onDataSuccessed, keyed by API id. Like, favourite and delete actions record the target in
 * instanceBean.lastId before calling the presenter, and the success handlers later find the
 * adapter item by that id. RxBus FollowUpRecordEvent messages from other screens patch items in
 * place or trigger a refresh.
 */
package com.telneria.xxf.mainFunctionModule.commonDetails

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.dialog.CommonBusinessDialog
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.draredex.baselibrary.log.LogUtils
import com.telneria.platform.adapter.base.BaseMultiItemQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.app.APPHelp
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.base.CRMBaseFragment
import com.telneria.xxf.dialog.BottomMoreListDialog
import com.telneria.xxf.dialog.CommonDetailsTwoListSelectDialog
import com.telneria.xxf.dialog.SimpleTwoButtonDialog
import com.telneria.xxf.dialog.listener.OnBottomMoreListDialogListener
import com.telneria.xxf.dialog.listener.OnBtnConfirmListener
import com.telneria.xxf.dialog.listener.OnCommonDetailsTwoListSelectDialogListener
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.RelevantDetailedInformationUpDataItem
import com.telneria.xxf.mainFunctionModule.event.FollowUpRecordEvent
import com.telneria.xxf.mainFunctionModule.follow.adapter.FollowUpRecordAdapter
import com.telneria.xxf.mainFunctionModule.follow.entry.AppFollowRecordGetPageListItem
import com.telneria.xxf.mainFunctionModule.follow.fragment.CommentFragment
import com.telneria.xxf.mainFunctionModule.follow.fragment.FollowUpRecordDetailsFragment
import com.telneria.xxf.mainFunctionModule.follow.fragment.FollowUpRecordFragment
import com.telneria.xxf.mainFunctionModule.follow.fragment.SendFollowUpRecordFragment
import com.telneria.xxf.mainFunctionModule.follow.presenter.FollowPresenter
import com.telneria.xxf.mainFunctionModule.partner.entry.SystemDictGetItem
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.utils.CRMStartRelatedUtils
import com.telneria.xxf.mainFunctionModule.view.CrmCommonDetailsFollowBtnView
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmCommonDetailsScreenBtnViewListener
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmFollowUpRecordBottomItemViewListener
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmFollowUpRecordItemViewListener
import com.telneria.xxf.mainTab.location.CommonMapFragment
import com.telneria.xxf.utils.PictureSelectorUtils
import com.telneria.xxf.views.holder.MultiBaseViewHolder
import com.platform.h5.pulgin.bus.RxBus
import io.reactivex.functions.Consumer

/**
 *    desc : 跟进记录
 */
class CommonDetailsFollowFragment : CommonDetailsListFragment(), OnCrmCommonDetailsScreenBtnViewListener, OnCrmFollowUpRecordItemViewListener, OnCrmFollowUpRecordBottomItemViewListener {

    /**
     * Builds the fragment with an empty argument bundle; all real input arrives later through
     * upData.
     */
    companion object {
        fun newInstance(): CommonDetailsFollowFragment {
            val fragment = CommonDetailsFollowFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    //条件筛选响应事件
    private var mCommonDetailsTwoListSelectDialog: CommonDetailsTwoListSelectDialog? = null
    /**
     * Header button bar. It stays null until initHeaderView runs with a non-null context, so every
     * use goes through a safe call.
     */
    private var mCrmCommonDetailsFollowBtnView: CrmCommonDetailsFollowBtnView? = null
    /**
     * Registered with the base class in initPresenter; every network request in this fragment goes
     * through this one instance.
     */
    var mPresenter = FollowPresenter()
    /**
     * The fragment is passed for both constructor arguments, since it implements both the item and
     * bottom-bar listener interfaces that receive the row clicks below.
     */
    private var mFollowUpRecordAdapter: FollowUpRecordAdapter = FollowUpRecordAdapter(this, this)

    override fun initPresenter() {
        addPresenter(mPresenter)
    }

    /**
     * Each event is handled by the first flag that is set, in this order: refresh, delete, comment
     * count, like, favourite. A refresh event therefore ignores any other flags it carries.
     */
    override fun registerRxBus() {
        addDisposable(RxBus.getDefault().toObservable(FollowUpRecordEvent::class.java).subscribe(Consumer {
            if (it != null) {
                if (it.isRefresh) {
                    refreshListData()
                } else if (it.isDelete) {
                    if (!it.id.isNullOrBlank()) {
                        if (!it.businessType.isNullOrBlank()) {
                            // Deletion only applies when the event's businessType matches this
                            // list's; for example an event with businessType "2" is ignored by a
                            // list whose businessType is "3".
                            if (it.businessType == instanceBean.businessType) {
                                deleteItem(it.id)
                            }
                        }
                    }
                } else if (it.isAddCommentNum) {
                    //增加评论数量
                    upCommentNum(it.id)
                } else if (it.isLove) {
                    //点赞或取消点赞
                    upLoveNum(it.id, it.isLoveType)
                } else if (it.isCollect) {
                    //收藏或取消收藏
                    upCollect(it.id, it.isCollectType)
                }
            }
        }))
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The header is created here, so upData can only fill it once initData has run; before
        // that, initCrmCommonDetailsFollowBtnView does nothing to the view.
        setHeaderView(initHeaderView())
    }

    override fun initAdapter(): BaseMultiItemQuickAdapter<*, MultiBaseViewHolder> {
        return mFollowUpRecordAdapter
    }

    /**
     * 创建头部类型按钮栏
     */
    private fun initHeaderView(): View? {
        // With no context the field keeps its previous value, which may be null, and that value is
        // handed to setHeaderView.
        context?.let {
            mCrmCommonDetailsFollowBtnView = CrmCommonDetailsFollowBtnView(it)
        }
        return mCrmCommonDetailsFollowBtnView
    }

    /**
     * 详情界面传递进来的初始数据
     */
    override fun upData(mCRMBaseFragment: CRMBaseFragment?, bean: RelevantDetailedInformationUpDataItem?) {
        // Kept so the row click handlers can push new fragments through the parent screen's
        // navigation.
        this.mCRMBaseFragment = mCRMBaseFragment
        bean?.let {
            // If clone throws, the error is only logged and instanceBean keeps whatever it held
            // before; the apply block below still runs on it.
            try {
                instanceBean = it.clone()
            } catch (e: Exception) {
                LogUtils.e(e.message)
            }
        }
        instanceBean.apply {
            businessType = CRMDataUtils.getBusinessTypeInt(intoType)
            // The add button is enabled only when the permission flag is true; missing permission
            // data counts as false.
            isAddBtnStart = jurisdictionData?.isNewFollowUpRecordsJurisdiction ?: false
        }
        initCrmCommonDetailsFollowBtnView()
    }

    //根据权限设置页面的显示,是头部量表信息,
    private fun initCrmCommonDetailsFollowBtnView() {
        instanceBean.apply {
            // A blank or null filter label falls back to the "all" string, so the header never
            // shows an empty label.
            lastScreenBtnName = if (lastScreenBtnName.isNullOrBlank()) {
                UIUtils.getString(R.string.crm_name_all)
            } else {
                lastScreenBtnName
            }
        }
        mCrmCommonDetailsFollowBtnView?.setData(instanceBean.lastScreenBtnName, instanceBean.isAddBtnStart, this)
    }

    /**
     * 刷新数据
     */
    override fun refreshListData() {
        super.refreshListData()
        // Without a module id no request is made; the list is cleared and the empty view shown
        // instead.
        if (instanceBean.id.isNullOrBlank()) {
            showEmptyRoot()
            return
        }
        // The filter dictionary is fetched here only while no dictionary list is cached;
        // setListTopData stores the result.
        if (instanceBean.selectAllList==null||instanceBean.selectAllList!!.isEmpty()) {
            mPresenter.getAppSystemDictGetList()
                }
        // Null id, type and team values are sent as empty strings, and refreshTag marks the
        // response for refreshData rather than loadMoreData.
        mPresenter.getAppFollowRecordGetPageList(instanceBean.refreshTag, instanceBean.pageNumber, instanceBean.pageSize, instanceBean.id
                ?: "", instanceBean.businessType
                ?: "", instanceBean.teamId
                ?: "", instanceBean.dataRange, instanceBean.screenList, isFailed = false)
    }

    /**
     * 请求空数据
     */
    override fun checkEmptyDataList() {
        // Reloads only when the adapter holds no rows, so an already filled list is left alone.
        if (mFollowUpRecordAdapter.data.isEmpty()) {
            refreshListData()
        }
    }

    private fun showEmptyRoot() {
        // Passing null clears all rows before the empty view is made visible.
        mFollowUpRecordAdapter.setNewData(null)
        llEmptyRoot?.visibility = View.VISIBLE
    }

    /**
     * 加载数据
     */
    override fun onLoadMoreRequested() {
        super.onLoadMoreRequested()
        // loadMoreListData runs before the request, so any change it makes to the paging fields in
        // instanceBean is what gets sent.
        loadMoreListData()
        mPresenter.getAppFollowRecordGetPageList(instanceBean.loadMoreTag, instanceBean.pageNumber, instanceBean.pageSize, instanceBean.id
                ?: "", instanceBean.businessType
                ?: "", instanceBean.teamId
                ?: "", instanceBean.dataRange, instanceBean.screenList, isFailed = false)
    }

    //刷新数据显示
    override fun refreshData(data: Any?) {
        // A payload of any other type gives a null list, which clears the adapter.
        val bean: AppFollowRecordGetPageListItem.Bean? = data as? AppFollowRecordGetPageListItem.Bean
        val list = bean?.data
        mFollowUpRecordAdapter?.setNewData(list)
    }

    //加载更多数据显示
    override fun loadMoreData(data: Any?) {
        val bean: AppFollowRecordGetPageListItem.Bean? = data as? AppFollowRecordGetPageListItem.Bean
        val list = bean?.data
        // A null or empty page ends paging; otherwise each record is appended in order after the
        // rows already shown.
        if (list.isNullOrEmpty()) {
            mFollowUpRecordAdapter?.loadMoreEnd()
        } else {
            if (list != null) {
                for (item in list) {
                    //追加数据
                    mFollowUpRecordAdapter?.addData(item)
                }
            }
        }
    }

    //查看图片数据列表
    private fun showImage(imageList: ArrayList<String>?, position: Int) {
        // The preview is opened from the parent fragment; position selects the image shown first.
        PictureSelectorUtils.openExternalUrlPreview(mCRMBaseFragment as Fragment?, position, imageList)
    }

    //点击更多
    private fun showMoreDialog(position: Int, id: String?, isIsCollected: Boolean? = false, isCanDelete: String? = "", createdBy: String? = "") {
        // Nothing happens for a record without an id.
        if (id.isNullOrBlank()) {
            return
        }
        // These values are read again by the dialog callback below and by the success handlers
        // after the server replies.
        instanceBean.lastId = id
        instanceBean.lastIsFavorite = isIsCollected ?: false
        var isCollectionJurisdiction = instanceBean.jurisdictionData?.isCollectionOfFollowUpRecordsJurisdiction ?: false
        var isDeleteJurisdiction = isDeleteStatic(isCanDelete, createdBy)
        // With neither the favourite nor the delete permission no menu is shown, only a toast.
        if (!isCollectionJurisdiction && !isDeleteJurisdiction) {
            ToastUtil.show(getString(R.string.crm_name_you_have_no_access))
            return
        }
        BottomMoreListDialog.newInstance(context)?.setOnBottomMoreDialogListener(context, CRMDataUtils.getFollowUpRecordMoreList(context, isCollectionJurisdiction, isDeleteJurisdiction, instanceBean.lastIsFavorite),
                object : OnBottomMoreListDialogListener {
                    override fun onItemClick(string: String) {
                        // Menu entries are matched by their displayed text, so these strings must
                        // equal the ones CRMDataUtils puts in the list. Both favourite entries
                        // call the same request, and lastIsFavorite decides the direction.
                        if (string == getString(R.string.crm_name_cancel_collection) || string == getString(R.string.crm_name_collection)) {
                            if (instanceBean.lastId.isNullOrEmpty()) {
                                return
                            }
                            mPresenter.getAppBussinessCollect(instanceBean.lastIsFavorite, instanceBean.lastId.toString())
                        } else if (string == getString(R.string.crm_name_delete)) {
                            if (instanceBean.lastId.isNullOrEmpty()) {
                                return
                            }
                            // Deleting needs a second confirmation; the request is sent only from
                            // the confirm button.
                            SimpleTwoButtonDialog.newInstance(context).setNoTitle().setContentText(UIUtils.getString(R.string.crm_name_delete_the_follow_up_record)).setSureBtnListener(object : OnBtnConfirmListener {
                                override fun onClick(dialog: CommonBusinessDialog<CommonBusinessDialog<*>>?) {
                                    dialog?.dismissDialog()
                                    // The record id, its business type, the owning module id and
                                    // team id are all sent; the list is updated only in
                                    // onSuccessedDelete.
                                    mPresenter.appFollowRecordDelete(instanceBean.lastId, instanceBean.businessType, instanceBean.id, instanceBean.teamId)
                                }
                            }).showDialog()
                        }
                    }
                })?.showDialog()
    }

    /**
     * 判断删除条件
     */
    private fun isDeleteStatic(isCanDelete: String? = "", createdBy: String? = ""): Boolean {
        // The delete permission is always required. If the record has no creator, the server flag
        // isCanDelete must be "1" or "true"; otherwise the current user's id must equal createdBy,
        // e.g. user id 42 matches createdBy "42".
        return if (createdBy.isNullOrEmpty()) {
            instanceBean.jurisdictionData?.isDeleteFollowUpRecordsJurisdiction
                    ?: false && (isCanDelete == "1" || isCanDelete == "true")
        } else {
            instanceBean.jurisdictionData?.isDeleteFollowUpRecordsJurisdiction
                    ?: false && (APPHelp.getInstance().userData.id.toString() == createdBy.toString())
        }
    }

    //删除
    private fun onSuccessedDelete() {
        if (instanceBean.lastId.isNullOrBlank()) {
            return
        }
        // Removes the first row whose id equals lastId; if none matches, the list is unchanged.
        for (i in 0 until mFollowUpRecordAdapter.data.size) {
            if (instanceBean.lastId == mFollowUpRecordAdapter.data[i].id) {
                mFollowUpRecordAdapter.remove(i)
                break
            }
        }
    }

    //点赞
    private fun onSuccessedGood(isGood: Boolean) {
        if (instanceBean.lastId.isNullOrBlank()) {
            return
        }
        for (i in 0 until mFollowUpRecordAdapter.data.size) {
            if (instanceBean.lastId == mFollowUpRecordAdapter.data[i].id) {
                // The stored count moves by one, e.g. 3 becomes 4 after a like and 2 after a
                // cancel, and the whole list is redrawn.
                var number = mFollowUpRecordAdapter.data[i]?.goodCount ?: 0
                number = if (isGood) {
                    number + 1

                } else {
                    number - 1
                }
                mFollowUpRecordAdapter.data[i]?.setIsGooded(isGood)
                mFollowUpRecordAdapter.data[i]?.goodCount = number
                mFollowUpRecordAdapter.notifyDataSetChanged()
                break
            }
        }
    }

    //收藏
    private fun onSuccessedFavorite(isFavorite: Boolean) {
        if (instanceBean.lastId.isNullOrBlank()) {
            return
        }
        for (i in 0 until mFollowUpRecordAdapter.data.size) {
            if (instanceBean.lastId == mFollowUpRecordAdapter.data[i].id) {
                // Only the flag changes; favourites have no counter on the row.
                mFollowUpRecordAdapter.data[i]?.setIsCollected(isFavorite)
                mFollowUpRecordAdapter.notifyDataSetChanged()
                break
            }
        }
    }

    /**
     * 查询顶部事件
     */
    private fun setListTopData(data: Any?) {
        // A payload that is not the expected list type is stored as an empty list, and an open
        // filter dialog is refreshed with it.
        instanceBean.apply {
            selectAllList = data as? ArrayList<SystemDictGetItem.Bean>
                    ?: arrayListOf()
        }
        mCommonDetailsTwoListSelectDialog?.upDataList(instanceBean.lastScreenBtnName, instanceBean.selectAllList, instanceBean.screenList)
    }

    /**
     * 删除item
     */
    private fun deleteItem(id: String?) {
        // Removal triggered by another screen's delete event; the record id comes from the event,
        // not from lastId.
        val list = mFollowUpRecordAdapter.data
        if (list.isEmpty()) {
            return
        }
        if (id.isNullOrBlank()) {
            return
        }
        for (i in 0 until list.size) {
            if (list[i].id == id) {
                mFollowUpRecordAdapter.remove(i)
                break
            }
        }
    }

    /**
     * 增加评论数量
     */
    private fun upCommentNum(id: String?) {
        val list = mFollowUpRecordAdapter.data
        if (list.isEmpty()) {
            return
        }
        if (id.isNullOrBlank()) {
            return
        }
        for (i in 0 until list.size) {
            if (list[i].id == id) {
                // Adds one reply to the matching row and redraws only that row.
                list[i].replyCount = list[i].replyCount + 1
                mFollowUpRecordAdapter.notifyItemChanged(i)
                break
            }
        }
    }

    /**
     * 点赞
     */
    private fun upLoveNum(id: String?, loveType: Boolean) {
        // pos records which row changed so only that row is redrawn.
        var pos = -1
        if (id.isNullOrEmpty()) {
            return
        }
        mFollowUpRecordAdapter?.let {
            for (index in 0 until it.data.size) {
                if (id == it.data[index].id) {
                    var num = it.data[index].goodCount
                    if (loveType) {
                        it.data[index].setIsGooded(true)
                        num += 1
                    } else {
                        it.data[index].setIsGooded(false)
                        num -= 1
                    }
                    // The count is kept at zero or above, e.g. an unlike on a count of 0 gives -1,
                    // which is stored as 0.
                    num = if (num > 0) num else 0
                    it.data[index].goodCount = num
                    pos = index
                    break
                }
            }
            mFollowUpRecordAdapter.notifyItemChanged(pos)
        }
    }

    /**
     * 收藏状态
     */
    private fun upCollect(id: String?, collectType: Boolean) {
        // Sets the favourite flag from the event on the matching row and redraws that row.
        var pos = -1
        if (id.isNullOrEmpty()) {
            return
        }
        mFollowUpRecordAdapter?.let {
            for (index in 0 until it.data.size) {
                if (id == it.data[index].id) {
                    it.data[index].isCollected = collectType
                    pos = index
                    break
                }
            }
            mFollowUpRecordAdapter.notifyItemChanged(pos)
        }
    }

    /**
     * The base class handles the response first; this fragment then picks its handler by the API
     * id and shows a toast before updating the row named by lastId.
     */
    override fun onDataSuccessed(id: String?, data: Any?) {
        super.onDataSuccessed(id, data)
        if (id == CRMApiUrl.CRM_SYSTEM_DICT_GET) {
            setListTopData(data)
        } else if (id == CRMApiUrl.CRM_APP_FOLLOW_RECORD_REMOVE) {
            ToastUtil.show(getString(R.string.crm_name_deletion_succeeded))
            onSuccessedDelete()
        } else if (id == CRMApiUrl.CRM_APP_FOLLOW_RECORD_GOOD_RECORD_GOOD) {
            ToastUtil.show(getString(R.string.crm_name_like_success))
            onSuccessedGood(true)
        } else if (id == CRMApiUrl.CRM_APP_FOLLOW_RECORD_GOOD_RECORD_GOOD_CANCEL) {
            ToastUtil.show(getString(R.string.crm_name_cancel_likes))
            onSuccessedGood(false)
        } else if (id == CRMApiUrl.CRM_COLLECT_ADD) {
            ToastUtil.show(getString(R.string.crm_name_collection_successful))
            onSuccessedFavorite(true)
        } else if (id == CRMApiUrl.CRM_COLLECT_DELETE) {
            ToastUtil.show(getString(R.string.crm_name_cancel_collection))
            onSuccessedFavorite(false)
        }
    }

    //*******************************CRM条件筛选详情界面的响应事件。  从1开始******************************/
    //条件筛选，显示筛选弹框
    override fun onScreenBtnViewItemLeftClick(name: String?) {
        showCommonDetailsFollowSelectDialog()
    }

    //条件筛选，工具弹框点击事件
    private fun showCommonDetailsFollowSelectDialog() {
        // The dictionary is requested every time the filter opens, even if cached. The dialog
        // itself is built once and reused.
        mPresenter.getAppSystemDictGetList()
        if (mCommonDetailsTwoListSelectDialog == null) {
            mCommonDetailsTwoListSelectDialog = CommonDetailsTwoListSelectDialog.newInstance(context)?.init(context, object : OnCommonDetailsTwoListSelectDialogListener {
                // Confirming stores the new range, label and selected types in instanceBean,
                // updates the header label and reloads from the first page.
                override fun onSureClick(dataRange: String?, name: String?, types: ArrayList<String>?) {
                    instanceBean.apply {
                        this.dataRange = dataRange ?: ""
                        lastScreenBtnName = name ?: ""
                        screenList = types ?: ArrayList()
                    }
                    mCrmCommonDetailsFollowBtnView?.setTvName(instanceBean.lastScreenBtnName)
                    refreshListData()
                }
            })
        }
        // The dialog is filled with the cached values now; if the dictionary request above returns
        // later, setListTopData fills it again.
        mCommonDetailsTwoListSelectDialog?.upDataList(instanceBean.lastScreenBtnName, instanceBean.selectAllList, instanceBean.screenList)
        mCommonDetailsTwoListSelectDialog?.showDialog()
    }

    //条件筛选，查看跟进记录列表事件
    override fun onScreenBtnViewItemMiddleClick() {
        // Opens the full follow-up list for this module, passing the permission data along.
        mCRMBaseFragment?.start(FollowUpRecordFragment.newInstance(instanceBean.intoType, instanceBean.id
                ?: "", instanceBean.jurisdictionData, instanceBean.teamId
                ?: ""))
    }

    //条件筛选，新建跟进事件
    override fun onScreenBtnViewItemRightClick() {
        // Opens the screen for writing a new record about this module.
        mCRMBaseFragment?.start(SendFollowUpRecordFragment.newInstance(instanceBean.intoType, instanceBean.name
                ?: "", instanceBean.id ?: "", instanceBean.teamId
                ?: ""))
    }

    override fun onClick(v: View?, id: Int) {
    }

    //条件筛选栏目选中的item
    override fun onOptionsTypePickerViewClick(type: Int?, s: String?) {
        // Only a selection for the left filter button updates the header label; a null text keeps
        // the old label.
        if (type == instanceBean.leftScreenBtnType) {
            s?.let {
                instanceBean.lastScreenBtnName = it
            }
            mCrmCommonDetailsFollowBtnView?.setTvName(instanceBean.lastScreenBtnName)
        }
    }

    /*************接口回调事件1开始*****************/

    /**
     * 查看跟进记录详情
     */
    override fun onFollowUpRecordItemClick(position: Int?, id: String?) {
        // A null record id becomes the string "null" through toString.
        mCRMBaseFragment?.start(FollowUpRecordDetailsFragment.newInstance(mId = id.toString(), moduleId = instanceBean.id
                ?: "", moduleType = CRMDataUtils.getBusinessTypeInt(instanceBean.intoType), teamId = instanceBean.teamId))
    }

    override fun onFollowUpRecordItemAvatarClick(position: Int?, avatar: String?) {

    }

    /**
     * 查看图片
     */
    override fun onFollowUpRecordItemImageClick(position: Int?, imageUrls: ArrayList<String>?, size: Int?) {
        if (!imageUrls.isNullOrEmpty()) {
            showImage(imageUrls, size ?: 0)
        }
    }

    //地址
    override fun onFollowUpRecordItemAddressClick(position: Int?, longitude: String?, latitude: String?, city: String?) {
        mCRMBaseFragment?.start(CommonMapFragment.newInstance(3, longitude, latitude, city))
    }

    /**
     * 查看商机详情
     */
    override fun onFollowUpRecordItemSourceBusinessOpportunityClick(position: Int?, businessId: String?, businessType: String?) {
        // Opening the linked business item is left entirely to CRMStartRelatedUtils.
        CRMStartRelatedUtils().startFollowRelatedBusiness(this, businessId, businessType)
    }

    /**
     * 评论
     */
    override fun onFollowUpRecordBottomItemViewComment(position: Int?, id: String?) {
        // Opens the comments for this record; new comments come back through the RxBus comment
        // event handled above.
        mCRMBaseFragment?.start(CommentFragment.newInstance(mId = id.toString()))
    }

    /**
     * 转发
     */
    override fun onFollowUpRecordBottomItemViewForward(position: Int?, id: String?) {
        //跳转
        ToastUtil.show("跳转到IM")
    }

    /**
     * 点赞
     */
    override fun onFollowUpRecordBottomItemViewLove(position: Int?, id: String?, isLove: Boolean?) {
        // Clicks without a position are ignored. lastId and lastIsGood are stored before the
        // module id check, and lastIsGood tells the presenter whether to like or cancel.
        if (position != null) {
            instanceBean.lastId = id ?: ""
            instanceBean.lastIsGood = isLove ?: false
            if (instanceBean.id.isNullOrBlank()) {
                return
            }
            mPresenter.getAppBussinessGood(instanceBean.lastIsGood, instanceBean.lastId.toString())
        }
    }

    /**
     * 弹框列表
     */
    override fun onFollowUpRecordBottomItemViewMore(position: Int?, id: String?, isIsCollected: Boolean?, isCanDelete: String?, createdBy: String?) {
        // The menu opens only when the click carries a position; the remaining arguments decide
        // which entries it offers.
        if (position != null) {
            showMoreDialog(position, id, isIsCollected, isCanDelete, createdBy)
        }

    }

    /*************接口回调事件1结束*****************/


}
