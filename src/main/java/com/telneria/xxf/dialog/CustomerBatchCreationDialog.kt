/*
 * Shows a non-cancelable dialog with a text field and a list whose rows are rebuilt from the text
 * each time it changes. setQuickCreationListener must be called first, because its init step looks
 * up the views, attaches the adapter and subscribes to text changes. Before that call mEditText is
 * null, so setEditText has no effect. Each text change replaces the adapter's data with one
 * generated row per character.
 */
package com.telneria.xxf.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.EditText

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.draredex.baselibrary.framework.dialog.CommonBusinessDialog
import com.draredex.baselibrary.framework.dialog.CommonDialog
import com.draredex.baselibrary.framework.rxbinding.RxViewUtils
import com.draredex.baselibrary.utils.OnMultiClickListener
import com.telneria.xxf.R
import com.telneria.xxf.dialog.adapter.CustomerBatchCreationDialogAdapter
import com.telneria.xxf.dialog.entry.CustomerBatchCreationDialogItem
import com.telneria.xxf.dialog.listener.OnCustomerBatchCreationDialogListener

import io.reactivex.functions.Consumer

@SuppressLint("CheckResult")
class CustomerBatchCreationDialog(context: Context) :
    CommonBusinessDialog<CustomerBatchCreationDialog>(context) {
    private var mCustomerBatchCreationDialogAdapter: CustomerBatchCreationDialogAdapter? = null
    private var mCustomerBatchCreationDialogList =
        ArrayList<CustomerBatchCreationDialogItem>()
    private var mRvView: RecyclerView? = null
    private var mEditText: EditText? = null
    /**
     * Kept from the constructor so init can build the LinearLayoutManager.
     */
    private var mContext:Context? = null

    init {
        mContext = context
    }

    override fun onRecycleDialog() {
    }

    override fun getCustomCommonDialog(context: Context): CommonDialog {
        return CommonDialog.Builder(context)
            .setCanceledOnTouchOutside(false)
            .setContentView(R.layout.crm_dialog_customer_batch_creation)
            .setOnClickListener(R.id.btn_not_used_temporarily,object : OnMultiClickListener(){
                override fun onMultiClick(v: View?) {
                    mCommonDialog.dismiss()
                }
            })
            .build()
    }

    /**
     * Should run once: each call creates a new adapter and adds another text-change subscription.
     * The !! throws if the et_content view is not found.
     */
    private fun init(){
        mRvView = getView(R.id.rv_view) as RecyclerView?
        mEditText = getView(R.id.et_content) as EditText?
        mCustomerBatchCreationDialogAdapter = CustomerBatchCreationDialogAdapter(R.layout.crm_dialog_adapter_customer_batch_creation,mCustomerBatchCreationDialogList)
        mRvView?.layoutManager = LinearLayoutManager(mContext)
        mRvView?.adapter = mCustomerBatchCreationDialogAdapter
        // Each emitted text rebuilds the list, so setEditText after init also refreshes the rows.
        RxViewUtils
            .textChanges(mEditText!!)
            .subscribe(Consumer {
                setTextChanges(it.toString())
            })
    }

    // Builds one placeholder row per character of the entered text
    private fun setTextChanges(str: String){
        mCustomerBatchCreationDialogAdapter?.setNewData(null)
        // Is a new local list that shadows the field, so the field keeps only the initial empty
        // backing list.
        val mCustomerBatchCreationDialogList = ArrayList<CustomerBatchCreationDialogItem>()
        // Typing "abc" gives three rows numbered "1" to "3", with labels ending in 0 to 2.
        for(i in str.indices){
            mCustomerBatchCreationDialogList.add(CustomerBatchCreationDialogItem((i + 1).toString(),"名字:$i","客户名字:$i","职务:$i"))
        }
        mCustomerBatchCreationDialogAdapter?.setNewData(mCustomerBatchCreationDialogList)
    }

    /**
     * Runs init and returns this for chaining.
     */
    fun setQuickCreationListener(listener: OnCustomerBatchCreationDialogListener): CustomerBatchCreationDialog {
        init()
        getView<View>(R.id.btn_quick_creation).setOnClickListener {

        }
        return this
    }

    private fun screenText(str: String){
    }


    /**
     * Returns this, and any text set after init goes through the text-change subscription.
     */
    fun setEditText(str: String): CustomerBatchCreationDialog{
        mEditText?.setText(str)
        return this
    }

    companion object{
        fun newInstance(context: Context) : CustomerBatchCreationDialog{
            return CustomerBatchCreationDialog(context)
        }
    }

}
