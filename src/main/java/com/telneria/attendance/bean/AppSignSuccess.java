/*
 * Holds the data part of a sign-in success reply by reusing Daka.DakaData. Only signTime and
 * signStatus are read into fields; the other keys in the sample reply have no matching field.
 */
package com.telneria.attendance.bean;

public class AppSignSuccess {

    //{"code":200,"type":"success","message":null,"data":{"appCode":null,"companyCode":null,"userCode":null,"signTime":1634177469000,"assessmentDate":null,"signType":"09","ruleCode":null,"workStageCode":null,"uuid":null,"threece":null,"partnerCode":null,"noThreece":null,"uuidDaka":null,"physicianUrl":null,"abnormalType":null,"abnormalStatus":0,"assessmentLogType":null,"addAdmin":null,"relationMan":"外勤打卡","templateCode":null,"relationBusiness":null,"relationCode":null,"source":null,"reportToMan":null,"reportToTime":null,"outDept":null,"signStatus":null,"unlawful":null}}
    public Daka.DakaData data;
}
