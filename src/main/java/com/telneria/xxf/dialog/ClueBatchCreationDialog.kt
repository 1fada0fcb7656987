/*
 * Shows a dialog where typed text is turned into a list of items in a RecyclerView, and hands that
 * list to a listener when the quick-creation button is pressed. getCustomCommonDialog supplies the
 * CommonDialog built from the layout, with a button that only dismisses it.
 * setQuickCreationListener must come first: it runs init, which binds the views, attaches the
 * adapter, fills the title and tips, applies the 1000 limit and subscribes to text changes. After
 * that, each edit replaces the adapter's data with CRMDataUtils's parse of the whole text.
 * setEditText, setTvTitle and setTvTips do nothing before init, because their views are still
 * null.
 */
package com.telneria.xxf.dialog

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.draredex.baselibrary.framework.dialog.CommonBusinessDialog
import com.draredex.baselibrary.framework.dialog.CommonDialog
import com.draredex.baselibrary.framework.rxbinding.RxViewUtils
import com.draredex.baselibrary.log.LogUtils
import com.draredex.baselibrary.utils.OnMultiClickListener
import com.telneria.xxf.R
import com.telneria.xxf.dialog.adapter.CustomerBatchCreationDialogAdapter
import com.telneria.xxf.dialog.entry.CustomerBatchCreationDialogItem
import com.telneria.xxf.dialog.listener.OnCustomerBatchCreationDialogListener
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.utils.CRMViewEditUtils

import io.reactivex.functions.Consumer

class ClueBatchCreationDialog(context: Context?) :
    CommonBusinessDialog<ClueBatchCreationDialog>(context) {
    companion object{
        fun newInstance(context: Context?): ClueBatchCreationDialog{
            return ClueBatchCreationDialog(context)
        }
    }

    private var mContext: Context? = context
    private var mCustomerBatchCreationDialogAdapter: CustomerBatchCreationDialogAdapter? = null
    private var mRvView: RecyclerView? = null
    private var mEditText: EditText? = null
    /**
     * Starts empty and is handed to the adapter in init as its initial data.
     */
    private var mCustomerBatchCreationDialogList: ArrayList<CustomerBatchCreationDialogItem> = ArrayList()
    private var mTvTitle: TextView? = null
    private var mTvTips: TextView? = null
    /**
     * Passed with the EditText to CRMViewEditUtils.setEditTextCommontFilters in init.
     */
    private val maxContentLength = 1000

    override fun getCustomCommonDialog(context: Context?): CommonDialog {
        return CommonDialog.Builder(context)
            .setCanceledOnTouchOutside(false)
            .setContentView(R.layout.crm_dialog_customer_batch_creation)
            .setOnClickListener(R.id.btn_not_used_temporarily, object : OnMultiClickListener(){
                override fun onMultiClick(v: View?) {
                    mCommonDialog.dismiss()
                }
            })
            .build()
    }

    private fun init(){
        mRvView = getView(R.id.rv_view)
        mEditText = getView(R.id.et_content)
        mTvTitle = getView(R.id.tv_title)
        mTvTips = getView(R.id.tv_tips)
        mCustomerBatchCreationDialogAdapter = CustomerBatchCreationDialogAdapter(R.layout.crm_dialog_adapter_customer_batch_creation, mCustomerBatchCreationDialogList)
        mRvView?.layoutManager = LinearLayoutManager(mContext)
        mRvView?.adapter = mCustomerBatchCreationDialogAdapter
        // The title's placeholder is filled with the name that CRMDataUtils.getModuleName returns
        // for 1.
        mTvTitle?.text = mContext?.getString(R.string.crm_name_dialog_customer_batch_creation_title_placeholder, CRMDataUtils.getModuleName(1))
        mTvTips?.text = mContext?.getString(R.string.crm_name_dialog_customer_batch_creation_tips)
        CRMViewEditUtils.setEditTextCommontFilters(mEditText, maxContentLength)
        // Each emission re-parses the full current text, not just the part that changed.
        RxViewUtils.textChanges(mEditText!!).subscribe(Consumer { cs -> setTextChanges(cs.toString()) })
    }

    private fun setTextChanges(str: String){
        // The adapter is cleared first, so the list shows only items parsed from the current text.
        mCustomerBatchCreationDialogAdapter?.setNewData(null)
        var list = CRMDataUtils.switchBatchCreationStringList(str)
        mCustomerBatchCreationDialogAdapter?.setNewData(list)
    }

    fun setQuickCreationListener(listener: OnCustomerBatchCreationDialogListener): ClueBatchCreationDialog{
        init()
        getView<View>(R.id.btn_quick_creation).setOnClickListener(object : OnMultiClickListener(){
            override fun onMultiClick(v: View?) {
               try {
                   // If the cast or the listener throws, the error is only logged, and the dialog
                   // is still dismissed below.
                   listener.onQuickCreationClick(mCustomerBatchCreationDialogAdapter?.data as ArrayList<CustomerBatchCreationDialogItem>)
               }catch (e: Exception){
                   LogUtils.e(e.message)
               }
                dismissDialog()
            }
        })
        return this
    }


    override fun onRecycleDialog() {
    }

    /**
     * This only has an effect after init, and setting the text fires the change subscription, so
     * the list is rebuilt from str.
     */
    fun setEditText(str: String): ClueBatchCreationDialog{
        mEditText?.setText(str)
        return this
    }

    /**
     * Called after init, this replaces the title that init formatted.
     */
    fun setTvTitle(str: String){
        mTvTitle?.setText(str)
    }

    fun setTvTips(str: String){
        mTvTips?.setText(str)
    }

    private fun screenText(str: String){

    }
}
