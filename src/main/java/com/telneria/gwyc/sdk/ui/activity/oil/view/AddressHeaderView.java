/*
 * Header bar for a fuel station search that shows the current city and holds a search box. The
 * trimmed text of the box is forwarded to a listener after every edit. The city label prefers a
 * city set through setCity over the one from setLocationMap. Tapping the label opens the city list
 * screen with the city data, the current city and the location. The clear icon empties the search
 * box, which also sends an empty string to the listener.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.entity.DataCity.DataBean;
import com.telneria.gwyc.sdk.entity.DataCity.DataBean.CitiesListBean;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.map.model.Location;
import com.telneria.gwyc.sdk.utils.inputfilter.InputEmailLegalFilter;

public class AddressHeaderView extends RelativeLayout implements TextWatcher {
    @BindView(R2.id.tv_address)
    TextView tvAddress;
    @BindView(R2.id.rt_search)
    EditText rtSearch;
    @BindView(R2.id.iv_clear)
    ImageView ivClear;
    private EtChangeListener mEtChangeListener;
    private Location amapLocation;
    private CitiesListBean.CityLiatBean city;
    private DataBean dataBean;

    public AddressHeaderView(Context context) {
        super(context);
        // Only the code-built constructor sets its own layout params; the XML constructors rely on
        // the attributes from the layout.
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        initView();
    }

    public AddressHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AddressHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating with a null root leaves the inflated view without layout params, so the
        // fallback below sets them to fill the width before the view is added.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.gwycsdk_item_address_search_header, null);
        ButterKnife.bind(this, view);
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        rtSearch.addTextChangedListener(this);
        rtSearch.setFilters(new InputFilter[]{new InputEmailLegalFilter()});
        addView(view);

    }

    /**
     * 设置城市列表数据源
     * @param dataBean
     */
    public void setDataCity(DataBean dataBean){
        // Stored only to be passed on to the city list screen when the label is tapped.
        this.dataBean = dataBean;
    }
    
    public void setLocationMap(Location amapLocation) {
        this.amapLocation = amapLocation;
        if (tvAddress == null) return;
        // A chosen city wins over the located one, so later location updates do not overwrite a
        // user's choice on the label.
        if (city != null) {
            tvAddress.setText(city.getCityName());
        } else if (amapLocation != null) {
            tvAddress.setText(amapLocation.getCity());
        }
    }

    public void setCity(CitiesListBean.CityLiatBean city) {
        this.city = city;
        if (city != null)
            tvAddress.setText(city.getCityName());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String search = s.toString().trim();
        // No null check here: setEtChangeListener must be called before any text change, including
        // the clear action below.
        mEtChangeListener.changeCallBack(search);

    }

    public void setEtChangeListener(EtChangeListener listener) {
        mEtChangeListener = listener;
    }

    public void setSearchHint(String text){
        if (rtSearch != null){
            rtSearch.setHint(text);
        }

    }

    public interface EtChangeListener {
        void changeCallBack(String text);
    }

    @OnClick({R2.id.tv_address, R2.id.iv_clear})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_address) {
            if (amapLocation != null){
                if (city == null){
                    // With no city chosen yet, a city is built from the location's name and code
                    // and kept. From then on setLocationMap shows this city rather than a newer
                    // located one.
                    city = new CitiesListBean.CityLiatBean();
                    city.setCityName(amapLocation.getCity());
                    city.setCityCode(amapLocation.getCityCode());
                }
                ActivityLauncher.viewOilCityListActivity(getContext(), dataBean, city, amapLocation);
            }
        } else if (viewId == R.id.iv_clear) {
            // Clearing the text fires afterTextChanged, so the listener receives an empty string.
            rtSearch.getText().clear();
        }
    }
}
