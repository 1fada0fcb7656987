package com.telneria.base;

import android.content.Context;
import android.content.Intent;

import com.obrenex.slwebview.view.BaseWebView;

/**
 * 小型业务与被集成方的回调
 */
public interface RegisterCallback {

    // 生成票据
    <T> void createTicketByUserInfo(String memo, Callback<T> callback);

    // 生成业务票据
    <T> void buildBusinessTicket(String memo, String bizData, Callback<T> callback);

    //1 获取是否登录
    boolean isLogin();

    //2 跳转到登录界面
    void jumpToLogin(Context context);

    //3 进群
    void enterGroupChat(Context context, String groupId);

    //4 获取是否视图预加载的tab
    boolean isFragmentLazyLoad();

    //5 返回当前城市的信息
    CommonCityBean getCityInfo();

    //6 获取app名称
    String getAppName();

    //7 咨询客服
    void gotoXinKeFu(Context context, String titleString, String businessLineId, String... Params);

    //8 获取Web版本
    String getXYWebVersion();

    // 发送消息给指定人
    void shareTextToIM(String memo, String bizData);

    // 进入视频会议页面
    void ImVideoMetting(Context mContext, String meetingJson);

    // 呼起IM分享
    void onIMShare(Context mContext, String json);

    // H5页面回调通用入口
    boolean onH5SuccessCallback(Context context, int code, String msg);

    // 回调处理
    void onH5ActivityResult(BaseWebView webView, int requestCode, int resultCode, Intent data);

}
