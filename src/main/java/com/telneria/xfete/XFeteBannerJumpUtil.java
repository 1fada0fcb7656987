package com.telneria.xfete;

import android.content.Context;
import android.text.TextUtils;

import com.telneria.xfete.response.CommonBanner;
import com.telneria.xtravel.utils.XTravelBannerJumpUtil;

/** A banquet banner opens its address as the app's other market ads do (by address type). */
public class XFeteBannerJumpUtil {
    public static void jumpByAddress(Context context, CommonBanner banner) {
        if (context == null || banner == null) {
            return;
        }
        String name = !TextUtils.isEmpty(banner.getAddressName()) ? banner.getAddressName() : banner.getAdName();
        XTravelBannerJumpUtil.navigationJump(context, banner.getAddressType(), banner.getAddress(), banner.getLoginState(),
                name, banner.getNavigationState(), banner.getScreenState());
    }
}
