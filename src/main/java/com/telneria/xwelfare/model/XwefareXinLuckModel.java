/*
 * Posts the current city's name, with the login token as a bearer header, to the today-fortune
 * address. On a reply with code 200 it parses the reply's data object into one
 * XWefareCalendarDataBean. The bean's weather, calendar, talk messages and constellation parts go
 * into four separate LiveData fields, then the whole bean into the base model's result. Nothing
 * runs until loadData is called, since init is empty, and a failed or rejected request leaves
 * every LiveData as it was.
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
import com.telneria.base.XSCInitUtil;
import com.telneria.xwelfare.bean.XWefareCalendarDataBean;

import org.json.JSONObject;

import java.util.List;

/** The fortunes tab's day for the user's city; each card gets its own LiveData (null when the day lacks it). */
public class XwefareXinLuckModel extends BaseViewModel<XWefareCalendarDataBean> {
    private final MutableLiveData<XWefareCalendarDataBean.CalendarBean.DataBean> calendar = new MutableLiveData<>();
    private final MutableLiveData<List<XWefareCalendarDataBean.TalkMessageBean.DataBean>> talkMessages = new MutableLiveData<>();
    private final MutableLiveData<XWefareCalendarDataBean.WeatherBean.DataBean> weather = new MutableLiveData<>();
    private final MutableLiveData<XWefareCalendarDataBean.ConstellationBean.DataBean> constellation = new MutableLiveData<>();

    public MutableLiveData<XWefareCalendarDataBean.CalendarBean.DataBean> getLiveDataCalenderBean() {
        return calendar;
    }

    public MutableLiveData<List<XWefareCalendarDataBean.TalkMessageBean.DataBean>> getLiveDataTalkMessgaeBean() {
        return talkMessages;
    }

    public MutableLiveData<XWefareCalendarDataBean.WeatherBean.DataBean> getLiveDataWeatherBean() {
        return weather;
    }

    public MutableLiveData<XWefareCalendarDataBean.ConstellationBean.DataBean> getLiveDataConstellationBean() {
        return constellation;
    }

    @Override
    public void init(Context context, Bundle extra) {
    }

    @Override
    public void loadData() {
        // The full address is built here from baseUrlForSC and sent with useBaseUrl(false).
        HttpManager.getInstance().postJson(H5RegisterHelper.baseUrlForSC + "/bnd-welfare/v1/app/fortune/queryTodayFortune").useBaseUrl(false)
                .addHeader("Authorization", "Bearer " + LoginUtils.getInstance().getToken())
                .addParam("cityName", XSCInitUtil.getInstance().getCurrentCity().getCityName())
                .execute(new ResponseCallbackOnUiThread<JSONObject>(null) {
                    @Override
                    public void onSuccess(Object tag, HttpResponse<JSONObject> response) {
                        // A null body, a code other than 200 or a missing data object all give
                        // null; for example, a body with code 401 ends here with no LiveData
                        // touched.
                        JSONObject data = response.body == null || response.body.optInt("code") != 200 ? null : response.body.optJSONObject("data");
                        if (data == null) return;
                        XWefareCalendarDataBean day = JSON.parseObject(data.toString(), XWefareCalendarDataBean.class);
                        weather.setValue(day.weather);
                        calendar.setValue(day.calendar);
                        talkMessages.setValue(day.talkMessages);
                        constellation.setValue(day.constellation);
                        // The cards are set before the result, so an observer of the result finds
                        // all four already current.
                        getResult().setValue(day);
                    }

                    // Failures are dropped: no LiveData changes and nothing tells the observers.
                    @Override
                    public void onFailure(HttpResponse<JSONObject> response) {
                    }
                });
    }
}
