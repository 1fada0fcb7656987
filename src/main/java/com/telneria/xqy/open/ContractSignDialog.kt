package com.telneria.xqy.open

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.telneria.signsdk.R
import com.telneria.xqy.ImageConfig
import com.telneria.xqy.models.jsondata.OpenContractDetails
import com.telneria.xqy.util.load

/**
 * The seal chooser of the signing screen: one row of the signer's seals, "apply to every
 * position", and a new handwritten signature. A tapped seal goes to onSelect with the dialog and
 * the apply-to-all choice; onAdd opens the handwriting pad.
 */
class ContractSignDialog(
    activity: Activity,
    private val seals: List<OpenContractDetails.ContractSignatureVo>,
    private val onAdd: (ContractSignDialog) -> Unit,
    private val onSelect: (ContractSignDialog, Boolean, OpenContractDetails.ContractSignatureVo?) -> Unit
) : Dialog(activity) {

    init {
        setContentView(R.layout.xqy_open_dialog_contract_sign)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val cbAll = findViewById<CheckBox>(R.id.cb_all)
        val llSeals = findViewById<LinearLayout>(R.id.ll_seals)
        seals.forEach { seal ->
            val iv = ImageView(context)
            iv.contentDescription = seal.sealId
            iv.load(ImageConfig.builder().url(seal.sealUrl).build())
            iv.setOnClickListener { onSelect(this, cbAll.isChecked, seal) }
            llSeals.addView(iv, LinearLayout.LayoutParams(SizeUtils.dp2px(96f), SizeUtils.dp2px(56f)))
        }
        findViewById<TextView>(R.id.tv_add).setOnClickListener { onAdd(this) }
    }
}
