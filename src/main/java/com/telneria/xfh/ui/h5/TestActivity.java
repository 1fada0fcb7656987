/*
 * Hosts an XfhMainFragment, created through getInstance with an empty string, in the fl_content
 * container when the activity initialises its data.
 */
package com.telneria.xfh.ui.h5;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.telneria.xfh.R;
import com.telneria.xfh.base.BaseViewModel;
import com.telneria.xfh.base.XfhBaseActivity;
import com.telneria.xfh.databinding.XfhActivityTestBinding;
import com.telneria.xfh.ui.mine.XfhMainFragment;

public class TestActivity extends XfhBaseActivity<XfhActivityTestBinding, BaseViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.xfh_activity_test;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        XfhMainFragment fragment = XfhMainFragment.getInstance("");
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fl_content, fragment);
        // Unlike commit, this does not throw if the activity state has already been saved, though
        // the replacement may then be lost when that state is restored.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onSubClick(View view) {

    }
}
