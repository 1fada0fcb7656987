/*
 * Shows the business-handling menu and routes each of its two entries. One entry opens
 * ShiMingActivity with type 0. The other starts registration through NavigaterUtils, but only when
 * a user phone is stored.
 */
package com.telneria.xfh.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.telneria.xfh.R;
import com.telneria.xfh.base.BaseViewModel;
import com.telneria.xfh.base.XfhBaseActivity;
import com.telneria.xfh.databinding.XfhActivityBusinessBinding;
import com.telneria.xfh.utils.NavigaterUtils;
import com.telneria.xfh.utils.ToastUtils;
import com.telneria.xfh.utils.UserUtils;

/**
 * <pre>
 *     desc  : 业务办理页
 * </pre>
 */
public class BusinessActivity extends XfhBaseActivity<XfhActivityBusinessBinding, BaseViewModel> {
    private String data;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.xfh_activity_business;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        setStatusBar();

        setTitle("业务办理");
        // This may be null when the launching Intent carried no "data" extra; onSubClick checks
        // for that.
        data = getIntent().getStringExtra("data");
    }

    @Override
    public void onSubClick(View v) {
        if (v.getId() == R.id.ll_sw) {
            Intent intent = new Intent(this, ShiMingActivity.class);
            intent.putExtra("type", 0);
            startActivity(intent);
        } else if (v.getId() == R.id.ll_rg) {
            // Registration needs a stored user phone. An empty or missing value shows a toast and
            // stops before any navigation.
            if (TextUtils.isEmpty(UserUtils.getUserPhone(this))) {
                ToastUtils.showShort("系统错误,请重新登录");
                return;
            }
            // Passes the optional "data" extra on only when it was supplied; otherwise the
            // two-argument register overload is used.
            if (data != null) {
                NavigaterUtils.getInstance().register(this, "", data);
            } else {
                NavigaterUtils.getInstance().register(this, "");
            }
        }
    }

    @Override
    public void initListener() {
        binding.llRg.setOnClickListener(this);
        binding.llSw.setOnClickListener(this);
    }
}
