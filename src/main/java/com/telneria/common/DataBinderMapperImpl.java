/*
 * Maps this module's layout resources to their binding classes, so the data binding runtime can
 * build a binding for an inflated view. A layout resource id is first turned into a small local
 * number through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked against the
 * expected string before the matching binding class is constructed. getLayoutId runs the reverse
 * path, from tag string to resource id, and convertBrIdToString turns a numeric id into a name
 * from its own table. All tables are filled once in static initializers and are only read
 * afterwards.
 */
package com.telneria.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telneria.common.databinding.ActivityShareDetailBindingImpl;
import com.telneria.common.databinding.ActivityShareVisitorBindingImpl;
import com.telneria.common.databinding.DialogSearchContactsCallBindingImpl;
import com.telneria.common.databinding.FloatItemBindingImpl;
import com.telneria.common.databinding.ItemPopupSearchWorkFilterDialogBindingImpl;
import com.telneria.common.databinding.ItemShareHistoryBindingImpl;
import com.telneria.common.databinding.ItemShareVisitorBindingImpl;
import com.telneria.common.databinding.LayoutCardTravelBindingImpl;
import com.telneria.common.databinding.LayoutShareCountBindingImpl;
import com.telneria.common.databinding.PopupShareListBottomItemBindingImpl;
import com.telneria.common.databinding.SearchContentGridSelectItemBindingImpl;
import com.telneria.common.databinding.SearchGridSelectItemBindingImpl;
import com.telneria.common.databinding.SearchMultiSelectItemBindingImpl;
import com.telneria.common.databinding.SearchSingleCheckItemBindingImpl;
import com.telneria.common.databinding.SearchSingleSelectItemBindingImpl;
import com.telneria.common.databinding.SearchSortItemContentBindingImpl;
import com.telneria.common.databinding.TodoScreenItemContentBindingImpl;
import com.telneria.common.databinding.TodoScreenItemTimesBindingImpl;
import com.telneria.common.databinding.TodoScreenItemTitleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each method here answers only for this module's layouts and returns null or 0 for anything else.
 * Other modules are reached through the mappers that collectDependencies returns.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers for each layout, used only as switch labels. They start at 1 because
   * SparseIntArray.get yields 0 for an absent key, so 0 must mean the layout is not one of this
   * module's.
   */
  private static final int LAYOUT_ACTIVITYSHAREDETAIL = 2;

  private static final int LAYOUT_ACTIVITYSHAREVISITOR = 3;

  private static final int LAYOUT_DIALOGSEARCHCONTACTSCALL = 4;

  private static final int LAYOUT_FLOATITEM = 5;

  private static final int LAYOUT_ITEMPOPUPSEARCHWORKFILTERDIALOG = 6;

  private static final int LAYOUT_ITEMSHAREHISTORY = 7;

  private static final int LAYOUT_ITEMSHAREVISITOR = 8;

  private static final int LAYOUT_LAYOUTCARDTRAVEL = 9;

  private static final int LAYOUT_LAYOUTSHARECOUNT = 10;

  /**
   * This layout takes number 1 although its constant is declared after number 10, matching its
   * first place among the put calls below, where its underscore-led name comes ahead of the
   * lowercase names.
   */
  private static final int LAYOUT_POPUPSHARELISTBOTTOMITEM = 1;

  private static final int LAYOUT_SEARCHCONTENTGRIDSELECTITEM = 11;

  private static final int LAYOUT_SEARCHGRIDSELECTITEM = 12;

  private static final int LAYOUT_SEARCHMULTISELECTITEM = 13;

  private static final int LAYOUT_SEARCHSINGLECHECKITEM = 14;

  private static final int LAYOUT_SEARCHSINGLESELECTITEM = 15;

  private static final int LAYOUT_SEARCHSORTITEMCONTENT = 16;

  private static final int LAYOUT_TODOSCREENITEMCONTENT = 17;

  private static final int LAYOUT_TODOSCREENITEMTIMES = 18;

  private static final int LAYOUT_TODOSCREENITEMTITLE = 19;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. The initial capacity of
   * 19 equals the number of put calls below, so filling the array needs no growth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Each put links one resource id to its local number. getDataBinder returns null for any
    // layout missing here, even if a binding class for it exists, because the lookup gives 0 and
    // no case is reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.common.R.layout._popup_share_list_bottom_item, LAYOUT_POPUPSHARELISTBOTTOMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.common.R.layout.activity_share_detail, LAYOUT_ACTIVITYSHAREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.common.R.layout.activity_share_visitor, LAYOUT_ACTIVITYSHAREVISITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.common.R.layout.dialog_search_contacts_call, LAYOUT_DIALOGSEARCHCONTACTSCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.common.R.layout.float_item, LAYOUT_FLOATITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.common.R.layout.item_popup_search_work_filter_dialog, LAYOUT_ITEMPOPUPSEARCHWORKFILTERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.common.R.layout.item_share_history, LAYOUT_ITEMSHAREHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.common.R.layout.item_share_visitor, LAYOUT_ITEMSHAREVISITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.common.R.layout.layout_card_travel, LAYOUT_LAYOUTCARDTRAVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.common.R.layout.layout_share_count, LAYOUT_LAYOUTSHARECOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.common.R.layout.search_content_grid_select_item, LAYOUT_SEARCHCONTENTGRIDSELECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.common.R.layout.search_grid_select_item, LAYOUT_SEARCHGRIDSELECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.common.R.layout.search_multi_select_item, LAYOUT_SEARCHMULTISELECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.common.R.layout.search_single_check_item, LAYOUT_SEARCHSINGLECHECKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.common.R.layout.search_single_select_item, LAYOUT_SEARCHSINGLESELECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.common.R.layout.search_sort_item_content, LAYOUT_SEARCHSORTITEMCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.common.R.layout.todo_screen_item_content, LAYOUT_TODOSCREENITEMCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.common.R.layout.todo_screen_item_times, LAYOUT_TODOSCREENITEMTIMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.common.R.layout.todo_screen_item_title, LAYOUT_TODOSCREENITEMTITLE);
  }

  /**
   * Builds the binding for one inflated root view. Example: R.layout.float_item maps to 5, so the
   * view's tag must equal "layout/float_item_0", and then a FloatItemBindingImpl is returned. An
   * id that is not in the lookup gives 0, and the method returns null without reading the tag. The
   * component argument is passed unchanged to the binding constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive local numbers, meaning this module's layouts, go on to the tag check.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view with no tag cannot be matched to the expected string. The method throws here
      // instead of returning null, so the caller sees a failure rather than a missing binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with equals, so a tag of another type or with other text is
      // rejected. A mismatch throws IllegalArgumentException naming the layout and the tag
      // received.
      switch(localizedLayoutId) {
        case  LAYOUT_POPUPSHARELISTBOTTOMITEM: {
          // The layout/ prefix and the _0 suffix are part of the exact string. A tag with any
          // other suffix falls through to the throw below.
          if ("layout/_popup_share_list_bottom_item_0".equals(tag)) {
            return new PopupShareListBottomItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for _popup_share_list_bottom_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREDETAIL: {
          if ("layout/activity_share_detail_0".equals(tag)) {
            return new ActivityShareDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREVISITOR: {
          if ("layout/activity_share_visitor_0".equals(tag)) {
            return new ActivityShareVisitorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_visitor is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSEARCHCONTACTSCALL: {
          if ("layout/dialog_search_contacts_call_0".equals(tag)) {
            return new DialogSearchContactsCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_search_contacts_call is invalid. Received: " + tag);
        }
        case  LAYOUT_FLOATITEM: {
          if ("layout/float_item_0".equals(tag)) {
            return new FloatItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for float_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOPUPSEARCHWORKFILTERDIALOG: {
          if ("layout/item_popup_search_work_filter_dialog_0".equals(tag)) {
            return new ItemPopupSearchWorkFilterDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_popup_search_work_filter_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHAREHISTORY: {
          if ("layout/item_share_history_0".equals(tag)) {
            return new ItemShareHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_share_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHAREVISITOR: {
          if ("layout/item_share_visitor_0".equals(tag)) {
            return new ItemShareVisitorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_share_visitor is invalid. Received: " + tag);
        }
        // The travel card and share count layouts follow the same pattern as every other case: one
        // expected tag and one binding class, with no fallback to another tag.
        case  LAYOUT_LAYOUTCARDTRAVEL: {
          if ("layout/layout_card_travel_0".equals(tag)) {
            return new LayoutCardTravelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_card_travel is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHARECOUNT: {
          if ("layout/layout_share_count_0".equals(tag)) {
            return new LayoutShareCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_share_count is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHCONTENTGRIDSELECTITEM: {
          if ("layout/search_content_grid_select_item_0".equals(tag)) {
            return new SearchContentGridSelectItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_content_grid_select_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHGRIDSELECTITEM: {
          if ("layout/search_grid_select_item_0".equals(tag)) {
            return new SearchGridSelectItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_grid_select_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHMULTISELECTITEM: {
          if ("layout/search_multi_select_item_0".equals(tag)) {
            return new SearchMultiSelectItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_multi_select_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHSINGLECHECKITEM: {
          if ("layout/search_single_check_item_0".equals(tag)) {
            return new SearchSingleCheckItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_single_check_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHSINGLESELECTITEM: {
          if ("layout/search_single_select_item_0".equals(tag)) {
            return new SearchSingleSelectItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_single_select_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHSORTITEMCONTENT: {
          if ("layout/search_sort_item_content_0".equals(tag)) {
            return new SearchSortItemContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_sort_item_content is invalid. Received: " + tag);
        }
        case  LAYOUT_TODOSCREENITEMCONTENT: {
          if ("layout/todo_screen_item_content_0".equals(tag)) {
            return new TodoScreenItemContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for todo_screen_item_content is invalid. Received: " + tag);
        }
        case  LAYOUT_TODOSCREENITEMTIMES: {
          if ("layout/todo_screen_item_times_0".equals(tag)) {
            return new TodoScreenItemTimesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for todo_screen_item_times is invalid. Received: " + tag);
        }
        case  LAYOUT_TODOSCREENITEMTITLE: {
          if ("layout/todo_screen_item_title_0".equals(tag)) {
            return new TodoScreenItemTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for todo_screen_item_title is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from the lookup. All 19 local numbers have a case, and
    // every case either returns or throws.
    return null;
  }

  /**
   * Variant for a layout inflated into several root views. Only the first view's tag is read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method: 0 means the layout is not one of this module's.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // A null tag throws here even though no case follows.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a request that passes the tag check still ends in null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverses the table lookup: a root tag such as "layout/float_item_0" gives R.layout.float_item.
   * A null tag and an unknown tag both give 0, the not-found value.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an absent key. The check below avoids the NullPointerException
    // that unboxing null to int would throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up localId in InnerBrLookup and returns the stored name. The result is null when the id
   * has no entry, for example any negative id or any id above 33. Example: 2 gives "calendar".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns one new mapper for each dependent module, 37 in all, which matches the initial
   * capacity of the list. Each call builds fresh instances and caches none of them. The runtime
   * can search these mappers for layouts that this class answers with null or 0.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(37);
    // The data binding library's own base adapters mapper is added first, then the other modules'
    // mappers.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obrenex.slbase.DataBinderMapperImpl());
    result.add(new com.obrenex.slui.DataBinderMapperImpl());
    result.add(new com.obrenex.slvideo.DataBinderMapperImpl());
    result.add(new com.obrenex.slwebview.DataBinderMapperImpl());
    result.add(new com.telneria.applibrary.DataBinderMapperImpl());
    result.add(new com.telneria.attendance.DataBinderMapperImpl());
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
    return result;
  }

  /**
   * Table of numeric ids to names, used by convertBrIdToString. It holds 34 entries with keys 0 to
   * 33 and no gaps, and the capacity of 34 matches that count. As a nested class it is loaded and
   * filled only on first access to sKeys, so the table is built only if an id is actually
   * converted.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(34);

    static {
      // Key 0 is stored under the name _all.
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
      sKeys.put(33, "xclMain");
    }
  }

  /**
   * Reverse table for getLayoutId, covering the same 19 layouts as INTERNAL_LAYOUT_ID_LOOKUP.
   * Adding a layout means updating the constant, that lookup, the switch and this map together.
   * With an initial capacity of 19, HashMap rounds up to 32 buckets with a resize threshold of 24
   * at the default load factor 0.75, so the 19 puts cause no rehash.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      // Each key must equal, character for character, the string the matching switch case compares
      // against, or getLayoutId and getDataBinder will disagree about the same view.
      sKeys.put("layout/_popup_share_list_bottom_item_0", com.telneria.common.R.layout._popup_share_list_bottom_item);
      sKeys.put("layout/activity_share_detail_0", com.telneria.common.R.layout.activity_share_detail);
      sKeys.put("layout/activity_share_visitor_0", com.telneria.common.R.layout.activity_share_visitor);
      sKeys.put("layout/dialog_search_contacts_call_0", com.telneria.common.R.layout.dialog_search_contacts_call);
      sKeys.put("layout/float_item_0", com.telneria.common.R.layout.float_item);
      sKeys.put("layout/item_popup_search_work_filter_dialog_0", com.telneria.common.R.layout.item_popup_search_work_filter_dialog);
      sKeys.put("layout/item_share_history_0", com.telneria.common.R.layout.item_share_history);
      sKeys.put("layout/item_share_visitor_0", com.telneria.common.R.layout.item_share_visitor);
      sKeys.put("layout/layout_card_travel_0", com.telneria.common.R.layout.layout_card_travel);
      sKeys.put("layout/layout_share_count_0", com.telneria.common.R.layout.layout_share_count);
      sKeys.put("layout/search_content_grid_select_item_0", com.telneria.common.R.layout.search_content_grid_select_item);
      sKeys.put("layout/search_grid_select_item_0", com.telneria.common.R.layout.search_grid_select_item);
      sKeys.put("layout/search_multi_select_item_0", com.telneria.common.R.layout.search_multi_select_item);
      sKeys.put("layout/search_single_check_item_0", com.telneria.common.R.layout.search_single_check_item);
      sKeys.put("layout/search_single_select_item_0", com.telneria.common.R.layout.search_single_select_item);
      sKeys.put("layout/search_sort_item_content_0", com.telneria.common.R.layout.search_sort_item_content);
      sKeys.put("layout/todo_screen_item_content_0", com.telneria.common.R.layout.todo_screen_item_content);
      sKeys.put("layout/todo_screen_item_times_0", com.telneria.common.R.layout.todo_screen_item_times);
      sKeys.put("layout/todo_screen_item_title_0", com.telneria.common.R.layout.todo_screen_item_title);
    }
  }
}
