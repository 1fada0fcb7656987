package com.telneria.xxf.views.listener;

import com.telneria.xxf.views.entry.CommonPictureListViewItem;

import java.util.List;

/**
 * Reports the tapped image along with the whole image list.
 */
public interface OnCommonPictureListViewListener {

    /**
     * 点击了图片
     * @param imageList 图片的集合
     * @param sortedNumber 图片的下标
     * */
    void onImageClick(List<CommonPictureListViewItem> imageList, int sortedNumber);

}
