/*
 * Numeric text field that reuses the full plain-text binding, including the content-derived length
 * limit, then switches the value view's keyboard to digits only.
 */
package com.telneria.xxf.componentLibrary.unitCell

import android.text.InputType
import android.view.ViewGroup
import com.telneria.xxf.R
import com.telneria.xxf.mainTab.mine.subCardcase.entry.BizCardFieldItem
import com.telneria.xxf.views.CommonFormView

class NumberFieldHolder : TextFieldHolder {
    constructor(parentView: ViewGroup, itemData: BizCardFieldItem) : super(parentView, itemData) {}

    override fun convert() {
        super.convert()
        val rightDrawableTextView = getView<CommonFormView>(R.id.formView_fix_view)
        rightDrawableTextView.rightTextView.inputType = InputType.TYPE_CLASS_NUMBER
    }
}
