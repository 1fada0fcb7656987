/*
 * A multi-select list dialog that shows labels as checkbox items and returns the titles of the
 * selected items as one comma-joined string. init creates the adapter and attaches it to the list,
 * so call it before setDataList. Without it, setDataList builds the items but cannot show them.
 * setDataList marks each label whose name appears in the earlier selection string, and the affirm
 * button joins the titles of the selected items. If any unselected item is flagged old, a toast
 * warns that it will be deleted.
 */
package com.telneria.xxf.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.draredex.baselibrary.framework.dialog.CommonBusinessDialog
import com.draredex.baselibrary.framework.dialog.CommonDialog
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.telneria.xxf.R
import com.telneria.xxf.dialog.adapter.CheckboxListAdapter
import com.telneria.xxf.dialog.entry.CheckboxListItem
import com.telneria.xxf.dialog.listener.OnCheckboxListListener
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.views.componentlist.entry.ComponentLabel

class CheckboxListDialog(context: Context?) : CommonBusinessDialog<CheckboxListDialog>(context) {
    /**
     * Assigned only in init and read only there, to build the layout manager.
     */
    private lateinit var  mContext: Context
    private var mOnCheckboxListListener: OnCheckboxListListener? = null
    private  var mContentRecyclerView: RecyclerView? = null
    private  var mCheckboxListAdapter: CheckboxListAdapter? = null

    override fun getCustomCommonDialog(context: Context): CommonDialog {
        return CommonDialog.Builder(context)
                .setCanceledOnTouchOutside(true)
                .setContentView(R.layout.crm_dialog_mul_options_select)
                .setOnClickListener(R.id.tv_option_cancel, object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        mCommonDialog.dismiss()
                    }
                })
                .setOnClickListener(R.id.tv_option_affirm, object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        mCommonDialog.dismiss()
                        // If no listener is set or init was never called, affirm just closes the
                        // dialog.
                        val listener = mOnCheckboxListListener ?: return
                        val adapter = mCheckboxListAdapter ?: return
                        if (adapter.data.isNotEmpty()) {
                            val stringBuilder = StringBuilder()
                            // Set when at least one unselected item is flagged old. It triggers
                            // the warning toast but does not stop the selection from being
                            // reported.
                            var isOldSignClick = false //旧数据是否操作标记
                            adapter.getData().forEach {
                                // Selecting A and C builds "A,C,", and the trailing comma is
                                // removed below to give "A,C".
                                if (it.isSelector) {
                                    stringBuilder.append(it.title)
                                    stringBuilder.append(",")
                                } else {
                                    if (it.isOld){
                                        isOldSignClick=true
                                    }

                                }
                            }
                            if(isOldSignClick){
                                ToastUtil.show("标记红色下划线的项目为特殊处理，取消后将删除该项目，不可恢复")
                            }
                            // A non-empty builder always ends with a comma, so deleting its last
                            // character removes exactly that separator.
                            if (!TextUtils.isEmpty(stringBuilder.toString())) {
                                stringBuilder.deleteCharAt(stringBuilder.length - 1)
                                listener.onOptionAffirm(stringBuilder.toString())
                            } else {
                                // With nothing selected the listener still gets an empty string,
                                // just as it does for an empty list.
                                listener.onOptionAffirm("")
                            }
                        } else {
                            listener.onOptionAffirm("")
                        }
                    }
                })
                .build()
    }

    override fun onRecycleDialog() {

    }


    /**
     * Each call makes a new, empty adapter, which drops any items set before.
     */
    fun init(context: Context): CheckboxListDialog {
        mContext = context
        mContentRecyclerView = getView(R.id.content_recyclerview) as RecyclerView?
        mCheckboxListAdapter = CheckboxListAdapter()
        mContentRecyclerView?.layoutManager=LinearLayoutManager(mContext)
        mContentRecyclerView?.adapter = mCheckboxListAdapter
        return this
    }

    companion object {
       fun newInstance(context: Context?): CheckboxListDialog {
            return CheckboxListDialog(context)
        }
    }

    fun setOnCheckboxListListener(listener: OnCheckboxListListener): CheckboxListDialog {
            mOnCheckboxListListener = listener
        return this
    }

    //mLabelList 就是下拉列表的列表  选择的项目   lastString ：需要标识的 已经选择的
    fun setDataList(mLabelList: ArrayList<ComponentLabel>?, lastString: String?): CheckboxListDialog {

        val dataList = ArrayList<CheckboxListItem>()
        // With no labels, each entry parsed from lastString becomes an item built with the
        // two-argument constructor and true.
        if (mLabelList == null || mLabelList.isEmpty()) {
            if (!lastString.isNullOrBlank()) {
                val transformationOldAndNewStringCommaList = CRMDataUtils.transformationOldAndNewStringCommaList(lastString)
               transformationOldAndNewStringCommaList?.let {
                   it.forEach {
                       dataList.add(CheckboxListItem(it, true))
                   }
               }
            }
        } else {
            // Parsed once for all labels. The fourth constructor argument is true only when the
            // parsed list contains the label's name, so parsing to [A, B] with labels A and C
            // gives true for A and false for C.
            val transformationOldAndNewStringCommaList = CRMDataUtils.transformationOldAndNewStringCommaList(lastString)
            mLabelList.forEach {
                val item = CheckboxListItem(it.name, it.value, "",
                        if (transformationOldAndNewStringCommaList == null || transformationOldAndNewStringCommaList.isEmpty())
                            false
                        else
                            transformationOldAndNewStringCommaList.contains(it.name),
                       it.isOld, it.isEdit)
                dataList.add(item)
            }
        }
        // Replaces the adapter's contents, or does nothing if init has not created the adapter.
        mCheckboxListAdapter?.setNewData(dataList)
        return this
    }

    /**
     * Gives callers a public way to close the dialog through dismissDialog.
     */
    fun dismissMyDialog() {
        dismissDialog()
    }
}
