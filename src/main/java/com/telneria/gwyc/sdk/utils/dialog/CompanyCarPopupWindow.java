/*
 * Shows a full-screen bottom popup listing companies, lets the user tap one, and reports either a
 * cancel or the chosen company's id. showCompanyCarPopupWindow inflates the layout, creates the
 * adapter and displays the window. setData can only run after that call, because the adapter is
 * created there. Row taps arrive through holderOnClickListener, which stores the selection that
 * the apply button later reads.
 */
package com.telneria.gwyc.sdk.utils.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.bean.CompanyCarNumBean;
import com.telneria.gwyc.sdk.utils.dialog.adapter.CompanyCarAdapter;

import java.util.ArrayList;
import java.util.List;

public class CompanyCarPopupWindow extends PopupWindow implements BaseViewHolder.IViewHolderListener {

    private Context mActivity;
    private PopupWindow popupWindow;
    private CompanyCarAdapter companyCarAdapter;
    /**
     * Index into the data list, one less than the tapped adapter position. It starts at 0, so
     * applying without a tap picks the first company.
     */
    private int selectPosition;
    private OnResultCallBack mOnResultCallBack;

    public CompanyCarPopupWindow(Context context) {
        this.mActivity = context;
    }

    public void showCompanyCarPopupWindow() {
        //设置contentView
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.gwycsdk_window_popup_company_car, null);
        setContentView(contentView);
        // The window that is actually displayed is this separate focusable, full-screen
        // PopupWindow, built around the same content view.
        popupWindow = new PopupWindow(contentView,
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.popupWindow_Animation);
        RecyclerView mRecyclerView = contentView.findViewById(R.id.recyclerview);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        TextView tv_go_apply = contentView.findViewById(R.id.tv_go_apply);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Stacks rows from the bottom, so a short list sits against the buttons rather than at the
        // top.
        mLayoutManager.setStackFromEnd(true);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        companyCarAdapter = new CompanyCarAdapter(new ArrayList<>(), this);
        mRecyclerView.setAdapter(companyCarAdapter);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both buttons call mOnResultCallBack, so setOnCancelCallBack must be called
                // before the user can tap either.
                mOnResultCallBack.onCancelCallBack();
                popupWindow.dismiss();
            }
        });

        tv_go_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the company at the stored data index, not at the adapter position.
                CompanyCarNumBean.CompanyData selectItem = companyCarAdapter.getSelectItem(selectPosition);
                mOnResultCallBack.onConfirmCallBack(selectItem.getCompanyId());
                popupWindow.dismiss();
            }
        });
        //显示PopupWindow
        show(contentView);
    }

    public void show(View view) {
        if (popupWindow == null) return;
        // Guards against showing the window twice.
        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
    }

    public void setData(List<CompanyCarNumBean.CompanyData> list) {
        companyCarAdapter.setData(list);
    }

    @Override
    public void holderOnClickListener(View itemView, BaseViewHolder holder, int position) {
        // Adapter position 0 is never selectable. Other positions shift down by one, so tapping
        // position 3 selects data index 2.
        if (position == 0) return;
        selectPosition = position - 1;
        companyCarAdapter.setSelectItem(selectPosition);
    }

    @Override
    public void holderOnLongClickListener(View itemView, BaseViewHolder holder, int position) {

    }

    public void setOnCancelCallBack(OnResultCallBack onCancelCallBack) {
        this.mOnResultCallBack = onCancelCallBack;
    }


    public interface OnResultCallBack {
        void onCancelCallBack();

        void onConfirmCallBack(String companyId);
    }
}
