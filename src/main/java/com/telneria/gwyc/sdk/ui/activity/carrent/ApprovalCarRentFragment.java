/*
 * Builds a five-tab pager of ApprovalCarRentListFragment pages, one per approval status, and links
 * it to a sliding tab strip. initData registers for EventBus events and then runs request(), which
 * fills the titles, pages and the static mPosition list. Pages are created with their tab index as
 * Model.status, and each page uses that index both as its server filter and to reach its own entry
 * in mPosition. The static mPosition and mTimeBody are shared by every instance, and the list
 * pages read and write mPosition directly. end() forwards to whichever page the pager currently
 * shows.
 */
package com.telneria.gwyc.sdk.ui.activity.carrent;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.BaseFragment;
import com.telneria.gwyc.sdk.entity.body.TimeBody;
import com.telneria.gwyc.sdk.entity.body.TitlePositionBody;
import com.telneria.gwyc.sdk.ui.activity.approval.TabApprovalTitleAdapter;
import com.flyco.officecar.tablayout.SlidingTabLayout;
import com.flyco.officecar.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApprovalCarRentFragment extends BaseFragment  implements  OnTabSelectListener {

    @BindView(R2.id.approval_viewpager)
    ViewPager viewPager;
    @BindView(R2.id.sd_tab_title)
    SlidingTabLayout sdTabTitle;
    /**
     * Shared refresh flags per tab. Entry i is appended for tab i in request(), and list pages
     * reach it with mPosition.get(model.status).
     */
    public static List<TitlePositionBody> mPosition  = new ArrayList<>();
    /**
     * Replaced by each TimeBody event received in onEventMainThread.
     */
    public static TimeBody mTimeBody = new TimeBody();
    private List<String> titlesList = new ArrayList<>();
    /**
     * Tab index to open first. It is passed to the pager adapter and to setCurrentTab.
     */
    private int curPage;
    public ApprovalCarRentFragment(int currentItem){
        curPage = currentItem;
    }

    /**
     * Stays null until request() runs, which is why end() checks it first.
     */
    private List<Fragment> fragments ;

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_fragment_approval_doing;
    }



    @Override
    protected void initData(Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so a repeated initData would
        // fail without this check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//注册
        }
        request();
    }


    private void request(){
        // Clearing first keeps a repeated request() from doubling the five titles.
        if (titlesList!=null)
            titlesList.clear();
        titlesList.add("全部");
        titlesList.add("审批中");
        titlesList.add("审批拒绝");
        titlesList.add("待报销");
        titlesList.add("报销完成");

        fragments = new ArrayList<>();
        // Each page gets Model(i), so tab 0 shows status 0 and tab 4 shows status 4.
        for (int i = 0 ; i < titlesList.size();i++){
            if (i == 0){
                ApprovalCarRentListFragment messageBean = new ApprovalCarRentListFragment(new ApprovalCarRentListFragment.Model(i));
                fragments.add(messageBean);
            }else {
                ApprovalCarRentListFragment messageBean = new ApprovalCarRentListFragment(new ApprovalCarRentListFragment.Model(i));
                fragments.add(messageBean);
            }
            TitlePositionBody titlePositionBody = new TitlePositionBody();
            titlePositionBody.setRefresh(false);
            titlePositionBody.setPositon(i);
            mPosition.add(titlePositionBody);
        }
        // The adapter is attached before setViewPager ties the tab strip to this pager.
        viewPager.setAdapter(new TabApprovalTitleAdapter(fragments,titlesList,getChildFragmentManager(),getContext(),curPage));


        sdTabTitle.setTabWidth(80);

        sdTabTitle.setTabPadding(1);

        // 设置vp和title关联
        sdTabTitle.setViewPager(viewPager);
        // 设置当前页
         sdTabTitle.setCurrentTab(curPage);
        // 设置切换事件监听
         sdTabTitle.setOnTabSelectListener(this);

    }
    /**--------------------------------------------------外部刷新----------------------------------*/
    public void end(String position){
        // The index check keeps a call made before the pages exist, or with a stale current item,
        // from throwing.
        if (fragments != null && fragments.size() > viewPager.getCurrentItem()){
            ApprovalCarRentListFragment approvalListFragment = (ApprovalCarRentListFragment) fragments.get(viewPager.getCurrentItem());
            approvalListFragment.end(position);
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so TimeBody events are no longer delivered after destroy.
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TimeBody body){
        mTimeBody = body;
    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }
}
