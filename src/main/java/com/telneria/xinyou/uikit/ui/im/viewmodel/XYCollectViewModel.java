/*
 * ViewModel that sends the current user's collect requests to the server through XYRetrofitApi and
 * holds no state of its own. Each request takes the user id from XYGlobalVariables, runs on the io
 * scheduler and delivers its result on the main thread, so toasts are shown from the UI thread.
 * msgCollect sends a plain chat message as a CollectAdd bean. businessMsgCollect sends a
 * share-card message as a hand-built JSON map. getCollectList requests the collected list and only
 * logs what comes back.
 */
package com.telneria.xinyou.uikit.ui.im.viewmodel;

import android.app.Application;
import android.text.TextUtils;
import android.widget.Adapter;

import androidx.lifecycle.AndroidViewModel;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyoulib.api.XYRetrofitApi;
import com.telneria.xinyoulib.api.bean.CollectAdd;
import com.telneria.xinyoulib.api.bean.CollectGetList;
import com.telneria.xinyoulib.api.response.BusinessSingleObserver;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.chat.bean.XYShareCardMessage;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.utils.GsonUtils;
import com.telneria.xinyoulib.db.entity.XYChatMessage;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage;
import com.telneria.xinyoulib.network.http.OkHttpHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class XYCollectViewModel extends AndroidViewModel {
    public XYCollectViewModel(Application application) {
        super(application);
    }
    /**
     * The request body carries only the user id, and both the response and any error are only
     * logged; nothing is returned to the caller or the adapter.
     */
    public void getCollectList(int topMsid, Adapter mAdapter) {
        if (mAdapter!=null && mAdapter.getCount() > 0) {
            Object itemObj = mAdapter.getItem(mAdapter.getCount() - 1);
            if (itemObj instanceof XYIMMessage){
                ((XYIMMessage)itemObj).getMessage().getMsid();
            }

        }
        // This needs a logged-in user, because obtainUserInfo() is dereferenced without a null
        // check.
        String userId = XYGlobalVariables.share().obtainUserInfo().getUserId();
        CollectGetList body = new CollectGetList(userId);
        XYRetrofitApi.getXYApiService().getCollectList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<Object>() {
                    @Override
                    public void doSuccess(Object response) {
                        LogUtils.e(response);
                    }

                    @Override
                    public void doError(ApiException exception) {
                        LogUtils.e(exception);
                    }
                });
    }

    public void searchList(String keyWord) {

        if (TextUtils.isEmpty(keyWord)) {
        }
    }

    /**
     * Copies the message's fields, in constructor order, into a CollectAdd and uses the
     * conversation name as the collect source. Both arguments must be non-null.
     */
    public void msgCollect(XYIMMessage xyimMessage, XYConversation xyConversation) {
        XYChatMessage xyChatMessage = xyimMessage.getMessage();
        String source = xyConversation.getConversationName();
        // A null remote ext is sent as an empty string rather than null.
        String tid = xyChatMessage.getRemoteExt() == null ? "" : xyChatMessage.getRemoteExt();
        String userId = XYGlobalVariables.share().obtainUserInfo().getUserId();
        CollectAdd collectAdd = new CollectAdd(userId,
                xyChatMessage.getMsid(),
                xyChatMessage.getBody(),
                xyChatMessage.getType(),
                xyChatMessage.getSubType(),
                source,
                xyChatMessage.getFid(),
                xyChatMessage.getFname(),
                tid);
        // The request is subscribed on io and observed on the main thread so the toasts in the
        // callbacks run on the UI thread.
        XYRetrofitApi.getXYApiService().addMsg2Collect(collectAdd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<Object>() {
                    @Override
                    public void doSuccess(Object response) {

                        ToastUtils.showShort("收藏成功");
                        LogUtils.e(response);
                    }

                    @Override
                    public void doError(ApiException exception) {
                        // The server's own error message is shown to the user.
                        ToastUtils.showShort(exception.message);
                        LogUtils.e(exception);
                    }
                });

    }

    /**
     * The message's getXyMessage() must return an XYShareCardMessage; any other type fails at the
     * cast below.
     */
    public void businessMsgCollect(XYIMMessage xyimMessage, XYConversation xyConversation) {
        XYChatMessage xyChatMessage = xyimMessage.getMessage();
        String source = xyConversation.getConversationName();
        String fname = xyChatMessage.getFname();
        String mid = xyChatMessage.getMid();
        String body = xyChatMessage.getBody();
        String fid = xyChatMessage.getFid();
        XYShareCardMessage xyShareCardMessage = (XYShareCardMessage) xyChatMessage.getXyMessage();
        // remoteExt here is the card's outer url, not the message's own remote ext that msgCollect
        // sends.
        String remoteExt = xyShareCardMessage.getOuterUrl();

        String userId = XYGlobalVariables.share().obtainUserInfo().getUserId();

        int subType = xyChatMessage.getSubType();
        // When the card's source number is 5, the sub type sent is replaced with 701; otherwise
        // the message's own sub type is kept.
        if (xyShareCardMessage.getSourceNum() == 5){
            subType = 701;
        }

        // The sub type is sent as a string, and the whole card object is put under bodyVo as an
        // object instead of the message's raw body string.
        Map<String , Object> map = new HashMap<>();
        map.put("subType",String.valueOf(subType));
        map.put("mid",mid);
        map.put("userId",userId);
        map.put("fname",fname);
        map.put("source",source);
        map.put("remoteExt",remoteExt);
        map.put("bodyVo",xyShareCardMessage);
        map.put("fid",fid);
        String jsonString = GsonUtils.toJson(map);

        // The map goes as a raw JSON request body built by OkHttpHelper, not as a typed bean.
        XYRetrofitApi.getXYApiService().addBusinessMsg2Collect(OkHttpHelper.getJsonRequestBody(jsonString))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<Object>() {
                    @Override
                    public void doSuccess(Object response) {

                        ToastUtils.showShort("收藏成功");
                    }

                    @Override
                    public void doError(ApiException exception) {
                        // Any error shows a generic try-later toast; the exception is neither
                        // shown nor logged.
                        ToastUtils.showShort("请稍后再试");
                    }
                });


    }
}
