package com.telneria.xshop.helper;

import android.text.TextUtils;

import com.obrenex.slutils.PreferenceUtils;
import com.obrenex.slutils.StringUtils;
import com.telneria.base.H5RouteConfig;

/** The mall's shared pieces: the routes of its H5 app (com.telneria.h5.xxf.mall), prices, pictures. */
public class XShopCommonHelper {
    /** The home list kept as JSON, read before the first answer arrives. */
    public static final String KEY_INDEX_LIST = "xshop_index_list";

    private static final XShopCommonHelper INSTANCE = new XShopCommonHelper();

    public static XShopCommonHelper getInstance() {
        return INSTANCE;
    }

    public static String getIndexListData() {
        return PreferenceUtils.getString(KEY_INDEX_LIST, "");
    }

    /** A picture's address as the lists load it; an absent one is empty. */
    public static String getThumbnailPath(String url) {
        return TextUtils.isEmpty(url) ? "" : url;
    }

    public static String formatDecimalByStr(String value) {
        return StringUtils.formatDecimalByStr(value);
    }

    public String getShopCartUrl() {
        return "/cart";
    }

    public String getCategoryUrl() {
        return "/category";
    }

    public String getGoodsDetailsUrl(String skuId, String channelId) {
        return H5RouteConfig.getProcDetail(channelId, skuId);
    }
}
