// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions, not served): runtime permission requests
// as RxJava 2 Observables, through a headless fragment of the given activity or fragment.
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Context context;
    private final FragmentManager fragmentManager;
    private RxPermissionsFragment fragment;

    public RxPermissions(FragmentActivity activity) {
        context = activity;
        fragmentManager = activity.getSupportFragmentManager();
    }

    public RxPermissions(Fragment fragment) {
        context = fragment.requireContext();
        fragmentManager = fragment.getChildFragmentManager();
    }

    private RxPermissionsFragment fragment() {
        if (fragment == null) {
            fragment = (RxPermissionsFragment) fragmentManager.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new RxPermissionsFragment();
                fragmentManager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
            }
        }
        return fragment;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** One answer per permission, in the order asked. */
    public Observable<Permission> requestEach(final String... permissions) {
        // Asking for no permissions gives an Observable that completes with no answer here, unlike
        // RxPermissions, which throws IllegalArgumentException.
        return Observable.defer(() -> {
            List<Observable<Permission>> answers = new ArrayList<>();
            List<String> ask = new ArrayList<>();
            RxPermissionsFragment f = fragment();
            for (String p : permissions) {
                if (isGranted(p)) {
                    answers.add(Observable.just(new Permission(p, true, false)));
                    continue;
                }
                PublishSubject<Permission> subject = f.subjects.get(p);
                if (subject == null) {
                    subject = PublishSubject.create();
                    f.subjects.put(p, subject);
                    ask.add(p);
                }
                answers.add(subject);
            }
            if (!ask.isEmpty()) f.ask(ask.toArray(new String[0]));
            return Observable.concat(answers);
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    /** One answer for all the permissions together. */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        return requestEach(permissions).buffer(permissions.length).map(Permission::combine);
    }

    /** True if every permission was granted. */
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions).buffer(permissions.length).map(all -> {
            for (Permission p : all) if (!p.granted) return false;
            return true;
        });
    }
}
