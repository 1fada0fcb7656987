package com.telneria.xshop.helper;

import android.content.Context;

import com.telneria.xjcshop.helper.XJCDataJumpHelper;
import com.telneria.xshop.model.response.ADBannerModel;

/** Where a tap on a mall ad or navigation icon goes: the app's banner address types (XJCDataJumpHelper). */
public class BannerNavigationJumpHelper {

    public static void jumpByAddress(Context context, ADBannerModel.DataBean bean) {
        if (bean == null) return;
        navigationJump(context, bean.getAddressType(), bean.getAddress(), bean.getLoginState(), bean.getAdName(), bean.getNavigationState(), bean.getScreenState());
    }

    public static void navigationJump(Context context, int addressType, String address, int loginState, String name, int navigationState, int screenState) {
        XJCDataJumpHelper.jumpByData(context, addressType, address, loginState, name, navigationState, screenState);
    }
}
