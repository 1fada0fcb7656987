/*
 * Shows pictures in a grid whose column count comes from the crmCplvColumnNums attribute, or 4 if
 * it is not set. When there are no pictures it shows a title view instead. setData decides which
 * of the two is visible and copies the items into a local list. Item taps go to the listener along
 * with that list and the tapped position. Both setters return this so that calls can be chained.
 */
package com.telneria.xxf.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.telneria.platform.adapter.base.BaseQuickAdapter;
import com.telneria.xxf.R;
import com.telneria.xxf.views.adapter.CommonPictureListViewAdapter;
import com.telneria.xxf.views.entry.CommonPictureListViewItem;
import com.telneria.xxf.views.listener.OnCommonPictureListViewListener;

import java.util.ArrayList;
import java.util.List;

public class CommonPictureListView extends LinearLayout implements BaseQuickAdapter.OnItemClickListener {

  private Context mContext;
  private NoPullRecycleView mRvView;
  private CommonPictureListViewAdapter mCommonPictureListViewAdapter;
  private List<CommonPictureListViewItem> mCommonPictureListViewList = new ArrayList<>();
  private int mColumnNums = 4;
  private TextView mTvTitle;
  private OnCommonPictureListViewListener mOnCommonPictureListViewListener;

  public CommonPictureListView(Context context) {
    this(context, null);
  }

  public CommonPictureListView(Context context, AttributeSet attrs) {
    this(context, attrs, -1);
  }

  public CommonPictureListView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs);
  }

  private void init(Context context, AttributeSet attrs) {
    mContext = context;
    inflate(context, R.layout.crm_view_common_picture_list_item, this);
    TypedArray a = mContext.obtainStyledAttributes(attrs, R.styleable.CRMCommonPictureListView);
    // The column count is read once, before the layout manager is built; changing mColumnNums
    // later has no effect on the grid.
    mColumnNums = a.getInt(R.styleable.CRMCommonPictureListView_crmCplvColumnNums, 4);
    a.recycle();
    mTvTitle = findViewById(R.id.tv_title);
    mRvView = findViewById(R.id.rv_view);
    mRvView.setLayoutManager(new GridLayoutManager(mContext, mColumnNums));
    mCommonPictureListViewAdapter = new CommonPictureListViewAdapter(R.layout.crm_adapter_common_picture_list_item);
    mRvView.setAdapter(mCommonPictureListViewAdapter);
    mCommonPictureListViewAdapter.setOnItemClickListener(this);
  }

  public CommonPictureListView setData(List<CommonPictureListViewItem> list) {
    // Both views are hidden first, so exactly one of them is visible after each call.
    mRvView.setVisibility(GONE);
    mTvTitle.setVisibility(GONE);
    if (list != null && list.size() > 0) {
      mRvView.setVisibility(VISIBLE);
      mCommonPictureListViewList.clear();
      mCommonPictureListViewList.addAll(list);
      mCommonPictureListViewAdapter.setNewData(list);
    } else {
      // With a null or empty list, only the title shows. The earlier items stay in the local list
      // and in the adapter.
      mTvTitle.setVisibility(VISIBLE);
    }
    return this;
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    if (mOnCommonPictureListViewListener != null) {
      // The whole local list is passed along with the position, so the receiver can page through
      // every picture starting from the tapped one.
      mOnCommonPictureListViewListener.onImageClick(mCommonPictureListViewList,position);
    }
  }

  public CommonPictureListView setListener(OnCommonPictureListViewListener listener) {
    this.mOnCommonPictureListViewListener = listener;
    return this;
  }
}
