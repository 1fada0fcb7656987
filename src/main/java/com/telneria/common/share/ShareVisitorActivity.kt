/*
 * Shows a paged list of people who visited a shared article, above three share counters.
 * initRecyclerView fixes the setup order: status bar and toolbar, then initData puts the user and
 * article ids on the shared view model, then the adapter is bound to the base class's mListData,
 * then the first page is requested. Later pages go through getListData, which reuses requestDate
 * with the base class's current mPage. Each result goes to mListObserver, and getListDataSuccess
 * toggles the empty view.
 */
package com.telneria.common.share

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.telneria.common.BR
import com.telneria.common.R
import com.telneria.common.base.activity.BaseListMVActivity
import com.telneria.common.databinding.ItemShareVisitorBinding
import com.telneria.common.model.ShareVisitorModel
import com.telneria.common.utils.StatusBarUtils
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import kotlinx.android.synthetic.main.activity_share_visitor.*
import kotlinx.android.synthetic.main.layout_share_count.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class ShareVisitorActivity : BaseListMVActivity<ShareVisitorModel>() {
    private val shareViewModel:ShareViewModel by viewModel()


    override fun getViewModel() = shareViewModel

    override fun getLayoutId() = R.layout.activity_share_visitor

    override fun initViewObserver() {
        // Tapping the label flips its selected state, and that state alone decides whether the
        // explanation panel is shown or hidden.
        findViewById<TextView>(R.id.tv_self_visible).setOnClickListener {
           tv_self_visible.isSelected = !tv_self_visible.isSelected
            layout_visitor_exp.visibility =if(tv_self_visible.isSelected) View.VISIBLE else View.GONE
        }

    }

    override fun initRecyclerView() {
        StatusBarUtils.setColorNoTranslucent(this, ContextCompat.getColor(this, R.color.bg_gray_normal))
        StatusBarUtils.setLightMode(this)
        initToolbar(toolbar)
        // This has to run before requestDate, because requestDate reads shareViewModel.userId,
        // which initData sets.
        initData()
        initAdapter()
        requestDate()


    }

    private fun initAdapter() {
        val adapter =
            LastAdapter(mListData, BR.item).map<ShareVisitorModel>(getShareVisitorType())

        getRecyclerView().layoutManager = LinearLayoutManager(this)
        adapter.into(getRecyclerView())
    }

    private fun initData() {
        // A missing extra leaves userId null, and that null is passed to both detail and list
        // requests.
        shareViewModel.userId = intent?.getStringExtra("user_id")
        var articleId = 0
        intent?.apply {
            // The counters are only observed when an intent exists; articleId stays 0 when the
            // extra is absent.
            articleId = getIntExtra("articleId",0)
            shareViewModel.articleShareDetail(articleId, shareViewModel.userId).observe(this@ShareVisitorActivity, Observer {
                tv_share_times.text = it.shareCount.toString()
                tv_share_level.text = it.totalVisitCount.toString()
                tv_share_user.text = it.readUserCount.toString()
            })
        }
        shareViewModel.articleId = articleId

    }

    private fun requestDate() {


        // The page size is fixed at 10; the page number comes from the base class's mPage.
        shareViewModel.getVisitorList(mPage, 10, shareViewModel.userId).observe(this,mListObserver)
    }


    private fun getShareVisitorType(): Type<ItemShareVisitorBinding> {
        return Type<ItemShareVisitorBinding>(R.layout.item_share_visitor)
            .onBind {
                it.binding.item?.apply {
                    it.binding.tvLevel.text = "${relationLevel}阶人脉"
                    it.binding.tvSource.text = "通过${fromSource}访问"
                    // readDuration is split into whole minutes and leftover seconds, for example
                    // 125 becomes 2 and 5.
                    val minute = readDuration / 60
                    val second = readDuration % 60
                    it.binding.tvDurationContent.text = "${minute} 分 ${second} 秒"
                }
            }
    }

    override fun onBackClick() {
        finish()
    }

    override fun getListData() {
        requestDate()
    }

    override fun getListDataSuccess(dataList: List<ShareVisitorModel?>?) {
        // The empty view appears only when the first page comes back null or empty; an empty later
        // page hides it, so loaded rows stay visible.
        if (dataList.isNullOrEmpty() && mPage == 1) {
            findViewById<LinearLayout>(R.id.ll_no_data).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.ll_no_data).visibility = View.GONE
        }

    }
}
