/*
 * Single-method callback that receives a list of CheckLinkManBean record entries.
 */
package com.telneria.approval.listener;

import com.telneria.approval.bean.CheckLinkManBean;

import java.util.List;

public interface FilterListener {

    void getFilterData(List<CheckLinkManBean.DataBean.RecordsBean> list);
}
