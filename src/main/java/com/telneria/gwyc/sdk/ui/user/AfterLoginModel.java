/*
 * Caches JSON snapshots of objects in a local database table keyed by class name, and issues the
 * requests made after login. Each cached class has at most one row: saving deletes any existing
 * row for the class before inserting, and reading parses the stored text back with Gson. Most
 * requests take the saved "Bearer" token from AccessTokenSP for the Authorization header. Each
 * request runs as an asynchronous GET through RetrofitClient and reports to the caller's
 * RxCallBack through the default subscriber.
 */
package com.telneria.gwyc.sdk.ui.user;

import android.text.TextUtils;

import com.telneria.gwyc.sdk.base.DBHolder;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.db.greenDao.JsonDataLocal;
import com.telneria.gwyc.sdk.db.greenDao.dao.JsonDataLocalDao;
import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.DataCarLeaseH5Url;
import com.telneria.gwyc.sdk.entity.bean.CompanySetBean;
import com.telneria.gwyc.sdk.entity.bean.MessageInfoBean;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.net.RetrofitClient;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.net.RxUtils;
import com.google.gson.Gson;

import java.util.HashMap;

public class AfterLoginModel implements IAfterLoginModel {

    @Override
    public void saveJsonToLocal(Class<?> clazz, String jsonData) {
        if (clazz == null) {
            return;
        }
        // The row is found by the class's fully qualified name. unique() expects at most one match
        // for that name.
        JsonDataLocalDao localDao = DBHolder.get().getJsonDataLocalDao();
        JsonDataLocal jsonDataLocal = localDao.queryBuilder()
                .where(JsonDataLocalDao.Properties.JsonClassName.eq(clazz.getName()))
                .unique();
        // The old row is deleted and a new one built rather than updated in place, which keeps one
        // row per class name.
        if (jsonDataLocal != null) {
            localDao.delete(jsonDataLocal);
        }
        jsonDataLocal = new JsonDataLocal.Builder()
                .jsonClassName(clazz.getName())
                .jsonData(jsonData)
                .build();
        localDao.insertOrReplace(jsonDataLocal);
    }

    /**
     * 获取本地JSON
     */
    @Override
    public <T> T getJsonFromLocal(Class<T> clazz) {
        if (clazz == null) {
            return null;
        }
        JsonDataLocal jsonDataLocal = DBHolder.get().getJsonDataLocalDao().queryBuilder()
                .where(JsonDataLocalDao.Properties.JsonClassName.eq(clazz.getName()))
                .unique();
        // A missing row or empty text gives null. Malformed JSON is caught, its stack trace
        // printed, and null returned as well.
        if (jsonDataLocal != null && !TextUtils.isEmpty(jsonDataLocal.getJsonData())) {
            try {
                return new Gson().fromJson(jsonDataLocal.getJsonData(), clazz);
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 删除本地存储的JSON
     */
    @Override
    public void deleteJsonLocal(Class<?> clazz) {
        // Removes the row for the class if there is one; when no row exists, nothing changes.
        JsonDataLocalDao localDao = DBHolder.get().getJsonDataLocalDao();
        JsonDataLocal jsonDataLocal = localDao.queryBuilder()
                .where(JsonDataLocalDao.Properties.JsonClassName.eq(clazz.getName()))
                .unique();
        if (jsonDataLocal != null) {
            localDao.delete(jsonDataLocal);
        }
    }

    /**
     * H5公用获取用户的信息设计接口
     */
    @Override
    public void getDataUserInfo(RxCallBack<BaseResult> callBack) {

        // The token already carries its "Bearer " prefix. When none is saved, getAccessToken gives
        // null, and that null is what goes into the header map.
        String accessToken = AccessTokenSP.getInstance().getAccessToken();

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", accessToken);

        // Only the header is sent; the query map is empty.
        RetrofitClient.getInstance()
                .getAsync(BaseResult.class, HttpConfig.RequestUrl.getDataUserInfo(), new HashMap<String, String>(), headers)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    /**
     * 获取租车的H5界面信息
     */
    @Override
    public void getCarLeaseH5Url(RxCallBack<DataCarLeaseH5Url> callBack) {

        HashMap<String, String> maps = new HashMap<>();
        // entry=2 is sent as a query parameter. No Authorization header is added for this request.
        maps.put("entry", "2");

        RetrofitClient.getInstance()
                .getAsync(DataCarLeaseH5Url.class, HttpConfig.RequestUrl.getCarLeaseUrl(), maps)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    /**
     * 获取后台企业配置信息
     */
    @Override
    public void getApprovalCompanySetting(String id, RxCallBack<CompanySetBean> callBack) {

        String accessToken = AccessTokenSP.getInstance().getAccessToken();

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", accessToken);

        HashMap<String, String> maps = new HashMap<>();
        // The company id comes from the caller; getUnreadMessageList takes its id from UserHelper
        // instead.
        maps.put("companyId", id);

        RetrofitClient.getInstance()
                .getAsync(CompanySetBean.class, HttpConfig.RequestUrl.getCommpanySet(), maps, headers)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    /**
     * 获取未读消息列表
     */
    @Override
    public void getUnreadMessageList(RxCallBack<MessageInfoBean> callBack) {

        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        // The current login company id from UserHelper is sent as companyId, with the same header
        // as the other token-based requests.
        String loginComId = UserHelper.getInstance().getLoginComId();

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", accessToken);

        HashMap<String, String> maps = new HashMap<>();
        maps.put("companyId", loginComId);

        RetrofitClient.getInstance()
                .getAsync(MessageInfoBean.class, HttpConfig.RequestUrl.getUnreadMessage(), maps, headers)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }
}
