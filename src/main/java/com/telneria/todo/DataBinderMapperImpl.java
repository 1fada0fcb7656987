/*
 * Turns layout resource ids into binding objects for the four layouts of this module and answers
 * the reverse lookups that data binding needs. getDataBinder first maps the public R.layout id to
 * a small local id. It then requires the root view's tag to match one exact string before it
 * builds the matching binding class. getLayoutId goes the other way, from tag to R.layout id, and
 * convertBrIdToString turns a numeric id into its variable name. collectDependencies lists the
 * mappers of the other modules, so a lookup this class answers with null can be answered by one of
 * them.
 */
package com.telneria.todo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telneria.todo.databinding.CardItemApproveBindingImpl;
import com.telneria.todo.databinding.TodoFragmentTodoListBindingImpl;
import com.telneria.todo.databinding.TodoItemApproveDetailsBindingImpl;
import com.telneria.todo.databinding.TodoLayoutBatchBottomBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean a
   * layout that is not one of ours.
   */
  private static final int LAYOUT_CARDITEMAPPROVE = 1;

  private static final int LAYOUT_TODOFRAGMENTTODOLIST = 2;

  private static final int LAYOUT_TODOITEMAPPROVEDETAILS = 3;

  private static final int LAYOUT_TODOLAYOUTBATCHBOTTOM = 4;

  /**
   * Keyed by R.layout id and valued by the local ids above; it is filled once, when the class is
   * initialized.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.todo.R.layout.card_item_approve, LAYOUT_CARDITEMAPPROVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.todo.R.layout.todo_fragment_todo_list, LAYOUT_TODOFRAGMENTTODOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.todo.R.layout.todo_item_approve_details, LAYOUT_TODOITEMAPPROVEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.todo.R.layout.todo_layout_batch_bottom, LAYOUT_TODOLAYOUTBATCHBOTTOM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id from another module the lookup yields 0, the check below fails, and the
    // method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The generated layout stores its identity as the root view's tag. Without a tag the view
      // cannot be matched to a layout, so a missing tag is an error rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CARDITEMAPPROVE: {
          // The tag must equal this string exactly. A view that carries another layout's tag under
          // this layout id throws instead of being bound with the wrong class.
          if("layout/card_item_approve_0".equals(tag)) {
            return new CardItemApproveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_item_approve is invalid. Received: " + tag);
        }
        case  LAYOUT_TODOFRAGMENTTODOLIST: {
          if("layout/todo_fragment_todo_list_0".equals(tag)) {
            return new TodoFragmentTodoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for todo_fragment_todo_list is invalid. Received: " + tag);
        }
        case  LAYOUT_TODOITEMAPPROVEDETAILS: {
          if("layout/todo_item_approve_details_0".equals(tag)) {
            return new TodoItemApproveDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for todo_item_approve_details is invalid. Received: " + tag);
        }
        case  LAYOUT_TODOLAYOUTBATCHBOTTOM: {
          if("layout/todo_layout_batch_bottom_0".equals(tag)) {
            return new TodoLayoutBatchBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for todo_layout_batch_bottom is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not own the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    // Even for one of this module's layouts, this overload only checks that the first view has a
    // tag. It has no case that builds a binding, so it either returns null or throws.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that is not in the table, and that null is returned
    // as is.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity equals the number of mappers added below, and the list keeps them in
    // the order they are added, starting with the library's base adapters.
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
   * Keeping the map in a holder class means the JVM builds it only when sKeys is first read, not
   * when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      // The keys are the same tag strings that getDataBinder checks, so a tag accepted there maps
      // back to its own layout id here.
      sKeys.put("layout/card_item_approve_0", com.telneria.todo.R.layout.card_item_approve);
      sKeys.put("layout/todo_fragment_todo_list_0", com.telneria.todo.R.layout.todo_fragment_todo_list);
      sKeys.put("layout/todo_item_approve_details_0", com.telneria.todo.R.layout.todo_item_approve_details);
      sKeys.put("layout/todo_layout_batch_bottom_0", com.telneria.todo.R.layout.todo_layout_batch_bottom);
    }
  }

  private static class InnerBrLookup {
    /**
     * The capacity matches the entries below, which cover ids 0 through 33 with one name each.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(34);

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
}
