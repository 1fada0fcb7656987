/*
 * Callbacks the host gets from a component list: a required-field check, upload and image clicks
 * with list size, position, item and images, and clicks on tips, content, delete and
 * business-circle views.
 */
package com.telneria.xxf.views.componentlist.listener

import android.view.View
import com.telneria.xxf.views.componentlist.entry.ComponentListItem
import com.telneria.xxf.views.entry.CommonUploadPictureManyViewItem

interface OnComponentListAdapterListener {

    fun onInspectRequiredList()

    fun onDefaultUploadClick(size: Int, position: Int, item: ComponentListItem)

    /**
     * imageList is nullable, so implementations must handle null.
     */
    fun onListenerNumber(
        size: Int,
        position: Int,
        item: ComponentListItem,
        imageList: List<CommonUploadPictureManyViewItem>?
    )

    fun onImageViewClick(
        size: Int,
        position: Int,
        item: ComponentListItem,
        imageList: List<CommonUploadPictureManyViewItem>?
    )

    fun onIvTipsClick(view: View?, position: Int, item: ComponentListItem)

    fun onLlContentClick(view: View?, position: Int, item: ComponentListItem)

    fun onIvDeleteClick(view: View?, position: Int, item: ComponentListItem)

    fun onIvBusinessCirclesClick(view: View?, position: Int, item: ComponentListItem)
}
