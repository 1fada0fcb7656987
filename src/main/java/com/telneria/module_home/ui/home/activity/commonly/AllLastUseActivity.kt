/*
 * Shows the recently used functions as a single list built with LastAdapter. Each ComUsedFoldModel
 * in mListData is mapped to the home_com_item_last_use layout and bound to the BR.item variable.
 * Each row gets a background chosen by its position, so the list reads as one card with rounded
 * top and bottom. initRecyclerView builds the adapter and then shows a loading dialog, which
 * showLoadingUI(false) dismisses. onResume calls getListData every time the screen comes back,
 * including the first time.
 */
package com.telneria.module_home.ui.home.activity.commonly

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telneria.common.base.activity.BaseListMVActivity
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.db.data.ComUsedFoldModel
import com.telneria.common.utils.StatusBarUtils
import com.telneria.module_home.BR
import com.telneria.module_home.R
import com.telneria.module_home.databinding.HomeComItemLastUseBinding
import com.telneria.module_home.helper.ComFuncHelper
import com.telneria.module_home.viewmodels.CommonlyUsedViewModel
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 *
 * @Description:    最近使用 页面
 */
class AllLastUseActivity : BaseListMVActivity<CommonlyUsedViewModel>() {
    private val comViewModel: CommonlyUsedViewModel by viewModel()
    private var comFuncHelper: ComFuncHelper? = null
    override fun getViewModel(): BaseViewModel {
        return comViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.home_activity_all_last_use
    }

    override fun initViewObserver() {

    }

    override fun onBackClick() {
        // The back action closes this screen.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        comFuncHelper = ComFuncHelper(this, this, comViewModel)
        super.onCreate(savedInstanceState)
    }

    override fun initialize(savedInstanceState: Bundle?) {
        setStatusBarMode(StatusBarUtils.StatusBarMode.DARK)
        initStatusBarBorder()
        super.initialize(savedInstanceState)
        // The toolbar is set up after super.initialize, once the base class has finished its own
        // setup.
        initToolbar(findViewById(R.id.toolbar))

    }

    override fun getListDataSuccess(dataList: List<CommonlyUsedViewModel?>?) {
        // The list argument is ignored; only a redraw of the attached adapter is requested.
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter?.notifyDataSetChanged()
    }

    override fun getListData() {
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning from another screen also triggers it.
        getListData()
    }

    override fun initRecyclerView() {
        getRefreshLayout().setEnableLoadMore(false)
        getComUnFoldList()
        // The dialog is shown after the adapter is attached and stays up until
        // showLoadingUI(false).
        showLoadingDialog("")
    }
    /**
     *获取非折叠的分组集合数组
     */
    private fun getComUnFoldList() {
        val unFoldTypeBuilder = Type<HomeComItemLastUseBinding>(R.layout.home_com_item_last_use)
            .onBind {
                // With 5 items, lastPostion is 4: row 0 gets the top shape, row 4 the bottom shape
                // and rows 1 to 3 plain white. A list of 0 or 1 items gives 1, and a single row
                // matches the 0 branch first, so it gets only the top shape.
                val lastPostion: Int = if (mListData.size > 1) {
                    mListData.size - 1
                } else 1
                when (it.adapterPosition) {
                    0 -> {
                        it.binding.ll.setBackgroundResource(R.drawable.shape_12dp_white_top)
                    }
                    lastPostion -> {
                        it.binding.ll.setBackgroundResource(R.drawable.shape_12dp_white_bottom)
                    }
                    else -> {
                        it.binding.ll.setBackgroundResource(R.color.bg_white)
                    }
                }

            }.onClick {
                it.binding.item
            }
        // Only items of class ComUsedFoldModel have a layout mapping in this adapter.
        LastAdapter(mListData, BR.item)
            .map(ComUsedFoldModel::class.java, unFoldTypeBuilder).into(findViewById<RecyclerView>(R.id.mRecyclerView).apply {
                layoutManager = LinearLayoutManager(context)
                // Nested scrolling is turned off on the list, and making it non-focusable stops it
                // from taking focus.
                isNestedScrollingEnabled = false
                isFocusable = false
            })
    }

    override fun showLoadingUI(isShow: Boolean) {
        // A value of true does nothing here, because the dialog is shown by initRecyclerView.
        if (!isShow){
            dismissLoadingDialog()
        }
    }
}
