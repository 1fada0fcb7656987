/*
 * Shows the people currently stored in CheckBase.chooseCsData for the ChooseDataType key so the
 * user can review them, and writes the list back when the screen is left. Each way out (the back
 * view, the batch-process text and the hardware back key) rebuilds CheckBase.isChoose with every
 * remaining user id marked true, stores listData under the same key and posts a Check_Data_Event.
 * UploadList makes the search screen redraw its counts; EnsureDataType makes it post the selection
 * and close as well.
 */
package com.telneria.approval.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.telneria.approval.R;
import com.telneria.approval.adapter.ApprovalChooseAdapter;
import com.telneria.approval.bean.ChooseCheckDataBean;
import com.telneria.approval.cache.CheckBase;
import com.telneria.approval.cache.Check_Data_Event;
import com.telneria.approval.views.MyListView;
import com.telneria.commonHrm.base.IBasePresenter;
import com.telneria.commonHrm.base.mvp.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 关联人筛选
 */
public class ApprovalChooseActivity extends BaseMvpActivity {

    private MyListView lv_approval;
    private ApprovalChooseAdapter approvallistViewAdapter;
    private List<ChooseCheckDataBean> listData = new ArrayList<ChooseCheckDataBean>();
    private LinearLayout ll_back;
    private TextView batch_process_text;

    @Override
    protected int getLayoutId() {
        return R.layout.approval_choose_activity;
    }

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter is used; the screen works only on the shared CheckBase data.
        return null;
    }


    @Override
    protected void configToolBar(LinearLayout toolbarLayout, Toolbar toolbar, TextView toolTitle) {
        toolbar.setVisibility(View.GONE);
    }


    /**
     * 根据控件ID.找到控件
     */
    private void findViewById() {
        lv_approval = (MyListView) findViewById(R.id.lv_approval);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        batch_process_text = (TextView) findViewById(R.id.batch_process_text);
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {

        findViewById();

        // With no stored selections at all there is nothing to review, so the screen closes at
        // once and none of the listeners are set.
        if(CheckBase.chooseCsData == null || CheckBase.chooseCsData.size() == 0){
            finish();
        } else {
            // listData holds the stored list's elements in a new list, and the adapter works on
            // listData itself, so the later write-back stores the list as the adapter left it.
            listData.addAll(CheckBase.chooseCsData.get(getIntent().getStringExtra(getString(R.string.ChooseDataType))));

            approvallistViewAdapter = new ApprovalChooseAdapter(this, listData);

            approvallistViewAdapter.notifyDataSetChanged();
            lv_approval.setAdapter(approvallistViewAdapter);

            ll_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isChoose is cleared first so ids no longer in listData lose their checked
                    // mark.
                    CheckBase.isChoose.clear();
                    for (int i = 0; i < listData.size(); i++) {
                        CheckBase.isChoose.put(listData.get(i).getUserId(), true); //初始数据选中
                    }
                    CheckBase.chooseCsData.put(getIntent().getStringExtra(getString(R.string.ChooseDataType)), listData);
                    EventBus.getDefault().post(new Check_Data_Event(getString(R.string.UploadList)));
                    finish();
                }
            });

            batch_process_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckBase.isChoose.clear();
                    for (int i = 0; i < listData.size(); i++) {
                        CheckBase.isChoose.put(listData.get(i).getUserId(), true); //初始数据选中
                    }
                    CheckBase.chooseCsData.put(getIntent().getStringExtra(getString(R.string.ChooseDataType)), listData);
                    // Unlike the back paths, this tag tells the search screen to confirm the
                    // selection and close as well.
                    EventBus.getDefault().post(new Check_Data_Event(getString(R.string.EnsureDataType)));
                    finish();
                }
            });
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Handling back on key-up and returning true without calling super means the default back
        // handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            CheckBase.isChoose.clear();
            for (int i = 0; i < listData.size(); i++) {
                CheckBase.isChoose.put(listData.get(i).getUserId(), true); //初始数据选中
            }
            CheckBase.chooseCsData.put(getIntent().getStringExtra(getString(R.string.ChooseDataType)), listData);
            EventBus.getDefault().post(new Check_Data_Event(getString(R.string.UploadList)));
            finish();
            return true;
        } else {
            return super.onKeyUp(keyCode, event);
        } //if else判断结束
    }
}
