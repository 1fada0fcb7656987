/*
 * Lists the contents of a single draft, identified by a title that startActivity puts into the
 * Intent. The same extra is read twice: once as the toolbar title and once as the query key for
 * getDraftContentList. The result goes through the inherited mListObserver, and getListDataSuccess
 * switches an empty-state layout based on whether the list is empty.
 */
package com.telneria.module_mine.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.telneria.common.base.activity.BaseListMVActivity
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.utils.StatusBarUtils
import com.telneria.common.view.ToolBarView
import com.telneria.module_mine.R
import com.telneria.module_mine.model.DraftContentDataModel
import com.telneria.module_mine.adapter.DraftContentAdapter
import com.telneria.module_mine.viewmodel.DraftBoxViewModel
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getViewModel

class DraftContentActivity : BaseListMVActivity<DraftContentDataModel>() {

    /**
     * Reuses the DraftBoxViewModel class that the draft list uses, resolved lazily through Koin
     * without locking.
     */
    private val draftBoxViewModel: DraftBoxViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<DraftBoxViewModel>() }

    override fun getLayoutId() = R.layout.mine_activity_draft_box_content

    override fun initRecyclerView() {
        // The adapter is not kept in a field, so nothing in this activity can change its state
        // after setup.
        DraftContentAdapter(this,getRecyclerView()).initAdapter()
    }

    override fun getListData() {
        val title = intent.getStringExtra(TITLE)
        // A missing extra becomes an empty string, so the query always receives a non-null title.
        draftBoxViewModel.getDraftContentList(title ?: "").observe(this,mListObserver)
    }

    override fun initViewObserver() {
        getListData()
    }

    override fun getViewModel(): BaseViewModel {
        return draftBoxViewModel
    }

    override fun onBackClick() {
        finish()
    }

    override fun getListDataSuccess(dataList: List<DraftContentDataModel?>?) {
        // Both a null list and [] show ll_no_data, while a list of one item hides it; a list
        // holding only null entries, such as [null], counts as non-empty and also hides it.
        if (dataList.isNullOrEmpty()){
            findViewById<LinearLayout>(R.id.ll_no_data).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.ll_no_data).visibility = View.GONE
        }
    }

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        StatusBarUtils.setColorNoTranslucent(this,
            ContextCompat.getColor(this, R.color.bg_gray_normal)
        )
        StatusBarUtils.setLightMode(this)
        initToolbar(findViewById(R.id.draft_box_toolbar))
        // Unlike the query, the toolbar receives the raw extra, which can be null.
        findViewById<ToolBarView>(R.id.draft_box_toolbar).setTitle(intent.getStringExtra(TITLE))
    }

    companion object{

        /**
         * The single key that links the extra written by startActivity to the two reads of it.
         */
        private const val TITLE = "title"

        /**
         * 打开草稿详情
         */
        fun startActivity(context: Context,title:String) {
            val intent = Intent(context, DraftContentActivity::class.java)
            intent.putExtra(TITLE,title)
            context.startActivity(intent)
        }
    }

}
