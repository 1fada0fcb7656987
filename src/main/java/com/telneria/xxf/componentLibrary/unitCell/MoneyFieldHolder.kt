/*
 * Binds the field through TextFieldHolder, then sets the form view's right-hand input to decimal
 * numbers; without the signed flag, the keyboard gives digits and a decimal point but no minus
 * sign.
 */
package com.telneria.xxf.componentLibrary.unitCell

import android.text.InputType
import android.view.ViewGroup
import com.telneria.xxf.R
import com.telneria.xxf.mainTab.mine.subCardcase.entry.BizCardFieldItem
import com.telneria.xxf.views.CommonFormView

/**
 * @des 金额输入框控件
 * **/
class MoneyFieldHolder(parentView: ViewGroup, itemData: BizCardFieldItem) : TextFieldHolder(parentView, itemData) {

    override fun convert() {
        super.convert()
        val  moneyBox = getView<CommonFormView>(R.id.formView_fix_view)
        moneyBox.rightTextView.inputType=InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

    }
}
