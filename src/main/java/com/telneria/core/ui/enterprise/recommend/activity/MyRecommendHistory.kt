/*
 * Shows the user's recommendation history as a paged list under a header of summary counts, and
 * lets each row's operation button act on that entry's bonus status. initView styles the status
 * bar and requests the header figures, while initRecyclerView requests the first list page, builds
 * the adapter over the shared mDataList and wires the row buttons. The popups all end in
 * changeStatus, which on a true result reloads both the list and the header. Incoming list pages
 * reach getListDataSuccess, which either appends to mDataList or replaces its contents.
 */
package com.telneria.core.ui.enterprise.recommend.activity

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.telneria.core.R
import com.telneria.core.action.viewmodel.boss.RecommendViewModel
import com.telneria.core.base.activity.BaseListMVActivity
import com.telneria.core.base.model.BaseDataModel
import com.telneria.core.base.viewmodel.BaseViewModel
import com.telneria.core.model.enterprise.recommend.MineRecommend
import com.telneria.core.model.enterprise.recommend.MineRecommendHeaderDto
import com.telneria.core.ui.enterprise.recommend.adapter.MyRecommendHistoryAdapter
import com.telneria.core.utils.DecimalUtil
import com.telneria.core.utils.HandlerDataHelper
import com.telneria.core.utils.StatusBarUtil
import com.telneria.core.utils.ToastUtils
import com.telneria.core.widget.pop.ConfirmPopup
import com.telneria.core.widget.pop.RecRewardPopup
import com.telneria.core.widget.pop.recruitxpopup.XPopup3
import com.telneria.xpopup.core.BasePopupView

import org.koin.androidx.viewmodel.ext.android.viewModel

class MyRecommendHistory : BaseListMVActivity() {
    private val mViewModel: RecommendViewModel by viewModel()
    /**
     * Shared with the adapter, which receives this same list. getListDataSuccess is the only place
     * that fills it, using items converted by HandlerDataHelper.change.
     */
    val mDataList = ObservableArrayList<Any>()
    private var myRecHistoryAdapter: MyRecommendHistoryAdapter? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_my_recommend_history
    }

    override fun initView() {
        initBar()
        getHeaderData()
    }


    override fun initRecyclerView() {
        // The page request is sent before the adapter exists. Its result comes back later through
        // an observer, so the rows are filled in after the adapter has been built.
        getListData()
        var common_recycler: RecyclerView? = findViewById(R.id.common_recycler)
        // If the layout has no common_recycler, no adapter is created and the row buttons are
        // never wired.
        if (null != common_recycler) {
            myRecHistoryAdapter =
                MyRecommendHistoryAdapter(mActivity as Context, mDataList, common_recycler)
            myRecHistoryAdapter?.initRecyclerView()
            myRecHistoryAdapter?.childItem?.onBind { bind ->
                bind.binding.tvOperation.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        bind.binding.item?.bonusStatus?.let {
                            // Status 0 opens the reward popup only when recommendSuccess is 1, and
                            // otherwise does nothing. Status 2 opens the cancel-complaint
                            // confirmation. Any other status, for example 1, only shows a toast.
                            when (bind.binding.item?.bonusStatus!!) {
                                0 -> {
                                    if (bind.binding.item?.recommendSuccess == 1) {
                                        showRewardPop(bind.binding.item!!.id!!)
                                    }
                                }
                                2 -> {
                                    showConfirmPopup(bind.binding.item!!.id!!)
                                }
                                else -> {
                                    ToastUtils.showCenterToast("已支付")
                                }
                            }
                        }
                    }
                })
            }
        }
    }

    private var recRewardPopup: BasePopupView? = null
    private var confirmPopup: ConfirmPopup? = null
    private var popupView: BasePopupView? = null

    /**
     * 展示领取奖励的弹窗
     */
    private fun showRewardPop(recommendId: Long) {
        // The popup has dragging disabled and is destroyed on dismiss, so each tap builds a new
        // one. The listener is attached after show().
        recRewardPopup = XPopup3.Builder(this)
            .enableDrag(false)
            .hasBlurBg(false)
            .hasShadowBg(true)
            .isDestroyOnDismiss(true)
            .asCustom(RecRewardPopup(this))
            .show()
        (recRewardPopup as RecRewardPopup)?.setOnConfirmListener(object :
            RecRewardPopup.OnConfirmListener {
            override fun onClickReceive() {
                // Per changeStatus, 1 marks the bonus as received.
                changeStatus(recommendId, 1)
            }

            override fun onClickNotReceive() {
                // 2 marks the bonus as not received.
                changeStatus(recommendId, 2)
            }
        })
    }

    /**
     * 取消投诉的确认弹窗，确认后将奖金状态修改为已收到（1）
     */
    private fun showConfirmPopup(recommendId: Long) {
        confirmPopup = ConfirmPopup(this,
            "取消投诉提醒",
            "你已收到奖金,确认取消投诉?",
            "取消",
            "取消投诉",
            object : ConfirmPopup.OnConfirmListener {
                // Confirming sends status 1. The cancel callback below sends nothing, so the
                // status stays as it was.
                override fun onClickConfirm() {
                    changeStatus(recommendId, 1)
                }

                override fun onCancel() {
                }
            })
        // dismissOnTouchOutside(false) means the popup only closes through one of its two buttons.
        popupView = XPopup3.Builder(this)
            .dismissOnTouchOutside(false)
            .hasBlurBg(false)
            .hasShadowBg(true)
            .asCustom(confirmPopup)
            .show()
    }

    /**
     * 修改奖金收款状态（1 已收到，2 未收到）
     */
    fun changeStatus(recommendId: Long, bonusStatus: Int) {
        // Every call starts a new observation bound to this activity's lifecycle.
        mViewModel.changMyPayStatus(recommendId, bonusStatus)
            .observe(this, object : Observer<BaseDataModel> {
                override fun onChanged(t: BaseDataModel?) {
                    // Only code 200 is handled, and any other code is ignored silently. A Boolean
                    // true shows the message and reloads the list and the header. A Boolean false
                    // does nothing. Data of any other type only shows the message.
                    if (t?.code == 200) {
                        if (t.data is Boolean) {
                            if (t.data == true) {
                                ToastUtils.showCenterToast(t.msg)
                                getListData()
                                getHeaderData()
                            }
                        } else {
                            ToastUtils.showCenterToast(t.msg)
                        }
                    }
                }
            })
    }

    override fun getListData() {
        // Uses the page position and page size held by the base list activity.
        mViewModel?.queryMyRecommendPositionList(mPage, mPageSize)
            ?.observe(this, mListObserver)
    }

    /**
     *
     * 请求顶部数据
     */
    private fun getHeaderData() {
        mViewModel?.queryMyRecommendPositionHeader()
            ?.observe(this, object : Observer<MineRecommendHeaderDto> {
                override fun onChanged(t: MineRecommendHeaderDto?) {
                    // Each of the four counts is written only when it is non-null, so a null count
                    // leaves the previous text on screen. A non-200 response shows its message
                    // instead.
                    if (t?.code == 200) {
                        t?.data?.apply {
                            recommendSuccessCount?.apply {
                                this@MyRecommendHistory.findViewById<TextView>(R.id.tvRecommendSuccessNum).text =
                                    DecimalUtil.formatString(this).toString()
                            }
                            receivableBonusCount?.apply {
                                this@MyRecommendHistory.findViewById<TextView>(R.id.tvShouldRewardNum).text =
                                    DecimalUtil.formatString(this).toString()
                            }
                            receivBonusCount?.apply {
                                this@MyRecommendHistory.findViewById<TextView>(R.id.tvRealRewardNum).text =
                                    DecimalUtil.formatString(this).toString()
                            }
                            toReceivBonusCount?.apply {
                                this@MyRecommendHistory.findViewById<TextView>(R.id.tvWaitRewardNum).text =
                                    DecimalUtil.formatString(this).toString()
                            }
                        }
                    } else {
                        ToastUtils.showCenterToast(t?.msg)
                    }
                }
            })
    }

    override fun setTitle(): String {
        return "我的推荐历史"
    }

    override fun getViewModel(): BaseViewModel? {
        return mViewModel
    }

    override fun getListDataSuccess(dataList: List<*>, isLoadMore: Boolean) {
        // When loading more, the new items are appended to the end and the adapter is left as it
        // is.
        if (isLoadMore) {
            mDataList?.addAll(HandlerDataHelper.change(dataList as List<MineRecommend>))
            return
        }
        // On a fresh load the old rows are cleared before the new page is added. The adapter setup
        // is then run again so the list starts from the new data.
        this.mDataList.clear()
        mDataList?.addAll(HandlerDataHelper.change(dataList as List<MineRecommend>))
        myRecHistoryAdapter?.initRecyclerView()
    }

    private fun initBar() {
        val ll_bar: LinearLayout = findViewById(R.id.ll_bar)
        // Adds a transparent status-bar view to ll_bar, then sets the title text color and a
        // transparent container background.
        StatusBarUtil.addStatusBarView(ll_bar, R.color.transparent)
        StatusBarUtil.StatusBarLightModeNew(this)
        findViewById<TextView>(R.id.tvTitle).setTextColor(
            ContextCompat.getColor(
                this,
                R.color.c_34363B
            )
        )
        findViewById<LinearLayout>(R.id.llContainer).setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.transparent
            )
        )
    }
}
