/*
 * Shows a list of IousInfoDataBean options in a spring-back bottom sheet and hands the outcome
 * back to the caller through setResult. initData reads the list and the preselected index from the
 * launch extras, and finishes at once if the extras or the list are missing. onPostCreate then
 * builds and shows the sheet. Picking an item returns RESULT_OK with the adapter's list under
 * "dataBeans"; the close icon, the back key or any other dismissal returns RESULT_CANCELED. The
 * isAdapterCallback flag keeps the dismiss listener from turning a selection into a cancel.
 */
package com.drasafen.android.qrcode;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.drasafen.android.BaseJHActivity;
import com.drasafen.android.R;
import com.drasafen.android.adapter.CodePayTypeAdapter;
import com.drasafen.android.beans.IousInfoDataBean;
import com.drasafen.android.util.CheckEmptyUtil;
import com.drasafen.android.widget.BottomSheetDialogListView;
import com.drasafen.android.widget.dialog.SpringBackBottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class IousOptionActivity extends BaseJHActivity {

    private Intent intent;
    private FrameLayout fl_container;
    private SpringBackBottomSheetDialog mSpringBackBottomSheetDialog;
    private ArrayList<IousInfoDataBean> dataBeans;
    /**
     * Index the adapter marks as chosen. Bundle.getInt gives 0 when the caller passed no
     * "selectIndex", so -1 remains only if initData returns early.
     */
    private int selectIndex = -1;
    /**
     * Set just before the selection path dismisses the sheet, so the dismiss listener, which runs
     * on every dismissal, can tell a choice from a cancel.
     */
    private volatile boolean isAdapterCallback = false;

    @Override
    public int getLayoutId() {
        return R.layout.juhe_common_container_layout;
    }

    @Override
    public void initView() {
        fl_container = findViewById(R.id.fl_container);
        // The container only gets a background colour; the visible content is the bottom sheet
        // shown later in onPostCreate.
        fl_container.setBackgroundColor(getResources().getColor(R.color.juhe_pay_sdk_color_trans));
    }

    @Override
    public void initData() {
        intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        // The list is read as a Serializable extra; a missing or empty list ends the activity,
        // because there would be nothing to choose.
        dataBeans = (ArrayList<IousInfoDataBean>) bundle.getSerializable("dataBeans");
        if (CheckEmptyUtil.isEmpty(dataBeans)) {
            finish();
            return;
        }
        selectIndex = bundle.getInt("selectIndex");
    }

    @Override
    public void initListener() {

    }

    @Override
    protected int getStatusBarTintColor() {
        return R.color.juhe_pay_sdk_main_color;
    }

    @Override
    protected int getNavigationBarColor() {
        return R.color.juhe_pay_sdk_page_bg_color_03;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // Runs after onCreate has completed. The empty check inside the called method covers the
        // case where initData already finished the activity.
        super.onPostCreate(savedInstanceState);
        showSpringBackBottomSheetDialog();
    }

    private void showSpringBackBottomSheetDialog() {
        if (CheckEmptyUtil.isEmpty(dataBeans)) {
            return;
        }
        // The sheet and its adapter are built only once; later calls just show the existing dialog
        // again.
        if (mSpringBackBottomSheetDialog == null) {
            mSpringBackBottomSheetDialog = new SpringBackBottomSheetDialog(this);
            View view = LayoutInflater.from(this).inflate(R.layout.juhe_layout_code_paytype_choose, null, false);
            ImageView payment_cancel = view.findViewById(R.id.payment_cancel);
            payment_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSpringBackBottomSheetDialog.dismiss();
                    doCancel();
                }
            });
            final BottomSheetDialogListView listView = view.findViewById(R.id.lv);
            mSpringBackBottomSheetDialog.setContentView(view);
            mSpringBackBottomSheetDialog.addSpringBackDisLimit(-1);
            listView.bindBottomSheetDialog(view);
            CodePayTypeAdapter adapter = new CodePayTypeAdapter(this);
            adapter.setSelectIndex(selectIndex);
            adapter.setDatas(dataBeans);
            adapter.setOnCodePayTypeSelectListener(new CodePayTypeAdapter.OnCodePayTypeSelectListener() {
                @Override
                public void onSelected(List<IousInfoDataBean> list) {
                    // Set before dismiss() so the flag is already true when the dismiss listener
                    // runs.
                    isAdapterCallback = true;
                    mSpringBackBottomSheetDialog.dismiss();
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The chosen list goes back under the same "dataBeans" key it arrived with,
                    // this time as a parcelable list.
                    bundle.putParcelableArrayList("dataBeans", (ArrayList) list);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
            listView.setAdapter(adapter);
            mSpringBackBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Any dismissal not caused by a selection, such as from the back key or the
                    // close icon, is treated as a cancel.
                    if (!isAdapterCallback) {
                        doCancel();
                    }
                }
            });
        }
        mSpringBackBottomSheetDialog.show();
    }

    private void doCancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected boolean registerNetworkMonitorObserver() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // While the sheet is showing, back only dismisses it; the dismiss listener then sets
        // RESULT_CANCELED and finishes.
        if (mSpringBackBottomSheetDialog != null && mSpringBackBottomSheetDialog.isShowing()) {
            mSpringBackBottomSheetDialog.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (fl_container != null) {
            fl_container.removeAllViews();
        }
    }
}
