/*
 * Sends each goods-details request through XShopMainViewModel.call and turns its answer into a
 * typed object for one of two listeners. View data (shelf check, pictures, details, prices,
 * activity, group-buy and follow state) goes to the ViewDataCallBack, which must be set before
 * those requests because it is used without a null check; a null answer goes to its Failed method.
 * Address and stock answers go to the OptCallBack and are dropped while it is unset or the answer
 * is null. Follow and unfollow read the follow state again once their answer arrives.
 */
package com.telneria.xshop.model;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.obrenex.slutils.ToastUtils;
import com.telneria.xshop.model.request.StockStateParamJson;
import com.telneria.xshop.model.response.DataDefaultAddress;
import com.telneria.xshop.model.response.DataDetailCheckOnOff;
import com.telneria.xshop.model.response.DataGoodsActivity;
import com.telneria.xshop.model.response.DataGoodsDetailBanner;
import com.telneria.xshop.model.response.DataGoodsDetailPrice;
import com.telneria.xshop.model.response.DataGoodsDetails;
import com.telneria.xshop.model.response.DataGoodsPinTuanInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.telneria.xshop.model.XShopMainViewModel.call;
import static com.telneria.xshop.model.XShopMainViewModel.request;

/**
 * A mall goods' details on the shop line: the shelf check, pictures, details with specifications,
 * prices, activity, group-buy, follow state, footprints, the user's last receiving address, stock
 * and the cart. Answers go to the screen's callback; the address and stock to the goods helper's.
 */
public class GoodsDetailsViewModel {
    private final Context context;
    /**
     * Each answer reads this field when it arrives, so after setCallBack a request already sent
     * answers to the new listener.
     */
    private ViewDataCallBack callBack;
    private OptCallBack optCallBack;

    /**
     * Each request has a Succeed method for a parsed answer and a Failed method for a null answer.
     */
    public interface ViewDataCallBack {
        void getBannerSucceed(List<DataGoodsDetailBanner.DataBean> bannerList);

        void getBannerFailed();

        void getDetailSucceed(DataGoodsDetails.Data data);

        void getDetailFailed();

        void getPriceSucceed(List<DataGoodsDetailPrice.DataBean> list);

        void getPriceFailed();

        void getGoodsActivitySuccessed(DataGoodsActivity.DataBean data);

        void getGoodsActivityFailed();

        void getPinTuanGoodsInfoSucceed(DataGoodsPinTuanInfo.DataBean data);

        void getPinTuanGoodsInfoFailed();

        void getAttentionStatusSucceed(boolean flag);

        void getAttentionStatusFailed();

        void checkOnOffSucceed(DataDetailCheckOnOff.Data data);

        void checkOnOffFailed();
    }

    /** What the goods helper hears: the receiving address and the stock of the chosen goods. */
    public interface OptCallBack {
        void getAddressSucceed(DataDefaultAddress.Data address);

        void getStockStateSucceed(int type, String stockStatus);
    }

    public GoodsDetailsViewModel(Context context) {
        this.context = context;
    }

    public void setCallBack(ViewDataCallBack callBack) {
        this.callBack = callBack;
    }

    public void setOptCallBack(OptCallBack optCallBack) {
        this.optCallBack = optCallBack;
    }

    /** Records the goods in the user's footprints. */
    public void insertTracks(String skuId) {
        // The answer is ignored; nothing reports whether the footprint was kept.
        call(request("track/add").addParam("skuId", skuId), data -> {
        });
    }

    public void checkOnOff(String skuId) {
        call(request("goods/checkOnOff").addParam("skuId", skuId), data -> {
            // Answers are parsed as JSON from their toString, so a non-null answer must print as
            // JSON of the target shape.
            if (data != null) callBack.checkOnOffSucceed(JSON.parseObject(data.toString(), DataDetailCheckOnOff.Data.class));
            else callBack.checkOnOffFailed();
        });
    }

    public void getBanner(String skuId, String channelId) {
        call(request("goods/banner").addParam("skuId", skuId).addParam("channelId", channelId), data -> {
            if (data != null) callBack.getBannerSucceed(JSON.parseArray(data.toString(), DataGoodsDetailBanner.DataBean.class));
            else callBack.getBannerFailed();
        });
    }

    /**
     * Takes channelId first, unlike getBanner and getPrice, which take skuId first; swapping the
     * arguments sends each id under the other's key.
     */
    public void getGoodsDetails(String channelId, String skuId) {
        call(request("goods/detail").addParam("channelId", channelId).addParam("skuId", skuId), data -> {
            if (data != null) callBack.getDetailSucceed(JSON.parseObject(data.toString(), DataGoodsDetails.Data.class));
            else callBack.getDetailFailed();
        });
    }

    public void getPrice(String skuId, String channelId) {
        call(request("goods/price").addParam("skuId", skuId).addParam("channelId", channelId), data -> {
            if (data != null) callBack.getPriceSucceed(JSON.parseArray(data.toString(), DataGoodsDetailPrice.DataBean.class));
            else callBack.getPriceFailed();
        });
    }

    public void getGoodsActivity(String skuId) {
        call(request("goods/activity").addParam("skuId", skuId), data -> {
            if (data != null) callBack.getGoodsActivitySuccessed(JSON.parseObject(data.toString(), DataGoodsActivity.DataBean.class));
            else callBack.getGoodsActivityFailed();
        });
    }

    public void getPinTuanGoodsInfo(String skuId) {
        call(request("goods/groupBuy").addParam("skuId", skuId), data -> {
            if (data != null) callBack.getPinTuanGoodsInfoSucceed(JSON.parseObject(data.toString(), DataGoodsPinTuanInfo.DataBean.class));
            else callBack.getPinTuanGoodsInfoFailed();
        });
    }

    public void getAttentionStatus(String skuId) {
        call(request("follow/status").addParam("skuId", skuId), data -> {
            // Only a Boolean answer counts; null, a string such as "true", or any other type
            // reports failure.
            if (data instanceof Boolean) callBack.getAttentionStatusSucceed((Boolean) data);
            else callBack.getAttentionStatusFailed();
        });
    }

    /** Follows the goods; the follow state is read again after. */
    public void attention(String skuId) {
        // The follow state is read again whatever the answer, so the screen shows the server's
        // state even when following fails.
        call(request("follow/add").addParam("skuId", skuId), data -> getAttentionStatus(skuId));
    }

    public void cancelAttention(String skuId) {
        call(request("follow/cancel").addParam("skuId", skuId), data -> getAttentionStatus(skuId));
    }

    public void getUserLastUseAddress() {
        call(request("address/lastUsed"), data -> {
            // There is no Failed path: without a listener or an answer, nothing is reported.
            if (data != null && optCallBack != null) optCallBack.getAddressSucceed(JSON.parseObject(data.toString(), DataDefaultAddress.Data.class));
        });
    }

    /**
     * The stock of the goods in the receiving area (its ids; null without an address): the first
     * goods' state, "有货", "无货" or, without an area, "没有默认地址".
     */
    public void getStockState(int type, StockStateParamJson.InnerArray[] goods, ArrayList<String> area, String region, String province) {
        // The goods array is sent as a fixed-size list backed by that array.
        call(request("goods/stock").addParam("goods", Arrays.asList(goods)).addParam("area", area).addParam("region", region).addParam("province", province), data -> {
            if (data == null || optCallBack == null) return;
            // The answer holds one state per goods. Only the first is reported, tagged with the
            // caller's type so the caller can tell requests apart; an empty list reports nothing.
            List<String> states = JSON.parseArray(data.toString(), String.class);
            if (!states.isEmpty()) optCallBack.getStockStateSucceed(type, states.get(0));
        });
    }

    public void addShoppingCart(String imagePath, String categoryId, String channelId, String goodsCategoryId, String num, String price,
                                String skuId, String userId, String activityId, String activityType) {
        // The user sees a toast either way: one text for a non-null answer, another for null.
        call(request("cart/add").addParam("imageUrl", imagePath).addParam("categoryId", categoryId).addParam("channelId", channelId)
                .addParam("goodsCategoryId", goodsCategoryId).addParam("num", num).addParam("price", price).addParam("skuId", skuId)
                .addParam("userId", userId).addParam("activityId", activityId).addParam("activityType", activityType), data ->
                ToastUtils.showShort(data != null ? "\u5df2\u52a0\u5165\u8d2d\u7269\u8f66" : "\u52a0\u5165\u8d2d\u7269\u8f66\u5931\u8d25"));
    }
}
