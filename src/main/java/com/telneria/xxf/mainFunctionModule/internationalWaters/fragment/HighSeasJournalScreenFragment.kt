/*
 * Shows a filter screen for the high-seas journal: the user picks one operation type from a row of
 * selectable items and a set of employees, then sends both back to the caller. The three filter
 * values arrive as fragment arguments, live in the three string fields while the screen is open,
 * and go back in a result bundle under the same keys. The presenter supplies the type items one at
 * a time through setHighSeasJournalScreenList. Taps on those items go through selectView. Employee
 * choices come back from BookPickFragment through onPickConfirmClick.
 */
package com.telneria.xxf.mainFunctionModule.internationalWaters.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.draredex.baselibrary.framework.views.EasyButton
import com.telneria.xxf.R
import com.telneria.xxf.base.BaseFunctionFragment
import com.telneria.xxf.mainFunctionModule.internationalWaters.contract.HighSeasJournalScreenContract
import com.telneria.xxf.mainFunctionModule.internationalWaters.presenter.HighSeasJournalScreenPresenter
import com.telneria.xxf.mainFunctionModule.partner.entry.SystemDictGetItem
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainTab.bookpick.BookPickFragment
import com.telneria.xxf.mainTab.mine.subAddressBook.entry.BookCollectItem
import com.telneria.xxf.views.CRMFloatLayout
import com.google.gson.Gson
import com.google.gson.JsonParser
import me.yokeyword.fragmentation.ISupportFragment

/**
 * 描述：公海日志筛选
 */
@SuppressLint("SetTextI18n")
class HighSeasJournalScreenFragment :BaseFunctionFragment(),HighSeasJournalScreenContract.View,
    BookPickFragment.OnBookPickConfirmClickListener{


    companion object {
        /**
         * Stores the values under ID, JSON_STRING and TYPE, the same keys that initView reads and
         * that tv_reset returns. A previous result bundle can therefore seed a new instance. With
         * the empty defaults, no employee is chosen and the item whose value is empty gets
         * selected.
         */
        fun newInstance(userIdsStr: String = "", userIdsName: String = "",operationType: String = ""): HighSeasJournalScreenFragment {
            val fragment = HighSeasJournalScreenFragment()
            val args = Bundle()
            args.putString("ID", userIdsStr)
            args.putString("JSON_STRING", userIdsName)
            args.putString("TYPE", operationType)
            fragment.arguments = args
            return fragment
        }
    }

    private var mPresenter: HighSeasJournalScreenPresenter = HighSeasJournalScreenPresenter()

    /**选择的员工id Json*/
    private var mUserIdsStr = ""
    /**选择的员工Name Json*/
    private var mUserIdsName = ""
    /**当前选择的操作类型*/
    private var mOperationType = ""

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_high_seas_journal_screen
    }

    override fun initPresenter() {
        addPresenter(mPresenter)
    }


    override fun initView(savedInstanceState: Bundle?) {
        // These must be read before initData runs, because both the employee button text and the
        // initial item selection depend on them.
        mUserIdsStr = arguments?.getString("ID").orEmpty()
        mUserIdsName = arguments?.getString("JSON_STRING").orEmpty()
        mOperationType = arguments?.getString("TYPE").orEmpty()
        view!!.findViewById<CRMFloatLayout>(R.id.fl_operation_type).setChildVerticalSpacing(12)
        view!!.findViewById<CRMFloatLayout>(R.id.fl_operation_type).setChildHorizontalSpacing(15)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Only requests the list. Items appear later, as the presenter calls
        // setHighSeasJournalScreenList once per dictionary entry.
        mPresenter.getHighSeasJournalScreenList()
        setSelectEmployees()
    }



    override fun initEventListener() {
        setClickListeners(R.id.crm_btn_back,R.id.btn_select_employees,R.id.tv_reset,R.id.ll_crm_name_reset)
    }


    /**公海入库日志过滤类型*/
    @SuppressLint("InflateParams")
    override fun setHighSeasJournalScreenList(data: SystemDictGetItem.Bean?) {
        // A null entry adds nothing. Each non-null call appends exactly one item to the layout.
        if(data != null){
            val item = LayoutInflater.from(context).inflate(R.layout.crm_adapter_high_seas_journal_screen, null)
            val root = item.findViewById<View>(R.id.fl_root)
            val tvTitle = item.findViewById<TextView>(R.id.tv_title)
            val image = item.findViewById<View>(R.id.iv_image)
            root.isSelected = false
            tvTitle.isSelected = false
            image.visibility = View.GONE
            tvTitle.text = data.name
            // When a type was passed in, the item whose value equals it starts selected. Otherwise
            // the item with an empty value does. For example, mOperationType "" selects the item
            // whose value is "". lastTag remembers which item is selected.
            if(!TextUtils.isEmpty(mOperationType)){
                if(data.value == mOperationType){
                    lastTag = data.id.toString()
                    root.isSelected = true
                    tvTitle.isSelected = true
                    image.visibility = View.VISIBLE
                }
            }else {
                if(TextUtils.isEmpty(data.value)){
                    lastTag = data.id.toString()
                    root.isSelected = true
                    tvTitle.isSelected = true
                    image.visibility = View.VISIBLE
                }
            }
            // The empty-value item is remembered separately so that ll_crm_name_reset can reselect
            // it later.
            if(TextUtils.isEmpty(data.value)){
                lastAllTag = data.id.toString()
            }
            // selectView finds items by this tag, so it must be the same id string that the click
            // listener passes in.
            item.tag = data.id.toString()
            root.setOnClickListener{ selectView(data.id.toString(),data.value) }
            view!!.findViewById<CRMFloatLayout>(R.id.fl_operation_type).addView(item)
        }
    }

    /**右侧选中的员工*/
    private fun setSelectEmployees() {
        val bookSelectedNames = ArrayList<String>()
        // Guarded so that an empty string is never parsed as an array. The names are expected as a
        // JSON array of strings, such as the one onPickConfirmClick writes.
        if (!TextUtils.isEmpty(mUserIdsName)) {
            JsonParser().parse(mUserIdsName).asJsonArray.forEach { bookSelectedNames.add(it.asString.toString()) }
        }
        val selectString = CRMDataUtils.mergeCommaStringList(bookSelectedNames)
        // A blank merged result clears the button text instead of showing a blank value.
        if (selectString.isNullOrBlank()) {
            //没有选中
            view!!.findViewById<EasyButton>(R.id.btn_select_employees).setText("")
        } else {
            //选中了
            view!!.findViewById<EasyButton>(R.id.btn_select_employees).setText(selectString)
        }
    }

    private var lastTag:String = ""
    private var lastAllTag:String = ""
    /**
     * Moves the selection from the item tagged lastTag to the item tagged with tag. Then it stores
     * that tag and value as the current selection.
     */
    private fun selectView(tag:String?,value:String?){
        if(tag.isNullOrBlank()){
            return
        }
        // Tapping an item whose value equals the current type changes nothing. This also stops the
        // reset from redoing work when the type is already empty.
        if(value == mOperationType){
            return
        }
        view!!.findViewById<CRMFloatLayout>(R.id.fl_operation_type)?.let { tagLayout ->
            for (index in 0 until tagLayout.childCount) {
                val tagChildItem = tagLayout.getChildAt(index)
                if (lastTag == tagChildItem.tag) {
                    tagChildItem.findViewById<View>(R.id.fl_root).isSelected = false
                    tagChildItem.findViewById<TextView>(R.id.tv_title).isSelected = false
                    tagChildItem.findViewById<View>(R.id.iv_image).visibility = View.GONE
                }else if (tagChildItem.tag == tag){
                    tagChildItem.findViewById<View>(R.id.fl_root).isSelected = true
                    tagChildItem.findViewById<TextView>(R.id.tv_title).isSelected = true
                    tagChildItem.findViewById<View>(R.id.iv_image).visibility = View.VISIBLE
                }
            }
        }
        lastTag = tag
        // A null value is stored as "", so it matches the empty-value item.
        mOperationType = value ?: ""
    }
    override fun onClick(view: View?, viewId: Int) {
        when(viewId){
            R.id.btn_select_employees ->{
                // The current ids are passed in so the picker opens with them already chosen.
                // isPickCanEmpty lets the user confirm with nobody selected.
                val choisePeopleId = java.util.ArrayList<String>()
                if (!TextUtils.isEmpty(mUserIdsStr)) {
                    JsonParser().parse(mUserIdsStr).asJsonArray.forEach { choisePeopleId.add(it.asString.toString()) }
                }
                val targetFrag = BookPickFragment.newInstance(
                    pickedIds = choisePeopleId,
                    isPickCanEmpty = true
                )
                targetFrag.mOnBookPickConfirmClickListener = this
                start(targetFrag)
            }
            R.id.tv_reset ->{
                // Returns the current employee ids, names and type under the argument keys with
                // RESULT_OK, then closes this screen.
                var bundle = Bundle().apply {
                    putString("ID",mUserIdsStr)
                    putString("JSON_STRING",mUserIdsName)
                    putString("TYPE",mOperationType)
                }
                setFragmentResult(ISupportFragment.RESULT_OK, bundle)
                pop()
            }
            R.id.ll_crm_name_reset ->{
                // Clears both JSON strings together so the ids and names stay in step. Then it
                // refreshes the button and reselects the empty-value type item.
                mUserIdsStr = ""
                mUserIdsName = ""
                setSelectEmployees()
                selectView(lastAllTag,"")
            }
        }
    }

    override fun onDataSuccessed(tag: String?, data: Any?) {
        // Hands every data callback to the presenter, which dispatches it by tag.
        mPresenter.onDataSuccess(tag, data)
    }

    //确认选择人
    override fun onPickConfirmClick(bookSelectedMap: HashMap<String, BookCollectItem>) {
        // Both lists are filled in the same loop, so the id and name at each position belong to
        // the same picked entry. An empty map gives "[]" for both strings.
        val ids: MutableList<String> = java.util.ArrayList()
        val names: MutableList<String> = java.util.ArrayList()
        for ((_, value) in bookSelectedMap) {
            ids.add(value.id)
            names.add(value.userName)
        }
        // 获取选中的员工
        mUserIdsStr = Gson().toJson(ids)
        mUserIdsName = Gson().toJson(names)
        setSelectEmployees()
    }
}
