package com.telneria.gwyc.sdk.ui.activity.user.userinfo;

import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.bean.FaceApproveBean;
import com.telneria.gwyc.sdk.net.RxCallBack;

import java.io.File;

/**
 *表示个人账户
 */
public interface IUserInfoModel{

    //文件上传
    void getUploadImage(File file, RxCallBack<BaseResult> rxCallBack);
    //修改头像
    void getAmendUserHead(String headUrl, RxCallBack<BaseResult> rxCallBack);
    //设置登录公司
    void setLoginCompany(String companyId, RxCallBack<BaseResult> rxCallBack);
    //获取人脸Id
    void getUploadApprove(String businessType, RxCallBack<FaceApproveBean> rxCallBack);
    //提交人脸信息
    void getSaveApprove(String businessType, String ticketId, RxCallBack<BaseResult> rxCallBack);
}
