/*
 * Resolves Android data binding objects for this module's layouts. A layout resource id is first
 * turned into a local id from 1 to 73 through a sparse lookup. The view's tag is then checked
 * against the exact "layout/<name>_0" string for that layout, and the matching binding class is
 * built around the view. getDataBinder sends local ids 1–50 to internalGetViewDataBinding0 and
 * 51–73 to internalGetViewDataBinding1, choosing by integer division. Two nested tables, filled on
 * first use, work the other way: getLayoutId turns a tag back into a layout id, and
 * convertBrIdToString turns a numeric variable id into its name.
 */
package com.telneria.module_card;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telneria.module_card.databinding.CardAporoveRepostSingleItemBindingImpl;
import com.telneria.module_card.databinding.CardApproveRepostSingleBindingImpl;
import com.telneria.module_card.databinding.DynamicImgItemBindingImpl;
import com.telneria.module_card.databinding.FollowChildItemCardContentBindingImpl;
import com.telneria.module_card.databinding.FollowChildItemCardRecommendBindingImpl;
import com.telneria.module_card.databinding.FollowHomeItemDynamicBindingImpl;
import com.telneria.module_card.databinding.FollowHomeItemLiveBindingImpl;
import com.telneria.module_card.databinding.FollowHomeItemRecommendBindingImpl;
import com.telneria.module_card.databinding.FollowHomeItemReportBindingImpl;
import com.telneria.module_card.databinding.FollowItemCardChildRecommendBindingImpl;
import com.telneria.module_card.databinding.FollowItemHomeRecommendBindingImpl;
import com.telneria.module_card.databinding.HomeLayoutCardBanner2BindingImpl;
import com.telneria.module_card.databinding.HomeLayoutCardClockBindingImpl;
import com.telneria.module_card.databinding.ItemAppointmentCarBindingImpl;
import com.telneria.module_card.databinding.ItemCardAbnormalBindingImpl;
import com.telneria.module_card.databinding.ItemCardApproveMultiBindingImpl;
import com.telneria.module_card.databinding.ItemCardApproveReportBindingImpl;
import com.telneria.module_card.databinding.ItemCardCircleBindingImpl;
import com.telneria.module_card.databinding.ItemCardCommonFunctionBindingImpl;
import com.telneria.module_card.databinding.ItemCardEmptyBindingImpl;
import com.telneria.module_card.databinding.ItemCardFinanceBindingImpl;
import com.telneria.module_card.databinding.ItemCardFunctionDetailsBindingImpl;
import com.telneria.module_card.databinding.ItemCardGoodsDetailsBindingImpl;
import com.telneria.module_card.databinding.ItemCardGovernmentServiceLayoutBindingImpl;
import com.telneria.module_card.databinding.ItemCardLogoutServiceBindingImpl;
import com.telneria.module_card.databinding.ItemCardNewsDetailsBindingImpl;
import com.telneria.module_card.databinding.ItemCardNoticeLayoutBindingImpl;
import com.telneria.module_card.databinding.ItemCardOrderFoodBindingImpl;
import com.telneria.module_card.databinding.ItemCardReportBindingImpl;
import com.telneria.module_card.databinding.ItemCardScheduleBindingImpl;
import com.telneria.module_card.databinding.ItemCardSeviceFunctionBindingImpl;
import com.telneria.module_card.databinding.ItemCardSingleApproveBindingImpl;
import com.telneria.module_card.databinding.ItemCardSingleApproveItemBindingImpl;
import com.telneria.module_card.databinding.ItemCardTripModeBindingImpl;
import com.telneria.module_card.databinding.ItemPushVideoBindingImpl;
import com.telneria.module_card.databinding.ItemRechargeCardLayoutBindingImpl;
import com.telneria.module_card.databinding.ItemSearchWorkDailyBindingImpl;
import com.telneria.module_card.databinding.ItemShopCardLayoutBindingImpl;
import com.telneria.module_card.databinding.LayoutCardApproveApplySaleBindingImpl;
import com.telneria.module_card.databinding.LayoutCardApproveMultiBindingImpl;
import com.telneria.module_card.databinding.LayoutCardApproveReportBindingImpl;
import com.telneria.module_card.databinding.LayoutCardAttendanceExceptionBindingImpl;
import com.telneria.module_card.databinding.LayoutCardAttendanceStatisticsBindingImpl;
import com.telneria.module_card.databinding.LayoutCardCircleBindingImpl;
import com.telneria.module_card.databinding.LayoutCardClassQuotaAdapterType4BindingImpl;
import com.telneria.module_card.databinding.LayoutCardDaixieReportBindingImpl;
import com.telneria.module_card.databinding.LayoutCardEmailBindingImpl;
import com.telneria.module_card.databinding.LayoutCardExtendBindingImpl;
import com.telneria.module_card.databinding.LayoutCardFlightBindingImpl;
import com.telneria.module_card.databinding.LayoutCardGoodsBindingImpl;
import com.telneria.module_card.databinding.LayoutCardLbsBindingImpl;
import com.telneria.module_card.databinding.LayoutCardMeetingBindingImpl;
import com.telneria.module_card.databinding.LayoutCardNewsBindingImpl;
import com.telneria.module_card.databinding.LayoutCardOpenQuotaItemBindingImpl;
import com.telneria.module_card.databinding.LayoutCardOrderFoodBindingImpl;
import com.telneria.module_card.databinding.LayoutCardPlayBindingImpl;
import com.telneria.module_card.databinding.LayoutCardQuotaBindingImpl;
import com.telneria.module_card.databinding.LayoutCardScheduleBindingImpl;
import com.telneria.module_card.databinding.LayoutCardServiceCarBindingImpl;
import com.telneria.module_card.databinding.LayoutCardServiceFunctionBindingImpl;
import com.telneria.module_card.databinding.LayoutCardSubsidyAmountBindingImpl;
import com.telneria.module_card.databinding.LayoutCardSubsidyApplyBindingImpl;
import com.telneria.module_card.databinding.LayoutCardSubsidyLimitBindingImpl;
import com.telneria.module_card.databinding.LayoutCardTakeOutFoodViewBindingImpl;
import com.telneria.module_card.databinding.LayoutCardTrainBindingImpl;
import com.telneria.module_card.databinding.LayoutCardTripModeBindingImpl;
import com.telneria.module_card.databinding.LayoutCardType1BindingImpl;
import com.telneria.module_card.databinding.LayoutCardVideoBindingImpl;
import com.telneria.module_card.databinding.LayoutCardVideoMeetingBindingImpl;
import com.telneria.module_card.databinding.LayoutCardWaitReportBindingImpl;
import com.telneria.module_card.databinding.LayoutCardWineshopBindingImpl;
import com.telneria.module_card.databinding.MineCommentLiveItemBindingImpl;
import com.telneria.module_card.databinding.MineCommentReportItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every lookup here depends on three tables staying in step: the LAYOUT_ constants, the
 * resource-to-local-id puts in the static block, and the tag strings used both in the switch cases
 * and in InnerLayoutIdLookup. Adding a layout takes four things: a new constant, a put in each
 * table, and a case in the dispatch method whose range covers the new local id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats 0 as "not a layout of this module". Numbering from 0 would make the first layout look
   * the same as an unknown one, and its views would get null instead of a binding.
   */
  private static final int LAYOUT_CARDAPOROVEREPOSTSINGLEITEM = 1;

  private static final int LAYOUT_CARDAPPROVEREPOSTSINGLE = 2;

  private static final int LAYOUT_DYNAMICIMGITEM = 3;

  private static final int LAYOUT_FOLLOWCHILDITEMCARDCONTENT = 4;

  private static final int LAYOUT_FOLLOWCHILDITEMCARDRECOMMEND = 5;

  private static final int LAYOUT_FOLLOWHOMEITEMDYNAMIC = 6;

  private static final int LAYOUT_FOLLOWHOMEITEMLIVE = 7;

  private static final int LAYOUT_FOLLOWHOMEITEMRECOMMEND = 8;

  private static final int LAYOUT_FOLLOWHOMEITEMREPORT = 9;

  private static final int LAYOUT_FOLLOWITEMCARDCHILDRECOMMEND = 10;

  private static final int LAYOUT_FOLLOWITEMHOMERECOMMEND = 11;

  private static final int LAYOUT_HOMELAYOUTCARDBANNER2 = 12;

  private static final int LAYOUT_HOMELAYOUTCARDCLOCK = 13;

  private static final int LAYOUT_ITEMAPPOINTMENTCAR = 14;

  private static final int LAYOUT_ITEMCARDABNORMAL = 15;

  private static final int LAYOUT_ITEMCARDAPPROVEMULTI = 16;

  private static final int LAYOUT_ITEMCARDAPPROVEREPORT = 17;

  private static final int LAYOUT_ITEMCARDCIRCLE = 18;

  private static final int LAYOUT_ITEMCARDCOMMONFUNCTION = 19;

  /**
   * Traced example: a view inflated from item_card_empty maps to 20 here. (20 - 1) / 50 = 0 sends
   * it to internalGetViewDataBinding0, where its tag must equal "layout/item_card_empty_0"
   * exactly.
   */
  private static final int LAYOUT_ITEMCARDEMPTY = 20;

  private static final int LAYOUT_ITEMCARDFINANCE = 21;

  private static final int LAYOUT_ITEMCARDFUNCTIONDETAILS = 22;

  private static final int LAYOUT_ITEMCARDGOODSDETAILS = 23;

  private static final int LAYOUT_ITEMCARDGOVERNMENTSERVICELAYOUT = 24;

  private static final int LAYOUT_ITEMCARDLOGOUTSERVICE = 25;

  private static final int LAYOUT_ITEMCARDNEWSDETAILS = 26;

  private static final int LAYOUT_ITEMCARDNOTICELAYOUT = 27;

  private static final int LAYOUT_ITEMCARDORDERFOOD = 28;

  private static final int LAYOUT_ITEMCARDREPORT = 29;

  private static final int LAYOUT_ITEMCARDSCHEDULE = 30;

  private static final int LAYOUT_ITEMCARDSEVICEFUNCTION = 31;

  private static final int LAYOUT_ITEMCARDSINGLEAPPROVE = 32;

  private static final int LAYOUT_ITEMCARDSINGLEAPPROVEITEM = 33;

  private static final int LAYOUT_ITEMCARDTRIPMODE = 34;

  private static final int LAYOUT_ITEMPUSHVIDEO = 35;

  private static final int LAYOUT_ITEMRECHARGECARDLAYOUT = 36;

  private static final int LAYOUT_ITEMSEARCHWORKDAILY = 37;

  private static final int LAYOUT_ITEMSHOPCARDLAYOUT = 38;

  private static final int LAYOUT_LAYOUTCARDAPPROVEAPPLYSALE = 39;

  private static final int LAYOUT_LAYOUTCARDAPPROVEMULTI = 40;

  private static final int LAYOUT_LAYOUTCARDAPPROVEREPORT = 41;

  private static final int LAYOUT_LAYOUTCARDATTENDANCEEXCEPTION = 42;

  private static final int LAYOUT_LAYOUTCARDATTENDANCESTATISTICS = 43;

  private static final int LAYOUT_LAYOUTCARDCIRCLE = 44;

  private static final int LAYOUT_LAYOUTCARDCLASSQUOTAADAPTERTYPE4 = 45;

  private static final int LAYOUT_LAYOUTCARDDAIXIEREPORT = 46;

  private static final int LAYOUT_LAYOUTCARDEMAIL = 47;

  private static final int LAYOUT_LAYOUTCARDEXTEND = 48;

  private static final int LAYOUT_LAYOUTCARDFLIGHT = 49;

  /**
   * Local id 50 is the last one routed to internalGetViewDataBinding0, since (50 - 1) / 50 = 0.
   * Renumbering constants around this boundary means moving the matching case blocks to the other
   * dispatch method as well.
   */
  private static final int LAYOUT_LAYOUTCARDGOODS = 50;

  /**
   * Local id 51 opens the second group: (51 - 1) / 50 = 1. This constant and every later one must
   * have its case in internalGetViewDataBinding1; a case left in the first method would never be
   * reached.
   */
  private static final int LAYOUT_LAYOUTCARDLBS = 51;

  private static final int LAYOUT_LAYOUTCARDMEETING = 52;

  private static final int LAYOUT_LAYOUTCARDNEWS = 53;

  private static final int LAYOUT_LAYOUTCARDOPENQUOTAITEM = 54;

  private static final int LAYOUT_LAYOUTCARDORDERFOOD = 55;

  private static final int LAYOUT_LAYOUTCARDPLAY = 56;

  private static final int LAYOUT_LAYOUTCARDQUOTA = 57;

  private static final int LAYOUT_LAYOUTCARDSCHEDULE = 58;

  private static final int LAYOUT_LAYOUTCARDSERVICECAR = 59;

  private static final int LAYOUT_LAYOUTCARDSERVICEFUNCTION = 60;

  private static final int LAYOUT_LAYOUTCARDSUBSIDYAMOUNT = 61;

  private static final int LAYOUT_LAYOUTCARDSUBSIDYAPPLY = 62;

  private static final int LAYOUT_LAYOUTCARDSUBSIDYLIMIT = 63;

  private static final int LAYOUT_LAYOUTCARDTAKEOUTFOODVIEW = 64;

  private static final int LAYOUT_LAYOUTCARDTRAIN = 65;

  private static final int LAYOUT_LAYOUTCARDTRIPMODE = 66;

  private static final int LAYOUT_LAYOUTCARDTYPE1 = 67;

  private static final int LAYOUT_LAYOUTCARDVIDEO = 68;

  private static final int LAYOUT_LAYOUTCARDVIDEOMEETING = 69;

  private static final int LAYOUT_LAYOUTCARDWAITREPORT = 70;

  private static final int LAYOUT_LAYOUTCARDWINESHOP = 71;

  private static final int LAYOUT_MINECOMMENTLIVEITEM = 72;

  /**
   * 73 is the highest local id and equals the capacity given to INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup.sKeys. Since (73 - 1) / 50 = 1, the second dispatch method covers the
   * remaining 23 ids, 51 through 73.
   */
  private static final int LAYOUT_MINECOMMENTREPORTITEM = 73;

  /**
   * Maps each R.layout resource id of this module to its local id; the capacity of 73 matches the
   * number of puts below. SparseIntArray keeps its keys sorted and finds them by binary search,
   * returning 0 for any key it does not hold, which is the "unknown layout" signal used by both
   * getDataBinder overloads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(73);

  static {
    // This static block runs once, when the class is initialized, so the table is full before any
    // getDataBinder call reads it. Each put pairs a resource id with a distinct local id. A second
    // put for the same resource id would overwrite the first, so each of the 73 layouts appears
    // exactly once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_aporove_repost_single_item, LAYOUT_CARDAPOROVEREPOSTSINGLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_approve_repost_single, LAYOUT_CARDAPPROVEREPOSTSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_img_item, LAYOUT_DYNAMICIMGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_child_item_card_content, LAYOUT_FOLLOWCHILDITEMCARDCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_child_item_card_recommend, LAYOUT_FOLLOWCHILDITEMCARDRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_home_item_dynamic, LAYOUT_FOLLOWHOMEITEMDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_home_item_live, LAYOUT_FOLLOWHOMEITEMLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_home_item_recommend, LAYOUT_FOLLOWHOMEITEMRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_home_item_report, LAYOUT_FOLLOWHOMEITEMREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_item_card_child_recommend, LAYOUT_FOLLOWITEMCARDCHILDRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_item_home_recommend, LAYOUT_FOLLOWITEMHOMERECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_layout_card_banner2, LAYOUT_HOMELAYOUTCARDBANNER2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_layout_card_clock, LAYOUT_HOMELAYOUTCARDCLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_appointment_car, LAYOUT_ITEMAPPOINTMENTCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_abnormal, LAYOUT_ITEMCARDABNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_approve_multi, LAYOUT_ITEMCARDAPPROVEMULTI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_approve_report, LAYOUT_ITEMCARDAPPROVEREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_circle, LAYOUT_ITEMCARDCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_common_function, LAYOUT_ITEMCARDCOMMONFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_empty, LAYOUT_ITEMCARDEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_finance, LAYOUT_ITEMCARDFINANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_function_details, LAYOUT_ITEMCARDFUNCTIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_goods_details, LAYOUT_ITEMCARDGOODSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_government_service_layout, LAYOUT_ITEMCARDGOVERNMENTSERVICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_logout_service, LAYOUT_ITEMCARDLOGOUTSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_news_details, LAYOUT_ITEMCARDNEWSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_notice_layout, LAYOUT_ITEMCARDNOTICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_order_food, LAYOUT_ITEMCARDORDERFOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_report, LAYOUT_ITEMCARDREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_schedule, LAYOUT_ITEMCARDSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_sevice_function, LAYOUT_ITEMCARDSEVICEFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_single_approve, LAYOUT_ITEMCARDSINGLEAPPROVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_single_approve_item, LAYOUT_ITEMCARDSINGLEAPPROVEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_trip_mode, LAYOUT_ITEMCARDTRIPMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_push_video, LAYOUT_ITEMPUSHVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recharge_card_layout, LAYOUT_ITEMRECHARGECARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_work_daily, LAYOUT_ITEMSEARCHWORKDAILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_card_layout, LAYOUT_ITEMSHOPCARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_card_approve_apply_sale, LAYOUT_LAYOUTCARDAPPROVEAPPLYSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_card_approve_multi, LAYOUT_LAYOUTCARDAPPROVEMULTI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_card_approve_report, LAYOUT_LAYOUTCARDAPPROVEREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_card_attendance_exception, LAYOUT_LAYOUTCARDATTENDANCEEXCEPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_card_attendance_statistics, LAYOUT_LAYOUTCARDATTENDANCESTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_card_circle, LAYOUT_LAYOUTCARDCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_card_class_quota_adapter_type4, LAYOUT_LAYOUTCARDCLASSQUOTAADAPTERTYPE4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_card_daixie_report, LAYOUT_LAYOUTCARDDAIXIEREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_card_email, LAYOUT_LAYOUTCARDEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_card_extend, LAYOUT_LAYOUTCARDEXTEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_card_flight, LAYOUT_LAYOUTCARDFLIGHT);
    // layout_card_goods receives local id 50, the final entry of the group handled by
    // internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_card_goods, LAYOUT_LAYOUTCARDGOODS);
    // layout_card_lbs receives local id 51, the first layout handled by
    // internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_card_lbs, LAYOUT_LAYOUTCARDLBS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_card_meeting, LAYOUT_LAYOUTCARDMEETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_card_news, LAYOUT_LAYOUTCARDNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_card_open_quota_item, LAYOUT_LAYOUTCARDOPENQUOTAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_card_order_food, LAYOUT_LAYOUTCARDORDERFOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_card_play, LAYOUT_LAYOUTCARDPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_card_quota, LAYOUT_LAYOUTCARDQUOTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_card_schedule, LAYOUT_LAYOUTCARDSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_card_service_car, LAYOUT_LAYOUTCARDSERVICECAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_card_service_function, LAYOUT_LAYOUTCARDSERVICEFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_card_subsidy_amount, LAYOUT_LAYOUTCARDSUBSIDYAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_card_subsidy_apply, LAYOUT_LAYOUTCARDSUBSIDYAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_card_subsidy_limit, LAYOUT_LAYOUTCARDSUBSIDYLIMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_card_take_out_food_view, LAYOUT_LAYOUTCARDTAKEOUTFOODVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_card_train, LAYOUT_LAYOUTCARDTRAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_card_trip_mode, LAYOUT_LAYOUTCARDTRIPMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_card_type_1, LAYOUT_LAYOUTCARDTYPE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_card_video, LAYOUT_LAYOUTCARDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_card_video_meeting, LAYOUT_LAYOUTCARDVIDEOMEETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_card_wait_report, LAYOUT_LAYOUTCARDWAITREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_card_wineshop, LAYOUT_LAYOUTCARDWINESHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_comment_live_item, LAYOUT_MINECOMMENTLIVEITEM);
    // Final put, local id 73; the table now holds 73 pairs, one for each LAYOUT_ constant above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_comment_report_item, LAYOUT_MINECOMMENTREPORTITEM);
  }

  /**
   * Returns a new binding for a single-root layout of this module, or null when layoutId is not
   * one of its layouts. Throws when the view's tag is missing or does not match the expected
   * string. Each successful call constructs a fresh binding instance, since nothing is cached in
   * this method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here, which fails the check below and ends at the null return.
    // That lets the method answer "not mine" without throwing and without reading the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this module, so views of other
      // layouts are never inspected here.
      final Object tag = view.getTag();
      // A null tag is rejected before dispatch with a RuntimeException. As a result, the
      // IllegalArgumentException inside the cases only ever reports a non-null tag that fails to
      // match.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into groups of 50 per lookup method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked values: local id 1 gives 0 / 50 = 0, id 50 gives 49 / 50 = 0, id 51 gives 50 / 50 =
      // 1 and id 73 gives 72 / 50 = 1. With 73 ids no index above 1 can arise, so there is no
      // default branch, and any other index would fall through to the null return.
      switch(methodIndex) {
        case 0: {
          // Receives local ids 1 to 50, each of which has a case there.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Receives local ids 51 to 73, each of which has a case there.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Taken for layouts outside this module's table. It is also taken if a dispatch method has no
    // case for the id it was given.
    return null;
  }

  /**
   * Overload for several root views. It returns null for a null or empty array and for any layout
   * not in the table. For a layout that is in the table, it only insists that the first view
   * carries a tag, throwing if not, and then also returns null, so no binding of this module is
   * built through this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below is never read from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the tags of any further views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in the dispatch methods: returns the R.layout id that a root tag
   * belongs to, or 0 for a null tag or one outside this module's 73. Example:
   * "layout/item_card_empty_0" returns R.layout.item_card_empty. getDataBinder maps that id to
   * local id 20 and accepts the same string as its tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered without touching InnerLayoutIdLookup, so a null query does not
    // trigger that class's static initializer.
    if (tag == null) {
      return 0;
    }
    // The first access to sKeys initializes the nested class and fills its map. HashMap.get
    // returns null for an unknown tag, and the next line turns that into 0 instead of unboxing it,
    // which would throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a numeric variable id into its name through InnerBrLookup. Ids 0 to 33 have names;
   * any other id, negative ones included, returns null, because SparseArray.get yields null for a
   * missing key. Example: 15 returns "item" and 30 returns "vm".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup and fills its 34 entries; later calls only run the
    // binary search inside SparseArray.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other DataBinderMapper instances this mapper reports as its dependencies. Each
   * call builds a new list holding new instances, so changing a returned list has no effect on
   * later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 38 equals the number of add calls below, so the list fills without
    // resizing. Changing the number of dependencies without adjusting it affects only allocation,
    // not the result.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(38);
    // The first entry is the base adapters mapper of the androidx data binding library; the
    // remaining 37 come from other packages of the program, each constructed on the spot.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obrenex.slbase.DataBinderMapperImpl());
    result.add(new com.obrenex.slui.DataBinderMapperImpl());
    result.add(new com.obrenex.slvideo.DataBinderMapperImpl());
    result.add(new com.obrenex.slwebview.DataBinderMapperImpl());
    result.add(new com.telneria.applibrary.DataBinderMapperImpl());
    result.add(new com.telneria.attendance.DataBinderMapperImpl());
    result.add(new com.telneria.common.DataBinderMapperImpl());
    result.add(new com.telneria.commonHrm.DataBinderMapperImpl());
    result.add(new com.telneria.core.DataBinderMapperImpl());
    result.add(new com.telneria.gwyc.sdk.DataBinderMapperImpl());
    result.add(new com.telneria.lib.common.DataBinderMapperImpl());
    result.add(new com.telneria.model.goout.DataBinderMapperImpl());
    result.add(new com.telneria.model.home.DataBinderMapperImpl());
    result.add(new com.telneria.model.quota.DataBinderMapperImpl());
    result.add(new com.telneria.module_api.DataBinderMapperImpl());
    result.add(new com.telneria.module_gwyc.DataBinderMapperImpl());
    result.add(new com.telneria.module_hrm2.DataBinderMapperImpl());
    result.add(new com.telneria.module_training.DataBinderMapperImpl());
    result.add(new com.telneria.module_xfh.DataBinderMapperImpl());
    result.add(new com.telneria.salary.DataBinderMapperImpl());
    result.add(new com.telneria.social.DataBinderMapperImpl());
    result.add(new com.telneria.xfete.DataBinderMapperImpl());
    result.add(new com.telneria.xfh.DataBinderMapperImpl());
    result.add(new com.telneria.xinyou.uikit.DataBinderMapperImpl());
    result.add(new com.telneria.xjcshop.DataBinderMapperImpl());
    result.add(new com.telneria.xpopup.DataBinderMapperImpl());
    result.add(new com.telneria.xreimbursement.DataBinderMapperImpl());
    result.add(new com.telneria.xshop.DataBinderMapperImpl());
    result.add(new com.telneria.xtravel.DataBinderMapperImpl());
    result.add(new com.telneria.xwelfare.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.module_xsz.DataBinderMapperImpl());
    result.add(new com.lansavio.base.DataBinderMapperImpl());
    result.add(new com.lansavio.library.galaxy.DataBinderMapperImpl());
    result.add(new com.lansavio.library.h5.DataBinderMapperImpl());
    result.add(new com.lansavio.library.red.DataBinderMapperImpl());
    result.add(new com.lansavio.ocr.DataBinderMapperImpl());
    // ArrayList keeps insertion order, so callers see the dependencies in exactly the order of the
    // add calls above; no reference to the list is kept here.
    return result;
  }

  /**
   * Builds bindings for local ids 1 to 50. Every case has the same shape: if the tag equals that
   * layout's exact "layout/<name>_0" string, a new binding of the matching class wraps the view;
   * otherwise an IllegalArgumentException names the layout and echoes the tag. equals is called on
   * the string constant, so a non-String tag such as an Integer simply fails to match and reaches
   * the exception instead of throwing a ClassCastException.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Only ids routed by getDataBinder arrive here; an id without a case leaves the switch and
    // reaches the null return at the end.
    switch(localizedLayoutId) {
      // Local id 1. The tag compared here must stay identical to the key stored for this layout in
      // InnerLayoutIdLookup, or getLayoutId would return an id whose own tag this case then
      // rejects.
      case  LAYOUT_CARDAPOROVEREPOSTSINGLEITEM: {
        if ("layout/card_aporove_repost_single_item_0".equals(tag)) {
          return new CardAporoveRepostSingleItemBindingImpl(component, view);
        }
        // Thrown rather than returning null. A view whose layout is known but whose tag is wrong
        // fails at once, with the offending tag in the message, instead of being treated as an
        // unknown layout.
        throw new IllegalArgumentException("The tag for card_aporove_repost_single_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDAPPROVEREPOSTSINGLE: {
        if ("layout/card_approve_repost_single_0".equals(tag)) {
          return new CardApproveRepostSingleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_approve_repost_single is invalid. Received: " + tag);
      }
      case  LAYOUT_DYNAMICIMGITEM: {
        if ("layout/dynamic_img_item_0".equals(tag)) {
          return new DynamicImgItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dynamic_img_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLLOWCHILDITEMCARDCONTENT: {
        if ("layout/follow_child_item_card_content_0".equals(tag)) {
          return new FollowChildItemCardContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for follow_child_item_card_content is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLLOWCHILDITEMCARDRECOMMEND: {
        if ("layout/follow_child_item_card_recommend_0".equals(tag)) {
          return new FollowChildItemCardRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for follow_child_item_card_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLLOWHOMEITEMDYNAMIC: {
        if ("layout/follow_home_item_dynamic_0".equals(tag)) {
          return new FollowHomeItemDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for follow_home_item_dynamic is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLLOWHOMEITEMLIVE: {
        if ("layout/follow_home_item_live_0".equals(tag)) {
          return new FollowHomeItemLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for follow_home_item_live is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLLOWHOMEITEMRECOMMEND: {
        if ("layout/follow_home_item_recommend_0".equals(tag)) {
          return new FollowHomeItemRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for follow_home_item_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLLOWHOMEITEMREPORT: {
        if ("layout/follow_home_item_report_0".equals(tag)) {
          return new FollowHomeItemReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for follow_home_item_report is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLLOWITEMCARDCHILDRECOMMEND: {
        if ("layout/follow_item_card_child_recommend_0".equals(tag)) {
          return new FollowItemCardChildRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for follow_item_card_child_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLLOWITEMHOMERECOMMEND: {
        if ("layout/follow_item_home_recommend_0".equals(tag)) {
          return new FollowItemHomeRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for follow_item_home_recommend is invalid. Received: " + tag);
      }
      // Local id 12. The digit in banner2 belongs to the name, so the tag reads
      // "layout/home_layout_card_banner2_0", with the trailing _0 after it as in every other case.
      case  LAYOUT_HOMELAYOUTCARDBANNER2: {
        if ("layout/home_layout_card_banner2_0".equals(tag)) {
          return new HomeLayoutCardBanner2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_layout_card_banner2 is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMELAYOUTCARDCLOCK: {
        if ("layout/home_layout_card_clock_0".equals(tag)) {
          return new HomeLayoutCardClockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_layout_card_clock is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAPPOINTMENTCAR: {
        if ("layout/item_appointment_car_0".equals(tag)) {
          return new ItemAppointmentCarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_appointment_car is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARDABNORMAL: {
        if ("layout/item_card_abnormal_0".equals(tag)) {
          return new ItemCardAbnormalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_abnormal is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARDAPPROVEMULTI: {
        if ("layout/item_card_approve_multi_0".equals(tag)) {
          return new ItemCardApproveMultiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_approve_multi is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARDAPPROVEREPORT: {
        if ("layout/item_card_approve_report_0".equals(tag)) {
          return new ItemCardApproveReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_approve_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARDCIRCLE: {
        if ("layout/item_card_circle_0".equals(tag)) {
          return new ItemCardCircleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_circle is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARDCOMMONFUNCTION: {
        if ("layout/item_card_common_function_0".equals(tag)) {
          return new ItemCardCommonFunctionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_common_function is invalid. Received: " + tag);
      }
      // Local id 20, the layout in the getLayoutId example: "layout/item_card_empty_0" is both the
      // string accepted here and the key that maps back to R.layout.item_card_empty.
      case  LAYOUT_ITEMCARDEMPTY: {
        if ("layout/item_card_empty_0".equals(tag)) {
          return new ItemCardEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARDFINANCE: {
        if ("layout/item_card_finance_0".equals(tag)) {
          return new ItemCardFinanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_finance is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARDFUNCTIONDETAILS: {
        if ("layout/item_card_function_details_0".equals(tag)) {
          return new ItemCardFunctionDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_function_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARDGOODSDETAILS: {
        if ("layout/item_card_goods_details_0".equals(tag)) {
          return new ItemCardGoodsDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_goods_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARDGOVERNMENTSERVICELAYOUT: {
        if ("layout/item_card_government_service_layout_0".equals(tag)) {
          return new ItemCardGovernmentServiceLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_government_service_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARDLOGOUTSERVICE: {
        if ("layout/item_card_logout_service_0".equals(tag)) {
          return new ItemCardLogoutServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_logout_service is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARDNEWSDETAILS: {
        if ("layout/item_card_news_details_0".equals(tag)) {
          return new ItemCardNewsDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_news_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARDNOTICELAYOUT: {
        if ("layout/item_card_notice_layout_0".equals(tag)) {
          return new ItemCardNoticeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_notice_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARDORDERFOOD: {
        if ("layout/item_card_order_food_0".equals(tag)) {
          return new ItemCardOrderFoodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_order_food is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARDREPORT: {
        if ("layout/item_card_report_0".equals(tag)) {
          return new ItemCardReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARDSCHEDULE: {
        if ("layout/item_card_schedule_0".equals(tag)) {
          return new ItemCardScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_schedule is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARDSEVICEFUNCTION: {
        if ("layout/item_card_sevice_function_0".equals(tag)) {
          return new ItemCardSeviceFunctionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_sevice_function is invalid. Received: " + tag);
      }
      // Local id 32. Its tag is a prefix of the tag for item_card_single_approve_item (id 33, next
      // case). equals compares whole strings, so neither layout's tag is accepted by the other's
      // case.
      case  LAYOUT_ITEMCARDSINGLEAPPROVE: {
        if ("layout/item_card_single_approve_0".equals(tag)) {
          return new ItemCardSingleApproveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_single_approve is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARDSINGLEAPPROVEITEM: {
        if ("layout/item_card_single_approve_item_0".equals(tag)) {
          return new ItemCardSingleApproveItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_single_approve_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARDTRIPMODE: {
        if ("layout/item_card_trip_mode_0".equals(tag)) {
          return new ItemCardTripModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_trip_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPUSHVIDEO: {
        if ("layout/item_push_video_0".equals(tag)) {
          return new ItemPushVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_push_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECHARGECARDLAYOUT: {
        if ("layout/item_recharge_card_layout_0".equals(tag)) {
          return new ItemRechargeCardLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recharge_card_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHWORKDAILY: {
        if ("layout/item_search_work_daily_0".equals(tag)) {
          return new ItemSearchWorkDailyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_work_daily is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOPCARDLAYOUT: {
        if ("layout/item_shop_card_layout_0".equals(tag)) {
          return new ItemShopCardLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shop_card_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCARDAPPROVEAPPLYSALE: {
        if ("layout/layout_card_approve_apply_sale_0".equals(tag)) {
          return new LayoutCardApproveApplySaleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_card_approve_apply_sale is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCARDAPPROVEMULTI: {
        if ("layout/layout_card_approve_multi_0".equals(tag)) {
          return new LayoutCardApproveMultiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_card_approve_multi is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCARDAPPROVEREPORT: {
        if ("layout/layout_card_approve_report_0".equals(tag)) {
          return new LayoutCardApproveReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_card_approve_report is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCARDATTENDANCEEXCEPTION: {
        if ("layout/layout_card_attendance_exception_0".equals(tag)) {
          return new LayoutCardAttendanceExceptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_card_attendance_exception is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCARDATTENDANCESTATISTICS: {
        if ("layout/layout_card_attendance_statistics_0".equals(tag)) {
          return new LayoutCardAttendanceStatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_card_attendance_statistics is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCARDCIRCLE: {
        if ("layout/layout_card_circle_0".equals(tag)) {
          return new LayoutCardCircleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_card_circle is invalid. Received: " + tag);
      }
      // Local id 45. The 4 in type4 is part of the layout name, and the tag still ends with the _0
      // that follows the name in every case.
      case  LAYOUT_LAYOUTCARDCLASSQUOTAADAPTERTYPE4: {
        if ("layout/layout_card_class_quota_adapter_type4_0".equals(tag)) {
          return new LayoutCardClassQuotaAdapterType4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_card_class_quota_adapter_type4 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCARDDAIXIEREPORT: {
        if ("layout/layout_card_daixie_report_0".equals(tag)) {
          return new LayoutCardDaixieReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_card_daixie_report is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCARDEMAIL: {
        if ("layout/layout_card_email_0".equals(tag)) {
          return new LayoutCardEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_card_email is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCARDEXTEND: {
        if ("layout/layout_card_extend_0".equals(tag)) {
          return new LayoutCardExtendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_card_extend is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCARDFLIGHT: {
        if ("layout/layout_card_flight_0".equals(tag)) {
          return new LayoutCardFlightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_card_flight is invalid. Received: " + tag);
      }
      // Local id 50, the last case of this method: (50 - 1) / 50 = 0 keeps it here, and ids from
      // 51 on belong to internalGetViewDataBinding1.
      case  LAYOUT_LAYOUTCARDGOODS: {
        if ("layout/layout_card_goods_0".equals(tag)) {
          return new LayoutCardGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_card_goods is invalid. Received: " + tag);
      }
    }
    // Taken only for an id with no case in this method. getDataBinder sends only ids 1 to 50 here,
    // and each of them has a case above, so with the current tables this return is not reached.
    return null;
  }

  /**
   * Builds bindings for local ids 51 to 73 with the same tag check and exception as
   * internalGetViewDataBinding0. getDataBinder calls it when (localizedLayoutId - 1) / 50 equals
   * 1, giving it 23 cases.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // A case here for an id of 50 or below would never run, since getDataBinder routes such ids to
    // internalGetViewDataBinding0.
    switch(localizedLayoutId) {
      // Local id 51, first of this group: (51 - 1) / 50 = 1.
      case  LAYOUT_LAYOUTCARDLBS: {
        if ("layout/layout_card_lbs_0".equals(tag)) {
          return new LayoutCardLbsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_card_lbs is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCARDMEETING: {
        if ("layout/layout_card_meeting_0".equals(tag)) {
          return new LayoutCardMeetingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_card_meeting is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCARDNEWS: {
        if ("layout/layout_card_news_0".equals(tag)) {
          return new LayoutCardNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_card_news is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCARDOPENQUOTAITEM: {
        if ("layout/layout_card_open_quota_item_0".equals(tag)) {
          return new LayoutCardOpenQuotaItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_card_open_quota_item is invalid. Received: " + tag);
      }
      // Local id 55. layout_card_order_food is a separate layout from item_card_order_food (id
      // 28), with its own tag and binding class; only an exact tag match selects one of them.
      case  LAYOUT_LAYOUTCARDORDERFOOD: {
        if ("layout/layout_card_order_food_0".equals(tag)) {
          return new LayoutCardOrderFoodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_card_order_food is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCARDPLAY: {
        if ("layout/layout_card_play_0".equals(tag)) {
          return new LayoutCardPlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_card_play is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCARDQUOTA: {
        if ("layout/layout_card_quota_0".equals(tag)) {
          return new LayoutCardQuotaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_card_quota is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCARDSCHEDULE: {
        if ("layout/layout_card_schedule_0".equals(tag)) {
          return new LayoutCardScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_card_schedule is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCARDSERVICECAR: {
        if ("layout/layout_card_service_car_0".equals(tag)) {
          return new LayoutCardServiceCarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_card_service_car is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCARDSERVICEFUNCTION: {
        if ("layout/layout_card_service_function_0".equals(tag)) {
          return new LayoutCardServiceFunctionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_card_service_function is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCARDSUBSIDYAMOUNT: {
        if ("layout/layout_card_subsidy_amount_0".equals(tag)) {
          return new LayoutCardSubsidyAmountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_card_subsidy_amount is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCARDSUBSIDYAPPLY: {
        if ("layout/layout_card_subsidy_apply_0".equals(tag)) {
          return new LayoutCardSubsidyApplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_card_subsidy_apply is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCARDSUBSIDYLIMIT: {
        if ("layout/layout_card_subsidy_limit_0".equals(tag)) {
          return new LayoutCardSubsidyLimitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_card_subsidy_limit is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCARDTAKEOUTFOODVIEW: {
        if ("layout/layout_card_take_out_food_view_0".equals(tag)) {
          return new LayoutCardTakeOutFoodViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_card_take_out_food_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCARDTRAIN: {
        if ("layout/layout_card_train_0".equals(tag)) {
          return new LayoutCardTrainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_card_train is invalid. Received: " + tag);
      }
      // Local id 66. It pairs with item_card_trip_mode (id 34) in the other method. A view
      // inflated from one of these layouts but tagged with the other's string ends in the
      // exception, not in the wrong binding, because each layout id reaches only its own case.
      case  LAYOUT_LAYOUTCARDTRIPMODE: {
        if ("layout/layout_card_trip_mode_0".equals(tag)) {
          return new LayoutCardTripModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_card_trip_mode is invalid. Received: " + tag);
      }
      // Local id 67. The tag keeps the underscore before the 1, "layout/layout_card_type_1_0",
      // even though the constant name LAYOUT_LAYOUTCARDTYPE1 omits it.
      case  LAYOUT_LAYOUTCARDTYPE1: {
        if ("layout/layout_card_type_1_0".equals(tag)) {
          return new LayoutCardType1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_card_type_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCARDVIDEO: {
        if ("layout/layout_card_video_0".equals(tag)) {
          return new LayoutCardVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_card_video is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCARDVIDEOMEETING: {
        if ("layout/layout_card_video_meeting_0".equals(tag)) {
          return new LayoutCardVideoMeetingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_card_video_meeting is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCARDWAITREPORT: {
        if ("layout/layout_card_wait_report_0".equals(tag)) {
          return new LayoutCardWaitReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_card_wait_report is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCARDWINESHOP: {
        if ("layout/layout_card_wineshop_0".equals(tag)) {
          return new LayoutCardWineshopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_card_wineshop is invalid. Received: " + tag);
      }
      case  LAYOUT_MINECOMMENTLIVEITEM: {
        if ("layout/mine_comment_live_item_0".equals(tag)) {
          return new MineCommentLiveItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_comment_live_item is invalid. Received: " + tag);
      }
      // Local id 73, the last case: (73 - 1) / 50 = 1. A layout added as local id 74 would also be
      // routed here, since 73 / 50 = 1, and would need its own case to avoid the null return.
      case  LAYOUT_MINECOMMENTREPORTITEM: {
        if ("layout/mine_comment_report_item_0".equals(tag)) {
          return new MineCommentReportItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_comment_report_item is invalid. Received: " + tag);
      }
    }
    // Taken only for an id routed here without a case; ids 51 to 73 all have cases above, so with
    // the current tables this return is not reached.
    return null;
  }

  /**
   * As a nested class, it is initialized, and its table filled, only when convertBrIdToString
   * first reads sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 34 matches ids 0 through 33. The keys are contiguous, so every id in that
     * range has a name and any id outside it returns null.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(34);

    static {
      // Id 0 maps to "_all". The named entries follow as ids 1 to 33, ordered by character code,
      // which places "currLenght" before "currentIndex" and "xWefareHomeDataBean" before
      // "xclHome".
      sKeys.put(0, "_all");
      sKeys.put(1, "applyData");
      sKeys.put(2, "calendar");
      sKeys.put(3, "comment");
      sKeys.put(4, "commonJump");
      sKeys.put(5, "context");
      sKeys.put(6, "currLenght");
      sKeys.put(7, "currentIndex");
      sKeys.put(8, "data");
      sKeys.put(9, "flightIntro");
      sKeys.put(10, "goodsProduct");
      sKeys.put(11, "hotelInfo");
      sKeys.put(12, "icon");
      sKeys.put(13, "insuranceAreaItem");
      sKeys.put(14, "isVisible");
      sKeys.put(15, "item");
      sKeys.put(16, "message");
      sKeys.put(17, "noData");
      sKeys.put(18, "onBackPressListener");
      sKeys.put(19, "onClickListener");
      sKeys.put(20, "onClosePressListener");
      sKeys.put(21, "path");
      sKeys.put(22, "presenter");
      sKeys.put(23, "shareItem");
      sKeys.put(24, "shopInfo");
      sKeys.put(25, "socialSecurityHomeModel");
      sKeys.put(26, "title");
      sKeys.put(27, "titleBar");
      sKeys.put(28, "titleStyle");
      sKeys.put(29, "video");
      sKeys.put(30, "vm");
      sKeys.put(31, "xWefareHomeDataBean");
      sKeys.put(32, "xclHome");
      // Last entry, id 33; any larger id returns null from convertBrIdToString.
      sKeys.put(33, "xclMain");
    }
  }

  /**
   * Maps each exact tag string to its R.layout id for getLayoutId, filled only on first read, like
   * InnerBrLookup. Its 73 keys must stay identical to the strings compared in the two dispatch
   * methods. Otherwise a tag resolved here would be rejected there with an
   * IllegalArgumentException.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 73 equals the number of puts below; after the static block the map is only
     * read, never changed.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(73);

    static {
      // Keys are the same literals as in the case blocks, and values are the same resource ids
      // used as keys of INTERNAL_LAYOUT_ID_LOOKUP. So getLayoutId followed by getDataBinder lands
      // on the case that accepts the very same tag.
      sKeys.put("layout/card_aporove_repost_single_item_0", R.layout.card_aporove_repost_single_item);
      sKeys.put("layout/card_approve_repost_single_0", R.layout.card_approve_repost_single);
      sKeys.put("layout/dynamic_img_item_0", R.layout.dynamic_img_item);
      sKeys.put("layout/follow_child_item_card_content_0", R.layout.follow_child_item_card_content);
      sKeys.put("layout/follow_child_item_card_recommend_0", R.layout.follow_child_item_card_recommend);
      sKeys.put("layout/follow_home_item_dynamic_0", R.layout.follow_home_item_dynamic);
      sKeys.put("layout/follow_home_item_live_0", R.layout.follow_home_item_live);
      sKeys.put("layout/follow_home_item_recommend_0", R.layout.follow_home_item_recommend);
      sKeys.put("layout/follow_home_item_report_0", R.layout.follow_home_item_report);
      sKeys.put("layout/follow_item_card_child_recommend_0", R.layout.follow_item_card_child_recommend);
      sKeys.put("layout/follow_item_home_recommend_0", R.layout.follow_item_home_recommend);
      sKeys.put("layout/home_layout_card_banner2_0", R.layout.home_layout_card_banner2);
      sKeys.put("layout/home_layout_card_clock_0", R.layout.home_layout_card_clock);
      sKeys.put("layout/item_appointment_car_0", R.layout.item_appointment_car);
      sKeys.put("layout/item_card_abnormal_0", R.layout.item_card_abnormal);
      sKeys.put("layout/item_card_approve_multi_0", R.layout.item_card_approve_multi);
      sKeys.put("layout/item_card_approve_report_0", R.layout.item_card_approve_report);
      sKeys.put("layout/item_card_circle_0", R.layout.item_card_circle);
      sKeys.put("layout/item_card_common_function_0", R.layout.item_card_common_function);
      sKeys.put("layout/item_card_empty_0", R.layout.item_card_empty);
      sKeys.put("layout/item_card_finance_0", R.layout.item_card_finance);
      sKeys.put("layout/item_card_function_details_0", R.layout.item_card_function_details);
      sKeys.put("layout/item_card_goods_details_0", R.layout.item_card_goods_details);
      sKeys.put("layout/item_card_government_service_layout_0", R.layout.item_card_government_service_layout);
      sKeys.put("layout/item_card_logout_service_0", R.layout.item_card_logout_service);
      sKeys.put("layout/item_card_news_details_0", R.layout.item_card_news_details);
      sKeys.put("layout/item_card_notice_layout_0", R.layout.item_card_notice_layout);
      sKeys.put("layout/item_card_order_food_0", R.layout.item_card_order_food);
      sKeys.put("layout/item_card_report_0", R.layout.item_card_report);
      sKeys.put("layout/item_card_schedule_0", R.layout.item_card_schedule);
      sKeys.put("layout/item_card_sevice_function_0", R.layout.item_card_sevice_function);
      sKeys.put("layout/item_card_single_approve_0", R.layout.item_card_single_approve);
      sKeys.put("layout/item_card_single_approve_item_0", R.layout.item_card_single_approve_item);
      sKeys.put("layout/item_card_trip_mode_0", R.layout.item_card_trip_mode);
      sKeys.put("layout/item_push_video_0", R.layout.item_push_video);
      sKeys.put("layout/item_recharge_card_layout_0", R.layout.item_recharge_card_layout);
      sKeys.put("layout/item_search_work_daily_0", R.layout.item_search_work_daily);
      sKeys.put("layout/item_shop_card_layout_0", R.layout.item_shop_card_layout);
      sKeys.put("layout/layout_card_approve_apply_sale_0", R.layout.layout_card_approve_apply_sale);
      sKeys.put("layout/layout_card_approve_multi_0", R.layout.layout_card_approve_multi);
      sKeys.put("layout/layout_card_approve_report_0", R.layout.layout_card_approve_report);
      sKeys.put("layout/layout_card_attendance_exception_0", R.layout.layout_card_attendance_exception);
      sKeys.put("layout/layout_card_attendance_statistics_0", R.layout.layout_card_attendance_statistics);
      sKeys.put("layout/layout_card_circle_0", R.layout.layout_card_circle);
      sKeys.put("layout/layout_card_class_quota_adapter_type4_0", R.layout.layout_card_class_quota_adapter_type4);
      sKeys.put("layout/layout_card_daixie_report_0", R.layout.layout_card_daixie_report);
      sKeys.put("layout/layout_card_email_0", R.layout.layout_card_email);
      sKeys.put("layout/layout_card_extend_0", R.layout.layout_card_extend);
      sKeys.put("layout/layout_card_flight_0", R.layout.layout_card_flight);
      sKeys.put("layout/layout_card_goods_0", R.layout.layout_card_goods);
      // From this entry on, the layouts fall in the second dispatch group (local ids 51 to 73);
      // the map itself has no grouping and is searched by hash.
      sKeys.put("layout/layout_card_lbs_0", R.layout.layout_card_lbs);
      sKeys.put("layout/layout_card_meeting_0", R.layout.layout_card_meeting);
      sKeys.put("layout/layout_card_news_0", R.layout.layout_card_news);
      sKeys.put("layout/layout_card_open_quota_item_0", R.layout.layout_card_open_quota_item);
      sKeys.put("layout/layout_card_order_food_0", R.layout.layout_card_order_food);
      sKeys.put("layout/layout_card_play_0", R.layout.layout_card_play);
      sKeys.put("layout/layout_card_quota_0", R.layout.layout_card_quota);
      sKeys.put("layout/layout_card_schedule_0", R.layout.layout_card_schedule);
      sKeys.put("layout/layout_card_service_car_0", R.layout.layout_card_service_car);
      sKeys.put("layout/layout_card_service_function_0", R.layout.layout_card_service_function);
      sKeys.put("layout/layout_card_subsidy_amount_0", R.layout.layout_card_subsidy_amount);
      sKeys.put("layout/layout_card_subsidy_apply_0", R.layout.layout_card_subsidy_apply);
      sKeys.put("layout/layout_card_subsidy_limit_0", R.layout.layout_card_subsidy_limit);
      sKeys.put("layout/layout_card_take_out_food_view_0", R.layout.layout_card_take_out_food_view);
      sKeys.put("layout/layout_card_train_0", R.layout.layout_card_train);
      sKeys.put("layout/layout_card_trip_mode_0", R.layout.layout_card_trip_mode);
      sKeys.put("layout/layout_card_type_1_0", R.layout.layout_card_type_1);
      sKeys.put("layout/layout_card_video_0", R.layout.layout_card_video);
      sKeys.put("layout/layout_card_video_meeting_0", R.layout.layout_card_video_meeting);
      sKeys.put("layout/layout_card_wait_report_0", R.layout.layout_card_wait_report);
      sKeys.put("layout/layout_card_wineshop_0", R.layout.layout_card_wineshop);
      sKeys.put("layout/mine_comment_live_item_0", R.layout.mine_comment_live_item);
      // Last of the 73 entries, matching local id 73 and the final case of
      // internalGetViewDataBinding1.
      sKeys.put("layout/mine_comment_report_item_0", R.layout.mine_comment_report_item);
    }
  }
}
