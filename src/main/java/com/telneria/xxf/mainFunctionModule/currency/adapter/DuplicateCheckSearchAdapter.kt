/*
 * Binds one editable search field per ComponentLibraryListItem.Bean and writes each edit back into
 * that bean's content in the adapter's data, so the list always holds the current input. Rows are
 * recycled, so each bind first removes the TextWatcher stored in the EditText's tag, then sets the
 * text, then attaches a new watcher and stores it in the tag. Both the LengthFilter and the helper
 * call use the same limit of 100.
 */
package com.telneria.xxf.mainFunctionModule.currency.adapter

import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.commonEdit.entry.ComponentLibraryListItem
import com.telneria.xxf.mainFunctionModule.utils.CRMViewEditUtils
import com.telneria.xxf.views.holder.MultiBaseViewHolder

class DuplicateCheckSearchAdapter :
    BaseQuickAdapter<ComponentLibraryListItem.Bean, MultiBaseViewHolder>(R.layout.crm_adapter_duplicate_check_search) {
    override fun convert(holder: MultiBaseViewHolder, item: ComponentLibraryListItem.Bean) {
        var viewLine = holder.getView<View>(R.id.view_line)
        var llContent = holder.getView<View>(R.id.ll_content)
        var etContent = holder.getView<EditText>(R.id.et_content)
        viewLine.visibility= View.VISIBLE
        llContent.visibility = View.VISIBLE
        etContent.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(100)))
        etContent.setFocusable(true)
        etContent.setFocusableInTouchMode(true)
        CRMViewEditUtils.setEditTextCommontFilters(etContent, 100)

        // The layout position is captured here at bind time; the watcher later uses it to index
        // data.
        setEditTextFocusChangeListener(etContent, holder.getLayoutPosition(), item.content,
            item.content, item.hint)
    }
    private fun setEditTextFocusChangeListener(
        etContent: EditText,
        position: Int,
        content: String?,
        contentStr: String?,
        hint: String?
    ) {
        // The old watcher must be removed before setText below. Otherwise setText would fire it
        // and write this item's text into the bean the view was bound to before.
        if (etContent.getTag() is TextWatcher) {
            val textWatcher: TextWatcher = etContent.getTag() as TextWatcher
            etContent.removeTextChangedListener(textWatcher)
            etContent.onFocusChangeListener = null
        }

        // A null content or hint is shown as an empty field with no hint.
        etContent.setText(content ?: "")
        etContent.hint = hint ?: ""

        //动态对编辑框添加内容监听
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                var input = etContent.getText().toString()
                // position is fixed when the view is bound, so every edit goes to data[position]
                // as that index was at bind time.
                var bean = data.get(position)
                bean.content = input

            }
        }

        //设置获取焦点时的光标到最后
        etContent.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                var value = etContent.text.toString()
                if (hasFocus) {
                    // The selection uses the length read when focus changed; for "abc" the cursor
                    // is put at 3, about 30 ms later.
                    Handler().postDelayed({
                        etContent.setSelection(value.length)
                    }, 30)
                }
            }

        }

        etContent.addTextChangedListener(textWatcher)
        //记录监听，以便复用时移除
        etContent.tag = textWatcher
    }

}
