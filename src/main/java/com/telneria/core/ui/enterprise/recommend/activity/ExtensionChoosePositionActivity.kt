package com.telneria.core.ui.enterprise.recommend.activity

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.common.event.ClosePageEvent
import com.telneria.core.R
import com.telneria.core.action.viewmodel.boss.PositionViewModel
import com.telneria.core.base.activity.BaseListMVActivity
import com.telneria.core.base.viewmodel.BaseViewModel
import com.telneria.core.model.enterprise.ExtensionModel
import com.telneria.core.model.enterprise.recommend.ExtensionDetailModel
import com.telneria.core.ui.enterprise.recommend.adapter.ConditionChoosePositionAdapter
import com.telneria.core.utils.StatusBarUtil
import com.telneria.core.utils.ToastUtils
import com.telneria.core.widget.pop.NormalBottomPopup
import com.telneria.core.widget.pop.recruitxpopup.XPopup3
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 选择要推广职位类
 */
class ExtensionChoosePositionActivity : BaseListMVActivity() {
    private var TAG = "jdoe"

    private var mDataList = arrayListOf<ExtensionDetailModel>()
    private var mDataSelectedList = arrayListOf<ExtensionDetailModel>()
    private var positionAdapter: ConditionChoosePositionAdapter? = null

    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    private val mViewModel: PositionViewModel by viewModel()

    override fun getLayoutId(): Int {
        return R.layout.activity_extension_choose_position
    }

    override fun initView() {
        StatusBarUtil.addStatusBarView(findViewById<LinearLayout>(R.id.ll_bar), R.color.transparent);
        StatusBarUtil.StatusBarLightModeNew(this);
        registerObservers()
        initRewardAdapter()
        initListener()
        // This pairs with unregister in onDestroy, which stops events from reaching a destroyed
        // page.
        EventBus.getDefault().register(this)
    }

    //注册事件机制
    private fun registerObservers() {
    }

    override fun getListData() {
        mViewModel.getRecruiterNoRecommendPositionList().observe(this, Observer {
            // An empty result only switches to the empty view; mDataList and the adapter keep
            // whatever they held before.
            if (it.isEmpty()) {
                findViewById<RelativeLayout>(R.id.rl_position).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_position_empty).visibility = View.VISIBLE
            } else {
                // A non-empty result replaces the whole list rather than appending to it.
                mDataList.clear()
                mDataList.addAll(it)
                positionAdapter?.setList(mDataList)
                findViewById<RelativeLayout>(R.id.rl_position).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_position_empty).visibility = View.GONE
            }
        })
    }

    override fun getListDataSuccess(dataList: List<*>, isLoadMore: Boolean) {
    }

    override fun initRecyclerView() {
    }

    override fun setTitle(): String {
        return ""
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onMessageEvent(event: ClosePageEvent) {
        // Only a ClosePageEvent tagged "closePageEvent" closes this page. The isFinishing check
        // skips finish() when the page is already closing.
        if ("closePageEvent" == event.getTag()) {
            if (!isFinishing) {
                finish(); //关闭当前页面
            }
        }
    }

    private fun initListener() {
        findViewById<TextView>(R.id.tvNext).setOnClickListener {
            // An empty selection list means nothing has been chosen yet, so the page shows a toast
            // and does not navigate.
            if (mDataSelectedList.size <= 0) {
                ToastUtils.showCenterToast("请选择一个需要推广的职位")
            } else {
                var mExtensionModel = ExtensionModel()
                // The first selected item's getId() must be non-null, or the !! throws when Next
                // is tapped.
                mExtensionModel.setPositionId(mDataSelectedList[0].getId()!!)
                mExtensionModel.setName(mDataSelectedList[0].getName())
                ARouter.getInstance().build("/ui/activity/ExtensionSettingActivity")
                    .withParcelable("object", mExtensionModel)
                    .withInt("flag", 1)
                    .withParcelable("position_model", mDataSelectedList[0])
                    .navigation()
            }
        }

        //添加职位
        findViewById<TextView>(R.id.tv_add_position).setOnClickListener {
            val items = arrayListOf<String>("全职", "兼职")
            (XPopup3.Builder(this)
                .enableDrag(false)
                .hasBlurBg(false)
                .hasShadowBg(true)
                .isDestroyOnDismiss(true)
                .asCustom(NormalBottomPopup(this, items))
                .show() as NormalBottomPopup).setOnItemSelectListener(object : NormalBottomPopup.OnItemSelectListener {
                override fun onItemClick(view: View, position: Int, data: String) {
                    // The first item (全职) maps to 0, and any other position maps to 1.
                    val intent: Int = if (position == 0) 0 else 1
                    ARouter.getInstance().build("/ui/activity/ChoosePositionActivity")
                        .withInt("position_type", intent)
                        .navigation()
                }

            })
        }
    }


    //职位列表适配器
    private fun initRewardAdapter() {
        val rvPosition = findViewById<RecyclerView>(R.id.rvPosition)
        if (rvPosition != null) {
            positionAdapter = ConditionChoosePositionAdapter(mActivity)
            rvPosition.layoutManager = LinearLayoutManager(mActivity)
            positionAdapter!!.animationEnable = false
            rvPosition.adapter = positionAdapter
            rvPosition.isNestedScrollingEnabled = false
            // Child clicks are delivered only for view ids registered here, so the ivSelected
            // branch below is the only one that fires.
            positionAdapter!!.addChildClickViewIds(R.id.ivSelected)
            positionAdapter!!.setOnItemChildClickListener { adapter, view, position ->
                //界面已经有数据的情况 进行数据修改的功能
                var item = mDataList[position]
                when (view.id) {
                    R.id.ivSelected -> {
                        // Selection is single-choice: every item is cleared before the tapped one
                        // is set, so at most one item is selected afterwards.
                        mDataList.forEachIndexed { index, extensionDetailModel ->
                            extensionDetailModel.setSelected(false);
                            mDataList[index] = extensionDetailModel
                        }
                        item.setSelected(true);
                        mDataList[position] = item
                        positionAdapter?.setList(mDataList)
                        checkRewardSelectList()
                    }
                }
            }
            rvPosition.setHasFixedSize(true)
        }
        positionAdapter?.setList(mDataList)
        // The adapter is created before loading starts, so the observer's positionAdapter?.setList
        // is not skipped.
        getListData()
    }

    //收集选中的职位
    private fun checkRewardSelectList() {
        // The selection is rebuilt from scratch on each change, so it always mirrors the selected
        // flags in mDataList.
        mDataSelectedList.clear()
        for (model in mDataList) {
            if (model.isSelected() == true) {
                mDataSelectedList.add(model)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
