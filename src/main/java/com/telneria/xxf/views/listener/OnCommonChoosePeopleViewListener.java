/*
 * Callbacks for tapping add in a people picker, and for deleting an item, which passes the removed
 * item's id.
 */
package com.telneria.xxf.views.listener;

public interface OnCommonChoosePeopleViewListener {

    /**
     * 点击了添加人员的接口
     * */
    void onChoosePeopleDefaultUploadClick();

    /**
     * 点击图片右上角的删除按键
     * */
    void onChoosePeopleDefaultDeleteClick(String deleteId);

}
