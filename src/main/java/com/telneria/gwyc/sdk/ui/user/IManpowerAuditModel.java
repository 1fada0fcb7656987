/*
 * Model contract for manpower-audit uploads. One request takes only a papers type string, the
 * other a local File, and both report a BaseResult through an RxCallBack.
 */
package com.telneria.gwyc.sdk.ui.user;

import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.net.RxCallBack;

import java.io.File;

public interface IManpowerAuditModel {
    void getUploadPapersImage(String type, RxCallBack<BaseResult> rxCallBack);

    void getUploadImage(File file, RxCallBack<BaseResult> rxCallBack);
}
