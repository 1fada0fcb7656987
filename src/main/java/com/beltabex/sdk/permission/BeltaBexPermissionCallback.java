package com.beltabex.sdk.permission;

import java.io.Serializable;

/** What became of a permission request: each permission denied or granted, then all finished (granted) or closed. */
public interface BeltaBexPermissionCallback extends Serializable {

    void onClose();

    void onFinish();

    void onDeny(String permission, int position);

    void onGuarantee(String permission, int position);
}
