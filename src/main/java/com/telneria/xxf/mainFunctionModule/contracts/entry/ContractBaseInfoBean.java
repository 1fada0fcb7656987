package com.telneria.xxf.mainFunctionModule.contracts.entry;

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity;

/**
 *  合同管理 基本信息
 */

public class ContractBaseInfoBean extends BaseEntity<ContractListDataBean.Bean.RecordBean> {
}
