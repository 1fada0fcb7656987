/*
 * Holds a contract duplicate-check result, made of a list of contract records reused from the
 * contract list bean plus a total.
 */
package com.telneria.xxf.mainFunctionModule.currency.entry

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity
import com.telneria.xxf.mainFunctionModule.contracts.entry.ContractListDataBean

import java.io.Serializable
import java.util.ArrayList

/**
 * * 说明：合同查重结果的数据
 */
 class ContractDuplicateCheckResultDataItem : BaseEntity<ContractDuplicateCheckResultDataItem.Bean>() {
     class Bean : Serializable{
         var data: ArrayList<ContractListDataBean.Bean.RecordBean>? = null
         /**
          * Unlike the sibling beans, total here is non-null and starts empty.
          */
         var total = ""

     }
}
