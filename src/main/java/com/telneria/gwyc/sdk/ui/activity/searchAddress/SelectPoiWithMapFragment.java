/*
 * Shows a map with a fixed center marker and a sliding list of places, and searches either by
 * typed keyword or around the map center. A tapped place is reported to a listener. Text edits,
 * location fixes and camera stops all post messages to one Handler, and each post first removes
 * both pending message kinds, so only the latest request fires after its delay. Results come back
 * from the presenter through onSearchPoiSuccess or onSearchPoiFailure and replace the shared list
 * the adapter shows. initData must run before the lifecycle callbacks, because they use the map
 * view it creates.
 */
package com.telneria.gwyc.sdk.ui.activity.searchAddress;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.mvp.BaseMvpFragment;
import com.telneria.gwyc.sdk.ui.activity.searchAddress.adapter.AddressAdapter;
import com.telneria.gwyc.sdk.ui.activity.searchAddress.model.ISearchPOIPresenter;
import com.telneria.gwyc.sdk.ui.activity.searchAddress.model.impl.AMapSearchPOIPresenter;
import com.telneria.gwyc.sdk.ui.map.MapType;
import com.telneria.gwyc.sdk.ui.map.model.LatLng;
import com.telneria.gwyc.sdk.ui.map.model.Location;
import com.telneria.gwyc.sdk.ui.map.model.Poi;
import com.telneria.gwyc.sdk.ui.map.view.IMapLocationSource;
import com.telneria.gwyc.sdk.ui.map.view.IMapView;
import com.telneria.gwyc.sdk.ui.map.view.MapViewFactory;
import com.telneria.gwyc.sdk.utils.ClickUtil;
import com.telneria.gwyc.sdk.utils.LocationUtils;
import com.telneria.gwyc.sdk.utils.ThemeModeUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.navi.ILocationClient;
import com.telneria.gwyc.sdk.utils.navi.LocationClientFactory;
import com.telneria.gwyc.sdk.utils.view.customsrollview.SlidingHeightView;
import com.scwang.smart.refresh.layout.util.SmartUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment显示地图选择地点
 */
public class SelectPoiWithMapFragment extends BaseMvpFragment<ISearchPOIPresenter> implements ISearchPoiWithMapView {
  /**
   * A map stop closer than this distance to lastSearchLatLng skips the nearby search.
   */
  private static final int IGNORE_MAP_CAMERA_MOVE = 50; //这个范围内地图移动不发起请求
  /**
   * Radius sent with every nearby search around the map center.
   */
  private static final int DEFAULT_SEARCH_RADIUS = 10000;

  private static final int MSG_TEXT_CHANGED = 1001;
  /**
   * Used as a delay in milliseconds before a nearby search, not as a message code.
   */
  private static final int MSG_MAP_CAMERA_CHANGED_DELAYED = 1000;
  /**
   * Debounce delay in milliseconds for keyword searches.
   */
  private static final int MSG_TEXT_CHANGED_DELAYED = 500;
  private static final int MSG_SEARCH_NEARBY = 1002;

  @BindView(R.id.rl_map_view_container)
  ViewGroup mapViewContainer;
  @BindView(R.id.search_location_center)
  ImageView search_location_center;
  @BindView(R.id.choose_location_move_camera)
  ImageButton choose_location_move_camera;
  @BindView(R.id.choose_location_sliding_bottom)
  SlidingHeightView choose_location_sliding_bottom;

  private IMapView mapView;

  private AddressAdapter resultAdapter;
  private AutoCompleteTextView search_input;
  private ProgressBar search_loading;

  /**
   * The same list instance is given to the adapter, so it is cleared and refilled in place rather
   * than replaced.
   */
  private List<Poi> mCurrentTipList;
  private String keyword;
  private Handler handler;
  private Location currentLocation;
  /**
   * Center of the last nearby search. Once it is set, keyword searches also center on it instead
   * of on the device location.
   */
  private LatLng lastSearchLatLng = null;
  private OnItemSelectedChangedListener itemSelectedListener;
  private ILocationClient locationClient;

  public static SelectPoiWithMapFragment newInstance() {
    Bundle args = new Bundle();
    SelectPoiWithMapFragment fragment = new SelectPoiWithMapFragment();
    fragment.setArguments(args);
    return fragment;
  }


  public SelectPoiWithMapFragment() {
    keyword = "";
    // Bound to the looper of the thread that builds the fragment. Text, location and camera
    // callbacks all post here, so search requests run on that thread in post order.
    handler = new Handler(Looper.myLooper()) {
      public void handleMessage(Message message) {
        if(message.what == MSG_TEXT_CHANGED){
          String msg = (String) message.obj;
          keyword = msg;
          // keyword is recorded and the spinner shown even when no presenter exists yet; in that
          // case no search runs.
          setLoadingVisible(true);
          if(mPresenter != null){
            searchKeyword(keyword);
          }
        }else if(message.what == MSG_SEARCH_NEARBY){
          LatLng location = (LatLng) message.obj;
          // Example: a stop 30 from the last search point returns here with nothing searched,
          // while a stop 120 away searches.
          if(lastSearchLatLng != null){
            if(LocationUtils.distance(lastSearchLatLng, location) < IGNORE_MAP_CAMERA_MOVE){
              return;
            }
          }
          keyword = "";
          // Clearing the input posts no text message, because onTextChanged ignores trimmed-empty
          // text, so the nearby search below is not cancelled.
          search_input.setText("");
          setLoadingVisible(true);
          lastSearchLatLng = location;
          searchNearby(true);
        }
      }
    };
  }

  @Override
  protected ISearchPOIPresenter createPresenter() {
    return new AMapSearchPOIPresenter(getContext(), this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.gwycsdk_activity_search_poi_withmap;
  }

  @Override
  protected void loadData() {  }

  @Override
  public void onResume() {
    super.onResume();
    mapView.onResume();
  }

  @Override
  public void onPause() {
    mapView.onPause();
    super.onPause();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    mapView.onSaveInstanceState(outState);
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onDestroy() {
    // The location client exists only if the map activated its location source at some point.
    if(locationClient != null){
      locationClient.onDestroy();
      locationClient = null;
    }
    mapView.onDestroy();
    // Removes both message kinds so that no delayed search runs after destroy.
    handler.removeMessages(MSG_TEXT_CHANGED);
    handler.removeMessages(MSG_SEARCH_NEARBY);
    super.onDestroy();
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    View header = View.inflate(getContext(), R.layout.gwycsdk_search_address_header_layout, null);
    search_input = header.findViewById(R.id.search_input);
    search_loading = header.findViewById(R.id.search_loading);
    search_input.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Trimmed-empty text, such as after clearing the box, neither searches nor cancels a
        // pending search.
        String newText = s.toString().trim();
        if (!TextUtils.isEmpty(newText)) {
          // Example: typing a, b and c within 500 ms removes each pending message, so only one
          // search for abc runs, 500 ms after the last key.
          handler.removeMessages(MSG_TEXT_CHANGED);
          handler.removeMessages(MSG_SEARCH_NEARBY);

          Message msg = new Message();
          msg.what = MSG_TEXT_CHANGED;
          msg.obj = newText;
          handler.sendMessageDelayed(msg, MSG_TEXT_CHANGED_DELAYED);
        }
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });

    choose_location_sliding_bottom.addHeader(header);

    mCurrentTipList = new ArrayList<>();
    resultAdapter = new AddressAdapter(getContext(), new BaseViewHolder.IViewHolderListener() {
      @Override
      public void holderOnClickListener(View view, BaseViewHolder holder, int position) {
        if(itemSelectedListener != null){
          // position indexes mCurrentTipList, the same list the adapter shows.
          itemSelectedListener.onSelected(position, mCurrentTipList.get(position));
        }
      }

      @Override
      public void holderOnLongClickListener(View view, BaseViewHolder holder, int position) {

      }
    }, mCurrentTipList);
    resultAdapter.setDatas(mCurrentTipList);
    choose_location_sliding_bottom.addSrollItemAdapter(resultAdapter);

    // Auto mode with a 250 dp height, converted to pixels for the sliding panel.
    SlidingHeightView.Config config = new SlidingHeightView.Config.Builder()
        .setAutoHeight(SmartUtil.dp2px(250f))
        .setMode(SlidingHeightView.MODE_AUTO)
        .build();
    choose_location_sliding_bottom.setConfig(config);

    setLoadingVisible(false);

    initMapView(savedInstanceState);

  }

  @OnClick(R.id.choose_location_move_camera)
  public void moveToMyLocation(){
    // Repeat taps inside ClickUtil's quick-click window are dropped. Before the first fix arrives,
    // a tap does nothing.
    if(ClickUtil.isQuickClick()){
      return;
    }
    if(currentLocation != null){
      mapView.moveTo(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()));
    }
  }

  private void searchKeyword(String keyword) {
    if(mPresenter != null){
      // Tips center on the last map search point when one exists, else on the device location,
      // else on null.
      LatLng latLng = currentLocation == null ? null : new LatLng(currentLocation.getLatitude(),
          currentLocation.getLongitude());
      mPresenter.queryInputTips(lastSearchLatLng != null ? lastSearchLatLng:latLng, keyword);
    }
  }

  private void searchNearby(boolean expand){
    if(mPresenter != null){
      // A nearby search sends an empty keyword and centers on lastSearchLatLng, which the handler
      // sets just before calling this.
      mPresenter.search(lastSearchLatLng, DEFAULT_SEARCH_RADIUS, "", expand, 1);
    }
  }

  private void initMapView(Bundle savedInstanceState) {
    mapView = MapViewFactory.create(getContext(), MapType.AMap);
    mapView.addToContainer(mapViewContainer);
    // The saved state is passed to the map view before init sets it up.
    mapView.onCreate(savedInstanceState);
    mapView.init();
    mapView.darkMode(ThemeModeUtils.getDarkModeStatus(getContext()));
    mapView.zoomTo(17);
    mapView.setLocationSource(new IMapLocationSource() {
      @Override
      public void activate(OnLocationChangedListener listener) {
        // The client is created once and reused across activate calls. deactivate only stops it,
        // and onDestroy releases it.
        if(locationClient == null){
          locationClient = LocationClientFactory.create(MapType.AMap);
        }
        locationClient.setOnLocationChangedListener(new ILocationClient.OnLocationChangedListener() {
          @Override
          public void onLocationChanged(Location location) {
            Location last = currentLocation;
            currentLocation = location;
            if(mPresenter != null){
              // The city goes to the presenter on each fix, and a non-empty query is re-sent
              // through the debounce so that its tips follow the new location.
              mPresenter.setCity(location.getCity());
              String keyword = search_input.getText()
                  .toString();
              if (!TextUtils.isEmpty(keyword)) {
                handler.removeMessages(MSG_TEXT_CHANGED);
                handler.removeMessages(MSG_SEARCH_NEARBY);

                Message msg = new Message();
                msg.what = MSG_TEXT_CHANGED;
                msg.obj = keyword;
                handler.sendMessageDelayed(msg, MSG_TEXT_CHANGED_DELAYED);
              }
            }
            // Forwarding the fix is what gives the map its location; without this call the map's
            // listener receives nothing.
            listener.onLocationChanged(location);
          }

          @Override
          public void onLocationFailed(String errorMessage) {
              ToastUtils.showToast("获取定位失败");
          }
        });
        locationClient.init(1, 5000L, true, true);
        locationClient.start();
      }

      @Override
      public void deactivate() {
        if(locationClient != null){
          locationClient.stop();
        }
      }
    });
    mapView.setCameraCenterLatLngChangedCallback(new IMapView.CameraCenterLatLngChangedCallback() {
      @Override
      public void onChangeStart(LatLng latLng) {
          // Clearing the input at drag start posts no message, since empty text is ignored.
          search_location_center.setVisibility(View.VISIBLE);
          search_input.setText("");
      }

      @Override
      public void onChangeEnd(LatLng latLng) {
        // A null center is ignored and leaves any pending search in place.
        if(latLng == null){
          return;
        }
        handler.removeMessages(MSG_TEXT_CHANGED);
        handler.removeMessages(MSG_SEARCH_NEARBY);

        Message msg = new Message();
        msg.what = MSG_SEARCH_NEARBY;
        msg.obj = latLng;
        // Waits one second after the camera stops, so a quick series of drags ends in a single
        // nearby search.
        handler.sendMessageDelayed(msg, MSG_MAP_CAMERA_CHANGED_DELAYED);

        playSelectPointAnimation();
      }
    });
    choose_location_sliding_bottom.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
      @Override
      public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Every layout change of the panel resets the map padding to zero.
        mapView.setMapViewPadding(0, 0, 0, 0);
      }
    });
  }

  private void playSelectPointAnimation(){
    Animation jump_animation = AnimationUtils.loadAnimation(getContext(),R.anim.jump_40y);
    search_location_center.startAnimation(jump_animation);
  }

  private void setLoadingVisible(boolean isVisible) {
    if (search_loading != null) {
      if (isVisible) {
        search_loading.setVisibility(View.VISIBLE);
      } else {
        search_loading.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public void onSearchPoiSuccess(List<Poi<?>> pois) {
    setLoadingVisible(false);
    mCurrentTipList.clear();
    mCurrentTipList.addAll(pois);
    resultAdapter.setDatas(mCurrentTipList);
    choose_location_sliding_bottom.notifyDataSetChanged();
  }

  @Override
  public void onSearchPoiFailure(String errorMessage) {
    setLoadingVisible(false);
    ToastUtils.showToast(errorMessage);
  }

  public interface OnItemSelectedChangedListener{
    void onSelected(int position, Poi data);
  }

  public void setOnItemSelectedChangedListener(OnItemSelectedChangedListener listener){
    itemSelectedListener = listener;
  }
}
