/*
 * Opens a route's web page in a full-screen fragment and lets back step through the page's history
 * before leaving. The fragment class comes from the intent and defaults to the base web fragment;
 * its arguments carry the page's url and title.
 */
package com.telneria.xinyou.uikit.ui.im.route;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.telneria.xinyou.uikit.ui.im.bean.H5NavEntity;

/**
 * Hosts a route's web page: the fragment class named by "route_fragment" (a
 * {@link RouteBaseWebviewFragment}), given the "route_bundle" extra as its arguments.
 */
public class RouteH5Activity extends AppCompatActivity {

    private RouteBaseWebviewFragment fragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("route_bundle");
        String name = getIntent().getStringExtra("route_fragment");
        Fragment page = getSupportFragmentManager().getFragmentFactory()
                .instantiate(getClassLoader(), TextUtils.isEmpty(name) ? RouteBaseWebviewFragment.class.getName() : name);
        // The named class must extend RouteBaseWebviewFragment, or this cast throws.
        fragment = (RouteBaseWebviewFragment) page;
        fragment.setArguments(bundle);
        // The title is read from the new instance's arguments, which works the same on first start
        // and on recreation.
        H5NavEntity entity = fragment.obtainH5NavEntity();
        if (entity != null && !TextUtils.isEmpty(entity.getTitle())) {
            setTitle(entity.getTitle());
        }
        if (savedInstanceState == null) {
            // commitNow attaches the fragment before onCreate returns.
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        } else {
            // After recreation the fragment manager has already restored the shown fragment.
            // Tracking that one, rather than the new instance that is never added, lets back reach
            // the visible web view.
            Fragment restored = getSupportFragmentManager().findFragmentById(android.R.id.content);
            if (restored instanceof RouteBaseWebviewFragment) {
                fragment = (RouteBaseWebviewFragment) restored;
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (fragment == null || !fragment.goBack()) {
            super.onBackPressed();
        }
    }
}
