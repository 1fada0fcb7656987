/*
 * Binds one reason row of a presenter-driven list. The presenter, passed as the item, supplies the
 * whole reason list mList and builds the row's click listener from the reason's id and name. The
 * row shows the reason name and hides its divider when it is the last entry.
 */
package com.telneria.gwyc.sdk.utils.dialog.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.recycleview.BindRecyclerHolder;
import com.telneria.gwyc.sdk.base.recycleview.HolderLayout;
import com.telneria.gwyc.sdk.entity.bean.UseCarReasonBean;

/**
 * HolderLayout names the row layout this holder is built from.
 */
@HolderLayout(R.layout.gwycsdk_window_popup_foot_holder)
public class ReasonFootHolder extends BindRecyclerHolder<ReasonPopupPresenter> {
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;

    public ReasonFootHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(int position, ReasonPopupPresenter item) {
        super.bindView(position, item);
        // position indexes the presenter's list directly, so it must be within mList.
        UseCarReasonBean.CarReason carReason = item.mList.get(position);
        tvCompany.setText(carReason.getName());
        // A fresh listener is built on every bind, carrying this row's id and name to the
        // presenter.
        llCompany.setOnClickListener(item.onReasonClickListener(carReason.getId(), carReason.getName()));
        // With four reasons, position 3 hides the line. The else branch restores the line, so a
        // recycled row that was once last shows its divider again.
        if (item.mList.size() != 0 && item.mList.size() - 1 == position) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);

        }
    }
}
