/*
 * Shows the user's orders in five tabs, each a MineOrderFragment given a "status" argument that
 * decides which orders it keeps. initData builds the titles and fragments in the same order and
 * hands both to TopTabAdapter, then links the TabLayout to the ViewPager. reflex is a separate
 * helper that, once the TabLayout is laid out, shrinks each tab to its text width with 10 dp side
 * margins by reading the tab view's private text view through reflection.
 */
package com.telneria.xfh.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.telneria.xfh.R;
import com.telneria.xfh.adapter.TopTabAdapter;
import com.telneria.xfh.base.XfhBaseActivity;
import com.telneria.xfh.databinding.XfhActivityProjectListBinding;
import com.telneria.xfh.utils.ScreenUtil;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class MineOrderActivity extends XfhBaseActivity<XfhActivityProjectListBinding, MineViewModel> {
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.xfh_activity_project_list;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        setStatusBar();
        setTitle("我的订单");
        List<String> mTitle = new ArrayList<>();
        mTitle.add("全部");
        mTitle.add("待承接");
        mTitle.add("进行中");
        mTitle.add("已完成");
        mTitle.add("已结束");

        MineOrderFragment total = new MineOrderFragment();
        Bundle bundle = new Bundle();
        // -1 means no filter: that fragment adds every returned order. Each other tab passes the
        // one order state its fragment keeps by exact match.
        bundle.putInt("status", -1);
        total.setArguments(bundle);
        MineOrderFragment waitProject = new MineOrderFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("status", 2);
        waitProject.setArguments(bundle2);
        MineOrderFragment project = new MineOrderFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putInt("status", 3);
        project.setArguments(bundle3);
        MineOrderFragment completed = new MineOrderFragment();
        Bundle bundle4 = new Bundle();
        bundle4.putInt("status", 1);
        completed.setArguments(bundle4);
        MineOrderFragment quit = new MineOrderFragment();
        Bundle bundle5 = new Bundle();
        bundle5.putInt("status", 4);
        quit.setArguments(bundle5);
        mFragments.add(total);
        mFragments.add(waitProject);
        mFragments.add(project);
        mFragments.add(completed);
        mFragments.add(quit);
        TopTabAdapter topTabAdapter = new TopTabAdapter(getSupportFragmentManager(), mFragments, mTitle);
        binding.viewpager.setAdapter(topTabAdapter);
        binding.slidingTabs.setupWithViewPager(binding.viewpager);
    }



    public void reflex(final TabLayout tabLayout) {
        //反射TabLayout的属性
        tabLayout.post(() -> {
            try {
                //拿到tabLayout的mTabStrip属性
                LinearLayout llTab = (LinearLayout) tabLayout.getChildAt(0);

                int dp10 = ScreenUtil.dip2px(tabLayout.getContext(), 10);

                for (int i = 0; i < llTab.getChildCount(); i++) {
                    View child = llTab.getChildAt(i);
                    // Reads the tab view's private mTextView field; if the tab view class has no
                    // such field, NoSuchFieldException ends the loop at that tab and earlier tabs
                    // keep their changes.
                    Field field = child.getClass().getDeclaredField("mTextView");
                    field.setAccessible(true);
                    TextView view = (TextView) field.get(child);
                    child.setPadding(0, 0, 0, 0);
                    int textWidth = view.getWidth();
                    if (textWidth == 0) {
                        // Before layout the width is still 0, so the text is measured with
                        // unspecified specs to get its natural width.
                        view.measure(0, 0);
                        textWidth = view.getMeasuredWidth();
                    }

                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
                    // Example: text measuring 120 px gives a 120 px wide tab with dp10 on each
                    // side; the padding was zeroed above, so the text fills the tab exactly.
                    params.width = textWidth;
                    params.leftMargin = dp10;
                    params.rightMargin = dp10;
                    child.setLayoutParams(params);

                    child.invalidate();
                }

            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onSubClick(View v) {

    }


}
