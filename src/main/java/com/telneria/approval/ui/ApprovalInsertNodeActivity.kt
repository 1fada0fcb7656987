/*
 * Builds the request that adds extra approvers to an approval task, with those approvers inserted
 * before or after the current step. People come back from a separate chooser screen through an
 * EventBus event and are merged into listSelectPeople, which the grid adapter shows. Two wheel
 * pickers set the string codes held in insertDirection and actiavateType. confirm checks all three
 * inputs before insertNode sends them, with the intent's taskId and processId, through
 * MyApprovalModel. On success the screen posts a list-refresh event and closes. The EventBus
 * registration in onCreate must last until onDestroy so the chooser's results can arrive.
 */
package com.telneria.approval.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.telneria.approval.ActivityLauncher
import com.telneria.approval.R
import com.telneria.approval.adapter.AddChaoSongAdapter
import com.telneria.approval.bean.ChooseCheckDataBean
import com.telneria.approval.bean.HandleApprovalRequest
import com.telneria.approval.bean.HandleApprovalResult
import com.telneria.approval.cache.CheckBase
import com.telneria.approval.cache.Check_Data_Event
import com.telneria.approval.cache.Update_list_Event
import com.telneria.approval.model.MyApprovalModel
import com.telneria.approval.views.MyGridView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.telneria.commonHrm.base.mvp.NetBaseActivity
import com.telneria.commonHrm.cache.ApplicationCache
import com.telneria.commonHrm.kt.utils.hideSoftKeyboard
import com.telneria.commonHrm.network.rx.ResultExceptionUtils
import com.telneria.commonHrm.network.rx.RxCallBack
import com.telneria.commonHrm.utils.ToastUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 功能描述：加签
 */
class ApprovalInsertNodeActivity : NetBaseActivity(), View.OnClickListener {

    private val TAG: String = ApprovalInsertNodeActivity::class.java.simpleName

    /**
     * The adapter holds this same list, so any change here only shows on screen after
     * notifyDataSetChanged is called.
     */
    private val listSelectPeople = ArrayList<ChooseCheckDataBean>()
    private var peopleAdapter: AddChaoSongAdapter? = null

    /**
     * Both codes stay null until the user picks from the matching picker, and confirm refuses to
     * submit while either is null.
     */
    private var insertDirection: String? = null // -1:加前签，1:加后签
    private var actiavateType: String? = null // 2:会签审批，3:或签审批

    /**
     * The chooser is launched with this tag, and only events carrying the same tag are accepted,
     * so the two uses must stay equal.
     */
    private val SELECT_PEOPLE_TYPE = "MainRefuseActivity_shengpiren"

    private lateinit var gv_people: MyGridView
    private lateinit var ll_insert_direction: LinearLayout
    private lateinit var tv_insert_direction: TextView
    private lateinit var ll_activate_type: LinearLayout
    private lateinit var tv_activate_type: TextView
    private lateinit var et: EditText
    private lateinit var btn_confirm: TextView

    override fun getLayoutId(): Int {
        return R.layout.approval_insert_note_activity
    }

    private fun findViewById() {
        gv_people = findViewById(R.id.gv_people)
        ll_insert_direction = findViewById(R.id.ll_insert_direction)
        tv_insert_direction = findViewById(R.id.tv_insert_direction)
        ll_activate_type = findViewById(R.id.ll_activate_type)
        tv_activate_type = findViewById(R.id.tv_activate_type)
        et = findViewById(R.id.et)
        btn_confirm = findViewById(R.id.btn_confirm)
    }

    override fun initData(savedInstanceState: Bundle?, intent: Intent) {
        findViewById()
        // The shared selection state is cleared on entry so nothing from a previous chooser
        // session carries over.
        CheckBase.isChoose.clear()
        initPeopleAdapter()
        ll_insert_direction.setOnClickListener(this)
        ll_activate_type.setOnClickListener(this)
        btn_confirm.setOnClickListener(this)
    }

    private fun initPeopleAdapter() {
        // The adapter is created once over the shared list, and its two listeners are the only way
        // people are added or removed.
        peopleAdapter = AddChaoSongAdapter(this, listSelectPeople)
        gv_people.setAdapter(peopleAdapter)
        peopleAdapter!!.notifyDataSetChanged()
        peopleAdapter!!.setmOnItemOverListener(object : AddChaoSongAdapter.onItemAddListener {
            override fun onChooseClick(position: Int, view: View?) {
                // 增加人员
                showSelectPeople()
            }
        })
        peopleAdapter!!.setdeleteListener(object : AddChaoSongAdapter.onItemdeleteListener {
            override fun onChooseClick(position: Int, view: View?) {
                // 减少人员
                listSelectPeople.removeAt(position)
                peopleAdapter!!.notifyDataSetChanged()
            }
        })
    }

    /**
     * 选择加签人
     */
    private fun showSelectPeople() {
        hideSoftKeyboard(mActivity)
        // Both shared caches are cleared before each launch, so every trip to the chooser starts
        // from no selection, while listSelectPeople keeps what was already chosen.
        CheckBase.chooseCsData.clear()
        CheckBase.isChoose.clear()
        // The chooser is opened with the mode value 1, the tag, and a title, and its result comes
        // back later to onEventMainThread.
        ActivityLauncher.viewApprovalActivity(
                mActivity,
                1,
                SELECT_PEOPLE_TYPE,
                "添加加签人")
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_insert_direction -> {
                // 选择加签方式
                showInsertDirectionPicker()
            }
            R.id.ll_activate_type -> {
                showActivateTypePicker()
            }
            R.id.btn_confirm -> {
                confirm()
            }
        }
    }

    private fun confirm(){
        // The checks run in a fixed order and stop at the first failure, so only one toast shows,
        // for example an empty list wins over a missing direction.
        if (listSelectPeople.size == 0) {
            ToastUtils.showCenterToast("加签人不能为空")
            return
        }
        if (insertDirection == null) {
            ToastUtils.showCenterToast("请选择加签方式")
            return
        }
        if (actiavateType == null) {
            ToastUtils.showCenterToast("请选择审批方式")
            return
        }

        insertNode()
    }

    override fun configToolBar(mBack: LinearLayout, toolbar: Toolbar, title: TextView) {
        title.text = "加签"
    }

    /**
     * 接收选择的人员
     */
    @Subscribe
    fun onEventMainThread(event: Check_Data_Event) {
        // Events with any other tag are ignored.
        when (event.tag) {
            SELECT_PEOPLE_TYPE -> {
                updateSelectPeople(event.getmMsg())
            }

        }
    }

    /**
     * 更新人员
     */
    private fun updateSelectPeople(list: List<ChooseCheckDataBean>?) {
        // A null or empty result leaves the current selection as it was.
        if (list != null && list.isNotEmpty()) {
            // People are merged by ztstaffId in a LinkedHashMap so the existing order is kept and
            // new people are appended. For example, current [A, B] plus incoming [B, C] gives [A,
            // B, C]. If an id repeats, the entry already in the map wins.
            val map = LinkedHashMap<String, ChooseCheckDataBean>()
            for (item in this.listSelectPeople) {
                val key = item.ztstaffId
                map[key] = item
            }
            for (item in list) {
                val key = item.ztstaffId
                if (map[item.ztstaffId] == null) {
                    map[key] = item
                }
            }
            this.listSelectPeople.clear()
            for ((_, value) in map) {
                this.listSelectPeople.add(value)
            }
            this.peopleAdapter!!.notifyDataSetChanged()
        }
    }

    private fun getBpmnModelProperties(): HandleApprovalRequest.BpmnModelProperties {
        val bpmnModelProperties = HandleApprovalRequest.BpmnModelProperties()
        bpmnModelProperties.activateType = actiavateType
        // Each selected person becomes one Approval, in list order, with ztstaffId as the assignee
        // and userName as the display name.
        val approvals = listSelectPeople.map {
            val a = HandleApprovalResult.Approval()
            a.assignee = it.ztstaffId
            a.assigneeUserName = it.userName
            a
        }
        bpmnModelProperties.approvals = ArrayList(approvals)
        return bpmnModelProperties
    }

    /**
     * 加签
     */
    private fun insertNode() {
        // Every path through the callback closes this dialog before showing its result.
        showProgressDialog()

        val request = HandleApprovalRequest.InsertNode()
        request.insertDirection = insertDirection
        request.bpmnModelProperties = getBpmnModelProperties()
        // The comment may be an empty string. Only the people, direction and approval type are
        // checked.
        request.comment = et.text.toString()
        // getStringExtra returns null when the starting intent lacks the extra, and that null goes
        // into the request unchanged.
        request.taskId = intent.getStringExtra("taskId")
        request.processId = intent.getStringExtra("processId")
        // userId is null when no user centre info is cached.
        request.userId = ApplicationCache.getUserCenterInfo()?.employeeCode

        MyApprovalModel.insertNode(request, object : RxCallBack<HandleApprovalResult.InsertNodeResult>() {
            public override fun onSucessed(data: HandleApprovalResult.InsertNodeResult) {
                dissProgressDialog()
                // A response counts as success only when its body code is 200. Any other code
                // shows the server's message and keeps the screen open so the user can retry.
                if (data.code == 200) {
                    showToast("提交成功")
                    // The refresh event is posted before finish so screens that listen for it can
                    // reload their lists.
                    EventBus.getDefault().post(Update_list_Event(getString(R.string.UploadList)))
                    finish()
                } else {
                    ToastUtils.showCenterToast("" + data.message)
                }
            }

            public override fun onFailed(e: ResultExceptionUtils.ResponseThrowable) {
                dissProgressDialog()
                ToastUtils.showCenterToast("" + e.message)
            }
        })
    }

    /**
     * 选择加签方式
     */
    private fun showInsertDirectionPicker() {
        //首选确认点开的editTxet，然后收起软键盘
        hideSoftKeyboard(mActivity)

        val listData = ArrayList<String>()
        listData.add("加前签")
        listData.add("加后签")
        val pvOptions = OptionsPickerBuilder(mActivity, object : OnOptionsSelectListener {
            override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
                //返回的分别是三个级别的选中位置
                val tx = listData[options1]
                tv_insert_direction.text = tx
                // The wheel index maps to a code. Index 0 stores "-1" and index 1 stores "1". The
                // picked text is shown in tv_insert_direction.
                if(options1==0){
                    insertDirection = "-1"
                }else if(options1==1){
                    insertDirection = "1"
                }
            }
        }).setDecorView(findViewById(R.id.activity_rootview))
            .setCancelText(mActivity.getResources().getString(R.string.cancel))
            .setCancelColor(getResources().getColor(R.color.pickerview_cancel_text_color))//取消按钮文字颜色
            .setSubmitText(mActivity.getResources().getString(R.string.sure))
            .setSubmitColor(getResources().getColor(R.color.pickerview_submit_text_color))//确定按钮文字颜色
            .setContentTextSize(21)//设置滚轮文字大小
            .setTextColorCenter(getResources().getColor(R.color.pickerview_center_text_color))
            .setLineSpacingMultiplier(1.8f)
            .setDividerColor(getResources().getColor(R.color.pickerview_divider_color))
            .setSelectOptions(0)
            .build<String>()
        pvOptions.setPicker(listData)
        pvOptions.show()
    }

    private fun showActivateTypePicker() {
        //首选确认点开的editTxet，然后收起软键盘
        hideSoftKeyboard(mActivity)

        val listData = ArrayList<String>()
        listData.add("或签审批")
        listData.add("会签审批")
        val pvOptions = OptionsPickerBuilder(mActivity, object : OnOptionsSelectListener {
            override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
                //返回的分别是三个级别的选中位置
                val tx = listData[options1]
                tv_activate_type.text = tx
                // Here the codes run against the list order. Index 0 stores "3" and index 1 stores
                // "2", so reordering listData would mean swapping these branches too.
                if(options1==0){
                    actiavateType = "3"
                }else if(options1==1){
                    actiavateType = "2"
                }
            }
        }).setDecorView(findViewById(R.id.activity_rootview))
            .setCancelText(mActivity.getResources().getString(R.string.cancel))
            .setCancelColor(getResources().getColor(R.color.pickerview_cancel_text_color))//取消按钮文字颜色
            .setSubmitText(mActivity.getResources().getString(R.string.sure))
            .setSubmitColor(getResources().getColor(R.color.pickerview_submit_text_color))//确定按钮文字颜色
            .setContentTextSize(21)//设置滚轮文字大小
            .setTextColorCenter(getResources().getColor(R.color.pickerview_center_text_color))
            .setLineSpacingMultiplier(1.8f)
            .setDividerColor(getResources().getColor(R.color.pickerview_divider_color))
            .setSelectOptions(0)
            .build<String>()
        pvOptions.setPicker(listData)
        pvOptions.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens after super.onCreate and lasts until onDestroy, so chooser results
        // can still be delivered while this screen sits behind the chooser.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The isRegistered check means unregister is only called when this screen is actually
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
