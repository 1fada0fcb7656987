/*
 * Loads videos page by page from the server into BaseListViewModel's result LiveData. A refresh
 * asks for page 1 and a load-more asks for the page after pageNo. pageNo advances only when a
 * request succeeds. A failure posts an empty list and leaves pageNo unchanged, so the next
 * load-more asks for the same page again.
 */
package com.obrenex.slvideo.model.viewmodel;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.obrenex.slbase.event.EventManager;
import com.obrenex.slbase.http.HttpManager;
import com.obrenex.slbase.http.HttpResponse;
import com.obrenex.slbase.http.callback.ResponseCallbackOnUiThread;
import com.obrenex.slbase.http.request.PostJsonRequest;
import com.obrenex.slui.model.BaseListViewModel;
import com.obrenex.slvideo.Constants;
import com.obrenex.slvideo.VideoEnv;
import com.obrenex.slvideo.model.Video;
import com.obrenex.slvideo.ui.EventType;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of released videos (queryReleaseSuccessList), PAGE_SIZE at a time, for the business
 * line that the host's "user_info" handler names (the welfare line when none). A detail page
 * seeded with the list it was opened from (setUseInitData) shows that list first and pages on
 * from the list's page number.
 */
public class VideoListViewModel extends BaseListViewModel<Video> {

    public static final int PAGE_SIZE = 10;

    private int pageNo = 1;
    /**
     * This value stays in place if the USER_INFO handler never answers.
     */
    private String businessLineId = Constants.BUSINESS_LINE_WELFARE;
    private List<Video> initData;

    @Override
    public void init(Context context, Bundle extra) {
        EventManager.getInstance().dispatchEvent(context, EventType.USER_INFO, null, params ->
                businessLineId = params.getString(Constants.KEY_BUSINESS_LINE_ID, Constants.BUSINESS_LINE_WELFARE));
    }

    public int getPageNo() {
        return pageNo;
    }

    /**
     * The list is copied, so later changes to the caller's list do not alter what is shown. For
     * example, setUseInitData(list, 3) shows list on the next refresh, and the following load-more
     * asks for page 4.
     */
    public void setUseInitData(List<Video> data, int pageNo) {
        this.initData = new ArrayList<>(data);
        this.pageNo = pageNo;
    }

    @Override
    public void loadData(boolean isLoadMore) {
        // The seeded list is used once: it is cleared before being posted, so any later refresh
        // fetches page 1 from the server.
        if (!isLoadMore && initData != null) {
            List<Video> data = initData;
            initData = null;
            getResult().setValue(data);
            return;
        }
        // For example, with pageNo 2, a load-more requests page 3 and a refresh requests page 1.
        final int page = isLoadMore ? pageNo + 1 : 1;
        HttpManager.getInstance().postJson(VideoEnv.baseUrl + "/bnd-video/v1/queryReleaseSuccessList")
                .useBaseUrl(false)
                .addParam("current", page)
                .addParam("size", PAGE_SIZE)
                .addParam("businessLineId", businessLineId)
                .execute(new ResponseCallbackOnUiThread<JSONObject>(null) {
                    @Override
                    public void onSuccess(Object tag, HttpResponse<JSONObject> response) {
                        JSONObject data = response.body.optJSONObject("data");
                        JSONArray records = data == null ? null : data.optJSONArray("records");
                        // This runs even when "records" is missing, so a successful but empty page
                        // still moves pageNo forward.
                        pageNo = page;
                        getResult().setValue(records == null ? new ArrayList<>() : JSON.parseArray(records.toString(), Video.class));
                    }

                    @Override
                    public void onFailure(HttpResponse<JSONObject> response) {
                        getResult().setValue(new ArrayList<>());
                    }
                });
    }
}
