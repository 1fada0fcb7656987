package com.telneria.gwyc.sdk.entity.bean;

import com.telneria.gwyc.sdk.entity.notice.NoticeEvent;

import org.greenrobot.eventbus.EventBus;

public class RedInfoBean {
    private int allNum;
    private int homeNum;
    private int meNum;
    private int friendNum;
    private int orderNum;

    public int getAllNum() {
        return allNum;
    }

    public void setAllNum(int allNum) {
        this.allNum = allNum;
        notice();
    }

    public int getHomeNum() {
        return homeNum;
    }

    public void setHomeNum(int homeNum) {
        this.homeNum = homeNum;
        notice();
    }

    public int getMeNum() {
        return meNum;
    }

    public void setMeNum(int meNum) {
        this.meNum = meNum;
        notice();
    }

    public int getFriendNum() {
        return friendNum;
    }

    public void setFriendNum(int friendNum) {
        this.friendNum = friendNum;
        notice();
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
        notice();
    }

    private void notice(){
        EventBus.getDefault().post(new NoticeEvent.RedNum());
    }

    public int getAllUnRead() {
        return getHomeNum()+getFriendNum()+getOrderNum();
    }

    public int getMeAll() {
        return getHomeNum()+getOrderNum();
    }
}
