/*
 * Renders a two-state field as a slide switch backed by a hidden TextView. The TextView holds the
 * value, is registered for required-field checks, and its text changes are written back into
 * mItemData.fieldValue. convert first loads fieldValue into the TextView. When that leaves it
 * empty, convert falls back to a default label parsed from content. It then wires the switch so
 * that toggling writes "是" or "否" into the TextView, where the text subscription picks it up.
 */
package com.telneria.xxf.componentLibrary.unitCell

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.draredex.baselibrary.framework.rxbinding.RxViewUtils
import com.telneria.xxf.R
import com.telneria.xxf.componentLibrary.utils.FieldVerifyUtils
import com.telneria.xxf.mainTab.mine.subCardcase.entry.BizCardFieldItem
import com.telneria.xxf.views.SlideButton

import io.reactivex.functions.Consumer

class BooleanSelectFieldHolder(parentView: ViewGroup, mItemDataData: BizCardFieldItem) :
        TextFieldHolder(parentView, R.layout.crm_holder_bollen_field, mItemDataData) {
    override fun convert() {
        setVisible(R.id.view_line, true)
        setText(R.id.tv_title, mItemData.name)

        val tvContent: TextView = getView<View>(R.id.tv_content) as TextView
        // The switch is the only visible control; this TextView only carries the value.
        tvContent.visibility = View.INVISIBLE
        if (mItemData.isRequired == 1) {
            mRequiredTextCollection?.add(tvContent)
            setVisible(R.id.iv_required, true)
        }

        tvContent.setText(mItemData.fieldValue)
        val sbCursor: SlideButton = getView(R.id.sb_select);
        sbCursor.setBigCircle();
        // The switch is checked only when fieldValue is exactly "是"; null or any other value
        // leaves it unchecked.
        sbCursor.setChecked("是".equals(mItemData.fieldValue))

        RxViewUtils.textChanges(tvContent)
                .subscribe(Consumer<CharSequence> { s ->
                    mItemData.fieldValue = s.toString();
                    if (mItemData.isRequired == 1) {
                        mTextRequireNotice?.onRequireTextChanged(tvContent, mItemData.fieldValue)
                    }
                })

        mItemData.labList = FieldVerifyUtils.analysisBooleanLableList(mItemData.content);
        val text: CharSequence? = tvContent.text
        if (text == null || text.isEmpty()) {
            val size: Int = mItemData.labList.size;
            // There is no break, so if several labels are marked default, each one overwrites the
            // text in turn and the last one wins.
            for (i in 0 until size) {
                if (mItemData.labList[i].isDefault) {
                    tvContent.text = mItemData.labList[i].lable;
                    // The switch state comes from fieldValue, not from the label just placed in
                    // tvContent.
                    sbCursor.setChecked("是".equals(mItemData.fieldValue))
                }
            }
        } else {
            for (index in 0 until mItemData.labList.size) {
                val listInfo: BizCardFieldItem.Label = mItemData.labList[index]
                // Only text that matches one of the parsed labels re-syncs the switch; other text
                // keeps the state set earlier from fieldValue.
                if (tvContent.text == listInfo.lable) {
                    sbCursor.setChecked("是".equals(mItemData.fieldValue))
                }
            }
        }
        sbCursor.setOnCheckedListener { isChecked ->
            tvContent.text = if (isChecked) "是" else "否"
        }
    }
}
