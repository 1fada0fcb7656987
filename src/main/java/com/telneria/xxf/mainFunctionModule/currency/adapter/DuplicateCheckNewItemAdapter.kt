/*
 * Shows each component as a titled, editable text row, and typed text is written back into the
 * bound item's content. convert resets the visibilities and input limits on each bind. It then
 * calls setEditTextFocusChangeListener, which swaps the EditText's watcher: the previous watcher
 * is kept in the view's tag and removed before the new text is set. A focus listener moves the
 * cursor to the end of existing text.
 */
package com.telneria.xxf.mainFunctionModule.currency.adapter

import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.draredex.baselibrary.UIUtils
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.commonEdit.entry.ComponentLibraryListItem
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.utils.CRMViewEditUtils
import com.telneria.xxf.views.holder.MultiBaseViewHolder

class DuplicateCheckNewItemAdapter :
    BaseQuickAdapter<ComponentLibraryListItem.Bean, MultiBaseViewHolder>(R.layout.crm_adapter_duplicate_check_new_item) {
    override fun convert(holder: MultiBaseViewHolder, item: ComponentLibraryListItem.Bean) {
        holder.apply {
            val viewLine = getView<View>(R.id.view_line)
            val llContent = getView<View>(R.id.ll_content)
            val ivRequired = getView<View>(R.id.iv_required)
            val tvTitle = getView<TextView>(R.id.tv_title)
            val ivTips = getView<View>(R.id.iv_tips)
            val etContent = getView<EditText>(R.id.et_content)
            val ivBusinessCircles = getView<View>(R.id.iv_business_circles)

            // Visibilities are set on every bind because rows are recycled and could otherwise
            // keep another item's state.
            viewLine.visibility = View.VISIBLE
            llContent.visibility = View.VISIBLE
            ivRequired.visibility = View.GONE
            ivBusinessCircles.visibility = View.GONE
            ivTips.visibility = View.GONE

            // Input is capped at 100 characters, and setEditTextCommontFilters receives the same
            // limit next.
            etContent.filters = arrayOf(InputFilter.LengthFilter(100))
            etContent.isFocusable = true
            etContent.isFocusableInTouchMode = true
            CRMViewEditUtils.setEditTextCommontFilters(
                etContent,
                100
            )
            tvTitle.text = CRMDataUtils.transformationNullOrEmpty(
                item.name
            )
            // layoutPosition is captured now, so the watcher keeps writing to this index until the
            // row is bound again.
            setEditTextFocusChangeListener(
                etContent,
                layoutPosition,
                item.content,
                item.content,
                item.hint,

                )
        }
    }

    private fun setEditTextFocusChangeListener(
        etContent: EditText,
        position: Int,
        content: String?,
        contentStr: String?,
        hint: String?
    ) {
        //避免TextWatcher重复叠加
        if (etContent.getTag() is TextWatcher) {
            etContent.removeTextChangedListener((etContent.getTag()) as TextWatcher)
            etContent.onFocusChangeListener = null
        }
        // Removing the old watcher first matters: setText on a recycled view would otherwise fire
        // it and overwrite the content of the item this row showed before.
        etContent.setText(content ?: "")
        // A null hint falls back to the crm_name_please_enter string resource.
        etContent.hint = hint ?: UIUtils.getString(R.string.crm_name_please_enter)
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val contentStr = etContent.text.toString()
                // Every edit stores the whole current text, not just the change, into the item at
                // the bound position.
                data[position].content = contentStr
            }
        }
        etContent.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            try {
                val str = etContent.text.toString()
                if (hasFocus) {
                    if (!str.isNullOrBlank()) {
                        // The cursor move is posted 30 ms later, and only when the text is not
                        // blank; any exception in this listener is ignored.
                        Handler().postDelayed(object : Runnable {
                            override fun run() {
                                etContent.setSelection(str.length)
                            }
                        }, 30)
                    }
                }
            } catch (e: Exception) {
            }
        }

        etContent.addTextChangedListener(watcher)
        // Storing the watcher in the tag lets the next bind of this view find and remove it.
        etContent.tag = watcher
    }
}
