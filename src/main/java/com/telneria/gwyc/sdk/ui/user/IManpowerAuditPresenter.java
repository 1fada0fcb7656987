/*
 * Presenter counterpart of IManpowerAuditModel, taking the same arguments without a callback.
 */
package com.telneria.gwyc.sdk.ui.user;

import com.telneria.gwyc.sdk.mvp.IBasePresenter;

import java.io.File;

public interface IManpowerAuditPresenter extends IBasePresenter {
    void getUploadPapersImage(String type);
    void getUploadImage(File file);
}
