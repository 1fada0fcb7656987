/*
 * Edits a list of approvers stored in CheckBase.signMap under the intent's "key" extra. initData
 * copies the saved list into DataList and shows it in the grid. The adapter's delete callback
 * removes an entry, and its other item callback clears CheckBase's selection state before calling
 * ActivityLauncher.viewApprovalActivity with the same key. People chosen there arrive as
 * Check_Data_Event posts on EventBus and are merged into DataList. The confirm button writes
 * DataList back to signMap. Registration happens in initData and unregistration in onDestroy, so
 * events are received only while the screen exists.
 */
package com.telneria.approval.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.telneria.approval.ActivityLauncher;
import com.telneria.approval.R;
import com.telneria.approval.adapter.CountersignAdapter;
import com.telneria.approval.bean.ChooseCheckDataBean;
import com.telneria.approval.bean.TemplateInfo;
import com.telneria.approval.cache.CheckBase;
import com.telneria.approval.cache.Check_Data_Event;
import com.telneria.approval.views.MyGridView;
import com.telneria.commonHrm.base.mvp.BaseActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CountersignActivity extends BaseActivity {

    private String key;
    /**
     * Working copy of the approvers shown in the grid; it reaches CheckBase.signMap only when the
     * confirm button is pressed with at least one entry.
     */
    private List<TemplateInfo.Response.ApprovalsBean> DataList = new ArrayList<>();
    private CountersignAdapter countersignAdapter;
    private MyGridView gridView;
    private TextView up_button;
    @Override
    protected int getLayoutId() {
        return R.layout.counter_sign_activity;
    }

    @Override
    protected void configToolBar(LinearLayout ll, Toolbar toolbar, TextView title) {
        title.setText("多人"+getIntent().getStringExtra("title"));
    }


    private void findViewById(){
        gridView = (MyGridView) findViewById(R.id.gridView);
        up_button = (TextView) findViewById(R.id.up_button);
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        findViewById();
        key = getIntent().getStringExtra("key");
        // The stored list is copied, not aliased, so deletions made before confirming leave
        // signMap untouched; with no stored list the grid starts empty.
        if(CheckBase.signMap.get(key) != null){
            DataList.addAll(CheckBase.signMap.get(key));
        }
        countersignAdapter = new CountersignAdapter(this, getIntent().getStringExtra("type"), DataList);
        countersignAdapter.notifyDataSetChanged();
        gridView.setAdapter(countersignAdapter);
        // The adapter was built on DataList itself, so the position it reports indexes straight
        // into this list.
        countersignAdapter.setdeleteListener((position, v) -> {
            DataList.remove(position);
            countersignAdapter.notifyDataSetChanged();
        });
        countersignAdapter.setmOnItemOverListener((position, v) -> {
            // Resets the shared CheckBase selection collections before handing this key on, so the
            // selection starts empty.
            CheckBase.isChoose.clear();
            CheckBase.chooseCsData.clear();
            ActivityLauncher.viewApprovalActivity(this, 1, key, "选择"+getIntent().getStringExtra("title")+"人");
        });
        up_button.setOnClickListener(v -> {
            // An empty list is refused with a toast and signMap keeps its previous value.
            if (DataList.size() == 0) {
                showToast("请至少选中一个审批人");
            } else {
                // Stores this list instance, not a copy, so signMap and DataList are the same
                // object from here on.
                CheckBase.signMap.put(key, DataList);
                finish();
            }
        });
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEventMainThread(Check_Data_Event event) {
        if(event != null && event.getTag() != null){
            // Only events whose tag equals this screen's key are merged; events for other keys are
            // ignored.
            if(key.equals(event.getTag())){
                updateSelectPeoples(event.getmMsg());
            }
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * Merges picked people into DataList, keyed by assignee (ztstaffId): existing entries keep
     * their order and objects, and new ones are appended in pick order. Example: DataList [A, B]
     * and picks [B, C, C] give [A, B, C]. Null entries on either side are dropped. If DataList
     * held two entries with the same assignee, the later object replaces the earlier one but keeps
     * its position. A null or empty pick list changes nothing.
     */
    public void updateSelectPeoples(List<ChooseCheckDataBean> selectPeoples) {
        if (selectPeoples != null && selectPeoples.size() > 0) {
            //去重
            LinkedHashMap<String, TemplateInfo.Response.ApprovalsBean> map = new LinkedHashMap<>();
            for (TemplateInfo.Response.ApprovalsBean people : DataList) {
                if (people != null) {
                    map.put(people.assignee, people);
                }
            }

            for (ChooseCheckDataBean people : selectPeoples) {
                if (people != null && !map.containsKey(people.ztstaffId)) {
                    TemplateInfo.Response.ApprovalsBean zhuanHuan = new TemplateInfo.Response.ApprovalsBean();
                    zhuanHuan.assigneeUserName = people.getUserName();
                    zhuanHuan.assignee = people.ztstaffId;
                    zhuanHuan.avatar = people.getUserImage();
                    map.put(people.ztstaffId, zhuanHuan);
                }
            }

            // Cleared only after the map holds every entry, then refilled in the map's insertion
            // order.
            DataList.clear();

            for (Map.Entry<String, TemplateInfo.Response.ApprovalsBean> stringPeopleEntry : map.entrySet()) {
                DataList.add(stringPeopleEntry.getValue());
            }

            countersignAdapter.notifyDataSetChanged();
        }
    }
}
