package com.telneria.xfh.ui.mine.record;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.telneria.xfh.R;
import com.telneria.xfh.base.BaseViewModel;
import com.telneria.xfh.base.XfhBaseActivity;

/**
 * What the video check asks of the person, before the recording: "start" opens the recording
 * screen with the same site, source and video type.
 */
public class RecordExampleActivity extends XfhBaseActivity<ViewDataBinding, BaseViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.xfh_activity_record_example;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        setStatusBar();
        setTitle("视频认证");
    }

    @Override
    public void initListener() {
        findViewById(R.id.tv_start).setOnClickListener(this);
    }

    @Override
    public void onSubClick(View v) {
        if (v.getId() == R.id.tv_start) {
            Intent intent = new Intent(this, RecordNewActivity.class);
            if (getIntent().getExtras() != null) intent.putExtras(getIntent().getExtras());
            startActivity(intent);
            finish();
        }
    }
}
