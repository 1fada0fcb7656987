/*
 * Shows report approvers as a five-column grid of avatars. setData hands the list to the adapter
 * and also appends it to a local list. A tap on an avatar child view only shows a fixed toast,
 * because this view exposes no listener.
 */
package com.telneria.xxf.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.draredex.baselibrary.framework.toast.ToastUtil;
import com.telneria.platform.adapter.base.BaseQuickAdapter;
import com.telneria.xxf.R;
import com.telneria.xxf.mainFunctionModule.report.entry.ReportApproverDTOListBean;
import com.telneria.xxf.views.adapter.CommonReadPeopleTransverseViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @function 通用查阅人横向列表View
 */
public class CommonReadPeopleTransverseView extends LinearLayout implements BaseQuickAdapter.OnItemChildClickListener {

  private Context mContext;
  private CommonReadPeopleTransverseViewAdapter mCommonReadPeopleTransverseViewAdapter;
  private NoPullRecycleView mRvView;
  private int mColumnNums = 5;
  private List<ReportApproverDTOListBean> mCommonChoosePeopleViewList = new ArrayList<>();

  public CommonReadPeopleTransverseView(Context context) {
    this(context, null);
  }

  public CommonReadPeopleTransverseView(Context context, AttributeSet attrs) {
    this(context, attrs, -1);
  }

  public CommonReadPeopleTransverseView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  private void init(Context context) {
    mContext = context;
    setOrientation(HORIZONTAL);
    this.setGravity(Gravity.CENTER_VERTICAL);
    inflate(context, R.layout.crm_view_common_read_people_transverse_item, this);
    mRvView = findViewById(R.id.rv_view);
    mRvView.setLayoutManager(new GridLayoutManager(mContext, mColumnNums));
    mCommonReadPeopleTransverseViewAdapter = new CommonReadPeopleTransverseViewAdapter(R.layout.crm_adapter_common_read_people_transverse_item);
    mRvView.setAdapter(mCommonReadPeopleTransverseViewAdapter);
    mCommonReadPeopleTransverseViewAdapter.setOnItemChildClickListener(this);
  }

  public void setData(List<ReportApproverDTOListBean> datas) {
    // The local list is appended to and never cleared, while the adapter's items are replaced.
    // After two calls with 3 items each, the local list holds 6 and the adapter shows 3.
    mCommonChoosePeopleViewList.addAll(datas);
    mCommonReadPeopleTransverseViewAdapter.setNewData(datas);
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    // Only taps on the iv_head child view react; all other child ids are ignored.
    if (view.getId() == R.id.iv_head) {
      ToastUtil.show("展示大图");
    }
  }
}
