/*
 * Loads the welfare home's modules in one request per call, whatever isLoadMore says, sending the
 * user's bearer token and current city name. The body is read as raw JSON; with code 200 and a
 * data array, fastjson parses it into beans posted as the list result.
 */
package com.telneria.xwelfare.model;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.obrenex.slbase.http.HttpManager;
import com.obrenex.slbase.http.HttpResponse;
import com.obrenex.slbase.http.callback.ResponseCallbackOnUiThread;
import com.obrenex.slcommon.login.util.LoginUtils;
import com.obrenex.slui.model.BaseListViewModel;
import com.telneria.base.H5RegisterHelper;
import com.telneria.base.XSCInitUtil;
import com.telneria.xwelfare.bean.XWefareHomeIndexDataBean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The welfare home's modules (personal care tab), in the order the server gives them, each with
 * its data, for the user's city. A failed request posts null: the list keeps nothing.
 */
public class XWefareHomeIndexModel extends BaseListViewModel<XWefareHomeIndexDataBean> {

    @Override
    public void init(Context context, Bundle extra) {
    }

    @Override
    public void loadData(boolean isLoadMore) {
        HttpManager.getInstance().postJson(H5RegisterHelper.baseUrlForSC + "/bnd-welfare/v1/app/index/queryIndexModules").useBaseUrl(false)
                .addHeader("Authorization", "Bearer " + LoginUtils.getInstance().getToken())
                .addParam("cityName", XSCInitUtil.getInstance().getCurrentCity().getCityName())
                .execute(new ResponseCallbackOnUiThread<JSONObject>(null) {
                    @Override
                    public void onSuccess(Object tag, HttpResponse<JSONObject> response) {
                        // optInt returns 0 for a missing code, so such a body counts as failed;
                        // optJSONArray gives null unless data is an array.
                        JSONArray modules = response.body == null || response.body.optInt("code") != 200 ? null : response.body.optJSONArray("data");
                        getResult().setValue(modules == null ? null : JSON.parseArray(modules.toString(), XWefareHomeIndexDataBean.class));
                    }

                    @Override
                    public void onFailure(HttpResponse<JSONObject> response) {
                        getResult().setValue(null);
                    }
                });
    }
}
