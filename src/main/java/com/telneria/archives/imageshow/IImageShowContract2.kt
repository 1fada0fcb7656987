/*
 * Contract for the full-size image screen: the presenter downloads an image by URL and file name,
 * and the view receives a success or failure message.
 */
package com.telneria.archives.imageshow

import com.telneria.commonHrm.base.IBasePresenter
import com.telneria.commonHrm.base.IBaseView

/**
 * des   :图片大图查看
 */
class IImageShowContract2 {

    interface IView : IBaseView {
        fun downLoadSucc(msg: String)
        fun downLoadFail(msg: String)
    }

    interface IPresenter : IBasePresenter {
        fun downLoadImg(url: String, fileName: String)
    }

    interface IModel {
    }
}
