/*
 * A place-search screen: typed text is sent to the AMap input-tips service and the matching places
 * are listed, and an empty box shows the locally stored search history. Each list feeds the same
 * adapter and the mCurrentTipList field. History rows can be swiped and deleted, while live
 * results cannot. Places marked as commonly used are those stored with at least
 * COMMONLY_USE_TIME_MIN_VALUE uses. Picking a row asks the host's OnClickListener first and only
 * saves it to history if that returns true. Home and company addresses are chosen in a map
 * activity and written back through the presenter, whose callbacks rebuild the two CommonlyUsePoi
 * slots.
 */
package com.telneria.gwyc.sdk.ui.activity.usecar.navi.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.gyf.immersionbar.ImmersionBar;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.callback.Callback;
import com.telneria.gwyc.sdk.db.SearchAddressHistoryUtils;
import com.telneria.gwyc.sdk.db.tables.AdressLocal;
import com.telneria.gwyc.sdk.entity.CommonlyUsePoi;
import com.telneria.gwyc.sdk.entity.response.CommonlyUseAddress;
import com.telneria.gwyc.sdk.mvp.BaseMvpFragment;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.activity.searchAddress.SelectCommonPoiWithMapActivity;
import com.telneria.gwyc.sdk.ui.activity.usecar.navi.search.SearchResultSwipeItemAdapter.PoiAddress;
import com.telneria.gwyc.sdk.ui.map.MapType;
import com.telneria.gwyc.sdk.ui.map.model.LatLng;
import com.telneria.gwyc.sdk.ui.map.model.Location;
import com.telneria.gwyc.sdk.ui.map.model.Poi;
import com.telneria.gwyc.sdk.ui.widget.ItemTouchHelperExtension;
import com.telneria.gwyc.sdk.ui.widget.SwipeItemTouchHelperCallback;
import com.telneria.gwyc.sdk.utils.ClickUtil;
import com.telneria.gwyc.sdk.utils.LatLngUtils;
import com.telneria.gwyc.sdk.utils.TipUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.dialog.ConfirmDialog;
import com.telneria.gwyc.sdk.utils.inputfilter.InputEmailLegalFilter;
import com.telneria.gwyc.sdk.utils.navi.ILocationClient;
import com.telneria.gwyc.sdk.utils.navi.LocationClientFactory;
import com.pelbetec.dialog.interfaces.OnDialogButtonClickListener;
import com.pelbetec.dialog.util.BaseDialog;
import com.pelbetec.dialog.v3.MessageDialog;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own TextWatcher, input-tips listener and presenter view, so typing, tip results and
 * presenter callbacks all land in this one object and share its fields.
 */
public class SearchPoiFragment extends BaseMvpFragment<ISearchAddressPresenter> implements TextWatcher, Inputtips.InputtipsListener, ISearchAddressView {
    /**
     * Argument key for the starting city; the address argument uses the literal key "address" in
     * both newInstance and initData.
     */
    public static final String PARAM_CITY = "city";
    /**
     * Tag stored on the home CommonlyUsePoi, with ADDRESS_TAG_COMPANY as the company tag; both are
     * set when the slots are built from presenter data.
     */
    public static final String ADDRESS_TAG_HOME = "家";
    public static final String ADDRESS_TAG_COMPANY = "公司";
    /**
     * Request codes that onActivityResult uses to tell which slot a map-picker result belongs to.
     */
    public static final int REQUEST_CODE_SELECT_HOME = 1001;
    public static final int REQUEST_CODE_SELECT_COMPANY = 1002;
    /**
     * A stored place counts as commonly used once its use count reaches this value: 5 uses gives
     * true, 4 gives false.
     */
    private static final int COMMONLY_USE_TIME_MIN_VALUE = 5;

    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.keyword_text)
    AutoCompleteTextView mKeywordText;
    @BindView(R2.id.result_list)
    RecyclerView resultList;
    @BindView(R2.id.iv_no_data)
    View ivNoData;
    @BindView(R2.id.tv_no_data)
    View tvNoData;

    TextView tvHomeAddress;
    TextView tvCompanyAddress;
    View ivEditHomeAddress;
    View ivEditCompanyAddress;

    /**
     * Server record id shared by both address slots; it falls back to this id when a slot has no
     * POI id of its own, and each successful update replaces it.
     */
    private String recordId;
    private ILocationClient locationClient;
    private Location currentLocation;
    private SearchResultSwipeItemAdapter resultAdapter;
    private ItemTouchHelperExtension itemTouchHelper = null;
    /**
     * Whichever list is on screen, history or live tips; it is handed to the adapter, so removing
     * from it changes the adapter's rows too.
     */
    private List<PoiAddress> mCurrentTipList;
    /**
     * Starts true and is cleared by updateMessage the first time the list is found empty.
     */
    private boolean isFirst = true;
    private Disposable disposableSetClickable = null;
    private OnClickListener listener;
    /**
     * The city starts from the fragment argument and is replaced by the city of each location fix;
     * address is the text the search box is prefilled with.
     */
    private String city, address;

    /**
     * The current home and company slots; each editor passes the other slot to the picker, and
     * each update callback replaces its own slot.
     */
    private CommonlyUsePoi commonlyUseHomePoi;
    private CommonlyUsePoi commonlyUseCompanyPoi;

    /**
     * The client is created in initData and nulled in onDestroy, so the null checks cover
     * lifecycle calls outside that window.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (locationClient != null) {
            locationClient.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_search_poi;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Dark status-bar icons on a white bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.gwycsdk_color_ffffff)
                .init();
        Bundle bundle = getArguments();
        if (bundle != null) {
            city = bundle.getString(PARAM_CITY);
            // Missing arguments leave address null, and setText then shows an empty box.
            address = bundle.getString("address","");
        }

        // Vertical list with no reversal.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        resultList.setLayoutManager(layoutManager);
        resultAdapter = new SearchResultSwipeItemAdapter(getContext(), new ArrayList<>());
        resultAdapter.setOnClickItemViewListener(new SearchResultSwipeItemAdapter.OnClickItemViewListener() {
            @Override
            public void onClickClear() {
                // Each adapter callback first drops rapid repeat taps through
                // ClickUtil.isQuickClick.
                if (ClickUtil.isQuickClick()) return;
                showClearHistoriesDialog();
            }

            @Override
            public void onClickDelete(int position, PoiAddress item) {
                if (ClickUtil.isQuickClick()) return;
                showDeleteHistoryDialog(position, item);
            }

            @Override
            public void onClickRoute(int position, PoiAddress item) {
                if (ClickUtil.isQuickClick()) return;
                // History is saved only when the host accepts the click by returning true; with no
                // listener set, nothing is saved.
                if (listener != null && listener.onClickShowRouteToPoi(item)) {
                    saveHistory(item);
                }
            }

            @Override
            public void onClickItem(int position, PoiAddress item) {
                if (ClickUtil.isQuickClick()) return;
                if (listener != null && listener.onClickPoiItem(item)) {
                    saveHistory(item);
                }
            }
        });
        resultList.setAdapter(resultAdapter);
        // The swipe helper is attached here and then reattached or detached as the list switches
        // between history and live tips.
        SwipeItemTouchHelperCallback swipeItemTouchHelperCallback = new SwipeItemTouchHelperCallback();
        itemTouchHelper = new ItemTouchHelperExtension(swipeItemTouchHelperCallback);
        itemTouchHelper.attachToRecyclerView(resultList);
        itemTouchHelper.closeOpened();
        // The watcher is added before setText, so a non-empty prefill fires afterTextChanged and
        // starts a tip query at once. currentLocation is still null then, so that first query has
        // no location bias.
        mKeywordText.addTextChangedListener(this);
        mKeywordText.requestFocus();
        mKeywordText.setFilters(new InputFilter[]{new InputEmailLegalFilter()});
        mKeywordText.setText(address);

        // History loads right after the prefill, whether or not a tip query is already in flight.
        loadAddressHistories();

        locationClient = LocationClientFactory.create(MapType.AMap);
        // Each non-null fix updates both the bias point for later tip queries and the city; a
        // failure only shows a toast.
        locationClient.setOnLocationChangedListener(new ILocationClient.OnLocationChangedListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (location != null) {
                    currentLocation = location;
                    city = location.getCity();
                }
            }

            @Override
            public void onLocationFailed(String s) {
                ToastUtils.showToast("获取定位失败");
            }
        });
        locationClient.init(1, 5 * 1000, true, true);
        locationClient.start();
    }

    /**
     * The position is the tapped adapter row, and the item is removed from mCurrentTipList by
     * value.
     */
    private void showDeleteHistoryDialog(int position, PoiAddress item) {
        TipUtils.showTip(getActivity(), "提示", "是否要删除该条记录？", "取消", "确认", R.color.gwycsdk_color_3770eb, R.color.gwycsdk_color_34363b, false, new ConfirmDialog.PositiveListener() {
            @Override
            public void onClick(View v, ConfirmDialog dialog1) {
                if (ClickUtil.isQuickClick()) return;
                dialog1.dismiss();
            }
        }, new ConfirmDialog.NegativeListener() {
            @Override
            public void onClick(View v, ConfirmDialog dialog1) {
                if (ClickUtil.isQuickClick()) return;
                mCurrentTipList.remove(item);
                // The check runs after the removal. In a 3-item list, deleting position 0 leaves
                // size 2, so 0 < 2 gives an animated removal. Deleting position 2 gives 2 < 2,
                // which is false, so the whole list is refreshed.
                if (position < mCurrentTipList.size()) {
                    resultAdapter.notifyItemRemoved(position);
                } else {
                    resultAdapter.notifyDataSetChanged();
                }
                setNoDataViewVisible(mCurrentTipList.size() == 0);
                // The screen is updated at once, and the stored row is deleted by POI id on an
                // RxJava IO thread with no callback.
                Schedulers.io().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        SearchAddressHistoryUtils.deleteById(item.getPoiId(), null);
                    }
                });
                dialog1.dismiss();
            }
        });
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    private void showClearHistoriesDialog() {
        // The list and no-data view change before the IO-thread deleteAll runs, so the screen does
        // not wait for storage. The OK handler returns false.
        MessageDialog messageDialog = MessageDialog.show((AppCompatActivity) getActivity(), "提示", "你确定要清空所有搜索历史吗？", "确认", "取消");
        messageDialog.setOnOkButtonClickListener(new OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog baseDialog, View v) {
                if (mCurrentTipList != null) {
                    mCurrentTipList.clear();
                }
                resultAdapter.notifyDataSetChanged();
                setNoDataViewVisible(true);
                Schedulers.io().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        SearchAddressHistoryUtils.deleteAll(null);
                    }
                });
                return false;
            }
        });
        messageDialog.show();
    }

    /**
     * Passes the company slot, if set, as the already-selected list, with type 1 and the home
     * request code. The company editor mirrors this with the home slot and type 2.
     */
    private void toEditCommonlyUseHomeAddress() {
        List<CommonlyUsePoi> selectedPoiList = new ArrayList<>();
        if (commonlyUseCompanyPoi != null) {
            selectedPoiList.add(commonlyUseCompanyPoi);
        }
        ActivityLauncher.viewSelectPoiWithMapActivity(this, "选择家庭住址", 1, selectedPoiList, REQUEST_CODE_SELECT_HOME);
    }

    private void toEditCommonlyUseCompanyAddress() {
        List<CommonlyUsePoi> selectedPoiList = new ArrayList<>();
        if (commonlyUseHomePoi != null) {
            selectedPoiList.add(commonlyUseHomePoi);
        }
        ActivityLauncher.viewSelectPoiWithMapActivity(this, "选择公司地址", 2, selectedPoiList, REQUEST_CODE_SELECT_COMPANY);
    }

    private void loadAddressHistories() {
        // Each stored row becomes a PoiAddress, and its use count sets the commonly-used flag. The
        // view is touched only if it still exists when the result arrives. A failure leaves the
        // current list as it is.
        SearchAddressHistoryUtils.queryAllAddressHistories(1, false, new Callback<List<AdressLocal>>() {
            @Override
            public void onSuccess(List<AdressLocal> listHistories) {
                List<PoiAddress> poiAddressList = new ArrayList<>();
                for (AdressLocal local : listHistories) {
                    PoiAddress poiAddress = new PoiAddress();
                    poiAddress.setPoiId(local.getPoiId());
                    poiAddress.setDistrictName(local.getDistrict());
                    poiAddress.setAddress(local.getAdress());
                    poiAddress.setName(local.getName());
                    poiAddress.setLatitude(local.getLat());
                    poiAddress.setLongitude(local.getLng());
                    poiAddress.setCommonlyUse(local.getUseTimes() >= COMMONLY_USE_TIME_MIN_VALUE);
                    poiAddressList.add(poiAddress);
                }
                if (isExistsView()) {
                    onLoadedAddressHistories(poiAddressList);
                }
            }

            @Override
            public void onFailed(String errorCode, String message) {
            }
        });
    }

    @Override
    protected SearchAddressPresenter createPresenter() {
        return new SearchAddressPresenter(this);
    }

    /**
     * Only RESULT_OK results with one of the two request codes are parsed; any other result is
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_SELECT_HOME) {
                Poi poi = SelectCommonPoiWithMapActivity.parseData(data);
                onSelectNewHomePoi(poi);
            } else if (requestCode == REQUEST_CODE_SELECT_COMPANY) {
                Poi poi = SelectCommonPoiWithMapActivity.parseData(data);
                onSelectNewCompanyPoi(poi);
            }
        }
    }

    /**
     * The location client is torn down and nulled before super.onDestroy, so onStart and onStop
     * after this do nothing.
     */
    @Override
    public void onDestroy() {
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
        tvHomeAddress = null;
        ivEditHomeAddress = null;
        tvCompanyAddress = null;
        ivEditCompanyAddress = null;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * The text is trimmed, so a box holding only spaces counts as empty and shows history again;
     * clearing the box also comes through here.
     */
    @Override
    public void afterTextChanged(Editable s) {
        try {
            String newText = s.toString().trim();
            if (!TextUtils.isEmpty(newText)) {
                setLoadingVisible(true);
                // An empty city with setCityLimit(false) leaves the search without a city limit.
                // The last location fix, when there is one, only biases the ranking. The request
                // runs asynchronously and its result arrives in onGetInputtips.
                InputtipsQuery inputquery = new InputtipsQuery(newText, "");
                inputquery.setCityLimit(false);
                if (currentLocation != null) {
                    LatLonPoint finalLatLonPoint = new LatLonPoint(currentLocation.getLatitude(), currentLocation.getLongitude());
                    inputquery.setLocation(finalLatLonPoint);
                }
                Inputtips inputTips = new Inputtips(getActivity().getApplicationContext(), inputquery);
                inputTips.setInputtipsListener(this);
                inputTips.requestInputtipsAsyn();
            } else {
                loadAddressHistories();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The place's POI id is used as both row id and POI id, so saving the same place again targets
     * the same row. No completion callback is passed.
     */
    public void saveHistory(PoiAddress poiAddress) {
        AdressLocal adressLocal = new AdressLocal();
        adressLocal.setId(poiAddress.getPoiId());
        adressLocal.setPoiId(poiAddress.getPoiId());
        adressLocal.setName(poiAddress.getName());
        adressLocal.setDistrict(poiAddress.getDistrictName());
        adressLocal.setAdress(poiAddress.getAddress());
        adressLocal.setLat(poiAddress.getLatitude());
        adressLocal.setLng(poiAddress.getLongitude());
        adressLocal.setDataType(1);
        SearchAddressHistoryUtils.insertOrUpdate(adressLocal, null);
    }

    /**
     * The clear button empties the box, which goes through afterTextChanged and reloads history.
     * The back button finishes the host activity.
     */
    @OnClick({R2.id.iv_back, R2.id.iv_clear})
    public void onClick(View v) {
        if (R.id.iv_clear == v.getId()) {
            mKeywordText.setText("");
        } else if (R.id.iv_back == v.getId()) {
            getActivity().finish();
        }
    }

    /**
     * History mode: swiping is reattached and the clear-all control is shown, while live tips
     * detach the swipe and hide that control.
     */
    private void onLoadedAddressHistories(List<PoiAddress> poiAddressList) {
        mCurrentTipList = poiAddressList;
        updateMessage();
        itemTouchHelper.attachToRecyclerView(resultList);
        resultList.setVisibility(View.VISIBLE);
        resultAdapter.setData(poiAddressList);
        resultAdapter.setShowClear(true);
        resultAdapter.notifyDataSetChanged();
        // A null list also shows the no-data view here, though mCurrentTipList and the adapter
        // have already taken the null.
        setNoDataViewVisible(poiAddressList == null || poiAddressList.size() == 0);
    }

    private void updateMessage() {
        if ((mCurrentTipList == null || mCurrentTipList.isEmpty()) && isFirst) {
            isFirst = false;
        }
    }

    public interface OnClickListener {
        boolean onClickShowRouteToPoi(PoiAddress poiItem);

        boolean onClickPoiItem(PoiAddress poiItem);
    }

    /**
     * Tips without a POI id are skipped, so the lookup only matches history rows by non-empty POI
     * ids. An empty tip list sends an empty id list.
     */
    public void queryAddressHistory(List<Tip> newTipList, int pageIndex, boolean isOrder, Callback<List<AdressLocal>> callback) {
        List<String> poiIds = new ArrayList<>();
        for (Tip tip : newTipList) {
            if (!TextUtils.isEmpty(tip.getPoiID())) {
                poiIds.add(tip.getPoiID());
            }
        }
        SearchAddressHistoryUtils.queryAddressHistories(poiIds, pageIndex, isOrder, callback);
    }

    @Override
    public void onGetInputtips(final List<Tip> newTipList, int resultCode) {
        // A result that comes back after the box was cleared is dropped so it does not replace the
        // history list. The check uses the raw, untrimmed text.
        if (TextUtils.isEmpty(mKeywordText.getText().toString())) return;
        setLoadingVisible(false);
        itemTouchHelper.closeOpened();
        // Detaching the helper stops swipe-to-delete on live results; onLoadedAddressHistories
        // reattaches it.
        itemTouchHelper.attachToRecyclerView(null);
        try {
            if (resultCode == AMapException.CODE_AMAP_SUCCESS) {
                final List<PoiAddress> poiAddressList = new ArrayList<>();
                for (Tip tip : newTipList) {
                    // Tips without a coordinate, which cannot be routed to, are left out of the
                    // list. All other tips start as not commonly used.
                    if (tip.getPoint() == null) {
                        continue;
                    }
                    PoiAddress poiAddress = new PoiAddress();
                    poiAddress.setPoiId(tip.getPoiID());
                    poiAddress.setName(tip.getName());
                    poiAddress.setDistrictName(tip.getDistrict());
                    poiAddress.setAddress(tip.getAddress());
                    poiAddress.setLatitude(tip.getPoint().getLatitude());
                    poiAddress.setLongitude(tip.getPoint().getLongitude());
                    poiAddress.setCommonlyUse(false);
                    poiAddressList.add(poiAddress);
                }
                queryAddressHistory(newTipList, 1, true, new Callback<List<AdressLocal>>() {
                    @Override
                    public void onSuccess(List<AdressLocal> data) {
                        if (isExistsView()) {
                            // Stored rows are keyed by POI id, so a tip with no stored row keeps
                            // its false flag. If two rows share an id, the later one in the list
                            // wins.
                            Map<String, AdressLocal> cachedList = new HashMap<>();
                            for (AdressLocal local : data) {
                                cachedList.put(local.getPoiId(), local);
                            }
                            for (PoiAddress poiAddress : poiAddressList) {
                                AdressLocal adressLocal = cachedList.get(poiAddress.getPoiId());
                                if (adressLocal != null) {
                                    poiAddress.setCommonlyUse(adressLocal.getUseTimes() >= COMMONLY_USE_TIME_MIN_VALUE);
                                }
                            }
                            updateMessage();
                            // The list on screen is replaced only after the history lookup
                            // succeeds. If it fails, the no-data view is shown over whatever list
                            // was there.
                            mCurrentTipList = poiAddressList;
                            resultAdapter.setData(mCurrentTipList);
                            resultAdapter.setShowClear(false);
                            resultAdapter.notifyDataSetChanged();
                            setNoDataViewVisible(poiAddressList.size() == 0);
                        }
                    }

                    @Override
                    public void onFailed(String errorCode, String message) {
                        if (isExistsView()) {
                            setNoDataViewVisible(true);
                        }
                    }
                });

            } else {
                // A non-success result code from AMap, or any exception while handling the result,
                // shows the no-data view if the view still exists.
                if (isExistsView()) {
                    setNoDataViewVisible(true);
                }
            }
        } catch (Throwable e) {
            if (isExistsView()) {
                setNoDataViewVisible(true);
            }
        }
    }

    private void setLoadingVisible(boolean isVisible) {
    }

    /**
     * The window token is taken from the decor view, and the keyboard is hidden only if that view
     * exists.
     */
    protected void hideInput() {
        InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocus = getActivity().getWindow().peekDecorView();
        if (currentFocus != null) {
            inputManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    /**
     * The two arguments are read back in initData: city as the starting city and address as the
     * text that prefills the search box.
     */
    public static SearchPoiFragment newInstance(String city, String address) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_CITY, city);
        bundle.putString("address", address);
        SearchPoiFragment searchPoiFragment = new SearchPoiFragment();
        searchPoiFragment.setArguments(bundle);
        return searchPoiFragment;
    }

    /**
     * The home slot's own record id is used only when it holds a non-empty POI id; otherwise the
     * shared recordId is used, which may still be null before any address data arrives.
     */
    private void onSelectNewHomePoi(Poi poi) {
        String homeRecordId = this.recordId;
        if (commonlyUseHomePoi != null && !TextUtils.isEmpty(commonlyUseHomePoi.getPoiId())) {
            homeRecordId = commonlyUseHomePoi.getId();
        }
        mPresenter.updateCommonlyUseAddressForHome(homeRecordId, poi);
    }


    private void onSelectNewCompanyPoi(Poi poi) {
        String companyRecordId = this.recordId;
        if (commonlyUseCompanyPoi != null && !TextUtils.isEmpty(commonlyUseCompanyPoi.getPoiId())) {
            companyRecordId = commonlyUseCompanyPoi.getId();
        }
        mPresenter.updateCommonlyUseAddressForCompany(companyRecordId, poi);
    }

    /**
     * Both slots take the response's record id. A slot is built only when its POI id is non-empty,
     * and each slot has its own try block, so a bad location string in one does not stop the
     * other.
     */
    @Override
    public void getCommonlyUseAddressSuccess(CommonlyUseAddress commonlyUseAddress) {
        if (commonlyUseAddress != null) {
            recordId = commonlyUseAddress.getId();
            if (!TextUtils.isEmpty(commonlyUseAddress.getHomePoiId())) {
                try {
                    CommonlyUsePoi commonlyUsePoi = new CommonlyUsePoi();
                    commonlyUsePoi.setId(recordId);
                    commonlyUsePoi.setAddressTag(ADDRESS_TAG_HOME);
                    commonlyUsePoi.setPoiId(commonlyUseAddress.getHomePoiId());
                    commonlyUsePoi.setName(commonlyUseAddress.getHomeAddress());
                    // The stored location string is converted to a LatLng before its latitude and
                    // longitude are copied.
                    LatLng latLng = LatLngUtils.getCommonLatLng(commonlyUseAddress.getHomeLocation());
                    commonlyUsePoi.setLatitude(latLng.latitude);
                    commonlyUsePoi.setLongitude(latLng.longitude);
                    commonlyUseHomePoi = commonlyUsePoi;
                    tvHomeAddress.setText(commonlyUsePoi.getName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!TextUtils.isEmpty(commonlyUseAddress.getCompanyPoiId())) {
                try {
                    CommonlyUsePoi commonlyUsePoi = new CommonlyUsePoi();
                    commonlyUsePoi.setId(recordId);
                    commonlyUsePoi.setAddressTag(ADDRESS_TAG_COMPANY);
                    commonlyUsePoi.setPoiId(commonlyUseAddress.getCompanyPoiId());
                    commonlyUsePoi.setName(commonlyUseAddress.getCompanyAddress());
                    LatLng latLng = LatLngUtils.getCommonLatLng(commonlyUseAddress.getCompanyLocation());
                    commonlyUsePoi.setLatitude(latLng.latitude);
                    commonlyUsePoi.setLongitude(latLng.longitude);
                    commonlyUseCompanyPoi = commonlyUsePoi;
                    tvCompanyAddress.setText(commonlyUsePoi.getName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void getCommonlyUseAddressFailure(String errorCode, String message) {
        ToastUtils.showToast(message);
    }

    /**
     * The returned record id replaces the shared one. The home slot is rebuilt from the picked
     * Poi, which also fills the address field, unlike the slot built from the fetched record.
     */
    @Override
    public void updateCommonlyUseHomeAddressSuccess(String recordId, Poi<?> poi) {
        this.recordId = recordId;
        commonlyUseHomePoi = new CommonlyUsePoi();
        commonlyUseHomePoi.setId(recordId);
        commonlyUseHomePoi.setPoiId(poi.getPoiId());
        commonlyUseHomePoi.setName(poi.getName());
        commonlyUseHomePoi.setAddressTag(ADDRESS_TAG_HOME);
        commonlyUseHomePoi.setAddress(poi.getAddress());
        commonlyUseHomePoi.setLatitude(poi.getLatitude());
        commonlyUseHomePoi.setLongitude(poi.getLongitude());
        tvHomeAddress.setText(poi.getName());
    }

    @Override
    public void updateCommonlyUseHomeAddressFailure(String errorCode, String message) {
        ToastUtils.showToast(message);
    }

    /**
     * Same as the home update, but for the company slot, its tag and its label.
     */
    @Override
    public void updateCommonlyUseCompanyAddressSuccess(String recordId, Poi<?> poi) {
        this.recordId = recordId;
        commonlyUseCompanyPoi = new CommonlyUsePoi();
        commonlyUseCompanyPoi.setId(recordId);
        commonlyUseCompanyPoi.setPoiId(poi.getPoiId());
        commonlyUseCompanyPoi.setName(poi.getName());
        commonlyUseCompanyPoi.setAddressTag(ADDRESS_TAG_COMPANY);
        commonlyUseCompanyPoi.setAddress(poi.getAddress());
        commonlyUseCompanyPoi.setLatitude(poi.getLatitude());
        commonlyUseCompanyPoi.setLongitude(poi.getLongitude());
        tvCompanyAddress.setText(poi.getName());
    }

    @Override
    public void updateCommonlyUseCompanyAddressFailure(String errorCode, String message) {
        ToastUtils.showToast(message);
    }

    /**
     * INVISIBLE instead of GONE keeps the views' layout space, so showing or hiding the empty
     * state does not move the rest of the screen. The list always takes the opposite state.
     */
    private void setNoDataViewVisible(boolean isVisible) {
        ivNoData.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        tvNoData.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        resultList.setVisibility(isVisible ? View.INVISIBLE : View.VISIBLE);
    }
}
