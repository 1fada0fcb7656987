/*
 * Shows a grid of chosen people, five per row, that always ends in one add tile of item type 1.
 * The adapter holds the people plus that trailing tile, while mCommonChoosePeopleViewList holds
 * only the people, so a person's index is the same in both. upData, upNewData and a delete tap
 * each change both lists and then call upScheduleUploadData, which puts the add tile back when it
 * is missing. Taps on the add or delete child views go to the registered listener.
 */
package com.telneria.xxf.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.telneria.platform.adapter.base.BaseQuickAdapter;
import com.telneria.xxf.R;
import com.telneria.xxf.views.adapter.CommonChoosePeopleViewAdapter;
import com.telneria.xxf.views.entry.CommonChoosePeopleViewItem;
import com.telneria.xxf.views.listener.OnCommonChoosePeopleViewListener;

import java.util.ArrayList;
import java.util.List;

public class CommonChoosePeopleView extends LinearLayout implements BaseQuickAdapter.OnItemChildClickListener {

  private Context mContext;
  private CommonChoosePeopleViewAdapter mCommonChoosePeopleViewAdapter;
  private NoPullRecycleView mRvView;
  private int mColumnNums = 5;
  /**
   * Chosen people only, without the add tile; its size is where the add tile sits in the adapter.
   */
  private List<CommonChoosePeopleViewItem> mCommonChoosePeopleViewList = new ArrayList<>();
  private OnCommonChoosePeopleViewListener mOnCommonChoosePeopleViewListener = null;

  public CommonChoosePeopleView(Context context) {
    this(context, null);
  }

  public CommonChoosePeopleView(Context context, AttributeSet attrs) {
    this(context, attrs, -1);
  }

  public CommonChoosePeopleView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  private void init(Context context) {
    mContext = context;
    setOrientation(HORIZONTAL);
    this.setGravity(Gravity.CENTER_VERTICAL);
    // The inflated layout must contain a NoPullRecycleView with id rv_view, or the next lines
    // fail.
    inflate(context, R.layout.crm_view_common_choose_people_item, this);
    mRvView = findViewById(R.id.rv_view);
    mRvView.setLayoutManager(new GridLayoutManager(mContext, mColumnNums));
    mCommonChoosePeopleViewAdapter = new CommonChoosePeopleViewAdapter();
    mRvView.setAdapter(mCommonChoosePeopleViewAdapter);
    mCommonChoosePeopleViewAdapter.setOnItemChildClickListener(this);
    initData();
  }

  private void initData() {
    //无数据显示 活动协助关联默认头像图标加号
    CommonChoosePeopleViewItem item = new CommonChoosePeopleViewItem();
    // Type 1 marks the add tile. At start the adapter holds one item and the people list holds
    // none.
    item.setItemType(1);
    mCommonChoosePeopleViewAdapter.addData(item);
  }

  public void upData(String id, String userName, String avatar) {
    CommonChoosePeopleViewItem item = new CommonChoosePeopleViewItem(id,userName,avatar);
    // Inserting at the people count puts the new person just before the add tile. For example,
    // with 2 people the adapter holds 3 items and the new one goes to index 2, which pushes the
    // tile to index 3.
    mCommonChoosePeopleViewAdapter.addData(mCommonChoosePeopleViewList.size(), item);
    mCommonChoosePeopleViewList.add(item);
    upScheduleUploadData();
  }

  public void upNewData(List<CommonChoosePeopleViewItem> datas){
    mCommonChoosePeopleViewList.clear();
    // Replaces all adapter items, which drops the add tile; the following upScheduleUploadData
    // appends it again.
    mCommonChoosePeopleViewAdapter.setNewData(datas);
    mCommonChoosePeopleViewList.addAll(datas);
    upScheduleUploadData();
  }

  private void upScheduleUploadData() {
    // The add tile is missing only when the adapter holds no more items than there are people. For
    // example, after upNewData with 3 people, 3 >= 3, so a tile is appended and the adapter holds
    // 4. After a delete, 2 people against 3 items adds nothing.
    if (mCommonChoosePeopleViewList.size() >= mCommonChoosePeopleViewAdapter.getData().size()) {
      CommonChoosePeopleViewItem item = new CommonChoosePeopleViewItem();
      item.setItemType(1);
      mCommonChoosePeopleViewAdapter.addData(item);
    }
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    int id = view.getId();
    //添加
    if (id == R.id.iv_bg_add) {
      if (mOnCommonChoosePeopleViewListener != null) {
        mOnCommonChoosePeopleViewListener.onChoosePeopleDefaultUploadClick();
      }
    } else if (id == R.id.iv_delete) {
      if (mOnCommonChoosePeopleViewListener != null) {
        // The listener is told before anything is removed, so the id it gets is that of the person
        // being deleted. position matches the people list because the add tile is always last.
        mOnCommonChoosePeopleViewListener.onChoosePeopleDefaultDeleteClick(mCommonChoosePeopleViewList.get(position).getId());
      }
      mCommonChoosePeopleViewList.remove(position);
      // Both lists must lose the same index so that they stay aligned.
      mCommonChoosePeopleViewAdapter.remove(position);
      upScheduleUploadData();
    }
  }

  /**
   * 添加、删除 监听
   */
  public void setListener(OnCommonChoosePeopleViewListener listener) {
    this.mOnCommonChoosePeopleViewListener = listener;
  }

  /**
   * 获取已选人员数据
   */
  public List<CommonChoosePeopleViewItem> getCommonChoosePeopleViewList() {
    // Returns the live internal list, so a caller's changes to it also change what this view
    // treats as chosen.
    return mCommonChoosePeopleViewList;
  }
}
