/*
 * Each public method builds one POST on the mall's app API and passes it to post with an answer
 * class and a pair of callback methods; the answer comes back later through the registered
 * ViewDataCallBack. Most paths go through taobao(), which adds "taobao/" to the path and the
 * signed-in user's id as userId. The buy record and the sign-in authorisation instead send their
 * request object as the JSON body. setCallBack has to run before any call, because the callback is
 * read as the call is made.
 */
package com.telneria.xshop.model;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.obrenex.slbase.http.HttpResponse;
import com.obrenex.slbase.http.callback.ResponseCallbackOnUiThread;
import com.obrenex.slbase.http.request.PostJsonRequest;
import com.obrenex.slcommon.login.util.LoginUtils;
import com.telneria.xshop.model.request.TaoBaoAuthReq;
import com.telneria.xshop.model.request.TaoBaoBindingRecordReq;
import com.telneria.xshop.model.response.DataMsg;
import com.telneria.xshop.model.response.DataObj;
import com.telneria.xshop.model.response.DataTaoBaoShare;
import com.telneria.xshop.model.response.TaoBaoBuyInfoBean;
import com.telneria.xshop.model.response.TaoBaoGoodsModel;
import com.telneria.xshop.model.response.TaoBaoImgDescModel;
import com.telneria.xshop.model.response.TaoBaoShopInfoBean;

import org.json.JSONObject;

import static com.telneria.xshop.model.XShopMainViewModel.request;

/**
 * A Taobao item's calls on the shop line, which hands Taobao's data on: the promotion id (pid),
 * the item, its description, buy address, shop and shop address, the buy record, whether the user
 * authorised Taobao purchases (and the page that authorises), the share codes and the
 * authorisation of a Taobao sign-in. A refused call (code other than 200) or a failed one goes to
 * the fail method with its message.
 */
public class TaoBaoDetailsViewModel {
    private final Context context;
    /**
     * Read by the method references in each call as the call is made: a null here throws a
     * NullPointerException after the request is built but before it is executed, and a later
     * setCallBack does not redirect calls already made (the shop info call reads it only when its
     * answer comes).
     */
    private ViewDataCallBack callBack;

    /**
     * One success and one fail method for each call; post runs exactly one of the pair for each
     * answer.
     */
    public interface ViewDataCallBack {
        void getTaoBaoGoodsDetailsSuccess(TaoBaoGoodsModel taoBaoGoodsModel);

        void getTaoBaoGoodsDetailsFail(String errorInfo);

        void getTaoBaoGoodsImgDescSuccess(TaoBaoImgDescModel taoBaoImgDescModel);

        void getTaoBaoGoodsImgDescFail(String errorInfo);

        void getTaoBaoBuyUrlSucceed(TaoBaoBuyInfoBean taoBaoBuyInfoBean);

        void getTaoBaoBuyUrlFailed(String errorInfo);

        void getTaoBaoShopInfoSuccess(TaoBaoShopInfoBean.DataBean dataBean);

        void getTaoBaoShopInfoFail(String errorInfo);

        void getTaoBaoGoodsShopUrlSucceed(DataObj dataObj);

        void getTaoBaoGoodsShopUrlFailed(String errorInfo);

        void addTaoBaoBuyRecordSucceed(DataObj dataObj);

        void addTaoBaoBuyRecordFailed(String errorInfo);

        void getTaoBaoISAuthSucceed(DataObj dataObj);

        void getTaoBaoISAuthFailed(String errorInfo);

        void getTaoBaoAuthInfoSucceed(DataMsg dataObj);

        void getTaoBaoAuthInfoFailed(String errorInfo);

        void getTaoBaoShareInfoSucceed(DataTaoBaoShare dataTaoBaoShare);

        void getTaoBaoShareInfoFailed(String errorInfo);

        void addTaoBaoAuthCodeSucceed(DataObj dataObj);

        void addTaoBaoAuthCodeFailed(String errorInfo);

        void getPidSucceed(DataObj dataObj);

        void getPidFailed(String message);
    }

    /**
     * Success side of post: gets the whole answer body parsed into the class asked for.
     */
    private interface Ok<T> {
        void on(T answer);
    }

    /**
     * Fail side of post: gets the line's message or the transport's message.
     */
    private interface Fail {
        void on(String message);
    }

    public TaoBaoDetailsViewModel(Context context) {
        this.context = context;
    }

    public void setCallBack(ViewDataCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * The whole body is parsed into type, not only its data field, and only code 200 counts as
     * success, unlike XShopMainViewModel.call, which also accepts a success flag.
     */
    private static <T> void post(PostJsonRequest request, final Class<T> type, final Ok<T> ok, final Fail fail) {
        request.execute(new ResponseCallbackOnUiThread<JSONObject>(null) {
            @Override
            public void onSuccess(Object tag, HttpResponse<JSONObject> response) {
                JSONObject body = response.body;
                // Example: {"code":500,"message":"x"} calls fail with "x"; a non-200 body without
                // a message calls fail with an empty string, as optString returns one for a
                // missing key.
                if (body != null && body.optInt("code") == 200) ok.on(JSON.parseObject(body.toString(), type));
                else fail.on(body == null ? response.message : body.optString("message"));
            }

            @Override
            public void onFailure(HttpResponse<JSONObject> response) {
                // Transport failures never reach the code check; the response's own message goes
                // to fail unchanged.
                fail.on(response.message);
            }
        });
    }

    /**
     * For example, taobao("pid") posts to baseUrlForSC + "/mall/app/taobao/pid" with userId set,
     * plus the bearer token that request adds.
     */
    private static PostJsonRequest taobao(String path) {
        return request("taobao/" + path).addParam("userId", LoginUtils.getInstance().getUserId());
    }

    public void getPid() {
        post(taobao("pid"), DataObj.class, callBack::getPidSucceed, callBack::getPidFailed);
    }

    /**
     * pid is sent as given; nothing here ties it to an earlier getPid answer.
     */
    public void getTaoBaoGoodsDetails(String itemId, String pid) {
        post(taobao("item").addParam("itemId", itemId).addParam("pid", pid), TaoBaoGoodsModel.class,
                callBack::getTaoBaoGoodsDetailsSuccess, callBack::getTaoBaoGoodsDetailsFail);
    }

    public void getTaoBaoGoodsImgDesc(String itemId) {
        post(taobao("itemDesc").addParam("itemId", itemId), TaoBaoImgDescModel.class,
                callBack::getTaoBaoGoodsImgDescSuccess, callBack::getTaoBaoGoodsImgDescFail);
    }

    public void getTaoBaoGoodsBuyUrl(String itemId, String pid) {
        post(taobao("buyUrl").addParam("itemId", itemId).addParam("pid", pid), TaoBaoBuyInfoBean.class,
                callBack::getTaoBaoBuyUrlSucceed, callBack::getTaoBaoBuyUrlFailed);
    }

    public void getTaoBaoShopInfo(String itemId) {
        // A lambda, not a method reference: it unwraps the answer's data field, which may be null,
        // before handing it on.
        post(taobao("shop").addParam("itemId", itemId), TaoBaoShopInfoBean.class,
                answer -> callBack.getTaoBaoShopInfoSuccess(answer.data), callBack::getTaoBaoShopInfoFail);
    }

    public void getTaoBaoGoodsShopUrl(String sellerId, String shopName) {
        post(taobao("shopUrl").addParam("sellerId", sellerId).addParam("shopName", shopName), DataObj.class,
                callBack::getTaoBaoGoodsShopUrlSucceed, callBack::getTaoBaoGoodsShopUrlFailed);
    }

    public void addTaoBaoBuyRecord(TaoBaoBindingRecordReq record) {
        // Built with request, not taobao, so no userId parameter is added; the user goes inside
        // the record's own userId field, serialised by fastjson.
        post(request("taobao/buyRecord").addJsonStr(JSON.toJSONString(record)), DataObj.class,
                callBack::addTaoBaoBuyRecordSucceed, callBack::addTaoBaoBuyRecordFailed);
    }

    public void getTaoBaoIsAuth(String pubId) {
        post(taobao("isAuth").addParam("pubId", pubId), DataObj.class, callBack::getTaoBaoISAuthSucceed, callBack::getTaoBaoISAuthFailed);
    }

    public void getTaoBaoAuthInfo() {
        post(taobao("authPage"), DataMsg.class, callBack::getTaoBaoAuthInfoSucceed, callBack::getTaoBaoAuthInfoFailed);
    }

    public void getTaoBaoShareInfo(String itemId, String pid) {
        post(taobao("share").addParam("itemId", itemId).addParam("pid", pid), DataTaoBaoShare.class,
                callBack::getTaoBaoShareInfoSucceed, callBack::getTaoBaoShareInfoFailed);
    }

    public void addTaoBaoAuthCode(TaoBaoAuthReq authReq) {
        // Same direct path as addTaoBaoBuyRecord: the TaoBaoAuthReq, with its own userId field, is
        // the whole JSON body.
        post(request("taobao/auth").addJsonStr(JSON.toJSONString(authReq)), DataObj.class,
                callBack::addTaoBaoAuthCodeSucceed, callBack::addTaoBaoAuthCodeFailed);
    }
}
