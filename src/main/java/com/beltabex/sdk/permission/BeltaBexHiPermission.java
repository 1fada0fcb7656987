/*
 * Gathers runtime permission requests and, on API level 23 (M) and above, forwards those not yet
 * granted to BeltaBexPermissionActivity through Intent extras and a static callback. request
 * handles a list, either the caller's items or a default storage-and-camera list built from
 * parallel arrays, while requestSingle handles one permission. Both report straight to the
 * callback without starting the activity when nothing needs asking or the OS is below M. The
 * setters only store options that launchActivity copies into the intent, so they must be called
 * before a request method.
 */
package com.beltabex.sdk.permission;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.beltabex.sdk.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Builder that drops permissions already granted and sends the rest to BeltaBexPermissionActivity.
 * Setters return this for chaining.
 */
public class BeltaBexHiPermission {

    private final Context context;
    private String title;
    private String message;
    /**
     * These defaults of -1 and 0 are sent as-is in the intent extras when the caller sets nothing.
     */
    private int styleId = -1;
    private int colorFilter = 0;
    private int animStyle = -1;
    /**
     * Stays 0 unless requestSingle sets PERMISSION_TYPE_SINGLE; a later request call on the same
     * object keeps that value.
     */
    private int permissionType;

    /**
     * Null until setItems or a request method fills it. request removes granted entries from this
     * list in place, so a list passed to setItems is modified.
     */
    private List<BeltaBexPermissionItem> items;

    private BeltaBexPermissionCallback callback;

    /**
     * Index i here, in labels and in iconIds together describes one default item, so the arrays
     * must line up.
     */
    private String[] permissions =
            new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,

                    Manifest.permission.CAMERA
            };

    private String[] labels;
    private int[] iconIds =
            new int[]{
                    R.drawable.sl_sdk_storage,
                    R.drawable.sl_sdk_camera
            };

    public BeltaBexHiPermission(Context context) {
        this.context = context;
        // buildItems loops over labels.length, so this string-array resource decides how many
        // default items are built.
        labels = context.getResources().getStringArray(R.array.sl_sdk_permissionNames);
    }

    public static BeltaBexHiPermission create(Context context) {
        return new BeltaBexHiPermission(context);
    }

    public BeltaBexHiPermission setTitle(String title) {
        this.title = title;
        return this;
    }

    public BeltaBexHiPermission setMessage(String message) {
        this.message = message;
        return this;
    }

    public BeltaBexHiPermission setItems(List<BeltaBexPermissionItem> items) {
        this.items = items;
        return this;
    }

    public BeltaBexHiPermission setColorFilter(int colorFilter) {
        this.colorFilter = colorFilter;
        return this;
    }

    public BeltaBexHiPermission setAnimStyle(int animStyle) {
        this.animStyle = animStyle;
        return this;
    }

    public BeltaBexHiPermission setStyleId(int styleId) {
        this.styleId = styleId;
        return this;
    }

    private List<BeltaBexPermissionItem> buildItems() {
        List<BeltaBexPermissionItem> items = new ArrayList<>();
        for (int i = 0; i < labels.length; i++) {
            items.add(new BeltaBexPermissionItem(permissions[i], labels[i], iconIds[i]));
        }
        return items;
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    public void request(BeltaBexPermissionCallback callback) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (callback != null) {
                callback.onFinish();
            }
            return;
        }

        // The default list is built only when the caller never set items.
        if (items == null) {
            items = new ArrayList<>();
            items.addAll(buildItems());
        }

        // drop permissions that are already granted
        ListIterator<BeltaBexPermissionItem> it = items.listIterator();
        // ListIterator.remove drops granted entries while iterating without a
        // ConcurrentModificationException.
        while (it.hasNext()) {
            if (hasPermission(context, it.next().Permission)) {
                it.remove();
            }
        }
        // Stored before the branch so launchActivity can hand it to the activity.
        this.callback = callback;
        if (items.size() > 0) {
            launchActivity();
        } else {
            // Every item was already granted, so the callback finishes without showing any UI.
            if (callback != null) {
                callback.onFinish();
            }
        }
    }

    public void requestSingle(String permission, BeltaBexPermissionCallback callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasPermission(context, permission)) {
            this.callback = callback;
            this.permissionType = BeltaBexPermissionActivity.PERMISSION_TYPE_SINGLE;
            // Replaces any items set earlier with this single permission.
            this.items = new ArrayList<>();
            items.add(new BeltaBexPermissionItem(permission));

            launchActivity();
        } else {
            if (callback != null) {
                // If the permission is already granted or the OS is below M, onGuarantee is
                // reported at once with 0.
                callback.onGuarantee(permission, 0);
            }
        }
    }

    private void launchActivity() {
        // The callback reaches the activity through a static setter, not the intent, so each
        // launch overwrites the one before.
        BeltaBexPermissionActivity.setCallback(callback);
        Intent intent = new Intent(context, BeltaBexPermissionActivity.class);
        intent.putExtra("data_title", title);
        intent.putExtra("data_permission_type", permissionType);

        intent.putExtra("data_msg", message);
        intent.putExtra("data_color_filter", colorFilter);
        intent.putExtra("data_style_id", styleId);
        intent.putExtra("data_anim_style", animStyle);
        intent.putExtra("data_permissions", (Serializable) items);
        // NEW_TASK lets startActivity work when context is not an Activity, such as an application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
