/*
 * Builds the home screen's card list, where each CardListModel in mListData becomes one
 * RecyclerView row whose layout type is chosen from its moduleId string by a table of card view
 * factories. The constructor captures the RecyclerView's context, and init(fragment) is then
 * needed before anything shows. It subscribes to row-removal events, builds the LastAdapter with a
 * type handler, installs a LinearLayoutManager and 12dp margins, and attaches the adapter last.
 * The type handler, the margin decoration and the removal observer all read the same mListData
 * object, so a removal made by one is seen by the others.
 */
package com.telneria.module_home.ui.home.adapter

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telneria.common.utils.ScreenUtils
import com.telneria.module_card.model.CardListModel
import com.telneria.module_card.view.AllocationLimitView
import com.telneria.module_card.view.CardAbnormalView
import com.telneria.module_card.view.CardAppointmentCarView
import com.telneria.module_card.view.CardApproveMultiView
import com.telneria.module_card.view.CardApproveReportView
import com.telneria.module_card.view.CardApproveSingleMultiView
import com.telneria.module_card.view.CardAttendanceExceptionView
import com.telneria.module_card.view.CardBannerView
import com.telneria.module_card.view.CardClockView
import com.telneria.module_card.view.CardDaixieReportView
import com.telneria.module_card.view.CardEmptyView
import com.telneria.module_card.view.CardExtendView
import com.telneria.module_card.view.CardFinanceView
import com.telneria.module_card.view.CardFlightView
import com.telneria.module_card.view.CardGWYCPassView
import com.telneria.module_card.view.CardGoodsView
import com.telneria.module_card.view.CardGovernmentServiceView
import com.telneria.module_card.view.CardLBSChangeView
import com.telneria.module_card.view.CardMeetingView
import com.telneria.module_card.view.CardMonthResetCancelView
import com.telneria.module_card.view.CardOpenQuotaView
import com.telneria.module_card.view.CardOrderFoodView
import com.telneria.module_card.view.CardPushVideoView
import com.telneria.module_card.view.CardRecommendView
import com.telneria.module_card.view.CardReportSingleView
import com.telneria.module_card.view.CardScheduleView
import com.telneria.module_card.view.CardServicefunctionView
import com.telneria.module_card.view.CardShopView
import com.telneria.module_card.view.CardSubsidyLimitView
import com.telneria.module_card.view.CardTakeOutFoodView
import com.telneria.module_card.view.CardTheEndOfMonthCancelView
import com.telneria.module_card.view.CardTrainView
import com.telneria.module_card.view.CardTravelCompleteView
import com.telneria.module_card.view.CardTripModeView
import com.telneria.module_card.view.CardVideoMeetingView
import com.telneria.module_card.view.CardWineShopView
import com.telneria.module_card.view.CardXinBaoView
import com.telneria.module_card.view.LimitAdjustCancelView
import com.telneria.module_card.view.QuotaAdjustmentView
import com.telneria.module_card.view.ServiceCarView
import com.telneria.module_card.view.SubsidyApprovedRejectedView
import com.telneria.module_card.view.SubsidyApprovedView
import com.telneria.module_card.view.SurplusSubsidyView
import com.telneria.module_card.view.WritableOffView
import com.telneria.module_card.view.WritableOrderView
import com.telneria.module_home.BR
import com.telneria.module_home.ui.home.view.CardCommonFunctionView
import com.github.nitrico.lastadapter.AbsType
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.TypeHandler
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * mListData is stored as given, not copied, so removals made here also change the caller's list,
 * and the caller's changes show up here.
 */
class HomeRecommendAdapter(
    val mListData: ArrayList<CardListModel>,
    private val mRecyclerView: RecyclerView
) {

    /**
     * Holds the adapter returned by into(). A local of the same name inside init() shadows it, so
     * this field stays null until init() reaches its last line.
     */
    var adapter: LastAdapter? = null
    /**
     * Assigned in the init block from mRecyclerView.context, so it is ready before init(fragment)
     * builds any card type.
     */
    private val mContext: Context
    /**
     * Created in init() and reused for every row with moduleId "55". The other branches construct
     * a fresh factory on each type lookup instead.
     */
    var cardCommonFunctionView: CardCommonFunctionView? = null

    /**
     * Creates and attaches the adapter, so rows appear only after this runs. The fragment serves
     * as the lifecycle owner for the event subscription, and some card factories use its activity.
     */
    fun init(
        fragment: Fragment
    ) {
        // Each Int posted under "item_position" is taken as an index into mListData. The
        // subscription is tied to the fragment's lifecycle, so events are handled only while that
        // lifecycle is active.
        LiveEventBus.get("item_position", Int::class.java)
            .observe(fragment, object : Observer<Int> {
                override fun onChanged(integer: Int) {
                    // The index must lie in 0 until mListData.size, because ArrayList.removeAt
                    // throws otherwise. For example, posting 2 to a five-card list drops the third
                    // card and moves the last two up one position.
                    mListData.removeAt(integer)
                    if (adapter != null) {
                        // This reports the removed row to the adapter. adapter is null until
                        // init() has run into(), so events before that only shrink the list.
                        adapter!!.notifyItemRemoved(integer)
                    }
                }
            })



        // Created before the handler is built, so branch "55" can use it.
        cardCommonFunctionView = CardCommonFunctionView()
        // BR.item names the data-binding variable through which each row layout receives its
        // CardListModel.
        val adapter = LastAdapter(mListData, BR.item)
            .handler(object : TypeHandler {
                // LastAdapter calls this for each position. It reads mListData[position] instead
                // of item, which is the same element because the adapter is built on mListData. A
                // null result comes from the fragment.activity?.let branches when the fragment has
                // no activity.
                override fun getItemType(item: Any, position: Int): AbsType<*>? {

                    // moduleId is matched as a string, so "9" and "09" are different keys. Several
                    // ids share one card: "9", "10" and "12" all give ServiceCarView, and "11" and
                    // "16" both give CardXinBaoView.
                    return when (mListData[position].moduleId) {
                        "1" -> {
                            CardClockView().getCardClockView(fragment)

                        }
                        "2" -> {
                            //视频会议
                            CardVideoMeetingView().getCardVideoMeetingView(mContext)
                        }
                        "3" -> {
                            // A null moduleInfo counts as 0 entries. Null, 0 or 1 entry gives the
                            // single approval card, while 2 or more give the multi card.
                            if ((mListData[position].moduleInfo?.size ?: 0) <= 1) {
                                //审批单条
                                CardApproveSingleMultiView().getCardApproveMultiView(mContext)
                            } else {
                                //审批多条
                                CardApproveMultiView().getCardApproveMultiView(mContext)
                            }
                        }
                        "4" -> {
                            // This follows the same rule as branch "3". A moduleInfo of 1 entry
                            // picks the single report card, and one of 3 entries picks the
                            // multi-report card.
                            if ((mListData[position].moduleInfo?.size ?: 0) <= 1) {
                                //单条报销
                                CardReportSingleView().getReportCard(mContext)
                            } else {
                                //多条报销
                                CardApproveReportView().getCardApproveReportView(mContext)
                            }
                        }
                        "5" -> {
                            CardTrainView().getCardTrainView(mContext)

                        }
                        "6" -> {
                            //飞机票
                            CardFlightView().getCardFlightView(mContext)
                        }
                        "7" -> {
                            CardWineShopView().getCardWineShopView(mContext)
                        }
                        "8" -> {
                            CardAttendanceExceptionView().getCardAttendanceExceptionView(mContext)
                        }
                        "9", "10", "12" -> {
                            ServiceCarView().getServiceCarView(mContext)
                        }
                        "11", "16" -> {
                            // These branches build from the activity rather than mContext. If the
                            // fragment is not attached, fragment.activity is null and the branch
                            // yields null.
                            fragment.activity?.let { CardXinBaoView().getCardXinBaoView(it) }
                        }
                        "24" -> {
                            //财务管控卡片
                            CardFinanceView().getCardFinanceView(mContext)
                        }

                        "21" -> {
                            //外卖卡片
                            fragment.activity?.let { CardTakeOutFoodView().getTakeOutFood(it) }
                        }

                        "27" -> {
                            //服务功能
                            CardServicefunctionView().getCardServicefunctionView(mContext)
                        }
                        "28" -> {
                            //日程类
                            CardScheduleView().getCardScheduleView(mContext)
                        }
                        "29" -> {
                            //代写单
                            CardDaixieReportView().getCardDaixieReportView(mContext)
                        }
                        "13" -> {
                            CardRecommendView().getCardRecommendView(mContext)
                        }
                        "14" -> {

                            // This is the same empty-card type used by the else branch and by "56"
                            // when there are no recommendations.
                            CardEmptyView().getEmptyCard()
                        }
                        "15" -> {
                            //扩展卡片
                            CardExtendView().getCardExtendView()
                        }
                        "55" -> {
                            //常用功能卡片
                            cardCommonFunctionView?.getCardTCommonFunctionView(mContext)

                        }
                        "17" -> {
                            //差旅方式
                            CardTripModeView().getCardTripModeView(mContext)
                        }
                        "2019" -> {

                            fragment.activity?.let { CardGWYCPassView().getView(it) }

                        }
                        "2020" -> {
                            fragment.activity?.let { CardTravelCompleteView().getView(it) }


                        }
                        "2018" -> {
                            fragment.activity?.let { CardLBSChangeView().getView(it) }

                        }
                        "51" -> {
                            //政务服务
                            CardGovernmentServiceView().getGovernmentService(mContext)

                        }
                        "43" -> {
                            //短视频拍摄
                            CardPushVideoView().getCardPushVideo(mContext)

                        }
                        "18" -> {
                            //订餐卡片
                            CardOrderFoodView().getCardOrderFoodView(mContext)

                        }
                        "44" -> {
                            CardMeetingView().getCardMeetingView(mContext)
                        }
                        "45" -> {
                            //异常点提醒
                            CardAbnormalView().getCardAbnormalView(mContext)

                        }
                        "42" -> {
                            //预约用车
                            CardAppointmentCarView().getAppointmentCarView(mContext)

                        }
                        "40" -> {
                            //Banner卡片
                            CardBannerView(mContext).cardBannerView

                        }
                        "23" -> {
                            //商品卡片
                            CardGoodsView().getCardGoodsView(mContext)

                        }
                        "2004" -> {
                            //开放额度
                            fragment.activity?.let { CardOpenQuotaView().getView(it) }

                        }
                        "2005" -> {
                            //限额调整取消
                            LimitAdjustCancelView().getLimitAdjustCancel(mContext)

                        }
                        "2006" -> {
                            //月置零取消
                            CardMonthResetCancelView().getMonthResetCancel(mContext)
                        }
                        "2007" -> {
                            //月末置零取消
                            CardTheEndOfMonthCancelView().getTheEndOfMonthCancel(mContext)
                        }
                        "2010" -> {
                            //可写单
                            WritableOrderView().getWritableOrder(mContext)
                        }
                        "2011" -> {
                            WritableOffView().getWritableOff(mContext)
                        }
                        "2012" -> {
                            AllocationLimitView().getAllocationLimit(mContext)
                        }
                        "2013" -> {
                            //调整额度
                            QuotaAdjustmentView().getQuotaAdjustment(mContext)
                        }
                        "2014" -> {
                            //补贴限额查询
                            CardSubsidyLimitView().getSubsidyLimit(mContext)
                        }
                        "2015" -> {
                            //实时待用补贴查询
                            SurplusSubsidyView().getSurplusSubsidy(mContext)
                        }
                        "2016" -> {
                            //补贴已批准
                            SubsidyApprovedView().getSubsidyApproved(mContext)
                        }
                        "2017" -> {
                            //补贴审批驳回
                            SubsidyApprovedRejectedView().getSubsidyApprovedRejected(mContext)
                        }
                        "56" -> {
                            // The shop card is shown only when recommendedInfo has at least one
                            // entry. A null or empty list falls back to the empty card, and a
                            // non-empty list with no activity yields null.
                            if (mListData[position].moduleInfoDate.recommendedInfo == null || mListData[position].moduleInfoDate.recommendedInfo!!.isEmpty()) {
                                CardEmptyView().getEmptyCard()
                            } else {
                                fragment.activity?.let { CardShopView().getShop(it) }
                            }




                        }
                        else -> {
                            // Catches every moduleId not matched above, such as "99", so an
                            // unknown id still gets a row with the empty card.
                            CardEmptyView().getEmptyCard()
                        }
                    }
                }
            })

        // Set before the adapter is attached at the end of init(), so the RecyclerView has a
        // layout manager once it has items to lay out.
        mRecyclerView.layoutManager = LinearLayoutManager(mContext)
        // The count check keeps repeated init() calls from adding the 12dp margins again. It also
        // means nothing is added if any other decoration is already present.
        if (mRecyclerView.itemDecorationCount == 0) {
            mRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Every row gets 12dp left and right margins. Only the bottom margin depends
                    // on the card type.
                    outRect.left = ScreenUtils.dp2px(12f)
                    outRect.right = ScreenUtils.dp2px(12f)
                    //发现在商品模块时，不需要底部边距
                    val childLayoutPosition = parent.getChildLayoutPosition(view)
                    // Positions that are not below mListData.size get the default 12dp bottom
                    // margin instead of being looked up in the list.
                    if (mListData.size > childLayoutPosition) {
                        // Goods cards (moduleId "23") get no bottom gap, so the next card sits
                        // directly below them. For example, cards "5", "23" and "6" get bottom
                        // margins of 12dp, 0 and 12dp.
                        if (mListData[childLayoutPosition].moduleId == 23.toString()) {
                            outRect.bottom = 0
                        } else {
                            outRect.bottom = ScreenUtils.dp2px(12f)
                        }
                    } else {
                        outRect.bottom = ScreenUtils.dp2px(12f)
                    }
                }
            })
        }
        // into() binds the adapter to mRecyclerView and returns it. Only now does the field become
        // non-null, so removal events from this point on also call notifyItemRemoved.
        this.adapter = adapter.into(mRecyclerView)
    }

    init {
        // Runs during construction, so mContext is set before any call to init(fragment) builds
        // card types or the layout manager.
        mContext = mRecyclerView.context

    }
}
