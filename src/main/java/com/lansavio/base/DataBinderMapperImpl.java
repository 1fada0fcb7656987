package com.lansavio.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lansavio.base.databinding.ActivityNetWorkAttentionBindingImpl;
import com.lansavio.base.databinding.ActivityTokenLoseBindingImpl;
import com.lansavio.base.databinding.DialogLoadingBindingImpl;
import com.lansavio.base.databinding.LayoutEmptyViewBindingImpl;
import com.lansavio.base.databinding.ViewCarRemindItemBindingImpl;
import com.lansavio.base.databinding.ViewEmptyBindingImpl;
import com.lansavio.base.databinding.ViewInputEditBindingImpl;
import com.lansavio.base.databinding.ViewPickerDateDialogBindingImpl;
import com.lansavio.base.databinding.ViewPickerPhotoDialogFuliBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYNETWORKATTENTION = 1;

  private static final int LAYOUT_ACTIVITYTOKENLOSE = 2;

  private static final int LAYOUT_DIALOGLOADING = 3;

  private static final int LAYOUT_LAYOUTEMPTYVIEW = 4;

  private static final int LAYOUT_VIEWCARREMINDITEM = 5;

  private static final int LAYOUT_VIEWEMPTY = 6;

  private static final int LAYOUT_VIEWINPUTEDIT = 7;

  private static final int LAYOUT_VIEWPICKERDATEDIALOG = 8;

  private static final int LAYOUT_VIEWPICKERPHOTODIALOGFULI = 9;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_net_work_attention, LAYOUT_ACTIVITYNETWORKATTENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_token_lose, LAYOUT_ACTIVITYTOKENLOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_view, LAYOUT_LAYOUTEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_car_remind_item, LAYOUT_VIEWCARREMINDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_empty, LAYOUT_VIEWEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_input_edit, LAYOUT_VIEWINPUTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_picker_date_dialog, LAYOUT_VIEWPICKERDATEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_picker_photo_dialog_fuli, LAYOUT_VIEWPICKERPHOTODIALOGFULI);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYNETWORKATTENTION: {
          if ("layout/activity_net_work_attention_0".equals(tag)) {
            return new ActivityNetWorkAttentionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_net_work_attention is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOKENLOSE: {
          if ("layout/activity_token_lose_0".equals(tag)) {
            return new ActivityTokenLoseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_token_lose is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADING: {
          if ("layout/dialog_loading_0".equals(tag)) {
            return new DialogLoadingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMPTYVIEW: {
          if ("layout/layout_empty_view_0".equals(tag)) {
            return new LayoutEmptyViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCARREMINDITEM: {
          if ("layout/view_car_remind_item_0".equals(tag)) {
            return new ViewCarRemindItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_car_remind_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEMPTY: {
          if ("layout/view_empty_0".equals(tag)) {
            return new ViewEmptyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWINPUTEDIT: {
          if ("layout/view_input_edit_0".equals(tag)) {
            return new ViewInputEditBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_input_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPICKERDATEDIALOG: {
          if ("layout/view_picker_date_dialog_0".equals(tag)) {
            return new ViewPickerDateDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_picker_date_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPICKERPHOTODIALOGFULI: {
          if ("layout/view_picker_photo_dialog_fuli_0".equals(tag)) {
            return new ViewPickerPhotoDialogFuliBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_picker_photo_dialog_fuli is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_net_work_attention_0", com.lansavio.base.R.layout.activity_net_work_attention);
      sKeys.put("layout/activity_token_lose_0", com.lansavio.base.R.layout.activity_token_lose);
      sKeys.put("layout/dialog_loading_0", com.lansavio.base.R.layout.dialog_loading);
      sKeys.put("layout/layout_empty_view_0", com.lansavio.base.R.layout.layout_empty_view);
      sKeys.put("layout/view_car_remind_item_0", com.lansavio.base.R.layout.view_car_remind_item);
      sKeys.put("layout/view_empty_0", com.lansavio.base.R.layout.view_empty);
      sKeys.put("layout/view_input_edit_0", com.lansavio.base.R.layout.view_input_edit);
      sKeys.put("layout/view_picker_date_dialog_0", com.lansavio.base.R.layout.view_picker_date_dialog);
      sKeys.put("layout/view_picker_photo_dialog_fuli_0", com.lansavio.base.R.layout.view_picker_photo_dialog_fuli);
    }
  }
}
