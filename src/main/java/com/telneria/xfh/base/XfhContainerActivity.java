/*
 * Hosts one fragment chosen at run time: a bare FrameLayout becomes the content view and, on first
 * creation only, the fragment named by the FRAGMENT extra is built, given the BUNDLE extra as
 * arguments and added to it.
 */
package com.telneria.xfh.base;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/** A screen that only holds the fragment named in its intent (startContainerActivity). */
public class XfhContainerActivity extends AppCompatActivity {
    static final String FRAGMENT = "fragment";
    static final String BUNDLE = "bundle";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frame = new FrameLayout(this);
        // The fragment is added by container id, so the frame needs one.
        frame.setId(android.R.id.content + 1);
        setContentView(frame);
        // On recreation the fragment manager restores the earlier fragment into the same id, so
        // adding again would stack a second copy.
        if (savedInstanceState == null) {
            Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), getIntent().getStringExtra(FRAGMENT));
            fragment.setArguments(getIntent().getBundleExtra(BUNDLE));
            getSupportFragmentManager().beginTransaction().add(frame.getId(), fragment).commit();
        }
    }
}
