/*
 * Shows a full-width bottom sheet, 375dp high, that lists the selected areas with a delete icon on
 * each row, a count in dialog_selected_hint, and a confirm button. The constructor runs initView
 * after super(context), so the RecyclerView adapter exists before setAreaData or
 * setAreaCountryData fill it. Deleting a row updates the count, disables confirm once the list is
 * empty, and passes the removed item to the AreaRemoveListener. Confirm calls the
 * OnBtnConfirmListener and then dismisses, and tapping the hint also dismisses.
 */
package com.telneria.xxf.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draredex.baselibrary.UIUtils;
import com.draredex.baselibrary.framework.dialog.CommonBusinessDialog;
import com.draredex.baselibrary.framework.dialog.CommonDialog;
import com.telneria.platform.adapter.base.BaseQuickAdapter;
import com.telneria.platform.adapter.base.BaseViewHolder;
import com.telneria.xxf.R;
import com.telneria.xxf.dialog.listener.OnBtnConfirmListener;
import com.telneria.xxf.mainTab.team.entry.TeamAreaData;

import java.util.List;

/**
 * 功能：已选地区列表弹窗
 */
public class TeamAreaDialog extends CommonBusinessDialog<TeamAreaDialog> {

    private BaseQuickAdapter<TeamAreaData, BaseViewHolder> mAreaBaseQuickAdapter;
    private AreaRemoveListener mAreaRemoveListener;
    private OnBtnConfirmListener mBtnConfirmListener;

    protected TeamAreaDialog(Context context) {
        super(context);
        initView();
    }

    @Override
    protected CommonDialog getCustomCommonDialog(Context context) {
        mCommonDialog = new CommonDialog.Builder(context)
                .fullWidth()
                .setHeight(UIUtils.dp2px(375))
                .animateFromBottom()
                .setCanceledOnTouchOutside(true)
                .setContentView(R.layout.crm_dialog_team_area)
                        .setOnClickListener(R.id.dialog_selected_hint, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dismissDialog();
                            }
                        }).setOnClickListener(R.id.dialog_selected_confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The confirm listener runs before dismissal, and dismissDialog
                                // runs whether or not a listener is set.
                                if (mBtnConfirmListener != null) {
                                    mBtnConfirmListener.onClick(TeamAreaDialog.this);
                                }
                                dismissDialog();
                            }
                        })
                .build();


        return mCommonDialog;
    }

    public static TeamAreaDialog newInstance(Context context) {
        return new TeamAreaDialog(context);
    }


    private void initView() {
        RecyclerView recyclerView = (RecyclerView) getView(R.id.dialog_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        mAreaBaseQuickAdapter = new BaseQuickAdapter<TeamAreaData, BaseViewHolder>(R.layout.crm_dialog_team_area_item) {

            @Override
            protected void convert(BaseViewHolder helper, TeamAreaData item) {
                helper.setText(R.id.tv_area_name, item.getSubAddress());
                helper.addOnClickListener(R.id.iv_del);
            }
        };
        recyclerView.setAdapter(mAreaBaseQuickAdapter);

        mAreaBaseQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read before removal, because after remove(position) that position
                // points at the next row, or past the end when the last row was deleted.
                TeamAreaData item = mAreaBaseQuickAdapter.getItem(position);

                mAreaBaseQuickAdapter.remove(position);

                // The count is taken from the adapter after removal, so with 3 areas, deleting one
                // shows 已选择：2个地区.
                setText(R.id.dialog_selected_hint, "已选择：" + mAreaBaseQuickAdapter.getData().size() + "个地区");

                // Confirm stays enabled only while at least one area remains.
                getView(R.id.dialog_selected_confirm).setEnabled(!mAreaBaseQuickAdapter.getData().isEmpty());

                if (mAreaRemoveListener != null) {
                    mAreaRemoveListener.onAreaRemoveClick(item);
                }

            }
        });
    }


    /** 功能:全国       */
    public void setAreaCountryData(TeamAreaData data) {
        // Clearing getData() directly empties the list. When data is null nothing is added
        // afterwards, so notifyDataSetChanged refreshes the now-empty rows.
        mAreaBaseQuickAdapter.getData().clear();
        if (data != null) {
            mAreaBaseQuickAdapter.addData(data);
        } else {
            mAreaBaseQuickAdapter.notifyDataSetChanged();
        }

        // The hint shows 全国 and confirm stays enabled even when data is null and the list is
        // empty, unlike setAreaData.
        setText(R.id.dialog_selected_hint, "已选择：" + "全国");
        getView(R.id.dialog_selected_confirm).setEnabled(true);
    }


    /** 功能:设置已选地区列表       */
    public void setAreaData(List<TeamAreaData> areaDataList) {
        mAreaBaseQuickAdapter.getData().clear();
        // Null and empty lists are handled alike: no rows, a count of 0, and a disabled confirm
        // button.
        if (areaDataList == null || areaDataList.isEmpty()) {
            mAreaBaseQuickAdapter.notifyDataSetChanged();
            setText(R.id.dialog_selected_hint, "已选择：" + 0 + "个地区");

        } else {
            mAreaBaseQuickAdapter.addData(areaDataList);
            setText(R.id.dialog_selected_hint, "已选择：" + areaDataList.size() + "个地区");

        }

        getView(R.id.dialog_selected_confirm).setEnabled(!mAreaBaseQuickAdapter.getData().isEmpty());
    }


    /** 功能:设置区域移除回调       */
    public void setRemoveAreaListener(AreaRemoveListener areaRemoveListener) {
        this.mAreaRemoveListener = areaRemoveListener;
    }


    public void setOnBtnConfirmListener(OnBtnConfirmListener btnConfirmListener) {
        this.mBtnConfirmListener = btnConfirmListener;
    }


    /**
     * Nothing to reset: instances come only from the constructor or newInstance, and no static
     * reference is kept.
     */
    @Override
    protected void onRecycleDialog() {

    }


    /**
     * 功能：区域移除监听
     */
    public interface AreaRemoveListener {
        void onAreaRemoveClick(TeamAreaData data);
    }
}
