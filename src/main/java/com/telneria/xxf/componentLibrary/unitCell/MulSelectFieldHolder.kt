/*
 * Binds a multi-choice form field. After the shared label and value setup, it rebuilds the option
 * list from the field's content and marks which options start checked. It then wires a
 * multi-select dialog that opens when the value view is tapped. The chosen string is written into
 * the value view, and the base class's text-change subscription copies it into the field value.
 */
package com.telneria.xxf.componentLibrary.unitCell

import android.view.View
import android.view.ViewGroup
import com.telneria.xxf.R
import com.telneria.xxf.componentLibrary.utils.FieldVerifyUtils
import com.telneria.xxf.dialog.EasyMulOptionsDialog
import com.telneria.xxf.mainTab.mine.subCardcase.entry.BizCardFieldItem
import com.telneria.xxf.views.CommonFormView

class MulSelectFieldHolder : TextFieldHolder {
    constructor(parentView: ViewGroup, mItemDataData: BizCardFieldItem) : super(parentView, R.layout.crm_holder_text_select_field, mItemDataData) {}

    override fun convert() {
        val rightDrawableTextView = getView<CommonFormView>(R.id.formView_fix_view)
        // This must run before the checks below, because it fills the value view from the stored
        // field value that they read.
        commonProcessorView(rightDrawableTextView)

        mItemData.labList = FieldVerifyUtils.analysisLableList(mItemData.content)
        // With no saved value, each option's checked flag copies its default flag.
        if (rightDrawableTextView.rightTextViewString.isNullOrEmpty()) {
            for (baseLableBean in mItemData.labList) {
                baseLableBean.isChecked = baseLableBean.isDefault
            }
        } else {
            // Values are matched by exact label text between commas, so a saved "A,B" checks the
            // options labelled "A" and "B", while " B" with a leading space matches nothing.
            val fieldValues = rightDrawableTextView.rightTextViewString.split(",")
            for (fieldValue in fieldValues) {
                for (baseLableBean in mItemData.labList) {
                    if (fieldValue == baseLableBean.lable) {
                        baseLableBean.isChecked = true
                    }
                }
            }
        }

        val pickerView = EasyMulOptionsDialog.newInstance(getContext())
        pickerView.setOnMulOptionsSelectListener(object :EasyMulOptionsDialog.OnMulOptionsSelectListener{
            override fun onOptionsSelect(options: String) {
                rightDrawableTextView.rightTextView.text = options
            }
        })
        pickerView.setPickerDatas(mItemData.labList)

        rightDrawableTextView.rightTextView.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                pickerView.showDialog()
            }
        })

    }
}
