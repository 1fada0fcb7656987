/*
 * Shows an address search panel with a header text field, a list of suggestions, and an empty view
 * whose label reports no results or errors. Each text change from the header reaches
 * changeCallBack, which starts an asynchronous AMap input-tips query limited to cityName. The
 * reply passes a staleness check into onGetInputtips, which keeps only tips that have a point and
 * gives them to the adapter. A tapped suggestion comes back through itemClickListener and goes,
 * with the current search text, to the listener from setOnSearchItemClickListener, so that
 * listener must be set before any item can be tapped.
 */
package com.telneria.gwyc.sdk.utils.view.address;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.entity.DataCity;
import com.telneria.gwyc.sdk.ui.activity.oil.view.AddressHeaderView;
import com.telneria.gwyc.sdk.ui.activity.oil.view.SearchAddressAdapter;
import com.telneria.gwyc.sdk.ui.map.model.Location;
import com.telneria.gwyc.sdk.utils.view.customsrollview.SlidingHeightView;

import java.util.ArrayList;
import java.util.List;

public class AddressView extends SlidingHeightView implements AddressHeaderView.EtChangeListener, Inputtips.InputtipsListener, SearchAddressAdapter.OnSearchClickListener {
    private AddressHeaderView addressHeaderView = null;

    private SearchAddressAdapter resultAdapter;
    private List<Tip> mCurrentTipList;
    private OnSearchItemClickListener mOnSearchItemClickListener;
    private DataCity.DataBean dataCity;
    private TextView tvTip;
    /**
     * City used to limit every suggestion query; it starts as a fixed city, is replaced by
     * setCity, and is taken from the map location only when empty.
     */
    private String cityName = "佛山市";
    /**
     * Latest text from the header; each reply is compared against it so only the newest query's
     * results are shown.
     */
    private String searchText;

    public AddressView(Context context) {
        super(context);
        initView();
    }

    public AddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AddressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // The tip list is still null at this point, so the adapter starts with no data until the
        // first successful reply.
        resultAdapter = new SearchAddressAdapter(getContext(), mCurrentTipList);

        addressHeaderView = new AddressHeaderView(getContext());
        addressHeaderView.setEtChangeListener(this);
        resultAdapter.setSearchClickListener(this);

        addHeader(addressHeaderView);
        addSrollItemAdapter(resultAdapter);

        setBackgroundColor(getResources().getColor(R.color.gwycsdk_color_ffffff));

        // The inflated empty view supplies tvTip, the label that changeCallBack and onGetInputtips
        // use for the no-data and error messages.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.gwycsdk_view_adress_null, null);
        tvTip = emptyView.findViewById(R.id.view_address_tip);
        setEmptyView(emptyView);

        Config build = new Config.Builder().setMode(MODE_ALL_FIXED).build();
        setConfig(build);
        notifyDataSetChanged();

        // Returning true marks every touch that reaches this listener as handled, so this view's
        // own onTouchEvent never runs for it and the event is not passed back up to the parent.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    public void setLocationMap(Location location) {
        if (location != null) {
            // A city already chosen, or the default, takes precedence over the one the location
            // reports.
            if (TextUtils.isEmpty(cityName)) {
                cityName = location.getCity();
            }
            addressHeaderView.setLocationMap(location);
        }
    }

    @Override
    public void changeCallBack(String content) {
        try {
            searchText = content;
            if (!TextUtils.isEmpty(searchText)) {
                InputtipsQuery inputQuery = new InputtipsQuery(searchText, cityName);
                Inputtips inputTips = new Inputtips(getContext(), inputQuery);
                // Captures the text this request was made for, and the callback drops the reply if
                // searchText has changed since; e.g. typing "ab" then "abc" means a late reply for
                // "ab" is ignored.
                final String queryText = searchText;
                inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
                    @Override
                    public void onGetInputtips(List<Tip> list, int rCode) {
                        if (TextUtils.equals(queryText, searchText)) {
                            AddressView.this.onGetInputtips(list, rCode);
                        }
                    }
                });
                inputTips.requestInputtipsAsyn();
            } else {
                // Clearing the field empties both the list and the message so the panel returns to
                // its blank state.
                tvTip.setText("");
                resultAdapter.clearData();
                notifyDataSetChanged();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {

        try {
            if (rCode == AMapException.CODE_AMAP_SUCCESS) {// 正确返回
                // The field may have been cleared after the request went out; the reply is then
                // dropped so the list stays empty.
                if (TextUtils.isEmpty(searchText)) {
                    return;
                }
                mCurrentTipList = new ArrayList<>();
                for (Tip tip :
                        list) {
                    // Tips without a point are skipped, so a reply made only of such tips shows
                    // the no-data message; a null list throws here and ends in the catch with the
                    // error text.
                    if (tip.getPoint() == null) continue;
                    mCurrentTipList.add(tip);
                }
                if (mCurrentTipList == null || mCurrentTipList.isEmpty()) {
                    tvTip.setText("暂无数据！");
                    resultAdapter.setDatas(null);
                } else {
                    resultAdapter.setDatas(mCurrentTipList);
                }
            } else {
                // On a failure code the previous results stay in the adapter and only the message
                // changes.
                tvTip.setText("出错了，请稍后重试！");
            }
            notifyDataSetChanged();
        } catch (Throwable e) {
            tvTip.setText("出错了，请稍后重试！");
        }
    }

    @Override
    public void itemClickListener(Tip tip) {
        mOnSearchItemClickListener.itemClickCallBack(tip, searchText);
    }


    public void setOnSearchItemClickListener(OnSearchItemClickListener onSearchItemClickListener) {
        this.mOnSearchItemClickListener = onSearchItemClickListener;
    }

    public void setDataCity(DataCity.DataBean dataCity) {
        addressHeaderView.setDataCity(dataCity);
    }

    public void setCity(DataCity.DataBean.CitiesListBean.CityLiatBean city) {
        addressHeaderView.setCity(city);
        if (city != null) {
            cityName = city.getCityName();
        }
    }

    public void setSearchHint(String hintText) {
        if (addressHeaderView != null) {
            addressHeaderView.setSearchHint(hintText);
        }
    }

    public interface OnSearchItemClickListener {
        void itemClickCallBack(Tip tip, String searchContent);
    }
}
