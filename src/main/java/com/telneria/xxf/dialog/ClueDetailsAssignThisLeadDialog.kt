/*
 * Shows a lead-assignment dialog with a person-in-charge form row and a confirm button; each
 * forwards its tap to a caller-supplied listener and then dismisses the dialog.
 * getCustomCommonDialog builds it from the layout with a fixed title and a cancel area that only
 * dismisses. onSetPersonInChargeClickListener is the only place that looks up the form view. Until
 * it has run, setPersonInChargeData returns without doing anything. The listener setters return
 * the dialog so calls can be chained.
 */
package com.telneria.xxf.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.EditText

import com.draredex.baselibrary.framework.dialog.CommonBusinessDialog
import com.draredex.baselibrary.framework.dialog.CommonDialog
import com.draredex.baselibrary.utils.OnMultiClickListener
import com.telneria.xxf.R
import com.telneria.xxf.views.CommonFormView

class ClueDetailsAssignThisLeadDialog(context: Context?) :
    CommonBusinessDialog<ClueDetailsAssignThisLeadDialog>(context) {
    companion object{
        fun newInstance(context: Context?): ClueDetailsAssignThisLeadDialog{
            return ClueDetailsAssignThisLeadDialog(context)
        }
    }

    /**
     * Stays null until onSetPersonInChargeClickListener binds it.
     */
    private var mCommonFormView: CommonFormView? = null

    override fun getCustomCommonDialog(context: Context?): CommonDialog {
        return CommonDialog.Builder(context)
            .setCanceledOnTouchOutside(false)
            .setContentView(R.layout.crm_dialog_clue_details_assign_thislead)
            .setText(R.id.tv_title, context?.getString(R.string.crm_name_head_of_distribution))
            .setOnClickListener(R.id.fl_cancel, object : OnMultiClickListener(){
                override fun onMultiClick(v: View?) {
                    mCommonDialog.dismiss()
                }
            })
            .build()
    }

    fun setPersonInChargeData(data: String){
        // If the row is unbound or data is empty, the text already shown stays unchanged.
        if (mCommonFormView == null || TextUtils.isEmpty(data))
            return
        mCommonFormView?.rightTextView?.text = data
    }

    fun onSetPersonInChargeClickListener(clickListener: View.OnClickListener?): ClueDetailsAssignThisLeadDialog{
        mCommonFormView = getView(R.id.formView_person_in_charge)
        mCommonFormView?.rightTextView?.setOnClickListener(object : OnMultiClickListener(){
            override fun onMultiClick(v: View?) {
                // The caller's listener runs before the dialog closes; with a null listener the
                // tap only closes it.
                clickListener?.onClick(v)
                dismissDialog()
            }
        })
        return this
    }

    fun onSureListener(clickListener: View.OnClickListener?): ClueDetailsAssignThisLeadDialog{
        // Like the person-in-charge row, this closes the dialog after the optional listener runs.
        getView<View>(R.id.btn_sure).setOnClickListener(object : OnMultiClickListener(){
            override fun onMultiClick(v: View?) {
                clickListener?.onClick(v)
                dismissDialog()
            }
        })
        return this
    }

    /**
     * Lets callers close the dialog through dismissDialog without a button tap.
     */
    fun dismissMyDialog(){
        dismissDialog()
    }

    override fun onRecycleDialog() {

    }
}
