/*
 * Supplies the rows of a reason-picker list. setDataBean appends the bean's reason list to mList,
 * which sets getItemCount, and then asks the attached view to refresh. Every row uses view type 1,
 * which the constructor maps to ReasonFootHolder. Row clicks go through onReasonClickListener,
 * which forwards the row's id and name to the listener given to setOnPopupClickListener.
 */
package com.telneria.gwyc.sdk.utils.dialog.adapter;

import android.view.View;

import com.telneria.gwyc.sdk.base.recycleview.BaseRecyclerPresenter;
import com.telneria.gwyc.sdk.base.recycleview.IBaseRecyclerView;
import com.telneria.gwyc.sdk.entity.bean.UseCarReasonBean;

import java.util.ArrayList;
import java.util.List;

public class ReasonPopupPresenter extends BaseRecyclerPresenter<IBaseRecyclerView> {

    public List<UseCarReasonBean.CarReason> mList = new ArrayList<>();
    private UseCarReasonBean mUseCarReasonBean;
    private  OnItemReasonClickListener mOnItemReasonClickListener;

    public interface OnItemReasonClickListener{
        void onCallBack(String id,String valueName);
    }

    public ReasonPopupPresenter() {
        registViewTemplate(1, ReasonFootHolder.class);
    }

    @Override
    public int getItemViewType(int position) {
        // Always 1, so every position uses the ReasonFootHolder template registered in the
        // constructor.
        return 1;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Appends rather than replaces, so a second call with the same bean duplicates the rows; a
     * null bean or null data adds nothing and skips the refresh.
     */
    public void setDataBean(UseCarReasonBean dataBean) {
        this.mUseCarReasonBean = dataBean;
        if (null != dataBean && dataBean.getData() != null) {
            mList.addAll(dataBean.getData());
            if (null != mView) {
                mView.updateUI();
            }
        }
    }

    public View.OnClickListener onReasonClickListener(String id,String valueName) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read when the tap happens, so setOnPopupClickListener must
                // have been called before any row is clicked.
                mOnItemReasonClickListener.onCallBack(id,valueName);
            }
        };
    }

    public void setOnPopupClickListener(OnItemReasonClickListener onItemReasonClickListener){
        this.mOnItemReasonClickListener = onItemReasonClickListener;
    }
}
