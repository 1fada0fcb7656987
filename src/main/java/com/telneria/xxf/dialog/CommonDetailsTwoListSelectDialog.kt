/*
 * Presents a bottom sheet with two lists side by side and reports the user's choice to a listener.
 * Callers set the dialog up with init, which wires both RecyclerViews, the selection rules and the
 * confirm button, and then fill the lists with one of the three up...List methods. Each row's
 * isSelector flag holds the selection state in both adapters. Left-row clicks keep exactly one row
 * selected; right-row clicks go through onItemChildClick, where rightListMoreType picks toggle or
 * single-choice behaviour. Confirming gathers the selected left value and name plus every selected
 * right value.
 */
package com.telneria.xxf.dialog

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.draredex.baselibrary.framework.dialog.CommonBusinessDialog
import com.draredex.baselibrary.framework.dialog.CommonDialog
import com.draredex.baselibrary.utils.OnMultiClickListener
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.platform.adapter.base.BaseViewHolder
import com.telneria.xxf.R
import com.telneria.xxf.dialog.adapter.TwoLevelsListScreenDialogLeftAdapter
import com.telneria.xxf.dialog.adapter.TwoLevelsListScreenDialogRightAdapter
import com.telneria.xxf.dialog.entry.TwoLevelsListScreenItem
import com.telneria.xxf.dialog.listener.OnCommonDetailsTwoListSelectDialogListener
import com.telneria.xxf.mainFunctionModule.currency.entry.AppCustomerContractListBusinessTypeItem
import com.telneria.xxf.mainFunctionModule.partner.entry.SystemDictGetItem

class CommonDetailsTwoListSelectDialog(context: Context?) :
    CommonBusinessDialog<CommonDetailsTwoListSelectDialog>(context),
    BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Both views are looked up in init and stay null until init runs with a non-null context.
     */
    private var leftRv: RecyclerView? = null
    private var rightRv: RecyclerView? = null
    /**
     * The adapters exist from construction, so the up...List methods can load data into them
     * whether or not init has attached them to views.
     */
    private var leftAdapter = TwoLevelsListScreenDialogLeftAdapter()
    private var rightAdapter = TwoLevelsListScreenDialogRightAdapter()
    private var leftListMoreType = false
    /**
     * Read in onItemChildClick: true lets each right row toggle on its own, false keeps exactly
     * one right row selected.
     */
    private var rightListMoreType = false
    companion object{
        fun newInstance(context: Context?) = CommonDetailsTwoListSelectDialog(context)
    }

    override fun onRecycleDialog() {
    }

    override fun getCustomCommonDialog(context: Context): CommonDialog {
        return CommonDialog.Builder(context)
            .fullWidth()
            .animateFromBottom()
            .setCanceledOnTouchOutside(true)
            .setContentView(R.layout.crm_dialog_common_details_two_list_select)
            .setOnClickListener(R.id.tv_cancel,object : OnMultiClickListener(){
                override fun onMultiClick(v: View?) {
                    // The cancel button closes the dialog without calling the listener.
                    mCommonDialog.dismiss()
                }
            })
            .build()
    }


    /**
     * Returns this for chaining. When context is null, nothing is wired and only the dialog itself
     * comes back, so the flags, views and buttons stay untouched. rightListMoreType defaults to
     * true, which makes the right list multi-select unless the caller says otherwise.
     */
    fun init(context: Context? = null,listener: OnCommonDetailsTwoListSelectDialogListener? = null,leftListMoreType:Boolean = false,rightListMoreType:Boolean = true) : CommonDetailsTwoListSelectDialog{
        context?.let {
            this.leftListMoreType = leftListMoreType
            this.rightListMoreType = rightListMoreType
            // The cast is to a nullable type, so a missing view leaves leftRv null, and the ?.
            // calls below then skip it.
            leftRv =  getView(R.id.rv_left_view) as RecyclerView?
            leftRv?.layoutManager = LinearLayoutManager(context)
            leftRv?.adapter = leftAdapter
            rightRv = getView(R.id.rv_right_view) as RecyclerView?
            rightRv?.layoutManager = LinearLayoutManager(context)
            rightRv?.adapter = rightAdapter
            leftAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(
                    adapter: BaseQuickAdapter<Any, BaseViewHolder>?,
                    view: View?,
                    position: Int
                ) {
                    // Gives single choice: clicking position 2 sets row 2 to true and every other
                    // row to false, then the whole list redraws.
                    for (i in leftAdapter.data.indices) {
                        val item = leftAdapter.data[i] as TwoLevelsListScreenItem
                        item.isSelector = i == position
                    }
                    leftAdapter.notifyDataSetChanged()
                }
            })
            // Right rows react only to child-view clicks, which this dialog handles in
            // onItemChildClick.
            rightAdapter.setOnItemChildClickListener(this)
            getView<View>(R.id.tv_determine).setOnClickListener(object : OnMultiClickListener(){
                override fun onMultiClick(v: View?) {
                    // These defaults reach the listener unchanged when no left row is selected, so
                    // the caller gets "0" for both value and name.
                    var leftValue = "0"
                    var leftName = "0"
                    var rightValues : ArrayList<String> = arrayListOf()
                    leftAdapter.data?.let {
                        for (item in it) {
                            // If several left rows were selected, the last one in list order wins.
                            if (item.isSelector) {
                                leftValue = item.value
                                leftName = item.title
                            }
                        }
                    }
                    // Right values are collected in list order, and the result can be empty when
                    // nothing is selected.
                    rightAdapter.data?.let {
                        for (item in it) {
                            if (item.isSelector) {
                                rightValues.add(item.value)
                            }
                        }
                    }
                    // The dialog closes after confirming even when no listener was given.
                    listener?.onSureClick(leftValue,leftName,rightValues)
                    dismissDialog()
                }
            })
        }
        return this
    }

    /**
     * Builds a fixed three-row left list with values "0", "1" and "2", and a right list from the
     * dictionary beans.
     */
    fun upDataList(dataRange: String? = "", list: ArrayList<SystemDictGetItem.Bean>?= null, selectList: ArrayList<String>?= null) {
        // A null or blank dataRange falls back to "全部", so the first fixed row is preselected. A
        // dataRange that matches none of the three labels leaves all of them unselected.
        val dataRange = if(dataRange.isNullOrBlank()) "全部" else dataRange
        val leftList: ArrayList<TwoLevelsListScreenItem> = arrayListOf()
        leftList.add(TwoLevelsListScreenItem(dataRange == "全部", "全部", "0",0))
        leftList.add(TwoLevelsListScreenItem(dataRange == "我提交的", "我提交的", "1",0))
        leftList.add(TwoLevelsListScreenItem(dataRange == "下属提交的", "下属提交的", "2",0))
        val rightList: ArrayList<TwoLevelsListScreenItem> = arrayListOf()
        list?.let {
            list.forEach{
                var isSelector = false
                // A bean is preselected when its value appears anywhere in selectList. For
                // example, selectList ["a"] with bean values "a" and "b" selects only the first
                // bean.
                selectList?.forEach{key ->
                    if(key == it.value){
                        isSelector = true
                    }
                }
                rightList.add(TwoLevelsListScreenItem(isSelector,it.name,it.value,0))
            }
        }
        // setNewData replaces whatever either list showed before.
        leftAdapter.setNewData(leftList)
        rightAdapter.setNewData(rightList)
    }

    /**
     * Loads both lists for a contract screen. A non-blank leftName or rightName marks the matching
     * rows as selected; otherwise the first row of that list is preselected.
     */
    fun upContractDataList(leftName: String? = "",leftList: ArrayList<SystemDictGetItem.Bean>?= null,rightName: String? = "", rightList: ArrayList<String>?= null) {
        val tempLeftList: ArrayList<TwoLevelsListScreenItem> = arrayListOf()
        val tempRightList: ArrayList<TwoLevelsListScreenItem> = arrayListOf()
        if(!leftName.isNullOrBlank()){
            leftList?.forEach {
                // The match compares leftName with the bean's value, not its name.
                tempLeftList.add(TwoLevelsListScreenItem(it.value == leftName, it.name, it.value, 0))
            }
        }else{
            leftList?.forEach {
                tempLeftList.add(TwoLevelsListScreenItem(false, it.name, it.value, 0))
            }
            // The check on an empty list stops the index-0 access when leftList is null or empty.
            if(!tempLeftList.isNullOrEmpty()){
                tempLeftList[0].isSelector = true
            }
        }

        if(!rightName.isNullOrBlank()){
            rightList?.forEach {
                // The right list is plain strings, so each string serves as both title and value.
                tempRightList.add(TwoLevelsListScreenItem(it == rightName, it, it, 0))
            }
        }else{
            rightList?.forEach {
                tempRightList.add(TwoLevelsListScreenItem(false, it, it, 0))
            }
            if(!tempRightList.isNullOrEmpty()){
                tempRightList[0].isSelector = true
            }
        }

        leftAdapter.setNewData(tempLeftList)
        rightAdapter.setNewData(tempRightList)
    }

    /**
     * Does the same as upContractDataList, but for business types on the left and statuses on the
     * right.
     */
    fun upStatementDataList(leftName: String? = "",leftList: ArrayList<AppCustomerContractListBusinessTypeItem.Bean.DataBean>?= null,rightName: String? = "", rightList: ArrayList<SystemDictGetItem.Bean>?= null) {
        val tempLeftList: ArrayList<TwoLevelsListScreenItem> = arrayListOf()
        val tempRightList: ArrayList<TwoLevelsListScreenItem> = arrayListOf()

        if(!leftName.isNullOrBlank()){
            leftList?.forEach {
                // Null codes or names become "", and a null code can never equal the non-blank
                // leftName.
                tempLeftList.add(TwoLevelsListScreenItem(it.businessTypeCode == leftName, it.businessTypeName?:"", it.businessTypeCode?:"", 0))
            }
        }else{
            leftList?.forEach {
                tempLeftList.add(TwoLevelsListScreenItem(false, it.businessTypeName?:"", it.businessTypeCode?:"", 0))
            }
            if(!tempLeftList.isNullOrEmpty()){
                tempLeftList[0].isSelector = true
            }
        }

        if(!rightName.isNullOrBlank()){
            rightList?.forEach {
                // A row is selected when its statusNum equals rightName, and the status text is
                // shown as the title.
                tempRightList.add(TwoLevelsListScreenItem(it.statusNum == rightName, it.status?:"", it.statusNum?:"", 0))
            }
        }else{
            rightList?.forEach {
                tempRightList.add(TwoLevelsListScreenItem(false, it.status?:"", it.statusNum?:"", 0))
            }
            if(!tempRightList.isNullOrEmpty()){
                tempRightList[0].isSelector = true
            }
        }

        leftAdapter.setNewData(tempLeftList)
        rightAdapter.setNewData(tempRightList)
    }


    /**
     * Works on rightAdapter directly rather than the adapter argument, and reacts only to clicks
     * on cl_root.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.cl_root -> {
                if(rightListMoreType) {
                    val item = rightAdapter.data[position] as TwoLevelsListScreenItem
                    // Multi-select toggles only the clicked row: a selected row becomes unselected
                    // and the reverse, while the others keep their state.
                    item.isSelector = !((rightAdapter.data[position] as TwoLevelsListScreenItem).isSelector)
                    rightAdapter.notifyDataSetChanged()
                }else{
                    // Single-select works the same way as left-row clicks, so only the clicked
                    // position stays true.
                    for (i in rightAdapter.data.indices) {
                        val item = rightAdapter.data[i] as TwoLevelsListScreenItem
                        item.isSelector = i == position
                    }
                    rightAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
