/*
 * Header above the gas-station list, holding a search field, a current-city label and a horizontal
 * strip of selectable type items. initView inflates the layout, binds it with ButterKnife and
 * attaches an OilTypeAdapter to the strip. Every type method forwards to that adapter, so its
 * selected position is the only record of the choice. A tap on the city label opens the city list
 * using the stored city and the city of the current location. A tap on the search field is passed
 * to the OnTouchSearchListener.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.DataCity;
import com.telneria.gwyc.sdk.entity.DataOilTypeList;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.utils.navi.LocationMap;

import java.util.ArrayList;
import java.util.List;

public class OilSlidingHeaderView extends RelativeLayout {

    private OilTypeAdapter oilTypeAdapter;
    @BindView(R2.id.oil_tv_search)
    TextView oilTvSearch;

    public interface OnTouchSearchListener {
        void onTouchCallBack();
    }

    private OnTouchSearchListener mOnTouchSearchListener;
    @BindView(R2.id.recyclerview_oil_type_list)
    OilRecycleView rvType;
    @BindView(R2.id.oil_location)
    TextView oilLocation;
    private String mSearchText = null;
    private LocationMap locationMap;
    private DataCity.DataBean city;

    public OilSlidingHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OilSlidingHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public OilSlidingHeaderView(Context context) {
        super(context);
        // Only this code-created constructor sets full-width, wrap-content params; inflated
        // instances take theirs from XML.
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        init();
    }

    private void init() {
        initView();
    }

    private void initView() {
        // Inflated without a parent, so the root may have no layout params; the check below gives
        // it full width and wrapped height before addView.
        View mRootView = LayoutInflater.from(getContext()).inflate(R.layout.gwycsdk_item_oil_sliding_top_unslid, null);
        // Binds the annotated fields and the @OnClick handler against the inflated tree, which is
        // not yet attached to this view.
        ButterKnife.bind(OilSlidingHeaderView.this, mRootView);
        if(mRootView.getLayoutParams()==null){
            mRootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Looks the list up again by the same id in the same tree, so it gets the same view
        // ButterKnife has just assigned.
        rvType = (OilRecycleView) mRootView.findViewById(R.id.recyclerview_oil_type_list);

        // Starts with an empty list and no listener; setTypes later supplies the data and
        // setOilTypeOnClickListener the listener.
        oilTypeAdapter = new OilTypeAdapter(new ArrayList<>(), null);
        rvType.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvType.setAdapter(oilTypeAdapter);
        addView(mRootView);
    }

    public void setTypes(List<DataOilTypeList.DataBean> list) {
        // Replacing the list always resets the selection to the first item.
        oilTypeAdapter.setData(list, 0);
    }

    /**
     * Falls back to the first item when nothing is selected, because the adapter changes a
     * negative selection to 0.
     */
    public DataOilTypeList.DataBean getSelectType() {
        return oilTypeAdapter.getSelectType();
    }

    public int getSelectPosition() {
        return oilTypeAdapter.getSelectPosition();
    }

    public void setSelectPoint(int position) {
        oilTypeAdapter.setSelectPoint(position);
    }

    public DataOilTypeList.DataBean getType(int position) {
        return oilTypeAdapter.getItem(position);
    }

    public void setOilTypeOnClickListener(BaseViewHolder.IViewHolderListener listener) {
        oilTypeAdapter.setIViewHolderListener(listener);
    }

    public void setCity(DataCity.DataBean city) {
        this.city = city;
    }

    public void setLocationMap(LocationMap locationMap) {
        this.locationMap = locationMap;
    }


    /**
     * Ignored when the search view is not bound; otherwise the text is also kept in mSearchText.
     */
    public void setSearchContent(String content) {
        if (oilTvSearch != null) {
            mSearchText = content;
            oilTvSearch.setText(mSearchText);
        }
    }

    @OnClick({R2.id.oil_location, R2.id.oil_tv_search})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.oil_location) {
            // Reads the stored LocationMap, so setLocationMap has to be called before this tap.
            // With no current position the tap does nothing; otherwise a city entry built from the
            // location's code and name goes to the city list with the stored city.
            if (locationMap.getNowLocation() != null) {
                DataCity.DataBean.CitiesListBean.CityLiatBean nowCity = new DataCity.DataBean.CitiesListBean.CityLiatBean();
                nowCity.setCityCode(locationMap.getNowLocation().getCityCode());
                nowCity.setCityName(locationMap.getNowLocation().getCity());
                ActivityLauncher.viewOilCityListActivity(getContext(), city, nowCity, null);
            }

        } else if (view.getId() == R.id.oil_tv_search) {
            // Only forwards the tap; the header itself starts no search.
            mOnTouchSearchListener.onTouchCallBack();
        }
    }

    public void setTouchSearchListener(OnTouchSearchListener listener) {
        mOnTouchSearchListener = listener;
    }

    public void setCityName(String cityName) {
        oilLocation.setText(cityName);
    }

}
