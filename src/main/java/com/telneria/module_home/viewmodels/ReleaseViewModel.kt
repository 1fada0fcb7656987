/*
 * Holds the state for the release center screen: it loads the user's quick-function list from the
 * home repository, stores a non-empty result both in memory and in the common cache, and signals a
 * refresh through updateEvent. It also exposes a ticket fetched from the ticket repository as
 * LiveData, showing and hiding the loading UI around the request. A static binding adapter loads
 * avatars into ImageViews.
 */
package com.telneria.module_home.viewmodels

import android.widget.ImageView

import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.model.ChannelModel
import com.telneria.common.public_business.ticket.TicketResitory
import com.telneria.common.public_business.getCommonQuickListData
import com.telneria.common.public_business.saveCommonQuickListData
import com.telneria.common.utils.ext.Event
import com.telneria.module_home.R
import com.telneria.module_home.model.ReleaseLatelyModel
import com.telneria.module_home.repository.HomeRepository
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

import com.telneria.core.ext.BooleanExt
import com.telneria.core.ext.OtherWise
import com.telneria.core.ext.Success

class ReleaseViewModel constructor(
    val repository: HomeRepository,
    val ticketResitory: TicketResitory
) : BaseViewModel() {

    /**
     * Written only inside this class; views observe the read-only updateEvent below.
     */
    private val _updateEvent = MutableLiveData<Event<Boolean>>()
    val updateEvent: LiveData<Event<Boolean>> = _updateEvent

    //用户当前的发布列表
    var releaseList: List<ChannelModel> = getCommonQuickListData()

    //用户发布中心最近使用的事项列表
    val latelyList: ObservableArrayList<ReleaseLatelyModel> = ObservableArrayList()

    /**
     * 获取用户快捷功能列表
     * @param serviceType 业务场景类型
     */
    fun getUserQuickFunctions(serviceType: Int) {
        launch({
            // If quick is null, nothing runs: releaseList keeps its value and no event fires.
            repository.getHomeDataList(serviceType)
                .data.quick?.let {
                    // 列表非空时保存并通知刷新，为空时回退到本地缓存的列表
                    val result: BooleanExt<Unit> = if (it.isNotEmpty()) {
                        releaseList = it
                        saveCommonQuickListData(it)
                        // LiveData.value must be set on the main thread.
                        _updateEvent.value = Event(true)
                        Success(Unit)
                    } else {
                        OtherWise
                    }
                    // The Success branch only reads Unit, so only the empty-list case does any
                    // work.
                    when (result) {
                        is Success -> result.data
                        OtherWise -> {
                            // An empty server list falls back to the cached list and fires no
                            // refresh event.
                            releaseList = getCommonQuickListData()
                        }
                    }
                }
        })
    }

    /**
     * 获取ticket
     * @param type ticket类型
     */
    fun getImTicketFlow(type: String): LiveData<String> = flow {
        // onCompletion runs on normal end, on error and on cancellation, so the loading UI is
        // hidden in every case.
        ticketResitory.getTicketJson(type)
            .onStart { showLoadingUI(true) }
            .onCompletion { showLoadingUI(false) }
            .collectLatest {
                // collectLatest cancels this block if a newer value arrives before emit finishes.
                emit(it.data)
            }
    }

    //绑定头像
    companion object {
        /**
         * requireAll = false lets a layout set only one of the two attributes.
         */
        @BindingAdapter(value = ["iconType", "icon"], requireAll = false)
        @JvmStatic
        fun showIcon(imageView: ImageView, iconType: Int, icon: String) {

            // Type 1 always shows the default avatar and ignores icon; any other type only loads
            // icons that contain an http or https scheme, and leaves the view unchanged otherwise.
            if (iconType == 1) {
                //显示默认头像
                imageView.setImageResource(R.drawable.default_avatar)

            } else if (icon.isNotEmpty()) {
                //设置加载的Icon
                if (icon.contains("http://") || icon.contains("https://")) {
                    // The request is tied to the view's context and is circle-cropped.
                    Glide.with(imageView.context)
                        .load(icon)
                        .apply(RequestOptions.bitmapTransform(CircleCrop())) //圆形加载
                        .into(imageView)
                }
            }
        }
    }

}
