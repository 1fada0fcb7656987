/*
 * Hosts RouteMileageWeekAnalysisFragment full screen with the toolbar hidden. createIntent packs a
 * user id, a portrait and an item id as extras. onCreate reads them back and puts a new fragment
 * built from them into rl_container. The same three values are also written to and read from the
 * saved state.
 */
package com.telneria.gwyc.sdk.ui.activity.ranking;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity;

public class GwycSdkRouteMileageWeekAnalysisActivity extends BaseActivity {

    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USER_PORTRAIT = "user_portrait";
    private static final String KEY_ITEM_ID = "item_id";

    private String userId;
    private String userPortrait;
    private String itemId;

    /**
     * Any of the three values may be null; getStringExtra then returns null in onCreate, and the
     * fragment is built with that null.
     */
    public static Intent createIntent(Context context, String userId, String userPortrait, String itemId) {
        Intent intent = new Intent(context, GwycSdkRouteMileageWeekAnalysisActivity.class);
        intent.putExtra(KEY_USER_ID, userId);
        intent.putExtra(KEY_USER_PORTRAIT, userPortrait);
        intent.putExtra(KEY_ITEM_ID, itemId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passing null rather than savedInstanceState gives the fragment machinery no saved state,
        // so no earlier fragments are restored and the container holds only the one added below.
        super.onCreate(null);
        setImmersion(R.color.gwycsdk_color_f6f6f8);
        userId = getIntent().getStringExtra(KEY_USER_ID);
        userPortrait = getIntent().getStringExtra(KEY_USER_PORTRAIT);
        itemId = getIntent().getStringExtra(KEY_ITEM_ID);
        // replace, not add, so anything already in rl_container is removed first.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.rl_container, RouteMileageWeekAnalysisFragment.newInstance(userId, userPortrait,itemId))
                .commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_fragment_container;
    }


    @Override
    protected void configToolBar(View mToolBar, TextView mTitlebarTvTitle) {
        hideToolBarLayout(true);
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {


    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The three fields are saved so the values outlive a process restart.
        if (outState != null) {
            outState.putString(KEY_USER_ID, userId);
            outState.putString(KEY_USER_PORTRAIT, userPortrait);
            outState.putString(KEY_ITEM_ID, itemId);
        }
        super.onSaveInstanceState(outState);
    }


    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // This runs after onCreate, so these saved values overwrite the fields, but the fragment
        // has already been built from the intent extras.
        userId = savedInstanceState.getString(KEY_USER_ID);
        userPortrait = savedInstanceState.getString(KEY_USER_PORTRAIT);
        itemId = savedInstanceState.getString(KEY_ITEM_ID);
    }
}
