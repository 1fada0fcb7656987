/*
 * Maps this module's 23 layouts to their generated ViewDataBinding classes, in the form the
 * androidx DataBinderMapper base class expects. A layout resource id is first turned into a local
 * number 1–23 through INTERNAL_LAYOUT_ID_LOOKUP. That number picks a switch case, which checks the
 * root view's tag string and constructs the matching binding class. getLayoutId goes the other
 * way, from tag to layout id, through a nested holder table. convertBrIdToString turns a variable
 * id into its name, and collectDependencies returns the mappers of seven other modules for the
 * data binding runtime to consult as well.
 */
package com.telneria.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telneria.core.databinding.ItemBottomItemBindingImpl;
import com.telneria.core.databinding.ItemBottomOneBindingImpl;
import com.telneria.core.databinding.ItemBottomTwoBindingImpl;
import com.telneria.core.databinding.ItemExtensionDetail1BindingImpl;
import com.telneria.core.databinding.ItemExtensionDetail1HeaderBindingImpl;
import com.telneria.core.databinding.ItemExtensionDetail2BindingImpl;
import com.telneria.core.databinding.ItemExtensionDetail2HeaderBindingImpl;
import com.telneria.core.databinding.ItemExtensionDetailBindingImpl;
import com.telneria.core.databinding.ItemHotSearchItemBindingImpl;
import com.telneria.core.databinding.ItemListBindingImpl;
import com.telneria.core.databinding.ItemMyCertificateListItemBindingImpl;
import com.telneria.core.databinding.ItemMyRecommendFilterChildBindingImpl;
import com.telneria.core.databinding.ItemMyRecommendHistoryBindingImpl;
import com.telneria.core.databinding.ItemMyRecommendHistoryChildBindingImpl;
import com.telneria.core.databinding.ItemMyRecruitBindingImpl;
import com.telneria.core.databinding.ItemMyRecruitChildBindingImpl;
import com.telneria.core.databinding.ItemMyRecruitChildStopBindingImpl;
import com.telneria.core.databinding.ItemPersonnelFilterItemBindingImpl;
import com.telneria.core.databinding.ItemPersonnelTwoListItemBindingImpl;
import com.telneria.core.databinding.ItemPositionSearchItemBindingImpl;
import com.telneria.core.databinding.ItemPositionTwoListItemBindingImpl;
import com.telneria.core.databinding.ItemWelfareChooseBindingImpl;
import com.telneria.core.databinding.RecruitItemShareBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; all lookups read static tables that are filled once during class
 * initialization.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, and getDataBinder
   * treats 0 as "not a layout of this module".
   */
  private static final int LAYOUT_ITEMBOTTOMITEM = 1;

  private static final int LAYOUT_ITEMBOTTOMONE = 2;

  private static final int LAYOUT_ITEMBOTTOMTWO = 3;

  private static final int LAYOUT_ITEMEXTENSIONDETAIL = 4;

  private static final int LAYOUT_ITEMEXTENSIONDETAIL1 = 5;

  private static final int LAYOUT_ITEMEXTENSIONDETAIL1HEADER = 6;

  private static final int LAYOUT_ITEMEXTENSIONDETAIL2 = 7;

  private static final int LAYOUT_ITEMEXTENSIONDETAIL2HEADER = 8;

  private static final int LAYOUT_ITEMHOTSEARCHITEM = 9;

  private static final int LAYOUT_ITEMLIST = 10;

  private static final int LAYOUT_ITEMMYCERTIFICATELISTITEM = 11;

  private static final int LAYOUT_ITEMMYRECOMMENDFILTERCHILD = 12;

  private static final int LAYOUT_ITEMMYRECOMMENDHISTORY = 13;

  private static final int LAYOUT_ITEMMYRECOMMENDHISTORYCHILD = 14;

  private static final int LAYOUT_ITEMMYRECRUIT = 15;

  private static final int LAYOUT_ITEMMYRECRUITCHILD = 16;

  private static final int LAYOUT_ITEMMYRECRUITCHILDSTOP = 17;

  private static final int LAYOUT_ITEMPERSONNELFILTERITEM = 18;

  private static final int LAYOUT_ITEMPERSONNELTWOLISTITEM = 19;

  private static final int LAYOUT_ITEMPOSITIONSEARCHITEM = 20;

  private static final int LAYOUT_ITEMPOSITIONTWOLISTITEM = 21;

  private static final int LAYOUT_ITEMWELFARECHOOSE = 22;

  private static final int LAYOUT_RECRUITITEMSHARE = 23;

  /**
   * Initial capacity 23 matches the number of entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // Adding a layout needs three matching edits: an entry here, a case in getDataBinder and a tag
    // in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.core.R.layout.item_bottom_item, LAYOUT_ITEMBOTTOMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.core.R.layout.item_bottom_one, LAYOUT_ITEMBOTTOMONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.core.R.layout.item_bottom_two, LAYOUT_ITEMBOTTOMTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.core.R.layout.item_extension_detail, LAYOUT_ITEMEXTENSIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.core.R.layout.item_extension_detail1, LAYOUT_ITEMEXTENSIONDETAIL1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.core.R.layout.item_extension_detail1_header, LAYOUT_ITEMEXTENSIONDETAIL1HEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.core.R.layout.item_extension_detail2, LAYOUT_ITEMEXTENSIONDETAIL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.core.R.layout.item_extension_detail2_header, LAYOUT_ITEMEXTENSIONDETAIL2HEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.core.R.layout.item_hot_search_item, LAYOUT_ITEMHOTSEARCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.core.R.layout.item_list, LAYOUT_ITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.core.R.layout.item_my_certificate_list_item, LAYOUT_ITEMMYCERTIFICATELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.core.R.layout.item_my_recommend_filter_child, LAYOUT_ITEMMYRECOMMENDFILTERCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.core.R.layout.item_my_recommend_history, LAYOUT_ITEMMYRECOMMENDHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.core.R.layout.item_my_recommend_history_child, LAYOUT_ITEMMYRECOMMENDHISTORYCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.core.R.layout.item_my_recruit, LAYOUT_ITEMMYRECRUIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.core.R.layout.item_my_recruit_child, LAYOUT_ITEMMYRECRUITCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.core.R.layout.item_my_recruit_child_stop, LAYOUT_ITEMMYRECRUITCHILDSTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.core.R.layout.item_personnel_filter_item, LAYOUT_ITEMPERSONNELFILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.core.R.layout.item_personnel_two_list_item, LAYOUT_ITEMPERSONNELTWOLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.core.R.layout.item_position_search_item, LAYOUT_ITEMPOSITIONSEARCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.core.R.layout.item_position_two_list_item, LAYOUT_ITEMPOSITIONTWOLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.core.R.layout.item_welfare_choose, LAYOUT_ITEMWELFARECHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.core.R.layout.recruit_item_share, LAYOUT_RECRUITITEMSHARE);
  }

  /**
   * For a known layout, the result is always a new binding or an exception; null is returned only
   * for layout ids this module does not own.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.item_list gives 10 and so the LAYOUT_ITEMLIST case, while a layout id from
    // another module gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with an untagged root is treated as an error rather than a miss, so the
      // caller learns of it instead of getting null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The lookup only yields 1–23 and each has a case that returns or throws, so control never
      // falls out of this switch.
      switch(localizedLayoutId) {
        // Every case has this shape: an exact match on the "_0" tag string builds the binding, and
        // any other tag throws with the received value in the message.
        case  LAYOUT_ITEMBOTTOMITEM: {
          // equals is called on the literal, so a tag that is not a String simply fails the match
          // and reaches the throw.
          if("layout/item_bottom_item_0".equals(tag)) {
            return new ItemBottomItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bottom_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOTTOMONE: {
          if("layout/item_bottom_one_0".equals(tag)) {
            return new ItemBottomOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bottom_one is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOTTOMTWO: {
          if("layout/item_bottom_two_0".equals(tag)) {
            return new ItemBottomTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bottom_two is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXTENSIONDETAIL: {
          if("layout/item_extension_detail_0".equals(tag)) {
            return new ItemExtensionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_extension_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXTENSIONDETAIL1: {
          if("layout/item_extension_detail1_0".equals(tag)) {
            return new ItemExtensionDetail1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_extension_detail1 is invalid. Received: " + tag);
        }
        // The header layout has its own tag and binding class, so a view tagged for
        // item_extension_detail1 is rejected here.
        case  LAYOUT_ITEMEXTENSIONDETAIL1HEADER: {
          if("layout/item_extension_detail1_header_0".equals(tag)) {
            return new ItemExtensionDetail1HeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_extension_detail1_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXTENSIONDETAIL2: {
          if("layout/item_extension_detail2_0".equals(tag)) {
            return new ItemExtensionDetail2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_extension_detail2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXTENSIONDETAIL2HEADER: {
          if("layout/item_extension_detail2_header_0".equals(tag)) {
            return new ItemExtensionDetail2HeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_extension_detail2_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOTSEARCHITEM: {
          if("layout/item_hot_search_item_0".equals(tag)) {
            return new ItemHotSearchItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_search_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIST: {
          if("layout/item_list_0".equals(tag)) {
            return new ItemListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYCERTIFICATELISTITEM: {
          if("layout/item_my_certificate_list_item_0".equals(tag)) {
            return new ItemMyCertificateListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_certificate_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYRECOMMENDFILTERCHILD: {
          if("layout/item_my_recommend_filter_child_0".equals(tag)) {
            return new ItemMyRecommendFilterChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_recommend_filter_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYRECOMMENDHISTORY: {
          if("layout/item_my_recommend_history_0".equals(tag)) {
            return new ItemMyRecommendHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_recommend_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYRECOMMENDHISTORYCHILD: {
          if("layout/item_my_recommend_history_child_0".equals(tag)) {
            return new ItemMyRecommendHistoryChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_recommend_history_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYRECRUIT: {
          if("layout/item_my_recruit_0".equals(tag)) {
            return new ItemMyRecruitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_recruit is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYRECRUITCHILD: {
          if("layout/item_my_recruit_child_0".equals(tag)) {
            return new ItemMyRecruitChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_recruit_child is invalid. Received: " + tag);
        }
        // The stop variant is a layout of its own, and its tag differs from item_my_recruit_child
        // only by the "_stop" part.
        case  LAYOUT_ITEMMYRECRUITCHILDSTOP: {
          if("layout/item_my_recruit_child_stop_0".equals(tag)) {
            return new ItemMyRecruitChildStopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_recruit_child_stop is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPERSONNELFILTERITEM: {
          if("layout/item_personnel_filter_item_0".equals(tag)) {
            return new ItemPersonnelFilterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_personnel_filter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPERSONNELTWOLISTITEM: {
          if("layout/item_personnel_two_list_item_0".equals(tag)) {
            return new ItemPersonnelTwoListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_personnel_two_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOSITIONSEARCHITEM: {
          if("layout/item_position_search_item_0".equals(tag)) {
            return new ItemPositionSearchItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_position_search_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOSITIONTWOLISTITEM: {
          if("layout/item_position_two_list_item_0".equals(tag)) {
            return new ItemPositionTwoListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_position_two_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWELFARECHOOSE: {
          if("layout/item_welfare_choose_0".equals(tag)) {
            return new ItemWelfareChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_welfare_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_RECRUITITEMSHARE: {
          if("layout/recruit_item_share_0".equals(tag)) {
            return new RecruitItemShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recruit_item_share is invalid. Received: " + tag);
        }
      }
    }
    // Returning null here, rather than throwing, leaves the layout id free for another mapper to
    // handle.
    return null;
  }

  /**
   * Multi-root overload: it returns null in every case that does not throw, since none of the 23
   * layouts is handled here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns early, before views[0] could be read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for a layout of this module.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the tag checks in getDataBinder: a null or unknown tag gives 0, the same "not
   * found" value the local lookup uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first call loads InnerLayoutIdLookup and runs its static block, so the table is built
    // only when a tag is first resolved.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards the unboxing; a missing key would otherwise throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * SparseArray.get returns null for an absent key, so every id other than 0 and 1 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds new mapper instances on every call; the capacity of 7 equals the number added below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.telneria.commonHrm.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.lansavio.base.DataBinderMapperImpl());
    result.add(new com.lansavio.library.h5.DataBinderMapperImpl());
    result.add(new com.lansavio.library.red.DataBinderMapperImpl());
    result.add(new com.lansavio.ocr.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class, so the two-entry name table is created only when convertBrIdToString
   * first runs.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
    }
  }

  /**
   * Each key here must equal the literal tested in the matching getDataBinder case, or getLayoutId
   * and getDataBinder would disagree about a layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      sKeys.put("layout/item_bottom_item_0", com.telneria.core.R.layout.item_bottom_item);
      sKeys.put("layout/item_bottom_one_0", com.telneria.core.R.layout.item_bottom_one);
      sKeys.put("layout/item_bottom_two_0", com.telneria.core.R.layout.item_bottom_two);
      sKeys.put("layout/item_extension_detail_0", com.telneria.core.R.layout.item_extension_detail);
      sKeys.put("layout/item_extension_detail1_0", com.telneria.core.R.layout.item_extension_detail1);
      sKeys.put("layout/item_extension_detail1_header_0", com.telneria.core.R.layout.item_extension_detail1_header);
      sKeys.put("layout/item_extension_detail2_0", com.telneria.core.R.layout.item_extension_detail2);
      sKeys.put("layout/item_extension_detail2_header_0", com.telneria.core.R.layout.item_extension_detail2_header);
      sKeys.put("layout/item_hot_search_item_0", com.telneria.core.R.layout.item_hot_search_item);
      sKeys.put("layout/item_list_0", com.telneria.core.R.layout.item_list);
      sKeys.put("layout/item_my_certificate_list_item_0", com.telneria.core.R.layout.item_my_certificate_list_item);
      sKeys.put("layout/item_my_recommend_filter_child_0", com.telneria.core.R.layout.item_my_recommend_filter_child);
      sKeys.put("layout/item_my_recommend_history_0", com.telneria.core.R.layout.item_my_recommend_history);
      sKeys.put("layout/item_my_recommend_history_child_0", com.telneria.core.R.layout.item_my_recommend_history_child);
      sKeys.put("layout/item_my_recruit_0", com.telneria.core.R.layout.item_my_recruit);
      sKeys.put("layout/item_my_recruit_child_0", com.telneria.core.R.layout.item_my_recruit_child);
      sKeys.put("layout/item_my_recruit_child_stop_0", com.telneria.core.R.layout.item_my_recruit_child_stop);
      sKeys.put("layout/item_personnel_filter_item_0", com.telneria.core.R.layout.item_personnel_filter_item);
      sKeys.put("layout/item_personnel_two_list_item_0", com.telneria.core.R.layout.item_personnel_two_list_item);
      sKeys.put("layout/item_position_search_item_0", com.telneria.core.R.layout.item_position_search_item);
      sKeys.put("layout/item_position_two_list_item_0", com.telneria.core.R.layout.item_position_two_list_item);
      sKeys.put("layout/item_welfare_choose_0", com.telneria.core.R.layout.item_welfare_choose);
      // The final pair completes the 23 entries, one for each key of INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/recruit_item_share_0", com.telneria.core.R.layout.recruit_item_share);
    }
  }
}
