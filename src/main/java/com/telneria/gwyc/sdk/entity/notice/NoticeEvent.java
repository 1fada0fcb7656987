/*
 * Groups empty nested types used as notices; none has fields, so a receiver tells notices apart
 * only by which nested type it gets. Each is public and static, so it can be created without an
 * outer NoticeEvent instance.
 */
package com.telneria.gwyc.sdk.entity.notice;

public class NoticeEvent {
    /**
     *
     * 用户信息变更
     */
    public static class UserInfoNotice {
    }
    /**
     * 更换头像
     */
    public static class UpdateHeadPhoto {
    }
    /**
     * 登录主企业
     */
    public static class LoginMainCompany {
    }
    /**
     * 关闭所有h5
     */
    public static class CloseAllH5 {
    }
    /**
     * 修改手机号
     */
    public static class ChangePhone {
    }
    /**
     * 需要登陆
     */
    public static class NeedLogin {
    }
    /**
     * 去首页
     */
    public static class GoMain {
    }
    /**
     * 主企业
     */
    public static class MainCompany {
    }
    /**
     * 订单无感刷新状态
     */
    public static class OderInfoUpdate {
    }
    /**
     *
     * 实名认证成功
     */
    public static class RealName {
    }
    /**
     *
     * 路线纠偏成功
     */
    public static class AmendRoute {
    }
    /**
     *
     * 审批成功刷新列表
     */
    public static  class ApprovaList{
    }
    /**
     *
     * 投诉，上报异常成功刷新列表
     */
    public static class Complaint{
    }
    /**
     *
     * 救援订单
     */
    public static class RescueList{
    }
    /**
     *
     * 救援订单
     */
    public static class RescueOrderForm{
    }
    /**
     *
     * 红点
     */
    public static class RedNum{
    }
    /**
     *
     * 更新硬件状态
     */
    public static class updateHardwareList{
    }

    /**
     * Like the other nested types it carries no data, so only its type identifies the notice.
     */
    public static class OderFormUpdateList{
    }
}
