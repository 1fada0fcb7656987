/*
 * Shows the draft list in a RecyclerView and adds a manage mode for selecting drafts. The view
 * model is resolved through Koin on first use, and its getDraftBoxList LiveData is observed with
 * the inherited mListObserver once initViewObserver runs. The isSelect flag is shared state
 * between the manage button and the adapter. It reaches the adapter once as a constructor
 * argument, and after that only through isShowSelected followed by a full rebind. The clear-all
 * and delete buttons each open an OK/Cancel confirmation dialog.
 */
package com.telneria.module_mine.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telneria.common.base.activity.BaseListMVActivity
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.utils.DialogUtil
import com.telneria.common.utils.StatusBarUtils
import com.telneria.module_mine.R
import com.telneria.module_mine.model.DraftBoxDataModel
import com.telneria.module_mine.adapter.DraftBoxAdapter
import com.telneria.module_mine.viewmodel.DraftBoxViewModel
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getViewModel

class DraftBoxActivity : BaseListMVActivity<DraftBoxDataModel>() {

    /**
     * Resolved through Koin the first time it is read; LazyThreadSafetyMode.NONE adds no locking
     * around that first read.
     */
    private val draftBoxViewModel: DraftBoxViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<DraftBoxViewModel>() }

    override fun getLayoutId() = R.layout.mine_activity_draft_box
    /**
     * Stays null until initRecyclerView runs, so the safe calls in the manage click handler do
     * nothing if the adapter has not been built yet.
     */
    var adapter: DraftBoxAdapter?=null
    override fun initRecyclerView() {
        // A Boolean is passed by value, so the adapter only sees the isSelect value from this
        // moment; later toggles must go through isShowSelected.
        adapter = DraftBoxAdapter(this,isSelect,getRecyclerView())
        adapter?.initAdapter()
    }

    override fun getListData() {
        // Each call adds another observer on the LiveData that getDraftBoxList returns, and the
        // observer is tied to this activity's lifecycle.
        draftBoxViewModel.getDraftBoxList().observe(this,mListObserver)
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

    override fun getListDataSuccess(dataList: List<DraftBoxDataModel?>?) {

    }

    /**
     * Starts false, which means not in manage mode; only the public_tv_manager click handler flips
     * it.
     */
    private var isSelect = false
    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        StatusBarUtils.setColorNoTranslucent(this,
            ContextCompat.getColor(this, R.color.bg_gray_normal)
        )
        StatusBarUtils.setLightMode(this)
        findViewById<ImageView>(R.id.public_tv_cancel).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.clear_all_tv).setOnClickListener {
            DialogUtil().Builder()
                .showOKCancelDialog("",
                    "确定清空全部草稿吗？",
                    "清空全部",
                    "取消")
                .callbackOnConfirm {

                }
                .callbackOnCancel {

                }
                .showDialog()
        }

        findViewById<TextView>(R.id.del_tv).setOnClickListener {
            DialogUtil().Builder()
                .showOKCancelDialog("",
                    "确定删除草稿吗？",
                    "删除",
                    "取消")
                .callbackOnConfirm {

                }
                .callbackOnCancel {

                }
                .showDialog()
        }
        // Toggles selection mode: switches the label, the bottom bar and the adapter's checkboxes
        findViewById<TextView>(R.id.public_tv_manager).setOnClickListener {
            isSelect = !isSelect
            if (isSelect) {
                findViewById<TextView>(R.id.public_tv_manager).text = "完成"
                findViewById<LinearLayout>(R.id.draft_box_bottom_ll).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.public_tv_manager).text = "管理"
                findViewById<LinearLayout>(R.id.draft_box_bottom_ll).visibility = View.GONE
            }
            // The new flag is pushed to the adapter before the rebind, so every row binds with the
            // updated checkbox state.
            adapter?.isShowSelected = isSelect
            // notifyDataSetChanged rebinds every visible row, so the checkboxes appear or
            // disappear together rather than only on rows that are later scrolled into view.
            adapter?.adapter?.notifyDataSetChanged()
        }
    }

}
