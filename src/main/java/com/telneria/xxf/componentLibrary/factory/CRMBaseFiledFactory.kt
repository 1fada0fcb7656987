/*
 * Contract for building the holder that renders one field item inside a given parent view.
 */
package com.telneria.xxf.componentLibrary.factory

import android.view.ViewGroup

import com.telneria.xxf.componentLibrary.unitCell.CRMViewHolder
import com.telneria.xxf.mainTab.mine.subCardcase.entry.BizCardFieldItem

interface CRMBaseFiledFactory {
    fun getCRMViewHolder(
        viewParent: ViewGroup,
        bizCardFieldItem: BizCardFieldItem
    ): CRMViewHolder
}
