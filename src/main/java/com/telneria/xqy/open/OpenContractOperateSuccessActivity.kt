/*
 * Shows the result screen after a contract is filled, signed, refused, recalled or submitted for
 * seal approval, choosing the icon and text from intent extras. The companion's start builds the
 * intent and launches it through ResultHelper, which relays requestCode, resultCode and data to
 * the caller's lambda. The view button sets RESULT_OK before finishing. The back button finishes
 * without setting a result, so it leaves Android's default canceled code.
 */
package com.telneria.xqy.open

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity

import com.telneria.signsdk.R
import com.telneria.xqy.base.BaseActivity
import com.telneria.xqy.base.mvp.IBasePresenter
import com.telneria.xqy.models.jsondata.NextContract
import com.telneria.xqy.ui.contract.details.ContractContract
import com.telneria.xqy.util.ResultHelper
import com.telneria.xqy.util.fontWhiteSelector
import com.telneria.xqy.util.selector
import com.telneria.xqy.util.setFontSelector
import com.jakewharton.rxbinding2.view.RxView

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.xqy_open_activity_contract_operate_success.*

/**
 * 操作完成
 */
class OpenContractOperateSuccessActivity : BaseActivity<IBasePresenter>(), ContractContract.IView
{
    override fun getLayoutId(): Int = R.layout.xqy_open_activity_contract_operate_success

    // No presenter is created, and nothing on this screen issues requests.
    override fun createPresenter() = null

    override fun configToolBar(toolbar: Toolbar?, title: TextView?) {
        hideToolBarLayout(true)
    }

    override fun initData(savedInstanceState: Bundle?, intent: Intent?) {
        btn_1.text = "返回"
        btn_1.selector().colorRes(R.color.xqy_F4F6F9).radius(10f).setBackground()
        btn_1.setFontSelector(R.color.xqy_445166)
        //返回按钮
        RxView.clicks(btn_1).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe{
            // Finishing without setResult leaves the default RESULT_CANCELED result for the
            // launching activity.
            finish()
        }
        val contractNo = intent?.getStringExtra(CONTRACT_NO)
        // A missing extra yields 0 and a null intent yields null. Neither matches a branch below,
        // so the layout's default icon and text stay.
        val operateType = intent?.getIntExtra(OPERATE_TYPE,0)

        // The approval flag outranks operateType: a signing that awaits seal-admin approval shows
        // the submitted message whatever type was passed. Like the write case, it keeps the
        // layout's default icon.
        if (intent?.getBooleanExtra(SIGN_APPROVAL, false) == true)
        {
            tv_text.text = "提交成功"
            tv_text_2.visibility = View.VISIBLE
            tv_text_2.text = "本次签署需要企业签章管理员审批用印，请等待审批完成后查看签署结果~"
        }
        else when (operateType) {
            OPERATE_TYPE_WRITE -> {
                tv_text.text = "填写完成"
                tv_text_2.visibility = View.VISIBLE
                tv_text_2.text = "请您耐心等待下一个签署人填写完成，填写完成后才可进行签署合同~"
            }
            OPERATE_TYPE_SIGN -> {
                iv_icon.setImageResource(R.mipmap.xqy_icon_operate_success)
                tv_text.text = "合同签署成功"
                tv_text_2.visibility = View.VISIBLE
                tv_text_2.text = "您已成功签署合同，点击可查看合同详情"
            }
            OPERATE_TYPE_REFUSE -> {
                iv_icon.setImageResource(R.mipmap.xqy_icon_operate_refuse_success)
                tv_text.text = "合同拒签成功"
                // Refuse and recall hide the secondary line, leaving only the icon and headline.
                tv_text_2.visibility = View.GONE
            }
            OPERATE_TYPE_RECALL ->
            {
                iv_icon.setImageResource(R.mipmap.xqy_icon_operate_recall_success)
                tv_text.text = "合同撤回成功"
                tv_text_2.visibility = View.GONE
            }
        }

        //查看
        btn_2.selector().colorRes(R.color.xqy_2574FF).radius(10f).setBackground()
        btn_2.fontWhiteSelector()
        RxView.clicks(btn_2).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe {
            // setResult must come before finish so that RESULT_OK is the result delivered to the
            // launching activity.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    companion object
    {
        private const val CONTRACT_NO = "CONTRACT_NO"
        private const val OPERATE_NEXT = "OPERATE_NEXT"
        // These are the type codes callers pass to start; initData maps 1 to write, 2 to sign, 3
        // to refuse and 4 to recall.
        const val OPERATE_TYPE_WRITE = 1
        const val OPERATE_TYPE_SIGN = 2
        const val OPERATE_TYPE_REFUSE = 3
        const val OPERATE_TYPE_RECALL = 4
        private const val OPERATE_TYPE = "OPERATE_TYPE"
        private const val SIGN_APPROVAL = "SIGN_APPROVAL"

        fun start(context: FragmentActivity, contractNo: String?, operateType : Int, data: NextContract.Data?,
                  signApproval: Boolean = false,
                  result: (requestCode : Int, resultCode : Int, data: Intent?) -> Unit)
        {
            // signApproval defaults to false, so only signings that need seal approval set it. The
            // listener forwards its three arguments unchanged to result.
            ResultHelper.start(context,
                    Intent(context,OpenContractOperateSuccessActivity::class.java)
                            .putExtra(CONTRACT_NO,contractNo)
                            .putExtra(OPERATE_TYPE,operateType)
                            .putExtra(OPERATE_NEXT, data)
                            .putExtra(SIGN_APPROVAL, signApproval),
                    ResultHelper.ResultListener {requestCode: Int, resultCode: Int, data: Intent? ->
                        result(requestCode, resultCode, data)
                    })
        }
    }
}
