/*
 * Maps this module's four data binding layouts to their binding classes. A layout resource id is
 * first turned into a small local code through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is
 * then checked against the expected layout tag before the binding is built. getLayoutId does the
 * reverse, from tag to resource id, and collectDependencies lists other mappers whose layouts are
 * resolved alongside these.
 */
package com.lansavio.library.h5;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lansavio.library.h5.databinding.ActivityFilePreviewBindingImpl;
import com.lansavio.library.h5.databinding.ActivityH5JsBindingImpl;
import com.lansavio.library.h5.databinding.ViewSalarySignDialogFuliBindingImpl;
import com.lansavio.library.h5.databinding.ViewSalarySignImageShowDialogFuliBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYFILEPREVIEW = 1;

  private static final int LAYOUT_ACTIVITYH5JS = 2;

  private static final int LAYOUT_VIEWSALARYSIGNDIALOGFULI = 3;

  private static final int LAYOUT_VIEWSALARYSIGNIMAGESHOWDIALOGFULI = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_file_preview, LAYOUT_ACTIVITYFILEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_h5_js, LAYOUT_ACTIVITYH5JS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_salary_sign_dialog_fuli, LAYOUT_VIEWSALARYSIGNDIALOGFULI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_salary_sign_image_show_dialog_fuli, LAYOUT_VIEWSALARYSIGNIMAGESHOWDIALOGFULI);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A resource id this mapper does not know looks up as 0, skips the switch and returns null.
    if(localizedLayoutId > 0) {
      // The tag ties the inflated root to one layout. For example, activity_h5_js resolves to code
      // 2 and then needs the tag "layout/activity_h5_js_0"; any other tag raises an
      // IllegalArgumentException that names the received tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {  
        case  LAYOUT_ACTIVITYFILEPREVIEW: {
          if("layout/activity_file_preview_0".equals(tag)) {
            return new ActivityFilePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_file_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYH5JS: {
          if("layout/activity_h5_js_0".equals(tag)) {
            return new ActivityH5JsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_h5_js is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSALARYSIGNDIALOGFULI: {
          if("layout/view_salary_sign_dialog_fuli_0".equals(tag)) {
            return new ViewSalarySignDialogFuliBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_salary_sign_dialog_fuli is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSALARYSIGNIMAGESHOWDIALOGFULI: {
          if("layout/view_salary_sign_image_show_dialog_fuli_0".equals(tag)) {
            return new ViewSalarySignImageShowDialogFuliBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_salary_sign_image_show_dialog_fuli is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout here is mapped for multiple root views, so once the tag check passes this method
      // returns null for every id.
      switch(localizedLayoutId) {  
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, the value that means no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is stored, so this returns "_all" for 0 and null for any other id, including the
    // rest of BR.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Adds the base-adapters mapper and the base and ocr module mappers so that their bindings
    // resolve through this module too.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lansavio.base.DataBinderMapperImpl());
    result.add(new com.lansavio.ocr.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Keys are the same tags that getDataBinder checks, so a tag passed to getLayoutId leads back to
   * the binding chosen there.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_file_preview_0", com.lansavio.library.h5.R.layout.activity_file_preview);
      sKeys.put("layout/activity_h5_js_0", com.lansavio.library.h5.R.layout.activity_h5_js);
      sKeys.put("layout/view_salary_sign_dialog_fuli_0", com.lansavio.library.h5.R.layout.view_salary_sign_dialog_fuli);
      sKeys.put("layout/view_salary_sign_image_show_dialog_fuli_0", com.lansavio.library.h5.R.layout.view_salary_sign_image_show_dialog_fuli);
    }
  }
}
