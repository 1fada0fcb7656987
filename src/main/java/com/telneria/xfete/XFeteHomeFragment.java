/*
 * Fetches a city-based navigation list from the server and builds a ViewPager with one child page
 * per entry, falling back to a single "精选" page when the request fails or returns nothing.
 * Event-bus observers for company change, location change and top-tab clicks either refresh at
 * once or, if the fragment is not visible, set isNeedRefresh so that onFragmentResume refreshes
 * later. isNetWorking stops a second index request from starting while one is in flight. loadData
 * must run for the bus listeners to exist; onDestroy, onDestroyView and onDetach remove them
 * again.
 */
package com.telneria.xfete;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.obrenex.slbase.http.Convert;
import com.obrenex.slbase.http.HttpManager;
import com.obrenex.slbase.http.HttpResponse;
import com.obrenex.slbase.http.callback.ResponseCallbackOnUiThread;
import com.obrenex.slcommon.model.XTabModel;
import com.obrenex.slui.ui.BaseFragment;
import com.obrenex.slutils.LiveDataBus;
import com.telneria.base.CommonCityBean;
import com.telneria.base.XSCInitUtil;
import com.telneria.base.code_helper.HomeScanCodeHelper;
import com.telneria.xfete.adapter.BaseFragmentPagerAdapter;
import com.telneria.xfete.network.HttpUrlRouter;
import com.telneria.xfete.request.XFeteIndexRq;
import com.telneria.xfete.response.XFeteIndex2Rsp;
import com.telneria.xfete.response.XFeteIndex2Rsp.Common2Rsp;
import com.telneria.xfete.widget.XFeteViewpager;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class XFeteHomeFragment extends BaseFragment {

    /**
     * Null until initWidget runs in onCreateView, which is why every handler checks it before use.
     */
    public XFeteViewpager viewPager;

    /**
     * Created once, by the first load that reaches initViewPager; later loads call refreshAll on
     * this instance instead of building another adapter.
     */
    public BaseFragmentPagerAdapter viewpagerAdapter;

    /**
     * Refreshes right away when visible; otherwise it only sets isNeedRefresh, and
     * onFragmentResume does the refresh.
     */
    public Observer<Integer> changeCompanyObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer integer) {
            if (getUserVisibleHint()) {
                isNeedRefresh = false;
                mainChildFragmentRefreshOrOther();
            } else {
                //先缓存，等可见后用
                isNeedRefresh = true;
            }
        }
    };

    public Observer<Integer> locationSuccessObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer integer) {
            // Only the value 1 triggers anything; null and any other value are ignored.
            if (integer != null && integer == 1) {
                if (getUserVisibleHint()) {
                    isNeedRefresh = false;
                    XFeteLogUtil.d("CHANGE_LOCATION 直接接刷新了22222222");
                    mainChildFragmentRefreshOrOther();
                } else {
                    //地址转换成功
                    isNeedRefresh = true;
                    XFeteLogUtil.d("CHANGE_LOCATION 缓存了22222222");
                }
            }
        }
    };

    public Observer<XTabModel> tabClickObserver = new Observer<XTabModel>() {
        @Override
        public void onChanged(XTabModel xTabModel) {
            // Only tab models whose data type is FRAGMENT_SELF move the pager, and their position
            // is passed to setCurrentItem as given.
            if (EventSet.FRAGMENT_SELF.equals(xTabModel.getDataType())) {
                //点击的是自己的
                if (viewPager != null) {
                    //设置选中效果
                    viewPager.setCurrentItem(xTabModel.getPosition());
                }
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.xfete_fragment_home, container, false);
        initWidget(view);
        // Loads the index as soon as the view exists; with no current city nothing is requested
        // and the pager stays without an adapter.
        getIndexDataByCity(XSCInitUtil.getInstance().getCurrentCity());
        return view;
    }

    @Override
    public void loadData() {
        super.loadData();
        eventListener();
    }

    @Override
    public void onDestroy() {
        // The observers below were added with observeForever, which has no lifecycle owner, so
        // they stay registered until they are removed here.
        if (viewPager != null && onPageChangeCallback != null) {
            viewPager.removeOnPageChangeListener(onPageChangeCallback);
        }
        LiveDataBus.get().with("change_company").removeObserver(changeCompanyObserver);
        LiveDataBus.get().with("change_location").removeObserver(locationSuccessObserver);
        LiveDataBus.get().with("main_second_tab_click", true).removeObserver(tabClickObserver);
        super.onDestroy();
    }

    private void eventListener() {
        //公司切换
        LiveDataBus.get().with("change_company").observeForever(changeCompanyObserver);
        //监听城市变化
        LiveDataBus.get().with("change_location").observeForever(locationSuccessObserver);
        //监听顶部切换
        LiveDataBus.get().with("main_second_tab_click", true).observeForever(tabClickObserver);
        // The observers below use the activity as lifecycle owner, so they are skipped when the
        // fragment is not attached. The three forever observers above are registered either way.
        if (getActivity() == null) return;

        //子fragment通知父类fragment切换页面
        LiveDataBus.get().with(EventSet.FRAGMENT_ITEM_CLICK).observe(getActivity(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer position) {
                XFeteLogUtil.d("FRAGMENT_ITEM_CLICK position = " + position);
                if (viewPager == null) {
                    return;
                }
                if (viewpagerAdapter == null) {
                    return;
                }
                // Positions at or past the page count are dropped; with 3 pages, position 3 is
                // ignored.
                if (position < viewpagerAdapter.getCount()) {
                    viewPager.setCurrentItem(position, false);
                }
            }
        });

        //子fragment通知父类fragment 刷新
        LiveDataBus.get().with(EventSet.FRAGMENT_REFRESH).observe(getActivity(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer ret) {
                XFeteLogUtil.d("FRAGMENT_REFRESH");
                // Goes through getIndexDataByCity, so the request is skipped while another one is
                // still running.
                getIndexDataByCity(XSCInitUtil.getInstance().getCurrentCity());
            }
        });

        //子fragment通知父类fragment ViewPager可否滑动
        LiveDataBus.get().with(EventSet.VIEWPAGER_CAN_SCROLL).observe(getActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean canScroll) {
                if (viewPager == null) {
                    return;
                }
                XFeteLogUtil.d("VIEWPAGER_CAN_SCROLL = " + (canScroll != null && canScroll));
                // A null value counts as false.
                viewPager.setScrollable(canScroll != null && canScroll);
                if (viewpagerAdapter != null) {
                    // When scrolling is enabled, the top bar gets one tab model per page with the
                    // current page marked; when it is disabled, null is posted.
                    LiveDataBus.get().with("set_main_top_tab").postValue(canScroll != null && canScroll ? decodeNgc2Data(viewpagerAdapter.getDataList()) : null);
                }
            }
        });
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        if (isVisibleToUser()) {
            // The deferred flag is cleared before refreshing, so one deferred request gives
            // exactly one refresh.
            if (isNeedRefresh) {
                isNeedRefresh = false;
                XFeteLogUtil.d("CHANGE_LOCATION onResume22222222");
                mainChildFragmentRefreshOrOther();
            }
        }
    }

    private void mainChildFragmentRefreshOrOther() {
        // Clears the top tab before refreshing.
        LiveDataBus.get().with("set_main_top_tab").postValue(null);
        // If page 0 is an XFeteMainFragment, that fragment refreshes itself through eventRefresh;
        // otherwise this fragment requests the index again.
        if (viewpagerAdapter != null && viewpagerAdapter.getFragments() != null && viewpagerAdapter.getFragments()[0] instanceof XFeteMainFragment) {
            //如果第一个fragment是点餐首页，则通知其刷新
            viewpagerAdapter.getDataList().clear();
            ((XFeteMainFragment) viewpagerAdapter.getFragments()[0]).eventRefresh();
        } else {
            //1.清空缓存
            //2.重新获取数据
            if (viewpagerAdapter != null) {
                viewpagerAdapter.getDataList().clear();
            }
            //点餐首页不存在时，才从这里刷新
            getIndexDataByCity(XSCInitUtil.getInstance().getCurrentCity());
        }
    }

    private void initWidget(View view) {
        if (view == null) {
            return;
        }
        viewPager = view.findViewById(R.id.xfete_fragment_home_viewpager);
    }

    private void initViewPager(List<Common2Rsp> navigationList) {
        if (viewPager == null) {
            return;
        }
        if (navigationList == null || navigationList.isEmpty()) {
            return;
        }
        //设置默认选中第一个
        navigationList.get(0).setSelected(true);
        viewpagerAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), navigationList);
        viewPager.setAdapter(viewpagerAdapter);
        // Keeps one neighbouring page on each side alive.
        viewPager.setOffscreenPageLimit(1);
        viewPager.addOnPageChangeListener(onPageChangeCallback);
        // Swiping starts disabled and is only turned on by a VIEWPAGER_CAN_SCROLL event.
        viewPager.setScrollable(false);
    }

    /**
     * Posts the request as Gson JSON to the full index URL (useBaseUrl false) with the user token
     * as Authorization, and parses the reply with Gson into the callback's type.
     */
    public void getIndex2(XFeteIndexRq rq, ResponseCallbackOnUiThread<XFeteIndex2Rsp> callback) {
        HttpManager.getInstance().postJson(HttpUrlRouter.Router.getIndex2())
                .setConverter(new Convert() {
                    @Override
                    public Object convert(String data, Type type) {
                        return new Gson().fromJson(data, type);
                    }
                })
                .addJsonStr(new Gson().toJson(rq))
                .useBaseUrl(false)
                .addHeader("Authorization", XSCInitUtil.getInstance().getUserInfo().getToken())
                .execute(callback);
    }

    /**
     * Set just before the request and reset in both onSuccess and onFailure, so it blocks
     * overlapping loads.
     */
    public boolean isNetWorking = false;

    private void getIndexDataByCity(CommonCityBean currentCity) {
        if (isNetWorking) {
            return;
        }
        if (currentCity == null) {
            return;
        }
        if (viewPager != null){
            // Jumps back to the first page before the pages are replaced.
            viewPager.setCurrentItem(0,false);
        }
        isNetWorking = true;
        XFeteIndexRq indexRq = new XFeteIndexRq();
        indexRq.setProvinceName(currentCity.getProvinceName());
        indexRq.setCityName(currentCity.getCityName());
        // The full name "全城" sends no district, and any other full name is sent as the district.
        if (!"全城".equals(currentCity.getFullName())){
            indexRq.setDistrictName(currentCity.getFullName());
        }
        indexRq.setUserId(XSCInitUtil.getInstance().getUserInfo().getUserId());
        String latitude = currentCity.getLatitude();
        String longitude = currentCity.getLongitude();
        // Coordinates are sent only when both latitude and longitude are non-empty.
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            indexRq.setUserLatitude(latitude);
            indexRq.setUserLongitude(longitude);
        }

        getIndex2(indexRq, new ResponseCallbackOnUiThread<XFeteIndex2Rsp>(this) {
            @Override
            public void onFailure(HttpResponse<XFeteIndex2Rsp> response) {
                //无数据异常也要显示精选
                List<Common2Rsp> mMerchants = new ArrayList<>();
                // The fallback page carries only a name.
                Common2Rsp mainFragment = new Common2Rsp();
                mainFragment.setName("精选");
                mMerchants.add(mainFragment);
                //避免重复的fragment
                if (viewPager != null && viewpagerAdapter != null) {
                    viewpagerAdapter.refreshAll(mMerchants, viewPager);
                } else {
                    initViewPager(mMerchants);
                }
                isNetWorking = false;
            }

            @Override
            public void onSuccess(Object tag, HttpResponse<XFeteIndex2Rsp> response) {
                // A missing body, missing data or an empty navigation list all go through
                // onFailure, so the user still gets the fallback page.
                if (response == null || response.body == null) {
                    onFailure(null);
                    return;
                }
                XFeteIndex2Rsp body = response.body;
                if (body.getData() == null || body.getData().getNavigation() == null || body.getData().getNavigation().isEmpty()) {
                    onFailure(null);
                    return;
                }
                //成功
                if (viewPager != null && viewpagerAdapter != null) {
                    // Gson fills List fields with an ArrayList, which is what makes this cast
                    // hold.
                    viewpagerAdapter.refreshAll((ArrayList<Common2Rsp>) body.getData().getNavigation(), viewPager);
                } else {
                    initViewPager(body.getData().getNavigation());
                }
                isNetWorking = false;
            }
        });
    }

    /**
     * Set by observers that fire while the fragment is hidden, and read by onFragmentResume.
     */
    public boolean isNeedRefresh = false;//是否需要刷新标志位（调用二级fragment的刷新）

    public ViewPager.OnPageChangeListener onPageChangeCallback = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            XFeteLogUtil.d("onPageSelected position = " + position);
            // Stored so that decodeNgc2Data can mark the selected tab.
            selectedPosition = position;
            // Child fragments are told about the switch, and the main tab bar is told so it can
            // style the selected tab.
            LiveDataBus.get().with(EventSet.FRAGMENT_CLICK).postValue(position);//通知子fragment切换
            LiveDataBus.get().with("main_second_tab_select").postValue(position);//通知主页tab切换 用于设置选中样式
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * -1 means no page has been reported yet, so decodeNgc2Data marks no tab as selected.
     */
    public int selectedPosition = -1;

    /**
     * 解析navigation数据
     *
     * @param navigation 二级导航数据
     */
    private List<XTabModel> decodeNgc2Data(List<Common2Rsp> navigation) {
        if (navigation == null) {
            return null;
        }
        List<XTabModel> tabModels = new ArrayList<>();
        int i = -1;
        for (Common2Rsp navigationBean : navigation) {
            i++;
            XTabModel mainTab = new XTabModel(EventSet.FRAGMENT_SELF, navigationBean.getName(), i);
            boolean isSelected = selectedPosition == i;
            mainTab.setSelected(isSelected);
            tabModels.add(mainTab);
        }
        return tabModels;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        XFeteLogUtil.e("onAttach");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The same three activity-scoped events are removed here and in onDestroyView, so
        // whichever runs first clears them.
        LiveDataBus.get().removeEvent(EventSet.FRAGMENT_ITEM_CLICK);
        LiveDataBus.get().removeEvent(EventSet.FRAGMENT_REFRESH);
        LiveDataBus.get().removeEvent(EventSet.VIEWPAGER_CAN_SCROLL);
        XFeteLogUtil.e("onDetach");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LiveDataBus.get().removeEvent(EventSet.FRAGMENT_ITEM_CLICK);
        LiveDataBus.get().removeEvent(EventSet.FRAGMENT_REFRESH);
        LiveDataBus.get().removeEvent(EventSet.VIEWPAGER_CAN_SCROLL);
        XFeteLogUtil.e("onDestroyView");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Scan results are handed on to HomeScanCodeHelper.
        HomeScanCodeHelper.getInstance().handleActivityResult(getContext(), requestCode, resultCode, data);
    }
}
