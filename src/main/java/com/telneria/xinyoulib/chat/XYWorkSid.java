/*
 * String ids for the built-in system and service accounts, one per feature named in the Chinese
 * comment above each constant. Every value is a distinct string made of the prefix system-id- and
 * a number, so no two constants compare equal and they can serve as map keys or switch labels.
 */
package com.telneria.xinyoulib.chat;

/**
 * An interface that holds only fields, so each constant is implicitly public static final and is a
 * compile-time constant that javac copies into the classes that read it; changing a value means
 * recompiling every one of those classes.
 */
public interface XYWorkSid {

    // 系统消息
    String Notice_Sid = "system-id-20190000003";

    // 消息中心（系统消息）
    String Message_Sid = "system-id-20190000004";

    // 日程
    String Daily_Sid = "system-id-20190000002";

    // 待办审批
    String Approve_Sid = "system-id-20190000001";

    // 云金融
    String Trade_Sid = "system-id-20190000006";

    //线上商城
    String Mall_Sid = "system-id-20190000007";

    // 端午
    String Fete_Sid = "system-id-20190000008";

    // 钱包
    String Wallet_Sid = "system-id-20190000009";

    // 活动
    String GroupNotice_Sid = "system-id-20190000010";

    // 用车
    String UseCar_Sid = "system-id-20190000011";

    // 公司服务
    String CompanyServe_Sid = "system-id-20190000012";

    // 行程
    String Journey_Sid = "system-id-20190000013";

    // 一键孵化
    String Hatch_Sid = "system-id-20190000014";

    // 清算
    String Settlement_Sid = "system-id-20190000015";

    // 新的朋友
    String NewFriend_Sid = "system-id-20190000016";

    // 白条
    String BaiTiao_Sid = "system-id-20190000017";

    // 信用小助手
    String Credit_Assistant_Sid = "system-id-20190000018";

    // 文件
    String File_Sid = "system-id-20190000019";

    // 小快递
    String Express_Sid = "system-id-20190000020";

    // 邮箱
    String Email_Sid = "system-id-20190000021";

    // 印章
    String OfficialSeal_Sid = "system-id-20190000022";

    // crm
    String Crm_Sid = "system-id-20190000023";

    // 访客签到
    String Visitors_Sid = "system-id-20190000024";

    // 报账
    String Expense_Sid = "system-id-20190000025";

    // 福利
    String Welfare_Sid = "system-id-20190000026";

    // 尽享
    String Enjoy_Sid = "system-id-20190000027";

    // 人事管家
    String Hrm_Sid = "system-id-20190000028";

    // 考勤服务号
    String Attendance_Sid = "system-id-20190000030";

    //员工培训
    String Training_Sid = "system-id-20190000031";

    //薪金福利 现金
    String Cash_Sid = "system-id-20190000032";

    //员工事务
    String Personnel_Matters = "system-id-20190000034";

    //员工权益
    String Rights_Interests = "system-id-20190000035";
}
