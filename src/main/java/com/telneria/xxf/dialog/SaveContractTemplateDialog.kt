/*
 * A bottom-sheet dialog collects a contract template title and description, checks them and passes
 * the trimmed text to the listener before closing. init binds both edit fields, applies input
 * filters, and subscribes to text changes that copy each field's trimmed text into templateTitle
 * and templateDescription. The save handler reads only those copies, checking first that the title
 * is not blank and has no emoji, then that the description has no emoji. upData fills the fields
 * with existing values and needs init to have run first, because before that the field references
 * are null.
 */
package com.telneria.xxf.dialog

import android.content.Context
import android.view.View
import android.widget.EditText
import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.dialog.CommonBusinessDialog
import com.draredex.baselibrary.framework.dialog.CommonDialog
import com.draredex.baselibrary.framework.rxbinding.RxViewUtils
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.draredex.baselibrary.utils.OnMultiClickListener
import com.telneria.xxf.R
import com.telneria.xxf.dialog.listener.OnSaveContractTemplateDialogListener
import com.telneria.xxf.mainFunctionModule.utils.CRMViewEditUtils
import com.telneria.xxf.utils.CRMStringUtil

class SaveContractTemplateDialog(context: Context?) :
    CommonBusinessDialog<SaveContractTemplateDialog>(context) {

    private var mListener: OnSaveContractTemplateDialogListener? = null
    /**
     * Trimmed copies of the current field text, kept up to date by the text-change subscriptions
     * in initListener.
     */
    private var templateDescription: String = ""
    private var templateTitle: String = ""
    private var saveText: View? = null
    private var templateDescriptionEt: EditText? = null
    private var templateTitleEt: EditText? = null

    companion object {
        fun newInstance(context: Context) = SaveContractTemplateDialog(context)
    }

    override fun getCustomCommonDialog(context: Context?): CommonDialog {
        return CommonDialog.Builder(context)
            .fullWidth()
            .animateFromBottom()
            .setCanceledOnTouchOutside(true)
            .setContentView(R.layout.crm_dialog_save_contract_template)
            .setOnClickListener(R.id.cancel_text, object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    mCommonDialog.dismiss()
                }
            })
            .build()
    }

    fun init(context: Context?, listener: OnSaveContractTemplateDialogListener? = null): SaveContractTemplateDialog {
        // With a null context no views are bound and no listeners are set, so the save button does
        // nothing.
        if (context == null) return this

        // A null listener leaves any previously set listener in place.
        listener?.let {
            mListener = it
        }

        templateTitleEt = getView(R.id.template_title_et) as EditText?
        templateDescriptionEt = getView(R.id.template_description_et) as EditText?
        saveText = getView(R.id.save_text)

        initData()

        initListener()
        return this
    }

    /**
     * 回填模板标题和描述
     * */
    fun upData(templateTitle: String?, templateDescription: String?) {
        // Only non-null values replace the field text; passing null keeps what the field already
        // holds.
        templateTitle?.let {
            templateTitleEt?.let { editText ->
                editText.setText(it)
            }
        }
        templateDescription?.let {
            templateDescriptionEt?.let { editText ->
                editText.setText(it)
            }
        }
    }

    private fun initData() {
        // Both fields get the same shared filter with 50 as the limit argument.
        CRMViewEditUtils.setEditTextCommontFilters(templateTitleEt, 50)
        CRMViewEditUtils.setEditTextCommontFilters(templateDescriptionEt, 50)
    }

    // 监听
    private fun initListener() {

        templateTitleEt?.let {el ->
            RxViewUtils.textChanges(el)
                .subscribe {
                    // Trimming means the listener receives the title without surrounding
                    // whitespace.
                    templateTitle = it.toString().trim()
                }
        }
        templateDescriptionEt?.let {el ->
            RxViewUtils.textChanges(el)
                .subscribe {
                    templateDescription = it.toString().trim()
                }
        }

        saveText?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {

                // The checks stop at the first failure: blank title, then an emoji in the title,
                // then an emoji in the description.
                if (templateTitle.isBlank()) {
                    ToastUtil.show(UIUtils.getString(R.string.crm_name_please_enter_template_title))
                    return
                }

                if (CRMStringUtil.containsEmoji(templateTitle)) {
                    ToastUtil.show(
                        String.format(
                            UIUtils.getString(R.string.crm_name_please_enter_the_correct_placeholder),
                            UIUtils.getString(R.string.crm_name_template_title)
                        )
                    )
                    return
                }

                // 模板描述可以为空 但不能有emoji
                if (templateDescription.isNotBlank() &&
                    CRMStringUtil.containsEmoji(templateDescription)
                ) {
                    ToastUtil.show(String.format(UIUtils.getString(R.string.crm_name_please_enter_the_correct_placeholder), UIUtils.getString(R.string.crm_name_template_description)))
                    return
                }



                // The dialog closes after a successful check even when no listener is set.
                mListener?.let {
                    it.onSaveContractTemplate(
                        templateTitle,
                        templateDescription
                    )
                }
                mCommonDialog.dismiss()
            }
        })

    }

    /**
     * Nothing is released when the dialog is recycled.
     */
    override fun onRecycleDialog() {

    }

}
