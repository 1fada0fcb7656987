/*
 * Shows the user's orders in four status tabs, each an OrderFormFragment in a ViewPager tied to a
 * sliding tab strip, and forwards filter choices to the fragment of the selected tab. The selected
 * fragment is kept in `fragment`, set in initData from the "curPage" extra and updated on each tab
 * select. Filters reach that fragment in two ways: from a ScreenOrderPop opened by the toolbar's
 * right text, which also saves them to AccessTokenSP, or from an activity result with request code
 * ORDER_FORM_RESULT carrying goods type and time extras. The toolbar label reflects whether a
 * saved filter exists when the toolbar is configured.
 */
package com.telneria.gwyc.sdk.ui.activity.orader;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.entity.bean.GasStationBean;
import com.telneria.gwyc.sdk.module.mvp.ui.view.SlidingTabLayout.SlidingTabLayout2;
import com.telneria.gwyc.sdk.mvp.BaseMvpActivity;
import com.telneria.gwyc.sdk.ui.activity.approval.TabApprovalTitleAdapter;
import com.telneria.gwyc.sdk.ui.activity.oil.order.info.ScreenOrderPop;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;
import com.telneria.gwyc.sdk.utils.ColorTransformUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.dialog.RightPopupWindow;
import com.flyco.officecar.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GwycSdkOrderFormListActivity extends BaseMvpActivity<IOrderFormListPresenter> implements IOrderFormListView, OnTabSelectListener {

    /**
     * Request code checked in onActivityResult; results with any other code are not forwarded to
     * the fragment.
     */
    public static final int ORDER_FORM_RESULT = 1010;
    /**
     * Filled by the companion binding class, which looks the view up by R.id.sd_tab_title; the
     * other two bound fields work the same way.
     */
    @BindView(7179)
    SlidingTabLayout2 sdTabTitle;
    @BindView(6697)
    ViewPager orderViewpager;
    @BindView(6696)
    LinearLayout orderForm;
    private ScreenOrderPop screenOrderPop;
    private RightPopupWindow rightPopupWindow;
    private List<Fragment> fragments;
    /**
     * Page that receives filter results; it starts as the page at curPage and changes only through
     * onTabSelect.
     */
    private Fragment fragment;
    /**
     * Index into both titlesList and fragments, so it must be 0 to 3 or fragments.get in initData
     * throws.
     */
    private int curPage = 0;
    private List<String> titlesList = new ArrayList<>();

    @Override
    protected IOrderFormListPresenter createPresenter() {
        return new OrderFormListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_order_form;
    }

    @Override
    protected void configToolBar(View toolbar, TextView titleTv) {
        titleTv.setText("我的订单");
        TextView titlebarTvRight = getTitlebarTvRight();
        Map<String, String> orderScreen = AccessTokenSP.getInstance().getOrderScreen();

        // TextUtils.isEmpty treats null and "" alike, so "筛选" appears only when all three saved
        // keys are missing or blank; any one non-empty value shows "已筛选".
        if (TextUtils.isEmpty(orderScreen.get("ORDER_TYPE")) && TextUtils.isEmpty(orderScreen.get("ORDER_TIME_TYPE")) && TextUtils.isEmpty(orderScreen.get("ORDER_TIME_PARAM"))) {
            titlebarTvRight.setText("筛选");
        } else {
            titlebarTvRight.setText("已筛选");
        }
        titlebarTvRight.setTextColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_3770eb));
        titlebarTvRight.setVisibility(View.VISIBLE);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passes null instead of the saved bundle, so the base activity does not restore earlier
        // fragments and initData always builds four new ones.
        super.onCreate(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        // The position of each title is also the index given to OrderFormFragment.Model, so tab
        // order and fragment index must stay in step.
        titlesList.add("全部");
        titlesList.add("待处理");
        titlesList.add("已完成");
        titlesList.add("已取消");

        fragments = new ArrayList<>();
        for (int i = 0; i < titlesList.size(); i++) {
            fragments.add(new OrderFormFragment(new OrderFormFragment.Model(i)));
        }
        // Read after the fragments exist; a value outside 0 to 3 throws at the fragments.get call
        // below.
        curPage = getIntent().getIntExtra("curPage", 0);
        orderViewpager.setAdapter(new TabApprovalTitleAdapter(fragments, titlesList, getSupportFragmentManager(), this, curPage));
        // The tab strip must be attached to the pager before setCurrentTab so it has pages to
        // select.
        sdTabTitle.setViewPager(orderViewpager);
        //默认显示
        sdTabTitle.setCurrentTab(curPage);
        sdTabTitle.setOnTabSelectListener(this);
        fragment = fragments.get(curPage);
    }


    @Override
    public void clickTitlebarTvRight() {
        super.clickTitlebarTvRight();
        // A new popup is built on every tap; its listener reads `fragment` when confirmed, so it
        // targets whichever tab is selected at that moment.
        screenOrderPop = new ScreenOrderPop(this, new ScreenOrderPop.OnButtonListener() {
            @Override
            public void onAffirm(StringBuffer type, String beginTime, String endTime) {
                /** 子级订单页面*/
                if (fragment != null && fragment instanceof OrderFormFragment) {
                    // The filter is saved only when the selected page is an OrderFormFragment;
                    // there is no Intent here, so zero codes and null data are passed on.
                    AccessTokenSP.getInstance().saveOrderScreen(type.toString(), beginTime, endTime);
                    ((OrderFormFragment) fragment).onActivityResultCallBack(GwycSdkOrderFormListActivity.this, type.toString(), beginTime, endTime, 0, 0, null);
                }

            }
        });
        screenOrderPop.show(getTitlebarTvRight());
    }

    @Override
    public void onTabSelect(int position) {
        fragment = fragments.get(position);
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void getGasStationTypeSuccess(GasStationBean gasStationBean) {
        // The gas station type result is not used on this screen; both callbacks only dismiss the
        // progress dialog.
        hideProgressDialog();
    }

    @Override
    public void getGasStationTypeFailure(String local) {
        hideProgressDialog();
        ToastUtils.showLocalToast(local);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("onActivityResult", "进入回调了");
        // Both the result code and the request code must match; getStringExtra returns null for
        // any missing extra and that null is passed to the fragment unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == ORDER_FORM_RESULT) {
            String goodsType = data.getStringExtra(GwycSdkOrderFormRightActivity.RIGHT_GOODS_TYPE);
            String beginTime = data.getStringExtra(GwycSdkOrderFormRightActivity.RIGHT_BEGIN_TIME);
            String endTime = data.getStringExtra(GwycSdkOrderFormRightActivity.RIGHT_END_TIME);
            if (fragment != null && fragment instanceof OrderFormFragment) {
                ((OrderFormFragment) fragment).onActivityResultCallBack(this, goodsType, beginTime, endTime, requestCode, resultCode, data);
            }
        }
    }
}
