/*
 * Base binding for text form fields, which the other holders here extend. It uses the plain text
 * layout unless a subclass passes another, and convert caps the value's length by a limit derived
 * from the field's content. commonProcessorView is the shared first step of each convert shown: it
 * shows the name, marks required fields, loads the saved value and keeps the item's field value in
 * step with later edits.
 */
package com.telneria.xxf.componentLibrary.unitCell

import android.text.InputFilter
import android.view.ViewGroup
import com.draredex.baselibrary.framework.rxbinding.RxViewUtils
import com.telneria.xxf.R
import com.telneria.xxf.componentLibrary.utils.FieldVerifyUtils
import com.telneria.xxf.mainTab.mine.subCardcase.entry.BizCardFieldItem
import com.telneria.xxf.views.CommonFormView
import io.reactivex.functions.Consumer

open class TextFieldHolder : CRMViewHolder {
    constructor(parentView: ViewGroup, itemData: BizCardFieldItem) : this(parentView, R.layout.crm_holder_text_field, itemData) {}

    constructor(parentView: ViewGroup, viewLayoutId: Int, itemData: BizCardFieldItem) : super(parentView, viewLayoutId, itemData) {}

    override fun convert() {
        val rightDrawableTextView = getView<CommonFormView>(R.id.formView_fix_view)
        commonProcessorView(rightDrawableTextView)
        rightDrawableTextView.rightTextView.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(FieldVerifyUtils.analysisMaxLength(mItemData.content)))
    }

    open fun commonProcessorView(commonFormView: CommonFormView) {
        commonFormView.leftTextViewString = mItemData.name
        // Required fields add their value view to mRequiredTextCollection when it is non-null, and
        // show a red dot beside the label.
        if (mItemData.isRequired == 1) {
            mRequiredTextCollection?.add(commonFormView.rightTextView)
            commonFormView.setLeftTextViewDrawable(R.drawable.crm_shape_red_dot)
        }
        commonFormView.rightTextViewString = mItemData.fieldValue
        // Every text change, whether typed or set by a picker, is written back to fieldValue, and
        // required fields also notify mTextRequireNotice.
        RxViewUtils.textChanges(commonFormView.rightTextView).subscribe(object :Consumer<CharSequence>{
            override fun accept(t: CharSequence) {
                mItemData.fieldValue = t.toString()
                if (mItemData.isRequired == 1) {
                    mTextRequireNotice?.onRequireTextChanged(commonFormView.rightTextView,mItemData.fieldValue)
                }
            }
        })
    }

}
