/*
 * Loads the business circle news from the welfare server with the user's bearer token and posts
 * each page's records as the list model's result. A refresh always asks for page 1, a load-more
 * for the page after the last one that succeeded, and pageNum only advances on success, so a
 * failed load-more retries the same page. A response without code 200 or data, or a failed
 * request, posts null.
 */
package com.telneria.xwelfare.model;

import android.content.Context;
import android.os.Bundle;

import com.obrenex.slbase.http.HttpManager;
import com.obrenex.slbase.http.HttpResponse;
import com.obrenex.slbase.http.callback.ResponseCallbackOnUiThread;
import com.obrenex.slcommon.login.util.LoginUtils;
import com.obrenex.slui.model.BaseListViewModel;
import com.telneria.base.H5RegisterHelper;
import com.telneria.xwelfare.bean.XweBusinessCircleBean;

/** The business circle's news, newest first, a page of PAGE_SIZE at a time; a failed page posts nothing new. */
public class XWefareBusinessCircleModel extends BaseListViewModel<XweBusinessCircleBean.DataBean.RecordsBean> {
    public static final int PAGE_SIZE = 10;
    /**
     * Last page loaded successfully; 1 before any load.
     */
    private int pageNum = 1;

    @Override
    public void init(Context context, Bundle extra) {
    }

    @Override
    public void loadData(boolean isLoadMore) {
        // Final so the callback commits the page it asked for: with pageNum 3, load-more asks for
        // 4 and sets pageNum to 4 only on success.
        final int page = isLoadMore ? pageNum + 1 : 1;
        HttpManager.getInstance().postJson(H5RegisterHelper.baseUrlForSC + "/bnd-welfare/v1/app/information/queryInformationPage").useBaseUrl(false)
                .addHeader("Authorization", "Bearer " + LoginUtils.getInstance().getToken())
                .addParam("pageNum", page)
                .addParam("pageSize", PAGE_SIZE)
                .execute(new ResponseCallbackOnUiThread<XweBusinessCircleBean>(null) {
                    @Override
                    public void onSuccess(Object tag, HttpResponse<XweBusinessCircleBean> response) {
                        XweBusinessCircleBean body = response.body;
                        if (body == null || body.code != 200 || body.data == null) {
                            onFailure(response);
                            return;
                        }
                        pageNum = page;
                        getResult().setValue(body.data.records);
                    }

                    @Override
                    public void onFailure(HttpResponse<XweBusinessCircleBean> response) {
                        getResult().setValue(null);
                    }
                });
    }
}
