/*
 * A two-pane filter popup: the left list offers all-city, nearby and area choices, and the right
 * list shows either fixed nearby entries or the current city's districts fetched from the server.
 * Picking a left entry swaps the right list's adapter and data. Picking all-city clears every
 * choice and reports it. Picking a right entry records it, clears the other kind of choice,
 * reports the triple through OnNearbyMenuItemSelectedListener and dismisses. The adapters are
 * built in the constructor over the class's own lists, while the views exist only after onCreate,
 * which is why every view access is null-checked. The isNeedReset flag, raised by
 * setSelectedParams, decides whether choosing all-city notifies and dismisses.
 */
package com.telneria.xfete.shop_menu.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrenex.slbase.http.Convert;
import com.obrenex.slbase.http.HttpManager;
import com.obrenex.slbase.http.HttpResponse;
import com.obrenex.slbase.http.callback.ResponseCallbackOnUiThread;
import com.obrenex.slbase.http.request.PostJsonRequest;
import com.telneria.base.CommonCityBean;
import com.telneria.base.XSCInitUtil;
import com.telneria.xfete.R;
import com.telneria.xfete.ViewUtils;
import com.telneria.xfete.network.HttpUrlRouter;
import com.telneria.xfete.shop_menu.adapter.DistrictAdapter;
import com.telneria.xfete.shop_menu.adapter.LeftAdapter;
import com.telneria.xfete.shop_menu.adapter.NearbyBeanAdapter;
import com.telneria.xfete.shop_menu.model.javabean.District;
import com.telneria.xfete.shop_menu.model.javabean.LeftBean;
import com.telneria.xfete.shop_menu.model.javabean.NearbyBean;
import com.telneria.xfete.shop_menu.model.jsondata.DataCityDistrict;
import com.telneria.xpopup.impl.PartShadowPopupView;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 附近 Menu
 * <p>
 * 1、全城
 * 2、附近
 * 3、(根据城市名称获取 区域 返回)
 */
public class NearbyMenu extends PartShadowPopupView {

    /**
     * Holds the districts from the latest successful query; mDistrictAdapter is built over this
     * same list instance, so it is cleared and refilled in place rather than replaced.
     */
    public final List<District> mDistrictList = new ArrayList<>();
    public final List<LeftBean> mLeftBeanList = new ArrayList<>();
    /**
     * Fixed entries filled once in initAll and copied into mNearbyBeanList each time the nearby
     * left item is picked.
     */
    public final List<NearbyBean> mNearlyList = new ArrayList<>(); // 全部固定的附近区域
    /**
     * Backing list of mNearbyBeanAdapter; refilled from mNearlyList on a nearby pick and emptied
     * on an all-city pick.
     */
    public final List<NearbyBean> mNearbyBeanList = new ArrayList<>(); // 当前列表中的附近区域

    public boolean mLoadingDistrict = false;
    /**
     * True from the moment a district request is sent until either of its callbacks hides the
     * right spinner.
     */
    public boolean mLoadingNearby = false;

    /**
     * These views stay null until onCreate finds them in the inflated layout.
     */
    public RecyclerView mRvLeft;
    public RecyclerView mRvRight;
    public ImageView mIvMainProgress;
    public ImageView mIvRightProgress;

    /**
     * Selection triple handed to the listener; a district pick nulls the nearby entry and a nearby
     * pick nulls the district, though setSelectedParams may set both.
     */
    public LeftBean mCurrentLeftBean;
    public District mCurrentDistrict;
    public NearbyBean mCurrentNearbyBean;

    public LeftAdapter mLeftAdapter; // 全城 -> 附近 -> 区域
    public DistrictAdapter mDistrictAdapter; // 一般为区域
    public NearbyBeanAdapter mNearbyBeanAdapter;// 附近指定范围

    /**
     * The tags "all", "nearby" and "area" are what the left-item callback compares against, so
     * changing them changes which branch runs.
     */
    public LeftBean mDefaultAll = new LeftBean("all", "全城");
    public LeftBean mDefaultNearby = new LeftBean("nearby", "附近");
    public LeftBean mDefaultArea = new LeftBean("area", "区域");

    public OnNearbyMenuItemSelectedListener mListener;
    /**
     * Set by setSelectedParams and cleared at the end of the nearby branch, the all-city branch
     * and a successful district load; while it is true, choosing all-city clears state without
     * notifying or dismissing.
     */
    public boolean isNeedReset = false;
    /**
     * Passed to the district request's UI-thread callback; it stays null when the one-argument
     * constructor is used.
     */
    public LifecycleOwner lifecycleOwner;

    public static interface OnNearbyMenuItemSelectedListener {
        void onItemSelected(LeftBean leftBean, District selectedDistrict, NearbyBean nearbyBean);
    }

    /**
     * Starts with the area left item as the current choice and the given district preselected.
     */
    public NearbyMenu(Context context, District currentDistrict, LifecycleOwner lifecycleOwner) {
        super(context);

        this.lifecycleOwner = lifecycleOwner;
        this.mCurrentDistrict = currentDistrict;
        this.mCurrentLeftBean = mDefaultArea;
        initAll(context);
    }

    /**
     * Leaves mCurrentLeftBean, mCurrentDistrict and lifecycleOwner null.
     */
    public NearbyMenu(Context context) {
        super(context);

        initAll(context);
    }

    public LeftBean getDefaultAll() {
        return mDefaultAll;
    }

    public LeftBean getDefaultArea() {
        return mDefaultArea;
    }

    // 查询区域
    public void queryCityDistrict(final String cityName, ResponseCallbackOnUiThread<DataCityDistrict> callback ) {


        // Builds a JSON POST to the district endpoint; the custom converter parses the raw
        // response text with Gson into the callback's type, DataCityDistrict.
        PostJsonRequest postJsonRequest = HttpManager.getInstance()
                .postJson(HttpUrlRouter.Router.queryXfeteDistrictByCityCodeOrCityName())
                .setConverter(new Convert() {
                    @Override
                    public Object convert(String data, Type type) {
                        return new Gson().fromJson(data, type);
                    }
                });
        // Sends the user's token as the Authorization header and the city name as the only
        // parameter; the outcome is delivered to the given callback.
        postJsonRequest.useBaseUrl(false)
                .addHeader("Authorization", XSCInitUtil.getInstance().getUserInfo().getToken())
                .addParam("cityName", cityName)
                .execute(callback);
        }
    private CommonCityBean getCurrentCity() {
        return XSCInitUtil.getInstance().getCurrentCity();
    }

    /**
     * The lists are filled before the adapters are created over them; the left order all, nearby,
     * area matters because hasNearbyDistrict reinserts nearby at index 1.
     */
    private void initAll(Context context) {
        mLeftBeanList.add(mDefaultAll);
        mLeftBeanList.add(mDefaultNearby);
        mLeftBeanList.add(mDefaultArea);

        mNearlyList.add(new NearbyBean(" 1"));
        mNearlyList.add(new NearbyBean(" 3"));
        mNearlyList.add(new NearbyBean(" 5"));
        mNearlyList.add(new NearbyBean(" 10"));
        mNearlyList.add(new NearbyBean("-1"));

        mLeftAdapter = new LeftAdapter(mLeftBeanList).setOnLeftItemSelectedListener(new LeftAdapter.OnLeftItemSelectedListener() {
            @Override
            public void onItemSelected(LeftBean leftBean, int position) {
                // The choice is stored before the null check, so a null pick still clears
                // mCurrentLeftBean.
                mCurrentLeftBean = leftBean;
                if (leftBean == null) {
                    return;
                }

                // 附近
                if ("nearby".equals(leftBean.getTag())) {
                    // Refill the backing list from the fixed entries, switch the right list to the
                    // nearby adapter, and re-mark any nearby entry chosen earlier.
                    mNearbyBeanList.clear();
                    mNearbyBeanList.addAll(mNearlyList);
                    if (mNearbyBeanAdapter != null) {
                        mRvRight.setAdapter(mNearbyBeanAdapter);
                        mNearbyBeanAdapter.changeDataList(mNearbyBeanList);
                        mNearbyBeanAdapter.setSelectedDistance(mCurrentNearbyBean);
                    }

                    hideRightProgress();
                    isNeedReset = false;
                }
                // 区域
                if ("area".equals(leftBean.getTag())) {

                    // Area branch: request the districts for the current city's name, and show the
                    // right spinner until a callback hides it.
                    CommonCityBean cityBean = getCurrentCity();
                    queryCityDistrict(cityBean.getCityName(),new ResponseCallbackOnUiThread<DataCityDistrict>(lifecycleOwner){
                        @Override
                        public void onFailure(HttpResponse<DataCityDistrict> response) {
                            hideRightProgress();
                        }

                        @Override
                        public void onSuccess(Object requestTag, HttpResponse<DataCityDistrict> response) {
                            // A null response, null body or null data all end in onFailure(null),
                            // which only hides the spinner, so the right list keeps whatever it
                            // showed before.
                            if (response != null&&response.body!=null) {
                                List<District> data = response.body.getData();
                                if (data == null) {
                                    onFailure(null);
                                    return;
                                }

                                // Refilled in place because mDistrictAdapter holds this list;
                                // after the swap, the current district is re-marked as selected.
                                mDistrictList.clear();
                                mDistrictList.addAll(data);

                                if (mRvRight != null && mDistrictAdapter != null) {
                                    mRvRight.setAdapter(mDistrictAdapter);
                                    mDistrictAdapter.changeDataList(mDistrictList);
                                    mDistrictAdapter.setSelectedDistrict(mCurrentDistrict);
                                }

                                hideRightProgress();
                                isNeedReset = false;
                            } else {
                                onFailure(null);
                            }
                        }
                    });
                    showRightProgress();
                }
                // 全城 , reset
                if ("all".equals(leftBean.getTag())) {
                    // reset all
                    if (mDistrictList != null) {
                        // All-city branch: empty both right-side lists, set both adapters to
                        // position -1 so nothing is marked, and null both current picks.
                        mDistrictList.clear();
                    }
                    if (mDistrictAdapter != null) {
                        mDistrictAdapter.changeDataList(mDistrictList);
                        mDistrictAdapter.setSelectedPosition(-1);
                    }

                    if (mNearbyBeanList != null) {
                        mNearbyBeanList.clear();
                    }
                    if (mNearbyBeanAdapter != null) {
                        mNearbyBeanAdapter.changeDataList(mNearbyBeanList);
                        mNearbyBeanAdapter.setSelectedPosition(-1);
                    }

                    mCurrentNearbyBean = null;
                    mCurrentDistrict = null;
                    // The listener receives all-city with a null district and a null nearby entry;
                    // dismissal happens only when a listener is set.
                    if (!isNeedReset) {
                        if (NearbyMenu.this.mListener != null) {
                            NearbyMenu.this.mListener.onItemSelected(mCurrentLeftBean, mCurrentDistrict, mCurrentNearbyBean);
                            dismiss();
                        }
                    }
                    isNeedReset = false;
                }
            }
        });
        // Choosing a district drops any nearby choice; the popup closes only when a listener is
        // attached.
        mDistrictAdapter = new DistrictAdapter(mDistrictList).setOnRightItemSelectedListener(new DistrictAdapter.OnRightItemSelectedListener() {
            @Override
            public void onItemSelected(District district, int position) {
                mCurrentDistrict = district;
                mCurrentNearbyBean = null;
                if (mListener != null) {
                    mListener.onItemSelected(mCurrentLeftBean, mCurrentDistrict, mCurrentNearbyBean);
                    dismiss();
                }
            }
        });

        // Unlike a district pick, a nearby pick dismisses the popup even when no listener is set.
        mNearbyBeanAdapter = new NearbyBeanAdapter(mNearbyBeanList).setOnRightNearbyItemSelectedListener(new NearbyBeanAdapter.OnRightNearbyItemSelectedListener() {
            @Override
            public void onItemSelected(NearbyBean nearbyBean, int position) {
                mCurrentNearbyBean = nearbyBean;
                mCurrentDistrict = null;
                if (mListener != null) {
                    mListener.onItemSelected(mCurrentLeftBean, mCurrentDistrict, mCurrentNearbyBean);
                }
                dismiss();
            }
        });
    }

    /**
     * Stores the triple and raises isNeedReset before asking the left adapter to select the given
     * left item with its flag set to true.
     */
    public NearbyMenu setSelectedParams(LeftBean left,
                                        District district,
                                        NearbyBean nearbyBean) {
        isNeedReset = true;
        this.mCurrentDistrict = district;
        this.mCurrentNearbyBean = nearbyBean;
        this.mCurrentLeftBean = left;
        if (mLeftAdapter != null) {
            mLeftAdapter.setSelectedLeftBean(left, true);
        }
        return this;
    }

    public NearbyMenu setOnNearbyMenuItemSelectedListener(OnNearbyMenuItemSelectedListener listener) {
        this.mListener = listener;
        return this;
    }

    // 如果有 附近 选项则展现
    public NearbyMenu hasNearbyDistrict(boolean hasNearby) {
        // 是否展示  附近 选项
        if (mLeftBeanList != null && mDefaultNearby != null && mLeftBeanList.size() > 0 && mLeftAdapter != null) {
            // The adapter's current left item is read before the list is edited and reapplied with
            // flag false afterwards, because inserting or removing nearby shifts positions; for
            // example, removing nearby moves area from position 2 to 1. Nearby is inserted only
            // when missing, and removing it when it is absent changes nothing.
            LeftBean currentLeftBean = mLeftAdapter.getSelectedLeftBean();
            if (hasNearby && !mLeftBeanList.contains(mDefaultNearby)) {
                mLeftBeanList.add(1, mDefaultNearby);
            } else if (!hasNearby) {
                mLeftBeanList.remove(mDefaultNearby);
            }
            mLeftAdapter.setSelectedLeftBean(currentLeftBean, false);
        }

        return this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The views are looked up after super.onCreate, which inflates the layout from
        // getImplLayoutId.
        mRvLeft = (RecyclerView) findViewById(R.id.xfete_menu_nearby_rv_left);
        mRvRight = (RecyclerView) findViewById(R.id.xfete_menu_nearby_rv_right);
        mIvMainProgress = (ImageView) findViewById(R.id.xfete_menu_nearby_iv_progress_main);
        mIvRightProgress = (ImageView) findViewById(R.id.xfete_menu_nearby_iv_progress_right);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        if (mRvLeft != null) {
            mRvLeft.setLayoutManager(layoutManager);
            mRvLeft.setAdapter(mLeftAdapter);
        }

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        if (mRvRight != null) {
            mRvRight.setLayoutManager(layoutManager1);
            // The right list starts on the nearby adapter, whose list initAll leaves empty until a
            // nearby pick fills it.
            mRvRight.setAdapter(mNearbyBeanAdapter);
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.xfete_shop_menu_nearby;
    }

    private void showMainProgress() {
        mLoadingDistrict = true;
        if (mIvMainProgress != null) {
            mIvMainProgress.setVisibility(View.VISIBLE);
            mIvMainProgress.startAnimation(ViewUtils.getRoteAnim());
        }

        if (mIvRightProgress != null) {
            mIvRightProgress.setVisibility(View.GONE);
            mIvRightProgress.clearAnimation();
        }

        if (mRvLeft != null) {
            mRvLeft.setVisibility(View.INVISIBLE);
        }

        if (mRvRight != null) {
            mRvRight.setVisibility(View.INVISIBLE);
        }
    }

    private void hideMainProgress() {
        mLoadingDistrict = false;
        if (mIvMainProgress != null) {
            mIvMainProgress.setVisibility(View.GONE);
            mIvMainProgress.clearAnimation();
        }

        if (mRvLeft != null) {
            mRvLeft.setVisibility(View.VISIBLE);
        }
    }

    /**
     * showRightProgress hides the right list behind a spinning image, and hideRightProgress
     * reverses it; each also updates mLoadingNearby.
     */
    private void showRightProgress() {
        mLoadingNearby = true;

        if (mIvRightProgress != null) {
            mIvRightProgress.setVisibility(View.VISIBLE);
            mIvRightProgress.startAnimation(ViewUtils.getRoteAnim());
        }

        if (mRvRight != null) {
            mRvRight.setVisibility(View.INVISIBLE);
        }
    }

    private void hideRightProgress() {
        mLoadingNearby = false;

        if (mIvRightProgress != null) {
            mIvRightProgress.setVisibility(View.GONE);
            mIvRightProgress.clearAnimation();
        }

        if (mRvRight != null) {
            mRvRight.setVisibility(View.VISIBLE);
        }
    }

    // 将当前的选中项显示在列表
    private void setLeftRvSmoothScrollToSelectedPosition() {
        if (mRvLeft != null) {
            int index = mDistrictList.indexOf(mCurrentDistrict);
            if (index < mDistrictList.size() && index > 0) {
                mRvLeft.smoothScrollToPosition(index);
            }
        }
    }

    // 将当前的选中项显示在列表
    private void setRightRvSmoothScrollToSelectedPosition() {
        if (mRvRight != null) {
            int index = mNearbyBeanList.indexOf(mCurrentNearbyBean);
            if (index < mNearbyBeanList.size() && index > 0) {
                mRvRight.smoothScrollToPosition(index);
            }
        }
    }

}
