/*
 * Field row that lets the user pick an area in a separate fragment. convert prepares the shared
 * form view, remembers its right-hand text view and opens AreaFragment on tap. The reply comes
 * back through onFragmentResult, which writes the formatted area into the remembered view.
 */
package com.telneria.xxf.componentLibrary.unitCell

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView

import com.telneria.xxf.R
import com.telneria.xxf.componentLibrary.utils.FieldVerifyUtils
import com.telneria.xxf.mainTab.area.AreaFragment
import com.telneria.xxf.mainTab.area.entry.AreaSelectedData
import com.telneria.xxf.mainTab.mine.subCardcase.entry.BizCardFieldItem
import com.telneria.xxf.views.CommonFormView

class AreaFieldHolder(parentView: ViewGroup, mItemDataData: BizCardFieldItem) :
    TextFieldHolder(
        parentView,
        R.layout.crm_holder_text_select_field, mItemDataData
    ) {
    var mCulAreaTextView: TextView? = null

    companion object {
        /**
         * Request code checked in onFragmentResult to tell this picker's reply apart from others.
         */
        private const val AreaRequestId: Int = 10880
    }

    override fun convert() {
        val formView = getView<CommonFormView>(R.id.formView_fix_view)
        commonProcessorView(formView)
        mCulAreaTextView = formView.rightTextView

        // Parsed once at setup from the item content and captured by the click listener; later
        // content changes are not seen.
        val analysisAreaList = FieldVerifyUtils.analysisAreaList(mItemData.content)
        formView.rightTextView.setOnClickListener {
            val areaName: String = formView.rightTextView.text.toString()
            // The current text is split for the fragment's initial selection. Indexes 0 to 2 are
            // read, so the array must have at least three entries.
            val strings = AreaSelectedData.getAreaStrings(areaName)
            startForResult(
                AreaFragment.newInstance(
                    strings[0],
                    strings[1],
                    strings[2],
                    analysisAreaList
                ), AreaRequestId
            )
        }
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        if (requestCode == AreaRequestId && resultCode == Activity.RESULT_OK) {
            // Both the bundle and the parcelable under AreaResultKey are asserted non-null, so a
            // success result without them throws.
            val areaResult: AreaSelectedData = data!!.getParcelable("AreaResultKey")!!
            mCulAreaTextView?.text = areaResult.formatArea()
        }
    }
}
