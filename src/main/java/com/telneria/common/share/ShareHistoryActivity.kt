/*
 * Shows the user's share records as a paged list and opens a detail screen for a tapped record.
 * initRecyclerView binds the adapter and loads the first page. getListData asks ShareViewModel for
 * page mPage, 10 rows at a time, and hands the result to mListObserver. getListDataSuccess toggles
 * the empty-state view, and getShareRecordItem formats each row and handles taps.
 */
package com.telneria.common.share

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.telneria.common.BR
import com.telneria.common.R
import com.telneria.common.base.activity.BaseListMVActivity
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.databinding.ItemShareHistoryBinding
import com.telneria.common.model.ShareHistoryPageDataModel
import com.telneria.common.utils.SPreference
import com.telneria.common.utils.StatusBarUtils
import com.telneria.common.utils.TimeUtils
import com.telneria.common.view.ToolBarView
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import org.koin.androidx.viewmodel.ext.android.viewModel

class ShareHistoryActivity : BaseListMVActivity<ShareHistoryPageDataModel>() {

    private val shareViewModel: ShareViewModel by viewModel()

    /**
     * Read from shared preferences under key user_id, defaulting to an empty string. It is only
     * used as an extra for the detail screen.
     */
    private var myUserId: String by SPreference("user_id", "")

    override fun initViewObserver() {

    }

    override fun initRecyclerView() {
        // The adapter is built over the base class's mListData and maps each
        // ShareHistoryPageDataModel to the item_share_history row.
        val adapter = LastAdapter(mListData, BR.item)
                .map<ShareHistoryPageDataModel>(getShareRecordItem())
        getRecyclerView().apply {
            layoutManager = LinearLayoutManager(this@ShareHistoryActivity)
        }
        adapter.into(getRecyclerView())
        // The first page is requested only after the adapter is attached, so the loaded items have
        // a view to fill.
        getListData()
    }

    override fun getListData() {
        // Page size is fixed at 10, and the result is observed with this activity as its lifecycle
        // owner.
        shareViewModel.getShareList(mPage, 10).observe(this, mListObserver)
    }

    override fun getViewModel(): BaseViewModel {
        return shareViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_share_history
    }

    override fun onBackClick() {
        finish()
    }

    override fun getListDataSuccess(dataList: List<ShareHistoryPageDataModel?>?) {
        // The empty state appears only when the first page comes back null or empty. For example,
        // an empty page 2 hides it and leaves the earlier rows visible.
        if (dataList.isNullOrEmpty() && mPage == 1) {
            findViewById<LinearLayout>(R.id.ll_no_data).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.ll_no_data).visibility = View.GONE
        }
    }

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        StatusBarUtils.setColorNoTranslucent(this, ContextCompat.getColor(this, R.color.bg_gray_normal))
        StatusBarUtils.setLightMode(this)
        initToolbar(findViewById<ToolBarView>(R.id.toolbar))
    }

    private fun getShareRecordItem(): Type<ItemShareHistoryBinding> {
        return Type<ItemShareHistoryBinding>(R.layout.item_share_history).onBind { holder ->
            val item = holder.binding.item
            item?.let {
                // createTime is converted to a long timestamp before being formatted for the
                // share-time label.
                val date = TimeUtils.getDate(TimeUtils.getToLong(item.articleInfo.createTime))
                holder.binding.tvShareTime.text = "分享时间： $date"
                holder.binding.tvTodayViews.text = ("今日" + item.todayReadCount)
                holder.binding.tvYesterdayViews.text = ("昨日" + item.yesterdayReadCount)
            }

        }.onClick {
            val item = it.binding.item
            item?.let {
                val articleId = item.articleInfo?.articleId
                // The detail screen starts only when the record has an article id. The user id is
                // passed along even when it is the empty default.
                articleId?.also {
                    startActivity(Intent(this@ShareHistoryActivity, ShareDetailActivity::class.java).apply {
                        putExtra("articleId", it)
                        putExtra("user_id", myUserId)
                    })
                }
            }


        }

    }

}
