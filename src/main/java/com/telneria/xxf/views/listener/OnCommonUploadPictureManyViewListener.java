package com.telneria.xxf.views.listener;

import com.telneria.xxf.views.entry.CommonUploadPictureManyViewItem;

import java.util.List;

/**
 * Callbacks from the multi-picture view: the add tap, a tap on a chosen picture, and updates of
 * the selected count.
 */
public interface OnCommonUploadPictureManyViewListener {

    /**
     * 点击了添加图片
     * */
    void onDefaultUploadClick(int position);

    /**
     * 点击了已选中的图片
     * @param imageData 图片的集合
     * @param position 图片的下标
     * */
    void onImageViewClick(List<CommonUploadPictureManyViewItem> imageData, int position);

    /**
     * 传递出当前被选中了多少的图片
     * @param imageData 图片的集合
     * @param position 选中的下标
     *
     * */
    void onListenerNumber(List<CommonUploadPictureManyViewItem> imageData, int position);

}
