/*
 * Binds a single-choice form field. After the shared setup, it rebuilds the option list from the
 * field's content and finds which option to preselect. It then wires a wheel picker dialog to the
 * value view. Picking writes the chosen label into the view, and the base text-change subscription
 * stores it as the field value.
 */
package com.telneria.xxf.componentLibrary.unitCell

import android.view.View
import android.view.ViewGroup
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.telneria.xxf.R
import com.telneria.xxf.componentLibrary.utils.FieldVerifyUtils
import com.telneria.xxf.dialog.EasyOptionsPickerDialog
import com.telneria.xxf.mainTab.mine.subCardcase.entry.BizCardFieldItem
import com.telneria.xxf.views.CommonFormView

class SingleSelectFieldHolder : TextFieldHolder {

    constructor(parentView: ViewGroup, mItemDataData: BizCardFieldItem)
            : super(parentView, R.layout.crm_holder_text_select_field, mItemDataData) {
    }

    override fun convert() {
        val rightDrawableTextView = getView<CommonFormView>(R.id.formView_fix_view)
        commonProcessorView(rightDrawableTextView)
        mItemData.labList = FieldVerifyUtils.analysisLableList(mItemData.content)
        // Preselected picker index; it stays 0 when no option matches or none is marked default.
        var options1 = 0
        if (rightDrawableTextView.rightTextViewString.isNullOrEmpty()) {
            // With no saved value, every default option overwrites the previous one, so if indices
            // 1 and 3 are both default the view ends on index 3's label and index 3 is
            // preselected.
            mItemData.labList.forEachIndexed{index, it->
                if (it.isDefault) {
                    rightDrawableTextView.rightTextView.text = it.lable
                    options1 = index
                }
            }
        } else {
            mItemData.labList.forEachIndexed{index, it->
                if (rightDrawableTextView.rightTextViewString == it.lable) {
                    options1 = index
                }
            }
        }
        val pickerView = EasyOptionsPickerDialog.newInstance(getContext())

        pickerView.setOptionsSelectListener(object :OnOptionsSelectListener{
            // Here options1 is the index picked in the dialog, shadowing the preselect variable
            // above.
            override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                rightDrawableTextView.rightTextView.text = mItemData.labList[options1].lable
            }
        })

        pickerView.setPicker(mItemData.labList, null, null)
        pickerView.setCurrentItems(options1, 0, 0)

        rightDrawableTextView.rightTextView.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                pickerView.showDialog()
            }
        })
    }
}
