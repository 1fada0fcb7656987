package com.telneria.xxf.mainFunctionModule.contracts.entry

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity

/**
 * 合同状态列表
 */
class ContractFieldPcNameGetContractStatusListBean : BaseEntity<ArrayList<String>>()
