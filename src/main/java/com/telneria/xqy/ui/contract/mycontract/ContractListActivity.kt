/*
 * Shows a contract list in a single ContractListFragment and lets the user narrow it by contract
 * class and by status filter. Launch extras fill the class and status fields, and initData builds
 * the first request, attaches the fragment under its class simple-name tag and wires the toolbar
 * buttons. Choosing a class resets every status field. Confirming a filter keeps the class and
 * merges it with the chosen statuses. Each change rebuilds the fragment's request through one of
 * the two getFragment methods and refreshes it, and each size callback rewrites the class label
 * with the current total.
 */
package com.telneria.xqy.ui.contract.mycontract

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.telneria.signsdk.R
import com.telneria.xqy.base.BaseActivity
import com.telneria.xqy.ui.contract.Tag
import com.telneria.xqy.ui.contract.mycontract.fragment.ContractListFragment
import com.telneria.xqy.ui.contract.mycontract.fragment.SizeListener
import com.telneria.xqy.util.lightText

import java.util.ArrayList

/**
 * Takes no presenter; all list state lives in the fields below, which both dialogs and both
 * request builders read.
 */
class ContractListActivity : BaseActivity<Nothing>() {
    private var contractType = 0
    /**
     * -1 means no subclass is chosen; any value of 0 or more takes precedence over contractType
     * when the label index is computed.
     */
    private var contractSubType = -1
    private var statusCode = 0
    private var statusSubCode = 0
    /**
     * -1 means no third status; start stores -1 for a null s2, so both ends agree.
     */
    private var statusExtra = -1
    var className: String? = null
    /**
     * Null means no custom date range; it is cleared whenever a new class is chosen.
     */
    private var customDate: ArrayList<String>? = null
    override fun getLayoutId(): Int {
        return R.layout.xqy_activity_contract_list
    }

    override fun initData(savedInstanceState: Bundle?, intent: Intent?) {
        hideToolBarLayout(true)
        // With a null intent, the field initializers stay as the defaults.
        intent?.apply {
            contractType = getIntExtra("CONTRACT_QUERY_T0", 0)
            contractSubType = getIntExtra("CONTRACT_QUERY_T1", -1)
            statusCode = getIntExtra("CONTRACT_CONDITION_S0", 0)
            statusSubCode = getIntExtra("CONTRACT_CONDITION_S1", 0)
            statusExtra = getIntExtra("CONTRACT_CONDITION_S2", -1)
            customDate = getStringArrayListExtra("CONTRACT_CONDITION_DATE")
        }

        findViewById<ImageView>(R.id.iv_toolbar_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.iv_search).setOnClickListener { ContractSearchActivity.start(context) }

        // 合同分类
        findViewById<TextView>(R.id.tv_contract_class).setOnClickListener {
            ContractClassDialog(context, contractType, contractSubType, object : ContractClassDialog.OnConfirmClickListener {
                override fun onConfirmClick(dialog: ContractClassDialog, t0: Tag?, t1: Tag?) {
                    dialog?.dimiss()
                    // 重置筛选条件
                    t0?.run { contractType = t0.position; contractSubType = -1; className = t0.text }
                        ?: t1?.run { contractType = -1; contractSubType = t1.position; className = t1.text }
                    // A new class drops any earlier status filter, so the refreshed list carries
                    // only the class condition.
                    statusCode = 0
                    statusSubCode = 0
                    statusExtra = -1
                    customDate = null

                    // The dialog is non-null here, so the request comes from the confirmed dialog
                    // itself.
                    val fragment = getFragmentByType(dialog)
                    fragment.className = className
                    fragment.refresh(object : SizeListener {
                        override fun onTotalChanged(size: Int) {
                            findViewById<TextView>(R.id.tv_contract_class).lightText(
                                className + " ·${size}",
                                " ·${size}",
                                ContextCompat.getColor(context, R.color.xqy_FFB900))
                        }
                    })
                }
            }).show()
        }

        // 筛选
        findViewById<TextView>(R.id.iv_filter).setOnClickListener {
            ContractFilterDialog(context,
                contractType,
                contractSubType,
                statusCode,
                statusSubCode,
                statusExtra,
                customDate,
                object : ContractFilterDialog.OnConfirmClickListener {
                    override fun onConfirmClick(dialog: ContractFilterDialog?, s0: Tag?, s1: Tag?, s2: Tag?, customDate_: java.util.ArrayList<String>?) {
                        dialog?.dimiss()
                        // A null s0 keeps the previous status, while a null s2 turns the third
                        // status off.
                        statusCode = s0?.position ?: statusCode
                        statusSubCode = s1!!.position

                        statusExtra = s2?.let { s2.position } ?: -1
                        customDate = customDate_
                        // The filter request is layered on a fresh class request built from the
                        // current contractType and contractSubType, so the class choice carries
                        // over.
                        val fragment = getFragmentByStatus(dialog)
                        fragment.refresh(object : SizeListener {
                            override fun onTotalChanged(size: Int) {
                                findViewById<TextView>(R.id.tv_contract_class).lightText(
                                    className + " ·${size}",
                                    " ·${size}",
                                    ContextCompat.getColor(context, R.color.xqy_FFB900))
                            }
                        })
                    }
                }).show()
        }

        // Subclass names sit after an offset of 6. For example, contractSubType 2 gives index 8,
        // while contractSubType -1 with contractType 3 gives index 3.
        val index = if (contractSubType > -1) {
            6 + contractSubType
        } else {
            contractType
        }
        className = CONTRACT_CLASS_NAME.get(index)
        findViewById<TextView>(R.id.tv_contract_class).run { text = className }

        val tag = ContractListFragment::class.java.simpleName
        // With no dialog, the first request comes from a new ContractClassDialog built over the
        // launch values. The launch status extras are not part of this request; they only seed the
        // filter dialog later.
        val fragment = getFragmentByType(null)
        fragment.className = className
        // The dialog paths pass their listener to refresh, but the first load gets its listener
        // through this property.
        fragment.sizeListener = object : SizeListener {
            override fun onTotalChanged(size: Int) {
                findViewById<TextView>(R.id.tv_contract_class).lightText(
                    className + " ·${size}",
                    " ·${size}",
                    ContextCompat.getColor(context, R.color.xqy_FFB900))
            }

        }
        // The tag matches the one both getFragment methods look up, so later changes reuse this
        // instance. commitAllowingStateLoss lets the commit go through even after state has been
        // saved.
        supportFragmentManager.beginTransaction().replace(R.id.fl_container, fragment, tag).commitAllowingStateLoss()
    }

    private fun getFragmentByType(dialog: ContractClassDialog?): ContractListFragment {
        val tag = ContractListFragment::class.java.simpleName
        var fragment = supportFragmentManager.findFragmentByTag(tag)
        // A new fragment is created only when none is attached under the tag yet, as on the first
        // call from initData.
        if (fragment == null) {
            fragment = ContractListFragment.get(2, "0")
        }
        fragment as ContractListFragment
        fragment.req = (dialog ?: ContractClassDialog(context, contractType, contractSubType)).getReqPersonalData()
        return fragment
    }

    private fun getFragmentByStatus(statusDialog: ContractFilterDialog?): ContractListFragment {
        val tag = ContractListFragment::class.java.simpleName
        var fragment = supportFragmentManager.findFragmentByTag(tag)
        if (fragment == null) {
            fragment = ContractListFragment.get(2, "0")
        }
        fragment as ContractListFragment
        // Built from the fields, so callers must update contractType and contractSubType before
        // calling.
        val t0t1 = ContractClassDialog(context, contractType, contractSubType).getReqPersonalData()
        // When the dialog is null, one is built from the current fields, so the status fields must
        // be up to date as well.
        fragment.req = (statusDialog ?: ContractFilterDialog(context,
            contractType,
            contractSubType,
            statusCode,
            statusSubCode,
            statusExtra,
            customDate))
            .getReqPersonalData(t0t1)
        return fragment
    }

    override fun initCommonStatusBar(toolbar: Toolbar?, title: TextView?) {
        setGrayTitle(toolbar, title)
    }

    override fun configToolBar(toolbar: Toolbar?, title: TextView?) {
    }

    override fun createPresenter() = null

    companion object {
        @JvmStatic
        fun start(context: Context, t0: Int, t1: Int, s0: Int, s1: Int, s2: Int?, customDate: ArrayList<String>?) {
            // The extra keys must match those read in initData. A null s2 is stored as -1, the
            // same value initData uses when the extra is missing.
            val i = Intent(context, ContractListActivity::class.java).apply {
                putExtra("CONTRACT_QUERY_T0", t0)
                putExtra("CONTRACT_QUERY_T1", t1)
                putExtra("CONTRACT_CONDITION_S0", s0)
                putExtra("CONTRACT_CONDITION_S1", s1)
                putExtra("CONTRACT_CONDITION_S2", s2 ?: -1)
                putStringArrayListExtra("CONTRACT_CONDITION_DATE", customDate)
            }
            context.startActivity(i)
        }
    }
}
