/*
 * Shows the IousInfoDataBean entries from the "dataBeans" extra through IousAdapter and lets the
 * user pick one. For type "1100" the commit button returns the current list, type and iousType to
 * the caller with result -1. For any other type the apply button opens H5RelateActivity with the
 * same charge, type and iousType. Tapping a row marks it in the adapter and copies the adapter's
 * data back into dataBeans, so commit returns the current selection. Back returns result 0.
 */
package com.drasafen.android;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.drasafen.android.adapter.IousAdapter;
import com.drasafen.android.beans.Charge;
import com.drasafen.android.beans.IousInfoDataBean;
import com.drasafen.android.widget.FixedListView;

import java.util.ArrayList;

/**
 * 赊账额度选择页
 */
public class IousChooseActivity extends BaseJHActivity {

    private String type, iousType, amount;
    private IousAdapter iousAdapter;
    private ArrayList<IousInfoDataBean> dataBeans;
    private Intent intent;
    private Bundle extras;
    private Charge charge;
    private FixedListView lvIous;
    private View btn_commit, tool_back, btn_apply;
    /**
     * Request code for the H5RelateActivity launch.
     */
    private static final int H5REQ_CODE = 0x5559;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ious_choose_jh;
    }

    @Override
    protected int getStatusBarTintColor() {
        return R.color.juhe_pay_sdk_title_bar_bg_color;
    }

    @Override
    protected int getNavigationBarColor() {
        return R.color.juhe_pay_sdk_title_bar_bg_color;
    }

    @Override
    public void initView() {
        tool_back = findViewById(R.id.tool_back);
        btn_commit = findViewById(R.id.btn_commit);
        btn_apply = findViewById(R.id.btn_apply);
        lvIous = findViewById(R.id.lv_ious);
    }

    @Override
    public void initData() {
        intent = getIntent();
        amount = intent.getStringExtra("amount");
        type = intent.getStringExtra("type");
        iousType = intent.getStringExtra("iousType");
        extras = intent.getExtras();
        charge = intent.getParcelableExtra("charge");
        // The list arrives as a Serializable in the extras bundle; a missing entry leaves
        // dataBeans null and the adapter is given no data.
        dataBeans = (ArrayList<IousInfoDataBean>) extras.getSerializable("dataBeans");
        // Only one of the two buttons is made visible, chosen by type.
        if (TextUtils.equals(type, "1100"))
            btn_commit.setVisibility(View.VISIBLE);
        else btn_apply.setVisibility(View.VISIBLE);
        iousAdapter = new IousAdapter(getBaseContext());
        lvIous.setAdapter(iousAdapter);
        if (dataBeans != null)
            iousAdapter.setData(amount, dataBeans);
    }

    @Override
    public void initListener() {
        tool_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IousChooseActivity.this.onBackPressed();
            }
        });
        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The incoming intent and its extras are reused as the result, so the original
                // extras, such as amount and charge, also go back to the caller.
                extras.putParcelableArrayList("dataBeans", dataBeans);
                intent.putExtras(extras);
                intent.putExtra("type", type);
                intent.putExtra("iousType", iousType);
                setResult(-1, intent);
                finish();
            }
        });
        btn_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(IousChooseActivity.this, H5RelateActivity.class);
                intent.putExtra(H5RelateActivity.EXTRA_CHARGE, charge);
                intent.putExtra("type", type);
                intent.putExtra("iousType", iousType);
                startActivityForResult(intent, H5REQ_CODE);
            }
        });
        lvIous.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // coverSelect marks the tapped position, and reading getData straight after keeps
                // dataBeans in step with the adapter.
                iousAdapter.coverSelect(position);
                dataBeans = iousAdapter.getData();
            }
        });
    }

    /**
     * Both the system back key and the toolbar back button come here and report result 0
     * (RESULT_CANCELED).
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(0);
        finish();
    }

    /**
     * Returning false opts this screen out of the network monitor, so it declares no
     * networkMonitor method.
     */
    @Override
    protected boolean registerNetworkMonitorObserver() {
        return false;
    }
}
