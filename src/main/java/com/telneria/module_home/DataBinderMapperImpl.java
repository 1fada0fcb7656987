/*
 * Turns a layout resource id plus the root view's tag into the matching binding object for this
 * module's data-bound layouts, and serves the reverse lookups a data binding mapper must answer. A
 * static SparseIntArray maps each R.layout id to a dense local number from 1 to 57. getDataBinder
 * checks the tag and routes that number to one of two switch methods, one for 1–50 and one for
 * 51–57, which match the tag against "layout/<name>_0" and build the binding. getLayoutId,
 * convertBrIdToString and collectDependencies read the other static tables, each filled once at
 * class load, so instances hold no state of their own.
 */
package com.telneria.module_home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telneria.module_home.databinding.GxIndexItemChannelBindingImpl;
import com.telneria.module_home.databinding.HomeActivityEditCommonBindingImpl;
import com.telneria.module_home.databinding.HomeActivitySearchMainExtBindingImpl;
import com.telneria.module_home.databinding.HomeComItemLastUseBindingImpl;
import com.telneria.module_home.databinding.HomeComItemServiceFoldBindingImpl;
import com.telneria.module_home.databinding.HomeComItemServiceFoldListBindingImpl;
import com.telneria.module_home.databinding.HomeComItemServiceUnfoldBindingImpl;
import com.telneria.module_home.databinding.HomeComItemServiceUnfoldListBindingImpl;
import com.telneria.module_home.databinding.HomeComItemTitleBindingImpl;
import com.telneria.module_home.databinding.HomeComItemTitleCountBindingImpl;
import com.telneria.module_home.databinding.HomeLayoutSearchCardContactsItemBindingImpl;
import com.telneria.module_home.databinding.HomeLayoutSearchCardHistoryItemBindingImpl;
import com.telneria.module_home.databinding.HomeLayoutSearchCardSuggestsItemBindingImpl;
import com.telneria.module_home.databinding.HomeReleaseItemLatelyBindingImpl;
import com.telneria.module_home.databinding.HomeReleaseItemReleaseBindingImpl;
import com.telneria.module_home.databinding.ItemAssociationalAppBindingImpl;
import com.telneria.module_home.databinding.ItemAssociationalApprovalBindingImpl;
import com.telneria.module_home.databinding.ItemAssociationalContactsBindingImpl;
import com.telneria.module_home.databinding.ItemAssociationalGoodsBindingImpl;
import com.telneria.module_home.databinding.ItemAssociationalHotelDetailBindingImpl;
import com.telneria.module_home.databinding.ItemAssociationalHotelPoiBindingImpl;
import com.telneria.module_home.databinding.ItemAssociationalLifeBindingImpl;
import com.telneria.module_home.databinding.ItemAssociationalModuleTitleBindingImpl;
import com.telneria.module_home.databinding.ItemAssociationalReportBindingImpl;
import com.telneria.module_home.databinding.ItemAssociationalShopBindingImpl;
import com.telneria.module_home.databinding.ItemAssociationalWordBindingImpl;
import com.telneria.module_home.databinding.ItemBottomNoMoreBindingImpl;
import com.telneria.module_home.databinding.ItemEmptyPageSuggestionBindingImpl;
import com.telneria.module_home.databinding.ItemHotSpotBindingImpl;
import com.telneria.module_home.databinding.ItemSeachWorkHeaderSelectTypeBindingImpl;
import com.telneria.module_home.databinding.ItemSearchCommonContactBindingImpl;
import com.telneria.module_home.databinding.ItemSearchContactBindingImpl;
import com.telneria.module_home.databinding.ItemSearchDefaultBindingImpl;
import com.telneria.module_home.databinding.ItemSearchFeteBindingImpl;
import com.telneria.module_home.databinding.ItemSearchFragmentAllApprovalBindingImpl;
import com.telneria.module_home.databinding.ItemSearchFragmentAllBindingImpl;
import com.telneria.module_home.databinding.ItemSearchFragmentAllFeteBindingImpl;
import com.telneria.module_home.databinding.ItemSearchFragmentAllHotelBindingImpl;
import com.telneria.module_home.databinding.ItemSearchFragmentAllLifeBindingImpl;
import com.telneria.module_home.databinding.ItemSearchFragmentAllReportBindingImpl;
import com.telneria.module_home.databinding.ItemSearchFragmentAllShopBindingImpl;
import com.telneria.module_home.databinding.ItemSearchHotelBindingImpl;
import com.telneria.module_home.databinding.ItemSearchHotelTagBindingImpl;
import com.telneria.module_home.databinding.ItemSearchNoMoreBindingImpl;
import com.telneria.module_home.databinding.ItemSearchRelatShoppingBindingImpl;
import com.telneria.module_home.databinding.ItemSearchRelatedLifeBindingImpl;
import com.telneria.module_home.databinding.ItemSearchSegmentTitleBindingImpl;
import com.telneria.module_home.databinding.ItemSearchSelectFilterHeaderBindingImpl;
import com.telneria.module_home.databinding.ItemSearchShoppingBindingImpl;
import com.telneria.module_home.databinding.ItemSearchShoppingListBindingImpl;
import com.telneria.module_home.databinding.ItemSearchShoppingNoDataBindingImpl;
import com.telneria.module_home.databinding.ItemSearchShoppingTipsBindingImpl;
import com.telneria.module_home.databinding.ItemSearchTabBindingImpl;
import com.telneria.module_home.databinding.ItemSearchWorkApprovalBindingImpl;
import com.telneria.module_home.databinding.ItemSearchWorkReportBindingImpl;
import com.telneria.module_home.databinding.SearchFragmentAllExtBindingImpl;
import com.telneria.module_home.databinding.SearchFragmentContactBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The data binding runtime calls this mapper with a resource id and an inflated root, and expects
 * either a binding or null when the id belongs elsewhere. Each layout has four matching records
 * here: a LAYOUT_ constant, a forward lookup entry, a switch case in the right group method, and a
 * tag entry in InnerLayoutIdLookup. They must be edited together. Without the lookup entry the
 * layout falls through to null, and with a mismatched tag string it is rejected with an exception.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 and run without gaps in the alphabetical order of the layout names.
   * They start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats any value not above 0 as a layout this module does not handle.
   */
  private static final int LAYOUT_GXINDEXITEMCHANNEL = 1;

  private static final int LAYOUT_HOMEACTIVITYEDITCOMMON = 2;

  /**
   * Numbers 1 to 15 hold the gx_ and home_ layouts, and 16 to 57 hold the item_ and search_
   * layouts. That split comes only from the alphabetical numbering. Dispatch looks at nothing but
   * the number itself.
   */
  private static final int LAYOUT_HOMEACTIVITYSEARCHMAINEXT = 3;

  private static final int LAYOUT_HOMECOMITEMLASTUSE = 4;

  private static final int LAYOUT_HOMECOMITEMSERVICEFOLD = 5;

  private static final int LAYOUT_HOMECOMITEMSERVICEFOLDLIST = 6;

  private static final int LAYOUT_HOMECOMITEMSERVICEUNFOLD = 7;

  private static final int LAYOUT_HOMECOMITEMSERVICEUNFOLDLIST = 8;

  private static final int LAYOUT_HOMECOMITEMTITLE = 9;

  private static final int LAYOUT_HOMECOMITEMTITLECOUNT = 10;

  private static final int LAYOUT_HOMELAYOUTSEARCHCARDCONTACTSITEM = 11;

  private static final int LAYOUT_HOMELAYOUTSEARCHCARDHISTORYITEM = 12;

  private static final int LAYOUT_HOMELAYOUTSEARCHCARDSUGGESTSITEM = 13;

  private static final int LAYOUT_HOMERELEASEITEMLATELY = 14;

  private static final int LAYOUT_HOMERELEASEITEMRELEASE = 15;

  private static final int LAYOUT_ITEMASSOCIATIONALAPP = 16;

  private static final int LAYOUT_ITEMASSOCIATIONALAPPROVAL = 17;

  private static final int LAYOUT_ITEMASSOCIATIONALCONTACTS = 18;

  private static final int LAYOUT_ITEMASSOCIATIONALGOODS = 19;

  private static final int LAYOUT_ITEMASSOCIATIONALHOTELDETAIL = 20;

  private static final int LAYOUT_ITEMASSOCIATIONALHOTELPOI = 21;

  private static final int LAYOUT_ITEMASSOCIATIONALLIFE = 22;

  private static final int LAYOUT_ITEMASSOCIATIONALMODULETITLE = 23;

  private static final int LAYOUT_ITEMASSOCIATIONALREPORT = 24;

  private static final int LAYOUT_ITEMASSOCIATIONALSHOP = 25;

  private static final int LAYOUT_ITEMASSOCIATIONALWORD = 26;

  private static final int LAYOUT_ITEMBOTTOMNOMORE = 27;

  private static final int LAYOUT_ITEMEMPTYPAGESUGGESTION = 28;

  private static final int LAYOUT_ITEMHOTSPOT = 29;

  /**
   * Placed at 30, ahead of the item_search_ constants, because "seach" sorts before "search" at
   * the fourth letter. Inserting or renaming a layout therefore means recomputing the order, not
   * just appending.
   */
  private static final int LAYOUT_ITEMSEACHWORKHEADERSELECTTYPE = 30;

  private static final int LAYOUT_ITEMSEARCHCOMMONCONTACT = 31;

  private static final int LAYOUT_ITEMSEARCHCONTACT = 32;

  private static final int LAYOUT_ITEMSEARCHDEFAULT = 33;

  private static final int LAYOUT_ITEMSEARCHFETE = 34;

  private static final int LAYOUT_ITEMSEARCHFRAGMENTALL = 35;

  private static final int LAYOUT_ITEMSEARCHFRAGMENTALLAPPROVAL = 36;

  private static final int LAYOUT_ITEMSEARCHFRAGMENTALLFETE = 37;

  private static final int LAYOUT_ITEMSEARCHFRAGMENTALLHOTEL = 38;

  private static final int LAYOUT_ITEMSEARCHFRAGMENTALLLIFE = 39;

  private static final int LAYOUT_ITEMSEARCHFRAGMENTALLREPORT = 40;

  private static final int LAYOUT_ITEMSEARCHFRAGMENTALLSHOP = 41;

  private static final int LAYOUT_ITEMSEARCHHOTEL = 42;

  private static final int LAYOUT_ITEMSEARCHHOTELTAG = 43;

  private static final int LAYOUT_ITEMSEARCHNOMORE = 44;

  private static final int LAYOUT_ITEMSEARCHRELATSHOPPING = 45;

  private static final int LAYOUT_ITEMSEARCHRELATEDLIFE = 46;

  private static final int LAYOUT_ITEMSEARCHSEGMENTTITLE = 47;

  private static final int LAYOUT_ITEMSEARCHSELECTFILTERHEADER = 48;

  private static final int LAYOUT_ITEMSEARCHSHOPPING = 49;

  /**
   * This is the last number handled by internalGetViewDataBinding0, since (50 − 1) / 50 = 0 in
   * integer division, so this layout stays in the first group.
   */
  private static final int LAYOUT_ITEMSEARCHSHOPPINGLIST = 50;

  /**
   * This is the first number routed to internalGetViewDataBinding1, since (51 − 1) / 50 = 1. A
   * layout inserted earlier in the order shifts every later number by one. Whichever layout then
   * lands on 51 must have its case moved from the first method to the second.
   */
  private static final int LAYOUT_ITEMSEARCHSHOPPINGNODATA = 51;

  private static final int LAYOUT_ITEMSEARCHSHOPPINGTIPS = 52;

  private static final int LAYOUT_ITEMSEARCHTAB = 53;

  private static final int LAYOUT_ITEMSEARCHWORKAPPROVAL = 54;

  private static final int LAYOUT_ITEMSEARCHWORKREPORT = 55;

  private static final int LAYOUT_SEARCHFRAGMENTALLEXT = 56;

  /**
   * This is the highest local number. It matches the capacity of both lookup tables and keeps the
   * group index at (57 − 1) / 50 = 1 or below, so the dispatch switch needs only cases 0 and 1.
   */
  private static final int LAYOUT_SEARCHFRAGMENTCONTACT = 57;

  /**
   * Keys are R.layout ids and values are LAYOUT_ constants. The initial capacity of 57 equals the
   * number of puts in the static block below, so the array does not need to grow while it is
   * filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(57);

  static {
    // Keys come from this module's R class, so their values are whatever the build assigns; this
    // file fixes only the value side, the local number. Each layout is put exactly once. A second
    // put for the same key would overwrite the first and leave one local number unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.module_home.R.layout.gx_index_item_channel, LAYOUT_GXINDEXITEMCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.module_home.R.layout.home_activity_edit_common, LAYOUT_HOMEACTIVITYEDITCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.module_home.R.layout.home_activity_search_main_ext, LAYOUT_HOMEACTIVITYSEARCHMAINEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.module_home.R.layout.home_com_item_last_use, LAYOUT_HOMECOMITEMLASTUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.module_home.R.layout.home_com_item_service_fold, LAYOUT_HOMECOMITEMSERVICEFOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.module_home.R.layout.home_com_item_service_fold_list, LAYOUT_HOMECOMITEMSERVICEFOLDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.module_home.R.layout.home_com_item_service_unfold, LAYOUT_HOMECOMITEMSERVICEUNFOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.module_home.R.layout.home_com_item_service_unfold_list, LAYOUT_HOMECOMITEMSERVICEUNFOLDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.module_home.R.layout.home_com_item_title, LAYOUT_HOMECOMITEMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.module_home.R.layout.home_com_item_title_count, LAYOUT_HOMECOMITEMTITLECOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.module_home.R.layout.home_layout_search_card_contacts_item, LAYOUT_HOMELAYOUTSEARCHCARDCONTACTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.module_home.R.layout.home_layout_search_card_history_item, LAYOUT_HOMELAYOUTSEARCHCARDHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.module_home.R.layout.home_layout_search_card_suggests_item, LAYOUT_HOMELAYOUTSEARCHCARDSUGGESTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.module_home.R.layout.home_release_item_lately, LAYOUT_HOMERELEASEITEMLATELY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.module_home.R.layout.home_release_item_release, LAYOUT_HOMERELEASEITEMRELEASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.module_home.R.layout.item_associational_app, LAYOUT_ITEMASSOCIATIONALAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.module_home.R.layout.item_associational_approval, LAYOUT_ITEMASSOCIATIONALAPPROVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.module_home.R.layout.item_associational_contacts, LAYOUT_ITEMASSOCIATIONALCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.module_home.R.layout.item_associational_goods, LAYOUT_ITEMASSOCIATIONALGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.module_home.R.layout.item_associational_hotel_detail, LAYOUT_ITEMASSOCIATIONALHOTELDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.module_home.R.layout.item_associational_hotel_poi, LAYOUT_ITEMASSOCIATIONALHOTELPOI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.module_home.R.layout.item_associational_life, LAYOUT_ITEMASSOCIATIONALLIFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.module_home.R.layout.item_associational_module_title, LAYOUT_ITEMASSOCIATIONALMODULETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.module_home.R.layout.item_associational_report, LAYOUT_ITEMASSOCIATIONALREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.module_home.R.layout.item_associational_shop, LAYOUT_ITEMASSOCIATIONALSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.module_home.R.layout.item_associational_word, LAYOUT_ITEMASSOCIATIONALWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.module_home.R.layout.item_bottom_no_more, LAYOUT_ITEMBOTTOMNOMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.module_home.R.layout.item_empty_page_suggestion, LAYOUT_ITEMEMPTYPAGESUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.module_home.R.layout.item_hot_spot, LAYOUT_ITEMHOTSPOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.module_home.R.layout.item_seach_work_header_select_type, LAYOUT_ITEMSEACHWORKHEADERSELECTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.module_home.R.layout.item_search_common_contact, LAYOUT_ITEMSEARCHCOMMONCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.module_home.R.layout.item_search_contact, LAYOUT_ITEMSEARCHCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.module_home.R.layout.item_search_default, LAYOUT_ITEMSEARCHDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.module_home.R.layout.item_search_fete, LAYOUT_ITEMSEARCHFETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.module_home.R.layout.item_search_fragment_all, LAYOUT_ITEMSEARCHFRAGMENTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.module_home.R.layout.item_search_fragment_all_approval, LAYOUT_ITEMSEARCHFRAGMENTALLAPPROVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.module_home.R.layout.item_search_fragment_all_fete, LAYOUT_ITEMSEARCHFRAGMENTALLFETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.module_home.R.layout.item_search_fragment_all_hotel, LAYOUT_ITEMSEARCHFRAGMENTALLHOTEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.module_home.R.layout.item_search_fragment_all_life, LAYOUT_ITEMSEARCHFRAGMENTALLLIFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.module_home.R.layout.item_search_fragment_all_report, LAYOUT_ITEMSEARCHFRAGMENTALLREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.module_home.R.layout.item_search_fragment_all_shop, LAYOUT_ITEMSEARCHFRAGMENTALLSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.module_home.R.layout.item_search_hotel, LAYOUT_ITEMSEARCHHOTEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.module_home.R.layout.item_search_hotel_tag, LAYOUT_ITEMSEARCHHOTELTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.module_home.R.layout.item_search_no_more, LAYOUT_ITEMSEARCHNOMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.module_home.R.layout.item_search_relat_shopping, LAYOUT_ITEMSEARCHRELATSHOPPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.module_home.R.layout.item_search_related_life, LAYOUT_ITEMSEARCHRELATEDLIFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.module_home.R.layout.item_search_segment_title, LAYOUT_ITEMSEARCHSEGMENTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.module_home.R.layout.item_search_select_filter_header, LAYOUT_ITEMSEARCHSELECTFILTERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.module_home.R.layout.item_search_shopping, LAYOUT_ITEMSEARCHSHOPPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.module_home.R.layout.item_search_shopping_list, LAYOUT_ITEMSEARCHSHOPPINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.module_home.R.layout.item_search_shopping_no_data, LAYOUT_ITEMSEARCHSHOPPINGNODATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.module_home.R.layout.item_search_shopping_tips, LAYOUT_ITEMSEARCHSHOPPINGTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.module_home.R.layout.item_search_tab, LAYOUT_ITEMSEARCHTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.module_home.R.layout.item_search_work_approval, LAYOUT_ITEMSEARCHWORKAPPROVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.module_home.R.layout.item_search_work_report, LAYOUT_ITEMSEARCHWORKREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.module_home.R.layout.search_fragment_all_ext, LAYOUT_SEARCHFRAGMENTALLEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.module_home.R.layout.search_fragment_contact, LAYOUT_SEARCHFRAGMENTCONTACT);
  }

  /**
   * Looks up the local number, requires a non-null tag on the root view, and picks the group
   * method by integer division. For example, a layout mapped to 53 gives (53 − 1) / 50 = 1 and
   * goes to internalGetViewDataBinding1, while one mapped to 50 gives 49 / 50 = 0. A resource id
   * that is not in the table yields 0, skips the whole block and returns null without reading the
   * tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key gives 0, which no LAYOUT_ constant uses. So an id from another module and a
    // layout that was never registered here both end in the null return below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong to this module. Views inflated from
      // other modules' layouts are therefore never rejected here for lacking a tag.
      final Object tag = view.getTag();
      // For a layout this module owns, a missing tag is treated as an error and thrown rather than
      // answered with null. Otherwise the caller could not tell an untagged root apart from a
      // layout handled elsewhere.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into groups of 50, one lookup method per group
      int index = (localizedLayoutId - 1) / 50;
      // Only indexes 0 and 1 can occur, because local numbers stop at 57. Any other index would
      // leave the switch without a match and reach the final return null.
      switch(index) {
        case 0: {
          // The tag read above is passed down so each case can compare it directly, without a
          // second getTag call on the view.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    return null;
  }

  /**
   * Variant for layouts whose root consists of several views. A null or empty array returns null
   * at once. For a known id it still insists that the first view carries a tag and throws
   * otherwise, and every path then ends in null. Neither group method is called from here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      // This check runs before the id lookup, so an empty array yields null even for one of this
      // module's layouts.
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected. The tag rule mirrors the single-view method, so an untagged
      // first view of a known layout fails the same way.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id. Null and unknown strings both give
   * 0, the same "no layout" value the forward table uses. For example, "layout/item_search_tab_0"
   * yields R.layout.item_search_tab, while "layout/item_search_tab_1" is not a key and yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The HashMap returns null for a missing key. The ternary below turns that null into 0 before
    // unboxing, which would otherwise throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name through InnerBrLookup. Ids 0 to 33 have names. Any
   * other id, including a negative one, returns null, because SparseArray.get yields null for
   * absent keys. For example, 30 gives "vm" and 34 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list of fresh mapper instances on every call, one per library whose bindings this
   * module may use. The data binding runtime consults these alongside this mapper for ids it does
   * not own. The capacity of 39 equals the 39 add calls below, so the list does not grow while it
   * is filled. Entries keep the order of the add calls, and nothing is removed or deduplicated.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(39);
    // The base adapters mapper from the androidx data binding library is added first; the library
    // modules' mappers follow in the order of the calls below.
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
   * Handles local numbers 1 to 50. Each case accepts only the exact string "layout/<name>_0". The
   * literal is the receiver of equals, so a tag that is not a String, or is another layout's
   * string, compares without error and is rejected with IllegalArgumentException naming the layout
   * and the received tag. For example, 47 with tag "layout/item_search_segment_title_0" builds
   * ItemSearchSegmentTitleBindingImpl, while 47 with "layout/item_search_tab_0" throws.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
          case  LAYOUT_GXINDEXITEMCHANNEL: {
            // The "_0" suffix is part of the expected value. A tag with any other suffix fails
            // this equality check and reaches the throw below.
            if ("layout/gx_index_item_channel_0".equals(tag)) {
              return new GxIndexItemChannelBindingImpl(component, view);
            }
            // Throwing here, rather than returning null, reports a known layout whose root carries
            // the wrong tag. Returning null would let getDataBinder answer as if the layout were
            // not this module's.
            throw new IllegalArgumentException("The tag for gx_index_item_channel is invalid. Received: " + tag);
      }
          case  LAYOUT_HOMEACTIVITYEDITCOMMON: {
            if ("layout/home_activity_edit_common_0".equals(tag)) {
              return new HomeActivityEditCommonBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for home_activity_edit_common is invalid. Received: " + tag);
      }
          case  LAYOUT_HOMEACTIVITYSEARCHMAINEXT: {
            if ("layout/home_activity_search_main_ext_0".equals(tag)) {
              return new HomeActivitySearchMainExtBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for home_activity_search_main_ext is invalid. Received: " + tag);
      }
          case  LAYOUT_HOMECOMITEMLASTUSE: {
            if ("layout/home_com_item_last_use_0".equals(tag)) {
              return new HomeComItemLastUseBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for home_com_item_last_use is invalid. Received: " + tag);
      }
          // The fold and unfold layouts, with and without _list, are four separate numbers from 5
          // to 8 with four distinct tags. A root tagged for one of them is never bound as another.
          case  LAYOUT_HOMECOMITEMSERVICEFOLD: {
            if ("layout/home_com_item_service_fold_0".equals(tag)) {
              return new HomeComItemServiceFoldBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for home_com_item_service_fold is invalid. Received: " + tag);
      }
          case  LAYOUT_HOMECOMITEMSERVICEFOLDLIST: {
            if ("layout/home_com_item_service_fold_list_0".equals(tag)) {
              return new HomeComItemServiceFoldListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for home_com_item_service_fold_list is invalid. Received: " + tag);
      }
          case  LAYOUT_HOMECOMITEMSERVICEUNFOLD: {
            if ("layout/home_com_item_service_unfold_0".equals(tag)) {
              return new HomeComItemServiceUnfoldBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for home_com_item_service_unfold is invalid. Received: " + tag);
      }
          case  LAYOUT_HOMECOMITEMSERVICEUNFOLDLIST: {
            if ("layout/home_com_item_service_unfold_list_0".equals(tag)) {
              return new HomeComItemServiceUnfoldListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for home_com_item_service_unfold_list is invalid. Received: " + tag);
      }
          case  LAYOUT_HOMECOMITEMTITLE: {
            if ("layout/home_com_item_title_0".equals(tag)) {
              return new HomeComItemTitleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for home_com_item_title is invalid. Received: " + tag);
      }
          case  LAYOUT_HOMECOMITEMTITLECOUNT: {
            if ("layout/home_com_item_title_count_0".equals(tag)) {
              return new HomeComItemTitleCountBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for home_com_item_title_count is invalid. Received: " + tag);
      }
          case  LAYOUT_HOMELAYOUTSEARCHCARDCONTACTSITEM: {
            if ("layout/home_layout_search_card_contacts_item_0".equals(tag)) {
              return new HomeLayoutSearchCardContactsItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for home_layout_search_card_contacts_item is invalid. Received: " + tag);
      }
          case  LAYOUT_HOMELAYOUTSEARCHCARDHISTORYITEM: {
            if ("layout/home_layout_search_card_history_item_0".equals(tag)) {
              return new HomeLayoutSearchCardHistoryItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for home_layout_search_card_history_item is invalid. Received: " + tag);
      }
          case  LAYOUT_HOMELAYOUTSEARCHCARDSUGGESTSITEM: {
            if ("layout/home_layout_search_card_suggests_item_0".equals(tag)) {
              return new HomeLayoutSearchCardSuggestsItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for home_layout_search_card_suggests_item is invalid. Received: " + tag);
      }
          case  LAYOUT_HOMERELEASEITEMLATELY: {
            if ("layout/home_release_item_lately_0".equals(tag)) {
              return new HomeReleaseItemLatelyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for home_release_item_lately is invalid. Received: " + tag);
      }
          case  LAYOUT_HOMERELEASEITEMRELEASE: {
            if ("layout/home_release_item_release_0".equals(tag)) {
              return new HomeReleaseItemReleaseBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for home_release_item_release is invalid. Received: " + tag);
      }
          case  LAYOUT_ITEMASSOCIATIONALAPP: {
            if ("layout/item_associational_app_0".equals(tag)) {
              return new ItemAssociationalAppBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_associational_app is invalid. Received: " + tag);
      }
          case  LAYOUT_ITEMASSOCIATIONALAPPROVAL: {
            if ("layout/item_associational_approval_0".equals(tag)) {
              return new ItemAssociationalApprovalBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_associational_approval is invalid. Received: " + tag);
      }
          case  LAYOUT_ITEMASSOCIATIONALCONTACTS: {
            if ("layout/item_associational_contacts_0".equals(tag)) {
              return new ItemAssociationalContactsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_associational_contacts is invalid. Received: " + tag);
      }
          case  LAYOUT_ITEMASSOCIATIONALGOODS: {
            if ("layout/item_associational_goods_0".equals(tag)) {
              return new ItemAssociationalGoodsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_associational_goods is invalid. Received: " + tag);
      }
          case  LAYOUT_ITEMASSOCIATIONALHOTELDETAIL: {
            if ("layout/item_associational_hotel_detail_0".equals(tag)) {
              return new ItemAssociationalHotelDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_associational_hotel_detail is invalid. Received: " + tag);
      }
          case  LAYOUT_ITEMASSOCIATIONALHOTELPOI: {
            if ("layout/item_associational_hotel_poi_0".equals(tag)) {
              return new ItemAssociationalHotelPoiBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_associational_hotel_poi is invalid. Received: " + tag);
      }
          case  LAYOUT_ITEMASSOCIATIONALLIFE: {
            if ("layout/item_associational_life_0".equals(tag)) {
              return new ItemAssociationalLifeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_associational_life is invalid. Received: " + tag);
      }
          case  LAYOUT_ITEMASSOCIATIONALMODULETITLE: {
            if ("layout/item_associational_module_title_0".equals(tag)) {
              return new ItemAssociationalModuleTitleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_associational_module_title is invalid. Received: " + tag);
      }
          case  LAYOUT_ITEMASSOCIATIONALREPORT: {
            if ("layout/item_associational_report_0".equals(tag)) {
              return new ItemAssociationalReportBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_associational_report is invalid. Received: " + tag);
      }
          case  LAYOUT_ITEMASSOCIATIONALSHOP: {
            if ("layout/item_associational_shop_0".equals(tag)) {
              return new ItemAssociationalShopBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_associational_shop is invalid. Received: " + tag);
      }
          case  LAYOUT_ITEMASSOCIATIONALWORD: {
            if ("layout/item_associational_word_0".equals(tag)) {
              return new ItemAssociationalWordBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_associational_word is invalid. Received: " + tag);
      }
          case  LAYOUT_ITEMBOTTOMNOMORE: {
            if ("layout/item_bottom_no_more_0".equals(tag)) {
              return new ItemBottomNoMoreBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_bottom_no_more is invalid. Received: " + tag);
      }
          case  LAYOUT_ITEMEMPTYPAGESUGGESTION: {
            if ("layout/item_empty_page_suggestion_0".equals(tag)) {
              return new ItemEmptyPageSuggestionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_empty_page_suggestion is invalid. Received: " + tag);
      }
          case  LAYOUT_ITEMHOTSPOT: {
            if ("layout/item_hot_spot_0".equals(tag)) {
              return new ItemHotSpotBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_hot_spot is invalid. Received: " + tag);
      }
          case  LAYOUT_ITEMSEACHWORKHEADERSELECTTYPE: {
            if ("layout/item_seach_work_header_select_type_0".equals(tag)) {
              return new ItemSeachWorkHeaderSelectTypeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_seach_work_header_select_type is invalid. Received: " + tag);
      }
          case  LAYOUT_ITEMSEARCHCOMMONCONTACT: {
            if ("layout/item_search_common_contact_0".equals(tag)) {
              return new ItemSearchCommonContactBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_search_common_contact is invalid. Received: " + tag);
      }
          case  LAYOUT_ITEMSEARCHCONTACT: {
            if ("layout/item_search_contact_0".equals(tag)) {
              return new ItemSearchContactBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_search_contact is invalid. Received: " + tag);
      }
          case  LAYOUT_ITEMSEARCHDEFAULT: {
            if ("layout/item_search_default_0".equals(tag)) {
              return new ItemSearchDefaultBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_search_default is invalid. Received: " + tag);
      }
          case  LAYOUT_ITEMSEARCHFETE: {
            if ("layout/item_search_fete_0".equals(tag)) {
              return new ItemSearchFeteBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_search_fete is invalid. Received: " + tag);
      }
          // The match is on equality, not on a prefix. "layout/item_search_fragment_all_0" is
          // accepted only by this case and never by the approval, fete, hotel, life, report or
          // shop variants that follow.
          case  LAYOUT_ITEMSEARCHFRAGMENTALL: {
            if ("layout/item_search_fragment_all_0".equals(tag)) {
              return new ItemSearchFragmentAllBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_search_fragment_all is invalid. Received: " + tag);
      }
          case  LAYOUT_ITEMSEARCHFRAGMENTALLAPPROVAL: {
            if ("layout/item_search_fragment_all_approval_0".equals(tag)) {
              return new ItemSearchFragmentAllApprovalBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_search_fragment_all_approval is invalid. Received: " + tag);
      }
          case  LAYOUT_ITEMSEARCHFRAGMENTALLFETE: {
            if ("layout/item_search_fragment_all_fete_0".equals(tag)) {
              return new ItemSearchFragmentAllFeteBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_search_fragment_all_fete is invalid. Received: " + tag);
      }
          case  LAYOUT_ITEMSEARCHFRAGMENTALLHOTEL: {
            if ("layout/item_search_fragment_all_hotel_0".equals(tag)) {
              return new ItemSearchFragmentAllHotelBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_search_fragment_all_hotel is invalid. Received: " + tag);
      }
          case  LAYOUT_ITEMSEARCHFRAGMENTALLLIFE: {
            if ("layout/item_search_fragment_all_life_0".equals(tag)) {
              return new ItemSearchFragmentAllLifeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_search_fragment_all_life is invalid. Received: " + tag);
      }
          case  LAYOUT_ITEMSEARCHFRAGMENTALLREPORT: {
            if ("layout/item_search_fragment_all_report_0".equals(tag)) {
              return new ItemSearchFragmentAllReportBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_search_fragment_all_report is invalid. Received: " + tag);
      }
          case  LAYOUT_ITEMSEARCHFRAGMENTALLSHOP: {
            if ("layout/item_search_fragment_all_shop_0".equals(tag)) {
              return new ItemSearchFragmentAllShopBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_search_fragment_all_shop is invalid. Received: " + tag);
      }
          // item_search_hotel and item_search_hotel_tag are distinct numbers, 42 and 43, and their
          // tags differ only in the "_tag" part, which the exact comparison keeps apart.
          case  LAYOUT_ITEMSEARCHHOTEL: {
            if ("layout/item_search_hotel_0".equals(tag)) {
              return new ItemSearchHotelBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_search_hotel is invalid. Received: " + tag);
      }
          case  LAYOUT_ITEMSEARCHHOTELTAG: {
            if ("layout/item_search_hotel_tag_0".equals(tag)) {
              return new ItemSearchHotelTagBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_search_hotel_tag is invalid. Received: " + tag);
      }
          case  LAYOUT_ITEMSEARCHNOMORE: {
            if ("layout/item_search_no_more_0".equals(tag)) {
              return new ItemSearchNoMoreBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_search_no_more is invalid. Received: " + tag);
      }
          case  LAYOUT_ITEMSEARCHRELATSHOPPING: {
            if ("layout/item_search_relat_shopping_0".equals(tag)) {
              return new ItemSearchRelatShoppingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_search_relat_shopping is invalid. Received: " + tag);
      }
          case  LAYOUT_ITEMSEARCHRELATEDLIFE: {
            if ("layout/item_search_related_life_0".equals(tag)) {
              return new ItemSearchRelatedLifeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_search_related_life is invalid. Received: " + tag);
      }
          case  LAYOUT_ITEMSEARCHSEGMENTTITLE: {
            if ("layout/item_search_segment_title_0".equals(tag)) {
              return new ItemSearchSegmentTitleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_search_segment_title is invalid. Received: " + tag);
      }
          case  LAYOUT_ITEMSEARCHSELECTFILTERHEADER: {
            if ("layout/item_search_select_filter_header_0".equals(tag)) {
              return new ItemSearchSelectFilterHeaderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_search_select_filter_header is invalid. Received: " + tag);
      }
          case  LAYOUT_ITEMSEARCHSHOPPING: {
            if ("layout/item_search_shopping_0".equals(tag)) {
              return new ItemSearchShoppingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_search_shopping is invalid. Received: " + tag);
      }
          // Case 50 is the last in this method. A case for 51 added here would never run, because
          // getDataBinder sends 51 to the second group.
          case  LAYOUT_ITEMSEARCHSHOPPINGLIST: {
            if ("layout/item_search_shopping_list_0".equals(tag)) {
              return new ItemSearchShoppingListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_search_shopping_list is invalid. Received: " + tag);
      }
    }
    // Every number from 1 to 50 has a case above, and getDataBinder only sends numbers in that
    // range here. This return is therefore reached only if the method is given a number outside
    // its group.
    return null;
  }

  /**
   * Handles local numbers 51 to 57 with the same exact-tag check and the same exception as the
   * first group. For example, item_search_tab maps to 53, and (53 − 1) / 50 = 1 sends it here.
   * Only the tag "layout/item_search_tab_0" then builds ItemSearchTabBindingImpl.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
          case  LAYOUT_ITEMSEARCHSHOPPINGNODATA: {
            if ("layout/item_search_shopping_no_data_0".equals(tag)) {
              return new ItemSearchShoppingNoDataBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_search_shopping_no_data is invalid. Received: " + tag);
      }
          case  LAYOUT_ITEMSEARCHSHOPPINGTIPS: {
            if ("layout/item_search_shopping_tips_0".equals(tag)) {
              return new ItemSearchShoppingTipsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_search_shopping_tips is invalid. Received: " + tag);
      }
          case  LAYOUT_ITEMSEARCHTAB: {
            if ("layout/item_search_tab_0".equals(tag)) {
              return new ItemSearchTabBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_search_tab is invalid. Received: " + tag);
      }
          case  LAYOUT_ITEMSEARCHWORKAPPROVAL: {
            if ("layout/item_search_work_approval_0".equals(tag)) {
              return new ItemSearchWorkApprovalBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_search_work_approval is invalid. Received: " + tag);
      }
          case  LAYOUT_ITEMSEARCHWORKREPORT: {
            if ("layout/item_search_work_report_0".equals(tag)) {
              return new ItemSearchWorkReportBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_search_work_report is invalid. Received: " + tag);
      }
          // The expected tag keeps the "_ext" part of the layout name before "_0", so
          // "layout/search_fragment_all_0" does not match this case.
          case  LAYOUT_SEARCHFRAGMENTALLEXT: {
            if ("layout/search_fragment_all_ext_0".equals(tag)) {
              return new SearchFragmentAllExtBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for search_fragment_all_ext is invalid. Received: " + tag);
      }
          // Case 57 is the highest number. A layout added after it alphabetically would take 58,
          // which still falls in this group since (58 − 1) / 50 = 1.
          case  LAYOUT_SEARCHFRAGMENTCONTACT: {
            if ("layout/search_fragment_contact_0".equals(tag)) {
              return new SearchFragmentContactBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for search_fragment_contact is invalid. Received: " + tag);
      }
    }
    // Reached only for a number in 51 to 57 that has no case above, which the current constants
    // never produce.
    return null;
  }

  /**
   * Binding variable names indexed by numeric id from 0 through 33, with a capacity of 34 so every
   * entry fits. As a nested static class it is initialized on the first read of sKeys, so the
   * table is built when convertBrIdToString is first called, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(34);

    static {
      // Id 0, "_all", is the data binding library's id for "every property changed". The named
      // variables then follow in character-code order, which puts uppercase before lowercase, so
      // currLenght precedes currentIndex and xWefareHomeDataBean precedes xclHome.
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
   * Maps each accepted root tag back to its R.layout id for getLayoutId. The 57 keys are exactly
   * the strings the two switch methods compare against, one per LAYOUT_ constant. Like
   * InnerBrLookup, it is initialized only on first use, on the first getLayoutId call with a
   * non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(57);

    static {
      // Each key is "layout/", then the resource name, then "_0". Renaming a layout means changing
      // this key, the case string in the group method and the R reference in the forward table
      // together.
      sKeys.put("layout/gx_index_item_channel_0", com.telneria.module_home.R.layout.gx_index_item_channel);
      sKeys.put("layout/home_activity_edit_common_0", com.telneria.module_home.R.layout.home_activity_edit_common);
      sKeys.put("layout/home_activity_search_main_ext_0", com.telneria.module_home.R.layout.home_activity_search_main_ext);
      sKeys.put("layout/home_com_item_last_use_0", com.telneria.module_home.R.layout.home_com_item_last_use);
      sKeys.put("layout/home_com_item_service_fold_0", com.telneria.module_home.R.layout.home_com_item_service_fold);
      sKeys.put("layout/home_com_item_service_fold_list_0", com.telneria.module_home.R.layout.home_com_item_service_fold_list);
      sKeys.put("layout/home_com_item_service_unfold_0", com.telneria.module_home.R.layout.home_com_item_service_unfold);
      sKeys.put("layout/home_com_item_service_unfold_list_0", com.telneria.module_home.R.layout.home_com_item_service_unfold_list);
      sKeys.put("layout/home_com_item_title_0", com.telneria.module_home.R.layout.home_com_item_title);
      sKeys.put("layout/home_com_item_title_count_0", com.telneria.module_home.R.layout.home_com_item_title_count);
      sKeys.put("layout/home_layout_search_card_contacts_item_0", com.telneria.module_home.R.layout.home_layout_search_card_contacts_item);
      sKeys.put("layout/home_layout_search_card_history_item_0", com.telneria.module_home.R.layout.home_layout_search_card_history_item);
      sKeys.put("layout/home_layout_search_card_suggests_item_0", com.telneria.module_home.R.layout.home_layout_search_card_suggests_item);
      sKeys.put("layout/home_release_item_lately_0", com.telneria.module_home.R.layout.home_release_item_lately);
      sKeys.put("layout/home_release_item_release_0", com.telneria.module_home.R.layout.home_release_item_release);
      sKeys.put("layout/item_associational_app_0", com.telneria.module_home.R.layout.item_associational_app);
      sKeys.put("layout/item_associational_approval_0", com.telneria.module_home.R.layout.item_associational_approval);
      sKeys.put("layout/item_associational_contacts_0", com.telneria.module_home.R.layout.item_associational_contacts);
      sKeys.put("layout/item_associational_goods_0", com.telneria.module_home.R.layout.item_associational_goods);
      sKeys.put("layout/item_associational_hotel_detail_0", com.telneria.module_home.R.layout.item_associational_hotel_detail);
      sKeys.put("layout/item_associational_hotel_poi_0", com.telneria.module_home.R.layout.item_associational_hotel_poi);
      sKeys.put("layout/item_associational_life_0", com.telneria.module_home.R.layout.item_associational_life);
      sKeys.put("layout/item_associational_module_title_0", com.telneria.module_home.R.layout.item_associational_module_title);
      sKeys.put("layout/item_associational_report_0", com.telneria.module_home.R.layout.item_associational_report);
      sKeys.put("layout/item_associational_shop_0", com.telneria.module_home.R.layout.item_associational_shop);
      sKeys.put("layout/item_associational_word_0", com.telneria.module_home.R.layout.item_associational_word);
      sKeys.put("layout/item_bottom_no_more_0", com.telneria.module_home.R.layout.item_bottom_no_more);
      sKeys.put("layout/item_empty_page_suggestion_0", com.telneria.module_home.R.layout.item_empty_page_suggestion);
      sKeys.put("layout/item_hot_spot_0", com.telneria.module_home.R.layout.item_hot_spot);
      sKeys.put("layout/item_seach_work_header_select_type_0", com.telneria.module_home.R.layout.item_seach_work_header_select_type);
      sKeys.put("layout/item_search_common_contact_0", com.telneria.module_home.R.layout.item_search_common_contact);
      sKeys.put("layout/item_search_contact_0", com.telneria.module_home.R.layout.item_search_contact);
      sKeys.put("layout/item_search_default_0", com.telneria.module_home.R.layout.item_search_default);
      sKeys.put("layout/item_search_fete_0", com.telneria.module_home.R.layout.item_search_fete);
      sKeys.put("layout/item_search_fragment_all_0", com.telneria.module_home.R.layout.item_search_fragment_all);
      sKeys.put("layout/item_search_fragment_all_approval_0", com.telneria.module_home.R.layout.item_search_fragment_all_approval);
      sKeys.put("layout/item_search_fragment_all_fete_0", com.telneria.module_home.R.layout.item_search_fragment_all_fete);
      sKeys.put("layout/item_search_fragment_all_hotel_0", com.telneria.module_home.R.layout.item_search_fragment_all_hotel);
      sKeys.put("layout/item_search_fragment_all_life_0", com.telneria.module_home.R.layout.item_search_fragment_all_life);
      sKeys.put("layout/item_search_fragment_all_report_0", com.telneria.module_home.R.layout.item_search_fragment_all_report);
      sKeys.put("layout/item_search_fragment_all_shop_0", com.telneria.module_home.R.layout.item_search_fragment_all_shop);
      sKeys.put("layout/item_search_hotel_0", com.telneria.module_home.R.layout.item_search_hotel);
      sKeys.put("layout/item_search_hotel_tag_0", com.telneria.module_home.R.layout.item_search_hotel_tag);
      sKeys.put("layout/item_search_no_more_0", com.telneria.module_home.R.layout.item_search_no_more);
      sKeys.put("layout/item_search_relat_shopping_0", com.telneria.module_home.R.layout.item_search_relat_shopping);
      sKeys.put("layout/item_search_related_life_0", com.telneria.module_home.R.layout.item_search_related_life);
      sKeys.put("layout/item_search_segment_title_0", com.telneria.module_home.R.layout.item_search_segment_title);
      sKeys.put("layout/item_search_select_filter_header_0", com.telneria.module_home.R.layout.item_search_select_filter_header);
      sKeys.put("layout/item_search_shopping_0", com.telneria.module_home.R.layout.item_search_shopping);
      sKeys.put("layout/item_search_shopping_list_0", com.telneria.module_home.R.layout.item_search_shopping_list);
      sKeys.put("layout/item_search_shopping_no_data_0", com.telneria.module_home.R.layout.item_search_shopping_no_data);
      sKeys.put("layout/item_search_shopping_tips_0", com.telneria.module_home.R.layout.item_search_shopping_tips);
      sKeys.put("layout/item_search_tab_0", com.telneria.module_home.R.layout.item_search_tab);
      sKeys.put("layout/item_search_work_approval_0", com.telneria.module_home.R.layout.item_search_work_approval);
      sKeys.put("layout/item_search_work_report_0", com.telneria.module_home.R.layout.item_search_work_report);
      sKeys.put("layout/search_fragment_all_ext_0", com.telneria.module_home.R.layout.search_fragment_all_ext);
      // This is the last of the 57 entries and corresponds to LAYOUT_SEARCHFRAGMENTCONTACT, the
      // final key in the forward table. Both tables cover the same layouts, so a lookup in either
      // direction is consistent.
      sKeys.put("layout/search_fragment_contact_0", com.telneria.module_home.R.layout.search_fragment_contact);
    }
  }
}
