package com.telneria.xxf.mainFunctionModule.contracts.entry;

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity;

/**
 *  合同管理 单个模块详情
 */

public class ContractModelDetailBean extends BaseEntity<ContractModuleListBean.Bean> {
}
