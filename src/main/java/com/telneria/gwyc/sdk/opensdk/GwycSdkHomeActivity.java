/*
 * Hosts a GwycUseCarFragment, created from the "ticket" intent extra on first creation. On
 * recreation, Android restores the fragment as a new instance, so the activity only hands the
 * callback back to it rather than adding a second fragment. The static callback is read only
 * inside onCreate, so it must be assigned before the activity starts to reach the fragment.
 */
package com.telneria.gwyc.sdk.opensdk;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.module.home.GwycUseCarFragment;
import com.telneria.gwyc.sdk.utils.StatusBarUtils;

public class GwycSdkHomeActivity extends AppCompatActivity {
    /**
     * Shared by every instance; it is passed on as is, even when null.
     */
    public static OnGwycCallback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.getInstance().setStatus(this, true);
        setContentView(R.layout.gwycsdk_activity_home);
        String ticket = getIntent().getStringExtra("ticket");
        if (savedInstanceState == null) {
            initFragment(ticket);
        } else {
            Fragment restored = getSupportFragmentManager().findFragmentById(R.id.gwyc_fl_container);
            if (restored instanceof GwycUseCarFragment) {
                ((GwycUseCarFragment) restored).setOnGwycCallback(callback);
            }
        }
    }

    private void initFragment(String ticket){
        GwycUseCarFragment carFragment = GwycUseCarFragment.newInstance(ticket, true);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        carFragment.setOnGwycCallback(callback);
        transaction.add(R.id.gwyc_fl_container,carFragment,"");
        transaction.show(carFragment);
        // Commits even after state was saved, so a late call does not throw.
        transaction.commitAllowingStateLoss();
    }
}
