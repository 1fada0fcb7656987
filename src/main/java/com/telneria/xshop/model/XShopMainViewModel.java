package com.telneria.xshop.model;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.obrenex.slbase.http.HttpManager;
import com.obrenex.slbase.http.HttpResponse;
import com.obrenex.slbase.http.callback.ResponseCallbackOnUiThread;
import com.obrenex.slbase.http.request.PostJsonRequest;
import com.obrenex.slcommon.login.util.LoginUtils;
import com.telneria.base.H5RegisterHelper;
import com.telneria.xshop.model.response.ADBannerModel;
import com.telneria.xshop.model.response.DataIndexCategory;
import com.telneria.xshop.model.response.DataMallGoodsList;
import com.telneria.xshop.model.response.DataNewFoundGoods;
import com.telneria.xshop.model.response.DataSeckKill;
import com.telneria.xshop.model.response.NavigationNewBean;

import org.json.JSONObject;

import java.util.List;

/**
 * The mall home's calls on the shop line (H5RegisterHelper.baseUrlForSC, the line's token): the ads
 * of a position, the navigation icons, the flash sale followed by the newly found and best-price
 * goods, and the main categories. Each answer goes to the callback's success method with its data,
 * or to its fail method.
 */
public class XShopMainViewModel {
    /** The ad business line of the app's market ads. */
    private static final int AD_BUSINESS_LINE = 12;

    private final Context context;
    private ViewDataCallBack callBack;

    public interface ViewDataCallBack {
        void getBannerDataSuccessed(String adCode, List<ADBannerModel.DataBean> dataBean);

        void getBannerDataFail(String adCode, String errorCode);

        void getNavigationDatSuccessed(List<NavigationNewBean> dataBean);

        void getNavigationDatFail();

        void getSeckKillDataSuccessed(DataSeckKill dataBean);

        void getFoundPriceSuccessed(DataNewFoundGoods foundPrice, DataMallGoodsList priceGoods);

        void getFoundPriceDataFail();

        void getBottomCategorySuccessed(List<DataIndexCategory.DataBean> dataBean);
    }

    /** Answer of a call: its data (null when the call failed or was refused). */
    public interface Answer {
        void onAnswer(Object data);
    }

    public XShopMainViewModel(Context context) {
        this.context = context;
    }

    public void setCallBack(ViewDataCallBack callBack) {
        this.callBack = callBack;
    }

    /** A call of the mall's app API. */
    public static PostJsonRequest request(String path) {
        return (PostJsonRequest) HttpManager.getInstance().postJson(H5RegisterHelper.baseUrlForSC + "/mall/app/" + path).useBaseUrl(false)
                .addHeader("Authorization", "Bearer " + LoginUtils.getInstance().getToken());
    }

    /** Runs the call; a line answer counts when its code is 200, a market-ad answer when it succeeds. */
    public static void call(PostJsonRequest request, final Answer answer) {
        request.execute(new ResponseCallbackOnUiThread<JSONObject>(null) {
            @Override
            public void onSuccess(Object tag, HttpResponse<JSONObject> response) {
                JSONObject body = response.body;
                boolean ok = body != null && (body.optInt("code") == 200 || body.optBoolean("success"));
                answer.onAnswer(ok ? body.opt("data") : null);
            }

            @Override
            public void onFailure(HttpResponse<JSONObject> response) {
                answer.onAnswer(null);
            }
        });
    }

    /** The ads of position adCode. */
    public void getBannerData(final String adCode) {
        PostJsonRequest request = (PostJsonRequest) HttpManager.getInstance().postJson(H5RegisterHelper.baseUrlForSC + "/market-service/v2/marketAd/queryMarketAdList")
                .useBaseUrl(false).addHeader("Authorization", "Bearer " + LoginUtils.getInstance().getToken());
        call(request.addParam("adBannerNo", adCode).addParam("adBusinessLine", AD_BUSINESS_LINE), data -> {
            if (data != null) callBack.getBannerDataSuccessed(adCode, JSON.parseArray(data.toString(), ADBannerModel.DataBean.class));
            else callBack.getBannerDataFail(adCode, "");
        });
    }

    /** The navigation icons of a service group (serviceType). */
    public void getNavigationData(String serviceType) {
        call(request("navigation/list").addParam("serviceType", serviceType), data -> {
            if (data != null) callBack.getNavigationDatSuccessed(JSON.parseArray(data.toString(), NavigationNewBean.class));
            else callBack.getNavigationDatFail();
        });
    }

    /**
     * The flash sale. Type 0 is the home's load, which goes on to the found and price goods whether
     * the flash sale came or not; type 1 only refreshes the flash sale.
     */
    public void getSeckKillData(final int type) {
        call(request("seckill/current"), data -> {
            if (data != null) {
                DataSeckKill seckKill = new DataSeckKill();
                seckKill.data = JSON.parseObject(data.toString(), DataSeckKill.DataBean.class);
                callBack.getSeckKillDataSuccessed(seckKill);
            }
            if (type == 0) getFoundPriceData();
        });
    }

    private void getFoundPriceData() {
        call(request("goods/newFound"), found -> {
            if (found == null) {
                callBack.getFoundPriceDataFail();
                return;
            }
            call(request("goods/highCost"), price -> {
                if (price == null) {
                    callBack.getFoundPriceDataFail();
                    return;
                }
                DataNewFoundGoods foundGoods = new DataNewFoundGoods();
                foundGoods.data = JSON.parseObject(found.toString(), DataNewFoundGoods.DataBean.class);
                DataMallGoodsList priceGoods = new DataMallGoodsList();
                priceGoods.data = JSON.parseObject(price.toString(), DataMallGoodsList.DataBean.class);
                callBack.getFoundPriceSuccessed(foundGoods, priceGoods);
            });
        });
    }

    /** The main categories; the home shows the recommend tab alone when they don't come. */
    public void getMainCategoryList() {
        call(request("category/main"), data -> callBack.getBottomCategorySuccessed(
                data == null ? null : JSON.parseArray(data.toString(), DataIndexCategory.DataBean.class)));
    }
}
