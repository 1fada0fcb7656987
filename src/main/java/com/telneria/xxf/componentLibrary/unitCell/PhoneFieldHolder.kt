/*
 * Phone field that does the shared label and value setup but skips the base convert, so no
 * content-derived length limit applies and input is digits only.
 */
package com.telneria.xxf.componentLibrary.unitCell

import android.text.InputFilter
import android.text.InputType
import android.view.ViewGroup
import com.telneria.xxf.R
import com.telneria.xxf.mainTab.mine.subCardcase.entry.BizCardFieldItem
import com.telneria.xxf.views.CommonFormView

class PhoneFieldHolder : TextFieldHolder {
    constructor(parentView: ViewGroup, itemData: BizCardFieldItem) : super(parentView, itemData) {}

    override fun convert() {
        val rightDrawableTextView = getView<CommonFormView>(R.id.formView_fix_view)
        commonProcessorView(rightDrawableTextView)
        val rightView = rightDrawableTextView.rightTextView
        rightView.inputType = InputType.TYPE_CLASS_NUMBER
        // Replaces the whole filter array with a single 11-character limit.
        rightView.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(11))
    }
}
