package com.telneria.xshop.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.obrenex.slutils.ToastUtils;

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

    /** The data source an order line names for a channel: the channel's id. */
    public String getChannelString(String channel) {
        return channel == null ? "" : channel;
    }

    /** Saves a picture to the device's gallery. */
    public static void saveToGallery(Context context, Bitmap bitmap) {
        String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "goods_" + System.currentTimeMillis(), null);
        ToastUtils.showShort(uri != null ? "\u5df2\u4fdd\u5b58\u5230\u76f8\u518c" : "\u4fdd\u5b58\u5931\u8d25");
    }
}
