/*
 * Shows a paged list of share records for one user and shares the activity-scoped
 * MyShelfPageViewModel with sibling fragments. initRecyclerView attaches a LastAdapter over
 * mListData and then calls getListData. getListData asks the view model for page mPage and hands
 * the result to mListObserver from the base class. Both the request and the detail screen use the
 * view model's userId, or the signed-in user's id when it is null, and tapping a row opens
 * ShareDetailActivity for that article.
 */
package com.telneria.module_follow.fragment

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.telneria.common.BR
import com.telneria.common.base.fragment.BaseListMVFragment
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.databinding.ItemShareHistoryBinding
import com.telneria.common.model.ShareHistoryPageDataModel
import com.telneria.common.serveice.SC
import com.telneria.common.share.ShareDetailActivity
import com.telneria.common.utils.TimeUtils
import com.telneria.export.mine.IUserService
import com.telneria.module_follow.R
import com.telneria.module_follow.viewmodel.MyShelfPageViewModel
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type

class ShareFragment : BaseListMVFragment() {
    private val shelfViewModel by activityViewModels<MyShelfPageViewModel>()
    override fun getViewModel(): BaseViewModel = shelfViewModel
    override fun getLayoutRes(): Int = R.layout.base_common_refresh_recyclerview
    /**
     * Read once when the fragment is constructed and used only as the fallback when
     * shelfViewModel.userId is null.
     */
    val myUserId: String = SC.get(IUserService::class.java).userManager.userId
    override fun onBundle(bundle: Bundle) {

    }

    override fun initRecyclerView() {
        // If the fragment is not attached, no adapter is set up and no first load is requested.
        activity?.let {
            LastAdapter(mListData, BR.item)
                .map<ShareHistoryPageDataModel, ItemShareHistoryBinding>(type = getShareRecordItem())
                .into(getRecyclerView().apply {
                    layoutManager = LinearLayoutManager(it)
                })
            // The first page is requested only after the adapter is attached, so loaded items have
            // somewhere to bind.
            getListData()
        }
    }

    private fun getShareRecordItem(): Type<ItemShareHistoryBinding> {
        return Type<ItemShareHistoryBinding>(com.telneria.common.R.layout.item_share_history)
            .onBind {
                it.binding.item?.let { item ->
                    val date = TimeUtils.getDate(TimeUtils.getToLong(item.articleInfo.createTime))
                    it.binding.tvShareTime.text = "分享时间： $date"
                    it.binding.tvTodayViews.text = "今日${item.todayReadCount}"
                    it.binding.tvYesterdayViews.text = "昨日${item.yesterdayReadCount}"
                }
            }.onClick {
                it.binding.item?.let { item ->
                    item.articleInfo?.let { info ->
                        val articleId = info.articleId
                        activity?.let { act ->
                            startActivity(Intent(act, ShareDetailActivity::class.java).apply {
                                this.putExtra("articleId", articleId)
                                this.putExtra("user_id", shelfViewModel.userId ?: myUserId)
                            })
                        }
                    }
                }
            }
    }

    override fun getListData() {
        // Page size is fixed at 10. Each call registers another observer tied to the fragment's
        // lifecycle.
        shelfViewModel.getShareList(mPage, 10, shelfViewModel.userId ?: myUserId)
            .observe(this, mListObserver)
    }

    override fun getListDataSuccess(dataList: List<*>) {

    }

}
