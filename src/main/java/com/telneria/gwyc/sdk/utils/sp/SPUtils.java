/*
 * Lazily builds and caches one UserInfoSP and one EtcSP per process. Each wraps a
 * SharePreferenceUtil opened from AppHolder's context under the same "userInfoSP" name, so the
 * keys of both wrappers live in one store.
 */
package com.telneria.gwyc.sdk.utils.sp;

import com.telneria.gwyc.sdk.base.AppHolder;
import com.telneria.gwyc.sdk.utils.SharePreferenceUtil;

public class SPUtils {
    public static final String SP_NAME_USERINFOSP = "userInfoSP";

    private static UserInfoSP userInfoSP;
    private static EtcSP etcSP;

    public static UserInfoSP getUserInfoSP() {
        if (userInfoSP == null) {
            SharePreferenceUtil sp = new SharePreferenceUtil(AppHolder.getContext(), SP_NAME_USERINFOSP);
            userInfoSP = new UserInfoSP(sp);
        }
        return userInfoSP;
    }

    public static EtcSP getEtcSP() {
        if (etcSP == null) {
            SharePreferenceUtil sp = new SharePreferenceUtil(AppHolder.getContext(), SP_NAME_USERINFOSP);
            etcSP = new EtcSP(sp);
        }
        return etcSP;
    }
}
