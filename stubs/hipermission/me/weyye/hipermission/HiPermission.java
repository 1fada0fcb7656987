// Stand-in for HiPermission (com.github.weyye:HiPermission, not served): asks for the permissions not yet granted
// (through a headless fragment) and reports each one; onFinish when all are granted, onClose otherwise.
package me.weyye.hipermission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class HiPermission {
    private final Context context;
    private List<PermissionItem> items = new ArrayList<>();
    private int filterColor;

    private HiPermission(Context context) {
        this.context = context;
    }

    public static HiPermission create(Context context) {
        return new HiPermission(context);
    }

    public HiPermission permissions(List<PermissionItem> items) {
        this.items = items;
        return this;
    }

    /**
     * The colour is stored but never used here, whereas HiPermission tints the permission icons of
     * its explanation dialog with it.
     */
    public HiPermission filterColor(int color) {
        filterColor = color;
        return this;
    }

    public void checkMutiPermission(PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (PermissionItem item : items)
            if (ContextCompat.checkSelfPermission(context, item.Permission) != PackageManager.PERMISSION_GRANTED) missing.add(item.Permission);
        if (missing.isEmpty() || !(context instanceof FragmentActivity)) {
            if (missing.isEmpty()) callback.onFinish();
            else callback.onClose();
            return;
        }
        // The missing permissions are requested at once with no explanation dialog, whereas
        // HiPermission first lists them in its own dialog before asking.
        RequestFragment f = new RequestFragment();
        f.callback = callback;
        f.asked = missing.toArray(new String[0]);
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(f, "HiPermission").commitNowAllowingStateLoss();
        f.requestPermissions(f.asked, 1);
    }

    public static class RequestFragment extends Fragment {
        PermissionCallback callback;
        String[] asked;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean all = true;
            for (int i = 0; i < permissions.length; i++) {
                boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                if (granted) callback.onGuarantee(permissions[i], i);
                else callback.onDeny(permissions[i], i);
                all &= granted;
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (all) callback.onFinish();
            else callback.onClose();
        }
    }
}
