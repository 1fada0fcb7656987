/*
 * Static launchers that open one of three approval screens from an Activity. Each launcher puts
 * env and token as top-level String extras and packs the user fields into a Bundle under the key
 * userInfo. The detail launchers also add procInstId at the top level. A null Activity makes any
 * launcher return without starting anything.
 */
package com.telneria.xsp.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.telneria.circle.approval.ApprovalCustomerActivity;
import com.telneria.circle.approval.ApprovalDetailsActivity;
import com.telneria.circle.approval.ApprovalHomeActivity;

public class ApprovalUtil {
    /**
     * Opens ApprovalCustomerActivity, with platformId placed inside the userInfo bundle rather
     * than beside env and token.
     */
    public static void startXyWorkApproval(Activity context, String env, String token, String userId, String userName, String staffId,
                                           String avatar, String companyId,String platformId) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ApprovalCustomerActivity.class);
        intent.putExtra("env", env);
        intent.putExtra("token", token);

        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putString("userName", userName);
        bundle.putString("staffId", staffId);
        bundle.putString("avatar", avatar);
        bundle.putString("companyId", companyId);
        bundle.putString("platformId", platformId);
        // The keys are plain literals repeated in each launcher, so changing one here without
        // changing the matching literal in the other launchers makes the screens receive that
        // field under different names.
        intent.putExtra("userInfo", bundle);
        context.startActivity(intent);
    }

    /**
     * Opens ApprovalDetailsActivity for one process instance. procInstId sits at the intent's top
     * level while platformId is inside userInfo, so a reader must look in both places.
     */
    public static void startXyCordApproval(Activity context, String env, String token, String userId, String userName, String staffId,
                                           String avatar, String companyId, String procInstId,String platformId) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ApprovalDetailsActivity.class);
        intent.putExtra("env", env);
        intent.putExtra("token", token);

        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putString("userName", userName);
        bundle.putString("staffId", staffId);
        bundle.putString("avatar", avatar);
        bundle.putString("companyId", companyId);
        bundle.putString("platformId", platformId);
        intent.putExtra("userInfo", bundle);
        intent.putExtra("procInstId", procInstId);
        context.startActivity(intent);
    }

    /**
     * Same as the overload above but without a platformId parameter, so the userInfo bundle has no
     * platformId key and Bundle.getString on that key returns null.
     */
    public static void startXyCordApproval(Activity context, String env, String token, String userId, String userName, String staffId,
                                           String avatar, String companyId, String procInstId) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ApprovalDetailsActivity.class);
        intent.putExtra("env", env);
        intent.putExtra("token", token);

        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putString("userName", userName);
        bundle.putString("staffId", staffId);
        bundle.putString("avatar", avatar);
        bundle.putString("companyId", companyId);
        intent.putExtra("userInfo", bundle);
        intent.putExtra("procInstId", procInstId);
        context.startActivity(intent);
    }

    /**
     * Opens ApprovalHomeActivity and, like the nine-argument detail overload, puts no platformId
     * into userInfo.
     */
    public static void startXwlHomeApproval(Activity context, String env, String token, String userId, String userName, String staffId,
                                            String avatar, String companyId) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ApprovalHomeActivity.class);
        intent.putExtra("env", env);
        intent.putExtra("token", token);

        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putString("userName", userName);
        bundle.putString("staffId", staffId);
        bundle.putString("avatar", avatar);
        bundle.putString("companyId", companyId);
        intent.putExtra("userInfo", bundle);
        context.startActivity(intent);
    }
}
