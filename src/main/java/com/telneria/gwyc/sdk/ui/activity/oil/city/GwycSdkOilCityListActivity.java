/*
 * Shows a scrollable, letter-indexed list of cities for choosing where to refuel, closed by its
 * own button, by back, or by any OilCitySelectEvent. initData reads the city data, the current
 * city and a map location from the launching Intent, builds the sorted list and side-bar letters
 * from DataCity, and hands them to OilCityAdapter. The key the adapter reports through its
 * callback goes into filterData, which swaps the adapter's rows between the full sorted list and
 * name matches. The activity registers on EventBus in initData and unregisters in onDestroy, so it
 * hears selections posted from the row adapters, such as HotCityAdapter.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.city;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.entity.DataCity;
import com.telneria.gwyc.sdk.entity.bean.CityAddressBean;
import com.telneria.gwyc.sdk.entity.event.OilCitySelectEvent;
import com.telneria.gwyc.sdk.mvp.BaseMvpActivity;
import com.telneria.gwyc.sdk.mvp.IBasePresenter;
import com.telneria.gwyc.sdk.ui.map.model.Location;
import com.telneria.gwyc.sdk.utils.DisplayUtils;
import com.telneria.gwyc.sdk.utils.SideBar;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.pinyin.PinyinComparator;
import com.telneria.gwyc.sdk.utils.pinyin.PinyinUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 加油选择城市列表
 */
public class GwycSdkOilCityListActivity extends BaseMvpActivity {
    @BindView(R2.id.city_list_close)
    ImageView ivClose;

    /**
     * Current city passed under PARAM_LOCATION; only its name is used, to mark the current city in
     * the adapter.
     */
    private DataCity.DataBean.CitiesListBean.CityLiatBean cityLiatBean;

    /**
     * Extra keys: PARAM_CITY carries a Serializable DataCity.DataBean, PARAM_LOCATION a
     * Serializable CityLiatBean and PARAM_MAP_LOCATION a Parcelable Location.
     */
    public static final String PARAM_CITY = "cityList";
    public static final String PARAM_LOCATION = "location";
    public static final String PARAM_MAP_LOCATION = "maplocation";

    private DataCity.DataBean dataBean;
    private PinyinComparator mPinyinComparator;
    private List<CityAddressBean> cityList = new ArrayList<>();
    /**
     * Full sorted list from DataCity.getAll; filterData restores it when the key is cleared and
     * searches within it otherwise.
     */
    List<DataCity.DataBean.CitiesListBean.CityEntity> mSortList;

    private OilCityAdapter cityAdapter;
    private Location location;

    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R2.id.group_dialog)
    TextView groupDialog;

    @BindView(R2.id.side_bar)
    SideBar sideBar;

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_oil_city_list;
    }

    @Override
    protected void configToolBar(View rootView, TextView tvTitle) {
        // The base toolbar is hidden; the screen is closed through city_list_close, back, or a
        // selection event.
        hideToolBarLayout(true);
    }

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter: all data for this screen arrives through the Intent.
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        // Registered before the early return below, so the unregister in onDestroy stays balanced
        // even when no city data arrives.
        EventBus.getDefault().register(this);
        if (null != intent) {
            dataBean = ((DataCity.DataBean) intent.getSerializableExtra(PARAM_CITY));
            cityLiatBean = ((DataCity.DataBean.CitiesListBean.CityLiatBean) intent.getSerializableExtra(PARAM_LOCATION));
            location = intent.getParcelableExtra(PARAM_MAP_LOCATION);
        }

        // Without city data nothing is built: the adapter stays null and the side-bar listener is
        // never installed.
        if (null == dataBean)
            return;


        //排序
        mSortList = DataCity.getAll(dataBean);
        // Side-bar letters come from the same DataBean as the list, so both index the same set of
        // cities.
        List<String> allIndext = DataCity.getAllIndext(dataBean);
        sideBar.setIndexText(allIndext);

        //实例化适配器
        cityAdapter = new OilCityAdapter(this, dataBean, mSortList);
        // Letter headers are shown for the full list; filterData turns them off for search results
        // and back on when the key is cleared.
        cityAdapter.setShowZM(true);
        cityAdapter.setLocation(location);
        //为RecyclerView设置适配器
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(cityAdapter);

        //当前城市是否传进来
        if (cityLiatBean != null) {
            cityAdapter.setCurrentCity(cityLiatBean.getCityName());
        }


        //焦点移动监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                ToastUtils.showLocalToast(s);
                //该字母首次出现的位置
                int position = cityAdapter.getPositionForSection(s.charAt(0));

                // getPositionForSection returns -1 when no section matches the letter, and then
                // the list stays put; otherwise the position is shifted by one, so a section found
                // at 4 scrolls to adapter row 5, and scrollToPositionWithOffset with offset 0 pins
                // that row to the top edge instead of just bringing it into view.
                if (position != -1) {
                    recyclerview.scrollToPosition(position + 1);
                    LinearLayoutManager mLayoutManager =
                            (LinearLayoutManager) recyclerview.getLayoutManager();
                    mLayoutManager.scrollToPositionWithOffset(position + 1, 0);
                }

            }
        });
        // Every key the adapter reports goes to filterData; an empty or null key restores the full
        // list.
        cityAdapter.setCallBackResult(new OilCityAdapter.OnCallBack() {
            @Override
            public void onResult(String key) {
                filterData(key);
            }
        });
        // Touching outside the window finishes the activity.
        setFinishOnTouchOutside(true);
        if (getLayoutBase() != null) {
            // The cast needs the base layout's parent to hand out MarginLayoutParams; the 60 dp
            // top margin (180 px at density 3.0) pushes the sheet down, and requestLayout applies
            // it.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getLayoutBase().getLayoutParams();
            layoutParams.topMargin = DisplayUtils.dp2px(this, 60);
            getLayoutBase().requestLayout();
        }

    }


    @OnClick({R2.id.city_list_close})
    public void onClick(View view) {
        if (view.getId() == R.id.city_list_close) {
            finish();
            overridePendingTransition(R.anim.gwycsdk_slide_bottom_in, R.anim.gwycsdk_slide_bottom_out);
        }
    }

    @Override
    public void onBackPressed() {
        // Setting the transition right after finishing makes back slide the sheet down the same
        // way the close button does.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.gwycsdk_slide_bottom_in, R.anim.gwycsdk_slide_bottom_out);
    }

    /**
     * 根据输入框中的值来过滤数据并更新RecyclerView
     */
    private void filterData(String filterStr) {
        // Empty or null key: restore the full sorted list with letter headers and stop.
        if (TextUtils.isEmpty(filterStr)) {
            cityAdapter.replace(mSortList);
            cityAdapter.setShowZM(true);
            cityAdapter.notifyDataSetChanged();
            return;
        }
        List<DataCity.DataBean.CitiesListBean.CityEntity> cities = new ArrayList<>();
        // With no sorted list there is nothing to search, and the adapter keeps its current rows.
        if (null == mSortList)
            return;
        for (DataCity.DataBean.CitiesListBean.CityEntity s : mSortList) {
            // Plain case-sensitive substring test on the city name, so a key of "an" keeps every
            // city whose name contains "an", in sorted order; null entries and entries without a
            // CityLiatBean are skipped.
            if (s != null && s.getCityLiatBean() != null && s.getCityLiatBean().getCityName().contains(filterStr)) {
                cities.add(s);
            }
        }

        // Matches are no longer grouped by letter, so the headers are turned off.
        cityAdapter.setShowZM(false);
        cityAdapter.replace(cities);
        cityAdapter.notifyDataSetChanged();

    }

    /**
     * 为RecyclerView填充数据
     */
    private List<CityAddressBean> filledData(String[] date) {
        // Builds CityAddressBean rows from plain names and resets the side-bar index to the first
        // letters found; this local list shadows the mSortList field, which is left unchanged.
        List<CityAddressBean> mSortList = new ArrayList<>();
        ArrayList<String> indexString = new ArrayList<>();
        for (int i = 0; i < date.length; i++) {
            CityAddressBean sortModel = new CityAddressBean();
            sortModel.setAddress(date[i]);
            //汉字转换成拼音
            String pinyin = PinyinUtils.getPingYin(date[i]);
            // The first pinyin letter is upper-cased; only A–Z is stored on the row and added to
            // the index, so a name whose pinyin starts with a digit keeps no letter but is still
            // listed.
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setLetters(sortString.toUpperCase());
                // The contains check keeps each letter once, so pinyin starting with s, b, s gives
                // [S, B], sorted below to [B, S].
                if (!indexString.contains(sortString)) {
                    indexString.add(sortString);
                }
            }
            mSortList.add(sortModel);
        }
        // 根据a-z进行排序
        Collections.sort(indexString);
        // Replaces the index that initData set from DataCity.
        sideBar.setIndexText(indexString);
        return mSortList;

    }

    /**
     * The event's city is not read here; this subscriber only closes the screen with the
     * slide-down transition.
     */
    @Subscribe
    public void onOilCitySelectEvent(OilCitySelectEvent event) {
        finish();
        overridePendingTransition(R.anim.gwycsdk_slide_bottom_in, R.anim.gwycsdk_slide_bottom_out);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, matching the register at the start of initData.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


}
