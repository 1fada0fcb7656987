/*
 * Shows the user's signature screen. When iv_click is tapped, it opens SignActivity and passes
 * along the same QrData it received as the "dto" extra.
 */
package com.telneria.xfh.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telneria.xfh.R;
import com.telneria.xfh.base.BaseViewModel;
import com.telneria.xfh.base.XfhBaseActivity;
import com.telneria.xfh.databinding.XfhActivityMineAutographBinding;
import com.telneria.xfh.entity.QrData;
import com.telneria.xfh.ui.home.businessRegister.SignActivity;

public class MineAutographActivity extends XfhBaseActivity<XfhActivityMineAutographBinding, BaseViewModel> {
    QrData qrData;
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.xfh_activity_mine_autograph;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        setTitle("我的签名");
        setStatusBar();
        // This is null if the starting intent had no "dto" extra, and it is forwarded unchanged.
        // SignActivity reads it once an upload succeeds.
        qrData = (QrData) getIntent().getSerializableExtra("dto");
    }

    @Override
    public void onSubClick(View v) {
        if (v.getId() == R.id.iv_click) {
            Intent intent = new Intent(mContext, SignActivity.class);
            intent.putExtra("dto", qrData);
            startActivity(intent);
        }
    }

    @Override
    public void initListener() {
        // The activity itself is registered as the listener, and onSubClick filters the click by
        // view id.
        binding.ivClick.setOnClickListener(this);
    }
}
