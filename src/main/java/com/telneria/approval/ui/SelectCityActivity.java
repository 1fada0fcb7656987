/*
 * Shows a city picker: an alphabetical city list with a leading hot-city grid row and a letter
 * side bar that scrolls the list. The city list comes from a static cache shared across instances,
 * or from a remote query that sorts it by foreignName and fills that cache. CityListAdapter
 * inserts a synthetic hot row at index 0, builds a first-row index for each initial letter, and
 * collects cities whose isHost is "1". Tapping a city, in the list or the grid, returns it to the
 * caller together with the incoming "type" extra.
 */
package com.telneria.approval.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.telneria.approval.ActivityLauncher;
import com.telneria.approval.R;
import com.telneria.approval.bean.RegionListBean.City;
import com.telneria.approval.model.MyApprovalModel;
import com.telneria.approval.views.SideLetterBar;
import com.telneria.approval.views.WrapHeightGridView;
import com.telneria.commonHrm.base.IBasePresenter;
import com.telneria.commonHrm.base.mvp.BaseMvpActivity2;
import com.telneria.commonHrm.network.rx.ResultExceptionUtils;
import com.telneria.commonHrm.network.rx.RxCallBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class SelectCityActivity extends BaseMvpActivity2 {

    private static final String TAG = SelectCityActivity.class.getSimpleName();

    /**
     * Static, so it outlives this activity: once a query has filled it, later instances skip the
     * network call.
     */
    protected static List<City> srcListCities = new ArrayList<>();

    public static final int REQUEST_CODE_SELECT_CITY = 0x03;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_city;
    }

    @Override
    protected void configToolBar(LinearLayout ll_layout, Toolbar toolbar, TextView toolbar_title) {
        toolbar_title.setText("选择城市");
    }

    private TextView tv_search;

    private ListView listView;
    private TextView tv_overlay;
    private SideLetterBar side_letter_bar;

    private CityListAdapter cityAdapter;

    private void findViewById() {
        tv_search = (TextView) findViewById(R.id.tv_search);
        listView = (ListView) findViewById(R.id.listView);
        tv_overlay = (TextView) findViewById(R.id.tv_overlay);
        side_letter_bar = (SideLetterBar) findViewById(R.id.side_letter_bar);

    }

    @Override
    protected List<IBasePresenter> createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        findViewById();

        tv_search.setOnClickListener(v -> {
            ActivityLauncher.viewSearchCityActivity(mActivity);
        });

        initCityList();
    }

    /**
     * The overlay must be attached before letters are dragged. The letter listener reads
     * cityAdapter, which is assigned just below and before any touch can arrive.
     */
    private void initCityList() {
        side_letter_bar.setOverlay(tv_overlay);
        side_letter_bar.setOnLetterChangedListener(letter -> {
            if (SideLetterBar.b[0].equals(letter)) {
                listView.setSelection(0);
            } else {
                // getLetterPosition returns -1 for a letter with no city, and that value is passed
                // to setSelection unchanged.
                int position = cityAdapter.getLetterPosition(letter);
                listView.setSelection(position);
            }
        });

        cityAdapter = new CityListAdapter(this);
        listView.setAdapter(cityAdapter);

        if (srcListCities != null && srcListCities.size() > 0) {
            // A copy is passed because setData inserts the hot row at index 0, and inserting into
            // the cache itself would change it.
            cityAdapter.setData(new ArrayList<>(srcListCities));
        } else {
            queryCityList();
        }
    }

    private void queryCityList() {
        showProgressDialog();

        MyApprovalModel.getRegionListByInitial(new RxCallBack<List<City>>() {

            @Override
            public void onSucessed(List<City> result) {
                dissProgressDialog();

                // The sort must run before setData, because the letter index and the row headers
                // assume that cities sharing an initial letter sit next to each other.
                Collections.sort(result, (city1, city2) -> city1.foreignName.compareTo(city2.foreignName));

                // The cache is filled before setData, so it never holds the hot row that setData
                // inserts into result.
                srcListCities.clear();

                for (City city : result) {
                    srcListCities.add(city);
                }

                cityAdapter.setData(result);
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable exception) {
                dissProgressDialog();
                Toast.makeText(mActivity, "城市列表加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Ends this screen with RESULT_OK, sending back the chosen City and the "type" extra this
     * activity was started with.
     */
    private void onCityClick(City city) {
        Intent intent = new Intent();
        intent.putExtra("type", mActivity.getIntent().getStringExtra("type"));
        intent.putExtra("city", city);

        mActivity.setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // An OK result for request code 1 is passed on as this screen's own selection.
        if (requestCode == 1) {
            onCityClick((City) data.getSerializableExtra("city"));
        }
    }

    private class CityListAdapter extends BaseAdapter {

        private List<City> hotCityList = new ArrayList<>();

        private List<City> cityList;
        private HashMap<String, Integer> letterIndexes;
        private LayoutInflater inflater;

        private Context context;

        public CityListAdapter(Context context) {
            this.context = context;
        }

        /**
         * The order matters: the hot row is inserted first, so letter positions are counted with
         * it at index 0. For example, foreignNames anshan, baoding and beijing become remen(0),
         * anshan(1), baoding(2), beijing(3), which gives r→0, a→1 and b→2.
         */
        public void setData(List<City> cityList) {
            this.cityList = cityList;
            this.inflater = LayoutInflater.from(this.context);

            if (this.cityList == null) {
                this.cityList = new ArrayList<>();
            }
            addHotCity();

            letterIndexes = new HashMap<>();
            for (int index = 0; index < this.cityList.size(); index++) {

                String currentLetter = this.cityList.get(index).foreignName.charAt(0) + "";
                String previousLetter = index >= 1 ? (this.cityList.get(index - 1).foreignName.charAt(0) + "") : "";
                // Only the first row of each run of equal initial characters is recorded, so each
                // letter maps to its topmost row.
                if (!TextUtils.equals(currentLetter, previousLetter)) {
                    letterIndexes.put(currentLetter, index);
                }

                if ("1".equals(this.cityList.get(index).isHost)) {
                    hotCityList.add(this.cityList.get(index));
                }
            }

            notifyDataSetChanged();
        }

        /**
         * Skips the insert when row 0 already has id "0", so passing the same list again does not
         * add a second hot row.
         */
        private void addHotCity() {
            if (cityList != null && cityList.size() > 0) {
                if (!"0".equals(cityList.get(0).id)) {
                    City hotCity = new City();
                    hotCity.id = "0";
                    hotCity.name = "热门";
                    hotCity.foreignName = "remen";

                    cityList.add(0, hotCity);
                }
            }
        }

        public int getLetterPosition(String letter) {
            Integer position = letterIndexes.get(letter);
            if (position == null) {
                return -1;
            }
            return position;
        }

        @Override
        public int getCount() {
            return cityList == null ? 0 : cityList.size();
        }

        @Override
        public City getItem(int position) {
            return cityList == null ? null : cityList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Two view types let the ListView keep the hot-grid row and city rows in separate
            // recycle pools.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return 0;
            }
            return 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = null;

            int type = getItemViewType(position);
            switch (type) {
                case 0:
                    // The grid row is inflated anew on every bind and ignores convertView, and it
                    // gets a fresh grid adapter over hotCityList each time.
                    view = inflater.inflate(R.layout.view_hot_city, parent, false);

                    WrapHeightGridView grid = (WrapHeightGridView) view.findViewById(R.id.gv);
                    HotCityGridAdapter adatper = new HotCityGridAdapter(context);
                    grid.setAdapter(adatper);
                    adatper.setData(hotCityList);
                    grid.setOnItemClickListener((parent1, view1, position1, id) -> onCityClick(hotCityList.get(position1)));
                    break;
                case 1:
                    CityViewHolder holder = null;
                    if (convertView == null) {
                        view = inflater.inflate(R.layout.item_city_list, parent, false);

                        holder = new CityViewHolder();
                        holder.tv_letter = (TextView) view.findViewById(R.id.tv_letter);
                        holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
                        holder.ll = (LinearLayout) view.findViewById(R.id.ll);

                        view.setTag(holder);
                    } else {
                        view = convertView;
                        holder = (CityViewHolder) view.getTag();
                    }

                    // Row 0 is always view type 0, so every type-1 row meets this check. Row 1 is
                    // compared with the hot row's "r".
                    if (position >= 1) {
                        String name = cityList.get(position).name;

                        holder.tv_name.setText(name);
                        String currentLetter = cityList.get(position).foreignName.charAt(0) + "";
                        String previousLetter = position >= 1 ? (cityList.get(position - 1).foreignName.charAt(0) + "") : "";
                        // A letter header is shown only on the first city of each initial letter,
                        // the same rule that setData uses to build letterIndexes.
                        if (!TextUtils.equals(currentLetter, previousLetter)) {
                            holder.tv_letter.setVisibility(View.VISIBLE);
                            holder.tv_letter.setText(currentLetter);
                        } else {
                            holder.tv_letter.setVisibility(View.GONE);
                        }

                        // The listener is set again on each bind so it captures the current
                        // position, even when the view is recycled.
                        holder.ll.setOnClickListener(v -> {
                            onCityClick(cityList.get(position));
                        });
                    }
                    break;
            }

            return view;
        }

        private class CityViewHolder {
            TextView tv_letter;
            TextView tv_name;

            LinearLayout ll;
        }
    }

    /**
     * Backs the hot-city grid. It holds a reference to the caller's list rather than a copy.
     */
    private class HotCityGridAdapter extends BaseAdapter {

        private Context mContext;
        private List<City> cityList;

        public HotCityGridAdapter(Context context) {
            mContext = context;
        }

        public void setData(List<City> dataList) {
            this.cityList = dataList;

            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return cityList == null ? 0 : cityList.size();
        }

        @Override
        public City getItem(int position) {
            return cityList == null ? null : cityList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = null;

            HotCityViewHolder holder = null;
            if (convertView == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_hot_city_gridview, parent, false);

                holder = new HotCityViewHolder();
                holder.tv_name = (TextView) view.findViewById(R.id.tv_name);

                view.setTag(holder);
            } else {
                view = convertView;
                holder = (HotCityViewHolder) view.getTag();
            }

            holder.tv_name.setText(cityList.get(position).name);

            return view;
        }

        private class HotCityViewHolder {
            TextView tv_name;
        }
    }
}
