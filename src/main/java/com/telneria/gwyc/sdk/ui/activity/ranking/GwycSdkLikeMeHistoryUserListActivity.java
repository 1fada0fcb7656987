/*
 * Hosts LikeMeHistoryUserListFragment in a single container, building it from the item id carried
 * in the intent extra that createIntent sets. The id is also saved to and restored from instance
 * state. initData does nothing, so all setup happens in onCreate.
 */
package com.telneria.gwyc.sdk.ui.activity.ranking;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity;

/**
 * 赞我的朋友记录页
 */
public class GwycSdkLikeMeHistoryUserListActivity extends BaseActivity {

    private static final String KEY_ITEM_ID = "item_id";


    /**
     * Builds the only intent this activity reads; itemId may be null, and is then passed on to the
     * fragment as null.
     */
    public static Intent createIntent(Context context, String itemId) {
        Intent intent = new Intent(context, GwycSdkLikeMeHistoryUserListActivity.class);
        intent.putExtra(KEY_ITEM_ID, itemId);
        return intent;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_fragment_container;
    }


    @Override
    protected void configToolBar(View toolBarLayout, TextView mTitle) {
        mTitle.setText("赞我的朋友");
        toolBarLayout.setBackgroundColor(getResources().getColor(R.color.gwycsdk_color_f6f6f8));
    }
    private String itemId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersion(R.color.gwycsdk_color_f6f6f8);
        // The id is taken from the intent on every creation, including a recreate.
        itemId = getIntent().getStringExtra(KEY_ITEM_ID);
        // Runs on every creation, so after a recreate a fresh fragment built from the intent's id
        // replaces the one restored in rl_container.
        getSupportFragmentManager().beginTransaction().replace(R.id.rl_container, LikeMeHistoryUserListFragment.newInstance(itemId)).commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The outState null check is kept before saving the id.
        if(outState!=null) {
            outState.putString(KEY_ITEM_ID, itemId);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // onRestoreInstanceState runs after onCreate, so the fragment has already been built from
        // the intent's id by the time this value is set.
        itemId = savedInstanceState.getString(KEY_ITEM_ID);
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
    }
}
