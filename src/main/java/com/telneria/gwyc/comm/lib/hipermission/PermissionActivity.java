/*
 * Gets the missing permission names from its intent and asks the system for them. When the answer
 * comes, it calls onGuarantee or onDeny for each permission with its index, then onFinish if all
 * were granted or onClose if not, and closes itself. The callback comes from the static sCallback
 * that HiPermission sets.
 */
package com.telneria.gwyc.comm.lib.hipermission;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

/**
 * A screen without content that asks the system for the given permissions and reports each
 * answer to HiPermission's callback.
 */
public class PermissionActivity extends AppCompatActivity {

    static final String EXTRA_PERMISSIONS = "permissions";
    static final String EXTRA_STYLE = "style";
    private static final int REQUEST_CODE = 0x110;
    static PermissionCallback sCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        // With no names to ask, it closes without calling the callback.
        if (permissions == null || permissions.length == 0) {
            finish();
            return;
        }
        ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Cleared before use so the callback hears only this one answer.
        PermissionCallback callback = sCallback;
        sCallback = null;
        // An empty result, as when the request is cut short, counts as not all granted, so onClose
        // runs. Example: [A, B] with [granted, denied] gives onGuarantee(A, 0), onDeny(B, 1), then
        // onClose.
        boolean all = grantResults.length > 0;
        for (int i = 0; i < permissions.length; i++) {
            // A permission with no matching result counts as denied.
            boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            all &= granted;
            if (callback != null) {
                if (granted) {
                    callback.onGuarantee(permissions[i], i);
                } else {
                    callback.onDeny(permissions[i], i);
                }
            }
        }
        if (callback != null) {
            if (all) {
                callback.onFinish();
            } else {
                callback.onClose();
            }
        }
        finish();
    }
}
