/*
 * Lets the user search the city list held statically by SelectCityActivity. Every text change
 * rescans that list for a case-insensitive substring match on name or foreignName and hands the
 * matches to CityListAdapter. Tapping a row hides the keyboard, returns the City in the "city"
 * extra with RESULT_OK and finishes. The cancel button finishes without setting a result.
 */
package com.telneria.approval.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.telneria.approval.R;
import com.telneria.approval.bean.RegionListBean;
import com.telneria.approval.views.PowerfulEditText;
import com.telneria.commonHrm.base.IBasePresenter;
import com.telneria.commonHrm.base.mvp.BaseMvpActivity2;

import java.util.ArrayList;
import java.util.List;

public class SearchCityActivity extends BaseMvpActivity2 {
    /**
     * Request code that callers can use when starting this screen for a result.
     */
    public static final int REQUEST_CODE_SEARCH_CITY = 1;
    private static final String TAG = SearchCityActivity.class.getSimpleName();

    private PowerfulEditText et_search;
    private AppCompatButton btn_cancel;
    private ListView listView;
    private CityListAdapter listAdapter;
    /**
     * Captures whatever list SelectCityActivity.srcListCities refers to when this activity is
     * constructed; a null list simply yields no matches.
     */
    private List<RegionListBean.City> srcListCities = SelectCityActivity.srcListCities;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_city;
    }

    @Override
    protected List<IBasePresenter> createPresenter() {
        return null;
    }

    @Override
    protected void configToolBar(LinearLayout ll, Toolbar toolbar, TextView title) {
        toolbar.setVisibility(View.GONE);
    }

    private void findViewById() {
        et_search = (PowerfulEditText) findViewById(R.id.et_search);
        btn_cancel = (AppCompatButton) findViewById(R.id.btn_cancel);
        listView = (ListView) findViewById(R.id.listView);
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        findViewById();
        initSearch();
    }

    private void initSearch() {
        et_search.addTextListener(new PowerfulEditText.TextListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit; each call rescans the whole source list, not the previous
                // results.
                updateList(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        btn_cancel.setVisibility(View.VISIBLE);
        btn_cancel.setOnClickListener(v -> finish());

        // The adapter starts with no list, so getCount is 0 and getView is not reached until the
        // first setData call creates the inflater.
        listAdapter = new CityListAdapter(this);
        listView.setAdapter(listAdapter);
    }


    private void updateList(String key) {
        // An empty query clears the results instead of listing every city.
        if (!TextUtils.isEmpty(key)) {
            List<RegionListBean.City> searchResultList = new ArrayList<>();
            // names are lowercased before matching, so the key must be too
            String lowerKey = key.toLowerCase();
            if (srcListCities != null && srcListCities.size() > 0) {
                for (RegionListBean.City city : srcListCities) {
                    // Matches on either name, skipping null fields. Example: the query "Be"
                    // becomes "be" and matches a city named "Berlin" because "berlin" contains
                    // "be".
                    if ((city.foreignName != null && city.foreignName.toLowerCase().contains(lowerKey)) || (city.name != null && city.name.toLowerCase().contains(lowerKey))) {
                        searchResultList.add(city);
                    }
                }
            }
            listAdapter.setData(searchResultList);

        } else {
            // A fresh empty list, so the view shows no rows.
            List<RegionListBean.City> searchResultList = new ArrayList<>();
            listAdapter.setData(searchResultList);
        }

    }


    private class CityListAdapter extends BaseAdapter {

        private Context context;

        /**
         * A null list is replaced by an empty one, so getView never sees null after this. The
         * inflater is created here, which is why it must be called before any row is drawn.
         */
        public void setData(List<RegionListBean.City> cityList) {
            this.cityList = cityList;
            inflater = LayoutInflater.from(context);
            if (this.cityList == null) {
                this.cityList = new ArrayList<>();
            }
            notifyDataSetChanged();
        }

        private LayoutInflater inflater;
        private List<RegionListBean.City> cityList;

        public CityListAdapter(Context context) {
            super();
            this.context = context;
        }

        @Override
        public int getItemViewType(int position) {
            return 1;
        }

        @Override
        public int getCount() {
            // The null check covers the time before the first setData call.
            return cityList == null ? 0 : cityList.size();
        }

        @Override
        public RegionListBean.City getItem(int position) {
            return cityList == null ? null : cityList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            CityViewHolder holder;
            // Rows are inflated once and reused; the holder stored as the tag avoids repeated view
            // lookups.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_search_city_list, parent, false);
                holder = new CityViewHolder();
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.ll = (LinearLayout) convertView.findViewById(R.id.ll);
                convertView.setTag(holder);
            } else {
                holder = (CityViewHolder) convertView.getTag();
            }
            String city = cityList.get(position).name;
            holder.tv_name.setText(city);
            // The listener is set on every bind, so a recycled row reports its current position;
            // the City is looked up only when the click happens.
            holder.ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onCityClick(cityList.get(position));
                }
            });
            return convertView;
        }

        private class CityViewHolder {
            TextView tv_name;
            LinearLayout ll;
        }
    }

    private void onCityClick(RegionListBean.City city) {
        // The keyboard is hidden first so it is not left open over the calling screen.
        hiddenKeyboard();
        Intent intent = new Intent();
        intent.putExtra("city", city);
        // The picked City travels back in the "city" extra to whoever started this screen for a
        // result.
        mActivity.setResult(RESULT_OK, intent);
        finish();
    }

    private void hiddenKeyboard() {
        InputMethodManager imm = Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE ?
                (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE) : null;
        // HIDE_NOT_ALWAYS hides the soft keyboard unless it was opened with SHOW_FORCED.
        imm.hideSoftInputFromWindow(et_search.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

}
