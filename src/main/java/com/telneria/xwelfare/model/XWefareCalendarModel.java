/*
 * Holds two live values for the calendar page, each filled by its own POST to the welfare server
 * with the user's bearer token: the almanac of one date and the list of talk messages. loadData
 * fetches only the messages; the almanac loads when getCardSendRecord is called with a date. Both
 * bodies are read as raw JSON, accepted only when ok finds code 200, and their data part is parsed
 * by fastjson into beans; any failure posts null, replacing the previous value.
 */
package com.telneria.xwelfare.model;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.obrenex.slbase.http.HttpManager;
import com.obrenex.slbase.http.HttpResponse;
import com.obrenex.slbase.http.callback.ResponseCallbackOnUiThread;
import com.obrenex.slcommon.login.util.LoginUtils;
import com.obrenex.slui.model.BaseViewModel;
import com.telneria.base.H5RegisterHelper;
import com.telneria.xwelfare.bean.XWefareCalendarDataBean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/** The calendar page: the almanac of a chosen date, and the short messages that scroll over it (null when they fail). */
public class XWefareCalendarModel extends BaseViewModel<XWefareCalendarDataBean> {
    /**
     * Almanac of the last answered request; if two dates are requested at once, whichever reply
     * runs last wins.
     */
    private final MutableLiveData<XWefareCalendarDataBean.CalendarBean.DataBean> calendar = new MutableLiveData<>();
    private final MutableLiveData<List<XWefareCalendarDataBean.TalkMessageBean.DataBean>> talkMessages = new MutableLiveData<>();

    public MutableLiveData<XWefareCalendarDataBean.CalendarBean.DataBean> getLiveDataCalenderBean() {
        return calendar;
    }

    public MutableLiveData<List<XWefareCalendarDataBean.TalkMessageBean.DataBean>> getLiveDataTalkMessgaeBean() {
        return talkMessages;
    }

    @Override
    public void init(Context context, Bundle extra) {
    }

    @Override
    public void loadData() {
        getMessageList();
    }

    /**
     * Null unless the body exists and its code is 200; a missing code reads as 0 and so fails.
     */
    private static JSONObject ok(HttpResponse<JSONObject> response) {
        return response.body == null || response.body.optInt("code") != 200 ? null : response.body;
    }

    /** The almanac of year-month-day (month 1 to 12). */
    public void getCardSendRecord(int year, int month, int day) {
        HttpManager.getInstance().postJson(H5RegisterHelper.baseUrlForSC + "/bnd-welfare/v1/app/calendar/queryAlmanac").useBaseUrl(false)
                .addHeader("Authorization", "Bearer " + LoginUtils.getInstance().getToken())
                .addParam("date", String.format(java.util.Locale.ROOT, "%04d-%02d-%02d", year, month, day))
                .execute(new ResponseCallbackOnUiThread<JSONObject>(null) {
                    @Override
                    public void onSuccess(Object tag, HttpResponse<JSONObject> response) {
                        JSONObject body = ok(response);
                        JSONObject data = body == null ? null : body.optJSONObject("data");
                        // toString re-serialises the org.json object so fastjson can map it onto
                        // the bean; a missing or non-object data posts null.
                        calendar.setValue(data == null ? null : JSON.parseObject(data.toString(), XWefareCalendarDataBean.CalendarBean.DataBean.class));
                    }

                    @Override
                    public void onFailure(HttpResponse<JSONObject> response) {
                        calendar.setValue(null);
                    }
                });
    }

    public void getMessageList() {
        HttpManager.getInstance().postJson(H5RegisterHelper.baseUrlForSC + "/bnd-welfare/v1/app/calendar/queryMessageList").useBaseUrl(false)
                .addHeader("Authorization", "Bearer " + LoginUtils.getInstance().getToken())
                .execute(new ResponseCallbackOnUiThread<JSONObject>(null) {
                    @Override
                    public void onSuccess(Object tag, HttpResponse<JSONObject> response) {
                        JSONObject body = ok(response);
                        JSONArray data = body == null ? null : body.optJSONArray("data");
                        // optJSONArray gives null when data is missing or not an array, so
                        // observers get null rather than an empty list.
                        talkMessages.setValue(data == null ? null : JSON.parseArray(data.toString(), XWefareCalendarDataBean.TalkMessageBean.DataBean.class));
                    }

                    @Override
                    public void onFailure(HttpResponse<JSONObject> response) {
                        talkMessages.setValue(null);
                    }
                });
    }
}
