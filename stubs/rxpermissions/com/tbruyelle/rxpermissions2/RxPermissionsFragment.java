// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions, not served): the headless fragment that
// asks the system for permissions and hands each answer to its subject.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.subjects.PublishSubject;

/**
 * Unlike RxPermissions' fragment, which calls setRetainInstance(true), this one is not retained,
 * so a recreated activity gets a new, empty subjects map.
 */
public class RxPermissionsFragment extends Fragment {
    private static final int REQUEST_CODE = 42;
    final Map<String, PublishSubject<Permission>> subjects = new HashMap<>();

    void ask(String[] permissions) {
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE) return;
        for (int i = 0; i < permissions.length; i++) {
            PublishSubject<Permission> subject = subjects.remove(permissions[i]);
            if (subject == null) continue;
            boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            subject.onNext(new Permission(permissions[i], granted, shouldShowRequestPermissionRationale(permissions[i])));
            subject.onComplete();
        }
    }
}
