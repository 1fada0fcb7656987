/*
 * Holds the follow screen's state as observable lists that data binding watches, plus request
 * methods that turn repository flows into LiveData. addData and addHomeData fill the navigation
 * row and the card list locally. getListFollowed refills pageDataList from the network and, after
 * each response or error, leaves pageDataMore as its last entry. getAttentionDynamic chooses
 * between the cached feed and the network, and each network page it receives is written to the
 * cache that the offline branch reads. The binding adapter at the end draws an avatar, or the
 * animated more icon when the item's type equals FOLLOW_MORE_TYPE.
 */
package com.telneria.module_follow.viewmodel

import android.content.Context

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LiveData

import com.telneria.common.AppContext
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.network.HttpResponse
import com.telneria.common.utils.NetworkUtils
import com.telneria.module_card.model.FollowCardReportContentModel
import com.telneria.module_card.model.FollowCardReportModel
import com.telneria.module_card.model.RecordsData
import com.telneria.module_follow.R
import com.telneria.module_follow.activity.MyShelfPageActivity
import com.telneria.module_follow.model.FollowCardArticleModel
import com.telneria.module_follow.model.FollowCardLiveModel
import com.telneria.module_follow.model.FollowCardMessageModel
import com.telneria.module_follow.model.FollowCardRecommendModel
import com.telneria.module_follow.model.FollowLiveList
import com.telneria.module_follow.model.FollowNavModel
import com.telneria.module_follow.model.FollowRecommendList
import com.telneria.module_follow.model.ListFollowedModel
import com.telneria.module_follow.model.PageData
import com.telneria.module_follow.repository.FollowRepository
import com.telneria.module_follow.util.getFollowData
import com.telneria.module_follow.util.saveFollowData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.blankj.utilcode.util.ImageUtils
import com.telneria.common.utils.DefaultImageUtil
import com.telneria.common.utils.loadRoundedCornerCenterCrop
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * The repository supplies every network flow used below; the ViewModel only reshapes the results
 * and updates the observable lists.
 */
class FollowListViewModel(val homeFollowRepository: FollowRepository) : BaseViewModel() {
    /**
     * Set once, when the ViewModel is constructed.
     */
    var refreshTime = System.currentTimeMillis()

    companion object {
        // Sentinel type of -1, with a private setter. setListFollowedImage compares an item's type
        // against it to tell the synthetic entry from a real followed user.
        var FOLLOW_MORE_TYPE: Int = -1
            private set
    }

    /**
     * The synthetic trailing entry appended to the followed-users list, with empty first two
     * fields and the sentinel type.
     */
    val pageDataMore = PageData(
        "",
        "",
        "关注更多",
        FOLLOW_MORE_TYPE
    )


    val pageDataList: ObservableArrayList<PageData> = ObservableArrayList<PageData>()

    val mNavList: ObservableArrayList<FollowNavModel> = ObservableArrayList<FollowNavModel>()

    /**
     * Clearing first lets repeated calls rebuild the row instead of duplicating it. Of the seven
     * items, only the last is created with 0 as its third argument; the other six use 1.
     */
    fun addData() {
        mNavList.clear()
        mNavList.add(
            FollowNavModel(
                R.drawable.image_1,
                "内联单",
                1
            )
        )
        mNavList.add(
            FollowNavModel(
                R.drawable.image_2,
                "物品领用,1",
                1
            )
        )
        mNavList.add(
            FollowNavModel(
                R.drawable.image_3,
                "合同审批",
                1
            )
        )
        mNavList.add(
            FollowNavModel(
                R.drawable.image_4,
                "出行申请",
                1
            )
        )
        mNavList.add(
            FollowNavModel(
                R.drawable.image_3,
                "出行申2",
                1
            )
        )
        mNavList.add(
            FollowNavModel(
                R.drawable.image_2,
                "出行申3",
                1
            )
        )
        mNavList.add(
            FollowNavModel(
                R.drawable.follow_more_def_icon,
                "关注更多",
                0
            )
        )

    }
    /*进入 我的货架 */

    fun startMyShelfPageActivity(context: Context, userId: String) {
        MyShelfPageActivity.startActivity(context, userId)
    }


    /**
     * Typed as Any because it mixes report, message, recommend, article and live card models in
     * one list.
     */
    val mRvList: ObservableArrayList<Any> = ObservableArrayList<Any>()

    fun addHomeData() {

        mRvList.clear()

        var listS: MutableList<FollowCardReportContentModel> = mutableListOf()
        listS.add(FollowCardReportContentModel("1", "2"))
        listS.add(FollowCardReportContentModel("1", "2"))
        // Both report cards receive this same list instance, so a change to it appears in both.
        var listss: List<FollowCardReportContentModel> = listS;

        /*卡片1*/
        var dataModel1 = FollowCardReportModel(
            R.mipmap.approval_ic_nav_inline_lis,
            "内联单",
            listss,
            true
        );
        mRvList.add(dataModel1)
        /*卡片2*/
        mRvList.add(
            FollowCardReportModel(
                R.mipmap.approval_ic_nav_requisition,
                "物品领用",
                listss,
                false
            )
        )
        /*3*/
        var model3 =
            FollowCardMessageModel(
                R.mipmap.approval_ic_nav_function_more,
                "更多",
                "sd",
                true
            );
        mRvList.add(model3)
        /*4*/
        var model4 =
            FollowCardMessageModel(
                R.mipmap.approval_ic_nav_function_more,
                "更多",
                "sdsd",
                false
            );
        mRvList.add(model4)

        /*推荐*/
        var listR: MutableList<FollowRecommendList> = mutableListOf()
        listR.add(FollowRecommendList("1"))
        listR.add(FollowRecommendList("1"))
        listR.add(FollowRecommendList("1"))
        listR.add(FollowRecommendList("1"))
        listR.add(FollowRecommendList("1"))
        listR.add(FollowRecommendList("1"))



        // Six recommend entries and then one article card are added after the four cards above.
        mRvList.add(FollowCardRecommendModel("1", listR))
        mRvList.add(FollowCardArticleModel("1"))
        /*直播*/

        var listLood: MutableList<FollowLiveList> = mutableListOf()
        listLood.add(FollowLiveList("1"))
        listLood.add(FollowLiveList("1"))

        mRvList.add(FollowCardLiveModel("1", listLood))
    }


    //获取关注用户集合的
    fun getListFollowed(page: Int, pageSize: Int): LiveData<HttpResponse<ListFollowedModel>> =
        flow {
            // The outer flow block produces the LiveData return type; the emit calls inside it
            // pass results out.
            homeFollowRepository.getListFollowed(page, pageSize)
                .onStart{}
                .onCompletion {}
                .catch {
                    // On failure the list is reduced to the single pageDataMore entry, and nothing
                    // is emitted.
                    pageDataList.clear()
                    pageDataList.addAll(mutableListOf(pageDataMore))

                }
                .collectLatest {
                    pageDataList.clear()
                   // apply appends pageDataMore to the response's own list before copying it. A
                   // page of 3 users therefore yields 4 items, with the extra entry last, both in
                   // pageDataList and in the emitted response. A null page yields only the extra
                   // entry.
                   it.data.pageData?.apply {
                       add(pageDataMore)
                       pageDataList.addAll(this)
                   }?:pageDataList.addAll(mutableListOf(pageDataMore))

                    emit(it)
                }
        }

    //获取关注人的动态
    fun getAttentionDynamic(
        isEmpty: Boolean,
        pageNum: Int,
        pageSize: Int,
        queryTime: Long
    ): LiveData<List<RecordsData>> =
        //若刷新isEmpty为true,如果网络不可用 获取缓存数据
        flow {

            // The cache is used only when all three hold: a refresh of an empty list, the first
            // page, and no network. Any other combination, such as page 2 while offline, goes to
            // the network.
            if (isEmpty && pageNum == 1 && !NetworkUtils.isNetworkAvailable(AppContext)) {
                kotlinx.coroutines.flow.flow {
                    // Runs on the IO dispatcher because of the flowOn below; the cache holds
                    // whatever saveFollowData last stored.
                    var followCurrent = getFollowData()
                    if (followCurrent.isEmpty()) {
                        showLoadingUI(false)
                    }
                    emit(followCurrent)
                }
                    .flowOn(Dispatchers.IO)
                    .collectLatest {
                        // A mutable copy of the cached list is emitted, and the loading UI is
                        // hidden again even when it was already hidden for an empty cache.
                        emit(it.toMutableList())
                        showLoadingUI(false)
                    }


            } else {

                homeFollowRepository.getAttentionDynamic(pageNum, pageSize, queryTime)
                    .onStart {

                    }
                    .onCompletion {
                        // Hides the loading UI whether the request completed normally or failed.
                        showLoadingUI(false)
                    }
                    .catch {
                        showLoadingUI(false)
                        // A failed request emits nothing, so observers keep their previous value.
                        handleError(it)
                    }
                    .collectLatest {

                        emit(it.data.pageData)
                        // Each page received is saved, so a later offline first-page refresh shows
                        // the newest stored page.
                        saveFollowData(it.data.pageData)
                        showLoadingUI(false)
                    }
            }

        }


    //关注和取消关注
    fun sendAddAndCancelFollow(followStatus: Int, followedId: String):
            LiveData<HttpResponse<String>> = flow {
        // No catch is attached here, unlike the two requests above.
        homeFollowRepository.sendAddAndCancelFollow(followStatus, followedId)
            .onStart { }
            .onCompletion { }
            .collectLatest {
                emit(it)
            }
    }


}

/**
 * With requireAll false, unset attributes arrive as defaults, so a missing followType becomes 0
 * and takes the avatar path.
 */
@BindingAdapter(
    requireAll = false,
    value = ["avatarUrl", "followType", "followAvatarRadius", "followAvatarWidth", "followAvatarHeight", "followAvatarTextSize", "followAvatarContent"]
)
fun setListFollowedImage(
    imageView: ImageView,
    avatarUrl: String?,
    type: Int,
    radius: Int,
    width: Float,
    height: Float,
    textSize: Float,
    content: String?
) {
    // The placeholder is text drawn into a bitmap of the given size. A null content is replaced
    // with an empty string.
    val placeholderBitmap =
        DefaultImageUtil.viewToBitmap(imageView.context, width, height, textSize, content ?: "")
    val placeholderDrawable = ImageUtils.bitmap2Drawable(placeholderBitmap)
    // Only the sentinel -1 loads the animated icon, center-cropped through Glide. All other types
    // load avatarUrl.
    if (type == FollowListViewModel.FOLLOW_MORE_TYPE) {
        Glide.with(imageView.context).asGif().load(R.drawable.follow_more_def_icon).apply(RequestOptions().centerCrop()).into(imageView)
    } else {
        // The same placeholder drawable is passed twice, so it shows while loading and again if
        // the load fails.
        imageView.loadRoundedCornerCenterCrop(
            avatarUrl,
            placeholderDrawable,
            placeholderDrawable,
            radius
        )
    }
}
