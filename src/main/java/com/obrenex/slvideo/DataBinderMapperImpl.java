/*
 * Maps this module's eight layouts to their binding classes. A layout resource id is first turned
 * into a local code 1 to 8 through layoutCodes, the root view's tag is checked against the
 * expected "layout/<name>_0" string, and the matching BindingImpl is built. getLayoutId runs the
 * reverse path from tag to resource id through InnerLayoutIdLookup, and convertBrIdToString turns
 * an int id into a name through InnerBrLookup. collectDependencies lists eight mappers of other
 * modules that this one depends on.
 */
package com.obrenex.slvideo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrenex.slvideo.databinding.ActivityFeedbackBindingImpl;
import com.obrenex.slvideo.databinding.ItemCommentListBindingImpl;
import com.obrenex.slvideo.databinding.ItemShareBindingImpl;
import com.obrenex.slvideo.databinding.ItemShopInfoBindingImpl;
import com.obrenex.slvideo.databinding.ItemSwitchViewBindingImpl;
import com.obrenex.slvideo.databinding.ItemVideoDetailBindingImpl;
import com.obrenex.slvideo.databinding.ItemVideoListBindingImpl;
import com.obrenex.slvideo.databinding.ItemVideoMoreBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 stands for
   * a layout that is not this module's.
   */
  public static final int LAYOUT_ACTIVITYFEEDBACK = 1;

  public static final int LAYOUT_ITEMCOMMENTLIST = 2;

  public static final int LAYOUT_ITEMSHARE = 3;

  public static final int LAYOUT_ITEMSHOPINFO = 4;

  public static final int LAYOUT_ITEMSWITCHVIEW = 5;

  public static final int LAYOUT_ITEMVIDEODETAIL = 6;

  public static final int LAYOUT_ITEMVIDEOLIST = 7;

  public static final int LAYOUT_ITEMVIDEOMORE = 8;

  /**
   * Keys are layout resource ids and values the local codes; the capacity of 8 matches the eight
   * put calls below.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(8);

  static {
    layoutCodes.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    layoutCodes.put(R.layout.item_comment_list, LAYOUT_ITEMCOMMENTLIST);
    layoutCodes.put(R.layout.item_share, LAYOUT_ITEMSHARE);
    layoutCodes.put(R.layout.item_shop_info, LAYOUT_ITEMSHOPINFO);
    layoutCodes.put(R.layout.item_switch_view, LAYOUT_ITEMSWITCHVIEW);
    layoutCodes.put(R.layout.item_video_detail, LAYOUT_ITEMVIDEODETAIL);
    layoutCodes.put(R.layout.item_video_list, LAYOUT_ITEMVIDEOLIST);
    layoutCodes.put(R.layout.item_video_more, LAYOUT_ITEMVIDEOMORE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View view,
      int layoutId) {
    // A layout from another module gives 0 here and falls through to return null, which lets a
    // caller try other mappers.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A layout known here but with an untagged root throws instead of returning null, because
        // its variant cannot be checked.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the _0 tag; for example, R.layout.item_share gives code 3, and the
      // tag must equal "layout/item_share_0", otherwise an IllegalArgumentException names the tag
      // received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTLIST: {
          if ("layout/item_comment_list_0".equals(tag)) {
            return new ItemCommentListBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHARE: {
          if ("layout/item_share_0".equals(tag)) {
            return new ItemShareBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPINFO: {
          if ("layout/item_shop_info_0".equals(tag)) {
            return new ItemShopInfoBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSWITCHVIEW: {
          if ("layout/item_switch_view_0".equals(tag)) {
            return new ItemSwitchViewBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_switch_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEODETAIL: {
          if ("layout/item_video_detail_0".equals(tag)) {
            return new ItemVideoDetailBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_video_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOLIST: {
          if ("layout/item_video_list_0".equals(tag)) {
            return new ItemVideoListBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_video_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOMORE: {
          if ("layout/item_video_more_0".equals(tag)) {
            return new ItemVideoMoreBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_video_more is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] is never read from an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    // No layout here is mapped for several root views, so after this tag check every path ends in
    // null; only a missing tag on views[0] throws.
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
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, since an absent key would otherwise throw a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id without an entry, which is anything outside 0 to 10.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 8 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obrenex.slbase.DataBinderMapperImpl());
    result.add(new com.obrenex.slui.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.lansavio.base.DataBinderMapperImpl());
    result.add(new com.lansavio.library.h5.DataBinderMapperImpl());
    result.add(new com.lansavio.library.red.DataBinderMapperImpl());
    result.add(new com.lansavio.ocr.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Holds 11 entries with ids 0 to 10; the lookup returns only these names.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "comment");
      sKeys.put(2, "currLenght");
      sKeys.put(3, "icon");
      sKeys.put(4, "message");
      sKeys.put(5, "noData");
      sKeys.put(6, "presenter");
      sKeys.put(7, "shareItem");
      sKeys.put(8, "shopInfo");
      sKeys.put(9, "titleBar");
      sKeys.put(10, "video");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder compares against, so a tag changed in one
     * place must be changed in the other too.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_feedback_0", com.obrenex.slvideo.R.layout.activity_feedback);
      sKeys.put("layout/item_comment_list_0", com.obrenex.slvideo.R.layout.item_comment_list);
      sKeys.put("layout/item_share_0", com.obrenex.slvideo.R.layout.item_share);
      sKeys.put("layout/item_shop_info_0", com.obrenex.slvideo.R.layout.item_shop_info);
      sKeys.put("layout/item_switch_view_0", com.obrenex.slvideo.R.layout.item_switch_view);
      sKeys.put("layout/item_video_detail_0", com.obrenex.slvideo.R.layout.item_video_detail);
      sKeys.put("layout/item_video_list_0", com.obrenex.slvideo.R.layout.item_video_list);
      sKeys.put("layout/item_video_more_0", com.obrenex.slvideo.R.layout.item_video_more);
    }
  }
}
