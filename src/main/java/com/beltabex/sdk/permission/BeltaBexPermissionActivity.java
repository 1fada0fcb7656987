/*
 * Drives a permission request through Android's result callbacks rather than a loop. onCreate
 * picks the single or list path from the intent extras, onRequestPermissionsResult routes on the
 * request code, and requestNext drains the refused queue one dialog at a time. The items list, the
 * refused queue and current are the state these steps share, and current names the permission
 * whose dialog or settings visit is pending. Each path shown ends in finishAll, which reports to
 * the static callback and closes the activity.
 */
package com.beltabex.sdk.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Asks for the permissions handed over by BeltaBexHiPermission. A list is first shown in a dialog
 * and asked for together; each one refused is then asked for again on its own, and if refused
 * again the app's settings page is offered. A single permission is asked for at once. The static
 * callback hears each grant and refusal, then onFinish when all are granted or onClose.
 */
public class BeltaBexPermissionActivity extends Activity {

    /**
     * These are values of the data_permission_type extra, and a missing extra counts as the list
     * type.
     */
    public static final int PERMISSION_TYPE_SINGLE = 1;
    public static final int PERMISSION_TYPE_MUTI = 2;
    /**
     * Request codes that onRequestPermissionsResult and onActivityResult route on; 110 marks the
     * return from the settings page.
     */
    private static final int REQUEST_SINGLE = 1;
    private static final int REQUEST_SETTINGS = 110;

    /**
     * Static, so every instance shares it and it must be set through setCallback before the
     * activity starts; while it is null nothing is reported.
     */
    static BeltaBexPermissionCallback permissionCallback;

    AlertDialog permissionDialog;
    private List<BeltaBexPermissionItem> items = new ArrayList<>();
    private final Deque<String> refused = new ArrayDeque<>();
    private String current;
    private int styleId;

    public static void setCallback(BeltaBexPermissionCallback callback) {
        permissionCallback = callback;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Object list = intent.getSerializableExtra("data_permissions");
        // A missing or non-list extra leaves items empty, and the early finishAll then reports
        // onFinish, since an empty list has nothing left to request.
        if (list instanceof List) {
            items = new ArrayList<>((List<BeltaBexPermissionItem>) list);
        }
        styleId = intent.getIntExtra("data_style_id", 0);
        if (items.isEmpty()) {
            finishAll();
            return;
        }
        // Only the first item is asked for on this path, yet finishAll later checks every item in
        // the list.
        if (intent.getIntExtra("data_permission_type", PERMISSION_TYPE_MUTI) == PERMISSION_TYPE_SINGLE) {
            startRequest(new String[]{items.get(0).Permission}, REQUEST_SINGLE);
        } else {
            showListDialog(intent.getStringExtra("data_title"), intent.getStringExtra("data_msg"));
        }
    }

    private AlertDialog.Builder builder() {
        return styleId == 0 ? new AlertDialog.Builder(this) : new AlertDialog.Builder(this, styleId);
    }

    private void showListDialog(String title, String message) {
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        // This is 16dp in pixels, e.g. 32 at density 2.0, with half of it used between each icon
        // and its text.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        list.setPadding(pad, pad, pad, pad);
        for (BeltaBexPermissionItem item : items) {
            TextView row = new TextView(this);
            row.setText(TextUtils.isEmpty(item.PermissionName) ? item.Permission : item.PermissionName);
            row.setCompoundDrawablesWithIntrinsicBounds(item.PermissionIconRes, 0, 0, 0);
            row.setCompoundDrawablePadding(pad / 2);
            list.addView(row);
        }
        permissionDialog = builder()
                .setTitle(TextUtils.isEmpty(title) ? "权限申请" : title)
                .setMessage(TextUtils.isEmpty(message) ? "为了正常使用，需要您允许以下权限" : message)
                .setView(list)
                .setPositiveButton("允许", null)
                .setOnCancelListener(new CancelDialogListener(this))
                .create();
        permissionDialog.show();
        // The button's handler is replaced after show because getButton returns null before then.
        // Replacing it also keeps a click from dismissing the dialog, as the builder's own handler
        // would.
        permissionDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new RequestPermissionClickListener(this));
    }

    /** The permissions of the list not yet granted. */
    String[] getPermissionsToRequest() {
        List<String> out = new ArrayList<>();
        for (BeltaBexPermissionItem item : items) {
            if (!granted(item.Permission)) out.add(item.Permission);
        }
        return out.toArray(new String[0]);
    }

    void startRequest(String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    private boolean granted(String permission) {
        return ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Gives the index of the permission in items, or -1 when it is not in the list; that value
     * goes to the callback as is.
     */
    private int position(String permission) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).Permission.equals(permission)) return i;
        }
        return -1;
    }

    private String nameOf(String permission) {
        int i = position(permission);
        String name = i < 0 ? null : items.get(i).PermissionName;
        return TextUtils.isEmpty(name) ? permission : name;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (int i = 0; i < permissions.length; i++) {
            // When the result array is shorter than permissions, as when the request is
            // interrupted, the missing entries count as refused.
            boolean ok = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            if (permissionCallback != null) {
                if (ok) permissionCallback.onGuarantee(permissions[i], position(permissions[i]));
                else permissionCallback.onDeny(permissions[i], position(permissions[i]));
            }
            if (!ok && requestCode == 2) refused.add(permissions[i]);
        }
        // Code 1 ends at once. Code 2 queues each refusal and starts asking one by one. Any other
        // code is the answer to one of those single asks, where a second refusal leads to the
        // settings dialog.
        if (requestCode == REQUEST_SINGLE) {
            finishAll();
        } else if (requestCode == 2) {
            requestNext();
        } else if (permissions.length > 0 && !granted(permissions[0])) {
            // refused a second time: only the settings page can grant it now
            current = permissions[0];
            builder().setMessage("请在设置中允许" + nameOf(current) + "权限")
                    .setCancelable(false)
                    .setPositiveButton("去设置", new OpenSettingsListener(this))
                    .setNegativeButton("取消", new DismissAndContinueListener(this))
                    .show();
        } else {
            requestNext();
        }
    }

    /** Asks again for the next refused permission, or ends the request. */
    void requestNext() {
        // poll returns null on an empty queue, which is how the chain ends.
        current = refused.poll();
        if (current == null) {
            finishAll();
            return;
        }
        builder().setMessage("需要" + nameOf(current) + "权限才能继续")
                .setCancelable(false)
                .setPositiveButton("允许", new SinglePermissionDialogListener(this, current))
                .setNegativeButton("取消", new DismissAndContinueListener(this))
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a grant is reported here; a permission still refused on return from settings gets
        // no onDeny.
        if (requestCode == REQUEST_SETTINGS) {
            if (current != null && granted(current) && permissionCallback != null) {
                permissionCallback.onGuarantee(current, position(current));
            }
            requestNext();
        }
    }

    private void finishAll() {
        if (permissionCallback != null) {
            // onFinish is sent only when no item of the list is still missing, otherwise onClose,
            // whatever path led here.
            if (getPermissionsToRequest().length == 0) permissionCallback.onFinish();
            else permissionCallback.onClose();
        }
        finish();
    }
}
