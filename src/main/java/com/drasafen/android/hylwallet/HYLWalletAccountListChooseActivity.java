/*
 * Shows a single-choice list of the wallet channel's accounts and hands the picked index back to
 * the caller. initData reads the "datas" bundle, builds one text row per account and checks the
 * row given as chooseAccountIndex. A tap finishes with RESULT_OK and the tapped position, while
 * Back finishes with RESULT_CANCELED and the original index, both through back.
 */
package com.drasafen.android.hylwallet;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.drasafen.android.BaseJHActivity;
import com.drasafen.android.R;
import com.drasafen.android.beans.ChannelInfo;
import com.drasafen.android.hylwallet.beans.HYLWalletAccountBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the wallet accounts of the wallet channel with the chosen one checked; tapping an account
 * returns its index ("chooseAccountIndex" in the "extras" bundle). Back returns the index given.
 */
public class HYLWalletAccountListChooseActivity extends BaseJHActivity {

    private ListView lvAccounts;
    /**
     * -1 means no account chosen; it is also what Back returns when the caller passed none.
     */
    private int chooseAccountIndex = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hyl_account_choose_jh;
    }

    @Override
    protected boolean registerNetworkMonitorObserver() {
        // This list needs no network, so the base class registers no network receiver for it.
        return false;
    }

    @Override
    public void initView() {
        lvAccounts = findViewById(R.id.lv_accounts);
    }

    @Override
    public void initData() {
        Bundle datas = getIntent().getBundleExtra("datas");
        // Without a bundle there is nothing to list, so the screen closes at once without setting
        // a result.
        if (datas == null) {
            finish();
            return;
        }
        ChannelInfo channelInfo = datas.getParcelable("channelInfo");
        chooseAccountIndex = datas.getInt("chooseAccountIndex", -1);
        List<String> rows = new ArrayList<>();
        // A missing channelInfo leaves the list empty rather than failing.
        if (channelInfo != null) {
            for (HYLWalletAccountBean account : channelInfo.getHYLWalletAccounts()) {
                // Each row is the account name, two spaces, then the balance formatted through the
                // channel_balance_jh string.
                rows.add(account.getAcctName() + "  " + getString(R.string.channel_balance_jh, account.getPayableBalance()));
            }
        }
        lvAccounts.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lvAccounts.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, rows));
        // Checks a row only when the index falls inside the list, e.g. index 3 with 2 rows checks
        // nothing.
        if (chooseAccountIndex >= 0 && chooseAccountIndex < rows.size()) {
            lvAccounts.setItemChecked(chooseAccountIndex, true);
        }
    }

    @Override
    public void initListener() {
        lvAccounts.setOnItemClickListener((parent, view, position, id) -> back(RESULT_OK, position));
    }

    @Override
    public void onBackPressed() {
        back(RESULT_CANCELED, chooseAccountIndex);
    }

    /**
     * Returns the index inside an "extras" bundle, the shape the caller reads.
     */
    private void back(int resultCode, int index) {
        Bundle extras = new Bundle();
        extras.putInt("chooseAccountIndex", index);
        setResult(resultCode, new Intent().putExtra("extras", extras));
        finish();
    }
}
