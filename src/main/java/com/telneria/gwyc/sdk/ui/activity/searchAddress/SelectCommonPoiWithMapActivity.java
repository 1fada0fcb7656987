/*
 * Hosts a map-based place picker and returns the chosen Poi to the caller through the activity
 * result. Callers build the launch Intent with generateIntent and read the result back with
 * parseData. initData sets the result to cancelled and installs the picker fragment in the
 * container. It finishes with RESULT_OK once the fragment reports a selection. A global layout
 * listener keeps the container's height matched to the visible window.
 */
package com.telneria.gwyc.sdk.ui.activity.searchAddress;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.entity.CommonlyUsePoi;
import com.telneria.gwyc.sdk.mvp.IBasePresenter;
import com.telneria.gwyc.sdk.ui.activity.usecar.navi.permissions.BasePermissionsActivity;
import com.telneria.gwyc.sdk.ui.map.model.Poi;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地点的页面
 */
public class SelectCommonPoiWithMapActivity extends
    BasePermissionsActivity<IBasePresenter> {
  /**
   * Extra key under which the selected Poi travels back in the result Intent; parseData reads the
   * same key.
   */
  public static final String KEY_DATA = "data";
  public static final int OPERATE_TYPE_HOME = 1;
  public static final int OPERATE_TYPE_COMPANY = 2;
  public static final int OPERATE_TYPE_COMMON = 3;

  private static final String KEY_TITLE = "title";
  private static final String KEY_TYPE = "operate_type";
  private static final String KEY_EXISTS_COMMON_POI = "exists_data";

  private List<CommonlyUsePoi> existsCommonPois;

  /**
   * Copies the list into a new ArrayList because the parcelable list extra requires an ArrayList.
   * A null list becomes an empty one, so the receiver reads an empty list rather than nothing.
   */
  public static Intent generateIntent(Context context, String title, int operateType, List<CommonlyUsePoi> existsCommonPois){
    ArrayList<CommonlyUsePoi> poiData = new ArrayList<>();
    if (existsCommonPois != null) {
      poiData.addAll(existsCommonPois);
    }
    Intent intent = new Intent(context, SelectCommonPoiWithMapActivity.class);
    intent.putExtra(KEY_TITLE, title);
    intent.putExtra(KEY_TYPE, operateType);
    intent.putParcelableArrayListExtra(KEY_EXISTS_COMMON_POI, poiData);
    return intent;
  }


  /**
   * Returns null for a null Intent, and also when the result carries no Poi under KEY_DATA.
   */
  public static Poi parseData(Intent intent) {
    return intent == null ? null : (Poi) intent.getParcelableExtra(KEY_DATA);
  }

  @Override
  protected void configToolBar(View rootView, TextView tvTitle) {
    String title = getIntent().getStringExtra(KEY_TITLE);
    tvTitle.setText(TextUtils.isEmpty(title) ? "选择地点":title);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.gwycsdk_activity_fragment_container;
  }

  @Override
  protected void initData(Bundle savedInstanceState, Intent intent) {
    super.initData(savedInstanceState, intent);

    ImmersionBar.with(this)
        .fitsSystemWindows(true)
        .statusBarDarkFont(true)
        .statusBarColor(R.color.gwycsdk_color_ffffff)
        .init();

    existsCommonPois = getIntent().getParcelableArrayListExtra(KEY_EXISTS_COMMON_POI);

    // Set before anything else so that leaving without a choice reports a cancel; only a selection
    // replaces it with RESULT_OK.
    setResult(RESULT_CANCELED);
    SelectPoiWithMapFragment poiFragment = SelectPoiWithMapFragment.newInstance();
    poiFragment.setOnItemSelectedChangedListener(new SelectPoiWithMapFragment.OnItemSelectedChangedListener() {
      @Override
      public void onSelected(int position, Poi data) {
        Intent intent = new Intent();
        intent.putExtra(KEY_DATA, data);
        setResult(RESULT_OK, intent);
        finish();
      }
    });
    getSupportFragmentManager().beginTransaction()
        .replace(R.id.rl_container, poiFragment)
        .commit();

    final View view = findViewById(R.id.rl_container);
    // Listening on the root view catches every global layout pass, including the one after the
    // soft keyboard changes the visible frame.
    view.getRootView().getViewTreeObserver()
        .addOnGlobalLayoutListener((new ViewTreeObserver.OnGlobalLayoutListener() {
          public void onGlobalLayout() {
            // 获取屏幕高度
            Rect r = new Rect();
            getWindow().getDecorView()
                .getWindowVisibleDisplayFrame(r);

            // 获取容器边界
            Rect o = new Rect();
            view.getGlobalVisibleRect(o);

            // 设置容器高度
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Example: a visible frame bottom of 1800 and a container top of 200 give 1600. If a
            // keyboard raises the bottom to 1100, the height shrinks to 900.
            int i = r.bottom - o.top;
            // Equal heights are skipped because setLayoutParams triggers another layout pass,
            // which calls this listener again; non-positive results are ignored.
            if (i > 0
                && params.height != i) {
              params.height = r.bottom - o.top;
              view.setLayoutParams(params);
            }
          }
        }));
  }

  /**
   * Linear scan by poi id that returns the first matching stored entry, or null when the list is
   * missing or nothing matches. poi.getPoiId() must be non-null, since equals is called on it.
   */
  private CommonlyUsePoi findDuplication(Poi poi){
    if(existsCommonPois != null){
      for (CommonlyUsePoi commonlyUsePoi : existsCommonPois) {
        if(poi.getPoiId().equals(commonlyUsePoi.getPoiId())){
          return commonlyUsePoi;
        }
      }
    }
    return null;
  }

  /**
   * Same scan as findDuplication, but it only answers whether a match exists.
   */
  private boolean checkDuplication(Poi poi){
    if(existsCommonPois != null){
      for (CommonlyUsePoi commonlyUsePoi : existsCommonPois) {
        if(poi.getPoiId().equals(commonlyUsePoi.getPoiId())){
          return true;
        }
      }
    }
    return false;
  }
}
