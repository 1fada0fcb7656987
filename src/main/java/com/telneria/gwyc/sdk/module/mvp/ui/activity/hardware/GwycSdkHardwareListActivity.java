/*
 * Builds the trip list screen: a title bar with a menu button, and a sliding tab bar over a pager.
 * The pager's first page is a filter fragment and its other pages are list fragments. init creates
 * the fragments, refills the shared mPosition list and wires the menu popup. The popup's actions
 * open the management screen, open the batch reimbursement screen, or run the trip filter dialog
 * and pass its result to the first page. Tab changes tell the popup whether the first page is
 * showing.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.activity.hardware;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.entity.body.TitlePositionBody;
import com.telneria.gwyc.sdk.helper.TripSelectDialogHelper;
import com.telneria.gwyc.sdk.module.mvp.ui.activity.hardware.v2.HardwareScreenV2Fragment;
import com.telneria.gwyc.sdk.module.mvp.ui.adapter.TabTitleAdapter;
import com.telneria.gwyc.sdk.module.mvp.ui.view.SlidingTabLayout.SlidingTabLayout2;
import com.telneria.gwyc.sdk.newbase.base.BaseActivity;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.utils.ColorTransformUtils;
import com.telneria.gwyc.sdk.utils.TimerPick;
import com.telneria.gwyc.sdk.utils.dialog.HardwareMorePop;
import com.flyco.officecar.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabbed trip list. The first page is HardwareScreenV2Fragment, followed by one HardwareFragment
 * for each remaining title in mTitles.
 */
public class GwycSdkHardwareListActivity extends BaseActivity {

    @BindView(R2.id.titlebar_tv_title)
    TextView titlebarTvTitle;
    @BindView(R2.id.titlebar_iv_right)
    ImageView titlebarIvRight;
    @BindView(R2.id.titlebar_rl)
    RelativeLayout titlebarRl;
    @BindView(R2.id.layout_title_bar)
    FrameLayout layoutTitleBar;
    @BindView(R2.id.tab_layout)
    SlidingTabLayout2 tabLayout;
    @BindView(R2.id.view_pager)
    ViewPager viewPager;
    /**
     * Six titles. Index 0 labels the first page, and indices 1 to 5 label list fragments built
     * with models 0 to 4.
     */
    private String[] mTitles = {"轨迹", "全部", "待申请", "待报销", "审批中", "报销完成"};
    /**
     * This is static, so every instance of this activity shares it. Each pass through init refills
     * it with one entry per title, with positions 0 to 5 and refresh false.
     */
    public static List<TitlePositionBody> mPosition = new ArrayList<>();
    private TripSelectDialogHelper tripSelectHelper;
    private TimerPick timerPick;
    private HardwareMorePop hardwareMorePop;

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_hardware_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        titlebarTvTitle.setText("薪行宝行程");
        titlebarTvTitle.setTextColor(ColorTransformUtils.getColor(R.color.color_151617));
        titlebarTvTitle.setTextSize(18);
        titlebarIvRight.setImageDrawable(getResources().getDrawable(R.drawable.gwycsdk_icon_add_address));
        titlebarIvRight.setVisibility(View.VISIBLE);
        titlebarRl.setBackgroundColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_f6f6f8));
        layoutTitleBar.setBackgroundColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_f6f6f8));
        // Makes the status bar transparent with dark icons, to suit the light title bar colours
        // set above.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true)
                .statusBarColorTransform(R.color.gwycsdk_color_f7f7f8).init();

        List<Fragment> fragments = new ArrayList<>();
        HardwareScreenV2Fragment hardwareScreenV2Fragment = new HardwareScreenV2Fragment();
        fragments.add(hardwareScreenV2Fragment);
        // Cleared first because the list is static and would otherwise keep entries from an
        // earlier instance and grow past six.
        mPosition.clear();
        for (int i = 0; i < mTitles.length; i++) {
            // The title at index i gets Model(i - 1): 全部 is list tab 0.
            if (i > 0)
                fragments.add(new HardwareFragment(new HardwareFragment.Model(i - 1)));
            TitlePositionBody body = new TitlePositionBody();
            body.setRefresh(false);
            body.setPositon(i);
            mPosition.add(body);
        }
        TabTitleAdapter adapter = new TabTitleAdapter(getSupportFragmentManager(), mTitles, fragments);
        viewPager.setAdapter(adapter);
        // The limit of 6 is at least the page count minus one, so the pager keeps every fragment
        // alive while the user switches tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setViewPager(viewPager);
        tripSelectHelper = new TripSelectDialogHelper(this);

        hardwareMorePop = new HardwareMorePop(this, new HardwareMorePop.OnClickItemListener() {
            @Override
            public void onManage() {
                ActivityLauncher.hardwareActivity(GwycSdkHardwareListActivity.this);
            }

            @Override
            public void onBatch() {
                ActivityLauncher.viewHardwareApplyForActivity(GwycSdkHardwareListActivity.this);
            }

            @Override
            public void onScreen() {
                // Only a non-empty time list is forwarded. The chosen car and the first two time
                // entries go to the same fragment instance that was added as page 0.
                tripSelectHelper.show((timeList, usableCarBean) -> {
                    if (timeList != null && timeList.size() > 0) {
                        hardwareScreenV2Fragment.showSelectTime(usableCarBean, timeList.get(0), timeList.get(1));
                    }
                });
            }
        });
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The popup's flag is true only while page 0 is selected; every list tab sets it
                // to false.
                if (position == 0) {
                    hardwareMorePop.setIsButton(true);
                } else {
                    hardwareMorePop.setIsButton(false);
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @OnClick({R2.id.titlebar_iv_right})
    public void onClick(View view) {
        if (R.id.titlebar_iv_right == view.getId()) {
            // hardwareMorePop is assigned in init, so this check only matters for a tap that
            // arrives before init has run.
            if (hardwareMorePop != null)
                hardwareMorePop.show(view);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
