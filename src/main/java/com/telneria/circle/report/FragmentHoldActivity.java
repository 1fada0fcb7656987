/*
 * Hosts a single ReportHomeFragment in the content_fl frame and hands Back presses to the shared
 * React instance. onCreate builds the fragment from string and int extras copied out of the
 * launching intent. Missing strings become null and a missing writeFlag becomes 0. The values are
 * passed positionally to ReportHomeFragment.getInstance, and the fragment is committed in a
 * replace transaction under FragmentTag. Back goes to CircleManager's ReactInstanceManager when
 * one exists; only without it does the default handling close the activity.
 */
package com.telneria.circle.report;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telneria.circle.CircleManager;
import com.telneria.circle.R;
import com.facebook.react.ReactInstanceManager;

public class FragmentHoldActivity extends AppCompatActivity {

    private FrameLayout contentFl;

    /**
     * Tag under which the fragment is added, so the fragment manager can look it up again by name.
     */
    private static final String FragmentTag = "REPORTHOME";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_hold);
        contentFl = findViewById(R.id.content_fl);

        String env = getIntent().getStringExtra("env");
        String ticket = getIntent().getStringExtra("ticket");
        String channelStr = getIntent().getStringExtra("channel");
        String token = getIntent().getStringExtra("token");
        int writeFlag = getIntent().getIntExtra("writeFlag", 0);
        String userId = getIntent().getStringExtra("userId");
        String userName = getIntent().getStringExtra("userName");
        String companyId = getIntent().getStringExtra("companyId");
        String avatar = getIntent().getStringExtra("avatar");
        String companyOpenId = getIntent().getStringExtra("companyOpenId");

        String staffId = getIntent().getStringExtra("staffId");
        String departmentName = getIntent().getStringExtra("departmentName");
        String positionName = getIntent().getStringExtra("positionName");
        String openId = getIntent().getStringExtra("openId");
        String platformOpenId = getIntent().getStringExtra("platformOpenId");

        Bundle bundle = new Bundle();
        bundle.putString("env", env);
        bundle.putString("ticket", ticket);
        bundle.putString("channel", channelStr);
        // Arguments are positional: staffId sits after userName here although it is read later
        // above, so this order must follow getInstance's parameter list, not the order of the
        // reads.
        ReportHomeFragment fragment = ReportHomeFragment.getInstance(env,ticket, channelStr,
                token,writeFlag,userId,userName,staffId,companyId,avatar,companyOpenId,
                departmentName,positionName,openId,platformOpenId);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // replace first removes any fragment already in content_fl, such as one restored from
        // savedInstanceState, and then adds the new one.
        transaction.replace(R.id.content_fl, fragment, FragmentTag);
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        ReactInstanceManager reactInstanceManager = CircleManager.getReactInstanceManager();
        // A null manager means no React layer is running, so the framework's default Back handling
        // runs instead.
        if (reactInstanceManager != null) {
            reactInstanceManager.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }
}
