/*
 * request builds every call: the shop base URL plus "/xjc-mall/app/" and the path, a JSON POST,
 * and a bearer token read at build time. call then turns any outcome into the payload or null.
 * Null covers a failed request, a missing body, and a code other than 200. Each instance method
 * re-parses that payload with fastjson into its model type and reports to the matching success or
 * fail method of the ViewDataCallBack. getShopCartNum reports 0 instead of failing, and
 * getTopicGoods is static and answers through TopicGoods.
 */
package com.telneria.xjcshop.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.obrenex.slbase.http.HttpManager;
import com.obrenex.slbase.http.HttpResponse;
import com.obrenex.slbase.http.callback.ResponseCallbackOnUiThread;
import com.obrenex.slbase.http.request.PostJsonRequest;
import com.obrenex.slcommon.login.util.LoginUtils;
import com.telneria.base.H5RegisterHelper;
import com.telneria.xjcshop.model.XJCBannerDataBean;
import com.telneria.xjcshop.model.XJCFunctionModel;
import com.telneria.xjcshop.model.XJCGoodsDataModel;
import com.telneria.xjcshop.model.response.XJCLevelGoodsBean;
import com.telneria.xjcshop.model.response.XJCMessBean;
import com.telneria.xjcshop.model.response.XJCSelfBuiltProductsBean;

import org.json.JSONObject;

import java.util.List;

/**
 * The group-buy (XJC) mall's calls on the shop line (H5RegisterHelper.baseUrlForSC, the line's
 * token): each answer goes to the callback's success method with its data, or to its fail method.
 */
public class XJCViewModel {
    private final Context context;
    private final ViewDataCallBack callBack;

    /**
     * One success and one fail method per call; the banner pair also carries the position type
     * asked for.
     */
    public interface ViewDataCallBack {
        void getFunctionDataSuccessed(List<XJCFunctionModel> data);

        void getFunctionDataFail();

        void getMessDataSuccessed(XJCMessBean.DataBean data);

        void getMessDataFail();

        void getBannerDataSuccessed(int type, List<XJCBannerDataBean.DataBean> data);

        void getBannerDataFail(int type);

        void getSelfBuiltProductsSuccessed(List<XJCSelfBuiltProductsBean.DataBean> data);

        void getSelfBuiltProductsFail();

        void getLevelGoodsDataSuccessed(List<XJCLevelGoodsBean.DataBean> data);

        void getLevelGoodsDataFail();

        void getShopCartNum(int data);
    }

    /** Answer of a call: its data (null when the call failed or was refused). */
    public interface Answer {
        void onAnswer(Object data);
    }

    public XJCViewModel(Context context, ViewDataCallBack callBack) {
        this.context = context;
        this.callBack = callBack;
    }

    /**
     * The token is read each time a request is built, so a request built before sign-in carries
     * the token of that moment; useBaseUrl(false) keeps the full URL as given.
     */
    public static PostJsonRequest request(String path) {
        return (PostJsonRequest) HttpManager.getInstance().postJson(H5RegisterHelper.baseUrlForSC + "/xjc-mall/app/" + path).useBaseUrl(false)
                .addHeader("Authorization", "Bearer " + LoginUtils.getInstance().getToken());
    }

    public static void call(PostJsonRequest request, final Answer answer) {
        request.execute(new ResponseCallbackOnUiThread<JSONObject>(null) {
            @Override
            public void onSuccess(Object tag, HttpResponse<JSONObject> response) {
                JSONObject body = response.body;
                // Code 200 hands on opt("data"), which is null when the key is absent, so a
                // success without data takes the caller's fail path.
                answer.onAnswer(body == null || body.optInt("code") != 200 ? null : body.opt("data"));
            }

            @Override
            public void onFailure(HttpResponse<JSONObject> response) {
                // A transport or HTTP failure gives the same null as a refused call, so callers
                // cannot tell the two apart.
                answer.onAnswer(null);
            }
        });
    }

    public void getFunctionList() {
        call(request("function/list"), data -> {
            // data.toString() turns the org.json value back into JSON text so fastjson can parse
            // it into the model class.
            if (data != null) callBack.getFunctionDataSuccessed(JSON.parseArray(data.toString(), XJCFunctionModel.class));
            else callBack.getFunctionDataFail();
        });
    }

    public void getMessData() {
        call(request("message/index"), data -> {
            if (data != null) callBack.getMessDataSuccessed(JSON.parseObject(data.toString(), XJCMessBean.DataBean.class));
            else callBack.getMessDataFail();
        });
    }

    /** Banners of position type (1 the middle banner, 2 the special area). */
    public void getBannerData(final int type) {
        // type is sent as text and handed back unchanged, so one callback can tell the two banner
        // positions apart.
        call(request("banner/list").addParam("type", String.valueOf(type)), data -> {
            if (data != null) callBack.getBannerDataSuccessed(type, JSON.parseArray(data.toString(), XJCBannerDataBean.DataBean.class));
            else callBack.getBannerDataFail(type);
        });
    }

    public void getSelfBuiltProducts() {
        call(request("goods/selfBuilt"), data -> {
            if (data != null) callBack.getSelfBuiltProductsSuccessed(JSON.parseArray(data.toString(), XJCSelfBuiltProductsBean.DataBean.class));
            else callBack.getSelfBuiltProductsFail();
        });
    }

    public void getLevelGoodsList() {
        call(request("activity/levelGoods"), data -> {
            if (data != null) callBack.getLevelGoodsDataSuccessed(JSON.parseArray(data.toString(), XJCLevelGoodsBean.DataBean.class));
            else callBack.getLevelGoodsDataFail();
        });
    }

    /** The number of goods in the user's cart; 0 when the call fails. */
    public void getShopCartNum() {
        // Any non-number payload, null or a numeric string alike, counts as 0; a number is
        // truncated, e.g. 3.0 becomes 3.
        call(request("cart/num"), data -> callBack.getShopCartNum(data instanceof Number ? ((Number) data).intValue() : 0));
    }

    /** A page (from 1) of the goods of an activity level's location; null when the call fails. */
    public static void getTopicGoods(String locationId, String activityLocation, int page, final TopicGoods answer) {
        // page is sent as the pageNum text; a failed call gives null, while an answered empty
        // array gives an empty list.
        call(request("activity/goods").addParam("locationId", locationId).addParam("activityLocation", activityLocation)
                .addParam("pageNum", String.valueOf(page)), data -> answer.onGoods(data == null ? null : JSON.parseArray(data.toString(), XJCGoodsDataModel.class)));
    }

    /**
     * A separate callback because getTopicGoods is static and needs no ViewDataCallBack.
     */
    public interface TopicGoods {
        void onGoods(List<XJCGoodsDataModel> goods);
    }
}
