/*
 * Menu screen with two rows. One opens ShiMingActivity with type 3. The other starts registration
 * through NavigaterUtils, but only when a stored user phone exists; otherwise a toast asks the
 * user to log in again.
 */
package com.telneria.xfh.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.telneria.xfh.R;
import com.telneria.xfh.base.BaseViewModel;
import com.telneria.xfh.base.XfhBaseActivity;
import com.telneria.xfh.databinding.XfhActivityTtBinding;
import com.telneria.xfh.utils.NavigaterUtils;
import com.telneria.xfh.utils.ToastUtils;
import com.telneria.xfh.utils.UserUtils;

/**
 * 临时纳税人业务员
 */
public class TemporaryTaxpayerActivity extends XfhBaseActivity<XfhActivityTtBinding, BaseViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.xfh_activity_tt;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        setStatusBar();
        setTitle("临时纳税人业务员");
    }

    @Override
    public void initListener() {
        // Both rows use the activity as their click listener, so their clicks arrive in
        // onSubClick.
        binding.llRg.setOnClickListener(this);
        binding.llSw.setOnClickListener(this);
    }

    @Override
    public void onSubClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_sw) {
            //去实名 认证界面 类型3临时纳税人
            Intent intent = new Intent(TemporaryTaxpayerActivity.this, ShiMingActivity.class);
            // The receiving screen reads the value under the key "type"; per the note above, 3
            // selects the temporary taxpayer case.
            intent.putExtra("type", 3);
            startActivity(intent);
        } else if (id == R.id.ll_rg) {
            // Stops registration when no phone is stored for the user.
            if (TextUtils.isEmpty(UserUtils.getUserPhone(TemporaryTaxpayerActivity.this))) {
                ToastUtils.showShort("系统错误,请重新登录");
                return;
            }
            NavigaterUtils.getInstance().register(this,"");
        }
    }
}
