/*
 * Connects layout resource ids, view tags and binding classes for this module's data-binding
 * layouts. A layout id is first mapped through INTERNAL_LAYOUT_ID_LOOKUP to a private number from
 * 1 to 22. getDataBinder switches on that number, checks the root view's tag and constructs the
 * matching binding class. getLayoutId goes the other way, from a tag string to a layout id,
 * through InnerLayoutIdLookup, and convertBrIdToString reads names from InnerBrLookup. All three
 * tables are filled in static initializers and only read afterwards, while collectDependencies
 * returns a fresh list of mappers from 39 other packages.
 */
package com.telneria.module_mine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telneria.module_mine.databinding.MineActivityCancelConfirmBindingImpl;
import com.telneria.module_mine.databinding.MineActivityDraftBoxBindingImpl;
import com.telneria.module_mine.databinding.MineActivityDraftBoxContentBindingImpl;
import com.telneria.module_mine.databinding.MineActivityUserInfoBindingImpl;
import com.telneria.module_mine.databinding.MineCommentItemLiveBindingImpl;
import com.telneria.module_mine.databinding.MineCommentItemReportBindingImpl;
import com.telneria.module_mine.databinding.MineFragmentHistoryBindingImpl;
import com.telneria.module_mine.databinding.MineFragmentMineBindingImpl;
import com.telneria.module_mine.databinding.MineHistoryItemBindingImpl;
import com.telneria.module_mine.databinding.MineHistoryItemLiveBindingImpl;
import com.telneria.module_mine.databinding.MineHistoryItemRecommendBindingImpl;
import com.telneria.module_mine.databinding.MineHistoryItemReportBindingImpl;
import com.telneria.module_mine.databinding.MineItemDraftBoxBindingImpl;
import com.telneria.module_mine.databinding.MineItemDraftContentBindingImpl;
import com.telneria.module_mine.databinding.MineItemFunctionBindingImpl;
import com.telneria.module_mine.databinding.MineItemMineBodyBindingImpl;
import com.telneria.module_mine.databinding.MineItemMineHeadBindingImpl;
import com.telneria.module_mine.databinding.MineItemOrderBindingImpl;
import com.telneria.module_mine.databinding.MineItemOrderCardBindingImpl;
import com.telneria.module_mine.databinding.MineItemOrderTypeBindingImpl;
import com.telneria.module_mine.databinding.MineItemOrderTypeNameBindingImpl;
import com.telneria.module_mine.databinding.MineItemOrderTypeTitleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the DataBinderMapper lookups for the 22 layouts of this module. Every field and nested
 * table is static, so instances carry no state of their own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private layout numbers run from 1 to 22 and none is 0, because getDataBinder treats a 0 from
   * INTERNAL_LAYOUT_ID_LOOKUP as an unknown layout. A new layout needs a fresh number here, an
   * entry in the static block, a switch case and a tag in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_MINEACTIVITYCANCELCONFIRM = 1;

  private static final int LAYOUT_MINEACTIVITYDRAFTBOX = 2;

  private static final int LAYOUT_MINEACTIVITYDRAFTBOXCONTENT = 3;

  private static final int LAYOUT_MINEACTIVITYUSERINFO = 4;

  private static final int LAYOUT_MINECOMMENTITEMLIVE = 5;

  private static final int LAYOUT_MINECOMMENTITEMREPORT = 6;

  private static final int LAYOUT_MINEFRAGMENTHISTORY = 7;

  private static final int LAYOUT_MINEFRAGMENTMINE = 8;

  private static final int LAYOUT_MINEHISTORYITEM = 9;

  private static final int LAYOUT_MINEHISTORYITEMLIVE = 10;

  private static final int LAYOUT_MINEHISTORYITEMRECOMMEND = 11;

  private static final int LAYOUT_MINEHISTORYITEMREPORT = 12;

  private static final int LAYOUT_MINEITEMDRAFTBOX = 13;

  private static final int LAYOUT_MINEITEMDRAFTCONTENT = 14;

  private static final int LAYOUT_MINEITEMFUNCTION = 15;

  private static final int LAYOUT_MINEITEMMINEBODY = 16;

  private static final int LAYOUT_MINEITEMMINEHEAD = 17;

  private static final int LAYOUT_MINEITEMORDER = 18;

  private static final int LAYOUT_MINEITEMORDERCARD = 19;

  private static final int LAYOUT_MINEITEMORDERTYPE = 20;

  private static final int LAYOUT_MINEITEMORDERTYPENAME = 21;

  private static final int LAYOUT_MINEITEMORDERTYPETITLE = 22;

  /**
   * Keys are R.layout resource ids and values are the private numbers above, and the capacity of
   * 22 matches the 22 puts below. SparseIntArray.get returns 0 for a key it lacks, which is what
   * the > 0 checks rely on.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Runs before any method of the class can read the table. Each line pairs one layout resource
    // with the private number of the same name, for example R.layout.mine_item_order with 18.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_cancel_confirm, LAYOUT_MINEACTIVITYCANCELCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_draft_box, LAYOUT_MINEACTIVITYDRAFTBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_draft_box_content, LAYOUT_MINEACTIVITYDRAFTBOXCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_user_info, LAYOUT_MINEACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_comment_item_live, LAYOUT_MINECOMMENTITEMLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_comment_item_report, LAYOUT_MINECOMMENTITEMREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment_history, LAYOUT_MINEFRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment_mine, LAYOUT_MINEFRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_history_item, LAYOUT_MINEHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_history_item_live, LAYOUT_MINEHISTORYITEMLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_history_item_recommend, LAYOUT_MINEHISTORYITEMRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_history_item_report, LAYOUT_MINEHISTORYITEMREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_item_draft_box, LAYOUT_MINEITEMDRAFTBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_item_draft_content, LAYOUT_MINEITEMDRAFTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_item_function, LAYOUT_MINEITEMFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_item_mine_body, LAYOUT_MINEITEMMINEBODY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_item_mine_head, LAYOUT_MINEITEMMINEHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_item_order, LAYOUT_MINEITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_item_order_card, LAYOUT_MINEITEMORDERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_item_order_type, LAYOUT_MINEITEMORDERTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_item_order_type_name, LAYOUT_MINEITEMORDERTYPENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_item_order_type_title, LAYOUT_MINEITEMORDERTYPETITLE);
  }

  /**
   * Builds the binding for an inflated single-root layout. A layout id missing from the table
   * gives 0 and falls through to return null without touching the view. For a known layout, the
   * root view's tag must be present and equal to the expected string, otherwise an exception is
   * thrown instead of a null result.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this module, so views of other
      // layouts may carry any tag or none.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Worked case: R.layout.mine_item_order maps to 18, so the LAYOUT_MINEITEMORDER branch runs.
      // With tag "layout/mine_item_order_0" it returns a new MineItemOrderBindingImpl, while any
      // other tag, say "x", throws IllegalArgumentException naming mine_item_order and x.
      switch(localizedLayoutId) {
        case  LAYOUT_MINEACTIVITYCANCELCONFIRM: {
          // equals is called on the literal, so a tag that is not a String simply fails the
          // comparison. Each case accepts exactly one tag string, the same one InnerLayoutIdLookup
          // maps back to this layout.
          if ("layout/mine_activity_cancel_confirm_0".equals(tag)) {
            // A new binding is built on every call from the caller's component and the tagged root
            // view.
            return new MineActivityCancelConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_cancel_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYDRAFTBOX: {
          if ("layout/mine_activity_draft_box_0".equals(tag)) {
            return new MineActivityDraftBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_draft_box is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYDRAFTBOXCONTENT: {
          if ("layout/mine_activity_draft_box_content_0".equals(tag)) {
            return new MineActivityDraftBoxContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_draft_box_content is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYUSERINFO: {
          if ("layout/mine_activity_user_info_0".equals(tag)) {
            return new MineActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_MINECOMMENTITEMLIVE: {
          if ("layout/mine_comment_item_live_0".equals(tag)) {
            return new MineCommentItemLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_comment_item_live is invalid. Received: " + tag);
        }
        case  LAYOUT_MINECOMMENTITEMREPORT: {
          if ("layout/mine_comment_item_report_0".equals(tag)) {
            return new MineCommentItemReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_comment_item_report is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFRAGMENTHISTORY: {
          if ("layout/mine_fragment_history_0".equals(tag)) {
            return new MineFragmentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFRAGMENTMINE: {
          if ("layout/mine_fragment_mine_0".equals(tag)) {
            return new MineFragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEHISTORYITEM: {
          if ("layout/mine_history_item_0".equals(tag)) {
            return new MineHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEHISTORYITEMLIVE: {
          if ("layout/mine_history_item_live_0".equals(tag)) {
            return new MineHistoryItemLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_history_item_live is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEHISTORYITEMRECOMMEND: {
          if ("layout/mine_history_item_recommend_0".equals(tag)) {
            return new MineHistoryItemRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_history_item_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEHISTORYITEMREPORT: {
          if ("layout/mine_history_item_report_0".equals(tag)) {
            return new MineHistoryItemReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_history_item_report is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEITEMDRAFTBOX: {
          if ("layout/mine_item_draft_box_0".equals(tag)) {
            return new MineItemDraftBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_item_draft_box is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEITEMDRAFTCONTENT: {
          if ("layout/mine_item_draft_content_0".equals(tag)) {
            return new MineItemDraftContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_item_draft_content is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEITEMFUNCTION: {
          if ("layout/mine_item_function_0".equals(tag)) {
            return new MineItemFunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_item_function is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEITEMMINEBODY: {
          if ("layout/mine_item_mine_body_0".equals(tag)) {
            return new MineItemMineBodyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_item_mine_body is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEITEMMINEHEAD: {
          if ("layout/mine_item_mine_head_0".equals(tag)) {
            return new MineItemMineHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_item_mine_head is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEITEMORDER: {
          if ("layout/mine_item_order_0".equals(tag)) {
            return new MineItemOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_item_order is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEITEMORDERCARD: {
          if ("layout/mine_item_order_card_0".equals(tag)) {
            return new MineItemOrderCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_item_order_card is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEITEMORDERTYPE: {
          if ("layout/mine_item_order_type_0".equals(tag)) {
            return new MineItemOrderTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_item_order_type is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEITEMORDERTYPENAME: {
          if ("layout/mine_item_order_type_name_0".equals(tag)) {
            return new MineItemOrderTypeNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_item_order_type_name is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEITEMORDERTYPETITLE: {
          if ("layout/mine_item_order_type_title_0".equals(tag)) {
            return new MineItemOrderTypeTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_item_order_type_title is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id has no entry in INTERNAL_LAYOUT_ID_LOOKUP, since the switch
    // covers all 22 numbers and every case either returns or throws.
    return null;
  }

  /**
   * Multi-root variant: a null or empty array gives null at once. For a layout of this module, the
   * first view's tag must be non-null or a RuntimeException is thrown, and every path then returns
   * null because no layout here has a case in this method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking the array first keeps views[0] from being read on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected, and the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a tag string such as "layout/mine_fragment_mine_0" to R.layout.mine_fragment_mine, and a
   * null tag or one not in InnerLayoutIdLookup gives 0. The result is the resource id, not the
   * private 1 to 22 number that getDataBinder switches on.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing, which would otherwise throw NullPointerException for an
    // unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name InnerBrLookup stores for localId, or null for any id outside 0 to 36, since
   * SparseArray.get yields null for a missing key. The first call causes InnerBrLookup to be
   * initialized.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call, holding one newly created mapper from each of 39 other
   * packages in a fixed order. The initial capacity of 39 equals the number of add calls, so the
   * list never has to grow.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(39);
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
    result.add(new com.telneria.module_card.DataBinderMapperImpl());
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
    return result;
  }

  /**
   * Holder class for the id-to-name table. Java initializes a nested class on first use, so the
   * table is built the first time convertBrIdToString runs rather than when DataBinderMapperImpl
   * loads.
   */
  private static class InnerBrLookup {
    /**
     * Holds 37 entries with keys 0 to 36 and no gaps, each mapped to a property name string. A
     * capacity of 37 fits them all.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(37);

    static {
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
      sKeys.put(17, "mineViewModel");
      sKeys.put(18, "noData");
      sKeys.put(19, "onBackPressListener");
      sKeys.put(20, "onClickListener");
      sKeys.put(21, "onClosePressListener");
      sKeys.put(22, "path");
      sKeys.put(23, "presenter");
      sKeys.put(24, "shareItem");
      sKeys.put(25, "shopInfo");
      sKeys.put(26, "socialSecurityHomeModel");
      sKeys.put(27, "title");
      sKeys.put(28, "titleBar");
      sKeys.put(29, "titleStyle");
      sKeys.put(30, "userInfoViewModel");
      sKeys.put(31, "video");
      sKeys.put(32, "viewModel");
      sKeys.put(33, "vm");
      sKeys.put(34, "xWefareHomeDataBean");
      sKeys.put(35, "xclHome");
      sKeys.put(36, "xclMain");
    }
  }

  /**
   * Also initialized lazily, the first time getLayoutId receives a non-null tag, because a null
   * tag returns before sKeys is touched.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap(22) rounds its table up to 32 buckets, with a resize threshold of 24 at the default
     * 0.75 load factor, so the 22 entries below fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      // Every key has the form layout/<name>_0 and must match the literal that the corresponding
      // getDataBinder case compares against. Changing one without the other breaks getLayoutId or
      // getDataBinder for that layout.
      sKeys.put("layout/mine_activity_cancel_confirm_0", R.layout.mine_activity_cancel_confirm);
      sKeys.put("layout/mine_activity_draft_box_0", R.layout.mine_activity_draft_box);
      sKeys.put("layout/mine_activity_draft_box_content_0", R.layout.mine_activity_draft_box_content);
      sKeys.put("layout/mine_activity_user_info_0", R.layout.mine_activity_user_info);
      sKeys.put("layout/mine_comment_item_live_0", R.layout.mine_comment_item_live);
      sKeys.put("layout/mine_comment_item_report_0", R.layout.mine_comment_item_report);
      sKeys.put("layout/mine_fragment_history_0", R.layout.mine_fragment_history);
      sKeys.put("layout/mine_fragment_mine_0", R.layout.mine_fragment_mine);
      sKeys.put("layout/mine_history_item_0", R.layout.mine_history_item);
      sKeys.put("layout/mine_history_item_live_0", R.layout.mine_history_item_live);
      sKeys.put("layout/mine_history_item_recommend_0", R.layout.mine_history_item_recommend);
      sKeys.put("layout/mine_history_item_report_0", R.layout.mine_history_item_report);
      sKeys.put("layout/mine_item_draft_box_0", R.layout.mine_item_draft_box);
      sKeys.put("layout/mine_item_draft_content_0", R.layout.mine_item_draft_content);
      sKeys.put("layout/mine_item_function_0", R.layout.mine_item_function);
      sKeys.put("layout/mine_item_mine_body_0", R.layout.mine_item_mine_body);
      sKeys.put("layout/mine_item_mine_head_0", R.layout.mine_item_mine_head);
      sKeys.put("layout/mine_item_order_0", R.layout.mine_item_order);
      sKeys.put("layout/mine_item_order_card_0", R.layout.mine_item_order_card);
      sKeys.put("layout/mine_item_order_type_0", R.layout.mine_item_order_type);
      sKeys.put("layout/mine_item_order_type_name_0", R.layout.mine_item_order_type_name);
      sKeys.put("layout/mine_item_order_type_title_0", R.layout.mine_item_order_type_title);
    }
  }
}
