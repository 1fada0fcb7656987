// Stand-in for Alibaba Baichuan trade login (not served; a sign-in service): the sign-in outcome.
package com.alibaba.baichuan.trade.biz.login;

public interface AlibcLoginCallback {
    void onSuccess(int code, String openId, String nick);

    void onFailure(int code, String msg);
}
