/*
 * Presents a two-choice field as a form row whose right-hand text opens a picker dialog. The
 * labels are parsed from mItemData.content. The picker's starting position comes from the row's
 * current text, or from a default label when the row is empty. Choosing an option writes that
 * label back into the row text.
 */
package com.telneria.xxf.componentLibrary.unitCell

import android.view.View
import android.view.ViewGroup

import com.telneria.xxf.R
import com.telneria.xxf.componentLibrary.utils.FieldVerifyUtils
import com.telneria.xxf.dialog.EasyOptionsPickerDialog
import com.telneria.xxf.mainTab.mine.subCardcase.entry.BizCardFieldItem
import com.telneria.xxf.views.CommonFormView

class BooleanSelectFieldHolder2(parentView: ViewGroup, mItemDataData: BizCardFieldItem) :
        TextFieldHolder(parentView, R.layout.crm_holder_text_select_field, mItemDataData) {
    override fun convert() {
        val commonFormView = getView<View>(R.id.formView_fix_view) as CommonFormView
        commonProcessorView(commonFormView);

        mItemData.labList = FieldVerifyUtils.analysisBooleanLableList(mItemData.content);
        // This stays 0 when neither the text nor any default matches a label, so the picker then
        // opens on the first label.
        var selectIndex = 0;
        if (commonFormView.rightTextViewString.isNullOrEmpty()) {
            // There is no break, so with several defaults the last one sets both text and index;
            // for example, defaults at 0 and 2 give index 2.
            for ((index,listInfo) in mItemData.labList.withIndex()) {
                if (listInfo.isDefault) {
                    commonFormView.rightTextView.setText(listInfo.lable)
                    selectIndex = index
                }
            }
        } else {
            for ((index,listInfo) in mItemData.labList.withIndex()) {
                if (commonFormView.rightTextViewString == listInfo.lable) {
                    selectIndex = index
                }
            }
        }

        var optionsPicker = EasyOptionsPickerDialog.newInstance(getContext())
        // options1 is an index into labList, because the same list is passed to setPicker below.
        optionsPicker.setOptionsSelectListener { options1, options2, options3, v ->
            commonFormView.rightTextView.setText(mItemData.labList[options1].lable)
        }
        optionsPicker.setPicker(mItemData.labList, null, null)
        optionsPicker.setCurrentItems(selectIndex, 0,0);
        commonFormView.rightTextView.setOnClickListener {
            optionsPicker.showDialog()
        }
    }
}
