/*
 * Backs a screen for editing the user's commonly used services. It keeps up to nine chosen entries
 * (foldList), shown in a foldable list, and grouped candidate entries (comGroupListData); both are
 * loaded from the local cache at construction. initData trims and publishes the chosen list, while
 * fold and unFold switch item layouts and add or drop a trailing collapse entry. While edit mode
 * is on, add and reduce move an entry between its group and the chosen list. Depending on isEdit
 * as read on entry, edit either lays the list out for editing or sends the ranked list to the
 * server and re-caches both lists; cancel reloads the cache, and getUserFunctionTools refreshes
 * the caches from the server.
 */
package com.telneria.module_home.viewmodels

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telneria.common.db.data.ComUsedUpdateEvent
import com.telneria.common.model.ChannelModel
import com.telneria.common.model.GroupListData
import com.telneria.common.network.HttpResponse
import com.telneria.common.public_business.clearMoreChannelListData
import com.telneria.common.public_business.getGroupListData
import com.telneria.common.public_business.saveCommonQuickListData
import com.telneria.common.public_business.saveGroupListData
import com.telneria.common.public_business.saveMoreChannelListData
import com.telneria.common.public_business.saveNegativeListData
import com.telneria.common.public_business.saveSuperMarketListData
import com.telneria.common.public_business.getSuperMarketListData
import com.telneria.common.public_business.ticket.TicketResitory
import com.telneria.common.serveice.SC
import com.telneria.common.utils.ToastUtils
import com.telneria.common.utils.ext.Event
import com.telneria.export.mine.IUserService
import com.telneria.module_home.R
import com.telneria.module_home.helper.DeepCopyUtil
import com.telneria.module_home.model.ChannelData
import com.telneria.module_home.model.ComSlideListData
import com.telneria.module_home.model.EditChannelModel
import com.telneria.module_home.model.EditChannelRequestModel
import com.telneria.module_home.repository.HomeRepository
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orhanobut.logger.Logger
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import com.telneria.core.ext.no

class CommonlyUsedViewModel(
    override val homeRepository: HomeRepository,
    override val ticketResitory: TicketResitory,
) : BaseCommonlyUsedViewModel(
    homeRepository,
    ticketResitory
) {

    /**
     * Fires true after each add or reduce so observers can redraw the grouped candidates.
     */
    private val _updateEvent = MutableLiveData<Event<Boolean>>()

    val updateEvent: LiveData<Event<Boolean>>
        get() = _updateEvent

    /**
     * Candidate services per group; add takes an entry out of its group and reduce puts it back,
     * matched by groupId.
     */
    var comGroupListData = ArrayList<GroupListData>()

    init {
        comGroupListData.addAll(getGroupListData())
    }

    /**
     * The chosen services in display order; each entry's index becomes the rank sent to the
     * server.
     */
    var foldList = ArrayList<ChannelModel>()

    init {
        foldList.addAll(getSuperMarketListData())
    }

    /**
     * Posts the edit state chosen by edit, and false after cancel or a server refresh.
     */
    private val _editEvent = MutableLiveData<Event<Boolean>>()

    val editEvent: LiveData<Event<Boolean>>
        get() = _editEvent

    /**
     * Gates add and reduce, and switches the wording of countText.
     */
    val isEdit = ObservableBoolean(false)


    fun initData() {
        reduceExtra()
        // Published in the folded state.
        foldListModel.value = ComSlideListData(1, foldList, true)
    }

    private fun reduceExtra() {
        // Keeps only the first nine; for example, 12 cached entries lose indexes 9 to 11.
        if (foldList.size > commonMaxSize) {
            foldList.subList(commonMaxSize, foldList.size).clear()
        }
    }

    /**
     * Mirrors the isFold flag of the published model so views can observe it.
     */
    internal val _isFold = MutableLiveData(true)

    val isFoldLiveData: LiveData<Boolean>
        get() = _isFold

    val foldListModel = MutableLiveData<ComSlideListData>()

    /**
     * Carries whether the last change was an add or a removal, and the position it affected.
     */
    val foldlistUpdate = MutableLiveData<Event<ComUsedUpdateEvent>>()
    val addComListUpdate = MutableLiveData<Event<ComUsedUpdateEvent>>()

    /**常用服务上限为9个*/
    val commonMaxSize = 9

    /**
     * 常用服务数量提示文案
     */
    val countText: String
        get() {
            var message = ""
            // For example, 4 chosen entries give "已设置4/9个"; 9 or more give the limit text instead.
            message += if (foldList.size >= commonMaxSize) {
                "最多9个"
            } else {
                "已设置" + foldList.size + "/" + commonMaxSize + "个"
            }

            // In edit mode the text also mentions that entries can be dragged to reorder them.
            return if (isEdit.get()) {
                "以上服务在首页展示，$message，可拖动调整顺序"
            } else {
                "以上服务在首页展示" + "  " + message
            }
        }


    fun fold() {
        val listModel = foldListModel.value
        listModel?.run {
            this.isFold = true
            setItemFold(true)
            _isFold.value = true
            // Drops the trailing collapse entry that unFold appended; the list must not be empty,
            // since removeAt(-1) throws.
            this.list.removeAt(this.list.size - 1)
        }
    }

    fun unFold() {
        Logger.d("展开列表时获取的数据值：${foldListModel.value}")
        val list = foldListModel.value
        list?.run {
            this.isFold = false
            setItemFold(false)
            _isFold.value = false

            // The collapse entry is appended only when there is a first item to clone. It is a
            // deep copy of that item, rewritten as a non-editable fold button with the up-arrow
            // icon, so the first item itself is left unchanged.
            val extraList = this.takeIf {
                it.list.size > 0
            }
            extraList?.run {
                this.list.add(
                    DeepCopyUtil.deepClone(this.list.get(0)).apply {
                        this.name = "收起"
                        this.itemType = 1
                        this.isFoldBtn = true
                        this.canEdit = false
                        this.icon = ""
                        this.resId = R.mipmap.approval_ic_tips_up
                    }
                )
            }
        }
    }

    internal fun setItemFold(fold: Boolean) {
        foldList.forEach {
            // Type 0 is the folded layout and type 1 the expanded one.
            it.itemType = if (fold) 0 else 1
        }
    }

    fun cancel() {

        //赋值副本
        comGroupListData.clear()
        // Reloads both lists from the cache, which discards unsaved additions, removals and
        // reordering.
        comGroupListData.addAll(getGroupListData())

        foldList.clear()
        foldList.addAll(getSuperMarketListData())
        reduceExtra()

        foldListModel.value?.run {
            // Returns an expanded list to the folded state without changing its contents.
            this.isFold.no {
                setItemFold(true)
                _isFold.value = true
                this.isFold = true
            }
        }

        comGroupListData.forEach {
            it.list.forEach { listItem ->
                listItem.isEdit = false
                listItem.addType = 1
            }
        }

        foldList.forEach {
            it.isEdit = false
        }

        _editEvent.value = Event(false)
    }

    fun edit() {
        // Local copy of the flag as read on entry; true lays the list out for editing, while false
        // commits the changes and leaves the editing layout.
        var isEdit = this.isEdit.get()
        isEdit.no {
            // When not editing, the current order is sent to the server first.
            save()
        }
        val lastItem = foldListModel.value
        if (isEdit) {
            lastItem?.run {
                // Editing needs every item expanded. If the list is already expanded, the trailing
                // collapse entry from unFold is removed so it is not treated as a service.
                if (this.isFold) {
                    setItemFold(false)
                    _isFold.value = false
                    this.isFold = false
                } else {
                    if (this.list.isNotEmpty()) {
                        this.list.remove(this.list.last())
                    }

                }
            }
            comGroupListData.forEach {
                it.list.forEach { listItem ->
                    listItem.isEdit = true
                    listItem.addType = 1
                }
            }
        } else {
            lastItem?.run {
                this.isFold.no {
                    setItemFold(true)

                    _isFold.value = true
                    this.isFold = true

                }
            }
            comGroupListData.forEach {
                it.list.forEach { listItem ->
                    listItem.isEdit = false
                    listItem.addType = 1
                }
            }
        }

        foldList.forEach {
            it.isEdit = isEdit
        }
        // Caches the committed lists so that a later cancel reloads this state.
        isEdit.no {
            //缓存编辑后的分组与常用服务数据
            saveGroupListData(comGroupListData)
            saveSuperMarketListData(foldList)

        }
        _editEvent.value = Event(isEdit)
    }

    private fun save() {
        launch({
            getDataList()
        })
    }

    private fun getDataList() {
        val numSaveList = java.util.ArrayList<ChannelData>()
        // rank is the position in foldList, so the server keeps the on-screen order.
        foldList.forEachIndexed { index, channelModel ->
            numSaveList.add(ChannelData(rank = index, serviceId = channelModel.id))
        }
        // appliedRange is 1 when the user's company value is non-empty, otherwise 0.
        val isWorkCircle = SC.get(IUserService::class.java).userManager.userCompany
        val model = EditChannelRequestModel(
            appliedRange = if (isWorkCircle.isNotEmpty()) 1 else 0,
            data = numSaveList,
            serviceType = 2
        )
        // Each emitted response posts 0 on the "UCFC" bus; the response content is not checked.
        saveChannelList(model).observeForever {
            LiveEventBus.get<Any>("UCFC").post(0)
        }

    }

    private fun saveChannelList(editChannelRequestModel: EditChannelRequestModel): LiveData<HttpResponse<EditChannelModel>> {
        // Shows the loading UI while the request runs and passes each response on to the returned
        // LiveData.
        return flow {
            homeRepository.editChannelList(editChannelRequestModel).onStart {
                showLoadingUI(true)
            }.onCompletion {
                showLoadingUI(false)
            }.collect {
                emit(it)
            }
        }

    }

    fun add(item: ChannelModel) {
        if (this.isEdit.get().not()) {
            return
        }
        // Checks the limit against foldList; at 9 entries a toast asks the user to remove one
        // before adding.
        if (foldList.size >= commonMaxSize) {
            ToastUtils.longToast("最多可添加${commonMaxSize}个服务，\n请先移除后再添加")
            return
        }

        item.let {
            // addType 0 marks the entry as chosen; reduce sets it back to 1.
            it.itemType = 1
            it.addType = 0
        }

        foldListModel.value?.list?.add(item)
        // The event index assumes the new entry is now the last one in foldList.
        foldlistUpdate.value = Event(ComUsedUpdateEvent(isAdd = true, foldList.size - 1))


        // Removes the entry from every group that has its groupId.
        for (i in comGroupListData) {

            if (i.groupId == item.groupId) {
                i.list.remove(item)
            }
        }

        _updateEvent.value = Event(true)
    }

    fun reduce(item: ChannelModel) {
        if (this.isEdit.get().not()) {
            return
        }
        item.let {
            it.itemType = 1
            it.addType = 1
        }

        // Taken before the removal, so the event reports the position the entry occupied; it is -1
        // if the entry is absent.
        val removedIndex = foldList.indexOfFirst { it.id == item.id }
        foldListModel.value?.list.apply {
            // Removes every entry with the same id, not only the first one.
            val iterator = this?.iterator()
            if (iterator != null) {
                while (iterator.hasNext()) {
                    val channelModel = iterator.next()
                    if (item.id == channelModel.id) {
                        iterator.remove()
                    }
                }
            }
        }
        //放回对应分组
        comGroupListData.forEach {
            it.let { data ->
                if (data.groupId == item.groupId) {
                    data.list.add(item)
                }
            }
        }
        foldlistUpdate.value = Event(
            ComUsedUpdateEvent(
                isAdd = false,
                removedIndex
            )
        )

        _updateEvent.value = Event(true)
    }

    fun getUserFunctionTools(serviceType: Int) {
        launch({
            showLoadingUI(true)
            val result = homeRepository.getUserFunctionTools(serviceType)
            // Groups with no items are dropped before caching. A null groupList leaves the cache
            // unchanged, and an empty one reloads comGroupListData from the cache.
            result.data.groupList?.let {
                if (it.isNotEmpty()) {
                    val groupList = ArrayList<GroupListData>()
                    it.forEach { data ->
                        if (data.list.size > 0) {
                            groupList.add(data)
                        }
                    }
                    saveGroupListData(groupList)
                } else {
                    comGroupListData = ArrayList(getGroupListData())
                }
            }

            result.data.superMarker?.let {
                if (it.isNotEmpty()) {
                    saveSuperMarketListData(it)
                }
            }

            result.data.quick?.let {
                if (it.isNotEmpty()) {
                    saveCommonQuickListData(it)
                }
            }

            result.data.moreChannel?.let {
                if (it.isNotEmpty()) {
                    // More-channel entries are cached with type 1; an empty list clears that
                    // cache, and a null one leaves it unchanged.
                    it.forEach { channel -> channel.itemType = 1 }

                    saveMoreChannelListData(it)
                } else {
                    clearMoreChannelListData()
                }
            }

            result.data.negativeOneScreen?.let {
                if (it.isNotEmpty()) {
                    saveNegativeListData(it)
                }
            }
            // Null or empty superMarker, quick and negativeOneScreen lists leave their caches
            // unchanged.
            _editEvent.value = Event(false)
            showLoadingUI(false)
        }, {
            // Failures go to handleError instead of the steps above.
            handleError(it)
        })
    }
}
