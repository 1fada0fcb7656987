/*
 * Resolves data-binding requests for this module's eighteen layouts. A layout resource id is first
 * mapped to a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag must
 * then equal the single string accepted for that layout before the matching binding class is
 * built. getLayoutId does the reverse lookup, from tag string to layout resource id, through
 * InnerLayoutIdLookup. convertBrIdToString turns a numeric id into a property name through
 * InnerBrLookup. All three tables are static and filled once, so instances hold no state of their
 * own, and collectDependencies returns new mapper instances for 39 other packages.
 */
package com.telneria.module_follow;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telneria.module_follow.databinding.ActivityMyshelfPageBindingImpl;
import com.telneria.module_follow.databinding.ApprovalChildItemCardContentBindingImpl;
import com.telneria.module_follow.databinding.ApprovalItemBindingImpl;
import com.telneria.module_follow.databinding.AttendanceItemBindingImpl;
import com.telneria.module_follow.databinding.DynamicItemBindingImpl;
import com.telneria.module_follow.databinding.DynamicItemSBindingImpl;
import com.telneria.module_follow.databinding.FollowChildItemNavTabBindingImpl;
import com.telneria.module_follow.databinding.FollowFragmentSearchBindingImpl;
import com.telneria.module_follow.databinding.FollowFragmentSearchTitleBindingImpl;
import com.telneria.module_follow.databinding.FollowHomeItemArticleBindingImpl;
import com.telneria.module_follow.databinding.FollowHomeItemMessageBindingImpl;
import com.telneria.module_follow.databinding.FollowItemSearchBindingImpl;
import com.telneria.module_follow.databinding.ReportChildItemCardContentBindingImpl;
import com.telneria.module_follow.databinding.ReportItemBindingImpl;
import com.telneria.module_follow.databinding.WorkApproveMineViewpagerItemBindingImpl;
import com.telneria.module_follow.databinding.WorkApproveViewpagerItemBindingImpl;
import com.telneria.module_follow.databinding.WorkReportMineViewpagerItemBindingImpl;
import com.telneria.module_follow.databinding.WorkReportViewpagerItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout constants start at 1 because SparseIntArray.get returns 0 for a missing key. A
   * result of 0 therefore means the layout does not belong to this module.
   */
  private static final int LAYOUT_ACTIVITYMYSHELFPAGE = 1;

  private static final int LAYOUT_APPROVALCHILDITEMCARDCONTENT = 2;

  private static final int LAYOUT_APPROVALITEM = 3;

  private static final int LAYOUT_ATTENDANCEITEM = 4;

  private static final int LAYOUT_DYNAMICITEM = 5;

  private static final int LAYOUT_DYNAMICITEMS = 6;

  private static final int LAYOUT_FOLLOWCHILDITEMNAVTAB = 7;

  private static final int LAYOUT_FOLLOWFRAGMENTSEARCH = 8;

  private static final int LAYOUT_FOLLOWFRAGMENTSEARCHTITLE = 9;

  private static final int LAYOUT_FOLLOWHOMEITEMARTICLE = 10;

  private static final int LAYOUT_FOLLOWHOMEITEMMESSAGE = 11;

  private static final int LAYOUT_FOLLOWITEMSEARCH = 12;

  private static final int LAYOUT_REPORTCHILDITEMCARDCONTENT = 13;

  private static final int LAYOUT_REPORTITEM = 14;

  private static final int LAYOUT_WORKAPPROVEMINEVIEWPAGERITEM = 15;

  private static final int LAYOUT_WORKAPPROVEVIEWPAGERITEM = 16;

  private static final int LAYOUT_WORKREPORTMINEVIEWPAGERITEM = 17;

  private static final int LAYOUT_WORKREPORTVIEWPAGERITEM = 18;

  /**
   * Maps R.layout ids to the local constants above. It is filled once in the static block and only
   * read afterwards; its initial capacity of 18 matches the number of entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Each R.layout id must be put here and also get a case in getDataBinder plus a tag entry in
    // InnerLayoutIdLookup. If any of the three is missing, that layout cannot be resolved.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_myshelf_page, LAYOUT_ACTIVITYMYSHELFPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.approval_child_item_card_content, LAYOUT_APPROVALCHILDITEMCARDCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.approval_item, LAYOUT_APPROVALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attendance_item, LAYOUT_ATTENDANCEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_item, LAYOUT_DYNAMICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_item_s, LAYOUT_DYNAMICITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_child_item_nav_tab, LAYOUT_FOLLOWCHILDITEMNAVTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_fragment_search, LAYOUT_FOLLOWFRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_fragment_search_title, LAYOUT_FOLLOWFRAGMENTSEARCHTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_home_item_article, LAYOUT_FOLLOWHOMEITEMARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_home_item_message, LAYOUT_FOLLOWHOMEITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_item_search, LAYOUT_FOLLOWITEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_child_item_card_content, LAYOUT_REPORTCHILDITEMCARDCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_item, LAYOUT_REPORTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.work_approve_mine_viewpager_item, LAYOUT_WORKAPPROVEMINEVIEWPAGERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.work_approve_viewpager_item, LAYOUT_WORKAPPROVEVIEWPAGERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.work_report_mine_viewpager_item, LAYOUT_WORKREPORTMINEVIEWPAGERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.work_report_viewpager_item, LAYOUT_WORKREPORTVIEWPAGERITEM);
  }

  /**
   * Builds the binding for a single root view. It translates layoutId to a local constant, insists
   * that the view carries a tag, and returns the binding class for that layout only when the tag
   * matches exactly. It returns null for layouts this module does not own.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0, which skips the whole block and reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts owned here. A null tag throws RuntimeException before any
      // case is tried, so a view without a tag never gets a binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string and throws IllegalArgumentException with the
      // received tag for anything else. For example, R.layout.report_item maps to 14, and only the
      // tag "layout/report_item_0" produces a ReportItemBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMYSHELFPAGE: {
          if ("layout/activity_myshelf_page_0".equals(tag)) {
            return new ActivityMyshelfPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_myshelf_page is invalid. Received: " + tag);
        }
        case  LAYOUT_APPROVALCHILDITEMCARDCONTENT: {
          if ("layout/approval_child_item_card_content_0".equals(tag)) {
            return new ApprovalChildItemCardContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for approval_child_item_card_content is invalid. Received: " + tag);
        }
        case  LAYOUT_APPROVALITEM: {
          if ("layout/approval_item_0".equals(tag)) {
            return new ApprovalItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for approval_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ATTENDANCEITEM: {
          if ("layout/attendance_item_0".equals(tag)) {
            return new AttendanceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attendance_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DYNAMICITEM: {
          if ("layout/dynamic_item_0".equals(tag)) {
            return new DynamicItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DYNAMICITEMS: {
          if ("layout/dynamic_item_s_0".equals(tag)) {
            return new DynamicItemSBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_item_s is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWCHILDITEMNAVTAB: {
          if ("layout/follow_child_item_nav_tab_0".equals(tag)) {
            return new FollowChildItemNavTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for follow_child_item_nav_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWFRAGMENTSEARCH: {
          if ("layout/follow_fragment_search_0".equals(tag)) {
            return new FollowFragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for follow_fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWFRAGMENTSEARCHTITLE: {
          if ("layout/follow_fragment_search_title_0".equals(tag)) {
            return new FollowFragmentSearchTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for follow_fragment_search_title is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWHOMEITEMARTICLE: {
          if ("layout/follow_home_item_article_0".equals(tag)) {
            return new FollowHomeItemArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for follow_home_item_article is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWHOMEITEMMESSAGE: {
          if ("layout/follow_home_item_message_0".equals(tag)) {
            return new FollowHomeItemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for follow_home_item_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWITEMSEARCH: {
          if ("layout/follow_item_search_0".equals(tag)) {
            return new FollowItemSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for follow_item_search is invalid. Received: " + tag);
        }
        case  LAYOUT_REPORTCHILDITEMCARDCONTENT: {
          if ("layout/report_child_item_card_content_0".equals(tag)) {
            return new ReportChildItemCardContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for report_child_item_card_content is invalid. Received: " + tag);
        }
        case  LAYOUT_REPORTITEM: {
          if ("layout/report_item_0".equals(tag)) {
            return new ReportItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for report_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WORKAPPROVEMINEVIEWPAGERITEM: {
          if ("layout/work_approve_mine_viewpager_item_0".equals(tag)) {
            return new WorkApproveMineViewpagerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for work_approve_mine_viewpager_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WORKAPPROVEVIEWPAGERITEM: {
          if ("layout/work_approve_viewpager_item_0".equals(tag)) {
            return new WorkApproveViewpagerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for work_approve_viewpager_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WORKREPORTMINEVIEWPAGERITEM: {
          if ("layout/work_report_mine_viewpager_item_0".equals(tag)) {
            return new WorkReportMineViewpagerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for work_report_mine_viewpager_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WORKREPORTVIEWPAGERITEM: {
          if ("layout/work_report_viewpager_item_0".equals(tag)) {
            return new WorkReportViewpagerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for work_report_viewpager_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every case in
    // the switch either returns or throws.
    return null;
  }

  /**
   * Variant for a layout whose binding spans several root views. A null or empty array returns
   * null straight away. For a known layout it checks only that views[0] has a tag, and it returns
   * null for every input because no case here builds a binding from several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a null tag throws just as in the single-view
      // method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: it turns a tag string into its R.layout id. For
   * example, "layout/approval_item_0" gives R.layout.approval_item. A null tag or any tag not in
   * InnerLayoutIdLookup gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag, so the value stays boxed until the null test.
    // Unboxing it directly would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name stored under localId in InnerBrLookup. For example, 4 gives
   * "commonJump". Ids outside 0 to 35 give null, because SparseArray.get returns null for a
   * missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call builds a new list holding one new mapper instance per listed package. The capacity
   * of 39 equals the number of add calls, so the list does not grow. Entries keep the order in
   * which they are added.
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
   * Holder class whose static table is initialised only when sKeys is first accessed, which
   * happens on the first convertBrIdToString call. It maps ids 0 through 35 to names, 36 entries
   * in all, matching its initial capacity.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(36);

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
      sKeys.put(17, "noData");
      sKeys.put(18, "onBackPressListener");
      sKeys.put(19, "onClick");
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
      sKeys.put(30, "video");
      sKeys.put(31, "viewModule");
      sKeys.put(32, "vm");
      sKeys.put(33, "xWefareHomeDataBean");
      sKeys.put(34, "xclHome");
      sKeys.put(35, "xclMain");
    }
  }

  /**
   * Holder class for the tag-to-layout table, initialised on the first getLayoutId call. Its 18
   * keys are the same tag strings that getDataBinder accepts, each paired with the layout that
   * accepts it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      sKeys.put("layout/activity_myshelf_page_0", R.layout.activity_myshelf_page);
      sKeys.put("layout/approval_child_item_card_content_0", R.layout.approval_child_item_card_content);
      sKeys.put("layout/approval_item_0", R.layout.approval_item);
      sKeys.put("layout/attendance_item_0", R.layout.attendance_item);
      sKeys.put("layout/dynamic_item_0", R.layout.dynamic_item);
      sKeys.put("layout/dynamic_item_s_0", R.layout.dynamic_item_s);
      sKeys.put("layout/follow_child_item_nav_tab_0", R.layout.follow_child_item_nav_tab);
      sKeys.put("layout/follow_fragment_search_0", R.layout.follow_fragment_search);
      sKeys.put("layout/follow_fragment_search_title_0", R.layout.follow_fragment_search_title);
      sKeys.put("layout/follow_home_item_article_0", R.layout.follow_home_item_article);
      sKeys.put("layout/follow_home_item_message_0", R.layout.follow_home_item_message);
      sKeys.put("layout/follow_item_search_0", R.layout.follow_item_search);
      sKeys.put("layout/report_child_item_card_content_0", R.layout.report_child_item_card_content);
      sKeys.put("layout/report_item_0", R.layout.report_item);
      sKeys.put("layout/work_approve_mine_viewpager_item_0", R.layout.work_approve_mine_viewpager_item);
      sKeys.put("layout/work_approve_viewpager_item_0", R.layout.work_approve_viewpager_item);
      sKeys.put("layout/work_report_mine_viewpager_item_0", R.layout.work_report_mine_viewpager_item);
      sKeys.put("layout/work_report_viewpager_item_0", R.layout.work_report_viewpager_item);
    }
  }
}
